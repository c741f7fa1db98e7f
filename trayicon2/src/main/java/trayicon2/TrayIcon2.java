/*
 * Runs a Windows tray icon that starts, stops and shows the state of a monitoring agent, and
 * displays warning text supplied by a server. main refuses to start a second instance, builds the
 * frame (which creates the tray icon and its popup menu), may launch the agent, and then loops
 * forever: it looks up an RMI server object, reads a status value from it, and switches the icon,
 * tooltip and menu check marks to match. Menu, button and tray listeners call startAgent,
 * stopAgent, exitAgent and startManager, which either write status values through the shared
 * static server object or launch external programs, picked by the static osName. The agentStart
 * flag is shared between the loop and the listeners, so the visuals change only when the state
 * actually flips.
 */
package trayicon2;

import com.jeans.trayicon.TrayIconCallback;
import com.jeans.trayicon.TrayIconException;
import com.jeans.trayicon.TrayIconPopup;
import com.jeans.trayicon.TrayIconPopupCheckItem;
import com.jeans.trayicon.TrayIconPopupSeparator;
import com.jeans.trayicon.TrayIconPopupSimpleItem;
import com.jeans.trayicon.WindowsTrayIcon;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.rmi.Naming;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import sclass.SPreferenceClass;

import privozo.sutil;

import jalnono.SimpleRMIInterface;

public class TrayIcon2 extends JFrame implements ActionListener
{
	/**
	 * Set only by the lookup loop in main and stays null until the first lookup succeeds. Every
	 * call made through it sits inside a catch of Exception, so a null or unreachable server falls
	 * into each caller's fallback value.
	 */
	static SimpleRMIInterface myServerObject = null;
	
    public WindowsTrayIcon trayIcon;
    /**
     * Index 0 is the started look and index 1 the stopped look, as used by the status loop in main
     * and by stopAgent; strToolTip follows the same indexes.
     */
    private Image[] imgTray = new Image[3];
    private String[] strToolTip = new String[3];
    
    /**
     * Holds at most one live warning dialog, because mPopupWarn disposes the previous one before
     * creating the next.
     */
    static WarnDialog warnFrame = null;
    /**
     * Loaded by mPopupWarn, so mgetResourceMsg has a bundle to read only after mPopupWarn has run
     * at least once.
     */
    static ResourceBundle resTrayicon=null;
    static Locale currentLocale=null;

    public TrayIcon2()
        throws InterruptedException, TrayIconException
    {
        super("Winpower");
        
        // Registered before the tray icon is created, so a later launch that sends this
        // application's message can bring this frame back into view.
        WindowsTrayIcon.setWindowsMessageCallback( new WindowsMessageCallback() );

        // The relative path is resolved against the process working directory, so the Icon folder
        // must sit there for the images to load.
        String iconPrefix = "Icon" + File.separator;

        imgTray[0] = loadImage(iconPrefix + "0.gif");
        imgTray[1] = loadImage(iconPrefix + "1.gif");
        imgTray[2] = loadImage(iconPrefix + "1.gif");
        
        strToolTip[0]    = "Agent Status--Start";
        strToolTip[1]    = "Agent Status--Stop";
        strToolTip[2]    = "Winpower Monitor";
        
        setIconImage(imgTray[1]);
        
        JPanel pan = new JPanel();

        // A JButton's action command defaults to its label, which is what actionPerformed compares
        // against, so renaming a button also changes its behaviour.
        btnMinimize = new JButton("Minimize");
        btnMinimize.addActionListener( this );
        btnExit = new JButton("Exit");
        btnExit.addActionListener( this );
        pan.add(btnMinimize, BorderLayout.SOUTH);
        pan.add(btnExit);

        super.getContentPane().add( pan );

        trayIcon = new WindowsTrayIcon( loadImage( iconPrefix + "1.gif" ), 16, 16);
        trayIcon.setToolTipText("Winpower Monitor");
        trayIcon.setPopup(PopupTrayMenu());
        trayIcon.setVisible(true);
        
        // Add a listener for the left mouse button.
        // When left-clicked, the tray icon acts like a button.
        // To handle a button click, we must add an action listener to
        // the tray icon:
        RestoreListener listener = new RestoreListener(false);
        // The listener is built with false, so a left click on the tray icon always runs
        // startManager.
        trayIcon.addActionListener( listener );
        
        // Closing the window only hides it; the process ends only through the Exit button or the
        // Exit menu item.
        addWindowListener( new ExitWindowListener( this ) );
    }
    
