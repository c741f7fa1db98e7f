/*
 * Each action builds a fresh Manager2 and calls EvtActB_actionPerformed on that new instance.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$60 implements ActionListener {
	Manager2$60() {
	}

	public void actionPerformed(ActionEvent e) {
		new Manager2().EvtActB_actionPerformed(e);
	}
}
