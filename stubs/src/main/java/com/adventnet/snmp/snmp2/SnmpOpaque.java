// Stands in for the AdventNet SNMP API: the Opaque value, kept as octets.
package com.adventnet.snmp.snmp2;

public class SnmpOpaque extends SnmpString {

    SnmpOpaque(byte[] b) {
        super(b);
    }

    static SnmpOpaque newInstance(byte[] b) {
        return new SnmpOpaque(b);
    }

    public byte getType() {
        return 0x44;
    }
}
