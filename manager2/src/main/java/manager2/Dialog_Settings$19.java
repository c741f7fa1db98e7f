/*
 * Exposes the entries of the dialog's sAllowShutdownAgentList array as a Swing list model, reading
 * the array afresh on every call.
 */
package manager2;

import javax.swing.AbstractListModel;

 class Dialog_Settings$19 extends AbstractListModel {
  private final Dialog_Settings settings;

  Dialog_Settings$19(Dialog_Settings settings) {
   this.settings = settings;
  }

  public int getSize() {
   return settings.sAllowShutdownAgentList.length;
  }

  public Object getElementAt(int index) {
   return settings.sAllowShutdownAgentList[index];
  }
 }
