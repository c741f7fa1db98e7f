/*
 * Panel reporting fixed insets: 40 top, 30 left, 20 bottom, 30 right.
 */
package manager2;

import java.awt.Insets;

import javax.swing.JPanel;

class Manager2$65 extends JPanel {

	Manager2$65() {
	}

	public Insets getInsets() {
		return new Insets(40, 30, 20, 30);
	}
}
