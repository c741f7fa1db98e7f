/*
 * Holds output measurements for each UPS in grids indexed by port and then UPS, sized so MAXPORTNO
 * and MAXUPSNUM are themselves valid indices. It has totals such as voltage, current, load and
 * power, and R, S and T per-phase values for voltage, current, real power and apparent power. Each
 * value is one int, so fractional readings cannot be stored here.
 */
package pelrenex;

import java.io.Serializable;

public class OutputClass implements Serializable {
	public int[][] iOutputFreq = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出频率 (Hz) ###
	public int[][] iOutputVolt = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出总电压 (V) ###
	public int[][] iOutputLoad = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出负载 (%) ###
	public int[][] iOutputCurrent = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出总电流 (A) ###
	public int[][] iOutputVoltR = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出电压R (V) ###
	public int[][] iOutputVoltS = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出电压S (V) ###
	public int[][] iOutputVoltT = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出电压T (V) ###
	public int[][] iOutputCurrentR = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出电流R (A) ###
	public int[][] iOutputCurrentS = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出电流S (A) ###
	public int[][] iOutputCurrentT = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出电流T (A) ###
	/**
	 * The per-phase power grids are in W, but the totals further down are in KW and KVA, as their
	 * comments state. Compare them only after scaling: for example, 1200+1300+1500 = 4000 W, and
	 * 4000/1000 in integer division gives 4 KW.
	 */
	public int[][] iOutputWR = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出R相功率 (W) ###
	public int[][] iOutputWS = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出S相功率 (W) ###
	public int[][] iOutputWT = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出T相功率 (W) ###
	public int[][] iOutputVAR = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出R相视在功率 (VA) ###
	public int[][] iOutputVAS = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出S相视在功率 (VA) ###
	public int[][] iOutputVAT = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 输出T相视在功率 (VA) ###
	public int[][] iOutputTotalKW = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 总输出功率 (KW) ###
	public int[][] iOutputTotalKVA = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 总输出视在功率 (KVA) ###
	public int[][] iOutputPhase = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Output Phase Type ###
	public int[][] iOutputVoltRating = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Output Voltage Rating ###
}
