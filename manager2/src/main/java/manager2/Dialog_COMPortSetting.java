package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * The serial ports the monitor may open: item 2207 is the count (at most 4), 2208[i] the names.
 */
public class Dialog_COMPortSetting extends JDialog {
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JButton jButtonAdd = new JButton();
    JButton jButtonDelete = new JButton();
    JLabel jLabelCommPort = new JLabel();
    JTextField jTextFieldPort = new JTextField();
    JLabel jLabelPortList = new JLabel();
    JList jListPort = new JList();
    JScrollPane scrollPort;
    String[] sPortList = new String[0];

    public Dialog_COMPortSetting(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Manager2.ViewBuffer != 0)
            new masnmputil().magetRemoteGroupData(18, 0, 0);
        setTitle(new mautil().magetResourceMsg("DialogCommPortTitle"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        jButtonAdd.setText(new mautil().magetResourceMsg("DialogSpecialUser_Add"));
        jButtonDelete.setText(new mautil().magetResourceMsg("DialogSpecialUser_Delete"));
        jLabelCommPort.setText(new mautil().magetResourceMsg("DialogCommPort"));
        jLabelPortList.setText(new mautil().magetResourceMsg("Dialog_AddPortTitle"));
        int tmpInt = new mautil().magetDataInt(Manager2.osName, 2207, -1, Manager2.ViewBuffer);
        if (tmpInt < 0)
            tmpInt = 0;
        sPortList = new String[tmpInt];
        for (int i = 0; i < tmpInt; i++)
            sPortList[i] = new mautil().magetDataString(Manager2.osName, 2208, i, Manager2.ViewBuffer);
        jListPort.updateUI();
        jButtonOK.setEnabled(Manager2.administrator);
        jButtonAdd.setEnabled(Manager2.administrator);
        jButtonDelete.setEnabled(Manager2.administrator);
        pack();
        setResizable(false);
    }

    private void jbInit() throws Exception {
        scrollPort = createList();
        setTitle("COM Port Setting");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setWidth(360);
        xYLayout1.setHeight(230);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_COMPortSetting_jButtonOK_actionAdapter(this));
        jButtonCancel.setText("Cancel");
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.addActionListener(new Dialog_COMPortSetting_jButtonCancel_actionAdapter(this));
        jButtonAdd.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonAdd.setMargin(new Insets(2, 2, 2, 2));
        jButtonAdd.addActionListener(new Dialog_COMPortSetting_jButtonAdd_actionAdapter(this));
        jButtonDelete.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonDelete.setMargin(new Insets(2, 2, 2, 2));
        jButtonDelete.addActionListener(new Dialog_COMPortSetting_jButtonDelete_actionAdapter(this));
        // Enter in the name field adds the port.
        jTextFieldPort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonAdd_actionPerformed(e);
            }
        });
        getContentPane().add(jPanel1, null);
        jPanel1.add(jLabelCommPort, new XYConstraints(15, 12, 100, 22));
        jPanel1.add(jTextFieldPort, new XYConstraints(115, 12, 120, 22));
        jPanel1.add(jButtonAdd, new XYConstraints(250, 11, 95, 24));
        jPanel1.add(jLabelPortList, new XYConstraints(15, 44, 220, 22));
        jPanel1.add(scrollPort, new XYConstraints(15, 68, 220, 110));
        jPanel1.add(jButtonDelete, new XYConstraints(250, 68, 95, 24));
        jPanel1.add(jButtonOK, new XYConstraints(80, 194, 80, 24));
        jPanel1.add(jButtonCancel, new XYConstraints(200, 194, 80, 24));
    }

    public JScrollPane createList() {
        // The model reads sPortList each time, so replacing the array and calling updateUI is
        // enough to show a change.
        jListPort = new JList(new AbstractListModel() {
            public int getSize() {
                return sPortList.length;
            }

            public Object getElementAt(int index) {
                return sPortList[index];
            }
        });
        jListPort.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return new JScrollPane(jListPort);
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

    void jButtonAdd_actionPerformed(ActionEvent e) {
        String tmpString = jTextFieldPort.getText().trim();
        if (tmpString.equals(""))
            return;
        for (int i = 0; i < sPortList.length; i++) {
            if (tmpString.equals(sPortList[i])) {
                JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg("Dialog_Warn_PortExist"), new mautil().magetResourceMsg("Dialog_Warn_Title"), JOptionPane.WARNING_MESSAGE);
                return;
            }
        }
        if (sPortList.length >= 4) {
            JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg("Dialog_Warn_PortNumMax"), new mautil().magetResourceMsg("Dialog_Warn_Title"), JOptionPane.WARNING_MESSAGE);
            return;
        }
        String[] sTempList = new String[sPortList.length + 1];
        System.arraycopy(sPortList, 0, sTempList, 0, sPortList.length);
        sTempList[sPortList.length] = tmpString;
        sPortList = sTempList;
        jTextFieldPort.setText("");
        jListPort.updateUI();
    }

    /**
     * A port the monitor has a UPS on (item 2202) cannot be removed.
     */
    void jButtonDelete_actionPerformed(ActionEvent e) {
        int tmpInt = jListPort.getSelectedIndex();
        if (tmpInt < 0 || tmpInt >= sPortList.length)
            return;
        if (new mautil().portIsUsing(sPortList[tmpInt])) {
            JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg("Warn_PortInUsing"), new mautil().magetResourceMsg("Dialog_Warn_Title"), JOptionPane.WARNING_MESSAGE);
            return;
        }
        String[] sTempList = new String[sPortList.length - 1];
        for (int i = 0, j = 0; i < sPortList.length; i++) {
            if (i != tmpInt)
                sTempList[j++] = sPortList[i];
        }
        sPortList = sTempList;
        jListPort.clearSelection();
        jListPort.updateUI();
    }

    void jButtonOK_actionPerformed(ActionEvent e) {
        for (int i = 0; i < sPortList.length; i++)
            new mautil().masetData(Manager2.osName, 2208, -1, sPortList[i], i, Manager2.ViewBuffer);
        new mautil().masetData(Manager2.osName, 2207, sPortList.length, "", -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer != 0)
            new masnmputil().masetRemoteGroupData(18, -1);
        else
            new mautil().maWriteCFG(Manager2.osName);
        cancel();
    }
}
