/*
 * Passes each action event, unchanged, to menuControlCancelTest_actionPerformed on the Manager2
 * instance held since construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$50 implements ActionListener {
	private final Manager2 manager;

	Manager2$50(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		manager.menuControlCancelTest_actionPerformed(e);
	}
}
