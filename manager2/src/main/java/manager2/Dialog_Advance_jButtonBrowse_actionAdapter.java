package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Browse button clicks to the owning Dialog_Advance handler.
 */
class Dialog_Advance_jButtonBrowse_actionAdapter implements ActionListener			
{	
	Dialog_Advance adaptee;	
	Dialog_Advance_jButtonBrowse_actionAdapter(Dialog_Advance adaptee)					{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonBrowse_actionPerformed(e);	}
}
