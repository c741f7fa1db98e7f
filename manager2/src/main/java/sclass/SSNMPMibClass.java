package sclass;

/**
 * OID to command-number tables, shared by the agent (monitor1) and the manager.
 * Each row: object OID without instance, command number, "1" for a table whose rows are
 * numbered by the last sub-identifier ("0" for a scalar). The instance OIDs on the wire are
 * row + ".0" (then ".999.<port>.<ups>" where a port and UPS are meant) or row + ".<n>".
 * Lookups take the first row with oid.startsWith(row + "."), so no row is a prefix of another;
 * getNextCommandNo scans Sinetec1Mibs in order, so it is sorted by String.compareTo of row + ".".
 * Each array ends with the mibEnd row.
 */
public class SSNMPMibClass {

	public static Object[][] Sinetec1Mibs = {
		{".1.3.6.1.4.1.1437.1.1.1", "100", "0"},	// susBroadcastAllUser
		{".1.3.6.1.4.1.1437.1.1.10", "109", "0"},	// susFaultCode
		{".1.3.6.1.4.1.1437.1.1.11", "110", "0"},	// susShutdownFile
		{".1.3.6.1.4.1.1437.1.1.12", "111", "0"},	// susAppOffDelay
		{".1.3.6.1.4.1.1437.1.1.13", "112", "0"},	// susDownAgentList
		{".1.3.6.1.4.1.1437.1.1.14", "113", "0"},	// susRemoteDownDelay
		{".1.3.6.1.4.1.1437.1.1.15", "114", "0"},	// susEnableBatlowShutdown
		{".1.3.6.1.4.1.1437.1.1.16", "115", "0"},	// susOsName
		{".1.3.6.1.4.1.1437.1.1.17", "116", "0"},	// susEnableShutdownFile
		{".1.3.6.1.4.1.1437.1.1.18", "117", "0"},	// susAcceptRemoteDown
		{".1.3.6.1.4.1.1437.1.1.19", "118", "0"},	// susRemoteDownAgentIP
		{".1.3.6.1.4.1.1437.1.1.2", "101", "0"},	// susBroadcastDomainUser
		{".1.3.6.1.4.1.1437.1.1.20", "119", "0"},	// susAcceptRemoteDownIP
		{".1.3.6.1.4.1.1437.1.1.21", "120", "0"},	// upsAutoTest
		{".1.3.6.1.4.1.1437.1.1.22", "121", "0"},	// upsInputType
		{".1.3.6.1.4.1.1437.1.1.23", "122", "0"},	// upsEBM
		{".1.3.6.1.4.1.1437.1.1.24", "123", "0"},	// susBatteryVoltNeg
		{".1.3.6.1.4.1.1437.1.1.3", "102", "0"},	// LAN discovery request (0xA7)
		{".1.3.6.1.4.1.1437.1.1.4", "103", "0"},	// susCountdownSetting
		{".1.3.6.1.4.1.1437.1.1.5", "104", "0"},	// susCountdownTimer
		{".1.3.6.1.4.1.1437.1.1.6", "105", "0"},	// susEventActionID
		{".1.3.6.1.4.1.1437.1.1.7", "106", "0"},	// susOffDelayTime
		{".1.3.6.1.4.1.1437.1.1.8", "107", "0"},	// susAlarmDelay
		{".1.3.6.1.4.1.1437.1.1.9", "108", "0"},	// susAlarmInterval
		{".1.3.6.1.4.1.1437.1.10.1", "1000", "0"},	// susPagerPort
		{".1.3.6.1.4.1.1437.1.19.1", "5000", "0"},	// susAutoSearchComPort
		{".1.3.6.1.4.1.1437.1.2.1", "200", "0"},	// WAN inform request (0xA7)
		{".1.3.6.1.4.1.1437.1.2.10", "209", "0"},	// susOutputTotalPowerW
		{".1.3.6.1.4.1.1437.1.2.11", "210", "0"},	// susOutputTotalPowerVA
		{".1.3.6.1.4.1.1437.1.2.12", "211", "0"},	// susPagerContentCFG
		{".1.3.6.1.4.1.1437.1.2.13", "212", "0"},	// susTestPager
		{".1.3.6.1.4.1.1437.1.2.14", "213", "0"},	// susTestEMail
		{".1.3.6.1.4.1.1437.1.2.15", "214", "0"},	// susEnableEMailAuth
		{".1.3.6.1.4.1.1437.1.2.16", "215", "0"},	// susEMailPassword
		{".1.3.6.1.4.1.1437.1.2.17", "216", "0"},	// susMinsOnBattery
		{".1.3.6.1.4.1.1437.1.2.18", "217", "0"},	// susEMailToCnt
		{".1.3.6.1.4.1.1437.1.2.19", "218", "0"},	// susLastEvent2
		{".1.3.6.1.4.1.1437.1.2.2", "201", "0"},	// WAN agent info: host and ports
		{".1.3.6.1.4.1.1437.1.2.20", "219", "0"},	// susEMailSMTPServer
		{".1.3.6.1.4.1.1437.1.2.3", "202", "0"},	// WAN agent info: UPS addresses
		{".1.3.6.1.4.1.1437.1.2.4", "203", "0"},	// WAN agent info: protocols
		{".1.3.6.1.4.1.1437.1.2.5", "204", "0"},	// susAdministratorPassword
		{".1.3.6.1.4.1.1437.1.2.6", "205", "0"},	// WAN agent info: status
		{".1.3.6.1.4.1.1437.1.2.7", "206", "0"},	// WAN agent info: models
		{".1.3.6.1.4.1.1437.1.2.8", "207", "0"},	// susAUPSModuleInfo
		{".1.3.6.1.4.1.1437.1.2.9", "208", "0"},	// susConfigPowerVA
		{".1.3.6.1.4.1.1437.1.20.1", "5100", "0"},	// susMailFrom
		{".1.3.6.1.4.1.1437.1.20.15", "5114", "0"},	// upsStatus
		{".1.3.6.1.4.1.1437.1.20.16", "5115", "0"},	// susOutputPhaseType
		{".1.3.6.1.4.1.1437.1.20.17", "5116", "0"},	// susPhaseType
		{".1.3.6.1.4.1.1437.1.20.18", "5117", "0"},	// susLineType
		{".1.3.6.1.4.1.1437.1.20.19", "5118", "0"},	// susMaxVolt
		{".1.3.6.1.4.1.1437.1.20.20", "5119", "0"},	// susMinVolt
		{".1.3.6.1.4.1.1437.1.20.21", "5120", "0"},	// susPositiveBUSVolt
		{".1.3.6.1.4.1.1437.1.20.22", "5121", "0"},	// susNegativeBUSVolt
		{".1.3.6.1.4.1.1437.1.20.23", "5122", "0"},	// susOutputCurrent
		{".1.3.6.1.4.1.1437.1.20.6", "5105", "0"},	// susChgBatAlarm
		{".1.3.6.1.4.1.1437.1.24.1", "5500", "0"},	// susFreqLowLimit
		{".1.3.6.1.4.1.1437.1.24.10", "5509", "0"},	// susEnableReboot
		{".1.3.6.1.4.1.1437.1.24.2", "5501", "0"},	// susFreqHighLimit
		{".1.3.6.1.4.1.1437.1.24.3", "5502", "0"},	// susVoltLowLimit
		{".1.3.6.1.4.1.1437.1.24.4", "5503", "0"},	// susVoltHighLimit
		{".1.3.6.1.4.1.1437.1.24.5", "5504", "0"},	// susKeyOff
		{".1.3.6.1.4.1.1437.1.24.6", "5505", "0"},	// susKeyOn
		{".1.3.6.1.4.1.1437.1.24.7", "5506", "0"},	// susBypassAlarm
		{".1.3.6.1.4.1.1437.1.24.8", "5507", "0"},	// susBatAlarm
		{".1.3.6.1.4.1.1437.1.24.9", "5508", "0"},	// susEnableBypass
		{".1.3.6.1.4.1.1437.1.25.1", "5600", "0"},	// susUPSCtlPara
		{".1.3.6.1.4.1.1437.1.26.1", "5700", "1"},	// susEPRC
		{".1.3.6.1.4.1.1437.1.27.1", "5800", "0"},	// susCustomerCnt
		{".1.3.6.1.4.1.1437.1.27.2", "5801", "1"},	// susCustomer
		{".1.3.6.1.4.1.1437.1.28.1", "5900", "0"},	// susBypVoltType
		{".1.3.6.1.4.1.1437.1.28.10", "5909", "0"},	// susPCPortInfo
		{".1.3.6.1.4.1.1437.1.28.2", "5901", "0"},	// upsLongTimeDchgModule
		{".1.3.6.1.4.1.1437.1.28.3", "5902", "0"},	// susSystemDownType
		{".1.3.6.1.4.1.1437.1.28.4", "5903", "0"},	// LAN agent info: cabinet data
		{".1.3.6.1.4.1.1437.1.28.5", "5904", "0"},	// WAN agent info: cabinet data
		{".1.3.6.1.4.1.1437.1.28.6", "5905", "0"},	// upsGreenFunction
		{".1.3.6.1.4.1.1437.1.28.9", "5908", "0"},	// susUPSPortInfo
		{".1.3.6.1.4.1.1437.1.3.1", "300", "0"},	// susMaxEventFileLength
		{".1.3.6.1.4.1.1437.1.3.10", "309", "0"},	// susBroadcastEPRC
		{".1.3.6.1.4.1.1437.1.3.11", "310", "0"},	// susEMailEPRC
		{".1.3.6.1.4.1.1437.1.3.2", "301", "0"},	// susEventNumRecords
		{".1.3.6.1.4.1.1437.1.3.3", "302", "1"},	// susEMailToAddress
		{".1.3.6.1.4.1.1437.1.3.4", "303", "1"},	// susEventRecord
		{".1.3.6.1.4.1.1437.1.3.5", "304", "0"},	// susDataRecordInterval
		{".1.3.6.1.4.1.1437.1.3.6", "305", "0"},	// susMaxDataFileLength
		{".1.3.6.1.4.1.1437.1.3.7", "306", "0"},	// susDataNumRecords
		{".1.3.6.1.4.1.1437.1.3.8", "307", "0"},	// susEnableShutdownSystem
		{".1.3.6.1.4.1.1437.1.3.9", "308", "1"},	// susDataRecord
		{".1.3.6.1.4.1.1437.1.4.1", "400", "0"},	// susNoTestEntry
		{".1.3.6.1.4.1.1437.1.4.2", "401", "0"},	// susSchTestOperator
		{".1.3.6.1.4.1.1437.1.4.3", "402", "0"},	// susRemoteDownTaskNumber
		{".1.3.6.1.4.1.1437.1.4.4", "403", "1"},	// susSchTestSetting
		{".1.3.6.1.4.1.1437.1.5.1", "500", "0"},	// susNoOnOffEntry
		{".1.3.6.1.4.1.1437.1.5.2", "501", "0"},	// susSchOnOffOperator
		{".1.3.6.1.4.1.1437.1.5.3", "502", "1"},	// susRemoteDownTaskData
		{".1.3.6.1.4.1.1437.1.5.4", "503", "1"},	// susSchOnOffSetting
		{".1.3.6.1.4.1.1437.1.6.1", "600", "0"},	// LAN agent info: host and ports
		{".1.3.6.1.4.1.1437.1.6.10", "610", "0"},	// susSMSPort
		{".1.3.6.1.4.1.1437.1.6.11", "611", "0"},	// susSMSBaudrate
		{".1.3.6.1.4.1.1437.1.6.2", "601", "0"},	// LAN agent info: UPS addresses
		{".1.3.6.1.4.1.1437.1.6.3.1.1", "602", "0"},	// LAN agent info: protocols
		{".1.3.6.1.4.1.1437.1.6.3.1.2", "603", "0"},	// LAN agent info: status
		{".1.3.6.1.4.1.1437.1.6.4", "604", "0"},	// LAN agent info: models
		{".1.3.6.1.4.1.1437.1.6.5", "605", "0"},	// susSMSSendWay
		{".1.3.6.1.4.1.1437.1.6.6", "606", "0"},	// susSMSURL
		{".1.3.6.1.4.1.1437.1.6.7", "607", "0"},	// susSMSSendPhone
		{".1.3.6.1.4.1.1437.1.6.8", "608", "0"},	// susSMSRecvPhone
		{".1.3.6.1.4.1.1437.1.6.9", "609", "0"},	// susSMSPassword
		{".1.3.6.1.4.1.1437.1.7.1", "700", "0"},	// susConfigBatteryVoltage
		{".1.3.6.1.4.1.1437.1.7.2", "701", "0"},	// susSMSContentCFG
		{".1.3.6.1.4.1.1437.1.8.1", "800", "0"},	// susSMSTest
		{".1.3.6.1.4.1.1437.1.8.2", "801", "0"},	// susPagerDialOutWay
		{".1.3.6.1.4.1.1437.1.9.1", "900", "0"},	// susPagerExteriorWait
		{".1.3.6.1.4.1.1437.1.9.2", "901", "0"},	// susProtocol
		{".1.3.6.1.4.1.1437.1.9.3", "902", "0"},	// susPagerAccessWait
		{".1.3.6.1.4.1.1437.1.9.4", "903", "0"},	// susPagerMsgBeforeWait
		{".1.3.6.1.4.1.1437.1.9.5", "904", "0"},	// susPagerExteriorCode
		{".1.3.6.1.4.1.1437.1.9.6", "905", "0"},	// susPagerAccessNumber
		{".1.3.6.1.4.1.1437.1.9.7", "906", "0"},	// susPagerNumber
		{".1.3.6.1.4.1.1437.1.9.8", "907", "0"},	// susPagerMsgEndCode
		{"mibEnd", "0", "0"}
	};

