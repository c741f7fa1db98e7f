// Stands in for the AdventNet SNMP API: one OID and its value.
package com.adventnet.snmp.snmp2;

public class SnmpVarBind {

    SnmpOID oid;
    SnmpVar variable;
    /** tag of an exception value (0x80-0x82) received in place of a value */
    int varbindErrindex;

    SnmpVarBind() {
    }

    public SnmpVarBind(SnmpOID oid, SnmpVar variable) {
        this.oid = oid;
        this.variable = variable;
    }

    /** SEQUENCE { oid, value }, written in front of pos */
    int encode(byte[] buf, int pos) {
        int start = pos;
        pos = (variable != null ? variable : new SnmpNull()).encode(buf, pos);
        pos = oid.encode(buf, pos);
        return ASNTypes.encodeSequence(buf, pos, start - pos, (byte) 0x30);
    }
}
