package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import privozo.sutil;

/**
 * Schedule manager. Mode 0 edits the self-test list (items 1601-1613), mode 1 the UPS off/on list
 * (items 1501-1512), mode 2 shows both on a month calendar. The list being edited is kept in the
 * static cd2/rows, and one entry is handed to Dialog_TestAdd or Dialog_OnOffAdd through cd1:
 * cd1.Year1 != 0 after the sub-dialog closes means it was accepted.
 */
public class Dialog_Calendar2 extends JDialog {
    static CalendarRecord cd1 = new CalendarRecord();
    static CalendarRecord[] cd2 = new CalendarRecord[40];
    static int rows = 0;
    /**
     * LAN/WAN entry of the viewed agent, used by the add dialogs to list its UPS.
     */
    static int entryIndex = 0;

    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JButton jButtonAdd = new JButton();
    JButton jButtonEdit = new JButton();
    JButton jButtonDelete = new JButton();
    JButton jButtonPrevMonth = new JButton();
    JButton jButtonNextMonth = new JButton();
    JLabel jLabelMonth = new JLabel();
    JLabel[] jLabelWeekDay = new JLabel[7];
    JLabel[] jLabelDay = new JLabel[42];
    JLabel jLabelSymbol = new JLabel();
    JLabel jLabelSymbol1 = new JLabel();
    JLabel jLabelSymbol2 = new JLabel();
    JLabel jLabelSymbol3 = new JLabel();
    JLabel jLabelList = new JLabel();
    JLabel jLabelOperateUPS = new JLabel();
    JTextArea jTextAreaUPS = new JTextArea();
    JScrollPane scrollUPS = new JScrollPane(jTextAreaUPS);
    String names1[] = {"", "", "", "", ""};
    Object data1[][] = new Object[0][5];
    JTable tableList = new JTable();
    JScrollPane scrollList;

    int mode;
    /**
     * The lists the mode shows: mode 2 both, modes 0 and 1 their own, which cd2 then edits.
     */
    CalendarRecord[] testList = new CalendarRecord[40];
    int testRows = 0;
    CalendarRecord[] onOffList = new CalendarRecord[40];
    int onOffRows = 0;
    /**
     * Entries read when the dialog opened. A remote save clears that many on the agent first.
     */
    int loadedRows = 0;
    int showYear;
    int showMonth;

    static final String MARK_OFF = "<font color=#D00000>\u25A0</font>";
    static final String MARK_ON = "<font color=#00A000>\u25A0</font>";
    static final String MARK_TEST = "<font color=#0000D0>\u25A0</font>";

    public Dialog_Calendar2(Frame parent, int mode) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        this.mode = mode;
        entryIndex = 0;
        // A remote agent's lists are first copied into the view buffer: the count, then one row
        // per entry.
        if (Manager2.ViewBuffer != 0) {
            entryIndex = new mautil().magetNetEntryIndex(Manager2.ViewBuffer, Manager2.ViewBufferIP);
            if (mode != 1) {
                new masnmputil().magetRemoteGroupData(6, 0, 0);
                new masnmputil().magetRemoteGroupDataNext(50, new mautil().magetDataInt(Manager2.osName, 1601, -1, Manager2.ViewBuffer));
            }
            if (mode != 0) {
                new masnmputil().magetRemoteGroupData(5, 0, 0);
                new masnmputil().magetRemoteGroupDataNext(54, new mautil().magetDataInt(Manager2.osName, 1501, -1, Manager2.ViewBuffer));
            }
        }
        if (mode != 1)
            testRows = loadTest(testList);
        if (mode != 0)
            onOffRows = loadOnOff(onOffList);
        if (mode == 1) {
            cd2 = onOffList;
            rows = onOffRows;
        } else {
            cd2 = testList;
            rows = testRows;
        }
        loadedRows = rows;

