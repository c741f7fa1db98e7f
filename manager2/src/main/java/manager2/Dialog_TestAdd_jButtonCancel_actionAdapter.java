package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owning Dialog_TestAdd handler.
 */
class Dialog_TestAdd_jButtonCancel_actionAdapter implements ActionListener			
{	
	Dialog_TestAdd adaptee;	
	Dialog_TestAdd_jButtonCancel_actionAdapter(Dialog_TestAdd adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonCancel_actionPerformed(e);	}
}
