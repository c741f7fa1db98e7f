/*
 * Keeps the UPS data held in the shared UB.Local and UB.UpsRemote buffers: it estimates battery
 * runtime and charge from voltages, appends per-UPS measurement rows and event lines to text log
 * files, overwrites a message file, and saves or restores the whole local buffer through Java
 * serialization. Both log writers first check the file's length and let LogClass.cutLogFile2
 * shorten it once it passes its configured limit, then append. Start-up either runs uReadCFG and
 * then uInitMemoryWithCFG, or runs uInitMemoryWithoutCFG; both paths end in uInitCommon, which
 * resets runtime flags, command queues and per-UPS state. The methods keep no state of their own
 * and read and write UB.Local directly.
 */
package pelrenex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.PrintWriter;

import privozo.LogClass;
import privozo.sutil;

public class UpsTools
{
	/**
	 * Battery voltage limits for a nominal 120 configuration. The scaled minimum used elsewhere is
	 * 104 * ConfigBattVolt / 120. The 18, 24 and 36 minima equal that formula at 180, 240 and 360.
	 * The 48 minimum is given directly and is not 104 * 4 (416).
	 */
	int MIN_BAT12_VOLTAGE = 104;
	int MAX_BAT12_VOLTAGE = 130;
	int MIN_BAT18_VOLTAGE = 156;
	int MIN_BAT24_VOLTAGE = 208;
	int MIN_BAT36_VOLTAGE = 312;
	int MIN_BAT48_VOLTAGE = 395;

	/**
	 * Static, so a single copy is shared by every UpsTools instance.
	 */
	static int lastINVRemaining = 0;
	static int lastACRemaining = 0;

	//--------------------------------------------------------------------------
	//function name: GetBatteryRemainTime -
	//description : estimated battery runtime from load and battery voltage, clamped to 0..99
	public int GetBatteryRemainTime(int OutputLoad,int BatteryVolt, int ConfigBattVolt ) {
		int cclReturn = 0;
		
		// These scaled limits are computed before the ConfigBattVolt guard and are only used by
		// the fallback branch. For example, ConfigBattVolt 200 gives MIN 20800/120 = 173, MAX
		// 26000/120 = 216 and DIFF 43.
		int MIN_BATXX_VOLTAGE = MIN_BAT12_VOLTAGE * ConfigBattVolt/120;
		int MAX_BATXX_VOLTAGE = MAX_BAT12_VOLTAGE * ConfigBattVolt/120;
		int DIFF_BATXX_VOLTAGE = MAX_BATXX_VOLTAGE - MIN_BATXX_VOLTAGE;
		
		// The guards run in this order: a non-positive configuration returns 0 even when the load
		// is zero. A zero load returns 99 before any division by OutputLoad can happen.
		if ( ConfigBattVolt <= 0 ) return (0);
		if ( OutputLoad == 0 ) return (99);
		
		{

			// Each fixed configuration uses its own minimum and multiplier. The "+ 5) / 10" rounds
			// a value held at ten times scale to the nearest whole number. Example at 120:
			// BatteryVolt 125 and OutputLoad 50 give (21 * 192 / 50 + 5) / 10 = (80 + 5) / 10 = 8.
			if ( ConfigBattVolt == 120 ) {
				cclReturn = (( (BatteryVolt - MIN_BAT12_VOLTAGE) * 192 / OutputLoad + 5) / 10);
			} else if ( ConfigBattVolt == 180 ) {
				cclReturn = (( (BatteryVolt - MIN_BAT18_VOLTAGE) * 144 / OutputLoad + 5) / 10);
			} else if ( ConfigBattVolt == 240 ) {
				cclReturn = (( (BatteryVolt - MIN_BAT24_VOLTAGE) * 96 / OutputLoad + 5) / 10);
			} else if ( ConfigBattVolt == 360 ) {
				cclReturn = (( (BatteryVolt - MIN_BAT36_VOLTAGE) * 64 / OutputLoad + 5) / 10);
			} else if ( ConfigBattVolt == 480 ) {
				cclReturn = (( (BatteryVolt - MIN_BAT48_VOLTAGE) * 42 / OutputLoad + 5) / 10);
			} else {
				// Any other configuration uses the scaled minimum and a multiplier of 5000 / DIFF
				// in integer division. For ConfigBattVolt 200 that is 5000 / 43 = 116, so
				// BatteryVolt 200 and load 40 give (27 * 116 / 40 + 5) / 10 = (78 + 5) / 10 = 8.
				cclReturn = (( (BatteryVolt - MIN_BATXX_VOLTAGE) * (5000 / DIFF_BATXX_VOLTAGE) / OutputLoad + 5) / 10);
			}
		}
		// A battery below its minimum, or a negative load, gives a negative value, which becomes
		// 0. A very small load pushes the result up to the cap of 99.
		if ( cclReturn > 99 ) {
			cclReturn = 99;
		} else if ( cclReturn < 0 ) {
			cclReturn = 0;
		}
		return cclReturn;
	}

