/*
 * Collects the settings for one scheduled UPS self-test and writes them into the shared record
 * Dialog_Calendar2.cd1. The constructor builds the widgets through jbInit, loads cd1's current
 * values into them, and fills a checkbox table of UPS rows through updateTable and addTable1. The
 * date combos rebuild one another through updateComboDateItems, and the addYear, addMonth and
 * addDay flags stop the rebuilds from re-entering it. The OK handler checks the input, copies it
 * back into cd1 and disposes the dialog, while the Cancel button and every rejection set cd1.Year1
 * to 0. CheckedData, IsOverTime and GetStartTime test whether the new test's run window overlaps
 * other scheduled tests.
 */
package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import privozo.sutil;

/**
 * Lays every widget at fixed coordinates through XYLayout, so adding a control means choosing free
 * coordinates inside the 440 by 420 panel set up in jbInit.
 */
public class Dialog_TestAdd extends JDialog implements ActionListener {
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JComboBox jComboBoxFreq = new JComboBox();
    JComboBox jComboBoxYear = new JComboBox();
    JComboBox jComboBoxMonth = new JComboBox();
    JComboBox jComboBoxDay = new JComboBox();
    JLabel jLabelDate = new JLabel();
    JLabel jLabelTime = new JLabel();
    JLabel jLabelYear = new JLabel();
    JLabel jLabelMonth = new JLabel();
    JLabel jLabelDay = new JLabel();
    JTextField jTextFieldTime = new JTextField();
    JScrollBar jScrollBarTime = new JScrollBar();
    JRadioButton jRadioButtonType1 = new JRadioButton();
    JRadioButton jRadioButtonType2 = new JRadioButton();
    JRadioButton jRadioButtonType3 = new JRadioButton();
    JTextField jTextFieldTime2 = new JTextField();
    JScrollBar jScrollBarTime2 = new JScrollBar();
    JLabel jLabelMin = new JLabel();
    JLabel jLabelUPSList = new JLabel();
    JButton jButtonSelect = new JButton();
    JButton jButtonPurge = new JButton();
    /**
     * Column headers: a "~" checkbox column followed by two localized headers. createTable1 looks
     * columns up by these exact strings, so the two must stay in step.
     */
    String names1[] = {"~", new mautil().magetResourceMsg("AgentTable_ColumnName1"), new mautil().magetResourceMsg("PortTable_ColumnName1")};
    /**
     * Table rows, each holding a Boolean check flag, a StringBuffer port and a StringBuffer UPS
     * name. addTable1 replaces the whole array, and the OK handler reads it to build cd1.sUPSList.
     */
    Object data1[][] = new Object[0][];
    /**
     * Protocol code for each row, kept index-aligned with data1 by addTable1. The OK handler
     * refuses a checked row whose code is 4 or 12 unless the first test type is chosen.
     */
    int protocol[] = new int[0];
    JTable tableUPS = new JTable();
    JScrollPane scrollUPS;
    /**
     * Date last parsed from the combos by updateComboDateItems. The old_* fields hold the date the
     * lists were last rebuilt for, and they start at -1 so that the first call always rebuilds.
     */
    int year = 0;
    int month = 0;
    int day = 0;
    int old_year = -1;
    int old_month = -1;
    int old_day = -1;
    /**
     * True while a combo's items are being replaced, so that the action events fired by
     * removeAllItems, addItem and setSelectedItem do not call updateComboDateItems again.
     */
    boolean addMonth = false;
    boolean addYear = false;
    boolean addDay = false;
    boolean isEdit;
    /**
     * Last value seen on each spin scroll bar. The handlers compare the new value against it only
     * to decide between one step up and one step down.
     */
    int scrollBarValueTime = 0;
    int scrollBarValueTime2 = 0;
    int scrollBarValueMin = 0;
    /**
     * Index in Dialog_Calendar2.cd2 of the test being edited, or -1 for a new test. CheckedData
     * skips this index so that a test is never compared with itself.
     */
    int nEditItem = -1;
    JTextField jTextFieldMin2 = new JTextField();
    JScrollBar jScrollBarDays = new JScrollBar();
    JLabel jLabelDays = new JLabel();
    JLabel jLabelEachMonth = new JLabel();

