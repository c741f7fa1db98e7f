/*
 * Passes every action event from the field it is registered on to Dialog_AgentSetting's
 * jPasswordField_actionPerformed, which runs apply_ok.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Dialog_AgentSettingPasswordActionListener implements ActionListener {
   private Dialog_AgentSetting adaptee;
   Dialog_AgentSettingPasswordActionListener(Dialog_AgentSetting adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.jPasswordField_actionPerformed(e);
   }
}
