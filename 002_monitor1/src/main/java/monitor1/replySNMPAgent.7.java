package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;

/**
 * Handlers for SNMP set requests. Each one parses its single value or its
 * comma- or semicolon-separated list and stores the fields through
 * util.cclsetData and related calls.
 */
public class replySNMPAgent implements SnmpClient, Runnable {

    /**
     * Reads up to five comma-terminated integers into fields 312, 315, 316, 319 and 320 at slot
     * dataIndex - 1. Processing stops at the first missing comma, so "3,4" stores only field 312,
     * because the 4 has no trailing comma. Fields written before the stop keep their new values.
     */
    public void setsusEPRC(String setDataString, int remoteProtocol, int remoteBuffer)
    // formate: x,x,x,x,x,
    {
        int tmpInt;
        String tmpString;
        int beginPos = 0;
        int commaPos = setDataString.indexOf(",", beginPos);
        if (commaPos == -1) {
            return;
        }
        tmpString = setDataString.substring(beginPos, commaPos);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            // A field that does not parse falls back to a default instead of aborting: 1 for the
            // first field and 2 for the rest. An empty field such as ",," is stored as that
            // default.
            tmpInt = 1;
        }
        // SNMPAgent.dataIndex - 1 is read again at every write. If another thread changes
        // dataIndex during the call, later fields can land in a different slot.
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
        // A value that does not parse leaves tmpInt at 0, and 0 is still written. An empty or bad
        // request therefore clears the count instead of being ignored.
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (Exception e) {
        }
        new util().cclsetData(Monitor1.osName, 2103, tmpInt, "", -1,
                remoteBuffer);
    }

    /**
     * The text before the first comma goes to field 2104, and everything after it is parsed into
     * field 2105. For example, "abc,2" stores "abc" and 2. Without a comma, nothing is written.
     * The text field may itself not contain a comma.
     */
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
            // A bad or empty number after the comma stores 0. The text part has already been
            // written by this point.
            tmpInt = 0;
        }
        new util().cclsetData(Monitor1.osName, 2105, tmpInt, "", SNMPAgent.dataIndex - 1, remoteBuffer);
    }

    public void setsusEMailToCnt(String setDataString, int remoteProtocol, int remoteBuffer) {
        // formate: xx
        int tmpInt = 0;
        try {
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
        // Covers at most 33 entries, slots 0 through 32, and any later values are ignored. Each
        // value needs a trailing comma, so in "1,2,3" the final 3 is dropped.
        for (int i = 0; i < 33; i++) {
            int commaPos = setDataString.indexOf(",", beginPos);
            if (commaPos == -1) {
                break;
            }
            tmpString = setDataString.substring(beginPos, commaPos);
            try {
                tmpInt = Integer.parseInt(tmpString);
            } catch (Exception e) {
                // A field that does not parse is written as 0 at its slot rather than being
                // skipped, so the slot numbers stay aligned with field positions.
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
        // Writes code 6 into field 112 and the raw request text into field 119 on the given port,
        // with no parsing or validation.
        new util().cclsetData(Monitor1.osName, 112,
                6, "", portIndex, remoteBuffer);
        new util().cclsetData(Monitor1.osName, 119, -1,
                setDataString, portIndex, remoteBuffer);
    }

    public void setsusSMSSendWay(String setDataString, int remoteProtocol,
            int remoteBuffer) {
         //formate: x
        int tmpInt = 0;
        // Unlike the count handlers above, a value that does not parse returns without writing, so
        // the stored value is kept.
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (java.lang.NumberFormatException nfe) {
            return;
        }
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

    /**
     * Needs four comma-terminated integers, which go to field 319 at slots 0, 2, 3 and 5 in that
     * order. Slots 1 and 4 are never touched here.
     */
    public void setsusSMSContentCFG(String setDataString, int remoteProtocol,
            int remoteBuffer) {
         //formate: x,x,x,x
        String tmpString;
        int tmpInt;
        int comma1, comma2, comma3, comma4;
        comma1 = setDataString.indexOf(",", 0);
        comma2 = setDataString.indexOf(",", comma1 + 1);
        comma3 = setDataString.indexOf(",", comma2 + 1);
        comma4 = setDataString.indexOf(",", comma3 + 1);
        // When comma1 is -1, the next search restarts at 0, so the -1 test on each comma is the
        // only guard. All four commas must exist before anything is written.
        if (comma1 == -1 || comma2 == -1 || comma3 == -1 || comma4 == -1) {
            return;
        }
        tmpString = setDataString.substring(0, comma1);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            // A parse failure stops the method but keeps the earlier writes. For example,
            // "1,2,x,4," stores slots 0 and 2 only.
            return;
        }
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

    /**
     * Needs seven comma-terminated fields. Fields 1, 2 and 7 must be integers, while fields 3 to 6
     * are stored as text. Commas inside the text fields would shift every later field.
     */
    public void setsusSMSTest(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x,x,state1,msg1,state2,msg2,ctrlID
        String tmpString;
        int tmpInt;
        int comma1, comma2, comma3, comma4, comma5, comma6, comma7;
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
        // The integer writes run in order, so a bad seventh field returns after fields 272 to 277
        // are already stored. In that case the trigger write below is skipped.
        new util().cclsetData(Monitor1.osName, 278, tmpInt, "", -1, remoteBuffer);
        // Writing 15 to field 116 is done last, after all fields are stored. A failed parse
        // earlier in the method never reaches it.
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
        new util().cclsetData(Monitor1.osName, 291, tmpInt, "", -1,
                remoteBuffer);
    }

    public void setsusPagerPort(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: [STRING]
        new util().cclsetData(Monitor1.osName, 296, -1, setDataString, -1,
                remoteBuffer);
    }

    /**
     * Same layout as the SMS content handler but targets field 320 at slots 0, 2, 3 and 5. A parse
     * failure keeps the slots already written.
     */
    public void setsusPagerContentCFG(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x,x,x,x
        String tmpString;
        int tmpInt;
        int comma1, comma2, comma3, comma4;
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

    /**
     * Needs two semicolon-terminated text fields, for example "a;b;". The semicolon is used
     * instead of a comma, so the texts may contain commas but not semicolons.
     */
    public void setsusTestPager(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: state1;msg1;
        String tmpString;
        int index1, index2;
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
        // Code 6 is written to field 116 only after both text fields are stored.
        new util().cclsetData(Monitor1.osName,
                116, 6, "", -1,
                remoteBuffer);
    }

    /**
     * The first field is an integer for field 2207, and a bad value there returns before any list
     * entry is written. Each following comma-terminated text is stored in field 2208 at slots 0,
     * 1, 2 and onward, with no upper limit on the slot.
     */
    public void setsusPCPortInfo(String setDataString, int remoteProtocol, int remoteBuffer) {
         //formate: x,sgg,sgg,sgg,
        String tmpString;
        int tmpInt, i;
        int commaPos, beginPos;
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
            // Text after the last comma is ignored, so an entry needs a trailing comma to be
            // stored.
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

    /**
     * Stores into UPS field 720 for the given port and UPS. A value that does not parse returns
     * without writing.
     */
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
            new util().cclsetUPSInfoData(Monitor1.osName,
                    722, tmpInt, tmpString, -1,
            portIndex, upsIndex, -1, remoteBuffer);
            // The command pair is written only when field 2205 for this port and UPS reads 12. For
            // any other value, only the UPS field stored above changes.
            int Protocol = new util().cclgetDataIntExt(Monitor1.osName,
                    2205, portIndex,
                    remoteBuffer, upsIndex);
            if (Protocol == 12) {
                // Field 112 is set before field 119 in every handler here. Each handler passes its
                // own code (32, 35, 31, 33, 34) with a text command on the same port, so the two
                // writes should stay together and in this order.
                new util().cclsetData(Monitor1.osName,
                        112, 32, "",
                        portIndex, remoteBuffer);
                // The command text is a prefix followed by the raw request text rather than the
                // parsed number. For example, "1" becomes "AR1", and "+1" also parses, so it
                // becomes "AR+1".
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
            // Accepts only 0, 1 and 2, which map to the three command names below. Any other
            // value, such as 3 or -1, returns before either the UPS field or the command is
            // stored.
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
                // The mapping is 0 to "IPN", 1 to "IPW" and 2 to "IPG". The range check above
                // guarantees that the else branch means 2.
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
}
