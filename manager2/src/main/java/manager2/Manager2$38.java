/*
 * Passes each action event, unchanged, to languageSpanish_actionPerformed on the Manager2 instance
 * held since construction.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$38 implements ActionListener {
	private final Manager2 manager;

	Manager2$38(Manager2 manager) {
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		manager.languageSpanish_actionPerformed(e);
	}
}
