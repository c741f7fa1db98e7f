package manager2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;

import privozo.sutil;

import jalnono.SimpleRMIInterface;

public class Manager2 implements Runnable{
    static SimpleRMIInterface myServerObject =null;
    public static int osName;
    static int ViewBuffer =0;
    static String ViewBufferIP ="";
    static String ViewBufferIPSrc ="";
    static String ViewBufferName ="";

    public static JFrame f = new JFrame("Winpower -- Manager2");
    static int INITIAL_WIDTH = 792;
    static int INITIAL_HEIGHT = 460;
    static int TREEVIEW_WIDTH = 160;
    
   static DemoPanel dp = null;

   static int BottomImage =0;
   
    static JScrollPane tableLocal = new JScrollPane();
    static JScrollPane tableRootList = new JScrollPane();
    static JScrollPane tablePortList = new JScrollPane();
    static JScrollPane tableUPSList = new JScrollPane();
    static JScrollPane treeView = new JScrollPane(jTree1);

    static int Old_TreeItemSelect = 0;

static int iMonitorRunning = 0;

static int Language = 3;

static JToolBar toolBar = new JToolBar();
public static Color color_general = Color.black;
public static Color color_data = Color.blue;
public static Color color_warn = Color.red;
static Font cclFont;

    public static void main(String[] argv) {
 	JLabel progressLabel = null;
        JProgressBar progressBar = null;
        int PROGRESS_INITIAL_WIDTH = 400;
        int PROGRESS_INITIAL_HEIGHT = 200;
        int currentProgressValue=0;
        int total_progress = 11;
        int startRMIServer=0;
        String filePath="";
        int tmpInt = 0;
        try {
            UIManager.setLookAndFeel(
                        UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) { }
    //build GUI
        JFrame progressFrame = new JFrame("Winpower Manager");
        
	progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        progressFrame.getAccessibleContext().setAccessibleDescription(
              "A sample application to demonstrate the Swing UI components");

        JOptionPane.setRootFrame(progressFrame);
        
        JPanel progressPanel = new JPanel() {
                public boolean isOptimizedDrawingEnabled() {
                    return false;
                }
            };
        progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.Y_AXIS));

        progressFrame.getContentPane().add(progressPanel, BorderLayout.CENTER);

        Dimension progress_d = new Dimension(400, 20);

        progressLabel = new JLabel("Loading, please wait...");
        progressLabel.setMaximumSize(progress_d);
        progressLabel.setPreferredSize(progress_d);
        progressPanel.add(progressLabel);
        progressPanel.add(Box.createRigidArea(new Dimension(1,20)));
        progressBar = new JProgressBar(0, total_progress);
        progressBar.setStringPainted(true);
        progressLabel.setLabelFor(progressBar);
        progressBar.getAccessibleContext().setAccessibleName(
               "SwingSet loading progress");
        progressPanel.add(progressBar);

        
        progressFrame.setSize(PROGRESS_INITIAL_WIDTH, PROGRESS_INITIAL_HEIGHT);
        Dimension progress_screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        progressFrame.setLocation(progress_screenSize.width/2 - PROGRESS_INITIAL_WIDTH/2,
			      progress_screenSize.height/2 - PROGRESS_INITIAL_HEIGHT/2);
        progressFrame.show();

	progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

//OS Data
	progressLabel.setText("Loading:OS Data...");

        osName = new sutil().getosName();
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
        try{Thread.sleep(500);} catch(Exception e){}

	if (osName ==0)
        {
            System.exit(-1);
        }
	
	progressLabel.setText("Loading:Start RMI Server...");
	try{Thread.sleep(500);} catch(Exception e){}

	// A client connection is tried first; only when no server object is obtained is a server
	// started and the client retried, with one second pauses around the start. If there is still
	// no server object, the process exits.
	if (myServerObject==null)
            new mautil().startRMIClient();
        if (myServerObject==null)
        {
            startRMIServer=1;
            try{
        	Thread.sleep(1000);
            }catch (InterruptedException ie) {
            }	    

	    new mautil().startRMIServer(osName);
            
            try{
            Thread.sleep(1000);
            }catch (InterruptedException ie) {
            }
	    new mautil().startRMIClient();
        }
	if (myServerObject==null)
        {
            System.exit(-1);
        }
        
        currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
        
