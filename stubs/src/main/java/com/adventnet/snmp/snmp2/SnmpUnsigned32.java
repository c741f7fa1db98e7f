// Stands in for the AdventNet SNMP API: what Counter, Gauge, TimeTicks and UInteger32 share.
package com.adventnet.snmp.snmp2;

abstract class SnmpUnsigned32 extends SnmpVar {

    long value;

    SnmpUnsigned32(long value) {
        this.value = value & 0xffffffffL;
    }

    public Object toValue() {
        return Long.valueOf(value);
    }

    public String toString() {
        return Long.toString(value);
    }

    int encode(byte[] buf, int pos) {
        return ASNTypes.encodeUnsigned(buf, pos, value, getType());
    }
}
