/*
 * Settings dialog for choosing which recipients get broadcast notices and which of 33 events
 * trigger them. The constructor builds the layout in jbInit and fetches remote group data when
 * Manager2.ViewBuffer is nonzero. It then fills the recipient table from updateTable2 and the
 * event table from updateTable, both reading through mautil. Mouse releases toggle the Boolean in
 * column 0 of the backing arrays, and Add and Remove rebuild data2. OK writes both arrays back
 * with masetData, then either sends a remote broadcast or writes the local configuration.
 * Recipient rows 0 and 1 are the all-users and internal-users switches, and named computers follow
 * from row 2.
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class Dialog_Broadcast
    extends JDialog
    implements ActionListener {
  /**
   * Absolute layout for the whole dialog; jbInit sizes it to 400 by 550 and places every child by
   * pixel coordinates.
   */
  XYLayout xYLayout1 = new XYLayout();

  JPanel jPanel1 = new JPanel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  JLabel jLabelEventList = new JLabel();
  JPanel jPanel2 = new JPanel();
  TitledBorder titledBorder2;
  XYLayout xYLayout2 = new XYLayout();
  /**
   * The instance created here is replaced in createTable by one backed by the TableSorter, before
   * jbInit attaches the mouse listener, so the listener lands on the replacement.
   */
  JTable tableView = new JTable();
  JScrollPane tableAggregate;
  JScrollPane scrollpane;
  TableSorter sorter;
  /**
   * Likewise replaced in createTable2 before jbInit adds its mouse listener.
   */
  JTable tableView2 = new JTable();
  JScrollPane tableAggregate2;
  JScrollPane scrollpane2;
  JButton jButtonAdd = new JButton();
  JButton jButtonDelete = new JButton();

  /**
   * Static so it can be filled from outside this instance; jButtonAdd_actionPerformed reads it
   * after the modal add dialog closes, and an empty value means nothing to add. This class never
   * clears it.
   */
  static String sNewComputer = "";

  /**
   * The constructor looks columns up by these exact strings with getColumn, so renaming one breaks
   * that lookup.
   */
  final String[] names = {
      "~",
      "Event"};

  /**
   * Exactly 33 rows of {enabled flag, localized event label}; row i matches index i of item 315
   * both when loading in updateTable and when saving in jButtonOK_actionPerformed, so the row
   * order matters and updateTable refuses to run if the count changes.
   */
  final Object[][] data = {
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_BatteryLow"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_BatteryExhaust"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_UPSFail"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_OutputOverload"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_CommLost"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_ACFail"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_OnBypass"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestFail"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_PhaseWrong"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_BatNotEngaged"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_LoadUnbalance"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_LoadTooHigh"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_InternalWarn"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_RC_COVER_OPEN"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_BypassAbnormal"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_ACRestore"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_CommCreate"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_AgentStart"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_AgentStop"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SystemBeShutdown"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SystemBeShutdownByOtherAgent"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_DayClose"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_WeekClose"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestStart"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestCancel"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_SelfTestEnd"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_DayTestStart"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_DayTestCancel"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_DayTestEnd"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_MonthTestStart"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_MonthTestCancel"))}
      ,
      {
      new Boolean(false), new StringBuffer(new mautil().magetResourceMsg("EP_MonthTestEnd"))}
  };

  /**
   * createTable2 looks columns up by these same strings.
   */
  String[] names2 = {
      "~",
      "Event"};
  /**
   * Recipient rows as {Boolean flag, StringBuffer name}; it starts empty and is replaced, never
   * resized, by updateTable2, addTable2 and jButtonDelete_actionPerformed.
   */
  Object[][] data2 = new Object[0][];
  /**
   * Filled lazily through classForName the first time either table model's isCellEditable runs.
   */
  static Class stringClass;
  /**
   * Filled lazily the first time loadIcon runs.
   */
  static Class manager2Class;

  public Dialog_Broadcast(Frame parent) {
    super(parent);
    // Needed so processWindowEvent receives WINDOW_CLOSING and can dispose through cancel().
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // A failure while building the layout is only printed; construction continues with whatever
    // jbInit completed.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // With a nonzero ViewBuffer the settings are fetched remotely before updateTable2 and
    // updateTable read them; the second call is given the recipient count stored under item 2103.
    if (Manager2.ViewBuffer != 0) {

      new masnmputil().magetRemoteGroupData(24
                                            , 0
                                            , 0);

      new masnmputil().magetRemoteGroupDataNext(130
          ,
          new mautil().magetDataInt(Manager2.osName
                                    , 2103
                                    , -1
                                    , Manager2.ViewBuffer));
    }

    // These localized texts overwrite the defaults set in jbInit, including the titled border,
    // which is rebuilt and reattached.
    setTitle(new mautil().magetResourceMsg("Dialog_BroadcastSetting"));
    jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
    jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
    jButtonAdd.setText(new mautil().magetResourceMsg("DialogSpecialUser_Add"));
    jButtonDelete.setText(new mautil().magetResourceMsg("DialogSpecialUser_Delete"));

    jLabelEventList.setText(new mautil().magetResourceMsg("Dialog_SMS_Content"));
    titledBorder2 = new TitledBorder(null,
                                     new mautil().magetResourceMsg("Dialog_Broadcastto"));
    jPanel2.setBorder(titledBorder2);

    // Only administrators can save; others can still toggle and add rows, but nothing is written
    // without OK.
    jButtonOK.setEnabled(Manager2.administrator);
    // Remove starts disabled; tableView2_mouseReleased enables it only for a removable row.
    jButtonDelete.setEnabled(false);

    tableView.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    TableColumn iconColumn = tableView.getColumn("~");
    iconColumn.setPreferredWidth(20);
    TableColumn eventColumn = tableView.getColumn("Event");
    eventColumn.setPreferredWidth(338);
    tableView.setRowHeight(20);
    tableView.setShowHorizontalLines(false);
    tableView.setShowVerticalLines(false);
    tableView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Selecting row 0 needs at least one row, which the fixed 33-row data provides.
    tableView.setRowSelectionInterval(0, 0);
    tableView.repaint();

    // Both methods replace or overwrite the arrays the table models read directly, so the tables
    // pick the values up on repaint.
    updateTable2();
    updateTable();

    this.pack();
    setResizable(false);
  }

  /**
   * Both scroll panes are created first, because createTable and createTable2 replace tableView
   * and tableView2, and the mouse listeners below must go on those replacements. Every text set
   * here is a default that the constructor later overwrites.
   */
  private void jbInit() throws Exception {
    this.setTitle("Confirmation");
    titledBorder2 = new TitledBorder(null, "通知用户");
    tableAggregate = createTable();
    tableAggregate2 = createTable2();
    jPanel1.setLayout(xYLayout1);
    jPanel2.setBorder(titledBorder2);
    jPanel2.setLayout(xYLayout2);
    xYLayout1.setHeight(550);
    xYLayout1.setWidth(400);
    jButtonAdd.setText("Add");
    jButtonAdd.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonAdd.setMargin(new Insets(2, 2, 2, 2));
    jButtonAdd.setMnemonic('A');
    jButtonAdd.addActionListener(new
                                 Dialog_Broadcast_jButtonAdd_actionAdapter(this));
    jButtonDelete.setText("Remove");
    jButtonDelete.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonDelete.setMargin(new Insets(2, 2, 2, 2));
    jButtonDelete.setMnemonic('R');
    jButtonDelete.addActionListener((new
                                     Dialog_Broadcast_jButtonDelete_actionAdapter(this)));

    jButtonOK.setText("OK");
    jButtonOK.setNextFocusableComponent(jButtonCancel);
    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonOK.setMargin(new Insets(2, 2, 2, 2));
    jButtonOK.setMnemonic('O');
    jButtonOK.addActionListener((new
                                 Dialog_Broadcast_jButtonOK_actionAdapter(this)));

    // Cancel has two listeners: this dialog's actionPerformed, which reacts only when the source
    // is jButtonOK, and the cancel adapter.
    jButtonCancel.addActionListener(this);
    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new
                                    Dialog_Broadcast_jButtonCancel_actionAdapter(this));
    jLabelEventList.setText("事件列表");

    // Any release on the event table toggles the selected row's flag, whichever column was
    // clicked.
    tableView.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        tableView_mouseReleased(e);
      }
    });
    tableAggregate2.getViewport().setBackground(Color.white);
    tableAggregate2.setOpaque(true);
    // Releases on the recipient table toggle a flag only when column 0 is hit, and they also
    // refresh the enabled state of Remove.
    tableView2.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        tableView2_mouseReleased(e);
      }
    });
    this.getContentPane().add(jPanel1, null);
    // Constraints are x, y, width, height in pixels; the recipient panel sits on top, the event
    // list below it, and the buttons along the bottom.
    jPanel1.add(jButtonCancel, new XYConstraints(225, 516, 75, 24));
    jPanel1.add(jLabelEventList, new XYConstraints(10, 180, 160, 24));
    jPanel1.add(jPanel2, new XYConstraints(10, 4, 378, 166));
    jPanel2.add(tableAggregate2, new XYConstraints(10, 4, 218, 120));
    jPanel2.add(jButtonAdd, new XYConstraints(238, 66, 100, 24));
    jPanel2.add(jButtonDelete, new XYConstraints(238, 100, 100, 24));
    jPanel1.add(tableAggregate, new XYConstraints(10, 204, 378, 300));
    jPanel1.add(jButtonOK, new XYConstraints(100, 516, 75, 24));

  }

  /**
   * Resolves name against the Manager2 class with getResource, caching that class in manager2Class
   * on first use.
   */
  private ImageIcon loadIcon(String name,
                             String description) {
    ImageIcon img =
        new ImageIcon( (manager2Class == null ? manager2Class =
                        classForName("manager2.Manager2") :
                        manager2Class).getResource(name));
    return img;
  }

  /**
   * The model reads and writes data directly, so updateTable and selectTable change what the table
   * shows just by assigning into data and repainting.
   */
  public JScrollPane createTable() {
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

      // Takes the class from row 0. Column 0 therefore reports Boolean, which JTable renders as a
      // checkbox, and column 1 reports StringBuffer.
      public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
      }

      // Compares against String. Every cell holds a Boolean or a StringBuffer, so this returns
      // false and toggling goes through the mouse handlers instead of cell editing.
      public boolean isCellEditable(int row, int col) {
        return getColumnClass(col) ==
            (stringClass == null ?
             (stringClass = classForName("java.lang.String")) :
             stringClass);
      }

      public void setValueAt(Object aValue, int row, int column) {
        data[row][column] = aValue;
      }
    };

    // The JTable is built on the sorter, which wraps dataModel; header clicks are wired to it
    // through addMouseListenerToHeaderInTable.
    sorter = new TableSorter(dataModel);

    tableView = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(tableView);

    tableView.setBackground(this.getBackground());

    JTableHeader aaa = new JTableHeader();
    aaa.setSize(tableView.getWidth(), 0);
    tableView.setTableHeader(aaa);

    scrollpane = new JScrollPane(tableView);
    return scrollpane;
  }

  /**
   * Same pattern as createTable but without a sorter, so a view row equals its data2 index, which
   * Remove and selectTable2 rely on.
   */
  public JScrollPane createTable2() {
    TableModel dataModel2 = new AbstractTableModel() {
      public int getColumnCount() {
        return names2.length;
      }

      public int getRowCount() {
        return data2.length;
      }

      public Object getValueAt(int row, int col) {
        return data2[row][col];
      }

      public String getColumnName(int column) {
        return names2[column];
      }

      public Class getColumnClass(int c) {
        // Needs row 0 to exist; updateTable2 always adds the two fixed rows, and Remove never
        // deletes them.
        return getValueAt(0, c).getClass();
      }

      public boolean isCellEditable(int row, int col) {
        return getColumnClass(col) ==
            (stringClass == null ?
             (stringClass = classForName("java.lang.String")) :
             stringClass);
      }

      public void setValueAt(Object aValue, int row, int column) {
        data2[row][column] = aValue;
      }
    };

    tableView2 = new JTable(dataModel2);
    tableView2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    TableColumn iconColumn = tableView2.getColumn("~");
    iconColumn.setPreferredWidth(20);
    TableColumn eventColumn = tableView2.getColumn("Event");
    eventColumn.setPreferredWidth(92);
    tableView2.setShowHorizontalLines(false);
    tableView2.setShowVerticalLines(false);
    tableView2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tableView2.setRowHeight(20);

    JTableHeader aaa = new JTableHeader();
    aaa.setSize(tableView2.getWidth(), 0);
    tableView2.setTableHeader(aaa);
    tableView2.setBackground(this.getBackground());

    scrollpane2 = new JScrollPane(tableView2);
    return scrollpane2;
  }

  /**
   * Centers the add dialog over this one. For example, for a 400 by 550 dialog at (50, 50) and a
   * 200 by 100 child, x = (400 - 200) / 2 + 50 = 150 and y = (550 - 100) / 2 + 50 = 275. show()
   * blocks because the child is modal, so sNewComputer is read only after it closes.
   */
  void jButtonAdd_actionPerformed(ActionEvent e) {
    Dialog_AddBroadcastUser dlg1 = new Dialog_AddBroadcastUser(Manager2.f);
    Dimension dlgSize = dlg1.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    dlg1.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                     (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg1.setModal(true);
    dlg1.show();
    if (sNewComputer.equals(""))
      return;

    int j = data2.length;
    // The limit counts the two fixed rows, so at most 18 named computers can be added here: a
    // table of 19 rows accepts one more, and one of 20 refuses.
    if (j >= 20) {
      JOptionPane.showMessageDialog(this,
                                    new mautil().magetResourceMsg(
          "Dialog_Broadcast_NumMax"), "Winpower", 0);
      return;
    }
    // The duplicate check compares against the text of every row, the two fixed labels included.
    for (int i = 0; i < j; i++) {
      if (sNewComputer.equals(data2[i][1].toString())) {
        JOptionPane.showMessageDialog(this,
                                      new mautil().magetResourceMsg(
            "Dialog_ComputerExist"), "Winpower", 0);
        return;
      }
    }
    // New computers start unchecked.
    addTable2(false, sNewComputer);
  }

  void jButtonDelete_actionPerformed(ActionEvent e) {
    int i;
    int row = tableView2.getSelectedRow();
    if (row >= 2 && row < data2.length) {
      // Rebuilds the array without the selected row; a selection outside 2 to length-1 leaves the
      // data unchanged.
      Object[][] data1 = new Object[data2.length - 1][2];
      for (i = 0; i < row; i++) {
        data1[i][0] = data2[i][0];
        data1[i][1] = data2[i][1];
      }
      // Rows after the gap shift down by one: with 4 rows and row 2 selected, row 3 lands at index
      // 2 and the result has 3 rows.
      for (i = row + 1; i < data2.length; i++) {
        data1[i - 1][0] = data2[i][0];
        data1[i - 1][1] = data2[i][1];
      }

      data2 = data1;
    }

    // The model fires no change event, so resizing and repainting are what make the shorter array
    // show.
    tableView2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    tableView2.sizeColumnsToFit(true);
    tableView2.repaint();
  }

  /**
   * Rebuilds data2 from stored settings. Items 2101 and 2102 give the two fixed switches (1 means
   * checked), 2103 gives the count of named computers, and 2104 and 2105 give the name and flag at
   * each index.
   */
  void updateTable2() {
    int i, j, tmpInt;
    Object[][] data1 = new Object[0][];
    data2 = data1;

    tmpInt = new mautil().magetDataInt(Manager2.osName,
                                       2101,
                                       -1,
                                       Manager2.ViewBuffer);
    String name = new mautil().magetResourceMsg(
        "DialogEventSetting1_AllUser");
    if (tmpInt == 1)
      addTable2(true, name);
    else
      addTable2(false, name);

    tmpInt = new mautil().magetDataInt(Manager2.osName,
                                       2102,
                                       -1,
                                       Manager2.ViewBuffer);
    name = new mautil().magetResourceMsg(
        "DialogEventSetting1_InternalUser");
    if (tmpInt == 1)
      addTable2(true, name);
    else
      addTable2(false, name);

    j = new mautil().magetDataInt(Manager2.osName, 2103, -1, Manager2.ViewBuffer);
    // A count below 0 or above 20 is treated as no named computers; for example, 25 loads none,
    // while 20 loads up to 20.
    if ( (j < 0) || (j > 20))
      j = 0;

    for (i = 0; i < j; i++) {
      name = new mautil().magetDataString(Manager2.osName,
                                          2104,
                                          i,
                                          Manager2.ViewBuffer);
      tmpInt = new mautil().magetDataInt(Manager2.osName,
                                         2105,
                                         i,
                                         Manager2.ViewBuffer);
      if (name == null)
        name = "";
      // Null or empty names are dropped, so stored indexes need not match row positions; saving
      // rewrites the list compactly from index 0.
      if (!name.equals(""))
        addTable2(tmpInt == 1,
                  name);
    }
  }

  /**
   * Overwrites column 0 of data from item 315 at each index 0 to 32; any value other than 1 clears
   * the flag.
   */
  void updateTable() {
    int i, tmpInt;

    // Guards the fixed mapping between row index and item-315 index.
    if (data.length != 33)
      return;

    for (i = 0; i < 33; i++) {
      tmpInt = new mautil().magetDataInt(Manager2.osName,
                                         315,
                                         i,
                                         Manager2.ViewBuffer);
      if (tmpInt == 1)
        data[i][0] = new Boolean(true);
      else
        data[i][0] = new Boolean(false);
    }
    tableView2.repaint();
  }

  /**
   * Appends one row by copying into an array one longer, because Java arrays cannot grow; data2
   * then points at the copy.
   */
  void addTable2(boolean b, String name) {
    int i, l;
    Object[][] data1 =
        new Object[data2.length + 1][names2.length];
    for (i = 0; i < data2.length; i++) {
      for (l = 0; l < names2.length; l++)
        data1[i][l] = data2[i][l];
    }
    // The name is stored as a StringBuffer to match the class column 1 reports; the duplicate
    // check and the save read it back with toString().
    data1[data2.length][0] = new Boolean(b);
    data1[data2.length][1] = new StringBuffer(name);
    data2 = data1;
    tableView2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    tableView2.sizeColumnsToFit(true);
    tableView2.repaint();
  }

  /**
   * Closing from the title bar goes through cancel(), so nothing is saved and neither update flag
   * in Dialog_EventSetting1 is set.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  /**
   * Common exit for OK, Cancel and window closing; it only disposes and saves nothing itself.
   */
  void cancel() {
    System.gc();
    dispose();
  }

  /**
   * Closes the dialog only when the event source is jButtonOK; any other source does nothing here.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == jButtonOK) {
      cancel();
    }
  }

  /**
   * Clears Dialog_EventSetting1.updateEMail before closing, whereas OK sets updateBroadcast.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    Dialog_EventSetting1.updateEMail = 0;
    cancel();
  }

  /**
   * Writes in this order: the two fixed switches under 2101 and 2102, the named-computer count
   * under 2103, then each name and flag under 2104 and 2105, with index i for row i + 2. Every
   * event flag under 315 comes last. Rows 0 and 1 must exist, which updateTable2 ensures.
   */
  void jButtonOK_actionPerformed(ActionEvent e) {
    int i, j, tmpInt;
    if ( (Boolean) data2[0][0])
      tmpInt = 1;
    else
      tmpInt = 0;
    new mautil().masetData(Manager2.osName, 2101, tmpInt, "", -1L,
                           Manager2.ViewBuffer);

    if ( (Boolean) data2[1][0])
      tmpInt = 1;
    else
      tmpInt = 0;
    new mautil().masetData(Manager2.osName, 2102, tmpInt, "", -1L,
                           Manager2.ViewBuffer);

    // For example, 5 rows give a count of 3, written for rows 2, 3 and 4 at indexes 0, 1 and 2.
    j = data2.length - 2;
    new mautil().masetData(Manager2.osName, 2103, j, "", -1L,
                           Manager2.ViewBuffer);
    for (i = 0; i < j; i++) {
      new mautil().masetData(Manager2.osName, 2104, -1,
                             data2[i + 2][1].toString(), i, Manager2.ViewBuffer);
      if ( (Boolean) data2[i + 2][0])
        tmpInt = 1;
      else
        tmpInt = 0;
      new mautil().masetData(Manager2.osName, 2105, tmpInt, "", i,
                             Manager2.ViewBuffer);
    }

    j = data.length;
    for (i = 0; i < j; i++) {
      if ( (Boolean) data[i][0])
        tmpInt = 1;
      else
        tmpInt = 0;
      new mautil().masetData(Manager2.osName, 315, tmpInt, "", i, Manager2.ViewBuffer);
    }

    // A remote view (nonzero ViewBuffer) is sent with setremoteGroupDataBroadcast; a local view is
    // persisted with maWriteCFG for osName.
    if (Manager2.ViewBuffer != 0)
      new masnmputil().setremoteGroupDataBroadcast();
    else
      new mautil().maWriteCFG(Manager2.osName);

    // Tells Dialog_EventSetting1, through its static flag, that the broadcast settings changed.
    Dialog_EventSetting1.updateBroadcast = 1;
    cancel();
  }

  void tableView_mouseReleased(MouseEvent e) {
    selectTable();
  }

  /**
   * Flips the flag of the selected event row; a release with no selection (row -1) does nothing.
   */
  void selectTable() {
    int row = tableView.getSelectedRow();
    if (row < 0 || row >= data.length)
      return;

    if ( (Boolean) data[row][0])
      data[row][0] = new Boolean(false);
    else
      data[row][0] = new Boolean(true);
    tableView.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    tableView.sizeColumnsToFit(true);
    tableView.repaint();
  }

  void tableView2_mouseReleased(MouseEvent e) {
    int i;
    Point point = e.getPoint();
    i = tableView2.columnAtPoint(point);
    if (i == 0)
      selectTable2();
    // Remove is enabled only for rows 2 and later, matching the range
    // jButtonDelete_actionPerformed accepts.
    i = tableView2.getSelectedRow();
    if (i >= 2 && i < data2.length)
      jButtonDelete.setEnabled(true);
    else
      jButtonDelete.setEnabled(false);
  }

  /**
   * Flips the flag of the selected recipient row, fixed rows included, so the all-users and
   * internal-users switches toggle the same way as named computers.
   */
  void selectTable2() {
    int row = tableView2.getSelectedRow();
    if (row < 0 || row >= data2.length)
      return;

    if ( (Boolean) data2[row][0])
      data2[row][0] = new Boolean(false);
    else
      data2[row][0] = new Boolean(true);
    tableView2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    tableView2.sizeColumnsToFit(true);
    tableView2.repaint();
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked error, so the lazy caches can be
   * filled inside expressions.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
