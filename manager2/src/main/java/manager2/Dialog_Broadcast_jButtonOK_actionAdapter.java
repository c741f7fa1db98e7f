package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_Broadcast handler.
 */
class Dialog_Broadcast_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_Broadcast adaptee;	
	Dialog_Broadcast_jButtonOK_actionAdapter(Dialog_Broadcast adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
