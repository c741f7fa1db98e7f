package monitor1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * What the agent does on events and at set times: mail, SMS, pages, broadcasts, the OS shutdown
 * and the schedules. The agent runs as in Monitor1DeviceTest (MonitorRig), with an SMTP server,
 * the modem stand-in (two port names: SMS and pager) and the SMS gateway's proxy stand-in, all on
 * loopback.
 */
public class MonitorActionsTest {
	/** javax.mail is handed only the host (item 216): the port is SMTP's own, 25. */
	static final String SMTP_HOST = "127.0.25.1";
	static final String NO_SMTP_HOST = "127.0.25.2";
	static final String SMS_PORT = "/dev/ttyACM0";
	static final String PAGER_PORT = "/dev/ttyACM1";
	static final String PORT = MonitorRig.PORT;
	static final MonitorRig rig = new MonitorRig("monitor1-actions");
	static final util u = MonitorRig.u;
	static int os;
	static GreenMail smtp;
	static Process modem;
	static Process gateway;
	static ProxySelector proxies;
	static File stubLog;
	static String host;

	@BeforeClass
	public static void startAgent() throws Exception {
		// a gateway reached without the proxy of the settings would be refused here, on loopback
		proxies = ProxySelector.getDefault();
		int refused = MonitorRig.freePort();
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				if (uri.getScheme().startsWith("http"))
					return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", refused)));
				return Collections.singletonList(Proxy.NO_PROXY);
			}

			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		});
		String log = System.getenv("UPS_STUB_LOG");
		stubLog = new File(log != null && log.length() > 0 ? log : "stub-calls.log").getAbsoluteFile();
		host = InetAddress.getLocalHost().getHostName() + "(" + InetAddress.getLocalHost().getHostAddress() + ")";

		int modemPort = MonitorRig.freePort();
		int gatewayPort = MonitorRig.freePort();
		rig.start(SMS_PORT + "=127.0.0.1:" + modemPort + "," + PAGER_PORT + "=127.0.0.1:" + modemPort);
		os = Monitor1.osName;
		String cp = System.getProperty("java.class.path");
		String java = new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath();
		modem = new ProcessBuilder(java, "-cp", cp, "modemsim.ModemSim", String.valueOf(modemPort), new File(rig.dir, "modem.log").getPath())
				.redirectErrorStream(true).redirectOutput(new File(rig.dir, "modem.out")).start();
		gateway = new ProcessBuilder(java, "-cp", cp, "smsgw.GatewaySim", String.valueOf(gatewayPort), new File(rig.dir, "gateway.log").getPath())
				.redirectErrorStream(true).redirectOutput(new File(rig.dir, "gateway.out")).start();
		smtp = new GreenMail(new ServerSetup(25, SMTP_HOST, "smtp"));
		smtp.start();
		smtp.setUser("ups-agent@ups.test", "ups-agent@ups.test", "secret");

		// mail: two recipients, the second one not chosen
		set(214, "ups-agent@ups.test");
		set(216, SMTP_HOST);
		set(217, 0);
		set(2106, 2);
		set(2107, "ops@ups.test", 0);
		set(2108, 1, 0);
		set(2107, "off@ups.test", 1);
		set(2108, 0, 1);
		// SMS by the modem on SMS_PORT; by web through the proxy stand-in
		set(265, 1);
		set(270, SMS_PORT);
		set(271, 9600);
		set(268, "13800138000,");
		set(240, 1);
		set(241, "127.0.0.1");
		set(242, gatewayPort);
		set(243, 1);
		set(244, "agent");
		set(245, "proxypw");
		// pager on PAGER_PORT: 9, pause, access number, pause, pager number, pause, event digits, #
		set(296, PAGER_PORT);
		set(281, 1);
		set(287, "9");
		set(282, 1);
		set(289, "5551234");
		set(283, 1);
		set(290, "4321");
		set(284, 1);
		set(291, 1);
		MonitorRig.waitFor(10000, () -> MonitorRig.ups(1003, 0) == 230);
	}

	@AfterClass
	public static void stopAgent() throws Exception {
		rig.stop();
		if (smtp != null) smtp.stop();
		if (modem != null) modem.destroy();
		if (gateway != null) gateway.destroy();
		ProxySelector.setDefault(proxies);
	}

	@Test
	public void powerFailureSendsTheChosenMailSmsAndPageAndRestoreNone() throws Exception {
		int mails = smtp.getReceivedMessages().length;
		long modemMark = new File(rig.dir, "modem.log").length();
		long stubMark = stubLog.length();
		set(316, 1, 5);
		set(319, 1, 5);
		set(320, 1, 5);
		// event pages go out on the pager port, whatever the last test page used
		set(297, "");
		try {
			rig.upsState("battery");
			String content = "LINE-INT in " + PORT + " Input Power Fail.";
			MonitorRig.waitFor(20000, () -> smtp.getReceivedMessages().length > mails
					&& records(linesAfter(new File(rig.dir, "modem.log"), modemMark)).size() >= 3 && util.modemCom == null && util.dialmodem == null);
			MimeMessage mail = smtp.getReceivedMessages()[mails];
			assertEquals("ops@ups.test", mail.getAllRecipients()[0].toString());
			assertEquals(1, mail.getAllRecipients().length);
			assertEquals("ups-agent@ups.test", mail.getFrom()[0].toString());
			assertTrue(body(mail), body(mail).endsWith("\nReceived message from " + host + ":\n" + content));
			List<String> modemLines = records(linesAfter(new File(rig.dir, "modem.log"), modemMark));
			assertEquals("[DIAL 9,,5551234,,4321,,101#, HANGUP, SMS +13800138000 " + content + "]", sorted(modemLines));
			assertTrue(contains(linesAfter(stubLog, stubMark), "wall", "LINE-INT in " + PORT + " input power failed, it will be shutdown in "));

			rig.upsState("normal");
			MonitorRig.waitFor(10000, () -> contains(linesAfter(stubLog, stubMark), "wall", "input power restored"));
			Thread.sleep(3000);
			assertEquals(mails + 1, smtp.getReceivedMessages().length);
			assertEquals(3, records(linesAfter(new File(rig.dir, "modem.log"), modemMark)).size());
		} finally {
			set(316, 0, 5);
			set(319, 0, 5);
			set(320, 0, 5);
			rig.upsState("normal");
		}
	}

	@Test
	public void testActionsSendTheTestMailSmsByModemAndWebAndThePage() throws Exception {
		int mails = smtp.getReceivedMessages().length;
		long modemMark = new File(rig.dir, "modem.log").length();
		long gatewayMark = new File(rig.dir, "gateway.log").length();
		// to, from, server, login on, password: the test mail logs in as its sender
		set(215, "ops@ups.test,ups-agent@ups.test," + SMTP_HOST + ",1,secret,");
		set(272, 1);
		set(277, SMS_PORT);
		set(278, 9600);
		set(275, "13700137000");
		// the test page: port and whole number as the manager's pager dialog leaves them
		set(297, PAGER_PORT);
		set(298, "5550000");
		set(116, 14);
		set(116, 15);
		set(116, 6);
		MonitorRig.waitFor(20000, () -> smtp.getReceivedMessages().length > mails
				&& records(linesAfter(new File(rig.dir, "modem.log"), modemMark)).size() >= 3 && util.modemCom == null && util.dialmodem == null);
		MimeMessage mail = smtp.getReceivedMessages()[mails];
		assertTrue(mail.getSubject(), mail.getSubject().endsWith(" Test Mail"));
		assertEquals("ops@ups.test", mail.getAllRecipients()[0].toString());
		assertEquals("Received message from " + host + ":\nCongratulations! Your email address and SMTP settings are right.", body(mail));
		assertEquals("[DIAL 5550000, HANGUP, SMS +13700137000 Congratulations! Your SMS settings are right.]",
				sorted(records(linesAfter(new File(rig.dir, "modem.log"), modemMark))));

		// by web: gateway 1 takes one number a request, posted through the proxy with its login
		set(272, 0);
		set(273, 1);
		set(274, "13600136000");
		set(276, "smspw");
		set(116, 15);
		MonitorRig.waitFor(10000, () -> linesAfter(new File(rig.dir, "gateway.log"), gatewayMark).size() >= 3);
		List<String> request = records(linesAfter(new File(rig.dir, "gateway.log"), gatewayMark));
		assertTrue(request.toString(), request.get(0).matches("REQUEST POST http://[^ ]+ HTTP/1\\.1"));
		assertEquals("PROXY-USER agent", request.get(1));
		assertEquals("BODY phone=13700137000&content=Congratulations! Your SMS settings are right.&mycode=13600136000&mypw=smspw", request.get(2));
	}

	@Test
	public void onBatteryPastTheBackupTimeTheCountdownRunsTheCommandFileThenPoweroff() throws Exception {
		File commandFile = new File(rig.dir, "shutdown-command.sh");
		Files.write(commandFile.toPath(), ("#!/bin/sh\necho \"$(date '+%Y-%m-%d %H:%M:%S') command file $0\" >> \"" + stubLog + "\"\n")
				.getBytes(StandardCharsets.ISO_8859_1));
		commandFile.setExecutable(true);
		long stubMark = stubLog.length();
		long upsMark = new File(rig.dir, "ups.out").length();
		set(235, commandFile.getPath());
		set(236, 10);
		set(262, 1);
		setUps(812, 1);
		setUps(809, 3);
		setUps(810, 12);
		try {
			rig.upsState("battery");
			MonitorRig.waitFor(40000, () -> contains(linesAfter(stubLog, stubMark), "poweroff", ""));
			List<String> calls = linesAfter(stubLog, stubMark);
			int shutdownNotice = indexOf(calls, "wall", " is being shut down.");
			int clientDelay = indexOf(calls, "wall", Monitor1.resMonitor.getString("START_CLIENT_DELAY").substring(0, 10));
			int command = indexOf(calls, "command file", commandFile.getPath());
			int poweroff = indexOf(calls, "poweroff", "");
			assertTrue(calls.toString(), 0 <= shutdownNotice && shutdownNotice < clientDelay && clientDelay < command && command < poweroff);
			// poweroff follows as soon as the command file has ended, not when its 10 s are up
			assertTrue(calls.toString(), seconds(calls.get(poweroff)) - seconds(calls.get(command)) <= 3);
			assertTrue(contains(linesAfter(new File(rig.dir, "ups.out"), upsMark), "< S.2R0001 ", ""));
			assertTrue(rig.logLine("08 ", "battery run time"));
			// and the agent goes on handling events
			rig.upsState("normal");
			MonitorRig.waitFor(10000, () -> indexOf(linesAfter(stubLog, stubMark), "wall", "input power restored") > poweroff);
		} finally {
			setUps(812, 0);
			setUps(809, 600);
			setUps(810, 120);
			set(262, 0);
			rig.upsState("normal");
			cancelUpsShutdown();
		}
	}

	@Test
	public void dueSchedulesSendTheTestAndTheOffOnCommandsToTheUps() throws Exception {
		long upsMark = new File(rig.dir, "ups.out").length();
		String ups = "LINE-INT," + PORT + ";";
		Calendar test = Calendar.getInstance();
		test.add(Calendar.SECOND, 4);
		set(1601, 1);
		set(1602, 1, 0);
		setDate(1603, test);
		set(1610, 1, 0);
		set(1611, 0, 0);
		set(1613, ups, 0);
		Calendar off = Calendar.getInstance();
		off.add(Calendar.SECOND, 6);
		set(1501, 1);
		set(1502, 1, 0);
		setDate(1503, off);
		set(1510, 1, 0);
		set(1511, 2, 0);
		set(1512, ups, 0);
		setUps(810, 12);
		try {
			set(116, 5);
			set(116, 3);
			MonitorRig.waitFor(20000, () -> contains(linesAfter(new File(rig.dir, "ups.out"), upsMark), "< S.2R0002 ", ""));
			List<String> sent = linesAfter(new File(rig.dir, "ups.out"), upsMark);
			int t = indexOf(sent, "< T ", "");
			assertTrue(sent.toString(), t >= 0 && t < indexOf(sent, "< S.2R0002 ", ""));
			// one-time entries are dropped once done
			MonitorRig.waitFor(5000, () -> u.cclgetDataInt(os, 1601, -1, 0) == 0 && u.cclgetDataInt(os, 1501, -1, 0) == 0);
		} finally {
			setUps(810, 120);
			cancelUpsShutdown();
		}
	}

	@Test
	public void eventMailToAnUnreachableSmtpServerIsDroppedAndTheAgentGoesOn() throws Exception {
		int mails = smtp.getReceivedMessages().length;
		set(316, 1, 18);
		set(316, 1, 19);
		try {
			set(216, NO_SMTP_HOST);
			// event 18 (agent start), as Monitor1.main raises it: logged, then the mail is tried
			long logged = logLines("15 ");
			u.cclsetUPSInfoData(os, 138, 18, "", -1, -1, 0, -1, 0);
			MonitorRig.waitFor(5000, () -> logLines("15 ") > logged);
			Thread.sleep(1500);
			assertEquals(mails, smtp.getReceivedMessages().length);
			set(216, SMTP_HOST);
			u.cclsetUPSInfoData(os, 138, 19, "", -1, -1, 0, -1, 0);
			MonitorRig.waitFor(10000, () -> smtp.getReceivedMessages().length > mails);
			Thread.sleep(1500);
			assertEquals(mails + 1, smtp.getReceivedMessages().length);
			assertTrue(body(smtp.getReceivedMessages()[mails]).endsWith("Agent Stop."));
		} finally {
			set(316, 0, 18);
			set(316, 0, 19);
			set(216, SMTP_HOST);
		}
	}

	/** The UPS stand-in comes back on: C through the agent's command queue, as the manager sends it. */
	static void cancelUpsShutdown() throws Exception {
		long upsMark = new File(rig.dir, "ups.out").length();
		u.cclsetData(os, 112, 13, "", 0, 0);
		MonitorRig.waitFor(10000, () -> contains(linesAfter(new File(rig.dir, "ups.out"), upsMark), "< C ", ""));
	}

	static long logLines(String id) throws IOException {
		File log = new File(rig.dir, "UPSPILOT.LOG");
		return log.exists() ? Files.readAllLines(log.toPath(), StandardCharsets.ISO_8859_1).stream().filter(l -> l.startsWith(id)).count() : 0;
	}

	static void set(int item, int value) {
		u.cclsetData(os, item, value, "", -1, 0);
	}

	static void set(int item, int value, int index) {
		u.cclsetData(os, item, value, "", index, 0);
	}

	static void set(int item, String value) {
		u.cclsetData(os, item, -1, value, -1, 0);
	}

	static void set(int item, String value, int index) {
		u.cclsetData(os, item, -1, value, index, 0);
	}

	static void setUps(int item, int value) {
		u.cclsetUPSInfoData(os, item, value, "", -1, 0, 0, -1, 0);
	}

	/** Year, month, day, hour, minute, second into entry 0 of the items from first on. */
	static void setDate(int first, Calendar c) {
		int[] fields = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
				c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
		for (int i = 0; i < fields.length; i++) set(first + i, fields[i], 0);
	}

	static String body(MimeMessage mail) throws Exception {
		return mail.getContent().toString().replace("\r\n", "\n").trim();
	}

	/** The time of a stand-in's "yyyy-MM-dd HH:mm:ss ..." line, in seconds of the day. */
	static int seconds(String line) {
		String[] t = line.substring(11, 19).split(":");
		return Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]);
	}

	/** The lines a log got after mark (a length taken before). */
	static List<String> linesAfter(File f, long mark) throws IOException {
		List<String> lines = new ArrayList<String>();
		if (!f.exists()) return lines;
		try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
			in.seek(Math.min(mark, in.length()));
			byte[] rest = new byte[(int) (in.length() - in.getFilePointer())];
			in.readFully(rest);
			for (String line : new String(rest, StandardCharsets.ISO_8859_1).split("\n")) if (line.length() > 0) lines.add(line);
		}
		return lines;
	}

	/** Log lines without their time stamp (the stand-ins start each line with HH:mm:ss.SSS). */
	static List<String> records(List<String> lines) {
		List<String> records = new ArrayList<String>();
		for (String line : lines) {
			String text = line.substring(line.indexOf(' ') + 1);
			if (!text.startsWith("< ")) records.add(text);
		}
		return records;
	}

	static String sorted(List<String> lines) {
		List<String> copy = new ArrayList<String>(lines);
		Collections.sort(copy);
		return copy.toString();
	}

	static int indexOf(List<String> lines, String what, String text) {
		for (int i = 0; i < lines.size(); i++) if (lines.get(i).contains(what) && lines.get(i).contains(text)) return i;
		return -1;
	}

	static boolean contains(List<String> lines, String what, String text) {
		return indexOf(lines, what, text) >= 0;
	}
}
