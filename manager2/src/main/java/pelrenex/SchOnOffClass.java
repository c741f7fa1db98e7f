package pelrenex;

import java.io.Serializable;

/**
 * Scheduled shutdown list. The arrays are parallel, one slot per entry, and iEntryCount says how
 * many slots are used.
 */
public class SchOnOffClass implements Serializable {
	private static final long serialVersionUID = 1L;

	public int iEntryCount;
	public int[] iType = new int[Constants.MAXSCHEDULENO];
	public int[] iYear = new int[Constants.MAXSCHEDULENO];
	public int[] iMonth = new int[Constants.MAXSCHEDULENO];
	public int[] iDay = new int[Constants.MAXSCHEDULENO];
	public int[] iHour = new int[Constants.MAXSCHEDULENO];
	public int[] iMin = new int[Constants.MAXSCHEDULENO];
	public int[] iSec = new int[Constants.MAXSCHEDULENO];
	public int[] iWeek = new int[Constants.MAXSCHEDULENO];
	public int[] iFreq = new int[Constants.MAXSCHEDULENO];
	public int[] iDelay = new int[Constants.MAXSCHEDULENO]; // ### minutes ###
	public String[] sUPSList = new String[Constants.MAXSCHEDULENO];
}