        // Flag 131 is set to 1 just below, so finding it already set means another instance may
        // hold the shared data; after a ten second grace the check is repeated and startup stops
        // if it is still set.
        if (new mautil().magetDataInt(osName, 131, -1, 0)==1)
        {
            progressLabel.setText("check if monitor run twice...");
            try{Thread.sleep(10000);} catch(Exception e){}
            if (new mautil().magetDataInt(osName, 131, -1, 0)==1)
            {
            	System.exit(-1);
            }
        }
        // Marks this instance as running so a second launch takes the wait-and-exit path above.
        new mautil().masetData(osName, 131, 1, "", -1, 0);
        new mautil().masetData(osName, 133, 1, "", -1, 0);
	
	progressLabel.setText("Loading:Get Install path...");

        String URLpath = "";
        
        try {
            URLpath = Manager2.class.getResource("Manager2.class").getFile();
        
        } catch (Exception e) {
            System.exit(-1); 
        }
        switch(osName)
            {
                case 23:
                case 29:
                case 1:
                case 2:
                case 10:
                case 11:
                case 12:
                    // On these platform codes the install path is the working directory with a
                    // backslash appended, so the file names set below are joined straight onto it.
                    filePath = System.getProperty("user.dir");
                    filePath += "\\";
                    break;
                case 21:
                    // Drops the first five characters of the resource path, the length of a
                    // "file:" prefix, so that for a class loaded from
                    // "file:/opt/wp/winpower.jar!/manager2/Manager2.class" this leaves
                    // "/opt/wp/winpower.jar!/manager2/Manager2.class".
                    URLpath = URLpath.substring(5, URLpath.length());
                    // Cuts at the jar name so only the install directory remains, "/opt/wp/" in
                    // the example above; if the name is not found, the whole path is kept as the
                    // install path.
                    tmpInt = URLpath.indexOf("winpower.jar!/manager2/Manager2.class", 0);
                    if (tmpInt != -1)
                        URLpath = URLpath.substring(0, tmpInt);
                    filePath = URLpath;
                    break;
                default:
                    // Same prefix strip as the NetWare branch, but here the install directory is
                    // found by cutting at "manager2.jar" instead of "winpower.jar".
                    URLpath = URLpath.substring(5, URLpath.length());
                    tmpInt = URLpath.indexOf("manager2.jar!/manager2/Manager2.class", 0);
                    if (tmpInt != -1)
                        URLpath = URLpath.substring(0, tmpInt);
                    filePath = URLpath;
                    break;
            }
        new mautil().masetData(osName, 102, -1, filePath + "UPSPILOT.DAT", -1, 0);
    	new mautil().masetData(osName, 103, -1, filePath + "UPSPILOT.LOG", -1, 0);
        new mautil().masetData(osName, 104, -1, filePath +"UPSPILOT.CFG", -1, 0);
	new mautil().masetData(osName, 105, -1, filePath + "UPSPILOT.TMP", -1, 0);
 	new mautil().masetData(osName, 106, -1, filePath + "UPSPILOT.ERR", -1, 0);   
	new mautil().masetData(osName, 108, -1, filePath + "UPSPILOT.TRA", -1, 0);
        new mautil().masetData(osName, 107, osName, "", -1, 0);
        new mautil().masetData(osName, 124, -1, filePath, -1, 0);
    //monitor is runing??
    currentProgressValue+=1;
    progressBar.setValue(currentProgressValue);
    progressLabel.setText("Loading:Get Monitor run status...");
        if (new mautil().magetDataInt(osName, 101, -1, 0)==1)
        {
             // Clears flag 132, then sends request 11 through slot 116 and polls every half second
             // for up to five seconds until the monitor sets 132 back to 1.
             new mautil().masetData(osName, 132, 0, "", -1, 0);	
             new mautil().masetData(osName, 116, 11, "", -1, 0);	
                // wait up to 5 seconds for the monitor to acknowledge
                long ddd = System.currentTimeMillis();
                while ((System.currentTimeMillis()-ddd<5000)&&(new mautil().magetDataInt(osName, 132, -1, 0)!=1))
                {
                    try{Thread.sleep(500);} catch(InterruptedException ie){}
                }
        }