	//--------------------------------------------------------------------------
	//function name: GetBatteryReMainCharge -
	//description : remaining battery charge in percent, clamped to 0..100
	public int GetBatteryReMainCharge(int BatteryVolt, int ConfigBattVolt ) {
		int cclReturn = 0;
		// The limits are scaled linearly from the 120 values. For ConfigBattVolt 240 this gives
		// MIN 208, MAX 260 and DIFF 52.
		int MIN_BATXX_VOLTAGE = MIN_BAT12_VOLTAGE * ConfigBattVolt/120;
		int MAX_BATXX_VOLTAGE = MAX_BAT12_VOLTAGE * ConfigBattVolt/120;
		int DIFF_BATXX_VOLTAGE = MAX_BATXX_VOLTAGE - MIN_BATXX_VOLTAGE;
		// A ConfigBattVolt of 0 makes MIN and MAX both 0. This guard then returns 0 instead of
		// dividing by zero.
		if ( DIFF_BATXX_VOLTAGE == 0 ) return (0);
		
		{
			// Adding DIFF / 2 rounds to the nearest percent. For 240 with BatteryVolt 234: (26 *
			// 100 + 26) / 52 = 2626 / 52 = 50, and the clamp below limits the result to 0..100.
			cclReturn = (((BatteryVolt - MIN_BATXX_VOLTAGE) * 100 + DIFF_BATXX_VOLTAGE / 2 ) / DIFF_BATXX_VOLTAGE);
		}
		if ( cclReturn > 100 ) {
			cclReturn = 100;
		} else if ( cclReturn < 0 ) {
			cclReturn = 0;
		}
		return cclReturn;
	}

