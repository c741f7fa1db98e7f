/*
 * Holds the serial-port layout: how many ports there are, and for each port its name, UPS count,
 * and per-UPS address and protocol grids, each sized one past MAXPORTNO and MAXUPSNUM.
 */
package pelrenex;

import java.io.Serializable;

public class UPSConfigClass implements Serializable {
	public int iPortNo;
	public String[] sComPort = new String[Constants.MAXPORTNO+1];
	public int[] UPSNumber = new int[Constants.MAXPORTNO+1];
	public int[][] UPSAddress = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1];
	public int[][] Protocol = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1];
	public int iPCPortNo; // ### 本地计算机串口数量 ###
	/**
	 * Fixed at 100 entries, independent of MAXPORTNO, so the list of computer ports and the
	 * monitored port tables have separate index ranges.
	 */
	public String[] sPCPortList = new String[100]; // ### 本地计算机端口显示列表 ###
	public int[] iPortIndex = new int[Constants.MAXPORTNO+1]; // ### 本地计算机端口的索引 ###
}
