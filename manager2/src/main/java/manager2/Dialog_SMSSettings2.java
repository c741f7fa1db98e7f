/*
 * Shows and saves the SMS alert settings: the serial port and baud rate of the sending device, up
 * to five receiver phone numbers, and which of four events send a message. The constructor builds
 * the layout through jbInit, then loads each value from mautil by numeric key and fills the
 * widgets. While the dialog is open, edits live only in sReceivePhoneList, CountReceive and the
 * data1 rows. The list and table models read those fields directly. OK writes everything back,
 * then pushes remote group 21 or writes the local config, and sets Dialog_EventSetting1.updateSMS
 * to report the outcome.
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
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class Dialog_SMSSettings2 extends JDialog
    implements ActionListener
{
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  JButton jButtonAdvance = new JButton();
  JLabel jLabelSenderGroup = new JLabel();
  JLabel jLabelSendSpace = new JLabel();
  JLabel jLabelCOMPort = new JLabel();
  JLabel jLabelBaudrate = new JLabel();
  JComboBox jComboBoxPort = new JComboBox();
  JComboBox jComboBoxBaudrate = new JComboBox();
  JLabel jLabelReceiveGroup = new JLabel();
  JLabel jLabelReceiveSpace = new JLabel();
  JTextField jTextFieldAddPhone = new JTextField();
  JList jListReceivePhone = new JList();
  JScrollPane jListBoxPhone = new JScrollPane();
  JButton jButtonAdd = new JButton();
  JButton jButtonDelete = new JButton();
  JButton jButtonTest = new JButton();

  /**
   * Count of valid entries in sReceivePhoneList; Add and Delete keep it equal to the array length.
   */
  int CountReceive = 0;
  String[] sReceivePhoneList = {"","","",""};

  JLabel jLabelContentGroup = new JLabel();
  JLabel jLabelContentSpace = new JLabel();
  JTable tableContent = new JTable();
  JScrollPane paneContent ;
  JScrollPane scrollpaneContent;

  /**
   * Column names; createTable1 looks up columns by these exact strings, so renaming them breaks
   * that lookup.
   */
  String[] names1 = {"~","Event"};
  /**
   * One row per event: a Boolean check state and the localized event text; the constructor and OK
   * map rows 0 to 3 to indices 0, 2, 3 and 5 of key 319.
   */
  Object[][] data1 = {
      {new Boolean(false),
          new StringBuffer(new mautil().magetResourceMsg("EP_BatteryLow"))},
      {new Boolean(false),
          new StringBuffer(new mautil().magetResourceMsg("EP_UPSFail"))},
      {new Boolean(false),
          new StringBuffer(new mautil().magetResourceMsg("EP_OutputOverload"))},
      {new Boolean(false),
          new StringBuffer(new mautil().magetResourceMsg("EP_ACFail"))}};


  /**
   * Builds the components first, so jbInit has already created the list and table models before
   * the stored values are loaded below. Those models read the fields on every call, so later array
   * replacements still show up.
   */
  public Dialog_SMSSettings2(Frame parent)
  {
    super(parent);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    // For a remote view, group 21 is fetched first so the reads below see current data.
    if (Manager2.ViewBuffer != 0) new masnmputil().magetRemoteGroupData(21,0,0);

    setTitle(new mautil().magetResourceMsg("Dialog_SMS_Title"));
    jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
    jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
    jButtonAdd.setText(new mautil().magetResourceMsg("DialogSpecialUser_Add"));
    jButtonDelete.setText(new mautil().magetResourceMsg("DialogSpecialUser_Delete"));
    jButtonTest.setText(new mautil().magetResourceMsg("ButtonTest"));
    jButtonAdvance.setText(new mautil().magetResourceMsg("Button_Advance"));
    jLabelSenderGroup.setText(new mautil().magetResourceMsg("Dialog_SMS_Sender"));
    jLabelCOMPort.setText(new mautil().magetResourceMsg("MainLayout5ComPort"));
    jLabelBaudrate.setText(new mautil().magetResourceMsg("Dialog_SMS_BaudRate"));
    jLabelReceiveGroup.setText(new mautil().magetResourceMsg("Dialog_SMS_Receiver"));
    jLabelContentGroup.setText(new mautil().magetResourceMsg("Dialog_SMS_Content"));

    // Only an administrator can save or send a test; everyone else can still browse and edit the
    // form.
    jButtonOK.setEnabled(Manager2.administrator);
    jButtonTest.setEnabled(Manager2.administrator);

    // Key 2207 gives the number of available ports, and key 2208 with index i gives the name of
    // each port in turn.
    int tmpInt = new mautil().magetDataInt(Manager2.osName,2207,-1,Manager2.ViewBuffer);
    for(int i = 0; i < tmpInt; i++)
    {
      String tmpString = new mautil().magetDataString(Manager2.osName,2208,i,Manager2.ViewBuffer);
      jComboBoxPort.addItem(tmpString);
    }
    String tmpString = new mautil().magetDataString(Manager2.osName,270,-1,Manager2.ViewBuffer);
    try
    {
      jComboBoxPort.setSelectedItem(tmpString);
    }
    catch(Exception e)
    {
      jComboBoxPort.setSelectedIndex(0);
    }

    jComboBoxBaudrate.setEditable(false);
    jComboBoxBaudrate.addItem("9600");
    jComboBoxBaudrate.addItem("19200");
    jComboBoxBaudrate.addItem("115200");
    // If the stored rate is not one of the three items, the selection stays on the first item
    // added, 9600.
    tmpInt = new mautil().magetDataInt(Manager2.osName,271,-1,Manager2.ViewBuffer);
    jComboBoxBaudrate.setSelectedItem(String.valueOf(tmpInt));

    jTextFieldAddPhone.setText("");

    // receiver phone numbers are stored as one string, each number followed by a comma
    tmpString = new mautil().magetDataString(Manager2.osName,268,-1,Manager2.ViewBuffer);
    {
      // Two passes over the same string. The first counts commas to size the array, and the second
      // cuts out the text before each comma. For example, "123,456," yields 2 entries, "123" and
      // "456". Text after the last comma is dropped, and an empty string yields 0 entries.
      int first = 0 ;
      int second = tmpString.indexOf(',',first);
      CountReceive = 0;
      while(second != -1)
      {
        CountReceive++;
        first = second + 1;
        second = tmpString.indexOf(',',first);
      }
      sReceivePhoneList = new String[CountReceive];
      {
        first = 0 ;
        second = tmpString.indexOf(',',first);
        for(tmpInt = 0; tmpInt < CountReceive; tmpInt++)
        {
          sReceivePhoneList[tmpInt] = tmpString.substring(first,second);
          first = second + 1;
          second = tmpString.indexOf(',',first);
        }
      }
    }

    // Key 319 is read at indices 0, 2, 3 and 5. A value of 1 checks the matching row; any other
    // value leaves it unchecked.
    tmpInt = new mautil().magetDataInt(Manager2.osName,319,0,Manager2.ViewBuffer);
    if(tmpInt == 1) data1[0][0] = new Boolean(true);
    tmpInt = new mautil().magetDataInt(Manager2.osName,319,2,Manager2.ViewBuffer);
    if(tmpInt == 1) data1[1][0] = new Boolean(true);
    tmpInt = new mautil().magetDataInt(Manager2.osName,319,3,Manager2.ViewBuffer);
    if(tmpInt == 1) data1[2][0] = new Boolean(true);
    tmpInt = new mautil().magetDataInt(Manager2.osName,319,5,Manager2.ViewBuffer);
    if(tmpInt == 1) data1[3][0] = new Boolean(true);

    tableContent.repaint();

    pack();
    setResizable(false);
  }
  /**
   * createTable1 runs first because it replaces tableContent; the mouse listener below must attach
   * to that new table, not to the one from the field initializer. The labels given etched borders
   * are placed with bounds that enclose each group's controls, so they act as group frames.
   */
  private void jbInit() throws Exception  {

    scrollpaneContent = createTable1();

    setTitle("SMS Settings");
    jPanel1.setLayout(xYLayout1);
    xYLayout1.setWidth(340);
    xYLayout1.setHeight(450);
    jButtonOK.setText("OK");
    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonOK.setNextFocusableComponent( jButtonCancel );
    jButtonOK.setMargin(new Insets(2, 2, 2, 2));
    jButtonOK.setMnemonic('O');
    jButtonOK.addActionListener(new Dialog_SMSSettings2_jButtonOK_actionAdapter(this));
    jButtonCancel.setText("Cancel");
    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.addActionListener(new Dialog_SMSSettings2_jButtonCancel_actionAdapter(this));
    jButtonAdd.setText("Add");
    jButtonAdd.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonAdd.setMargin(new Insets(2, 2, 2, 2));
    jButtonAdd.setMnemonic('A');
    jButtonAdd.addActionListener(new Dialog_SMSSettings2_jButtonAdd_actionAdapter(this));
    jButtonDelete.setText("Remove");
    jButtonDelete.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonDelete.setMargin(new Insets(2, 2, 2, 2));
    jButtonDelete.setMnemonic('R');
    jButtonDelete.addActionListener(new Dialog_SMSSettings2_jButtonDelete_actionAdapter(this));
    jButtonTest.setText("Test");
    jButtonTest.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonTest.setMargin(new Insets(2, 2, 2, 2));
    jButtonTest.setMnemonic('T');
    jButtonTest.addActionListener(new Dialog_SMSSettings2_jButtonTest_actionAdapter(this));
    jButtonAdvance.setText("Advance...");
    jButtonAdvance.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonAdvance.setMargin(new Insets(2, 2, 2, 2));
    jButtonAdvance.setMnemonic('V');
    jButtonAdvance.addActionListener(new Dialog_SMSSettings2_jButtonAdvance_actionAdapter(this));
    jLabelSenderGroup.setText("Sender");
    jLabelSendSpace.setBorder(BorderFactory.createEtchedBorder());

    jLabelCOMPort.setText("Com Port");


    jLabelReceiveGroup.setText("Receiver");
    jLabelReceiveSpace.setBorder(BorderFactory.createEtchedBorder());


    jLabelContentSpace.setBorder(BorderFactory.createEtchedBorder());
    // Cells are not editable, so a mouse release is the only way a check box changes state.
    tableContent.addMouseListener(new java.awt.event.MouseAdapter(){
      public void mouseReleased(MouseEvent e){
        tableContent_mouseReleased(e);
      }
    });


    // Replaces the field-created scroll pane with one that wraps the list backed by
    // sReceivePhoneList.
    jListBoxPhone = createList();

    this.getContentPane().add(jPanel1, null);

    jPanel1.add(jLabelSenderGroup, new XYConstraints(12, 12, 100, 23));

    jPanel1.add(jLabelCOMPort,    new XYConstraints(17, 40, 110, 26));
    jPanel1.add(jLabelBaudrate,    new XYConstraints(17, 70, 110, 26));

    jPanel1.add(jComboBoxPort,    new XYConstraints(130, 41, 180, 22));
    jPanel1.add(jComboBoxBaudrate,    new XYConstraints(130, 71, 180, 22));

    jPanel1.add(jLabelSendSpace, new XYConstraints(9, 31, 320, 70));

    jPanel1.add(jLabelReceiveGroup, new XYConstraints(12, 110, 300, 23));
    jPanel1.add(jTextFieldAddPhone, new XYConstraints(17,140, 100, 22));
    jPanel1.add(jButtonAdd, new XYConstraints(17, 180, 100, 21));
    jPanel1.add(jButtonDelete, new XYConstraints(17, 210, 100, 21));
    jPanel1.add(jButtonTest, new XYConstraints(17, 240, 100, 21));
    jPanel1.add(jListBoxPhone, new XYConstraints(130, 150, 180, 110));
    jPanel1.add(jLabelReceiveSpace, new XYConstraints(9, 130, 320, 140));


    jPanel1.add(jLabelContentGroup, new XYConstraints(12, 280, 300, 23));

    jPanel1.add(tableContent, new XYConstraints(12, 310, 300, 90));
    jPanel1.add(jLabelContentSpace, new XYConstraints(9, 300, 320, 105));

    jPanel1.add(jButtonCancel, new XYConstraints(190, 420, 80, 24));
    jPanel1.add(jButtonOK, new XYConstraints(70, 420, 80, 24));

  }

  /**
   * Closing from the window frame disposes the dialog without touching
   * Dialog_EventSetting1.updateSMS, unlike the Cancel button.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  /**
   * Disposing drops all unsaved edits, because they exist only in this dialog's fields.
   */
  void cancel() {
    System.gc();
    dispose();
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == jButtonCancel) {
      cancel();
    }
  }

  /**
   * Sets the shared flag to 0 so the event settings dialog knows nothing was saved here.
   */
  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    Dialog_EventSetting1.updateSMS = 0;
    cancel();
  }

  /**
   * Saves in a fixed order: key 265 is set to 1 first, then port, baud rate, receivers and event
   * flags, and finally the data is pushed remotely or written to the config file.
   */
  void jButtonOK_actionPerformed(ActionEvent e)
  {
    int tmpInt;
    String string = "";

    new mautil().masetData(Manager2.osName,265,1,"",-1,Manager2.ViewBuffer);

    // The port is written only when something is selected, because the combo is empty if key 2207
    // reported no ports.
    if (jComboBoxPort.getSelectedItem() != null)
    {
      string = jComboBoxPort.getSelectedItem().toString();
      new mautil().masetData(Manager2.osName,270,-1,string,-1,Manager2.ViewBuffer);
    }
    string = jComboBoxBaudrate.getSelectedItem().toString();
    // Parsing cannot fail for the three fixed items; 9600 is kept as the fallback.
    try { tmpInt = Integer.parseInt(string); }
    catch(Exception ee){ tmpInt = 9600; }
    new mautil().masetData(Manager2.osName,271,tmpInt,"",-1,Manager2.ViewBuffer);

    // Rejoins the numbers with a trailing comma after each one, the same format the constructor
    // parses. For example, ["123","456"] gives "123,456,". Key 268 is written only when that text
    // differs from the stored value.
    string = "";
    for(tmpInt = 0; tmpInt < CountReceive; tmpInt++)
    {
      string += sReceivePhoneList[tmpInt];
      string += ",";
    }
    if(!string.equals(new mautil().magetDataString(Manager2.osName,268,-1,Manager2.ViewBuffer)))
      new mautil().masetData(Manager2.osName,268,-1,string,-1,Manager2.ViewBuffer);

    // Each row writes 1 or 0 as the value into key 319 at its mapped index.
    if((Boolean)data1[0][0])
      new mautil().masetData(Manager2.osName,319,1,"",0,Manager2.ViewBuffer);
    else
      new mautil().masetData(Manager2.osName,319,0,"",0,Manager2.ViewBuffer);
    if((Boolean)data1[1][0])
      new mautil().masetData(Manager2.osName,319,1,"",2,Manager2.ViewBuffer);
    else
      new mautil().masetData(Manager2.osName,319,0,"",2,Manager2.ViewBuffer);
    if((Boolean)data1[2][0])
      new mautil().masetData(Manager2.osName,319,1,"",3,Manager2.ViewBuffer);
    else
      new mautil().masetData(Manager2.osName,319,0,"",3,Manager2.ViewBuffer);
    if((Boolean)data1[3][0])
      new mautil().masetData(Manager2.osName,319,1,"",5,Manager2.ViewBuffer);
    else
      new mautil().masetData(Manager2.osName,319,0,"",5,Manager2.ViewBuffer);

    // A remote view sends group 21 back; a local view writes the whole configuration to disk.
    if (Manager2.ViewBuffer != 0) new masnmputil().masetRemoteGroupData(21,-1);
    else new mautil().maWriteCFG(Manager2.osName);

    Dialog_EventSetting1.updateSMS = 1;
    cancel();
  }

  /**
   * The anonymous model reads sReceivePhoneList on every call, so Add and Delete only need to
   * replace the array and refresh the list.
   */
  public JScrollPane createList(){
    ListModel dataModel = new AbstractListModel() {
      public int getSize() {
        return sReceivePhoneList.length;
      }
      public Object getElementAt(int index) {
        return sReceivePhoneList[index];
      }
    };

    jListReceivePhone.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jListReceivePhone = new JList(dataModel);
    jListReceivePhone.setAutoscrolls(true);


    JScrollPane scrollpaneDeviceList = new JScrollPane(jListReceivePhone);
    return scrollpaneDeviceList;
  }

  /**
   * Opens the proxy dialog modally, centred over this dialog. For example, a 340-wide dialog at
   * x=100 and a 200-wide child place the child at x=170.
   */
  void jButtonAdvance_actionPerformed(ActionEvent e) {
    Dialog_Proxy dlg1=new Dialog_Proxy (Manager2.f);
    Dimension dlgSize = dlg1.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    dlg1.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg1.setModal(true);
    dlg1.show();
  }

  /**
   * Sends a test message with the current, unsaved form values. Port and rate go to keys 277 and
   * 278, kept apart from the saved keys 270 and 271, and the target number goes to key 275.
   */
  void jButtonTest_actionPerformed(ActionEvent e) {
    int tmpInt;
    String tmpStr,string;

    new mautil().masetData(Manager2.osName,272,1,"",-1,Manager2.ViewBuffer);

    string = jComboBoxPort.getSelectedItem().toString();
    new mautil().masetData(Manager2.osName,277,-1,string,-1,Manager2.ViewBuffer);
    string = jComboBoxBaudrate.getSelectedItem().toString();
    try { tmpInt = Integer.parseInt(string); }
    catch(Exception ee){ tmpInt = 9600; }
    new mautil().masetData(Manager2.osName,278,tmpInt,"",-1,Manager2.ViewBuffer);

    // A test needs exactly one chosen receiver; with none selected, only a warning is shown and
    // nothing is sent.
    try { tmpInt = jListReceivePhone.getSelectedIndex(); }
    catch(Exception ee){ tmpInt = -1; }
    if(tmpInt == -1)
    {
      String string2 = new mautil().magetResourceMsg("Dialog_UnSelect_RecvPhone");
      JOptionPane.showMessageDialog(this,string2,"Winpower",JOptionPane.WARNING_MESSAGE);
      return;
    }
    string = jListReceivePhone.getSelectedValue().toString();
    new mautil().masetData(Manager2.osName,275,-1,string,-1,Manager2.ViewBuffer);
    tmpStr = new mautil().magetResourceMsg("DialogSMS_Test_1") + string;
    tmpStr += new mautil().magetResourceMsg("DialogSpecialUser_TestEMail_3");
    int result = JOptionPane.showConfirmDialog(this,tmpStr,"Winpower",JOptionPane.OK_CANCEL_OPTION);
    // The end notice is shown first; the test is triggered after it is dismissed, locally through
    // key 116 with value 15 or through a remote call.
    if(result == JOptionPane.OK_OPTION)
    {
      JOptionPane.showMessageDialog(this,new mautil().magetResourceMsg("DialogSMS_TestEnd"),
          "Winpower",JOptionPane.WARNING_MESSAGE);
      if(Manager2.ViewBuffer == 0)
        new mautil().masetData(Manager2.osName,116,15,"",-1,Manager2.ViewBuffer);
      else
        new masnmputil().masetRemoteSMSTest();
    }
  }

  /**
   * Checks happen in order: digits only, then no duplicate, then at most five numbers. The array
   * then grows by one. For example, ["111","222"] plus "333" becomes a new 3-element array, and
   * CountReceive becomes 3.
   */
  void jButtonAdd_actionPerformed(ActionEvent e)
  {
    int i;
    String[] sTempList = {""};

    String tmpString = jTextFieldAddPhone.getText();
    if(!PhoneNumberValidate(tmpString))
    {
      String string2 = new mautil().magetResourceMsg("Dialog_SMS_Warn_ReceivePhone");
      JOptionPane.showMessageDialog(this,string2,"Winpower",JOptionPane.WARNING_MESSAGE);
      return;
    }
    for(i = 0; i < CountReceive; i++)
    {
      if(tmpString.equals(sReceivePhoneList[i]))
      {
        String string2 = new mautil().magetResourceMsg("Dialog_SMS_Warn_PhoneExist");
        JOptionPane.showMessageDialog(this,string2,"Winpower",JOptionPane.WARNING_MESSAGE);
        return;
      }
    }
    if(CountReceive >= 5)
    {
      String string2 = new mautil().magetResourceMsg("Dialog_SMS_Warn_PhoneNumMax");
      JOptionPane.showMessageDialog(this,string2,"Winpower",JOptionPane.WARNING_MESSAGE);
      return;
    }
    CountReceive++;
    sTempList = new String[CountReceive];
    for(i = 0; i < CountReceive - 1; i++)
      sTempList[i] = sReceivePhoneList[i];
    sTempList[CountReceive - 1] = tmpString;
    sReceivePhoneList = new String[CountReceive];
    for(i = 0; i < CountReceive; i++)
      sReceivePhoneList[i] = sTempList[i];

    // updateUI makes the list query its model again so the new array is shown.
    jListReceivePhone.updateUI();
  }

  /**
   * Removes the selected entry by copying the entries before and after it into a shorter array.
   * For example, ["a","b","c"] with index 1 becomes ["a","c"]. With no selection the method
   * returns without changes.
   */
  void jButtonDelete_actionPerformed(ActionEvent e)
  {
    int i;
    String[] sTempList = {""};
    int tmpInt = jListReceivePhone.getSelectedIndex();

    if(tmpInt < 0 || tmpInt >= sReceivePhoneList.length)
      return;
    if(CountReceive <= 0) return;
    CountReceive--;
    sTempList = new String[CountReceive];
    for(i = 0; i < tmpInt; i++)
      sTempList[i] = sReceivePhoneList[i];
    for(i = tmpInt + 1; i < CountReceive + 1; i++)
      sTempList[i - 1] = sReceivePhoneList[i];
    sReceivePhoneList = new String[CountReceive];
    for(i = 0; i < CountReceive; i++)
      sReceivePhoneList[i] = sTempList[i];

    jListReceivePhone.updateUI();
  }

  /**
   * Accepts only a non-empty string of ASCII digits 0 to 9, so "+", spaces or dashes make it
   * return false.
   */
  boolean PhoneNumberValidate(String sPhoneNumber)
  {
    char tmpChar;
    int nLength = sPhoneNumber.length();
    if(nLength <= 0 ) return false;

    for(int i = 0; i < nLength; i++)
    {
      tmpChar = sPhoneNumber.charAt(i);
      if(tmpChar < '0' || tmpChar > '9') return false;
    }
    return true;
  }


  /**
   * Column classes come from row 0: Boolean for the check column, which JTable draws as a check
   * box, and StringBuffer for the text. Since neither column is String, isCellEditable is never
   * true. setValueAt still writes through to data1.
   */
  public JScrollPane createTable1(){
    TableModel dataModel = new AbstractTableModel() {
      public int getColumnCount() { return names1.length; }
      public int getRowCount() { return data1.length;}
      public Object getValueAt(int row, int col) {
        return data1[row][col]; }
      public String getColumnName(int column) { return names1[column];}
      public Class getColumnClass(int c) { return getValueAt(0, c).getClass(); }
      public boolean isCellEditable(int row, int col) {
        return (getColumnClass(col) == String.class); };
      public void setValueAt(Object aValue, int row, int column) {
        data1[row][column] = aValue ;}
    };


    tableContent = new JTable(dataModel);
    tableContent.setAutoResizeMode(tableContent.AUTO_RESIZE_OFF);
    TableColumn iconColumn = tableContent.getColumn("~");
    iconColumn.setPreferredWidth(60);
    TableColumn eventColumn = tableContent.getColumn("Event");
    eventColumn.setPreferredWidth(240);
    tableContent.setShowHorizontalLines(false);
    tableContent.setShowVerticalLines(false);
    tableContent.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tableContent.setRowHeight(20);
    // Installs a separate header object sized to zero height in place of the table's default
    // header.
    JTableHeader aaa = new JTableHeader();
    aaa.setSize(tableContent.getWidth(),0);
    tableContent.setTableHeader(aaa);
    tableContent.setBackground(this.getBackground());

    paneContent = new JScrollPane(tableContent);
    return paneContent;
  }

  /**
   * Flips the check state of the selected row. Each mouse release toggles again, even on the same
   * row, because the selection stays.
   */
  void selectTableContent(){
    int i1 = tableContent.getSelectedRow();
    if( (i1 < 0) || (i1 >= data1.length) ) return;

    if((Boolean)data1[i1][0]) data1[i1][0] = new Boolean(false);
    else data1[i1][0] = new Boolean(true);
    tableContent.repaint();
  }

  void tableContent_mouseReleased(MouseEvent e) {
    selectTableContent();
  }

}
