package trayicon2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import jalnono.SimpleRMIInterface;
import privozo.sutil;

/**
 * Each TrayIcon2 runs in its own JVM from the install folder dist/ (it ends with System.exit).
 * main below is that JVM: it runs TrayIcon2.main and, on stdin, answers "state" with what the
 * icon shows and "click <label>" by clicking that popup item, as a user would.
 */
public class TrayIcon2Test
{
    static final String JAVA = System.getProperty("java.home") + "/bin/java";
    static final String EXPORTS = "--add-exports=java.rmi/sun.rmi.registry=ALL-UNNAMED";
    static final File DIST = new File(System.getProperty("basedir", "."), "../dist");

    List<Process> procs = new ArrayList<Process>();
    PrintStream toTray;
    BufferedReader fromTray;

    @After
    public void tearDown() throws Exception
    {
        for (Process p : procs)
            p.destroyForcibly().waitFor();
    }

    Process start(File dir, String mainClass) throws Exception
    {
        ProcessBuilder pb = new ProcessBuilder(JAVA, EXPORTS, "-cp",
                System.getProperty("java.class.path"), mainClass);
        pb.directory(dir).redirectError(ProcessBuilder.Redirect.INHERIT);
        Process p = pb.start();
        procs.add(p);
        return p;
    }

    SimpleRMIInterface startServer() throws Exception
    {
        File dir = new File(System.getProperty("java.io.tmpdir"));
        start(dir, "jalnono.jalnoNo").getOutputStream().close();
        for (int i = 0; ; i++) {
            try {
                return (SimpleRMIInterface) Naming.lookup("rmi://127.0.0.1:2099/SimpleRMIImpl");
            } catch (Exception e) {
                if (i == 40)
                    throw e;
                Thread.sleep(250);
            }
        }
    }

    void startTray() throws Exception
    {
        Process p = start(DIST, TrayIcon2Test.class.getName());
        toTray = new PrintStream(p.getOutputStream(), true);
        fromTray = new BufferedReader(new InputStreamReader(p.getInputStream()));
    }

    String state() throws Exception
    {
        toTray.println("state");
        String line;
        while ((line = fromTray.readLine()) != null)
            if (line.startsWith("STATE "))
                return line.substring(6);
        throw new AssertionError("tray icon ended");
    }

    /** Waits up to 30 s for a state that holds text. */
    String waitState(String text) throws Exception
    {
        long end = System.currentTimeMillis() + 30000;
        String s = state();
        while (!s.contains(text) && System.currentTimeMillis() < end) {
            Thread.sleep(300);
            s = state();
        }
        assertTrue(s, s.contains(text));
        return s;
    }

    static String rgb(String icon) throws Exception
    {
        return Integer.toHexString(ImageIO.read(new File(DIST, "Icon/" + icon)).getRGB(8, 8));
    }

    @Test(timeout = 90000)
    public void iconAndMenuFollowAgentState() throws Exception
    {
        SimpleRMIInterface server = startServer();
        int os = new sutil().getosName();
        server.setData(os, 115, 0, "", -1L, 0);
        startTray();
        assertEquals("Agent Status--Start|" + rgb("0.gif")
                + "|Start Agent:off+|Stop Agent:on-|Start Monitor:on-|Exit:on-|",
                waitState("Agent Status--Start").replaceAll("\\|frame.*", "|"));

        server.setData(os, 115, 1, "", -1L, 0);
        assertEquals("Agent Status--Stop|" + rgb("1.gif")
                + "|Start Agent:on-|Stop Agent:off+|Start Monitor:on-|Exit:on-|",
                waitState("Agent Status--Stop").replaceAll("\\|frame.*", "|"));
    }

    @Test(timeout = 60000)
    public void exitAsksTheAgentToStopAndEnds() throws Exception
    {
        SimpleRMIInterface server = startServer();
        int os = new sutil().getosName();
        server.setData(os, 115, 0, "", -1L, 0);
        startTray();
        waitState("server:true");
        toTray.println("click Exit");
        Process tray = procs.get(procs.size() - 1);
        assertTrue(tray.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, tray.exitValue());
        assertEquals(2, server.getDataInt(os, 115, -1, 0));
    }

    @Test(timeout = 60000)
    public void secondInstanceShowsTheFirstAndQuits() throws Exception
    {
        startTray();
        waitState("Start Agent");
        assertTrue(state().contains("frame:false"));
        Process second = start(DIST, "trayicon2.TrayIcon2");
        second.getOutputStream().close();
        assertTrue(second.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, second.exitValue());
        waitState("frame:true");
    }

    /** The tray icon's JVM. */
    public static void main(String[] args) throws Exception
    {
        new Thread()
        {
            public void run()
            {
                TrayIcon2.main(new String[0]);
            }
        }.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String cmd;
        while ((cmd = in.readLine()) != null) {
            final String c = cmd;
            final StringBuilder out = new StringBuilder();
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    describeOrClick(c, out);
                }
            });
            System.out.println("STATE " + out);
        }
        System.exit(0);
    }

    static void describeOrClick(String cmd, StringBuilder out)
    {
        boolean frame = false;
        for (Window w : Window.getWindows()) {
            if (w instanceof TrayIcon2)
                frame = w.isVisible();
            if (!(w instanceof JWindow) || !w.isShowing())
                continue;
            JLabel icon = (JLabel) ((JWindow) w).getContentPane().getComponent(0);
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            icon.getIcon().paintIcon(icon, img.getGraphics(), 0, 0);
            out.append(icon.getToolTipText() + "|" + Integer.toHexString(img.getRGB(8, 8)) + "|");
            for (Component c : icon.getComponentPopupMenu().getComponents()) {
                if (!(c instanceof JMenuItem))
                    continue;
                JMenuItem item = (JMenuItem) c;
                if (cmd.equals("click " + item.getText()))
                    item.doClick(0);
                out.append(item.getText() + ":" + (item.isEnabled() ? "on" : "off")
                        + (item.isSelected() ? "+" : "-") + "|");
            }
        }
        out.append("frame:" + frame + "|server:" + (TrayIcon2.myServerObject != null));
    }
}
