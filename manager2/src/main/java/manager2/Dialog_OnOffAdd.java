package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import privozo.sutil;

/**
 * Adds or edits one UPS off/on entry of Dialog_Calendar2: the off date and time, the on date and
 * time, once or weekly, and the UPS to switch. The form starts from Dialog_Calendar2.cd1; an
 * accepted entry is left there with Year1 set, a refused or cancelled one with Year1 = 0.
 */
public class Dialog_OnOffAdd extends JDialog {
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JLabel jLabelSpace = new JLabel();
    JComboBox jComboBoxFreq = new JComboBox();
    JLabel jLabelYear = new JLabel();
    JLabel jLabelMonth = new JLabel();
    JLabel jLabelDay = new JLabel();
    JLabel jLabelOff = new JLabel();
    JComboBox jComboBoxYear1 = new JComboBox();
    JComboBox jComboBoxMonth1 = new JComboBox();
    JComboBox jComboBoxDay1 = new JComboBox();
    JLabel jLabelWeek1 = new JLabel();
    JLabel jLabelOffTime = new JLabel();
    JTextField jTextFieldTime1 = new JTextField();
    JScrollBar jScrollBarTime1 = new JScrollBar();
    JLabel jLabelOn = new JLabel();
    JComboBox jComboBoxYear2 = new JComboBox();
    JComboBox jComboBoxMonth2 = new JComboBox();
    JComboBox jComboBoxDay2 = new JComboBox();
    JLabel jLabelWeek2 = new JLabel();
    JLabel jLabelOnTime = new JLabel();
    JTextField jTextFieldTime2 = new JTextField();
    JScrollBar jScrollBarTime2 = new JScrollBar();
    JLabel jLabelUPSList = new JLabel();
    JButton jButtonSelect = new JButton();
    JButton jButtonPurge = new JButton();
    String names1[] = {"~", new mautil().magetResourceMsg("AgentTable_ColumnName1"), new mautil().magetResourceMsg("PortTable_ColumnName1")};
    Object data1[][] = new Object[0][];
    JTable tableUPS = new JTable();
    JScrollPane scrollUPS;
    boolean isEdit;
    int nEditItem = -1;
    /**
     * Set while a date combo is refilled, so its action listener does not run meanwhile.
     */
    boolean filling = false;
    int scrollBarValueTime1 = 0;
    int scrollBarValueTime2 = 0;
    static String[] weekKeys = {"DialogSunday", "DialogMonday", "DialogTuesday", "DialogWednesday",
        "DialogThursday", "DialogFriday", "DialogSaturday"};

