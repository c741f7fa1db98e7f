package manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jalnono.SimpleRMIInterface;
import privozo.sutil;

/**
 * The manager window's jobs against a data server (jalnono.jalnoNo) in its own JVM. Needs a
 * display (Xvfb): Manager2 builds its frame when the class loads.
 */
public class ManagerWindowTest {

    static final String EXPORTS = "--add-exports=java.rmi/sun.rmi.registry=ALL-UNNAMED";
    static boolean menusBuilt = false;
    Process server;
    SimpleRMIInterface store;

    @Before
    public void startServer() throws Exception {
        server = DialogRig.startServer(null);
        store = Manager2.myServerObject;
    }

    @After
    public void stopServer() throws Exception {
        DialogRig.stopServer(server);
    }

    // What the monitor leaves in the store after it found one UPS on its first port.
    void monitorFoundUps() {
        int os = Manager2.osName;
        mautil u = new mautil();
        u.masetData(os, 101, 1, "", -1L, 0);
        u.masetData(os, 2201, 1, "", -1L, 0);
        u.masetData(os, 2202, -1, "/dev/ttyS0", 0, 0);
        u.masetData(os, 2209, 0, "", 0, 0);
        u.masetData(os, 2203, 1, "", 0, 0);
        u.masetDataIntExt(os, 2204, 0, 1, 0, 0);
        u.masetUPSInfoData(os, 502, -1, "LINE-INT", -1L, 0, 0, -1, 0);
    }

    // The menu bar is built once per JVM, as main does, on the frame's panel and language.
    void buildMenus() {
        if (menusBuilt) return;
        new mautil().masetLanguage(0);
        Manager2.dp = new DemoPanel(new BezierAnim());
        new Manager2().createMenuBar();
        menusBuilt = true;
    }

    @Test
    public void treeShowsLocalComputerWithItsPortAndUps() throws Exception {
        monitorFoundUps();
        new Manager2().updateTreeBar(0);

        TreeNode lan = ((TreeNode) Manager2.treeModel.getRoot()).getChildAt(0);
        assertEquals("LAN", lan.toString());
        assertEquals(1, lan.getChildCount());
        TreeNode pc = lan.getChildAt(0);
        assertEquals(InetAddress.getLocalHost().getHostName(), pc.toString());
        TreeNode port = pc.getChildAt(0);
        assertEquals("/dev/ttyS0", port.toString());
        assertEquals("LINE-INT(01)", port.getChildAt(0).toString());
    }

    @Test
    public void treeLeavesOutLocalComputerWhileMonitorIsStopped() throws Exception {
        monitorFoundUps();
        store.setData(Manager2.osName, 101, 2, "", -1L, 0);
        new Manager2().updateTreeBar(0);

        assertEquals(0, ((TreeNode) Manager2.treeModel.getRoot()).getChildAt(0).getChildCount());
    }

    @Test
    public void temperatureUnitChoiceIsWrittenToItem1103() throws Exception {
        buildMenus();
        Variables.BatteryCFData = 0;
        SwingUtilities.invokeAndWait(() -> Manager2.menuTempF.doClick());

        assertEquals(1, store.getDataInt(Manager2.osName, 1103, -1, 0));
    }

    @Test
    public void administratorAcceptsStoredPasswordAndRefusesAnother() throws Exception {
        buildMenus();
        store.setData(Manager2.osName, 1304, -1, "s3cret", -1L, 0);

        Manager2.administrator = false;
        logIn("s3cret");
        assertTrue(Manager2.administrator);

        logIn("guess");
        JDialog error = waitForDialog(true);
        SwingUtilities.invokeAndWait(error::dispose);
        waitForNoDialog();
        assertFalse(Manager2.administrator);
    }

    // System > Administrator, type the password, OK.
    void logIn(String password) throws Exception {
        SwingUtilities.invokeLater(() -> Manager2.menuSetupByManagement.doClick());
        Dialog_Root dlg = (Dialog_Root) waitForDialog(false);
        SwingUtilities.invokeLater(() -> {
            dlg.jPasswordField1.setText(password);
            dlg.jButtonOK.doClick();
        });
        if (password.equals("s3cret")) waitForNoDialog();
    }

    JDialog waitForDialog(boolean optionPane) throws Exception {
        return (JDialog) DialogRig.waitFor(optionPane ? DialogRig::isOptionPane : w -> w instanceof Dialog_Root);
    }

    void waitForNoDialog() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        boolean open = true;
        while (open && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            open = false;
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) open = true;
        }
        assertFalse("a dialog stayed open", open);
    }

    @Test
    public void exitLeavesDataServerUpWhileMonitorRuns() throws Exception {
        monitorFoundUps();
        assertEquals(0, runExitInChildJvm());

        assertEquals(1, store.getDataInt(Manager2.osName, 101, -1, 0));
        assertEquals(0, store.getDataInt(Manager2.osName, 131, -1, 0));
        assertTrue(server.isAlive());
    }

    @Test
    public void exitEndsDataServerWhenNoMonitorRuns() throws Exception {
        store.setData(Manager2.osName, 101, 0, "", -1L, 0);
        assertEquals(0, runExitInChildJvm());

        assertTrue(server.waitFor(10, TimeUnit.SECONDS));
    }

    int runExitInChildJvm() throws Exception {
        Process child = new ProcessBuilder(DialogRig.JAVA, EXPORTS, "-cp", System.getProperty("java.class.path"),
                ExitFromMenu.class.getName()).inheritIO().start();
        assertTrue(child.waitFor(60, TimeUnit.SECONDS));
        return child.exitValue();
    }

    /**
     * A running manager (131 = 1) that the user ends with System > Exit; the exit ends this JVM.
     */
    public static class ExitFromMenu {
        public static void main(String[] args) throws Exception {
            Manager2.osName = new sutil().getosName();
            new mautil().startRMIClient();
            new mautil().masetData(Manager2.osName, 131, 1, "", -1L, 0);
            new mautil().masetLanguage(0);
            Manager2.dp = new DemoPanel(new BezierAnim());
            new Manager2().createMenuBar();
            SwingUtilities.invokeAndWait(() -> Manager2.menuUPSExit.doClick());
            System.exit(3);
        }
    }
}
