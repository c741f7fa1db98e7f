/*
 * Defines int codes for UPS states and last-event kinds as public constants, with no methods or
 * instances. STATUS_BYPASS_NORMAL, STATUS_UPS_NORMAL, STATUS_BATTERY_NORMAL and
 * STATUS_OUTPUT_NORMAL all share the value 0. A 0 alone therefore does not say which normal state
 * it names, and the field being read decides. The STATUS and LAST_EVENT sets overlap numerically;
 * for example, 2 is both STATUS_COMM_LOST and LAST_EVENT_POWER_RESTORE, so codes must not be
 * compared across the two sets.
 */
package sclass;

public class SAlarmClass {
	/**
	 * The nonzero status codes are not contiguous: 1, 5, 10 and 11 are unused between 0 and 17.
	 */
	public static final int STATUS_COMM_LOST = 2;

	public static final int STATUS_INPUT_NORMAL = 3;
	public static final int STATUS_INPUT_BAD = 4;
	public static final int STATUS_BATTERY_LOW = 6;
	public static final int STATUS_BATTERY_NOTENGATED = 7;
	public static final int STATUS_OUTPUT_ON_BATTERY = 8;
	public static final int STATUS_OUTPUT_OVERLOAD = 9;
	public static final int STATUS_LOAD_UNBALANCE = 12;
	public static final int STATUS_OUTPUT_BYPASS = 13;
	public static final int STATUS_OUTPUT_OFF = 14;
	public static final int STATUS_UPS_FAIL = 15;
	public static final int STATUS_BYPASS_NO_OUTPUT = 16;
	public static final int STATUS_BYPASS_ABNORMAL = 17;

	public static final int STATUS_BYPASS_NORMAL = 0;

	public static final int STATUS_UPS_NORMAL = 0;

	public static final int STATUS_BATTERY_NORMAL = 0;

	public static final int STATUS_OUTPUT_NORMAL = 0;

	// last event codes
	public static final int LAST_EVENT_NONE = 0;
	/**
	 * Last-event codes run 0 to 42 with gaps at 10, 16 and 22 to 25, so a code cannot serve as a
	 * dense array index without a size of at least 43.
	 */
	public static final int LAST_EVENT_POWER_FAILURE = 1;
	public static final int LAST_EVENT_POWER_RESTORE = 2;
	public static final int LAST_EVENT_COMM_LOST = 3;
	public static final int LAST_EVENT_COMM_RESTORE = 4;
	public static final int LAST_EVENT_OUTPUT_NORMAL = 5;
	public static final int LAST_EVENT_ON_BATTERY = 6;
	public static final int LAST_EVENT_OVERLOAD = 7;
	public static final int LAST_EVENT_LOAD_NORMAL = 8;
	public static final int LAST_EVENT_AVR = 9;
	public static final int LAST_EVENT_BATTERY_EXHAUST = 11;
	public static final int LAST_EVENT_BATTERY_RETURN_NORMAL = 12;
	public static final int LAST_EVENT_BATTERY_LOW = 13;
	public static final int LAST_EVENT_SHUTDOWN = 14;
	public static final int LAST_EVENT_TEST_PASSED = 15;
	public static final int LAST_EVENT_TEST_FAILED = 17;
	public static final int LAST_EVENT_TEST_ABORTED = 18;
	public static final int LAST_EVENT_TESTING = 19;
	public static final int LAST_EVENT_BYPASS = 20;
	public static final int LAST_EVENT_MONITOR_START = 21;
	public static final int LAST_EVENT_MONITOR_STOP = 26;
	public static final int LAST_EVENT_OUTPUT_OFF = 27;
	public static final int LAST_EVENT_UPSFAULT = 28;
	public static final int LAST_EVENT_PHASEWRONG = 29;
	public static final int LAST_EVENT_LOADHIGH = 30;
	public static final int LAST_EVENT_BATNOTENGAGED = 31;
	public static final int LAST_EVENT_INTERNALWARN = 32;
	public static final int LAST_EVENT_LOADUNBANLANCE = 33;
	public static final int LAST_EVENT_COVER_OPEN = 34;
	public static final int LAST_EVENT_BYPASS_NOOUTPUT = 35;

	/**
	 * The six numbered fault codes take the consecutive values 36 to 41.
	 */
	public static final int LAST_EVENT_UPSFAULT1 = 36;
	public static final int LAST_EVENT_UPSFAULT2 = 37;
	public static final int LAST_EVENT_UPSFAULT3 = 38;
	public static final int LAST_EVENT_UPSFAULT4 = 39;
	public static final int LAST_EVENT_UPSFAULT5 = 40;
	public static final int LAST_EVENT_UPSFAULT6 = 41;

	/**
	 * This is the highest last-event code.
	 */
	public static final int LAST_EVENT_BYPASS_ABNORMAL = 42; 
}
