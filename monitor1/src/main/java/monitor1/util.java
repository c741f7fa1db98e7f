/*
 * Connects the monitor's user interface and port threads to a separate RMI server process that
 * holds the configuration and the per-UPS data. Most methods are thin wrappers around
 * Monitor1.myServerObject that catch any exception and return a fixed default. On top of these
 * wrappers sit four parts: the port manager, which opens and closes the threads for four serial
 * slots and one USB slot and runs the auto-search that assigns found UPS to slots 0–4; the alarm
 * path, which turns status bits into last-event records, status codes, queue messages and remote
 * shutdown lists; the notification senders for pager, SMS, e-mail, network messages and wall
 * broadcasts; and helpers that read local and broadcast addresses from operating-system tools.
 * Every field is static, so each `new util()` shares the same ports, threads and dialogs.
 * startRMIClient must set myServerObject before the wrappers can return real data.
 */
package monitor1;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.rmi.Naming;
import java.util.Date;
import java.util.Enumeration;
import java.util.MissingResourceException;

import javax.comm.CommPortIdentifier;
import javax.swing.UIManager;

import privozo.sutil;

import jalnono.SimpleRMIInterface;

/**
 *  Helper functions of the monitor: RMI access, ports, alarms and event log
 */
public class util {
  /**
 * warning dialog
 */
static WarnDialog warnFrame;



/**
 * schedule dialog
 */
static SchDialog schframe;

  /**
   * Open-state flags for serial slots 1–4 and the USB slot: 1 once the slot's thread reports its
   * port open, 0 after a close. Only the openBBPortN/openUSB and closeBBPortN/closeUSB methods
   * here change them, and mAutoSearchComPort reads them to decide which slots to close before a
   * search.
   */
  static int portOpen1 = 0;
  static int portOpen2 = 0;
  static int portOpen3 = 0;
  static int portOpen4 = 0;
  static int usbOpen = 0;
  /**
   * Worker threads for the five slots, null while no thread exists. A thread is created on the
   * first open of its slot and is stopped and dropped again on close or on a failed open.
   */
  static ThreadCom1 tCom1 = null;
  static ThreadCom2 tCom2 = null;
  static ThreadCom3 tCom3 = null;
  static ThreadCom4 tCom4 = null;
  static ThreadUSB tUSB = null;
  /**
   * Single modem workers. SendModemCommand and the pager methods start a new one only while the
   * field is null, so a request made while one is stored does nothing.
   */
  static ModemCom modemCom = null;
  static DialModem dialmodem = null;

	   /**
	    the audio clip currently playing
	    */
	   static AudioClip mus = null;

	/**
	*  function for start RMI server
	*  Start RMI server
	* @param osName osName is the  kind of OS
	*/
  void startRMIServer (int osName)
  {
	    // Default command, kept for the codes whose case only breaks; codes 2 and 10 are not in
	    // the service-start test below, so for them this default array is what gets executed.
	    String[] cmdArray = { "jalnoNo.exe" , "  " };

	   	// This switch only chooses cmdArray; the separate if-chain below decides which launch form
	   	// runs, so a new platform code must be added to both places consistently.
	   	switch (osName) {
		   case 6:  //for Mac OS
		        cmdArray[0]="./jalnoNo.app/Contents/MacOS/jalnoNo";
		        cmdArray[1]="&";
		     break;

               case 21:
			    // For code 21 the command is a single string: "java -cp " followed by the install
			    // directory from getPath, the jar name and the main class. It is later run with
			    // Runtime.exec(String), which splits the string on whitespace.
			    cmdArray[0]="java -cp ".concat(String.valueOf(getPath(monitor1.Monitor1.osName)));
			    cmdArray[0]=String.valueOf(cmdArray[0]).concat("winpower.jar jalnono.jalnoNo");
			    break;
		   case 11:
		   case 23:
		   case 1:
		   case 2:
		   case 10:
		   case 12:
		   case 29:
		     break;

		   default:
		        cmdArray[0]="./jalnoNo";
		        cmdArray[1]="&";
		     break;

		}

   try {

      Runtime rt = Runtime.getRuntime();

		// These five codes do not run the binary at all: they start the server through the
		// system's "Net Start" service command, and cmdArray is ignored.
		if (osName==11
			 ||osName==23
			 ||osName==1
			 ||osName==29
			 ||osName==12){
	    rt.exec("Net Start WinpowerRMI");
		}else if (osName==21){
			rt.exec(cmdArray[0]);
	    }else {
		  rt.exec(cmdArray);
	    }

    } catch ( Exception e ) {
      // Any launch failure ends the whole JVM with status -1, so no caller continues after this
      // method without a started server.
      System.out.println( e );
      System.exit( -1 );
    }
  }


  /**
   * call RMI server to stop
   * @param platform is the kind of OS
   */
  void stopRMIServer(int platform)
  {

    try
    {
	  // A failed remote call is ignored; if myServerObject is still null, the NullPointerException
	  // is caught by the same handler.
	  Monitor1.myServerObject.RMIServerStop(platform);
    }
    catch( Exception e )
    {

    }


  }


  /**
   * call RMI server to exit
   * @param platform is the kind of OS
   */
  void exitRMIServer(int platform)
  {
     try
    {
	  // Same pattern as stopRMIServer: errors, including a missing server object, are swallowed.
	  Monitor1.myServerObject.RMIServerExit(platform);
    }
    catch( Exception e )
    {

    }



  }

  /**
   * connect to the RMI server
   */
  void startRMIClient() {

    String serverName ="";

	try{
      // The server is looked up at this host's own address, because the RMI server runs on the
      // same machine as the monitor.
      serverName=java.net.InetAddress.getLocalHost().getHostAddress();
	}catch(Exception ee){
	  // If the local address cannot be resolved, the loopback address is used so that the lookup
	  // can still reach a local server.
	  serverName="127.0.0.1";
      ee.printStackTrace();
	}

    if(serverName.equals("")) {
      serverName="127.0.0.1";
    }
    /**
     *  add server information into  tmpString
     */
    String tmpString="rmi://".concat(String.valueOf(serverName));
    /**
     *   add the RMI server port 2099
     */

    tmpString=String.valueOf(tmpString).concat(":2099");

    /**
     *   add the  RMI  program name /SimpleRMIImpl
     */

    tmpString=String.valueOf(tmpString).concat("/SimpleRMIImpl");

 try{
      // First lookup. The nested handlers below retry six more times with a 3-second sleep before
      // each retry, which is up to 18 seconds of waiting. If all seven attempts fail,
      // myServerObject keeps whatever value it held before.
      Monitor1.myServerObject=(SimpleRMIInterface)Naming.lookup(tmpString);
    }catch (Exception ee){

	  /**
	   *  retry up to 6 times if can not connect RMI server
	   */
	     try {
		 Thread.sleep(3000);
		} catch ( InterruptedException iex ) {
		}
        try {
          Monitor1.myServerObject=(SimpleRMIInterface)Naming.lookup(tmpString);
        } catch (Exception eee) {
		try {
		 Thread.sleep(3000);
		} catch ( InterruptedException iex ) {
		}
         try {

             Monitor1.myServerObject=(SimpleRMIInterface)Naming.lookup(tmpString);
	     }catch (Exception e4) {
		 try {
		 Thread.sleep(3000);
		} catch ( InterruptedException iex ) {
		}
		    try {

               Monitor1.myServerObject=(SimpleRMIInterface)Naming.lookup(tmpString);

			}catch (Exception e5) {
			try {
		 Thread.sleep(3000);
		} catch ( InterruptedException iex ) {
		}
		   		    try {

				Monitor1.myServerObject=(SimpleRMIInterface)Naming.lookup(tmpString);

				}catch (Exception e6) {
			try {
		 Thread.sleep(3000);
		} catch ( InterruptedException iex ) {
		}
		   		    try {

				Monitor1.myServerObject=(SimpleRMIInterface)Naming.lookup(tmpString);

				}catch (Exception e7) {
		  try {
		 Thread.sleep(3000);
		} catch ( InterruptedException iex ) {
		}

          try {
             Monitor1.myServerObject=(SimpleRMIInterface)Naming.lookup(tmpString);
          } catch (Exception eee2) {

          }
			}
			}
			 }
         }
    }
}
}


   /**
    * Quicker variant of startRMIClient: same URL, but one lookup plus two retries 1 second apart,
    * so it gives up after about 2 seconds of sleeping.
    */
   void  startRMIClient1() {
     String serverName ="";

	try{
      serverName=java.net.InetAddress.getLocalHost().getHostAddress();
	}catch(Exception ee){
	  serverName="127.0.0.1";
      ee.printStackTrace();
	}

    if(serverName.equals("")) {
      serverName="127.0.0.1";
    }
    /**
     *  add server information into  tmpString
     */
    String tmpString="rmi://".concat(String.valueOf(serverName));
    /**
     *   add the RMI server port 2099
     */

    tmpString=String.valueOf(tmpString).concat(":2099");

    /**
     *   add the  RMI  program name /SimpleRMIImpl
     */

    tmpString=String.valueOf(tmpString).concat("/SimpleRMIImpl");

 try{
      Monitor1.myServerObject=(SimpleRMIInterface)Naming.lookup(tmpString);
    }catch (Exception ee){

	  /**
	   *  retry 2 times if can not connect RMI server
	   */
	     try {
		 Thread.sleep(1000);
		} catch ( InterruptedException iex ) {
		}
        try {
          Monitor1.myServerObject=(SimpleRMIInterface)Naming.lookup(tmpString);
        } catch (Exception eee) {
		try {
		 Thread.sleep(1000);
		} catch ( InterruptedException iex ) {
		}
             try {
             Monitor1.myServerObject=(SimpleRMIInterface)Naming.lookup(tmpString);
          } catch (Exception eee2) {

          }

    }
  }
  }


  /**
   * Set correct data to shareable memory of nt service mode
   * @param portIndex  port index
   */
  void setAUPSMasterData(int portIndex)
  {
    try
    {
     // Delegates to the server; failures are ignored and no result is reported.
     Monitor1.myServerObject.setAUPSMasterData(portIndex);
    }
    catch( Exception e )
    {

    }

  }


/**
 * We call RMI service to write 3a3module data
 * @param portIndex port index
 * @param upsIndex ups index
 * @param totalCnt total count
 */
void cclcopy3A3ModuleData(int portIndex,int upsIndex,int totalCnt)
{
  try {
     // Pure pass-through of the three indexes to the server; exceptions are dropped.
     Monitor1.myServerObject.copy3A3ModuleData(portIndex,upsIndex,totalCnt);
    }
    catch( Exception e )
    {

    }

}

/**
 * call RMI service for initial ups data
 */
void  cclInitPelreNex()
{
  try{
     // Asks the server to reset its UPS data; mAutoSearchComPort calls this after closing all
     // ports and before clearing the port info.
     Monitor1.myServerObject.initPelreNex();
   }
   catch (Exception e){

   }

}


/**
 * Set the last event of all UPS
 * @param eventID event id
 * @param viewBuffer  the buffer index,0-default
 */
void setGeneralLastEvent(int eventID,int viewBuffer)
{

  // One timestamp is taken up front, so every UPS updated in this call receives the same event
  // time.
  long currentTime=System.currentTimeMillis();
  // Index 2201 in the chosen buffer is read as the number of port positions, and only 1–5 is
  // accepted. If the RMI call fails, cclgetDataInt returns its default of 1, so the loop then
  // reads position 0.
  int portNo=cclgetDataInt(monitor1.Monitor1.osName,2201,-1,viewBuffer);

  if (portNo>0
	  &&portNo<=5) {

	for (int i=0;i<portNo;i++){
	  int portIndex=cclgetDataInt(monitor1.Monitor1.osName
						   ,2209
						   ,i
						   ,viewBuffer);
						   // Index 2209 maps a position to a slot number; -1 marks an empty
						   // position, which is skipped.
						   if (portIndex!=-1){
	int upsNo=cclgetDataInt(monitor1.Monitor1.osName
						   ,2203
						   ,portIndex
						   ,viewBuffer);

	   // For each UPS on the slot (count from 2203), the current pair of event id (706) and time
	   // (710) is first copied to the previous pair (705, 709), and only then overwritten with the
	   // new id and time. Reversing the order would lose the old values, so each UPS keeps a
	   // two-deep event history.
	   for(int j=0;j<upsNo;j++){
       //move the latest event to last event
       int tmpInt=cclgetUPSInfoInt(monitor1.Monitor1.osName
                                  ,706
                                  ,portIndex
                                  ,j
                                  ,-1
                                  ,viewBuffer
                                  );
        cclsetUPSInfoData(monitor1.Monitor1.osName
                         ,705
                         ,tmpInt
                         ,""
                         ,-1
                         ,portIndex
                         ,j
                         ,-1
                         ,viewBuffer
                        );
        long tmpLong=cclgetUPSInfoLong(monitor1.Monitor1.osName
                                    ,710
                                    ,portIndex
                                    ,j
                                    ,viewBuffer
                                    );
		 cclsetUPSInfoData(monitor1.Monitor1.osName
                         ,709
                         ,-1
                         ,""
                         ,tmpLong
                         ,portIndex
                         ,j
                         ,-1
                         ,viewBuffer
                        );
        cclsetUPSInfoData(monitor1.Monitor1.osName
                         ,706
                         ,eventID
                         ,""
                         ,-1
                         ,portIndex
                         ,j
                         ,-1
                         ,viewBuffer
                        );
        cclsetUPSInfoData(monitor1.Monitor1.osName
                         ,710
                         ,-1
                         ,""
                         ,currentTime
                         ,portIndex
                         ,j
                         ,-1
                         ,viewBuffer
                        );
		}
	  }
	}


  }

}

/**
 * update countdown timer when copy from temp to shareable memory,only for
 *  NT service mode (and for Win32 charge battery)
 * @param oldBackup old backup time
 * @param addCount count addition
 * @param viewBuffer  the buffer index,0-default
 */
 void updateCountdownTimer(int oldBackup,int addCount,int viewBuffer,int portIndex,int upsIndex)
 {

    // The current time is read but not used by the update below.
    long currentTime=System.currentTimeMillis();
	int tmpInt=cclgetUPSInfoInt(monitor1.Monitor1.osName
								  ,702
								  ,portIndex
								  ,upsIndex
								  ,-1
								  ,viewBuffer
								  );
	 // Only a running countdown is adjusted: a value of 0 or below, or one above oldBackup, is
	 // left alone. Example: a stored 120 with oldBackup 300 and addCount -30 becomes 90; a stored
	 // 20 with addCount -30 becomes -10 and is clamped to 0.
	 if (tmpInt>0
		 &&tmpInt<=oldBackup){
      tmpInt+=addCount;
      if (tmpInt<0)
		  tmpInt=0;


	  cclsetUPSInfoData(monitor1.Monitor1.osName
                       ,702
                       ,tmpInt
                       ,""
                       ,-1
                       ,portIndex
                       ,upsIndex
                       ,-1
                       ,viewBuffer
                        );
	 }

 }


  /**
   * set data through RMI
   * @param platform platform
   * @param index data index
   * @param dataInt dataInt
   * @param dataString dataString
   * @param dataLong dataLong
   * @param bufferIndex buffer index
   */
  int cclsetData(int platform,int index,int dataInt,String dataString,long dataLong,int bufferIndex)
  {

    // Returns the server's result, or 1 when the call throws. For the list indexes used in this
    // class, the dataLong argument carries the array position, as in mAutoSearchComPort.
    int cclReturn=1;

    try
    {
	  cclReturn=Monitor1.myServerObject.setData(platform
										,index
										,dataInt
										,dataString
										,dataLong
										,bufferIndex
										);
    }
    catch( Exception e )
    {
    }

    return cclReturn;

  }



/**
 * set integer data through RMI
 * @param platform platform
 * @param index data index
 * @param dataInt dataInt
 * @param d1 d1
 * @param dataLong dataLong
 * @param bufferIndex buffer index
 */
int cclsetDataIntExt(int platform,int index,int dataInt,int d1,long dataLong,
						int bufferIndex)
{

  // Same as cclsetData but with a second int (d1) instead of a string; returns 1 on failure.
  int cclReturn=1;

  try
  {
	cclReturn=Monitor1.myServerObject.setDataIntExt(platform,
                                       index,
                                       dataInt,
                                       d1,
                                       dataLong,
                                       bufferIndex);
  }
  catch( Exception e )
  {
  }

  return cclReturn;

}





  /**
   * RMI to get long data
   * @param platform platform
   * @param index data index
   */
  long cclgetDataLong(int platform,int index,int bufferIndex)
  {

    // Returns 1 when the call fails, so a caller cannot tell a failure from a stored value of 1.
    long cclReturn=1L;


    try
    {
      cclReturn=Monitor1.myServerObject.getDataLong(platform,index,bufferIndex);
    }
    catch( Exception e )
    {
    }

    return cclReturn;

  }


   /**
   * RMI to get Integer Data
   * @param platform platform
   * @param index data index
   */
  int cclgetDataInt(int platform,int index,int arrayIndex,int bufferIndex)
  {

    // The default of 1 on failure means that loops using this value as a count run once when the
    // server is unreachable.
    int cclReturn=1;


    try
    {
     cclReturn=Monitor1.myServerObject.getDataInt(platform,index,arrayIndex,bufferIndex);
    }
    catch( Exception e )
    {
    }

    return cclReturn;

  }




  /**
   * RMI to get String Data
   * @param platform platform
   * @param index data index
   */
  String cclgetDataString(int platform,int index,int arrayIndex,int bufferIndex)
  {

    // Starts as "" and is also set to "" when the server returns null, so callers may call String
    // methods on the result without a null check.
    String cclReturn="";

    try
    {
     cclReturn=Monitor1.myServerObject.getDataString(platform,index,arrayIndex,bufferIndex);
    }
    catch( Exception e )
    {
    }

    if (cclReturn==null)
      cclReturn="";

    return cclReturn;

  }


  /**
   * RMI to get String Data
   * @param platform platform
   * @param index data index
   */
  String cclgetDataStringExt(int platform,int index,int arrayIndex,int bufferIndex,int ext)
  {

    // Same null-to-empty rule as cclgetDataString, with an extra ext argument forwarded unchanged.
    String cclReturn="";

    try
    {
     cclReturn=Monitor1.myServerObject.getDataStringExt(platform,
												index,
												arrayIndex,
												bufferIndex,
												ext);
    }
    catch( Exception e )
    {
    }

    if (cclReturn==null)
      cclReturn="";

    return cclReturn;

  }

