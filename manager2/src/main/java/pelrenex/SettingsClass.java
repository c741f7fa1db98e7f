/*
 * Holds application settings: shutdown and remote-shutdown rules, e-mail, sound files, serial-line
 * options, proxy, SNMP ports, fonts, SMS and pager options. It has no methods and is used as a
 * plain public record. Fields without an initializer take Java defaults: 0 for ints and null for
 * Strings.
 */
package pelrenex;

import java.io.Serializable;

public class SettingsClass implements Serializable {
	public int iSystemDownType;
	/**
	 * The explicit 0 and null initializers here and below give the same values as the defaults.
	 * Only iFontSize starts with a non-default value.
	 */
	public int iRemoteDownDelay = 0;
	public int iAlarmInterval; // ### Alarm Interval ###
	public int iAlarmDelay; // ### Alarm Time Before Shutdown ###
	public String sEMailFrom = null;
	public String sEMailTo = null;
	public String sEMailSMTPServer = null;
	public int iEnableEMailAuth;
	public String sEMAILPassword = null;
	public int iRemoteDownTaskCount;
	/**
	 * These four arrays all have SUPPORTREMOTEDOWNTASKNO slots and describe remote-shutdown tasks
	 * side by side by index. iRemoteDownTaskCount is a separate int and is not tied to their
	 * length by this class.
	 */
	public int[] iRemoteDownConditionType = new int[Constants.SUPPORTREMOTEDOWNTASKNO];
	public int[] iRemoteDownBatteryTime = new int[Constants.SUPPORTREMOTEDOWNTASKNO];
	public String[] sRemoteDownByUPS = new String[Constants.SUPPORTREMOTEDOWNTASKNO];
	public String[] sRemoteDownAgentIPs = new String[Constants.SUPPORTREMOTEDOWNTASKNO];
	public String sSoundPowerRestore = null;
	public String sSoundBatteryLow = null;
	public String sSoundAlarm = null;
	public String sSoundShutdown = null;
	public int iLostCheckNumbers; // Lost check Number
	public int iSendCommandTime; // Send command interval
	public String sShutdownFile = null;
	public int iAppOffDelay;
	public int iSendCheckAlarm;
	public int iRecordErrorLog;
	public int iUseProxy;
	public String ProxyIP;
	public int ProxyPort;
	public int iNeedProxyAuth;
	public String ProxyUser;
	public String ProxyPassword;
	public String ProxyRealm;
	public int iOneByteOnce; // ### 是否每次发送一个串口字符 ###
	public int iDTR;
	public int iRTS;
	public int iMonitorProvideSNMPPort;
	public int iMonitorSNMPAlwaysUseProvide;
	public int iManagerProvideSNMPPort;
	public int iManagerSNMPAlwaysUseProvide;
	public String sFontName = null;
	/**
	 * The only setting with a non-zero default: 12 until another value is stored.
	 */
	public int iFontSize = 12;
	public int iFontUse = 0;
	public int iEnableRemoteCtl; // ### Enable Remote Control ###
	public int iEnableShutdownFile;
	public int iAcceptRemoteDown;
	public String sRemoteDownAgentIP; // ### Accept Shutdown command from Agent IP ###
	public int smsSendWay;
	public int smsURL;
	public String sendPhone;
	public String receivePhone;
	public String smsPassword;
	public String smsPort;
	public int smsBaudrate;
	/**
	 * The smsTest fields repeat the sms field set one for one, so test SMS sending can use values
	 * apart from the live SMS settings.
	 */
	public int smsTestSendWay;
	public int smsTestURL;
	public String smsTestSendPhone;
	public String smsTestReceivePhone;
	public String smsTestPassword;
	public String smsTestPort;
	public int smsTestBaudrate;
	
	/**
	 * Pager settings, including wait times, dialing strings and numbers. The four sCode strings
	 * below hold the messages for AC failure, low battery, UPS failure and overload.
	 */
	public int iPagerDialDirectly;
	public int iPagerExteriorWait;
	public int iPagerAccessWait;
	public int iPagerNumberWait;
	public int iPagerMsgWait;
	public int iPagerBeforeMsg;
	public String sPagerBeforeDialing;
	public String CallbackNumber;
	public String AccessNumber;
	public String PagerNumber;
	public int iPagerAfterMsg;
	
	public String sCodeACFail;
	public String sCodeBatLow;
	public String sCodeUPSFail;
	public String sCodeOverload;
	
	public String sPagerPort;
	public String sTestPort;
	
	public String sPagerTestCfg;
	
	public String sShutdownBeAgent;
}
