package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Purge button clicks to the owning Dialog_DataLog handler.
 */
class Dialog_DataLog_jButtonPurge_actionAdapter implements ActionListener			
{	
	Dialog_DataLog adaptee;	
	Dialog_DataLog_jButtonPurge_actionAdapter(Dialog_DataLog adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonPurge_actionPerformed(e);	}
}
