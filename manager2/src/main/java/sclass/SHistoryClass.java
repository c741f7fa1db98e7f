/*
 * Collects int limits for the history recording interval and log length, plus id numbers for event
 * messages and for ePortal event notifications. Each group is a plain set of public constants with
 * no methods. Each default lies inside its own range: 60 lies within 1 to 3600, and 32000 lies
 * within 1000 to 1000000.
 */
package sclass;

public class SHistoryClass {
	// record time limits
	public static final int MIN_RECORD_TIME = 1;
	/**
	 * A record time should be checked against both MIN_RECORD_TIME and this bound. For example,
	 * 3601 is out of range and 3600 is the largest allowed.
	 */
	public static final int MAX_RECORD_TIME = 3600;
	public static final int DEF_RECORD_TIME = 60;

	// limit length to be saved
	public static final int MAX_LOG_FILE_LENGTH = 1000000;
	/**
	 * The length limits are ints. 1000000 is well below Integer.MAX_VALUE, so the limits
	 * themselves cannot overflow.
	 */
	public static final int MIN_LOG_FILE_LENGTH = 1000;
	public static final int DEF_LOG_FILE_LENGTH = 32000;

	// for Event List purpose
	public static final int EVENT_MAX_MSG_NO = 37;

	/**
	 * EVENT_ID values run 0 to 36 with no gaps, which gives 37 ids and matches EVENT_MAX_MSG_NO.
	 * Valid ids are therefore 0 to EVENT_MAX_MSG_NO - 1. Adding an event means raising that count
	 * as well.
	 */
	public static final int EVENT_ID_POWER_FAILED = 0;
	public static final int EVENT_ID_BATTERY_LOW = 1;
	public static final int EVENT_ID_SHUT_DOWN = 2;
	public static final int EVENT_ID_POWER_RESTORED = 3;
	public static final int EVENT_ID_COMM_LOST = 4;
	public static final int EVENT_ID_COMM_NORMAL = 5;
	public static final int EVENT_ID_OUTPUT_OVERLOAD = 6;
	public static final int EVENT_ID_OUTPUT_NORMAL = 7;
	public static final int EVENT_ID_BATTERY_EXHAUST = 8;
	public static final int EVENT_ID_BATTERY_NORMAL = 9;
	public static final int EVENT_ID_UPS_ON_BYPASS = 10;
	public static final int EVENT_ID_UPS_ON_BATTERY = 11;
	public static final int EVENT_ID_UPS_TEST_PASS = 12;
	public static final int EVENT_ID_UPS_TEST_ERROR = 13;
	public static final int EVENT_ID_UPS_TEST_ABORT = 14;
	public static final int EVENT_ID_MONITOR_BOOT = 15;
	public static final int EVENT_ID_UPS_FAIL = 16;
	public static final int EVENT_ID_AGENT_STOP = 17;
	public static final int EVENT_ID_SYSTEMDOWN_BYOTHER = 18;
	public static final int EVENT_ID_SHUTDOWN_DAYLY = 19;
	public static final int EVENT_ID_SHUTDOWN_WEEKLY = 20;
	public static final int EVENT_ID_UPS_TEST_START = 21;
	public static final int EVENT_ID_UPS_TEST_CANCEL = 22;
	public static final int EVENT_ID_DAYLY_TEST_START = 23;
	public static final int EVENT_ID_DAYLY_TEST_CANCEL = 24;
	public static final int EVENT_ID_DAYLY_TEST_END = 25;
	public static final int EVENT_ID_MONTHLY_TEST_START = 26;
	public static final int EVENT_ID_MONTHLY_TEST_CANCEL = 27;
	public static final int EVENT_ID_MONTHLY_TEST_END = 28;
	public static final int EVENT_ID_LOAD_HIGH = 29;
	public static final int EVENT_ID_LOAD_UNBALANCE = 30;
	public static final int EVENT_ID_PHASE_WRONG = 31;
	public static final int EVENT_ID_BATTERY_NOTENGAGED = 32;
	public static final int EVENT_ID_INTERNAL_WARN = 33;
	public static final int EVENT_ID_UPS_BYPASS_NO_OUTPUT = 34;
	public static final int EVENT_ID_UPS_COVER_OPEN = 35;
	/**
	 * At 36, this is the last event id and equals EVENT_MAX_MSG_NO - 1.
	 */
	public static final int EVENT_ID_UPS_BYPASS_ABNORMAL = 36;

	// ePortal
	// ePortal for event
	public static final int EP_RC_MAX_MSG_NO = 33;

	// max mail account
	public static final int EP_RC_MAX_MAIL = 5;

	// what to send with eportal, its value can be SELECT or NOSELECT , or
	// DISABLE
	public static final int EP_RC_NOSELECT = 0;
	/**
	 * The selection values 0, 1 and 2 share numbers with the EP_RC event ids below. They form a
	 * separate set: one value tells how an event is handled, while an event id tells which event.
	 */
	public static final int EP_RC_SELECT = 1;
	public static final int EP_RC_DISABLE = 2;

	/**
	 * EP_RC ids run 0 to 32 with no gaps, which gives 33 ids and matches EP_RC_MAX_MSG_NO. Their
	 * order differs from EVENT_ID. For example, EP_RC_BatteryLow is 0 but EVENT_ID_BATTERY_LOW is
	 * 1, so one set's value cannot be used as the other's.
	 */
	public static final int EP_RC_BatteryLow = 0;
	public static final int EP_RC_BatteryExhaust = 1;
	public static final int EP_RC_UPSFail = 2;
	public static final int EP_RC_OutputOverload = 3;
	public static final int EP_RC_CommLost = 4;
	public static final int EP_RC_ACFail = 5;
	public static final int EP_RC_OnBypass = 6;
	public static final int EP_RC_BypassNoOutput = 7;
	public static final int EP_RC_SelfTestFail = 8;
	public static final int EP_RC_PhaseWrong = 9;
	public static final int EP_RC_BatNotEngaged = 10;
	public static final int EP_RC_InternalWarn = 11;
	public static final int EP_RC_LoadUnbalance = 12;
	public static final int EP_RC_LoadHigh = 13;
	public static final int EP_RC_CoverOpen = 14;
	public static final int EP_RC_BypassAbnormal = 15;
	public static final int EP_RC_ACRestore = 16;
	public static final int EP_RC_CommCreate = 17;
	public static final int EP_RC_AgentStart = 18;
	public static final int EP_RC_AgentStop = 19;
	public static final int EP_RC_SystemBeShutdown = 20;
	public static final int EP_RC_SystemBeShutdownByOtherAgent = 21;
	public static final int EP_RC_DayClose = 22;
	public static final int EP_RC_WeekClose = 23;
	public static final int EP_RC_SelfTestStart = 24;
	public static final int EP_RC_SelfTestCancel = 25;
	public static final int EP_RC_SelfTestEnd = 26;
	public static final int EP_RC_DayTestStart = 27;
	public static final int EP_RC_DayTestCancel = 28;
	public static final int EP_RC_DayTestEnd = 29;
	public static final int EP_RC_MonthTestStart = 30;
	public static final int EP_RC_MonthTestCancel = 31;
	/**
	 * At 32, this is the last ePortal id and equals EP_RC_MAX_MSG_NO - 1.
	 */
	public static final int EP_RC_MonthTestEnd = 32;
}