    /**
     * Returns an Image loaded from the given file name.
     * <p>
     * This method always returns immediately, whether or not the 
     * image exists.
     * @param fileName the path of the image file
     * @return the image for the given file
     * @see Image
     */
    public static Image loadImage(String fileName) {
        Toolkit tk = Toolkit.getDefaultToolkit();
        return tk.getImage(fileName);
    }
    
    // Obligatory ActionListener code for handling button presses
    private JButton btnMinimize;
    private JButton btnExit;
    /**
     * Exit first writes the stop value to the server through exitAgent, then removes the tray
     * icon, and only then ends the JVM; if the order were reversed, the cleanup steps would never
     * run.
     */
    public void actionPerformed(ActionEvent e)
    {
        if( e.getActionCommand().equals("Minimize") )
            setVisible(false);
        else if( e.getActionCommand().equals("Exit") ) {
            exitAgent();
        	WindowsTrayIcon.cleanUp();
        	System.exit(0);
        }
    }

    private class RestoreListener implements ActionListener
    {
    	protected boolean from_menu;
    	
    	public RestoreListener(boolean from)
    	{
    		from_menu = from;
    	}
    	
        public void actionPerformed(ActionEvent e) {
     	   // from_menu is never true for any listener built in this class, so every tray click
     	   // launches the manager.
     	   if(!(from_menu))
     	   {
        	   startManager();
     	   }
        }
    }

    /** This is the callback when someone sends me the message with my unique message ID */
    private class WindowsMessageCallback implements TrayIconCallback
    {
		public int callback(int lParam)
		{
			// Un-minimize and set focus
			setVisible(true);
			requestFocus();
			// The returned number is handed back to the sender of the window message, so the
			// sender can see that an instance answered.
			return 4321;
		}
    }
    
    private static class ExitWindowListener extends WindowAdapter
    {
        private final TrayIcon2 frame;

        private ExitWindowListener( TrayIcon2 frame )
        {
            this.frame = frame;
        }

        public void windowClosing(WindowEvent evt) {
            frame.setVisible(false);
        }
    }

    private class ExitListener implements ActionListener
    {
            public void actionPerformed(ActionEvent evt)
            {
                exitAgent();
             	WindowsTrayIcon.cleanUp();
            	System.exit(0);
            }
    }
    
    private class StartAgentListener implements ActionListener
    {
        public void actionPerformed(ActionEvent evt)
        {
         	startAgent();
        }
    }