  /**
   * RMI to get Integer Data
   * @param platform platform
   * @param index data index
   */
  int cclgetDataIntExt(int platform,int index,int arrayIndex,int bufferIndex,int ext)
  {

    // Unlike cclgetDataInt, this wrapper returns -1 on failure.
    int cclReturn=-1;

    try
    {
     cclReturn=Monitor1.myServerObject.getDataIntExt(platform,
											index,
											arrayIndex,
											bufferIndex,
											ext);
    }
    catch( Exception e )
    {
    }

    return cclReturn;

  }

/**
 *
 * We have to get upsinfo data
 *
 */
 int cclgetUPSInfoInt(int platform,
						int index,
						int portIndex,
						int UPSIndex,
						int arrayIndex,
						int bufferIndex)

{
  // Returns -1 on failure; setGeneralLastEvent copies that -1 into the previous-event field if the
  // read fails.
  int cclReturn=-1;
  try
  {
   cclReturn=Monitor1.myServerObject.getUPSInfoInt(platform,
										  index,
										  portIndex,
										  UPSIndex,
										  arrayIndex,
										  bufferIndex);
  }
  catch( Exception e )
  {
  }
  return cclReturn;
}

/**
 *
 * We have to get upsinfo data
 *
 */
 long cclgetUPSInfoLong(int platform,
						int index,
						int portIndex,
						int UPSIndex,
						int bufferIndex)

{
  // Returns 1 on failure, which setGeneralLastEvent and cclwriteLastEvent would store as the
  // previous event time.
  long cclReturn=1;
  try
  {
   cclReturn=Monitor1.myServerObject.getUPSInfoLong(platform,
										  index,
										  portIndex,
										  UPSIndex,
										  bufferIndex);
  }
  catch( Exception e )
  {
  }
  return cclReturn;
}



/**
 *  We get upsinfo data
 */
String cclgetUPSInfoString(int platform,
							 int index,
							 int portIndex,
							 int UPSIndex,
							 int arrayIndex,
							 int bufferIndex)
{

 // A failure or a null result both yield "".
 String cclReturn="";
 try
 {
  cclReturn=Monitor1.myServerObject.getUPSInfoString(platform,
											index,
											portIndex,
											UPSIndex,
											arrayIndex,
											bufferIndex);
 }
 catch( Exception e )
 {
 }

 if (cclReturn==null)
	 cclReturn="";


  return cclReturn;

}


/**
 *
 * We set upsinfo data
 * @param platform platform
 * @param index index
 * @param d1 d1
 * @param s1 s1
 * @param L1 L1
 * @param portIndex portIndex
 * @param UPSIndex UPSIndex
 * @param i1 i1
 * @param bufferIndex bufferIndex
 */
int cclsetUPSInfoData(int    platform,
					  int    index,
					  int    d1,
					  String s1,
					  long   L1,
					  int    portIndex,
					  int    UPSIndex,
					  int    i1,
					  int    bufferIndex){
 // Returns 1 when the call throws. The argument roles depend on the index: d1 carries ints, L1
 // carries times, and s1 carries strings.
 int cclReturn=1;
 try
 {
   cclReturn=Monitor1.myServerObject.setUPSInfoData(platform,
										   index,
										   d1,
										   s1,
										   L1,
										   portIndex,
										   UPSIndex,
										   i1,
										   bufferIndex);
 }
 catch( Exception e )
 {
 }

  return cclReturn;

}



/***
 *  This function is to clear UPS info and status
 ***/
void clearUPSInfoData(int portIndex,int UPSIndex){

	 // Zeroes a fixed set of per-UPS fields in buffer 0 for one UPS; the order of the writes has
	 // no effect on one another.
	 cclsetUPSInfoData(monitor1.Monitor1.osName,902,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,901,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,906,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,907,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,908,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,909,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,910,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1003,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1006,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1007,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1008,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1002,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1004,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1005,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1009,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1010,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1011,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1012,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1013,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1014,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1015,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1016,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1017,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1018,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,1019,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,801,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,802,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,803,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,806,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,505,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,506,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,507,0,"",-1,portIndex,UPSIndex,-1,0);
	 cclsetUPSInfoData(monitor1.Monitor1.osName,804,0,"",-1,portIndex,UPSIndex,-1,0);

	 // new util() behaves the same as this, because the class keeps only static state. The
	 // countdown field 702 is then reloaded from 809, so it restarts from the stored value, as on
	 // a battery event in setUPSStatusInfo.
	 int tmpInt=(new util()).cclgetUPSInfoInt(monitor1.Monitor1.osName
											 ,809
											 ,portIndex
											 ,UPSIndex
											 ,-1
											 ,0);

	 cclsetUPSInfoData(monitor1.Monitor1.osName
						   ,702
						   ,tmpInt
						   ,""
						   ,-1
						   ,portIndex
						   ,UPSIndex
						   ,-1
						   ,0);

}

   /**
     write the configuration through RMI
   */

   int mWriteCFG(int platform) {

    int cclReturn=0;
    try
    {
     // Returns 0 when the call fails; mAutoSearchComPort calls it after writing the port lists so
     // that the saved configuration matches the search.
     cclReturn=Monitor1.myServerObject.WriteCFG(platform);
    }
    catch( Exception e )
    {
    }

    return cclReturn;

   }


   /**
    read the configuration through RMI
   */

   int  mReadCFG(int platform){

  int cclReturn=0;
    try
    {
     // Returns 0 on failure, as mWriteCFG does.
     cclReturn=Monitor1.myServerObject.ReadCFG(platform);
    }
    catch( Exception e )
    {
    }

    return cclReturn;

   }

   /**
   * init memory with the configuration
   * @param platform platform
   */

   int  mInitMemoryWithCFG(int platform){

     int cclReturn=0;
    try
    {
     // Returns 0 on failure.
     cclReturn=Monitor1.myServerObject.InitMemoryWithCFG(platform);
    }
    catch( Exception e )
    {
    }

    return cclReturn;

   }


   /**
   * init memory without the configuration
   * @param platform platform
   */

   int mInitMemoryWithoutCFG(int platform){


     int cclReturn=0;
    try
    {
     // Returns 0 on failure.
     cclReturn=Monitor1.myServerObject.InitMemoryWithoutCFG(platform);
    }
    catch( Exception e )
    {
    }

    return cclReturn;


   }
   /*
   * the message queue to keep the alert message
   */


   int WriteMessageQueue(int messageIndex,int portIndex,int upsIndex){

   // The queue is a ring in ThreadTimer using indices 0–31. messageQueueWrite points at the last
   // slot written, so the new entry goes to write+1 and the index wraps to 0 when write+1 reaches
   // 32 or is negative.
   int cclReturn=0;

   if (ThreadTimer.messageQueueWrite+1<32
       &&ThreadTimer.messageQueueWrite+1>=0) {
   // Each entry is the text "message,port,ups"; for example, message 4 for port 0 and UPS 1 is
   // stored as "4,0,1". It is built in four steps in the same slot.
   ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite+1]=
									String.valueOf(messageIndex)
									.concat(",");
   ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite+1]=
									String.valueOf(ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite+1])
									.concat(String.valueOf(portIndex));
   ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite+1]=
									String.valueOf(ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite+1])
									.concat(",");
   ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite+1]=
									String.valueOf(ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite+1])
									.concat(String.valueOf(upsIndex));
   ThreadTimer.messageQueueWrite++;

   }else{

   // Wrap case: slot 0 is overwritten and the write index is reset to 0, so an unread entry there
   // is lost.
   ThreadTimer.messageQueueBuffer[0]=String.valueOf(messageIndex).concat(",");
   ThreadTimer.messageQueueBuffer[0]=String.valueOf(ThreadTimer.messageQueueBuffer[0])
									.concat(String.valueOf(portIndex));
   ThreadTimer.messageQueueBuffer[0]=String.valueOf(ThreadTimer.messageQueueBuffer[0])
									.concat(",");
   ThreadTimer.messageQueueBuffer[0]=String.valueOf(ThreadTimer.messageQueueBuffer[0])
									.concat(String.valueOf(upsIndex));
   ThreadTimer.messageQueueWrite=0;


   }


   // Always returns 1; there is no full-queue result.
   cclReturn=1;
   return (cclReturn);


   }
   //
   // Read the next message from the Message Queue
   //
   String ReadMessageQueue(){


   int cclReturn=-1;

   // The read index is advanced before reading, so it also points at the last slot consumed. It
   // wraps at 32 and does not compare itself with the write index.
   ThreadTimer.messageQueueRead++;
   if (ThreadTimer.messageQueueRead>=32
       ||ThreadTimer.messageQueueRead<0){
   ThreadTimer.messageQueueRead=0;
   }

   return (ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueRead]);


   }
  /**
   * Auto search com port
   */
  int mAutoSearchComPort () {

  // Returns 1 if at least one slot reports a UPS after the search, otherwise -1.
  int cclReturn=-1;

  int i=0;

  // Holds the names of serial ports that javax.comm enumerates and that are also in the stored
  // list at 2208.
  String[] PortName=new String[100];

  // Index 114 is set to 1 for the duration of the search and cleared to 0 only after the
  // configuration has been written at the end.
  cclsetData(monitor1.Monitor1.osName,
			 114,
			 1,
			 "",
			 -1,
			 0);


    /**
	 *  close all ports before search
	*/

  if (usbOpen==1)
     closeUSB();
  // Every open slot is closed first, so each thread can be restarted below with its autoSearch
  // flag set.
  if (portOpen1==1)
     closeBBPort1();
  if (portOpen2==1)
     closeBBPort2();
  if (portOpen3==1)
     closeBBPort3();
  if (portOpen4==1)
     closeBBPort4();
  // The server's UPS data is reset before the port info is cleared and before the found flags are
  // reset.
  cclInitPelreNex();

  /**
   *  clear nPortNO,sPortName and nPortIndex
  */

  clearPortInfo();


  /**
 *    reset UPS detect flag
*/

  ThreadUSB.foundUPS=0;
  // The found flags are reset so that only UPS detected during this search count in the results
  // below.
  ThreadCom1.foundUPS=0;
  ThreadCom2.foundUPS=0;
  ThreadCom3.foundUPS=0;
  ThreadCom4.foundUPS=0;


  /**
  *  first OPEN usb port
*/
  switch (monitor1.Monitor1.osName) {
	  // USB is opened first so that it searches alongside the serial ports. Codes 24 and 8 open it
	  // only when osVersion is at least 6.
	  case 6:
      case 11:
      case 23:
	  case 29:
	  case 10:
	  case 12:
		  openUSB();
		  // autoSearch is raised only if the open succeeded, so the wait loop below does not wait
		  // on a closed USB slot.
		  if (usbOpen==1){
			 ThreadUSB.autoSearch=1;
	    }
		break;
	 case 24:
	 case 8:
		 if (monitor1.Monitor1.osVersion >= 6) {
		  openUSB();
		  if (usbOpen==1){
			 ThreadUSB.autoSearch=1;
	    }
      }
	 default:
	  break;
  }

   i=0;

   int portNo=0;

  /*
   *    update coms
  */
  if (!(monitor1.Monitor1.osName==6 &&System.getProperty("os.arch").equalsIgnoreCase("i386"))){
  // Registers stored names that javax.comm does not yet know, so the enumeration below includes
  // them.
  updateCOMPort();

  /**
   *  use the CommIdentifier to get all avalable com port
  */

  Enumeration autoports = CommPortIdentifier.getPortIdentifiers();

  // With no enumeration, cclReturn is set to -1 here and no serial port is opened.
  if (autoports==null)
    cclReturn=-1;
  else {

  while(autoports.hasMoreElements()) {
	  CommPortIdentifier autoportId = (CommPortIdentifier) autoports.nextElement();
	  switch (autoportId.getPortType()) {
		  case CommPortIdentifier.PORT_SERIAL: {
               // A serial port is used only if checkPortExist finds its exact name in the stored
               // list.
               if (checkPortExist(autoportId.getName())){

                PortName[portNo]=autoportId.getName();
                portNo++;
               }
			   break;
			 }
        }
    }

  /**
   *  sort port
  */
  switch (monitor1.Monitor1.osName) {
	case 11:
	case 23:
	case 1:
	case 29:
	case 2:
	case 10:
	case 12:
	  // Sorting happens only when there are more than four ports, because only the first four that
	  // open get slots; ordering by the number after "COM" lets the lowest-numbered ports win.
	  // Example: a name order of COM10 then COM3 parses to 10 and 3, and since 10 > 3 the two
	  // names swap.
	  if (portNo>4){
		 for (int j=0;j<portNo-1;j++){
			for (int k=j+1;k<portNo;k++){
			    int tmpInt=PortName[j].indexOf("COM",0);
				int portNum1;
				// A name without "COM" is left in place, and a suffix that does not parse counts
				// as 0 and sorts first.
				if (tmpInt!=-1){
				  tmpInt +=3;
				  String tmpString=PortName[j].substring(tmpInt,PortName[j].length());
				  try{
					portNum1=Integer.parseInt(tmpString);
				  }catch (Exception e) {
					 portNum1=0;
                  }
			      tmpInt=PortName[k].indexOf("COM",0);
				  if (tmpInt!=-1){
					 tmpInt +=3;
				     tmpString=PortName[k].substring(tmpInt,PortName[k].length());
				  int portNum2;
				       try{
					   portNum2=Integer.parseInt(tmpString);
				       }catch (Exception e) {
					   portNum2=0;
                      }
					if (portNum1>portNum2){
					 tmpString=PortName[j];
					 PortName[j]=PortName[k];
					 PortName[k]=tmpString;
					}
				  }

				}

			}
		 }
	  }
	  break;

	default:
	  break;

  }

  /**
  *  open the available ports one after another
  */

  i=0;
  // The slot counter i moves on only when an open succeeds, so a port that fails leaves its slot
  // for the next name. Once four slots are filled (i == 4), no branch matches and the remaining
  // names are ignored.
  for(int j=0;j<portNo;j++){

   if((i==0)) {
	 // Every searched port is opened at 2400 baud.
	 openBBPort1(2400,PortName[j]);
	 if (portOpen1 !=0){
	 ThreadCom1.autoSearch=1;
	 i++;
	 }
   }

  else if(i==1){
  openBBPort2(2400,PortName[j]);
  if (portOpen2 !=0){
  ThreadCom2.autoSearch=1;
  i++;
  }
 }
 else if(i==2){
  openBBPort3(2400,PortName[j]);
  if (portOpen3 !=0){
  ThreadCom3.autoSearch=1;
  i++;
  }
 }
 else if(i==3){
  openBBPort4(2400,PortName[j]);
  if (portOpen4 != 0){
  ThreadCom4.autoSearch=1;
  i++;
  }
 }

   }
  }
}

  /**
   *  wait for serial port search result
  */
 long  ddd=System.currentTimeMillis();
// Waits while any thread still has autoSearch at 1, polling once per second, and gives up after
// 180 seconds.
while((ThreadCom1.autoSearch==1
	  ||ThreadCom2.autoSearch==1
	  ||ThreadCom3.autoSearch==1
	  ||ThreadCom4.autoSearch==1
	  ||ThreadUSB.autoSearch==1)
	  &&System.currentTimeMillis()-ddd<180000){
 try {
 Thread.sleep(1000);
 } catch (Exception ee) {

  }

 }
  /**
   *  close ports without UPS
	*/
 i=0;


 // Positions are filled densely: i counts the UPS found so far. Each slot with a UPS writes its
 // port name to list 2202 and its slot number to 2209 at position i (passed in the long argument).
 // A slot without a UPS gets count 0 at 2203 (slot number in the long argument) and is closed.
 // Example: if only slot 2 and USB find a UPS, position 0 holds slot 2, position 1 holds slot 4,
 // and 2201 becomes 2.
 if (ThreadCom1.foundUPS==1){
  cclReturn=1;
  cclsetData(monitor1.Monitor1.osName
			 ,2202
			 ,-1
			 ,ThreadCom1.sPortName
			 ,i
			 ,0);
  cclsetData(monitor1.Monitor1.osName
			 ,2209
			 ,0
			 ,""
			 ,i
			 ,0);
  i++;
 }else{
  cclsetData(monitor1.Monitor1.osName
			 ,2203
			 ,0
			 ,""
			 ,0
			 ,0);
  closeBBPort1();
 }
 if (ThreadCom2.foundUPS==1){
  cclReturn=1;
  cclsetData(monitor1.Monitor1.osName
			 ,2202
			 ,-1
			 ,ThreadCom2.sPortName
			 ,i
			 ,0);
  cclsetData(monitor1.Monitor1.osName
			 ,2209
			 ,1
			 ,""
			 ,i
			 ,0);
  i++;
 }else{
  cclsetData(monitor1.Monitor1.osName
			 ,2203
			 ,0
			 ,""
			 ,1
			 ,0);
  closeBBPort2();
 }

 if (ThreadCom3.foundUPS==1){
  cclReturn=1;
  cclsetData(monitor1.Monitor1.osName
			 ,2202
			 ,-1
			 ,ThreadCom3.sPortName
			 ,i
			 ,0);
  cclsetData(monitor1.Monitor1.osName
			 ,2209
			 ,2
			 ,""
			 ,i
			 ,0);
  i++;
 }else{
  cclsetData(monitor1.Monitor1.osName
			 ,2203
			 ,0
			 ,""
			 ,2
			 ,0);
  closeBBPort3();
 }

 if (ThreadCom4.foundUPS==1){
  cclReturn=1;
  cclsetData(monitor1.Monitor1.osName
			 ,2202
			 ,-1
			 ,ThreadCom4.sPortName
			 ,i
			 ,0);
  cclsetData(monitor1.Monitor1.osName
			 ,2209
			 ,3
			 ,""
			 ,i
			 ,0);
  i++;
 }else{
  cclsetData(monitor1.Monitor1.osName
			 ,2203
			 ,0
			 ,""
			 ,3
			 ,0);
  closeBBPort4();
 }

 // The USB result is recorded only for the codes that opened USB. For 24 and 8 below version 6,
 // the USB slot is only zeroed and closed.
 switch (monitor1.Monitor1.osName) {
	  case 6:
	  case 11:
      case 23:
	  case 29:
	  case 10:
	  case 12:
 if (ThreadUSB.foundUPS==1){
  cclReturn=1;
  cclsetData(monitor1.Monitor1.osName
			 ,2202
			 ,-1
			 ,"USB"
			 ,i
			 ,0);
  cclsetData(monitor1.Monitor1.osName
			 ,2209
			 ,4
			 ,""
			 ,i
			 ,0);
  i++;
 }else{
  cclsetData(monitor1.Monitor1.osName
			 ,2203
			 ,0
			 ,""
			 ,4
			 ,0);
  closeUSB();
 }
 break;
 case 24:
 case 8:
 	if (monitor1.Monitor1.osVersion >= 6) {
		 if (ThreadUSB.foundUPS==1){
		  cclReturn=1;
		  cclsetData(monitor1.Monitor1.osName
					 ,2202
					 ,-1
					 ,"USB"
					 ,i
					 ,0);
		  cclsetData(monitor1.Monitor1.osName
					 ,2209
					 ,4
					 ,""
					 ,i
					 ,0);
		  i++;
		 }else{
		  cclsetData(monitor1.Monitor1.osName
					 ,2203
					 ,0
					 ,""
					 ,4
					 ,0);
		  closeUSB();
		 }
    }
	else {
		 cclsetData(monitor1.Monitor1.osName
					 ,2203
					 ,0
					 ,""
					 ,4
					 ,0);
		  closeUSB();
	}

 default:
 break;
 }


 // The number of filled positions is written to 2201 before the configuration is saved.
 cclsetData(monitor1.Monitor1.osName
		    ,2201
			,i
			,""
			,-1
			,0);

 mWriteCFG(monitor1.Monitor1.osName);
 cclsetData(monitor1.Monitor1.osName
			 ,114
			 ,0
			 ,""
			 ,-1
			 ,0);

 // Index 135 is set to 1 after every search, whether or not a UPS was found.
 cclsetData(monitor1.Monitor1.osName
			 ,135
			 ,1
			 ,""
			 ,-1
			 ,0);

  return cclReturn;
  }

  public void InitComPort(int osName) {

  // On osName 6 with an i386 architecture, nothing is listed or registered.
  if (osName==6
	  &&System.getProperty("os.arch").equalsIgnoreCase("i386")){
    return;
  }

   /**
    *  use the CommIdentifier to get all avalable com port
    */

    Enumeration ports = CommPortIdentifier.getPortIdentifiers();
    if (ports==null)
       addComPort(osName);

    int i=0;
    while(ports.hasMoreElements()) {
      CommPortIdentifier portId = (CommPortIdentifier) ports.nextElement();
	  // For the listed codes, each enumerated port name is stored at list 2208, position i,
	  // through the long argument. Any other code stores nothing, so i stays 0 and addComPort runs
	  // below.
	  switch(osName){
		case 1:
		case 2:
		case 6:
		case 10:
		case 11:
		case 12:
		case 21:
		case 23:
		case 29:
			 cclsetData(monitor1.Monitor1.osName
				       ,2208
				       ,-1
				       ,portId.getName()
				       ,i
				       ,0);
			 i++;
	  }
    }

    switch(osName){
	  case 1:
	  case 2:
	  case 6:
	  case 10:
	  case 11:
	  case 12:
	  case 21:
	  case 23:
	  case 29:
	  {
	   // The count goes to 2207 only for the same codes that filled the list, keeping the count
	   // and the list consistent.
	   cclsetData(monitor1.Monitor1.osName
				  ,2207
				  ,i
			      ,""
			      ,-1
			      ,0);
	  }
	}

   // When javax.comm reported no port, the names saved earlier are registered with javax.comm
   // instead.
   if (i==0){
      addComPort(osName);
   }

   i=0;
    while(ports.hasMoreElements()) {
      CommPortIdentifier portId = (CommPortIdentifier) ports.nextElement();
	  i++;

    }

  }
  void addComPort(int osName){

  int tmpInt=cclgetDataInt(monitor1.Monitor1.osName
						  ,2207
						  ,-1
						  ,0);

  // A stored count outside 0–4 is treated as 0, so at most four saved names are registered.
  if (tmpInt<0
	  ||tmpInt>4)
	tmpInt=0;

  for (int i=0;i<tmpInt;i++){
    String sPortName=cclgetDataString(monitor1.Monitor1.osName
									 ,2208
									 ,i
									 ,0);

    // On code 21 the names are read but never registered with javax.comm.
    if (monitor1.Monitor1.osName!=21)
       CommPortIdentifier.addPortName(sPortName
				   ,CommPortIdentifier.PORT_SERIAL
				   ,null);

  }

  }
   /**
   *  This function is to pop up the warning dialog
   */
  int mPopupWarn(String message,int useTimer,int UpDown,int Secs) {

   // Always returns 1, even when the platform check skips the dialog or building it throws.
   int cclReturn =1;

   boolean packFrame = false;

   boolean bXServer=false;
   // Code 6 passes through bXServer; codes not listed in the test below get no dialog at all.
   if (monitor1.Monitor1.osName==6)
    bXServer=true;

    if (monitor1.Monitor1.osName==11
    	|| monitor1.Monitor1.osName==23
    	|| monitor1.Monitor1.osName==2
    	|| monitor1.Monitor1.osName==10
    	|| monitor1.Monitor1.osName==29
    	|| monitor1.Monitor1.osName==1
    	|| monitor1.Monitor1.osName==12
    	|| bXServer
        ) {

        try {

         // The system look and feel is set before each dialog is built, so the new components pick
         // it up.
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()) ;

		 // Only one warning dialog exists at a time: the previous one is disposed before it is
		 // replaced.
		 if (warnFrame!=null) {

           warnFrame.dispose();
		   warnFrame=null;
         }

         warnFrame = new WarnDialog(message,useTimer,UpDown,Secs);

          // packFrame is fixed at false, so the dialog keeps the size it set itself and is only
          // validated.
          if (packFrame) {

            warnFrame.pack();

          }else {

              warnFrame.validate();

          }

          // Center the window
          Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
          Dimension frameSize = warnFrame.getSize();

          // The size is clamped to the screen before centring, so the location never goes
          // negative. Example: a 1024×768 screen with a 400×200 dialog gives a location of (312,
          // 284).
          if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
          }

          if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
          }

          warnFrame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
          warnFrame.setVisible(true);
          warnFrame.show();
          warnFrame.toFront();

        }catch(Exception e) {

        }

     }
  return cclReturn;
  }

  /**
   *  This function is to pop up the schedule dialog
   */
  int mPopupSch(String message,int useTimer,int UpDown,int Secs) {

   // Mirrors mPopupWarn for the schedule dialog: same platform list, a single instance, centred,
   // and always returns 1.
   int cclReturn =1;

   boolean packFrame = false;

   boolean bXServer=false;

   if (monitor1.Monitor1.osName==6)
    bXServer=true;

    if (monitor1.Monitor1.osName==11
        || monitor1.Monitor1.osName==23
    	|| monitor1.Monitor1.osName==2
    	|| monitor1.Monitor1.osName==10
    	|| monitor1.Monitor1.osName==29
    	|| monitor1.Monitor1.osName==1
    	|| monitor1.Monitor1.osName==12
    	|| bXServer
        ) {

        try {

        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()) ;

		 // The previous schedule dialog is disposed so that only one is shown.
		 if (schframe!=null){

           schframe.dispose();
		   schframe=null;
        }

        schframe = new SchDialog(message,useTimer,UpDown,Secs);

          if (packFrame) {

            schframe.pack();

          }else {

                schframe.validate();

          }

                // Center the window
                Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                Dimension frameSize = schframe.getSize();

                if (frameSize.height > screenSize.height) {
                     frameSize.height = screenSize.height;
                }

                if (frameSize.width > screenSize.width) {
                     frameSize.width = screenSize.width;
                }

                schframe.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
                schframe.setVisible(true);
                schframe.show();
                schframe.toFront();

        } catch(Exception e) {

        }

        }

  return cclReturn;
  }

 //
  // We open usb device
  //
  void openUSB() {

  // Does nothing when USB is already open; the USB thread is created only once and reused.
  if (usbOpen==0){


   if (tUSB==null){

    tUSB=new ThreadUSB(123);

    tUSB.start();

    }

	// Raising openPortFlag asks the thread to open the device. The wait below polls every 100 ms
	// while the request or the opening is in progress, and stops after 10 seconds.
	ThreadUSB.openPortFlag=1;
	long timeNow=System.currentTimeMillis();
    while((ThreadUSB.openPortFlag==1
		   ||ThreadUSB.portOpening==1)
		   &&System.currentTimeMillis()-timeNow<10000){


		try {
				    Thread.sleep(100);
		} catch (Exception ee) {

				  }


		    }



  // If no device was found, the thread is stopped and dropped and usbOpen stays 0, which callers
  // test to see whether the open worked.
  if (!(ThreadUSB.foundDevice)){

          tUSB.stop();
		  tUSB=null;
		  return;


   }


   usbOpen=1;


   }

  }

  //
  // We close usb device
  //
  void closeUSB ( ){


  // Acts only when usbOpen is 1; the thread is stopped and the field cleared, followed by a 500 ms
  // pause before the flag is reset.
  if (usbOpen==1){


     if (tUSB!=null){

       tUSB.stop();
        tUSB=null;
        try {

            Thread.sleep(500);

        } catch (InterruptedException iex) {

        }

            }

        usbOpen=0;

  }

  }

  //
  // We open the com ports
  //
  void openBBPort1(int iBaudRate,String sPortName) {

    	 // Only a closed slot is opened. The port name, baud rate and open request are handed to
    	 // ThreadCom1 only when a new thread is created, and they are set before start() so the
    	 // thread sees them on its first run.
    	 if (portOpen1==0) {

    		 if (tCom1 == null) {

	      		 ThreadCom1.sPortName=sPortName;

	      		 ThreadCom1.nBaudRate=iBaudRate;

	      	     ThreadCom1.openPortFlag=1;

		       tCom1 = new ThreadCom1(123);

		       tCom1.start();

		      }

			long timeNow=System.currentTimeMillis();
		    // Waits up to 10 seconds, in 100 ms steps, while the open request or the opening is
		    // pending.
		    while((ThreadCom1.openPortFlag==1
		       ||ThreadCom1.portOpening==1)
		      &&System.currentTimeMillis()-timeNow<10000){


				    try {
						    Thread.sleep(100);
				    } catch (Exception ee) {

				    }


		    }

		    // If the thread reports the port closed, the port and thread are shut down, the field
		    // is cleared and portOpen1 stays 0, which is the failure signal used by
		    // mAutoSearchComPort.
		    if (ThreadCom1.portOpen==0){
		    tCom1.closeBBPort();
                    tCom1.stop();
			tCom1=null;
                    return;
		     }
                portOpen1=1;
		  }

}

