package sclass;

/**
 * Fixed limits used to size tables and lists.
 */
public class SConfigClass {
	// max number of managed ups units
	public static final int CONFIG_UPSNUMBER_MAX = 129;

	// max number of ups modules
	public static final int CONFIG_MODULE_MAX = 6;

	// maximal port number
	public static final int CONFIG_PORTNUMBER_MAX = 5;
}
