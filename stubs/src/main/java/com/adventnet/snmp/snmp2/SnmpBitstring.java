// Stands in for the AdventNet SNMP API: the BIT STRING value, kept as octets.
package com.adventnet.snmp.snmp2;

public class SnmpBitstring extends SnmpString {

    SnmpBitstring(byte[] b) {
        super(b);
    }

    static SnmpBitstring newInstance(byte[] b) {
        return new SnmpBitstring(b);
    }

    public byte getType() {
        return 0x03;
    }
}
