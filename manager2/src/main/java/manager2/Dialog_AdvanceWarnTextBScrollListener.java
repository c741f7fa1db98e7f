/*
 * Forwards every value change from the scroll bar it is registered on to Dialog_Advance's
 * jScrollBarWarnTextB_adjustmentValueChanged, so the dialog does all the handling.
 */
package manager2;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class Dialog_AdvanceWarnTextBScrollListener implements AdjustmentListener {
   private Dialog_Advance adaptee;
   Dialog_AdvanceWarnTextBScrollListener(Dialog_Advance adaptee) {
     this.adaptee = adaptee;
   }
   public void adjustmentValueChanged(AdjustmentEvent e) {
     adaptee.jScrollBarWarnTextB_adjustmentValueChanged(e);
   }
}