	/**
	 * A null msg is looked up as an empty key. A missing key gives an empty string instead of an
	 * exception, so callers always get a non-null result.
	 */
	public static String mgetResourceMsg(String msg) {
		String mesg;
		mesg = "";
		if (msg == null)
			msg = "";
		try {
			mesg = resTrayicon.getString(msg);
			if (mesg == null) {
				mesg = "";
			}
		} catch (MissingResourceException mre) {
			mesg = "";
		}
		return mesg;
	}


    
	//----------------------------------------------------------------
	// Purpose:   Show a warning dialog
	// Inputs:    mesg -- message to display
	//----------------------------------------------------------------
	public static int mPopupWarn(String mesg) {
		boolean packFrame = false;
		boolean bXServer = false;

		try {
			currentLocale = SPreferenceClass.locales[myServerObject.getDataInt(osName,
					1101, -1, 0)];
		} catch (Exception e) {
		}

		try {
			resTrayicon = ResourceBundle.getBundle("pelrenex.ExMessage",
					currentLocale);
		} catch (MissingResourceException mre) {
			System.out.println(mre.toString());
		}

		try {
			UIManager.setLookAndFeel(UIManager
					.getSystemLookAndFeelClassName());
			// Disposing the old dialog first keeps warnings from piling up, because the main loop
			// can call this on every pass.
			if (warnFrame != null) {
				warnFrame.dispose();
				warnFrame = null;
			}
			warnFrame = new WarnDialog(mesg);
			// Packs the window
			if (packFrame) {
				warnFrame.pack();
			} else {
				// packFrame is false, so the dialog keeps whatever size WarnDialog gave itself;
				// validate only lays out the children.
				warnFrame.validate();
			}
			// Center the window on screen
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = warnFrame.getSize();
			// The size is clamped to the screen first, so the offsets below are never negative.
			if (frameSize.height > screenSize.height) {
				frameSize.height = screenSize.height;
			}
			if (frameSize.width > screenSize.width) {
				frameSize.width = screenSize.width;
			}

			// Example: on a 1920x1080 screen, a 400x300 dialog is placed at ((1920-400)/2,
			// (1080-300)/2) = (760, 390).
			warnFrame.setLocation(((screenSize.width - frameSize.width) / 2),
					((screenSize.height - frameSize.height) / 2));
			// Shows the frame
			warnFrame.setFocusable(true);
			warnFrame.setVisible(true);
			warnFrame.show();
			warnFrame.toFront();
		} catch (Exception ex) {
		}
		return 1;
	}    

    /**
     * True while the tray shows the started look. The status loop in main sets it when the server
     * reports 0 and clears it when the server reports 1, and stopAgent clears it. startAgent reads
     * it only to skip a second launch.
     */
    private boolean agentStart = false;
    void startAgent()
    {
        // For osName 29 the agent is started by writing 0 to server slot 115. That write is
        // skipped when the current value reads as 2, which is also the value assumed when the read
        // fails. In this branch, failures are silent.
        if(osName==29){
           	int estatus;
           	try {
           		estatus = myServerObject.getDataInt(osName,115,-1,0);
           	} catch (Exception wpe) {
           		estatus=2;
           	}

           	if(estatus!=2 ){ 
           		try {
           			myServerObject.setData(osName, 115,0,"",-1L,0);
           		}catch (Exception ex1) {}
           	}
        } else {
        	String[] str = { "monitor.exe", "  " };
        	// startAgent does not set agentStart itself; the flag flips only when the main loop
        	// later reads status 0 from the server.
        	if ( agentStart ) {
        		return;
        	}
        	try {
        		Runtime rt = Runtime.getRuntime();
        		// These osName values start the agent as a Windows service; every other value runs
        		// monitor.exe directly. Launch errors are ignored.
        		if ( (osName == 11) ||
        				(osName == 23) ||
        				(osName == 1) ||
        				(osName == 12))
        			rt.exec("Net Start Winpowermonitor");
        		else
        			rt.exec(str);
        	} catch (IOException  ioe) {

        	}
        }
    }
    /**
     * Writes 2 to slot 115, the value that startAgent and stopAgent read back as the stopped
     * state; a failure is printed and otherwise ignored.
     */
    void exitAgent() {
       try{
        	myServerObject.setData(osName, 115,2,"",-1L,0);
       } catch (Exception e) {
    	   System.out.println("exit"+e.toString());
       }
   }
 
