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
import javax.swing.JTextArea;

/**
 * Help > About: version, copyright, the three web sites and the legal notice, with one OK button.
 */
public class Dialog_About extends JDialog
{
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JTextArea jTextArea11 = new JTextArea();

    public Dialog_About(Frame parent)
    {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        setTitle(new mautil().magetResourceMsg("DialogAboutTitle"));
        jLabel1.setText(new mautil().magetResourceMsg("DialogAboutLabel1"));
        jLabel2.setText(new mautil().magetResourceMsg("DialogAboutLabel2"));
        jLabel3.setText(new mautil().magetResourceMsg("DialogAboutLabel3"));
        jLabel4.setText(new mautil().magetResourceMsg("DialogAboutLabel4"));
        jLabel5.setText(new mautil().magetResourceMsg("DialogAboutLabel5"));
        jLabel6.setText(new mautil().magetResourceMsg("DialogAboutLabel6"));
        jLabel7.setText(new mautil().magetResourceMsg("DialogAboutLabel7"));
        jLabel8.setText(new mautil().magetResourceMsg("DialogAboutLabel8"));
        jLabel9.setText(new mautil().magetResourceMsg("DialogAboutLabel9"));
        jLabel10.setText(new mautil().magetResourceMsg("DialogAboutLabel10"));
        jTextArea11.setText(new mautil().magetResourceMsg("DialogAboutLabel11"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        pack();
        setResizable(false);
    }

    private void jbInit() throws Exception
    {
        setTitle("About");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setHeight(330);
        xYLayout1.setWidth(600);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_About_jButtonOK_actionAdapter(this));
        // The notice is long in every language, so it wraps in a read-only text area.
        jTextArea11.setEditable(false);
        jTextArea11.setLineWrap(true);
        jTextArea11.setWrapStyleWord(true);
        jTextArea11.setOpaque(false);
        jTextArea11.setFont(jLabel1.getFont());
        jTextArea11.setBorder(BorderFactory.createEtchedBorder());
        getContentPane().add(jPanel1, null);
        jPanel1.add(jLabel1, new XYConstraints(20, 12, 520, 22));
        jPanel1.add(jLabel2, new XYConstraints(20, 34, 520, 22));
        jPanel1.add(jLabel3, new XYConstraints(20, 56, 520, 22));
        jPanel1.add(jLabel4, new XYConstraints(10, 88, 585, 22));
        jPanel1.add(jLabel5, new XYConstraints(20, 112, 200, 22));
        jPanel1.add(jLabel8, new XYConstraints(220, 112, 330, 22));
        jPanel1.add(jLabel6, new XYConstraints(20, 134, 200, 22));
        jPanel1.add(jLabel9, new XYConstraints(220, 134, 330, 22));
        jPanel1.add(jLabel7, new XYConstraints(20, 156, 200, 22));
        jPanel1.add(jLabel10, new XYConstraints(220, 156, 330, 22));
        jPanel1.add(jTextArea11, new XYConstraints(10, 190, 580, 90));
        jPanel1.add(jButtonOK, new XYConstraints(262, 294, 75, 24));
    }

    protected void processWindowEvent(WindowEvent e)
    {
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            cancel();
        }
        super.processWindowEvent(e);
    }

    void cancel()
    {
        System.gc();
        dispose();
    }

    void jButtonOK_actionPerformed(ActionEvent e)
    {
        cancel();
    }
}
