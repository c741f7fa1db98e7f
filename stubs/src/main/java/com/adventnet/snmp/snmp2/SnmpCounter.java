// Stands in for the AdventNet SNMP API: the Counter32 value.
package com.adventnet.snmp.snmp2;

public class SnmpCounter extends SnmpUnsigned32 {

    SnmpCounter(long value) {
        super(value);
    }

    public byte getType() {
        return 0x41;
    }
}
