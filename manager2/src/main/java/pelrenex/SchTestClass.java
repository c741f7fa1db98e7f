package pelrenex;

import java.io.Serializable;

/**
 * Scheduled test list, laid out as SchOnOffClass with one more column, iDays.
 */
public class SchTestClass implements Serializable {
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
	public int[] iDays = new int[Constants.MAXSCHEDULENO];
	public String[] sUPSList = new String[Constants.MAXSCHEDULENO];
}
