// Stands in for the USB (HID) binding of the UPS: the device is the javax.comm port named "USB",
// which the port mapping points at a UPS stand-in.
package monitor1;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

public class WindowsUSB {
	static final String DEVICE = "USB";
	static final int READ_TIMEOUT = 1000;

	// one device handle per process, as with the native library
	static CommPortIdentifier device;
	static SerialPort port;
	static InputStream in;
	static OutputStream out;

	/** Looks the device up; an open handle is given back first. */
	public void Init() {
		synchronized (WindowsUSB.class) {
			close();
			device = null;
			Enumeration ids = CommPortIdentifier.getPortIdentifiers();
			while (ids.hasMoreElements()) {
				CommPortIdentifier id = (CommPortIdentifier) ids.nextElement();
				if (id.getName().equals(DEVICE)) device = id;
			}
		}
	}

	/** Opens the device when it is not open yet; true when it is open. */
	public boolean findUSBDevices() {
		synchronized (WindowsUSB.class) {
			if (port != null) return true;
			if (device == null) Init();
			if (device == null) return false;
			try {
				port = device.open("WindowsUSB", 2000);
				in = port.getInputStream();
				out = port.getOutputStream();
			} catch (Exception e) {
				close();
			}
			return port != null;
		}
	}

	public String OrderUPS(String command, int replyLength) throws Exception {
		return OrderUPS(command, command.length(), replyLength);
	}

	/**
	 * Writes the first commandLength characters and returns the reply up to and including the
	 * first "\r", at most replyLength characters, or what came within READ_TIMEOUT ms.
	 */
	public String OrderUPS(String command, int commandLength, int replyLength) throws Exception {
		synchronized (WindowsUSB.class) {
			if (port == null && !findUSBDevices()) return "";
			try {
				while (in.available() > 0) in.skip(in.available());
				out.write(command.substring(0, commandLength).getBytes("ISO-8859-1"));
				out.flush();

				StringBuffer reply = new StringBuffer();
				long start = System.currentTimeMillis();
				while (System.currentTimeMillis() - start < READ_TIMEOUT && reply.length() < replyLength) {
					if (in.available() > 0) {
						char c = (char) (in.read() & 0xff);
						reply.append(c);
						if (c == '\r') break;
					} else {
						Thread.sleep(10);
					}
				}
				return reply.toString();
			} catch (java.io.IOException e) {
				close();
				throw e;
			}
		}
	}

	static void close() {
		synchronized (WindowsUSB.class) {
			if (port != null) {
				try {
					port.close();
				} catch (Exception e) {
				}
			}
			port = null;
			in = null;
			out = null;
		}
	}
}
