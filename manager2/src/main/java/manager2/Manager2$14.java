/*
 * Passes each action event, unchanged, to menuSetupSMTPSetup_actionPerformed on the Manager2
 * instance held since construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$14 implements ActionListener {
	private final Manager2 manager;

	Manager2$14(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {

		manager.menuSetupSMTPSetup_actionPerformed(e);
	}
}
