/*
 * Holds readings and display text as public static fields, so any class in the program can read or
 * overwrite them without an instance. Most quantities appear as an int field paired with one or
 * more String fields of the same stem. Many of these repeat in versions suffixed R, S and T, or
 * RS, ST and TR. Nothing here synchronizes access, so a write from one thread has no visibility
 * guarantee for a reader on another. Every field starts as zero or an empty string, except
 * timeData, until other code assigns it.
 */
package manager2;

public class Variables {

	/**
	 * IdentModelData is a String, unlike most fields ending in Data, which are ints.
	 */
	public static String IdentModel = "";
	public static String IdentModelData = "";
	
	/**
	 * The int and String forms of a value are separate fields, and assigning one leaves the other
	 * as it was. Code that updates a reading has to set both to keep them in step.
	 */
	public static int CountdownTimerData = 0;
	public static String CountdownTimerString = "";

    public static int LastEvent1Data = 0;
    public static int LastEvent2Data = 0;
    public static String LastEvent1String = "";
    public static String LastEvent2String = "";

    /**
     * InputVolt and InputFreq are a third String per quantity, beside the int Data field and the
     * String text field. Each of the three is assigned independently.
     */
    public static String InputVolt = "";
    public static String InputFreq = "";
    public static int InputVoltData = 0;
    public static String InputVoltString = "";
    public static int InputFreqData = 0;
    public static String InputFreqString = "";
    public static int InputStatusData = 0;
    public static int UPSStatusData = 0;

    /**
     * The R, T and S groups each repeat the same three fields: a raw String, an int and a text
     * String. They are declared in R, T, S order, and nothing ties one group's values to
     * another's.
     */
    public static String InputVoltR = "";
    public static int InputVoltDataR = 0;
    public static String InputVoltStringR = "";
    public static String InputVoltT = "";
    public static int InputVoltDataT = 0;
    public static String InputVoltStringT = "";
    public static String InputVoltS = "";
    public static int InputVoltDataS = 0;
    public static String InputVoltStringS = "";

    /**
     * The RS, ST and TR fields exist only as Strings and have no int counterpart.
     */
    public static String InputVoltRS = "";
    public static String InputVoltST = "";
    public static String InputVoltTR = "";

    public static String BatteryV = "";
    public static String BatteryTemp = "";
    public static String BatteryCF = "";
    public static int BatteryCFData = 0;
    public static int BatteryVData = 0;
    public static String BatteryVString = "";
    public static int BatteryTempData = 0;
    public static String BatteryTempString = "";
    public static String BatteryCapacity = "";
    public static int BatteryCapacityPData = 0;
    public static String BatteryCapacityPString = "";


    public static int OutputVoltData = 0;
    public static String OutputVoltString = "";
    public static int OutputFreqData = 0;
    public static String OutputFreqString = "";
    public static int OutputStatusData = 0;
    public static String OutputLoad = "";
    public static int OutputLoadData = 0;
    public static String OutputLoadString = "";

    public static int OutputVoltDataR = 0;
    public static String OutputVoltStringR = "";
    public static int OutputVoltDataS = 0;
    public static String OutputVoltStringS = "";
    public static int OutputVoltDataT = 0;
    public static String OutputVoltStringT = "";

    /**
     * OnBattery follows the same three-field pattern as the input voltage groups.
     */
    public static String OnBattery = "";
    public static int OnBatteryData = 0;
    public static String OnBatteryString = "";

    public static String VoltageString = "";
    public static String VoltageStringR = "";
    public static String VoltageStringS = "";
    public static String VoltageStringT = "";

    public static String VoltageStringRS = "";
    public static String VoltageStringST = "";
    public static String VoltageStringTR = "";

    public static String FrequencyString = "";
    public static String MaxVolt = "";
    public static String MinVolt = "";
    public static String LoadString = "";
    public static String CurrentString = "";
    public static String CurrentStringR = "";
    public static String CurrentStringS = "";
    public static String CurrentStringT = "";

    public static String LoadWStringR = "";
    public static String LoadWStringS = "";
    public static String LoadWStringT = "";
    public static String LoadVAStringR = "";
    public static String LoadVAStringS = "";
    public static String LoadVAStringT = "";

