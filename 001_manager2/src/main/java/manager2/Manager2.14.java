package manager2;
import java.awt.Component;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Only the nested tree-cell renderer is defined here; it reads the static warnIconPath to pick
 * normal or alarm icons for each node.
 */
public class Manager2 implements Runnable{
	/**
	 * Each entry is compared against a bracketed, comma-joined path of node names, e.g.
	 * "[LAN,host1,COM1]"; isWarnIcon1 compares the full string and isWarnIcon looks for the path
	 * as a substring.
	 */
	static String[] warnIconPath={};
	/**
	 * Cached Class used to resolve the image resources; the renderer fills it lazily on first use
	 * and reuses it for every later icon.
	 */
	static Class class$manager2$Manager2;
	private class MyRenderer extends DefaultTreeCellRenderer {
		ImageIcon upsIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/upsicon.gif"));
		ImageIcon portIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/porticon.gif"));
		ImageIcon pcIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/pcicon.gif"));
		ImageIcon lanIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/lanicon.gif"));
		ImageIcon netIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/neticon.gif"));
		ImageIcon rootIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/rooticon.gif"));
		ImageIcon pcwarnIcon;
		ImageIcon upswarnIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/upsAlarm.gif"));
		ImageIcon portwarnIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/portAlarm.gif"));
		ImageIcon moduleIcon;
		ImageIcon modwarnIcon;
		ImageIcon canbIcon;
		ImageIcon canbwarnIcon;
                ImageIcon USBportwarnIcon;
                ImageIcon USBportIcon;

		public MyRenderer() {
			pcwarnIcon=new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/agentAlarm.gif"));
			moduleIcon= new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/module.gif"));
			modwarnIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/moduleAlarm.gif"));
			canbIcon=new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/canb.gif"));
			canbwarnIcon=new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/canbAlarm.gif"));
			USBportIcon=new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/usbicon.gif"));
			USBportwarnIcon=new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/usbportAlarm.gif"));
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value,
		boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			String tmpString;
			DefaultMutableTreeNode node1 = (DefaultMutableTreeNode) value;
			// The base call sets label text, colours and selection state, so it must run before
			// setIcon or its default icon would replace the chosen one.
			super.getTreeCellRendererComponent(tree, value, sel, expanded,
			leaf, row, hasFocus);

			// icon is chosen by tree level; the alarm variant when the node's path is listed in warnIconPath
			if (isRoot(value))
				setIcon(rootIcon);
			else if (isLan(value))
				setIcon(lanIcon);
			else if (isInternet(value))
				setIcon(netIcon);
			else if (isPC(value)) {
			// The root's name is left out, so a PC path has two parts: the network group and the
			// PC, e.g. "[LAN,host1".
			tmpString="[";
			// Cast nodes without a parent would fail here; the level checks only reach this branch
			// from level 2 onward, where the parents exist.
			tmpString+=node1.getParent().toString();
			tmpString+=",";
			tmpString+=node1.toString();
				// No closing bracket is added, so this is a prefix match: an alarm anywhere under
				// this PC also marks the PC.
				if (isWarnIcon(tmpString)) 
					setIcon(pcwarnIcon);
				else
					setIcon(pcIcon);
			} 
			else if (isPort(value)) {
                        tmpString="[";
                        tmpString+=node1.getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.toString();
				if (isWarnIcon(tmpString)) {
					// A port named exactly "USB" gets its own pair of icons; other port names
					// share the generic ones.
					if (node1.toString().equals("USB"))
						setIcon(USBportwarnIcon);
					else
						setIcon(portwarnIcon);
				}
				else
					if (node1.toString().equals("USB"))
						setIcon(USBportIcon);
					else
						setIcon(portIcon);
			} 
			else if (isUPS(value)) {
                        tmpString="[";
                        tmpString+=node1.getParent().getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.toString();
				if (isWarnIcon(tmpString)) 
					setIcon(upswarnIcon);
				else
					setIcon(upsIcon);
			}
			else if (isCabinet(value)) {
                        tmpString="[";
                        // Five names are joined, from the network group down to the cabinet.
                        tmpString+=node1.getParent().getParent().getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.toString();
				// A leaf needs an exact match with the closing "]" added, so "[...,Cabinet1" does
				// not also light up for "[...,Cabinet10]"; inner nodes match on a prefix so an
				// alarm on any descendant marks them too.
				if (node1.isLeaf()) {
					if (isWarnIcon1(tmpString))
						setIcon(canbwarnIcon);
					else
						setIcon(canbIcon);
				}
				else if (isWarnIcon(tmpString)) 
					setIcon(canbwarnIcon);
				else
					setIcon(canbIcon);
			}
			else if (isModule(value)) {
				// Level-6 modules sit under a cabinet and need one more ancestor, so the path
				// starts two levels higher; level-5 modules start at the great-great-grandparent,
				// which is the tree root here.
				if (node1.getLevel()==6) {
		                        tmpString="[";
		                        tmpString+=node1.getParent().getParent().getParent().getParent().getParent().toString();
					tmpString+=",";
		                        tmpString+=node1.getParent().getParent().getParent().getParent().toString();
				}
				else {
		                        tmpString="[";
		                        tmpString+=node1.getParent().getParent().getParent().getParent().toString();
				}
				tmpString+=",";
				tmpString+=node1.getParent().getParent().getParent().toString();
				tmpString+=",";
				tmpString+=node1.getParent().getParent().toString();
				tmpString+=",";
				tmpString+=node1.getParent().toString();
				tmpString+=",";
				tmpString+=node1.toString();
				if (node1.isLeaf()) {
					if (isWarnIcon1(tmpString))
						setIcon(modwarnIcon);
					else
						setIcon(moduleIcon);
				}
				else if (isWarnIcon(tmpString)) 
					setIcon(modwarnIcon);
				else
					setIcon(moduleIcon);
			}
		 
			// The renderer returns itself, so this one component is reused to paint every cell.
			return this;
		}