	/**
	 * Appends a timestamped, comma-separated row for each monitored UPS on every configured port.
	 * It returns 0 on success and -1 if the file cannot be opened or a write or close throws.
	 */
	public int uDataLogRecord(int platform) {
		int cclReturn = 0;
		String record = null;
		String dateString = null;
		int fileLength =0;
		FileOutputStream fos = null;
		PrintWriter pw = null;

		// The data file is shortened through LogClass only when it already exists and its length
		// exceeds iMaxDataFileLength. The length is cast to int before the comparison.
		File dataFile = new File(UB.Local.Working.sDataLogFile);
		if ( dataFile.exists() == true ) {
			fileLength = (int)dataFile.length();
			if ( fileLength > UB.Local.History.iMaxDataFileLength ) {
				LogClass dle = new LogClass();
				dle.cutLogFile2(
						platform,
						UB.Local.Working.sDataLogFile,
						UB.Local.Working.sTempFile,
						fileLength
						);
			}
		}
			
		// The file is opened in append mode. If opening fails the method returns -1 at once, and
		// no row is written.
		try {
			fos  = new FileOutputStream(UB.Local.Working.sDataLogFile,true);
			pw = new PrintWriter(fos);
		} catch (Exception e) {
			cclReturn = -1;
			return cclReturn;
		}				

		long tmpLong = System.currentTimeMillis();
		sutil Utils = new sutil();
		// The timestamp is taken once before the loops, so every row written by one call carries
		// the same time.
		dateString = Utils.dateLongToString(1, tmpLong, 2, 0);

		int portNo = UB.Local.UPSConfig.iPortNo;
		
		int portIndex = 0;
		int upsNo = 0;
		int upsIndex = 0;
		int cfgIndex = 0;
		int tmpInt = 0;
		int tmpInt2 = 0;
		int Protocol = 0;
		String tmpString = null;
		String hexAddress = null;
		
		// iPortIndex maps each configured slot to a port index. cfgIndex still selects the
		// COM-port name, while portIndex selects the port's UPS count and all per-UPS arrays.
		for ( cfgIndex=0; cfgIndex < portNo; cfgIndex++ ) {
			portIndex = UB.Local.UPSConfig.iPortIndex[cfgIndex];
			upsNo = UB.Local.UPSConfig.UPSNumber[portIndex];
			for ( upsIndex=0; upsIndex < upsNo; upsIndex++ ) {
				tmpInt = UB.Local.UPSWorking.iUPSStatus[portIndex][upsIndex]; 
				// The status value is masked to bit 0x10. Any UPS with that bit set gets no row at
				// all.
				tmpInt &= 0x10;
				// units with status bit 0x10 set are not logged
				if ( tmpInt != 0 ) continue;

				Protocol = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
				// The protocol decides the row layout. Protocols 1, 2, 4 and 12 log single-phase
				// values. Protocols 5 and 8 log R/S/T phases. Protocol 6 logs three input phases
				// but only output phase R. Any other protocol writes nothing.
				switch ( Protocol ) {	
					case 1:
					case 2:
					case 4:
					case 12: 

						tmpString = UB.Local.UPSConfig.sComPort[cfgIndex];
						record = tmpString + ",";
						
						//UPS address
						tmpString = UB.Local.Ident.sModel[portIndex][upsIndex];
						// The address is shown in hex after the model name. For example, 5 becomes
						// "(05)" and 0x1A becomes "(1A)". Negative addresses and addresses of
						// 0x100 or more add no parentheses, so only the model name is written.
						tmpInt = UB.Local.UPSConfig.UPSAddress[portIndex][upsIndex];
						try {
							hexAddress = Integer.toHexString(tmpInt).toUpperCase();
						} catch (Exception e) {
							hexAddress = "";
						}
						if (tmpInt >= 0 && tmpInt <0x10) {
							tmpString = tmpString + "(0";
							tmpString = tmpString.concat(hexAddress);
							tmpString = tmpString.concat(")");
						} else if (tmpInt >= 0x10 && tmpInt <0x100) {
							tmpString = tmpString + "("; 
							tmpString = tmpString.concat(hexAddress);
							tmpString = tmpString.concat(")");
						}

						record = record + tmpString; 
						
						record = record.concat(",");
						
						tmpInt = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
						record = record.concat(tmpInt + ",");

						// Three-digit fields are zero-padded and capped. For example, 7 becomes
						// "007", 42 becomes "042" and 1234 becomes "999". Negative values also
						// take the first branch and get "00" in front of their minus sign.
						tmpInt= UB.Local.Input.iInputVolt[portIndex][upsIndex];
						if ( tmpInt < 10 ){
							tmpString ="00";
							tmpString = tmpString + String.valueOf(tmpInt);
						} else if ( tmpInt < 100 ){
							tmpString = "0";
							tmpString = tmpString + String.valueOf(tmpInt);					
						} else if ( tmpInt > 999 ){
							tmpString = "999";
						} else {
							tmpString = String.valueOf(tmpInt);
						}
						record = record.concat(tmpString); 
						record = record.concat(",");
						// The two other input phases do not exist in this layout. They are filled
						// with 999 so every row keeps the same column positions as the three-phase
						// rows.
						record = record.concat("999,999,");
										
						tmpInt = UB.Local.Output.iOutputVolt[portIndex][upsIndex];
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt > 999 ){
							record = record.concat("999");
						} else {
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						}
						record = record.concat(",");
						record = record.concat("999,999,");
						
						//decivolt
						tmpInt = UB.Local.Battery.iBatteryVolt[portIndex][upsIndex];
						tmpInt2 = tmpInt;
						tmpInt = tmpInt/10;
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 1000 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("000");										
						}	
						record = record.concat(".");	
						tmpInt = tmpInt2 % 10;
						if ( tmpInt < 10 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("0");
						}
						record = record.concat(",");
						

						//decifreq
						tmpInt = UB.Local.Input.iInputFreq[portIndex][upsIndex];
						tmpInt2 = tmpInt;
						tmpInt = tmpInt/10;
						if ( tmpInt < 10 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("00");
						}	
						record = record.concat(".");	
						tmpInt = tmpInt2 % 10;
						if ( tmpInt < 10 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("0");
						}
						record = record.concat(",");
		
						tmpInt= UB.Local.Output.iOutputLoad[portIndex][upsIndex];
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt > 999 ){
							record = record.concat("999");
						} else {
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						}
						record = record.concat(",");
		
						tmpInt= UB.Local.Battery.iBatteryTemperature[portIndex][upsIndex];	
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt > 999 ){
							record = record.concat("999");
						} else {
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						}

