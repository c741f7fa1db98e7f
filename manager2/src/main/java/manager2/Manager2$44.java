/*
 * Passes each action event, unchanged, to menuHelpContent_actionPerformed on the Manager2 instance
 * held since construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$44 implements ActionListener {
	private final Manager2 manager;

	Manager2$44(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		manager.menuHelpContent_actionPerformed(e);
	}
}
