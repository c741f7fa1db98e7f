/*
 * Passes each action event, unchanged, to LogsEvent_actionPerformed on the Manager2 instance held
 * since construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$53 implements ActionListener {
	private final Manager2 manager;

	Manager2$53(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		manager.LogsEvent_actionPerformed(e);
	}
}
