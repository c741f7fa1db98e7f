/*
 * Shows a warning dialog with a message and the current date, and keeps a counter in the message
 * up to date. The constructor builds the layout, fills the texts and starts a thread on run. Each
 * second that thread calls reDraw, which counts the static Secs down (stopping at 0) or up and
 * rewrites the #TIME# placeholder. The thread handle is static, so a new dialog stops the previous
 * dialog's thread. OK and window closing stop the thread and dispose; Cancel first writes two
 * stored settings.
 */
package monitor1;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import privozo.sutil;

public class SchDialog extends JDialog implements Runnable {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JButton okButton = new JButton();
	JTextPane jTextPane1 = new JTextPane();
	JTextPane jTextPane2 = new JTextPane();
	JButton cancelButton = new JButton();
		String message;
		int UpDown;
	
	int useTimer;
	static int Secs;
	static Thread timer;
	static int schDialogFlag = 0;

	/**
	 * The placeholder texts set in jbInit are replaced here. jTextPane1 goes through
	 * sutilTransferTIME, so the first view already shows Secs.
	 */
	public SchDialog(String message1,int useTimer1,int UpDown1,int Secs1){
	
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		message=message1;
		UpDown=UpDown1;
		Secs=Secs1;
		useTimer=useTimer1;
		okButton.setText(new util().mgetResourceMsg("DialogOK"));
		cancelButton.setText(new util().mgetResourceMsg("DialogCancel"));
		jTextPane1.setText(new sutil().sutilTransferTIME(message,Secs));

		long tmpLong = System.currentTimeMillis();
		String dateString = null;
		dateString = new sutil().dateLongToString(new util().cclgetDataInt(Monitor1.osName,1102,-1,0), tmpLong, 3, 0);
		jTextPane2.setText(dateString);

		// A timer left by an earlier SchDialog is stopped before this dialog starts its own, so
		// the field holds one running thread.
		if (timer != null) timer.stop();
		timer = new Thread(this);
		timer.start();
	}
	
	private void jbInit() throws Exception {
		int xxx = 0;
		int yyy = 0;
		getContentPane().setLayout(borderLayout1);
		setSize(new Dimension(286+xxx, 178+yyy));
		String tmpString = new util().mgetResourceMsg("Dialog_Warn_Title");

		int cgname = 0;
		// cgname is fixed at 0, so the default branch runs and the title is used as read.
		switch(cgname){
			case 1:
			case 2:{
		    		String ttt = "Winpower";
		    		int ts = tmpString.indexOf(ttt, 0);
		    		if (ts != -1){
		    			String tmpString2 = tmpString.substring(0,ts);
		        		tmpString2 = tmpString2+new String("Winpower");
		        		tmpString2 = tmpString2+tmpString.substring(ts+ttt.length(),tmpString.length());
		        		tmpString = tmpString2;
		    		}
					break;
				}
			default:
				break;
		}					
		setTitle(tmpString);
		jPanel1.setLayout(xYLayout1);
		okButton.setBorder(BorderFactory.createRaisedBevelBorder());
		okButton.setActionCommand("okButton");
		okButton.setMargin(new Insets(2, 2, 2, 2));
		okButton.setMnemonic('O');
		okButton.setSelected(true);
		okButton.setText(new util().mgetResourceMsg("DialogOK"));
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButton_actionPerformed(e);
			}
		});
		jTextPane1.setDoubleBuffered(true);
		jTextPane1.setBackground(SystemColor.scrollbar);
		jTextPane1.setBorder(null);
		jTextPane1.setText("fdhgfdsjhfgjdfgjdfgjdfgkgfhkfaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaabbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbccccccccccccccccccccccccccccccccccccccccccc");
		jTextPane1.setEditable(false);
		jTextPane2.setEditable(false);
		jTextPane2.setText("3");
		jTextPane2.setBorder(null);
		jTextPane2.setBackground(SystemColor.scrollbar);
		jTextPane2.setDoubleBuffered(true);
		xYLayout1.setHeight(153);
		xYLayout1.setWidth(254);
		cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
		cancelButton.setMargin(new Insets(2, 2, 2, 2));
		cancelButton.setMnemonic('C');
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelButton_actionPerformed(e);
			}
		});
		jPanel1.setMinimumSize(new Dimension(282+xxx, 140+yyy));
		getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jTextPane1,  new XYConstraints(12, 28, 228, 82));
		jPanel1.add(jTextPane2,  new XYConstraints(12, 10, 228, 20));
		// Only the two text panes and the OK button are placed on the panel.
		jPanel1.add(okButton,  new XYConstraints(81, 116, 80, 24));
	}
	
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			if (timer != null) timer.stop();
			timer = null;
			dispose();
		}
	}

	void okButton_actionPerformed(ActionEvent e) {
	    if (timer != null) timer.stop();
	    timer = null;
		dispose();
	}

	void cancelButton_actionPerformed(ActionEvent e) {
		// Writes two stored settings before closing, using ThreadTimer.offNumber as the value for
		// 1502.
		new util().cclsetData(Monitor1.osName,1502,-1,"",ThreadTimer.offNumber,0);
		new util().cclsetData(Monitor1.osName,116,3,"",-1,0);
		if (timer != null) timer.stop();
		timer = null;
		dispose();
	}


	public void run () {

		while (true) {
		
			try { Thread.sleep(1000); } catch(InterruptedException e) { }

			// A tick that finds the static flag set is skipped, not queued.
			if (schDialogFlag != 0) continue; 
			schDialogFlag = 1;
			reDraw();
			schDialogFlag = 0;
		}
	}


  void reDraw() {

		if(useTimer==1){
			// UpDown 0 counts down with a floor of 0, so Secs 2 then shows 1, 0, 0. Any other
			// value counts up without limit.
			if(UpDown==0) {
				
			     Secs--;
			     if(Secs<0) Secs=0;
			}else {
			     Secs++;
			}
			 
		    // Only messages containing #TIME# are redrawn; others keep their first text.
		    if(message != null && !message.equals("") && message.indexOf("#TIME#") != -1) {
				String tmpString = new sutil().sutilTransferTIME(message,Secs);
				if (jTextPane1 != null) jTextPane1.setText(tmpString);
		    }

		}

  }

}
