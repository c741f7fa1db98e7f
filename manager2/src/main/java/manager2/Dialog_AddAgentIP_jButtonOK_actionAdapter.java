package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_AddAgentIP handler.
 */
class Dialog_AddAgentIP_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_AddAgentIP adaptee;	
	Dialog_AddAgentIP_jButtonOK_actionAdapter(Dialog_AddAgentIP adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
