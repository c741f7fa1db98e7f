/*
 * Each action builds a fresh Manager2 and calls CalendarB_actionPerformed on that new instance.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$59 implements ActionListener {
	Manager2$59() {
	}

	public void actionPerformed(ActionEvent e) {
		new Manager2().CalendarB_actionPerformed(e);
	}
}
