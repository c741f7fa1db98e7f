package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Model name (UPS-info item 502) of the selected UPS.
 */
public class Dialog_Identify extends JDialog {
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JLabel jLabelModel = new JLabel();
    JTextField jTextFieldModel = new JTextField();

    public Dialog_Identify(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // A remote agent's identification group is read into the view buffer first.
        if (Manager2.ViewBuffer != 0)
            new masnmputil().magetRemoteGroupData(2, Manager2.selPortIndex, Manager2.selUPSIndex);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(new mautil().magetResourceMsg("DialogChangeIdentify"));
        jLabelModel.setText(new mautil().magetResourceMsg("MainIdentModel"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        jTextFieldModel.setText(new mautil().magetUPSInfoString(Manager2.osName, 502, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer));
        jButtonOK.setEnabled(Manager2.administrator);
        pack();
        setResizable(false);
    }

    private void jbInit() throws Exception {
        setTitle("UPS Model");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setWidth(360);
        xYLayout1.setHeight(105);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_Identify_jButtonOK_actionAdapter(this));
        jButtonCancel.setText("Cancel");
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.addActionListener(new Dialog_Identify_jButtonCancel_actionAdapter(this));
        getContentPane().add(jPanel1, null);
        jPanel1.add(jLabelModel, new XYConstraints(15, 28, 110, 24));
        jPanel1.add(jTextFieldModel, new XYConstraints(125, 28, 220, 24));
        jPanel1.add(jButtonOK, new XYConstraints(80, 72, 80, 24));
        jPanel1.add(jButtonCancel, new XYConstraints(200, 72, 80, 24));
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
        cancel();
    }

    /**
     * An empty name keeps the stored one.
     */
    void jButtonOK_actionPerformed(ActionEvent e) {
        String sModel = jTextFieldModel.getText().trim();
        if (sModel.equals("")) {
            cancel();
            return;
        }
        new mautil().masetUPSInfoData(Manager2.osName, 502, -1, sModel, -1L, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer != 0) {
            int iCellNo = new mautil().magetUPSInfoInt(Manager2.osName, 807, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
            new masnmputil().setremoteGroupDataModel(sModel, iCellNo, Manager2.selPortIndex, Manager2.selUPSIndex);
        } else {
            new mautil().maWriteCFG(Manager2.osName);
        }
        cancel();
    }
}
