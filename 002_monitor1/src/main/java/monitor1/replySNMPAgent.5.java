package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;

/**
 * Answers SNMP get and set requests. The handlers here read values into
 * SNMPAgent and write received values through util.
 */
public class replySNMPAgent implements SnmpClient, Runnable {

    /**
     * Set the appropriate value for susSMSPassword
     */
    public void funsusSMSPassword() {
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
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              319, 0, 0);
        String tmpString = String.valueOf(String.valueOf(tmpInt)).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          319, 2, 0);
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(String.valueOf(String.valueOf(tmpInt)));
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          319, 3, 0);
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(String.valueOf(String.valueOf(tmpInt)));
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          319, 5, 0);
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(String.valueOf(String.valueOf(tmpInt)));
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPagerDialOutWay
     */
    public void funsusPagerDialOutWay() {
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              281, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susPagerExteriorWait
     */
    public void funsusPagerExteriorWait() {
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              282, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susPagerAccessWait
     */
    public void funsusPagerAccessWait() {
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              283, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susPagerMsgBeforeWait
     */
    public void funsusPagerMsgBeforeWait() {
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              284, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susPagerExteriorCode
     */
    public void funsusPagerExteriorCode() {
        String tmpString = new util().cclgetDataString(Monitor1.osName,
                                                       287, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPagerAccessNumber.
     */
    public void funsusPagerAccessNumber() {
        String tmpString = new util().cclgetDataString(Monitor1.osName,
                                                       289, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPagerNumber.
     */
    public void funsusPagerNumber() {
        String tmpString = new util().cclgetDataString(Monitor1.osName,
                                                       290, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPagerMsgEndCode.
     */
    public void funsusPagerMsgEndCode() {
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              291, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Set the appropriate value for susPagerPort
     */
    public void funsusPagerPort() {
        String tmpString = new util().cclgetDataString(Monitor1.osName,
                                                       296, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPagerContentCFG
     */
    public void funsusPagerContentCFG() {

        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              320, 0, 0);
        String tmpString = String.valueOf(tmpInt);

        tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          320, 2, 0);
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(String.valueOf(String.valueOf(tmpInt)));
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          320, 3, 0);
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(String.valueOf(String.valueOf(tmpInt)));
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");

        tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                          320, 5, 0);
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(String.valueOf(String.valueOf(tmpInt)));
        tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susUPSPortInfo
     */
    public void funsusUPSPortInfo() {
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              2201, -1, 0);
        String tmpString = String.valueOf(String.valueOf(tmpInt));

        tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");

        for (int i = 0; i < tmpInt; i++) {
            String sPortName =
                new util().cclgetDataString(Monitor1.osName,
                                            2202, i, 0);

            tmpString = String.valueOf(String.valueOf(tmpString)).concat(String.valueOf(String.valueOf(sPortName)));
            tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");
        }

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for susPCPortInfo
     */
    public void funsusPCPortInfo() {
        int tmpInt = new util().cclgetDataInt(Monitor1.osName,
                                              2207, -1, 0);
        String tmpString = String.valueOf(tmpInt);

        tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");

        for (int i = 0; i < tmpInt; i++) {
            String sPortName =
                new util().cclgetDataString(Monitor1.osName,
                                            2208, i, 0);

            tmpString = String.valueOf(String.valueOf(tmpString)).concat(String.valueOf(String.valueOf(sPortName)));
            tmpString = String.valueOf(String.valueOf(tmpString)).concat(",");
        }

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Set the appropriate value for upsOutputRating
     */
    public void funupsOutputRating(int portIndex, int upsIndex) {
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
        int first = 0;

        // one comma-terminated value per UPS
        for (int second = setDataString.indexOf(',', first); second != -1;
                second = setDataString.indexOf(',', first)) {
            String s = setDataString.substring(first, second);
            try {
                tmpInt = Integer.parseInt(s);
            } catch (NumberFormatException nfe) {
                return;
            }
            if (tmpInt < 60
                    || tmpInt > 86400) {
                tmpInt = 600;
            }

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

        new util().cclsetData(Monitor1.osName,
                              116, 7, "",
                              -1L, remoteBuffer);

        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        if (tmpInt < 0 || tmpInt > 86400) {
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
        if (setDataString.equals("DELETE")) {
            // empty the list
            new util().cclsetData(Monitor1.osName,
                                  219, 0,
                                  "", -1L, remoteBuffer);
        } else if (setDataString.length() > 4) {
            String tmpString = setDataString.substring(0, 4);

            if (tmpString.equals("ADD:")) {
                int tmpInt = 0;
                int startIndex = 4, endIndex;

                endIndex = setDataString.indexOf(',', startIndex);

                int endIndex2 = setDataString.indexOf(',', endIndex + 1);

                int endIndex3 = setDataString.indexOf(',', endIndex2 + 1);

                int endIndex4 = setDataString.indexOf(',', endIndex3 + 1);

                if (endIndex != -1 && endIndex2 != -1 && endIndex3 != -1) {

                    int index =
                        new util().cclgetDataInt(Monitor1.osName,
                                                 219,
                                                 -1, remoteBuffer);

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
                    if (tmpInt < 0 || tmpInt > 1) {
                        return;
                    }

                    new util().cclsetData(Monitor1.osName,
                                          220,
                                          tmpInt, "", index, remoteBuffer);

                    // second field: integer
                    tmpString =
                            setDataString.substring(endIndex + 1, endIndex2);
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
        new util().cclsetData(Monitor1.osName,
                              216, -1,
                              setDataString, -1L, remoteBuffer);
    }

    /**
     * Set the appropriate value for susEnableEMailAuth
     */
    public void setsusEnableEMailAuth(String setDataString, int remoteProtocol,
                                      int remoteBuffer) {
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

        if (tmpInt < 0) {
            tmpInt = 0;
        }

        new util().cclsetData(Monitor1.osName,
                              310, tmpInt, "", -1L,
                              remoteBuffer);
    }

}
