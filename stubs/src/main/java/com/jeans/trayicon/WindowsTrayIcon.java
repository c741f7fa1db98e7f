/*
 * Stand-in for com.jeans.trayicon.WindowsTrayIcon (Windows tray library, no registry serves it):
 * the icon is a small undecorated always-on-top window at the top right of the screen. Instances
 * of one application find each other through a server on 127.0.0.1 at a port taken from its name.
 */
package com.jeans.trayicon;

import java.awt.EventQueue;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class WindowsTrayIcon
{
    private static TrayIconCallback callback;
    private static ServerSocket server;
    private static List<WindowsTrayIcon> icons = new ArrayList<WindowsTrayIcon>();

    private JWindow window;
    private JLabel label;
    private List<ActionListener> listeners = new ArrayList<ActionListener>();

    public WindowsTrayIcon(Image image, final int w, final int h)
        throws TrayIconException, InterruptedException
    {
        final ImageIcon icon = load(image, w, h);
        onEdt(new Runnable()
        {
            public void run()
            {
                // A tray tooltip shows whether or not one of the program's windows has the focus.
                UIManager.put("ToolTipManager.enableToolTipMode", "allWindows");
                window = new JWindow();
                label = new JLabel(icon);
                window.getContentPane().add(label);
                window.setAlwaysOnTop(true);
                window.setSize(w, h);
                window.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width - w - 4, 4);
                label.addMouseListener(new MouseAdapter()
                {
                    public void mouseClicked(MouseEvent e)
                    {
                        if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1)
                        {
                            ActionEvent evt = new ActionEvent(WindowsTrayIcon.this,
                                    ActionEvent.ACTION_PERFORMED, "");
                            for (ActionListener l : new ArrayList<ActionListener>(listeners))
                                l.actionPerformed(evt);
                        }
                    }
                });
            }
        });
        icons.add(this);
    }

    /** Waits for the image; one that fails to load throws, as the native icon cannot be made. */
    private ImageIcon load(Image image, int w, int h)
        throws TrayIconException, InterruptedException
    {
        MediaTracker tracker = new MediaTracker(new JLabel());
        tracker.addImage(image, 0);
        tracker.waitForID(0);
        if (tracker.isErrorID(0) || image.getWidth(null) <= 0)
            throw new TrayIconException("cannot load the tray icon image");
        if (image.getWidth(null) != w || image.getHeight(null) != h)
            image = image.getScaledInstance(w, h, Image.SCALE_SMOOTH);
        return new ImageIcon(image);
    }

    public void setImage(Image image, int w, int h)
        throws TrayIconException, InterruptedException
    {
        final ImageIcon icon = load(image, w, h);
        onEdt(new Runnable()
        {
            public void run()
            {
                label.setIcon(icon);
            }
        });
    }

    public void setToolTipText(final String tip)
    {
        onEdt(new Runnable()
        {
            public void run()
            {
                label.setToolTipText(tip);
            }
        });
    }

    public void setPopup(final TrayIconPopup popup)
    {
        onEdt(new Runnable()
        {
            public void run()
            {
                label.setComponentPopupMenu(popup.menu);
            }
        });
    }

    public void setVisible(final boolean visible)
    {
        onEdt(new Runnable()
        {
            public void run()
            {
                window.setVisible(visible);
            }
        });
    }

    public boolean isVisible()
    {
        return window.isVisible();
    }

    /** A left click on the icon. */
    public void addActionListener(ActionListener l)
    {
        listeners.add(l);
    }

    public static void setWindowsMessageCallback(TrayIconCallback cb)
    {
        callback = cb;
    }

    private static int port(String appName)
    {
        return 20000 + (appName.hashCode() & 0x1fff);
    }

    /** Answers other instances' messages with the callback's result. */
    public static void initTrayIcon(final String appName)
    {
        try
        {
            server = new ServerSocket(port(appName), 5, InetAddress.getLoopbackAddress());
        }
        catch (IOException e)
        {
            System.out.println("TrayIcon: " + e);
            return;
        }
        Thread t = new Thread("TrayIcon " + appName)
        {
            public void run()
            {
                while (!server.isClosed())
                {
                    try
                    {
                        Socket s = server.accept();
                        try
                        {
                            DataInputStream in = new DataInputStream(s.getInputStream());
                            String name = in.readUTF();
                            final int msg = in.readInt();
                            final int[] res = { -1 };
                            if (name.equals(appName) && callback != null)
                                onEdt(new Runnable()
                                {
                                    public void run()
                                    {
                                        res[0] = callback.callback(msg);
                                    }
                                });
                            new DataOutputStream(s.getOutputStream()).writeInt(res[0]);
                        }
                        finally
                        {
                            s.close();
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    /** Returns the running instance's callback result, or -1 when no instance of appName runs. */
    public static int sendWindowsMessage(String appName, int msg)
    {
        Socket s = new Socket();
        try
        {
            s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port(appName)), 2000);
            s.setSoTimeout(10000);
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.writeUTF(appName);
            out.writeInt(msg);
            out.flush();
            return new DataInputStream(s.getInputStream()).readInt();
        }
        catch (IOException e)
        {
            return -1;
        }
        finally
        {
            try
            {
                s.close();
            }
            catch (IOException e)
            {
            }
        }
    }

    public static void cleanUp()
    {
        try
        {
            if (server != null)
                server.close();
        }
        catch (IOException e)
        {
        }
        for (final WindowsTrayIcon icon : icons)
            onEdt(new Runnable()
            {
                public void run()
                {
                    icon.window.dispose();
                }
            });
    }

    /** The icon's Swing parts are touched on the event thread only. */
    static void onEdt(Runnable r)
    {
        if (EventQueue.isDispatchThread())
        {
            r.run();
            return;
        }
        try
        {
            EventQueue.invokeAndWait(r);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        catch (InvocationTargetException e)
        {
            throw new RuntimeException(e.getCause());
        }
    }
}