        Date ddd = new Date(System.currentTimeMillis());
        showYear = ddd.getYear() + 1900;
        showMonth = ddd.getMonth() + 1;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (mode) {
            case 0:
                setTitle(new mautil().magetResourceMsg("DialogCalendar2_TitleTest"));
                jButtonAdd.setText(new mautil().magetResourceMsg("DialogCalendar2_AddTest"));
                break;
            case 1:
                setTitle(new mautil().magetResourceMsg("DialogCalendar2_TitleOnOff"));
                jButtonAdd.setText(new mautil().magetResourceMsg("DialogCalendar2_AddOnOff"));
                break;
            default:
                setTitle(new mautil().magetResourceMsg("DialogCalendar2_Title"));
                break;
        }
        jButtonEdit.setText(new mautil().magetResourceMsg("DialogSpecialUser_Change"));
        jButtonDelete.setText(new mautil().magetResourceMsg("DialogEventLogDelete"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        jLabelList.setText(new mautil().magetResourceMsg("DialogCalendar2_List"));
        jLabelOperateUPS.setText(new mautil().magetResourceMsg("Dialog_cd2_OperateUPS"));
        jLabelSymbol.setText(new mautil().magetResourceMsg("DialogCalendar2_Symbol"));
        jLabelSymbol1.setText("<html>" + MARK_OFF + " " + new mautil().magetResourceMsg("DialogCalendar2_Symbol1") + "</html>");
        jLabelSymbol2.setText("<html>" + MARK_ON + " " + new mautil().magetResourceMsg("DialogCalendar2_Symbol2") + "</html>");
        jLabelSymbol3.setText("<html>" + MARK_TEST + " " + new mautil().magetResourceMsg("DialogCalendar2_Symbol3") + "</html>");
        if (mode == 2)
            for (int i = 0; i < 7; i++)
                jLabelWeekDay[i].setText(new mautil().magetResourceMsg("DialogCalendar2_Day" + i));
        names1[0] = new mautil().magetResourceMsg("DialogCalendar2_Freq");
        names1[1] = new mautil().magetResourceMsg("DialogCalendar2_Date");
        names1[2] = new mautil().magetResourceMsg("DialogCalendar2_Time");
        names1[3] = new mautil().magetResourceMsg("DialogCalendar2_Operate");
        names1[4] = new mautil().magetResourceMsg("DialogCalendar2_DelayTime");
        ((AbstractTableModel) tableList.getModel()).fireTableStructureChanged();
        int[] widths = {70, 90, 70, 100, 150};
        for (int i = 0; i < widths.length; i++)
            tableList.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);

        // Only the administrator may change a schedule; the calendar view changes nothing.
        jButtonAdd.setEnabled(Manager2.administrator);
        jButtonEdit.setEnabled(Manager2.administrator);
        jButtonDelete.setEnabled(Manager2.administrator);
        jButtonOK.setEnabled(Manager2.administrator || mode == 2);
        updateTable();
        if (mode == 2)
            updateCalendar();
        pack();
        setResizable(false);
    }

    private void jbInit() throws Exception {
        scrollList = createTable();
        setTitle("Schedule");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setWidth(620);
        // The month view sits above the task list in mode 2 only.
        int y0 = 0;
        if (mode == 2) {
            y0 = 282;
            xYLayout1.setHeight(y0 + 270);
        } else {
            xYLayout1.setHeight(300);
        }
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_Calendar2_jButtonOK_actionAdapter(this));
        jButtonCancel.setText("Cancel");
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.addActionListener(new Dialog_Calendar2_jButtonCancel_actionAdapter(this));
        jButtonAdd.setText("Add");
        jButtonAdd.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonAdd.setMargin(new Insets(2, 2, 2, 2));
        jButtonAdd.setMnemonic('A');
        jButtonAdd.addActionListener(new Dialog_Calendar2_jButtonAdd_actionAdapter(this));
        jButtonEdit.setText("Change");
        jButtonEdit.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonEdit.setMargin(new Insets(2, 2, 2, 2));
        jButtonEdit.setMnemonic('M');
        jButtonEdit.addActionListener(new Dialog_Calendar2_jButtonEdit_actionAdapter(this));
        jButtonDelete.setText("Delete");
        jButtonDelete.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonDelete.setMargin(new Insets(2, 2, 2, 2));
        jButtonDelete.setMnemonic('D');
        jButtonDelete.addActionListener(new Dialog_Calendar2_jButtonDelete_actionAdapter(this));
        jTextAreaUPS.setEditable(false);
        jTextAreaUPS.setBackground(getBackground());
        getContentPane().add(jPanel1, null);

