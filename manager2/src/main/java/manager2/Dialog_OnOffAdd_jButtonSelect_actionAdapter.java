/*
 * Passes each Select button action event on to jButtonSelect_actionPerformed of the
 * Dialog_OnOffAdd given at construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_OnOffAdd_jButtonSelect_actionAdapter implements ActionListener			
{	
	Dialog_OnOffAdd adaptee;	
	Dialog_OnOffAdd_jButtonSelect_actionAdapter(Dialog_OnOffAdd adaptee)				{	this.adaptee = adaptee;	}	
	public void actionPerformed(ActionEvent e)											{	adaptee.jButtonSelect_actionPerformed(e);	}
}
