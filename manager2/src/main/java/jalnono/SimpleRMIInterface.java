package jalnono;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Defines the interface of the Remote function provider.
 * The most important line within the interface is the "extends Remote"
 * which signals to the Java virtual engine that this is a Remote object.
 * Also note that each function within the remote interface must have the
 * "throws RemoteException" line to allow for network connection interruptions.
 */
public interface SimpleRMIInterface extends Remote {

 //UPS data access functions
 public long getDataLong(int index1,int index2,int index3) throws RemoteException;
 public int getDataInt(int index1,int index2,int index3,int index4) throws RemoteException;
 public String getDataString(int index1,int index2,int index3,int index4) throws RemoteException;
 public String getDataStringExt(int index1,int index2,int index3,int index4,int index5) throws RemoteException;
 public int getDataIntExt(int index1,int index2,int index3,int index4,int index5) throws RemoteException;
 
 public int getUPSInfoInt(int index1,int index2,int index3,int index4,int index5,int index6) throws RemoteException;
 public long getUPSInfoLong(int index1,int index2,int index3,int index4,int index5) throws RemoteException;
 public String getUPSInfoString(int index1,int index2,int index3,int index4,int index5,int index6) throws RemoteException;
 public int setData(int index1,int index2,int index3, String strData, long longData, int length) throws RemoteException;
 public int setDataIntExt(int index1,int index2,int index3,int index4,long longData, int length
) throws RemoteException;
 
 public int setUPSInfoData(int index1,int index2,int index3, String strData,long longData,int index4,int len1,int len2,int or ) throws RemoteException;

 //General Server Information
 public int RMIServerExit(int index1) throws RemoteException;
 public int RMIServerStop(int index1) throws RemoteException;
 public int   ReadCFG(int index1) throws RemoteException;
 public int   WriteCFG(int index1) throws RemoteException;
 public int   InitMemoryWithCFG(int index1) throws RemoteException;
 public int   InitMemoryWithoutCFG(int index1) throws RemoteException;
 public void  ClearCommandBuffer() throws RemoteException;
 public int   SendLongCommand(int index1,int index2, String strData, int index3,int index4) throws RemoteException;
 public int   DataLogRecord(int index1) throws RemoteException;
 public int   EventLogRecord(int index1,int index2, String strData, String strData2, String strData3, String strData4,int index3) throws RemoteException;
 public int   WriteMsgFile(String strData) throws RemoteException;

 //UPS Setup
 public void  initPelreNex() throws RemoteException;
 public void  initPortInfo() throws RemoteException;

 public void  setAUPSMasterData(int device) throws RemoteException;
 public void  copy3A3ModuleData(int src,int dest,int len) throws RemoteException;
}
