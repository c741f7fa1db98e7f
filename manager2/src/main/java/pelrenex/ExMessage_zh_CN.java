/*
 * Supplies simplified Chinese text for a fixed set of string keys as a standard Java
 * ListResourceBundle, covering alert messages, event names, menu and dialog labels, table headings
 * and warnings. Lookup goes through ResourceBundle: its name suffix _zh_CN matches that locale
 * when the bundle is loaded under the base name pelrenex.ExMessage. The bundle then calls
 * getContents, turns the returned rows into a key-to-value map once, and answers later lookups
 * from that map. If a key is not present here, the lookup goes to any parent bundle in the chain,
 * and if no bundle has the key it throws MissingResourceException. Some values contain tokens such
 * as #HOST#, #TIME# and #UPS#, escaped newlines or quotes, and these are returned exactly as
 * written.
 */
package pelrenex;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it needs to stay public and keep
 * its implicit no-argument constructor. Keys are compared as exact, case-sensitive strings, so
 * buttonSelectAll and ButtonSelectAll are two separate entries. Each key can have only one value:
 * if the same key appears in two rows, the bundle keeps whichever row comes later in the array
 * when it builds its map. A caller receives each value as an Object, and getString casts that
 * value to String.
 */
public class ExMessage_zh_CN extends ListResourceBundle {

