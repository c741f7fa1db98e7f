// Stands in for the AdventNet SNMP API: the IpAddress value (four octets).
package com.adventnet.snmp.snmp2;

public class SnmpIpAddress extends SnmpString {

    SnmpIpAddress(byte[] b) {
        super(b);
    }

    static SnmpIpAddress newInstance(byte[] b) {
        return new SnmpIpAddress(b);
    }

    /** dotted quad to its four octets */
    static byte[] parse(String s) {
        String[] part = s.trim().split("\\.", -1);
        if (part.length != 4)
            throw new NumberFormatException(s);
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            int n = Integer.parseInt(part[i]);
            if (n < 0 || n > 255)
                throw new NumberFormatException(s);
            b[i] = (byte) n;
        }
        return b;
    }

    public byte getType() {
        return 0x40;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0)
                sb.append('.');
            sb.append(bytes[i] & 0xff);
        }
        return sb.toString();
    }
}
