/*
 * Passes every adjustment event it receives straight to
 * jScrollBarUPSOffDelay_adjustmentValueChanged on the Dialog_Settings instance held since
 * construction, adding no logic.
 */
package manager2;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

 class Dialog_Settings$12 implements AdjustmentListener {
  private final Dialog_Settings settings;

  Dialog_Settings$12(Dialog_Settings settings) {
   this.settings = settings;
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
   settings.jScrollBarUPSOffDelay_adjustmentValueChanged(e);
  }
 }
