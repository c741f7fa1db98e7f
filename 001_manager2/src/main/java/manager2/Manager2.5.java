package manager2;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * Main window holder for the manager. The frame, the menu widgets and the saved choices are all
 * static, so every instance shares one menu bar and one set of selections.
 */
public class Manager2 implements Runnable {
	/**
	 * The frame is created when the class loads, before createMenuBar runs, so the menu bar can be
	 * installed on it later.
	 */
	public static JFrame f 			= new JFrame("Winpower -- Manager2");

	/**
	 * Must be assigned before createMenuBar is called, because the menu colours are read from it.
	 * While it is still null, building the menus throws a NullPointerException.
	 */
	static DemoPanel dp 			= null;

	/**
	 * Index of the chosen bottom image, 0 to 5, matching menuBottomImage1 to menuBottomImage6. Any
	 * other value leaves no image item selected.
	 */
	static int BottomImage = 0;
	/**
	 * Language code read by the switch in createMenuBar. The default 3 selects the
	 * menuLanguageChineseCN item. No case handles 2, so that value selects nothing.
	 */
	static int Language    = 3;
	/**
	 * Index of the chosen date format, 0 to 2, matching menuDateFormat1 to menuDateFormat3. Any
	 * other value leaves no date item selected.
	 */
	static int DateFormat  = 0;

	static JMenuItem  menuUPSExit             = new JMenuItem();
	static JMenu  menuSystem             	  = new JMenu();
	static JMenu  menuMonitor                 = new JMenu();
	static JMenuItem  menuCustomAgent                	  = new JMenuItem();
	static JMenuItem  menuAutoSearchUPS        = new JMenuItem();
	static JMenuItem  menuCOMPortSetting        = new JMenuItem();
	static JMenu  menuSetup                   = new JMenu();
	static JMenuItem  menuSetupByManagement            	  = new JMenuItem();
	static JMenuItem  menuSetupEventSetup            	  = new JMenuItem();
	static JMenuItem  menuSetupShutdownArgument            	  = new JMenuItem();
	static JMenuItem  menuSetupRecords            	  = new JMenuItem();
	static JMenuItem  menuToolBroadcast      = new JMenuItem();
	static JMenuItem  menuSetupSMTPSetup    = new JMenuItem();
	static JMenuItem  menuSetupSMSSetup      = new JMenuItem();
	static JMenuItem  menuSetupPagerSetup   = new JMenuItem();
	static JMenuItem  menuSetupAgentPermissionSetup   = new JMenuItem();
	static JMenu  menuPreference              = new JMenu();
	static JMenu    menuPreferenceBottomImage = new JMenu();
	static JRadioButtonMenuItem    menuBottomImage1 = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem    menuBottomImage2 = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem    menuBottomImage3 = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem    menuBottomImage4 = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem    menuBottomImage5 = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem    menuBottomImage6 = new JRadioButtonMenuItem();
	static JMenu    menuPreferenceTemp        = new JMenu();
	static JRadioButtonMenuItem   menuTempC                 = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem   menuTempF                 = new JRadioButtonMenuItem();
	static JMenu    menuPreferenceDateFormat        = new JMenu();
	static JRadioButtonMenuItem   menuDateFormat1                 = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem   menuDateFormat2                 = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem   menuDateFormat3                 = new JRadioButtonMenuItem();
	static JMenuItem    menuPreferenceAdvance     = new JMenuItem();
	static JMenu  menuHelp                    = new JMenu();
	static JMenuItem    menuHelpContent           = new JMenuItem();
	static JMenu  menuControl                 = new JMenu();
	static JMenuItem  menuScheduleShutdown      		  = new JMenuItem();
	static JMenuItem  menuControlImmediately                  = new JMenuItem();
	static JMenuItem  menuControlCancelTest                   = new JMenuItem();
	static JMenuItem  menuControlUPSCtlPara                   = new JMenuItem();
	static JMenuItem  menuControlCalendar                = new JMenuItem();
	static JMenuItem  menuScheduleTest      	  = new JMenuItem();
	static JMenu  menuLogs                    = new JMenu();
	static JMenuItem    menuLogsEvent             = new JMenuItem();
	static JMenuItem    menuLogsData              = new JMenuItem();
	static JMenu  menuLanguage                = new JMenu();
	static JRadioButtonMenuItem     menuLanguageEnglish       = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguageChineseTW         = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguageChineseCN         = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguageGerman        = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguageFrench        = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguageItalian       = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguageSpanish       = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguagePolish        = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguageTurkish        = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguageRussian       = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguagePortuguese       = new JRadioButtonMenuItem();
	static JRadioButtonMenuItem     menuLanguageIranian       = new JRadioButtonMenuItem();
	/**
	 * Context popup holding only the delete agent item. It is filled here but shown by code
	 * outside this method.
	 */
	static JPopupMenu  popupDelete          = new JPopupMenu();
	static JMenuItem   menuDelAgent         = new JMenuItem();
	/**
	 * A check box item, so it keeps its own on or off state and belongs to no button group.
	 */
	static JCheckBoxMenuItem   menuSystemRemoteCtl         = new JCheckBoxMenuItem();
	/**
	 * One shared bar. Calling createMenuBar again adds the same menus again and registers a second
	 * set of listeners.
	 */
	static JMenuBar  menuBar1                 = new JMenuBar();

