package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Test button clicks to the owning Dialog_EMail handler.
 */
class Dialog_EMail_jButtonTest_actionAdapter implements ActionListener			
{	
	Dialog_EMail adaptee;	
	Dialog_EMail_jButtonTest_actionAdapter(Dialog_EMail adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonTest_actionPerformed(e);	}
}
