/*
 * Passes every adjustment event it receives straight to
 * jScrollBarAlarmDelay_adjustmentValueChanged on the Dialog_Settings instance held since
 * construction, adding no logic.
 */
package manager2;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

 class Dialog_Settings$14 implements AdjustmentListener {
  private final Dialog_Settings settings;

  Dialog_Settings$14(Dialog_Settings settings) {
   this.settings = settings;
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
   settings.jScrollBarAlarmDelay_adjustmentValueChanged(e);
  }
 }
