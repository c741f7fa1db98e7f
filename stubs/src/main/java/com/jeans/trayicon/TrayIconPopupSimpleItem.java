/*
 * Stand-in for com.jeans.trayicon.TrayIconPopupSimpleItem (Windows tray library, no registry
 * serves it): a popup entry; "&" marks the mnemonic in the label.
 */
package com.jeans.trayicon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

public class TrayIconPopupSimpleItem
{
    JMenuItem item;
    private String label;
    private List<ActionListener> listeners = new ArrayList<ActionListener>();

    public TrayIconPopupSimpleItem(String label)
    {
        this(label, new JMenuItem());
    }

    TrayIconPopupSimpleItem(String label, JMenuItem item)
    {
        int amp = label.indexOf('&');
        this.label = label.replace("&", "");
        this.item = item;
        item.setText(this.label);
        if (amp >= 0 && amp < this.label.length())
            item.setMnemonic(this.label.charAt(amp));
        // Swing calls its own listeners last-added first; ours run in the order they were added.
        item.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ActionEvent evt = new ActionEvent(TrayIconPopupSimpleItem.this,
                        ActionEvent.ACTION_PERFORMED, TrayIconPopupSimpleItem.this.label);
                for (ActionListener l : new ArrayList<ActionListener>(listeners))
                    l.actionPerformed(evt);
            }
        });
    }

    public void addActionListener(ActionListener l)
    {
        listeners.add(l);
    }

    public void setEnabled(final boolean enabled)
    {
        WindowsTrayIcon.onEdt(new Runnable()
        {
            public void run()
            {
                item.setEnabled(enabled);
            }
        });
    }
}
