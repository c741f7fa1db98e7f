/*
 * Decodes and encodes the BER bytes of SNMP messages over one shared byte array. Decoding reads
 * forward from m_idx. Each decode method first reads a length with decodeLength, then moves m_idx
 * past every byte it uses. The tag tests such as isOID and getTag also use up the tag byte, so
 * calls must follow the wire order of tag, then length, then contents. Encoding fills the array
 * from the back: spaceLeft is the offset where the last written field begins, so varbinds are
 * encoded last to first and a sequence header is written after its contents. prepareToSend then
 * cuts the array down to that written tail, and decrypt swaps in the decrypted bytes, resets m_idx
 * and keeps the received bytes for getReceivedData.
 */
package com.adventnet.snmp.snmp2;

import java.io.Serializable;
import java.util.Vector;

/**
   This is the class used for the decoding and encoding process.
   The decoding and encoding of the PDUs is done using this class.
 */

public class ASN1Parser implements Serializable {

    int dataLength = 0, spaceLeft = 0, bookMark = 0;
    int m_idx;
    int requiredSize = 1024;
    byte[] data = null;
    boolean DEBUG = false;
    boolean useDec = false;
    byte[] d_data = null;

    ASN1Parser()
    {
        data = new byte[requiredSize];
        dataLength = data.length;
        spaceLeft = dataLength;
        bookMark = 0;
    }

    ASN1Parser(byte[] indata)
    {
        data = indata;
        dataLength = data.length;
        spaceLeft = dataLength;
        bookMark = 0;
        m_idx = 0;
    }

    boolean createSpace()
    {
        if (dataLength >= 65536) {
            SnmpAPI.debugPrintLow("Trying to allocate a VERY BIG PDU");
            return false;
        }
        byte[] buf = new byte[dataLength * 2];
        dataLength = buf.length;
        spaceLeft = dataLength;
        data = buf;
        return true;
    }

    public int decodeInteger() throws ArrayIndexOutOfBoundsException {
        int len = this.decodeLength();
        int ret_int = (int) data[m_idx++];
        while (--len > 0) {
            ret_int <<= 8;
            ret_int |= (0xff & (int) data[m_idx++]);
        }
        return (ret_int);
    }

    public int decodeLength() throws ArrayIndexOutOfBoundsException {
        int ret = (int) data[m_idx++];
        if (ret < 0)
        {
            int num_octets = ret & 0x7F;
            ret = 0;
            while (num_octets-- > 0)
            {
                ret <<= 8;
                ret |= (0xff & (int) data[m_idx++]);
            }
        }
        return(ret);
    }

    public  long[] decodeLong() throws ArrayIndexOutOfBoundsException {
        long lval[] = new long[2];
        int len = decodeLength();

        if (len > 4)
        {
            lval[1] = (int)data[m_idx++];
            while (--len > 4) {
                lval[1] <<= 8;
                lval[1] |= (0xff & (int)data[m_idx++]);
            }
            lval[1] &= 0xffffffffL;
        }

        while (len > 0) {
            lval[0] <<= 8;
            lval[0] |= (0xff & (int) data[m_idx++]);
            len--;
        }
        return lval;

    }

    public int[] decodeOID() throws ArrayIndexOutOfBoundsException {
        int  len = decodeLength();
        checkContentLength(len);
        int lim = this.m_idx + len ;
        int i, maxexp;
        int nid = 0;

        if (len == 0) // A Null OID (i.e) enterprise == 0
        {
            int idBuf[] = {0,0};
            return idBuf;
        }

        // every octet with the high bit set continues a sub-identifier
        nid = len + 1;
        for (i = len, maxexp = m_idx; i > 0; i--, maxexp++)
            if(data[maxexp] < 0)
                nid--;
        int[] idBuf = new int[nid];
        nid = 2;
        int tmp_id = (int) data[m_idx++];

        if (tmp_id < 0) {
            tmp_id &= 0x7F;
            byte b;
            do {
                b = data[m_idx++];
                tmp_id = (tmp_id << 7) | (b & 0x7F);
            } while (b < 0);
        }
        idBuf[0] = tmp_id / 40 ;
        idBuf[1] = tmp_id % 40 ;

        while (this.m_idx < lim) {
            tmp_id = (int) data[m_idx++];
            if (tmp_id < 0) {
                tmp_id &= 0x7F;
                byte b;
                do {
                    b = data[m_idx++];
                    tmp_id = (tmp_id << 7) | (b & 0x7F);
                } while (b < 0);
            }
            idBuf[nid++] = tmp_id;
        }
        return (idBuf);
    }

