/*
 * Serves a table straight from the dialog's names1 headers and data1 rows, reading and writing
 * those arrays in place with no copy.
 */
package manager2;

import javax.swing.table.AbstractTableModel;

class Dialog_OnOffAdd_tableModel extends AbstractTableModel
{
    Dialog_OnOffAdd adaptee;
    Dialog_OnOffAdd_tableModel(Dialog_OnOffAdd adaptee)
	{
       this.adaptee = adaptee;
    }
    public int getColumnCount() { return adaptee.names1.length; }
    public int getRowCount() { return adaptee.data1.length;}
    public Object getValueAt(int row, int col) { return adaptee.data1[row][col]; }
    public String getColumnName(int column) { return adaptee.names1[column]; }
    /**
     * Column type comes from row 0, so data1 needs at least one row with non-null cells. Only
     * String columns can be edited.
     */
    public Class getColumnClass(int c) {return getValueAt(0, c).getClass();}
    public boolean isCellEditable(int row, int col) { return (getColumnClass(col) == String.class); }
    public void setValueAt(Object aValue, int row, int column) { adaptee.data1[row][column] = aValue; }
}
