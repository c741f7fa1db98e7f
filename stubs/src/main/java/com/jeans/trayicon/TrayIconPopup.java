/*
 * Stand-in for com.jeans.trayicon.TrayIconPopup (Windows tray library, no registry serves it):
 * the icon's right-click menu, items in the order added.
 */
package com.jeans.trayicon;

import javax.swing.JPopupMenu;

public class TrayIconPopup
{
    JPopupMenu menu = new JPopupMenu();

    public void addMenuItem(TrayIconPopupSimpleItem item)
    {
        menu.add(item.item);
    }

    public void addMenuItem(TrayIconPopupSeparator sep)
    {
        menu.add(sep.separator);
    }
}
