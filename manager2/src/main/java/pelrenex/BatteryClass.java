package pelrenex;

import java.io.Serializable;

/**
 * Every table is indexed [port][ups] and sized MAXPORTNO+1 by MAXUPSNUM+1, so index MAXPORTNO and
 * MAXUPSNUM are valid and index 0 is available too.
 */
public class BatteryClass implements Serializable {
	public int[][] iBatteryVoltNeg = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 电池负压 (V) ###
	public int[][] iBatteryVolt = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 电池电压 (V) ###
	public int[][] iBatteryTemperature = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 电池温度 (C) ###
	public int[][] iSecsOnBattery = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 转电池后的时间 (秒) ###
	/**
	 * Values are whole integers; finer units must be scaled before they are stored.
	 */
	public int[][] iEstMinsRemaining = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 剩余时间 (分钟) ###
	public int[][] iEstChargeRemaining = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 剩余容量 (百分率) ###
	public int[][] iCellNo = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 电池发生故障的有缺陷的单节 ###
	public int[][] iConfigBattVoltage = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### UPS的电池电压 ###
	public int[][] iBatteryBackupTime = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 配置的电池时间 (分钟) ###
	public int[][] iUPSOffDelayTime = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### UPS Off Delay Time (s) ###
	public int[][] iShutdownBatteryLow = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Shutdown Battery Low ###
	public int[][] iShutdownByUPS = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Shutdown By UPS ###
	public int[][] iBatteryCabinetNum = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Battery Cabinet Number
}
