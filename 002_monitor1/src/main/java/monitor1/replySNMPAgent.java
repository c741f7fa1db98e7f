package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.net.DatagramSocket;

import sclass.SSNMPMibClass;
import privozo.sutil;

public class replySNMPAgent implements SnmpClient, Runnable{

    static int cclCount = 0;
    static int snmpTimerFlag = 0;
    static int EventLogLines = 0;
    static int DataLogLines = 0;
    static int TrapLogLines = 0;
    static int snmpSendFlag = 0;
    int tmpProtocol = -1;

    static int networkAlarmInputBad = 0;

    static replySNMPAgent snmpSmart = null;

    static StringBuffer sDownAgents = new StringBuffer("");

    public static void start() {

        DatagramSocket theServer1 = null;
        DatagramSocket theServer2 = null;

        int i = 0;

        SNMPAgent.replySession = new SnmpSession(SNMPAgent.api);
        SNMPAgent.replySession.addSnmpClient(new replySNMPAgent());
        SNMPAgent.replySession.setLocalPort(2199);
        SNMPAgent.replySession.setCommunity("public");
        try { SNMPAgent.replySession.open(); }
        catch ( SnmpException snmpEx) {
        }

        snmpSmart = new replySNMPAgent();
        new Thread(snmpSmart).start();

    }

    public static void stop() {
        if (snmpSmart != null) {
            new Thread(snmpSmart).stop();
            snmpSmart = null;
        }
    }


    public boolean authenticate( SnmpPDU pdu, String community) {
        return true;
    }