void closeBBPort1() {

  // portOpen1 is reset even if no thread was stored; the 500 ms pause follows only after a real
  // thread is stopped.
  if (portOpen1==1) {

     if (tCom1!=null) {

       tCom1.closeBBPort();

       tCom1.stop();

	   tCom1=null;

        try {

            Thread.sleep(500);

        } catch (InterruptedException iex) {

        }
            }

        portOpen1=0;

}


}

void  openBBPort2(int iBaudRate,String sPortName) {

    	 if (portOpen2==0) {

    		 // Unlike openBBPort1, the port name, baud rate and open request are set after the
    		 // thread exists, on every call, so a thread that is already running receives the new
    		 // port.
    		 if (tCom2 == null) {


		       tCom2 = new ThreadCom2(123);

		       tCom2.start();

		      }
                ThreadCom2.sPortName=sPortName;
	      	    ThreadCom2.nBaudRate=iBaudRate;
                ThreadCom2.openPortFlag=1;
			    long timeNow=System.currentTimeMillis();
		    while((ThreadCom2.openPortFlag==1
		       ||ThreadCom2.portOpening==1)
		      &&(System.currentTimeMillis()-timeNow<10000)){


				    try {
						    Thread.sleep(100);
				    } catch (Exception ee) {

				    }


		    }

		    // A failed open tears the thread down and leaves portOpen2 at 0.
		    if (ThreadCom2.portOpen==0){
		    tCom2.closeBBPort();
                    tCom2.stop();
			tCom2=null;
                    return;
                    }
		  portOpen2=1;
		  }


}

void closeBBPort2(){

  // Same shutdown order as closeBBPort1: close the port, stop the thread, clear the field, then
  // pause 500 ms.
  if (portOpen2==1) {

     if (tCom2!=null){

       tCom2.closeBBPort();

       tCom2.stop();

               tCom2=null;
        try {

            Thread.sleep(500);

        } catch (InterruptedException iex) {

        }
            }

        portOpen2=0;

}


}
void  openBBPort3(int iBaudRate,String sPortName) {

    	 if (portOpen3==0) {

    		 // Same sequence as openBBPort2 for slot 3.
    		 if (tCom3 == null) {


		       tCom3 = new ThreadCom3(123);

		       tCom3.start();

		      }
                ThreadCom3.sPortName=sPortName;
	      		ThreadCom3.nBaudRate=iBaudRate;
                ThreadCom3.openPortFlag=1;
			   long timeNow=System.currentTimeMillis();
		    while((ThreadCom3.openPortFlag==1
		       ||ThreadCom3.portOpening==1)
		      &&System.currentTimeMillis()-timeNow<10000){


				    try {
						    Thread.sleep(100);
				    } catch (Exception ee) {

				    }


		    }

		    if (ThreadCom3.portOpen==0){
		    tCom3.closeBBPort();
                    tCom3.stop();
			tCom3=null;
                    return;
                    }
		  portOpen3=1;
		  }


}

void closeBBPort3() {

// Same shutdown as the other slots.
if (portOpen3==1){

     if (tCom3!=null){

       tCom3.closeBBPort();

       tCom3.stop();

        tCom3=null;
        try {

            Thread.sleep(500);

        } catch (InterruptedException iex) {

        }
            }

        portOpen3=0;

}


}

void  openBBPort4(int iBaudRate,String sPortName) {

    	 if (portOpen4==0) {

    		 // Same sequence as openBBPort2 for slot 4.
    		 if (tCom4 == null) {


		       tCom4 = new ThreadCom4(123);

		       tCom4.start();

		      }
                ThreadCom4.sPortName=sPortName;
	      		ThreadCom4.nBaudRate=iBaudRate;
                ThreadCom4.openPortFlag=1;
			  long timeNow=System.currentTimeMillis();
		    while((ThreadCom4.openPortFlag==1
		       ||ThreadCom4.portOpening==1)
		      &&System.currentTimeMillis()-timeNow<10000){


				    try {
						    Thread.sleep(100);
				    } catch (Exception ee) {

				    }


		    }

		    if (ThreadCom4.portOpen==0){
		    tCom4.closeBBPort();
                    tCom4.stop();
			tCom4=null;
                    return;
                    }
		  portOpen4=1;
		  }


}

void closeBBPort4() {

// Same shutdown as the other slots.
if (portOpen4==1){

     if (tCom4!=null){

       tCom4.closeBBPort();

       tCom4.stop();

         tCom4=null;
        try {

            Thread.sleep(500);

        } catch (InterruptedException iex) {

        }
            }

        portOpen4=0;

}


}

String displayText(byte[] bytes, int byteCount) {
    // Each input byte becomes at most four output bytes, so 4×byteCount always fits.
    byte[] nb = new byte[byteCount * 4];
    int idx =0;

    for (int i =0; i < byteCount; i++) {
      // Control bytes that are not whitespace are shown in caret form: byte 0x01 becomes "<^A>"
      // because 0x01 + 0x40 is 'A'. Tab and newline pass through unchanged.
      if (Character.isISOControl((char)bytes[i]) &&
         !Character.isWhitespace((char)bytes[i])) {
         nb[idx++] ='<';
         nb[idx++] ='^';
         nb[idx++] =(byte)(bytes[i] + 0x40);
    	 nb[idx++] ='>';
      } else {

          nb[idx++] =bytes[i];
      }
    }
    // The bytes are decoded with the platform default charset.
    String str = new String(nb, 0, idx);
    return (str);
  }

/**
 * SendTestPager
 */
void SendTestPager() {

  // The port name for the test page is read from index 297; SendPager uses 296.
  String  sPort=cclgetDataString(monitor1.Monitor1.osName
							      ,297
				           	      ,-1
				               	  ,0);

	// A dialer is started only while none is stored; its port is registered through updateCOMPort
	// first, and the fixed rate is 9600 baud. Message id 0 is passed for the test.
	if (dialmodem==null) {
	  updateCOMPort();
	  dialmodem=new DialModem(123
							  ,sPort
							  ,9600
							  ,0);
	  dialmodem.start();

	}
}

/**
 * SendPager
 */
void SendPager(int nID) {

  String  sPort=cclgetDataString(monitor1.Monitor1.osName
							      ,296
				           	      ,-1
				               	  ,0);

	if (dialmodem==null) {
	  updateCOMPort();
	  // Same as the test page, but nID is forwarded to the dialer.
	  dialmodem=new DialModem(123
							  ,sPort
							  ,9600
							  ,nID);
	  dialmodem.start();

	}

}

/**
 *  SendModemCommand
 *
 */

void  SendModemCommand(String tmpCommand,String sPort,int iBaudrate,String sContent){


	  // An empty command is ignored. A new ModemCom is started only while none is stored; the 1000
	  // passed to it is forwarded unchanged.
	  if (tmpCommand.length()<=0)
		  return;


	  if (modemCom==null) {
		  modemCom=new ModemCom(123
							  ,sPort
							  ,iBaudrate
							  ,1000
							  ,tmpCommand,sContent);
		  modemCom.start();

	  }

}


/**
 * SendSMS
 * @param sContent sContent
 */

public void   SendSMS(String sContent){

// Index 265 chooses the channel: 0 sends through an HTTP gateway, and any other value sends
// through a modem.
int sendWay=cclgetDataInt(monitor1.Monitor1.osName
					  ,265
					  ,-1
					  ,0);
  String recvPhone=cclgetDataString(monitor1.Monitor1.osName
					  ,268
					  ,-1
					  ,0);

   if (sendWay==0){
                  // Gateway settings: gateway choice from 266, sender from 267 and password from
                  // 269. Recipients come from 268 for either channel.
                  int iURL=cclgetDataInt(monitor1.Monitor1.osName
					  ,266
					  ,-1
					  ,0);
	  String sendPhone=cclgetDataString(monitor1.Monitor1.osName
					  ,267
					  ,-1
					  ,0);
	  String password=cclgetDataString(monitor1.Monitor1.osName
					  ,269
					  ,-1
					  ,0);
	  netSendSMS(iURL,sendPhone,recvPhone,password,sContent);

   }
   else{

	  // Modem settings: port from 270 and baud rate from 271, with the command name "SMS".
	  String  sPort=cclgetDataString(monitor1.Monitor1.osName
							      ,270
				           	      ,-1
				               	  ,0);
      int  iBaudrate=cclgetDataInt(monitor1.Monitor1.osName
					  ,271
					  ,-1
					  ,0);



     SendModemCommand("SMS",sPort,iBaudrate,sContent);


   }

}

