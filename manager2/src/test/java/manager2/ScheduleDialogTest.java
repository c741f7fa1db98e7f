package manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static manager2.DialogRig.*;

import java.io.File;
import java.util.Date;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jalnono.SimpleRMIInterface;

/**
 * The schedule and log jobs (test schedule, UPS off/on schedule, event and data log) through the
 * dialogs' own handlers, against a data server in its own JVM. Needs a display (Xvfb). Message
 * boxes are read and closed by a helper thread, so nothing waits for a user.
 */
public class ScheduleDialogTest {

    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    static Process server;
    static SimpleRMIInterface store;
    static int os;
    static int nextYear = new Date().getYear() + 1901;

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
    // address 1 on /dev/ttyS0, protocol 1, status normal.
    @Before
    public void freshStore() throws Exception {
        String path = dir.getRoot().getPath() + File.separator;
        String[] names = {"DAT", "LOG", "CFG", "TMP"};
        for (int i = 0; i < 4; i++) {
            store.setData(os, 102 + i, -1, path + "UPSPILOT." + names[i], -1L, 0);
            new File(path + "UPSPILOT." + names[i]).delete();
        }
        store.setData(os, 124, -1, path, -1L, 0);
        store.InitMemoryWithoutCFG(os);
        store.setData(os, 2201, 1, "", -1L, 0);
        store.setData(os, 2202, -1, "/dev/ttyS0", 0, 0);
        store.setData(os, 2209, 0, "", 0, 0);
        store.setData(os, 2203, 1, "", 0, 0);
        store.setDataIntExt(os, 2205, 0, 1, 0, 0);
        store.setDataIntExt(os, 2204, 0, 1, 0, 0);
        store.setUPSInfoData(os, 502, -1, "LINE-INT", -1L, 0, 0, -1, 0);
        store.setUPSInfoData(os, 701, 0, "", -1L, 0, 0, -1, 0);
        while (store.getDataInt(os, 116, -1, 0) != -1) ;
        Manager2.ViewBuffer = 0;
        Manager2.administrator = true;
        Dialog_Calendar2.rows = 0;
    }

    @Test
    public void testEntryAddedEditedDeletedLandsInItemsAndCfg() throws Exception {
        Dialog_Calendar2 cal = new Dialog_Calendar2(Manager2.f, 0);
        addTest(cal, 10, "10:00:00");
        addTest(cal, 11, "10:00:00");
        onEdt(() -> cal.tableList.setRowSelectionInterval(0, 0));
        throughSubDialog(() -> cal.jButtonEdit_actionPerformed(null), Dialog_TestAdd.class, d -> {
            Dialog_TestAdd t = (Dialog_TestAdd) d;
            t.jRadioButtonType3.setSelected(true);
            t.jTextFieldTime2.setText("15");
            t.jButtonOK_actionPerformed(null);
        });
        onEdt(() -> cal.tableList.setRowSelectionInterval(1, 1));
        onEdt(() -> cal.jButtonDelete_actionPerformed(null));
        onEdt(() -> cal.jButtonOK_actionPerformed(null));

        assertEquals(5, store.getDataInt(os, 116, -1, 0));
        assertTestEntry();
        store.setData(os, 1601, 0, "", -1L, 0);
        assertEquals(1, store.ReadCFG(os));
        assertTestEntry();
    }

    void assertTestEntry() throws Exception {
        assertEquals(1, store.getDataInt(os, 1601, -1, 0));
        assertEquals(3, store.getDataInt(os, 1602, 0, 0));
        assertEquals(nextYear, store.getDataInt(os, 1603, 0, 0));
        assertEquals(10, store.getDataInt(os, 1605, 0, 0));
        assertEquals(10, store.getDataInt(os, 1606, 0, 0));
        assertEquals(1, store.getDataInt(os, 1610, 0, 0));
        assertEquals(15, store.getDataInt(os, 1611, 0, 0));
        assertEquals("LINE-INT(01),/dev/ttyS0;", store.getDataString(os, 1613, 0, 0));
    }

