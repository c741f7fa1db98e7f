package manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static manager2.DialogRig.*;

import java.awt.Color;
import java.io.File;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jalnono.SimpleRMIInterface;

/**
 * The setup dialogs (record settings, COM ports, agent IP, advanced preferences, UPS model, UPS
 * control for protocol 4) through their own OK paths against a data server in its own JVM: the
 * values land in their items and come back from the CFG. Needs a display (Xvfb).
 */
public class SetupDialogTest {

    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    static Process server;
    static SimpleRMIInterface store;
    static int os;

    @BeforeClass
    public static void startServer() throws Exception {
        server = DialogRig.startServer(dir.getRoot());
        store = Manager2.myServerObject;
        os = Manager2.osName;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        DialogRig.stopServer(server);
    }

    // A fresh store with its files in the temp folder and one UPS on /dev/ttyS0.
    @Before
    public void freshStore() throws Exception {
        String path = dir.getRoot().getPath() + File.separator;
        store.setData(os, 104, -1, path + "UPSPILOT.CFG", -1L, 0);
        new File(path + "UPSPILOT.CFG").delete();
        store.InitMemoryWithoutCFG(os);
        store.setData(os, 2201, 1, "", -1L, 0);
        store.setData(os, 2202, -1, "/dev/ttyS0", 0, 0);
        store.setData(os, 2209, 0, "", 0, 0);
        store.setData(os, 2203, 1, "", 0, 0);
        store.setDataIntExt(os, 2205, 0, 4, 0, 0);
        store.setUPSInfoData(os, 502, -1, "LINE-INT", -1L, 0, 0, -1, 0);
        while (store.getDataInt(os, 112, 0, 0) != -1) ;
        Manager2.ViewBuffer = 0;
        Manager2.administrator = true;
        Manager2.selPortIndex = 0;
        Manager2.selUPSIndex = 0;
    }

    // The values came back from the file: the live copy is spoilt first, then the CFG is read.
    void reloadCfg(int item, int index) throws Exception {
        store.setData(os, item, -99, "", index, 0);
        assertEquals(1, store.ReadCFG(os));
    }

    @Test
    public void recordSettingsLandInItemsAndCfg() throws Exception {
        Dialog_History d = new Dialog_History(Manager2.f);
        assertEquals(String.valueOf(store.getDataInt(os, 302, -1, 0)), d.jTextFieldInterval.getText());
        d.jTextFieldEventMax.setText("50000");
        d.jTextFieldDataMax.setText("60000");
        d.jTextFieldInterval.setText("30");
        onEdt(() -> d.jButtonOK_actionPerformed(null));

        reloadCfg(302, -1);
        assertEquals(50000, store.getDataInt(os, 304, -1, 0));
        assertEquals(60000, store.getDataInt(os, 303, -1, 0));
        assertEquals(30, store.getDataInt(os, 302, -1, 0));
    }

    @Test
    public void recordLengthOutOfRangeIsRefusedWithTheLimit() throws Exception {
        Dialog_History d = new Dialog_History(Manager2.f);
        d.jTextFieldDataMax.setText("5000000");
        String message = refused(() -> d.jButtonOK_actionPerformed(null));

        assertTrue(message.startsWith(d.jLabelDataMax.getText() + msg("Warn_OutRange1")));
        assertTrue(message.endsWith(msg("Warn_OutRange3")));
        assertEquals(1000000, store.getDataInt(os, 303, -1, 0));
    }

    @Test
    public void recordIntervalThatIsNoNumberTakesTheDefault() throws Exception {
        store.setData(os, 302, 120, "", -1L, 0);
        Dialog_History d = new Dialog_History(Manager2.f);
        d.jTextFieldInterval.setText("abc");
        String message = refused(() -> d.jButtonOK_actionPerformed(null));

        assertEquals(d.jLabelInterval.getText() + msg("Warn_OutRange2"), message);
        assertEquals(60, store.getDataInt(os, 302, -1, 0));
    }

    @Test
    public void cancelLeavesRecordSettingsAsTheyWere() throws Exception {
        int before = store.getDataInt(os, 302, -1, 0);
        Dialog_History d = new Dialog_History(Manager2.f);
        d.jTextFieldInterval.setText("7");
        onEdt(() -> d.jButtonCancel_actionPerformed(null));

        assertEquals(before, store.getDataInt(os, 302, -1, 0));
        assertFalse(new File(dir.getRoot(), "UPSPILOT.CFG").exists());
    }

    @Test
    public void comPortListLandsInItemsAndCfg() throws Exception {
        setPorts("/dev/ttyS0", "/dev/ttyS1", "/dev/ttyS2");
        Dialog_COMPortSetting d = new Dialog_COMPortSetting(Manager2.f);
        onEdt(() -> {
            d.jListPort.setSelectedIndex(1);
            d.jButtonDelete_actionPerformed(null);
            d.jTextFieldPort.setText("/dev/ttyUSB0");
            d.jButtonAdd_actionPerformed(null);
            d.jButtonOK_actionPerformed(null);
        });

        reloadCfg(2207, -1);
        assertEquals(3, store.getDataInt(os, 2207, -1, 0));
        assertEquals("/dev/ttyS0", store.getDataString(os, 2208, 0, 0));
        assertEquals("/dev/ttyS2", store.getDataString(os, 2208, 1, 0));
        assertEquals("/dev/ttyUSB0", store.getDataString(os, 2208, 2, 0));
    }

