package monitor1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import privozo.sutil;

/**
 * The agent's device jobs: the data server in its own JVM, the UPS stand-in on loopback, and the
 * monitor's classes started as Monitor1.main starts them (no CFG, so the ports are searched).
 */
public class Monitor1DeviceTest {
	static final String PORT = "/dev/ttyS0";
	static final File dir = new File("monitor1-test").getAbsoluteFile();
	static Process server;
	static Process ups;
	static int upsPort;
	static util u = new util();

	@BeforeClass
	public static void startAgent() throws Exception {
		assertTrue("wall must be the stand-in of stubs/bin, first on PATH", firstOnPath("wall").contains("stubs" + File.separator + "bin"));
		deleteTree(dir);
		dir.mkdirs();
		String cp = System.getProperty("java.class.path");
		String java = new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath();
		server = new ProcessBuilder(java, "--add-exports", "java.rmi/sun.rmi.registry=ALL-UNNAMED", "-cp", cp, "jalnono.jalnoNo")
				.redirectErrorStream(true).redirectOutput(new File(dir, "jalnoNo.out")).start();
		upsPort = freePort();
		ups = new ProcessBuilder(java, "-cp", cp, "upssim.UpsSim", String.valueOf(upsPort), String.valueOf(freePort()))
				.redirectErrorStream(true).redirectOutput(new File(dir, "ups.out")).start();
		System.setProperty("ups.comm.ports", PORT + "=127.0.0.1:" + upsPort);

		Monitor1.osName = new sutil().getosName();
		waitFor(20000, () -> { u.startRMIClient1(); return Monitor1.myServerObject != null; });
		waitFor(10000, () -> { try (Socket s = new Socket("127.0.0.1", upsPort)) { return true; } catch (IOException e) { return false; } });

		int os = Monitor1.osName;
		int[] items = {102, 103, 104, 105, 106, 108};
		String[] files = {"DAT", "LOG", "CFG", "TMP", "ERR", "TRA"};
		for (int i = 0; i < items.length; i++) u.cclsetData(os, items[i], -1, dir.getPath() + File.separator + "UPSPILOT." + files[i], -1, 0);
		u.cclsetData(os, 107, os, "", -1, 0);
		u.mInitMemoryWithoutCFG(os);
		u.cclsetData(os, 249, 0, "", -1, 0);
		u.cclsetData(os, 250, 1, "", -1, 0);
		u.cclsetData(os, 251, 1, "", -1, 0);
		ThreadCom1.OneByteOnce = u.cclgetDataInt(os, 249, -1, 0);
		u.cclInitPelreNex();
		u.InitComPort(os);
		new UpsProt().initProtocol();

		while (u.cclgetDataInt(os, 116, -1, 0) != -1) {
		}
		Monitor1.tAction = new ThreadMonitorAction(125);
		Monitor1.tAction.start();
		u.cclsetData(os, 116, 1, "", -1, 0);
		waitFor(5000, () -> Monitor1.resMonitor != null);
		Monitor1.tTimer = new ThreadTimer(124);
		Monitor1.tTimer.start();
		u.cclsetData(os, 113, 1, "", -1, 0);
		u.cclsetData(os, 116, 0, "", -1, 0);

		// the search (action 0) ends with 114 back at 0 and the count of ports found in 2201
		waitFor(90000, () -> u.cclgetDataInt(os, 2201, -1, 0) > 0 && u.cclgetDataInt(os, 114, -1, 0) == 0);
	}

	@AfterClass
	public static void stopAgent() throws Exception {
		if (util.portOpen1 == 1) u.closeBBPort1();
		if (util.usbOpen == 1) u.closeUSB();
		if (Monitor1.tTimer != null) Monitor1.tTimer.stop();
		if (Monitor1.tAction != null) Monitor1.tAction.stop();
		if (ups != null) ups.destroy();
		if (server != null) server.destroy();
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
		assertEquals(28, ups(803, 0));
		assertTrue(Math.abs(ups(902, 0) - 230) <= 2);
		assertTrue(Math.abs(ups(901, 0) - 500) <= 1);
		assertEquals(0, ups(701, 0));
	}

	@Test
	public void onBatteryLogsPowerFailureAndBackToNormalTheRestore() throws Exception {
		upsState("battery");
		waitFor(10000, () -> (ups(701, 0) & 32) != 0 && ups(706, 0) == 6);
		waitFor(5000, () -> logLine("00 ", "input power failure"));
		upsState("normal");
		waitFor(10000, () -> (ups(701, 0) & 32) == 0 && ups(706, 0) == 2);
		waitFor(5000, () -> logLine("03 ", "input power restored"));
	}

	@Test
	public void silenceGivesCommunicationLost() throws Exception {
		try {
			upsState("silent");
			waitFor(30000, () -> ups(701, 0) == 16 && ups(706, 0) == 3);
			waitFor(5000, () -> logLine("04 ", "lost"));
		} finally {
			upsState("talk");
			waitFor(10000, () -> ups(701, 0) == 0);
		}
	}

	@Test
	public void threadUSBPollsTheUpsThroughWindowsUSB() throws Exception {
		System.setProperty("ups.comm.ports", PORT + "=127.0.0.1:" + upsPort + ",USB=127.0.0.1:" + upsPort);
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
		assertEquals("wrong length", -1, t.ReturnData(4, 19, "#230.0 004 24.00 50.0 1\r"));
		assertEquals(1, t.ReturnData(4, 19, "#230.0 004 24.00 50.0\r"));
	}

	static int ups(int item, int port) {
		return u.cclgetUPSInfoInt(Monitor1.osName, item, port, 0, -1, 0);
	}

	static void upsState(String word) throws IOException {
		OutputStream in = ups.getOutputStream();
		in.write((word + "\n").getBytes(StandardCharsets.ISO_8859_1));
		in.flush();
	}

	/** A line of UPSPILOT.LOG that starts with the event's log id and tells the port and text. */
	static boolean logLine(String id, String text) throws IOException {
		File log = new File(dir, "UPSPILOT.LOG");
		if (!log.exists()) return false;
		List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.ISO_8859_1);
		for (String line : lines) {
			if (line.startsWith(id) && line.contains(PORT) && line.contains(text)) return true;
		}
		return false;
	}

	static void waitFor(long millis, Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) fail("not within " + millis + " ms");
			Thread.sleep(200);
		}
	}

	static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			return s.getLocalPort();
		}
	}

	static String firstOnPath(String program) {
		for (String d : System.getenv("PATH").split(File.pathSeparator)) {
			File f = new File(d, program);
			if (f.canExecute()) return f.getAbsolutePath();
		}
		return "";
	}

	static void deleteTree(File f) {
		File[] list = f.listFiles();
		if (list != null) for (File c : list) deleteTree(c);
		f.delete();
	}
}
