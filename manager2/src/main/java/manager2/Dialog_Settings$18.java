/*
 * Serves the dialog's names1 array as column headers and its data1 array as table cells, reading
 * both afresh on every call. Edits through setValueAt write straight into data1, so
 * Dialog_Settings sees them without copying back.
 */
package manager2;

import javax.swing.table.AbstractTableModel;

 class Dialog_Settings$18 extends AbstractTableModel {
  private final Dialog_Settings settings;

  Dialog_Settings$18(Dialog_Settings settings) {
   this.settings = settings;
  }

  public int getColumnCount() {
   return settings.names1.length;
  }

  public int getRowCount() {
   return settings.data1.length;
  }

  public Object getValueAt(int row, int col) {
   return settings.data1[row][col];
  }

  public String getColumnName(int column) {
   return settings.names1[column];
  }

  /**
   * The type of a column is taken from its row-0 cell, so data1 needs at least one row with a
   * non-null value in every column.
   */
  public Class getColumnClass(int c) {
   return getValueAt(0, c).getClass();
  }

  // only String columns can be edited
  public boolean isCellEditable(int row, int col) {
   // Lazily fills the cached String class on Dialog_Settings, then compares it with the row-0 cell
   // type.
   return getColumnClass(col) == (Dialog_Settings.class$java$lang$String == null ? (Dialog_Settings.class$java$lang$String = Dialog_Settings.class$("java.lang.String")) : Dialog_Settings.class$java$lang$String);
  }

  public void setValueAt(Object aValue, int row, int column) {
   settings.data1[row][column] = aValue;
  }
 }
