package monitor1;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

/**
 * Serial side of the polling threads ThreadCom1..ThreadCom4: opens sPortName through javax.comm when
 * openPortFlag asks for it, and carries the commands of ThreadUPS over that port. Each subclass holds
 * the statics its callers reach and is one port slot (0..3).
 */
abstract class ThreadCom extends ThreadUPS {
	SerialPort serialPort;
	OutputStream outputStream;
	InputStream inputStream;
	byte[] readBuffer = new byte[300];

	ThreadCom(long minPrime, int portIndex) {
		super(minPrime, portIndex);
	}

	abstract String sPortName();

	abstract int nBaudRate();

	abstract int openPortFlag();

	abstract void setOpenPortFlag(int value);

	abstract void setPortOpening(int value);

	abstract int portOpen();

	abstract void setPortOpen(int value);

	abstract int OneByteOnce();

	/**
	 * Main loop, roughly every 800 ms. util sets sPortName and nBaudRate, then openPortFlag; the port
	 * is opened here, with portOpening at 1 until portOpen tells the result. Polling runs only while
	 * the port is open.
	 */
	public void run() {
		while (true) {
			if (openPortFlag()==1) {
				setPortOpening(1);
				setOpenPortFlag(0);
				openPort();
				setPortOpening(0);
			}

			if (portOpen()==1)
				reDraw();

			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Opens the serial port named sPortName at nBaudRate, 8N1; DTR and RTS follow items 250 and
	 * 251. portOpen is 1 only when the port and both its streams are there.
	 */
	void openPort() {
		closeBBPort();

		Enumeration portList = CommPortIdentifier.getPortIdentifiers();
		while (portList.hasMoreElements()) {
			CommPortIdentifier portId = (CommPortIdentifier) portList.nextElement();
			if (portId.getPortType() != CommPortIdentifier.PORT_SERIAL || !portId.getName().equals(sPortName())) continue;

			try {
				serialPort = (SerialPort) portId.open("monitor1", 2000);
				outputStream = serialPort.getOutputStream();
				inputStream = serialPort.getInputStream();
			} catch (Exception e) {
				closeBBPort();
				return;
			}

			try {
				serialPort.setSerialPortParams(nBaudRate(), SerialPort.DATABITS_8,
						SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			} catch (Exception e) {
			}
			serialPort.setDTR(new util().cclgetDataInt(Monitor1.osName,250,-1,0) == 1);
			serialPort.setRTS(new util().cclgetDataInt(Monitor1.osName,251,-1,0) == 1);

			setPortOpen(1);
			return;
		}
	}

	/**
	 * Closes the port and gives it back, so it can be opened again by name. Safe to call when the
	 * port never opened, and from another thread while a read is waiting.
	 */
	void closeBBPort() {
		SerialPort port = serialPort;

		setPortOpen(0);
		serialPort = null;
		outputStream = null;
		inputStream = null;
		if (port != null) {
			try {
				port.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The port is already open when a search starts.
	 */
	boolean findDevice() {
		return portOpen() == 1;
	}

	/**
	 * Drops any late input, writes the command (byte by byte with charDelay between when OneByteOnce
	 * is 1), waits readDelay, then gathers the reply until upsEnd, replyLength bytes or readTime2 ms.
	 */
	String SendReceive(String sCommand, int replyLength) throws Exception {
		InputStream in = inputStream;
		OutputStream out = outputStream;
		if (in == null || out == null) return "";

		while (in.available() > 0) {
			in.read(readBuffer, 0, Math.min(in.available(), readBuffer.length));
		}

		byte[] data = sCommand.getBytes("ISO-8859-1");
		if (OneByteOnce() == 1) {
			for (int i = 0; i < data.length; i++) {
				out.write(data[i]);
				out.flush();
				Thread.sleep(Santak1Class.charDelay);
			}
		} else {
			out.write(data);
			out.flush();
		}

		if (delay > 0) Thread.sleep(delay);

		StringBuffer reply = new StringBuffer();
		long readStart = System.currentTimeMillis();
		while (System.currentTimeMillis() - readStart < readTime2) {
			if (in.available() > 0) {
				int numBytes = in.read(readBuffer, 0, Math.min(in.available(), readBuffer.length));
				for (int i = 0; i < numBytes; i++) reply.append((char) (readBuffer[i] & 0xff));
				int end = reply.indexOf(Santak1Class.upsEnd);
				if (end != -1) {
					reply.setLength(end + Santak1Class.upsEnd.length());
					break;
				}
				if (reply.length() >= replyLength) break;
			} else {
				Thread.sleep(10);
			}
		}
		return reply.toString();
	}
}
