package pelrenex;

import java.io.Serializable;

/**
 * Broadcast users and e-mail recipients. Each name list is parallel with its select list, and the
 * count says how many entries are used.
 */
public class CustomerClass implements Serializable {
	private static final long serialVersionUID = 1L;

	public int iBroadcastAllUser;
	public int iBroadcastDomainUser;
	public int iCustomerCount;
	public String[] sCustomerName = new String[Constants.MAXCUSTOMERNO];
	public int[] iCustomerSelect = new int[Constants.MAXCUSTOMERNO];
	public int iEMailToCount;
	public String[] sEMailToAddress = new String[Constants.MAXCUSTOMERNO];
	public int[] iEMailToSelect = new int[Constants.MAXCUSTOMERNO];
	/**
	 * Holds "PelreNex End" in every buffer built by initBuffer; a configuration file without it is
	 * not accepted.
	 */
	public String sVerify = null;
}
