package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_COMPortSetting handler.
 */
class Dialog_COMPortSetting_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_COMPortSetting adaptee;	
	Dialog_COMPortSetting_jButtonOK_actionAdapter(Dialog_COMPortSetting adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
