package manager2;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of another table model in the order of a clicked header column (shift-click
 * sorts descending). Until a header is clicked view row i is model row i; the dialogs that index
 * their data arrays by view row rely on that.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
    TableModel model;
    int[] indexes = new int[0];
    int sortingColumn = -1;
    boolean ascending = true;

    public TableSorter(TableModel model)
    {
        this.model = model;
        model.addTableModelListener(this);
        reallocateIndexes();
    }

    void reallocateIndexes()
    {
        int rowCount = model.getRowCount();
        indexes = new int[rowCount];
        for (int row = 0; row < rowCount; row++)
            indexes[row] = row;
        if (sortingColumn >= 0)
            sort();
    }

    // The dialogs replace their data arrays without telling the model, so the row count is
    // checked on every access.
    int modelRow(int aRow)
    {
        if (indexes.length != model.getRowCount())
            reallocateIndexes();
        return indexes[aRow];
    }

    public int getRowCount()                  { return model.getRowCount(); }
    public int getColumnCount()               { return model.getColumnCount(); }
    public String getColumnName(int column)   { return model.getColumnName(column); }
    public Class getColumnClass(int column)   { return model.getColumnClass(column); }

    public boolean isCellEditable(int row, int column)
    {
        return model.isCellEditable(modelRow(row), column);
    }

    public Object getValueAt(int row, int column)
    {
        return model.getValueAt(modelRow(row), column);
    }

    public void setValueAt(Object aValue, int row, int column)
    {
        model.setValueAt(aValue, modelRow(row), column);
    }

    public void tableChanged(TableModelEvent e)
    {
        reallocateIndexes();
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
            fireTableStructureChanged();
        else
            fireTableDataChanged();
    }

    int compareRows(int row1, int row2)
    {
        Object o1 = model.getValueAt(row1, sortingColumn);
        Object o2 = model.getValueAt(row2, sortingColumn);
        if (o1 == null && o2 == null) return 0;
        if (o1 == null) return -1;
        if (o2 == null) return 1;
        int result;
        if (o1 instanceof Number && o2 instanceof Number)
        {
            double d1 = ((Number) o1).doubleValue();
            double d2 = ((Number) o2).doubleValue();
            result = d1 < d2 ? -1 : (d1 > d2 ? 1 : 0);
        }
        else if (o1 instanceof Boolean && o2 instanceof Boolean)
        {
            boolean b1 = ((Boolean) o1).booleanValue();
            result = b1 == ((Boolean) o2).booleanValue() ? 0 : (b1 ? 1 : -1);
        }
        else
        {
            result = o1.toString().compareTo(o2.toString());
        }
        return ascending ? result : -result;
    }

    // Insertion sort keeps rows with equal keys in their model order.
    void sort()
    {
        for (int i = 1; i < indexes.length; i++)
        {
            int row = indexes[i];
            int j = i - 1;
            while (j >= 0 && compareRows(indexes[j], row) > 0)
            {
                indexes[j + 1] = indexes[j];
                j--;
            }
            indexes[j + 1] = row;
        }
    }

    public void sortByColumn(int column, boolean ascending)
    {
        this.ascending = ascending;
        sortingColumn = column;
        reallocateIndexes();
        fireTableDataChanged();
    }

    public void addMouseListenerToHeaderInTable(JTable table)
    {
        final TableSorter sorter = this;
        final JTable tableView = table;
        tableView.setColumnSelectionAllowed(false);
        JTableHeader th = tableView.getTableHeader();
        th.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                TableColumnModel columnModel = tableView.getColumnModel();
                int viewColumn = columnModel.getColumnIndexAtX(e.getX());
                if (e.getClickCount() == 1 && viewColumn != -1)
                {
                    int column = tableView.convertColumnIndexToModel(viewColumn);
                    sorter.sortByColumn(column, (e.getModifiers() & InputEvent.SHIFT_MASK) == 0);
                }
            }
        });
    }
}
