/*
 * Starts, supervises and shuts down a monitor process whose state lives in a shared table reached
 * through an RMI server object and addressed by numbered keys via util's cclgetDataInt and
 * cclsetData. Startup connects to a running server or starts one, refuses to run if key 101
 * already reads 1, and records file paths. It then loads the configuration once under a lock,
 * prepares ports and the protocol, and starts an action thread, an SNMPAgent and a timer thread.
 * It finally reopens the ports stored in the configuration and drops those that fail to open. For
 * osName 29, main runs startMonitor and then obeys key 115 (1 stops, later restarts; 2 exits). Any
 * other osName runs the same startup inline with system-specific paths and broadcast setup, then
 * waits for key 115 to become non-zero and shuts down.
 */
package monitor1;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.ResourceBundle;

import privozo.sutil;

import jalnono.SimpleRMIInterface;

/**
 * All state is static, so startMonitor, stopMonitor, exitMonitor and main share these fields.
 */
public class Monitor1 {
	/**
	 * Checked for null after each RMI client start in util; startup exits with -1 if it is still
	 * null after both attempts.
	 */
	static SimpleRMIInterface myServerObject;
	/**
	 * Set from sutil.getosName; 0 aborts startup, and the value picks the file path, broadcast
	 * setup, default settings and USB rules in main.
	 */
	static int osName = 0;
	/**
	 * Derived only when osName is 8 or 24; on those systems USB is reopened only when it is at
	 * least 6.
	 */
	static int osVersion = 0;
	static Locale currentLocale;
	/**
	 * Startup polls this for up to 5 s before starting the timer thread, which still starts if the
	 * field stays null.
	 */
	static ResourceBundle resMonitor = null;
	/**
	 * Created near the end of startup; stopMonitor calls stop on it without a null check, so it
	 * must follow a completed start.
	 */
	static ThreadTimer tTimer = null;
	/**
	 * Started before the SNMPAgent and the timer; stopped and set to null by both stop paths.
	 */
	static ThreadMonitorAction tAction = null;
	/**
	 * Filled lazily by main through classForName and reused afterwards.
	 */
	static Class monitor1Class;

