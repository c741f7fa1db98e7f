/*
 * Handles main-window events: closing calls masetData twice, then exitRMIServer, then exits;
 * iconifying stops Manager2.dp.surface and deiconifying restarts it.
 */
package manager2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class Manager2$66 extends WindowAdapter {

	Manager2$66() {
	}

	public void windowClosing(WindowEvent e) {
		new mautil().masetData(Manager2.osName, 0x83, 0, "", -1L, 0);
		new mautil().masetData(Manager2.osName, 0x85, 0, "", -1L, 0);
		// Comes after both masetData calls, because System.exit(0) on the next line ends the
		// process.
		new mautil().exitRMIServer(Manager2.osName);
		System.exit(0);
	}

	public void windowDeiconified(WindowEvent e) {
		Manager2.dp.surface.start();
	}

	public void windowIconified(WindowEvent e) {
		Manager2.dp.surface.stop();
	}
}
