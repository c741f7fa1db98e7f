// Stands in for the AdventNet SNMP API: the OCTET STRING value (text in UTF-8 both ways).
package com.adventnet.snmp.snmp2;

import java.nio.charset.StandardCharsets;

public class SnmpString extends SnmpVar {

    byte[] bytes;

    SnmpString(String s) {
        bytes = s.getBytes(StandardCharsets.UTF_8);
    }

    SnmpString(byte[] b) {
        bytes = b;
    }

    static SnmpString newInstance(byte[] b) {
        return new SnmpString(b);
    }

    public byte getType() {
        return 0x04;
    }

    public Object toValue() {
        return toString();
    }

    public String toString() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    int encode(byte[] buf, int pos) {
        return ASNTypes.encodeOctets(buf, pos, bytes, 0, bytes.length, getType());
    }
}
