package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_Warn handler.
 */
class Dialog_Warn_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_Warn adaptee;	
	Dialog_Warn_jButtonOK_actionAdapter(Dialog_Warn adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
