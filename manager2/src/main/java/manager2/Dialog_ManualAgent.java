/*
 * Lets the user type a remote agent IP address and, on OK or Enter, validates and stores it. The
 * address is checked with sutilCheckIPAddress and then against the local agent list. If it is not
 * already in the remote list and the list is below 32 entries, it is appended at index "count"
 * under keys 1930, 1929 and 1931. The stored count is then incremented, the config is written back
 * through maWriteCFG, and cclCount is set to 29 on the four trap managers. Cancel, window closing
 * and a finished OK all end in cancel(), which disposes the dialog.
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
import javax.swing.border.TitledBorder;

import privozo.sutil;

public class Dialog_ManualAgent extends JDialog implements ActionListener{
	XYLayout xYLayout1 = new XYLayout();
	JPanel jPanel1 = new JPanel();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
	JPanel jPanel2 = new JPanel();
	XYLayout xYLayout2 = new XYLayout();
	/**
	 * Built in jbInit from the "Dialog_ManualGroup" resource text and used as jPanel2's border.
	 */
	TitledBorder titledBorder1;
	JLabel jLabelIP = new JLabel();
	JTextField jTextFieldIP = new JTextField();
	
	public Dialog_ManualAgent(Frame parent) {
		super(parent);
        // Without this mask processWindowEvent would not see WINDOW_CLOSING, so closing the window
        // would bypass cancel().
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        }
        catch(Exception e) {
            // A layout failure is only printed, so the dialog can still be shown half-built.
            e.printStackTrace();
        }
		setTitle(new mautil().magetResourceMsg("Dialog_ManualAgent"));
		// Runs after jbInit so the resource texts replace the literal "OK" and "Cancel" set there.
		jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
		jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        // pack takes the 294x105 preferred size from xYLayout1, and fixing the size keeps the
        // absolute XY positions valid.
        pack();
        setResizable(false);
	}
	private void jbInit() throws Exception 
	{
		titledBorder1 = new TitledBorder(new mautil().magetResourceMsg("Dialog_ManualGroup"));
		setTitle(new mautil().magetResourceMsg("Dialog_ManualAgent"));
		jPanel1.setLayout(xYLayout1);
		xYLayout1.setHeight(105);
		xYLayout1.setWidth(294);
		jButtonOK.setText("OK");
		jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonOK.setMargin(new Insets(2, 2, 2, 2));
		jButtonOK.setMnemonic('O');
		jButtonOK.addActionListener(new Dialog_ManualAgent_jButtonOK_actionAdapter(this));
		jButtonCancel.addActionListener(this);
		jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
		jButtonCancel.setMnemonic('C');
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new Dialog_ManualAgent_jButtonCancel_actionAdapter(this));

		jPanel2.setLayout(xYLayout2);
		jPanel2.setBorder(titledBorder1);
		jLabelIP.setText(new mautil().magetResourceMsg("Dialog_ManualIP"));
		ButtonGroup group = new ButtonGroup();
		// Pressing Enter in the IP field runs the same validation and save as the OK button.
		jTextFieldIP.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonOK_actionPerformed(e);
			}
		});

		this.getContentPane().add(jPanel1, null);
		// XYConstraints are x, y, width, height in pixels inside the parent panel.
		jPanel1.add(jPanel2,		new XYConstraints(6,	6,	284,		65));
		jPanel2.add(jLabelIP,		new XYConstraints(4,	5,	110,		24));
		jPanel2.add(jTextFieldIP,	new XYConstraints(116,	5,	150,		24));
        jPanel1.add(jButtonCancel,	new XYConstraints(153,	74, 75,		24));
        jPanel1.add(jButtonOK,		new XYConstraints(63,	74,	75,		24));
    }

    //Overridden so we cancel the Dialog
    protected void processWindowEvent(WindowEvent e) 
	{
        // super is still called afterwards, so normal window handling follows the dispose.
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
			cancel();
        super.processWindowEvent(e);
    }


    //Cancel the Dialog
    void cancel() 
	{
        System.gc();
        dispose();
    }


	public void actionPerformed(ActionEvent e)		
	{	
		if(e.getSource() == (jButtonOK))
			cancel();
	}
	
	//Cancel button action performed
	void jButtonCancel_actionPerformed(ActionEvent e) 
	{
        cancel();
    }

    //OK button action performed
	void jButtonOK_actionPerformed(ActionEvent e) 
	{
		//get IP Address string from TextField
		String sIP = "";
		// i stays in scope after the remote loop: i == iRemoteAgentNo means no stored entry
		// matched.
		int i, iRemoteAgentNo;
		sIP = jTextFieldIP.getText();
		//check IP Addrss correct
		if(new sutil().sutilCheckIPAddress(sIP) == 1)
		{
		 	//reject addresses that duplicate a local agent
		 	//get all Local agent number
		 	int localAgentNo = new mautil().magetDataInt(Manager2.osName, 
		 												 1926,
		 												 -1,
		 												 0);
		 	//check all data in local agent list
		 	for(i = 0; i < localAgentNo; i++)
		 	{
		 		String tmpString = new mautil().magetDataString(Manager2.osName, 
		 														1925, 
		 														i,
		 														0);
				// A match with a local agent shows an error and returns, so nothing is saved and
				// the dialog stays open.
				if(sIP.equals(tmpString))
				{
					JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg("Warning_IPLocal"), "Winpower",JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
		 	
			//get Remote agent number
			iRemoteAgentNo = new mautil().magetDataInt(Manager2.osName, 
													   1928,
													   -1,
													   0);
			//check all data in remote agent list
			for(i = 0; i < iRemoteAgentNo; i++)
			{
				String tmpString = new mautil().magetDataString(Manager2.osName, 
																1930, 
																i,
																0);
				if(sIP.equals(tmpString))
					{
					// Breaking leaves i below the count, so the add step is skipped and the dialog
					// just closes with no change.
					break;
				}
			}
			//if Ip address is not in the list yet
			if(i == iRemoteAgentNo)
			{
				//check agent number 0 <= No < 32
				if(iRemoteAgentNo >= 0 && iRemoteAgentNo < 32)
				{
					//save to data base
					new mautil().masetData(Manager2.osName,
										   1930, 
										   -1,
										   sIP,
										   iRemoteAgentNo,
										   0);
					
					// The same address is also stored under key 1929 at the same index, so both
					// lists stay aligned.
					new mautil().masetData(Manager2.osName, 
										   1929,
										   -1,
										   sIP,
										   iRemoteAgentNo,
										   0);
					
					// Key 1931 gets an empty string and 0 at the new index.
					new mautil().masetData(Manager2.osName, 
										   1931,
										   0,
										   "",
										   iRemoteAgentNo,
										   0);
					
					// The count goes up only after the three entries are written. With 3 agents at
					// indexes 0..2, the new one lands at 3 and the count becomes 4.
					new mautil().masetData(Manager2.osName, 
										   1928,
										   iRemoteAgentNo + 1,
										   "",
										   -1l,
										   0);
					// Resets the counter kept for the new index.
					SNMPMgr.INFORM_INTERNET_COUNT[iRemoteAgentNo] = 0;
					//write Back to file
					new mautil().maWriteCFG(Manager2.osName);
				}
				//add failed 
				else if(iRemoteAgentNo == 32)
				{
					// At exactly 32 entries nothing is added, and the dialog stays open after the
					// error. A count below 0 or above 32 adds nothing but still reaches the lines
					// below.
					JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg("Dialog_ManualAgent_Warn_AgentNumMax"), "Winpower",JOptionPane.ERROR_MESSAGE);
					return;
				}
				// Reached whenever the address was not already in the remote list, whether or not
				// it was saved.
				trapSNMPMgr.cclCount = 29;
				trap2SNMPMgr.cclCount = 29;
				trap3SNMPMgr.cclCount = 29;
				trap4SNMPMgr.cclCount = 29;
			}
			// Closes for every valid address: added, already present, or skipped because the count
			// was out of range.
			cancel();
		}
		else
			{
				// An invalid address leaves the dialog open so it can be corrected.
				JOptionPane.showMessageDialog(this, new mautil().magetResourceMsg("Warning_IPInvalid"), "Winpower",JOptionPane.ERROR_MESSAGE);
			}
    }
}

/**
 * Forwards Cancel clicks to jButtonCancel_actionPerformed, which disposes the dialog.
 */
class Dialog_ManualAgent_jButtonCancel_actionAdapter implements ActionListener
{
	Dialog_ManualAgent adaptee;

	Dialog_ManualAgent_jButtonCancel_actionAdapter(Dialog_ManualAgent adaptee)			{	this.adaptee = adaptee;	}	
    public void actionPerformed(ActionEvent e)											{	adaptee.jButtonCancel_actionPerformed(e);	}
}

/**
 * Forwards OK clicks to jButtonOK_actionPerformed on the dialog it was built with.
 */
class Dialog_ManualAgent_jButtonOK_actionAdapter implements ActionListener 
{	
	Dialog_ManualAgent adaptee;

	Dialog_ManualAgent_jButtonOK_actionAdapter(Dialog_ManualAgent adaptee)				{	this.adaptee = adaptee;	}
    public void actionPerformed(ActionEvent e)											{	 adaptee.jButtonOK_actionPerformed(e);	}
}
