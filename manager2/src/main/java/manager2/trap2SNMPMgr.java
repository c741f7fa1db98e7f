/*
 * Listens for SNMP packets on local port 2200 and copies the comma-separated agent reports they
 * carry into shared tables. start() opens the shared SNMPMgr.trap2Session with one instance as its
 * client and runs a second instance as a one-second timer thread; because every field is static,
 * both instances share state. Incoming PDUs go callback → AddNetworkList → getCommandNo. The timer
 * goes run → reDraw → SNMPSend: it ages out agents that stopped reporting and periodically sends
 * discovery and inform requests. Static busy flags make concurrent callbacks or sends wait up to
 * three seconds before going ahead.
 */
package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.net.InetAddress;

import sclass.SSNMPMibClass;

public class trap2SNMPMgr implements SnmpClient, Runnable {
  /**
   * Set to 1 while run() is inside reDraw(); run() skips a tick while it is nonzero, so reDraw
   * calls do not overlap on the timer thread.
   */
  static int snmpTimerFlag = 0;
  int tmpProtocol = -1;
  /**
   * Busy flag for SNMPSend. Another caller polls it for up to 3000 ms and then sends anyway, so it
   * limits overlap on the shared session but does not exclude it.
   */
  static int snmpSendFlag = 0;
  /**
   * Busy flag for callback, with the same 3000 ms bounded wait as snmpSendFlag.
   */
  static int snmpCallBack = 0;
  /**
   * Local address given to the session in start(). It is also stamped on every entry this process
   * creates, and reDraw ages only entries carrying this value. start() uses whatever value the
   * field holds when it is called.
   */
  static String bindIP = "";
  /**
   * Destination of the periodic agent-discovery broadcast sent from reDraw.
   */
  static String bcastIP = "255.255.255.255";
  /**
   * Tick counter for reDraw. It counts 1..60 and then 0, so each value comes round once every 61
   * ticks: discovery goes out at tick 1 and inform requests at tick 30.
   */
  static int cclCount = 0;
  
  /**
   * Must run before anything uses SNMPMgr.trap2Session. The first instance is registered as the
   * session client, so its callback receives incoming PDUs. A second instance runs run() on its
   * own thread, which loops forever and never stops.
   */
  public static void start(){
	// For Trap Monitoring
	 SNMPMgr.trap2Session = new SnmpSession(SNMPMgr.api);
	 trap2SNMPMgr snmpSmart = new trap2SNMPMgr();
	 SNMPMgr.trap2Session.addSnmpClient(snmpSmart);
	 String tmpIP[] = new String[1];
	 tmpIP[0] = bindIP;
	 // setLocalAddresses takes an array, so the single bind address is wrapped in a one-element
	 // array.
	 SNMPMgr.trap2Session.setLocalAddresses(tmpIP);	 
	 SNMPMgr.trap2Session.setLocalPort(2200);
	 SNMPMgr.trap2Session.setCommunity("public");
	 try {
	   // A failed open is ignored. The timer thread below is still started, and later sends go
	   // through whatever state the session was left in.
	   SNMPMgr.trap2Session.open();
	 }
	 catch (SnmpException le) {
	 }

   // timer thread: ages out silent agents and sends discovery requests
	 snmpSmart = new trap2SNMPMgr();
	 new Thread(snmpSmart).start();
  }
    
 /**
  * Returns true for every community string, so each PDU the library hands over reaches callback.
  */
 public boolean authenticate(SnmpPDU pdu, String community){
   return true;
 }

 /**
  * Returns false only for a null PDU and true otherwise. If another callback holds snmpCallBack,
  * this one polls every 100 ms for at most 3000 ms before going ahead. PDUs whose command byte is
  * -93 are passed to AddNetworkList; all other PDUs are still acknowledged with true but change
  * nothing.
  */
 public boolean callback(SnmpSession s, SnmpPDU p, int r) {
	int i=0;
	String tmpString = null;
	int tmpInt = 0;
	int tmpInt2 = 0;
	int remoteProtocol = -1;
	int portIndex = 0;
	int upsIndex = 0;
	String tmpString2 = "";
	int remoteBuffer = -1;
	int dataOK = -1;
	
	if(p == null) return false;
	
	if(snmpCallBack == 1){
		long ddd = System.currentTimeMillis();
		while(System.currentTimeMillis() - ddd < 3000){
			if(snmpCallBack==0) break;
			try{Thread.sleep(100);}catch(InterruptedException e){}
		}
	}	
	// The flag is set before parsing and cleared afterwards, so a second callback that arrives
	// meanwhile waits in the loop above.
	snmpCallBack = 1;
    if(p.getCommand()==-93){
    	AddNetworkList(p);
    } 
	snmpCallBack = 0;	
	
	return true;
  }
  
  /**
   * Part of the SnmpClient callback set; it discards the library's debug text.
   */
  public void debugPrint(String s) {
  }
  
