package monitor1;

/**
 * Polling thread for a UPS reached through WindowsUSB, port slot 4. The state callers reach through
 * the class name is static; the polling itself is ThreadUPS's.
 */
class ThreadUSB extends ThreadUPS {
	static volatile int openPortFlag=0;
	static volatile int portOpening=0;
	static volatile int autoSearch = 0;
	static volatile int foundUPS = 0;
	
	static volatile boolean foundDevice = false;
	
	static String sPortName="";
	static int cclredraw=0;

	static volatile int cclImmediateWrite=0;
	/**
	 * Ring buffer for the immediate queue, which is always served before the general queue. It
	 * wraps at 120 the same way.
	 */
	static int[] cclImmediateBuffer = new int[128];

	WindowsUSB usb;
	
	
	/**
	 * The immediate queue is static, so creating a new instance empties it.
	 */
	ThreadUSB(long minPrime) {
		super(minPrime, 4);
		
		cclImmediateWrite=0;
		
		usb = new WindowsUSB();

	}

	/**
	 * Main loop, roughly every 800 ms. It runs a requested device search, then one poll step
	 * through reDraw.
	 */
	public void run() {
		// usb.Init is only called on osName 8 or 24 with osVersion 6 or later. The same condition
		// later picks the three-argument usb.OrderUPS.
		if (Monitor1.osName == 8 || Monitor1.osName == 24) {
			if(Monitor1.osVersion >= 6) {
				usb.Init();
			}
		}
		while (true) {
	    	// Another part of the program sets openPortFlag to request a search. portOpening stays
	    	// 1 while the search runs, and the flag is cleared afterwards, so each request is
	    	// handled once.
	    	if ((openPortFlag==1) ) {
	    		portOpening=1;
			
	    		findDevice();
	    		openPortFlag=0;
				portOpening=0;
			}

			// cclredraw is held at 1 while reDraw runs, so a caller that checks it does not start
			// a second overlapping poll.
			if (cclredraw==0) {
				cclredraw=1;
				reDraw();
				cclredraw=0;
			}
			
			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
			}
		}
	}

	int autoSearch() { return autoSearch; }

	void setAutoSearch(int value) { autoSearch = value; }

	void setFoundUPS(int value) { foundUPS = value; }

	int immediateWrite() { return cclImmediateWrite; }

	int[] immediateBuffer() { return cclImmediateBuffer; }

	/**
	 * A search enumerates the USB devices again; on osName 6 the device is taken as present.
	 */
	boolean findDevice() {
		if (Monitor1.osName != 6) {
			foundDevice = usb.findUSBDevices();
		}
		else foundDevice = true;
		
		return foundDevice;
	}

	/**
	 * osName 8 and 24 use the three-argument usb.OrderUPS, and only with osVersion 6 or later.
	 * Below that nothing is sent, so the reply is "" and treated as a failure.
	 */
	String SendReceive(String sCommand, int replyLength) throws Exception {
		if (Monitor1.osName == 8 || Monitor1.osName == 24) {
			if(Monitor1.osVersion >= 6) {
				return usb.OrderUPS(sCommand, sCommand.length(), replyLength);
			}
			return "";
		}
		return usb.OrderUPS(sCommand, replyLength);
	}
}