/**
 * SendTestSMS
 */
public void   SendTestSMS(){

	// The test uses its own settings block, 272–278, laid out like SendSMS's 265–271, and a fixed
	// message text.
	int sendWay=cclgetDataInt(monitor1.Monitor1.osName
					  ,272
					  ,-1
					  ,0);

    String sContent="Congratulations! Your SMS settings are right.";

	String recvPhone=cclgetDataString(monitor1.Monitor1.osName
					  ,275
					  ,-1
					  ,0);


   if (sendWay==0){

          int  iURL=cclgetDataInt(monitor1.Monitor1.osName
					  ,273
					  ,-1
					  ,0);


	      String sendPhone=cclgetDataString(monitor1.Monitor1.osName
					  ,274
					  ,-1
					  ,0);
	      String password=cclgetDataString(monitor1.Monitor1.osName
					  ,276
					  ,-1
					  ,0);
		  netSendSMS(iURL,sendPhone,recvPhone,password,sContent);

  }
  else {

	String sPort=cclgetDataString(monitor1.Monitor1.osName
	,277
	,-1
	,0);
	int iBaudrate=cclgetDataInt(monitor1.Monitor1.osName
	,278
	,-1
	,0);
    // The command name "TESTSMS" tells ModemCom that this is the test message.
    SendModemCommand("TESTSMS",sPort,iBaudrate,sContent);

 }


}

/**
 * netSendSMS
 * @param iURL SMS gateway index
 * @param sendPhone sendPhone
 * @param recvPhone comma separated receiver numbers
 * @param password password
 * @param sContent sContent
 */

public void netSendSMS(int iURL,String sendPhone,String recvPhone,String password,String sContent){

 // Gateway 0 sends recipients in batches of two joined by a comma. Example: "111,222,333" gives
 // the batches "111,222" and then "333".
 if (iURL==0) {

	String tmpNumber="";
	int first=0;
	int second=recvPhone.indexOf(',',0);

	// Takes the first number, then appends a second one if another comma or trailing text follows.
	if (second!=-1){

		tmpNumber=recvPhone.substring(first,second);
        first=second+1;
		second=recvPhone.indexOf(',',first);
		if (second!=-1){

			tmpNumber=String.valueOf(tmpNumber).concat(",");
			tmpNumber=String.valueOf(tmpNumber).concat(String.valueOf(recvPhone.substring(first,second)));
		}
		else if (first<recvPhone.length()){
			tmpNumber=String.valueOf(tmpNumber).concat(",");
			tmpNumber=String.valueOf(tmpNumber).concat(recvPhone.substring(first));
		}

	}
	else{
			 tmpNumber=recvPhone;
	}

	 String url="http://sms.sohu.com/message/freesend.php";

	 try{

        // Each loop sends one batch; an empty batch ends the loop. Any exception stops all
        // remaining batches without notice.
        while (!(tmpNumber.equals(""))){

		 URL server=new URL(url);

         HttpURLConnection connection=(HttpURLConnection)openGateway(server);

         connection.setRequestMethod("GET");

         // setDoOutput lets the parameters be written as a request body, even though the method is
         // set to GET.
         connection.setDoOutput(true);

         String tmpString="message=".concat(String.valueOf(sContent));

	     tmpString=String.valueOf(tmpString).concat("&tonumber=");
         tmpString=String.valueOf(tmpString).concat(String.valueOf(tmpNumber));
         tmpString=String.valueOf(tmpString).concat("&username= ");
         tmpString=String.valueOf(tmpString).concat("&usernumber=");
         tmpString=String.valueOf(tmpString).concat(String.valueOf(sendPhone));
         tmpString=String.valueOf(tmpString).concat("&password=");
         tmpString=String.valueOf(tmpString).concat(String.valueOf(password));


        PrintWriter out=new PrintWriter(connection.getOutputStream());

	    out.println(tmpString);

        out.close();

		BufferedReader in =new BufferedReader (new InputStreamReader(connection.getInputStream()));

		 String line;

         // The reply is read to the end and discarded, which completes the exchange before
         // disconnecting.
         while((line=in.readLine())!=null){
         }

        in.close();

        connection.disconnect();

		tmpNumber="";

	// Builds the next batch from the text after the last consumed comma, using the same
	// two-at-a-time rule as before the loop.
	if (second!=-1){

		first=second+1;
		second=recvPhone.indexOf(',',first);
		if (second!=-1){

			tmpNumber=recvPhone.substring(first,second);
			first=second+1;
			second=recvPhone.indexOf(',',first);
			if (second!=-1){

			tmpNumber=String.valueOf(tmpNumber).concat(",");
			tmpNumber=String.valueOf(tmpNumber).concat(String.valueOf(recvPhone.substring(first,second)));
			}
			else if (first<recvPhone.length()){
			tmpNumber=String.valueOf(tmpNumber).concat(",");
			tmpNumber=String.valueOf(tmpNumber).concat(recvPhone.substring(first));
			}

		}
		else{
			tmpNumber=recvPhone.substring(first);
		}

	}

}


	 }catch (Exception e) {

	}


}
else if (iURL==1){

	// Gateway 1 sends one number per POST request. Example: "111,222" gives "111", then "222".
	String tmpNumber="";
	int first=0;
	int second=recvPhone.indexOf(',',0);

	if (second!=-1){

		tmpNumber=recvPhone.substring(first,second);

	}
	else{
			 tmpNumber=recvPhone;
	}

	String url="http://www.smschina.com/sms/sendsms.php";
	try{

		while (!(tmpNumber.equals(""))){

		 URL server=new URL(url);

         HttpURLConnection connection=(HttpURLConnection)openGateway(server);

         connection.setRequestMethod("POST");

         connection.setDoOutput(true);

         String tmpString="phone=".concat(String.valueOf(tmpNumber));

	     tmpString=String.valueOf(tmpString).concat("&content=");
         tmpString=String.valueOf(tmpString).concat(String.valueOf(sContent));
         tmpString=String.valueOf(tmpString).concat("&mycode=");
         tmpString=String.valueOf(tmpString).concat(String.valueOf(sendPhone));
         tmpString=String.valueOf(tmpString).concat("&mypw=");
         tmpString=String.valueOf(tmpString).concat(String.valueOf(password));

        PrintWriter out=new PrintWriter(connection.getOutputStream());

	    out.println(tmpString);

        out.close();

		BufferedReader in =new BufferedReader (new InputStreamReader(connection.getInputStream()));

		 String line;

         while((line=in.readLine())!=null){
         }

        in.close();

        connection.disconnect();

		tmpNumber="";

		// Moves to the next comma-separated number; the text after the last comma becomes the
		// final batch.
		if (second!=-1){

			first=second+1;
			second=recvPhone.indexOf(',',first);

			if (second!=-1){

				tmpNumber=recvPhone.substring(first,second);

		    }
		    else{
				tmpNumber=recvPhone.substring(first);
		    }

		}
	   }

	}
	catch (Exception e) {

	}

  }


}

/**
 * openGateway: the SMS gateway is reached through the proxy of the SMS settings when one is set
 * (240 use, 241 address, 242 port, 243 login, 244 user, 245 password)
 */
java.net.URLConnection openGateway(URL server) throws IOException {

  // Index 240 must be exactly 1 to use a proxy; otherwise a direct connection is opened.
  if (cclgetDataInt(monitor1.Monitor1.osName,240,-1,0)!=1)
	 return server.openConnection();

  java.net.Proxy proxy=new java.net.Proxy(java.net.Proxy.Type.HTTP,new java.net.InetSocketAddress(
	  cclgetDataString(monitor1.Monitor1.osName,241,-1,0),cclgetDataInt(monitor1.Monitor1.osName,242,-1,0)));
  java.net.URLConnection connection=server.openConnection(proxy);

  // For proxy login, "user:password" is Base64-encoded into a Basic Proxy-Authorization header.
  // Example: "u:p" becomes "dTpw". getBytes uses the platform default charset.
  if (cclgetDataInt(monitor1.Monitor1.osName,243,-1,0)==1){
	 String login=cclgetDataString(monitor1.Monitor1.osName,244,-1,0)+":"+cclgetDataString(monitor1.Monitor1.osName,245,-1,0);
	 connection.setRequestProperty("Proxy-Authorization","Basic "+java.util.Base64.getEncoder().encodeToString(login.getBytes()));
  }
  return connection;
}

/**
 * SmsPhoneTranslate
 * @param number phone number
 */

String SmsPhoneTranslate(String number){

String csNum="";

	// An odd-length number is padded with "F" so that the digits pair up.
	if ((number.length()%2)==1){
			  number=String.valueOf(number).concat("F");
  }

  int len=number.length();

  // Each digit pair is swapped. Example: "12345" becomes "12345F" and then "2143F5".
  for (int i=0;i<len;i++,i++){

	 String first=number.substring(i,i+1);
     String second=number.substring(i+1,i+2);

     csNum=String.valueOf(csNum).concat(String.valueOf(String.valueOf(second).concat(String.valueOf(first))));

  }

     return csNum;

}

/**
 * SmsMessageTranslateE
 * @param Content message content
 */

String SmsMessageTranslateE(String Content){

	int len=Content.length();

	char[] strRst=new char[50];

	String Tranmessage="";


	int i=0;

	int j=0;


	while (i<len){

     // Packs 7-bit characters into octets. Each output octet takes the current character shifted
     // right by j and the low bits of the next character shifted left by 7-j, keeping 8 bits.
     int Cur=Content.charAt(i);


     int asc;

       if (i<(len-1)){

		 int Next=Content.charAt(i+1);

      	// Example for "hi": 0x68 | ((0x69 << 7) & 0xFF) is 0x68 | 0x80 = 0xE8; the last character
      	// then gives (0x69 >> 1) & 0x7F = 0x34, so the result is "E834".
      	asc=((Cur>>(j))|((Next<<(7-j))&(0xff)));

	   }
	   else{

		// The last character has no successor, so only its remaining 7 bits shifted by j are
		// emitted.
		asc=((Cur>>(j))&(0x7f));

	   }

       String strtemp=Integer.toHexString(asc);

	   strtemp=strtemp.toUpperCase();

       // Single hex digits are zero-padded so that every octet takes two characters.
       if ((strtemp.length())==1){

		   strtemp=String.valueOf("0").concat(String.valueOf(strtemp));

       }

	   Tranmessage=String.valueOf(Tranmessage).concat(String.valueOf(strtemp));


       i++;

	   // After seven octets, j wraps to 0 and an extra character is skipped, because that eighth
	   // character's bits were all shifted into the previous octets.
	   j=(j+1)%7;

	   if (j==0){

		   i++;

     }


	}


     Tranmessage=Tranmessage.toUpperCase();

	return Tranmessage;

}


  /**
   * SendTestEMail
   * @param title title
   * @param content content
   */

  void SendTestEMail(String title,String content) {

	 sutil myutil=null;

     // Index 215 holds the settings as "to,from,server,authFlag,password," with at least five
     // commas; text after the fifth comma is ignored. Example: "a,b,c,1,p," gives to a, from b,
     // server c, auth 1 and password p.
     String tmpString=cclgetDataString(monitor1.Monitor1.osName
									  ,215
									  ,-1
									  ,0);

	 String toAddress,fromAddress,serverName,password;
     int first=tmpString.indexOf(',',0);
     int second=tmpString.indexOf(',',first+1);
	 int third=tmpString.indexOf(',',second+1);
	 int fourth=tmpString.indexOf(',',third+1);
	 int fifth=tmpString.indexOf(',',fourth+1);
     int  AuthEnable;

	 // With fewer than five commas, nothing is sent and nothing is reported.
	 if (first!=-1
		 &&second!=-1
		 &&third!=-1
		 &&fourth!=-1
		 &&fifth!=-1){
         toAddress=tmpString.substring(0,first);
         fromAddress=tmpString.substring(first+1,second);
         serverName=tmpString.substring(second+1,third);
         String string=tmpString.substring(third+1,fourth);

		 try{
			  // A non-numeric auth field is treated as 0.
			  AuthEnable=Integer.parseInt(string);

		 }catch (Exception e) {
			AuthEnable=0;
		 }

		 password=tmpString.substring(fourth+1,fifth);

	     myutil= new sutil();

	      myutil.SendEMail(monitor1.Monitor1.osName,title,content,serverName,fromAddress,toAddress,AuthEnable,password);


 	 }


  }

  /**
   * send email 2
   */
    void sendEMail2(String title,String content,int index){

	 // Mail for this event index goes out only when index 316 at that position is 1.
	 int tmpInt=cclgetDataInt(monitor1.Monitor1.osName
		 					 ,316
						 	 ,index
						 	 ,0);

	 if (tmpInt!=1)
	   return;

     int i=cclgetDataInt(monitor1.Monitor1.osName
						,2106
						,-1
						,0);

     if (i<=0 &&i>5)
        return;

	 // The sender (214), server (216), auth flag (217) and password (218) are shared by all
	 // recipients.
	 String fromAddress=cclgetDataString(monitor1.Monitor1.osName
			 				 			,214
			 				 			,-1
			 				 			,0);
	 String serverName=cclgetDataString(monitor1.Monitor1.osName
			 			   			   ,216
			 			   			   ,-1
			 			   			   ,0);
	 int iEnableAuth=cclgetDataInt(monitor1.Monitor1.osName
			 			   			   ,217
			 			   			   ,-1
			 			   			   ,0);
	 String SMTPPassword=cclgetDataString(monitor1.Monitor1.osName
			 			   			   ,218
			 			   			   ,-1
			 			   			   ,0);



     // The body is the current date line, then "Received message from host(address):" when the
     // host can be resolved, then the content. A lookup failure only drops that middle line.
     Date today=new Date(System.currentTimeMillis());
	  String message=String.valueOf(today.toString()).concat("\n");
     try {
          String tmpString="Received message from ";



	      tmpString=String.valueOf(tmpString).concat(String.valueOf(InetAddress.getLocalHost().getHostName()));

	     tmpString=String.valueOf(tmpString).concat("(");

	     tmpString=String.valueOf(tmpString).concat(String.valueOf(InetAddress.getLocalHost().getHostAddress()));

	     tmpString=String.valueOf(tmpString).concat("):\n");

	 message=String.valueOf(message).concat(String.valueOf(tmpString));
    } catch (Exception e) {}

	  message=String.valueOf(message).concat(String.valueOf(content));



	sutil myutil=null;

	String to="";
	// Recipient count from 2106. A separate mail is sent to each recipient whose enable flag at
	// 2108 is 1 and whose address at 2107 is not empty.
	tmpInt=cclgetDataInt(monitor1.Monitor1.osName
						 ,2106
						 ,-1
						 ,0);
    for (int j=0;j<tmpInt;j++){
	  int enable=cclgetDataInt(monitor1.Monitor1.osName
							  ,2108
							  ,j
							  ,0);
	  if (enable==1){
		 to=cclgetDataString(monitor1.Monitor1.osName
						    ,2107
						    ,j
						    ,0);
	   if (to!=null
		   &&(!(to.equals("")))){
	     myutil= new sutil();

	     myutil.SendEMail(monitor1.Monitor1.osName,title,message,serverName,fromAddress,to,iEnableAuth,SMTPPassword);

	   }


	 }

	}

}


  /**
   * sendMessage
   */
    void sendMessage(int os,String content,int index){

	 String sComputer="";

	 // Only these seven platform codes send network messages; any other code returns at once.
	 if ((os!=11)
		 &&(os!=12)
         &&(os!=1)
		 &&(os!=2)
		 &&(os!=10)
		 &&(os!=29)
		 &&(os!=23)
		 )
	   return;



	 // Index 315 at this event index must be 1 for any message to be sent.
	 int tmpInt=cclgetDataInt(os
							 ,315
							 ,index
							 ,0);

	 if (tmpInt!=1)
	   return;

	 String from="";
	 try{
       // The sender is this host's name, or "localhost" if it cannot be resolved.
       from=java.net.InetAddress.getLocalHost().getHostName();
	 }catch(Exception ee){
       from="localhost";
	 }



     String to="*";
	 String tmpString="";

     tmpInt=cclgetDataInt(monitor1.Monitor1.osName
								,2101
								,-1
								,0);
     // Flag 2101 sends to every machine ("*"), flag 2102 sends to the domain name from
     // ShareMemFuns, and the list below sends to each enabled name. Each send is independent, and
     // its failure is ignored.
     if (tmpInt==1){
	  sComputer="*";
      try {
        WindowsMessage instant=new WindowsMessage();
		instant.sendMessage(sComputer,from,to,content);
      } catch (Exception e) {}
     }

     tmpInt=cclgetDataInt(monitor1.Monitor1.osName
								,2102
								,-1
								,0);
     if (tmpInt==1){
	  ShareMemFuns tmpFun=new ShareMemFuns();
      tmpString=tmpFun.getDomainName(os);
      to=tmpString;
      sComputer=tmpString;
      try {
        WindowsMessage instant=new WindowsMessage();
        instant.sendMessage(sComputer,from,to,content);
      } catch (Exception e) {}
     }


     int j=cclgetDataInt(monitor1.Monitor1.osName
							,2103
							,-1
							,0);
     // Count from 2103; a name from 2104 is used when its flag at 2105 is 1 and it is not empty.
     for (int i=0;i<j;i++){
       tmpInt=cclgetDataInt(monitor1.Monitor1.osName
      						,2105
					   		,i
					   		,0);
	   if (tmpInt==1){
	    tmpString=cclgetDataString(monitor1.Monitor1.osName
								,2104
								,i
								,0);
        if (tmpString!=null
 		    &&(!(tmpString.equals("")))){
	     to=tmpString;
	     sComputer=tmpString;
         try {
           WindowsMessage instant=new WindowsMessage();
           instant.sendMessage(sComputer,from,to,content);
         } catch (Exception e) {}
        }


      }

     }


}

