/*
 * Passes each action event from the second year combo box to jComboBoxYear2_actionPerformed on the
 * owning Dialog_OnOffAdd.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_OnOffAdd_jComboBoxYear2_actionAdapter implements ActionListener		
{	
	Dialog_OnOffAdd adaptee;	
	Dialog_OnOffAdd_jComboBoxYear2_actionAdapter(Dialog_OnOffAdd adaptee)				{	this.adaptee = adaptee;	}
	public void actionPerformed(ActionEvent e)											{	adaptee.jComboBoxYear2_actionPerformed(e);	}
}
