package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;
import privozo.sutil;

/**
 * Each fun* method answers one query by writing its result into SNMPAgent.dataString and its type
 * tag into SNMPAgent.dataType, so the caller must read both fields right after the call and before
 * any other fun* method runs, or it picks up another query's value.
 */
public class replySNMPAgent implements SnmpClient, Runnable
{

// output current of each line and neutral, comma separated
public void funsusOutputCurrent(int sn, int portno) {
// Four values, always in the same order and joined by three commas with no trailing one, e.g.
// "120,5,6,7"; readers split on the comma and rely on position.
int intdata=0;
String strdata = "";

// Every UPS read passes the same trailing -1, 0 and differs only in the item number, sn and
// portno.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1005, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1009, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1010, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1011, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);

// The STRING tag matches the comma-joined text; a reader expecting an INTEGER cannot parse it.
SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsStatus(int sn, int portno) {
int intdata=0;

// Every single-value read is converted with String.valueOf, so a negative int comes out with a
// leading minus sign.
intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 701, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusRemoteCtl() {
int intdata=0;
String strdata = "";

intdata = new util().cclgetDataInt( Monitor1.osName, 261, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";


}

public void funsusEnableShutdownFile() {
int intdata=0;
String strdata = "";

intdata = new util().cclgetDataInt( Monitor1.osName, 262, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusAcceptRemoteDown() {
int intdata=0;
String strdata = "";

intdata = new util().cclgetDataInt( Monitor1.osName, 263, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusAcceptRemoteDownIP() {
int intdata=0;
String strdata = "";

// The string is stored exactly as returned; no CR/LF trimming is done here, unlike
// funupsIdentModel.
strdata = new util().cclgetDataString( Monitor1.osName, 299, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funsusRemoteDownAgentIP() {
int intdata=0;
String strdata = "";

strdata = new util().cclgetDataString( Monitor1.osName, 264, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funsusFreqLowLimit(int sn, int portno) {
int intdata=0;

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 713, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusFreqHighLimit(int sn, int portno) {
int intdata=0;

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 714, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusVoltLowLimit(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 715, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusVoltHighLimit(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 716, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusBypVoltType(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 508, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusSystemDownType() {
int intdata=0;
String strdata = "";

intdata = new util().cclgetDataInt( Monitor1.osName, 204, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusKeyOff(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 717, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusKeyOn(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 718, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusBypassAlarm(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 719, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funsusBatAlarm(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 720, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}


public void funsusEnableBypass(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 721, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}


public void funsusEnableReboot(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 722, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsIdentCellNo(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 807, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsIdentAutoDetect(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 501, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsIdentModel(int sn, int portno) {
int intdata=0;
String strdata = "";

strdata = new util().cclgetUPSInfoString( Monitor1.osName, 502, sn, portno, -1, 0);
// Line-end characters are cut so the reply holds only the model text.
strdata = new sutil().cutCRLF(strdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsIdentAgentSoftwareVersion() {
int intdata=0;
String strdata = "";

// This read takes no sn or portno, so it returns the same value for any UPS.
strdata = new util().cclgetDataString( Monitor1.osName, 506, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsIdentAttachedDevices() {
int intdata=0;
String strdata = "";

strdata = new util().cclgetDataString( Monitor1.osName, 505, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsSecondsOnBattery(int sn, int portno) {
int intdata=0;

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 804, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsEstimatedChargeRemaining(int sn, int portno) {
int intdata=0;

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 806, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}


public void funupsBatteryVoltage(int sn, int portno) {
int intdata=0;

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 802, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsBatteryTemperature(int sn, int portno) {
int intdata=0;

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 803, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsInputFrequency(int sn, int portno) {
int intdata=0;

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 901, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}


// input voltage of each line and neutral, comma separated
public void funupsInputVoltage(int sn, int portno) {
// Same layout as funsusOutputCurrent: four values in fixed order, three commas, no trailing comma.
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 902, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 908, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 909, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 910, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsOutputFrequency(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1002, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

// output voltage of each line and neutral, comma separated
public void funupsOutputVoltage(int sn, int portno) {
// Same four-value layout as the input voltage reply, from the output items.
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1003, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1006, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1007, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1008, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funupsOutputPercentLoad(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1004, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}


public void funupsTestId() {
int intdata=0;
String strdata = "";

intdata = new util().cclgetDataInt( Monitor1.osName, 603, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

public void funupsTestResultsSummary(int sn, int portno) {
int intdata=0;

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 601, sn, portno, -1, 0);
String strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

/**
 * The result always starts "upsagents,value,"; when upsagents is 8 it adds eight module values,
 * each followed by a comma, e.g. "8,3,1,1,0,1,1,1,1,1," with a trailing comma.
 */
public void funsusAUPSModuleInfo(int sn) {
int intdata=0;
String strdata = "";
int i=0;

// This count both starts the string and controls the loop below, so the string always begins with
// it.
int upsagents = new util().cclgetDataIntExt( Monitor1.osName, 2205, sn, 0, 0);

// This read passes sn where the other cclgetDataInt calls pass -1 and has one argument fewer, so
// it is taken for this sn.
intdata = new util().cclgetDataInt( Monitor1.osName, 726, sn, 0);
strdata = String.valueOf(upsagents);
strdata = strdata + ",";
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

// one value per module when the protocol is 8
if (upsagents == 8 ) {

	// The module index i goes in the portno position, so the caller's portno plays no part here.
	for (i=0;i<8;i++) {
		intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 731, sn, i, -1, 0);
		strdata = strdata + String.valueOf(intdata);
		strdata = strdata + ",";
	}

}

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funsusConfigPowerVA(int sn, int portno) {
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 507, sn, portno, -1, 0);
strdata = new String();
strdata = String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "INTEGER";

}

// total output power in W, then each line, comma separated
public void funsusOutputTotalPowerW(int sn, int portno) {
// The total comes first, then three per-line values, e.g. "3000,1000,1000,1000".
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1018, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1012, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1013, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1014, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

// total output power in VA, then each line, comma separated
public void funsusOutputTotalPowerVA(int sn, int portno) {
// Same layout as the W reply: total first, then three per-line values.
int intdata=0;
String strdata = "";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1019, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1015, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1016, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);
strdata = strdata + ",";

intdata = new util().cclgetUPSInfoInt( Monitor1.osName, 1017, sn, portno, -1, 0);
strdata = strdata + String.valueOf(intdata);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funsusSMSSendWay() {
int intdata=0;
String strdata = "";

intdata = new util().cclgetDataInt( Monitor1.osName, 265, -1, 0);


// Prefixing the empty string only turns the int into text; the result equals
// String.valueOf(intdata).
SNMPAgent.dataString = strdata + String.valueOf(intdata);
SNMPAgent.dataType = "INTEGER";

}

public void funsusSMSURL() {
int intdata=0;
String strdata = "";

intdata = new util().cclgetDataInt( Monitor1.osName, 266, -1, 0);


// The value is read with cclgetDataInt and tagged INTEGER, so the SNMP reply carries a number, not
// a text.
SNMPAgent.dataString = strdata + String.valueOf(intdata);
SNMPAgent.dataType = "INTEGER";

}

public void funsusSMSBaudrate() {
int intdata=0;
String strdata = "";


intdata = new util().cclgetDataInt( Monitor1.osName, 271, -1, 0);


SNMPAgent.dataString = strdata + String.valueOf(intdata);
SNMPAgent.dataType = "INTEGER";

}

public void funsusSMSSendPhone() {
int intdata=0;
String strdata = "";

// The returned string is passed on without trimming.
strdata = new util().cclgetDataString( Monitor1.osName, 267, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}

public void funsusSMSRecvPhone() {
int intdata=0;
String strdata = "";

strdata = new util().cclgetDataString( Monitor1.osName, 268, -1, 0);

SNMPAgent.dataString = strdata;
SNMPAgent.dataType = "STRING";

}



}
