/*
 * Serves SNMP requests for UPS monitoring and configuration data over one shared reply session.
 * callback receives each incoming PDU and branches on its command byte. For get, get-next and set
 * it maps every object ID to a command number through getCommandNo or getNextCommandNo. Those
 * lookups search the SSNMPMibClass tables and leave the matched OID and instance index in the
 * static SNMPAgent.dataOID and SNMPAgent.dataIndex. getCommandNoData then runs a fun* getter that
 * fills SNMPAgent.dataString and dataType for addvarbind, or setCommandNoData runs a set* method
 * that parses the text and writes it through util. A background thread calls reDraw once a second
 * to send a PDU to each host queued in sDownAgents, so each lookup must be followed by its getter
 * or setter before another lookup replaces the shared fields.
 */
package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.net.DatagramSocket;
import java.net.InetAddress;

import sclass.SSNMPMibClass;
import privozo.LogClass;
import privozo.sutil;

/**
 * Answers SNMP get and set requests. Each getter writes its value into the static
 * SNMPAgent.dataString and SNMPAgent.dataType, so a caller must read both before another request
 * on any instance overwrites them; each setter parses the received value and stores it through util.
 */
public class replySNMPAgent implements SnmpClient, Runnable{
    /**
     * After each reDraw pass this holds a value from 0 to 60: it is incremented, and a pass that
     * would make it 61 sets it back to 0. Within this class it is only written.
     */
    static int cclCount = 0;
    /**
     * Re-entry guard for reDraw. run sets it to 1 just before the call and back to 0 after it, and
     * skips the call while it is not 0.
     */
    static int snmpTimerFlag = 0;
    /**
     * Event-log line count cached by funsusEventNumRecords. funsusEventRecord treats any dataIndex
     * above it as past the end, so records read before the count object has been read come back
     * NULL while this is still 0.
     */
    static int EventLogLines = 0;
    /**
     * Data-log line count cached by funsusDataNumRecords and used the same way by funsusDataRecord
     * as the upper bound for record indexes.
     */
    static int DataLogLines = 0;
    static int TrapLogLines = 0;
    /**
     * Busy marker for SNMPSend. It is 1 while a send is changing the peer and port of the shared
     * reply session and 0 otherwise; a caller that finds it at 1 waits up to three seconds.
     */
    static int snmpSendFlag = 0;
    /**
     * Receives remoteProtocol at the start of each callback; that value is 0 on every path shown.
     */
    int tmpProtocol = -1;

    static int networkAlarmInputBad = 0;

    /**
     * The instance whose run loop is current. stop clears it, and a later start replaces it; a
     * loop that no longer finds itself here returns after its next sleep.
     */
    static replySNMPAgent snmpSmart = null;
    /**
     * Thread running snmpSmart; stop interrupts it so a sleeping loop wakes early and sees that
     * snmpSmart has changed.
     */
    static Thread snmpThread = null;

    /**
     * Queue of host addresses for reDraw, each ended by one space, for example "hostA hostB ".
     * reDraw empties it after one pass, and text after the last space is not sent.
     */
    static StringBuffer sDownAgents = new StringBuffer("");

    /**
     * Opens the shared reply session and starts the polling thread, and should run before any
     * SNMPSend because SNMPSend uses SNMPAgent.replySession. A fresh instance is registered as the
     * session client, so every incoming PDU reaches its callback. A second instance runs the
     * once-per-second loop. An SnmpException from open is caught and ignored, and the thread is
     * started either way.
     */
    public static void start() {

        DatagramSocket theServer1 = null;
        DatagramSocket theServer2 = null;

        int i = 0;

        // The session is stored in the shared SNMPAgent field, so callback replies, reDraw sends
        // and agent-info replies all go out through this one object.
        SNMPAgent.replySession = new SnmpSession(SNMPAgent.api);
        SNMPAgent.replySession.addSnmpClient(new replySNMPAgent());
        // Requests are received on local port 2199, which is also the remote port reDraw sends to
        // on other hosts.
        SNMPAgent.replySession.setLocalPort(2199);
        SNMPAgent.replySession.setCommunity("public");
        try { SNMPAgent.replySession.open(); }
        catch ( SnmpException snmpEx) {
        }

        // This is a different instance from the session client; run compares itself with snmpSmart
        // to decide when to stop.
        snmpSmart = new replySNMPAgent();
        snmpThread = new Thread(snmpSmart);
        snmpThread.start();

    }

    /**
     * Clears snmpSmart before interrupting, so the loop finds the mismatch as soon as its sleep is
     * cut short. When start has never run, snmpSmart is null and nothing happens.
     */
    public static void stop() {
        if (snmpSmart != null) {
            snmpSmart = null;
            snmpThread.interrupt();
        }
    }


    /**
     * Accepts every PDU regardless of its community string, so all requests reach callback.
     */
    public boolean authenticate( SnmpPDU pdu, String community) {
        return true;
    }

    /**
     * Handles one PDU from the reply session and returns false only when the PDU is null, true
     * otherwise. Each branch walks the variable bindings by index until getObjectID returns null.
     * Get (0xa0), get-next (0xa1) and set (0xa3) each build a response (0xa2) with the same
     * request ID and send it to the sender's address and port. A received response (0xa2) or
     * command 0xa8 applies values without a reply, a trap (0xa4) can start a remote shutdown, and
     * 0xa7 triggers the agent-info replies.
     */
    public boolean callback( SnmpSession session, SnmpPDU pdu, int requestID) {

        int i = 0, j = 0, dataOK = -1, tmpInt = 0, tmpInt2 = 0;
        String tmpString = null, tmpString2;
        int portIndex = 0, upsIndex = 0;
        int remoteProtocol = -1;
        int remoteBuffer = -1;

        if (pdu == null) {

            return (false);

        }

        // Both values stay 0 for every request below, so setters are always called with protocol 0
        // and buffer 0.
        remoteProtocol = 0;

        tmpProtocol = remoteProtocol;

        remoteBuffer = 0;

        // Trap command byte; of all the bindings, only one that maps to command number 2527 has
        // any effect here.
        if (pdu.getCommand() == (byte) 0xa4) {

            i = 0;
            // The index is advanced right after the OID is read, so later uses of the same
            // binding's value in other branches use i - 1.
            while (pdu.getObjectID(i) != null) {

                tmpString = pdu.getObjectID(i).toString();

                i++;

                tmpInt = getCommandNo(tmpString);

                // Acts only when setting 263 reads 1 and no remote shutdown is already flagged;
                // otherwise the binding is ignored.
                if (tmpInt == 2527) {

                    if ((new util().cclgetDataInt(Monitor1.osName, 263, -1, 0) == 1)
                            && (ThreadTimer.remoteShutdownFlag != 1)) {
                        // The sender's address is recorded before the allow-list check, so
                        // ThreadTimer.sRemoteDownIP changes even when the sender is not listed.
                        ThreadTimer.sRemoteDownIP = pdu.getAddress()
                                .getHostAddress();

                        // space-separated list of hosts allowed to request a remote shutdown
                        tmpString = new util().cclgetDataString(Monitor1.osName,
                                299, -1, 0);
                        // Walks the list one space-terminated token at a time. With "hostA hostB "
                        // the tokens are "hostA" and "hostB"; a final token with no trailing space
                        // is never compared.
                        j = 0;
                        tmpInt = tmpString.indexOf(' ', j);
                        while (tmpInt != -1) {
                            tmpString2 = tmpString.substring(j, tmpInt);

                            // Exact string comparison, so the listed entry must match the sender's
                            // dotted address text exactly.
                            if (ThreadTimer.sRemoteDownIP.equals(tmpString2)) {

                                // Setting the flag also makes the outer check fail on later traps
                                // until something else clears it, and the delay counter restarts
                                // at 0.
                                ThreadTimer.remoteShutdownFlag = 1;
                                ThreadTimer.startRemoteDownDelay = 0;
                            }

                            // Continues scanning after a match; further matches only repeat the
                            // same two assignments.
                            j = tmpInt + 1;
                            tmpInt = tmpString.indexOf(' ', j);
                        }
                    }
                }

            }

        } else if (pdu.getCommand() == (byte) 0xa7) {

            i = 0;
            while (pdu.getObjectID(i) != null) {
                tmpString = pdu.getObjectID(i).toString();
                i++;
                tmpInt = getCommandNo(tmpString);

                // Command 102 and command 200 each build and send their own reply PDU, so a PDU
                // naming both gets two separate replies.
                if (tmpInt == 102) {
                    replyAgentInfo(pdu);
                } else if (tmpInt == 200) {
                    replyInternetAgentInfo(pdu);
                }

            }

        } else if (pdu.getCommand() == (byte) 0xa0) {

            dataOK = 1;

            i = 0;

            // Response PDU that collects one binding per readable requested object; unreadable
            // ones are left out rather than reported as errors.
            SnmpPDU pdu2 = new SnmpPDU();

            // Records the requester's address in the shared SNMPAgent.dataIP before any getter
            // runs.
            SNMPAgent.dataIP = pdu.getAddress().getHostAddress();


            // Response command byte; copying the request ID lets the manager match this reply to
            // its request.
            pdu2.setCommand((byte) 0xa2);
            pdu2.setReqid(pdu.getReqid());

            while (pdu.getObjectID(i) != null) {
                tmpString = pdu.getObjectID(i).toString();
                i++;

                // OIDs the library cannot turn into a value are skipped and get no binding in the
                // reply.
                SnmpOID oid = new SnmpOID(tmpString);
                if (oid.toValue() == null) {
                    continue;
                }

                // an OID suffix ".999.<port>.<ups>" selects the port and UPS
                tmpInt = tmpString.indexOf(".999.", 0);
                // A ".999.<port>.<ups>" tail selects the unit. For "<base>.999.2.3", portIndex
                // becomes 2, upsIndex 3 and the lookup uses "<base>". The two indexes are declared
                // outside the loop, so a later binding without the tail reuses the last parsed
                // values.
                if (tmpInt != -1) {
                    tmpInt2 = tmpString.indexOf('.', tmpInt + 5);

                    if ((tmpInt2 != -1) && (tmpInt2 < tmpString.length())) {
                        tmpString2 = tmpString.substring(tmpInt + 5, tmpInt2);

                        // A non-numeric port part falls back to 0 instead of rejecting the
                        // binding.
                        try { portIndex = Integer.parseInt(tmpString2); }
                       catch (Exception e2) { portIndex = 0; }

                        tmpString2 = tmpString.substring(tmpInt2 + 1, tmpString
                                .length());

                        try { upsIndex = Integer.parseInt(tmpString2); }
                        catch(Exception e3) { upsIndex = 0; }

                    }

                    // The tail is cut off so the MIB table lookup sees only the base object ID.
                    tmpString = tmpString.substring(0, tmpInt);

                }

                // Besides the command number, this lookup sets SNMPAgent.dataOID and dataIndex,
                // which several getters read as their instance selector.
                tmpInt = getCommandNo(tmpString);

                if (tmpInt != -1) {
                    // The getter leaves its result in SNMPAgent.dataString and dataType; an
                    // unlisted command number writes nothing there.
                    getCommandNoData(tmpInt, portIndex, upsIndex);

                    // "CCLCCL" is the marker a getter sets to say it has no value to report; the
                    // binding is then omitted from the reply.
                    if (SNMPAgent.dataString.equals("CCLCCL")) {
                        continue;
                    }

                    // Passing 0xff makes addvarbind derive the wire type from the type name the
                    // getter chose.
                    addvarbind(pdu2, oid, SNMPAgent.dataType,
                            SNMPAgent.dataString, (byte) 0xff);
                }

            }

            // SNMPSend sets the community to "public" again before sending, so this value is
            // overwritten.
            pdu2.setCommunity(getGeneralCommunity(pdu.getAddress()
                    .getHostAddress(), 0));
            // The reply goes back to the sender's own address and source port, not a fixed manager
            // port.
            SNMPSend(pdu.getAddress().getHostAddress(), pdu2, pdu
                    .getRemotePort());

        } else if (pdu.getCommand() == (byte) 0xa2) {

            // A received response PDU is applied like a set, but nothing is sent back.
            dataOK = 1;

            i = 0;

            SNMPAgent.dataIP = pdu.getAddress().getHostAddress();

            while (pdu.getObjectID(i) != null) {
                tmpString = pdu.getObjectID(i).toString();
                i++;
                // Only the full OID is looked up; no .999. tail is parsed in this branch, so
                // setters get port and UPS 0.
                tmpInt = getCommandNo(tmpString);


                if (tmpInt != -1) {
                    // i has already moved past this binding, so i - 1 reads the value paired with
                    // the OID just looked up.
                    tmpString2 = pdu.getVariable(i - 1).toString();

                    tmpInt2 = setCommandNoData(tmpInt, tmpString2, remoteProtocol,
                            remoteBuffer, 0, 0);
                }

            }

        } else if (pdu.getCommand() == (byte) 0xa1) {

            // Get-next: each binding is answered with the object that follows it, under that
            // object's OID.
            dataOK = 1;

            i = 0;

            SnmpPDU pdu2 = new SnmpPDU();

            SNMPAgent.dataIP = pdu.getAddress().getHostAddress();

            pdu2.setCommand((byte) 0xa2);
            pdu2.setReqid(pdu.getReqid());

            while (pdu.getObjectID(i) != null) {
                tmpString = pdu.getObjectID(i).toString();
                i++;

                SnmpOID oid = new SnmpOID(tmpString);
                if (oid.toValue() == null) {
                    continue;
                }

                // Picks the successor object, returns its command number and stores its OID and
                // next instance in SNMPAgent.dataOID and dataIndex.
                tmpInt = getNextCommandNo(tmpString);

                if (tmpInt != -1) {
                    // The reply OID is rebuilt from the lookup result. dataOID "<base>" with
                    // dataIndex 4 gives "<base>.4", so a walk continues from there on its next
                    // request.
                    tmpString = SNMPAgent.dataOID + "." + SNMPAgent.dataIndex;

                    oid = new SnmpOID(tmpString);

                    // Get-next never carries a port suffix, so per-UPS getters read port 0, UPS 0.
                    getCommandNoData(tmpInt, 0, 0);

                    if (SNMPAgent.dataString.equals("CCLCCL")) {
                        continue;
                    }

                    addvarbind(pdu2, oid, SNMPAgent.dataType,
                            SNMPAgent.dataString, (byte) 0xff);

                }

            }

            pdu2.setCommunity(getGeneralCommunity(pdu.getAddress()
                    .getHostAddress(), 0));
            SNMPSend(pdu.getAddress().getHostAddress(), pdu2, pdu
                    .getRemotePort());

        } else if ((pdu.getCommand() == (byte) 0xa5)
                || (pdu.getCommand() == (byte) 0xa6)) {

            // nothing to do for these PDU types

        } else if (pdu.getCommand() == (byte) 0xa8) {

            // This command is applied through getNextCommandNo rather than getCommandNo, so each
            // value goes to the object that sorts after the given OID. No reply is sent.
            dataOK = 1;

            i = 0;

            SNMPAgent.dataIP = pdu.getAddress().getHostAddress();


            while (pdu.getObjectID(i) != null) {
                tmpString = pdu.getObjectID(i).toString();
                i++;
                tmpInt = getNextCommandNo(tmpString);

                if (tmpInt != -1) {
                    // i - 1 again, because i was advanced before the lookup.
                    tmpString2 = pdu.getVariable(i - 1).toString();
                    tmpInt2 = setCommandNoData(tmpInt, tmpString2, remoteProtocol,
                            remoteBuffer, 0, 0);
                }

            }

        } else if (pdu.getCommand() == (byte) 0xa3) {

            // Set: the reply echoes the received bindings, and each value is then handed to its
            // setter.
            dataOK = 1;

            i = 0;

            SnmpPDU pdu2 = new SnmpPDU();

            SNMPAgent.dataIP = pdu.getAddress().getHostAddress();

            pdu2.setCommand((byte) 0xa2);
            pdu2.setReqid(pdu.getReqid());

            while (pdu.getObjectID(i) != null) {

                tmpString = pdu.getObjectID(i).toString();
                i++;

                SnmpOID oid = new SnmpOID(tmpString);
                if (oid.toValue() == null) {
                    continue;
                }

                // The echo happens before the setter runs and reuses the received type byte, so
                // the reply shows the value as sent, not the value after a setter clamps it.
                addvarbind(pdu2, oid, "NULL", pdu.getVariable(i - 1).toString(),
                        pdu.getVariable(i - 1).getType());


                // Same ".999.<port>.<ups>" handling as the get branch; for "<base>.999.1.0" the
                // setter receives port 1 and UPS 0.
                tmpInt = tmpString.indexOf(".999.", 0);
                if (tmpInt != -1) {
                    tmpInt2 = tmpString.indexOf('.', tmpInt + 5);

                    if ((tmpInt2 != -1) && (tmpInt2 < tmpString.length())) {
                        tmpString2 = tmpString.substring(tmpInt + 5, tmpInt2);

                        try { portIndex = Integer.parseInt(tmpString2); }
                        catch(Exception e2) { portIndex = 0; }

                        tmpString2 = tmpString.substring(tmpInt2 + 1, tmpString.length());
                       try { upsIndex = Integer.parseInt(tmpString2); }
                       catch(Exception e3) { upsIndex = 0; }
                    }

                    tmpString = tmpString.substring(0, tmpInt);

                }

                tmpInt = getCommandNo(tmpString);

                if (tmpInt != -1) {
                    tmpString2 = pdu.getVariable(i - 1).toString();
                    // portIndex and upsIndex reach the setter as clientPortIn and session_index,
                    // and only setters that take those parameters use them.
                    tmpInt2 = setCommandNoData(tmpInt, tmpString2,
                                        remoteProtocol, 0, portIndex, upsIndex);
                }

            }

            pdu2.setCommunity(getGeneralCommunity(pdu.getAddress()
                    .getHostAddress(), 0));
            SNMPSend(pdu.getAddress().getHostAddress(), pdu2, pdu
                    .getRemotePort());

        }

        // Every non-null PDU, including unsupported command bytes, is reported to the library as
        // handled.
        return (true);

    }

    /**
     * Debug output from the SNMP library is discarded.
     */
    public void debugPrint(String s) {
    }

