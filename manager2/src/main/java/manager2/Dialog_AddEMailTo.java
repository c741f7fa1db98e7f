/*
 * Asks for one e-mail recipient and passes it back to Dialog_EMail through the static
 * sNewEMailAddress field. Widgets are laid out in jbInit, after which the constructor replaces the
 * title, label and button captions with mautil resource texts and fixes the size. OK, or Enter in
 * the text field, accepts text containing an @ and closes; anything else shows an error and keeps
 * the dialog open. Cancel clears sNewEMailAddress, while closing from the window frame disposes
 * the dialog without changing it.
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
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Dialog_AddEMailTo
    extends JDialog
    implements ActionListener
{
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JLabel jLabelEMailTo = new JLabel();
    JTextField jTextFieldEMail = new JTextField();

    public Dialog_AddEMailTo(Frame parent)
    {
        super(parent);
        // Needed so processWindowEvent receives WINDOW_CLOSING without a separate listener.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // This runs after jbInit, so this title replaces the Dialog_AddBroadcastUser title set
        // there, and the resource captions replace "OK" and "Cancel".
        this.setTitle(new mautil().magetResourceMsg(
            "Dialog_AddEMailToAddress"));
        jLabelEMailTo.setText(new mautil().magetResourceMsg(
            "DialogSpecialUser_EMail"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        pack();
        this.setResizable(false);
    }

    private void jbInit() throws Exception {
        this.setTitle(new mautil().magetResourceMsg(
            "Dialog_AddBroadcastUser"));
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setHeight(105);
        xYLayout1.setWidth(400);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new
                                    Dialog_AddEMailTo_jButtonOK_actionAdapter(
            this));
        jButtonCancel.addActionListener(this);
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new
            Dialog_AddEMailTo_jButtonCancel_actionAdapter(this));
        new ButtonGroup();
        // Pressing Enter in the text field acts like the OK button
        jTextFieldEMail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonOK_actionPerformed(e);
            }
        });
        getContentPane().add(jPanel1, null);
        // Label and field share the row at y=30, with the field starting at x=186, right after the
        // 180-wide label. The buttons sit below at y=74 inside the 400x105 panel.
        jPanel1.add(jLabelEMailTo, new XYConstraints(6, 30, 180, 24));
        jPanel1.add(jTextFieldEMail, new XYConstraints(186, 30, 200, 24));
        jPanel1.add(jButtonCancel, new XYConstraints(233, 74, 75, 24));
        jPanel1.add(jButtonOK, new XYConstraints(93, 74, 75, 24));
    }

    /**
     * Window closing routes through cancel(), so the dialog is disposed and sNewEMailAddress keeps
     * its previous value.
     */
    protected void processWindowEvent(WindowEvent e)
    {
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            cancel();
        }
        super.processWindowEvent(e);
    }

    /**
     * Common exit for OK, Cancel and window closing: requests a garbage collection, then disposes
     * the dialog.
     */
    void cancel()
    {
        System.gc();
        dispose();
    }

    /**
     * Closes only for events whose source is jButtonOK, with no validation and no result stored.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == jButtonOK)
        {
            cancel();
        }
    }

    void jButtonCancel_actionPerformed(ActionEvent e)
    {
        // An empty string signals Dialog_EMail that no address is to be added.
        Dialog_EMail.sNewEMailAddress = "";
        cancel();
    }

    /**
     * The only check is that the text contains character code 64, which is '@'. "a@b" is stored
     * and closes the dialog, while "user.example.com" or an empty field reaches the error box
     * below.
     */
    void jButtonOK_actionPerformed(ActionEvent e) {
        String email = "";
        email = jTextFieldEMail.getText();
        if (email == null) {
            email = "";
        }

        // Empty input falls through to the same error message as an address without '@'.
        if (email.equals("")) {

        }
        else if (email.indexOf(64 , 0) != -1) {
            Dialog_EMail.sNewEMailAddress = email;
            cancel();
            return;
        }
        // Reached for empty or @-less input; the dialog stays open and sNewEMailAddress is not
        // changed.
        JOptionPane.showMessageDialog(this
                                      , new mautil().magetResourceMsg(
                                          "DialogSpecialUser_EMailError")
                                      , "Winpower"
                                      , JOptionPane.ERROR_MESSAGE);
    }

}
