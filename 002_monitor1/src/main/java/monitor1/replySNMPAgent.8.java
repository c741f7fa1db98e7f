package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import java.net.InetAddress;

public class replySNMPAgent
implements SnmpClient,Runnable
{

    /**
     * Accepts only whole numbers from 0 to 10. Anything outside that range, or anything that does
     * not parse, returns without storing or sending anything. The value is always stored through
     * code 813 first. A command is sent to the UPS only when the protocol read back through code
     * 2205 is 12.
     */
    public void setupsEBM(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex)
    {
        int valueInt = 0;
        String cclcommand = "";
        try
        {
            valueInt = Integer.parseInt(setDataString);
            if(valueInt < 0)
                return;
            if(valueInt > 10)
                return;
            (new util()).cclsetUPSInfoData(Monitor1.osName, 813, valueInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
            int Protocol = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, portIndex, remoteBuffer, upsIndex);
            if(Protocol == 12)
            {
                // The command always carries two digits after "EB", so 7 becomes "EB07" and 10
                // becomes "EB10". Values above 10 never reach this point, so a third digit cannot
                // occur.
                if(valueInt == 10)
                    cclcommand = "EB".concat(String.valueOf(String.valueOf(String.valueOf(valueInt))));
                else
                    cclcommand = "EB0".concat(String.valueOf(String.valueOf(String.valueOf(valueInt))));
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

    /**
     * Returns "public" for every address and flag; both arguments are ignored.
     */
    public String getGeneralCommunity(String ipString, int flag)
    {
        String cclReturn = "public";
        return cclReturn;
    }

    /**
     * Answers an incoming request with a PDU whose variables are all comma-separated STRING
     * values. The reply goes back to the address and port the request came from. Receivers must
     * parse these strings by position, so the field order and the trailing commas are part of the
     * format.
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
            // If the local host name cannot be resolved, the name is left empty. The summary
            // string then starts directly with ",".
            hostname = InetAddress.getLocalHost().getHostName();
        }
        catch(Exception e)
        {
            hostname = "";
        }
        tmpStr1 = String.valueOf(String.valueOf(hostname)).concat(",");
        // Builds the summary in this form: host, device count, then a name and entry count for
        // each device, then "#" and each device index followed by ";". For example, host "h" with
        // one device "A" at index 3 that has 2 entries gives "h,1,A,2,#3;".
        int deviceNumber = (new util()).cclgetDataInt(Monitor1.osName, 2201, -1, 0);
        tmpStr2 = String.valueOf(deviceNumber);
        tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
        tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
        portString = "";
        int k;
        for(k = 0; k < deviceNumber; k++)
        {
            tmpStr2 = (new util()).cclgetDataString(Monitor1.osName, 2202, k, 0);
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            int mainIndex = (new util()).cclgetDataInt(Monitor1.osName, 2209, k, 0);
            int valueInt = (new util()).cclgetDataInt(Monitor1.osName, 2203, mainIndex, 0);
            tmpStr2 = String.valueOf(valueInt);
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            portString = String.valueOf(String.valueOf(portString)).concat(String.valueOf(String.valueOf(String.valueOf(mainIndex))));
            portString = String.valueOf(String.valueOf(portString)).concat(";");
        }
        tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat("#");
        tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(portString)));
        SnmpOID oid = new SnmpOID(".1.3.6.1.4.1.1437.1.6.1.0");
        addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
        // The device count is read again here rather than reused from the summary. If it changes
        // in between, the per-device variables may not match the device list in the summary.
        int totalDeviceNumber = (new util()).cclgetDataInt(Monitor1.osName, 2201, -1, 0);
        // For each device, several variables are added under the same set of OIDs. The device they
        // belong to is given only by the mainIndex at the start of each string, and by their order
        // within the PDU.
        for(k = 0; k < totalDeviceNumber; k++)
        {
            tmpStr2 = (new util()).cclgetDataString(Monitor1.osName, 2202, k, 0);
            int mainIndex = (new util()).cclgetDataInt(Monitor1.osName, 2209, k, 0);
            int valueInt = (new util()).cclgetDataInt(Monitor1.osName, 2203, mainIndex, 0);
            // This string has the form "mainIndex,valueInt," followed by one value of code 2204
            // for each entry, each ending in a comma. For example, index 3 with values 5 and 9
            // gives "3,2,5,9,".
            tmpStr1 = String.valueOf(String.valueOf(String.valueOf(mainIndex))).concat(",");
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(valueInt))));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            for(i = 0; i < valueInt; i++)
            {
                int statusData = (new util()).cclgetDataIntExt(Monitor1.osName, 2204, mainIndex, 0, i);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.6.2.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            // This string has the same layout as the previous one, but the values come from code
            // 2205.
            tmpStr1 = String.valueOf(String.valueOf(String.valueOf(mainIndex))).concat(",");
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(valueInt))));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            for(i = 0; i < valueInt; i++)
            {
                int statusData = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, i);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.6.3.1.1.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            // The protocol is taken from entry 0 of code 2205 and decides how many entries follow.
            // With protocol 8 the count is 129 and with protocol 6 it is 7, whatever valueInt is.
            // With any other protocol the count is valueInt.
            protocol = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, 0);
            // protocols 8 and 6 report a fixed number of entries
            if(protocol == 8)
                countX = 129;
            else
            if(protocol == 6)
                countX = 7;
            else
                countX = valueInt;
            // This string lists countX values of code 701, prefixed by mainIndex and countX. The
            // count written into the string always matches the number of values that follow.
            tmpStr1 = String.valueOf(String.valueOf(String.valueOf(mainIndex))).concat(",");
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(countX))));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            for(i = 0; i < countX; i++)
            {
                int statusData = (new util()).cclgetUPSInfoInt(Monitor1.osName, 701, mainIndex, i, -1, 0);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.6.3.1.2.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            // This string has the same layout as the previous one, but it holds the string values
            // of code 502. A value that itself contains a comma would shift every later field.
            tmpStr1 = String.valueOf(String.valueOf(String.valueOf(mainIndex))).concat(",");
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(countX))));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            for(i = 0; i < countX; i++)
            {
                tmpStr2 = (new util()).cclgetUPSInfoString(Monitor1.osName, 502, mainIndex, i, -1, 0);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.6.4.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            // This string has the same layout again, holding the values of code 1004.
            tmpStr1 = String.valueOf(String.valueOf(String.valueOf(mainIndex))).concat(",");
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(countX))));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            for(i = 0; i < countX; i++)
            {
                int statusData = (new util()).cclgetUPSInfoInt(Monitor1.osName, 1004, mainIndex, i, -1, 0);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.2.1.33.1.1.5.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            // The protocol is read a second time here. With protocol 8 or 6, one extra variable is
            // added; with any other protocol, nothing more is added for this device.
            protocol = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, 0);
            if(protocol == 8)
            {
                // For protocol 8 the layout is: protocol, mainIndex, the value of code 726,
                // exactly 8 values of code 731, then the value of code 732. Each field is followed
                // by a comma. For example, "8,3,x,a1,...,a8,y," has 12 fields.
                tmpStr1 = String.valueOf(String.valueOf(String.valueOf(protocol))).concat(",");
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(mainIndex))));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                int statusData = (new util()).cclgetDataInt(Monitor1.osName, 726, mainIndex, 0);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(statusData))));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                for(i = 0; i < 8; i++)
                {
                    int statusData1 = (new util()).cclgetUPSInfoInt(Monitor1.osName, 731, mainIndex, i, -1, 0);
                    tmpStr2 = String.valueOf(statusData1);
                    tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                    tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                }

                statusData = (new util()).cclgetDataInt(Monitor1.osName, 732, mainIndex, 0);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(statusData))));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                oid = new SnmpOID(".1.3.6.1.4.1.1437.1.28.4.0");
                addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            } else
            if(protocol == 6)
            {
                // For protocol 6 only the protocol, mainIndex and the value of code 726 are sent,
                // under the same OID that protocol 8 uses.
                tmpStr1 = String.valueOf(String.valueOf(String.valueOf(protocol))).concat(",");
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(mainIndex))));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                int statusData = (new util()).cclgetDataInt(Monitor1.osName, 726, mainIndex, 0);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(statusData))));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                oid = new SnmpOID(".1.3.6.1.4.1.1437.1.28.4.0");
                addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            }
        }

        // The reply is addressed to the requester's own host address and remote port, not to a
        // configured manager.
        SNMPSend(pdu.getAddress().getHostAddress(), pdu2, pdu.getRemotePort());
    }

    /**
     * Builds the same strings in the same order as replyAgentInfo and differs only in the OIDs
     * used. The two methods must be changed together so that both replies keep the same field
     * layout.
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
            // If the local host name cannot be resolved, the name is left empty, as in
            // replyAgentInfo.
            hostname = InetAddress.getLocalHost().getHostName();
        }
        catch(Exception e)
        {
            hostname = "";
        }
        tmpStr1 = String.valueOf(String.valueOf(hostname)).concat(",");
        int deviceNumber = (new util()).cclgetDataInt(Monitor1.osName, 2201, -1, 0);
        tmpStr2 = String.valueOf(deviceNumber);
        tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
        tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
        portString = "";
        int k;
        for(k = 0; k < deviceNumber; k++)
        {
            tmpStr2 = (new util()).cclgetDataString(Monitor1.osName, 2202, k, 0);
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            int mainIndex = (new util()).cclgetDataInt(Monitor1.osName, 2209, k, 0);
            int valueInt = (new util()).cclgetDataInt(Monitor1.osName, 2203, mainIndex, 0);
            tmpStr2 = String.valueOf(valueInt);
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            portString = String.valueOf(String.valueOf(portString)).concat(String.valueOf(String.valueOf(String.valueOf(mainIndex))));
            portString = String.valueOf(String.valueOf(portString)).concat(";");
        }
        tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat("#");
        tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(portString)));
        SnmpOID oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.2.0");
        addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
        // The device count is read again here, so the per-device variables follow the count at
        // this moment rather than the one in the summary.
        int totalDeviceNumber = (new util()).cclgetDataInt(Monitor1.osName, 2201, -1, 0);
        for(k = 0; k < totalDeviceNumber; k++)
        {
            tmpStr2 = (new util()).cclgetDataString(Monitor1.osName, 2202, k, 0);
            int mainIndex = (new util()).cclgetDataInt(Monitor1.osName, 2209, k, 0);
            int valueInt = (new util()).cclgetDataInt(Monitor1.osName, 2203, mainIndex, 0);
            tmpStr1 = String.valueOf(String.valueOf(String.valueOf(mainIndex))).concat(",");
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(valueInt))));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            for(i = 0; i < valueInt; i++)
            {
                int statusData = (new util()).cclgetDataIntExt(Monitor1.osName, 2204, mainIndex, 0, i);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.3.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            tmpStr1 = String.valueOf(String.valueOf(String.valueOf(mainIndex))).concat(",");
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(valueInt))));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            for(i = 0; i < valueInt; i++)
            {
                int statusData = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, i);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.4.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            // As in replyAgentInfo, protocol 8 fixes the entry count at 129 and protocol 6 fixes
            // it at 7. Any other protocol uses valueInt.
            protocol = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, 0);
            // protocols 8 and 6 report a fixed number of entries
            if(protocol == 8)
                countX = 129;
            else
            if(protocol == 6)
                countX = 7;
            else
                countX = valueInt;
            tmpStr1 = String.valueOf(String.valueOf(String.valueOf(mainIndex))).concat(",");
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(countX))));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            for(i = 0; i < countX; i++)
            {
                int statusData = (new util()).cclgetUPSInfoInt(Monitor1.osName, 701, mainIndex, i, -1, 0);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.6.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            tmpStr1 = String.valueOf(String.valueOf(String.valueOf(mainIndex))).concat(",");
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(countX))));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            for(i = 0; i < countX; i++)
            {
                tmpStr2 = (new util()).cclgetUPSInfoString(Monitor1.osName, 502, mainIndex, i, -1, 0);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.7.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            tmpStr1 = String.valueOf(String.valueOf(String.valueOf(mainIndex))).concat(",");
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(countX))));
            tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            for(i = 0; i < countX; i++)
            {
                int statusData = (new util()).cclgetUPSInfoInt(Monitor1.osName, 1004, mainIndex, i, -1, 0);
                tmpStr2 = String.valueOf(statusData);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
            }

            oid = new SnmpOID(".1.3.6.1.2.1.33.1.2.3.0");
            addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            // The extra protocol 8 and protocol 6 variable shares one OID. Its first field, the
            // protocol number, tells the receiver which of the two layouts follows.
            protocol = (new util()).cclgetDataIntExt(Monitor1.osName, 2205, mainIndex, 0, 0);
            if(protocol == 8)
            {
                tmpStr1 = String.valueOf(String.valueOf(String.valueOf(protocol))).concat(",");
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(mainIndex))));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                int statusData = (new util()).cclgetDataInt(Monitor1.osName, 726, mainIndex, 0);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(statusData))));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                for(i = 0; i < 8; i++)
                {
                    int statusData1 = (new util()).cclgetUPSInfoInt(Monitor1.osName, 731, mainIndex, i, -1, 0);
                    tmpStr2 = String.valueOf(statusData1);
                    tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(tmpStr2)));
                    tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                }

                statusData = (new util()).cclgetDataInt(Monitor1.osName, 732, mainIndex, 0);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(statusData))));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                oid = new SnmpOID(".1.3.6.1.4.1.1437.1.28.5.0");
                addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            } else
            if(protocol == 6)
            {
                tmpStr1 = String.valueOf(String.valueOf(String.valueOf(protocol))).concat(",");
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(mainIndex))));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                int statusData = (new util()).cclgetDataInt(Monitor1.osName, 726, mainIndex, 0);
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(String.valueOf(String.valueOf(String.valueOf(statusData))));
                tmpStr1 = String.valueOf(String.valueOf(tmpStr1)).concat(",");
                oid = new SnmpOID(".1.3.6.1.4.1.1437.1.28.5.0");
                addvarbind(pdu2, oid, "STRING", tmpStr1, (byte)-1);
            }
        }

        // The reply is sent back to the sender's host address and remote port.
        SNMPSend(pdu.getAddress().getHostAddress(), pdu2, pdu.getRemotePort());
    }

}