    /**
     * Wraps a textual value in a variable binding and appends it to pdu2. When realByte is 0xff
     * the type comes from the name: "INTEGER" gives tag 2, "GAUGE" gives 'B' (0x42). Any other
     * realByte is used as the tag directly. An unknown name, or text that createVariable rejects,
     * adds nothing, so the reply can hold fewer bindings than the request.
     */
    static void addvarbind( SnmpPDU pdu2, SnmpOID oid,
            String type, String value, byte realByte) {

        SnmpVar var = null;
        byte dataType = 0;

        // 0xff is the "use the name" marker; the (byte)-1 passed by replyAgentInfo is the same
        // byte value.
        if (realByte == (byte) 0xff) {
            if (type.equals("INTEGER")) {
                dataType = 2;
            } else if (type.equals("STRING")) {
                dataType = 4;
            } else if (type.equals("GAUGE")) {
                // The character literals are the SNMP application type tags: 'B' 0x42, 'C' 0x43,
                // 'D' 0x44, '@' 0x40 and 'A' 0x41.
                dataType = 'B';
            } else if (type.equals("TIMETICKS")) {
                dataType = 'C';
            } else if (type.equals("OPAQUE")) {
                dataType = 'D';
            } else if (type.equals("IPADDRESS")) {
                dataType = '@';
            } else if (type.equals("COUNTER")) {
                dataType = 'A';
            } else if (type.equals("OID")) {
                dataType = 6;
            } else if (type.equals("BITS")) {
                // "BITS" is sent with the octet-string tag, the same as "STRING".
                dataType = 4;
            } else if (type.equals("NULL")) {
                // Getters report "NULL" for missing records; that becomes a binding of the null
                // type.
                dataType = 5;
            } else { return; }
        } else {
            dataType = realByte;
        }
        try {
            // The library parses the text according to the tag. For example, tag 2 needs numeric
            // text, and a failure drops the binding.
            var = SnmpVar.createVariable(value, dataType);
        } catch (SnmpException snmpEx) { return; }

        SnmpVarBind varbind = new SnmpVarBind(oid, var);
        pdu2.addVariableBinding(varbind);

    }

    /**
     * Polling loop for the reDraw thread. It sleeps one second, exits once snmpSmart is no longer
     * this instance, and otherwise runs reDraw unless a previous pass is still marked active.
     */
    public void run() {

        for (;;) {
            try {
                // An interrupt from stop only ends the sleep early; the identity check below is
                // what ends the loop.
                Thread.sleep(1000);
            } catch (InterruptedException interruptedexception) {
            }

            if (snmpSmart != this) {
                return;
            }

            if (snmpTimerFlag == 0) {
                snmpTimerFlag = 1;
                reDraw();
                snmpTimerFlag = 0;
            }

        }

    }

    /**
     * Sends each host queued in sDownAgents a trap-type PDU carrying one null-valued binding, to
     * port 2199, and then empties the queue. With "hostA hostB " two PDUs are sent. The command
     * byte is the one callback on another agent checks before its remote-shutdown handling.
     */
    void reDraw() {

        String tmpString;

        String s;

        int i, j;

        SnmpPDU pdu2 = new SnmpPDU();

        // Advanced on every pass, whether or not anything is queued.
        cclCount++;
        if (cclCount > 60)
            cclCount = 0;

        // Nothing is sent and the queue is left alone when it is empty.
        if (!(sDownAgents.toString().equals(""))) {

            tmpString = sDownAgents.toString();

            j = 0;
            i = tmpString.indexOf(" ", 0);
            while (i != -1) {
                s = tmpString.substring(j, i);

                // A fresh PDU is built for every host, because SNMPSend changes the community on
                // the PDU it sends.
                pdu2 = null;
                pdu2 = new SnmpPDU();
                pdu2.setCommand((byte) 0xa4);

                // Single binding with a null value; only the OID itself matters to the receiver.
                SnmpOID oid = new SnmpOID(".1.3.6.1.2.1.33.1.6.3.25.0");
                pdu2.addNull(oid);


                // Only entries that sutilCheckIPAddress accepts with 1 are sent; others are passed
                // over silently.
                if (new sutil().sutilCheckIPAddress(s) == 1) {

                    SNMPSend(s, pdu2, 2199);

                }

                j = i + 1;
                i = tmpString.indexOf(" ", j);
            }

            // The queue is cleared after one pass, including entries that were skipped or could
            // not be sent.
            sDownAgents = new StringBuffer("");

        }


    }

    /**
     * Sends one PDU through the shared reply session and returns 1, or -1 when the PDU is null or
     * the library throws. setPeername and setRemotePort change the shared session, so the busy
     * flag keeps one send from retargeting another's. A caller waits at most three seconds for the
     * flag and then proceeds anyway.
     */
    public int SNMPSend( String IP, SnmpPDU sendPDU, int iPort) {

        long l;

        int cclReturn = 1;

        // Polls every 100 ms. After 3000 ms the send goes ahead even if the flag is still 1.
        if (snmpSendFlag == 1) {
            l = System.currentTimeMillis();
            while (((System.currentTimeMillis() - l) < 3000)
                    && (snmpSendFlag != 0)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interruptedexception) {
                }
            }
        }

        // Claimed before the null check and the send.
        snmpSendFlag = 1;

        if (sendPDU == null)
            return -1;

        // Overrides whatever community the caller set on the PDU.
        sendPDU.setCommunity("public");


        SNMPAgent.replySession.setPeername(IP);
        SNMPAgent.replySession.setRemotePort(iPort);
        // Sends to the peer and port set just above.
        try { SNMPAgent.replySession.send(sendPDU); }
        catch (SnmpException snmpEx) {
            cclReturn = -1;
        }

        snmpSendFlag = 0;

