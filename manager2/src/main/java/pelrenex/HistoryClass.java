/*
 * Holds history and logging settings: limits and counts for the data, event and error files, the
 * data record interval, and five per-event tables. Each table has Event.LASTEVENT+1 slots, so
 * every event code from 0 up to LASTEVENT itself indexes directly, and the same index refers to
 * the same event in all five tables.
 */
package pelrenex;

import java.io.Serializable;

public class HistoryClass implements Serializable {
	public int iMaxErrorFileLength;
	public int iDataRecordInterval;
	public int iMaxDataFileLength;
	public int iMaxEventFileLength;
	public int iEventFileNumbers;
	public int iDataFileNumbers;

	public int[] iEP_RC_Record = new int[Event.LASTEVENT+1];
	public int[] iEP_RC_Broadcast = new int[Event.LASTEVENT+1];
	public int[] iEP_RC_EMail = new int[Event.LASTEVENT+1];
	public int[] iEP_RC_SMS = new int[Event.LASTEVENT+1];
	public int[] iEP_RC_Pager = new int[Event.LASTEVENT+1];
}
