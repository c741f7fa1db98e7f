/*
 * Lets the user pick one of three UPS test types, the third with a length of 1 to 99 minutes, and
 * sends the request when OK is pressed. The constructor builds the layout through jbInit, replaces
 * its placeholder texts with resource strings, and disables options according to
 * Manager2.Protocol. jButtonOK_actionPerformed reads the shared Manager2 selection state. When
 * Manager2.ViewBuffer is non-zero it hands the test to masnmputil; otherwise it writes commands
 * through mautil. Every path that sends a request ends in cancel, which disposes the dialog, while
 * the scroll bar beside the minutes field steps its number up or down.
 */
package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

public class Dialog_TestNow extends JDialog implements ActionListener {
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  JRadioButton jRadioButtonType1 = new JRadioButton();
  JRadioButton jRadioButtonType2 = new JRadioButton();
  JRadioButton jRadioButtonType3 = new JRadioButton();
  JTextField jTextFieldTime2 = new JTextField();
  JScrollBar jScrollBarTime2 = new JScrollBar();
  JLabel jLabelMin = new JLabel();
  int scrollBarValueTime = 0;
  /**
   * Last scroll bar value seen by jScrollBarTime2_adjustmentValueChanged, kept so the handler can
   * tell which way the bar moved; it starts at 0, the bar's initial value.
   */
  int scrollBarValueTime2 = 0;
  int scrollBarValueMin = 0;
  JScrollBar jScrollBarDays = new JScrollBar();
  
  public Dialog_TestNow(Frame parent) {
    super(parent);
    // Without this mask processWindowEvent would not see the closing event, because no window
    // listener is added.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      // A failure in jbInit is only printed, so the dialog can still appear with a partial layout.
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
    // These resource strings overwrite the placeholder texts set in jbInit, so jbInit must run
    // first.
    this.setTitle(new mautil().magetResourceMsg("DialogTestNow_Title"));
    jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
    jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
    jRadioButtonType1.setText(new mautil().magetResourceMsg("DialogTestAdd_Test10"));
    jRadioButtonType2.setText(new mautil().magetResourceMsg("DialogTestAdd_TestBatteryLow"));
    jRadioButtonType3.setText(new mautil().magetResourceMsg("DialogTestAdd_Test"));
    jLabelMin.setText(new mautil().magetResourceMsg("DialogTestAdd_Mins"));
    // Only administrators can start a test; Cancel stays usable for everyone.
    jButtonOK.setEnabled(Manager2.administrator);
    
    // these protocols only support the 10 second test
    int cclProtocol = Manager2.Protocol;
    if ((cclProtocol == 4) || (cclProtocol == 12)) {
      jRadioButtonType2.setEnabled(false);
      jRadioButtonType3.setEnabled(false);
      jTextFieldTime2.setEditable(false);
      jScrollBarTime2.setEnabled(false);
      jLabelMin.setEnabled(false);
    }
    // The group makes the three options mutually exclusive; jbInit has already preselected the
    // first.
    ButtonGroup bottomType = new ButtonGroup();
    bottomType.add(jRadioButtonType1);
    bottomType.add(jRadioButtonType2);
    bottomType.add(jRadioButtonType3);
    pack();
    setResizable(false);
  }
  
