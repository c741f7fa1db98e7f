/*
 * Lets an administrator set a new password by typing it twice. The constructor builds a
 * fixed-position panel with two password fields and OK and Cancel buttons, localizes its texts
 * through mautil, and enables OK only when Manager2.administrator is set. Pressing Enter in either
 * field, or jButtonOK_actionPerformed, runs apply_ok. If both entries match, apply_ok stores the
 * password, writes the configuration and closes the dialog; otherwise it shows an error and keeps
 * the dialog open. Closing the window or cancelling disposes the dialog without saving.
 */
package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class Dialog_AgentSetting extends JDialog implements ActionListener {
   XYLayout xYLayout1 = new XYLayout();
   JPanel jPanel1 = new JPanel();
   JComboBox jComboModel = new JComboBox();
   JPasswordField jPasswordField = new JPasswordField();
   JPasswordField jConfirmField = new JPasswordField();
   JLabel jLabelModel = new JLabel();
   JLabel jLabelPassword = new JLabel();
   JLabel jLabelConfirm = new JLabel();
   JButton jButtonOK = new JButton();
   JButton jButtonCancel = new JButton();
   public Dialog_AgentSetting(Frame owner) {
      super(owner);
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      try {
         jbInit();
      } catch(Exception e) {
         e.printStackTrace();
      }
      // This runs after jbInit so that these localized captions replace the literal "OK" and
      // "Cancel" that jbInit assigns.
      jButtonOK.setText((new mautil()).magetResourceMsg("DialogOK"));
      jButtonCancel.setText((new mautil()).magetResourceMsg("DialogCancel"));
      // Non-administrators can see the dialog but cannot submit it with OK; apply_ok checks the
      // same flag.
      jButtonOK.setEnabled(Manager2.administrator);
      pack();
      setResizable(false);
   }
   // Component initialization
   private void jbInit() throws Exception {
      this.setTitle((new mautil()).magetResourceMsg("Dialog_Manager_Title"));
      jPanel1.setLayout(xYLayout1);
      // These values fix the panel's layout size, and each component below is placed at absolute
      // pixel positions inside it. Moving a component means editing its XYConstraints.
      xYLayout1.setHeight(120);
      xYLayout1.setWidth(300);
      jLabelPassword.setText((new mautil()).magetResourceMsg("DialogNewPassword"));
      jLabelConfirm.setText((new mautil()).magetResourceMsg("Dialog_Manager_Confirm"));
      jButtonOK.setText("OK");
      jButtonOK.setMnemonic('O');
      jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
      jButtonOK.addActionListener(new Dialog_AgentSetting_jButtonOK_actionAdapter(this));
      jButtonCancel.addActionListener(this);
      jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
      jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
      jButtonCancel.setMnemonic('C');
      jButtonCancel.setText("Cancel");
      jButtonCancel.addActionListener(new Dialog_AgentSetting_jButtonCancel_actionAdapter(this));
      this.getContentPane().add(jPanel1, null);
      // XYConstraints take x, y, width and height. The fields at x 162 sit to the right of the
      // 150-pixel-wide labels at x 10, and the two rows are 32 pixels apart.
      jPanel1.add(jPasswordField,    new XYConstraints(162, 10, 120, 22));
      jPanel1.add(jConfirmField,    new XYConstraints(162, 42, 120, 22));
      jPanel1.add(jLabelPassword,    new XYConstraints(10, 10, 150, 22));
      jPanel1.add(jLabelConfirm,    new XYConstraints(10, 42, 150, 22));
      jPanel1.add(jButtonCancel, new XYConstraints(170, 84, 75, 24));
      jPanel1.add(jButtonOK, new XYConstraints(55, 84, 75, 24));
      // Both fields start empty, so apply_ok compares only what the user typed.
      jPasswordField.setText("");
      jConfirmField.setText("");
      // Pressing Enter in either password field submits the form through apply_ok, the same path
      // jButtonOK_actionPerformed takes.
      jPasswordField.addActionListener(new Dialog_AgentSettingPasswordActionListener((this)));
      jConfirmField.addActionListener(new Dialog_AgentSettingConfirmActionListener((this)));
   }
   // Overridden so the dialog is closed when the window is closed
   protected void processWindowEvent(WindowEvent e) {
      // Closing the dialog from the title bar disposes it through cancel without saving anything.
      // The event still reaches the superclass afterwards.
      if (e.getID() == WindowEvent.WINDOW_CLOSING){
         cancel();
      }
      super.processWindowEvent(e);
   }
   /**
    * Closes the dialog
    */
   void cancel(){
      System.gc();
      dispose();
   }
   /**
    * This reacts only when the source is jButtonOK; any other source does nothing.
    */
   public void actionPerformed(ActionEvent e) {
      if (e.getSource() == jButtonOK)
         cancel();
   }
   void jButtonCancel_actionPerformed(ActionEvent e) {
      cancel();
   }
   void jButtonOK_actionPerformed(ActionEvent e) {
      apply_ok();
   }
   void jPasswordField_actionPerformed(ActionEvent e) {
      apply_ok();
   }
   void jConfirmField_actionPerformed(ActionEvent e) {
      apply_ok();
   }
   void apply_ok() {
      // Returns without doing anything for non-administrators, so submitting with Enter cannot get
      // past the disabled OK button.
      if (!Manager2.administrator)
         return;
      String passwd = jPasswordField.getText();
      String confirm = jConfirmField.getText();
      // Null entries count as empty, so two blank fields match and an empty password is passed on.
      if (passwd == null)
         passwd = "";
      if (confirm == null)
         confirm = "";
      // Example: "abc" and "abc" match, so "abc" goes to masetData with the fixed arguments, the
      // configuration is written and the dialog closes. "abc" and "abd" do not match, so an error
      // box appears.
      if (confirm.equals(passwd)) {
         (new mautil()).masetData(Manager2.osName, 1304, -1, passwd, (long) -1, 0);
         (new mautil()).maWriteCFG(Manager2.osName); // save the configuration
         cancel();
      }
      else {
         // On a mismatch the dialog stays open with both fields unchanged, so the user can retype.
         JOptionPane.showMessageDialog(this, (new mautil()).magetResourceMsg("DialogAgentSet_InconsistentPassword"), "Winpower", JOptionPane.ERROR_MESSAGE);
         return;
      }
   }
}
