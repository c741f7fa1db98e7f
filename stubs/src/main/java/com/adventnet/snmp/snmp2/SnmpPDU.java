// Stands in for the AdventNet SNMP API: one PDU, framed on the wire as an SNMPv1 message.
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

public class SnmpPDU {

    static final byte TRAP = (byte) 0xa4;

    byte command = (byte) 0xa0;
    int reqid = 0;
    int errstat = 0;
    int errindex = 0;
    int version = 0;
    /** null: the session's community is sent */
    String community = null;
    Vector varbinds = new Vector();

    /** sender of a received PDU */
    InetAddress address;
    int remotePort;

    /** v1 trap header */
    SnmpOID enterprise = new SnmpOID(".1.3.6.1.4.1.1437");
    byte[] agentAddress = new byte[4];
    int genericType = 6;
    int specificType = 0;
    int timestamp = 0;

    public SnmpPDU() {
    }

    public byte getCommand() {
        return command;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public int getReqid() {
        return reqid;
    }

    public void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    /** null when there is no varbind i */
    public SnmpOID getObjectID(int i) {
        if (i < 0 || i >= varbinds.size())
            return null;
        return ((SnmpVarBind) varbinds.elementAt(i)).oid;
    }

    /** null when there is no varbind i */
    public SnmpVar getVariable(int i) {
        if (i < 0 || i >= varbinds.size())
            return null;
        return ((SnmpVarBind) varbinds.elementAt(i)).variable;
    }

    public void addNull(SnmpOID oid) {
        varbinds.addElement(new SnmpVarBind(oid, new SnmpNull()));
    }

    public void addVariableBinding(SnmpVarBind vb) {
        varbinds.addElement(vb);
    }

    public InetAddress getAddress() {
        return address;
    }

    public int getRemotePort() {
        return remotePort;
    }

    /** the whole message; the buffer is enlarged and the encoding redone while it does not fit */
    byte[] encode() throws SnmpException {
        ASN1Parser asn = new ASN1Parser();
        for (;;) {
            try {
                asn.init();
                asn.encodeVarBindList(varbinds);
                asn.encodeSequence();
                if (command == TRAP) {
                    asn.encodeUInt(timestamp);
                    asn.encodeInt(specificType);
                    asn.encodeInt(genericType);
                    asn.spaceLeft = ASNTypes.encodeOctets(asn.data, asn.spaceLeft, agentAddress,
                            0, 4, (byte) 0x40);
                    asn.encodeEnterprise(enterprise);
                } else {
                    asn.encodeInt(errindex);
                    asn.encodeInt(errstat);
                    asn.encodeInt(reqid);
                }
                asn.encodeCommand(command);
                asn.encodeString(community);
                asn.encodeInt(version);
                asn.encodeSequence();
                asn.prepareToSend();
                return asn.getData();
            } catch (ArrayIndexOutOfBoundsException e) {
                if (!asn.createSpace())
                    throw new SnmpException("PDU too big");
            } catch (IllegalArgumentException e) {
                throw new SnmpException(e.getMessage());
            }
        }
    }

    /** a received message; anything malformed gives SnmpException */
    static SnmpPDU decode(byte[] data) throws SnmpException {
        ASN1Parser asn = new ASN1Parser(data);
        SnmpPDU pdu = new SnmpPDU();
        try {
            if (!asn.isMessageSequence())
                throw new SnmpException("Not a message");
            asn.decodeLength();
            if (!asn.isInteger())
                throw new SnmpException("No version");
            pdu.version = asn.decodeInteger();
            if (pdu.version != 0 && pdu.version != 1)
                throw new SnmpException("Unsupported version " + pdu.version);
            if (!asn.isOctetString())
                throw new SnmpException("No community");
            pdu.community = new String(asn.decodeOctetString(), StandardCharsets.UTF_8);
            pdu.command = asn.getTag();
            asn.decodeLength();
            if (pdu.command == TRAP) {
                if (!asn.isOID())
                    throw new SnmpException("No enterprise");
                pdu.enterprise = SnmpOID.newInstance(asn.decodeOID());
                if (!asn.isIPAddress())
                    throw new SnmpException("No agent address");
                pdu.agentAddress = asn.decodeOctetString();
                if (!asn.isInteger())
                    throw new SnmpException("No generic type");
                pdu.genericType = asn.decodeInteger();
                if (!asn.isInteger())
                    throw new SnmpException("No specific type");
                pdu.specificType = asn.decodeInteger();
                if (!asn.isTimeTicks())
                    throw new SnmpException("No time stamp");
                pdu.timestamp = asn.decodeInteger();
            } else {
                if (!asn.isInteger())
                    throw new SnmpException("No request id");
                pdu.reqid = asn.decodeInteger();
                if (!asn.isInteger())
                    throw new SnmpException("No error status");
                pdu.errstat = asn.decodeInteger();
                if (!asn.isInteger())
                    throw new SnmpException("No error index");
                pdu.errindex = asn.decodeInteger();
            }
            if (!asn.isMessageSequence())
                throw new SnmpException("No varbind list");
            asn.decodeVarBindList(pdu.varbinds);
        } catch (RuntimeException e) {
            throw new SnmpException("Truncated message: " + e);
        }
        return pdu;
    }
}
