/*
 * Supplies the Turkish text for a Java ResourceBundle whose keys name status events, menus,
 * toolbar buttons, dialog labels, warnings and notification messages. Callers that ask
 * ResourceBundle.getBundle for the base name pelrenex.ExMessage with a Turkish locale are matched
 * to this class by its _tr suffix, and they then read strings by key. The class holds one static
 * table of key/value pairs and returns it from getContents, which ListResourceBundle calls to
 * build its lookup map. Some values carry tokens such as #HOST#, #TIME# and #UPS#. These are
 * stored as written, and nothing in this file replaces them.
 */
package pelrenex;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only has to provide the pair table. The superclass
 * does the key lookup, the handleGetObject and getKeys work, and the fallback to a parent bundle
 * for keys missing here, when getBundle has chained one. A key that is absent from this table and
 * from every parent makes getString throw MissingResourceException instead of returning null.
 */
public class ExMessage_tr extends ListResourceBundle

{

   /**
    * ListResourceBundle calls this lazily, on the first lookup, and copies each row into a map,
    * with index 0 as the key and index 1 as the value. Every row here is a two-element array of
    * non-null Strings, which that copy requires. ListResourceBundle throws NullPointerException if
    * a key or value is null, so any row added later must keep both cells non-null. A key that
    * appears in more than one row, as MenuUPSExit does, ends up holding the value from its last
    * row, because each later put replaces the earlier one.
    */
   public Object[][] getContents() {

        return contents;

    }

   // The exception messages defined in the resource bundle

    static final Object[][] contents =

