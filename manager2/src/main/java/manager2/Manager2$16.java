/*
 * Passes each action event, unchanged, to menuSetupPagerSetup_actionPerformed on the Manager2
 * instance held since construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$16 implements ActionListener {
	private final Manager2 manager;

	Manager2$16(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {

		manager.menuSetupPagerSetup_actionPerformed(e);
	}
}
