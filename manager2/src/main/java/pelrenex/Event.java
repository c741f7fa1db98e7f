package pelrenex;

import sclass.SHistoryClass;

/**
 * Event codes of the event queue run from 0 to LASTEVENT (sclass.SHistoryClass EP_RC_* ids).
 */
public class Event {
	public static final int LASTEVENT = SHistoryClass.EP_RC_MAX_MSG_NO - 1;
}
