package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import privozo.sutil;

/**
 * Data log viewer: the UPSPILOT.DAT records (item 102) of the local agent, or of a remote agent
 * fetched by SNMP, 15 to a page, optionally only those of one port.
 */
public class Dialog_DataLog extends JDialog {
    /**
     * The valid records, Count of them. A remote walk stores its replies here by record number
     * (replySNMPMgr.setsusDataRecord), so the array is sized before the walk.
     */
    static String[] DataLog = {" "};
    static int Count;
    /**
     * Indexes into DataLog of the records that pass the port filter, shownCount of them.
     */
    int[] shown = new int[0];
    int shownCount = 0;
    /**
     * 1-based first and last record of the page, both 0 when nothing is shown.
     */
    int start;
    int end;
    String fileName;
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JLabel jLabelDataLog = new JLabel();
    JLabel jLabelPort = new JLabel();
    JComboBox jComboBoxPort = new JComboBox();
    String names1[] = new String[11];
    Object data1[][] = new Object[0][11];
    JTable tableData = new JTable();
    JScrollPane scrollData;
    JLabel jLabelRecordNo = new JLabel();
    JLabel jLabelRecordNo2 = new JLabel();
    JButton jButtonHome = new JButton();
    JButton jButtonPrev = new JButton();
    JButton jButtonNext = new JButton();
    JButton jButtonEnd = new JButton();
    JButton jButtonPurge = new JButton();
    JButton jButtonClose = new JButton();
    boolean filling = false;

    public Dialog_DataLog(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fileName = new mautil().magetDataString(Manager2.osName, 102, -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer != 0) {
            new masnmputil().magetRemoteGroupData(13, 0, 0);
            Count = new mautil().magetDataInt(Manager2.osName, 310, -1, Manager2.ViewBuffer);
            if (Count < 0)
                Count = 0;
            DataLog = new String[Count];
            for (int i = 0; i < Count; i++)
                DataLog[i] = "";
            new masnmputil().magetRemoteGroupDataNext(44, Count);
            // Records that did not arrive or do not parse are dropped.
            int j = 0;
            for (int i = 0; i < Count; i++) {
                if (new mautil().magetDataLogData(DataLog[i]) == 1)
                    DataLog[j++] = DataLog[i];
            }
            Count = j;
        } else {
            readFile();
        }
        setTitle(new mautil().magetResourceMsg("DialogDataLogViewer"));
        jLabelDataLog.setText(new mautil().magetResourceMsg("DialogDataLog"));
        jLabelPort.setText(new mautil().magetResourceMsg("Dialog_DataLog_Port"));
        jLabelRecordNo.setText(new mautil().magetResourceMsg("DialogRecordNo"));
        jButtonHome.setText(new mautil().magetResourceMsg("DialogHome"));
        jButtonPrev.setText(new mautil().magetResourceMsg("DialogPrev"));
        jButtonNext.setText(new mautil().magetResourceMsg("DialogNext"));
        jButtonEnd.setText(new mautil().magetResourceMsg("DialogEnd"));
        jButtonPurge.setText(new mautil().magetResourceMsg("buttonPurgeAll2"));
        jButtonClose.setText(new mautil().magetResourceMsg("DialogEventLogClose"));
        names1[0] = new mautil().magetResourceMsg("DialogEventLogDate");
        names1[1] = new mautil().magetResourceMsg("DialogEventLogTime");
        names1[2] = new mautil().magetResourceMsg("Dialog_DataLog_Port");
        names1[3] = new mautil().magetResourceMsg("PortTable_ColumnName1");
        names1[4] = new mautil().magetResourceMsg("DialogDataLogIN_V");
        names1[5] = new mautil().magetResourceMsg("DialogDataLogOUT_V");
        names1[6] = new mautil().magetResourceMsg("DialogDataLogBATT_V");
        names1[7] = new mautil().magetResourceMsg("DialogDataLogIN_F");
        names1[8] = new mautil().magetResourceMsg("DialogDataLogOUT_F");
        names1[9] = new mautil().magetResourceMsg("DialogDataLogLOAD");
        names1[10] = new mautil().magetResourceMsg("DialogDataLogTEMP");
        ((AbstractTableModel) tableData.getModel()).fireTableStructureChanged();
        int[] widths = {84, 64, 80, 90, 56, 56, 50, 42, 42, 40, 40};
        for (int i = 0; i < widths.length; i++)
            tableData.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);

