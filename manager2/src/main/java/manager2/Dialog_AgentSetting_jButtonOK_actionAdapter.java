package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_AgentSetting handler.
 */
class Dialog_AgentSetting_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_AgentSetting adaptee;	
	Dialog_AgentSetting_jButtonOK_actionAdapter(Dialog_AgentSetting adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
