package pelrenex;

/**
 * Table sizes of the shared data. Port and UPS tables are sized MAXPORTNO+1 and MAXUPSNUM+1, so
 * the maximum value itself is a valid index.
 */
public class Constants {
	public static final int MAXPORTNO = 4; // ### COM1-COM4 (0-3) and USB (4) ###
	public static final int MAXUPSNUM = 128;
	public static final int MAX_NETWORK_CARD = 4;
	public static final int SUPPORTCLIENTNO = 32; // ### Internet agent entries ###
	public static final int SUPPORTREMOTEDOWNTASKNO = 200;
	public static final int MAXCUSTOMERNO = 20; // ### broadcast users and e-mail recipients ###
	public static final int MAXSCHEDULENO = 100; // ### entries of each schedule list ###
}
