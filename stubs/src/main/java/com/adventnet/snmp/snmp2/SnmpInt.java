// Stands in for the AdventNet SNMP API: the INTEGER value.
package com.adventnet.snmp.snmp2;

public class SnmpInt extends SnmpVar {

    int value;

    SnmpInt(int value) {
        this.value = value;
    }

    public byte getType() {
        return 0x02;
    }

    public Object toValue() {
        return Integer.valueOf(value);
    }

    public String toString() {
        return Integer.toString(value);
    }

    int encode(byte[] buf, int pos) {
        return ASNTypes.encodeInt(buf, pos, value, (byte) 0x02);
    }
}
