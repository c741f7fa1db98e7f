/*
 * Each action builds a fresh Manager2 and calls DataLogB_actionPerformed on that new instance.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$62 implements ActionListener {
	Manager2$62() {
	}

	public void actionPerformed(ActionEvent e) {
		new Manager2().DataLogB_actionPerformed(e);
	}
}