        // The port list is taken from the records; "ALL" shows every record.
        filling = true;
        jComboBoxPort.addItem(new mautil().magetResourceMsg("DialogDataLogALL"));
        for (int i = 0; i < Count; i++) {
            new mautil().magetDataLogData(DataLog[i]);
            boolean found = false;
            for (int j = 1; j < jComboBoxPort.getItemCount(); j++) {
                if (jComboBoxPort.getItemAt(j).equals(mautil.PORTNAME))
                    found = true;
            }
            if (!found)
                jComboBoxPort.addItem(mautil.PORTNAME);
        }
        jComboBoxPort.setSelectedIndex(0);
        filling = false;
        // Purging edits the local file, so it is offered to the local administrator only.
        jButtonPurge.setEnabled(Manager2.ViewBuffer == 0 && Manager2.administrator);
        applyFilter();
        pack();
        setResizable(false);
    }

    private void jbInit() throws Exception {
        scrollData = createTable();
        setTitle("Data Log");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setWidth(680);
        xYLayout1.setHeight(430);
        jButtonHome.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonHome.setMargin(new Insets(2, 2, 2, 2));
        jButtonHome.setMnemonic('H');
        jButtonHome.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonHome_actionPerformed(e);
            }
        });
        jButtonPrev.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonPrev.setMargin(new Insets(2, 2, 2, 2));
        jButtonPrev.setMnemonic('R');
        jButtonPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonPrev_actionPerformed(e);
            }
        });
        jButtonNext.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonNext.setMargin(new Insets(2, 2, 2, 2));
        jButtonNext.setMnemonic('N');
        jButtonNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonNext_actionPerformed(e);
            }
        });
        jButtonEnd.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonEnd.setMargin(new Insets(2, 2, 2, 2));
        jButtonEnd.setMnemonic('E');
        jButtonEnd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonEnd_actionPerformed(e);
            }
        });
        jButtonPurge.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonPurge.setMargin(new Insets(2, 2, 2, 2));
        jButtonPurge.setMnemonic('P');
        jButtonPurge.addActionListener(new Dialog_DataLog_jButtonPurge_actionAdapter(this));
        jButtonClose.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonClose.setMargin(new Insets(2, 2, 2, 2));
        jButtonClose.setMnemonic('C');
        jButtonClose.addActionListener(new Dialog_DataLog_jButtonClose_actionAdapter(this));
        jComboBoxPort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBoxPort_actionPerformed(e);
            }
        });
        getContentPane().add(jPanel1, null);
        jPanel1.add(jLabelDataLog, new XYConstraints(10, 10, 200, 22));
        jPanel1.add(jLabelPort, new XYConstraints(400, 10, 90, 22));
        jPanel1.add(jComboBoxPort, new XYConstraints(490, 10, 180, 22));
        jPanel1.add(scrollData, new XYConstraints(10, 40, 660, 326));
        jPanel1.add(jLabelRecordNo, new XYConstraints(10, 370, 100, 22));
        jPanel1.add(jLabelRecordNo2, new XYConstraints(110, 370, 200, 22));
        jPanel1.add(jButtonHome, new XYConstraints(10, 396, 66, 24));
        jPanel1.add(jButtonPrev, new XYConstraints(78, 396, 66, 24));
        jPanel1.add(jButtonNext, new XYConstraints(146, 396, 66, 24));
        jPanel1.add(jButtonEnd, new XYConstraints(214, 396, 66, 24));
        jPanel1.add(jButtonPurge, new XYConstraints(440, 396, 110, 24));
        jPanel1.add(jButtonClose, new XYConstraints(570, 396, 100, 24));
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
        tableData = new JTable(dataModel);
        tableData.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableData.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableData.setRowHeight(20);
        return new JScrollPane(tableData);
    }

    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
            cancel();
        super.processWindowEvent(e);
    }

    /**
     * DataLog is static; it is emptied when the viewer closes.
     */
    void cancel() {
        DataLog = new String[1];
        Count = 0;
        System.gc();
        dispose();
    }

    void jButtonClose_actionPerformed(ActionEvent e) {
        cancel();
    }

    /**
     * Reads the local data log, keeping the lines that parse as data records.
     */
    void readFile() {
        String[] tmpData = new String[256];
        int j = 0;
        try {
            FileInputStream fis = new FileInputStream(fileName);
            LineNumberReader lnr = new LineNumberReader(new InputStreamReader(fis));
            for (String line = lnr.readLine(); line != null; line = lnr.readLine()) {
                if (new mautil().magetDataLogData(line) != 1)
                    continue;
                if (j >= tmpData.length) {
                    String[] tmp2 = new String[tmpData.length * 2];
                    System.arraycopy(tmpData, 0, tmp2, 0, j);
                    tmpData = tmp2;
                }
                tmpData[j++] = line;
            }
            lnr.close();
            fis.close();
        } catch (IOException io) {
        }
        DataLog = new String[j];
        System.arraycopy(tmpData, 0, DataLog, 0, j);
        Count = j;
    }

    void jComboBoxPort_actionPerformed(ActionEvent e) {
        if (!filling)
            applyFilter();
    }

    /**
     * Collects the records of the chosen port and shows the first page.
     */
    void applyFilter() {
        int sel = jComboBoxPort.getSelectedIndex();
        String sPort = (sel > 0) ? (String) jComboBoxPort.getSelectedItem() : null;
        shown = new int[Count];
        shownCount = 0;
        for (int i = 0; i < Count; i++) {
            if (sPort != null) {
                new mautil().magetDataLogData(DataLog[i]);
                if (!sPort.equals(mautil.PORTNAME))
                    continue;
            }
            shown[shownCount++] = i;
        }
        if (shownCount == 0) {
            start = 0;
            end = 0;
        } else {
            start = 1;
            end = Math.min(15, shownCount);
        }
        showData();
    }

    /**
     * Fills the table with records start..end and sets the paging buttons.
     */
    void showData() {
        int n = (shownCount == 0) ? 0 : end - start + 1;
        data1 = new Object[n][11];
        for (int i = 0; i < n; i++) {
            if (new mautil().magetDataLogData(DataLog[shown[start - 1 + i]]) != 1)
                continue;
            data1[i][0] = new sutil().toDateFormat(Manager2.DateFormat, mautil.schYear, mautil.schMonth, mautil.schDay);
            data1[i][1] = mautil.timeString;
            data1[i][2] = mautil.PORTNAME;
            data1[i][3] = mautil.UPSNAME;
            data1[i][4] = voltText(mautil.IN_VR, mautil.IN_VS, mautil.IN_VT);
            data1[i][5] = voltText(mautil.OUT_VR, mautil.OUT_VS, mautil.OUT_VT);
            data1[i][6] = String.valueOf(mautil.BATT_V);
            data1[i][7] = freqText(mautil.IN_F);
            data1[i][8] = freqText(mautil.OUT_F);
            data1[i][9] = String.valueOf(mautil.schWeek);
            data1[i][10] = String.valueOf(mautil.schFreq);
        }
        ((AbstractTableModel) tableData.getModel()).fireTableDataChanged();
        jLabelRecordNo2.setText(start + " - " + end + " of " + shownCount);
        jButtonHome.setEnabled(start > 1);
        jButtonPrev.setEnabled(start > 1);
        jButtonNext.setEnabled(end < shownCount);
        jButtonEnd.setEnabled(end < shownCount);
    }

    /**
     * Single-phase records carry 999 in the second and third phase; three phases are shown as
     * "R/S/T".
     */
    String voltText(int r, int s, int t) {
        if (s == 999 && t == 999)
            return String.valueOf(r);
        return r + "/" + s + "/" + t;
    }

    /**
     * 999 marks a frequency the UPS does not report.
     */
    String freqText(float f) {
        if (f == 999.0f)
            return "--";
        return String.valueOf(f);
    }

    void jButtonHome_actionPerformed(ActionEvent e) {
        if (shownCount == 0)
            return;
        start = 1;
        end = Math.min(15, shownCount);
        showData();
    }

    void jButtonPrev_actionPerformed(ActionEvent e) {
        if (start <= 1)
            return;
        start = Math.max(1, start - 15);
        end = Math.min(start + 14, shownCount);
        showData();
    }

    void jButtonNext_actionPerformed(ActionEvent e) {
        if (end >= shownCount)
            return;
        start = start + 15;
        end = Math.min(start + 14, shownCount);
        showData();
    }

    void jButtonEnd_actionPerformed(ActionEvent e) {
        if (shownCount == 0)
            return;
        end = shownCount;
        start = Math.max(1, end - 14);
        showData();
    }

    /**
     * After a confirmation the local data log is replaced by an empty file, through the temp file
     * (item 105) as the event log viewer does.
     */
    void jButtonPurge_actionPerformed(ActionEvent e) {
        int result = JOptionPane.showConfirmDialog(this, new mautil().magetResourceMsg("DialogPurgeAllDataLog"),
                new mautil().magetResourceMsg("DialogPurgeDataLogTitle"), JOptionPane.OK_CANCEL_OPTION);
        if (result != JOptionPane.OK_OPTION)
            return;
        Dialog_History.emptyFile(fileName);
        DataLog = new String[0];
        Count = 0;
        filling = true;
        jComboBoxPort.setSelectedIndex(0);
        while (jComboBoxPort.getItemCount() > 1)
            jComboBoxPort.removeItemAt(1);
        filling = false;
        applyFilter();
    }
}
