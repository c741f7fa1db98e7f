package manager2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import jalnono.SimpleRMIInterface;

/**
 * Main Manager2 window state, kept almost entirely in static fields that the dialogs and utilities
 * share.
 */
public class Manager2 implements Runnable {
    static SimpleRMIInterface myServerObject = null;
    public static int osName;
    static Locale currentLocale;
    static ResourceBundle resManager = null;
    /**
     * 0 selects the local view, and any other value selects a remote agent view. Many actions
     * branch on this value.
     */
    static int ViewBuffer = 0;
    static String ViewBufferIP = "";
    static String ViewBufferIPSrc = "";
    static String ViewBufferName = "";
    public static JFrame f = new JFrame("Winpower -- Manager2");
    static int INITIAL_WIDTH = 792;
    static int INITIAL_HEIGHT = 460;
    static int TREEVIEW_WIDTH = 160;
    static DemoPanel dp = null;
    static int BottomImage = 0;
    private Thread thread;
    JPanel contentPane;
    static JScrollPane tableLocal = new JScrollPane();
    static JScrollPane tableRootList = new JScrollPane();
    static JScrollPane tablePortList = new JScrollPane();
    static JScrollPane tableUPSList = new JScrollPane();
    static DefaultMutableTreeNode top = new DefaultMutableTreeNode("Root");
    static DefaultTreeModel treeModel = new DefaultTreeModel(Manager2.top);
    static JTree jTree1 = new JTree(Manager2.treeModel);
    static JScrollPane treeView = new JScrollPane(Manager2.jTree1);
    static TreePath selectionPath = null;
    static int Old_TreeItemSelect = 0;
    static int iMonitorRunning = 0;
    static JButton DownParaB = new JButton();
    static JButton CalendarB = new JButton();
    static JButton EvtActB = new JButton();
    static JButton EvtLogB = new JButton();
    static JButton DataLogB = new JButton();
    static JButton HelpB = new JButton();
    static JButton PKHttpB = new JButton();
    static JLabel labelSearching = new JLabel();
    static JLabel labelInfosec = new JLabel();
    static int Language = 3;
    static int Protocol = 0;
    static int DateFormat = 0;
    static int selPortIndex = 0;
    static int selUPSIndex = 0;
    static int selCabinetIndex = 0;
    static int selCabinetSelect = 0;
    static String sPortName = "";
    static JToolBar toolBar = new JToolBar();
    public static Color color_general = Color.black;
    public static Color color_data = Color.blue;
    public static Color color_warn = Color.red;
    public static Color color_disable = Color.gray;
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
    static JRadioButtonMenuItem menuLanguagePortuguese = new JRadioButtonMenuItem();
    static JRadioButtonMenuItem menuLanguageIranian = new JRadioButtonMenuItem();
    static JPopupMenu popupDelete = new JPopupMenu();
    static JMenuItem menuDelAgent = new JMenuItem();
    static JCheckBoxMenuItem menuSystemRemoteCtl = new JCheckBoxMenuItem();
    static Font cclFont;
    static JMenuBar menuBar1 = new JMenuBar();
    /**
     * Set once the root login succeeds, and checked before permission setup. It is cleared when
     * remote control is turned off.
     */
    static boolean administrator = false;
    static int iNetworkEntry = 0;
    /**
     * The per-agent arrays start with one entry. The second index runs 0..4 per agent and the
     * third 0..128 per port, and their sizes must stay in step.
     */
    static String[] sHostName = new String[1];
    static String[] sIpAddress = new String[1];
    static int[] agentPortNo = new int[1];
    static String[][] sComPort = new String[1][5];
    static int[][] lanPortIndex = new int[1][5];
    static int[][] UPSNumber = new int[1][5];
    static int[][][] UPSAddress = new int[1][5][129];
    static int[][][] upsProtocol = new int[1][5][129];
    static int[][][] upsStatus = new int[1][5][129];
    static String[][][] sUPSModel = new String[1][5][129];
    static String[] sLocalIpAddress = new String[1];
    static int[][][] upsLoadPercent = new int[1][5][129];
    static int[][] cabinetStatus = new int[1][5];
    static int[][][] moduleStatus = new int[1][5][129];
    static int[][] cabinetShow = new int[1][5];
    static String[] warnIconPath = new String[0];


    /**
     * Starts a maximum-priority thread named after dp.surface.name. dp must be set before this is
     * called, or dp.surface throws NullPointerException.
     */
    public void start() {
        thread = new Thread(this);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setName("Printing " + dp.surface.name);
        thread.start();
    }

    /**
     * Clearing thread and calling notifyAll wakes any waiter on this object. Synchronized is
     * needed because notifyAll requires holding the monitor.
     */
    public synchronized void stop() {
        thread = null;
        notifyAll();
    }

