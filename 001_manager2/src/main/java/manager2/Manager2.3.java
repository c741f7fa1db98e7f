package manager2;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import privozo.sutil;


/**
 * Holds the manager window's toolbar buttons and menu items as static fields, so every Manager2
 * instance shares one set of Swing components and one current UPS/port selection.
 */
public class Manager2 implements Runnable {
	
	// System Variables
	public static int osName;
	
	/**
	 * ViewBuffer is passed to every data read in this class and selects which buffer the values
	 * come from.
	 */
	static int ViewBuffer=0;
	static String ViewBufferName="";//for the title bar
	
	
	// ToolBar
	static JButton DownParaB = new JButton();
	static JButton CalendarB = new JButton();
	static JButton EvtActB = new JButton();
	static JButton EvtLogB = new JButton();
	static JButton DataLogB = new JButton();
	static JButton HelpB = new JButton();
	static JButton PKHttpB = new JButton();
	
	
	static JLabel labelSearching = new JLabel();
	// Declare Variables
	static int Language=3;
	
	/**
	 * Protocol values 6 and 8 change how status and warnings are read. All other values share one
	 * path.
	 */
	static int Protocol=0;
	static int DateFormat=0;
		
	/**
	 * These indexes, together with osName and ViewBuffer, address every UPS data read in
	 * updateMessages.
	 */
	static int selPortIndex=0;//Array index for Port selection
	static int selUPSIndex=0;//Array index for UPS selection

    // Menu
    static JMenuItem menuUPSExit = new JMenuItem();
    
    static JMenu menuSystem = new JMenu();
    static JMenu menuMonitor = new JMenu();
    static JMenuItem menuCustomAgent = new JMenuItem();
    static JMenuItem menuAutoSearchUPS = new JMenuItem();
    static JMenuItem menuCOMPortSetting = new JMenuItem();
    
    static JMenu menuSetup = new JMenu();
    static JMenuItem menuSetupByManagement = new JMenuItem();
    static JMenuItem menuSetupEventSetup = new JMenuItem();
    static JMenuItem menuSetupShutdownArgument = new JMenuItem();
    static JMenuItem menuSetupRecords = new JMenuItem();
    static JMenuItem menuToolBroadcast = new JMenuItem();
    static JMenuItem menuSetupSMTPSetup = new JMenuItem();
    static JMenuItem menuSetupSMSSetup = new JMenuItem();
    static JMenuItem menuSetupPagerSetup = new JMenuItem();
    
    static JMenuItem menuSetupAgentPermissionSetup = new JMenuItem();
    
    static JMenuItem menuSetupModel = new JMenuItem();
                   
    static JMenu menuPreference = new JMenu();
    static JMenu menuPreferenceBottomImage = new JMenu();
    static JRadioButtonMenuItem menuBottomImage1 = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuBottomImage2 = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuBottomImage3 = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuBottomImage4 = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuBottomImage5 = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuBottomImage6 = new JRadioButtonMenuItem();
    static JMenu menuPreferenceTemp = new JMenu();
    static JRadioButtonMenuItem menuTempC = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuTempF = new JRadioButtonMenuItem();
    static JMenu menuPreferenceDateFormat = new JMenu();
    static JRadioButtonMenuItem menuDateFormat1 = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuDateFormat2 = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuDateFormat3 = new JRadioButtonMenuItem();
    static JMenuItem menuPreferenceAdvance = new JMenuItem();
    
    static JMenu menuHelp = new JMenu();
    static JMenuItem menuHelpAbout = new JMenuItem();
    static JMenuItem menuHelpContent = new JMenuItem();

    static JMenu menuControl = new JMenu();
    static JMenuItem menuScheduleShutdown = new JMenuItem();
    static JMenuItem menuControlImmediately = new JMenuItem();
    static JMenuItem menuControlCancelTest = new JMenuItem();
    
