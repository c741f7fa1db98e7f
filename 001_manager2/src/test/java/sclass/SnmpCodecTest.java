package sclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.net.DatagramSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Each PDU type the suite sends, built from SSNMPProt1Class as the manager builds it (and from
 * the agent's literal OIDs), crosses loopback UDP between two sessions and arrives with the same
 * varbinds; each OID still resolves in SSNMPMibClass to the command the sender meant.
 */
public class SnmpCodecTest {

	static class Inbox implements SnmpClient {
		LinkedBlockingQueue<SnmpPDU> pdus = new LinkedBlockingQueue<SnmpPDU>();
		public boolean authenticate(SnmpPDU pdu, String community) { return true; }
		public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID) { pdus.add(pdu); return true; }
		public void debugPrint(String s) { }
	}

	@Test
	public void eachPduTypeTheSuiteSendsSurvivesEncodingAndDecoding() throws Exception {
		SnmpAPI api = new SnmpAPI();
		api.start();
		try {
			Inbox agentIn = new Inbox(), mgrIn = new Inbox();
			int agentPort = freePort();
			SnmpSession agent = open(api, agentIn, agentPort);
			int mgrPort = freePort();
			SnmpSession mgr = open(api, mgrIn, mgrPort);
			String[] oid = SSNMPProt1Class.OID_ARRAY;

			// GET with the ".999.<port>.<ups>" suffix, then the group-end marker
			SnmpPDU get = pdu(-96);
			get.addNull(new SnmpOID(oid[81] + ".999.1.2"));
			get.addNull(new SnmpOID(oid[82]));
			SnmpPDU got = travel(mgr, agentPort, get, agentIn, 2001, 2002);
			assertEquals(mgrPort, got.getRemotePort());

			// the agent's answer keeps the request id and carries STRING, INTEGER and NULL
			SnmpPDU resp = pdu(0xa2);
			resp.setReqid(got.getReqid());
			resp.addVariableBinding(new SnmpVarBind(new SnmpOID(oid[81] + ".999.1.2"), SnmpVar.createVariable("1kVA \u00e9", (byte) 4)));
			resp.addVariableBinding(new SnmpVarBind(new SnmpOID(oid[82]), SnmpVar.createVariable("-5", (byte) 2)));
			resp.addVariableBinding(new SnmpVarBind(new SnmpOID(oid[20] + ".999.0.0"), SnmpVar.createVariable(null, (byte) 5)));
			assertEquals(got.getReqid(), travel(agent, got.getRemotePort(), resp, mgrIn, 2001, 2002, 204).getReqid());

			// table walk row and row write cut ".0" and add the row
			SnmpPDU next = pdu(-95);
			next.addNull(new SnmpOID(oid[38].substring(0, oid[38].length() - 2) + ".4"));
			travel(mgr, agentPort, next, agentIn, 302);
			SnmpPDU row = pdu(-88);
			row.addVariableBinding(new SnmpVarBind(new SnmpOID(oid[128].substring(0, oid[128].length() - 2) + ".32"), SnmpVar.createVariable("1,0,0,1,1,", (byte) 4)));
			travel(mgr, agentPort, row, agentIn, 5700);

			SnmpPDU set = pdu(-93);
			set.addVariableBinding(new SnmpVarBind(new SnmpOID(oid[12]), SnmpVar.createVariable("ADD:1,2,127.0.0.3,ups,", (byte) 4)));
			set.addVariableBinding(new SnmpVarBind(new SnmpOID(oid[7]), SnmpVar.createVariable("300", (byte) 2)));
			travel(mgr, agentPort, set, agentIn, 112, 107);

			// discovery request, the agent's agent-info answer (over 1 KB), the remote-shutdown trap
			SnmpPDU inform = pdu(-89);
			inform.addNull(new SnmpOID(".1.3.6.1.4.1.1437.1.1.3.0"));
			travel(mgr, agentPort, inform, agentIn, 102);
			StringBuffer cabinet = new StringBuffer("8,0,");
			for (int i = 0; i < 400; i++)
				cabinet.append(i % 8).append(',');
			SnmpPDU info = pdu(163);
			info.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.4.1.1437.1.6.1.0"), SnmpVar.createVariable("host,1,COM1,1,#0;", (byte) 4)));
			info.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.4.1.1437.1.28.4.0"), SnmpVar.createVariable(cabinet.toString(), (byte) 4)));
			travel(agent, mgrPort, info, mgrIn, 600, 5903);
			SnmpPDU trap = pdu(0xa4);
			trap.addNull(new SnmpOID(".1.3.6.1.2.1.33.1.6.3.25.0"));
			travel(agent, mgrPort, trap, mgrIn, 2527);
		} finally {
			api.stop();
		}
	}

	static SnmpPDU pdu(int command) {
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand((byte) command);
		pdu.setCommunity("public");
		return pdu;
	}

	static SnmpSession open(SnmpAPI api, SnmpClient client, int port) throws Exception {
		SnmpSession s = new SnmpSession(api);
		s.addSnmpClient(client);
		s.setLocalAddresses(new String[] {"127.0.0.1"});
		s.setLocalPort(port);
		s.setCommunity("public");
		s.open();
		return s;
	}

	static int freePort() throws Exception {
		DatagramSocket s = new DatagramSocket(0);
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	/** sends, waits for the PDU at the other session and compares it varbind by varbind */
	static SnmpPDU travel(SnmpSession from, int toPort, SnmpPDU sent, Inbox to, int... commands) throws Exception {
		from.setPeername("127.0.0.1");
		from.setRemotePort(toPort);
		from.send(sent);
		SnmpPDU got = to.pdus.poll(5, TimeUnit.SECONDS);
		assertNotNull("no PDU " + sent.getCommand(), got);
		assertEquals(sent.getCommand(), got.getCommand());
		assertEquals("127.0.0.1", got.getAddress().getHostAddress());
		int i;
		for (i = 0; sent.getObjectID(i) != null; i++) {
			String o = got.getObjectID(i).toString();
			assertEquals(sent.getObjectID(i).toString(), o);
			assertEquals(sent.getVariable(i).getType(), got.getVariable(i).getType());
			assertEquals(sent.getVariable(i).toString(), got.getVariable(i).toString());
			assertEquals(o, commands[i], command(o));
		}
		assertNull(got.getObjectID(i));
		return got;
	}

	/** the lookup both sides make: the suffix cut, then the first row that prefixes the OID */
	static int command(String oid) {
		if (oid.indexOf(".999.") != -1)
			oid = oid.substring(0, oid.indexOf(".999."));
		Object[][] mibs = oid.indexOf("1437") != -1 ? SSNMPMibClass.Sinetec1Mibs : SSNMPMibClass.RFC1628Mibs;
		for (int i = 0; !mibs[i][0].toString().startsWith("mibEnd"); i++)
			if (oid.startsWith(mibs[i][0] + "."))
				return Integer.parseInt(mibs[i][1].toString());
		return -1;
	}
}
