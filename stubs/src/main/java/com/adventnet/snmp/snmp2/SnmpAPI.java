// Stands in for the AdventNet SNMP API: the per-process owner of the sessions.
package com.adventnet.snmp.snmp2;

import java.util.Vector;

/**
 * Debug output of the stand-in goes to stderr when the system property snmp.debug is true.
 */
public class SnmpAPI {

    static final long START = System.currentTimeMillis();
    static boolean debug = Boolean.getBoolean("snmp.debug");

    Vector sessions = new Vector();

    public SnmpAPI() {
    }

    /** sessions receive on their own threads from open(); nothing to start here */
    public void start() {
        debugPrintLow("SnmpAPI started");
    }

    /** closes every session made with this API */
    public void stop() {
        Object[] s;
        synchronized (sessions) {
            s = sessions.toArray();
            sessions.removeAllElements();
        }
        for (int i = 0; i < s.length; i++)
            ((SnmpSession) s[i]).close();
    }

    /** time since start in hundredths of a second, the v1 trap time stamp */
    static int upTime() {
        return (int) ((System.currentTimeMillis() - START) / 10);
    }

    static void debugPrintLow(String s) {
        if (debug)
            System.err.println("SNMP: " + s);
    }

    static void debugPrintMedium(String s) {
        debugPrintLow(s);
    }
}
