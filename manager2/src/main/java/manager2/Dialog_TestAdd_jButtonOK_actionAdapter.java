package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_TestAdd handler.
 */
class Dialog_TestAdd_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_TestAdd adaptee;	
	Dialog_TestAdd_jButtonOK_actionAdapter(Dialog_TestAdd adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
