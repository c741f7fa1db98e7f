package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards data log Purge button clicks to the owning Dialog_History handler.
 */
class Dialog_History_jButtonPurgeData_actionAdapter implements ActionListener			
{	
	Dialog_History adaptee;	
	Dialog_History_jButtonPurgeData_actionAdapter(Dialog_History adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonPurgeData_actionPerformed(e);	}
}
