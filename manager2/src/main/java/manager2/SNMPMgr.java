package manager2;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;

import sclass.SNetwork;

/**
 * SNMP state of the manager. new SNMPMgr() starts the API, the GET/SET session on 2198
 * (replySNMPMgr) and one discovery session on 2200 per local interface (trapSNMPMgr..trap4SNMPMgr).
 */
public class SNMPMgr {

	static SnmpAPI api = null;
	static SnmpSession replySession = null;
	static SnmpSession trapSession = null;
	static SnmpSession trap2Session = null;
	static SnmpSession trap3Session = null;
	static SnmpSession trap4Session = null;
	static replySNMPMgr replysnmp = null;

	// local IP of the reply session (wildcard if not a valid IP)
	static String replyBindIP = "";
	static int SNMPUsePort = 2199;
	static int SNMPProvidePort = 0;
	static int SNMPAlwaysUseProvide = 0;
	static int GET_REQ_COUNT = 0;
	static volatile int GROUP_READ_END_FLAG = 0;

	// table row of the last OID looked up
	static int dataIndex = 0;
	static String dataOID = "";

	// seconds since each LAN / WAN agent last answered
	static int[] INFORM_REQ_COUNT = new int[SNetwork.MAX_NETWORK_ENTRY];
	static int[] INFORM_INTERNET_COUNT = new int[SNetwork.MAX_INTERNET_ENTRY];

	// group reads: indices into SSNMPProt1Class.OID_ARRAY, each ending with 82 (its answer ends the read)
	static int[] GROUP_IDENT_ARRAY = {80, 81, 83, 85, 86, 67, 24, 82};
	static int GROUP_IDENT_NO = GROUP_IDENT_ARRAY.length;
	static int[] GROUP_SETTINGS_ARRAY = {7, 8, 10, 11, 13, 15, 49, 114, 115, 116, 133, 141, 82};
	static int GROUP_SETTINGS_NO = GROUP_SETTINGS_ARRAY.length;
	static int[] GROUP_SCHONOFF_ARRAY = {51, 82};
	static int GROUP_SCHONOFF_NO = GROUP_SCHONOFF_ARRAY.length;
	static int[] GROUP_SCHTEST_ARRAY = {47, 82};
	static int GROUP_SCHTEST_NO = GROUP_SCHTEST_ARRAY.length;
	static int[] GROUP_HISTORY_ARRAY = {36, 37, 40, 41, 42, 82};
	static int GROUP_HISTORY_NO = GROUP_HISTORY_ARRAY.length;
	static int[] GROUP_EMAIL_ARRAY = {102, 35, 30, 31, 33, 46, 82};
	static int GROUP_EMAIL_NO = GROUP_EMAIL_ARRAY.length;
	static int[] GROUP_EVENTLOG_ARRAY = {37, 82};
	static int GROUP_EVENTLOG_NO = GROUP_EVENTLOG_ARRAY.length;
	static int[] GROUP_DATALOG_ARRAY = {42, 82};
	static int GROUP_DATALOG_NO = GROUP_DATALOG_ARRAY.length;
	static int[] GROUP_COMPORTS_ARRAY = {139, 140, 82};
	static int GROUP_COMPORTS_NO = GROUP_COMPORTS_ARRAY.length;
	static int[] GROUP_PAGER_ARRAY = {70, 71, 73, 74, 75, 76, 77, 78, 79, 27, 140, 82};
	static int GROUP_PAGER_NO = GROUP_PAGER_ARRAY.length;
	static int[] GROUP_SMS_ARRAY = {60, 61, 62, 63, 64, 65, 66, 68, 140, 82};
	static int GROUP_SMS_NO = GROUP_SMS_ARRAY.length;
	static int[] GROUP_UPSCONTROL_ARRAY = {117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 131, 82};
	static int GROUP_UPSCONTROL_NO = GROUP_UPSCONTROL_ARRAY.length;
	static int[] GROUP_SPECIAL_USER_ARRAY = {0, 1, 129, 45, 82};
	static int GROUP_SPECIAL_USER_NO = GROUP_SPECIAL_USER_ARRAY.length;
	static int[] GROUP_CLAIREPARA_ARRAY = {86, 124, 126, 132, 136, 142, 143, 144, 82};
	static int GROUP_CLAIREPARA_NO = GROUP_CLAIREPARA_ARRAY.length;

	public SNMPMgr() {
		api = new SnmpAPI();
		api.start();

		replysnmp = new replySNMPMgr();
		replySNMPMgr.start();

		// one discovery session per interface: its IP (1925) and broadcast address (1927)
		int bcastNo = new mautil().magetDataInt(Manager2.osName, 1926, -1, 0);
		if (bcastNo > SNetwork.MAX_BCAST_NO)
			bcastNo = SNetwork.MAX_BCAST_NO;
		if (bcastNo <= 0) {
			trapSNMPMgr.start();
			return;
		}
		for (int i = 0; i < bcastNo; i++) {
			String sIP = new mautil().magetDataString(Manager2.osName, 1925, i, 0);
			String sBcastIP = new mautil().magetDataString(Manager2.osName, 1927, i, 0);
			switch (i) {
			case 0:
				trapSNMPMgr.bindIP = sIP;
				trapSNMPMgr.bcastIP = sBcastIP;
				trapSNMPMgr.start();
				break;
			case 1:
				trap2SNMPMgr.bindIP = sIP;
				trap2SNMPMgr.bcastIP = sBcastIP;
				trap2SNMPMgr.start();
				break;
			case 2:
				trap3SNMPMgr.bindIP = sIP;
				trap3SNMPMgr.bcastIP = sBcastIP;
				trap3SNMPMgr.start();
				break;
			case 3:
				trap4SNMPMgr.bindIP = sIP;
				trap4SNMPMgr.bcastIP = sBcastIP;
				trap4SNMPMgr.start();
				break;
			}
		}
	}
}