/**
 * set UPS status information
 * @param statusID status bit
 * @param protocol protocol
 * @param portIndex port index
 * @param upsIndex ups index
 */
void setUPSStatusInfo(int statusID,int protocol,int portIndex,int upsIndex)
{

   int i;
   int tmpInt;

   // Each case records a last event, writes a status code at index 138 and, for some bits, queues
   // a message through WriteMessageQueue. The numeric event, code and message ids are passed
   // through unchanged.
   switch (statusID) {

	  case 2:
	   // Bit 2 records event 13, status code 0 and queue message 4.
	   cclwriteLastEvent(13,portIndex,upsIndex);
	   cclsetUPSInfoData(monitor1.Monitor1.osName
					    ,138
						,0
						,""
						,-1
						,portIndex
						,upsIndex
						,-1
						,0);
	   WriteMessageQueue(4, portIndex, upsIndex);
	 break;

	 case 4:
	   // Bit 4 records event 7 and status code 3, and queues no message.
	   cclwriteLastEvent(7,portIndex,upsIndex);
	   cclsetUPSInfoData(monitor1.Monitor1.osName
					    ,138
						,3
						,""
						,-1
						,portIndex
						,upsIndex
						,-1
						,0);
	 break;

	 case 16:
	 {

	 // Bit 16 first stores 16 at 701, then records event 3, status code 4 and queue message 0, and
	 // clears this UPS's info fields.
	 cclsetUPSInfoData(monitor1.Monitor1.osName
					  ,701
					  ,16
					  ,""
					  ,-1
					  ,portIndex
					  ,upsIndex
					  ,-1
					  ,0);

	   cclwriteLastEvent(3, portIndex, upsIndex);
	   cclsetUPSInfoData(monitor1.Monitor1.osName
					    ,138
						,4
						,""
						,-1
						,portIndex
						,upsIndex
						,-1
						,0);
        WriteMessageQueue (0, portIndex, upsIndex);

	   clearUPSInfoData(portIndex,upsIndex);

       // Protocol 6 also marks and clears UPS 1–6 on the port. Protocol 8 resets 726 for the port
       // (the port index travels in the long argument), zeroes 731 for UPS 1–7, and zeroes 701 and
       // clears UPS 1–255.
       if (protocol==6){
          cclsetData(monitor1.Monitor1.osName
					,726
					,0
					,""
					,portIndex
					,0);
		  for (int i1=1;i1<7;i1++){

			    	 cclsetUPSInfoData(monitor1.Monitor1.osName
		                          ,701
							      ,16
							      ,""
							      ,-1
							      ,portIndex
							      ,i1
							      ,-1
							      ,0);

				 clearUPSInfoData(portIndex,i1);

		   }
		 }
		  else if (protocol==8){

            cclsetData(monitor1.Monitor1.osName
					  ,726
				      ,0
					  ,""
					  ,portIndex
					  ,0);
            for (int i1=1;i1<8;i1++) {
				     cclsetUPSInfoData(monitor1.Monitor1.osName
		                              ,731
							          ,0
							          ,""
							          ,-1
							          ,portIndex
							          ,i1
							          ,-1
							          ,0);
		 }
            for (int i1=1;i1<256;i1++) {
                     cclsetUPSInfoData(monitor1.Monitor1.osName
		                              ,701
							          ,0
							          ,""
							          ,-1
							          ,portIndex
							          ,i1
							          ,-1
							          ,0);
			     clearUPSInfoData(portIndex,i1);

            }

		}

	 }
	 break;

	 case 32:

	   // Bit 32 records event 6 and status code 5, reloads the countdown 702 from 809, resets the
	   // alarm interval counter from index 211, and rebuilds this UPS's remote shutdown list
	   // before queueing message 2.
	   cclwriteLastEvent(6, portIndex, upsIndex);
	   cclsetUPSInfoData(monitor1.Monitor1.osName
					    ,138
						,5
						,""
						,-1
						,portIndex
						,upsIndex
						,-1
						,0);
	   tmpInt=(new util()).cclgetUPSInfoInt(monitor1.Monitor1.osName
										   ,809
										   ,portIndex
										   ,upsIndex
										   ,-1
										   ,0);
	   cclsetUPSInfoData(monitor1.Monitor1.osName
					    ,702
						,tmpInt
						,""
						,-1
						,portIndex
						,upsIndex
						,-1
						,0);
	   ThreadTimer.AlarmIntervalCounter=cclgetDataInt(monitor1.Monitor1.osName
													 ,211
													 ,-1
													 ,0);
	   updateRemoteDownAgents(portIndex,upsIndex);
	   WriteMessageQueue(2, portIndex, upsIndex);
	 break;

	 case 512:

	   // For protocol 8 only UPS 0 is handled, and the break leaves the switch so the general path
	   // below is skipped.
	   if (protocol==8){

		 if (upsIndex==0){

		   cclwriteLastEvent(19, portIndex, 0);
		   // Index 604 selects the status code: 2 gives 27, 3 gives 30, 1 gives 24, and any other
		   // value writes no code. Field 601 is then set to 5.
		   i=cclgetUPSInfoInt(monitor1.Monitor1.osName,604,portIndex,0,-1,0);
		   if (i==2)
			 cclsetUPSInfoData(monitor1.Monitor1.osName,138,27,"",-1,portIndex,0,-1,0);
		   else if (i==3)
			 cclsetUPSInfoData(monitor1.Monitor1.osName,138,30,"",-1,portIndex,0,-1,0);
		   else if (i==1)
			 cclsetUPSInfoData(monitor1.Monitor1.osName,138,24,"",-1,portIndex,0,-1,0);
		   cclsetUPSInfoData(monitor1.Monitor1.osName,601,5,"",-1,portIndex,0,-1,0);

		 }
		 break;
	   }

	   // For protocol 6, bit 512 is applied to field 701 of UPS 0–6 before the general update of
	   // this UPS.
	   if (protocol==6){

		 for (i=0;i<7;i++){
		   tmpInt=cclgetUPSInfoInt(monitor1.Monitor1.osName,701,portIndex,i,-1,0);
		   (new sutil()).sSetUPSStatus(tmpInt,512);
		   cclsetUPSInfoData(monitor1.Monitor1.osName,701,tmpInt,"",-1,portIndex,i,-1,0);
		 }
	   }

	   cclwriteLastEvent(19, portIndex, upsIndex);
	   i=cclgetUPSInfoInt(monitor1.Monitor1.osName,604,portIndex,upsIndex,-1,0);
	   if (i==2)
		 cclsetUPSInfoData(monitor1.Monitor1.osName,138,27,"",-1,portIndex,upsIndex,-1,0);
	   else if (i==3)
		 cclsetUPSInfoData(monitor1.Monitor1.osName,138,30,"",-1,portIndex,upsIndex,-1,0);
	   else if (i==1)
		 cclsetUPSInfoData(monitor1.Monitor1.osName,138,24,"",-1,portIndex,upsIndex,-1,0);
	   cclsetUPSInfoData(monitor1.Monitor1.osName,601,5,"",-1,portIndex,upsIndex,-1,0);
	 break;

	 case 1024:

       // Bits 1024, 2048, 4096, 8192, 16384 and 65536 each record one event with one status code
       // and queue no message.
       cclwriteLastEvent(29, portIndex, upsIndex);
	   cclsetUPSInfoData(monitor1.Monitor1.osName
					    ,138
						,9
						,""
						,-1
						,portIndex
						,upsIndex
						,-1
						,0);
	 break;

	 case 2048:

	  cclwriteLastEvent(31, portIndex, upsIndex);
	  cclsetUPSInfoData(monitor1.Monitor1.osName
					   ,138
					   ,10
					   ,""
					   ,-1
					   ,portIndex
					   ,upsIndex
					   ,-1
					   ,0);
	 break;

	case 4096:

	  cclwriteLastEvent(30, portIndex, upsIndex);
	  cclsetUPSInfoData(monitor1.Monitor1.osName
					   ,138
					   ,13
					   ,""
					   ,-1
					   ,portIndex
					   ,upsIndex
					   ,-1
					   ,0);
	 break;

	case 8192:

	  cclwriteLastEvent(33, portIndex, upsIndex);
	  cclsetUPSInfoData(monitor1.Monitor1.osName
					   ,138
					   ,12
					   ,""
					   ,-1
					   ,portIndex
					   ,upsIndex
					   ,-1
					   ,0);
	break;

   case 16384:

      cclwriteLastEvent(32, portIndex, upsIndex);
	  cclsetUPSInfoData(monitor1.Monitor1.osName
					   ,138
					   ,11
					   ,""
					   ,-1
					   ,portIndex
					   ,upsIndex
					   ,-1
					   ,0);
	  break;

   case 65536:

      cclwriteLastEvent(42, portIndex, upsIndex);
	  cclsetUPSInfoData(monitor1.Monitor1.osName
					   ,138
					   ,15
					   ,""
					   ,-1
					   ,portIndex
					   ,upsIndex
					   ,-1
					   ,0);
	  break;

   // An unknown bit does nothing.
   default:
	  break;

   } /* switch */

}

/**
 *  clear ups status information
 * @param statusID status bit
 * @param protocol protocol
 * @param portIndex port index
 * @param upsIndex ups index
 */

void clearUPSStatusInfo(int statusID,int protocol,int portIndex,int upsIndex){

  int tmpInt;

  int i;

  // Reverses setUPSStatusInfo for bits 16, 32 and 512; any other bit does nothing.
  switch (statusID){
 		case 16:
		// Clearing bit 16 records event 4, status code 17 and queue message 1.
		cclwriteLastEvent(4, portIndex, upsIndex);
		cclsetUPSInfoData(monitor1.Monitor1.osName
					   ,138
					   ,17
					   ,""
					   ,-1
					   ,portIndex
					   ,upsIndex
					   ,-1
					   ,0);
        WriteMessageQueue(1,portIndex,upsIndex);

      // For protocol 6, bit 16 is also cleared from field 701 of UPS 1–6.
      if (protocol==6) {

		   for (i=1;i<7;i++) {

                        tmpInt=cclgetUPSInfoInt(monitor1.Monitor1.osName
											   ,701
										  	   ,portIndex
											   ,i
											   ,-1
											   ,0);

		                tmpInt=(new sutil()).sClearUPSStatus(tmpInt,16);

				    	cclsetUPSInfoData(monitor1.Monitor1.osName
			                         ,701
								     ,tmpInt
								     ,""
								     ,-1
								     ,portIndex
								     ,i
								     ,-1
								     ,0);

			       }

		 }

	   // For any protocol except 3, index 116 is written twice, first with 3 and then with 5, so
	   // the server sees both values in that order.
	   if (protocol!=3){

		 cclsetData(monitor1.Monitor1.osName
					,116
					,3
					,""
					,-1
					,0);

		 cclsetData(monitor1.Monitor1.osName
					,116
					,5
					,""
					,-1
					,0);

		}

		break;

		case 32:
		// Clearing bit 32 zeroes 804 and reloads the countdown 702 from 809 before recording event
		// 2, status code 16 and queue message 3.
		cclsetUPSInfoData(monitor1.Monitor1.osName
					   ,804
					   ,0
					   ,""
					   ,-1
					   ,portIndex
					   ,upsIndex
					   ,-1
					   ,0);
		tmpInt=(new util()).cclgetUPSInfoInt(monitor1.Monitor1.osName
											,809
											,portIndex
											,upsIndex
											,-1
											,0);
		cclsetUPSInfoData(monitor1.Monitor1.osName
					   ,702
					   ,tmpInt
					   ,""
					   ,-1
					   ,portIndex
					   ,upsIndex
					   ,-1
					   ,0);
		cclwriteLastEvent(2,portIndex,upsIndex);
		cclsetUPSInfoData(monitor1.Monitor1.osName
					   ,138
					   ,16
					   ,""
					   ,-1
					   ,portIndex
					   ,upsIndex
					   ,-1
					   ,0);
		WriteMessageQueue(3,portIndex,upsIndex);
		break;

		case 512:

		// For protocol 8 only UPS 0 is updated: 601 is set to 1, index 604 chooses the code (2
		// gives 29, 3 gives 32, 1 gives 26), event 15 is recorded unless the value is 4, and 604
		// is reset to 0.
		if (protocol==8){

		  if (upsIndex==0){

			cclsetUPSInfoData(monitor1.Monitor1.osName,601,1,"",-1,portIndex,0,-1,0);
			i=(new util()).cclgetUPSInfoInt(monitor1.Monitor1.osName,604,portIndex,0,-1,0);
			if (i==2){
			  cclwriteLastEvent(15, portIndex, 0);
			  cclsetUPSInfoData(monitor1.Monitor1.osName,138,29,"",-1,portIndex,0,-1,0);
			}
			else if (i==3){
			  cclwriteLastEvent(15, portIndex, 0);
			  cclsetUPSInfoData(monitor1.Monitor1.osName,138,32,"",-1,portIndex,0,-1,0);
			}
			else if (i==1){
			  cclwriteLastEvent(15, portIndex, 0);
			  cclsetUPSInfoData(monitor1.Monitor1.osName,138,26,"",-1,portIndex,0,-1,0);
			}
			else if (i!=4){
			  cclwriteLastEvent(15, portIndex, 0);
			}
			cclsetUPSInfoData(monitor1.Monitor1.osName,604,0,"",-1,portIndex,0,-1,0);

		  }
		  break;
		}

		// For protocol 6, bit 512 is cleared from field 701 of UPS 0–6 before the general update.
		if (protocol==6){

		  for (i=0;i<7;i++){
			tmpInt=cclgetUPSInfoInt(monitor1.Monitor1.osName,701,portIndex,i,-1,0);
			tmpInt=(new sutil()).sClearUPSStatus(tmpInt,512);
			cclsetUPSInfoData(monitor1.Monitor1.osName,701,tmpInt,"",-1,portIndex,i,-1,0);
		  }
		}

		// Same mapping as the protocol 8 branch, applied to this UPS; 604 is reset to 0 afterwards
		// so the mode is not reported twice.
		cclsetUPSInfoData(monitor1.Monitor1.osName,601,1,"",-1,portIndex,upsIndex,-1,0);
		i=(new util()).cclgetUPSInfoInt(monitor1.Monitor1.osName,604,portIndex,upsIndex,-1,0);
		if (i==2){
		  cclwriteLastEvent(15, portIndex, upsIndex);
		  cclsetUPSInfoData(monitor1.Monitor1.osName,138,29,"",-1,portIndex,upsIndex,-1,0);
		}
		else if (i==3){
		  cclwriteLastEvent(15, portIndex, upsIndex);
		  cclsetUPSInfoData(monitor1.Monitor1.osName,138,32,"",-1,portIndex,upsIndex,-1,0);
		}
		else if (i==1){
		  cclwriteLastEvent(15, portIndex, upsIndex);
		  cclsetUPSInfoData(monitor1.Monitor1.osName,138,26,"",-1,portIndex,upsIndex,-1,0);
		}
		else if (i!=4){
		  cclwriteLastEvent(15, portIndex, 0);
		}
		cclsetUPSInfoData(monitor1.Monitor1.osName,604,0,"",-1,portIndex,upsIndex,-1,0);
		break;

		default:
		break;

    } /* switch */

}

/**
 * rebuild the remote shutdown agent lists of all UPS
 */

void updateRemoteDownAgents(){

int i,j,l,count,portIndex,first,upsIndex;

 String tmpString,tmpStr1,tmpStr2,tmpStr3;

 int tmpInt;

 // All 5×129 per-UPS lists are reset first, so entries that no longer match any UPS disappear.
 for (i=0;i<5;i++){

  for (j=0;j<129;j++){

	  ThreadTimer.sRemoteDownAgents[i][j]=new StringBuffer("");
      }

}

 // Index 219 is the number of configured agents. Entry 222 for each agent has the form "<port
 // name> <UPS description>", and the text before the first space selects slot 0–4 by comparing it
 // with each thread's port name.
 count=cclgetDataInt(monitor1.Monitor1.osName
						,219
						,-1
						,0);

  for (l=0;l<count;l++){

	tmpString=cclgetDataString(monitor1.Monitor1.osName
						,222
						,l
						,0);

	first=tmpString.indexOf(" ",0);

	// An entry without a space, or with a port name that matches no slot, is skipped.
	if (first==-1)
	  continue;

	tmpStr2=tmpString.substring(0,first);

	    if (tmpStr2.equals(ThreadCom1.sPortName)){

				   portIndex=0;

	   	}

	else if (tmpStr2.equals(ThreadCom2.sPortName)){

			portIndex=1;
	 	}
	else if (tmpStr2.equals(ThreadCom3.sPortName)){

			portIndex=2;

	}

	    else if (tmpStr2.equals(ThreadCom4.sPortName)){

					 portIndex=3;

	    }

        else if (tmpStr2.equals(ThreadUSB.sPortName)){

                 portIndex=4;

        }
        else
           continue;


         // Looks for the UPS on that slot whose description matches the text after the space. The
         // description is the name from 502 followed by the 2204 value as two hex digits in
         // brackets; for example, name X with value 5 gives "X(05)" and 0x2A gives "X(2A)".
         i= cclgetDataInt(monitor1.Monitor1.osName
					  ,2203
					  ,portIndex
					  ,0);

    				upsIndex=0;

	        tmpStr2=tmpString.substring(first+1,tmpString.length() );


            tmpStr2.trim();

            for (j=0;j<i;j++){

               tmpStr3=cclgetUPSInfoString(monitor1.Monitor1.osName
										,502
										,portIndex
										,j
										,-1
										,0);

		  tmpInt=cclgetDataIntExt(monitor1.Monitor1.osName
								,2204
								,portIndex
								,0
								,j);

		 try {

		  tmpStr1=Integer.toHexString(tmpInt).toUpperCase();

		 }catch (Exception ee){

		  tmpStr1="";

		 }

        if (tmpInt>=0
		   &&tmpInt<0x10){

		 tmpStr3=String.valueOf(tmpStr3).concat("(0");

         tmpStr3=String.valueOf(tmpStr3).concat(String.valueOf(tmpStr1));

         tmpStr3=String.valueOf(tmpStr3).concat(")");

        }
		else if (tmpInt<0x100){

         tmpStr3=String.valueOf(tmpStr3).concat("(");

         tmpStr3=String.valueOf(tmpStr3).concat(String.valueOf(tmpStr1));

         tmpStr3=String.valueOf(tmpStr3).concat(")");

        }

				 if (tmpStr2.equals(tmpStr3)){

                       upsIndex=j;

					   break;

				 }
		    }

	 // When no UPS matched, j equals the UPS count and the agent is skipped.
	 if (j==i)
		      continue;

		 // Index 220 selects the entry form. Mode 0 gives "off,agent;". Mode 1 gives "<value from
		 // 221>,agent;", for example "60,a;". Any other mode skips the agent.
		 tmpInt= cclgetDataInt(monitor1.Monitor1.osName
							 ,220
							 ,l
							 ,0);

         if (tmpInt==0){

	 	 tmpString="off,";

         }
         else if (tmpInt==1){

		   tmpInt=cclgetDataInt(monitor1.Monitor1.osName
							 ,221
							 ,l
							 ,0);
             tmpString=String.valueOf(tmpInt).concat(",");

         }
         else
			 continue;

         tmpString=String.valueOf(tmpString).concat(String.valueOf(cclgetDataString(monitor1.Monitor1.osName
													      ,223
										  				  ,l
										  				  ,0)));

         tmpString=String.valueOf(tmpString).concat(";");


		 // Entries for the same UPS are concatenated, each ending with ';', which is the format
		 // checkShutdownOnBattery parses.
		 ThreadTimer.sRemoteDownAgents[portIndex][upsIndex].append(tmpString);

	  }

  }


