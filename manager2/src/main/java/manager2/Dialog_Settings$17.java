/*
 * Forwards each action event it receives to jCheckBoxShutdownByOther_actionPerformed on the
 * Dialog_Settings instance given at construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 class Dialog_Settings$17 implements ActionListener {
  private final Dialog_Settings settings;

  Dialog_Settings$17(Dialog_Settings settings) {
   this.settings = settings;
  }

  public void actionPerformed(ActionEvent e) {
   settings.jCheckBoxShutdownByOther_actionPerformed(e);
  }
 }