		  /**
		   * Only level-5 nodes whose name contains "Cabinet"; this is checked before isModule, so
		   * a level-5 name containing both words counts as a cabinet.
		   */
		  protected boolean isCabinet(Object value) {
		    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

		    if (node.getLevel()==5 && (node.toString().indexOf("Cabinet")!=-1))
		      return true;

		    return false;
		  }
		  protected boolean isModule(Object value) {
		    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

		    // Level 6 counts as a module whatever its name; at level 5 the name must contain
		    // "Module".
		    if ((node.getLevel()==5 && (node.toString().indexOf("Module")!=-1)) || node.getLevel()==6)
		      return true;

		    return false;
		  }

		/**
		 * Every level-4 node counts as a UPS, whatever its name.
		 */
		protected boolean isUPS(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 4)
				return true;

			return false;
		}

		protected boolean isRoot(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 0)
				return true;

			return false;
		}

		/**
		 * Level-1 nodes named anything but "LAN" or "WAN" match neither test and keep the default
		 * icon.
		 */
		protected boolean isLan(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 1 && node.toString().equals("LAN"))
				return true;

			return false;
		}

		protected boolean isInternet(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 1 && node.toString().equals("WAN"))
				return true;

			return false;
		}

		/**
		 * Every level-2 node counts as a PC, whatever its name.
		 */
		protected boolean isPC(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 2)
				return true;

			return false;
		}

		/**
		 * Every level-3 node counts as a port, whatever its name.
		 */
		protected boolean isPort(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 3)
				return true;

			return false;
		}

		/**
		 * Prefix test: true when sPath appears anywhere within an entry, so non-leaf nodes pick up
		 * alarms reported for their descendants.
		 */
		protected boolean isWarnIcon(String sPath) {
		int len=0;
		// If warnIconPath is null, the exception is swallowed and len stays 0, so no icon is shown
		// as alarmed.
		try {
		len=warnIconPath.length;
		}
		catch (Exception e) {
		}

		for (int i=0;i<len;i++) {
			// A null entry in the array would throw here; only a null array is tolerated.
			if (warnIconPath[i].indexOf(sPath,0)!=-1)
				return true;
		}
		return false;

		}
		/**
		 * Exact-match test for leaves: the closing "]" is added so only an entry naming this exact
		 * node matches.
		 */
		protected boolean isWarnIcon1(String sPath) {
		int len=0;

		sPath+="]";
		try {
		len=warnIconPath.length;
		}
		catch (Exception e) {
		}

		for (int i=0;i<len;i++) {
			if (warnIconPath[i].equals(sPath))
				return true;
		}
		return false;

		}
	}

}
