/*
 * Asks for the administrator password and sets Manager2.administrator from the result, which
 * Dialog_Proxy uses to enable its OK button. The OK button and Enter in the password field both
 * run apply_ok. apply_ok compares the typed text with the value stored under key 1304 for the
 * current ViewBuffer and shows an error on a mismatch. It then refreshes the main title and
 * closes. Cancel and closing the window leave the flag unchanged.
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class Dialog_Root extends JDialog implements ActionListener
{
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButtonOK = new JButton();
  JLabel jLabel1 = new JLabel();
  JButton jButtonCancel = new JButton();
  JPasswordField jPasswordField1 = new JPasswordField();

  public Dialog_Root(Frame parent)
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
    // The resource texts replace the English defaults from jbInit, so this must come after that
    // call.
    setTitle((new mautil()).magetResourceMsg("Dialog_Root"));
    jButtonOK.setText((new mautil()).magetResourceMsg("DialogOK"));
    jButtonCancel.setText((new mautil()).magetResourceMsg("DialogCancel"));
    jLabel1.setText((new mautil()).magetResourceMsg("Dialog_RootPassword"));
    pack();
    setResizable(false);
  }
  //Component initialization
  private void jbInit() throws Exception
  {
    setTitle("Confirmation");
    jPanel1.setLayout(xYLayout1);
    xYLayout1.setHeight(86);
    xYLayout1.setWidth(231);
    jButtonOK.setText("OK");
    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonOK.setMargin(new Insets(2, 2, 2, 2));
    jButtonOK.setMnemonic('O');
    jButtonOK.addActionListener(new Dialog_Root_jButtonOK_actionAdapter(this));
    jLabel1.setText("Password:");
    jButtonCancel.addActionListener(this);
    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new Dialog_Root_jButtonCancel_actionAdapter(this));
    // Pressing Enter in the password field fires this listener, so it reaches apply_ok the same
    // way the OK button does.
    jPasswordField1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jPasswordField1_actionPerformed(e);
      }
    });
    getContentPane().add(jPanel1, null);
    jPanel1.add(jPasswordField1, new XYConstraints(98, 16, 120, -1));
    jPanel1.add(jButtonCancel, new XYConstraints(122, 54, 75, 24));
    jPanel1.add(jLabel1, new XYConstraints(11, 16, 84, 24));
    jPanel1.add(jButtonOK, new XYConstraints(32, 54, 75, 24));
  }
  //Overridden so the dialog is closed when the window is closed
  protected void processWindowEvent(WindowEvent e)
  {
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      cancel();
    }
    super.processWindowEvent(e);
  }
  //Close the dialog
  void cancel()
  {
    // Every exit path ends here, and cancelling never touches Manager2.administrator.
    System.gc();
    dispose();
  }
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == jButtonOK)
    {
      cancel();
    }
  }
  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    cancel();
  }
  void jButtonOK_actionPerformed(ActionEvent e)
  {
    apply_ok();
  }
  void jPasswordField1_actionPerformed(ActionEvent e)
  {
    apply_ok();
  }
  void apply_ok()
  {
    String string1;
    String string2;
    string1 = jPasswordField1.getText();
    string2 = (new mautil()).magetDataString(Manager2.osName, 1304, -1, Manager2.ViewBuffer);
    // Null stored or typed values are turned into empty strings so that equals() below is never
    // called on null.
    if(string1 == null)
      string1 = "";
    if(string2 == null)
      string2 = "";
    // A mismatch also revokes rights granted earlier: with "abc" stored, a successful entry
    // followed later by "abd" sets the flag back to false.
    if(string2.equals(string1))
    {
      Manager2.administrator = true;
    }
    else
    {
      Manager2.administrator = false;
      JOptionPane.showMessageDialog(this,
                                    (new mautil()).magetResourceMsg("DialogRoot_ErrorPassword"),
                                    "Winpower",
                                    JOptionPane.ERROR_MESSAGE);
    }
    // set title 
    (new mautil()).maSetTitle(Manager2.ViewBufferName);
    // The title is refreshed on both outcomes, and the dialog closes even after a failed attempt,
    // so retrying means opening it again.
    cancel();
  }
}
