/*
 * Passes each action event from the first day combo box to jComboBoxDay1_actionPerformed on the
 * owning Dialog_OnOffAdd.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_OnOffAdd_jComboBoxDay1_actionAdapter implements ActionListener			
{	Dialog_OnOffAdd adaptee;	
	Dialog_OnOffAdd_jComboBoxDay1_actionAdapter(Dialog_OnOffAdd adaptee)				{	this.adaptee = adaptee;	}
	public void actionPerformed(ActionEvent e)											{	adaptee.jComboBoxDay1_actionPerformed(e);	}
}
