/*
 * Edits the proxy settings held by mautil for the current ViewBuffer. The constructor reads each
 * stored value into the form. The two check boxes enable or grey the controls that depend on them,
 * and OK writes back each value that differs from what is stored. When Manager2.ViewBuffer is
 * nonzero, group 11 is fetched through masnmputil before the reads and pushed back after the
 * writes; otherwise maWriteCFG saves the configuration. OK can only be pressed when
 * Manager2.administrator is set, and every close path ends in cancel().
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Dialog_Proxy extends JDialog implements ActionListener
{
  /**
   * Absolute-position layout; the width and height set in jbInit (440 by 200) fix the panel size
   * that pack() then fits the dialog to.
   */
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  JLabel jLabelProxyGroup = new JLabel();
  JLabel jLabelProxySpace = new JLabel();
  JCheckBox jCheckBoxUseProxy = new JCheckBox();
  JLabel jLabelIP = new JLabel();
  JLabel jLabelPort = new JLabel();
  JCheckBox jCheckBoxNeedAuth = new JCheckBox();
  JLabel jLabelUser = new JLabel();
  JLabel jLabelPassword = new JLabel();
  JLabel jLabelRealm = new JLabel();
  JTextField jTextFieldIP = new JTextField();
  JTextField jTextFieldPort = new JTextField();
  JTextField jTextFieldUser = new JTextField();
  JTextField jTextFieldRealm = new JTextField();
  /**
   * A JPasswordField echoes the stored password masked; its foreground is switched to the
   * background colour while it is disabled.
   */
  JPasswordField jTextPassword = new JPasswordField();

  public Dialog_Proxy(Frame parent)
  {
    super(parent);
    // Enabling window events lets processWindowEvent receive WINDOW_CLOSING without any registered
    // WindowListener.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try
    {
      // jbInit sets English default texts, and the resource lookups below run afterwards so the
      // localized strings replace them. A failure here is only printed, which leaves the dialog
      // partly built.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    // This fetch must stay ahead of every magetData read below, because those reads use the same
    // ViewBuffer.
    if(Manager2.ViewBuffer != 0) // remotely watching
       (new masnmputil()).magetRemoteGroupData(11, 0, 0);
    setTitle((new mautil()).magetResourceMsg("DialogEMailSettings"));
    jButtonOK.setText((new mautil()).magetResourceMsg("DialogOK"));
    jButtonCancel.setText((new mautil()).magetResourceMsg("DialogCancel"));
    jCheckBoxUseProxy.setText((new mautil()).magetResourceMsg("Dialog_Proxy_Use"));  
    jLabelProxyGroup.setText((new mautil()).magetResourceMsg("Dialog_Proxy_Group")); 
    jCheckBoxUseProxy.setText((new mautil()).magetResourceMsg("Dialog_Proxy_Use")); 
    jLabelIP.setText((new mautil()).magetResourceMsg("Dialog_ManualIP")); 
    jLabelPort.setText((new mautil()).magetResourceMsg("Dialog_Proxy_Port")); 
    jCheckBoxNeedAuth.setText((new mautil()).magetResourceMsg("Dialog_Proxy_Auth")); 
    jLabelUser.setText((new mautil()).magetResourceMsg("Dialog_Proxy_User")); 
    jLabelPassword.setText((new mautil()).magetResourceMsg("Dialog_AuthPassword")); 
    jLabelRealm.setText((new mautil()).magetResourceMsg("Dialog_Proxy_Realm")); 
    jTextFieldIP.setText((new mautil()).magetDataString(Manager2.osName, 241, -1, Manager2.ViewBuffer));
    int tmpInt;
    // The port is stored as an int and shown as decimal text, so 8080 becomes "8080".
    tmpInt = (new mautil()).magetDataInt(Manager2.osName, 242, -1, Manager2.ViewBuffer);
    jTextFieldPort.setText(String.valueOf(tmpInt));
    jTextFieldUser.setText((new mautil()).magetDataString(Manager2.osName, 244, -1, Manager2.ViewBuffer));
    jTextPassword.setText((new mautil()).magetDataString(Manager2.osName, 245, -1, Manager2.ViewBuffer));
    jTextFieldRealm.setText((new mautil()).magetDataString(Manager2.osName, 246, -1, Manager2.ViewBuffer));
    // Only a stored value of exactly 1 turns the proxy on. Any other value, whether 0 or an
    // unexpected 2, leaves the box clear and greys the address, port and authentication controls.
    tmpInt = (new mautil()).magetDataInt(Manager2.osName, 240, -1, Manager2.ViewBuffer);
    if(tmpInt != 1) // proxy not used
    {
      jCheckBoxUseProxy.setSelected(false);
      jTextFieldIP.setEnabled(false);
      jLabelIP.setEnabled(false);
      jTextFieldPort.setEnabled(false);
      jLabelPort.setEnabled(false);
      jCheckBoxNeedAuth.setEnabled(false);
    }
    else
    {
      jCheckBoxUseProxy.setSelected(true);
    }
    // tmpInt now holds the authentication flag, and the enable check below reuses it.
    tmpInt = (new mautil()).magetDataInt(Manager2.osName, 243, -1, Manager2.ViewBuffer);
    if(tmpInt == 1)
    {
      jCheckBoxNeedAuth.setSelected(true);
    }
    else
    {
      jCheckBoxNeedAuth.setSelected(false);
    }
    // The credential fields are enabled only when both flags are on, the same rule the two check
    // box handlers apply. For example, proxy on with auth 0 still greys them.
    if(jCheckBoxUseProxy.isSelected() == false || tmpInt != 1)
    {
      jTextFieldUser.setEnabled(false);
      jLabelUser.setEnabled(false);
      jTextPassword.setEnabled(false);	
      // Drawing the text in the background colour hides the echo characters of the disabled
      // password; the handlers restore black when the field is enabled again.
      jTextPassword.setForeground(getBackground());
      jLabelPassword.setEnabled(false);
      jTextFieldRealm.setEnabled(false);
      jLabelRealm.setEnabled(false);
    }
    // Without administrator rights, granted through Dialog_Root, the form can be viewed but not
    // saved; Cancel and closing still work.
    jButtonOK.setEnabled(Manager2.administrator);
    pack();
    setResizable(false);
  }
  //Component initialization
  private void jbInit() throws Exception
  {
    // These are placeholder title and texts; the constructor overwrites them with resource
    // messages.
    setTitle("Confirmation");
    jPanel1.setLayout(xYLayout1);
    xYLayout1.setHeight(200);
    xYLayout1.setWidth(440);
    jButtonOK.setText("OK");
    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonOK.setMargin(new Insets(2, 2, 2, 2));
    jButtonOK.setMnemonic('O');
    jButtonOK.addActionListener(new Dialog_Proxy_jButtonOK_actionAdapter(this));
    jButtonCancel.setText("Cancel");
    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.addActionListener(new Dialog_Proxy_jButtonCancel_actionAdapter(this));
    jLabelProxySpace.setBorder(BorderFactory.createEtchedBorder());
    jCheckBoxNeedAuth.setMnemonic('E');
    jCheckBoxNeedAuth.setText("Need Authtication");
    jCheckBoxNeedAuth.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxNeedAuth_actionPerformed(e);
      }
    });
    jCheckBoxUseProxy.setMnemonic('U');
    jCheckBoxUseProxy.setText("Use Proxy");
    jCheckBoxUseProxy.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxUseProxy_actionPerformed(e);
      }
    });
    jLabelPassword.setText("Password:");
    jLabelIP.setText("IP Address");
    jLabelPort.setText("Port");
    jLabelUser.setText("User name");
    jLabelPassword.setText("Password");
    jLabelRealm.setText("Realm");
    getContentPane().add(jPanel1, null);
    jPanel1.add(jButtonCancel, new XYConstraints(260, 170, 80, 24));
    jPanel1.add(jButtonOK, new XYConstraints(100, 170, 80, 24));
    jPanel1.add(jLabelProxyGroup, new XYConstraints(15, 9, 120, 22));
    jPanel1.add(jCheckBoxUseProxy, new XYConstraints(15, 39, 279, 22));
    jPanel1.add(jLabelIP, new XYConstraints(15, 64, 80, 22));
    jPanel1.add(jTextFieldIP, new XYConstraints(100, 64, 120, 22));
    jPanel1.add(jLabelPort, new XYConstraints(240, 64, 40, 22));
    jPanel1.add(jTextFieldPort, new XYConstraints(280, 64, 60, 22));
    jPanel1.add(jCheckBoxNeedAuth, new XYConstraints(15, 94, 279, 22));
    jPanel1.add(jLabelUser, new XYConstraints(15, 119, 80, 22));
    jPanel1.add(jTextFieldUser, new XYConstraints(100, 119, 60, 22));
    jPanel1.add(jLabelPassword, new XYConstraints(180, 119, 60, 22));
    jPanel1.add(jTextPassword, new XYConstraints(240, 119, 60, 22));
    jPanel1.add(jLabelRealm, new XYConstraints(320, 119, 40, 22));
    jPanel1.add(jTextFieldRealm, new XYConstraints(360, 119, 60, 22));
    // The etched frame is added last so that it sits behind the controls placed inside its bounds.
    jPanel1.add(jLabelProxySpace, new XYConstraints(9, 34, 420, 113));
  }
  //Overridden so the dialog is closed when the window is closed
  protected void processWindowEvent(WindowEvent e)
  {
    // Closing from the title bar discards edits in the same way as Cancel.
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      cancel();
    }
    super.processWindowEvent(e);
  }
  //Close the dialog
  void cancel()
  {
    // This is the shared exit for Cancel, OK and window closing. Nothing is written here, so any
    // unsaved edits are dropped when dispose() releases the window.
    System.gc();
    dispose();
  }
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == jButtonCancel)
    {
      cancel();
    }
  }
  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    cancel();
  }
  /**
   * Toggles only the user, password and realm controls. It can only fire while the proxy box is
   * checked, because the constructor and jCheckBoxUseProxy_actionPerformed disable this box
   * otherwise.
   */
  void jCheckBoxNeedAuth_actionPerformed(ActionEvent e)
  {
    if(jCheckBoxNeedAuth.isSelected() == true)
    {
      jTextFieldUser.setEnabled(true);
      jLabelUser.setEnabled(true);
      jTextPassword.setEnabled(true);
      jTextPassword.setForeground(Color.black);
      jLabelPassword.setEnabled(true);
      jTextFieldRealm.setEnabled(true);
      jLabelRealm.setEnabled(true);
    }
    else
    {
      jTextFieldUser.setEnabled(false);
      jLabelUser.setEnabled(false);
      jTextPassword.setEnabled(false);
      jTextPassword.setForeground(getBackground());
      jLabelPassword.setEnabled(false);
      jTextFieldRealm.setEnabled(false);
      jLabelRealm.setEnabled(false);
    }
  }
  /**
   * Unchecking greys every dependent control. Checking re-enables the address, port and auth box,
   * then sets the credential fields from the auth box, which keeps its selected state while it is
   * disabled.
   */
  void jCheckBoxUseProxy_actionPerformed(ActionEvent e)
  {
    if(jCheckBoxUseProxy.isSelected() == true)
    {
      jTextFieldIP.setEnabled(true);
      jLabelIP.setEnabled(true);
      jTextFieldPort.setEnabled(true);
      jLabelPort.setEnabled(true);
      jCheckBoxNeedAuth.setEnabled(true);
      if(jCheckBoxNeedAuth.isSelected() == true)
      {
        jTextFieldUser.setEnabled(true);
        jLabelUser.setEnabled(true);
        jTextPassword.setEnabled(true);
        jTextPassword.setForeground(Color.black);
        jLabelPassword.setEnabled(true);
        jTextFieldRealm.setEnabled(true);
        jLabelRealm.setEnabled(true);
      }
      else
      {
        jTextFieldUser.setEnabled(false);
        jLabelUser.setEnabled(false);
        jTextPassword.setEnabled(false);
        jTextPassword.setForeground(getBackground());
        jLabelPassword.setEnabled(false);
        jTextFieldRealm.setEnabled(false);
        jLabelRealm.setEnabled(false);
      }
    }
    else
    {
      jTextFieldIP.setEnabled(false);
      jLabelIP.setEnabled(false);
      jTextFieldPort.setEnabled(false);
      jLabelPort.setEnabled(false);
      jCheckBoxNeedAuth.setEnabled(false);
      jTextFieldUser.setEnabled(false);
      jLabelUser.setEnabled(false);
      jTextPassword.setEnabled(false); 
      jTextPassword.setForeground(getBackground());
      jLabelPassword.setEnabled(false);
      jTextFieldRealm.setEnabled(false);
      jLabelRealm.setEnabled(false);
    }
  }
  /**
   * Saves the form whatever the enabled state of its fields, so greyed values are written too.
   */
  void jButtonOK_actionPerformed(ActionEvent e)
  {
    String string;
    int tmpInt;
    if(jCheckBoxUseProxy.isSelected() == true)
      tmpInt = 1;
    else
      tmpInt = 0;
    // Each key is compared with its stored value and written only when it differs, so unchanged
    // settings cause no set call; the authentication flag 243 is the one exception and is always
    // written.
    if(tmpInt != (new mautil()).magetDataInt(Manager2.osName, 240, -1, Manager2.ViewBuffer))
      (new mautil()).masetData(Manager2.osName, 240, tmpInt, "", -1L, Manager2.ViewBuffer); 
    string = jTextFieldIP.getText();
    if(!string.equals((new mautil()).magetDataString(Manager2.osName, 241, -1, Manager2.ViewBuffer)))
      (new mautil()).masetData(Manager2.osName, 241, -1, string, -1L, Manager2.ViewBuffer);
    string = jTextFieldPort.getText();
    try
    {
      tmpInt = Integer.parseInt(string);
    }
    catch (Exception ee)
    {
      // Any text that does not parse as an int, such as "", "80a" or "99999999999", falls back to
      // 8080. There is no range check, so "-5" is stored as -5.
      tmpInt = 8080;
    }
    if(tmpInt != (new mautil()).magetDataInt(Manager2.osName, 242, -1, Manager2.ViewBuffer))
      (new mautil()).masetData(Manager2.osName, 242, tmpInt, "", -1L, Manager2.ViewBuffer);
    if(jCheckBoxNeedAuth.isSelected() == true)
      (new mautil()).masetData(Manager2.osName, 243, 1, "", -1L, Manager2.ViewBuffer);
    else
      (new mautil()).masetData(Manager2.osName, 243, 0, "", -1L, Manager2.ViewBuffer);
    // The credentials are saved even while disabled, so unchecking authentication keeps the old
    // user, password and realm stored.
    string = jTextPassword.getText();
    if (!string.equals((new mautil()).magetDataString(Manager2.osName, 245, -1, Manager2.ViewBuffer)))
      (new mautil()).masetData(Manager2.osName, 245, -1, string, -1L, Manager2.ViewBuffer);
    string = jTextFieldUser.getText();
    if(!string.equals((new mautil()).magetDataString(Manager2.osName, 244, -1, Manager2.ViewBuffer)))
      (new mautil()).masetData(Manager2.osName, 244, -1, string, -1L, Manager2.ViewBuffer);
    string = jTextFieldRealm.getText();
    if(!string.equals((new mautil()).magetDataString(Manager2.osName, 246, -1, Manager2.ViewBuffer)))
      (new mautil()).masetData(Manager2.osName, 246, -1, string, -1L, Manager2.ViewBuffer);
    // The group is pushed remotely or the configuration file written only after all keys are set,
    // so each OK saves once.
    if(Manager2.ViewBuffer != 0) // remotely watching
      (new masnmputil()).masetRemoteGroupData(11, -1);
    else
      (new mautil()).maWriteCFG(Manager2.osName);
    // The dialog closes whether or not any value changed.
    cancel();
  }
}
