// Stands in for the AdventNet SNMP API: the NsapAddress value, kept as octets.
package com.adventnet.snmp.snmp2;

public class SnmpNsap extends SnmpString {

    SnmpNsap(byte[] b) {
        super(b);
    }

    static SnmpNsap newInstance(byte[] b) {
        return new SnmpNsap(b);
    }

    public byte getType() {
        return 0x45;
    }
}