/**
 * rebuild the remote shutdown agent list of one UPS
 * @param portIndex port index
 * @param upsIndex ups index
 */

void updateRemoteDownAgents(int portIndex,int upsIndex){

String tmpString,tmpStr1,sUPS;

int  l,count,tmpInt;



// Only this UPS's list is rebuilt; the others are left as they are.
ThreadTimer.sRemoteDownAgents[portIndex][upsIndex]=new StringBuffer("");



	// The slot's port name starts the key; slot 4 uses "USB", and an index outside 0–4 returns
	// with the list already emptied.
	switch (portIndex){

		case 0:
		 sUPS=ThreadCom1.sPortName;
         break;
		case 1:
		 sUPS=ThreadCom2.sPortName;
         break;
		case 2:
		 sUPS=ThreadCom3.sPortName;
         break;
		case 3:
		 sUPS=ThreadCom4.sPortName;
         break;
		case 4:
		 sUPS="USB";
         break;
		default:
		 return;
	}


			tmpString=cclgetUPSInfoString(monitor1.Monitor1.osName
							,502
							,portIndex
							,upsIndex
							,-1
							,0);
		  tmpInt=cclgetDataIntExt(monitor1.Monitor1.osName
							,2204
							,portIndex
							,0
							,upsIndex);

		 try {

		  tmpStr1=Integer.toHexString(tmpInt).toUpperCase();

		 }catch (Exception ee){
		  tmpStr1="";
		 }


        // Builds the same "<port> <name>(XX)" key as the full rebuild. Values 0x100 and above get
        // no bracket suffix.
        if (tmpInt>=0
		   &&tmpInt<0x10) {
         sUPS=String.valueOf(sUPS).concat(" ");
		 sUPS=String.valueOf(sUPS).concat(String.valueOf(tmpString));
		 sUPS=String.valueOf(sUPS).concat("(0");
         sUPS=String.valueOf(sUPS).concat(String.valueOf(tmpStr1));
         sUPS=String.valueOf(sUPS).concat(")");

        }

		else if (tmpInt<0x100) {

		 sUPS=String.valueOf(sUPS).concat(" ");
		 sUPS=String.valueOf(sUPS).concat(String.valueOf(tmpString));
         sUPS=String.valueOf(sUPS).concat("(");
         sUPS=String.valueOf(sUPS).concat(String.valueOf(tmpStr1));
         sUPS=String.valueOf(sUPS).concat(")");

         }
		else {

          sUPS=String.valueOf(sUPS).concat(" ");
          sUPS=String.valueOf(sUPS).concat(String.valueOf(tmpString));

		}


		 count= cclgetDataInt(monitor1.Monitor1.osName
						,219
						,-1
						,0);


	 for (l=0;l<count;l++){

         tmpString=cclgetDataString(monitor1.Monitor1.osName
								,222
								,l
								,0);

         // Unlike the full rebuild, the whole entry at 222 must equal the key exactly, and each
         // match is appended in the same "mode,agent;" format.
         if (tmpString.equals(sUPS)){

			 tmpInt= cclgetDataInt(monitor1.Monitor1.osName
							 ,220
							 ,l
							 ,0);

         if (tmpInt==0){

		 tmpString="off,";

         }
         else if (tmpInt==1){

		   tmpInt=cclgetDataInt(monitor1.Monitor1.osName
							 ,221
							 ,l
							 ,0);
         	 tmpString=String.valueOf(tmpInt).concat(",");

         }
         else

	     continue;


         tmpString=String.valueOf(tmpString).concat(String.valueOf(cclgetDataString(monitor1.Monitor1.osName
													      ,223
										  				  ,l
										  				  ,0)));


		 tmpString=String.valueOf(tmpString).concat(";");


         ThreadTimer.sRemoteDownAgents[portIndex][upsIndex].append(tmpString);

		}

     }


}
void PlaySound(String filestring) {

    URL  codeBase = null ;

    try {

		// The file path is placed in a "file" URL on localhost.
		codeBase = new URL("file", "localhost", filestring);


    } catch (MalformedURLException myurl ) {
    }

    // Any clip that is still playing is stopped first, so only one sound plays at a time.
    if (mus!=null){
       mus.stop();
       mus=null;
    }



    mus = Applet.newAudioClip(codeBase );

    mus.play();


 }

  /**
   * send long command to  server
   * @param longCommand command
  */
  int mSendLongCommand(int platform,
						int index,
						String longCommand,
						int bufferIndex,
						int portIndex){

   int cclReturn=0;
    try
    {
     // Returns 0 when the call fails.
     cclReturn=Monitor1.myServerObject.SendLongCommand(platform,
											 index,
						                     longCommand,
				                             bufferIndex,
				                             portIndex);
    }
    catch( Exception e )
    {
    }

    return cclReturn;
  }

  /**
   * we have to check remote shutdown on battery
   *
   */

void checkShutdownOnBattery(int portIndex,int upsIndex,int onbatteryTime) {

	StringBuffer tmpBuffer= new StringBuffer("");

	String tmpString,tmpStr1,tmpStr2;

	int first,second,third;

	int  tmpInt;

   // The per-UPS list holds "key,agent;" entries, where the key is "off" or a number.
   if (ThreadTimer.sRemoteDownAgents[portIndex][upsIndex]==null)
      return;

  tmpString=ThreadTimer.sRemoteDownAgents[portIndex][upsIndex].toString();

  first=0;

  second=tmpString.indexOf(';',0);

  // Walks the list one ';'-terminated entry at a time. Text after the last ';' is not read.
  while (first!=-1 && second!=-1) {

   tmpStr2=tmpString.substring(first,second);

       third=tmpStr2.indexOf(',',0);

       if (third!=-1){


		   tmpStr1=tmpStr2.substring(0,third);

          		     // "off" entries are kept, because they are handled by
          		     // checkRemoteShutdownByUPS and not by battery time.
          		     if (tmpStr1.equals("off")) {

                tmpBuffer.append(String.valueOf(tmpStr2).concat(";"));

           }

          		     else {

		    try {

                tmpInt=Integer.parseInt(tmpStr1);

            }catch (Exception e) {

                // A key that is neither "off" nor a number becomes -1, and such an entry is
                // dropped from the list.
                tmpInt=-1;

            }

            if (tmpInt!=-1){

                // A number at or below onbatteryTime moves the agent to replySNMPAgent.sDownAgents
                // and drops the entry, so each agent is sent once. Example: "off,a;60,b;300,c;"
                // with onbatteryTime 120 sends b and leaves "off,a;300,c;".
                if (tmpInt<=onbatteryTime) {

                   tmpStr1=tmpStr2.substring((third+1),tmpStr2.length());


                   replySNMPAgent.sDownAgents.append(tmpStr1);

                 }
                 else
                     tmpBuffer.append(String.valueOf(tmpStr2).concat(";"));

                }
		   }


       }

     first=second+1;

     second=tmpString.indexOf(';',first);

 }

 // The list is replaced by the entries that remain.
 ThreadTimer.sRemoteDownAgents[portIndex][upsIndex]=tmpBuffer;

}


/**
 * add the remote agents that are switched off by this UPS to the shutdown list
 */

void checkRemoteShutdownByUPS(int portIndex,int upsIndex) {

	String tmpString,tmpStr1,sUPS;

	int  l,count,tmpInt;



	// Builds the same "<port> <name>(XX)" key as updateRemoteDownAgents(int,int); slot indexes
	// outside 0–4 return at once.
	switch (portIndex){

		case 0:
		 sUPS=ThreadCom1.sPortName;
         break;
		case 1:
		 sUPS=ThreadCom2.sPortName;
         break;
		case 2:
		 sUPS=ThreadCom3.sPortName;
         break;
		case 3:
		 sUPS=ThreadCom4.sPortName;
         break;
		case 4:
		 sUPS="USB";
         break;
		default:
		 return;
	}


    tmpString=cclgetUPSInfoString(monitor1.Monitor1.osName
							,502
							,portIndex
							,upsIndex
							,-1
							,0);

	 tmpInt=cclgetDataIntExt(monitor1.Monitor1.osName
						,2204
						,portIndex
						,0
						,upsIndex);

      try{

		  tmpStr1=Integer.toHexString(tmpInt).toUpperCase();

	  }catch (Exception ee){

	    tmpStr1="";

	  }




        if ((tmpInt>=0)
		   &&(tmpInt<0x10)) {

         sUPS=String.valueOf(sUPS).concat(" ");
		 sUPS=String.valueOf(sUPS).concat(String.valueOf(tmpString));
		 sUPS=String.valueOf(sUPS).concat("(0");
         sUPS=String.valueOf(sUPS).concat(String.valueOf(tmpStr1));
         sUPS=String.valueOf(sUPS).concat(")");

         }
		 else if (tmpInt<0x100) {

		  sUPS=String.valueOf(sUPS).concat(" ");
		  sUPS=String.valueOf(sUPS).concat(String.valueOf(tmpString));
          sUPS=String.valueOf(sUPS).concat("(");
          sUPS=String.valueOf(sUPS).concat(String.valueOf(tmpStr1));
          sUPS=String.valueOf(sUPS).concat(")");

         }
	     else {

            sUPS=String.valueOf(sUPS).concat(" ");
            sUPS=String.valueOf(sUPS).concat(String.valueOf(tmpString));

         }




	 count= cclgetDataInt(monitor1.Monitor1.osName
						,219
						,-1
						,0);



      for (l=0;l<count;l++) {

         tmpString=cclgetDataString(monitor1.Monitor1.osName
								,222
								,l
								,0);

          // Each agent whose entry matches this UPS and whose mode at 220 is 0 is appended to the
          // shutdown list. The per-UPS list is not changed.
          if (tmpString.equals(sUPS)){

			  tmpInt= cclgetDataInt(monitor1.Monitor1.osName
							 ,220
							 ,l
							 ,0);

          if (tmpInt==0){

             tmpString=cclgetDataString(monitor1.Monitor1.osName
													          ,223
										  				      ,l
										  				      ,0);

             replySNMPAgent.sDownAgents.append(tmpString);

          }

         else

	      continue;

		}

     }


}

void clearPortInfo(){

 try {

   // Called by mAutoSearchComPort before the search, so the server's port lists start empty.
   Monitor1.myServerObject.initPortInfo();

 } catch (Exception e) {

 }

}

void mClearCommandBuffer() {

 try {

  Monitor1.myServerObject.ClearCommandBuffer();

 } catch (Exception e) {

 }

}


/**
   * record the data log through RMI
  */
  int mDataLogRecord(int platform) {

	 int cclReturn=0;

  try {

	// Returns 0 when the call fails.
	cclReturn=Monitor1.myServerObject.DataLogRecord(platform);

  } catch (Exception e) {

  }


  return cclReturn;
  }

/**
   * record the event log through RMI
   * @param string event text
  */
  int mEventLogRecord(int platform
					  ,int event_id
					  ,String string
					  ,String  sPort
					  ,String  sUPS
					  ,String sFaultCode
					  ,int iModuleIndex
					  ){



     int cclReturn=0;

  try {

    // Returns 0 when the call fails; writeEventLog builds the text that is passed here.
    cclReturn=Monitor1.myServerObject.EventLogRecord(platform
										    ,event_id
										    ,string
											,sPort
											,sUPS
											,sFaultCode
											,iModuleIndex
											);

  } catch (Exception e) {

  }


  return cclReturn;
  }

/**
 * mgetResourceMsg
 */
String mgetResourceMsg(String string) {


    String cclReturn="";

	// A null key is replaced, and a missing key or a null result both give "", so callers may
	// concatenate the result freely.
	if (string==null)
        string="";




    try {
         cclReturn=Monitor1.resMonitor.getString(string);
		 if (cclReturn==null)
            cclReturn="";

   } catch (MissingResourceException mre) {

                 cclReturn="";

   }



   return cclReturn;

}

/**
 * mRunShutdownFile
 */
void mRunShutdownFile(int platform,String filename,long maxRunTime)
{
    int runStatus=-1;

 try{
        Runtime rt = Runtime.getRuntime();

        // Waits by polling exitValue every 100 ms until the process ends or maxRunTime
        // milliseconds pass. While the process runs, exitValue throws and the status is kept at
        // -1. The process is not destroyed when the wait ends.
        Process child = rt.exec(filename);

       try {
			try {

                  runStatus=child.exitValue();
               }catch (Exception e){

                 runStatus=-1;

			   }

			 long ddd=System.currentTimeMillis();

			 while(runStatus==-1&&(System.currentTimeMillis()-ddd)<maxRunTime) {

			   try {

                 Thread.sleep(100);

               } catch (InterruptedException ex) {

               }


				try {

                  runStatus=child.exitValue();
               }catch (Exception e){

                 runStatus=-1;

			   }

			 }

               } catch (IllegalThreadStateException e) {

               }

   } catch (IOException e) { }

}


void mBroadcastMsg(int platform,String msg,int maxRunTime)
{
    int runStatus=-1;

    // The message text gets a fixed prefix. The platform code then selects which command sends it.
    String tmpString="Winpower Message: ";

    tmpString=String.valueOf(tmpString).concat(String.valueOf(msg));

    String[] cmdArray={"wall",tmpString};


	// These codes send no broadcast at all.
	switch (platform) {
	case 1:
	case 2:
	case 3:
	case 10:
	case 11:
	case 12:
 	case 23:
	case 29:
	 return;


    case 6:

    case 16:

    case 17:

    case 20:

     // Codes 6, 16, 17 and 20 write the text to a file through the server, then run wall with the
     // path read from index 108. If writing the file fails, no command is run.
     try {

 	 Monitor1.myServerObject.WriteMsgFile(tmpString);

      } catch ( Exception ee ) {

          return;
      }

      cmdArray[0]="wall";

	  cmdArray[1]=cclgetDataString(monitor1.Monitor1.osName
								  ,108
								  ,-1
								  , 0);


	break;



	case 14:

	case 15:

	case 28:

     // Codes 14, 15 and 28 do the same, but call wall with "-a" before the path.
     try {

 	 Monitor1.myServerObject.WriteMsgFile(tmpString);

      } catch ( Exception ee ) {

          return;
      }

      cmdArray= new String[3];

	  cmdArray[0]="wall";

	  cmdArray[1]="-a";

	  cmdArray[2]=cclgetDataString(monitor1.Monitor1.osName
								  ,108
								  ,-1
								  , 0);


	break;

	case 21:


     // Code 21 prints the text and runs a "broadcast" command with the text as its argument.
     try {

      cmdArray[0]="broadcast";

      System.out.println(tmpString);

    } catch ( Exception ee ) {

          return;
    }

	break;



	// Any other code, including 8, runs wall with the message text as its argument.
	default:
	break;

	}


      try {

        Runtime rt = Runtime.getRuntime();

        Process child = rt.exec(cmdArray);

       try {

               long ddd;

			   runStatus=child.exitValue();

               ddd=System.currentTimeMillis();

               while(runStatus!=0&&(System.currentTimeMillis()-ddd)<maxRunTime) {


                try {

                  Thread.sleep(100);

                } catch (InterruptedException ex) {

                }


                runStatus=child.exitValue();

               }


               } catch (IllegalThreadStateException e) {

               }

   } catch (IOException e) { }

         // Code 8 also writes the message file and runs wall a second time with the file path from
         // 108.
         if (platform==8) {

          try {

 	      Monitor1.myServerObject.WriteMsgFile(tmpString);

    } catch ( Exception ee ) {

          return;
    }

     cmdArray[0]="wall";

	 cmdArray[1]=cclgetDataString(monitor1.Monitor1.osName
								  ,108
								  ,-1
								  , 0);


     try {

        Runtime rt = Runtime.getRuntime();

        Process child = rt.exec(cmdArray);

       try {

               long ddd;

			   runStatus=child.exitValue();

               ddd=System.currentTimeMillis();

               while(runStatus!=0&&(System.currentTimeMillis()-ddd)<maxRunTime) {


                try {

                  Thread.sleep(100);

                } catch (InterruptedException ex) {

                }


                runStatus=child.exitValue();

               }


               } catch (IllegalThreadStateException e) {

               }

   } catch (IOException e) { }

         }

}


/**
 * @brief add varbind to SNMP PDU
 * @param pdu2 PDU
 * @param oid OID of the variable
 * @param type value type name
 * @param value value
 */
