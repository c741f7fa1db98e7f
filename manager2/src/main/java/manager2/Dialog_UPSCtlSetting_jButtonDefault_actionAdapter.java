package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Default button clicks to the owning Dialog_UPSCtlSetting handler.
 */
class Dialog_UPSCtlSetting_jButtonDefault_actionAdapter implements ActionListener			
{	
	Dialog_UPSCtlSetting adaptee;	
	Dialog_UPSCtlSetting_jButtonDefault_actionAdapter(Dialog_UPSCtlSetting adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonDefault_actionPerformed(e);	}
}
