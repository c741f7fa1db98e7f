package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;

import privozo.LogClass;
import privozo.sutil;

/*
 * Handlers that fill the SNMP reply fields (SNMPAgent.dataString and
 * SNMPAgent.dataType) for the requested object, reading values through util
 * and counting log lines.
 */
public class replySNMPAgent implements SnmpClient, Runnable {
  static int EventLogLines = 0;
  static int DataLogLines = 0;

  public void funsusOsName() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 107, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString; 
    SNMPAgent.dataType = "INTEGER";
  }
  
  public void funsusEnableBatlowShutdown(int comIndex, int upsNo) {
    int tmpInt = 0;
    StringBuffer tmpSBuf = new StringBuffer("");    
    for (int i=0; i<upsNo; i++) {
      tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 811, comIndex, i, -1, 0);
      tmpSBuf.append(String.valueOf(tmpInt).concat(","));
    }
    SNMPAgent.dataString = tmpSBuf.toString();
    SNMPAgent.dataType = "STRING";
  }

  public void funsusEnableShutdownSystem(int comIndex, int upsNo) {
    int tmpInt = 0;
    StringBuffer tmpSBuf = new StringBuffer("");
    for (int i=0; i<upsNo; i++) {
      tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 812, comIndex, i, -1, 0);
      tmpSBuf.append(String.valueOf(tmpInt).concat(","));
    }
    SNMPAgent.dataString = tmpSBuf.toString();
    SNMPAgent.dataType = "STRING";
  }
    
  public void funsusAdministratorPassword() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 1304, -1, 0);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
  
  public void funsusLastEvent2(int comIndex, int upsNo) {
    int tmpInt = 0;
    String tmpString = "";
    long tmpLong = 0;
    
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 705, comIndex, upsNo, -1, 0);
    tmpString = String.valueOf(tmpInt).concat(",");    
    tmpLong = new util().cclgetUPSInfoLong(Monitor1.osName, 709, comIndex, upsNo, 0);
    tmpString = tmpString.concat(String.valueOf(tmpLong)); 
    tmpString = tmpString.concat(",");
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 706, comIndex, upsNo, -1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt)); 
    tmpString = tmpString.concat(",");
    tmpLong = new util().cclgetUPSInfoLong(Monitor1.osName, 710, comIndex, upsNo, 0);
    tmpString = tmpString.concat(String.valueOf(tmpLong));
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }

  public void funsusEMailSMTPServer() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 216, -1, 0);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
  
  public void funsusEnableEMailAuth() {
    int tmpInt = 0;
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 217, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "STRING";
  }

  public void funsusEMailPassword() {
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 218, -1, 0);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }

  public void funsusMaxEventFileLength() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 304, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusEventNumRecords() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new LogClass().getLogLines2(                              
                          Monitor1.osName, 
                          new util().cclgetDataString(Monitor1.osName, 103, -1, 0));
		new util().cclsetData(Monitor1.osName, 309, tmpInt, "", -1L, 0);	
		EventLogLines = tmpInt;
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusEventRecord() {
    int tmpInt = 0;
    String tmpString = "";
    String tmpString2 = "";
    
    if(SNMPAgent.dataIndex > EventLogLines) {
    	SNMPAgent.dataString = "NULL";
      SNMPAgent.dataType = "NULL";
    	return;
    }
    
    tmpString = new LogClass().getLogRecord(
                          Monitor1.osName, 
                          new util().cclgetDataString(Monitor1.osName, 103, -1, 0),
                          SNMPAgent.dataIndex);
                          
    if (tmpString != null) {
      if (!tmpString.equals("")) {
        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
      } else {
        SNMPAgent.dataString = "NULL";
        SNMPAgent.dataType = "NULL";
      }
    } else {
      SNMPAgent.dataString = "NULL";
      SNMPAgent.dataType = "NULL";
    }

  }

  public void funsusDataRecordInterval() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 302, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString; 
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusMaxDataFileLength() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 303, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString; 
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusDataNumRecords() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new LogClass().getLogLines2(
      Monitor1.osName, 
      new util().cclgetDataString(Monitor1.osName, 102, -1, 0));
    DataLogLines = tmpInt;
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusRemoteDownTaskNumber() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 219, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

	public void funsusDataRecord() {
		int tmpInt = 0;
		String tmpString = "";
		String tmpString2 = "";

    if(SNMPAgent.dataIndex > DataLogLines) {
    	SNMPAgent.dataString = "NULL";
      SNMPAgent.dataType = "NULL";
    	return;
    }

		tmpString = new LogClass().getLogRecord(
			Monitor1.osName,
			new util().cclgetDataString(Monitor1.osName, 102, -1, 0),
			SNMPAgent.dataIndex);
			
    if (tmpString != null) {                      
      if (!tmpString.equals("")) {
        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
      } else {
        SNMPAgent.dataString = "NULL";
        SNMPAgent.dataType = "NULL";
      }
    } else {
      SNMPAgent.dataString = "NULL";
      SNMPAgent.dataType = "NULL";
    }
	}  

	public void funsusRemoteDownTaskData() {
		int tmpInt = 0;
  		String tmpString = "";
	  	String tmpString2 = "";
		int index = SNMPAgent.dataIndex -1;
 		
 		if(index >= 0 && index < 200) { //Maximum 200 tasks

		tmpInt = new util().cclgetDataInt(Monitor1.osName, 220, index, 0);
      		tmpString = String.valueOf(tmpInt);
      		tmpString = tmpString.concat(",");

      		tmpInt = new util().cclgetDataInt(Monitor1.osName, 221, index, 0);
      		tmpString = tmpString.concat(String.valueOf(tmpInt));
     		tmpString = tmpString.concat(",");
      		
      		tmpString2 = new util().cclgetDataString(Monitor1.osName, 222, index, 0);
      		tmpString = tmpString.concat(String.valueOf(tmpString2));
      		tmpString = tmpString.concat(",");

		tmpString2 = new util().cclgetDataString(Monitor1.osName, 223, index, 0);
      		tmpString = tmpString.concat(String.valueOf(tmpString2));
      		tmpString = tmpString.concat(",");
 
	        SNMPAgent.dataString = tmpString;
		SNMPAgent.dataType = "STRING";
	} else {
      		SNMPAgent.dataString = "NULL";
      		SNMPAgent.dataType = "NULL";
    	}
	}  

  public void funsusNoTestEntry() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 1601, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }
  
  public void funsusSchTestOperator() {
    int tmpInt = 0;
    String tmpString = "";
    SNMPAgent.dataString = "CCLCCL";
    SNMPAgent.dataType = "STRING";
  }
  
  public void funsusSchTestSetting() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new sutil().toSNMPSchTestString(
                                1,
                                new util().cclgetDataInt(Monitor1.osName, 1602, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1609, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1603, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1604, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1605, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1606, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1607, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1608, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1610, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1611, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1612, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataString(Monitor1.osName, 1613, SNMPAgent.dataIndex-1, 0));
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
    
  public void funsusNoOnOffEntry() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 1501, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }
  
  public void funsusSchOnOffSetting() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new sutil().toSNMPSchTestString(
                                1,
                                new util().cclgetDataInt(Monitor1.osName, 1502, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1509, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1503, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1504, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1505, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1506, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1507, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1508, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1510, SNMPAgent.dataIndex-1, 0),
                                new util().cclgetDataInt(Monitor1.osName, 1511, SNMPAgent.dataIndex-1, 0),
                                0,
                                new util().cclgetDataString(Monitor1.osName, 1512, SNMPAgent.dataIndex-1, 0));
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
	
  public void funsusEPRC() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 312, SNMPAgent.dataIndex-1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    tmpString = tmpString.concat(",");
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 315, SNMPAgent.dataIndex-1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    tmpString = tmpString.concat(",");
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 316, SNMPAgent.dataIndex-1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    tmpString = tmpString.concat(",");
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 319, SNMPAgent.dataIndex-1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    tmpString = tmpString.concat(",");
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 320, SNMPAgent.dataIndex-1, 0);
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    tmpString = tmpString.concat(",");
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
  
  public void funsusCustomerCnt() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 2103, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }
  
  public void funsusCustomer() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 2104, SNMPAgent.dataIndex-1, 0);
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 2105, SNMPAgent.dataIndex-1, 0);
    tmpString = String.valueOf(tmpString).concat(",");
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
  
  public void funsusEMailToCnt() {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 2106, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusEMailToAddress() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 2107, SNMPAgent.dataIndex-1, 0);
    tmpInt = new util().cclgetDataInt(Monitor1.osName, 2108, SNMPAgent.dataIndex-1, 0);
    tmpString = String.valueOf(tmpString).concat(",");
    tmpString = tmpString.concat(String.valueOf(tmpInt));
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }

  public void funsusBroadcastEPRC() {
    int tmpInt = 0;
    StringBuffer tmpSBuf = new StringBuffer("");
    for (int i=0; i<33; i++) {
      tmpInt = new util().cclgetDataInt(Monitor1.osName, 315, i, 0);
      tmpSBuf.append(String.valueOf(tmpInt).concat(","));
    }
    SNMPAgent.dataString = tmpSBuf.toString();
    SNMPAgent.dataType = "STRING";
  }

  public void funsusEMailEPRC() {
    int tmpInt = 0;
    StringBuffer tmpSBuf = new StringBuffer("");
    for (int i=0; i<33; i++) {
      tmpInt = new util().cclgetDataInt(Monitor1.osName, 316, i, 0);
      tmpSBuf.append(String.valueOf(tmpInt).concat(","));
    }
    SNMPAgent.dataString = tmpSBuf.toString();
    SNMPAgent.dataType = "STRING";
  }

  public void funsusConfigBatteryVoltage(int comIndex, int upsNo) {
    int tmpInt = 0;
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 808, comIndex, upsNo, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusProtocol(int comIndex, int upsNo) {
    int tmpInt = new util().cclgetDataIntExt(Monitor1.osName, 2205, comIndex, 0, upsNo);
    String tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }

  public void funsusAutoSearchComPort() {
    int tmpInt = 0;
    String tmpString = "";
    SNMPAgent.dataString = "0";
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusMailFrom() {
    int tmpInt = 0;
    String tmpString = "";
    tmpString = new util().cclgetDataString(Monitor1.osName, 214, -1, 0);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "STRING";
  }
  
  public void funsusLineType(int comIndex, int upsNo) {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 712, comIndex, upsNo, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusPhaseType(int comIndex, int upsNo) {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 911, comIndex, upsNo, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusOutputPhaseType(int comIndex, int upsNo) {
    int tmpInt = 0;
    String tmpString = "";
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 1020, comIndex, upsNo, -1, 0);
    tmpString = String.valueOf(tmpInt);
    SNMPAgent.dataString = tmpString;
    SNMPAgent.dataType = "INTEGER";
  }
  
  public void funsusMaxVolt(int comIndex, int upsNo) {
    int tmpInt = 0;
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 904, comIndex, upsNo, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
  }

  public void funsusMinVolt(int comIndex, int upsNo) {
    int tmpInt = 0;
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 905, comIndex, upsNo, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
  }  

  public void funsusPositiveBUSVolt(int comIndex, int upsNo) {
    int tmpInt = 0;
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 906, comIndex, upsNo, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
  }  

  public void funsusNegativeBUSVolt(int comIndex, int upsNo) {
    int tmpInt = 0;
    tmpInt = new util().cclgetUPSInfoInt(Monitor1.osName, 907, comIndex, upsNo, -1, 0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
  }
}
