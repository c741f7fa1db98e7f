package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Record settings: the largest event log (item 304) and data log (item 303) in bytes, and the
 * seconds between data records (item 302). The local administrator may also empty either log.
 */
public class Dialog_History extends JDialog {
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JLabel jLabelEventGroup = new JLabel();
    JLabel jLabelEventSpace = new JLabel();
    JLabel jLabelEventMax = new JLabel();
    JTextField jTextFieldEventMax = new JTextField();
    JLabel jLabelEventBytes = new JLabel();
    JButton jButtonPurgeEvent = new JButton();
    JLabel jLabelDataGroup = new JLabel();
    JLabel jLabelDataSpace = new JLabel();
    JLabel jLabelDataMax = new JLabel();
    JTextField jTextFieldDataMax = new JTextField();
    JLabel jLabelDataBytes = new JLabel();
    JLabel jLabelInterval = new JLabel();
    JTextField jTextFieldInterval = new JTextField();
    JLabel jLabelSecs = new JLabel();
    JButton jButtonPurgeData = new JButton();

    public Dialog_History(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Manager2.ViewBuffer != 0)
            new masnmputil().magetRemoteGroupData(7, 0, 0);
        setTitle(new mautil().magetResourceMsg("DialogHistory"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        jLabelEventGroup.setText(new mautil().magetResourceMsg("DialogEventLog"));
        jLabelDataGroup.setText(new mautil().magetResourceMsg("DialogDataLog"));
        jLabelEventMax.setText(new mautil().magetResourceMsg("DialogMaxFileLength"));
        jLabelDataMax.setText(new mautil().magetResourceMsg("DialogMaxFileLength"));
        jLabelEventBytes.setText(new mautil().magetResourceMsg("DialogBytes"));
        jLabelDataBytes.setText(new mautil().magetResourceMsg("DialogBytes"));
        jLabelInterval.setText(new mautil().magetResourceMsg("DialogRecordInterval"));
        jLabelSecs.setText(new mautil().magetResourceMsg("DialogSecs"));
        jButtonPurgeEvent.setText(new mautil().magetResourceMsg("buttonPurgeAll"));
        jButtonPurgeData.setText(new mautil().magetResourceMsg("buttonPurgeAll"));
        jTextFieldEventMax.setText(String.valueOf(new mautil().magetDataInt(Manager2.osName, 304, -1, Manager2.ViewBuffer)));
        jTextFieldDataMax.setText(String.valueOf(new mautil().magetDataInt(Manager2.osName, 303, -1, Manager2.ViewBuffer)));
        jTextFieldInterval.setText(String.valueOf(new mautil().magetDataInt(Manager2.osName, 302, -1, Manager2.ViewBuffer)));
        jButtonOK.setEnabled(Manager2.administrator);
        // The log files are local; a remote agent's logs are not emptied from here.
        jButtonPurgeEvent.setEnabled(Manager2.administrator && Manager2.ViewBuffer == 0);
        jButtonPurgeData.setEnabled(Manager2.administrator && Manager2.ViewBuffer == 0);
        pack();
        setResizable(false);
    }

    private void jbInit() throws Exception {
        setTitle("Record Settings");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setWidth(440);
        xYLayout1.setHeight(262);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_History_jButtonOK_actionAdapter(this));
        jButtonCancel.setText("Cancel");
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.addActionListener(new Dialog_History_jButtonCancel_actionAdapter(this));
        jButtonPurgeEvent.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonPurgeEvent.setMargin(new Insets(2, 2, 2, 2));
        jButtonPurgeEvent.addActionListener(new Dialog_History_jButtonPurgeEvent_actionAdapter(this));
        jButtonPurgeData.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonPurgeData.setMargin(new Insets(2, 2, 2, 2));
        jButtonPurgeData.addActionListener(new Dialog_History_jButtonPurgeData_actionAdapter(this));
        jLabelEventSpace.setBorder(BorderFactory.createEtchedBorder());
        jLabelDataSpace.setBorder(BorderFactory.createEtchedBorder());
        getContentPane().add(jPanel1, null);
        jPanel1.add(jLabelEventGroup, new XYConstraints(15, 8, 200, 22));
        jPanel1.add(jLabelEventMax, new XYConstraints(20, 38, 150, 22));
        jPanel1.add(jTextFieldEventMax, new XYConstraints(170, 38, 80, 22));
        jPanel1.add(jLabelEventBytes, new XYConstraints(256, 38, 60, 22));
        jPanel1.add(jButtonPurgeEvent, new XYConstraints(320, 37, 100, 24));
        jPanel1.add(jLabelEventSpace, new XYConstraints(9, 30, 420, 40));
        jPanel1.add(jLabelDataGroup, new XYConstraints(15, 80, 200, 22));
        jPanel1.add(jLabelDataMax, new XYConstraints(20, 110, 150, 22));
        jPanel1.add(jTextFieldDataMax, new XYConstraints(170, 110, 80, 22));
        jPanel1.add(jLabelDataBytes, new XYConstraints(256, 110, 60, 22));
        jPanel1.add(jButtonPurgeData, new XYConstraints(320, 109, 100, 24));
        jPanel1.add(jLabelInterval, new XYConstraints(20, 140, 150, 22));
        jPanel1.add(jTextFieldInterval, new XYConstraints(170, 140, 80, 22));
        jPanel1.add(jLabelSecs, new XYConstraints(256, 140, 100, 22));
        jPanel1.add(jLabelDataSpace, new XYConstraints(9, 102, 420, 72));
        jPanel1.add(jButtonOK, new XYConstraints(100, 220, 80, 24));
        jPanel1.add(jButtonCancel, new XYConstraints(260, 220, 80, 24));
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
     * Stores the three values; a value that is not a number takes its default, one out of range
     * its nearest limit, each with a warning, as the shutdown parameters do.
     */
    void jButtonOK_actionPerformed(ActionEvent e) {
        int eventMax = checkValue(jTextFieldEventMax, jLabelEventMax, jLabelEventBytes, 1000, 1000000, 32000);
        int dataMax = checkValue(jTextFieldDataMax, jLabelDataMax, jLabelDataBytes, 1000, 1000000, 32000);
        int interval = checkValue(jTextFieldInterval, jLabelInterval, jLabelSecs, 1, 3600, 60);
        new mautil().masetData(Manager2.osName, 304, eventMax, "", -1, Manager2.ViewBuffer);
        new mautil().masetData(Manager2.osName, 303, dataMax, "", -1, Manager2.ViewBuffer);
        new mautil().masetData(Manager2.osName, 302, interval, "", -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer != 0)
            new masnmputil().masetRemoteGroupData(7, -1);
        else
            new mautil().maWriteCFG(Manager2.osName);
        cancel();
    }

    int checkValue(JTextField field, JLabel label, JLabel unit, int min, int max, int def) {
        int tmpInt;
        String message;
        try {
            tmpInt = Integer.parseInt(field.getText().trim());
        } catch (NumberFormatException nfe) {
            message = label.getText() + new mautil().magetResourceMsg("Warn_OutRange2");
            JOptionPane.showMessageDialog(this, message, new mautil().magetResourceMsg("Dialog_Warn_Title"), 2);
            return def;
        }
        if (tmpInt > max || tmpInt < min) {
            message = label.getText() + new mautil().magetResourceMsg("Warn_OutRange1");
            message = message + "(" + min + " ~ " + max + " " + unit.getText() + ").";
            message = message + new mautil().magetResourceMsg(tmpInt > max ? "Warn_OutRange3" : "Warn_OutRange4");
            JOptionPane.showMessageDialog(this, message, new mautil().magetResourceMsg("Dialog_Warn_Title"), 2);
            tmpInt = (tmpInt > max) ? max : min;
        }
        return tmpInt;
    }

    void jButtonPurgeEvent_actionPerformed(ActionEvent e) {
        purgeLog(103, "DialogPurgeAllEventLog");
    }

    void jButtonPurgeData_actionPerformed(ActionEvent e) {
        purgeLog(102, "DialogPurgeAllDataLog");
    }

    /**
     * After a confirmation the log named by item is replaced by an empty file through the temp
     * file (item 105), as the event log viewer purges.
     */
    void purgeLog(int item, String key) {
        int result = JOptionPane.showConfirmDialog(this, new mautil().magetResourceMsg(key), new mautil().magetResourceMsg("Dialog_Warn_Title"), JOptionPane.OK_CANCEL_OPTION);
        if (result != JOptionPane.OK_OPTION)
            return;
        emptyFile(new mautil().magetDataString(Manager2.osName, item, -1, 0));
    }

    /**
     * Replaces the file by an empty one made as the temp file (item 105).
     */
    static void emptyFile(String name) {
        File fff1 = new File(name);
        String tmpfile = new mautil().magetDataString(Manager2.osName, 105, -1, 0);
        File fff2 = new File(tmpfile);
        try {
            new FileOutputStream(tmpfile, false).close();
        } catch (IOException e1) {
        }
        fff1.delete();
        fff2.renameTo(fff1);
    }
}
