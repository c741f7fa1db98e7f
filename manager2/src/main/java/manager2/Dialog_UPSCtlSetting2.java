package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * UPS control parameters of a protocol 4 UPS. Its command set has one setting, the beeper,
 * which the UPS toggles on command 0; the state is kept in UPS-info item 720.
 */
public class Dialog_UPSCtlSetting2 extends JDialog {
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JLabel jLabelAudibleGroup = new JLabel();
    JLabel jLabelAudibleSpace = new JLabel();
    JLabel jLabelAlarmBattery = new JLabel();
    JRadioButton jRadioButtonBatAlarmOn = new JRadioButton();
    JRadioButton jRadioButtonBatAlarmOff = new JRadioButton();
    ButtonGroup buttonTypeBatAlarm = new ButtonGroup();

    public Dialog_UPSCtlSetting2(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        if (Manager2.ViewBuffer != 0)
            new masnmputil().magetRemoteGroupData(23, Manager2.selPortIndex, Manager2.selUPSIndex);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(new mautil().magetResourceMsg("Dialog_UPSCtlPara"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        jLabelAudibleGroup.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Audible"));
        jLabelAlarmBattery.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_BatAudibleChg"));
        jRadioButtonBatAlarmOn.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_On"));
        jRadioButtonBatAlarmOff.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Silent"));
        jButtonOK.setEnabled(Manager2.administrator);
        int tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 720, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
        if (tmpInt == 1)
            jRadioButtonBatAlarmOn.setSelected(true);
        else
            jRadioButtonBatAlarmOff.setSelected(true);
        buttonTypeBatAlarm.add(jRadioButtonBatAlarmOn);
        buttonTypeBatAlarm.add(jRadioButtonBatAlarmOff);
        pack();
        setResizable(false);
    }

    private void jbInit() throws Exception {
        setTitle("UPS Control Parameters");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setWidth(520);
        xYLayout1.setHeight(140);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_UPSCtlSetting2_jButtonOK_actionAdapter(this));
        jButtonCancel.setText("Cancel");
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.addActionListener(new Dialog_UPSCtlSetting2_jButtonCancel_actionAdapter(this));
        jLabelAudibleSpace.setBorder(BorderFactory.createEtchedBorder());
        getContentPane().add(jPanel1, null);
        jPanel1.add(jLabelAudibleGroup, new XYConstraints(12, 12, 470, 23));
        jPanel1.add(jLabelAlarmBattery, new XYConstraints(17, 47, 380, 23));
        jPanel1.add(jRadioButtonBatAlarmOn, new XYConstraints(400, 47, 50, 22));
        jPanel1.add(jRadioButtonBatAlarmOff, new XYConstraints(450, 47, 60, 22));
        jPanel1.add(jLabelAudibleSpace, new XYConstraints(9, 35, 510, 50));
        jPanel1.add(jButtonOK, new XYConstraints(150, 104, 80, 24));
        jPanel1.add(jButtonCancel, new XYConstraints(290, 104, 80, 24));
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
     * Only a change is sent: the new state goes to item 720 and the toggle to the UPS, locally as
     * command 0 for the port (item 112), remotely by SNMP as Dialog_UPSCtlSetting3 does.
     */
    void jButtonOK_actionPerformed(ActionEvent e) {
        int tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 720, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
        int newInt = jRadioButtonBatAlarmOn.isSelected() ? 1 : 0;
        if ((tmpInt == 1) != (newInt == 1)) {
            new mautil().masetUPSInfoData(Manager2.osName, 720, newInt, "", -1L, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
            if (Manager2.ViewBuffer != 0) {
                new masnmputil().masetRemoteCTLAlarm(0, Manager2.selPortIndex, 0);
                new masnmputil().masetBatAlarm();
            } else {
                new mautil().masetData(Manager2.osName, 112, 0, "", Manager2.selPortIndex, Manager2.ViewBuffer);
            }
        }
        cancel();
    }
}
