package sclass;

public class SNetwork {
	// number of supported SNMP system nodes and entrieies.
	public static final int MAX_NETWORK_ENTRY = 254;
	public static final int MAX_INTERNET_ENTRY = 32;
	public static final int MAX_BCAST_NO = 4; // internet broadcast address

	// now we support max n-reso buffer(0 is the local system)
	public static final int BUF_LOCAL = 0;
	/**
	 * Buffer index 0 is the local system; remote buffers start at 1. BUF_R20 is 0x14, which is 20.
	 */
	public static final int BUF_R1 = 1;
	public static final int BUF_R2 = 2;
	public static final int BUF_R20 = 0x14;

	/**
	 * Default ports sit next to each other: manager 2198, service 2199, traps 2200.
	 */
	public static final int DEF_SNMP_PORT = 2199;
	public static final int DEF_SNMP_TRAP_PORT = 2200;

	public static final int DEF_SNMP_MANAGER_PORT = 2198;

	public static final int DEF_PROVIDE_SNMP_PORT = 11161;
}