SnmpPDU addvarbind(SnmpPDU pdu2,SnmpOID oid,String type,String value)
{
  byte dataType;
  SnmpVar snmpVar = null;

  // Maps the type name to its SNMP ASN.1 tag: INTEGER 2, STRING and BITS 4 (octet string), OID 6,
  // IPADDRESS 64, COUNTER 65, GAUGE 66, TIMETICKS 67, OPAQUE 68.
  if (type.equals("INTEGER"))
  {
    dataType = (byte ) 2;

  }
  else if (type.equals("STRING"))
  {
    dataType = (byte ) 4;
  }
  else if (type.equals("GAUGE"))
  {
    dataType = (byte ) 66;
  }
  else if (type.equals("TIMETICKS"))
  {
    dataType = (byte ) 67;
  }
  else if (type.equals("OPAQUE"))
  {
    dataType = (byte ) 68;
  }
  else if (type.equals("IPADDRESS"))
  {
    dataType = (byte ) 64;
  }
  else if (type.equals("COUNTER"))
  {
    dataType = (byte ) 65;
  }
  else if (type.equals("OID"))
  {
    dataType = (byte ) 6;
  }
  else if (type.equals("BITS"))
  {
    dataType = (byte ) 4;
  }
  else
  {
    // An unknown type name, or a value that cannot be turned into a variable, returns null and
    // leaves the PDU unchanged.
    return null;
  }
  try
  {
    snmpVar = SnmpVar.createVariable(value,dataType);
  }
  catch (SnmpException e)
  {
    return null;
  }
  SnmpVarBind varbind = new SnmpVarBind(oid,snmpVar);
  pdu2.addVariableBinding(varbind);
  // Returns the same PDU object that was passed in, now with the binding added.
  return pdu2;
}


/**
 * we add immediate command to commbuffer
 */

void  addImmediateCommand(int command,int portIndex){

 // Each slot has a ring of 120 commands. The write index points at the last slot written, and the
 // index wraps to 0, overwriting slot 0. Port indexes outside 0–4 are ignored.
 switch (portIndex){

	case 0:
	 if (ThreadCom1.cclImmediateWrite+1<120&&
		 ThreadCom1.cclImmediateWrite+1>=0){
      ThreadCom1.cclImmediateBuffer[ThreadCom1.cclImmediateWrite+1]=command;
      ThreadCom1.cclImmediateWrite++;
	 }else{
	  ThreadCom1.cclImmediateBuffer[0]=command;
      ThreadCom1.cclImmediateWrite=0;
	 }

	 break;
	case 1:

	 if (ThreadCom2.cclImmediateWrite+1<120&&
		 ThreadCom2.cclImmediateWrite+1>=0){
      ThreadCom2.cclImmediateBuffer[ThreadCom2.cclImmediateWrite+1]=command;
      ThreadCom2.cclImmediateWrite++;
	 }else{
	  ThreadCom2.cclImmediateBuffer[0]=command;
      ThreadCom2.cclImmediateWrite=0;
	 }

	 break;

	case 2:

	 if (ThreadCom3.cclImmediateWrite+1<120&&
		 ThreadCom3.cclImmediateWrite+1>=0){
      ThreadCom3.cclImmediateBuffer[ThreadCom3.cclImmediateWrite+1]=command;
      ThreadCom3.cclImmediateWrite++;
	 }else{
	  ThreadCom3.cclImmediateBuffer[0]=command;
      ThreadCom3.cclImmediateWrite=0;
	 }

	 break;

	case 3:

	 if (ThreadCom4.cclImmediateWrite+1<120&&
		 ThreadCom4.cclImmediateWrite+1>=0){
      ThreadCom4.cclImmediateBuffer[ThreadCom4.cclImmediateWrite+1]=command;
      ThreadCom4.cclImmediateWrite++;
	 }else{
	  ThreadCom4.cclImmediateBuffer[0]=command;
      ThreadCom4.cclImmediateWrite=0;
	 }

	 break;

	case 4:

	 if (ThreadUSB.cclImmediateWrite+1<120&&
		 ThreadUSB.cclImmediateWrite+1>=0){
      ThreadUSB.cclImmediateBuffer[ThreadUSB.cclImmediateWrite+1]=command;
      ThreadUSB.cclImmediateWrite++;
	 }else{
	  ThreadUSB.cclImmediateBuffer[0]=command;
      ThreadUSB.cclImmediateWrite=0;
	 }

	 break;

	default:
	 break;

 }

}


public void cclwriteLastEvent(int nEventID,int portIndex,int upsIndex) {

	  int j,k,tmpInt;


     long tmpLong;

	  int portNo;

      // A portIndex of -1 applies the event to every UPS on every filled position. It uses the
      // same 2201/2209/2203 walk as setGeneralLastEvent, but always on buffer 0.
      if (portIndex==-1){


        portNo= (new util()).cclgetDataInt(monitor1.Monitor1.osName
						 ,2201
						 ,-1
						 ,0);

		  // Port counts outside 1–5 end the call without writing anything.
		  if (portNo<=0
			  ||portNo>5)
			  return;

         for (int i=0;i<portNo;i++){

				 j=(new util()).cclgetDataInt(monitor1.Monitor1.osName
						   ,2209
						   ,i
						   ,0);

			   if (j==-1)
                    continue;

				 k=(new util()).cclgetDataInt(monitor1.Monitor1.osName
									   ,2203
									   ,j
									   ,0);


                for (int l=0;l<k;l++){


                  // The same two-step shift as setGeneralLastEvent: the current id and time go to
                  // 705/709 before the new id and the current time are written to 706/710.
                  tmpInt=(new util()).cclgetUPSInfoInt(monitor1.Monitor1.osName
                                                     ,706
                                                    ,j
                                                    ,l
                                                    ,-1
                                                    ,0
                                                    );


		  (new util()).cclsetUPSInfoData(monitor1.Monitor1.osName
                                   ,705
                                   ,tmpInt
                                   ,""
                                   ,-1
                                   ,j
                                   ,l
                                   ,-1
                                   ,0
                                   );



                  tmpLong=(new util()).cclgetUPSInfoLong(monitor1.Monitor1.osName
                                                     ,710
                                                     ,j
                                                     ,l
                                                     ,0
                                                     );

		  (new util()).cclsetUPSInfoData(monitor1.Monitor1.osName
                                           ,709
                                           ,-1
                                           ,""
                                           ,tmpLong
                                           ,j
                                           ,l
                                           ,-1
                                           ,0
                                           );




                  (new util()).cclsetUPSInfoData(monitor1.Monitor1.osName
                                           ,706
                                           ,nEventID
                                           ,""
                                           ,-1
                                           ,j
                                           ,l
                                           ,-1
                                           ,0
                                           );



                  (new util()).cclsetUPSInfoData(monitor1.Monitor1.osName
                                           ,710
                                           ,-1
                                           ,""
                                           ,System.currentTimeMillis()
                                           ,j
                                           ,l
                                           ,-1
                                           ,0
                                           );


				}

		}


       }
	   else{

              // Single-UPS form of the same shift, for an explicit port and UPS.
              tmpInt=(new util()).cclgetUPSInfoInt(monitor1.Monitor1.osName
                                                     ,706
                                                    ,portIndex
                                                    ,upsIndex
                                                    ,-1
                                                    ,0
                                                    );


		  (new util()).cclsetUPSInfoData(monitor1.Monitor1.osName
                                   ,705
                                   ,tmpInt
                                   ,""
                                   ,-1
                                   ,portIndex
                                   ,upsIndex
                                   ,-1
                                   ,0
                                   );



                  tmpLong=(new util()).cclgetUPSInfoLong(monitor1.Monitor1.osName
                                                     ,710
                                                     ,portIndex
                                                     ,upsIndex
                                                     ,0
                                                     );

		  (new util()).cclsetUPSInfoData(monitor1.Monitor1.osName
                                           ,709
                                           ,-1
                                           ,""
                                           ,tmpLong
                                           ,portIndex
                                           ,upsIndex
                                           ,-1
                                           ,0
                                           );




                  (new util()).cclsetUPSInfoData(monitor1.Monitor1.osName
                                           ,706
                                           ,nEventID
                                           ,""
                                           ,-1
                                           ,portIndex
                                           ,upsIndex
                                           ,-1
                                           ,0
                                           );



                  (new util()).cclsetUPSInfoData(monitor1.Monitor1.osName
                                           ,710
                                           ,-1
                                           ,""
                                           ,System.currentTimeMillis()
                                           ,portIndex
                                           ,upsIndex
                                           ,-1
                                           ,0
                                           );

	   }

}


public void writeEventLog(int Event_ID
						   ,String sPort
						   ,String  sUPS
						   ,String sFaultCode
						   ,int iModuleIndex) {



     String tmpStr,s2,s1="";


      // s2 is the text that replaces the UPS name placeholder. For event 16 with module 1–6 it is
      // the UPS, the module resource, the module number, the "in port" resource and the port;
      // otherwise it is the UPS, the "in port" resource and the port. An empty sUPS is replaced by
      // "UPS".
      if (sUPS!=null
		  &&!sUPS.equals("")) {

		if (Event_ID==16
			&&iModuleIndex>0
			&&iModuleIndex<=6
			) {
			s2=String.valueOf(sUPS).concat(String.valueOf(mgetResourceMsg("ModuleName")));
			s2=String.valueOf(s2).concat(String.valueOf(iModuleIndex));
			s2=String.valueOf(s2).concat(String.valueOf(mgetResourceMsg("EVENT_UPSINPORT")));
			s2=String.valueOf(s2).concat(String.valueOf(sPort));
        }
	    else{

		  s2=String.valueOf(sUPS).concat(String.valueOf(mgetResourceMsg("EVENT_UPSINPORT")));

          s2=String.valueOf(s2).concat(String.valueOf(sPort));

		}

	  }
	  else{

		  s2="UPS".concat(String.valueOf(mgetResourceMsg("EVENT_UPSINPORT")));

		  s2=String.valueOf(s2).concat(String.valueOf(sPort));

	  }

  // Each known event id picks one resource text. Any other id leaves s1 empty, so nothing is
  // logged.
  switch ( Event_ID )  {
  case 0:
		s1=mgetResourceMsg("EVENT_POWER_FAILURE");
		break;

  case 1:
    		s1=mgetResourceMsg("EVENT_BATTERY_LOW");
    		break;

  case 2:
    		s1=mgetResourceMsg("EVENT_SHUTDOWN");
			break;

  case 3:
    		s1=mgetResourceMsg("EVENT_POWER_RESTORE");
    		break;

  case 4:
			s1=mgetResourceMsg("EVENT_COMM_LOST");
			break;

  case 5:
			s1=mgetResourceMsg("EVENT_COMM_NORMAL");
			break;

  case 6:
        s1=mgetResourceMsg("EVENT_OVERLOAD");
		break;

  case 7:
			s1=mgetResourceMsg("EVENT_OUTPUT_NORMAL");
			break;

  case 8:
          s1=mgetResourceMsg("EVENT_BATTERY_EXHAUST");
		  break;

  case 9:
          s1=mgetResourceMsg("EVENT_BATTERY_RETURN_NORMAL");
		  break;

  case 10:
			s1=mgetResourceMsg("EVENT_BYPASS");
			break;

  case 11:
		   s1=mgetResourceMsg("EVENT_ON_BATTERY");
		   break;

  case 12:
		s1=mgetResourceMsg("EVENT_TEST_PASSED");
		break;

  case 13:
		s1=mgetResourceMsg("EVENT_TEST_FAILED");
		break;

  case 14:
		s1=mgetResourceMsg("EVENT_TEST_ABORTED");
		break;

  case 15:
		s1=mgetResourceMsg("EVENT_MONITOR_BOOT");
		break;

  case 16:
		s1=mgetResourceMsg("EP_UPSFail");

		// The fault code is appended only when both the resource text and the port name are
		// non-empty.
		if (!(s1.equals(""))
			&&!(sPort.equals(""))){
            s1=String.valueOf(s1).concat(String.valueOf(sFaultCode));
		}

		break;

  case 17:
		s1=mgetResourceMsg("EVENT_AGENTSTOP");
		break;

  case 18:
		s1=mgetResourceMsg("EVENT_SHUTDOWNBYOTHER");
		break;

  case 19:
		s1=mgetResourceMsg("EVENT_DAYCLOSE");
		break;

  case 20:
		s1=mgetResourceMsg("EVENT_WEEKCLOSE");
		break;

  case 21:
		s1=mgetResourceMsg("EVENT_TESTSTART");
		break;

  case 22:
		s1=mgetResourceMsg("EVENT_TESTCANCEL");
		break;

  case 23:
		s1=mgetResourceMsg("EVENT_DAYTESTSTART");
		break;

  case 24:
		s1=mgetResourceMsg("EVENT_DAYTESTCANCEL");
		break;

  case 25:
		s1=mgetResourceMsg("EVENT_DAYTESTEND");
		break;

  case 26:
		s1=mgetResourceMsg("EVENT_MONTHTESTBEGIN");
		break;

  case 27:
		s1=mgetResourceMsg("EVENT_MONTHTESTCANCEL");
		break;

  case 28:
		s1=mgetResourceMsg("EVENT_MONTHTESTEND");
		break;

  case 29:
		s1=mgetResourceMsg("EVENT_LOADHIGH");
		break;

  case 30:
		s1=mgetResourceMsg("EVENT_LOADUNBANLANCE");
		break;

  case 31:
		s1=mgetResourceMsg("EVENT_PHASEWRONG");
		break;

  case 32:
		s1=mgetResourceMsg("EVENT_BATNOTENGAGED");
		break;

  case 33:
		s1=mgetResourceMsg("EVENT_INTERNALWARN");
		break;

  case 34:
  		s1=mgetResourceMsg("EVENT_BYPASS_NO_OUTPUT");
  		break;

  case 35:
  		s1=mgetResourceMsg("EVENT_COVER_OPEN");
  		break;

  case 36:
  		s1=mgetResourceMsg("EVENT_BYPASS_ABNORMAL");
  		break;

  default:
		break;

  }

	 if (!s1.equals("")){

        // replace the UPS name placeholder with the UPS description
        tmpStr=mgetResourceMsg("UPS_NAME");

	 // Only the first occurrence of the placeholder text from the UPS_NAME resource is replaced,
	 // giving text before it, then s2, then text after it.
	 int len=tmpStr.length();

	 int i=s1.indexOf(tmpStr,0);

	 if (i!=-1) {

         tmpStr=String.valueOf(s1.substring(0,i)).concat(String.valueOf(s2));

         tmpStr=String.valueOf(tmpStr).concat(String.valueOf(s1.substring(i+len,s1.length())));

		 s1=tmpStr;

      }

	 // The final text is passed to the server with the raw event fields.
	 mEventLogRecord(monitor1.Monitor1.osName
				    ,Event_ID
				    ,s1
				    ,sPort
				    ,sUPS
				    ,sFaultCode
				    ,iModuleIndex);

	 }

  }


/*
* read local and broadcast addresses from ipconfig
*/
void cclsetWinBCastIP() {


        // Up to four address pairs are stored: the local address at 1925 and the broadcast address
        // at 1927, both at position bcastNo. The count goes to 1926 at the end.
        int bcastNo=0;

        int first,second;

        int readMask=0;


        int  c;

        String strtmp;

        String ccltmp="";

        String[] cmdArray={"ipconfig"};


  try {

     Runtime rt = Runtime.getRuntime();

     Process child = rt.exec(cmdArray);



     InputStream in = child.getInputStream();

      // Output is read one byte at a time and cast to char, so only single-byte text is read
      // correctly. Each complete line is examined, then the buffer is cleared.
      while ((c = in.read()) != -1) {


             ccltmp=String.valueOf(ccltmp).concat(String.valueOf((char) c));

             if (c=='\n'){

			   // A line containing "IP" and ':' gives an address starting two characters after the
			   // colon. The last three characters are cut off, or two on code 29. A valid address
			   // is stored, and readMask makes the next line be read as its mask.
			   first=ccltmp.indexOf("IP",0);

			   if (first!=-1){

				second=ccltmp.indexOf(":",first);

				if (second!=-1){

				   if (monitor1.Monitor1.osName==29)
					  strtmp=ccltmp.substring(second+2,ccltmp.length()-2);
				   else
					  strtmp=ccltmp.substring(second+2,ccltmp.length()-3);

                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

 	               cclsetData(monitor1.Monitor1.osName
							  ,1925
							  ,-1
							  ,strtmp
							  ,bcastNo
							  ,0);
                   readMask=1;

                  }

			   }

		   } else if (readMask==1) {

			 // The mask line is read with the same cut rules; the broadcast address comes from
			 // getBcastIP and is stored, and bcastNo then advances.
			 readMask=0;

             second=ccltmp.indexOf(":",first);

             if (second!=-1){

                if (monitor1.Monitor1.osName==29)
				    strtmp=ccltmp.substring(second+2,ccltmp.length()-2);
                else
				    strtmp=ccltmp.substring(second+2,ccltmp.length()-3);

                if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {


                   String tmpString=cclgetDataString(monitor1.Monitor1.osName
													  ,1925
													  ,bcastNo
													  ,0);


                   tmpString=getBcastIP(tmpString,strtmp);

	               cclsetData(monitor1.Monitor1.osName
				              ,1927
				              ,-1
				              ,tmpString
				              ,bcastNo
				              ,0);
                   bcastNo++;

                   if (bcastNo>=4)
                      break;

                }

             }
		  }

             ccltmp="";

         }

      }



      // The count is written even when the tool fails to start, in which case it is 0.
      cclsetData(monitor1.Monitor1.osName
				 ,1926
				 ,bcastNo
				 ,""
				 ,-1
				 ,0);

        in.close();

} catch (Exception igoreException) { }


}



 /**
 * getBcastIP
 * @param sIP sIP
 * @param sNetMask sNetMask
 */
String getBcastIP(String sIP,String sNetMask) {

  int first,second,three,four;

  StringBuffer sBcastIP = new StringBuffer("");

	  if (((new sutil()).sutilCheckIPAddress(sIP)==1)
           &&((new sutil()).sutilCheckIPAddress(sNetMask)==1)
          ) {


       first=0;

       three=0;

      for (int i=0;i<3;i++){


        second=sIP.indexOf('.',first);

        four=sNetMask.indexOf('.',three);

        if (second==-1
		    ||four==-1)
		       return "255.255.255.255";

		String s1=sIP.substring(first,second);

		String s2=sNetMask.substring(three,four);

        int k1,k2;

        try{

			k1=Integer.parseInt(s1);

	    }catch (Exception e) {

			return "255.255.255.255";

        }

	    try{

			k2=Integer.parseInt(s2);

		 }catch (Exception e) {

			return "255.255.255.255";

        }

		// & binds tighter than |, so each octet is ip | (255 & ~mask). Example: ip octet 10 with
		// mask octet 0 gives 10 | 255 = 255, and ip octet 192 with mask octet 255 gives 192 | 0 =
		// 192.
		int k3=(k1|255&((~k2)));



		sBcastIP.append(String.valueOf(k3).concat("."));


		first=second+1;

		three=four+1;

	  }


     // The fourth octet is the text after the last dot, combined in the same way.
     String s1=sIP.substring(first,sIP.length());

	 String s2=sNetMask.substring(three,sNetMask.length());

        int k1,k2;

        try{

			k1=Integer.parseInt(s1);

	    }catch (Exception e) {

			return "255.255.255.255";

        }

	    try{

			k2=Integer.parseInt(s2);

		 }catch (Exception e) {

			return "255.255.255.255";

        }

	   int k3=(k1|255&(~k2));

	   sBcastIP.append(String.valueOf(k3));

	 }

    // The assembled address is checked once more before it is returned.
    if ((new sutil()).sutilCheckIPAddress(sBcastIP.toString())==1){

	   return sBcastIP.toString();

	}
	else{
	  return "255.255.255.255";
	}
}

