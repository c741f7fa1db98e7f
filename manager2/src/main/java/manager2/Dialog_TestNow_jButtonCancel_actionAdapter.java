package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owning Dialog_TestNow handler.
 */
class Dialog_TestNow_jButtonCancel_actionAdapter implements ActionListener			
{	
	Dialog_TestNow adaptee;	
	Dialog_TestNow_jButtonCancel_actionAdapter(Dialog_TestNow adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonCancel_actionPerformed(e);	}
}
