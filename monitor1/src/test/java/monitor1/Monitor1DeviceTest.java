package monitor1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static monitor1.MonitorRig.ups;
import static monitor1.MonitorRig.waitFor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The agent's device jobs: the data server in its own JVM, the UPS stand-in on loopback, and the
 * monitor's classes started as Monitor1.main starts them (no CFG, so the ports are searched; see
 * MonitorRig).
 */
public class Monitor1DeviceTest {
	static final String PORT = MonitorRig.PORT;
	static final MonitorRig rig = new MonitorRig("monitor1-test");
	static final util u = MonitorRig.u;

	@BeforeClass
	public static void startAgent() throws Exception {
		rig.start("");
	}

	@AfterClass
	public static void stopAgent() throws Exception {
		rig.stop();
	}

	@Test
	public void autoSearchFindsTheUpsAndStoresProtocolAndModel() {
		int os = Monitor1.osName;
		assertEquals(1, ThreadCom1.foundUPS);
		assertEquals(1, util.portOpen1);
		assertEquals(PORT, u.cclgetDataString(os, 2202, 0, 0));
		assertEquals(0, u.cclgetDataInt(os, 2209, 0, 0));
		assertEquals(1, u.cclgetDataInt(os, 2203, 0, 0));
		assertEquals(4, u.cclgetDataIntExt(os, 2205, 0, 0, 0));
		assertEquals("LINE-INT", u.cclgetUPSInfoString(os, 502, 0, 0, -1, 0));
	}

	@Test
	public void pollingStoresTheUpsReadings() throws Exception {
		waitFor(10000, () -> ups(1003, 0) == 230 && ups(1004, 0) == 25);
		assertEquals(230, ups(504, 0));
		assertEquals(240, ups(808, 0));
		assertTrue(Math.abs(ups(802, 0) - 270) <= 5);
		assertTrue(ups(806, 0) > 0 && ups(806, 0) <= 100);
		assertEquals(28, ups(803, 0));
		assertTrue(Math.abs(ups(902, 0) - 230) <= 2);
		assertTrue(Math.abs(ups(901, 0) - 500) <= 1);
		assertEquals(0, ups(701, 0));
	}

	@Test
	public void onBatteryLogsPowerFailureAndBackToNormalTheRestore() throws Exception {
		rig.upsState("battery");
		waitFor(10000, () -> (ups(701, 0) & 32) != 0 && ups(706, 0) == 6);
		waitFor(5000, () -> rig.logLine("00 ", "input power failure"));
		rig.upsState("normal");
		waitFor(10000, () -> (ups(701, 0) & 32) == 0 && ups(706, 0) == 2);
		waitFor(5000, () -> rig.logLine("03 ", "input power restored"));
	}

	@Test
	public void silenceGivesCommunicationLost() throws Exception {
		try {
			rig.upsState("silent");
			waitFor(30000, () -> ups(701, 0) == 16 && ups(706, 0) == 3);
			waitFor(5000, () -> rig.logLine("04 ", "lost"));
		} finally {
			rig.upsState("talk");
			waitFor(10000, () -> ups(701, 0) == 0);
		}
	}

	@Test
	public void threadUSBPollsTheUpsThroughWindowsUSB() throws Exception {
		System.setProperty("ups.comm.ports", PORT + "=127.0.0.1:" + rig.upsPort + ",USB=127.0.0.1:" + rig.upsPort);
		Monitor1.osVersion = 6;
		try {
			u.openUSB();
			assertEquals(1, util.usbOpen);
			ThreadUSB.autoSearch = 1;
			waitFor(20000, () -> ThreadUSB.autoSearch == 0);
			assertEquals(1, ThreadUSB.foundUPS);
			assertEquals(4, u.cclgetDataIntExt(Monitor1.osName, 2205, 4, 0, 0));
			waitFor(10000, () -> ups(1003, 4) == 230 && ups(504, 4) == 230);
		} finally {
			u.closeUSB();
			Monitor1.osVersion = 0;
		}
	}

	@Test
	public void returnDataTakesGoodRepliesOnly() {
		ThreadCom4 t = new ThreadCom4(123);
		String q1 = "(231.0 231.0 229.0 031 50.0 26.8 30.0 00001000\r";
		assertEquals(1, t.ReturnData(4, 1, q1));
		assertEquals(229, ups(1003, 3));
		assertEquals(31, ups(1004, 3));
		assertEquals("echo", -1, t.ReturnData(4, 18, "QMT\r"));
		assertEquals("short", -1, t.ReturnData(4, 1, q1.substring(0, 40) + "\r"));
		assertEquals("terminator only", -1, t.ReturnData(4, 19, "\r"));
		assertEquals("no reply to QF", -1, t.ReturnData(4, 3, ""));
		assertEquals("wrong length", -1, t.ReturnData(4, 19, "#230.0 004 24.00 50.0 1\r"));
		assertEquals(1, t.ReturnData(4, 19, "#230.0 004 24.00 50.0\r"));
	}
}
