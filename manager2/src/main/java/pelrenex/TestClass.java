package pelrenex;

import java.io.Serializable;

/**
 * Battery test state; the per-UPS tables use the [port][ups] layout of the other classes.
 */
public class TestClass implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * UPS-MIB test result: 1 passed, 2 warning, 3 error, 4 aborted, 5 in progress, 6 no test.
	 */
	public int[][] iTestResultsSummary = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1];
	public int iTestId;
	public int[][] iTestType = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 0 none, 1 manual, 2 scheduled, 3 monthly, 4 cancelled ###
}
