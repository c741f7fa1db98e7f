/*
 * Passes each value change of the first time scroll bar to jScrollBarTime1_adjustmentValueChanged
 * on the owning Dialog_OnOffAdd dialog.
 */
package manager2;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class Dialog_OnOffAdd_jScrollBarTime1_adjustmentAdapter implements AdjustmentListener		
{
	Dialog_OnOffAdd adaptee;
	Dialog_OnOffAdd_jScrollBarTime1_adjustmentAdapter(Dialog_OnOffAdd adaptee)			{	 this.adaptee = adaptee;	}
	public void adjustmentValueChanged(AdjustmentEvent e)								{	adaptee.jScrollBarTime1_adjustmentValueChanged(e);	}
}
