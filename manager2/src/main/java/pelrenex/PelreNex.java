package pelrenex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import sclass.SHistoryClass;
import sclass.SNetwork;

/**
 * One buffer of shared data. Everything except Working is configuration and goes into the CFG
 * file; Working is runtime state and is transient, so it is neither written nor replaced when a
 * file is read.
 */
public class PelreNex implements Serializable {
	private static final long serialVersionUID = 1L;

	public transient WorkingClass Working = new WorkingClass();
	public SettingsClass Settings = new SettingsClass();
	public HistoryClass History = new HistoryClass();
	public DisplayClass Display = new DisplayClass();
	public IdentClass Ident = new IdentClass();
	public TestClass Test = new TestClass();
	public UPSWorkingClass UPSWorking = new UPSWorkingClass();
	public BatteryClass Battery = new BatteryClass();
	public InputClass Input = new InputClass();
	public OutputClass Output = new OutputClass();
	public PreferenceClass Preference = new PreferenceClass();
	public SecurityClass Security = new SecurityClass();
	public SchOnOffClass SchOnOff = new SchOnOffClass();
	public SchTestClass SchTest = new SchTestClass();
	public NetworkClass Network = new NetworkClass();
	public CustomerClass Customer = new CustomerClass();
	public UPSConfigClass UPSConfig = new UPSConfigClass();

	/**
	 * Agent-wide identification strings (UPS-MIB upsIdentAttachedDevices and
	 * upsIdentAgentSoftwareVersion), kept apart from the per-UPS Ident tables.
	 */
	public String sIdentAttachedDevices = null;
	public String sIdentAgentSoftwareVersion = null;
	public int[][] iMinsOnBattery = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1];
	/**
	 * Runtime flags that belong with Working: 1 once a configuration is in memory, and 1 while a
	 * host shutdown should wait longer.
	 */
	public transient int iConfigLoaded = 0;
	public transient int iShutdownWaitMore = 0;

	/**
	 * Puts every configuration part into its default state. Working is left alone: the clients
	 * have already stored the file names and their flags in it.
	 */
	public void initBuffer(int platform) {
		Settings = new SettingsClass();
		History = new HistoryClass();
		Display = new DisplayClass();
		Ident = new IdentClass();
		Test = new TestClass();
		UPSWorking = new UPSWorkingClass();
		Battery = new BatteryClass();
		Input = new InputClass();
		Output = new OutputClass();
		Preference = new PreferenceClass();
		Security = new SecurityClass();
		SchOnOff = new SchOnOffClass();
		SchTest = new SchTestClass();
		Network = new NetworkClass();
		Customer = new CustomerClass();
		UPSConfig = new UPSConfigClass();
		sIdentAttachedDevices = null;
		sIdentAgentSoftwareVersion = null;
		iMinsOnBattery = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1];

		Settings.iAlarmInterval = 60;
		Settings.iAlarmDelay = 600;
		Settings.iAppOffDelay = 60;
		Settings.ProxyPort = 8080;
		Settings.sFontName = "Dialog";
		Settings.iMonitorProvideSNMPPort = SNetwork.DEF_PROVIDE_SNMP_PORT;
		Settings.iManagerProvideSNMPPort = SNetwork.DEF_PROVIDE_SNMP_PORT;

		History.iDataRecordInterval = SHistoryClass.DEF_RECORD_TIME;
		History.iMaxDataFileLength = SHistoryClass.DEF_LOG_FILE_LENGTH;
		History.iMaxEventFileLength = SHistoryClass.DEF_LOG_FILE_LENGTH;
		History.iMaxErrorFileLength = SHistoryClass.DEF_LOG_FILE_LENGTH;
		// every event goes into the event log; nothing is sent until chosen
		for (int i=0; i<=Event.LASTEVENT; i++) {
			History.iEP_RC_Record[i] = SHistoryClass.EP_RC_SELECT;
		}

		Display.iBackColorR = 255;
		Display.iBackColorG = 255;
		Display.iBackColorB = 255;
		Display.iGradientColorB = 160;
		Display.iGradientDirection = 1;
		Display.iTextColorR = 192;
		Display.iTextColorG = 192;
		Display.iTextColorB = 192;
		Display.sTileText = "UPS";
		Display.iTileTextSize = 24;
		Display.iGridColorR = 192;
		Display.iGridColorG = 192;
		Display.iGridColorB = 192;
		Display.iGridSize = 10;
		Display.iTileTextAlpha = 255;
		Display.iGridAlpha = 255;
		Display.sBottomImageFile = "";
		Display.iDataColorB = 255;
		Display.iWarnColorR = 255;

		Security.sAdministratorPassword = "";

		for (int i=0; i<=Constants.MAXPORTNO; i++) {
			UPSConfig.sComPort[i] = "";
			UPSConfig.iPortIndex[i] = -1;
			for (int j=0; j<=Constants.MAXUPSNUM; j++) {
				Battery.iBatteryBackupTime[i][j] = 600;
				Battery.iUPSOffDelayTime[i][j] = 120;
				Test.iTestResultsSummary[i][j] = 6;
			}
		}

		// Monitor1 lists the serial ports itself on Windows and Mac; on Linux the list starts
		// from the usual device names.
		switch (platform) {
			case 8:
			case 24:
				String[] devices = { "/dev/ttyS0", "/dev/ttyS1", "/dev/ttyS2", "/dev/ttyS3" };
				for (int i=0; i<devices.length; i++) {
					UPSConfig.sPCPortList[i] = devices[i];
				}
				UPSConfig.iPCPortNo = devices.length;
				break;
			default:
				break;
		}

		Customer.sVerify = "PelreNex End";
	}

	/**
	 * Takes over the parts of src. Mode 0 (a buffer read from a file) keeps this Working; mode 1
	 * also takes src's Working when it has one. Parts src lacks are kept.
	 */
	public void copyBuffer(PelreNex src, int mode) {
		if (src == null) return;
		if (src.Settings != null) Settings = src.Settings;
		if (src.History != null) History = src.History;
		if (src.Display != null) Display = src.Display;
		if (src.Ident != null) Ident = src.Ident;
		if (src.Test != null) Test = src.Test;
		if (src.UPSWorking != null) UPSWorking = src.UPSWorking;
		if (src.Battery != null) Battery = src.Battery;
		if (src.Input != null) Input = src.Input;
		if (src.Output != null) Output = src.Output;
		if (src.Preference != null) Preference = src.Preference;
		if (src.Security != null) Security = src.Security;
		if (src.SchOnOff != null) SchOnOff = src.SchOnOff;
		if (src.SchTest != null) SchTest = src.SchTest;
		if (src.Network != null) Network = src.Network;
		if (src.Customer != null) Customer = src.Customer;
		if (src.UPSConfig != null) UPSConfig = src.UPSConfig;
		if (src.iMinsOnBattery != null) iMinsOnBattery = src.iMinsOnBattery;
		sIdentAttachedDevices = src.sIdentAttachedDevices;
		sIdentAgentSoftwareVersion = src.sIdentAgentSoftwareVersion;
		if (mode == 1 && src.Working != null) {
			Working = src.Working;
			iConfigLoaded = src.iConfigLoaded;
			iShutdownWaitMore = src.iShutdownWaitMore;
		}
	}

	/**
	 * A deep copy made by serialisation, so the copy has no Working. Null when the copy fails.
	 */
	public Object Clone() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(this);
			oos.close();
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
			Object copy = ois.readObject();
			ois.close();
			return copy;
		} catch (Exception e) {
			return null;
		}
	}
}
