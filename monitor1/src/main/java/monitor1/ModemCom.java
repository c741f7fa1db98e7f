/*
 * Sends SMS messages through a modem on a javax.comm serial port, using AT commands in PDU mode.
 * The constructor opens the named port at once and registers this object for port events. run
 * calls reDraw, which sends to each configured number through localSendSMS, then waits until
 * modemwait ms have passed since the last send and closes the port. Modem replies arrive on the
 * port's event thread in serialEvent and are appended to the static mstr2. Most state is static,
 * so each new instance resets values shared with earlier ones.
 */
package monitor1;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

public class ModemCom extends Thread implements SerialPortEventListener   {
	   long minPrime;
        Enumeration portList;
        CommPortIdentifier portId;
        static String messageString;
	   static String sContent;
        static SerialPort modemPort;
        static OutputStream moutputStream;
        static InputStream  minputStream;
        int  i;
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
         * If the port is missing or fails to open, modemPort stays null. run then only clears
         * mstr2 and util.modemCom.
         */
        ModemCom(long minPrime,String comPort,int BaudRate,int ModemWait,String string, String sContent1) {
		 this.minPrime = minPrime;
		 sendOver=0;
                 modemPort=null;
		 comport=comPort;
		 modemwait=ModemWait;
		 messageString=string;
			baudrate=BaudRate;
			sContent=sContent1;
             portList = CommPortIdentifier.getPortIdentifiers();
                 if(modemPort==null){
                  	   	  openSerialPort();
			 }

	   mstr2="";
        }

        void openSerialPort() {

         new util().updateCOMPort();
         while (portList.hasMoreElements()) {

                     portId = (CommPortIdentifier) portList.nextElement();
                     if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {

                   	    // Ports are matched by exact name, and the open waits up to 2000 ms. A
                   	    // failure leaves modemPort null and ends the search.
                   	    if (portId.getName().equals(comport)) {
				    try{
                            		modemPort = (SerialPort)portId.open("modemCom", 2000);
		 		    } catch (Exception e) { modemPort=null; return; };

				try {moutputStream = modemPort.getOutputStream();} catch (Exception e) {}
				try {minputStream = modemPort.getInputStream();} catch (Exception e) {};

				try{modemPort.addEventListener(this);} catch (Exception e) {};

				// Each step has its own catch, so one failure does not skip the rest. The port
				// ends up as 8 data bits, 1 stop bit and no parity, with DTR and RTS raised.
				try { modemPort.notifyOnDataAvailable(true); modemPort.notifyOnCTS(true); modemPort.notifyOnDSR(true); } catch (Exception e) {};

				try{

				      modemPort.setSerialPortParams(baudrate, SerialPort.DATABITS_8,
		                                	   SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);

				      modemPort.setDTR(true);
				      modemPort.setRTS(true);

			   	        } catch (Exception e) { } ;

  				       }

		                 }

         }

    }

  public void run() {

	   if(modemPort!=null){
             try { reDraw(); } catch (RuntimeException e) { }

			 if(sendOver==0){

               // wait until modemwait ms have passed since the messages were sent
               while(sendOver==0)
               {
 	             // reDraw stamps mddd at its end. With modemwait at 5000, the loop sleeps about
 	             // five one-second steps after the last message before setting sendOver.
 	             if(System.currentTimeMillis()-mddd<modemwait){

				  try {Thread.sleep(1000);} catch (Exception e) { continue;}
	  		    }
				 else{
     				sendOver=1;
	 		     }

	          }
		   }
	     closeSerialPort();

		}
		mstr2="";

	     util.modemCom=null;
     }

    void closeSerialPort() {

            modemPort.removeEventListener();
            modemPort.close();
            modemPort = null;

    }

    void reDraw() {

        byte[] bytedata = new byte[64];
	   if(moutputStream==null) return;

	   delay=0;
	   readBuffer[0] = 0x00;

	   // Any value other than TESTSMS or SMS sends nothing, but mddd is still stamped.
	   if(messageString.equals("TESTSMS")){
		String s = new util().cclgetDataString(Monitor1.osName,275,-1,0);
		if(s!=null) localSendSMS(s,sContent);
	   }else if(messageString.equals("SMS")){
		String s = new util().cclgetDataString(Monitor1.osName,268,-1,0);
		if(s!=null&&!s.equals("")){

		 // phone numbers are separated by commas
		 int mfirst = 0;
		 // "A,B," and "A,B" both send to A and B.
		 int second = s.indexOf(',', mfirst);

  		 // "A,B," sends to A and then B, with nothing left after the last comma. "A,B" sends A in
  		 // the loop and B on the line after it. Sends are two seconds apart.
  		 while(second!=-1) {

			 String s1 = s.substring(mfirst,second);

			 localSendSMS(s1,sContent);

		      try {Thread.sleep(2000);} catch (Exception e) { } ;

			 mfirst=second+1;

			 second = s.indexOf(',', mfirst);

		 };
		 if(mfirst<s.length()) localSendSMS(s.substring(mfirst),sContent);
		}

	  }

	   mddd=System.currentTimeMillis();

     }

