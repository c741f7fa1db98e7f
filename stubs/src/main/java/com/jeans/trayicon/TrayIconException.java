/*
 * Stand-in for com.jeans.trayicon.TrayIconException (Windows tray library, no registry serves it):
 * thrown when the icon's image cannot be loaded.
 */
package com.jeans.trayicon;

public class TrayIconException extends Exception
{
    public TrayIconException(String msg)
    {
        super(msg);
    }
}
