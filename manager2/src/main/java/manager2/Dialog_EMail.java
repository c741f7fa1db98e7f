/*
 * Swing dialog for the mail alert settings: a sender field, a server field, an optional password,
 * a list of up to 20 recipient addresses each with a flag, and 33 event rows that can be ticked.
 * The constructor builds the layout through jbInit. When Manager2.ViewBuffer is non-zero it first
 * fetches the remote group data, and then fills the widgets from numbered mautil items. Mouse
 * releases on either table flip the Boolean in column 0 of the arrays that the table models read.
 * OK writes the values back through mautil.masetData, then either pushes the group remotely or
 * writes the config file, and sets Dialog_EventSetting1.updateEMail before closing.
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Also an ActionListener, but its own actionPerformed reacts only when the source is
 * jButtonCancel; the buttons get their work done through the separate adapter classes registered
 * in jbInit.
 */
public class Dialog_EMail extends JDialog  implements ActionListener{
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();

  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  JCheckBox jCheckBoxEnableAuth = new JCheckBox();
  JLabel jLabelPassword = new JLabel();
  JLabel jLabelMailTo = new JLabel();
  JLabel jLabelSMTPServer = new JLabel();
  JTextField jTextFieldMailFrom = new JTextField();
  JTextField jTextFieldSMTPServer = new JTextField();
  JPasswordField jTextPassword = new JPasswordField();

  JLabel jLabelEventList = new JLabel();
  JPanel jPanel3 = new JPanel();
  TitledBorder titledBorder3;
  XYLayout xYLayout3 = new XYLayout();
  JPanel jPanel2 = new JPanel();
  TitledBorder titledBorder2;
  XYLayout xYLayout2 = new XYLayout();
  /**
   * createTable and createTable2 replace both JTable instances during jbInit, so these first
   * instances are discarded. Listeners must be added after those calls.
   */
  JTable tableView = new JTable();
  JScrollPane tableAggregate;
  JScrollPane scrollpane;
  /**
   * Wraps the event table model. tableView shows rows through it, and header clicks are routed to
   * it.
   */
  TableSorter sorter;
  JTable tableView2 = new JTable();
  JScrollPane tableAggregate2;
  JScrollPane scrollpane2;
   JButton jButtonAdd = new JButton();
  JButton jButtonDelete = new JButton();
  JButton jButtonTest = new JButton();

  /**
   * Static, so every instance of this dialog shares it. jButtonAdd_actionPerformed reads it after
   * the modal add dialog returns, and an empty string means there is nothing to add.
   */
  static String sNewEMailAddress="";

  //表格上面顯示的字串
  final String[] names = {
       "~", "Event"};
  