	// UPS-MIB (RFC 1628) objects, .1.3.6.1.2.1.33.1.<group>.<n>
	public static Object[][] RFC1628Mibs = {
		{".1.3.6.1.2.1.33.1.1.1", "2000", "0"},	// upsIdentCellNo
		{".1.3.6.1.2.1.33.1.1.2", "2001", "0"},	// upsIdentModel
		{".1.3.6.1.2.1.33.1.1.3", "2002", "0"},	// upsIdentAutoDetect
		{".1.3.6.1.2.1.33.1.1.4", "2003", "0"},	// upsIdentAgentSoftwareVersion
		{".1.3.6.1.2.1.33.1.1.5", "2004", "0"},	// LAN agent info: load
		{".1.3.6.1.2.1.33.1.1.6", "2005", "0"},	// upsIdentAttachedDevices
		{".1.3.6.1.2.1.33.1.2.1", "2100", "0"},	// upsOutputRating
		{".1.3.6.1.2.1.33.1.2.2", "2101", "0"},	// upsSecondsOnBattery
		{".1.3.6.1.2.1.33.1.2.3", "2102", "0"},	// WAN agent info: load
		{".1.3.6.1.2.1.33.1.2.4", "2103", "0"},	// upsEstimatedChargeRemaining
		{".1.3.6.1.2.1.33.1.2.5", "2104", "0"},	// upsBatteryVoltage
		{".1.3.6.1.2.1.33.1.2.6", "2105", "0"},	// upsBatteryTemperature
		{".1.3.6.1.2.1.33.1.3.3.1.2", "2203", "0"},	// upsInputFrequency
		{".1.3.6.1.2.1.33.1.3.3.1.3", "2204", "0"},	// upsInputVoltage
		{".1.3.6.1.2.1.33.1.4.2", "2301", "0"},	// upsOutputFrequency
		{".1.3.6.1.2.1.33.1.4.4.1.2", "2304", "0"},	// upsOutputVoltage
		{".1.3.6.1.2.1.33.1.4.4.1.5", "2307", "0"},	// upsOutputPercentLoad
		{".1.3.6.1.2.1.33.1.6.3.25", "2527", "0"},	// remote shutdown trap (0xA4), agent to agent
		{".1.3.6.1.2.1.33.1.7.1", "2600", "0"},	// upsTestId
		{".1.3.6.1.2.1.33.1.7.2", "2601", "0"},	// upsTestSpinLock
		{".1.3.6.1.2.1.33.1.7.3", "2602", "0"},	// upsTestResultsSummary
		{".1.3.6.1.2.1.33.1.8.6", "2705", "0"},	// susRemoteCtl
		{"mibEnd", "0", "0"}
	};
}
