/*
 * Forwards each action event it receives to jTextFieldAppOffDelay_actionPerformed on the
 * Dialog_Settings instance given at construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class Dialog_Settings$4 implements ActionListener {
  private final Dialog_Settings settings;

  Dialog_Settings$4(Dialog_Settings settings) {
   this.settings = settings;
  }

  public void actionPerformed(ActionEvent e) {
   settings.jTextFieldAppOffDelay_actionPerformed(e);
  }
 }
