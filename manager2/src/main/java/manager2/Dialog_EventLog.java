/*
 * Shows an event log as a paged table of fifteen rows, with sorting by column, per-entry delete
 * marks, and rewriting or emptying of the log file. The raw log lines sit in the static EventData
 * array, with the marks in the parallel DeleteFlag array and Count entries in all; start and end
 * hold the 1-based inclusive range on screen. When Manager2.ViewBuffer is 0 the lines come from
 * the file named by fileName: getCount sizes the arrays, each slot starts as an empty string, and
 * showData calls getData to read a page only when checkData finds an unloaded slot. Otherwise
 * entries are fetched through masnmputil calls, and Delete and Purge are disabled. Each
 * header-button sort loads all entries, reorders EventData and DeleteFlag together and redraws the
 * page positions already on screen; Delete and Purge write a temporary file, delete the log and
 * rename the temporary file into its place.
 */
package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import privozo.sutil;

/**
 * The dialog is also an ActionListener, but its own actionPerformed reacts only to the Close
 * button; every other control gets an anonymous listener or an adapter in jbInit.
 */
public class Dialog_EventLog
    extends JDialog implements ActionListener {
    /**
     * Raw event log lines, one per entry, indexed 0..Count-1. The field is static, so every
     * instance of this dialog shares it. In local mode an empty string marks a slot that getData
     * has not filled yet. cancel replaces the array with a one-element array.
     */
    static String[] EventData = {
        " ", " ", " "};
    /**
     * Delete marks parallel to EventData: 1 means the entry's row check box was ticked, 0 means
     * unmarked. The constructor allocates it at length Count, Delete rebuilds it, and each sort
     * swaps it in step with EventData so a mark stays with its entry.
     */
    int[] DeleteFlag = {
        0, 0, 0};
    /**
     * Path of the log file, taken from mautil.magetDataString with code 103. getCount and getData
     * read it, and Delete and Purge replace it with the temporary file.
     */
    String fileName;
    /**
     * Number of valid entries in EventData. It is static like EventData. Paging, the check box
     * handlers and the sorts all bound their indexes by it, and it is set to 0 when the log is
     * emptied.
     */
    static int Count;
    /**
     * start and end are the 1-based inclusive entry numbers shown in rows 1..15, for example 16
     * and 30 on the second page; both are 0 when there are no entries.
     */
    int start;
    int end;
    /**
     * Sort direction flags, one per header button: 1 means the next click sorts ascending, 0
     * descending. A handler flips its flag only after a sort actually ran.
     */
    int sortID = 1;
    int sortDate = 1;
    int sortTime = 1;
    int sortEventType = 1;
    int sortDeleteFlag = 1;
    /**
     * The Borland XYLayout places every component at the fixed x, y, width and height given in
     * jbInit, so the rows depend on those coordinates and not on component order.
     */
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JLabel jLabelEventLog = new JLabel();
    /**
     * Header button above the icon column; clicking it sorts the entries by the mautil.schWeek
     * value that also picks each row's icon.
     */
    JButton jButtonIocn = new JButton();
    JButton jButtonDate = new JButton();
    /**
     * The table's fields follow the pattern jLabelC_R for column C and row R: column 1 holds the
     * icon, 2 the date, 3 the time, 4 the event type text, and 5 is a framed cell under
     * jCheckBoxR, which shows and edits the row's delete mark.
     */
    JLabel jLabel1_1 = new JLabel();
    JLabel jLabel2_1 = new JLabel();
    JLabel jLabel3_1 = new JLabel();
    JButton jButtonTime = new JButton();
    JButton jButtonNext = new JButton();
    JButton jButtonPrev = new JButton();
    JButton jButtonClose = new JButton();
    JButton jButtonHome = new JButton();
    JButton jButtonEnd = new JButton();
    JButton jButtonDelete = new JButton();
    JButton jButtonPurge = new JButton();
    JLabel jLabel4_1 = new JLabel();
    JCheckBox jCheckBox1 = new JCheckBox();
    Border border1;
    JLabel jLabel5_1 = new JLabel();
    JButton jButtonType = new JButton();
    JButton jButtonDeleteFlag = new JButton();
    JLabel jLabel4_2 = new JLabel();
    JCheckBox jCheckBox2 = new JCheckBox();
    JLabel jLabel3_2 = new JLabel();
    JLabel jLabel2_2 = new JLabel();
    JLabel jLabel5_2 = new JLabel();
    JLabel jLabel1_2 = new JLabel();
    JLabel jLabel4_3 = new JLabel();
    JCheckBox jCheckBox3 = new JCheckBox();
    JLabel jLabel3_3 = new JLabel();
    JLabel jLabel2_3 = new JLabel();
    JLabel jLabel5_3 = new JLabel();
    JLabel jLabel1_3 = new JLabel();
    JLabel jLabel4_4 = new JLabel();
    JCheckBox jCheckBox4 = new JCheckBox();
    JLabel jLabel3_4 = new JLabel();
    JLabel jLabel2_4 = new JLabel();
    JLabel jLabel5_4 = new JLabel();
    JLabel jLabel1_4 = new JLabel();
    JLabel jLabel4_5 = new JLabel();
    JCheckBox jCheckBox5 = new JCheckBox();
    JLabel jLabel3_5 = new JLabel();
    JLabel jLabel2_5 = new JLabel();
    JLabel jLabel5_5 = new JLabel();
    JLabel jLabel1_5 = new JLabel();
    JLabel jLabel4_6 = new JLabel();
    JCheckBox jCheckBox6 = new JCheckBox();
    JLabel jLabel3_6 = new JLabel();
    JLabel jLabel2_6 = new JLabel();
    JLabel jLabel5_6 = new JLabel();
    JLabel jLabel1_6 = new JLabel();
    JLabel jLabel4_7 = new JLabel();
    JCheckBox jCheckBox7 = new JCheckBox();
    JLabel jLabel3_7 = new JLabel();
    JLabel jLabel2_7 = new JLabel();
    JLabel jLabel5_7 = new JLabel();
    JLabel jLabel1_7 = new JLabel();
    JLabel jLabel4_8 = new JLabel();
    JCheckBox jCheckBox8 = new JCheckBox();
    JLabel jLabel3_8 = new JLabel();
    JLabel jLabel2_8 = new JLabel();
    JLabel jLabel5_8 = new JLabel();
    JLabel jLabel1_8 = new JLabel();
    JLabel jLabel4_9 = new JLabel();
    JCheckBox jCheckBox9 = new JCheckBox();
    JLabel jLabel3_9 = new JLabel();
    JLabel jLabel2_9 = new JLabel();
    JLabel jLabel5_9 = new JLabel();
    JLabel jLabel1_9 = new JLabel();
    JLabel jLabel4_10 = new JLabel();
    JCheckBox jCheckBox10 = new JCheckBox();
    JLabel jLabel3_10 = new JLabel();
    JLabel jLabel2_10 = new JLabel();
    JLabel jLabel5_10 = new JLabel();
    JLabel jLabel1_10 = new JLabel();
    JLabel jLabel4_11 = new JLabel();
    JCheckBox jCheckBox11 = new JCheckBox();
    JLabel jLabel3_11 = new JLabel();
    JLabel jLabel2_11 = new JLabel();
    JLabel jLabel5_11 = new JLabel();
    JLabel jLabel1_11 = new JLabel();
    JLabel jLabel4_12 = new JLabel();
    JCheckBox jCheckBox12 = new JCheckBox();
    JLabel jLabel3_12 = new JLabel();
    JLabel jLabel2_12 = new JLabel();
    JLabel jLabel5_12 = new JLabel();
    JLabel jLabel1_12 = new JLabel();
    JLabel jLabel4_13 = new JLabel();
    JCheckBox jCheckBox13 = new JCheckBox();
    JLabel jLabel3_13 = new JLabel();
    JLabel jLabel2_13 = new JLabel();
    JLabel jLabel5_13 = new JLabel();
    JLabel jLabel1_13 = new JLabel();
    JLabel jLabel4_14 = new JLabel();
    JCheckBox jCheckBox14 = new JCheckBox();
    JLabel jLabel3_14 = new JLabel();
    JLabel jLabel2_14 = new JLabel();
    JLabel jLabel5_14 = new JLabel();
    JLabel jLabel1_14 = new JLabel();
    JLabel jLabel4_15 = new JLabel();
    JCheckBox jCheckBox15 = new JCheckBox();
    JLabel jLabel3_15 = new JLabel();
    JLabel jLabel2_15 = new JLabel();
    JLabel jLabel5_15 = new JLabel();
    JLabel jLabel1_15 = new JLabel();
    /**
     * Shows the current range in the form "start - end of Count"; showData and the empty-log paths
     * set it.
     */
    JLabel jLabelRecordNo2 = new JLabel();
    JLabel jLabelRecordNo = new JLabel();
    /**
     * Cached Class object for manager2.Manager2, filled on first use by classForName in
     * showOneData and then reused to locate the icon images.
     */
    static Class manager2Class;

    /**
     * Builds the widgets, loads the entry count from the remote source or from the log file, sets
     * the localised texts and button states, and shows the first page of up to fifteen entries.
     */
    public Dialog_EventLog(Frame parent) {
        super(parent);
        // Window events must be enabled so that processWindowEvent receives WINDOW_CLOSING and can
        // release the log data through cancel.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // A failure in jbInit is printed and swallowed, so the constructor carries on with
        // whatever widgets were set up.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Nonzero ViewBuffer selects the remote path. Here every entry is requested up front
        // through masnmputil instead of being read lazily from the file.
        if (Manager2.ViewBuffer != 0) {
            new masnmputil().magetRemoteGroupData(12,0,0);

            // The entry count comes from mautil.magetDataInt with code 309. The array is then
            // sized to it and every slot is set to an empty string before the follow-up remote
            // request for that many entries.
            Count = new mautil().magetDataInt(Manager2.osName, 309, -1, Manager2.ViewBuffer);
            EventData = new String[Count];
            initEventData(Count);
            new masnmputil().magetRemoteGroupDataNext(39,Count);
            // Compacts the array in place, keeping only the entries that magetEventLogData accepts
            // (return value 1) and keeping their order. For example, with five entries where
            // indexes 1 and 3 are rejected, indexes 0, 2 and 4 move to 0, 1 and 2, and Count
            // becomes 3. Slots past the new Count keep their old contents.
            int j = 0;
            for (int i = 0; i < Count; i++) {
                if (new mautil().magetEventLogData(EventData[i]) == 1) {
                    if (i != j)
                        EventData[j] = EventData[i];
                    j++;
                }
            }
            Count = j;
        }
        // Every visible caption is replaced by a resource string looked up by key, which overrides
        // the English defaults set in jbInit.
        this.setTitle(new mautil().magetResourceMsg("DialogEventLogViewer"));
        jLabelEventLog.setText(new mautil().magetResourceMsg("DialogEventLog"));
        jLabelRecordNo.setText(new mautil().magetResourceMsg("DialogRecordNo"));
        jButtonDate.setText(new mautil().magetResourceMsg("DialogEventLogDate"));
        jButtonTime.setText(new mautil().magetResourceMsg("DialogEventLogTime"));
        jButtonType.setText(new mautil().magetResourceMsg("DialogEventType"));
        jButtonDeleteFlag.setText(new mautil().magetResourceMsg("DialogEventLogDelete2"));
        jButtonNext.setText(new mautil().magetResourceMsg("DialogNext"));
        jButtonPrev.setText(new mautil().magetResourceMsg("DialogPrev"));
        jButtonHome.setText(new mautil().magetResourceMsg("DialogHome"));
        jButtonEnd.setText(new mautil().magetResourceMsg("DialogEnd"));
        jButtonDelete.setText(new mautil().magetResourceMsg("DialogEventLogDelete"));
        jButtonPurge.setText(new mautil().magetResourceMsg("buttonPurgeAll2"));
        jButtonClose.setText(new mautil().magetResourceMsg("DialogEventLogClose"));
        // Delete and Purge change the local file, so they are disabled in remote mode; in local
        // mode they are enabled only when Manager2.administrator is true.
        if (Manager2.ViewBuffer != 0) {
            jButtonDelete.setEnabled(false);
            jButtonPurge.setEnabled(false);
        }
        else {
            jButtonDelete.setEnabled(Manager2.administrator);
            jButtonPurge.setEnabled(Manager2.administrator);
        }
        // fileName has to be assigned before getCount runs, because getCount opens that file.
        fileName = new mautil().magetDataString(Manager2.osName, 103, -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer == 0) {
            // In local mode Count is the number of lines in the file that magetEventLogData
            // accepts, and it is 0 when the file cannot be opened.
            Count = getCount(Manager2.osName);
        }
        if (Count != 0) {
            // The delete marks are sized to the final Count here, after any compaction in remote
            // mode, so DeleteFlag and EventData index the same entries.
            DeleteFlag = new int[Count];
            // Only local mode replaces EventData with fresh empty strings, so pages load from the
            // file on demand; the compacted remote array is kept as it is.
            if (Manager2.ViewBuffer == 0) {
                EventData = new String[Count];
                initEventData(Count);
            }
            for (int i = 0; i < Count; i++) {
                DeleteFlag[i] = 0;
            }
            // The first page covers entries 1..min(15, Count); showData receives the 0-based
            // indexes of that range.
            start = 1;
            if (Count >= 15)
                end = 15;
            else
                end = Count;
            showData(start - 1, end - 1);
            // With fifteen or fewer entries everything fits on one page, so all four paging
            // buttons are disabled; otherwise only Next and End start enabled.
            if (Count <= 15) {
                jButtonNext.setEnabled(false);
                jButtonPrev.setEnabled(false);
                jButtonHome.setEnabled(false);
                jButtonEnd.setEnabled(false);
            }
            else {
                jButtonPrev.setEnabled(false);
                jButtonHome.setEnabled(false);
            }
        }
        else {
            // The log is empty: paging, Delete and Purge are disabled, the range is reset to 0 - 0
            // of 0 and all rows are blanked.
            jButtonNext.setEnabled(false);
            jButtonPrev.setEnabled(false);
            jButtonHome.setEnabled(false);
            jButtonEnd.setEnabled(false);
            jButtonDelete.setEnabled(false);
            jButtonPurge.setEnabled(false);
            start = 0;
            end = 0;
            Count = 0;
            jLabelRecordNo2.setText("0 - 0 of 0");
            clearData();
        }
        // The dialog is sized from the 616 by 359 layout and locked against resizing, because the
        // rows sit at fixed pixel positions.
        pack();
        setResizable(false);
    }

    /**
     * Creates and places the widgets: a header of sort buttons, fifteen table rows, and a bottom
     * bar of paging, delete, purge and close buttons. Each button and check box is wired to its
     * handler method in this class.
     */
    private void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                   new Color(148, 145, 140));
        // This title and the other English texts set here are defaults; the constructor replaces
        // them with resource strings once jbInit returns.
        this.setTitle("Confirmation");
        jPanel1.setLayout(xYLayout1);
        // The panel is laid out on a fixed 616 by 359 pixel area, and every XYConstraints below is
        // an absolute rectangle inside it.
        xYLayout1.setHeight(359);
        xYLayout1.setWidth(616);
        jLabelEventLog.setText("Event Log");
        jButtonIocn.setForeground(Color.blue);
        jButtonIocn.setBorder(BorderFactory.createEtchedBorder());
        jButtonIocn.setMargin(new Insets(2, 2, 2, 2));
        // The icon-column header shows a tilde instead of a word, because that column holds only
        // images.
        jButtonIocn.setText("~");
        jButtonIocn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonIocn_actionPerformed(e);
            }
        });
        jButtonDate.setForeground(Color.blue);
        jButtonDate.setBorder(BorderFactory.createEtchedBorder());
        jButtonDate.setMargin(new Insets(2, 2, 2, 2));
        jButtonDate.setText("DATE");
        jButtonDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonDate_actionPerformed(e);
            }
        });
        jLabel2_1.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3_1.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_1.setHorizontalAlignment(SwingConstants.CENTER);
        jButtonTime.setForeground(Color.blue);
        jButtonTime.setBorder(BorderFactory.createEtchedBorder());
        jButtonTime.setMargin(new Insets(2, 2, 2, 2));
        jButtonTime.setText("TIME");
        jButtonTime.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonTime_actionPerformed(e);
            }
        });
        jButtonNext.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonNext.setMargin(new Insets(2, 2, 2, 2));
        jButtonNext.setMnemonic('N');
        jButtonNext.setText("Next");
        jButtonNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonNext_actionPerformed(e);
            }
        });
        jButtonPrev.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonPrev.setMargin(new Insets(2, 2, 2, 2));
        jButtonPrev.setMnemonic('R');
        jButtonPrev.setText("Prev");
        jButtonPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonPrev_actionPerformed(e);
            }
        });
        jButtonClose.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonClose.setMargin(new Insets(2, 2, 2, 2));
        jButtonClose.setMnemonic('C');
        jButtonClose.setText("Close");
        // Close is wired through a separate adapter class that is given this dialog, whereas every
        // other control uses an inline anonymous listener.
        jButtonClose.addActionListener(new Dialog_EventLog_jButtonClose_actionAdapter(this));
        jButtonHome.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonHome.setMargin(new Insets(2, 2, 2, 2));
        jButtonHome.setMnemonic('H');
        jButtonHome.setText("Home");
        jButtonHome.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonHome_actionPerformed(e);
            }
        });
        jButtonEnd.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonEnd.setMargin(new Insets(2, 2, 2, 2));
        jButtonEnd.setMnemonic('E');
        jButtonEnd.setText("End");
        jButtonEnd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonEnd_actionPerformed(e);
            }
        });
        jButtonDelete.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonDelete.setMargin(new Insets(2, 2, 2, 2));
        jButtonDelete.setMnemonic('D');
        jButtonDelete.setText("Delete");
        jButtonDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonDelete_actionPerformed(e);
            }
        });
        jButtonPurge.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonPurge.setMargin(new Insets(2, 2, 2, 2));
        jButtonPurge.setMnemonic('P');
        jButtonPurge.setText("Purge");
        jButtonPurge.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonPurge_actionPerformed(e);
            }
        });
        jLabel4_1.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox1.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox1_actionPerformed(e);
            }
        });
        jLabel5_1.setBorder(BorderFactory.createEtchedBorder());
        jButtonType.setForeground(Color.blue);
        jButtonType.setBorder(BorderFactory.createEtchedBorder());
        jButtonType.setHorizontalAlignment(SwingConstants.LEFT);
        jButtonType.setMargin(new Insets(2, 2, 2, 2));
        jButtonType.setText("EVENT TYPE");
        jButtonType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonType_actionPerformed(e);
            }
        });
        jButtonDeleteFlag.setForeground(Color.blue);
        jButtonDeleteFlag.setBorder(BorderFactory.createEtchedBorder());
        // Keyboard focus moves from the DELETE header button straight to Next.
        jButtonDeleteFlag.setNextFocusableComponent(jButtonNext);
        jButtonDeleteFlag.setMargin(new Insets(2, 2, 2, 2));
        jButtonDeleteFlag.setText("DELETE");
        jButtonDeleteFlag.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonDeleteFlag_actionPerformed(e);
            }
        });
        jLabel4_2.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox2.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox2_actionPerformed(e);
            }
        });
        jLabel3_2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3_2.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_2.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_2.setBorder(BorderFactory.createEtchedBorder());
        jLabel4_3.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox3.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox3_actionPerformed(e);
            }
        });
        jLabel3_3.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_3.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_3.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_3.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_4.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox4.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox4_actionPerformed(e);
            }
        });
        jLabel3_4.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_4.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_4.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_4.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_5.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox5.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox5_actionPerformed(e);
            }
        });
        jLabel3_5.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_5.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_5.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_5.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_6.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox6.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox6_actionPerformed(e);
            }
        });
        jLabel3_6.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_6.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_6.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_6.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_7.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox7.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox7_actionPerformed(e);
            }
        });
        jLabel3_7.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_7.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_7.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_7.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_8.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox8.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox8_actionPerformed(e);
            }
        });
        jLabel3_8.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_8.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_8.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_8.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_9.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox9.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox9_actionPerformed(e);
            }
        });
        jLabel3_9.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_9.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_9.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_9.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_10.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox10.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox10_actionPerformed(e);
            }
        });
        jLabel3_10.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_10.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_10.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_10.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_11.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox11.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox11_actionPerformed(e);
            }
        });
        jLabel3_11.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_11.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_11.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_11.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_12.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox12.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox12_actionPerformed(e);
            }
        });
        jLabel3_12.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_12.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_12.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_12.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_13.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox13.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox13_actionPerformed(e);
            }
        });
        jLabel3_13.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_13.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_13.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_13.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_14.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox14.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox14_actionPerformed(e);
            }
        });
        jLabel3_14.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_14.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_14.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_14.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4_15.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox15.setBorder(BorderFactory.createEtchedBorder());
        jCheckBox15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBox15_actionPerformed(e);
            }
        });
        jLabel3_15.setBorder(BorderFactory.createEtchedBorder());
        jLabel3_15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2_15.setBorder(BorderFactory.createEtchedBorder());
        jLabel2_15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5_15.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_15.setBorder(BorderFactory.createEtchedBorder());
        jLabel5_15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelRecordNo.setText("Record No:");
        // Placeholder text only; the constructor always overwrites it, either through showData or
        // with "0 - 0 of 0".
        jLabelRecordNo2.setText("1 - 17 of 127");
        jLabel1_1.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_2.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_3.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_4.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_5.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_6.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_7.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_8.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_9.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_10.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_11.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_12.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_13.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_14.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1_15.setBorder(BorderFactory.createEtchedBorder());
        jLabel1_15.setHorizontalAlignment(SwingConstants.CENTER);
        // Rows use the rule y = 44 + 18*(R-1), so row 1 is at 44 and row 15 at 44 + 18*14 = 296.
        // The columns start at x 6 (icon), 28 (date), 118 (time), 204 (type) and 542 (delete
        // cell); each check box sits at x 568, two pixels below its row, inside its cell.
        getContentPane().add(jPanel1, null);
        jPanel1.add(jButtonClose, new XYConstraints(472, 325, 66, 24));
        jPanel1.add(jButtonIocn, new XYConstraints(6, 26, 24, 20));
        // The header buttons share row y = 26 and use the same x positions and widths as the table
        // columns below them.
        jPanel1.add(jButtonDate, new XYConstraints(28, 26, 92, 20));
        jPanel1.add(jLabel1_1, new XYConstraints(6, 44, 24, 20));
        jPanel1.add(jLabel2_1, new XYConstraints(28, 44, 92, 20));
        jPanel1.add(jLabel3_1, new XYConstraints(118, 44, 88, 20));
        jPanel1.add(jButtonTime, new XYConstraints(118, 26, 88, 20));
        jPanel1.add(jLabel4_1, new XYConstraints(204, 44, 340, 20));
        jPanel1.add(jButtonType, new XYConstraints(204, 26, 340, 20));
        jPanel1.add(jButtonDeleteFlag, new XYConstraints(542, 26, 66, 20));
        jPanel1.add(jCheckBox1, new XYConstraints(568, 46, 20, 16));
        jPanel1.add(jLabel5_1, new XYConstraints(542, 44, 66, 20));
        jPanel1.add(jLabel1_2, new XYConstraints(6, 62, 24, 20));
        jPanel1.add(jLabel2_2, new XYConstraints(28, 62, 92, 20));
        jPanel1.add(jLabel3_2, new XYConstraints(118, 62, 88, 20));
        jPanel1.add(jLabel4_2, new XYConstraints(204, 62, 340, 20));
        jPanel1.add(jCheckBox2, new XYConstraints(568, 64, 20, 16));
        jPanel1.add(jLabel5_2, new XYConstraints(542, 62, 66, 20));
        jPanel1.add(jLabel1_3, new XYConstraints(6, 80, 24, 20));
        jPanel1.add(jLabel2_3, new XYConstraints(28, 80, 92, 20));
        jPanel1.add(jLabel3_3, new XYConstraints(118, 80, 88, 20));
        jPanel1.add(jLabel4_3, new XYConstraints(204, 80, 340, 20));
        jPanel1.add(jCheckBox3, new XYConstraints(568, 82, 20, 16));
        jPanel1.add(jLabel3_4, new XYConstraints(118, 98, 88, 20));
        jPanel1.add(jCheckBox4, new XYConstraints(568, 100, 20, 16));
        jPanel1.add(jLabel5_4, new XYConstraints(542, 98, 66, 20));
        jPanel1.add(jLabel4_4, new XYConstraints(204, 98, 340, 20));
        jPanel1.add(jLabel2_4, new XYConstraints(28, 98, 92, 20));
        jPanel1.add(jLabel1_4, new XYConstraints(6, 98, 24, 20));
        jPanel1.add(jLabel3_5, new XYConstraints(118, 116, 88, 20));
        jPanel1.add(jCheckBox5, new XYConstraints(568, 118, 20, 16));
        jPanel1.add(jLabel5_5, new XYConstraints(542, 116, 66, 20));
        jPanel1.add(jLabel4_5, new XYConstraints(204, 116, 340, 20));
        jPanel1.add(jLabel2_5, new XYConstraints(28, 116, 92, 20));
        jPanel1.add(jLabel1_5, new XYConstraints(6, 116, 24, 20));
        jPanel1.add(jLabel1_6, new XYConstraints(6, 134, 24, 20));
        jPanel1.add(jLabel2_6, new XYConstraints(28, 134, 92, 20));
        jPanel1.add(jLabel3_6, new XYConstraints(118, 134, 88, 20));
        jPanel1.add(jLabel4_6, new XYConstraints(204, 134, 340, 20));
        jPanel1.add(jCheckBox6, new XYConstraints(568, 136, 20, 16));
        jPanel1.add(jLabel3_7, new XYConstraints(118, 152, 88, 20));
        jPanel1.add(jCheckBox7, new XYConstraints(568, 154, 20, 16));
        jPanel1.add(jLabel5_7, new XYConstraints(542, 152, 66, 20));
        jPanel1.add(jLabel4_7, new XYConstraints(204, 152, 340, 20));
        jPanel1.add(jLabel2_7, new XYConstraints(28, 152, 92, 20));
        jPanel1.add(jLabel1_7, new XYConstraints(6, 152, 24, 20));
        jPanel1.add(jLabel2_8, new XYConstraints(28, 170, 92, 20));
        jPanel1.add(jCheckBox8, new XYConstraints(568, 172, 20, 16));
        jPanel1.add(jLabel5_8, new XYConstraints(542, 170, 66, 20));
        jPanel1.add(jLabel4_8, new XYConstraints(204, 170, 340, 20));
        jPanel1.add(jLabel3_8, new XYConstraints(118, 170, 88, 20));
        jPanel1.add(jLabel1_8, new XYConstraints(6, 170, 24, 20));
        jPanel1.add(jLabel3_9, new XYConstraints(118, 188, 88, 20));
        jPanel1.add(jCheckBox9, new XYConstraints(568, 190, 20, 16));
        jPanel1.add(jLabel5_9, new XYConstraints(542, 188, 66, 20));
        jPanel1.add(jLabel4_9, new XYConstraints(204, 188, 340, 20));
        jPanel1.add(jLabel2_9, new XYConstraints(28, 188, 92, 20));
        jPanel1.add(jLabel1_9, new XYConstraints(6, 188, 24, 20));
        jPanel1.add(jLabel3_10, new XYConstraints(118, 206, 88, 20));
        jPanel1.add(jCheckBox10, new XYConstraints(568, 208, 20, 16));
        jPanel1.add(jLabel5_10, new XYConstraints(542, 206, 66, 20));
        jPanel1.add(jLabel4_10, new XYConstraints(204, 206, 340, 20));
        jPanel1.add(jLabel2_10, new XYConstraints(28, 206, 92, 20));
        jPanel1.add(jLabel1_10, new XYConstraints(6, 206, 24, 20));
        jPanel1.add(jLabel3_11, new XYConstraints(118, 224, 88, 20));
        jPanel1.add(jCheckBox11, new XYConstraints(568, 226, 20, 16));
        jPanel1.add(jLabel5_11, new XYConstraints(542, 224, 66, 20));
        jPanel1.add(jLabel4_11, new XYConstraints(204, 224, 340, 20));
        jPanel1.add(jLabel2_11, new XYConstraints(28, 224, 92, 20));
        jPanel1.add(jLabel1_11, new XYConstraints(6, 224, 24, 20));
        jPanel1.add(jLabel3_12, new XYConstraints(118, 242, 88, 20));
        jPanel1.add(jCheckBox12, new XYConstraints(568, 244, 20, 16));
        jPanel1.add(jLabel5_12, new XYConstraints(542, 242, 66, 20));
        jPanel1.add(jLabel4_12, new XYConstraints(204, 242, 340, 20));
        jPanel1.add(jLabel2_12, new XYConstraints(28, 242, 92, 20));
        jPanel1.add(jLabel1_12, new XYConstraints(6, 242, 24, 20));
        jPanel1.add(jLabel3_13, new XYConstraints(118, 260, 88, 20));
        jPanel1.add(jCheckBox13, new XYConstraints(568, 262, 20, 16));
        jPanel1.add(jLabel5_13, new XYConstraints(542, 260, 66, 20));
        jPanel1.add(jLabel4_13, new XYConstraints(204, 260, 340, 20));
        jPanel1.add(jLabel2_13, new XYConstraints(28, 260, 92, 20));
        jPanel1.add(jLabel1_13, new XYConstraints(6, 260, 24, 20));
        jPanel1.add(jLabel1_14, new XYConstraints(6, 278, 24, 20));
        jPanel1.add(jLabel2_14, new XYConstraints(28, 278, 92, 20));
        jPanel1.add(jLabel3_14, new XYConstraints(118, 278, 88, 20));
        jPanel1.add(jLabel4_14, new XYConstraints(204, 278, 340, 20));
        jPanel1.add(jCheckBox14, new XYConstraints(568, 280, 20, 16));
        jPanel1.add(jLabel3_15, new XYConstraints(118, 296, 88, 20));
        jPanel1.add(jCheckBox15, new XYConstraints(568, 298, 20, 16));
        jPanel1.add(jLabel5_15, new XYConstraints(542, 296, 66, 20));
        jPanel1.add(jLabel4_15, new XYConstraints(204, 296, 340, 20));
        jPanel1.add(jLabel2_15, new XYConstraints(28, 296, 92, 20));
        jPanel1.add(jLabel1_15, new XYConstraints(6, 296, 24, 20));
        // The title label and the "Record No" pair share the top line at y = 4.
        jPanel1.add(jLabelEventLog, new XYConstraints(6, 4, 214, 22));
        jPanel1.add(jLabelRecordNo2, new XYConstraints(446, 4, 118, 22));
        jPanel1.add(jLabelRecordNo, new XYConstraints(310, 4, 116, 22));
        jPanel1.add(jLabel5_3, new XYConstraints(542, 80, 66, 20));
        jPanel1.add(jLabel5_6, new XYConstraints(542, 134, 66, 20));
        jPanel1.add(jLabel5_14, new XYConstraints(542, 278, 66, 20));
        // The bottom bar sits at y = 325, running left to right as Next, Prev, Home, End, Delete,
        // Purge and Close.
        jPanel1.add(jButtonEnd, new XYConstraints(214, 325, 66, 24));
        jPanel1.add(jButtonDelete, new XYConstraints(282, 325, 66, 24));
        jPanel1.add(jButtonPurge, new XYConstraints(350, 325, 120, 24));
        jPanel1.add(jButtonNext, new XYConstraints(10, 325, 66, 24));
        jPanel1.add(jButtonPrev, new XYConstraints(78, 325, 66, 24));
        jPanel1.add(jButtonHome, new XYConstraints(146, 325, 66, 24));
    }

    /**
     * Closing the window by its frame control releases the log data in the same way as the Close
     * button.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            // cancel runs before the superclass handles the event, so the data is released before
            // any default close handling.
            cancel();
        }
        super.processWindowEvent(e);
    }

    /**
     * Releases the shared log data and closes the dialog. Because EventData is static, replacing
     * it with a one-element array drops the only array reference this class holds.
     */
    void cancel() {
        this.EventData = new String[1];
        // Only a request to the JVM to collect garbage; dispose then frees the dialog's native
        // window resources.
        System.gc();
        dispose();
    }

    /**
     * Listener method of the dialog itself; it closes the dialog only when the event comes from
     * the Close button and ignores every other source.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == jButtonClose) {
            cancel();
        }
    }

    /**
     * Target of the Close button's adapter; closes the dialog in the same way as the window close
     * control.
     */
    void jButtonClose_actionPerformed(ActionEvent e) {
        cancel();
    }

    // Returns -1 if any entry in the 1-based range has not been loaded yet.
    int checkData(int platform, int data1, int data2) {
        // Starts at 1, meaning everything is present, and switches to -1 at the first empty slot,
        // for example when entry 17 of range 16..30 has not been read.
        int cclRetuen = 1;
        for (int i = data1; i <= data2; i++) {
            // This is a reference comparison. It works because initEventData stores the interned
            // literal "", while lines read by getData are new String objects, so a loaded line
            // never matches even if it is empty.
            if (this.EventData[i - 1] == "") {
                cclRetuen = -1;
                break;
            }
        }
        return cclRetuen;
    }

    /**
     * Sets the first data1 slots to the shared empty literal, which checkData treats as not
     * loaded. The caller must have sized EventData to at least data1.
     */
    void initEventData(int data1) {
        for (int i = 0; i < data1; i++) {
            this.EventData[i] = "";
        }
    }

    /**
     * Fills the fifteen rows with entries at 0-based indexes one..two, loading them first if
     * needed, and updates the range label. Callers always pass start-1 and end-1.
     */
    void showData(int one, int two) {
        // The load check and getData use the start and end fields, not the parameters, so they
        // cover the same entries only because every caller passes start-1 and end-1.
        if (checkData(Manager2.osName, start, end) == -1) {
            getData(Manager2.osName, start, end);
        }
        // All rows are blanked first, so on a short last page the rows past end stay empty instead
        // of showing entries from the previous page.
        clearData();
        // Row i shows entry one+i-1. For example, with one = 15 and two = 29 the loop fills rows
        // 1..15 with indexes 15..29, that is, entries 16..30.
        for (int i = 1; i <= two - one + 1; i++) {
            showOneData(i, this.EventData[one + i - 1], one + i - 1);
        }
        // Builds the label text, for example "16 - 30 of 45" for the second page of forty-five
        // entries.
        String tmpString = new String();
        tmpString = "" + start;
        tmpString = tmpString + " - ";
        tmpString = tmpString + end;
        tmpString = tmpString + " of ";
        tmpString = tmpString + Count;
        jLabelRecordNo2.setText(tmpString);
    }

    /**
     * Puts one log line into table row no (1..15), using index to look up its delete mark. A line
     * that magetEventLogData rejects leaves the row as clearData left it.
     */
    void showOneData(int no, String string, int index) {
        // The row is filled from static fields of mautil and sutil that are read right after this
        // call; nothing else in this method sets them, so no other parse may come between.
        if (new mautil().magetEventLogData(string) == 1) {
            ImageIcon tmpIcon;
              // The icon depends on mautil.schWeek: the values in the first case list get
              // icon2.gif, those in the second get icon1.gif, and every other value gets
              // icon3.gif.
              switch (mautil.schWeek) {
              case 0:
              case 4:
              case 10:
              case 13:
              case 29:
              case 30:
              case 31:
              case 32:
              case 33:
              case 34:
              case 35:
              case 36:
                  // The image is loaded as a class resource relative to manager2.Manager2; the
                  // Class object is looked up once and cached in manager2Class for later rows.
                  tmpIcon = new ImageIcon(
                      (manager2Class == null ?
                       (manager2Class = classForName("manager2.Manager2")) :
                       manager2Class).getResource("images/icon2.gif"));
                  break;
              case 1:
              case 6:
              case 8:
              case 16:
                  tmpIcon = new ImageIcon(
                      (manager2Class == null ?
                       (manager2Class = classForName("manager2.Manager2")) :
                       manager2Class).getResource("images/icon1.gif"));
                  break;
              default:
                  tmpIcon = new ImageIcon(
                      (manager2Class == null ?
                       (manager2Class = classForName("manager2.Manager2")) :
                       manager2Class).getResource("images/icon3.gif"));
                  break;
              }
            // Row numbers 2..15 select their own widgets, and any other value, which in practice
            // is 1, falls to the default case that fills row 1.
            switch (no) {
                case 2:
                    jLabel1_2.setIcon(tmpIcon);
                    // The date is built by sutil.toDateFormat from Manager2.DateFormat and sutil's
                    // year, month and day fields, while time and type are copied as text from
                    // mautil.
                    jLabel2_2.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_2.setText(mautil.timeString);
                    jLabel4_2.setText(mautil.schType);
                    // The check box mirrors the stored mark for this entry, so a mark set on
                    // another page is shown again when that page returns.
                    if (DeleteFlag[index] == 1)
                        jCheckBox2.setSelected(true);
                    else
                        jCheckBox2.setSelected(false);
                    break;
                case 3:
                    jLabel1_3.setIcon(tmpIcon);
                    jLabel2_3.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_3.setText(mautil.timeString);
                    jLabel4_3.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox3.setSelected(true);
                    else
                        jCheckBox3.setSelected(false);
                    break;
                case 4:
                    jLabel1_4.setIcon(tmpIcon);
                    jLabel2_4.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_4.setText(mautil.timeString);
                    jLabel4_4.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox4.setSelected(true);
                    else
                        jCheckBox4.setSelected(false);
                    break;
                case 5:
                    jLabel1_5.setIcon(tmpIcon);
                    jLabel2_5.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_5.setText(mautil.timeString);
                    jLabel4_5.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox5.setSelected(true);
                    else
                        jCheckBox5.setSelected(false);
                    break;
                case 6:
                    jLabel1_6.setIcon(tmpIcon);
                    jLabel2_6.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_6.setText(mautil.timeString);
                    jLabel4_6.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox6.setSelected(true);
                    else
                        jCheckBox6.setSelected(false);
                    break;
                case 7:
                    jLabel1_7.setIcon(tmpIcon);
                    jLabel2_7.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_7.setText(mautil.timeString);
                    jLabel4_7.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox7.setSelected(true);
                    else
                        jCheckBox7.setSelected(false);
                    break;
                case 8:
                    jLabel1_8.setIcon(tmpIcon);
                    jLabel2_8.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_8.setText(mautil.timeString);
                    jLabel4_8.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox8.setSelected(true);
                    else
                        jCheckBox8.setSelected(false);
                    break;
                case 9:
                    jLabel1_9.setIcon(tmpIcon);
                    jLabel2_9.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_9.setText(mautil.timeString);
                    jLabel4_9.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox9.setSelected(true);
                    else
                        jCheckBox9.setSelected(false);
                    break;
                case 10:
                    jLabel1_10.setIcon(tmpIcon);
                    jLabel2_10.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_10.setText(mautil.timeString);
                    jLabel4_10.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox10.setSelected(true);
                    else
                        jCheckBox10.setSelected(false);
                    break;
                case 11:
                    jLabel1_11.setIcon(tmpIcon);
                    jLabel2_11.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_11.setText(mautil.timeString);
                    jLabel4_11.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox11.setSelected(true);
                    else
                        jCheckBox11.setSelected(false);
                    break;
                case 12:
                    jLabel1_12.setIcon(tmpIcon);
                    jLabel2_12.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_12.setText(mautil.timeString);
                    jLabel4_12.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox12.setSelected(true);
                    else
                        jCheckBox12.setSelected(false);
                    break;
                case 13:
                    jLabel1_13.setIcon(tmpIcon);
                    jLabel2_13.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_13.setText(mautil.timeString);
                    jLabel4_13.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox13.setSelected(true);
                    else
                        jCheckBox13.setSelected(false);
                    break;
                case 14:
                    jLabel1_14.setIcon(tmpIcon);
                    jLabel2_14.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_14.setText(mautil.timeString);
                    jLabel4_14.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox14.setSelected(true);
                    else
                        jCheckBox14.setSelected(false);
                    break;
                case 15:
                    jLabel1_15.setIcon(tmpIcon);
                    jLabel2_15.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_15.setText(mautil.timeString);
                    jLabel4_15.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox15.setSelected(true);
                    else
                        jCheckBox15.setSelected(false);
                    break;
                // Row 1 lives in the default case, so any value of no outside 2..15 also writes
                // into row 1.
                default:
                    jLabel1_1.setIcon(tmpIcon);
                    jLabel2_1.setText(new sutil().toDateFormat(Manager2.DateFormat,sutil.sutilYear,sutil.sutilMonth,sutil.sutilDay));
                    jLabel3_1.setText(mautil.timeString);
                    jLabel4_1.setText(mautil.schType);
                    if (DeleteFlag[index] == 1)
                        jCheckBox1.setSelected(true);
                    else
                        jCheckBox1.setSelected(false);
                    break;
            }
        }
    }

    /**
     * Blanks all fifteen rows: icons removed, date, time and type texts emptied, check boxes
     * cleared. The column 5 cells are left alone because they hold no data.
     */
    void clearData() {
        ImageIcon tmpIcon = null;
        jLabel1_1.setIcon(tmpIcon);
        jLabel1_2.setIcon(tmpIcon);
        jLabel1_3.setIcon(tmpIcon);
        jLabel1_4.setIcon(tmpIcon);
        jLabel1_5.setIcon(tmpIcon);
        jLabel1_6.setIcon(tmpIcon);
        jLabel1_7.setIcon(tmpIcon);
        jLabel1_8.setIcon(tmpIcon);
        jLabel1_9.setIcon(tmpIcon);
        jLabel1_10.setIcon(tmpIcon);
        jLabel1_11.setIcon(tmpIcon);
        jLabel1_12.setIcon(tmpIcon);
        jLabel1_13.setIcon(tmpIcon);
        jLabel1_14.setIcon(tmpIcon);
        jLabel1_15.setIcon(tmpIcon);
        jLabel2_1.setText("");
        jLabel2_2.setText("");
        jLabel2_3.setText("");
        jLabel2_4.setText("");
        jLabel2_5.setText("");
        jLabel2_6.setText("");
        jLabel2_7.setText("");
        jLabel2_8.setText("");
        jLabel2_9.setText("");
        jLabel2_10.setText("");
        jLabel2_11.setText("");
        jLabel2_12.setText("");
        jLabel2_13.setText("");
        jLabel2_14.setText("");
        jLabel2_15.setText("");
        jLabel3_1.setText("");
        jLabel3_2.setText("");
        jLabel3_3.setText("");
        jLabel3_4.setText("");
        jLabel3_5.setText("");
        jLabel3_6.setText("");
        jLabel3_7.setText("");
        jLabel3_8.setText("");
        jLabel3_9.setText("");
        jLabel3_10.setText("");
        jLabel3_11.setText("");
        jLabel3_12.setText("");
        jLabel3_13.setText("");
        jLabel3_14.setText("");
        jLabel3_15.setText("");
        jLabel4_1.setText("");
        jLabel4_2.setText("");
        jLabel4_3.setText("");
        jLabel4_4.setText("");
        jLabel4_5.setText("");
        jLabel4_6.setText("");
        jLabel4_7.setText("");
        jLabel4_8.setText("");
        jLabel4_9.setText("");
        jLabel4_10.setText("");
        jLabel4_11.setText("");
        jLabel4_12.setText("");
        jLabel4_13.setText("");
        jLabel4_14.setText("");
        jLabel4_15.setText("");
        // Only the check boxes are cleared here; the marks in DeleteFlag stay as they were.
        jCheckBox1.setSelected(false);
        jCheckBox2.setSelected(false);
        jCheckBox3.setSelected(false);
        jCheckBox4.setSelected(false);
        jCheckBox5.setSelected(false);
        jCheckBox6.setSelected(false);
        jCheckBox7.setSelected(false);
        jCheckBox8.setSelected(false);
        jCheckBox9.setSelected(false);
        jCheckBox10.setSelected(false);
        jCheckBox11.setSelected(false);
        jCheckBox12.setSelected(false);
        jCheckBox13.setSelected(false);
        jCheckBox14.setSelected(false);
        jCheckBox15.setSelected(false);
    }

    /**
     * Advances one page of fifteen. For example, with Count = 40, start goes from 1 to 16 (end
     * 30), then to 31, where end 45 is clamped to 40 and Next and End are disabled.
     */
    void jButtonNext_actionPerformed(ActionEvent e) {
        start = start + 15;
        // If the new page would start past the last entry, the old start is restored, Next is
        // disabled, and the display is not redrawn.
        if (start > Count) {
            start = start - 15;
            jButtonNext.setEnabled(false);
        }
        else {
            end = start + 14;
            if (end >= Count) {
                end = Count;
                jButtonNext.setEnabled(false);
                jButtonEnd.setEnabled(false);
            }
            // Prev and Home are enabled because a page after the first one is now on screen.
            showData(start - 1, end - 1);
            jButtonPrev.setEnabled(true);
            jButtonHome.setEnabled(true);
        }
    }

    /**
     * Goes back fifteen entries. If that would fall below entry 1, it snaps to the first page and
     * sets Next and End from whether more than fifteen entries exist.
     */
    void jButtonPrev_actionPerformed(ActionEvent e) {
        start = start - 15;
        // This branch is reached when start was below 16 after End, for example Count = 20: End
        // gives 6..20, and Prev gives -9, which snaps to 1..15 with Next and End enabled because
        // 15 < 20.
        if (start < 1) {
            start = 1;
            end = start + 14;
            jButtonPrev.setEnabled(false);
            jButtonHome.setEnabled(false);
            jButtonNext.setEnabled(true);
            jButtonEnd.setEnabled(true);
            if (end >= Count) {
                end = Count;
                jButtonNext.setEnabled(false);
                jButtonEnd.setEnabled(false);
            }
            showData(start - 1, end - 1);
        }
        else {
            // Normal step back, for example from 31..40 to 16..30; end is clamped to Count in case
            // the log has fifteen or fewer entries.
            end = start + 14;
            if (end >= Count)
                end = Count;
            // Landing exactly on entry 1 means this is the first page, so end is reset to the
            // first page's size and Prev and Home are disabled.
            if (start <= 1) {
                start = 1;
                if (Count <= 15)
                    end = Count;
                else
                    end = 15;
                jButtonPrev.setEnabled(false);
                jButtonHome.setEnabled(false);
            }
            // After moving back there is always a later page, so Next and End are enabled again.
            showData(start - 1, end - 1);
            jButtonNext.setEnabled(true);
            jButtonEnd.setEnabled(true);
        }
    }

    /**
     * Jumps to entries 1..min(15, Count). Next and End are enabled only when there are more than
     * fifteen entries; otherwise they keep their state.
     */
    void jButtonHome_actionPerformed(ActionEvent e) {
        start = 1;
        end = start + 14;
        if (end >= Count)
            end = Count;
        else {
            jButtonNext.setEnabled(true);
            jButtonEnd.setEnabled(true);
        }
        jButtonPrev.setEnabled(false);
        jButtonHome.setEnabled(false);
        showData(start - 1, end - 1);
    }

    /**
     * Shows the last fifteen entries. For example, with Count = 40 it shows 26..40, not the 31..40
     * that Next would reach, so a Prev from there shows 11..25.
     */
    void jButtonEnd_actionPerformed(ActionEvent e) {
        end = Count;
        start = end - 14;
        // With fifteen or fewer entries start is clamped to 1 and Prev and Home keep their state;
        // otherwise they are enabled because earlier entries exist.
        if (start < 1)
            start = 1;
        else {
            jButtonPrev.setEnabled(true);
            jButtonHome.setEnabled(true);
        }
        jButtonNext.setEnabled(false);
        jButtonEnd.setEnabled(false);
        showData(start - 1, end - 1);
    }

    /**
     * Stores row 1's check box state as the mark of entry start+0. Each later handler does the
     * same with offset row-1.
     */
    void jCheckBox1_actionPerformed(ActionEvent e) {
        int tmpInt = 0;
        // The mark is stored only if the row holds an entry on this page. For example, with start
        // = 1 and end = 15, row 1 maps to DeleteFlag[0].
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox1.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    /**
     * Row 2 uses offset 1, so with start = 16 it writes DeleteFlag[16], which is entry 17.
     */
    void jCheckBox2_actionPerformed(ActionEvent e) {
        int tmpInt = 1;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox2.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox3_actionPerformed(ActionEvent e) {
        int tmpInt = 2;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox3.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox4_actionPerformed(ActionEvent e) {
        int tmpInt = 3;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox4.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox5_actionPerformed(ActionEvent e) {
        int tmpInt = 4;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox5.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox6_actionPerformed(ActionEvent e) {
        int tmpInt = 5;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox6.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox7_actionPerformed(ActionEvent e) {
        int tmpInt = 6;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox7.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox8_actionPerformed(ActionEvent e) {
        int tmpInt = 7;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox8.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox9_actionPerformed(ActionEvent e) {
        int tmpInt = 8;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox9.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox10_actionPerformed(ActionEvent e) {
        int tmpInt = 9;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox10.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox11_actionPerformed(ActionEvent e) {
        int tmpInt = 10;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox11.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox12_actionPerformed(ActionEvent e) {
        int tmpInt = 11;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox12.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox13_actionPerformed(ActionEvent e) {
        int tmpInt = 12;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox13.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    void jCheckBox14_actionPerformed(ActionEvent e) {
        int tmpInt = 13;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox14.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    /**
     * Row 15 uses offset 14. With start = 31 and end = 40, 31 + 14 = 45 is past end, so a click
     * there changes no mark.
     */
    void jCheckBox15_actionPerformed(ActionEvent e) {
        int tmpInt = 14;
        if (Count != 0 && (start + tmpInt) <= end) {
            if (jCheckBox15.isSelected()) {
                DeleteFlag[start - 1 + tmpInt] = 1;
            }
            else {
                DeleteFlag[start - 1 + tmpInt] = 0;
            }
        }
    }

    /**
     * Removes every marked entry, re-sorts the rest by date and time, redraws, and rewrites the
     * log file through a temporary file.
     */
    void jButtonDelete_actionPerformed(ActionEvent e) {
        int newCount = 0;
        if (Count <= 0) {
            clearData();
            return;
        }
        // All entries must be in memory before compacting, because unloaded slots would otherwise
        // be written back as empty lines.
        if (checkData(Manager2.osName, 1, Count) == -1) {
            getData(Manager2.osName, 1, Count);
        }
        // First pass only detects whether any entry is marked; newCount is used here as a yes/no
        // value before it is reused as a counter.
        for (int i = 0; i < Count; i++) {
            if (DeleteFlag[i] == 1)
                newCount = 1;
        }
        // Nothing is marked, so only the current page is redrawn and the file is not touched.
        if (newCount == 0) {
            showData(start - 1, end - 1);
            return;
        }
        newCount = 0;
        // Unmarked entries are copied into tmpData in their current order; newCount ends as the
        // number kept. For example, 20 entries with 3 marked leave 17.
        String[] tmpData = new String[Count];
        for (int i = 0; i < Count; i++) {
            if (DeleteFlag[i] == 0) {
                tmpData[newCount] = EventData[i];
                newCount++;
            }
        }
        Count = newCount;
        // Every entry was marked: the view is reset to empty and the log file is replaced by an
        // empty temporary file.
        if (Count <= 0) {
            jButtonNext.setEnabled(false);
            jButtonPrev.setEnabled(false);
            jButtonHome.setEnabled(false);
            jButtonEnd.setEnabled(false);
            jButtonDelete.setEnabled(false);
            start = 0;
            end = 0;
            Count = 0;
            jLabelRecordNo2.setText("0 - 0 of 0");
            clearData();
            File fff1 = new File(fileName);
            String tmpfile = new mautil().magetDataString(Manager2.osName, 105, -1, Manager2.ViewBuffer);
            File fff2 = new File(tmpfile);
            try {
                // The temporary file's path comes from mautil.magetDataString with code 105. It is
                // opened in append mode and nothing is written, so it is created if it does not
                // exist.
                FileOutputStream fos = new FileOutputStream(tmpfile, true);
                PrintWriter pw = new PrintWriter(fos);
                pw.flush();
                pw.close();
                fos.close();
            }
            catch (Exception e1) {}
            // Any write exception is ignored above, and the original file is deleted and the
            // temporary one renamed in either case. File.delete and renameTo report failure only
            // through their boolean results, which are not checked.
            fff1.delete();
            fff2.renameTo(fff1);
            return;
        }
        // New arrays of the reduced size replace the old ones, and all marks start cleared because
        // the marked entries are gone.
        EventData = new String[Count];
        DeleteFlag = new int[Count];
        for (int i = 0; i < Count; i++) {
            EventData[i] = tmpData[i];
            DeleteFlag[i] = 0;
        }
        // If the page now runs past the end, it is pulled back to the last fifteen entries. For
        // example, with 20 entries on page 16..20, deleting 3 gives Count = 17, so the page
        // becomes 3..17.
        if (end > Count) {
            jButtonNext.setEnabled(false);
            end = Count;
            start = end - 14;
            if (start < 1)
                start = 1;
        }
        // The remaining entries are put in ascending date and time order before they are displayed
        // and written, so the rewritten file is in that order whatever sort was active.
        sortDateTime();
        showData(start - 1, end - 1);
        File fff1 = new File(fileName);
        String tmpfile = new mautil().magetDataString(Manager2.osName, 105, -1, Manager2.ViewBuffer);
        File fff2 = new File(tmpfile);
        try {
            // Each remaining line is written in its new order to the temporary file, which then
            // replaces the log file by delete and rename.
            FileOutputStream fos = new FileOutputStream(tmpfile, true);
            PrintWriter pw = new PrintWriter(fos);
            for (int i = 0; i < Count; i++) {
                pw.println(EventData[i]);
            }
            pw.flush();
            pw.close();
            fos.close();
        }
        catch (Exception e1) {}
        fff1.delete();
        fff2.renameTo(fff1);
    }

    /**
     * Empties the whole log without looking at the marks: the view is reset to 0 - 0 of 0 and the
     * log file is replaced by an empty temporary file.
     */
    void jButtonPurge_actionPerformed(ActionEvent e) {
        int newCount = 0;
        if (Count <= 0) {
            clearData();
            return;
        }
        jButtonNext.setEnabled(false);
        jButtonPrev.setEnabled(false);
        jButtonHome.setEnabled(false);
        jButtonEnd.setEnabled(false);
        jButtonDelete.setEnabled(false);
        start = 0;
        end = 0;
        // Count is set to 0 before the write loop below, so the loop writes no lines and the
        // temporary file gets no new content.
        Count = 0;
        jLabelRecordNo2.setText("0 - 0 of 0");
        clearData();
        File fff1 = new File(fileName);
        String tmpfile = new mautil().magetDataString(Manager2.osName, 105, -1, Manager2.ViewBuffer);
        File fff2 = new File(tmpfile);
        try {
            FileOutputStream fos = new FileOutputStream(tmpfile, true);
            PrintWriter pw = new PrintWriter(fos);
            for (int i = 0; i < Count; i++) {
                pw.println(EventData[i]);
            }
            pw.flush();
            pw.close();
            fos.close();
        }
        catch (Exception e1) {}
        // As in Delete, the original is deleted and the temporary file renamed into its place even
        // if writing failed.
        fff1.delete();
        fff2.renameTo(fff1);
    }

    /**
     * Sorts all entries by their schWeek value, which also picks the row icon, alternating
     * ascending and descending on each click, then redraws the current page.
     */
    void jButtonIocn_actionPerformed(ActionEvent e) {
        int cclError = 0;
        // The key array is allocated before the size check; with Count of 0 or 1 it is empty or
        // unused and nothing is sorted.
        int[] sort = new int[Count];
        if (Count > 1) {
            // Every entry must be loaded, because the sort moves entries across pages and an empty
            // slot could not be parsed.
            if (checkData(Manager2.osName, 1, Count) == -1) {
                getData(Manager2.osName, 1, Count);
            }
            for (int i = 0; i < Count; i++) {
                String tmpString = this.EventData[i];
                if (new mautil().magetEventLogData(tmpString) == 1) {
                    sort[i] = mautil.schWeek;
                }
                else {
                    // If any entry fails to parse, cclError blocks the sort, the direction flag
                    // stays as it was, and the display is not redrawn.
                    cclError = 1;
                }
            }
        }
        else
            cclError = 1;
        // Bubble sort: Count-1 passes over every adjacent pair. Swaps happen only on strict
        // inequality, so entries with equal keys keep their relative order.
        if (cclError != 1) {
            for (int i = 0; i < Count - 1; i++) {
                for (int j = 0; j < Count - 1; j++) {
                    if (sortID == 1) {
                        if (sort[j] > sort[j + 1]) {
                            int tmpInt = sort[j];
                            String tmpString = EventData[j];
                            // Each swap moves the key, the line and the delete mark together, so
                            // marks stay attached to the same entries.
                            int tmpDelete = DeleteFlag[j];
                            sort[j] = sort[j + 1];
                            EventData[j] = EventData[j + 1];
                            DeleteFlag[j] = DeleteFlag[j + 1];
                            sort[j + 1] = tmpInt;
                            EventData[j + 1] = tmpString;
                            DeleteFlag[j + 1] = tmpDelete;
                        }
                    }
                    else {
                        if (sort[j] < sort[j + 1]) {
                            int tmpInt = sort[j];
                            String tmpString = EventData[j];
                            int tmpDelete = DeleteFlag[j];
                            sort[j] = sort[j + 1];
                            EventData[j] = EventData[j + 1];
                            DeleteFlag[j] = DeleteFlag[j + 1];
                            sort[j + 1] = tmpInt;
                            EventData[j + 1] = tmpString;
                            DeleteFlag[j + 1] = tmpDelete;
                        }
                    }
                }
            }
            // The page range is not reset, so the same positions are redrawn with the newly
            // ordered entries.
            showData(start - 1, end - 1);
            // The flag is flipped after a successful sort, so the next click reverses the order.
            if (sortID == 1) {
                sortID = 0;
            }
            else {
                sortID = 1;
            }
        }
    }

    /**
     * Sorts all entries in ascending date and time order with no toggle and no redraw. It does not
     * load data itself; Delete, its only caller here, has already loaded every entry.
     */
    void sortDateTime() {
        int cclError = 0;
        long[] sort = new long[Count];
        if (Count > 1) {
            for (int i = 0; i < Count; i++) {
                String tmpString = EventData[i];
                if (new mautil().magetEventLogData(tmpString) == 1) {
                    // The deprecated java.util.Date constructor takes the year minus 1900 and a
                    // month numbered from 0, which is why the log's year and month are adjusted.
                    // getTime then gives comparable milliseconds in the default time zone.
                    Date ddd = new Date(mautil.schYear - 1900, mautil.schMonth - 1, mautil.schDay, mautil.schHour, mautil.schMin, mautil.schSec);
                    sort[i] = ddd.getTime();
                }
                else {
                    cclError = 1;
                }
            }
        }
        else
            cclError = 1;
        // As in the other sorts, a single unparsable entry or a Count below 2 leaves the order
        // untouched.
        if (cclError != 1) {
            for (int i = 0; i < Count - 1; i++) {
                for (int j = 0; j < Count - 1; j++) {
                    if (sort[j] > sort[j + 1]) {
                         long tmpLong = sort[j];
                        String tmpString = EventData[j];
                        int tmpDelete = DeleteFlag[j];
                        sort[j] = sort[j + 1];
                        EventData[j] = EventData[j + 1];
                        DeleteFlag[j] = DeleteFlag[j + 1];
                        sort[j + 1] = tmpLong;
                        EventData[j + 1] = tmpString;
                        DeleteFlag[j + 1] = tmpDelete;
                    }
                }
            }
        }
        return;
    }

    /**
     * Sorts all entries by calendar day only, alternating direction on each click. Entries from
     * the same day keep their existing relative order.
     */
    void jButtonDate_actionPerformed(ActionEvent e) {
        int cclError = 0;
        long[] sort = new long[Count];
        if (Count > 1) {
            if (checkData(Manager2.osName, 1, Count) == -1) {
                getData(Manager2.osName, 1, Count);
            }
            for (int i = 0; i < Count; i++) {
                String tmpString = this.EventData[i];
                if (new mautil().magetEventLogData(tmpString) == 1) {
                    // Hour, minute and second are left out of the key, so all times on one day map
                    // to that day's midnight and compare as equal.
                    Date ddd = new Date(mautil.schYear - 1900, mautil.schMonth - 1, mautil.schDay);
                    sort[i] = ddd.getTime();
                }
                else {
                    cclError = 1;
                }
            }
        }
        else
            cclError = 1;
        if (cclError != 1) {
            for (int i = 0; i < Count - 1; i++) {
                for (int j = 0; j < Count - 1; j++) {
                    // sortDate of 1 moves larger keys toward the end, giving oldest day first; 0
                    // reverses that.
                    if (sortDate == 1) {
                        if (sort[j] > sort[j + 1]) {
                            long tmpLong = sort[j];
                            String tmpString = EventData[j];
                            int tmpDelete = DeleteFlag[j];
                            sort[j] = sort[j + 1];
                            EventData[j] = EventData[j + 1];
                            DeleteFlag[j] = DeleteFlag[j + 1];
                            sort[j + 1] = tmpLong;
                            EventData[j + 1] = tmpString;
                            DeleteFlag[j + 1] = tmpDelete;
                        }
                    }
                    else {
                        if (sort[j] < sort[j + 1]) {
                            long tmpLong = sort[j];
                            String tmpString = EventData[j];
                            int tmpDelete = DeleteFlag[j];
                            sort[j] = sort[j + 1];
                            EventData[j] = EventData[j + 1];
                            DeleteFlag[j] = DeleteFlag[j + 1];
                            sort[j + 1] = tmpLong;
                            EventData[j + 1] = tmpString;
                            DeleteFlag[j + 1] = tmpDelete;
                        }
                    }
                }
            }
            showData(start - 1, end - 1);
            if (sortDate == 1) {
                sortDate = 0;
            }
            else {
                sortDate = 1;
            }
        }
    }

    /**
     * Sorts all entries by time of day only, ignoring the date, alternating direction on each
     * click.
     */
    void jButtonTime_actionPerformed(ActionEvent e) {
        int cclError = 0;
        long[] sort = new long[Count];
        if (Count > 1) {
            if (checkData(Manager2.osName, 1, Count) == -1) {
                getData(Manager2.osName, 1, Count);
            }
            for (int i = 0; i < Count; i++) {
                 String tmpString = this.EventData[i];
                if (new mautil().magetEventLogData(tmpString) == 1) {
                    // Every key uses the same fixed date, so only hour, minute and second differ.
                    // For example, 09:05:00 sorts before 14:00:00 whatever days the entries belong
                    // to.
                    Date ddd = new Date(100, 1, 1, mautil.schHour, mautil.schMin, mautil.schSec);
                    sort[i] = ddd.getTime();
                }
                else {
                    cclError = 1;
                }
            }
        }
        else {
            cclError = 1;
        }
        if (cclError != 1) {
            for (int i = 0; i < Count - 1; i++) {
                for (int j = 0; j < Count - 1; j++) {
                    if (sortTime == 1) {
                        if (sort[j] > sort[j + 1]) {
                            long tmpLong = sort[j];
                            String tmpString = EventData[j];
                            int tmpDelete = DeleteFlag[j];
                            sort[j] = sort[j + 1];
                            EventData[j] = EventData[j + 1];
                            DeleteFlag[j] = DeleteFlag[j + 1];
                            sort[j + 1] = tmpLong;
                            EventData[j + 1] = tmpString;
                            DeleteFlag[j + 1] = tmpDelete;
                        }
                    }
                    else {
                        if (sort[j] < sort[j + 1]) {
                            long tmpLong = sort[j];
                            String tmpString = EventData[j];
                            int tmpDelete = DeleteFlag[j];
                            sort[j] = sort[j + 1];
                            EventData[j] = EventData[j + 1];
                            DeleteFlag[j] = DeleteFlag[j + 1];
                            sort[j + 1] = tmpLong;
                            EventData[j + 1] = tmpString;
                            DeleteFlag[j + 1] = tmpDelete;
                        }
                    }
                }
            }
            showData(start - 1, end - 1);
            if (sortTime == 1) {
                sortTime = 0;
            }
            else {
                sortTime = 1;
            }
        }
    }

    /**
     * Sorts all entries by their event type text, alternating direction on each click.
     */
    void jButtonType_actionPerformed(ActionEvent e) {
        int cclError = 0;
        String[] sort = new String[Count];
        if (Count > 1) {
            if (checkData(Manager2.osName, 1, Count) == -1) {
                getData(Manager2.osName, 1, Count);
            }
            for (int i = 0; i < Count; i++) {
                String tmpString = this.EventData[i];
                if (new mautil().magetEventLogData(tmpString) == 1) {
                    // The key is the schType string filled by the parse just above, so it must be
                    // copied before the next entry is parsed.
                    sort[i] = mautil.schType;
                }
                else {
                    cclError = 1;
                }
            }
        }
        else {
            cclError = 1;
        }
        if (cclError != 1) {
            for (int i = 0; i < Count - 1; i++) {
                for (int j = 0; j < Count - 1; j++) {
                    if (sortEventType == 1) {
                        // String.compareTo compares UTF-16 code units, so the order is case
                        // sensitive: an upper-case initial sorts before a lower-case one.
                        if (sort[j].compareTo(sort[j + 1]) > 0) {
                            String tmpString2 = sort[j];
                            String tmpString = EventData[j];
                            int tmpDelete = DeleteFlag[j];
                            sort[j] = sort[j + 1];
                            EventData[j] = EventData[j + 1];
                            DeleteFlag[j] = DeleteFlag[j + 1];
                            sort[j + 1] = tmpString2;
                            EventData[j + 1] = tmpString;
                            DeleteFlag[j + 1] = tmpDelete;
                        }
                    }
                    else {
                        if (sort[j].compareTo(sort[j + 1]) < 0) {
                            String tmpString2 = sort[j];
                            String tmpString = EventData[j];
                            int tmpDelete = DeleteFlag[j];
                            sort[j] = sort[j + 1];
                            EventData[j] = EventData[j + 1];
                            DeleteFlag[j] = DeleteFlag[j + 1];
                            sort[j + 1] = tmpString2;
                            EventData[j + 1] = tmpString;
                            DeleteFlag[j + 1] = tmpDelete;
                        }
                    }
                }
            }
            showData(start - 1, end - 1);
            if (sortEventType == 1) {
                sortEventType = 0;
            }
            else {
                sortEventType = 1;
            }
        }
    }

    /**
     * Sorts entries by their delete mark, alternating on each click between unmarked first and
     * marked first, so marked entries can be grouped together.
     */
    void jButtonDeleteFlag_actionPerformed(ActionEvent e) {
        int cclError = 0;
        int[] sort = new int[Count];
        if (Count > 1) {
            if (checkData(Manager2.osName, 1, Count) == -1) {
                getData(Manager2.osName, 1, Count);
            }
            for (int i = 0; i < Count; i++) {
                String tmpString = this.EventData[i];
                if (new mautil().magetEventLogData(tmpString) == 1) {
                    // The key is the mark itself, but an entry still has to parse to be included;
                    // one that fails to parse cancels the whole sort.
                    sort[i] = DeleteFlag[i];
                }
                else {
                    cclError = 1;
                }
            }
        }
        else {
            cclError = 1;
        }
        if (cclError != 1) {
            for (int i = 0; i < Count - 1; i++) {
                for (int j = 0; j < Count - 1; j++) {
                    if (sortDeleteFlag == 1) {
                        if (sort[j] > sort[j + 1]) {
                            int tmpInt = sort[j];
                            String tmpString = EventData[j];
                            int tmpDelete = DeleteFlag[j];
                            sort[j] = sort[j + 1];
                            EventData[j] = EventData[j + 1];
                            DeleteFlag[j] = DeleteFlag[j + 1];
                            sort[j + 1] = tmpInt;
                            EventData[j + 1] = tmpString;
                            DeleteFlag[j + 1] = tmpDelete;
                        }
                    }
                    else {
                        if (sort[j] < sort[j + 1]) {
                            int tmpInt = sort[j];
                            String tmpString = EventData[j];
                            int tmpDelete = DeleteFlag[j];
                            sort[j] = sort[j + 1];
                            EventData[j] = EventData[j + 1];
                            DeleteFlag[j] = DeleteFlag[j + 1];
                            sort[j + 1] = tmpInt;
                            EventData[j + 1] = tmpString;
                            DeleteFlag[j + 1] = tmpDelete;
                        }
                    }
                }
            }
            showData(start - 1, end - 1);
            if (sortDeleteFlag == 1) {
                sortDeleteFlag = 0;
            }
            else {
                sortDeleteFlag = 1;
            }
        }
    }

    /**
     * Counts the lines in fileName that magetEventLogData accepts; this gives the 1-based
     * numbering that getData also uses. For example, 10 lines with 2 rejected give 8.
     */
    int getCount(int platform) {
        String cclReturn = null;
        int j = 0;
        try {
            // A file that cannot be opened is caught below and gives a count of 0, which the
            // constructor shows as an empty log.
            FileInputStream fis = new FileInputStream(fileName);
            InputStreamReader isr = new InputStreamReader(fis);
            LineNumberReader lnr = new LineNumberReader(isr);
            for (; ;) {
                try {
                    cclReturn = lnr.readLine();
                }
                catch (IOException e) {
                    break;
                }
                if (cclReturn == null)
                    break;
                if (new mautil().magetEventLogData(cclReturn) == 1) {
                    j++;
                }
            }
            // The readers are closed only on the normal path; an exception thrown while closing is
            // swallowed by the outer catch.
            lnr.close();
            isr.close();
            fis.close();
        }
        catch (FileNotFoundException f2) {}
        catch (IOException io) {}
        return j;
    }

    /**
     * Loads entries data1..data2 (1-based, inclusive) into EventData. In local mode it reads the
     * file; in remote mode it passes the range to masnmputil.
     */
    void getData(int platform, int data1, int data2) {
        String cclReturn = null;
        int j = 0;
        // Local mode reads the whole file every time, storing only the lines inside the requested
        // range.
        if (Manager2.ViewBuffer == 0) {
            try {
                FileInputStream fis = new FileInputStream(fileName);
                InputStreamReader isr = new InputStreamReader(fis);
                LineNumberReader lnr = new LineNumberReader(isr);
                for (; ;) {
                    try {
                        cclReturn = lnr.readLine();
                    }
                    catch (IOException e) {
                        break;
                    }
                    if (cclReturn == null)
                        break;
                    if (new mautil().magetEventLogData(cclReturn) == 1) {
                        if ( (j + 1) >= data1 && (j + 1) <= data2)
                            EventData[j] = cclReturn;
                        j++;
                    }
                }
                lnr.close();
                isr.close();
                fis.close();
            }
            catch (FileNotFoundException f2) {}
            catch (IOException io) {}
        }
        else {
                // In remote mode the range is passed with request code 39, the same code the
                // constructor used for its first fetch.
                new masnmputil().magetRemoteGroupDataNextRange(39, data1, data2);
        }
    }
    /**
     * Wraps Class.forName so that it can be used inside an expression: a missing class becomes the
     * unchecked NoClassDefFoundError carrying the original message, instead of a checked
     * exception.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
