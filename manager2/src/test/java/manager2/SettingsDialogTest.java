package manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static manager2.DialogRig.*;

import java.io.File;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jalnono.SimpleRMIInterface;

/**
 * The setup dialogs the manager already had (shutdown parameters, event setup with broadcast,
 * e-mail, SMS, proxy and pager, administrator password, UPS control for protocols 1 and 12, test
 * now and cancel test) through their own handlers, in the local view, against a data server in
 * its own JVM: the values land in their items and come back from the CFG, the monitor is woken on
 * 116 or sent its UPS command on 112/119, and the dialogs' input checks refuse bad values. Needs a
 * display (Xvfb).
 */
public class SettingsDialogTest {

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

    // A fresh store with its files in the temp folder and the UPS the monitor found: LINE-INT at
    // address 1 on /dev/ttyS0; the queues to the monitor are empty.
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
        store.setDataIntExt(os, 2204, 0, 1, 0, 0);
        store.setUPSInfoData(os, 502, -1, "LINE-INT", -1L, 0, 0, -1, 0);
        while (store.getDataInt(os, 116, -1, 0) != -1) ;
        while (store.getDataInt(os, 112, 0, 0) != -1) ;
        while (!"".equals(String.valueOf(store.getDataString(os, 119, 0, 0)).replace("null", ""))) ;
        while (!"".equals(String.valueOf(store.getDataString(os, 138, -1, 0)).replace("null", ""))) ;
        Manager2.ViewBuffer = 0;
        Manager2.administrator = true;
        Manager2.selPortIndex = 0;
        Manager2.selUPSIndex = 0;
        Manager2.Protocol = 1;
    }

    // The values come back from the file: the live copy of item is spoilt first, then the CFG is read.
    void reloadCfg(int item, int index) throws Exception {
        store.setData(os, item, -99, "", index, 0);
        assertEquals(1, store.ReadCFG(os));
    }

    int ups(int item) throws Exception {
        return store.getUPSInfoInt(os, item, 0, 0, -1, 0);
    }

    // ---- UPS > Shutdown parameters, with its two Add dialogs ----

    @Test
    public void shutdownParametersLandInItemsAndCfgAndWakeTheMonitor() throws Exception {
        store.setUPSInfoData(os, 809, 900, "", -1L, 0, 0, -1, 0);
        Dialog_Settings d = new Dialog_Settings(Manager2.f);
        assertEquals("15", d.jTextFieldShutdownTime.getText());
        onEdt(() -> {
            d.jTextFieldShutdownTime.setText("20");
            d.jTextFieldUPSOffDelay.setText("3");
            d.jCheckBoxBatteryLowShutdown.setSelected(true);
            d.jCheckBoxSysDownByUPS.setSelected(true);
            d.jCheckBoxShutdownExeFile.doClick();
            d.jTextFieldShutdownFile.setText("/usr/local/bin/save-work");
            d.jTextFieldAppOffDelay.setText("5");
            d.jTextFieldAlarmInterval.setText("2");
            d.jTextFieldAlarmDelay.setText("12");
            d.jCheckBoxShutdownByOther.doClick();
            d.jTextFieldAgentOffDelay.setText("4");
        });
        throughSubDialog(() -> d.jButtonAgentShutdownAdd_actionPerformed(null), Dialog_AddAgentIP.class, s -> {
            ((Dialog_AddAgentIP) s).jTextFieldIP.setText("127.0.0.5");
            ((Dialog_AddAgentIP) s).jButtonOK_actionPerformed(null);
        });
        throughSubDialog(() -> d.jButtonAdd_actionPerformed(null), Dialog_AddShutdownAgent.class, s -> {
            Dialog_AddShutdownAgent a = (Dialog_AddShutdownAgent) s;
            a.jRadioButtonOnBattery.setSelected(true);
            a.jTextFieldAgentOffDelay.setText("5");
            a.jTextFieldAddShutdownIp.setText("127.0.0.7");
            a.jButtonAdd_actionPerformed(null);
            a.jButtonOK_actionPerformed(null);
        });
        onEdt(() -> d.jButtonOK_actionPerformed(null));

        assertEquals(7, store.getDataInt(os, 116, -1, 0));
        reloadCfg(210, -1);
        assertEquals(1200, ups(809));
        assertEquals(180, ups(810));
        assertEquals(1, ups(811));
        assertEquals(1, ups(812));
        assertEquals(1, store.getDataInt(os, 262, -1, 0));
        assertEquals("/usr/local/bin/save-work", store.getDataString(os, 235, -1, 0));
        assertEquals(300, store.getDataInt(os, 236, -1, 0));
        assertEquals(120, store.getDataInt(os, 211, -1, 0));
        assertEquals(720, store.getDataInt(os, 212, -1, 0));
        assertEquals(1, store.getDataInt(os, 263, -1, 0));
        assertEquals(240, store.getDataInt(os, 210, -1, 0));
        assertEquals("127.0.0.5 ", store.getDataString(os, 299, -1, 0));
        assertEquals(1, store.getDataInt(os, 219, -1, 0));
        assertEquals(1, store.getDataInt(os, 220, 0, 0));
        assertEquals(5, store.getDataInt(os, 221, 0, 0));
        assertEquals("/dev/ttyS0 LINE-INT(01)", store.getDataString(os, 222, 0, 0));
        assertEquals("127.0.0.7 ", store.getDataString(os, 223, 0, 0));
    }

    @Test
    public void cancelLeavesShutdownParametersAsTheyWere() throws Exception {
        Dialog_Settings d = new Dialog_Settings(Manager2.f);
        d.jTextFieldAlarmDelay.setText("30");
        onEdt(() -> d.jButtonCancel_actionPerformed(null));

        assertEquals(600, store.getDataInt(os, 212, -1, 0));
        assertEquals(-1, store.getDataInt(os, 116, -1, 0));
        assertFalse(new File(dir.getRoot(), "UPSPILOT.CFG").exists());
    }

    @Test
    public void shutdownMinutesOutOfRangeAreClampedWithAWarning() throws Exception {
        Dialog_Settings d = new Dialog_Settings(Manager2.f);
        d.jTextFieldShutdownTime.setText("2000");
        String message = refused(() -> d.jButtonOK_actionPerformed(null));

        assertEquals(d.jLabelShutdownTime.getText() + msg("Warn_OutRange1") + "(1 ~ 1440" + d.jLabelShutdownTime2.getText()
                + ")." + msg("Warn_OutRange3"), message);
        assertEquals(86400, ups(809));
    }

    @Test
    public void shutdownMinutesThatAreNoNumberTakeTheDefault() throws Exception {
        store.setData(os, 212, 300, "", -1L, 0);
        Dialog_Settings d = new Dialog_Settings(Manager2.f);
        d.jTextFieldAlarmDelay.setText("x");
        String message = refused(() -> d.jButtonOK_actionPerformed(null));

        assertEquals(d.jLabelAlarmDelay.getText() + msg("Warn_OutRange2"), message);
        assertEquals(600, store.getDataInt(os, 212, -1, 0));
    }

    @Test
    public void allowedAgentAlreadyListedIsRefused() throws Exception {
        store.setData(os, 263, 1, "", -1L, 0);
        store.setData(os, 299, -1, "127.0.0.5 ", -1L, 0);
        Dialog_Settings d = new Dialog_Settings(Manager2.f);
        String message = refusal(() -> throughSubDialog(() -> d.jButtonAgentShutdownAdd_actionPerformed(null),
                Dialog_AddAgentIP.class, s -> {
                    ((Dialog_AddAgentIP) s).jTextFieldIP.setText("127.0.0.5");
                    ((Dialog_AddAgentIP) s).jButtonOK_actionPerformed(null);
                }));

        assertEquals(msg("DialogSettingsAgentExistWarn"), message);
        assertEquals(1, d.sAllowShutdownAgentList.length);
    }

    @Test
    public void onBatteryMinutesOutOfRangeAreRefused() throws Exception {
        Dialog_AddShutdownAgent a = new Dialog_AddShutdownAgent(Manager2.f, false);
        a.jRadioButtonOnBattery.setSelected(true);
        a.jTextFieldAgentOffDelay.setText("1441");
        Dialog_Settings.sAgentIP = "";

        assertTrue(refused(() -> a.jButtonOK_actionPerformed(null)).startsWith(a.jRadioButtonOnBattery.getText() + msg("Warn_OutRange1")));
        assertEquals("", Dialog_Settings.sAgentIP);
    }

    @Test
    public void shutdownTaskWithoutAgentIsRefused() throws Exception {
        Dialog_AddShutdownAgent a = new Dialog_AddShutdownAgent(Manager2.f, false);
        Dialog_Settings.sAgentIP = "";

        assertEquals(msg("RemoteDownTable_ColumnName2") + msg("DialogSettingsBeBlankWarn"), refused(() -> a.jButtonOK_actionPerformed(null)));
        assertEquals("", Dialog_Settings.sAgentIP);
    }

    @Test
    public void invalidShutdownAgentIpIsRefused() throws Exception {
        Dialog_AddShutdownAgent a = new Dialog_AddShutdownAgent(Manager2.f, false);
        a.jTextFieldAddShutdownIp.setText("127.0.0.300");

        assertEquals(msg("Warning_IPInvalid"), refused(() -> a.jButtonAdd_actionPerformed(null)));
        assertEquals(0, a.sAgentList.length);
    }

    @Test
    public void shutdownAgentAlreadyListedIsRefused() throws Exception {
        Dialog_AddShutdownAgent a = new Dialog_AddShutdownAgent(Manager2.f, false);
        a.jTextFieldAddShutdownIp.setText("127.0.0.7");
        onEdt(() -> a.jButtonAdd_actionPerformed(null));
        a.jTextFieldAddShutdownIp.setText("127.0.0.7");

        assertEquals(msg("DialogSettingsAgentExistWarn"), refused(() -> a.jButtonAdd_actionPerformed(null)));
        assertEquals(1, a.sAgentList.length);
    }

    // ---- UPS > Event setup, with the pager settings as its sub-dialog ----

    @Test
    public void eventActionsLandInItemsAndCfg() throws Exception {
        Dialog_EventSetting1 d = new Dialog_EventSetting1(Manager2.f);
        assertTrue(d.jCheckBoxRecord.isSelected());
        onEdt(() -> {
            d.tableView.setRowSelectionInterval(5, 5);
            d.tableView_mouseReleased(null);
        });
        throughSubDialog(() -> d.jButtonPagerSetting_actionPerformed(null), Dialog_PagerSettings.class, s -> {
            Dialog_PagerSettings p = (Dialog_PagerSettings) s;
            p.tableCode.setRowSelectionInterval(0, 0);
            p.selectTable();
            p.jButtonOK_actionPerformed(null);
        });
        assertTrue(d.jCheckBoxPager.isSelected());
        onEdt(() -> {
            d.jCheckBoxRecord.setSelected(false);
            d.jCheckBoxEmail.setSelected(true);
            d.jCheckBoxSMS.setSelected(true);
            d.jButtonOK_actionPerformed(null);
        });

        reloadCfg(312, 5);
        assertEquals(0, store.getDataInt(os, 312, 5, 0));
        assertEquals(1, store.getDataInt(os, 312, 4, 0));
        assertEquals(1, store.getDataInt(os, 316, 5, 0));
        assertEquals(1, store.getDataInt(os, 319, 5, 0));
        assertEquals(1, store.getDataInt(os, 320, 5, 0));
        assertEquals(0, store.getDataInt(os, 316, 4, 0));
    }

    // ---- Tools > Broadcast ----

    @Test
    public void broadcastRecipientsAndEventsLandInItemsAndCfg() throws Exception {
        Dialog_Broadcast d = new Dialog_Broadcast(Manager2.f);
        addBroadcastUser(d, "127.0.0.9");
        onEdt(() -> {
            d.tableView2.setRowSelectionInterval(2, 2);
            d.selectTable2();
            d.tableView.setRowSelectionInterval(5, 5);
            d.selectTable();
            d.jButtonOK_actionPerformed(null);
        });

        reloadCfg(2103, -1);
        assertEquals(0, store.getDataInt(os, 2101, -1, 0));
        assertEquals(1, store.getDataInt(os, 2103, -1, 0));
        assertEquals("127.0.0.9", store.getDataString(os, 2104, 0, 0));
        assertEquals(1, store.getDataInt(os, 2105, 0, 0));
        assertEquals(1, store.getDataInt(os, 315, 5, 0));
        assertEquals(0, store.getDataInt(os, 315, 4, 0));
    }

    // Delete after the arrow keys moved the selection onto the fixed all-user row
    @Test
    public void deleteLeavesTheFixedBroadcastRows() throws Exception {
        Dialog_Broadcast d = new Dialog_Broadcast(Manager2.f);
        addBroadcastUser(d, "127.0.0.9");
        onEdt(() -> {
            d.tableView2.setRowSelectionInterval(0, 0);
            d.jButtonDelete_actionPerformed(null);
            d.jButtonOK_actionPerformed(null);
        });

        assertEquals(1, store.getDataInt(os, 2103, -1, 0));
        assertEquals("127.0.0.9", store.getDataString(os, 2104, 0, 0));
    }

    // count names (prefix + number) in the list item follows: 2104 broadcast users, 2107 mail addresses.
    void storeNames(int item, int count, String prefix) throws Exception {
        for (int i = 0; i < count; i++)
            store.setData(os, item, -1, prefix + i, i, 0);
        store.setData(os, item - 1, count, "", -1L, 0);
    }

    void addBroadcastUser(Dialog_Broadcast d, String name) {
        throughSubDialog(() -> d.jButtonAdd_actionPerformed(null), Dialog_AddBroadcastUser.class, s -> {
            ((Dialog_AddBroadcastUser) s).jTextFieldIP.setText(name);
            ((Dialog_AddBroadcastUser) s).jButtonOK_actionPerformed(null);
        });
    }

    @Test
    public void twentyFirstBroadcastUserIsRefused() throws Exception {
        storeNames(2104, 18, "pc");
        Dialog_Broadcast d = new Dialog_Broadcast(Manager2.f);

        assertEquals(msg("Dialog_Broadcast_NumMax"), refusal(() -> addBroadcastUser(d, "pc99")));
        assertEquals(20, d.data2.length);
    }

    @Test
    public void broadcastUserAlreadyListedIsRefused() throws Exception {
        storeNames(2104, 1, "pc");
        Dialog_Broadcast d = new Dialog_Broadcast(Manager2.f);

        assertEquals(msg("Dialog_ComputerExist"), refusal(() -> addBroadcastUser(d, "pc0")));
        assertEquals(3, d.data2.length);
    }

    @Test
    public void emptyBroadcastUserIsRefused() throws Exception {
        Dialog_AddBroadcastUser a = new Dialog_AddBroadcastUser(Manager2.f);
        Dialog_Broadcast.sNewComputer = "";

        assertEquals(msg("DialogSpecialUser_ComputerEmpty"), refused(() -> a.jButtonOK_actionPerformed(null)));
        assertEquals("", Dialog_Broadcast.sNewComputer);
    }

    @Test
    public void invalidBroadcastAddressIsRefused() throws Exception {
        Dialog_AddBroadcastUser a = new Dialog_AddBroadcastUser(Manager2.f);
        Dialog_Broadcast.sNewComputer = "";
        a.jTextFieldIP.setText("127.0.0.256");

        assertEquals(msg("Warning_IPInvalid"), refused(() -> a.jButtonOK_actionPerformed(null)));
        assertEquals("", Dialog_Broadcast.sNewComputer);
    }

    // ---- Tools > E-mail ----

    @Test
    public void mailSettingsLandInItemsAndCfg() throws Exception {
        Dialog_EMail d = new Dialog_EMail(Manager2.f);
        addMailTo(d, "admin@127.0.0.1");
        onEdt(() -> {
            d.jTextFieldSMTPServer.setText("127.0.0.1");
            d.jTextFieldMailFrom.setText("ups@127.0.0.1");
            d.jCheckBoxEnableAuth.setSelected(true);
            d.jTextPassword.setText("pw");
            d.tableView2.setRowSelectionInterval(0, 0);
            d.selectTable2();
            d.tableView.setRowSelectionInterval(5, 5);
            d.selectTable();
            d.jButtonOK_actionPerformed(null);
        });

        reloadCfg(2106, -1);
        assertEquals("127.0.0.1", store.getDataString(os, 216, -1, 0));
        assertEquals("ups@127.0.0.1", store.getDataString(os, 214, -1, 0));
        assertEquals(1, store.getDataInt(os, 217, -1, 0));
        assertEquals("pw", store.getDataString(os, 218, -1, 0));
        assertEquals(1, store.getDataInt(os, 2106, -1, 0));
        assertEquals("admin@127.0.0.1", store.getDataString(os, 2107, 0, 0));
        assertEquals(1, store.getDataInt(os, 2108, 0, 0));
        assertEquals(1, store.getDataInt(os, 316, 5, 0));
    }

    @Test
    public void mailTestPassesItsSettingsToTheMonitor() throws Exception {
        storeNames(2107, 1, "admin@127.0.0.");
        Dialog_EMail d = new Dialog_EMail(Manager2.f);
        d.jTextFieldSMTPServer.setText("127.0.0.1");
        d.jTextFieldMailFrom.setText("ups@127.0.0.1");
        d.tableView2.setRowSelectionInterval(0, 0);
        assertEquals(Arrays.asList(msg("DialogSpecialUser_TestEMail_1") + "admin@127.0.0.0" + msg("DialogSpecialUser_TestEMail_3"),
                msg("DialogSpecialUser_TestEMailEnd")), answeredOk(() -> onEdt(() -> d.jButtonTest_actionPerformed(null)), 2));

        assertEquals("admin@127.0.0.0,ups@127.0.0.1,127.0.0.1,0,,", store.getDataString(os, 215, -1, 0));
        assertEquals(14, store.getDataInt(os, 116, -1, 0));
    }

    @Test
    public void mailTestToAnAddressWithoutAtIsRefused() throws Exception {
        storeNames(2107, 1, "admin");
        Dialog_EMail d = new Dialog_EMail(Manager2.f);
        d.tableView2.setRowSelectionInterval(0, 0);

        assertEquals(msg("DialogSpecialUser_EMailError"), refused(() -> d.jButtonTest_actionPerformed(null)));
        assertEquals(-1, store.getDataInt(os, 116, -1, 0));
    }

    void addMailTo(Dialog_EMail d, String address) {
        throughSubDialog(() -> d.jButtonAdd_actionPerformed(null), Dialog_AddEMailTo.class, s -> {
            ((Dialog_AddEMailTo) s).jTextFieldEMail.setText(address);
            ((Dialog_AddEMailTo) s).jButtonOK_actionPerformed(null);
        });
    }

    @Test
    public void twentyFirstMailAddressIsRefused() throws Exception {
        storeNames(2107, 20, "a@127.0.0.");
        Dialog_EMail d = new Dialog_EMail(Manager2.f);

        assertEquals(msg("Dialog_EMail_NumMax"), refusal(() -> addMailTo(d, "b@127.0.0.1")));
        assertEquals(20, d.data2.length);
    }

    @Test
    public void mailAddressAlreadyListedIsRefused() throws Exception {
        storeNames(2107, 1, "a@127.0.0.");
        Dialog_EMail d = new Dialog_EMail(Manager2.f);

        assertEquals(msg("Dialog_EMailExist"), refusal(() -> addMailTo(d, "a@127.0.0.0")));
        assertEquals(1, d.data2.length);
    }

    @Test
    public void mailAddressWithoutAtIsRefused() throws Exception {
        Dialog_AddEMailTo a = new Dialog_AddEMailTo(Manager2.f);
        Dialog_EMail.sNewEMailAddress = "";
        a.jTextFieldEMail.setText("admin");

        assertEquals(msg("DialogSpecialUser_EMailError"), refused(() -> a.jButtonOK_actionPerformed(null)));
        assertEquals("", Dialog_EMail.sNewEMailAddress);
    }

    // ---- Tools > SMS, with its proxy settings ----

    @Test
    public void smsSettingsLandInItemsAndCfg() throws Exception {
        Dialog_SMSSettings2 d = new Dialog_SMSSettings2(Manager2.f);
        onEdt(() -> {
            d.jComboBoxPort.setSelectedItem("/dev/ttyS1");
            d.jComboBoxBaudrate.setSelectedItem("19200");
            d.jTextFieldAddPhone.setText("5551234");
            d.jButtonAdd_actionPerformed(null);
            d.tableContent.setRowSelectionInterval(3, 3);
            d.selectTableContent();
            d.jButtonOK_actionPerformed(null);
        });

        reloadCfg(271, -1);
        assertEquals(1, store.getDataInt(os, 265, -1, 0));
        assertEquals("/dev/ttyS1", store.getDataString(os, 270, -1, 0));
        assertEquals(19200, store.getDataInt(os, 271, -1, 0));
        assertEquals("5551234,", store.getDataString(os, 268, -1, 0));
        assertEquals(1, store.getDataInt(os, 319, 5, 0));
        assertEquals(0, store.getDataInt(os, 319, 0, 0));
    }

    @Test
    public void smsTestPassesItsSettingsToTheMonitor() throws Exception {
        store.setData(os, 268, -1, "5551234,", -1L, 0);
        Dialog_SMSSettings2 d = new Dialog_SMSSettings2(Manager2.f);
        d.jComboBoxPort.setSelectedItem("/dev/ttyS1");
        d.jListReceivePhone.setSelectedIndex(0);
        assertEquals(2, answeredOk(() -> onEdt(() -> d.jButtonTest_actionPerformed(null)), 2).size());

        assertEquals(1, store.getDataInt(os, 272, -1, 0));
        assertEquals("/dev/ttyS1", store.getDataString(os, 277, -1, 0));
        assertEquals(9600, store.getDataInt(os, 278, -1, 0));
        assertEquals("5551234", store.getDataString(os, 275, -1, 0));
        assertEquals(15, store.getDataInt(os, 116, -1, 0));
    }

    @Test
    public void smsTestWithoutReceiverIsRefused() throws Exception {
        Dialog_SMSSettings2 d = new Dialog_SMSSettings2(Manager2.f);

        assertEquals(msg("Dialog_UnSelect_RecvPhone"), refused(() -> d.jButtonTest_actionPerformed(null)));
        assertEquals(-1, store.getDataInt(os, 116, -1, 0));
    }

    String addPhone(Dialog_SMSSettings2 d, String phone) throws Exception {
        d.jTextFieldAddPhone.setText(phone);
        return refused(() -> d.jButtonAdd_actionPerformed(null));
    }

    @Test
    public void phoneNumberWithOtherThanDigitsIsRefused() throws Exception {
        Dialog_SMSSettings2 d = new Dialog_SMSSettings2(Manager2.f);

        assertEquals(msg("Dialog_SMS_Warn_ReceivePhone"), addPhone(d, "+49 555"));
        assertEquals(0, d.CountReceive);
    }

    @Test
    public void phoneNumberAlreadyListedIsRefused() throws Exception {
        store.setData(os, 268, -1, "5551234,", -1L, 0);
        Dialog_SMSSettings2 d = new Dialog_SMSSettings2(Manager2.f);

        assertEquals(msg("Dialog_SMS_Warn_PhoneExist"), addPhone(d, "5551234"));
        assertEquals(1, d.CountReceive);
    }

    @Test
    public void sixthPhoneNumberIsRefused() throws Exception {
        store.setData(os, 268, -1, "1,2,3,4,5,", -1L, 0);
        Dialog_SMSSettings2 d = new Dialog_SMSSettings2(Manager2.f);

        assertEquals(msg("Dialog_SMS_Warn_PhoneNumMax"), addPhone(d, "6"));
        assertEquals(5, d.CountReceive);
    }

    @Test
    public void proxySettingsLandInItemsAndCfg() throws Exception {
        Dialog_SMSSettings2 d = new Dialog_SMSSettings2(Manager2.f);
        throughSubDialog(() -> d.jButtonAdvance_actionPerformed(null), Dialog_Proxy.class, s -> {
            Dialog_Proxy p = (Dialog_Proxy) s;
            assertEquals("8080", p.jTextFieldPort.getText());
            p.jCheckBoxUseProxy.doClick();
            p.jTextFieldIP.setText("127.0.0.3");
            p.jTextFieldPort.setText("3128");
            p.jCheckBoxNeedAuth.doClick();
            p.jTextFieldUser.setText("ups");
            p.jTextPassword.setText("pw");
            p.jTextFieldRealm.setText("lab");
            p.jButtonOK_actionPerformed(null);
        });

        reloadCfg(242, -1);
        assertEquals(1, store.getDataInt(os, 240, -1, 0));
        assertEquals("127.0.0.3", store.getDataString(os, 241, -1, 0));
        assertEquals(3128, store.getDataInt(os, 242, -1, 0));
        assertEquals(1, store.getDataInt(os, 243, -1, 0));
        assertEquals("ups", store.getDataString(os, 244, -1, 0));
        assertEquals("pw", store.getDataString(os, 245, -1, 0));
        assertEquals("lab", store.getDataString(os, 246, -1, 0));
    }

    // ---- Tools > Pager ----

    Dialog_PagerSettings pagerForm() {
        Dialog_PagerSettings d = new Dialog_PagerSettings(Manager2.f);
        onEdt(() -> {
            d.jComboBoxPort.setSelectedItem("/dev/ttyS1");
            d.jCheckBoxDialToExterior.doClick();
            d.jTextFieldDialFirst.setText("9");
            d.jTextFieldWaitTime1.setText("2");
            d.jTextFieldAccessNumber.setText("5550100");
            d.jTextFieldWaitTime2.setText("3");
            d.jTextFieldPagerNumber.setText("777");
            d.jTextFieldWaitTime3.setText("4");
            d.jCheckBoxDialAfterMsg.doClick();
            d.jComboBoxDialAfter.setSelectedItem("#");
        });
        return d;
    }

    @Test
    public void pagerSettingsLandInItemsAndCfg() throws Exception {
        Dialog_PagerSettings d = pagerForm();
        onEdt(() -> {
            d.tableCode.setRowSelectionInterval(0, 0);
            d.selectTable();
            d.jButtonOK_actionPerformed(null);
        });

        reloadCfg(283, -1);
        assertEquals("/dev/ttyS1", store.getDataString(os, 296, -1, 0));
        assertEquals(1, store.getDataInt(os, 281, -1, 0));
        assertEquals("9", store.getDataString(os, 287, -1, 0));
        assertEquals(2, store.getDataInt(os, 282, -1, 0));
        assertEquals(3, store.getDataInt(os, 283, -1, 0));
        assertEquals(4, store.getDataInt(os, 284, -1, 0));
        assertEquals("5550100", store.getDataString(os, 289, -1, 0));
        assertEquals("777", store.getDataString(os, 290, -1, 0));
        assertEquals(1, store.getDataInt(os, 291, -1, 0));
        assertEquals(1, store.getDataInt(os, 320, 5, 0));
    }

    @Test
    public void pagerTestPassesItsDialStringToTheMonitor() throws Exception {
        Dialog_PagerSettings d = pagerForm();
        onEdt(() -> d.jButtonTest_actionPerformed(null));

        assertEquals("9,,,,5550100,,,,,,777,,,,,,,,000#", store.getDataString(os, 298, -1, 0));
        assertEquals("/dev/ttyS1", store.getDataString(os, 297, -1, 0));
        assertEquals(6, store.getDataInt(os, 116, -1, 0));
    }

    @Test
    public void pagerNumberWithOtherCharactersIsRefused() throws Exception {
        Dialog_PagerSettings d = pagerForm();
        d.jTextFieldPagerNumber.setText("77a");

        assertEquals(msg("Dialog_Pager_Warn1"), refused(() -> d.jButtonOK_actionPerformed(null)));
        assertNull(store.getDataString(os, 290, -1, 0));
    }

    @Test
    public void pagerWaitOutOfRangeIsRefused() throws Exception {
        Dialog_PagerSettings d = pagerForm();
        d.jTextFieldWaitTime2.setText("121");

        assertEquals(msg("Dialog_Pager_Warn2"), refused(() -> d.jButtonTest_actionPerformed(null)));
        assertEquals(-1, store.getDataInt(os, 116, -1, 0));
    }

    // ---- System > Administrator setting ----

    @Test
    public void administratorPasswordLandsInItsItemAndCfg() throws Exception {
        Dialog_AgentSetting d = new Dialog_AgentSetting(Manager2.f);
        d.jPasswordField.setText("s3cret");
        d.jConfirmField.setText("s3cret");
        onEdt(() -> d.jButtonOK_actionPerformed(null));

        store.setData(os, 1304, -1, "", -1L, 0);
        assertEquals(1, store.ReadCFG(os));
        assertEquals("s3cret", store.getDataString(os, 1304, -1, 0));
    }

    @Test
    public void passwordNotConfirmedIsRefused() throws Exception {
        Dialog_AgentSetting d = new Dialog_AgentSetting(Manager2.f);
        d.jPasswordField.setText("s3cret");
        d.jConfirmField.setText("s3cre");

        assertEquals(msg("DialogAgentSet_InconsistentPassword"), refused(() -> d.jButtonOK_actionPerformed(null)));
        assertEquals("", store.getDataString(os, 1304, -1, 0));
    }

    // ---- UPS > UPS control parameters, protocols 1 and 12 ----

    @Test
    public void protocol1ParametersAreStoredAndSentToTheUps() throws Exception {
        for (int[] v : new int[][] {{713, 470}, {714, 530}, {715, 170}, {716, 250}, {719, 1}, {720, 1}})
            store.setUPSInfoData(os, v[0], v[1], "", -1L, 0, 0, -1, 0);
        Dialog_UPSCtlSetting d = new Dialog_UPSCtlSetting(Manager2.f);
        assertEquals("47.0", d.jTextFieldLowFreq.getText());
        assertEquals("250", d.jTextFieldHighVolt.getText());
        assertTrue(d.jRadioButtonBypassAlarmOn.isSelected());
        onEdt(() -> {
            d.jTextFieldLowFreq.setText("45.5");
            d.jTextFieldHighFreq.setText("55.0");
            d.jTextFieldLowVolt.setText("90");
            d.jTextFieldHighVolt.setText("260");
            d.jRadioButtonBypassAlarmOff.setSelected(true);
            d.jRadioButtonKeyOnYes.setSelected(true);
            d.jButtonOK_actionPerformed(null);
        });

        assertEquals(6, store.getDataInt(os, 112, 0, 0));
        assertEquals("PS45.5G55.0L090H260EBCDPKRO", store.getDataString(os, 119, 0, 0));
        assertEquals(455, ups(713));
        assertEquals(550, ups(714));
        assertEquals(90, ups(715));
        assertEquals(260, ups(716));
        assertEquals(0, ups(719));
        assertEquals(1, ups(718));
    }

    @Test
    public void protocol1FrequencyIsStoredAsTheTenthsSent() throws Exception {
        Dialog_UPSCtlSetting d = new Dialog_UPSCtlSetting(Manager2.f);
        onEdt(() -> {
            d.jTextFieldLowFreq.setText("46.3");
            d.jButtonOK_actionPerformed(null);
        });

        assertTrue(store.getDataString(os, 119, 0, 0).startsWith("PS46.3G"));
        assertEquals(463, ups(713));
    }

    @Test
    public void protocol1LimitsOutOfRangeAreSentAsTheLimitOrDefault() throws Exception {
        Dialog_UPSCtlSetting d = new Dialog_UPSCtlSetting(Manager2.f);
        onEdt(() -> {
            d.jTextFieldLowFreq.setText("30");
            d.jTextFieldHighFreq.setText("abc");
            d.jTextFieldLowVolt.setText("300");
            d.jTextFieldHighVolt.setText("264");
            d.jButtonOK_actionPerformed(null);
        });

        assertEquals(6, store.getDataInt(os, 112, 0, 0));
        assertTrue(store.getDataString(os, 119, 0, 0).startsWith("PS40.0G54.0L219H264"));
        assertEquals(400, ups(713));
        assertEquals(219, ups(715));
    }

    @Test
    public void protocol12ChangesAreStoredAndSentToTheUps() throws Exception {
        store.setUPSInfoData(os, 504, 220, "", -1L, 0, 0, -1, 0);
        Dialog_UPSCtlSetting3 d = new Dialog_UPSCtlSetting3(Manager2.f);
        assertEquals("220V", d.jComboBoxRatingVolt.getSelectedItem());
        onEdt(() -> {
            d.jRadioButtonGreenFunctionOn.setSelected(true);
            d.jComboBoxInputType.setSelectedIndex(1);
            d.jComboBoxRatingVolt.setSelectedItem("230V");
            d.jComboBoxEBM.setSelectedIndex(2);
            d.jButtonOK_actionPerformed(null);
        });

        for (String command : new String[] {"31 GR1", "34 IPW", "35 V230", "36 EB02"}) {
            assertEquals(command, store.getDataInt(os, 112, 0, 0) + " " + store.getDataString(os, 119, 0, 0));
        }
        assertEquals(-1, store.getDataInt(os, 112, 0, 0));
        assertEquals(1, ups(728));
        assertEquals(1, ups(912));
        assertEquals(230, ups(504));
        assertEquals(2, ups(813));
    }

    @Test
    public void protocol12OkLeavesARatingThatIsNotInTheList() throws Exception {
        store.setUPSInfoData(os, 504, 200, "", -1L, 0, 0, -1, 0);
        Dialog_UPSCtlSetting3 d = new Dialog_UPSCtlSetting3(Manager2.f);
        onEdt(() -> d.jButtonOK_actionPerformed(null));

        assertEquals(200, ups(504));
    }

    // ---- UPS > Test UPS now, Cancel test ----

    @Test
    public void testNowSendsTheTestCommandForTheUps() throws Exception {
        Dialog_TestNow d = new Dialog_TestNow(Manager2.f);
        onEdt(() -> {
            d.jRadioButtonType3.setSelected(true);
            d.jTextFieldTime2.setText("5");
            d.jButtonOK_actionPerformed(null);
        });

        assertEquals(10, store.getDataInt(os, 112, 0, 0));
        assertEquals("T05,01", store.getDataString(os, 119, 0, 0));
        assertEquals(1, ups(604));
    }

    @Test
    public void testMinutesOutOfRangeAreRefused() throws Exception {
        Dialog_TestNow d = new Dialog_TestNow(Manager2.f);
        d.jRadioButtonType3.setSelected(true);
        d.jTextFieldTime2.setText("100");

        assertEquals(d.jLabelMin.getText() + msg("Warn_OutRange1") + "(1 ~ 99" + d.jLabelMin.getText() + ").",
                refused(() -> d.jButtonOK_actionPerformed(null)));
        assertEquals(-1, store.getDataInt(os, 112, 0, 0));
    }

    @Test
    public void cancelTestSendsTheCancelCommandAndEndsTheTest() throws Exception {
        store.setUPSInfoData(os, 604, 1, "", -1L, 0, 0, -1, 0);
        onEdt(() -> new Manager2().menuControlCancelTest_actionPerformed(null));

        assertEquals(14, store.getDataInt(os, 112, 0, 0));
        assertEquals("CT,01", store.getDataString(os, 119, 0, 0));
        assertEquals(4, ups(604));
        assertEquals("25,0,0,-1", store.getDataString(os, 138, -1, 0));
    }
}
