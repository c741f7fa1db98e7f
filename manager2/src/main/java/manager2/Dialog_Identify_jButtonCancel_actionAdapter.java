package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owning Dialog_Identify handler.
 */
class Dialog_Identify_jButtonCancel_actionAdapter implements ActionListener			
{	
	Dialog_Identify adaptee;	
	Dialog_Identify_jButtonCancel_actionAdapter(Dialog_Identify adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonCancel_actionPerformed(e);	}
}
