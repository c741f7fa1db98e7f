// Stands in for the AdventNet SNMP API: an OBJECT IDENTIFIER in dotted form, e.g. ".1.3.6.1.2.1.33.1.1.5.0".
package com.adventnet.snmp.snmp2;

public class SnmpOID extends SnmpVar {

    /** sub-identifiers; null when the text given was no valid OID */
    int[] ids;
    String text;

    /** Text that is no valid OID gives an object whose toValue() is null. */
    public SnmpOID(String s) {
        text = s;
        ids = parse(s);
    }

    SnmpOID(int[] ids) {
        this.ids = ids;
    }

    static SnmpOID newInstance(int[] ids) {
        return new SnmpOID(ids);
    }

    static int[] parse(String s) {
        if (s == null)
            return null;
        String t = s.trim();
        if (t.startsWith("."))
            t = t.substring(1);
        String[] part = t.split("\\.", -1);
        if (part.length < 2)
            return null;
        int[] r = new int[part.length];
        try {
            for (int i = 0; i < part.length; i++) {
                if (part[i].length() == 0 || part[i].charAt(0) == '+' || part[i].charAt(0) == '-')
                    return null;
                r[i] = Integer.parseInt(part[i]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        if (r[0] > 2 || (r[0] < 2 && r[1] >= 40))
            return null;
        return r;
    }

    public byte getType() {
        return 0x06;
    }

    public Object toValue() {
        return ids;
    }

    /** leading dot and decimal sub-identifiers */
    public String toString() {
        if (ids == null)
            return text;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ids.length; i++)
            sb.append('.').append(ids[i]);
        return sb.toString();
    }

    int encode(byte[] buf, int pos) {
        if (ids == null)
            throw new IllegalArgumentException("Invalid OID: " + text);
        int start = pos;
        for (int i = ids.length - 1; i >= 1; i--) {
            long v = (i == 1) ? ids[0] * 40L + ids[1] : ids[i];
            buf[--pos] = (byte) (v & 0x7f);
            v >>>= 7;
            while (v != 0) {
                buf[--pos] = (byte) (0x80 | (v & 0x7f));
                v >>>= 7;
            }
        }
        return ASNTypes.encodeSequence(buf, pos, start - pos, (byte) 0x06);
    }
}
