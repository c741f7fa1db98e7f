/*
 * Dials out through a Serialio modem on the configured port and prints progress to standard
 * output. run calls sendPager, which opens the port, builds the Modem with this object as both
 * interface provider and status acceptor, and issues numbered requests. The modem reports back
 * through modemEvent, which sets the static isInitialized and isConnected flags that sendPager
 * checks between requests. The dial string is built from stored settings chosen by the
 * constructor's event code. When sendPager returns, closeSerialPort releases the modem and port,
 * and run clears util.dialmodem.
 */
package monitor1;

import Serialio.SerInputStream;
import Serialio.SerOutputStream;
import Serialio.SerialConfig;
import Serialio.SerialPortLocal;
import Serialio.modem.Modem;
import Serialio.modem.ModemEvent;
import Serialio.modem.ModemInterfaceProvider;
import Serialio.modem.ModemStatusAcceptor;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;

public class DialModem extends Thread implements ModemInterfaceProvider, ModemStatusAcceptor {

        long minPrime;
        Enumeration portList;

  static SerialPortLocal sp;
  static Modem modem = null;
  Locale curLocale  = new Locale("en", "US");
  /**
   * These flags are set only by modemEvent, when event type 5 arrives for request 3 or request 1.
   * sendPager returns early unless they are true.
   */
  static boolean  isConnected    = false;
  static boolean  isInitialized  = false;
  static boolean  abortRequest   = false;
  static int eventCode;
   static SerOutputStream serOs;
  static SerInputStream  serIs;
  int i;

        int  numBytes = 0;
        byte[] readBuffer = new byte[64];
        String str;
        static String mstr2;
	   String comport;
	   int baudrate;
        static int sendOver=0;
        static long mddd=0;
	   int delay=0;
	   static int mloopBreak=0;
	   static int modemwait=0;

        /**
         * Stores the port and event code but opens nothing; sendPager opens the port. An eventCode
         * of 0 dials one stored number, and any other code builds a composite string.
         */
        DialModem(long minPrime,String comPort,int BaudRate, int eventType) {
		 this.minPrime = minPrime;
		 sendOver=0;
                 modem = null;
		 comport=comPort;
		 baudrate=BaudRate;

                 eventCode=eventType;
           }

        void openSerialPort() {

	 try{

		   SerialConfig serCfg = new SerialConfig(comport);
		      serCfg.setHandshake(2);
		      sp  = new SerialPortLocal(serCfg);
		      serOs = new SerOutputStream(sp);
		      serIs = new SerInputStream(sp);

		      modem = new Modem(this, serOs, serIs);

		      modem.setLocale(curLocale);
		      modem.setModemStatusAcceptor(this);
		      modem.setShowModemStatusExpert(true);
		      modem.setNotifyBeforeModemEvent( false );

	 }catch(Exception e){

	 };

     }

  public void run() {

             sendPager();
	     closeSerialPort();

	     util.dialmodem =null;
   }

    /**
     * The modem is released before the port closes; if that fails the exception is swallowed
     * and sp is still closed.
     */
    void closeSerialPort() {

	 try{
	   	 modem.request( 5 );
		 modem = null;
		 sp.close();
		 sp = null;

	       }catch(Exception e){
		 try{
		   if (sp != null) {
		     sp.close();
		     sp = null;
		   }
		 }catch(Exception e2){
		 }
		 };

    }

 public void sendPager() {
	 try{
   SerialConfig serCfg = new SerialConfig(comport);
                      serCfg.setHandshake(2);
                      serCfg.setPagerType(1);
                      sp  = new SerialPortLocal(serCfg);
                      serOs = new SerOutputStream(sp);
                      serIs = new SerInputStream(sp);

                      modem = new Modem(this, serOs, serIs);

                      modem.setLocale(curLocale);
                      modem.setModemStatusAcceptor(this);
                      modem.setShowModemStatusExpert(true);
                      modem.setNotifyBeforeModemEvent( false );

		// modemEvent sets isInitialized only when event type 5 reports back for request 1. If that
		// never happens, the check below stops before anything is dialled.
		modem.request(1);

		modem.request(6);

		if(!isInitialized) return;

	 	 String phoneNumber = "";

		 if (eventCode == 0){
			phoneNumber = new util().cclgetDataString(Monitor1.osName,298,-1,0);
		 } else {
			 int tmpInt;

			 tmpInt = new util().cclgetDataInt(Monitor1.osName,281,-1,0);
			 if (tmpInt == 1){
				 phoneNumber = new util().cclgetDataString(Monitor1.osName,287,-1,0);
				 tmpInt = new util().cclgetDataInt(Monitor1.osName,282,-1,0);
				 // Appends two commas per count, so a stored count of 2 adds four commas.
				 for(int i=0; i < tmpInt; i++) phoneNumber += ",,";
			 }
			 phoneNumber += new util().cclgetDataString(Monitor1.osName,289,-1,0);
			 tmpInt = new util().cclgetDataInt(Monitor1.osName,283,-1,0);
			 for(int i=0; i < tmpInt; i++) phoneNumber += ",,";
			 phoneNumber +=  new util().cclgetDataString(Monitor1.osName,290,-1,0);
			 tmpInt = new util().cclgetDataInt(Monitor1.osName,284,-1,0);
			 for(int i=0; i < tmpInt; i++) phoneNumber += ",,";
			 // Codes 1 to 4 each append a fixed three-digit suffix. Any other non-zero code
			 // appends none.
			 switch (eventCode){
			 	case 1: phoneNumber += "102"; break;
			 	case 2: phoneNumber += "103"; break;
			 	case 3: phoneNumber += "101"; break;
			 	case 4: phoneNumber += "104"; break;
			 }
			 // A stored 1 ends the string with '#' and a 2 with '*'. Any other value adds nothing.
			 tmpInt = new util().cclgetDataInt(Monitor1.osName,291,-1,0);
			 if (tmpInt == 1)
			 	phoneNumber += "#";
			 else if (tmpInt == 2)
				phoneNumber += "*";
		 }

	 modem.setPhoneNumber( phoneNumber );

      	modem.request(3);

	      		modem.request(6);
	      		modem.request(7);

	      		// Both this early return and the normal end leave closing to run.
	      		if(!isConnected) return ;

             }catch(Exception e){

		  System.out.println("modem exception="+e.toString());

		 };

    }

  public void statusMsgEvent( String msg ) {

    System.out.println( "Modem status: " + msg );

  }

  public void setDTR( boolean onOff ) throws IOException {

    sp.setDTR( onOff );

  }

  public String getDevName() {

    return comport;

  }

  /**
   * Events for request 2 are printed and otherwise ignored. Type 5 is the only type that changes
   * state: it marks initialization for request 1 and connection for request 3.
   */
  public void modemEvent( ModemEvent mev ) {

    int reqType = mev.getEventRequest();
    int mevType = mev.getEventType();

    System.out.println("mev="+mev);

    if ( reqType == 2 ){

       return;
    }
    switch ( mevType ) {

      case 3:
        System.out.println( "Hit A <Enter> to answer, or wait 3 rings" );
        break;

      case 1:
        System.out.println( mev.getEventMessage() );
        System.out.flush();
        break;

      case 5:
        if ( reqType == 1 ) {

          isInitialized = true;
        }
        if (  reqType == 3 ) {

          String msg = new String( modem.getConnectMsg() );
          System.out.println( msg );

          isConnected = true;
        }

        break;
    }

    System.out.flush();

  }

}
