package monitor1;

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

import privozo.sutil;

/**
 * The agent as the monitor tests run it: the data server and the UPS stand-in in JVMs of their
 * own, and the monitor's classes started as Monitor1.main starts them (no CFG, so the ports are
 * searched). Files go to a folder of the test's own.
 */
public class MonitorRig {
	static final String PORT = "/dev/ttyS0";
	static final util u = new util();
	final File dir;
	Process server;
	Process ups;
	int upsPort;

	public MonitorRig(String folder) {
		dir = new File(folder).getAbsoluteFile();
	}

	/** otherPorts: more NAME=127.0.0.1:port entries for the javax.comm port map, or "". */
	public void start(String otherPorts) throws Exception {
		for (String command : new String[] {"wall", "poweroff"})
			assertTrue(command + " must be the stand-in of stubs/bin, first on PATH", firstOnPath(command).contains("stubs" + File.separator + "bin"));
		deleteTree(dir);
		dir.mkdirs();
		String cp = System.getProperty("java.class.path");
		String java = new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath();
		server = new ProcessBuilder(java, "--add-exports", "java.rmi/sun.rmi.registry=ALL-UNNAMED", "-cp", cp, "jalnono.jalnoNo")
				.redirectErrorStream(true).redirectOutput(new File(dir, "jalnoNo.out")).start();
		upsPort = freePort();
		ups = new ProcessBuilder(java, "-cp", cp, "upssim.UpsSim", String.valueOf(upsPort), String.valueOf(freePort()))
				.redirectErrorStream(true).redirectOutput(new File(dir, "ups.out")).start();
		System.setProperty("ups.comm.ports", PORT + "=127.0.0.1:" + upsPort + (otherPorts.length() > 0 ? "," + otherPorts : ""));

		// a data server of an earlier test class is gone with its process
		Monitor1.myServerObject = null;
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

	/** Waits for the data server to end, so that the next test class can have port 2099. */
	public void stop() throws InterruptedException {
		if (util.portOpen1 == 1) u.closeBBPort1();
		if (util.usbOpen == 1) u.closeUSB();
		if (Monitor1.tTimer != null) Monitor1.tTimer.stop();
		if (Monitor1.tAction != null) Monitor1.tAction.stop();
		if (ups != null) ups.destroy();
		if (server != null) {
			server.destroy();
			server.waitFor(10, java.util.concurrent.TimeUnit.SECONDS);
		}
	}

	static int ups(int item, int port) {
		return u.cclgetUPSInfoInt(Monitor1.osName, item, port, 0, -1, 0);
	}

	/** A state word for the UPS stand-in (normal, battery, low, silent, talk, ...). */
	void upsState(String word) throws IOException {
		OutputStream in = ups.getOutputStream();
		in.write((word + "\n").getBytes(StandardCharsets.ISO_8859_1));
		in.flush();
	}

	/** A line of UPSPILOT.LOG that starts with the event's log id and tells the port and text. */
	boolean logLine(String id, String text) throws IOException {
		File log = new File(dir, "UPSPILOT.LOG");
		if (!log.exists()) return false;
		List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.ISO_8859_1);
		for (String line : lines) {
			if (line.startsWith(id) && line.contains(PORT) && line.contains(text)) return true;
		}
		return false;
	}

	public static void waitFor(long millis, Callable<Boolean> done) throws Exception {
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
