package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards AgentShutdownAdd button clicks to the owning Dialog_Settings handler.
 */
class Dialog_Settings_jButtonAgentShutdownAdd_actionAdapter implements ActionListener			
{	
	Dialog_Settings adaptee;	
	Dialog_Settings_jButtonAgentShutdownAdd_actionAdapter(Dialog_Settings adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonAgentShutdownAdd_actionPerformed(e);	}
}
