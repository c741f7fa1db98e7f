// Stands in for the AdventNet SNMP API: BER writers used by ASN1Parser and the variables.
package com.adventnet.snmp.snmp2;

import java.nio.charset.StandardCharsets;

/**
 * Each writer fills the buffer backwards: the content ends at pos, then the length and the
 * tag go in front of it. The new start position is returned; a full buffer throws
 * ArrayIndexOutOfBoundsException, on which the caller grows the buffer and starts again.
 */
class ASNTypes {

    static int encodeLength(byte[] buf, int pos, int len) {
        if (len < 0x80) {
            buf[--pos] = (byte) len;
            return pos;
        }
        int n = 0;
        while (len != 0) {
            buf[--pos] = (byte) len;
            len >>>= 8;
            n++;
        }
        buf[--pos] = (byte) (0x80 | n);
        return pos;
    }

    static int encodeSequence(byte[] buf, int pos, int contentLength, byte tag) {
        pos = encodeLength(buf, pos, contentLength);
        buf[--pos] = tag;
        return pos;
    }

    static int encodeOctets(byte[] buf, int pos, byte[] b, int off, int len, byte tag) {
        if (pos - len < 0)
            throw new ArrayIndexOutOfBoundsException(pos - len);
        pos -= len;
        System.arraycopy(b, off, buf, pos, len);
        return encodeSequence(buf, pos, len, tag);
    }

    static int encodeString(byte[] buf, int pos, String s, int off, int len, byte tag) {
        byte[] b = (s == null) ? new byte[0]
                : s.substring(off, off + len).getBytes(StandardCharsets.UTF_8);
        return encodeOctets(buf, pos, b, 0, b.length, tag);
    }

    /** two's complement, shortest form */
    static int encodeInt(byte[] buf, int pos, int value, byte tag) {
        int start = pos;
        do {
            buf[--pos] = (byte) value;
            value >>= 8;
        } while (!((value == 0 && buf[pos] >= 0) || (value == -1 && buf[pos] < 0)));
        return encodeSequence(buf, pos, start - pos, tag);
    }

    /** value read as unsigned 32 bit */
    static int encodeUInt(byte[] buf, int pos, int value, byte tag) {
        return encodeUnsigned(buf, pos, value & 0xffffffffL, tag);
    }

    static int encodeUnsigned(byte[] buf, int pos, long value, byte tag) {
        int start = pos;
        do {
            buf[--pos] = (byte) value;
            value >>>= 8;
        } while (value != 0);
        if (buf[pos] < 0)
            buf[--pos] = 0;
        return encodeSequence(buf, pos, start - pos, tag);
    }
}
