/*
 * Forwards each action event unchanged to menuSetupByManagement_actionPerformed on the Manager2
 * instance fixed at construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2MenuSetupListener implements ActionListener {
	
	private final Manager2 manager;
	
	Manager2MenuSetupListener(Manager2 manager) {
		this.manager = manager;
	}
	
	public void actionPerformed(ActionEvent e) {
		manager.menuSetupByManagement_actionPerformed(e);
	}
	
}
