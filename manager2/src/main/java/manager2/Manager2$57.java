/*
 * Shows the static popupDelete menu at the click point when the modifiers equal exactly 4 and the
 * selected jTree1 node lies two levels deep under a parent named WAN; other modifiers hide it.
 */
package manager2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;

class Manager2$57 extends MouseAdapter {

	Manager2$57() {
	}

	public void mouseClicked(MouseEvent e) {
		if (e.getModifiers() == 4) {
			DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) Manager2.jTree1
					.getLastSelectedPathComponent();
			// A click that passes the modifier test but fails these node checks returns early,
			// leaving the popup's visibility as it was.
			if (selectedNode == null) {
				return;
			}
			// Level 2 means two steps below the root, for example root, then WAN, then the clicked
			// node.
			if (selectedNode.getLevel() != 2) {
				return;
			}
			if (!selectedNode.getParent().toString().equals("WAN")) {
				return;
			}
			Manager2.popupDelete.setVisible(true);
			Manager2.popupDelete.show(Manager2.jTree1, e.getX(), e.getY());
		} else {
			Manager2.popupDelete.setVisible(false);
		}
	}
}
