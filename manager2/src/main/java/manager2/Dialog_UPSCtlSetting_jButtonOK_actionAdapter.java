package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_UPSCtlSetting handler.
 */
class Dialog_UPSCtlSetting_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_UPSCtlSetting adaptee;	
	Dialog_UPSCtlSetting_jButtonOK_actionAdapter(Dialog_UPSCtlSetting adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
