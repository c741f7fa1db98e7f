/*
 * Each action builds a fresh Manager2 and calls EvtLogB_actionPerformed on that new instance.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$61 implements ActionListener {
	Manager2$61() {
	}

	public void actionPerformed(ActionEvent e) {
		new Manager2().EvtLogB_actionPerformed(e);
	}
}
