package jalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the data server the way the monitor starts it (jalnono.jalnoNo in its own JVM, registry on
 * 2099) and talks to it through the RMI interface, as monitor1.util and manager2.mautil do.
 */
public class SimpleRMIImplTest {

	static final int OS = 8;

	File dir;
	Process server;
	SimpleRMIInterface rmi;

	@Before
	public void setUp() throws Exception {
		dir = Files.createTempDirectory("jalnono").toFile();
		startServer();
	}

	@After
	public void tearDown() throws Exception {
		stopServer();
		File[] files = dir.listFiles();
		if (files != null) for (File f : files) f.delete();
		dir.delete();
	}

	void stopServer() throws Exception {
		server.destroy();
		server.waitFor(10, TimeUnit.SECONDS);
	}

	void startServer() throws Exception {
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(), "--add-exports", "java.rmi/sun.rmi.registry=ALL-UNNAMED",
				"-cp", System.getProperty("java.class.path"), "jalnono.jalnoNo");
		pb.directory(dir);
		pb.redirectErrorStream(true);
		pb.redirectOutput(new File(dir, "server.out"));
		server = pb.start();
		rmi = null;
		for (int i = 0; i < 100 && rmi == null; i++) {
			try {
				rmi = (SimpleRMIInterface) Naming.lookup("rmi://127.0.0.1:2099/SimpleRMIImpl");
			} catch (Exception e) {
				Thread.sleep(200);
			}
		}
		assertTrue("server did not come up", rmi != null);
	}

	/** Monitor1's start: file names into the temp folder, then the first configuration step. */
	int monitorStart() throws Exception {
		String path = dir.getPath() + File.separator;
		rmi.setData(OS, 101, 1, "", -1, 0);
		rmi.setData(OS, 122, 1, "", -1, 0);
		rmi.setData(OS, 102, -1, path + "UPSPILOT.DAT", -1, 0);
		rmi.setData(OS, 103, -1, path + "UPSPILOT.LOG", -1, 0);
		rmi.setData(OS, 104, -1, path + "UPSPILOT.CFG", -1, 0);
		rmi.setData(OS, 105, -1, path + "UPSPILOT.TMP", -1, 0);
		rmi.setData(OS, 106, -1, path + "UPSPILOT.ERR", -1, 0);
		rmi.setData(OS, 108, -1, path + "UPSPILOT.TRA", -1, 0);
		rmi.setData(OS, 107, OS, "", -1, 0);
		rmi.setData(OS, 124, -1, path, -1, 0);
		rmi.setData(OS, 120, 1, "", -1, 0);
		int read = rmi.ReadCFG(OS);
		if (read == 1) rmi.InitMemoryWithCFG(OS);
		else rmi.InitMemoryWithoutCFG(OS);
		rmi.setData(OS, 130, 1, "", -1, 0);
		rmi.setData(OS, 120, 0, "", -1, 0);
		rmi.setData(OS, 121, 1, "", -1, 0);
		rmi.initPelreNex();
		return read;
	}

	@Test
	public void itemsReachTheirStorage() throws Exception {
		// scalar: int and String
		assertEquals(1, rmi.setData(OS, 211, 120, "", -1, 0));
		assertEquals(120, rmi.getDataInt(OS, 211, -1, 0));
		rmi.setData(OS, 216, -1, "smtp.local", -1, 0);
		assertEquals("smtp.local", rmi.getDataString(OS, 216, -1, 0));
		// per-port list: the index travels in the long argument
		rmi.setData(OS, 2203, 3, "", 4, 0);
		assertEquals(3, rmi.getDataInt(OS, 2203, 4, 0));
		assertEquals(0, rmi.getDataInt(OS, 2203, 0, 0));
		// per-UPS int and long
		rmi.setUPSInfoData(OS, 701, 0x10, "", -1, 2, 7, -1, 0);
		assertEquals(0x10, rmi.getUPSInfoInt(OS, 701, 2, 7, -1, 0));
		// a changed reading asks for a redraw of that UPS (723, 724); the same value does not
		assertEquals(1, rmi.getUPSInfoInt(OS, 723, 2, 7, -1, 0));
		assertEquals(1, rmi.getUPSInfoInt(OS, 724, 2, 7, -1, 0));
		rmi.setUPSInfoData(OS, 723, 0, "", -1, 2, 7, -1, 0);
		rmi.setUPSInfoData(OS, 701, 0x10, "", -1, 2, 7, -1, 0);
		assertEquals(0, rmi.getUPSInfoInt(OS, 723, 2, 7, -1, 0));
		rmi.setUPSInfoData(OS, 710, -1, "", 1234567890123L, 2, 7, -1, 0);
		assertEquals(1234567890123L, rmi.getUPSInfoLong(OS, 710, 2, 7, 0));
		// 2-D tables: int through the Ext methods, the String table 1932 through setData
		rmi.setDataIntExt(OS, 2205, 4, 6, 0, 0);
		assertEquals(6, rmi.getDataIntExt(OS, 2205, 4, 0, 0));
		rmi.setData(OS, 1932, 31, "COM2", 3, 0);
		assertEquals("COM2", rmi.getDataStringExt(OS, 1932, 31, 0, 3));
		// 505 is a per-UPS int for the UPS info methods and an agent string for setData
		rmi.setUPSInfoData(OS, 505, 1, "", -1, 0, 0, -1, 0);
		rmi.setData(OS, 505, -1, "2 units", -1, 0);
		assertEquals(1, rmi.getUPSInfoInt(OS, 505, 0, 0, -1, 0));
		assertEquals("2 units", rmi.getDataString(OS, 505, -1, 0));
		// the LAN and Internet views share one buffer, apart from the local one
		rmi.setData(OS, 302, 30, "", -1, 1);
		assertEquals(30, rmi.getDataInt(OS, 302, -1, 2));
		assertEquals(0, rmi.getDataInt(OS, 302, -1, 0));
		// unknown items and out-of-range indices
		assertEquals(-1, rmi.getDataInt(OS, 999, -1, 0));
		assertNull(rmi.getDataString(OS, 999, -1, 0));
		assertEquals(-1, rmi.setData(OS, 999, 1, "", -1, 0));
		assertEquals(-1, rmi.getDataInt(OS, 211, -1, 3));
		assertEquals(-1, rmi.setUPSInfoData(OS, 701, 1, "", -1, 5, 0, -1, 0));
	}

	@Test
	public void queuesAreFifoAndReportEmpty() throws Exception {
		// immediate commands per port, with the port in the long argument
		rmi.setData(OS, 112, 8, "", 4, 0);
		rmi.SendLongCommand(OS, 11, "S01R0001,03", 0, 4);
		assertEquals(-1, rmi.getDataInt(OS, 112, 0, 0));
		assertEquals(8, rmi.getDataInt(OS, 112, 4, 0));
		assertEquals(11, rmi.getDataInt(OS, 112, 4, 0));
		assertEquals(-1, rmi.getDataInt(OS, 112, 4, 0));
		assertEquals("S01R0001,03", rmi.getDataString(OS, 119, 4, 0));
		assertNull(rmi.getDataString(OS, 119, 4, 0));
		// monitor actions; a full ring drops its oldest entries (31 fit in 32 slots)
		for (int i = 1; i <= 40; i++) rmi.setData(OS, 116, i, "", -1, 0);
		for (int i = 10; i <= 40; i++) assertEquals(i, rmi.getDataInt(OS, 116, -1, 0));
		assertEquals(-1, rmi.getDataInt(OS, 116, -1, 0));
		// events are stored as code,port,ups,module
		rmi.setUPSInfoData(OS, 138, 18, "", -1, -1, 0, -1, 0);
		rmi.setUPSInfoData(OS, 138, 27, "", -1, 1, 2, 3, 0);
		assertEquals("18,-1,0,-1", rmi.getDataString(OS, 138, -1, 0));
		assertEquals("27,1,2,3", rmi.getDataString(OS, 138, -1, 0));
		assertNull(rmi.getDataString(OS, 138, -1, 0));
		// tray icon messages
		rmi.setUPSInfoData(OS, 140, 0, "[1,0,0] power failure", 0, 0, 0, 0, 0);
		assertEquals("[1,0,0] power failure", rmi.getDataString(OS, 140, -1, 0));
		assertNull(rmi.getDataString(OS, 140, -1, 0));
		// a new USB thread empties the command queues
		rmi.setData(OS, 112, 5, "", 1, 0);
		rmi.ClearCommandBuffer();
		assertEquals(-1, rmi.getDataInt(OS, 112, 1, 0));
	}

	@Test
	public void configurationSurvivesRestart() throws Exception {
		assertEquals(-1, monitorStart());
		// defaults of a first start
		assertEquals(60, rmi.getDataInt(OS, 302, -1, 0));
		assertEquals(600, rmi.getUPSInfoInt(OS, 809, 0, 0, -1, 0));
		assertEquals(-1, rmi.getDataInt(OS, 2209, 0, 0));
		assertEquals("/dev/ttyS0", rmi.getDataString(OS, 2208, 0, 0));
		rmi.setData(OS, 211, 300, "", -1, 0);
		rmi.setData(OS, 2202, -1, "/dev/ttyS1", 0, 0);
		rmi.setUPSInfoData(OS, 809, 900, "", -1, 1, 0, -1, 0);
		rmi.setData(OS, 1304, -1, "secret", -1, 0);
		assertEquals(1, rmi.WriteCFG(OS));

		stopServer();
		startServer();
		assertEquals(1, monitorStart());
		assertEquals(300, rmi.getDataInt(OS, 211, -1, 0));
		assertEquals("/dev/ttyS1", rmi.getDataString(OS, 2202, 0, 0));
		assertEquals(900, rmi.getUPSInfoInt(OS, 809, 1, 0, -1, 0));
		assertEquals("secret", rmi.getDataString(OS, 1304, -1, 0));
		// the countdown restarts from the stored backup time; the runtime part is not in the file
		assertEquals(900, rmi.getUPSInfoInt(OS, 702, 1, 0, -1, 0));
		assertTrue(rmi.getDataString(OS, 102, -1, 0).endsWith("UPSPILOT.DAT"));

		// a file that is no configuration is refused, and without a file name nothing is read
		File junk = new File(dir, "JUNK.CFG");
		Files.write(junk.toPath(), "not a configuration".getBytes());
		rmi.setData(OS, 104, -1, junk.getPath(), -1, 0);
		assertEquals(-1, rmi.ReadCFG(OS));
		rmi.setData(OS, 104, -1, null, -1, 0);
		assertEquals(-1, rmi.ReadCFG(OS));
		assertEquals(-1, rmi.WriteCFG(OS));
	}

	@Test
	public void logRecordsAppendToTheNamedFiles() throws Exception {
		monitorStart();
		// one UPS on the first configured port (physical port 0)
		rmi.setData(OS, 2202, -1, "COM1", 0, 0);
		rmi.setData(OS, 2209, 0, "", 0, 0);
		rmi.setData(OS, 2203, 1, "", 0, 0);
		rmi.setData(OS, 2201, 1, "", -1, 0);
		rmi.setDataIntExt(OS, 2204, 0, 1, 0, 0);
		rmi.setDataIntExt(OS, 2205, 0, 1, 0, 0);
		rmi.setUPSInfoData(OS, 502, -1, "LINE-INT", -1, 0, 0, -1, 0);
		rmi.setUPSInfoData(OS, 902, 230, "", -1, 0, 0, -1, 0);
		rmi.setUPSInfoData(OS, 1003, 220, "", -1, 0, 0, -1, 0);
		rmi.setUPSInfoData(OS, 802, 1205, "", -1, 0, 0, -1, 0);
		rmi.setUPSInfoData(OS, 901, 500, "", -1, 0, 0, -1, 0);
		rmi.setUPSInfoData(OS, 1004, 45, "", -1, 0, 0, -1, 0);
		rmi.setUPSInfoData(OS, 803, 25, "", -1, 0, 0, -1, 0);

		assertEquals(0, rmi.DataLogRecord(OS));
		assertEquals(0, rmi.DataLogRecord(OS));
		List<String> data = Files.readAllLines(new File(dir, "UPSPILOT.DAT").toPath());
		assertEquals(2, data.size());
		assertTrue(data.get(1), data.get(1).endsWith(",COM1,LINE-INT(01),1,230,999,999,220,999,999,120.5,50.0,045,025"));

		assertEquals(0, rmi.EventLogRecord(OS, 18, "Agent start", "COM1", "1", "", -1));
		assertEquals(-1, rmi.EventLogRecord(OS, 19, "stop", "", "", "", -1));
		List<String> log = Files.readAllLines(new File(dir, "UPSPILOT.LOG").toPath());
		assertEquals(1, log.size());
		assertTrue(log.get(0), log.get(0).startsWith("18  ") && log.get(0).endsWith("  [Agent start][COM1,1,-1,]"));

		// without file names the records are refused
		rmi.setData(OS, 102, -1, null, -1, 0);
		assertEquals(-1, rmi.DataLogRecord(OS));
	}
}
