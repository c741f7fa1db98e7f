package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owning Dialog_Proxy handler.
 */
class Dialog_Proxy_jButtonCancel_actionAdapter implements ActionListener			
{	
	Dialog_Proxy adaptee;	
	Dialog_Proxy_jButtonCancel_actionAdapter(Dialog_Proxy adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonCancel_actionPerformed(e);	}
}