	/**
	 * Used only in the osName 29 loop; unlike main it always builds paths from user.dir with a
	 * backslash and always uses the Windows broadcast setup.
	 */
	public static void startMonitor()
	{
		int mautoSearchComPort	= 0;
		int startRMIServer		= 0;
		int tmpInt				= 0;
		String filePath;
		int i;
		
		// A result of 0 means no recognised system, so the process exits with -1.
		osName = (new sutil()).getosName();
		if (osName == 0) System.exit(-1);

		// Connect to an existing server first; only if that leaves no server object is a server
		// started and a second client started, with 1 s pauses in between.
		if (myServerObject == null) (new util()).startRMIClient1();		//For Win+Non-win
		if (myServerObject == null) {
			startRMIServer = 1;
			
			(new util()).startRMIServer(osName);
			try {
				Thread.sleep((long)1000);
			}catch (InterruptedException e){
			}
			
			(new util()).startRMIClient();
			try {
				Thread.sleep((long)1000);
			}catch (InterruptedException e){
			}
		}

		// Both connection attempts failed, so nothing can be stored.
		if (myServerObject == null) System.exit(-1);
				
		// Only the value 1 blocks a second instance; stopMonitor leaves 2 and exitMonitor leaves
		// 0, so a restart after either is allowed.
		if ((new util()).cclgetDataInt(osName,101, -1,0)==1) {
			System.exit(-1);
		}

		(new util()).cclsetData(osName,101,1,"",-1,0);		//mark program as running
		(new util()).cclsetData(osName,122, 1,"",-1,0);		//set monitor status to 1. Tell others that I am here.
		mautoSearchComPort 	 = 0;
		
		// The backslash makes every name below a child of the working directory, e.g. "C:\app"
		// gives "C:\app\UPSPILOT.DAT".
		filePath = System.getProperty("user.dir");
		filePath += "\\";
		(new util()).cclsetData(osName,102       ,-1,filePath+"UPSPILOT.DAT",-1,0);//set current path
		(new util()).cclsetData(osName,103       ,-1,filePath+"UPSPILOT.LOG",-1,0);//set current path
		(new util()).cclsetData(osName,104       ,-1,filePath+"UPSPILOT.CFG",-1,0);//set current path
		(new util()).cclsetData(osName,105       ,-1,filePath+"UPSPILOT.TMP",-1,0);//set current path
		(new util()).cclsetData(osName,106       ,-1,filePath+"UPSPILOT.ERR",-1,0);//set current path
		(new util()).cclsetData(osName,108       ,-1,filePath+"UPSPILOT.TRA",-1,0);//set current path
		(new util()).cclsetData(osName,107       ,osName,"",-1,0);
		(new util()).cclsetData(osName,124       ,-1,filePath,-1,0);

		// wait up to 5 seconds while another process is reading the configuration
		long startTime = System.currentTimeMillis();
		// The loop ends early once key 120 is not 1; after 5 s startup goes on even while it is
		// still 1.
		while (((System.currentTimeMillis()-startTime)<5000)&&((new util()).cclgetDataInt(osName,120, -1,0)==1)) {
			try {
				Thread.sleep((long)500);
			}catch (InterruptedException e){
			}
		}
		
		// Key 121 makes the configuration load happen once per table: the first starter sets 120
		// as a lock, reads the file or falls back to defaults, then clears 120 and sets 121 so
		// later starts skip this block.
		if ((new util()).cclgetDataInt(osName,121, -1,0)!=1) {
			(new util()).cclsetData(osName,120, 1,"",-1,0);
			if ((new util()).mReadCFG(osName)==1) (new util()).mInitMemoryWithCFG(osName);
			else {
				(new util()).mInitMemoryWithoutCFG(osName);
				// With no readable configuration there is no stored port list, so the end of
				// startup sets 113 and 116 for a port search instead of reopening ports.
				mautoSearchComPort = 1;
				(new util()).cclsetData(osName,249,0,"",-1,0);
				(new util()).cclsetData(osName,250,0,"",-1,0);
				(new util()).cclsetData(osName,251,0,"",-1,0);
			}
			(new util()).cclsetData(osName,130, 1,"",-1,0);
			(new util()).cclsetData(osName,120, 0,"",-1,0);
			(new util()).cclsetData(osName,121, 1,"",-1,0);
		}

		// All four serial thread classes share one value read from key 249 after the configuration
		// step, so it reflects either the file or the default 0.
		ThreadCom1.OneByteOnce = (new util()).cclgetDataInt(osName,249, -1,0);
		ThreadCom2.OneByteOnce = ThreadCom1.OneByteOnce;
		ThreadCom3.OneByteOnce = ThreadCom1.OneByteOnce;
		ThreadCom4.OneByteOnce = ThreadCom1.OneByteOnce;
				
		(new util()).cclInitPelreNex();
		(new util()).cclsetWinBCastIP();

		int bcastNo = (new util()).cclgetDataInt(osName,1926,-1,0);
		if (bcastNo==0) {
			try {
				String sIP = InetAddress.getLocalHost().getHostAddress();
				(new util()).cclsetData(osName,1925      ,-1,sIP,bcastNo,0);
				
				String sBcastIP = (new util()).getBcastIP(sIP,"255.255.255.0");
				(new util()).cclsetData(osName,1927 ,-1,sBcastIP,bcastNo,0);
				(new util()).cclsetData(osName,1926 ,1,"",-1,0);
			}catch (Exception e) {
			}
		}

		(new util()).InitComPort(osName);
		(new UpsProt()).initProtocol();

		// Polls with no pause until key 116 reads -1; the action thread is started and 116 is
		// written only after that.
		while ((new util()).cclgetDataInt(osName,116, -1,0)!=-1) {
		}
		tAction = new ThreadMonitorAction(125);
		tAction.start();
		
		(new util()).cclsetData(osName,132,      1,"",-1,0);
		(new util()).cclsetData(osName,116,      1,"",-1,0);
		(new util()).cclsetData(osName,116,      3,"",-1,0);
		(new util()).cclsetData(osName,116,      5,"",-1,0);

		// Constructed for its side effects; no reference is kept.
		new SNMPAgent();
		
		// wait up to 5 seconds for the resources to be loaded
		startTime = System.currentTimeMillis();
		while ((System.currentTimeMillis()-startTime)<5000) {
			
			if (resMonitor != null) break;
			try {
				Thread.sleep((long)500);
			}catch (InterruptedException e){
			}
		}
		// Started only after the resource wait, whether or not resMonitor was set.
		tTimer = new ThreadTimer(124);
		tTimer.start();
		
		if (mautoSearchComPort==1) {
			(new util()).cclsetData(osName,113,1,"",-1,0);
			(new util()).cclsetData(osName,116,  0,"",-1,0);
		} else {
			tmpInt = (new util()).cclgetDataInt(osName,2201, -1,0);
			// Only 1 to 5 stored ports are reopened; any other count clears the list and all five
			// 2203 entries. Ports already open are skipped.
			if ((tmpInt>0)&&(tmpInt<=5)) {
				// Key 2209 at entry i picks the target: 0 to 3 open serial ports 1 to 4 at 2400
				// with the name from 2202, 4 opens USB, and other values are ignored. Already open
				// targets are left alone.
				for (i=0;i<tmpInt;i++) {
					String sPortName = (new util()).cclgetDataString(osName,2202,i,0); 
					int portIndex = (new util()).cclgetDataInt(osName,2209, i,0);
					if (portIndex==0) {
						if (util.portOpen1==0) (new util()).openBBPort1(2400,sPortName);
					} else if (portIndex==1) {
						if (util.portOpen2==0) (new util()).openBBPort2(2400,sPortName);
					} else if (portIndex==2) {
						if (util.portOpen3==0) (new util()).openBBPort3(2400,sPortName);
					} else if (portIndex==3) {
						if (util.portOpen4==0) (new util()).openBBPort4(2400,sPortName);
					} else if (portIndex==4) {
						if (util.usbOpen==0)   (new util()).openUSB();
					}
				}
				// The list is walked from the end so that removing entry i and shifting later
				// entries left never moves an entry not yet visited. Example: entries A (slot 0),
				// B (slot 1), C (slot 2) with portOpen2 still 0: at i=1, 2203 index 1 is cleared,
				// C moves to index 1, portNo becomes 2, and 2201 is written as 2.
				tmpInt = (new util()).cclgetDataInt(osName,2201, -1,0);
				int portNo = tmpInt;
				for (i=tmpInt-1;i>=0;i--) {
					String tmpString;
					int portIndex;
					(new util()).cclgetDataString(osName,2202,i,0); 
					portIndex = (new util()).cclgetDataInt(osName,2209, i,0);
					if (portIndex==0) {
						// A slot whose open flag is still 0 after the first pass is removed from
						// the list and its 2203 entry cleared.
						if (util.portOpen1==0) {
							(new util()).cclsetData(osName,2203, 0,"",0,0);
							//shift left
							for (int j=i;j<portNo-1;j++) {
								tmpString = (new util()).cclgetDataString(osName,2202,j+1,0);
								(new util()).cclsetData(osName,2202,-1,tmpString,j,0); 
								tmpInt = (new util()).cclgetDataInt(osName,2209, j+1,0);
								(new util()).cclsetData(osName,2209, tmpInt,"",j,0);
							}
							portNo--;
						}
					} else if (portIndex==1) {
						if (util.portOpen2==0) {
							(new util()).cclsetData(osName,2203, 0,"",1,0);
							//shift left
							for (int j=i;j<portNo-1;j++) {
								tmpString = (new util()).cclgetDataString(osName,2202,j+1,0);
								(new util()).cclsetData(osName,2202,-1,tmpString,j,0); 
								tmpInt = (new util()).cclgetDataInt(osName,2209, j+1,0);
								(new util()).cclsetData(osName,2209, tmpInt,"",j,0);
							}
							portNo--;
						}
					} else if (portIndex==2) {
						if (util.portOpen3==0) {
							(new util()).cclsetData(osName,2203, 0,"",2,0);
							//shift left
							for (int j=i;j<portNo-1;j++) {
								tmpString = (new util()).cclgetDataString(osName,2202,j+1,0);
								(new util()).cclsetData(osName,2202,-1,tmpString,j,0); 
								tmpInt = (new util()).cclgetDataInt(osName,2209, j+1,0);
								(new util()).cclsetData(osName,2209, tmpInt,"",j,0);
							}
							portNo--;
						}
					} else if (portIndex==3) {
						if (util.portOpen4==0) {
							(new util()).cclsetData(osName,2203, 0,"",3,0);
							//shift left
							for (int j=i;j<portNo-1;j++) {
								tmpString = (new util()).cclgetDataString(osName,2202,j+1,0);
								(new util()).cclsetData(osName,2202,-1,tmpString,j,0); 
								tmpInt = (new util()).cclgetDataInt(osName,2209, j+1,0);
								(new util()).cclsetData(osName,2209, tmpInt,"",j,0);
							}
							portNo--;
						}
					} else if (portIndex==4) {
						if (util.usbOpen==0) {
							(new util()).cclsetData(osName,2203, 0,"",4,0);
							//shift left
							for (int j=i;j<portNo-1;j++) {
								tmpString = (new util()).cclgetDataString(osName,2202,j+1,0);
								(new util()).cclsetData(osName,2202,-1,tmpString,j,0); 
								tmpInt = (new util()).cclgetDataInt(osName,2209, j+1,0);
								(new util()).cclsetData(osName,2209, tmpInt,"",j,0);
							}
							portNo--;
						}
					}
				}
				// The count written back to 2201 is kept from going below zero.
				if (portNo<0) portNo = 0;
				(new util()).cclsetData(osName,2201, portNo,"",-1,0);
			} else {
				(new util()).cclsetData(osName,2201,0,"",-1,0);
				(new util()).cclsetData(osName,2203,0,"",0,0);
				(new util()).cclsetData(osName,2203,0,"",1,0);
				(new util()).cclsetData(osName,2203,0,"",2,0);
				(new util()).cclsetData(osName,2203,0,"",3,0);
				(new util()).cclsetData(osName,2203,0,"",4,0);
			}
		}

		(new util()).cclwriteLastEvent(21, -1,-1);
		(new util()).cclsetUPSInfoData(osName,138,18,"",-1,-1,0,-1,0);
		
		(new util()).cclsetData(osName,115,0,"",-1,0);
		(new util()).cclsetData(osName,122,0,"",-1,0);
	}

