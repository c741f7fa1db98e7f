package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;
import privozo.sutil;

public class replySNMPAgent implements SnmpClient, Runnable {

	public void setsusRemoteDownTaskNumber(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		if (tmpInt < 0) {
			tmpInt = 0;
		} else if (tmpInt > 200) {
			tmpInt = 200;
		}
		new util().cclsetData(Monitor1.osName, 219, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusNoTestEntry(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		new util().cclsetData(Monitor1.osName, 1601, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusSchTestOperator(String setDataString, int remoteProtocol, int remoteBuffer) {
		String tmpString = "";
		if (setDataString.length() > 3) {
			tmpString = setDataString.substring(0, 3);
		} else {
			tmpString = "";
		}
		if (tmpString.equals("ADD")) {
			tmpString = setDataString.substring(5, setDataString.length());
			if (new sutil().SNMPSchDownTestStringtoData(1, tmpString) == 1) {
				int tmpInt = new util().cclgetDataInt(Monitor1.osName, 1601, -1, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1602, sutil.sutilFirst, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1603, sutil.sutilYear, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1604, sutil.sutilMonth, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1605, sutil.sutilDay, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1606, sutil.sutilHour, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1607, sutil.sutilMin, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1608, sutil.sutilSec, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1609, sutil.sutilWeek, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1610, sutil.sutilSecond, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1611, sutil.sutilDelay, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1612, sutil.sutilDays, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1613, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1601, tmpInt + 1, "", -1L, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 116, 5, "", -1L, remoteBuffer);
			}
		} else {
			if (setDataString.length() > 6) {
				tmpString = setDataString.substring(0, 6);
			} else {
				tmpString = "";
			}
			if (tmpString.equals("DELETE")) {
				new util().cclsetData(Monitor1.osName, 1601, 0, "", -1L, remoteBuffer);
			}
		}
	}

	public void setsusSchTestSetting(String setDataString, int remoteProtocol, int remoteBuffer) {
		String tmpString = "";
		if (new sutil().SNMPSchDownTestStringtoData(1, setDataString) == 1) {
			int tmpInt = SNMPAgent.dataIndex - 1;
			new util().cclsetData(Monitor1.osName, 1602, sutil.sutilFirst, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1603, sutil.sutilYear, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1604, sutil.sutilMonth, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1605, sutil.sutilDay, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1606, sutil.sutilHour, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1607, sutil.sutilMin, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1608, sutil.sutilSec, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1609, sutil.sutilWeek, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1610, sutil.sutilSecond, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1611, sutil.sutilDelay, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1612, sutil.sutilDays, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1613, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);
		}
	}

	public void setsusNoOnOffEntry(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		new util().cclsetData(Monitor1.osName, 1501, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusSchOnOffOperator(String setDataString, int remoteProtocol, int remoteBuffer) {
		String tmpString = "";
		if (setDataString.length() > 3) {
			tmpString = setDataString.substring(0, 3);
		} else {
			tmpString = "";
		}
		if (tmpString.equals("ADD")) {
			tmpString = setDataString.substring(5, setDataString.length());
			if (new sutil().SNMPSchDownTestStringtoData(1, tmpString) == 1) {
				int tmpInt = new util().cclgetDataInt(Monitor1.osName, 1501, -1, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1502, sutil.sutilFirst, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1503, sutil.sutilYear, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1504, sutil.sutilMonth, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1505, sutil.sutilDay, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1506, sutil.sutilHour, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1507, sutil.sutilMin, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1508, sutil.sutilSec, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1509, sutil.sutilWeek, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1510, sutil.sutilSecond, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1511, sutil.sutilDelay, "", tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1512, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 1501, tmpInt + 1, "", -1L, remoteBuffer);
				new util().cclsetData(Monitor1.osName, 116, 3, "", -1L, remoteBuffer);
			}
		} else {
			if (setDataString.length() > 6) {
				tmpString = setDataString.substring(0, 6);
			} else {
				tmpString = "";
			}
			if (tmpString.equals("DELETE")) {
				new util().cclsetData(Monitor1.osName, 1501, 0, "", -1L, remoteBuffer);
			}
		}
	}

	public void setsusSchOnOffSetting(String setDataString, int remoteProtocol, int remoteBuffer) {
		String tmpString = "";
		if (new sutil().SNMPSchDownTestStringtoData(1, setDataString) == 1) {
			int tmpInt = SNMPAgent.dataIndex - 1;
			new util().cclsetData(Monitor1.osName, 1502, sutil.sutilFirst, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1503, sutil.sutilYear, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1504, sutil.sutilMonth, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1505, sutil.sutilDay, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1506, sutil.sutilHour, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1507, sutil.sutilMin, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1508, sutil.sutilSec, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1509, sutil.sutilWeek, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1510, sutil.sutilSecond, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1511, sutil.sutilDelay, "", tmpInt, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 1512, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);
		}
	}

	public void setsusConfigBatteryVoltage(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		new util().cclsetUPSInfoData(Monitor1.osName, 808, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setsusAutoSearchComPort(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		if (tmpInt < 0 || tmpInt > 1) {
			tmpInt = 0;
		}
		if (tmpInt == 1 && new util().cclgetDataInt(Monitor1.osName, 113, -1, remoteBuffer) == 0) {
			new util().cclsetData(Monitor1.osName, 113, 1, "", -1L, remoteBuffer);
			new util().cclsetData(Monitor1.osName, 116, 0, "", -1L, remoteBuffer);
			// wait up to one minute for the search flag to be cleared
			long startTime = System.currentTimeMillis();
			while (System.currentTimeMillis() - startTime < 60000
					&& new util().cclgetDataInt(Monitor1.osName, 113, -1, remoteBuffer) != 0) {
				try {
					Thread.sleep(500L);
				} catch (InterruptedException e) {
				}
			}
			new util().cclsetData(Monitor1.osName, 113, 0, "", -1L, remoteBuffer);
		}
	}

	public void setsusMailFrom(String setDataString, int remoteProtocol, int remoteBuffer) {
		new util().cclsetData(Monitor1.osName, 214, -1, setDataString, -1L, remoteBuffer);
	}

	public void setsusChgBatAlarm(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		if (tmpInt == 0) {
			new util().cclsetData(Monitor1.osName, 112, tmpInt, "", portIndex, remoteBuffer);
		}
	}

	public void setsusRemoteCtl(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		new util().cclsetData(Monitor1.osName, 261, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusEnableShutdownFile(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		new util().cclsetData(Monitor1.osName, 262, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusAcceptRemoteDown(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		new util().cclsetData(Monitor1.osName, 263, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusAcceptRemoteDownIP(String setDataString, int remoteProtocol, int remoteBuffer) {
		new util().cclsetData(Monitor1.osName, 299, -1, setDataString, -1L, remoteBuffer);
	}

	public void setsusSystemDownType(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		} catch (NumberFormatException nfe) {
			return;
		}
		new util().cclsetData(Monitor1.osName, 204, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusRemoteDownAgentIP(String setDataString, int remoteProtocol, int remoteBuffer) {
		new util().cclsetData(Monitor1.osName, 264, -1, setDataString, -1L, remoteBuffer);
	}

	public void setsusFreqLowLimit(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		try {
			int values = Integer.parseInt(setDataString);
			new util().cclsetUPSInfoData(Monitor1.osName, 713, values, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} catch (NumberFormatException e) {
		}
	}

	public void setsusFreqHighLimit(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		try {
			int values = Integer.parseInt(setDataString);
			new util().cclsetUPSInfoData(Monitor1.osName, 714, values, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} catch (NumberFormatException e) {
		}
	}

	public void setsusVoltLowLimit(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		try {
			int values = Integer.parseInt(setDataString);
			new util().cclsetUPSInfoData(Monitor1.osName, 715, values, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} catch (NumberFormatException e) {
		}
	}

	public void setsusVoltHighLimit(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		try {
			int values = Integer.parseInt(setDataString);
			new util().cclsetUPSInfoData(Monitor1.osName, 716, values, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} catch (NumberFormatException e) {
		}
	}

	public void setupsIdentCellNo(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		try {
			int values = Integer.parseInt(setDataString);
			new util().cclsetUPSInfoData(Monitor1.osName, 807, values, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} catch (NumberFormatException e) {
		}
	}

	public void setupsIdentModel(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		new util().cclsetUPSInfoData(Monitor1.osName, 502, -1, setDataString, -1L, portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setupsTestId(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		String cmdString = "";
		int tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2204, portIndex, remoteBuffer, upsIndex);
		try {
			cmdString = Integer.toHexString(tmpInt).toUpperCase();
		} catch (Exception e) {
			cmdString = "";
		}
		// append the UPS address as a two-digit hex suffix
		if (tmpInt >= 0 && tmpInt < 16) {
			cmdString = ",0" + cmdString;
		} else if (tmpInt >= 16 && tmpInt < 256) {
			cmdString = "," + cmdString;
		} else {
			cmdString = "";
		}
		if (setDataString.equals("0")) {
			new util().cclsetData(Monitor1.osName, 112, 8, "", portIndex, remoteBuffer);
			cmdString = "T" + cmdString;
			new util().cclsetData(Monitor1.osName, 119, -1, cmdString, portIndex, remoteBuffer);
			new util().cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} else if (setDataString.equals("1")) {
			new util().cclsetData(Monitor1.osName, 112, 9, "", portIndex, remoteBuffer);
			cmdString = "TL" + cmdString;
			new util().cclsetData(Monitor1.osName, 119, -1, cmdString, portIndex, remoteBuffer);
			new util().cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		} else if (setDataString.equals("3")) {
			new util().cclsetData(Monitor1.osName, 112, 14, "", portIndex, remoteBuffer);
			cmdString = "CT" + cmdString;
			new util().cclsetData(Monitor1.osName, 119, -1, cmdString, portIndex, remoteBuffer);
			new util().cclwriteLastEvent(18, portIndex, upsIndex);
			tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 604, portIndex, upsIndex, -1, remoteBuffer);
			if (tmpInt == 1) {
				new util().cclsetUPSInfoData(Monitor1.osName, 138, 25, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
			} else if (tmpInt == 2) {
				new util().cclsetUPSInfoData(Monitor1.osName, 138, 28, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
			} else if (tmpInt == 3) {
				new util().cclsetUPSInfoData(Monitor1.osName, 138, 31, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
			}
			new util().cclsetUPSInfoData(Monitor1.osName, 604, 0, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
		}
		tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2205, portIndex, remoteBuffer, upsIndex);
		if (tmpInt == 8) {
			for (int i = 1; i < 129; i++) {
				if (new util().cclgetUPSInfoInt(Monitor1.osName, 601, portIndex, i, -1, 0) == 5) {
					new util().cclwriteLastEvent(18, portIndex, i);
					new util().cclsetUPSInfoData(Monitor1.osName, 601, 1, "", -1L, portIndex, i, -1, 0);
				}
			}
		}
	}

	public void setupsTestSpinLock(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex,
			int upsIndex) {
		new util().cclsetData(Monitor1.osName, 112, 10, "", portIndex, remoteBuffer);
		String cmdString = "";
		int tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2204, portIndex, remoteBuffer, upsIndex);
		try {
			cmdString = Integer.toHexString(tmpInt).toUpperCase();
		} catch (Exception e) {
			cmdString = "";
		}
		if (tmpInt >= 0 && tmpInt < 16) {
			String prefix = setDataString + ",0";
			cmdString = prefix + cmdString;
		} else if (tmpInt >= 16 && tmpInt < 256) {
			String prefix = setDataString + ",";
			cmdString = prefix + cmdString;
		} else {
			cmdString = setDataString;
		}
		new util().cclsetData(Monitor1.osName, 119, -1, cmdString, portIndex, remoteBuffer);
		new util().cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
	}
}
