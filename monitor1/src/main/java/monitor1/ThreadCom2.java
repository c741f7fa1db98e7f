package monitor1;

/**
 * Serial polling thread of port slot 1. util.openBBPort2 sets sPortName, nBaudRate and
 * openPortFlag; the other statics are the handshake, search and queue state its callers read.
 */
class ThreadCom2 extends ThreadCom {
	static String sPortName="";
	static int nBaudRate=2400;
	static volatile int openPortFlag=0;
	static volatile int portOpening=0;
	static volatile int portOpen=0;
	static volatile int autoSearch=0;
	static volatile int foundUPS=0;
	static int OneByteOnce=0;

	static volatile int cclImmediateWrite=0;
	static int[] cclImmediateBuffer = new int[128];

	/**
	 * Leaves sPortName, nBaudRate and openPortFlag alone: openBBPort2 may set them before the
	 * thread is made.
	 */
	ThreadCom2(long minPrime) {
		super(minPrime, 1);

		cclImmediateWrite=0;
		portOpen=0;
	}

	String sPortName() { return sPortName; }

	int nBaudRate() { return nBaudRate; }

	int openPortFlag() { return openPortFlag; }

	void setOpenPortFlag(int value) { openPortFlag = value; }

	void setPortOpening(int value) { portOpening = value; }

	int portOpen() { return portOpen; }

	void setPortOpen(int value) { portOpen = value; }

	int OneByteOnce() { return OneByteOnce; }

	int autoSearch() { return autoSearch; }

	void setAutoSearch(int value) { autoSearch = value; }

	void setFoundUPS(int value) { foundUPS = value; }

	int immediateWrite() { return cclImmediateWrite; }

	int[] immediateBuffer() { return cclImmediateBuffer; }
}
