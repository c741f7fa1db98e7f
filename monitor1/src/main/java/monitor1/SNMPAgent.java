/*
 * The first construction starts a shared SnmpAPI and a replySNMPAgent thread, guarded by api being
 * null. apiStop stops and clears api, so a later construction starts both again.
 */
package monitor1;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;

public class SNMPAgent {
    
	static SnmpAPI api = null;
	static SnmpSession replySession = null;
	static String dataType = "";
	static String dataString = "";
	static int dataIndex = 0;
	static String dataOID = "";
	static String  dataIP = "";
	static int SNMPPort = 2199;
	static int TRAPPort = 2200;
	static replySNMPAgent replysnmp = null;
	
    public SNMPAgent() {
 
	    if (api == null) {
		    api = new SnmpAPI();
		    api.start();
		    replySession = null;
		    
		    replysnmp = new replySNMPAgent();
		    this.replysnmp.start();    		
	    }	    	
    }

	public void apiStop() {
		if (api != null) {
			api.stop();
			api = null;
		}
	}

}
