// Stands in for the AdventNet SNMP API: the Gauge32 value.
package com.adventnet.snmp.snmp2;

public class SnmpGauge extends SnmpUnsigned32 {

    SnmpGauge(long value) {
        super(value);
    }

    public byte getType() {
        return 0x42;
    }
}