	/**
	 * The method returns the static array itself, not a copy, so every call hands back the same
	 * rows. ListResourceBundle reads this array when the first lookup happens, not on every
	 * lookup. It also checks the rows as it reads them. A row with a null key or a null value
	 * makes it throw NullPointerException, and a key that is not a String causes a
	 * ClassCastException. Because the map is built only once, any change made to the array after
	 * that first lookup does not appear in later lookups through the same bundle instance.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each inner array is one pair: the first element is the lookup key, and the second is the
	 * Chinese text returned for it. The order of the rows and the comment headings between them
	 * only group the entries for readers; lookups go by key and do not depend on position. The
	 * final modifier fixes which array this field refers to, but the rows inside the array can
	 * still be changed. Some entries hold sentence fragments rather than whole messages, such as
	 * ScheduleText1 and ScheduleText2. Other entries embed numeric limits directly in the text,
	 * such as the ranges in the Dialog_UPSCTL labels.
	 */
	static final Object[][] contents = {
	    {"NO_UPS_FOUND","无连接"},
	    {"COMMUNICATION_LOST","通讯失败, 请检查连接及通讯口设定."},
	    {"POWER_RESTORE","电源回复, 主机 #HOST# 供电正常."},
	    {"COMMUNICATION_RESTORE","通讯回复."},
	    {"POWER_FAILURE","电源不良, 主机 #HOST# 将会在 #TIME# 分钟后关闭!"},
	    {"BATTERY_LOW","电池低电位, 主机 #HOST# 现在正在关机 "},
	    {"ALARM","警告, 主机 #HOST# 将会在 #TIME# 分钟后关闭!"},
	    {"SHUTDOWN","主机 #HOST# 正在关机."},
	    {"START_CLIENT_DELAY","关机: 等待 #TIME# 秒钟以通知工作站关机."},


	    { "EVENT_NONE", "" },
	    { "UPS_FAIL", "UPS硬件故障" },
	    { "EVENT_POWER_FAILURE", "UPS市电不良" },
	    { "EVENT_COMM_LOST", "与 UPS 通讯失败" },
	    { "EVENT_COMM_NORMAL", "与 UPS 通讯正常" },
	    { "EVENT_POWER_RESTORE", "UPS 市电回复" },
	    { "EVENT_BATTERY_LOW", "UPS 电池电压低" },
	    { "EVENT_BATTERY_EXHAUST", "UPS电池备用时间耗尽" },
	    { "EVENT_SHUTDOWN", "系统关机" },
	    { "EVENT_MONITOR_BOOT", "Agent 启动" },
	    { "EVENT_MONITOR_STOP", "Agent 停止" },
	    { "EVENT_OUTPUT_NORMAL", "输出: 正常模式" },
	    { "EVENT_OUTPUT_OFF", "输出: 关闭输出" },
	    { "EVENT_ON_BATTERY", "UPS输出: 放电模式" },
	    { "EVENT_OVERLOAD", "UPS 负载: 超载" },
	    { "EVENT_LOAD_NORMAL", "UPS 负载: 正常" },
	    { "EVENT_BOOST", "UPS输出: 升压模式" },
	    { "EVENT_BUCK", "UPS输出: 降压模式" },
	    { "EVENT_BATTERY_BAD", "电池不良: 请更换电池" },
	    { "EVENT_BATTERY_RETURN_NORMAL", "UPS电池状态: 回复为正常" },
	    { "EVENT_TEST_PASSED", "UPS 自我测试: 结束" },
	    { "EVENT_TEST_WARNING", "UPS 自我测试: 警告" },
	    { "EVENT_TEST_FAILED", "UPS 自我测试: 失败" },
	    { "EVENT_TEST_ABORTED", "UPS 自我测试: 放弃" },
	    { "EVENT_TESTING", "UPS 自我测试: 测试中" },
	    { "EVENT_BYPASS", "UPS输出: Bypass 模式" },
	    { "EVENT_UPSFAIL", "UPS: 硬件故障" },
	    { "EVENT_DAYWARNCLOSE", "开始特定日关机警告" },
	    { "EVENT_WEEKWARNCLOSE", "开始每周关机警告" },
	    { "EVENT_LOADOVERSTEP", "UPS 负载: 过高" },
	    { "EVENT_SITEFAULT", "UPS输入零火线接反" },
	    { "EVENT_EPROMERROR", "UPS EPROM存取错误" },
	    { "EVENT_AGENTSTOP", "Agent 停止" },
	    { "EVENT_SHUTDOWNBYOTHER", "系统被其它Agent关闭" },
	    { "EVENT_DAYCLOSE", "特定日关闭UPS" },
	    { "EVENT_WEEKCLOSE", "每周关闭UPS" },
	    { "EVENT_WORKPARACHG", "工作参数被更改" },
	    { "EVENT_SCHPARACHG", "排程参数被更改" },
	    { "EVENT_EVENTPARACHG", "事件响应参数被更改" },
	    { "EVENT_CTLPARACHG", "控制参数被更改" },
	    { "EVENT_TESTSTART", "UPS 自我测试: 开始" },
	    { "EVENT_TESTCANCEL", "UPS 自我测试: 取消" },
	    { "EVENT_DAYTESTSTART", "UPS 特定日自我测试: 开始" },
	    { "EVENT_DAYTESTCANCEL", "UPS 特定日自我测试: 取消" },
	    { "EVENT_DAYTESTEND", "UPS 特定日自我测试: 通过" },
	    { "EVENT_MONTHTESTBEGIN", "UPS 每月自我测试: 开始" },
	    { "EVENT_MONTHTESTCANCEL", "UPS 每月自我测试: 取消" },
	    { "EVENT_MONTHTESTEND", "UPS 每月自我测试: 通过" },

	    { "MenuPreference", "偏爱选项(P)" },

	    { "MenuBottomImage", "底图格式(B)" },
	    { "MenuBINone", "背景色(N)" },
	    { "MenuBIColor", "单一颜色(O)" },
	    { "MenuBIGradient", "渐层色(A)" },
	    { "MenuBIText", "文字(X)" },
	    { "MenuBIGrid", "小格子(R)" },
	    { "MenuBIPicture", "图片(C)" },

	    { "MenuPreferenceProtocol", "协定(R)" },
	    { "MenuProtocolSinetec1", "Sinetec1协定(I)" },
	    { "MenuProtocolMegatec1", "Megatec1协定(M)" },
	    { "MenuProtocolDemo", "展示(D)" },
	    { "MenuProtocolSantak1", "Acme1协定(A)" },

	    { "MenuPreferenceLayout", "版面(a)" },
	    { "MenuLayoutNone", "无(N)" },
	    { "MenuLayoutSinetec1", "Sinetec1(I)" },
	    { "MenuLayoutMegatec1", "Megatec1(M)" },
	    { "MenuLayoutUPSPilot1", "UPSPilot1(1)" },
	    { "MenuLayoutUPSPilot2", "UPSPilot2(2)" },
	    { "MenuLayoutSantak1", "ACME1(K)" },

	    { "MenuPreferenceDrawing", "动画(D)" },
	    { "MenuDrawingNone", "无(N)" },
	    { "MenuDrawingBezierAnim", "BezierAnim(B)" },
	    { "MenuDrawingRotator3D", "3D旋转方块(R)" },

	    { "MenuPreferenceTemp", "温度单位(E)" },
	    { "MenuTempC", "摄氏(C)" },
	    { "MenuTempF", "华氏(F)" },

	    { "MenuPreferenceDateFormat", "日期格式(F)" },
	    { "MenuYYMMDD", "年/月/日(Y)" },
	    { "MenuMMDDYY", "月/日/年(M)" },
	    { "MenuDDMMYY", "日/月/年(D)" },
	    { "MenuHelp", "帮助(H)" },
	    { "MenuHelpAbout", "关于(A)" },
	    { "MenuUPSExit", "离开(X)" },
	    //Tool Bar Hint
	    { "ToolBarDownPara", "关机参数" },
	    { "ToolBarCalendar", "查看排程" },
	    { "ToolBarEvtAct", "事件响应" },
	    { "ToolBarEvtLog", "事件记录" },
	    { "ToolBarPrint", "列印" },
	    { "ToolBarDataLog", "数据纪录" },
	    { "ToolBarAutoSearch", "自动搜索Agent" },
	    { "ToolBarHelp", "帮助" },

	    { "MainIdentModel", "UPS型号 :" },
	    { "MainInputVolt", "电压:" },
	    { "MainInputFreq", "频率:" },
	    { "MainBatteryV", "V" },
	    { "MainBatteryTemp", "温度:" },
	    { "MainBatteryC", "C" },
	    { "MainBatteryF", "F" },
	    { "MainBatteryCapacity", "电池容量" },
	    { "MainOutputLoad", "负载" },
	    { "MainOnBattery", "电池放电" },
	    { "ButtonTest", "测试(T)" },
	    { "StatusInputNormal", "输入正常" },
	    { "StatusInputBad", "输入不良" },
	    { "StatusNoLocalAgent", "没有本地端Agent" },
	    { "StatusNoRemoteAgent", "没有远端Agent" },
	    { "StatusCommLost", "通讯失败" },
	    { "StatusOutputOnBattery", "电池放电" },
	    { "StatusOutputOverload", "输出过载" },
	    { "StatusOutputBoost", "升压模式" },
	    { "StatusOutputBuck", "降压模式" },
	    { "StatusOutputNormal", "输出正常" },
	    { "StatusOutputBypass", "Bypass 模式" },
	    { "StatusBatteryBad", "电池不良" },
	    { "StatusBatteryLow", "电池低电压" },
	    { "StatusBatteryNormal", "电池正常" },
	    { "StatusUpsOutputOff", "UPS输出关闭" },
	    { "DialogOK", "确定(O)" },
	    { "DialogCancel", "取消(C)" },
	    { "DialogChangeIdentify", "UPS型号设定" },
	    { "DialogChangeSettings", "关机参数设定" },

	    //Dialog Comm Port
	    { "DialogCommPort", "通讯口设定:" },
	    { "DialogCommPortTitle", "通讯口设定" },

	    //Dialog Time Group
	    { "DialogTimeGroup", "关机时间设定" },
	    { "DialogShutdownTime", "电池备用时间" },
	    { "DialogUPSOffDelay", "关闭系统所需时间" },
	    { "DialogAlarmInterval", "关机前倒数计时报警间隔时间" },
	    { "DialogAlarmDelay", "排程关机前倒数计时报警启动时间" },
	    { "DialogMin", "分" },
	    { "DialogSec", "秒" },

	    //Dialog Shutdown Group
	    { "DialogDefault", "预设(D)" },
	    { "DialogShutdownGroup", "关机选项" },
	    { "DialogShutdownByAgent", "接受其它Agent的关机信号" },
	    { "DialogShutdownFile", "关机前执行档案" },
	    { "DialogMaxExecTime", "关机前执行档案的最大执行时间" },
	    { "DialogShutdownParameter", "关机条件" },
	    { "DialogAlarmParameter", "关机报警参数" },
	    { "DialogAdvance", "进阶(A)" },
	    { "DialogBrowse", "浏览(W).." },
	    { "DialogFileDialog", "开启旧档" },

	    //Advance Setting
	    { "DialogEMailSettings", "电子邮件设定" },
	    { "DialogMailTo", "SMTP帐户名称" },

	    { "DialogSMTPServer", "SMTP服务器名称" },
	    { "DialogAdvanceSettings", "进阶设定" },
	    { "DialogGeneral", "一般" },
	    { "DialogToolBar", "工具列" },
	    { "DialogDrawing", "动画" },
	    { "DialogBottomImage", "底图" },
	    { "DialogTime", "时间" },
	    { "DialogSendCommandTime", "送出命令时间" },
	    { "DialogMS", "毫秒" },
	    { "DialogToolBarAdvance", "进阶设定(V)" },
	    { "DialogBIColor", "单一颜色(L)" },
	    { "DialogBITextBackground", "背景色(B)" },
	    { "DialogBIGridOffset", "偏移" },
	    { "DialogBIGridBackground", "背景色(K)" },
	    { "DialogBIApply", "应用(A)" },
	    { "DialogGeneralText", "一般文字颜色" },
	    { "DialogDataText", "资料文字颜色" },
	    { "DialogWarnText", "警告文字颜色" },
	    { "DialogAutoSearch", "自动搜索(T)" },

	    //Add Shutdown Time
	    { "DialogSunday", "星期日" },
	    { "DialogMonday", "星期一" },
	    { "DialogTuesday", "星期二" },
	    { "DialogWednesday", "星期三" },
	    { "DialogThursday", "星期四" },
	    { "DialogFriday", "星期五" },
	    { "DialogSaturday", "星期六" },
	    { "DialogOnce", "单次" },
	    { "DialogOnce2", "一次" },
	    { "DialogDaily", "每日" },
	    { "DialogWeekly", "每周" },
	    { "DialogMonthly", "每月" },

	    { "ScheduleCancel", "关机排程已经被取消." },
	    { "ScheduleText1", "系统将会在 ." },
	    { "ScheduleText2", " 分后由关机排程关闭." },
	    //Test Now
	    { "DialogTestNow", "立即测试(N)" },

	    //Dialog History
	    { "DialogHistory", "纪录选项" },
	    { "DialogTrapLog", "Trap日志" },
	    { "DialogEventLog", "事件日志" },
	    { "DialogDataLog", "数据日志" },
	    { "DialogMaxFileLength", "最大档案长度:" },
	    { "DialogBytes", "字节" },
	    { "DialogSecs", "秒" },
	    { "DialogRecordInterval", "纪录间隔时间:" },
	    { "DialogEventViewLog", "检视日志(V)" },
	    { "DialogDataViewLog", "检视日志(E)" },
	    { "DialogEventLogViewer", "事件日志检视器" },
	    { "DialogRecordNo", "纪录编号:" },
	    { "DialogEventLogDate", "日期" },
	    { "DialogEventLogTime", "时间" },
	    { "DialogEventType", "事件类别" },
	    { "DialogEventLogDelete2", "删除" },
	    { "DialogNext", "下页(N)" },
	    { "DialogPrev", "前页(R)" },
	    { "DialogHome", "开始(H)" },
	    { "DialogEnd", "结束(E)" },
	    { "DialogAnalyze", "分析(A)" },
	    { "DialogEventLogDelete", "删除(D)" },
	    { "DialogEventLogPrint", "列印(P)" },
	    { "DialogEventLogClose", "关闭(C)" },
	    { "DialogEventSettings", "设定(S)" },

	    //Data Log Viewer
	    { "DialogDataLogViewer", "数据日志检视器" },
	    { "DialogDataLogIN_V", "输入电压" },
	    { "DialogDataLogOUT_V", "输出电压" },
	    { "DialogDataLogBATT_V", "电池电压" },
	    { "DialogDataLogIN_F", "输入频率" },
	    { "DialogDataLogOUT_F", "输出频率" },
	    { "DialogDataLogLOAD", "负载" },
	    { "DialogDataLogTEMP", "温度" },

	    //Menu Logs
	    { "MenuLogs", "纪录(G)" },
	    { "MenuLogsEvent", "事件日志(E)" },
	    { "MenuLogsData", "数据纪录(D)" },

	    //About Dialog
	    { "DialogAboutTitle", "关于 Winpower" },
	    { "DialogAboutLabel1", "Winpower版 1.d" },
	    { "DialogAboutLabel2", "专为泽恩公司与艾克公司制作" },
	    { "DialogAboutLabel3", "版权所有(C) 1999-2000 艾克电子(深圳)有限公司" },
	    { "DialogAboutLabel4", "欢迎到以下网站查询UPS业界讯息!" },
	    { "DialogAboutLabel5", "艾克中国网站 :" },
	    { "DialogAboutLabel6", "艾克香港网站 :" },
	    { "DialogAboutLabel7", "泽恩台湾网站 :" },
	    { "DialogAboutLabel8", "http://www.acme-cn.example" },
	    { "DialogAboutLabel9", "http://www.acme.example" },
	    { "DialogAboutLabel10", "http://www.zenith-tw.example" },
	    { "DialogAboutLabel11", "警告: 本软件受版权法及有关国际公约的保护, 未经授权复制或分发本软件, 或是其中的任一部分, 将导致严厉的民事甚至刑事惩罚。" },

	    { "MainLayout2AVRMode", "AVR 模式" },

	    { "ErrorError", "错误" },

	    { "DialogUPSIPAddress", "IP Address" },
	    { "DialogPurgeAllEventLog", "你确定要清除整个事件日志档?" },
	    { "DialogPurgeAllDataLog", "你确定要清除整个数据日志档?" },
	    { "ButtonSelectAll", "全选(A)" },
	    { "ButtonSelectNone", "全不选(N)" },
	    { "DialogAdvanceFont", "字型" },

	    { "MainLayout5Voltage", "电压" },
	    { "MainLayout5Frequency", "频率" },
	    { "MainLayout5MaxVolt", "最大电压" },
	    { "MainLayout5MinVolt", "最小电压" },
	    { "MainLayout5Load", "负载百分比" },
	    { "MainLayout5Current", "电流" },
	    { "MainLayout5Model", "型号" },
	    { "MainLayout5ComPort", "通讯口" },
	    { "MainLayout5Temperature", "温度" },
	    { "MainLayout5PositiveBUSVolt", "正BUS电压" },
	    { "MainLayout5NegativeBUSVolt", "负BUS电压" },
	    { "MainLayout5StandardVolt", "标准电压" },
	    { "MainLayout5Capacity", "容量" },
	    { "MainLayout5Hz", "Hz" },
	    { "MainLayout5Percent", "%" },
	    { "MainLayout5UPSStatus", "UPS 状态:" },
	    { "MainLayout5UPSStatus1", "正常供电" },
	    { "MainLayout5UPSStatus2", "市电中断,电池供电" },
	    { "MainLayout5UPSStatus3", "Bypass模式" },
	    { "MainLayout5UPSStatus4", "UPS硬件故障" },
	    { "MainLayout5UPSStatus5", "UPS自我测试中" },
	    { "MainLayout5Warning", "系统将会在 #TIME# 分后关闭!"},

	    { "MenuSystem", "系统(Y)" },

	    { "MenuControl", "UPS(U)" },
	    { "MenuControl_Immediately", "立即电池自测试(W)" },
	    { "MenuControl_CancelTest", "取消当前电池自测试(N)" },
	    { "MenuControl_UPSCtlPara", "UPS控制参数(O)" },
	    { "MenuControl_Self", "电池自测试排程(B)" },
	    { "MenuControl_Boot", "UPS开关机排程(F)" },
	    { "MenuControl_Calendar", "查看排程(V)" },

	    { "MenuSetup", "工具(T)" },
	    { "MenuSetupByManagement", "成为系统管理员(A)" },
	    { "MenuSetupEventSetup", "事件响应设定(E)" },
	    { "MenuSetupShutdownArgument", "关机参数设定(D)" },
	    { "MenuSetupRecords", "纪录选项(O)" },
	    { "MenuSetupSMTPSetup", "邮件设定(M)" },
	    { "MenuSetupCOMPortSetup", "通讯口设定(R)" },
	    { "MenuSetupAgentPermissionSetup", "更改管理员密码(M)" },
	    { "MenuSetupModel", "UPS型号设定(M)" },

	    { "MenuCustomAgent", "监控远程UPS(M)" },

	    { "MenuMonitor", "远程监控(I)" },
	    { "MenuUPSExit", "退出(X)" },

	    { "MenuHelpContent", "内容(T)" },

	    //CustomAgentDialog
	    { "Dialog_ManualAgent", "监控远程UPS" },
	    { "Dialog_ManualGroup", "输入Agent所在的计算机IP地址" },
	    { "Dialog_ManualComputer", "计算机名" },
	    { "Dialog_ManualIP", "IP 地址" },

	    { "Dialog_Status_CommLost", "通讯中断" },
	    { "Dialog_Status_BatLow", "电池低" },
	    { "Dialog_Status_UPSFail", "UPS故障" },
	    { "Dialog_Status_Overload", "过载" },
	    { "Dialog_Status_ACFail", "市电异常" },
	    { "Dialog_Status_Bypass", "旁路" },
	    { "Dialog_Status_Normal", "正常" },
	    { "Dialog_Status_Local", "本地" },

	    { "Dialog_Root", "以管理员身分操作" },
	    { "Dialog_RootPassword", "密码 :" },

	    //UPSWorkParaDialog
	    { "DialogBatteryLowShutdown", "电池低电位时立即关机(B)" },

	    //EventSetting1Dialog
	    { "DialogEventSetting1", "事件响应设定" },
	    { "DialogEventSetting1_Event_List", "事件列表" },
	    { "DialogEventSetting1_Record", "纪录(E)" },
	    { "DialogEventSetting1_NotifyCustomer", "通知用户" },
	    { "DialogEventSetting1_Broadcast", "广播(B)" },
	    { "DialogEventSetting1_Mail", "邮件(M)" },
	    { "DialogEventSetting1_AllUser", "所有用户" },
	    { "DialogEventSetting1_InternalUser", "区域用户" },
	    { "DialogEventSetting1_UserSetup", "特定用户设定(U)" },

	    //RootDialog
	    { "Dialog_Manager_Title", "管理员密码设定" },
	    { "Dialog_Manager_Password", "密码:" },
	    { "Dialog_Manager_Accept_Control", "接受远程控制(O)" },
	    { "Dialog_Manager_Confirm", "确认密码:" },

            //UPSCTL PARA DIALOG
            { "Dialog_UPSCtlPara", "UPS控制参数设置" },
            { "Dialog_UPSCTL_FreqRange", "输入频率范围" },
            { "Dialog_UPSCTL_VoltRange", "旁路电压范围" },
            { "Dialog_UPSCTL_LowLimitFreq", "下限值(40.0 -- 49.0)" },
            { "Dialog_UPSCTL_HighLimitFreq", "上限值(51.0 -- 60.0)" },
            { "Dialog_UPSCTL_LowLimitVolt", "下限值(80 -- 219)" },
            { "Dialog_UPSCTL_HighLimitVolt", "上限值(221 -- 286)" },
            { "Dialog_UPSCTL_Panel", "面板控制" },
            { "Dialog_UPSCTL_OFFKey1", "允许由面板上的OFF按钮控制" },
            { "Dialog_UPSCTL_OFFKey2", "旁路声音报警的开启或关闭" },
            { "Dialog_UPSCTL_ONKey1", "允许由面板上的ON按钮控制" },
            { "Dialog_UPSCTL_ONKey2", "电池供电声音报警的开启或关闭" },
            { "Dialog_UPSCTL_Yes", "是" },
            { "Dialog_UPSCTL_No", "否" },
            { "Dialog_UPSCTL_On", "是" },
            { "Dialog_UPSCTL_Silent", "静音" },
            { "Dialog_UPSCTL_Audible", "声音报警" },
            { "Dialog_UPSCTL_BypassAudible", "旁路时声音报警" },
            { "Dialog_UPSCTL_BatAudible", "电池供电时声音报警状态" },
            { "Dialog_UPSCTL_BatAudibleChg", "更改电池供电时声音报警(报警/静音)" },
            { "Dialog_UPSCTL_Operation", "操作选项" },
            { "Dialog_UPSCTL_BypassOn", "未开启UPS时允许UPS旁路供电" },
            { "Dialog_UPSCTL_RebootOn", "市电恢复后允许自动重启UPS" },
            
	    //E_EVENT
	    { "EP_BatteryLow", "UPS电池低电位" },
	    { "EP_BatteryExhaust", "UPS电池后备时间耗尽" },
	    { "EP_UPSFail", "UPS故障" },
	    { "EP_OutputOverload", "UPS输出过载" },
	    { "EP_CommLost", "与UPS的通讯中断" },
	    { "EP_ACFail", "与UPS市电中断" },
	    { "EP_OnBypass", "旁路供电" },
	    { "EP_DayWarnClose", "系统开始特定日关闭UPS警告" },
	    { "EP_WeekWarnClose", "系统开始每周关闭UPS警告" },
	    { "EP_LoadOverstep", "负载过大" },
	    { "EP_SelfTestFail", "自测试失败" },
	    { "EP_Contrary", "零火线接反" },
	    { "EP_EPROMAccessError", "EPROM存取错误" },

	    { "EP_ACRestore", "UPS市电恢复" },
	    { "EP_CommCreate", "与UPS的通讯建立" },
	    { "EP_AgentStart", "Agent启动" },
	    { "EP_AgentStop", "Agent停止" },
	    { "EP_SystemBeShutdown", "系统被关闭" },
	    { "EP_SystemBeShutdownByOtherAgent", "系统因响应其他Agent而被关闭" },
	    { "EP_DayClose", "特定日关闭UPS时间到" },
	    { "EP_WeekClose", "每周关闭UPS时间到" },
	    { "EP_SelfTestStart", "自测试开始" },
	    { "EP_SelfTestCancel", "自测试被取消" },
	    { "EP_SelfTestEnd", "自测试结束" },
	    { "EP_DayTestStart", "特定日期测试开始" },
	    { "EP_DayTestCancel", "特定日期测试被取消" },
	    { "EP_DayTestEnd", "特定日期测试结束" },
	    { "EP_MonthTestStart", "每月自测试开始" },
	    { "EP_MonthTestCancel", "每月自测试被取消" },
	    { "EP_MonthTestEnd", "每月自测试结束" },

	    //SPECIAL USER DIALOG
	    { "DialogSpecialUser_NameEmpty", "用户姓名不能为空白" },
	    { "DialogSpecialUser_ComputerEMailEmpty", "电脑名称和电子邮件地址都为空, 请至少输入一项" },
	    { "DialogSpecialUser_EMailError", "EMail Address格式不合" },
	    { "DialogSpecialUser_Title", "特定用户设定" },
	    { "DialogSpecialUser_Add", "增加(A)" },
	    { "DialogSpecialUser_Delete", "删除(R)" },
	    { "DialogSpecialUser_Change", "更改(M)" },
	    { "DialogSpecialUser_TestEMail", "测试电子邮件(T)" },
	    { "DialogSpecialUser_User", "用户信息" },
	    { "DialogSpecialUser_Name", "用户姓名" },
	    { "DialogSpecialUser_Computer", "电脑名称" },
	    { "DialogSpecialUser_EMail", "电子邮件地址" },
	    { "DialogSpecialUser_Note", "注:  要使电子邮件的设定有效则必须在\"SMTP设定\"对话框中设定好SMTP的有关信息。" },

	    //ROOT DIALOG
	    { "DialogRoot_ErrorPassword","不能作为管理员来操作!\n输入的密码不正确或该Agent不允许远程配置" },

	    //DIALOG AGENT SET
	    { "DialogAgentSet_InconsistentPassword","新密码与确认不一致!" },

	    //DIALOG SPECIAL USER TEST EMAIL
	    { "DialogSpecialUser_TestEMail_1","要发送测试邮件到电子邮箱:" },

	    { "DialogSpecialUser_TestEMail_3","吗?" },

	    { "DialogSpecialUser_TestEMailEnd","测试邮件已发出, 可以查看该邮箱是否收到邮件。" },


	    //DIALOG TEST NOW
	    { "DialogTestNow_Title", "UPS立即自我测试" },

	    //DIALOG TEST ADD
	    { "DialogTestAdd_Title", "UPS自我测试" },
	    { "DialogTestAdd_StartDate", "开始日期" },
	    { "DialogTestAdd_StartTime", "开始时间" },
	    { "DialogTestAdd_Test10", "自我测试10秒" },
	    { "DialogTestAdd_TestBatteryLow", "自我测试至电池低电位" },
	    { "DialogTestAdd_Test", "自我测试" },
	    { "DialogTestAdd_Mins", "分钟" },
	    { "DialogTestAdd_EachMonth", "每月第" },
	    { "DialogTestAdd_Days", "天" },
	    { "DialogTestAdd_Each", "第" },

	    //DIALOG CALENDAR2
	    { "DialogCalendar2_RecordTest", "自我测试" },
	    { "DialogCalendar2_RecordOnOff", "关闭UPS" },
	    { "DialogCalendar2_DelayTest10", "自测试10秒" },
	    { "DialogCalendar2_DelayBatteryLow", "至低电位" },
	    { "DialogCalendar2_TitleTest", "UPS自我测试管理" },
	    { "DialogCalendar2_TitleOnOff", "UPS开关机管理" },
	    { "DialogCalendar2_Title", "查看排程" },
	    { "DialogCalendar2_Symbol", "标志" },
	    { "DialogCalendar2_Symbol1", "UPS关机" },
	    { "DialogCalendar2_Symbol2", "UPS开机" },
	    { "DialogCalendar2_Symbol3", "UPS测试" },
	    { "DialogCalendar2_List", "显示当月任务列表" },
	    { "DialogCalendar2_Freq", "类型" },
	    { "DialogCalendar2_Date", "日期" },
	    { "DialogCalendar2_Time", "开始时间" },
	    { "DialogCalendar2_Operate", "操作" },
	    { "DialogCalendar2_DelayTime", "延迟时间" },
	    { "DialogCalendar2_AddTest", "增加自我测试(A)" },
	    { "DialogCalendar2_AddOnOff", "增加UPS关闭(U)" },

	    { "DialogCalendar2_Day0", "日" },
	    { "DialogCalendar2_Day1", "一" },
	    { "DialogCalendar2_Day2", "二" },
	    { "DialogCalendar2_Day3", "三" },
	    { "DialogCalendar2_Day4", "四" },
	    { "DialogCalendar2_Day5", "五" },
	    { "DialogCalendar2_Day6", "六" },

	    //DIALOG ONOFF ADD
	    { "DialogOnOffAdd_Title", "关闭UPS" },

	    { "DialogOnOffAdd_Space", "排程设定 关闭UPS" },
	    { "DialogOnOffAdd_OffOnce", "一次关闭于" },
	    { "DialogOnOffAdd_StartOnce", "一次启动于" },
	    { "DialogOnOffAdd_OffWeek", "每周关闭于" },
	    { "DialogOnOffAdd_StartWeek", "每周启动于" },
	    { "DialogOnOffAdd_OffTime", "关闭时间" },
	    { "DialogOnOffAdd_OnTime", "启动时间" },

	    //DIALOG TEXT ALARM MESSAGE
	    { "Warn_Early", "不能指定早于当前时刻的操作！" },
	    { "Warn_ONOFF_OUTRANGE", "启动到关闭之间的时间超过规定范围 1 ~ 9999 分钟！请重新设置。" },
	    { "Warn_Conflict", "该操作与另一调度操作相冲突，请重新安排！" },
	    { "Warn_ONOFF_FULL", "增加调度操作失败， 该类调度允许的最大个数为40!" },
	    { "Warn_TEST_FULL", "增加调度操作失败， 该类调度允许的最大个数为20!" },

	    { "Warn_OutRange1", "的输入值超出规定范围" },
	    { "Warn_OutRange2", "的输入值无效!\n将被设为预设值." },
	    { "Warn_OutRange3", "\n将被设为最大值." },
	    { "Warn_OutRange4", "\n将被设为最小值." },


	    { "Start", "开始" },
	    { "WEEK_MSG_01", "星期日" },
	    { "WEEK_MSG_02", "星期一" },
	    { "WEEK_MSG_03", "星期二" },
	    { "WEEK_MSG_04", "星期三" },
	    { "WEEK_MSG_05", "星期四" },
	    { "WEEK_MSG_06", "星期五" },
	    { "WEEK_MSG_07", "星期六" },

	    { "MONTH_MSG_01", "一月" },
	    { "MONTH_MSG_02", "二月" },
	    { "MONTH_MSG_03", "三月" },
	    { "MONTH_MSG_04", "四月" },
	    { "MONTH_MSG_05", "五月" },
	    { "MONTH_MSG_06", "六月" },
	    { "MONTH_MSG_07", "七月" },
	    { "MONTH_MSG_08", "八月" },
	    { "MONTH_MSG_09", "九月" },
	    { "MONTH_MSG_10", "十月" },
	    { "MONTH_MSG_11", "十一月" },
	    { "MONTH_MSG_12", "十二月" },
	    { "YEAR_MSG", "年" },
	    { "MONTH_MSG", "月" },
	    { "DAY_MSG", "日" },

	    { "Stop", "停止" },

	    { "EVENT_UPSINPORT", "位于" },


	    { "Warn_UPSListEmpty", "请选择被操作的UPS!" },
	    { "EP_PhaseWrong", "输入相序错误" }, 
	    { "EP_BatNotEngaged", "电池未接" }, 
	    { "EP_LoadUnbalance", "负载不平衡" },
	    { "EP_LoadTooHigh", "负载过高" },
	    { "EP_InternalWarn", "内部警告" },

	    { "MainLayout5VoltageR", "A相电压" },
	    { "MainLayout5VoltageS", "B相电压" },
	    { "MainLayout5VoltageT", "C相电压" },
	    { "MainLayout5VoltageRS", "AB线电压" },
	    { "MainLayout5VoltageST", "BC线电压" },
	    { "MainLayout5VoltageTR", "CA线电压" },
	    { "MainLayout5CurrentR", "A相电流" },
	    { "MainLayout5CurrentS", "B相电流" },
	    { "MainLayout5CurrentT", "C相电流" },
	    { "MainLayout5LoadWR", "A相真实功率" },
	    { "MainLayout5LoadWS", "B相真实功率" },
	    { "MainLayout5LoadWT", "C相真实功率" },
	    { "MainLayout5LoadVAR", "A相视在功率" },
	    { "MainLayout5LoadVAS", "B相视在功率" },
	    { "MainLayout5LoadVAT", "C相视在功率" },
	    { "MainLayout5KW", "KW" },
	    { "MainLayout5KVA", "KVA" },

	   { "EVENT_LOADHIGH", "UPS负载过高" },
 	   { "EVENT_LOADUNBANLANCE", "UPS负载不平衡" },
 	   { "EVENT_BATNOTENGAGED", "UPS电池未接" },
 	   { "EVENT_INTERNALWARN", "UPS内部警告发生" },
 	   { "EVENT_PHASEWRONG", "UPS输入相序错误" },
 	   { "Warning_faultcode","故障代码:" },


 	   { "DialogEnableAuth","需要用户密码认证" },
 	   { "Dialog_AuthPassword","密码" },

 	   { "Warning_IPInvalid","IP地址无效!" },

 	   { "MainLayout_ReadOnly","只读" },
 	   { "MainLayout_Manager_Title", "Winpower 管理器 版本1.d" },

 	   { "RootTable_ColumnName1", "位置" },
 	   { "RootTable_ColumnName2", "Agent个数" },
 	   { "LANTable_ColumnName1", "Agent所在计算机名" },
 	   { "LANTable_ColumnName2", "UPS台数" },
 	   { "AgentTable_ColumnName1", "通讯口" },
 	   { "AgentTable_ColumnName2", "UPS台数" },
 	   { "PortTable_ColumnName1", "UPS型号" },
 	   { "PortTable_ColumnName2", "地址码" },
 	   { "PortTable_ColumnName3", "UPS状态" },

 	   { "Warning_IPLocal", "本地Agent不需要手工指定,请指定其它Agent!"},

 	   { "Dialog_cd2_OffUPS","选择要关闭的UPS" },
 	   { "Dialog_cd2_TestUPS","选择要测试的UPS" },
 	   { "Dialog_cd2_OperateUPS", "被操作的UPS" },
 	   { "Dialog_cd2_Port", "通讯口:" },
 	   { "Dialog_DataLog_Port", "通讯口" },

 	   { "MainLayout_SearchingUPS", "正在查找与本地通讯口连接的UPS..." },
 	   { "MainLayout5LoadW", "有用功率" },
 	   { "MainLayout5LoadVA", "视在功率" },


 	   { "EP_RC_COVER_OPEN", "维护盖板被打开" }, 
 	   { "EP_RC_BYPASS_NO_OUTPUT", "旁路无输出" }, 
 	   { "EVENT_COVER_OPEN", "UPS维护盖板被打开" }, 
 	   { "EVENT_BYPASS_NO_OUTPUT", "UPS输出: 旁路无输出" } ,


 	   { "UPSStatusNoModule", "无模组" },
 	   { "ModuleName", "模组" },

 	   { "EVENT_AVR", "输出: AVR模式" },

 	   //Dialog_SMS+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 	   { "Dialog_SMS_Title", "短信息设定" },
 	   { "Dialog_SMS_Setting", "短信息设定(S)" },
 	   { "Dialog_SMS_Sender", "发送方" },
 	   { "Dialog_SMS_Receiver", "接收方" },
 	   { "Dialog_SMS_Internet", "网络方式" },
 	   { "Dialog_SMS_Local", "本地方式" },
 	   { "Dialog_SMS_URL", "网站" },
 	   { "Dialog_SMS_SendPhone", "发送方手机号码" },
 	   { "Dialog_SMS_RecvNum", "接收方手机号码" },
 	   { "Dialog_SMS_SendWay", "发送方式" },

 	   { "Dialog_SMS_Warn_SendPhone", "发送方手机号码无效!" },
 	   { "Dialog_SMS_Warn_ReceivePhone", "手机号码无效!" },
 	   { "Dialog_SMS_Warn_PhoneNumMax", "接收方手机号码最多为5个!" },
 	   { "Dialog_SMS_Warn_PhoneExist", "该手机号码已经存在!" },

 	   { "Dialog_SMS_Content", "发送信息" },

 	   { "Dialog_UnSelect_RecvPhone", "请选择一个接收方手机号码!" },

 	   //Dialog SMS Test++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 	   { "DialogSMS_Test_1", "要测试手机号码:" }, 
 	   { "DialogSMS_TestEnd", "测试短信息已发送。您可以查看该手机是否收到短信息。" }, 
 	   
 	   
 	   { "Dialog_SMS_BaudRate", "波特率" },

 	   { "Dialog_Pager_Title", "寻呼设定" },

 	   { "Dialog_Pager_DialOut", "拨号设定" },

 	   { "Dialog_Pager_Wait", "等待" },
 	   { "Dialog_Pager_Exterior", "转外线" },
 	   { "Dialog_Pager_Callback", "回电号码" },

 	   { "Dialog_Pager_Type1", "直接拨号" },
 	   { "Dialog_Pager_Type2", "需拨" },

 	   { "Dialog_Pager_Setting", "寻呼机设定(R)" },

 	   { "Dialog_Pager_Access", "寻呼台号" },
 	   { "Dialog_Pager_Number", "寻呼机号码" },
 	   { "Dialog_Pager_Direct", "直接拨信息代码" },
 	   { "Dialog_Pager_Before", "后方可拨出信息码" },
 	   { "Dialog_Pager_Code", "事件代码" },
 	   { "Dialog_Pager_EventName", "事件名称" },
 	   { "Dialog_Pager_Event1", "UPS市电异常" },
 	   { "Dialog_Pager_Event2", "UPS电池低电位" },
 	   { "Dialog_Pager_Event3", "UPS硬件故障" },
 	   { "Dialog_Pager_Event4", "UPS输出过载" },

 	   { "Dialog_Pager_Warn1", "只允许输入 0..9#* 字符, 输入为空或无效字符存在!" },
 	   { "Dialog_Pager_Warn2", "等待时间超出范围，请输入0到120之间的整数。" },

 	   { "Dialog_Pager_ModemGroup", "Modem 设定" },
 	   { "Dialog_Pager_ModemPort", "Modem 通讯口" },

 	   { "Dialog_Pager_After", "作为信息码结束符" },
 	   { "Dialog_Pager_Content", "发送信息" },
 	   { "Dialog_Pager_Send", "发送" },


 	   { "Dialog_Proxy_Title", "代理服务器设定" },

 	   { "Dialog_Proxy_Group", "代理服务器" },
 	   { "Dialog_Proxy_Use", "使用代理服务器" },
 	   { "Dialog_Proxy_Port", "端口" },

 	   { "Dialog_Proxy_Auth", "需要验证" },
 	   { "Dialog_Proxy_User", "用户名" },
 	   { "Dialog_Proxy_Realm", "域" },

 	   { "Button_Advance", "高级..." },

 	   { "MainStatusNONE", "无" },

 	   { "buttonSelectAll", "全部选中(S)" },
 	   { "buttonPurgeAll", "全部清除(P)" },
 	   { "buttonPurgeAll2", "全部清除(P)" },
 	   {  "menuAutoSearchUPS", "自动搜索UPS(A)"},

 	   { "Dialog_cd2_SendSMS", "发送短信(S)" },
 	   { "Dialog_cd2_SendPager", "发送寻呼(P)" },

 	   { "Dialog_Settings_RemoteDownGroup", "关闭远程Agent" },
 	   { "RemoteDownTable_ColumnName2", "被关闭的Agent" },
 	   { "DialogSettingsAgentIP", "Agent的IP地址" },
 	   { "DialogSettingsAgentExistWarn", "此Agent在关机任务列表中已存在!" },
 	   { "DialogSettingsRemoteDownDelay", "关机延迟时间" },
 	   { "DialogSettingsRemoteDownAgent", "发送关机信号到远程Agent" },

 	   { "DialogSettingsOnBatteryTime", "电池放电时间" },

 	   { "DialogAboutHKLabel3", "版权所有(C) 1999-2000 艾克公司" },
 	   { "MenuToolBroadcast", "广播设定(B)" },
 	   { "DialogNewPassword", "新密码:" },
 	   { "Dialog_Setting", "设定" },
 	   { "Dialog_BroadcastSetting", "广播设定" },
 	   { "Dialog_Broadcastto", "发送广播到用户" },
 	   { "Dialog_AddBroadcastUser", "增加广播用户" },
 	   { "Dialog_ComputerName", "输入电脑名" },
 	   { "Dialog_ComputerExist", "此电脑已存在!" },
 	   { "DialogSpecialUser_ComputerEmpty", "电脑名不能为空!" },

 	   { "Dialog_EMailTo", "接收方邮件地址" },
 	   { "Dialog_SMTPSetting", "SMTP服务器设定" },

 	   { "Dialog_AddEMailToAddress", "增加接收方邮件地址" },
 	   { "Dialog_EMailExist", "此邮件地址已存在!" },
 	   { "Dialog_EMail_NumMax", "接收方邮件数目不能超过20!" },
 	   { "Dialog_Broadcast_NumMax", "广播用户数目不能超过20!" },


 	   { "Dialog_TestAdd_Warn1", "不能执行此操作!\n这种类型的UPS只支持自测试10秒." },


 	   { "DialogSettingsAcceptRemoteDown1", "接收到远程关机信号,延迟" },
 	   { "DialogSettingsAcceptRemoteDown2", "分钟关闭系统" },
 	   { "DialogSettingsShutdownSystem", "关闭系统" },

 	   { "DialogSettingsBeShutdown", "关闭" },
 	   { "DialogSettingsOnbattery", "电池放电" },
 	   { "DialogSettingsMinute", "分钟" },
 	   { "DialogSettingsBeShutdown1", "被关闭" },

 	   { "DialogAddShutdownAgent", "增加Agent" },

 	   { "MainLayout5Warning2", "UPS将会在 #TIME# 分后关机!"},

 	   { "ScheduleText4", " 将会在 " },
 	   { "ScheduleText5", " 分后由关机排程关闭." },

 	   { "DialogSettingsBeBlankWarn", "不能为空!"},

 	   { "DialogSettings_System", "系统" },
 	   { "DialogSettings_SysOperator2", "关闭" },
 	   { "DialogSettings_SysOperator3", "休眠" },
 	   
 	   { "Dialog_Warn_Title", "Winpower 警告" },
 	   { "MSG_COMMUNICATION_LOST", "与#UPS#通讯失败, 请检查连接及通讯口设定." },
 	   { "MSG_COMM_NORMAL", "与#UPS#通讯正常." },
 	   { "MSG_POWER_FAIL", "#UPS#市电不良, 将会在#TIME#分钟后关闭!" },

 	   { "MSG_POWER_FAIL2", "#UPS#市电不良, 系统将会在#TIME#分钟后关闭!" },
 	   { "MSG_POWER_RESTORE", "#UPS#市电回复." },
 	   { "MSG_BATTERY_LOW", "#UPS#电池电压低!" },

 	   { "Email_Title", "Winpower" },

 	   { "UPS_NAME", "UPS" },

 	   { "Dialog_AddPortTitle", "串行通讯口列表" },
 	   { "Dialog_Warn_PortExist", "此串行通讯口设备名已存在!" },
 	   { "Dialog_Warn_PortNumMax", "串行通讯口数目最大值为4!" },
 	   { "Warn_PortInUsing", "此通讯口正在使用,不能被删除!" },

 	   {"Dialog_UPSCtlPara_AdjustGroup", "电压调整"},
 	   {"Dialog_UPSCtlPara_RatingVolt",  "输出额定电压"},
 	   {"Dialog_UPSCtlPara_Note",  "注: 调整输出额定电压时，UPS应处于关机或旁路状态!"},
 	   { "Dialog_UPSCtlPara_InputTransformer", "接输入变压器，变比为 ( 0.00 -- 3.00 )"},
 	   { "Dialog_UPSCtlPara_OutputTransformer", "接输出变压器，变比为 ( 0.00 -- 3.00 )"},
 	   { "Dialog_UPSCtlPara_Compensated", "补偿系数 ( 0.00 -- 1.00 )"},
 	   { "Dialog_ManualAgent_Warn_AgentNumMax", "远程监控Agent最多为32个!" }

	};
}
