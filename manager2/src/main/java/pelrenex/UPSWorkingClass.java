/*
 * Holds the live working state of each UPS: status, countdown and lost counters, the last two
 * events with their times, input limits, panel switches, fault codes and module state. Most fields
 * are grids indexed by port then UPS, sized MAXPORTNO+1 by MAXUPSNUM+1. bModuleStatus and
 * iCabinetShow are per port only.
 */
package pelrenex;

import java.io.Serializable;

public class UPSWorkingClass implements Serializable {
	public int[][] iUPSStatus = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 最近的UPS状态 ###
	public int[][] iCountdownTimer = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1];
	/**
	 * The event slots come in pairs: iLastEvent1 goes with lLastEventTime1, and iLastEvent2 with
	 * lLastEventTime2. Keep each event and its time at the same port and UPS index. The times are
	 * long, unlike the int event codes.
	 */
	public int[][] iLastEvent1 = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 事件1 ###
	public int[][] iLastEvent2 = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 事件2 ###
	public long[][] lLastEventTime1 = new long[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1];
	public long[][] lLastEventTime2 = new long[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1];
	public int[][] iLostCount = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1];
	/**
	 * Holds one of two values, 0 or 1, matching the ON_LINE and OFF_LINE constants in
	 * SWorkingClass.
	 */
	public int[][] iLineType = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 0:ON-LINE or 1:OFF-LINE ###
	public int[][] iInputFreqLow = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输入频率下限 (Hz) ###
	public int[][] iInputFreqHigh = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输入频率上限 (Hz) ###
	public int[][] iInputVoltLow = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输入电压下限 (V) ###
	public int[][] iInputVoltHigh = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输入电压上限 (V) ###
	public int[][] iEnableOffKey = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Enable Off Key ###
	public int[][] iEnableOnKey = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Enable On Key ###
	public int[][] iAudibleBypAlarm = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Audible Bypass Alarm ###
	public int[][] iAudibleBatAlarm = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Audible Battery Alarm ###
	public int[][] iEnableBypass = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Enable Bypass ###
	public int[][] iEnableReboot = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Enable Reboot ###
	public int[][] iLayout_Low = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Control Panel Settings Low ###
	public int[][] iLayout_High = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Control Panel Settings High ###
	public String[][] sFaultCode = new String[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Fault Code ###
	/**
	 * One value per port, with no UPS index. bModuleStatus2 further down is per UPS.
	 */
	public int[] bModuleStatus = new int[Constants.MAXPORTNO+1]; // Module Status
	public int[][] iEnableGreenFunction = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Enable Green Mode ###
	public int[][] iEnableAutoTest = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Enable Auto Test ###
	public int[][] iDischargeType = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Discharge Type ###
	public int[][] bModuleStatus2 = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // Module Status 2
	public int[] iCabinetShow = new int[Constants.MAXPORTNO+1];
}
