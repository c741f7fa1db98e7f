/*
 * Builds SNMP GET, GET-NEXT and SET requests for the agent at Manager2.ViewBufferIP, and passes
 * each request to a new replySNMPMgr through SNMPSend. Object identifiers come from
 * SSNMPProt1Class.OID_ARRAY, and many get a ".999.<port>.<ups>" suffix. Values to write are read
 * through mautil lookups keyed by numeric item codes, Manager2.osName and Manager2.ViewBuffer. The
 * read methods clear the static SNMPMgr.GROUP_READ_END_FLAG, send, poll that flag for up to 10
 * seconds and then clear it again; because every read shares this one flag, overlapping reads can
 * end each other's wait. The write methods put one variable binding in each PDU and return without
 * waiting for any reply.
 */
package manager2;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import sclass.SSNMPProt1Class;

import privozo.sutil;

/**
 * Has no fields of its own. Every method reads the shared statics Manager2.ViewBufferIP,
 * Manager2.ViewBuffer and Manager2.osName at the moment it is called, so the target agent and view
 * must be set before any call. Instances hold no state, and getEventActionString is even reached
 * through a freshly created masnmputil.
 */
public class masnmputil {
	
	/**
	 * Reads one group of values from the remote agent and blocks until the end flag is raised or
	 * 10 seconds pass. groupIndex picks the pair of count and OID-index array from SNMPMgr.
	 * portIndex and upsIndex end up in every OID suffix through sendGroup.
	 */
	void magetRemoteGroupData(int groupIndex, int portIndex, int upsIndex) {
		// The flag is cleared before anything is sent, so a 1 left over from an earlier read
		// cannot end this wait at once.
		SNMPMgr.GROUP_READ_END_FLAG = 0;
		switch(groupIndex) {
		case 2:
			sendGroup(SNMPMgr.GROUP_IDENT_NO, SNMPMgr.GROUP_IDENT_ARRAY, portIndex, upsIndex);
			break;
		case 3:
			sendGroup(SNMPMgr.GROUP_SETTINGS_NO, SNMPMgr.GROUP_SETTINGS_ARRAY, portIndex, upsIndex);
			break;
		case 5:
			sendGroup(SNMPMgr.GROUP_SCHONOFF_NO, SNMPMgr.GROUP_SCHONOFF_ARRAY, portIndex, upsIndex);
			break;
		case 6:
			sendGroup(SNMPMgr.GROUP_SCHTEST_NO, SNMPMgr.GROUP_SCHTEST_ARRAY, portIndex, upsIndex);
			break;
		case 7:
			sendGroup(SNMPMgr.GROUP_HISTORY_NO, SNMPMgr.GROUP_HISTORY_ARRAY, portIndex, upsIndex);
			break;
		case 11:
			sendGroup(SNMPMgr.GROUP_EMAIL_NO, SNMPMgr.GROUP_EMAIL_ARRAY, portIndex, upsIndex);
			break;
		case 12:
			sendGroup(SNMPMgr.GROUP_EVENTLOG_NO, SNMPMgr.GROUP_EVENTLOG_ARRAY, portIndex, upsIndex);
			break;
		case 13:
			sendGroup(SNMPMgr.GROUP_DATALOG_NO, SNMPMgr.GROUP_DATALOG_ARRAY, portIndex, upsIndex);
			break;
		case 18:
			sendGroup(SNMPMgr.GROUP_COMPORTS_NO, SNMPMgr.GROUP_COMPORTS_ARRAY, portIndex, upsIndex);
			break;
		case 20:
			sendGroup(SNMPMgr.GROUP_PAGER_NO, SNMPMgr.GROUP_PAGER_ARRAY, portIndex, upsIndex);
			break;
		case 21:
			sendGroup(SNMPMgr.GROUP_SMS_NO, SNMPMgr.GROUP_SMS_ARRAY, portIndex, upsIndex);
			break;
		case 23:
			sendGroup(SNMPMgr.GROUP_UPSCONTROL_NO, SNMPMgr.GROUP_UPSCONTROL_ARRAY, portIndex, upsIndex);
			break;
		case 24:
			sendGroup(SNMPMgr.GROUP_SPECIAL_USER_NO, SNMPMgr.GROUP_SPECIAL_USER_ARRAY, portIndex, upsIndex);
			break;
		case 25:
			sendGroup(SNMPMgr.GROUP_CLAIREPARA_NO, SNMPMgr.GROUP_CLAIREPARA_ARRAY, portIndex, upsIndex);
			break;
		// Any other groupIndex, for example 4 or 19, sends nothing. The wait below still runs and
		// takes the full 10 seconds unless other code sets the flag.
		default:
		}
		// wait up to 10 seconds for the reply handler to flag the end of the group
		long ddd = System.currentTimeMillis();
		// Checks every 500 ms, and an interrupted sleep is ignored so polling goes on. The method
		// returns nothing on either path, so a caller cannot tell a timeout from a completed read.
		while ( ((System.currentTimeMillis() - ddd) < 10000) && (SNMPMgr.GROUP_READ_END_FLAG != 1) ){
			try {
				Thread.sleep(500);
			} catch (InterruptedException x) {}
		}
		// Reset after the wait, so the next read starts from 0 whether this one finished or timed
		// out.
		SNMPMgr.GROUP_READ_END_FLAG = 0;
	}

	/**
	 * arraydata holds indexes into OID_ARRAY, and only its first numbers entries are used; a
	 * shorter array throws ArrayIndexOutOfBoundsException. This method only sends. The waiting is
	 * done by magetRemoteGroupData, and cclReturn stays 1 on every path.
	 */
	public int sendGroup(int numbers, int[] arraydata, int portIndex, int upsIndex) {
		int cclReturn = 1;
		SnmpPDU pdu = null;	
		String tmpString = "";
		int j = 0;
		pdu = new SnmpPDU();
		pdu.setCommand((byte) -96); // GET request
		
		for (int i = 0; i < numbers; i++) {
			tmpString = SSNMPProt1Class.OID_ARRAY[arraydata[i]];
			// Builds the instance OID as base + ".999." + port + "." + ups. With portIndex 2 and
			// upsIndex 1 the suffix is ".999.2.1".
			tmpString += ".999.";
			tmpString += portIndex;
			tmpString += (".");
			tmpString += upsIndex;
			SnmpOID oid = new SnmpOID(tmpString);
			pdu.addNull(oid);
			j ++;
			
			// send in batches of 10 variables
			if (j >= 10) {
				// Batches hold at most 10 variables. For numbers 23, the PDU is sent after the
				// 10th and the 20th variable, each time followed by a fresh GET PDU, and the last
				// 3 variables stay for the send after the loop.
				j = 0;
				new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
				pdu = null;
				pdu = new SnmpPDU();
				pdu.setCommand((byte) -96);	
			}
		}
		// j is always below 10 at this point because the loop resets it when it reaches 10, so the
		// remainder PDU is sent every time.
		if (j < 10) 
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		
		return cclReturn;
	}
	
