// Stands in for the AdventNet SNMP API: the SNMPv3 privacy hook ASN1Parser is written against (no v3 here).
package com.adventnet.snmp.snmp2;

interface SecurityModelEntry {

    byte[] decrypt(byte[] data, int offset, byte[] key, int type, byte[] iv) throws SnmpException;

    int encrypt(byte[] data, int offset, byte[] key, int type, byte[] iv) throws SnmpException;
}