        return cclReturn;

    }

    /**
     * Maps an object ID to a command number and returns -1 when no table row matches. IDs
     * containing "1437" are searched in Sinetec1Mibs, other IDs containing "33" in RFC1628Mibs,
     * and any other ID returns -1 with the shared fields untouched. Each row holds a base OID, a
     * command number and a flag; "1" marks a row whose last sub-identifier is an instance index. A
     * scan stops at the row whose OID starts with "mibEnd".
     */
    public int getCommandNo( String tmpString) {

        int returnInt = -1;
        int i = 0;
        String tmpString2 = "", tmpString3 = "";
        int tmpInt2 = 0;
        int cclFound = 0;

        // Substring test over the whole text, so it decides the table before any prefix
        // comparison.
        if (tmpString.indexOf("1437") != -1) {
            i = 0;
            tmpString2 = (String) SSNMPMibClass.Sinetec1Mibs[i][0];
            // A dot is appended so ".x.1" cannot match a request such as ".x.10.0"; the request
            // must continue past the whole base OID.
            tmpString2 = tmpString2.concat(".");

            while (!tmpString2.startsWith("mibEnd")) {


                // The first matching row wins, so table order decides between overlapping
                // prefixes.
                if (tmpString.startsWith(tmpString2)) {

                    // A non-numeric command entry in the table yields -1, which callers treat as
                    // no match.
                    try { returnInt = Integer
                            .parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString()); }
                    catch (NumberFormatException nfe) { returnInt = -1; }

                    break;

                }

                i++;

                tmpString2 = (String) SSNMPMibClass.Sinetec1Mibs[i][0];
                tmpString2 = tmpString2.concat(".");

            }

            // Rows without flag "1" leave SNMPAgent.dataOID and dataIndex as an earlier lookup
            // left them.
            if (SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {

                SNMPAgent.dataOID = (String) SSNMPMibClass.Sinetec1Mibs[i][0];

                if (tmpString.startsWith(tmpString2)) {

                    // The instance is the last sub-identifier. Request "<base>.3" gives 3, and
                    // non-numeric text gives 0.
                    tmpString3 = tmpString.substring(tmpString.lastIndexOf(".") + 1,
                            tmpString.length());

                    try { tmpInt2 = Integer.parseInt(tmpString3);
                    } catch (NumberFormatException nfe2) { tmpInt2 = 0; }

                    // A negative index is clamped to 0.
                    if (tmpInt2 < 0)
                        tmpInt2 = 0;

                    SNMPAgent.dataIndex = tmpInt2;
                } else {
                    SNMPAgent.dataIndex = 0;
                }

            }

            return (returnInt);

        } else if (tmpString.indexOf("33") != -1) {

            // Tracks whether either pass below found a row, since returnInt alone cannot tell a
            // table -1 from no match.
            cclFound = 0;

            i = 0;
            tmpString2 = (String) SSNMPMibClass.RFC1628Mibs[i][0];
            tmpString2 = tmpString2.concat(".");

            while (!tmpString2.startsWith("mibEnd")) {


                if (tmpString.startsWith(tmpString2)) {

                    try { returnInt = Integer
                            .parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString()); }
                    catch (NumberFormatException nfe) { returnInt = -1; }

                    cclFound = 1;
                    break;

                }

                i++;

                tmpString2 = (String) SSNMPMibClass.RFC1628Mibs[i][0];
                tmpString2 = tmpString2.concat(".");

            }

            // retry as a scalar instance (".0" appended)
            if (cclFound == 0) {

                i = 0;

                tmpString2 = (String) SSNMPMibClass.RFC1628Mibs[i][0];
                tmpString2 = tmpString2.concat(".");

                // Second pass for requests that omit the instance. Request "<base>" becomes
                // "<base>.0", which then starts with a row "<base>" plus dot; the first pass could
                // not match it.
                tmpString = tmpString.concat(".0");

                while (!tmpString2.startsWith("mibEnd")) {

                    if (tmpString.startsWith(tmpString2)) {
                        try { returnInt = Integer
                                .parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString()); }
                        catch (NumberFormatException nfe2) { returnInt = -1; }

                        cclFound = 1;
                        break;

                    }
                    i++;
                    tmpString2 = (String) SSNMPMibClass.RFC1628Mibs[i][0];
                    tmpString2 = tmpString2.concat(".");
                }

            }

            // On a match the row's flag decides whether the instance index is updated; on no match
            // both shared fields are reset.
            if (cclFound == 1) {

                if (SSNMPMibClass.RFC1628Mibs[i][2].equals("1")) {

                    SNMPAgent.dataOID = (String) SSNMPMibClass.RFC1628Mibs[i][0];

                    if (tmpString.startsWith(tmpString2)) {

                        tmpString3 = tmpString.substring(tmpString.lastIndexOf(".") + 1,
                                tmpString.length());

                        try { tmpInt2 = Integer.parseInt(tmpString3);
                        } catch (NumberFormatException nfe2) { tmpInt2 = 0; }

                        if (tmpInt2 < 0)
                            tmpInt2 = 0;

                        SNMPAgent.dataIndex = tmpInt2;
                    } else {
                        SNMPAgent.dataIndex = 0;
                    }

                }

                return (returnInt);

            } else {
                // Clears the shared OID so a later get-next or getter does not reuse a stale
                // object.
                SNMPAgent.dataOID = "";
                SNMPAgent.dataIndex = 0;
                return (-1);
            }

        }


        // Reached only for IDs containing neither "1437" nor "33".
        return (returnInt);

    }

    /**
     * Finds the object after the given ID for get-next and returns its command number, or -1. In
     * Sinetec1Mibs it takes the last row whose base plus dot sorts before the request; a tabular
     * row then yields its next instance, any other row yields the row after it. If that gives -1,
     * the first row of RFC1628Mibs sorting at or after the request is used with index 0.
     * Comparisons use String.compareTo, so rows must be listed in ascending string order.
     */
    public int getNextCommandNo( String tmpString) {

        int returnInt = -1;
        int i = 0;
        String tmpString2 = "", tmpString3 = "";
        int tmpInt2 = 0;

        i = 0;
        tmpString2 = (String) SSNMPMibClass.Sinetec1Mibs[i][0];
        tmpString2 = tmpString2.concat(".");

        while (!tmpString2.startsWith("mibEnd")) {

            // String order, not numeric sub-identifier order: ".a.10." sorts before ".a.2."
            // because '1' is less than '2'.
            if (tmpString.compareTo(tmpString2) <= 0) {
                break;
            }

            // returnInt is updated for row i before i advances, so when the loop stops it already
            // holds the number of the row that i-- selects.
            try { returnInt = Integer
                    .parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString()); }
            catch (NumberFormatException nfe) { returnInt = -1; }

            i++;
            tmpString2 = (String) SSNMPMibClass.Sinetec1Mibs[i][0];
            tmpString2 = tmpString2.concat(".");

        }

        // Steps back from the first row that sorts at or after the request to the last row before
        // it.
        i--;

        if (i < 0) {
            // the OID sorts before every vendor entry; the standard table is tried below
            returnInt = -1;
        } else if (SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {

            tmpString2 = (String) SSNMPMibClass.Sinetec1Mibs[i][0];

            // The chosen row becomes the reply OID base in callback.
            SNMPAgent.dataOID = (String) SSNMPMibClass.Sinetec1Mibs[i][0];

            if (tmpString.startsWith(tmpString2)) {

                // The next instance is one past the request's last sub-identifier. Request
                // "<row>.5" gives dataIndex 6, and a request outside the row gives 0.
                tmpString3 = tmpString.substring(tmpString.lastIndexOf(".") + 1,
                        tmpString.length());

                try { tmpInt2 = Integer.parseInt(tmpString3);
                } catch (NumberFormatException nfe2) { tmpInt2 = 0; }

                // An index below 0 or above 100000 restarts the walk at instance 0.
                if ((tmpInt2 < 0) || (tmpInt2 > 100000)) {
                    SNMPAgent.dataIndex = 0;
                } else {
                    SNMPAgent.dataIndex = tmpInt2 + 1;
                }

            } else {
                SNMPAgent.dataIndex = 0;
            }

        } else {

            // A row without the instance flag is a single object, so the walk moves on to the
            // following row.
            i++;
            SNMPAgent.dataOID = (String) SSNMPMibClass.Sinetec1Mibs[i][0];

            try { returnInt = Integer
                    .parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString()); }
            catch (NumberFormatException nfe) { returnInt = -1; }

            // A command number of 0 is treated as no match, which sends the search on to the
            // standard table.
            if (returnInt == 0) {
                returnInt = -1;
            }

        }


        // Fallback search, reached when the vendor table gave no successor or the request sorts
        // before its first row.
        if (returnInt == -1) {

            i = 0;
            tmpString2 = (String) SSNMPMibClass.RFC1628Mibs[i][0];
            tmpString2 = tmpString2.concat(".");

            while (!tmpString2.startsWith("mibEnd")) {

                // Same string comparison as above; the loop stops on the first row that is not
                // before the request.
                if (tmpString.compareTo(tmpString2) <= 0) {
                    break;
                }

                i++;
                tmpString2 = (String) SSNMPMibClass.RFC1628Mibs[i][0];
                tmpString2 = tmpString2.concat(".");

            }

            // the first row that sorts after the request is the next object
            if (!tmpString2.startsWith("mibEnd")) {
                // Rows found here are answered at instance 0.
                SNMPAgent.dataOID = (String) SSNMPMibClass.RFC1628Mibs[i][0];
                SNMPAgent.dataIndex = 0;
                try {
                    returnInt = Integer
                            .parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());
                } catch (NumberFormatException nfe) {
                    returnInt = -1;
                }
            }

        }


        // -1 makes callback omit the binding from the reply.
        return (returnInt);

    }

	// Runs the setter for the given command number; returns -1 for an unknown command.
	public int setCommandNoData(int value, String valueBufferIn,
	            int protocolIn, int byteSizeIn, int clientPortIn, int session_index) {
		int returnInt = 1;
		
		// value is a command number from getCommandNo or getNextCommandNo. Any listed number
		// returns 1, even when its setter rejects the text, because setters report nothing back.
		// protocolIn is passed along but no setter here reads it. byteSizeIn reaches each setter
		// as its buffer argument. Some numbers, such as 104 and 109, appear only in the getter
		// switch and return -1 here.
		switch (value) {
		case 100:
			setsusBroadcastAllUser(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 101:
			setsusBroadcastDomainUser(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 103:	
			// The setter takes one comma-terminated value per UPS on the given port; the port
			// comes from the .999. tail of a set request.
			setsusCountdownSetting(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 105:
			setsusEventActionID(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 106:
			// Only the port is passed; the UPS index comes from each value's position in the list.
			setsusOffDelayTime(valueBufferIn, protocolIn, byteSizeIn, clientPortIn);
			break;
		case 107:
			setsusAlarmDelay(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 108:
			setsusAlarmInterval(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 110:
			setsusShutdownFile(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 111:
			setsusAppOffDelay(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 112:
			// The value is a command string ("DELETE" or "ADD:..."), not a plain setting.
			setsusDownAgentList(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 113:
			setsusRemoteDownDelay(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 114:
			setsusEnableBatlowShutdown(valueBufferIn, protocolIn, byteSizeIn, clientPortIn);
			break;
		case 116:
			setsusEnableShutdownFile(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 117:
			setsusAcceptRemoteDown(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 118:
			setsusRemoteDownAgentIP(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 119:
			setsusAcceptRemoteDownIP(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 120:
			setupsAutoTest(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 121:
			setupsInputType(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 122:
			setupsEBM(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 204:
			setsusAdministratorPassword(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 211:
			setsusPagerContentCFG(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 212:
			setsusTestPager(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 213:
			setsusTestEMail(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 214:
			setsusEnableEMailAuth(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 215:
			setsussEMailPassword(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 216:
			setsusMinsOnBattery(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 217:
			setsusEMailToCnt(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 218:
			// Port 100 selects the general last event instead of a per-UPS one.
			setsusLastEvent2(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 219:
			setsusEMailSMTPServer(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 300:
			setsusMaxEventFileLength(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 301:
			setsusEventNumRecords(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 302:
			setsusEMailToAddress(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 304:
			setsusDataRecordInterval(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 305:
			setsusMaxDataFileLength(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 306:
			setsusDataNumRecords(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 307:
			setsusEnableShutdownSystem(valueBufferIn, protocolIn, byteSizeIn, clientPortIn);
			break;
		case 309:
			setsusBroadcastEPRC(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 310:
			setsusEMailEPRC(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 400:
			setsusNoTestEntry(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 401:
			setsusSchTestOperator(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 402:
			setsusRemoteDownTaskNumber(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 403:
			setsusSchTestSetting(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 500:
			setsusNoOnOffEntry(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 501:
			setsusSchOnOffOperator(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 503:
			setsusSchOnOffSetting(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 605:
			setsusSMSSendWay(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 606:
			setsusSMSURL(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 607:
			setsusSMSSendPhone(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 608:
			setsusSMSRecvPhone(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 609:
			setsusSMSPassword(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 610:
			setsusSMSPort(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 611:
			setsusSMSBaudrate(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 700:
			setsusConfigBatteryVoltage(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 701:
			setsusSMSContentCFG(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 800:
			setsusSMSTest(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 801:
			setsusPagerDialOutWay(valueBufferIn, protocolIn, byteSizeIn);
			break;
		//Pager CFG	
		case 900:
			setsusPagerExteriorWait(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 902:
			setsusPagerAccessWait(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 903:
			setsusPagerMsgBeforeWait(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 904:
			setsusPagerExteriorCode(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 905:
			setsusPagerAccessNumber(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 906:
			setsusPagerNumber(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 907:
			setsusPagerMsgEndCode(valueBufferIn, protocolIn, byteSizeIn);
			break;
			//Pager -port 
		case 1000:
			setsusPagerPort(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 2000:
			setupsIdentCellNo(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 2001:
			setupsIdentModel(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 2100:
			setupsOutputRating(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 2600:
			setupsTestId(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 2601:
			setupsTestSpinLock(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 2705:
			setsusRemoteCtl(valueBufferIn, protocolIn, byteSizeIn);
			break;

		case 5000:
			setsusAutoSearchComPort(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5100:
			setsusMailFrom(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5105:
			// Only the port is passed; the setter ignores every value except 0.
			setsusChgBatAlarm(valueBufferIn, protocolIn, byteSizeIn, clientPortIn);
			break;
		case 5507:
			setsusBatAlarm(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 5509:
			setsusEnableReboot(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;	
		case 5600:
			setsusUPSCtlPara(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 5700:
			setsusEPRC(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5800:
			setsusCustomerCnt(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5801:
			setsusCustomer(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5902:
			setsusSystemDownType(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5905:
			setupsGreenFunction(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 5909:		
			setsusPCPortInfo(valueBufferIn, protocolIn, byteSizeIn);
			break;
		default:
			returnInt = -1;
		}

		return returnInt;
	}
	
    // Fills SNMPAgent.dataString and SNMPAgent.dataType for the given command number.
    public void getCommandNoData(int commandValue, int clientPortIn, int session_index)
    {
    	// clientPortIn and session_index are the port and UPS indexes from a .999. tail, or 0 for
    	// get-next. Getters without parameters that need an instance read SNMPAgent.dataIndex
    	// instead. Getters whose second parameter is a UPS count, such as funsusCountdownSetting,
    	// treat session_index as a count. An unlisted number falls to the default branch, which
    	// leaves SNMPAgent.dataString and dataType as they were.
    	switch ( commandValue )
        {
    	case 100:			
			funsusBroadcastAllUser();
			break;
    	case 101:			
			funsusBroadcastDomainUser();
			break;
		case 103:			
			funsusCountdownSetting(clientPortIn, session_index);
			break;
		case 104:			
			funsusCountdownTimer(clientPortIn, session_index);
			break;
		case 106:			
			funsusOffDelayTime(clientPortIn, session_index);
			break;
		case 107:			
			funsusAlarmDelay();
			break;
		case 108:			
			funsusAlarmInterval();
			break;
		case 109:			
			funsusFaultCode(clientPortIn, session_index);
			break;
		case 110:			
			funsusShutdownFile();
			break;
		case 111:			
			funsusAppOffDelay();
			break;
		case 113:			
			funsusRemoteDownDelay();
			break;
		case 114:			
			funsusEnableBatlowShutdown(clientPortIn, session_index);
			break;
		case 115:			
			funsusOsName();
			break;
		case 116:			
			funsusEnableShutdownFile();
			break;
		case 117:			
			funsusAcceptRemoteDown();
			break;
		case 118:			
			funsusRemoteDownAgentIP();
			break;
		case 119:			
			funsusAcceptRemoteDownIP();
			break;
		case 120:			
			funupsAutoTest(clientPortIn, session_index);
			break;
		case 121:			
			funupsInputType(clientPortIn, session_index);
			break;
		case 122:			
			funupsEBM(clientPortIn, session_index);
			break;
		case 123:			
			funsusBatteryVoltNeg(clientPortIn, session_index);
			break;
		case 204:			
			funsusAdministratorPassword();
			break;
		case 207:			
			funsusAUPSModuleInfo(clientPortIn);
			break;
		case 208:			
			funsusConfigPowerVA(clientPortIn, session_index);
			break;
		case 209:			
			funsusOutputTotalPowerW(clientPortIn, session_index);
			break;
		case 210:			
			funsusOutputTotalPowerVA(clientPortIn, session_index);
			break;
		case 211:			
			funsusPagerContentCFG();
			break;
		case 214:			
			funsusEnableEMailAuth();
			break;
		case 215:			
			funsusEMailPassword();
			break;
		case 216:			
			funsusMinsOnBattery(clientPortIn, session_index);
			break;
		case 217:			
			funsusEMailToCnt();
			break;
		case 218:			
			funsusLastEvent2(clientPortIn, session_index);
			break;
		case 219:			
			funsusEMailSMTPServer();
			break;
		case 300:			
			funsusMaxEventFileLength();
			break;
		case 301:			
			funsusEventNumRecords();
			break;
		case 302:			
			funsusEMailToAddress();
			break;
		case 303:			
			funsusEventRecord();
			break;
		case 304:			
			funsusDataRecordInterval();
			break;
		case 305:			
			funsusMaxDataFileLength();
			break;
		case 306:			
			funsusDataNumRecords();
			break;
		case 307:			
			funsusEnableShutdownSystem(clientPortIn, session_index);
			break;
		case 308:			
			funsusDataRecord();
			break;
		case 309:			
			funsusBroadcastEPRC();
			break;
		case 310:			
			funsusEMailEPRC();
			break;
		case 400:			
			funsusNoTestEntry();
			break;
		case 401:			
			funsusSchTestOperator();
			break;
		case 402:			
			funsusRemoteDownTaskNumber();
			break;
		case 403:			
			funsusSchTestSetting();
			break;
		case 500:			
			funsusNoOnOffEntry();
			break;
		case 502:			
			funsusRemoteDownTaskData();
			break;
		case 503:			
			funsusSchOnOffSetting();
			break;
		case 605:			
			funsusSMSSendWay();
			break;
		case 606:			
			funsusSMSURL();
			break;
		case 607:			
			funsusSMSSendPhone();
			break;
		case 608:			
			funsusSMSRecvPhone();
			break;
		case 609:			
			funsusSMSPassword();
			break;
		case 610:			
			funsusSMSPort();
			break;
		case 611:			
			funsusSMSBaudrate();
			break;
		case 700:			
			funsusConfigBatteryVoltage(clientPortIn, session_index);
			break;
		case 701:			
			funsusSMSContentCFG();
			break;
		//Pager
		case 801:			
			funsusPagerDialOutWay();
			break;
		//Pager -cfg
		case 900:		
			funsusPagerExteriorWait();
			break;
		case 901:		
			funsusProtocol(clientPortIn, session_index);
			break;
		case 902:		
			funsusPagerAccessWait();
			break;
		case 903:		
			funsusPagerMsgBeforeWait();
			break;
		case 904:		
			funsusPagerExteriorCode();
			break;
		case 905:		
			funsusPagerAccessNumber();
			break;
		case 906:		
			funsusPagerNumber();
			break;
		case 907:		
			funsusPagerMsgEndCode();
			break;
		//Pager-port
		case 1000:		
			funsusPagerPort();
			break;
		case 2000:			
			funupsIdentCellNo(clientPortIn, session_index);
			break;
		case 2001:			
			funupsIdentModel(clientPortIn, session_index);
			break;
		case 2002:			
			funupsIdentAutoDetect(clientPortIn, session_index);
			break;
		case 2003:			
			funupsIdentAgentSoftwareVersion();
			break;
		case 2005:			
			funupsIdentAttachedDevices();
			break;
		case 2100:			
			funupsOutputRating(clientPortIn, session_index);
			break;
		case 2101:			
			funupsSecondsOnBattery(clientPortIn, session_index);
			break;
		case 2103:			
			funupsEstimatedChargeRemaining(clientPortIn, session_index);
			break;
		case 2104:			
			funupsBatteryVoltage(clientPortIn, session_index);
			break;
		case 2105:			
			funupsBatteryTemperature(clientPortIn, session_index);
			break;
		case 2203:			
			funupsInputFrequency(clientPortIn, session_index);
			break;
		case 2204:			
			funupsInputVoltage(clientPortIn, session_index);
			break;
		case 2301:			
			funupsOutputFrequency(clientPortIn, session_index);
			break;
		case 2304:			
			funupsOutputVoltage(clientPortIn, session_index);
			break;
		case 2307:			
			funupsOutputPercentLoad(clientPortIn, session_index);
			break;
		case 2600:			
			funupsTestId();
			break;
		case 2602:			
			funupsTestResultsSummary(clientPortIn, session_index);
			break;
		case 2705:			
			funsusRemoteCtl();
			break;
		case 5000:			
			funsusAutoSearchComPort();
			break;
		case 5100:			
			funsusMailFrom();
			break;
		case 5114:			
			funupsStatus(clientPortIn, session_index);
			break;
		case 5115:			
			funsusOutputPhaseType(clientPortIn, session_index);
			break;
		case 5116:			
			funsusPhaseType(clientPortIn, session_index);
			break;			
		case 5117:			
			funsusLineType(clientPortIn, session_index);
			break;
		case 5118:			
			funsusMaxVolt(clientPortIn, session_index);
			break;
		case 5119:			
			funsusMinVolt(clientPortIn, session_index);
			break;
		case 5120:			
			funsusPositiveBUSVolt(clientPortIn, session_index);
			break;
		case 5121:			
			funsusNegativeBUSVolt(clientPortIn, session_index);
			break;
		case 5122:			
			funsusOutputCurrent(clientPortIn, session_index);
			break;
		case 5500:			
			funsusFreqLowLimit(clientPortIn, session_index);
			break;
		case 5501:			
			funsusFreqHighLimit(clientPortIn, session_index);
			break;
		case 5502:			
			funsusVoltLowLimit(clientPortIn, session_index);
			break;
		case 5503:			
			funsusVoltHighLimit(clientPortIn, session_index);
			break;		
		case 5504:			
			funsusKeyOff(clientPortIn, session_index);
			break;
		case 5505:			
			funsusKeyOn(clientPortIn, session_index);
			break;
		case 5506:			
			funsusBypassAlarm(clientPortIn, session_index);
			break;
		case 5507:			
			funsusBatAlarm(clientPortIn, session_index);
			break;
		case 5508:			
			funsusEnableBypass(clientPortIn, session_index);
			break;
		case 5509:			
			funsusEnableReboot(clientPortIn, session_index);
			break;	
		case 5700:			
			funsusEPRC();
			break;
		case 5800:			
			funsusCustomerCnt();
			break;
		case 5801:			
			funsusCustomer();
			break;
		case 5900:			
			funsusBypVoltType(clientPortIn, session_index);
			break;
		case 5901:			
			funupsLongTimeDchgModule(clientPortIn, session_index);
			break;
		case 5902:
			funsusSystemDownType();
			break;

		case 5905:
			funupsGreenFunction(clientPortIn, session_index);
			break;

		case 5908:			
			funsusUPSPortInfo();
			break;
		case 5909:			
			funsusPCPortInfo();
			break;
    	default:
    			
        }
    
        return;
    }

	/**
	 * Reports the text stored at key 725 for the selected port and UPS.
	 */
	public void funsusFaultCode(int portIndex, int upsIndex) {
		String tmpString = "";
		tmpString = new util().cclgetUPSInfoString(Monitor1.osName, 725, portIndex, upsIndex, -1, 0);
		SNMPAgent.dataString = tmpString;
		SNMPAgent.dataType = "STRING";
	}

	/**
	 * Reports key 2101 as an integer; setsusBroadcastAllUser writes the same key.
	 */
	public void funsusBroadcastAllUser() {
		int tmpInt = 0;
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 2101, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	/**
	 * Reports key 2102 as an integer; setsusBroadcastDomainUser writes it.
	 */
	public void funsusBroadcastDomainUser() {
		int tmpInt = 0;
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 2102, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	// Comma-separated countdown settings of the first upsIndex UPS units on the port.
	public void funsusCountdownSetting(int portIndex, int upsIndex) {
		int tmpInt = 0;
		StringBuffer tmpBuffer = new StringBuffer("");
		// The second argument is used as a count of UPS units starting from 0. With a count of 2
		// and stored values 600 and 900 the result is "600,900,"; a count of 0 gives an empty
		// string. setsusCountdownSetting accepts the same comma-terminated form.
		for (int i = 0; i < upsIndex; i++) {
			tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 809, portIndex, i, -1, 0);
			tmpBuffer.append(String.valueOf(tmpInt).concat(","));
		}
		new String();
		SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
		SNMPAgent.dataType = "STRING";
	}

	/**
	 * Reports the current countdown value at key 702 for one UPS, as opposed to the configured
	 * setting at key 809.
	 */
	public void funsusCountdownTimer(int portIndex, int upsIndex) {
		int tmpInt = 0;
		String tmpString = "";
		tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 702, portIndex, upsIndex, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	// Comma-separated off delay times of the first upsNo UPS units on the port.
	public void funsusOffDelayTime(int portIndex, int upsNo) {
		int tmpInt = 0;
		StringBuffer tmpBuffer = new StringBuffer("");
		// Same comma-terminated list form as the countdown setting, reading key 810 for UPS 0 up
		// to upsNo minus 1.
		for (int i = 0; i < upsNo; i++) {
			tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 810, portIndex, i, -1, 0);
			tmpBuffer.append(String.valueOf(tmpInt).concat(","));
		}
		new String();
		SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
		SNMPAgent.dataType = "STRING";
	}

	/**
	 * Reports key 210, which setsusRemoteDownDelay keeps between 0 and 86400.
	 */
	public void funsusRemoteDownDelay() {
		int tmpInt = 0;
		String tmpString = "";
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 210, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	/**
	 * Reports key 212, which setsusAlarmDelay keeps between 60 and 3600.
	 */
	public void funsusAlarmDelay() {
		int tmpInt = 0;
		String tmpString = "";
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 212, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	/**
	 * Reports key 211, which setsusAlarmInterval keeps between 60 and 3600.
	 */
	public void funsusAlarmInterval() {
		int tmpInt = 0;
		String tmpString = "";
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 211, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	/**
	 * Reports the text at key 235 unchanged.
	 */
	public void funsusShutdownFile() {
		int tmpInt = 0;
		String tmpString = "";
		tmpString = new util().cclgetDataString(Monitor1.osName, 235, -1, 0);
		SNMPAgent.dataString = tmpString;
		SNMPAgent.dataType = "STRING";
	}

	/**
	 * Reports key 236, which setsusAppOffDelay keeps between 60 and 3600.
	 */
	public void funsusAppOffDelay() {
		int tmpInt = 0;
		String tmpString = "";
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 236, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

  /**
   * Reports key 107 as an integer.
   */
  public void funsusOsName() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 107, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString; 
    SNMPAgent.dataType = "INTEGER";
  }
  
  /**
   * One comma-terminated 0/1 value per UPS from key 811. comIndex is the port and upsNo the number
   * of units listed; setsusEnableBatlowShutdown parses the same form.
   */
  public void funsusEnableBatlowShutdown(int comIndex, int upsNo) {
    int tmpInt = 0;
    StringBuffer tmpSBuf = new StringBuffer("");    
    for (int i=0; i<upsNo; i++) {
      tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 811, comIndex, i, -1, 0);
      tmpSBuf.append(String.valueOf(tmpInt).concat(","));
    }
    SNMPAgent.dataString = tmpSBuf.toString();
    SNMPAgent.dataType = "STRING";
  }

  /**
   * Same list form as the batlow flag, from key 812.
   */
  public void funsusEnableShutdownSystem(int comIndex, int upsNo) {
    int tmpInt = 0;
    StringBuffer tmpSBuf = new StringBuffer("");
    for (int i=0; i<upsNo; i++) {
      tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 812, comIndex, i, -1, 0);
      tmpSBuf.append(String.valueOf(tmpInt).concat(","));
    }
    SNMPAgent.dataString = tmpSBuf.toString();
    SNMPAgent.dataType = "STRING";
  }
    
  /**
   * Reports the text at key 1304 exactly as stored.
   */
  public void funsusAdministratorPassword() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 1304, -1, 0);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
  
  /**
   * Four comma-separated fields with no trailing comma: keys 705 and 706 as ints, and keys 709 and
   * 710 read as longs in between. For example "3,1234,0,0".
   */
  public void funsusLastEvent2(int comIndex, int upsNo) {
    int tmpInt = 0;
    String tmpString = "";
    long tmpLong = 0;
    
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 705, comIndex, upsNo, -1, 0);
    tmpString = String.valueOf(tmpInt).concat(",");    
    tmpLong = new util().cclgetUPSInfoLong(Monitor1.osName, 709, comIndex, upsNo, 0);
    tmpString = tmpString.concat(String.valueOf(tmpLong)); 
    tmpString = tmpString.concat(",");
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 706, comIndex, upsNo, -1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt)); 
    tmpString = tmpString.concat(",");
    tmpLong = new util().cclgetUPSInfoLong(Monitor1.osName, 710, comIndex, upsNo, 0);
    tmpString = tmpString.concat(String.valueOf(tmpLong));
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }

  /**
   * Reports the text at key 216.
   */
  public void funsusEMailSMTPServer() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 216, -1, 0);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
  
  /**
   * The integer at key 217 is sent as a string value; setsusEnableEMailAuth parses it back as an
   * integer.
   */
  public void funsusEnableEMailAuth() {
    int tmpInt = 0;
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 217, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "STRING";
  }

  /**
   * Reports the text at key 218 as stored.
   */
  public void funsusEMailPassword() {
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 218, -1, 0);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }

  /**
   * Reports key 304, which setsusMaxEventFileLength keeps between 1000 and 1000000.
   */
  public void funsusMaxEventFileLength() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 304, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * Counts the lines of the log file whose name is setting 103. It writes that count to key 309
   * and caches it in EventLogLines. Reading this object before the records is what lets
   * funsusEventRecord return anything past index 0.
   */
  public void funsusEventNumRecords() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new LogClass().getLogLines2(                              
                          Monitor1.osName, 
                          new util().cclgetDataString(Monitor1.osName, 103, -1, 0));
		new util().cclsetData(Monitor1.osName, 309, tmpInt, "", -1L, 0);	
		EventLogLines = tmpInt;
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * Returns the record at SNMPAgent.dataIndex from the file named by setting 103. An index above
   * the cached line count, a null record or an empty record gives "NULL" with type "NULL", which
   * addvarbind sends as a null value. With a count of 0, index 0 still passes the check.
   */
  public void funsusEventRecord() {
    int tmpInt = 0;
    String tmpString = "";
    String tmpString2 = "";
    
    if(SNMPAgent.dataIndex > EventLogLines) {
    	SNMPAgent.dataString = "NULL";
      SNMPAgent.dataType = "NULL";
    	return;
    }
    
    tmpString = new LogClass().getLogRecord(
                          Monitor1.osName, 
                          new util().cclgetDataString(Monitor1.osName, 103, -1, 0),
                          SNMPAgent.dataIndex);
                          
    if (tmpString != null) {
      if (!tmpString.equals("")) {
        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
      } else {
        SNMPAgent.dataString = "NULL";
        SNMPAgent.dataType = "NULL";
      }
    } else {
      SNMPAgent.dataString = "NULL";
      SNMPAgent.dataType = "NULL";
    }

  }

  /**
   * Reports key 302, which setsusDataRecordInterval keeps between 1 and 3600.
   */
  public void funsusDataRecordInterval() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 302, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString; 
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * Reports key 303, which setsusMaxDataFileLength keeps between 1000 and 1000000.
   */
  public void funsusMaxDataFileLength() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 303, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString; 
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * Counts lines in the file named by setting 102 and caches the count in DataLogLines. Unlike the
   * event version, it does not store the count through util.
   */
  public void funsusDataNumRecords() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new LogClass().getLogLines2(
      Monitor1.osName, 
      new util().cclgetDataString(Monitor1.osName, 102, -1, 0));
    DataLogLines = tmpInt;
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * Reports key 219, the entry count that setsusDownAgentList ADD uses as the next free slot.
   */
  public void funsusRemoteDownTaskNumber() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 219, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

	/**
	 * Same bounds and NULL handling as funsusEventRecord, using DataLogLines and the file named by
	 * setting 102.
	 */
	public void funsusDataRecord() {
		int tmpInt = 0;
		String tmpString = "";
		String tmpString2 = "";

    if(SNMPAgent.dataIndex > DataLogLines) {
    	SNMPAgent.dataString = "NULL";
      SNMPAgent.dataType = "NULL";
    	return;
    }

		tmpString = new LogClass().getLogRecord(
			Monitor1.osName,
			new util().cclgetDataString(Monitor1.osName, 102, -1, 0),
			SNMPAgent.dataIndex);
			
    if (tmpString != null) {                      
      if (!tmpString.equals("")) {
        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
      } else {
        SNMPAgent.dataString = "NULL";
        SNMPAgent.dataType = "NULL";
      }
    } else {
      SNMPAgent.dataString = "NULL";
      SNMPAgent.dataType = "NULL";
    }
	}  

	public void funsusRemoteDownTaskData() {
		int tmpInt = 0;
  		String tmpString = "";
	  	String tmpString2 = "";
		// Instance numbers start at 1, so dataIndex 1 reads entry 0. Indexes 0 to 199 match the
		// 200-entry limit in setsusDownAgentList.
		int index = SNMPAgent.dataIndex -1;
 		
 		if(index >= 0 && index < 200) { //Maximum 200 tasks

		// Builds "a,b,c,d," from keys 220 and 221 (ints) and 222 and 223 (text), the four fields
		// an ADD command stores.
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 220, index, 0);
      		tmpString = String.valueOf(tmpInt);
      		tmpString = tmpString.concat(",");

      		tmpInt = new util().cclgetDataInt(Monitor1.osName, 221, index, 0);
      		tmpString = tmpString.concat(String.valueOf(tmpInt));
     		tmpString = tmpString.concat(",");
      		
      		tmpString2 = new util().cclgetDataString(Monitor1.osName, 222, index, 0);
      		tmpString = tmpString.concat(String.valueOf(tmpString2));
      		tmpString = tmpString.concat(",");

		tmpString2 = new util().cclgetDataString(Monitor1.osName, 223, index, 0);
      		tmpString = tmpString.concat(String.valueOf(tmpString2));
      		tmpString = tmpString.concat(",");
 
	        SNMPAgent.dataString = tmpString;
		SNMPAgent.dataType = "STRING";
	} else {
      		// Out-of-range instances report a null value rather than an error.
      		SNMPAgent.dataString = "NULL";
      		SNMPAgent.dataType = "NULL";
    	}
	}  

  /**
   * Reports key 1601, the entry count that setsusSchTestOperator ADD uses as the next slot and
   * DELETE resets.
   */
  public void funsusNoTestEntry() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 1601, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }
  
  /**
   * Writes the "CCLCCL" marker, so callback leaves this object out of get and get-next replies; it
   * can only be set.
   */
  public void funsusSchTestOperator() {
    int tmpInt = 0;
    String tmpString = "";
    SNMPAgent.dataString = "CCLCCL";
    SNMPAgent.dataType = "STRING";
  }
  
  /**
   * Formats entry dataIndex minus 1 through sutil.toSNMPSchTestString in mode 1. The arguments
   * follow the order setsusSchTestSetting writes back, with key 1609 second, so the returned text
   * can be sent back unchanged as a set.
   */
  public void funsusSchTestSetting() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new sutil().toSNMPSchTestString(
                                1,
                                new util().cclgetDataInt(Monitor1.osName, 1602, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1609, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1603, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1604, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1605, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1606, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1607, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1608, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1610, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1611, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1612, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataString(Monitor1.osName, 1613, SNMPAgent.dataIndex-1, 0));
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
    
  /**
   * Reports key 1501, the on/off schedule entry count.
   */
  public void funsusNoOnOffEntry() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 1501, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }
  
  /**
   * Same formatter and argument order as the test schedule, reading keys 1502 to 1512. The fixed 0
   * takes the place test entries fill from key 1612.
   */
  public void funsusSchOnOffSetting() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new sutil().toSNMPSchTestString(
                                1,
                                new util().cclgetDataInt(Monitor1.osName, 1502, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1509, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1503, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1504, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1505, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1506, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1507, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1508, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1510, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1511, SNMPAgent.dataIndex-1, 0),
                                0,
                                new util().cclgetDataString(Monitor1.osName, 1512, SNMPAgent.dataIndex-1, 0));
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
	
  /**
   * Five comma-terminated ints for entry dataIndex minus 1, from keys 312, 315, 316, 319 and 320
   * in the order setsusEPRC parses. Keys 315 and 316 are also the lists behind the broadcast and
   * e-mail EPRC objects, and 319 and 320 behind the content configurations, so these objects share
   * storage.
   */
  public void funsusEPRC() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, SNMPAgent.dataIndex-1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    tmpString = tmpString.concat(",");
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 315, SNMPAgent.dataIndex-1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    tmpString = tmpString.concat(",");
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 316, SNMPAgent.dataIndex-1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    tmpString = tmpString.concat(",");
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 319, SNMPAgent.dataIndex-1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    tmpString = tmpString.concat(",");
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 320, SNMPAgent.dataIndex-1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    tmpString = tmpString.concat(",");
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
  
  /**
   * Reports key 2103, the customer entry count.
   */
  public void funsusCustomerCnt() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 2103, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }
  
  /**
   * "text,number" for entry dataIndex minus 1 from keys 2104 and 2105, with no trailing comma;
   * setsusCustomer splits the same form at its first comma.
   */
  public void funsusCustomer() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 2104, SNMPAgent.dataIndex-1, 0);
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 2105, SNMPAgent.dataIndex-1, 0);
    tmpString = String.valueOf(tmpString).concat(",");
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
  
  /**
   * Reports key 2106, the e-mail recipient count.
   */
  public void funsusEMailToCnt() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 2106, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * "address,number" for entry dataIndex minus 1 from keys 2107 and 2108, the form
   * setsusEMailToAddress parses.
   */
  public void funsusEMailToAddress() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 2107, SNMPAgent.dataIndex-1, 0);
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 2108, SNMPAgent.dataIndex-1, 0);
    tmpString = String.valueOf(tmpString).concat(",");
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }

  /**
   * 33 comma-terminated values from key 315 at indexes 0 to 32; setsusBroadcastEPRC writes up to
   * 33 back.
   */
  public void funsusBroadcastEPRC() {
    int tmpInt = 0;
    StringBuffer tmpSBuf = new StringBuffer("");
    for (int i=0; i<33; i++) {
      tmpInt = new util().cclgetDataInt(Monitor1.osName, 315, i, 0);
      tmpSBuf.append(String.valueOf(tmpInt).concat(","));
    }
    SNMPAgent.dataString = tmpSBuf.toString();
    SNMPAgent.dataType = "STRING";
  }

  /**
   * Same 33-value list from key 316, matched by setsusEMailEPRC.
   */
  public void funsusEMailEPRC() {
    int tmpInt = 0;
    StringBuffer tmpSBuf = new StringBuffer("");
    for (int i=0; i<33; i++) {
      tmpInt = new util().cclgetDataInt(Monitor1.osName, 316, i, 0);
      tmpSBuf.append(String.valueOf(tmpInt).concat(","));
    }
    SNMPAgent.dataString = tmpSBuf.toString();
    SNMPAgent.dataType = "STRING";
  }

  /**
   * Reports key 808 for the selected port and UPS.
   */
  public void funsusConfigBatteryVoltage(int comIndex, int upsNo) {
    int tmpInt = 0;
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 808, comIndex, upsNo, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * Reports the protocol number at key 2205 for the port and UPS as a string. Several setters
   * check the same key for 12 before sending protocol commands.
   */
  public void funsusProtocol(int comIndex, int upsNo) {
    int tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2205, comIndex, 0, upsNo);
    String tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }

  /**
   * Reports a constant 0; the search itself is started by setsusAutoSearchComPort.
   */
  public void funsusAutoSearchComPort() {
    int tmpInt = 0;
    String tmpString = "";
    SNMPAgent.dataString = "0";
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * Reports the text at key 214.
   */
  public void funsusMailFrom() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 214, -1, 0);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
  
  /**
   * Reports key 712 for the selected port and UPS.
   */
  public void funsusLineType(int comIndex, int upsNo) {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 712, comIndex, upsNo, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * Reports key 911 for the selected port and UPS.
   */
  public void funsusPhaseType(int comIndex, int upsNo) {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 911, comIndex, upsNo, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * Reports key 1020 for the selected port and UPS.
   */
  public void funsusOutputPhaseType(int comIndex, int upsNo) {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 1020, comIndex, upsNo, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }
  
  /**
   * Reports key 904 for the selected port and UPS.
   */
  public void funsusMaxVolt(int comIndex, int upsNo) {
    int tmpInt = 0;
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 904, comIndex, upsNo, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
  }

  /**
   * Reports key 905 for the selected port and UPS.
   */
  public void funsusMinVolt(int comIndex, int upsNo) {
    int tmpInt = 0;
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 905, comIndex, upsNo, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
  }  

  /**
   * Reports key 906 for the selected port and UPS.
   */
  public void funsusPositiveBUSVolt(int comIndex, int upsNo) {
    int tmpInt = 0;
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 906, comIndex, upsNo, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
  }  

  /**
   * Reports key 907 for the selected port and UPS.
   */
  public void funsusNegativeBUSVolt(int comIndex, int upsNo) {
    int tmpInt = 0;
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 907, comIndex, upsNo, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
  }

// output current of each line and neutral, comma separated
public void funsusOutputCurrent(int sn, int portno) {
int intdata=0;
String strdata = "";

// sn receives the port index and portno the UPS index from getCommandNoData. Four values from keys
// 1005, 1009, 1010 and 1011 are joined with no trailing comma, for example "12,4,4,0".
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1005, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1009, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1010, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1011, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsStatus(int sn, int portno) {
int intdata=0;

// Key 701 is also the per-UPS status list that replyAgentInfo sends for every unit.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 701, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusRemoteCtl() {
int intdata=0;
String strdata = "";

// Reports key 261, which setsusRemoteCtl writes.
intdata = new util().cclgetDataInt( Monitor1.osName, 261, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";


}

public void funsusEnableShutdownFile() {
int intdata=0;
String strdata = "";

// Reports key 262, which setsusEnableShutdownFile writes.
intdata = new util().cclgetDataInt( Monitor1.osName, 262, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusAcceptRemoteDown() {
int intdata=0;
String strdata = "";

// Key 263 is the flag callback requires to equal 1 before honouring a remote shutdown trap.
intdata = new util().cclgetDataInt( Monitor1.osName, 263, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusAcceptRemoteDownIP() {
int intdata=0;
String strdata = "";

// Key 299 is the space-separated sender list callback compares against for remote shutdown.
strdata = new util().cclgetDataString( Monitor1.osName, 299, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funsusRemoteDownAgentIP() {
int intdata=0;
String strdata = "";

// Reports the text at key 264.
strdata = new util().cclgetDataString( Monitor1.osName, 264, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funsusFreqLowLimit(int sn, int portno) {
int intdata=0;

// Reports key 713 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 713, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusFreqHighLimit(int sn, int portno) {
int intdata=0;

// Reports key 714 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 714, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusVoltLowLimit(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 715 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 715, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusVoltHighLimit(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 716 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 716, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusBypVoltType(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 508 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 508, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusSystemDownType() {
int intdata=0;
String strdata = "";

// Reports key 204, which setsusSystemDownType writes.
intdata = new util().cclgetDataInt( Monitor1.osName, 204, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusKeyOff(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 717 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 717, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusKeyOn(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 718 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 718, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusBypassAlarm(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 719 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 719, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusBatAlarm(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 720, the same key setsusBatAlarm writes.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 720, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}


public void funsusEnableBypass(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 721 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 721, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}


public void funsusEnableReboot(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 722, which setsusEnableReboot writes.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 722, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsIdentCellNo(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 807, which setupsIdentCellNo writes.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 807, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsIdentAutoDetect(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 501 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 501, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsIdentModel(int sn, int portno) {
int intdata=0;
String strdata = "";

strdata = new util().cclgetUPSInfoString( Monitor1.osName, 502, sn, portno, -1, 0);
// The model text at key 502 has CR and LF removed here; replyAgentInfo sends the same key without
// that step.
strdata = new sutil().cutCRLF(strdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsIdentAgentSoftwareVersion() {
int intdata=0;
String strdata = "";

// Reports the text at key 506, read once for the whole agent rather than per UPS.
strdata = new util().cclgetDataString( Monitor1.osName, 506, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsIdentAttachedDevices() {
int intdata=0;
String strdata = "";

// Reports the text at key 505 for the whole agent.
strdata = new util().cclgetDataString( Monitor1.osName, 505, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsSecondsOnBattery(int sn, int portno) {
int intdata=0;

// Reports key 804 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 804, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsEstimatedChargeRemaining(int sn, int portno) {
int intdata=0;

// Reports key 806 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 806, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}


public void funupsBatteryVoltage(int sn, int portno) {
int intdata=0;

// Reports key 802 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 802, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsBatteryTemperature(int sn, int portno) {
int intdata=0;

// Reports key 803 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 803, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsInputFrequency(int sn, int portno) {
int intdata=0;

// Reports key 901 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 901, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}


// input voltage of each line and neutral, comma separated
public void funupsInputVoltage(int sn, int portno) {
int intdata=0;
String strdata = "";

// Four values from keys 902, 908, 909 and 910, joined by commas with no trailing comma.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 902, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 908, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 909, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 910, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsOutputFrequency(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 1002 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1002, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

// output voltage of each line and neutral, comma separated
public void funupsOutputVoltage(int sn, int portno) {
int intdata=0;
String strdata = "";

// Four values from keys 1003, 1006, 1007 and 1008, joined by commas with no trailing comma.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1003, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1006, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1007, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1008, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsOutputPercentLoad(int sn, int portno) {
int intdata=0;
String strdata = "";

// Key 1004 is also the per-UPS load list that replyAgentInfo sends.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1004, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}


public void funupsTestId() {
int intdata=0;
String strdata = "";

// Reads key 603 once for the agent, although setupsTestId works per port and UPS.
intdata = new util().cclgetDataInt( Monitor1.osName, 603, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsTestResultsSummary(int sn, int portno) {
int intdata=0;

// Key 601 is the value setupsTestId scans for 5 on protocol 8 ports.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 601, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusAUPSModuleInfo(int sn) {
int intdata=0;
String strdata = "";
int i=0;

// The value named upsagents is the protocol number from key 2205 for UPS 0 on port sn, the same
// key replyAgentInfo compares with 8 and 6.
int upsagents = new util().cclgetDataIntExt( Monitor1.osName, 2205, sn, 0, 0);

// Produces "protocol,count," from keys 2205 and 726. For protocol 8, eight values from key 731
// follow, for example "8,3,a,b,c,d,e,f,g,h,".
intdata = new util().cclgetDataInt( Monitor1.osName, 726, sn, 0);
strdata = String.valueOf(upsagents);
strdata = strdata + ",";
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

// one value per module when the protocol is 8
if (upsagents == 8 ) {

	for (i=0;i<8;i++) {
		intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 731, sn, i, -1, 0);
		strdata = strdata + String.valueOf(intdata);
		strdata = strdata + ",";
	}

}

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funsusConfigPowerVA(int sn, int portno) {
int intdata=0;
String strdata = "";

// Reports key 507 for the selected port and UPS.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 507, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

// total output power in W, then each line, comma separated
public void funsusOutputTotalPowerW(int sn, int portno) {
int intdata=0;
String strdata = "";

// Four fields from keys 1018, 1012, 1013 and 1014, with no trailing comma.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1018, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1012, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1013, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1014, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

// total output power in VA, then each line, comma separated
public void funsusOutputTotalPowerVA(int sn, int portno) {
int intdata=0;
String strdata = "";

// Four fields from keys 1019, 1015, 1016 and 1017, with no trailing comma.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1019, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1015, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1016, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1017, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funsusSMSSendWay() {
int intdata=0;
String strdata = "";

// Reports key 265 as an integer; setsusSMSSendWay writes it.
intdata = new util().cclgetDataInt( Monitor1.osName, 265, -1, 0);


SNMPAgent.dataString = strdata + String.valueOf(intdata);
SNMPAgent.dataType = "INTEGER";

}

public void funsusSMSURL() {
int intdata=0;
String strdata = "";

// Key 266 is kept as an integer, and setsusSMSURL also parses its input as one.
intdata = new util().cclgetDataInt( Monitor1.osName, 266, -1, 0);


SNMPAgent.dataString = strdata + String.valueOf(intdata);
SNMPAgent.dataType = "INTEGER";

}

public void funsusSMSBaudrate() {
int intdata=0;
String strdata = "";


// Reports key 271, which setsusSMSBaudrate writes.
intdata = new util().cclgetDataInt( Monitor1.osName, 271, -1, 0);


SNMPAgent.dataString = strdata + String.valueOf(intdata);
SNMPAgent.dataType = "INTEGER";

}

public void funsusSMSSendPhone() {
int intdata=0;
String strdata = "";

// Reports the text at key 267.
strdata = new util().cclgetDataString( Monitor1.osName, 267, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funsusSMSRecvPhone() {
int intdata=0;
String strdata = "";

// Reports the text at key 268.
strdata = new util().cclgetDataString( Monitor1.osName, 268, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

    /**
     * Set the appropriate value for susSMSPassword
     */
    public void funsusSMSPassword() {
        // Reports the text at key 269 as stored.
        String tmpString =
            new util().cclgetDataString(Monitor1.osName,
                                        269, -1,
                                        0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susSMSPort
     */
    public void funsusSMSPort() {
        // Key 270 is kept as text, unlike the integer SMS settings.
        String tmpString =
            new util().cclgetDataString(Monitor1.osName,
                                        270, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susSMSContentCFG
     */
    public void funsusSMSContentCFG() {
        // Reads key 319 at indexes 0, 2, 3 and 5, skipping 1 and 4, as four comma-terminated
        // values. setsusSMSContentCFG writes the same indexes in the same order. funsusEPRC also
        // reads key 319, at dataIndex minus 1.
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              319, 0, 0);
        String tmpString = String.valueOf(tmpInt).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          319, 2, 0);
        tmpString = String.valueOf(tmpString).concat(String.valueOf(tmpInt));
        tmpString = String.valueOf(tmpString).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          319, 3, 0);
        tmpString = String.valueOf(tmpString).concat(String.valueOf(tmpInt));
        tmpString = String.valueOf(tmpString).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          319, 5, 0);
        tmpString = String.valueOf(tmpString).concat(String.valueOf(tmpInt));
        tmpString = String.valueOf(tmpString).concat(",");

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPagerDialOutWay
     */
    public void funsusPagerDialOutWay() {
        // Reports key 281, which setsusPagerDialOutWay writes.
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              281, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susPagerExteriorWait
     */
    public void funsusPagerExteriorWait() {
        // Reports key 282 for the pager configuration.
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              282, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susPagerAccessWait
     */
    public void funsusPagerAccessWait() {
        // Reports key 283 for the pager configuration.
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              283, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susPagerMsgBeforeWait
     */
    public void funsusPagerMsgBeforeWait() {
        // Reports key 284 for the pager configuration.
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              284, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susPagerExteriorCode
     */
    public void funsusPagerExteriorCode() {
        // Reports the text at key 287.
        String tmpString = new util().cclgetDataString(Monitor1.osName,
                                                       287, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPagerAccessNumber.
     */
    public void funsusPagerAccessNumber() {
        // Reports the text at key 289.
        String tmpString = new util().cclgetDataString(Monitor1.osName,
                                                       289, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPagerNumber.
     */
    public void funsusPagerNumber() {
        // Reports the text at key 290.
        String tmpString = new util().cclgetDataString(Monitor1.osName,
                                                       290, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPagerMsgEndCode.
     */
    public void funsusPagerMsgEndCode() {
        // Key 291 is reported as an integer even though the neighbouring pager codes are text.
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              291, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susPagerPort
     */
    public void funsusPagerPort() {
        // Reports the text at key 296.
        String tmpString = new util().cclgetDataString(Monitor1.osName,
                                                       296, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPagerContentCFG
     */
    public void funsusPagerContentCFG() {

        // Same four-index layout (0, 2, 3, 5) as the SMS content, over key 320;
        // setsusPagerContentCFG writes the same indexes.
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              320, 0, 0);
        String tmpString = String.valueOf(tmpInt);

        tmpString = String.valueOf(tmpString).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          320, 2, 0);
        tmpString = String.valueOf(tmpString).concat(String.valueOf(tmpInt));
        tmpString = String.valueOf(tmpString).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          320, 3, 0);
        tmpString = String.valueOf(tmpString).concat(String.valueOf(tmpInt));
        tmpString = String.valueOf(tmpString).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          320, 5, 0);
        tmpString = String.valueOf(tmpString).concat(String.valueOf(tmpInt));
        tmpString = String.valueOf(tmpString).concat(",");

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susUPSPortInfo
     */
    public void funsusUPSPortInfo() {
        // "count,name0,name1," with the count from key 2201 and that many names from key 2202. A
        // count of 0 gives "0,"; replyAgentInfo reads the same keys.
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              2201, -1, 0);
        String tmpString = String.valueOf(tmpInt);

        tmpString = String.valueOf(tmpString).concat(",");

        for (int i = 0; i < tmpInt; i++) {
            String sPortName =
                new util().cclgetDataString(Monitor1.osName,
                                            2202, i, 0);

            tmpString = String.valueOf(tmpString).concat(String.valueOf(sPortName));
            tmpString = String.valueOf(tmpString).concat(",");
        }

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPCPortInfo
     */
    public void funsusPCPortInfo() {
        // Same layout from keys 2207 and 2208; setsusPCPortInfo accepts this form back.
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              2207, -1, 0);
        String tmpString = String.valueOf(tmpInt);

        tmpString = String.valueOf(tmpString).concat(",");

        for (int i = 0; i < tmpInt; i++) {
            String sPortName =
                new util().cclgetDataString(Monitor1.osName,
                                            2208, i, 0);

            tmpString = String.valueOf(tmpString).concat(String.valueOf(sPortName));
            tmpString = String.valueOf(tmpString).concat(",");
        }

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for upsOutputRating
     */
    public void funupsOutputRating(int portIndex, int upsIndex) {
        // Reports key 504; setupsOutputRating writes it and may also send a "V" command.
        int tmpInt =
            new util().cclgetUPSInfoInt(Monitor1.osName,
                                        504,
                                        portIndex, upsIndex, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for upsGreenFunction
     */
    public void funupsGreenFunction(int portIndex, int upsIndex) {
        // Reports key 728; setupsGreenFunction writes it.
        int tmpInt =
            new util().cclgetUPSInfoInt(Monitor1.osName,
                                        728,
                                        portIndex, upsIndex, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for upsAutoTest
     */
    public void funupsAutoTest(int portIndex, int upsIndex) {
        // Reports key 729; setupsAutoTest writes it.
        int tmpInt =
            new util().cclgetUPSInfoInt(Monitor1.osName,
                                        729,
                                        portIndex, upsIndex, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for upsLongTimeDchgModule
     */
    public void funupsLongTimeDchgModule(int portIndex, int upsIndex) {
        // Reports key 730 for the selected port and UPS.
        int tmpInt =
            new util().cclgetUPSInfoInt(Monitor1.osName,
                                        730,
                                        portIndex, upsIndex, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for upsInputType
     */
    public void funupsInputType(int portIndex, int upsIndex) {
        // Reports key 912; setupsInputType accepts only 0 to 2.
        int tmpInt =
            new util().cclgetUPSInfoInt(Monitor1.osName,
                                        912,
                                        portIndex, upsIndex, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for upsEBM
     */
    public void funupsEBM(int portIndex, int upsIndex) {
        // Reports key 813; setupsEBM accepts only 0 to 10.
        int tmpInt =
            new util().cclgetUPSInfoInt(Monitor1.osName,
                                        813,
                                        portIndex, upsIndex, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susBatteryVoltNeg
     */
    public void funsusBatteryVoltNeg(int portIndex, int upsIndex) {
        int tmpInt = 0; // default value

        // Reports key 801 for the selected port and UPS.
        tmpInt =
            new util().cclgetUPSInfoInt(Monitor1.osName,
                                        801,
                                        portIndex, upsIndex, -1, 0);

        new String();

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susMinsOnBattery
     */
    public void funsusMinsOnBattery(int portIndex, int upsIndex) {
        int tmpInt = 0;

        // the value is not read; 0 is always reported
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susBroadcastAllUser
     */
    public void setsusBroadcastAllUser(String setDataString,
                                       int remoteProtocol, int remoteBuffer) {
        // Non-numeric text is ignored. The integer is stored in the third argument with empty text
        // and -1L in the index slot, the form the integer settings here use.
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        new util().cclsetData(Monitor1.osName,
                              2101,
                              tmpInt, "", -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susBroadcastDomainUser
     */
    public void setsusBroadcastDomainUser(String setDataString,
                                          int remoteProtocol, int remoteBuffer) {
        // Same pattern as the all-user broadcast flag, writing key 2102.
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        new util().cclsetData(Monitor1.osName,
                              2102,
                              tmpInt, "", -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susCountdownSetting
     */
    public void setsusCountdownSetting(String setDataString,
                                       int remoteProtocol, int remoteBuffer,
                                       int portIndex, int upsNo) {
        int tmpInt = 0;
        int upsIndex = 0;
        // Parses comma-terminated values, one per UPS starting at index 0. "600,900," sets UPS 0
        // and UPS 1. Text with no trailing comma leaves its last value unused.
        int first = 0;

        // one comma-terminated value per UPS
        for (int second = setDataString.indexOf(',', first); second != -1;
                second = setDataString.indexOf(',', first)) {
            String s = setDataString.substring(first, second);
            try {
                tmpInt = Integer.parseInt(s);
            } catch (NumberFormatException nfe) {
                // A non-numeric value stops the loop; units earlier in the list have already been
                // written.
                return;
            }
            if (tmpInt < 60
                    || tmpInt > 86400) {
                // Values outside 60 to 86400 are replaced by 600, so "30," stores 600.
                tmpInt = 600;
            }

            // The stored value is read first so unchanged units are skipped and the difference can
            // be passed on.
            int tmpInt2 =
                new util().cclgetUPSInfoInt(Monitor1.osName,
                                            809,
                                            portIndex, upsIndex, -1,
                                            remoteBuffer);

            if (tmpInt != tmpInt2) {
                new util().cclsetUPSInfoData(Monitor1.osName,
                                             809,
                                             tmpInt, "", -1L, portIndex,
                                             upsIndex, -1, remoteBuffer);

                // Passes the old value and the change. Going from 600 to 900 calls
                // updateCountdownTimer(600, 300, ...).
                new util().updateCountdownTimer(tmpInt2, tmpInt - tmpInt2,
                                                remoteBuffer, portIndex, upsIndex);
            }
            upsIndex++;
            first = second + 1;
        }
    }

    /**
     * Set the appropriate value for susOffDelayTime
     */
    public void setsusOffDelayTime(String setDataString, int remoteProtocol,
                                   int remoteBuffer, int portIndex) {
        int tmpInt = 0;
        int upsIndex = 0;
        // Same comma-terminated list as the countdown setting, writing key 810 per UPS.
        int first = 0;

        for (int second = setDataString.indexOf(',', first); second != -1;
                second = setDataString.indexOf(',', first)) {
            String s = setDataString.substring(first, second);
            try {
                tmpInt = Integer.parseInt(s);
            } catch (NumberFormatException nfe) {
                return;
            }
            if (tmpInt < 60
                    || tmpInt > 5940) {
                // Values outside 60 to 5940 become 120. Every parsed value is written even when
                // unchanged.
                tmpInt = 120;
            }

            new util().cclsetUPSInfoData(Monitor1.osName,
                                         810,
                                         tmpInt, "", -1L, portIndex,
                                         upsIndex, -1, remoteBuffer);
            upsIndex++;
            first = second + 1;
        }
    }

    /**
     * Set the appropriate value for susRemoteDownDelay
     */
    public void setsusRemoteDownDelay(String setDataString, int remoteProtocol,
                                      int remoteBuffer) {
        int tmpInt = 0;

        // Code 7 is written to key 116 before the text is parsed, so it is written even for
        // non-numeric input. Other setters write other codes there: 14, 5, 3, 0, 15 and 6.
        new util().cclsetData(Monitor1.osName,
                              116, 7, "",
                              -1L, remoteBuffer);

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        if (tmpInt < 0 || tmpInt > 86400) {
            // Out-of-range values become 0, so "90000" stores 0.
            tmpInt = 0;
        }

        // write delay value
        new util().cclsetData(Monitor1.osName,
                              210,
                              tmpInt, "", -1L, remoteBuffer);

    }

    /**
     * Set the appropriate value for susAlarmDelay
     */
    public void setsusAlarmDelay(String setDataString, int remoteProtocol,
                                 int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        // any value within [60,3600] is accepted
        if (tmpInt < 60
                || tmpInt > 3600) {
            // Out-of-range values become 600, unlike the interval setting whose fallback is 60;
            // "30" stores 600.
            tmpInt = 600;
        }

        new util().cclsetData(Monitor1.osName,
                              212, tmpInt, "", -1L,
                              remoteBuffer);

    }

    /**
     * Set the appropriate value for susAlarmInterval
     */
    public void setsusAlarmInterval(String setDataString, int remoteProtocol,
                                    int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        if (tmpInt < 60
                || tmpInt > 3600) {
            // Out-of-range values fall back to 60.
            tmpInt = 60;
        }

        new util().cclsetData(Monitor1.osName,
                              211, tmpInt, "", -1L,
                              remoteBuffer);

    }

    /**
     * Set the appropriate value for susShutdownFile
     */
    public void setsusShutdownFile(String setDataString, int remoteProtocol,
                                   int remoteBuffer) {
        // The text is stored unchanged with no checks.
        new util().cclsetData(Monitor1.osName,
                              235, -1,
                              setDataString, -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susAppOffDelay
     */
    public void setsusAppOffDelay(String setDataString, int remoteProtocol,
                                  int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        if (tmpInt < 60
                || tmpInt > 3600) {
            // Values outside 60 to 3600 become 60.
            tmpInt = 60;
        }

        new util().cclsetData(Monitor1.osName,
                              236, tmpInt, "", -1L,
                              remoteBuffer);

    }

    /**
     * Set the appropriate value for susDownAgentList
     */
    public void setsusDownAgentList(String setDataString, int remoteProtocol,
                                    int remoteBuffer) {
        // "DELETE" resets the entry count at key 219 to 0 without clearing entry data.
        // "ADD:a,b,c,d" stores four fields at the slot given by the current count and then
        // advances the count. For example "ADD:1,30,x,y" with count 4 writes 1, 30, "x" and "y" to
        // entry 4 and sets the count to 5.
        if (setDataString.equals("DELETE")) {
            // empty the list
            new util().cclsetData(Monitor1.osName,
                                  219, 0,
                                  "", -1L, remoteBuffer);
        } else if (setDataString.length() > 4) {
            // Requiring more than four characters keeps substring(0, 4) in range, so a bare "ADD:"
            // is ignored.
            String tmpString = setDataString.substring(0, 4);

            if (tmpString.equals("ADD:")) {
                int tmpInt = 0;
                int startIndex = 4, endIndex;

                endIndex = setDataString.indexOf(',', startIndex);

                int endIndex2 = setDataString.indexOf(',', endIndex + 1);

                int endIndex3 = setDataString.indexOf(',', endIndex2 + 1);

                int endIndex4 = setDataString.indexOf(',', endIndex3 + 1);

                // At least three commas after "ADD:" are required; the fourth field ends at a
                // fourth comma or at the end of the text.
                if (endIndex != -1 && endIndex2 != -1 && endIndex3 != -1) {

                    int index =
                        new util().cclgetDataInt(Monitor1.osName,
                                                 219,
                                                 -1, remoteBuffer);

                    // 200 is the same bound funsusRemoteDownTaskData and
                    // setsusRemoteDownTaskNumber use.
                    if (index >= 200) {
                        // list is full
                        return;
                    }

                    // first field: 0 or 1
                    tmpString = setDataString.substring(startIndex, endIndex);

                    try {
                        tmpInt = Integer.parseInt(tmpString);
                    } catch (Exception e) {
                        return;
                    }
                    // The first field must be 0 or 1; anything else drops the whole command before
                    // anything is written.
                    if (tmpInt < 0 || tmpInt > 1) {
                        return;
                    }

                    // The entry index goes in the slot other writes fill with -1L.
                    new util().cclsetData(Monitor1.osName,
                                          220,
                                          tmpInt, "", index, remoteBuffer);

                    // second field: integer
                    tmpString =
                            setDataString.substring(endIndex + 1, endIndex2);
                    // A non-numeric second field returns after the first field was stored; the
                    // count is not advanced, so the next ADD reuses this slot.
                    try {
                        tmpInt = Integer.parseInt(tmpString);
                    } catch (Exception e) {
                        return;
                    }

                    new util().cclsetData(Monitor1.osName,
                                          221,
                                          tmpInt, "", index, remoteBuffer);

                    // third field: text
                    tmpString =
                            setDataString.substring(endIndex2 + 1, endIndex3);

                    new util().cclsetData(Monitor1.osName,
                                          222, -1,
                                          tmpString, index, remoteBuffer);

                    // fourth field: text, up to the next comma or the end
                    tmpString =
                            setDataString.substring(endIndex3 + 1,
                                    endIndex4 != -1 ? endIndex4 : setDataString.length());

                    new util().cclsetData(Monitor1.osName,
                                          223,
                                          -1, tmpString, index, remoteBuffer);

                    // The count is advanced last, so only complete entries become visible to
                    // funsusRemoteDownTaskData.
                    new util().cclsetData(Monitor1.osName,
                                          219,
                                          index + 1, "", -1L, remoteBuffer);

                }
            }
        }

    }

    /**
     * Set the appropriate value for susEnableBatlowShutdown
     */
    public void setsusEnableBatlowShutdown(String setDataString,
                                           int remoteProtocol,
                                           int remoteBuffer, int portIndex) {
        int tmpInt = 0;
        int upsIndex = 0;
        // Comma-terminated list, one value per UPS from index 0; any value other than 1 is stored
        // as 0, so "1,2,0," stores 1, 0, 0.
        int first = 0;

        for (int second = setDataString.indexOf(',', first); second != -1;
                second = setDataString.indexOf(',', first)) {
            String s = setDataString.substring(first, second);
            try {
                tmpInt = Integer.parseInt(s);
            } catch (NumberFormatException nfe) {
                return;
            }

            if (tmpInt != 1) {
                tmpInt = 0;
            }

            new util().cclsetUPSInfoData(Monitor1.osName,
                                         811,
                                         tmpInt, "", -1L, portIndex,
                                         upsIndex, -1, remoteBuffer);
            upsIndex++;
            first = second + 1;
        }
    }

    /**
     * Set the appropriate value for susEnableShutdownSystem
     */
    public void setsusEnableShutdownSystem(String setDataString,
                                           int remoteProtocol,
                                           int remoteBuffer, int portIndex) {
        int tmpInt = 0;
        int upsIndex = 0;
        // Same list and 0/1 normalising as the batlow flag, writing key 812.
        int first = 0;

        for (int second = setDataString.indexOf(',', first); second != -1;
                second = setDataString.indexOf(',', first)) {
            String s = setDataString.substring(first, second);
            try {
                tmpInt = Integer.parseInt(s);
            } catch (NumberFormatException nfe) {
                return;
            }

            if (tmpInt != 1) {
                tmpInt = 0;
            }

            new util().cclsetUPSInfoData(Monitor1.osName,
                                         812,
                                         tmpInt, "", -1L,
                                         portIndex, upsIndex, -1, remoteBuffer);
            upsIndex++;
            first = second + 1;
        }
    }

    /**
     * Set the appropriate value for susAdministratorPassword
     */
    public void setsusAdministratorPassword(String setDataString,
                                            int remoteProtocol,
                                            int remoteBuffer) {
        // The text is stored at key 1304 exactly as received.
        new util().cclsetData(Monitor1.osName,
                              1304, -1,
                              setDataString, -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susLastEvent2
     */
    public void setsusLastEvent2(String setDataString, int remoteProtocol,
                                 int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        if (portIndex == 100) { // this is a general last event we are writing
            new util().setGeneralLastEvent(tmpInt, remoteBuffer);
        } else if (portIndex >= 0 && portIndex < 5) { // this is an UPS last event we are writing
            if (upsIndex < 0) {
                return;
            }

            // upsIndex must be below the UPS count at key 2203 for the port. That is the same
            // per-port count replyAgentInfo reports; ports outside 0 to 4 and other than 100 are
            // ignored.
            if (upsIndex >= new util().cclgetDataInt(Monitor1.osName,
                                                     2203,
                                                     portIndex,
                                                     remoteBuffer)) {
                return;
            }

            new util().cclwriteLastEvent(tmpInt, portIndex, upsIndex);
        }
    }

    /**
     * Set the appropriate value for susEventActionID
     */
    public void setsusEventActionID(String setDataString, int remoteProtocol,
                                    int remoteBuffer, int portIndex,
                                    int upsIndex) {
        // Writes key 138 for the selected unit; setupsTestId also writes codes 25, 28 or 31 to
        // that key.
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        new util().cclsetUPSInfoData(Monitor1.osName,
                                     138, tmpInt,
                                     "", -1L, portIndex, upsIndex, -1,
                                     remoteBuffer);
    }

    /**
     * Set the appropriate value for susTestEMail
     */
    public void setsusTestEMail(String setDataString, int remoteProtocol,
                                int remoteBuffer) {
        // Stores the text at key 215, then writes code 14 to key 116.
        new util().cclsetData(Monitor1.osName,
                              215, -1,
                              setDataString, -1L, remoteBuffer);
        new util().cclsetData(Monitor1.osName,
                              116,
                              14, "", -1L,
                              remoteBuffer);
    }

    /**
     * Set the appropriate value for susEMailSMTPServer
     */
    public void setsusEMailSMTPServer(String setDataString,
                                      int remoteProtocol, int remoteBuffer) {
        // Stores the text at key 216 without validation.
        new util().cclsetData(Monitor1.osName,
                              216, -1,
                              setDataString, -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susEnableEMailAuth
     */
    public void setsusEnableEMailAuth(String setDataString, int remoteProtocol,
                                      int remoteBuffer) {
        // Any integer is accepted for key 217; there is no 0/1 check.
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        new util().cclsetData(Monitor1.osName,
                              217, tmpInt,
                              "", -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susEMailPassword
     */
    public void setsussEMailPassword(String setDataString, int remoteProtocol,
                                     int remoteBuffer) {
        // Stores the text at key 218 unchanged.
        new util().cclsetData(Monitor1.osName,
                              218, -1,
                              setDataString, -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susMaxEventFileLength
     */
    public void setsusMaxEventFileLength(String setDataString,
                                         int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        if (tmpInt < 1000
                || tmpInt > 1000000) {
            // Values outside 1000 to 1000000 become 32000, so "500" stores 32000.
            tmpInt = 32000;
        }

        new util().cclsetData(Monitor1.osName,
                              304,
                              tmpInt, "", -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susEventNumRecords
     */
    public void setsusEventNumRecords(String setDataString,
                                      int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        // Negative values become 0. funsusEventNumRecords overwrites key 309 with the counted line
        // total each time it is read.
        if (tmpInt < 0) {
            tmpInt = 0;
        }

        new util().cclsetData(Monitor1.osName,
                              309, tmpInt,
                              "", -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susDataRecordInterval
     */
    public void setsusDataRecordInterval(String setDataString,
                                         int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;

        }

        if (tmpInt < 1
                || tmpInt > 3600) {
            // Values outside 1 to 3600 become 60.
            tmpInt = 60;
        }
        new util().cclsetData(Monitor1.osName,
                              302,
                              tmpInt, "", -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susMaxDataFileLength
     */
    public void setsusMaxDataFileLength(String setDataString,
                                        int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        if (tmpInt < 1000
                || tmpInt > 1000000) {
            // Same 1000 to 1000000 range and 32000 fallback as the event file length.
            tmpInt = 32000;
        }

        new util().cclsetData(Monitor1.osName,
                              303,
                              tmpInt, "", -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susDataNumRecords
     */
    public void setsusDataNumRecords(String setDataString,
                                     int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        // Negative values become 0. The data record count getter counts file lines and does not
        // read key 310.
        if (tmpInt < 0) {
            tmpInt = 0;
        }

        new util().cclsetData(Monitor1.osName,
                              310, tmpInt, "", -1L,
                              remoteBuffer);
    }

	/**
	 * Clamps to 0 to 200 rather than rejecting, so "250" stores 200, matching the entry limit in
	 * setsusDownAgentList.
	 */
	public void setsusRemoteDownTaskNumber(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		if (tmpInt < 0) {
			tmpInt = 0;
		} else if (tmpInt > 200) {
			tmpInt = 200;
		}
		new util().cclsetData(Monitor1.osName, 219, tmpInt, "", -1L, remoteBuffer);
	}

	/**
	 * Any integer is stored as the schedule entry count, with no range check.
	 */
	public void setsusNoTestEntry(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		new util().cclsetData(Monitor1.osName, 1601, tmpInt, "", -1L, remoteBuffer);
	}

	/**
	 * An "ADD" prefix parses the text from its sixth character on through sutil in mode 1. On
	 * success the parsed fields go to the slot given by count 1601, the count advances and code 5
	 * is written to key 116. A "DELETE" prefix resets the count to 0. Values of three characters
	 * or fewer match neither.
	 */
	public void setsusSchTestOperator(String setDataString, int remoteProtocol, int remoteBuffer) {
		String tmpString = "";
		if (setDataString.length() > 3) {
			tmpString = setDataString.substring(0, 3);
		} else {
			tmpString = "";
		}
		if (tmpString.equals("ADD")) {
			tmpString = setDataString.substring(5, setDataString.length());
			if (new sutil().SNMPSchDownTestStringtoData(1, tmpString) == 1) {
				int tmpInt = new util().cclgetDataInt(Monitor1.osName, 1601, -1, remoteBuffer);
				// The parse results come from sutil static fields, so they must be copied here
				// before any other schedule parse runs.
				new util().cclsetData(Monitor1.osName, 1602, sutil.sutilFirst, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1603, sutil.sutilYear, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1604, sutil.sutilMonth, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1605, sutil.sutilDay, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1606, sutil.sutilHour, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1607, sutil.sutilMin, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1608, sutil.sutilSec, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1609, sutil.sutilWeek, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1610, sutil.sutilSecond, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1611, sutil.sutilDelay, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1612, sutil.sutilDays, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1613, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1601, tmpInt + 1, "", -1L, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 116, 5, "", -1L, remoteBuffer);
			}
		} else {
			if (setDataString.length() > 6) {
				tmpString = setDataString.substring(0, 6);
			} else {
				tmpString = "";
			}
			if (tmpString.equals("DELETE")) {
				new util().cclsetData(Monitor1.osName, 1601, 0, "", -1L, remoteBuffer);
			}
		}
	}

	/**
	 * Overwrites entry dataIndex minus 1, chosen by the preceding OID lookup, without changing the
	 * entry count; instance 1 is entry 0.
	 */
	public void setsusSchTestSetting(String setDataString, int remoteProtocol, int remoteBuffer) {
		String tmpString = "";
		if (new sutil().SNMPSchDownTestStringtoData(1, setDataString) == 1) {
			int tmpInt = SNMPAgent.dataIndex - 1;
			new util().cclsetData(Monitor1.osName, 1602, sutil.sutilFirst, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1603, sutil.sutilYear, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1604, sutil.sutilMonth, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1605, sutil.sutilDay, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1606, sutil.sutilHour, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1607, sutil.sutilMin, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1608, sutil.sutilSec, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1609, sutil.sutilWeek, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1610, sutil.sutilSecond, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1611, sutil.sutilDelay, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1612, sutil.sutilDays, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1613, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);
		}
	}

	public void setsusNoOnOffEntry(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		// Any integer is stored as the on/off entry count.
		new util().cclsetData(Monitor1.osName, 1501, tmpInt, "", -1L, remoteBuffer);
	}

	/**
	 * Same ADD/DELETE handling as the test schedule, using keys 1501 to 1512, no days field, and
	 * code 3 to key 116.
	 */
	public void setsusSchOnOffOperator(String setDataString, int remoteProtocol, int remoteBuffer) {
		String tmpString = "";
		if (setDataString.length() > 3) {
			tmpString = setDataString.substring(0, 3);
		} else {
			tmpString = "";
		}
		if (tmpString.equals("ADD")) {
			tmpString = setDataString.substring(5, setDataString.length());
			if (new sutil().SNMPSchDownTestStringtoData(1, tmpString) == 1) {
				int tmpInt = new util().cclgetDataInt(Monitor1.osName, 1501, -1, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1502, sutil.sutilFirst, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1503, sutil.sutilYear, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1504, sutil.sutilMonth, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1505, sutil.sutilDay, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1506, sutil.sutilHour, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1507, sutil.sutilMin, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1508, sutil.sutilSec, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1509, sutil.sutilWeek, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1510, sutil.sutilSecond, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1511, sutil.sutilDelay, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1512, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1501, tmpInt + 1, "", -1L, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 116, 3, "", -1L, remoteBuffer);
			}
		} else {
			if (setDataString.length() > 6) {
				tmpString = setDataString.substring(0, 6);
			} else {
				tmpString = "";
			}
			if (tmpString.equals("DELETE")) {
				new util().cclsetData(Monitor1.osName, 1501, 0, "", -1L, remoteBuffer);
			}
		}
	}

	/**
	 * Same in-place update as the test schedule setting, over keys 1502 to 1512.
	 */
	public void setsusSchOnOffSetting(String setDataString, int remoteProtocol, int remoteBuffer) {
		String tmpString = "";
		if (new sutil().SNMPSchDownTestStringtoData(1, setDataString) == 1) {
			int tmpInt = SNMPAgent.dataIndex - 1;
			new util().cclsetData(Monitor1.osName, 1502, sutil.sutilFirst, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1503, sutil.sutilYear, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1504, sutil.sutilMonth, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1505, sutil.sutilDay, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1506, sutil.sutilHour, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1507, sutil.sutilMin, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1508, sutil.sutilSec, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1509, sutil.sutilWeek, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1510, sutil.sutilSecond, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1511, sutil.sutilDelay, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1512, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);
		}
	}

	public void setsusConfigBatteryVoltage(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		// Stores key 808 for the unit; no range check.
		new util().cclsetUPSInfoData(Monitor1.osName, 808, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setsusAutoSearchComPort(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		// Anything other than 0 or 1 is treated as 0, which does nothing.
		if (tmpInt < 0 || tmpInt > 1) {
			tmpInt = 0;
		}
		// A search starts only when key 113 is 0. The code sets it to 1 and writes 0 to key 116.
		if (tmpInt == 1 && new util().cclgetDataInt(Monitor1.osName, 113, -1, remoteBuffer) == 0) {
			new util().cclsetData(Monitor1.osName, 113, 1, "", -1L, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 116, 0, "", -1L, remoteBuffer);
			// wait up to one minute for the search flag to be cleared
			long startTime = System.currentTimeMillis();
			// Polls key 113 every 500 ms for up to 60 s. The request thread is held meanwhile, so
			// the set reply goes out only afterwards.
			while (System.currentTimeMillis() - startTime < 60000
					&& new util().cclgetDataInt(Monitor1.osName, 113, -1, remoteBuffer) != 0) {
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
				}
			}
			// Cleared whether the wait ended by the flag dropping or by timing out.
			new util().cclsetData(Monitor1.osName, 113, 0, "", -1L, remoteBuffer);
		}
	}

	public void setsusMailFrom(String setDataString, int remoteProtocol, int remoteBuffer) {
		// Stores the text at key 214 unchanged.
		new util().cclsetData(Monitor1.osName, 214, -1, setDataString, -1L, remoteBuffer);
	}

	public void setsusChgBatAlarm(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		// Only 0 is written, to key 112 for the port; other numbers are ignored. Key 112 also
		// receives command codes from the UPS command setters.
		if (tmpInt == 0) {
			new util().cclsetData(Monitor1.osName, 112, tmpInt, "", portIndex, remoteBuffer);
		}
	}

	public void setsusRemoteCtl(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		// Any integer is stored at key 261.
		new util().cclsetData(Monitor1.osName, 261, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusEnableShutdownFile(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		// Any integer is stored at key 262.
		new util().cclsetData(Monitor1.osName, 262, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusAcceptRemoteDown(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		// Callback honours a remote shutdown trap only while this key equals 1.
		new util().cclsetData(Monitor1.osName, 263, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusAcceptRemoteDownIP(String setDataString, int remoteProtocol, int remoteBuffer) {
		// Callback matches only space-terminated entries, so the last address needs a trailing
		// space to be accepted.
		new util().cclsetData(Monitor1.osName, 299, -1, setDataString, -1L, remoteBuffer);
	}

	public void setsusSystemDownType(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		// Any integer is stored at key 204.
		new util().cclsetData(Monitor1.osName, 204, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusRemoteDownAgentIP(String setDataString, int remoteProtocol, int remoteBuffer) {
		// Stores the text at key 264 unchanged.
		new util().cclsetData(Monitor1.osName, 264, -1, setDataString, -1L, remoteBuffer);
	}

	public void setsusFreqLowLimit(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		try {
			int values = Integer.parseInt(setDataString);
			new util().cclsetUPSInfoData(Monitor1.osName, 713, values, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} catch (NumberFormatException e) {
		}
	}

	public void setsusFreqHighLimit(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		try {
			int values = Integer.parseInt(setDataString);
			new util().cclsetUPSInfoData(Monitor1.osName, 714, values, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} catch (NumberFormatException e) {
		}
	}

	public void setsusVoltLowLimit(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		try {
			int values = Integer.parseInt(setDataString);
			new util().cclsetUPSInfoData(Monitor1.osName, 715, values, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} catch (NumberFormatException e) {
		}
	}

	public void setsusVoltHighLimit(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		try {
			int values = Integer.parseInt(setDataString);
			new util().cclsetUPSInfoData(Monitor1.osName, 716, values, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} catch (NumberFormatException e) {
		}
	}

	public void setupsIdentCellNo(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		try {
			int values = Integer.parseInt(setDataString);
			// Non-numeric text is ignored; any integer is stored at key 807.
			new util().cclsetUPSInfoData(Monitor1.osName, 807, values, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} catch (NumberFormatException e) {
		}
	}

	public void setupsIdentModel(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		// Stores the model text at key 502 as received, without the CR/LF trimming the getter
		// applies.
		new util().cclsetUPSInfoData(Monitor1.osName, 502, -1, setDataString, -1L, portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * Queues a test command for one UPS. A value of "0" stores code 8 and "T"; "1" stores code 9
	 * and "TL"; "3" stores code 14 and "CT". The command text in key 119 has the UPS address from
	 * key 2204 appended in hex. Address 10 gives ",0A", so "0" yields "T,0A". Any other value
	 * queues nothing, but the protocol 8 scan below still runs.
	 */
	public void setupsTestId(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		String cmdString = "";
		int tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2204, portIndex, remoteBuffer, upsIndex);
		try {
			cmdString = Integer.toHexString(tmpInt).toUpperCase();
		} catch (Exception e) {
			cmdString = "";
		}
		// append the UPS address as a two-digit hex suffix
		if (tmpInt >= 0 && tmpInt < 16) {
			cmdString = ",0" + cmdString;
		} else if (tmpInt >= 16 && tmpInt < 256) {
			cmdString = "," + cmdString;
		} else {
			cmdString = "";
		}
		if (setDataString.equals("0")) {
			new util().cclsetData(Monitor1.osName, 112, 8, "", portIndex, remoteBuffer);
			cmdString = "T" + cmdString;
			new util().cclsetData(Monitor1.osName, 119, -1, cmdString, portIndex, remoteBuffer);
			new util().cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} else if (setDataString.equals("1")) {
			new util().cclsetData(Monitor1.osName, 112, 9, "", portIndex, remoteBuffer);
			cmdString = "TL" + cmdString;
			new util().cclsetData(Monitor1.osName, 119, -1, cmdString, portIndex, remoteBuffer);
			new util().cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} else if (setDataString.equals("3")) {
			new util().cclsetData(Monitor1.osName, 112, 14, "", portIndex, remoteBuffer);
			cmdString = "CT" + cmdString;
			new util().cclsetData(Monitor1.osName, 119, -1, cmdString, portIndex, remoteBuffer);
			new util().cclwriteLastEvent(18, portIndex, upsIndex);
			// Which event code goes to key 138 (25, 28 or 31) depends on whether key 604 holds 1,
			// 2 or 3; key 604 is then reset to 0.
			tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 604, portIndex, upsIndex, -1, remoteBuffer);
			if (tmpInt == 1) {
				new util().cclsetUPSInfoData(Monitor1.osName, 138, 25, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
			} else if (tmpInt == 2) {
				new util().cclsetUPSInfoData(Monitor1.osName, 138, 28, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
			} else if (tmpInt == 3) {
				new util().cclsetUPSInfoData(Monitor1.osName, 138, 31, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
			}
			new util().cclsetUPSInfoData(Monitor1.osName, 604, 0, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		}
		tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2205, portIndex, remoteBuffer, upsIndex);
		// On protocol 8 ports, UPS indexes 1 to 128 whose result at key 601 is 5 get event 18
		// logged and the result set to 1.
		if (tmpInt == 8) {
			for (int i = 1; i < 129; i++) {
				if (new util().cclgetUPSInfoInt(Monitor1.osName, 601, portIndex, i, -1, 0) == 5) {
					new util().cclwriteLastEvent(18, portIndex, i);
					new util().cclsetUPSInfoData(Monitor1.osName, 601, 1, "", -1L, portIndex, i, -1, 0);
				}
			}
		}
	}

	public void setupsTestSpinLock(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		// Code 10 is written to key 112 before the command text, for every value.
		new util().cclsetData(Monitor1.osName, 112, 10, "", portIndex, remoteBuffer);
		String cmdString = "";
		int tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2204, portIndex, remoteBuffer, upsIndex);
		try {
			cmdString = Integer.toHexString(tmpInt).toUpperCase();
		} catch (Exception e) {
			cmdString = "";
		}
		// The value is followed by the two-digit hex address. Value "5" with address 3 gives
		// "5,03", and an address outside 0 to 255 leaves just "5".
		if (tmpInt >= 0 && tmpInt < 16) {
			String prefix = setDataString + ",0";
			cmdString = prefix + cmdString;
		} else if (tmpInt >= 16 && tmpInt < 256) {
			String prefix = setDataString + ",";
			cmdString = prefix + cmdString;
		} else {
			cmdString = setDataString;
		}
		new util().cclsetData(Monitor1.osName, 119, -1, cmdString, portIndex, remoteBuffer);
		new util().cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
	}

    public void setsusEPRC(String setDataString, int remoteProtocol, int remoteBuffer)
    // formate: x,x,x,x,x,
    {
        int tmpInt;
        String tmpString;
        int beginPos = 0;
        // Fields are written to entry dataIndex minus 1 one at a time. Parsing stops at the first
        // missing comma and leaves later keys unchanged. "3,x,0,1,1," stores 3, 2, 0, 1, 1,
        // because a non-numeric field becomes 1 for the first key and 2 for the others.
        int commaPos = setDataString.indexOf(",", beginPos);
        if (commaPos == -1) {
            return;
        }
        tmpString = setDataString.substring(beginPos, commaPos);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            tmpInt = 1;
        }
        new util().cclsetData(Monitor1.osName, 312, tmpInt, "", SNMPAgent.dataIndex - 1,
                remoteBuffer);
        commaPos++;
        beginPos = commaPos;
        commaPos = setDataString.indexOf(",", beginPos);
        if (commaPos == -1) {
            return;
        }
        tmpString = setDataString.substring(beginPos, commaPos);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            tmpInt = 2;
        }
        new util().cclsetData(Monitor1.osName, 315, tmpInt, "", SNMPAgent.dataIndex - 1,
                remoteBuffer);
        commaPos++;
        beginPos = commaPos;
        commaPos = setDataString.indexOf(",", beginPos);
        if (commaPos == -1) {
            return;
        }
        tmpString = setDataString.substring(beginPos, commaPos);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            tmpInt = 2;
        }
        new util().cclsetData(Monitor1.osName, 316, tmpInt, "", SNMPAgent.dataIndex - 1,
                remoteBuffer);
        commaPos++;
        beginPos = commaPos;
        commaPos = setDataString.indexOf(",", beginPos);
        if (commaPos == -1) {
            return;
        }
        tmpString = setDataString.substring(beginPos, commaPos);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            tmpInt = 2;
        }
        new util().cclsetData(Monitor1.osName, 319, tmpInt, "", SNMPAgent.dataIndex - 1,
                remoteBuffer);
        commaPos++;
        beginPos = commaPos;
        commaPos = setDataString.indexOf(",", beginPos);
        if (commaPos == -1) {
            return;
        }
        tmpString = setDataString.substring(beginPos, commaPos);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            tmpInt = 2;
        }
        new util().cclsetData(Monitor1.osName, 320, tmpInt, "", SNMPAgent.dataIndex - 1,
                remoteBuffer);
    }

    public void setsusCustomerCnt(String setDataString, int remoteProtocol, int remoteBuffer) {
        // formate: xx
        int tmpInt = 0;
        try {
            // Non-numeric text is stored as 0 rather than ignored.
            tmpInt = Integer.parseInt(setDataString);
        } catch (Exception e) {
        }
        new util().cclsetData(Monitor1.osName, 2103, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusCustomer(String setDataString, int remoteProtocol, int remoteBuffer) {
        // formate: uuu,x
        int commaPos = setDataString.indexOf(",");
        if (commaPos == -1) {
            return;
        }
        String tmpString = setDataString.substring(0, commaPos);
        new util().cclsetData(Monitor1.osName, 2104, -1, tmpString,
                SNMPAgent.dataIndex - 1, remoteBuffer);
        int tmpInt;
        tmpString = setDataString.substring(commaPos + 1, setDataString.length());
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            tmpInt = 0;
        }
        new util().cclsetData(Monitor1.osName, 2105, tmpInt, "", SNMPAgent.dataIndex - 1, remoteBuffer);
    }

    public void setsusEMailToCnt(String setDataString, int remoteProtocol, int remoteBuffer) {
        // formate: xx
        int tmpInt = 0;
        try {
            // Like the customer count, non-numeric text stores 0.
            tmpInt = Integer.parseInt(setDataString);
        } catch (Exception e) {
        }
        new util().cclsetData(Monitor1.osName, 2106, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusEMailToAddress(String setDataString, int remoteProtocol, int remoteBuffer) {
        // formate: uuu,x //set Email
        int commaPos = setDataString.indexOf(",");
        if (commaPos == -1) {
            return;
        }
        String tmpString = setDataString.substring(0, commaPos);
        new util().cclsetData(Monitor1.osName, 2107, -1, tmpString,
                SNMPAgent.dataIndex - 1, remoteBuffer);
        tmpString = setDataString.substring(commaPos + 1, setDataString.length());
        int tmpInt;
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            tmpInt = 0;
        }
        new util().cclsetData(Monitor1.osName, 2108, tmpInt, "", SNMPAgent.dataIndex - 1, remoteBuffer);
    }

    public void setsusBroadcastEPRC(String setDataString, int remoteProtocol, int remoteBuffer) {
        // formate: x,x,...,x,
        int tmpInt = 0;
        String tmpString;
        int beginPos = 0;
        // Writes up to 33 comma-terminated values to key 315 at indexes 0 upward. It stops at the
        // first missing comma and leaves later indexes unchanged, so "1,0," updates only indexes 0
        // and 1. Non-numeric fields store 0.
        for (int i = 0; i < 33; i++) {
            int commaPos = setDataString.indexOf(",", beginPos);
            if (commaPos == -1) {
                break;
            }
            tmpString = setDataString.substring(beginPos, commaPos);
            try {
                tmpInt = Integer.parseInt(tmpString);
            } catch (Exception e) {
                tmpInt = 0;
            }
            new util().cclsetData(Monitor1.osName, 315, tmpInt, "", i,
                    remoteBuffer);
            beginPos = commaPos + 1;
        }
    }

    public void setsusEMailEPRC(String setDataString, int remoteProtocol, int remoteBuffer) {
        // formate: x,x,...,x,
        int tmpInt = 0;
        String tmpString;
        int beginPos = 0;
        // Same 33-entry parse as the broadcast list, writing key 316.
        for (int i = 0; i < 33; i++) {
            int commaPos = setDataString.indexOf(",", beginPos);
            if (commaPos == -1) {
                break;
            }
            tmpString = setDataString.substring(beginPos, commaPos);
            try {
                tmpInt = Integer.parseInt(tmpString);
            } catch (Exception e) {
                tmpInt = 0;
            }
            new util().cclsetData(Monitor1.osName, 316, tmpInt, "", i,
                    remoteBuffer);
            beginPos = commaPos + 1;
        }
    }

    public void setsusUPSCtlPara(String setDataString, int remoteProtocol,
            int remoteBuffer, int portIndex, int upsIndex) {
        // Code 6 goes to key 112 and the raw text to key 119 for the port, without validation.
        new util().cclsetData(Monitor1.osName, 112,
                6, "", portIndex, remoteBuffer);
        new util().cclsetData(Monitor1.osName, 119, -1,
                setDataString, portIndex, remoteBuffer);
    }

    public void setsusSMSSendWay(String setDataString, int remoteProtocol,
            int remoteBuffer) {
         //formate: x
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (java.lang.NumberFormatException nfe) {
            return;
        }
        // Non-numeric text is ignored; any integer is stored at key 265.
        new util().cclsetData(Monitor1.osName, 265, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusSMSURL(String setDataString, int remoteProtocol,
            int remoteBuffer) {
         //formate: x
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt( setDataString);
        } catch (java.lang.NumberFormatException nfe) {
            return;
        }
        // The value is parsed as an integer despite the name; text that is not a number is
        // ignored.
        new util().cclsetData(Monitor1.osName, 266, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusSMSBaudrate(String setDataString, int remoteProtocol,
            int remoteBuffer) {
         //formate: x
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (java.lang.NumberFormatException nfe) {
            return;
        }
        // Any integer is stored at key 271.
        new util().cclsetData(Monitor1.osName, 271, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusSMSSendPhone(String setDataString, int remoteProtocol,
            int remoteBuffer) {
         //formate: [STRING]
        new util().cclsetData(Monitor1.osName, 267, -1, setDataString, -1,
                remoteBuffer);
    }

    public void setsusSMSRecvPhone(String setDataString, int remoteProtocol,
            int remoteBuffer) {
         //formate: [STRING]
        new util().cclsetData(Monitor1.osName, 268, -1, setDataString, -1,
                remoteBuffer);
    }

    public void setsusSMSPassword(String setDataString, int remoteProtocol,
            int remoteBuffer) {
         //formate: [STRING]
        new util().cclsetData(Monitor1.osName, 269, -1, setDataString, -1,
                remoteBuffer);
    }

    public void setsusSMSPort(String setDataString, int remoteProtocol,
            int remoteBuffer) {
         //formate: [STRING]
        new util().cclsetData(Monitor1.osName, 270, -1, setDataString, -1,
                remoteBuffer);
    }

    public void setsusSMSContentCFG(String setDataString, int remoteProtocol,
            int remoteBuffer) {
         //formate: x,x,x,x
        String tmpString;
        int tmpInt;
        int comma1, comma2, comma3, comma4;
        // Four commas are required, so the last field needs a trailing comma, as in "1,0,1,1,".
        comma1 = setDataString.indexOf(",", 0);
        comma2 = setDataString.indexOf(",", comma1 + 1);
        comma3 = setDataString.indexOf(",", comma2 + 1);
        comma4 = setDataString.indexOf(",", comma3 + 1);
        if (comma1 == -1 || comma2 == -1 || comma3 == -1 || comma4 == -1) {
            return;
        }
        tmpString = setDataString.substring(0, comma1);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        // Fields go to key 319 at indexes 0, 2, 3 and 5. A non-numeric field stops the parse and
        // leaves the remaining indexes unchanged.
        new util().cclsetData(Monitor1.osName, 319, tmpInt, "", 0, remoteBuffer);
        tmpString = setDataString.substring(comma1 + 1, comma2);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 319, tmpInt, "", 2, remoteBuffer);
        tmpString = setDataString.substring(comma2 + 1, comma3);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 319, tmpInt, "", 3, remoteBuffer);
        tmpString = setDataString.substring(comma3 + 1, comma4);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 319, tmpInt, "", 5, remoteBuffer);
    }

    public void setsusSMSTest(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x,x,state1,msg1,state2,msg2,ctrlID
        String tmpString;
        int tmpInt;
        int comma1, comma2, comma3, comma4, comma5, comma6, comma7;
        // Needs seven commas. For example "1,2,a,b,c,d,3," stores ints at keys 272 and 273, text
        // at 274 to 277 and an int at 278.
        comma1 = setDataString.indexOf(",", 0);
        comma2 = setDataString.indexOf(",", comma1 + 1);
        comma3 = setDataString.indexOf(",", comma2 + 1);
        comma4 = setDataString.indexOf(",", comma3 + 1);
        comma5 = setDataString.indexOf(",", comma4 + 1);
        comma6 = setDataString.indexOf(",", comma5 + 1);
        comma7 = setDataString.indexOf(",", comma6 + 1);

        if (comma1 == -1 || comma2 == -1 || comma3 == -1 || comma4 == -1
                || comma5 == -1 || comma6 == -1 || comma7 == -1) {
            return;
        }
        tmpString = setDataString.substring(0, comma1);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 272, tmpInt, "", -1, remoteBuffer);
        tmpString = setDataString.substring(comma1 + 1, comma2);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 273, tmpInt, "", -1, remoteBuffer);
        tmpString = setDataString.substring(comma2 + 1, comma3);
        new util().cclsetData(Monitor1.osName, 274, -1, tmpString, -1, remoteBuffer);
        tmpString = setDataString.substring(comma3 + 1, comma4);
        new util().cclsetData(Monitor1.osName, 275, -1, tmpString, -1, remoteBuffer);
        tmpString = setDataString.substring(comma4 + 1, comma5);
        new util().cclsetData(Monitor1.osName, 276, -1, tmpString, -1, remoteBuffer);
        tmpString = setDataString.substring(comma5 + 1, comma6);
        new util().cclsetData(Monitor1.osName, 277, -1, tmpString, -1, remoteBuffer);
        tmpString = setDataString.substring(comma6 + 1, comma7);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 278, tmpInt, "", -1, remoteBuffer);
        // Code 15 reaches key 116 only after all seven fields were stored; a failed int field
        // returns earlier.
        new util().cclsetData(Monitor1.osName,
                116, 15, "", -1,
                remoteBuffer);
    }

    public void setsusPagerDialOutWay(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (java.lang.NumberFormatException nfe) {
            return;
        }
        // Any integer is stored at key 281.
        new util().cclsetData(Monitor1.osName, 281, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusPagerExteriorWait(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt( setDataString);
        } catch (java.lang.NumberFormatException nfe) {
            return;
        }
        // Any integer is stored at key 282.
        new util().cclsetData(Monitor1.osName, 282, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusPagerAccessWait(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (java.lang.NumberFormatException nfe) {
            return;
        }
        // Any integer is stored at key 283.
        new util().cclsetData(Monitor1.osName, 283, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusPagerMsgBeforeWait(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt( setDataString);
        } catch (java.lang.NumberFormatException nfe) {
            return;
        }
        // Any integer is stored at key 284.
        new util().cclsetData(Monitor1.osName, 284, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusPagerExteriorCode(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: [STRING]
        new util().cclsetData(Monitor1.osName, 287, -1, setDataString, -1,
                remoteBuffer);
    }

    public void setsusPagerAccessNumber(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: [STRING]
        new util().cclsetData(Monitor1.osName, 289, -1, setDataString, -1,
                remoteBuffer);
    }

    public void setsusPagerNumber(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: [STRING]
        new util().cclsetData(Monitor1.osName, 290, -1, setDataString, -1,
                remoteBuffer);
    }

    public void setsusPagerMsgEndCode(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (java.lang.NumberFormatException nfe) {
            return;
        }
        // Any integer is stored at key 291.
        new util().cclsetData(Monitor1.osName, 291, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusPagerPort(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: [STRING]
        new util().cclsetData(Monitor1.osName, 296, -1, setDataString, -1,
                remoteBuffer);
    }

    public void setsusPagerContentCFG(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x,x,x,x
        String tmpString;
        int tmpInt;
        int comma1, comma2, comma3, comma4;
        // Same four-comma layout and indexes 0, 2, 3 and 5 as the SMS content, writing key 320.
        comma1 = setDataString.indexOf(",", 0);
        comma2 = setDataString.indexOf(",", comma1 + 1);
        comma3 = setDataString.indexOf(",", comma2 + 1);
        comma4 = setDataString.indexOf(",", comma3 + 1);
        if (comma1 == -1 || comma2 == -1 || comma3 == -1 || comma4 == -1) {
            return;
        }
        tmpString = setDataString.substring(0, comma1);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 320, tmpInt, "", 0,
                remoteBuffer);
        tmpString = setDataString.substring(comma1 + 1, comma2);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 320, tmpInt, "", 2,
                remoteBuffer);
        tmpString = setDataString.substring(comma2 + 1, comma3);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 320, tmpInt, "", 3,
                remoteBuffer);
        tmpString = setDataString.substring(comma3 + 1, comma4);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 320, tmpInt, "", 5,
                remoteBuffer);
    }

    public void setsusTestPager(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: state1;msg1;
        String tmpString;
        int index1, index2;
        // Fields end in semicolons, so "s;m;" stores "s" at key 297 and "m" at key 298 and then
        // writes code 6 to key 116; commas inside fields are kept.
        index1 = setDataString.indexOf(";", 0);
        index2 = setDataString.indexOf(";", index1 + 1);
        if (index1 == -1 || index2 == -1) {
            return;
        }
        tmpString = setDataString.substring(0, index1);
        new util().cclsetData(Monitor1.osName, 297, -1, tmpString, -1,
                remoteBuffer);
        tmpString = setDataString.substring(index1 + 1, index2);
        new util().cclsetData(Monitor1.osName, 298, -1, tmpString, -1,
                remoteBuffer);
        new util().cclsetData(Monitor1.osName,
                116, 6, "", -1,
                remoteBuffer);
    }

    public void setsusPCPortInfo(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x,sgg,sgg,sgg,
        String tmpString;
        int tmpInt, i;
        int commaPos, beginPos;
        // The first field sets the count at key 2207. Each following comma-terminated name is
        // stored at key 2208 from index 0, whatever the count says. "2,a,b," stores 2, "a" and
        // "b".
        commaPos = setDataString.indexOf(",", 0);
        if (commaPos == -1) {
            return;
        }
        tmpString = setDataString.substring(0, commaPos);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            return;
        }
        new util().cclsetData(Monitor1.osName, 2207, tmpInt, "", -1,
                remoteBuffer);
        i = 0;
        beginPos = commaPos + 1;
        while (true) {
            commaPos = setDataString.indexOf(",", beginPos);
            if (commaPos == -1) {
                break;
            }
            tmpString = setDataString.substring(beginPos, commaPos);
            new util().cclsetData(Monitor1.osName, 2208, -1, tmpString, i,
                    remoteBuffer);
            i++;
            beginPos = commaPos + 1;
        }
    }

    public void setsusBatAlarm(String setDataString, int remoteProtocol,
            int remoteBuffer, int portIndex, int upsIndex) {
         //formate:x
        int tmpInt = 0;
        String tmpString = "";
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        // Any integer is stored at key 720 for the unit.
        new util().cclsetUPSInfoData(Monitor1.osName,
                720, tmpInt, tmpString, -1,
                portIndex, upsIndex, -1, remoteBuffer);
    }

    public void setsusEnableReboot(String setDataString, int remoteProtocol,
            int remoteBuffer, int portIndex, int upsIndex) {
         //formate:x
        int tmpInt = 0;
        String tmpString = "";
        try {
            tmpInt = Integer.parseInt(setDataString);
            // The value is stored first. On a protocol 12 port, code 32 and "AR" plus the received
            // text are also queued, so "1" yields "AR1".
            new util().cclsetUPSInfoData(Monitor1.osName,
                    722, tmpInt, tmpString, -1,
            portIndex, upsIndex, -1, remoteBuffer);
            int Protocol = new util().cclgetDataIntExt(Monitor1.osName,
                    2205, portIndex,
                    remoteBuffer, upsIndex);
            if (Protocol == 12) {
                new util().cclsetData(Monitor1.osName,
                        112, 32, "",
                        portIndex, remoteBuffer);
                new util().cclsetData(Monitor1.osName,
                        119, -1, "AR" + setDataString,
                        portIndex, remoteBuffer);

            }
        } catch (NumberFormatException nfe) {
            return;
        }
    }

    public void setupsOutputRating(String setDataString, int remoteProtocol,
            int remoteBuffer, int portIndex, int upsIndex) {
         //formate:x
        int tmpInt = 0;
        String tmpString = "";
        try {
            tmpInt = Integer.parseInt(setDataString);
            // On protocol 12, code 35 and "V" plus the text are queued after storing key 504.
            new util().cclsetUPSInfoData(Monitor1.osName,
                    504, tmpInt, tmpString, -1,
            portIndex, upsIndex, -1, remoteBuffer);
            int Protocol = new util().cclgetDataIntExt(Monitor1.osName,
                    2205, portIndex,
                    remoteBuffer, upsIndex);
            if (Protocol == 12) {
                new util().cclsetData(Monitor1.osName,
                        112, 35, "",
                        portIndex, remoteBuffer);
                new util().cclsetData(Monitor1.osName,
                        119, -1, "V" + setDataString,
                        portIndex, remoteBuffer);
            }
        } catch (NumberFormatException nfe) {
            return;
        }
    }

    public void setupsGreenFunction(String setDataString, int remoteProtocol,
            int remoteBuffer, int portIndex, int upsIndex) {
         //formate:x
        int tmpInt = 0;
        String tmpString = "";
        try {
            tmpInt = Integer.parseInt(setDataString);
            // On protocol 12, code 31 and "GR" plus the text are queued after storing key 728.
            new util().cclsetUPSInfoData(Monitor1.osName,
                    728, tmpInt, tmpString, -1,
            portIndex, upsIndex, -1, remoteBuffer);
            int Protocol = new util().cclgetDataIntExt(Monitor1.osName,
                    2205, portIndex,
                    remoteBuffer, upsIndex);
            if (Protocol == 12) {
                new util().cclsetData(Monitor1.osName,
                        112, 31, "",
                        portIndex, remoteBuffer);
                new util().cclsetData(Monitor1.osName,
                        119, -1, "GR" + setDataString,
                        portIndex, remoteBuffer);
            }
        } catch (NumberFormatException nfe) {
            return;
        }
    }

    public void setupsAutoTest(String setDataString, int remoteProtocol,
            int remoteBuffer, int portIndex, int upsIndex) {
         //formate:x
        int tmpInt = 0;
        String tmpString = "";
        try {
            tmpInt = Integer.parseInt(setDataString);
            // On protocol 12, code 33 and "AT" plus the text are queued after storing key 729.
            new util().cclsetUPSInfoData(Monitor1.osName,
                    729, tmpInt, tmpString, -1,
            portIndex, upsIndex, -1, remoteBuffer);
            int Protocol = new util().cclgetDataIntExt(Monitor1.osName,
                    2205, portIndex,
                    remoteBuffer, upsIndex);
            if (Protocol == 12) {
                new util().cclsetData(Monitor1.osName,
                        112, 33, "",
                        portIndex, remoteBuffer);
                new util().cclsetData(Monitor1.osName,
                        119, -1, "AT" + setDataString,
                        portIndex, remoteBuffer);
            }
        } catch (NumberFormatException nfe) {
            return;
        }
    }

    public void setupsInputType(String setDataString, int remoteProtocol,
            int remoteBuffer, int portIndex, int upsIndex) {
         //formate:x
        int tmpInt = 0;
        String tmpString = "";
        try {
            tmpInt = Integer.parseInt(setDataString);
            // Values outside 0 to 2 are dropped before anything is written. On protocol 12, 0, 1
            // and 2 become "IPN", "IPW" and "IPG" with code 34.
            if (tmpInt < 0 || tmpInt > 2) {
                return;
            }
            new util().cclsetUPSInfoData(Monitor1.osName,
                    912, tmpInt, tmpString, -1,
            portIndex, upsIndex, -1, remoteBuffer);
            int Protocol = new util().cclgetDataIntExt(Monitor1.osName,
                    2205, portIndex,
                    remoteBuffer, upsIndex);
            if (Protocol == 12) {
                String cmdName;
                if (tmpInt == 0) {
                    cmdName = "IPN";
                } else if (tmpInt == 1) {
                    cmdName = "IPW";
                } else {
                    cmdName = "IPG";
                }
                new util().cclsetData(Monitor1.osName,
                        112, 34, "",
                        portIndex, remoteBuffer);
                new util().cclsetData(Monitor1.osName,
                        119, -1, cmdName, portIndex,
                        remoteBuffer);
            }
        } catch (NumberFormatException nfe) {
            return;
        }
    }

    public void setupsEBM(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex)
    {
        int valueInt = 0;
        String cclcommand = "";
        try
        {
            valueInt = Integer.parseInt(setDataString);
            // Only 0 to 10 are accepted. On protocol 12 the value is padded to two digits, so 7
            // yields "EB07" and 10 yields "EB10", queued with code 36.
            if(valueInt < 0)
                return;
            if(valueInt > 10)
                return;
            (new util()).cclsetUPSInfoData(Monitor1.osName, 813, valueInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
            int Protocol = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, portIndex, remoteBuffer, upsIndex);
            if(Protocol == 12)
            {
                if(valueInt == 10)
                    cclcommand = "EB".concat(String.valueOf(valueInt));
                else
                    cclcommand = "EB0".concat(String.valueOf(valueInt));
                (new util()).cclsetData(Monitor1.osName, 112, 36, "", portIndex, remoteBuffer);
                (new util()).cclsetData(Monitor1.osName, 119, -1, cclcommand, portIndex, remoteBuffer);
            }
        }
        catch(NumberFormatException ex)
        {
            return;
        }
        return;
    }

    // Only checks that the value parses; nothing is sent to the UPS.
    public void setsusMinsOnBattery(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex)
    {
        // The parsed number is not stored anywhere.
        int valueInt = 0;
        String cclcommand = "";
        try
        {
            valueInt = Integer.parseInt(setDataString);
        }
        catch(NumberFormatException ex)
        {
            return;
        }
        return;
    }

    public String getGeneralCommunity(String ipString, int flag)
    {
        // Returns "public" for every address and flag.
        String cclReturn = "public";
        return cclReturn;
    }

    /**
     * Builds and sends one PDU, with command byte 163 (the byte callback treats as a set), listing
     * the agent's devices. The first binding is "host,count,name,units,...#port;port;", for
     * example "h,1,p0,2,#0;". Then for each device the PDU carries UPS addresses, protocols,
     * status, models and load, each as "port,count,v0,v1,...,". Protocol 8 and 6 ports add one
     * module binding each. Repeated OIDs are told apart by the leading port index.
     */
    void replyAgentInfo(SnmpPDU pdu)
    {
        SnmpPDU pdu2 = new SnmpPDU();
        pdu.getAddress().getHostAddress();
        pdu2.setCommand((byte)163);
        String tmpStr1 = "";
        String tmpStr2 = "";
        String hostname = "";
        String portString = "";
        int i = 0;
        int countX = 0;
        int protocol = 0;
        try
        {
            // An unknown local host name leaves the first field empty rather than failing the
            // reply.
            hostname = InetAddress.getLocalHost().getHostName();
        }
        catch(Exception e)
        {
            hostname = "";
        }
        tmpStr1 = String.valueOf(hostname).concat(",");
        int deviceNumber = (new util()).cclgetDataInt(Monitor1.osName, 2201, -1, 0);
        tmpStr2 = String.valueOf(deviceNumber);
        tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
        tmpStr1 = String.valueOf(tmpStr1).concat(",");
        portString = "";
        int k;
        for(k = 0; k < deviceNumber; k++)
        {
            tmpStr2 = (new util()).cclgetDataString(Monitor1.osName, 2202, k, 0);
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            // Key 2209 maps device slot k to the port index used by every per-port key that
            // follows.
            int mainIndex = (new util()).cclgetDataInt(Monitor1.osName, 2209, k, 0);
            int valueInt = (new util()).cclgetDataInt(Monitor1.osName, 2203, mainIndex, 0);
            tmpStr2 = String.valueOf(valueInt);
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            portString = String.valueOf(portString).concat(String.valueOf(mainIndex));
            portString = String.valueOf(portString).concat(";");
        }
        tmpStr1 = String.valueOf(tmpStr1).concat("#");
        tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(portString));
        SnmpOID oid = new SnmpOID(".1.3.6.1.4.1.1437.1.6.1.0");
        addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
        int totalDeviceNumber = (new util()).cclgetDataInt(Monitor1.osName, 2201, -1, 0);
        for(k = 0; k < totalDeviceNumber; k++)
        {
            tmpStr2 = (new util()).cclgetDataString(Monitor1.osName, 2202, k, 0);
            int mainIndex = (new util()).cclgetDataInt(Monitor1.osName, 2209, k, 0);
            int valueInt = (new util()).cclgetDataInt(Monitor1.osName, 2203, mainIndex, 0);
            tmpStr1 = String.valueOf(mainIndex).concat(",");
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(valueInt));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            for(i = 0; i < valueInt; i++)
            {
                int statusData = (new util()).cclgetDataIntExt(Monitor1.osName, 2204, mainIndex, 0, i);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.6.2.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            tmpStr1 = String.valueOf(mainIndex).concat(",");
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(valueInt));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            for(i = 0; i < valueInt; i++)
            {
                int statusData = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, i);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.6.3.1.1.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            // The protocol of UPS 0 on the port decides how many status, model and load entries
            // are listed: 129 for protocol 8, 7 for protocol 6, otherwise the unit count.
            protocol = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, 0);
            // protocols 8 and 6 report a fixed number of entries
            if(protocol == 8)
                countX = 129;
            else
            if(protocol == 6)
                countX = 7;
            else
                countX = valueInt;
            tmpStr1 = String.valueOf(mainIndex).concat(",");
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(countX));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            for(i = 0; i < countX; i++)
            {
                int statusData = (new util()).cclgetUPSInfoInt(Monitor1.osName, 701, mainIndex, i, -1, 0);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.6.3.1.2.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            tmpStr1 = String.valueOf(mainIndex).concat(",");
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(countX));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            for(i = 0; i < countX; i++)
            {
                tmpStr2 = (new util()).cclgetUPSInfoString(Monitor1.osName, 502, mainIndex, i, -1, 0);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.6.4.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            tmpStr1 = String.valueOf(mainIndex).concat(",");
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(countX));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            for(i = 0; i < countX; i++)
            {
                int statusData = (new util()).cclgetUPSInfoInt(Monitor1.osName, 1004, mainIndex, i, -1, 0);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.2.1.33.1.1.5.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            protocol = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, 0);
            if(protocol == 8)
            {
                // Protocol 8 adds "8,port,n,m0..m7,x," from keys 726, 731 (eight modules) and 732;
                // protocol 6 gets only "6,port,n,".
                tmpStr1 = String.valueOf(protocol).concat(",");
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(mainIndex));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
                int statusData = (new util()).cclgetDataInt(Monitor1.osName, 726, mainIndex, 0);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(statusData));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
                for(i = 0; i < 8; i++)
                {
                    int statusData1 = (new util()).cclgetUPSInfoInt(Monitor1.osName, 731, mainIndex, i, -1, 0);
                    tmpStr2 = String.valueOf(statusData1);
                    tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                    tmpStr1 = String.valueOf(tmpStr1).concat(",");
                }

                statusData = (new util()).cclgetDataInt(Monitor1.osName, 732, mainIndex, 0);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(statusData));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
                oid = new SnmpOID(".1.3.6.1.4.1.1437.1.28.4.0");
                addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            } else
            if(protocol == 6)
            {
                tmpStr1 = String.valueOf(protocol).concat(",");
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(mainIndex));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
                int statusData = (new util()).cclgetDataInt(Monitor1.osName, 726, mainIndex, 0);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(statusData));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
                oid = new SnmpOID(".1.3.6.1.4.1.1437.1.28.4.0");
                addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            }
        }

        // Sent to the requester's address and source port through SNMPSend.
        SNMPSend(pdu.getAddress().getHostAddress(), pdu2, pdu.getRemotePort());
    }

    /**
     * Builds the same strings as replyAgentInfo from the same keys and in the same order; only the
     * OIDs of the bindings differ.
     */
    void replyInternetAgentInfo(SnmpPDU pdu)
    {
        SnmpPDU pdu2 = new SnmpPDU();
        pdu.getAddress().getHostAddress();
        pdu2.setCommand((byte)163);
        String tmpStr1 = "";
        String tmpStr2 = "";
        String hostname = "";
        String portString = "";
        int i = 0;
        int countX = 0;
        int protocol = 0;
        try
        {
            hostname = InetAddress.getLocalHost().getHostName();
        }
        catch(Exception e)
        {
            hostname = "";
        }
        tmpStr1 = String.valueOf(hostname).concat(",");
        int deviceNumber = (new util()).cclgetDataInt(Monitor1.osName, 2201, -1, 0);
        tmpStr2 = String.valueOf(deviceNumber);
        tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
        tmpStr1 = String.valueOf(tmpStr1).concat(",");
        portString = "";
        int k;
        for(k = 0; k < deviceNumber; k++)
        {
            tmpStr2 = (new util()).cclgetDataString(Monitor1.osName, 2202, k, 0);
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            int mainIndex = (new util()).cclgetDataInt(Monitor1.osName, 2209, k, 0);
            int valueInt = (new util()).cclgetDataInt(Monitor1.osName, 2203, mainIndex, 0);
            tmpStr2 = String.valueOf(valueInt);
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            portString = String.valueOf(portString).concat(String.valueOf(mainIndex));
            portString = String.valueOf(portString).concat(";");
        }
        tmpStr1 = String.valueOf(tmpStr1).concat("#");
        tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(portString));
        SnmpOID oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.2.0");
        addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
        int totalDeviceNumber = (new util()).cclgetDataInt(Monitor1.osName, 2201, -1, 0);
        for(k = 0; k < totalDeviceNumber; k++)
        {
            tmpStr2 = (new util()).cclgetDataString(Monitor1.osName, 2202, k, 0);
            int mainIndex = (new util()).cclgetDataInt(Monitor1.osName, 2209, k, 0);
            int valueInt = (new util()).cclgetDataInt(Monitor1.osName, 2203, mainIndex, 0);
            tmpStr1 = String.valueOf(mainIndex).concat(",");
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(valueInt));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            for(i = 0; i < valueInt; i++)
            {
                int statusData = (new util()).cclgetDataIntExt(Monitor1.osName, 2204, mainIndex, 0, i);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.3.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            tmpStr1 = String.valueOf(mainIndex).concat(",");
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(valueInt));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            for(i = 0; i < valueInt; i++)
            {
                int statusData = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, i);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.4.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            // Same entry counts as in replyAgentInfo: 129 for protocol 8, 7 for protocol 6,
            // otherwise the unit count.
            protocol = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, 0);
            // protocols 8 and 6 report a fixed number of entries
            if(protocol == 8)
                countX = 129;
            else
            if(protocol == 6)
                countX = 7;
            else
                countX = valueInt;
            tmpStr1 = String.valueOf(mainIndex).concat(",");
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(countX));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            for(i = 0; i < countX; i++)
            {
                int statusData = (new util()).cclgetUPSInfoInt(Monitor1.osName, 701, mainIndex, i, -1, 0);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.6.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            tmpStr1 = String.valueOf(mainIndex).concat(",");
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(countX));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            for(i = 0; i < countX; i++)
            {
                tmpStr2 = (new util()).cclgetUPSInfoString(Monitor1.osName, 502, mainIndex, i, -1, 0);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.7.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            tmpStr1 = String.valueOf(mainIndex).concat(",");
            tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(countX));
            tmpStr1 = String.valueOf(tmpStr1).concat(",");
            for(i = 0; i < countX; i++)
            {
                int statusData = (new util()).cclgetUPSInfoInt(Monitor1.osName, 1004, mainIndex, i, -1, 0);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.2.1.33.1.2.3.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            protocol = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, 0);
            if(protocol == 8)
            {
                tmpStr1 = String.valueOf(protocol).concat(",");
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(mainIndex));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
                int statusData = (new util()).cclgetDataInt(Monitor1.osName, 726, mainIndex, 0);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(statusData));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
                for(i = 0; i < 8; i++)
                {
                    int statusData1 = (new util()).cclgetUPSInfoInt(Monitor1.osName, 731, mainIndex, i, -1, 0);
                    tmpStr2 = String.valueOf(statusData1);
                    tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(tmpStr2));
                    tmpStr1 = String.valueOf(tmpStr1).concat(",");
                }

                statusData = (new util()).cclgetDataInt(Monitor1.osName, 732, mainIndex, 0);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(statusData));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
                oid = new SnmpOID(".1.3.6.1.4.1.1437.1.28.5.0");
                addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            } else
            if(protocol == 6)
            {
                tmpStr1 = String.valueOf(protocol).concat(",");
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(mainIndex));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
                int statusData = (new util()).cclgetDataInt(Monitor1.osName, 726, mainIndex, 0);
                tmpStr1 = String.valueOf(tmpStr1).concat(String.valueOf(statusData));
                tmpStr1 = String.valueOf(tmpStr1).concat(",");
                oid = new SnmpOID(".1.3.6.1.4.1.1437.1.28.5.0");
                addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            }
        }

        // Sent back to the requester's address and port like the other replies.
        SNMPSend(pdu.getAddress().getHostAddress(), pdu2, pdu.getRemotePort());
    }
}