    public static String LoadWString = "";
    public static String LoadVAString = "";
    public static String ModelString = "";
    public static String ComPortString = "";
    public static String OutputCapacityString = "";
    public static String TemperatureString = "";
    public static String PositiveBUSVolt = "";
    public static String NegativeBUSVolt = "";
    public static String StandardVolt = "";
    public static String CapacityString = "";

    /**
     * These unit-named strings have no int counterpart and start empty, so anything that
     * concatenates them shows nothing until they are assigned.
     */
    public static String HzString = "";
    public static String PercentString = "";
    public static String KWString = "";
    public static String KVAString = "";
    public static String AString = "";
    public static int MaxVoltData = 0;
    public static String MaxVoltDataString = "";
    public static int MinVoltData = 0;
    public static String MinVoltDataString = "";
    public static String ComPortDataString = "";
    public static int PositiveBUSVoltData = 0;
    public static String PositiveBUSVoltDataString = "";
    public static int NegativeBUSVoltData = 0;
    public static String NegativeBUSVoltDataString = "";
    public static int CurrentData = 0;
    public static String CurrentDataString = "";
    public static int CurrentDataR = 0;
    public static String CurrentDataStringR = "";
    public static int CurrentDataS = 0;
    public static String CurrentDataStringS = "";
    public static int CurrentDataT = 0;
    public static String CurrentDataStringT = "";
    public static int LoadWR = 0;
    public static String LoadWDataStringR = "";
    public static int LoadWS = 0;
    public static String LoadWDataStringS = "";
    public static int LoadWT = 0;
    public static String LoadWDataStringT = "";
    public static int LoadVAR = 0;
    public static String LoadVADataStringR = "";
    public static int LoadVAS = 0;
    public static String LoadVADataStringS = "";
    public static int LoadVAT = 0;
    public static String LoadVADataStringT = "";
    public static int LoadW = 0;
    public static String LoadWDataString = "";
    public static int LoadVA = 0;
    public static String LoadVADataString = "";
    public static int cfgPowerKVA = 0;
    public static String cfgPowerKVADataString = "";
    public static int BatteryStandardVoltData = 0;
    public static String BatteryStandardVoltDataString = "";
    /**
     * BatteryCapacityPString2 and OutputLoadString2 are second text fields separate from
     * BatteryCapacityPString and OutputLoadString. Setting one of a pair does not change the
     * other.
     */
    public static String BatteryCapacityPString2 = "";
    public static String OutputLoadString2 = "";

    /**
     * The button press counters are plain ints starting at 0, and nothing in this class limits the
     * values they can take.
     */
    public static int button_acline_press = 0;
    public static int button_battery_press = 0;
    public static int button_ups2_press = 0;
    public static int button_load_press = 0;
    public static int button_output_press = 0;
    public static int button_infosec_press = 0;

    public static String UpsStatusString = "";
    /**
     * UpsStatusData is a String, while UPSStatusData above is an int. The two names differ only in
     * letter case and type, so check which one a caller means.
     */
    public static String UpsStatusData = "";
    public static int LastEvent1_1Data = 0;
    public static int LastEvent2_1Data = 0;
    public static String LastEvent1_1String = "";
    public static String LastEvent2_1String = "";
    /**
     * The event time fields are longs starting at 0. The other event fields nearby are ints and
     * Strings.
     */
    public static long LastEvent1_1Time = 0;
    public static long LastEvent2_1Time = 0;

    public static String WarningString = "";
    public static String timeString = "";
    /**
     * timeData starts at 999 rather than 0, the only field here with a nonzero initial value.
     */
    public static int timeData = 999;

    /**
     * The line and phase type ints all start at 0 until assigned.
     */
    public static int iLineType = 0;
    public static int InputPhaseType = 0;
    public static int OutputPhaseType = 0;

    public static int NoModule = 0;

    public static int loadStatusData = 0;

    public static int batteryStatusData = 0;
    public static String BatteryPosVoltDataString = "";
    public static String BatteryNegVoltDataString = "";
    public static int BatteryPosVoltData = 0;
    public static int BatteryNegVoltData = 0;

    public static int bypassStatusData = 0;
    public static String PositiveVolt = "";
    public static String NegativeVolt = "";

}