	/**
	 * Stops the monitor for a later restart: it leaves key 101 at 2 and calls stopRMIServer, while
	 * exitMonitor leaves 0 and calls exitRMIServer.
	 */
	public static void stopMonitor()
	{
		(new util()).cclwriteLastEvent(26, -1,-1);
		(new util()).cclsetUPSInfoData(osName,138,19,"",-1,-1,0,-1,0);
		try {
			Thread.sleep((long)1000);
		}catch (InterruptedException e){
		}
		// Each close is guarded by its open flag, so ports that never opened are skipped.
		if (util.portOpen1 == 1) (new util()).closeBBPort1();
		if (util.portOpen2 == 1) (new util()).closeBBPort2();
		if (util.portOpen3 == 1) (new util()).closeBBPort3();
		if (util.portOpen4 == 1) (new util()).closeBBPort4();
		if (util.usbOpen == 1) (new util()).closeUSB();
		// Both threads are stopped and the fields set to null; a second call here without a new
		// start would hit null.
		tTimer.stop();
		tTimer = null;
		tAction.stop();
		tAction = null;
		(new util()).cclsetData(osName,101,     2,"",-1,0);
		(new util()).cclsetData(osName,132,     0,"",-1,0);
		(new util()).cclsetData(osName,113,     0,"",-1,0);
		(new util()).cclsetData(osName,114,     0,"",-1,0);
		(new util()).mWriteCFG(osName);
		(new util()).stopRMIServer(osName);
		
	} 

