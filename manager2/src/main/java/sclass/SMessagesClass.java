/*
 * Gives int ids for message kinds and default message texts that contain the placeholders #UPS#,
 * #HOST# and #TIME# as literal text.
 */
package sclass;

public class SMessagesClass {
	/**
	 * The message ids run 0 to 9 with no gaps.
	 */
	public static final int COMMUNICATION_LOST = 0;
	public static final int COMMUNICATION_RESTORE = 1;
	public static final int POWER_FAILURE = 2;
	public static final int POWER_RESTORE = 3;
	public static final int BATTERY_LOW = 4;
	public static final int ALARM = 5;
	public static final int SHUTDOWN = 6;
	public static final int GENERAL_MESSAGE1 = 7;
	public static final int GENERAL_MESSAGE2 = 8;
	public static final int GENERAL_MESSAGE3 = 9;

	// default messages
	public static final String DEF_COMMUNICATION_LOST_MESSAGE = "Communication Lost with #UPS#: Check connection and port setting.";
	public static final String DEF_COMMUNICATION_RESTORE_MESSAGE = "Communication with #UPS# Restored.";
	/**
	 * The two power-failure defaults differ only in naming the UPS ("it") or the System as what
	 * will be shut down.
	 */
	public static final String DEF_POWER_FAILURE_MESSAGE = "#UPS# input power failed, it will be shutdown in #TIME# min!";
	public static final String DEF_POWER_FAILURE_MESSAGE2 = "#UPS# input power failed, System will be shutdown in #TIME# min!";
	public static final String DEF_POWER_RESTORE_MESSAGE = "#UPS# input power restored.";
	public static final String DEF_BATTERY_LOW_MESSAGE = "#UPS# Battery low!";
	/**
	 * The host-side defaults use #HOST# where the UPS-side ones use #UPS#.
	 */
	public static final String DEF_ALARM_MESSAGE = "ALARM, HOST #HOST# will be down in #TIME# min!";
	public static final String DEF_SHUTDOWN_MESSAGE = "HOST #HOST# is being shut down.";
}