    void stopAgent() {
       if(osName==29){
           int estatus;
        	try {
        		estatus= myServerObject.getDataInt(osName,115,-1,0);
           	} catch (Exception wpe) {
           		estatus=2;
           	}

           	// When the status already reads 2, or cannot be read, nothing is done. Otherwise the
           	// icon switches to the stopped look and wpexit.exe is launched.
           	if(estatus!=2 ){
         	    try {
               		trayIcon.setImage(imgTray[1], 16, 16);
           	    	trayIcon.setToolTipText(strToolTip[1]);
                } catch (TrayIconException se2) {

                } catch( InterruptedException ie ) {
                }
               	String[] str = { "wpexit.exe", "  " };
               	try {
                    Runtime rt = Runtime.getRuntime();
              	    rt.exec(str);
               	} catch (IOException  ioe) {
       		     }
           	}
       } else {
        	agentStart = false;
       	    // A tray error on setImage skips the menu updates that follow in the same try block,
       	    // but exitAgent below still runs.
       	    try {
     	    	trayIcon.setImage(imgTray[1], 16, 16);
   	    		trayIcon.setToolTipText(strToolTip[1]);
    	    	item1.setCheck(false);
    	    	item1.setEnabled(true);
    	    	item2.setCheck(true);
    	    	item2.setEnabled(false);
    	    } catch (TrayIconException se2) {

    	    } catch( InterruptedException ie ) {
                }
    	    	exitAgent();
    	    }
    	}

    private class StopAgentListener implements ActionListener
    {
        public void actionPerformed(ActionEvent evt)
        {
               // A click is ignored unless the loop has seen the agent started, even though the
               // menu listeners still flip the check marks.
               if(agentStart)
            	{
                stopAgent();
            	}
        }
    }
    
    private class StartManagerListener implements ActionListener
    {
        public void actionPerformed(ActionEvent evt)
        {
      	   startManager();
        }
    }

    /**
     * Uses the same osName split as startAgent: a service start for the listed values, otherwise
     * manager.exe; launch errors are ignored.
     */
    void startManager() {
     	String[] str = { "manager.exe", "  " };
    	try {
            Runtime rt = Runtime.getRuntime();
            if( (osName==11) || (osName==23) || 
        		 (osName==1) || (osName==12) )
    	        rt.exec("Net Start Winpowermanager");
     	    else
	    rt.exec(str);
    	} catch (IOException  ioe) {
     	}
   }

    /**
     * Set once at the start of main, before the frame is built, and read by every branch that
     * chooses between the server path and launching programs.
     */
    static int osName;
    
    public TrayIconPopup PopupTrayMenu()
    {
        TrayIconPopup popup = new TrayIconPopup();

        // The menu starts in the started state, with Start checked and disabled and Stop enabled.
        item1 = new TrayIconPopupCheckItem("St&art Agent");
        item1.addActionListener( new StartAgentListener() );
        item1.setCheck(true);
        item1.setEnabled(false);
        // Listeners run in the order they are added, so each click first performs its action and
        // then this listener disables and checks the clicked item.
        item1.addActionListener(new ChangeMenuListener(item1,ENABLE_ITEM));
        popup.addMenuItem( item1 );

        item2 = new TrayIconPopupCheckItem("St&op Agent");
        item2.addActionListener( new StopAgentListener() );
        item2.setCheck(false);
        item2.addActionListener(new ChangeMenuListener(item2,ENABLE_ITEM));
        popup.addMenuItem( item2 );
        
        // Cross-wiring: clicking either item re-enables and unchecks the other one, so exactly one
        // of the two is enabled after a click.
        item1.addActionListener(new ChangeMenuListenertrue(item2,ENABLE_ITEM));
        item2.addActionListener(new ChangeMenuListenertrue(item1,ENABLE_ITEM));

        item3 = new TrayIconPopupSimpleItem("Start &Monitor");
        item3.addActionListener( new StartManagerListener() );
        popup.addMenuItem( item3 );

        popup.addMenuItem( new TrayIconPopupSeparator() );
        item4 = new TrayIconPopupSimpleItem("E&xit");
        item4.addActionListener( new ExitListener());
        popup.addMenuItem( item4 );
        return popup;
    }

