/*
 * Holds int ids for language, date format and temperature unit preferences, plus a Locale table
 * whose order follows the language ids.
 */
package sclass;

import java.util.Locale;

/**
 * A class holding several static variables related to our defined preferences.
 * 
 */
public class SPreferenceClass {
	public static final int LANGUAGE_ENGLISH = 0;
	public static final int LANGUAGE_CHINESE_TW = 1;
	public static final int LANGUAGE_JAPANESE = 2;

	public static final int LANGUAGE_CHINESE_CN = 3;
	public static final int LANGUAGE_GERMAN = 4;
	public static final int LANGUAGE_FRENCH = 5;
	public static final int LANGUAGE_ITALIAN = 6;
	public static final int LANGUAGE_SPANISH = 7;
	public static final int LANGUAGE_POLISH = 8;
	public static final int LANGUAGE_TURKISH = 9;
	public static final int LANGUAGE_RUSSIAN = 10;
	public static final int LANGUAGE_PORTUGUESE = 11;
	/**
	 * The language ids run 0 to 12 with no gaps, and the locales array has 13 entries in the same
	 * order. Adding a language means appending its Locale at the matching position.
	 */
	public static final int LANGUAGE_IRANIAN = 12;
	// indexed by the LANGUAGE_* ids
	public static final Locale[] locales = { Locale.ENGLISH, Locale.TAIWAN, Locale.JAPAN, Locale.CHINA, Locale.GERMANY,
			Locale.FRANCE, Locale.ITALY, new Locale("es", "ES"), new Locale("pl", "PL"), new Locale("tr", "TR"),
			new Locale("ru", "RU"), new Locale("pt", "PT"), new Locale("ir", "IR") };

	/**
	 * The date format ids 0 to 2 each name a different order of year, month and day.
	 */
	public static final int DATEFORMAT_YYMMDD = 0;
	public static final int DATEFORMAT_MMDDYY = 1;
	public static final int DATEFORMAT_DDMMYY = 2;

	/**
	 * The temperature unit ids are 0 and 1.
	 */
	public static final int TEMP_C = 0;
	public static final int TEMP_F = 1;

}