    static JMenuItem menuControlUPSCtlPara = new JMenuItem();
    static JMenuItem menuControlCalendar = new JMenuItem();
    static JMenuItem menuScheduleTest = new JMenuItem();
    static JMenu menuLogs = new JMenu();

    static JMenuItem menuLogsEvent = new JMenuItem();
    static JMenuItem menuLogsData = new JMenuItem();
    
    //Set Language
    static JMenu menuLanguage = new JMenu();
    static JRadioButtonMenuItem menuLanguageEnglish = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuLanguageChineseTW = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuLanguageChineseCN = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuLanguageGerman = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuLanguageFrench = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuLanguageItalian = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuLanguageSpanish = new JRadioButtonMenuItem();	
    static JRadioButtonMenuItem menuLanguagePolish = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuLanguageTurkish = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuLanguageRussian = new JRadioButtonMenuItem();
    
    /**
     * Re-reads every user-visible string from the resource messages, so it has to run again after
     * the language changes. It also rebuilds the derived display strings in Variables (status,
     * warnings, last events, temperature) from the current ViewBuffer, port and UPS selection.
     */
    public void updateMessages() {

        menuPreference.setText(new mautil().magetResourceMsg("MenuPreference"));
        menuPreferenceBottomImage.setText(new mautil().magetResourceMsg("MenuBottomImage"));
        menuBottomImage1.setText(new mautil().magetResourceMsg("MenuBINone"));
        menuBottomImage2.setText(new mautil().magetResourceMsg("MenuBIColor"));
        menuBottomImage3.setText(new mautil().magetResourceMsg("MenuBIGradient"));
        menuBottomImage4.setText(new mautil().magetResourceMsg("MenuBIText"));
        menuBottomImage5.setText(new mautil().magetResourceMsg("MenuBIGrid"));
        menuBottomImage6.setText(new mautil().magetResourceMsg("MenuBIPicture"));
        menuPreferenceTemp.setText(new mautil().magetResourceMsg("MenuPreferenceTemp"));
        menuPreferenceAdvance.setText(new mautil().magetResourceMsg("DialogToolBarAdvance"));
        menuTempC.setText(new mautil().magetResourceMsg("MenuTempC"));
        menuTempF.setText(new mautil().magetResourceMsg("MenuTempF"));
        menuPreferenceDateFormat.setText(new mautil().magetResourceMsg("MenuPreferenceDateFormat"));
        menuDateFormat1.setText(new mautil().magetResourceMsg("MenuYYMMDD"));
        menuDateFormat2.setText(new mautil().magetResourceMsg("MenuMMDDYY"));
        menuDateFormat3.setText(new mautil().magetResourceMsg("MenuDDMMYY"));

        menuHelp.setText(new mautil().magetResourceMsg("MenuHelp"));
        menuHelpAbout.setText(new mautil().magetResourceMsg("MenuHelpAbout"));
        menuHelpContent.setText(new mautil().magetResourceMsg("MenuHelpContent"));
        menuControl.setText(new mautil().magetResourceMsg("MenuControl"));
        menuControlImmediately.setText(new mautil().magetResourceMsg("MenuControl_Immediately"));
        menuControlCancelTest.setText(new mautil().magetResourceMsg("MenuControl_CancelTest"));
        menuControlUPSCtlPara.setText(new mautil().magetResourceMsg("MenuControl_UPSCtlPara"));
        menuControlCalendar.setText(new mautil().magetResourceMsg("MenuControl_Calendar"));
        menuScheduleShutdown.setText(new mautil().magetResourceMsg("MenuControl_Boot"));
        menuScheduleTest.setText(new mautil().magetResourceMsg("MenuControl_Self"));
        menuLogs.setText(new mautil().magetResourceMsg("MenuLogs"));
        menuLogsEvent.setText(new mautil().magetResourceMsg("MenuLogsEvent"));
        menuLogsData.setText(new mautil().magetResourceMsg("MenuLogsData"));
        
        menuUPSExit.setText(new mautil().magetResourceMsg("MenuUPSExit"));
        menuSystem.setText(new mautil().magetResourceMsg("MenuSystem"));
        menuMonitor.setText(new mautil().magetResourceMsg("MenuMonitor"));
        menuCustomAgent.setText(new mautil().magetResourceMsg("MenuCustomAgent"));
        menuAutoSearchUPS.setText(new mautil().magetResourceMsg("menuAutoSearchUPS"));
        menuCOMPortSetting.setText(new mautil().magetResourceMsg("MenuSetupCOMPortSetup"));
        menuSetup.setText(new mautil().magetResourceMsg("MenuSetup"));
        menuSetupByManagement.setText(new mautil().magetResourceMsg("MenuSetupByManagement"));
        menuSetupEventSetup.setText(new mautil().magetResourceMsg("MenuSetupEventSetup"));
        menuSetupShutdownArgument.setText(new mautil().magetResourceMsg("MenuSetupShutdownArgument"));

        menuSystemRemoteCtl.setText(new mautil().magetResourceMsg("Dialog_Manager_Accept_Control"));

        menuDelAgent.setText(new mautil().magetResourceMsg("DialogEventLogDelete"));
		
        
        menuSetupRecords.setText(new mautil().magetResourceMsg("MenuSetupRecords"));
        menuSetupSMTPSetup.setText(new mautil().magetResourceMsg("MenuSetupSMTPSetup"));
        menuSetupSMSSetup.setText(new mautil().magetResourceMsg("Dialog_SMS_Setting"));
        menuSetupPagerSetup.setText(new mautil().magetResourceMsg("Dialog_Pager_Setting"));
        
        menuToolBroadcast.setText(new mautil().magetResourceMsg("MenuToolBroadcast"));
 
        
        menuSetupAgentPermissionSetup.setText(new mautil().magetResourceMsg("MenuSetupAgentPermissionSetup"));
        
        menuSetupModel.setText(new mautil().magetResourceMsg("MenuSetupModel"));
              
        // The language menu labels are fixed English text rather than resource lookups, so a user
        // who picked the wrong language can still find their own.
        menuLanguage.setText("Language");
        menuLanguageSpanish.setText("Spanish");
        menuLanguageEnglish.setText("English");
        menuLanguageChineseCN.setText("Chinese(Simplified)");
        menuLanguageChineseTW.setText("Chinese(Traditional)");
        menuLanguageGerman.setText("German");
        menuLanguageFrench.setText("French");
        menuLanguageItalian.setText("Italian");

        menuLanguagePolish.setText("Polish");
        menuLanguageTurkish.setText("Turkish");
        menuLanguageRussian.setText("Russian");
        menuLanguagePortuguese.setText("Portuguese");
        menuLanguageIranian.setText("Iranian");
        
        DownParaB.setToolTipText(new mautil().magetResourceMsg("ToolBarDownPara"));
        CalendarB.setToolTipText(new mautil().magetResourceMsg("ToolBarCalendar"));
        EvtActB.setToolTipText(new mautil().magetResourceMsg("ToolBarEvtAct"));
        EvtLogB.setToolTipText(new mautil().magetResourceMsg("ToolBarEvtLog"));
        DataLogB.setToolTipText(new mautil().magetResourceMsg("ToolBarDataLog"));
        HelpB.setToolTipText(new mautil().magetResourceMsg("ToolBarHelp"));
        PKHttpB.setToolTipText("www.upsvendor.example");
        
        // The "searching" label is only re-translated while it shows text. An empty label means no
        // search is running, and re-filling it would make a search look active.
        if ((labelSearching.getText()!=null)&&(!labelSearching.getText().equals(""))){
            labelSearching.setText(new mautil().magetResourceMsg("MainLayout_SearchingUPS"));
            updateToolBar(0);

      }
        
        // The title bar is rebuilt from ViewBufferName, so the name must already be set before
        // this call or the title shows a blank or stale name.
        new mautil().maSetTitle(ViewBufferName);
        
        Variables.IdentModel = new mautil().magetResourceMsg("MainIdentModel");
        // DateFormat is read here, before any of the last-event strings are formatted below,
        // because those strings use it.
        DateFormat = new mautil().magetDataInt(osName,1102,-1, ViewBuffer);
        Variables.LastEvent1String = new mautil().getLastEventString(Variables.LastEvent1Data);
        Variables.LastEvent2String = new mautil().getLastEventString(Variables.LastEvent2Data);
        
       	Variables.InputVolt = new mautil().magetResourceMsg("MainInputVolt");
    	Variables.InputFreq = new mautil().magetResourceMsg("MainInputFreq");
    	Variables.BatteryV = new mautil().magetResourceMsg("MainBatteryV");
        Variables.BatteryTemp = new mautil().magetResourceMsg("MainBatteryTemp");
        // temperature shown in Celsius (0) or Fahrenheit
        if (new mautil().magetDataInt(osName,1103,-1, ViewBuffer)==0){
            Variables.BatteryCFData=0;           
            Variables.BatteryCF = new mautil().magetResourceMsg("MainBatteryC");
            Variables.BatteryTempString = String.valueOf(Variables.BatteryTempData);
        } else {
            Variables.BatteryCFData=1;
            Variables.BatteryCF = new mautil().magetResourceMsg("MainBatteryF");
            // The stored temperature is Celsius, and the conversion uses integer arithmetic, so
            // fractions are truncated. For example, 25 gives 25*9/5+32 = 77, and 26 gives 234/5 =
            // 46, plus 32 = 78, where the exact value is 78.8.
            Variables.BatteryTempString = String.valueOf(Variables.BatteryTempData*9/5+32);            
        }                
        Variables.BatteryCapacity = new mautil().magetResourceMsg("MainBatteryCapacity");
        Variables.OutputLoad = new mautil().magetResourceMsg("MainOutputLoad");
        Variables.OnBattery = new mautil().magetResourceMsg("MainOnBattery");
        
        Variables.VoltageString = new mautil().magetResourceMsg("MainLayout5Voltage");
        Variables.VoltageStringR = new mautil().magetResourceMsg("MainLayout5VoltageR");
        Variables.VoltageStringS = new mautil().magetResourceMsg("MainLayout5VoltageS");
        Variables.VoltageStringT = new mautil().magetResourceMsg("MainLayout5VoltageT");
        Variables.VoltageStringRS = new mautil().magetResourceMsg("MainLayout5VoltageRS");
        Variables.VoltageStringST = new mautil().magetResourceMsg("MainLayout5VoltageST");
        Variables.VoltageStringTR = new mautil().magetResourceMsg("MainLayout5VoltageTR");
        
        Variables.FrequencyString = new mautil().magetResourceMsg("MainLayout5Frequency");
        Variables.PositiveVolt = new mautil().magetResourceMsg("MainLayoutPositiveVolt");
        Variables.NegativeVolt = new mautil().magetResourceMsg("MainLayoutNegativeVolt");
        Variables.MaxVolt = new mautil().magetResourceMsg("MainLayout5MaxVolt");
        Variables.MinVolt = new mautil().magetResourceMsg("MainLayout5MinVolt");
        Variables.LoadString = new mautil().magetResourceMsg("MainLayout5Load");
        
        Variables.CurrentString = new mautil().magetResourceMsg("MainLayout5Current");
        Variables.CurrentStringR = new mautil().magetResourceMsg("MainLayout5CurrentR");
        Variables.CurrentStringS = new mautil().magetResourceMsg("MainLayout5CurrentS");
        Variables.CurrentStringT = new mautil().magetResourceMsg("MainLayout5CurrentT");
        Variables.LoadWStringR = new mautil().magetResourceMsg("MainLayout5LoadWR");
        Variables.LoadWStringS = new mautil().magetResourceMsg("MainLayout5LoadWS");
        Variables.LoadWStringT = new mautil().magetResourceMsg("MainLayout5LoadWT");
        Variables.LoadVAStringR = new mautil().magetResourceMsg("MainLayout5LoadVAR");
        Variables.LoadVAStringS = new mautil().magetResourceMsg("MainLayout5LoadVAS");
        Variables.LoadVAStringT = new mautil().magetResourceMsg("MainLayout5LoadVAT");
        Variables.LoadWString = new mautil().magetResourceMsg("MainLayout5LoadW");
        Variables.LoadVAString = new mautil().magetResourceMsg("MainLayout5LoadVA");
        
        Variables.ModelString = new mautil().magetResourceMsg("MainLayout5Model");
        Variables.ComPortString = new mautil().magetResourceMsg("MainLayout5ComPort");
        Variables.TemperatureString = new mautil().magetResourceMsg("MainLayout5Temperature");
        Variables.PositiveBUSVolt = new mautil().magetResourceMsg("MainLayout5PositiveBUSVolt");
        Variables.NegativeBUSVolt = new mautil().magetResourceMsg("MainLayout5NegativeBUSVolt");
        Variables.StandardVolt = new mautil().magetResourceMsg("MainLayout5StandardVolt");
        Variables.CapacityString = new mautil().magetResourceMsg("MainLayout5Capacity");
        Variables.HzString = new mautil().magetResourceMsg("MainLayout5Hz");
        Variables.PercentString = new mautil().magetResourceMsg("MainLayout5Percent");
        Variables.KWString = new mautil().magetResourceMsg("MainLayout5KW");
        Variables.KVAString = new mautil().magetResourceMsg("MainLayout5KVA");
        Variables.AString = "A";
        
        Variables.UpsStatusString = new mautil().magetResourceMsg("MainLayout5UPSStatus");
        
        // 701: status bits of the selected UPS
        int tmpInt;
        // Under protocol 6 the status word is read for the UPS picked in Layout5 (aups_sel_index)
        // instead of selUPSIndex. The warning code below repeats this split.
        if (Protocol==6){
        	tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,Layout5.aups_sel_index,-1,ViewBuffer);            
        }else{
        	tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,selUPSIndex,-1,ViewBuffer);            
        }
        
        String tmpString="";
        // Bit 1 and bit 128 are each checked on their own, so both texts can appear together.
        if (new sutil().sCheckUPSStatus(tmpInt,1)==1) 
        	tmpString = new mautil().magetResourceMsg("MainLayout5UPSStatus4");
        
        if (new sutil().sCheckUPSStatus(tmpInt,128)==1){
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("EP_RC_COVER_OPEN");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("EP_RC_COVER_OPEN");
        	}
        }        
        
        // From bit 2 onward the checks form an else-if chain, so at most one of these conditions
        // is added. The order of the chain is its priority: for example, low battery hides
        // overload when both bits are set.
        if (new sutil().sCheckUPSStatus(tmpInt,2)==1){
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("EP_BatteryLow");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("EP_BatteryLow");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,4)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("StatusOutputOverload");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("StatusOutputOverload");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,2048)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("EP_BatNotEngaged");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("EP_BatNotEngaged");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,4096)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("EP_LoadTooHigh");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("EP_LoadTooHigh");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,8192)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("EP_LoadUnbalance");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("EP_LoadUnbalance");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,1024)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("EP_PhaseWrong");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("EP_PhaseWrong");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,16384)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("EP_InternalWarn");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("EP_InternalWarn");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,65536)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("EP_BypassAbnormal");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("EP_BypassAbnormal");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,32768)==1) {			        
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,64)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("MainLayout5UPSStatus3");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("MainLayout5UPSStatus3");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,32)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("MainLayout5UPSStatus2");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("MainLayout5UPSStatus2");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,256)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("MainLayout2AVRMode");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("MainLayout2AVRMode");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,512)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("MainLayout5UPSStatus5");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("MainLayout5UPSStatus5");
        	}
        } else if (new sutil().sCheckUPSStatus(tmpInt,8)==1) {
        	if (tmpString.equals(""))
        		tmpString = new mautil().magetResourceMsg("StatusUpsOutputOff");
        	else{
        		tmpString+=",";
        		tmpString+=new mautil().magetResourceMsg("StatusUpsOutputOff");
        	}
        }             
        
        // Bit 16 overrides everything gathered above. When it is set, the status shows only the
        // communication-lost text. Otherwise, under protocol 6 or 8, a NoModule flag of 1 replaces
        // the text with the no-module message.
        if (new sutil().sCheckUPSStatus(tmpInt,16)==1){
        	tmpString = new mautil().magetResourceMsg("EVENT_COMM_LOST");
        } else if ((Protocol==6)||(Protocol==8)){
            if (Variables.NoModule==1) tmpString = new mautil().magetResourceMsg("UPSStatusNoModule");
        }                	    
        
        // When no bit matched, the status falls back to the default text, so UpsStatusData is
        // never empty.
        if (tmpString.equals(""))
        	tmpString = new mautil().magetResourceMsg("MainLayout5UPSStatus1");
        
        Variables.UpsStatusData = tmpString;
        
        // An event code of 0 means there is no event. A single space is stored rather than an
        // empty string, which keeps the field's layout.
        if (Variables.LastEvent1_1Data!=0){            
            // The date is formatted with the DateFormat read above and the current Language, then
            // two spaces are added before the event text.
            Variables.LastEvent1_1String = new sutil().dateLongToString(DateFormat,Variables.LastEvent1_1Time,4,Language);
            Variables.LastEvent1_1String +="  ";
            Variables.LastEvent1_1String += Variables.LastEvent1String;
        }else
            Variables.LastEvent1_1String = " ";
        
        if (Variables.LastEvent2_1Data!=0){            
            Variables.LastEvent2_1String=new sutil().dateLongToString(DateFormat,Variables.LastEvent2_1Time,4,Language);
            Variables.LastEvent2_1String +="  ";
            Variables.LastEvent2_1String += Variables.LastEvent2String;
        }else
            Variables.LastEvent2_1String = " ";

        // Building the warning line depends on the protocol. A single space (" ") always means no
        // warning.
        if (Protocol==6){
            // Under protocol 6, bit 32 is checked on unit 0 of the port, but the seconds counter
            // (702) is read for selUPSIndex.
            tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,0,-1,ViewBuffer);
            if (new sutil().sCheckUPSStatus(tmpInt,32)==1){
                // Value 812 chooses between the two warning prefixes. Only 1 selects the first
                // one; any other value selects the second.
                tmpInt= new mautil().magetUPSInfoInt(osName,812,selPortIndex,0,-1,ViewBuffer);
                String WarningFront;
                if (tmpInt==1){
                	WarningFront = new mautil().magetResourceMsg("MainLayout5Warning");
                }else
                	WarningFront = new mautil().magetResourceMsg("MainLayout5Warning2");
                 tmpInt= new mautil().magetUPSInfoInt(osName,702,selPortIndex,selUPSIndex,-1,ViewBuffer);
                 // A negative count is clamped to 0 before it is formatted as time, so a bad
                 // reading never produces a negative duration.
                 if (tmpInt<0) tmpInt=0;
                 Variables.WarningString = new sutil().sutilTransferTIME(WarningFront,tmpInt);
               }else{
            	// When bit 32 is not set on unit 0, the fault-code text (725) of the
            	// Layout5-selected UPS is shown, but only if bit 1 is set for that UPS.
            	tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,Layout5.aups_sel_index,-1,ViewBuffer);
            	if (new sutil().sCheckUPSStatus(tmpInt,1)==1) {
            		String tmpString1;
            		tmpString1 = new mautil().magetUPSInfoString(osName,725,selPortIndex,Layout5.aups_sel_index,-1, ViewBuffer);
            		// A null and an empty fault code are both treated as no warning, so
            		// "Warning_faultcode()" is never shown with empty brackets.
            		if (tmpString1==null){ 
            			Variables.WarningString=" ";
            		} else if (tmpString1.equals("")){
            			Variables.WarningString=" ";
        			}else{
            		 	// The fault code is shown as the localized label followed by the raw code
            		 	// in parentheses.
            		 	Variables.WarningString = new mautil().magetResourceMsg("Warning_faultcode") + "(";
            		 	Variables.WarningString = Variables.WarningString + tmpString1 +")";
            		}  	
                }else{
            		Variables.WarningString=" ";
                }                
            }

            
        }else if (Protocol==8){
        	tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,selUPSIndex,-1,ViewBuffer);
        	if (new sutil().sCheckUPSStatus(tmpInt,1)==1) {
        		String tmpString1;
        		tmpString1 = new mautil().magetUPSInfoString(osName,725,selPortIndex,selUPSIndex,-1, ViewBuffer);
        		if (tmpString1==null) Variables.WarningString=" ";
        		else if (tmpString1.equals("")) Variables.WarningString=" ";
        		else{
        		 	Variables.WarningString = new mautil().magetResourceMsg("Warning_faultcode") + "(";
        		 	Variables.WarningString = Variables.WarningString + tmpString1 +")";
        		}  	
        	}
          else{
        		tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,0,-1,ViewBuffer);
        		if (new sutil().sCheckUPSStatus(tmpInt,32)==1){
        			tmpInt= new mautil().magetUPSInfoInt(osName,812,selPortIndex,0,-1,ViewBuffer);
        			String WarningFront;
        			if (tmpInt==1){
        				WarningFront = new mautil().magetResourceMsg("MainLayout5Warning");
        			}else
        				WarningFront = new mautil().magetResourceMsg("MainLayout5Warning2");
        			tmpInt= new mautil().magetUPSInfoInt(osName,702,selPortIndex,0,-1,ViewBuffer);
        			if (tmpInt<0) tmpInt=0;
        			Variables.WarningString = new sutil().sutilTransferTIME(WarningFront,tmpInt);
        		}
        		else Variables.WarningString=" ";	
            }	
        	
        }else{
            // All other protocols read everything from the selected UPS. The timed warning (bit
            // 32) takes precedence over the fault code (bit 1).
            tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,selUPSIndex,-1,ViewBuffer);
            if (new sutil().sCheckUPSStatus(tmpInt,32)==1){
                tmpInt= new mautil().magetUPSInfoInt(osName,812,selPortIndex,selUPSIndex,-1,ViewBuffer);
                String WarningFront;
                if (tmpInt==1){
                	WarningFront = new mautil().magetResourceMsg("MainLayout5Warning");
                }else
                	WarningFront = new mautil().magetResourceMsg("MainLayout5Warning2");
                 // The status word in tmpInt is replaced here by the counter value, so any later
                 // bit check has to read 701 again.
                 tmpInt= new mautil().magetUPSInfoInt(osName,702,selPortIndex,selUPSIndex,-1,ViewBuffer);
                 if (tmpInt<0) tmpInt=0;
                 Variables.WarningString = new sutil().sutilTransferTIME(WarningFront,tmpInt);
                
            }else if (new sutil().sCheckUPSStatus(tmpInt,1)==1) {

            				String tmpString1;
            				tmpString1 = new mautil().magetUPSInfoString(osName,725,selPortIndex,selUPSIndex,-1, ViewBuffer);
            				if (tmpString1==null) Variables.WarningString=" ";
            				else if (tmpString1.equals("")) Variables.WarningString=" ";
            				else{
            				 	Variables.WarningString = new mautil().magetResourceMsg("Warning_faultcode") + "(";
            				 	Variables.WarningString = Variables.WarningString + tmpString1 +")";
            				}  
           	 	
            }
            else {
            			Variables.WarningString=" ";
            }
        } 
	       
    }

}
