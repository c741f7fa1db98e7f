package monitor1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static monitor1.MonitorRig.waitFor;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import privozo.sutil;
import sclass.SSNMPProt1Class;

/**
 * The agent's SNMP jobs on loopback: the data server in its own JVM, the agent's session started
 * as Monitor1 starts it but bound to 127.0.0.2 (snmp.localAddress), so it looks remote to a
 * manager on 127.0.0.1. The requests come from a plain session, built as masnmputil builds them.
 */
public class SnmpAgentTest {
	static final String AGENT = "127.0.0.2", OTHER_AGENT = "127.0.0.3", MANAGER = "127.0.0.1";
	static final String[] OID = SSNMPProt1Class.OID_ARRAY;
	static Process server;
	static util u = new util();
	static SnmpSession manager;
	static final LinkedBlockingQueue<SnmpPDU> answers = new LinkedBlockingQueue<SnmpPDU>();

	@BeforeClass
	public static void startAgent() throws Exception {
		String java = new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath();
		server = new ProcessBuilder(java, "--add-exports", "java.rmi/sun.rmi.registry=ALL-UNNAMED", "-cp",
				System.getProperty("java.class.path"), "jalnono.jalnoNo")
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		Monitor1.osName = new sutil().getosName();
		Monitor1.myServerObject = null;
		waitFor(20000, () -> { u.startRMIClient1(); return Monitor1.myServerObject != null; });

		if (SNMPAgent.api != null) new SNMPAgent().apiStop();
		System.setProperty("snmp.localAddress", AGENT);
		new SNMPAgent();
		System.clearProperty("snmp.localAddress");

		manager = new SnmpSession(new SnmpAPI());
		manager.addSnmpClient(new SnmpClient() {
			public boolean authenticate(SnmpPDU pdu, String community) { return true; }
			public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID) { answers.add(pdu); return true; }
			public void debugPrint(String s) { }
		});
		manager.setLocalAddresses(new String[] { MANAGER });
		manager.open();
	}

	@AfterClass
	public static void stopAgent() throws Exception {
		if (manager != null) manager.close();
		if (SNMPAgent.api != null) new SNMPAgent().apiStop();
		if (server != null) {
			server.destroy();
			server.waitFor(10, java.util.concurrent.TimeUnit.SECONDS);
		}
	}

	@Test
	public void agentAnswersGetFromItsStoreAndSetChangesIt() throws Exception {
		int os = Monitor1.osName;
		u.cclsetUPSInfoData(os, 1004, 37, "", -1, 1, 0, -1, 0);
		SnmpPDU answer = request(-96, OID[96] + ".999.1.0", null);
		assertEquals(-94, answer.getCommand());
		assertEquals(OID[96] + ".999.1.0", answer.getObjectID(0).toString());
		assertEquals("37", answer.getVariable(0).toString());

		u.cclsetUPSInfoData(os, 720, 0, "", -1, 1, 0, -1, 0);
		answer = request(-93, OID[124] + ".999.1.0", SnmpVar.createVariable("1", (byte) 2));
		assertEquals(-94, answer.getCommand());
		assertEquals("1", answer.getVariable(0).toString());
		assertEquals(1, u.cclgetUPSInfoInt(os, 720, 1, 0, -1, 0));
	}

	// what an SNMP tool walking the standard UPS MIB (RFC 1628) from its root asks
	@Test
	public void getNextWalksTheStandardUpsTable() throws Exception {
		SnmpPDU answer = request(-95, ".1.3.6.1.2.1.33", null);
		assertEquals(".1.3.6.1.2.1.33.1.1.1.0", answer.getObjectID(0).toString());
		answer = request(-95, answer.getObjectID(0).toString(), null);
		assertEquals(".1.3.6.1.2.1.33.1.1.2.0", answer.getObjectID(0).toString());
	}

	// On every OK the manager sends DELETE, then one ADD per remote-shutdown task (masnmputil).
	@Test
	public void listSetWithAddLinesIsAppliedOnce() throws Exception {
		int os = Monitor1.osName;
		for (int ok = 0; ok < 2; ok++) {
			request(-93, OID[12], SnmpVar.createVariable("DELETE", (byte) 4));
			request(-93, OID[12], SnmpVar.createVariable("ADD:1,5,/dev/ttyS0 LINE-INT(01),127.0.0.7 ,", (byte) 4));
			request(-93, OID[12], SnmpVar.createVariable("ADD:0,0,/dev/ttyS0 LINE-INT(01),127.0.0.8 ,", (byte) 4));
		}
		assertEquals(2, u.cclgetDataInt(os, 219, -1, 0));
		assertEquals(1, u.cclgetDataInt(os, 220, 0, 0));
		assertEquals(5, u.cclgetDataInt(os, 221, 0, 0));
		assertEquals("127.0.0.7 ", u.cclgetDataString(os, 223, 0, 0));
		assertEquals(0, u.cclgetDataInt(os, 220, 1, 0));
		assertEquals("127.0.0.8 ", u.cclgetDataString(os, 223, 1, 0));
	}

	@Test
	public void remoteShutdownTrapReachesTheOtherAgent() throws Exception {
		int os = Monitor1.osName;
		SnmpSession other = new SnmpSession(new SnmpAPI());
		other.addSnmpClient(new replySNMPAgent());
		other.setLocalAddresses(new String[] { OTHER_AGENT });
		other.setLocalPort(2199);
		other.open();
		try {
			// the other agent accepts a remote shutdown from this one
			u.cclsetData(os, 263, 1, "", -1, 0);
			u.cclsetData(os, 299, -1, AGENT + " ", -1, 0);
			ThreadTimer.remoteShutdownFlag = 0;

			// what the on-battery check leaves for the agent's 1 s thread
			replySNMPAgent.sDownAgents.append(OTHER_AGENT + " ");
			waitFor(5000, () -> ThreadTimer.remoteShutdownFlag == 1);
			assertEquals(AGENT, ThreadTimer.sRemoteDownIP);
		} finally {
			other.close();
			ThreadTimer.remoteShutdownFlag = 0;
		}
	}

	static SnmpPDU request(int command, String oid, SnmpVar value) throws Exception {
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand((byte) command);
		if (value == null)
			pdu.addNull(new SnmpOID(oid));
		else
			pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(oid), value));
		manager.setPeername(AGENT);
		manager.setRemotePort(2199);
		int reqid = manager.send(pdu);
		for (SnmpPDU answer; (answer = answers.poll(5, TimeUnit.SECONDS)) != null; )
			if (answer.getReqid() == reqid)
				return answer;
		fail("no answer from the agent");
		return null;
	}
}
