/*
 * Holds network data: local and broadcast addresses per network card, and the state of remote
 * clients. Remote data is kept in grids indexed by client, then port, then UPS. The class has no
 * methods; every field is public and is read and written directly by other code.
 */
package pelrenex;

import java.io.Serializable;

public class NetworkClass implements Serializable {
	/**
	 * Sized MAX_NETWORK_CARD with no +1, so valid card indices run from 0 to MAX_NETWORK_CARD-1.
	 * sBcastIP uses the same range.
	 */
	public String[] sLocalIP = new String[Constants.MAX_NETWORK_CARD];
	public int iBcastNo;
	public String[] sBcastIP = new String[Constants.MAX_NETWORK_CARD];
	public int iInternetEntry;

    /**
     * Client tables use SUPPORTCLIENTNO as their first dimension without a +1. Their port
     * dimension uses MAXPORTNO+1 and their UPS dimension MAXUPSNUM+1, matching the local per-UPS
     * grids.
     */
    public String[] sRemoteHostName = new String[Constants.SUPPORTCLIENTNO];
    public String[] sRemoteIpAddress = new String[Constants.SUPPORTCLIENTNO];
    public int[] iRemotePortNo = new int[Constants.SUPPORTCLIENTNO]; // ### Remote tcp port number ###
	/**
	 * Per-client, per-port tables such as this one have no UPS dimension. RemoteCabinetStatus,
	 * RemoteCabinetShow and RemotePortIndex have the same shape.
	 */
	public String[][] sRemoteComPort = new String[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1]; // ### RemoteAlarm的手动检测端口名称 ###
	public int[][] RemoteUPSNumber = new int[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1]; // ### RemoteAlarm的手动检测UPS数量 ###
	public int[][][] RemoteUPSAddress = new int[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 远程Alarm的手动检测地址 ###
	public int[][][] RemoteProtocol = new int[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### 远程报警的手动检测协议类型 ###
	public int[][][] RemoteupsStatus = new int[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Remote UPS的状态 ###
	public String[][][] sRemoteUPSModel = new String[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### RemoteAlarm的手动检测UPS型号 ###

    /**
     * Fixed at 254 entries, independent of SUPPORTCLIENTNO, so its index range does not follow the
     * client tables.
     */
    public String[] sRemoteSrcIpAddress = new String[254];
	public int[][][] RemoteupsLoadPercent = new int[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Remote UPS的负载百分比 ###
	public int[][] RemoteCabinetStatus = new int[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1]; // ### Remote UPS的机柜的状态 ###
	public int[][][] RemoteModuleStatus = new int[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1][Constants.MAXUPSNUM+1]; // ### Remote UPS的模块的状态 ###
	public int[][] RemoteCabinetShow = new int[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1] ; // ### Remote的柜子显示 ###
	public int[][] RemotePortIndex = new int[Constants.SUPPORTCLIENTNO][Constants.MAXPORTNO+1]; // ### Remote的各个端口号对应的索引 ###
}
