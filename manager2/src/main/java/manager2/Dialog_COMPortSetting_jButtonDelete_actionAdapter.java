package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Delete button clicks to the owning Dialog_COMPortSetting handler.
 */
class Dialog_COMPortSetting_jButtonDelete_actionAdapter implements ActionListener			
{	
	Dialog_COMPortSetting adaptee;	
	Dialog_COMPortSetting_jButtonDelete_actionAdapter(Dialog_COMPortSetting adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonDelete_actionPerformed(e);	}
}
