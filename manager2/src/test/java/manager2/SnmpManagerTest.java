package manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import jalnono.SimpleRMIInterface;
import sclass.SSNMPMibClass;

/**
 * Manager rules kept on a stand-in agent, since the agent's classes are not on this module's
 * classpath (the manager with the real agent is monitor1's manager2.RemoteAgentTest): a session on
 * 127.0.0.2:2199 answers the LAN inform with agent-info strings in the agent's format, and the
 * WAN aging. The data server runs in its own JVM. Needs a display: Manager2 builds its frame.
 */
public class SnmpManagerTest {
	static final String MANAGER = "127.0.0.1", AGENT = "127.0.0.2";
	static Process server;
	static SimpleRMIInterface store;
	static SnmpSession agent;

	@BeforeClass
	public static void start() throws Exception {
		server = DialogRig.startServer(null);
		store = Manager2.myServerObject;

		// as new SNMPMgr() starts the discovery session, with the addresses set first
		SNMPMgr.api = new SnmpAPI();
		SNMPMgr.api.start();
		trapSNMPMgr.bindIP = MANAGER;
		trapSNMPMgr.bcastIP = AGENT;

		agent = new SnmpSession(new SnmpAPI());
		agent.addSnmpClient(new StandInAgent());
		agent.setLocalAddresses(new String[] { AGENT });
		agent.setLocalPort(2199);
		agent.open();
	}

	@AfterClass
	public static void stop() throws Exception {
		// park the manager's 1 s thread (it skips its tick while the flag is set) and forget
		// the LAN agent, so later tests in this JVM see a manager without remote agents
		trapSNMPMgr.snmpTimerFlag = 1;
		Manager2.iNetworkEntry = 0;
		if (agent != null) agent.close();
		if (SNMPMgr.api != null) SNMPMgr.api.stop();
		if (server != null) DialogRig.stopServer(server);
	}

	@Test
	public void agentInfoAnswerAddsALanAgent() throws Exception {
		store.setData(Manager2.osName, 135, 0, "", -1L, 0);
		trapSNMPMgr.cclCount = 0;
		trapSNMPMgr.start();

		// the next tick of the session's thread sends the discovery request
		waitFor(5000, () -> Manager2.iNetworkEntry == 1);
		assertEquals(AGENT, Manager2.sIpAddress[0]);
		assertEquals(MANAGER, Manager2.sLocalIpAddress[0]);
		assertEquals("far-host", Manager2.sHostName[0]);
		assertEquals(1, Manager2.agentPortNo[0]);
		assertEquals("/dev/ttyS1", Manager2.sComPort[0][0]);
		assertEquals(1, Manager2.UPSNumber[0][0]);
		assertEquals(1, Manager2.lanPortIndex[0][0]);
		assertEquals(4, Manager2.upsProtocol[0][1][0]);
		assertEquals("LINE-INT", Manager2.sUPSModel[0][1][0]);
		assertEquals(25, Manager2.upsLoadPercent[0][1][0]);
		assertEquals(1, store.getDataInt(Manager2.osName, 135, -1, 0));
	}

	// Each discovery session counts the seconds since a WAN agent answered only for the agents it
	// reaches (slot 1938 holds the local address that got the answer).
	@Test
	public void wanAgentIsAgedOnlyByTheSessionThatReachesIt() throws Exception {
		int os = Manager2.osName;
		mautil u = new mautil();
		trapSNMPMgr.snmpTimerFlag = 1;
		Thread.sleep(1100);
		try {
			u.masetData(os, 1930, -1, "127.0.0.5", 0, 0);
			u.masetData(os, 1938, -1, "127.0.0.9", 0, 0);
			u.masetData(os, 1930, -1, "127.0.0.6", 1, 0);
			u.masetData(os, 1938, -1, MANAGER, 1, 0);
			u.masetData(os, 1928, 2, "", -1L, 0);
			SNMPMgr.INFORM_INTERNET_COUNT[0] = 0;
			SNMPMgr.INFORM_INTERNET_COUNT[1] = 0;
			trapSNMPMgr.cclCount = 5;	// a tick that sends nothing
			new trapSNMPMgr().reDraw();
			assertEquals(0, SNMPMgr.INFORM_INTERNET_COUNT[0]);
			assertEquals(1, SNMPMgr.INFORM_INTERNET_COUNT[1]);
		} finally {
			u.masetData(os, 1928, 0, "", -1L, 0);
			trapSNMPMgr.snmpTimerFlag = 0;
		}
	}

	/** Answers the LAN inform with its agent info, as the agent does to a broadcast. */
	static class StandInAgent implements SnmpClient {
		public boolean authenticate(SnmpPDU pdu, String community) { return true; }
		public void debugPrint(String s) { }

		public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID) {
			if (pdu == null) return false;
			SnmpPDU answer = new SnmpPDU();
			try {
				if (pdu.getCommand() == -89 && command(pdu.getObjectID(0).toString()) == 102) {
					// one port (index 1, "/dev/ttyS1") with one UPS: address 1, protocol 4,
					// status 0, model LINE-INT, load 25 %
					answer.setCommand((byte) -93);
					add(answer, ".1.3.6.1.4.1.1437.1.6.1.0", "far-host,1,/dev/ttyS1,1,#1;", 4);
					add(answer, ".1.3.6.1.4.1.1437.1.6.2.0", "1,1,1,", 4);
					add(answer, ".1.3.6.1.4.1.1437.1.6.3.1.1.0", "1,1,4,", 4);
					add(answer, ".1.3.6.1.4.1.1437.1.6.3.1.2.0", "1,1,0,", 4);
					add(answer, ".1.3.6.1.4.1.1437.1.6.4.0", "1,1,LINE-INT,", 4);
					add(answer, ".1.3.6.1.2.1.33.1.1.5.0", "1,1,25,", 4);
				} else {
					return true;
				}
				session.setPeername(pdu.getAddress().getHostAddress());
				session.setRemotePort(pdu.getRemotePort());
				session.send(answer);
			} catch (SnmpException e) {
				throw new AssertionError(e);
			}
			return true;
		}

		static void add(SnmpPDU pdu, String oid, String value, int type) throws SnmpException {
			pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(oid), SnmpVar.createVariable(value, (byte) type)));
		}

		static int command(String oid) {
			for (Object[][] mibs : new Object[][][] { SSNMPMibClass.Sinetec1Mibs, SSNMPMibClass.RFC1628Mibs })
				for (Object[] row : mibs)
					if (oid.startsWith(row[0] + "."))
						return Integer.parseInt(row[1].toString());
			return -1;
		}
	}

	static void waitFor(long millis, Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) fail("not within " + millis + " ms");
			Thread.sleep(100);
		}
	}
}
