package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Advance button clicks to the owning Dialog_SMSSettings2 handler.
 */
class Dialog_SMSSettings2_jButtonAdvance_actionAdapter implements ActionListener			
{	
	Dialog_SMSSettings2 adaptee;	
	Dialog_SMSSettings2_jButtonAdvance_actionAdapter(Dialog_SMSSettings2 adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonAdvance_actionPerformed(e);	}
}
