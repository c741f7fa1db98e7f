/*
 * Builds the main Swing window, which shows a LAN/WAN tree of agents, ports, UPS units, cabinets
 * and modules and swaps the center of the frame between four tables and dp as tree nodes are
 * selected. main connects to or starts an RMI data server through mautil, reads and seeds settings
 * through numeric data codes, then builds the menu bar, tool bar and tree and starts the SNMP
 * manager and a timer. Nearly all state is held in static fields, so every Manager2 instance,
 * including those created per click, shares it. ViewBuffer records whether the local computer (0),
 * a LAN agent (1) or a WAN agent (2) is viewed, and Old_TreeItemSelect records which component
 * fills the center. Menu and tool bar actions open centered modal dialogs or write data codes, and
 * remote requests go through masnmputil.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import jalnono.SimpleRMIInterface;
import privozo.sutil;

/**
 * Implements Runnable so start can hand this object to a new thread. The tree, view and selection
 * fields below are static, so the fresh instances that the tool bar listeners create per click
 * read and write the same state as the instance main uses.
 */
public class Manager2 implements Runnable {
    /**
     * Handle to the RMI server object. main checks it after each startRMIClient call and exits
     * with -1 if it is still null after a server was started, so the code after that point runs
     * only with it set.
     */
    static SimpleRMIInterface myServerObject = null;
    /**
     * Platform code from sutil.getosName, later replaced by the value main reads back from data
     * code 107. A value of 0 makes main exit. Switches in main and in the focus handlers choose
     * paths, broadcast setup, window sizes and enabled menu items by this value, and it is the
     * first argument of nearly every mautil call.
     */
    public static int osName;
    static Locale currentLocale;
    static ResourceBundle resManager = null;
    /**
     * Which agent the view shows: 0 the local computer, 1 a LAN agent from the cached arrays, 2 a
     * WAN agent read through codes 1928 onward. It is the last argument of most mautil calls, so
     * reads and writes go to that agent's buffer. The tree handlers change it only when the
     * selected agent differs from the viewed one.
     */
    static int ViewBuffer = 0;
    static String ViewBufferIP = "";
    /**
     * Local source address to use for the viewed agent. When it differs from SNMPMgr.replyBindIP
     * and is not empty, the tree handlers call restartSNMP to rebind the reply side to it.
     */
    static String ViewBufferIPSrc = "";
    /**
     * Name of the viewed agent. The tree handlers compare it with node text to decide whether the
     * view must switch, and it is passed to maSetTitle after each switch.
     */
    static String ViewBufferName = "";
    /**
     * The main frame. Every dialog is centered on it, and its content pane holds the tool bar at
     * north, the tree at west and one table or dp at center.
     */
    public static JFrame f = new JFrame("Winpower -- Manager2");
    /**
     * Frame and tree sizes used by main; main overwrites INITIAL_HEIGHT and TREEVIEW_WIDTH by
     * osName before the frame is shown, and the tables and dp are placed at x = TREEVIEW_WIDTH.
     */
    static int INITIAL_WIDTH = 792;
    static int INITIAL_HEIGHT = 460;
    static int TREEVIEW_WIDTH = 160;
    static DemoPanel dp = null;
    /**
     * Index 0 to 5 of the chosen bottom image radio item. It is stored under code 404, read back
     * in main, and used to preselect the radio item in createMenuBar and on focus.
     */
    static int BottomImage = 0;
    private Thread thread;
    JPanel contentPane;
    /**
     * The four scroll panes that take turns at the frame center with dp. main replaces these
     * placeholders with tables built by Layout4, and Old_TreeItemSelect names the one shown so
     * that each switch can remove it first.
     */
    static JScrollPane tableLocal = new JScrollPane();
    static JScrollPane tableRootList = new JScrollPane();
    static JScrollPane tablePortList = new JScrollPane();
    static JScrollPane tableUPSList = new JScrollPane();
    /**
     * Root of the tree model. createNodes adds the LAN and WAN nodes as children 0 and 1, and
     * updateTreeList, jTree1_valueChanged and the renderer find them by that position and by those
     * exact texts.
     */
    static DefaultMutableTreeNode top = new DefaultMutableTreeNode("Root");
    static DefaultTreeModel treeModel = new DefaultTreeModel(Manager2.top);
    static JTree jTree1 = new JTree(Manager2.treeModel);
    static JScrollPane treeView = new JScrollPane(Manager2.jTree1);
    /**
     * Last selected tree path, saved by jTree1_valueChanged so that updateTreeBar can find the
     * same node again by its text after rebuilding the tree.
     */
    static TreePath selectionPath = null;
    /**
     * Which component fills the frame center: 0 root table, 1 local table, 2 port list, 3 UPS
     * list, 4 dp. Each method that swaps the center removes the component named here before adding
     * the new one; 4 also gates the Control menu items.
     */
    static int Old_TreeItemSelect = 0;
    /**
     * Copy of code 101 taken in main after the startup checks.
     */
    static int iMonitorRunning = 0;
    /**
     * Tool bar buttons. updateToolBar(1) sets their icons and listeners, and updateMessages sets
     * their tool tips in the current language.
     */
    static JButton DownParaB = new JButton();
    static JButton CalendarB = new JButton();
    static JButton EvtActB = new JButton();
    static JButton EvtLogB = new JButton();
    static JButton DataLogB = new JButton();
    static JButton HelpB = new JButton();
    static JButton PKHttpB = new JButton();
    /**
     * Shows the search notice in the tool bar. Its text is empty whenever code 114 is not 1, and
     * updateMessages treats a non-empty text as the sign that the notice is showing and must be
     * relabeled.
     */
    static JLabel labelSearching = new JLabel();
    static JLabel labelInfosec = new JLabel();
    /**
     * Language index, stored under code 1101. The handlers use 0 to 12; the help lookup gives 1
     * and 3 their own folders and sends every other value to the English folder. main replaces the
     * initial 3 with the stored value.
     */
    static int Language = 3;
    /**
     * Type value of the selected UPS, read from upsProtocol, code 2205 or code 1935 when a drawing
     * view opens. Values 6 and 8 get module and cabinet handling, and 1, 4 and 12 have control
     * parameter dialogs.
     */
    static int Protocol = 0;
    /**
     * 0, 1 or 2 for the three date format items. It is stored under code 1102 and passed to
     * sutil.dateLongToString when the last event lines are built.
     */
    static int DateFormat = 0;
    /**
     * Physical port slot 0 to 4 of the selection, clamped to 0 when out of range; selUPSIndex is
     * the UPS position on that port or a computed module index. Both are reset to 0 when a
     * different agent is selected from its node.
     */
    static int selPortIndex = 0;
    static int selUPSIndex = 0;
    static int selCabinetIndex = 0;
    static int selCabinetSelect = 0;
    /**
     * Text of the port node above the selected UPS, cabinet or module, set by each drawing method.
     */
    static String sPortName = "";
    static JToolBar toolBar = new JToolBar();
    /**
     * Text colors. main replaces the first three with RGB triples read from codes 439 to 447.
     */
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
    /**
     * Popup shown on a right click over a WAN agent node; it holds only menuDelAgent.
     */
    static JPopupMenu popupDelete = new JPopupMenu();
    static JMenuItem menuDelAgent = new JMenuItem();
    /**
     * Check box that mirrors code 261. Clicking it writes 1 or 0 back through
     * acceptRemoteCtl_actionPerformed, and the Monitor focus handler resets its check mark from
     * the stored value.
     */
    static JCheckBoxMenuItem menuSystemRemoteCtl = new JCheckBoxMenuItem();
    static Font cclFont;
    static JMenuBar menuBar1 = new JMenuBar();
    /**
     * True once an administrator login has been accepted for the viewed agent. Each agent switch
     * in the tree handlers resets it to false, as does clearing remote control on a remote view;
     * it gates the permission dialog, auto search and cancel test.
     */
    static boolean administrator = false;
    /**
     * Number of LAN agents held in the arrays below; loops over LAN agents stop at this count.
     */
    static int iNetworkEntry = 0;
    /**
     * Cached LAN agent data, first index the agent entry. Per-port values such as sComPort,
     * UPSNumber and lanPortIndex are indexed by the port's position in the agent's list, while
     * per-UPS arrays are indexed by the physical slot that lanPortIndex gives for that position.
     */
    static String[] sHostName = new String[1];
    static String[] sIpAddress = new String[1];
    static int[] agentPortNo = new int[1];
    static String[][] sComPort = new String[1][5];
    static int[][] lanPortIndex = new int[1][5];
    static int[][] UPSNumber = new int[1][5];
    /**
     * Each port has 129 UPS slots. Index k holds the k-th UPS on the port, and for a single
     * cabinet-type UPS createNodes reads module status at p*16+q+1, whose largest value for 8
     * cabinets of 16 modules is 7*16+15+1 = 128.
     */
    static int[][][] UPSAddress = new int[1][5][129];
    static int[][][] upsProtocol = new int[1][5][129];
    static int[][][] upsStatus = new int[1][5][129];
    static String[][][] sUPSModel = new String[1][5][129];
    static String[] sLocalIpAddress = new String[1];
    static int[][][] upsLoadPercent = new int[1][5][129];
    /**
     * Bit mask per agent and slot: for type 6 bits 0 to 5 mark present modules, for type 8 bits 0
     * to 7 mark present cabinets.
     */
    static int[][] cabinetStatus = new int[1][5];
    /**
     * Per agent, slot and cabinet 0 to 7, a 16-bit mask of the modules present in that cabinet.
     */
    static int[][][] moduleStatus = new int[1][5][129];
    /**
     * When 0 and exactly one cabinet bit is set, createNodes places modules directly under the UPS
     * instead of under a Cabinet node.
     */
    static int[][] cabinetShow = new int[1][5];
    /**
     * Bracketed node paths of units whose status passes checkWarnIcon, built by createNodes
     * through addWarnIcon and read by the renderer. createNodes sets it to null first, and every
     * reader treats null as empty through its catch block.
     */
    static String[] warnIconPath = new String[0];
    /**
     * Class object cached by MyRenderer's icon loading; class$ fills it on first use and later
     * icons reuse it.
     */
    static Class class$manager2$Manager2;

    /**
     * Runs run on a new thread at maximum priority, named after dp.surface.name; the thread field
     * holds it until stop or run clears it.
     */
    public void start() {
        thread = new Thread(this);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setName("Printing " + dp.surface.name);
        thread.start();
    }

    /**
     * Clears the thread field and wakes threads waiting on this object's monitor; it is
     * synchronized because notifyAll may only be called while holding that monitor.
     */
    public synchronized void stop() {
        thread = null;
        notifyAll();
    }

    /**
     * Reads whether dp.surface has a thread, then clears this object's thread field and returns.
     */
    @Override
    public void run() {
        boolean stopped = false;
        if (dp.surface.thread != null) {
            stopped = true;
        }

        thread = null;
    }

