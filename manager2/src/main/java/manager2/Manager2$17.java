/*
 * Passes each action event, unchanged, to menuSetupAgentPermissionSetup_actionPerformed on the
 * Manager2 instance that the constructor stored.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$17 implements ActionListener {
	private final Manager2 manager;

	Manager2$17(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {

		manager.menuSetupAgentPermissionSetup_actionPerformed(e);
	}
}
