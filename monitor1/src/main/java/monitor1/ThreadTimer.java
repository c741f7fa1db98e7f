package monitor1;

import privozo.sutil;

/**
 * The ThreadTimer class is the timer thread.
 * Use to do something at a certain time.
 */
public class ThreadTimer extends Thread {
    /** Value passed in by the creator. */
    long minPrime;
    /** 1 means current reDraw usaged. */
    static int cclredraw = 0;

    /** Index write position of messageQueue. */
    static int messageQueueWrite = 0;
    /** Index read position of messageQueue. */
    static int messageQueueRead = 0;
    /** Message queue buffer. */
    static String[] messageQueueBuffer = new String[32];

    /** Timer adds seconds if the programming starts. */
    static int cclSec = 0 ;
    /**
     * Seconds gathered toward the ten-second block at the end of reDraw(). Once it reaches 10 it
     * is reset to 0 rather than reduced by 10, so any overshoot from a late round is dropped.
     */
    static int ccl10Sec = 0 ;
    /** Seconds counter that wraps at one minute. */
    static int cclMin = 0 ;
    /** Counter for each AlarmInterval. */
    static int AlarmIntervalCounter = -1;
    /** If 1, check AlarmInterval. */
    static int AlarmFlag = 0;
    /** Counter for DelayTime of Alarm message sending. */
    static int AlarmDelayCounter = 0;
    /** DelayFlag for DelayTime of Alarm message sending, if 1, means need to send Alarm message. */
    static int AlarmDelayFlag = 0;

    //time of the previous reDraw call and the milliseconds not yet counted as full seconds.
    static long oldTime = System.currentTimeMillis();
    /**
     * After each normal round this holds 0 to 999, so fractions of a second carry into the next
     * round instead of being lost.
     */
    static long decTime = 0;

    // DataLogRecordInterval counts down every second at ThreadTimer.reDraw()
    // and a data log record is written when it runs out.
    // -1 means the interval has not been loaded yet.
    static int DataLogRecordInterval = -1;

    // offNumber is the index for the schedule off parameter that need to process.
    // offNumber == -1 : none off schedule to process.
    // schOffTime is the time that need to close each UPS.
    static int offNumber = -1;
    /**
     * Compared directly with System.currentTimeMillis() in reDraw(), so it is a millisecond
     * wall-clock value; it is only read while offNumber is 0 or more.
     */
    static long schOffTime = -1;
    static int onNumber = -1;
    /**
     * Paired with schOffTime by ShutdownUPS(), which turns the gap between the two into the
     * restart field of a scheduled shutdown command.
     */
    static long schOnTime = -1;
    //name list of UPS's that need shutdown and power on by schedule.
    static String  schOffUPSList = "";
    static String OffUPSList = "";

    // testNumber is the index for the schedule test parameter that need to process.
    // testNumber == -1 : none test schedule to process.
    // schTestTime is the time that need to command each UPS.
    static int testNumber = -1;
    /**
     * Millisecond wall-clock time at or after which reDraw() runs the test schedule selected by
     * testNumber.
     */
    static long schTestTime = -1;

    /**
     * -100 means no client countdown is in progress. ShutdownNow() sets it to 10 when a countdown
     * starts and back to -100 when the countdown finishes. While item 139 is 1, it can run down as
     * far as -60.
     */
    static int ClientDelayCounter = -100;
    /**
     * Set to 1 by checkShutdownSystem() or by the remote-shutdown countdown. While it is 1, each
     * once-per-second round calls ShutdownNow(), which clears it when it carries out the host
     * shutdown.
     */
    static int shutdownNowFlag = 0;
    /**
     * A value of 0 tells ShutdownNow() that its next call starts the client countdown, and that
     * call sets it to 1. Every path in this class that raises shutdownNowFlag also resets it to 0,
     * so each new request starts with a fresh countdown.
     */
    static int startClientDelay = 0;
    static int scheduleShutdown = 0;

    static StringBuffer[][] sRemoteDownAgents = new StringBuffer[5][129];
    /**
     * While this is 1, reDraw() advances the remote-shutdown delay each round. It drops back to 0
     * when the delay ends and the request is handed to shutdownNowFlag.
     */
    static int remoteShutdownFlag = 0;
    /**
     * When this is 0, the next remote round loads the delay from item 210 and publishes it; it is
     * set to 1 at that point.
     */
    static int startRemoteDownDelay = 0;
    /**
     * Remaining remote-shutdown delay, reduced by the elapsed whole seconds each round and set to
     * -100 once it expires.
     */
    static int remoteDownDelayCounter = 0;
    /**
     * Counts down between repeats of the remote-shutdown notice (message 9) and is reloaded from
     * item 211 whenever it reaches 0.
     */
    static int remoteDownAlarmIntervalCounter = -1;
    /**
     * Inserted into the fixed text of message 9 by MessagesHandle(); it starts empty.
     */
    static String sRemoteDownIP = "";

    /**
     * The constructor of ThreadTimer.
     *
     * @param realPrime use to set minPrime.
     */
    ThreadTimer(long realPrime) {
        minPrime = realPrime;
        return ;
    } //public ThreadTimer(long realPrime)

    /**
     * Loops for the life of the thread. Each pass runs reDraw() unless cclredraw shows a round
     * already in progress, then sleeps one second. A pass therefore lasts one second plus however
     * long reDraw() takes, which is why reDraw() measures real elapsed time instead of assuming
     * one second per call. An interrupt only cuts the current sleep short, and the loop keeps
     * going.
     */
    public void run() {
        while (true) {
            if (cclredraw == 0) {
                cclredraw = 1;
                reDraw();
                cclredraw = 0;
            }

            try {Thread.sleep(1000);} catch (InterruptedException e) {} //try
        } //while (true)
    } //public void run()

    /**
     * Runs one timer round. It converts the milliseconds since the previous round into whole
     * seconds (cclQuotient) and passes that count to every countdown, so a round that arrives late
     * subtracts all of the elapsed seconds at once. Work that needs at least one second runs
     * inside the cclSec block, followed by the ten-second and sixty-second counters. Every round
     * that gets past the clock checks ends by handling one queued message and the current event
     * record.
     */
    void reDraw() {
        int i;
        int cclReturn;
        int portNo;
        long newTime;
        int cclQuotient;

        newTime = System.currentTimeMillis();

        //if the clock went backwards, resynchronize and skip this round
        if (newTime >= oldTime) {
            // Example: oldTime 10,000 and newTime 11,350 with nothing carried give decTime 1,350,
            // so cclQuotient is 1 and 350 ms carry over. A call 980 ms later gives 1,330, which is
            // again 1 second with 330 ms carried.
            decTime = decTime + newTime - oldTime;
            oldTime = newTime;
            cclQuotient = (int) (decTime / 1000);
            decTime = decTime %  1000;
        } else {
            // If the clock has moved backwards, the baseline is reset to the new time and the
            // carried fraction is dropped. No countdown moves in this round, and the next round
            // measures from here.
            oldTime = newTime;
            decTime = 0;
            return ;
        } //else for if (newTime >= oldTime)

        // A negative second count would run every countdown backwards, so such a round drops its
        // carry and does nothing.
        if (cclQuotient < 0) {
            decTime = 0;
            return;
        } //if (cclQuotient < 0)

        // If cclQuotient is 0, for example when run() wakes twice within one second, the
        // per-second block is skipped but message and event handling below still run.
        cclSec = cclSec + (int)cclQuotient;
        // once per second
        if (cclSec >= 1) {
            // The counter is reset to 0 rather than reduced by one, because the block runs once
            // per round however many seconds have passed; each countdown inside subtracts the full
            // cclQuotient instead.
            cclSec = 0;
            // Item 132 is set back to 1 within about a second of anything leaving it at 0.
            if (new util().cclgetDataInt(Monitor1.osName, 132, -1, 0) == 0) {
                new util().cclsetData(Monitor1.osName, 132, 1, "", -1, 0);
            }

            // ShutdownNow() receives the elapsed seconds so that its client countdown follows real
            // time even when rounds arrive late.
            if (shutdownNowFlag == 1) {
                ShutdownNow((int)cclQuotient);
            }

            // AlarmIntervalCounter starts at -1, so the very first round triggers. It then reloads
            // from item 211. AlarmFlag stays 1 only for the rest of this round, so each UPS that
            // passes the status check below queues message 2 once per interval; with item 211 at
            // 60 and one-second rounds, that is every 60 rounds.
            AlarmIntervalCounter = AlarmIntervalCounter - (int)cclQuotient;

            if (AlarmIntervalCounter <= 0) {
                AlarmIntervalCounter = new util().cclgetDataInt(Monitor1.osName, 211, -1, 0);
                AlarmFlag = 1;
            } //if (AlarmIntervalCounter <= 0)

            // Item 2201 is the number of port slots to scan. Item 2209 maps slot i to a port
            // index, and -1 marks a slot that is not in use.
            portNo = new util().cclgetDataInt(Monitor1.osName, 2201, -1, 0);
            int upsNo, tmpInt, tmpCounter, tmpInt2;
            int upsIndex = -1;
            int alarmPortIndex = -1;
            int alarmUPSIndex = -1;
            String tmpString;
            for (i = 0 ; i < portNo ; i++) {
                new util().cclgetDataString(Monitor1.osName, 2202, i, 0);

                int portIndex = new util().cclgetDataInt(Monitor1.osName, 2209, i, 0);
                if(portIndex ==-1){
                    continue;
                }

                upsNo = new util().cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);
                // A UPS count outside 1 to 129 is treated as invalid, and the whole port is
                // skipped.
                if (upsNo <= 0 || upsNo > 129) {
                    continue;
                }

                for (int j = 0 ; j < upsNo ; j++) {
                    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, j, -1, 0);
                    // Only a UPS for which sCheckUPSStatus(item 701 status, 32) returns 1 takes
                    // part in the counters below; for every other UPS, items 804 and 702 stay as
                    // they are.
                    if (new sutil().sCheckUPSStatus(tmpInt, 32) != 1) {
                        continue;
                    }

                    // Item 804 accumulates whole seconds for this UPS, and
                    // checkShutdownOnBattery() receives it in whole minutes; for example, 125
                    // seconds is passed as 2.
                    tmpCounter = new util().cclgetUPSInfoInt(Monitor1.osName, 804, portIndex, j, -1, 0);
                    tmpCounter = tmpCounter + (int)cclQuotient;
                    new util().cclsetUPSInfoData(Monitor1.osName, 804, tmpCounter, "", -1, portIndex, j, -1, 0);

                    new util().checkShutdownOnBattery(portIndex, j, tmpCounter/60);

                    // Item 702 is a per-UPS countdown. Positive values are reduced by the elapsed
                    // seconds, and the round that finds the value at 0 or below fires the shutdown
                    // actions. Example with a value of 3 and one-second rounds: it is stored as 2,
                    // then 1, then 0, and the fourth round fires.
                    tmpCounter = new util().cclgetUPSInfoInt(Monitor1.osName, 702, portIndex, j, -1, 0);

                    if (tmpCounter <= 0) {
                        if (tmpCounter > -100) {
                            // Storing -100 before acting marks the countdown as spent, so later
                            // rounds, which read a value at or below -100, do not fire again. Any
                            // value from -99 to 0 still fires exactly once.
                            new util().cclsetUPSInfoData(Monitor1.osName, 702, -100, "", -1, portIndex, j, -1, 0);
                            // Records last event 11 and sets event 1, which EventHandle() reports
                            // as battery exhausted, for this UPS. It then runs the remote-shutdown
                            // check, the host-shutdown check and the plain UPS shutdown command,
                            // in that order; the last step blocks this thread for about three
                            // seconds.
                            new util().cclwriteLastEvent(11, portIndex, j);
                            new util().cclsetUPSInfoData(Monitor1.osName, 138, 1, "", -1, portIndex, j, -1, 0);

                            new util().checkRemoteShutdownByUPS(portIndex, j);
                            checkShutdownSystem(portIndex, j);
                            ShutdownUPS(portIndex, j, 0);
                        } //if
                    } else {
                        tmpCounter = tmpCounter - (int)cclQuotient;
                        new util().cclsetUPSInfoData(Monitor1.osName, 702, tmpCounter, "", -1, portIndex, j, -1, 0);
                    } //else for if (tmpCounter <= 0)

                    if (AlarmFlag == 1) {
                        new util().WriteMessageQueue(2, portIndex, j);
                    } //if
                } //for
            } //for each port index