    /**
     * Opens the login dialog modally, centered on the frame; show blocks until the dialog closes,
     * so code after it sees whatever the dialog changed.
     */
    public void menuSetupByManagement_actionPerformed(ActionEvent e) {
        Dialog_Root dlg = new Dialog_Root(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        // Centering example: a 792x460 frame at (100,50) and a 400x300 dialog give x =
        // (792-400)/2+100 = 296 and y = (460-300)/2+50 = 130. The same formula centers every
        // dialog in this class.
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Event action dialog; the Control menu item and the EvtActB button both open it.
     */
    public void menuSetupEventSetup_actionPerformed(ActionEvent e) {
        Dialog_EventSetting1 dlg = new Dialog_EventSetting1(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Centers the shutdown argument dialog but clamps y at 0 so a dialog taller than the frame
     * does not start above the screen: height 460 at y 10 with a 600-high dialog gives
     * (460-600)/2+10 = -60, moved to 0.
     */
    public void menuSetupShutdownArgument_actionPerformed(ActionEvent e) {
        Dialog_Settings dlg = new Dialog_Settings(f);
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

    /**
     * History dialog, reached from the Logs menu.
     */
    public void menuSetupRecords_actionPerformed(ActionEvent e) {
        Dialog_History dlg = new Dialog_History(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Broadcast dialog, centered with y clamped at 0 like the shutdown argument dialog.
     */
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

    /**
     * Mail dialog, centered with y clamped at 0.
     */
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

    /**
     * SMS dialog, centered on the frame and shown modally.
     */
    public void menuSetupSMSSetup_actionPerformed(ActionEvent e) {
        Dialog_SMSSettings2 dlg = new Dialog_SMSSettings2(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Pager dialog, centered on the frame and shown modally.
     */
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
     * Asks for a login first. When not administrator, the login dialog is shown modally and
     * blocks; administrator is tested again after it closes, so if the login set it the permission
     * dialog opens straight away, and otherwise nothing further happens.
     */
    public void menuSetupAgentPermissionSetup_actionPerformed(ActionEvent e) {
        Dimension dlgSize;
        Dimension frmSize;
        Point loc;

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

    /**
     * Identification dialog; ConfigurationIdentification_actionPerformed opens the same one. The
     * Control focus handler enables this item only while a UPS drawing is shown.
     */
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
     * Local view: starts a search only when code 113 is 0 and code 101 is 1, then writes 1 to 113
     * and 0 to 116, so a second click while 113 is still 1 does nothing. Remote views hand the
     * request to masnmputil.masetRemoteAutoSearchComPort.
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

    /**
     * Dialog for entering an agent by hand, opened from the Monitor menu.
     */
    public void menuCustomAgent_actionPerformed(ActionEvent e) {
        Dialog_ManualAgent dlg = new Dialog_ManualAgent(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * COM port dialog. The System focus handler disables this item for some platform codes read
     * from code 107.
     */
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
     * Writes the check box state, 1 or 0, to code 261: of buffer 0 for the local view, of the
     * viewed buffer otherwise. For a remote view, clearing it while logged in drops the login and
     * resets the title, and masnmputil.setAcceptRemoteCtl is called whether it was set or cleared.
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

            if (tmpInt == 0 && administrator) {
                administrator = false;
                new mautil().maSetTitle(ViewBufferName);
            }

            new masnmputil().setAcceptRemoteCtl();
        }
    }

    /**
     * Clears codes 131 and 133, which main set to 1 on start, asks mautil to end the RMI server
     * and exits. main exits when it finds 131 at 1 twice, 10 seconds apart, so this reset is what
     * lets the next start proceed; closing the window runs the same method.
     */
    public void fileExit_actionPerformed(ActionEvent e) {
        new mautil().masetData(osName, 131, 0, "", -1L, 0);
        new mautil().masetData(osName, 133, 0, "", -1L, 0);
        new mautil().exitRMIServer(osName);

        System.exit(0);

    }

    /**
     * Opens the help set under the install path in code 124, which main sets, plus help, a
     * language folder and the help set file name. Any failure, including charAt on an empty path,
     * is printed and the method returns.
     */
    public void menuHelpContent_actionPerformed(ActionEvent e) {
        HelpSet hs = null;
        try {


            ClassLoader loader = getClass().getClassLoader();
            String XX, sPath, sURL;

            sPath = new mautil().magetDataString(osName, 124, -1, 0);


            // Language 1 uses /tw, 3 uses /prc, and 0 as well as every other value uses /en.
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
            // A path beginning with '/' already forms a file URL after "file:". Any other path,
            // such as a drive path C:\x\, gets "file:/" in front, giving file:/C:\x\help/en/
            // followed by the file name.
            if (sPath.charAt(0) == '/') { // absolute Unix-style path
                sURL = "file:".concat(String.valueOf(sPath));
                sURL = String.valueOf(sURL).concat("help");
                sURL = String.valueOf(sURL).concat(String.valueOf(XX));
                sURL = String.valueOf(sURL).concat("/Winpower_Online_Help.hs");
            } else { // Windows-style path
                sURL = "file:/".concat(String.valueOf(sPath));
                sURL = String.valueOf(sURL).concat("help");
                sURL = String.valueOf(sURL).concat(String.valueOf(XX));
                sURL = String.valueOf(sURL).concat("/Winpower_Online_Help.hs");
            }

            // The class loader lets HelpSet resolve resources it names; createHelpBroker and
            // setDisplayed(true) open the help viewer.
            URL url = new URL(sURL);
            hs = new HelpSet(loader, url);
            HelpBroker hb = hs.createHelpBroker();
            hb.setDisplayed(true);
        } catch (Exception ee) {
            System.out.println("create helpset error!".concat(String.valueOf(ee.toString())));
            return;
        }
    }

    /**
     * About dialog, centered and modal.
     */
    public void helpAbout_actionPerformed(ActionEvent e) {
        Dialog_About dlg = new Dialog_About(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Event log dialog; EvtLogB opens the same dialog.
     */
    public void LogsEvent_actionPerformed(ActionEvent e) {
        Dialog_EventLog dlg = new Dialog_EventLog(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Data log dialog; here x, not y, is clamped at 0, so a dialog wider than the frame near the
     * left screen edge starts at the edge.
     */
    public void LogsData_actionPerformed(ActionEvent e) {
        Dialog_DataLog dlg = new Dialog_DataLog(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        int x = (frmSize.width - dlgSize.width) / 2 + loc.x;
        if (x < 0) {
            x = 0;
        }
        dlg.setLocation(x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * The calendar dialog's second argument picks its mode: this shutdown schedule passes 1, the
     * test schedule 0, and the calendar item and CalendarB pass 2.
     */
    public void ScheduleShutdown_actionPerformed(ActionEvent e) {
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 1);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Test schedule, calendar dialog mode 0.
     */
    public void ScheduleTest_actionPerformed(ActionEvent e) {
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 0);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Dialog behind menuControlImmediately, enabled only while a UPS drawing of a supported
     * protocol is shown.
     */
    public void TestNow_actionPerformed(ActionEvent e) {
      Dialog_TestNow dlg = new Dialog_TestNow(f);
      Dimension dlgSize = dlg.getPreferredSize();
      Dimension frmSize = f.getSize();
      Point loc = f.getLocation();
      dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
      dlg.setModal(true);
      dlg.show();
    }

    /**
     * Calendar dialog in mode 2, the same as CalendarB.
     */
    public void menuControlCalendar_actionPerformed(ActionEvent e) {
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f,2);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Protocols 6 and 8 address unit 0, others the selected UPS. Local view: writes 14 to code 112
     * for the port, builds the cancel command from the unit's address in code 2204, sends it
     * through code 119, logs event 18 and rewrites the state codes. Remote views call
     * masnmputil.masetRemoteCancelTest with the same port and unit.
     */
    public void menuControlCancelTest_actionPerformed(ActionEvent e) {
        int id;
        if (Protocol == 6 || Protocol == 8)
            id = 0;
        else
            id = selUPSIndex;
        if(ViewBuffer == 0) {
            new mautil().masetData(osName, 112, 14, "", selPortIndex, ViewBuffer);
            int tmpInt = new mautil().magetDataIntExt(osName, 2204, selPortIndex, 0, id);
            // cancel-test command carries the value as two hex digits
            String tmpString = "CT";
            String s1;
            try {
                s1 = Integer.toHexString(tmpInt).toUpperCase();
            }
            catch (Exception ee) {
                s1 = "";
            }
            // Address 10 gives hex A and the command CT,0A; address 200 gives C8 and CT,C8. An
            // address outside 0 to 255 leaves the bare CT.
            if ((tmpInt >= 0) && (tmpInt < 16)) {
                tmpString = "CT,0";
                tmpString = tmpString + s1;
            }
            else if ((tmpInt >= 0x10) && (tmpInt < 256)) {
                tmpString = "CT,";
                tmpString = tmpString + s1;
            }
            // The command string goes to code 119 with the port slot as index and buffer 0.
            new mautil().masetData(osName, 119, -1, tmpString, selPortIndex, 0);
            new mautil().mawriteLastEvent(18, selPortIndex, id);
            // Maps the earlier value of code 604 for this unit into code 138: 1 writes 25, 2
            // writes 28, 3 writes 31, any other value writes nothing. Code 604 is then set to 4
            // whichever branch ran.
            tmpInt = new mautil().magetUPSInfoInt(osName, 604, selPortIndex, id, -1, 0);
            if (tmpInt == 1) {
                new mautil().masetUPSInfoData(osName, 138, 25, "", -1L, selPortIndex, id, -1, 0);
            }
            else if (tmpInt == 2) {
                new mautil().masetUPSInfoData(osName, 138, 28, "", -1L, selPortIndex, id, -1, 0);
            }
            else if (tmpInt == 3) {
                new mautil().masetUPSInfoData(osName, 138, 31, "", -1L, selPortIndex, id, -1, 0);
            }
            new mautil().masetUPSInfoData(osName, 604, 4, "", -1L, selPortIndex, id, -1, 0);
            // Protocol 8 also walks units 1 to 128 on the port; each whose code 601 is 5, the
            // value the Control focus handler requires for cancel test, gets event 18 logged and
            // 601 reset to 1.
            if (Protocol == 8) {
                for (int i = 1; i < 129; i++) {
                    tmpInt = new mautil().magetUPSInfoInt(osName, 601, selPortIndex, i, -1, 0);
                    if (tmpInt == 5) {
                        new mautil().mawriteLastEvent(18, selPortIndex, i);    
                        new mautil().masetUPSInfoData(osName, 601, 1, "", -1L, selPortIndex, i, -1, 0);
                    }
                }
            }
        }
        else {
             new masnmputil().masetRemoteCancelTest(selPortIndex, id);
        }
    }

    /**
     * Picks the dialog by Protocol: 1 opens the first and 12 the third setting dialog, both with y
     * clamped at 0; 4 opens the second. Any other value opens nothing, matching the Control focus
     * handler, which enables this item only for 1, 4 and 12.
     */
    public void menuControlUPSCtlPara_actionPerformed(ActionEvent e) {
        int y;

        if(Protocol == 1) {
            Dialog_UPSCtlSetting dlg = new Dialog_UPSCtlSetting(f);
            Dimension dlgSize = dlg.getPreferredSize();
            Dimension frmSize = f.getSize();
            Point loc = f.getLocation();
            y = (frmSize.height - dlgSize.height) / 2 + loc.y;
            if(y < 0)
               y = 0;
            dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
            dlg.setModal(true);
            dlg.show();
        }
        else if(Protocol == 4) { 
            Dialog_UPSCtlSetting2 dlg = new Dialog_UPSCtlSetting2(f);
            Dimension dlgSize = dlg.getPreferredSize();
            Dimension frmSize = f.getSize();
            Point loc = f.getLocation();
            dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            dlg.setModal(true);
            dlg.show();
        }
        else if(Protocol == 12) {  
            Dialog_UPSCtlSetting3 dlg = new Dialog_UPSCtlSetting3(f);
            Dimension dlgSize = dlg.getPreferredSize();
            Dimension frmSize = f.getSize();
            Point loc = f.getLocation();
            y = (frmSize.height - dlgSize.height) / 2 + loc.y;
            if(y < 0)
               y = 0;
            dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
            dlg.setModal(true);
            dlg.show();
        }
    }

    /**
     * Same identification dialog as menuSetupModel_actionPerformed.
     */
    public void ConfigurationIdentification_actionPerformed(ActionEvent e) {

        Dialog_Identify dlg = new Dialog_Identify(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Each of the six bottom image items stores its index, 0 to 5, in BottomImage and in code 404
     * of the viewed buffer; maWriteCFG is called only for the local view.
     */
    public void menuBottomImage1_actionPerformed(ActionEvent e) {
        BottomImage = 0;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 1; same steps as the first bottom image item.
     */
    public void menuBottomImage2_actionPerformed(ActionEvent e) {
        BottomImage = 1;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 2; same steps, maWriteCFG only when ViewBuffer is 0.
     */
    public void menuBottomImage3_actionPerformed(ActionEvent e) {
        BottomImage = 2;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 3; same steps as the other bottom image items.
     */
    public void menuBottomImage4_actionPerformed(ActionEvent e) {
        BottomImage = 3;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 4; same steps as the other bottom image items.
     */
    public void menuBottomImage5_actionPerformed(ActionEvent e) {
        BottomImage = 4;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 5, the last one the focus handler and createMenuBar can preselect.
     */
    public void menuBottomImage6_actionPerformed(ActionEvent e) {
        BottomImage = 5;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Acts only when the unit changes: stores 0 in Variables.BatteryCFData and code 1103. While a
     * UPS drawing is shown it also writes 1 to codes 723 and 724 for the selected UPS, the same
     * pair each drawing switch writes; maWriteCFG runs only for the local view.
     */
    public void menuTempC_actionPerformed(ActionEvent e) {
        if (Variables.BatteryCFData != 0) {
            Variables.BatteryCFData = 0;
            new mautil().masetData(osName, 1103, Variables.BatteryCFData, "", -1L, ViewBuffer);

            if(Old_TreeItemSelect == 4) {
               new mautil().masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
               new mautil().masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
            }
            if(ViewBuffer == 0) {
                new mautil().maWriteCFG(osName);
            }
        }
    }

    /**
     * Fahrenheit counterpart: stores 1 under the same conditions, and updateMessages later shows
     * 25 degrees as 25*9/5+32 = 77.
     */
    public void menuTempF_actionPerformed(ActionEvent e) {
        if (Variables.BatteryCFData != 1) {
            Variables.BatteryCFData = 1;
            new mautil().masetData(osName, 1103, Variables.BatteryCFData, "", -1L, ViewBuffer);

            if(Old_TreeItemSelect == 4) {
               new mautil().masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
               new mautil().masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
            }
            if(ViewBuffer == 0) {
                new mautil().maWriteCFG(osName);
            }
       }
    }

    /**
     * Only on change: stores 0 in DateFormat and code 1102, then runs updateMessages, which reads
     * 1102 back and rebuilds the last event lines with the new format.
     */
    public void menuDateFormat1_actionPerformed(ActionEvent e) {
        if (DateFormat != 0) {
            DateFormat = 0;
            new mautil().masetData(osName, 1102, DateFormat, "", -1L, ViewBuffer);
            updateMessages();
            if(ViewBuffer == 0) {
                new mautil().maWriteCFG(osName);
            }
        }
    }

    /**
     * Format index 1, same steps as the first date format item.
     */
    public void menuDateFormat2_actionPerformed(ActionEvent e) {
        if (DateFormat != 1) {
            DateFormat = 1;
            new mautil().masetData(osName, 1102, DateFormat, "", -1L, ViewBuffer);
            updateMessages();
            if(ViewBuffer == 0) {
                new mautil().maWriteCFG(osName);
            }
        }
    }

    /**
     * Format index 2, same steps as the first date format item.
     */
    public void menuDateFormat3_actionPerformed(ActionEvent e) {
        if (DateFormat != 2) {
            DateFormat = 2;
            new mautil().masetData(osName, 1102, DateFormat, "", -1L, ViewBuffer);
            updateMessages();
            if(ViewBuffer == 0) {
                new mautil().maWriteCFG(osName);
            }
        }
    }

    /**
     * Only on change: stores 0 in Language and in code 1101 of buffer 0, whatever agent is viewed,
     * writes 1 to code 116 and switches mautil's language. It then refreshes menu texts and column
     * headers, rebuilds the tree, sets DemoSurface.Layout_Low to 1 and calls maWriteCFG. Each
     * language handler repeats these steps with its own index.
     */
    public void languageEnglish_actionPerformed(ActionEvent e) {
        if (Language != 0) {
            Language = 0;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            // updateTreeBar(0) clears and rebuilds the tree and restores the selection through its
            // path text.
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 1, which the help lookup maps to the /tw folder.
     */
    public void languageChineseTW_actionPerformed(ActionEvent e) {
        if (Language != 1) {
            Language = 1;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 2; same steps as the English handler.
     */
    public void languageJapanese_actionPerformed(ActionEvent e) {
        if (Language != 2) {
            Language = 2;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 3, which the help lookup maps to the /prc folder; it is also the value Language starts
     * with before main reads code 1101.
     */
    public void languageChineseCN_actionPerformed(ActionEvent e) {
        if (Language != 3) {
            Language = 3;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 4; help for this index falls back to /en.
     */
    public void languageGerman_actionPerformed(ActionEvent e) {
        if (Language != 4) {
            Language = 4;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 5; same steps as the English handler.
     */
    public void languageFrench_actionPerformed(ActionEvent e) {
        if (Language != 5) {
            Language = 5;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 6; same steps as the English handler.
     */
    public void languageItalian_actionPerformed(ActionEvent e) {
        if (Language != 6) {
            Language = 6;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 7; same steps as the English handler.
     */
    public void languageSpanish_actionPerformed(ActionEvent e) {
        if (Language != 7) {
            Language = 7;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 8; same steps as the English handler.
     */
    public void languagePolish_actionPerformed(ActionEvent e) {
        if (Language != 8) {
            Language = 8;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 9; same steps as the English handler.
     */
    public void languageTurkish_actionPerformed(ActionEvent e) {
        if (Language != 9) {
            Language = 9;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 10; same steps as the English handler.
     */
    public void languageRussian_actionPerformed(ActionEvent e) {
        if (Language != 10) {
            Language = 10;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 11; same steps as the English handler.
     */
    public void languagePortuguese_actionPerformed(ActionEvent e) {
        if (Language != 11) {
            Language = 11;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Index 12, the highest index the createMenuBar preselection switch handles.
     */
    public void languageIranian_actionPerformed(ActionEvent e) {
        if (Language != 12) {
            Language = 12;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Deletes the selected WAN agent. Its position under WAN is used as its index in the WAN list,
     * which holds because createNodes adds WAN agents in list order. With three agents, deleting
     * the second gives i = 1 and j = 3, so deleteWanAgent(1, 3) runs and code 1928 becomes 2; then
     * code 135 is set to 1.
     */
    public void menuDelAgent_actionPerformed(ActionEvent e) {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
          if (node == null)
             return;

          // only agents directly under the "WAN" node can be deleted
          if (node.getLevel() != 2)
             return;

          if (! node.getParent().toString().equals("WAN"))
             return;

          int i = node.getParent().getIndex(node);

          int j = new mautil().magetDataInt(osName, 1928, -1, 0);

          new mautil().deleteWanAgent(i, j);

          j--;

          new mautil().masetData(osName, 1928, j, "", -1L, 0);

          new mautil().masetData(osName, 135, 1, "", -1L, 0);
    }

    /**
     * Reloads every visible text from the resource lookup for the current language and recomputes
     * the strings held in Variables: labels, the temperature in the chosen unit, the status
     * summary of the selected UPS, the last event lines and the warning line. createMenuBar calls
     * it first, and the language and date format handlers call it after each change.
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
              
        // The language menu and its items get fixed English strings instead of resource lookups.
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
        // PKHttpB's tool tip is a fixed string rather than a resource message.
        PKHttpB.setToolTipText("www.upsvendor.example");
        
        // A non-empty text means the search notice is showing, so it is relabeled and the tool bar
        // rebuilt through updateToolBar(0).
        if ((labelSearching.getText()!=null)&&(!labelSearching.getText().equals(""))){
            labelSearching.setText(new mautil().magetResourceMsg("MainLayout_SearchingUPS"));
            updateToolBar(0);

      }
        
        new mautil().maSetTitle(ViewBufferName);
        
        Variables.IdentModel = new mautil().magetResourceMsg("MainIdentModel");
        // The date format is read again from code 1102 of the viewed buffer, so it follows the
        // agent being shown.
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
            // Fahrenheit is shown: a stored 25 becomes 25*9/5+32 = 77.
            Variables.BatteryCFData=1;
            Variables.BatteryCF = new mautil().magetResourceMsg("MainBatteryF");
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
        // The current unit is a fixed "A", not a resource message.
        Variables.AString = "A";
        
        Variables.UpsStatusString = new mautil().magetResourceMsg("MainLayout5UPSStatus");
        
        // 701: status bits of the selected UPS
        int tmpInt;
        // Protocol 6 reads the status of the module chosen in Layout5.aups_sel_index; every other
        // protocol reads the selected UPS.
        if (Protocol==6){
        	tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,Layout5.aups_sel_index,-1,ViewBuffer);            
        }else{
        	tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,selUPSIndex,-1,ViewBuffer);            
        }
        
        // Builds the status text from bits: bit 1 first, then bit 128 appended, then only the
        // first matching bit of the chain 2, 4, 2048, 4096, 8192, 1024, 16384, 65536, 32768, 64,
        // 32, 256, 512, 8, each joined by a comma. Status 35 (1+2+32) gives the
        // MainLayout5UPSStatus4 text plus the EP_BatteryLow text; bit 32 is dropped because 2
        // matched first.
        String tmpString="";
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
        
        // Because this is an else-if chain, at most one of these conditions is shown, and the
        // order sets the priority.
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
        
        // Bit 16 replaces everything built so far with the communication-lost text. Without it,
        // protocols 6 and 8 with Variables.NoModule equal to 1 replace the text with the no-module
        // message.
        if (new sutil().sCheckUPSStatus(tmpInt,16)==1){
        	tmpString = new mautil().magetResourceMsg("EVENT_COMM_LOST");
        } else if ((Protocol==6)||(Protocol==8)){
            if (Variables.NoModule==1) tmpString = new mautil().magetResourceMsg("UPSStatusNoModule");
        }                	    
        
        // With no bit matched the default status text is used, so the status line is never empty.
        if (tmpString.equals(""))
        	tmpString = new mautil().magetResourceMsg("MainLayout5UPSStatus1");
        
        Variables.UpsStatusData = tmpString;
        
        // A last event line is the time, formatted with DateFormat and Language, two spaces and
        // the event text; an event value of 0 gives a single space.
        if (Variables.LastEvent1_1Data!=0){            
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

        // Protocol 6 checks unit 0 for bit 32: code 812 equal to 1 picks the MainLayout5Warning
        // prefix and any other value MainLayout5Warning2, and code 702 of the selected UPS is
        // formatted by sutilTransferTIME. Otherwise bit 1 of the chosen module shows its fault
        // code from code 725: a code A1 gives the Warning_faultcode text followed by (A1).
        if (Protocol==6){
            tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,0,-1,ViewBuffer);
            if (new sutil().sCheckUPSStatus(tmpInt,32)==1){
                tmpInt= new mautil().magetUPSInfoInt(osName,812,selPortIndex,0,-1,ViewBuffer);
                String WarningFront;
                if (tmpInt==1){
                	WarningFront = new mautil().magetResourceMsg("MainLayout5Warning");
                }else
                	WarningFront = new mautil().magetResourceMsg("MainLayout5Warning2");
                 tmpInt= new mautil().magetUPSInfoInt(osName,702,selPortIndex,selUPSIndex,-1,ViewBuffer);
                 // A negative time from code 702 is shown as 0.
                 if (tmpInt<0) tmpInt=0;
                 Variables.WarningString = new sutil().sutilTransferTIME(WarningFront,tmpInt);
               }else{
            	tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,Layout5.aups_sel_index,-1,ViewBuffer);
            	if (new sutil().sCheckUPSStatus(tmpInt,1)==1) {
            		String tmpString1;
            		tmpString1 = new mautil().magetUPSInfoString(osName,725,selPortIndex,Layout5.aups_sel_index,-1, ViewBuffer);
            		if (tmpString1==null){ 
            			Variables.WarningString=" ";
            		} else if (tmpString1.equals("")){
            			Variables.WarningString=" ";
        			}else{
            		 	Variables.WarningString = new mautil().magetResourceMsg("Warning_faultcode") + "(";
            		 	Variables.WarningString = Variables.WarningString + tmpString1 +")";
            		}  	
                }else{
            		Variables.WarningString=" ";
                }                
            }

            
        }else if (Protocol==8){
        	// Protocol 8 checks the selected UPS for bit 1 first and shows its fault code; only
        	// without it does it check unit 0 for bit 32 and build the timed warning from unit 0's
        	// codes.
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
            // Other protocols test bit 32 before bit 1, the reverse of protocol 8, both on the
            // selected UPS; with neither set the warning line is a single space.
            tmpInt= new mautil().magetUPSInfoInt(osName,701,selPortIndex,selUPSIndex,-1,ViewBuffer);
            if (new sutil().sCheckUPSStatus(tmpInt,32)==1){
                tmpInt= new mautil().magetUPSInfoInt(osName,812,selPortIndex,selUPSIndex,-1,ViewBuffer);
                String WarningFront;
                if (tmpInt==1){
                	WarningFront = new mautil().magetResourceMsg("MainLayout5Warning");
                }else
                	WarningFront = new mautil().magetResourceMsg("MainLayout5Warning2");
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

  /**
   * Syncs the radio selection with BottomImage when the submenu gains focus; a value outside 0 to
   * 5 leaves the selection as it was.
   */
  void menuPreferenceBottomImage_focusGained(FocusEvent e) {
    switch (BottomImage) {
      case 0:
        menuBottomImage1.setSelected(true);
        break;
      case 1:
        menuBottomImage2.setSelected(true);
        break;
      case 2:
        menuBottomImage3.setSelected(true);
        break;
      case 3:
        menuBottomImage4.setSelected(true);
        break;
      case 4:
        menuBottomImage5.setSelected(true);
        break;
      case 5:
        menuBottomImage6.setSelected(true);
        break;
    }
  }

  /**
   * Syncs the temperature radio items with Variables.BatteryCFData; values other than 0 and 1
   * select neither.
   */
  void menuPreferenceTemp_focusGained(FocusEvent e) {
    switch (Variables.BatteryCFData) {
      case 0:
        menuTempC.setSelected(true);
        break;
      case 1:
        menuTempF.setSelected(true);
        break;
    }
  }

  /**
   * Local view: the login item is enabled until logged in and the permission item always. Remote
   * view with code 261 at 1: login enabled until logged in, permission disabled; otherwise both
   * disabled. Auto search follows administrator, and the COM port item is disabled when code 107
   * of the viewed buffer is 1, 2, 6, 10, 11, 12, 23 or 29.
   */
  void menuSystem_focusGained(FocusEvent e) {
    boolean bEnable, bEnableModify;
    int osname = -1;

    if (ViewBuffer == 0) {
      bEnable = !administrator;
      bEnableModify = true;
    } else {
      int tmpInt = (new mautil()).magetDataInt(Manager2.osName,
                                               261,
                                               -1, ViewBuffer);
      if (tmpInt == 1) {
        bEnable = !administrator;
        bEnableModify = false;
      } else {
        bEnable = false;
        bEnableModify = false;
      }
    }

    menuSetupByManagement.setEnabled(bEnable);
    menuSetupAgentPermissionSetup.setEnabled(bEnableModify);
    menuAutoSearchUPS.setEnabled(administrator);

    osname = (new mautil()).magetDataInt(Manager2.osName,
                                         107,
                                         -1, ViewBuffer);

    switch (osname) {
      case 1:
      case 2:
      case 6:
      case 10:
      case 11:
      case 12:
      case 23:
      case 29:

        menuCOMPortSetting.setEnabled(false);
        break;

      default:
        menuCOMPortSetting.setEnabled(true);
    }
  }

  /**
   * The data log item is enabled unconditionally.
   */
  void menuLogs_focusGained(FocusEvent e) {
    menuLogsData.setEnabled(true);
  }

  /**
   * The remote-control check box is enabled only for an administrator and is checked exactly when
   * code 261 of the viewed buffer is 1.
   */
  void menuMonitor_focusGained(FocusEvent e) {
    boolean bEnable;

    bEnable = !administrator;

    int tmpInt = (new mautil()).magetDataInt(Manager2.osName,
                                             261,
                                             -1, ViewBuffer);
    if (ViewBuffer != 0 && tmpInt != 1) {
      bEnable = false;
    }

    if (administrator)
      this.menuSystemRemoteCtl.setEnabled(true);
    else
      this.menuSystemRemoteCtl.setEnabled(false);

    if (tmpInt == 1)
      this.menuSystemRemoteCtl.setSelected(true);
    else
      this.menuSystemRemoteCtl.setSelected(false);
  }

  /**
   * The broadcast item is enabled when code 107 of the viewed buffer is 1, 2, 3, 10, 11, 12, 23 or
   * 29, and disabled for any other value.
   */
  void menuSetup_focusGained(FocusEvent e) {
    int osname = -1;

    osname = (new mautil()).magetDataInt(Manager2.osName,
                                         107,
                                         -1, ViewBuffer);

    switch (osname) {
      case 1:
      case 2:
      case 3:
      case 10:
      case 11:
      case 12:
      case 23:
      case 29:

        menuToolBroadcast.setEnabled(true);
        break;

      default:
        menuToolBroadcast.setEnabled(false);
    }
  }

  /**
   * These items need a UPS drawing shown (Old_TreeItemSelect 4) and Protocol 1, 2, 4, 5, 6, 8 or
   * 12. Cancel test also needs code 601 of the unit to be 5, an administrator and a protocol other
   * than 4 and 12; protocol 8 reads unit 0. The parameter item needs 1, 4 or 12, the protocols
   * that have dialogs.
   */
  void menuControl_focusGained(FocusEvent e) {
    if (Old_TreeItemSelect == 4 &&
        (Protocol == 1 ||
         Protocol == 5 ||
         Protocol == 4 ||
         Protocol == 12 ||
         Protocol == 2 ||
         Protocol == 8 ||
         Protocol == 6)) {
      this.menuControlImmediately.setEnabled(true);

      int tmpInt;
      if (Protocol == 8) {
       tmpInt = (new
           mautil()).magetUPSInfoInt(osName, 601, selPortIndex,
                                     0, -1, ViewBuffer);
      } else {
       tmpInt = (new
           mautil()).magetUPSInfoInt(osName, 601, selPortIndex,
                                     selUPSIndex, -1, ViewBuffer);
      }

      if (tmpInt == 5 &&
          administrator &&
          Protocol != 4 &&
          Protocol != 12) {
        this.menuControlCancelTest.setEnabled(true);
      } else {
        this.menuControlCancelTest.setEnabled(false);
      }

      if (Protocol == 1 ||
          Protocol == 4 ||
          Protocol == 12) {
        this.menuControlUPSCtlPara.setEnabled(true);
      } else {
        this.menuControlUPSCtlPara.setEnabled(false);
      }

    } else {
      this.menuControlImmediately.setEnabled(false);
      this.menuControlCancelTest.setEnabled(false);
      this.menuControlUPSCtlPara.setEnabled(false);
    }

    // The identification item follows the drawing view alone, whatever the protocol.
    if (Old_TreeItemSelect == 4) {
      this.menuSetupModel.setEnabled(true);
    } else {
      this.menuSetupModel.setEnabled(false);
    }

  }

	// Builds the menu bar with its menus, items and initial selections, and the agent delete popup.
	public void createMenuBar()
	{
		// Create button groups for radio buttons
    	ButtonGroup        languageGroup = new ButtonGroup();
    	// Radio items added to one group deselect each other; the bottom image, temperature, date
    	// format and language groups are filled below.
    	ButtonGroup        bottomImgGroup = new ButtonGroup();
    	ButtonGroup        remoteGroup = new ButtonGroup();
    	ButtonGroup        remoteEventGroup = new ButtonGroup();
    	ButtonGroup        remoteDataGroup = new ButtonGroup();
    	ButtonGroup        tempGroup = new ButtonGroup();
    	ButtonGroup        dateformatGroup = new ButtonGroup();

    	// updateMessages runs first so every item has its text before it is added to a menu.
    	updateMessages();
		// Menus take dp's background color, so dp must exist; main builds it before calling
		// createMenuBar.
		Color backgroundColor = dp.getBackground();
		Color foregroundColor = Color.black;
		Font textFont = new Font("Serif", Font.PLAIN, 12);

		menuSystem.setBackground(backgroundColor);
		menuSystem.setForeground(foregroundColor);
		menuSystem.setFont(textFont);
		menuSystem.setMnemonic('y');
		// Focus listeners on the top menus recompute enabled states when the menu gains focus;
		// updateMenuItem applies the same rules in one call.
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
				menuCustomAgent_actionPerformed(e);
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
				fileExit_actionPerformed(e);
			}
		});
		
		
		menuSystemRemoteCtl.setBackground(backgroundColor);
		menuSystemRemoteCtl.setForeground(foregroundColor);
		menuSystemRemoteCtl.setFont(textFont);
		menuSystemRemoteCtl.setMnemonic('O');
		menuSystemRemoteCtl.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				acceptRemoteCtl_actionPerformed(e);
			}
		});

		// The login and permission items sit in the System menu together with auto search, COM
		// port setup and exit, each group split by a separator.
		menuSystem.add(menuSetupByManagement);
		menuSystem.add(menuSetupAgentPermissionSetup);
		menuSystem.addSeparator();
		menuSystem.add(menuAutoSearchUPS);
		menuSystem.addSeparator();
		menuSystem.add(menuCOMPortSetting);
		menuSystem.addSeparator();
		menuSystem.add(menuUPSExit);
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
		
		// The Setup menu holds broadcast and the three notification dialogs.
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

		// The six bottom image items share one group, and the switch below preselects the item for
		// the stored BottomImage.
		menuPreferenceBottomImage.add(menuBottomImage1);
		menuPreferenceBottomImage.add(menuBottomImage2);
		menuPreferenceBottomImage.add(menuBottomImage3);
		menuPreferenceBottomImage.add(menuBottomImage4);
		menuPreferenceBottomImage.add(menuBottomImage5);
		menuPreferenceBottomImage.add(menuBottomImage6);
		bottomImgGroup.add(menuBottomImage1);
		bottomImgGroup.add(menuBottomImage2);
		bottomImgGroup.add(menuBottomImage3);
		bottomImgGroup.add(menuBottomImage4);
		bottomImgGroup.add(menuBottomImage5);
		bottomImgGroup.add(menuBottomImage6);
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
		// The two temperature items share a group and are preselected from
		// Variables.BatteryCFData.
		menuPreferenceTemp.add(menuTempC);
		menuPreferenceTemp.add(menuTempF);
		tempGroup.add(menuTempC);
		tempGroup.add(menuTempF);
		switch (Variables.BatteryCFData)
		{
			case 0: menuTempC.setSelected(true); break;
			case 1: menuTempF.setSelected(true); break;
		}
		// The three date format items share a group and are preselected from DateFormat.
		menuPreferenceDateFormat.add(menuDateFormat1);
		menuPreferenceDateFormat.add(menuDateFormat2);
		menuPreferenceDateFormat.add(menuDateFormat3);
		dateformatGroup.add(menuDateFormat1);
		dateformatGroup.add(menuDateFormat2);
		dateformatGroup.add(menuDateFormat3);
		switch (DateFormat)
		{
			case 0: menuDateFormat1.setSelected(true); break;
			case 1: menuDateFormat2.setSelected(true); break;
			case 2: menuDateFormat3.setSelected(true); break;
		}
		// Preference holds the three submenus and, after a separator, the advanced item.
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
				languageEnglish_actionPerformed(e);
			}
		});

		menuLanguageChineseTW.setBackground(backgroundColor);
		menuLanguageChineseTW.setForeground(foregroundColor);
		menuLanguageChineseTW.setFont(textFont);
		menuLanguageChineseTW.setMnemonic('I');
		menuLanguageChineseTW.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languageChineseTW_actionPerformed(e);
			}
		});

		menuLanguageChineseCN.setBackground(backgroundColor);
		menuLanguageChineseCN.setForeground(foregroundColor);
		menuLanguageChineseCN.setFont(textFont);
		menuLanguageChineseCN.setMnemonic('N');
		menuLanguageChineseCN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languageChineseCN_actionPerformed(e);
			}
		});

		menuLanguageGerman.setBackground(backgroundColor);
		menuLanguageGerman.setForeground(foregroundColor);
		menuLanguageGerman.setFont(textFont);
		menuLanguageGerman.setMnemonic('M');
		menuLanguageGerman.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languageGerman_actionPerformed(e);
			}
		});

		menuLanguageFrench.setBackground(backgroundColor);
		menuLanguageFrench.setForeground(foregroundColor);
		menuLanguageFrench.setFont(textFont);
		menuLanguageFrench.setMnemonic('F');
		menuLanguageFrench.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languageFrench_actionPerformed(e);
			}
		});

		menuLanguageItalian.setBackground(backgroundColor);
		menuLanguageItalian.setForeground(foregroundColor);
		menuLanguageItalian.setFont(textFont);
		menuLanguageItalian.setMnemonic('T');
		menuLanguageItalian.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languageItalian_actionPerformed(e);
			}
		});

		menuLanguageSpanish.setBackground(backgroundColor);
		menuLanguageSpanish.setForeground(foregroundColor);
		menuLanguageSpanish.setFont(textFont);
		menuLanguageSpanish.setMnemonic('A');
		menuLanguageSpanish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languageSpanish_actionPerformed(e);
			}
		});

		menuLanguagePolish.setBackground(backgroundColor);
		menuLanguagePolish.setForeground(foregroundColor);
		menuLanguagePolish.setFont(textFont);
		menuLanguagePolish.setMnemonic('O');
		menuLanguagePolish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languagePolish_actionPerformed(e);
			}
		});
		menuLanguageTurkish.setBackground(backgroundColor);
		menuLanguageTurkish.setForeground(foregroundColor);
		menuLanguageTurkish.setFont(textFont);
		menuLanguageTurkish.setMnemonic('K');
		menuLanguageTurkish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languageTurkish_actionPerformed(e);
			}
		});

		menuLanguageRussian.setBackground(backgroundColor);
		menuLanguageRussian.setForeground(foregroundColor);
		menuLanguageRussian.setFont(textFont);
		menuLanguageRussian.setMnemonic('R');
		menuLanguageRussian.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languageRussian_actionPerformed(e);
			}
		});

		menuLanguagePortuguese.setBackground(backgroundColor);
		menuLanguagePortuguese.setForeground(foregroundColor);
		menuLanguagePortuguese.setFont(textFont);
		menuLanguagePortuguese.setMnemonic('S');
		menuLanguagePortuguese.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languagePortuguese_actionPerformed(e);
			}
		});

		menuLanguageIranian.setBackground(backgroundColor);
		menuLanguageIranian.setForeground(foregroundColor);
		menuLanguageIranian.setFont(textFont);
		menuLanguageIranian.setMnemonic('I');
		menuLanguageIranian.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				languageIranian_actionPerformed(e);
			}
		});

		// The switch after the group preselects the item for the stored Language.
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

		// The Help menu holds contents and about; the about item has no mnemonic.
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
		menuHelpAbout.setBackground(backgroundColor);
		menuHelpAbout.setForeground(foregroundColor);
		menuHelpAbout.setFont(textFont);
		menuHelpAbout.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpAbout_actionPerformed(e);
			}
		});
		menuHelp.add(menuHelpAbout);

		menuControl.setBackground(backgroundColor);
		menuControl.setForeground(foregroundColor);
		menuControl.setFont(textFont);
		menuControl.setMnemonic('u');
		menuControl.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				menuControl_focusGained(e);
			}
		});

		// The immediate item opens the test dialog through TestNow_actionPerformed.
		menuControlImmediately.setBackground(backgroundColor);
		menuControlImmediately.setForeground(foregroundColor);
		menuControlImmediately.setFont(textFont);
		menuControlImmediately.setMnemonic('W');
		menuControlImmediately.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TestNow_actionPerformed(e);
			}
		});

		menuScheduleTest.setBackground(backgroundColor);
		menuScheduleTest.setForeground(foregroundColor);
		menuScheduleTest.setFont(textFont);
		menuScheduleTest.setMnemonic('B');
		menuScheduleTest.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ScheduleTest_actionPerformed(e);
			}
		});
		
		menuScheduleShutdown.setBackground(backgroundColor);
		menuScheduleShutdown.setForeground(foregroundColor);
		menuScheduleShutdown.setFont(textFont);
		menuScheduleShutdown.setMnemonic('F');
		menuScheduleShutdown.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ScheduleShutdown_actionPerformed(e);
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

		menuSetupModel.setBackground(backgroundColor);
		menuSetupModel.setForeground(foregroundColor);
		menuSetupModel.setFont(textFont);
		menuSetupModel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSetupModel_actionPerformed(e);
			}
		});

		// Control menu order: settings items, a separator, test and cancel test, a separator, then
		// the three schedule items.
		menuControl.add(menuControlUPSCtlPara); 
		menuControl.add(menuSetupModel);
		menuControl.add(menuSetupEventSetup); 
		menuControl.add(menuSetupShutdownArgument); 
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
				LogsEvent_actionPerformed(e);
			}
		});

		menuLogsData.setBackground(backgroundColor);
		menuLogsData.setForeground(foregroundColor);
		menuLogsData.setFont(textFont);
		menuLogsData.setMnemonic('D');
		menuLogsData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				LogsData_actionPerformed(e);
			}
		});

		// The Logs menu holds both log dialogs and, after a separator, the history item.
		menuLogs.add(menuLogsEvent);
		menuLogs.add(menuLogsData);
		menuLogs.addSeparator();
		menuLogs.add(menuSetupRecords);

		// Menu bar order is System, Logs, Control, Setup, Monitor, Preference, Language, Help; it
		// is then set on the frame.
		menuBar1.setFont(new Font("Serif", Font.PLAIN, 12));
		menuBar1.add(menuSystem);
		menuBar1.add(menuLogs);
		menuBar1.add(menuControl);
		menuBar1.add(menuSetup);
		menuBar1.add(menuMonitor);
		menuBar1.add(menuPreference);
		menuBar1.add(menuLanguage);
		menuBar1.add(menuHelp);
		menuBar1.setBackground(backgroundColor);
		f.setJMenuBar(menuBar1);

		// The delete item goes into popupDelete, which the tree's mouse listener shows for WAN
		// agents.
		menuDelAgent.setFont(new Font("Serif", Font.PLAIN, 12));;
		menuDelAgent.setForeground(Color.black);
		menuDelAgent.setMnemonic('M');
		popupDelete.setFont(new Font("Serif", Font.PLAIN, 12));;
		menuDelAgent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDelAgent_actionPerformed(e);
			}
		});
		popupDelete.add(menuDelAgent);
	}

		/**
		 * Same dialog and y clamp as the shutdown argument item, for the DownParaB tool bar
		 * button.
		 */
		public void DownParaB_actionPerformed(ActionEvent e) {
			Dialog_Settings DlgSet = new Dialog_Settings(f);
			//Centers the dialog over the application window
			Dimension dlgSize = DlgSet.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
			if (y < 0)
				y = 0;
			DlgSet.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
			DlgSet.setModal(true);
			DlgSet.show();
		}

		/**
		 * Calendar dialog in mode 2, the same as the Control menu's calendar item.
		 */
		public void CalendarB_actionPerformed(ActionEvent e) {
			Dialog_Calendar2 dlgcd = new Dialog_Calendar2(f, 2);
			Dimension dlgSize = dlgcd.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			//Centers the dialog over the application window
			dlgcd.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
					(frmSize.height - dlgSize.height) / 2 + loc.y);
			dlgcd.setModal(true);
			dlgcd.show();
		}

		/**
		 * Event action dialog, the same as the Control menu's event setup item.
		 */
		public void EvtActB_actionPerformed(ActionEvent e) {
			Dialog_EventSetting1 DlgESet = new Dialog_EventSetting1(f);
			Dimension dlgSize = DlgESet.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			//Centers the dialog over the application window
			DlgESet.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
					(frmSize.height - dlgSize.height) / 2 + loc.y);
			DlgESet.setModal(true);
			DlgESet.show();
		}

		/**
		 * Event log dialog, the same as the Logs menu item.
		 */
		public void EvtLogB_actionPerformed(ActionEvent e) {
			Dialog_EventLog DlgEvtLog = new Dialog_EventLog(f);
			Dimension dlgSize = DlgEvtLog.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			//Centers the dialog over the application window
			DlgEvtLog.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
					(frmSize.height - dlgSize.height) / 2 + loc.y);
			DlgEvtLog.setModal(true);
			DlgEvtLog.show();
		}

		/**
		 * Data log dialog with x clamped at 0, the same as the Logs menu item.
		 */
		public void DataLogB_actionPerformed(ActionEvent e) {
			Dialog_DataLog DlgDatLog = new Dialog_DataLog(f);
			Dimension dlgSize = DlgDatLog.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			//Centers the dialog over the application window
			int x = (frmSize.width - dlgSize.width) / 2 + loc.x;
			if (x < 0)
				x = 0;
			DlgDatLog.setLocation(x, (frmSize.height - dlgSize.height) / 2
					+ loc.y);
			DlgDatLog.setModal(true);
			DlgDatLog.show();
		}

		/**
		 * Same help set lookup as menuHelpContent_actionPerformed: 1 maps to /tw, 3 to /prc,
		 * everything else to /en; an exception is printed and the button does nothing more.
		 */
		public void HelpB_actionPerformed(ActionEvent e) {
			HelpSet hs = null;
			try {
				ClassLoader cl = this.getClass().getClassLoader();
				mautil magu = new mautil();
				String lang = null;
				String LanPath = magu.magetDataString(osName, 124, -1, 0);
				switch(Language) {
					case 1:
						lang = "/tw";
						break;
					case 3:
						lang = "/prc";
						break;
					default:
						lang = "/en";
				}
				String hsName="";
				if(LanPath.charAt(0)=='/')
				hsName = "file:"+LanPath+"help"+lang+"/Winpower_Online_Help.hs";
				else
				hsName = "file:/"+LanPath+"help"+lang+"/Winpower_Online_Help.hs";
				URL hsURL = new URL(hsName);
				hs = new HelpSet(cl, hsURL);
				//Get the HelpBroker
				HelpBroker hb = hs.createHelpBroker();
				//Display the helpboker.
				hb.setDisplayed(true);
			} catch(Exception ee){
			    System.out.println("create helpset error!"+ ee.toString());
			}
		}

		/**
		 * Asks the runtime to run a fixed command line that opens a web address; an IOException
		 * from starting it is printed.
		 */
		public void PKHttpB_actionPerformed(ActionEvent e) {
			Runtime run = Runtime.getRuntime();
			try {
				run.exec("explorer http://www.vendor.example");
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}

		/**
		 * Advanced preferences dialog, centered and modal.
		 */
		public void menuPreferenceAdvance_actionPerformed(ActionEvent e) {
			Dialog_Advance dlgAdv = new Dialog_Advance(f);
			Dimension dlgSize = dlgAdv.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			//Centers the dialog over the application window
			dlgAdv.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
					(frmSize.height - dlgSize.height) / 2 + loc.y);
			dlgAdv.setModal(true);
			dlgAdv.show();
		}

    /**
     * Rebuilds the tree from current data. u 0 clears the root's children first; u 1 is the first
     * build from main and also installs the renderer, selection listener, right-click popup and
     * tree size. The model is then reloaded, the previous selection restored through its path text
     * or row 1 selected, and after a 500 ms pause row 1 is expanded. Any exception ends the method
     * quietly.
     */
    public void updateTreeBar(int u){
        if(u == 0) {
            try {
                top.removeAllChildren();
            } catch (Exception e){}
        }
        createNodes();
        try {
            if(u == 1) {
                // Listeners are installed only under u 1, so the rebuilds with u 0 from the
                // language handlers do not add more of them.
                jTree1.setCellRenderer(new MyRenderer());
                jTree1.setEditable(false);        
                jTree1.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
                jTree1.setExpandsSelectedPaths(true);
                jTree1.setShowsRootHandles(true);
                jTree1.addTreeSelectionListener(new TreeSelectionListener() {
                    public void valueChanged(TreeSelectionEvent e) {
                        jTree1_valueChanged(e);
                    }
                });
		jTree1.addMouseListener(new MouseAdapter()	{
		    public void mouseClicked(MouseEvent e) {
			// 4 is the right button; only an agent node directly under WAN offers the delete popup.
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
			if (e.getModifiers() != 4) popupDelete.setVisible(false);
			else if (node != null && node.getLevel() == 2 && node.getParent().toString().equals("WAN")) {
			    popupDelete.setVisible(true);
			    popupDelete.show(jTree1, e.getX(), e.getY());
			}
		    }
		});
                treeView.setViewportBorder(BorderFactory.createEtchedBorder());
	         // Platform codes 8 and 24 get a 150-pixel tree, the same width main stores in
	         // TREEVIEW_WIDTH for them.
	         if(osName==8||osName==24)
                    treeView.setPreferredSize(new Dimension(150,460));
                else
                    treeView.setPreferredSize(new Dimension(160,460));
            }
            // reload tells the JTree that the whole model changed, because createNodes adds nodes
            // with DefaultMutableTreeNode.add, which fires no model events.
            treeModel.reload();
            if(selectionPath != null) {
                // updateTreeList looks the saved path up by its text, so the old selection is
                // found only while its node texts are unchanged; otherwise it falls back to row 1.
                updateTreeList(selectionPath.toString());
            }else {
                // With nothing selected before, row 1, the first row below the root, is selected,
                // which lets jTree1_valueChanged fill the center.
                jTree1.setSelectionPath(jTree1.getPathForRow(1));
            }
			// Short pause before the first row is expanded
            try {
				Thread.sleep(500); //ms
            } catch(Exception ex) {
            }
			// Expands row 1 after the pause so its agents are visible.
			jTree1.expandPath(jTree1.getPathForRow(1));
        } catch(Exception e) {
        }
    }

	/**
	 * This method initialize tree data and set a data array store network
	 * topology
	 */
	public void createNodes() {
		// Adds LAN and WAN under top, then a child for each agent, port and UPS, and for a port
		// with a single type 6 or 8 UPS its module and cabinet nodes. It also collects a
		// warnIconPath entry for each unit whose status passes checkWarnIcon. LAN takes the local
		// computer first when code 101 is 1, then the cached LAN entries; WAN agents are read
		// through mautil. Any exception stops the build where it is.
		int localPCNo = 0; // 本地 agent 的數目
		int netPCNo = 0; // 遠端 pc 的數目
		try {
			// Reset to null; addWarnIcon and the renderer both treat null as an empty list.
			warnIconPath = null; // reset icon array

			DefaultMutableTreeNode nodeLocal = null; // 本地 agent 的樹節點
			DefaultMutableTreeNode nodeInternet = null; // 遠端agent 的樹節點
			int agentIndex = 0; // index in used when creating tree nodes

			// LAN is added first and WAN second, the positions updateTreeList relies on.
			nodeLocal = new DefaultMutableTreeNode("LAN");
			top.add(nodeLocal);
			nodeInternet = new DefaultMutableTreeNode("WAN");
			top.add(nodeInternet);

			localPCNo = iNetworkEntry; // 本地 agent 的數目

			netPCNo = new mautil().magetDataInt(osName, 1928, -1, 0); // 遠端 pc 的數目

			// 設定樹節點
			int i = localPCNo + 1;
			// With code 101 at 1 the local computer takes slot 0 as an extra agent, so the agent
			// arrays get localPCNo+1 rows; otherwise localPCNo.
			if (new mautil().magetDataInt(osName, 101, -1, 0) == 1)
				;
			else
				i = localPCNo;
			// Each agent has room for 5 ports and 129 UPS nodes per port, the same bounds as the
			// cached data arrays.
			DefaultMutableTreeNode[] nodePC = new DefaultMutableTreeNode[i]; // agent
			DefaultMutableTreeNode[][] nodePort = new DefaultMutableTreeNode[i][5]; // port
			DefaultMutableTreeNode[][][] nodeUPS = new DefaultMutableTreeNode[i][5][129]; // UPS
			DefaultMutableTreeNode[] nodeInternetPC = new DefaultMutableTreeNode[netPCNo]; // agent
			DefaultMutableTreeNode[][] nodeInternetPort = new DefaultMutableTreeNode[netPCNo][5]; // port
			DefaultMutableTreeNode[][][] nodeInternetUPS = new DefaultMutableTreeNode[netPCNo][5][129]; // UPS

			String tmpString; // used in composing tree node in following code
			String tmpStr2;
			int tmpInt, tmpInt2, tmpInt3;

			if (new mautil().magetDataInt(osName, 101, -1, 0) == 1)
            {
				// 依序加入各 port 及其 UPS 資訊
				try {
					// The local computer's node is its host name, or "localhost" when the lookup
					// fails; later handlers compare node text with the same lookup to recognize
					// it.
					tmpString = InetAddress.getLocalHost().getHostName();
				} catch (Exception e) {
					tmpString = "localhost";
				}
				nodePC[agentIndex] = new DefaultMutableTreeNode(tmpString);
				nodeLocal.add(nodePC[agentIndex]);

				// Code 2201 gives the number of local ports. For each, code 2202 is its label and
				// code 2209 the physical slot k used for every per-UPS lookup below.
				tmpInt = new mautil().magetDataInt(osName, 2201, -1, 0); // 本機的端口數目

				for (int j = 0; j < tmpInt; j++) {
					tmpString = new mautil().magetDataString(osName, 2202, j, 0);  // com 端口號碼
					// A slot outside 0 to 4 is treated as slot 0 so the lookups stay within the 5
					// port slots.
					int k = new mautil().magetDataInt(osName, 2209, j, 0);  // 在二維陣列中的位置
					if (k < 0 || k >= 5)
						k = 0;
					// A null or empty label is shown as Unknown Port.
					if (tmpString == null) // 端口號碼是空的
						tmpString = "Unknown Port";
					else if (tmpString.equals("")) // 端口號碼是空的
						tmpString = "Unknown Port";
					nodePort[agentIndex][j] = new DefaultMutableTreeNode(tmpString);
					nodePC[0].add(nodePort[0][j]);

					// Code 2203 at slot k gives how many UPS units the port has.
					tmpInt2 = new mautil().magetDataInt(osName, 2203, k, 0); // 目前端口的 UPS 台數

					for (int k1 = 0; k1 < tmpInt2; k1++) {
						// Code 502 gives the model text; null or empty becomes Unknown UPS.
						tmpString = new mautil().magetUPSInfoString(osName, 502, k, k1, -1, 0);
						if (tmpString == null) // 機器型號是空的
							tmpString = "Unknown UPS";
						else if (tmpString.equals("")) // 機器型號是空的
							tmpString = "Unknown UPS";

						// 若 UPS Address 落在 0~15，則顯示 0 加上十六進位位址
						// 若 UPS Address 落在16~255，則顯示十六進位位址
						// 其他位址則不顯示
						tmpInt3 = new mautil().magetDataIntExt(osName, 2204, k, 0, k1);
						// Address 5 gives Model(05), 171 gives Model(AB), and 300 or a negative
						// value adds nothing. updateTreeList and updateLANPortList later read the
						// address back from these parentheses.
						if (tmpInt3 >= 0 && tmpInt3 <= 15) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(0" + tmpStr2 + ")";
							}
						} else if (tmpInt3 >= 16 && tmpInt3 <= 255) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(" + tmpStr2 + ")";
							}
						} else {
							tmpStr2 = "";
						}
						nodeUPS[agentIndex][j][k1] = new DefaultMutableTreeNode(tmpString);
						nodePort[agentIndex][j].add(nodeUPS[agentIndex][j][k1]);
						// Code 701 is the status that decides the alarm icon for this UPS.
						tmpInt3 = new mautil().magetUPSInfoInt(osName, 701, k, k1, -1, 0); // UPS status
						// Warn paths have the form [LAN,host,port,UPS] with no spaces; the
						// renderer builds the same form from a node's ancestors to pick the alarm
						// icon.
						if (checkWarnIcon(tmpInt3)) {
							tmpString = "[LAN," + nodePC[0].toString();
							tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
							tmpString = tmpString + "," + nodeUPS[agentIndex][j][k1].toString() + "]";
							addWarnIcon(tmpString);
						}
                        // 端口只有一台 UPS 時，再進入次一層的節點
                        if (tmpInt2 == 1)
                        {
							//取得目前port的UPS type值
							tmpInt3 = new mautil().magetDataIntExt(osName, 2205, k, 0, k1);
							// Only a port with exactly one UPS gets module or cabinet children.
							// For type 6, code 726 is a mask of up to six modules, and module q's
							// status is at index q+1: mask 5 gives Module1 and Module3.
							if (tmpInt3==6)
                            {
								//取得目前UPS狀態值
								int modStatus = new mautil().magetDataInt(osName, 726, k, 0);
                                for (int q = 0; q < 6; q++)
                                {//新增Module節點
                                    if ((modStatus & (1 << q)) != 0)
                                    {
									    // Modules are named Module1 to Module6 by bit position;
									    // the drawing methods parse the number back from this
									    // text.
									    tmpString = "Module" + String.valueOf(q + 1);
									    DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
									    nodeUPS[agentIndex][j][k1].add(modNode);
                                        tmpInt3 = new mautil().magetUPSInfoInt(osName, 701, k, q + 1, -1, 0); // Module status
                                        if (checkWarnIcon(tmpInt3))
                                        {
										    tmpString = "[LAN," + nodePC[0].toString();
										    tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
										    tmpString = tmpString + "," + nodeUPS[agentIndex][j][k1].toString();
										    tmpString = tmpString + "," + modNode.toString() + "]";
										    addWarnIcon(tmpString);
									    }
								    }
							    }
						    }
                            else if (tmpInt3==8)
                                {
								//取得目前UPS狀態值
								int canbStatus = new mautil().magetDataInt(osName, 726, k, 0);
                                //判斷有幾台Cabinet
                                int tmpintx = 0, tmpinty=-1;
                                // Counts the cabinet bits, keeping the last set one in tmpinty for
                                // the single-cabinet case: mask 4 gives one cabinet at p = 2.
                                for (int p= 0; p < 8; p++)
                                {
                                    if ((canbStatus & (1 << p)) != 0)
                                    {
                                        tmpintx++; tmpinty = p;
                                    }
                                }
                                //Cabinet是否單台顯示
                                int canbShow = new mautil().magetDataInt(osName, 732, k, 0);
                                // With one cabinet and code 732 at 0, modules hang directly under
                                // the UPS; otherwise each cabinet gets a CabinetN node holding its
                                // modules. Module q of cabinet p has its status at index p*16+q+1,
                                // so cabinet 2, module 0 reads index 33.
                                if (tmpintx == 1 && canbShow == 0)
                                {//單台Cabinet進入次一層的Module節點
                                    int p = tmpinty;
                                    int modStatus = new mautil().magetUPSInfoInt(osName, 731, k, p,-1,0);
                                    for (int q = 0; q < 16; q++)
                                    {
                                        if ((modStatus & (1 << q)) != 0)
                                        {
                                            tmpString = "Module" + String.valueOf(q + 1);
                                            DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
                                            nodeUPS[agentIndex][j][k1].add(modNode);

                                            tmpInt3 = new mautil().magetUPSInfoInt(osName, 701, k, p*16+q + 1, -1, 0);
                                            if (checkWarnIcon(tmpInt3))
                                            {
											    tmpString = "[LAN," + nodePC[0].toString();
											    tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
											    tmpString = tmpString + "," + nodeUPS[agentIndex][j][k1].toString();
											    tmpString = tmpString + "," + modNode.toString() + "]";
											    addWarnIcon(tmpString);
                                            }
                                        }
                                    }
                                }
                                else
                                    {//多台Cabinet顯示，進入次一層的Cabinent
                                    for (int p = 0; p < 8; p++)
                                    {                                        
                                        if ((canbStatus & (1 << p)) != 0)
                                        {
	                                        //新增Cabinet節點
                                            int modStatus = new mautil().magetUPSInfoInt(osName, 731, k, p, -1, 0);
	                                        // Cabinets are named Cabinet1 to Cabinet8 by bit
	                                        // position, and updateModuleDrawing parses the number
	                                        // back.
	                                        tmpString = "Cabinet" + String.valueOf(p + 1);
	                                        DefaultMutableTreeNode canbNode = new DefaultMutableTreeNode(tmpString);
                                            //新增Module Node在Cabinet下
                                            for (int q = 0; q < 16; q++)
                                            {
                                                if ((modStatus & (1 << q)) != 0)
                                                {
									                tmpString = "Module" + String.valueOf(q + 1);
									                DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
                                                    canbNode.add(modNode);

                                                    tmpInt3 = new mautil().magetUPSInfoInt(osName, 701, k, p*16+q + 1, -1, 0);
                                                    if (checkWarnIcon(tmpInt3))
                                                    {
													    tmpString = "[LAN," + nodePC[0].toString();
													    tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
													    tmpString = tmpString + "," + nodeUPS[agentIndex][j][k1].toString();
													    tmpString = tmpString + "," + canbNode.toString();
													    tmpString = tmpString + "," + modNode.toString() + "]";
													    addWarnIcon(tmpString);
                                                    }
                                                }
                                            }
									        // The cabinet node is attached after its modules; its
									        // module warn paths include the cabinet name, one
									        // level deeper.
									        nodeUPS[agentIndex][j][k1].add(canbNode);
								        }
								    }
							    }
                            }
                        }
                    }
                }
                // The local computer used slot 0, so the cached LAN entries fill the slots after
                // it.
                agentIndex++;
            }

			// 依序加入各 port 及其 UPS 資訊
			int iEntry = localPCNo;
			// Cached LAN entries: the node text is the host name, then the IP address, then
			// Unknown Host. The LAN handlers later match only sHostName against that text.
			for (int i1 = 1; i1 <= iEntry; i1++) {
				// The loop also stops if iNetworkEntry is larger than the cached arrays.
				if (i1 - 1 >= sHostName.length)
					break; // avoid error
				tmpStr2 = sHostName[i1 - 1];
				if (tmpStr2 == null || tmpStr2.equals(""))
					tmpStr2 = sIpAddress[i1 - 1];
				if (tmpStr2 == null || tmpStr2.equals(""))
					tmpStr2 = "Unknown Host";
				nodePC[agentIndex] = new DefaultMutableTreeNode(tmpStr2);
				nodeLocal.add(nodePC[agentIndex]);

				// agentPortNo gives how many ports this entry lists.
				int iPortNo = agentPortNo[i1 - 1];
				for (int j = 0; j < iPortNo; j++) {
					tmpStr2 = sComPort[i1 - 1][j];
					if (tmpStr2 == null || tmpStr2.equals("")) // 端口號碼是空的
						tmpStr2 = "Unknown Port";
					// Per-port values use the position j; per-UPS values use the physical slot
					// from lanPortIndex, clamped to 0 when outside 0 to 4.
					int portIndex = lanPortIndex[i1 - 1][j];
					if (portIndex < 0 || portIndex >= 5)
						portIndex = 0;

					nodePort[agentIndex][j] = new DefaultMutableTreeNode(tmpStr2);
					nodePC[agentIndex].add(nodePort[agentIndex][j]);

					// The UPS count comes from UPSNumber at position j, while the models and
					// addresses below come from the slot.
					int iUPSNo = UPSNumber[i1 - 1][j];  // 目前端口的 UPS 台數
					for (int k = 0; k < iUPSNo; k++) {
						tmpString = sUPSModel[i1 - 1][portIndex][k];
						if (tmpString == null || tmpString.equals("")) // 機器型號是空的
							tmpString = "Unknown UPS";

						// 若 UPS Address 落在 0~15，則顯示 0 加上十六進位位址
						// 若 UPS Address 落在16~255，則顯示十六進位位址
						// 其他位址則不顯示
						tmpInt3 = UPSAddress[i1 - 1][portIndex][k];
						if (tmpInt3 >= 0 && tmpInt3 <= 15) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(0" + tmpStr2 + ")";
							}
						} else if (tmpInt3 >= 16 && tmpInt3 <= 255) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(" + tmpStr2 + ")";
							}
						} else {
							tmpStr2 = "";
						}

						nodeUPS[agentIndex][j][k] = new DefaultMutableTreeNode(tmpString);
						nodePort[agentIndex][j].add(nodeUPS[agentIndex][j][k]);
						// upsStatus of this UPS decides its alarm entry, as code 701 does for the
						// local computer.
						tmpInt3 = upsStatus[i1 - 1][portIndex][k]; // UPS status
						if (checkWarnIcon(tmpInt3)) {
							tmpString = "[LAN," + nodePC[agentIndex].toString();
							tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
							tmpString = tmpString + "," + nodeUPS[agentIndex][j][k].toString() + "]";
							addWarnIcon(tmpString);
						}

						if (iUPSNo == 1) {
							tmpInt3 = upsProtocol[i1 - 1][portIndex][k]; // GUI type
							if (tmpInt3 == 6) {
								// Cached counterpart of the local type 6 branch: cabinetStatus
								// holds the module mask, and upsStatus at q+1 holds each module's
								// status.
								int modStatus = cabinetStatus[i1 - 1][portIndex];
								for (int q = 0; q < 6; q++) {
									if ((modStatus & (1 << q)) != 0) {
										tmpString = "Module" + String.valueOf(q + 1);
										DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
										nodeUPS[agentIndex][j][k].add(modNode);
										tmpInt3 = upsStatus[i1 - 1][portIndex][q + 1]; // Module status
										if (checkWarnIcon(tmpInt3)) {
											tmpString = "[LAN," + nodePC[agentIndex].toString();
											tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
											tmpString = tmpString + "," + nodeUPS[agentIndex][j][k].toString();
											tmpString = tmpString + "," + modNode.toString() + "]";
											addWarnIcon(tmpString);
										}
									}
								}
							} else if (tmpInt3 == 8) {
								// Cached counterpart of the type 8 branch: cabinetStatus holds the
								// cabinet mask, cabinetShow the single-display flag and
								// moduleStatus each cabinet's module mask.
								int canbStatus = cabinetStatus[i1 - 1][portIndex];
								//判斷有幾台Cabinet
								int tmpintx = 0, tmpinty=-1;
								for (int p= 0; p < 8; p++)
								{
									if ((canbStatus & (1 << p)) != 0)
									{
										tmpintx++; tmpinty = p;
									}
								}
								//Cabinet是否單台顯示
								int canbShow = cabinetShow[i1-1][portIndex];
								if (tmpintx == 1 && canbShow == 0)
								{//單台Cabinet進入次一層的Module節點
									int p = tmpinty;
									int modStatus = moduleStatus[i1 - 1][portIndex][p];
									for (int q = 0; q < 16; q++)
									{
                                        if ((modStatus & (1 << q)) != 0)
									    {
										    tmpString = "Module" + String.valueOf(q + 1);
										    DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
										    nodeUPS[agentIndex][j][k].add(modNode);
										    tmpInt3 = upsStatus[i1 - 1][portIndex][p*16+q + 1]; // Module status
										    if (checkWarnIcon(tmpInt3))
										    {
											    tmpString = "[LAN," + nodePC[agentIndex].toString();
											    tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
											    tmpString = tmpString + "," + nodeUPS[agentIndex][j][k].toString();
											    tmpString = tmpString + "," + modNode.toString() + "]";
											    addWarnIcon(tmpString);
										    }
									    }
								    }
							    }
								else
								{//多台Cabinet顯示，進入次一層的Cabinent
                                    for (int p = 0; p < 8; p++)
									{
                                        if ((canbStatus & (1<<p)) !=0)
                                        {
											//新增Cabinet節點
											int modStatus = moduleStatus[i1 - 1][portIndex][p];
											tmpString = "Cabinet" + String.valueOf(p + 1);
											DefaultMutableTreeNode canbNode = new DefaultMutableTreeNode(tmpString);
											//新增Module Node在Cabinet下
											for (int q = 0; q < 16; q++)
											{
                                                if ((modStatus & (1 << q)) != 0)
                                                {
													tmpString = "Module" + String.valueOf(q + 1);
													DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
                                                    canbNode.add(modNode);

													tmpInt3 = upsStatus[i1 - 1][portIndex][p*16+q + 1]; // Module status
													if (checkWarnIcon(tmpInt3))
													{
														tmpString = "[LAN," + nodePC[agentIndex].toString();
														tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
														tmpString = tmpString + "," + nodeUPS[agentIndex][j][k].toString();
														tmpString = tmpString + "," + canbNode.toString();
														tmpString = tmpString + "," + modNode.toString() + "]";
														addWarnIcon(tmpString);
													}
                                                }
                                            }
											nodeUPS[agentIndex][j][k].add(canbNode);
										}
									}
								}
                            }
                        }
                    }
                }

				agentIndex++;
			}

			// 依序加入各 port 及其 UPS 資訊
			agentIndex = 0;
			// WAN agents use their own node arrays, so agentIndex restarts at 0. Each label is the
			// host name from 1929, else the address from 1930, else Unknown Host; the first two
			// steps match wanLabel, which the WAN handlers use to find the agent again.
			iEntry = netPCNo;
			for (int i1 = 1; i1 <= iEntry; i1++) {
				tmpStr2 = new mautil().magetDataString(osName, 1929, i1 - 1, 0); // 取出 host name
				if (tmpStr2 == null || tmpStr2.equals("")) // 若沒 host name
					tmpStr2 = new mautil().magetDataString(osName, 1930, i1 - 1, 0); // 取出
																						// ip
																						// address
				if (tmpStr2 == null || tmpStr2.equals("")) // 若沒 ip address
					tmpStr2 = "Unknown Host";

				nodeInternetPC[agentIndex] = new DefaultMutableTreeNode(tmpStr2);
				nodeInternet.add(nodeInternetPC[agentIndex]);

				// Code 1931 gives the agent's port count. Per port, 1932 is the label, 1946 the
				// physical slot and 1933 the UPS count; per UPS, 1937 is the model, 1934 the
				// address in parentheses, 1936 the status and 1935 the type, all read by slot, UPS
				// index and agent index.
				int iPortNo = new mautil().magetDataInt(osName, 1931, i1 - 1, 0);
				for (int j = 0; j < iPortNo; j++) {
					tmpStr2 = new mautil().magetDataStringExt(osName, 1932, i1 - 1, 0, j); // 取得端口號碼
					if (tmpStr2 == null || tmpStr2.equals("")) // 端口號碼是空的
						tmpStr2 = "Unknown Port";
					int portIndex = new mautil().magetDataIntExt(osName, 1946, i1 - 1, 0, j); // 在二維陣列中的位置
					if (portIndex < 0 || portIndex >= 5)
						portIndex = 0;
					nodeInternetPort[agentIndex][j] = new DefaultMutableTreeNode(tmpStr2);
					nodeInternetPC[agentIndex].add(nodeInternetPort[agentIndex][j]);

					int iUPSNo = new mautil().magetDataIntExt(osName, 1933, i1 - 1, 0, j); // 目前端口的
																							// UPS
																							// 台數
					for (int k = 0; k < iUPSNo; k++) {
						// A null or empty model becomes Unknown UPS, as on the LAN side.
						tmpString = new mautil().magetUPSInfoString(osName, 1937, portIndex, k,	i1 - 1, 0);
						if (tmpString == null || tmpString.equals("")) // 機器型號是空的
							tmpString = "Unknown UPS";

						// 若 UPS Address 落在 0~15，則顯示 0 加上十六進位位址
						// 若 UPS Address 落在16~255，則顯示十六進位位址
						// 其他位址則不顯示
						tmpInt3 = new mautil().magetUPSInfoInt(osName, 1934, portIndex, k, i1 - 1, 0);
						if (tmpInt3 >= 0 && tmpInt3 <= 15) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(0" + tmpStr2 + ")";
							}
						} else if (tmpInt3 >= 16 && tmpInt3 <= 255) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(" + tmpStr2 + ")";
							}
						} else {
							tmpStr2 = "";
						}

						nodeInternetUPS[agentIndex][j][k] = new DefaultMutableTreeNode(tmpString);
						nodeInternetPort[agentIndex][j].add(nodeInternetUPS[agentIndex][j][k]);
						// Code 1936 at the UPS index decides the alarm entry, which starts with
						// WAN instead of LAN.
						tmpInt3 = new mautil().magetUPSInfoInt(osName, 1936, portIndex, k, i1 - 1, 0); // UPS
																										// status
						if (checkWarnIcon(tmpInt3)) {
							tmpString = "[WAN," + nodeInternetPC[agentIndex].toString();
							tmpString = tmpString + "," + nodeInternetPort[agentIndex][j].toString();
							tmpString = tmpString + "," + nodeInternetUPS[agentIndex][j][k].toString() + "]";
							addWarnIcon(tmpString);
						}

						if (iUPSNo == 1) {
							tmpInt3 = new mautil().magetUPSInfoInt(osName, 1935, portIndex, k, i1 - 1, 0); // GUI
																											// type
							if (tmpInt3 == 6) {
								// For type 6 the module mask comes from code 1942, and module
								// statuses from 1936 at q+1.
								int modStatus = new mautil().magetDataIntExt(osName, 1942, i1 - 1, 0, portIndex);
								for (int q = 0; q < 6; q++) {
									if ((modStatus & (1 << q)) != 0) {
										tmpString = "Module" + String.valueOf(q + 1);
										DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
										nodeInternetUPS[agentIndex][j][k].add(modNode);
										tmpInt3 = new mautil().magetUPSInfoInt(osName, 1936, portIndex, q + 1, i1 - 1,
												0); // Module status
										if (checkWarnIcon(tmpInt3)) {
											tmpString = "[WAN," + nodeInternetPC[agentIndex].toString();
											tmpString = tmpString + "," + nodeInternetPort[agentIndex][j].toString();
											tmpString = tmpString + "," + nodeInternetUPS[agentIndex][j][k].toString();
											tmpString = tmpString + "," + modNode.toString() + "]";
											addWarnIcon(tmpString);
										}
									}
								}
							} else if (tmpInt3 == 8) {
								// For type 8 code 1942 holds the cabinet mask, 1944 the
								// single-display flag and 1943 each cabinet's module mask.
								int canbStatus = new mautil().magetDataIntExt(osName, 1942, i1-1, 0, portIndex);
								//判斷有幾台Cabinet
								int tmpintx = 0, tmpinty=-1;
								for (int p= 0; p < 8; p++)
								{
									if ((canbStatus & (1 << p)) != 0)
									{
										tmpintx++; tmpinty = p;
									}
								}
								//Cabinet是否單台顯示
								int canbShow = new mautil().magetDataIntExt(osName, 1944, i1-1, 0, portIndex);
								if (tmpintx == 1 && canbShow == 0)
								{//單台Cabinet進入次一層的Module節點
									int p = tmpinty;
									int modStatus = new mautil().magetUPSInfoInt(osName, 1943, portIndex, p,i1-1, 0);
									for (int q = 0; q < 16; q++)
									{
                                        if ((modStatus & (1 << q)) != 0)
                                        {
										    tmpString = "Module" + String.valueOf(q + 1);
										    DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
										    nodeInternetUPS[agentIndex][j][k].add(modNode);

										    tmpInt3 = new mautil().magetUPSInfoInt(osName, 1936, portIndex, p*16+q + 1, i1 - 1,0); // Module status
										    if (checkWarnIcon(tmpInt3))
										    {
											    tmpString = "[WAN," + nodeInternetPC[agentIndex].toString();
											    tmpString = tmpString + "," + nodeInternetPort[agentIndex][j].toString();
											    tmpString = tmpString + "," + nodeInternetUPS[agentIndex][j][k].toString();
											    tmpString = tmpString + "," + modNode.toString() + "]";
											    addWarnIcon(tmpString);
										    }
                                        }
                                    }
                                }
								else
								{//多台Cabinet顯示，進入次一層的Cabinent
                                    for (int p = 0; p < 8; p++)
									{
                                        if ((canbStatus & (1<<p)) !=0)
                                        {
											//新增Cabinet節點
											int modStatus = new mautil().magetUPSInfoInt(osName, 1943, portIndex, p,i1-1, 0);
											tmpString = "Cabinet" + String.valueOf(p + 1);
											DefaultMutableTreeNode canbNode = new DefaultMutableTreeNode(tmpString);
											//新增Module Node在Cabinet下
											for (int q = 0; q < 16; q++)
											{
                                                if ((modStatus & (1 << q)) != 0)
                                                {
													tmpString = "Module" + String.valueOf(q + 1);
													DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
                                                    canbNode.add(modNode);

													tmpInt3 = new mautil().magetUPSInfoInt(osName, 1936, portIndex, p*16+q + 1, i1-1, 0); // Module status
													if (checkWarnIcon(tmpInt3))
													{
														tmpString = "[WAN," + nodeInternetPC[agentIndex].toString();
														tmpString = tmpString + "," + nodeInternetPort[agentIndex][j].toString();
														tmpString = tmpString + "," + nodeInternetUPS[agentIndex][j][k].toString();
														tmpString = tmpString + "," + canbNode.toString();
														tmpString = tmpString + "," + modNode.toString() + "]";
														addWarnIcon(tmpString);
													}
                                                }
                                            }
                                        	nodeInternetUPS[agentIndex][j][k].add(canbNode);
										}
                                    }
                                }
                            }
                        }
                    }
                }

				// Advances to the next WAN agent's slot in the WAN node arrays.
				agentIndex++;
            }
		} catch (Exception e) {
		}
	}

    // Selects the tree node described by a path string of the form "[Root, name, ...]"
    void updateTreeList(String treePath) {
        // Counts commas to get the depth. TreePath.toString separates parts with a comma and a
        // space, so each part starts two characters after its comma: "[Root, LAN, pc1, COM1]" has
        // three commas, level 3, and splits into Root, LAN, pc1 and COM1. At most four commas are
        // counted, so deeper paths are handled as level 4 with the rest in value5. Unmatched names
        // select row 1.
        int selectionOk = 0;
        int first = 0, second = 0, third = 0, fourth = 0;
        int level = 0;
        int foundNodeError = 0;
        String value1=null, value2=null, value3=null, value4=null, value5=null;
        if (treePath != null) {
            // Text not wrapped in brackets counts as invalid, and row 1 is selected.
            if ((treePath.charAt(0) == '[') &&
                 (treePath.charAt(treePath.length() - 1) == ']')) {
                selectionOk = 1;
                first = treePath.indexOf(',',0);
                if (first != -1) {
                     level++;
                     second = treePath.indexOf(',',first + 1);
                     if (second != -1) {
                          level++;
                          third = treePath.indexOf(',',second + 1);
                          if (third != -1) {
                              level++;
                              fourth = treePath.indexOf(',',third + 1);
                              if (fourth != -1) 
                                  level++;
                          }
                    }
                }
            }
        }
        if (selectionOk == 0) {    /* invalid format */
            TreePath path = jTree1.getPathForRow(1);
            jTree1.setSelectionPath(path);
            return;
        }
        // Level 0 is the root alone, which selects row 0.
        if (level == 0) {
           value1 = treePath.substring(1, treePath.length() - 1);
           if (value1.equals(top.getRoot().toString()) == true) {
               TreePath path = jTree1.getPathForRow(0);
               jTree1.setSelectionPath(path) ;
           } else {
               foundNodeError = 1;
           }
        }
        else if (level == 1) {
           // Level 1: WAN, child 1, refreshes the WAN list directly; LAN selects row 1, and the
           // selection listener shows the LAN list.
           value1 = treePath.substring(1, first);
           value2 = treePath.substring(first + 2, treePath.length() - 1);
           if (value1.equals(top.getRoot().toString()) == true) { 
              int i, j;
              j = top.getRoot().getChildCount();
              for (i=0; i<j; i++) {
                   if (value2.equals(top.getRoot().getChildAt(i).toString()) == true)
                       break;
              }
              if (i == j) {
                  foundNodeError = 1;
              }
              else {              
                   if (i == 1) {
                       updateInternetList();
                   } else {
                       TreePath path = jTree1.getPathForRow(1);
                       jTree1.setSelectionPath(path);
                   }
              }
            } else {
               foundNodeError = 1;
            }
        }
        else if (level == 2) {
           // Level 2 is an agent: LAN agents, under child 0, go to updateLANAgentList and WAN
           // agents, under child 1, to updateInternetAgentList.
           value1 = treePath.substring(1, first);
           value2 = treePath.substring(first + 2, second);
           value3 = treePath.substring(second + 2, treePath.length() - 1);
           if (value1.equals(top.getRoot().toString()) == true) {
              int i, j;
              TreeNode node;
              j = top.getRoot().getChildCount();
              for (i=0; i<j; i++) {
                   if (value2.equals(top.getRoot().getChildAt(i).toString()) == true)
                       break;
              }
              if (i == j) {
                  foundNodeError = 1;
              } else if (i == 0) {
                  j = top.getChildAt(0).getChildCount();
                  for (i=0; i<j; i++) {
                       if (value3.equals(top.getChildAt(0).getChildAt(i).toString()) == true)
                           break;
                  }
                  if (i < j) {
                      node = top.getChildAt(0).getChildAt(i);
                      updateLANAgentList(node);
                  } else {
                      foundNodeError = 1;
                  }
              } else if (i == 1) {
                  j = top.getChildAt(1).getChildCount();
                  for (i=0; i<j; i++) {
                       if (value3.equals(top.getChildAt(1).getChildAt(i).toString()) == true)
                          break;
                  }
                  if (i < j) {
                      node = top.getChildAt(1).getChildAt(i);
                      updateInternetAgentList(node);
                  } else {
                      foundNodeError = 1;
                  }
              } else {
                  foundNodeError = 1;
              }
           } else {
               foundNodeError = 1;
           }
        }
        else if (level == 3) {
           // Level 3 is a port, found by agent text and port text under LAN or WAN and passed to
           // the port list method for that side.
           value1 = treePath.substring(1, first);
           value2 = treePath.substring(first + 2, second);
           value3 = treePath.substring(second + 2, third);
           value4 = treePath.substring(third + 2, treePath.length() - 1);
           if (value1.equals(top.getRoot().toString()) == true) {
              int i, j, k;
              TreeNode node;
              j = top.getRoot().getChildCount();
              for (i=0; i<j; i++) { 
                   if (value2.equals(top.getRoot().getChildAt(i).toString()) == true)
                       break;
              }
              if (i == j) {
                  foundNodeError = 1;
              } else if (i == 0) {
                  j = top.getChildAt(0).getChildCount();
                  for (i=0; i<j; i++) {
                       if (value3.equals(top.getChildAt(0).getChildAt(i).toString()) == true)
                           break;
                  }
                  if (i < j) {
                      k = top.getChildAt(0).getChildAt(i).getChildCount();
                      for (j=0; j<k; j++) { 
                           if (value4.equals(top.getChildAt(0).getChildAt(i).getChildAt(j).toString()) == true)
                               break;
                      }
                      if (j < k) {
                          node = top.getChildAt(0).getChildAt(i).getChildAt(j);
                          updateLANPortList(node);
                      } else {
                          foundNodeError = 1;
                      }
                  } else {
                      foundNodeError = 1;
                  }
              } else if (i == 1) {
                  j = top.getChildAt(1).getChildCount();
                  for (i=0; i<j; i++) {
                       if (value3.equals(top.getChildAt(1).getChildAt(i).toString()) == true)
                           break;
                  }
                  if (i < j) {
                      k = top.getChildAt(1).getChildAt(i).getChildCount();
                      for (j=0; j<k; j++) { 
                           if (value4.equals(top.getChildAt(1).getChildAt(i).getChildAt(j).toString()) == true)
                               break;
                      }
                      if (j < k) {
                          node = top.getChildAt(1).getChildAt(i).getChildAt(j);
                          updateInternetPortList(node);
                      } else {
                          foundNodeError = 1;
                      }
                  } else {
                      foundNodeError = 1;
                  }
              } else {
                   foundNodeError = 1;
              }
            } else {
               foundNodeError = 1;
            }
        }
        else if (level == 4) {
           // Level 4 finds the UPS by comparing the address in parentheses with the one in value5:
           // UPS(0A) and UPS(0A) match and set selUPSIndex to that position. A child without
           // parentheses, or a value5 without them, sets selUPSIndex to 0 and stops. Only
           // selUPSIndex changes here; the center is not switched.
           value1 = treePath.substring(1, first);
           value2 = treePath.substring(first + 2, second);
           value3 = treePath.substring(second + 2, third);
           value4 = treePath.substring(third + 2, fourth);
           value5 = treePath.substring(fourth + 2, treePath.length() - 1);
           if (value1.equals(top.getRoot().toString()) == true) {
              int i, j, k, p, q;
              int upsIndex;
              String tmpString;
              String sAddress1;
              String sAddress2;
              j = top.getRoot().getChildCount();
              for (i=0; i<j; i++) {
                   if (value2.equals(top.getRoot().getChildAt(i).toString()) == true)
                       break;
              }
              if (i < j) {
                  k = top.getChildAt(i).getChildCount();
                  for (j=0; j<k; j++) { 
                       if (value3.equals(top.getChildAt(i).getChildAt(j).toString()) == true)
                           break;
                  }
                  if (j < k) {
                      p = top.getChildAt(i).getChildAt(j).getChildCount();
                      for (k=0; k<p; k++) {
                           if (value4.equals(top.getChildAt(i).getChildAt(j).getChildAt(k).toString()) == true)
                               break;
                      }
                      if (k < p) {
                          q = top.getChildAt(i).getChildAt(j).getChildAt(k).getChildCount();
                          // match the UPS by the address shown in parentheses
                          for (upsIndex = 0; upsIndex < q; upsIndex++) {
                               // The first '(' and the next ')' bound the address text in the UPS
                               // node.
                               tmpString = top.getChildAt(i).getChildAt(j).getChildAt(k).getChildAt(upsIndex).toString();
                               first = tmpString.indexOf('(',0);
                               if (first == -1) {
                                    selUPSIndex = 0;
                                    break;
                               }
                               second = tmpString.indexOf(')',first + 1);
                               if (second != -1) {
                                    sAddress1 = tmpString.substring(first + 1, second);
                                    first = value5.indexOf('(',0);
                                    if (first == -1) {
                                         selUPSIndex = 0;
                                         break;
                                    }
                                    second = value5.indexOf(')',first + 1);
                                    if (second != -1) {
                                         sAddress2 = value5.substring(first + 1,second);
                                         if (sAddress1.equals(sAddress2) == true) {
                                              selUPSIndex = upsIndex;
                                              break;
                                         }
                                    }	  
                               }
                          }
                          if (upsIndex == q) {
                              foundNodeError = 1;
                          }
                      } else {
                           foundNodeError = 1;
                      }
                  } else {
                      foundNodeError = 1;
                  }
              } else {
                   foundNodeError = 1;
              }
           } else {
            foundNodeError = 1;
           }
        } else {
            foundNodeError = 1;
        }
        // Any lookup failure selects row 1 so that a valid view is shown.
        if (foundNodeError == 1) {          		
             TreePath path = jTree1.getPathForRow(1);
             jTree1.setSelectionPath(path);
        }
    }

    /**
     * Fills Layout4.itemData with one row per LAN child: name, UPS count, status text and color
     * index. Other agents' rows sum UPSNumber and OR upsStatus over their ports; ORing shows every
     * condition any UPS has, so statuses 2 and 32 give 34. A count of 0 shows NO_UPS_FOUND.
     * tableLocal then replaces whatever filled the center.
     */
    void updateLANList() {
        try {
            int i, j;
            int tmpInt;
            int nodeCount;
            String tmpStr;
            TreeNode nd = top.getChildAt(0);
            nodeCount = nd.getChildCount();
            // localArrayResize sizes the table data to the row count before any row is written.
            new Layout4().localArrayResize(nodeCount);
            try {
                 tmpStr = InetAddress.getLocalHost().getHostName();  /* get local host name */
            } catch (Exception ee) {
                 tmpStr = "localhost";
            }
            for (j = 0; j < nodeCount; j++) {
                 Layout4.itemData[j][0] = nd.getChildAt(j).toString();
                 // Rows whose name is not the local host name are looked up in sHostName.
                 if (nd.getChildAt(j).toString().equals(tmpStr) == false) {
                     int iEntry = 0, tmpInt2;
                     int portNo=0;
                     tmpInt2 = iNetworkEntry;
                     for (i=0; i<tmpInt2; i++) {
                          String tmpStr2 = sHostName[i];
                          if (nd.getChildAt(j).toString().equals(tmpStr2) == true) {
                               iEntry = i;
                               portNo = agentPortNo[i];
                               break;  
                          }
                     }
                     int upsTotalNo = 0;
                     int iStatus = 0;
                     // i reaches the count only when no entry matched, and such a row shows 0 UPS
                     // units.
                     if (i != tmpInt2) {
                         int k, p;
                         for (i=0; i<portNo; i++) {
                              upsTotalNo = upsTotalNo + UPSNumber[iEntry][i];
                              k = lanPortIndex[iEntry][i];
                              for (p=0; p<UPSNumber[iEntry][i]; p++) {
                                   iStatus |= upsStatus[iEntry][k][p];
                              }
                         }
                     }
                     Layout4.itemData[j][1] = String.valueOf(upsTotalNo);
                     if (upsTotalNo == 0) {
                         Layout4.itemData[j][2] = new mautil().magetResourceMsg("NO_UPS_FOUND");	
                     } else {  
                         Layout4.itemData[j][2] = new mautil().magetStatusString(iStatus);
                     }
                     // The color index comes from the same ORed status as the text.
                     tmpInt = new mautil().magetColorIndex(iStatus);
                     Layout4.color[j] = tmpInt;
                 } else {  /* local host */
                    // The local row sums code 2203 over all five slots and ORs code 701 of each
                    // UPS on the ports listed in 2201 and 2209.
                    int upsTotalNo = 0;
                    int p;
                    for (i=0; i<5; i++) {
                         upsTotalNo = upsTotalNo + new mautil().magetDataInt(osName, 2203, i, 0);
                    }
                    int iStatus = 0;
                    int portNo = new mautil().magetDataInt(osName, 2201, -1, 0);
                    for (i=0; i<portNo; i++) {
                         p = new mautil().magetDataInt(osName, 2209, i, 0);
                         int k = new mautil().magetDataInt(osName, 2203, p, 0);
                         for (int iIndex = 0; iIndex < k; iIndex++) {
                              int tm = new mautil().magetUPSInfoInt(osName, 701, p, iIndex, -1, 0);
                              iStatus = iStatus | tm;
                         }
                    }
                    Layout4.itemData[j][1] = String.valueOf(upsTotalNo);
                    if (upsTotalNo == 0) {
                        Layout4.itemData[j][2] = new mautil().magetResourceMsg("NO_UPS_FOUND");	/* No UPS found */
                    } else {
                        Layout4.itemData[j][2] = new mautil().magetStatusString(iStatus);
                    }
                    tmpInt = new mautil().magetColorIndex(iStatus);
                    Layout4.color[j] = tmpInt;
                 }
            }
            // remove the old panel
            switch (Old_TreeItemSelect) {
               case 0: f.getContentPane().remove(tableRootList); break;
               case 1: f.getContentPane().remove(tableLocal); break;
               case 2: f.getContentPane().remove(tablePortList); break;
               case 3: f.getContentPane().remove(tableUPSList); break;
               case 4: f.getContentPane().remove(dp); break;
            }
            // The frame location is saved before the swap and set back afterwards, as in the other
            // view switches.
            Point position = f.getLocation();
            f.getContentPane().add("Center", tableLocal);
            tableLocal.updateUI();
            // Recorded as 1 so the next switch removes tableLocal.
            Old_TreeItemSelect = 1;
            f.getContentPane().repaint();
            f.setLocation(position);
        } catch (Exception e) { }
    }

    /**
     * WAN counterpart of updateLANList: each row is matched to a WAN entry through wanLabel, then
     * UPS counts from 1933 are summed and statuses from 1936 ORed over the agent's ports, with
     * slots from 1946.
     */
    void updateInternetList() {
        try {
            int i, j;
            int tmpInt;
            int nodeCount;
            String tmpStr;
            TreeNode nd = top.getChildAt(1);
            nodeCount = nd.getChildCount();
            new Layout4().localArrayResize(nodeCount);
            for (j = 0; j < nodeCount; j++) {
                 Layout4.itemData[j][0] = nd.getChildAt(j).toString();
                 int iEntry = 0, tmpInt2;
                 int portNo = 0;
                 // The WAN count from 1928 is read again for every row.
                 tmpInt2 = new mautil().magetDataInt(osName, 1928, -1, 0);
                 for (i=0; i<tmpInt2; i++) {
                      tmpStr = wanLabel(i);
                      if (nd.getChildAt(j).toString().equals(tmpStr) == true) {
                          iEntry = i;
                          portNo = new mautil().magetDataInt(osName, 1931, i, 0);
                          break;  
                      }
                 }
                 int upsTotalNo;
                 int iStatus;
                 if (i != tmpInt2) {
                     int k, p;
                     upsTotalNo = 0;
                     iStatus = 0;
                     for (i=0; i<portNo; i++) {
                          k = new mautil().magetDataIntExt(osName, 1933, iEntry, 0, i);
                          upsTotalNo = upsTotalNo + k;
                          p = new mautil().magetDataIntExt(osName, 1946, iEntry, 0, i);
                          for (int index=0; index<k; index++) {   
                               int tm = new mautil().magetUPSInfoInt(osName, 1936, p, index, iEntry, 0);
                               iStatus |= tm;
                          }
                     }
                 } else {
                     upsTotalNo = 0;
                     iStatus = 0;
                 }
                 Layout4.itemData[j][1] = String.valueOf(upsTotalNo);
                 if (upsTotalNo == 0) {
                     Layout4.itemData[j][2] = new mautil().magetResourceMsg("NO_UPS_FOUND");    /* No UPS found */
                 } else {  
                     Layout4.itemData[j][2] = new mautil().magetStatusString(iStatus);
                 }
                 tmpInt = new mautil().magetColorIndex(iStatus);
                 Layout4.color[j] = tmpInt;
            }
            // remove the old panel
            switch (Old_TreeItemSelect) {
               case 0: f.getContentPane().remove(tableRootList); break;
               case 1: f.getContentPane().remove(tableLocal); break;
               case 2: f.getContentPane().remove(tablePortList); break;
               case 3: f.getContentPane().remove(tableUPSList); break;
               case 4: f.getContentPane().remove(dp); break;
            }
            Point position = f.getLocation();
            f.getContentPane().add("Center", tableLocal);
            tableLocal.updateUI();
            Old_TreeItemSelect = 1;
            f.getContentPane().repaint();
            f.setLocation(position);
        } catch (Exception e) { }
    }

  /**
   * Shows the port table (itemData1) for one LAN agent: one row per UPS across its ports with port
   * name, model, address, status and load. A different remote agent is switched into view as
   * ViewBuffer 1, which resets login and selection; the local computer sets ViewBuffer 0.
   */
  void updateLANAgentList( TreeNode node ) {
    JScrollPane        table1 = tablePortList;

    String tmpStr = "";
    int    tmpInt1 = 0, tmpInt2 = 0;
    int    port = 0, index = 0;

    try {
      try {
        // An empty string when the local name cannot be found, so every agent is then handled as
        // remote.
        tmpStr = InetAddress.getLocalHost().getHostName();
      } catch(Exception ee) { tmpStr = ""; }

      //the node is a LAN agent, not the local computer.
      if ( !node.toString().equals(tmpStr) ) {
        tmpInt2 = iNetworkEntry;
        tmpStr = "";
        int i;

        //search it
        for ( i = 0; i < tmpInt2; i++) {
          tmpStr = sHostName[i];
          if ( node.toString().equals(tmpStr) ) {
            index = i; 
            port = agentPortNo[i];
            break;
          } //if
        } //for
        
        // When no cached entry matches, no rows are recomputed, but the port table is still shown.
        if ( i != tmpInt2 ) {
          //if the item changed then set the view information (name, ip and so on)
          if ( ViewBuffer != 1 || !ViewBufferName.equals(tmpStr) ) {
            // Switching agents resets the login, title, source address and selection, and rebinds
            // SNMP when the source address changes.
            ViewBuffer = 1;
            ViewBufferName = tmpStr;
            ViewBufferIP = sIpAddress[i];
            administrator = false;
	    new mautil().maSetTitle(ViewBufferName);
            ViewBufferIPSrc = sLocalIpAddress[i];
            selPortIndex = 0;  //LAN port index.
            selUPSIndex = 0;
            if ( !ViewBufferIPSrc.equals(SNMPMgr.replyBindIP) ) {
              if ( (!ViewBufferIPSrc.equals("")) ) {
                restartSNMP(); 
	      }
            }
          }//if

          //calculate UPS total number.
          for ( i = 0, tmpInt2 = 0; i < port; i++) {
            tmpInt2 += UPSNumber[index][i];
          }
          //additem
          new Layout4().ComputerArrayResize(tmpInt2);

          for ( i = 0, tmpInt1 = 0; i < port; i++) { 
            String portName = sComPort[index][i];
            int no = lanPortIndex[index][i];
            //add each UPS information.
            for ( int j = 0; j < UPSNumber[index][i]; j++) {

              // Columns: 0 port name, 1 model, 2 address, 3 status, 4 load.
              Layout4.itemData1[tmpInt1][0] = portName;
              tmpInt2 = UPSAddress[index][no][j];
              // Address 7 shows as 07 and 26 as 1A; outside 0 to 255 the MainStatusNONE text is
              // shown.
              if ( tmpInt2 >= 0 && tmpInt2 < 256 ) {
                try { 
                  tmpStr=Integer.toHexString(tmpInt2).toUpperCase();
                } catch (Exception ee) { tmpStr = "None"; }
                if (tmpStr.length() < 2) tmpStr = "0" + tmpStr;
                Layout4.itemData1[tmpInt1][2] = tmpStr;
              } else {
                Layout4.itemData1[tmpInt1][2] = new mautil().magetResourceMsg("MainStatusNONE");
                tmpInt2 = 0;
              }

              // Model and status come from the physical slot no, not from the port's position.
              Layout4.itemData1[tmpInt1][1] = sUPSModel[index][no][j];
              tmpInt2 = upsStatus[index][no][j];
              Layout4.itemData1[tmpInt1][3] = new mautil().magetStatusString(tmpInt2);
              Layout4.color[tmpInt1] = new mautil().magetColorIndex(tmpInt2);
	      
                // Load from upsLoadPercent is shown with a percent sign, 80 as 80%.
                tmpInt2 = upsLoadPercent[index][no][j];
                Layout4.itemData1[tmpInt1][4] = tmpInt2+"%";
              tmpInt1++;
            } //for 
          } //for
        } //if 
      } else {//local computer
        // For the local computer only the view fields change, and only when the view was not
        // already local.
        if ( ViewBuffer != 0 ) {
          ViewBuffer = 0;
          ViewBufferName = tmpStr;
          try {
            ViewBufferIP = InetAddress.getLocalHost().getHostAddress();
          } catch (Exception ee) {
            ViewBufferIP = "127.0.0.1";
          }
          administrator = false;
	  new mautil().maSetTitle(ViewBufferName);
        }

        //calculate UPS total number.
        tmpInt2 = 0;
        // Local rows come from codes 2201 (port count), 2209 (slot), 2203 (UPS count), 2202 (port
        // label), 2204 (address), 502 (model), 701 (status) and 1004 (load).
        int portNums = new mautil().magetDataInt(osName,
                                                        2201, 
                                                        -1,
                                                        0);
        int i;
        for ( i = 0; i < portNums; i++) {
          tmpInt1 = new mautil().magetDataInt(osName, 
                                                     2209,
                                                     i, 
                                                     0);
          tmpInt2 += new mautil().magetDataInt(osName, 
                                                      2203, 
                                                      tmpInt1, 
                                                      0);
        }
        new Layout4().ComputerArrayResize(tmpInt2);
        
        // upsIndex counts rows across all ports, so the second port's first UPS follows the first
        // port's last.
        int upsIndex = 0;  //row of itemData1
        for ( i = 0; i < portNums; i++) {
          String portName = new mautil().magetDataString(osName,
                                                       2202,
                                                       i,
                                                       0);
          //add each UPS information of that entry node
          int phyPort = new mautil().magetDataInt(osName, 
                                                     2209,
                                                     i, 
                                                     0);
          int ups_li = new mautil().magetDataInt(osName, 2203, phyPort, 0);
          for ( int j = 0; j < ups_li; j++) {
            Layout4.itemData1[upsIndex][0] = portName;

            tmpInt1 = new mautil().magetDataIntExt(osName,
                                                          2204,
                                                          phyPort,
                                                          0,
                                                          j);
            if ( tmpInt1 >= 0 && tmpInt1 < 256 ) {
              try { 
                tmpStr=Integer.toHexString(tmpInt1).toUpperCase();
              } catch (Exception ee) { tmpStr = "None"; }
              if (tmpStr.length() < 2) tmpStr = "0" + tmpStr;
              Layout4.itemData1[upsIndex][2] = tmpStr;
            } else {
              Layout4.itemData1[upsIndex][2] = new mautil().magetResourceMsg("MainStatusNONE");
              tmpInt1 = 0;
            }

            Layout4.itemData1[upsIndex][1] = 
			    new mautil().magetUPSInfoString( osName,
                                                           502,
                                                           phyPort,
                                                           j,
                                                           -1, 
                                                           0);
            tmpInt1 = 
              new mautil().magetUPSInfoInt( osName,
                                                   701,
                                                   phyPort,
                                                   j,
                                                   -1,
                                                   0);
            Layout4.itemData1[upsIndex][3] = 
              new mautil().magetStatusString(tmpInt1);
            Layout4.color[upsIndex] = new mautil().magetColorIndex(tmpInt1);

            tmpInt1 = new mautil().magetUPSInfoInt(osName, 1004, phyPort, j, -1, 0);
            Layout4.itemData1[upsIndex][4] = tmpInt1+"%";
            upsIndex++;
          } //for loop
        } //for 
      } //end if
      /******************************************************/

      // Remove the pane which is shown now.
      switch ( Old_TreeItemSelect ) {
      case 0:f.getContentPane().remove(tableRootList); break;
      case 1:f.getContentPane().remove(tableLocal); break;
      case 2:f.getContentPane().remove(tablePortList); break;
      case 3:f.getContentPane().remove(tableUPSList); break;
      case 4:f.getContentPane().remove(dp); break;
      }
      // Keep the frame position while the content pane changes.
      Point position = f.getLocation();
      // Show the port list table.
      f.getContentPane().add("Center", table1);
      tablePortList.updateUI();
      // Recorded as 2 so the next switch removes tablePortList.
      Old_TreeItemSelect = 2;
      f.getContentPane().repaint();
      // Restore the frame position.
      f.setLocation(position);
      /*******************************************************/
    } catch(Exception e) {
    }
  } //method

  /**
   * The label updateTreeBar gives WAN entry i: its host name, or its IP address when the name is
   * empty.
   */
  static String wanLabel(int i) {
    // Every WAN lookup uses this, so matching follows the first two steps of the label createNodes
    // put on the node.
    String s = new mautil().magetDataString(osName, 1929, i, 0);
    if (s == null || s.equals(""))
      s = new mautil().magetDataString(osName, 1930, i, 0);
    return s;
  }

  /**
   * WAN counterpart of updateLANAgentList: finds the agent through wanLabel, switches to
   * ViewBuffer 2 with the address from 1930 and the source address from 1938, and fills one row
   * per UPS from codes 1932, 1946, 1933, 1934, 1937, 1936 and 1941.
   */
  void updateInternetAgentList( TreeNode node ) {
    JScrollPane  table1 = tablePortList;
    String tmpStr = "";

    try {
    int index = 0;
    int tmpInt1 = 0, tmpInt2 = 0;
    int port = 0;
    tmpInt2 = new mautil().magetDataInt(osName, 
                                               1928, 
                                               -1, 0);
    int i;
    for ( i = 0; i < tmpInt2; i++) {
      tmpStr = wanLabel(i);
      if ( node.toString().equals(tmpStr) ) {
        index = i;
        port = new mautil().magetDataInt(osName,
                                   	    1931,
      					    i, 0);
        break;
      }
    }
    if ( i != tmpInt2 ) {
      // The view switches only when the agent or the buffer kind differs, so reselecting the same
      // agent keeps the login.
      if (ViewBuffer != 2 || !ViewBufferName.equals(node.toString())) {
        ViewBuffer = 2;
        ViewBufferName = node.toString();
        ViewBufferIP = 
          new mautil().magetDataString(osName, 
                                              1930, 
                                              i, 0);
        administrator = false;
	 new mautil().maSetTitle(ViewBufferName);
        ViewBufferIPSrc = new mautil().magetDataString(osName,
                                      1938, i, 0);
        selPortIndex = 0;  //Internet port index.
        selUPSIndex = 0;
        if ( !ViewBufferIPSrc.equals(SNMPMgr.replyBindIP) ) {
          if ( (!ViewBufferIPSrc.equals("")) ) {
            restartSNMP(); 
	   }
        }
      }//if
      //calculate UPS total number.
      tmpInt2 = 0;
      for ( i = 0; i < port; i++) {
        tmpInt2 += new mautil().magetDataIntExt(osName, 
                                                       1933,
                                                       index, 0, i);
      }
      new Layout4().ComputerArrayResize(tmpInt2);

      tmpInt1 = 0; // index of itemData1
      for ( i = 0; i < port; i++) { 
        String portName = new mautil().magetDataStringExt(osName, 
                                                      1932, 
                                                      index, 0, i);
        // Code 1946 gives this port's physical slot, and the per-UPS codes below are read by slot,
        // not by the position i.
        tmpInt2 = new mautil().magetDataIntExt(osName,   
                                                      1946, index, 0, i);  // get the physical port of this record
        int upsNo = new mautil().magetDataIntExt(osName, 
                                              1933, 
                                              index, 0, i);
        for ( int j = 0; j < upsNo; j++) {
          Layout4.itemData1[tmpInt1][0] = portName;

          int value = new mautil().magetUPSInfoInt(osName, 
                                                       1934, 
                                                       tmpInt2, j, index, 0);
          if ( value >= 0 && value < 256 ) {
            try { 
              tmpStr=Integer.toHexString(value).toUpperCase();
            } catch (Exception ee) { tmpStr = "None"; }
            if (tmpStr.length() < 2) tmpStr = "0" + tmpStr;
            Layout4.itemData1[tmpInt1][2] = tmpStr;
          } else {
            Layout4.itemData1[tmpInt1][2] = new mautil().magetResourceMsg("MainStatusNONE");
            value = 0;
          }

	  Layout4.itemData1[tmpInt1][1] = 
	      new mautil().magetUPSInfoString(osName, 
                                                     1937, 
					             tmpInt2, j, index, 0);
   	  value = new mautil().magetUPSInfoInt(osName, 
                                                        1936, 
						        tmpInt2, j, index, 0);
	  Layout4.itemData1[tmpInt1][3] = 
	      new mautil().magetStatusString(value);

          Layout4.color[tmpInt1] = 
                      new mautil().magetColorIndex(value);

            // Code 1941 is the load value shown with a percent sign.
            value = new mautil().magetUPSInfoInt(osName, 1941, tmpInt2, j, index, 0);
            Layout4.itemData1[tmpInt1][4] = value+"%";
          tmpInt1++;
        } // Loop for get current index's ups_info
      }
    }
    /*************************************************/

    // Remove the pane which is shown now.
    switch ( Old_TreeItemSelect ) {
    case 0:f.getContentPane().remove(tableRootList); break;
    case 1:f.getContentPane().remove(tableLocal); break;
    case 2:f.getContentPane().remove(tablePortList); break;
    case 3:f.getContentPane().remove(tableUPSList); break;
    case 4:f.getContentPane().remove(dp); break;
    }
    // Keep the frame position while the content pane changes.
    Point position = f.getLocation();
    // Show the port list table.
    f.getContentPane().add("Center", table1);
    tablePortList.updateUI();
    Old_TreeItemSelect = 2;
    f.getContentPane().repaint();
    // Restore the frame position.
    f.setLocation(position);
    /*******************************************************/
    return;
    }catch(Exception ee){}
  } //method

  /**
   * Shows the UPS table (itemData2) for one port node: model, address, status and load per UPS.
   * For a remote LAN agent the values come from the cached arrays; for the local computer from the
   * node texts and mautil. selPortIndex becomes the port's physical slot.
   */
  void updateLANPortList( TreeNode node ) {
    JScrollPane        table1 = tableUPSList;

    String   tmpStr = "";
    int      tmpInt2, i, tmpInt1=0;
    int      port=0;
    int      index0=0, index2=0;  //entry index, port index.
    
    try {
      try {
        tmpStr = InetAddress.getLocalHost().getHostName();
      } catch (Exception ee) { tmpStr = ""; }
      //Since this is from the parent. we have to judge it.
      if ( !node.getParent().toString().equals(tmpStr) ) {
        tmpInt2 = iNetworkEntry;
        tmpStr = "";
        //search it
        for ( i = 0, port = 0; i < tmpInt2; i++) {
          tmpStr = sHostName[i];
          if ( node.getParent().toString().equals(tmpStr) ) {
            index0 = i; 
            port = agentPortNo[i];
	    // The slot comes from lanPortIndex at the port node's position under its agent.
	    index2 = lanPortIndex[i][node.getParent().getIndex(node)];
            selPortIndex = index2;  //LAN port index.
            if (!(ViewBufferName.equals(node.getParent().toString())) || ViewBuffer != 1) {
              ViewBuffer = 1;
              administrator = false;
              ViewBufferName = node.getParent().toString();
              ViewBufferIP = sIpAddress[i];
              ViewBufferIPSrc = sLocalIpAddress[i];
              if ( !ViewBufferIPSrc.equals(SNMPMgr.replyBindIP) ) {
                if ( (!ViewBufferIPSrc.equals("")) ) {
                  restartSNMP(); 
        	}
              }
	      new mautil().maSetTitle(ViewBufferName);
            }
            break;
          }  
        } //for
        //search the number of UPS on the selected port.
        int upsNo = 0;
        // Finds the port by label to get its UPS count; i keeps that position for the slot lookup
        // below.
        for ( i = 0; i < port; i++) {
          tmpStr = sComPort[index0][i];
          if ( node.toString().equals(tmpStr) ) {
            upsNo = UPSNumber[index0][i];
            break;
          } //if
        } //for

        tmpStr = node.toString();
        // If no label matched, i equals the port count here.
        index2 = lanPortIndex[index0][i];  //note: index2 is the physical port, i is not.
	if ( index2 < 0 || index2 >= 5) index2 = 0;  //fault checking.

        //add item to the new page.
        new Layout4().PortArrayResize(upsNo);
        for ( i = 0; i < upsNo; i++) {
          tmpStr = sUPSModel[index0][index2][i];
          Layout4.itemData2[i][0] = tmpStr; //model name.
          tmpInt2 = UPSAddress[index0][index2][i];
          try { 
            tmpStr=Integer.toHexString(tmpInt2).toUpperCase();
          } catch (Exception ee) { tmpStr = ""; }
          // Address 9 gives 09; 16 to 255 already has two hex digits; anything else shows the
          // MainStatusNONE text.
          if ( tmpInt2 >= 0 && tmpInt2 < 16 ) {
            tmpStr = "0" + tmpStr;
          } else if ( tmpInt2 >= 0x10 && tmpInt2 < 0x100 ) {
            ;  //already two digits
          } else {  //not supported
            tmpStr = new mautil().magetResourceMsg("MainStatusNONE");
          }
          Layout4.itemData2[i][1] = tmpStr; //address
          tmpInt2 = upsStatus[index0][index2][i];
          tmpStr = new mautil().magetStatusString(tmpInt2);
          Layout4.itemData2[i][2] = tmpStr; //status string.
          tmpInt1 = new mautil().magetColorIndex(tmpInt2);
          Layout4.color[i] = tmpInt1;

            tmpInt1 = upsLoadPercent[index0][index2][i];
            Layout4.itemData2[i][3] = tmpInt1+"%";

        }
      } else {  //the parent is the local computer.

        if (ViewBuffer != 0) {
          ViewBuffer = 0;
          ViewBufferName = node.getParent().toString();
          try {
 	    ViewBufferIP = InetAddress.getLocalHost().getHostAddress();
          } catch (Exception ee) {
            ViewBufferIP = "127.0.0.1";
          }
          administrator = false;
	  new mautil().maSetTitle(ViewBufferName);
        }
        // For the local computer the port's position is mapped to a slot through code 2209. Model
        // and address are split back out of the UPS node text: UPS(0A) gives model UPS and address
        // 0A, and a text without parentheses shows the MainStatusNONE text as its address.
        tmpStr = node.toString();
        //physical port of the selected node.
        index2 = 
          new mautil().magetDataInt(osName, 
                                           2209, 
                                           node.getParent().getIndex(node), 0);
        if ( index2 < 0 || index2 >= 5) index2 = 0;  //fault check.
        int childNo = node.getChildCount();
        new Layout4().PortArrayResize(childNo);
        for ( i = 0; i < childNo; i++) {
          tmpStr = node.getChildAt(i).toString();
          if ( tmpStr.indexOf("(", 0) == -1 ) {
            Layout4.itemData2[i][0] = tmpStr;
            Layout4.itemData2[i][1] = 
              new mautil().magetResourceMsg("MainStatusNONE");
          } else {
            tmpInt2 = tmpStr.indexOf("(", 0);
            tmpInt1 = tmpStr.indexOf(")", tmpInt2);
            if (tmpInt2 != -1 && tmpInt1 != -1) {
              Layout4.itemData2[i][0]=tmpStr.substring(0, tmpInt2);
              Layout4.itemData2[i][1]=tmpStr.substring(tmpInt2+1, tmpInt1);
            }
          }
          // Status (701) and load (1004) are read by slot and UPS position.
          tmpInt2 = new mautil().magetUPSInfoInt(osName, 
                                                        701, 
                                                        index2, i, -1, 0);
          tmpStr = new mautil().magetStatusString(tmpInt2);
          Layout4.itemData2[i][2] = tmpStr;
          tmpInt1 = new mautil().magetColorIndex(tmpInt2);
          Layout4.color[i] = tmpInt1;

            tmpInt2 = new mautil().magetUPSInfoInt(osName, 1004, index2, i, -1, 0);
            tmpStr = tmpInt2+"%";
            Layout4.itemData2[i][3] = tmpStr;
        }
      } //end if!

      // Remove the pane which is shown now.
      switch ( Old_TreeItemSelect ) {
      case 0:f.getContentPane().remove(tableRootList); break;
      case 1:f.getContentPane().remove(tableLocal); break;
      case 2:f.getContentPane().remove(tablePortList); break;
      case 3:f.getContentPane().remove(tableUPSList); break;
      case 4:f.getContentPane().remove(dp); break;
      }
      // Keep the frame position while the content pane changes.
      Point position = f.getLocation();
      // Show the UPS list table.
      f.getContentPane().add("Center", table1);
      tableUPSList.updateUI();
      Old_TreeItemSelect = 3;
      f.getContentPane().repaint();
      // Restore the frame position.
      f.setLocation(position);
      /*******************************************************/
    } catch(Exception e) {
    }
  }

    /**
     * WAN counterpart of updateLANPortList: finds the agent through wanLabel and the port by its
     * label from 1932, then fills rows from 1937, 1934, 1936 and 1941 at the slot from 1946.
     */
    void updateInternetPortList(TreeNode node)
    {
        int portNo=0,iEntry=0;
        String tmpStr2;
        int tmpInt2;
        int i;
        int upsNo=0;
        int portIndex=0;
        try {
            tmpInt2 = (new mautil()).magetDataInt(osName,1928, -1, 0);
            for (i=0;i<tmpInt2;i++) {
                tmpStr2 = wanLabel(i);
                if (!node.getParent().toString().equals(tmpStr2)) continue;
                iEntry=i;
                portNo = (new mautil()).magetDataInt(osName,1931,i,0);
                if (!ViewBufferName.equals(node.getParent().toString())
                    || ViewBuffer != 2) {
                    ViewBuffer = 2;
                    administrator = false;
                    ViewBufferName = node.getParent().toString();
                    ViewBufferIP = (new mautil()).magetDataString(osName, 1930,i,0);
                    ViewBufferIPSrc = (new mautil()).magetDataString(osName, 1938,i,0);
                    if ((!ViewBufferIPSrc.equals(SNMPMgr.replyBindIP)) && (!ViewBufferIPSrc.equals("")))
                        restartSNMP();
                    (new mautil()).maSetTitle(ViewBufferName);
                }
                break;
            }
            //find which port index
            upsNo=0;
            for (i=0;i<portNo;i++) {
                tmpStr2 = (new mautil()).magetDataStringExt(osName, 1932,iEntry,0,i);
                if (!node.toString().equals(tmpStr2)) continue;
                upsNo = (new mautil()).magetDataIntExt(osName, 1933,iEntry,0,i);
                portIndex = (new mautil()).magetDataIntExt(osName, 1946,iEntry,0,i);
                if ((portIndex < 0) || (portIndex >= 5))
                   portIndex = 0;
                break;
            }

            new Layout4().PortArrayResize(upsNo);
            for (i=0;i<upsNo;i++) {
                tmpStr2 = (new mautil()).magetUPSInfoString(osName, 1937,portIndex,i,iEntry,0);
                Layout4.itemData2[i][0] = tmpStr2;
                tmpInt2 = (new mautil()).magetUPSInfoInt(osName, 1934,portIndex,i,iEntry,0);
                tmpStr2="";
                try {
                    tmpStr2 = Integer.toHexString(tmpInt2).toUpperCase();
                }
                catch(Exception ee) {;}
                // Address 5 gives 05, 200 gives C8, and anything else the MainStatusNONE text.
                if((tmpInt2 >= 0) && (tmpInt2 < 16))
                    tmpStr2 = "0"+tmpStr2;
                else if((tmpInt2 >= 16) && (tmpInt2 < 256))
                    tmpStr2 = tmpStr2;
                else
                    tmpStr2 = (new mautil()).magetResourceMsg("MainStatusNONE");
                Layout4.itemData2[i][1] = tmpStr2;
                tmpInt2 = (new mautil()).magetUPSInfoInt(osName, 1936,portIndex,i,iEntry,0);
                tmpStr2 = (new mautil()).magetStatusString(tmpInt2);
                Layout4.itemData2[i][2] = tmpStr2;
                int tmpInt = (new mautil()).magetColorIndex(tmpInt2);
                Layout4.color[i]=tmpInt;
                tmpInt = (new mautil()).magetUPSInfoInt(osName, 1941,portIndex,i,iEntry,0);
                tmpStr2 = String.valueOf(tmpInt)+"%";
                Layout4.itemData2[i][3] = tmpStr2;
            }

            switch (Old_TreeItemSelect) {
            case 0: f.getContentPane().remove(tableRootList); break;
            case 1: f.getContentPane().remove(tableLocal); break;
            case 2: f.getContentPane().remove(tablePortList); break;
            case 3: f.getContentPane().remove(tableUPSList); break;
            case 4: f.getContentPane().remove(dp); break;
            }

            Point position = f.getLocation();
            f.getContentPane().add("Center", tableUPSList);
            tableUPSList.updateUI();
            Old_TreeItemSelect = 3;
            f.getContentPane().repaint();
            f.setLocation(position);
        }
        catch(Exception e) {;}
    }

    /**
     * Shows dp for a UPS node at level 4. The port's position under its agent picks the physical
     * slot (lanPortIndex, code 2209 or code 1946), and the UPS's position under the port becomes
     * selUPSIndex. Protocol comes from upsProtocol, code 2205 or code 1935 by location.
     * aups_sel_index is reset to 0, and codes 723 and 724 are written 1 for the selected UPS
     * before the repaint.
     */
    void updateUPSDrawing(TreeNode node) {
        int tmpInt2;
        String tmpStr, tmpStr2;
        int i,iEntry;
        iEntry=0;
        int selPortItemIndex=0,entryIndex=0;
        // Get local port index in tree
        selPortItemIndex = node.getParent().getParent().getIndex(node.getParent());
        // The node's great-grandparent is LAN or WAN.
        if (node.getParent().getParent().getParent().toString().equals("LAN")) {
            sPortName = node.getParent().toString();
            tmpStr = node.getParent().getParent().toString();
            try {
                tmpStr2 = InetAddress.getLocalHost().getHostName();
            }
            catch(Exception ee) {tmpStr2="localhost";}
            if (!tmpStr.equals(tmpStr2)) {
                tmpInt2 = iNetworkEntry;
                for (i=0;i<tmpInt2;i++) {
                    tmpStr2 = sHostName[i];
                    if (!tmpStr.equals(tmpStr2)) continue;
                    entryIndex = i;
                    selPortIndex = lanPortIndex[i][selPortItemIndex];
                    if (!ViewBufferName.equals(tmpStr)
                        || ViewBuffer != 1) {
                        ViewBuffer = 1;
                        administrator = false;
                        ViewBufferName = tmpStr;
                        ViewBufferIP = sIpAddress[i];
                        ViewBufferIPSrc = sLocalIpAddress[i];
                        if ((!ViewBufferIPSrc.equals(SNMPMgr.replyBindIP))
                            && (!ViewBufferIPSrc.equals("")))
                            restartSNMP();
                    }
                    break;
                }
                (new mautil()).maSetTitle(ViewBufferName);
            }
            else {
               selPortIndex = (new mautil()).magetDataInt(osName, 2209,selPortItemIndex,0);
               if (ViewBuffer != 0) {
                   ViewBuffer = 0;
                   ViewBufferName = tmpStr2;
                   try {
                       ViewBufferIP = InetAddress.getLocalHost().getHostAddress();
                   }
                   catch(Exception ee) {ViewBufferIP="127.0.0.1";}
                   administrator = false;
                   (new mautil()).maSetTitle(ViewBufferName);
               }
            }
            tmpStr = node.getParent().toString();
            if ((selPortIndex < 0) || (selPortIndex >= 5))
                selPortIndex = 0;
            // The UPS's position among its port's children becomes selUPSIndex.
            selUPSIndex = node.getParent().getIndex(node);
            Layout5.aups_sel_index=0;

            switch (Old_TreeItemSelect) {
            case 0: f.getContentPane().remove(tableRootList); break;
            case 1: f.getContentPane().remove(tableLocal); break;
            case 2: f.getContentPane().remove(tablePortList); break;
            case 3: f.getContentPane().remove(tableUPSList); break;
            case 4: f.getContentPane().remove(dp); break;
            }

            // For a LAN agent the cached cabinet mask is written to code 726 of the port and, for
            // protocol 8, the eight module masks to code 731, so these values are stored under
            // ViewBuffer 1.
            if (ViewBuffer == 1) { // remote
               Protocol = upsProtocol[entryIndex][selPortIndex][selUPSIndex];
               if (Protocol == 6) {
                   (new mautil()).masetData(osName, 726,cabinetStatus[entryIndex][selPortIndex],"",selPortIndex,ViewBuffer);
               }
               else if (Protocol == 8) {
                   (new mautil()).masetData(osName, 726,cabinetStatus[entryIndex][selPortIndex],"",selPortIndex,ViewBuffer);
                   for (i=0;i<8;i++) {
                       (new mautil()).masetUPSInfoData(osName, 731,moduleStatus[entryIndex][selPortIndex][i],"",-1L,selPortIndex,i,-1,ViewBuffer);
                   }
               }
            }
            else {
              // The local computer reads the type from code 2205 at the slot and UPS index.
              Protocol = (new mautil()).magetDataIntExt(osName, 2205,selPortIndex,0,selUPSIndex); // local
            }

            Point position = f.getLocation();
            f.getContentPane().add("Center", dp);
            Old_TreeItemSelect = 4;

                (new mautil()).masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex,selUPSIndex,-1,ViewBuffer);
                (new mautil()).masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex,selUPSIndex,-1,ViewBuffer);

            f.getContentPane().repaint();
            f.setLocation(position);
        } // end of LAN
        else if (node.getParent().getParent().getParent().toString().equals("WAN")) {
            sPortName = node.getParent().toString();
            tmpStr = node.getParent().getParent().toString();
            tmpInt2 = (new mautil()).magetDataInt(osName,1928,-1,0);
            for (i=0;i<tmpInt2;i++) {
                tmpStr2 = wanLabel(i);
                if (!tmpStr.equals(tmpStr2)) continue;
                entryIndex = i;
                selPortIndex = (new mautil()).magetDataIntExt(osName, 1946,entryIndex,0,selPortItemIndex);
                if (!ViewBufferName.equals(tmpStr)
                    || ViewBuffer != 2) {
                    ViewBuffer = 2;
                    administrator = false;
                    ViewBufferName = tmpStr;
                    ViewBufferIP = (new mautil()).magetDataString(osName, 1930,entryIndex,0);
                    ViewBufferIPSrc = (new mautil()).magetDataString(osName, 1938,entryIndex,0);
                    if ((!ViewBufferIPSrc.equals(SNMPMgr.replyBindIP)) && (!ViewBufferIPSrc.equals("")))
                        restartSNMP();
                    (new mautil()).maSetTitle(ViewBufferName);
                }
                break;
            }
            tmpStr = node.getParent().toString();
            if ((selPortIndex < 0) || (selPortIndex >= 5))
                selPortIndex = 0;
            selUPSIndex = node.getParent().getIndex(node);
            Layout5.aups_sel_index=0;
            switch (Old_TreeItemSelect) {
            case 0: f.getContentPane().remove(tableRootList); break;
            case 1: f.getContentPane().remove(tableLocal); break;
            case 2: f.getContentPane().remove(tablePortList); break;
            case 3: f.getContentPane().remove(tableUPSList); break;
            case 4: f.getContentPane().remove(dp); break;
            }

            // WAN units read their type from code 1935 for the slot, UPS and agent.
            Protocol = (new mautil()).magetUPSInfoInt(osName,1935,selPortIndex,selUPSIndex,entryIndex,0);

            Point position = f.getLocation();
            f.getContentPane().add("Center", dp);
            Old_TreeItemSelect = 4;
                (new mautil()).masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex,selUPSIndex,-1,ViewBuffer);
                (new mautil()).masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex,selUPSIndex,-1,ViewBuffer);
	    f.getContentPane().repaint();
            f.setLocation(position);
         } // end of WAN
      }

    /**
     * Routes a level-5 node by the type of unit 0 on its port: type 6 goes to
     * updateCabinetDrawing, and any other value, including 0 when no agent matched, to
     * updateOneCabModuleDrawing.
     */
    void checkProtocol(TreeNode node) {
        int tmpInt2;
        String tmpStr, tmpStr2;
        int i,portItemIndex,iEntry;
        iEntry=0;
        int iProtocol=0,entryIndex=0;
        int portIndex;

    // Position of the port node, three levels up, among its agent's ports.
    portItemIndex = node.getParent().getParent().getParent().getIndex(node.getParent().getParent());
        if (node.getParent().getParent().getParent().getParent().toString().equals("LAN")) {
             sPortName = node.getParent().getParent().toString();
             tmpStr = node.getParent().getParent().getParent().toString();
             try {
                 tmpStr2 = InetAddress.getLocalHost().getHostName();
             }
             catch(Exception ee) {tmpStr2="localhost";}
             if (!tmpStr.equals(tmpStr2)) {
                 tmpInt2 = iNetworkEntry;
                 for (i=0;i<tmpInt2;i++) {
                     tmpStr2 = sHostName[i];
                     if (!tmpStr.equals(tmpStr2)) continue;
                     entryIndex = i;
                     portIndex = lanPortIndex[entryIndex][portItemIndex];
                     // The type is read for unit 0, since module and cabinet nodes exist only on
                     // ports with a single UPS.
                     iProtocol = upsProtocol[entryIndex][portIndex][0];
                     break;
                 }
             }
             else {
                 portIndex = (new mautil()).magetDataInt(osName,2209,portItemIndex,0);
                 iProtocol = (new mautil()).magetDataIntExt(osName,2205,portIndex,0,0); // local
             }
        } // end of LAN
        else if (node.getParent().getParent().getParent().getParent().toString().equals("WAN")) {
             sPortName = node.getParent().getParent().toString();
             tmpStr = node.getParent().getParent().getParent().toString();
             tmpInt2 = (new mautil()).magetDataInt(osName,1928,-1,0);
           for (i=0;i<tmpInt2;i++) {
                tmpStr2 = wanLabel(i);
                if (!tmpStr.equals(tmpStr2)) continue;
                entryIndex = i;
                portIndex = (new mautil()).magetDataIntExt(osName, 1946,entryIndex,0,portItemIndex);
                iProtocol = (new mautil()).magetUPSInfoInt(osName,1935,portIndex,0,entryIndex,0);
                break;
             }
        } // end of WAN
        if (iProtocol == 6) {
            updateCabinetDrawing(node);
        }
        else
            updateOneCabModuleDrawing(node);
}

    /**
     * Shows dp for a level-5 node under a type 6 UPS. Agent and slot are resolved as in
     * updateUPSDrawing, selUPSIndex is the UPS's position on its port, and the module number
     * parsed from the node text goes into Layout5.aups_sel_index.
     */
    void updateCabinetDrawing(TreeNode node) {
        int tmpInt2;
        String tmpStr, tmpStr2;
        int i,iEntry;
        iEntry=0;
        int selPortItemIndex=0,entryIndex=0;
        // Get local port index in tree
        selPortItemIndex = node.getParent().getParent().getParent().getIndex(node.getParent().getParent());
        if (node.getParent().getParent().getParent().getParent().toString().equals("LAN")) {
            sPortName = node.getParent().getParent().toString();
            tmpStr = node.getParent().getParent().getParent().toString();
            try {
                tmpStr2 = InetAddress.getLocalHost().getHostName();
            }
            catch(Exception ee) {tmpStr2="localhost";}
            if (!tmpStr.equals(tmpStr2)) {
                tmpInt2 = iNetworkEntry;
                for (i=0;i<tmpInt2;i++) {
                    tmpStr2 = sHostName[i];
                    if (!tmpStr.equals(tmpStr2)) continue;
                    entryIndex = i;
                    selPortIndex = lanPortIndex[i][selPortItemIndex];
                    // Already viewing this agent: the view fields are left as they are.
                    if (ViewBufferName.equals(tmpStr)
                       && ViewBuffer==1)
                       break;
                    ViewBuffer = 1;
                    administrator = false;
                    ViewBufferName = tmpStr;
                    ViewBufferIP = sIpAddress[i];
                    ViewBufferIPSrc = sLocalIpAddress[i];
                    if ((!ViewBufferIPSrc.equals(SNMPMgr.replyBindIP))
                        && (!ViewBufferIPSrc.equals("")))
                        restartSNMP();
                    (new mautil()).maSetTitle(ViewBufferName);
                    break;
                }
            }
            else {
               selPortIndex = (new mautil()).magetDataInt(osName, 2209, selPortItemIndex, 0);
               if (ViewBuffer != 0) {
                   ViewBuffer = 0;
                   ViewBufferName = tmpStr2;
                   try {
                       ViewBufferIP = InetAddress.getLocalHost().getHostAddress();
                   }
                   catch(Exception ee) {ViewBufferIP="127.0.0.1";}
                   administrator = false;
                   (new mautil()).maSetTitle(ViewBufferName);
                }
            }
            if (ViewBuffer == 1)  {// remote
               Protocol = upsProtocol[entryIndex][selPortIndex][0];
            }
            else if (ViewBuffer == 0) { // local
                Protocol = (new mautil()).magetDataIntExt(osName, 2205,selPortIndex,0, 0);
            }
            tmpStr = node.getParent().getParent().toString();
            if ((selPortIndex < 0) || (selPortIndex >= 5))
                selPortIndex = 0;
            // The UPS node, two levels up, gives selUPSIndex by its position.
            selUPSIndex = node.getParent().getParent().getIndex(node.getParent());
            tmpStr = node.toString();
            String tmpString;
            if (Protocol == 6)
              tmpString="Module";
            else
              tmpString="Cabinet";
            // Module3 loses its six-character prefix and gives 3; text that does not parse gives
            // 1.
            i = tmpStr.indexOf(tmpString,0);
            if (i!=-1) {
              tmpStr2 = tmpStr.substring(tmpString.length(),tmpStr.length());
              try{
                  tmpInt2 = Integer.parseInt(tmpStr2);
              } catch(Exception e) {tmpInt2=1;}
            }
            else tmpInt2=1;
            // Any other protocol leaves aups_sel_index at 0.
            if (Protocol == 6)
              Layout5.aups_sel_index = tmpInt2; // module number taken from the node name
            else
              Layout5.aups_sel_index = 0;
            switch (Old_TreeItemSelect) {
            case 0: f.getContentPane().remove(tableRootList); break;
            case 1: f.getContentPane().remove(tableLocal); break;
            case 2: f.getContentPane().remove(tablePortList); break;
            case 3: f.getContentPane().remove(tableUPSList); break;
            case 4: f.getContentPane().remove(dp); break;
            }

            Point position = f.getLocation();
            f.getContentPane().add("Center", dp);
            Old_TreeItemSelect = 4;
                (new mautil()).masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex,selUPSIndex,-1,ViewBuffer);
                (new mautil()).masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex,selUPSIndex,-1,ViewBuffer);
            f.getContentPane().repaint();
            f.setLocation(position);
        } // end of LAN
        else if (node.getParent().getParent().getParent().getParent().toString().equals("WAN")) {
            sPortName = node.getParent().getParent().toString();
            tmpStr = node.getParent().getParent().getParent().toString();
            tmpInt2 = (new mautil()).magetDataInt(osName,1928,-1,0);
            for (i=0;i<tmpInt2;i++) {
                tmpStr2 = wanLabel(i);
                if (!tmpStr.equals(tmpStr2)) continue;
                entryIndex = i;
                selPortIndex = (new mautil()).magetDataIntExt(osName, 1946,entryIndex,0,selPortItemIndex);
                if (!ViewBufferName.equals(tmpStr)
                    || ViewBuffer != 2) {
                    ViewBuffer = 2;
                    administrator = false;
                    ViewBufferName = tmpStr;
                    ViewBufferIP = (new mautil()).magetDataString(osName, 1930,i,0);
                    ViewBufferIPSrc = (new mautil()).magetDataString(osName, 1938,i,0);
                    if ((!ViewBufferIPSrc.equals(SNMPMgr.replyBindIP)) && (!ViewBufferIPSrc.equals("")))
                        restartSNMP();
                    (new mautil()).maSetTitle(ViewBufferName);
                }
                break;
            }

            Protocol = (new mautil()).magetUPSInfoInt(osName,1935,selPortIndex,0,entryIndex,0);

            tmpStr = node.getParent().getParent().toString();
            if ((selPortIndex < 0) || (selPortIndex >= 5))
                selPortIndex = 0;
            selUPSIndex = node.getParent().getParent().getIndex(node.getParent());
            tmpStr = node.toString();
            String tmpString;
            if (Protocol == 6)
              tmpString="Module";
            else
              tmpString="Cabinet";
            i = tmpStr.indexOf(tmpString,0);
            if (i!=-1) {
             String tmpStr3 = tmpStr.substring(tmpString.length(),tmpStr.length());
             try{
               tmpInt2 = Integer.parseInt(tmpStr3);
             } catch (Exception e) {tmpInt2=1;}
            }
            else tmpInt2=1;
            if (Protocol == 6)
              Layout5.aups_sel_index = tmpInt2; // module number taken from the node name
            else
              Layout5.aups_sel_index = 0;

            switch (Old_TreeItemSelect) {
            case 0: f.getContentPane().remove(tableRootList); break;
            case 1: f.getContentPane().remove(tableLocal); break;
            case 2: f.getContentPane().remove(tablePortList); break;
            case 3: f.getContentPane().remove(tableUPSList); break;
            case 4: f.getContentPane().remove(dp); break;
            }
            Point position = f.getLocation();
            f.getContentPane().add("Center", dp);
            Old_TreeItemSelect = 4;
                (new mautil()).masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex,selUPSIndex,-1,ViewBuffer);
                (new mautil()).masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex,selUPSIndex,-1,ViewBuffer);
            f.getContentPane().repaint();
            f.setLocation(position);
        } // end of WAN
    }

  /**
   * Shows dp for a level-5 node whose port type is not 6, such as a module directly under a
   * single-cabinet type 8 UPS. selUPSIndex becomes cabinet*16 + module number when exactly one
   * cabinet bit is set: cabinet bit 2 and Module5 give 2*16+5 = 37, the index createNodes read
   * that module's status from. Otherwise selUPSIndex keeps its earlier value.
   */
  void updateOneCabModuleDrawing(TreeNode node)
  {  
    String tmpStr = "";
    
    int iEntry = 0;
    int portNo = 0;
    int i = 0;
    int entryIndex= 0;
    int portItemIndex = 0;
    int p=0;

    // Position of the port node among its agent's ports.
    portItemIndex = node.getParent().getParent().getParent().getIndex(node.getParent().getParent());
    if (node.getParent().getParent().getParent().getParent().toString().equals("LAN"))
    {

        sPortName = node.getParent().getParent().toString();
          
        String tmpStr2 = "";
        
        tmpStr = node.getParent().getParent().getParent().toString();
        
        try {
          tmpStr2 = InetAddress.getLocalHost().getHostName();
        }
        catch (Exception ee)
        {
          tmpStr2 = "localhost";
        }

          if (tmpStr.equals(tmpStr2) == false)
          {
             int tmpInt = iNetworkEntry;

             for (i=0; i<tmpInt; i++)
             {

               tmpStr2 = sHostName[i];

               if (tmpStr.equals(tmpStr2))
               {

                 entryIndex = i;
                 selPortIndex = lanPortIndex[i][portItemIndex];

                if ((ViewBufferName.equals(tmpStr) == false) || (ViewBuffer != 1))
                {
                   // switch to the remote agent
                   ViewBuffer = 1;
                    administrator = false;
                   ViewBufferName = tmpStr;
                   ViewBufferIP = sIpAddress[i];
                   ViewBufferIPSrc = sLocalIpAddress[i];
                   // rebind the receiving side when the source IP differs
                   if ((!ViewBufferIPSrc.equals(SNMPMgr.replyBindIP)) && (!ViewBufferIPSrc.equals("")))
                     restartSNMP();


                  new mautil().maSetTitle(ViewBufferName);
                }
                break;
               }
             } // for (i=0; i<tmpInt; i++)
            } // if (tmpStr.equals(tmpStr2) == false)
            else
            {
  
              selPortIndex = new mautil().magetDataInt(osName,2209,portItemIndex,0);
  
              if (ViewBuffer != 0)
              {
                ViewBuffer = 0;
                ViewBufferName = tmpStr2;
                
                try {
                  ViewBufferIP = InetAddress.getLocalHost().getHostAddress();
                }
                catch (Exception ee)
                {
                  ViewBufferIP = "127.0.0.1";
                }

                administrator = false;

                new mautil().maSetTitle(ViewBufferName);
              }
            } // else

            
            if ((selPortIndex < 0) || (selPortIndex >= 5))
              selPortIndex = 0;
  
  tmpStr = node.toString();
  
  // Module is six characters, so substring(6) leaves the number; a text that does not parse gives
  // 0.
  i = tmpStr.indexOf("Module",0);
  
  int tmpInt = 0;
  
  if (i!=-1) {
     tmpStr2 = tmpStr.substring(6,tmpStr.length());
  
     try {
        tmpInt = Integer.parseInt(tmpStr2);
     }
     catch (Exception e) { tmpInt = 0;}
  }
  
  // the cabinet is known only when exactly one CAN bus slave is present
  int canbStatus = new mautil().magetDataInt(osName,726,selPortIndex,ViewBuffer);
  
  // Counts cabinet bits and keeps the last set one, as createNodes does.
  int tmpintx = 0, tmpinty = -1;
                      
  for (p=0; p<8; p++) {
    if ((canbStatus & (0x01<<p)) != 0) {
      tmpintx++;
      tmpinty = p;
    }
  }
  
  if (tmpintx == 1)
    selUPSIndex = tmpinty * 16 + tmpInt;

            // selCabinetSelect is reset on each module selection.
            selCabinetSelect = 0;
            switch(Old_TreeItemSelect)
            {
              case 0: // root
                  f.getContentPane().remove(tableRootList);
                  break;
              case 1: // local operation
                  f.getContentPane().remove(tableLocal);
                  break;
              case 2: // port
                  f.getContentPane().remove(tablePortList);
                  break;
              case 3: // UPS
                  f.getContentPane().remove(tableUPSList);
                  break;
              case 4: // monitor
                  f.getContentPane().remove(dp);
                  break;
            } // switch

       
        // ViewBuffer 1 reads the cached type of unit 0; the local computer reads code 2205.
        if (ViewBuffer == 1) {
           Protocol = upsProtocol[entryIndex][selPortIndex][0];
        } else { 
           if (ViewBuffer == 0) {
              Protocol = new mautil().magetDataIntExt(osName,2205,selPortIndex,0,0);
           }
        }

        Point position = f.getLocation();
        f.getContentPane().add("Center",dp);
           // Change Present Edit Table
            Old_TreeItemSelect = 4;
            
            new mautil().masetUPSInfoData(osName,723,1,"",-1L,selPortIndex,selUPSIndex,-1,ViewBuffer);
            new mautil().masetUPSInfoData(osName,724,1,"",-1L,selPortIndex,selUPSIndex,-1,ViewBuffer);
            
            f.getContentPane().repaint();
            f.setLocation(position);
          
        } else {
          
          if (node.getParent().getParent().getParent().getParent().toString().equals("WAN"))
          {
            sPortName = node.getParent().getParent().toString();
            
            String tmpStr2 = "";
            
            tmpStr = node.getParent().getParent().getParent().toString();
           
            int tmpInt2 = new mautil().magetDataInt(osName, 1928,-1,0);
            
            for (i=0; i<tmpInt2; i++) {
              
              tmpStr2 = wanLabel(i);
              
              if (tmpStr.equals(tmpStr2)) {
            
                entryIndex = i;
                selPortIndex = new mautil().magetDataIntExt(osName,1946,i,0,portItemIndex);
                
                if ((ViewBufferName.equals(tmpStr) == false) || (ViewBuffer != 2))
                {
                   // switch to the remote agent
                   ViewBuffer = 2;
                   administrator = false;
                   ViewBufferName = tmpStr;
                   ViewBufferIP = new mautil().magetDataString(osName, 1930,i,0);
                   ViewBufferIPSrc = new mautil().magetDataString(osName, 1938,i,0);
                   // rebind the receiving side when the source IP differs
                  if ((!ViewBufferIPSrc.equals(SNMPMgr.replyBindIP)) && (!ViewBufferIPSrc.equals("")))
                    restartSNMP();
                
                   new mautil().maSetTitle(ViewBufferName);
                }

                break; // out from "for"
              }
            } // for (i=0; i<tmpInt2; i++)

            if ((selPortIndex < 0) || (selPortIndex >= 5))
              selPortIndex = 0;

  tmpStr = node.toString();
  
  i = tmpStr.indexOf("Module",0);
  
  int tmpInt = 0;
  
  if (i!=-1) {
     tmpStr2 = tmpStr.substring(6,tmpStr.length());
  
     try {
        tmpInt = Integer.parseInt(tmpStr2);
     }
     catch (Exception e) { tmpInt = 0;}
  }
  
  // Read from the device's stored CAN bus status (1942), the same value the CAN bus block further
  // down copies into code 726, so this selection uses the current device's status.
  int canbStatus = new mautil().magetDataIntExt(osName, 1942, entryIndex, 0, selPortIndex);
  
  int tmpintx = 0, tmpinty = -1;
                      
  for (p=0; p<8; p++) {
    if ((canbStatus & (0x01<<p)) != 0) {
      tmpintx++;
      tmpinty = p;
    }
  }
  
  if (tmpintx == 1)
    selUPSIndex = tmpinty * 16 + tmpInt;

            selCabinetSelect = 0;
            switch(Old_TreeItemSelect)
            {
              case 0: // root
                  f.getContentPane().remove(tableRootList);
                  break;
              case 1: // local operation
                  f.getContentPane().remove(tableLocal);
                  break;
              case 2: // port
                  f.getContentPane().remove(tablePortList);
                  break;
              case 3: // UPS
                  f.getContentPane().remove(tableUPSList);
                  break;
              case 4: // monitor
                  f.getContentPane().remove(dp);
                  break;
            } // switch

       
        Protocol = new mautil().magetUPSInfoInt(osName,1935,selPortIndex,0, entryIndex, 0);
      
       // For protocol 8 the WAN agent's cabinet mask from 1942 and module masks from 1943 are
       // copied into codes 726 and 731 of the viewed buffer.
       if (Protocol == 8) {  // canbus
         
         tmpInt = new mautil().magetDataIntExt(osName, 1942,entryIndex,0,selPortIndex);
         
         new mautil().masetData(osName,726,tmpInt,"",selPortIndex,ViewBuffer);
         
         for (i=0; i<8; i++) {
           int ups = new mautil().magetUPSInfoInt(osName, 1943,selPortIndex,i,entryIndex,0);
           new mautil().masetUPSInfoData(osName,731,ups,"",-1L,selPortIndex,i,-1,ViewBuffer);
         }
       }
       
        Point position = f.getLocation();
        f.getContentPane().add("Center",dp);
           // Change Present Edit Table
            Old_TreeItemSelect = 4;
            
            new mautil().masetUPSInfoData(osName,723,1,"",-1L,selPortIndex,selUPSIndex,-1,ViewBuffer);
            new mautil().masetUPSInfoData(osName,724,1,"",-1L,selPortIndex,selUPSIndex,-1,ViewBuffer);
            
            f.getContentPane().repaint();
            f.setLocation(position);
          } // WAN
        }
  }

  /**
   * Shows dp for a level-6 module under a Cabinet node: selUPSIndex = (cabinet-1)*16 + module
   * number, so Cabinet3 with Module5 gives 2*16+5 = 37, the index createNodes used for that
   * module's status.
   */
  void updateModuleDrawing(TreeNode node)
  {
    String tmpStr = "";
    
    int iEntry = 0;
    int portNo = 0;
    int i = 0;
    int entryIndex= 0;
    int portItemIndex = 0;

    // Position of the port node, four levels up, among its agent's ports.
    portItemIndex = node.getParent().getParent().getParent().getParent().getIndex(node.getParent().getParent().getParent());
    if (node.getParent().getParent().getParent().getParent().getParent().toString().equals("LAN"))
    {

        sPortName = node.getParent().getParent().getParent().toString();
          
        String tmpStr2 = "";
        
        tmpStr = node.getParent().getParent().getParent().getParent().toString();
       
        try {
          tmpStr2 = InetAddress.getLocalHost().getHostName();
        }
        catch (Exception ee)
        { 
          tmpStr2 = "localhost";
        }

          if (tmpStr.equals(tmpStr2) == false)
          {
             int tmpInt = iNetworkEntry;

             for (i=0; i<tmpInt; i++)
             {

               tmpStr2 = sHostName[i];

               if (tmpStr.equals(tmpStr2))
               {

                 entryIndex = i;
                 selPortIndex = lanPortIndex[i][portItemIndex];

                if ((ViewBufferName.equals(tmpStr) == false) || (ViewBuffer != 1))
                {
                   // switch to the remote agent
                   ViewBuffer = 1;
                    administrator = false;
                   ViewBufferName = tmpStr;
                   ViewBufferIP = sIpAddress[i];
                   ViewBufferIPSrc = sLocalIpAddress[i];
                   // rebind the receiving side when the source IP differs
                   if ((!ViewBufferIPSrc.equals(SNMPMgr.replyBindIP)) && (!ViewBufferIPSrc.equals("")))
                     restartSNMP();


                  new mautil().maSetTitle(ViewBufferName);
                }
                break;
               }
             } // for (i=0; i<tmpInt; i++)
            } // if (tmpStr.equals(tmpStr2) == false)
            else
            {
               
              selPortIndex = new mautil().magetDataInt(osName,2209,portItemIndex,0);
 
              if (ViewBuffer != 0)
              {
                ViewBuffer = 0;
                ViewBufferName = tmpStr2;
                 
                try {
                  ViewBufferIP = InetAddress.getLocalHost().getHostAddress();
                }
                catch (Exception ee)
                {
                  ViewBufferIP = "127.0.0.1";
                }

                administrator = false;

                new mautil().maSetTitle(ViewBufferName);
              }
            } // else

            
            if ((selPortIndex < 0) || (selPortIndex >= 5))
              selPortIndex = 0;
  
  tmpStr = node.toString();
  
  i = tmpStr.indexOf("Module",0);
  
  int tmpInt = 0;
  
  if (i!=-1) {
     tmpStr2 = tmpStr.substring(6,tmpStr.length());
  
     try {
        tmpInt = Integer.parseInt(tmpStr2);
     }
     catch (Exception e) { tmpInt = 0;}
  }
  
  tmpStr = node.getParent().toString();

  // Cabinet is seven characters; a missing or unparsable number counts as cabinet 1.
  i = tmpStr.indexOf("Cabinet",0);
  
  int tmpInt2 = 1;
  
  if (i!=-1) {
     tmpStr2 = tmpStr.substring(7,tmpStr.length());
  
     try {
        tmpInt2 = Integer.parseInt(tmpStr2);
     }
     catch (Exception e) { tmpInt2 = 1;}
  }
  
  selUPSIndex = (tmpInt2 - 1) * 16 + tmpInt;

            selCabinetSelect = 0;
            
            switch(Old_TreeItemSelect)
            {
              case 0: // root
                  f.getContentPane().remove(tableRootList);
                  break;
              case 1: // local operation
                  f.getContentPane().remove(tableLocal);
                  break;
              case 2: // port
                  f.getContentPane().remove(tablePortList);
                  break;
              case 3: // UPS
                  f.getContentPane().remove(tableUPSList);
                  break;
              case 4: // monitor
                  f.getContentPane().remove(dp);
                  break;
            } // switch

       
       if (ViewBuffer == 1) {
          Protocol = upsProtocol[entryIndex][selPortIndex][0];
       } else { 
          if (ViewBuffer == 0) {
             Protocol = new mautil().magetDataIntExt(osName,2205,selPortIndex,0,0);
          }
       }

        Point position = f.getLocation();

        f.getContentPane().add("Center",dp);
           // Change Present Edit Table
            Old_TreeItemSelect = 4;
            
            new mautil().masetUPSInfoData(osName,723,1,"",-1L,selPortIndex,selUPSIndex,-1,ViewBuffer);
            new mautil().masetUPSInfoData(osName,724,1,"",-1L,selPortIndex,selUPSIndex,-1,ViewBuffer);
            
            f.getContentPane().repaint();
            f.setLocation(position);
          
        } else {
          
          if (node.getParent().getParent().getParent().getParent().getParent().toString().equals("WAN"))
          {
            sPortName = node.getParent().getParent().getParent().toString();
            
            String tmpStr2 = "";
            
            tmpStr = node.getParent().getParent().getParent().getParent().toString();
           
            int tmpInt2 = new mautil().magetDataInt(osName, 1928,-1,0);
            
            for (i=0; i<tmpInt2; i++) { // get device list
              
              tmpStr2 = wanLabel(i);
              
              if (tmpStr.equals(tmpStr2)) {
            
                entryIndex = i;
                
                selPortIndex = new mautil().magetDataIntExt(osName,1946,i,0,portItemIndex);
                
                if ((ViewBufferName.equals(tmpStr) == false) || (ViewBuffer != 2))
                 {
                   // switch to the remote agent
                   ViewBuffer = 2;
                   administrator = false;
                   ViewBufferName = tmpStr;
                   ViewBufferIP = new mautil().magetDataString(osName, 1930,i,0);
                   ViewBufferIPSrc = new mautil().magetDataString(osName, 1938,i,0);
                   // rebind the receiving side when the source IP differs
                  if ((!ViewBufferIPSrc.equals(SNMPMgr.replyBindIP)) && (!ViewBufferIPSrc.equals("")))
                    restartSNMP();
                 
                   new mautil().maSetTitle(ViewBufferName);
                 }

                break; // out from "for"
              }
            } // for (i=0; i<tmpInt2; i++)

            if ((selPortIndex < 0) || (selPortIndex >= 5))
              selPortIndex = 0;

  tmpStr = node.toString();
  
  i = tmpStr.indexOf("Module",0);
  
  int tmpInt = 0;
  
  if (i!=-1) {
     tmpStr2 = tmpStr.substring(6,tmpStr.length());
  
     try {
        tmpInt = Integer.parseInt(tmpStr2);
     }
     catch (Exception e) { tmpInt = 0;}
  }
  
  tmpStr = node.getParent().toString();

  i = tmpStr.indexOf("Cabinet",0);
  
  if (i!=-1) {
     tmpStr2 = tmpStr.substring(7,tmpStr.length());
     
     try {
        tmpInt2 = Integer.parseInt(tmpStr2);
     }
     catch (Exception e) { tmpInt2 = 1;}
  } else tmpInt2 =1;
  
  selUPSIndex = (tmpInt2 - 1) * 16 + tmpInt;

            selCabinetSelect = 0;
            
            switch(Old_TreeItemSelect)
            {
              case 0: // root
                  f.getContentPane().remove(tableRootList);
                  break;
              case 1: // local operation
                  f.getContentPane().remove(tableLocal);
                  break;
              case 2: // port
                  f.getContentPane().remove(tablePortList);
                  break;
              case 3: // UPS
                  f.getContentPane().remove(tableUPSList);
                  break;
              case 4: // monitor
                  f.getContentPane().remove(dp);
                  break;
            } // switch

       
        Protocol = new mautil().magetUPSInfoInt(osName,1935,selPortIndex,0, entryIndex, 0);
      
       if (Protocol == 8) {  // canbus
         
         tmpInt = new mautil().magetDataIntExt(osName, 1942,entryIndex,0,selPortIndex);
         
         new mautil().masetData(osName,726,tmpInt,"",selPortIndex,ViewBuffer);
         
         for (i=0; i<8; i++) {
           int ups = new mautil().magetUPSInfoInt(osName, 1943,selPortIndex,i,entryIndex,0);
           new mautil().masetUPSInfoData(osName,731,ups,"",-1L,selPortIndex,i,-1,ViewBuffer);
         }
       }
       
        Point position = f.getLocation();
        f.getContentPane().add("Center",dp);
           // Change Present Edit Table
            Old_TreeItemSelect = 4;
            
            new mautil().masetUPSInfoData(osName,723,1,"",-1L,selPortIndex,selUPSIndex,-1,ViewBuffer);
           
            new mautil().masetUPSInfoData(osName,724,1,"",-1L,selPortIndex,selUPSIndex,-1,ViewBuffer);
            
            f.getContentPane().repaint();
            f.setLocation(position);
          } // WAN
        }
  }

  /**
   * Dispatches each tree selection. The root shows the root table with each child's name and child
   * count. Leaves above level 4 show an empty table of the matching kind, and a level-2 leaf also
   * switches the viewed agent. Leaves at levels 4, 5 and 6 go to updateUPSDrawing, checkProtocol
   * and updateModuleDrawing, and inner nodes at levels 1 to 4 to the list and drawing methods.
   * Exceptions are swallowed.
   */
  void jTree1_valueChanged(TreeSelectionEvent e)
  {
    DefaultMutableTreeNode node;
    int  i = 0;
    int  iEntry = 0;
    int  portNo = 0;
    int  entryIndex = 0;        // 選取的主機在清單中的Index

    try
    {
      node = (DefaultMutableTreeNode)jTree1.getLastSelectedPathComponent();

      if (node == null)         return;

      TreePath pathnode = jTree1.getSelectionPath();

      if (pathnode == null)     return;

      // Saved before dispatch so updateTreeBar can restore it after a rebuild.
      selectionPath = pathnode;

      if (jTree1.isVisible(pathnode) == true)
      {
        if (node.isRoot() == true)
        {
          int j = node.getChildCount();

          // One root table row per child: LAN with its agent count, WAN with its agent count.
          new Layout4().rootArrayResize(j);

          for (i = 0; i < j; i++)
          {
            Layout4.rootitemData [i][0] = node.getChildAt(i).toString();
            Layout4.rootitemData [i][1] = String.valueOf(node.getChildAt(i).getChildCount());
          }

          switch (Old_TreeItemSelect)
          {
            case 0 : f.getContentPane().remove(tableRootList);
                     break;

            case 1 : f.getContentPane().remove(tableLocal);
                     break;

            case 2 : f.getContentPane().remove(tablePortList);
                     break;

            case 3 : f.getContentPane().remove(tableUPSList);
                     break;

            case 4 : f.getContentPane().remove(dp);
                     break;
          }

          Point position = f.getLocation();
          f.getContentPane().add("Center", tableRootList);
          tableRootList.updateUI();
          Old_TreeItemSelect = 0;
          f.getContentPane().repaint();
          f.setLocation(position);
        }
        else if (node.isLeaf() == true)
        {
          // A leaf above level 4 is an agent without ports, a port without UPS units, or an empty
          // LAN or WAN node.
          if (node.getLevel() < 4)
          {
            switch (Old_TreeItemSelect)
            {
              case 0 : f.getContentPane().remove(tableRootList);
                       break;

              case 1 : f.getContentPane().remove(tableLocal);
                       break;

              case 2 : f.getContentPane().remove(tablePortList);
                       break;

              case 3 : f.getContentPane().remove(tableUPSList);
                       break;

              case 4 : f.getContentPane().remove(dp);
                       break;
            }

            if   (node.getLevel() == 2)
            {
              String tmpStr  = node.toString();

              if   (node.getParent().toString().equals("LAN") == true)
              {
                String tmpStr2;

                try
                {
                  tmpStr2 = InetAddress.getLocalHost().getHostName();
                }
                catch(Exception ee)
                {
                  tmpStr2 = "localhost";
                }

                if   (tmpStr.equals(tmpStr2) == true)
                {
                  if   (ViewBuffer != 0)
                  {
                    ViewBuffer     = 0;
                    ViewBufferName = tmpStr2;

                    try
                    {
                      ViewBufferIP = java.net.InetAddress.getLocalHost().getHostAddress();
                    }
                    catch(Exception ee)
                    {
                      ViewBufferIP = "127.0.0.1";
                    }

                    administrator = false;
                    new mautil().maSetTitle(ViewBufferName);
                    selPortIndex = 0;
                    selUPSIndex = 0;
                  }
                }
                else if (ViewBufferName.equals(tmpStr) == false)
                {
                  int tmpInt2 = iNetworkEntry;

                  for (i = 0; i < tmpInt2; i++)
                  {
                    tmpStr2 = sHostName[i];

                    if (tmpStr.equals(tmpStr2) == true)
                    {
                      ViewBuffer      = 1;
                      administrator   = false;
                      ViewBufferName     = tmpStr;
                      ViewBufferIP       = sIpAddress[i];
                      ViewBufferIPSrc    = sLocalIpAddress[i];
                      entryIndex      = i;
                      selPortIndex    = 0;
                      selUPSIndex     = 0;

                      if (ViewBufferIPSrc.equals(SNMPMgr.replyBindIP) == false && ViewBufferIPSrc.equals("") == false)
                      {
                        restartSNMP();
                      }
                      break;
                    }
                  }
                  new mautil().maSetTitle(ViewBufferName);
                }
              }
              else if (ViewBufferName.equals(tmpStr)  == false)
              {
                // WAN agents are matched through wanLabel and switched to ViewBuffer 2.
                int tmpInt2 = new mautil().magetDataInt(osName, 1928, -1, 0);

                for (i = 0; i < tmpInt2; i++)
                {
                  String tmpStr2  = wanLabel(i);

                  if   (tmpStr.equals(tmpStr2) == true)
                  {
                    ViewBuffer      = 2;
                    administrator   = false;
                    ViewBufferName  = tmpStr;
                    ViewBufferIP    = new mautil().magetDataString(osName, 1930, i, 0);
                    ViewBufferIPSrc = new mautil().magetDataString(osName, 1938, i, 0);
                    entryIndex      = i;
                    selPortIndex    = 0;
                    selUPSIndex     = 0;

                    if   (ViewBufferIPSrc.equals(SNMPMgr.replyBindIP) == false &&
                         ViewBufferIPSrc.equals("") == false)
                    {
                      restartSNMP();
                    }
                    break;
                  }
                }
                new mautil().maSetTitle(ViewBufferName);
              }
              // ComputerArrayResize(0) empties the port table for an agent without ports.
              new Layout4().ComputerArrayResize(0);
              Point position = f.getLocation();
              f.getContentPane().add("Center", tablePortList);
              tablePortList.updateUI();
              Old_TreeItemSelect = 2;
              f.getContentPane().repaint();
              f.setLocation(position);
            }
            else if (node.getLevel() == 3)
            {
              // PortArrayResize(0) empties the UPS table for a port without UPS units.
              new Layout4().PortArrayResize(0);
              Point position = f.getLocation();
              f.getContentPane().add("Center", tableUPSList);
              tableUPSList.updateUI();
              Old_TreeItemSelect = 3;
              f.getContentPane().repaint();
              f.setLocation(position);
            }
            else
            {
              // An empty LAN or WAN node shows the local table with no rows.
              new Layout4().localArrayResize(0);
              Point position = f.getLocation();
              f.getContentPane().add("Center", tableLocal);
              tableLocal.updateUI();
              Old_TreeItemSelect = 1;
              f.getContentPane().repaint();
              f.setLocation(position);
            }
          }
          else if (node.getLevel() == 4)  updateUPSDrawing(node);
          else if (node.getLevel() == 5)  checkProtocol(node);
          else if (node.getLevel() == 6)  updateModuleDrawing(node);
        }
        else if (node.isNodeAncestor(top) == true)
        {
          // Inner nodes at levels 1 to 4 are dispatched here; a Cabinet node with Module children,
          // at level 5, matches none of these branches, so selecting it leaves the center as it
          // was.
          if (node.getLevel() == 1)
          {
            if (node.toString().equals("LAN") == true) updateLANList();
            else if (node.toString().equals("WAN") == true) updateInternetList();
          }
          else if (node.getLevel() == 2)
          {
            if      (node.getParent().toString().equals("LAN") == true) updateLANAgentList(node);
            else if (node.getParent().toString().equals("WAN") == true) updateInternetAgentList(node);
          }
          else if (node.getLevel() == 3)
          {
            if      (node.getParent().getParent().toString().equals("LAN") == true) updateLANPortList(node);
            else if (node.getParent().getParent().toString().equals("WAN") == true) updateInternetPortList(node);
          }
          else if (node.getLevel() == 4)  updateUPSDrawing(node);
        }
      }
    }

    catch (Exception e1)
    {
    }
  }

  /**
   * Sets the header values of the four Layout4 tables from the current language; main calls it
   * after the tables exist, and the language handlers after each change.
   */
  void updateColumnNames()
  {
    Layout4.rootcolumnNames[0] = new mautil().magetResourceMsg("RootTable_ColumnName1");
    Layout4.rootcolumnNames[1] = new mautil().magetResourceMsg("RootTable_ColumnName2");

    Layout4.columnNames[0] = new mautil().magetResourceMsg("LANTable_ColumnName1");   
    Layout4.columnNames[1] = new mautil().magetResourceMsg("LANTable_ColumnName2");
    Layout4.columnNames[2] = new mautil().magetResourceMsg("PortTable_ColumnName3");

    Layout4.column1Names[0] = new mautil().magetResourceMsg("AgentTable_ColumnName1");
    Layout4.column1Names[1] = new mautil().magetResourceMsg("PortTable_ColumnName1"); 
    Layout4.column1Names[2] = new mautil().magetResourceMsg("PortTable_ColumnName2"); 
    Layout4.column1Names[3] = new mautil().magetResourceMsg("PortTable_ColumnName3"); 
    Layout4.column1Names[4] = new mautil().magetResourceMsg("MainLayout5Load");

    Layout4.column2Names[0] = new mautil().magetResourceMsg("PortTable_ColumnName1");
    Layout4.column2Names[1] = new mautil().magetResourceMsg("PortTable_ColumnName2"); 
    Layout4.column2Names[2] = new mautil().magetResourceMsg("PortTable_ColumnName3"); 
    Layout4.column2Names[3] = new mautil().magetResourceMsg("MainLayout5Load"); 

    int i;
    // Each loop walks the name array, so a table needs at least as many columns as its array has
    // names.
    for (i=0; i<Layout4.rootcolumnNames.length; i++)    Layout4.rootTableList.
                                                getColumnModel().
                                                getColumn(i).
                                                setHeaderValue(Layout4.rootcolumnNames[i]);

    for (i=0; i<Layout4.column1Names.length; i++)       Layout4.tableList1.
                                                getColumnModel().
                                                getColumn(i).
                                                setHeaderValue(Layout4.column1Names[i]);

    for (i=0; i<Layout4.columnNames.length; i++)        Layout4.tableList.
                                                getColumnModel().
                                                getColumn(i).
                                                setHeaderValue(Layout4.columnNames[i]);

    for (i=0; i<Layout4.column2Names.length; i++)       Layout4.tableList2.
                                                getColumnModel().
                                                getColumn(i).
                                                setHeaderValue(Layout4.column2Names[i]);
  }

  /**
   * Index 1 is the first build: it sets icons and adds one listener per button, each running its
   * handler on a fresh Manager2 and repainting the frame. Any other index clears the tool bar
   * first. Both paths then add the six buttons and show the search label while code 114 is 1.
   */
  public void updateToolBar(int index)
  {
    //載入圖片
    ImageIcon CloseParaIcon = new ImageIcon(Manager2.class.getResource("images/Image1.gif"));

    ImageIcon CalendarIcon = new ImageIcon(Manager2.class.getResource("images/Image2.gif"));

    ImageIcon EventActIcon = new ImageIcon(Manager2.class.getResource("images/Image3.gif"));

    ImageIcon EventLogIcon = new ImageIcon(Manager2.class.getResource("images/Image4.gif"));

    ImageIcon DataLogIcon = new ImageIcon(Manager2.class.getResource("images/Image5.gif"));

    ImageIcon NowIcon = new ImageIcon(Manager2.class.getResource("images/Image6.gif"));

    ImageIcon HelpIcon = new ImageIcon(Manager2.class.getResource("images/Image7.gif"));

    ImageIcon SearchIcon = new ImageIcon(Manager2.class.getResource("images/searchport.gif"));

    ImageIcon InfosecIcon = new ImageIcon(Manager2.class.getResource("images/infosec.gif"));

    ImageIcon PKHttpIcon  = new ImageIcon(Manager2.class.getResource("images/POWERSOFT1.gif"));

    // Listeners are added only on this path, and each further call with 1 adds another listener to
    // every button.
    if (index != 1)
    {
      toolBar.removeAll();
    }
    else
    {
      DownParaB.setIcon(CloseParaIcon);
      DownParaB.setToolTipText(new mautil().magetResourceMsg("ToolBarDownPara"));
      // A fresh Manager2 works here because every field these handlers use is static.
      DownParaB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evt){
        new Manager2().DownParaB_actionPerformed(evt);
        f.repaint();
      }});
      CalendarB.setIcon(CalendarIcon);
      CalendarB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evnt){
        new Manager2().CalendarB_actionPerformed(evnt);
        f.repaint();
      }});
      EvtActB.setIcon(EventActIcon);
      EvtActB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evt){
        new Manager2().EvtActB_actionPerformed(evt);
        f.repaint();
      }});
      EvtLogB.setIcon(EventLogIcon);
      EvtLogB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evt){
        new Manager2().EvtLogB_actionPerformed(evt);
        f.repaint();
      }});
      DataLogB.setIcon(DataLogIcon);
      DataLogB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evnt){
        new Manager2().DataLogB_actionPerformed(evnt);
        f.repaint();
      }});
      HelpB.setIcon(HelpIcon);
      HelpB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evnt){
        new Manager2().HelpB_actionPerformed(evnt);
        f.repaint();
      }});

      PKHttpB.setIcon(PKHttpIcon);
      PKHttpB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evnt){
        new Manager2().PKHttpB_actionPerformed(evnt);
      }});

      labelInfosec.setIcon(InfosecIcon);
    }
    // The tool bar has no border and is double buffered.
    toolBar.setBorder(null);
    toolBar.setDoubleBuffered(true);
    toolBar.setBorderPainted(false);
    toolBar.add(DownParaB);
    toolBar.add(CalendarB);
    toolBar.add(EvtActB);
    toolBar.add(EvtLogB);
    toolBar.add(DataLogB);
    toolBar.add(HelpB);

    // The search label keeps its icon either way; its text is cleared when no search is running.
    labelSearching.setIcon(SearchIcon);

        // 在搜尋網路上的UPS之時, 顯示搜尋中的提示
        if (new mautil().magetDataInt(osName, 114, -1, 0) == 1)
        {
          labelSearching.setText(new mautil().magetResourceMsg("MainLayout_SearchingUPS"));
          labelSearching.setForeground(Color.red);
          toolBar.add(labelSearching);
        }
        else
        {
          labelSearching.setText("");
        }
    toolBar.updateUI();
    toolBar.repaint();
  }

  /**
   * Applies the enable rules of the System, Control, Monitor and Setup focus handlers in one call,
   * so the menus can be updated without focus events; its COM port switch also lists platform code
   * 21.
   */
  public void updateMenuItem()
  {
    boolean bEnable, bEnableModify;

    if (ViewBuffer == 0)
    {
      bEnable = (administrator == true) ? (false) : (true);

      bEnableModify = true;
    }
    else
    {
      int tmpInt = new mautil().magetDataInt(osName, 261, -1, ViewBuffer);

      if (tmpInt == 1)
      {
        bEnable = (administrator == true) ? (false) : (true);

        bEnableModify = false;
      }
      else
      {
        bEnable = false;

        bEnableModify = false;
      }
    }

    menuSetupByManagement.setEnabled(bEnable);
    menuSetupAgentPermissionSetup.setEnabled(bEnableModify);
    menuAutoSearchUPS.setEnabled(administrator);

    int osname  = new mautil().magetDataInt(osName, 107, -1, ViewBuffer);

    switch (osname)
    {
      case 1  :
      case 2  :
      case 6  :
      case 10 :
      case 11 :
      case 12 :
      case 21 :
      case 23 :
      case 29 :
                              menuCOMPortSetting.setEnabled(false);
                              break;
      default :
                              menuCOMPortSetting.setEnabled(true);
                              break;
    }

    // Same Control rules as menuControl_focusGained: a UPS drawing with a supported protocol
    // enables the items, and protocol 8 reads code 601 of unit 0.
    if (Old_TreeItemSelect == 4 && (Protocol == 1 ||
        Protocol == 5 || Protocol == 4 ||
        Protocol == 12 || Protocol == 2 || 
        Protocol == 8  || Protocol == 6))
    {
      menuControlImmediately.setEnabled(true);
      int tmpInt;

      if (Protocol == 8)
      {
        tmpInt = new mautil().magetUPSInfoInt(osName, 601, selPortIndex, 0, -1, ViewBuffer);
      }
      else
      {
        tmpInt = new mautil().magetUPSInfoInt(osName, 601, selPortIndex, selUPSIndex, -1, ViewBuffer);
      }

      if (tmpInt == 0x05 && administrator == true &&
          Protocol != 4 &&
          Protocol != 12)
      {
        menuControlCancelTest.setEnabled(true);
      }
      else
      {
        menuControlCancelTest.setEnabled(false);
      }

      if (Protocol == 1 ||
          Protocol == 4 || Protocol == 12)
      {
        menuControlUPSCtlPara.setEnabled(true);
      }
      else
      {
        menuControlUPSCtlPara.setEnabled(false);
      }
    }
    else
    {
      menuControlImmediately.setEnabled(false);
      menuControlCancelTest.setEnabled(false);
      menuControlUPSCtlPara.setEnabled(false);
    }

    if (Old_TreeItemSelect == 4)  menuSetupModel.setEnabled(true);
    else                          menuSetupModel.setEnabled(false);

    bEnable = (administrator == true) ? (false) : (true);

    // Code 261 of the viewed buffer sets the remote-control check mark, and administrator its
    // enabled state.
    int tmpInt = new mautil().magetDataInt(osName, 261, -1, ViewBuffer);

    if (ViewBuffer != 0 && tmpInt != 1)  bEnable = false;

    if (administrator == true)
    {
      menuSystemRemoteCtl.setEnabled(true);
    }
    else
    {
      menuSystemRemoteCtl.setEnabled(false);
    }

    if (tmpInt == 1)
    {
      menuSystemRemoteCtl.setSelected(true);
    }
    else
    {
      menuSystemRemoteCtl.setSelected(false);
    }

    osname  = new mautil().magetDataInt(osName, 107, -1, ViewBuffer);

    switch (osname)
    {
      case 1  :
      case 2  :
      case 3  :
      case 10 :
      case 11 :
      case 12 :
      case 23 :
      case 29 :
                              menuToolBroadcast.setEnabled(true);
                              break;

      default :
                              menuToolBroadcast.setEnabled(false);
    }

  }

    /**
     * Startup order: progress window, platform code, RMI connection, single-instance check,
     * install paths, monitor handshake, memory setup when needed, window sizes, broadcast address,
     * view, language, SNMP and color settings, then dp, menus, tool bar, tree, tables, SNMP
     * manager and the main frame. The progress bar advances after each stage.
     */
    public static void main(String[] argv) {
 	JLabel progressLabel = null;
        JProgressBar progressBar = null;
        int PROGRESS_INITIAL_WIDTH = 400;
        int PROGRESS_INITIAL_HEIGHT = 200;
        int currentProgressValue=0;
        int total_progress = 11;
        int startRMIServer=0;
        String filePath="";
        int tmpInt = 0;
        try {
            // System look and feel; a failure leaves the default.
            UIManager.setLookAndFeel(
                        UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) { }
    //build GUI
        JFrame progressFrame = new JFrame("Winpower Manager");
        
	progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        progressFrame.getAccessibleContext().setAccessibleDescription(
              "A sample application to demonstrate the Swing UI components");

        // Dialogs without an owner use the progress window until the main frame replaces it.
        JOptionPane.setRootFrame(progressFrame);
        
        // Returning false tells Swing that children may overlap, so it paints them in order.
        JPanel progressPanel = new JPanel() {
                public boolean isOptimizedDrawingEnabled() {
                    return false;
                }
            };
        progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.Y_AXIS));

        progressFrame.getContentPane().add(progressPanel, BorderLayout.CENTER);

        Dimension progress_d = new Dimension(400, 20);

        progressLabel = new JLabel("Loading, please wait...");
        progressLabel.setMaximumSize(progress_d);
        progressLabel.setPreferredSize(progress_d);
        progressPanel.add(progressLabel);
        progressPanel.add(Box.createRigidArea(new Dimension(1,20)));
        progressBar = new JProgressBar(0, total_progress);
        progressBar.setStringPainted(true);
        progressLabel.setLabelFor(progressBar);
        progressBar.getAccessibleContext().setAccessibleName(
               "SwingSet loading progress");
        progressPanel.add(progressBar);

        
        progressFrame.setSize(PROGRESS_INITIAL_WIDTH, PROGRESS_INITIAL_HEIGHT);
        Dimension progress_screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The progress window is centered: on a 1920x1080 screen it opens at (760, 440).
        progressFrame.setLocation(progress_screenSize.width/2 - PROGRESS_INITIAL_WIDTH/2,
			      progress_screenSize.height/2 - PROGRESS_INITIAL_HEIGHT/2);
        progressFrame.show();

	progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

