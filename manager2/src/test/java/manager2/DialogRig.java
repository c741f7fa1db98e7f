package manager2;

import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import jalnono.SimpleRMIInterface;
import privozo.sutil;

/**
 * What the dialog tests share: the data server in its own JVM with the manager's client on it,
 * and driving dialogs on the event thread while message boxes are read and closed by a helper
 * thread, so nothing waits for a user. Needs a display (Xvfb).
 */
class DialogRig {

    static final String JAVA = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";

    // Starts jalnono.jalnoNo with dir as its working folder and connects the manager (language 0).
    static Process startServer(File dir) throws Exception {
        Process server = new ProcessBuilder(JAVA, "--add-exports=java.rmi/sun.rmi.registry=ALL-UNNAMED", "-cp",
                System.getProperty("java.class.path"), "jalnono.jalnoNo").directory(dir)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + 20000;
        for (SimpleRMIInterface store = null; store == null; ) {
            try {
                store = (SimpleRMIInterface) Naming.lookup("rmi://127.0.0.1:2099/SimpleRMIImpl");
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(200);
            }
        }
        Manager2.osName = new sutil().getosName();
        Manager2.myServerObject = null;
        new mautil().startRMIClient();
        assertNotNull(Manager2.myServerObject);
        new mautil().masetLanguage(0);
        return server;
    }

    static void stopServer(Process server) throws Exception {
        server.destroyForcibly();
        server.waitFor(10, TimeUnit.SECONDS);
    }

    static void onEdt(Runnable r) {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    interface Fill {
        void with(JDialog d);
    }

    // Runs open on the event thread; once the modal sub-dialog shows, fill runs on it there, and
    // this returns after the sub-dialog and anything open did after it have finished.
    static void throughSubDialog(Runnable open, Class<?> type, Fill fill) {
        try {
            SwingUtilities.invokeLater(open);
            JDialog d = (JDialog) waitFor(w -> type.isInstance(w));
            SwingUtilities.invokeAndWait(() -> fill.with(d));
            long end = System.currentTimeMillis() + 10000;
            while (d.isShowing() && System.currentTimeMillis() < end)
                Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    interface Match {
        boolean is(Window w);
    }

    static Window waitFor(Match match) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows())
                if (w.isShowing() && match.is(w)) return w;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog shown");
    }

    // Runs action; the first message box it opens is read and closed. Returns the message, or
    // null when none showed.
    static String refusal(Runnable action) throws Exception {
        String[] text = {null};
        Thread closer = new Thread(() -> {
            try {
                Window w = waitFor(k -> k instanceof Dialog_Warn || isOptionPane(k));
                text[0] = message(w);
                SwingUtilities.invokeLater(w::dispose);
            } catch (Throwable e) {
            }
        });
        closer.start();
        action.run();
        closer.join(12000);
        return text[0];
    }

    // The message of the box that handler, run on the event thread, refuses with.
    static String refused(Runnable handler) throws Exception {
        return refusal(() -> onEdt(handler));
    }

    // Runs action and answers the option panes it opens, boxes of them one after the other, with
    // OK. Returns their messages in order.
    static List<String> answeredOk(Runnable action, int boxes) throws Exception {
        List<String> texts = new ArrayList<>();
        Thread answerer = new Thread(() -> {
            try {
                for (int i = 0; i < boxes; i++) {
                    Window w = waitFor(DialogRig::isOptionPane);
                    texts.add(message(w));
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
                    while (w.isShowing())
                        Thread.sleep(20);
                }
            } catch (Throwable e) {
            }
        });
        answerer.start();
        action.run();
        answerer.join(12000 * boxes);
        return texts;
    }

    static boolean isOptionPane(Window w) {
        return w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane;
    }

    static String message(Window w) {
        if (isOptionPane(w))
            return String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
        return findText(((JDialog) w).getContentPane());
    }

    static String findText(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JTextArea) return ((JTextArea) k).getText();
            if (k instanceof Container && findText((Container) k) != null) return findText((Container) k);
        }
        return null;
    }

    static String msg(String key) {
        return new mautil().magetResourceMsg(key);
    }
}
