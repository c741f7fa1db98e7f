package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Add button clicks to the owning Dialog_COMPortSetting handler.
 */
class Dialog_COMPortSetting_jButtonAdd_actionAdapter implements ActionListener			
{	
	Dialog_COMPortSetting adaptee;	
	Dialog_COMPortSetting_jButtonAdd_actionAdapter(Dialog_COMPortSetting adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonAdd_actionPerformed(e);	}
}