    /**
     * Decodes the OctetString
     */
    public byte[] decodeOctetString() throws ArrayIndexOutOfBoundsException {
        int  len = decodeLength();
        checkContentLength(len);
        byte[] bytebuf = new byte[len];
        System.arraycopy(data , this.m_idx , bytebuf , 0 , len );
        m_idx += len;
        return(bytebuf);
    }

    private void checkContentLength(int len) throws ArrayIndexOutOfBoundsException {
        if (len < 0 || len > data.length - m_idx) {
            throw new ArrayIndexOutOfBoundsException("Invalid length: " + len);
        }
    }

    public void decodeVarBindList( Vector list)
        throws SnmpException {
        int len = decodeLength();
        int lim = this.m_idx + len;
        // m_idx will be incremented in each call to decode Methods
        while (this.m_idx < lim) {
            if (!isMessageSequence()) {
                SnmpAPI.debugPrintMedium("Parse Auth: Incorrect VarBind"
                                 );
                throw new SnmpException("Parse Auth: Incorrect VarBind");
            }

            decodeLength();
            SnmpVarBind vb = new SnmpVarBind();
            if (isOID() ) {
                vb.oid = SnmpOID.newInstance(decodeOID());
            }
            else {
                SnmpAPI.debugPrintMedium("Parse Error: Decoding enterprise.");
                throw new SnmpException("Parse Error: Decoding enterprise." +
                                        "");
            }
            SnmpVar var=decodeVariable();
            if(var instanceof SnmpNull)
                vb.varbindErrindex = var.varbindErrorVal & 0xff;
            vb.variable = var;

            list.addElement(vb);
        }

        return ;
    }

    SnmpVar decodeVariable() throws SnmpException {
        SnmpVar var=null;
        byte datatype = getTag();
        switch(datatype) {
        case ((byte)0x82):
            var = new SnmpNull(datatype);
            m_idx++;
            break;
        case ((byte)0x81):
            var = new SnmpNull(datatype);
            m_idx++;
            break;
        case ((byte)0x80):
            var = new SnmpNull(datatype);
            m_idx++;
            break;
        case 0x02:
            var = new SnmpInt(decodeInteger());
            break;
        case 0x03:
            var=SnmpBitstring.newInstance(decodeOctetString());
            break;
        case 0x04:
            var=SnmpString.newInstance(decodeOctetString());
            break;
        case 0x05:
            ++m_idx;
            var=new SnmpNull();
            break;
        case 0x40:
            var=SnmpIpAddress.newInstance(decodeOctetString());
            break;
        case 0x41:
            var=new SnmpCounter(decodeInteger() & 0xffffffffL);
            break;
        case 0x42:
            var=new SnmpGauge(decodeInteger() & 0xffffffffL);
            break;
        case 0x43:
            var=new SnmpTimeticks(decodeInteger() & 0xffffffffL);
            break;
        case 0x06:
            var=SnmpOID.newInstance(decodeOID());
            break;
        case 0x44:
            var=SnmpOpaque.newInstance(decodeOctetString());
            break;
        case 0x45:
            var=SnmpNsap.newInstance(decodeOctetString());
            break;
        case 0x46:
            var=new SnmpCounter64(decodeLong());
            break;
        case 0x47:
            var = new SnmpUnsignedInt(decodeInteger() & 0xffffffffL);
            break;
        default:
            SnmpAPI.debugPrintMedium("Cannot decode ASN Type: "+
                             Integer.toString(datatype,16));
            throw new SnmpException("Cannot decode ASN Type: "+
                                    Integer.toString(datatype,16));
        }
        return var;
    }

    static SnmpVar decodeVariable(byte[] data) throws SnmpException {
        ASN1Parser asn1 = new ASN1Parser(data);
        try {
            return asn1.decodeVariable();
        }catch(ArrayIndexOutOfBoundsException aie) {
            SnmpAPI.debugPrintMedium("Error decoding variable");
            throw new SnmpException("Error decoding variable");
        }
    }

    public void decrypt(byte[] eKey, byte[] IV, int type, SecurityModelEntry entry) throws SnmpException
    {
        d_data = data;
        useDec = true;
        int dLen = m_idx;
        byte[] dBytes = entry.decrypt(data,m_idx,eKey,type,IV);
        if (dBytes != null) {
            data = dBytes;
        } else {
            data = d_data;
            throw new SnmpException("ASN1Parser:decrypt:Decryption error");
        }
        m_idx = 0;

    }

    public void encodeCommand(byte trapType) {
        // Sequence Header
        spaceLeft = ASNTypes.encodeSequence(data,  spaceLeft, dataLength - spaceLeft, trapType);
    }

