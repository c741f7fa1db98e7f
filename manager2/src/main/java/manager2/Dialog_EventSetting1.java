/*
 * Shows a dialog that lets the user choose, for each of 33 events listed in a sortable table,
 * whether the event is recorded and whether it sends broadcast, e-mail, SMS or pager notices.
 * readEPRCSetting loads five int arrays from the mautil store, one entry per event, and
 * update_EP_RC_statue copies the shown event's entries into the check boxes. When the selection
 * moves, table_select saves the check boxes into the previous event's slot before switching
 * Now_EP_RC. OK saves the current slot, writes every array back with writeEPRCSetting, then
 * setEventDescr either sends it to the remote side or writes the config. The per-channel setting
 * buttons open modal child dialogs and reload one array when the matching static update flag is 1.
 */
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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class Dialog_EventSetting1 extends JDialog implements ActionListener
{

    /**
     * Absolute layout for jPanel1; jbInit sizes it 551 by 401 and every child is placed with fixed
     * XYConstraints.
     */
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JLabel jLabelEventList = new JLabel();
    JCheckBox jCheckBoxRecord = new JCheckBox();
    JCheckBox jCheckBoxPager = new JCheckBox();
    JCheckBox jCheckBoxSMS = new JCheckBox();
    JCheckBox jCheckBoxEmail = new JCheckBox();
    JCheckBox jCheckBoxBroadcast = new JCheckBox();
    JButton jButtonPagerSetting = new JButton();
    JButton jButtonSMSSetting = new JButton();
    JButton jButtonEMAILSetting = new JButton();
    JButton jButtonBroadcastSetting = new JButton();
    TitledBorder titledBorder2;
    XYLayout xYLayout2 = new XYLayout();
    /**
     * Index (0 to 32) of the event whose values the check boxes now show; it is the slot
     * save_EP_RC_status writes into, so it must change only after that save.
     */
    int Now_EP_RC = 0;
    JTable tableView = new JTable();
    JScrollPane tableAggregate;
    JScrollPane scrollpane;
    TableSorter sorter;
    /**
     * Static flags shared by every instance and visible to the whole package; each settings
     * handler reloads its channel's array only when its flag is 1, then resets it to 0.
     */
    static int updateBroadcast;
    static int updateEMail;
    static int updateSMS;
    static int updatePager;


    /**
     * One slot per table row, indexed as Select_EP_RC numbers the events; 0 means unchecked, 1
     * checked, 2 unchecked and disabled (see update_EP_RC_statue).
     */
    int iEP_RC_Record[] = new int[33];
    int iEP_RC_Broadcast[] = new int[33];
    int iEP_RC_EMail[] = new int[33];
    int iEP_RC_SMS[] = new int[33];
    int iEP_RC_Pager[] = new int[33];

    /**
     * Class objects looked up once by classForName and kept for later calls.
     */
    static Class stringClass;
    static Class manager2Class;

    /**
     * Starts all four update flags at 0 when the class loads, so no reload happens until a flag is
     * set to 1.
     */
    static
    {
        updateBroadcast = 0;
        updateEMail = 0;
        updateSMS = 0;
        updatePager = 0;
    }



  /**
   * Construction order matters: jbInit builds the table, then the resource texts replace jbInit's
   * default texts, and the stored settings are read only after the table exists.
   */
  public Dialog_EventSetting1(Frame parent)
  {

    super(parent);
    // Needed so processWindowEvent receives WINDOW_CLOSING when no window listener is attached.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

   // A non-zero ViewBuffer selects the remote path; this fetch runs before readEPRCSetting, which
   // reads with the same ViewBuffer.
   if(manager2.Manager2.ViewBuffer != 0)
   {
     masnmputil rmasnmputil  = new masnmputil();
     rmasnmputil.magetRemoteGroupDataNext(128 , 33);
    }


  //get i18n string...

    this.setTitle(new mautil().magetResourceMsg("DialogEventSetting1"));
    // These run after jbInit, so they overwrite the fixed texts it set on every button, label and
    // check box.
    jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
    jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
    jLabelEventList.setText(new mautil().magetResourceMsg("DialogEventSetting1_Event_List"));
    jCheckBoxRecord.setText(new mautil().magetResourceMsg("DialogEventSetting1_Record"));
    jCheckBoxSMS.setText(new mautil().magetResourceMsg("Dialog_cd2_SendSMS"));
    jCheckBoxPager.setText(new mautil().magetResourceMsg("Dialog_cd2_SendPager"));
    jCheckBoxBroadcast.setText(new mautil().magetResourceMsg("DialogEventSetting1_Broadcast"));
    jCheckBoxEmail.setText(new mautil().magetResourceMsg("DialogEventSetting1_Mail"));
    jButtonSMSSetting.setText(new mautil().magetResourceMsg("Dialog_Setting"));
    jButtonPagerSetting.setText(new mautil().magetResourceMsg("Dialog_Setting"));
    jButtonBroadcastSetting.setText(new mautil().magetResourceMsg("Dialog_Setting"));
    jButtonEMAILSetting.setText(new mautil().magetResourceMsg("Dialog_Setting"));
    titledBorder2 = new TitledBorder(null,new mautil().magetResourceMsg("DialogEventSetting1_NotifyCustomer"));


    // Only administrators can apply changes; others can still browse events, open settings dialogs
    // and cancel.
    jButtonOK.setEnabled(manager2.Manager2.administrator);



    // tableView here is the sorter-backed table created by createTable during jbInit, not the one
    // from the field initializer.
    tableView.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // The identifiers must match the names array in createTable; JTable.getColumn throws
    // IllegalArgumentException for an unknown identifier.
    TableColumn tcol = tableView.getColumn("~");
    tcol.setPreferredWidth(20);
    tcol = tableView.getColumn("Event");
    tcol.setPreferredWidth(230);
    // This runs after createTable, so its row height of 20 replaces the 34 set there.
    tableView.setRowHeight(20);
    tableView.setShowHorizontalLines(false);
    tableView.setShowVerticalLines(false);
    tableView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Requires at least one row (there are 33); at this point the table is unsorted, so view row 0
    // is event 0, matching Now_EP_RC's start value.
    tableView.setRowSelectionInterval(0, 0);
    tableView.repaint();
    // Must come before update_EP_RC_statue(0), which reads slot 0 of the arrays this fills.
    readEPRCSetting();
    update_EP_RC_statue(0);
    // broadcast is only available on some operating systems
    int osname = new mautil().magetDataInt(manager2.Manager2.osName, 107, -1, manager2.Manager2.ViewBuffer);
    switch (osname)
    {
      case 1:
      case 2:
      case 10:
      case 11:
      case 12:
      case 23:
      case 29:
          break;
        default:
        {
            jCheckBoxBroadcast.setEnabled(false);
            jCheckBoxBroadcast.setForeground(Color.gray);
            // Disabling the setting button also keeps jCheckBoxBroadcast disabled on later
            // refreshes, because update_EP_RC_statue copies its enabled state from this button.
            jButtonBroadcastSetting.setEnabled(false);
            jButtonBroadcastSetting.setForeground(Color.gray);
            break;
        }
    }

    pack();
    setResizable(false);

  }

  /**
   * Builds and places the components with default texts and wires their listeners; the constructor
   * later replaces those texts with resource messages.
   */
  private void jbInit() throws Exception
  {
    setTitle("Confirmation");
    titledBorder2 = new TitledBorder(null,"\u901a\u77E5\u7528\u6237");
    // createTable assigns a new JTable to tableView, so the mouse and key listeners added below
    // attach to the displayed table.
    tableAggregate = createTable();

    jPanel1.setLayout(xYLayout1);
    xYLayout1.setHeight(401);
    xYLayout1.setWidth(551);
    jButtonOK.setText("OK");

    jButtonOK.setNextFocusableComponent(jButtonCancel);
    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonOK.setMargin(new Insets(2, 2, 2, 2));
    jButtonOK.setMnemonic('O');
    // OK goes through its adapter to jButtonOK_actionPerformed, which applies and closes.
    jButtonOK.addActionListener(new Dialog_EventSetting1_jButtonOK_actionAdapter(this));

    // The dialog's own actionPerformed reacts only to jButtonOK as source, so for this button the
    // adapter added below does the work.
    jButtonCancel.addActionListener(this);
    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new
                                    Dialog_EventSetting1_jButtonCancel_actionAdapter
                                    (this));

    jButtonEMAILSetting.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonEMAILSetting.setMargin(new Insets(2, 2, 2, 2));
    jButtonEMAILSetting.setMnemonic('M');
    jButtonEMAILSetting.setText("EMail");
    // A click runs both this listener and the adapter added further down, which opens the e-mail
    // settings dialog.
    jButtonEMAILSetting.addActionListener(new
        ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonEMail_actionPerformed(e);
            }
        }
    );

    jButtonBroadcastSetting.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonBroadcastSetting.setMargin(new Insets(2, 2, 2, 2));
    jButtonBroadcastSetting.setMnemonic('M');
    jButtonBroadcastSetting.setText("EMail");
    // Like the e-mail button, this button gets a second listener below that opens the broadcast
    // settings dialog.
    jButtonBroadcastSetting.addActionListener(new
        ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonBroadcast_actionPerformed(e);
            }
        }
    );

    jLabelEventList.setText("\u4E8B\u4EF6\u5217\u8868");
    jCheckBoxRecord.setMnemonic('E');
    jCheckBoxRecord.setText("\u7EAA\u5F55");
    jCheckBoxSMS.setMnemonic('S');
    jCheckBoxSMS.setText("Send SMS");
    jCheckBoxPager.setMnemonic('P');
    jCheckBoxPager.setText("Send Pager");
    jButtonSMSSetting.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonSMSSetting.setMargin(new Insets(2, 2, 2, 2));
    jButtonSMSSetting.setText("Setting");
    jButtonSMSSetting.addActionListener(new
        Dialog_EventSetting1_jButtonSMSSetting_actionAdapter(this));
    jButtonPagerSetting.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonPagerSetting.setMargin(new Insets(2, 2, 2, 2));
    jButtonPagerSetting.setText("Setting");
    jButtonPagerSetting.addActionListener(new
        Dialog_EventSetting1_jButtonPagerSetting_actionAdapter(this));
    jCheckBoxBroadcast.setMnemonic('B');
    jCheckBoxBroadcast.setText("Broadcast");
    jCheckBoxEmail.setMnemonic('M');
    jCheckBoxEmail.setText("Send EMail");
    jButtonBroadcastSetting.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonBroadcastSetting.setMargin(new Insets(2, 2, 2, 2));
    jButtonBroadcastSetting.setText("Setting");
    jButtonBroadcastSetting.addActionListener(new
        Dialog_EventSetting1_jButtonBroadcastSetting_actionAdapter(this));
    jButtonEMAILSetting.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonEMAILSetting.setMargin(new Insets(2, 2, 2, 2));
    jButtonEMAILSetting.setText("Setting");
    jButtonEMAILSetting.addActionListener(new
        Dialog_EventSetting1_jButtonEMAILSetting_actionAdapter(this));
    // Mouse and key releases both resync the check boxes, so clicking a row and moving with arrow
    // keys behave the same.
    tableView.addMouseListener(new
        MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                tableView_mouseReleased(e);
            }
        }
    );
    tableView.addKeyListener(new
        KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                tableView_keyReleased(e);
            }
        }
    );
    getContentPane().add(jPanel1, null);
    jPanel1.add(jButtonCancel, new XYConstraints(426, 368, 75, 24));
    jPanel1.add(jLabelEventList, new XYConstraints(10, 2, 160, 24));
    jPanel1.add(tableAggregate, new XYConstraints(6, 24, 270, 364));
    jPanel1.add(jCheckBoxRecord, new XYConstraints(286, 24, 150, 22));
    jPanel1.add(jCheckBoxBroadcast, new XYConstraints(286, 48, 150, 22));
    jPanel1.add(jCheckBoxEmail, new XYConstraints(286, 72, 150, 22));
    jPanel1.add(jCheckBoxSMS, new XYConstraints(286, 96, 150, 22));
    jPanel1.add(jCheckBoxPager, new XYConstraints(286, 120, 150, 22));
    jPanel1.add(jButtonBroadcastSetting, new XYConstraints(442, 48, 98, 22));
    jPanel1.add(jButtonEMAILSetting, new XYConstraints(442, 72, 98, 22));
    jPanel1.add(jButtonSMSSetting, new XYConstraints(442, 96, 98, 22));
    jPanel1.add(jButtonPagerSetting, new XYConstraints(442, 120, 98, 22));
    jPanel1.add(jButtonOK, new XYConstraints(330, 368, 75, 24));

  }

  /**
   * Resolves path against the Manager2 class, looking that class up once and caching it in
   * manager2Class.
   */
  private ImageIcon loadIcon(String path, String description)
  {
      ImageIcon img = new
                      ImageIcon( (
          manager2Class != null ? manager2Class : (manager2Class = classForName(
          "manager2.Manager2"))).getResource(path));
      return img;
  }

   /**
    * Builds the two-column event table with a sortable model and returns the scroll pane that
    * jbInit places in the panel.
    */
   public JScrollPane createTable()
  {

    // Column identifiers, also looked up by name in the constructor.
    final String[] names = new String[]
        {
        "~",
        "Event"
    };

    ImageIcon icon1 = loadIcon("images/icon1.gif", "icon1");
    ImageIcon icon2 = loadIcon("images/icon2.gif", "icon2");
    ImageIcon icon3 = loadIcon("images/icon3.gif", "icon3");

    // Row order is the event index order used by Select_EP_RC and the arrays: icon1 marks rows 0
    // to 3, icon2 rows 4 to 15, icon3 rows 16 to 32; text cells must stay StringBuffer because
    // table_select casts column 1 to it.
    final Object[][] data = new Object[][]
        {
        {icon1, new StringBuffer(new mautil().magetResourceMsg("EP_BatteryLow"))},
        {icon1, new StringBuffer(new mautil().magetResourceMsg("EP_BatteryExhaust"))},
        {icon1, new StringBuffer(new mautil().magetResourceMsg("EP_UPSFail"))},
        {icon1, new StringBuffer(new mautil().magetResourceMsg("EP_OutputOverload"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_CommLost"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_ACFail"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_OnBypass"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestFail"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_PhaseWrong"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_BatNotEngaged"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_LoadUnbalance"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_LoadTooHigh"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_InternalWarn"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_RC_COVER_OPEN"))},
        {icon2, new StringBuffer(new mautil().magetResourceMsg("EP_BypassAbnormal"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_ACRestore"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_CommCreate"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_AgentStart"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_AgentStop"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_SystemBeShutdown"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_SystemBeShutdownByOtherAgent"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_DayClose"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_WeekClose"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestStart"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestCancel"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestEnd"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_DayTestStart"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_DayTestCancel"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_DayTestEnd"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_MonthTestStart"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_MonthTestCancel"))},
        {icon3, new StringBuffer(new mautil().magetResourceMsg("EP_MonthTestEnd"))}
    };

    final TableModel dataModel = new AbstractTableModel()
    {
      public int getColumnCount()
      {
        return names.length;
      }

      public int getRowCount()
      {
        return data.length;
      }

      public Object getValueAt(int row, int col)
      {
        return data[row][col];
      }

      public String getColumnName(int column)
      {
        return names[column];
      }

      // Takes the class from row 0, so column 0 reports ImageIcon and column 1 StringBuffer.
      public Class getColumnClass(int c)
      {
        return getValueAt(0, c).getClass();
      }

      // Neither ImageIcon nor StringBuffer equals String, so this returns false for both columns
      // and no cell is edited in place.
      public boolean isCellEditable(int row, int col)
      {
        return (getColumnClass(col) == (stringClass != null ? stringClass :
                                        (stringClass = classForName(
            "java.lang.String"))));
      }

      public void setValueAt(Object aValue, int row, int column)
      {
        data[row][column] = aValue;
      }
    };
    // Clicking a header sorts through TableSorter, so a view row may no longer equal the event
    // index; that is why events are found by their text, not by row number.
    sorter = new TableSorter(dataModel);
    tableView = new JTable(sorter);
    sorter. addMouseListenerToHeaderInTable(tableView);
    tableView.setRowHeight(34);
    // override JTableHeader's preferred height
    JTableHeader aaa = new JTableHeader();
    aaa.setSize(tableView.getWidth() , 0);
    tableView.setTableHeader(aaa);

    scrollpane = new JScrollPane(tableView);
    return scrollpane;
  }

  /**
   * Closing the window discards changes the same way Cancel does.
   */
  protected void processWindowEvent(WindowEvent e)
  {
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
      cancel();
    super.processWindowEvent(e);
  }

  /**
   * Closes without saving; OK reaches here only after applyOne has written the settings.
   */
  void cancel()
  {
    System.gc();
    dispose();
  }

  /**
   * Called for jButtonCancel, where the source never equals jButtonOK, so nothing happens here.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == jButtonOK)
      cancel();
  }

  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    cancel();
  }


  /**
   * Applies before disposing, so all check-box state is read while the components still exist.
   */
  void jButtonOK_actionPerformed(ActionEvent e)
  {

      applyOne();
      cancel();
  }
  /**
   * With a remote view the values go out through masnmputil; otherwise the local config for osName
   * is written.
   */
  void setEventDescr()
  {
    if(manager2.Manager2.ViewBuffer != 0)
    {

      masnmputil rmasnmputil  = new masnmputil();
      rmasnmputil.setremoteGroupDataEPRC();
    }
    else
        new mautil().maWriteCFG(manager2.Manager2.osName);

  }

  void tableView_mouseReleased(MouseEvent e)
  {
    if (table_select() == true)
        update_EP_RC_statue(Now_EP_RC);
  }

  void tableView_keyReleased(KeyEvent e)
  {
    if (table_select() == true)
        update_EP_RC_statue(Now_EP_RC);
  }

  // stores the current check boxes and switches to the selected event; true if it changed
  boolean table_select()
  {
    StringBuffer value;
    String text;
    value = null;
    final TableModel model = tableView.getModel();
    // getSelectedRow gives -1 when no row is selected; the lookup then receives an empty string
    // instead of null.
    int selectedRow = tableView.getSelectedRow();
    if (selectedRow >= 0)
    {
      // The model is the sorter, so selectedRow is a view row and the cell comes from the matching
      // underlying row.
      value = (StringBuffer) (model.getValueAt(selectedRow, 1));
    }
   if(value == null)
     text = "";
   else
     text = value.toString();
    int iSelectEPR_RT;
    iSelectEPR_RT = Select_EP_RC(text);
    // Example: showing event 0 and clicking the row whose text matches "EP_ACFail" gives 5, so
    // slot 0 is saved, Now_EP_RC becomes 5 and true is returned; the caller then loads slot 5.
    if(iSelectEPR_RT != Now_EP_RC)
    {
       save_EP_RC_status();
       Now_EP_RC = iSelectEPR_RT;
       return true;
    }
    return false;
  }


  /**
   * Maps each channel's state for EP_RC onto its check box: 0 clears it, 1 checks it, 2 clears and
   * disables it; any other value keeps the previous selection but leaves the box enabled.
   */
  void update_EP_RC_statue(int EP_RC)
  {
    int state = -1;
    state = iEP_RC_Record[EP_RC];
    jCheckBoxRecord.setEnabled(true);
    switch (state)
    {
      case 0:
        jCheckBoxRecord.setSelected(false);
        break;
      case 1:
        jCheckBoxRecord.setSelected(true);
        break;
      case 2:
        jCheckBoxRecord.setSelected(false);
        jCheckBoxRecord.setEnabled(false);
        break;
      default:
        break;
    }

    state = iEP_RC_SMS[EP_RC];
    jCheckBoxSMS.setEnabled(true);
        switch (state)
    {
      case 0:
        jCheckBoxSMS.setSelected(false);
        break;
      case 1:
        jCheckBoxSMS.setSelected(true);

        break;
      case 2:
        jCheckBoxSMS.setSelected(false);
        jCheckBoxSMS.setEnabled(false);
        break;
      default:
        break;
    }

    state = iEP_RC_Pager[EP_RC];
    jCheckBoxPager.setEnabled(true);
        switch (state)
    {
      case 0:
        jCheckBoxPager.setSelected(false);
        break;
      case 1:
        jCheckBoxPager.setSelected(true);

        break;
      case 2:
        jCheckBoxPager.setSelected(false);
        jCheckBoxPager.setEnabled(false);
        break;
      default:
        break;
    }

    state = iEP_RC_EMail[EP_RC];
    jCheckBoxEmail.setEnabled(true);
        switch (state)
    {
      case 0:
        jCheckBoxEmail.setSelected(false);
        break;
      case 1:
        jCheckBoxEmail.setSelected(true);

        break;
      case 2:
        jCheckBoxEmail.setSelected(false);
        jCheckBoxEmail.setEnabled(false);
        break;
      default:
        break;
    }

    state = iEP_RC_Broadcast[EP_RC];
    // Broadcast starts from the setting button's enabled state instead of true, so a
    // platform-disabled broadcast box stays disabled for every event.
    jCheckBoxBroadcast.setEnabled(jButtonBroadcastSetting.isEnabled());
        switch (state)
    {
      case 0:
        jCheckBoxBroadcast.setSelected(false);
        break;
      case 1:
        jCheckBoxBroadcast.setSelected(true);

        break;
      case 2:
        jCheckBoxBroadcast.setSelected(false);
        jCheckBoxBroadcast.setEnabled(false);
        break;
      default:
        break;
    }

   }

  /**
   * Returns the row index whose resource text equals s_EP_RC, testing in table order so the first
   * equal text wins; null gives -1 and text that matches nothing gives 0.
   */
  int Select_EP_RC(String s_EP_RC)
  {

     int I_EP_RC = 0 ;
     if(s_EP_RC == null)
     {
       s_EP_RC = "";
       return (-1);
    }

    if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_BatteryLow")))
       I_EP_RC = 0 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_BatteryExhaust")))
       I_EP_RC = 1 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_UPSFail")))
        I_EP_RC = 2 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_OutputOverload")))
       I_EP_RC = 3 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_CommLost")))
       I_EP_RC = 4 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_ACFail")))
       I_EP_RC = 5 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_OnBypass")))
       I_EP_RC = 6 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT")))
       I_EP_RC = 7 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_SelfTestFail")))
       I_EP_RC = 8 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_PhaseWrong")))
       I_EP_RC = 9 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_BatNotEngaged")))
       I_EP_RC = 10 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_LoadUnbalance")))
       I_EP_RC = 11 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_LoadTooHigh")))
       I_EP_RC = 12 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_InternalWarn")))
       I_EP_RC = 13 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_RC_COVER_OPEN")))
       I_EP_RC = 14 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_BypassAbnormal")))
       I_EP_RC = 15 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_ACRestore")))
       I_EP_RC = 16 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_CommCreate")))
       I_EP_RC = 17 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_AgentStart")))
       I_EP_RC = 18 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_AgentStop")))
       I_EP_RC = 19 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_SystemBeShutdown")))
       I_EP_RC = 20 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_SystemBeShutdownByOtherAgent")))
       I_EP_RC = 21 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_DayClose")))
       I_EP_RC = 22 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_WeekClose")))
       I_EP_RC = 23 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_SelfTestStart")))
       I_EP_RC = 24 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_SelfTestCancel")))
       I_EP_RC = 25 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_SelfTestEnd")))
       I_EP_RC = 26 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_DayTestStart")))
       I_EP_RC = 27 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_DayTestCancel")))
       I_EP_RC = 28 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_DayTestEnd")))
       I_EP_RC = 29 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_MonthTestStart")))
       I_EP_RC = 30 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_MonthTestCancel")))
       I_EP_RC = 31 ;
    else if(s_EP_RC.equals(new mautil().magetResourceMsg("EP_MonthTestEnd")))
       I_EP_RC = 32 ;
    return (I_EP_RC);
  }
  /**
   * Inverse of update_EP_RC_statue for slot Now_EP_RC: a disabled box is stored as 2 whatever its
   * selection, otherwise checked gives 1 and unchecked 0.
   */
  void save_EP_RC_status()
  {
    int iNowState = 0;
    if(jCheckBoxRecord.isSelected())
      iNowState = 1;
    else
      iNowState = 0;
    if(jCheckBoxRecord.isEnabled() == false)
      iNowState = 2;
    iEP_RC_Record[Now_EP_RC] = iNowState;
    if(jCheckBoxSMS.isSelected())
      iNowState = 1;
    else
      iNowState = 0;
    if(jCheckBoxSMS.isEnabled() == false)
      iNowState = 2;
    iEP_RC_SMS[Now_EP_RC] = iNowState;
    if(jCheckBoxPager.isSelected())
      iNowState = 1;
    else
      iNowState = 0;
    if(jCheckBoxPager.isEnabled() == false)
      iNowState = 2;
    iEP_RC_Pager[Now_EP_RC] = iNowState;
    // Broadcast is saved as only 0 or 1; broadcast disabled because of the platform is
    // still saved from its selection.
    if(jCheckBoxEmail.isSelected())
      iNowState = 1;
    else
      iNowState = 0;
    if(jCheckBoxEmail.isEnabled() == false)
      iNowState = 2;
    iEP_RC_EMail[Now_EP_RC] = iNowState;
    // A broadcast entry loaded as 2 was shown unchecked, so it is written back here as 0.
    if(jCheckBoxBroadcast.isSelected())
      iNowState = 1;
    else
      iNowState = 0;
    iEP_RC_Broadcast[Now_EP_RC] = iNowState;
  }

  /**
   * Reads all 33 slots of each channel, using field numbers 312, 315, 316, 319 and 320;
   * writeEPRCSetting must use the same field for each array.
   */
  void readEPRCSetting()
  {
    for( int i = 0 ; i < 33 ; i++ )
    {
      iEP_RC_Record[i] = new mautil().magetDataInt(manager2.Manager2.osName, 312, i, manager2.Manager2.ViewBuffer);
      iEP_RC_Broadcast[i] = new mautil().magetDataInt(manager2.Manager2.osName, 315, i, manager2.Manager2.ViewBuffer);
      iEP_RC_EMail[i] = new mautil().magetDataInt(manager2.Manager2.osName, 316, i, manager2.Manager2.ViewBuffer);
      iEP_RC_SMS[i] = new mautil().magetDataInt(manager2.Manager2.osName, 319, i, manager2.Manager2.ViewBuffer);
      iEP_RC_Pager[i] = new mautil().magetDataInt(manager2.Manager2.osName, 320, i, manager2.Manager2.ViewBuffer);
    }
  }
  /**
   * Mirror of readEPRCSetting: writes every slot of every array, not only the changed ones, with
   * an empty string and the slot index.
   */
  void writeEPRCSetting()
  {
    for( int i = 0 ; i < 33 ; i++ )
    {
      new mautil().masetData(manager2.Manager2.osName, 312, iEP_RC_Record[i],"", i, manager2.Manager2.ViewBuffer);
      new mautil().masetData(manager2.Manager2.osName, 315, iEP_RC_Broadcast[i],"",i, manager2.Manager2.ViewBuffer);
      new mautil().masetData(manager2.Manager2.osName, 316, iEP_RC_EMail[i],"",i, manager2.Manager2.ViewBuffer);
      new mautil().masetData(manager2.Manager2.osName, 319, iEP_RC_SMS[i],"", i, manager2.Manager2.ViewBuffer);
      new mautil().masetData(manager2.Manager2.osName, 320, iEP_RC_Pager[i],"", i, manager2.Manager2.ViewBuffer);
    }
  }

  void jButtonEMail_actionPerformed(ActionEvent e)
  {
  }

  void jButtonBroadcast_actionPerformed(ActionEvent e)
  {
  }

  void applyOne()
  {
    // table_select() first saves any pending change into the previous event if the selection
    // moved; otherwise save_EP_RC_status() stores the check boxes of the event now shown.
    if (table_select() == false)
      save_EP_RC_status();
    // The arrays go into the mautil store first, then setEventDescr sends or saves the result.
    writeEPRCSetting();
    setEventDescr();
  }


  /**
   * Opens the SMS settings dialog centred over this one; example: this dialog 560 by 430 at (100,
   * 50) and a child 300 by 200 gives (230, 165).
   */
  void jButtonSMSSetting_actionPerformed(ActionEvent e)
  {
      Dialog_SMSSettings2 dlg = new Dialog_SMSSettings2(manager2.Manager2.f);
      Dimension dlgSize = dlg.getPreferredSize();
      Dimension frmSize = getSize();

      Point loc = getLocation();
      dlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                   ( frmSize.height - dlgSize.height) / 2 + loc.y);
      dlg.setModal(true);

      // show() on a modal dialog blocks until the child closes, so the flag below is checked only
      // after the user finishes there.
      dlg.show();
    // Reloading replaces all 33 SMS slots from the store, so SMS edits not yet written by OK are
    // dropped, then the shown event is refreshed.
    if(updateSMS == 1)
    {
      updateSMS = 0;
      for( int i = 0 ; i < 33 ; i++ )
        iEP_RC_SMS[i] = new mautil().magetDataInt(manager2.Manager2.osName, 319, i, manager2.Manager2.ViewBuffer);
      update_EP_RC_statue(Now_EP_RC);
    }



  }

  /**
   * Same centring and reload as the SMS handler, using updatePager and field 320 for the pager
   * array.
   */
  void jButtonPagerSetting_actionPerformed(ActionEvent e)
  {
    Dialog_PagerSettings dlg = new Dialog_PagerSettings(manager2.Manager2.f);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();

    Point loc = getLocation();
    dlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                   ( frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg.setModal(true);

    dlg.show();

    if(updatePager == 1)
    {
      updatePager = 0;
      for( int i = 0 ; i < 33 ; i++ )
        iEP_RC_Pager[i] = new mautil().magetDataInt(manager2.Manager2.osName, 320, i, manager2.Manager2.ViewBuffer);
      update_EP_RC_statue(Now_EP_RC);
    }

  }

  /**
   * Centres the broadcast dialog like the SMS handler but stops its top edge at 0; example: loc.y
   * 10, height 430 and child height 600 give 10 + (-170)/2 = -75, moved to 0.
   */
  void jButtonBroadcastSetting_actionPerformed(ActionEvent e)
  {
    Dialog_Broadcast dlg = new Dialog_Broadcast(manager2.Manager2.f);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    int origion_y = loc.y + (frmSize.height - dlgSize.height) / 2;
    if (origion_y < 0)
        origion_y = 0;

    dlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                     origion_y);
    dlg.setModal(true);
    dlg.show();

    // After the modal dialog closes, a flag of 1 reloads the broadcast array from field 315 and
    // refreshes the shown event.
    if(updateBroadcast == 1)
    {
      updateBroadcast = 0;
      for( int i = 0 ; i < 33 ; i++ )
        iEP_RC_Broadcast[i] = new mautil().magetDataInt(manager2.Manager2.osName, 315, i,
          manager2.Manager2.ViewBuffer);
      update_EP_RC_statue(Now_EP_RC);
    }
  }

  /**
   * Same clamped centring as the broadcast handler; a flag of 1 afterwards reloads the e-mail
   * array from field 316.
   */
  void jButtonEMAILSetting_actionPerformed(ActionEvent e)
  {
    Dialog_EMail dlg = new Dialog_EMail(
                                        manager2.Manager2.f);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    int origion_y = loc.y + (frmSize.height - dlgSize.height) / 2;
    if (origion_y < 0)
        origion_y = 0;

    dlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                     origion_y);
    dlg.setModal(true);

    dlg.show();

    if(updateEMail == 1)
    {
      updateEMail = 0;
      for( int i = 0 ; i < 33 ; i++ )
      {

        iEP_RC_EMail[i] = new mautil().magetDataInt(manager2.Manager2.osName, 316, i, manager2.Manager2.ViewBuffer);
      }
      update_EP_RC_statue(Now_EP_RC);
    }
  }