    @Test
    public void onOffEntryAddedEditedDeletedLandsInItemsAndCfg() throws Exception {
        Dialog_Calendar2 cal = new Dialog_Calendar2(Manager2.f, 1);
        addOnOff(cal, 10, "10:00:00", "10:30:00");
        addOnOff(cal, 11, "10:00:00", "10:30:00");
        onEdt(() -> cal.tableList.setRowSelectionInterval(0, 0));
        throughSubDialog(() -> cal.jButtonEdit_actionPerformed(null), Dialog_OnOffAdd.class, d -> {
            ((Dialog_OnOffAdd) d).jTextFieldTime2.setText("11:15:00");
            ((Dialog_OnOffAdd) d).jButtonOK_actionPerformed(null);
        });
        onEdt(() -> cal.tableList.setRowSelectionInterval(1, 1));
        onEdt(() -> cal.jButtonDelete_actionPerformed(null));
        onEdt(() -> cal.jButtonOK_actionPerformed(null));

        assertEquals(3, store.getDataInt(os, 116, -1, 0));
        assertOnOffEntry();
        store.setData(os, 1501, 0, "", -1L, 0);
        assertEquals(1, store.ReadCFG(os));
        assertOnOffEntry();
    }

    void assertOnOffEntry() throws Exception {
        assertEquals(1, store.getDataInt(os, 1501, -1, 0));
        assertEquals(1, store.getDataInt(os, 1502, 0, 0));
        assertEquals(nextYear, store.getDataInt(os, 1503, 0, 0));
        assertEquals(1, store.getDataInt(os, 1504, 0, 0));
        assertEquals(10, store.getDataInt(os, 1505, 0, 0));
        assertEquals(10, store.getDataInt(os, 1506, 0, 0));
        assertEquals(1, store.getDataInt(os, 1510, 0, 0));
        assertEquals(75, store.getDataInt(os, 1511, 0, 0));
        assertEquals("LINE-INT(01),/dev/ttyS0;", store.getDataString(os, 1512, 0, 0));
    }

    @Test
    public void cancelLeavesSchedulesAsTheyWere() throws Exception {
        Dialog_Calendar2 cal = new Dialog_Calendar2(Manager2.f, 0);
        addTest(cal, 10, "10:00:00");
        onEdt(() -> cal.jButtonCancel_actionPerformed(null));

        assertEquals(0, store.getDataInt(os, 1601, -1, 0));
        assertEquals(-1, store.getDataInt(os, 116, -1, 0));
    }

    @Test
    public void testOverlappingAnotherTestIsRefused() throws Exception {
        Dialog_Calendar2 cal = new Dialog_Calendar2(Manager2.f, 0);
        addTest(cal, 10, "10:00:00");
        String message = refusal(() -> addTest(cal, 10, "10:00:05"));

        assertEquals(msg("Warn_Conflict"), message);
        assertEquals(1, Dialog_Calendar2.rows);
    }

    @Test
    public void testInThePastIsRefused() throws Exception {
        Dialog_Calendar2 cal = new Dialog_Calendar2(Manager2.f, 0);
        String message = refusal(() -> addTest(cal, 1, "00:00:00", 2002));

        assertEquals(msg("Warn_Early"), message);
        assertEquals(0, Dialog_Calendar2.rows);
    }

    @Test
    public void twentiethTestIsRefused() throws Exception {
        for (int i = 0; i < 19; i++) {
            store.setData(os, 1602, 1, "", i, 0);
            store.setData(os, 1603, nextYear, "", i, 0);
            store.setData(os, 1604, 2, "", i, 0);
            store.setData(os, 1605, i + 1, "", i, 0);
            store.setData(os, 1606, 10, "", i, 0);
            store.setData(os, 1610, 1, "", i, 0);
        }
        store.setData(os, 1601, 19, "", -1L, 0);
        Dialog_Calendar2 cal = new Dialog_Calendar2(Manager2.f, 0);
        String message = refusal(() -> addTest(cal, 10, "10:00:00"));

        assertEquals(msg("Warn_TEST_FULL"), message);
        assertEquals(19, Dialog_Calendar2.rows);
    }