//OS Data
	progressLabel.setText("Loading:OS Data...");

        osName = new sutil().getosName();
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
        try{Thread.sleep(500);} catch(Exception e){}

	// Platform code 0 ends the program with -1.
	if (osName ==0)
        {
            System.exit(-1);
        }
	
	progressLabel.setText("Loading:Start RMI Server...");
	try{Thread.sleep(500);} catch(Exception e){}

	// Connects as a client first; if myServerObject is still null, starts a server after a 1 s
	// pause, waits another second and connects again. startRMIServer records that this process
	// started the server, which later writes 1 to code 130.
	if (myServerObject==null)
            new mautil().startRMIClient();
        if (myServerObject==null)
        {
            startRMIServer=1;
            try{
        	Thread.sleep(1000);
            }catch (InterruptedException ie) {
            }	    

	    new mautil().startRMIServer(osName);
            
            try{
            Thread.sleep(1000);
            }catch (InterruptedException ie) {
            }
	    new mautil().startRMIClient();
        }
	if (myServerObject==null)
        {
            System.exit(-1);
        }
        
        currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
        
        // Code 131 at 1 means another manager has marked itself running; after 10 seconds it is
        // read again, and this one exits if it is still 1. Otherwise this process writes 1 to 131
        // and 133, which fileExit clears.
        if (new mautil().magetDataInt(osName, 131, -1, 0)==1)
        {
            progressLabel.setText("check if monitor run twice...");
            try{Thread.sleep(10000);} catch(Exception e){}
            if (new mautil().magetDataInt(osName, 131, -1, 0)==1)
            {
            	System.exit(-1);
            }
        }
        new mautil().masetData(osName, 131, 1, "", -1, 0);
        new mautil().masetData(osName, 133, 1, "", -1, 0);
	
	progressLabel.setText("Loading:Get Install path...");

        String URLpath = "";
        
        try {
            // The class's own resource URL gives the install location; '+' is escaped to %2B
            // before decoding, because URLDecoder turns a plain '+' into a space.
            URLpath = Manager2.class.getResource("Manager2.class").getFile();
            URLpath = URLDecoder.decode(URLpath.replace("+", "%2B"), "UTF-8");
        
        } catch (Exception e) {
            System.exit(-1); 
        }
        // Platform codes 1, 2, 10, 11, 12, 23 and 29 use the working directory plus a backslash.
        // Others drop the "file:" prefix and cut from the jar name on:
        // file:/opt/x/manager2.jar!/manager2/Manager2.class gives /opt/x/. Code 21 looks for its
        // own jar name.
        switch(osName)
            {
                case 23:
                case 29:
                case 1:
                case 2:
                case 10:
                case 11:
                case 12:
                    filePath = System.getProperty("user.dir");
                    filePath += "\\";
                    break;
                case 21:
                    URLpath = URLpath.substring(5, URLpath.length());
                    tmpInt = URLpath.indexOf("winpower.jar!/manager2/Manager2.class", 0);
                    if (tmpInt != -1)
                        URLpath = URLpath.substring(0, tmpInt);
                    filePath = URLpath;
                    break;
                default:
                    URLpath = URLpath.substring(5, URLpath.length());
                    tmpInt = URLpath.indexOf("manager2.jar!/manager2/Manager2.class", 0);
                    if (tmpInt != -1)
                        URLpath = URLpath.substring(0, tmpInt);
                    filePath = URLpath;
                    break;
            }
        // Data file names under the install path go to codes 102 to 108; 107 receives osName and
        // 124 the path the help lookup uses.
        new mautil().masetData(osName, 102, -1, filePath + "UPSPILOT.DAT", -1, 0);
    	new mautil().masetData(osName, 103, -1, filePath + "UPSPILOT.LOG", -1, 0);
        new mautil().masetData(osName, 104, -1, filePath +"UPSPILOT.CFG", -1, 0);
	new mautil().masetData(osName, 105, -1, filePath + "UPSPILOT.TMP", -1, 0);
 	new mautil().masetData(osName, 106, -1, filePath + "UPSPILOT.ERR", -1, 0);   
	new mautil().masetData(osName, 108, -1, filePath + "UPSPILOT.TRA", -1, 0);
        new mautil().masetData(osName, 107, osName, "", -1, 0);
        new mautil().masetData(osName, 124, -1, filePath, -1, 0);
    //monitor is runing??
    currentProgressValue+=1;
    progressBar.setValue(currentProgressValue);
    progressLabel.setText("Loading:Get Monitor run status...");
        // With code 101 at 1, code 132 is cleared and 116 set to 11, then the loop polls every 500
        // ms for up to 5 s until 132 becomes 1.
        if (new mautil().magetDataInt(osName, 101, -1, 0)==1)
        {
             new mautil().masetData(osName, 132, 0, "", -1, 0);	
             new mautil().masetData(osName, 116, 11, "", -1, 0);	
                // wait up to 5 seconds for the monitor to acknowledge
                long ddd = System.currentTimeMillis();
                while ((System.currentTimeMillis()-ddd<5000)&&(new mautil().magetDataInt(osName, 132, -1, 0)!=1))
                {
                    try{Thread.sleep(500);} catch(InterruptedException ie){}
                }
        }

        {
                // wait up to 5 seconds while flag 120 is still set
                long ddd = System.currentTimeMillis();
                // Then waits up to 5 s more while code 120 is 1, the flag this process itself
                // raises around its own memory setup below.
                while ((System.currentTimeMillis()-ddd<5000)&&(new mautil().magetDataInt(osName, 120, -1, 0)==1))
                {
                    try{Thread.sleep(500);} catch(InterruptedException ie){}
                }
        }
        
        // Memory setup runs only when no acknowledgement came (132 at 0), code 114 is not 1 and
        // code 121 is not yet 1. It writes 0 to 101 and holds 120 at 1 while loading memory from
        // the configuration or, failing that, from defaults, then writes 120 = 0 and 121 = 1 so a
        // later start skips it.
        if ((new mautil().magetDataInt(osName, 132, -1, 0)==0)&&
                (new mautil().magetDataInt(osName, 114, -1, 0)!=1))
        {
        if (new mautil().magetDataInt(osName, 121, -1, 0)!=1)
        {
            new mautil().masetData(osName, 101, 0, "", -1, 0);	
    
        	new mautil().masetData(osName, 120, 1, "", -1, 0);
    
            // maReadCFG returning 1 selects initialization from the configuration; any other
            // result uses defaults.
            if (new mautil().maReadCFG(osName)==1)
            {
              new mautil().maInitMemoryWithCFG(osName);
            }
            else
            {
              new mautil().maInitMemoryWithoutCFG(osName);
              // COM ports are initialized for every platform code except 21.
              if (osName !=21)
                new mautil().InitComPort(osName);
            	// Defaults for codes 249 to 251: codes 8, 13, 17, 20 and 21 get 0, 1, 1; code 10
            	// gets 1, 1, 1; every other code gets 0, 0, 0.
            	switch(osName)
            	{
                
            		case 17:
            		case 13:
                        case 8:
                        case 20:
                        case 21:
                        new mautil().masetData(osName, 249, 0, "", -1, 0);	
                        
                        new mautil().masetData(osName, 250, 1, "", -1, 0);	
                        new mautil().masetData(osName, 251, 1, "", -1, 0);	
            		break;

                	case 10:
                        new mautil().masetData(osName, 249, 1, "", -1, 0);	

                        new mautil().masetData(osName, 250, 1, "", -1, 0);	
                        new mautil().masetData(osName, 251, 1, "", -1, 0);	
                	break;

                  	default:
                        new mautil().masetData(osName, 249, 0, "", -1, 0);	
                        new mautil().masetData(osName, 250, 0, "", -1, 0);	
                        new mautil().masetData(osName, 251, 0, "", -1, 0);	
		 
            	}

            }
    
    
        	new mautil().masetData(osName, 120, 0, "", -1, 0);	
        	new mautil().masetData(osName, 121, 1, "", -1, 0);	
        }

        }