    public Dialog_OnOffAdd(Frame parent, boolean addOREdit, int iEditItem) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isEdit = addOREdit;
        nEditItem = addOREdit ? iEditItem : -1;
        setTitle(new mautil().magetResourceMsg("DialogOnOffAdd_Title"));
        jLabelSpace.setText(new mautil().magetResourceMsg("DialogOnOffAdd_Space"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        jLabelYear.setText(new mautil().magetResourceMsg("YEAR_MSG"));
        jLabelMonth.setText(new mautil().magetResourceMsg("MONTH_MSG"));
        jLabelDay.setText(new mautil().magetResourceMsg("DAY_MSG"));
        jLabelOffTime.setText(new mautil().magetResourceMsg("DialogOnOffAdd_OffTime"));
        jLabelOnTime.setText(new mautil().magetResourceMsg("DialogOnOffAdd_OnTime"));
        jLabelUPSList.setText(new mautil().magetResourceMsg("Dialog_cd2_OffUPS"));
        jButtonSelect.setText(new mautil().magetResourceMsg("buttonSelectAll"));
        jButtonPurge.setText(new mautil().magetResourceMsg("buttonPurgeAll"));

        filling = true;
        // Freq 1 is once, 3 weekly: the two repeats the monitor acts on for an off/on entry.
        jComboBoxFreq.addItem(new mautil().magetResourceMsg("DialogOnce"));
        jComboBoxFreq.addItem(new mautil().magetResourceMsg("DialogWeekly"));
        for (int i = 0; i < 34; i++) {
            jComboBoxYear1.addItem(String.valueOf(2002 + i));
            jComboBoxYear2.addItem(String.valueOf(2002 + i));
        }
        for (int i = 1; i <= 12; i++) {
            jComboBoxMonth1.addItem(String.valueOf(i));
            jComboBoxMonth2.addItem(String.valueOf(i));
        }
        CalendarRecord cd = Dialog_Calendar2.cd1;
        if (cd.Freq == 3)
            jComboBoxFreq.setSelectedIndex(1);
        else
            jComboBoxFreq.setSelectedIndex(0);
        if (addOREdit)
            jComboBoxFreq.setEnabled(false);
        Date off = new Date(cd.Year1 - 1900, cd.Month1 - 1, cd.Day1, cd.Hour1, cd.Min1, cd.Sec1);
        Date on = new Date(off.getTime() + cd.Delay * 60000L);
        setDate(jComboBoxYear1, jComboBoxMonth1, jComboBoxDay1, off);
        setDate(jComboBoxYear2, jComboBoxMonth2, jComboBoxDay2, on);
        jTextFieldTime1.setText(new sutil().toTimeFormat(off.getHours(), off.getMinutes(), off.getSeconds()));
        jTextFieldTime2.setText(new sutil().toTimeFormat(on.getHours(), on.getMinutes(), on.getSeconds()));
        jTextFieldTime1.setCaretPosition(0);
        jTextFieldTime2.setCaretPosition(0);
        filling = false;
        jScrollBarTime1.setValue(scrollBarValueTime1);
        jScrollBarTime2.setValue(scrollBarValueTime2);
        setFreqLabels();
        updateWeek(jComboBoxYear1, jComboBoxMonth1, jComboBoxDay1, jLabelWeek1);
        updateWeek(jComboBoxYear2, jComboBoxMonth2, jComboBoxDay2, jLabelWeek2);

        updateTable();
        tableUPS.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tableUPS.sizeColumnsToFit(true);
        tableUPS.repaint();
        jButtonOK.setEnabled(Manager2.administrator);
        // Year1 = 0 marks cd1 as not accepted until OK succeeds.
        Dialog_Calendar2.cd1.Year1 = 0;
        pack();
        setResizable(false);
    }

    private void jbInit() throws Exception {
        scrollUPS = createTable1();
        setTitle("UPS Off");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setWidth(460);
        xYLayout1.setHeight(412);
        jButtonOK.setText("OK");
        jButtonOK.setMnemonic('O');
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.addActionListener(new Dialog_OnOffAdd_jButtonOK_actionAdapter(this));
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new Dialog_OnOffAdd_jButtonCancel_actionAdapter(this));
        jLabelSpace.setBorder(BorderFactory.createEtchedBorder());
        jComboBoxFreq.addActionListener(new Dialog_OnOffAdd_jComboBoxFreq_actionAdapter(this));
        jComboBoxYear1.addActionListener(new Dialog_OnOffAdd_jComboBoxYear1_actionAdapter(this));
        jComboBoxMonth1.addActionListener(new Dialog_OnOffAdd_jComboBoxMonth1_actionAdapter(this));
        jComboBoxDay1.addActionListener(new Dialog_OnOffAdd_jComboBoxDay1_actionAdapter(this));
        jComboBoxYear2.addActionListener(new Dialog_OnOffAdd_jComboBoxYear2_actionAdapter(this));
        jComboBoxMonth2.addActionListener(new Dialog_OnOffAdd_jComboBoxMonth2_actionAdapter(this));
        jComboBoxDay2.addActionListener(new Dialog_OnOffAdd_jComboBoxDay2_actionAdapter(this));
        // A negative unit increment makes the arrows step the other way; only the direction of a
        // change is used, as in Dialog_TestAdd.
        jScrollBarTime1.setUnitIncrement(-1);
        jScrollBarTime1.setMaximum(1000);
        jScrollBarTime1.setMinimum(-1000);
        jScrollBarTime1.addAdjustmentListener(new Dialog_OnOffAdd_jScrollBarTime1_adjustmentAdapter(this));
        jScrollBarTime2.setUnitIncrement(-1);
        jScrollBarTime2.setMaximum(1000);
        jScrollBarTime2.setMinimum(-1000);
        jScrollBarTime2.addAdjustmentListener(new Dialog_OnOffAdd_jScrollBarTime2_adjustmentAdapter(this));
        jButtonSelect.setText("Select all");
        jButtonSelect.setMnemonic('S');
        jButtonSelect.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonSelect.addActionListener(new Dialog_OnOffAdd_jButtonSelect_actionAdapter(this));
        jButtonPurge.setText("Clear all");
        jButtonPurge.setMnemonic('P');
        jButtonPurge.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonPurge.addActionListener(new Dialog_OnOffAdd_jButtonPurge_actionAdapter(this));
        tableUPS.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                tableUPS_mouseReleased(e);
            }
        });
        getContentPane().add(jPanel1, null);
        jPanel1.add(jLabelSpace, new XYConstraints(10, 8, 440, 22));
        jPanel1.add(jComboBoxFreq, new XYConstraints(10, 36, 150, 24));
        jPanel1.add(jLabelYear, new XYConstraints(162, 62, 80, 22));
        jPanel1.add(jLabelMonth, new XYConstraints(244, 62, 70, 22));
        jPanel1.add(jLabelDay, new XYConstraints(316, 62, 70, 22));
        jPanel1.add(jLabelOff, new XYConstraints(10, 86, 150, 24));
        jPanel1.add(jComboBoxYear1, new XYConstraints(162, 86, 80, 24));
        jPanel1.add(jComboBoxMonth1, new XYConstraints(244, 86, 70, 24));
        jPanel1.add(jComboBoxDay1, new XYConstraints(316, 86, 70, 24));
        jPanel1.add(jLabelWeek1, new XYConstraints(392, 86, 66, 24));
        jPanel1.add(jLabelOffTime, new XYConstraints(10, 114, 150, 24));
        jPanel1.add(jTextFieldTime1, new XYConstraints(162, 114, 66, 24));
        jPanel1.add(jScrollBarTime1, new XYConstraints(228, 114, 12, 24));
        jPanel1.add(jLabelOn, new XYConstraints(10, 148, 150, 24));
        jPanel1.add(jComboBoxYear2, new XYConstraints(162, 148, 80, 24));
        jPanel1.add(jComboBoxMonth2, new XYConstraints(244, 148, 70, 24));
        jPanel1.add(jComboBoxDay2, new XYConstraints(316, 148, 70, 24));
        jPanel1.add(jLabelWeek2, new XYConstraints(392, 148, 66, 24));
        jPanel1.add(jLabelOnTime, new XYConstraints(10, 176, 150, 24));
        jPanel1.add(jTextFieldTime2, new XYConstraints(162, 176, 66, 24));
        jPanel1.add(jScrollBarTime2, new XYConstraints(228, 176, 12, 24));
        jPanel1.add(jLabelUPSList, new XYConstraints(10, 210, 440, 24));
        jPanel1.add(scrollUPS, new XYConstraints(10, 234, 280, 120));
        jPanel1.add(jButtonSelect, new XYConstraints(300, 290, 120, 24));
        jPanel1.add(jButtonPurge, new XYConstraints(300, 330, 120, 24));
        jPanel1.add(jButtonOK, new XYConstraints(112, 376, 75, 24));
        jPanel1.add(jButtonCancel, new XYConstraints(252, 376, 75, 24));
    }

    public JScrollPane createTable1() {
        tableUPS = new JTable(new Dialog_OnOffAdd_tableModel(this));
        tableUPS.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumn selectColumn = tableUPS.getColumn("~");
        selectColumn.setPreferredWidth(20);
        TableColumn portColumn = tableUPS.getColumn(names1[1]);
        portColumn.setPreferredWidth(120);
        TableColumn upsColumn = tableUPS.getColumn(names1[2]);
        upsColumn.setPreferredWidth(140);
        tableUPS.setShowHorizontalLines(false);
        tableUPS.setShowVerticalLines(false);
        tableUPS.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        tableUPS.setRowHeight(20);
        // A zero-height header hides the column titles.
        JTableHeader aaa = new JTableHeader();
        aaa.setSize(tableUPS.getWidth(), 0);
        tableUPS.setTableHeader(aaa);
        tableUPS.setBackground(getBackground());
        return new JScrollPane(tableUPS);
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
     * Checks the form and, when it is good, leaves the entry in Dialog_Calendar2.cd1 and closes.
     * Refusals keep the dialog open (a full list closes it) with cd1.Year1 = 0.
     */
    void jButtonOK_actionPerformed(ActionEvent e) {
        CalendarRecord cd = new CalendarRecord();
        Date ddd = new Date(System.currentTimeMillis());

        cd.Freq = (jComboBoxFreq.getSelectedIndex() == 1) ? 3 : 1;
        if (new sutil().getTimeData(jTextFieldTime1.getText()) != 1) {
            String s1 = jLabelOffTime.getText() + new mautil().magetResourceMsg("Warn_OutRange1") + ".";
            JOptionPane.showMessageDialog(this, s1, new mautil().magetResourceMsg("Dialog_Warn_Title"), JOptionPane.WARNING_MESSAGE);
            return;
        }
        Date off = new Date(comboInt(jComboBoxYear1) - 1900, comboInt(jComboBoxMonth1) - 1, comboInt(jComboBoxDay1),
                sutil.sutilHour, sutil.sutilMin, sutil.sutilSec);
        if (new sutil().getTimeData(jTextFieldTime2.getText()) != 1) {
            String s1 = jLabelOnTime.getText() + new mautil().magetResourceMsg("Warn_OutRange1") + ".";
            JOptionPane.showMessageDialog(this, s1, new mautil().magetResourceMsg("Dialog_Warn_Title"), JOptionPane.WARNING_MESSAGE);
            return;
        }
        Date on = new Date(comboInt(jComboBoxYear2) - 1900, comboInt(jComboBoxMonth2) - 1, comboInt(jComboBoxDay2),
                sutil.sutilHour, sutil.sutilMin, sutil.sutilSec);
        cd.Year1 = off.getYear() + 1900;
        cd.Month1 = off.getMonth() + 1;
        cd.Day1 = off.getDate();
        cd.Hour1 = off.getHours();
        cd.Min1 = off.getMinutes();
        cd.Sec1 = off.getSeconds();
        cd.Week1 = off.getDay();
        cd.Days = 0;
        cd.DelayType = 0;
        cd.RecordType = 1;

        // The selection is stored as "ups,port;" per ticked row, the form the monitor parses.
        String s1 = "";
        for (int i = 0; i < data1.length; i++) {
            if (((Boolean) data1[i][0]).booleanValue() == true)
                s1 += String.valueOf(data1[i][2]) + "," + data1[i][1] + ";";
        }
        cd.sUPSList = s1;
        if (s1.equals("")) {
            Dialog_Warn.showCentred(this, "Warn_UPSListEmpty");
            return;
        }
        if (cd.Freq == 1 && off.getTime() < ddd.getTime()) {
            Dialog_Warn.showCentred(this, "Warn_Early");
            return;
        }
        // The on time is stored as minutes after the off time (item 1511, 1..9999).
        long diff = on.getTime() - off.getTime();
        if (diff < 60000L || diff / 60000L > 9999) {
            Dialog_Warn.showCentred(this, "Warn_ONOFF_OUTRANGE");
            return;
        }
        cd.Delay = (int) (diff / 60000L);
        if (!CheckedData(cd)) {
            Dialog_Warn.showCentred(this, "Warn_Conflict");
            return;
        }
        if (!isEdit && Dialog_Calendar2.rows >= 40) {
            Dialog_Warn.showCentred(this, "Warn_ONOFF_FULL");
            cancel();
            return;
        }
        Dialog_Calendar2.cd1 = cd;
        cancel();
    }

    /**
     * False when the off window of cd (off time to on time) meets another off/on entry of the
     * list, except the one being edited, or a stored self-test (10 s, or its minutes for a timed
     * test).
     */
    boolean CheckedData(CalendarRecord cd) {
        long start1 = new Date(cd.Year1 - 1900, cd.Month1 - 1, cd.Day1, cd.Hour1, cd.Min1, cd.Sec1).getTime();
        long len1 = cd.Delay * 60000L;
        for (int i = 0; i < Dialog_Calendar2.rows; i++) {
            if (i == nEditItem)
                continue;
            CalendarRecord cd2 = Dialog_Calendar2.cd2[i];
            long start2 = new Date(cd2.Year1 - 1900, cd2.Month1 - 1, cd2.Day1, cd2.Hour1, cd2.Min1, cd2.Sec1).getTime();
            if (IsOverTime(start1, len1, cd.Freq, start2, cd2.Delay * 60000L, cd2.Freq))
                return false;
        }
        int n = new mautil().magetDataInt(Manager2.osName, 1601, -1, Manager2.ViewBuffer);
        for (int i = 0; i < n; i++) {
            int type = new mautil().magetDataInt(Manager2.osName, 1602, i, Manager2.ViewBuffer) - 1;
            long start2 = new Date(new mautil().magetDataInt(Manager2.osName, 1603, i, Manager2.ViewBuffer) - 1900,
                    new mautil().magetDataInt(Manager2.osName, 1604, i, Manager2.ViewBuffer) - 1,
                    new mautil().magetDataInt(Manager2.osName, 1605, i, Manager2.ViewBuffer),
                    new mautil().magetDataInt(Manager2.osName, 1606, i, Manager2.ViewBuffer),
                    new mautil().magetDataInt(Manager2.osName, 1607, i, Manager2.ViewBuffer),
                    new mautil().magetDataInt(Manager2.osName, 1608, i, Manager2.ViewBuffer)).getTime();
            long len2 = 10000L;
            if (type == 2)
                len2 = new mautil().magetDataInt(Manager2.osName, 1611, i, Manager2.ViewBuffer) * 60000L;
            int freq = new mautil().magetDataInt(Manager2.osName, 1610, i, Manager2.ViewBuffer);
            if (IsOverTime(start1, len1, cd.Freq, start2, len2, freq))
                return false;
        }
        return true;
    }

    /**
     * True when any run of schedule 1 overlaps a run of schedule 2 within a year after the later
     * start. Runs repeat as the monitor repeats them (2 daily, 3 weekly, 4 monthly, else once).
     * Windows that only touch end to start do not overlap.
     */
    boolean IsOverTime(long start1, long len1, int freq1, long start2, long len2, int freq2) {
        long until = Math.max(start1, start2) + 400L * 24 * 60 * 60 * 1000;
        long[] runs1 = getRuns(start1, freq1, until);
        long[] runs2 = getRuns(start2, freq2, until);
        for (int i = 0; i < runs1.length; i++) {
            long t1B = runs1[i];
            long t1E = t1B + len1;
            for (int j = 0; j < runs2.length; j++) {
                long t2B = runs2[j];
                long t2E = t2B + len2;
                if ((t1B < t2B && t1E > t2B) || (t2B < t1B && t2E > t1B) || t1B == t2B)
                    return true;
            }
        }
        return false;
    }

    long[] getRuns(long start, int freq, long until) {
        long[] runs = new long[500];
        int n = 0;
        Date d = new Date(start);
        int year = d.getYear() + 1900;
        int month = d.getMonth() + 1;
        long t = start;
        while (t <= until && n < runs.length) {
            runs[n++] = t;
            if (freq == 2)
                t += 24L * 60 * 60 * 1000;
            else if (freq == 3)
                t += 7L * 24 * 60 * 60 * 1000;
            else if (freq == 4) {
                if (++month > 12) {
                    month = 1;
                    year++;
                }
                t = new Date(year - 1900, month - 1, d.getDate(), d.getHours(), d.getMinutes(), d.getSeconds()).getTime();
            } else
                break;
        }
        long[] result = new long[n];
        System.arraycopy(runs, 0, result, 0, n);
        return result;
    }

    int comboInt(JComboBox box) {
        return new sutil().TransToInt((String) box.getSelectedItem(), 1);
    }

    /**
     * Selects the date d in the three combos and fills the day combo for its month.
     */
    void setDate(JComboBox year, JComboBox month, JComboBox day, Date d) {
        year.setSelectedItem(String.valueOf(d.getYear() + 1900));
        month.setSelectedItem(String.valueOf(d.getMonth() + 1));
        fillDays(year, month, day);
        day.setSelectedItem(String.valueOf(d.getDate()));
    }

    /**
     * Lists the days of the selected month, keeping the chosen day when the month still has it.
     */
    void fillDays(JComboBox year, JComboBox month, JComboBox day) {
        boolean oldFilling = filling;
        filling = true;
        String s1 = (String) day.getSelectedItem();
        day.removeAllItems();
        int n = new sutil().getMonthDays(comboInt(month), comboInt(year));
        for (int i = 1; i <= n; i++)
            day.addItem(String.valueOf(i));
        if (s1 == null)
            day.setSelectedIndex(0);
        else if (Integer.parseInt(s1) <= n)
            day.setSelectedItem(s1);
        else
            day.setSelectedIndex(n - 1);
        filling = oldFilling;
    }

    void updateWeek(JComboBox year, JComboBox month, JComboBox day, JLabel week) {
        Date d = new Date(comboInt(year) - 1900, comboInt(month) - 1, comboInt(day));
        week.setText(new mautil().magetResourceMsg(weekKeys[d.getDay()]));
    }

    /**
     * The row labels follow the frequency; the weekday is shown for a weekly entry.
     */
    void setFreqLabels() {
        boolean weekly = (jComboBoxFreq.getSelectedIndex() == 1);
        jLabelOff.setText(new mautil().magetResourceMsg(weekly ? "DialogOnOffAdd_OffWeek" : "DialogOnOffAdd_OffOnce"));
        jLabelOn.setText(new mautil().magetResourceMsg(weekly ? "DialogOnOffAdd_StartWeek" : "DialogOnOffAdd_StartOnce"));
        jLabelWeek1.setVisible(weekly);
        jLabelWeek2.setVisible(weekly);
    }

    void jComboBoxFreq_actionPerformed(ActionEvent e) {
        if (!filling)
            setFreqLabels();
    }

    void jComboBoxYear1_actionPerformed(ActionEvent e) {
        if (filling)
            return;
        fillDays(jComboBoxYear1, jComboBoxMonth1, jComboBoxDay1);
        updateWeek(jComboBoxYear1, jComboBoxMonth1, jComboBoxDay1, jLabelWeek1);
    }

    void jComboBoxMonth1_actionPerformed(ActionEvent e) {
        if (filling)
            return;
        fillDays(jComboBoxYear1, jComboBoxMonth1, jComboBoxDay1);
        updateWeek(jComboBoxYear1, jComboBoxMonth1, jComboBoxDay1, jLabelWeek1);
    }

    void jComboBoxDay1_actionPerformed(ActionEvent e) {
        if (!filling)
            updateWeek(jComboBoxYear1, jComboBoxMonth1, jComboBoxDay1, jLabelWeek1);
    }

    void jComboBoxYear2_actionPerformed(ActionEvent e) {
        if (filling)
            return;
        fillDays(jComboBoxYear2, jComboBoxMonth2, jComboBoxDay2);
        updateWeek(jComboBoxYear2, jComboBoxMonth2, jComboBoxDay2, jLabelWeek2);
    }

    void jComboBoxMonth2_actionPerformed(ActionEvent e) {
        if (filling)
            return;
        fillDays(jComboBoxYear2, jComboBoxMonth2, jComboBoxDay2);
        updateWeek(jComboBoxYear2, jComboBoxMonth2, jComboBoxDay2, jLabelWeek2);
    }

    void jComboBoxDay2_actionPerformed(ActionEvent e) {
        if (!filling)
            updateWeek(jComboBoxYear2, jComboBoxMonth2, jComboBoxDay2, jLabelWeek2);
    }

    void jScrollBarTime1_adjustmentValueChanged(AdjustmentEvent e) {
        scrollBarValueTime1 = stepTime(jTextFieldTime1, jScrollBarTime1.getValue(), scrollBarValueTime1);
    }

    void jScrollBarTime2_adjustmentValueChanged(AdjustmentEvent e) {
        scrollBarValueTime2 = stepTime(jTextFieldTime2, jScrollBarTime2.getValue(), scrollBarValueTime2);
    }

    /**
     * Steps the hour, minute or second under the caret by one with wrap-around, in the direction
     * the bar moved, and returns the bar value to compare with next time.
     */
    int stepTime(JTextField field, int value, int oldValue) {
        if (new sutil().getTimeData(field.getText()) != 1)
            return oldValue;
        int whereFocus = field.getCaretPosition();
        if (whereFocus < 0)
            whereFocus = 0;
        if (whereFocus > 8)
            whereFocus = 8;
        int step = (value > oldValue) ? 1 : (value < oldValue) ? -1 : 0;
        if (whereFocus <= sutil.sutilFirst)
            sutil.sutilHour = (sutil.sutilHour + step + 24) % 24;
        else if (whereFocus <= sutil.sutilSecond)
            sutil.sutilMin = (sutil.sutilMin + step + 60) % 60;
        else
            sutil.sutilSec = (sutil.sutilSec + step + 60) % 60;
        field.setText(new sutil().toTimeFormat(sutil.sutilHour, sutil.sutilMin, sutil.sutilSec));
        field.setCaretPosition(whereFocus);
        return value;
    }

    void jButtonSelect_actionPerformed(ActionEvent e) {
        for (int i = 0; i < data1.length; i++)
            data1[i][0] = new Boolean(true);
        tableUPS.repaint();
    }

    void jButtonPurge_actionPerformed(ActionEvent e) {
        for (int i = 0; i < data1.length; i++)
            data1[i][0] = new Boolean(false);
        tableUPS.repaint();
    }

    void tableUPS_mouseReleased(MouseEvent e) {
        int i1 = tableUPS.getSelectedRow();
        if (i1 >= 0 && i1 < data1.length) {
            data1[i1][0] = new Boolean(!((Boolean) data1[i1][0]).booleanValue());
            tableUPS.repaint();
        }
    }

    /**
     * Lists the UPS of the viewed agent (local store, LAN agent arrays or WAN items), ticking those
     * named in cd1.sUPSList. Devices with protocol 0 or 3 are left out, as in Dialog_TestAdd.
     */
    void updateTable() {
        if (Manager2.ViewBuffer == 0) {
            int portNo = new mautil().magetDataInt(Manager2.osName, 2201, -1, 0);
            for (int i = 0; i < portNo; i++) {
                String sPort = new mautil().magetDataString(Manager2.osName, 2202, i, 0);
                int portIndex = new mautil().magetDataInt(Manager2.osName, 2209, i, 0);
                if (portIndex == -1)
                    continue;
                int upsNo = new mautil().magetDataInt(Manager2.osName, 2203, portIndex, 0);
                for (int j = 0; j < upsNo; j++) {
                    int tmpInt = new mautil().magetDataIntExt(Manager2.osName, 2205, portIndex, 0, j);
                    if (tmpInt == 3 || tmpInt == 0)
                        continue;
                    String sUPS = new mautil().magetUPSInfoString(Manager2.osName, 502, portIndex, j, -1, 0);
                    tmpInt = new mautil().magetDataIntExt(Manager2.osName, 2204, portIndex, 0, j);
                    addUPS(sPort, sUPS, tmpInt);
                }
            }
        } else if (Manager2.ViewBuffer == 1) {
            int k = Dialog_Calendar2.entryIndex;
            for (int i = 0; i < Manager2.agentPortNo[k]; i++) {
                String sPort = Manager2.sComPort[k][i];
                int portIndex = Manager2.lanPortIndex[k][i];
                if (portIndex == -1)
                    continue;
                for (int j = 0; j < Manager2.UPSNumber[k][i]; j++) {
                    int tmpInt = Manager2.upsProtocol[k][portIndex][j];
                    if (tmpInt == 3 || tmpInt == 0)
                        continue;
                    addUPS(sPort, Manager2.sUPSModel[k][portIndex][j], Manager2.UPSAddress[k][portIndex][j]);
                }
            }
        } else {
            int k = Dialog_Calendar2.entryIndex;
            int portNo = new mautil().magetDataInt(Manager2.osName, 1931, k, 0);
            for (int i = 0; i < portNo; i++) {
                String sPort = new mautil().magetDataStringExt(Manager2.osName, 1932, k, 0, i);
                int portIndex = new mautil().magetDataIntExt(Manager2.osName, 1946, k, 0, i);
                if (portIndex == -1)
                    continue;
                int upsNo = new mautil().magetDataIntExt(Manager2.osName, 1933, k, 0, i);
                for (int j = 0; j < upsNo; j++) {
                    int tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1935, portIndex, j, k, 0);
                    if (tmpInt == 3 || tmpInt == 0)
                        continue;
                    String sUPS = new mautil().magetUPSInfoString(Manager2.osName, 1937, portIndex, j, k, 0);
                    addUPS(sPort, sUPS, new mautil().magetUPSInfoInt(Manager2.osName, 1934, portIndex, j, k, 0));
                }
            }
        }
    }

    /**
     * Adds one row; the UPS name gets its address as two hex digits, "model(0A)", when it is
     * below 256.
     */
    void addUPS(String sPort, String sUPS, int address) {
        String s1 = Integer.toHexString(address).toUpperCase();
        if (address >= 0 && address < 16)
            sUPS = sUPS + "(0" + s1 + ")";
        else if (address >= 16 && address < 256)
            sUPS = sUPS + "(" + s1 + ")";
        boolean bSelected = Dialog_Calendar2.cd1.sUPSList.indexOf(sUPS + "," + sPort + ";", 0) != -1;
        Object datatmp[][] = new Object[data1.length + 1][];
        for (int i = 0; i < data1.length; i++)
            datatmp[i] = data1[i];
        datatmp[data1.length] = new Object[] {new Boolean(bSelected), new StringBuffer(sPort), new StringBuffer(sUPS)};
        data1 = datatmp;
    }
}
