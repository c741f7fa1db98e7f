/*
 * Acts as the manager's helper layer between its UI code and a remote data service. Most methods
 * forward to the SimpleRMIInterface stub in Manager2.myServerObject, which startRMIClient looks up
 * after startRMIServer has launched the server process, and return a fixed default when the remote
 * call throws. On top of those calls it turns UPS status flag sets and event numbers into
 * localized text from Manager2.resManager, so masetLanguage must have loaded a bundle first. Two
 * parsers split event-log and data-log lines and leave their results in the class's static fields.
 * Other methods probe network interfaces for local and broadcast addresses, list serial ports, and
 * grow, shrink or compact the per-agent tables kept in Manager2 and in the remote store.
 */
package manager2;

import java.awt.Font;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.rmi.Naming;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.comm.CommPortIdentifier;
import javax.swing.JOptionPane;

import sclass.SPreferenceClass;

import privozo.sutil;

import jalnono.SimpleRMIInterface;

public class mautil {

   static int cclX = 0;
   static int cclY = 0;
   static int cclXadd = 2;
   static int cclYadd = 2;
   static int cclTimer = 0;
   /**
    * These fields hold the output of magetEventLogData and magetDataLogData. The parsers write
    * them instead of returning a record, so every mautil instance sees the same values and each
    * parse overwrites the one before.
    */
   static String schType;
   static String timeString;
   static String tmpString1;
   static String tmpString2;
   static String tmpString3;
   static String tmpString4;
   static String tmpString5;
   /**
    * After magetEventLogData, schWeek holds the event number, from 0 to 36. After magetDataLogData
    * it holds the load column instead.
    */
   static int schWeek;
   static int schYear;
   static int schMonth;
   static int schDay;
   static int schHour;
   static int schMin;
   static int schSec;
   /**
    * Only magetDataLogData writes schFreq, and it fills it from the temperature column.
    */
   static int schFreq;
   static int schOutletNo;
   /**
    * These are the integer voltage columns of a data-log line, which lists them in R, S, T order.
    */
   static int IN_VR;
   static int IN_VT;
   static int IN_VS;
   static int OUT_VR;
   static int OUT_VT;
   static int OUT_VS;
   /**
    * PROTOCOL decides which frequency field the logged frequency lands in, and whether the
    * optional extra columns are read.
    */
   static int PROTOCOL;
   static float BATT_V;
   /**
    * When the current protocol does not log a frequency, magetDataLogData sets that field to 999.
    */
   static float IN_F;
   static float OUT_F;
   /**
    * BATT2_V is set only for protocol 8 lines that have a text after a sixteenth comma. Otherwise
    * it keeps its earlier value.
    */
   static float BATT2_V;
   /**
    * The port and UPS names are copied from the data-log line as raw text, without any check.
    */
   static String PORTNAME;
   static String UPSNAME;
   //--------------------------------------------------------------------------
   void startRMIServer(int osName)
   {
   	   // Builds the command that starts the RMI server for the given platform code. cmdArray[1]
   	   // begins as two spaces and becomes "&" only on platform 6 and in the default branch.
   	   String cmdArray[] = new String[2];
   	   cmdArray[0] = "jalnoNo.exe";
   	   cmdArray[1] = "  ";
   	   // The listed Windows platforms keep the default jalnoNo.exe array, but they never use it
   	   // because they start the service below.
   	   switch(osName)
   	   {
       	       case 1:
               case 2:
               case 10:
               case 11:
   	       case 12:
               case 23:
               case 29:
   	          break;
               // On platform 6 the binary is run from inside its application bundle, relative to
               // the working directory.
               case 6:
                  cmdArray[0] = "./jalnoNo.app/Contents/MacOS/jalnoNo";
                  cmdArray[1] = "&";
                  break;
               
                case 21:
                  // Platform 21 starts the server class in a new JVM. getPath returns a directory
                  // ending in a slash, so appending winpower.jar gives the jar path. The whole
                  // command is one string, which Runtime.exec(String) splits on whitespace.
                  cmdArray[0] = "java -cp "+String.valueOf(getPath(Manager2.osName));
                  cmdArray[0] = cmdArray[0]+"winpower.jar jalnono.jalnoNo";
                  break;         
    		   default:
                  // All other platform codes start ./jalnoNo from the current working directory.
                  cmdArray[0] = "./jalnoNo";
                  cmdArray[1] = "&";	
                  break;
   	   }
   	   try
    	   {
    		   Runtime rt = Runtime.getRuntime();
               // these platforms run the RMI server as a Windows service
               if(osName == 11 || osName == 23 
               || osName == 1 || osName == 29 
               || osName == 12)
               	rt.exec("Net Start WinpowerRMI");
                else if(osName == 21)
                	rt.exec(cmdArray[0]);
                else	
        		rt.exec(cmdArray);
    	   }
    	   catch (Exception e)
    	   {    			
    	       // A failure to launch is fatal: the exception is printed and the JVM exits with
    	       // status -1.
    	       System.out.println(e);
    	       System.exit(-1);
    	   }
   }
   //---------------------------------------------------------------------------				
   void stopRMIServer(int platform)
   {
       try
       {	
           // Asks the server to stop. Any exception is dropped, including a NullPointerException
           // when no stub was ever looked up, so the caller gets no sign of failure.
           Manager2.myServerObject.RMIServerStop(platform);
       }	   	
       catch (Exception ee)
       {
       }			
   }
   //---------------------------------------------------------------------------
   void exitRMIServer(int platform)
   {
       try
       {	
           // Works like stopRMIServer, but calls RMIServerExit.
           Manager2.myServerObject.RMIServerExit(platform);
       }	   	
       catch (Exception ee)
       {
       }			
   }
   //---------------------------------------------------------------------------
   void startRMIClient()
   {
       String sURL = "";
       String serverName = "";	
       try
       {
           // The RMI host is this machine's own IP address. The code falls back to the loopback
           // address when the lookup throws or returns an empty string.
           serverName = InetAddress.getLocalHost().getHostAddress();
       }
       catch ( Exception ee )
       {
           serverName = "127.0.0.1";
       }
       if (serverName.equals("") ) 
       {
           serverName = "127.0.0.1";
       }
	   
       sURL = "rmi://"+String.valueOf(serverName);
       sURL = sURL+":2099";	   
       sURL = sURL+"/SimpleRMIImpl";						

       
       try
       {	
           // On success the stub is stored in Manager2.myServerObject, which every remote wrapper
           // below reads.
           Manager2.myServerObject = ( SimpleRMIInterface )Naming.lookup( sURL );
       }
       catch (Exception ee)
       {
           // retry once after giving the server time to start
           try
           {
               Thread.sleep(5000);
           }
           catch ( Exception e )
           {
           }
           try
           {
    	       // If this second lookup also fails, Manager2.myServerObject keeps whatever it held
    	       // before. The wrappers then return their default values.
    	       Manager2.myServerObject = ( SimpleRMIInterface )Naming.lookup( sURL );
           }
           catch ( Exception eee )
           {
           }
       }		      
   }
	
