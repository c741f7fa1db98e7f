package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owning Dialog_UPSCtlSetting handler.
 */
class Dialog_UPSCtlSetting_jButtonCancel_actionAdapter implements ActionListener			
{	
	Dialog_UPSCtlSetting adaptee;	
	Dialog_UPSCtlSetting_jButtonCancel_actionAdapter(Dialog_UPSCtlSetting adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonCancel_actionPerformed(e);	}
}
