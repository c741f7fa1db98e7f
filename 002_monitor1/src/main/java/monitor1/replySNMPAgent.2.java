package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;

/**
 * Answers get requests by command number: each getter writes its value into the static
 * SNMPAgent.dataString and SNMPAgent.dataType, so a caller must read both before another request
 * on any instance overwrites them.
 */
public class replySNMPAgent implements SnmpClient, Runnable {

	// Runs the setter for the given command number; returns -1 for an unknown command.
	public int setCommandNoData(int value, String valueBufferIn,
	            int protocolIn, int byteSizeIn, int clientPortIn, int session_index) {
		// Starts at 1 so every matched command reports success; only the default branch changes
		// it. A matched setter's own outcome never reaches the caller.
		int returnInt = 1;
		
		// Set and get numbers differ: 104, 109, 115 and others can only be read, while 105, 112
		// and 212 and others can only be written. Add both cases when a value must be readable and
		// writable.
		switch (value) {
		case 100:
			setsusBroadcastAllUser(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 101:
			setsusBroadcastDomainUser(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 103:	
			// Commands that pass clientPortIn and session_index act on UPS units attached to a
			// client port; the rest change settings that are not tied to a port.
			setsusCountdownSetting(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 105:
			setsusEventActionID(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 106:
			setsusOffDelayTime(valueBufferIn, protocolIn, byteSizeIn, clientPortIn);
			break;
		case 107:
			setsusAlarmDelay(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 108:
			setsusAlarmInterval(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 110:
			setsusShutdownFile(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 111:
			setsusAppOffDelay(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 112:
			setsusDownAgentList(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 113:
			setsusRemoteDownDelay(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 114:
			setsusEnableBatlowShutdown(valueBufferIn, protocolIn, byteSizeIn, clientPortIn);
			break;
		case 116:
			setsusEnableShutdownFile(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 117:
			setsusAcceptRemoteDown(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 118:
			setsusRemoteDownAgentIP(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 119:
			setsusAcceptRemoteDownIP(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 120:
			setupsAutoTest(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 121:
			setupsInputType(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 122:
			setupsEBM(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 204:
			setsusAdministratorPassword(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 211:
			setsusPagerContentCFG(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 212:
			setsusTestPager(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 213:
			setsusTestEMail(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 214:
			setsusEnableEMailAuth(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 215:
			setsussEMailPassword(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 216:
			setsusMinsOnBattery(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 217:
			setsusEMailToCnt(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 218:
			setsusLastEvent2(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 219:
			setsusEMailSMTPServer(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 300:
			setsusMaxEventFileLength(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 301:
			setsusEventNumRecords(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 302:
			setsusEMailToAddress(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 304:
			setsusDataRecordInterval(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 305:
			setsusMaxDataFileLength(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 306:
			setsusDataNumRecords(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 307:
			setsusEnableShutdownSystem(valueBufferIn, protocolIn, byteSizeIn, clientPortIn);
			break;
		case 309:
			setsusBroadcastEPRC(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 310:
			setsusEMailEPRC(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 400:
			setsusNoTestEntry(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 401:
			setsusSchTestOperator(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 402:
			setsusRemoteDownTaskNumber(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 403:
			setsusSchTestSetting(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 500:
			setsusNoOnOffEntry(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 501:
			setsusSchOnOffOperator(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 503:
			setsusSchOnOffSetting(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 605:
			setsusSMSSendWay(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 606:
			setsusSMSURL(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 607:
			setsusSMSSendPhone(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 608:
			setsusSMSRecvPhone(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 609:
			setsusSMSPassword(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 610:
			setsusSMSPort(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 611:
			setsusSMSBaudrate(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 700:
			setsusConfigBatteryVoltage(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 701:
			setsusSMSContentCFG(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 800:
			setsusSMSTest(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 801:
			setsusPagerDialOutWay(valueBufferIn, protocolIn, byteSizeIn);
			break;
		//Pager CFG	
		case 900:
			setsusPagerExteriorWait(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 902:
			setsusPagerAccessWait(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 903:
			setsusPagerMsgBeforeWait(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 904:
			setsusPagerExteriorCode(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 905:
			setsusPagerAccessNumber(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 906:
			setsusPagerNumber(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 907:
			setsusPagerMsgEndCode(valueBufferIn, protocolIn, byteSizeIn);
			break;
			//Pager -port 
		case 1000:
			setsusPagerPort(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 2000:
			setupsIdentCellNo(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 2001:
			setupsIdentModel(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 2100:
			setupsOutputRating(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 2600:
			setupsTestId(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 2601:
			setupsTestSpinLock(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 2705:
			setsusRemoteCtl(valueBufferIn, protocolIn, byteSizeIn);
			break;

		case 5000:
			setsusAutoSearchComPort(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5100:
			setsusMailFrom(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5105:
			// Unlike most per-UPS setters, this one gets the port but no session_index.
			setsusChgBatAlarm(valueBufferIn, protocolIn, byteSizeIn, clientPortIn);
			break;
		case 5507:
			setsusBatAlarm(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 5509:
			setsusEnableReboot(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;	
		case 5600:
			setsusUPSCtlPara(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 5700:
			setsusEPRC(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5800:
			setsusCustomerCnt(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5801:
			setsusCustomer(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5902:
			setsusSystemDownType(valueBufferIn, protocolIn, byteSizeIn);
			break;
		case 5905:
			setupsGreenFunction(valueBufferIn, protocolIn, byteSizeIn, clientPortIn, session_index);
			break;
		case 5909:		
			setsusPCPortInfo(valueBufferIn, protocolIn, byteSizeIn);
			break;
		default:
			// An unknown number leaves nothing written, and the -1 is the only sign of it.
			returnInt = -1;
		}

		return returnInt;
	}
	
    // Fills SNMPAgent.dataString and SNMPAgent.dataType for the given command number.
    public void getCommandNoData(int commandValue, int clientPortIn, int session_index)
    {
    	// An unknown command falls to an empty default, which leaves dataString and dataType as
    	// the previous request left them, so the caller gets a stale value rather than an error.
    	switch ( commandValue )
        {
    	case 100:			
			funsusBroadcastAllUser();
			break;
    	case 101:			
			funsusBroadcastDomainUser();
			break;
		case 103:			
			funsusCountdownSetting(clientPortIn, session_index);
			break;
		case 104:			
			funsusCountdownTimer(clientPortIn, session_index);
			break;
		case 106:			
			funsusOffDelayTime(clientPortIn, session_index);
			break;
		case 107:			
			funsusAlarmDelay();
			break;
		case 108:			
			funsusAlarmInterval();
			break;
		case 109:			
			funsusFaultCode(clientPortIn, session_index);
			break;
		case 110:			
			funsusShutdownFile();
			break;
		case 111:			
			funsusAppOffDelay();
			break;
		case 113:			
			funsusRemoteDownDelay();
			break;
		case 114:			
			funsusEnableBatlowShutdown(clientPortIn, session_index);
			break;
		case 115:			
			funsusOsName();
			break;
		case 116:			
			funsusEnableShutdownFile();
			break;
		case 117:			
			funsusAcceptRemoteDown();
			break;
		case 118:			
			funsusRemoteDownAgentIP();
			break;
		case 119:			
			funsusAcceptRemoteDownIP();
			break;
		case 120:			
			funupsAutoTest(clientPortIn, session_index);
			break;
		case 121:			
			funupsInputType(clientPortIn, session_index);
			break;
		case 122:			
			funupsEBM(clientPortIn, session_index);
			break;
		case 123:			
			funsusBatteryVoltNeg(clientPortIn, session_index);
			break;
		case 204:			
			funsusAdministratorPassword();
			break;
		case 207:			
			// Gets the port but no UPS index, unlike the other per-UPS getters.
			funsusAUPSModuleInfo(clientPortIn);
			break;
		case 208:			
			funsusConfigPowerVA(clientPortIn, session_index);
			break;
		case 209:			
			funsusOutputTotalPowerW(clientPortIn, session_index);
			break;
		case 210:			
			funsusOutputTotalPowerVA(clientPortIn, session_index);
			break;
		case 211:			
			funsusPagerContentCFG();
			break;
		case 214:			
			funsusEnableEMailAuth();
			break;
		case 215:			
			funsusEMailPassword();
			break;
		case 216:			
			funsusMinsOnBattery(clientPortIn, session_index);
			break;
		case 217:			
			funsusEMailToCnt();
			break;
		case 218:			
			funsusLastEvent2(clientPortIn, session_index);
			break;
		case 219:			
			funsusEMailSMTPServer();
			break;
		case 300:			
			funsusMaxEventFileLength();
			break;
		case 301:			
			funsusEventNumRecords();
			break;
		case 302:			
			funsusEMailToAddress();
			break;
		case 303:			
			funsusEventRecord();
			break;
		case 304:			
			funsusDataRecordInterval();
			break;
		case 305:			
			funsusMaxDataFileLength();
			break;
		case 306:			
			funsusDataNumRecords();
			break;
		case 307:			
			funsusEnableShutdownSystem(clientPortIn, session_index);
			break;
		case 308:			
			funsusDataRecord();
			break;
		case 309:			
			funsusBroadcastEPRC();
			break;
		case 310:			
			funsusEMailEPRC();
			break;
		case 400:			
			funsusNoTestEntry();
			break;
		case 401:			
			funsusSchTestOperator();
			break;
		case 402:			
			funsusRemoteDownTaskNumber();
			break;
		case 403:			
			funsusSchTestSetting();
			break;
		case 500:			
			funsusNoOnOffEntry();
			break;
		case 502:			
			funsusRemoteDownTaskData();
			break;
		case 503:			
			funsusSchOnOffSetting();
			break;
		case 605:			
			funsusSMSSendWay();
			break;
		case 606:			
			funsusSMSURL();
			break;
		case 607:			
			funsusSMSSendPhone();
			break;
		case 608:			
			funsusSMSRecvPhone();
			break;
		case 609:			
			funsusSMSPassword();
			break;
		case 610:			
			funsusSMSPort();
			break;
		case 611:			
			funsusSMSBaudrate();
			break;
		case 700:			
			funsusConfigBatteryVoltage(clientPortIn, session_index);
			break;
		case 701:			
			funsusSMSContentCFG();
			break;
		//Pager
		case 801:			
			funsusPagerDialOutWay();
			break;
		//Pager -cfg
		case 900:		
			funsusPagerExteriorWait();
			break;
		case 901:		
			funsusProtocol(clientPortIn, session_index);
			break;
		case 902:		
			funsusPagerAccessWait();
			break;
		case 903:		
			funsusPagerMsgBeforeWait();
			break;
		case 904:		
			funsusPagerExteriorCode();
			break;
		case 905:		
			funsusPagerAccessNumber();
			break;
		case 906:		
			funsusPagerNumber();
			break;
		case 907:		
			funsusPagerMsgEndCode();
			break;
		//Pager-port
		case 1000:		
			funsusPagerPort();
			break;
		case 2000:			
			funupsIdentCellNo(clientPortIn, session_index);
			break;
		case 2001:			
			funupsIdentModel(clientPortIn, session_index);
			break;
		case 2002:			
			funupsIdentAutoDetect(clientPortIn, session_index);
			break;
		case 2003:			
			// Reads no port or UPS, so it answers the same on every port.
			funupsIdentAgentSoftwareVersion();
			break;
		case 2005:			
			funupsIdentAttachedDevices();
			break;
		case 2100:			
			funupsOutputRating(clientPortIn, session_index);
			break;
		case 2101:			
			funupsSecondsOnBattery(clientPortIn, session_index);
			break;
		case 2103:			
			funupsEstimatedChargeRemaining(clientPortIn, session_index);
			break;
		case 2104:			
			funupsBatteryVoltage(clientPortIn, session_index);
			break;
		case 2105:			
			funupsBatteryTemperature(clientPortIn, session_index);
			break;
		case 2203:			
			funupsInputFrequency(clientPortIn, session_index);
			break;
		case 2204:			
			funupsInputVoltage(clientPortIn, session_index);
			break;
		case 2301:			
			funupsOutputFrequency(clientPortIn, session_index);
			break;
		case 2304:			
			funupsOutputVoltage(clientPortIn, session_index);
			break;
		case 2307:			
			funupsOutputPercentLoad(clientPortIn, session_index);
			break;
		case 2600:			
			// The getter for 2600 takes no port or UPS, while the setter for the same number does.
			funupsTestId();
			break;
		case 2602:			
			funupsTestResultsSummary(clientPortIn, session_index);
			break;
		case 2705:			
			funsusRemoteCtl();
			break;
		case 5000:			
			funsusAutoSearchComPort();
			break;
		case 5100:			
			funsusMailFrom();
			break;
		case 5114:			
			funupsStatus(clientPortIn, session_index);
			break;
		case 5115:			
			funsusOutputPhaseType(clientPortIn, session_index);
			break;
		case 5116:			
			funsusPhaseType(clientPortIn, session_index);
			break;			
		case 5117:			
			funsusLineType(clientPortIn, session_index);
			break;
		case 5118:			
			funsusMaxVolt(clientPortIn, session_index);
			break;
		case 5119:			
			funsusMinVolt(clientPortIn, session_index);
			break;
		case 5120:			
			funsusPositiveBUSVolt(clientPortIn, session_index);
			break;
		case 5121:			
			funsusNegativeBUSVolt(clientPortIn, session_index);
			break;
		case 5122:			
			funsusOutputCurrent(clientPortIn, session_index);
			break;
		case 5500:			
			funsusFreqLowLimit(clientPortIn, session_index);
			break;
		case 5501:			
			funsusFreqHighLimit(clientPortIn, session_index);
			break;
		case 5502:			
			funsusVoltLowLimit(clientPortIn, session_index);
			break;
		case 5503:			
			funsusVoltHighLimit(clientPortIn, session_index);
			break;		
		case 5504:			
			funsusKeyOff(clientPortIn, session_index);
			break;
		case 5505:			
			funsusKeyOn(clientPortIn, session_index);
			break;
		case 5506:			
			funsusBypassAlarm(clientPortIn, session_index);
			break;
		case 5507:			
			funsusBatAlarm(clientPortIn, session_index);
			break;
		case 5508:			
			funsusEnableBypass(clientPortIn, session_index);
			break;
		case 5509:			
			funsusEnableReboot(clientPortIn, session_index);
			break;	
		case 5700:			
			funsusEPRC();
			break;
		case 5800:			
			funsusCustomerCnt();
			break;
		case 5801:			
			funsusCustomer();
			break;
		case 5900:			
			funsusBypVoltType(clientPortIn, session_index);
			break;
		case 5901:			
			funupsLongTimeDchgModule(clientPortIn, session_index);
			break;
		case 5902:
			funsusSystemDownType();
			break;

		case 5905:
			funupsGreenFunction(clientPortIn, session_index);
			break;

		case 5908:			
			funsusUPSPortInfo();
			break;
		case 5909:			
			funsusPCPortInfo();
			break;
    	default:
    			
        }
    
        return;
    }

	public void funsusFaultCode(int portIndex, int upsIndex) {
		String tmpString = "";
		// The trailing -1, 0 arguments are passed to every util read in this file.
		tmpString = new util().cclgetUPSInfoString(Monitor1.osName, 725, portIndex, upsIndex, -1, 0);
		SNMPAgent.dataString = tmpString;
		SNMPAgent.dataType = "STRING";
	}

	public void funsusBroadcastAllUser() {
		int tmpInt = 0;
		// Number 2101 here goes to cclgetDataInt and is a separate key from command 2101, which is
		// read through funupsSecondsOnBattery.
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 2101, -1, 0);
		// Creates a string and drops it; removing it has no effect on the result.
		new String();
		// Integer values are sent as decimal text; dataType tells the agent to encode them as
		// INTEGER.
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	public void funsusBroadcastDomainUser() {
		int tmpInt = 0;
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 2102, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	// Comma-separated countdown settings of the first upsIndex UPS units on the port.
	public void funsusCountdownSetting(int portIndex, int upsIndex) {
		int tmpInt = 0;
		// Every value is followed by a comma, so the result ends with one; a count of 0 or less
		// gives an empty string.
		StringBuffer tmpBuffer = new StringBuffer("");
		for (int i = 0; i < upsIndex; i++) {
			// A new util is built for every unit read; each read uses the loop index i, not
			// upsIndex.
			tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 809, portIndex, i, -1, 0);
			tmpBuffer.append(String.valueOf(tmpInt).concat(","));
		}
		new String();
		// toString already gives a String, so valueOf changes nothing here.
		SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
		SNMPAgent.dataType = "STRING";
	}

	public void funsusCountdownTimer(int portIndex, int upsIndex) {
		int tmpInt = 0;
		// Never read; the value comes back only through tmpInt.
		String tmpString = "";
		// Unlike the countdown setting, this reads the single unit named by upsIndex.
		tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 702, portIndex, upsIndex, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	// Comma-separated off delay times of the first upsNo UPS units on the port.
	public void funsusOffDelayTime(int portIndex, int upsNo) {
		int tmpInt = 0;
		StringBuffer tmpBuffer = new StringBuffer("");
		for (int i = 0; i < upsNo; i++) {
			tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 810, portIndex, i, -1, 0);
			tmpBuffer.append(String.valueOf(tmpInt).concat(","));
		}
		new String();
		SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
		SNMPAgent.dataType = "STRING";
	}

	public void funsusRemoteDownDelay() {
		int tmpInt = 0;
		String tmpString = "";
		// Keys 210, 211 and 212 are read by different commands: 210 gives the remote down delay,
		// 212 the alarm delay and 211 the alarm interval. Keep each key with its command when
		// renumbering.
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 210, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	public void funsusAlarmDelay() {
		int tmpInt = 0;
		String tmpString = "";
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 212, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	public void funsusAlarmInterval() {
		int tmpInt = 0;
		String tmpString = "";
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 211, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	public void funsusShutdownFile() {
		int tmpInt = 0;
		String tmpString = "";
		// The string from util is passed on exactly as returned, with no check for null or empty.
		tmpString = new util().cclgetDataString(Monitor1.osName, 235, -1, 0);
		SNMPAgent.dataString = tmpString;
		SNMPAgent.dataType = "STRING";
	}

	public void funsusAppOffDelay() {
		int tmpInt = 0;
		String tmpString = "";
		// Key 236 is read as a number while key 235 for the shutdown file is read as a string;
		// each key must use the matching util call.
		tmpInt = new util().cclgetDataInt(Monitor1.osName, 236, -1, 0);
		new String();
		SNMPAgent.dataString = String.valueOf(tmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

}
