/*
 * Edits a group of pager settings kept as numbered configuration entries: modem port, an optional
 * outside-line prefix with its wait, access and pager numbers with their waits, an optional
 * trailing '#' or '*', and which of four events send a page. The constructor builds the widgets in
 * jbInit, then fills every control through mautil.magetData*, first fetching group 20 remotely
 * when Manager2.ViewBuffer is non-zero. OK runs CheckValue, writes each entry back with
 * mautil.masetData, then saves locally or pushes group 20, and sets
 * Dialog_EventSetting1.updatePager to 1; Cancel sets it to 0. Test builds one dial string from the
 * same fields and starts a send without saving. Scrollbars nudge the wait fields by one within 0
 * to 120, and releasing the mouse on the event table toggles a row's checkbox.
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
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Settings dialog whose controls mirror configuration entries 281 to 291, 296 and 320, plus 297
 * and 298, which are used only by Test.
 */
public class Dialog_PagerSettings
    extends JDialog implements ActionListener {

  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  JLabel jLabelDialOutGroup = new JLabel();
  JLabel jLabelDialOutSpace = new JLabel();
  JLabel jLabelToExterior = new JLabel();
  JLabel jLabelWait1 = new JLabel();
  JLabel jLabelSecond1 = new JLabel();
  JLabel jLabelSendContent = new JLabel();
  JCheckBox jCheckBoxDialToExterior = new JCheckBox();

  JCheckBox jCheckBoxDialBeforeMsg = new JCheckBox();

  JTextField jTextFieldDialFirst = new JTextField();
  JTextField jTextFieldWaitTime1 = new JTextField();
  JTextField jTextFieldCallback = new JTextField();
  JScrollBar jScrollBarSecond1 = new JScrollBar();
  /**
   * Last scrollbar position seen by the first wait handler; comparing the new position with it
   * gives the step direction. The constructor overwrites the starting 1 with the loaded wait time.
   */
  int scrollbarValueSecond1 = 1;
  JLabel jLabelPortGroup = new JLabel();
  JLabel jLabelPortSpace = new JLabel();
  JLabel jLabelPort = new JLabel();
  JComboBox jComboBoxPort = new JComboBox();
  JLabel jLabelPagerGroup = new JLabel();
  JLabel jLabelPagerSpace = new JLabel();
  JLabel jLabelAccessNumber = new JLabel();
  JLabel jLabelPagerNumber = new JLabel();
  JLabel jLabelWait2 = new JLabel();
  JLabel jLabelWait3 = new JLabel();
  JLabel jLabelWait4 = new JLabel();
  JLabel jLabelSecond2 = new JLabel();
  JLabel jLabelSecond3 = new JLabel();
  JLabel jLabelSecond4 = new JLabel();
  JLabel jLabelDialingBefore = new JLabel();
  JTextField jTextFieldAccessNumber = new JTextField();
  JTextField jTextFieldPagerNumber = new JTextField();
  JTextField jTextFieldWaitTime2 = new JTextField();
  JTextField jTextFieldWaitTime3 = new JTextField();
  JTextField jTextFieldWaitTime4 = new JTextField();
  JComboBox jComboBoxDialBefore = new JComboBox();
  JScrollBar jScrollBarSecond2 = new JScrollBar();
  JScrollBar jScrollBarSecond3 = new JScrollBar();
  JScrollBar jScrollBarSecond4 = new JScrollBar();

  JButton jButtonTest = new JButton();

  /**
   * Same role as scrollbarValueSecond1 for the second to fourth wait scrollbars.
   */
  int scrollbarValueSecond2 = 0;
  int scrollbarValueSecond3 = 0;
  int scrollbarValueSecond4 = 0;

  JCheckBox jCheckBoxDialAfterMsg = new JCheckBox();
  JComboBox jComboBoxDialAfter = new JComboBox();
  JLabel jLabelDialingAfter = new JLabel();

// for events' type
  JTable tableCode = new JTable();
  /**
   * Pane holding tableCode; createTable creates it, and jbInit places it in the layout.
   */
  JScrollPane scrollCode;
  /**
   * Column headers of the event table; createTable also uses them to look up columns, so they must
   * differ from one another.
   */
  String[] names1 = {
      new mautil().magetResourceMsg("Dialog_Pager_Send"),
      new mautil().magetResourceMsg("Dialog_Pager_Code"),
      new mautil().magetResourceMsg("Dialog_Pager_EventName")};
  /**
   * Backing rows of the event table: a Boolean send flag, the event code and its display name.
   * Rows 0 to 3 map to index 5, 0, 2 and 3 of configuration entry 320 when loading and saving.
   */
  Object[][] data1 = {
      { new Boolean(false), new StringBuffer("101"),
      new StringBuffer(new mautil().magetResourceMsg("Dialog_Pager_Event1"))},
      { new Boolean(false), new StringBuffer("102"),
      new StringBuffer(new mautil().magetResourceMsg("Dialog_Pager_Event2"))},
      { new Boolean(false), new StringBuffer("103"),
      new StringBuffer(new mautil().magetResourceMsg("Dialog_Pager_Event3"))},
      { new Boolean(false), new StringBuffer("104"),
      new StringBuffer(new mautil().magetResourceMsg("Dialog_Pager_Event4"))}
  };

  /**
   * Builds the layout, loads every field from the current configuration, and leaves OK and Test
   * usable only when Manager2.administrator is true.
   */
  public Dialog_PagerSettings(Frame parent) {
    super(parent);
    // Without this mask processWindowEvent would not receive window events unless a window
    // listener were added, and closing the window would skip cancel.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // get Pager configuration data if u r client
    if (Manager2.ViewBuffer != 0)
      new masnmputil().magetRemoteGroupData(20, 0, 0);

    setTitle(new mautil().magetResourceMsg("Dialog_Pager_Title"));
    jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
    jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
    jButtonTest.setText(new mautil().magetResourceMsg("ButtonTest"));
    jLabelPortGroup.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_ModemGroup"));
    jLabelPort.setText(new mautil().magetResourceMsg("Dialog_Pager_ModemPort"));
    jLabelDialOutGroup.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_DialOut"));
    jLabelToExterior.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_Exterior"));
    jLabelWait1.setText(new mautil().magetResourceMsg("Dialog_Pager_Wait"));
    jLabelSecond1.setText(new mautil().magetResourceMsg("DialogSec"));
    jLabelSendContent.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_Content"));
    jCheckBoxDialToExterior.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_Type2"));
    jLabelPagerGroup.setText(new mautil().magetResourceMsg("Dialog_Pager_Title"));
    jLabelAccessNumber.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_Access"));
    jLabelPagerNumber.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_Number"));
    jCheckBoxDialBeforeMsg.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_Type2"));
    jCheckBoxDialAfterMsg.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_Type2"));

    jLabelWait2.setText(new mautil().magetResourceMsg("Dialog_Pager_Wait"));
    jLabelWait3.setText(new mautil().magetResourceMsg("Dialog_Pager_Wait"));
    jLabelWait4.setText(new mautil().magetResourceMsg("Dialog_Pager_Wait"));
    jLabelSecond2.setText(new mautil().magetResourceMsg("DialogSec"));
    jLabelSecond3.setText(new mautil().magetResourceMsg("DialogSec"));
    jLabelSecond4.setText(new mautil().magetResourceMsg("DialogSec"));
    jLabelDialingBefore.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_Before"));
    jLabelDialingAfter.setText(new mautil().magetResourceMsg(
        "Dialog_Pager_After"));

    // Non-administrators can still view and change fields but cannot save or send a test.
    jButtonOK.setEnabled(Manager2.administrator);
    jButtonTest.setEnabled(Manager2.administrator);

    int tmpInt;
    String tmpString;

// get port Strings
    tmpInt = new mautil().magetDataInt(Manager2.osName, 2207, -1,
                                       Manager2.ViewBuffer);
    // Entry 2207 gives the number of ports and entry 2208 the port name at each index; a count of
    // zero or less adds nothing.
    for (int i = 0; i < tmpInt; i++) {
      tmpString = new mautil().magetDataString(Manager2.osName, 2208, i,
                                               Manager2.ViewBuffer);
      jComboBoxPort.addItem(tmpString);
    }

// set text from config
    tmpString = new mautil().magetDataString(Manager2.osName, 296, -1,
                                             Manager2.ViewBuffer);
    // If selecting the stored port throws, the first entry is selected instead.
    try {
      jComboBoxPort.setSelectedItem(tmpString);
    }
    catch (Exception e) {
      jComboBoxPort.setSelectedIndex(0);
    }

    // Entry 281 is the dial-out flag: 0 clears the box and greys out its prefix, wait field and
    // scrollbar; any other value ticks it.
    tmpInt = new mautil().magetDataInt(Manager2.osName, 281, -1,
                                       Manager2.ViewBuffer);
    if (tmpInt == 0) {
      jCheckBoxDialToExterior.setSelected(false);
      jTextFieldDialFirst.setEnabled(false);
      jTextFieldWaitTime1.setEnabled(false);
      jScrollBarSecond1.setEnabled(false);
      jTextFieldDialFirst.setBackground(this.getBackground());
      jTextFieldWaitTime1.setBackground(this.getBackground());
    }
    else {
      jCheckBoxDialToExterior.setSelected(true);
    }

    tmpString = new mautil().magetDataString(Manager2.osName, 287, -1,
                                             Manager2.ViewBuffer);
    jTextFieldDialFirst.setText(tmpString);

    tmpInt = new mautil().magetDataInt(Manager2.osName, 282, -1,
                                       Manager2.ViewBuffer);
    jTextFieldWaitTime1.setText(String.valueOf(tmpInt));

    // The tracked value is set before setValue so that, if moving the bar fires the adjustment
    // handler, old and new positions match and the handler steps nothing, leaving the loaded text
    // unchanged. The same order is kept for the other three bars.
    scrollbarValueSecond1 = tmpInt;
    jScrollBarSecond1.setValue(tmpInt);

    tmpInt = new mautil().magetDataInt(Manager2.osName, 283, -1,
                                       Manager2.ViewBuffer);
    jTextFieldWaitTime2.setText(String.valueOf(tmpInt));

    scrollbarValueSecond2 = tmpInt;
    jScrollBarSecond2.setValue(tmpInt);

    tmpInt = new mautil().magetDataInt(Manager2.osName, 284, -1,
                                       Manager2.ViewBuffer);
    jTextFieldWaitTime3.setText(String.valueOf(tmpInt));

    scrollbarValueSecond3 = tmpInt;
    jScrollBarSecond3.setValue(tmpInt);

    tmpInt = new mautil().magetDataInt(Manager2.osName, 285, -1,
                                       Manager2.ViewBuffer);
    jTextFieldWaitTime4.setText(String.valueOf(tmpInt));

    scrollbarValueSecond4 = tmpInt;
    jScrollBarSecond4.setValue(tmpInt);

    tmpString = new mautil().magetDataString(Manager2.osName, 288, -1,
                                             Manager2.ViewBuffer);
    jTextFieldCallback.setText(tmpString);
    tmpString = new mautil().magetDataString(Manager2.osName, 289, -1,
                                             Manager2.ViewBuffer);
    jTextFieldAccessNumber.setText(tmpString);
    tmpString = new mautil().magetDataString(Manager2.osName, 290, -1,
                                             Manager2.ViewBuffer);
    jTextFieldPagerNumber.setText(tmpString);

    jComboBoxDialAfter.addItem("#");
    jComboBoxDialAfter.addItem("*");

    // Entry 291 encodes the trailing key: 1 selects '#', 2 selects '*', and anything else leaves
    // the box clear and the key list disabled. OK writes it back with the same mapping.
    tmpInt = new mautil().magetDataInt(Manager2.osName, 291, -1,
                                       Manager2.ViewBuffer);
    if (tmpInt == 2) {
      jCheckBoxDialAfterMsg.setSelected(true);
      jComboBoxDialAfter.setSelectedIndex(1);
    }
    else if (tmpInt == 1) {
      jCheckBoxDialAfterMsg.setSelected(true);
      jComboBoxDialAfter.setSelectedIndex(0);
    }
    else {
      jComboBoxDialAfter.setEnabled(false);
    }

    //get events setting of pager
    tmpInt = new mautil().magetDataInt(Manager2.osName, 320, 5,
                                       Manager2.ViewBuffer);
    // Each flag of entry 320 is read with its index as the third argument; only a value of exactly
    // 1 ticks the row.
    if (tmpInt == 1) {
      data1[0][0] = new Boolean(true);
    }
    tmpInt = new mautil().magetDataInt(Manager2.osName, 320, 0,
                                       Manager2.ViewBuffer);
    if (tmpInt == 1) {
      data1[1][0] = new Boolean(true);
    }
    tmpInt = new mautil().magetDataInt(Manager2.osName, 320, 2,
                                       Manager2.ViewBuffer);
    if (tmpInt == 1) {
      data1[2][0] = new Boolean(true);
    }
    tmpInt = new mautil().magetDataInt(Manager2.osName, 320, 3,
                                       Manager2.ViewBuffer);
    if (tmpInt == 1) {
      data1[3][0] = new Boolean(true);
    }

    // Redraws so the table shows the flags just placed in data1; the model reads that array
    // directly.
    tableCode.repaint();

    tmpInt = new mautil().magetDataInt(Manager2.osName, 291, -1,
                                       Manager2.ViewBuffer);
    // Entry 291 is read a second time: 1 or 2 ticks the box, and any other value also disables the
    // fourth wait field, its scrollbar and jComboBoxDialBefore.
    if (tmpInt == 1) {
      jCheckBoxDialAfterMsg.setSelected(true);
    }
    else if (tmpInt == 2) {
      jCheckBoxDialAfterMsg.setSelected(true);
    }
    else {
      jCheckBoxDialAfterMsg.setSelected(false);
      jComboBoxDialBefore.setEnabled(false);
      jTextFieldWaitTime4.setEnabled(false);
      jScrollBarSecond4.setEnabled(false);
      jTextFieldWaitTime4.setBackground(this.getBackground());
    }

    // Sizes the dialog to the XY layout's fixed 480 by 360 panel. Resizing is turned off after
    // this.
    pack();

    this.setResizable(false);
  }

  /**
   * Creates the table, wires listeners and places every control at fixed pixel positions.
   */
  private void jbInit() throws Exception {
    // The table must exist before the mouse listener is added below, because createTable replaces
    // the tableCode field with a new JTable; otherwise the listener would sit on a table that is
    // never shown.
    scrollCode = createTable();

    // The constructor replaces these literal texts with resource messages after jbInit returns.
    this.setTitle("Pager Settings");
    jPanel1.setLayout(xYLayout1);
    xYLayout1.setWidth(480);
    xYLayout1.setHeight(360);
    jButtonOK.setText("OK");
    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonOK.setNextFocusableComponent(jButtonCancel);
    jButtonOK.setMargin(new Insets(2, 2, 2, 2));
    jButtonOK.setMnemonic('O');
    jButtonOK.addActionListener(new Dialog_PagerSettings_jButtonOK_actionAdapter(this));
    jButtonCancel.setText("Cancel");
    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.addActionListener(new Dialog_PagerSettings_jButtonCancel_actionAdapter(this));
    jButtonTest.setText("Test");
    jButtonTest.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonTest.setMargin(new Insets(2, 2, 2, 2));
    jButtonTest.setMnemonic('T');
    jButtonTest.addActionListener(new
                                  Dialog_PagerSettings_jButtonTest_actionAdapter(this));
    jLabelDialOutGroup.setText("Dialing Out");
    jLabelPagerSpace.setBorder(BorderFactory.createEtchedBorder());
    jCheckBoxDialToExterior.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxDialToExterior_actionPerformed(e);
      }
    });
    jCheckBoxDialBeforeMsg.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxDialBeforeMsg_actionPerformed(e);
      }
    });
    jCheckBoxDialAfterMsg.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxDialAfterMsg_actionPerformed(e);
      }
    });
    // A negative unit increment makes each arrow step move the value the opposite way from a
    // default scrollbar. The handlers only compare the new value with the last one seen, and the
    // -1000 to 1000 range leaves room to move either way from a loaded wait time.
    jScrollBarSecond1.setUnitIncrement( -1);
    jScrollBarSecond1.setMaximum(1000);
    jScrollBarSecond1.setMinimum( -1000);
    jScrollBarSecond1.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        jScrollBarSecond1_adjustmentValueChanged(e);
      }
    });
    jScrollBarSecond2.setUnitIncrement( -1);
    jScrollBarSecond2.setMaximum(1000);
    jScrollBarSecond2.setMinimum( -1000);
    jScrollBarSecond2.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        jScrollBarSecond2_adjustmentValueChanged(e);
      }
    });
    jScrollBarSecond3.setUnitIncrement( -1);
    jScrollBarSecond3.setMaximum(1000);
    jScrollBarSecond3.setMinimum( -1000);
    jScrollBarSecond3.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        jScrollBarSecond3_adjustmentValueChanged(e);
      }
    });
    jScrollBarSecond4.setUnitIncrement( -1);
    jScrollBarSecond4.setMaximum(1000);
    jScrollBarSecond4.setMinimum( -1000);
    jScrollBarSecond4.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        jScrollBarSecond4_adjustmentValueChanged(e);
      }
    });
    // Only mouseReleased acts; it toggles the send flag of the selected row.
    tableCode.addMouseListener(new java.awt.event.MouseListener() {

      public void mouseClicked(MouseEvent e) {
      }

      public void mouseEntered(MouseEvent e) {
      }

      public void mouseExited(MouseEvent e) {
      }

      public void mousePressed(MouseEvent e) {
      }

      public void mouseReleased(MouseEvent e) {
        tableCode_mouseReleased(e);
      }

    });

    jLabelPortSpace.setBorder(BorderFactory.createEtchedBorder());
    jLabelDialOutSpace.setBorder(BorderFactory.createEtchedBorder());
    this.getContentPane().add(jPanel1, null);
    jPanel1.add(jLabelPort, new XYConstraints(12, 12, 160, 24));
    jPanel1.add(jComboBoxPort, new XYConstraints(180, 12, 120, 24));
    jPanel1.add(jCheckBoxDialToExterior, new XYConstraints(12, 104, 105, 24));
    jPanel1.add(jTextFieldDialFirst, new XYConstraints(117, 104, 40, 24));
    jPanel1.add(jLabelToExterior, new XYConstraints(160, 104, 150, 24));
    jPanel1.add(jLabelWait1, new XYConstraints(310, 104, 75, 24));
    jPanel1.add(jTextFieldWaitTime1, new XYConstraints(385, 104, 25, 24));
    jPanel1.add(jScrollBarSecond1, new XYConstraints(410, 104, 12, 24));
    jPanel1.add(jLabelSecond1, new XYConstraints(422, 104, 60, 24));
    jPanel1.add(jLabelAccessNumber, new XYConstraints(12, 46, 160, 24));
    jPanel1.add(jTextFieldAccessNumber, new XYConstraints(180, 46, 120, 24));
    jPanel1.add(jLabelWait2, new XYConstraints(310, 46, 75, 24));
    jPanel1.add(jTextFieldWaitTime2, new XYConstraints(385, 46, 25, 24));
    jPanel1.add(jScrollBarSecond2, new XYConstraints(410, 46, 12, 24));
    jPanel1.add(jLabelSecond2, new XYConstraints(422, 46, 60, 24));
    jPanel1.add(jLabelPagerNumber, new XYConstraints(12, 70, 160, 24));
    jPanel1.add(jTextFieldPagerNumber, new XYConstraints(180, 70, 120, 24));
    jPanel1.add(jLabelWait3, new XYConstraints(310, 70, 75, 24));
    jPanel1.add(jTextFieldWaitTime3, new XYConstraints(385, 70, 25, 24));
    jPanel1.add(jScrollBarSecond3, new XYConstraints(410, 70, 12, 24));
    jPanel1.add(jLabelSecond3, new XYConstraints(422, 70, 60, 24));
    jPanel1.add(jCheckBoxDialAfterMsg, new XYConstraints(12, 138, 105, 24));
    jPanel1.add(jComboBoxDialAfter, new XYConstraints(117, 138, 40, 24));
    jPanel1.add(jLabelDialingAfter, new XYConstraints(160, 138, 140, 24));
    jPanel1.add(scrollCode, new XYConstraints(9, 182, 460, 24));

    // Adding the same pane a second time moves it, since Container.add removes a child from its
    // current parent first, so these bounds are the ones in effect.
    jPanel1.add(scrollCode, new XYConstraints(9, 206, 460, 110));
    jPanel1.add(jButtonCancel, new XYConstraints(320, 326, 80, 24));
    jPanel1.add(jButtonTest, new XYConstraints(200, 326, 80, 24));
    jPanel1.add(jButtonOK, new XYConstraints(80, 326, 80, 24));
  }

  //Overridden so we can close the dialog when window is closed
  protected void processWindowEvent(WindowEvent e) {
    // cancel runs before the superclass handles the close, and unlike the Cancel button it leaves
    // Dialog_EventSetting1.updatePager unchanged.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  /**
   * Shared close path for Cancel, OK and the window close box: runs a garbage collection, then
   * releases the dialog's resources.
   */
  void cancel() {
    System.gc();
    dispose();
  }

  /**
   * Closes the dialog when the event comes from jButtonCancel; any other source does nothing.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == jButtonCancel)
      cancel();
  }

  /**
   * Sets the static flag Dialog_EventSetting1.updatePager to 0 before closing; OK sets it to 1.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    //close the dialog
    Dialog_EventSetting1.updatePager = 0;
    cancel();
  }

  /**
   * Validates first and stops with a warning box if validation fails, leaving the dialog open and
   * nothing written. Otherwise it writes every setting, then saves or sends them and closes.
   */
  void jButtonOK_actionPerformed(ActionEvent e) {
    String message;
    String text;
    int tmpInt;

// set configuration
    tmpInt = CheckValue();
    // Code 1 means one of the number fields holds a character other than a digit, '#' or '*'. Code
    // 2 means a wait field is not an integer from 0 to 120.
    if (tmpInt == 1) {
      message = new mautil().magetResourceMsg("Dialog_Pager_Warn1");
      text = jTextFieldDialFirst.getText();
      javax.swing.JOptionPane.showMessageDialog(this, message, "Winpower",
                                                javax.swing.JOptionPane.
                                                WARNING_MESSAGE);
      return;
    }
    else if (tmpInt == 2) {
      message = new mautil().magetResourceMsg("Dialog_Pager_Warn2");
      javax.swing.JOptionPane.showMessageDialog(this, message, "Winpower",
                                                javax.swing.JOptionPane.
                                                WARNING_MESSAGE);
      return;
    }

    try {
      // With no port selected, getSelectedItem is null and toString throws, so an empty port name
      // is written instead.
      text = jComboBoxPort.getSelectedItem().toString();
    }
    catch (Exception ee) {
      text = "";
    }

    // The port is written with ViewBuffer as the last argument, like every other setting here.
    new mautil().masetData(Manager2.osName, 296, -1, text, -1,
                           Manager2.ViewBuffer);

    // Writes 1 or 0 to entry 281, the same flag the constructor reads to set the box.
    if (jCheckBoxDialToExterior.isSelected()) {
      tmpInt = 1;
    }
    else {
      tmpInt = 0;
    }

    new mautil().masetData(Manager2.osName, 281, tmpInt, "", -1,
                           Manager2.ViewBuffer);

    text = jTextFieldDialFirst.getText();

    new mautil().masetData(Manager2.osName, 287, -1, text, -1,
                           Manager2.ViewBuffer);

    // Waits go to entries 282 to 285. If a field does not parse, the first and fourth fall back to
    // 1 and the second and third to 0.
    text = jTextFieldWaitTime1.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = 1;
    }
    new mautil().masetData(Manager2.osName, 282, tmpInt, "", -1,
                           Manager2.ViewBuffer);

    text = jTextFieldWaitTime2.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = 0;
    }
    new mautil().masetData(Manager2.osName, 283, tmpInt, "", -1,
                           Manager2.ViewBuffer);

    text = jTextFieldWaitTime3.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = 0;
    }
    new mautil().masetData(Manager2.osName, 284, tmpInt, "", -1,
                           Manager2.ViewBuffer);

    text = jTextFieldWaitTime4.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = 1;
    }
    new mautil().masetData(Manager2.osName, 285, tmpInt, "", -1,
                           Manager2.ViewBuffer);

    text = jTextFieldCallback.getText();
    new mautil().masetData(Manager2.osName, 288, -1, text, -1,
                           Manager2.ViewBuffer);

    text = jTextFieldAccessNumber.getText();
    new mautil().masetData(Manager2.osName, 289, -1, text, -1,
                           Manager2.ViewBuffer);

    text = jTextFieldPagerNumber.getText();
    new mautil().masetData(Manager2.osName, 290, -1, text, -1,
                           Manager2.ViewBuffer);

    // Entry 291 gets 0 when the box is clear, 1 for '#' and 2 for '*', matching how the
    // constructor decodes it.
    tmpInt = 0;
    if (jCheckBoxDialAfterMsg.isSelected()) {
      if (jComboBoxDialAfter.getSelectedItem().toString().equals("#"))
        tmpInt = 1;
      else if (jComboBoxDialAfter.getSelectedItem().toString().equals("*"))
        tmpInt = 2;
    }
    new mautil().masetData(Manager2.osName, 291, tmpInt, "", -1,
                           Manager2.ViewBuffer);

    //set events which for pager
    if ( ( (Boolean) data1[0][0]).booleanValue() == true) {
      // For entry 320 the index goes in the fifth argument of masetData, while magetDataInt takes
      // it as the third. Rows 0 to 3 go to indexes 5, 0, 2 and 3.
      new mautil().masetData(Manager2.osName, 320, 1, "", 5, Manager2.ViewBuffer);
    }
    else
      new mautil().masetData(Manager2.osName, 320, 0, "", 5, Manager2.ViewBuffer);

    if ( ( (Boolean) data1[1][0]).booleanValue() == true) {
      new mautil().masetData(Manager2.osName, 320, 1, "", 0, Manager2.ViewBuffer);
    }
    else
      new mautil().masetData(Manager2.osName, 320, 0, "", 0, Manager2.ViewBuffer);

    if ( ( (Boolean) data1[2][0]).booleanValue() == true) {
      new mautil().masetData(Manager2.osName, 320, 1, "", 2, Manager2.ViewBuffer);
    }
    else
      new mautil().masetData(Manager2.osName, 320, 0, "", 2, Manager2.ViewBuffer);

    if ( ( (Boolean) data1[3][0]).booleanValue() == true) {
      new mautil().masetData(Manager2.osName, 320, 1, "", 3, Manager2.ViewBuffer);
    }
    else
      new mautil().masetData(Manager2.osName, 320, 0, "", 3, Manager2.ViewBuffer);

    // Client sends configuration to remote server
    if (Manager2.ViewBuffer != 0)
      new masnmputil().masetRemoteGroupData(20, -1);
    else
      new mautil().maWriteCFG(Manager2.osName);

    // Set only after a successful save, so code that reads Dialog_EventSetting1.updatePager can
    // tell a save from a cancel.
    Dialog_EventSetting1.updatePager = 1;
    cancel();

  }

  /**
   * Keeps the prefix, first wait field and its scrollbar enabled only while the box is ticked.
   * White versus the dialog background marks the editable state, as in the constructor.
   */
  void jCheckBoxDialToExterior_actionPerformed(ActionEvent e) {
    if (jCheckBoxDialToExterior.isSelected()) {
      jTextFieldDialFirst.setEnabled(true);
      jTextFieldWaitTime1.setEnabled(true);
      jScrollBarSecond1.setEnabled(true);
      jTextFieldDialFirst.setBackground(Color.white);
      jTextFieldWaitTime1.setBackground(Color.white);
    }
    else {
      jTextFieldDialFirst.setEnabled(false);
      jTextFieldWaitTime1.setEnabled(false);
      jScrollBarSecond1.setEnabled(false);
      jTextFieldDialFirst.setBackground(this.getBackground());
      jTextFieldWaitTime1.setBackground(this.getBackground());
    }
  }

  /**
   * Enables or disables jComboBoxDialBefore, the fourth wait field and its scrollbar together with
   * the box, using the same background rule.
   */
  void jCheckBoxDialBeforeMsg_actionPerformed(ActionEvent e) {
    if (!jCheckBoxDialBeforeMsg.isSelected()) {
      jComboBoxDialBefore.setEnabled(false);
      jTextFieldWaitTime4.setEnabled(false);
      jScrollBarSecond4.setEnabled(false);
      jComboBoxDialBefore.setBackground(this.getBackground());
      jTextFieldWaitTime4.setBackground(this.getBackground());
    }
    else {
      jComboBoxDialBefore.setEnabled(true);
      jTextFieldWaitTime4.setEnabled(true);
      jScrollBarSecond4.setEnabled(true);
      jComboBoxDialBefore.setBackground(Color.white);
      jTextFieldWaitTime4.setBackground(Color.white);
    }
  }

  /**
   * Ticking enables the trailing-key list; clearing disables it. It also recolours
   * jComboBoxDialBefore and the fourth wait field's background, but leaves that field's enabled
   * state unchanged.
   */
  void jCheckBoxDialAfterMsg_actionPerformed(ActionEvent e) {
    if (jCheckBoxDialAfterMsg.isSelected()) {
      jComboBoxDialAfter.setEnabled(true);
      jComboBoxDialBefore.setBackground(Color.white);
      jTextFieldWaitTime4.setBackground(this.getBackground());
    }
    else {
      jComboBoxDialAfter.setEnabled(false);
      jComboBoxDialBefore.setBackground(this.getBackground());
    }
  }

  /**
   * The text field holds the value, and the bar only supplies direction. Unparsable text counts as
   * 1, and the result is kept between 0 and 120. Example: text "5", bar moving from 3 to 4 gives
   * "6"; text "200" moving up gives 120.
   */
  void jScrollBarSecond1_adjustmentValueChanged(AdjustmentEvent e) {

    String s1 = jTextFieldWaitTime1.getText();
    int value;
    try {
      value = Integer.parseInt(s1);
    }
    catch (NumberFormatException nfe) {
      s1 = "1";
      value = 1;
    }
    int tmpInt = jScrollBarSecond1.getValue();
    // Equal positions, such as during the constructor's setValue, change nothing but still rewrite
    // the text in normalized form.
    if (tmpInt > scrollbarValueSecond1) {
      value++;
      if (value > 120)
        value = 120;
    }
    else if (tmpInt < scrollbarValueSecond1) {
      value--;
      if (value < 0)
        value = 0;
    }

    s1 = new String();
    s1 = String.valueOf(value);
    jTextFieldWaitTime1.setText(s1);
    // Saving the position makes the next event compare against this one, so each event moves the
    // value by at most one.
    scrollbarValueSecond1 = tmpInt;
  }

  /**
   * Same stepping as the first bar, but unparsable text counts as 0. Example: text "abc" with the
   * bar moving down gives -1, which is raised to 0.
   */
  void jScrollBarSecond2_adjustmentValueChanged(AdjustmentEvent e) {

    String s1 = jTextFieldWaitTime2.getText();
    int value;
    try {
      value = Integer.parseInt(s1);
    }
    catch (NumberFormatException nfe) {
      s1 = "0";
      value = 0;
    }
    int tmpInt = jScrollBarSecond2.getValue();
    if (tmpInt > scrollbarValueSecond2) {
      value++;
      if (value > 120)
        value = 120;
    }
    else if (tmpInt < scrollbarValueSecond2) {
      value--;
      if (value < 0)
        value = 0;
    }

    s1 = new String();
    s1 = String.valueOf(value);
    jTextFieldWaitTime2.setText(s1);
    scrollbarValueSecond2 = tmpInt;
  }

  /**
   * Same stepping as the second bar, for the third wait field and scrollbarValueSecond3.
   */
  void jScrollBarSecond3_adjustmentValueChanged(AdjustmentEvent e) {

    String s1 = jTextFieldWaitTime3.getText();
    int value;
    try {
      value = Integer.parseInt(s1);
    }
    catch (NumberFormatException nfe) {
      s1 = "0";
      value = 0;
    }
    int tmpInt = jScrollBarSecond3.getValue();
    if (tmpInt > scrollbarValueSecond3) {
      value++;
      if (value > 120)
        value = 120;
    }
    else if (tmpInt < scrollbarValueSecond3) {
      value--;
      if (value < 0)
        value = 0;
    }

    s1 = new String();
    s1 = String.valueOf(value);
    jTextFieldWaitTime3.setText(s1);
    scrollbarValueSecond3 = tmpInt;
  }

  /**
   * Same stepping as the second bar, for the fourth wait field and scrollbarValueSecond4.
   */
  void jScrollBarSecond4_adjustmentValueChanged(AdjustmentEvent e) {

    String s1 = jTextFieldWaitTime4.getText();
    int value;
    try {
      value = Integer.parseInt(s1);
    }
    catch (NumberFormatException nfe) {
      s1 = "0";
      value = 0;
    }
    int tmpInt = jScrollBarSecond4.getValue();
    if (tmpInt > scrollbarValueSecond4) {
      value++;
      if (value > 120)
        value = 120;
    }
    else if (tmpInt < scrollbarValueSecond4) {
      value--;
      if (value < 0)
        value = 0;
    }

    s1 = new String();
    s1 = String.valueOf(value);
    jTextFieldWaitTime4.setText(s1);
    scrollbarValueSecond4 = tmpInt;
  }

  /**
   * Builds a model that reads and writes data1 and names1 in place, so flag changes made elsewhere
   * show after a repaint. The method replaces both tableCode and scrollCode.
   */
  public JScrollPane createTable() {
    TableModel dataModel1 = new AbstractTableModel() {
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

      public Class getColumnClass(int c) {
        // The class comes from row 0: Boolean for the flag column, so it renders as a checkbox,
        // and StringBuffer for the other two.
        return getValueAt(0, c).getClass();
      }

      public boolean isCellEditable(int row, int col) {
        // Since no column class is String, no cell is editable through the table. Flags change
        // only through selectTable.
        return getColumnClass(col) == String.class;
      }

      public void setValueAt(Object aValue, int row, int column) {
        data1[row][column] = aValue;
      }
    };

    tableCode = new JTable(dataModel1);
    // Columns are found by header text, which JTable uses as the default column identifier.
    TableColumn tc1 = tableCode.getColumn(names1[0]);
    tc1.setPreferredWidth(100);
    TableColumn tc2 = tableCode.getColumn(names1[1]);
    tc2.setPreferredWidth(100);
    TableColumn tc3 = tableCode.getColumn(names1[2]);
    tc3.setPreferredWidth(200);
    tableCode.setShowHorizontalLines(false);
    tableCode.setShowVerticalLines(false);
    tableCode.setRowHeight(20);
    // Matches the dialog background so the table does not look like an input area.
    tableCode.setBackground(this.getBackground());
    scrollCode = new JScrollPane(tableCode);
    return scrollCode;
  }

  // Send Pager Test
  void jButtonTest_actionPerformed(ActionEvent e) {

    String message;
    String text;

    String strSend = ""; //the string will send to pager
    int tmpInt;

    tmpInt = CheckValue();
    if (tmpInt == 1) {
      message = new mautil().magetResourceMsg("Dialog_Pager_Warn1");
      text = jTextFieldDialFirst.getText();
      javax.swing.JOptionPane.showMessageDialog(this, message, "Winpower",
                                                javax.swing.JOptionPane.
                                                WARNING_MESSAGE);
      return;
    }
    else if (tmpInt == 2) {
      message = new mautil().magetResourceMsg("Dialog_Pager_Warn2");
      javax.swing.JOptionPane.showMessageDialog(this, message, "Winpower",
                                                javax.swing.JOptionPane.
                                                WARNING_MESSAGE);
      return;
    }

    // When dial-out is ticked, the prefix is followed by two commas per unit of the first wait. If
    // that field does not parse, it counts as 1, as do the other two waits below.
    if (jCheckBoxDialToExterior.isSelected()) {
      strSend = jTextFieldDialFirst.getText();

      text = jTextFieldWaitTime1.getText();
      try {
        tmpInt = Integer.parseInt(text);
      }
      catch (Exception ee) {
        tmpInt = 1;
      }
      for (int i = 0; i < tmpInt; i++)
        strSend = strSend.concat( ",,");
    }
    // Example: prefix "9", waits 2, 1 and 0, access "555", pager "123", '#' ticked gives
    // "9,,,,555,,123000#".
    strSend = strSend.concat(jTextFieldAccessNumber.getText());

    text = jTextFieldWaitTime2.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = 1;
    }
    for (int i = 0; i < tmpInt; i++)
      strSend = strSend.concat(",,");

    strSend = strSend.concat(jTextFieldPagerNumber.getText());

    text = jTextFieldWaitTime3.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = 1;
    }
    for (int i = 0; i < tmpInt; i++)
      strSend = strSend.concat(",,");

    // "000" is always appended after the pager number and its wait.
    strSend = strSend.concat("000");

    if (jCheckBoxDialAfterMsg.isSelected()) {
      strSend = strSend.concat(jComboBoxDialAfter.getSelectedItem().toString());
    }

    new mautil().masetData(Manager2.osName, 298, -1, strSend, -1,
                           Manager2.ViewBuffer);

    text = jComboBoxPort.getSelectedItem().toString();
    new mautil().masetData(Manager2.osName, 297, -1, text, -1,
                           Manager2.ViewBuffer);

    // Locally, entry 116 is set with value 6 to start the send; on a remote view the test is
    // requested through masnmputil.
    if (Manager2.ViewBuffer == 0)
      new mautil().masetData(Manager2.osName, 116, 6, "", -1,
                             Manager2.ViewBuffer);
    else
      new masnmputil().masetRemotePagerTest();

  }

  /**
   * Returns 0 when every field passes, otherwise the code of the first failure: 1 for the dial
   * prefix, callback, access or pager number, checked in that order, then 2 for the first bad
   * wait. Fields are checked even when their controls are disabled.
   */
  int CheckValue() {

    String text;

    text = jTextFieldDialFirst.getText();
    if (!NumberValidate(text)) {
      return 1;
    }

    text = jTextFieldCallback.getText();
    if (!NumberValidate(text)) {
      return 1;
    }
    text = jTextFieldAccessNumber.getText();
    if (!NumberValidate(text)) {
      return 1;
    }
    text = jTextFieldPagerNumber.getText();
    if (!NumberValidate(text)) {
      return 1;
    }

    int tmpInt;
    text = jTextFieldWaitTime1.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = -1;
    }
    // Unparsable text becomes -1, so it fails this range check and returns 2.
    if (tmpInt < 0 || tmpInt > 120) {
      return 2;
    }

    text = jTextFieldWaitTime2.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = -1;
    }
    if (tmpInt < 0 || tmpInt > 120) {
      return 2;
    }

    text = jTextFieldWaitTime3.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = -1;
    }
    if (tmpInt < 0 || tmpInt > 120) {
      return 2;
    }

    text = jTextFieldWaitTime4.getText();
    try {
      tmpInt = Integer.parseInt(text);
    }
    catch (Exception ee) {
      tmpInt = -1;
    }
    if (tmpInt < 0 || tmpInt > 120) {
      return 2;
    }

    return 0;
  }

  /**
   * Accepts only digits, '#' and '*'. An empty string passes because the loop never runs, so blank
   * numbers are allowed.
   */
  boolean NumberValidate(String sNumber) {
    int i;
    char tmpChar;
    int nLength = sNumber.length();
    for (i = 0; i < nLength; i++) {
      tmpChar = sNumber.charAt(i);
      if ( (tmpChar >= '0' && tmpChar <= '9') || tmpChar == '#' ||
          tmpChar == '*')
        continue;
      else
        return false;
    }
    return true;
  }

  /**
   * Flips the send flag of the selected row. With no selection the row is -1 and nothing changes.
   */
  void selectTable() {
    int row = tableCode.getSelectedRow();

    if (row >= 0 && row < data1.length) {
      if ( ( (Boolean) data1[row][0]).booleanValue() == true) {
        data1[row][0] = new Boolean(false);
      }
      else
        data1[row][0] = new Boolean(true);
      // The model holds no listener notification for this change, so the repaint is what makes the
      // new flag visible.
      tableCode.repaint();
    }
  }

  void tableCode_mouseReleased(MouseEvent e) {
    selectTable();
  }
}

/**
 * Forwards Cancel button events to the dialog's package-private handler.
 */
class Dialog_PagerSettings_jButtonCancel_actionAdapter
    implements java.awt.event.ActionListener {
  Dialog_PagerSettings adaptee;

  Dialog_PagerSettings_jButtonCancel_actionAdapter(Dialog_PagerSettings
      adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}

/**
 * Forwards Test button events to jButtonTest_actionPerformed.
 */
class Dialog_PagerSettings_jButtonTest_actionAdapter
    implements java.awt.event.ActionListener {
  Dialog_PagerSettings adaptee;

  Dialog_PagerSettings_jButtonTest_actionAdapter(Dialog_PagerSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonTest_actionPerformed(e);
  }
}

/**
 * Forwards OK button events to jButtonOK_actionPerformed.
 */
class Dialog_PagerSettings_jButtonOK_actionAdapter
    implements java.awt.event.ActionListener {
  Dialog_PagerSettings adaptee;

  Dialog_PagerSettings_jButtonOK_actionAdapter(Dialog_PagerSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOK_actionPerformed(e);
  }
}
