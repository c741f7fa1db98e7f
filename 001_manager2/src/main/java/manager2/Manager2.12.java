package manager2;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.net.InetAddress;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class Manager2 implements Runnable
{
  public static int       osName             = 0;        // 區分Linux OS / Windows OS

  static int              ViewBuffer         = 0;        // 紀錄目前瀏覽的主機是local ups or remote ups
  static String           ViewBufferIP       = "";       // 目前瀏覽的主機IP
  static String           ViewBufferIPSrc    = "";       // 連線至目前瀏覽主機所用的本機IP
  static String           ViewBufferName     = "";       // 目前瀏覽的主機名稱

  public static JFrame    f                  = new JFrame("Winpower -- Manager2");
  static DemoPanel        dp                 = null;
  static JScrollPane      tableLocal         = new JScrollPane();
  static JScrollPane      tableRootList      = new JScrollPane();
  static JScrollPane      tablePortList      = new JScrollPane();
  static JScrollPane      tableUPSList       = new JScrollPane();
  static DefaultMutableTreeNode top          = new DefaultMutableTreeNode("Root");

  static JTree            jTree1             = new JTree(treeModel);
  static TreePath         selectionPath      = null;
  static int              Old_TreeItemSelect = 0;       // Tree Menu 上一個被選取的項目
                                                         // 0:root; 1:local ups; 2:agent; 3:ups port
                                                         // 4:ups information
  static JButton          DownParaB          = new JButton(); // 下載裝置參數
  static JButton          CalendarB          = new JButton(); // 行事曆管理
  static JButton          EvtActB            = new JButton(); // 事件連動設定
  static JButton          EvtLogB            = new JButton(); // 事件檢視
  static JButton          DataLogB           = new JButton(); // 數據檢視
  static JButton          HelpB              = new JButton(); // 說明
  static JButton          PKHttpB            = new JButton(); // Web
  static JLabel           labelSearching     = new JLabel();  // 搜尋網路上的UPS
  static JLabel           labelInfosec       = new JLabel();  // 資訊安全

  static int              Protocol           = 0;         // 為目前選取的UPS Port是屬於哪一個協定類別

  static int              selPortIndex       = 0;         // 目前選取的UPS Port, 為該UPS Index

  static int              selUPSIndex        = 0;         // 目前選取的UPS , 為該UPS Index

  static JToolBar         toolBar            = new JToolBar();

  static JMenuItem        menuAutoSearchUPS            = new JMenuItem();           // 自動搜尋UPS
  static JMenuItem        menuCOMPortSetting           = new JMenuItem();           // COM埠啟用
  static JMenuItem        menuSetupByManagement        = new JMenuItem();           // 依管理主機設定
  static JMenuItem        menuToolBroadcast            = new JMenuItem();           // 廣播工具
  static JMenuItem        menuSetupAgentPermissionSetup= new JMenuItem();           // 代理程式權限設定
  static JMenuItem        menuSetupModel               = new JMenuItem();           // 各裝置的設定請參考相關訊息
  static JMenuItem        menuControlImmediately       = new JMenuItem();           // 立即作動
  static JMenuItem        menuControlCancelTest        = new JMenuItem();           // 取消測試
  static JMenuItem        menuControlUPSCtlPara        = new JMenuItem();           // 不斷電系統控制參數
  static JCheckBoxMenuItem menuSystemRemoteCtl         = new JCheckBoxMenuItem();   // 遠端控制
  static boolean          administrator = false;           // Manager is or isn't 'administrator'

  static int              iNetworkEntry = 0;           // LAN 主機清單筆數

  static String []        sHostName     = new String [1];
  static String []        sIpAddress    = new String [1];
  static String []        sLocalIpAddress = new String[1];


  /**
   * Reacts to a tree selection by swapping the centre pane of the frame, and for a level-2 host
   * node also switches which host is being viewed. Any exception inside is swallowed, so a failure
   * leaves the previous pane or a partly swapped pane in place.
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

      selectionPath = pathnode;

      if (jTree1.isVisible(pathnode) == true)
      {
        if (node.isRoot() == true)
        {
          int j = node.getChildCount();

          // The root table gets one row per child, holding the child's label and its own child
          // count.
          new Layout4().rootArrayResize(j);

          for (i = 0; i < j; i++)
          {
            Layout4.rootitemData [i][0] = node.getChildAt(i).toString();
            Layout4.rootitemData [i][1] = String.valueOf(node.getChildAt(i).getChildCount());
          }

          // The pane added last is tracked only by Old_TreeItemSelect, so it must be removed
          // before a new one is added to "Center"; otherwise two panes would share that slot. This
          // switch has to stay in step with every place that sets Old_TreeItemSelect.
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

          // The location is read before the swap and restored after it, so the frame stays where
          // it was while its content changes.
          Point position = f.getLocation();
          f.getContentPane().add("Center", tableRootList);
          tableRootList.updateUI();
          Old_TreeItemSelect = 0;
          f.getContentPane().repaint();
          f.setLocation(position);
        }
        else if (node.isLeaf() == true)
        {
          if (node.getLevel() < 4)
          {
            // Leaves at levels 1 to 3 get a table pane; deeper leaves are handed off further down
            // and keep the current pane.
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

              // The parent's text decides the host list: "LAN" uses the in-memory sHostName table,
              // and any other parent uses the list read through mautil.
              if   (node.getParent().toString().equals("LAN") == true)
              {
                String tmpStr2;

                // If the local host name cannot be resolved, "localhost" is used, so only a tree
                // entry with that exact text then matches the local machine.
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
                  // State is reset only when switching away from a remote host. Re-selecting the
                  // local host while it is already shown keeps the current port and UPS indexes.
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

                    // Every host switch clears administrator rights and the selected port and UPS,
                    // so indexes from the previous host are never reused.
                    administrator = false;
                    new mautil().maSetTitle(ViewBufferName);
                    selPortIndex = 0;
                    selUPSIndex = 0;
                  }
                }
                else if (ViewBufferName.equals(tmpStr) == false)
                {
                  // Only the first iNetworkEntry slots of the parallel arrays are read. sHostName,
                  // sIpAddress and sLocalIpAddress must hold at least that many entries at the
                  // same index.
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

                      // SNMP is restarted only when this host is reached through a different local
                      // address than the current reply binding. An empty source address keeps the
                      // current binding.
                      if (ViewBufferIPSrc.equals(SNMPMgr.replyBindIP) == false && ViewBufferIPSrc.equals("") == false)
                      {
                        restartSNMP();
                      }
                      break;
                    }
                  }
                  // The title is set even when no name matched. In that case the view fields still
                  // hold the previous host while the port list is shown.
                  new mautil().maSetTitle(ViewBufferName);
                }
              }
              else if (ViewBufferName.equals(tmpStr)  == false)
              {
                // The count and every per-entry field are read with the same index i, so the
                // entries read through mautil are treated as parallel lists.
                int tmpInt2 = new mautil().magetDataInt(osName, 1928, -1, 0);

                for (i = 0; i < tmpInt2; i++)
                {
                  String tmpStr2  = new mautil().magetDataString(osName, 1929, i, 0);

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
              // The array is resized to zero before the pane is shown, so the previous host's rows
              // are not displayed; the list is refilled when the node is expanded.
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
              // A leaf at level 1 lands here. Old_TreeItemSelect 1 marks the local UPS table.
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
   * Reloads the localized header text for all four tables. Each names array must be no longer than
   * its table's column count, or getColumn throws.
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
   * Passing 1 sets the icons and listeners and lays out the buttons. Any other value clears the
   * bar first and then adds the same buttons again without touching their icons or listeners.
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

    // Icons are loaded on every call, even when only the bar is rebuilt. getResource returns null
    // for a missing image, and the ImageIcon constructor then throws.
    if (index != 1)
    {
      toolBar.removeAll();
    }
    else
    {
      DownParaB.setIcon(CloseParaIcon);
      DownParaB.setToolTipText(new mautil().magetResourceMsg("ToolBarDownPara"));
      DownParaB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evt){
        // Each dialog gets a snapshot of the current host, protocol and selection, taken when the
        // button is clicked rather than when the bar was built.
        ETPInfoData dataHandle = new ETPInfoData(f.getLocation(), ViewBuffer, administrator, Protocol, selPortIndex, selUPSIndex);
        dataHandle.init(f.getLocation(), ViewBuffer, administrator, Protocol, selPortIndex, selUPSIndex);
        f.repaint();
      }});
      CalendarB.setIcon(CalendarIcon);
      CalendarB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evnt){
        mgCalendar dNow = new mgCalendar();
        mgNowCalendar nowWindow = new mgNowCalendar(dNow, f.getLocation(), ViewBuffer, administrator, Protocol, selPortIndex, selUPSIndex);
        nowWindow.init(dNow, f.getLocation(), ViewBuffer, administrator, Protocol, selPortIndex, selUPSIndex);
        f.repaint();
      }});
      EvtActB.setIcon(EventActIcon);
      EvtActB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evt){
        ETPEAInfoData dataHandle2 = new ETPEAInfoData(f.getLocation(), ViewBuffer, administrator, Protocol, selPortIndex, selUPSIndex);
        dataHandle2.init(f.getLocation(), ViewBuffer, administrator, Protocol, selPortIndex, selUPSIndex);
        f.repaint();
      }});
      EvtLogB.setIcon(EventLogIcon);
      EvtLogB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evt){
        ETPEInfoData dataHandle3 = new ETPEInfoData(f.getLocation(), ViewBuffer, administrator, Protocol, selPortIndex, selUPSIndex);
        dataHandle3.init(f.getLocation(), ViewBuffer, administrator, Protocol, selPortIndex, selUPSIndex);
        f.repaint();
      }});
      DataLogB.setIcon(DataLogIcon);
      DataLogB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evnt){
        ETPDInfoData dataHandle5 = new ETPDInfoData(f.getLocation(), ViewBuffer, administrator, Protocol, selPortIndex, selUPSIndex);
        dataHandle5.init(f.getLocation(), ViewBuffer, administrator, Protocol, selPortIndex, selUPSIndex);
        f.repaint();
      }});
      HelpB.setIcon(HelpIcon);
      HelpB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evnt){
        ETPHInfoData dataHandle6 = new ETPHInfoData();
        f.repaint();
      }});

      PKHttpB.setIcon(PKHttpIcon);
      PKHttpB.addActionListener(new java.awt.event.ActionListener(){public void actionPerformed(ActionEvent evnt){
      }});

      labelInfosec.setIcon(InfosecIcon);
    }
    toolBar.setBorder(null);
    toolBar.setDoubleBuffered(true);
    toolBar.setBorderPainted(false);
    toolBar.add(DownParaB);
    toolBar.add(CalendarB);
    toolBar.add(EvtActB);
    toolBar.add(EvtLogB);
    toolBar.add(DataLogB);
    toolBar.add(HelpB);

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
   * Enables menu items from the viewed host, administrator mode, the tree level and the protocol.
   * Call it after any of these change.
   */
  public void updateMenuItem()
  {
    boolean bEnable, bEnableModify;

    if (ViewBuffer == 0)
    {
      // On the local host, settings that follow the management host are offered only when not in
      // administrator mode, while permission editing stays available.
      bEnable = (administrator == true) ? (false) : (true);

      bEnableModify = true;
    }
    else
    {
      // For a remote host, the value read through mautil decides access. Anything other than 1
      // disables both entries whatever the administrator mode.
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

    // Control items apply only when a UPS node is shown (Old_TreeItemSelect 4) and its protocol is
    // in this set.
    if (Old_TreeItemSelect == 4 && (Protocol == 1 ||
        Protocol == 5 || Protocol == 4 ||
        Protocol == 12 || Protocol == 2 || 
        Protocol == 8  || Protocol == 6))
    {
      menuControlImmediately.setEnabled(true);
      int tmpInt;

      // For protocol 8 the status is read with UPS index 0, not the selected one.
      if (Protocol == 8)
      {
        tmpInt = new mautil().magetUPSInfoInt(osName, 601, selPortIndex, 0, -1, ViewBuffer);
      }
      else
      {
        tmpInt = new mautil().magetUPSInfoInt(osName, 601, selPortIndex, selUPSIndex, -1, ViewBuffer);
      }

      // Cancel test needs the status value 0x05, administrator mode, and a protocol other than 4
      // or 12.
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

    // The same value read through mautil also drives the remote control check mark. It is read
    // again here rather than reused from above, so both reads reflect the current host.
    int tmpInt = new mautil().magetDataInt(osName, 261, -1, ViewBuffer);

    // bEnable is recomputed here, but no later item uses it.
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

    // This second read selects a different set of values from the COM port switch above, so the
    // two switches must be edited separately.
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
}
