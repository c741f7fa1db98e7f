/*
 * Each action builds a fresh Manager2 and calls DownParaB_actionPerformed on that new instance.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Manager2$58 implements ActionListener {
	Manager2$58() {
	}

	public void actionPerformed(ActionEvent e) {
		new Manager2().DownParaB_actionPerformed(e);
	}
}
