/*
 * Hands each action event it receives to Dialog_Advance's jTextFieldWarnTextR_actionPerformed, so
 * the dialog holds all of the handling logic.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_AdvanceWarnTextRActionListener implements ActionListener {
   private Dialog_Advance adaptee;
   Dialog_AdvanceWarnTextRActionListener(Dialog_Advance adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.jTextFieldWarnTextR_actionPerformed(e);
   }
}