/*
* read local and broadcast addresses from ifconfig
*/
public void cclsetLinuxBCastIP() {


        int bcastNo=0;

        int first,second;

        int  c;

        String strtmp;

        String ccltmp="";

        String[] cmdArray={"ifconfig"};


  try {

     Runtime rt = Runtime.getRuntime();

     Process child = rt.exec(cmdArray);



     InputStream in = child.getInputStream();

      while ((c = in.read()) != -1) {


             ccltmp=String.valueOf(ccltmp).concat(String.valueOf((char) c));

             if (c=='\n'){

			   // The address after "inet addr:" up to the next space is stored at 1925 for the
			   // current position.
			   first=ccltmp.indexOf("inet addr:",0);

			   if (first!=-1) {

				second=ccltmp.indexOf(" ",first+10);

				if (second!=-1) {

				   strtmp=ccltmp.substring(first+10,second);

                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

 	               cclsetData(monitor1.Monitor1.osName
							  ,1925
							  ,-1
							  ,strtmp
							  ,bcastNo
							  ,0);
                  }

			    }

		       }

				// The address after "Bcast:" up to the next space is stored at 1927, and the
				// position advances.
				first=ccltmp.indexOf("Bcast:",0);

				if (first!=-1) {

				  second=ccltmp.indexOf(" ",first);

				  if (second!=-1) {

				   strtmp=ccltmp.substring(first+6,second);


                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {


	               cclsetData(monitor1.Monitor1.osName
				              ,1927
				              ,-1
				              ,strtmp
				              ,bcastNo
				              ,0);
                   bcastNo++;

                   if (bcastNo>=4)
                    break;

				   }

                  }

            }
				else{

				   strtmp=cclgetDataString(monitor1.Monitor1.osName
											  ,1925
											  ,bcastNo
											  ,0);

				   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {
				     strtmp=getBcastIP(strtmp,"255.255.255.0");
                     cclsetData(monitor1.Monitor1.osName
				                ,1927
				                ,-1
				                ,strtmp
				                ,bcastNo
				                ,0);
                     bcastNo++;

				  	 if (bcastNo>=4)
                    		break;

				   }

				}

             ccltmp="";

         }

      }



      cclsetData(monitor1.Monitor1.osName
				 ,1926
				 ,bcastNo
				 ,""
				 ,-1
				 ,0);

        in.close();

} catch (Exception igoreException) { }


}
/*
* read local and broadcast addresses from ifconfig -a
*/
public void cclsetAIXBCastIP() {


        int bcastNo=0;

        int first,second;


        int  c;

        String strtmp;

        String ccltmp="";

        String[] cmdArray={"ifconfig","-a"};


  try {

     Runtime rt = Runtime.getRuntime();

     Process child = rt.exec(cmdArray);



     InputStream in = child.getInputStream();

      while ((c = in.read()) != -1) {


             ccltmp=String.valueOf(ccltmp).concat(String.valueOf((char) c));

             if (c=='\n'){

			   // The address after "inet " is stored at 1925. The address after "broadcast " runs
			   // to the end of the line minus its last character and is stored at 1927, after
			   // which the position advances.
			   first=ccltmp.indexOf("inet ",0);

			   if (first!=-1){


				second=ccltmp.indexOf(" ",first+5);


				if (second!=-1){

				   strtmp=ccltmp.substring(first+5,second);

                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

 	               cclsetData(monitor1.Monitor1.osName
							  ,1925
							  ,-1
							  ,strtmp
							  ,bcastNo
							  ,0);
                  }

			    }

		       }


				 first=ccltmp.indexOf("broadcast ",0);

				 if (first!=-1){


				   strtmp=ccltmp.substring(first+10,ccltmp.length()-1);


                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

	               cclsetData(monitor1.Monitor1.osName
				              ,1927
				              ,-1
				              ,strtmp
				              ,bcastNo
				              ,0);
                   bcastNo++;

                   if (bcastNo>=4)
                    break;

				   }

               }

             ccltmp="";

         }

      }



      cclsetData(monitor1.Monitor1.osName
				 ,1926
				 ,bcastNo
				 ,""
				 ,-1
				 ,0);

        in.close();

} catch (Exception igoreException) { }


}
/*
* read local and broadcast addresses from ifconfig -a
*/
public void cclsetTRU64BCastIP() {


        int bcastNo=0;

        int first,second;

        int  c;

        String strtmp;

        String ccltmp="";

        String[] cmdArray={"ifconfig","-a"};


  try {

     Runtime rt = Runtime.getRuntime();

     Process child = rt.exec(cmdArray);



     InputStream in = child.getInputStream();

      while ((c = in.read()) != -1) {


             ccltmp=String.valueOf(ccltmp).concat(String.valueOf((char) c));

             if (c=='\n'){

			   first=ccltmp.indexOf("inet ",0);

			   if (first!=-1){


				second=ccltmp.indexOf(" ",first+5);


				if (second!=-1){

				   strtmp=ccltmp.substring(first+5,second);

                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

 	               cclsetData(monitor1.Monitor1.osName
							  ,1925
							  ,-1
							  ,strtmp
							  ,bcastNo
							  ,0);
                  }

			    }

		       }

				 first=ccltmp.indexOf("broadcast ",0);

				 if (first!=-1){


				  // The broadcast address ends at the next space, or at the line end minus one
				  // character when no space follows.
				  second=ccltmp.indexOf(" ",first+10);

				  if (second==-1)
				     second=ccltmp.length()-1;

				  strtmp=ccltmp.substring(first+10,second);


                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

	               cclsetData(monitor1.Monitor1.osName
				              ,1927
				              ,-1
				              ,strtmp
				              ,bcastNo
				              ,0);
                   bcastNo++;

                    if (bcastNo>=4)
                    break;

				   }

              }

             ccltmp="";

         }

      }



      cclsetData(monitor1.Monitor1.osName
				 ,1926
				 ,bcastNo
				 ,""
				 ,-1
				 ,0);

        in.close();

} catch (Exception igoreException) { }


}

 /**
  * read local and broadcast addresses from ifconfig lan0 and lan1
*/

public void cclsetHpUxBCastIP() {


        int bcastNo=0;

        int first,second;

        int  c;

        String strtmp;

        String ccltmp="";

        // Reads lan0 first and then lan1 with the same parsing. bcastNo continues across both, and
        // the count at 1926 is written after each interface, so the second write holds the total.
        String[] cmdArray={"ifconfig","lan0"};


  try {

     Runtime rt = Runtime.getRuntime();

     Process child = rt.exec(cmdArray);



     InputStream in = child.getInputStream();

      while ((c = in.read()) != -1) {


             ccltmp=String.valueOf(ccltmp).concat(String.valueOf((char) c));

             if (c=='\n'){

			   first=ccltmp.indexOf("inet ",0);

			   if (first!=-1){


				second=ccltmp.indexOf(" ",first+5);


				if (second!=-1){

				   strtmp=ccltmp.substring(first+5,second);

                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

 	               cclsetData(monitor1.Monitor1.osName
							  ,1925
							  ,-1
							  ,strtmp
							  ,bcastNo
							  ,0);
                  }

			    }

		       }

				 first=ccltmp.indexOf("broadcast ",0);

				 if (first!=-1){


				 strtmp=ccltmp.substring(first+10,ccltmp.length()-1);


                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

	               cclsetData(monitor1.Monitor1.osName
				              ,1927
				              ,-1
				              ,strtmp
				              ,bcastNo
				              ,0);
                   bcastNo++;

                   if (bcastNo>=4)
                    break;

				   }

              }

             ccltmp="";

         }

      }



      cclsetData(monitor1.Monitor1.osName
				 ,1926
				 ,bcastNo
				 ,""
				 ,-1
				 ,0);

        in.close();

} catch (Exception igoreException) { }


          // The second run reuses the same argument array with only the interface name changed.
          cmdArray[1]="lan1";

		  try {

		  Runtime rt = Runtime.getRuntime();

		  Process child = rt.exec(cmdArray);



		  InputStream in = child.getInputStream();

		  while ((c = in.read()) != -1) {


             ccltmp=String.valueOf(ccltmp).concat(String.valueOf((char) c));

             if (c=='\n') {

			   first=ccltmp.indexOf("inet ",0);

			   if (first!=-1) {


				second=ccltmp.indexOf(" ",first+5);


				if (second!=-1){

				  strtmp=ccltmp.substring(first+5,second);

                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

 	               cclsetData(monitor1.Monitor1.osName
							  ,1925
							  ,-1
							  ,strtmp
							  ,bcastNo
							  ,0);
                  }

			    }

		       }

				 first=ccltmp.indexOf("broadcast ",0);

				 if (first!=-1) {


				 strtmp=ccltmp.substring(first+10,ccltmp.length()-1);


                   if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

	               cclsetData(monitor1.Monitor1.osName
				              ,1927
				              ,-1
				              ,strtmp
				              ,bcastNo
				              ,0);
                   bcastNo++;

				    if (bcastNo>=4)
                      break;

				   }

              }

             ccltmp="";

         }

      }



      cclsetData(monitor1.Monitor1.osName
				 ,1926
				 ,bcastNo
				 ,""
				 ,-1
				 ,0);

        in.close();

} catch (Exception igoreException) { }

}

 /**
  * derive local and broadcast address from the local host address
*/
public void cclsetNetWareBCastIP() {


        int bcastNo=0;

        int indexofDot;

        String  strtmp;

  try {

	    // The local host address is stored as position 0. The broadcast address is formed by
	    // replacing the text after the last dot with 255; for example, the last octet 7 becomes
	    // 255.
	    strtmp=java.net.InetAddress.getLocalHost().getHostAddress();

    	if ((new sutil()).sutilCheckIPAddress(strtmp)==1){

           cclsetData(monitor1.Monitor1.osName
						 ,1925
						 ,-1
						 ,strtmp
						 ,bcastNo
						 ,0);

    	}

        indexofDot=strtmp.lastIndexOf(".");

        strtmp=String.valueOf(strtmp.substring(0,indexofDot+1)).concat("255");


        if ((new sutil()).sutilCheckIPAddress(strtmp)==1) {

             cclsetData(monitor1.Monitor1.osName
						,1927
						,-1
						,strtmp
						,bcastNo
						,0);
         }

         // The count written to 1926 is always 1 once the host address is read, even if a check
         // above fails.
         bcastNo++;

     	cclsetData(monitor1.Monitor1.osName
				 ,1926
				 ,bcastNo
				 ,""
				 ,-1
				 ,0);

     } catch (Exception igoreException) {

     }

}


/**
 * replace the UPS name placeholder in s1 with upsName
 */
public String utilTransferUPS(String s1,String upsName) {

   String	tmpStr="";

   int i,len;


   tmpStr=mgetResourceMsg("UPS_NAME");



	 // Replaces only the first occurrence of the placeholder text from the UPS_NAME resource; s1
	 // is returned unchanged if it is absent.
	 len=tmpStr.length();

	 i=s1.indexOf(tmpStr,0);

	 if (i!=-1) {

         tmpStr=String.valueOf(s1.substring(0,i)).concat(String.valueOf(upsName));

         tmpStr=String.valueOf(tmpStr).concat(String.valueOf(s1.substring(i+len,s1.length())));

	 }

	 else
		 tmpStr=s1;


     return tmpStr;

}

/**
 * find the port index of a port name
 */

 int utilGetPortIndex(String sPortName) {

int  portIndex=-1;

  int upsNo;


	// Scans the port-name list 2202, whose length is at 2201, for an exact name match and returns
	// that position's slot from 2209. Example: after a search that found only slot 2 and USB, the
	// name at position 1 maps to 4. An unknown name gives -1.
	upsNo = cclgetDataInt(monitor1.Monitor1.osName
			,2201
			,-1
			,0);

	for (int i = 0; i < upsNo; i++) {

		String tmpString = cclgetDataString(monitor1.Monitor1.osName
				,2202
				,i
				,0);

		if (tmpString.equals(sPortName)) {

			portIndex=cclgetDataInt(monitor1.Monitor1.osName
					  ,2209
					  ,i
					  ,0);

			break;
            }

   }

   return portIndex;

   }

	void updateCOMPort () {

         String sPCPortName;

         int pcPortNo;


		 // On osName 6 with an i386 architecture, nothing is registered.
		 if ((monitor1.Monitor1.osName==6)
			 &&System.getProperty("os.arch").equalsIgnoreCase("i386")){

		   return;
		 }

         pcPortNo= (new util()).cclgetDataInt(monitor1.Monitor1.osName
									 ,2207
									 ,-1
									 ,0);

		 boolean bFound=false;


		 // Each stored name (count 2207, names 2208) that javax.comm does not list as a serial
		 // port is registered as one, except on code 21, so a later enumeration includes it.
		 for (int i=0;i<pcPortNo;i++){

           sPCPortName= (new util()).cclgetDataString(monitor1.Monitor1.osName
									 ,2208
									 ,i
									 ,0);

		   bFound=false;

           Enumeration autoports = CommPortIdentifier.getPortIdentifiers();

		   if (autoports!=null)

		   while(autoports.hasMoreElements()) {

		     CommPortIdentifier autoportId = (CommPortIdentifier) autoports.nextElement();
	         if (autoportId.getPortType() == CommPortIdentifier.PORT_SERIAL
				 ){
			  if (autoportId.getName( ).equals(sPCPortName)){
				bFound=true;
				break;
			   }
	         }
		  }

		   if (bFound==true)
	         continue;

          if (monitor1.Monitor1.osName==21) {

		     continue;
          }

        	CommPortIdentifier.addPortName(
					   sPCPortName,
					   CommPortIdentifier.PORT_SERIAL,
					   null);

     }

	}


	boolean checkPortExist(String sPortName) {

         String sPCPortName;

         boolean bReturn=false;

         // True only when the exact name appears among the stored names at 2208; a stored count of
         // 0 or below gives false.
         int pcPortNo= (new util()).cclgetDataInt(monitor1.Monitor1.osName
										 ,2207
										 ,-1
										 ,0);

	 for (int i=0;i<pcPortNo;i++){

           sPCPortName= (new util()).cclgetDataString(monitor1.Monitor1.osName
									 ,2208
									 ,i
									 ,0);

		  if (sPCPortName.equals(sPortName)){

		  bReturn=true;

		  break;

		  }

	}

        return bReturn;

	}

public int cclLinuxXServer() {


  int  c;

  String ccltmp="";

  // Runs ./Xstatus from the working directory and returns 1 at the first output line containing
  // "pid". Otherwise, or if the command fails, it returns -1.
  String[] cmdArray={"./Xstatus"};


  try {

    Runtime rt = Runtime.getRuntime();

    Process child = rt.exec(cmdArray);



    InputStream in = child.getInputStream();

   while ((c = in.read()) != -1) {


        ccltmp=String.valueOf(ccltmp).concat(String.valueOf((char) c));

        if (c=='\n'){

			int first=ccltmp.indexOf("pid",0);


			if (first!=-1){

             return 1;

            }


            ccltmp="";

       }

   }


  in.close();

} catch (Exception igoreException) { }

return -1;


}

public int cclsuseLinuxXServer() {


  int  c;

  String ccltmp="";

  // Returns 1 if any line of "ps -ef" output contains the X11R6 path, and -1 otherwise or on
  // failure.
  String[] cmdArray={"ps","-ef"};

  int run=-1;


  try {

    Runtime rt = Runtime.getRuntime();

    Process child = rt.exec(cmdArray);



    InputStream in = child.getInputStream();

   while ((c = in.read()) != -1) {


        ccltmp=String.valueOf(ccltmp).concat(String.valueOf((char) c));

        if (c=='\n'){

			int first=ccltmp.indexOf("/usr/X11R6/",0);


			if (first!=-1){

             run=1;
			 break;

            }


            ccltmp="";

       }

   }


  in.close();

} catch (Exception igoreException) { }

return run;

}
	 String getPath(int osName) {

	  String urlPath="";

      String filePath="";


      try {

			// Finds where Monitor1.class was loaded from. '+' is turned into "%2B" first, because
			// URLDecoder would otherwise decode '+' as a space.
			urlPath = Monitor1.class.getResource("Monitor1.class").getFile();
			urlPath = URLDecoder.decode(urlPath.replace("+", "%2B"), "UTF-8");


      } catch (Exception e) { }

      switch (osName) {
	  case 1:
	  case 2:
	  case 10:
	  case 11:
	  case 12:
      case 23:
		   // These codes strip six leading characters (the "file:" scheme and one more) and cut
		   // the path where the jar entry begins, leaving the directory that holds the jar.
		   urlPath=urlPath.substring(6,urlPath.length());
		   int tmpInt=urlPath.indexOf("monitor1.jar!/monitor1/Monitor1.class",0);
           if (tmpInt!=-1)
			   urlPath=urlPath.substring(0,tmpInt);
           filePath=urlPath;
		   break;

       case 21:
		   // Code 21 strips only the five characters of "file:" and looks for its own jar's entry;
		   // if that entry is not found, the rest of the path is returned whole.
		   urlPath=urlPath.substring(5,urlPath.length());
		   int tmpInt1=urlPath.indexOf("winpower.jar!/monitor1/Monitor1.class",0);
           if (tmpInt1!=-1)
			   urlPath=urlPath.substring(0,tmpInt1);
		   filePath=urlPath;
		   break;


       default:
		   // Every other code strips the five characters of "file:" and uses the monitor1.jar
		   // entry to find the directory.
		   urlPath=urlPath.substring(5,urlPath.length());
		   int tmpInt2=urlPath.indexOf("monitor1.jar!/monitor1/Monitor1.class",0);
           if (tmpInt2!=-1)
			   urlPath=urlPath.substring(0,tmpInt2);
           filePath=urlPath;
	       break;

	  }


     return filePath;

	 }

}
