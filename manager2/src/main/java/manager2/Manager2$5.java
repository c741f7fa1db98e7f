/*
 * Passes each action event, unchanged, to menuCOMPortSetting_actionPerformed on the Manager2
 * instance held since construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$5 implements ActionListener {
	private final Manager2 manager;

	Manager2$5(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		manager.menuCOMPortSetting_actionPerformed(e);
	}
}
