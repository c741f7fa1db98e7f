package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_UPSCtlSetting3 handler.
 */
class Dialog_UPSCtlSetting3_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_UPSCtlSetting3 adaptee;	
	Dialog_UPSCtlSetting3_jButtonOK_actionAdapter(Dialog_UPSCtlSetting3 adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
