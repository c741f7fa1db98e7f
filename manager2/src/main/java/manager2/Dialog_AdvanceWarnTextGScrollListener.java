/*
 * Forwards every value change from the scroll bar it is registered on to Dialog_Advance's
 * jScrollBarWarnTextG_adjustmentValueChanged, so the dialog does all the handling.
 */
package manager2;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class Dialog_AdvanceWarnTextGScrollListener implements AdjustmentListener {
   private Dialog_Advance adaptee;
   Dialog_AdvanceWarnTextGScrollListener(Dialog_Advance adaptee) {
     this.adaptee = adaptee;
   }
   public void adjustmentValueChanged(AdjustmentEvent e) {
     adaptee.jScrollBarWarnTextG_adjustmentValueChanged(e);
   }
}
