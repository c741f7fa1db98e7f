/*
 * Runs a background thread that, about once a second, copies the selected UPS's readings from
 * mautil's keyed data store into the static display fields of Variables and formats them as text.
 * Each pass goes through reDraw, where flags read under keys 723 and 724 decide whether the
 * identity block and the measurement block are refreshed; each block writes its flag back to 0
 * when done. Protocol values 6 and 8 change which unit or module index is read and how the status,
 * warning and no-module text are picked. Every tenth pass also mirrors a monitor flag and compares
 * cabinet and module presence with cached copies, setting key 135 so the next pass refreshes the
 * tree bar.
 */
package manager2;

import java.util.Date;

import privozo.sutil;

/**
 * Once started as a thread, run never returns on its own, so reDraw keeps being called for as long
 * as the thread lives.
 */
class maTimer extends Thread
{
	long		minPrime;

	/**
	 * Static, so it is shared by every maTimer instance: it is 1 while reDraw runs and 0
	 * otherwise, and a loop pass starts a redraw only when it reads 0.
	 */
	static int	cclredraw = 0;
	/**
	 * Static pass counter for the slower checks at the end of reDraw; it is reset to 0 each time
	 * it reaches 10, so those checks run on every tenth call.
	 */
	static int	Count5Sec = 0;

	maTimer(long minPrime)
	{
		this.minPrime = minPrime;
	}

	/**
	 * Endless poll loop: redraw if no redraw is in progress, then sleep for one second, so passes
	 * come about one second plus the cost of reDraw apart.
	 */
	public void run()
	{
		while (true)
		{
			// The flag is raised before reDraw and lowered after it, so any code that reads
			// cclredraw sees 1 for the whole time the Variables fields are being rewritten.
			if (cclredraw == 0)
			{
				cclredraw = 1;
				reDraw();

				cclredraw = 0;
			}

			try
			{
				// An interrupt only cuts this sleep short; the exception is swallowed and the loop
				// carries on with the next pass.
				this.sleep(1000);
			}
			catch (InterruptedException localInterruptedException1)
			{
			}

		}
	}

