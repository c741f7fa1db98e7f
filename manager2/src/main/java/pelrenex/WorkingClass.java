/*
 * Holds runtime state: monitor and manager flags, log and config file paths, and several buffers
 * for passing commands, actions, events and pop-up messages, each with a write counter and a read
 * counter. The class has no methods and no locking, so any code that shares an instance across
 * threads must order access to the counters itself.
 */
package pelrenex;

/**
 * Unlike the pelrenex classes above it, this class is not Serializable.
 */
public class WorkingClass {
	public int iMonitorRunning = 0;
	public String sDataLogFile = null;
	public String sEventLogFile = null;
	public String sCfgFile = null;
	public String sTempFile = null;
	public String sErrorFile = null; // ### 错误日志记录文件 ###
	public int iOSName; // ### 操作系统类型 ###
	public String sTrapFile = null; // ### TRAP日志文件 ###
	public int[] iImmediateWrite = new int[Constants.MAXPORTNO+1]; // ### 即时写数据 ###
	public int[] iImmediateRead = new int[Constants.MAXPORTNO+1]; // ### 即时读数据 ###
	/**
	 * The second dimension is MAXUPSNUM, not MAXUPSNUM+1 as in the per-UPS grids. Index MAXUPSNUM
	 * is valid there but throws ArrayIndexOutOfBoundsException here. sLongCommandBuffer has the
	 * same shape.
	 */
	public int[][] iImmediateBuffer = new int[Constants.MAXPORTNO+1][Constants.MAXUPSNUM]; // ### 即时数据队列 ###
	public int iSearchComPort;
	public int iSearchingComPort;
	public int iStopMonitor;
	public int iMonitorActionWrite = 0;
	public int iMonitorActionRead = 0;
	/**
	 * Fixed at 32 entries, so iMonitorActionWrite and iMonitorActionRead can index it directly
	 * only while they stay below 32.
	 */
	public int[] iMonitorActionBuffer = new int[32];
	public String sGeneralMessage;
	public int iSettingLanguage;
	public int[] iLongCommandWrite = new int[Constants.MAXPORTNO+1]; // ### Long Command Write ###
	public int[] iLongCommandRead = new int[Constants.MAXPORTNO+1]; // ### Long Command Read ###
	public String[][] sLongCommandBuffer = new String[Constants.MAXPORTNO+1][Constants.MAXUPSNUM]; // ### Long Command Buffer ###
	public int iRunningInitCFGFile = 0; // ### 正在初始化 ###
	public int iInitedCFGFile = 0; // ### 初始化完成 ###
	public int iMonitorIniting = 0; // ### Monitor正在初始化 ###
	public String sFilePath;
	public int iManagerRunning = 0;
	public int iMonitorRunTest = 0;
	public int iManagerRunTest = 0;
	public int iGeneralMessageTime;
	public int iLayout_Tree;
	public int iLineType;

	/**
	 * The write counter is how many events have been written, and the read counter how many have
	 * been taken and handled, so write minus read is the number still waiting. For example, write
	 * 5 and read 3 leaves 2 pending.
	 */
	public int iEventActionWrite = 0; // ### 待写入的事件数量 ###
	public int iEventActionRead = 0; // ### 已经读出并处理完的事件数量 ###
	/**
	 * Both this buffer and sPopMessageBuffer have 128 entries, so a counter used directly as an
	 * index must stay in the range 0 to 127.
	 */
	public String[] sEventActionBuffer = new String[128]; // ### 待处理的事件 ###
	public int iPopMessageWrite = 0; // ### 待写入的信息数量 ###
	public int iPopMessageRead = 0; // ### 已经读出并处理完的信息数量 ###
	public String[] sPopMessageBuffer = new String[128]; // ### 待弹出的信息 ###
}
