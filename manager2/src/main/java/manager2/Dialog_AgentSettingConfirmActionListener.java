/*
 * Passes every action event from the field it is registered on to Dialog_AgentSetting's
 * jConfirmField_actionPerformed, which runs apply_ok.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_AgentSettingConfirmActionListener implements ActionListener {
   private Dialog_AgentSetting adaptee;
   Dialog_AgentSettingConfirmActionListener(Dialog_AgentSetting adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.jConfirmField_actionPerformed(e);
   }
}
