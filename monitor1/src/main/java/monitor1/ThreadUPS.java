package monitor1;

import pelrenex.UpsTools;

import privozo.sutil;

/**
 * Polling logic shared by the UPS port threads: ThreadCom1..ThreadCom4 (serial slots 0..3) and
 * ThreadUSB (slot 4). The state a caller reaches through the class name (the open handshake,
 * autoSearch, foundUPS and the immediate queue) is static in each subclass, so every port has its
 * own copy; this class reaches it through the accessors below. The rest is per thread.
 */
abstract class ThreadUPS extends Thread {
	long minPrime;
	String messageString;
	int delay = 10;
	int readTime2 = 200;
	int replyLen = 0;
	String str2;

	int cclportIndex;

	int cclGeneralWrite=0;
	int cclGeneralRead=0;
	/**
	 * Ring buffer of command indices for the general queue. The read side below wraps at 120, so
	 * only slots 0..119 are ever read here.
	 */
	int[] cclGeneralBuffer = new int[128];
	/**
	 * Read index of the immediate queue; the queue itself (write index and buffer) is static in
	 * each subclass, where util.addImmediateCommand writes it. It is always served before the
	 * general queue and wraps at 120 the same way.
	 */
	int cclImmediateRead=0;
	int cclProtocol = 0;
	int cclIndex=0;
	int lost_count=0;
	int loadReturnNormal = 0;
	int smartCounter=0;
	int upsCounter=0;
	
	/**
	 * Each command_* array is the polling sequence SmartInfo walks for one protocol and UPS state.
	 * The matching *_numbers constant must equal the array length, or SmartInfo reads past the end
	 * or skips entries.
	 */
	static int[] command_1KNN_general = {2,4,5};
	static final int command_1KNN_general_numbers = 3;
	static int[] command_1KNN_lost = {2,2,2,2,2};
	static final int command_1KNN_lost_numbers = 5;
	static int[] command_1KNN_failure = {2,4,5};
	static final int command_1KNN_failure_numbers = 3;
	static int[] command_CTLOFFLINE_general = {19,1};
	static final int command_CTLOFFLINE_general_numbers = 2;
	static int[] command_CTLOFFLINE_lost = {19,19,19,19,19};
	static final int command_CTLOFFLINE_lost_numbers = 5;	
	static int[] command_Claire_general = {19,29,1};
	static final int command_Claire_general_numbers = 3;
	static int[] command_Claire_lost = {19,19,19,19,19};
	static final int command_Claire_lost_numbers = 5;
	
	/**
	 * Probe sequence used for protocol 12 until a reply to command 24 marks the model as detected.
	 */
	static int[] command_Claire_Model = {30,29,28,27,26,25,24};
	static final int command_Claire_Model_numbers = 7;
	
	int test_status = 1;
	int old_ups_status = 0;
	
	int cclReturn1 = 0;
	int cclMode1 = 0;
	
	/**
	 * Set only by a good reply to command 24 while bReadClaireError is false. Cleared whenever
	 * status 16 is raised for protocol 12.
	 */
	boolean bClaireModelDetected = false;
	/**
	 * Stays set until SmartInfo finishes a full model-probe cycle, so one bad model reply blocks
	 * detection for the rest of that cycle.
	 */
	boolean bReadClaireError = false;

	/**
	 * Each thread starts with empty queues; the subclass empties its static write index. The
	 * command buffer is cleared as well.
	 */
	ThreadUPS(long minPrime, int portIndex) {
		this.minPrime = minPrime;
		this.cclportIndex = portIndex;
		
		str2 = "";
		
		new util().mClearCommandBuffer();
	}

	/** Value of the subclass's static autoSearch. */
	abstract int autoSearch();

	abstract void setAutoSearch(int value);

	abstract void setFoundUPS(int value);

	/** Write index of the subclass's static immediate queue. */
	abstract int immediateWrite();

	abstract int[] immediateBuffer();

	/**
	 * Whether a UPS can be probed on this port at all; called at the start of each auto-search.
	 */
	abstract boolean findDevice();

	/**
	 * Sends one command (terminator included) and returns the reply text, terminator included,
	 * "" when nothing came back. readTime2 and delay hold the timing of the command being sent.
	 */
	abstract String SendReceive(String sCommand, int replyLength) throws Exception;