	// Builds the menu bar with its menus, items and initial selections, and the agent delete popup.
	public void createMenuBar()
	{
		// Create button groups for radio buttons
    	ButtonGroup        languageGroup = new ButtonGroup();
    	ButtonGroup        bottomImgGroup = new ButtonGroup();
    	ButtonGroup        remoteGroup = new ButtonGroup();
    	ButtonGroup        remoteEventGroup = new ButtonGroup();
    	ButtonGroup        remoteDataGroup = new ButtonGroup();
    	ButtonGroup        tempGroup = new ButtonGroup();
    	ButtonGroup        dateformatGroup = new ButtonGroup();

    	// Runs before any item is styled or added to a menu. Whatever it sets on the shared
    	// widgets is in place before they are placed in the bar.
    	updateMessages();
		// Every menu and item takes this background so the bar matches the panel. This line is why
		// dp must not be null here.
		Color backgroundColor = dp.getBackground();
		// The foreground is fixed to black rather than taken from the panel, so text stays
		// readable only if the panel background is light.
		Color foregroundColor = Color.black;
		// A single font instance is shared by every menu and item styled below.
		Font textFont = new Font("Serif", Font.PLAIN, 12);

		menuSystem.setBackground(backgroundColor);
		menuSystem.setForeground(foregroundColor);
		menuSystem.setFont(textFont);
		menuSystem.setMnemonic('y');
		// Focus listeners on top level menus run when the menu gains keyboard focus, not when an
		// item is chosen.
		menuSystem.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				menuSystem_focusGained(e);
			}
		});

		menuMonitor.setBackground(backgroundColor);
		menuMonitor.setForeground(foregroundColor);
		menuMonitor.setFont(textFont);
		menuMonitor.setMnemonic('I');
		menuMonitor.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				menuMonitor_focusGained(e);
			}
		});

		menuCustomAgent.setBackground(backgroundColor);
		menuCustomAgent.setForeground(foregroundColor);
		menuCustomAgent.setFont(textFont);
		menuCustomAgent.setMnemonic('m');
		menuCustomAgent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuAddAgent_actionPerformed(e);
			}
		});

		menuAutoSearchUPS.setBackground(backgroundColor);
		menuAutoSearchUPS.setForeground(foregroundColor);
		menuAutoSearchUPS.setFont(textFont);
		menuAutoSearchUPS.setMnemonic('A');
		menuAutoSearchUPS.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuAutoSearchUPS_actionPerformed(e);
			}
		});

		menuCOMPortSetting.setBackground(backgroundColor);
		menuCOMPortSetting.setForeground(foregroundColor);
		menuCOMPortSetting.setFont(textFont);
		menuCOMPortSetting.setMnemonic('C');
		menuCOMPortSetting.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuCOMPortSetting_actionPerformed(e);
			}
		});

		menuUPSExit.setBackground(backgroundColor);
		menuUPSExit.setForeground(foregroundColor);
		menuUPSExit.setFont(textFont);
		menuUPSExit.setMnemonic('x');
		menuUPSExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuUPSExit_actionPerformed(e);
			}
		});
		
		
		menuSystemRemoteCtl.setBackground(backgroundColor);
		menuSystemRemoteCtl.setForeground(foregroundColor);
		menuSystemRemoteCtl.setFont(textFont);
		menuSystemRemoteCtl.setMnemonic('O');
		menuSystemRemoteCtl.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSystemRemoteCtl_actionPerformed(e);
			}
		});

		// Items can be added to a menu before they are styled further down. The menu holds the
		// same object, so later styling still shows.
		menuSystem.add(menuSetupByManagement);
		menuSystem.add(menuSetupAgentPermissionSetup);
		menuSystem.addSeparator();
		menuSystem.add(menuAutoSearchUPS);
		menuSystem.addSeparator();
		menuSystem.add(menuCOMPortSetting);
		menuSystem.addSeparator();
		menuSystem.add(menuUPSExit);
		// The custom agent item is wired to menuAddAgent_actionPerformed, so its handler name
		// differs from the field name.
		menuMonitor.add(menuCustomAgent);
		menuMonitor.addSeparator();
		menuMonitor.add(menuSystemRemoteCtl);

		menuSetup.setBackground(backgroundColor);
		menuSetup.setForeground(foregroundColor);
		menuSetup.setFont(textFont);
		menuSetup.setMnemonic('t');
		menuSetup.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				menuSetup_focusGained(e);
			}
		});

		menuSetupByManagement.setBackground(backgroundColor);
		menuSetupByManagement.setForeground(foregroundColor);
		menuSetupByManagement.setFont(textFont);
		menuSetupByManagement.setMnemonic('A');
		menuSetupByManagement.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSetupByManagement_actionPerformed(e);
			}
		});

		menuSetupEventSetup.setBackground(backgroundColor);
		menuSetupEventSetup.setForeground(foregroundColor);
		menuSetupEventSetup.setFont(textFont);
		menuSetupEventSetup.setMnemonic('E');
		menuSetupEventSetup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSetupEventSetup_actionPerformed(e);
			}
		});

		menuSetupShutdownArgument.setBackground(backgroundColor);
		menuSetupShutdownArgument.setForeground(foregroundColor);
		menuSetupShutdownArgument.setFont(textFont);
		menuSetupShutdownArgument.setMnemonic('D');
		menuSetupShutdownArgument.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSetupShutdownArgument_actionPerformed(e);
			}
		});

		menuSetupRecords.setBackground(backgroundColor);
		menuSetupRecords.setForeground(foregroundColor);
		menuSetupRecords.setFont(textFont);
		menuSetupRecords.setMnemonic('O');
		menuSetupRecords.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSetupRecords_actionPerformed(e);
			}
		});

		menuToolBroadcast.setBackground(backgroundColor);
		menuToolBroadcast.setForeground(foregroundColor);
		menuToolBroadcast.setFont(textFont);
		menuToolBroadcast.setMnemonic('B');
		menuToolBroadcast.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuToolBroadcast_actionPerformed(e);
			}
		});
		menuSetupSMTPSetup.setBackground(backgroundColor);
		menuSetupSMTPSetup.setForeground(foregroundColor);
		menuSetupSMTPSetup.setFont(textFont);
		menuSetupSMTPSetup.setMnemonic('M');
		menuSetupSMTPSetup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSetupSMTPSetup_actionPerformed(e);
			}
		});
		
		menuSetupSMSSetup.setBackground(backgroundColor);
		menuSetupSMSSetup.setForeground(foregroundColor);
		menuSetupSMSSetup.setFont(textFont);
		menuSetupSMSSetup.setMnemonic('S');
		menuSetupSMSSetup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSetupSMSSetup_actionPerformed(e);
			}
		});
		
		menuSetupPagerSetup.setBackground(backgroundColor);
		menuSetupPagerSetup.setForeground(foregroundColor);
		menuSetupPagerSetup.setFont(textFont);
		menuSetupPagerSetup.setMnemonic('R');
		menuSetupPagerSetup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSetupPagerSetup_actionPerformed(e);
			}
		});

		menuSetupAgentPermissionSetup.setBackground(backgroundColor);
		menuSetupAgentPermissionSetup.setForeground(foregroundColor);
		menuSetupAgentPermissionSetup.setFont(textFont);
		menuSetupAgentPermissionSetup.setMnemonic('M');
		menuSetupAgentPermissionSetup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSetupAgentPermissionSetup_actionPerformed(e);
			}
		});
		
		// Only these four items go into the Setup menu. Other items whose names start with
		// menuSetup are placed under System, Control or Logs instead.
		menuSetup.add(menuToolBroadcast);
		menuSetup.add(menuSetupSMTPSetup);
		menuSetup.add(menuSetupSMSSetup);
		menuSetup.add(menuSetupPagerSetup);

		menuPreference.setBackground(backgroundColor);
		menuPreference.setForeground(foregroundColor);
		menuPreference.setFont(textFont);
		menuPreference.setMnemonic('P');

		menuPreferenceBottomImage.setBackground(backgroundColor);
		menuPreferenceBottomImage.setForeground(foregroundColor);
		menuPreferenceBottomImage.setFont(textFont);
		menuPreferenceBottomImage.setMnemonic('B');
		menuPreferenceBottomImage.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				menuPreferenceBottomImage_focusGained(e);
			}
		});

		menuBottomImage1.setBackground(backgroundColor);
		menuBottomImage1.setForeground(foregroundColor);
		menuBottomImage1.setFont(textFont);
		menuBottomImage1.setMnemonic('N');
		menuBottomImage1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuBottomImage1_actionPerformed(e);
			}
		});

		menuBottomImage2.setBackground(backgroundColor);
		menuBottomImage2.setForeground(foregroundColor);
		menuBottomImage2.setFont(textFont);
		menuBottomImage2.setMnemonic('O');
		menuBottomImage2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuBottomImage2_actionPerformed(e);
			}
		});
		
		menuBottomImage3.setBackground(backgroundColor);
		menuBottomImage3.setForeground(foregroundColor);
		menuBottomImage3.setFont(textFont);
		menuBottomImage3.setMnemonic('A');
		menuBottomImage3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuBottomImage3_actionPerformed(e);
			}
		});
		
		menuBottomImage4.setBackground(backgroundColor);
		menuBottomImage4.setForeground(foregroundColor);
		menuBottomImage4.setFont(textFont);
		menuBottomImage4.setMnemonic('X');
		menuBottomImage4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuBottomImage4_actionPerformed(e);
			}
		});
		
		menuBottomImage5.setBackground(backgroundColor);
		menuBottomImage5.setForeground(foregroundColor);
		menuBottomImage5.setFont(textFont);
		menuBottomImage5.setMnemonic('r');
		menuBottomImage5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuBottomImage5_actionPerformed(e);
			}
		});
		
		menuBottomImage6.setBackground(backgroundColor);
		menuBottomImage6.setForeground(foregroundColor);
		menuBottomImage6.setFont(textFont);
		menuBottomImage6.setMnemonic('C');
		menuBottomImage6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuBottomImage6_actionPerformed(e);
			}
		});

		menuPreferenceTemp.setBackground(backgroundColor);
		menuPreferenceTemp.setForeground(foregroundColor);
		menuPreferenceTemp.setFont(textFont);
		menuPreferenceTemp.setMnemonic('E');
		menuPreferenceTemp.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				menuPreferenceTemp_focusGained(e);
			}
		});

		menuTempC.setBackground(backgroundColor);
		menuTempC.setForeground(foregroundColor);
		menuTempC.setFont(textFont);
		menuTempC.setMnemonic('C');
		menuTempC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuTempC_actionPerformed(e);
			}
		});

		menuTempF.setBackground(backgroundColor);
		menuTempF.setForeground(foregroundColor);
		menuTempF.setFont(textFont);
		menuTempF.setMnemonic('F');
		menuTempF.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuTempF_actionPerformed(e);
			}
		});

		menuPreferenceDateFormat.setBackground(backgroundColor);
		menuPreferenceDateFormat.setForeground(foregroundColor);
		menuPreferenceDateFormat.setFont(textFont);
		menuPreferenceDateFormat.setMnemonic('F');

		menuDateFormat1.setBackground(backgroundColor);
		menuDateFormat1.setForeground(foregroundColor);
		menuDateFormat1.setFont(textFont);
		menuDateFormat1.setMnemonic('Y');
		menuDateFormat1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDateFormat1_actionPerformed(e);
			}
		});

		menuDateFormat2.setBackground(backgroundColor);
		menuDateFormat2.setForeground(foregroundColor);
		menuDateFormat2.setFont(textFont);
		menuDateFormat2.setMnemonic('M');
		menuDateFormat2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDateFormat2_actionPerformed(e);
			}
		});

		menuDateFormat3.setBackground(backgroundColor);
		menuDateFormat3.setForeground(foregroundColor);
		menuDateFormat3.setFont(textFont);
		menuDateFormat3.setMnemonic('D');
		menuDateFormat3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDateFormat3_actionPerformed(e);
			}
		});

		menuPreferenceBottomImage.add(menuBottomImage1);
		menuPreferenceBottomImage.add(menuBottomImage2);
		menuPreferenceBottomImage.add(menuBottomImage3);
		menuPreferenceBottomImage.add(menuBottomImage4);
		menuPreferenceBottomImage.add(menuBottomImage5);
		menuPreferenceBottomImage.add(menuBottomImage6);
		// Putting the six items in one ButtonGroup makes selecting one deselect the others.
		// Without it, several images could show as chosen at once.
		bottomImgGroup.add(menuBottomImage1);
		bottomImgGroup.add(menuBottomImage2);
		bottomImgGroup.add(menuBottomImage3);
		bottomImgGroup.add(menuBottomImage4);
		bottomImgGroup.add(menuBottomImage5);
		bottomImgGroup.add(menuBottomImage6);
		// Restores the saved choice. Example: BottomImage 2 selects menuBottomImage3.
		switch (BottomImage)
		{
			case 0: menuBottomImage1.setSelected(true); break;
			case 1: menuBottomImage2.setSelected(true); break;
			case 2: menuBottomImage3.setSelected(true); break;
			case 3: menuBottomImage4.setSelected(true); break;
			case 4: menuBottomImage5.setSelected(true); break;
			case 5: menuBottomImage6.setSelected(true); break;
		}
		menuPreferenceAdvance.setBackground(backgroundColor);
		menuPreferenceAdvance.setForeground(foregroundColor);
		menuPreferenceAdvance.setFont(textFont);
		menuPreferenceAdvance.setMnemonic('V');
		menuPreferenceAdvance.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuPreferenceAdvance_actionPerformed(e);
			}
		});
		// The temperature items go into the menu first and into the group next. Order does not
		// matter to Swing, but both steps are needed before the saved unit is selected.
		menuPreferenceTemp.add(menuTempC);
		menuPreferenceTemp.add(menuTempF);
		tempGroup.add(menuTempC);
		tempGroup.add(menuTempF);
		// Variables.BatteryCFData 0 selects Celsius and 1 selects Fahrenheit. Any other value
		// leaves both unselected.
		switch (Variables.BatteryCFData)
		{
			case 0: menuTempC.setSelected(true); break;
			case 1: menuTempF.setSelected(true); break;
		}
		menuPreferenceDateFormat.add(menuDateFormat1);
		menuPreferenceDateFormat.add(menuDateFormat2);
		menuPreferenceDateFormat.add(menuDateFormat3);
		// Grouped so that only one date format can be selected at a time.
		dateformatGroup.add(menuDateFormat1);
		dateformatGroup.add(menuDateFormat2);
		dateformatGroup.add(menuDateFormat3);
		// Example: DateFormat 1 selects menuDateFormat2.
		switch (DateFormat)
		{
			case 0: menuDateFormat1.setSelected(true); break;
			case 1: menuDateFormat2.setSelected(true); break;
			case 2: menuDateFormat3.setSelected(true); break;
		}
		// The separator keeps the advanced item apart from the three choice submenus above it.
		menuPreference.add(menuPreferenceBottomImage);
		menuPreference.add(menuPreferenceTemp);
		menuPreference.add(menuPreferenceDateFormat);
		menuPreference.addSeparator();
		menuPreference.add(menuPreferenceAdvance);

		menuLanguage.setBackground(backgroundColor);
		menuLanguage.setForeground(foregroundColor);
		menuLanguage.setFont(textFont);
		menuLanguage.setMnemonic('L');

		menuLanguageEnglish.setBackground(backgroundColor);
		menuLanguageEnglish.setForeground(foregroundColor);
		menuLanguageEnglish.setFont(textFont);
		menuLanguageEnglish.setMnemonic('E');
		menuLanguageEnglish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguageEnglish_actionPerformed(e);
			}
		});

		menuLanguageChineseTW.setBackground(backgroundColor);
		menuLanguageChineseTW.setForeground(foregroundColor);
		menuLanguageChineseTW.setFont(textFont);
		menuLanguageChineseTW.setMnemonic('I');
		menuLanguageChineseTW.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguageChineseTW_actionPerformed(e);
			}
		});

		menuLanguageChineseCN.setBackground(backgroundColor);
		menuLanguageChineseCN.setForeground(foregroundColor);
		menuLanguageChineseCN.setFont(textFont);
		menuLanguageChineseCN.setMnemonic('N');
		menuLanguageChineseCN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguageChineseCN_actionPerformed(e);
			}
		});

		menuLanguageGerman.setBackground(backgroundColor);
		menuLanguageGerman.setForeground(foregroundColor);
		menuLanguageGerman.setFont(textFont);
		menuLanguageGerman.setMnemonic('M');
		menuLanguageGerman.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguageGerman_actionPerformed(e);
			}
		});

		menuLanguageFrench.setBackground(backgroundColor);
		menuLanguageFrench.setForeground(foregroundColor);
		menuLanguageFrench.setFont(textFont);
		menuLanguageFrench.setMnemonic('F');
		menuLanguageFrench.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguageFrench_actionPerformed(e);
			}
		});

		menuLanguageItalian.setBackground(backgroundColor);
		menuLanguageItalian.setForeground(foregroundColor);
		menuLanguageItalian.setFont(textFont);
		menuLanguageItalian.setMnemonic('T');
		menuLanguageItalian.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguageItalian_actionPerformed(e);
			}
		});

		menuLanguageSpanish.setBackground(backgroundColor);
		menuLanguageSpanish.setForeground(foregroundColor);
		menuLanguageSpanish.setFont(textFont);
		menuLanguageSpanish.setMnemonic('A');
		menuLanguageSpanish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguageSpanish_actionPerformed(e);
			}
		});

		menuLanguagePolish.setBackground(backgroundColor);
		menuLanguagePolish.setForeground(foregroundColor);
		menuLanguagePolish.setFont(textFont);
		menuLanguagePolish.setMnemonic('O');
		menuLanguagePolish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguagePolish_actionPerformed(e);
			}
		});
		menuLanguageTurkish.setBackground(backgroundColor);
		menuLanguageTurkish.setForeground(foregroundColor);
		menuLanguageTurkish.setFont(textFont);
		menuLanguageTurkish.setMnemonic('K');
		menuLanguageTurkish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguageTurkish_actionPerformed(e);
			}
		});

		menuLanguageRussian.setBackground(backgroundColor);
		menuLanguageRussian.setForeground(foregroundColor);
		menuLanguageRussian.setFont(textFont);
		menuLanguageRussian.setMnemonic('R');
		menuLanguageRussian.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguageRussian_actionPerformed(e);
			}
		});

		menuLanguagePortuguese.setBackground(backgroundColor);
		menuLanguagePortuguese.setForeground(foregroundColor);
		menuLanguagePortuguese.setFont(textFont);
		menuLanguagePortuguese.setMnemonic('S');
		menuLanguagePortuguese.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguagePortuguese_actionPerformed(e);
			}
		});

		menuLanguageIranian.setBackground(backgroundColor);
		menuLanguageIranian.setForeground(foregroundColor);
		menuLanguageIranian.setFont(textFont);
		menuLanguageIranian.setMnemonic('I');
		menuLanguageIranian.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLanguageIranian_actionPerformed(e);
			}
		});

		// Only these eight language items are added to the menu and the group. The other four
		// items are styled and given listeners above but are neither shown here nor grouped.
		menuLanguage.add(menuLanguageEnglish);
		menuLanguage.add(menuLanguageGerman);
		menuLanguage.add(menuLanguageFrench);
		menuLanguage.add(menuLanguageItalian);
		menuLanguage.add(menuLanguageSpanish);
		menuLanguage.add(menuLanguagePolish);
		menuLanguage.add(menuLanguageTurkish);
		menuLanguage.add(menuLanguagePortuguese);
		languageGroup.add(menuLanguageEnglish);
		languageGroup.add(menuLanguageGerman);
		languageGroup.add(menuLanguageFrench);
		languageGroup.add(menuLanguageItalian);
		languageGroup.add(menuLanguageSpanish);
		languageGroup.add(menuLanguagePolish);
		languageGroup.add(menuLanguageTurkish);
		languageGroup.add(menuLanguagePortuguese);
		// Maps the Language code to an item. The codes are not contiguous with the menu order; for
		// example, 4 selects German and 11 selects Portuguese. An item that is outside the group
		// can be selected without clearing a grouped one.
		switch (Language)
		{
		case 0: menuLanguageEnglish.setSelected(true); break;
		case 1: menuLanguageChineseTW.setSelected(true); break;
		case 3: menuLanguageChineseCN.setSelected(true); break;
		case 4: menuLanguageGerman.setSelected(true); break;
		case 5: menuLanguageFrench.setSelected(true); break;
		case 6: menuLanguageItalian.setSelected(true); break;
		case 7: menuLanguageSpanish.setSelected(true); break;
		case 8: menuLanguagePolish.setSelected(true); break;
		case 9: menuLanguageTurkish.setSelected(true); break;
		case 10: menuLanguageRussian.setSelected(true); break;
		case 11: menuLanguagePortuguese.setSelected(true); break;
		case 12: menuLanguageIranian.setSelected(true); break;
		}

		menuHelp.setBackground(backgroundColor);
		menuHelp.setForeground(foregroundColor);
		menuHelp.setFont(textFont);
		menuHelp.setMnemonic('H');

		menuHelpContent.setBackground(backgroundColor);
		menuHelpContent.setForeground(foregroundColor);
		menuHelpContent.setFont(textFont);
		menuHelpContent.setMnemonic('T');
		menuHelpContent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuHelpContent_actionPerformed(e);
			}
		});
		menuHelp.add(menuHelpContent);

		menuControl.setBackground(backgroundColor);
		menuControl.setForeground(foregroundColor);
		menuControl.setFont(textFont);
		menuControl.setMnemonic('u');
		menuControl.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				menuControl_focusGained(e);
			}
		});

		menuControlImmediately.setBackground(backgroundColor);
		menuControlImmediately.setForeground(foregroundColor);
		menuControlImmediately.setFont(textFont);
		menuControlImmediately.setMnemonic('W');
		menuControlImmediately.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuControlImmediately_actionPerformed(e);
			}
		});

		menuScheduleTest.setBackground(backgroundColor);
		menuScheduleTest.setForeground(foregroundColor);
		menuScheduleTest.setFont(textFont);
		menuScheduleTest.setMnemonic('B');
		menuScheduleTest.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuScheduleTest_actionPerformed(e);
			}
		});
		
		menuScheduleShutdown.setBackground(backgroundColor);
		menuScheduleShutdown.setForeground(foregroundColor);
		menuScheduleShutdown.setFont(textFont);
		menuScheduleShutdown.setMnemonic('F');
		menuScheduleShutdown.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuScheduleShutdown_actionPerformed(e);
			}
		});

		menuControlCalendar.setBackground(backgroundColor);
		menuControlCalendar.setForeground(foregroundColor);
		menuControlCalendar.setFont(textFont);
		menuControlCalendar.setMnemonic('V');
		menuControlCalendar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuControlCalendar_actionPerformed(e);
			}
		});

		menuControlCancelTest.setBackground(backgroundColor);
		menuControlCancelTest.setForeground(foregroundColor);
		menuControlCancelTest.setFont(textFont);
		menuControlCancelTest.setMnemonic('n');
		menuControlCancelTest.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuControlCancelTest_actionPerformed(e);
			}
		});

		menuControlUPSCtlPara.setBackground(backgroundColor);
		menuControlUPSCtlPara.setForeground(foregroundColor);
		menuControlUPSCtlPara.setFont(textFont);
		menuControlUPSCtlPara.setMnemonic('O');
		menuControlUPSCtlPara.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuControlUPSCtlPara_actionPerformed(e);
			}
		});

		// Event setup and shutdown argument items are placed in the Control menu, next to the
		// control parameter item.
		menuControl.add(menuControlUPSCtlPara); 
		menuControl.add(menuSetupEventSetup); 
		menuControl.add(menuSetupShutdownArgument); 
		// The separators split the menu into three parts: parameters, immediate actions and
		// scheduled actions.
		menuControl.addSeparator();
		menuControl.add(menuControlImmediately);
		menuControl.add(menuControlCancelTest);
		menuControl.addSeparator();
		menuControl.add(menuScheduleTest);
		menuControl.add(menuScheduleShutdown);
		menuControl.add(menuControlCalendar);

		menuLogs.setBackground(backgroundColor);
		menuLogs.setForeground(foregroundColor);
		menuLogs.setFont(textFont);
		menuLogs.setMnemonic('g');
		menuLogs.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				menuLogs_focusGained(e);
			}
		});

		menuLogsEvent.setBackground(backgroundColor);
		menuLogsEvent.setForeground(foregroundColor);
		menuLogsEvent.setFont(textFont);
		menuLogsEvent.setMnemonic('E');
		menuLogsEvent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLogsEvent_actionPerformed(e);
			}
		});

		menuLogsData.setBackground(backgroundColor);
		menuLogsData.setForeground(foregroundColor);
		menuLogsData.setFont(textFont);
		menuLogsData.setMnemonic('D');
		menuLogsData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuLogsData_actionPerformed(e);
			}
		});

		menuLogs.add(menuLogsEvent);
		menuLogs.add(menuLogsData);
		menuLogs.addSeparator();
		// The records item is placed under Logs, after the separator.
		menuLogs.add(menuSetupRecords);

		// Sets a new Serif 12 font equal to textFont rather than reusing it.
		menuBar1.setFont(new Font("Serif", Font.PLAIN, 12));
		// The order of these add calls is the left to right order of the menus in the bar.
		menuBar1.add(menuSystem);
		menuBar1.add(menuLogs);
		menuBar1.add(menuControl);
		menuBar1.add(menuSetup);
		menuBar1.add(menuMonitor);
		menuBar1.add(menuPreference);
		menuBar1.add(menuLanguage);
		menuBar1.add(menuHelp);
		menuBar1.setBackground(backgroundColor);
		// Installs the finished bar on the shared frame. Nothing built above is visible until this
		// line runs.
		f.setJMenuBar(menuBar1);

		// The delete item keeps the default background, since only the font, foreground and
		// mnemonic are set here.
		menuDelAgent.setFont(new Font("Serif", Font.PLAIN, 12));;
		menuDelAgent.setForeground(Color.black);
		menuDelAgent.setMnemonic('M');
		popupDelete.setFont(new Font("Serif", Font.PLAIN, 12));;
		menuDelAgent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDelAgent_actionPerformed(e);
			}
		});
		// The item is added after its listener is attached, so the popup never holds an item
		// without a handler.
		popupDelete.add(menuDelAgent);
	}
}