    /**
     * Api use for Popup menus.
     */
    public TrayIconPopupCheckItem item1 = null;
    public TrayIconPopupCheckItem item2 = null;
    public TrayIconPopupSimpleItem item3 = null;
    public TrayIconPopupSimpleItem item4 = null;
    
    public static final int ENABLE_ITEM = 0;
    public static final int BOLD_ITEM = 1;
    public static final int CHECK_ITEM = 2;

    private class ChangeMenuListener implements ActionListener
    {
        protected  TrayIconPopupCheckItem m_Item;
        protected  int   m_Change;
        
        public ChangeMenuListener(TrayIconPopupCheckItem item,int change)
        {
            m_Item = item;
            m_Change = change;
        }
        
       
        public void actionPerformed(ActionEvent evt)
        {
        
        m_Item.setEnabled(false);
        // m_Change is stored but not read; every instance disables and checks its item.
        m_Item.setCheck(true);
        
        }
  
    }
    
    private class ChangeMenuListenertrue implements ActionListener
    {
        protected  TrayIconPopupCheckItem m_Item;
        protected  int   m_Change;
        
        public ChangeMenuListenertrue(TrayIconPopupCheckItem item,int change)
        {
            m_Item = item;
            m_Change = change;
        }
         
        
        public void actionPerformed(ActionEvent evt)
            {
        
        m_Item.setEnabled(true);
        m_Item.setCheck(false);
        }
  }