/**
 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no try
 * block.
 */
static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}

/**
 * Forwards OK clicks to jButtonOK_actionPerformed on the dialog passed in.
 */
class Dialog_EventSetting1_jButtonOK_actionAdapter implements java.awt.event.ActionListener
{
  Dialog_EventSetting1 adaptee;

  Dialog_EventSetting1_jButtonOK_actionAdapter(Dialog_EventSetting1 adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonOK_actionPerformed(e);
  }
}

/**
 * Forwards Cancel clicks to jButtonCancel_actionPerformed, which disposes without saving.
 */
class Dialog_EventSetting1_jButtonCancel_actionAdapter implements
    java.awt.event.ActionListener
{
  Dialog_EventSetting1 adaptee;

  Dialog_EventSetting1_jButtonCancel_actionAdapter(Dialog_EventSetting1 adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}

/**
 * Forwards clicks to jButtonSMSSetting_actionPerformed, which opens the SMS dialog and may reload
 * the SMS array.
 */
class Dialog_EventSetting1_jButtonSMSSetting_actionAdapter implements java.awt.event.ActionListener {
  Dialog_EventSetting1 adaptee;

  Dialog_EventSetting1_jButtonSMSSetting_actionAdapter(Dialog_EventSetting1
      adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSMSSetting_actionPerformed(e);
  }
}

/**
 * Forwards clicks to jButtonPagerSetting_actionPerformed, which opens the pager dialog and may
 * reload the pager array.
 */
class Dialog_EventSetting1_jButtonPagerSetting_actionAdapter implements java.awt.event.ActionListener {
  Dialog_EventSetting1 adaptee;

  Dialog_EventSetting1_jButtonPagerSetting_actionAdapter(Dialog_EventSetting1
      adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonPagerSetting_actionPerformed(e);
  }
}

/**
 * Forwards clicks to jButtonBroadcastSetting_actionPerformed, which opens the broadcast dialog and
 * may reload the broadcast array.
 */
class Dialog_EventSetting1_jButtonBroadcastSetting_actionAdapter implements java.awt.event.ActionListener {
  Dialog_EventSetting1 adaptee;

  Dialog_EventSetting1_jButtonBroadcastSetting_actionAdapter(Dialog_EventSetting1
      adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonBroadcastSetting_actionPerformed(e);
  }
}

/**
 * Forwards clicks to jButtonEMAILSetting_actionPerformed, which opens the e-mail dialog and may
 * reload the e-mail array.
 */
class Dialog_EventSetting1_jButtonEMAILSetting_actionAdapter implements java.awt.event.ActionListener {
  Dialog_EventSetting1 adaptee;

  Dialog_EventSetting1_jButtonEMAILSetting_actionAdapter(Dialog_EventSetting1
      adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonEMAILSetting_actionPerformed(e);
  }
}
