// Stands in for the AdventNet SNMP API: base of the SNMP values carried in a varbind.
package com.adventnet.snmp.snmp2;

import java.nio.charset.StandardCharsets;

public abstract class SnmpVar {

    /** tag of an exception value (0x80-0x82) decoded into a SnmpNull */
    byte varbindErrorVal = 0;

    /** the ASN.1 tag of this value */
    public abstract byte getType();

    public abstract Object toValue();

    public abstract String toString();

    /** writes the value in front of pos (see ASNTypes) */
    abstract int encode(byte[] buf, int pos);

    /**
     * Makes a value of the given tag from its text. Text that does not fit the type, or an
     * unknown tag, gives SnmpException.
     */
    public static SnmpVar createVariable(String value, byte type) throws SnmpException {
        if (value == null) {
            if (type == 0x04)
                value = "";
            else if (type != 0x05 && (type & 0xff) < 0x80)
                throw new SnmpException("No value for type " + Integer.toHexString(type & 0xff));
        }
        try {
            switch (type) {
            case 0x02:
                return new SnmpInt(Integer.parseInt(value.trim()));
            case 0x03:
                return SnmpBitstring.newInstance(value.getBytes(StandardCharsets.UTF_8));
            case 0x04:
                return new SnmpString(value);
            case 0x05:
                return new SnmpNull();
            case 0x06: {
                SnmpOID oid = new SnmpOID(value);
                if (oid.toValue() == null)
                    throw new SnmpException("Invalid OID: " + value);
                return oid;
            }
            case 0x40:
                return SnmpIpAddress.newInstance(SnmpIpAddress.parse(value));
            case 0x41:
                return new SnmpCounter(parseUnsigned32(value));
            case 0x42:
                return new SnmpGauge(parseUnsigned32(value));
            case 0x43:
                return new SnmpTimeticks(parseUnsigned32(value));
            case 0x44:
                return SnmpOpaque.newInstance(value.getBytes(StandardCharsets.UTF_8));
            case 0x45:
                return SnmpNsap.newInstance(value.getBytes(StandardCharsets.UTF_8));
            case 0x46:
                return SnmpCounter64.parse(value);
            case 0x47:
                return new SnmpUnsignedInt(parseUnsigned32(value));
            case (byte) 0x80:
            case (byte) 0x81:
            case (byte) 0x82:
                return new SnmpNull(type);
            default:
                throw new SnmpException("Unknown type " + Integer.toHexString(type & 0xff));
            }
        } catch (NumberFormatException e) {
            throw new SnmpException("Invalid value for type " + Integer.toHexString(type & 0xff)
                    + ": " + value);
        }
    }

    static long parseUnsigned32(String value) {
        long l = Long.parseLong(value.trim());
        if (l < 0 || l > 0xffffffffL)
            throw new NumberFormatException(value);
        return l;
    }
}