    @Test
    public void comPortAlreadyListedIsRefused() throws Exception {
        setPorts("/dev/ttyS0");
        Dialog_COMPortSetting d = new Dialog_COMPortSetting(Manager2.f);
        d.jTextFieldPort.setText("/dev/ttyS0");

        assertEquals(msg("Dialog_Warn_PortExist"), refused(() -> d.jButtonAdd_actionPerformed(null)));
        assertEquals(1, d.sPortList.length);
    }

    @Test
    public void fifthComPortIsRefused() throws Exception {
        setPorts("/dev/ttyS0", "/dev/ttyS1", "/dev/ttyS2", "/dev/ttyS3");
        Dialog_COMPortSetting d = new Dialog_COMPortSetting(Manager2.f);
        d.jTextFieldPort.setText("/dev/ttyUSB0");

        assertEquals(msg("Dialog_Warn_PortNumMax"), refused(() -> d.jButtonAdd_actionPerformed(null)));
        assertEquals(4, d.sPortList.length);
    }

    @Test
    public void comPortWithUpsOnItIsNotDeleted() throws Exception {
        setPorts("/dev/ttyS0", "/dev/ttyS1");
        Dialog_COMPortSetting d = new Dialog_COMPortSetting(Manager2.f);
        d.jListPort.setSelectedIndex(0);

        assertEquals(msg("Warn_PortInUsing"), refused(() -> d.jButtonDelete_actionPerformed(null)));
        assertEquals(2, d.sPortList.length);
    }

    void setPorts(String... names) throws Exception {
        for (int i = 0; i < names.length; i++)
            store.setData(os, 2208, -1, names[i], i, 0);
        store.setData(os, 2207, names.length, "", -1L, 0);
    }

    @Test
    public void invalidAgentIpIsRefused() throws Exception {
        Dialog_Settings.AllowagentIP = "";
        Dialog_AddAgentIP d = new Dialog_AddAgentIP(Manager2.f, 1);
        d.jTextFieldIP.setText("127.0.0");

        assertEquals(msg("Warning_IPInvalid"), refused(() -> d.jButtonOK_actionPerformed(null)));
        assertEquals("", Dialog_Settings.AllowagentIP);
    }

    @Test
    public void advancedPreferencesLandInItemsAndCfg() throws Exception {
        Dialog_Advance d = new Dialog_Advance(Manager2.f);
        onEdt(() -> {
            d.jTextFieldRGB[0][0].setText("10");
            d.jTextFieldRGB[0][1].setText("20");
            d.jTextFieldRGB[0][2].setText("30");
            d.jRadioButtonBI[4].setSelected(true);
            d.jTextFieldGridSize.setText("12");
            d.jTextFieldFontSize.setText("14");
            d.jButtonOK_actionPerformed(null);
        });

        assertEquals(new Color(10, 20, 30), Manager2.color_general);
        assertEquals(4, Manager2.BottomImage);
        assertEquals(14, Manager2.cclFont.getSize());
        assertEquals(1, DemoSurface.Layout_Low);
        reloadCfg(439, -1);
        assertEquals(10, store.getDataInt(os, 439, -1, 0));
        assertEquals(30, store.getDataInt(os, 441, -1, 0));
        assertEquals(4, store.getDataInt(os, 404, -1, 0));
        assertEquals(12, store.getDataInt(os, 434, -1, 0));
        assertEquals(14, store.getDataInt(os, 257, -1, 0));
    }

    @Test
    public void colourOutOfRangeIsRefused() throws Exception {
        Dialog_Advance d = new Dialog_Advance(Manager2.f);
        d.jTextFieldRGB[Dialog_Advance.WARN_TEXT][0].setText("300");
        String message = refused(() -> d.jButtonOK_actionPerformed(null));

        assertEquals(d.jLabelWarnText.getText() + msg("Warn_OutRange1") + "(0 ~ 255).", message);
        assertEquals(255, store.getDataInt(os, 445, -1, 0));
        assertTrue(d.isDisplayable());
    }

    @Test
    public void upsModelLandsInItsItemAndCfg() throws Exception {
        Dialog_Identify d = new Dialog_Identify(Manager2.f);
        assertEquals("LINE-INT", d.jTextFieldModel.getText());
        d.jTextFieldModel.setText("SIM-1K");
        onEdt(() -> d.jButtonOK_actionPerformed(null));

        store.setUPSInfoData(os, 502, -1, "", -1L, 0, 0, -1, 0);
        assertEquals(1, store.ReadCFG(os));
        assertEquals("SIM-1K", store.getUPSInfoString(os, 502, 0, 0, -1, 0));
    }

    @Test
    public void protocol4BeeperChangeIsStoredAndSentToTheUps() throws Exception {
        store.setUPSInfoData(os, 720, 0, "", -1L, 0, 0, -1, 0);
        Dialog_UPSCtlSetting2 d = new Dialog_UPSCtlSetting2(Manager2.f);
        assertTrue(d.jRadioButtonBatAlarmOff.isSelected());
        onEdt(() -> {
            d.jRadioButtonBatAlarmOn.setSelected(true);
            d.jButtonOK_actionPerformed(null);
        });

        assertEquals(1, store.getUPSInfoInt(os, 720, 0, 0, -1, 0));
        assertEquals(0, store.getDataInt(os, 112, 0, 0));
    }

}