  /**
   * Builds one variable binding and appends it to p. A realByte other than -1 is used as the ASN.1
   * tag directly; otherwise the type name picks the tag. For example "GAUGE" gives 66 and
   * "IPADDRESS" gives 64, and "BITS" shares tag 4 with "STRING". An unknown type name, or a value
   * that SnmpVar.createVariable rejects, returns without touching p.
   */
  static void addvarbind(SnmpPDU p, SnmpOID oid, String dataType, String data, byte realByte) {
	  byte b;
	  if(realByte!=-1){
      b = realByte;
	  } else {
      if (dataType.equals("INTEGER")) {
        b = (byte)2;
      }
      else if (dataType.equals("STRING")) {
        b = (byte)4;
      }
      else if (dataType.equals("GAUGE")) {
        b = (byte)66;
      }
      else if (dataType.equals("TIMETICKS")) {
        b = (byte)67;
      }
      else if (dataType.equals("OPAQUE")) {
        b = (byte)68;
      }
      else if (dataType.equals("IPADDRESS")) {
        b = (byte)64;
      }
      else if (dataType.equals("COUNTER")) {
        b = (byte)65;
      }
      else if (dataType.equals("OID")) {
        b = (byte)6;
      }
      else if (dataType.equals("BITS")) {
        b = (byte)4;
      }
      else if (dataType.equals("NULL")) {
        b = (byte)5;
      }
      else {
        return;
      }
	  }
	  SnmpVar var = null;
      try {
        var = SnmpVar.createVariable(data, b);
      }
      catch (SnmpException le) {
        return;
      }  
      SnmpVarBind varbind = new SnmpVarBind(oid, var);
      p.addVariableBinding(varbind);
  }

/**
 * Parses one agent report. The first binding's OID decides the kind: code 600 means a LAN agent,
 * stored in Manager2 arrays; code 201 means an internet agent, stored through mautil under numeric
 * keys; any other code drops the PDU. After that, each binding is dispatched on its own code.
 * redrawFlag records whether any displayed value changed, and it is signalled once at the end.
 */
public void AddNetworkList(SnmpPDU pdu){
	int i = 0;
	int j = 0;
	int redrawFlag = 0;
	
	String tmpString = "";
	int tmpInt = 0;
	int bInternet = 0;
    
	// i is still 0 here, so the first binding is classified. getCommandNo also updates
	// SNMPMgr.dataOID and dataIndex as a side effect.
	tmpString = pdu.getObjectID(i).toString();
	tmpInt = getCommandNo(tmpString);

	try{
		// Reports whose source address is the loopback address are discarded.
		if(pdu.getAddress().getHostAddress().toString().equals("127.0.0.1"))
			return;

		if(tmpInt==600){
			bInternet = 0;
            tmpString = pdu.getVariable(i).toString();
     		int first = 0;
     		// The host-name check needs a comma after the first field. Without one, the check is
     		// skipped and the report is processed.
     		int second = tmpString.indexOf(',', first);
     		if(second != -1){
     			String tmpStr2 = tmpString.substring(first, second);
     			try{
     				// ignore reports coming from this host
     				if(InetAddress.getLocalHost().getHostName().toString().equals(tmpStr2))
     					return;
     			}catch(Exception e){}
     		}
		} else if(tmpInt==201){
			bInternet = 1;
		} else {
			return;
		}

		// Looks for the sender among the first iNetworkEntry addresses. A match zeroes its
		// INFORM_REQ_COUNT, which reDraw increments every tick, and that keeps the entry from
		// being aged out. With no match, i ends equal to iEntry and the new agent takes slot
		// iEntry.
		if(bInternet==0){

			int iEntry = Manager2.iNetworkEntry;
			for(i=0; i<iEntry; i++){
				String sIPAddress = Manager2.sIpAddress[i];
				if(pdu.getAddress().getHostAddress().toString().equals(sIPAddress)){
					SNMPMgr.INFORM_REQ_COUNT[i] = 0;
					break;
				}
			}
			// At most 254 LAN entries are kept. The item is added before parsing so that its
			// arrays can be filled, but it becomes counted only at the commit step after the loop.
			if(i == iEntry && i<254){
				new mautil().maAddOneNetworkItem();
			}
			// When the table already holds 254 entries, i is 254 and the whole PDU is ignored
			// apart from the final redraw check.
			if(i<254){
				// Walks the bindings until getObjectID returns null. j is advanced before
				// dispatch, so j-1 is the index of the binding being handled.
				while(pdu.getObjectID(j) != null){
					tmpString = pdu.getObjectID(j).toString();
					j++;
					tmpInt = getCommandNo(tmpString);
					// The payload is "host,portCount,com0,ups0,com1,ups1,...#lan0;lan1;". For
					// example, "pc1,2,COM1,3,COM2,1,#0;1;" gives host "pc1", 2 ports, names COM1
					// and COM2, UPS counts 3 and 1, and LAN indexes 0 and 1. Each field must end
					// with a comma. The breaks at the host and count fields leave the whole
					// binding loop, not just this case.
					if(tmpInt==600){
						tmpString = pdu.getVariable(j-1).toString();
						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) break;
							String tmpStr2 = tmpString.substring(first, second);
							Manager2.sHostName[i] = tmpStr2;
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second == -1) break;
								tmpStr2 = tmpString.substring(first, second);
								int tmpInt2;
								try{
									tmpInt2 = Integer.parseInt(tmpStr2);
								}catch(Exception e){tmpInt2=0;}
								// A count that cannot be parsed becomes 0, and any count above 5
								// is cut to 5, so at most five port pairs are read.
								if(tmpInt2 > 5) tmpInt2 = 5;
								
								// redrawFlag is raised only when a stored value actually changes,
								// so repeated identical reports do not trigger a redraw.
								if(Manager2.agentPortNo[i]!=tmpInt2){
									Manager2.agentPortNo[i]=tmpInt2;
									redrawFlag = 1;									
								}
								// A missing comma inside the pair loop ends only this loop; the
								// '#' section below is still parsed.
								for(int k=0; k<tmpInt2; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										Manager2.sComPort[i][k] = tmpStr2;
										first = second + 1;
										second = tmpString.indexOf(',', first);
										if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){tmpInt=0;}
										if(Manager2.UPSNumber[i][k]!=tmpInt) {
											Manager2.UPSNumber[i][k]=tmpInt;
											redrawFlag = 1;
										}
								}
							// LAN port indexes follow '#', each terminated by ';'
							first = tmpString.indexOf('#', 0);
							if(first != -1){
								int k=0;
								second = tmpString.indexOf(';', first+1);
								while(second != -1){
									tmpStr2 = tmpString.substring(first+1, second);
									try{
										tmpInt = Integer.parseInt(tmpStr2);
									}catch(Exception e){tmpInt=0;}
									Manager2.lanPortIndex[i][k] = tmpInt;
									k++;
									first = second;
									second = tmpString.indexOf(';', first+1);
								}
							}
					} else if(tmpInt==601){
						tmpString = pdu.getVariable(j-1).toString();

						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
							String tmpStr2 = tmpString.substring(first, second);
							int portIndex;
							try{
								portIndex = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}
							
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second == -1) continue;
								tmpStr2 = tmpString.substring(first, second);
								int upsIndex;
								try{
									upsIndex = Integer.parseInt(tmpStr2);
								}catch(Exception e){continue;}
								for(int k=0; k<upsIndex; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){break;}
										if(Manager2.UPSAddress[i][portIndex][k]!=tmpInt){
											Manager2.UPSAddress[i][portIndex][k] = tmpInt;
											redrawFlag = 1;
										}
								}
					} else if(tmpInt==602){
						tmpString = pdu.getVariable(j-1).toString();

						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
							String tmpStr2 = tmpString.substring(first, second);
							int portIndex;
							try{
								portIndex = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}
							
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second==-1) continue;
								tmpStr2 = tmpString.substring(first, second);
								int upsIndex;
								try{
									upsIndex = Integer.parseInt(tmpStr2);
								}catch(Exception e){continue;}
								for(int k=0; k<upsIndex; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){break;}
										if(Manager2.upsProtocol[i][portIndex][k]!=tmpInt){
											Manager2.upsProtocol[i][portIndex][k] = tmpInt;
											redrawFlag = 1;
										}
								}
					} else if(tmpInt==603){
						tmpString = pdu.getVariable(j-1).toString();

						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
							String tmpStr2 = tmpString.substring(first, second);
							int portIndex;
							try{
								portIndex = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}
							
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second == -1) continue;
								tmpStr2 = tmpString.substring(first, second);
								int upsIndex;
								try{
									upsIndex = Integer.parseInt(tmpStr2);
								}catch(Exception e){continue;}
								for(int k=0; k<upsIndex; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){break;}
										if(Manager2.upsStatus[i][portIndex][k]!=tmpInt){
											Manager2.upsStatus[i][portIndex][k] = tmpInt;
											redrawFlag = 1;
										}
								}
					} else if(tmpInt==2004){
						tmpString = pdu.getVariable(j-1).toString();

						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
							String tmpStr2 = tmpString.substring(first, second);
							int portIndex;
							try{
								portIndex = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}
							
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second == -1) continue;
								tmpStr2 = tmpString.substring(first, second);
								int upsIndex;
								try{
									upsIndex = Integer.parseInt(tmpStr2);
								}catch(Exception e){continue;}
								for(int k=0; k<upsIndex; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){break;}
										if(Manager2.upsLoadPercent[i][portIndex][k]!=tmpInt){
											Manager2.upsLoadPercent[i][portIndex][k] = tmpInt;
											redrawFlag = 1;
										}
								}
					} else if(tmpInt==5903){
						tmpString = pdu.getVariable(j-1).toString();

						int remoteProtocol = 0;
						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
							String tmpStr2 = tmpString.substring(first, second);
							try{
								remoteProtocol = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}
							if(remoteProtocol == 6){
								first = second + 1;
								second = tmpString.indexOf(',', first);
								if(second==-1) continue;
									tmpStr2 = tmpString.substring(first, second);
									int portIndex;
									try{
										portIndex = Integer.parseInt(tmpStr2);
									}catch(Exception e){continue;}

								first = second + 1;
								second = tmpString.indexOf(',', first);
								if(second == -1) continue;
									tmpStr2 = tmpString.substring(first, second);
									try{
										tmpInt = Integer.parseInt(tmpStr2);
									}catch(Exception e){continue;}
									if(Manager2.cabinetStatus[i][portIndex]!=tmpInt){
										Manager2.cabinetStatus[i][portIndex]=tmpInt;
										redrawFlag = 1;
									}
									continue;
							}else
								if(remoteProtocol == 8){
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second == -1) continue;
								tmpStr2 = tmpString.substring(first, second);
								int portIndex;
								try{
									portIndex = Integer.parseInt(tmpStr2);
								}catch(Exception e){continue;}
								
								first = second + 1;
								second = tmpString.indexOf(',', first);
								if(second == -1) continue;
									tmpStr2 = tmpString.substring(first, second);
									try{
										tmpInt = Integer.parseInt(tmpStr2);
									}catch(Exception e){continue;}
									if(Manager2.cabinetStatus[i][portIndex]!=tmpInt){
										Manager2.cabinetStatus[i][portIndex]=tmpInt;
										redrawFlag = 1;
									}

									for(int k=0; k<8; k++){
										first = second + 1;
										second = tmpString.indexOf(',', first);
										if(second == -1) break;
											tmpStr2 = tmpString.substring(first, second);
											try{
												tmpInt = Integer.parseInt(tmpStr2);
											}catch(Exception e){break;}
											// moduleStatus writes are skipped when the entry index
											// is outside the array's first dimension.
											if(i<Manager2.moduleStatus.length){
												if(Manager2.moduleStatus[i][portIndex][k]!=tmpInt){
													Manager2.moduleStatus[i][portIndex][k]=tmpInt;
													redrawFlag = 1;
												}
											}
									}
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) continue;
									tmpStr2 = tmpString.substring(first, second);
									try{
										tmpInt = Integer.parseInt(tmpStr2);
									}catch(Exception e){continue;}
									if(Manager2.cabinetShow[i][portIndex]!=tmpInt){
										Manager2.cabinetShow[i][portIndex]=tmpInt;
										redrawFlag = 1;
									}
							}
					} else if(tmpInt==604){
						tmpString = pdu.getVariable(j-1).toString();

						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;

						String tmpStr2 = tmpString.substring(first, second);
						int portIndex;
						try{
							portIndex = Integer.parseInt(tmpStr2);
						}catch(Exception e){continue;}

						first = second + 1;
						second = tmpString.indexOf(',', first);
						if(second == -1) continue;
						tmpStr2 = tmpString.substring(first, second);
						int upsIndex;
						try{
							upsIndex = Integer.parseInt(tmpStr2);
						}catch(Exception e){continue;}

						for(int k=0; k<upsIndex; k++){
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second == -1) break;

							tmpStr2 = tmpString.substring(first, second);
							if(!Manager2.sUPSModel[i][portIndex][k].equals(tmpStr2)){
								Manager2.sUPSModel[i][portIndex][k]=tmpStr2;
								redrawFlag = 1;
							}
						}
					}
				}
				// Commits a new entry only now, after its arrays are filled: it records the sender
				// address and the local bind address, resets the age counter, and raises
				// iNetworkEntry so the entry becomes counted.
				if(i == iEntry && i<254){
					Manager2.sIpAddress[i]=pdu.getAddress().getHostAddress();
					Manager2.sLocalIpAddress[i]	= bindIP;
					Manager2.iNetworkEntry = i+1;
					SNMPMgr.INFORM_REQ_COUNT[i] = 0;
					redrawFlag = 1;
				}
			}
		}else {
			// The internet branch keeps the entry count under key 1928 and each entry's address
			// under 1930. A matching sender has its INFORM_INTERNET_COUNT zeroed, and bindIP is
			// written under 1938 to mark which local address last heard from it.
			int iEntry = new mautil().magetDataInt(Manager2.osName, 1928, -1, 0);
			for(i=0; i<iEntry; i++){
				String sIPAddress = new mautil().magetDataString(Manager2.osName, 1930, i, 0);
				if(pdu.getAddress().getHostAddress().toString().equals(sIPAddress)){
					SNMPMgr.INFORM_INTERNET_COUNT[i] = 0;
					new mautil().masetData(Manager2.osName, 1938, -1, bindIP, i, 0);
					break;
				}
			}
			// An unknown sender is taken only while fewer than 32 internet entries exist;
			// otherwise the PDU is dropped without the redraw check.
			if(i == iEntry && i >= 32) return;
				while(pdu.getObjectID(j) != null){
					tmpString = pdu.getObjectID(j).toString();
					j++;
					tmpInt = getCommandNo(tmpString);
					
					// Same layout as code 600, stored under host 1929, port count 1931, port names
					// 1932, UPS counts 1933 and LAN indexes 1946. Unlike the LAN case, a missing
					// comma inside the pair loop returns from the whole method, and this case
					// never raises redrawFlag.
					if(tmpInt==201){
						tmpString = pdu.getVariable(j-1).toString();
						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) break;
							String tmpStr2 = tmpString.substring(first, second);
							new mautil().masetData(Manager2.osName, 1929, -1, tmpStr2, i, 0);
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second == -1) break;
								tmpStr2 = tmpString.substring(first, second);
								int tmpInt2;
								try{
									tmpInt2 = Integer.parseInt(tmpStr2);
								}catch(Exception e){tmpInt2=0;}
								if(tmpInt2 > 5) tmpInt2 = 5;
								
								new mautil().masetData(Manager2.osName, 1931, tmpInt2, "", i, 0);
								for(int k=0; k<tmpInt2; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) return;
										tmpStr2 = tmpString.substring(first, second);
										new mautil().masetData(Manager2.osName, 1932, i, tmpStr2, k, 0);
										first = second + 1;
										second = tmpString.indexOf(',', first);
										if(second == -1) return;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){tmpInt=0;}
										new mautil().masetDataIntExt(Manager2.osName, 1933, i, tmpInt, k, 0);
								}
								// LAN port indexes follow '#', each terminated by ';'
								first = tmpString.indexOf('#', 0);
								if(first != -1){
									int k=0;
									second = tmpString.indexOf(';', first+1);
									while(second != -1){
										tmpStr2 = tmpString.substring(first+1, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){tmpInt=0;}
										new mautil().masetDataIntExt(Manager2.osName, 1946, i, tmpInt, k, 0);
										k++;
										first = second;
										second = tmpString.indexOf(';', first+1);
									}
								}
					} else if(tmpInt==202){
						tmpString = pdu.getVariable(j-1).toString();
						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
                  
							String tmpStr2 = tmpString.substring(first, second);
							int portIndex;
							try{
								portIndex = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}
							
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second == -1) continue;
								tmpStr2 = tmpString.substring(first, second);
								int upsIndex;
								try{
									upsIndex = Integer.parseInt(tmpStr2);
								}catch(Exception e){continue;}
								for(int k=0; k<upsIndex; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){break;}
										if(tmpInt!=new mautil().magetUPSInfoInt(Manager2.osName, 1934, portIndex, k, i, 0)){
											new mautil().masetUPSInfoData(Manager2.osName, 1934, tmpInt, "", -1L, portIndex, k, i, 0);
											redrawFlag = 1;
										}
								}
					} else if(tmpInt==203){
						tmpString = pdu.getVariable(j-1).toString();
						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
							String tmpStr2 = tmpString.substring(first, second);
							int portIndex;
							try{
								portIndex = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}
							
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second==-1) continue;
								tmpStr2 = tmpString.substring(first, second);
								int upsIndex;
								try{
									upsIndex = Integer.parseInt(tmpStr2);
								}catch(Exception e){continue;}
								for(int k=0; k<upsIndex; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){break;}
										if(tmpInt!=new mautil().magetUPSInfoInt(Manager2.osName, 1935, portIndex, k, i, 0)){
											new mautil().masetUPSInfoData(Manager2.osName, 1935, tmpInt, "", -1L, portIndex, k, i, 0);
											redrawFlag = 1;
										}
								}
					} else if(tmpInt==205){
						tmpString = pdu.getVariable(j-1).toString();
						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
							String tmpStr2 = tmpString.substring(first, second);
							int portIndex;
							try{
								portIndex = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}
							
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second == -1) continue;
								tmpStr2 = tmpString.substring(first, second);
								int upsIndex;
								try{
									upsIndex = Integer.parseInt(tmpStr2);
								}catch(Exception e){continue;}
								for(int k=0; k<upsIndex; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){break;}
										new mautil().masetUPSInfoData(Manager2.osName, 1936, tmpInt, "", -1L, portIndex, k, i, 0);
								}
					} else if(tmpInt==206){
						tmpString = pdu.getVariable(j-1).toString();
						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
                  
							String tmpStr2 = tmpString.substring(first, second);
							int portIndex;
							try{
								portIndex = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}

							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second==-1) continue;
								tmpStr2 = tmpString.substring(first, second);
								int upsIndex;
								try{
									upsIndex = Integer.parseInt(tmpStr2);
								}catch(Exception e){continue;}
								for(int k=0; k<upsIndex; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										new mautil().masetUPSInfoData(Manager2.osName, 1937, -1, tmpStr2, -1L, portIndex, k, i, 0);
								}
					} else if(tmpInt==2102){
						tmpString = pdu.getVariable(j-1).toString();
						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
							String tmpStr2 = tmpString.substring(first, second);
							int portIndex;
							try{
								portIndex = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}
							first = second + 1;
							second = tmpString.indexOf(',', first);
							if(second == -1) continue;
								tmpStr2 = tmpString.substring(first, second);
								int upsIndex;
								try{
									upsIndex = Integer.parseInt(tmpStr2);
								}catch(Exception e){continue;}
								for(int k=0; k<upsIndex; k++){
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) break;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){break;}
										new mautil().masetUPSInfoData(Manager2.osName, 1941, tmpInt, "", -1L, portIndex, k, i, 0);
								}
					} else if(tmpInt==5904){
						tmpString = pdu.getVariable(j-1).toString();
						int remoteProtocol = 0;
						int first = 0;
						int second = tmpString.indexOf(',', first);
						if(second == -1) continue;
							String tmpStr2 = tmpString.substring(first, second);
							try{
								remoteProtocol = Integer.parseInt(tmpStr2);
							}catch(Exception e){continue;}
							if(remoteProtocol == 6){
								first = second + 1;
								second = tmpString.indexOf(',', first);
								if(second==-1) continue;
									tmpStr2 = tmpString.substring(first, second);
									int portIndex;
									try{
										portIndex = Integer.parseInt(tmpStr2);
									}catch(Exception e){continue;}
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) continue;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){continue;}
										new mautil().masetDataIntExt(Manager2.osName, 1942, i, tmpInt, portIndex, 0);
							}else
							if(remoteProtocol == 8){
								first = second + 1;
								second = tmpString.indexOf(',', first);
								if(second == -1) continue;
									tmpStr2 = tmpString.substring(first, second);
									int portIndex;
									try{
										portIndex = Integer.parseInt(tmpStr2);
									}catch(Exception e){continue;}
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) continue;
										tmpStr2 = tmpString.substring(first, second);
										try{
											tmpInt = Integer.parseInt(tmpStr2);
										}catch(Exception e){continue;}
										new mautil().masetDataIntExt(Manager2.osName, 1942, i, tmpInt, portIndex, 0);
									for(int k=0; k<8; k++){
										first = second + 1;
										second = tmpString.indexOf(',', first);
										if(second == -1) break;
											tmpStr2 = tmpString.substring(first, second);
											try{
												tmpInt = Integer.parseInt(tmpStr2);
											}catch(Exception e){break;}
											new mautil().masetUPSInfoData(Manager2.osName, 1943, tmpInt, "", -1L, portIndex, k, i, 0);
									}
									first = second + 1;
									second = tmpString.indexOf(',', first);
									if(second == -1) continue;
									tmpStr2 = tmpString.substring(first, second);
									try{
										tmpInt = Integer.parseInt(tmpStr2);
									}catch(Exception e){continue;}
									new mautil().masetDataIntExt(Manager2.osName, 1944, i, tmpInt, portIndex, 0);
							}
					}
				}
		}
	}catch(Exception e){
	}
	// Writes 1 under key 135. reDraw writes the same value when it removes entries.
	if(redrawFlag==1)
		new mautil().masetData(Manager2.osName, 135, 1, "", -1L, 0);
}

 /**
  * Calls reDraw about once a second for as long as the process runs. An interrupted sleep is
  * ignored, so the loop does not stop.
  */
 public void run() {
   for(;;) {
        try{Thread.sleep(1000);}catch(InterruptedException e){}

        if(snmpTimerFlag != 0) continue;

        snmpTimerFlag = 1;
	    reDraw();
	    snmpTimerFlag = 0;
    }
  }
   
   /**
    * Runs three steps in order: it ages LAN entries, then internet entries, then sends discovery
    * or inform requests according to cclCount. Only entries whose stored local address equals
    * bindIP are aged. A LAN entry is deleted once its counter passes 180 ticks, and an internet
    * entry once its counter passes 360 ticks; AddNetworkList resets a counter whenever its agent
    * reports.
    */
   void reDraw(){
	   	SnmpPDU pdu2 = new SnmpPDU();
	   	SnmpOID oid;
	   	int i;
	   	int j = Manager2.iNetworkEntry;
	   	int k;
	   	int old_entry = j;
	   	
	   	// Scans from the last entry down, so removing entry i-1 shifts only entries that have
	   	// already been visited.
	   	for(i=j; i>0; i--){
	   		if(bindIP.equals(Manager2.sLocalIpAddress[i-1])){
	   			SNMPMgr.INFORM_REQ_COUNT[i-1]++;
	   			if(SNMPMgr.INFORM_REQ_COUNT[i-1]>180){
					new mautil().maDeleteOneNetworkItem(i-1);
					// The counters move down one place together with the deleted item, so each
					// remaining counter stays aligned with its entry.
					for(k=i-1; k<j-1; k++){
						SNMPMgr.INFORM_REQ_COUNT[k] = SNMPMgr.INFORM_REQ_COUNT[k+1];
						}
					j--;
	   				}
	   			}
	   		}
	    // The reduced count is stored, and a redraw is requested only when entries were actually
	    // removed.
	    Manager2.iNetworkEntry = j;
	    if(old_entry != j)
			new mautil().masetData(Manager2.osName, 135, 1, "", -1L, 0);
	    
	    j = new mautil().magetDataInt(Manager2.osName, 1928, -1, 0);
	    old_entry = j;
	    
	    for(i=j; i>0; i--){
	    	String _ip = new mautil().magetDataString(Manager2.osName, 1938, i-1, 0);
	    	if(bindIP.equals(_ip)){
	    		SNMPMgr.INFORM_INTERNET_COUNT[i-1]++;
	    		if(SNMPMgr.INFORM_INTERNET_COUNT[i-1]>360){
	    			// Removing an internet entry copies every stored field of each later entry
	    			// down one index, across 5 ports and 129 UPS positions per port, because
	    			// storage is indexed by entry position.
	    			for(k=i-1; k<j-1; k++){
						String tmpString = new mautil().magetDataString(Manager2.osName, 1929, k+1, 0);
						new mautil().masetData(Manager2.osName, 1929, -1, tmpString, k, 0);
						tmpString = new mautil().magetDataString(Manager2.osName, 1930, k+1, 0);
						new mautil().masetData(Manager2.osName, 1930, -1, tmpString, k, 0);
						tmpString = new mautil().magetDataString(Manager2.osName, 1938, k+1, 0);
						new mautil().masetData(Manager2.osName, 1938, -1, tmpString, k, 0);
						int tmpInt = new mautil().magetDataInt(Manager2.osName, 1931, k+1, 0);
						new mautil().masetData(Manager2.osName, 1931, tmpInt, "", k, 0);
						for(int p=0; p<5; p++){
							tmpString = new mautil().magetDataStringExt(Manager2.osName, 1932, k+1, 0, p);
							new mautil().masetData(Manager2.osName, 1932, k, tmpString, p, 0);
							tmpInt = new mautil().magetDataIntExt(Manager2.osName, 1933, k+1, 0, p);
							new mautil().masetDataIntExt(Manager2.osName, 1933, k, tmpInt, p, 0);
							tmpInt = new mautil().magetDataIntExt(Manager2.osName, 1946, k+1, 0, p);
							new mautil().masetDataIntExt(Manager2.osName, 1946, k, tmpInt, p, 0);
							
							for(int q=0; q<129; q++){
								tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1934, p, q, k+1, 0);
								new mautil().masetUPSInfoData(Manager2.osName, 1934, tmpInt, "", -1L, p, q, k, 0);
								tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1935, p, q, k+1, 0);
								new mautil().masetUPSInfoData(Manager2.osName, 1935, tmpInt, "", -1L, p, q, k, 0);
								tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1936, p, q, k+1, 0);
								new mautil().masetUPSInfoData(Manager2.osName, 1936, tmpInt, "", -1L, p, q, k, 0);
								tmpString = new mautil().magetUPSInfoString(Manager2.osName, 1937, p, q, k+1, 0);
								new mautil().masetUPSInfoData(Manager2.osName, 1937, -1, tmpString, -1L, p, q, k, 0);
								tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1941, p, q, k+1, 0);
								new mautil().masetUPSInfoData(Manager2.osName, 1941, tmpInt, "", -1L, p, q, k, 0);
							}
						}
						SNMPMgr.INFORM_INTERNET_COUNT[k] = SNMPMgr.INFORM_INTERNET_COUNT[k+1];
	    			}
					j--;
					SNMPMgr.INFORM_INTERNET_COUNT[i-1] = 0;
					}
			}
		}
	   	// The internet entry count is written back on every tick, even when it did not change.
	   	new mautil().masetData(Manager2.osName, 1928, j, "", -1L, 0);
	    if(old_entry != j)
	    	new mautil().masetData(Manager2.osName, 135, 1, "", -1L, 0);
	    
	    String sSrcIP = "";
		cclCount++;
		if(cclCount>60) cclCount=0;
