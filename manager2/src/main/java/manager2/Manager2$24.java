/*
 * Passes each action event, unchanged, to menuBottomImage6_actionPerformed on the Manager2
 * instance held since construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$24 implements ActionListener {
	private final Manager2 manager;

	Manager2$24(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		manager.menuBottomImage6_actionPerformed(e);
	}
}
