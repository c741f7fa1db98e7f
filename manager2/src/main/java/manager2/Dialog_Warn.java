package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Message box of the schedule dialogs: the message (it may hold "\n") and an OK button. Closing
 * it only disposes the box; the caller goes on after show() returns.
 */
public class Dialog_Warn extends JDialog {
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JTextArea jTextAreaMessage = new JTextArea();

    public Dialog_Warn(Frame parent, String title, String message) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(title);
        if (message == null)
            message = "";
        jTextAreaMessage.setText(message);
        jTextAreaMessage.setCaretPosition(0);
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        pack();
        setResizable(false);
    }

    /**
     * The message of key in a modal box centred on owner.
     */
    static void showCentred(Component owner, String key) {
        Dialog_Warn warndlg = new Dialog_Warn(Manager2.f, new mautil().magetResourceMsg("ErrorError"), new mautil().magetResourceMsg(key));
        Dimension dlgSize = warndlg.getPreferredSize();
        Dimension frmSize = owner.getSize();
        Point loc = owner.getLocation();
        warndlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        warndlg.setModal(true);
        warndlg.show();
    }

    private void jbInit() throws Exception {
        setTitle(new mautil().magetResourceMsg("Dialog_Warn_Title"));
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setWidth(340);
        xYLayout1.setHeight(150);
        jTextAreaMessage.setEditable(false);
        jTextAreaMessage.setLineWrap(true);
        jTextAreaMessage.setWrapStyleWord(true);
        jTextAreaMessage.setOpaque(false);
        jTextAreaMessage.setBorder(BorderFactory.createEmptyBorder());
        jTextAreaMessage.setFocusable(false);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_Warn_jButtonOK_actionAdapter(this));
        getContentPane().add(jPanel1, null);
        jPanel1.add(jTextAreaMessage, new XYConstraints(16, 16, 308, 80));
        jPanel1.add(jButtonOK, new XYConstraints(130, 110, 80, 24));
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

    void jButtonOK_actionPerformed(ActionEvent e) {
        cancel();
    }
}
