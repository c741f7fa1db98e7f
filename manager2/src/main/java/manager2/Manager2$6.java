/*
 * Passes each action event, unchanged, to fileExit_actionPerformed on the Manager2 instance held
 * since construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$6 implements ActionListener {
	private final Manager2 manager;

	Manager2$6(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		manager.fileExit_actionPerformed(e);
	}
}
