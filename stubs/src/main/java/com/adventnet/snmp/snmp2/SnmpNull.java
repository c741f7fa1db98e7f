// Stands in for the AdventNet SNMP API: the NULL value, and the exception values 0x80-0x82.
package com.adventnet.snmp.snmp2;

public class SnmpNull extends SnmpVar {

    SnmpNull() {
    }

    SnmpNull(byte tag) {
        varbindErrorVal = tag;
    }

    public byte getType() {
        return varbindErrorVal != 0 ? varbindErrorVal : 0x05;
    }

    public Object toValue() {
        return null;
    }

    /** "NULL" marks missing data to the manager */
    public String toString() {
        return "NULL";
    }

    int encode(byte[] buf, int pos) {
        return ASNTypes.encodeSequence(buf, pos, 0, getType());
    }
}