	/**
	 * Same shutdown as stopMonitor, but tolerant of threads that were never started; main follows
	 * it with System.exit(0).
	 */
	public static void exitMonitor()
	{
		(new util()).cclwriteLastEvent(26, -1,-1);
		(new util()).cclsetUPSInfoData(osName,138,19,"",-1,-1,0,-1,0);
		try {
			Thread.sleep((long)1000);
		}catch (InterruptedException e){
		}
		if (util.portOpen1 == 1) (new util()).closeBBPort1();
		if (util.portOpen2 == 1) (new util()).closeBBPort2();
		if (util.portOpen3 == 1) (new util()).closeBBPort3();
		if (util.portOpen4 == 1) (new util()).closeBBPort4();
		if (util.usbOpen == 1) (new util()).closeUSB();
		// The null checks let this run even if startup ended before the threads were created.
		if (tTimer != null) {
			tTimer.stop();
			tTimer = null;
		}
		if (tAction != null) {
			tAction.stop();
			tAction = null;
		}
		(new util()).cclsetData(osName,101,     0,"",-1,0);
		(new util()).cclsetData(osName,132,     0,"",-1,0);
		(new util()).cclsetData(osName,113,     0,"",-1,0);
		(new util()).cclsetData(osName,114,     0,"",-1,0);
		(new util()).mWriteCFG(osName);
		(new util()).exitRMIServer(osName);
	} 