            // The flag is cleared only after every port has been scanned, so all qualifying UPSes
            // share the same alarm round.
            if (AlarmFlag == 1) {
                AlarmFlag = 0;
            }

            // -1 means the interval has not been loaded yet, so the first round reads item 302
            // before it counts.
            if (DataLogRecordInterval == -1){
                DataLogRecordInterval = new util().cclgetDataInt(Monitor1.osName, 302, -1, 0);
            }

            // Reloading to item 302 minus 1 counts the writing round itself. With item 302 at 5
            // and one-second rounds, the value goes 4, 3, 2, 1, 0 and the following round writes,
            // so a record is written every fifth round.
            if (DataLogRecordInterval <= 0){
                DataLogRecordInterval = new util().cclgetDataInt(Monitor1.osName, 302, -1, 0) - 1;
                new util().mDataLogRecord(Monitor1.osName);
            } else{
                DataLogRecordInterval = DataLogRecordInterval - (int)cclQuotient;
            } //else for DataLogRecordInterval

            long tmpLong;
            // A scheduled shutdown is pending while offNumber is 0 or more. Item 212 gives a lead
            // time in seconds, scaled here to milliseconds, and nothing happens until schOffTime
            // is within that lead of the current time.
            if (offNumber >= 0) {
                tmpLong= new util().cclgetDataInt(Monitor1.osName, 212, -1, 0);
                tmpLong = tmpLong * 1000;
                if(schOffTime - newTime <= tmpLong){
                    // The schedule's frequency from item 1510 decides which event is reported at
                    // shutdown time and whether the schedule row is deleted afterwards.
                    int freq = new util().cclgetDataInt(Monitor1.osName, 1510, offNumber, 0);
                    String sDownUPSList = "";
                    int iUPSFound = 0;
                    // schOffUPSList holds entries of the form model,port; each ending with ';'.
                    // Each pass takes the text before the first ',' after i as the model label and
                    // the rest up to the ';' as the port name, then moves i past the ';'. An entry
                    // with no ',' before its ';' is passed over.
                    int posIndex = schOffUPSList.indexOf(';', 0);
                    i = 0;
                    while (posIndex != -1 && posIndex < schOffUPSList.length()) {
                        int j = schOffUPSList.indexOf(',', i);
                        if (j != -1 && j < posIndex) {
                            String sModel = schOffUPSList.substring(i, j);
                            String s1 = schOffUPSList.substring(j + 1, posIndex);
                            // An unknown port name (index -1) skips only this entry, not the rest
                            // of the list.
                            int portIndex = new util().utilGetPortIndex(s1);
                            if (portIndex == -1) {
                                i = posIndex + 1;
                                posIndex = schOffUPSList.indexOf(';', i);
                                continue ;
                            } //if

                            String s2;
                            upsIndex = -1;
                            upsNo = new util().cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);
                            for (j = 0 ; j < upsNo ; j++) {
                                // Each UPS's label is built the same way the schedule entry was
                                // written: the name from item 502 plus the address from item 2204
                                // as two upper-case hex digits in brackets. Address 10 gives (0A),
                                // 31 gives (1F), and an address outside 0 to 255 gets no suffix.
                                // The first exact match wins.
                                s2 = new util().cclgetUPSInfoString(Monitor1.osName, 502, portIndex, j, -1, 0);
                                tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2204, portIndex, 0, j);
                                try {
                                    s1 = Integer.toHexString(tmpInt).toUpperCase();
                                } catch (Exception e) {
                                    s1="";
                                }
                                if(tmpInt>=0 && tmpInt<16){
                                    s2 = s2 + "(0" + s1+")";
                                }else if(tmpInt>=16 && tmpInt<256){
                                    s2 = s2 + "(" + s1+")";
                                }

                                if (s2.equals(sModel)) {
                                    upsIndex = j;
                                    break;
                                } //if
                            } //for j

                            if (upsIndex == -1) {
                                i = posIndex + 1;
                                posIndex = schOffUPSList.indexOf(';', i);
                                continue ;
                            } //if

                            tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, upsIndex, -1, 0);

                            // Only a UPS for which the status check with 16 returns 0 is queued
                            // for shutdown, as port,ups; in sDownUPSList, and counted in iUPSFound
                            // for the warnings below.
                            if (new sutil().sCheckUPSStatus(tmpInt, 16) == 0) {
                                iUPSFound++;
                                sDownUPSList = sDownUPSList + String.valueOf(portIndex) + "," + String.valueOf(upsIndex) + ";";
                            } //if
                        } //if

