/*
 * Prompts for a computer name or IP address and hands the result to Dialog_Broadcast through its
 * static sNewComputer field. The constructor builds the widgets in jbInit, then applies localized
 * title and button captions from mautil resources and fixes the size. OK, clicked or triggered by
 * Enter in the text field, validates the entry; if it is accepted, OK stores it and closes. Cancel
 * stores an empty string and closes. Closing the window from its frame goes through cancel()
 * without touching sNewComputer, so the caller sees whatever value that field already held.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import privozo.sutil;

public class Dialog_AddBroadcastUser
    extends JDialog
    implements ActionListener
{
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JPanel jPanel2 = new JPanel();
    XYLayout xYLayout2 = new XYLayout();
    TitledBorder titledBorder1;
    JTextField jTextFieldIP = new JTextField();

    public Dialog_AddBroadcastUser(Frame parent)
    {
        super(parent);
        // Turning on window events lets processWindowEvent below see WINDOW_CLOSING even though no
        // WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // This runs after jbInit, so the resource texts replace the fixed "OK" and "Cancel"
        // captions set there. pack() then sizes the window to the 294x105 layout panel.
        this.setTitle(new mautil().magetResourceMsg("Dialog_AddBroadcastUser"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        pack();
        this.setResizable(false);
    }

    private void jbInit() throws Exception {
        titledBorder1 = new TitledBorder(new mautil().magetResourceMsg("Dialog_ComputerName"));
        this.setTitle(new mautil().magetResourceMsg("Dialog_AddBroadcastUser"));
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setHeight(105);
        xYLayout1.setWidth(294);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_AddBroadcastUser_jButtonOK_actionAdapter(this));
        jButtonCancel.addActionListener(this);
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new
            Dialog_AddBroadcastUser_jButtonCancel_actionAdapter(this));
        jPanel2.setLayout(xYLayout2);
        jPanel2.setBorder(titledBorder1);
        // Pressing Enter in the text field acts like the OK button
        jTextFieldIP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonOK_actionPerformed(e);
            }
        });
        getContentPane().add(jPanel1, null);
        // XYLayout places children at absolute x, y, width and height. The bordered panel spans
        // 284x65 at the top, and the two 75x24 buttons sit below it at y=74.
        jPanel1.add(jPanel2, new XYConstraints(6, 6, 284, 65));
        jPanel2.add(jTextFieldIP, new XYConstraints(16, 5, 190, 24));
        jPanel1.add(jButtonCancel, new XYConstraints(153, 74, 75, 24));
        jPanel1.add(jButtonOK, new XYConstraints(63, 74, 75, 24));
    }

    protected void processWindowEvent(WindowEvent e)
    {
        // Closing from the title bar disposes the window via cancel(), but unlike the Cancel
        // button it leaves Dialog_Broadcast.sNewComputer as it was.
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            cancel();
        }
        super.processWindowEvent(e);
    }

    /**
     * Requests a garbage collection and releases the window; OK, Cancel and window closing all end
     * here.
     */
    void cancel()
    {
        System.gc();
        dispose();
    }

    /**
     * Acts only when the event comes from jButtonOK, and then it closes without validating or
     * storing anything.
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
        // Clearing the shared field tells Dialog_Broadcast that no computer was added.
        Dialog_Broadcast.sNewComputer = "";
        cancel();
    }

    void jButtonOK_actionPerformed(ActionEvent e) {
        String sIP = "";
        sIP = jTextFieldIP.getText();
        if (sIP == null) {
            sIP = "";
        }

        if (sIP.equals("")) {
            JOptionPane.showMessageDialog(
                this ,
                new mautil().magetResourceMsg("DialogSpecialUser_ComputerEmpty") ,
                "Winpower" , JOptionPane.ERROR_MESSAGE);
            return;
        }
        //判断地址
        if (sIP.indexOf('.' , 0) != -1) {
            if (new sutil().sutilCheckIPAddress(sIP) != 1) {
                JOptionPane.showMessageDialog(this
                                              , new mautil().magetResourceMsg(
                                                  "Warning_IPInvalid")
                                              , "Winpower"
                                              , JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        // This is reached only after validation passes; the caller reads this static field once
        // the dialog is gone.
        Dialog_Broadcast.sNewComputer = sIP;
        cancel();
    }

}
