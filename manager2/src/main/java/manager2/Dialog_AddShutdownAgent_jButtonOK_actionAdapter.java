package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_AddShutdownAgent handler.
 */
class Dialog_AddShutdownAgent_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_AddShutdownAgent adaptee;	
	Dialog_AddShutdownAgent_jButtonOK_actionAdapter(Dialog_AddShutdownAgent adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