//----------------FIND AGENT			
		if(cclCount==1){
			pdu2.setCommand((byte)-89);
			oid = new SnmpOID(".1.3.6.1.4.1.1437.1.1.3.0");	//CCL-AGENT ID			
			pdu2.addNull(oid);
			SNMPSend(bcastIP, pdu2);
		}
		
		// Inform requests go only to internet entries that were last heard through this bind
		// address, or that have no bind address recorded. Each request is sent to the address
		// stored under 1930 and is built as a fresh PDU.
		if(cclCount==30){
			j = new mautil().magetDataInt(Manager2.osName, 1928, -1, 0);
			for(i=0; i<j; i++){
				sSrcIP = new mautil().magetDataString(Manager2.osName, 1938, i, 0);
				if(sSrcIP.equals(bindIP) || sSrcIP.equals("")){
					pdu2 = new SnmpPDU();
					pdu2.setCommand((byte)-89);
					oid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.1.0");	//CCL-INFORM 
					pdu2.addNull(oid);
					String tmpString = new mautil().magetDataString(Manager2.osName, 1930, i, 0);
					SNMPSend(tmpString, pdu2);
				}
			}
		}		
   }
   
   /**
    * Maps an OID string to a numeric command code, returning -1 when nothing matches. OIDs
    * containing "1437" anywhere are looked up in Sinetec1Mibs; otherwise OIDs containing "33" are
    * looked up in RFC1628Mibs. Rows are scanned in order until one whose OID plus "." is a prefix
    * of the input, or until the "mibEnd" row. The appended dot stops "x.1" from matching "x.10".
    * Each table needs a "mibEnd" row with a third column, because that column is read even when
    * nothing matched.
    */
   public int getCommandNo(String string){
	int returnInt = -1;
	int i = 0;
	String tmpString = "";
	String tmpString2 = "";
	int tmpInt = 0;
	if(string.indexOf("1437")!=-1){
		i = 0;
		tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
		tmpString = String.valueOf(tmpString).concat(".");
		while(!tmpString.startsWith("mibEnd")){
			if(string.startsWith(tmpString)) {
				try{
					returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
				}catch(NumberFormatException e){returnInt = -1;}
				break;
			}
			i++;
			tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
			tmpString = String.valueOf(tmpString).concat(".");
		}
		// When the row has "1" in its third column, the lookup also sets SNMPMgr.dataOID and
		// dataIndex. dataIndex is the last OID component, with negative or unparsable values
		// becoming 0. For example, an input ending in ".7" that matches the row gives dataIndex 7.
		if(SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")){
			SNMPMgr.dataOID = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
      	  
			if(string.startsWith(tmpString)) {
				tmpString2 = string.substring(string.lastIndexOf(".")+1, string.length());
				try{
					tmpInt = Integer.parseInt(tmpString2);
				}catch(NumberFormatException e){tmpInt = 0;}
          
				if(tmpInt<0) tmpInt=0;
				SNMPMgr.dataIndex = tmpInt;
			} else {
				SNMPMgr.dataIndex = 0;
			}
		}
		return returnInt;
	}else {
    	if(string.indexOf("33")!=-1){
    		i = 0;
    		tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
    		tmpString = String.valueOf(tmpString).concat(".");
    		while(!tmpString.startsWith("mibEnd")){
    			if(string.startsWith(tmpString)) {
    				try{
    					returnInt = Integer.parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());
    				}catch(NumberFormatException e){returnInt = -1;}
    				break;
    			}
    			i++;
    			tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
    			tmpString = String.valueOf(tmpString).concat(".");
    		}
    		if(SSNMPMibClass.RFC1628Mibs[i][2].equals("1")){
    			SNMPMgr.dataOID = (String)SSNMPMibClass.RFC1628Mibs[i][0];
    	  
    			if(string.startsWith(tmpString)) {
    				tmpString2 = string.substring(string.lastIndexOf(".")+1, string.length());
    				try{
    					tmpInt = Integer.parseInt(tmpString2);
    				}catch(NumberFormatException e){tmpInt = 0;}
    	        
    				if(tmpInt<0) tmpInt=0;
    				SNMPMgr.dataIndex = tmpInt;
    			} else {
    				SNMPMgr.dataIndex = 0;
    			}
    		}
    		return returnInt;
    	}
	}
	return returnInt;
   }
   
	/**
	 * Finds the row that follows an OID, for a get-next style lookup. The scan keeps advancing
	 * while the input sorts after a row's OID plus "." as a plain string comparison; for example,
	 * ".10" sorts before ".2". The last such row, reached by stepping back one row, decides the
	 * result.
	 */
	public int getNextCommandNo(String string){
		int returnInt = -1;
		int i = 0;
		String tmpString = "";
		String tmpString2 = "";
		int tmpInt = 0;

		i = 0;
		tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
		tmpString = String.valueOf(tmpString).concat(".");
  
		while(!tmpString.startsWith("mibEnd")) {
			if(string.compareTo(tmpString)>0){
				try{
					returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
				}catch(NumberFormatException e){returnInt = -1;}
				i++;
				tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
				tmpString = String.valueOf(tmpString).concat(".");
			} else 
				break;
		}
		i--;
		tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
		// For an indexed row, dataIndex becomes the input's last component plus one when that
		// component is 0 to 30, and 0 otherwise. For example, a trailing ".4" gives 5 and a
		// trailing ".31" gives 0.
		if(SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")){
			SNMPMgr.dataOID = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
    	  
			if(string.startsWith(tmpString)) {
				tmpString2 = string.substring(string.lastIndexOf(".")+1, string.length());
				try{
					tmpInt = Integer.parseInt(tmpString2);
				}catch(NumberFormatException e){tmpInt = 0;}
				if(tmpInt>=0 && tmpInt<=30){
					SNMPMgr.dataIndex = tmpInt+1;
				}else {
					SNMPMgr.dataIndex = 0;
				}
			} else {
				SNMPMgr.dataIndex = 0;
			}
		}else{
			// For a non-indexed row the next row is used instead, and a code of 0 there is treated
			// as no match.
			i++;
      
			SNMPMgr.dataOID = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
			try{
				returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
			}catch(NumberFormatException e){returnInt = -1;}
			if(returnInt == 0) returnInt = -1;
		}
		// Only when Sinetec1Mibs yields no code is RFC1628Mibs scanned. The scan advances while
		// the input sorts at or before each row and returns the last code it read.
		if(returnInt == -1){
			i = 0;
			tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
			tmpString = String.valueOf(tmpString).concat(".");
			while(!tmpString.startsWith("mibEnd")) {
				if(string.compareTo(tmpString)<=0){
					try{
						returnInt = Integer.parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());
					}catch(NumberFormatException e){returnInt = -1;}
					i++;
					tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
					tmpString = String.valueOf(tmpString).concat(".");
				} else 
					break;
			}
		}
		return returnInt;
	}
	   
	/**
	 * Returns 1 when the send succeeds and -1 when the PDU is null or the send throws
	 * SnmpException. Peer name and remote port are set on the one shared session just before
	 * sending, so the busy flag is what keeps two callers from changing them at the same moment.
	 */
	public int SNMPSend(String IP, SnmpPDU sendPDU){
		int cclReturn = 1;
		if(snmpSendFlag==1){
			long ddd = System.currentTimeMillis();
			while(System.currentTimeMillis() - ddd < 3000){
				if(snmpSendFlag==0) break;
				try{Thread.sleep(100);}catch(InterruptedException e){}
			}
		}	
		snmpSendFlag = 1;
		if(sendPDU == null) {
			return -1;
		}
		sendPDU.setCommunity("public");
		SNMPMgr.trap2Session.setPeername(IP);
		SNMPMgr.trap2Session.setRemotePort(SNMPMgr.SNMPUsePort);
		try {
			SNMPMgr.trap2Session.send(sendPDU);
		}
		catch (SnmpException le) {
			cclReturn = -1;
		}
		snmpSendFlag = 0;
		return cclReturn;
  }
   /**
    * Replaces the shared session with a new one bound to the given address on port 2200,
    * registering a fresh instance as its client. The parameter hides the static bindIP, so that
    * field is left unchanged. Any failure is ignored.
    */
   void openSession(String bindIP){
    if(SNMPMgr.trap2Session!=null) closeSession();

    String sSrcIP[] = new String[1];
    sSrcIP[0] = "";

    sSrcIP[0] = bindIP;
    try{
		SNMPMgr.trap2Session = new SnmpSession(SNMPMgr.api);
		SnmpClient snmpSmart = new trap2SNMPMgr();
		SNMPMgr.trap2Session.addSnmpClient(snmpSmart);
		SNMPMgr.trap2Session.setLocalAddresses(sSrcIP);
		SNMPMgr.trap2Session.setLocalPort(2200);
		SNMPMgr.trap2Session.setCommunity("public");
		try{
			SNMPMgr.trap2Session.open();
		}catch(SnmpException le) {}
	}catch(Exception e){}
  }
   
   /**
    * Closes the shared session and sets it to null, ignoring any exception.
    */
   void closeSession(){
	try {
	    if(SNMPMgr.trap2Session!=null){
	    	SNMPMgr.trap2Session.close();
		    SNMPMgr.trap2Session = null;
	    }
	 	}catch (Exception e) {
 	}
   }
}