    /**
     * When addOREdit is true the dialog edits entry iEditItem and locks the frequency combo. All
     * starting values come from Dialog_Calendar2.cd1, and the localized texts set here overwrite
     * the defaults that jbInit set.
     */
    public Dialog_TestAdd(Frame parent, boolean addOREdit, int iEditItem) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isEdit = addOREdit;
        setTitle(new mautil().magetResourceMsg("DialogTestAdd_Title"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        jComboBoxFreq.addItem(new mautil().magetResourceMsg("DialogOnce2"));
        jComboBoxFreq.addItem(new mautil().magetResourceMsg("DialogMonthly"));
        jLabelDate.setText(new mautil().magetResourceMsg("DialogTestAdd_StartDate"));
        jLabelTime.setText(new mautil().magetResourceMsg("DialogTestAdd_StartTime"));
        jRadioButtonType1.setText(new mautil().magetResourceMsg("DialogTestAdd_Test10"));
        jRadioButtonType2.setText(new mautil().magetResourceMsg("DialogTestAdd_TestBatteryLow"));
        jRadioButtonType3.setText(new mautil().magetResourceMsg("DialogTestAdd_Test"));
        jLabelMin.setText(new mautil().magetResourceMsg("DialogTestAdd_Mins"));
        jLabelDays.setText(new mautil().magetResourceMsg("DialogTestAdd_Days"));
        jLabelEachMonth.setText(new mautil().magetResourceMsg("DialogTestAdd_EachMonth"));
        jLabelYear.setText(new mautil().magetResourceMsg("YEAR_MSG"));
        jLabelMonth.setText(new mautil().magetResourceMsg("MONTH_MSG"));
        jLabelDay.setText(new mautil().magetResourceMsg("DAY_MSG"));

        // The year list is fixed at 34 entries, 2002 through 2035. addYear stays true while the
        // list fills, so the year listener does not rebuild the month and day lists once per added
        // item.
        java.util.Date ddd = new java.util.Date(System.currentTimeMillis());
        int j = ddd.getYear() + 1900;
        addYear = true;
        for (int i = 0; i < 34; i++)
            jComboBoxYear.addItem(String.valueOf(2002 + i));

        addYear = false;
        // Builds the month and day lists for today's default selection before cd1's saved date is
        // applied below.
        updateComboDateItems();
        jButtonOK.setEnabled(Manager2.administrator);
        jScrollBarTime.setValue(scrollBarValueTime);
        jScrollBarTime2.setValue(scrollBarValueTime2);
        jScrollBarDays.setValue(scrollBarValueMin);

        // Shows the current time as a first value; cd1's saved time replaces it further down.
        String s1 = new sutil().toTimeFormat(ddd.getHours(), ddd.getMinutes(), ddd.getSeconds());
        jTextFieldTime.setText(s1);

        ButtonGroup bottomType = new ButtonGroup();
        bottomType.add(jRadioButtonType1);
        bottomType.add(jRadioButtonType2);
        bottomType.add(jRadioButtonType3);
        jTextFieldTime.setCaretPosition(0);

        // In edit mode the frequency of the existing test cannot be switched.
        if (addOREdit) {
            jComboBoxFreq.setEnabled(false);
            nEditItem = iEditItem;
        } else {
            nEditItem = -1;
        }


        // Each setSelectedItem fires the combo's listener, which calls updateComboDateItems. The
        // order year, month, day therefore matters: the day list depends on the year and month
        // already chosen.
        jComboBoxYear.setSelectedItem(String.valueOf(Dialog_Calendar2.cd1.Year1));

        jComboBoxMonth.setSelectedItem(String.valueOf(Dialog_Calendar2.cd1.Month1));

        jComboBoxDay.setSelectedItem(String.valueOf(Dialog_Calendar2.cd1.Day1));

        // cd1.Freq code 1 selects the first entry (a single date) and code 4 selects the second (a
        // day of the month). Any other code leaves the selection updateComboDateItems had no part
        // in, which is the combo's first item.
        switch (Dialog_Calendar2.cd1.Freq) {
            case 1:
                jComboBoxFreq.setSelectedIndex(0);
                break;
            case 4:
                jComboBoxFreq.setSelectedIndex(1);
                break;
        }
        jTextFieldMin2.setText(String.valueOf(Dialog_Calendar2.cd1.Days));
        scrollBarValueMin = Dialog_Calendar2.cd1.Days;
        jScrollBarDays.setValue(scrollBarValueMin);
        jTextFieldTime.setText(new sutil().toTimeFormat(Dialog_Calendar2.cd1.Hour1, Dialog_Calendar2.cd1.Min1, Dialog_Calendar2.cd1.Sec1));
        jTextFieldTime2.setText(String.valueOf(Dialog_Calendar2.cd1.Delay));
        // DelayType 1 selects the second radio button and 2 the third. Any other value, 0
        // included, falls to default and selects the first.
        switch (Dialog_Calendar2.cd1.DelayType) {
            default:
                jRadioButtonType1.setSelected(true);
                break;
            case 1:
                jRadioButtonType2.setSelected(true);
                break;
            case 2:
                jRadioButtonType3.setSelected(true);
                break;
        }

        // Shows either the year/month/day combos or the day-of-month field, to match the frequency
        // just selected.
        if (jComboBoxFreq.getSelectedIndex() == 0) setFreqVisible(0);
        else setFreqVisible(1);

        // Fills the UPS table. Its check marks come from cd1.sUPSList, so this call must come
        // after cd1 has been read and before anything changes sUPSList.
        updateTable();
        tableUPS.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tableUPS.sizeColumnsToFit(true);
        tableUPS.repaint();
        // Year1 is cleared once it has been read. It stays 0 unless the OK handler reaches its
        // final dispose without a rejection, and the Cancel button and every rejection set it back
        // to 0.
        Dialog_Calendar2.cd1.Year1 = 0;
        pack();
        setResizable(false);
    }

    /**
     * Creates the table's scroll pane first, because scrollUPS is placed in the panel at the end.
     * It then wires every listener and places each widget at fixed XYLayout coordinates in a 440
     * by 420 panel. Several texts set here are only defaults that the constructor replaces with
     * resource messages.
     */
    private void jbInit() throws Exception {
        scrollUPS = createTable1();
        setTitle("Confirmation");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setHeight(420);
        xYLayout1.setWidth(440);

        jButtonOK.setText("OK");
        jButtonOK.setMnemonic('A');
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.addActionListener(new Dialog_TestAdd_jButtonOK_actionAdapter(this));
        jButtonCancel.addActionListener(this);
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new Dialog_TestAdd_jButtonCancel_actionAdapter(this));
        jLabelDate.setText("Start Date");
        jLabelTime.setText("\u5F00\u59CB\u65F6\u95F4");

        // A unit increment of -1 and a range of -1000 to 1000 let the bar move either way from 0.
        // The handlers only check whether the value rose or fell, never by how much.
        jScrollBarTime.setUnitIncrement(-1);

        jScrollBarTime.setMaximum(1000);
        jScrollBarTime.setMinimum(-1000);
        jScrollBarTime.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                jScrollBarTime_adjustmentValueChanged(e);
            }
        });
        jRadioButtonType1.setSelected(true);
        jRadioButtonType1.setText("\u81EA\u6211\u6D4B\u8BD510\u79D2");

        jRadioButtonType2.setText("\u81EA\u6211\u6D4B\u8BD5\u81F3\u7535\u6C60\u4F4E\u7535\u4F4D");

        jRadioButtonType3.setText("\u81EA\u6211\u6D4B\u8BD5");
        jLabelMin.setText("\u5206\u949F");

        jScrollBarTime2.setUnitIncrement(-1);
        jScrollBarTime2.setMaximum(1000);
        jScrollBarTime2.setMinimum(-1000);
        jScrollBarTime2.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                jScrollBarTime2_adjustmentValueChanged(e);
            }
        });
        // Placeholder values; the constructor overwrites both fields from cd1.
        jTextFieldTime.setText("19:42");
        jTextFieldTime2.setText("10");
        jComboBoxYear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBoxYear_actionPerformed(e);
            }
        });
        jComboBoxMonth.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBoxMonth_actionPerformed(e);
            }
        });
        jComboBoxDay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBoxDay_actionPerformed(e);
            }
        });
        jTextFieldMin2.setText("10");
        jLabelDays.setText("\u5929");
        jLabelEachMonth.setText("\u6BCF\u6708\u7B2C");
        jComboBoxFreq.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBoxFreq_actionPerformed(e);
            }
        });
        jScrollBarDays.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                jScrollBarDays_adjustmentValueChanged(e);
            }
        });
        jScrollBarDays.setUnitIncrement(-1);
        jScrollBarDays.setMaximum(1000);
        jScrollBarDays.setMinimum(-1000);
        jLabelUPSList.setText(new mautil().magetResourceMsg("Dialog_cd2_TestUPS"));
        jButtonSelect.setText(new mautil().magetResourceMsg("buttonSelectAll"));
        jButtonSelect.setMnemonic('S');
        jButtonSelect.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonSelAll_actionPerformed(e);
            }
        });
        jButtonPurge.setText(new mautil().magetResourceMsg("buttonPurgeAll"));
        jButtonPurge.setMnemonic('P');
        jButtonPurge.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonPurge.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonPurge_actionPerformed(e);
            }
        });
        tableUPS.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                tableUPS_mouseReleased(e);
            }
        });
        jLabelYear.setText("YEAR");
        jLabelMonth.setText("MONTH");
        jLabelDay.setText("DAY");
        getContentPane().add(jPanel1, null);
        // The day-of-month widgets share the y=58 row with the year, month and day combos.
        // setFreqVisible shows only one of the two sets at a time.
        jPanel1.add(jComboBoxFreq, new XYConstraints(10, 10, 130, 24));
        jPanel1.add(jTextFieldMin2, new XYConstraints(210, 58, 30, 24));
        jPanel1.add(jLabelEachMonth, new XYConstraints(152, 58, 60, 24));
        jPanel1.add(jScrollBarDays, new XYConstraints(240, 58, 12, 24));
        jPanel1.add(jLabelMin, new XYConstraints(188, 178, 60, 24));
        jPanel1.add(jRadioButtonType1, new XYConstraints(10, 126, 390, 24));
        jPanel1.add(jRadioButtonType2, new XYConstraints(10, 152, 390, 24));
        jPanel1.add(jRadioButtonType3, new XYConstraints(10, 178, 120, 24));
        jPanel1.add(jTextFieldTime2, new XYConstraints(130, 178, 30, 24));
        jPanel1.add(jScrollBarTime2, new XYConstraints(160, 178, 12, 24));
        jPanel1.add(jLabelYear, new XYConstraints(162, 36, 80, 22));
        jPanel1.add(jLabelMonth, new XYConstraints(244, 36, 70, 22));
        jPanel1.add(jLabelDay, new XYConstraints(316, 36, 70, 22));
        jPanel1.add(jLabelDate, new XYConstraints(10, 58, 150, 24));
        jPanel1.add(jComboBoxYear, new XYConstraints(162, 58, 80, 24));
        jPanel1.add(jComboBoxMonth, new XYConstraints(244, 58, 70, 24));
        jPanel1.add(jComboBoxDay, new XYConstraints(316, 58, 70, 24));
        jPanel1.add(jLabelDays, new XYConstraints(258, 58, 46, 24));
        jPanel1.add(jLabelTime, new XYConstraints(10, 88, 150, 24));
        jPanel1.add(jTextFieldTime, new XYConstraints(162, 88, 66, 24));
        jPanel1.add(jScrollBarTime, new XYConstraints(228, 88, 12, 24));
        jPanel1.add(jLabelUPSList, new XYConstraints(10, 216, 280, 24));
        jPanel1.add(scrollUPS, new XYConstraints(10, 240, 280, 120));
        jPanel1.add(jButtonSelect, new XYConstraints(300, 300, 120, 24));
        jPanel1.add(jButtonPurge, new XYConstraints(300, 340, 120, 24));
        jPanel1.add(jButtonOK, new XYConstraints(112, 380, 75, 24));
        jPanel1.add(jButtonCancel, new XYConstraints(252, 380, 75, 24));
    }

    /**
     * Builds a table model that reads data1 and names1 on each call. Because addTable1 replaces
     * data1, the table picks up new rows on its next repaint without being given a new model.
     */
    public JScrollPane createTable1() {
        TableModel dataModel2 = new AbstractTableModel() {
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

            // Takes a column's class from the value in row 0. Rows hold a Boolean and two
            // StringBuffers, so the first column renders as a checkbox.
            public Class getColumnClass(int c) {
                return getValueAt(0, c).getClass();
            }

            // Returns true only for String columns. No column holds a String, so no cell is ever
            // edited in place, and tableUPS_mouseReleased toggles the check flag instead.
            public boolean isCellEditable(int row, int col) {
                return (getColumnClass(col) == String.class);
            }

            public void setValueAt(Object aValue, int row, int column) {
                data1[row][column] = aValue;
            }
        };
        tableUPS = new JTable(dataModel2);
        tableUPS.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Columns are found by header text, so these lookups must use the same resource keys as
        // names1.
        TableColumn selectColumn = tableUPS.getColumn("~");
        selectColumn.setPreferredWidth(20);
        TableColumn portColumn = tableUPS.getColumn(new mautil().magetResourceMsg("AgentTable_ColumnName1"));
        portColumn.setPreferredWidth(120);
        TableColumn upsColumn = tableUPS.getColumn(new mautil().magetResourceMsg("PortTable_ColumnName1"));
        upsColumn.setPreferredWidth(140);
        tableUPS.setShowHorizontalLines(false);
        tableUPS.setShowVerticalLines(false);
        // Single selection lets tableUPS_mouseReleased toggle exactly the one row it finds
        // selected.
        tableUPS.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        tableUPS.setRowHeight(20);
        JTableHeader aaa = new JTableHeader();
        aaa.setSize(tableUPS.getWidth(), 0);
        tableUPS.setTableHeader(aaa);
        tableUPS.setBackground(getBackground());

        scrollUPS = new JScrollPane(tableUPS);
        return scrollUPS;
    }

    /**
     * Index 1 shows the day-of-month field with its spin bar and label and hides the
     * year/month/day combos and their labels. Any other value, including -1 for no selection, does
     * the reverse. validate() then lays the panel out again with the new visibility.
     */
    void setFreqVisible(int freq) {
        switch (freq) {
            case 1:
                jComboBoxYear.setVisible(false);
                jComboBoxMonth.setVisible(false);
                jComboBoxDay.setVisible(false);
                jLabelEachMonth.setVisible(true);
                jTextFieldMin2.setVisible(true);
                jScrollBarDays.setVisible(true);
                jLabelDays.setVisible(true);
                jLabelYear.setVisible(false);
                jLabelMonth.setVisible(false);
                jLabelDay.setVisible(false);
                break;
            default:
                jLabelEachMonth.setVisible(false);
                jTextFieldMin2.setVisible(false);
                jScrollBarDays.setVisible(false);
                jLabelDays.setVisible(false);
                jComboBoxYear.setVisible(true);
                jComboBoxMonth.setVisible(true);
                jComboBoxDay.setVisible(true);
                jLabelYear.setVisible(true);
                jLabelMonth.setVisible(true);
                jLabelDay.setVisible(true);
                break;
        }
        validate();
    }

    /**
     * Reads the selected year, month and day, falling back to today's value for any field that is
     * empty or does not parse. It rebuilds the month and day lists only when the parsed date
     * differs from the one last built, which keeps the listeners it triggers from looping.
     */
    void updateComboDateItems() {
        java.util.Date ddd = new java.util.Date(System.currentTimeMillis());
        String s1 = (String) jComboBoxYear.getSelectedItem();
        if (s1 == null)
            s1 = "";

        if (s1.equals("")) {
            year = ddd.getYear() + 1900;
        } else
            try {
                // Only the first four characters count as the year, so "2024" gives 2024.
                year = Integer.parseInt(s1.substring(0, 4));
            } catch (NumberFormatException nfe) {
                year = ddd.getYear() + 1900;
            }

        s1 = (String) jComboBoxMonth.getSelectedItem();
        if (s1 == null)
            s1 = "";

        if (s1.equals("")) {
            month = ddd.getMonth() + 1;
        } else
            try {
                // Reads the leading one or two digits, so "7" gives 7 and "12" gives 12. A second
                // character that is not a digit is ignored.
                if (s1.length() < 2) {
                    month = Integer.parseInt(s1.substring(0, 1));
                } else if (s1.charAt(1) >= '0' && s1.charAt(1) <= '9') {
                    month = Integer.parseInt(s1.substring(0, 2));
                } else {
                    month = Integer.parseInt(s1.substring(0, 1));
                }
            } catch (NumberFormatException nfe) {
                month = ddd.getMonth() + 1;
            }

        s1 = (String) jComboBoxDay.getSelectedItem();
        if (s1 == null)
            s1 = "";

        if (s1.equals("")) {
            day = ddd.getDate();
        } else
            try {
                if (s1.length() < 2) {
                    day = Integer.parseInt(s1.substring(0, 1));
                } else if (s1.charAt(1) >= '0' && s1.charAt(1) <= '9') {
                    day = Integer.parseInt(s1.substring(0, 2));
                } else {
                    day = Integer.parseInt(s1.substring(0, 1));
                }
            } catch (NumberFormatException nfe) {
                day = ddd.getDate();
            }

        // If the current time is after the Date built from these three fields, the parsed values
        // are replaced by today's date.
        if (ddd.after(new java.util.Date(year, month, day))) {
            year = ddd.getYear() + 1900;
            month = ddd.getMonth() + 1;
            day = ddd.getDate();
        }
        if (year != old_year || month != old_month || day != old_day) {
            old_year = year;
            old_month = month;
            old_day = day;
            // In the current year, months start at the current month, and days start at today only
            // in the current or an earlier month. For example, on 10 June 2024, choosing 2024/6
            // lists months 6 to 12 and days 10 to 30, while 2024/7 lists days 1 to 31.
            if (year <= ddd.getYear() + 1900) {
                updateComboBoxMonth(0);
                if (month <= ddd.getMonth() + 1)
                    updateComboBoxDay(0, year, month);
                else
                    updateComboBoxDay(1, year, month);
            } else {
                updateComboBoxMonth(1);
                updateComboBoxDay(1, year, month);
            }
        }
    }

    /**
     * With fromStart equal to 1 the list holds months 1 to 12; otherwise it runs from the current
     * month to 12. addMonth is set for the whole rebuild so the month listener ignores the events
     * it causes.
     */
    void updateComboBoxMonth(int fromStart) {
        java.util.Date ddd = new java.util.Date(System.currentTimeMillis());
        addMonth = true;
        String s1 = (String) jComboBoxMonth.getSelectedItem();
        if (jComboBoxMonth.getItemCount() > 0) {
            jComboBoxMonth.removeAllItems();
        }
        int m;
        if (fromStart == 1)
            m = 1;
        else
            m = ddd.getMonth() + 1;
        for (int i = 1; i <= 12; i++) {
            if (i >= m)
                jComboBoxMonth.addItem(String.valueOf(i));
        }

        // Puts back the previous choice. If that value is no longer listed, the non-editable combo
        // keeps the first item, which addItem selected automatically.
        if (s1 == null)
            jComboBoxMonth.setSelectedIndex(0);
        else
            jComboBoxMonth.setSelectedItem(s1);
        addMonth = false;
    }

    /**
     * Lists days 1 through the length of selMonth in selYear, as given by sutil.getMonthDays. The
     * list starts at today's day of the month unless fromStart is 1, and the previous choice is
     * put back in the same way as for months.
     */
    void updateComboBoxDay(int fromStart, int selYear, int selMonth) {
        java.util.Date ddd = new java.util.Date(System.currentTimeMillis());
        addDay = true;
        String s1 = (String) jComboBoxDay.getSelectedItem();
        if (jComboBoxDay.getItemCount() > 0) {
            jComboBoxDay.removeAllItems();
        }
        int m;
        if (fromStart == 1)
            m = 1;
        else
            m = ddd.getDate();
        for (int i = 1; i <= new sutil().getMonthDays(selMonth, selYear); i++) {
            if (i >= m)
                jComboBoxDay.addItem(String.valueOf(i));
        }

        if (s1 == null)
            jComboBoxDay.setSelectedIndex(0);
        else
            jComboBoxDay.setSelectedItem(s1);
        addDay = false;
    }

    /**
     * Closing the window runs cancel() before the default handling. cd1.Year1 is left as it is,
     * which is 0 unless a completed OK already set it.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == java.awt.event.WindowEvent.WINDOW_CLOSING)
            cancel();
        super.processWindowEvent(e);
    }

    /**
     * Every way out of the dialog goes through this method, which ends with dispose().
     */
    void cancel() {
        System.gc();
        dispose();
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == jButtonOK) {
            cancel();
            return;
        }
    }

    /**
     * Clears Year1 so the accepted-test signal is off before the dialog closes.
     */
    void jButtonCancel_actionPerformed(ActionEvent e) {
        Dialog_Calendar2.cd1.Year1 = 0;
        cancel();
    }

    /**
     * Checks every row. The model's getValueAt reads data1 directly, so a repaint is enough to
     * show the change.
     */
    void jButtonSelAll_actionPerformed(ActionEvent e) {
        for (int i = 0; i < data1.length; i++)
            data1[i][0] = new Boolean(true);

        tableUPS.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tableUPS.sizeColumnsToFit(true);
        tableUPS.repaint();
    }

    /**
     * Unchecks every row, the mirror of jButtonSelAll_actionPerformed.
     */
    void jButtonPurge_actionPerformed(ActionEvent e) {
        for (int i = 0; i < data1.length; i++)
            data1[i][0] = new Boolean(false);

        tableUPS.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tableUPS.sizeColumnsToFit(true);
        tableUPS.repaint();
    }

    /**
     * Validates the form field by field and writes each value into cd1 as it goes. A rejection
     * shows a warning, sets Year1 to 0 and returns with the dialog still open. Only the path that
     * reaches the end disposes the dialog, and it disposes it even when the test list is full.
     */
    void jButtonOK_actionPerformed(ActionEvent e) {
        int i = 0;
        String s1 = "";
        String s2 = "";
        java.util.Date ddd = new java.util.Date(System.currentTimeMillis());

        // Maps the first frequency entry to code 1 and the second to code 4. An index outside 0 to
        // 1, such as -1 for no selection, counts as the first entry.
        i = jComboBoxFreq.getSelectedIndex();
        if (i < 0 || i > 1)
            i = 0;
        if (i == 0)
            Dialog_Calendar2.cd1.Freq = 1;
        else Dialog_Calendar2.cd1.Freq = 4;
        // Check Date Data
        if (Dialog_Calendar2.cd1.Freq == 1) {
            // A combo value that does not parse is replaced by today's year, month or day rather
            // than rejected.
            s1 = (String) jComboBoxYear.getSelectedItem();
            if (s1 == null)
                s1 = "";
            try {
                Dialog_Calendar2.cd1.Year1 = Integer.parseInt(s1);
            } catch (NumberFormatException nfe) {
                Dialog_Calendar2.cd1.Year1 = ddd.getYear() + 1900;
            }

            s1 = (String) jComboBoxMonth.getSelectedItem();
            if (s1 == null)
                s1 = "";
            try {
                Dialog_Calendar2.cd1.Month1 = Integer.parseInt(s1);
            } catch (NumberFormatException nfe) {
                Dialog_Calendar2.cd1.Month1 = ddd.getMonth() + 1;
            }

            s1 = (String) jComboBoxDay.getSelectedItem();
            if (s1 == null)
                s1 = "";
            try {
                Dialog_Calendar2.cd1.Day1 = Integer.parseInt(s1);
            } catch (NumberFormatException nfe) {
                Dialog_Calendar2.cd1.Day1 = ddd.getDate();
            }

            // Days is 0 for a single-date test. The day-of-month branch below uses Days as the day
            // of each month.
            Dialog_Calendar2.cd1.Days = 0;
        } else {
            // In day-of-month mode the typed day is stored in both Days and Day1, and the year and
            // month are taken from today.
            s1 = jTextFieldMin2.getText();
            if (s1 == null)
                s1 = "";
            try {
                Dialog_Calendar2.cd1.Days = Integer.parseInt(s1);
            } catch (NumberFormatException nfe) {
                s1 = jLabelDate.getText() + new mautil().magetResourceMsg("Warn_OutRange1") + ".";
                JOptionPane.showMessageDialog(this, s1, "Winpower", JOptionPane.WARNING_MESSAGE);
                Dialog_Calendar2.cd1.Year1 = 0;
                return;
            }
            // Out-of-range days are clamped instead of rejected, so "0" becomes 1 and "35" becomes
            // 31. Only text that does not parse is refused.
            if (Dialog_Calendar2.cd1.Days < 1)
                Dialog_Calendar2.cd1.Days = 1;
            if (Dialog_Calendar2.cd1.Days > 31)
                Dialog_Calendar2.cd1.Days = 31;

            Dialog_Calendar2.cd1.Year1 = ddd.getYear() + 1900;
            Dialog_Calendar2.cd1.Month1 = ddd.getMonth() + 1;
            Dialog_Calendar2.cd1.Day1 = Dialog_Calendar2.cd1.Days;
        }
        s1 = jTextFieldTime.getText();
        if (s1 == null)
            s1 = "";
        // sutil.getTimeData returns 1 for a valid time and leaves the parsed parts in sutil's
        // static fields. Any other result skips this whole block and ends at the time-format
        // warning at the bottom of the method.
        if (new sutil().getTimeData(s1) == 1) {
            Dialog_Calendar2.cd1.Hour1 = sutil.sutilHour;
            Dialog_Calendar2.cd1.Min1 = sutil.sutilMin;
            Dialog_Calendar2.cd1.Sec1 = sutil.sutilSec;

            // The full year and 1-based month are turned into years since 1900 and a 0-based
            // month, so Week1 is the weekday of the chosen date.
            java.util.Date ddd1 = new java.util.Date(Dialog_Calendar2.cd1.Year1 - 1900, Dialog_Calendar2.cd1.Month1 - 1, Dialog_Calendar2.cd1.Day1);
            Dialog_Calendar2.cd1.Week1 = ddd1.getDay();

            // Stores the test type as 0, 1 or 2 to match the three radio buttons; the constructor
            // maps these codes back the same way.
            if (jRadioButtonType1.isSelected())
                Dialog_Calendar2.cd1.DelayType = 0;
            else if (jRadioButtonType2.isSelected())
                Dialog_Calendar2.cd1.DelayType = 1;
            else if (jRadioButtonType3.isSelected()) {
                Dialog_Calendar2.cd1.DelayType = 2;
                String s3 = "";
                int value = 0;
                s3 = jTextFieldTime2.getText();
                try {
                    value = Integer.parseInt(s3);
                } catch (NumberFormatException nfe) {
                    s1 = jLabelMin.getText() + new mautil().magetResourceMsg("Warn_OutRange1") + "(" + "1" + " ~ " + "99" + jLabelMin.getText() + ").";
                    JOptionPane.showMessageDialog(this, s1, "Winpower", JOptionPane.WARNING_MESSAGE);
                    Dialog_Calendar2.cd1.Year1 = 0;
                    return;
                }
                // Only the third test type needs a minute count, and it must lie between 1 and 99
                // inclusive. For example, both 0 and 120 are refused.
                if (value > 99 || value < 1) {
                    s1 = jLabelMin.getText() + new mautil().magetResourceMsg("Warn_OutRange1") + "(" + "1" + " ~ " + "99" + jLabelMin.getText() + ").";
                    JOptionPane.showMessageDialog(this, s1, "Winpower", JOptionPane.WARNING_MESSAGE);
                    Dialog_Calendar2.cd1.Year1 = 0;
                    return;
                }
            }

            // For any type other than the first, a checked UPS whose protocol code is 4 or 12
            // blocks saving. The warning names that row's port and UPS.
            if (Dialog_Calendar2.cd1.DelayType != 0) {
                for (i = 0; i < data1.length; i++) {
                    if (((Boolean) data1[i][0]).booleanValue() == true && (protocol[i] == 4 || protocol[i] == 12))
                    {
                        s1 = data1[i][1] + " ";
                        s1 += data1[i][2];
                        s1 += new mautil().magetResourceMsg("Dialog_TestAdd_Warn1");
                        JOptionPane.showMessageDialog(this, s1, "Winpower", JOptionPane.WARNING_MESSAGE);
                        Dialog_Calendar2.cd1.Year1 = 0;
                        return;
                    }
                }
            }

            s2 = "";
            s1 = jTextFieldTime2.getText();
            if (s1 == null)
                s1 = "";
            try {
                // Delay is saved for every type. Text that does not parse falls back to 10.
                Dialog_Calendar2.cd1.Delay = Integer.parseInt(s1);
            } catch (NumberFormatException nfe) {
                Dialog_Calendar2.cd1.Delay = 10;
            }
            Dialog_Calendar2.cd1.RecordType = 0;
            s1 = "";
            String unknownString = new mautil().magetResourceMsg("EVENT_UPSINPORT");
            // Each checked row adds "ups,port;" to the list, for example "UPS-A(0A),P1;".
            // updateTable later finds "ups,port" in this string to restore the check marks.
            for (i = 0; i < data1.length; i++) {
                if (((Boolean) data1[i][0]).booleanValue() == true) {
                    s2 = String.valueOf(data1[i][2]);
                    s2 += ",";
                    s2 += data1[i][1];
                    s2 += ";";
                    s1 += s2;
                }
            }
            Dialog_Calendar2.cd1.sUPSList = s1;

            // At least one UPS must be checked. The warning dialog is centred on this one: with a
            // 440-wide dialog at x=100 and a 200-wide warning, it is placed at (440-200)/2+100 =
            // 220.
            if (s1.equals("")) {
                Dialog_Warn warndlg = new Dialog_Warn(Manager2.f, new mautil().magetResourceMsg("ErrorError"), new mautil().magetResourceMsg("Warn_UPSListEmpty"));
                Dimension dlgSize = warndlg.getPreferredSize();
                Dimension frmSize = getSize();
                Point loc = getLocation();
                warndlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                warndlg.setModal(true);
                warndlg.show();
                Dialog_Calendar2.cd1.Year1 = 0;
                return;

            }
            // A single-date test whose date and time have already passed is refused, so a
            // difference of even one second below zero is rejected.
            if (Dialog_Calendar2.cd1.Freq == 1) {
                ddd1 = new java.util.Date(Dialog_Calendar2.cd1.Year1 - 1900, Dialog_Calendar2.cd1.Month1 - 1, Dialog_Calendar2.cd1.Day1, Dialog_Calendar2.cd1.Hour1, Dialog_Calendar2.cd1.Min1, Dialog_Calendar2.cd1.Sec1);
                long tmpLong = ddd1.getTime() - ddd.getTime();

                if (tmpLong < 0) {
                    Dialog_Warn warndlg = new Dialog_Warn(Manager2.f, new mautil().magetResourceMsg("ErrorError"), new mautil().magetResourceMsg("Warn_Early"));
                    Dimension dlgSize = warndlg.getPreferredSize();
                    Dimension frmSize = getSize();
                    Point loc = getLocation();
                    warndlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                    warndlg.setModal(true);
                    warndlg.show();
                    Dialog_Calendar2.cd1.Year1 = 0;
                    return;
                }
            }

            // Check if test can not exceed more than 20...
            if (Dialog_Calendar2.rows + 1 >= 20) {
                // With 19 or more existing rows, 19+1 >= 20 holds, so a new test is refused while
                // an edit is still allowed. The refusal only sets Year1 to 0, and the dialog still
                // closes at the next line.
                if (!isEdit) //new !
                {
                    Dialog_Warn warndlg = new Dialog_Warn(Manager2.f, new mautil().magetResourceMsg("ErrorError"), new mautil().magetResourceMsg("Warn_TEST_FULL"));
                    Dimension dlgSize = warndlg.getPreferredSize();
                    Dimension frmSize = getSize();
                    Point loc = getLocation();
                    warndlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                    warndlg.setModal(true);
                    warndlg.show();
                    Dialog_Calendar2.cd1.Year1 = 0;
                }
            }
            cancel();
            return;
        }
        // Reached only when the start time text fails sutil.getTimeData.
        s1 = jLabelTime.getText() + new mautil().magetResourceMsg("Warn_OutRange1") + ".";
        JOptionPane.showMessageDialog(this, s1, "Winpower", JOptionPane.WARNING_MESSAGE);
        Dialog_Calendar2.cd1.Year1 = 0;
    }

    /**
     * The guard flags stop the programmatic item changes made in updateComboBoxMonth,
     * updateComboBoxDay and the constructor from starting another rebuild.
     */
    void jComboBoxYear_actionPerformed(ActionEvent e) {
        if (!addYear)
            updateComboDateItems();
    }

    void jComboBoxMonth_actionPerformed(ActionEvent e) {
        if (!addMonth)
            updateComboDateItems();
    }

    void jComboBoxDay_actionPerformed(ActionEvent e) {
        if (!addDay)
            updateComboDateItems();
    }

    /**
     * Steps the hour, minute or second under the caret by one, depending on whether the bar's
     * value rose or fell. The static sutil fields filled by getTimeData are the working copy. Text
     * that does not parse leaves both the field and scrollBarValueTime unchanged.
     */
    void jScrollBarTime_adjustmentValueChanged(AdjustmentEvent e) {
        int whereFocus = 0;
        String tmpString = jTextFieldTime.getText();
        if (new sutil().getTimeData(tmpString) == 1) {
            int tmpInt = jScrollBarTime.getValue();
            // Fetch whereFocus//
            whereFocus = jTextFieldTime.getCaretPosition();
            // Clamps the caret to the 0 to 8 range, which is also where it is restored after the
            // field is rewritten.
            if (whereFocus < 0)
                whereFocus = 0;
            if (whereFocus > 8)
                whereFocus = 8;

            if (tmpInt > scrollBarValueTime) {
                // A caret at or before sutil.sutilFirst selects hours, one up to sutil.sutilSecond
                // selects minutes, and anything later selects seconds. Hours wrap 23 to 0 and
                // minutes and seconds wrap 59 to 0, in both directions.
                if (whereFocus <= sutil.sutilFirst) {
                    sutil.sutilHour++;
                    if (sutil.sutilHour > 23)
                        sutil.sutilHour = 0;
                } else if (whereFocus > sutil.sutilFirst && whereFocus <= sutil.sutilSecond) {
                    sutil.sutilMin++;
                    if (sutil.sutilMin > 59)
                        sutil.sutilMin = 0;
                } else {
                    sutil.sutilSec++;
                    if (sutil.sutilSec > 59)
                        sutil.sutilSec = 0;
                }
            } else if (tmpInt < scrollBarValueTime) {
                if (whereFocus <= sutil.sutilFirst) {
                    sutil.sutilHour--;
                    if (sutil.sutilHour < 0)
                        sutil.sutilHour = 23;
                } else if (whereFocus > sutil.sutilFirst && whereFocus <= sutil.sutilSecond) {
                    sutil.sutilMin--;
                    if (sutil.sutilMin < 0)
                        sutil.sutilMin = 59;
                } else {
                    sutil.sutilSec--;
                    if (sutil.sutilSec < 0)
                        sutil.sutilSec = 59;
                }
            }

            // Rewrites the field in sutil's time format and puts the caret back, so repeated
            // clicks keep stepping the same part.
            String tmpString1 = new sutil().toTimeFormat(sutil.sutilHour, sutil.sutilMin, sutil.sutilSec);
            jTextFieldTime.setText(tmpString1);
            jTextFieldTime.setCaretPosition(whereFocus);
            scrollBarValueTime = tmpInt;
        }
    }

    /**
     * Steps the minute count by one within 1 to 99. Text that does not parse counts as 10 and is
     * then stepped, so "abc" becomes 11 after a step up.
     */
    void jScrollBarTime2_adjustmentValueChanged(AdjustmentEvent e) {
        String s1 = jTextFieldTime2.getText();
        int value = 10;
        try {
            value = Integer.parseInt(s1);
        } catch (NumberFormatException nfe) {
            s1 = "10";
            value = 10;
        }
        int tmpInt = jScrollBarTime2.getValue();
        if (tmpInt > scrollBarValueTime2) {
            value++;
            if (value > 99)
                value = 99;
        } else if (tmpInt < scrollBarValueTime2) {
            value--;
            if (value < 1)
                value = 1;
        }
        s1 = "";
        s1 = s1 + value;
        jTextFieldTime2.setText(s1);
        scrollBarValueTime2 = tmpInt;
    }

    void jComboBoxFreq_actionPerformed(ActionEvent e) {
        setFreqVisible(jComboBoxFreq.getSelectedIndex());
    }

    /**
     * Steps the day of the month by one, from a minimum of 1 up to the length of old_month in
     * old_year. Those fields hold the date the hidden combos were last built for, so with
     * old_month 2 in 2024 the value stops at 29.
     */
    void jScrollBarDays_adjustmentValueChanged(AdjustmentEvent e) {
        String s1 = jTextFieldMin2.getText();
        int value = 10;
        try {
            value = Integer.parseInt(s1);
        } catch (NumberFormatException nfe) {
            s1 = "10";
            value = 10;
        }

        int tmpInt = jScrollBarDays.getValue();
        if (tmpInt > scrollBarValueMin) {
            value++;
            if (value > new sutil().getMonthDays(old_month, old_year))
                value = new sutil().getMonthDays(old_month, old_year);
        } else if (tmpInt < scrollBarValueMin) {
            value--;
            if (value < 1)
                value = 1;
        }
        s1 = "";
        s1 = s1 + value;
        jTextFieldMin2.setText(s1);
        scrollBarValueMin = tmpInt;
    }

    /**
     * Flips the check flag of the row selected when the mouse is released. A click outside the
     * rows leaves the selection at -1 and changes nothing.
     */
    void tableUPS_mouseReleased(MouseEvent e) {
        int i1 = tableUPS.getSelectedRow();
        if (i1 >= 0 && i1 < data1.length) {
            if (((Boolean) data1[i1][0]).booleanValue() == true)
                data1[i1][0] = new Boolean(false);
            else data1[i1][0] = new Boolean(true);

            tableUPS.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            tableUPS.sizeColumnsToFit(true);
            tableUPS.repaint();
        }
    }

    /**
     * Returns false as soon as cd1's run window overlaps any other test. It checks two sources:
     * the rows of Dialog_Calendar2.cd2, skipping nEditItem, and the entries read through mautil
     * for Manager2.ViewBuffer.
     */
    boolean CheckedData() {
        int itemNumbers = Dialog_Calendar2.rows;
        int year = Dialog_Calendar2.cd1.Year1;
        int month = Dialog_Calendar2.cd1.Month1;
        int day = Dialog_Calendar2.cd1.Day1;
        int hour = Dialog_Calendar2.cd1.Hour1;
        int minute = Dialog_Calendar2.cd1.Min1;
        int second = Dialog_Calendar2.cd1.Sec1;
        Date T1B = new Date(year - 1900, month - 1, day, hour, minute, second);
        Date T2B;
        int compType = 0;
        int delay1;
        // Run lengths are in seconds: Delay minutes times 60 for test type 2, otherwise a fixed
        // 10. For example, a Delay of 5 gives 300 seconds.
        if (Dialog_Calendar2.cd1.DelayType == 2)
            delay1 = Dialog_Calendar2.cd1.Delay * 60;
        else
            delay1 = 10;
        int delay2;
        for (int i = 0; i < itemNumbers; i++) {
            if (i == nEditItem)
                continue;
            compType = 0;
            // The pair of frequencies picks a comparison mode for IsOverTime. A pair not listed
            // keeps compType 0, which compares the two start times directly.
            if (Dialog_Calendar2.cd1.Freq == 1) {
                switch (Dialog_Calendar2.cd2[i].Freq) {
                    case 1:
                        compType = 0;
                        break;

                    case 4:
                        compType = 2;
                        break;
                }
            } else if (Dialog_Calendar2.cd1.Freq == 4)
            {
                switch (Dialog_Calendar2.cd2[i].Freq) {
                    case 1:
                        compType = 7;
                        break;

                    case 4:
                        compType = 6;
                        break;
                }
            }
            year = Dialog_Calendar2.cd2[i].Year1;
            month = Dialog_Calendar2.cd2[i].Month1;
            day = Dialog_Calendar2.cd2[i].Day1;
            hour = Dialog_Calendar2.cd2[i].Hour1;
            minute = Dialog_Calendar2.cd2[i].Min1;
            second = Dialog_Calendar2.cd2[i].Sec1;
            T2B = new Date(year - 1900, month - 1, day, hour, minute, second);

            if (Dialog_Calendar2.cd2[i].DelayType == 2)
                delay2 = Dialog_Calendar2.cd2[i].Delay * 60;
            else
                delay2 = 10;
            if (IsOverTime(compType, T1B, delay1, T2B, delay2))
                return false;
        }


        // The second source supplies its own count, frequency, delay and date fields by index i.
        // Its frequency code 3 maps to mode 1 and its code 4 to mode 8.
        itemNumbers = new mautil().magetDataInt(Manager2.osName, 1501, -1, Manager2.ViewBuffer);

        for (int i = 0; i < itemNumbers; i++) {
            int freq = new mautil().magetDataInt(Manager2.osName, 1510, i, Manager2.ViewBuffer);
            delay2 = new mautil().magetDataInt(Manager2.osName, 1511, i, Manager2.ViewBuffer);
            // Scaled by 60 to match the seconds used for delay1, whatever test type the entry has.
            delay2 = delay2 * 60;
            year = new mautil().magetDataInt(Manager2.osName, 1503, i, Manager2.ViewBuffer);
            month = new mautil().magetDataInt(Manager2.osName, 1504, i, Manager2.ViewBuffer);
            day = new mautil().magetDataInt(Manager2.osName, 1505, i, Manager2.ViewBuffer);
            hour = new mautil().magetDataInt(Manager2.osName, 1506, i, Manager2.ViewBuffer);
            minute = new mautil().magetDataInt(Manager2.osName, 1507, i, Manager2.ViewBuffer);
            second = new mautil().magetDataInt(Manager2.osName, 1508, i, Manager2.ViewBuffer);
            T2B = new Date(year - 1900, month - 1, day, hour, minute, second);

            compType = 0;
            if (Dialog_Calendar2.cd1.Freq == 1) {
                switch (freq) {
                    case 1:
                        compType = 0;
                        break;

                    case 3:
                        compType = 1;
                        break;
                }
            } else if (Dialog_Calendar2.cd1.Freq == 4) {
                switch (freq) {
                    case 1:
                        compType = 7;
                        break;

                    case 4:
                        compType = 8;
                        break;
                }
            }
            if (IsOverTime(compType, T1B, delay1, T2B, delay2))
                return false;
        }
        return true;

    }

    /**
     * Treats each test as the span from its start time to start plus its delay in seconds, and
     * reports whether the two spans overlap. For repeating tests it first moves one start to its
     * nearest occurrence around the other. Modes 1, 2, 6 and 7 then check one more shifted
     * occurrence.
     */
    boolean IsOverTime(int compType, Date start1, int delay1, Date start2, int delay2) {
        boolean bRes = false;
        Date t1B = start1; //start1
        Date t1E; //end1
        Date t2B = start2; //start2
        Date t2E; //end2
        long tmpLong;

        // default falls through into case 0, so an unknown mode compares the raw start times.
        switch (compType) {
            default:

            case 0:
                t1B = start1;
                t2B = start2;
                break;

            case 1:
                t1B = start1;
                t2B = GetStartTime(start1, 3, start2);
                break;
            case 2:
                t1B = start1;
                t2B = GetStartTime(start1, 4, start2);
                break;

            case 6:
                t1B = start1;
                t2B = GetStartTime(start1, 4, start2);
                break;
            case 7:
                t2B = start2;
                t1B = GetStartTime(start2, 4, start1);
                break;
            case 8:
                t2B = start2;
                t1B = GetStartTime(start2, 4, start1);
                break;
        }
        tmpLong = t1B.getTime();
        tmpLong += delay1 * 1000;
        t1E = new Date(tmpLong);
        tmpLong = t2B.getTime();
        tmpLong += delay2 * 1000;
        t2E = new Date(tmpLong);


        // Two spans overlap when either one starts strictly inside the other, or when both start
        // at the same instant. For example, 10:00:00 plus 10 seconds and 10:00:05 plus 10 seconds
        // overlap, while 10:00:00 plus 10 seconds and 10:00:10 plus 10 seconds do not, because t1E
        // is not after t2B.
        bRes = (t1B.before(t2B) && (t1E.after(t2B))) || (t2B.before(t1B) && (t2E.after(t1B))) || (t1B.equals(t2B));

        if (bRes)
            return bRes;

        {
            // A second check against a neighbouring occurrence catches a collision on the other
            // side of the aligned occurrence. Modes 0 and 8 return here without one.
            switch (compType) {
                default:
                    return bRes;

                case 6:
                case 2:
                    int year, month;
                    year = t2B.getYear() + 1900;
                    month = t2B.getMonth() + 1;

                    // Moves t2B one month later and skips a month that is too short for its day.
                    // For example, 31 January 2024 gives month 2, and since 31 is more than 29 it
                    // moves on to month 3, giving 31 March 2024.
                    if (++month > 12) {
                        month = 1;
                        year++;
                    }

                    if (t2B.getDate() > new sutil().getMonthDays(month, year)) {
                        if (++month > 12) {
                            month = 1;
                            year++;
                        }
                    }
                    t2B.setYear(year - 1900);
                    t2B.setMonth(month - 1);
                    break;
                // Weekly mode checks the occurrence one week earlier.
                case 1:
                    tmpLong = t2B.getTime() - 7L * 24 * 60 * 60 * 1000;
                    t2B = new Date(tmpLong);
                    break;
                // Works with 0-based months, so month 11 wraps to month 0 of the next year.
                case 7:
                    year = t1B.getYear();
                    month = t1B.getMonth();
                    if (++month == 12) {
                        month = 0;
                        year++;
                    }
                    t1B.setYear(year);
                    t1B.setMonth(month);

                    break;
            }
        }

        tmpLong = t1B.getTime();
        tmpLong += delay1 * 1000;
        t1E = new Date(tmpLong);
        tmpLong = t2B.getTime();
        tmpLong += delay2 * 1000;
        t2E = new Date(tmpLong);

        bRes = (t1B.before(t2B) && (t1E.after(t2B))) || (t2B.before(t1B) && (t2E.after(t1B))) || (t1B.equals(t2B));

        return bRes;
    }

    /**
     * Returns the occurrence of the repeating time tfTime placed relative to the reference date
     * tfRef. The weekly case writes tfRef's year, month and date into the tfTime object itself
     * before shifting it, so that object is changed in place.
     */
    Date GetStartTime(Date tfRef, int byID, Date tfTime) {
        Date ctCurrent = tfRef;
        Date ctStartTime = tfTime;
        long tmpLong;
        tmpLong = ctCurrent.getTime();
        tmpLong = tfTime.getTime();
        switch (byID) {
            default:
                break;


            // Adds the weekday difference plus 7 days, or 7 days when the weekday is the same and
            // the time is earlier. For example, a Monday reference and a Wednesday start give 2+7
            // = 9 days after the reference date, and a Wednesday reference with a Sunday start
            // gives -3+7 = 4 days.
            case 3: // weekly
                int i;
                i = ctStartTime.getDay() - ctCurrent.getDay();
                ctStartTime.setYear(ctCurrent.getYear());
                ctStartTime.setMonth(ctCurrent.getMonth());
                ctStartTime.setDate(ctCurrent.getDate());
                if (i == 0) //same week-day
                {
                    if (ctStartTime.before(ctCurrent))
                        i = 7;
                } else i += 7;
                tmpLong = ctStartTime.getTime();
                tmpLong += i * 24 * 60 * 60 * 1000L;
                ctStartTime = new Date(tmpLong);
                break;
            // Takes the day and time from tfTime and the year and month from tfRef, stepping back
            // one month if that would land after tfRef. For example, a reference of 15 March 2024
            // and day 20 give 20 February. With day 31 the step back stops at February, which has
            // 29 days, so 31 March is returned.
            case 4: // monthly
                int year, month, day, hour, minute, second;
                year = ctCurrent.getYear() + 1900;
                month = ctCurrent.getMonth() + 1;
                day = ctStartTime.getDate();
                hour = ctStartTime.getHours();
                minute = ctStartTime.getMinutes();
                second = ctStartTime.getSeconds();
                if (day > new sutil().getMonthDays(month, year))
                    month--;
                if (month < 1) {
                    month = 12;
                    year--;
                    ctStartTime = new Date(year - 1900, month - 1, day, hour, minute, second);
                } else {
                    ctStartTime = new Date(year - 1900, month - 1, day, hour, minute, second);
                    if (ctStartTime.after(ctCurrent)) {
                        if (--month < 1) {
                            year--;
                            month = 12;
                        }
                        if (day > new sutil().getMonthDays(month, year))
                            break;
                        ctStartTime = new Date(year - 1900, month - 1, day, hour, minute, second);
                    }
                }
                break;
        }
        return ctStartTime;
    }

    /**
     * Lists every UPS from one of three sources chosen by Manager2.ViewBuffer: 0, 1, or anything
     * else. Entries whose protocol code is 3 or 0 are skipped, and so are ports whose index is -1.
     * Each remaining UPS becomes a table row whose check flag comes from cd1.sUPSList.
     */
    void updateTable() {
        int counter = 0;
        boolean bSelected;
        String tmpString;

        if (Manager2.ViewBuffer == 0)
        {
            int portNo = new mautil().magetDataInt(Manager2.osName, 2201, -1, 0);
            for (int i = 0; i < portNo; i++) {
                String sPort = new mautil().magetDataString(Manager2.osName, 2202, i, 0);
                int portIndex = new mautil().magetDataInt(Manager2.osName, 2209, i, 0);
                if (portIndex != -1) {
                    int upsNo = new mautil().magetDataInt(Manager2.osName, 2203, portIndex, 0);
                    for (int j = 0; j < upsNo; j++) {
                        int tmpInt = new mautil().magetDataIntExt(Manager2.osName, 2205, portIndex, 0, j);
                        if (tmpInt == 3 || tmpInt == 0)
                            continue;
                        int iProtocol = tmpInt;
                        String sUPS = new mautil().magetUPSInfoString(Manager2.osName, 502, portIndex, j, -1, 0);
                        tmpInt = new mautil().magetDataIntExt(Manager2.osName, 2204, portIndex, 0, j);
                        String s1;
                        try {
                            s1 = Integer.toHexString(tmpInt).toUpperCase();
                        } catch (Exception ee) {
                            s1 = "";
                        }
                        // Addresses from 0 to 255 are added as two uppercase hex digits, so 10
                        // gives "(0A)" and 200 gives "(C8)". Any other address adds nothing.
                        if (tmpInt >= 0 && tmpInt < 16)
                            sUPS = sUPS + "(0" + s1 + ")";
                        else if (tmpInt >= 16 && tmpInt < 256)
                            sUPS = sUPS + "(" + s1 + ")";
                        tmpString = sUPS + ",";
                        tmpString += sPort;
                        // Matches "ups,port" anywhere in sUPSList, the same key the OK handler
                        // writes for each checked row.
                        bSelected = (Dialog_Calendar2.cd1.sUPSList.indexOf(tmpString, 0) != -1) ? true : false;
                        addTable1(bSelected, sPort, sUPS, iProtocol);
                    }
                }
            }
        }
        else if (Manager2.ViewBuffer == 1)
        {
            int portNo;
            // ViewBuffer 1 reads the per-entry arrays held in Manager2, indexed by
            // Dialog_Calendar2.entryIndex, instead of querying mautil.
            portNo = Manager2.agentPortNo[Dialog_Calendar2.entryIndex];
            for (int i = 0; i < portNo; i++) {
                String sPort = Manager2.sComPort[Dialog_Calendar2.entryIndex][i];
                int portIndex = Manager2.lanPortIndex[Dialog_Calendar2.entryIndex][i];
                if (portIndex != -1) {
                    int upsNo = Manager2.UPSNumber[Dialog_Calendar2.entryIndex][i];
                    for (int j = 0; j < upsNo; j++) {
                        int tmpInt = Manager2.upsProtocol[Dialog_Calendar2.entryIndex][portIndex][j];
                        if (tmpInt == 3 || tmpInt == 0)
                            continue;
                        int iProtocol = tmpInt;
                        String sUPS = Manager2.sUPSModel[Dialog_Calendar2.entryIndex][portIndex][j];
                        tmpInt = Manager2.UPSAddress[Dialog_Calendar2.entryIndex][portIndex][j];
                        String s1;
                        try {
                            s1 = Integer.toHexString(tmpInt).toUpperCase();
                        } catch (Exception ee) {
                            s1 = "";
                        }
                        if (tmpInt >= 0 && tmpInt < 16)
                            sUPS = sUPS + "(0" + s1 + ")";
                        else if (tmpInt >= 16 && tmpInt < 256)
                            sUPS = sUPS + "(" + s1 + ")";
                        tmpString = sUPS + ",";
                        tmpString += sPort;
                        bSelected = (Dialog_Calendar2.cd1.sUPSList.indexOf(tmpString, 0) != -1) ? true : false;
                        addTable1(bSelected, sPort, sUPS, iProtocol);
                    }
                }
            }
        }
        else {

            // Any other ViewBuffer value queries mautil per entry, passing
            // Dialog_Calendar2.entryIndex to each call.
            int portNo = new mautil().magetDataInt(Manager2.osName, 1931, Dialog_Calendar2.entryIndex, 0);
            for (int i = 0; i < portNo; i++) {
                String sPort = new mautil().magetDataStringExt(Manager2.osName, 1932, Dialog_Calendar2.entryIndex, 0, i);
                int portIndex = new mautil().magetDataIntExt(Manager2.osName, 1946, Dialog_Calendar2.entryIndex, 0, i);
                if (portIndex != -1) {
                    int upsNo = new mautil().magetDataIntExt(Manager2.osName, 1933, Dialog_Calendar2.entryIndex, 0, i);
                    for (int j = 0; j < upsNo; j++) {
                        int tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1935, portIndex, j, Dialog_Calendar2.entryIndex, 0);
                        if (tmpInt == 3 || tmpInt == 0)
                            continue;
                        int iProtocol = tmpInt;
                        String sUPS = new mautil().magetUPSInfoString(Manager2.osName, 1937, portIndex, j, Dialog_Calendar2.entryIndex, 0);
                        tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1934, portIndex, j, Dialog_Calendar2.entryIndex, 0);
                        String s1;
                        try {
                            s1 = Integer.toHexString(tmpInt).toUpperCase();
                        } catch (Exception ee) {
                            s1 = "";
                        }
                        if (tmpInt >= 0 && tmpInt < 16)
                            sUPS = sUPS + "(0" + s1 + ")";
                        else if (tmpInt >= 16 && tmpInt < 256)
                            sUPS = sUPS + "(" + s1 + ")";
                        tmpString = sUPS + ",";
                        tmpString += sPort;
                        bSelected = (Dialog_Calendar2.cd1.sUPSList.indexOf(tmpString, 0) != -1) ? true : false;
                        addTable1(bSelected, sPort, sUPS, iProtocol);
                    }
                }
            }
        }

    }

    /**
     * Grows data1 and protocol by one row each, copying every existing row into new arrays.
     * Appending n rows therefore costs on the order of n squared copies. The new row is laid out
     * as check flag, port, UPS, and its protocol is stored at the same index.
     */
    void addTable1(boolean selected, String port, String ups, int iProtocol) {
        Object datatmp[][] = new Object[data1.length + 1][names1.length];
        int m = 0;
        int tmpProtocol[] = new int[data1.length + 1];
        for (int i = 0; i < data1.length; i++)
            for (int l = 0; l < names1.length; l++)
                datatmp[i][l] = data1[i][l];

        for (int k = 0; k < data1.length; k++)
            tmpProtocol[k] = protocol[k];

        datatmp[data1.length][m] = new Boolean(selected);
        m++;
        datatmp[data1.length][m] = new StringBuffer(port);
        m++;
        datatmp[data1.length][m] = new StringBuffer(ups);
        m++;
        tmpProtocol[data1.length] = iProtocol;
        data1 = datatmp;
        protocol = tmpProtocol;
    }
}
