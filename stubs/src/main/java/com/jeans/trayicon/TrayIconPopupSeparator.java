/*
 * Stand-in for com.jeans.trayicon.TrayIconPopupSeparator (Windows tray library, no registry
 * serves it): a line between popup items.
 */
package com.jeans.trayicon;

import javax.swing.JPopupMenu;

public class TrayIconPopupSeparator
{
    JPopupMenu.Separator separator = new JPopupMenu.Separator();
}
