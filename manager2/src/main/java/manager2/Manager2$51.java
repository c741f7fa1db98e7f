/*
 * Passes each action event, unchanged, to menuControlUPSCtlPara_actionPerformed on the Manager2
 * instance held since construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$51 implements ActionListener {
	private final Manager2 manager;

	Manager2$51(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		manager.menuControlUPSCtlPara_actionPerformed(e);
	}
}
