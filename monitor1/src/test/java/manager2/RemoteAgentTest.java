package manager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static monitor1.MonitorRig.waitFor;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import monitor1.MonitorRig;
import monitor1.SNMPAgent;
import privozo.sutil;

/**
 * The manager watching a remote agent, both programs' own code on one machine: the agent as
 * Monitor1 starts it (MonitorRig: data server, UPS stand-in, port search) with its SNMP session
 * bound to 127.0.0.2 (snmp.localAddress), and the manager as Manager2 joins it, its sessions on
 * the address the ifconfig stand-in gives. Both use the one data server: the agent's readings
 * are in buffer 0, the manager's remote view in buffer 2. Needs a display (Manager2's frame).
 */
public class RemoteAgentTest {
	static final String AGENT = "127.0.0.2";
	static final MonitorRig rig = new MonitorRig("remote-agent-test");
	static final mautil u = new mautil();
	static int os;

	@BeforeClass
	public static void start() throws Exception {
		rig.start("");
		System.setProperty("snmp.localAddress", AGENT);
		new SNMPAgent();
		System.clearProperty("snmp.localAddress");

		// as Manager2.main: the data server, the language, the interfaces from ifconfig, then SNMP
		os = Manager2.osName = new sutil().getosName();
		Manager2.myServerObject = null;
		u.startRMIClient();
		u.masetLanguage(0);
		Manager2.dp = new DemoPanel(new BezierAnim());
		u.masetLinuxBCastIP();
		new SNMPMgr();
	}

	@AfterClass
	public static void stop() throws Exception {
		// park the manager's 1 s threads (they skip their tick while the flag is set)
		replySNMPMgr.snmpTimerFlag = 1;
		trapSNMPMgr.snmpTimerFlag = 1;
		if (SNMPMgr.api != null) SNMPMgr.api.stop();
		new SNMPAgent().apiStop();
		rig.stop();
	}

	@Test
	public void managerShowsTheReadingsOfAnAgentAddedByIp() throws Exception {
		// Monitor > Monitor remote UPS: the agent's address, OK
		Dialog_ManualAgent add = new Dialog_ManualAgent(Manager2.f);
		SwingUtilities.invokeAndWait(() -> {
			add.jTextFieldIP.setText(AGENT);
			add.jButtonOK_actionPerformed(null);
		});
		// the agent's answer to the WAN request names its port
		waitFor(10000, () -> u.magetDataInt(os, 1931, 0, 0) == 1);

		// select WAN > agent > port > UPS in the tree
		new Manager2().updateTreeBar(0);
		TreeNode wan = ((TreeNode) Manager2.treeModel.getRoot()).getChildAt(1);
		assertEquals("WAN", wan.toString());
		TreeNode ups = wan.getChildAt(0).getChildAt(0).getChildAt(0);
		SwingUtilities.invokeAndWait(() -> new Manager2().updateUPSDrawing(ups));
		assertEquals(2, Manager2.ViewBuffer);
		assertEquals(AGENT, Manager2.ViewBufferIP);

		int load = u.magetUPSInfoInt(os, 1004, Manager2.selPortIndex, 0, -1, 0);
		assertTrue(load > 0);
		waitFor(10000, () -> u.magetUPSInfoInt(os, 1004, Manager2.selPortIndex, 0, -1, 2) == load);
	}

	@Test
	public void settingsOfTheAgentComeInOneGroupReadThatEndsBeforeTheWait() throws Exception {
		u.masetData(os, 212, 120, "", -1L, 0);
		u.masetData(os, 211, 180, "", -1L, 0);
		u.masetData(os, 299, -1, "127.0.0.9 ", -1L, 0);
		Manager2.ViewBufferIP = AGENT;
		Manager2.ViewBuffer = 2;

		long start = System.currentTimeMillis();
		new masnmputil().magetRemoteGroupData(3, 0, 0);
		assertTrue("the read waited for its 10 s limit", System.currentTimeMillis() - start < 5000);
		assertEquals(120, u.magetDataInt(os, 212, -1, 2));
		assertEquals(180, u.magetDataInt(os, 211, -1, 2));
		assertEquals("127.0.0.9 ", u.magetDataString(os, 299, -1, 2));
	}
}