   //---------------------------------------------------------------------------	
   int masetData(int platform, int index, int dataInt, String dataString, long dataLong, int bufferIndex)
   {
       // Forwards a write to the remote store and returns 1 when the call throws, so a caller
       // cannot tell that default from a real result of 1. Several callers in this class pass a
       // slot number through the dataLong argument.
       int cclReturn = 1;
       try
       {	
           cclReturn = Manager2.myServerObject.setData(platform, index, dataInt, dataString, dataLong, bufferIndex);
       }	   	
       catch (Exception ee)
       {
       }			
       return cclReturn;		
   }  
   //--------------------------------------------------------------------------- 
   int masetDataIntExt(int platform, int index, int dataInt, int d1, long dataLong, int bufferIndex)
   {
       // Integer-array variant of masetData. d1 is passed through unchanged, and a failure again
       // returns 1.
       int cclReturn = 1;
       try
       {	
           cclReturn = Manager2.myServerObject.setDataIntExt(platform, index, dataInt, d1, dataLong, bufferIndex);
       }	   	
       catch (Exception ee)
       {
       }			
      return cclReturn;		
   }		
   //--------------------------------------------------------------------------- 
   int masetUPSInfoData(int platform, int index, int dataInt, String dataString, long dataLong,
							  int portIndex, int upsIndex, int i1, int bufferIndex)
   {
       // Writes a per-UPS value addressed by portIndex and upsIndex. In deleteWanAgent, i1 carries
       // the agent slot. Returns 1 on failure.
       int cclReturn = 1;
       try
       {	
           cclReturn = Manager2.myServerObject.setUPSInfoData(platform, index, dataInt, dataString, dataLong,
							    portIndex, upsIndex, i1, bufferIndex);
       }	   	
       catch (Exception ee)
       {
       }			
       return cclReturn;		
   }	  
   //---------------------------------------------------------------------------
   long magetDataLong(int platform, int index, int bufferIndex)
   {  
       // Remote long read that returns 1 on failure. mawriteLastEvent would then copy that 1 as a
       // timestamp.
       long cclReturn = 1;
       try
       {	
           cclReturn = Manager2.myServerObject.getDataLong(platform, index, bufferIndex);
       }	   	
       catch (Exception eee)
       {
       }			
       return cclReturn;	
   }
   //---------------------------------------------------------------------------
   int magetDataInt(int platform, int index, int arrayIndex, int bufferIndex)
   {  
       // Remote int read that returns 1 on failure. A loop bounded by a count read here therefore
       // runs once, not zero times, when the call fails.
       int cclReturn = 1;
       try
       {	
           cclReturn = Manager2.myServerObject.getDataInt(platform, index, arrayIndex, bufferIndex);
       }	   	
       catch (Exception eee)
       {
       }			
       return cclReturn;	
   }	   
   //---------------------------------------------------------------------------
   String magetDataString(int platform, int index, int arrayIndex, int bufferIndex)
   {
       // Starting from the empty string means a call that throws yields "".
       String cclReturn = "";
       try
       {	
           cclReturn = Manager2.myServerObject.getDataString(platform, index, arrayIndex, bufferIndex);      		
       }	   	
       catch (Exception ee)
       {
       }			
       // A null from the server is also turned into "", so callers can call equals on the result
       // without a null check.
       if(cclReturn==null)cclReturn = "";
       return cclReturn;	
   }
   //--------------------------------------------------------------------------- 
   String magetDataStringExt(int platform, int index, int arrayIndex, int bufferIndex, int Idata)
   {
       String cclReturn = "";       
       try
       {	
           cclReturn = Manager2.myServerObject.getDataStringExt(platform, index, arrayIndex, bufferIndex, Idata);      		
       }	   	
       catch (Exception ee)
       {
       }			
       if(cclReturn==null)cclReturn = "";
       return cclReturn;	
   }  
   //--------------------------------------------------------------------------- 
	int magetDataIntExt(int platform, int index, int arrayIndex, int bufferIndex, int Idata)
	{
	    // Unlike the other int readers, this one returns -1 when the remote call throws.
	    int cclReturn = -1;
	    try
	    {	
		    cclReturn = Manager2.myServerObject.getDataIntExt(platform, index, arrayIndex, bufferIndex, Idata);      		
	    }	   	
	    catch (Exception ee)
	    {
	    }			
	    return cclReturn;	
	}  
   //--------------------------------------------------------------------------- 
   int magetUPSInfoInt(int platform, int index, int portIndex, int UPSIndex, int arrayIndex, int bufferIndex)
   { 		
       // Per-UPS int read addressed by port, UPS and array index. Returns 1 on failure.
       int cclReturn = 1;
       try
       {  
           cclReturn = Manager2.myServerObject.getUPSInfoInt(platform, index, portIndex, UPSIndex, arrayIndex, bufferIndex);
       }	   	
       catch (Exception eee)
       {
       }			
	       return cclReturn;        		
   }	   
   //---------------------------------------------------------------------------
   long magetUPSInfoLong(int platform, int index, int portIndex, int UPSIndex, int bufferIndex)
   {
       // Per-UPS long read. Returns 1 on failure.
       long cclReturn = 1;
       try
       {
           cclReturn = Manager2.myServerObject.getUPSInfoLong(platform, index, portIndex, UPSIndex, bufferIndex);
       }	   	
       catch (Exception eee)
       {
       }			
	       return cclReturn;	  			
   }
   //---------------------------------------------------------------------------
   String magetUPSInfoString(int platform, int index, int portIndex, int UPSIndex, int arrayIndex, int bufferIndex)
   {
	   String cclReturn = "";
	   try
	   {
		   cclReturn = Manager2.myServerObject.getUPSInfoString(platform, index, portIndex, UPSIndex, arrayIndex, bufferIndex);  
	   }	   	
	   catch (Exception eee)
	   {
	   }			
	   // A failed call and a null reply both give "" here, the same as for magetDataString.
	   if(cclReturn==null)cclReturn = "";
	       return cclReturn;	  			
   }
   //---------------------------------------------------------------------------
   String magetStatusString(int iStatus)
   {
      // Builds a comma-separated list of localized status texts for the flags set in iStatus,
      // testing each flag through sutil.sCheckUPSStatus. The order of the texts follows the order
      // of these checks, not the bit values.
      String tmpString = "";	   	
      if (new sutil().sCheckUPSStatus(iStatus, 1)==1)   
      {  
         tmpString = new mautil().magetResourceMsg("Dialog_Status_UPSFail");  
      }  
      if (new sutil().sCheckUPSStatus(iStatus, 128)==1)   
      {  
          // Every branch below joins texts the same way: the first text is taken as is and each
          // later one is added after a comma. Example: with flags 32 and 2 set, the result is the
          // ACFail text, a comma, then the BatLow text.
          if(tmpString.equals("")==true)
          {     
              tmpString = new mautil().magetResourceMsg("EP_RC_COVER_OPEN");
          }
          else
          { 
           tmpString=String.valueOf(tmpString)+",";   
           tmpString = tmpString+String.valueOf(new mautil()
       	  .magetResourceMsg("EP_RC_COVER_OPEN"));
          }      
      }       
      if(new sutil().sCheckUPSStatus(iStatus, 32)==1)  
      {
           if(tmpString.equals("")==true)
           {  
               tmpString = new mautil().magetResourceMsg("Dialog_Status_ACFail");
           }
           else
           {  
           tmpString=String.valueOf(tmpString)+",";   
           tmpString = tmpString+String.valueOf(new mautil()
            .magetResourceMsg("Dialog_Status_ACFail"));
           }      
      }		
      if(new sutil().sCheckUPSStatus(iStatus, 2)==1)
      {
           if(tmpString.equals(""))
           {   
               tmpString = new mautil().magetResourceMsg("Dialog_Status_BatLow");
           }
           else
           {  
           tmpString=String.valueOf(tmpString)+",";   
           tmpString = tmpString+String.valueOf(new mautil()
            .magetResourceMsg("Dialog_Status_BatLow"));
           }    	
      }
      if(new sutil().sCheckUPSStatus(iStatus, 4)==1)
      {
          if(tmpString.equals(""))
          {    
              tmpString = new mautil().magetResourceMsg("Dialog_Status_Overload");
          }
          else
          { 
          tmpString=String.valueOf(tmpString)+",";   
          tmpString = tmpString+String.valueOf(new mautil()
           .magetResourceMsg("Dialog_Status_Overload"));
          }
       }	
      if(new sutil().sCheckUPSStatus(iStatus, 2048)==1)
      {
          if(tmpString.equals(""))
          {    
              tmpString = new mautil().magetResourceMsg("EP_BatNotEngaged");
          }
          else
          {   
          tmpString=String.valueOf(tmpString)+",";   
          tmpString = tmpString+String.valueOf(new mautil()
           .magetResourceMsg("EP_BatNotEngaged"));
          }         	
      }
       if (new sutil().sCheckUPSStatus(iStatus, 4096)==1)
       {
           if(tmpString.equals(""))
           {      
               tmpString = new mautil().magetResourceMsg("EP_LoadTooHigh");
           }
           else
           {
           tmpString=String.valueOf(tmpString)+",";   
           tmpString = tmpString+String.valueOf(new mautil()
            .magetResourceMsg("EP_LoadTooHigh"));
           }        	
       }
       if (new sutil().sCheckUPSStatus(iStatus, 8192)==1)
       {
           if(tmpString.equals(""))
           {   
               tmpString = new mautil().magetResourceMsg("EP_LoadUnbalance");
           }
           else
           {
           tmpString=String.valueOf(tmpString)+",";   
           tmpString = tmpString+String.valueOf(new mautil()
            .magetResourceMsg("EP_LoadUnbalance"));
           }        	
       }	
       if (new sutil().sCheckUPSStatus(iStatus, 1024)==1)
       {
           if(tmpString.equals(""))
           {    
               tmpString = new mautil().magetResourceMsg("EP_PhaseWrong");
           }
           else
           {
           tmpString=String.valueOf(tmpString)+",";   
           tmpString = tmpString+String.valueOf(new mautil()
              .magetResourceMsg("EP_PhaseWrong"));
           }       	
       }	
       if (new sutil().sCheckUPSStatus(iStatus, 16384)==1)
       {
           if(tmpString.equals(""))
           {  
               tmpString = new mautil().magetResourceMsg("EP_InternalWarn");
           }
           else
           {
           tmpString=String.valueOf(tmpString)+",";   
           tmpString = tmpString+String.valueOf(new mautil()
            .magetResourceMsg("EP_InternalWarn"));
           }      	
       }	
       // The bypass-related flags form a priority chain: 65536 wins over 32768, which wins over
       // 64, which wins over 8. At most one of these four texts is added.
       if (new sutil().sCheckUPSStatus(iStatus, 65536)==1)
       {
           if(tmpString.equals(""))
           {  
               tmpString = new mautil().magetResourceMsg("EP_BypassAbnormal");
           }
           else
           {
           tmpString=String.valueOf(tmpString)+",";   
           tmpString = tmpString+String.valueOf(new mautil()
            .magetResourceMsg("EP_BypassAbnormal"));
           }         	
       }
       else
       {   
           if(new sutil().sCheckUPSStatus(iStatus, 32768)==1)
           {    
               if(tmpString.equals(""))
               {
                   tmpString = new mautil().magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT");
               }
               else
               {
               tmpString=String.valueOf(tmpString)+",";   
               tmpString = tmpString+String.valueOf(new mautil()
                .magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT"));
               }	
           }
           else
           {   
               if (new sutil().sCheckUPSStatus(iStatus, 64)==1)
               {   
                   if(tmpString.equals(""))
                   {	
                       tmpString = new mautil().magetResourceMsg("Dialog_Status_Bypass");
                   }
                   else
                   {
                   tmpString=String.valueOf(tmpString)+",";   
                   tmpString = tmpString+String.valueOf(new mautil()
                      .magetResourceMsg("Dialog_Status_Bypass"));
                   }        		
               }
               else
               {
                   if(new sutil().sCheckUPSStatus(iStatus, 8)==1)
                   {  
                       if(tmpString.equals(""))
                       {
                           tmpString = new mautil().magetResourceMsg("StatusUpsOutputOff");
                       }
                       else
                       { 
                       tmpString=String.valueOf(tmpString)+",";   
                       tmpString = tmpString+String.valueOf(new mautil()
                        .magetResourceMsg("StatusUpsOutputOff"));
                       }         	
                   }
               }
           }	
       }
       // Flags 256 and 512 are reported on their own, outside the bypass chain.
       if(new sutil().sCheckUPSStatus(iStatus, 256)==1)
       {
           if(tmpString.equals(""))
           {		
               tmpString = new mautil().magetResourceMsg("MainLayout2AVRMode");
           }
           else
           {
           tmpString=String.valueOf(tmpString)+",";   
           tmpString = tmpString+String.valueOf(new mautil()
              .magetResourceMsg("MainLayout2AVRMode"));
           }        	
       }
       if(new sutil().sCheckUPSStatus(iStatus, 512)==1)
       {
           if(tmpString.equals(""))
           {		
               tmpString = new mautil().magetResourceMsg("MainLayout5UPSStatus5");
           }
           else
           {
           tmpString=String.valueOf(tmpString)+",";   
           tmpString = tmpString+String.valueOf(new mautil()
           .magetResourceMsg("MainLayout5UPSStatus5"));
           }	      	
       }

       // communication lost overrides every other status
       if (new sutil().sCheckUPSStatus(iStatus, 16)==1)
       {
           tmpString = new mautil().magetResourceMsg("Dialog_Status_CommLost");
       }

       if (tmpString.equals(""))
       {
           // When none of the checked flags is set, the normal-status text is returned instead of
           // an empty string.
           tmpString = new mautil().magetResourceMsg("Dialog_Status_Normal");
       }
       return tmpString;
   }
   //--------------------------------------------------------------------------
   void masetLanguage(int language)
   {
       // The locale changes before the bundle loads. An index outside SPreferenceClass.locales
       // throws ArrayIndexOutOfBoundsException, which is not caught here.
       Manager2.currentLocale = SPreferenceClass.locales[language];  
       try
       {	
           // Every later magetResourceMsg call reads from this bundle.
           Manager2.resManager = ResourceBundle.getBundle("pelrenex.ExMessage", Manager2.currentLocale);
       }
       catch (MissingResourceException mre) 
       {
           // If no bundle can be found, an error dialog is shown. Manager2.resManager keeps the
           // previous bundle, while Manager2.currentLocale already holds the new locale.
           JOptionPane.showMessageDialog(Manager2.f, mre.toString(), "Winpower",JOptionPane.ERROR_MESSAGE);
           return ;
       }     
   }
   //-----------------------------------------------------------------------  
   public void mawriteLastEvent(int nEventID, int portIndex, int upsIndex)
   {
      // moves the current last event to the previous one, then stores the new event
   	  int portNo = 0;
	  // Each UPS keeps a two-deep event history. The event id under 706 and the time under 710 are
	  // first copied to 705 and 709, then the new id and the current time are written. Writing
	  // before copying would lose the old event.
	  int i = 0;
	  int j = 0;
	  int upsNo = 0;
	  int iPortIndex = 0;
	  int tmpInt = 0;
	  long tmpLong = 0;
      // A portIndex of -1 applies the event to every UPS on every port, and upsIndex is then
      // ignored.
      if(portIndex==-1)
      {
         // every UPS on every port in use
         portNo = magetDataInt(Manager2.osName, 2201, -1, 0);
         // A port count outside 1 to 5 leaves every UPS unchanged.
         if(portNo>0&&portNo<=5)
         {
             for(i=0;i<portNo;i++)
             {
                // Each position maps to a port index. A position that maps to -1 has no port and
                // is skipped.
                iPortIndex = magetDataInt(Manager2.osName, 2209, i, 0);
                if(iPortIndex!=-1)
                {
                   upsNo = magetDataInt(Manager2.osName, 2203, iPortIndex, 0);
                   for(j=0;j<upsNo;j++)
                   {
                       tmpInt = magetUPSInfoInt(Manager2.osName, 706,
                                     iPortIndex, j, -1, 0);
                       masetUPSInfoData(Manager2.osName, 705, tmpInt, "", -1, 
                                     iPortIndex, j, -1, 0);
                       tmpLong = magetUPSInfoLong(Manager2.osName, 710,
                                    iPortIndex, j, 0);
                       masetUPSInfoData(Manager2.osName, 709, -1, "", tmpLong,
                                    iPortIndex, j, -1, 0); 
                       masetUPSInfoData(Manager2.osName, 706, nEventID, "", -1,
                                    iPortIndex, j, -1, 0);
                       // In this branch each UPS takes its own currentTimeMillis reading, so the
                       // times can differ slightly between UPS units. setGeneralLastEvent uses one
                       // shared time instead.
                       masetUPSInfoData(Manager2.osName, 710, -1, "", System.currentTimeMillis(), 
                                    iPortIndex, j, -1, 0);                            	
                   }
                }
             }
         }
      }
      else
      {
          // For a single UPS the same four steps run for the given port and UPS, always in buffer
          // 0.
          tmpInt = magetUPSInfoInt(Manager2.osName, 706,
                                    portIndex, upsIndex, -1, 0);
          masetUPSInfoData(Manager2.osName, 705, tmpInt, "", -1, 
                                     portIndex, upsIndex , -1, 0);
          tmpLong = magetUPSInfoLong(Manager2.osName, 710,
                                    portIndex, upsIndex, 0);
          masetUPSInfoData(Manager2.osName, 709, -1, "", tmpLong,
                                     portIndex, upsIndex, -1, 0); 
          masetUPSInfoData(Manager2.osName, 706, nEventID, "", -1,
                                     portIndex, upsIndex, -1, 0);
          masetUPSInfoData(Manager2.osName, 710, -1, "",
                                     System.currentTimeMillis(), portIndex, upsIndex,-1, 0);                            	

      }
   }
   //-----------------------------------------------------------------------
   public String magetResourceMsg(String string)
   {   
   	// Looks up a key in Manager2.resManager. A missing key gives null rather than an exception.
   	String cclReturn = null;
		try 
		{
			cclReturn = Manager2.resManager.getString(string);
		} 
		catch (MissingResourceException mre) 
		{
			cclReturn = null;
		}	
		return cclReturn;
   }	   
   //-----------------------------------------------------------------------
   
   public int magetEventLogData(String string)
   {
   	// Parses one event-log line into the static fields. Returns 1 on success and -1 on any
   	// problem; null or empty input returns -1 at once without touching the fields.
   	int cclReturn = 1;
   	if(string==null)return -1;
   	if(string.equals("")==true)return -1;   	
   	
   	// A line holds an ID, a date, a time and a text. Each field after the ID starts two characters
   	// past the space that ends the field before it, which is also why each search for the next
   	// space starts at first+2.
   	int first = string.indexOf(" ");
   	int second = string.indexOf(" ",first+2);
   	int three = string.indexOf(" ",second+2);
	   // A missing separator marks the line as failed, and the body below is skipped.
	   if(first==-1||second==-1||three==-1)cclReturn = -1;
   	
   	if(cclReturn!=-1)
   	{
   		String strID = string.substring(0,first);
   		String strDate = string.substring(first+2,second);
   		String strTime = string.substring(second+2,three);
   		String strText = string.substring(three+2,string.length());   		
   		try
		{	
		    // A non-numeric ID leaves schWeek at its earlier value. The range check below still
		    // tests that value, but the result is already -1.
		    schWeek = Integer.parseInt(strID);
		}
		catch (NumberFormatException nfe)
		{
			cclReturn = -1;
		}	
		// Valid event IDs run from 0 to 36, the range that getEventLogText handles.
		if(schWeek<0||schWeek>=37)
		{
			cclReturn = -1; 	
		}
		// The date and time fields are reset to -1 first, so a failed parse leaves no values from
		// an earlier line.
		schYear = -1;
		schMonth = -1;
		schDay = -1;
		// On success, sutil leaves the parsed parts in its static sutilYear, sutilMonth and
		// sutilDay fields. They are copied right after the call.
		if(new sutil().getDateData(1, strDate)==1)
		{
			schYear = sutil.sutilYear;
			schMonth = sutil.sutilMonth;
			schDay = sutil.sutilDay;
		}
		else
		{
			cclReturn = -1; 
		}			
		schSec = -1;
		schMin = -1;
		schHour = -1;
		if(new sutil().getTimeData(strTime)==1)
		{
			schHour = sutil.sutilHour;
			schMin = sutil.sutilMin;
			schSec = sutil.sutilSec;
			// timeString keeps the raw time text only when it parsed.
			timeString = strTime;
		}
		else
		{
			cclReturn = -1;
		}

		// text ends with [port,ups,module,faultcode] after the first ']'
		int tmpInt = strText.indexOf("]",1);	
   		// Example: for the text "[..] msg [COM1,UPS1,2,AB]" the first ']' is at index 3 and the
   		// next '[' opens the trailer. The parts then become port COM1, UPS UPS1, module 2 and
   		// fault code AB.
   		first = strText.indexOf("[",tmpInt+1);
   		second = strText.indexOf(",",first+1);
   		three = strText.indexOf(",",second+1);
   		int four = strText.indexOf(",",three+1);
		int five = strText.indexOf("]",four+1);  
		
		String strPort = "";
		String strUPS = "";
		int moduleIndex = 0;
		String strFaultCode = "";  			
		// If any of the five delimiters is missing, the line fails and schType keeps its earlier
		// value.
		if(first==-1||second==-1||three==-1||four==-1||five==-1)
		{
			cclReturn = -1;
		}
		else
		{
			strPort = strText.substring(first+1,second);
			strUPS = strText.substring(second+1,three);
			try
			{
				// A non-numeric module field becomes -1 instead of failing the line.
				// getEventLogText then leaves the module out.
				moduleIndex = Integer.parseInt(strText.substring(three+1,four));
			}
			catch(Exception ee)
			{
				moduleIndex = -1;	
			}
			strFaultCode = strText.substring(four+1,five);  		
			// schType receives the localized message built from the event ID, the names, the fault
			// code and the module.
			schType = getEventLogText(schWeek, strPort, strUPS, strFaultCode, moduleIndex);
		}
   	}
   	return cclReturn;
   }	   
   
   //---------------------------------------------------------------------------
   String getEventLogText(int nID, String sPort, String sUPS, String sFaultCode, int moduleIndex)
   {
	  // Builds the localized text for event-log ID nID and puts a UPS description in place of the
	  // UPS_NAME placeholder. An unknown ID gives an empty string.
	  String tmpString = "";	   
      String strReturn = "";
      String s1 = "";
      if(sPort.equals("")==false&&sUPS.equals("")==false)
      {
      	// Only event 16 with a module from 1 to 6 names the module. Example: UPS1, module 2 and
      	// port COM1 give UPS1, the ModuleName text, 2, the EVENT_UPSINPORT text and COM1, joined
      	// with no added spaces.
      	if(nID==16  &&  moduleIndex>0&&moduleIndex<=6)
      	{
      		tmpString = String.valueOf(sUPS)+String.valueOf(new mautil()
		 .magetResourceMsg("ModuleName"));
		 tmpString = String.valueOf(tmpString)+String.valueOf(
		 String.valueOf(moduleIndex));
		 tmpString = String.valueOf(tmpString)+String.valueOf(new mautil()
			.magetResourceMsg("EVENT_UPSINPORT"));
		 tmpString = String.valueOf(tmpString)+String.valueOf(sPort);
      	}
      	else
      	{
      		tmpString = String.valueOf(sUPS)+String.valueOf(new mautil()
			.magetResourceMsg("EVENT_UPSINPORT"));
			tmpString = String.valueOf(tmpString)+String.valueOf(sPort);
      	}      	
      }
      else
      {
      	// If either name is empty, the generic text UPS stands in for the description.
      	tmpString = "UPS";
      }
      // This is the event-log numbering, which differs from the one in getLastEventString. For
      // example, ID 1 means battery low here but power failure there.
      switch(nID)
      {
         case 0:
            s1 = new mautil().magetResourceMsg("EVENT_POWER_FAILURE");
            break;
         case 1:
            s1 = new mautil().magetResourceMsg("EVENT_BATTERY_LOW"); 
            break;
         case 2:
            s1 = new mautil().magetResourceMsg("EVENT_SHUTDOWN");
            break;
         case 3:
            s1 = new mautil().magetResourceMsg("EVENT_POWER_RESTORE");             		
            break;
         case 4:
            s1 = new mautil().magetResourceMsg("EVENT_COMM_LOST");
            break;
         case 5:
            s1 = new mautil().magetResourceMsg("EVENT_COMM_NORMAL");
            break;
         case 6:
            s1 = new mautil().magetResourceMsg("EVENT_OVERLOAD");
            break;
         case 7:
            s1 = new mautil().magetResourceMsg("EVENT_OUTPUT_NORMAL");
            break;
      	case 11:
      	   s1 = new mautil().magetResourceMsg("EVENT_ON_BATTERY");
      	   break;	
         case 8:
            s1 = new mautil().magetResourceMsg("EVENT_BATTERY_EXHAUST");
            break;
         case 9:
            s1 = new mautil().magetResourceMsg("EVENT_BATTERY_RETURN_NORMAL");
            break;
         case 10:
            s1 = new mautil().magetResourceMsg("EVENT_BYPASS");
            break;
      	case 15:
      	 	s1 = new mautil().magetResourceMsg("EVENT_MONITOR_BOOT");
       		break;
      	
      	case 12:
      	 	s1 = new mautil().magetResourceMsg("EVENT_TEST_PASSED");
       		break;
       		
       	case 13:
      	 	s1 = new mautil().magetResourceMsg("EVENT_TEST_FAILED");
       		break;
       		
       	case 14:
      	 	s1 = new mautil().magetResourceMsg("EVENT_TEST_ABORTED");
       		break;
      		
        case 16:
            s1 = new mautil().magetResourceMsg("EP_UPSFail"); 
            // Example: fault code AB adds "(", the Warning_faultcode text, AB and ")" after the
            // failure text. An empty or null code adds nothing.
            if(sFaultCode!=null&&sFaultCode.equals("")==false)
            {
               // append the fault code in parentheses
               s1 = String.valueOf(s1)+"(";
               s1 = String.valueOf(s1)+String.valueOf(new mautil()
						 .magetResourceMsg("Warning_faultcode"));
					s1 = String.valueOf(s1)+String.valueOf(sFaultCode);
					s1 = String.valueOf(s1)+")";
            }
            break;
         case 17:
      		s1 = new mautil().magetResourceMsg("EVENT_AGENTSTOP");
      		break;		
      	case 18:
      	   s1 = new mautil().magetResourceMsg("EVENT_SHUTDOWNBYOTHER");
      	   break;		      		
      	case 19:
      	   s1 = new mautil().magetResourceMsg("EVENT_DAYCLOSE");
      	   break;		      		
      	case 20:
      	   s1 = new mautil().magetResourceMsg("EVENT_WEEKCLOSE");
      	   break;		      		
      	case 21:
      	   s1 = new mautil().magetResourceMsg("EVENT_TESTSTART");
      	   break;		      		
      	case 22:
      	   s1 = new mautil().magetResourceMsg("EVENT_TESTCANCEL");
      	   break;
      	   
      	   case 23:
      	   s1 = new mautil().magetResourceMsg("EVENT_DAYTESTSTART");
      	   break;
      	   
      	   case 24:
      	   s1 = new mautil().magetResourceMsg("EVENT_DAYTESTCANCEL");
      	   break;
      	   
      	case 25:
      	   s1 = new mautil().magetResourceMsg("EVENT_DAYTESTEND");
      	   break;
      	   
      	   case 26:
      	   s1 = new mautil().magetResourceMsg("EVENT_MONTHTESTBEGIN");
      	   break;
      	   case 27:
      	   s1 = new mautil().magetResourceMsg("EVENT_MONTHTESTCANCEL");
      	   break;
      	   
      	   case 28:
      	   s1 = new mautil().magetResourceMsg("EVENT_MONTHTESTEND");
      	   break;
      	    case 29:	
      	   s1 = new mautil().magetResourceMsg("EVENT_LOADHIGH");
      	   break;
      	   case 30:
      	   s1 = new mautil().magetResourceMsg("EVENT_LOADUNBANLANCE");
      	   break;
      	    case 31:
      	   s1 = new mautil().magetResourceMsg("EVENT_PHASEWRONG");
      	   break;
      	    case 32:
      	   s1 = new mautil().magetResourceMsg("EVENT_BATNOTENGAGED");
      	   break;
      	    case 33:
      	   s1 = new mautil().magetResourceMsg("EVENT_INTERNALWARN");
      	   break;
      	   
      	   case 34:
      	   s1 = new mautil().magetResourceMsg("EVENT_BYPASS_NO_OUTPUT");
      	   break;
      	    case 35:
           s1 = new mautil().magetResourceMsg("EVENT_COVER_OPEN");
           break;
           case 36:
           s1 = new mautil().magetResourceMsg("EVENT_BYPASS_ABNORMAL");
           break;
          
         default:
            s1 = "";
            break;
      }
      // Only a non-empty message goes through the replacement, so an unknown ID returns "".
      if(s1.equals("")==false)
      {
      	// replace the UPS_NAME placeholder with the UPS description
      	String tmpString2 = new mautil().magetResourceMsg("UPS_NAME");
      	// len is the length of the placeholder, so the text after the placeholder starts at i+len.
      	int len = tmpString2.length();
      	// Only the first occurrence is replaced. A message without the placeholder is returned
      	// unchanged.
      	int i = s1.indexOf(tmpString2,0);
      	if(i!=-1)
      	{
      	   strReturn = String.valueOf(s1.substring(0,i))+String.valueOf(
		 tmpString);
		 strReturn = String.valueOf(strReturn)+String.valueOf(
		 s1.substring(i+len,s1.length())); 
      	}     
      	else
      	{
      		strReturn = s1;
      	}     	      
      }
      return strReturn;
   }
   //-----------------------------------------------------------------------
   public int magetDataLogData(String string)
   {
   	// Parses one comma-separated data-log line into the static fields. Returns 1 only when every
   	// required field parsed and -1 otherwise; null or empty input is rejected at once.
   	int cclReturn = 1;
   	if(string==null)return -1;
   	if(string.equals(""))return -1; 	
   	// Each search for the next comma starts just after the comma found before it.
   	int first = string.indexOf(",");
   	int second = string.indexOf(",",first+1);
   	int three = string.indexOf(",",second+1);
   	int four = string.indexOf(",",three+1);
		int five = string.indexOf(",",four+1);
   	int six = string.indexOf(",",five+1);
   	int seven = string.indexOf(",",six+1);
   	int eight = string.indexOf(",",seven+1);
   	int nine = string.indexOf(",",eight+1);
   	int ten = string.indexOf(",",nine+1);
   	int eleven = string.indexOf(",",ten+1);
   	int twelf = string.indexOf(",",eleven+1);
   	int thirdteen = string.indexOf(",",twelf+1);
   	int fourteen = string.indexOf(",",thirdteen+1);
   	int fifteen = string.indexOf(",",fourteen+1);
   	int sixteen = string.indexOf(",",fifteen+1);   	
		// A line needs at least fourteen commas, that is fifteen fields. A fifteenth and sixteenth
		// comma are optional and matter only for protocols 1 and 8.
		if(first==-1||second==-1||three==-1||four==-1||five==-1||six==-1||seven==-1
			||eight==-1||nine==-1||ten==-1||eleven==-1||twelf==-1||thirdteen==-1
			||fourteen==-1)
		{
			cclReturn = -1;
		}
   	
		if(cclReturn!=-1)
		{
			// The fields are, in order: date, time, port, UPS, protocol, IN_VR, IN_VS, IN_VT,
			// OUT_VR, OUT_VS, OUT_VT, battery voltage, frequency, load and temperature, then any
			// protocol-specific extras.
			String strDate = string.substring(0,first);	
			String strTime = string.substring(first+1,second);
			String strPort = string.substring(second+1,three);
			String strUPS = string.substring(three+1,four);
			String strProtocol = string.substring(four+1,five);
			String strIN_VR = string.substring(five+1,six);
			String strIN_VS = string.substring(six+1,seven);
			String strIN_VT = string.substring(seven+1,eight);
			String strOUT_VR = string.substring(eight+1,nine);
			String strOUT_VS = string.substring(nine+1,ten);
			String strOUT_VT = string.substring(ten+1,eleven);
			String strBATT_V = string.substring(eleven+1,twelf);
			String strIN_F =   string.substring(twelf+1,thirdteen);
			String strLOAD =   string.substring(thirdteen+1,fourteen);
			String strTEMP = "";
			// Without a fifteenth comma the temperature runs to the end of the line. Otherwise it
			// stops at that comma, and the rest is read below.
			if(fifteen==-1)
			{
			   strTEMP = string.substring(fourteen+1,string.length());	
		    }
			else
			{
    		   strTEMP = string.substring(fourteen+1,fifteen);
    	   }
    	   
			// The date and time fields are reset to -1 first, so a failed parse leaves no values
			// from the previous line.
			schYear  = -1;
			schMonth = -1;
			schDay = -1;
			if(new sutil().getDateData(1, strDate)==1)
			{
		    	schYear = sutil.sutilYear;
				schMonth = sutil.sutilMonth;
				schDay = sutil.sutilDay;
			}
			else
			{
				cclReturn = -1;	
			}
			schSec = -1;
			schMin = -1;			
			schHour = -1;						
			if(new sutil().getTimeData(strTime)==1)
			{
			   schHour = sutil.sutilHour;
			   schMin = sutil.sutilMin;
			   schSec = sutil.sutilSec;
			   timeString = strTime;
			}
			else
			{
   				cclReturn = -1;		
			}
			PORTNAME = strPort;
			UPSNAME = strUPS;
			try
			{	
				// A bad protocol field marks the line as failed, but PROTOCOL keeps its earlier
				// value. The frequency and extra-column choices below still use that value.
				PROTOCOL = Integer.parseInt(strProtocol);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}							
			try
			{	
				// Each numeric field is parsed on its own. A failure sets the result to -1, but
				// parsing goes on, so the fields that did parse are still updated.
				IN_VR = Integer.parseInt(strIN_VR);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}					
			try
			{	
				IN_VT = Integer.parseInt(strIN_VT);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}														
			try
			{	
				IN_VS = Integer.parseInt(strIN_VS);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}											
			try
			{	
				OUT_VR = Integer.parseInt(strOUT_VR);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}														
			try
			{	
				OUT_VT = Integer.parseInt(strOUT_VT);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}	
			try
			{	
				OUT_VS = Integer.parseInt(strOUT_VS);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}										
			try
			{	
				BATT_V = Float.parseFloat(strBATT_V);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}														
			// for protocols 4 and 12 the logged frequency is the output frequency
			String strOUT_F = "";
			// Example: a protocol 4 line with frequency 50.0 gives OUT_F 50.0 and IN_F 999. Any
			// protocol other than 4 or 12 gives IN_F 50.0 and OUT_F 999.
			if(PROTOCOL==4  ||   PROTOCOL==12)
			{
				strOUT_F = strIN_F;
				strIN_F = "999";				
			}
			else
			{
				strOUT_F = "999";
			}
			try
			{	
				IN_F = Float.parseFloat(strIN_F);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}																							
			try
			{	
				OUT_F = Float.parseFloat(strOUT_F);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}																							
			// The load column is stored in schWeek.
			try
			{	
				schWeek = Integer.parseInt(strLOAD);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}																							
			// The temperature goes through Integer.parseInt, so a value such as 25.5 fails the
			// line.
			try
			{	
				schFreq = Integer.parseInt(strTEMP);
			}
			catch (NumberFormatException nfe)
			{
				cclReturn = -1;			
			}																							
			// Protocol 1 takes the output frequency from everything after the fifteenth comma,
			// replacing the 999 set above.
			if(PROTOCOL==1&&fifteen!=-1)
			{
				try
				{
				   strOUT_F = string.substring(fifteen+1,string.length());
				   OUT_F = Float.parseFloat(strOUT_F);
				}
				catch (Exception nfe)
				{
					cclReturn = -1;			
				}
			}						
			// Protocol 8, when both extra commas are present, takes the output frequency from the
			// field between them.
			if(PROTOCOL==8&&
			   fifteen!=-1&&sixteen!=-1)
			{
				try
				{
					strOUT_F = string.substring(fifteen+1,sixteen);
	 				OUT_F = Float.parseFloat(strOUT_F);
			    }
			    catch (Exception nfe)
			    {
 					cclReturn = -1;			
			    }	
			}
			// Protocol 8 also reads the second battery voltage from the text after the sixteenth
			// comma.
			if(PROTOCOL==8&&sixteen!=-1)
			{
				try
				{
				   String strBATT2_V = string.substring(sixteen+1,string.length());		
				   BATT2_V = Float.parseFloat(strBATT2_V);
			    }
			    catch (Exception nfe)
			    {
 					cclReturn = -1;			
			    }				   
			}															
		}
		// The static fields may already be partly updated when -1 is returned. Callers should read
		// them only after a return of 1.
		return cclReturn; 		
   }
   //---------------------------------------------------------------------------
   public void maSetTitle(String sPC)
   {
   		// Sets the main window title from the localized manager title, the given PC name and, for
   		// non-administrators, a read-only marker. Example: host1 as a non-administrator gives
   		// "<title> -- host1 (<read-only text>) --".
   		String tmpString = "";
   		int first = -1;
   		String tmpString2 = "";
		// For administrators tmpString2 stays empty, so no marker is added.
		if(Manager2.administrator==false)   		
		{
		   tmpString2 = " (";
		   tmpString2 = String.valueOf(tmpString2)+String.valueOf(
		 new mautil().magetResourceMsg("MainLayout_ReadOnly"));
		 tmpString2 = String.valueOf(tmpString2)+")";
  	    } 
		tmpString = String.valueOf(new mautil().magetResourceMsg(
			"MainLayout_Manager_Title"))+" -- ";
		tmpString = String.valueOf(tmpString)+String.valueOf(sPC);
		tmpString = String.valueOf(tmpString)+String.valueOf(tmpString2);
		tmpString = String.valueOf(tmpString)+" --";   	    
   		switch(0)
		{
			case 1:
				first = tmpString.indexOf("Winpower",0);
				if(first!=-1)
				{
				    tmpString2 = String.valueOf(tmpString.substring(0,first))+
				      "Winpower";
				    tmpString2 = String.valueOf(tmpString2)+String.valueOf(
				         tmpString.substring(first+8,tmpString.length()));
				    tmpString = tmpString2;    		
				}
				break;
			case 2:
			   tmpString = "Winpower Ver2.1 -- ";
			   tmpString = String.valueOf(tmpString)+String.valueOf(
      	          sPC);
		       tmpString = String.valueOf(tmpString)+String.valueOf(
		          tmpString2);
		       tmpString = String.valueOf(tmpString)+" --";
			   break;	    		
			default:
				break;	    									
		}
		
		// replace the "1.d" version placeholder
		first = tmpString.indexOf("1.d",0);
		// The first "1.d" in the title is replaced with the fixed version text, and first+3 skips
		// the three placeholder characters.
		if(first!=-1)
		{
		    tmpString2 = String.valueOf(tmpString.substring(0,first))+
		      "2.2.0.0";
		    tmpString2 = String.valueOf(tmpString2)+String.valueOf(
		         tmpString.substring(first+3,tmpString.length()));
		    tmpString = tmpString2;    		
		} 
				    		
		// Manager2.f must already exist when this runs.
		Manager2.f.setTitle(tmpString);   	
   }
   //---------------------------------------------------------------------------
   int maInitMemoryWithoutCFG(int platform)
   {
       // The configuration wrappers return 0 when the remote call throws, unlike the data
       // wrappers, which return 1.
       int cclReturn = 0;
       try
       {	
           cclReturn = Manager2.myServerObject.InitMemoryWithoutCFG(platform);
       }	   	
       catch (Exception ee)
       {
       }			
       return cclReturn;	  			   
   }
   //--------------------------------------------------------------------------
   int maReadCFG(int platform)
   {
       // Remote configuration read. Returns 0 on failure.
       int cclReturn = 0;
       try
       {	
           cclReturn = Manager2.myServerObject.ReadCFG(platform);
       }	   	
       catch (Exception ee)
       {
       }			
       return cclReturn;	  			   
   }
   //--------------------------------------------------------------------------
   int maWriteCFG(int platform)
   {
       // Remote configuration write. Returns 0 on failure. checkWanAgentLost calls this after
       // shortening the agent list.
       int cclReturn = 0;
       try
       {	
           cclReturn = Manager2.myServerObject.WriteCFG(platform);
       }	   	
       catch (Exception ee)
       {
       }			
       return cclReturn;	     	
   }   
   //---------------------------------------------------------------------------
   int maInitMemoryWithCFG(int platform)
   {
       // Remote memory setup from the configuration. Returns 0 on failure.
       int cclReturn = 0;
       try
       {	
           cclReturn = Manager2.myServerObject.InitMemoryWithCFG(platform);
       }	   	
       catch (Exception ee)
       {
       }			
       return cclReturn;	     		
   }   
   //---------------------------------------------------------------------------
   String cutRN(String string)
   {
   	 // Removes one trailing CR LF pair. Example: "OK\r\n" becomes "OK" and "A\r\nB" stays
   	 // unchanged. Null or empty input gives "".
   	 String cclReturn="";
   	 if(string==null)return cclReturn; 	
   	 if(string.equals(""))return cclReturn; 	
   	 if(string.indexOf("\r\n")!=-1)
   	 {
   	 	// A string of length two that contains CR LF is exactly "\r\n". It skips this branch and
   	 	// returns "".
   	 	if(string.length()>2)
   	 	{
   	 		if(string.charAt(string.length()-2)=='\r'&&
   	 		       string.charAt(string.length()-1)=='\n')
   	 		{
   	 			cclReturn = string.substring(0,string.length()-2);
   	 		}
			else
			{
			   cclReturn = string;		
			}   	 		   	 			   	 		
   	 	}   	 	
   	 }
   	 else
   	 {
   	   cclReturn = string;		
   	 }   	
	 return cclReturn;   
   }
   //---------------------------------------------------------------------------
   public void InitComPort(int osName)
   {
	   // serial ports are not enumerated on Mac i386
	   if ( osName == 6 &&
		   System.getProperty("os.arch").equalsIgnoreCase("i386"))
		   return;
       // Lists every port that javax.comm reports. For the platform codes below, each port name
       // goes into the next slot, passed through the dataLong argument, so slots are filled from 0
       // without gaps.
       Enumeration ports = CommPortIdentifier.getPortIdentifiers();
       CommPortIdentifier portId;
       int i=0;
       while(ports.hasMoreElements())
       {
           portId = (CommPortIdentifier) ports.nextElement();
       	   switch (osName)
       	   {
               case 1:
               case 2:
               case 6:
               case 10:
               case 11:
               case 12:
               case 21:
               case 23:
               case 29:
                  masetData(Manager2.osName, 2208, -1, portId.getName(), i, 0);
                  i++;
                  break;	
               default:
                  break;			  		
          }
       }
       switch (osName)
       {
           case 1:
           case 2:
           case 6:
           case 10:
           case 11:
           case 12:
           case 21:
           case 23:
           case 29:
               // The count is stored only for the same platform codes. Any other code, and the
               // early return above, leave it unset.
               masetData(Manager2.osName, 2207, i, "", -1, 0);
               break;	
           default:
               break;			  		
       }
   }
   //---------------------------------------------------------------------------
   void setGeneralLastEvent(int eventID, int viewBuffer)
   {
    	// Applies the same two-deep history update as mawriteLastEvent to every UPS, but in the
    	// given buffer. The time is read once before the loop, so every UPS gets the same time.
    	long currentTime = System.currentTimeMillis();
    	// moves each UPS's last event to the previous one and stores the new event
    	int portNo = 0;
    	int portIndex = 0;
    	int upsNo = 0;
    	int tmpInt = 0;
    	long tmpLong = 0;	    	    
    	// A port count outside 1 to 5 skips the update.
    	portNo = magetDataInt(Manager2.osName, 2201, -1, viewBuffer);		
    	if(portNo>0&&portNo<=5)
    	{
    	    for(int i=0;i<portNo;i++)
    	    {
    	        portIndex = magetDataInt(Manager2.osName, 2209, i, viewBuffer);
    	        if(portIndex!=-1)
    	        {
    	        	upsNo = magetDataInt(Manager2.osName, 2203, portIndex, viewBuffer);
    	        	for(int j=0;j<upsNo;j++)
    	        	{
				       tmpInt = magetUPSInfoInt(Manager2.osName, 706,
								                  portIndex, j, -1, viewBuffer);
				       masetUPSInfoData(Manager2.osName, 705, tmpInt, "", -1, 
								                  portIndex, j, -1, viewBuffer);
					   tmpLong = magetUPSInfoLong(Manager2.osName, 710,
								                  portIndex, j, viewBuffer);
					   masetUPSInfoData(Manager2.osName, 709, -1, "", tmpLong,
								                  portIndex, j, -1, viewBuffer); 
					   masetUPSInfoData(Manager2.osName, 706, eventID, "", -1,
								                  portIndex, j, -1, viewBuffer);
					   masetUPSInfoData(Manager2.osName, 710, -1, "", currentTime, 
								                  portIndex, j, -1, viewBuffer);                            	
    	        	}
    	        }
    	    }
    	}   	
    }	
    //=================================================================================   
    Font cclSetFont(int mode, int attrib, int size)
    {
    	// Mode 0 builds a font from the stored name and size, replacing the size argument. Mode 1
    	// gives Serif at the given size, and any other mode gives null.
    	Font cclReturn = null;
    	switch(mode)
    	{
    		case 0:    		
		    	magetDataInt(Manager2.osName, 258,  -1, Manager2.ViewBuffer);
    		   // If the remote reads fail, the name is "" and the size is 1, the wrappers'
    		   // defaults.
    		   String name = magetDataString(Manager2.osName, 256, -1, Manager2.ViewBuffer);
				size=magetDataInt(Manager2.osName, 257, -1, Manager2.ViewBuffer);
				cclReturn = new Font(name ,attrib,size);
    		   break;	
    		case 1:
    		   cclReturn = new Font("Serif",attrib,size);
    		   break;			    		
    		default:
    		   break;
    	} 
    	return cclReturn;    	 
    }   
    //---------------------------------------------------------------------------
    int maEventLogRecord(int platform, int event_id, String string)
    {
        // Records an event with the given id and text through the server. The three extra text
        // fields are sent empty and the last argument as -1. Returns 0 on failure.
        int cclReturn = 0;
        try
        {	
            cclReturn = Manager2.myServerObject.EventLogRecord(platform, event_id, string, "", "", "", -1);
        }	   	
        catch (Exception ee)
        {
        }			
        return cclReturn;
    }	    
    //---------------------------------------------------------------------------
   String getLastEventString(int Last_Event_ID)
   {
       // Maps a last-event ID to localized text, using numbering that differs from
       // getEventLogText. IDs without a case, such as 10, 16 and 22 to 25, and any out-of-range ID
       // give the EVENT_NONE text.
       String s1=" ";
       switch(Last_Event_ID)
       {
           case 1:
               s1 = new mautil().magetResourceMsg("EVENT_POWER_FAILURE");
               break;
           case 2:
               s1 = new mautil().magetResourceMsg("EVENT_POWER_RESTORE");             		
               break;
           case 3:
               s1 = new mautil().magetResourceMsg("EVENT_COMM_LOST");
               break;
           case 4:
               s1 = new mautil().magetResourceMsg("EVENT_COMM_NORMAL");
               break;
           case 5:
               s1 = new mautil().magetResourceMsg("EVENT_OUTPUT_NORMAL");
               break;
           case 6:
               s1 = new mautil().magetResourceMsg("EVENT_ON_BATTERY");
               break;	
           case 7:
               s1 = new mautil().magetResourceMsg("EVENT_OVERLOAD");
               break;
           case 8:
               s1 = new mautil().magetResourceMsg("EVENT_LOAD_NORMAL");
               break;	           
           case 9:
               s1 = new mautil().magetResourceMsg("EVENT_AVR");
               break;
           case 11:
               s1 = new mautil().magetResourceMsg("EVENT_BATTERY_EXHAUST");
               break;
           case 12:
               s1 = new mautil().magetResourceMsg("EVENT_BATTERY_RETURN_NORMAL");
               break;
           case 13:
               s1 = new mautil().magetResourceMsg("EVENT_BATTERY_LOW"); 
               break;
           case 14:
               s1 = new mautil().magetResourceMsg("EVENT_SHUTDOWN");
               break;
           case 15:
                s1 = new mautil().magetResourceMsg("EVENT_TEST_PASSED");
                break;
           case 17:
                s1 = new mautil().magetResourceMsg("EVENT_TEST_FAILED");
                break;
           case 18:
                s1 = new mautil().magetResourceMsg("EVENT_TEST_ABORTED");
                break;
           case 19:
                s1 = new mautil().magetResourceMsg("EVENT_TESTING");
                break; 
           case 20:  // Bypass  
                s1 = new mautil().magetResourceMsg("EVENT_BYPASS");
                break;
           case 21:  // Monitor booted 
                s1 = new mautil().magetResourceMsg("EVENT_MONITOR_BOOT");
                break;
           case 26:  // Monitor stop
                s1 = new mautil().magetResourceMsg("EVENT_MONITOR_STOP");
                break;
           case 27:  // OFF
                s1 = new mautil().magetResourceMsg("EVENT_OUTPUT_OFF");
                break;
           case 28:  // UPS Fault
                s1 = new mautil().magetResourceMsg("UPS_FAIL");
                break;
           case 29:  // Phase Wrong
                s1 = new mautil().magetResourceMsg("EVENT_PHASEWRONG");
                break;
           case 30:  // Load High
                s1 = new mautil().magetResourceMsg("EVENT_LOADHIGH");
                break;
           case 31:  // Battery non-connected
                s1 = new mautil().magetResourceMsg("EVENT_BATNOTENGAGED");
                break;
           case 32:  // Internal Warn
                s1 = new mautil().magetResourceMsg("EVENT_INTERNALWARN");
                break;
           case 33:  // Load unbalance
                s1 = new mautil().magetResourceMsg("EVENT_LOADUNBANLANCE");
                break;
           case 34:  // Cover Open
                s1 = new mautil().magetResourceMsg("EVENT_COVER_OPEN");
                break;
           case 35:  // Bypass no out
                s1 = new mautil().magetResourceMsg("EVENT_BYPASS_NO_OUTPUT");
                break;
           // IDs 36 to 41 reuse the UPS_FAIL text and put Module1 to Module6 in place of the first
           // UPS_NAME placeholder. Without a placeholder, the plain text is returned.
           case 36:  // module 1 fault
                s1 = new mautil().magetResourceMsg("UPS_FAIL");
                String tmpString = magetResourceMsg("UPS_NAME");
                int len = tmpString.length();
                int i = s1.indexOf(tmpString,0);
                if(i!=-1)
                {
                   String s2 = String.valueOf(s1.substring(0,i))+"Module1";// set UPS Name
                   s2 = String.valueOf(s2)+String.valueOf(s1.substring(i+len,s1.length())); 
                   s1 = s2;
                }  	
                break;
           case 37:  
                s1 = new mautil().magetResourceMsg("UPS_FAIL");
                tmpString = magetResourceMsg("UPS_NAME");
                len = tmpString.length();
                i = s1.indexOf(tmpString,0);
                if(i!=-1)
                {
                   String s2 = String.valueOf(s1.substring(0,i))+"Module2";// set UPS Name
                   s2 = String.valueOf(s2)+String.valueOf(s1.substring(i+len,s1.length()));
                   s1 = s2;
                }  	
                break;
           case 38:  
                s1 = new mautil().magetResourceMsg("UPS_FAIL");
                tmpString = magetResourceMsg("UPS_NAME");
                len = tmpString.length();
                i = s1.indexOf(tmpString,0);
                if(i!=-1)
                {
                   String s2 = String.valueOf(s1.substring(0,i))+"Module3";// set UPS Name
                   s2 = String.valueOf(s2)+String.valueOf(s1.substring(i+len,s1.length()));
                   s1 = s2;
                }  	
                break;
           case 39:  
                s1 = new mautil().magetResourceMsg("UPS_FAIL");
                tmpString = magetResourceMsg("UPS_NAME");
                len = tmpString.length();
                i = s1.indexOf(tmpString,0);
                if(i!=-1)
                {
                   String s2 = String.valueOf(s1.substring(0,i))+"Module4";// set UPS Name
                   s2 = String.valueOf(s2)+String.valueOf(s1.substring(i+len,s1.length()));
                   s1 = s2;
                }  	
                break;
           case 40:  
                s1 = new mautil().magetResourceMsg("UPS_FAIL");
                tmpString = magetResourceMsg("UPS_NAME");
                len = tmpString.length();
                i = s1.indexOf(tmpString,0);
                if(i!=-1)
                {
                   String s2 = String.valueOf(s1.substring(0,i))+"Module5";// set UPS Name
                   s2 = String.valueOf(s2)+String.valueOf(s1.substring(i+len,s1.length()));
                   s1 = s2;
                }  	
                break;
           case 41:  
                s1 = new mautil().magetResourceMsg("UPS_FAIL");
                tmpString = magetResourceMsg("UPS_NAME");
                len = tmpString.length();
                i = s1.indexOf(tmpString,0);
                if(i!=-1)
                {
                   String s2 = String.valueOf(s1.substring(0,i))+"Module6";// set UPS Name
                   s2 = String.valueOf(s2)+String.valueOf(s1.substring(i+len,s1.length()));
                   s1 = s2;
                }  	
                break;                
           case 42:  // EVENT_BYPASS_ABNORMAL
                s1 = new mautil().magetResourceMsg("EVENT_BYPASS_ABNORMAL");
                break;         	     	     	     
           default:
               s1 = new mautil().magetResourceMsg("EVENT_NONE");
               break;
        }                    
        return s1;
   }	  
   //---------------------------------------------------------------------------
   void masetWinBCastIP()
   {
        // Reads ipconfig output one character at a time and handles it line by line. Up to four
        // local addresses are stored together with their broadcast addresses in matching slots.
        String ccltmp = "";
        int c;   	
        String strtmp = "";   	
    	String cmdArray[] = new String[1];
    	cmdArray[0] = "ipconfig"; 	
    	int bcastNo = 0;
    	// set after an IP line so that the following line is read as the subnet mask
    	boolean readMask = false;
    	try
        {
   		   Runtime rt = Runtime.getRuntime();
   		   Process child = rt.exec(cmdArray);
		   InputStream in = child.getInputStream();
	       // Each character is added to ccltmp. The line is examined only when a newline arrives,
	       // and is then cleared.
	       while ((c = in.read()) != -1) 
           {
	          ccltmp = String.valueOf(ccltmp)+String.valueOf((char)c);
	          if(c=='\n')
	          {
	          	// A line containing "IP" and a colon is taken as an address line, and the value
	          	// starts two characters after the colon.
	          	int first = ccltmp.indexOf("IP",0);
	          	if(first!=-1)	          	
	          	{
	          		int second = ccltmp.indexOf(":",first);
	          		if(second!=-1)
	          		{
	          			// Platform 29 trims two trailing characters and the others trim three
	          			// before the address check.
	          			if(Manager2.osName == 29)
	          			    strtmp = ccltmp.substring(second+2,ccltmp.length()-2);
	          			else
	          				strtmp = ccltmp.substring(second+2,ccltmp.length()-3);
	          			if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          			{
	          				// The address goes into the current slot, given through dataLong, and
	          				// the next line is read as its mask. If that mask is not valid,
	          				// bcastNo does not advance and the next address overwrites this slot.
	          				masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
	          				readMask = true;	          				
	          			}
	          		}
	          	}
	          	else if(readMask==true)
	          	{
	          	    readMask = false;
	          	    // first is -1 here, and indexOf with a negative start searches from the
	          	    // beginning of the line.
	          	    int second = ccltmp.indexOf(":",first);
	          		if(second!=-1)
	          		{
	          			if(Manager2.osName == 29)
	          			   strtmp = ccltmp.substring(second+2,ccltmp.length()-2);
	          		    else
	          			   strtmp = ccltmp.substring(second+2,ccltmp.length()-3);
	          			if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          		    {
				  		    String tmpBroadcastIPString = magetDataString(Manager2.osName, 1925, 
				  		          bcastNo, 0);
	   		                tmpBroadcastIPString = getBcastIP(tmpBroadcastIPString, strtmp);
          	                masetData(Manager2.osName, 1927, -1, tmpBroadcastIPString,
          	                          bcastNo, 0); 
          	                bcastNo++;
	          			    // At most four address and broadcast pairs are kept.
	          			    if(bcastNo>=4)break;
	          	        }
	          		}
	          	}
	          	ccltmp = "";
	          }
		   }   		   
           // The slot count is written after reading ends. An exception while starting or reading
           // the process skips this write.
           masetData(Manager2.osName, 1926, bcastNo, "", -1, 0);	          
	       in.close();		   
        }
        catch ( Exception ee )
        {	
        }    	
   }	
   //---------------------------------------------------------------------------    
   String getBcastIP(String sIP, String sNetMask)
   {
      // Computes the broadcast address one octet at a time as ip OR (NOT mask AND 0xFF). Any
      // malformed input gives 255.255.255.255.
      StringBuffer sBcastIP = new StringBuffer("");
      String s1="";
      String s2="";     
      if(new sutil().sutilCheckIPAddress(sIP)==1&&
                            new sutil().sutilCheckIPAddress(sNetMask)==1)
      {
      	int k1,k2,first,three;
      	k1 = 0;
      	k2 = 0;
      	first = 0;
      	three = 0;
      	// The first three octets end at a dot, and the fourth is handled after the loop.
      	for(int i=0;i<3;i++)
      	{
       		int second = sIP.indexOf('.',first);
       		int four = sNetMask.indexOf('.',three); 
       		if(second==-1||four==-1)
       		{
       			return "255.255.255.255";
       		}
       		s1 = sIP.substring(first,second);
       		s2 = sNetMask.substring(three,four);
       		try
       		{	
       		   k1 = Integer.parseInt(s1);
       		}
       		catch (Exception nfe)
       		{
       		    return "255.255.255.255";
       	    }	       			       		
       		try
       		{	
       		   k2 = Integer.parseInt(s2);
       		}
       		catch (Exception nfe)
       		{
     		    return "255.255.255.255";
     	    }	           		
       		// broadcast octet = ip octet | inverted mask octet
       		k2 = (~k2)&0x000000FF;
       		// Example: ip octet 10 with mask octet 0 gives 10 | 255 = 255, while a mask octet of
       		// 255 keeps the ip octet.
       		k2 = k2|k1;
            sBcastIP.append(String.valueOf(k2)+".");
			first = second+1;
			three = four+1;
		}
		s1 = sIP.substring(first,sIP.length());
		s2 = sNetMask.substring(three,sNetMask.length());		
		try
		{	
		   k1 = Integer.parseInt(s1);
		}
		catch (Exception nfe)
		{
		    return "255.255.255.255";
	    }	       			       		
		try
		{	
		   k2 = Integer.parseInt(s2);
		}
		catch (Exception nfe)
		{
			return "255.255.255.255";
		}	           		
		k2 = (~k2)&0x000000FF;
		k2 = k2|k1;
        sBcastIP.append(String.valueOf(k2));			
		}
		if(new sutil().sutilCheckIPAddress(sBcastIP.toString())==1)
		{
			return sBcastIP.toString();
		}
		else
		{
			return "255.255.255.255";
		}	
	}
	//---------------------------------------------------------------------------    
	public void masetLinuxBCastIP()
	{
        // Variant for ifconfig lines of the form "inet addr:<ip> ... Bcast:<ip>". Stores up to
        // four pairs.
        String ccltmp = "";
        int c;   	
        String strtmp = "";   	
    	String cmdArray[] = new String[1];
    	cmdArray[0] = "ifconfig";
    	int bcastNo = 0;
    	try
        {
   		    Runtime rt = Runtime.getRuntime();
   		    Process child = rt.exec(cmdArray);
		    InputStream in = child.getInputStream();
	        while ((c = in.read()) != -1) 
            {
	           ccltmp = String.valueOf(ccltmp)+String.valueOf((char)c);
	           if(c=='\n')
	           {
	          	   // "inet addr:" is ten characters long, so the address starts at first+10 and
	          	   // ends at the next space.
	          	   int first = ccltmp.indexOf("inet addr:",0);
	          	   if(first!=-1)	          	
	          	   {
	          		   int second = ccltmp.indexOf(" ",first+10);
	          		   if(second!=-1)
	          		   {
	          			   strtmp = ccltmp.substring(first+10,second);
	          			   if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          			   {
	          			       masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
	          		       }
	          		   }
	          	   }
	          	   //  Bcast:
	          	   first = ccltmp.indexOf("Bcast:",0);
	          	   if(first!=-1)	          	
	          	   {
	          	        // "Bcast:" is six characters long, and the value ends at the next space.
	          	        int second = ccltmp.indexOf(" ",first);
	          		    if(second!=-1)
	          		    {
	          		    	strtmp = ccltmp.substring(first+6,second);
	          		    	if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          			    {
          	                    masetData(Manager2.osName, 1927, -1, strtmp,
          	                          bcastNo, 0); 
          	                    bcastNo++;
	          			        if(bcastNo>=4)break;
	          	            }
	          		    }
	          	   }
	          	   else if(ccltmp.indexOf("inet addr:",0)!=-1)
	          	   {
	          	   		// no broadcast shown: derive it from the stored IP with a /24 mask
	          	   		strtmp = new mautil().magetDataString(Manager2.osName, 1925, bcastNo, 0);   
	          	   		if(new sutil().sutilCheckIPAddress(strtmp)==1)                                          
			            {                                                                                   
	                        strtmp = new mautil().getBcastIP(strtmp, "255.255.255.0");     
         	                new mautil().masetData(Manager2.osName, 1927, -1, strtmp,
         	                          bcastNo, 0);    
         	                bcastNo++;                                                                          
	          			    if(bcastNo>=4)break;                                                                    
	          	        }    
	          	   }
	          	   ccltmp = "";
	           }
		    }   		   
    		masetData(Manager2.osName, 1926, bcastNo, "", -1, 0);	          
	        in.close();		   
        }
        catch ( Exception ee )
        {	
        }
	} 
	//----------------------------------------------------------------------------------------
	public void masetAIXBCastIP()
	{
        // Variant for "ifconfig -a" output with "inet <ip>" and "broadcast <ip>" fields. The
        // broadcast value runs to the end of the line, minus the newline.
        String ccltmp = "";
        int c;   	
        String strtmp = "";   	
    	String cmdArray[] = new String[2];
    	cmdArray[0] = "ifconfig";
    	cmdArray[1] = "-a";
    	int bcastNo = 0;
    	try
        {
   		    Runtime rt = Runtime.getRuntime();
   		    Process child = rt.exec(cmdArray);
		    InputStream in = child.getInputStream();
	        while ((c = in.read()) != -1) 
            {
	           ccltmp = String.valueOf(ccltmp)+String.valueOf((char)c);
	           if(c=='\n')
	           {
	          	   int first = ccltmp.indexOf("inet ",0);
	          	   if(first!=-1)	          	
	          	   {
	          		   int second = ccltmp.indexOf(" ",first+5);
	          		   if(second!=-1)
	          		   {
	          			   strtmp = ccltmp.substring(first+5,second);
	          			   if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          			   {
	          				   masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
	          			   }
	          		   }
	          	   }
	          	   //  broadcast
	          	   first = ccltmp.indexOf("broadcast ",0);
	          	   if(first!=-1)	          	
	          	   {
	          		    strtmp = ccltmp.substring(first+10,ccltmp.length()-1);
	          		    if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          		    {
          	                masetData(Manager2.osName, 1927, -1, strtmp,
          	                      bcastNo, 0); 
          	                bcastNo++;   
	          			    if(bcastNo>=4)break;
	          		    }	          		   
	          	   }
	          	   ccltmp = "";
	           }
		    }   		   
    		masetData(Manager2.osName, 1926, bcastNo, "", -1, 0);	          
	        in.close();		   
        }
        catch ( Exception ee )
        {	
        }		
	} 
	//----------------------------------------------------------------------------------------
	public void masetTRU64BCastIP()
	{
        // Works like masetAIXBCastIP, except that the broadcast value stops at a following space
        // when there is one.
        String ccltmp = "";
        int c;   	
        String strtmp = "";   	
    	String cmdArray[] = new String[2];
    	cmdArray[0] = "ifconfig";
    	cmdArray[1] = "-a";
    	int bcastNo = 0;
    	try
        {
   		    Runtime rt = Runtime.getRuntime();
   		    Process child = rt.exec(cmdArray);
		    InputStream in = child.getInputStream();
	        while ((c = in.read()) != -1) 
            {
	           ccltmp = String.valueOf(ccltmp)+String.valueOf((char)c);
	           if(c=='\n')
	           {
	          	   int first = ccltmp.indexOf("inet ",0);
	          	   if(first!=-1)	          	
	          	   {
	          		   int second = ccltmp.indexOf(" ",first+5);
	          		   if(second!=-1)
	          		   {
	          			   String strtmp2 = ccltmp.substring(first+5,second);
	          			   if(new sutil().sutilCheckIPAddress(strtmp2)==1)
	          			   {
	          				   masetData(Manager2.osName, 1925, -1, strtmp2, bcastNo, 0);
	          			   }
	          		   }
	          	   }
	          	   //  broadcast
	          	   first = ccltmp.indexOf("broadcast ",0);
	          	   if(first!=-1)	          	
	          	   {
	          		    int second = ccltmp.indexOf(" ",first+10);
	          		    // When no space follows, the value ends one character before the end of
	          		    // the line, which drops the newline.
	          		    if(second==-1)second = ccltmp.length()-1;
	          		    strtmp = ccltmp.substring(first+10,second);
	          		    if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          		    {
          	                masetData(Manager2.osName, 1927, -1, strtmp,
          	                      bcastNo, 0); 
          	                bcastNo++;   
	          			    if(bcastNo>=4)break;
	          		    }	          		   
	          	   }
	          	   ccltmp = "";
	           }
		    }   		   
    		masetData(Manager2.osName, 1926, bcastNo, "", -1, 0);	          
	        in.close();		   
        }
        catch ( Exception ee )
        {	
        }		
	} 		
	//----------------------------------------------------------------------------------------
    public void masetHpUxBCastIP()
	{
        // Queries lan0, then lan1. bcastNo carries over between the two runs, so lan1 pairs go
        // into the slots after those of lan0. The count is written after each run, and the second
        // write replaces the first.
        String ccltmp = "";
        int c;   	
        String strtmp = "";   	
    	String cmdArray[] = new String[2];
    	cmdArray[0] = "ifconfig";
    	cmdArray[1] = "lan0";    	
    	int bcastNo = 0;
    	try
        {
   		    Runtime rt = Runtime.getRuntime();
   		    Process child = rt.exec(cmdArray);
		    InputStream in = child.getInputStream();
	        while ((c = in.read()) != -1) 
            {
	           ccltmp = String.valueOf(ccltmp)+String.valueOf((char)c);
	           if(c=='\n')
	           {
	          	   int first = ccltmp.indexOf("inet ",0);
	          	   if(first!=-1)	          	
	          	   {
	          		   int second = ccltmp.indexOf(" ",first+5);
	          		   if(second!=-1)
	          		   {
	          			   strtmp = ccltmp.substring(first+5,second);
	          			   if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          			   {
	          				   masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
	          			   }
	          		   }
	          	   }
	          	   //  broadcast
	          	   first = ccltmp.indexOf("broadcast ",0);
	          	   if(first!=-1)	          	
	          	   {
	          		    strtmp = ccltmp.substring(first+10,ccltmp.length()-1);
	          		    if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          		    {
          	                masetData(Manager2.osName, 1927, -1, strtmp,
          	                      bcastNo, 0); 
          	                bcastNo++;   
	          			    if(bcastNo>=4)break;
	          		    }	          		   
	          	   }
	          	   ccltmp = "";
	           }
		    }   		   
    		masetData(Manager2.osName, 1926, bcastNo, "", -1, 0);	          
	        in.close();		   
        }
        catch ( Exception ee )
        {	
        }	
        // Only the interface argument changes for the second command.
        cmdArray[1] = "lan1";       
        try
        {
   		    Runtime rt = Runtime.getRuntime();
   		    Process child = rt.exec(cmdArray);
		    InputStream in = child.getInputStream();
	        while ((c = in.read()) != -1) 
            {
	           ccltmp = String.valueOf(ccltmp)+String.valueOf((char)c);
	           if(c=='\n')
	           {
	          	   int first = ccltmp.indexOf("inet ",0);
	          	   if(first!=-1)	          	
	          	   {
	          		   int second = ccltmp.indexOf(" ",first+5);
	          		   if(second!=-1)
	          		   {
	          			   strtmp = ccltmp.substring(first+5,second);
	          			   if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          			   {
	          				   masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
	          			   }
	          		   }
	          	   }
	          	   //  broadcast
	          	   first = ccltmp.indexOf("broadcast ",0);
	          	   if(first!=-1)	          	
	          	   {
	          		    strtmp = ccltmp.substring(first+10,ccltmp.length()-1);
	          		    if(new sutil().sutilCheckIPAddress(strtmp)==1)
	          		    {
          	                masetData(Manager2.osName, 1927, -1, strtmp,
          	                      bcastNo, 0); 
          	                bcastNo++;   
	          			    if(bcastNo>=4)break;
	          		    }	          		   
	          	   }
	          	   ccltmp = "";
	           }
		    }   		   
    		masetData(Manager2.osName, 1926, bcastNo, "", -1, 0);	          
	        in.close();		   
        }
        catch ( Exception ee )
        {	
        }		        
	}	
	//----------------------------------------------------------------------------------------
    public void masetNetWareBCastIP()
    {   
    	int bcastNo = 0;
        try
        {
        	InetAddress address = InetAddress.getLocalHost();
        	String strtmp = address.getHostAddress();
            if(new sutil().sutilCheckIPAddress(strtmp)==1)
            {
            	masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
            } 
            int indexofDot = strtmp.lastIndexOf(".");
            String tmpString =  String.valueOf(strtmp.substring(0,indexofDot+1))+
               "255";
            if(new sutil().sutilCheckIPAddress(tmpString)==1)
            {
            	masetData(Manager2.osName, 1927, -1, tmpString, bcastNo, 0);
            }  	 
            // The count becomes 1 even when either address check failed.
            bcastNo++;
            masetData(Manager2.osName, 1926, bcastNo, "", -1, 0);	          
        }
        catch ( Exception ee )
        {
        }	
    }	
    //-----------------------------------------------------------------------------------------
    public void maAddOneNetworkItem()
    {
         // Grows every per-agent table in Manager2 by one entry. Existing entries are copied into
         // new arrays of size iNetworkEntry + 1, and the new last entry is blanked.
         int tmpInt = Manager2.iNetworkEntry; 
         String[] tmpHostName = new String[tmpInt+1];
         String[] tmpIpAddress = new String[tmpInt+1];
         int[] tmpPortNo = new int[tmpInt+1];
         String[][] tmpComPort = new String[tmpInt+1][5];
         int[][] tmplanPortIndex = new int[tmpInt+1][5];
         int[][] tmpUPSNumber = new int[tmpInt+1][5];
         // Each agent has 5 port slots with 129 UPS entries each. These bounds must match the
         // arrays held in Manager2, or the copy loops run out of range.
         int[][][] tmpUPSAddress = new int[tmpInt+1][5][129];
         int[][][] tmpupsProtocol = new int[tmpInt+1][5][129];
         int[][][] tmpupsStatus = new int[tmpInt+1][5][129];
         String[][][] tmpUPSModel = new String[tmpInt+1][5][129];
         String[] tmpLocalIpAddress = new String[tmpInt+1];
         int[][][] tmpupsLoadPercent = new int[tmpInt+1][5][129];
         int[][] tmpcabinetStatus = new int[tmpInt+1][5];
         int[][][] tmpmoduleStatus = new int[tmpInt+1][5][129];
         int[][] tmpcabinetShow = new int[tmpInt+1][5];
               	
         // Only the first iNetworkEntry entries are copied, so the source arrays must hold at
         // least that many.
         for(int i=0;i<tmpInt;i++)
         {
            tmpHostName[i] = Manager2.sHostName[i];
            tmpIpAddress[i] = Manager2.sIpAddress[i];
            tmpPortNo[i] = Manager2.agentPortNo[i];
            tmpLocalIpAddress[i] = Manager2.sLocalIpAddress[i];
            for(int j=0;j<5;j++)
         	{
         		tmpComPort[i][j] = Manager2.sComPort[i][j];
         		tmpUPSNumber[i][j] = Manager2.UPSNumber[i][j];
         		tmplanPortIndex[i][j] = Manager2.lanPortIndex[i][j];
         		tmpcabinetStatus[i][j] = Manager2.cabinetStatus[i][j];
         		tmpcabinetShow[i][j] = Manager2.cabinetShow[i][j];          		
         		for(int k=0;k<129;k++)
         		{
         		    tmpUPSAddress[i][j][k] = Manager2.UPSAddress[i][j][k];
         		    tmpupsProtocol[i][j][k] = Manager2.upsProtocol[i][j][k];
         		    tmpupsStatus[i][j][k] = Manager2.upsStatus[i][j][k];
         		    tmpUPSModel[i][j][k] = Manager2.sUPSModel[i][j][k]; 
         		    tmpupsLoadPercent[i][j][k] = Manager2.upsLoadPercent[i][j][k];          		    
         		    tmpmoduleStatus[i][j][k] = Manager2.moduleStatus[i][j][k];          		   
         		}    		
         	}        	      	
         }
         tmpHostName[tmpInt] = "";
         tmpIpAddress[tmpInt] = "";
	     tmpPortNo[tmpInt] = 0;
	     tmpLocalIpAddress[tmpInt] = "";
	     
	     for(int j=0;j<5;j++)
     	 {
     	    tmpComPort[tmpInt][j] = "";
         	tmpUPSNumber[tmpInt][j] = 0;
         	tmplanPortIndex[tmpInt][j] = 0;
         	tmpcabinetStatus[tmpInt][j] = 0;
         	tmpcabinetShow[tmpInt][j] = 0;
         	for(int k=0;k<129;k++)
         	{
         	    // In the new entry, UPS address slots are filled with 999 and every other numeric
         	    // field starts at 0.
         	    tmpUPSAddress[tmpInt][j][k] = 999;
         	    tmpupsProtocol[tmpInt][j][k] = 0;
         	    tmpupsStatus[tmpInt][j][k] = 0;
         	    tmpUPSModel[tmpInt][j][k] = ""; 
         	    tmpupsLoadPercent[tmpInt][j][k] = 0; 
         	    tmpmoduleStatus[tmpInt][j][k] = 0;         	   
         	}    		
     	 }

         // The new arrays replace the old ones. Manager2.iNetworkEntry is not changed here.
         Manager2.sHostName = tmpHostName;
         Manager2.sIpAddress = tmpIpAddress;  	
         Manager2.agentPortNo = tmpPortNo;
         Manager2.sLocalIpAddress = tmpLocalIpAddress;
         Manager2.sComPort = tmpComPort; 
         Manager2.lanPortIndex = tmplanPortIndex;
         Manager2.UPSNumber = tmpUPSNumber;
         Manager2.UPSAddress = tmpUPSAddress;
         Manager2.upsProtocol = tmpupsProtocol;
         Manager2.upsStatus = tmpupsStatus;
         Manager2.sUPSModel = tmpUPSModel;
         Manager2.upsLoadPercent = tmpupsLoadPercent;
         Manager2.cabinetStatus = tmpcabinetStatus;
         Manager2.moduleStatus = tmpmoduleStatus;
         Manager2.cabinetShow = tmpcabinetShow;
    }
    //-----------------------------------------------------------------------------------------
    public void maDeleteOneNetworkItem(int Index)
    {
         // Removes entry Index from every per-agent table by copying into arrays one element
         // shorter. The size comes from sHostName.length, so an empty table makes the allocation
         // throw NegativeArraySizeException.
         int tmpInt = Manager2.sHostName.length;
         String[] tmpHostName = new String[tmpInt-1];
         String[] tmpIpAddress = new String[tmpInt-1];
         int[] tmpPortNo = new int[tmpInt-1];
         String[][] tmpComPort = new String[tmpInt-1][5];
         int[][] tmpUPSNumber = new int[tmpInt-1][5];
         int[][] tmplanPortIndex = new int[tmpInt-1][5];
         int[][][] tmpUPSAddress = new int[tmpInt-1][5][129];
         int[][][] tmpupsProtocol = new int[tmpInt-1][5][129];
         int[][][] tmpupsStatus = new int[tmpInt-1][5][129];
         String[][][] tmpUPSModel = new String[tmpInt-1][5][129];   
         int[][][] tmpupsLoadPercent = new int[tmpInt-1][5][129]; 
         String[] tmpLocalIpAddress = new String[tmpInt-1];
         int[][] tmpcabinetStatus = new int[tmpInt-1][5];
         int[][][] tmpmoduleStatus = new int[tmpInt-1][5][129]; 
         int[][] tmpcabinetShow = new int[tmpInt-1][5];
               	
         // Entries before Index keep their positions.
         for(int i=0;i<Index;i++)
         {
            tmpHostName[i] = Manager2.sHostName[i];
            tmpIpAddress[i] = Manager2.sIpAddress[i];
         	tmpPortNo[i] = Manager2.agentPortNo[i];
         	tmpLocalIpAddress[i] = Manager2.sLocalIpAddress[i];
         	for(int j=0;j<5;j++)
         	{
         		tmpComPort[i][j] = Manager2.sComPort[i][j];
         		tmplanPortIndex[i][j] = Manager2.lanPortIndex[i][j];
         		tmpUPSNumber[i][j] = Manager2.UPSNumber[i][j];
         		tmpcabinetStatus[i][j] = Manager2.cabinetStatus[i][j];
         		tmpcabinetShow[i][j] = Manager2.cabinetShow[i][j];
         		for(int k=0;k<129;k++)
         		{
         		    tmpUPSAddress[i][j][k] = Manager2.UPSAddress[i][j][k];
         		    tmpupsProtocol[i][j][k] = Manager2.upsProtocol[i][j][k];
         		    tmpupsStatus[i][j][k] = Manager2.upsStatus[i][j][k];
         		    tmpUPSModel[i][j][k] = Manager2.sUPSModel[i][j][k]; 
         		    tmpupsLoadPercent[i][j][k] = Manager2.upsLoadPercent[i][j][k];  
         		    tmpmoduleStatus[i][j][k] = Manager2.moduleStatus[i][j][k];           		      		    
         		}    		
         	}
        }
        // Entries after Index move down one place, so Index must be between 0 and length-1.
        for(int i=Index;i<tmpInt-1;i++)
        {
        	tmpHostName[i] = Manager2.sHostName[i+1];
            tmpIpAddress[i] = Manager2.sIpAddress[i+1];
       		tmpPortNo[i] = Manager2.agentPortNo[i+1];
       		tmpLocalIpAddress[i] = Manager2.sLocalIpAddress[i+1];
         	for(int j=0;j<5;j++)
       		{
       		    tmpComPort[i][j] = Manager2.sComPort[i+1][j];
            	tmplanPortIndex[i][j] = Manager2.lanPortIndex[i+1][j];
            	tmpUPSNumber[i][j] = Manager2.UPSNumber[i+1][j];
            	tmpcabinetStatus[i][j] = Manager2.cabinetStatus[i+1][j];
            	tmpcabinetShow[i][j] = Manager2.cabinetShow[i+1][j];
            	                	
           		for(int k=0;k<129;k++)
           		{
          	           tmpUPSAddress[i][j][k] = Manager2.UPSAddress[i+1][j][k];
           		       tmpupsProtocol[i][j][k] = Manager2.upsProtocol[i+1][j][k];
           		       tmpupsStatus[i][j][k] = Manager2.upsStatus[i+1][j][k];
           		       tmpUPSModel[i][j][k] = Manager2.sUPSModel[i+1][j][k]; 
           		       tmpupsLoadPercent[i][j][k] = Manager2.upsLoadPercent[i+1][j][k];  
           		       tmpmoduleStatus[i][j][k] = Manager2.moduleStatus[i+1][j][k];   		    
           		}    		
       		}        	      	
        }
        // Manager2.iNetworkEntry is not updated here.
        Manager2.sHostName = tmpHostName;
        Manager2.sIpAddress = tmpIpAddress;  	
        Manager2.agentPortNo = tmpPortNo;
        Manager2.sLocalIpAddress = tmpLocalIpAddress;
        Manager2.sComPort = tmpComPort; 
        Manager2.lanPortIndex = tmplanPortIndex;
        Manager2.UPSNumber = tmpUPSNumber;
        Manager2.UPSAddress = tmpUPSAddress;
        Manager2.upsProtocol = tmpupsProtocol;
        Manager2.upsStatus = tmpupsStatus;
        Manager2.sUPSModel = tmpUPSModel;
        Manager2.upsLoadPercent = tmpupsLoadPercent;
        Manager2.cabinetStatus = tmpcabinetStatus;
        Manager2.moduleStatus = tmpmoduleStatus;
        Manager2.cabinetShow = tmpcabinetShow;
    }	   
    //-----------------------------------------------------------------------------------------
    public int magetNetEntryIndex(int viewbuffer, String viewIP)
    {
    	// Looks for the entry whose address equals Manager2.ViewBufferIP, in the LAN list for
    	// viewbuffer 1 or the remote list for viewbuffer 2. The last match wins. No match, or any
    	// other viewbuffer, returns 0, the same value as a match at 0.
    	int entryIndex = 0;
    	if(viewbuffer==1)
    	{
    		// LAN agents
    		int j = Manager2.iNetworkEntry; 
    		for(int i=0;i<j;i++)
    		{
    		    String tmpString = Manager2.sIpAddress[i];
             	if(tmpString.equals(Manager2.ViewBufferIP)==true)
             	{    		
		             entryIndex = i;
             	}
    	    }
       	}
       	else if(viewbuffer==2)
      	{
      		// wan
      		int j = new mautil().magetDataInt(Manager2.osName, 1928, -1, 0);
      		for(int i=0;i<j;i++)
    		{
    		    String tmpString = new mautil().magetDataString(Manager2.osName, 1930, i, 0);    		    
             	if(tmpString.equals(Manager2.ViewBufferIP)==true)
             	{    		
		             entryIndex = i;
             	}
    	    }      		
      	}
      	return entryIndex;	
    }
    //-----------------------------------------------------------------------------------------
    public int magetColorIndex(int iStatus)
    {
		// Returns 1 when any listed status flag is set and 0 otherwise. Flags 256 and 512, which
		// magetStatusString also reports, do not change the color.
		int colorIndex = 0;
       if((new sutil().sCheckUPSStatus(iStatus, 16)==1)||  
	   (new sutil().sCheckUPSStatus(iStatus, 1)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 128)==1)||
       (new sutil().sCheckUPSStatus(iStatus, 32)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 64)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 2)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 4)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 4096)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 2048)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 8192)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 1024)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 16384)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 32768)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 65536)==1)||
	   (new sutil().sCheckUPSStatus(iStatus, 8)==1))	
	   {   
	       // any abnormal status bit
	       colorIndex = 1;
	   }
	   return colorIndex;	   
	}
	//------------------------------------------------------------------------------------------
	public boolean portIsUsing(String sPort)
    {
    	// Checks whether sPort matches one of the port names in the current view buffer. A null
    	// sPort throws NullPointerException on the first comparison.
    	int portNo = magetDataInt(Manager2.osName, 2201, -1, Manager2.ViewBuffer);
    	for(int i=0;i<portNo;i++)
    	{
    		String sPortUse = magetDataString(Manager2.osName, 2202, i, Manager2.ViewBuffer);
    		if(sPort.equals(sPortUse)==true)return true;
    	}
    	return false;
    }
	//-------------------------------------------------------------------------------------------
	public void checkWanAgentLost()
    {
    	int i,j;
    	// Removes each WAN agent whose stored local address, under 1938, is not among the local
    	// addresses under 1925. If any agent was removed, the configuration is saved.
    	int entryNumber = new mautil().magetDataInt(Manager2.osName, 1928, -1, 0);
    	int oldEntry = entryNumber;
    	String ethIP,bcastIP;
    	int bcastNo = new mautil().magetDataInt(Manager2.osName, 1926, -1, 0);
        // Walking backwards means deleteWanAgent shifts only entries that were already checked.
        for(i=entryNumber-1;i>=0;i--)
    	{
    		ethIP = new mautil().magetDataString(Manager2.osName, 1938, i, 0);
    		for(j=0;j<bcastNo;j++)
    		{
    			bcastIP = new mautil().magetDataString(Manager2.osName, 1925, j, 0);
    			if(bcastIP.equals(ethIP)==true)
    			{
    			   break;
    			}
    		}
    		// j reaches bcastNo only when the inner loop finished without a match, which includes
    		// the case where no local address is stored.
    		if(j==bcastNo)
    		{
                // the local interface of this WAN agent no longer exists
    			deleteWanAgent(i, oldEntry);
    			// oldEntry follows the current count, so each deletion shifts entries only within
    			// the list's present length.
    			oldEntry--;
    		}
    	}
    	if(oldEntry!=entryNumber)
    	{
           // Sets value 135 to 1 and writes the configuration, so the shortened list is kept.
           new mautil().masetData(Manager2.osName, 135, 1, "" , -1, 0);
           maWriteCFG(Manager2.osName); 
    	}
    }
	//*****************************************************************************************
	public void deleteWanAgent(int i, int j)
    {
    	    // Deletes remote agent slot i from a list of j entries. Each later slot, with its 5
    	    // port entries and 129 UPS entries per port, moves down one place, and then j-1 is
    	    // stored as the count. The last old slot keeps its data.
    	    int k;
    		// shift entries after i down by one
    		for(k=i;k<j-1;k++)
          	{
           		String tmpString = new mautil().magetDataString(Manager2.osName, 1929, k+1, 0);
           		new mautil().masetData(Manager2.osName, 1929, -1, tmpString, k, 0);
           		tmpString = new mautil().magetDataString(Manager2.osName, 1930, k+1, 0);
           		new mautil().masetData(Manager2.osName, 1930, -1, tmpString, k, 0);
           		tmpString = new mautil().magetDataString(Manager2.osName, 1938, k+1, 0);
           		new mautil().masetData(Manager2.osName, 1938, -1, tmpString, k, 0);
           		int tmpInt = new mautil().magetDataInt(Manager2.osName, 1931, k+1, 0);
           		new mautil().masetData(Manager2.osName, 1931, tmpInt, "" , k, 0);
           		
           		for(int p=0;p<5;p++)
           		{
           			// The argument roles differ per call. For 1932 the slot goes in dataInt and
           			// the port in dataLong. For 1933 and 1946 the slot goes in dataInt, the value
           			// in d1 and the port in dataLong.
           			tmpString = new mautil().magetDataStringExt(Manager2.osName, 1932, k+1, 0, p);
             	    new mautil().masetData(Manager2.osName, 1932, k, tmpString, p, 0);
           			tmpInt = new mautil().magetDataIntExt(Manager2.osName, 1933, k+1, 0, p);
           			new mautil().masetDataIntExt(Manager2.osName, 1933, k, tmpInt, p, 0);
           			tmpInt = new mautil().magetDataIntExt(Manager2.osName, 1946, k+1, 0, p);
           			new mautil().masetDataIntExt(Manager2.osName, 1946, k, tmpInt, p, 0);
           			
           			for(int q=0;q<129;q++)
           			{
           				// Per-UPS reads take port p and UPS q, with the source slot as arrayIndex.
           				// The writes pass the target slot as i1.
           				tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1934, p, q, k+1, 0);
						new mautil().masetUPSInfoData(Manager2.osName, 1934, tmpInt, "", -1, p, q, k, 0);	
						tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1935, p, q, k+1, 0);
						new mautil().masetUPSInfoData(Manager2.osName, 1935, tmpInt, "", -1, p, q, k, 0);
						tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1936, p, q, k+1, 0);
						new mautil().masetUPSInfoData(Manager2.osName, 1936, tmpInt, "", -1, p, q, k, 0);
						tmpString = new mautil().magetUPSInfoString(Manager2.osName, 1937, p, q, k+1, 0);
						new mautil().masetUPSInfoData(Manager2.osName, 1937, -1, tmpString, -1, p, q, k, 0);
						tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1941, p, q, k+1, 0);
						new mautil().masetUPSInfoData(Manager2.osName, 1941, tmpInt, "", -1, p, q, k, 0);	
           			}
           		}
           		// The SNMPMgr counter array is shifted along with the slots, so its indexes stay
           		// aligned with the remote slots.
           		SNMPMgr.INFORM_INTERNET_COUNT[k] = SNMPMgr.INFORM_INTERNET_COUNT[k+1];
          	}
    		// The count is written last, after all copies are done.
    		masetData(Manager2.osName, 1928, j-1, "", -1, 0);
    }			
	// ==================================================================================    
	// directory holding the application jar, taken from the class resource URL
	String getPath(int osName)
    {
    	// Returns the directory that holds the jar, as a path ending in a slash. If the expected
    	// jar name is not found, the decoded path is returned without its prefix.
    	String urlPath = "";
    	String filePath = "";
    	try
    	{
    		urlPath = Manager2.class.getResource("Manager2.class").getFile();
    		// Plus signs are encoded first because URLDecoder turns "+" into a space. This keeps a
    		// literal plus in a directory name.
    		urlPath = URLDecoder.decode(urlPath.replace("+", "%2B"), "UTF-8");
    	}
    	catch(Exception ee)
    	{
    	}
    	switch(osName)
    	{
    		case 1:
    		case 2:
    		case 10:
    		case 11:
    		case 12:
    		case 23:
                // For a jar resource, getFile returns text like
                // file:/dir/manager2.jar!/manager2/Manager2.class. These platform codes cut six
                // characters, dropping "file:/", and the jar suffix is cut off, leaving "dir/".
                urlPath = urlPath.substring(6,urlPath.length());
                int tmpInt = urlPath.indexOf("manager2.jar!/manager2/Manager2.class",0);
                if(tmpInt!=-1)
                {
                    urlPath = urlPath.substring(0,tmpInt);
                }
                filePath = urlPath;    			
    			break;
                
   			case 21:
   				// Platform 21 cuts only "file:", keeping the leading slash, and looks for
   				// winpower.jar. Example: file:/opt/wp/winpower.jar!/manager2/Manager2.class gives
   				// /opt/wp/, to which startRMIServer appends winpower.jar.
   				urlPath = urlPath.substring(5,urlPath.length());
                tmpInt = urlPath.indexOf("winpower.jar!/manager2/Manager2.class",0);
                if(tmpInt!=-1)
                {
                    urlPath = urlPath.substring(0,tmpInt);
                }
                filePath = urlPath;    			
    			break;        
    		default:
                // Other platform codes also keep the leading slash, but look for manager2.jar.
                urlPath = urlPath.substring(5,urlPath.length());
                tmpInt = urlPath.indexOf("manager2.jar!/manager2/Manager2.class",0);
                if(tmpInt!=-1)
                {
                    urlPath = urlPath.substring(0,tmpInt);
                }
                filePath = urlPath;    			
    			break;
    	}	
    	return filePath;
    }
}
