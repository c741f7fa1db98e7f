/*
 * Shows a warning dialog whose text comes from a packed string that the constructor splits into a
 * message, timer settings, a seconds count and a trailing line. After the widgets are built, the
 * constructor starts a thread running run, which calls reDraw about once a second to step the
 * shared seconds count and re-render the message. Closing the window or pressing OK interrupts
 * that thread and disposes the dialog. The seconds count, the thread and the redraw guard are
 * static, so all open dialogs share them and only the newest dialog keeps ticking.
 */
package trayicon2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import privozo.sutil;

public class WarnDialog extends JDialog implements Runnable
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JButton okButton = new JButton();
    JTextPane jTextPane1 = new JTextPane();
    JTextPane jTextPane2 = new JTextPane();
    String message;
    int UpDown;
    int useTimer;
    /**
     * Static, so a new dialog resets the count that any older dialog would show.
     */
    static int Secs;
    /**
     * The single live ticking thread; a new dialog interrupts the previous one before replacing
     * it.
     */
    static Thread timer;
    /**
     * Set to 1 while reDraw runs; a tick that finds it at 1 skips that redraw.
     */
    static int warnDialogFlag=0;
   
    public WarnDialog(String info)
    {
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            // If a resource lookup inside jbInit throws, the rest of its setup is skipped and only
            // the stack trace is printed.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // info has the form "message[useTimer,upDown,seconds]date"
        int first=0;
        
        // Example: "Alert[1,0,30]later" gives message "Alert", useTimer 1, UpDown 0, Secs 30 and
        // dateString "later". If "[" is missing, indexOf gives -1 and substring throws; a
        // non-numeric field makes parseInt throw.
        int index=info.indexOf("[",0);
        first=index+1;
        message=info.substring(0,index);
      
        index=info.indexOf(",",first);
        useTimer=Integer.parseInt(info.substring(first,index));
        first=index+1;
        
        index=info.indexOf(",",first);
        UpDown=Integer.parseInt(info.substring(first,index));
        first=index+1;
        
        index=info.indexOf("]",first);
        Secs=Integer.parseInt(info.substring(first,index));
        String dateString=null;
        dateString=info.substring(index+1,info.length());
        
        String okText=null;
        try
        {
            okText=TrayIcon2.mgetResourceMsg("DialogOK");
        }
        catch (Exception err)
        {
        }
        // Falls back to "OK" when the lookup throws or returns null.
        if (okText==null)
            okText="OK";
            
        okButton.setText(okText);
        
        // Renders the first text at once, so the user need not wait a second for the first tick.
        jTextPane1.setText(new sutil().sutilTransferTIME(message, Secs));
        jTextPane2.setText(dateString);
        // Stops the tick thread of any earlier dialog, so the shared Secs is advanced by one
        // thread only.
        if (timer !=null)
            timer.interrupt();
        timer=new Thread(this);
        timer.start();
    }
    
    //Component initialization
    private void jbInit() throws Exception
    {
        int xxx = 0;
        int yyy = 0;
        
        this.getContentPane().setLayout( borderLayout1 );
        this.setSize( new Dimension(282+xxx, 200+yyy) );
        String tmpString=TrayIcon2.mgetResourceMsg("Dialog_Warn_Title");
        while(true)
        {
            if(true)
            {
                int first=tmpString.indexOf("Winpower",0);
                if(first!=-1)
                {
                    String tmpString2=tmpString.substring(0,first)+"Winpower";
                    tmpString2=tmpString2+tmpString.substring(first+8,tmpString.length());
                    tmpString=tmpString2;
                }
                this.setTitle(tmpString);
                this.jPanel1.setLayout(xYLayout1);
                okButton.setBorder(BorderFactory.createRaisedBevelBorder());
                okButton.setActionCommand("okButton");
                okButton.setMargin(new Insets(2, 2, 2, 2));
                okButton.setMnemonic('O');
                okButton.setSelected(true);
                okButton.setText(TrayIcon2.mgetResourceMsg("DialogOK"));
                
                okButton.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        okButton_actionPerformed(e);
                    }
                });
                jTextPane1.setDoubleBuffered(true);
                jTextPane1.setBackground(SystemColor.scrollbar);
                jTextPane1.setBorder(null);
                jTextPane1.setText("fdhgfdsjhfgjdfgjdfgjdfgkgfhkfaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaabbbbbbbbbbbbbb");
                jTextPane1.setEditable(false);
                jTextPane2.setEditable(false);
                jTextPane2.setText("3");
                jTextPane2.setBorder(null);
                jTextPane2.setBackground(SystemColor.scrollbar);
                jTextPane2.setDoubleBuffered(true);
                xYLayout1.setHeight(170);
                xYLayout1.setWidth(253);
                this.jPanel1.setMinimumSize(new Dimension(282+xxx,180+yyy));
                this.getContentPane().add(jPanel1, BorderLayout.CENTER);
                // XYLayout places each component at absolute x, y, width and height inside the
                // panel.
                jPanel1.add(jTextPane1,   new XYConstraints(18, 27, 240, 104));
                jPanel1.add(jTextPane2,        new XYConstraints(18, 9, 240, 20));
                jPanel1.add(okButton,    new XYConstraints(84, 135, 83, 24));
                return;
            }
        }
    }
    //Overridden so the timer stops and the dialog closes when the window is closed
    protected void processWindowEvent(WindowEvent e)
    {
        // Only the closing event is handled; super is not called, so other window events reach no
        // listeners.
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            if (timer != null)
                timer.interrupt();
            // Clearing the static field stops a later dialog from interrupting a thread that has
            // already ended.
            timer=null;
            dispose();
        }
    }
    
    void okButton_actionPerformed(ActionEvent e)
    {
        if (timer != null)
            timer.interrupt();
        timer=null;
        this.dispose();
        return;
    }
    
    /**
     * Ticks about once a second and never exits by itself; it ends only when interrupted from
     * the close or OK paths or by a newer dialog.
     */
    public void run()
    {
        while (true)
        {
            try
            {
                // Interrupting the thread while it sleeps is the only way the loop ends.
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                return;
            }
            if (warnDialogFlag==0)
            {
                warnDialogFlag=1;
                reDraw();
                warnDialogFlag=0;
            }
        }
    }
    void reDraw()
    {
        if (useTimer==1)
        {
            
            // UpDown 0 counts down and stops at zero, e.g. 1 becomes 0 and then stays 0; any other
            // value counts up without limit.
            if (UpDown==0)
            {
                Secs--;
                if (Secs < 0)
                    Secs=0;
            }
            else
                Secs++;
            // The text is only replaced when the message contains the "#TIME#" marker, so a
            // message without it stays as first rendered.
            if(message!=null && !message.equals(""))
            if (message.indexOf("#TIME#")!=-1)
            {
                String tmpString=new sutil().sutilTransferTIME(message, Secs);
                if(jTextPane1!=null)
                    jTextPane1.setText(tmpString);
            }
            
        }
    }
}