        if (mode == 2) {
            jButtonPrevMonth.setText("<<");
            jButtonPrevMonth.setBorder(BorderFactory.createRaisedBevelBorder());
            jButtonPrevMonth.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButtonPrevMonth_actionPerformed(e);
                }
            });
            jButtonNextMonth.setText(">>");
            jButtonNextMonth.setBorder(BorderFactory.createRaisedBevelBorder());
            jButtonNextMonth.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButtonNextMonth_actionPerformed(e);
                }
            });
            jLabelMonth.setHorizontalAlignment(SwingConstants.CENTER);
            jPanel1.add(jButtonPrevMonth, new XYConstraints(10, 10, 40, 22));
            jPanel1.add(jLabelMonth, new XYConstraints(60, 10, 330, 22));
            jPanel1.add(jButtonNextMonth, new XYConstraints(400, 10, 40, 22));
            for (int i = 0; i < 7; i++) {
                jLabelWeekDay[i] = new JLabel();
                jLabelWeekDay[i].setHorizontalAlignment(SwingConstants.CENTER);
                jLabelWeekDay[i].setBorder(BorderFactory.createEtchedBorder());
                jPanel1.add(jLabelWeekDay[i], new XYConstraints(10 + i * 62, 38, 62, 20));
            }
            // Six rows of seven day cells, Sunday first.
            for (int i = 0; i < 42; i++) {
                jLabelDay[i] = new JLabel();
                jLabelDay[i].setHorizontalAlignment(SwingConstants.CENTER);
                jLabelDay[i].setVerticalAlignment(SwingConstants.TOP);
                jLabelDay[i].setOpaque(true);
                jLabelDay[i].setBorder(BorderFactory.createLineBorder(Color.lightGray));
                jPanel1.add(jLabelDay[i], new XYConstraints(10 + (i % 7) * 62, 58 + (i / 7) * 36, 62, 36));
            }
            jPanel1.add(jLabelSymbol, new XYConstraints(460, 58, 150, 22));
            jPanel1.add(jLabelSymbol1, new XYConstraints(466, 84, 150, 22));
            jPanel1.add(jLabelSymbol2, new XYConstraints(466, 108, 150, 22));
            jPanel1.add(jLabelSymbol3, new XYConstraints(466, 132, 150, 22));
        }

        jPanel1.add(jLabelList, new XYConstraints(10, y0 + 8, 300, 22));
        jPanel1.add(scrollList, new XYConstraints(10, y0 + 32, 480, 150));
        jPanel1.add(jLabelOperateUPS, new XYConstraints(10, y0 + 188, 300, 22));
        jPanel1.add(scrollUPS, new XYConstraints(10, y0 + 210, 480, 46));
        if (mode == 2) {
            jPanel1.add(jButtonOK, new XYConstraints(510, y0 + 232, 90, 24));
        } else {
            jPanel1.add(jButtonAdd, new XYConstraints(500, y0 + 32, 110, 24));
            jPanel1.add(jButtonEdit, new XYConstraints(500, y0 + 66, 110, 24));
            jPanel1.add(jButtonDelete, new XYConstraints(500, y0 + 100, 110, 24));
            jPanel1.add(jButtonOK, new XYConstraints(510, y0 + 198, 90, 24));
            jPanel1.add(jButtonCancel, new XYConstraints(510, y0 + 232, 90, 24));
        }
    }

    public JScrollPane createTable() {
        AbstractTableModel dataModel = new AbstractTableModel() {
            public int getColumnCount() {
                return names1.length;
            }

            public int getRowCount() {
                return data1.length;
            }

            public Object getValueAt(int row, int col) {
                return data1[row][col];
            }

            public String getColumnName(int column) {
                return names1[column];
            }

            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        tableList = new JTable(dataModel);
        tableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableList.setRowHeight(20);
        tableList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                tableList_valueChanged(e);
            }
        });
        return new JScrollPane(tableList);
    }

    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
            cancel();
        super.processWindowEvent(e);
    }

    void cancel() {
        System.gc();
        dispose();
    }

    void jButtonCancel_actionPerformed(ActionEvent e) {
        cancel();
    }

    /**
     * Stores the edited list in the view buffer. Locally the CFG is written and the monitor is
     * told to pick its next event (116 = 5 tests, 3 off/on); a remote agent gets the list by SNMP.
     */
    void jButtonOK_actionPerformed(ActionEvent e) {
        if (mode == 2) {
            cancel();
            return;
        }
        if (mode == 0)
            writeTest(cd2, rows);
        else
            writeOnOff(cd2, rows);
        if (Manager2.ViewBuffer == 0) {
            new mautil().maWriteCFG(Manager2.osName);
            new mautil().masetData(Manager2.osName, 116, (mode == 0) ? 5 : 3, "", -1, 0);
        } else {
            new masnmputil().masetRemoteGroupData((mode == 0) ? 6 : 5, loadedRows);
        }
        cancel();
    }

    void jButtonAdd_actionPerformed(ActionEvent e) {
        Date ddd = new Date(System.currentTimeMillis());
        cd1 = new CalendarRecord();
        cd1.Year1 = ddd.getYear() + 1900;
        cd1.Month1 = ddd.getMonth() + 1;
        cd1.Day1 = ddd.getDate();
        cd1.Hour1 = ddd.getHours();
        cd1.Min1 = ddd.getMinutes();
        cd1.Sec1 = ddd.getSeconds();
        cd1.Week1 = ddd.getDay();
        cd1.Freq = 1;
        cd1.Days = 1;
        cd1.Delay = 10;
        cd1.DelayType = 0;
        cd1.RecordType = (mode == 1) ? 1 : 0;
        cd1.sUPSList = "";
        if (editEntry(false, -1) && rows < cd2.length) {
            cd2[rows] = cd1.copy();
            rows++;
            updateTable();
        }
    }

    void jButtonEdit_actionPerformed(ActionEvent e) {
        int i = tableList.getSelectedRow();
        if (i < 0 || i >= rows)
            return;
        cd1 = cd2[i].copy();
        if (editEntry(true, i)) {
            cd2[i] = cd1.copy();
            updateTable();
        }
    }

    void jButtonDelete_actionPerformed(ActionEvent e) {
        int i = tableList.getSelectedRow();
        if (i < 0 || i >= rows)
            return;
        for (int j = i + 1; j < rows; j++)
            cd2[j - 1] = cd2[j];
        rows--;
        cd2[rows] = null;
        updateTable();
    }

    /**
     * Opens the add/edit dialog of the mode on cd1 and tells whether it was accepted. A test that
     * overlaps another test or an off/on window is refused here with Warn_Conflict.
     */
    boolean editEntry(boolean isEdit, int index) {
        JDialog dlg;
        if (mode == 0)
            dlg = new Dialog_TestAdd(Manager2.f, isEdit, index);
        else
            dlg = new Dialog_OnOffAdd(Manager2.f, isEdit, index);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
        if (cd1.Year1 == 0)
            return false;
        if (mode == 0 && !((Dialog_TestAdd) dlg).CheckedData()) {
            Dialog_Warn.showCentred(this, "Warn_Conflict");
            cd1.Year1 = 0;
            return false;
        }
        return true;
    }

    void jButtonPrevMonth_actionPerformed(ActionEvent e) {
        if (--showMonth < 1) {
            showMonth = 12;
            showYear--;
        }
        updateCalendar();
    }

    void jButtonNextMonth_actionPerformed(ActionEvent e) {
        if (++showMonth > 12) {
            showMonth = 1;
            showYear++;
        }
        updateCalendar();
    }

    /**
     * Shows the UPS of the selected entry, one "port: UPS" per line.
     */
    void tableList_valueChanged(ListSelectionEvent e) {
        int i = tableList.getSelectedRow();
        CalendarRecord cd = rowRecord(i);
        String s1 = "";
        if (cd != null) {
            String sList = cd.sUPSList;
            int first = 0;
            for (int pos = sList.indexOf(';'); pos != -1; pos = sList.indexOf(';', first)) {
                int comma = sList.indexOf(',', first);
                if (comma != -1 && comma < pos)
                    s1 += new mautil().magetResourceMsg("Dialog_cd2_Port") + " " + sList.substring(comma + 1, pos) + "  " + sList.substring(first, comma) + "\n";
                first = pos + 1;
            }
        }
        jTextAreaUPS.setText(s1);
        jTextAreaUPS.setCaretPosition(0);
    }

    /**
     * Table row i: in mode 2 the tests come first, then the off/on entries.
     */
    CalendarRecord rowRecord(int i) {
        if (i < 0)
            return null;
        if (mode != 2)
            return (i < rows) ? cd2[i] : null;
        if (i < testRows)
            return testList[i];
        if (i - testRows < onOffRows)
            return onOffList[i - testRows];
        return null;
    }

    int loadTest(CalendarRecord[] list) {
        int n = new mautil().magetDataInt(Manager2.osName, 1601, -1, Manager2.ViewBuffer);
        if (n < 0)
            n = 0;
        if (n > list.length)
            n = list.length;
        for (int i = 0; i < n; i++) {
            CalendarRecord cd = new CalendarRecord();
            cd.RecordType = 0;
            cd.DelayType = new mautil().magetDataInt(Manager2.osName, 1602, i, Manager2.ViewBuffer) - 1;
            cd.Year1 = new mautil().magetDataInt(Manager2.osName, 1603, i, Manager2.ViewBuffer);
            cd.Month1 = new mautil().magetDataInt(Manager2.osName, 1604, i, Manager2.ViewBuffer);
            cd.Day1 = new mautil().magetDataInt(Manager2.osName, 1605, i, Manager2.ViewBuffer);
            cd.Hour1 = new mautil().magetDataInt(Manager2.osName, 1606, i, Manager2.ViewBuffer);
            cd.Min1 = new mautil().magetDataInt(Manager2.osName, 1607, i, Manager2.ViewBuffer);
            cd.Sec1 = new mautil().magetDataInt(Manager2.osName, 1608, i, Manager2.ViewBuffer);
            cd.Week1 = new mautil().magetDataInt(Manager2.osName, 1609, i, Manager2.ViewBuffer);
            cd.Freq = new mautil().magetDataInt(Manager2.osName, 1610, i, Manager2.ViewBuffer);
            cd.Delay = new mautil().magetDataInt(Manager2.osName, 1611, i, Manager2.ViewBuffer);
            cd.Days = new mautil().magetDataInt(Manager2.osName, 1612, i, Manager2.ViewBuffer);
            cd.sUPSList = new mautil().magetDataString(Manager2.osName, 1613, i, Manager2.ViewBuffer);
            list[i] = cd;
        }
        return n;
    }

    int loadOnOff(CalendarRecord[] list) {
        int n = new mautil().magetDataInt(Manager2.osName, 1501, -1, Manager2.ViewBuffer);
        if (n < 0)
            n = 0;
        if (n > list.length)
            n = list.length;
        for (int i = 0; i < n; i++) {
            CalendarRecord cd = new CalendarRecord();
            cd.RecordType = new mautil().magetDataInt(Manager2.osName, 1502, i, Manager2.ViewBuffer);
            cd.Year1 = new mautil().magetDataInt(Manager2.osName, 1503, i, Manager2.ViewBuffer);
            cd.Month1 = new mautil().magetDataInt(Manager2.osName, 1504, i, Manager2.ViewBuffer);
            cd.Day1 = new mautil().magetDataInt(Manager2.osName, 1505, i, Manager2.ViewBuffer);
            cd.Hour1 = new mautil().magetDataInt(Manager2.osName, 1506, i, Manager2.ViewBuffer);
            cd.Min1 = new mautil().magetDataInt(Manager2.osName, 1507, i, Manager2.ViewBuffer);
            cd.Sec1 = new mautil().magetDataInt(Manager2.osName, 1508, i, Manager2.ViewBuffer);
            cd.Week1 = new mautil().magetDataInt(Manager2.osName, 1509, i, Manager2.ViewBuffer);
            cd.Freq = new mautil().magetDataInt(Manager2.osName, 1510, i, Manager2.ViewBuffer);
            cd.Delay = new mautil().magetDataInt(Manager2.osName, 1511, i, Manager2.ViewBuffer);
            cd.sUPSList = new mautil().magetDataString(Manager2.osName, 1512, i, Manager2.ViewBuffer);
            list[i] = cd;
        }
        return n;
    }

    /**
     * The count goes in last, so a reader never sees more entries than are written.
     */
    void writeTest(CalendarRecord[] list, int n) {
        for (int i = 0; i < n; i++) {
            CalendarRecord cd = list[i];
            new mautil().masetData(Manager2.osName, 1602, cd.DelayType + 1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1603, cd.Year1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1604, cd.Month1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1605, cd.Day1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1606, cd.Hour1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1607, cd.Min1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1608, cd.Sec1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1609, cd.Week1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1610, cd.Freq, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1611, cd.Delay, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1612, cd.Days, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1613, -1, cd.sUPSList, i, Manager2.ViewBuffer);
        }
        new mautil().masetData(Manager2.osName, 1601, n, "", -1, Manager2.ViewBuffer);
    }

    void writeOnOff(CalendarRecord[] list, int n) {
        for (int i = 0; i < n; i++) {
            CalendarRecord cd = list[i];
            new mautil().masetData(Manager2.osName, 1502, cd.RecordType, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1503, cd.Year1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1504, cd.Month1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1505, cd.Day1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1506, cd.Hour1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1507, cd.Min1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1508, cd.Sec1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1509, cd.Week1, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1510, cd.Freq, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1511, cd.Delay, "", i, Manager2.ViewBuffer);
            new mautil().masetData(Manager2.osName, 1512, -1, cd.sUPSList, i, Manager2.ViewBuffer);
        }
        new mautil().masetData(Manager2.osName, 1501, n, "", -1, Manager2.ViewBuffer);
    }

    void updateTable() {
        int n = (mode == 2) ? testRows + onOffRows : rows;
        data1 = new Object[n][5];
        for (int i = 0; i < n; i++) {
            CalendarRecord cd = rowRecord(i);
            boolean isTest = (mode == 0) || (mode == 2 && i < testRows);
            data1[i][0] = freqText(cd.Freq);
            data1[i][1] = dateText(cd);
            data1[i][2] = new sutil().toTimeFormat(cd.Hour1, cd.Min1, cd.Sec1);
            if (isTest) {
                data1[i][3] = new mautil().magetResourceMsg("DialogCalendar2_RecordTest");
                // DelayType 0 is the 10 second test, 1 runs until battery low, 2 lasts Delay
                // minutes.
                if (cd.DelayType == 1)
                    data1[i][4] = new mautil().magetResourceMsg("DialogCalendar2_DelayBatteryLow");
                else if (cd.DelayType == 2)
                    data1[i][4] = cd.Delay + " " + new mautil().magetResourceMsg("DialogTestAdd_Mins");
                else
                    data1[i][4] = new mautil().magetResourceMsg("DialogCalendar2_DelayTest10");
            } else {
                data1[i][3] = new mautil().magetResourceMsg("DialogCalendar2_RecordOnOff");
                data1[i][4] = cd.Delay + " " + new mautil().magetResourceMsg("DialogTestAdd_Mins");
            }
        }
        ((AbstractTableModel) tableList.getModel()).fireTableDataChanged();
        jTextAreaUPS.setText("");
        if (mode == 2)
            updateCalendar();
    }

    String freqText(int freq) {
        switch (freq) {
            case 2:
                return new mautil().magetResourceMsg("DialogDaily");
            case 3:
                return new mautil().magetResourceMsg("DialogWeekly");
            case 4:
                return new mautil().magetResourceMsg("DialogMonthly");
            default:
                return new mautil().magetResourceMsg("DialogOnce");
        }
    }

    /**
     * Weekly entries show their weekday, monthly ones their day of the month, others the date.
     */
    String dateText(CalendarRecord cd) {
        if (cd.Freq == 3) {
            Date ddd = new Date(cd.Year1 - 1900, cd.Month1 - 1, cd.Day1);
            return new mautil().magetResourceMsg("WEEK_MSG_0" + (ddd.getDay() + 1));
        }
        if (cd.Freq == 4)
            return new mautil().magetResourceMsg("DialogTestAdd_EachMonth") + " " + cd.Day1 + " " + new mautil().magetResourceMsg("DAY_MSG");
        return new sutil().toDateFormat(Manager2.DateFormat, cd.Year1, cd.Month1, cd.Day1);
    }

    /**
     * Fills the month grid: each day shows its number and a mark for every UPS off, UPS on and
     * test that falls on it.
     */
    void updateCalendar() {
        String sMonth = (showMonth < 10) ? "0" + showMonth : String.valueOf(showMonth);
        jLabelMonth.setText(new mautil().magetResourceMsg("MONTH_MSG_" + sMonth) + " " + showYear);
        int monthDays = new sutil().getMonthDays(showMonth, showYear);
        boolean[] dayOff = new boolean[32];
        boolean[] dayOn = new boolean[32];
        boolean[] dayTest = new boolean[32];
        long from = new Date(showYear - 1900, showMonth - 1, 1).getTime();
        long to = new Date(showYear - 1900, showMonth, 1).getTime();
        for (int i = 0; i < onOffRows; i++) {
            CalendarRecord cd = onOffList[i];
            markDays(cd, 0L, from, to, dayOff);
            markDays(cd, cd.Delay * 60000L, from, to, dayOn);
        }
        for (int i = 0; i < testRows; i++)
            markDays(testList[i], 0L, from, to, dayTest);

        int first = new Date(showYear - 1900, showMonth - 1, 1).getDay();
        Date today = new Date(System.currentTimeMillis());
        for (int i = 0; i < 42; i++) {
            int day = i - first + 1;
            if (day < 1 || day > monthDays) {
                jLabelDay[i].setText("");
                jLabelDay[i].setBackground(getBackground());
                continue;
            }
            String s1 = "<html><center>" + day + "<br>";
            if (dayOff[day])
                s1 += MARK_OFF;
            if (dayOn[day])
                s1 += MARK_ON;
            if (dayTest[day])
                s1 += MARK_TEST;
            jLabelDay[i].setText(s1 + "</center></html>");
            if (today.getYear() + 1900 == showYear && today.getMonth() + 1 == showMonth && today.getDate() == day)
                jLabelDay[i].setBackground(new Color(255, 255, 200));
            else
                jLabelDay[i].setBackground(Color.white);
        }
    }

    /**
     * Marks the days in [from, to) on which the entry starts, shifted by offset milliseconds.
     * Repeats follow the monitor: daily and weekly add whole days, monthly keeps the day of the
     * month.
     */
    void markDays(CalendarRecord cd, long offset, long from, long to, boolean[] days) {
        int month = cd.Month1;
        int year = cd.Year1;
        long t = new Date(year - 1900, month - 1, cd.Day1, cd.Hour1, cd.Min1, cd.Sec1).getTime() + offset;
        for (int n = 0; t < to && n < 5000; n++) {
            if (t >= from)
                days[new Date(t).getDate()] = true;
            switch (cd.Freq) {
                case 2:
                    t += 24L * 60 * 60 * 1000;
                    break;
                case 3:
                    t += 7L * 24 * 60 * 60 * 1000;
                    break;
                case 4:
                    if (++month > 12) {
                        month = 1;
                        year++;
                    }
                    t = new Date(year - 1900, month - 1, cd.Day1, cd.Hour1, cd.Min1, cd.Sec1).getTime() + offset;
                    break;
                default:
                    return;
            }
        }
    }
}

/**
 * One schedule entry as the list dialogs and the add dialogs exchange it. Year1..Sec1 is the start
 * (the off time for an off/on entry), Delay is in minutes (test length, or off time until power
 * on), Days is the day of the month of a monthly test.
 */
class CalendarRecord {
    int Year1;
    int Month1;
    int Day1;
    int Hour1;
    int Min1;
    int Sec1;
    int Week1;
    int Freq;
    int Days;
    int Delay;
    int DelayType;
    int RecordType;
    String sUPSList = "";

    CalendarRecord copy() {
        CalendarRecord cd = new CalendarRecord();
        cd.Year1 = Year1;
        cd.Month1 = Month1;
        cd.Day1 = Day1;
        cd.Hour1 = Hour1;
        cd.Min1 = Min1;
        cd.Sec1 = Sec1;
        cd.Week1 = Week1;
        cd.Freq = Freq;
        cd.Days = Days;
        cd.Delay = Delay;
        cd.DelayType = DelayType;
        cd.RecordType = RecordType;
        cd.sUPSList = sUPSList;
        return cd;
    }
}