    /**
     * Startup order matters here: the single-instance check comes before initTrayIcon, and
     * initTrayIcon comes before the constructor creates the WindowsTrayIcon.
     */
    public static void main(String[] args)
    {
        try {
            final String appName = "Winpower";

            //Utilities
            sutil mutil = new sutil();
            osName = mutil.getosName();
            
            // Any result other than -1 ends this launch before any tray state is created.
            long result = WindowsTrayIcon.sendWindowsMessage(appName,1234);
            
            if(result != -1)
                return; // An instance is already running
            
            WindowsTrayIcon.initTrayIcon(appName);
            
            TrayIcon2 sampleForm = new TrayIcon2();
            sampleForm.setSize( 200, 200 );

            // For osName 29 the agent is not launched here; its state is driven only through
            // server slot 115.
            if(osName!=29)
            	sampleForm.startAgent();

            // Retries showing the tray icon every 2 seconds until the shell reports it visible.
            while(sampleForm.trayIcon.isVisible()!=true)
     		  {
     				sampleForm.trayIcon.setVisible(true);
              		try{
              Thread.sleep(2000);
              		} catch (Exception iex)
                    {
                    }
              }
             
             String myServerName = "";
         	try {
         		myServerName = java.net.InetAddress.getLocalHost().getHostName();
         	} catch (Exception ee) {
         		ee.printStackTrace();
         		myServerName = "127.0.0.1";
         	}
        	 String url = "rmi://" + myServerName;
        	 int PORT_NO = 2099;
            url += ":" + PORT_NO + "/SimpleRMIImpl";
            // Every pass repeats the lookup, with up to six attempts spaced 8 seconds apart (40
            // seconds at worst). If all of them fail, myServerObject keeps its earlier value,
            // which stays null if no lookup has ever succeeded.
            while (true){
             try {
            	 myServerObject = (SimpleRMIInterface)Naming.lookup(url);
             } catch (Exception wpe) {
            	 try {
            		 Thread.sleep(8000);
            	 } catch (InterruptedException e) {}
            	 try
            	 
            	 {
            		 myServerObject = (SimpleRMIInterface)Naming.lookup(url);
            	 }
            	 catch (Exception wpae) {
                	 try {
                		 Thread.sleep(8000);
                	 } catch (InterruptedException ie) {}
                	 try
                	 
                	 {
                		 myServerObject = (SimpleRMIInterface)Naming.lookup(url);
                	 }
                	 catch (Exception wpase) {
                    	 try {
                    		 Thread.sleep(8000);
                    	 } catch (InterruptedException ite) {}
                    	 try
                    	 {
                    		 myServerObject = (SimpleRMIInterface)Naming.lookup(url);
                    	 }
                    	 catch (Exception wpasei) {
                             try {
                            	 Thread.sleep(8000);
                             } catch (InterruptedException lie) {}
                             try
                             {
                            	 myServerObject = (SimpleRMIInterface)Naming.lookup(url);
                             }
                             catch (Exception wpasi) {
                                 try {
                                	 Thread.sleep(8000);
                                 } catch (InterruptedException ale) {}
                                 try
                                 {
                                	 myServerObject = (SimpleRMIInterface)Naming.lookup(url);
                                 }
                                 catch (Exception wpas) {
                                 }
                             }
                        }
                 }

             	}
             }
    		  try {
    			  Thread.sleep(10000);
           	 } catch (InterruptedException ie) {}

            // Exit from the tray when the server cannot be reached
            if((osName==29)&&(myServerObject==null)){
              	WindowsTrayIcon.cleanUp();
            	System.exit(0);
            }

                // Only reached with a server object for osName 29. A value of -1, a null value or
                // a failed read shows nothing. Any other text is shown again on every pass,
                // replacing the earlier dialog.
                String exgwlen="";
            if(osName==29){
            	 int exgw=-1;
            	 try {
            		 exgwlen=myServerObject.getDataString(osName,140,-1,0);
                     exgw=0;
            	 } catch (Exception e){
            		 exgw=-1;
            	 }
                 if((exgw==-1)||(exgwlen==null)||(exgwlen.equals("-1")));
                 else {
                	mPopupWarn(exgwlen);
                	warnFrame.toFront();
             	 }
              	
            }


        	int uinter=0;
          	try {
        		// A failed read, including a call on a still-null server, counts as status 1
        		// (stopped). Values other than 0 and 1 leave the tray unchanged.
        		uinter= myServerObject.getDataInt(osName,115,-1,0);
           	} catch (Exception wpe) {
                    System.out.println("trayicon exception="+wpe.toString());
           		uinter=1;
           	}

                   if (uinter==1) {
                       try {
                           // The agentStart guard means the icon and menu are rewritten only on a
                           // change. For example, reading 1 twice in a row updates the tray once.
                           if (sampleForm.agentStart){
                               sampleForm.trayIcon.setImage(sampleForm.imgTray[1], 16, 16);
                               sampleForm.trayIcon.setToolTipText(sampleForm.strToolTip[1]);
                               sampleForm.item1.setCheck(false);
                               sampleForm.item1.setEnabled(true);
                               sampleForm.item2.setCheck(true);
                               sampleForm.item2.setEnabled(false);
                               sampleForm.agentStart = false;
                           }
                       }
                     catch (TrayIconException se1) {
                     }catch( InterruptedException ie ) {}
                   }
                   else if (uinter==0){
                       try {
                           if ((!sampleForm.agentStart)){
                               sampleForm.trayIcon.setImage(sampleForm.imgTray[0], 16, 16);
                               sampleForm.trayIcon.setToolTipText(
                                    sampleForm.strToolTip[0]);
                               sampleForm.item1.setCheck(true);
                               sampleForm.item1.setEnabled(false);
                               sampleForm.item2.setCheck(false);
                               sampleForm.item2.setEnabled(true);
                               sampleForm.agentStart = true;
                           }
                       }
                        catch (TrayIconException se1) {
                        }catch( InterruptedException ie ) {}
            	   }

            try{
            	// Together with the lookup delays and the 10-second pause, this sets the polling
            	// interval, which is at least 11 seconds per pass.
            	Thread.sleep(1000);
            	}catch (Exception e1) {}

  }
        } catch (TrayIconException e) {
            System.out.println("Error: " + e.getMessage());
        } catch( InterruptedException e ) {
        }
        catch (Exception e1) {}
    }
}
