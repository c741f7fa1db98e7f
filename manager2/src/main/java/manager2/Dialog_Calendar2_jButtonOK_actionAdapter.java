package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_Calendar2 handler.
 */
class Dialog_Calendar2_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_Calendar2 adaptee;	
	Dialog_Calendar2_jButtonOK_actionAdapter(Dialog_Calendar2 adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