    public static void main(String[] args) {
    	osName = (new sutil()).getosName();
		// Only osName 8 and 24 parse os.version; for every other system osVersion stays 0.
		if ((osName == 8)||(osName == 24)) {
			String tmpString = System.getProperty("os.version");
			try {
				// Takes the minor number of os.version for major 2 or lower, e.g. "2.6.32" gives
				// 6; a higher major counts as above any 2.x value. Unparsable strings fall back
				// to 0. For osName 8 and 24, USB is only opened when this is at least 6.
				String[] verParts = tmpString.split("\\.");
				int verMajor = Integer.parseInt(verParts[0]);
				osVersion = (verMajor > 2) ? Integer.MAX_VALUE : Integer.parseInt(verParts[1]);
			} catch (Exception e) {
				osVersion = 0;
			}
		}
    	    	
		// This branch never falls through to the code below: it loops until key 115 reads 2 and
		// then exits the process.
		if (osName == 29) {
			startMonitor();
			int startTostop =0;
			int stopTostart =0;
			
			while (true) {
				// 2 shuts down for good; 1 stops and waits until the key changes; anything else
				// restarts once if a stop happened.
				if ((new util()).cclgetDataInt(osName,115, -1,0)==2) {
					exitMonitor();
					System.exit(0);
				} else if ((new util()).cclgetDataInt(osName,115, -1,0)==1) {
					startTostop = 1;
					stopMonitor();
					while ((new util()).cclgetDataInt(osName,115, -1,0)==1) {
						try {
							Thread.sleep((long)1000);
						}catch (InterruptedException e){
						}
					}
					// Trace: 115 goes from 0 to 1, stopMonitor runs and the loop waits; once 115
					// reads 0, the next pass calls startMonitor. If it reads 2 instead, the first
					// test exits before any restart.
					stopTostart = 1;
				} else if (stopTostart ==1) {
					startMonitor();
					stopTostart =0;
				}
				try {
					Thread.sleep((long)1000);
				}catch (InterruptedException e){
				}
			}
		}
		
		// The rest of main repeats the startMonitor sequence inline with per-system differences
		// and its own shutdown.
		int mautoSearchComPort	= 0;
		int startRMIServer	    = 0;
		int tmpInt			    = 0;
		String filePath;
	    int i;
			
		// Reads the system code again and exits with -1 when it is not recognised.
		osName = (new sutil()).getosName();
		if (osName == 0) System.exit(-1);

		String urlPath = "";
		String urlPath1 = "";
		try {
			// The location of Monitor1.class is used as the base for data files on non-Windows
			// systems; any failure here ends the process with -1.
			urlPath1 = (monitor1Class==null?(monitor1Class = classForName("monitor1.Monitor1")):monitor1Class).getResource(
			        "Monitor1.class").getFile();
			// URLDecoder turns "+" into a space, so a literal plus is escaped first to keep it in
			// the path.
			urlPath1 = URLDecoder.decode(urlPath1.replace("+", "%2B"), "UTF-8");
		}catch (Exception e) {
			System.exit(-1);
		}
			
		// The six listed codes use the working directory with a backslash; the other codes derive
		// the directory from the class file location.
		switch (osName) {
			case 1:;
			case 2: ;
			case 10: ;
			case 11: ;
			case 12: ;
			case 23:
				filePath = System.getProperty("user.dir");
				filePath += "\\";
				break;	
			case 21:
				// Drops the first five characters, the "file:" prefix of a jar entry's file part;
				// if the jar marker is not found, the whole remainder is kept as the path.
				urlPath = urlPath1.substring(5,urlPath1.length());
				tmpInt = urlPath.indexOf("winpower.jar!/monitor1/Monitor1.class",0);
				if (tmpInt!=-1) {
					urlPath = urlPath.substring(0,tmpInt);
				}
				filePath = urlPath;
				break;
			default:
				// Same trimming as above, but keyed on monitor1.jar and after URL decoding. For
				// example, "file:/opt/app/monitor1.jar!/monitor1/Monitor1.class" becomes "/opt/app/".
				urlPath = urlPath1.substring(5,urlPath1.length());
				tmpInt = urlPath.indexOf("monitor1.jar!/monitor1/Monitor1.class",0);
				if (tmpInt!=-1) {
					urlPath = urlPath.substring(0,tmpInt);
				}
				filePath = urlPath;
		}

		// Same connect-or-start sequence as startMonitor.
		if (myServerObject == null) (new util()).startRMIClient1();		//For Win+Non-win
		if (myServerObject == null) {
			startRMIServer = 1;
			
			(new util()).startRMIServer(osName);
			try {
				Thread.sleep((long)1000);
			}catch (InterruptedException e){
			}

			(new util()).startRMIClient();
			try {
				Thread.sleep((long)1000);
			}catch (InterruptedException e){
			}
		}

		if (myServerObject == null) System.exit(-1);
				
		// Same single-instance check as in startMonitor.
		if ((new util()).cclgetDataInt(osName,101, -1,0)==1) {
			System.exit(-1);
		}

		(new util()).cclsetData(osName,101,1,"",-1,0);		//mark program as running
		(new util()).cclsetData(osName,122, 1,"",-1,0);		//set monitor status to 1. Tell others that I am here.
		mautoSearchComPort 	 = 0;
		
		(new util()).cclsetData(osName,102       ,-1,filePath+"UPSPILOT.DAT",-1,0);//set current path
		(new util()).cclsetData(osName,103       ,-1,filePath+"UPSPILOT.LOG",-1,0);//set current path
		(new util()).cclsetData(osName,104       ,-1,filePath+"UPSPILOT.CFG",-1,0);//set current path
		(new util()).cclsetData(osName,105       ,-1,filePath+"UPSPILOT.TMP",-1,0);//set current path
		(new util()).cclsetData(osName,106       ,-1,filePath+"UPSPILOT.ERR",-1,0);//set current path
		(new util()).cclsetData(osName,108       ,-1,filePath+"UPSPILOT.TRA",-1,0);//set current path
		(new util()).cclsetData(osName,107       ,osName,"",-1,0);
		(new util()).cclsetData(osName,124       ,-1,filePath,-1,0);

		// wait up to 5 seconds while another process is reading the configuration
		long startTime = System.currentTimeMillis();
		while (((System.currentTimeMillis()-startTime)<5000)&&((new util()).cclgetDataInt(osName,120, -1,0)==1)) {
			try {
				Thread.sleep((long)500);
			}catch (InterruptedException e){
			}
		}

		// Same one-time configuration load, but the defaults for keys 249 to 251 depend on osName.
		if ((new util()).cclgetDataInt(osName,121, -1,0)!=1) {
			(new util()).cclsetData(osName,120, 1,"",-1,0);
			if ((new util()).mReadCFG(osName)==1) (new util()).mInitMemoryWithCFG(osName);
			else {
				(new util()).mInitMemoryWithoutCFG(osName);
				mautoSearchComPort = 1;
				// Without a configuration: 8, 13, 17, 20, 21 and 24 get 0, 1, 1; 10 gets 1, 1, 1;
				// every other code gets 0, 0, 0.
				switch (osName) {
					case 8:;
					case 13: ;
					case 17: ;
					case 20: ;
					case 21: ;
					case 24:
						(new util()).cclsetData(osName,249,0,"",-1,0);
						(new util()).cclsetData(osName,250,1,"",-1,0);
						(new util()).cclsetData(osName,251,1,"",-1,0);
						break;
					case 10:
						(new util()).cclsetData(osName,249,1,"",-1,0);
						(new util()).cclsetData(osName,250,1,"",-1,0);
						(new util()).cclsetData(osName,251,1,"",-1,0);
						break;
					default:
						(new util()).cclsetData(osName,249,0,"",-1,0);
						(new util()).cclsetData(osName,250,0,"",-1,0);
						(new util()).cclsetData(osName,251,0,"",-1,0);
				}
			}
			(new util()).cclsetData(osName,130, 1,"",-1,0);
			(new util()).cclsetData(osName,120, 0,"",-1,0);
			(new util()).cclsetData(osName,121, 1,"",-1,0);
		}

		// For example, osName 10 without a configuration gives all four serial threads the value
		// 1.
		ThreadCom1.OneByteOnce = (new util()).cclgetDataInt(osName,249, -1,0);
		ThreadCom2.OneByteOnce = ThreadCom1.OneByteOnce;
		ThreadCom3.OneByteOnce = ThreadCom1.OneByteOnce;
		ThreadCom4.OneByteOnce = ThreadCom1.OneByteOnce;

		(new util()).cclInitPelreNex();
		// Selects one broadcast setup routine by osName; a code not listed runs none, leaving the
		// 1926 fallback below to fill in the address.
		switch (osName) {
			case 1:;
			case 2: ;
			case 10: ;
			case 11: ;
			case 12: ;
			case 23: (new util()).cclsetWinBCastIP();break;
			case 6: ;
			case 9: ;
			case 13: ;
			case 15: ;
			case 17: ;
			case 20: ;
			case 28: (new util()).cclsetAIXBCastIP();break;
			case 8: ;
			case 24: (new util()).cclsetLinuxBCastIP();break;
			case 14: (new util()).cclsetHpUxBCastIP();break;
			case 16: (new util()).cclsetTRU64BCastIP();break;
			case 21: (new util()).cclsetNetWareBCastIP();break;
		}
		int bcastNo = (new util()).cclgetDataInt(osName,1926,-1,0);
		if (bcastNo==0) {
			try {
				String sIP = InetAddress.getLocalHost().getHostAddress();
				(new util()).cclsetData(osName,1925      ,-1,sIP,bcastNo,0);
				
				String sBcastIP = (new util()).getBcastIP(sIP,"255.255.255.0");
				(new util()).cclsetData(osName,1927 ,-1,sBcastIP,bcastNo,0);
				(new util()).cclsetData(osName,1926 ,1,"",-1,0);
			}catch (Exception e) {
			}
		}
		(new util()).InitComPort(osName);
		(new UpsProt()).initProtocol();

		// Same unpaused wait on key 116 as in startMonitor.
		while ((new util()).cclgetDataInt(osName,116, -1,0)!=-1) {
		}
		tAction = new ThreadMonitorAction(125);
		tAction.start();
		
		(new util()).cclsetData(osName,132,      1,"",-1,0);
		(new util()).cclsetData(osName,116,      1,"",-1,0);
		(new util()).cclsetData(osName,116,      3,"",-1,0);
		(new util()).cclsetData(osName,116,      5,"",-1,0);
		new SNMPAgent();
		
		// wait up to 5 seconds for the resources to be loaded
		startTime = System.currentTimeMillis();
		while ((System.currentTimeMillis()-startTime)<5000) {
			
			if (resMonitor != null) break;
			try {
				Thread.sleep((long)500);
			}catch (InterruptedException e){
			}
		}
		tTimer = new ThreadTimer(124);
		tTimer.start();
		
		// For osName 6, a MacUSBInit thread is started and a fixed 5 s pause follows before the
		// stored ports, including USB, are reopened.
		if ((osName == 6)) {
			MacUSBInit usbInit = new MacUSBInit();
			usbInit.start();
			try {
				Thread.sleep(5000);
			} catch (Exception e) {
			}
		} 
		// Same port search or port reopen step as startMonitor, except for the USB rule.
		if (mautoSearchComPort==1) {
			(new util()).cclsetData(osName,113,1,"",-1,0);
			(new util()).cclsetData(osName,116,  0,"",-1,0);
		} else {
			tmpInt = (new util()).cclgetDataInt(osName,2201, -1,0);
			if ((tmpInt>0)&&(tmpInt<=5)) {
				for (i=0;i<tmpInt;i++) {
					String sPortName = (new util()).cclgetDataString(osName,2202,i,0); 
					int portIndex = (new util()).cclgetDataInt(osName,2209, i,0);
					if (portIndex==0) {
						if (util.portOpen1==0) (new util()).openBBPort1(2400,sPortName);
					} else if (portIndex==1) {
						if (util.portOpen2==0) (new util()).openBBPort2(2400,sPortName);
					} else if (portIndex==2) {
						if (util.portOpen3==0) (new util()).openBBPort3(2400,sPortName);
					} else if (portIndex==3) {
						if (util.portOpen4==0) (new util()).openBBPort4(2400,sPortName);
					} else if (portIndex==4) {
						// USB is reopened on 6, 10, 11, 12 and 23 whenever it is closed, and on 8
						// and 24 only when osVersion is at least 6. On other codes it is never
						// opened here, so the entry is dropped below unless usbOpen is already 1.
						switch (osName) {
							case 6: ;
							case 10: ;
							case 11: ;
							case 12: ;
							case 23: {
								if (util.usbOpen==0)   (new util()).openUSB();
								break;
							}
							case 8: ;
							case 24: {
								if ((util.usbOpen==0)&&(osVersion>=6))   (new util()).openUSB();
								break;
							}
						}
					}
				}
				// Same backward compaction of the stored port list as in startMonitor.
				tmpInt = (new util()).cclgetDataInt(osName,2201, -1,0);
				int portNo = tmpInt;
				for (i=tmpInt-1;i>=0;i--) {
					String tmpString;
					int portIndex;
					(new util()).cclgetDataString(osName,2202,i,0); 
					portIndex = (new util()).cclgetDataInt(osName,2209, i,0);
					if (portIndex==0) {
						if (util.portOpen1==0) {
							(new util()).cclsetData(osName,2203, 0,"",0,0);
							//shift left
							for (int j=i;j<portNo-1;j++) {
								tmpString = (new util()).cclgetDataString(osName,2202,j+1,0);
								(new util()).cclsetData(osName,2202,-1,tmpString,j,0); 
								tmpInt = (new util()).cclgetDataInt(osName,2209, j+1,0);
								(new util()).cclsetData(osName,2209, tmpInt,"",j,0);
							}
							portNo--;
						}
					} else if (portIndex==1) {
						if (util.portOpen2==0) {
							(new util()).cclsetData(osName,2203, 0,"",1,0);
							//shift left
							for (int j=i;j<portNo-1;j++) {
								tmpString = (new util()).cclgetDataString(osName,2202,j+1,0);
								(new util()).cclsetData(osName,2202,-1,tmpString,j,0); 
								tmpInt = (new util()).cclgetDataInt(osName,2209, j+1,0);
								(new util()).cclsetData(osName,2209, tmpInt,"",j,0);
							}
							portNo--;
						}
					} else if (portIndex==2) {
						if (util.portOpen3==0) {
							(new util()).cclsetData(osName,2203, 0,"",2,0);
							//shift left
							for (int j=i;j<portNo-1;j++) {
								tmpString = (new util()).cclgetDataString(osName,2202,j+1,0);
								(new util()).cclsetData(osName,2202,-1,tmpString,j,0); 
								tmpInt = (new util()).cclgetDataInt(osName,2209, j+1,0);
								(new util()).cclsetData(osName,2209, tmpInt,"",j,0);
							}
							portNo--;
						}
					} else if (portIndex==3) {
						if (util.portOpen4==0) {
							(new util()).cclsetData(osName,2203, 0,"",3,0);
							//shift left
							for (int j=i;j<portNo-1;j++) {
								tmpString = (new util()).cclgetDataString(osName,2202,j+1,0);
								(new util()).cclsetData(osName,2202,-1,tmpString,j,0); 
								tmpInt = (new util()).cclgetDataInt(osName,2209, j+1,0);
								(new util()).cclsetData(osName,2209, tmpInt,"",j,0);
							}
							portNo--;
						}
					} else if (portIndex==4) {
						if (util.usbOpen==0) {
							(new util()).cclsetData(osName,2203, 0,"",4,0);
							//shift left
							for (int j=i;j<portNo-1;j++) {
								tmpString = (new util()).cclgetDataString(osName,2202,j+1,0);
								(new util()).cclsetData(osName,2202,-1,tmpString,j,0); 
								tmpInt = (new util()).cclgetDataInt(osName,2209, j+1,0);
								(new util()).cclsetData(osName,2209, tmpInt,"",j,0);
							}
							portNo--;
						}
					}
				}
				// The count written back to 2201 is kept from going below zero.
				if (portNo<0) portNo = 0;
				(new util()).cclsetData(osName,2201, portNo,"",-1,0);
			} else {
				(new util()).cclsetData(osName,2201,0,"",-1,0);
				(new util()).cclsetData(osName,2203,0,"",0,0);
				(new util()).cclsetData(osName,2203,0,"",1,0);
				(new util()).cclsetData(osName,2203,0,"",2,0);
				(new util()).cclsetData(osName,2203,0,"",3,0);
				(new util()).cclsetData(osName,2203,0,"",4,0);
			}
		}

		(new util()).cclwriteLastEvent(21, -1,-1);
		(new util()).cclsetUPSInfoData(osName,138,18,"",-1,-1,0,-1,0);
		
		(new util()).cclsetData(osName,115,0,"",-1,0);
		(new util()).cclsetData(osName,122,0,"",-1,0);
		
		// Polls every 500 ms; any non-zero value, 1 or 2, leads to the same full shutdown and
		// exit, unlike the osName 29 loop.
		while ((new util()).cclgetDataInt(osName,115, -1,0)==0) {	//waiting until monitor say stop
			try {
				Thread.sleep((long)500);
			} catch (InterruptedException e){
			} 
		}
		(new util()).cclwriteLastEvent(26, -1,-1);
		(new util()).cclsetUPSInfoData(osName,138,19,"",-1,-1,0,-1,0);
		try {
			Thread.sleep((long)1000);
		}catch (InterruptedException e){
		}
		// Same guarded port closing as exitMonitor.
		if (util.portOpen1 == 1) (new util()).closeBBPort1();
		if (util.portOpen2 == 1) (new util()).closeBBPort2();
		if (util.portOpen3 == 1) (new util()).closeBBPort3();
		if (util.portOpen4 == 1) (new util()).closeBBPort4();
		if (util.usbOpen == 1) (new util()).closeUSB();
		// Both threads were created above, so no null check is needed on this path.
		tTimer.stop();
		tTimer = null;
		tAction.stop();
		tAction = null;
		(new util()).cclsetData(osName,101,     0,"",-1,0);
		(new util()).cclsetData(osName,132,     0,"",-1,0);
		(new util()).cclsetData(osName,113,     0,"",-1,0);
		(new util()).cclsetData(osName,114,     0,"",-1,0);
		(new util()).mWriteCFG(osName);
		(new util()).exitRMIServer(osName);
			
		// Exits with 0 after the configuration has been written and the RMI server told to exit.
		System.exit(0);
    }

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError, an Error, so main's catch of
     * Exception around the lookup does not catch it.
     */
    static Class classForName(String name) {
    	try {
    		return Class.forName(name);
    	}
  	    catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	  }
    }

}