 public void localSendSMS(String phone,String message) {

	char[] bufferread= new char[10];
	int limit=5;
	int len;
       // The digit count as two upper-case hex digits, so an 11-digit number gives "0B".
       String phonelen=Integer.toHexString(phone.length());
	  phonelen=phonelen.toUpperCase();
	  if(phonelen.length()<2) phonelen="0"+phonelen;
	  String sPhone=new util().SmsPhoneTranslate(phone);
	  String sContent=new util().SmsMessageTranslateE(message);
	  len=sContent.length();
	  // The AT+CMGS length in octets excludes the leading 00. The 16 counts the fixed hex
	  // characters after it: 1100, phonelen, 91, 0000AA and messagelen. A 12-character sPhone and
	  // 20-character content give (16+12+20)/2 = 24.
	  len=(16+sPhone.length()+len)/2;
	  String lenth=String.valueOf(len);
	  int mlen=message.length();

       // Uses the original message's character count, not the encoded content's length.
       String messagelen=Integer.toHexString(mlen);
	  messagelen=messagelen.toUpperCase();
	  if(messagelen.length()<2) messagelen="0"+messagelen;

	  SendCommand("AT"+"\r");

	  long current = System.currentTimeMillis();
	   // delay is 0 here, so each such loop yields repeatedly for one second before the next
	   // command is sent.
	   while(System.currentTimeMillis() - current < 1000) {

        	    try{

		       Thread.sleep(delay);

		       }catch(Exception e){
		   };
        }

  	  SendCommand("AT+CMGF=0"+"\r");

	  current = System.currentTimeMillis();
	   while(System.currentTimeMillis() - current < 1000) {

        	    try{

		       Thread.sleep(delay);

		       }catch(Exception e){
    		   };
        }

        String cstemp="AT+CMGS=";
	   cstemp+=lenth;
	   cstemp+="\r";
  	   SendCommand(cstemp);

	  current = System.currentTimeMillis();
	   while(System.currentTimeMillis() - current < 1000) {

        	    try{

		       Thread.sleep(delay);

		       }catch(Exception e){
		   };
        }

	   // PDU: SMS-SUBMIT header, destination number, then the message
	   cstemp="";
	   cstemp+="001100";
	   cstemp+=phonelen;
	   cstemp+="91";
	   cstemp+=sPhone;
	   cstemp+="0000AA";
	   cstemp+=messagelen;
	   cstemp+=sContent;
	   SendCommand(cstemp);

	  current = System.currentTimeMillis();
	   while(System.currentTimeMillis() - current < 1000) {

        	    try{

		       Thread.sleep(delay);

		       }catch(Exception e){
		   };
        }

  	   // Ctrl-Z ends the message
  	   char charTemp = 26;
	   cstemp=String.valueOf(charTemp);

	   SendCommand(cstemp);

	  current = System.currentTimeMillis();
	   while(System.currentTimeMillis() - current < 1000) {

        	    try{

		       Thread.sleep(delay);

		       }catch(Exception e){
		   };
        }

  }

  void SendCommand(String sCommand) {

        byte[] bytedata = new byte[64];

	   if(moutputStream==null) return;

	   delay=0;
	   readBuffer[0] = 0x00;

  	   bytedata = sCommand.getBytes();

	  // Sends one byte at a time and ignores write errors. Replies are not read here; they come
	  // through serialEvent.
	  for(i=0;i<sCommand.length();i++){

		 try{

		       moutputStream.write(bytedata[i]);

		       }catch(Exception e){

         	 	};

			 try {Thread.sleep(delay);} catch (Exception e) { }
	  }

	  System.currentTimeMillis();
     }

    /**
     * A non-whitespace control byte becomes <^X> by adding 64, so byte 3 gives "<^C>". The buffer
     * is sized for four output bytes per input byte, the widest case.
     */
    String displayText(byte[] bytes, int byteCount) {

        byte[] nb = new byte[byteCount * 4];
        int idx = 0;
        for (int i = 0; i < byteCount; i++)
            if (Character.isISOControl((char)bytes[i]) && !Character.isWhitespace((char)bytes[i])) {

                nb[idx++] = '<';
                nb[idx++] = '^';
                nb[idx++] = (byte)(bytes[i] + 64);
                nb[idx++] = '>';
            } else
                nb[idx++] = bytes[i];

        String str = new String(nb, 0, idx);

        return str;
    }

   public void serialEvent(SerialPortEvent event) {

	switch (event.getEventType()) {
		case SerialPortEvent.BI:
		case SerialPortEvent.OE:
		case SerialPortEvent.FE:
		case SerialPortEvent.PE:
		case SerialPortEvent.CD:
		case SerialPortEvent.CTS:
		case SerialPortEvent.DSR:
		case SerialPortEvent.RI:
		case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
		     break;
		case SerialPortEvent.DATA_AVAILABLE:
			    try {

				   // Each read overwrites readBuffer from the start, so numBytes reflects the
				   // final read. Reads are capped at 60 bytes, so the 0x0D written at
				   // readBuffer[numBytes] fits the 64-byte buffer.
				   while (minputStream.available() > 0){

					 numBytes = minputStream.read(readBuffer,0,60);

				   }
				  if(numBytes>60||numBytes<0){
			               numBytes=0;
				   }else{
			               readBuffer[numBytes] = 0x0D;
				   }
				   // mloopBreak is raised when the data ends with CR LF.
				   if(numBytes>=2&&readBuffer[numBytes-2]==0x0D&&readBuffer[numBytes-1]==0x0A) mloopBreak=1;

				   if(numBytes>0)

    		    		    	    str = new String(readBuffer,0,numBytes);

			           else str="";

				   mstr2+=str;

			    }catch (Exception e) { };
	}

    }

}
