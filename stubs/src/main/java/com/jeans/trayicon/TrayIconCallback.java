/*
 * Stand-in for com.jeans.trayicon.TrayIconCallback (Windows tray library, no registry serves it):
 * answers a message another instance sends with WindowsTrayIcon.sendWindowsMessage.
 */
package com.jeans.trayicon;

public interface TrayIconCallback
{
    int callback(int param);
}
