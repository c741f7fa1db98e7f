/*
 * Polls the viewed SNMP agent for UPS data and stores the replies, mostly through mautil. start()
 * opens a shared reply session on local port 2198 with an instance of this class as its client. It
 * also starts a second instance whose run() loop calls reDraw() every second; reDraw() sends to
 * port 2199 a GET of OIDs tagged '.999.<port>.<ups>', taken round-robin from a per-protocol table.
 * callback() strips that tag, maps each base OID to a command number with getCommandNo() and hands
 * the value to setCommandNoData(), which calls one setter per command. Static busy flags,
 * Send_Count and SNMPMgr.dataIndex carry state between these steps.
 */
package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.net.InetAddress;

import sclass.SSNMPMibClass;
import sclass.SSNMPProt1Class;

import privozo.sutil;

/**
 * After start() two instances exist: the one registered on the reply session receives callbacks,
 * and the one in snmpSmart runs the polling loop. They share state only through the static fields
 * below and through SNMPMgr and Manager2.
 */
public class replySNMPMgr implements SnmpClient,Runnable
{
	/**
	 * Command numbers polled when Manager2.Protocol is 8, in send order. Each one indexes
	 * SSNMPProt1Class.OID_ARRAY to get a base OID, and reDraw() walks the table round-robin
	 * through Send_Count.
	 */
	int[] Santak_3A3_Send={15,81,87,90,91,92,93,94,95,96,107,112,104,113,4,20,34,72,100,9,23,25,
						   26,106,105,136,43,24,89,145};

	/**
	 * Entry count of the protocol-8 table (30). reDraw() uses it as the wrap bound, so it must
	 * change together with the table.
	 */
	static int Santak_3A3_Send_No=30;
	/**
	 * Command numbers polled when Manager2.Protocol is 6. Some entries expand to seven OIDs each
	 * in reDraw().
	 */
	int[] Santak_ARRAY_Send={81,87,89,90,91,92,93,94,95,96,107,112,104,113,4,20,34,72,67,100,9,
						   	 23,24,25,26,106,105,15,43};
	
	/**
	 * Entry count of the protocol-6 table (29), used as its wrap bound.
	 */
	static int Santak_ARRAY_Send_No=29;
	
	/**
	 * Command numbers polled for every other protocol value. Each entry yields exactly one OID per
	 * request.
	 */
	int[] Santak_Send={81,87,89,90,91,92,93,94,95,96,107,108,109,110,111,112,104,113,4,20,34,72,
					   67,100,9,25,26,105,106,15,43,131};
	/**
	 * Entry count of the default table (32), used as its wrap bound.
	 */
	static int Santak_Send_No=32;
	/**
	 * Round-robin position shared by all three tables and kept across reDraw() calls, so each poll
	 * resumes where the previous one stopped. For example, after one protocol-8 pass that used
	 * entries 0 to 19, the next pass starts at entry 20.
	 */
	static int Send_Count=0;

	/**
	 * Set to 1 while a polling loop is inside reDraw(). Polling instances that share this static
	 * flag skip a tick instead of building a request at the same time.
	 */
	static int snmpTimerFlag = 0;

	int tmpProtocol=-1;
	/**
	 * Busy flag for SNMPSend(): 1 while a send is in progress. A second caller polls it every 100
	 * ms for up to 3 s, then sends anyway.
	 */
	static int snmpSendFlag = 0;
	
	/**
	 * Busy flag for callback(), handled like snmpSendFlag: a waiter gives up after 3 s and carries
	 * on.
	 */
	static int snmpCallBack=0;
	static String sCurrentIP = "";
	/**
	 * The instance whose run() loop is active. It is volatile so the loop sees a replacement or
	 * null on its next pass and exits.
	 */
	static volatile replySNMPMgr snmpSmart=null;

	//----------------- start replySNMPMgr
	public static void start()
	{
		// The session is kept in SNMPMgr so that SNMPSend(), openSession() and closeSession() all
		// act on this same one. Requests sent from it get their replies delivered to the client
		// registered on the next line.
		SNMPMgr.replySession=new SnmpSession(SNMPMgr.api);
		SNMPMgr.replySession.addSnmpClient(new replySNMPMgr());

		// Binds to SNMPMgr.replyBindIP only when sutil accepts it as an IP address; otherwise no
		// local address is set here.
		if (new sutil().sutilCheckIPAddress(SNMPMgr.replyBindIP)==1)
		{
			String tmpIP[]={SNMPMgr.replyBindIP};
			SNMPMgr.replySession.setLocalAddresses(tmpIP);
		}

		// Local port 2198 receives the replies, while SNMPSend() addresses remote port 2199 on the
		// agent.
		SNMPMgr.replySession.setLocalPort(2198);
		SNMPMgr.replySession.setCommunity("public");
		try{
			// Open failures are ignored, and the polling thread below is started either way.
			SNMPMgr.replySession.open();
		}
		catch (SnmpException ex){
		}

		// Polling uses a different instance from the session client. Storing it in snmpSmart
		// before the thread starts is what lets run() enter its loop, because the loop continues
		// only while snmpSmart refers to itself.
		snmpSmart=new replySNMPMgr();
		(new Thread(snmpSmart)).start();
	}

	/**
	 * Ends polling only: run() leaves its loop once it sees that snmpSmart no longer refers to it.
	 * The reply session stays open until closeSession() is called.
	 */
	public static void stop(){
		if (snmpSmart!=null){
			snmpSmart=null;
		}
	}

	/**
	 * Accepts every incoming PDU, whatever its community string.
	 */
	public boolean authenticate( SnmpPDU pdu, String  community ){
		return true;
	}

	/**
	 * Handles each PDU the session delivers. A null PDU means a timeout and returns false, and so
	 * does a PDU from an address other than the viewed agent. For a GET response, each variable
	 * binding is decoded and its value stored through the matching setter, and the method returns
	 * true.
	 */
	public boolean callback( SnmpSession session, SnmpPDU pdu, int  requestID){

		int i=0;
		String tmpString=null;
		// portIndex and upsIndex are declared outside the loop. A binding without a full
		// '.999.<port>.<ups>' tag therefore reuses the indexes of the previous binding, which are
		// 0 for the first binding.
		int tmpInt=0, tmpInt2=0, remoteProtocol=-1, portIndex=0, upsIndex=0;
		String tmpString2="";
		// Stays -1 when the sender's address fails the sutil check. Otherwise it takes the number
		// of the buffer in view, and it is passed to every setter unchanged.
		int remoteBuffer=-1;

		// -1 means the PDU was not a GET response, 1 a response whose values were all present, and
		// 0 a response with at least one value reported as NULL.
		int dataOK=-1;
		
		if( pdu  == null)        // time out
		{
			return false;
		}
		// wait for a callback still in progress
		if (snmpCallBack == 1)
		{
			// Polls every 100 ms and gives up after 3000 ms. A flag still at 1 therefore delays
			// each later callback by at most about 3 s.
			long ddd = System.currentTimeMillis();
			while (System.currentTimeMillis() - ddd < 3000 && snmpCallBack != 0)
				try
				{
					Thread.sleep(100L);
				}
				catch (InterruptedException e)
				{}
		}
		// Marks the callback busy; the flag is cleared just before the final return.
		snmpCallBack = 1;
		tmpString=pdu.getAddress().getHostAddress();
		// When the sender's address passes the sutil check, it must equal Manager2.ViewBufferIP.
		// Any other sender is dropped here before any data is written.
		if (new sutil().sutilCheckIPAddress(tmpString)==1)
		{
			if (!tmpString.equals(Manager2.ViewBufferIP))
			{
				return false;
			}
			
			// Ties every value in this PDU to the buffer currently in view.
			remoteBuffer=Manager2.ViewBuffer;

			// The first time a reply is accepted while ViewBufferIPSrc is empty, it stores this
			// host's own address there. A lookup failure leaves the field empty, so the lookup is
			// tried again on the next reply.
			if (Manager2.ViewBufferIPSrc.equals(""))
			{
				try
				{
					pdu.getAddress();
					Manager2.ViewBufferIPSrc = InetAddress.getLocalHost().getHostAddress();
				}
				catch (Exception e)
				{}
			}
		}

		// only GET responses carry data
		if (pdu.getCommand() == -94){
			
			// Assumes the response is complete until a binding carries a NULL value.
			dataOK=1;
			// Walks the bindings by index and stops at the first index for which getObjectID gives
			// null.
			for(i=0; pdu.getObjectID(i) != null; i++) {

				tmpString = pdu.getObjectID(i).toString();

				// OIDs carry ".999.<port>.<ups>" after the base OID
				tmpInt = tmpString.indexOf(".999.", 0);
				// Example: an OID ending in '.999.2.5' gives portIndex 2 and upsIndex 5, and only
				// the part before '.999.' is looked up. A non-numeric port or UPS part falls back
				// to 0.
				if (tmpInt != -1) {
					tmpInt2 = tmpString.indexOf(".", tmpInt + 5);
					// When no dot follows the port number, both indexes keep their previous
					// values, but the tag is still cut off below.
					if (tmpInt2 != -1 && tmpInt2 < tmpString.length()) {
						tmpString2 = tmpString.substring(tmpInt + 5, tmpInt2);
						try {
							portIndex = Integer.parseInt(tmpString2);
						}
						catch (Exception e) {
							portIndex = 0;
						}

						tmpString2 = tmpString.substring(tmpInt2 + 1, tmpString.length());
						try {
							upsIndex = Integer.parseInt(tmpString2);
						}
						catch (Exception e) {
							upsIndex = 0;
						}
					}

					// Cut at '.999.' so that getCommandNo() sees only the base OID. For table
					// rows, the last component of that base supplies dataIndex.
					tmpString = tmpString.substring(0, tmpInt);
				}

				if (tmpString == null)
				{
					dataOK=0;
				}
				// getCommandNo() also sets SNMPMgr.dataOID and SNMPMgr.dataIndex for table rows.
				// It must run before setCommandNoData(), because several setters pick their row
				// from dataIndex for the current binding.
				tmpInt = this.getCommandNo(tmpString);
				// Bindings whose OID maps to no command number are skipped.
				if (tmpInt != -1)
				{
					tmpString2 = pdu.getVariable(i).toString();

					// A NULL value is still passed to the setter below. Numeric setters reject it
					// when parsing, while setters that store raw text keep it as given. It also
					// marks the response incomplete.
					if (tmpString2.equals("NULL"))
					{
						dataOK=0;
					}
					
					// The result (1 handled, -1 unknown number) is not acted on.
					tmpInt2 = this.setCommandNoData(tmpInt, tmpString2, remoteProtocol, remoteBuffer, portIndex, upsIndex);
				}
			}

		}

		// Only a complete GET response for a nonzero buffer resets SNMPMgr.GET_REQ_COUNT to 0. If
		// that counter had gone past 30, the agent's reply port is first taken over as
		// SNMPMgr.SNMPUsePort. A remoteBuffer of -1 also counts as nonzero here.
		if (dataOK==1 && remoteBuffer!=0)
		{
			if (SNMPMgr.GET_REQ_COUNT>30)
			{
				SNMPMgr.SNMPUsePort=pdu.getRemotePort();
			}
			SNMPMgr.GET_REQ_COUNT=0;
		}
		
		// Clears the busy flag so that a waiting callback can proceed.
		snmpCallBack = 0;		
		return true;
	}

