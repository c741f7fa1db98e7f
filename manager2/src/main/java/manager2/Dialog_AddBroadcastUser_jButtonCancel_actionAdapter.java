package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owning Dialog_AddBroadcastUser handler.
 */
class Dialog_AddBroadcastUser_jButtonCancel_actionAdapter implements ActionListener			
{	
	Dialog_AddBroadcastUser adaptee;	
	Dialog_AddBroadcastUser_jButtonCancel_actionAdapter(Dialog_AddBroadcastUser adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonCancel_actionPerformed(e);	}
}