    @Test
    public void offOnWithoutUpsIsRefused() throws Exception {
        Dialog_OnOffAdd d = onOffForm(10, "10:00:00", "10:30:00", nextYear);
        onEdt(() -> d.jButtonPurge_actionPerformed(null));

        assertEquals(msg("Warn_UPSListEmpty"), refused(() -> d.jButtonOK_actionPerformed(null)));
        assertEquals(0, Dialog_Calendar2.cd1.Year1);
    }

    @Test
    public void offOnInThePastIsRefused() throws Exception {
        Dialog_OnOffAdd d = onOffForm(10, "10:00:00", "10:30:00", 2002);

        assertEquals(msg("Warn_Early"), refused(() -> d.jButtonOK_actionPerformed(null)));
        assertEquals(0, Dialog_Calendar2.cd1.Year1);
    }

    @Test
    public void onTimeBeforeOffTimeIsRefused() throws Exception {
        Dialog_OnOffAdd d = onOffForm(10, "10:00:00", "09:59:00", nextYear);

        assertEquals(msg("Warn_ONOFF_OUTRANGE"), refused(() -> d.jButtonOK_actionPerformed(null)));
        assertEquals(0, Dialog_Calendar2.cd1.Year1);
    }

    @Test
    public void offOnOverlappingAStoredTestIsRefused() throws Exception {
        store.setData(os, 1602, 1, "", 0, 0);
        store.setData(os, 1603, nextYear, "", 0, 0);
        store.setData(os, 1604, 1, "", 0, 0);
        store.setData(os, 1605, 10, "", 0, 0);
        store.setData(os, 1606, 10, "", 0, 0);
        store.setData(os, 1607, 20, "", 0, 0);
        store.setData(os, 1610, 1, "", 0, 0);
        store.setData(os, 1601, 1, "", -1L, 0);
        Dialog_OnOffAdd d = onOffForm(10, "10:00:00", "10:30:00", nextYear);

        assertEquals(msg("Warn_Conflict"), refused(() -> d.jButtonOK_actionPerformed(null)));
        assertEquals(0, Dialog_Calendar2.cd1.Year1);
    }

    @Test
    public void fortyFirstOffOnIsRefused() throws Exception {
        Dialog_Calendar2.cd2 = new CalendarRecord[40];
        for (int i = 0; i < 40; i++) {
            Dialog_Calendar2.cd2[i] = new CalendarRecord();
            Dialog_Calendar2.cd2[i].Year1 = nextYear + 1;
            Dialog_Calendar2.cd2[i].Month1 = 1;
            Dialog_Calendar2.cd2[i].Day1 = i % 28 + 1;
            Dialog_Calendar2.cd2[i].Hour1 = i / 28;
            Dialog_Calendar2.cd2[i].Freq = 1;
            Dialog_Calendar2.cd2[i].Delay = 10;
        }
        Dialog_Calendar2.rows = 40;
        Dialog_OnOffAdd d = onOffForm(10, "10:00:00", "10:30:00", nextYear);

        assertEquals(msg("Warn_ONOFF_FULL"), refused(() -> d.jButtonOK_actionPerformed(null)));
        assertEquals(0, Dialog_Calendar2.cd1.Year1);
    }

