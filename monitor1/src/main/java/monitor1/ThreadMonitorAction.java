/*
 * Runs a background loop that once a second fetches a pending integer code through util, stores it
 * in a 32-slot ring buffer held in static fields, then takes at most one code out and acts on it.
 * The actions are handling lost device communication, reloading the message bundle for the chosen
 * locale, picking the next scheduled shutdown or test time for ThreadTimer, and sending test
 * pager, email or SMS messages. Codes that no case handles are taken from the buffer and ignored.
 * Each pass stores at most one code and handles at most one.
 */
package monitor1;

import java.net.InetAddress;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import sclass.SPreferenceClass;

class ThreadMonitorAction extends Thread {
    long minPrime;
    /**
     * Set to 1 while reDraw runs and back to 0 after it, so a pass only starts when no other pass
     * is marked as running; it is static, so every instance shares it.
     */
    static int cclredraw = 0;
    /**
     * The write index points at the slot written last and the read index at the slot handled last;
     * when they are equal, nothing is waiting.
     */
    static int cclMonitorActionWrite = 0, cclMonitorActionRead = 0;
    static int[] cclMonitorActionBuffer = new int[32];

    ThreadMonitorAction(long minPrime) {
	this.minPrime = minPrime;
    }

    public void run() {

	for (; ; ) {
	    if (cclredraw == 0) {
		cclredraw = 1;
		reDraw();
		cclredraw = 0;
	    }
	    try {
		Thread.sleep(1000L);
	    } catch (InterruptedException e) { }
	}
    }