// Codes 13 and 20 get height 474; 17 and 6 get 440; all others 452.
if ((osName !=13)&&(osName !=20))
{
    if ((osName ==17)||(osName ==6))
    INITIAL_HEIGHT = 440;
    else if (osName ==20)
    INITIAL_HEIGHT = 456;
    else
    INITIAL_HEIGHT = 452;
}
else
{
    INITIAL_HEIGHT = 474;
}

// Codes 8 and 24 get a 150-pixel tree, matching the width updateTreeBar sets for them.
if ((osName ==8)||(osName ==24))
{
    TREEVIEW_WIDTH = 150;
}
    
// The broadcast address is set by a platform-specific mautil method; codes outside these lists set
// nothing.
switch(osName)
    {
            case 23:
            case 29:
        case 1:
        case 2:
        case 10:
        case 11:
        case 12:
            //Set BroadCast IP
            new mautil().masetWinBCastIP();
            break;
        case 6:
        case 9:
        case 13:
        case 15:
        case 17:
        case 20:
        case 28:
            //Set BroadCast IP
            new mautil().masetAIXBCastIP();
            break;
        case 8:
        case 24:
            //Set BroadCast IP
            new mautil().masetLinuxBCastIP();
            break;
        case 14:
            //Set BroadCast IP
            new mautil().masetHpUxBCastIP();
            break;
        case 16:
            //Set BroadCast IP
            new mautil().masetTRU64BCastIP();
            break;
        case 21:
            //Set BroadCast IP
            new mautil().masetNetWareBCastIP();
            break;
        default:
            break;
            
    }
    
    int bcastNo = new mautil().magetDataInt(osName, 1926, -1, 0);
    if ( bcastNo ==0 ) //default
    {
        try
       {
            InetAddress in=InetAddress.getLocalHost();
            String sIP = in.getHostAddress();
            new mautil().masetData(osName, 1925, -1, sIP, bcastNo, 0);
            String sBcastIP = new mautil().getBcastIP(sIP, "255.255.255.0");
            new mautil().masetData(osName, 1927, -1, sBcastIP, bcastNo, 0);
            new mautil().masetData(osName, 1926, 1, "", -1, 0);
        }
        catch(Exception e)
        { 
        
        }
    }
    
    // WAN agent checks run before the tree is built from code 1928.
    new mautil().checkWanAgentLost();
    iMonitorRunning =  new mautil().magetDataInt(osName, 101, -1, 0);

	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
	progressLabel.setText("Loading:Init remote buffer...");

        // Only a process that started the server itself writes 1 to code 130.
        if (startRMIServer==1)
        {
            new mautil().masetData(osName, 130, 1, "", -1, 0);	
	}
	    
              
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
	progressLabel.setText("Loading:Init local datas...");

    //computer name,IP 
    ViewBuffer = 0;

    try
    {
        // The view starts local, and the local address becomes the first reply bind address, so
        // restartSNMP is needed only when a later agent uses another source address.
        InetAddress in=InetAddress.getLocalHost();
        ViewBufferIP = in.getHostAddress();

        ViewBufferIPSrc = in.getHostAddress();
        SNMPMgr.replyBindIP=ViewBufferIPSrc;
    }
    catch(Exception e)
    { 
        ViewBufferIP = "127.0.0.1";
        ViewBufferIPSrc = "127.0.0.1";
    }	
    
    
    try
    {
        ViewBufferName = InetAddress.getLocalHost().getHostName();
    }
    catch(Exception e)
    { 
        ViewBufferName = "localhost";
    }	

    // osName is read back from code 107, written above with the detected value; this read passes 1
    // as its platform argument.
    osName = new mautil().magetDataInt(1, 107, -1, ViewBuffer);
    
    BottomImage = new mautil().magetDataInt(osName, 404, -1, ViewBuffer); 

    // Language comes from code 1101 of buffer 0, the same buffer the language handlers write.
    Language = new mautil().magetDataInt(osName, 1101, -1, 0);  
    
    new mautil().masetLanguage(Language);
    new mautil().maSetTitle(ViewBufferName);
    SNMPMgr.SNMPProvidePort = new mautil().magetDataInt(osName, 254, -1, ViewBuffer); 
    SNMPMgr.SNMPAlwaysUseProvide = new mautil().magetDataInt(osName, 255, -1, ViewBuffer);
    // With code 255 at 1 the SNMP port is the one stored in code 254; otherwise 2199 is used.
    if (SNMPMgr.SNMPAlwaysUseProvide==1)
    {
        SNMPMgr.SNMPUsePort = SNMPMgr.SNMPProvidePort;
    }
    else
    {
        SNMPMgr.SNMPUsePort = 2199;
    }
    int rrr = new mautil().magetDataInt(osName, 439, -1, ViewBuffer);
    int ggg = new mautil().magetDataInt(osName, 440, -1, ViewBuffer);
    int bbb = new mautil().magetDataInt(osName, 441, -1, ViewBuffer);
    // Each color is an RGB triple from three consecutive codes: 439 to 441, 442 to 444, 445 to
    // 447.
    color_general = new Color(rrr,ggg,bbb);
    rrr = new mautil().magetDataInt(osName, 442, -1, ViewBuffer);
    ggg = new mautil().magetDataInt(osName, 443, -1, ViewBuffer);
    bbb = new mautil().magetDataInt(osName, 444, -1, ViewBuffer);
    color_data = new Color(rrr,ggg,bbb);
    rrr = new mautil().magetDataInt(osName, 445, -1, ViewBuffer);
    ggg = new mautil().magetDataInt(osName, 446, -1, ViewBuffer);
    bbb = new mautil().magetDataInt(osName, 447, -1, ViewBuffer);
    color_warn = new Color(rrr,ggg,bbb);
    cclFont = new mautil().cclSetFont(0,0,12);

