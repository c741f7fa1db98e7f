package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_History handler.
 */
class Dialog_History_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_History adaptee;	
	Dialog_History_jButtonOK_actionAdapter(Dialog_History adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
