package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owning Dialog_UPSCtlSetting3 handler.
 */
class Dialog_UPSCtlSetting3_jButtonCancel_actionAdapter implements ActionListener			
{	
	Dialog_UPSCtlSetting3 adaptee;	
	Dialog_UPSCtlSetting3_jButtonCancel_actionAdapter(Dialog_UPSCtlSetting3 adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonCancel_actionPerformed(e);	}
}
