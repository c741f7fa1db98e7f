package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_Root handler.
 */
class Dialog_Root_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_Root adaptee;	
	Dialog_Root_jButtonOK_actionAdapter(Dialog_Root adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
