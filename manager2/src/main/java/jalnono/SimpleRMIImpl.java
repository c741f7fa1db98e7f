package jalnono;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import pelrenex.Constants;
import pelrenex.PelreNex;
import pelrenex.UB;
import pelrenex.UpsTools;
import pelrenex.WorkingClass;

/**
 * The shared data server. Every item is addressed by a numeric index; which member an index
 * reaches depends on the method as well, so 505 and 506 are per-UPS numbers through the UPS info
 * methods and agent strings through setData/getDataString.
 * Buffer 0 is UB.Local; the LAN (1) and Internet (2) views both use UB.UpsRemote.
 * Unknown items read as -1, null or 0 and are not written (-1). No call throws: a runtime error
 * would reach the client as a RemoteException, which its wrapper hides behind a default value.
 */
public class SimpleRMIImpl extends UnicastRemoteObject implements SimpleRMIInterface {

	UpsTools tools = new UpsTools();

	public SimpleRMIImpl(String url) throws RemoteException {
		super();
		try {
			Naming.rebind(url, this);
		} catch (Exception e) {
			System.out.println("SimpleRMIImpl: cannot bind " + url + ": " + e);
		}
	}

	//==========================================================================
	//		UPS data access
	//--------------------------------------------------------------------------
	/**
	 * There are no single long items; a single int item is given as a long.
	 */
	public synchronized long getDataLong(int platform, int index, int bufferIndex) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return 0;
			Integer value = intItem(b, index, false, 0);
			if (value != null) return value.longValue();
		} catch (RuntimeException e) {
		}
		return 0;
	}

	public synchronized int getDataInt(int platform, int index, int arrayIndex, int bufferIndex) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return -1;
			switch (index) {
				case 112:
					return popImmediate(b.Working, arrayIndex);
				case 116:
					return popMonitorAction(b.Working);
			}
			Integer value = intItem(b, index, false, 0);
			if (value != null) return value.intValue();
			int[] list = intList(b, index);
			if (list != null && arrayIndex >= 0 && arrayIndex < list.length) return list[arrayIndex];
		} catch (RuntimeException e) {
		}
		return -1;
	}

	public synchronized String getDataString(int platform, int index, int arrayIndex, int bufferIndex) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return null;
			switch (index) {
				case 119:
					return popLongCommand(b.Working, arrayIndex);
				case 138:
					return popEventAction(b.Working);
				case 140:
					return popPopMessage(b.Working);
			}
			String[] list = stringList(b, index);
			if (list == null) return getStringItem(b, index);
			if (arrayIndex >= 0 && arrayIndex < list.length) return list[arrayIndex];
		} catch (RuntimeException e) {
		}
		return null;
	}

	public synchronized String getDataStringExt(int platform, int index, int i, int bufferIndex, int j) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return null;
			String[][] table = stringTable(b, index);
			if (table != null && inRange(i, table.length) && inRange(j, table[i].length)) return table[i][j];
		} catch (RuntimeException e) {
		}
		return null;
	}

	public synchronized int getDataIntExt(int platform, int index, int i, int bufferIndex, int j) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return -1;
			int[][] table = intTable(b, index);
			if (table != null && inRange(i, table.length) && inRange(j, table[i].length)) return table[i][j];
		} catch (RuntimeException e) {
		}
		return -1;
	}

	public synchronized int getUPSInfoInt(int platform, int index, int port, int ups, int entry, int bufferIndex) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return -1;
			int[][] table = upsInt(b, index);
			if (table != null) {
				if (inRange(port, table.length) && inRange(ups, table[port].length)) return table[port][ups];
				return -1;
			}
			int[][][] remote = remoteInt(b, index);
			if (remote != null && inRange(entry, remote.length) && inRange(port, remote[entry].length)
					&& inRange(ups, remote[entry][port].length)) return remote[entry][port][ups];
		} catch (RuntimeException e) {
		}
		return -1;
	}

	public synchronized long getUPSInfoLong(int platform, int index, int port, int ups, int bufferIndex) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return 0;
			long[][] table = upsLong(b, index);
			if (table != null && inRange(port, table.length) && inRange(ups, table[port].length)) return table[port][ups];
		} catch (RuntimeException e) {
		}
		return 0;
	}

	public synchronized String getUPSInfoString(int platform, int index, int port, int ups, int entry, int bufferIndex) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return null;
			String[][] table = upsString(b, index);
			if (table != null) {
				if (inRange(port, table.length) && inRange(ups, table[port].length)) return table[port][ups];
				return null;
			}
			String[][][] remote = remoteString(b, index);
			if (remote != null && inRange(entry, remote.length) && inRange(port, remote[entry].length)
					&& inRange(ups, remote[entry][port].length)) return remote[entry][port][ups];
		} catch (RuntimeException e) {
		}
		return null;
	}

	/**
	 * The value is dataInt or dataString, as the item is an int or a String; for a list item the
	 * long argument is the list index. 1932, the one String table, takes its first index from
	 * dataInt and its second from dataLong.
	 */
	public synchronized int setData(int platform, int index, int dataInt, String dataString, long dataLong, int bufferIndex) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return -1;
			switch (index) {
				case 112:
					return pushImmediate(b.Working, dataLong, dataInt);
				case 116:
					return pushMonitorAction(b.Working, dataInt);
				case 119:
					return pushLongCommand(b.Working, dataLong, dataString);
				case 1932:
					String[][] table = stringTable(b, index);
					if (!inRange(dataInt, table.length) || !inRange(dataLong, table[dataInt].length)) return -1;
					table[dataInt][(int)dataLong] = dataString;
					return 1;
			}
			if (intItem(b, index, true, dataInt) != null) return 1;
			if (setStringItem(b, index, dataString)) return 1;
			int[] list = intList(b, index);
			if (list != null) {
				if (!inRange(dataLong, list.length)) return -1;
				list[(int)dataLong] = dataInt;
				return 1;
			}
			String[] slist = stringList(b, index);
			if (slist != null) {
				if (!inRange(dataLong, slist.length)) return -1;
				slist[(int)dataLong] = dataString;
				return 1;
			}
		} catch (RuntimeException e) {
		}
		return -1;
	}

	/**
	 * Writes value into the int table of index at [i][j].
	 */
	public synchronized int setDataIntExt(int platform, int index, int i, int value, long j, int bufferIndex) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return -1;
			int[][] table = intTable(b, index);
			if (table == null || !inRange(i, table.length) || !inRange(j, table[i].length)) return -1;
			table[i][(int)j] = value;
			return 1;
		} catch (RuntimeException e) {
		}
		return -1;
	}

	/**
	 * Per-UPS write: dataInt, dataString or dataLong by the item's type. For the Internet agent
	 * tables entry is the agent, and for the event queue (138) it is the module number.
	 */
	public synchronized int setUPSInfoData(int platform, int index, int dataInt, String dataString, long dataLong,
			int port, int ups, int entry, int bufferIndex) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null) return -1;
			switch (index) {
				case 138:
					return pushEventAction(b.Working, dataInt + "," + port + "," + ups + "," + entry);
				case 140:
					return pushPopMessage(b.Working, dataString);
			}
			int[][] table = upsInt(b, index);
			if (table != null) {
				if (!inRange(port, table.length) || !inRange(ups, table[port].length)) return -1;
				// a changed reading asks the manager's UPS view to redraw (723 status, 724 values)
				if (table[port][ups] != dataInt && index != 723 && index != 724) {
					b.UPSWorking.iLayout_Low[port][ups] = 1;
					b.UPSWorking.iLayout_High[port][ups] = 1;
				}
				table[port][ups] = dataInt;
				return 1;
			}
			String[][] stable = upsString(b, index);
			if (stable != null) {
				if (!inRange(port, stable.length) || !inRange(ups, stable[port].length)) return -1;
				stable[port][ups] = dataString;
				return 1;
			}
			long[][] ltable = upsLong(b, index);
			if (ltable != null) {
				if (!inRange(port, ltable.length) || !inRange(ups, ltable[port].length)) return -1;
				ltable[port][ups] = dataLong;
				return 1;
			}
			int[][][] remote = remoteInt(b, index);
			if (remote != null) {
				if (!inRange(entry, remote.length) || !inRange(port, remote[entry].length)
						|| !inRange(ups, remote[entry][port].length)) return -1;
				remote[entry][port][ups] = dataInt;
				return 1;
			}
			String[][][] sremote = remoteString(b, index);
			if (sremote != null) {
				if (!inRange(entry, sremote.length) || !inRange(port, sremote[entry].length)
						|| !inRange(ups, sremote[entry][port].length)) return -1;
				sremote[entry][port][ups] = dataString;
				return 1;
			}
		} catch (RuntimeException e) {
		}
		return -1;
	}

	//==========================================================================
	//		General server functions
	//--------------------------------------------------------------------------
	/**
	 * The server ends only when neither the monitor (101) nor the manager (131) is still marked
	 * as running; each client clears its own flag first, so the last one out stops the server.
	 * jalnoNo's loop does the exit, after this call has returned.
	 */
	public synchronized int RMIServerExit(int platform) {
		WorkingClass w = UB.Local.Working;
		if (w.iMonitorRunning != 1 && w.iManagerRunning != 1) {
			jalnoNo.testExit = 2;
		}
		return 1;
	}

	/**
	 * The monitor only pauses; the server keeps running for its restart.
	 */
	public synchronized int RMIServerStop(int platform) {
		jalnoNo.testExit = 1;
		return 1;
	}

	public synchronized int ReadCFG(int platform) {
		try {
			if (UB.Local.Working.sCfgFile == null) return -1;
			return tools.uReadCFG(platform);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public synchronized int WriteCFG(int platform) {
		try {
			if (UB.Local.Working.sCfgFile == null) return -1;
			return tools.uWriteCFG(platform);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public synchronized int InitMemoryWithCFG(int platform) {
		try {
			return tools.uInitMemoryWithCFG(platform);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public synchronized int InitMemoryWithoutCFG(int platform) {
		try {
			return tools.uInitMemoryWithoutCFG(platform);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/**
	 * Empties the immediate and long command queues of every port of the local buffer.
	 */
	public synchronized void ClearCommandBuffer() {
		tools.uClearCommandBuffer();
	}

	/**
	 * Queues command cmd with its text for the port, as a 112 write followed by a 119 write.
	 */
	public synchronized int SendLongCommand(int platform, int cmd, String text, int bufferIndex, int port) {
		try {
			PelreNex b = UB.getBuffer(bufferIndex);
			if (b == null || !inRange(port, Constants.MAXPORTNO+1)) return -1;
			pushImmediate(b.Working, port, cmd);
			pushLongCommand(b.Working, port, text);
			return 1;
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public synchronized int DataLogRecord(int platform) {
		try {
			WorkingClass w = UB.Local.Working;
			if (w.sDataLogFile == null || w.sTempFile == null) return -1;
			return tools.uDataLogRecord(platform);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public synchronized int EventLogRecord(int platform, int eventId, String sInfo, String sPort, String sUPS,
			String sFaultCode, int moduleIndex) {
		try {
			WorkingClass w = UB.Local.Working;
			if (w.sEventLogFile == null || w.sTempFile == null) return -1;
			return tools.uEventLogRecord(platform, eventId, sInfo, sPort, sUPS, sFaultCode, moduleIndex);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	public synchronized int WriteMsgFile(String text) {
		try {
			if (UB.Local.Working.sTrapFile == null) return -1;
			return tools.uWriteMsgFile(text);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	//==========================================================================
	//		UPS setup
	//--------------------------------------------------------------------------
	/**
	 * Clears the per-UPS runtime data of the local buffer before the ports are searched again.
	 * Working and the configuration are left alone (114 stays 1 during the search).
	 */
	public synchronized void initPelreNex() {
		tools.uInitUPSData();
	}

	/**
	 * Forgets the configured ports (2201, 2202, 2209) of the local buffer.
	 */
	public synchronized void initPortInfo() {
		PelreNex b = UB.Local;
		b.UPSConfig.iPortNo = 0;
		for (int i=0; i<=Constants.MAXPORTNO; i++) {
			b.UPSConfig.sComPort[i] = "";
			b.UPSConfig.iPortIndex[i] = -1;
		}
	}

	/**
	 * A modular unit keeps the cabinet at UPS index 0 and its modules at 1..6, one presence bit
	 * each in 726 (bit 0 for module 1). The cabinet entry takes the readings of the first module
	 * present, so whatever reads index 0 sees the unit's values.
	 */
	public synchronized void setAUPSMasterData(int port) {
		try {
			PelreNex b = UB.Local;
			if (!inRange(port, Constants.MAXPORTNO+1)) return;
			int modules = b.UPSWorking.bModuleStatus[port];
			for (int i=1; i<=6; i++) {
				if ((modules & (1 << (i-1))) != 0) {
					copyReadings(b, port, i, 0);
					return;
				}
			}
		} catch (RuntimeException e) {
		}
	}

	/**
	 * Copies the readings of entry ups of the port to the count entries that follow it.
	 */
	public synchronized void copy3A3ModuleData(int port, int ups, int count) {
		try {
			PelreNex b = UB.Local;
			if (!inRange(port, Constants.MAXPORTNO+1) || !inRange(ups, Constants.MAXUPSNUM+1)) return;
			for (int j=ups+1; j<=ups+count && j<=Constants.MAXUPSNUM; j++) {
				copyReadings(b, port, ups, j);
			}
		} catch (RuntimeException e) {
		}
	}

	/**
	 * Copies the measured input, output and battery values of one UPS entry of a port to another.
	 */
	void copyReadings(PelreNex b, int port, int fromUps, int toUps) {
		int[][][] tables = {
			b.Input.iInputFreq, b.Input.iInputVolt, b.Input.iMaxVolt, b.Input.iMinVolt,
			b.Input.iPositiveBUSVolt, b.Input.iNegativeBUSVolt, b.Input.iInputVoltR, b.Input.iInputVoltS,
			b.Input.iInputVoltT, b.Input.iPhaseType, b.Input.iInputRange,
			b.Output.iOutputFreq, b.Output.iOutputVolt, b.Output.iOutputLoad, b.Output.iOutputCurrent,
			b.Output.iOutputVoltR, b.Output.iOutputVoltS, b.Output.iOutputVoltT,
			b.Output.iOutputCurrentR, b.Output.iOutputCurrentS, b.Output.iOutputCurrentT,
			b.Output.iOutputWR, b.Output.iOutputWS, b.Output.iOutputWT,
			b.Output.iOutputVAR, b.Output.iOutputVAS, b.Output.iOutputVAT,
			b.Output.iOutputTotalKW, b.Output.iOutputTotalKVA, b.Output.iOutputPhase, b.Output.iOutputVoltRating,
			b.Battery.iBatteryVoltNeg, b.Battery.iBatteryVolt, b.Battery.iBatteryTemperature,
			b.Battery.iEstMinsRemaining, b.Battery.iEstChargeRemaining, b.Battery.iConfigBattVoltage
		};
		for (int k=0; k<tables.length; k++) {
			tables[k][port][toUps] = tables[k][port][fromUps];
		}
	}

	//==========================================================================
	//		Queues: FIFO rings in Working. Both counters advance before use, so the pending
	//		entries lie after the read count up to the write count, and equal counts mean empty.
	//		When a write catches up with the read count the oldest entry is dropped.
	//--------------------------------------------------------------------------
	int pushImmediate(WorkingClass w, long port, int cmd) {
		if (!inRange(port, w.iImmediateWrite.length)) return -1;
		int p = (int)port;
		int size = w.iImmediateBuffer[p].length;
		w.iImmediateWrite[p] = (w.iImmediateWrite[p] + 1) % size;
		w.iImmediateBuffer[p][w.iImmediateWrite[p]] = cmd;
		if (w.iImmediateWrite[p] == w.iImmediateRead[p]) w.iImmediateRead[p] = (w.iImmediateRead[p] + 1) % size;
		return 1;
	}

	int popImmediate(WorkingClass w, int port) {
		if (!inRange(port, w.iImmediateRead.length)) return -1;
		if (w.iImmediateRead[port] == w.iImmediateWrite[port]) return -1;
		w.iImmediateRead[port] = (w.iImmediateRead[port] + 1) % w.iImmediateBuffer[port].length;
		return w.iImmediateBuffer[port][w.iImmediateRead[port]];
	}

	int pushLongCommand(WorkingClass w, long port, String text) {
		if (!inRange(port, w.iLongCommandWrite.length)) return -1;
		int p = (int)port;
		int size = w.sLongCommandBuffer[p].length;
		w.iLongCommandWrite[p] = (w.iLongCommandWrite[p] + 1) % size;
		w.sLongCommandBuffer[p][w.iLongCommandWrite[p]] = text;
		if (w.iLongCommandWrite[p] == w.iLongCommandRead[p]) w.iLongCommandRead[p] = (w.iLongCommandRead[p] + 1) % size;
		return 1;
	}

	String popLongCommand(WorkingClass w, int port) {
		if (!inRange(port, w.iLongCommandRead.length)) return null;
		if (w.iLongCommandRead[port] == w.iLongCommandWrite[port]) return null;
		w.iLongCommandRead[port] = (w.iLongCommandRead[port] + 1) % w.sLongCommandBuffer[port].length;
		return w.sLongCommandBuffer[port][w.iLongCommandRead[port]];
	}

	int pushMonitorAction(WorkingClass w, int action) {
		int size = w.iMonitorActionBuffer.length;
		w.iMonitorActionWrite = (w.iMonitorActionWrite + 1) % size;
		w.iMonitorActionBuffer[w.iMonitorActionWrite] = action;
		if (w.iMonitorActionWrite == w.iMonitorActionRead) w.iMonitorActionRead = (w.iMonitorActionRead + 1) % size;
		return 1;
	}

	int popMonitorAction(WorkingClass w) {
		if (w.iMonitorActionRead == w.iMonitorActionWrite) return -1;
		w.iMonitorActionRead = (w.iMonitorActionRead + 1) % w.iMonitorActionBuffer.length;
		return w.iMonitorActionBuffer[w.iMonitorActionRead];
	}

	int pushEventAction(WorkingClass w, String event) {
		int size = w.sEventActionBuffer.length;
		w.iEventActionWrite = (w.iEventActionWrite + 1) % size;
		w.sEventActionBuffer[w.iEventActionWrite] = event;
		if (w.iEventActionWrite == w.iEventActionRead) w.iEventActionRead = (w.iEventActionRead + 1) % size;
		return 1;
	}

	String popEventAction(WorkingClass w) {
		if (w.iEventActionRead == w.iEventActionWrite) return null;
		w.iEventActionRead = (w.iEventActionRead + 1) % w.sEventActionBuffer.length;
		return w.sEventActionBuffer[w.iEventActionRead];
	}

	int pushPopMessage(WorkingClass w, String message) {
		int size = w.sPopMessageBuffer.length;
		w.iPopMessageWrite = (w.iPopMessageWrite + 1) % size;
		w.sPopMessageBuffer[w.iPopMessageWrite] = message;
		if (w.iPopMessageWrite == w.iPopMessageRead) w.iPopMessageRead = (w.iPopMessageRead + 1) % size;
		return 1;
	}

	String popPopMessage(WorkingClass w) {
		if (w.iPopMessageRead == w.iPopMessageWrite) return null;
		w.iPopMessageRead = (w.iPopMessageRead + 1) % w.sPopMessageBuffer.length;
		return w.sPopMessageBuffer[w.iPopMessageRead];
	}

	static boolean inRange(long i, int length) {
		return i >= 0 && i < length;
	}

	//==========================================================================
	//		Index tables
	//--------------------------------------------------------------------------
	/**
	 * Single int items: returns the value (after storing v when set), or null for an index that is
	 * no such item.
	 */
	Integer intItem(PelreNex b, int index, boolean set, int v) {
		WorkingClass w = b.Working;
		switch (index) {
			case 101: if (set) w.iMonitorRunning = v; return w.iMonitorRunning;
			case 107: if (set) w.iOSName = v; return w.iOSName;
			case 113: if (set) w.iSearchComPort = v; return w.iSearchComPort;
			case 114: if (set) w.iSearchingComPort = v; return w.iSearchingComPort;
			case 115: if (set) w.iStopMonitor = v; return w.iStopMonitor;
			case 118: if (set) w.iSettingLanguage = v; return w.iSettingLanguage;
			case 120: if (set) w.iRunningInitCFGFile = v; return w.iRunningInitCFGFile;
			case 121: if (set) w.iInitedCFGFile = v; return w.iInitedCFGFile;
			case 122: if (set) w.iMonitorIniting = v; return w.iMonitorIniting;
			case 130: if (set) b.iConfigLoaded = v; return b.iConfigLoaded;
			case 131: if (set) w.iManagerRunning = v; return w.iManagerRunning;
			case 132: if (set) w.iMonitorRunTest = v; return w.iMonitorRunTest;
			case 133: if (set) w.iManagerRunTest = v; return w.iManagerRunTest;
			case 134: if (set) w.iGeneralMessageTime = v; return w.iGeneralMessageTime;
			case 135: if (set) w.iLayout_Tree = v; return w.iLayout_Tree;
			case 139: if (set) b.iShutdownWaitMore = v; return b.iShutdownWaitMore;

			case 204: if (set) b.Settings.iSystemDownType = v; return b.Settings.iSystemDownType;
			case 210: if (set) b.Settings.iRemoteDownDelay = v; return b.Settings.iRemoteDownDelay;
			case 211: if (set) b.Settings.iAlarmInterval = v; return b.Settings.iAlarmInterval;
			case 212: if (set) b.Settings.iAlarmDelay = v; return b.Settings.iAlarmDelay;
			case 217: if (set) b.Settings.iEnableEMailAuth = v; return b.Settings.iEnableEMailAuth;
			case 219: if (set) b.Settings.iRemoteDownTaskCount = v; return b.Settings.iRemoteDownTaskCount;
			case 236: if (set) b.Settings.iAppOffDelay = v; return b.Settings.iAppOffDelay;
			case 240: if (set) b.Settings.iUseProxy = v; return b.Settings.iUseProxy;
			case 242: if (set) b.Settings.ProxyPort = v; return b.Settings.ProxyPort;
			case 243: if (set) b.Settings.iNeedProxyAuth = v; return b.Settings.iNeedProxyAuth;
			case 249: if (set) b.Settings.iOneByteOnce = v; return b.Settings.iOneByteOnce;
			case 250: if (set) b.Settings.iDTR = v; return b.Settings.iDTR;
			case 251: if (set) b.Settings.iRTS = v; return b.Settings.iRTS;
			case 254: if (set) b.Settings.iManagerProvideSNMPPort = v; return b.Settings.iManagerProvideSNMPPort;
			case 255: if (set) b.Settings.iManagerSNMPAlwaysUseProvide = v; return b.Settings.iManagerSNMPAlwaysUseProvide;
			case 257: if (set) b.Settings.iFontSize = v; return b.Settings.iFontSize;
			case 258: if (set) b.Settings.iFontUse = v; return b.Settings.iFontUse;
			case 261: if (set) b.Settings.iEnableRemoteCtl = v; return b.Settings.iEnableRemoteCtl;
			case 262: if (set) b.Settings.iEnableShutdownFile = v; return b.Settings.iEnableShutdownFile;
			case 263: if (set) b.Settings.iAcceptRemoteDown = v; return b.Settings.iAcceptRemoteDown;
			case 265: if (set) b.Settings.smsSendWay = v; return b.Settings.smsSendWay;
			case 266: if (set) b.Settings.smsURL = v; return b.Settings.smsURL;
			case 271: if (set) b.Settings.smsBaudrate = v; return b.Settings.smsBaudrate;
			case 272: if (set) b.Settings.smsTestSendWay = v; return b.Settings.smsTestSendWay;
			case 273: if (set) b.Settings.smsTestURL = v; return b.Settings.smsTestURL;
			case 278: if (set) b.Settings.smsTestBaudrate = v; return b.Settings.smsTestBaudrate;
			case 281: if (set) b.Settings.iPagerDialDirectly = v; return b.Settings.iPagerDialDirectly;
			case 282: if (set) b.Settings.iPagerExteriorWait = v; return b.Settings.iPagerExteriorWait;
			case 283: if (set) b.Settings.iPagerAccessWait = v; return b.Settings.iPagerAccessWait;
			case 284: if (set) b.Settings.iPagerNumberWait = v; return b.Settings.iPagerNumberWait;
			case 285: if (set) b.Settings.iPagerMsgWait = v; return b.Settings.iPagerMsgWait;
			case 291: if (set) b.Settings.iPagerAfterMsg = v; return b.Settings.iPagerAfterMsg;

			case 302: if (set) b.History.iDataRecordInterval = v; return b.History.iDataRecordInterval;
			case 303: if (set) b.History.iMaxDataFileLength = v; return b.History.iMaxDataFileLength;
			case 304: if (set) b.History.iMaxEventFileLength = v; return b.History.iMaxEventFileLength;
			case 309: if (set) b.History.iEventFileNumbers = v; return b.History.iEventFileNumbers;
			case 310: if (set) b.History.iDataFileNumbers = v; return b.History.iDataFileNumbers;

			case 404: if (set) b.Display.iBottomImage = v; return b.Display.iBottomImage;
			case 417: if (set) b.Display.iBackColorR = v; return b.Display.iBackColorR;
			case 418: if (set) b.Display.iBackColorG = v; return b.Display.iBackColorG;
			case 419: if (set) b.Display.iBackColorB = v; return b.Display.iBackColorB;
			case 420: if (set) b.Display.iGradientColorR = v; return b.Display.iGradientColorR;
			case 421: if (set) b.Display.iGradientColorG = v; return b.Display.iGradientColorG;
			case 422: if (set) b.Display.iGradientColorB = v; return b.Display.iGradientColorB;
			case 423: if (set) b.Display.iGradientDirection = v; return b.Display.iGradientDirection;
			case 424: if (set) b.Display.iTextColorR = v; return b.Display.iTextColorR;
			case 425: if (set) b.Display.iTextColorG = v; return b.Display.iTextColorG;
			case 426: if (set) b.Display.iTextColorB = v; return b.Display.iTextColorB;
			case 428: if (set) b.Display.iTileTextSize = v; return b.Display.iTileTextSize;
			case 429: if (set) b.Display.iTileTextBackground = v; return b.Display.iTileTextBackground;
			case 430: if (set) b.Display.iGridColorR = v; return b.Display.iGridColorR;
			case 431: if (set) b.Display.iGridColorG = v; return b.Display.iGridColorG;
			case 432: if (set) b.Display.iGridColorB = v; return b.Display.iGridColorB;
			case 433: if (set) b.Display.iGridOffset = v; return b.Display.iGridOffset;
			case 434: if (set) b.Display.iGridSize = v; return b.Display.iGridSize;
			case 435: if (set) b.Display.iGridBackground = v; return b.Display.iGridBackground;
			case 436: if (set) b.Display.iTileTextAlpha = v; return b.Display.iTileTextAlpha;
			case 437: if (set) b.Display.iGridAlpha = v; return b.Display.iGridAlpha;
			case 439: if (set) b.Display.iGeneralColorR = v; return b.Display.iGeneralColorR;
			case 440: if (set) b.Display.iGeneralColorG = v; return b.Display.iGeneralColorG;
			case 441: if (set) b.Display.iGeneralColorB = v; return b.Display.iGeneralColorB;
			case 442: if (set) b.Display.iDataColorR = v; return b.Display.iDataColorR;
			case 443: if (set) b.Display.iDataColorG = v; return b.Display.iDataColorG;
			case 444: if (set) b.Display.iDataColorB = v; return b.Display.iDataColorB;
			case 445: if (set) b.Display.iWarnColorR = v; return b.Display.iWarnColorR;
			case 446: if (set) b.Display.iWarnColorG = v; return b.Display.iWarnColorG;
			case 447: if (set) b.Display.iWarnColorB = v; return b.Display.iWarnColorB;

			case 603: if (set) b.Test.iTestId = v; return b.Test.iTestId;

			case 1101: if (set) b.Preference.iLanguage = v; return b.Preference.iLanguage;
			case 1102: if (set) b.Preference.iDateFormat = v; return b.Preference.iDateFormat;
			case 1103: if (set) b.Preference.iTemperatureUnit = v; return b.Preference.iTemperatureUnit;

			case 1501: if (set) b.SchOnOff.iEntryCount = v; return b.SchOnOff.iEntryCount;
			case 1601: if (set) b.SchTest.iEntryCount = v; return b.SchTest.iEntryCount;

			case 1926: if (set) b.Network.iBcastNo = v; return b.Network.iBcastNo;
			case 1928: if (set) b.Network.iInternetEntry = v; return b.Network.iInternetEntry;

			case 2101: if (set) b.Customer.iBroadcastAllUser = v; return b.Customer.iBroadcastAllUser;
			case 2102: if (set) b.Customer.iBroadcastDomainUser = v; return b.Customer.iBroadcastDomainUser;
			case 2103: if (set) b.Customer.iCustomerCount = v; return b.Customer.iCustomerCount;
			case 2106: if (set) b.Customer.iEMailToCount = v; return b.Customer.iEMailToCount;

			case 2201: if (set) b.UPSConfig.iPortNo = v; return b.UPSConfig.iPortNo;
			case 2207: if (set) b.UPSConfig.iPCPortNo = v; return b.UPSConfig.iPCPortNo;
			default: return null;
		}
	}

	String getStringItem(PelreNex b, int index) {
		WorkingClass w = b.Working;
		switch (index) {
			case 102: return w.sDataLogFile;
			case 103: return w.sEventLogFile;
			case 104: return w.sCfgFile;
			case 105: return w.sTempFile;
			case 106: return w.sErrorFile;
			case 108: return w.sTrapFile;
			case 117: return w.sGeneralMessage;
			case 124: return w.sFilePath;

			case 214: return b.Settings.sEMailFrom;
			case 215: return b.Settings.sEMailTo;
			case 216: return b.Settings.sEMailSMTPServer;
			case 218: return b.Settings.sEMAILPassword;
			case 224: return b.Settings.sSoundPowerRestore;
			case 225: return b.Settings.sSoundBatteryLow;
			case 226: return b.Settings.sSoundAlarm;
			case 235: return b.Settings.sShutdownFile;
			case 241: return b.Settings.ProxyIP;
			case 244: return b.Settings.ProxyUser;
			case 245: return b.Settings.ProxyPassword;
			case 246: return b.Settings.ProxyRealm;
			case 256: return b.Settings.sFontName;
			case 264: return b.Settings.sRemoteDownAgentIP;
			case 267: return b.Settings.sendPhone;
			case 268: return b.Settings.receivePhone;
			case 269: return b.Settings.smsPassword;
			case 270: return b.Settings.smsPort;
			case 274: return b.Settings.smsTestSendPhone;
			case 275: return b.Settings.smsTestReceivePhone;
			case 276: return b.Settings.smsTestPassword;
			case 277: return b.Settings.smsTestPort;
			case 287: return b.Settings.sPagerBeforeDialing;
			case 288: return b.Settings.CallbackNumber;
			case 289: return b.Settings.AccessNumber;
			case 290: return b.Settings.PagerNumber;
			case 296: return b.Settings.sPagerPort;
			case 297: return b.Settings.sTestPort;
			case 298: return b.Settings.sPagerTestCfg;
			case 299: return b.Settings.sShutdownBeAgent;

			case 427: return b.Display.sTileText;
			case 438: return b.Display.sBottomImageFile;
			case 505: return b.sIdentAttachedDevices;
			case 506: return b.sIdentAgentSoftwareVersion;
			case 1304: return b.Security.sAdministratorPassword;
			default: return null;
		}
	}

	boolean setStringItem(PelreNex b, int index, String s) {
		WorkingClass w = b.Working;
		switch (index) {
			case 102: w.sDataLogFile = s; break;
			case 103: w.sEventLogFile = s; break;
			case 104: w.sCfgFile = s; break;
			case 105: w.sTempFile = s; break;
			case 106: w.sErrorFile = s; break;
			case 108: w.sTrapFile = s; break;
			case 117: w.sGeneralMessage = s; break;
			case 124: w.sFilePath = s; break;

			case 214: b.Settings.sEMailFrom = s; break;
			case 215: b.Settings.sEMailTo = s; break;
			case 216: b.Settings.sEMailSMTPServer = s; break;
			case 218: b.Settings.sEMAILPassword = s; break;
			case 224: b.Settings.sSoundPowerRestore = s; break;
			case 225: b.Settings.sSoundBatteryLow = s; break;
			case 226: b.Settings.sSoundAlarm = s; break;
			case 235: b.Settings.sShutdownFile = s; break;
			case 241: b.Settings.ProxyIP = s; break;
			case 244: b.Settings.ProxyUser = s; break;
			case 245: b.Settings.ProxyPassword = s; break;
			case 246: b.Settings.ProxyRealm = s; break;
			case 256: b.Settings.sFontName = s; break;
			case 264: b.Settings.sRemoteDownAgentIP = s; break;
			case 267: b.Settings.sendPhone = s; break;
			case 268: b.Settings.receivePhone = s; break;
			case 269: b.Settings.smsPassword = s; break;
			case 270: b.Settings.smsPort = s; break;
			case 274: b.Settings.smsTestSendPhone = s; break;
			case 275: b.Settings.smsTestReceivePhone = s; break;
			case 276: b.Settings.smsTestPassword = s; break;
			case 277: b.Settings.smsTestPort = s; break;
			case 287: b.Settings.sPagerBeforeDialing = s; break;
			case 288: b.Settings.CallbackNumber = s; break;
			case 289: b.Settings.AccessNumber = s; break;
			case 290: b.Settings.PagerNumber = s; break;
			case 296: b.Settings.sPagerPort = s; break;
			case 297: b.Settings.sTestPort = s; break;
			case 298: b.Settings.sPagerTestCfg = s; break;
			case 299: b.Settings.sShutdownBeAgent = s; break;

			case 427: b.Display.sTileText = s; break;
			case 438: b.Display.sBottomImageFile = s; break;
			case 505: b.sIdentAttachedDevices = s; break;
			case 506: b.sIdentAgentSoftwareVersion = s; break;
			case 1304: b.Security.sAdministratorPassword = s; break;
			default: return false;
		}
		return true;
	}

	/**
	 * Int lists indexed by task, event, port, schedule entry, agent or recipient.
	 */
	int[] intList(PelreNex b, int index) {
		switch (index) {
			case 220: return b.Settings.iRemoteDownConditionType;
			case 221: return b.Settings.iRemoteDownBatteryTime;
			case 312: return b.History.iEP_RC_Record;
			case 315: return b.History.iEP_RC_Broadcast;
			case 316: return b.History.iEP_RC_EMail;
			case 319: return b.History.iEP_RC_SMS;
			case 320: return b.History.iEP_RC_Pager;
			case 726: return b.UPSWorking.bModuleStatus;
			case 732: return b.UPSWorking.iCabinetShow;
			case 1502: return b.SchOnOff.iType;
			case 1503: return b.SchOnOff.iYear;
			case 1504: return b.SchOnOff.iMonth;
			case 1505: return b.SchOnOff.iDay;
			case 1506: return b.SchOnOff.iHour;
			case 1507: return b.SchOnOff.iMin;
			case 1508: return b.SchOnOff.iSec;
			case 1509: return b.SchOnOff.iWeek;
			case 1510: return b.SchOnOff.iFreq;
			case 1511: return b.SchOnOff.iDelay;
			case 1602: return b.SchTest.iType;
			case 1603: return b.SchTest.iYear;
			case 1604: return b.SchTest.iMonth;
			case 1605: return b.SchTest.iDay;
			case 1606: return b.SchTest.iHour;
			case 1607: return b.SchTest.iMin;
			case 1608: return b.SchTest.iSec;
			case 1609: return b.SchTest.iWeek;
			case 1610: return b.SchTest.iFreq;
			case 1611: return b.SchTest.iDelay;
			case 1612: return b.SchTest.iDays;
			case 1931: return b.Network.iRemotePortNo;
			case 2105: return b.Customer.iCustomerSelect;
			case 2108: return b.Customer.iEMailToSelect;
			case 2203: return b.UPSConfig.UPSNumber; // by physical port
			case 2209: return b.UPSConfig.iPortIndex; // by configuration slot
			default: return null;
		}
	}

	String[] stringList(PelreNex b, int index) {
		switch (index) {
			case 222: return b.Settings.sRemoteDownByUPS;
			case 223: return b.Settings.sRemoteDownAgentIPs;
			case 1512: return b.SchOnOff.sUPSList;
			case 1613: return b.SchTest.sUPSList;
			case 1925: return b.Network.sLocalIP;
			case 1927: return b.Network.sBcastIP;
			case 1929: return b.Network.sRemoteHostName;
			case 1930: return b.Network.sRemoteIpAddress;
			case 1938: return b.Network.sRemoteSrcIpAddress;
			case 2104: return b.Customer.sCustomerName;
			case 2107: return b.Customer.sEMailToAddress;
			case 2202: return b.UPSConfig.sComPort; // by configuration slot
			case 2208: return b.UPSConfig.sPCPortList;
			default: return null;
		}
	}

	/**
	 * Int tables [agent][port] and [port][ups] reached through the Ext methods.
	 */
	int[][] intTable(PelreNex b, int index) {
		switch (index) {
			case 1933: return b.Network.RemoteUPSNumber;
			case 1942: return b.Network.RemoteCabinetStatus;
			case 1944: return b.Network.RemoteCabinetShow;
			case 1946: return b.Network.RemotePortIndex;
			case 2204: return b.UPSConfig.UPSAddress;
			case 2205: return b.UPSConfig.Protocol;
			default: return null;
		}
	}

	String[][] stringTable(PelreNex b, int index) {
		switch (index) {
			case 1932: return b.Network.sRemoteComPort;
			default: return null;
		}
	}

	/**
	 * Per-UPS int tables [port][ups].
	 */
	int[][] upsInt(PelreNex b, int index) {
		switch (index) {
			case 501: return b.Ident.iAutoDetectModel;
			case 504: return b.Ident.iConfigVolt;
			case 505: return b.Ident.iModelDetected;
			case 506: return b.Ident.iConfigPowerW;
			case 507: return b.Ident.iConfigPowerVA;
			case 508: return b.Ident.iBypVoltType;
			case 601: return b.Test.iTestResultsSummary;
			case 604: return b.Test.iTestType;
			case 701: return b.UPSWorking.iUPSStatus;
			case 702: return b.UPSWorking.iCountdownTimer;
			case 705: return b.UPSWorking.iLastEvent1;
			case 706: return b.UPSWorking.iLastEvent2;
			case 711: return b.UPSWorking.iLostCount;
			case 712: return b.UPSWorking.iLineType;
			case 713: return b.UPSWorking.iInputFreqLow;
			case 714: return b.UPSWorking.iInputFreqHigh;
			case 715: return b.UPSWorking.iInputVoltLow;
			case 716: return b.UPSWorking.iInputVoltHigh;
			case 717: return b.UPSWorking.iEnableOffKey;
			case 718: return b.UPSWorking.iEnableOnKey;
			case 719: return b.UPSWorking.iAudibleBypAlarm;
			case 720: return b.UPSWorking.iAudibleBatAlarm;
			case 721: return b.UPSWorking.iEnableBypass;
			case 722: return b.UPSWorking.iEnableReboot;
			case 723: return b.UPSWorking.iLayout_Low;
			case 724: return b.UPSWorking.iLayout_High;
			case 728: return b.UPSWorking.iEnableGreenFunction;
			case 729: return b.UPSWorking.iEnableAutoTest;
			case 730: return b.UPSWorking.iDischargeType;
			case 731: return b.UPSWorking.bModuleStatus2;
			case 801: return b.Battery.iBatteryVoltNeg;
			case 802: return b.Battery.iBatteryVolt;
			case 803: return b.Battery.iBatteryTemperature;
			case 804: return b.Battery.iSecsOnBattery;
			case 806: return b.Battery.iEstChargeRemaining;
			case 807: return b.Battery.iCellNo;
			case 808: return b.Battery.iConfigBattVoltage;
			case 809: return b.Battery.iBatteryBackupTime;
			case 810: return b.Battery.iUPSOffDelayTime;
			case 811: return b.Battery.iShutdownBatteryLow;
			case 812: return b.Battery.iShutdownByUPS;
			case 813: return b.Battery.iBatteryCabinetNum;
			case 890: return b.iMinsOnBattery;
			case 901: return b.Input.iInputFreq;
			case 902: return b.Input.iInputVolt;
			case 904: return b.Input.iMaxVolt;
			case 905: return b.Input.iMinVolt;
			case 906: return b.Input.iPositiveBUSVolt;
			case 907: return b.Input.iNegativeBUSVolt;
			case 908: return b.Input.iInputVoltR;
			case 909: return b.Input.iInputVoltS;
			case 910: return b.Input.iInputVoltT;
			case 911: return b.Input.iPhaseType;
			case 912: return b.Input.iInputRange;
			case 1002: return b.Output.iOutputFreq;
			case 1003: return b.Output.iOutputVolt;
			case 1004: return b.Output.iOutputLoad;
			case 1005: return b.Output.iOutputCurrent;
			case 1006: return b.Output.iOutputVoltR;
			case 1007: return b.Output.iOutputVoltS;
			case 1008: return b.Output.iOutputVoltT;
			case 1009: return b.Output.iOutputCurrentR;
			case 1010: return b.Output.iOutputCurrentS;
			case 1011: return b.Output.iOutputCurrentT;
			case 1012: return b.Output.iOutputWR;
			case 1013: return b.Output.iOutputWS;
			case 1014: return b.Output.iOutputWT;
			case 1015: return b.Output.iOutputVAR;
			case 1016: return b.Output.iOutputVAS;
			case 1017: return b.Output.iOutputVAT;
			case 1018: return b.Output.iOutputTotalKW;
			case 1019: return b.Output.iOutputTotalKVA;
			case 1020: return b.Output.iOutputPhase;
			default: return null;
		}
	}

	String[][] upsString(PelreNex b, int index) {
		switch (index) {
			case 502: return b.Ident.sModel;
			case 503: return b.Ident.sManufacturer;
			case 725: return b.UPSWorking.sFaultCode;
			default: return null;
		}
	}

	long[][] upsLong(PelreNex b, int index) {
		switch (index) {
			case 709: return b.UPSWorking.lLastEventTime1;
			case 710: return b.UPSWorking.lLastEventTime2;
			default: return null;
		}
	}

	/**
	 * Tables of the Internet agents, [agent][port][ups].
	 */
	int[][][] remoteInt(PelreNex b, int index) {
		switch (index) {
			case 1934: return b.Network.RemoteUPSAddress;
			case 1935: return b.Network.RemoteProtocol;
			case 1936: return b.Network.RemoteupsStatus;
			case 1941: return b.Network.RemoteupsLoadPercent;
			case 1943: return b.Network.RemoteModuleStatus;
			default: return null;
		}
	}

	String[][][] remoteString(PelreNex b, int index) {
		switch (index) {
			case 1937: return b.Network.sRemoteUPSModel;
			default: return null;
		}
	}
}