	/**
	 * Walks a table column with one GET-NEXT per row. It then sends a GET for OID_ARRAY[82] and
	 * waits on the end flag in the same way as magetRemoteGroupData.
	 */
	void magetRemoteGroupDataNext(int oidNo, int numbers)	{
    	SnmpPDU pdu = new SnmpPDU();	
    	String tmpString = "";

		// A count of zero or less returns at once, before the flag is cleared, anything is sent or
		// the wait starts.
		if (numbers <= 0) 
			return;
		
		SNMPMgr.GROUP_READ_END_FLAG = 0;		
    	pdu.setCommand((byte) -95); // GET-NEXT request
		tmpString = SSNMPProt1Class.OID_ARRAY[oidNo];
		// Drops the last two characters of the base OID, for example a trailing ".0". The loop
		// then appends ".i" for each row i from 0 to numbers-1.
		tmpString = tmpString.substring(0, tmpString.length()-2);
		
		int j = 0;
		for (int i = 0; i < numbers; i ++) {
			String tmpString2 = tmpString + "." + String.valueOf(i);
			SnmpOID oid = new SnmpOID(tmpString2);
			pdu.addNull(oid);
			// Each row goes in its own GET-NEXT PDU with exactly one variable. The PDU is replaced
			// after each send.
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
			j++;
			// j reaches 21 after 21 sends, which triggers a 3-second pause and a reset. For
			// numbers 50 the pauses come after the 21st and the 42nd request.
			if (j > 20) {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException x) {}
				j = 0;
			}
			pdu = null;
			pdu = new SnmpPDU();	
	    	pdu.setCommand((byte) -95);
		}
		pdu = null;
		pdu = new SnmpPDU();
        // The closing GET for OID_ARRAY[82] is built and sent only after all row requests, so it
        // is always the last request of the batch.
        pdu.setCommand((byte) -96);	
    	SnmpOID oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[82]);
        pdu.addNull(oid);
        new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		
		long ddd = System.currentTimeMillis();
		// Same 10-second poll on SNMPMgr.GROUP_READ_END_FLAG as in magetRemoteGroupData, with 500
		// ms steps and interrupts ignored.
		while ( ((System.currentTimeMillis() - ddd) < 10000) && (SNMPMgr.GROUP_READ_END_FLAG != 1) ){
			try {
				Thread.sleep(500);
			} catch (InterruptedException x) {}
		}
		SNMPMgr.GROUP_READ_END_FLAG = 0;
	}

	/**
	 * Same as magetRemoteGroupDataNext, but covers the 1-based rows startIndex to endIndex, both
	 * included. Unlike that method it has no early return for an empty range.
	 */
	void magetRemoteGroupDataNextRange(int oidNo, int startIndex, int endIndex)	{
    	SnmpPDU pdu = new SnmpPDU();	
    	String tmpString = "";

		SNMPMgr.GROUP_READ_END_FLAG = 0;
		
    	pdu.setCommand((byte) -95);
		tmpString = SSNMPProt1Class.OID_ARRAY[oidNo];
		tmpString = tmpString.substring(0, tmpString.length()-2);
    	
		int j = 0;
		for (int i = startIndex; i <= endIndex; i ++) {
			// Row i is requested as suffix i-1. startIndex 1 and endIndex 5 ask for .0 through .4,
			// and equal bounds ask for one row. If endIndex is below startIndex, no GET-NEXT is
			// sent, but the closing GET and the wait still happen.
			String tmpString2 = tmpString + "." + String.valueOf(i-1);
    		SnmpOID oid = new SnmpOID(tmpString2);
    		pdu.addNull(oid);
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
			j++;
			if (j > 20) {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException x) {}
				j = 0;
			}
			pdu = null;
			pdu = new SnmpPDU();
	    	pdu.setCommand((byte) -95);
		}
		pdu = null;
		pdu = new SnmpPDU();
	    pdu.setCommand((byte) -96);		
    	SnmpOID oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[82]);
        pdu.addNull(oid);
        new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		
		long ddd = System.currentTimeMillis();
		while ( ((System.currentTimeMillis() - ddd) < 10000) && (SNMPMgr.GROUP_READ_END_FLAG != 1) ){
			try {
				Thread.sleep(500);
			} catch (InterruptedException x) {}
		}
		SNMPMgr.GROUP_READ_END_FLAG = 0;
	}
	
	/**
	 * Adds one binding of oid to value to pdu, using the SNMP type named by type. It returns the
	 * same pdu on success and null otherwise. Every setter in this class assigns the result
	 * straight back to its pdu variable.
	 */
	SnmpPDU addvarbind(SnmpPDU pdu, SnmpOID oid, String type, String value) {
		byte dataType = 0;
		SnmpVar snmpVar = null;
		
		// ASN.1 type tags
		if (type.equals("INTEGER")) {
			dataType = 2;
		} else if (type.equals("STRING")) {
			dataType = 4;
		} else if (type.equals("GAUGE")) {
			// 66, 67, 68, 64 and 65 are the SNMP application tags 0x42, 0x43, 0x44, 0x40 and 0x41
			// for Gauge, TimeTicks, Opaque, IpAddress and Counter.
			dataType = 66;
		} else if (type.equals("TIMETICKS")) {
			dataType = 67;
		} else if (type.equals("OPAQUE")) {
			dataType = 68;
		} else if (type.equals("IPADDRESS")) {
			dataType = 64;
		} else if (type.equals("COUNTER")) {
			dataType = 65;
		} else if (type.equals("OID")) {
			dataType = 6;
		} else if (type.equals("BITS")) {
			// BITS uses tag 4, so it goes on the wire as an octet string, the same as STRING.
			dataType = 4;
		} else {
			// The match uses equals and is case-sensitive, so "string" or any other unlisted name
			// returns null and adds nothing.
			return null;
		}

		try {
			// SnmpVar.createVariable turns the text into a value of the chosen tag. If it throws
			// SnmpException, the method returns null and pdu is left unchanged.
			snmpVar = SnmpVar.createVariable(value, dataType);
		} catch (SnmpException x) {
			return null;
		}
		SnmpVarBind varbind = new SnmpVarBind(oid, snmpVar);
		// Adds the binding to the caller's own PDU object. That is why pdu = addvarbind(pdu, ...)
		// keeps pointing at the same request.
		pdu.addVariableBinding(varbind);
		return pdu;
	}
	
	/**
	 * Write-side counterpart of magetRemoteGroupData for the groups it shares: 3, 5, 6, 7, 11, 18,
	 * 20 and 21. data1 is used only by groups 5 and 6, as the deleteIndex. Other values do
	 * nothing, and nothing here waits for a reply.
	 */
	void masetRemoteGroupData(int groupIndex, int data1) {
		switch(groupIndex) {
		case 3:
			setremoteGroupDataSettings();
			break;
		case 5:
			setremoteGroupDataSchOnOff(data1);
			break;
		case 6:
			setremoteGroupDataSchTest(data1);
			break;
		case 7:
			setremoteGroupDataHistory();
			break;
		case 11:
			setremoteGroupDataEMail();
			break;
		case 18:
			setremoteGroupDataCOMPort();
			break;
		case 20:
			setremoteGroupDataPager();
			break;
		case 21:
			setremoteGroupDataSMS();
			break;
		default:
		}
	}
	
	/**
	 * Writes the settings group. It first sends four per-UPS lists for each port of the current
	 * agent, then a set of agent-wide values, then a list that is rebuilt with DELETE and ADD.
	 */
	void setremoteGroupDataSettings() {
		SnmpPDU pdu = null;
		String tmpString = "";
		String tmpString2 = "";
		int i = 0, j = 0, p = 0, portIndex = 0, upsNo = 0, tmpInt = 0;
		SnmpOID oid = null;
		
		
		// Finds the port count for this agent. ViewBuffer 1 reads the in-memory Manager2 arrays,
		// and ViewBuffer 2 reads mautil items 1931, 1946 and 1933. Any other ViewBuffer leaves j
		// at 0, which skips the per-port block, but the agent-wide SETs below are still sent.
		int entry = new mautil().magetNetEntryIndex(Manager2.ViewBuffer, Manager2.ViewBufferIP);
		if (Manager2.ViewBuffer == 1) 
			j = Manager2.agentPortNo[entry];
		else if (Manager2.ViewBuffer == 2)
			j = new mautil().magetDataInt(Manager2.osName, 1931, entry, 0);
		else j = 0;
		for (i = 0; i < j; i++) {
			if (Manager2.ViewBuffer == 1) 
				portIndex = Manager2.lanPortIndex[entry][i];
			else 
				portIndex = new mautil().magetDataIntExt(Manager2.osName, 1946, entry, 0, i);
			if (Manager2.ViewBuffer == 1)
				upsNo = Manager2.UPSNumber[entry][i];
			else upsNo = new mautil().magetDataIntExt(Manager2.osName, 1933, entry, 0, i);
			
			pdu = null;
			pdu = new SnmpPDU();
	        pdu.setCommand((byte) -93); // SET request
			// Each port gets four SETs, on OID_ARRAY entries 3, 6, 14 and 43, each in its own PDU.
			// The OID suffix here is the UPS count upsNo for that port.
			tmpString = SSNMPProt1Class.OID_ARRAY[3];
			tmpString += ".999.";
			tmpString += portIndex;
			tmpString += ".";
			tmpString += upsNo;
			oid = new SnmpOID(tmpString);
			StringBuffer tmpBuffer = new StringBuffer("");
			// Collects one value per UPS position p from 0 to upsNo-1 and puts a comma after each.
			// For three UPSes with values 5, 0 and 7 the string is "5,0,7,". With upsNo 0 the
			// string is empty.
			for (p = 0; p < upsNo; p++) {
				tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 809, portIndex, p, -1, Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu = addvarbind(pdu, oid, "STRING", tmpBuffer.toString());
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
			
			pdu = null;
			pdu = new SnmpPDU();
	        pdu.setCommand((byte) -93);
			tmpString = SSNMPProt1Class.OID_ARRAY[6];
			tmpString += ".999.";
			tmpString += portIndex;
			tmpString += ".";
			tmpString += upsNo;
			oid = new SnmpOID(tmpString);
			tmpBuffer = new StringBuffer("");
			for (p = 0; p < upsNo; p++) {
				tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 810, portIndex, p, -1, Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu = addvarbind(pdu, oid, "STRING", tmpBuffer.toString());
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
			
			pdu = null;
			pdu = new SnmpPDU();
	        pdu.setCommand((byte) -93);
			tmpString = SSNMPProt1Class.OID_ARRAY[14];
			tmpString += ".999.";
			tmpString += portIndex;
			tmpString += ".";
			tmpString += upsNo;
			oid = new SnmpOID(tmpString);
			tmpBuffer = new StringBuffer("");
			for (p = 0; p < upsNo; p++) {
				tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 811, portIndex, p, -1, Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu = addvarbind(pdu, oid, "STRING", tmpBuffer.toString());
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
			
			pdu = null;
			pdu = new SnmpPDU();
	        pdu.setCommand((byte) -93);
			tmpString = SSNMPProt1Class.OID_ARRAY[43];
			tmpString += ".999.";
			tmpString += portIndex;
			tmpString += ".";
			tmpString += upsNo;
			oid = new SnmpOID(tmpString);
			tmpBuffer = new StringBuffer("");
			for (p = 0; p < upsNo; p++) {
				tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 812, portIndex, p, -1, Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu = addvarbind(pdu, oid, "STRING", tmpBuffer.toString());
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		}
		
		// The agent-wide values follow the port loop. Each is a separate SET on an OID from
		// OID_ARRAY with no suffix, and each value is read from the mautil item code next to it.
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[7]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 212, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[8]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 211, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[10]);
		tmpString = new mautil().magetDataString(Manager2.osName, 235, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[11]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 236, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[114]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 262, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[115]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 263, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[141]);
		tmpString = new mautil().magetDataString(Manager2.osName, 299, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[116]);
		tmpString = new mautil().magetDataString(Manager2.osName, 264, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[12]);
		// The literal DELETE goes to OID_ARRAY[12] before the ADD loop below, so the agent
		// receives it ahead of every entry sent to the same OID.
		tmpString = "DELETE";
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		
		portIndex = new mautil().magetDataInt(Manager2.osName, 219, -1, Manager2.ViewBuffer);
		for (i = 0; i < portIndex; i++) {
			pdu = null;
			pdu = new SnmpPDU();
        	pdu.setCommand((byte) -93);
			oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[12]);
			// Each entry is sent as "ADD:a,b,s1,s2,". Here a and b come from items 220 and 221 and
			// s1 and s2 from items 222 and 223, all at row i. The number of rows comes from item
			// 219.
			tmpString = "ADD:";
			tmpInt = new mautil().magetDataInt(Manager2.osName, 220, i, Manager2.ViewBuffer);
			tmpString += String.valueOf(tmpInt);
			tmpString += ",";
			tmpInt = new mautil().magetDataInt(Manager2.osName, 221, i, Manager2.ViewBuffer);
			tmpString += String.valueOf(tmpInt);
			tmpString += ",";
			tmpString += String.valueOf(new mautil().magetDataString(Manager2.osName, 222, i, Manager2.ViewBuffer));
			tmpString += (",");
			tmpString += String.valueOf(new mautil().magetDataString(Manager2.osName, 223, i, Manager2.ViewBuffer));
			tmpString += ",";
			pdu = addvarbind(pdu, oid, "STRING", tmpString);
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		}
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		// These two INTEGER SETs are sent last, after the ADD rows.
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[13]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 210, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[133]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 204, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
	}
	
	/**
	 * Sends three INTEGER settings, then one table row per entry, then a 33-value list. The third
	 * value, from item 2103, is also used as the number of rows to send.
	 */
	void setremoteGroupDataBroadcast() {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0;
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[0]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 2101, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[1]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 2102, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[129]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 2103, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		// The count just written to OID_ARRAY[129] is reused as the loop bound. If it is 0 or
		// negative, no rows are sent.
		int j = tmpInt;
		for (i = 0; i < j; i++) {
			tmpString = new mautil().magetDataString(Manager2.osName, 2104, i, Manager2.ViewBuffer);
			tmpString += ",";
			tmpString += String.valueOf(new mautil().magetDataInt(Manager2.osName, 2105, i, Manager2.ViewBuffer));
			// Each row is "string,int", built from items 2104 and 2105 at index i, and written to
			// row i of the column under OID_ARRAY[130].
			setremoteGroupDataNext(130, i, tmpString);
        }
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[45]);
		StringBuffer tmpBuffer = new StringBuffer("");
		// Exactly 33 values of item 315, indexes 0 to 32, each followed by a comma.
		// getEventActionString puts item 315 second in its string.
		for (i = 0; i < 33; i++) {
			tmpBuffer.append(String.valueOf(new mautil().magetDataInt(Manager2.osName, 315, i, Manager2.ViewBuffer)) + ",");
		}  
		pdu = addvarbind(pdu, oid, "STRING", tmpBuffer.toString());
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Writes the e-mail group: two strings, an INTEGER, a string and a recipient count, then one
	 * row per recipient, then a 33-value list.
	 */
	void setremoteGroupDataEMail() {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0;
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[102]);
		tmpString = new mautil().magetDataString(Manager2.osName, 214, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[35]); 
		tmpString = new mautil().magetDataString(Manager2.osName, 216, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[30]); 
		tmpInt = new mautil().magetDataInt(Manager2.osName, 217, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[31]); 
		tmpString = new mautil().magetDataString(Manager2.osName, 218, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[33]); 
		tmpInt = new mautil().magetDataInt(Manager2.osName, 2106, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		
		// The count from item 2106, already written to OID_ARRAY[33], sets how many "string,int"
		// rows from items 2107 and 2108 go to the column under OID_ARRAY[38].
		int j = tmpInt;
		for (i = 0; i < j; i++) {
			tmpString = new mautil().magetDataString(Manager2.osName, 2107, i, Manager2.ViewBuffer);
			tmpString += ",";
			tmpString += String.valueOf(new mautil().magetDataInt(Manager2.osName, 2108, i, Manager2.ViewBuffer));
			setremoteGroupDataNext(38, i, tmpString);
        }
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[46]);
		StringBuffer tmpBuffer = new StringBuffer("");
		// Same 33-entry comma list as the broadcast method, but built from item 316 and written to
		// OID_ARRAY[46].
		for (i = 0; i < 33; i++) {
			tmpBuffer.append(String.valueOf(new mautil().magetDataInt(Manager2.osName, 316, i, Manager2.ViewBuffer)) + ",");
		}  
		pdu = addvarbind(pdu, oid, "STRING", tmpBuffer.toString());
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Writes the SMS group. Each of OID_ARRAY entries 60 to 66 gets one value of its own type in a
	 * separate SET, and the last SET carries a four-value list.
	 */
	void setremoteGroupDataSMS() {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int tmpInt = 0;
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[60]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 265, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[61]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 266, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[62]);
		tmpString = new mautil().magetDataString(Manager2.osName, 267, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[63]);
		tmpString = new mautil().magetDataString(Manager2.osName, 268, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[64]);
		tmpString = new mautil().magetDataString(Manager2.osName, 269, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[65]);
		tmpString = new mautil().magetDataString(Manager2.osName, 270, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[66]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 271, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		// Takes item 319 only at indexes 0, 2, 3 and 5, skipping 1 and 4. With values 1, 0, 1 and
		// 1 the string is "1,0,1,1,".
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[68]);		
		tmpInt = new mautil().magetDataInt(Manager2.osName, 319, 0, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt) + ",";
		tmpInt = new mautil().magetDataInt(Manager2.osName, 319, 2, Manager2.ViewBuffer);
		tmpString += (String.valueOf(tmpInt) + ",");
		tmpInt = new mautil().magetDataInt(Manager2.osName, 319, 3, Manager2.ViewBuffer);
		tmpString += (String.valueOf(tmpInt) + ",");
		tmpInt = new mautil().magetDataInt(Manager2.osName, 319, 5, Manager2.ViewBuffer);
		tmpString += (String.valueOf(tmpInt) + ",");
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Writes the pager group as single-value SETs on OID_ARRAY entries 70, 71, 73 to 79 and 27.
	 * Each value comes from the item code next to it.
	 */
	void setremoteGroupDataPager() {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int tmpInt = 0;
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[70]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 281, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[71]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 282, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[73]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 283, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[74]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 284, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[75]);
		tmpString = new mautil().magetDataString(Manager2.osName, 287, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[76]);
		tmpString = new mautil().magetDataString(Manager2.osName, 289, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[77]);
		tmpString = new mautil().magetDataString(Manager2.osName, 290, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[78]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 291, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[79]);
		tmpString = new mautil().magetDataString(Manager2.osName, 296, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);		
		// Same pattern as the SMS list, using item 320 at indexes 0, 2, 3 and 5, for example
		// "1,0,1,1,".
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[27]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 320, 0, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		tmpString += ",";
		tmpInt = new mautil().magetDataInt(Manager2.osName, 320, 2, Manager2.ViewBuffer);
		tmpString += (String.valueOf(tmpInt) + ",");
		tmpInt = new mautil().magetDataInt(Manager2.osName, 320, 3, Manager2.ViewBuffer);
		tmpString += (String.valueOf(tmpInt) + ",");
		tmpInt = new mautil().magetDataInt(Manager2.osName, 320, 5, Manager2.ViewBuffer);
		tmpString += (String.valueOf(tmpInt) + ",");
		pdu = addvarbind(pdu, oid, "STRING", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Rewrites the on/off schedule list on OID_ARRAY[52]. It may first send one DELETE, then sends
	 * one ADD for each row counted by item 1501.
	 */
	void setremoteGroupDataSchOnOff(int deleteIndex) {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;
		
		j = new mautil().magetDataInt(Manager2.osName, 1501, -1, Manager2.ViewBuffer);
		// Only a positive deleteIndex sends a delete. For deleteIndex 4 the value is "DELETE:1,
		// 4", and 0 or a negative value sends no delete.
		if (deleteIndex > 0) {
			pdu = null;
			pdu = new SnmpPDU();
	        pdu.setCommand((byte) -93);
			oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[52]);
			tmpString = "DELETE:1, ";
			tmpString += String.valueOf(deleteIndex);
			pdu = addvarbind(pdu, oid, "STRING", tmpString);
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		}
		
		for (i = 0; i < j; i++) {
			pdu = null;
			pdu = new SnmpPDU();
	        pdu.setCommand((byte) -93);
			oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[52]);
			tmpString = "ADD: ";
			// The arguments follow the fixed order toSNMPSchTestString expects: 1, then items 1502
			// and 1509, items 1503 to 1508, items 1510 and 1511, a literal 0, and the string item
			// 1512. Item 1509 goes second, so keep this order when editing.
			tmpString += new sutil().toSNMPSchTestString(
				1,
				new mautil().magetDataInt(Manager2.osName, 1502, i, Manager2.ViewBuffer), 
				new mautil().magetDataInt(Manager2.osName, 1509, i, Manager2.ViewBuffer), 
				new mautil().magetDataInt(Manager2.osName, 1503, i, Manager2.ViewBuffer), 
				new mautil().magetDataInt(Manager2.osName, 1504, i, Manager2.ViewBuffer), 
				new mautil().magetDataInt(Manager2.osName, 1505, i, Manager2.ViewBuffer), 
				new mautil().magetDataInt(Manager2.osName, 1506, i, Manager2.ViewBuffer), 
				new mautil().magetDataInt(Manager2.osName, 1507, i, Manager2.ViewBuffer), 
				new mautil().magetDataInt(Manager2.osName, 1508, i, Manager2.ViewBuffer), 
				new mautil().magetDataInt(Manager2.osName, 1510, i, Manager2.ViewBuffer), 
				new mautil().magetDataInt(Manager2.osName, 1511, i, Manager2.ViewBuffer),
				0,
				new mautil().magetDataString(Manager2.osName, 1512, i, Manager2.ViewBuffer));
			pdu = addvarbind(pdu, oid, "STRING", tmpString);
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		}
	}
	
	/**
	 * Same flow as setremoteGroupDataSchOnOff, but for the test schedule on OID_ARRAY[48]. The row
	 * count comes from item 1601 and the row fields from items 1602 to 1613.
	 */
	void setremoteGroupDataSchTest(int deleteIndex) {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;
		
		j = new mautil().magetDataInt(Manager2.osName, 1601, -1, Manager2.ViewBuffer);
		if (deleteIndex > 0) {
			pdu = null;
			pdu = new SnmpPDU();
	        pdu.setCommand((byte) -93);
			oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[48]);
			tmpString = "DELETE:1, ";
			tmpString += String.valueOf(deleteIndex);
			pdu = addvarbind(pdu, oid, "STRING", tmpString);
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		}
		
		for (i = 0; i < j; i++) {
			pdu = null;
			pdu = new SnmpPDU();
	        pdu.setCommand((byte) -93);
			oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[48]);
			tmpString = "ADD: ";
			// Unlike the on/off schedule, the twelfth argument is item 1612 at row i rather than a
			// literal 0.
			tmpString += new sutil().toSNMPSchTestString(
				1,
					new mautil().magetDataInt(Manager2.osName, 1602, i, Manager2.ViewBuffer), 
					new mautil().magetDataInt(Manager2.osName, 1609, i, Manager2.ViewBuffer), 
					new mautil().magetDataInt(Manager2.osName, 1603, i, Manager2.ViewBuffer), 
					new mautil().magetDataInt(Manager2.osName, 1604, i, Manager2.ViewBuffer), 
					new mautil().magetDataInt(Manager2.osName, 1605, i, Manager2.ViewBuffer), 
					new mautil().magetDataInt(Manager2.osName, 1606, i, Manager2.ViewBuffer), 
					new mautil().magetDataInt(Manager2.osName, 1607, i, Manager2.ViewBuffer), 
					new mautil().magetDataInt(Manager2.osName, 1608, i, Manager2.ViewBuffer), 
					new mautil().magetDataInt(Manager2.osName, 1610, i, Manager2.ViewBuffer), 
					new mautil().magetDataInt(Manager2.osName, 1611, i, Manager2.ViewBuffer),
					new mautil().magetDataInt(Manager2.osName, 1612, i, Manager2.ViewBuffer),
					new mautil().magetDataString(Manager2.osName, 1613, i, Manager2.ViewBuffer)
				);
			pdu = addvarbind(pdu, oid, "STRING", tmpString);
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		} 
	}
	
	/**
	 * Starts a test on one UPS, addressed by the .999.port.ups suffix. The PDU is built in every
	 * case but sent only when an agent address is set.
	 */
	void masetRemoteTestNow(int testType, String sTestSpin, int portIndex, int upsIndex) {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        // testType 2 sends the free text sTestSpin as a string to OID_ARRAY[99]. Any other
        // testType is sent as an INTEGER to OID_ARRAY[98].
        if (testType == 2) {
        	tmpString = SSNMPProt1Class.OID_ARRAY[99];
        	tmpString += (".999.");
        	tmpString += portIndex;
        	tmpString += ".";
        	tmpString += upsIndex;
        	oid = new SnmpOID(tmpString);
        	pdu = addvarbind(pdu, oid, "STRING", sTestSpin);
        } else {
	        tmpString = SSNMPProt1Class.OID_ARRAY[98];
			tmpString += ".999.";
			tmpString += portIndex;
			tmpString += ".";
			tmpString += upsIndex;
			oid = new SnmpOID(tmpString);
			tmpString = String.valueOf(testType);
			pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
        } 
        
        // With no current agent address, the request is built and then dropped without any error.
        if (Manager2.ViewBufferIP != null)
        	new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Writes the INTEGER 3 to the same OID_ARRAY[98] instance that masetRemoteTestNow uses for
	 * non-2 test types. It is the same request masetRemoteTestNow(3, ...) would send.
	 */
	void masetRemoteCancelTest(int portIndex, int upsIndex) {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        tmpString = SSNMPProt1Class.OID_ARRAY[98];
		tmpString += (".999.");
		tmpString += portIndex;
		tmpString += ".";
		tmpString += upsIndex;
		oid = new SnmpOID(tmpString);
		tmpString = "3";
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
        
        if (Manager2.ViewBufferIP != null)
        	new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Sends toAddress as it stands, as a string, to OID_ARRAY[29]. It is skipped when no agent
	 * address is set.
	 */
	void masetRemoteMailTest(String toAddress) {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[29]);
        pdu = addvarbind(pdu, oid, "STRING", toAddress);
        
        if (Manager2.ViewBufferIP != null)
        	new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Sends one comma-separated SMS test string to OID_ARRAY[69]. It is skipped when no agent
	 * address is set.
	 */
	void masetRemoteSMSTest() {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;

		// Joins seven fields, items 272 and 273, then 274 to 277, then 278, each followed by a
		// comma. String.valueOf turns a null string field into the text "null".
		tmpInt = new mautil().magetDataInt(Manager2.osName, 272, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		tmpString += ",";
		tmpInt = new mautil().magetDataInt(Manager2.osName, 273, -1, Manager2.ViewBuffer);
		tmpString += (String.valueOf(tmpInt)+",");
		tmpString += (String.valueOf(new mautil().magetDataString(Manager2.osName, 274, -1, Manager2.ViewBuffer))+",");
		tmpString += (String.valueOf(new mautil().magetDataString(Manager2.osName, 275, -1, Manager2.ViewBuffer))+",");
		tmpString += (String.valueOf(new mautil().magetDataString(Manager2.osName, 276, -1, Manager2.ViewBuffer))+",");
		tmpString += (String.valueOf(new mautil().magetDataString(Manager2.osName, 277, -1, Manager2.ViewBuffer))+",");
		tmpInt = new mautil().magetDataInt(Manager2.osName, 278, -1, Manager2.ViewBuffer);
		tmpString += (String.valueOf(tmpInt)+",");
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[69]);
        pdu = addvarbind(pdu, oid, "STRING", tmpString);
        
        if (Manager2.ViewBufferIP != null)
        	new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Joins items 297 and 298 with a semicolon after each, giving "x;y;", and sends the result as
	 * a string to OID_ARRAY[28].
	 */
	void masetRemotePagerTest() {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;

		tmpString = String.valueOf(new mautil().magetDataString(Manager2.osName, 297, -1, Manager2.ViewBuffer))+";";
		tmpString += (String.valueOf(new mautil().magetDataString(Manager2.osName, 298, -1, Manager2.ViewBuffer))+";");
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[28]);
        pdu = addvarbind(pdu, oid, "STRING", tmpString);
       
        if (Manager2.ViewBufferIP != null)
        	new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Sends commandString unchanged as a string to OID_ARRAY[127] for the given port and UPS. It
	 * is skipped when no agent address is set.
	 */
	void masetRemoteLongCommand(String commandString, int portIndex, int upsIndex) {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        tmpString = (SSNMPProt1Class.OID_ARRAY[127]);
        tmpString += (".999.");
        tmpString += (portIndex);
        tmpString += (".");
        tmpString += (upsIndex);
        oid = new SnmpOID(tmpString);
        pdu = addvarbind(pdu, oid, "STRING", commandString);
        
        if (Manager2.ViewBufferIP != null)
        	new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Sends commandIndex as an INTEGER to OID_ARRAY[103] for the given port and UPS. It is skipped
	 * when no agent address is set.
	 */
	void masetRemoteCTLAlarm(int commandIndex, int portIndex, int upsIndex) {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        tmpString = (SSNMPProt1Class.OID_ARRAY[103]);
        tmpString += (".999.");
        tmpString += (portIndex);
        tmpString += (".");
        tmpString += (upsIndex);
        oid = new SnmpOID(tmpString);
        tmpString = String.valueOf(commandIndex);
        pdu = addvarbind(pdu, oid, "INTEGER", tmpString);     
        
        if (Manager2.ViewBufferIP != null)
        	new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Writes three history settings as separate INTEGER SETs, from items 304, 302 and 303, to
	 * OID_ARRAY entries 36, 40 and 41.
	 */
	void setremoteGroupDataHistory() {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int tmpInt = 0;
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[36]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 304, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[40]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 302, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[41]);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 303, -1, Manager2.ViewBuffer);
		tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Writes one INTEGER to the OID at OID_ARRAY[index] as stored, with no port or UPS suffix.
	 * index must be a valid array position.
	 */
	void setremoteDataInt(int index, int value) {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[index]);
        tmpInt = value;
        tmpString = String.valueOf(value);
        pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Writes the INTEGER 1 to OID_ARRAY[101], with no suffix and no address check.
	 */
	void masetRemoteAutoSearchComPort() {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[101]);
        tmpString = "1";
        pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
	}
	
	/**
	 * Sends the event action string for each of 33 events, 0 to 32, as row i of the column under
	 * OID_ARRAY[128], in 33 separate requests.
	 */
	void setremoteGroupDataEPRC() {
		SnmpPDU pdu = null;	
		String dataString = "";
		
		for (int i = 0; i < 33; i++) {
			dataString = new masnmputil().getEventActionString(i);
			pdu = null;
			pdu = new SnmpPDU();
	        // Uses command byte -88 rather than the -93 used by the single-value setters.
	        // setremoteGroupDataNext uses the same byte.
	        pdu.setCommand((byte) -88);
	        String tmpString = (SSNMPProt1Class.OID_ARRAY[128]);
	        tmpString = tmpString.substring(0, tmpString.length()-2);
			tmpString += (".");
			tmpString += String.valueOf(i);
			SnmpOID oid = new SnmpOID(tmpString);
	        pdu = addvarbind(pdu, oid, "STRING", dataString);
			new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
		}
	}
	
	/**
	 * Builds "a,b,c,d,e," for one event from items 312, 315, 316, 319 and 320 at msgIndex. For
	 * values 1, 0, 1, 0 and 0 it returns "1,0,1,0,0,".
	 */
	String getEventActionString(int msgIndex) {
		String tmpString = "";
		int tmpInt = new mautil().magetDataInt(Manager2.osName, 312, msgIndex, Manager2.ViewBuffer);
		tmpString += (String.valueOf(tmpInt));
		tmpString += (",");
		tmpInt = new mautil().magetDataInt(Manager2.osName, 315, msgIndex, Manager2.ViewBuffer);
		tmpString += String.valueOf(tmpInt);
		tmpString += (",");
		tmpInt = new mautil().magetDataInt(Manager2.osName, 316,   msgIndex, Manager2.ViewBuffer);
		tmpString += String.valueOf(tmpInt);
		tmpString += (",");
		tmpInt = new mautil().magetDataInt(Manager2.osName, 319,   msgIndex, Manager2.ViewBuffer);
		tmpString += String.valueOf(tmpInt);
		tmpString += (",");
		tmpInt = new mautil().magetDataInt(Manager2.osName, 320,   msgIndex, Manager2.ViewBuffer);
		tmpString += String.valueOf(tmpInt);
		tmpString += (",");
		return tmpString;
	}
	
	/**
	 * Writes dataString to row arrayIndex of a column. The base OID loses its last two characters
	 * and gets ".arrayIndex", so row 3 ends in ".3". The command byte is -88, as in
	 * setremoteGroupDataEPRC.
	 */
	void setremoteGroupDataNext(int oidNum, int arrayIndex, String dataString) {
		SnmpPDU pdu = null;	
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -88);
        String tmpString = (SSNMPProt1Class.OID_ARRAY[oidNum]);
        tmpString = tmpString.substring(0, tmpString.length()-2);
		tmpString += (".");
		tmpString += String.valueOf(arrayIndex);
		SnmpOID oid = new SnmpOID(tmpString);
        pdu = addvarbind(pdu, oid, "STRING", dataString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Sends sModel as a string to OID_ARRAY[81] for the given port and UPS.
	 */
	void setremoteGroupDataModel(String sModel, int iCellNo, int portIndex, int upsIndex) {
		String tmpString = "";
		SnmpPDU pdu = null;	
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		tmpString = SSNMPProt1Class.OID_ARRAY[81];
		tmpString += ".999.";
		tmpString += portIndex;
		tmpString += ".";
		tmpString += upsIndex;
		SnmpOID oid = new SnmpOID(tmpString);
        pdu = addvarbind(pdu, oid, "STRING", sModel);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
	}
	
	/**
	 * Writes the value of item 261 to OID_ARRAY[113]. The suffix is built from the UI selection
	 * Manager2.selPortIndex and Manager2.selUPSIndex rather than from parameters.
	 */
	void setAcceptRemoteCtl() {
		String tmpString = "";
		SnmpPDU pdu = null;	
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		tmpString = SSNMPProt1Class.OID_ARRAY[113];
		tmpString += ".999.";
		tmpString += Manager2.selPortIndex;
		tmpString += ".";
		tmpString += Manager2.selUPSIndex;
		SnmpOID oid = new SnmpOID(tmpString);
		int tmpInt = new mautil().magetDataInt(Manager2.osName, 261, -1, Manager2.ViewBuffer);
        tmpString = String.valueOf(tmpInt);
		pdu = addvarbind(pdu, oid, "INTEGER", tmpString);
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
	}
	
	/**
	 * Reads the four per-UPS lists that setremoteGroupDataSettings writes, for each port of the
	 * current agent. It then requests OID_ARRAY[82] and waits on the end flag, and returns 1 on
	 * every path.
	 */
	public int magetShutdownPara()	{
		SNMPMgr.GROUP_READ_END_FLAG = 0;
		int cclReturn = 1;
		SnmpPDU pdu = null;
		SnmpOID oid = null;
		String tmpString = "";
		int portIndex, upsNo;
			
		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -96);
		int entry = new mautil().magetNetEntryIndex(Manager2.ViewBuffer, Manager2.ViewBufferIP);
		// ViewBuffer 1 puts every port's four OIDs into one GET PDU and sends nothing inside the
		// loop. Two ports give eight variables, and the send below adds the ninth.
		if (Manager2.ViewBuffer == 1) {
			int j = Manager2.agentPortNo[entry];
			for (int i = 0; i < j; i++) {
				tmpString = Manager2.sComPort[entry][i];
				portIndex = Manager2.lanPortIndex[entry][i];
				upsNo = Manager2.UPSNumber[entry][i];
				tmpString = SSNMPProt1Class.OID_ARRAY[3];
				tmpString += ".999.";
				tmpString += portIndex;
				tmpString += ".";
				tmpString += upsNo;
				oid = new SnmpOID(tmpString);
				pdu.addNull(oid);
				tmpString = SSNMPProt1Class.OID_ARRAY[6];
				tmpString += ".999.";
				tmpString += portIndex;
				tmpString += ".";
				tmpString += upsNo;
				oid = new SnmpOID(tmpString);
				pdu.addNull(oid);
				tmpString = SSNMPProt1Class.OID_ARRAY[14];
				tmpString += ".999.";
				tmpString += portIndex;
				tmpString += ".";
				tmpString += upsNo;
				oid = new SnmpOID(tmpString);
				pdu.addNull(oid);
				tmpString = SSNMPProt1Class.OID_ARRAY[43];
				tmpString += ".999.";
				tmpString += portIndex;
				tmpString += ".";
				tmpString += upsNo;
				oid = new SnmpOID(tmpString);
				pdu.addNull(oid);
			}
		} else if (Manager2.ViewBuffer == 2) {
			// With ViewBuffer 2, the port data comes from mautil items 1931, 1946 and 1933.
			int j = new mautil().magetDataInt(Manager2.osName, 1931, entry, 0);
			for (int i = 0; i < j; i++) {
				tmpString = new mautil().magetDataStringExt(Manager2.osName, 1932, entry, 0, i);
				portIndex = new mautil().magetDataIntExt(Manager2.osName, 1946, entry, 0, i);
				upsNo = new mautil().magetDataIntExt(Manager2.osName, 1933, entry, 0, i);
				tmpString = SSNMPProt1Class.OID_ARRAY[3];
				tmpString += ".999.";
				tmpString += portIndex;
				tmpString += ".";
				tmpString += upsNo;
				oid = new SnmpOID(tmpString);
				pdu.addNull(oid);
				tmpString = SSNMPProt1Class.OID_ARRAY[6];
				tmpString += ".999.";
				tmpString += portIndex;
				tmpString += ".";
				tmpString += upsNo;
				oid = new SnmpOID(tmpString);
				pdu.addNull(oid);
				tmpString = SSNMPProt1Class.OID_ARRAY[14];
				tmpString += ".999.";
				tmpString += portIndex;
				tmpString += ".";
				tmpString += upsNo;
				oid = new SnmpOID(tmpString);
				pdu.addNull(oid);
				tmpString = SSNMPProt1Class.OID_ARRAY[43];
				tmpString += ".999.";
				tmpString += portIndex;
				tmpString += ".";
				tmpString += upsNo;
				oid = new SnmpOID(tmpString);
				pdu.addNull(oid);
				
				// The pdu is not replaced between ports, so each send carries every variable added
				// so far: 4 after port 0, 8 after port 1. A one-second pause follows each send.
				new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException x) {}
			}
		}
		
		// For any ViewBuffer, OID_ARRAY[82] is added to whatever the PDU holds and the PDU is sent
		// once more. For a ViewBuffer other than 1 or 2 it holds only this variable.
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[82]);
		pdu.addNull(oid);		

		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	
		long ddd = System.currentTimeMillis();
		while ( ((System.currentTimeMillis() - ddd) < 10000) && (SNMPMgr.GROUP_READ_END_FLAG != 1) ){
			try {
				Thread.sleep(500);
			} catch (InterruptedException x) {}
		}
		SNMPMgr.GROUP_READ_END_FLAG = 0;
		
		return cclReturn;
	}
	
	/**
	 * Writes the COM-port list to OID_ARRAY[140] for the selected port and UPS. The count from
	 * item 2207 comes first, followed by that many strings from item 2208, so two ports give
	 * "2,a,b,".
	 */
	void setremoteGroupDataCOMPort() {
		SnmpPDU pdu = null;
		String tmpString = "";
		SnmpOID oid = null;
		int i = 0, tmpInt = 0, j = 0;		

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
        tmpString = SSNMPProt1Class.OID_ARRAY[140];
		tmpString += ".999.";
		tmpString += Manager2.selPortIndex;
		tmpString += ".";
		tmpString += Manager2.selUPSIndex;
        oid = new SnmpOID(tmpString);
        tmpInt = new mautil().magetDataInt(Manager2.osName, 2207, -1, Manager2.ViewBuffer);
        tmpString = String.valueOf(tmpInt)+",";
        for (int i2 = 0; i2 < tmpInt; i2++) {
        	tmpString += (String.valueOf(new mautil().magetDataString(Manager2.osName, 2208, i2, Manager2.ViewBuffer))+",");
        }
        pdu = addvarbind(pdu, oid, "STRING", tmpString); 
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);	
	}	
	
	/**
	 * Sends one INTEGER, read for the selected port and UPS from item 720, to OID_ARRAY[124]. The
	 * OID has no .999 suffix, so the selection only decides which value is read. The five setters
	 * that follow use the same pattern.
	 */
	void masetBatAlarm() {
		String tmpString = "";
		int tmpInt = 0;
		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[124]);
		tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 720, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Item 722 is written to OID_ARRAY[126].
	 */
	void masetsusEnableReboot() {
		String tmpString = "";
		int tmpInt = 0;
		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[126]);
		tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 722, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}

	/**
	 * Item 729 is written to OID_ARRAY[142].
	 */
	void masetupsAutoTest() {
		String tmpString = "";
		int tmpInt = 0;
		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[142]);
		tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 729, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Item 728 is written to OID_ARRAY[136].
	 */
	void masetGreenFunction() {
		String tmpString = "";
		int tmpInt = 0;
		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[136]);
		tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 728, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Item 912 is written to OID_ARRAY[143].
	 */
	void masetupsInputType() {
		String tmpString = "";
		int tmpInt = 0;
		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[143]);
		tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 912, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Item 813 is written to OID_ARRAY[144].
	 */
	void masetupsEBM() {
		String tmpString = "";
		int tmpInt = 0;
		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[144]);
		tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 813, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
	
	/**
	 * Item 504 is written to OID_ARRAY[86].
	 */
	void masetupsRating() {
		String tmpString = "";
		int tmpInt = 0;
		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
        pdu.setCommand((byte) -93);
		oid = new SnmpOID(SSNMPProt1Class.OID_ARRAY[86]);
		tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 504, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
		pdu = addvarbind(pdu, oid, "INTEGER", String.valueOf(tmpInt));
		new replySNMPMgr().SNMPSend(Manager2.ViewBufferIP, pdu);
	}
}