  private void jbInit() throws Exception {
    this.setTitle("Confirmation");
    // Absolute layout: each XYConstraints gives x, y, width and height in pixels on a 400 by 147
    // panel.
    jPanel1.setLayout(xYLayout1);
    xYLayout1.setHeight(147);
    xYLayout1.setWidth(400);
    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonOK.setText("OK");
    jButtonOK.setMnemonic('O');
    jButtonOK.addActionListener(new Dialog_TestNow_jButtonOK_actionAdapter(this));
    // This listener acts only on events from jButtonOK; the Cancel button is closed by the adapter
    // added below.
    jButtonCancel.addActionListener(this);
    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new Dialog_TestNow_jButtonCancel_actionAdapter(this));
    jRadioButtonType1.setSelected(true);
    jRadioButtonType1.setText("自我测试10秒");
    jRadioButtonType2.setText("自我测试至电池低电位");
    jRadioButtonType3.setText("自我测试");
    jLabelMin.setText("分钟");
    jScrollBarTime2.setUnitIncrement(-1);
    // The wide range around the starting value of 0 lets the bar move either way many times; the
    // handler uses only the direction of change, not its size.
    jScrollBarTime2.setMaximum(1000);
    jScrollBarTime2.setMinimum(-1000);
    jScrollBarTime2.addAdjustmentListener(new AdjustmentListener() { 
      public void adjustmentValueChanged(AdjustmentEvent e) { 
        jScrollBarTime2_adjustmentValueChanged(e);
      }
    });
    // Default minutes value; the scroll handler falls back to the same 10 when the text is not a
    // number.
    jTextFieldTime2.setText("10");
    getContentPane().add(jPanel1, null);
    jPanel1.add(jLabelMin, new XYConstraints(178, 78, 60, 24));
    jPanel1.add(jButtonOK, new XYConstraints(104, 116, 75, 24));
    jPanel1.add(jRadioButtonType1, new XYConstraints(10, 26, 290, 24));
    jPanel1.add(jRadioButtonType2, new XYConstraints(10, 52, 390, 24));
    jPanel1.add(jRadioButtonType3, new XYConstraints(10, 78, 120, 24));
    jPanel1.add(jTextFieldTime2, new XYConstraints(130, 78, 30, 24));
    jPanel1.add(jScrollBarTime2, new XYConstraints(160, 78, 12, 24));
    jPanel1.add(jButtonCancel, new XYConstraints(222, 116, 75, 24));
  }
  
  protected void processWindowEvent(WindowEvent e) {
    // 201 = WINDOW_CLOSING
    if (e.getID() == 201) {
      // The dialog is disposed before the superclass handles the closing event.
      cancel();
    }
    super.processWindowEvent(e);
  }
  
  void cancel() {
    System.gc();
    dispose();
  }
  
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == jButtonOK) {
      cancel();
    }
  }
  
  void jButtonCancel_actionPerformed(ActionEvent e) {
    cancel();
  }
  
  void jButtonOK_actionPerformed(ActionEvent e) {
    int upsIndex;
    
    // Protocol 8 always targets UPS index 0; every other protocol uses the UPS selected in the
    // main window.
    if (Manager2.Protocol == 8) {
      upsIndex = 0;
    } else {
      upsIndex = Manager2.selUPSIndex;
    }
    if (jRadioButtonType1.isSelected()) {
      // A non-zero ViewBuffer sends the request through masnmputil with test code 0; otherwise the
      // commands are written locally through mautil.
      if (Manager2.ViewBuffer != 0) {
        new masnmputil().masetRemoteTestNow(0, "", Manager2.selPortIndex, upsIndex);
      } else {
        new mautil().masetData(Manager2.osName, 112, 8, "", Manager2.selPortIndex, Manager2.ViewBuffer);
        int tmpInt = new mautil().magetDataIntExt(Manager2.osName, 2204, Manager2.selPortIndex, 0, upsIndex);
        String tmpString = "T";
        String s1;
        
        try {
          // Worked example: a read value of 10 gives "A" and the command "T,0A"; 200 gives "C8"
          // and "T,C8"; a negative value or one of 256 or more leaves just "T".
          s1 = Integer.toHexString(tmpInt).toUpperCase();
        } catch(Exception ee) {
          s1 = "";
        }
        // append the address as two hex digits
        if ((tmpInt >= 0) && (tmpInt < 16)) {
          tmpString = tmpString + "," + "0" + s1;
        } else if ((tmpInt >= 16) && (tmpInt < 256)) {
          tmpString = tmpString + "," + s1;
        }
        new mautil().masetData(Manager2.osName, 119, -1, tmpString, Manager2.selPortIndex, 0);
        new mautil().masetUPSInfoData(Manager2.osName, 604, 1, "", -1L, Manager2.selPortIndex, upsIndex, -1, Manager2.ViewBuffer);
      }
    } else if (jRadioButtonType2.isSelected()) {
      if (Manager2.ViewBuffer != 0) {
        new masnmputil().masetRemoteTestNow(1, "", Manager2.selPortIndex, upsIndex);
      } else {
        new mautil().masetData(Manager2.osName, 112, 9, "", Manager2.selPortIndex, Manager2.ViewBuffer);
        int tmpInt = new mautil().magetDataIntExt(Manager2.osName, 2204, Manager2.selPortIndex, 0, upsIndex);
        // Same sequence as the first option, but with prefix "TL", local code 9 and remote code 1.
        String tmpString = "TL";
        String s1;
        
        try {
          s1 = Integer.toHexString(tmpInt).toUpperCase();
        } catch(Exception ee) {
          s1 = "";
        }
        if ((tmpInt >= 0) && (tmpInt < 16)) {
          tmpString = tmpString + "," + "0" + s1;
        } else if ((tmpInt >= 16) && (tmpInt < 256)) {
          tmpString = tmpString + "," + s1;
        }
        new mautil().masetData(Manager2.osName, 119, -1, tmpString, Manager2.selPortIndex, 0);
        new mautil().masetUPSInfoData(Manager2.osName, 604, 1, "", -1L, Manager2.selPortIndex, upsIndex, -1, Manager2.ViewBuffer);
      }
    } else if (jRadioButtonType3.isSelected()) {
      int value = 0;
      String s1 = jTextFieldTime2.getText();
      try {
        value = Integer.parseInt(s1);
      } catch(NumberFormatException nfe) {
        // The warning reads as the minutes label, the range message, then "(1 ~ 99" plus the label
        // and ")."; the dialog stays open so the user can correct the value.
        String string2 = jLabelMin.getText()+String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
        string2 = string2 + "(" + "1" + " ~ " + "99" +jLabelMin.getText()+ ").";
        JOptionPane.showMessageDialog(this, string2, "Winpower", JOptionPane.WARNING_MESSAGE);
        
        return;
      }
      // Values outside 1 to 99 are rejected the same way as non-numeric text.
      if ((value > 99) || (value < 1)) {
        String string2 = jLabelMin.getText()+String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
        string2 = string2 + "(" + "1" + " ~ " + "99" +jLabelMin.getText()+ ").";
        JOptionPane.showMessageDialog(this, string2, "Winpower", JOptionPane.WARNING_MESSAGE);
        
        return;
      }
      s1 = jTextFieldTime2.getText();
      // Pads to two digits: "5" becomes "T05", "42" becomes "T42".
      if (s1.length() == 1) {
        s1 = "T0" + s1;
      } else {
        s1 = "T" + s1;
      }
      if (Manager2.ViewBuffer != 0) {
        // The remote path receives the padded minutes string without the hex suffix added on the
        // local path.
        new masnmputil().masetRemoteTestNow(2, s1, Manager2.selPortIndex, upsIndex);
      } else {
        new mautil().masetData(Manager2.osName, 112, 10, "", Manager2.selPortIndex, Manager2.ViewBuffer);
        int tmpInt = new mautil().magetDataIntExt(Manager2.osName, 2204, Manager2.selPortIndex, 0, upsIndex);
        String string2;
        
        try {
          string2 = Integer.toHexString(tmpInt).toUpperCase();
        } catch(Exception ee) {
          string2 = "";
        }
        if ((tmpInt >= 0) && (tmpInt < 16)) {
          s1 = s1 + "," + "0" + string2;
        } else if ((tmpInt >= 16) && (tmpInt < 256)) {
          s1 = s1 + "," + string2;
        }
        new mautil().masetData(Manager2.osName, 119, -1, s1, Manager2.selPortIndex, 0);
        new mautil().masetUPSInfoData(Manager2.osName, 604, 1, "", -1L, Manager2.selPortIndex, upsIndex, -1, Manager2.ViewBuffer);
      }
    }
    // Reached after any branch that sent a request; the validation failures above return early and
    // keep the dialog open.
    cancel();
  }
  
  void jScrollBarTime2_adjustmentValueChanged(AdjustmentEvent e) {
    String s1 = jTextFieldTime2.getText();
    int value;
    try {
      // Unparsable text is treated as 10 before stepping, so "abc" becomes 11 or 9 depending on
      // the direction of the move.
      value = Integer.parseInt(s1);
    } catch(NumberFormatException nfe) {
      s1 = "10";
      value = 10;
    }
    // step the minutes up or down within 1..99 depending on scroll direction
    int tmpInt = jScrollBarTime2.getValue();
    // Example: with the bar moving from 0 to 1 and text "10", the field becomes "11"; moving back
    // to 0 makes it "10". The value is clamped to 1 through 99, and an unchanged bar value leaves
    // the number as is.
    if (tmpInt > scrollBarValueTime2) {
      if (++value > 99) {
        value = 99;
      }
    } else if (tmpInt < scrollBarValueTime2) {
      if (--value < 1) {
        value = 1;
      }
    }
    s1 = new String();
    s1 = String.valueOf(value);
    jTextFieldTime2.setText(s1);
    // Stores the current bar position so the next event is compared against it.
    scrollBarValueTime2 = tmpInt;
  }
}