	/**
	 * Discards the library's debug output.
	 */
	public void debugPrint( String  debugOutput ){
	}

	/**
	 * Adds one binding whose value is built from text. With realByte -1, the type name selects the
	 * SNMP ASN.1 tag: 2 INTEGER, 4 OCTET STRING, 66 Gauge, 67 TimeTicks, 68 Opaque, 64 IpAddress,
	 * 65 Counter, 6 OBJECT IDENTIFIER, 5 NULL. Any other realByte is used as the tag directly, and
	 * the type name is ignored.
	 */
	static void addvarbind(SnmpPDU pdu,SnmpOID oid,String type,String value,byte realByte){

		SnmpVarBind varbind=null;
		SnmpVar var=null;
		byte dataType;

		if (realByte==-1){
			if (type.equals("INTEGER")){
				dataType=2;
			}
			else if (type.equals("STRING")){
				dataType=4;
			}
			else if (type.equals("GAUGE")){
				dataType=66;
			}
			else if (type.equals("TIMETICKS")){
				dataType=67;
			}
			else if (type.equals("OPAQUE")){
				dataType=68;
			}
			else if (type.equals("IPADDRESS")){
				dataType=64;
			}
			else if (type.equals("COUNTER")){
				dataType=65;
			}
			else if (type.equals("OID")){
				dataType=6;
			}
			else if (type.equals("BITS")){
				// BITS is encoded with the octet-string tag 4.
				dataType=4;
			}
			else if (type.equals("NULL")){
				dataType=5;
			}
			else{
				// An unknown type name adds nothing to the PDU.
				return;
			}
		}
		else{
			dataType=realByte;
		}

		try
		{
			// If the library cannot build a value of that type from the text, the binding is
			// dropped without notice.
			var=SnmpVar.createVariable(value,dataType);
		}
		catch (SnmpException ex){return;}

		varbind=new SnmpVarBind(oid,var);
		pdu.addVariableBinding(varbind);
	}

	//=================== Start replySNMPMgr
	public void run(){
		// Polling loop: sleeps one second, then runs reDraw() unless snmpTimerFlag shows that a
		// pass is already running. The sleep comes before the check of snmpSmart, so one more pass
		// can follow stop().
		while(snmpSmart==this)
		{
			try {
				Thread.sleep(1000L);
			}
			catch (InterruptedException e) {}
			// The flag is static, so every polling instance sees it. The flag is set before
			// reDraw() and cleared after it.
			if (snmpTimerFlag==0){
				snmpTimerFlag=1;
				reDraw();
				snmpTimerFlag=0;
			}
		}
	}

	//-----------------
	void reDraw(){

		// Builds one GET request of about 20 OID slots from the table chosen by Manager2.Protocol,
		// moving Send_Count one entry per table item, and sends it to Manager2.ViewBufferIP. Every
		// OID is OID_ARRAY[command] + '.999.' + selPortIndex + '.' + an index, the same tag that
		// callback() later strips.
		int i=0;
		SnmpOID oid=null;
		String tmpString="";
		SnmpPDU pdu=new SnmpPDU();

		// Nothing is polled while no buffer is in view (ViewBuffer 0).
		if (Manager2.ViewBuffer==0){
			return;
		}

		pdu=null;
		pdu=new SnmpPDU();
		// Byte -96 is the SNMP GET request tag. Replies come back as response PDUs (tag -94), the
		// only kind that callback() decodes.
		pdu.setCommand((byte)-96);	// GET request

		int j=0;
			// j counts slots, not table entries. Cases that add several OIDs increase j
			// themselves, so the number of OIDs per request depends on which entries fall in this
			// pass. Example for protocol 6: a seven-OID entry at j=0 adds 7 inside the case and
			// the loop adds 1, leaving j at 8.
			for (j=0;j<20;j++)
			{

				// Protocol 6: uses the 29-entry table.
				if (Manager2.Protocol==6)
				{
					// Wraps the shared position when it lies past this table's end, for example
					// after a switch from the 32-entry default table.
					if (Send_Count<0 || Send_Count>=Santak_ARRAY_Send_No)
					{
						Send_Count=0;
					}

					// These entries are requested for seven indexes at once, UPS suffixes 0 to 6
					// under the selected port, whatever selUPSIndex is.
					switch (Santak_ARRAY_Send[Send_Count])
					{
						case 9:
						case 24:
						case 25:
						case 26:
						case 89:
						case 90:
						case 91:
						case 92:
						case 93:
						case 95:
						case 96:
						case 104:
						case 112:
							{
								tmpString = SSNMPProt1Class.OID_ARRAY[Santak_ARRAY_Send[Send_Count]] + "." + "999" + "." + String.valueOf(Manager2.selPortIndex);

								for (i = 0; i < 7; i++) {
									SnmpOID oid1 = new SnmpOID(tmpString + "." + String.valueOf(i));
									pdu.addNull(oid1);
									j++;
								}

								// Send_Count moves by one entry, however many OIDs were added.
								Send_Count++;
								break;
							}
						default:
							{
								// All other protocol-6 entries ask only for the selected UPS on
								// the selected port.
								oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[Santak_ARRAY_Send[Send_Count]] + "." + "999" +
												  "." + String.valueOf(Manager2.selPortIndex) +
												  "." + String.valueOf(Manager2.selUPSIndex));
								pdu.addNull(oid);

								Send_Count++;

								break;
							}
					}
				}
				else if (Manager2.Protocol==8)//------------------ 3A3
				{
					// Protocol 8: same wrap rule, against its 30 entries.
					if (Send_Count<0 || Send_Count>=Santak_3A3_Send_No)
					{
						Send_Count=0;
					}

					// Entries 4, 23, 43, 81, 87, 105 and 106 always use index 0 after the port,
					// not the selected UPS.
					switch (Santak_3A3_Send[Send_Count])
					{
						case 4:
						case 23:
						case 43:
						case 81:
						case 87:
						case 105:
						case 106:
							{
								tmpString = SSNMPProt1Class.OID_ARRAY[Santak_3A3_Send[Send_Count]] + "." + "999" +
												  "." + String.valueOf(Manager2.selPortIndex);
								oid = new SnmpOID(tmpString + "." + String.valueOf(0));

								pdu.addNull(oid);

								Send_Count++;

								break;
							}
						// For entries 112, 25, 24 and 26, the index is the selected cabinet when
						// selCabinetSelect is 1, and the selected UPS otherwise.
						case 112:
						case 25:
						case 24:
						case 26:
							{
								tmpString = SSNMPProt1Class.OID_ARRAY[Santak_3A3_Send[Send_Count]] + "." + "999" +
												  "." + String.valueOf(Manager2.selPortIndex);

								if (Manager2.selCabinetSelect==1)
								{
									oid = new SnmpOID(tmpString + "." + String.valueOf(Manager2.selCabinetIndex));
								}
								else
								{
									oid = new SnmpOID(tmpString + "." + String.valueOf(Manager2.selUPSIndex));
								}

								pdu.addNull(oid);

								Send_Count++;

								break;
							}
						// Entry 104 asks for index 0 and for the selected UPS in the same request.
						// The extra j++ counts the second OID as its own slot.
						case 104:
							{
								tmpString = SSNMPProt1Class.OID_ARRAY[Santak_3A3_Send[Send_Count]] + "." + "999" +
												  "." + String.valueOf(Manager2.selPortIndex);
								oid = new SnmpOID(tmpString + "." + String.valueOf(0));
								pdu.addNull(oid);
								j++;

								oid = new SnmpOID(tmpString + "." + String.valueOf(Manager2.selUPSIndex));

								pdu.addNull(oid);

								Send_Count++;

								break;
							}
						// The remaining protocol-8 entries use the selected UPS.
						default:
							{
								tmpString = SSNMPProt1Class.OID_ARRAY[Santak_3A3_Send[Send_Count]] + "." + "999" +
												  "." + String.valueOf(Manager2.selPortIndex);

								oid = new SnmpOID(tmpString + "." + String.valueOf(Manager2.selUPSIndex));

								pdu.addNull(oid);

								Send_Count++;

								break;
							}
					}
				}
				else
				{
					// Any other protocol value: the default table, with one OID per entry for the
					// selected port and UPS.
					if (Send_Count<0 || Send_Count>=Santak_Send_No)
					{
						Send_Count=0;
					}

					tmpString = SSNMPProt1Class.OID_ARRAY[Santak_Send[Send_Count]] + "." + "999" +
									  "." + String.valueOf(Manager2.selPortIndex);
					oid = new SnmpOID(tmpString + "." + String.valueOf(Manager2.selUPSIndex));

					pdu.addNull(oid);

					Send_Count++;

				}

			}