    @Override
    public void run() {
        boolean stopped = false;
        if (dp.surface.thread != null) {
            stopped = true;
        }

        thread = null;
    }

    public void menuSetupByManagement_actionPerformed(ActionEvent e) {
        Dialog_Root dlg = new Dialog_Root(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        // Centres the dialog over the frame. For a 792x460 frame at (100,50) and a 400x300 dialog,
        // the dialog lands at (296,130). Neither coordinate is clamped here, so a larger dialog
        // can get negative coordinates.
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        // Modal, so show() blocks the event handler until the dialog is closed.
        dlg.setModal(true);
        dlg.show();
    }

    public void menuSetupEventSetup_actionPerformed(ActionEvent e) {
        Dialog_EventSetting1 dlg = new Dialog_EventSetting1(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void menuSetupShutdownArgument_actionPerformed(ActionEvent e) {
        Dialog_Settings dlg = new Dialog_Settings(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        // The y offset is clamped at 0 so a dialog taller than the frame, or a frame near the top
        // edge, is not placed with its title bar off screen. For example, a frame height of 400 at
        // y 10 with a dialog height of 600 gives -90, which becomes 0.
        int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
        if (y < 0) {
            y = 0;
        }
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
        dlg.setModal(true);
        dlg.show();


    }


    public void menuSetupRecords_actionPerformed(ActionEvent e) {
        Dialog_History dlg = new Dialog_History(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void menuToolBroadcast_actionPerformed(ActionEvent e) {
        Dialog_Broadcast dlg = new Dialog_Broadcast(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
        if (y < 0) {
            y = 0;
        }
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
        dlg.setModal(true);
        dlg.show();
    }

    public void menuSetupSMTPSetup_actionPerformed(ActionEvent e) {
        Dialog_EMail dlg = new Dialog_EMail(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
        if (y < 0) {
            y = 0;
        }
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
        dlg.setModal(true);
        dlg.show();
    }

    public void menuSetupSMSSetup_actionPerformed(ActionEvent e) {
        Dialog_SMSSettings2 dlg = new Dialog_SMSSettings2(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void menuSetupPagerSetup_actionPerformed(ActionEvent e) {
        Dialog_PagerSettings dlg = new Dialog_PagerSettings(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Agent permission setup needs administrator rights. A non-administrator is first shown the
     * root login dialog. If still not administrator afterwards, nothing further opens.
     */
    public void menuSetupAgentPermissionSetup_actionPerformed(ActionEvent e) {
        Dimension dlgSize;
        Dimension frmSize;
        Point loc;

        // Two separate ifs rather than if/else: the modal Dialog_Root blocks until closed and may
        // set administrator. The second check then sees the new value, so a successful login opens
        // Dialog_AgentSetting right away.
        if (!administrator) {
            Dialog_Root dlg = new Dialog_Root(f);
            dlgSize = dlg.getPreferredSize();
            frmSize = f.getSize();
            loc = f.getLocation();
            dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            dlg.setModal(true);
            dlg.show();
        }
        if (administrator) {
            Dialog_AgentSetting dlg = new Dialog_AgentSetting(f);
            dlgSize = dlg.getPreferredSize();
            frmSize = f.getSize();
            loc = f.getLocation();
            dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            dlg.setModal(true);
            dlg.show();
        }
    }

    public void menuSetupModel_actionPerformed(ActionEvent e) {
        Dialog_Identify dlg = new Dialog_Identify(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }


    /**
     * In the local view (ViewBuffer 0), a search is started only when item 113 reads 0 and item
     * 101 reads 1. It then sets 113 to 1 and resets 116 to 0. A remote view instead asks the
     * remote side to search its COM ports.
     */
    public void menuAutoSearchUPS_actionPerformed(ActionEvent e) {
        if (ViewBuffer == 0) {
            if ((new mautil().magetDataInt(osName, 113, -1, ViewBuffer) == 0)
                    && (new mautil().magetDataInt(osName, 101, -1, ViewBuffer) == 1)) {
                new mautil().masetData(osName, 113, 1, "", -1L, ViewBuffer);
                new mautil().masetData(osName, 116, 0, "", -1L, ViewBuffer);
            }
        } else {
            new masnmputil().masetRemoteAutoSearchComPort();
        }
    }

    public void menuCustomAgent_actionPerformed(ActionEvent e) {
        Dialog_ManualAgent dlg = new Dialog_ManualAgent(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void menuCOMPortSetting_actionPerformed(ActionEvent e) {
        Dialog_COMPortSetting dlg = new Dialog_COMPortSetting(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Stores the remote-control checkbox as 1 or 0 under item 261. Locally it writes to buffer 0.
     * For a remote view it writes to that view's buffer and notifies the remote side.
     */
    public void acceptRemoteCtl_actionPerformed(ActionEvent e) {
        int tmpInt;
        tmpInt = 0;
        if (menuSystemRemoteCtl.isSelected()) {
            tmpInt = 1;
        }
        if (ViewBuffer == 0) {
            new mautil().masetData(osName, 261, tmpInt, "", -1L, 0);
        } else {
            new mautil().masetData(osName, 261, tmpInt, "", -1L, ViewBuffer);

            // Turning remote control off drops administrator rights for the remote view and
            // refreshes the title with ViewBufferName. Protected dialogs then ask for the root
            // login again.
            if (tmpInt == 0 && administrator) {
                administrator = false;
                new mautil().maSetTitle(ViewBufferName);
            }

            new masnmputil().setAcceptRemoteCtl();
        }
    }

    /**
     * Items 131 and 133 are cleared and the RMI server is told to exit before System.exit. After
     * System.exit nothing else runs, so these calls must stay first.
     */
    public void fileExit_actionPerformed(ActionEvent e) {
        new mautil().masetData(osName, 131, 0, "", -1L, 0);
        new mautil().masetData(osName, 133, 0, "", -1L, 0);
        new mautil().exitRMIServer(osName);

        System.exit(0);

    }

    /**
     * Opens the JavaHelp set whose folder comes from mautil item 124 and whose language subfolder
     * comes from Language. Any failure, whether a bad path, a bad URL or an unreadable help set,
     * is printed to stdout and the menu action simply returns.
     */
    public void menuHelpContent_actionPerformed(ActionEvent e) {
        HelpSet hs = null;
        try {


            ClassLoader loader = getClass().getClassLoader();
            String XX, sPath, sURL;

            sPath = new mautil().magetDataString(osName, 124, -1, 0);


            // Language 3 maps to the "/prc" help folder, the same value Language starts with.
            // Values 0 and 1 pick "/en" and "/tw", and every other value, including 2, falls back
            // to "/en".
            switch (Language) {
                case 0:
                    XX = "/en"; //en
                    break;
                case 1:
                    XX = "/tw"; //tw
                    break;
                case 3:
                    XX = "/prc"; //cn
                    break;
                default:
                    XX = "/en";
                    break;
            }
            // An empty sPath makes charAt(0) throw StringIndexOutOfBoundsException; the catch
            // below logs it and no help window opens.
            if (sPath.charAt(0) == '/') { // absolute Unix-style path
                // An absolute path already starts with '/', so "file:" alone gives
                // "file:/opt/app/help/prc/Winpower_Online_Help.hs" for sPath "/opt/app/".
                sURL = "file:".concat(String.valueOf(String.valueOf(sPath)));
                sURL = String.valueOf(String.valueOf(sURL)).concat("help");
                sURL = String.valueOf(String.valueOf(sURL)).concat(String.valueOf(String.valueOf(XX)));
                sURL = String.valueOf(String.valueOf(sURL)).concat("/Winpower_Online_Help.hs");
            } else { // Windows-style path
                // A path that does not start with '/' gets "file:/" so that a drive-letter path
                // like "C:/app/" becomes "file:/C:/app/help/en/Winpower_Online_Help.hs". sPath
                // must end with a separator, because "help" is appended directly.
                sURL = "file:/".concat(String.valueOf(String.valueOf(sPath)));
                sURL = String.valueOf(String.valueOf(sURL)).concat("help");
                sURL = String.valueOf(String.valueOf(sURL)).concat(String.valueOf(String.valueOf(XX)));
                sURL = String.valueOf(String.valueOf(sURL)).concat("/Winpower_Online_Help.hs");
            }

            URL url = new URL(sURL);
            hs = new HelpSet(loader, url);
            HelpBroker hb = hs.createHelpBroker();
            hb.setDisplayed(true);
        } catch (Exception ee) {
            System.out.println("create helpset error!".concat(String.valueOf(String.valueOf(ee.toString()))));
            return;
        }
    }


    public void helpAbout_actionPerformed(ActionEvent e) {
        Dialog_About dlg = new Dialog_About(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void LogsEvent_actionPerformed(ActionEvent e) {
        Dialog_EventLog dlg = new Dialog_EventLog(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void LogsData_actionPerformed(ActionEvent e) {
        Dialog_DataLog dlg = new Dialog_DataLog(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        // Same clamp as the other dialogs but on x: the data log dialog may be wider than the
        // frame. For example, a frame width of 792 at x 0 with a dialog width of 900 gives -54,
        // which becomes 0.
        int x = (frmSize.width - dlgSize.width) / 2 + loc.x;
        if (x < 0) {
            x = 0;
        }
        dlg.setLocation(x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void ScheduleShutdown_actionPerformed(ActionEvent e) {
        // The second argument 1 opens the calendar for shutdown scheduling. ScheduleTest passes 0
        // for the same dialog.
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 1);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void ScheduleTest_actionPerformed(ActionEvent e) {
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 0);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

}