    public boolean callback( SnmpSession session, SnmpPDU pdu, int requestID) {

        int i = 0, j = 0, dataOK = -1, tmpInt = 0, tmpInt2 = 0;
        String tmpString = null, tmpString2;
        int portIndex = 0, upsIndex = 0;
        int remoteProtocol = -1;
        int remoteBuffer = -1;

        if (pdu == null) {

            return (false);

        }

        remoteProtocol = 0;

        tmpProtocol = remoteProtocol;

        remoteBuffer = 0;

        if (pdu.getCommand() == (byte) 0xa4) {

            i = 0;
            while (pdu.getObjectID(i) != null) {

                tmpString = pdu.getObjectID(i).toString();

                i++;

                tmpInt = getCommandNo(tmpString);

                if (tmpInt == 2527) {

                    if ((new util().cclgetDataInt(Monitor1.osName, 263, -1, 0) == 1)
                            && (ThreadTimer.remoteShutdownFlag != 1)) {
                        ThreadTimer.sRemoteDownIP = pdu.getAddress()
                                .getHostAddress();

                        // space-separated list of hosts allowed to request a remote shutdown
                        tmpString = new util().cclgetDataString(Monitor1.osName,
                                299, -1, 0);
                        j = 0;
                        tmpInt = tmpString.indexOf(' ', j);
                        while (tmpInt != -1) {
                            tmpString2 = tmpString.substring(j, tmpInt);

                            if (ThreadTimer.sRemoteDownIP.equals(tmpString2)) {

                                ThreadTimer.remoteShutdownFlag = 1;
                                ThreadTimer.startRemoteDownDelay = 0;
                            }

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

                if (tmpInt == 102) {
                    replyAgentInfo(pdu);
                } else if (tmpInt == 200) {
                    replyInternetAgentInfo(pdu);
                }

            }

        } else if (pdu.getCommand() == (byte) 0xa0) {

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

                // an OID suffix ".999.<port>.<ups>" selects the port and UPS
                tmpInt = tmpString.indexOf(".999.", 0);
                if (tmpInt != -1) {
                    tmpInt2 = tmpString.indexOf('.', tmpInt + 5);

                    if ((tmpInt2 != -1) && (tmpInt2 < tmpString.length())) {
                        tmpString2 = tmpString.substring(tmpInt + 5, tmpInt2);

                        try { portIndex = Integer.parseInt(tmpString2); }
                       catch (Exception e2) { portIndex = 0; }

                        tmpString2 = tmpString.substring(tmpInt2 + 1, tmpString
                                .length());

                        try { upsIndex = Integer.parseInt(tmpString2); }
                        catch(Exception e3) { upsIndex = 0; }

                    }

                    tmpString = tmpString.substring(0, tmpInt);

                }

                tmpInt = getCommandNo(tmpString);

                if (tmpInt != -1) {
                    getCommandNoData(tmpInt, portIndex, upsIndex);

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

        } else if (pdu.getCommand() == (byte) 0xa2) {

            dataOK = 1;

            i = 0;

            SNMPAgent.dataIP = pdu.getAddress().getHostAddress();

            while (pdu.getObjectID(i) != null) {
                tmpString = pdu.getObjectID(i).toString();
                i++;
                tmpInt = getCommandNo(tmpString);


                if (tmpInt != -1) {
                    tmpString2 = pdu.getVariable(i - 1).toString();

                    tmpInt2 = setCommandNoData(tmpInt, tmpString2, remoteProtocol,
                            remoteBuffer, 0, 0);
                }

            }

        } else if (pdu.getCommand() == (byte) 0xa1) {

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

                tmpInt = getNextCommandNo(tmpString);

                if (tmpInt != -1) {
                    tmpString = SNMPAgent.dataOID + "." + SNMPAgent.dataIndex;

                    oid = new SnmpOID(tmpString);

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

            dataOK = 1;

            i = 0;

            SNMPAgent.dataIP = pdu.getAddress().getHostAddress();


            while (pdu.getObjectID(i) != null) {
                tmpString = pdu.getObjectID(i).toString();
                i++;
                tmpInt = getNextCommandNo(tmpString);

                if (tmpInt != -1) {
                    tmpString2 = pdu.getVariable(i - 1).toString();
                    tmpInt2 = setCommandNoData(tmpInt, tmpString2, remoteProtocol,
                            remoteBuffer, 0, 0);
                }

            }

        } else if (pdu.getCommand() == (byte) 0xa3) {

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

                addvarbind(pdu2, oid, "NULL", pdu.getVariable(i - 1).toString(),
                        pdu.getVariable(i - 1).getType());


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
                    tmpInt2 = setCommandNoData(tmpInt, tmpString2,
                                        remoteProtocol, 0, portIndex, upsIndex);
                }

            }

            pdu2.setCommunity(getGeneralCommunity(pdu.getAddress()
                    .getHostAddress(), 0));
            SNMPSend(pdu.getAddress().getHostAddress(), pdu2, pdu
                    .getRemotePort());

        }

        return (true);

    }

    public void debugPrint(String s) {
    }

    static void addvarbind( SnmpPDU pdu2, SnmpOID oid,
            String type, String value, byte realByte) {

        SnmpVar var = null;
        byte dataType = 0;

        if (realByte == (byte) 0xff) {
            if (type.equals("INTEGER")) {
                dataType = 2;
            } else if (type.equals("STRING")) {
                dataType = 4;
            } else if (type.equals("GAUGE")) {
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
                dataType = 4;
            } else if (type.equals("NULL")) {
                dataType = 5;
            } else { return; }
        } else {
            dataType = realByte;
        }
        try {
            var = SnmpVar.createVariable(value, dataType);
        } catch (SnmpException snmpEx) { return; }

        SnmpVarBind varbind = new SnmpVarBind(oid, var);
        pdu2.addVariableBinding(varbind);

    }

    public void run() {

        for (;;) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException interruptedexception) {
            }

            if (snmpTimerFlag == 0) {
                snmpTimerFlag = 1;
                reDraw();
                snmpTimerFlag = 0;
            }

        }

    }

    void reDraw() {

        String tmpString;

        String s;

        int i, j;

        SnmpPDU pdu2 = new SnmpPDU();

        cclCount++;
        if (cclCount > 60)
            cclCount = 0;

        if (!(sDownAgents.toString().equals(""))) {

            tmpString = sDownAgents.toString();

            j = 0;
            i = tmpString.indexOf(" ", 0);
            while (i != -1) {
                s = tmpString.substring(j, i);

                pdu2 = null;
                pdu2 = new SnmpPDU();
                pdu2.setCommand((byte) 0xa4);

                SnmpOID oid = new SnmpOID(".1.3.6.1.2.1.33.1.6.3.25.0");
                pdu2.addNull(oid);


                if (new sutil().sutilCheckIPAddress(s) == 1) {

                    SNMPSend(s, pdu2, 2199);

                }

                j = i + 1;
                i = tmpString.indexOf(" ", j);
            }

            sDownAgents = new StringBuffer("");

        }


    }

    public int SNMPSend( String IP, SnmpPDU sendPDU, int iPort) {

        long l;

        int cclReturn = 1;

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

        snmpSendFlag = 1;

        if (sendPDU == null)
            return -1;

        sendPDU.setCommunity("public");


        SNMPAgent.replySession.setPeername(IP);
        SNMPAgent.replySession.setRemotePort(iPort);
        try { SNMPAgent.replySession.send(sendPDU); }
        catch (SnmpException snmpEx) {
            cclReturn = -1;
        }

        snmpSendFlag = 0;

        return cclReturn;

    }

    public int getCommandNo( String tmpString) {

        int returnInt = -1;
        int i = 0;
        String tmpString2 = "", tmpString3 = "";
        int tmpInt2 = 0;
        int cclFound = 0;

        if (tmpString.indexOf("1437") != -1) {
            i = 0;
            tmpString2 = (String) SSNMPMibClass.Sinetec1Mibs[i][0];
            tmpString2 = tmpString2.concat(".");

            while (!tmpString2.startsWith("mibEnd")) {


                if (tmpString.startsWith(tmpString2)) {

                    try { returnInt = Integer
                            .parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString()); }
                    catch (NumberFormatException nfe) { returnInt = -1; }

                    break;

                }

                i++;

                tmpString2 = (String) SSNMPMibClass.Sinetec1Mibs[i][0];
                tmpString2 = tmpString2.concat(".");

            }

            if (SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {

                SNMPAgent.dataOID = (String) SSNMPMibClass.Sinetec1Mibs[i][0];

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

        } else if (tmpString.indexOf("33") != -1) {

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
                SNMPAgent.dataOID = "";
                SNMPAgent.dataIndex = 0;
                return (-1);
            }

        }


        return (returnInt);

    }

    public int getNextCommandNo( String tmpString) {

        int returnInt = -1;
        int i = 0;
        String tmpString2 = "", tmpString3 = "";
        int tmpInt2 = 0;

        i = 0;
        tmpString2 = (String) SSNMPMibClass.Sinetec1Mibs[i][0];
        tmpString2 = tmpString2.concat(".");

        while (!tmpString2.startsWith("mibEnd")) {

            if (tmpString.compareTo(tmpString2) <= 0) {
                break;
            }

            try { returnInt = Integer
                    .parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString()); }
            catch (NumberFormatException nfe) { returnInt = -1; }

            i++;
            tmpString2 = (String) SSNMPMibClass.Sinetec1Mibs[i][0];
            tmpString2 = tmpString2.concat(".");

        }

        i--;

        tmpString2 = (String) SSNMPMibClass.Sinetec1Mibs[i][0];

        if (SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {

            SNMPAgent.dataOID = (String) SSNMPMibClass.Sinetec1Mibs[i][0];

            if (tmpString.startsWith(tmpString2)) {

                tmpString3 = tmpString.substring(tmpString.lastIndexOf(".") + 1,
                        tmpString.length());

                try { tmpInt2 = Integer.parseInt(tmpString3);
                } catch (NumberFormatException nfe2) { tmpInt2 = 0; }

                if ((tmpInt2 < 0) || (tmpInt2 > 100000)) {
                    SNMPAgent.dataIndex = 0;
                } else {
                    SNMPAgent.dataIndex = tmpInt2 + 1;
                }

            } else {
                SNMPAgent.dataIndex = 0;
            }

        } else {

            i++;
            SNMPAgent.dataOID = (String) SSNMPMibClass.Sinetec1Mibs[i][0];

            try { returnInt = Integer
                    .parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString()); }
            catch (NumberFormatException nfe) { returnInt = -1; }

            if (returnInt == 0) {
                returnInt = -1;
            }

        }


        if (returnInt == -1) {

            i = 0;
            tmpString2 = (String) SSNMPMibClass.RFC1628Mibs[i][0];
            tmpString2 = tmpString2.concat(".");

            while (!tmpString2.startsWith("mibEnd")) {

                if (tmpString.compareTo(tmpString2) > 0) {
                    break;
                }

                try {
                    returnInt = Integer
                            .parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());
                } catch (NumberFormatException nfe) {
                    returnInt = -1;
                }

                i++;
                tmpString2 = (String) SSNMPMibClass.RFC1628Mibs[i][0];
                tmpString2 = tmpString2.concat(".");

            }

        }


        return (returnInt);

    }

  }
