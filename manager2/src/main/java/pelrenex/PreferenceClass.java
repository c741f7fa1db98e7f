package pelrenex;

import java.io.Serializable;

/**
 * User preferences, coded as the sclass.SPreferenceClass values.
 */
public class PreferenceClass implements Serializable {
	private static final long serialVersionUID = 1L;

	public int iLanguage; // ### index into SPreferenceClass.locales ###
	public int iDateFormat;
	public int iTemperatureUnit; // ### 0:C or 1:F ###
}
