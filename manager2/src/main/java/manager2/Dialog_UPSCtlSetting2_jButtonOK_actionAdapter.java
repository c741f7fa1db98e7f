package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_UPSCtlSetting2 handler.
 */
class Dialog_UPSCtlSetting2_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_UPSCtlSetting2 adaptee;	
	Dialog_UPSCtlSetting2_jButtonOK_actionAdapter(Dialog_UPSCtlSetting2 adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