    @Test
    public void logViewersReadTheRecordsTheServerWrote() throws Exception {
        store.EventLogRecord(os, 1, "Power failure", "/dev/ttyS0", "LINE-INT(01)", "", -1);
        store.EventLogRecord(os, 2, "Power restored", "/dev/ttyS0", "LINE-INT(01)", "", -1);
        store.DataLogRecord(os);
        store.DataLogRecord(os);
        store.DataLogRecord(os);

        Dialog_EventLog events = new Dialog_EventLog(Manager2.f);
        assertEquals(2, Dialog_EventLog.Count);
        String first = new mautil().getEventLogText(1, "/dev/ttyS0", "LINE-INT(01)", "", -1);
        assertTrue(first.length() > 0);
        assertEquals(first, events.jLabel4_1.getText());
        Dialog_DataLog data = new Dialog_DataLog(Manager2.f);
        assertEquals(3, Dialog_DataLog.Count);
        assertEquals(3, data.tableData.getRowCount());
        assertEquals("/dev/ttyS0", data.tableData.getValueAt(0, 2));
        assertEquals("LINE-INT(01)", data.tableData.getValueAt(0, 3));
        onEdt(() -> {
            events.cancel();
            data.cancel();
        });
    }

    // Calendar2 > Add, the test form filled in for January <day> of year, all UPS ticked, OK.
    void addTest(Dialog_Calendar2 cal, int day, String time) {
        addTest(cal, day, time, nextYear);
    }

    void addTest(Dialog_Calendar2 cal, int day, String time, int year) {
        throughSubDialog(() -> cal.jButtonAdd_actionPerformed(null), Dialog_TestAdd.class, d -> {
            Dialog_TestAdd t = (Dialog_TestAdd) d;
            t.jComboBoxYear.setSelectedItem(String.valueOf(year));
            t.jComboBoxMonth.setSelectedItem("1");
            t.jComboBoxDay.setSelectedItem(String.valueOf(day));
            t.jTextFieldTime.setText(time);
            t.jButtonSelAll_actionPerformed(null);
            t.jButtonOK_actionPerformed(null);
            // A refused form stays open; the user then cancels it.
            if (t.isShowing())
                t.jButtonCancel_actionPerformed(null);
        });
    }

    void addOnOff(Dialog_Calendar2 cal, int day, String off, String on) {
        throughSubDialog(() -> cal.jButtonAdd_actionPerformed(null), Dialog_OnOffAdd.class, d -> {
            fillOnOff((Dialog_OnOffAdd) d, day, off, on, nextYear);
            ((Dialog_OnOffAdd) d).jButtonOK_actionPerformed(null);
            if (d.isShowing())
                ((Dialog_OnOffAdd) d).jButtonCancel_actionPerformed(null);
        });
    }

    void fillOnOff(Dialog_OnOffAdd d, int day, String off, String on, int year) {
        d.jComboBoxYear1.setSelectedItem(String.valueOf(year));
        d.jComboBoxMonth1.setSelectedItem("1");
        d.jComboBoxDay1.setSelectedItem(String.valueOf(day));
        d.jTextFieldTime1.setText(off);
        d.jComboBoxYear2.setSelectedItem(String.valueOf(year));
        d.jComboBoxMonth2.setSelectedItem("1");
        d.jComboBoxDay2.setSelectedItem(String.valueOf(day));
        d.jTextFieldTime2.setText(on);
        d.jButtonSelect_actionPerformed(null);
    }

    // The off/on form as Calendar2 opens it for an add, filled in but not yet confirmed.
    Dialog_OnOffAdd onOffForm(int day, String off, String on, int year) throws Exception {
        Dialog_Calendar2.cd1 = new CalendarRecord();
        Dialog_Calendar2.cd1.Year1 = nextYear;
        Dialog_Calendar2.cd1.Month1 = 1;
        Dialog_Calendar2.cd1.Day1 = 1;
        Dialog_Calendar2.cd1.Freq = 1;
        Dialog_Calendar2.cd1.Delay = 10;
        Dialog_OnOffAdd[] d = new Dialog_OnOffAdd[1];
        onEdt(() -> {
            d[0] = new Dialog_OnOffAdd(Manager2.f, false, -1);
            fillOnOff(d[0], day, off, on, year);
        });
        return d[0];
    }

}
