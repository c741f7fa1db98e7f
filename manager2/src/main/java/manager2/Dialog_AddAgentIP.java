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
import javax.swing.JTextField;

import privozo.sutil;

/**
 * Asks for one agent IP address and returns it through Dialog_Settings.AllowagentIP; the caller
 * clears that first, so "" means nothing was added.
 */
public class Dialog_AddAgentIP extends JDialog {
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JLabel jLabelIP = new JLabel();
    JTextField jTextFieldIP = new JTextField();

    /**
     * mode 1 is the list of agents allowed to shut this computer down, the only list that asks.
     */
    public Dialog_AddAgentIP(Frame parent, int mode) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(new mautil().magetResourceMsg("DialogAddShutdownAgent"));
        jLabelIP.setText(new mautil().magetResourceMsg("DialogSettingsAgentIP"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        pack();
        setResizable(false);
    }

    private void jbInit() throws Exception {
        setTitle("Add Agent");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setHeight(105);
        xYLayout1.setWidth(400);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_AddAgentIP_jButtonOK_actionAdapter(this));
        jButtonCancel.setText("Cancel");
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.addActionListener(new Dialog_AddAgentIP_jButtonCancel_actionAdapter(this));
        // Enter in the text field acts as OK.
        jTextFieldIP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonOK_actionPerformed(e);
            }
        });
        getContentPane().add(jPanel1, null);
        jPanel1.add(jLabelIP, new XYConstraints(6, 30, 180, 24));
        jPanel1.add(jTextFieldIP, new XYConstraints(186, 30, 200, 24));
        jPanel1.add(jButtonOK, new XYConstraints(93, 74, 75, 24));
        jPanel1.add(jButtonCancel, new XYConstraints(233, 74, 75, 24));
    }

    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
            cancel();
        super.processWindowEvent(e);
    }

    void cancel() {
        System.gc();
        dispose();
    }

    void jButtonCancel_actionPerformed(ActionEvent e) {
        Dialog_Settings.AllowagentIP = "";
        cancel();
    }

    /**
     * An address that is not four numbers 0-255 is refused and the dialog stays open.
     */
    void jButtonOK_actionPerformed(ActionEvent e) {
        String sIP = jTextFieldIP.getText().trim();
        if (new sutil().sutilCheckIPAddress(sIP) != 1) {
            JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg("Warning_IPInvalid"), new mautil().magetResourceMsg("Dialog_Warn_Title"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        Dialog_Settings.AllowagentIP = sIP;
        cancel();
    }
}