//GUI
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
  try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
  } catch (Exception ex) { };

    progressLabel.setText("Loading:DemoPanel...");

       // dp is built before createMenuBar, which reads its background.
       dp = new DemoPanel(new BezierAnim());
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);

        JOptionPane.setRootFrame(f);
    
	progressLabel.setText("Loading:Create Menu Bar...");
	new Manager2().createMenuBar();
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);

	progressLabel.setText("Loading:Create Tools Bar...");
    
	new Manager2().updateToolBar(1);
        
	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);
	progressLabel.setText("Loading:Create TreeView...");
        
    // Old_TreeItemSelect is set to 1 before the first tree build, so the first switch removes
    // tableLocal, which is added to the center below.
    Old_TreeItemSelect = 1;
    new Manager2().updateTreeBar(1);

    currentProgressValue+=1;
    progressBar.setValue(currentProgressValue);

    // Real tables replace the placeholders; codes 8, 21 and 24 place them 30 pixels from the top,
    // others 24.
    tableRootList = new Layout4().createRootTable();
    tableLocal = new Layout4().createTable();
    tablePortList = new Layout4().createTable1();
    tableUPSList = new Layout4().createTable2();
    
    if ((osName==24)||(osName==8)||(osName==21))
    {
        tableLocal.setBounds(TREEVIEW_WIDTH, 30, 664, 387);
        tablePortList.setBounds(TREEVIEW_WIDTH, 30, 664, 387);
        tableRootList.setBounds(TREEVIEW_WIDTH, 30, 664, 387);
        tableUPSList.setBounds(TREEVIEW_WIDTH, 30, 664, 387);
    }
    else
    {
        tableLocal.setBounds(TREEVIEW_WIDTH, 24, 664, 387);
        tablePortList.setBounds(TREEVIEW_WIDTH, 24, 664, 387);
        tableRootList.setBounds(TREEVIEW_WIDTH, 24, 664, 387);
        tableUPSList.setBounds(TREEVIEW_WIDTH, 24, 664, 387);
    }
 
    // Column names are set only after the tables exist.
    new Manager2().updateColumnNames();
    
    	progressLabel.setText("Loading:start SNMP Manager...");

	new SNMPMgr();

	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);	

	// Closing the main window ends the manager the same way as System > Exit.
	f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
            	new Manager2().fileExit_actionPerformed(null);
	    }
            // Minimizing stops dp.surface and restoring starts it again.
            public void windowIconified(WindowEvent e) {
            	dp.surface.stop();
	    }
            public void windowDeiconified(WindowEvent e) {
            	dp.surface.start();
	    }
        });

	progressLabel.setText("Loading:get Content...");
