package manager2;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The four list tables Manager2 shows in the frame's centre: the root's groups, the hosts of a
 * group, an agent's UPS and a port's UPS. The tables read the static arrays on every paint, so
 * Manager2 only resizes and fills the arrays and then refreshes the pane. The resize methods are
 * also called before the tables exist.
 */
public class Layout4 extends JPanel {
	// group name, number of hosts
	static String[][] rootitemData = new String[0][2];
	// host, UPS count, status
	static String[][] itemData = new String[0][3];
	// port, model, address, status, load
	static String[][] itemData1 = new String[0][5];
	// model, address, status, load
	static String[][] itemData2 = new String[0][4];
	/**
	 * One entry per row of the host or UPS table shown last: 1 draws the row in the warning
	 * colour (mautil.magetColorIndex), 0 in the normal colours.
	 */
	static int[] color = new int[0];

	static String[] rootcolumnNames = {"", ""};
	static String[] columnNames = {"", "", ""};
	static String[] column1Names = {"", "", "", "", ""};
	static String[] column2Names = {"", "", "", ""};

	static JTable rootTableList = null;
	static JTable tableList = null;
	static JTable tableList1 = null;
	static JTable tableList2 = null;

	void rootArrayResize(int n) {
		rootitemData = new String[n][2];
		refresh(rootTableList);
	}

	void localArrayResize(int n) {
		itemData = new String[n][3];
		color = new int[n];
		refresh(tableList);
	}

	void ComputerArrayResize(int n) {
		itemData1 = new String[n][5];
		color = new int[n];
		refresh(tableList1);
	}

	void PortArrayResize(int n) {
		itemData2 = new String[n][4];
		color = new int[n];
		refresh(tableList2);
	}

	// The row count changed, so the table must size itself again before its next paint.
	private void refresh(JTable table) {
		if (table != null) {
			((AbstractTableModel) table.getModel()).fireTableDataChanged();
		}
	}

	public JScrollPane createRootTable() {
		rootTableList = createListTable(0);
		return new JScrollPane(rootTableList);
	}

	public JScrollPane createTable() {
		tableList = createListTable(1);
		return new JScrollPane(tableList);
	}

	public JScrollPane createTable1() {
		tableList1 = createListTable(2);
		return new JScrollPane(tableList1);
	}

	public JScrollPane createTable2() {
		tableList2 = createListTable(3);
		return new JScrollPane(tableList2);
	}

	private JTable createListTable(final int kind) {
		AbstractTableModel dataModel = new AbstractTableModel() {
			String[][] data() {
				switch (kind) {
					case 0: return rootitemData;
					case 1: return itemData;
					case 2: return itemData1;
					default: return itemData2;
				}
			}
			String[] names() {
				switch (kind) {
					case 0: return rootcolumnNames;
					case 1: return columnNames;
					case 2: return column1Names;
					default: return column2Names;
				}
			}
			public int getColumnCount() { return names().length; }
			public int getRowCount() { return data().length; }
			public Object getValueAt(int row, int col) {
				String[][] d = data();
				return (row < d.length && d[row][col] != null) ? d[row][col] : "";
			}
			public String getColumnName(int column) { return names()[column]; }
			public boolean isCellEditable(int row, int col) { return false; }
		};
		JTable table = new JTable(dataModel);
		table.getTableHeader().setReorderingAllowed(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table.setShowGrid(true);
		if (Manager2.cclFont != null) {
			table.setFont(Manager2.cclFont);
			table.getTableHeader().setFont(Manager2.cclFont);
		}
		// The root table lists groups, which carry no status colour.
		table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				Component c = super.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
				if (Manager2.cclFont != null) c.setFont(Manager2.cclFont);
				if (!isSelected) {
					Color fg;
					if (kind != 0 && row < color.length && color[row] == 1) fg = Manager2.color_warn;
					else if (column == 0) fg = Manager2.color_general;
					else fg = Manager2.color_data;
					c.setForeground(fg);
				}
				return c;
			}
		});
		return table;
	}
}
