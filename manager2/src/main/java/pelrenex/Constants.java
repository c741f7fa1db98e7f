package pelrenex;

import sclass.SCustomerClass;
import sclass.SNetwork;

/**
 * Table sizes of the shared data. Port and UPS tables are sized MAXPORTNO+1 and MAXUPSNUM+1, so
 * the maximum value itself is a valid index.
 */
public class Constants {
	public static final int MAXPORTNO = 4; // ### COM1-COM4 (0-3) and USB (4) ###
	public static final int MAXUPSNUM = 128;
	public static final int MAX_NETWORK_CARD = SNetwork.MAX_BCAST_NO;
	public static final int SUPPORTCLIENTNO = SNetwork.MAX_INTERNET_ENTRY; // ### Internet agent entries ###
	public static final int SUPPORTREMOTEDOWNTASKNO = 200;
	public static final int MAXCUSTOMERNO = SCustomerClass.MAX_CUSTOMER_ENTRY; // ### broadcast users and e-mail recipients ###
	public static final int MAXSCHEDULENO = 100; // ### entries of each schedule list ###
}
