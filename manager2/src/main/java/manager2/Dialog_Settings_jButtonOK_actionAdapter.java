package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_Settings handler.
 */
class Dialog_Settings_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_Settings adaptee;	
	Dialog_Settings_jButtonOK_actionAdapter(Dialog_Settings adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
