/*
 * Stand-in for com.jeans.trayicon.TrayIconPopupCheckItem (Windows tray library, no registry
 * serves it): a popup entry with a check mark; a click toggles it before the listeners run.
 */
package com.jeans.trayicon;

import javax.swing.JCheckBoxMenuItem;

public class TrayIconPopupCheckItem extends TrayIconPopupSimpleItem
{
    public TrayIconPopupCheckItem(String label)
    {
        super(label, new JCheckBoxMenuItem());
    }

    public void setCheck(final boolean check)
    {
        WindowsTrayIcon.onEdt(new Runnable()
        {
            public void run()
            {
                item.setSelected(check);
            }
        });
    }
}