    public void encodeEnterprise(SnmpOID enterprise) {
        spaceLeft = enterprise.encode(data, spaceLeft);
    }

    public void encodeIPAddress(SnmpString ip) {
        spaceLeft = ASNTypes.encodeString(data, spaceLeft, (String)ip.toValue(),
                                          0, 4, (byte) 0x40);
    }

    public void encodeInt(int ininum) {
        spaceLeft = ASNTypes.encodeInt (data, spaceLeft, ininum,
                                        (byte) 0x02);
    }

    public void encodeOctets(byte[] bytearray, int len) {
        spaceLeft = ASNTypes.encodeOctets (data, spaceLeft, bytearray, 0, len,
                                           (byte) 0x04);
    }

    public void encodeSequence() {
        // Sequence Header
        spaceLeft = ASNTypes.encodeSequence(data,  spaceLeft, dataLength - spaceLeft, (byte) 0x30);
    }

    public void encodeSequence(byte msglen) {
        // Sequence Header
        spaceLeft = ASNTypes.encodeSequence(data,  spaceLeft, dataLength - spaceLeft, msglen);
    }

    public void encodeSequence(int hdrlen) {
        spaceLeft = ASNTypes.encodeSequence(data, spaceLeft,
                                            hdrlen - spaceLeft, (byte) 0x30 );
    }

    public void encodeSequence(int hdrlen, byte expected_found) {
        spaceLeft = ASNTypes.encodeSequence(data, spaceLeft,
                                            hdrlen - spaceLeft, expected_found);
    }

    public void encodeString(String s) {
        spaceLeft = ASNTypes.encodeString(data, spaceLeft,
                                          s, 0, (s != null ? s.length() : 0),(byte) 0x04);
    }

    public void encodeUInt(int unum) {
        spaceLeft = ASNTypes.encodeUInt (data, spaceLeft, unum,
                                         (byte) 0x43);
    }

    /**
     * Encodes the VarBind List
     */
    public void encodeVarBindList(Vector vector) {
        int i = vector.size() - 1;
        int prevDataLen;
        SnmpVarBind vb;

        prevDataLen = dataLength;
        for ( ; i>=0 ; i--)
        {
            vb = (SnmpVarBind) vector.elementAt(i);
            spaceLeft = vb.encode(data, spaceLeft);
            prevDataLen = spaceLeft;
        }
    }
    public void encrypt(byte[] eKey, byte[] IV,
                        int type, SecurityModelEntry entry) throws SnmpException
    {
        int len = -1;
        try {
            len = entry.encrypt(data,spaceLeft,eKey,type,IV);
        }catch(SnmpException se) {
            throw new SnmpException("ASN1Parser:encrypt:Encryption Failed:"+se);
        }
        if (len != -1) {
            spaceLeft = len;
            encodeSequence ((byte )0x4);
        } else {
            System.err.println("ASN1Parser:encrypt:Encryption Failed");
            throw new SnmpException("Encryption Failed");
        }
    }

    public int getBookMark() {
        return bookMark;
    }

    public byte[] getData() {
        return data;
    }

    public int getIndex() {

        return m_idx;
    }

    public int getPosition() {
        return (dataLength - spaceLeft);
    }

    public byte[] getReceivedData() {
        if (useDec)
             return d_data;
        else
            return data;
    }

    public byte getTag() {
        return data[m_idx++];
    }

    void init() {
        dataLength = data.length;
        spaceLeft = dataLength;
        bookMark = 0;
        m_idx=0;
    }

    public boolean isIPAddress() {
        return  data[m_idx++] == 0x40;
    }

    public boolean isInteger() {
        return data[m_idx++] == 0x02;
    }

    public boolean isMessageSequence() {
        return data[m_idx++] == 0x30;
    }

    public boolean isOID() {
        return data[m_idx++] == 0x06;
    }

    public boolean isOctetString() {
        return data[m_idx++] == 0x04;
    }

    public boolean isTimeTicks() {
        return data[m_idx++] == 0x43;
    }

    void prepareToSend() {
        byte[] temp = new byte[dataLength - spaceLeft];
        System.arraycopy(data, spaceLeft, temp, 0, dataLength - spaceLeft);
        data = temp;
        dataLength = data.length;
        spaceLeft = 0;
    }

    void print() {
        System.out.println("dataLength = " +dataLength);
        System.out.println("spaceLeft = " + spaceLeft);
        System.out.println("data.length = " + data.length);
    }

    public void setBookMark() {
        bookMark = spaceLeft;
    }

    void setDebug(boolean debug) {
        DEBUG = debug;
    }

}
