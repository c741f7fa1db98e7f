/*
 * Forwards each action event it receives to jTextFieldUPSOffDelay_actionPerformed on the
 * Dialog_Settings instance given at construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class Dialog_Settings$5 implements ActionListener {
  private final Dialog_Settings settings;

  Dialog_Settings$5(Dialog_Settings settings) {
   this.settings = settings;
  }

  public void actionPerformed(ActionEvent e) {
   settings.jTextFieldUPSOffDelay_actionPerformed(e);
  }
 }
