// Stands in for the AdventNet SNMP API: the checked error of encoding, decoding and sending.
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception {

    public SnmpException() {
        super();
    }

    public SnmpException(String s) {
        super(s);
    }
}
