// Stands in for the AdventNet SNMP API: the UInteger32 value.
package com.adventnet.snmp.snmp2;

public class SnmpUnsignedInt extends SnmpUnsigned32 {

    SnmpUnsignedInt(long value) {
        super(value);
    }

    public byte getType() {
        return 0x47;
    }
}
