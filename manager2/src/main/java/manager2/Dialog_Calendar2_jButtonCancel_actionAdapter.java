package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owning Dialog_Calendar2 handler.
 */
class Dialog_Calendar2_jButtonCancel_actionAdapter implements ActionListener			
{	
	Dialog_Calendar2 adaptee;	
	Dialog_Calendar2_jButtonCancel_actionAdapter(Dialog_Calendar2 adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonCancel_actionPerformed(e);	}
}
