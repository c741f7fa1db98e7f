/*
 * Hands each tree selection change, unchanged, to jTree1_valueChanged on the Manager2 instance
 * that the constructor stored.
 */
package manager2;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class Manager2$56 implements TreeSelectionListener {
	private final Manager2 manager;

	Manager2$56(Manager2 manager) {
		this.manager = manager;
	}

	public void valueChanged(TreeSelectionEvent e) {
		manager.jTree1_valueChanged(e);
	}
}
