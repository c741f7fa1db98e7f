package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owning Dialog_TestNow handler.
 */
class Dialog_TestNow_jButtonOK_actionAdapter implements ActionListener			
{	
	Dialog_TestNow adaptee;	
	Dialog_TestNow_jButtonOK_actionAdapter(Dialog_TestNow adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonOK_actionPerformed(e);	}
}
