package pelrenex;

import java.io.Serializable;

/**
 * Each table is indexed [port][ups], with MAXPORTNO+1 by MAXUPSNUM+1 entries so that the maximum
 * index on each axis is valid.
 */
public class InputClass implements Serializable {
	public int[][] iInputFreq = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输入频率 (Hz) ###
	public int[][] iInputVolt = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输入总电压 (V) ###
	public int[][] iMaxVolt = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Max Volt (V) ###
	public int[][] iMinVolt = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Min Volt (V) ###
	public int[][] iPositiveBUSVolt = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 正极BUS电压 (V) ###
	public int[][] iNegativeBUSVolt = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 负极BUS电压 (V) ###
	/**
	 * R, S and T hold the per-phase readings, which sit beside the total in iInputVolt.
	 */
	public int[][] iInputVoltR = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输入电压R (V) ###
	public int[][] iInputVoltS = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输入电压S (V) ###
	public int[][] iInputVoltT = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输入电压T (V) ###
	public int[][] iPhaseType = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Phase Type ###
	public int[][] iInputRange = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Input Range ###
}
