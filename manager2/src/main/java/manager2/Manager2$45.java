/*
 * Hands each focus-gained event to menuControl_focusGained on the stored Manager2; focus loss
 * keeps FocusAdapter's empty default.
 */
package manager2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Manager2$45 extends FocusAdapter {
	private final Manager2 manager;

	Manager2$45(Manager2 manager) {
		this.manager = manager;
	}

	public void focusGained(FocusEvent e) {
		manager.menuControl_focusGained(e);
	}
}