        {
                // wait up to 5 seconds while flag 120 is still set
                long ddd = System.currentTimeMillis();
                // Waits up to five seconds while flag 120 is 1; flag 120 is set to 1 below while
                // the shared memory is being initialised and cleared to 0 afterwards.
                while ((System.currentTimeMillis()-ddd<5000)&&(new mautil().magetDataInt(osName, 120, -1, 0)==1))
                {
                    try{Thread.sleep(500);} catch(InterruptedException ie){}
                }
        }
        
        // Shared memory is initialised only when the monitor did not acknowledge, flag 114 is not
        // 1, and flag 121 shows no earlier initialisation. Flag 120 brackets the work, and flag
        // 121 is set at the end so the block runs only once.
        if ((new mautil().magetDataInt(osName, 132, -1, 0)==0)&&
                (new mautil().magetDataInt(osName, 114, -1, 0)!=1))
        {
        if (new mautil().magetDataInt(osName, 121, -1, 0)!=1)
        {
            new mautil().masetData(osName, 101, 0, "", -1, 0);	
    
        	new mautil().masetData(osName, 120, 1, "", -1, 0);
    
            if (new mautil().maReadCFG(osName)==1)
            {
              new mautil().maInitMemoryWithCFG(osName);
            }
            else
            {
              new mautil().maInitMemoryWithoutCFG(osName);
              // The com port is not initialised for platform code 21.
              if (osName !=21)
                new mautil().InitComPort(osName);
            	switch(osName)
            	{
                
            		case 17:
            		case 13:
                        case 8:
                        case 20:
                        case 21:
                        new mautil().masetData(osName, 249, 0, "", -1, 0);	
                        
                        new mautil().masetData(osName, 250, 1, "", -1, 0);	
                        new mautil().masetData(osName, 251, 1, "", -1, 0);	
            		break;

                	case 10:
                        new mautil().masetData(osName, 249, 1, "", -1, 0);	

                        new mautil().masetData(osName, 250, 1, "", -1, 0);	
                        new mautil().masetData(osName, 251, 1, "", -1, 0);	
                	break;

                  	default:
                        new mautil().masetData(osName, 249, 0, "", -1, 0);	
                        new mautil().masetData(osName, 250, 0, "", -1, 0);	
                        new mautil().masetData(osName, 251, 0, "", -1, 0);	
		 
            	}

            }
    
    
        	new mautil().masetData(osName, 120, 0, "", -1, 0);	
        	new mautil().masetData(osName, 121, 1, "", -1, 0);	
        }

        }

// The window height depends on the platform: 474 for codes 13 and 20, 440 for 17 and 6, and 452
// for the rest. The 456 branch for code 20 can never be reached, because code 20 always takes the
// outer else.
if ((osName !=13)&&(osName !=20))
{
    if ((osName ==17)||(osName ==6))
    INITIAL_HEIGHT = 440;
    else if (osName ==20)
    INITIAL_HEIGHT = 456;
    else
    INITIAL_HEIGHT = 452;
}
else
{
    INITIAL_HEIGHT = 474;
}

if ((osName ==8)||(osName ==24))
{
    TREEVIEW_WIDTH = 150;
}
    
switch(osName)
    {
            case 23:
            case 29:
        case 1:
        case 2:
        case 10:
        case 11:
        case 12:
            //Set BroadCast IP
            new mautil().masetWinBCastIP();
            break;
        case 6:
        case 9:
        case 13:
        case 15:
        case 17:
        case 20:
        case 28:
            //Set BroadCast IP
            new mautil().masetAIXBCastIP();
            break;
        case 8:
        case 24:
            //Set BroadCast IP
            new mautil().masetLinuxBCastIP();
            break;
        case 14:
            //Set BroadCast IP
            new mautil().masetHpUxBCastIP();
            break;
        case 16:
            //Set BroadCast IP
            new mautil().masetTRU64BCastIP();
            break;
        case 21:
            //Set BroadCast IP
            new mautil().masetNetWareBCastIP();
            break;
        default:
            break;
            
    }
    
    int bcastNo = new mautil().magetDataInt(osName, 1926, -1, 0);
    if ( bcastNo ==0 ) //default
    {
        try
       {
            InetAddress in=InetAddress.getLocalHost();
            String sIP = in.getHostAddress();
            new mautil().masetData(osName, 1925, -1, sIP, bcastNo, 0);
            String sBcastIP = new mautil().getBcastIP(sIP, "255.255.255.0");
            new mautil().masetData(osName, 1927, -1, sBcastIP, bcastNo, 0);
            new mautil().masetData(osName, 1926, 1, "", -1, 0);
        }
        catch(Exception e)
        { 
        
        }
    }
    