    {

        {"NO_UPS_FOUND",     "\u0130leti\u015fim Yok"},

        {"COMMUNICATION_LOST",   "\u0130leti\u015fim Yok:Ba\u011flant\u0131y\u0131 ve ba\u011flant\u0131 noktas\u0131 ayarlar\u0131n\u0131 kontrol et."},

        {"POWER_RESTORE",        "G\u00fc\u00e7 gerigeldi, HOST #HOST# \u015fehir \u015febekesinden \u00e7al\u0131\u015f\u0131yor."},

        {"COMMUNICATION_RESTORE",    "\u0130leti\u015fim gerigeldi."},

        {"POWER_FAILURE",        "G\u00fc\u00e7 kesildi, HOST #HOST# #TIME# dakika i\u00e7inde kapanacak!"},

        {"BATTERY_LOW",      "Ak\u00fc zay\u0131f, HOST #HOST# kapat\u0131l\u0131lacak!"},

        {"ALARM",        "ALARM, HOST #HOST# #TIME# dakika i\u00e7inde kapat\u0131lacak!"},

        {"SHUTDOWN",     "HOST #HOST# kapat\u0131ld\u0131."},

        {"START_CLIENT_DELAY",   "Kapat\u0131l\u0131yor: Kullan\u0131c\u0131lara kapat\u0131lma uyar\u0131s\u0131, #TIME# saniye sonra kapat\u0131lacak."},

        {"EVENT_NONE",   ""},

        {"UPS_FAIL",         "KGK Hatas\u0131"},

        {"EVENT_POWER_FAILURE",  "KGK Giri\u015f Gerilim Hatas\u0131"},

        {"EVENT_COMM_LOST",  "KGK ile ileti\u015fim kesik"},

        {"EVENT_COMM_NORMAL",    "KGK ile ileti\u015fim normal"},

        {"EVENT_POWER_RESTORE",  "KGK Giri\u015f Gerilimi D\u00fczeldi"},

        {"EVENT_BATTERY_LOW",    "KGK Ak\u00fcs\u00fc Zay\u0131f"},

        {"EVENT_BATTERY_EXHAUST",    "Ak\u00fc Yedekleme Zaman\u0131 Sona Erdi"},

        {"EVENT_SHUTDOWN",   "Sistem Kapat\u0131ld\u0131"},

        {"EVENT_MONITOR_BOOT",   "Mod\u00fcl\u00fc Ba\u015flat"},

        {"EVENT_MONITOR_STOP",   "Mod\u00fcl\u00fc Durdur"},

        {"EVENT_OUTPUT_NORMAL",  "\u00c7\u0131k\u0131\u015f: Normal \u00c7al\u0131\u015fma"},

        {"EVENT_OUTPUT_OFF",     "\u00c7\u0131k\u0131\u015f: \u00c7\u0131k\u0131\u015f Yok"},

        {"EVENT_ON_BATTERY",     "KGK \u00c7\u0131k\u0131\u015f: Ak\u00fcden \u00c7al\u0131\u015fma"},

        {"EVENT_OVERLOAD",   "KGK y\u00fck: A\u015f\u0131r\u0131 Y\u00fck"},

        {"EVENT_LOAD_NORMAL",    "KGK y\u00fck: Normal"},

        {"EVENT_BOOST",  "KGK \u00c7\u0131k\u0131\u015f: Y\u00fckseltme modunda"},

        {"EVENT_BUCK",   "KGK \u00c7\u0131k\u0131\u015f: Al\u00e7altma modunda"},

        {"EVENT_BATTERY_RETURN_NORMAL",  "KGK Ak\u00fc: Normale d\u00f6nd\u00fc"},

        {"EVENT_TEST_PASSED",    "KGK self-test: Bitti"},

        {"EVENT_TEST_FAILED",    "KGK self-test: Ba\u015far\u0131s\u0131z"},

        {"EVENT_TEST_ABORTED",   "KGK self-test: Durduruldu"},

        {"EVENT_TESTING",    "KGK self-test: Devam ediyor"},

        {"EVENT_BYPASS",     "KGK \u00c7\u0131k\u0131\u015f: Bypass Mod"},

        {"EVENT_UPSFAIL",    " KGK: Hatas\u0131"},

        {"EVENT_DAYWARNCLOSE",   "KGK planl\u0131 \u00f6zel tarih kapatma uyar\u0131s\u0131 ba\u015flang\u0131c\u0131"},

        {"EVENT_WEEKWARNCLOSE",  "KGK planl\u0131 haftal\u0131k kapatma uyar\u0131s\u0131 ba\u015flang\u0131c\u0131"},

        {"EVENT_AGENTSTOP",  "Mod\u00fcl\u00fc Durdur"},

        {"EVENT_SHUTDOWNBYOTHER",    "Kapat\u0131ld\u0131: KGK ba\u015fka mod\u00fcl taraf\u0131ndan kapat\u0131ld\u0131"},

        {"EVENT_DAYCLOSE",   "Planl\u0131 (\u00d6zel Tarih) KGK Kapama"},

        {"EVENT_WEEKCLOSE",  "Planl\u0131 (Haftal\u0131k) KGK Kapama"},

        {"EVENT_TESTSTART",  "KGK self-test: Ba\u015flat"},

        {"EVENT_TESTCANCEL", "KGK self-test: \u0130ptal"},

        {"EVENT_DAYTESTSTART",   "Planl\u0131 (\u00d6zel Tarih) KGK self-test: Ba\u015flad\u0131"},

        {"EVENT_DAYTESTCANCEL",  "Planl\u0131 (\u00d6zel Tarih) KGK self-test: \u0130ptal"},

        {"EVENT_DAYTESTEND",     "Planl\u0131 (\u00d6zel Tarih) KGK self-test: Bitti"},

        {"EVENT_MONTHTESTBEGIN", "KGK ayl\u0131k self-test: Ba\u015flad\u0131"},

        {"EVENT_MONTHTESTCANCEL",    "KGK ayl\u0131k self-test: \u0130ptal"},

        {"EVENT_MONTHTESTEND",   "KGK ayl\u0131k self-test: Bitti"},

        {"MenuPreference",   "Tercih(P)"},

        {"MenuBottomImage",  "Arkaplan Resmi(B)"},

        {"MenuBINone",       "Yok(N)"},

        {"MenuBIColor",      "Renk(O)"},

        {"MenuBIGradient",   "Derece(A)"},

        {"MenuBIText",   "Metin(X)"},

        {"MenuBIGrid",   "Izgara(R)"},

        {"MenuBIPicture",    "Resim(C)"},

        {"MenuPreferenceTemp",   "Is\u0131(E)"},

        {"MenuTempC",    "C"},

        {"MenuTempF",    "F"},

        {"MenuPreferenceDateFormat",     "Tarih Format\u0131(F)"},

        {"MenuYYMMDD",       "YY/MM/DD"},

        {"MenuMMDDYY",       "MM/DD/YY"},

        {"MenuDDMMYY",       "DD/MM/YY"},

        {"MenuHelp", "Yard\u0131m(H)"},

        {"MenuHelpAbout",    "Hakk\u0131nda(A)"},

        {"MenuUPSExit",      "\u00c7\u0131k\u0131\u015f(X)"},

        {"ToolBarDownPara",  "Kapatma Parametreleri"},

        {"ToolBarCalendar",  "Kay\u0131tlara Tarifesi"},

        {"ToolBarEvtAct",    "Olay Ayarlar\u0131"},

        {"ToolBarEvtLog",    "Olay Kayd\u0131"},

        {"ToolBarPrint",     "Yazd\u0131r"},

        {"ToolBarDataLog",   "Bilgi Kayd\u0131"},

        {"ToolBarAutoSearch",    "Otomatik Mod\u00fcl Arama"},

        {"ToolBarHelp",      "Yard\u0131m"},

        {"MainIdentModel",   "Model :"},

        {"MainInputVolt",    "Voltaj:"},

        {"MainInputFreq",    "Frekans:"},

        {"MainBatteryV",     "V"},

        {"MainBatteryTemp",  "Is\u0131:"},

        {"MainBatteryC",     "C"},

        {"MainBatteryF",     "F"},

        {"MainBatteryCapacity",  "Kapasite"},

        {"MainOutputLoad",   "Y\u00fck"},

        {"MainOnBattery",    "Ak\u00fcden \u00c7al\u0131\u015fma"},

        {"ButtonTest",       "Test"},

        {"StatusInputNormal",    "\u015eebeke Normal"},

        {"StatusInputBad",   "\u015eebeke D\u00fczensiz"},

        {"StatusNoLocalAgent",   "Yerel Mod\u00fcl Yok"},

        {"StatusNoRemoteAgent",  "Harici Mod\u00fcl Yok"},

        {"StatusCommLost",       "\u0130leti\u015fim Kesik"},

        {"StatusOutputOnBattery",    "Ak\u00fcden \u00c7al\u0131\u015fma Modu"},

        {"StatusOutputOverload", "\u00c7\u0131k\u0131\u015f A\u015f\u0131r\u0131 Y\u00fckl\u00fc"},

        {"StatusOutputBoost",    "Y\u00fckseltme modunda"},

        {"StatusOutputBuck",     "Al\u00e7altma modunda"},

        {"StatusOutputNormal",   "\u00c7\u0131k\u0131\u015f Normal"},

        {"StatusOutputBypass",   "Bypass Modu"},

        {"StatusBatteryBad",     "Ak\u00fc Hatal\u0131"},

        {"StatusBatteryLow",     "Ak\u00fc Zay\u0131f"},

        {"StatusBatteryNormal",  "Ak\u00fc Normal"},

        {"StatusUpsOutputOff",   "KGK \u00c7\u0131k\u0131\u015f Kapal\u0131"},

        {"DialogOK",     "Tamam"},

        {"DialogCancel",     "\u0130ptal"},

        {"DialogChangeIdentify",     "KGK Model Se\u00e7imi"},

        {"DialogChangeSettings", "Kapanma Ayarlar\u0131"},

        {"DialogCommPort",       "Kap\u0131s\u0131:"},

        {"DialogCommPortTitle",  "\u0130leti\u015fim Ba\u011flant\u0131 Noktas\u0131 Ayarlar\u0131"},

        {"DialogTimeGroup",  "Zaman Ayarlar\u0131"},

        {"DialogShutdownTime",   "Ak\u00fc Yedekleme S\u00fcresi"},

        {"DialogUPSOffDelay",    " Sistem kapanmas\u0131 i\u00e7in zaman gerekli "},

        {"DialogAlarmInterval",  "Kapanma Alarm Aral\u0131\u011f\u0131"},

        {"DialogAlarmDelay",     " Tarifeli Kapatma \u00d6ncesi Uyar\u0131 "},

        {"DialogMin",    "dakika"},

        {"DialogSec",    "saniye"},

        {"DialogDefault",    "Varsay\u0131lan"},

        {"DialogShutdownGroup",      "Kapanma Se\u00e7enekleri"},

        {"DialogShutdownByAgent",    "Uzaktan Kapatma"},

        {"DialogShutdownFile",       "Kapanma'dan \u00f6nce Program \u00e7al\u0131\u015ft\u0131r"},

        {"DialogMaxExecTime",        "Kapanma Dosyas\u0131 Maksimum \u0130\u015flem Zaman\u0131"},

        {"DialogShutdownParameter",  "Kapanma Durumlar\u0131"},

        {"DialogAlarmParameter", "Kapanma Alarm Parametreleri"},

        {"DialogAdvance",    "Geli\u015fmi\u015f"},

        {"DialogBrowse",     "G\u00f6z At.."},

        {"DialogFileDialog",     "Dosya Diyalo\u011fu"},

        {"DialogEMailSettings",  "E Posta Ayarlar\u0131"},

        {"DialogMailTo",     "SMTP Kullan\u0131c\u0131s\u0131"},

        {"DialogSMTPServer",     "SMTP Sunucusu"},

        {"DialogAdvanceSettings",    "Geli\u015fmi\u015f Ayarlar(V)"},

        {"DialogGeneral",    "Genel"},

        {"DialogToolBar",    "Ara\u00e7 \u00c7ubu\u011fu"},

        {"DialogBottomImage",    "BottomImage"},

        {"DialogTime",       "Zaman"},

        {"DialogSendCommandTime",        "Komut Zaman\u0131 G\u00f6nder"},

        {"DialogMS",     "ms"},

        {"DialogToolBarAdvance",     "Geli\u015fmi\u015f Ayarlar"},

        {"DialogBIColor",    "Renk"},

        {"DialogBITextBackground",   "Arkaplan"},

        {"DialogBIGridOffset",   "Sapma"},

        {"DialogBIGridBackground",   "Arkaplan"},

        {"DialogBIApply",    "Sapma"},

        {"DialogGeneralText",    "Genel Yaz\u0131 Rengi"},

        {"DialogDataText",   "Veri Yaz\u0131s\u0131 Rengi"},

        {"DialogWarnText",   "Uyar\u0131 Yaz\u0131s\u0131 Rengi"},

        {"DialogAutoSearch",     "Otamatik arama"},

        {"DialogSunday",     "Pazar"},

        {"DialogMonday",     "Pazartesi"},

        {"DialogTuesday",    "Sal\u0131"},

        {"DialogWednesday",  "\u00c7ar\u015famba"},

        {"DialogThursday",   "Per\u015fembe"},

        {"DialogFriday",     "Cuma"},

        {"DialogSaturday",   "Cumartesi"},

        {"DialogOnce",       "Bir kez"},

        {"DialogOnce2",      "Bir kez"},

        {"DialogDaily",      "G\u00fcnl\u00fck"},

        {"DialogWeekly",     "Haftal\u0131k"},

        {"DialogMonthly",    "Ayl\u0131k"},

        {"ScheduleCancel",   "Kapanma Tarifesi iptal edildi."},

        {"ScheduleText1",    "Sistem tarifeye g\u00f6re "},

        {"ScheduleText2",    " i\u00e7inde kapat\u0131lacakt\u0131r."},

        {"DialogTestNow",    "Test \u015fimdi(N)"},

        {"DialogHistory",    "Kay\u0131t Ayarlar\u0131"},

        {"DialogEventLog",   "Olay Kayd\u0131"},

        {"DialogDataLog",    "Veri Kayd\u0131"},

        {"DialogMaxFileLength",  "Azami Dosya Boyu"},

        {"DialogBytes",      "bayt"},

        {"DialogSecs",       "saniye"},

        {"DialogRecordInterval", "Kay\u0131t Aral\u0131\u011f\u0131"},

        {"DialogEventViewLog",   "Kay\u0131tlara G\u00f6zat"},

        {"DialogDataViewLog",        "Kay\u0131tlara G\u00f6zat"},

        {"DialogEventLogViewer", "Olay Kayd\u0131 G\u00f6zat\u0131c\u0131s\u0131"},

        {"DialogRecordNo",   "Kay\u0131t No:"},

        {"DialogEventLogDate",   "TAR\u0130H"},

        {"DialogEventLogTime",   "ZAMAN"},

        {"DialogEventType",  "OLAY T\u0130P\u0130"},

        {"DialogEventLogDelete2",    "S\u0130L"},

        {"DialogNext",       "Sonraki"},

        {"DialogPrev",       "\u00d6nceki"},

        {"DialogHome",       "Ba\u015flang\u0131\u00e7"},

        {"DialogEnd",        "Son"},

        {"DialogAnalyze",    "Analiz"},

        {"DialogEventLogDelete", "S\u0130L"},

        {"DialogEventLogPrint",  "Yazd\u0131r"},

        {"DialogEventLogClose",  "Kapat"},

        {"DialogEventSettings",  "Ayarlar"},

        {"DialogDataLogViewer",  "Veri Kayd\u0131 G\u00f6zat\u0131c\u0131s\u0131"},

        {"DialogDataLogScope",   "Scope"},

        {"DialogDataLogIN_V",    "G\u0130R\u0130\u015e-V"},

        {"DialogDataLogOUT_V",   "\u00c7IKI\u015e-V"},

        {"DialogDataLogBATT_V",  "AK\u00dc-V"},

        {"DialogDataLogIN_F",    "G\u0130R\u0130\u015e-F"},

        {"DialogDataLogOUT_F",   "\u00c7IKI\u015e-F"},

        {"DialogDataLogLOAD",    "Y\u00dcK"},

        {"DialogDataLogTEMP",    "ISI"},

        {"DialogDataLogALL",     "ALL"},

        {"MenuLogs",     "Kayd\u0131(G)"},

        {"MenuLogsEvent",    "Olay Kayd\u0131(E)"},

        {"MenuLogsData",     "Bilgi Kayd\u0131(D)"},

        {"DialogAboutTitle",     "Winpower Hakk\u0131nda"},

        {"DialogAboutLabel1",    "Winpower  1.d"},

        {"DialogAboutLabel2",    "Eastgate ve Northwind taraf\u0131ndan Geli\u015ftirilmi\u015ftir"},

        {"DialogAboutLabel3",    "Copyright(C) 1999-2000 NORTHWIND POWER INC."},

        {"DialogAboutLabel4",    "Daha fazla KGK end\u00fcstrisi bilgisi almak i\u00e7in a\u015fa\u011f\u0131daki WebSitelerini ziyaret ediniz!"},

        {"DialogAboutLabel5",    "Mavitas Ticaret:"},

        {"DialogAboutLabel6",    "\u0130stanbul:"},

        {"DialogAboutLabel7",    "Ankara:"},

        {"DialogAboutLabel8",    "http://www.northwind-power.example"},

        {"DialogAboutLabel9",    "http://www.northwind.example"},

        {"DialogAboutLabel10",   "http://www.eastgate.example"},

        {"DialogAboutLabel11",   "Uyar\u0131: Bu yaz\u0131l\u0131m uluslararas\u0131 yapt\u0131r\u0131mlar ve telif hakk\u0131 yasalar\u0131 taraf\u0131ndan korunmu\u015ftur. Tamam\u0131n\u0131n yada bir b\u00f6l\u00fcm\u00fcn\u00fcn izinsiz \u00fcretilmesi veya da\u011f\u0131t\u0131lmas\u0131 su\u00e7tur ve yapanlar hakk\u0131nda kanunun yasal ve cezai h\u00fck\u00fcmleri ge\u00e7erli olacakt\u0131r."},

        {"MainLayout2AVRMode",   "AVR Modu"},

        {"ErrorError",   "HATA"},

        {"DialogUPSIPAddress",   "IP Adresi"},

        {"DialogPurgeAllEventLog",   "T\u00fcm Olay kay\u0131tlar\u0131n\u0131m\u0131 temizlemek istiyorsunuz?"},

        {"DialogPurgeAllDataLog",    "T\u00fcm Veri kay\u0131tlar\u0131n\u0131m\u0131 temizlemek istiyorsunuz?"},

        {"ButtonSelectAll",      "T\u00fcm\u00fcn\u00fc Se\u00e7"},

        {"ButtonSelectNone",     "T\u00fcm\u00fcn\u00fc Temizle"},

        {"DialogAdvanceFont",    "Yaz\u0131tipi"},

        {"MainLayout5Voltage",   "Gerilim"},

        {"MainLayout5Frequency",     "Frekans"},

        {"MainLayout5MaxVolt",   "Azami Voltaj"},

        {"MainLayout5MinVolt",   "Asgari Voltaj"},

        {"MainLayout5Load",      "Y\u00fck"},

        {"MainLayout5Current",   "Ak\u0131m"},

        {"MainLayout5Model",     "Model"},

        {"MainLayout5ComPort",   "Kap\u0131s\u0131"},

        {"MainLayout5Temperature",   "Is\u0131"},

        {"MainLayout5PositiveBUSVolt",   "+ BUS gerilimi"},

        {"MainLayout5NegativeBUSVolt",   "- BUS gerilimi"},

        {"MainLayout5StandardVolt",  "Standard"},

        {"MainLayout5Capacity",  "Kapasite"},

        {"MainLayout5Hz",        "Hz"},

        {"MainLayout5Percent",   "%"},

        {"MainLayout5UPSStatus", "KGK Konumu:"},

        {"MainLayout5UPSStatus1",    "Normal"},

        {"MainLayout5UPSStatus2",    "Giri\u015f K\u00f6t\u00fc"},

        {"MainLayout5UPSStatus3",    "Bypass Modu"},

        {"MainLayout5UPSStatus4",    "KGK Hatas\u0131"},

        {"MainLayout5UPSStatus5",    "Self Test"},

        {"UPS_STATUS_NOAGENT",   "Yerel Mod\u00fcl Yok"},

        {"MainLayout5Warning",   "Sistem #TIME# dakika sonra kapat\u0131lacak!"},

        {"MenuSystem",       "Sistem(Y)"},

        {"MenuControl",      "KGK(U)"},

        {"MenuControl_Immediately",  "Ak\u00fc Self-Test yap\u0131yor(W)"},

        {"MenuControl_CancelTest",   "Ak\u00fc Testini durdur(N)"},

        {"MenuControl_UPSCtlPara",   "KGK Kontrol Parametreleri(O)"},

        {"MenuControl_Self",     "Test Tarifesi(B)"},

        {"MenuControl_Boot",     "Kapanma Tarifesi(F)"},

        {"MenuControl_Calendar",     "Kay\u0131tlara Tarifesi(V)"},

        {"MenuSetup",     "M\u00fc\u015fteriye(T)"},

        {"MenuSetupByManagement",     "Y\u00f6netici(A)"},

        {"MenuSetupEventSetup",  "Ger\u00e7ekle\u015fen Olaylar(E)"},

        {"MenuSetupShutdownArgument",    "Kapatma Parametreleri(D)"},

        {"MenuSetupRecords",     "Kay\u0131t Ayarlar\u0131(O)"},

        {"MenuSetupSMTPSetup",   "E-Posta Ayarlar\u0131(M)"},

        {"MenuSetupCOMPortSetup",    "\u0130leti\u015fim Ba\u011flant\u0131 Noktas\u0131 Ayarlar\u0131"},

        {"MenuSetupAgentPermissionSetup",    "De\u011fi\u015ftir Y\u00f6netici \u015eifre(M)"},

        {"MenuSetupModel",       "KGK Model Se\u00e7imi(M)"},

        {"MenuCustomAgent",  "Ayarl\u0131 Harici KGK(M)"},

        {"MenuAutoSearchAgent",      "Otomatik Aramal\u0131 KGK(O)"},

        {"MenuMonitor",      "Kapat(I)"},

        {"MenuUPSExit",      "\u00c7\u0131k\u0131\u015f(X)"},

        {"MenuHelpContent",  "\u0130\u00e7erik(T)"},

        {"Dialog_ManualAgent",       "Manuel Ayarl\u0131 Kapat KGK"},

        {"Dialog_ManualGroup",       "Mod\u00fcl IP adresini Giriniz"},

        {"Dialog_ManualComputer",    "Bilgisayar Ad\u0131"},

        {"Dialog_ManualIP",      "IP adresini"},

        {"Dialog_AutoSearch_Title",  "Otomatik Mod\u00fcl Arama"},

        {"Dialog_AutoSearch_Computer",   "Bilgisayar Ad\u0131"},

        {"Dialog_AutoSearch_Model",  "KGK Modeli"},

        {"Dialog_AutoSearch_Status", "Konumu"},

        {"Dialog_Status_CommLost",   "\u0130leti\u015fim Kesik"},

        {"Dialog_Status_BatLow", "Ak\u00fc Zay\u0131f"},

        {"Dialog_Status_UPSFail",    "KGK Hatas\u0131"},

        {"Dialog_Status_Overload",   "A\u015f\u0131r\u0131 Y\u00fck"},

        {"Dialog_Status_ACFail",     "Giri\u015f Gerilim Hatas\u0131"},

        {"Dialog_Status_Bypass",     "Bypass Modu"},

        {"Dialog_Status_Normal",     "Normal"},

        {"Dialog_Status_Local",      "Yerel"},

        {"Dialog_Root",      "Y\u00f6netici"},

        {"Dialog_RootPassword",  "\u015eifre:"},

        {"DialogBatteryLowShutdown",     "Ak\u00fc Zay\u0131f ile birlikte Kapatma i\u015flemini ba\u015flat "},

        {"DialogEventSetting1",  "Olay Ayarlar\u0131"},

        {"DialogEventSetting1_Event_List",   "Olay Listesi"},

        {"DialogEventSetting1_Record",   "Kay\u0131t"},

        {"DialogEventSetting1_NotifyCustomer",   "M\u00fc\u015fteriye Bildir"},

        {"DialogEventSetting1_Broadcast",    "Yay\u0131nla"},

        {"DialogEventSetting1_Mail",     "E-Posta "},

        {"DialogEventSetting1_AllUser",      "T\u00fcm Kullan\u0131c\u0131lar"},

        {"DialogEventSetting1_InternalUser",     "Dahili Kullan\u0131c\u0131lar"},

        {"DialogEventSetting1_UserSetup",    "\u00d6zel Kullan\u0131c\u0131 Ayarlar\u0131"},

        {"Dialog_Manager_Title",     "Y\u00f6netici \u015eifre Ayarlar"},

        {"Dialog_Manager_Password",  "\u015eifre:"},

        {"Dialog_Manager_Accept_Control",    "Uzak Kontrol Kabul et(O)"},

        {"Dialog_Manager_Confirm",   "\u015eifre Onay:"},

        {"Dialog_UPSCtlPara",        "KGK Kontrol Parametreleri"},

        {"Dialog_UPSCTL_FreqRange",  "Giri\u015f Frekans Aral\u0131\u011f\u0131"},

        {"Dialog_UPSCTL_VoltRange",  "Bypass Modu'nda Gerilim Aral\u0131\u011f\u0131"},

        {"Dialog_UPSCTL_LowLimitFreq",   "Alt Limit(40.0 -- 49.0)"},

        {"Dialog_UPSCTL_HighLimitFreq",  "\u00dcst Limit(51.0 -- 60.0)"},

        {"Dialog_UPSCTL_LowLimitVolt",   "Alt Limit (80 -- 219)"},

        {"Dialog_UPSCTL_HighLimitVolt",  "\u00dcst Limit(221 -- 286)"},

        {"Dialog_UPSCTL_Panel",      "Panel Kontrol"},

        {"Dialog_UPSCTL_OFFKey1",    "OFF-Anahtar\u0131n\u0131 Sesli Uyar\u0131lar\u0131 Etkili/Etkisiz"},

        {"Dialog_UPSCTL_OFFKey2",    "b\u0131rakacak konuma getir KGK Bypass'tan \u00e7al\u0131\u015f\u0131rken Uyar"},

        {"Dialog_UPSCTL_ONKey1",     "ON-Anahtar\u0131n\u0131 Sesli Uyar\u0131lar\u0131 Etkili/Etkisiz"},

        {"Dialog_UPSCTL_ONKey2",     "b\u0131rakacak konuma getir KGK Ak\u00fcden \u00e7al\u0131\u015f\u0131rken Uyar"},

        {"Dialog_UPSCTL_Yes",        "Evet"},

        {"Dialog_UPSCTL_No",     "Hay\u0131r"},

        {"Dialog_UPSCTL_On",     "A\u00e7\u0131k"},

        {"Dialog_UPSCTL_Silent",     "Sessiz"},

        {"Dialog_UPSCTL_Audible",    "Sesli Uyar\u0131"},

        {"Dialog_UPSCTL_BypassAudible",  "Bypass Modu Sesli Uyar\u0131s\u0131"},

        {"Dialog_UPSCTL_BatAudible", "Ak\u00fc Modu Sesli Uyar\u0131s\u0131"},

        {"Dialog_UPSCTL_BatAudibleChg",  "Ak\u00fc Modu Sesli Uyar\u0131s\u0131n\u0131 de\u011fi\u015ftir (Sesli/Sessiz)"},

        {"Dialog_UPSCTL_Operation",  "\u00c7al\u0131\u015fma Se\u00e7enekleri"},

        {"Dialog_UPSCTL_BypassOn",   "KGK Kapat\u0131ld\u0131\u011f\u0131nda Bypass'tan \u00c7al\u0131\u015f"},

        {"Dialog_UPSCTL_RebootOn",   "\u015eebeke gerilimi geldi\u011finde KGK'y\u0131 otomatik ba\u015flat"},

        {"EP_BatteryLow",    "KGK Ak\u00fcs\u00fc Zay\u0131f"},

        {"EP_BatteryExhaust",    "KGK Ak\u00fc Zaman\u0131 Dolmu\u015f"},

        {"EP_UPSFail",       "KGK Hatas\u0131"},

        {"EP_OutputOverload",    "KGK \u00c7\u0131k\u0131\u015f A\u015f\u0131r\u0131y\u00fck"},

        {"EP_CommLost",      "\u0130leti\u015fim Kopuk"},

        {"EP_ACFail",        "Giri\u015f Gerilim Hatas\u0131"},

        {"EP_OnBypass",      "Bypass Modu"},

        {"EP_DayWarnClose",  "\u00d6zel Tarihli KGK Kapatma Uyar\u0131s\u0131"},

        {"EP_WeekWarnClose",     "Haftal\u0131k Tarifeli KGK Kapatma Uyar\u0131s\u0131"},

        {"EP_LoadOverstep",  "Y\u00fck A\u015f\u0131m\u0131"},

        {"EP_SelfTestFail",  "Self Test Hatal\u0131"},

        {"EP_ACRestore",     "Giri\u015f Gerilim Gerid\u00f6nd\u00fc"},

        {"EP_CommCreate",    "\u0130leti\u015fim Yarat\u0131ld\u0131"},

        {"EP_AgentStart",    "Mod\u00fcl Ba\u015flad\u0131"},

        {"EP_AgentStop",     "Mod\u00fcl Durdu"},

        {"EP_SystemBeShutdown",  "Sistem Kapat\u0131ld\u0131"},

        {"EP_SystemBeShutdownByOtherAgent",  "Sistem Ba\u015fka Mod\u00fcl Taraf\u0131ndan Kapat\u0131ld\u0131"},

        {"EP_DayClose",      "KGK Tarifeli Tarih Kapatmas\u0131"},

        {"EP_WeekClose",     "KGK tarifeli Haftal\u0131k Kapatma"},

        {"EP_SelfTestStart", "Self Test Ba\u015flad\u0131"},

        {"EP_SelfTestCancel",    "Self Test \u0130ptal"},

        {"EP_SelfTestEnd",   "Self Test Bitti"},

        {"EP_DayTestStart",  "Tarifeli Tarih Self Test Ba\u015flad\u0131"},

        {"EP_DayTestCancel",     "Tarifeli Tarih Self Test \u0130ptal"},

        {"EP_DayTestEnd",    "Tarifeli Tarih Self Test Bitti"},

        {"EP_MonthTestStart",    "Tarifeli Ayl\u0131k Self Test Ba\u015flad\u0131"},

        {"EP_MonthTestCancel",   "Tarifeli Ayl\u0131k Self Test Ba\u015flad\u0131"},

        {"EP_MonthTestEnd",  "Tarifeli Ayl\u0131k Self Test Bitti"},

        {"DialogSpecialUser_NameEmpty",  "Kullan\u0131c\u0131 ad\u0131 bo\u015f b\u0131rak\u0131lamaz!"},

        {"DialogSpecialUser_ComputerEMailEmpty", "Bilgisayar Ad\u0131 ve E-Posta adresi bo\u015f b\u0131rak\u0131lm\u0131\u015f!"},

        {"DialogSpecialUser_EMailError",     "E-Posta adresi Ge\u00e7erli de\u011fil!"},

        {"DialogSpecialUser_Title",  "\u00d6zel Kullan\u0131c\u0131 Ayarlar\u0131"},

        {"DialogSpecialUser_Add",    "Ekle"},

        {"DialogSpecialUser_Delete", "\u00c7\u0131kart"},

        {"DialogSpecialUser_Change", "De\u011fi\u015ftir"},

        {"DialogSpecialUser_TestEMail",  "E-Posta Test"},

        {"DialogSpecialUser_User",   "Kullan\u0131c\u0131 Bilgileri"},

        {"DialogSpecialUser_Name",   "Kullan\u0131c\u0131 Ad\u0131"},

        {"DialogSpecialUser_Computer",   "Bilgisayar Ad\u0131"},

        {"DialogSpecialUser_EMail",  "E-Posta Adresi"},

        {"DialogSpecialUser_Note",   "Not: E-Posta i\u015flevini ge\u00e7erli k\u0131lmak i\u00e7in, SMTP yap\u0131land\u0131rma diyalog kutusundaki SMTP bilgileri do\u011fru doldurulmal\u0131d\u0131r."},

        {"DialogRoot_ErrorPassword",     "Super Kullan\u0131c\u0131 gibi davranamazs\u0131n\u0131z! \nGirdi\u011finiz \u015fifre do\u011fru de\u011fil yada mod\u00fcl uzaktan yap\u0131land\u0131rmaya izin vermiyor."},

        {"DialogAgentSet_InconsistentPassword",  "\u00c7eli\u015fkili/Tutars\u0131z Onay!"},

        {"DialogSpecialUser_TestEMail_1",    " Test yapmak istedi\u011finizden eminmisiniz e-posta adresi:"},

        {"DialogSpecialUser_TestEMail_3",    "?"},

        {"DialogSpecialUser_TestEMailEnd",   "Test E-Postas\u0131 g\u00f6nderildi. L\u00fctfen e-posta hesab\u0131n\u0131 kontrol ederek al\u0131p/almad\u0131\u011f\u0131n\u0131z\u0131 g\u00f6r\u00fcn\u00fcz."},

        {"DialogTestNow_Title",      "KGK Self Test Hemen"},

        {"DialogTestAdd_Title",      "KGK Self Test"},

        {"DialogTestAdd_StartDate",  "Ba\u015flang\u0131\u00e7 Tarihi"},

        {"DialogTestAdd_StartTime",  "Ba\u015flang\u0131\u00e7 Zaman\u0131"},

        {"DialogTestAdd_Test10",     "Self Test 10 saniye"},

        {"DialogTestAdd_TestBatteryLow", "Self Test ak\u00fc zay\u0131f ikaz\u0131na kadar"},

        {"DialogTestAdd_Test",       "Self Test"},

        {"DialogTestAdd_Mins",       "Dakikalar"},

        {"DialogTestAdd_EachMonth",      ""},

        {"DialogTestAdd_Days",       "G\u00fcnler"},

        {"DialogTestAdd_Each",       ""},

        {"DialogCalendar2_RecordTest",   "Self Test"},

        {"DialogCalendar2_RecordOnOff",  "KGK'y\u0131 Kapat"},

        {"DialogCalendar2_DelayTest10",  "Self Test 10 saniye"},

        {"DialogCalendar2_DelayBatteryLow",      "Ak\u00fc Zay\u0131f ikaz\u0131na kadar"},

        {"DialogCalendar2_TitleTest",    "KGK Test Y\u00f6neticisi"},

        {"DialogCalendar2_TitleOnOff",   "KGK A\u00e7/Kapa Y\u00f6neticisi"},

        {"DialogCalendar2_Title",    "Kay\u0131tlara Tarifesi"},

        {"DialogCalendar2_Symbol",       "Sembol"},

        {"DialogCalendar2_Symbol1",      "KGK Kapal\u0131"},

        {"DialogCalendar2_Symbol2",      "KGK A\u00e7\u0131k"},

        {"DialogCalendar2_Symbol3",      "KGK Test"},

        {"DialogCalendar2_List",     "G\u00f6rev Listesi"},

        {"DialogCalendar2_Freq",     "Tip"},

        {"DialogCalendar2_Date",     "Tarih"},

        {"DialogCalendar2_Time",     "Ba\u015flama Zaman\u0131"},

        {"DialogCalendar2_Operate",  "\u0130\u015flet"},

        {"DialogCalendar2_DelayTime",    "Gecikme Zaman\u0131"},

        {"DialogCalendar2_AddTest",      "Test Ekle"},

        {"DialogCalendar2_AddOnOff", "A\u00e7ma/Kapama Ekle"},

        {"DialogCalendar2_Day0",     "Pazar"},

        {"DialogCalendar2_Day1",     "Pazartesi"},

        {"DialogCalendar2_Day2",     "Sal\u0131"},

        {"DialogCalendar2_Day3",     "\u00c7ar\u015famba"},

        {"DialogCalendar2_Day4",     "Per\u015fembe"},

        {"DialogCalendar2_Day5",     "Cuma"},

        {"DialogCalendar2_Day6",     "Cumartesi"},

        {"DialogOnOffAdd_Title",     "KGK y\u0131 Kapat"},

        {"DialogOnOffAdd_Space",     "KGK y\u0131 tarifeli kapat"},

        {"DialogOnOffAdd_OffOnce",   "KGK y\u0131 1 kez kapat"},

        {"DialogOnOffAdd_StartOnce", "KGK y\u0131 1 kez a\u00e7"},

        {"DialogOnOffAdd_OffWeek",   "KGK y\u0131 Haftal\u0131k Olarak Kapat"},

        {"DialogOnOffAdd_StartWeek", "KGK y\u0131 haftal\u0131k olarak a\u00e7"},

        {"DialogOnOffAdd_OffTime",   "Kapama Zaman\u0131"},

        {"DialogOnOffAdd_OnTime",    "A\u00e7ma Zaman\u0131"},

        {"Warn_Early",   "\u015eu anda daha \u00f6nceye tarifelendirme yap\u0131lamaz!"},

        {"Warn_ONOFF_OUTRANGE",  "Ba\u015flang\u0131\u00e7 zaman\u0131 ile biti\u015f zaman\u0131 aras\u0131ndaki zaman kapsam d\u0131\u015f\u0131 (75~9999 dakika)! L\u00fctfen yeniden giriniz"},

        {"Warn_Conflict",    "Bu hareket bir ba\u015fka tarifeli hareketle \u00e7ak\u0131\u015f\u0131yor! L\u00fctfen yeniden giriniz."},

        {"Warn_ONOFF_FULL",  "Tarife eklenemiyor, bu tarife i\u00e7in azami girdi 40!"},

        {"Warn_TEST_FULL",   "Tarife eklenemiyor, bu tarife i\u00e7in azami girdi 20!"},

        {"Warn_OutRange1",   "giri\u015f bilgileri s\u0131n\u0131r d\u0131\u015f\u0131"},

        {"Warn_OutRange2",   "giri\u015f bilgileri ge\u00e7ersiz!\nVarsay\u0131lan de\u011fere set edilecek."},

        {"Warn_OutRange3",   "\nAzamiye ayarlanacak."},

        {"Warn_OutRange4",   "\nAsgariye ayarlanacak."},

        {"Start",        "Ba\u015fla"},

        {"WEEK_MSG_01",  "Pazar"},

        {"WEEK_MSG_02",  "Pazartesi"},

        {"WEEK_MSG_03",  "Sal\u0131"},

        {"WEEK_MSG_04",  "\u00c7ar\u015famba"},

        {"WEEK_MSG_05",  "Per\u015fembe"},

        {"WEEK_MSG_06",  "Cuma"},

        {"WEEK_MSG_07",  "Cumartesi"},

        {"MONTH_MSG_01", "Ocak"},

        {"MONTH_MSG_02", "\u015eubat"},

        {"MONTH_MSG_03", "Mart"},

        {"MONTH_MSG_04", "Nisan"},

        {"MONTH_MSG_05", "May\u0131s"},

        {"MONTH_MSG_06", "Haziran"},

        {"MONTH_MSG_07", "Temmuz"},

        {"MONTH_MSG_08", "A\u011fustos"},

        {"MONTH_MSG_09", "Eyl\u00fcl"},

        {"MONTH_MSG_10", "Ekim"},

        {"MONTH_MSG_11", "Kas\u0131m"},

        {"MONTH_MSG_12", "Aral\u0131k"},

        {"YEAR_MSG",     "Y\u0131l"},

        {"MONTH_MSG",        "Ay"},

        {"DAY_MSG",      "G\u00fcn"},

        {"Stop",     "Dur"},

        {"EVENT_UPSINPORT",  " "},

        {"Warn_UPSListEmpty",    "KGK \u00e7al\u0131\u015ft\u0131r\u0131lm\u0131yacak!"},

        {"EP_PhaseWrong",    "Bypass faz s\u0131ralar\u0131 hatal\u0131"},

        {"EP_BatNotEngaged", "Ak\u00fc anahtar\u0131 ba\u011fl\u0131 de\u011fil"},

        {"EP_LoadUnbalance",     "Dengesiz Y\u00fck"},

        {"EP_LoadTooHigh",   "Y\u00fck \u00e7ok fazla"},

        {"EP_InternalWarn",      "Dahili uyar\u0131"},

        {"MainLayout5VoltageR",  "R Faz\u0131 Gerilimi"},

        {"MainLayout5VoltageS",  "S Faz\u0131 Gerilimi"},

        {"MainLayout5VoltageT",  "T Faz\u0131 Gerilimi"},

        {"MainLayout5VoltageRS", "RS Aras\u0131 Gerilim"},

        {"MainLayout5VoltageST", "ST Aras\u0131 Gerilim"},

        {"MainLayout5VoltageTR", "TR Aras\u0131 Gerilim"},

        {"MainLayout5CurrentR",  "R Ak\u0131m\u0131"},

        {"MainLayout5CurrentS",  "S Ak\u0131m\u0131"},

        {"MainLayout5CurrentT",  "T Ak\u0131m\u0131"},

        {"MainLayout5LoadWR",        "R Ger\u00e7ek G\u00fc\u00e7"},

        {"MainLayout5LoadWS",        "S Ger\u00e7ek G\u00fc\u00e7"},

        {"MainLayout5LoadWT",        "T Ger\u00e7ek G\u00fc\u00e7"},

        {"MainLayout5LoadVAR",       "R Bile\u015fik G\u00fc\u00e7"},

        {"MainLayout5LoadVAS",       "S Bile\u015fik G\u00fc\u00e7"},

        {"MainLayout5LoadVAT",       "T Bile\u015fik G\u00fc\u00e7"},

        {"MainLayout5KW",    "KW"},

        {"MainLayout5KVA",       "KVA"},

        {"EVENT_LOADHIGH",   "KGK Y\u00fck\u00fc \u00c7ok Fazla"},

        {"EVENT_LOADUNBANLANCE", "KGK Y\u00fck\u00fc Dengesiz"},

        {"EVENT_BATNOTENGAGED",  "KGK Ak\u00fc anahtar\u0131 ba\u011fl\u0131 de\u011fil"},

        {"EVENT_INTERNALWARN",   "KGK Dahili uyar\u0131"},

        {"EVENT_PHASEWRONG", "KGK giri\u015f faz s\u0131ras\u0131 hatal\u0131"},

        {"Warning_faultcode",    "Hata Kodu:"},

        {"DialogEnableAuth", "\u015eifre Denetimi Gerektirir"},

        {"Dialog_AuthPassword",      "\u015eifre"},

        {"Warning_IPInvalid",    "IP Adresi Ge\u00e7ersiz!"},

        {"MainLayout_ReadOnly",      "Sadece Okuma"},

        {"MainLayout_Manager_Title",     "Winpower Manager Ver1.d"},

        {"RootTable_ColumnName1",    "Mahal"},

        {"RootTable_ColumnName2",    "Mod\u00fcl No"},

        {"LANTable_ColumnName1",     "Bilgisayardaki Mod\u00fcl"},

        {"LANTable_ColumnName2",     "KGK No"},

        {"AgentTable_ColumnName1",       "Kap\u0131 Ad\u0131"},

        {"AgentTable_ColumnName2",       "KGK No"},

        {"PortTable_ColumnName1",    "KGK Modeli"},

        {"PortTable_ColumnName2",    "Terminal Adresi"},

        {"PortTable_ColumnName3",    "KGK Konumu"},

        {"Warning_IPLocal",      "Yerel Mod\u00fcl\u00fc manuel olarak set edemezsiniz, l\u00fctfen ba\u015fka bir tane set ediniz!"},

        {"Dialog_cd2_OffUPS",        "Kapat\u0131lacak KGK'y\u0131 se\u00e7iniz"},

        {"Dialog_cd2_TestUPS",       "Test edilecek KGK'y\u0131 se\u00e7iniz"},

        {"Dialog_cd2_OperateUPS",        "\u00c7al\u0131\u015fan KGK"},

        {"Dialog_cd2_Port",      "Kap\u0131:"},

        {"Dialog_DataLog_Port",      "Kap\u0131"},

        {"MainLayout_SearchingUPS",      "Yerel Bilgisayarda KGK ar\u0131yor..."},

        {"MainLayout5LoadW",     "Ger\u00e7ek G\u00fc\u00e7"},

        {"MainLayout5LoadVA",        "Bile\u015fik G\u00fc\u00e7"},

        {"EP_RC_COVER_OPEN",     "Bak\u0131m kapa\u011f\u0131 a\u00e7\u0131k"},

        {"EP_RC_BYPASS_NO_OUTPUT",   "\u00c7\u0131k\u0131\u015f olmadan Bypass"},

        {"EVENT_COVER_OPEN",     "KGK bak\u0131m kapa\u011f\u0131 a\u00e7\u0131k"},

        {"EVENT_BYPASS_NO_OUTPUT",   "KGK \u00c7\u0131k\u0131\u015f: Bypass, \u00e7\u0131k\u0131\u015f yok"},

        {"UPSStatusNoModule",        "Mod\u00fcl yok"},

        {"ModuleName",   " Mod\u00fcl"},

        {"EVENT_AVR",        "\u00c7\u0131k\u0131\u015f: AVR Modunda"},

        {"Dialog_SMS_Title", "SMS Ayarlar\u0131"},

        {"Dialog_SMS_Setting",   "SMS Ayarlar\u0131(S)"},

        {"Dialog_SMS_Sender",    "Verici"},

        {"Dialog_SMS_Receiver",  "Al\u0131c\u0131"},

        {"Dialog_SMS_Internet",      "INTERNET"},

        {"Dialog_SMS_Local",     "LOCAL"},

        {"Dialog_SMS_URL",       "URL"},

        {"Dialog_SMS_SendPhone",     "GSM Telefon No"},

        {"Dialog_SMS_RecvNum",       "Al\u0131c\u0131 Telefon No"},

        {"Dialog_SMS_SendWay",       "Veri\u015f Kolu"},

        {"Dialog_SMS_Warn_SendPhone",    "Verici telefon no ge\u00e7ersiz!"},

        {"Dialog_SMS_Warn_ReceivePhone", "Telefon no ge\u00e7ersiz!"},

        {"Dialog_SMS_Warn_PhoneNumMax",      "Azami 5 al\u0131c\u0131 telefon!"},

        {"Dialog_SMS_Warn_PhoneExist",   "bu telefon numaras\u0131 vard\u0131!"},

        {"Dialog_SMS_Content",       "\u0130leti g\u00f6nder"},

        {"Dialog_UnSelect_RecvPhone",    "L\u00fctfen test i\u00e7in al\u0131c\u0131 telefon se\u00e7iniz!"},

        {"DialogSMS_Test_1", "Telefonu test etmek istedi\u011finizden eminmisiniz:"},

        {"DialogSMS_TestEnd",    "Test SMS \u00fcretildi. Al\u0131\u015f yap\u0131p/yapamad\u0131\u011f\u0131n\u0131z\u0131 kontrol ediniz."},

        {"Dialog_SMS_BaudRate",      "Baud H\u0131z De\u011feri"},

        {"Dialog_Pager_Title",   "\u00c7a\u011fr\u0131 Cihaz\u0131 Ayarlar\u0131"},

        {"Dialog_Pager_DialOut", "Arama Ayarlar\u0131"},

        {"Dialog_Pager_Wait",        "Bekle"},

        {"Dialog_Pager_Exterior",    "D\u0131\u015f Hat"},

        {"Dialog_Pager_Callback",    "Geri arama Numaras\u0131"},

        {"Dialog_Pager_Type1",       "Direkt Arama"},

        {"Dialog_Pager_Type2",       "Arama"},

        {"Dialog_Pager_Setting",     "\u00c7a\u011f\u0131r\u0131 cihaz\u0131 Ayarlar\u0131(R)"},

        {"Dialog_Pager_Access",      "Eri\u015fim Numaras\u0131"},

        {"Dialog_Pager_Number",      "\u00c7a\u011f\u0131r\u0131 cihaz\u0131 Numaras\u0131"},

        {"Dialog_Pager_Direct",      "\u0130leti\u015fim kodlar\u0131 kirekt aramas\u0131"},

        {"Dialog_Pager_Before",      "\u00f6nce \u0130leti"},

        {"Dialog_Pager_Code",        "Olay Kodu"},

        {"Dialog_Pager_EventName",    "Olay Ad\u0131"},

        {"Dialog_Pager_Event1",      "KGK giri\u015f gerilim hatas\u0131"},

        {"Dialog_Pager_Event2",      "KGK Ak\u00fcs\u00fc Zay\u0131f"},

        {"Dialog_Pager_Event3",      "KGK donan\u0131m hatas\u0131"},

        {"Dialog_Pager_Event4",      "KGK \u00c7\u0131k\u0131\u015f A\u015f\u0131r\u0131y\u00fck"},

        {"Dialog_Pager_Warn1",   " Giri? bo? yada yanl?? karakterler i?eriyor, Sadece 0...9# girilebilir!"},

        {"Dialog_Pager_Warn2",   "Girilen zaman limit d\u0131\u015f\u0131, L\u00fctfen 0 ile 120 aras\u0131 bir say\u0131 giriniz0."},

        {"Dialog_Pager_ModemGroup",  "Modem Ayarlar\u0131"},

        {"Dialog_Pager_ModemPort",   "Modem Kap\u0131s\u0131"},

        {"Dialog_Pager_After",       "sonar \u0130leti"},

        {"Dialog_Pager_Content",     "olay kodu G\u00f6nder"},

        {"Dialog_Pager_Send",        "G\u00f6nder"},

        {"Dialog_Proxy_Title",   "Proxy Sunucu Ayarlar\u0131"},

        {"Dialog_Proxy_Group",   "Proxy Sunucu"},

        {"Dialog_Proxy_Use",     "Proxy Kullan"},

        {"Dialog_Proxy_Port",        "Kap\u0131s\u0131"},

        {"Dialog_Proxy_Auth",        "Kimlik Denetleme Gerektirir"},

        {"Dialog_Proxy_User",        "Kullan\u0131c\u0131 Ad\u0131"},

        {"Dialog_Proxy_Realm",       "Alan ad\u0131"},

        {"Button_Advance",       "\u0130leri..."},

        {"MainStatusNONE",       "Yok"},

        {"buttonSelectAll",      "T\u00fcm\u00fcn\u00fc Se\u00e7"},

        {"buttonPurgeAll",       "T\u00fcm\u00fcn\u00fc Temizle"},

        {"buttonPurgeAll2",      "T\u00fcm\u00fcn\u00fc Temizle"},

        {"menuAutoSearchUPS",    "Otomatik Yerel KGK Aramas\u0131(A)"},

        {"Dialog_cd2_SendSMS",       "Telefona G\u00f6nder"},

        {"Dialog_cd2_SendPager",     "\u00c7a\u011fr\u0131'ya G\u00f6nder"},

        {"Dialog_Settings_RemoteDownGroup",      "Uzak Mod\u00fclleri kapat"},

        {"RemoteDownTable_ColumnName2",      "Mod\u00fcl kapat\u0131ld\u0131"},

        {"DialogSettingsAgentIP",        "Mod\u00fcl IP adresi"},

        {"DialogSettingsAgentExistWarn", "Bu Mod\u00fcl kapatma g\u00f6rev listesinde mevcut!"},

        {"DialogSettingsRemoteDownDelay",    "Kapatma gecikme zaman\u0131"},

        {"DialogSettingsRemoteDownAgent",    "Uzak mod\u00fcle kapatma i\u015fareti g\u00f6nder"},

        {"DialogSettingsOnBatteryTime",      "Ak\u00fcden \u00e7al\u0131\u015fma zaman\u0131"},

        {"DialogAboutHKLabel3",      "Copyright(C) 1999-2000 NORTHWIND"},

        {"MenuToolBroadcast",        "Yay\u0131n Ayarlar\u0131(B)"},

        {"DialogNewPassword",        "Yeni \u015eifre:"},

        {"Dialog_Setting",       "Ayarlar\u0131"},

        {"Dialog_BroadcastSetting",  "Yay\u0131n \u0130leti Ayarlar\u0131"},

        {"Dialog_Broadcastto",   "Yay\u0131n"},

        {"Dialog_AddBroadcastUser",      "Yay\u0131n Kullan\u0131c\u0131s\u0131 Ekle"},

        {"Dialog_ComputerName",  "Bilgisayar ad\u0131 Gir"},

        {"Dialog_ComputerExist",     "Bu Bilgisayar mevcut!"},

        {"DialogSpecialUser_ComputerEmpty",  "Bilgisayar ad\u0131 bo\u015f b\u0131rak\u0131lamaz!"},

        {"Dialog_EMailTo",       "Al\u0131c\u0131 E-posta Adresi"},

        {"Dialog_SMTPSetting",   "SMTP Sunucu Ayarlar\u0131"},

        {"Dialog_AddEMailToAddress",     "Al\u0131c\u0131 E-Posta Adresi Ekle"},

        {"Dialog_EMailExist",        "Bu e-Posta adresi mevcut!"},

        {"Dialog_EMail_NumMax",      "Azami al\u0131c\u0131 e-posta adresi 20!"},

        {"Dialog_Broadcast_NumMax",      "Azami \u00f6zel yay\u0131m kullan\u0131c\u0131 adedi 20!"},

        {"DialogSettingsAcceptRemoteDown1",      "Al\u0131\u015f harici kapatma i\u015fareti, gecikme"},

        {"DialogSettingsAcceptRemoteDown2",      "dakika kapatma sistem"},

        {"DialogSettingsShutdownSystem", "Kapatma sistem"},

        {"DialogSettingsBeShutdown",     "Kapatma"},

        {"DialogSettingsOnbattery",      " Ak\u00fcden \u00c7al\u0131\u015fma "},

        {"DialogSettingsMinute",     " dakika"},

        {"DialogSettingsBeShutdown1",    " kapat\u0131ld\u0131"},

        {"DialogAddShutdownAgent",       "Mod\u00fcl Ekle"},

        {"MainLayout5Warning2",          "KGK #TIME# dakika i\u00e7inde kapat\u0131lacak!"},

        {"ScheduleText4",        " tarifeye g\u00f6re "},

        {"ScheduleText5",        " i\u00e7inde kapat\u0131lacakt\u0131r."},

        {"DialogSettings_System",        "Sistem"},

        {"DialogSettings_SysOperator2",  "Kapatma"},

        {"DialogSettings_SysOperator3",  "Haz\u0131rda Beklet"},

        {"DialogSettingsBeBlankWarn",    " bo\u015f b\u0131rak\u0131lamaz!"},

        {"Dialog_TestAdd_Warn1", " can not carry out this action!\nThis type of UPS can just carry out Self-Test for 10 secs."},

        {"Dialog_Warn_Title",    "Winpower Uyar\u0131"},

                                                         /* #UPS# to replace real UPS ID */

        {"MSG_COMMUNICATION_LOST",       "#UPS# ile ileti\u015fim kesik: Ba\u011flant\u0131y\u0131 ve ba\u011flant\u0131 noktas\u0131 ayarlar\u0131n\u0131 kontrol et."},

        {"MSG_COMM_NORMAL",      "#UPS# ile ileti\u015fim normal."},

        {"MSG_POWER_FAIL",   "#UPS# Giri\u015f Gerilim Hatas\u0131, KGK #TIME# dakika i\u00e7inde kapanacak!"},

        {"MSG_POWER_FAIL2",      "#UPS# Giri\u015f Gerilim Hatas\u0131,Sistem #TIME# dakika i\u00e7inde kapanacak!"},

        {"MSG_POWER_RESTORE",    "#UPS# Giri\u015f Gerilimi D\u00fczeldi."},

        {"MSG_BATTERY_LOW",      "#UPS# Ak\u00fcs\u00fc Zay\u0131f!"},

                                                         /* For MAIL  */

        {"Email_Title",      "Winpower"},

        {"UPS_NAME",         "KGK"},

        {"Dialog_AddPortTitle",      "Kap\u0131s\u0131 Listesi"},

        {"Dialog_Warn_PortExist",    "bu Kap\u0131s\u0131 vard\u0131!"},

        {"Dialog_Warn_PortNumMax",      "Azami 4 al\u0131c\u0131 Kap\u0131s\u0131!"},

        {"Warn_PortInUsing", "This port is in used, can't be deleted!"},

        {"Dialog_UPSCtlPara_AdjustGroup", "Adjust Gerilim"},

        {"Dialog_UPSCtlPara_Note",     "Note: UPS should be in off mode or bypass mode when adjusting the output voltage rating!"},

        {"Dialog_UPSCtlPara_InputTransformer",      " \u015eebeke Connecting intput transformer rate ( 0.00 -- 3.00 )"},

        {"Dialog_UPSCtlPara_OutputTransformer",     "Connecting output transformer rate ( 0.00 -- 3.00 )"},

        {"Dialog_UPSCtlPara_Compensated",     "Compensated coefficient ( 0.00 -- 1.00 )"},

        {"WinTrapIP",   "IP Adresi"},

        {"WinTrapaMask",     "Alt A\u011f Maskesi"},

        {"Dialog_ManualAgent_Warn_AgentNumMax", "Azami 32 al\u0131c\u0131 harici mod\u00fcl!"},

        {"Dialog_UPSCTL_GreenFunction",     "Enerji Tasarrufu"},

        {"Dialog_UPSCTL_AutoTest",     "Otomatik Test"},

        {"Dialog_UPSCTL_EBM",     "Harici Ak\u00fc Mod\u00fcl Say\u0131s\u0131"},

        {"Dialog_UPSCTL_InputType",     "Giri\u015f Tipi"},

        {"Dialog_UPSCtlPara_RatingVolt", "\u00c7\u0131k\u0131\u015f Gerilim Ayar\u0131"},

        {"Dialog_UPSCTL_OptionGroup", "Parametre Se\u00e7ene\u011fi"},

        {"Dialog_UPSCTL_NormalRange", "Normal"},

        {"Dialog_UPSCTL_WideRange", "Geni\u015f Aral\u0131k"},

        {"Dialog_UPSCTL_Generator", "Jenerat\u00f6r \u00c7al\u0131\u015fma"},

        {"MainLayoutPositiveVolt",   "+ Voltaj"},

        {"MainLayoutNegativeVolt",   "- Voltaj"},

        {"EP_BypassAbnormal",        "Bypass Hatas\u0131"},

        {"EVENT_BYPASS_ABNORMAL",    "KGK Bypass Hatas\u0131"},

        {"MenuToolNotify",           "M\u00fc\u015fteriye Ayarlar\u0131(N)"},

        {"Dialog_Notifyto",        " M\u00fc\u015fteriye Harici Mod\u00fcl"},

        {"Dialog_NotificationSetting", "M\u00fc\u015fteriye Ayarlar\u0131"},

        {"DialogNotifyAgentExistWarn", "Bu Mod\u00fcl listesinde mevcut!"},

        {"Dialog_Notification_AgentNumMax",  "Azami al\u0131c\u0131 Mod\u00fcl 20!"},

        {"DialogCapacityShutdown1",      "KGK in bataryas\u0131 tam kapasitenin "},

        {"DialogCapacityShutdown2",      "de veya daha alt\u0131ndaysa kapatmaya ba\u015flay\u0131n"},

        {"Menu_OS",         "Bilgisayar(O)"},

        {"Menu_ShutdownOS",      "Kapatma sistem hemen(S)"},

        {"Menu_RestartOS",      "Ba\u015flat sistem hemen(R)"},

        {"Menu_ScheduleOS",  "Tarifeli kapatma system(E)"},

        {"Dialog_OS_Schedule",       "Tarifeli kapatma system"},

        {"ShutdownOSConfirm",    "Kapatma sistem hemen?"},

        {"RestartOSConfirm",     "Ba\u015flat sistem hemen?"},

        {"DialogOnOffOSAdd_Title",       "Kapatma sistem Ekle "},

        {"DialogOSSchedule_Symbol1",     "Kapatma sistem"},

        {"DialogOSSchedule_Symbol2",     "Ba\u015flat sistem"},

        {"DialogOSSchedule_Action1",     "Kapatma sistem"},

        {"DialogOSSchedule_Action2",     "Ba\u015flat sistem"},

        {"ScheduleText6",        " tarifeye g\u00f6re "},

        {"ScheduleText7",        " i\u00e7inde kapat\u0131lacakt\u0131r."}

    };

}
