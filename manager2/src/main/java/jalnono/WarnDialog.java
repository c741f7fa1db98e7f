package jalnono;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WarnDialog extends JDialog
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JButton okButton = new JButton();
    JLabel messageLabel = new JLabel();

    public WarnDialog( String message)
    {
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
         messageLabel.setText(message);
         okButton.setText("OK");
    }
    private void jbInit() throws Exception
    {
        getContentPane().setLayout(borderLayout1);
        setSize(new Dimension(220, 150));
        setTitle("Winpower");
        jPanel1.setLayout(xYLayout1);
        okButton.setBorder(BorderFactory.createRaisedBevelBorder());
        okButton.setActionCommand("okButton");
        okButton.setMargin(new Insets(2, 2, 2, 2));
        okButton.setMnemonic('O');
        okButton.setSelected(true);
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okButton_actionPerformed(e);
            }
        });
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setWidth(220);
        xYLayout1.setHeight(150);
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(messageLabel, new XYConstraints(10, 10, 190, 40));
        jPanel1.add(okButton, new XYConstraints(70, 80, 83, 24));
    }
	protected void processWindowEvent(WindowEvent e) 
    {
	if(e.getID() == WindowEvent.WINDOW_CLOSING) 
		{
	     dispose();
	     System.exit(0);
	   }	
	}

    void okButton_actionPerformed(ActionEvent e)
    {
     dispose();
     System.exit(0);
    }

}