						// output frequency only for protocol 1 with bypass voltage type 1
						if ( (Protocol == 1) && (UB.Local.Ident.iBypVoltType[portIndex][upsIndex] ==1) ) {
							record = record.concat(",");
							
							tmpInt= UB.Local.Output.iOutputFreq[portIndex][upsIndex];
							tmpInt2 = tmpInt;
							tmpInt = tmpInt/10;
							if ( tmpInt < 10 ){
								record = record.concat("0");
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else if ( tmpInt < 100 ){
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else {
								record = record.concat("00");
							}	
							record = record.concat(".");	
							tmpInt = tmpInt2 % 10;
							if ( tmpInt < 10 ){
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else {
								record = record.concat("0");
							}						
						}		
							
						// The finished line is the timestamp, a comma, then the record. println
						// adds the line terminator.
						tmpString = dateString + ",";
						tmpString = tmpString.concat(String.valueOf(record));

						// The break inside the catch leaves only the switch. The loops go on with
						// the next UPS, and cclReturn stays -1 until the method returns.
						try {
							pw.println(tmpString);
							pw.flush();
						} catch (Exception e) {
							cclReturn = -1;
							break;
						} 
						break;
			
					case 5:
					case 8:	

						// Same leading columns as the single-phase case, followed by input and
						// output voltage for phases R, S and T.
						tmpString = UB.Local.UPSConfig.sComPort[cfgIndex];
						record = tmpString + ",";

						//UPS address
						tmpString = UB.Local.Ident.sModel[portIndex][upsIndex];
						tmpInt = UB.Local.UPSConfig.UPSAddress[portIndex][upsIndex];
						try {
							hexAddress = Integer.toHexString(tmpInt).toUpperCase();
						} catch (Exception e) {
							hexAddress = "";
						}
						if (tmpInt >= 0 && tmpInt <0x10) {
							tmpString = tmpString + "(0";
							tmpString = tmpString.concat(hexAddress);
							tmpString = tmpString.concat(")");
						} else if (tmpInt >= 0x10 && tmpInt <0x100) {
							tmpString = tmpString + "("; 
							tmpString = tmpString.concat(hexAddress);
							tmpString = tmpString.concat(")");
						}

						record = record + tmpString; 
						
						//Protocol
						record = record.concat(",");
						tmpInt = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
						record = record.concat(tmpInt + ",");
						
						tmpInt= UB.Local.Input.iInputVoltR[portIndex][upsIndex];
						if ( tmpInt < 10 ){
							tmpString ="00";
							tmpString = tmpString + String.valueOf(tmpInt);
						} else if ( tmpInt < 100 ){
							tmpString = "0";
							tmpString = tmpString + String.valueOf(tmpInt);
						} else if ( tmpInt > 999 ){
							tmpString = "999";
						} else {
							tmpString = String.valueOf(tmpInt);
						}
						record = record.concat(tmpString); 
						record = record.concat(",");
						
						// Protocol 8 replaces input phases S and T with 999 unless iPhaseType is
						// 1. Protocol 5 always prints the measured values.
						if ( (Protocol == 8) && (UB.Local.Input.iPhaseType[portIndex][upsIndex] != 1) ) {
							record = record.concat("999,999,");
						} else {
							tmpInt= UB.Local.Input.iInputVoltS[portIndex][upsIndex];
							if ( tmpInt < 10 ){
								tmpString ="00";
								tmpString = tmpString + String.valueOf(tmpInt);
							} else if ( tmpInt < 100 ){
								tmpString = "0";
								tmpString = tmpString + String.valueOf(tmpInt);
							} else if ( tmpInt > 999 ){
								tmpString = "999";
							} else {
								tmpString = String.valueOf(tmpInt);
							}
							record = record.concat(tmpString); 
							record = record.concat(",");
							
							tmpInt= UB.Local.Input.iInputVoltT[portIndex][upsIndex];
							if ( tmpInt < 10 ){
								tmpString ="00";
								tmpString = tmpString + String.valueOf(tmpInt);
							} else if ( tmpInt < 100 ){
								tmpString = "0";
								tmpString = tmpString + String.valueOf(tmpInt);
							} else if ( tmpInt > 999 ){
								tmpString = "999";
							} else {
								tmpString = String.valueOf(tmpInt);
							}
							record = record.concat(tmpString); 
							record = record.concat(",");
						}
											
						tmpInt= UB.Local.Output.iOutputVoltR[portIndex][upsIndex];
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt > 999 ){
							record = record.concat("999");
						} else {
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						}
						record = record.concat(",");
						
						// The same rule applies to the output side, this time decided by
						// iOutputPhase.
						if ( (Protocol == 8) && (UB.Local.Output.iOutputPhase[portIndex][upsIndex] != 1) ) {
							record = record.concat("999,999,");
						} else {
							tmpInt= UB.Local.Output.iOutputVoltS[portIndex][upsIndex];
							if ( tmpInt < 10 ){
								record = record.concat("00");
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else if ( tmpInt < 100 ){
								record = record.concat("0");
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else if ( tmpInt > 999 ){
								record = record.concat("999");
							} else {
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							}
							record = record.concat(",");
							tmpInt= UB.Local.Output.iOutputVoltT[portIndex][upsIndex];
							if ( tmpInt < 10 ){
								record = record.concat("00");
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else if ( tmpInt < 100 ){
								record = record.concat("0");
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else if ( tmpInt > 999 ){
								record = record.concat("999");
							} else {
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							}
							record = record.concat(",");
						}
						
						//decivolt
						tmpInt = UB.Local.Battery.iBatteryVolt[portIndex][upsIndex];
						tmpInt2 = tmpInt;
						tmpInt = tmpInt/10;
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 1000 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("000");										
						}	
						record = record.concat(".");	
						tmpInt = tmpInt2 % 10;
						if ( tmpInt < 10 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("0");
						}
						record = record.concat(",");					
													
						//decifreq
						tmpInt = UB.Local.Input.iInputFreq[portIndex][upsIndex];
						tmpInt2 = tmpInt;
						tmpInt = tmpInt/10;
						if ( tmpInt < 10 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("00");
						}	
						record = record.concat(".");	
						tmpInt = tmpInt2 % 10;
						if ( tmpInt < 10 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("0");
						}
						record = record.concat(",");
		
						tmpInt= UB.Local.Output.iOutputLoad[portIndex][upsIndex];
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt > 999 ){
							record = record.concat("999");
						} else {
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						}
						record = record.concat(",");
						
						tmpInt= UB.Local.Battery.iBatteryTemperature[portIndex][upsIndex];
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt > 999 ){
							record = record.concat("999");
						} else {
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						}

						// protocol 8 also logs output frequency and negative battery voltage
						if (Protocol == 8) {
							record = record.concat(",");
							
							tmpInt= UB.Local.Output.iOutputFreq[portIndex][upsIndex];
							tmpInt2 = tmpInt;
							tmpInt = tmpInt/10;
							if ( tmpInt < 10 ){
								record = record.concat("0");
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else if ( tmpInt < 100 ){
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else {
								record = record.concat("00");
							}	
							record = record.concat(".");	
							tmpInt = tmpInt2 % 10;
							if ( tmpInt < 10 ){
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else {
								record = record.concat("0");
							}						
							
							record = record.concat(",");
							tmpInt = UB.Local.Battery.iBatteryVoltNeg[portIndex][upsIndex];
							tmpInt2 = tmpInt;
							tmpInt = tmpInt/10;
							if ( tmpInt < 10 ){
								record = record.concat("00");
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else if ( tmpInt < 100 ){
								record = record.concat("0");
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else if ( tmpInt < 1000 ){
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else {
								record = record.concat("000");										
							}	
							record = record.concat(".");	
							tmpInt = tmpInt2 % 10;
							if ( tmpInt < 10 ){
								tmpString = String.valueOf(tmpInt);
								record = record.concat(tmpString);
							} else {
								record = record.concat("0");
							}	
							
						}
							
						tmpString = dateString + ","; 
						tmpString = tmpString.concat(String.valueOf(record));
						try {
							pw.println(tmpString);
							pw.flush();
						} catch (Exception e) {
							cclReturn = -1;
							break;
						} 
						break;

					case 6:

						// Protocol 6 uses the three-phase column layout.
						tmpString = UB.Local.UPSConfig.sComPort[cfgIndex];
						record = tmpString + ",";
						
						//UPS address
						tmpString = UB.Local.Ident.sModel[portIndex][upsIndex];
						tmpInt = UB.Local.UPSConfig.UPSAddress[portIndex][upsIndex];
						try {
							hexAddress = Integer.toHexString(tmpInt).toUpperCase();
						} catch (Exception e) {
							hexAddress = "";
						}
						if (tmpInt >= 0 && tmpInt <0x10) {
							tmpString = tmpString + "(0";
							tmpString = tmpString.concat(hexAddress);
							tmpString = tmpString.concat(")");
						} else if (tmpInt >= 0x10 && tmpInt <0x100) {
							tmpString = tmpString + "("; 
							tmpString = tmpString.concat(hexAddress);
							tmpString = tmpString.concat(")");
						}

						record = record + tmpString; 
						
						record = record.concat(",");
						
						tmpInt = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
						record = record.concat(tmpInt + ",");
						
						tmpInt= UB.Local.Input.iInputVoltR[portIndex][upsIndex];
						if ( tmpInt < 10 ){
							tmpString ="00";
							tmpString = tmpString + String.valueOf(tmpInt);
						} else if ( tmpInt < 100 ){
							tmpString = "0";
							tmpString = tmpString + String.valueOf(tmpInt);					
						} else if ( tmpInt > 999 ){
							tmpString = "999";
						} else {
							tmpString = String.valueOf(tmpInt);
						}
						record = record.concat(tmpString); 
						record = record.concat(",");

						// Input phases S and T are printed only when iPhaseType is 1. Otherwise
						// they are filled with 999.
						if ( UB.Local.Input.iPhaseType[portIndex][upsIndex] == 1 ) {
							tmpInt= UB.Local.Input.iInputVoltS[portIndex][upsIndex];
							if ( tmpInt < 10 ){
								tmpString ="00";
								tmpString = tmpString + String.valueOf(tmpInt);
							} else if ( tmpInt < 100 ){
								tmpString = "0";
								tmpString = tmpString + String.valueOf(tmpInt);
							} else if ( tmpInt > 999 ){
								tmpString = "999";
							} else {
								tmpString = String.valueOf(tmpInt);
							}
							record = record.concat(tmpString); 
							record = record.concat(",");
							
							tmpInt= UB.Local.Input.iInputVoltT[portIndex][upsIndex];
							if ( tmpInt < 10 ){
								tmpString ="00";
								tmpString = tmpString + String.valueOf(tmpInt);
							} else if ( tmpInt < 100 ){
								tmpString = "0";
								tmpString = tmpString + String.valueOf(tmpInt);
							} else if ( tmpInt > 999 ){
								tmpString = "999";
							} else {
								tmpString = String.valueOf(tmpInt);
							}
							record = record.concat(tmpString); 
							record = record.concat(",");
						} else {
							record = record.concat("999,999,");
						}
									
						tmpInt = UB.Local.Output.iOutputVoltR[portIndex][upsIndex];
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt > 999 ){
							record = record.concat("999");
						} else {
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						}
						record = record.concat(",");
						// Output phases S and T are always written as 999 for this protocol,
						// whatever the phase settings.
						record = record.concat("999");
						record = record.concat(",");
						record = record.concat("999");
						record = record.concat(",");
						
						//decivolt
						tmpInt = UB.Local.Battery.iBatteryVolt[portIndex][upsIndex];
						tmpInt2 = tmpInt;
						tmpInt = tmpInt/10;
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 1000 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("000");										
						}	
						record = record.concat(".");	
						tmpInt = tmpInt2 % 10;
						if ( tmpInt < 10 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("0");
						}
						record = record.concat(",");					
													
						//decifreq
						tmpInt = UB.Local.Input.iInputFreq[portIndex][upsIndex];
						tmpInt2 = tmpInt;
						tmpInt = tmpInt/10;
						if ( tmpInt < 10 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("00");
						}	
						record = record.concat(".");	
						tmpInt = tmpInt2 % 10;
						if ( tmpInt < 10 ){
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else {
							record = record.concat("0");
						}
						record = record.concat(",");
		
						tmpInt= UB.Local.Output.iOutputLoad[portIndex][upsIndex];
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt > 999 ){
							record = record.concat("999");
						} else {
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						}
						record = record.concat(",");
		
						tmpInt= UB.Local.Battery.iBatteryTemperature[portIndex][upsIndex];	
						if ( tmpInt < 10 ){
							record = record.concat("00");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt < 100 ){
							record = record.concat("0");
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						} else if ( tmpInt > 999 ){
							record = record.concat("999");
						} else {
							tmpString = String.valueOf(tmpInt);
							record = record.concat(tmpString);
						}					
							
						tmpString = dateString + ",";
						tmpString = tmpString.concat(String.valueOf(record));
						try {
							pw.println(tmpString);
							pw.flush();
						} catch (Exception e) {
							cclReturn = -1;
							break;
						} 
						break;

					default:
						break;
				}	
			}
		}

		// The writer and stream are closed even after a failed row, and a failure while closing
		// also gives -1.
		try {
			pw.close();
			fos.close();
		} catch (Exception e) {
			cclReturn = -1;
		}
		return cclReturn;
	}

	/**
	 * Appends one event line to the event log. The line has a two-digit id, the time and
	 * "[info][port,ups,module,fault]". It returns 0 on success and -1 on rejected input or a write
	 * failure.
	 */
	public int uEventLogRecord(int platform, int event_id, String sInfo, String sPort, String sUPS, String sFaultCode, int iModuleIndex) {
		int cclReturn = 0;
		int fileLength = 0;
		String record = null;
		String dateString = null;
		String idString = null;

		// sInfo must be at least six characters long. Null, empty and shorter strings return -1
		// before the log is touched.
		if (sInfo == null) {
			return -1;
		} else if (sInfo.equals("")) {
			return -1;
		} else if (sInfo.length() < 6) {
			return -1;
		}
		
		// Same shortening rule as the data log, but using the event file path and
		// iMaxEventFileLength.
		File logFile = new File(UB.Local.Working.sEventLogFile);
		if ( logFile.exists() == true ) {
			fileLength = (int)logFile.length();
			if ( fileLength > UB.Local.History.iMaxEventFileLength ) {
				LogClass dle = new LogClass();
				dle.cutLogFile2(
						platform,
						UB.Local.Working.sEventLogFile,
						UB.Local.Working.sTempFile,
						fileLength
						);
			}
		}

		long tmpLong = System.currentTimeMillis();
		sutil Utils = new sutil();
		dateString = Utils.dateLongToString(1, tmpLong, 1, 0);
	
		// The id is made two digits. For example, 7 becomes "07", 42 stays "42" and anything above
		// 99 becomes "99". A negative id such as -3 becomes "0-3".
		if ( event_id < 10 ){
			idString = "0";
			idString = idString + String.valueOf(event_id);
		} else if ( event_id < 100 ){
			idString = String.valueOf(event_id);					
		} else if ( event_id > 99 ){
			idString = "99";
		} 		

		// [info][port,ups,module,fault code]
		record = "[".concat(sInfo);
		record = record.concat("]");
		record = record.concat("[");
		record = record.concat(String.valueOf(sPort));
		record = record.concat(","); 
		record = record.concat(String.valueOf(sUPS));
		record = record.concat(","); 
		record = record.concat(String.valueOf(iModuleIndex));
		record = record.concat(","); 
		record = record.concat(String.valueOf(sFaultCode));
		record = record.concat("]"); 
	
		// The whole line is written in one println. For example, id 7 with info "Power fail", port
		// "COM1", UPS "1", module 0 and fault "E01" gives "07  <date>  [Power
		// fail][COM1,1,0,E01]".
		try {
			FileOutputStream fos  = new FileOutputStream(UB.Local.Working.sEventLogFile,true);
			PrintWriter pw = new PrintWriter(fos);
			idString = idString.concat("  ");
			idString = idString.concat(String.valueOf(dateString));
			idString = idString.concat("  ");
			idString = idString.concat(record);
			pw.println(idString);
			pw.flush();
			pw.close();
			fos.close();
		} catch (Exception e) {
			cclReturn = -1;
		}

		return cclReturn;
	}
	


	/**
	 * Replaces the contents of the trap file with a single message line. A null or empty message
	 * returns -1 without opening the file.
	 */
	public int uWriteMsgFile(String message) {
		int cclReturn = 0;
		String dateString = null;
		String idString = null;
		String dataString = null;
		
		if (message == null) {
			return -1;
		} else if(message.equals("")) {
			return -1;
		} 
		
		FileOutputStream fos  = null;
		PrintWriter pw = null;
		File msgFile = new File(UB.Local.Working.sTrapFile);
			
		try {
			// Append is false, so any earlier contents of the file are discarded on each call.
			fos = new FileOutputStream(UB.Local.Working.sTrapFile,false);
			pw = new PrintWriter(fos); 
			pw.println(message);
			pw.flush();
			pw.close();
			fos.close();
		} catch (Exception e) {
			cclReturn = -1;
		}
		
		return cclReturn;
	}


	//=============================================================================
	//		Write Configuration(PelreNex .object) to File sCfgFile
	//		Return: Execution Status 	> 0 :OK.
	//									< 0 :Error
	//-----------------------------------------------------------------
	public int uWriteCFG(int platform) {
		// Serializes the whole UB.Local object graph, replacing the file. Any IOException,
		// including a non-serializable member, makes the method print a message and return -1.
		try {
			FileOutputStream fos = new FileOutputStream(UB.Local.Working.sCfgFile);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(UB.Local);
			oos.flush();
			oos.close();
		} 
		catch(IOException ioe) {
			System.out.println("uWriteCFG error!!");
			return -1;
		}
		return 1;
	}

	//=============================================================================
	//		Read Configuration(PelreNex .object) from File sCfgFile
	//		Return: Execution Status 	> 0 :OK.
	//									< 0 :Error
	//-----------------------------------------------------------------
	public int uReadCFG(int platform) {
		String tmpString;
		// The file is read back as a PelreNex object.
		PelreNex data2 = new PelreNex();
		try {
			FileInputStream fis = new FileInputStream(UB.Local.Working.sCfgFile);
			ObjectInputStream ois = new ObjectInputStream(fis);
			data2 = (PelreNex) ois.readObject();
			// UB.Local is overwritten before the marker is checked. A file with a wrong marker
			// still replaces the live buffer and then returns -1.
			UB.Local.copyBuffer(data2, 0);
			ois.close();
			
			tmpString = data2.Customer.sVerify;
			
			// The configuration counts as valid only if Customer.sVerify equals the end marker.
			if ( tmpString.equals("PelreNex End") ) {
				return 1;		
			} else {
				return -1;
			}

		}
		catch (OptionalDataException od) {
			System.out.println("uReadCFG error1!");
			return -1;
		}
		catch(ClassNotFoundException cfe) {
			System.out.println("uReadCFG error2!");
			return -1;
		}
		catch(IOException ioe) {
			return -1;
		}
	}

	//=============================================================================
	//		Init Common Items 
	//		Return: Execution Status 	> 0 :OK.
	//									< 0 :Error
	//-----------------------------------------------------------------
	public int uInitCommon(int platform){
		// Clears search, monitor, event and pop-message read/write indices and language/layout
		// settings. Configuration values held in UB.Local are left as they are.
		UB.Local.Working.iSearchComPort = 0;
		UB.Local.Working.iSearchingComPort = 0;
		UB.Local.Working.iStopMonitor = 0;
		UB.Local.Working.iMonitorActionRead = 0;
		UB.Local.Working.iMonitorActionWrite = 0;
		UB.Local.Working.iEventActionRead =0;
		UB.Local.Working.iEventActionWrite =0;
		UB.Local.Working.iPopMessageRead = 0;
		UB.Local.Working.iPopMessageWrite = 0;
		UB.Local.Working.sGeneralMessage = "";
		UB.Local.Working.iGeneralMessageTime = 0;
		UB.Local.Working.iSettingLanguage = 0;
		UB.Local.Working.iLayout_Tree = 0;

		// Command queues are cleared first, then the per-UPS runtime data.
		uClearCommandBuffer();
		uInitUPSData();
		
		return 1;
	}

	/**
	 * Empties the immediate and long command queues of every port.
	 */
	public void uClearCommandBuffer(){
		// Covers five ports, so each of these Working arrays must hold at least five entries.
		for(int i=0; i<5; i++){
			UB.Local.Working.iImmediateRead[i] = 0;
			UB.Local.Working.iImmediateWrite[i] = 0;
			UB.Local.Working.iLongCommandRead[i] = 0;
			UB.Local.Working.iLongCommandWrite[i] = 0;
		}
	}

	/**
	 * Clears the per-UPS runtime data of every port.
	 */
	public void uInitUPSData(){
		for(int i=0; i<5; i++){
			// Each of the five ports has 129 UPS slots, so every per-UPS array touched here needs
			// at least 5 x 129 entries.
			for(int j=0; j<129; j++){
				UB.Local.Ident.sManufacturer[i][j] = "";
				UB.Local.Ident.iAutoDetectModel[i][j] = 0;
				UB.Local.Ident.iModelDetected[i][j] = 0;
				UB.Local.Battery.iSecsOnBattery[i][j] = 0;
				UB.Local.UPSWorking.iUPSStatus[i][j] = 0;
				// The countdown is copied from the configured backup time, so this reset must run
				// after the battery settings are loaded or initialized.
				UB.Local.UPSWorking.iCountdownTimer[i][j] = UB.Local.Battery.iBatteryBackupTime[i][j];
				UB.Local.UPSWorking.iLastEvent1[i][j] = 0;
				UB.Local.UPSWorking.iLastEvent2[i][j] = 0;
				UB.Local.UPSWorking.iLostCount[i][j] = 0;
				UB.Local.UPSWorking.iLayout_Low[i][j] = 0;
				UB.Local.UPSWorking.iLayout_High[i][j] = 0;
				UB.Local.UPSWorking.sFaultCode[i][j] = "";
				// The test summary is reset to 6, not 0.
				UB.Local.Test.iTestResultsSummary[i][j] = 6;
			}
		}
	}
	
	//=============================================================================
	//		Init Memory(PelreNex Object) After Read Configuration(From File)
	//		Return: Execution Status 	> 0 :OK.
	//									< 0 :Error
	//-----------------------------------------------------------------
	public int uInitMemoryWithCFG(int platform){
		// UB.Local is expected to be filled already, normally by uReadCFG. Only runtime state is
		// reset here.
		uInitCommon(platform);
		
		return 1;
	}

	//=============================================================================
	//		Init Memory(PelreNex Object) Without Configuration
	//		Return: Execution Status 	> 0 :OK.
	//									< 0 :Error
	//-----------------------------------------------------------------
	public int uInitMemoryWithoutCFG(int platform){
		
		// initBuffer must run before uInitCommon, because uInitUPSData copies iBatteryBackupTime
		// into the countdown timers.
		UB.Local.initBuffer(platform);
		
		uInitCommon(platform);
		
		return 1;
	}
	
	public void uInitRemoteBuffer(int platform, int bufferIndex) {

		// Index 0 resets the local buffer fully, including runtime state. Index 1 only calls
		// initBuffer on UB.UpsRemote, with no runtime reset. Any other index does nothing.
		switch( bufferIndex ) {
			case 0: //UB.Local
				uInitMemoryWithoutCFG(platform);
				break;				
			case 1: //UB.UpsRemote
				UB.UpsRemote.initBuffer(platform);
				break;
			default:
				break;
		}
		return;		

	}

	/**
	 * A clone of the source is taken first, so copying into the same buffer reads from a snapshot.
	 * An unknown source index copies a newly constructed PelreNex, and an unknown target index
	 * copies nothing.
	 */
	public void uBufferCopy(int platform, int toBuffer, int fromBuffer) {
		PelreNex testBuffer = new PelreNex();

		switch( fromBuffer ) {
			case 0: //UB.Local
				testBuffer = (PelreNex) UB.Local.Clone();
				break;				
			case 1: //UB.UpsRemote
				testBuffer = (PelreNex) UB.UpsRemote.Clone();
				break;
			default:
				break;
		}

		// This copy passes mode 1 to copyBuffer, while uReadCFG passes 0 when loading from file.
		switch( toBuffer ) {
			case 0: //UB.Local
				UB.Local.copyBuffer(testBuffer, 1);
				break;				
			case 1: //UB.UpsRemote
				UB.UpsRemote.copyBuffer(testBuffer, 1);
				break;
			default:
				break;
		}
	
	}
}