  /**
   * Event rows: column 0 is the Boolean tick and column 1 is a StringBuffer with the localized
   * event text. A row's index is the index passed with item 316 in updateTable and in
   * jButtonOK_actionPerformed, so the row order must stay in step with those stored indexes.
   */
  final Object[][] data = {
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_BatteryLow"))}, //0
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_BatteryExhaust"))}, //1
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_UPSFail"))}, //2
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_OutputOverload"))}, //3
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_CommLost"))}, //4
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_ACFail"))}, //5
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_OnBypass"))}, //6
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT"))}, //7 Bypass no output
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestFail"))}, //8
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_PhaseWrong"))}, //9
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_BatNotEngaged"))}, //10
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_LoadUnbalance"))}, //11
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_LoadTooHigh"))}, //12
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_InternalWarn"))}, //13
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_RC_COVER_OPEN"))}, //14
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_BypassAbnormal"))}, //15 Bypass Abnormal
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_ACRestore"))}, //16
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_CommCreate"))}, //17
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_AgentStart"))}, //18
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_AgentStop"))}, //19
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SystemBeShutdown"))}, //20
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SystemBeShutdownByOtherAgent"))}, //21
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_DayClose"))}, //22
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_WeekClose"))}, //23
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestStart"))}, //24
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestCancel"))}, //25
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestEnd"))}, //26
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_DayTestStart"))}, //27
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_DayTestCancel"))}, //28
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_DayTestEnd"))}, //29
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_MonthTestStart"))}, //30
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_MonthTestCancel"))}, //31
       { new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_MonthTestEnd"))}, //32
   };

  /**
   * Column names for the recipient table. createTable2 looks up "~" and "Event" by these exact
   * strings.
   */
  String[] names2 = {
        "~", "Event"};

   /**
    * Recipient rows in the same two-column shape: a Boolean flag and a StringBuffer address.
    * addTable2, jButtonDelete_actionPerformed and updateTable2 replace the array rather than
    * resize it. The model reads this field on every call, so a new array shows after a repaint.
    */
   Object[][] data2 = {
   };
   /**
    * Cached Class for java.lang.String, filled on the first isCellEditable call of either model.
    */
   static Class stringClass;

  //初始化函數
  public Dialog_EMail(Frame parent) {
    super(parent);
    // Needed so that processWindowEvent receives the window-closing event.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      // jbInit creates both tables. The getColumn calls further down depend on it having run.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // For Remote Viewing
   if (Manager2.ViewBuffer != 0) {
     // Remote viewing: group 11 is fetched first, then group 38 with the value of item 2106, which
     // is the same item updateTable2 reads as the recipient count.
     new masnmputil().magetRemoteGroupData(11, 0, 0);

     new masnmputil().magetRemoteGroupDataNext(38 , new mautil().magetDataInt(Manager2.osName,2106, -1, Manager2.ViewBuffer));
   }

      // These localized texts overwrite the English defaults set in jbInit.
      this.setTitle(new mautil().magetResourceMsg("DialogEMailSettings"));
      jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
      jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
      jCheckBoxEnableAuth.setText(new mautil().magetResourceMsg("DialogEnableAuth"));
      jLabelPassword.setText(new mautil().magetResourceMsg("Dialog_AuthPassword"));
      jLabelMailTo.setText(new mautil().magetResourceMsg("DialogMailTo"));
      jLabelSMTPServer.setText(new mautil().magetResourceMsg("DialogSMTPServer"));
      titledBorder2 = new TitledBorder(null,
                                       new mautil().magetResourceMsg("Dialog_EMailTo"));
      titledBorder3 = new TitledBorder(null,
                                       new mautil().magetResourceMsg("Dialog_SMTPSetting"));
      jButtonTest.setText(new mautil().magetResourceMsg("ButtonTest"));
      jButtonAdd.setText(new mautil().magetResourceMsg("DialogSpecialUser_Add"));
      jButtonDelete.setText(new mautil().magetResourceMsg("DialogSpecialUser_Delete"));
      jLabelEventList.setText(new mautil().magetResourceMsg("Dialog_SMS_Content"));

      // Item 214 fills the sender field, 216 the server and 218 the password. Item 217 equal to 1
      // ticks the box and enables the password controls; any other value clears and disables them.
      jTextFieldMailFrom.setText(new mautil().magetDataString(Manager2.osName,214,-1,Manager2.ViewBuffer));
      jTextFieldSMTPServer.setText(new mautil().magetDataString(Manager2.osName,216,-1,Manager2.ViewBuffer));
      jTextPassword.setText(new mautil().magetDataString(Manager2.osName,218,-1,Manager2.ViewBuffer));
      int tmpInt=new mautil().magetDataInt(Manager2.osName,217, -1, Manager2.ViewBuffer);
      if (tmpInt==1){
         jCheckBoxEnableAuth.setSelected(true);
         jTextPassword.setEnabled(true);
         jLabelPassword.setEnabled(true);
      } else {
          jCheckBoxEnableAuth.setSelected(false);
          jTextPassword.setEnabled(false);
          jLabelPassword.setEnabled(false);
      }
      // Delete and Test stay disabled until tableView2_mouseReleased sees a valid recipient row
      // selected.
      jButtonOK.setEnabled(Manager2.administrator);
      jButtonDelete.setEnabled(false);
      jButtonTest.setEnabled(false);

      tableView.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      // getColumn finds columns by header text, so these strings must match the names array.
      // Widths 20 + 338 = 358 fit inside the 378-pixel pane.
      TableColumn iconColumn = tableView.getColumn("~");
      iconColumn.setPreferredWidth(20);

      TableColumn eventColumn = tableView.getColumn("Event");
      eventColumn.setPreferredWidth(338);
      tableView.setRowHeight(20);
      tableView.setShowHorizontalLines(false);
      tableView.setShowVerticalLines(false);
      tableView.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
      // Preselects the first row. This relies on data being non-empty, which holds with its 33
      // rows.
      tableView.setRowSelectionInterval(0,0);
      tableView.repaint();

      // updateTable2 rebuilds the recipients from stored items; updateTable loads the event ticks.
      updateTable2();
      updateTable();
    pack();

  setResizable(false);
  }

    //元件初始化
  private void jbInit() throws Exception {
    this.setTitle("Confirmation");
    // Must run before the mouse listeners below are attached and before the panes are placed,
    // because createTable and createTable2 assign new tables to tableView and tableView2.
    tableAggregate = createTable();
    tableAggregate2 = createTable2();
    jPanel1.setLayout(xYLayout1);
    titledBorder3 = new TitledBorder(null,
                                     new mautil().magetResourceMsg("Dialog_SMTPSetting"));
    jPanel3.setBorder(titledBorder3);
    jPanel3.setLayout(xYLayout3);
    titledBorder2 = new TitledBorder(null,
                                     new mautil().magetResourceMsg("Dialog_EMailTo"));
    jPanel2.setBorder(titledBorder2);
    jPanel2.setLayout(xYLayout2);
    // XYLayout places children at absolute pixel coordinates. The outer panel is 400 by 560, and
    // the OK and Cancel buttons sit at y 530.
    xYLayout1.setHeight(560);
    xYLayout1.setWidth(400);
    jButtonAdd.setText("Add");
    jButtonAdd.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonAdd.setMargin(new Insets(2, 2, 2, 2));
    jButtonAdd.setMnemonic('A');
    jButtonAdd.addActionListener(new Dialog_EMail_jButtonAdd_actionAdapter(this));
    jButtonDelete.setText("Remove");
    jButtonDelete.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonDelete.setMargin(new Insets(2, 2, 2, 2));
    jButtonDelete.setMnemonic('R');
    jButtonDelete.addActionListener(new Dialog_EMail_jButtonDelete_actionAdapter(this));
    jButtonTest.setText("Test");
    jButtonTest.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonTest.setMargin(new Insets(2, 2, 2, 2));
    jButtonTest.setMnemonic('T');
    jButtonTest.addActionListener(new Dialog_EMail_jButtonTest_actionAdapter(this));
    jButtonOK.setText("OK");
    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonOK.setMargin(new Insets(2, 2, 2, 2));
    jButtonOK.setMnemonic('O');
    jButtonOK.addActionListener(new Dialog_EMail_jButtonOK_actionAdapter(this));
    jButtonCancel.setText("Cancel");
    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.addActionListener(new Dialog_EMail_jButtonCancel_actionAdapter(this));
    jCheckBoxEnableAuth.setMnemonic('E');
    jCheckBoxEnableAuth.setText("Need Password");
    // Keeps the password controls in step with the box whenever the user toggles it.
    jCheckBoxEnableAuth.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxEnableAuth_actionPerformed(e);
      }
    });
    jLabelPassword.setText("Password:");
    jLabelMailTo.setText("SMTP User");
    jLabelSMTPServer.setText("SMTP Server");
    jLabelEventList.setText("send message");
    // A mouse release anywhere on the event table flips the tick of the selected row, whichever
    // column was clicked.
    tableView.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        tableView_mouseReleased(e);
      }
    });
    tableAggregate2.getViewport().setBackground(Color.white);
    tableAggregate2.setOpaque(true);
    // In the recipient table only a click in column 0 flips the flag; see
    // tableView2_mouseReleased.
    tableView2.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        tableView2_mouseReleased(e);
      }
    });
    getContentPane().add(jPanel1, null);
    // XYConstraints arguments are x, y, width and height in pixels.
    jPanel1.add(jButtonCancel, new XYConstraints(225, 530, 75, 24));
    jPanel1.add(jButtonOK, new XYConstraints(100, 530, 75, 24));
    jPanel1.add(jPanel3, new XYConstraints(10, 4, 378, 126));
    jPanel3.add(jLabelSMTPServer, new XYConstraints(17, 0, 140, 22));
    jPanel3.add(jTextFieldSMTPServer, new XYConstraints(160, 0, 186, 22));
    jPanel3.add(jLabelMailTo, new XYConstraints(17, 21, 140, 22));
    jPanel3.add(jTextFieldMailFrom, new XYConstraints(160, 21, 186, 22));
    jPanel3.add(jCheckBoxEnableAuth, new XYConstraints(15, 47, 279, 22));
    jPanel3.add(jLabelPassword, new XYConstraints(17, 73, 140, 22));
    jPanel3.add(jTextPassword, new XYConstraints(160, 73, 186, 22));
    jPanel1.add(jPanel2, new XYConstraints(10, 138, 378, 156));
    jPanel2.add(tableAggregate2, new XYConstraints(10, 2, 218, 120));
    jPanel2.add(jButtonTest, new XYConstraints(248, 22, 100, 24));
    jPanel2.add(jButtonAdd, new XYConstraints(248, 56, 100, 24));
    jPanel2.add(jButtonDelete, new XYConstraints(248, 90, 100, 24));
    jPanel1.add(jLabelEventList, new XYConstraints(10, 295, 160, 24));
    jPanel1.add(tableAggregate, new XYConstraints(10, 319, 378, 200));
  }

  //Overridden so the dialog is cancelled when the window is closed
  protected void processWindowEvent(WindowEvent e) {
    // Closing the window runs cancel, which disposes the dialog. Unlike the Cancel button, this
    // path leaves Dialog_EventSetting1.updateEMail unchanged.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  //取消，關閉此對話盒
  void cancel() {
    // Shared close path for OK, Cancel and the window close box: it requests a garbage collection,
    // then disposes the dialog.
    System.gc();
    dispose();
  }

  /**
   *
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == jButtonCancel) {
      cancel();
    }
  }

  //點選取消按鈕事件
  void jButtonCancel_actionPerformed(ActionEvent e) {
    // Sets updateEMail to 0 before closing; OK sets it to 1.
    Dialog_EventSetting1.updateEMail = 0;
    cancel();
  }

  //點選必需 Password 核取方塊事件
  void jCheckBoxEnableAuth_actionPerformed(ActionEvent e) {
    // Applies the same enable rule that the constructor applies to the loaded value of item 217.
    if (jCheckBoxEnableAuth.isSelected()) {
      jTextPassword.setEnabled(true);
      jLabelPassword.setEnabled(true);
    } else {
      jTextPassword.setEnabled(false);
      jLabelPassword.setEnabled(false);
    }
  }

 //產生新的表格
  public JScrollPane createTable() {

      // Each method reads the enclosing data field at call time rather than a copy.
      TableModel dataModel = new AbstractTableModel() {
        public int getColumnCount() {
          return names.length;
        }

        public int getRowCount() {
          return data.length;
        }

        public Object getValueAt(int row, int col) {
          return data[row][col];
        }

        public String getColumnName(int column) {
          return names[column];
        }

        // Uses row 0 to decide the type: Boolean for column 0 and StringBuffer for column 1.
        public Class getColumnClass(int c) {
          return getValueAt(0, c).getClass();
        }

        // A cell is editable only if its column class is String. Both columns hold Boolean and
        // StringBuffer, so no cell passes, and ticks change only through the mouse handlers.
        public boolean isCellEditable(int row, int col) {
          return getColumnClass(col) ==
              (stringClass == null ?
               (stringClass = classForName("java.lang.String")) : stringClass);
        }

        public void setValueAt(Object aValue, int row, int column) {
          data[row][column] = aValue;
        }
      };

      // Rows displayed by tableView go through the sorter, and header clicks are handed to it.
      sorter = new TableSorter(dataModel);
      tableView = new JTable(sorter);
      sorter.addMouseListenerToHeaderInTable(tableView);

      tableView.setBackground(getBackground());

      // Replaces the default header with a bare JTableHeader sized to zero height and to the table
      // width at this moment.
      JTableHeader aaa = new JTableHeader();
      aaa.setSize(tableView.getWidth(), 0);
      tableView.setTableHeader(aaa);

      scrollpane = new JScrollPane(tableView);
      return scrollpane;
  }

//產生新的表格2
  public JScrollPane createTable2() {

     // Same model rules as createTable, applied to names2 and data2. getColumnClass reads row 0 of
     // data2.
     TableModel dataModel2 = new AbstractTableModel() {
    public int getColumnCount() { return names2.length; }
    public int getRowCount() { return data2.length;}
    public Object getValueAt(int row, int col) {return data2[row][col]; }
    public String getColumnName(int column) {return names2[column]; }
    public Class getColumnClass(int c) {return getValueAt(0, c).getClass();}
    public boolean isCellEditable(int row, int col) { return (getColumnClass(col) == (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));}
    public void setValueAt(Object aValue, int row, int column) {data2[row][column] = aValue; }
 };

      // Column widths 40 + 178 = 218 match the width of the scroll pane placed in jbInit.
      tableView2 = new JTable(dataModel2);
      tableView2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      TableColumn iconColumn = tableView2.getColumn("~");
      iconColumn.setPreferredWidth(40);
      TableColumn eventColumn = tableView2.getColumn("Event");
      eventColumn.setPreferredWidth(178);
      tableView2.setShowHorizontalLines(false);
      tableView2.setShowVerticalLines(false);
      tableView2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
      tableView2.setRowHeight(20);
      JTableHeader aaa = new JTableHeader();
      aaa.setSize(tableView2.getWidth(), 0);
      tableView2.setTableHeader(aaa);
      tableView2.setBackground(getBackground());
      scrollpane2 = new JScrollPane(tableView2);
      return scrollpane2;

  }


  void jButtonTest_actionPerformed(ActionEvent e) {
    // Test acts only on a selected row within data2's range.
    int i = tableView2.getSelectedRow();
    if (! (i >= 0 && i < data2.length))
      return; // 按下測試鍵時，第i個欄位要是被選的

    String email = ((StringBuffer)data2[i][1]).toString(); // 第i個欄位的email文字
    // The only format checks are non-empty and containing '@', so "x@" passes.
    if (email.equals("") || email.indexOf('@') == -1) {
      JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg(
          "DialogSpecialUser_EMailError"), "Winpower",
                                    JOptionPane.ERROR_MESSAGE);
      return; // 第i個欄位的email格式不對
    }
    String tmpStr;
    // The confirmation text is two resource strings with the address between them.
    tmpStr= new mautil().magetResourceMsg(  "DialogSpecialUser_TestEMail_1")+String.valueOf(email);
    tmpStr+=new mautil().magetResourceMsg(  "DialogSpecialUser_TestEMail_3") ;
    int result = JOptionPane.showConfirmDialog(this, tmpStr, "Winpower", JOptionPane.OK_CANCEL_OPTION);
    if (result == JOptionPane.OK_OPTION) {
      JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg(
          "DialogSpecialUser_TestEMailEnd"), "Winpower",
                                    JOptionPane.WARNING_MESSAGE);

      // Builds "address,sender,server,flag,password," with a comma after every field. An empty
      // sender or server becomes a single space, but the password is replaced only when null.
      // Example: "x@y", empty sender, "srv", box ticked, password "pw" gives "x@y, ,srv,1,pw,".
      // The current field contents are used, not the stored values.
      tmpStr = String.valueOf(email) + ",";

      String string = jTextFieldMailFrom.getText();
      if (string == null) { string = " "; } else if (string.equals("")) { string=" "; }
      tmpStr += String.valueOf(string) + ",";

      string = jTextFieldSMTPServer.getText();
      if (string == null) { string = " "; } else if (string.equals("")) { string=" "; }
      tmpStr += String.valueOf(string) + ",";

      if (jCheckBoxEnableAuth.isSelected()) tmpStr += "1,"; else tmpStr += "0,";
      string = jTextPassword.getText();
      if (string == null) { string = " "; }
      tmpStr += String.valueOf(string) + ",";

      //EMail,EMailFrom,SMTP,AuthEnable,Password
     // For Remote Viewing
    if(Manager2.ViewBuffer==0){
      new mautil().masetData(Manager2.osName,215, -1, tmpStr, -1, Manager2.ViewBuffer);
      new mautil().masetData(Manager2.osName,116, 14, "", -1, Manager2.ViewBuffer);
      }else{
       new masnmputil().masetRemoteMailTest(tmpStr);
    }

    }
  }

  void jButtonAdd_actionPerformed(ActionEvent e) {
     // Centres the add dialog over this one: x = (this width − dialog width) / 2 + this x. For
     // example, 400 wide, a 300-wide dialog and x 100 give 150.
     Dialog_AddEMailTo dlg1 = new Dialog_AddEMailTo(Manager2.f);
     Dimension dlgSize = dlg1.getPreferredSize();
     Dimension frmSize = this.getSize();
     Point loc = this.getLocation();
     dlg1.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                      (frmSize.height - dlgSize.height) / 2 + loc.y);
     // Modal, so show blocks until the add dialog closes; only then is sNewEMailAddress read.
     dlg1.setModal(true);
     dlg1.show();

     if(sNewEMailAddress.equals("")) return;
     int j = data2.length;
     // At most 20 recipients, the same bound updateTable2 applies when loading.
     if (j >= 20) {
       JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg(
           "Dialog_EMail_NumMax"), "Winpower", JOptionPane.ERROR_MESSAGE);
       return;
     }
     for(int i=0;i< j;i++){
        // The duplicate check is exact, case-sensitive equality against each stored address.
        if(sNewEMailAddress.equals(data2[i][1].toString())){
          JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg(
              "Dialog_EMailExist"), "Winpower",
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
    }
    // New recipients start with the flag cleared.
    addTable2(false, sNewEMailAddress);
  }

  void jButtonDelete_actionPerformed(ActionEvent e) {
      Object[][] data1 ;
      // With no valid selection data2 is left as is, but the table is still resized and repainted.
      int i1 = tableView2.getSelectedRow(); // 選擇第i1的欄位來刪除
      if (i1 >= 0 && i1 < data2.length) {
        // Copies the rows before and after the removed one into an array one row shorter. Removing
        // row 1 of three keeps old rows 0 and 2 as rows 0 and 1.
        data1 = new Object[data2.length - 1][2]; //表格的欄位數減少1
        int i;
        for (i = 0; i < i1; i++) {
          data1[i][0] = data2[i][0];
          data1[i][1] = data2[i][1];
        }
        for (i = i1 + 1; i < data2.length; i++) {
          data1[i - 1][0] = data2[i][0];
          data1[i - 1][1] = data2[i][1];
        }
        data2 = data1;
      }
      tableView2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      tableView2.sizeColumnsToFit(true);
      tableView2.repaint();
 }

 void updateTable2() {
   // Clears data2 first so that reloading does not append to rows already shown.
   Object[][] data1 = {}; data2 =data1;
   int j = new mautil().magetDataInt(Manager2.osName,2106, -1, Manager2.ViewBuffer);
   // A count outside 0..20 is treated as zero, so a stored 25 loads no rows. Each address comes
   // from item 2107 at index i, and its flag is set when item 2108 equals 1.
   if (j < 0 || j > 20) j = 0;
   for (int i = 0; i < j; i++) {
     String s1 = new mautil().magetDataString(Manager2.osName,2107, i, Manager2.ViewBuffer);
     int tmpInt = new mautil().magetDataInt(Manager2.osName,2108, i, Manager2.ViewBuffer);
     if (s1 == null) s1 = "";
     // Null or empty addresses are skipped, so fewer than j rows may be loaded and later rows move
     // up.
     if (s1.equals("")) continue;
     addTable2(tmpInt == 1, s1);
   }
 }

void updateTable() {
  // Loads only when there are exactly 33 event rows. Each tick is set when item 316 at that index
  // equals 1.
  if (data.length != 33) return;
  for (int i = 0; i < 33; i++) {
      int tmpInt = new mautil().magetDataInt(Manager2.osName,316, i, Manager2.ViewBuffer);
      if (tmpInt == 1)     data[i][0] = new Boolean(true);
      else data[i][0] = new Boolean(false);
  }
  tableView2.repaint(); // 更新表格顯示
}

  void addTable2(boolean b1, String s1) {
      // Copies every existing cell into an array one row longer and puts the new row last.
      Object[][] data1 = new Object[data2.length + 1][names2.length];
      for (int m=0; m< data2.length; m++)
          for (int l=0; l< names2.length; l++) data1[m][l]=data2[m][l];
      data1[data2.length][0] = new Boolean(b1);
      data1[data2.length][1] = new StringBuffer(s1 );
      data2 = data1; //把新加入的資料行，加到現有資料表格的最後一欄
      // Switches to fitting all columns to the table width, then applies that fit.
      tableView2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      tableView2.sizeColumnsToFit(true);
      tableView2.repaint(); // 更新顯示
  }

  //點選確定按鈕事件
  void jButtonOK_actionPerformed(ActionEvent e) {
    String string;
    string = jTextFieldSMTPServer.getText();
    String SMTPServer = string;

    // The server is stored only when it differs from the value already stored under item 216.
    if(!string.equals(new mautil().magetDataString(Manager2.osName,216,-1,Manager2.ViewBuffer))){
       new mautil().masetData(Manager2.osName,216,-1, string,-1,Manager2.ViewBuffer);
     }

    string=jTextFieldMailFrom.getText();

    if(!string.equals(new mautil().magetDataString(Manager2.osName,214,-1,Manager2.ViewBuffer))){
      // Both branches store the field text, since an empty field is written as "".
      if(string.length()>0){
       new mautil().masetData(Manager2.osName,214,-1, string,-1,Manager2.ViewBuffer);
      }else{
        new mautil().masetData(Manager2.osName,214,-1, "",-1,Manager2.ViewBuffer);
      }
    }
    // The auth flag is always written, passed as 1 or 0 in the third argument with item 217.
    if(jCheckBoxEnableAuth.isSelected()){
      new mautil().masetData(Manager2.osName,217,1,  "",-1,Manager2.ViewBuffer);
    }else{
      new mautil().masetData(Manager2.osName,217,0,  "",-1,Manager2.ViewBuffer);
    }
    string=jTextPassword.getText();
    // The password is stored only when it differs from item 218.
    if(!string.equals(new mautil().magetDataString(Manager2.osName,218,-1,Manager2.ViewBuffer))){
       new mautil().masetData(Manager2.osName,218,-1, string,-1,Manager2.ViewBuffer);
     }


    // 儲存指定的特殊user

    int j = data2.length;
    // Stores the recipient count under item 2106. Each address is then written under 2107 and its
    // flag under 2108 as 1 or 0, with the row index in the fifth argument. Rows past the new count
    // are no longer read by updateTable2.
    new mautil().masetData(Manager2.osName,2106, j, "", -1, Manager2.ViewBuffer);

    for (int i1 = 0; i1 < j; i1++) {
      new mautil().masetData(Manager2.osName,2107, -1,
      data2[i1][1].toString(), i1, Manager2.ViewBuffer);

      int tmpInt ;

      // The cast unboxes for the test. Column 0 always holds a Boolean, because addTable2 and
      // selectTable2 store only Booleans there.
      if ( (Boolean) data2[i1][0]){
        tmpInt=1;
      } else {
        tmpInt=0;
      }

      new mautil().masetData(Manager2.osName,2108, tmpInt, "", i1,Manager2.ViewBuffer);

    }


    // 儲存事件的選擇
    j = data.length;
    // Saves each event tick under item 316 by row index, mirroring updateTable.
    for (int i1 = 0; i1 < j; i1++) {
      int tmpInt ;

      if ( (Boolean) data[i1][0]){
        tmpInt=1;
      } else {
        tmpInt=0;
      }
       new mautil().masetData(Manager2.osName,316, tmpInt, "", i1, Manager2.ViewBuffer);
    }


   // Remote viewing pushes group 11, the group fetched in the constructor. Otherwise maWriteCFG
   // writes the local configuration.
   if(Manager2.ViewBuffer!=0){
     new masnmputil().masetRemoteGroupData(11, -1);
   }else{
     new mautil().maWriteCFG(Manager2.osName);
   }

    // Set before cancel so the flag is in place once the dialog is gone.
    Dialog_EventSetting1.updateEMail = 1;
    cancel();
  }

  void tableView_mouseReleased(MouseEvent e) {
        selectTable();
  }
  //選取第一個欄位要勾選訊息
  void selectTable() {
    // Flips the Boolean in data for the selected row by storing a new Boolean. The model reads it
    // on repaint.
    int i1 = tableView.getSelectedRow(); //已選取的列
    if (i1 >= 0 && i1 < data.length) {
      boolean booleanValue = ((Boolean) data[i1][0]).booleanValue();
      if (booleanValue)
        data[i1][0] = new Boolean(false);
      else
        data[i1][0] = new Boolean(true);
      tableView.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      tableView.sizeColumnsToFit(true);
      tableView.repaint();
    }
  }

  void tableView2_mouseReleased(MouseEvent e) {
    // Only a release over column 0 flips the flag. Every release then enables or disables Test and
    // Delete from the current selection.
    Point point = e.getPoint();
    int i = tableView2.columnAtPoint(point); //滑鼠游標所在欄

    if (i == 0) { selectTable2(); }

    i = tableView2.getSelectedRow();
    if (i >= 0 && i < data2.length) {
      jButtonTest.setEnabled(true);
      jButtonDelete.setEnabled(true);
    } else {
      jButtonTest.setEnabled(false);
      jButtonDelete.setEnabled(false);
    }

 }

  //選取第一個欄位要勾選訊息
 void selectTable2() {
   // Flips the recipient flag for the selected row in data2, the same way selectTable does for
   // events.
   int i1 = tableView2.getSelectedRow(); // 選中的行
   if (i1 >= 0 && i1 < data2.length) {
       boolean booleanValue = ((Boolean) data2[i1][0]).booleanValue(); //對應此行的第i1欄位的狀態
        if (booleanValue)
          data2[i1][0] = new Boolean(false);
        else
          data2[i1][0] = new Boolean(true);
        tableView2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tableView2.sizeColumnsToFit(true);
        tableView2.repaint();
    }
 }

 /**
  * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the call can sit inside
  * the conditional expression in isCellEditable.
  */
 static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
