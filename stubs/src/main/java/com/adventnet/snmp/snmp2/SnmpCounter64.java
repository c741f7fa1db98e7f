// Stands in for the AdventNet SNMP API: the Counter64 value.
package com.adventnet.snmp.snmp2;

import java.math.BigInteger;

public class SnmpCounter64 extends SnmpVar {

    /** low 32 bits in [0], high 32 bits in [1], as ASN1Parser.decodeLong gives them */
    long[] value;

    SnmpCounter64(long[] value) {
        this.value = value;
    }

    static SnmpCounter64 parse(String s) {
        BigInteger b = new BigInteger(s.trim());
        if (b.signum() < 0 || b.bitLength() > 64)
            throw new NumberFormatException(s);
        long l = b.longValue();
        return new SnmpCounter64(new long[] { l & 0xffffffffL, l >>> 32 });
    }

    long longValue() {
        return (value[1] << 32) | (value[0] & 0xffffffffL);
    }

    public byte getType() {
        return 0x46;
    }

    public Object toValue() {
        return value;
    }

    public String toString() {
        return Long.toUnsignedString(longValue());
    }

    int encode(byte[] buf, int pos) {
        return ASNTypes.encodeUnsigned(buf, pos, longValue(), (byte) 0x46);
    }
}