	/**
	 * One poll step: either a full auto-search, or sending one command and parsing its reply.
	 */
	void reDraw() {
		// autoSearch is still 1 while AutoSearchUPS runs. ReturnData checks this to skip
		// lost-count and status updates during probing, and it is cleared only after the search
		// ends.
		if (autoSearch() == 1) {
			AutoSearchUPS();
			
			setAutoSearch(0);
			
		} else {
				// Item 112 holds a command index requested elsewhere. It is moved onto the
				// immediate queue unless it is -1.
				cclReturn1 = new util().cclgetDataInt(Monitor1.osName,112,cclportIndex,0);
				if (cclReturn1 != -1) {
					new util().addImmediateCommand(cclReturn1, cclportIndex);
				}

			    messageString = null;
				cclIndex = -1;

				// A queue is empty when its read index equals its write index. The read index
				// moves forward before the slot is read, so after a wrap the first slot read is 0.
				// Example: read 119, write 0, gives read 0 and slot 0.
				if (cclImmediateRead != immediateWrite()) {
		    		cclImmediateRead++;
		    		if(cclImmediateRead >= 120 || cclImmediateRead < 0) cclImmediateRead = 0;
		    		cclIndex = immediateBuffer()[cclImmediateRead];
				}
				else if (cclGeneralRead != cclGeneralWrite) {
		    		cclGeneralRead++;
		    		if(cclGeneralRead >= 120 || cclGeneralRead < 0) cclGeneralRead = 0;
		    		cclIndex = cclGeneralBuffer[cclGeneralRead];
				}
		    
		    // With both queues empty, the next command of the polling sequence is used.
		    if (cclIndex == -1) {
		    	cclIndex = SmartInfo();
		    }

		    // The second call is needed because SmartInfo returns -1 at the end of a sequence
		    // after moving to the next UPS. The second call then returns that UPS's first command,
		    // so a command still goes out on this step.
		    if (cclIndex == -1) {
		    	cclIndex = SmartInfo();
		    }

			// Only protocols 1, 2, 4, 5 and 12 build a message. For any other protocol
			// messageString stays null and nothing is sent.
			switch (cclProtocol) {
			case 1:
			case 2:
			case 4:
			case 5:
			case 12:
	    		// An index outside the command table leaves messageString null, so nothing is sent
	    		// on this step.
	    		if (cclIndex >= 0 && cclIndex < Santak1Class.Santak1Numbers) {
	    			delay = Santak1Class.readDelay;
	    			readTime2 = Santak1Class.readTime[cclIndex];
	    			replyLen = Santak1Class.maxReplyLength[cclIndex];
	    			cclMode1 = Santak1Class.commandMode[cclIndex];

	    			switch (cclIndex) {
	    			// Cases 6, 8-17 and 31-36 send the raw text stored in item 119 instead of a
	    			// table command. Some of them also write a fixed value to item 112 after
	    			// building the message.
	    			case 6:
	    				messageString = String.valueOf(new util().cclgetDataString(Monitor1.osName,119,cclportIndex,0));
	    				messageString = messageString + String.valueOf(Santak1Class.commandEnd);
						new util().cclsetData(Monitor1.osName,112,5,"",cclportIndex,0);
	    				break;
	    			
	    			case 8:
	    			case 9:
	    			case 10:
	    			case 11:
	    			case 12:
	    			case 14:
	    			case 15:
	    			case 16:
	    			case 17:
	    				messageString = String.valueOf(new util().cclgetDataString(Monitor1.osName,119,cclportIndex,0));
	    				messageString = messageString + String.valueOf(Santak1Class.commandEnd);
	    				break;

						case 20:
						case 21:
						case 22:
			    			// The parameter is sent as two upper-case hex digits after a comma.
			    			// Example: 5 gives ",05" and 26 gives ",1A".
			    			int tmpInt = new util().cclgetDataIntExt(Monitor1.osName,2204,cclportIndex,0,upsCounter);
			    			String tmpString;
			    			try {
			    				tmpString = Integer.toHexString(tmpInt).toUpperCase();
			    			} catch (Exception e) {
			    				tmpString = "999";
			    			}
							// the value is sent as two hex digits after a comma
							if (tmpString.length() == 1) {
								messageString = String.valueOf(Santak1Class.command[cclIndex]);
								messageString = messageString + ",0";
								messageString = messageString + String.valueOf(tmpString);
								messageString = messageString + String.valueOf(Santak1Class.commandEnd);
							}
							else if (tmpString.length() == 2) {
								messageString = String.valueOf(Santak1Class.command[cclIndex]);
								messageString = messageString + ",";
								messageString = messageString + String.valueOf(tmpString);
								messageString = messageString + String.valueOf(Santak1Class.commandEnd);
							}
							else {
			    				messageString = String.valueOf(Santak1Class.command[cclIndex]);
			    				messageString = messageString + String.valueOf(Santak1Class.commandEnd);
			    			}
			    			break;

	    			case 31:
	    				messageString = String.valueOf(new util().cclgetDataString(Monitor1.osName,119,cclportIndex,0));
	    				messageString = messageString + String.valueOf(Santak1Class.commandEnd);
						new util().cclsetData(Monitor1.osName,112,24,"",cclportIndex,0);
	    				break;
	    			case 32:
	    				messageString = String.valueOf(new util().cclgetDataString(Monitor1.osName,119,cclportIndex,0));
	    				messageString = messageString + String.valueOf(Santak1Class.commandEnd);
						new util().cclsetData(Monitor1.osName,112,25,"",cclportIndex,0);
	    				break;
	    			case 33:
	    				messageString = String.valueOf(new util().cclgetDataString(Monitor1.osName,119,cclportIndex,0));
	    				messageString = messageString + String.valueOf(Santak1Class.commandEnd);
						new util().cclsetData(Monitor1.osName,112,26,"",cclportIndex,0);
	    				break;
	    			case 34:
	    				messageString = String.valueOf(new util().cclgetDataString(Monitor1.osName,119,cclportIndex,0));
	    				messageString = messageString + String.valueOf(Santak1Class.commandEnd);
						new util().cclsetData(Monitor1.osName,112,27,"",cclportIndex,0);
	    				break;
	    			case 35:
	    				messageString = String.valueOf(new util().cclgetDataString(Monitor1.osName,119,cclportIndex,0));
	    				messageString = messageString + String.valueOf(Santak1Class.commandEnd);
						new util().cclsetData(Monitor1.osName,112,19,"",cclportIndex,0);
	    				break;
	    			case 36:
	    				messageString = String.valueOf(new util().cclgetDataString(Monitor1.osName,119,cclportIndex,0));
	    				messageString = messageString + String.valueOf(Santak1Class.commandEnd);
						new util().cclsetData(Monitor1.osName,112,28,"",cclportIndex,0);
	    				break;
			    			
	    			default:
	    				messageString = String.valueOf(Santak1Class.command[cclIndex]);
	    				messageString = messageString + String.valueOf(Santak1Class.commandEnd);
	    				break;
	    			}
	    		}

				break;
			}

	    	
			if ( messageString != null ) {
				try {
					str2 = SendReceive(messageString, replyLen);
				}
				catch (Exception e) {
				}
					
				try {
					// An empty reply makes ReturnData report an error. It does not throw, because
					// it checks the length first.
					if (str2 == null) str2 = "";

					// Parse errors that escape as exceptions are dropped. That poll step then
					// leaves no result, including no lost-count update.
					ReturnData(cclProtocol, cclIndex, str2);
				}
				catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
				}

				// Cleared so the next step never parses this reply again.
				str2 = "";

			}
		}
	}

	/**
	 * Looks for a UPS and picks its protocol. Returns 1 when one answers command 19, otherwise -1,
	 * with foundUPS set to match.
	 */
	int AutoSearchUPS() {
		int cclReturn = -1;
		int ReturnData = -1;
		int i=0;
		int old_protocol = 0;
		int iUPSNumber = 0;

		setFoundUPS(0);
		
		if(!findDevice()) return ReturnData;

    	// Each probe is tried twice before it counts as failed.
    	ReturnData = OrderUPS(19, "");
    	if(ReturnData != 1) ReturnData = OrderUPS(19, "");
    	if(ReturnData == 1) {
    		cclReturn = 1;
    		setFoundUPS(1);
    		
    		// If command 30 answers, protocol 12 is chosen. Otherwise command 2 is tried for
    		// protocol 1, and protocol 4 is the fallback.
    		ReturnData = OrderUPS(30, "");
    		if(ReturnData != 1) ReturnData = OrderUPS(30, "");
    		if(ReturnData == 1) {
    			cclProtocol = 12;
    		} 
    		else {
    			ReturnData = OrderUPS(2, "");
    			if(ReturnData != 1) ReturnData = OrderUPS(2, "");
    			if(ReturnData == 1) {
    				cclProtocol = 1;	// 1KNN
    			} 
    			else {
    				cclProtocol = 4;
    			}
    		}

			// Protocol, line type, UPS count 1 and parameter 999 are stored for UPS 0. SmartInfo
			// reads the protocol and count back on every poll.
			new util().cclsetDataIntExt(Monitor1.osName,2205,cclportIndex,cclProtocol,0L,0);
			
			new util().cclsetUPSInfoData(Monitor1.osName,502,-1,"LINE-INT",-1L,cclportIndex,0,-1,0);

			// 設定 port 上的 ups 數目
			new util().cclsetData(Monitor1.osName,2203,1,"",cclportIndex,0);
			new util().cclsetDataIntExt(Monitor1.osName,2204,cclportIndex,999,0L,0);

    		return cclReturn;
    	}
		if (cclReturn == -1) {
			setFoundUPS(0);
		}

		return cclReturn;
	}
		
	/**
	 * Queues the basic status command for the current protocol onto the immediate queue. Used as a
	 * re-check after a failed reply. Other protocols queue nothing.
	 */
	void SendSantak1Check() {

		switch (cclProtocol) {
			case 1:						// 1KNN
				new util().addImmediateCommand(2, cclportIndex);
				break;
			case 4:
			case 12:
				new util().addImmediateCommand(19, cclportIndex);
				break;
			default:
	    	    break;
	    }
	}

	/**
	 * Parses a decimal reply that must end in "\r\n", with that pair occurring only at the end.
	 * Example: "12\r\n" gives 12. A bare "\r\n" or a non-number gives -1, which cannot be told
	 * apart from a real -1.
	 */
	int TransToInt(String tmpString) {
		int i = -1;
		String tmpString2;

	    if (tmpString.indexOf("\r\n") != (tmpString.length() - 2)) {
	    	return i;
	    }
	    
		tmpString2 = tmpString.substring(0, tmpString.length()-2);
	
	    try {
	    	i = Integer.parseInt(tmpString2);
	    }
	    catch (NumberFormatException nfe) {
	    	i = -1;
	    }
	    return i;
	}


	/**
	 * Decimal parse that returns -1 on failure. A reply of "-1" therefore looks like a failure to
	 * every caller.
	 */
	int ToIntNormal(String tmpString) {
		int i = -1;
	
	    try {
	    	i = Integer.parseInt(tmpString);
	    }
	    catch (NumberFormatException nfe) {
	    	i = -1;
	    }
	    return i;
	}

	/**
	 * Same as TransToInt, but in base 16. Example: "1F\r\n" gives 31.
	 */
	int Trans16To10(String tmpString) {
		int i = -1;
		String tmpString2;

	    if (tmpString.indexOf("\r\n") != (tmpString.length() - 2)) {
	    	return i;
	    }
	    
		tmpString2 = tmpString.substring(0, tmpString.length()-2);
	
	    try {
	    	i = Integer.parseInt(tmpString2, 16);
	    }
	    catch (NumberFormatException nfe) {
	    	i = -1;
	    }
	    return i;
	}

	/**
	 * Parses the reply to command indexCommand and updates the stored UPS data. Returns 1 on
	 * success and -1 on error. A null reply throws inside the switch, and callers catch that.
	 */
	int ReturnData(int procotolIndex, int indexCommand, String ResultString) throws ArrayIndexOutOfBoundsException, NullPointerException {
		int i = 0;
		int first = 0;
		int second = 0;
		int commaPos = 0;
		int prevCommaPos = 0;
		int spacePos = 0;
		int prevSpacePos = 0;
		int aa;
		int bb;
		int cc;
		int dd;
		int ee;
		int ff;
		int gg;
		int hh;
		int ii;
		int jj;
		int kk;
		int ll;
		int mm;
		int nn;
		int pp;
		int rr;
		int oo;
		int bbb;

		String tmpString2;
		String tmpString;
		int tmpNumber;
		float tmpFloat;
		int tmpInt;

		char ccc;

		int returnDataError = 0;

		tmpString = "";
		tmpString2 = "";
		// A reply is also treated as an error when it is no longer than upsEnd, or when it only
		// echoes the command followed by upsEnd.
		if (ResultString == null) {
			returnDataError = 1;
		}
		else if (ResultString.length() <= Santak1Class.upsEnd.length()) {
			returnDataError = 1;
		}
		else {
			tmpString = String.valueOf(Santak1Class.command[indexCommand]) + String.valueOf(Santak1Class.upsEnd);
			if (tmpString.equals(ResultString)) {
		    	returnDataError = 1;
			}
		}

		switch (indexCommand) {
	    	case 1:
	    		// fixed-position status reply
	    		if (ResultString.length() < 47) {
	    			returnDataError = 1;
	    		}
	    		else if (ResultString.charAt(0) != '(' || ResultString.charAt(6) != ' ' || ResultString.charAt(12) != ' '
	    				|| ResultString.charAt(18) != ' ' || ResultString.charAt(22) != ' ' || ResultString.charAt(27) != ' '
	    				|| ResultString.charAt(32) != ' ' || ResultString.charAt(37) != ' ') {
	    			returnDataError = 1;
	    		}
		    	// The status word is loaded before the fields are parsed. Every bit change below
		    	// builds on it, and it is written back to 701 at the end.
		    	old_ups_status = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
	    		if (returnDataError != 1 && autoSearch() != 1) {
	    			tmpString = ResultString.substring(1, 6);
	                try{
	                	// Adding 0.5 before the int cast rounds to nearest. Example: "229.6" gives
	                	// 230.
	                	tmpFloat = new Float(tmpString).floatValue();
	                	tmpFloat = (float)(tmpFloat+0.5);
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
					i = (int)tmpFloat;
					if(i != -1) new util().cclsetUPSInfoData(Monitor1.osName,902,i,"",-1L,cclportIndex,upsCounter,-1,0);

	    			tmpString = ResultString.substring(13, 18);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
	                	tmpFloat = (float)(tmpFloat+0.5);
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
					i = (int)tmpFloat;
					new util().cclsetUPSInfoData(Monitor1.osName,1003,i,"",-1L,cclportIndex,upsCounter,-1,0);

	    			tmpString = ResultString.substring(19, 22);
					i = ToIntNormal(tmpString);
					if (i != -1) {
						new util().cclsetUPSInfoData(Monitor1.osName,1004,i,"",-1L,cclportIndex,upsCounter,-1,0);
						// Overload uses hysteresis. Bit 4 is set at 110 or above and cleared only
						// at 100 or below, so loads of 101-109 keep the previous state.
						if (i >= 110) {
							if (new sutil().sCheckUPSStatus(old_ups_status,4) != 1) {
								old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 4);
								new util().cclwriteLastEvent(7, cclportIndex, upsCounter);
								new util().cclsetUPSInfoData(Monitor1.osName,138,3,"",-1L,cclportIndex,upsCounter,-1,0);
							}
						}
						else if (i <= 100 && new sutil().sCheckUPSStatus(old_ups_status,4) == 1) {
							old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 4);
							new util().cclwriteLastEvent(8, cclportIndex, upsCounter);
						}
					}

	    			tmpString = ResultString.substring(23, 27);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
	                // Stored in tenths. Example: "50.0" gives 500.
	                i = (int)(tmpFloat*10);
					new util().cclsetUPSInfoData(Monitor1.osName,901,i,"",-1L,cclportIndex,upsCounter,-1,0);
					new util().cclsetUPSInfoData(Monitor1.osName,1002,i,"",-1L,cclportIndex,upsCounter,-1,0);

	    			tmpString = ResultString.substring(28, 32);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
	                tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName,807,cclportIndex,upsCounter,-1,0);
	                if (tmpInt <= 0) tmpInt = 1;
	                // Readings under 3.0 are per cell and are scaled by 6 and by the count from
	                // item 807 (at least 1). The int cast happens before the multiply. Example:
	                // 2.25 with count 4 gives 225*6*4/10 = 540, and "27.0" gives 2700/10 = 270.
	                if (tmpFloat < 3.0) {
	                	i = (int)(tmpFloat*100)*6*tmpInt/10;
	                }
	                else {
	                	i = (int)(tmpFloat*100)/10;
	                }
					new util().cclsetUPSInfoData(Monitor1.osName,802,i,"",-1L,cclportIndex,upsCounter,-1,0);
					// Protocol 12 reads the capacity itself (command 29); the others take it from the
					// battery voltage against the rated voltage of item 808.
					tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName,808,cclportIndex,upsCounter,-1,0);
					if (cclProtocol != 12 && tmpInt > 0) {
						new util().cclsetUPSInfoData(Monitor1.osName,806,new UpsTools().GetBatteryReMainCharge(i, tmpInt),"",-1L,cclportIndex,upsCounter,-1,0);
					}

	    			tmpString = ResultString.substring(33, 37);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
	                	tmpFloat = (float)(tmpFloat+0.5);
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
					i = (int)tmpFloat;
					new util().cclsetUPSInfoData(Monitor1.osName,803,i,"",-1L,cclportIndex,upsCounter,-1,0);

	    			tmpString = ResultString.substring(38, 39);
					i = ToIntNormal(tmpString);
					if (i!=-1) {
						if (i==1) {
							// Bit 32 is only set while bit 64 is clear. If both are set, 32 is
							// dropped and item 804 and item 702 are reset.
							if (new sutil().sCheckUPSStatus(old_ups_status,32) == 0 && new sutil().sCheckUPSStatus(old_ups_status,64) == 0) {
            					old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 32);
            					new util().setUPSStatusInfo(32, cclProtocol, cclportIndex, upsCounter);
							}
							if (new sutil().sCheckUPSStatus(old_ups_status,32) == 1 && new sutil().sCheckUPSStatus(old_ups_status,64) == 1) {
            					old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 32);
        						new util().cclsetUPSInfoData(Monitor1.osName,804,0,"",-1L,cclportIndex,upsCounter,-1,0);
        						tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName,809,cclportIndex,upsCounter,-1,0);
        						new util().cclsetUPSInfoData(Monitor1.osName,702,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
							}
						}
						else if (new sutil().sCheckUPSStatus(old_ups_status,32) == 1) {
							old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 32);
            				new util().clearUPSStatusInfo(32, cclProtocol, cclportIndex, upsCounter);
						}
					}

	    			tmpString = ResultString.substring(39, 40);
					i = ToIntNormal(tmpString);
					if (i!=-1) {
						// Bit 2 is only raised while bit 32 is set.
						if (i == 1 && new sutil().sCheckUPSStatus(old_ups_status, 2) != 1 && new sutil().sCheckUPSStatus(old_ups_status, 32) == 1) {
							old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 2);
							new util().setUPSStatusInfo(2, cclProtocol, cclportIndex, upsCounter);
						}
						if (i == 0 && new sutil().sCheckUPSStatus(old_ups_status, 2) == 1) {
							old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 2);
						}
					}

	    			// Column 42 must be stored in item 712 before column 40 is read. That read
	    			// depends on 712 to decide whether column 40 means bit 256 or bit 64.
	    			tmpString = ResultString.substring(42, 43);
					i = ToIntNormal(tmpString);
					if (i!=-1) {
						if (i==1) {
							new util().cclsetUPSInfoData(Monitor1.osName,712,1,"",-1L,cclportIndex,upsCounter,-1,0);
						}
						else {
							new util().cclsetUPSInfoData(Monitor1.osName,712,0,"",-1L,cclportIndex,upsCounter,-1,0);
						}
					}

	    			tmpString = ResultString.substring(40, 41);
					i = ToIntNormal(tmpString);
					if (new util().cclgetUPSInfoInt(Monitor1.osName,712,cclportIndex,upsCounter,-1,0) == 1) {
						if (i!=-1) {
							if (i==1) {
								if (new sutil().sCheckUPSStatus(old_ups_status,256) == 0) {
									old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 256);
									new util().cclwriteLastEvent(9, cclportIndex, upsCounter);
								}
							}
							else if (new sutil().sCheckUPSStatus(old_ups_status,256) == 1) {
								old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 256);
								new util().cclwriteLastEvent(5, cclportIndex, upsCounter);
							}
						}
					}
					else if (i!=-1) {
						if (i==1) {
							if (new sutil().sCheckUPSStatus(old_ups_status,64) == 0) {
								old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 64);
								new util().cclwriteLastEvent(20, cclportIndex, upsCounter);
								new util().cclsetUPSInfoData(Monitor1.osName,138,6,"",-1L,cclportIndex,upsCounter,-1,0);
							}
						}
						else if (new sutil().sCheckUPSStatus(old_ups_status,64) == 1) {
							old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 64);
							new util().cclwriteLastEvent(5, cclportIndex, upsCounter);
						}
					}

					// Output reading 0 sets bit 8, unless bit 64 is set. Bit 8 is always cleared
					// while 64 is set.
					i = new util().cclgetUPSInfoInt(Monitor1.osName,1003,cclportIndex,upsCounter,-1,0);
					if (i == 0) {
						if (new sutil().sCheckUPSStatus(old_ups_status,8) != 1 && new sutil().sCheckUPSStatus(old_ups_status,64) == 0) {
							old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 8);
							new util().cclwriteLastEvent(27, cclportIndex, upsCounter);
						}
					}
					else if (new sutil().sCheckUPSStatus(old_ups_status,8) == 1) {
						old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 8);
					}
			        if (new sutil().sCheckUPSStatus(old_ups_status,64) == 1) {
        				old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 8);
					}

	    			tmpString = ResultString.substring(41, 42);
					i = ToIntNormal(tmpString);
					if (i!=-1) {
						if (i==1) {
							if (new sutil().sCheckUPSStatus(old_ups_status,1) != 1) {
								old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 1);
								new util().cclwriteLastEvent(28, cclportIndex, upsCounter);
								new util().cclsetUPSInfoData(Monitor1.osName,138,2,"",-1L,cclportIndex,upsCounter,-1,0);
							}
						}
						else if (new sutil().sCheckUPSStatus(old_ups_status,1) == 1) {
							old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 1);
							new util().cclsetUPSInfoData(Monitor1.osName,725,-1,"",-1L,cclportIndex,upsCounter,-1,0);
						}
					}

	    			tmpString = ResultString.substring(43, 44);
					i = ToIntNormal(tmpString);
					if (i!=-1) {
						// Bit 512 follows column 43 directly. setUPSStatusInfo and
						// clearUPSStatusInfo are skipped or used depending on whether item 601 is
						// 5.
						test_status=new util().cclgetUPSInfoInt(Monitor1.osName,601,cclportIndex,upsCounter,-1,0);
						if (i==1) {
							old_ups_status=new sutil().sSetUPSStatus(old_ups_status, 512);
							if (test_status != 5)
								new util().setUPSStatusInfo(512, cclProtocol, cclportIndex, upsCounter);
						}
						if (i==0){
							old_ups_status=new sutil().sClearUPSStatus(old_ups_status, 512);
							if (test_status == 5)
								new util().clearUPSStatusInfo(512, cclProtocol, cclportIndex, upsCounter);
						}
					}

	    			tmpString = ResultString.substring(44, 45);
	    			tmpString = ResultString.substring(45, 46);
					i = ToIntNormal(tmpString);
					// Column 45 is only stored for protocol 12.
					if (i != -1 && cclProtocol == 12) {
						new util().cclsetUPSInfoData(Monitor1.osName,720,i,"",-1L,cclportIndex,upsCounter,-1,0);
					}
				    // The status word is written back only on this success path.
				    new util().cclsetUPSInfoData(Monitor1.osName,701,old_ups_status,"",-1L,cclportIndex,upsCounter,-1,0);
	    		}
	    		break;

	    	case 2:
	        	// Command 2 reply: 62-74 characters starting with '(', with space-separated fields
	        	// and then flag letters.
	        	if ((ResultString.length() >= 62) && (ResultString.length() <= 74)) {
	        		if (ResultString.charAt(0) != '(') returnDataError = 1;
	        	}
	        	else {
	        		returnDataError = 1;
	        	}
	        	
			    tmpNumber = 5;

			    lost_count = new util().cclgetUPSInfoInt(Monitor1.osName,711,cclportIndex,upsCounter,-1,0);
		    	old_ups_status = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
			    
		    	loadReturnNormal = 0;

				// After 5 failures in a row, lost_count is clamped to 6 and status 16 is raised
				// once. Below that, each failure queues a re-check.
				if (returnDataError == 1) {
		    		if (autoSearch() != 1) {
				    	lost_count = lost_count + 1;
				    	if (lost_count >= tmpNumber) {
				    		lost_count = tmpNumber + 1;
					    	if(new sutil().sCheckUPSStatus(old_ups_status,16) == 0) new util().setUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
				    	}
				    	else {
				    		SendSantak1Check();
				    	}
			    		new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);
		    		}
		    		break;
		    	}
		    	
		    	// On a good reply, status 16 is cleared only if the failure threshold had been
		    	// reached. lost_count is then reset to 0.
		    	if (autoSearch() != 1) {
				    if (lost_count >= tmpNumber && new sutil().sCheckUPSStatus(old_ups_status,16) == 1) {
				    	old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 16);
				    	new util().clearUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
				    }
				    
				    lost_count = 0;
				    new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);

					first = 1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";	// input voltage
					// A missing space ends parsing. The remaining fields keep their old values,
					// and the status word is not written back to 701 on this step.
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
	                	tmpFloat = (float)(tmpFloat+0.5);
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
					i = (int)tmpFloat;
					if(i != -1) new util().cclsetUPSInfoData(Monitor1.osName,902,i,"",-1L,cclportIndex,upsCounter,-1,0);

					first = second+1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
	                	tmpFloat = (float)(tmpFloat+0.5);
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
					i = (int)tmpFloat;
					new util().cclsetUPSInfoData(Monitor1.osName,904,i,"",-1L,cclportIndex,upsCounter,-1,0);
					
					first = second+1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
					try{
	                	tmpFloat = new Float(tmpString).floatValue();
	                	tmpFloat = (float)(tmpFloat+0.5);
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
					i = (int)tmpFloat;
					new util().cclsetUPSInfoData(Monitor1.osName,905,i,"",-1L,cclportIndex,upsCounter,-1,0);
					
					// one field is skipped here
					first = second+1;
					second=ResultString.indexOf(" ", first);
					first = second+1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";	// output voltage
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
					try{
	                	tmpFloat = new Float(tmpString).floatValue();
	                	tmpFloat = (float)(tmpFloat+0.5);
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
					i = (int)tmpFloat;
					new util().cclsetUPSInfoData(Monitor1.osName,1003,i,"",-1L,cclportIndex,upsCounter,-1,0);

					first = second+1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
					i = ToIntNormal(tmpString);
					// Load values of 150 or more are ignored.
					if((i!=-1)&&(i < 150)) new util().cclsetUPSInfoData(Monitor1.osName,1005,i,"",-1L,cclportIndex,upsCounter,-1,0);
					
					first = second+1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
					i = ToIntNormal(tmpString);
					if((i!=-1)&&(i < 150)) new util().cclsetUPSInfoData(Monitor1.osName,1004,i,"",-1L,cclportIndex,upsCounter,-1,0);

					first = second+1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
	                i = (int)(tmpFloat*10);
   				    new util().cclsetUPSInfoData(Monitor1.osName,901,i,"",-1L,cclportIndex,upsCounter,-1,0);

					first = second+1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
					i = ToIntNormal(tmpString);
					// Zero or unparsable values leave items 906 and 907 unchanged.
					if((i!=-1)&&(i > 0)) new util().cclsetUPSInfoData(Monitor1.osName,906,i,"",-1L,cclportIndex,upsCounter,-1,0);

					first = second+1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
					i = ToIntNormal(tmpString);
					if((i!=-1)&&(i > 0)) new util().cclsetUPSInfoData(Monitor1.osName,907,i,"",-1L,cclportIndex,upsCounter,-1,0);

					first = second+1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
	                i = (int)(tmpFloat*10);
   				    new util().cclsetUPSInfoData(Monitor1.osName,802,i,"",-1L,cclportIndex,upsCounter,-1,0);

					first = second+1;
					second=ResultString.indexOf(" ", first);
					tmpString = "0";
					if (second == -1) {break;}
					tmpString = ResultString.substring(first,second);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
	                	tmpFloat = (float)(tmpFloat+0.5);
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
					i = (int)tmpFloat;
   				    new util().cclsetUPSInfoData(Monitor1.osName,803,i,"",-1L,cclportIndex,upsCounter,-1,0);

					// UPS status flags: letters A..N after the last field
					aa = 0;
					bb = 0;
					cc = 0;
					dd = 0;
					ee = 0;
					ff = 0;
					gg = 0;
					hh = 0;
					ii = 0;
					jj = 0;
					kk = 0;
					ll = 0;
					mm = 0;
					nn = 0;

					ccc = ' ';
					if (ResultString.length()>second) {
						// The scan stops before the last character, so the trailing terminator is
						// never read as a flag.
						for (int j=second+1;j<ResultString.length()-1;j++) {
							ccc = ResultString.charAt(j);
						
							if (ccc=='A')	{ aa = 1; }
							else if (ccc=='B')	{ bb = 1; }
							else if (ccc=='C')	{ cc = 1; }
							else if (ccc=='D')	{ dd = 1; }
							else if (ccc=='E')	{ ee = 1; }
							else if (ccc=='F')	{ ff = 1; }
							else if (ccc=='G')	{ gg = 1; }
							else if (ccc=='H')	{ hh = 1; }
							else if (ccc=='I')	{ ii = 1; }
							else if (ccc=='J')	{ jj = 1; }
							else if (ccc=='K')	{ kk = 1; }
							else if (ccc=='L')	{ ll = 1; }
							else if (ccc=='M')	{ mm = 1; }
							else if (ccc=='N')	{ nn = 1; }
						}
					}
					
					i = aa;

					if (i!=-1) {
						if (i==1) {
							// Bit 32 needs bit 64 clear and a nonzero output reading. If either
							// condition fails while 32 is set, 32 is dropped and items 804 and 702
							// are reset.
							if(new sutil().sCheckUPSStatus(old_ups_status,32) == 0 &&
								new sutil().sCheckUPSStatus(old_ups_status,64) == 0 &&
								new util().cclgetUPSInfoInt(Monitor1.osName,1003,cclportIndex,upsCounter,-1,0) != 0){
            					old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 32);
            					new util().setUPSStatusInfo(32, cclProtocol, cclportIndex, upsCounter);
							}
							if(new sutil().sCheckUPSStatus(old_ups_status,32) == 1 &&
								(new sutil().sCheckUPSStatus(old_ups_status,64) == 1 ||
								new util().cclgetUPSInfoInt(Monitor1.osName,1003,cclportIndex,upsCounter,-1,0) == 0)) {
            					old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 32);
        						new util().cclsetUPSInfoData(Monitor1.osName,804,0,"",-1L,cclportIndex,upsCounter,-1,0);
        						tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName,809,cclportIndex,upsCounter,-1,0);
	            				new util().cclsetUPSInfoData(Monitor1.osName,702,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
							}
						}
						else if (new sutil().sCheckUPSStatus(old_ups_status,32) == 1) {
							old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 32);
            				new util().clearUPSStatusInfo(32, cclProtocol, cclportIndex, upsCounter);
						}
					}

					i = bb;
					
					if (i!=-1) {
						if (i == 1 && new sutil().sCheckUPSStatus(old_ups_status, 2) != 1 && new sutil().sCheckUPSStatus(old_ups_status, 32) == 1){
							old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 2);
							new util().setUPSStatusInfo(2, cclProtocol, cclportIndex, upsCounter);
						}
						if (i == 0 && new sutil().sCheckUPSStatus(old_ups_status, 2) == 1) {
							old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 2);
						}
					}

					i = cc;
					
					if (i!=-1) {
						if (i==1) {
							if (new sutil().sCheckUPSStatus(old_ups_status,64) == 0) {
                                old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 64);
                                new util().cclwriteLastEvent(20, cclportIndex, upsCounter);
                                new util().cclsetUPSInfoData(Monitor1.osName,138,6,"",-1L,cclportIndex,upsCounter,-1,0);
							}
						}
						else if (new sutil().sCheckUPSStatus(old_ups_status,64) == 1) {
                            old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 64);
                            new util().cclwriteLastEvent(5, cclportIndex, upsCounter);
						}
					}

					i = new util().cclgetUPSInfoInt(Monitor1.osName,1003,cclportIndex,upsCounter,-1,0);
					if (i == 0) {
						if (new sutil().sCheckUPSStatus(old_ups_status,8) != 1 && new sutil().sCheckUPSStatus(old_ups_status,64) == 0) {
							old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 8);
							new util().cclwriteLastEvent(27, cclportIndex, upsCounter);
						}
					}
					else if (new sutil().sCheckUPSStatus(old_ups_status,8) == 1) {
						old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 8);
					}
			        if (new sutil().sCheckUPSStatus(old_ups_status,64) == 1) {
        				old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 8);
					}
					
					i = dd;
					
					if (i!=-1) {
						if (i==1) {
							if (new sutil().sCheckUPSStatus(old_ups_status,1) != 1) {
								old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 1);
								new util().cclsetData(Monitor1.osName,112,3,"",cclportIndex,0);
                                new util().cclwriteLastEvent(28, cclportIndex, upsCounter);
                                new util().cclsetUPSInfoData(Monitor1.osName,138,2,"",-1L,cclportIndex,upsCounter,-1,0);
							}
						}
						else if (new sutil().sCheckUPSStatus(old_ups_status,1) == 1){
							old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 1);
							new util().cclsetUPSInfoData(Monitor1.osName,725,-1,"",-1L,cclportIndex,upsCounter,-1,0);
						}
					}

					i = ee;
					
					if (i!=-1) {
						test_status=new util().cclgetUPSInfoInt(Monitor1.osName,601,cclportIndex,upsCounter,-1,0);
						if (i==1) {
							old_ups_status=new sutil().sSetUPSStatus(old_ups_status, 512);
							if (test_status != 5)
								new util().setUPSStatusInfo(512, cclProtocol, cclportIndex, upsCounter);
						}
						if (i==0){
							old_ups_status=new sutil().sClearUPSStatus(old_ups_status, 512);
							if (test_status == 5)
								new util().clearUPSStatusInfo(512, cclProtocol, cclportIndex, upsCounter);
						}
					}

					i = ii;
					i = jj;
					
					// Flag J sets item 601 to 3 and logs event 17. This is skipped when 601 is
					// already 5 or 3.
					if (i!=-1) {
						test_status = new util().cclgetUPSInfoInt(Monitor1.osName,601,cclportIndex,upsCounter,-1,0);
						
						if ((i == 1) && (test_status != 5) && (new util().cclgetUPSInfoInt(Monitor1.osName,601,cclportIndex,upsCounter,-1,0) != 3)) {
        					new util().cclsetUPSInfoData(Monitor1.osName,601, 3,"",-1L,cclportIndex,upsCounter,-1,0);
        					new util().cclwriteLastEvent(17, cclportIndex, upsCounter);
        					new util().cclsetUPSInfoData(Monitor1.osName,138, 8,"",-1L,cclportIndex,upsCounter,-1,0);
						}
					}

					i = kk;
					
					i = ll;
					
					i = mm;

					i = nn;
				
					// Flag N sets bit 4 and clears bit 4096. Without N, a load of 100 or more sets
					// bit 4096.
					if (i==1) {
						if (new sutil().sCheckUPSStatus(old_ups_status,4) == 0) {
							old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 4);
							new util().setUPSStatusInfo(4, cclProtocol, cclportIndex, upsCounter);
						}
    		    		old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 4096);
    		    	}
					else {
						if (new sutil().sCheckUPSStatus(old_ups_status,4) == 1) {
							old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 4);
							loadReturnNormal = 1;
						}

						i = new util().cclgetUPSInfoInt(Monitor1.osName,1004,cclportIndex,upsCounter,-1,0);
						
						if (i >= 100) {
	        				if (new sutil().sCheckUPSStatus(old_ups_status,4096) == 0) {
	            				old_ups_status = new sutil().sSetUPSStatus(old_ups_status, 4096);
	        					new util().setUPSStatusInfo(4096, cclProtocol, cclportIndex, upsCounter);
	        				}
						}
	        			else if (new sutil().sCheckUPSStatus(old_ups_status,4096) == 1) {
            				old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 4096);
							loadReturnNormal = 1;
	        			}
					}

					// The "load normal" event 8 is logged only once both bit 4 and bit 4096 are
					// clear.
					if (loadReturnNormal == 1) {
			            loadReturnNormal = 0;
						if (new sutil().sCheckUPSStatus(old_ups_status,4096) == 0 && new sutil().sCheckUPSStatus(old_ups_status,4) == 0) {
        	            	new util().cclwriteLastEvent(8, cclportIndex, upsCounter);
						}
					}
				
				    new util().cclsetUPSInfoData(Monitor1.osName,701,old_ups_status,"",-1L,cclportIndex,upsCounter,-1,0);
		    	}
		    	break;

	    	case 3:
    			// Command 3 reply is 57 characters starting with '('. Characters 1-2 are stored as
    			// text in item 725 whenever they parse as hex, even if the length check failed.
    			if (ResultString.length() != 57) {
    				returnDataError = 1;
    			}
    			else if (ResultString.charAt(0) != '(') returnDataError = 1;
				
	    		try {
	    			tmpString = ResultString.substring(1, 3);
	    	    	Integer.parseInt(tmpString, 16);
	    	    	new util().cclsetUPSInfoData(Monitor1.osName,725,-1,tmpString,-1L,cclportIndex,upsCounter,-1,0);
	    	    }
	    	    catch (Exception e) {
	    	    }

	    		break;
	    		
	    	case 4:
    			// Command 4 reply is comma-separated and must not start with '('. A missing comma
    			// stops parsing, and the fields already stored remain.
    			if ((ResultString.length() < 30)) returnDataError = 1;
    			else if (ResultString.charAt(0) == '(') returnDataError = 1;

				if (returnDataError != 1) {
					commaPos = ResultString.indexOf(',', 0);
					if (commaPos == -1) { returnDataError = 1; break; }

					tmpString = ResultString.substring(0, commaPos);

		    		// Set UPS line type 
					if (cclProtocol == 1) {	//1KNN
				    	new util().cclsetUPSInfoData(Monitor1.osName,502,-1,"ON-LINE",-1L,cclportIndex,upsCounter,-1,0);

		    			// For 1KNN the digits between 'C' and 'K' in the first field choose item
		    			// 508. Example: "C6K" gives 1, and "C3K" or no match gives 0.
		    			first = tmpString.indexOf("C",0);
		    			second = tmpString.indexOf("K",first+1);
						if (first != -1 && second != -1) {
				    		tmpString2 = tmpString.substring(first+1,second);
				    		i = ToIntNormal(tmpString2);
							if (i <= 3) new util().cclsetUPSInfoData(Monitor1.osName,508,0,"",-1L,cclportIndex,upsCounter,-1,0);
							else new util().cclsetUPSInfoData(Monitor1.osName,508,1,"",-1L,cclportIndex,upsCounter,-1,0);
						}
						else {
							new util().cclsetUPSInfoData(Monitor1.osName,508,0,"",-1L,cclportIndex,upsCounter,-1,0);
						}	
				    }
					else if ((cclProtocol != 4) && (cclProtocol != 12)) { 
				    	new util().cclsetUPSInfoData(Monitor1.osName,502,-1,tmpString,-1L,cclportIndex,upsCounter,-1,0);
					}
					else {
						new util().cclsetUPSInfoData(Monitor1.osName,502,-1,"LINE-INT",-1L,cclportIndex,upsCounter,-1,0);
					}				
					new util().cclsetUPSInfoData(Monitor1.osName,501,1,"",-1L,cclportIndex,upsCounter,-1,0);
					new util().cclsetUPSInfoData(Monitor1.osName,505,1,"",-1L,cclportIndex,upsCounter,-1,0);

					prevCommaPos = commaPos;
					commaPos = ResultString.indexOf(',', prevCommaPos + 1);
					if (commaPos == -1) { returnDataError = 1; break; }

					tmpString = ResultString.substring(prevCommaPos + 1, commaPos);

					i = ToIntNormal(tmpString);
					
					prevCommaPos = commaPos;
					commaPos = ResultString.indexOf(',', prevCommaPos + 1);
					if (commaPos == -1) { returnDataError = 1; break; }
					
					prevCommaPos = commaPos;
					commaPos = ResultString.indexOf(',', prevCommaPos + 1);
					if (commaPos == -1) { returnDataError = 1; break; }
					
					tmpString = ResultString.substring(prevCommaPos + 1, commaPos);
					i = ToIntNormal(tmpString);
					if ((i != -1) && (i < 1000)) {
						new util().cclsetUPSInfoData(Monitor1.osName,504,i,"",-1L,cclportIndex,upsCounter,-1,0);
					}				
					
					prevCommaPos = commaPos;
					commaPos = ResultString.indexOf(',', prevCommaPos + 1);
					if (commaPos == -1) { returnDataError = 1; break; }
					
					tmpString = ResultString.substring(prevCommaPos + 1, commaPos);
					
					i = ToIntNormal(tmpString);

					prevCommaPos = commaPos;
					commaPos = ResultString.indexOf(',', prevCommaPos + 1);
					if (commaPos == -1) { returnDataError = 1; break; }
					
					tmpString = ResultString.substring(prevCommaPos + 1, commaPos);
					
					tmpInt = ToIntNormal(tmpString);
					
					if (tmpInt != -1) {
						new util().cclsetUPSInfoData(Monitor1.osName,807,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
					}

					prevCommaPos = commaPos;
					commaPos = ResultString.indexOf(',', prevCommaPos + 1);
					if (commaPos == -1) { returnDataError = 1; break; }

					tmpString = ResultString.substring(prevCommaPos + 1, commaPos);
					
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 0;
		    		}
		    		i = (int)(tmpFloat*10);

					// Item 808 is the float times 10, times the count from the earlier field.
					// Example: "12.0" with count 4 gives 480.
					if ((i!=-1) && (tmpInt != -1)) {
						i = i*tmpInt;
						new util().cclsetUPSInfoData(Monitor1.osName,808,i,"",-1L,cclportIndex,upsCounter,-1,0);
					}				

					prevCommaPos = commaPos;
					commaPos = ResultString.indexOf(',', prevCommaPos + 1);
					if (commaPos == -1) { returnDataError = 1; break; }

					prevCommaPos = commaPos;
				}

				break;

	    	case 5:
	    		// Command 5 reply must be exactly 29 characters starting with '('. Any other reply
	    		// changes nothing here, but it is still not returned as an error.
	    		if (ResultString.length() == 29 && ResultString.charAt(0) == '(') {
	    			tmpString = ResultString.substring(1, 5);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
		    		}
		    		catch (Exception e) {
		    			// Defaults on a parse failure: 46.0 for 713 and 54.0 for 714, stored as
		    			// 460 and 540.
		    			tmpFloat = 46.0F;
		    		}
	                i = (int)(tmpFloat*10.0);
	                new util().cclsetUPSInfoData(Monitor1.osName,713,i,"",-1L,cclportIndex,upsCounter,-1,0);

	    			tmpString = ResultString.substring(6, 10);
	                try{
	                	tmpFloat = new Float(tmpString).floatValue();
		    		}
		    		catch (Exception e) {
		    			tmpFloat = 54.0F;
		    		}
	                i = (int)(tmpFloat*10.0);
	                new util().cclsetUPSInfoData(Monitor1.osName,714,i,"",-1L,cclportIndex,upsCounter,-1,0);

	    			tmpString = ResultString.substring(11, 14);
	    			try{
	    				tmpInt = Integer.parseInt(tmpString);
	    				new util().cclsetUPSInfoData(Monitor1.osName,715,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
	    			}
	    			catch (Exception e) {
	    			}

	    			tmpString = ResultString.substring(15, 18);
	    			try{
	    				tmpInt = Integer.parseInt(tmpString);
	    				new util().cclsetUPSInfoData(Monitor1.osName,716,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
	    			}
	    			catch (Exception e) {
	    			}

	    			// 'E' enables and 'D' disables the option letters that follow
	    			pp = 0;
	    			bb = 0;
	    			kk = 0;
	    			cc = 0;
	    			rr = 0;
	    			oo = 0;
	    			aa = 0;
	    			bbb = 0;
	    			ccc = ' ';
	    			for (int j=19;j<28;j++) {
	    				ccc = ResultString.charAt(j);

	    				if (ccc=='E')	{ bbb = 1; }
	    				else if (ccc=='D')	{ bbb = 0; }
	    				else if (ccc=='p')	{ pp = bbb; }
	    				else if (ccc=='b')	{ bb = bbb; }
	    				else if (ccc=='k')	{ kk = bbb; }
	    				else if (ccc=='c')	{ cc = bbb; }
	    				else if (ccc=='r')	{ rr = bbb; }
	    				else if (ccc=='o')	{ oo = bbb; }
	    				else if (ccc=='a')	{ aa = bbb; }
	    			}
	    			i = pp;
	    			new util().cclsetUPSInfoData(Monitor1.osName,719,i,"",-1L,cclportIndex,upsCounter,-1,0);
	    			i = bb;
	    			new util().cclsetUPSInfoData(Monitor1.osName,720,i,"",-1L,cclportIndex,upsCounter,-1,0);
	    			i = kk;
	    			new util().cclsetUPSInfoData(Monitor1.osName,717,i,"",-1L,cclportIndex,upsCounter,-1,0);
	    			i = cc;
	    			new util().cclsetUPSInfoData(Monitor1.osName,718,i,"",-1L,cclportIndex,upsCounter,-1,0);
	    			i = rr;
	    			new util().cclsetUPSInfoData(Monitor1.osName,722,i,"",-1L,cclportIndex,upsCounter,-1,0);
	    			i = oo;
	    			new util().cclsetUPSInfoData(Monitor1.osName,721,i,"",-1L,cclportIndex,upsCounter,-1,0);
	    		}
	    		break;

	    	case 15:
	    		if (ResultString.length()>=3 && ResultString.length()<=8){
	    			if(ResultString.charAt(0) != '(')
	    				returnDataError = 1;
	    	    }else{
	    	    	returnDataError = 1;
	    	    }

	    		break;

	    	case 18:
	    		if (ResultString.indexOf("CENTRALION", 0)!=-1)
	    			new util().cclsetUPSInfoData(Monitor1.osName,503,-1,"CENTRALION",-1L,cclportIndex,upsCounter,-1,0);
    			else
    				new util().cclsetUPSInfoData(Monitor1.osName,503,-1,"",-1L,cclportIndex,upsCounter,-1,0);
	    		break;

	    	case 19:
	    		// Command 19 reply is 22-23 characters, with '#' at 0 and spaces at 6, 10 and 16.
	    		if ((ResultString.length() >= 22) && (ResultString.length() <= 23)) {
	    			if (ResultString.charAt(0) != '#' || ResultString.charAt(6) != ' ' || ResultString.charAt(10) != ' '
	    					|| ResultString.charAt(16) != ' ') {
	    				returnDataError = 1;
	    			}
	    		}
	    		else {
	    			returnDataError = 1;
	    		}

			    tmpNumber = 5;

			    lost_count = new util().cclgetUPSInfoInt(Monitor1.osName,711,cclportIndex,upsCounter,-1,0);
		    	old_ups_status = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
				
		    	if (returnDataError == 1) {
		    		if (autoSearch() != 1) {
				    	lost_count = lost_count + 1;
				    	if (lost_count >= tmpNumber) {
				    		lost_count = tmpNumber + 1;
					    	if(new sutil().sCheckUPSStatus(old_ups_status,16) == 0) {
				    			new util().setUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
				            	if (cclProtocol == 12) {
				            		bClaireModelDetected = false;
				            		bReadClaireError = true;
				            	}
					    	}
				    	}
				    	else {
					    	SendSantak1Check();
					    }
			    		new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);
		    		}
		    		break;
		    	}

	    		if (autoSearch() != 1) {
			    	if ((lost_count >= tmpNumber) && new sutil().sCheckUPSStatus(old_ups_status,16) == 1) {
				    	old_ups_status = new sutil().sClearUPSStatus(old_ups_status, 16);
		    			new util().clearUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
    			    	new util().cclsetUPSInfoData(Monitor1.osName,701,old_ups_status,"",-1L,cclportIndex,upsCounter,-1,0);
			    	}

			    	lost_count = 0;
			    	new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);
	    		}

	    		// Protocols 4 and 12 get a default line type when item 502 is empty.
	    		if (cclProtocol == 4 || cclProtocol == 12) {
	    			tmpString = new util().cclgetUPSInfoString(Monitor1.osName,502,cclportIndex,upsCounter,-1,0);
	    			if (tmpString == null || tmpString.equals("")) {
	    				new util().cclsetUPSInfoData(Monitor1.osName,502,-1,"LINE-INT",-1L,cclportIndex,upsCounter,-1,0);
	    			}
	    		}

	    		spacePos = ResultString.indexOf(' ', 1);
	    		if (spacePos == -1) { returnDataError = 1; break; }

	    		tmpString = ResultString.substring(1, spacePos);
                try{
                	tmpFloat = new Float(tmpString).floatValue();
	    		}
	    		catch (Exception e) {
	    			tmpFloat = 0;
	    		}
	    		i = (int)tmpFloat;
	    		// Only values from 1 to 999 are stored.
	    		if ((i > 0) && (i < 1000)) {
	    			new util().cclsetUPSInfoData(Monitor1.osName,504,i,"",-1L,cclportIndex,upsCounter,-1,0);
	    		}

	    		prevSpacePos = spacePos;
	    		spacePos = ResultString.indexOf(' ', prevSpacePos + 1);
	    		if (spacePos == -1) { returnDataError = 1; break; }

	    		tmpString = ResultString.substring(prevSpacePos + 1, spacePos);

	    		prevSpacePos = spacePos;
	    		spacePos = ResultString.indexOf(' ', prevSpacePos + 1);
	    		if (spacePos == -1) { returnDataError = 1; break; }

	    		tmpString = ResultString.substring(prevSpacePos + 1, spacePos);
                try{
                	tmpFloat = new Float(tmpString).floatValue();
	    		}
	    		catch (Exception e) {
	    			tmpFloat = 0;
	    		}
	    		i = (int)(tmpFloat*10);
	    		if (i != -1) {
	    			new util().cclsetUPSInfoData(Monitor1.osName,808,i,"",-1L,cclportIndex,upsCounter,-1,0);
	    		}
	    		// Item 807 is derived from the tenths value. Example: "24.0" gives 240, and
	    		// 240/120 = 2.
	    		i = i / 120;
	    		new util().cclsetUPSInfoData(Monitor1.osName,807,i,"",-1L,cclportIndex,upsCounter,-1,0);
	    		break;

	    	case 23:
	    		// Command 23 reply is 1-3 characters starting with 'C'.
	    		if (ResultString.length()>=1 && ResultString.length()<=3){
	    			if(ResultString.charAt(0) != 'C')
	    				returnDataError = 1;
	    	    }else{
	    	    	returnDataError = 1;
	    	    }
	    		break;

	    	// Commands 24-30 are the protocol 12 model probes. Their failures count toward status
	    	// 16 only for protocol 12 and outside auto-search. For 25-30 they count only while 16
	    	// is not already set.
	    	case 24:
	    		// Command 24 reply is "GR", a digit and a terminator. Any other form breaks out at
	    		// once, before the error counting below.
	    		if (ResultString.length()!=4) {
	    			returnDataError = 1;
	    			break;
	    		}
        		if (!(ResultString.charAt(0)=='G' && ResultString.charAt(1)=='R')) {
    	    		returnDataError = 1;
    	    		break;
        		}
	    		
	    		if (returnDataError != 1) {
			    	tmpString = ResultString.substring(2,3);
			    	try{
			    		tmpInt = Integer.parseInt(tmpString);
			    		new util().cclsetUPSInfoData(Monitor1.osName,728,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
				    	// The model is marked detected only if no probe error occurred earlier in
				    	// the current cycle.
				    	if (!bReadClaireError) bClaireModelDetected = true;
			    	}
			    	catch (Exception e) {
				    	bReadClaireError = true;
			    		bClaireModelDetected = false;
			    		returnDataError = 1;
			    	}
				}
				else {
					bReadClaireError = true;
					bClaireModelDetected = false;
				}
	    		
			    tmpNumber = 5;
			    
			    lost_count = new util().cclgetUPSInfoInt(Monitor1.osName,711,cclportIndex,upsCounter,-1,0);
		    	old_ups_status = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
				
		    	if (returnDataError == 1 && autoSearch() != 1 && cclProtocol == 12) {
			    	lost_count = lost_count + 1;
			    	if (lost_count >= tmpNumber) {
			    		lost_count = tmpNumber + 1;
				    	if(new sutil().sCheckUPSStatus(old_ups_status,16) == 0) {
			    			new util().setUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
			            	if (cclProtocol == 12) {
			            		bClaireModelDetected = false;
			            		bReadClaireError = true;
			            	}
				    	}
			    	}
		    		new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);
		    	}
	    		break;

	    	case 25:
	    		if (ResultString.length()!=4) {
	    			returnDataError = 1;
	    			break;
	    		}
        		if (!(ResultString.charAt(0)=='A' && ResultString.charAt(1)=='R')) {
    	    		returnDataError = 1;
    	    		break;
        		}
	    		
	    		if (returnDataError != 1) {
			    	tmpString = ResultString.substring(2,3);
			    	try{
			    		tmpInt = Integer.parseInt(tmpString);
			    		new util().cclsetUPSInfoData(Monitor1.osName,722,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
			    	}
			    	catch (Exception e) {
				    	bReadClaireError = true;
			    		returnDataError = 1;
			    	}
				}
				else {
					bReadClaireError = true;
				}
	    		
			    tmpNumber = 5;
			    
			    lost_count = new util().cclgetUPSInfoInt(Monitor1.osName,711,cclportIndex,upsCounter,-1,0);
		    	old_ups_status = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
				
		    	if (returnDataError == 1 && autoSearch() != 1 && cclProtocol == 12 && new sutil().sCheckUPSStatus(old_ups_status,16) == 0) {
			    	lost_count = lost_count + 1;
			    	if (lost_count >= tmpNumber) {
			    		lost_count = tmpNumber + 1;
		    			new util().setUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
		            	if (cclProtocol == 12) {
		            		bClaireModelDetected = false;
		            		bReadClaireError = true;
		            	}
			    	}
		    		new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);
		    	}
	    		break;

	    	case 26:
	    		if (ResultString.length()!=4) {
	    			returnDataError = 1;
	    			break;
	    		}
        		if (!(ResultString.charAt(0)=='A' && ResultString.charAt(1)=='T')) {
    	    		returnDataError = 1;
    	    		break;
        		}
	    		
	    		if (returnDataError != 1) {
			    	tmpString = ResultString.substring(2,3);
			    	try{
			    		tmpInt = Integer.parseInt(tmpString);
			    		new util().cclsetUPSInfoData(Monitor1.osName,729,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
			    	}
			    	catch (Exception e) {
				    	bReadClaireError = true;
			    		returnDataError = 1;
			    	}
				}
				else {
					bReadClaireError = true;
				}
	    		
			    tmpNumber = 5;
			    
			    lost_count = new util().cclgetUPSInfoInt(Monitor1.osName,711,cclportIndex,upsCounter,-1,0);
		    	old_ups_status = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
				
		    	if (returnDataError == 1 && autoSearch() != 1 && cclProtocol == 12 && new sutil().sCheckUPSStatus(old_ups_status,16) == 0) {
			    	lost_count = lost_count + 1;
			    	if (lost_count >= tmpNumber) {
			    		lost_count = tmpNumber + 1;
		    			new util().setUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
		            	if (cclProtocol == 12) {
		            		bClaireModelDetected = false;
		            		bReadClaireError = true;
		            	}
			    	}
		    		new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);
		    	}
	    		break;

	    	case 27:
	    		if (ResultString.length()!=4) {
	    			returnDataError = 1;
	    			break;
	    		}
        		if (!(ResultString.charAt(0)=='I' && ResultString.charAt(1)=='P')) {
    	    		returnDataError = 1;
    	    		break;
        		}
	    		
	    		if (returnDataError != 1) {
	    			if (ResultString.charAt(2)=='W') {
	    				new util().cclsetUPSInfoData(Monitor1.osName,912,1,"",-1L,cclportIndex,upsCounter,-1,0);
	    			}
	    			else if (ResultString.charAt(2)=='G') {
	    				new util().cclsetUPSInfoData(Monitor1.osName,912,2,"",-1L,cclportIndex,upsCounter,-1,0);
	    			}
	    			else if (ResultString.charAt(2)=='N') {
	    				new util().cclsetUPSInfoData(Monitor1.osName,912,0,"",-1L,cclportIndex,upsCounter,-1,0);
	    			}
	    			else {
				    	bReadClaireError = true;
			    		returnDataError = 1;
	    			}
				}
				else {
					bReadClaireError = true;
				}
	    		
			    tmpNumber = 5;
			    
			    lost_count = new util().cclgetUPSInfoInt(Monitor1.osName,711,cclportIndex,upsCounter,-1,0);
		    	old_ups_status = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
				
		    	if (returnDataError == 1 && autoSearch() != 1 && cclProtocol == 12 && new sutil().sCheckUPSStatus(old_ups_status,16) == 0) {
			    	lost_count = lost_count + 1;
			    	if (lost_count >= tmpNumber) {
			    		lost_count = tmpNumber + 1;
		    			new util().setUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
		            	if (cclProtocol == 12) {
		            		bClaireModelDetected = false;
		            		bReadClaireError = true;
		            	}
			    	}
		    		new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);
		    	}
	    		break;

	    	case 28:
	    		// Command 28 reply is 3 characters, and the first two must be decimal.
	    		if (ResultString.length()!=3) {
	    			returnDataError = 1;
	    			break;
	    		}
	    		
	    		if (returnDataError != 1) {
			    	tmpString = ResultString.substring(0,2);
			    	try{
			    		tmpInt = Integer.parseInt(tmpString);
			    		new util().cclsetUPSInfoData(Monitor1.osName,813,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
			    	}
			    	catch (Exception e) {
				    	bReadClaireError = true;
			    		returnDataError = 1;
			    	}
				}
				else {
					bReadClaireError = true;
				}
	    		
			    tmpNumber = 5;
			    
			    lost_count = new util().cclgetUPSInfoInt(Monitor1.osName,711,cclportIndex,upsCounter,-1,0);
		    	old_ups_status = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
				
		    	if (returnDataError == 1 && autoSearch() != 1 && cclProtocol == 12 && new sutil().sCheckUPSStatus(old_ups_status,16) == 0) {
			    	lost_count = lost_count + 1;
			    	if (lost_count >= tmpNumber) {
			    		lost_count = tmpNumber + 1;
		    			new util().setUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
		            	if (cclProtocol == 12) {
		            		bClaireModelDetected = false;
		            		bReadClaireError = true;
		            	}
			    	}
		    		new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);
		    	}
	    		break;

	    	case 29:
	    		// Command 29 reply is 4 characters, and the first three must be decimal. Unlike
	    		// the other probes, a failure does not set bReadClaireError.
	    		if (ResultString.length() != 4) {
					returnDataError = 1;
				}
				if (returnDataError != 1) {
					tmpString = ResultString.substring(0, 3);
					try{
						tmpInt = Integer.parseInt(tmpString);
			            new util().cclsetUPSInfoData(Monitor1.osName,806,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
					}
			    	catch (Exception e) {
				    	returnDataError = 1;
					}
				}
		    	
			    tmpNumber = 5;
			    
			    lost_count = new util().cclgetUPSInfoInt(Monitor1.osName,711,cclportIndex,upsCounter,-1,0);
		    	old_ups_status = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
		    	if (returnDataError == 1 && autoSearch() != 1 && cclProtocol == 12 && new sutil().sCheckUPSStatus(old_ups_status,16) == 0) {
			    	lost_count = lost_count + 1;
			    	if (lost_count >= tmpNumber) {
			    		lost_count = tmpNumber + 1;
		    			new util().setUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
		            	if (cclProtocol == 12) {
		            		bClaireModelDetected = false;
		            		bReadClaireError = true;
		            	}
			    	}
		    		new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);
		    	}
		    	break;
	    		
	    	case 30:
	    		if (ResultString.length() != 4) {
					returnDataError = 1;
					break;
				}
				if (!(ResultString.charAt(0)=='S' && ResultString.charAt(1)=='D')) {
					returnDataError = 1;
					break;
				}
	    		
				if (returnDataError != 1) {
		    		tmpString = ResultString.substring(2, 3);
		    		try{
						tmpInt = Integer.parseInt(tmpString);
			    		new util().cclsetUPSInfoData(Monitor1.osName,730,tmpInt,"",-1L,cclportIndex,upsCounter,-1,0);
		    		}
			    	catch (Exception e) {
				    	bReadClaireError = true;
				    	returnDataError = 1;
			    	}
				}
				else {
					bReadClaireError = true;
				}
			    
			    tmpNumber = 5;
			    
			    lost_count = new util().cclgetUPSInfoInt(Monitor1.osName,711,cclportIndex,upsCounter,-1,0);
		    	old_ups_status = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
		    	if (returnDataError == 1 && autoSearch() != 1 && cclProtocol == 12 && new sutil().sCheckUPSStatus(old_ups_status,16) == 0) {
			    	lost_count = lost_count + 1;
			    	if (lost_count >= tmpNumber) {
			    		lost_count = tmpNumber + 1;
		    			new util().setUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
		            	if (cclProtocol == 12) {
		            		bClaireModelDetected = false;
		            		bReadClaireError = true;
		            	}
			    	}
		    		new util().cclsetUPSInfoData(Monitor1.osName,711,lost_count,"",-1L,cclportIndex,upsCounter,-1,0);
		    	}

	    		break;

	    	default:
	    		break;
		}
		
		if (returnDataError==1) {
			return -1;
		}
		else {
			return 1;
		}		
	}

	/**
	 * Returns the next polling command for the current UPS, or -1 when none is due. When a
	 * sequence ends it resets smartCounter, moves upsCounter on, and returns -1. Example for 1KNN
	 * in normal state: 2, 4, 5, -1.
	 */
	int SmartInfo() {
		int cclReturn = -1;
		
    	int tmpInt = new util().cclgetDataInt(Monitor1.osName,2203,cclportIndex,0);
		
    	// Item 2203 is the number of UPS units. Outside 1..256, no polling command is given.
    	if (tmpInt <= 0 || tmpInt > 256) return cclReturn;
    	
		// upsCounter wraps back to 0 once it passes the last unit.
		if (upsCounter < 0 || upsCounter >= tmpInt) upsCounter = 0;

		tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName,701,cclportIndex,upsCounter,-1,0);
	    
	    int status = 0;
	    
	    // Status 16 wins over 32. The lost sequence is used first, then the failure sequence.
	    if (new sutil().sCheckUPSStatus(tmpInt,16) == 1) {
	    	status = 1;
	    }
	    else if (new sutil().sCheckUPSStatus(tmpInt,32) == 1) {
	    	status = 2;
	    }
	    else {
	    	status = 0;
	    }

		// The protocol is re-read for each unit. Protocols without a branch here, such as 2 and 5,
		// always return -1.
		cclProtocol = new util().cclgetDataIntExt(Monitor1.osName,2205,cclportIndex,0,upsCounter);
	    
		switch(cclProtocol) {
	    	case 1:						// 1KNN
	    		switch(status) {
	    		// 一般狀況
	    		case 0:
		    		if ((smartCounter < command_1KNN_general_numbers) && (smartCounter >= 0)) {
				    	cclReturn = command_1KNN_general[smartCounter];
		    			smartCounter++;
		    		}
		    		else {
		        		smartCounter = 0;
				    	upsCounter++;
		    		}
	    			break;
	    		case 1:
		    		if ((smartCounter < command_1KNN_lost_numbers) && (smartCounter >= 0)) {
				    	cclReturn = command_1KNN_lost[smartCounter];
		    			smartCounter++;
		    		}
		    		else {
		        		smartCounter = 0;
				    	upsCounter++;
		    		}
	    			break;
	    		case 2:
		    		if ((smartCounter < command_1KNN_failure_numbers) && (smartCounter >= 0)) {
				    	cclReturn = command_1KNN_failure[smartCounter];
		    			smartCounter++;
		    		}
		    		else {
		        		smartCounter = 0;
				    	upsCounter++;
		    		}
	    			break;
	    		}
	    		break;
	    	case 4:
	    		switch(status) {
	    		case 0:
	    		case 2:
		    		if ((smartCounter < command_CTLOFFLINE_general_numbers) && (smartCounter >= 0)) {
				    	cclReturn = command_CTLOFFLINE_general[smartCounter];
		    			smartCounter++;
		    		}
		    		else {
		        		smartCounter = 0;
				    	upsCounter++;
		    		}
	    			break;
	    		case 1:
		    		if ((smartCounter < command_CTLOFFLINE_lost_numbers) && (smartCounter >= 0)) {
				    	cclReturn = command_CTLOFFLINE_lost[smartCounter];
		    			smartCounter++;
		    		}
		    		else {
		        		smartCounter = 0;
				    	upsCounter++;
		    		}
	    			break;
	    		}
				break;
	    	case 12:
	    		// the model commands are polled until the model has been detected
        		if (!bClaireModelDetected) {
        		    if ((smartCounter < command_Claire_Model_numbers) && (smartCounter >= 0)) {
        		    	cclReturn = command_Claire_Model[smartCounter];
    		    		smartCounter++;
        		    }
        		    else {
    		    		smartCounter = 0;
    		    		bReadClaireError = false;
				    	upsCounter++;
        		    }        			
        		}
        		else {
	        		switch(status) {
	        		case 0:
	        		case 2:
			    		if ((smartCounter < command_Claire_general_numbers) && (smartCounter >= 0)) {
					    	cclReturn = command_Claire_general[smartCounter];
			    			smartCounter++;
			    		}
			    		else {
			        		smartCounter = 0;
					    	upsCounter++;
			    		}
		    			break;
	        		case 1:
			    		if ((smartCounter < command_Claire_lost_numbers) && (smartCounter >= 0)) {
					    	cclReturn = command_Claire_lost[smartCounter];
			    			smartCounter++;
			    		}
			    		else {
			        		smartCounter = 0;
					    	upsCounter++;
			    		}
		    			break;
	        		}            			
        		}
				break;
		}
		
		return cclReturn;
	}
	
	
	/**
	 * Sends one table command, with sPara added before the terminator when it is not empty, and
	 * parses the reply. Returns ReturnData's result, or -1 for an index out of range or a parse
	 * exception. sPara must not be null.
	 */
	int OrderUPS(int indexCommand, String sPara) {
		int returnData = -1;
		String sCommand = null;
		
		if (indexCommand >= 0 && indexCommand < Santak1Class.Santak1Numbers) {
    		if (!sPara.equals("")) {
				sCommand = String.valueOf(Santak1Class.command[indexCommand]) + String.valueOf(sPara);
				sCommand = String.valueOf(sCommand) + String.valueOf(Santak1Class.commandEnd);
    			delay = Santak1Class.readDelay;
    			readTime2 = Santak1Class.readTime[indexCommand];
    			replyLen = Santak1Class.maxReplyLength[indexCommand];
    			cclMode1 = Santak1Class.commandMode[indexCommand];
    		}
    		else {
				sCommand = String.valueOf(Santak1Class.command[indexCommand]) + String.valueOf(Santak1Class.commandEnd);
    			delay = Santak1Class.readDelay;
    			readTime2 = Santak1Class.readTime[indexCommand];
    			replyLen = Santak1Class.maxReplyLength[indexCommand];
    			cclMode1 = Santak1Class.commandMode[indexCommand];
    		}
		}
		
		if ( sCommand != null ) {
			try {
				str2 = SendReceive(sCommand, replyLen);
			}
			catch (Exception e) {
			}
				
			// A missing reply becomes "" so ReturnData reports an error instead of throwing.
			if (str2 == null) str2 = "";
			try {
				returnData = ReturnData(cclProtocol, indexCommand, str2);
			}
			catch (NullPointerException | ArrayIndexOutOfBoundsException e) {

			}
			// Cleared so the reply is not seen again on the next send.
			str2 = "";
		}
		return returnData;
	}

}
