/*
 * Each action builds a fresh Manager2 and calls PKHttpB_actionPerformed on that new instance.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$64 implements ActionListener {
	Manager2$64() {
	}

	public void actionPerformed(ActionEvent e) {
		new Manager2().PKHttpB_actionPerformed(e);
	}
}