    void reDraw() {
	int cclReturn = 0;
	int cclIndex = 0;
	// A value of -1 means there is no new code to store on this pass.
	cclReturn = new util().cclgetDataInt(Monitor1.osName, 116, -1, 0);
	if (cclReturn != -1) {
	    // Moves the write index forward and wraps after the last slot; for example, with write at
	    // 31 the code goes to slot 0 and write becomes 0.
	    if (cclMonitorActionWrite + 1 < 32 && cclMonitorActionWrite + 1 >= 0) {
		cclMonitorActionBuffer[cclMonitorActionWrite + 1] = cclReturn;
		cclMonitorActionWrite = cclMonitorActionWrite + 1;
	    } else {
		cclMonitorActionBuffer[0] = cclReturn;
		cclMonitorActionWrite = 0;
	    }
	}
	if (cclMonitorActionWrite != cclMonitorActionRead) {
	    // Moves the read index forward with the same wrap as the write side, and only then reads
	    // the slot, so it ends on the slot it has just handled.
	    cclMonitorActionRead++;
	    if (!(cclMonitorActionRead < 32) || cclMonitorActionRead < 0) {
		cclMonitorActionRead = 0;
	    }
	    cclIndex = cclMonitorActionBuffer[cclMonitorActionRead];

	    switch (cclIndex) {
		case 0: {
		    /* Device communication is lost */
		    if (new util().cclgetDataInt(Monitor1.osName, 113, -1, 0) == 1) {
			if (new util().cclgetDataInt(Monitor1.osName, 114, -1, 0) == 0) {
			    if (new util().mAutoSearchComPort() == -1) {
				new util().cclsetData(Monitor1.osName, 117, -1,
						      Monitor1.resMonitor.getString("COMMUNICATION_LOST"), -1L, 0);
				new util().WriteMessageQueue(7, -1, 0);
			    }
			}
			// Clears 113 whatever the nested checks gave, so one raised flag is handled once.
			new util().cclsetData(Monitor1.osName, 113, 0, "", -1L, 0);
		    }
		    break;
		}
		case 1: {
		    // Item 118 is 1 while the bundle is being swapped and goes back to 0 afterwards.
		    new util().cclsetData(Monitor1.osName, 118, 1, "", -1L, 0);
		    Monitor1.currentLocale = SPreferenceClass.locales[new util().cclgetDataInt(Monitor1.osName, 1101, -1, 0)];
		    try {
			Monitor1.resMonitor = ResourceBundle.getBundle(
			    "pelrenex.ExMessage", Monitor1.currentLocale);
		    }
		    catch (MissingResourceException mre) {
			// When no bundle is found, the previous resMonitor stays in use.
			System.out.println(mre.toString());
		    }
		    new util().cclsetData(Monitor1.osName, 118, 0, "", -1L, 0);
		    break;
		}
		case 3: {
		    /* Schedule shutdown list */
		    int tmpInt = new util().cclgetDataInt(Monitor1.osName, 1501, -1, 0);
		    int i, tmpInt2, year, month, day, hour, min, sec, freq, number = -1;
		    // newTime starts at a large bound, so the first future time found is always smaller
		    // and replaces it.
		    long tmpLong, newTime = 62000000000000L, todayTime;
		    Date today = new Date(System.currentTimeMillis()), ddd;
		    todayTime = today.getTime();

		    if (tmpInt > 0) {
			for (i = 0; i < tmpInt; i++) {
			    tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1502, i, 0);
			    // Only entries whose 1502 value is 1 take part.
			    if (tmpInt2 == 1) {
				year = new util().cclgetDataInt(Monitor1.osName, 1503, i, 0);
				month = new util().cclgetDataInt(Monitor1.osName, 1504, i, 0);
				day = new util().cclgetDataInt(Monitor1.osName, 1505, i, 0);
				hour = new util().cclgetDataInt(Monitor1.osName, 1506, i, 0);
				min = new util().cclgetDataInt(Monitor1.osName, 1507, i, 0);
				sec = new util().cclgetDataInt(Monitor1.osName, 1508, i, 0);
				freq = new util().cclgetDataInt(Monitor1.osName, 1510, i, 0);
				// java.util.Date takes the year minus 1900 and a zero-based month.
				ddd = new Date(year - 1900, month - 1, day, hour, min, sec);
				tmpLong = ddd.getTime();
				// Rolls the start forward until it is no longer in the past. For example, a daily
				// 08:00 entry from three days ago, checked at 10:00, gets one day added four times
				// and lands at 08:00 tomorrow. Any other freq value leaves the time as stored, so
				// a past one-off time is never picked.
				switch (freq) {
				    case 2: { /* Daily */
					for ( ; tmpLong < todayTime; ) {
					    tmpLong = tmpLong + 24L * 60 * 60 * 1000; /* Plus one day's milliseconds */
					}
					break;
				    }
				    case 3: { /* Weekly */
					for ( ; tmpLong < todayTime; ) {
					    tmpLong = tmpLong + 7L * 24 * 60 * 60 * 1000; /* Plus seven days' milliseconds */
					}
					break;
				    }
				    case 4: { /* Monthly */
					for ( ; tmpLong < todayTime; ) {
					    month++;
					    if (month > 12) {
						year++;
						month = 1;
					    }
					    ddd = new Date(year - 1900, month - 1, day, hour, min, sec);
					    tmpLong = ddd.getTime();
					}
					break;
				    }
				}
				// Keeps the earliest time that is strictly in the future, together with its index.
				if (tmpLong > todayTime && tmpLong < newTime) {
				    newTime = tmpLong;
				    number = i;
				}
			    }
			}
			if (number != -1) {
			    ThreadTimer.offNumber = number;
			    ThreadTimer.schOffTime = newTime;
			    /* On time */
			    tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1511, number, 0);
			    // The on time is the off time plus the minutes in 1511; a value of 5 adds 300000
			    // ms.
			    ThreadTimer.schOnTime = newTime + 60 * 1000 * tmpInt2;
			    ThreadTimer.schOffUPSList = new util().cclgetDataString(Monitor1.osName, 1512, number, 0);
			}
			else { /* Not find */
			    // The cancel notice is only given when a schedule had been picked before; setting
			    // offNumber to -1 afterwards stops the notice from repeating on later passes.
			    if (ThreadTimer.offNumber >= 0) { /* Notice user will cancle schedule */
				new util().cclsetData(Monitor1.osName, 117, -1,
						      Monitor1.resMonitor.getString("ScheduleCancel"), -1L, 0);
				new util().WriteMessageQueue(7, -1, 0);
			    }
			    ThreadTimer.offNumber = -1;
			}
		    }
		    else { /* Not find */
			if (ThreadTimer.offNumber >= 0) { /* Notice user will cancle schedule */
			    new util().cclsetData(Monitor1.osName, 117, -1,
						  Monitor1.resMonitor.getString("ScheduleCancel"), -1L, 0);
			    new util().WriteMessageQueue(7, -1, 0);
			}
			ThreadTimer.offNumber = -1;
			// Only the empty-list path also clears ThreadTimer.onNumber.
			ThreadTimer.onNumber = -1;
		    }
		    break;
		}
		case 5: {
		    /* Schedule test list */
		    int tmpInt = new util().cclgetDataInt(Monitor1.osName, 1601, -1, 0);
		    int i, tmpInt2, year, month, day, hour, min, sec, freq, number = -1;
		    long tmpLong, newTime = 62000000000000L, todayTime;
		    Date today = new Date(System.currentTimeMillis()), ddd;
		    todayTime = today.getTime();

		    // Uses the same roll-forward and earliest-future selection as the shutdown list, but
		    // gives no cancel notice when nothing is found.
		    if (tmpInt > 0) {
			for (i = 0; i < tmpInt; i++) {
			    // 1602 is the test's type (its delay type + 1), not an enabled flag; every entry is
			    // considered.
			    tmpInt2 = new util().cclgetDataInt(Monitor1.osName, 1602, i, 0);
			    year = new util().cclgetDataInt(Monitor1.osName, 1603, i, 0);
			    month = new util().cclgetDataInt(Monitor1.osName, 1604, i, 0);
			    day = new util().cclgetDataInt(Monitor1.osName, 1605, i, 0);
			    hour = new util().cclgetDataInt(Monitor1.osName, 1606, i, 0);
			    min = new util().cclgetDataInt(Monitor1.osName, 1607, i, 0);
			    sec = new util().cclgetDataInt(Monitor1.osName, 1608, i, 0);
			    freq = new util().cclgetDataInt(Monitor1.osName, 1610, i, 0);
			    new util().cclgetDataInt(Monitor1.osName, 1611, i, 0);
			    ddd = new Date(year - 1900, month - 1, day, hour, min, sec);
				tmpLong = ddd.getTime();
				switch (freq) {
				    case 2: { /* Daily */
					    for ( ; tmpLong < todayTime; ) {
						tmpLong = tmpLong + 24L * 60 * 60 * 1000; /* Plus one day's milliseconds */
					    }
					    break;
					}
					case 3: { /* Weekly */
					    for ( ; tmpLong < todayTime; ) {
						tmpLong = tmpLong + 7L * 24 * 60 * 60 * 1000; /* Plus seven days' milliseconds */
					    }
					    break;
					}
					case 4: { /* Monthly */
					    for ( ; tmpLong < todayTime; ) {
						month++;
						if (month > 12) {
						    year++;
						    month = 1;
						}
						ddd = new Date(year - 1900, month - 1, day, hour, min, sec);
						tmpLong = ddd.getTime();
					    }
					    break;
					}
				}
				if (tmpLong > todayTime && tmpLong < newTime) {
				    newTime = tmpLong;
				    number = i;
				}
			}
			if (number != -1) {
			    ThreadTimer.testNumber = number;
			    ThreadTimer.schTestTime = newTime;
			}
			else { /* Not find */
			    ThreadTimer.testNumber = -1;
			}
		    }
		    else { /* Not find */
			ThreadTimer.testNumber = -1;
		    }
		    break;
		}
		case 6: {
		    new util().SendTestPager();
		    break;
		}
		case 7: {
		    new util().updateRemoteDownAgents();
		    break;
		}
		case 14: { /* Send test email message */
		    // Any failure while building or sending the message, such as a failed local host
		    // lookup, is caught and no mail goes out.
		    try {
			String tmpString = "Received message from ";
			tmpString += String.valueOf(InetAddress.getLocalHost().getHostName());
			tmpString += "(";
			tmpString += String.valueOf(InetAddress.getLocalHost().getHostAddress());
			tmpString += "):\n";
			tmpString += "Congratulations! Your email address and SMTP settings are right.";
			new util().SendTestEMail("Winpower Test Mail", tmpString);
		    }
		    catch (Exception ex) {

		    }
		    break;
		}
		case 15: {
		    new util().SendTestSMS();
		    break;
		}
		case 11: {
		    new util().cclsetData(Monitor1.osName, 132, 1, "", -1L, 0);
		    break;
		}
	    }
	}
    }

}
