package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owning Dialog_Root handler.
 */
class Dialog_Root_jButtonCancel_actionAdapter implements ActionListener			
{	
	Dialog_Root adaptee;	
	Dialog_Root_jButtonCancel_actionAdapter(Dialog_Root adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonCancel_actionPerformed(e);	}
}