    new mautil().checkWanAgentLost();
    iMonitorRunning =  new mautil().magetDataInt(osName, 101, -1, 0);

	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
	progressLabel.setText("Loading:Init remote buffer...");

        // Flag 130 is set only when this process had to start the RMI server itself.
        if (startRMIServer==1)
        {
            new mautil().masetData(osName, 130, 1, "", -1, 0);	
	}
	    
              
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
	progressLabel.setText("Loading:Init local datas...");

    //computer name,IP 
    ViewBuffer = 0;

    try
    {
        InetAddress in=InetAddress.getLocalHost();
        ViewBufferIP = in.getHostAddress();

        ViewBufferIPSrc = in.getHostAddress();
        SNMPMgr.replyBindIP=ViewBufferIPSrc;
    }
    catch(Exception e)
    { 
        // When the local host cannot be resolved, the view falls back to loopback. In that case
        // SNMPMgr.replyBindIP is left unchanged.
        ViewBufferIP = "127.0.0.1";
        ViewBufferIPSrc = "127.0.0.1";
    }	
    
    
    try
    {
        ViewBufferName = InetAddress.getLocalHost().getHostName();
    }
    catch(Exception e)
    { 
        ViewBufferName = "localhost";
    }	

    // osName is reread from slot 107, which was written above from the detected value, using
    // platform code 1 for the lookup; all later platform checks use the stored value.
    osName = new mautil().magetDataInt(1, 107, -1, ViewBuffer);
    
    BottomImage = new mautil().magetDataInt(osName, 404, -1, ViewBuffer); 

    Language = new mautil().magetDataInt(osName, 1101, -1, 0);  
    
    new mautil().masetLanguage(Language);
    new mautil().maSetTitle(ViewBufferName);
    SNMPMgr.SNMPProvidePort = new mautil().magetDataInt(osName, 254, -1, ViewBuffer); 
    SNMPMgr.SNMPAlwaysUseProvide = new mautil().magetDataInt(osName, 255, -1, ViewBuffer);
    // The port from slot 254 is used only when slot 255 is 1; otherwise the fixed port 2199 is
    // used.
    if (SNMPMgr.SNMPAlwaysUseProvide==1)
    {
        SNMPMgr.SNMPUsePort = SNMPMgr.SNMPProvidePort;
    }
    else
    {
        SNMPMgr.SNMPUsePort = 2199;
    }
    // Each colour is made from three consecutive slots, red, green and blue: 439 to 441 for
    // general text, 442 to 444 for data and 445 to 447 for warnings. Each value must be in the
    // range 0 to 255 or the Color constructor throws.
    int rrr = new mautil().magetDataInt(osName, 439, -1, ViewBuffer);
    int ggg = new mautil().magetDataInt(osName, 440, -1, ViewBuffer);
    int bbb = new mautil().magetDataInt(osName, 441, -1, ViewBuffer);
    color_general = new Color(rrr,ggg,bbb);
    rrr = new mautil().magetDataInt(osName, 442, -1, ViewBuffer);
    ggg = new mautil().magetDataInt(osName, 443, -1, ViewBuffer);
    bbb = new mautil().magetDataInt(osName, 444, -1, ViewBuffer);
    color_data = new Color(rrr,ggg,bbb);
    rrr = new mautil().magetDataInt(osName, 445, -1, ViewBuffer);
    ggg = new mautil().magetDataInt(osName, 446, -1, ViewBuffer);
    bbb = new mautil().magetDataInt(osName, 447, -1, ViewBuffer);
    color_warn = new Color(rrr,ggg,bbb);
    cclFont = new mautil().cclSetFont(0,0,12);

//GUI
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
  try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
  } catch (Exception ex) { };

    progressLabel.setText("Loading:DemoPanel...");

       dp = new DemoPanel(new BezierAnim());
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);

        JOptionPane.setRootFrame(f);
    
	progressLabel.setText("Loading:Create Menu Bar...");
	new Manager2().createMenuBar();
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);

	progressLabel.setText("Loading:Create Tools Bar...");
    
	new Manager2().updateToolBar(1);
        
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
	progressLabel.setText("Loading:Create TreeView...");
        
    Old_TreeItemSelect = 1;
    new Manager2().updateTreeBar(1);

    currentProgressValue+=1;
    progressBar.setValue(currentProgressValue);

    tableRootList = new Layout4().createRootTable();
    tableLocal = new Layout4().createTable();
    tablePortList = new Layout4().createTable1();
    tableUPSList = new Layout4().createTable2();
    
    // On these platform codes the table area starts at y 30 instead of 24; the demo panel bounds
    // below use the same split.
    if ((osName==24)||(osName==8)||(osName==21))
    {
        tableLocal.setBounds(TREEVIEW_WIDTH, 30, 664, 387);
        tablePortList.setBounds(TREEVIEW_WIDTH, 30, 664, 387);
        tableRootList.setBounds(TREEVIEW_WIDTH, 30, 664, 387);
        tableUPSList.setBounds(TREEVIEW_WIDTH, 30, 664, 387);
    }
    else
    {
        tableLocal.setBounds(TREEVIEW_WIDTH, 24, 664, 387);
        tablePortList.setBounds(TREEVIEW_WIDTH, 24, 664, 387);
        tableRootList.setBounds(TREEVIEW_WIDTH, 24, 664, 387);
        tableUPSList.setBounds(TREEVIEW_WIDTH, 24, 664, 387);
    }
 
    new Manager2().updateColumnNames();
    
    	progressLabel.setText("Loading:start SNMP Manager...");

	new SNMPMgr();

	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);	

	// Closing the main window ends the whole process.
	f.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
            	System.exit(0);
	    }
        });

	progressLabel.setText("Loading:get Content...");
