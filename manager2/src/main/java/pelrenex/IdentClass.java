/*
 * Holds identity and rating data for each UPS as grids indexed first by port and then by UPS. Each
 * grid is sized MAXPORTNO+1 by MAXUPSNUM+1, so both maximums are valid indices.
 */
package pelrenex;

import java.io.Serializable;

public class IdentClass implements Serializable {
	public int[][] iAutoDetectModel = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 自动检测UPS型号 ###
	/**
	 * String grids start with every entry null, while the int grids start at 0, so readers must
	 * handle null until a model or manufacturer is stored.
	 */
	public String[][] sModel = new String[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 手动检测UPS型号 ###
	public String[][] sManufacturer = new String[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 制造厂商 ###
	public int[][] iConfigVolt = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Vocin (V) ###
	public int[][] iModelDetected = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Model Detected ###
	public int[][] iConfigPowerW = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### UPS功率 (W) ###
	public int[][] iConfigPowerVA = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### UPS功率 (VA) ###
	public int[][] iBypVoltType = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Bypass Voltage Type ###
}
