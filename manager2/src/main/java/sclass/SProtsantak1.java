/*
 * Defines int ids for get and set commands, plus a few fixed command strings. The ids run 0 to 38
 * with no gaps or repeats, so each id is unique and 38 is the highest.
 */
package sclass;

public class SProtsantak1 {
	// get command.
	public static final int GET_DATA0 = 0;
	public static final int GET_DATA1 = 1;
	/**
	 * The digit in a name does not give the value: GET_DATA4 is 2, GET_DATA2 is 21 and GET_DATA3
	 * is 38.
	 */
	public static final int GET_DATA4 = 2; // simple
	public static final int GET_DATA_FAULT = 3; // temporary
	public static final int GET_MODEL = 4;

	public static final int GET_CONTROL_PARAMETER = 5;
	public static final int SET_CONTROL_PARAMETER = 6;
	public static final int SET_CONTROL_DEFAULT = 7;

	public static final int SET_TEST_10SECS = 8;
	public static final int SET_TEST_BATTERYLOW = 9;
	public static final int SET_TEST_MINS = 10;
	public static final int SET_SHUTDOWN = 11;
	public static final int SET_SHUTDOWN_RESTART = 12;

	public static final int SET_CANCEL_SHUTDOWN = 13;
	public static final int SET_CANCEL_TEST = 14;
	public static final int SET_BAUD_RATE = 15;
	public static final int SET_ENABLE = 16;
	public static final int SET_DISABLE = 17;
	public static final int GET_MANUFACTORY = 18;

	public static final int GET_RATING = 19;
	public static final int GET_MODEL2 = 20;
	public static final int GET_DATA2 = 21;
	public static final int GET_WA = 22;
	public static final int GET_M = 23;
	public static final int GET_GR = 24;
	public static final int GET_AR = 25;
	public static final int GET_AT = 26;
	public static final int GET_IP = 27;
	public static final int GET_EB = 28;
	public static final int GET_BL = 29;
	public static final int GET_SD = 30;
	public static final int SET_GR = 31;
	public static final int SET_AR = 32;
	public static final int SET_AT = 33;
	public static final int SET_IP = 34;
	public static final int SET_RATING = 35;
	public static final int SET_EB = 36;
	public static final int GET_MODEL3 = 37;
	public static final int GET_DATA3 = 38;

	// command strings

	public static final String COMMAND_SET_BAUD_RATE = "CB";
	/**
	 * String constants are given for five commands. They match by name with SET_BAUD_RATE,
	 * SET_SHUTDOWN, SET_SHUTDOWN_RESTART, SET_ENABLE and SET_DISABLE, but nothing here links a
	 * string to its int id.
	 */
	public static final String COMMAND_SET_SHUTDOWN = "S";
	public static final String COMMAND_SET_SHUTDOWN_RESTART = "R";
	public static final String COMMAND_SET_ENABLE = "PE";
	public static final String COMMAND_SET_DISABLE = "PD";

}
