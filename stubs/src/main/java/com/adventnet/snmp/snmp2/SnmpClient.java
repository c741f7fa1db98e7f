// Stands in for the AdventNet SNMP API: receiver of the PDUs that reach a session.
package com.adventnet.snmp.snmp2;

public interface SnmpClient {

    /** false drops the PDU for this client */
    boolean authenticate(SnmpPDU pdu, String community);

    /** true when the PDU is consumed; false hands it to the next client of the session */
    boolean callback(SnmpSession session, SnmpPDU pdu, int requestID);

    void debugPrint(String s);
}