// North holds the tool bar, west the tree, and the center starts with tableLocal.
f.getContentPane().add("North",toolBar);

  f.getContentPane().add("West",treeView);

  f.getContentPane().add("Center", tableLocal);

  	f.pack();

	currentProgressValue+=1;
        progressBar.setValue(currentProgressValue);	

	// The progress window is closed once the main frame has been packed.
	progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    progressFrame.dispose();
    
        // Fixed, non-resizable size, centered: on a 1920x1080 screen the 792x452 frame opens at
        // (564, 314).
        f.setSize(new Dimension(INITIAL_WIDTH, INITIAL_HEIGHT));
        f.setResizable(false);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    f.setLocation(screenSize.width/2 - INITIAL_WIDTH/2, screenSize.height/2 - INITIAL_HEIGHT/2);
    f.show();

    toolBar.setEnabled(false);
    
  // dp and its surface are sized to 666x387 and placed right of the tree at the same top offset as
  // the tables.
  dp.setSize(666,387);
    dp.surface.setSize(666,387);

    if ((osName==24)||(osName==8)||(osName==21))
    {
    dp.setBounds(TREEVIEW_WIDTH, 30, 666, 387);
    }
    else
    {
    dp.setBounds(TREEVIEW_WIDTH, 24, 666, 387);
    }
    dp.getSize();
    dp.surface.start();

    // A timer is started with argument 131 as the last startup step.
    maTimer maT = new maTimer(131);
    maT.start();

   }

    /**
     * Closes the reply session, stops and drops the reply manager, stores the new bind address
     * from ViewBufferIPSrc and starts a fresh replySNMPMgr. Each caller runs it only when
     * ViewBufferIPSrc is non-empty and differs from SNMPMgr.replyBindIP.
     */
    void restartSNMP()
    {
        SNMPMgr.replySession.close();
        SNMPMgr.replySession = null;
        replySNMPMgr.stop();
        SNMPMgr.replysnmp= null;
        SNMPMgr.replyBindIP = ViewBufferIPSrc;
        SNMPMgr.replysnmp = new replySNMPMgr();
        replySNMPMgr.start();
    }

    /**
     * True when any of fifteen status bits is set: 1, 2, 4, 8, 16, 32, 64, 128, 1024, 2048, 4096,
     * 8192, 16384, 32768 or 65536. Of the bits the status summary in updateMessages reads, only
     * 256 and 512 raise no alarm icon: status 256 gives false, 258 true.
     */
    boolean checkWarnIcon(int iStatus)
    {
        if (
            (new sutil().sCheckUPSStatus(iStatus, 16) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 32) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 2) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 1) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 64) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 4) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 2048) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 32768) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 4096) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 8) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 1024) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 16384) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 8192) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 128) ==1)||
            (new sutil().sCheckUPSStatus(iStatus, 65536) ==1)
            )
        {
            return true;
        
            
        }
        else
            return false;
        
    }

    /**
     * Appends by copying into an array one longer, so n entries cost n copies; a null list counts
     * as empty through the catch, which absorbs createNodes' reset to null.
     */
    void addWarnIcon(String sPath)
    {
        
        int len;
        try
        {
            len = warnIconPath.length;
        }
        catch (Exception eee)
        {
            len=0;
        }
        String[] tmpPath = new String[len+1];
        for (int i=0; i<len; i++)
        {
            tmpPath[i]=warnIconPath[i];
        }
        tmpPath[len]=sPath;
        warnIconPath=tmpPath;
    }

    /**
     * Looks up a class by name and turns ClassNotFoundException into NoClassDefFoundError;
     * MyRenderer caches the result in class$manager2$Manager2.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

	/**
	 * Tree cell renderer that picks an icon by node level and, for agents, ports, UPS units,
	 * cabinets and modules, an alarm variant when warnIconPath holds a matching path.
	 */
	private class MyRenderer extends DefaultTreeCellRenderer {
		/**
		 * Icons are loaded from the images folder next to the Manager2 class.
		 */
		ImageIcon upsIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/upsicon.gif"));
		ImageIcon portIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/porticon.gif"));
		ImageIcon pcIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/pcicon.gif"));
		ImageIcon lanIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/lanicon.gif"));
		ImageIcon netIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/neticon.gif"));
		ImageIcon rootIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/rooticon.gif"));
		ImageIcon pcwarnIcon;
		ImageIcon upswarnIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/upsAlarm.gif"));
		ImageIcon portwarnIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/portAlarm.gif"));
		ImageIcon moduleIcon;
		ImageIcon modwarnIcon;
		ImageIcon canbIcon;
		ImageIcon canbwarnIcon;
                ImageIcon USBportwarnIcon;
                ImageIcon USBportIcon;

		/**
		 * The remaining icons, including the USB port and cabinet ones, are loaded when the
		 * renderer is built.
		 */
		public MyRenderer() {
			pcwarnIcon=new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/agentAlarm.gif"));
			moduleIcon= new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/module.gif"));
			modwarnIcon = new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/moduleAlarm.gif"));
			canbIcon=new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/canb.gif"));
			canbwarnIcon=new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/canbAlarm.gif"));
			USBportIcon=new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/usbicon.gif"));
			USBportwarnIcon=new ImageIcon((class$manager2$Manager2 == null ? (class$manager2$Manager2 = class$("manager2.Manager2")) : class$manager2$Manager2).getResource("images/usbportAlarm.gif"));
		}

		/**
		 * The superclass call sets text, colors and selection look first; only the icon is
		 * replaced afterwards.
		 */
		public Component getTreeCellRendererComponent(JTree tree, Object value,
		boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			String tmpString;
			DefaultMutableTreeNode node1 = (DefaultMutableTreeNode) value;
			super.getTreeCellRendererComponent(tree, value, sel, expanded,
			leaf, row, hasFocus);

			// icon is chosen by tree level; the alarm variant when the node's path is listed in warnIconPath
			if (isRoot(value))
				setIcon(rootIcon);
			else if (isLan(value))
				setIcon(lanIcon);
			else if (isInternet(value))
				setIcon(netIcon);
			else if (isPC(value)) {
			// For an agent the path is only "[LAN,host" with no closing bracket, so isWarnIcon's
			// substring test matches when any unit below the agent is listed; ports work the same
			// one level down.
			tmpString="[";
			tmpString+=node1.getParent().toString();
			tmpString+=",";
			tmpString+=node1.toString();
				if (isWarnIcon(tmpString)) 
					setIcon(pcwarnIcon);
				else
					setIcon(pcIcon);
			} 
			else if (isPort(value)) {
                        tmpString="[";
                        tmpString+=node1.getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.toString();
				if (isWarnIcon(tmpString)) {
					// A port labelled USB gets the USB icons instead of the port icons.
					if (node1.toString().equals("USB"))
						setIcon(USBportwarnIcon);
					else
						setIcon(portwarnIcon);
				}
				else
					if (node1.toString().equals("USB"))
						setIcon(USBportIcon);
					else
						setIcon(portIcon);
			} 
			else if (isUPS(value)) {
                        tmpString="[";
                        tmpString+=node1.getParent().getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.toString();
				if (isWarnIcon(tmpString)) 
					setIcon(upswarnIcon);
				else
					setIcon(upsIcon);
			}
			else if (isCabinet(value)) {
                        // A cabinet leaf, one without modules, needs an exact entry; a cabinet
                        // with modules uses the substring test, so any listed module under it
                        // gives it the alarm icon.
                        tmpString="[";
                        tmpString+=node1.getParent().getParent().getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.getParent().toString();
                        tmpString+=",";
                        tmpString+=node1.toString();
				if (node1.isLeaf()) {
					if (isWarnIcon1(tmpString))
						setIcon(canbwarnIcon);
					else
						setIcon(canbIcon);
				}
				else if (isWarnIcon(tmpString)) 
					setIcon(canbwarnIcon);
				else
					setIcon(canbIcon);
			}
			else if (isModule(value)) {
				// At level 6 the path starts five levels up to include the cabinet; at level 5
				// four levels up. Either way it rebuilds the string createNodes stored for that
				// module.
				if (node1.getLevel()==6) {
		                        tmpString="[";
		                        tmpString+=node1.getParent().getParent().getParent().getParent().getParent().toString();
					tmpString+=",";
		                        tmpString+=node1.getParent().getParent().getParent().getParent().toString();
				}
				else {
		                        tmpString="[";
		                        tmpString+=node1.getParent().getParent().getParent().getParent().toString();
				}
				tmpString+=",";
				tmpString+=node1.getParent().getParent().getParent().toString();
				tmpString+=",";
				tmpString+=node1.getParent().getParent().toString();
				tmpString+=",";
				tmpString+=node1.getParent().toString();
				tmpString+=",";
				tmpString+=node1.toString();
				if (node1.isLeaf()) {
					if (isWarnIcon1(tmpString))
						setIcon(modwarnIcon);
					else
						setIcon(moduleIcon);
				}
				else if (isWarnIcon(tmpString)) 
					setIcon(modwarnIcon);
				else
					setIcon(moduleIcon);
			}
		 
			return this;
		}

		  /**
		   * A level-5 node is a cabinet when its text contains Cabinet.
		   */
		  protected boolean isCabinet(Object value) {
		    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

		    if (node.getLevel()==5 && (node.toString().indexOf("Cabinet")!=-1))
		      return true;

		    return false;
		  }
		  /**
		   * A module is a level-5 node containing Module, or any level-6 node.
		   */
		  protected boolean isModule(Object value) {
		    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

		    if ((node.getLevel()==5 && (node.toString().indexOf("Module")!=-1)) || node.getLevel()==6)
		      return true;

		    return false;
		  }

		/**
		 * UPS, root, LAN, WAN, agent and port are told apart by level alone; LAN and WAN are
		 * checked before the level-2 test, so their icons are chosen first.
		 */
		protected boolean isUPS(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 4)
				return true;

			return false;
		}

		protected boolean isRoot(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 0)
				return true;

			return false;
		}

		protected boolean isLan(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 1 && node.toString().equals("LAN"))
				return true;

			return false;
		}

		protected boolean isInternet(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 1 && node.toString().equals("WAN"))
				return true;

			return false;
		}

		protected boolean isPC(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 2)
				return true;

			return false;
		}

		protected boolean isPort(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

			if (node.getLevel() == 3)
				return true;

			return false;
		}

		/**
		 * Substring test against each entry: "[LAN,pc1,COM1" is found in "[LAN,pc1,COM1,UPS(01)]".
		 * A null list counts as empty.
		 */
		protected boolean isWarnIcon(String sPath) {
		int len=0;
		try {
		len=warnIconPath.length;
		}
		catch (Exception e) {
		}

		for (int i=0;i<len;i++) {
			if (warnIconPath[i].indexOf(sPath,0)!=-1)
				return true;
		}
		return false;

		}
		/**
		 * Exact match after appending the closing bracket, used for leaves whose full path
		 * createNodes stored.
		 */
		protected boolean isWarnIcon1(String sPath) {
		int len=0;

		sPath+="]";
		try {
		len=warnIconPath.length;
		}
		catch (Exception e) {
		}

		for (int i=0;i<len;i++) {
			if (warnIconPath[i].equals(sPath))
				return true;
		}
		return false;

		}
	}
}
