// Stands in for the AdventNet SNMP API: the TimeTicks value.
package com.adventnet.snmp.snmp2;

public class SnmpTimeticks extends SnmpUnsigned32 {

    SnmpTimeticks(long value) {
        super(value);
    }

    public byte getType() {
        return 0x43;
    }
}