f.getContentPane().add("North",toolBar);

  f.getContentPane().add("West",treeView);

  f.getContentPane().add("Center", tableLocal);

  	f.pack();

	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);	

	progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    // The progress window is disposed only after the main frame's content is packed, and the main
    // frame is then shown at a fixed, centred size.
    progressFrame.dispose();
    
        f.setSize(new Dimension(INITIAL_WIDTH, INITIAL_HEIGHT));
        f.setResizable(false);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    f.setLocation(screenSize.width/2 - INITIAL_WIDTH/2, screenSize.height/2 - INITIAL_HEIGHT/2);
    f.show();

    toolBar.setEnabled(false);
    
  dp.setSize(666,387);
    dp.surface.setSize(666,387);

    if ((osName==24)||(osName==8)||(osName==21))
    {
    dp.setBounds(TREEVIEW_WIDTH, 30, 666, 387);
    }
    else
    {
    dp.setBounds(TREEVIEW_WIDTH, 24, 666, 387);
    }
    dp.getSize();
    dp.surface.start();

    // The timer is started last, after the GUI and SNMP manager exist.
    maTimer maT = new maTimer(131);
    maT.start();

   }

    /**
     * The reply session is closed and the reply manager is stopped before a new reply manager is
     * created, so the new one binds to the current source IP. This throws if replySession is null.
     */
    void restartSNMP()
    {
        SNMPMgr.replySession.close();
        SNMPMgr.replySession = null;
        replySNMPMgr.stop();
        SNMPMgr.replysnmp= null;
        SNMPMgr.replyBindIP = ViewBufferIPSrc;
        SNMPMgr.replysnmp = new replySNMPMgr();
        replySNMPMgr.start();
    }

    /**
     * Returns true when any of the fifteen listed status bits is reported as set by
     * sCheckUPSStatus.
     */
    boolean checkWarnIcon(int iStatus)
    {
        if (
            (new sutil().sCheckUPSStatus(iStatus, 16) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 32) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 2) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 1) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 64) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 4) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 2048) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 32768) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 4096) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 8) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 1024) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 16384) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 8192) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 128) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 65536) ==1)
            )
        {
            return true;
        
            
        }
        else
            return false;
        
    }
    
     static String[] warnIconPath=new String[0];
    /**
     * Grows the array by one on every call, copying the old entries, so adding n icons costs O(n²)
     * in total. A failure reading the length is treated as an empty list.
     */
    void addWarnIcon(String sPath)
    {
        
        int len;
        try
        {
            len = warnIconPath.length;
        }
        catch (Exception eee)
        {
            len=0;
        }
        String[] tmpPath = new String[len+1];
        for (int i=0; i<len; i++)
        {
            tmpPath[i]=warnIconPath[i];
        }
        tmpPath[len]=sPath;
        warnIconPath=tmpPath;
    }  
    
}