                        i = posIndex + 1;
                        posIndex = schOffUPSList.indexOf(';', i);
                    } //while

                    // Once the scheduled time has passed, every queued UPS is shut down with a
                    // restart (ShutdownUPS type 1). Before that time, the else branch only sends
                    // countdown warnings.
                    if (schOffTime <= newTime) {
                        posIndex = sDownUPSList.indexOf(';', 0);
                        i = 0;
                        // sDownUPSList was built above as portIndex,upsIndex; pairs, so both
                        // fields normally parse as integers; any entry that fails to parse is
                        // skipped.
                        while (posIndex > 0 && posIndex < sDownUPSList.length()) {
                            int j = sDownUPSList.indexOf(',', i);
                            if (j != -1 && j < posIndex) {
                                String s1 = sDownUPSList.substring(i, j);
                                int portIndex = -1;
                                try {
                                    portIndex = Integer.parseInt(s1);
                                } catch (Exception e) {
                                    portIndex = -1;
                                    i = posIndex + 1;
                                    posIndex = sDownUPSList.indexOf(';', i);
                                    continue;
                                } //try

                                s1 = sDownUPSList.substring(j + 1, posIndex);
                                upsIndex = -1;
                                try {
                                    upsIndex = Integer.parseInt(s1);
                                } catch (Exception e) {
                                    upsIndex = -1;
                                    i = posIndex + 1;
                                    posIndex = sDownUPSList.indexOf(';', i);
                                    continue;
                                } //try

                                // Frequency 1 reports event 22 and frequency 3 reports event 23,
                                // which EventHandle() words as special-date and weekly shutdown;
                                // other frequencies set no event.
                                if (freq == 1) {
                                    new util().cclsetUPSInfoData(Monitor1.osName, 138, 22, "", -1, portIndex, upsIndex, -1, 0);
                                } else if (freq == 3){
                                    new util().cclsetUPSInfoData(Monitor1.osName, 138, 23, "", -1, portIndex, upsIndex, -1, 0);
                                }

                                new util().checkRemoteShutdownByUPS(portIndex, upsIndex);
                                checkShutdownSystem(portIndex, upsIndex);
                                ShutdownUPS(portIndex, upsIndex, 1);
                            } //if
                            i = posIndex + 1;
                            posIndex = sDownUPSList.indexOf(';', i);
                        } //while

                        // delete original software schedule from OnOffUPSList
                        cclReturn = new util().cclgetDataInt(Monitor1.osName, 1510, offNumber, 0);
                        if (cclReturn == 1) {
                            cclReturn = new util().cclgetDataInt(Monitor1.osName, 1501, -1, 0);
                            for (i = offNumber + 1 ; i <cclReturn; i++) {
                                tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1502, i, 0);
                                new util().cclsetData(Monitor1.osName, 1502, tmpInt2, "", i - 1, 0);
                                tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1503, i, 0);
                                new util().cclsetData(Monitor1.osName, 1503, tmpInt2, "", i - 1, 0);
                                tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1504, i, 0);
                                new util().cclsetData(Monitor1.osName, 1504, tmpInt2, "", i - 1, 0);
                                tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1505, i, 0);
                                new util().cclsetData(Monitor1.osName, 1505, tmpInt2, "", i - 1, 0);
                                tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1506, i, 0);
                                new util().cclsetData(Monitor1.osName, 1506, tmpInt2, "", i - 1, 0);
                                tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1507, i, 0);
                                new util().cclsetData(Monitor1.osName, 1507, tmpInt2, "", i - 1, 0);
                                tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1508, i, 0);
                                new util().cclsetData(Monitor1.osName, 1508, tmpInt2, "", i - 1, 0);
                                tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1509, i, 0);
                                new util().cclsetData(Monitor1.osName, 1509, tmpInt2, "", i - 1, 0);
                                tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1510, i, 0);
                                new util().cclsetData(Monitor1.osName, 1510, tmpInt2, "", i - 1, 0);
                                tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1511, i, 0);
                                new util().cclsetData(Monitor1.osName, 1511, tmpInt2, "", i - 1, 0);
                                tmpString = new util().cclgetDataString(Monitor1.osName, 1512, i, 0);
                                new util().cclsetData(Monitor1.osName, 1512, -1, tmpString, i - 1, 0);
                            } //for i

                            new util().cclsetData(Monitor1.osName, 1501, cclReturn - 1, "", -1, 0);
                            new util().mWriteCFG(Monitor1.osName);
                        } //if (cclReturn == 1)

                        // Setting offNumber to -1 stops these checks until a new schedule is
                        // selected; item 116 gets 3 whether or not the row was deleted.
                        offNumber = -1;
                        new util().cclsetData(Monitor1.osName, 116, 3, "", -1, 0);
                    } else {
                        // Remaining whole seconds until the scheduled time. A warning goes out
                        // only in rounds where this number is an exact multiple of item 211.
                        // Example: 300 seconds left with item 211 at 60 gives min 5, sec 0 and the
                        // text 05:00.
                        tmpLong = (schOffTime - newTime)/1000;
                        tmpInt2 = (int)tmpLong;

                        int min = tmpInt2/60;
                        int sec = tmpInt2%60;
                        tmpInt = new util().cclgetDataInt(Monitor1.osName, 211, -1, 0);
                        if (tmpInt2 % tmpInt == 0) {
                            if (min == 0) {
                                tmpString = "00";
                            } else if (min < 10) {
                                tmpString = new String();
                                tmpString = "0" + String.valueOf(min);
                            } else {
                                tmpString = new String();
                                tmpString = String.valueOf(min);
                            } //else

                            tmpString = tmpString + ":";
                            if (sec < 10) {
                                tmpString = tmpString + "0";
                            }
                            tmpString = tmpString + String.valueOf(sec);

                            // No warning is sent at 00:00, and none when no listed UPS passed the
                            // status check.
                            if (min > 0 || sec > 0) {
                                if (iUPSFound > 0) {
                                    i = 0;
                                    StringBuffer tmpBuffer = new StringBuffer("");
                                    // Lists every entry of schOffUPSList, matched or not, as the
                                    // port name, a space and the model label, separated by commas,
                                    // then turns the last comma into a space. Example:
                                    // M(01),COM1;N(02),COM2; gives "COM1 M(01),COM2 N(02) ". An
                                    // empty result falls back to "UPS ".
                                    for (posIndex = schOffUPSList.indexOf(';', 0) ;
                                         posIndex != -1 ;
                                         posIndex = schOffUPSList.indexOf(';', i)) {
                                        int j = schOffUPSList.indexOf(',', i);
                                        if (j != -1 && j < posIndex) {
                                            String sModel = schOffUPSList.substring(i, j);
                                            String s1 = schOffUPSList.substring(j + 1, posIndex);
                                            tmpBuffer.append(s1 + " ");
                                            tmpBuffer.append(sModel+",");
                                        } //if

                                        i = posIndex + 1;
                                    }

                                    if (tmpBuffer.length() > 1) {
                                        tmpBuffer.setCharAt(tmpBuffer.length() - 1, ' ');
                                    } else{
                                        tmpBuffer = new StringBuffer("UPS ");
                                    }
                                    String tmpStr = tmpBuffer.toString() +
                                        Monitor1.resMonitor.getString("ScheduleText4")+
                                        "#TIME#" +Monitor1.resMonitor.getString("ScheduleText5");

                                    // When Monitor1.osName is 29, the warning is not shown as a
                                    // popup. Instead, the text, a [1,0,seconds] tag and the
                                    // current date formatted with item 1102 are stored in UPS info
                                    // item 140. Other systems pass the same seconds to
                                    // mPopupSch().
                                    if(Monitor1.osName == 29){
                                        long tmpLong1 = System.currentTimeMillis();
                                        String dateString = null;
                                        dateString = new sutil().dateLongToString(
                                            new util().cclgetDataInt(
                                            Monitor1.osName, 1102,-1 ,0 ), tmpLong1, 3, 0);
                                        tmpStr = tmpStr + "[1,0," + Integer.toString(tmpInt2) + "]";
                                        tmpStr = tmpStr + String.valueOf(dateString);
                                        new util().cclsetUPSInfoData(Monitor1.osName,140,0, tmpStr, 0, 0, 0, 0, 0);
                                    } else {
                                        new util().mPopupSch(tmpStr, 1, 0, tmpInt2);
                                    }
                                    // The broadcast always uses this fixed English sentence with
                                    // the mm:ss text, whatever language the popup text uses.
                                    tmpStr = tmpBuffer.toString() + "will be shut down in ";
                                    tmpStr = tmpStr + tmpString + " on schedule.";
                                    new util().mBroadcastMsg(Monitor1.osName, tmpStr, 3000);
                                }
                            }
                        }
                    }
                }
            }

            // A pending test schedule runs once its time is reached. Item 1602 minus 1 selects the
            // command: 0 gives T, 1 gives TL, and 2 gives T followed by the delay from item 1611
            // in at least two digits, so delay 5 gives T05 and delay 12 gives T12.
            if (testNumber >= 0) {
                String sUPSList, sModel;
                String sCommand = "";
                if (schTestTime <= newTime) {
                    int actionType = new util().cclgetDataInt(Monitor1.osName, 1602, testNumber, 0) - 1;
                    int delay = new util().cclgetDataInt(Monitor1.osName, 1611, testNumber, 0);
                    int freq = new util().cclgetDataInt(Monitor1.osName, 1610, testNumber, 0);
                    sUPSList = new util().cclgetDataString(Monitor1.osName, 1613, testNumber, 0);
                    // Entries in item 1613 have the form model(hexaddress),port; the bracketed
                    // address is parsed as hex, and a missing bracket pair or a bad hex value
                    // gives 999.
                    int posIndex = sUPSList.indexOf(';', 0);
                    int iAddress;
                    i = 0;

                    while (posIndex > 0 && posIndex < sUPSList.length()) {
                        int j = sUPSList.indexOf(',', i);
                        if (j != -1 && j < posIndex) {
                            String s1 = sUPSList.substring(i, j);
                            sModel = s1;
                            int first = s1.indexOf('(', 0);
                            int second = s1.indexOf(')', first+1);
                            if(first!=-1 && second!=-1){
                                String s2 = s1.substring(first+1, second);
                                sModel = s1.substring(0, first);
                            try {
                                    iAddress = Integer.parseInt(s2, 16);
                            } catch (Exception e) { iAddress = 999;}

                            }else{
                                iAddress = 999;
                            }

                            s1 = sUPSList.substring(j + 1, posIndex);
                            int portIndex = new util().utilGetPortIndex(s1);
                            if (portIndex == -1) {
                                i = posIndex + 1;
                                posIndex = sUPSList.indexOf(';', i);
                                continue ;
                            } //if

                            // The UPS is found by its address in item 2204 first and then
                            // confirmed by comparing its item 502 name with the model part; a miss
                            // at either step skips the entry.
                            upsNo = new util().cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);

                            upsIndex = -1;
                            for (j = 0 ; j < upsNo ; j++) {
                                tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2204, portIndex, 0, j);
                                if (tmpInt == iAddress) {
                                    upsIndex = j;
                                    break;
                                } //if (tmpInt == iAddress)
                            } //for (j = 0 ; j < upsNo ; j)

                            if (upsIndex == -1) {
                                i = posIndex + 1;
                                posIndex = sUPSList.indexOf(';', i);
                                continue ;
                            } //if

                            s1 = new util().cclgetUPSInfoString(Monitor1.osName,
                                                                502, portIndex, upsIndex,
                                                                -1, 0);

                            if (sModel.equals(s1) == false) {
                                i = posIndex + 1;
                                posIndex = sUPSList.indexOf(';', i);
                                continue;
                            }

                            try {
                                s1 = Integer.toHexString(iAddress).toUpperCase();
                            } catch (Exception e) {
                                s1="";
                                i = posIndex + 1;
                                posIndex = sUPSList.indexOf(';', i);
                                continue;
                            }

                            if (actionType == 0) {
                                sCommand = "T";
                            } else if (actionType == 1) {
                                sCommand = "TL";
                            } else if (actionType == 2) {
                                if (delay < 10) {
                                    sCommand = "T0" + String.valueOf(delay);
                                } else {
                                    sCommand = "T" + String.valueOf(delay);
                                } //else
                            } //else

                            // The address is appended as two upper-case hex digits. Address 10
                            // with action 0 gives T,0A, and with action 2 and delay 5 the full
                            // command is T05,0A.
                            if(iAddress >=0 && iAddress<16){
                                sCommand = sCommand + ",0" + s1;
                            }else if(iAddress >=16 && iAddress<256){
                                sCommand = sCommand + "," + s1;
                            }

                            // The command code in item 112 (8, 9 or 10 by action) and the command
                            // text in item 119 are stored per port. Item 604 is then set for the
                            // UPS: 3 for frequency 4, otherwise 2.
                            if (actionType == 0) {
                                new util().cclsetData(Monitor1.osName, 112, 8, "", portIndex, 0);
                            } else if (actionType == 1){
                                new util().cclsetData(Monitor1.osName, 112, 9, "", portIndex, 0);
                            } else if (actionType == 2) {
                                new util().cclsetData(Monitor1.osName, 112, 10, "", portIndex, 0);
                            } //else

                            new util().cclsetData(Monitor1.osName, 119, -1, sCommand, portIndex, 0);

                            if (freq == 4) {
                                new util().cclsetUPSInfoData(Monitor1.osName, 604, 3, "", -1, portIndex, upsIndex, -1, 0);
                            } else {
                                new util().cclsetUPSInfoData(Monitor1.osName, 604, 2, "", -1, portIndex, upsIndex, -1, 0);
                            } //else
                        } //if (j != -1 && j < posIndex)

                        i = posIndex + 1;
                        posIndex = sUPSList.indexOf(';', i);
                    } //while

                    // A frequency-1 test schedule is deleted after it runs: the 1602 to 1613 rows
                    // after testNumber each move one place down, and the count in item 1601 drops
                    // by one.
                    i = new util().cclgetDataInt(Monitor1.osName, 1610, testNumber, 0);
                    if (i == 1) {
                        i = new util().cclgetDataInt(Monitor1.osName, 1601, -1, 0);
                        for (int j = testNumber + 1 ; j <i; j++) {
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1602, j, 0);
                            new util().cclsetData(Monitor1.osName, 1602, tmpInt2, "", j - 1, 0);
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1603, j, 0);
                            new util().cclsetData(Monitor1.osName, 1603, tmpInt2, "", j - 1, 0);
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1604, j, 0);
                            new util().cclsetData(Monitor1.osName, 1604, tmpInt2, "", j - 1, 0);
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1605, j, 0);
                            new util().cclsetData(Monitor1.osName, 1605, tmpInt2, "", j - 1, 0);
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1606, j, 0);
                            new util().cclsetData(Monitor1.osName, 1606, tmpInt2, "", j - 1, 0);
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1607, j, 0);
                            new util().cclsetData(Monitor1.osName, 1607, tmpInt2, "", j - 1, 0);
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1608, j, 0);
                            new util().cclsetData(Monitor1.osName, 1608, tmpInt2, "", j - 1, 0);
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1609, j, 0);
                            new util().cclsetData(Monitor1.osName, 1609, tmpInt2, "", j - 1, 0);
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1610, j, 0);
                            new util().cclsetData(Monitor1.osName, 1610, tmpInt2, "", j - 1, 0);
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1611, j, 0);
                            new util().cclsetData(Monitor1.osName, 1611, tmpInt2, "", j - 1, 0);
                            tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1612, j, 0);
                            new util().cclsetData(Monitor1.osName, 1612, tmpInt2, "", j - 1, 0);
                            tmpString = new util().cclgetDataString(Monitor1.osName, 1613, j, 0);
                            new util().cclsetData(Monitor1.osName, 1613, -1, tmpString, j - 1, 0);
                        }

                        new util().cclsetData(Monitor1.osName, 1601, i - 1, "", -1, 0);
                    }

                    // Setting testNumber to -1 stops further test checks, and item 116 becomes 5.
                    testNumber = -1;
                    new util().cclsetData(Monitor1.osName, 116, 5, "", -1, 0);
                } //if (schTestTime <= newTime)
            }

            // if at Remote Shutdown Procedure, count down the remote shutdown delay
            if (remoteShutdownFlag == 1) {
                // The first remote round loads the delay from item 210. A positive delay is
                // published in item 134 and announced with message 9. A delay of zero or less
                // hands over to ShutdownNow() at once, queuing message 6 and setting event 21,
                // which EventHandle() words as a shutdown by another agent.
                if (startRemoteDownDelay == 0) {
                    startRemoteDownDelay = 1;
                    remoteDownDelayCounter = new util().cclgetDataInt(Monitor1.osName, 210, -1, 0);
                    if (remoteDownDelayCounter > 0) // if the delay isn't zero
                    {
                        remoteDownAlarmIntervalCounter = new util().cclgetDataInt(Monitor1.osName, 211, -1, 0); // AlarmInterval
                        new util().cclsetData(Monitor1.osName, 134, remoteDownDelayCounter, "", -1, 0);
                        new util().WriteMessageQueue(9, -1, 0);
                    }
                    else { // if the delay is zero
                        remoteShutdownFlag = 0;
                        shutdownNowFlag = 1;
                        startClientDelay = 0;
                        new util().WriteMessageQueue(6, -1, 0);
                        new util().cclsetUPSInfoData(Monitor1.osName, 138, 21, "", -1, -1, 0, -1, 0);
                    }  //else for  if (remoteDownDelayCounter > 0)
                } //if (startRemoteDownDelay == 0)
                else {
                    // Later rounds count the delay down by the elapsed seconds. At 0 or below, it
                    // is set to -100 and handed over in the same way. Otherwise, message 9 is
                    // repeated whenever the interval counter from item 211 runs out, with the
                    // remaining delay stored in item 134 for the message text.
                    remoteDownDelayCounter = remoteDownDelayCounter - (int)cclQuotient;
                    if (remoteDownDelayCounter <= 0) {
                        remoteDownDelayCounter = -100;
                        remoteShutdownFlag = 0;
                        shutdownNowFlag = 1;
                        startClientDelay = 0;
                        new util().WriteMessageQueue(6, -1, 0);
                        new util().cclsetUPSInfoData(Monitor1.osName, 138, 21, "", -1, -1, 0, -1, 0);
                    } //if (remoteDownDelayCounter <= 0)
                    else {
                        remoteDownAlarmIntervalCounter = remoteDownAlarmIntervalCounter - (int)cclQuotient;
                        if (remoteDownAlarmIntervalCounter <= 0) {
                            remoteDownAlarmIntervalCounter = new util().cclgetDataInt(Monitor1.osName, 211, -1, 0);
                            new util().cclsetData(Monitor1.osName, 134, remoteDownDelayCounter, "", -1, 0);
                            new util().WriteMessageQueue(9, -1, 0);
                        }
                    } //else for if (remoteDownDelayCounter <= 0)
                } //else for if (startRemoteDownDelay == 0)
            } //if (remoteShutdownFlag == 1)
        } //if

        // Runs roughly every ten seconds. The warning and schedule frames are raised, and item 131
        // is cleared if it is 1 while item 133 reads 0. Because 133 is zeroed at the end of each
        // check, a non-zero 133 at the next check means it was set during the last ten seconds,
        // and 131 is then left alone.
        ccl10Sec = ccl10Sec + (int) cclQuotient;
        if (ccl10Sec >= 10) {
            ccl10Sec = 0;
            if (util.warnFrame != null) {
                util.warnFrame.toFront();
            }
            if (util.schframe != null) {
                util.schframe.toFront();
            }
            if (new util().cclgetDataInt(Monitor1.osName, 133, -1, 0) == 0) {
                if (new util().cclgetDataInt(Monitor1.osName, 131, -1, 0) == 1) {
                    new util().cclsetData(Monitor1.osName, 131, 0, "", -1, 0);
                }
            }
            new util().cclsetData(Monitor1.osName, 133, 0, "", -1, 0);
        }  //if

        // cclMin counts seconds and restarts at 0 once it reaches 60; any overshoot from a late
        // round is dropped.
        cclMin = cclMin + (int) cclQuotient;
        if (cclMin >= 60) {
            cclMin = 0;
        }  //if

        // Handles at most one queued message and then the current event record, on every round
        // that got past the clock checks, including rounds with zero whole seconds.
        MessagesHandle();
        EventHandle();
    } //void reDraw

    /**
     * Turns the event record read from item 138 into notifications. The record must be four
     * comma-separated integers: event, port, UPS and module. A null value, a missing comma or an
     * unparsable field makes the method return without doing anything. Each event code builds an
     * English text (content) for mail and SMS and a localized text (content2) for sendMessage(),
     * and writes an event-log entry when item 312 for that code is 1.
     */
    void EventHandle() {
        int cclReturn;
        String content;
        String content2;
        String tmpString;
        String tmpString2;
        String sPort = "";
        String sUPS = "";
        int portIndex = -1;
        int upsIndex = -1;
        int moduleIndex = -1;
        int tmpInt;

        String sTitle = "Winpower";
        tmpString = new util().cclgetDataString(Monitor1.osName, 138, -1, 0);
        if (tmpString == null) {
            return ;
        } //if (tmpString == null)

        int i = tmpString.indexOf(',', 0);
        if (i == -1) {
            return ;
        }
        int j = tmpString.indexOf(',', i + 1);
        if (j == -1) {
            return ;
        }
        int k = tmpString.indexOf(',', j + 1);
        if (k == -1) {
            return ;
        }

        content = tmpString.substring(0, i);
        try {
            cclReturn = Integer.parseInt(content);
        } catch (Exception e) {
            cclReturn = -1;
            return ;
        }

        try {
            content = tmpString.substring(i + 1, j);
            portIndex = Integer.parseInt(content);
        } catch (Exception e) {
            portIndex = -1;
            return ;
        }

        try {
            content = tmpString.substring(j + 1, k);
            upsIndex = Integer.parseInt(content);
        } catch (Exception e) {
            upsIndex = -1;
            return ;
        }

        try {
            content = tmpString.substring(k + 1, tmpString.length());
            moduleIndex = Integer.parseInt(content);
        } catch (Exception e) {
            moduleIndex = -1;
            return ;
        }

        // Ports 0 to 3 take their names from the four serial-port threads, and port 4 is USB. A
        // port or UPS index out of range leaves both labels empty, so the generic UPS wording is
        // used below.
        if (portIndex >= 0 && portIndex < 5 &&
            upsIndex >= 0 && upsIndex < 256) {
            switch(portIndex) {
                case 0:
                    sPort = ThreadCom1.sPortName;
                    break;
                case 1:
                    sPort = ThreadCom2.sPortName;
                    break;
                case 2:
                    sPort = ThreadCom3.sPortName;
                    break;
                case 3:
                    sPort = ThreadCom4.sPortName;
                    break;
                case 4:
                    sPort = "USB";
                    break;
            } //switch

            tmpString = new util().cclgetUPSInfoString(Monitor1.osName,
                                                       502, portIndex, upsIndex, -1, 0);

            // A UPS with no stored name is called UPS, and its address from item 2204 is added as
            // two hex digits in brackets, for example UPS(0A).
            if (tmpString == null || tmpString.equals("")) {
                tmpString = "UPS";
            } //if

            //append the UPS address in hex
            tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2204, portIndex, 0, upsIndex);

            String s1;
            try {
                s1 = Integer.toHexString(tmpInt).toUpperCase();
            } catch (Exception e) {
                s1="";
            }

            if(tmpInt>=0 && tmpInt<16){
                tmpString = tmpString + "(0" + s1+")";
            }else if(tmpInt>=16 && tmpInt<256){
                tmpString = tmpString + "(" + s1+")";
            }

            sUPS = tmpString;
        } //if

        // When both labels are known, the English text reads like "UPS(0A) in COM1", and the
        // localized text joins the same label and port with the EVENT_UPSINPORT resource.
        if (sPort.equals("") == false && sUPS.equals("") == false) {
            tmpString = sUPS + " in ";
            tmpString = tmpString + sPort;
            tmpString2 = sUPS + new util().mgetResourceMsg("EVENT_UPSINPORT");
            tmpString2 = tmpString2 + sPort;
        } else {
            tmpString = "UPS";
            tmpString2 = new util().mgetResourceMsg("UPS_NAME");
        } //else

        // Codes 0 to 32 are handled, and any other code is ignored. Only codes 0, 2, 3 and 5 also
        // check items 319 and 320 for SMS and pager sends. Codes 18 to 21 describe the host agent
        // and log no port or UPS.
        switch(cclReturn) {
        case 0: // battery low
            content = tmpString + " Battery Low.";
            content2 = new util().mgetResourceMsg("EVENT_BATTERY_LOW");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            // The event-log code differs from the event code; event 0, for example, logs code 1.
            // sendEMail2() and sendMessage() are called for every handled event, and both receive
            // the event code along with the text.
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(1, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
            if (tmpInt == 1) {
                new util().SendSMS(content);
            }
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
            if (tmpInt == 1) {
                // Pager codes used in this switch: 1 for battery low, 2 for a fault, 3 for input
                // power failure and 4 for overload.
                new util().SendPager(1);
            }
            break;
        case 1: // battery exhausted
            // Event 1 is what reDraw() sets when a UPS's item 702 countdown runs out.
            content = tmpString + " Battery Exhaust.";
            content2 = new util().mgetResourceMsg("EVENT_BATTERY_EXHAUST");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(8, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 2: // UPS fault
            String faultCode;
            String faultText;
            // With a module index other than -1, both texts name the module, and the fault code is
            // read from item 725 at the module index instead of the UPS index.
            if (moduleIndex != -1) {
                tmpString = sUPS +" Module" + String.valueOf(moduleIndex)+ " in " + sPort;
                tmpString2 = sUPS + new util().mgetResourceMsg("ModuleName") + String.valueOf(moduleIndex) + new util().mgetResourceMsg("EVENT_UPSINPORT") + sPort;
                faultCode = new util().cclgetUPSInfoString(Monitor1.osName, 725, portIndex, moduleIndex, -1, 0);
            } else {
                faultCode = new util().cclgetUPSInfoString(Monitor1.osName, 725, portIndex, upsIndex, -1, 0);
            }

            // A null or empty fault code gives the plain failure text. Otherwise both texts carry
            // the code; code X, for example, gives "UPS(0A) in COM1 Fail(Fault Code:X).".
            if (faultCode == null) {
                faultText = "";
                faultCode = "";
                content2 = new util().mgetResourceMsg("UPS_FAIL");
                content2 = new util().utilTransferUPS(content2, tmpString2) + ".";
            } else if (faultCode.equals("")) {
                faultText = "";
                content2 = new util().mgetResourceMsg("UPS_FAIL");
                content2 = new util().utilTransferUPS(content2, tmpString2) + ".";
            } else {
                faultText = "(Fault Code:" + faultCode;
                faultText = faultText + ")";
                content2 = new util().mgetResourceMsg("UPS_FAIL");
                content2 = new util().utilTransferUPS(content2, tmpString2) + "(";
                content2 = content2 + new util().mgetResourceMsg("Warning_faultcode") + faultCode;
                content2 = content2 + ").";
            }
            content = tmpString + " Fail" + faultText + ".";

            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(16, sPort, sUPS, faultCode, moduleIndex);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);

            tmpInt = new util().cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
            if (tmpInt == 1) {
                new util().SendSMS(content);
            }

            tmpInt = new util().cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
            if (tmpInt == 1) {
                new util().SendPager(2);
            }
            break;
        case 3: // output overload
            content = tmpString + " Output over load.";
            content2 = new util().mgetResourceMsg("EP_OutputOverload");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(6, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
            if (tmpInt == 1) {
                new util().SendSMS(content);
            }
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
            if (tmpInt == 1) {
                new util().SendPager(4);
            }
            break;
        case 4: // communication lost
            content2 = new util().mgetResourceMsg("EVENT_COMM_LOST");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " Communication lost.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(4, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 5: // input power failure
            content2 = new util().mgetResourceMsg("EVENT_POWER_FAILURE");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " Input Power Fail.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(0, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
            if (tmpInt == 1) {
                new util().SendSMS(content);
            }
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
            if (tmpInt == 1) {
                new util().SendPager(3);
            }
            break;
        case 6: // bypass
            content2 = new util().mgetResourceMsg("EVENT_BYPASS");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " working on bypass.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(10, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 7: // bypass without output
            content2 = new util().mgetResourceMsg("EVENT_BYPASS_NO_OUTPUT");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " working on bypass without output.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(34, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 8: // self test failed
            content2 = new util().mgetResourceMsg("EVENT_TEST_FAILED");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " selftest fail.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(13, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 9: // bypass phase sequence wrong
            content2 = new util().mgetResourceMsg("EVENT_PHASEWRONG");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " Phase sequence incorrect in Bypass.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(31, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 10: // battery switch not engaged
            content2 = new util().mgetResourceMsg("EVENT_BATNOTENGAGED");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " Battery switch not engaged.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(32, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 11: // internal warning
            content2 = new util().mgetResourceMsg("EVENT_INTERNALWARN");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " Internal warning.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(33, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 12: // output load unbalance
            content2 = new util().mgetResourceMsg("EVENT_LOADUNBANLANCE");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " Output load unbalance.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(30, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 13: // output load too high
            content2 = new util().mgetResourceMsg("EVENT_LOADHIGH");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " Output load too high.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(29, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 14: // maintain cover open
            content2 = new util().mgetResourceMsg("EVENT_COVER_OPEN");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + "'s maintain cover is open.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(35, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 15: // bypass not available
            content2 = new util().mgetResourceMsg("EVENT_BYPASS_ABNORMAL");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + "  bypass not available.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(36, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 16: // input power restored
            content2 = new util().mgetResourceMsg("EVENT_POWER_RESTORE");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " AC Restore.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(3, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 17: // communication established
            content2 = new util().mgetResourceMsg("EVENT_COMM_NORMAL");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = tmpString + " communication establish!";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(5, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 18: // agent start
            content2 = new util().mgetResourceMsg("EVENT_MONITOR_BOOT");
            content = "Agent start.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(15, "", "", "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 19: // agent stop
            content2 = new util().mgetResourceMsg("EVENT_MONITOR_STOP");
            content = "Agent Stop.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(17, "", "", "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        // Events 20 and 21 are set by checkShutdownSystem() and by the remote-shutdown countdown
        // in reDraw().
        case 20: // system shutdown
            content2 = new util().mgetResourceMsg("EP_SystemBeShutdown");
            content = "System is shutdown.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(2, "", "", "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 21: // system shutdown by other agent
            content2 = new util().mgetResourceMsg("EP_SystemBeShutdownByOtherAgent");
            content = "System is shutdown by other agent.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(18, "", "", "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 22: // special date shutdown
            content2 = new util().mgetResourceMsg("EP_DayClose");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            // Events 22 and 23 come from the scheduled-shutdown code in reDraw(), one for each
            // schedule frequency it reports.
            content = "Special date shutdown " + tmpString;
            content = content + " happen.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(19, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 23: // weekly shutdown
            content2 = new util().mgetResourceMsg("EP_WeekClose");
            content2 = new util().utilTransferUPS(content2, tmpString2);
            content = "Weekly shutdown " + tmpString;
            content = content + " happend.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(20, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 24: // self test start
            // The self-test and scheduled-test events put the localized UPS label in front of the
            // resource text, rather than passing both through utilTransferUPS().
            content2 = tmpString2 + " ";
            content2 = content2 + new util().mgetResourceMsg("EP_SelfTestStart");
            content = tmpString + " Self Test Start.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(21, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 25: // self test cancel
            content2 = tmpString2 + " ";
            content2 = content2 + new util().mgetResourceMsg("EP_SelfTestCancel");
            content = tmpString + " Self Test is cancel.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(22, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 26: // self test end
            content2 = tmpString2 + " ";
            content2 = content2 + new util().mgetResourceMsg("EP_SelfTestEnd");
            content = tmpString + " Self Test end.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(12, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 27: // special date test start
            content2 = tmpString2 + " ";
            content2 = content2 + new util().mgetResourceMsg("EP_DayTestStart");
            content = tmpString + " special date test start.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(23, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 28: // special date test cancel
            content2 = tmpString2 + " ";
            content2 = content2 + new util().mgetResourceMsg("EP_DayTestCancel");
            content = tmpString + " special date test is cancel.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(24, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 29: // special date test end
            content2 = tmpString2 + " ";
            content2 = content2 + new util().mgetResourceMsg("EP_DayTestEnd");
            content = tmpString + " special date test end.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(25, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 30: // monthly test start
            content2 = tmpString2 + " ";
            content2 = content2 + new util().mgetResourceMsg("EP_MonthTestStart");
            content = tmpString + " monthly test start.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(26, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 31: // monthly test cancel
            content2 = tmpString2 + " ";
            content2 = content2 + new util().mgetResourceMsg("EP_MonthTestCancel");
            content = tmpString + " monthly test is cancel.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(27, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        case 32: // monthly test end
            content2 = tmpString2 + " ";
            content2 = content2 + new util().mgetResourceMsg("EP_MonthTestEnd");
            content = tmpString + " monthly test end.";
            tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
            if (tmpInt == 1) {
                new util().writeEventLog(28, sPort, sUPS, "", -1);
            }
            new util().sendEMail2(sTitle, content, cclReturn);
            new util().sendMessage(Monitor1.osName, content2, cclReturn);
            break;
        } //switch
    } //void EventHandle


    /**
     * Takes the next entry from the message queue, if there is one, and shows and broadcasts the
     * matching text. An entry must hold three comma-separated integers (message, port, UPS), and
     * any format error drops it. The current date is formatted first using item 1102, because on
     * systems where Monitor1.osName is 29 the text is stored in UPS info item 140 together with a
     * bracketed tag and that date, in place of a popup.
     */
    void MessagesHandle() {
        int tmpInt;
        int messageIndex = -1;
        long tmpLong;
        int portIndex, upsIndex, i, j;

        String tmpString, tmpString2, tmpCommand, soundFile;
        String sUPS = "UPS";
        String sUPS2 = "UPS";
        int eventDescr = 0;
        int iFlag;

        tmpLong = System.currentTimeMillis();
        String dateString = null;
        dateString = new sutil().dateLongToString(
            new util().cclgetDataInt(
            Monitor1.osName, 1102,-1 ,0 ), tmpLong, 3, 0);


        // Equal read and write positions mean the queue is empty. Only one entry is taken per
        // call, so under run()'s pacing a backlog drains at about one message per second.
        if (messageQueueWrite == messageQueueRead) {
            return;
        } //if

        tmpString = new util().ReadMessageQueue();
        i = tmpString.indexOf(',', 0);
        if (i == -1) {
            return ;
        } //if

        j = tmpString.indexOf(',', i + 1);
        if (j == -1) {
            return ;
        } //if

        tmpCommand = tmpString.substring(0, i);
        try {
            messageIndex = Integer.parseInt(tmpCommand);
        } catch(Exception e) {
            messageIndex = -1;
            return ;
        } //try

        tmpCommand = tmpString.substring(i + 1, j);
        try {
            portIndex = Integer.parseInt(tmpCommand);
        } catch(Exception e) {
            portIndex = -1;
            return ;
        } //try

        tmpCommand = tmpString.substring(j + 1, tmpString.length());
        try {
            upsIndex = Integer.parseInt(tmpCommand);
        } catch(Exception e) {
            upsIndex = -1;
            return ;
        } //try

        // The labels are built as in EventHandle(): the name from item 502 plus the address in two
        // hex digits, then the port name or USB. sUPS joins them with " in " for the English
        // broadcast, and sUPS2 uses the EVENT_UPSINPORT resource for the localized popup.
        if (portIndex >= 0 && portIndex < 5 &&
            upsIndex >= 0 && upsIndex <= 255) {
            sUPS = new util().cclgetUPSInfoString(Monitor1.osName,
                                                  502, portIndex, upsIndex,
                                                  -1, 0);

            tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2204, portIndex, 0, upsIndex);

            String s1;
            try {
                s1 = Integer.toHexString(tmpInt).toUpperCase();
            } catch (Exception e) {
                s1="";
            }

            if(tmpInt>=0 && tmpInt<16){
                sUPS = sUPS + "(0" + s1+")";
            }else if(tmpInt>=16 && tmpInt<256){
                sUPS = sUPS + "(" + s1+")";
            }

            sUPS2 = sUPS + new util().mgetResourceMsg("EVENT_UPSINPORT");
            sUPS = sUPS + " in ";
            switch(portIndex) {
            case 0:
                sUPS = sUPS + ThreadCom1.sPortName;
                sUPS2 = sUPS2 + ThreadCom1.sPortName;
                break;
            case 1:
                sUPS = sUPS + ThreadCom2.sPortName;
                sUPS2 = sUPS2 + ThreadCom2.sPortName;
                break;
            case 2:
                sUPS = sUPS + ThreadCom3.sPortName;
                sUPS2 = sUPS2 + ThreadCom3.sPortName;
                break;
            case 3:
                sUPS = sUPS + ThreadCom4.sPortName;
                sUPS2 = sUPS2 + ThreadCom4.sPortName;
                break;
            case 4:
                sUPS = sUPS + "USB";
                sUPS2 = sUPS2 + "USB";
                break;
            } //switch (portIndex)
        } //if

        // Codes 0 to 9 are handled, and any other code is dropped after being read. Each case
        // builds an English broadcast from a fixed template and a localized popup text from a
        // resource. Stored texts carry [1,1,0] when there is no countdown and [1,0,n] when there
        // is one, matching the last three values passed to mPopupWarn() on other systems.
        switch(messageIndex) {
        case 0: // communication lost
            tmpString = "Communication Lost with #UPS#: Check connection and port setting.";
            tmpString = new sutil().sutilTransferHOST(tmpString);
            tmpString = new sutil().sutilTransferUPS(tmpString, sUPS);
            tmpString2 = new util().mgetResourceMsg("MSG_COMMUNICATION_LOST");
            tmpString2 = new sutil().sutilTransferUPS(tmpString2, sUPS2);
            if (Monitor1.osName == 29) {
                tmpString2 = tmpString2 + "[1,1,0]";
                tmpString2 = tmpString2 + dateString;
                new util().cclsetUPSInfoData(Monitor1.osName,140,0, tmpString2, 0, 0, 0, 0, 0);
            } else {
                new util().mPopupWarn(tmpString2, 1, 1, 0);
            }
            tmpString = new sutil().sutilTransferTIME(tmpString, 0);

            if (Monitor1.osName != 29) {
                if (util.warnFrame != null) {
                    util.warnFrame.toFront();
                }
            }

            new util().mBroadcastMsg(Monitor1.osName, tmpString, 3000);
            break;

        case 1: // communication restored
            tmpString = "Communication with #UPS# Restored.";
            tmpString = new sutil().sutilTransferHOST(tmpString);
            tmpString = new sutil().sutilTransferUPS(tmpString, sUPS);

            tmpString2 = new util().mgetResourceMsg("MSG_COMM_NORMAL");
            tmpString2 = new sutil().sutilTransferUPS(tmpString2, sUPS2);
            if (Monitor1.osName == 29) {
                tmpString2 = tmpString2 + "[1,1,0]";
                tmpString2 = tmpString2 + dateString;
                new util().cclsetUPSInfoData(Monitor1.osName, 140, 0, tmpString2, 0, 0, 0, 0, 0);
            } else {
                new util().mPopupWarn(tmpString2, 1, 1, 0);
            }
            tmpString = new sutil().sutilTransferTIME(tmpString, 0);

            if (Monitor1.osName != 29) {
                if (util.warnFrame != null) {
                    util.warnFrame.toFront();
                }
            }

            new util().mBroadcastMsg(Monitor1.osName, tmpString, 3000);
            break;
        case 2: // input power failed
            // Item 812 is the same flag checkShutdownSystem() uses to decide on a host shutdown.
            // Here it picks between the text warning of a system shutdown and the text warning
            // only about the UPS.
            tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 812, portIndex, upsIndex, -1, 0);

            if(tmpInt==1){
                tmpString = "#UPS# input power failed, System will be shutdown in #TIME# min!";
                tmpString2 = new util().mgetResourceMsg("MSG_POWER_FAIL2");
            }else{
                tmpString = "#UPS# input power failed, it will be shutdown in #TIME# min!";
                tmpString2 = new util().mgetResourceMsg("MSG_POWER_FAIL");
            }

            tmpString = new sutil().sutilTransferHOST(tmpString);
            tmpString = new sutil().sutilTransferUPS(tmpString, sUPS);

            tmpString2 = new sutil().sutilTransferHOST(tmpString2);
            tmpString2 = new sutil().sutilTransferUPS(tmpString2, sUPS2);

            // The countdown shown is the UPS's item 702 value, the same countdown reDraw() runs
            // down before it shuts the UPS off.
            tmpInt = new util().cclgetUPSInfoInt(
                Monitor1.osName, 702, portIndex, upsIndex, -1, 0);

            if (Monitor1.osName == 29) {
                tmpString2 = tmpString2 + "[1,0," +
                    Integer.toString(tmpInt) + "]";
                tmpString2 = tmpString2 + dateString;
    new util().cclsetUPSInfoData(Monitor1.osName,140,0, tmpString2, 0, 0, 0, 0, 0);
            } else {
                new util().mPopupWarn(tmpString2, 1, 0, tmpInt);
            }
            tmpString = new sutil().sutilTransferTIME(tmpString, tmpInt);

            if (Monitor1.osName != 29) {
                if (util.warnFrame != null) {
                    util.warnFrame.toFront();
                }
            }

            new util().mBroadcastMsg(Monitor1.osName, tmpString, 3000);
            break;

        case 3: // input power restored
            tmpString = "#UPS# input power restored.";
            tmpString = new sutil().sutilTransferHOST(tmpString);
            tmpString = new sutil().sutilTransferUPS(tmpString, sUPS);

            tmpString2 = new util().mgetResourceMsg("MSG_POWER_RESTORE");
            tmpString2 = new sutil().sutilTransferHOST(tmpString2);
            tmpString2 = new sutil().sutilTransferUPS(tmpString2, sUPS2);
            if (Monitor1.osName == 29) {
                tmpString2 = tmpString2 + "[1,1,0]";
                tmpString2 = tmpString2 + dateString;
                new util().cclsetUPSInfoData(Monitor1.osName, 140, 0, tmpString2, 0, 0,0, 0,0);
            } else {
                new util().mPopupWarn(tmpString2, 1, 1, 0);
            }
            tmpString = new sutil().sutilTransferTIME(tmpString, 0);
            // A sound is played only when the configured file name has more than two characters,
            // so an empty setting plays nothing.
            soundFile = new util().cclgetDataString(Monitor1.osName, 224, -1, 0);
            if (soundFile.length() > 2) {
                new util().PlaySound(soundFile);
            } //if

            if (Monitor1.osName != 29) {
                if (util.warnFrame != null) {
                    util.warnFrame.toFront();
                }
            }

            new util().mBroadcastMsg(Monitor1.osName, tmpString, 3000);
            break;

        case 4: // battery low
            tmpString = "#UPS# Battery low!";
            tmpString = new sutil().sutilTransferHOST(tmpString);
            tmpString = new sutil().sutilTransferUPS(tmpString, sUPS);

            tmpString2 = new util().mgetResourceMsg("MSG_BATTERY_LOW");
            tmpString2 = new sutil().sutilTransferHOST(tmpString2);
            tmpString2 = new sutil().sutilTransferUPS(tmpString2, sUPS2);

            if (Monitor1.osName == 29) {
                tmpString2 = tmpString2 + "[1,1,0]";
                tmpString2 = tmpString2 + dateString;
                new util().cclsetUPSInfoData(Monitor1.osName, 140, 0, tmpString2, 0, 0, 0, 0, 0);
            } else {
                new util().mPopupWarn(tmpString2, 1, 1, 0);
            }
            tmpString = new sutil().sutilTransferTIME(tmpString, 0);
            new util().mBroadcastMsg(Monitor1.osName, tmpString, 3000);

            soundFile = new util().cclgetDataString(Monitor1.osName, 225, -1, 0);
            if (soundFile.length() > 2) {
                new util().PlaySound(soundFile);
            }
            if (Monitor1.osName != 29) {
                if (util.warnFrame != null) {
                    util.warnFrame.toFront();
                }
            }

            // When item 811 for this UPS is 1 and the status check with 32 returns 1, the
            // battery-low message also runs the same three steps reDraw() runs when item 702
            // expires: remote check, host check and UPS shutdown.
            tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, upsIndex, -1, 0);
            iFlag = new util().cclgetUPSInfoInt(Monitor1.osName, 811, portIndex, upsIndex, -1, 0);
            // auto shutdown when battery low
            if (iFlag == 1 && new sutil().sCheckUPSStatus(tmpInt, 32) == 1) {
                new util().checkRemoteShutdownByUPS(portIndex, upsIndex);
                checkShutdownSystem(portIndex, upsIndex);
                ShutdownUPS(portIndex, upsIndex, 0);
            }
            break;

        case 5: // host shutdown alarm
            tmpString = "ALARM, HOST #HOST# will be down in #TIME# min!";
            tmpString = new sutil().sutilTransferHOST(tmpString);
            tmpString = new sutil().sutilTransferUPS(tmpString, sUPS);

            tmpString2 = new util().mgetResourceMsg("ALARM");
            tmpString2 = new sutil().sutilTransferHOST(tmpString2);
            tmpString2 = new sutil().sutilTransferUPS(tmpString2, sUPS2);

            // Like message 2, the countdown comes from the UPS's item 702 value.
            tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 702, portIndex, upsIndex, -1, 0);

            if (Monitor1.osName == 29) {
                tmpString2 = tmpString2 + "[1,0," +
                    Integer.toString(tmpInt) + "]";
                tmpString2 = tmpString2 + dateString;
                new util().cclsetUPSInfoData(Monitor1.osName, 140, 0, tmpString2, 0, 0,0, 0,0);
            } else {
                new util().mPopupWarn(tmpString2, 1, 0, tmpInt);
            }
                tmpString = new sutil().sutilTransferTIME(tmpString, tmpInt);
                new util().mBroadcastMsg(Monitor1.osName, tmpString, 3000);
                soundFile = new util().cclgetDataString(Monitor1.osName, 226, -1, 0);
                if (soundFile.length() > 2) {
                    new util().PlaySound(soundFile);
                } //if

                if (Monitor1.osName != 29) {
                    if (util.warnFrame != null) {
                        util.warnFrame.toFront();
                    }
                }

                break;

            case 6: // host is being shut down
                tmpString = "HOST #HOST# is being shut down.";
                tmpString = new sutil().sutilTransferHOST(tmpString);
                tmpString = new sutil().sutilTransferUPS(tmpString, sUPS);

                tmpString2 = new util().mgetResourceMsg("SHUTDOWN");
                tmpString2 = new sutil().sutilTransferHOST(tmpString2);
                tmpString2 = new sutil().sutilTransferUPS(tmpString2, sUPS2);
                if (Monitor1.osName == 29) {
                    tmpString2 = tmpString2 + "[1,1,0]";
                    tmpString2 = tmpString2 + dateString;
                    new util().cclsetUPSInfoData(Monitor1.osName, 140, 0, tmpString2, 0, 0, 0, 0, 0);
                } else {
                    new util().mPopupWarn(tmpString2, 1, 1, 0);
                }
                tmpString = new sutil().sutilTransferTIME(tmpString, 0);
                new util().mBroadcastMsg(Monitor1.osName, tmpString, 3000);

                if (Monitor1.osName != 29) {
                    if (util.warnFrame != null) {
                        util.warnFrame.toFront();
                    }
                }
                break;

            case 7: // stored message text
                // Messages 7 and 8 take their text from item 117. ShutdownNow() stores its
                // client-delay text there and queues message 8, with the countdown in item 134.
                tmpString = new util().cclgetDataString(Monitor1.osName, 117, -1, 0);
                tmpString = new sutil().sutilTransferHOST(tmpString);
                tmpString = new sutil().sutilTransferUPS(tmpString, sUPS);
                if (Monitor1.osName == 29) {
                    tmpString2 = tmpString + "[1,1,0]";
                    tmpString2 = tmpString2 + dateString;
                    new util().cclsetUPSInfoData(Monitor1.osName, 140, 0, tmpString2, 0, 0, 0, 0, 0);
                } else {
                    new util().mPopupWarn(tmpString, 1, 1, 0);
                }
                tmpString = new sutil().sutilTransferTIME(tmpString, 0);
                new util().mBroadcastMsg(Monitor1.osName, tmpString, 3000);

                if (Monitor1.osName != 29) {
                    if (util.warnFrame != null) {
                        util.warnFrame.toFront();
                    }
                }
                break;

            case 8: // stored message text with countdown
                tmpString = new util().cclgetDataString(Monitor1.osName, 117, -1, 0);
                tmpString = new sutil().sutilTransferHOST(tmpString);
                tmpString = new sutil().sutilTransferUPS(tmpString, sUPS);
                tmpInt = new util().cclgetDataInt(Monitor1.osName, 134, -1, 0);
                if (Monitor1.osName == 29) {
                    tmpString2 = tmpString + "[1,0," +
                        Integer.toString(tmpInt) + "]";
                    tmpString2 = tmpString2 + dateString;
                    new util().cclsetUPSInfoData(Monitor1.osName, 140, 0, tmpString2, 0, 0, 0, 0, 0);
                } else {
                    new util().mPopupWarn(tmpString, 1, 0, tmpInt);
                }
                tmpString = new sutil().sutilTransferTIME(tmpString, tmpInt);
                new util().mBroadcastMsg(Monitor1.osName, tmpString, 3000);

                if (Monitor1.osName != 29) {
                    if (util.warnFrame != null) {
                        util.warnFrame.toFront();
                    }
                }
                break;

            case 9: // remote shutdown countdown
                // Message 9 uses a fixed English text naming sRemoteDownIP for both the popup and
                // the broadcast, with the remaining delay that reDraw() stores in item 134.
                tmpString = "Receive shutdown signal from remote agent " + sRemoteDownIP + ".";
                tmpString = tmpString + "\nSystem will be shutdown in #TIME# minute!";
                tmpInt = new util().cclgetDataInt(Monitor1.osName, 134, -1, 0);
                if (Monitor1.osName == 29) {
                    tmpString2 = tmpString + "[1,0," +
                        Integer.toString(tmpInt) + "]";
                    tmpString2 = tmpString2 + dateString;
                    new util().cclsetUPSInfoData(Monitor1.osName, 140, 0, tmpString2, 0, 0, 0, 0, 0);
                } else {
                    new util().mPopupWarn(tmpString, 1, 0, tmpInt);
                }
                tmpString = new sutil().sutilTransferTIME(tmpString, tmpInt);
                new util().mBroadcastMsg(Monitor1.osName, tmpString, 3000);

                if (Monitor1.osName != 29) {
                    if (util.warnFrame != null) {
                        util.warnFrame.toFront();
                    }
                }
                break;
        }
    }

    /**
     * Replaces every %d in the text with the number, rescanning from the start after each
     * replacement. Example: "Wait %d of %d" with 5 gives "Wait 5 of 5"; text with no %d comes back
     * unchanged.
     */
    String mTransferNumber(String string, int number) {
        String transString = "%d";
        String tmpString;
        int start = 0, end = string.length();
        int index = string.indexOf(transString, 0);

        while (index != -1) {
                tmpString = string.substring(start, index);
            tmpString = tmpString + String.valueOf(number);
             tmpString = tmpString + string.substring(index + transString.length(), end);
             string = tmpString;
             index = string.indexOf(transString, 0);
             end = string.length();
            } //while
            return string;
    } //String mTransferNumber


    /**
     * For the osName values listed, it calls ShareMemFuns.SaveAndQuit() with the caller's flag;
     * for any other system it does nothing.
     */
    public void CloseAP(int enableSaveFile) {
        int realSaveFile = 0;

        realSaveFile = enableSaveFile;

        switch(Monitor1.osName) {
           case 1:
           case 2:
           case 3:
           case 10:
           case 11:
           case 12:
           case 23:
           case 29:
            new ShareMemFuns().SaveAndQuit(realSaveFile);
               break;
        }
    }

    /**
     * Chooses the shutdown action by Monitor1.osName. One group goes through ShareMemFuns, with
     * second argument 1 or 0 depending on the group. System 6 calls the no-argument
     * ShareMemFuns.ShutdownOS(). The others run a command through mRunShutdownFile() with 300000
     * as its last argument. Values not listed do nothing.
     */
    public void ShutdownOS(String string, int shutdownForce) {
        String filename;
        String uName;

        switch(Monitor1.osName) {
        case 1:
        case 11:
        case 12:
        case 23:
        case 29:
            new ShareMemFuns().ShutdownOS("shutdown", 1);
            break;
        case 2:
        case 3:
        case 10:
            new ShareMemFuns().ShutdownOS("shutdown", 0);
            break;

        case 6:
            new ShareMemFuns().ShutdownOS();
            break;

        case 7:
        case 15:
        case 17:
        case 20:
            new util().mRunShutdownFile(Monitor1.osName, "init 0", 300000);
            break;

        case 8:
        case 24:
            new util().mRunShutdownFile(Monitor1.osName, "poweroff", 300000);
            break;

        case 9:
        case 28:
            float fv;

            // For systems 9 and 28, the command depends on os.version parsed as a number. On
            // SunOS, 5.7 or higher gets init 5, a lower version gets init 0, and an unparsable
            // version counts as 5.9. Elsewhere the threshold is 7 and the fallback is 9.0.
            // Example: SunOS 5.6 gives init 0, and 5.8 gives init 5.
            uName = System.getProperty("os.name");

            if (uName.equalsIgnoreCase("SunOS")) {
                uName = System.getProperty("os.version");
                try {
                    fv = new Float(uName).floatValue();
                } catch (Exception e) {
                    fv = (float) 5.9;
                }
                if (fv >= 5.7) {
                    new util().mRunShutdownFile(Monitor1.osName, "init 5", 300000);
                } else {
                    new util().mRunShutdownFile(Monitor1.osName, "init 0", 300000);
                }
            } else {
                uName = System.getProperty("os.version");
                try {
                    fv = new Float(uName).floatValue();
                } catch (Exception e) {
                    fv = (float) 9.0;
                }
                if (fv >= 7) {
                    new util().mRunShutdownFile(Monitor1.osName, "init 5", 300000);
                } else {
                    new util().mRunShutdownFile(Monitor1.osName, "init 0", 300000);
                }
            }
            break;
        case 13:
            new util().mRunShutdownFile(Monitor1.osName, "shutdown", 300000);
            break;
        case 14:
            // System 14 appends shutdownOS to the path text stored in item 124 and runs the
            // result.
            filename = new util().cclgetDataString(Monitor1.osName, 124, -1, 0);
            filename = filename + "shutdownOS";
            new util().mRunShutdownFile(Monitor1.osName, filename, 300000);
            break;
        case 16:
            new util().mRunShutdownFile(Monitor1.osName, "shutdown -h now", 300000);
            break;
        case 21:
            filename = new util().getPath(Monitor1.osName) + "/shutdown";
            new util().mRunShutdownFile(Monitor1.osName, filename, 300000);
            break;
        } //switch
        return;
    }

    /**
     * Uses the same dispatch as ShutdownOS(), except that the ShareMemFuns group calls
     * SuspendOS(). System 6 and the command-based systems get exactly the same actions as in
     * ShutdownOS(), and values not listed do nothing.
     */
    public void SuspendOS() {
        switch(Monitor1.osName) {
        case 1:
        case 2:
        case 3:
        case 10:
        case 11:
        case 12:
        case 23:
        case 29:
            new ShareMemFuns().SuspendOS();
            break;
        case 6:
            new ShareMemFuns().ShutdownOS();
            break;
        case 7:
        case 15:
        case 17:
        case 20:
            new util().mRunShutdownFile(Monitor1.osName, "init 0", 300000);
            break;

        case 8:
        case 24:
            new util().mRunShutdownFile(Monitor1.osName, "poweroff", 300000);
            break;

        case 9:
        case 28:
            String uName = System.getProperty("os.name");
            float fv;

            if (uName.equalsIgnoreCase("SunOS")) {
                uName = System.getProperty("os.version");
                try {
                    fv = new Float(uName).floatValue();
                } catch (Exception e) {
                    fv = (float) 5.9;
                }
                if (fv >= 5.7) {
                    new util().mRunShutdownFile(Monitor1.osName, "init 5", 300000);
                } else {
                    new util().mRunShutdownFile(Monitor1.osName, "init 0", 300000);
                }
            } else {
                uName = System.getProperty("os.version");
                try {
                    fv = new Float(uName).floatValue();
                } catch (Exception e) {
                    fv = (float) 9.0;
                }
                if (fv >= 7) {
                    new util().mRunShutdownFile(Monitor1.osName, "init 5", 300000);
                } else {
                    new util().mRunShutdownFile(Monitor1.osName, "init 0", 300000);
                }
            }
            break;

        case 13:
            new util().mRunShutdownFile(Monitor1.osName, "shutdown", 300000);
            break;
        case 14:
            uName = new util().cclgetDataString(Monitor1.osName, 124, -1, 0);
            uName = uName + "shutdownOS";
            new util().mRunShutdownFile(Monitor1.osName, uName, 300000);
            break;
        case 16:
            new util().mRunShutdownFile(Monitor1.osName, "shutdown -h now", 300000);
            break;
        case 21:
            uName = new util().getPath(Monitor1.osName) + "/shutdown";
            new util().mRunShutdownFile(Monitor1.osName, uName, 300000);
            break;
        } //switch
    }

    /**
     * Called each second-block round while shutdownNowFlag is 1, with the elapsed seconds. The
     * first call only starts the client countdown: it stores 10 in item 134 and the
     * START_CLIENT_DELAY text in item 117, then queues message 8 to announce it. Later calls count
     * down, and at 0 or below, if item 139 is 1, waiting continues until the counter reaches -60.
     * After that the flags are reset, an optional command runs, and the host is suspended or shut
     * down.
     */
    public void ShutdownNow(int times) {
        int tmpInt = 0;
        int shutdownForce = 1;
        // The configuration is written out on every call, including the calls that only count
        // down.
        new util().mWriteCFG(Monitor1.osName);

        if (startClientDelay == 0) {
            startClientDelay = 1;
            ClientDelayCounter = 10;
            new util().cclsetData(Monitor1.osName, 134, ClientDelayCounter, "", -1, 0);
            new util().cclsetData(Monitor1.osName, 117, -1, Monitor1.resMonitor.getString("START_CLIENT_DELAY"),
                             -1, 0);
            new util().WriteMessageQueue(8, -1, 0);
           return ;
        }

       ClientDelayCounter -= times;
       if (ClientDelayCounter > 0) {
           return ;
       }

       // Example with one-second calls: the first call sets 10 and the eleventh brings the counter
       // to 0. With item 139 at 1, the counter must then fall to -60, which takes 60 more calls.
       tmpInt = new util().cclgetDataInt(Monitor1.osName, 139, -1, 0);
       if (tmpInt == 1 && ClientDelayCounter > -60) {
          return ;
       }

       // The counter and both flags are reset before the slow shutdown work, so reDraw() stops
       // calling this method and any later request starts a fresh countdown.
       ClientDelayCounter = -100;
       shutdownNowFlag = 0;
       startClientDelay = 0;

        if (new util().cclgetDataString(Monitor1.osName, 235, -1, 0).length() > 0) {
            if (new util().cclgetDataInt(Monitor1.osName, 262, -1, 0) == 1) {
                // The command in item 235 runs only when it is non-empty and item 262 is 1. Item
                // 236 is multiplied by 1000 to form the last argument, the same argument
                // ShutdownOS() passes as 300000.
                new util().mRunShutdownFile(Monitor1.osName, new util().cclgetDataString(Monitor1.osName, 235, -1, 0),
                                        new util().cclgetDataInt(Monitor1.osName, 236, -1, 0) * 1000L);
            }
        }
        // When item 204 is 1 the host is suspended. Otherwise the application is closed with
        // saving enabled before the operating system is shut down.
        tmpInt = new util().cclgetDataInt(Monitor1.osName, 204, -1, 0);
        if (tmpInt == 1) {
            SuspendOS();
        } else {
            CloseAP(1);
            ShutdownOS("shutdown", shutdownForce);
        }
    }

    // start the system shutdown if this UPS is set to shut the system down
    void checkShutdownSystem(int portIndex, int upsIndex) {
        int tmpInt;

        tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 812, portIndex, upsIndex, -1, 0);

        // The shutdownNowFlag check means only the first UPS that triggers queues message 6 and
        // sets event 20; later triggers while the flag is 1 change nothing.
        if (tmpInt == 1) {
            if (shutdownNowFlag != 1) {
                shutdownNowFlag = 1;
                startClientDelay = 0;
                new util().WriteMessageQueue(6, -1, 0);
                new util().cclsetUPSInfoData(Monitor1.osName, 138, 20, "", -1, -1, 0, -1, 0);
            } //if (shutdownNowFlag != 1)
        } //if (tmpInt == 1)

        return ;

    } // void checkShutdownSystem

    /**
     * The ShutdownUPS method sends the shutdown command to a UPS.
     *
     * @param portIndex it is the index of the port on which UPS was plugged.
     * @param upsIndex it is the index of the UPS plugged on the port of "portIndex".
     * @param type 1 for a schedule shutdown with restart time, otherwise a plain shutdown.
     */
    void ShutdownUPS(int portIndex, int upsIndex, int type) {
        int ma;
        int minute;
        String sShutdownTime;
        String sRestartTime;
        String tmpString;
        String sAddress;
        int Protocol = 0;
        String sCommand;
        long schShutdownTime;

        // The value from item 810 becomes the shutdown-time field after being raised to at least
        // 12. At 60 or more it is divided by 60, rounded and written as two digits capped at 99,
        // so 150 gives 03. Below 60 it becomes a point followed by tenths of that quotient, so 30
        // gives .5 and 12 gives .2.
        ma = new util().cclgetUPSInfoInt(Monitor1.osName, 810,
                                portIndex, upsIndex,
                                -1, 0);

        if (ma < 12) {
            ma = 12;
        }

        sShutdownTime = "";
        float cclFloat = ma;
        cclFloat = cclFloat / 60;
        if (ma >= 60) {
            minute = (int) (cclFloat + 0.5);
            if (minute >= 99) {
                minute = 99;
                sShutdownTime = String.valueOf(minute);
            } else if (minute >= 10) {
                sShutdownTime = String.valueOf(minute);
            } else {
                sShutdownTime = "0" + minute;
            }
        } else {
            minute = (int) ((cclFloat + 0.05) * 10);
            sShutdownTime = "." + minute;
        }

        if (type == 1) // schedule shutdown
        {
            System.currentTimeMillis();
            // The restart field is the gap between schOnTime and schOffTime, rounded to whole
            // seconds and then to whole minutes, capped at 9999 and zero-padded to four digits; a
            // gap of 7,200,000 ms gives 0120.
            schShutdownTime = schOnTime - schOffTime;
            schShutdownTime = (schShutdownTime + 500) / 1000;

            cclFloat = schShutdownTime;
            cclFloat = cclFloat / 60;
                minute = (int) (cclFloat + 0.5);
            sRestartTime = "";

            if (minute > 9999) {
                minute = 9999;
            }

            if (minute >= 1000) {
                sRestartTime = String.valueOf(minute);
            } else if (minute >= 100) {
                sRestartTime = "0" + minute;
            } else if (minute >= 10) {
                sRestartTime = "00" + minute;
            } else {
                sRestartTime = "000" + minute;
            }

            minute = new util().cclgetDataIntExt(Monitor1.osName, 2204, portIndex, 0, upsIndex);
            try {
                tmpString = Integer.toHexString(minute).toUpperCase();
            } catch (Exception e) {
                tmpString = "";
            }
            // Addresses 0 to 255 become a comma and two hex digits, and other addresses add
            // nothing. Example: shutdown field .2, restart 0120 and address 1 give S.2R0120,01,
            // which is sent with command code 12.
            if(minute>=0 && minute<16){
                sAddress = ",0" + tmpString;
            }else if(minute>=16 && minute<256){
                sAddress = "," + tmpString;
            }else{
                sAddress = "";
            }

            sCommand = "S" + String.valueOf(sShutdownTime);
            sCommand = sCommand + "R";
            sCommand = sCommand + sRestartTime;
            sCommand = sCommand + sAddress;
            new util().mSendLongCommand(Monitor1.osName, 12, sCommand, 0, portIndex);
            // The three-second pause blocks the timer thread inside reDraw(). reDraw()'s
            // elapsed-time accounting then subtracts those seconds from every countdown in the
            // following round.
            try { Thread.sleep(3000); }catch(Exception e){}
        } else {
            minute = new util().cclgetDataIntExt(Monitor1.osName, 2204, portIndex, 0, upsIndex);
            try {
                tmpString = Integer.toHexString(minute).toUpperCase();
            } catch (Exception e) {
                tmpString = "";
            }
            if(minute>=0 && minute<16){
                sAddress = ",0" + tmpString;
            }else if(minute>=16 && minute<256){
                sAddress = "," + tmpString;
            }else{
                sAddress = "";
            }

            // For a plain shutdown, protocol 4 or 12 from item 2205 still gets the restart field
            // R0001, while other protocols get only S and the address, such as S.2,01. Both forms
            // are sent with command code 11.
            Protocol = new util().cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, upsIndex);

            if( Protocol == 4 || Protocol == 12) {
                sCommand = "S" + String.valueOf(sShutdownTime);
                sCommand = sCommand + "R0001"; //restart time fixed to 1 minute
                sCommand = sCommand + sAddress;
                new util().mSendLongCommand(Monitor1.osName, 11, sCommand, 0, portIndex);
            } else {
                sCommand = "S" + String.valueOf(sShutdownTime);
                sCommand = sCommand + sAddress;
                new util().mSendLongCommand(Monitor1.osName, 11, sCommand, 0, portIndex);
            }
            try { Thread.sleep(3000); }catch(Exception e){}
        } //else

        return;
    }
}
