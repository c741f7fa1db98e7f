/*
 * Each action builds a fresh Manager2 and calls HelpB_actionPerformed on it.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$63 implements ActionListener {
	Manager2$63() {
	}

	public void actionPerformed(ActionEvent e) {
		new Manager2().HelpB_actionPerformed(e);
	}
}