		// Send_Count has already moved on for this pass, even when no address is set and nothing
		// is sent.
		if (Manager2.ViewBufferIP!=null)
		{
			SNMPSend(Manager2.ViewBufferIP,pdu);
		}
	}
	//------------- Start getCommandNo(String text)
	public int getCommandNo(String text){
		// Maps a base OID to its command number by matching prefixes against the private table
		// (when text contains '1437') or the RFC1628 table (when it contains '33'). It returns -1
		// when no row matches. For a matched row whose third column is '1', it also sets
		// SNMPMgr.dataOID to the row's OID and SNMPMgr.dataIndex to the last component of text.
		int returnInt=-1;
		int i=0;
		String tmpString="";
		String tmpString2="";
		int tmpInt=0;

		// The private table is tried first. Once this branch is taken, the RFC1628 table is never
		// consulted, whether or not a row matched.
		if (text.indexOf("1437") != -1) {
			for (i = 0; !(tmpString = tmpString + SSNMPMibClass.Sinetec1Mibs[i][0] + ".").startsWith("mibEnd"); i++) {
				if (text.startsWith(tmpString)) {
					try {
						// Column 1 holds the command number as text; a non-numeric entry gives -1.
						returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
					}
					catch (NumberFormatException ex) {
						returnInt = -1;
					}
					break;
				}
				tmpString = "";
			}

			// After the loop, i points at either the matched row or the end-marker row. The third
			// column decides whether that row is a table entry that needs an index.
			if (SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {
				SNMPMgr.dataOID = SSNMPMibClass.Sinetec1Mibs[i][0].toString();
				if (text.startsWith(tmpString)) {
					tmpString2 = text.substring(text.lastIndexOf(".") + 1, text.length());
					try {
						tmpInt = Integer.parseInt(tmpString2);
					}
					catch (NumberFormatException ex) {
						tmpInt = 0;
					}
					if (tmpInt < 0)
						tmpInt = 0;

					SNMPMgr.dataIndex = tmpInt;
				}
				else {
					// dataIndex is reset to 0 when text lacks this row's prefix, so an index from
					// an earlier binding is not reused.
					SNMPMgr.dataIndex = 0;
				}
			}

			return returnInt;
		}
		//----------------
		if (text.indexOf("33")!=-1)
		{
			// Same prefix search, end marker and index handling as above, over the RFC1628 table.
			for (i=0;!(tmpString=tmpString+SSNMPMibClass.RFC1628Mibs[i][0]+".").startsWith("mibEnd");i++)
			{
				if (text.startsWith(tmpString))
				{
					try
					{
						returnInt=Integer.parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());
					}
					catch (NumberFormatException ex)
					{
						returnInt=-1;
					}
					break;
				}
				tmpString="";
			}
			
			if (SSNMPMibClass.RFC1628Mibs[i][2].equals("1"))
			{
				SNMPMgr.dataOID=SSNMPMibClass.RFC1628Mibs[i][0].toString();
				if (text.startsWith(tmpString))
				{
					tmpString2=text.substring(text.lastIndexOf(".")+1, text.length());
					try
					{
						tmpInt=Integer.parseInt(tmpString2);
					}
					catch (NumberFormatException ex)
					{
						tmpInt=0;
					}
					if (tmpInt<0)
					{
						tmpInt=0;
					}
					SNMPMgr.dataIndex=tmpInt;
				}
				else
				{
					SNMPMgr.dataIndex=0;
				}
			}
		}
		// Text that passes neither check returns -1 and leaves dataOID and dataIndex as they were.
		return returnInt;
	}

	// Start getNextCommandNo(String text)
	// find next command number
	public int getNextCommandNo(String text)
	{
		// Finds the row that comes after text in table order. Order is String.compareTo on 'OID.'
		// strings, which compares character by character, so '1.2.10.' sorts before '1.2.9.'. A
		// table row at or before text keeps its own OID and sets dataIndex to text's last
		// component plus one. For any other row, the next row's command number is returned.
		int returnInt=-1;
		int i=0;
		String tmpString="";
		String tmpString2="";
		int tmpInt=0;

		// Advances while the row sorts below text and remembers each passed row's command number.
		// i ends on the first row at or above text, or on the end marker.
		for (i=0;!(tmpString=SSNMPMibClass.Sinetec1Mibs[i][0]+".").startsWith("mibEnd") && text.compareTo(tmpString)>0;i++)
		{
			try
			{
				returnInt=Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
			}
			catch (NumberFormatException ex)
			{
				returnInt=-1;
			}
		}
		// Steps back to the last row that sorted below text.
		i--;
		tmpString=SSNMPMibClass.Sinetec1Mibs[i][0].toString();
		if (SSNMPMibClass.Sinetec1Mibs[i][2].equals("1"))
		{
			SNMPMgr.dataOID = SSNMPMibClass.Sinetec1Mibs[i][0].toString();
			if (text.startsWith(tmpString))
			{
				tmpString2 = text.substring(text.lastIndexOf(".") + 1, text.length());
				try
				{
					tmpInt = Integer.parseInt(tmpString2);
				}
				catch (NumberFormatException ex)
				{
					tmpInt = 0;
				}

				if (tmpInt < 0 || tmpInt > 30)
				{
					SNMPMgr.dataIndex = 0;
				}
				else
				{
					SNMPMgr.dataIndex = tmpInt + 1;
				}
			}
			else
			{
				SNMPMgr.dataIndex=0;
			}
		}
		else
		{
			// A scalar row has no further instances, so the following row becomes dataOID and its
			// command number is returned. A command number of 0 is treated as none.
			i++;
			SNMPMgr.dataOID=SSNMPMibClass.Sinetec1Mibs[i][0].toString();
			try
			{
				returnInt=Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
			}
			catch (NumberFormatException ex)
			{
				returnInt=-1;
			}
			if (returnInt==0)
			{
				returnInt=-1;
			}
		}
		
		// still no command number, so look in the RFC1628 OID array
		if (returnInt==-1)
		{
			// Walks the RFC1628 table while text sorts at or below each row, keeping the last
			// passed row's command number. This step leaves dataOID and dataIndex unchanged.
			for (i=0;!(tmpString=SSNMPMibClass.RFC1628Mibs[i][0]+".").startsWith("mibEnd") && text.compareTo(tmpString)<=0;i++)
			{
				try
				{
					returnInt=Integer.parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());
				}
				catch (NumberFormatException ex)
				{
					returnInt=-1;
				}
			}
		}
		return returnInt;
	}

	// dispatch a command number to its setter; -1 if the number is unknown
	public int setCommandNoData(int index,String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsIndex){
		// Starts at 1 and becomes -1 only in the default branch. No setter reports a result back.
		int returnInt=1;
		// Setters that take portIndex and upsIndex write per-UPS data. Those that take only
		// portIndex spread a comma list across UPS numbers 0, 1, 2 and so on. The rest write
		// values that are not tied to a UPS. remoteBuffer is passed unchanged to all of them, and
		// remoteProtocol is passed along as received.
		switch (index)
		{
			case 100:
				setsusBroadcastAllUser(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 101:
				setsusBroadcastDomainUser(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 103:
				setsusCountdownSetting(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 104:
				setsusCountdownTimer(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 106:
				setsusOffDelayTime(setDataString,remoteProtocol,remoteBuffer,portIndex);
				break;
			case 107:
				setsusAlarmDelay(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 108:
				setsusAlarmInterval(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 109:
				setsusFaultCode(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 110:
				setsusShutdownFile(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 111:
				setsusAppOffDelay(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 113:
				setsusRemoteDownDelay(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 114:
				setsusEnableBatlowShutdown(setDataString,remoteProtocol,remoteBuffer,portIndex);
				break;
			case 115:
				setsusOsName(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 116:
				setsusEnableShutdownFile(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 117:
				setsusAcceptRemoteDown(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 118:
				setsusRemoteDownAgentIP(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 119:
				setsusAcceptRemoteDownIP(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 120:
				setupsAutoTest(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 121:
				setupsInputType(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 122:
				setupsEBM(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 123:
				setsusBatteryVoltNeg(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 204:
				setsusAdministratorPassword(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 207:
				setsusAUPSModuleInfo(setDataString,remoteProtocol,remoteBuffer,portIndex);
				break;
			case 208:
				setsusConfigPowerVA(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 209:
				setsusOutputTotalPowerW(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 210:
				setsusOutputTotalPowerVA(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 211:
				setsusPagerContentCFG(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 214:
				setsusEnableEMailAuth(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 215:
				setsussEMailPassword(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 216:
				setsusMinsOnBattery(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 217:
				setsusEMailToCnt(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 218:
				setsusLastEvent2(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 219:
				setsusEMailSMTPServer(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 300:
				setsusMaxEventFileLength(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 301:
				setsusEventNumRecords(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 302:
				setsusEMailToAddress(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 303:
				setsusEventRecord(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 304:
				setsusDataRecordInterval(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 305:
				setsusMaxDataFileLength(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 306:
				setsusDataNumRecords(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 307:
				setsusEnableShutdownSystem(setDataString,remoteProtocol,remoteBuffer,portIndex);
				break;
			case 308:
				setsusDataRecord(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 309:
				setsusBroadcastEPRC(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 310:
				setsusEMailEPRC(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 400:
				setsusNoTestEntry(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 401:
				setsusSchTestOperator(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 402:
				setsusRemoteDownTaskNumber(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 403:
				setsusSchTestSetting(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 500:
				setsusNoOnOffEntry(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 501:
				setsusSchOnOffOperator(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 502:
				setsusRemoteDownTaskData(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 503:
				setsusSchOnOffSetting(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 605:
				setsusSMSSendWay(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 606:
				setsusSMSURL(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 607:
				setsusSMSSendPhone(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 608:
				setsusSMSRecvPhone(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 609:
				setsusSMSPassword(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 610:
				setsusSMSPort(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 611:
				setsusSMSBaudrate(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 700:
				setsusConfigBatteryVoltage(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 701:
				setsusSMSContentCFG(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 801:
				setsusPagerDialOutWay(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 900:
				setsusPagerExteriorWait(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 902:
				setsusPagerAccessWait(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 903:
				setsusPagerMsgBeforeWait(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 904:
				setsusPagerExteriorCode(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 905:
				setsusPagerAccessNumber(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 906:
				setsusPagerNumber(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 907:
				setsusPagerMsgEndCode(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 1000:
				setsusPagerPort(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 2000:
				setupsIdentCellNo(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2001:
				setupsIdentModel(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2002:
				setupsIdentAutoDetect(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2003:
				setupsIdentAgentSoftwareVersion(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 2005:
				setupsIdentAttachedDevices(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 2100:
				setupsOutputRating(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2101:
				setupsSecondsOnBattery(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2103:
				setupsEstimatedChargeRemaining(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2104:
				setupsBatteryVoltage(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2105:
				setupsBatteryTemperature(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2203:
				setupsInputFrequency(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2204:
				setupsInputVoltage(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2301:
				setupsOutputFrequency(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2304:
				setupsOutputVoltage(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2307:
				setupsOutputPercentLoad(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2602:
				setupsTestResultsSummary(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 2705:
				setsusRemoteCtl(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 5100:
				setsusMailFrom(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 5114:
				setupsStatus(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5115:
				setsusOutputPhaseType(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5116:
				setsusPhaseType(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5117:
				setsusLineType(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5118:
				setsusMaxVolt(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5119:
				setsusMinVolt(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5120:
				setsusPositiveBUSVolt(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5121:
				setsusNegativeBUSVolt(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5122:
				setsusOutputCurrent(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5500:
				setsusFreqLowLimit(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5501:
				setsusFreqHighLimit(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5502:
				setsusVoltLowLimit(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5503:
				setsusVoltHighLimit(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5504:
				setsusKeyOff(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5505:
				setsusKeyOn(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5506:
				setsusBypassAlarm(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5507:
				setsusBatAlarm(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5508:
				setsusEnableBypass(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5509:
				setsusEnableReboot(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5700:
				setsusEPRC(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 5800:
				setsusCustomerCnt(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 5801:
				setsusCustomer(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 5900:
				setsusBypVoltType(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5901:
				setupsLongTimeDchgModule(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5902:
				setsusSystemDownType(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 5905:
				setupsGreenFunction(setDataString,remoteProtocol,remoteBuffer,portIndex,upsIndex);
				break;
			case 5908:
				setsusUPSPortInfo(setDataString,remoteProtocol,remoteBuffer);
				break;
			case 5909:
				setsusPCPortInfo(setDataString,remoteProtocol,remoteBuffer);
				break;
			default:
				returnInt=-1;
				break;
		}
		return returnInt;
	}

	/**
	 * Stores the raw text, unparsed, under code 725 for this port and UPS.
	 */
	public void setsusFaultCode(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsIndex)
	{
		new mautil().masetUPSInfoData(Manager2.osName,725,-1,setDataString,-1,portIndex,upsIndex,-1,remoteBuffer);
	}
	
	/**
	 * Parses an integer and stores it under code 2101. Non-numeric text, including 'NULL', returns
	 * without writing anything.
	 */
	public void setsusBroadcastAllUser(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){
			return;
		}
		new mautil().masetData(Manager2.osName,2101,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Same as the setting above, under code 2102.
	 */
	public void setsusBroadcastDomainUser(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){
			return;
		}
		new mautil().masetData(Manager2.osName,2102,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Reads a list of integers, each ending in a comma, and stores element n for UPS n under code
	 * 809; upsNo plays no part in the indexing. Values outside 60..86400 become 600. Example:
	 * '300,30,' stores 300 for UPS 0 and 600 for UPS 1.
	 */
	public void setsusCountdownSetting(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		int i=0;
		int tmpInt2=0;
		int tmpInt3=0;

		// Text after the last comma is never read. A non-numeric element ends the loop, and the
		// values already written for earlier UPS numbers stay.
		for(tmpInt3=0;(tmpInt2=setDataString.indexOf(44,tmpInt3))!=-1;tmpInt3=tmpInt2+1)
		{
			String tmpString=setDataString.substring(tmpInt3,tmpInt2);
			try
			{
				tmpInt=Integer.parseInt(tmpString);
			}
			catch (NumberFormatException ex){
				return;
			}

			if (tmpInt<60 || tmpInt>86400)
			{
				tmpInt=600;
			}

			new mautil().masetUPSInfoData(Manager2.osName,809,tmpInt,"",-1,portIndex,i,-1,remoteBuffer);
			i++;
		}
	}

	/**
	 * Stores a single integer for this port and UPS under code 702, with no range check.
	 */
	public void setsusCountdownTimer(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){

		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,702,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}

	/**
	 * Same comma-list scheme as the countdown setting, under code 810. The range is 60..5940, with
	 * a fallback of 120.
	 */
	public void setsusOffDelayTime(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex){
		int tmpInt=0;
		int i=0;
		int tmpInt2=0;
		int tmpInt3=0;

		for(tmpInt3=0;(tmpInt2=setDataString.indexOf(44,tmpInt3))!=-1;tmpInt3=tmpInt2+1)
		{
			String tmpString=setDataString.substring(tmpInt3,tmpInt2);
			try
			{
				tmpInt=Integer.parseInt(tmpString);
			}
			catch (NumberFormatException ex){
				return;
			}

			if (tmpInt<60 || tmpInt>5940)
			{
				tmpInt=120;
			}

			new mautil().masetUPSInfoData(Manager2.osName,810,tmpInt,"",-1,portIndex,i,-1,remoteBuffer);
			i++;
		}
	}

	/**
	 * Values outside 0..86400 are stored as 0 under code 210.
	 */
	public void setsusRemoteDownDelay(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		if (tmpInt<0 || tmpInt>86400)
		{
			tmpInt=0;
		}
		new mautil().masetData(Manager2.osName,210,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Values outside 60..3600 are stored as 600 under code 212.
	 */
	public void setsusAlarmDelay(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		if (tmpInt<60 || tmpInt>3600)
		{
			tmpInt=600;
		}
		new mautil().masetData(Manager2.osName,212,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Values outside 60..3600 are stored as 60 under code 211.
	 */
	public void setsusAlarmInterval(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		if (tmpInt<60 || tmpInt>3600)
		{
			tmpInt=60;
		}
		new mautil().masetData(Manager2.osName,211,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Stores the raw text under code 235.
	 */
	public void setsusShutdownFile(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		new mautil().masetData(Manager2.osName,235,-1,setDataString,-1,remoteBuffer);
	}

	/**
	 * Values outside 60..3600 are stored as 60 under code 236.
	 */
	public void setsusAppOffDelay(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		if (tmpInt<60 || tmpInt>3600)
		{
			tmpInt=60;
		}
		new mautil().masetData(Manager2.osName,236,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Parses an integer for code 107; non-numeric text is dropped.
	 */
	public void setsusOsName(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetData(Manager2.osName,107,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Comma-terminated list with one flag per UPS, under code 811. Any value other than 1 is
	 * stored as 0. Example: '1,5,' gives UPS 0 the value 1 and UPS 1 the value 0.
	 */
	public void setsusEnableBatlowShutdown(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex){
		int tmpInt=0;
		int i=0;
		int tmpInt2=0;
		int tmpInt3=0;

		for(tmpInt3=0;(tmpInt2=setDataString.indexOf(44,tmpInt3))!=-1;tmpInt3=tmpInt2+1)
		{
			String tmpString=setDataString.substring(tmpInt3,tmpInt2);
			try
			{
				tmpInt=Integer.parseInt(tmpString);
			}
			catch (NumberFormatException ex){
				return;
			}

			if (tmpInt!=1)
			{
				tmpInt=0;
			}

			new mautil().masetUPSInfoData(Manager2.osName,811,tmpInt,"",-1,portIndex,i,-1,remoteBuffer);
			i++;
		}
	}

	/**
	 * Same per-UPS flag list as above, under code 812.
	 */
	public void setsusEnableShutdownSystem(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex){
		int tmpInt=0;
		int i=0;
		int tmpInt2=0;
		int tmpInt3=0;

		for(tmpInt3=0;(tmpInt2=setDataString.indexOf(44,tmpInt3))!=-1;tmpInt3=tmpInt2+1)
		{
			String tmpString=setDataString.substring(tmpInt3,tmpInt2);
			try
			{
				tmpInt=Integer.parseInt(tmpString);
			}
			catch (NumberFormatException ex){
				return;
			}

			if (tmpInt!=1)
			{
				tmpInt=0;
			}

			new mautil().masetUPSInfoData(Manager2.osName,812,tmpInt,"",-1,portIndex,i,-1,remoteBuffer);
			i++;
		}
	}

	/**
	 * Clamps to 0..200 instead of replacing with a default: -5 becomes 0 and 250 becomes 200 (code
	 * 219).
	 */
	public void setsusRemoteDownTaskNumber(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex)
		{
			return;
		}
		
		if (tmpInt<0)
		{
			tmpInt=0;
		}
		else if (tmpInt>200)
		{
			tmpInt=200;
		}

		new mautil().masetData(Manager2.osName,219,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Stores the parsed integer under code 204 without a range check.
	 */
	public void setsusSystemDownType(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex)
		{
			return;
		}
		
		new mautil().masetData(Manager2.osName,204,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Splits 'flag,number,text,text,' into four fields written to codes 220 to 223 at row
	 * dataIndex-1. All four commas must be present, and text after the fourth is ignored. A flag
	 * other than 1 is stored as 0. Example: '1,30,a,b,' with dataIndex 2 writes 1, 30, 'a' and 'b'
	 * into row 1.
	 */
	public void setsusRemoteDownTaskData(String setDataString,int remoteProtocol,int remoteBuffer){
		int i=0;
		int tmpInt,tmpInt1,tmpInt2,tmpInt3,tmpInt4;
		String tmpString="";

		tmpInt1=setDataString.indexOf(44,0);
		tmpInt2=setDataString.indexOf(44,tmpInt1+1);
		tmpInt3=setDataString.indexOf(44,tmpInt2+1);
		tmpInt4=setDataString.indexOf(44,tmpInt3+1);
		// The row comes from the dataIndex that getCommandNo() set for this binding.
		i=SNMPMgr.dataIndex-1;

		if (tmpInt1==-1 || tmpInt2==-1 || tmpInt3==-1 || tmpInt4==-1)
		{
			return;
		}

		tmpString=setDataString.substring(0,tmpInt1);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}

		if (tmpInt!=1)
		{
			tmpInt=0; 
		}
		new mautil().masetData(Manager2.osName,220,tmpInt,"",i,remoteBuffer);

		tmpString=setDataString.substring(tmpInt1+1,tmpInt2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			// A non-numeric second field stops here, after the flag has already been written.
			return;
		}
		new mautil().masetData(Manager2.osName,221,tmpInt,"",i,remoteBuffer);

		tmpString=setDataString.substring(tmpInt2+1,tmpInt3);
		new mautil().masetData(Manager2.osName,222,-1,tmpString,i,remoteBuffer);

		tmpString=setDataString.substring(tmpInt3+1,tmpInt4);

		new mautil().masetData(Manager2.osName,223,-1,tmpString,i,remoteBuffer);
	}

	/**
	 * Stores the raw text under code 1304.
	 */
	public void setsusAdministratorPassword(String setDataString,int remoteProtocol,int remoteBuffer)
	{
			new mautil().masetData(Manager2.osName,1304,-1,setDataString,-1,remoteBuffer);
	}

	/**
	 * Splits up to four fields: an int (705), a long (709), an int (706), and everything after the
	 * third comma as a long (710). Example: '3,1000,2,2000' writes 3, 1000, 2 and 2000. Parsing
	 * stops at the first missing comma or bad number, and earlier writes are kept.
	 */
	public void setsusLastEvent2(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsIndex)
	{
		int tmpInt;
		long tmpLong;
		String tmpString="";
		int i1,i2;

		i1=0;
		i2=setDataString.indexOf(44,0);
		if (i2==-1)
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetUPSInfoData(Manager2.osName,705,tmpInt,"",-1,portIndex,upsIndex,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(44,i1);
		if (i2==-1)
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpLong=Long.parseLong(tmpString);
		}
		catch (Exception e){
			return;
		}
		// Long values go in the fifth argument with -1 in the int slot, the reverse of the int
		// fields.
		new mautil().masetUPSInfoData(Manager2.osName,709,-1,"",tmpLong,portIndex,upsIndex,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(44,i1);
		if (i2==-1)
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetUPSInfoData(Manager2.osName,706,tmpInt,"",-1,portIndex,upsIndex,-1,remoteBuffer);

		if (i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i2+1,setDataString.length());
		try
		{
			tmpLong=Long.parseLong(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetUPSInfoData(Manager2.osName,710,-1,"",tmpLong,portIndex,upsIndex,-1,remoteBuffer);
	}

	/**
	 * Stores the raw text under code 216.
	 */
	public void setsusEMailSMTPServer(String setDataString,int remoteProtocol,int remoteBuffer){
			new mautil().masetData(Manager2.osName,216,-1,setDataString,-1,remoteBuffer);
	}

	/**
	 * Parses an integer for code 217; non-numeric text is dropped.
	 */
	public void setsusEnableEMailAuth(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex)
		{
			return;
		}
		new mautil().masetData(Manager2.osName,217,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Stores the raw text under code 218.
	 */
	public void setsussEMailPassword(String setDataString,int remoteProtocol,int remoteBuffer){
			new mautil().masetData(Manager2.osName,218,-1,setDataString,-1,remoteBuffer);
	}

	/**
	 * Parses 'protocol,value,...'. The second field goes to code 726 with portIndex in the index
	 * slot. Only when protocol is 8 are the following comma-terminated values stored per UPS (0,
	 * 1, 2 and so on) under code 731. Example: '8,3,1,0,1,' writes 3, then UPS 0 = 1, UPS 1 = 0
	 * and UPS 2 = 1.
	 */
	public void setsusAUPSModuleInfo(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex){
		int SecondPosition,ThirdPosition;
		int tmpInt=0,i=0;
		int protocal;

		SecondPosition=setDataString.indexOf(",",0);
		if (SecondPosition==-1)
		{
			return;
		}

		String tmpString=setDataString.substring(0,SecondPosition);
		try
		{
			protocal=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex)
		{
			return;
		}
		SecondPosition++;
		ThirdPosition=setDataString.indexOf(",",SecondPosition);
		if (ThirdPosition==-1)
		{
			return;
		}
		tmpString=setDataString.substring(SecondPosition,ThirdPosition);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex)
		{
			return;
		}
		new mautil().masetData(Manager2.osName,726,tmpInt,"",portIndex,remoteBuffer);

		// For any other protocol, the fields after the second are ignored.
		if(protocal==8)
		{
			SecondPosition=ThirdPosition+1;
			ThirdPosition=setDataString.indexOf(",",SecondPosition);
			while(ThirdPosition!=-1)
			{
				tmpString=setDataString.substring(SecondPosition,ThirdPosition);
				try
				{
					tmpInt=Integer.parseInt(tmpString);
				}
				catch (NumberFormatException ex)
				{
					return;
				}
				new mautil().masetUPSInfoData(Manager2.osName,731,tmpInt,"",-1,portIndex,i,-1,remoteBuffer);
				i++;
				SecondPosition=ThirdPosition+1;
				ThirdPosition=setDataString.indexOf(",",SecondPosition);
			}
		}
	}

	/**
	 * Stores the integer under code 507 for this port and UPS.
	 */
	public void setsusConfigPowerVA(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,507,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}

	/**
	 * Four fields, for example '10,11,12,13', go to codes 1018, 1012, 1013 and 1014. Each of the
	 * first three needs a trailing comma, and the last runs to the end of the text. A bad field
	 * stops the rest.
	 */
	public void setsusOutputTotalPowerW(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		int i1,i2;
		String tmpString="";

		i1=0;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1018,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1012,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1013,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		if (i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i2+1,setDataString.length());
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1014,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}

	/**
	 * Same four-field split as the W totals, into codes 1019, 1015, 1016 and 1017.
	 */
	public void setsusOutputTotalPowerVA(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		int i1,i2;
		String tmpString="";

		i1=0;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1019,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1015,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1016,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		if (i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i2+1,setDataString.length());
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1017,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}

	/**
	 * Values outside 1000..1000000 are stored as 32000 under code 304.
	 */
	public void setsusMaxEventFileLength(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex)
		{
			return;
		}

		if (tmpInt<1000 || tmpInt>1000000)
		{
			tmpInt=32000;
		}
		new mautil().masetData(Manager2.osName,304,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Negative counts are stored as 0 under code 309.
	 */
	public void setsusEventNumRecords(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		if (tmpInt<0)
		{
			tmpInt=0;
		}
		new mautil().masetData(Manager2.osName,309,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Puts the raw record into Dialog_EventLog.EventData at dataIndex-1, so dataIndex 1 fills slot
	 * 0. It relies on getCommandNo() having set dataIndex for this binding, and it does not go
	 * through mautil.
	 */
	public void setsusEventRecord(String serverData,int remoteProtocol,int remoteBuffer){
		Dialog_EventLog.EventData[SNMPMgr.dataIndex-1]=serverData;
	}

	/**
	 * Values outside 1000..1000000 are stored as 32000 under code 303.
	 */
	public void setsusMaxDataFileLength(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex)
		{
			return;
		}

		if (tmpInt<1000 || tmpInt>1000000)
		{
			tmpInt=32000;
		}
		new mautil().masetData(Manager2.osName,303,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Values outside 1..3600 are stored as 60 under code 302.
	 */
	public void setsusDataRecordInterval(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex)
		{
			return;
		}

		if (tmpInt<1 || tmpInt>3600)
		{
			tmpInt=60;
		}
		new mautil().masetData(Manager2.osName,302,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Negative counts are stored as 0 under code 310.
	 */
	public void setsusDataNumRecords(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex)
		{
			return;
		}

		if (tmpInt<0)
		{
			tmpInt=0;
		}
		new mautil().masetData(Manager2.osName,310,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Same as the event record, into Dialog_DataLog.DataLog at dataIndex-1.
	 */
	public void setsusDataRecord(String serverData,int remoteProtocol,int remoteBuffer){
		Dialog_DataLog.DataLog[SNMPMgr.dataIndex-1]=serverData;
	}

	/**
	 * Integer under code 1601, which the ADD branch of setsusSchTestOperator reads as the next
	 * free row.
	 */
	public void setsusNoTestEntry(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetData(Manager2.osName,1601,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Handles ADD and DELETE commands for the test schedule list. ADD skips five characters and
	 * has sutil parse the rest. It then writes the parsed fields into codes 1602 to 1613 at the
	 * row given by the current count (code 1601), raises the count and sets code 116 to 5. DELETE
	 * sets the count to 0. Text that is exactly 'ADD' or 'DELETE' matches neither branch, because
	 * the length tests need more characters.
	 */
	public void setsusSchTestOperator(String setDataString,int remoteProtocol,int remoteBuffer){
		String tmpString="";

		if (setDataString.length()>3)
		{
			tmpString=setDataString.substring(0,3);
		}
		else
		{
			tmpString="";
		}

		if (tmpString.equals("ADD"))
		{
			tmpString=setDataString.substring(5,setDataString.length());

			// sutil keeps its parse results in static fields, so they are read straight after this
			// call reports success.
			if (new sutil().SNMPSchDownTestStringtoData(1,tmpString)==1)
			{
				int tmpInt=0;

				tmpInt=new mautil().magetDataInt(Manager2.osName,1601,-1,remoteBuffer);
				new mautil().masetData(Manager2.osName,1602,sutil.sutilFirst,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1603,sutil.sutilYear,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1604,sutil.sutilMonth,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1605,sutil.sutilDay,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1606,sutil.sutilHour,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1607,sutil.sutilMin,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1608,sutil.sutilSec,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1609,sutil.sutilWeek,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1610,sutil.sutilSecond,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1611,sutil.sutilDelay,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1612,sutil.sutilDays,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1613,-1,sutil.sutilUPSList,tmpInt,remoteBuffer);

				// The count is raised only after all fields of the new row have been written.
				new mautil().masetData(Manager2.osName,1601,tmpInt+1,"",-1,remoteBuffer);

				new mautil().masetData(Manager2.osName,116,5,"",-1,remoteBuffer);		

			}
		}
		else
		{
			if (setDataString.length()>6)
			{
				tmpString=setDataString.substring(0,6);
			}
			else
			{
				tmpString="";
			}

			if (tmpString.equals("DELETE"))
			{
				new mautil().masetData(Manager2.osName,1601,0,"",-1,remoteBuffer);
			}
		}
	}

	/**
	 * Overwrites the existing row dataIndex-1 with the parsed fields. The count and code 116 are
	 * left alone.
	 */
	public void setsusSchTestSetting(String setDataString,int remoteProtocol,int remoteBuffer){
		String tmpString="";

		if (new sutil().SNMPSchDownTestStringtoData(1,setDataString)==1)
		{
			int tmpInt=0;
			tmpInt=SNMPMgr.dataIndex-1;

			new mautil().masetData(Manager2.osName,1602,sutil.sutilFirst,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1603,sutil.sutilYear,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1604,sutil.sutilMonth,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1605,sutil.sutilDay,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1606,sutil.sutilHour,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1607,sutil.sutilMin,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1608,sutil.sutilSec,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1609,sutil.sutilWeek,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1610,sutil.sutilSecond,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1611,sutil.sutilDelay,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1612,sutil.sutilDays,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1613,-1,sutil.sutilUPSList,tmpInt,remoteBuffer);
		}
	}

	/**
	 * Integer under code 1501, the row count that the on/off schedule ADD appends at.
	 */
	public void setsusNoOnOffEntry(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetData(Manager2.osName,1501,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * On/off counterpart of setsusSchTestOperator. It uses codes 1502 to 1512 (with no days field)
	 * and count 1501, and it sets code 116 to 3 instead of 5.
	 */
	public void setsusSchOnOffOperator(String setDataString,int remoteProtocol,int remoteBuffer){
		String tmpString="";

		if (setDataString.length()>3)
		{
			tmpString=setDataString.substring(0,3);
		}
		else
		{
			tmpString="";
		}

		if (tmpString.equals("ADD"))
		{
			tmpString=setDataString.substring(5,setDataString.length());

			if (new sutil().SNMPSchDownTestStringtoData(1,tmpString)==1)
			{
				int tmpInt=0;

				tmpInt=new mautil().magetDataInt(Manager2.osName,1501,-1,remoteBuffer);
				new mautil().masetData(Manager2.osName,1502,sutil.sutilFirst,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1503,sutil.sutilYear,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1504,sutil.sutilMonth,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1505,sutil.sutilDay,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1506,sutil.sutilHour,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1507,sutil.sutilMin,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1508,sutil.sutilSec,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1509,sutil.sutilWeek,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1510,sutil.sutilSecond,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1511,sutil.sutilDelay,"",tmpInt,remoteBuffer);
				new mautil().masetData(Manager2.osName,1512,-1,sutil.sutilUPSList,tmpInt,remoteBuffer);

				new mautil().masetData(Manager2.osName,1501,tmpInt+1,"",-1,remoteBuffer);

				new mautil().masetData(Manager2.osName,116,3,"",-1,remoteBuffer);		
			}
		}
		else
		{					
			if (setDataString.length()>6)
			{
				tmpString=setDataString.substring(0,6);
			}
			else
			{
				tmpString="";
			}

			if (tmpString.equals("DELETE"))
			{
				new mautil().masetData(Manager2.osName,1501,0,"",-1,remoteBuffer);
			}
		}
	}

	/**
	 * Overwrites on/off row dataIndex-1 with the parsed fields; the count is unchanged.
	 */
	public void setsusSchOnOffSetting(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		String tmpString="";

		if (new sutil().SNMPSchDownTestStringtoData(1,setDataString)==1)
		{
			int tmpInt=0;
			tmpInt=SNMPMgr.dataIndex-1;

			new mautil().masetData(Manager2.osName,1502,sutil.sutilFirst,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1503,sutil.sutilYear,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1504,sutil.sutilMonth,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1505,sutil.sutilDay,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1506,sutil.sutilHour,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1507,sutil.sutilMin,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1508,sutil.sutilSec,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1509,sutil.sutilWeek,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1510,sutil.sutilSecond,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1511,sutil.sutilDelay,"",tmpInt,remoteBuffer);
			new mautil().masetData(Manager2.osName,1512,-1,sutil.sutilUPSList,tmpInt,remoteBuffer);
		}
	}

	/**
	 * Reads up to five comma-terminated integers into codes 312, 315, 316, 319 and 320 at row
	 * dataIndex-1. A non-numeric field is not skipped: it is stored as 1 for code 312 and as 2 for
	 * the others. Example: '0,1,1,0,1,' writes those five values in order.
	 */
	public void setsusEPRC(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt;

		String tmpString=setDataString;
		int firstPosition,secondPosition;

		secondPosition=tmpString.indexOf(",",0);

		if (secondPosition!=-1)
		{
			try
			{
				tmpInt=Integer.parseInt(tmpString.substring(0,secondPosition));
			}
			catch (Exception e){
				tmpInt=1;
			}
			new mautil().masetData(Manager2.osName,312,tmpInt,"",SNMPMgr.dataIndex-1,remoteBuffer);
		}

		firstPosition=secondPosition;
		secondPosition=tmpString.indexOf(",",firstPosition+1);
		if (secondPosition!=-1)
		{
			try
			{
				tmpInt=Integer.parseInt(tmpString.substring(firstPosition+1,secondPosition));
			}
			catch (Exception e){
				tmpInt=2;
			}
			new mautil().masetData(Manager2.osName,315,tmpInt,"",SNMPMgr.dataIndex-1,remoteBuffer);
		}

		firstPosition=secondPosition;
		secondPosition=tmpString.indexOf(",",firstPosition+1);
		if (secondPosition!=-1)
		{
			try
			{
				tmpInt=Integer.parseInt(tmpString.substring(firstPosition+1,secondPosition));
			}
			catch (Exception e){
				tmpInt=2;
			}
			new mautil().masetData(Manager2.osName,316,tmpInt,"",SNMPMgr.dataIndex-1,remoteBuffer);
		}

		firstPosition=secondPosition;
		secondPosition=tmpString.indexOf(",",firstPosition+1);
		if (secondPosition!=-1)
		{
			try
			{
				tmpInt=Integer.parseInt(tmpString.substring(firstPosition+1,secondPosition));
			}
			catch (Exception e){
				tmpInt=2;
			}
			new mautil().masetData(Manager2.osName,319,tmpInt,"",SNMPMgr.dataIndex-1,remoteBuffer);
		}

		firstPosition=secondPosition;
		secondPosition=tmpString.indexOf(",",firstPosition+1);
		if (secondPosition!=-1)
		{
			try
			{
				tmpInt=Integer.parseInt(tmpString.substring(firstPosition+1,secondPosition));
			}
			catch (Exception e){
				tmpInt=2;
			}
			new mautil().masetData(Manager2.osName,320,tmpInt,"",SNMPMgr.dataIndex-1,remoteBuffer);
		}
	}

	/**
	 * Unlike most setters, non-numeric text is stored as 0 instead of being dropped (code 2103).
	 */
	public void setsusCustomerCnt(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
	
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (Exception e)
		{	
		}
		
		new mautil().masetData(Manager2.osName,2103,tmpInt,"",-1,remoteBuffer);		
	}

	/**
	 * Splits 'text,number' at the first comma. The text goes to code 2104 and the number (0 if
	 * invalid) to code 2105, both at row dataIndex-1. Without a comma, nothing is written.
	 */
	public void setsusCustomer(String setDataString,int remoteProtocol,int remoteBuffer)
	{		
		int tmpInt=0;
		String tmpString=setDataString;
		int firstPosition;		
		
		firstPosition=tmpString.indexOf(",");
							
		if (firstPosition==-1)
		{
			return;
		}
		
		tmpString=setDataString.substring(0,firstPosition);
		new mautil().masetData(Manager2.osName,2104,-1,tmpString,SNMPMgr.dataIndex-1,remoteBuffer);
						
		tmpString=setDataString.substring(firstPosition+1,setDataString.length());
		
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e)
		{
			tmpInt=0;				
		}
				
		new mautil().masetData(Manager2.osName,2105,tmpInt,"",SNMPMgr.dataIndex-1,remoteBuffer);
	
	}

	/**
	 * Non-numeric text is stored as 0 under code 2106.
	 */
	public void setsusEMailToCnt(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (Exception e)
		{	
		}

		new mautil().masetData(Manager2.osName,2106,tmpInt,"",-1,remoteBuffer);	
	
	}
	
	/**
	 * Writes up to 33 comma-terminated integers to code 315 at rows 0 to 32, the same code that
	 * setsusEPRC writes at row dataIndex-1. Bad fields become 0. Text after the last comma or
	 * beyond the 33rd field is ignored. Example: '1,0,1,' writes rows 0, 1 and 2.
	 */
	public void setsusBroadcastEPRC(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int i,tmpInt;
		
		String tmpString=setDataString;
		int lastPosition,nextPosition;

		lastPosition=0;
		
		for (i=0;i<33;i++)
		{		
			nextPosition=tmpString.indexOf(",",lastPosition);
			
			if (nextPosition==-1)
			{
				break;
			}
											
			try
			{
				tmpInt=Integer.parseInt(tmpString.substring(lastPosition,nextPosition));
			}
			catch (Exception e)
			{	
				tmpInt=0;
			}
			
			new mautil().masetData(Manager2.osName,315,tmpInt,"",i,remoteBuffer);
			
			lastPosition=nextPosition+1;
		}		
	}

	/**
	 * Same list handling, into code 316 (setsusEPRC's third field).
	 */
	public void setsusEMailEPRC(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int i,tmpInt;

		String tmpString=setDataString;
		int lastPosition,nextPosition;
			
		lastPosition=0;
			
		for (i=0;i<33;i++)
		{		
			nextPosition=tmpString.indexOf(",",lastPosition);
		
			if (nextPosition==-1)
			{
				break;
			}
										
			try
			{
				tmpInt=Integer.parseInt(tmpString.substring(lastPosition,nextPosition));
			}
			catch (Exception e)
			{
				tmpInt=0;
			}			
			
			new mautil().masetData(Manager2.osName,316,tmpInt,"",i,remoteBuffer);
		
			lastPosition=nextPosition+1;
		}
	}

	/**
	 * Same 'text,number' split as setsusCustomer, into codes 2107 and 2108 at row dataIndex-1.
	 */
	public void setsusEMailToAddress(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		String tmpString=setDataString;
		int firstPosition;
		int tmpInt;
						
		firstPosition=tmpString.indexOf(",");
							
		if (firstPosition==-1)
		{
			return;
		}

		tmpString=setDataString.substring(0,firstPosition);
		new mautil().masetData(Manager2.osName,2107,-1,tmpString,SNMPMgr.dataIndex-1,remoteBuffer);
						
		tmpString=setDataString.substring(firstPosition+1,setDataString.length());
		
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e)
		{
			tmpInt=0;			
		}
				
		new mautil().masetData(Manager2.osName,2108,tmpInt,"",SNMPMgr.dataIndex-1,remoteBuffer);
	}						

	/**
	 * Stores the integer under code 808 for this port and UPS.
	 */
	public void setsusConfigBatteryVoltage(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,808,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}

	/**
	 * Stores the raw text under code 214.
	 */
	public void setsusMailFrom(String setDataString,int remoteProtocol,int remoteBuffer){
		new mautil().masetData(Manager2.osName,214,-1,setDataString,-1,remoteBuffer);
	}

	/**
	 * Stores the integer under code 807 for this port and UPS.
	 */
	public void setupsIdentCellNo(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){
			return;
		}

		new mautil().masetUPSInfoData(Manager2.osName,807,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
		
	}
	/**
	 * Stores code 501 and then sets SNMPMgr.GROUP_READ_END_FLAG to 1. The flag is set only when
	 * the value parses.
	 */
	public void setupsIdentAutoDetect(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){
			return;
		}

		new mautil().masetUPSInfoData(Manager2.osName,501,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	    SNMPMgr.GROUP_READ_END_FLAG=1;
	}
	/**
	 * Stores the raw text under code 502 for this port and UPS.
	 */
	public void setupsIdentModel(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		new mautil().masetUPSInfoData(Manager2.osName,502,-1,setDataString,-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Stores the raw text under code 506. No parsing can fail here, so GROUP_READ_END_FLAG is set
	 * on every call.
	 */
	public void setupsIdentAgentSoftwareVersion(String setDataString,int remoteProtocol,int remoteBuffer){

		new mautil().masetData(Manager2.osName,506,-1,setDataString,-1,remoteBuffer);
	    SNMPMgr.GROUP_READ_END_FLAG=1;
	}
	/**
	 * Stores the raw text under code 505.
	 */
	public void setupsIdentAttachedDevices(String setDataString,int remoteProtocol,int remoteBuffer){

		new mautil().masetData(Manager2.osName,505,-1,setDataString,-1,remoteBuffer);
	}
	/**
	 * Stores the integer under code 804 for this port and UPS.
	 */
	public void setupsSecondsOnBattery(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,804,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Stores the integer under code 806 for this port and UPS.
	 */
	public void setupsEstimatedChargeRemaining(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,806,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Stores the integer under code 802 for this port and UPS.
	 */
	public void setupsBatteryVoltage(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,802,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Stores the integer under code 803 for this port and UPS.
	 */
	public void setupsBatteryTemperature(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,803,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Stores the integer under code 901 for this port and UPS.
	 */
	public void setupsInputFrequency(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,901,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Same four-field split as the power totals, into codes 902, 908, 909 and 910.
	 */
	public void setupsInputVoltage(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		int i1,i2;
		String tmpString="";

		i1=0;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,902,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,908,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,909,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		if (i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i2+1,setDataString.length());
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,910,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

	}
	/**
	 * Stores the integer under code 1002 for this port and UPS.
	 */
	public void setupsOutputFrequency(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,1002,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Four fields into codes 1003, 1006, 1007 and 1008. A bad field stops the rest.
	 */
	public void setupsOutputVoltage(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		int i1,i2;
		String tmpString="";

		i1=0;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1003,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1006,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1007,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		if (i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i2+1,setDataString.length());
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1008,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);


	}

	/**
	 * Stores the integer under code 1004 for this port and UPS.
	 */
	public void setupsOutputPercentLoad(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,1004,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Stores the integer under code 601 for this port and UPS.
	 */
	public void setupsTestResultsSummary(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,601,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}

	/**
	 * Stores the integer under code 701 for this port and UPS.
	 */
	public void setupsStatus(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetUPSInfoData(Manager2.osName,701,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
//	------------------

	public void setsusRemoteCtl(String setDataString,int remoteProtocol,int remoteBuffer){

		// Parses the value and stores it under code 261 before the rights check below; non-numeric
		// text skips both steps.
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetData(Manager2.osName,261,tmpInt,"",-1,remoteBuffer);
						
		// drop administrator rights when the viewed agent reports none
		if (remoteBuffer==Manager2.ViewBuffer)
		{
			if (tmpInt==0)
			{
				if (Manager2.administrator)
				{
					Manager2.administrator=false;
					// The window title is refreshed only when the administrator flag actually
					// changes from true to false.
					new mautil().maSetTitle(Manager2.ViewBufferName);	
				}
			}
		}
	}

	/**
	 * Parses an integer for code 262.
	 */
	public void setsusEnableShutdownFile(String setDataString,int remoteProtocol,int remoteBuffer){

		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetData(Manager2.osName,262,tmpInt,"",-1,remoteBuffer);
	}
	/**
	 * Parses an integer for code 263.
	 */
	public void setsusAcceptRemoteDown(String setDataString,int remoteProtocol,int remoteBuffer){
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetData(Manager2.osName,263,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Stores the raw text under code 299.
	 */
	public void setsusAcceptRemoteDownIP(String setDataString,int remoteProtocol,int remoteBuffer){
		new mautil().masetData(Manager2.osName,299,-1,setDataString,-1,remoteBuffer);
	}

	/**
	 * Stores the raw text under code 264.
	 */
	public void setsusRemoteDownAgentIP(String setDataString,int remoteProtocol,int remoteBuffer){
		new mautil().masetData(Manager2.osName,264,-1,setDataString,-1,remoteBuffer);
	}

	/**
	 * Integer for this port and UPS under code 713. The setters down to setsusBypVoltType follow
	 * the same parse-or-drop pattern.
	 */
	public void setsusFreqLowLimit(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,713,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Code 714.
	 */
	public void setsusFreqHighLimit(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,714,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Code 715.
	 */
	public void setsusVoltLowLimit(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,715,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Code 716.
	 */
	public void setsusVoltHighLimit(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,716,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Code 717.
	 */
	public void setsusKeyOff(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,717,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Code 718.
	 */
	public void setsusKeyOn(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,718,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Code 719.
	 */
	public void setsusBypassAlarm(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,719,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Code 720.
	 */
	public void setsusBatAlarm(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,720,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Code 721.
	 */
	public void setsusEnableBypass(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,721,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Code 722.
	 */
	public void setsusEnableReboot(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,722,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	/**
	 * Code 508.
	 */
	public void setsusBypVoltType(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,508,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	
	/**
	 * Parses an integer for code 265.
	 */
	public void setsusSMSSendWay(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetData(Manager2.osName,265,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Parsed as an integer, so a non-numeric value is dropped (code 266).
	 */
	public void setsusSMSURL(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		String tmpString="";
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetData(Manager2.osName,266,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Parses an integer for code 271.
	 */
	public void setsusSMSBaudrate(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		String tmpString="";
		
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		
		new mautil().masetData(Manager2.osName,271,tmpInt,"",-1,remoteBuffer);
	}

	/**
	 * Stores the raw text under code 267.
	 */
	public void setsusSMSSendPhone(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		new mautil().masetData(Manager2.osName,267,-1,setDataString,-1,remoteBuffer);
	}

	/**
	 * Stores the raw text under code 268.
	 */
	public void setsusSMSRecvPhone(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		new mautil().masetData(Manager2.osName,268,-1,setDataString,-1,remoteBuffer);
	}

	/**
	 * Stores the raw text under code 269.
	 */
	public void setsusSMSPassword(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		new mautil().masetData(Manager2.osName,269,-1,setDataString,-1,remoteBuffer);
	}

	/**
	 * Stores the raw text, unparsed, under code 270.
	 */
	public void setsusSMSPort(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		new mautil().masetData(Manager2.osName,270,-1,setDataString,-1,remoteBuffer);
	}
	
	/**
	 * Needs four comma-terminated integers and writes all of them under code 319, at rows 0, 2, 3
	 * and 5; rows 1 and 4 are not touched. Example: '1,0,1,1,' sets row 0 = 1, row 2 = 0, row 3 =
	 * 1 and row 5 = 1. A bad field stops the rest.
	 */
	public void setsusSMSContentCFG(String setDataString,int remoteProtocol,int remoteBuffer)
	{

		int n1,n2,n3,n4;
		int tmpInt;
		String tmpString="";

		n1=setDataString.indexOf(",",0);
		n2=setDataString.indexOf(",",n1+1);
		n3=setDataString.indexOf(",",n2+1);
		n4=setDataString.indexOf(",",n3+1);

		if (n1==-1 || n2==-1 || n3==-1 || n4==-1)
		{
			return;
		}

		tmpString=setDataString.substring(0,n1);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		// The row numbers here are given as long literals.
		new mautil().masetData(Manager2.osName,319,tmpInt,"",0L,remoteBuffer);

		tmpString=setDataString.substring(n1+1,n2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetData(Manager2.osName,319,tmpInt,"",2L,remoteBuffer);

		tmpString=setDataString.substring(n2+1,n3);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetData(Manager2.osName,319,tmpInt,"",3L,remoteBuffer);

		tmpString=setDataString.substring(n3+1,n4);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetData(Manager2.osName,319,tmpInt,"",5L,remoteBuffer);
	}
	
	/**
	 * Parses an integer for code 281.
	 */
	public void setsusPagerDialOutWay(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetData(Manager2.osName,281,tmpInt,"",-1,remoteBuffer);
	}
	
	/**
	 * Parses an integer for code 282.
	 */
	public void setsusPagerExteriorWait(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetData(Manager2.osName,282,tmpInt,"",-1,remoteBuffer);
	}
	
	/**
	 * Parses an integer for code 283.
	 */
	public void setsusPagerAccessWait(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetData(Manager2.osName,283,tmpInt,"",-1,remoteBuffer);
	}
	
	/**
	 * Parses an integer for code 284.
	 */
	public void setsusPagerMsgBeforeWait(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetData(Manager2.osName,284,tmpInt,"",-1,remoteBuffer);
	}
	
	/**
	 * Stores the raw text under code 287.
	 */
	public void setsusPagerExteriorCode(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		new mautil().masetData(Manager2.osName,287,-1,setDataString,-1,remoteBuffer);
	}
	
	/**
	 * Stores the raw text under code 289.
	 */
	public void setsusPagerAccessNumber(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		new mautil().masetData(Manager2.osName,289,-1,setDataString,-1,remoteBuffer);
	}
	
	/**
	 * Stores the raw text under code 290.
	 */
	public void setsusPagerNumber(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		new mautil().masetData(Manager2.osName,290,-1,setDataString,-1,remoteBuffer);
	}
	
	/**
	 * Parses an integer for code 291.
	 */
	public void setsusPagerMsgEndCode(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}

		new mautil().masetData(Manager2.osName,291,tmpInt,"",-1,remoteBuffer);		
	}
	
	/**
	 * Stores the raw text under code 296.
	 */
	public void setsusPagerPort(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		new mautil().masetData(Manager2.osName,296,-1,setDataString,-1,remoteBuffer);
	}
	
	/**
	 * Same four-row layout (0, 2, 3, 5) as the SMS content setting, under code 320.
	 */
	public void setsusPagerContentCFG(String setDataString,int remoteProtocol,int remoteBuffer)
	{

		int n1,n2,n3,n4;
		int tmpInt;
		String tmpString="";

		n1=setDataString.indexOf(",",0);
		n2=setDataString.indexOf(",",n1+1);
		n3=setDataString.indexOf(",",n2+1);
		n4=setDataString.indexOf(",",n3+1);

		if (n1==-1 || n2==-1 || n3==-1 || n4==-1)
		{
			return;
		}

		tmpString=setDataString.substring(0,n1);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetData(Manager2.osName,320,tmpInt,"",0L,remoteBuffer);

		tmpString=setDataString.substring(n1+1,n2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetData(Manager2.osName,320,tmpInt,"",2L,remoteBuffer);

		tmpString=setDataString.substring(n2+1,n3);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetData(Manager2.osName,320,tmpInt,"",3L,remoteBuffer);

		tmpString=setDataString.substring(n3+1,n4);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetData(Manager2.osName,320,tmpInt,"",5L,remoteBuffer);
		
	}
	
	/**
	 * The first field is a count stored under code 2201. Each further comma-terminated field is
	 * stored as text under code 2202 at rows 0, 1, 2 and so on. Example: '2,A,B,' writes 2, then
	 * 'A' in row 0 and 'B' in row 1. Text after the last comma is not stored.
	 */
	public void setsusUPSPortInfo(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int i1,i2;
		int tmpInt=0;
		String tmpString="";
		i1=0;
		i2=setDataString.indexOf(",",0);

		if (i2==-1)
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetData(Manager2.osName,2201,tmpInt,"",-1,remoteBuffer);
	
		i1=i2+1;

		i2=setDataString.indexOf(",",i1);

		// tmpInt is reused as the row counter once the count has been stored.
		tmpInt=0;

		while (i2!=-1)
		{
			tmpString=setDataString.substring(i1,i2);

			new mautil().masetData(Manager2.osName,2202,-1,tmpString,tmpInt,remoteBuffer);

			tmpInt++;
			i1=i2+1;
			i2=setDataString.indexOf(",",i1);
		}
	}
	
	/**
	 * Same layout as the UPS port list, under codes 2207 and 2208.
	 */
	public void setsusPCPortInfo(String setDataString,int remoteProtocol,int remoteBuffer)
	{
		int i1,i2;
		int tmpInt=0;
		String tmpString="";
		i1=0;
		i2=setDataString.indexOf(",",0);

		if (i2==-1)
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (Exception e){
			return;
		}
		new mautil().masetData(Manager2.osName,2207,tmpInt,"",-1,remoteBuffer);
	
		i1=i2+1;

		i2=setDataString.indexOf(",",i1);

		tmpInt=0;

		while (i2!=-1)
		{
			tmpString=setDataString.substring(i1,i2);

			new mautil().masetData(Manager2.osName,2208,-1,tmpString,tmpInt,remoteBuffer);

			tmpInt++;
			i1=i2+1;
			i2=setDataString.indexOf(",",i1);
		}
	}
	
	/**
	 * Stores the integer under code 504; the write is inside the try, so it happens only after a
	 * successful parse.
	 */
	public void setupsOutputRating(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo)
	{
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString); 
			new mautil().masetUPSInfoData(Manager2.osName,504,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);    
		}
		catch (NumberFormatException ex){return;}	
	}
	
	/**
	 * Stores the integer under code 728 after a successful parse.
	 */
	public void setupsGreenFunction(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo)
	{
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString); 
			
			new mautil().masetUPSInfoData(Manager2.osName,728,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);    
		}
		catch (NumberFormatException ex){return;}	
	}
		
	/**
	 * Stores the integer under code 729 after a successful parse.
	 */
	public void setupsAutoTest(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo)
	{
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString); 
			
			new mautil().masetUPSInfoData(Manager2.osName,729,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);    
		}
		catch (NumberFormatException ex){return;}	
	}
	
	/**
	 * Stores only values 0 to 2 under code 912. Other numbers are ignored without any error.
	 */
	public void setupsInputType(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString); 
			if (tmpInt>=0 && tmpInt<=2)
			{
				new mautil().masetUPSInfoData(Manager2.osName,912,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);    
			}
		}
		catch (NumberFormatException ex){return;}	
	}
	
	/**
	 * Stores only values 0 to 10 under code 813. Other numbers are ignored.
	 */
	public void setupsEBM(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";

		try
		{
			tmpInt=Integer.parseInt(setDataString); 
			if (tmpInt>=0 && tmpInt<=10)
			{
				new mautil().masetUPSInfoData(Manager2.osName,813,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);    
			}
		}
		catch (NumberFormatException ex){return;}	
	}
	
	/**
	 * Stores the integer under code 730 after a successful parse.
	 */
	public void setupsLongTimeDchgModule(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		String tmpString="";
		
		try
		{
			tmpInt=Integer.parseInt(setDataString); 
			new mautil().masetUPSInfoData(Manager2.osName,730,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);    
		}
		catch (NumberFormatException ex){return;}	
	}

	/**
	 * Stores the integer under code 801 for this port and UPS.
	 */
	public void setsusBatteryVoltNeg(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		
		new mautil().masetUPSInfoData(Manager2.osName,801,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}

	/**
	 * Stores the integer under code 890 for this port and UPS.
	 */
	public void setsusMinsOnBattery(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		
		new mautil().masetUPSInfoData(Manager2.osName,890,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	
	/**
	 * Stores the integer under code 712 for this port and UPS.
	 */
	public void setsusLineType(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		
		new mautil().masetUPSInfoData(Manager2.osName,712,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	
	/**
	 * Stores the integer under code 911 for this port and UPS.
	 */
	public void setsusPhaseType(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		
		new mautil().masetUPSInfoData(Manager2.osName,911,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	
	/**
	 * Stores the integer under code 1020 for this port and UPS.
	 */
	public void setsusOutputPhaseType(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		
		new mautil().masetUPSInfoData(Manager2.osName,1020,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	
	/**
	 * Stores the integer under code 904 for this port and UPS.
	 */
	public void setsusMaxVolt(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		
		new mautil().masetUPSInfoData(Manager2.osName,904,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	
	/**
	 * Stores the integer under code 905 for this port and UPS.
	 */
	public void setsusMinVolt(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		
		new mautil().masetUPSInfoData(Manager2.osName,905,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	
	/**
	 * Stores the integer under code 906 for this port and UPS.
	 */
	public void setsusPositiveBUSVolt(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		
		new mautil().masetUPSInfoData(Manager2.osName,906,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	
	/**
	 * Stores the integer under code 907 for this port and UPS.
	 */
	public void setsusNegativeBUSVolt(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		
		try
		{
			tmpInt=Integer.parseInt(setDataString);
		}
		catch (NumberFormatException ex){return;}
		
		new mautil().masetUPSInfoData(Manager2.osName,907,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);
	}
	
	/**
	 * Four-field split into codes 1005, 1009, 1010 and 1011. Each of the first three fields needs
	 * a trailing comma.
	 */
	public void setsusOutputCurrent(String setDataString,int remoteProtocol,int remoteBuffer,int portIndex,int upsNo){
		int tmpInt=0;
		int i1,i2;
		String tmpString="";

		i1=0;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1005,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1009,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		i1=i2+1;
		i2=setDataString.indexOf(',',i1);
		if (i2==-1 || i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i1,i2);
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1010,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);

		if (i2>=setDataString.length())
		{
			return;
		}

		tmpString=setDataString.substring(i2+1,setDataString.length());
		try
		{
			tmpInt=Integer.parseInt(tmpString);
		}
		catch (NumberFormatException ex){return;}
		new mautil().masetUPSInfoData(Manager2.osName,1011,tmpInt,"",-1,portIndex,upsNo,-1,remoteBuffer);		
	}
	
	/**
	 * Sends one PDU through the shared reply session to IP on remote port 2199. It returns 1, or
	 * -1 for a null PDU or a library send error. Any reply arrives later in callback(). Peer and
	 * port are set on the session itself, so they stay in effect for later sends.
	 */
	public int SNMPSend(String IP, SnmpPDU sendPDU){
	
		int cclReturn=1;

		// wait for a send still in progress
		if (snmpSendFlag==1)
		{
			// Waits up to 3 s, in 100 ms steps, for another send to finish, then proceeds
			// regardless.
			long ddd = System.currentTimeMillis();
			while (System.currentTimeMillis() - ddd < 3000 && snmpSendFlag != 0)
				try
				{
					Thread.sleep(100L);
				}
				catch (InterruptedException e)
				{}
		}
		snmpSendFlag = 1;
		
		if( sendPDU == null)
		{
			return -1;
		}
		
		// The community comes from getGeneralCommunity(), which ignores its arguments.
		sendPDU.setCommunity(getGeneralCommunity(IP,0));
		SNMPMgr.replySession.setPeername(IP);
		SNMPMgr.replySession.setRemotePort(2199);
		
		try
		{
			SNMPMgr.replySession.send(sendPDU);
		}
		catch (SnmpException ex)
		{
			cclReturn=-1;
		}
		snmpSendFlag = 0;
		
	return cclReturn;
	}
	
	/**
	 * Returns 'public' for every address and flag.
	 */
	public String getGeneralCommunity(String ipString, int flag)
	{
		String cclReturn="public";
		return cclReturn;
	}
	
	/**
	 * Replaces the reply session with a new one bound to bindIP, using the same client class,
	 * local port 2198 and community as start(). It does not start a polling thread. Any exception
	 * is swallowed; replySession is assigned before open() is called, so it stays set even when
	 * opening fails.
	 */
	public void openSession(String bindIP)
	{
		// Closes the current session first, because the new one binds the same local port 2198.
		if(SNMPMgr.replySession!=null)
		{
			closeSession();
		}
		
		String[] sSrcIP={""};
		sSrcIP[0]=bindIP;
		
		try
		{
			SNMPMgr.replySession=new SnmpSession (SNMPMgr.api);
			SNMPMgr.replySession.addSnmpClient(new replySNMPMgr());
			
			SNMPMgr.replySession.setLocalAddresses(sSrcIP);
				
			SNMPMgr.replySession.setLocalPort(2198);
			SNMPMgr.replySession.setCommunity("public");
				                			
			SNMPMgr.replySession.open();
		}
		catch(Exception ex){
		}
	}
	
	/**
	 * Closes SNMPMgr.replySession and clears it. If close() throws, the exception is ignored and
	 * the field stays set.
	 */
	public void closeSession()
	{
		try{
			if(SNMPMgr.replySession != null){
				SNMPMgr.replySession.close();
				SNMPMgr.replySession=null;
			}
		}
		catch(Exception ex){
		}
	}
}