	/**
	 * Does one refresh pass: handles pending tree and menu updates, refreshes the identity fields
	 * when the low flag is set, refreshes measurements and status text when the high flag is set,
	 * then updates the animation step, the warning line, the clock, the toolbar and, every tenth
	 * call, the monitor and presence checks. Results go into static fields of Variables,
	 * DemoSurface, Layout5 and Manager2 rather than being returned.
	 */
	void reDraw()
	{
                int				tmpPIndex;
		int				cclLow, cclHigh;
		String			cclStr;
		int				cclRemoteHigh;
		int				findCount;
		int				index, index2;
		int				tmpData, tmpData2;
		int				cclModuleSelIndex;
		int				cclupsIndex, cclport;
		int				cclCabinetIndex;
		int				cclCabinetSelect;
		int				cclProtocol;
		int				cclnomodule;
		String			tmpString;
		String			tmpStr;
  
		cclCabinetIndex = 0;
		cclModuleSelIndex = 0;
                cclLow = 0; 
                cclHigh = 0; 

		cclCabinetSelect = 0;

		// Key 135 is set to 1 by the presence checks near the end of this method when a cabinet or
		// module value changes; it is cleared here before updateTreeBar runs, so a change noticed
		// on one pass refreshes the tree bar once on the next pass.
		if ((new mautil()).magetDataInt(Manager2.osName, 135, -1, 0) == 1)
		{
			(new mautil()).masetData(Manager2.osName, 135, 0, "", -1L, 0);

			// tree bar
			(new Manager2()).updateTreeBar(0);
		}

		// For the listed osName values the menu items are refreshed on every pass, whatever the
		// flags say.
		if ((Manager2.osName == 24) || (Manager2.osName == 8) ||
			(Manager2.osName == 21) || (Manager2.osName == 6) ||
			(Manager2.osName == 11) || (Manager2.osName == 23) ||
			(Manager2.osName == 3) || (Manager2.osName == 2) ||
			(Manager2.osName == 10) || (Manager2.osName == 29) ||
			(Manager2.osName == 12) )
		{
			(new Manager2()).updateMenuItem();
		}


		// The port, unit index and protocol are copied once at the start, so the whole pass reads
		// one consistent selection even if Manager2's selection changes while it runs.
		cclport = Manager2.selPortIndex; 	
		cclupsIndex = Manager2.selUPSIndex; 
		cclProtocol = Manager2.Protocol;

		// For protocol 6 most readings below use this module index from Layout5 instead of the
		// unit index.
		cclModuleSelIndex = Layout5.aups_sel_index;

		// Keys 723 and 724 act as the low and high refresh flags for the selected port and unit; a
		// nonzero value makes the matching block below run, and each block writes 0 back when it
		// finishes.
		cclLow = (new mautil()).magetUPSInfoInt(Manager2.osName, 723, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
		cclHigh = (new mautil()).magetUPSInfoInt(Manager2.osName, 724, cclport, cclupsIndex, -1, Manager2.ViewBuffer);

		cclRemoteHigh = 0;

		// With protocol 8 the flags of unit index 0 on the same port are ORed in, so a flag raised
		// for either unit 0 or the selected unit triggers the refresh.
		if (cclProtocol == 8)
		{
			cclLow |= (new mautil()).magetUPSInfoInt(Manager2.osName, 723, cclport, 0, -1, Manager2.ViewBuffer);
			cclHigh |= (new mautil()).magetUPSInfoInt(Manager2.osName, 724, cclport, 0, -1, Manager2.ViewBuffer);
		}

		// status change
		if (cclLow != 0)  
		{
			// Low block: identity fields; protocol 8 always reads them from unit index 0, other
			// protocols from the selected unit.
			if (cclProtocol == 8)
			{
				Variables.iLineType = (new mautil()).magetUPSInfoInt(Manager2.osName, 712, cclport, 0, -1, Manager2.ViewBuffer);
				cclStr = (new mautil()).magetUPSInfoString(Manager2.osName, 502, cclport, 0, -1, Manager2.ViewBuffer);
			}
			else
			{
				Variables.iLineType = (new mautil()).magetUPSInfoInt(Manager2.osName, 712, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				cclStr = (new mautil()).magetUPSInfoString(Manager2.osName, 502, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
			}

			// cutRN is applied to the raw model text; a null or empty result is shown as "NA" so
			// the display never holds an empty model name.
			Variables.IdentModelData = (new mautil()).cutRN(cclStr);

			if (Variables.IdentModelData == null)
				Variables.IdentModelData = "NA";
			else if (Variables.IdentModelData.equals(""))
				Variables.IdentModelData = "NA";

                        // The date format is reloaded only here, in the low block, yet the high
                        // block uses it to format event times, so a format change takes effect on
                        // the next pass where key 723 is set.
                        Manager2.DateFormat = (new mautil()).magetDataInt(Manager2.osName, 1102, -1, Manager2.ViewBuffer);

			// BatteryCFData 0 picks the Celsius label; any other value picks the Fahrenheit label.
			// The temperature text in the high block converts only when this value is exactly 1.
			Variables.BatteryCFData = (new mautil()).magetDataInt(Manager2.osName, 1103, -1, Manager2.ViewBuffer);
			if (Variables.BatteryCFData == 0)
				Variables.BatteryCF = (new mautil()).magetResourceMsg("MainBatteryC");
			else
				Variables.BatteryCF = (new mautil()).magetResourceMsg("MainBatteryF");

			(new mautil()).masetUPSInfoData(Manager2.osName, 723, 0, "", -1L, cclport, cclupsIndex, -1, Manager2.ViewBuffer); 

                        // Marks the low layout as changed; this runs after key 723 has been
                        // written back to 0, so the block runs again only when something sets that
                        // key once more.
                        DemoSurface.Layout_Low = 1;
		}
		// High block: measurement values and status text. It ends by writing 0 to key 724, so it
		// runs once for each time that flag is raised.
		if (cclHigh != 0)
		{
			// status change
		        Variables.CountdownTimerData = (new mautil()).magetUPSInfoInt(Manager2.osName, 702, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
			// Seconds are turned into HH:MM:SS text by converCountdownTimer, for example 3725
			// becomes "01:02:05".
			Variables.CountdownTimerString = converCountdownTimer(Variables.CountdownTimerData);

		        Variables.LastEvent1Data = (new mautil()).magetUPSInfoInt(Manager2.osName, 705, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
			// Each last-event code is read and turned into text by mautil.getLastEventString; the
			// code and time are then copied into the _1 fields for the timed event lines.
			Variables.LastEvent1String = (new mautil()).getLastEventString(Variables.LastEvent1Data);
		        Variables.LastEvent2Data = (new mautil()).magetUPSInfoInt(Manager2.osName, 706, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.LastEvent2String = (new mautil()).getLastEventString(Variables.LastEvent2Data);

			Variables.LastEvent1_1Data = Variables.LastEvent1Data; 
			Variables.LastEvent1_1Time = (new mautil()).magetUPSInfoLong(Manager2.osName, 709, cclport, cclupsIndex, Manager2.ViewBuffer);	

			Variables.LastEvent2_1Data = Variables.LastEvent2Data; 
			Variables.LastEvent2_1Time = (new mautil()).magetUPSInfoLong(Manager2.osName, 710, cclport, cclupsIndex, Manager2.ViewBuffer);	

			// An event code of 0 gives a single space; otherwise the line is the formatted event
			// time, two spaces, then the event text.
			if (Variables.LastEvent1_1Data != 0)
			{
				Variables.LastEvent1_1String = "" + (new sutil()).dateLongToString(Manager2.DateFormat, Variables.LastEvent1_1Time, 4, Manager2.Language) + "  ";
				Variables.LastEvent1_1String += "" + Variables.LastEvent1String;
			}
			else
				Variables.LastEvent1_1String = " ";

			if (Variables.LastEvent2_1Data != 0)
			{
				Variables.LastEvent2_1String = "" + (new sutil()).dateLongToString(Manager2.DateFormat, Variables.LastEvent2_1Time, 4, Manager2.Language) + "  ";
				Variables.LastEvent2_1String += "" + Variables.LastEvent2String;
			}
			else
				Variables.LastEvent2_1String = " ";

			// Protocol 8 always uses phase type 1; other protocols read it from key 911.
			if (cclProtocol == 8)
				Variables.InputPhaseType = 1;
			else
		        	Variables.InputPhaseType = (new mautil()).magetUPSInfoInt(Manager2.osName, 911, cclport, cclupsIndex, -1, Manager2.ViewBuffer);


		        Variables.MaxVoltData = (new mautil()).magetUPSInfoInt(Manager2.osName, 904, cclport, cclupsIndex, -1, Manager2.ViewBuffer);

			Variables.MaxVoltDataString = "";
			Variables.MaxVoltDataString = "" + Variables.MaxVoltData;
		        Variables.MinVoltData = (new mautil()).magetUPSInfoInt(Manager2.osName, 905, cclport, cclupsIndex, -1, Manager2.ViewBuffer);

			Variables.MinVoltDataString = "";
			Variables.MinVoltDataString = "" + Variables.MinVoltData;

			// keep only the device name after the last '/'
			tmpString = "";
			tmpString = Manager2.sPortName;
			// Only the part after the last '/' is kept, so "/dev/ttyS0" becomes "ttyS0"; a name
			// with no '/' is kept whole, and a trailing '/' leaves an empty string.
			index = tmpString.lastIndexOf("/");
			if (index != -1)
			{
				if (index < tmpString.length())
					tmpString = tmpString.substring(index + 1, tmpString.length());
			}

			Variables.ComPortDataString = tmpString;



		        Variables.PositiveBUSVoltData = (new mautil()).magetUPSInfoInt(Manager2.osName, 906, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.PositiveBUSVoltDataString = "";
			Variables.PositiveBUSVoltDataString = "" + Variables.PositiveBUSVoltData;

		        Variables.NegativeBUSVoltData = (new mautil()).magetUPSInfoInt(Manager2.osName, 907, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.NegativeBUSVoltDataString = "";
			Variables.NegativeBUSVoltDataString = "" + Variables.NegativeBUSVoltData;


			// Protocol 6 branch: almost every value is read at the module index cclModuleSelIndex
			// rather than the unit index.
			if (cclProtocol == 6)
			{
		        	Variables.InputVoltData = (new mautil()).magetUPSInfoInt(Manager2.osName, 902, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.InputVoltString = "";
				Variables.InputVoltString = "" + Variables.InputVoltData;

		        	Variables.InputFreqData = (new mautil()).magetUPSInfoInt(Manager2.osName, 901, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.InputFreqString = "";
				// Frequencies are stored as tenths and divided as a double, so 500 becomes "50.0"
				// and 598 becomes "59.8".
				Variables.InputFreqString = "" + (double)Variables.InputFreqData / 10;

				Variables.InputVoltDataR = (new mautil()).magetUPSInfoInt(Manager2.osName, 908, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.InputVoltStringR = "";
				Variables.InputVoltStringR = "" + Variables.InputVoltDataR;
				Variables.InputVoltDataS = (new mautil()).magetUPSInfoInt(Manager2.osName, 909, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.InputVoltStringS = "";
				Variables.InputVoltStringS = "" + Variables.InputVoltDataS;
				Variables.InputVoltDataT = (new mautil()).magetUPSInfoInt(Manager2.osName, 910, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.InputVoltStringT = "";
				Variables.InputVoltStringT = "" + Variables.InputVoltDataT;


				Variables.BatteryVData = (new mautil()).magetUPSInfoInt(Manager2.osName, 802, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.BatteryVString = "";
				// Battery voltage is also stored in tenths, so 2725 is shown as "272.5".
				Variables.BatteryVString = "" + (double)Variables.BatteryVData / 10;

		        	Variables.BatteryTempData = (new mautil()).magetUPSInfoInt(Manager2.osName, 803, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);


				Variables.OutputVoltDataR = (new mautil()).magetUPSInfoInt(Manager2.osName, 1006, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.OutputVoltStringR = "";
				Variables.OutputVoltStringR = "" + Variables.OutputVoltDataR;

		        	Variables.OutputFreqData = (new mautil()).magetUPSInfoInt(Manager2.osName, 1002, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.OutputFreqString = "";
				Variables.OutputFreqString = "" + (double)Variables.OutputFreqData / 10 ;

		        	Variables.OutputLoadData = (new mautil()).magetUPSInfoInt(Manager2.osName, 1004, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.OutputLoadString = "";
				Variables.OutputLoadString = "" + Variables.OutputLoadData + "%";

				// Unlike the values around it, the on-battery time is read at the unit index, not
				// the module index.
				Variables.OnBatteryData = (new mautil()).magetUPSInfoInt(Manager2.osName, 804, cclport, cclupsIndex, -1, Manager2.ViewBuffer);

				Variables.OnBatteryString = converCountdownTimer(Variables.OnBatteryData);

				// output
		       	 	Variables.LoadW = (new mautil()).magetUPSInfoInt(Manager2.osName, 1018, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.LoadWDataString = "";
				// Integer tenths are split into whole part and one decimal digit, so a LoadW of
				// 1234 gives "123.4".
				Variables.LoadWDataString = "" + (int)(Variables.LoadW / 10) + ".";
				Variables.LoadWDataString += "" + (int)(Variables.LoadW % 10);

		        	Variables.LoadVA = (new mautil()).magetUPSInfoInt(Manager2.osName, 1019, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.LoadVADataString = "";
				Variables.LoadVADataString = "" + (int)(Variables.LoadVA / 10) + ".";
				Variables.LoadVADataString += "" + (int)(Variables.LoadVA % 10);


				Variables.CurrentDataR = (new mautil()).magetUPSInfoInt(Manager2.osName, 1009, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.CurrentDataStringR = "";
				Variables.CurrentDataStringR = "" + Variables.CurrentDataR;

				// for upgrade number. no % symbol
				Variables.OutputLoadData = (new mautil()).magetUPSInfoInt(Manager2.osName, 1004, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.OutputLoadString2 = "";
				Variables.OutputLoadString2 = "" + Variables.OutputLoadData;

				Variables.cfgPowerKVA = (new mautil()).magetUPSInfoInt(Manager2.osName, 507, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				Variables.cfgPowerKVADataString = "";
				// Integer division by 10 drops the last digit, so 1000 gives "100" and 1005 also
				// gives "100".
				Variables.cfgPowerKVADataString = "" + (int)(Variables.cfgPowerKVA/10);

				// batteryCapacity
				Variables.BatteryCapacityPData = (new mautil()).magetUPSInfoInt(Manager2.osName, 806, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
				// Values under 100 get a leading space so two-digit values line up with 100: 85
				// becomes " 85%" and 100 becomes "100%".
				if (Variables.BatteryCapacityPData < 100)
				{
					Variables.BatteryCapacityPString = "";
					Variables.BatteryCapacityPString = " " + Variables.BatteryCapacityPData;

					Variables.BatteryCapacityPString += "%";
				}
				else
				{
					Variables.BatteryCapacityPString = "";
					Variables.BatteryCapacityPString = "" + Variables.BatteryCapacityPData;
					Variables.BatteryCapacityPString += "%";
				}

				// for upgrade number. no % symbol
				Variables.BatteryCapacityPString2 = "";
				// The _2 strings carry the bare number with no padding or percent sign.
				Variables.BatteryCapacityPString2 = "" + Variables.BatteryCapacityPData;

				tmpPIndex = cclModuleSelIndex;
				// The status word for protocol 6 comes from the selected module; the bit tests
				// after the branch all work on this value.
				tmpData = (new mautil()).magetUPSInfoInt(Manager2.osName, 701, cclport, tmpPIndex, -1, Manager2.ViewBuffer);
			}
			else
			{
		        	// Branch for all protocols other than 6: values come from the selected unit
		        	// index, except where protocol 8 reads unit index 0.
		        	Variables.InputVoltData = (new mautil()).magetUPSInfoInt(Manager2.osName, 902, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.InputVoltString = "";
				Variables.InputVoltString = "" + Variables.InputVoltData;

		        	Variables.InputFreqData = (new mautil()).magetUPSInfoInt(Manager2.osName, 901, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.InputFreqString = "";
				Variables.InputFreqString = "" + (double)Variables.InputFreqData / 10;

				Variables.InputVoltDataR = (new mautil()).magetUPSInfoInt(Manager2.osName, 908, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.InputVoltStringR = "";
				Variables.InputVoltStringR = "" + Variables.InputVoltDataR;
				Variables.InputVoltDataS = (new mautil()).magetUPSInfoInt(Manager2.osName, 909, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.InputVoltStringS = "";
				Variables.InputVoltStringS = "" + Variables.InputVoltDataS;
				Variables.InputVoltDataT = (new mautil()).magetUPSInfoInt(Manager2.osName, 910, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.InputVoltStringT = "";
				Variables.InputVoltStringT = "" + Variables.InputVoltDataT;

				Variables.BatteryVData = (new mautil()).magetUPSInfoInt(Manager2.osName, 802, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.BatteryVString = "";
				Variables.BatteryVString = "" + (double)Variables.BatteryVData / 10;

				if (cclProtocol == 8)
				{
			        	// With protocol 8 the positive battery voltage reuses the value just read,
			        	// and the negative one is read separately from key 801 and shown in
			        	// tenths.
			        	Variables.BatteryPosVoltData = Variables.BatteryVData;
					Variables.BatteryPosVoltDataString = Variables.BatteryVString;

					Variables.BatteryNegVoltData = (new mautil()).magetUPSInfoInt(Manager2.osName, 801, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
					Variables.BatteryNegVoltDataString = "";
					Variables.BatteryNegVoltDataString = "" + (double)Variables.BatteryNegVoltData / 10;

					if (cclCabinetSelect != 0)
				        	Variables.cfgPowerKVA = (new mautil()).magetUPSInfoInt(Manager2.osName, 507, cclport, cclCabinetIndex, -1, Manager2.ViewBuffer);
					else
				        	Variables.cfgPowerKVA = (new mautil()).magetUPSInfoInt(Manager2.osName, 507, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
					Variables.cfgPowerKVADataString = "";
					Variables.cfgPowerKVADataString = "" + (int)(Variables.cfgPowerKVA/10);
				}

				Variables.BatteryTempData = (new mautil()).magetUPSInfoInt(Manager2.osName, 803, cclport, cclupsIndex, -1, Manager2.ViewBuffer);

				// batteryCapacity
				Variables.BatteryCapacityPData = (new mautil()).magetUPSInfoInt(Manager2.osName, 806, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				if (Variables.BatteryCapacityPData < 100)
				{
					Variables.BatteryCapacityPString = "";
					Variables.BatteryCapacityPString = " " + Variables.BatteryCapacityPData;
					Variables.BatteryCapacityPString += "%";
				}
				else
				{
					Variables.BatteryCapacityPString = "";
					Variables.BatteryCapacityPString = "" + Variables.BatteryCapacityPData;
					Variables.BatteryCapacityPString += "%";
				}

		        	Variables.OutputVoltData = (new mautil()).magetUPSInfoInt(Manager2.osName, 1003, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.OutputVoltString = "";
				Variables.OutputVoltString = "" + Variables.OutputVoltData;

		        	Variables.OutputVoltDataR = (new mautil()).magetUPSInfoInt(Manager2.osName, 1006, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.OutputVoltStringR = "";
				Variables.OutputVoltStringR = "" + Variables.OutputVoltDataR;

		        	Variables.OutputVoltDataS = (new mautil()).magetUPSInfoInt(Manager2.osName, 1007, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.OutputVoltStringS = "";
				Variables.OutputVoltStringS = "" + Variables.OutputVoltDataS;

		        	Variables.OutputVoltDataT = (new mautil()).magetUPSInfoInt(Manager2.osName, 1008, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.OutputVoltStringT = "";
				Variables.OutputVoltStringT = "" + Variables.OutputVoltDataT;

				// Output frequency, on-battery time and output phase type are read from unit index
				// 0 when the protocol is 8, and from the selected unit otherwise.
				if (cclProtocol == 8)
		        		Variables.OutputFreqData = (new mautil()).magetUPSInfoInt(Manager2.osName, 1002, cclport, 0, -1, Manager2.ViewBuffer);
				else
		        		Variables.OutputFreqData = (new mautil()).magetUPSInfoInt(Manager2.osName, 1002, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.OutputFreqString = "";
				Variables.OutputFreqString = "" + (double)Variables.OutputFreqData / 10 ;

		        	Variables.OutputLoadData = (new mautil()).magetUPSInfoInt(Manager2.osName, 1004, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.OutputLoadString = "";
				Variables.OutputLoadString = "" + Variables.OutputLoadData + "%";

				if (cclProtocol == 8)
					Variables.OnBatteryData = (new mautil()).magetUPSInfoInt(Manager2.osName, 804, cclport, 0, -1, Manager2.ViewBuffer);
				else
					Variables.OnBatteryData = (new mautil()).magetUPSInfoInt(Manager2.osName, 804, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.OnBatteryString = converCountdownTimer(Variables.OnBatteryData);

				// Total current is read from key 1005 and the per-phase currents R, S and T from
				// keys 1009 to 1011; all are shown as plain integers.
				Variables.CurrentData = (new mautil()).magetUPSInfoInt(Manager2.osName, 1005, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.CurrentDataString = "";
				Variables.CurrentDataString = "" + Variables.CurrentData;


				if ((cclProtocol == 8) && (cclCabinetSelect != 0))
		        		Variables.CurrentDataR = (new mautil()).magetUPSInfoInt(Manager2.osName, 1009, cclport, cclCabinetIndex, -1, Manager2.ViewBuffer);
				else
		        		Variables.CurrentDataR = (new mautil()).magetUPSInfoInt(Manager2.osName, 1009, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.CurrentDataStringR = "";
				Variables.CurrentDataStringR = "" + Variables.CurrentDataR;

				if ((cclProtocol == 8) && (cclCabinetSelect != 0))
		        		Variables.CurrentDataS = (new mautil()).magetUPSInfoInt(Manager2.osName, 1010, cclport, cclCabinetIndex, -1, Manager2.ViewBuffer);
				else
		        		Variables.CurrentDataS = (new mautil()).magetUPSInfoInt(Manager2.osName, 1010, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.CurrentDataStringS = "";
				Variables.CurrentDataStringS = "" + Variables.CurrentDataS;

				if ((cclProtocol == 8) && (cclCabinetSelect != 0))
		        		Variables.CurrentDataT = (new mautil()).magetUPSInfoInt(Manager2.osName, 1011, cclport, cclCabinetIndex, -1, Manager2.ViewBuffer);
				else
		        		Variables.CurrentDataT = (new mautil()).magetUPSInfoInt(Manager2.osName, 1011, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.CurrentDataStringT = "";
				Variables.CurrentDataStringT = "" + Variables.CurrentDataT;


				if ((cclProtocol == 8) && (cclCabinetSelect != 0))
		        		Variables.LoadWR = (new mautil()).magetUPSInfoInt(Manager2.osName, 1012, cclport, cclCabinetIndex, -1, Manager2.ViewBuffer);
				else
		        		Variables.LoadWR = (new mautil()).magetUPSInfoInt(Manager2.osName, 1012, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.LoadWDataStringR = "";
				// Per-phase watt and VA values use the same tenths split as the totals, so 57
				// becomes "5.7".
				Variables.LoadWDataStringR = "" + (int)(Variables.LoadWR / 10) + ".";
				Variables.LoadWDataStringR += "" + (int)(Variables.LoadWR % 10);

				if ((cclProtocol == 8) && (cclCabinetSelect != 0))
		        		Variables.LoadWS = (new mautil()).magetUPSInfoInt(Manager2.osName, 1013, cclport, cclCabinetIndex, -1, Manager2.ViewBuffer);
				else
		        		Variables.LoadWS = (new mautil()).magetUPSInfoInt(Manager2.osName, 1013, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.LoadWDataStringS = "";
				Variables.LoadWDataStringS = "" + (int)(Variables.LoadWS / 10) + ".";
				Variables.LoadWDataStringS += "" + (int)(Variables.LoadWS % 10);

				if ((cclProtocol == 8) && (cclCabinetSelect != 0))
		        		Variables.LoadWT = (new mautil()).magetUPSInfoInt(Manager2.osName, 1014, cclport, cclCabinetIndex, -1, Manager2.ViewBuffer);
				else
		        		Variables.LoadWT = (new mautil()).magetUPSInfoInt(Manager2.osName, 1014, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.LoadWDataStringT = "";
				Variables.LoadWDataStringT = "" + (int)(Variables.LoadWT / 10) + ".";
				Variables.LoadWDataStringT += "" + (int)(Variables.LoadWT % 10);



				if ((cclProtocol == 8) && (cclCabinetSelect != 0))
		        		Variables.LoadVAR = (new mautil()).magetUPSInfoInt(Manager2.osName, 1015, cclport, cclCabinetIndex, -1, Manager2.ViewBuffer);
				else
		        		Variables.LoadVAR = (new mautil()).magetUPSInfoInt(Manager2.osName, 1015, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.LoadVADataStringR = "";
				Variables.LoadVADataStringR = "" + (int)(Variables.LoadVAR / 10) + ".";
				Variables.LoadVADataStringR += "" + (int)(Variables.LoadVAR % 10);

				if ((cclProtocol == 8) && (cclCabinetSelect != 0))
		        		Variables.LoadVAS = (new mautil()).magetUPSInfoInt(Manager2.osName, 1016, cclport, cclCabinetIndex, -1, Manager2.ViewBuffer);
				else
		        		Variables.LoadVAS = (new mautil()).magetUPSInfoInt(Manager2.osName, 1016, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.LoadVADataStringS = "";
				Variables.LoadVADataStringS = "" + (int)(Variables.LoadVAS / 10) + ".";
				Variables.LoadVADataStringS += "" + (int)(Variables.LoadVAS % 10);

				if ((cclProtocol == 8) && (cclCabinetSelect != 0))
		        		Variables.LoadVAT = (new mautil()).magetUPSInfoInt(Manager2.osName, 1017, cclport, cclCabinetIndex, -1, Manager2.ViewBuffer);
				else
		        		Variables.LoadVAT = (new mautil()).magetUPSInfoInt(Manager2.osName, 1017, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.LoadVADataStringT = "";
				Variables.LoadVADataStringT = "" + (int)(Variables.LoadVAT / 10) + ".";
				Variables.LoadVADataStringT += "" + (int)(Variables.LoadVAT % 10);


				Variables.LoadW = (new mautil()).magetUPSInfoInt(Manager2.osName, 1018, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.LoadWDataString = "";
				Variables.LoadWDataString = "" + (int)(Variables.LoadW / 10) + ".";
				Variables.LoadWDataString += "" + (int)(Variables.LoadW % 10);

				Variables.LoadVA = (new mautil()).magetUPSInfoInt(Manager2.osName, 1019, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.LoadVADataString = "";
				Variables.LoadVADataString = "" + (int)(Variables.LoadVA / 10) + ".";
				Variables.LoadVADataString += "" + (int)(Variables.LoadVA % 10);

				if (cclProtocol == 8)
					Variables.OutputPhaseType = (new mautil()).magetUPSInfoInt(Manager2.osName, 1020, cclport, 0, -1, Manager2.ViewBuffer);
				else
					Variables.OutputPhaseType = (new mautil()).magetUPSInfoInt(Manager2.osName, 1020, cclport, cclupsIndex, -1, Manager2.ViewBuffer);

				Variables.BatteryStandardVoltData = (new mautil()).magetUPSInfoInt(Manager2.osName, 808, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				Variables.BatteryStandardVoltDataString = "";
				Variables.BatteryStandardVoltDataString = "" + (double)Variables.BatteryStandardVoltData / 10;
				Variables.OutputLoadString2 = "";
				// The _2 strings are set in this branch too, so they are filled for every
				// protocol.
				Variables.OutputLoadString2 = "" + Variables.OutputLoadData;
				Variables.BatteryCapacityPString2 = "";
				Variables.BatteryCapacityPString2 = "" + Variables.BatteryCapacityPData;
				// The status word for non-6 protocols comes from key 701 at the selected unit; the
				// bit tests below all use it.
				tmpData = (new mautil()).magetUPSInfoInt(Manager2.osName, 701, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
			}
                        
			// Bit 16 wins over bit 32 for the input state; with neither bit set the state is 3.
			if ((new sutil()).sCheckUPSStatus(tmpData, 16) == 1)
	                        Variables.InputStatusData = 2;
			else if ((new sutil()).sCheckUPSStatus(tmpData, 32) == 1)
				Variables.InputStatusData = 4;
			else
		                Variables.InputStatusData = 3;


			// The first matching bit in the order 16, 32768, 64, 32, 8 sets the output state; for
			// example, with bits 64 and 32 both set the state is 13, because 64 is tested before
			// 32.
			if ((new sutil()).sCheckUPSStatus(tmpData, 16) == 1)
				Variables.OutputStatusData = 2;
			else if ((new sutil()).sCheckUPSStatus(tmpData, 32768) == 1)
				Variables.OutputStatusData = 16;
			else if ((new sutil()).sCheckUPSStatus(tmpData, 64) == 1)
				Variables.OutputStatusData = 13;
			else if ((new sutil()).sCheckUPSStatus(tmpData, 32) == 1)
				Variables.OutputStatusData = 8;
			else if ((new sutil()).sCheckUPSStatus(tmpData, 8) == 1)
				Variables.OutputStatusData = 14;
			else 
	                        Variables.OutputStatusData = 0;

			// Bits 4 and 4096 both give load state 9, and bit 8192 gives 12 only when neither of
			// them is set.
			if ((new sutil()).sCheckUPSStatus(tmpData, 4) == 1) 
				 Variables.loadStatusData = 9;
                        else if ((new sutil()).sCheckUPSStatus(tmpData, 4096) == 1) 
				 Variables.loadStatusData = 9;
			else if ((new sutil()).sCheckUPSStatus(tmpData, 8192) == 1)
				Variables.loadStatusData = 12;
                        else
	                        Variables.loadStatusData = 0;

			// Bit 2 is tested before bit 2048, so with both set the battery state is 6.
			if ((new sutil()).sCheckUPSStatus(tmpData, 2) == 1) 
	                        Variables.batteryStatusData = 6;
                        else if ((new sutil()).sCheckUPSStatus(tmpData, 2048) == 1) 
	                        Variables.batteryStatusData = 7;
                        else
	                        Variables.batteryStatusData= 0;

			// The unit and bypass states each depend on a single bit: 1 gives 15, and 65536 gives
			// 17.
			if ((new sutil()).sCheckUPSStatus(tmpData, 1) == 1)
                        	Variables.UPSStatusData = 15;
                        else
                                Variables.UPSStatusData = 0;

			if ((new sutil()).sCheckUPSStatus(tmpData, 65536) == 1) 
	                        Variables.bypassStatusData = 17;
                        else
	                        Variables.bypassStatusData = 0;

			// Only BatteryCFData 1 converts, in integer arithmetic that truncates: 25 gives 77,
			// and 26 gives 26*9/5 = 46 plus 32, so 78.
			if (Variables.BatteryCFData == 1)  // c to f
		        	Variables.BatteryTempString = "" + (Variables.BatteryTempData * 9 / 5 + 32); 
			else
		        	Variables.BatteryTempString = "" + Variables.BatteryTempData;


			// The status text is built in stages: the bit 1 message, then the bit 128 message,
			// then only the first set bit from the chain below, joined by commas. Later steps may
			// replace the whole string.
			tmpStr = "";
			if ((new sutil()).sCheckUPSStatus(tmpData, 1) == 1)
				tmpStr = new mautil().magetResourceMsg("MainLayout5UPSStatus4");

			// The first message is either assigned or appended after a comma, so the text never
			// starts with a comma.
			if ((new sutil()).sCheckUPSStatus(tmpData, 128) == 1)
			{
				if (tmpStr.equals(""))
					tmpStr = new mautil().magetResourceMsg("EP_RC_COVER_OPEN");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("EP_RC_COVER_OPEN"));
				}
			}

			// This is an else-if chain, so at most one of its messages is added: with bits 2 and 4
			// both set, only the bit 2 message appears.
			if ((new sutil()).sCheckUPSStatus(tmpData, 2) == 1) 
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("EP_BatteryLow");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("EP_BatteryLow"));
				}
			}
                        else if ((new sutil()).sCheckUPSStatus(tmpData, 4) == 1) 
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("StatusOutputOverload");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("StatusOutputOverload"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 2048) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("EP_BatNotEngaged");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("EP_BatNotEngaged"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 4096) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("EP_LoadTooHigh");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("EP_LoadTooHigh"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 8192) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("EP_LoadUnbalance");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("EP_LoadUnbalance"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 1024) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("EP_PhaseWrong");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("EP_PhaseWrong"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 16384) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("EP_InternalWarn");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("EP_InternalWarn"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 8) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("StatusUpsOutputOff");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("StatusUpsOutputOff"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 65536) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("EP_BypassAbnormal");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("EP_BypassAbnormal"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 32768) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 64) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("MainLayout5UPSStatus3");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("MainLayout5UPSStatus3"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 32) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("MainLayout5UPSStatus2");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("MainLayout5UPSStatus2"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 256) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("MainLayout2AVRMode");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("MainLayout2AVRMode"));
				}
			}
			else if ((new sutil()).sCheckUPSStatus(tmpData, 512) == 1)
			{
				if (tmpStr.equals(""))
				 	tmpStr = new mautil().magetResourceMsg("MainLayout5UPSStatus5");
				else
				{
					tmpStr += ",";
					tmpStr += (new mautil().magetResourceMsg("MainLayout5UPSStatus5"));
				}
			}

			// With bit 16 set, the text becomes the EVENT_COMM_LOST message alone, dropping
			// everything built so far.
			if ((new sutil()).sCheckUPSStatus(tmpData, 16) == 1)
			{
				tmpStr = new mautil().magetResourceMsg("EVENT_COMM_LOST");

				// When the no-module state changes, key 723 is set to 1 for this port and unit, so
				// the next pass runs the low block again.
				if (Variables.NoModule == 1)
				{
					Variables.NoModule = 0;
					(new mautil()).masetUPSInfoData(Manager2.osName, 723, 1, "", -1L, cclport, cclupsIndex, -1, Manager2.ViewBuffer); 
				}
			}
			else if (cclProtocol == 6)
			{
				// For protocol 6 only the low six bits of key 726 count; if none is set, the text
				// becomes the no-module message.
				tmpData = (new mautil()).magetDataInt(Manager2.osName, 726, cclport, Manager2.ViewBuffer);
				tmpData &= 0x3f;

				if (tmpData == 0)
				{
					if (Variables.NoModule == 0)
					{
						Variables.NoModule = 1;
						(new mautil()).masetUPSInfoData(Manager2.osName, 723, 1, "", -1L, cclport, cclupsIndex, -1, Manager2.ViewBuffer); 
					}

					tmpStr = new mautil().magetResourceMsg("UPSStatusNoModule");
				}
				else
				{
					if (Variables.NoModule == 1)
					{
						Variables.NoModule = 0;
						(new mautil()).masetUPSInfoData(Manager2.osName, 723, 1, "", -1L, cclport, cclupsIndex, -1, Manager2.ViewBuffer); 
					}
				}
			}
			else if (cclProtocol == 8)
			{
				// For protocol 8 the low eight bits of key 726 count, one per module index 0 to 7.
				tmpData = (new mautil()).magetDataInt(Manager2.osName, 726, cclport, Manager2.ViewBuffer);
				tmpData &= 0xff;

				// drop modules that are not selected
				for (index = 0; index < 8; index++)
				{
					// A bit is cleared for each module whose key 731 reads 0; for example 0x05
					// with module 2 at 0 becomes 0x01, which still counts as having a module.
					findCount = (new mautil()).magetUPSInfoInt(Manager2.osName, 731, cclport, index, -1, Manager2.ViewBuffer);
					if (findCount == 0)
					{
						tmpData &= ~(1 << index);
					}
				}

				// An empty mask switches to the no-module state and its text; a nonempty one
				// leaves the text as built and clears the state if it was set.
				if (tmpData == 0)
				{
					if (Variables.NoModule == 0)
					{
						Variables.NoModule = 1;
						(new mautil()).masetUPSInfoData(Manager2.osName, 723, 1, "", -1L, cclport, cclupsIndex, -1, Manager2.ViewBuffer); 
					}

					tmpStr = new mautil().magetResourceMsg("UPSStatusNoModule");
				}
				else
				{
					if (Variables.NoModule == 1)
					{
						Variables.NoModule = 0;
						(new mautil()).masetUPSInfoData(Manager2.osName, 723, 1, "", -1L, cclport, cclupsIndex, -1, Manager2.ViewBuffer); 
					}
				}
			}
			else
			{
				// Other protocols have no module check, so a no-module state left from an earlier
				// protocol is cleared here, again raising key 723.
				if (Variables.NoModule == 1)
				{
					Variables.NoModule = 0;
					(new mautil()).masetUPSInfoData(Manager2.osName, 723, 1, "", -1L, cclport, cclupsIndex, -1, Manager2.ViewBuffer); 
				}
			}

			// If no bit added any message, the default status text is used, so UpsStatusData is
			// never empty.
			if (tmpStr.equals(""))
				tmpStr = (new mautil()).magetResourceMsg("MainLayout5UPSStatus1");

			Variables.UpsStatusData = tmpStr;


			(new mautil()).masetUPSInfoData(Manager2.osName, 724, 0, "", -1L, cclport, cclupsIndex, -1, Manager2.ViewBuffer); 
		}
	        // The arrow step goes up by 3 on every pass and goes back to 0 once it reaches 26, so
	        // it runs through 0, 3, ..., 24: nine values.
	        Layout5.cclarrow2 += 3;
                if ((Layout5.cclarrow2 >= 26) ){
                        Layout5.cclarrow2 = 0;
                }

	        // Warning line for protocol 6: unit 0 is checked for bit 32 first; only if that bit is
	        // clear is the selected module checked for a fault code.
	        if (cclProtocol == 6)
		{
		 	cclStr = "";
			tmpData = (new mautil()).magetUPSInfoInt(Manager2.osName, 701, cclport, 0, -1, Manager2.ViewBuffer);
			if ((new sutil()).sCheckUPSStatus(tmpData, 32) == 1) 
		 	{
		 		// Key 812 picks between the two warning texts: exactly 1 gives MainLayout5Warning,
		 		// any other value gives MainLayout5Warning2.
		 		tmpData2 = (new mautil()).magetUPSInfoInt(Manager2.osName, 812, cclport, 0, -1, Manager2.ViewBuffer);

		 		if (tmpData2 == 1) 
		 			cclStr = (new mautil()).magetResourceMsg("MainLayout5Warning");
		 		else
					cclStr = (new mautil()).magetResourceMsg("MainLayout5Warning2");

		 		// A negative value from key 702 is clamped to 0 before sutilTransferTIME merges it
		 		// into the warning text.
		 		tmpData2 = (new mautil()).magetUPSInfoInt(Manager2.osName, 702, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
		 		if (tmpData2 < 0) 
		 			tmpData2 = 0;

		 		Variables.WarningString = "";
				Variables.WarningString = (new sutil()).sutilTransferTIME(cclStr, tmpData2); 
		 	} 
			else
			{
				// The fault test rereads key 701 at the module index, since the value above came
				// from unit 0.
				tmpData = (new mautil()).magetUPSInfoInt(Manager2.osName, 701, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);

				if ((new sutil()).sCheckUPSStatus(tmpData, 1) == 1)
				{
					// get fault
					cclStr = (new mautil()).magetUPSInfoString(Manager2.osName, 725, cclport, cclModuleSelIndex, -1, Manager2.ViewBuffer);
					
					// Null and empty fault codes both give a single space; otherwise the text is
					// the fault-code label with the code in parentheses.
					if (cclStr == null)
						Variables.WarningString = " ";
					else if (cclStr.equals(""))
						Variables.WarningString = " ";
					else
					{
						Variables.WarningString = "";
						Variables.WarningString += (new mautil().magetResourceMsg("Warning_faultcode"));
						Variables.WarningString += "(";

						Variables.WarningString += ("" + cclStr);
		 				Variables.WarningString += ")";
					}
				}
				else
			 		Variables.WarningString = " ";
			}
		}
		else if (cclProtocol == 8)
		{
			// Protocol 8 reverses the order: the selected unit's fault bit 1 is checked first, and
			// only then unit 0's bit 32 warning.
			tmpData = (new mautil()).magetUPSInfoInt(Manager2.osName, 701, cclport, cclupsIndex, -1, Manager2.ViewBuffer);

			if ((new sutil()).sCheckUPSStatus(tmpData, 1) == 1)
			{
				// get fault
				cclStr = (new mautil()).magetUPSInfoString(Manager2.osName, 725, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				if (cclStr == null)
					Variables.WarningString = " ";
				else if (cclStr.equals(""))
					Variables.WarningString = " ";
				else
				{
					Variables.WarningString = "";
					Variables.WarningString += (new mautil().magetResourceMsg("Warning_faultcode"));
					Variables.WarningString += "(";
					Variables.WarningString += ("" + cclStr);
	 				Variables.WarningString += ")";
				}
			} 
			else
			{
				tmpData = (new mautil()).magetUPSInfoInt(Manager2.osName, 701, cclport, 0, -1, Manager2.ViewBuffer);
				if ((new sutil()).sCheckUPSStatus(tmpData, 32) == 1) 
				{
				 	tmpData2 = (new mautil()).magetUPSInfoInt(Manager2.osName, 812, cclport, 0, -1, Manager2.ViewBuffer);
				 	if (tmpData2 == 1) 
				 		cclStr = (new mautil()).magetResourceMsg("MainLayout5Warning");
					else
						cclStr = (new mautil()).magetResourceMsg("MainLayout5Warning2");

				 	tmpData2 = (new mautil()).magetUPSInfoInt(Manager2.osName, 702, cclport, 0, -1, Manager2.ViewBuffer);
					if (tmpData2 < 0) 
						tmpData2 = 0;

					Variables.WarningString = "";
					Variables.WarningString = (new sutil()).sutilTransferTIME(cclStr, tmpData2); 
				} 
			 	else
			 		Variables.WarningString = " ";
			}
		}
		else
		{
			// All other protocols use the selected unit for both checks, testing bit 32 before bit
			// 1.
			tmpData = (new mautil()).magetUPSInfoInt(Manager2.osName, 701, cclport, cclupsIndex, -1, Manager2.ViewBuffer);

			if ((new sutil()).sCheckUPSStatus(tmpData, 32) == 1) 
			{
			 	tmpData2 = (new mautil()).magetUPSInfoInt(Manager2.osName, 812, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
			 	if (tmpData2 == 1) 
			 		cclStr = (new mautil()).magetResourceMsg("MainLayout5Warning");
				else
					cclStr = (new mautil()).magetResourceMsg("MainLayout5Warning2");

			 	tmpData2 = (new mautil()).magetUPSInfoInt(Manager2.osName, 702, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				if (tmpData2 < 0) 
					tmpData2 = 0;

				Variables.WarningString = "";
				Variables.WarningString = (new sutil()).sutilTransferTIME(cclStr, tmpData2); 
			} 
			else if ((new sutil()).sCheckUPSStatus(tmpData, 1) == 1)
			{
				// get fault
				cclStr = (new mautil()).magetUPSInfoString(Manager2.osName, 725, cclport, cclupsIndex, -1, Manager2.ViewBuffer);
				if (cclStr == null)
					Variables.WarningString = " ";
				else if (cclStr.equals(""))
					Variables.WarningString = " ";
				else
				{
					Variables.WarningString = "";
					Variables.WarningString += (new mautil().magetResourceMsg("Warning_faultcode"));
					Variables.WarningString += "(";

					Variables.WarningString += ("" + cclStr);
	 				Variables.WarningString += ")";
				}
			}
			else
		 		Variables.WarningString = " ";
		}


		// The clock text is refreshed only when this counter goes past 59, that is once every 60
		// passes when starting from 0.
		Variables.timeData += 1;
		if (Variables.timeData > 59) 
		{
			Variables.timeData = 0;		

			long timeTest = System.currentTimeMillis();			
			Date now = new Date(timeTest);

			String hourStr = "";
			String minutesStr = "";
			
			// Hours and minutes are padded to two digits, so 9:05 is shown as "09:05".
			if (now.getHours() <= 9) 
				hourStr = "0" + now.getHours();	
			else 
				hourStr = "" + now.getHours();	

			if (now.getMinutes() <= 9) 
				minutesStr = "0" + now.getMinutes();	
			else 
				minutesStr = "" + now.getMinutes();	

			Variables.timeString = hourStr + ":" +  minutesStr;	
			// The counter restarts at the current second instead of 0, so with one pass a second
			// the next refresh lands near the minute change: at second 42 it takes 18 more passes
			// to go past 59.
			Variables.timeData = now.getSeconds();		
		}



		// Unlike Layout_Low, this is set on every pass, whether or not the high block ran.
		DemoSurface.Layout_High = 1;

		// When key 114 is 1, the toolbar is updated unless the label already shows the searching
		// text; otherwise it is updated only while the label still holds some text. So
		// updateToolBar is called only when the label does not match the state.
		if ((new mautil()).magetDataInt(Manager2.osName, 114, -1, 0) == 1)
		{
			cclStr = Manager2.labelSearching.getText();
			if (cclStr == null)
		        	(new Manager2()).updateToolBar(0);
			else
			{
				if (!cclStr.equals((new mautil()).magetResourceMsg("MainLayout_SearchingUPS")))
			        	(new Manager2()).updateToolBar(0);
			}
		}
		else
		{
			if (Manager2.labelSearching.getText() != null)
			{
				if (!Manager2.labelSearching.getText().equals(""))
			        	(new Manager2()).updateToolBar(0);
			}
		}


		// The checks below run on every tenth pass: the tenth increment makes the counter 10,
		// which meets the test and resets it.
		Count5Sec++;
		if (Count5Sec >= 10)
		{
			Count5Sec = 0;

			// Key 101 and iMonitorRunning follow key 132, which is then cleared to 0. If nothing
			// sets 132 back to 1 within the next ten passes, the monitor flag drops to 0 at the
			// next check.
			if ((new mautil()).magetDataInt(Manager2.osName, 132, -1, 0) == 1)
			{
				if ((new mautil()).magetDataInt(Manager2.osName, 101, -1, 0) != 1)
				{
			        	(new mautil()).masetData(Manager2.osName, 101, 1, "", -1L, 0);
					Manager2.iMonitorRunning = 1;
				}
			}
			else
			{
				if ((new mautil()).magetDataInt(Manager2.osName, 101, -1, 0) == 1)
				{
			        	(new mautil()).masetData(Manager2.osName, 101, 0, "", -1L, 0);
					Manager2.iMonitorRunning = 0;
				}
			}


		        	(new mautil()).masetData(Manager2.osName, 132, 0, "", -1L, 0);
		        	(new mautil()).masetData(Manager2.osName, 116, 11, "", -1L, 0);

			// Presence checks for protocol 6: key 726 for this port is compared with a cached
			// copy, and any change is stored and marks key 135 so the next pass refreshes the tree
			// bar.
			if (cclProtocol == 6)
			{
				if (Manager2.ViewBuffer == 1)
				{
					index = (new mautil()).magetNetEntryIndex(Manager2.ViewBuffer, Manager2.ViewBufferIP);
					cclnomodule = (new mautil()).magetDataInt(Manager2.osName, 726, cclport, Manager2.ViewBuffer);

					// With ViewBuffer 1 the cache is Manager2.cabinetStatus, indexed by the
					// network entry index and the port; with ViewBuffer 2 it is key 1942 in
					// mautil's store.
					if (cclnomodule != Manager2.cabinetStatus[index][cclport])
					{
						Manager2.cabinetStatus[index][cclport] = cclnomodule;
						(new mautil()).masetData(Manager2.osName, 135, 1, "", -1L, 0);
					}
				}
				else if (Manager2.ViewBuffer == 2)
				{
					index = (new mautil()).magetNetEntryIndex(Manager2.ViewBuffer, Manager2.ViewBufferIP);
					cclnomodule = (new mautil()).magetDataInt(Manager2.osName, 726, cclport, Manager2.ViewBuffer);

					if (cclnomodule != (new mautil()).magetDataIntExt(Manager2.osName, 1942, index, 0, cclport))
					{
						(new mautil()).masetDataIntExt(Manager2.osName, 1942, index, cclnomodule, cclport, 0);
						(new mautil()).masetData(Manager2.osName, 135, 1, "", -1L, 0);
					}
				}
			} 
			else if (cclProtocol == 8)
			{
				if (Manager2.ViewBuffer == 1)
				{
					index = (new mautil()).magetNetEntryIndex(Manager2.ViewBuffer, Manager2.ViewBufferIP);
					cclnomodule = (new mautil()).magetDataInt(Manager2.osName, 726, cclport, Manager2.ViewBuffer);

					if (cclnomodule != Manager2.cabinetStatus[index][cclport])
					{
						Manager2.cabinetStatus[index][cclport] = cclnomodule;
						(new mautil()).masetData(Manager2.osName, 135, 1, "", -1L, 0);
					}

					// Protocol 8 also compares key 731 for each of the eight module indexes with
					// its cache, so a change in any one module raises key 135.
					for (index2 = 0; index2 < 8; index2++)
					{
						cclnomodule = (new mautil()).magetUPSInfoInt(Manager2.osName, 731, cclport, index2, -1, Manager2.ViewBuffer);

						if (cclnomodule != Manager2.moduleStatus[index][cclport][index2])
						{
							Manager2.moduleStatus[index][cclport][index2] = cclnomodule;
							(new mautil()).masetData(Manager2.osName, 135, 1, "", -1L, 0);
						}
					}
				}
				else if (Manager2.ViewBuffer == 2)
				{
					index = (new mautil()).magetNetEntryIndex(Manager2.ViewBuffer, Manager2.ViewBufferIP);
					cclnomodule = (new mautil()).magetDataInt(Manager2.osName, 726, cclport, Manager2.ViewBuffer);

					if (cclnomodule != (new mautil()).magetDataIntExt(Manager2.osName, 1942, index, 0, cclport))
					{
						(new mautil()).masetDataIntExt(Manager2.osName, 1942, index, cclnomodule, cclport, 0);
						(new mautil()).masetData(Manager2.osName, 135, 1, "", -1L, 0);
					}

					for (index2 = 0; index2 < 8; index2++)
					{
						cclnomodule = (new mautil()).magetUPSInfoInt(Manager2.osName, 731, cclport, index2, -1, Manager2.ViewBuffer);
						// With ViewBuffer 2 the module cache is key 1943, stored per port, module
						// and network entry.
						if (cclnomodule != (new mautil()).magetUPSInfoInt(Manager2.osName, 1943, cclport, index2, index, 0))
						{
							(new mautil()).masetUPSInfoData(Manager2.osName, 1943, cclnomodule, "", -1L, cclport, index2, index, 0);

							(new mautil()).masetData(Manager2.osName, 135, 1, "", -1L, 0);
						}
					}
				}
			}
		}

		(new mautil()).masetData(Manager2.osName, 133, 1, "", -1L, 0);
	}

	/**
	 * Formats a count of seconds as "HH:MM:SS" with each field two digits wide. Example: 3725
	 * gives 1 hour, 2 minutes, 5 seconds, so "01:02:05".
	 */
	public String converCountdownTimer(int cclSec)
	{
		int		cclHr, cclMin, cclSec2;
		String	cclTime2, cclTime3, cclTime4;
		String	cclReturn;

		cclReturn = "";

		// A negative input is treated as 0 and gives "00:00:00".
		if (cclSec < 0) 
			cclSec = 0;

		// Minutes and seconds come from the remainder after whole hours: 400 left over gives 6
		// minutes and 40 seconds.
		cclHr = (int)(cclSec/(3600));
		cclMin = (int)((cclSec % 3600) / 60);

		cclSec2 = (cclSec % 3600) % 60;

		// Hours are capped at 99 while minutes and seconds still come from the real remainder, so
		// 400000 seconds (111 hours) gives "99:06:40".
		if (cclHr > 99) 
			cclHr = 99;

		// Values under 10 get a leading "0"; the cap keeps the hours field at two digits as well.
		if (cclHr >= 10) 
			cclTime2 = "" + cclHr;
		else 
		{
			cclTime2 = "0";
			cclTime2 += ("" + cclHr);
		}

		if (cclMin >= 10) 
			cclTime3 = "" + cclMin;
		else 
		{
			cclTime3 = "0";
			cclTime3 += ("" + cclMin);
		}

		if (cclSec2 >= 10) 
			cclTime4 = "" + cclSec2;
		else 
		{
			cclTime4 = "0";
			cclTime4 += ("" + cclSec2);
		}

		cclReturn = "" + cclTime2;
		cclReturn += ":";
		cclReturn += ("" + cclTime3);
		cclReturn += ":";
		cclReturn += ("" + cclTime4);

		return cclReturn;
	}
}
