package manager2;
import java.awt.Point;
import java.net.InetAddress;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.tree.TreeNode;

/**
*************************************************************************
*                                                                       *
* Description:   The Main Class of Manager2.                            *
*                                                                       *
* Methods Desc:                                                         *
*                updateLANAgentList()   ----   Update LAN agent table.  *
*                updateInternetAgentList()   ----  Update Internet agent*
*                                                   table.              *
*                updateLANPortList()  ----   Update PortList.          *
*                                                                       *
*************************************************************************
*/
public class Manager2 implements Runnable {
  /**
   * Passed as the first argument to every data query.
   */
  public static int    osName;

  /**
   * The ViewBuffer fields together describe the host currently displayed and are compared to
   * decide whether a view change resets state.
   */
  static int            ViewBuffer = 0;  // 0:local 1:LAN 2:Internet
  static String         ViewBufferIP = "";
  static String         ViewBufferIPSrc = "";
  static String         ViewBufferName = "";
  public static JFrame          f = new JFrame("Winpower -- Manager2");
  static DemoPanel      dp = null;
  static JScrollPane    tableLocal = new JScrollPane();
  static JScrollPane    tableRootList = new JScrollPane();
  static JScrollPane    tablePortList = new JScrollPane();
  static JScrollPane    tableUPSList = new JScrollPane();
  static int            Old_TreeItemSelect = 0;
  static int             selPortIndex = 0;
  static int             selUPSIndex = 0;
  static boolean         administrator = false;
  
  static int       iNetworkEntry = 0;
  /**
   * Per-network-entry arrays, valid for indexes below iNetworkEntry.
   */
  static String[]  sHostName = new String[1];
  static String[]  sIpAddress = new String[1];
  static int[]     agentPortNo = new int[1];
  /**
   * The second dimension holds 5 ports per entry. The third holds up to 129 UPS per port.
   */
  static String[][]  sComPort = new String[1][5];
  static int[][]   lanPortIndex = new int[1][5];
  static int[][]   UPSNumber = new int[1][5];
  static int[][][] UPSAddress = new int[1][5][129];
  static int[][][] upsStatus = new int[1][5][129];
  static String[][][] sUPSModel = new String[1][5][129];
  static String[]  sLocalIpAddress = new String[1];
  static int[][][] upsLoadPercent = new int[1][5][129];
  
  /**
   * Fills the port list table with one row per UPS of the selected host, either a LAN agent or the
   * local computer, then shows that table. A node whose name matches neither the local host nor
   * any LAN entry leaves the table data unchanged, but the port list pane is still shown.
   */
  void updateLANAgentList( TreeNode node ) {
    JScrollPane        table1 = tablePortList;

    String tmpStr = "";
    int    tmpInt1 = 0, tmpInt2 = 0;
    int    port = 0, index = 0;

    try {
      try {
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
        
        // The loop only ends early on a match, so i != tmpInt2 means the agent was found.
        // Otherwise no rows are rebuilt.
        if ( i != tmpInt2 ) {
          //if the item changed then set the view information (name, ip and so on)
          if ( ViewBuffer != 1 || !ViewBufferName.equals(tmpStr) ) {
            ViewBuffer = 1;
            ViewBufferName = tmpStr;
            ViewBufferIP = sIpAddress[i];
            administrator = false;
	    new mautil().maSetTitle(ViewBufferName);
            ViewBufferIPSrc = sLocalIpAddress[i];
            selPortIndex = 0;  //LAN port index.
            selUPSIndex = 0;
            // SNMP is restarted only when this agent needs a different, non-empty source bind
            // address than the one in use. An empty source keeps the current binding.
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

              Layout4.itemData1[tmpInt1][0] = portName;
              // The UPS count is indexed by list position i, but the per-UPS arrays are indexed by
              // the physical port no. Mixing the two reads rows from the wrong port.
              tmpInt2 = UPSAddress[index][no][j];
              // Addresses 0..255 are shown as two upper-case hex digits, for example 10 gives "0A"
              // and 200 gives "C8". Anything else shows the MainStatusNONE text.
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

              Layout4.itemData1[tmpInt1][1] = sUPSModel[index][no][j];
              tmpInt2 = upsStatus[index][no][j];
              Layout4.itemData1[tmpInt1][3] = new mautil().magetStatusString(tmpInt2);
              Layout4.color[tmpInt1] = new mautil().magetColorIndex(tmpInt2);
	      
                tmpInt2 = upsLoadPercent[index][no][j];
                Layout4.itemData1[tmpInt1][4] = tmpInt2+"%";
              tmpInt1++;
            } //for 
          } //for
        } //if 
      } else {//local computer
        // Switching to the local view does not reset selPortIndex or selUPSIndex, unlike the agent
        // branches.
        if ( ViewBuffer != 0 ) {
          ViewBuffer = 0;
          ViewBufferName = tmpStr;
          try {
            ViewBufferIP = InetAddress.getLocalHost().getHostAddress();
          } catch (Exception ee) {
            // If the local address cannot be resolved, the view falls back to the loopback
            // address.
            ViewBufferIP = "127.0.0.1";
          }
          administrator = false;
	  new mautil().maSetTitle(ViewBufferName);
        }

        //calculate UPS total number.
        tmpInt2 = 0;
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
        
        // This is the running row index across all ports, so rows from later ports follow those of
        // earlier ports.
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
          // This repeats the queries from the sizing pass. If a count changes between the two
          // passes, upsIndex no longer matches the size given to ComputerArrayResize.
          int ups_li = new mautil().magetDataInt(osName, 2203, phyPort, 0);
          for ( int j = 0; j < ups_li; j++) {
            Layout4.itemData1[upsIndex][0] = portName;

            tmpInt1 = new mautil().magetDataIntExt(osName,
                                                          2204,
                                                          phyPort,
                                                          0,
                                                          j);
            // Same two-digit hex rule as the LAN case: 7 gives "07", 255 gives "FF", and 256 or a
            // negative value shows MainStatusNONE.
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
      // 2 marks the port list pane as shown, matching the case that removes tablePortList.
      Old_TreeItemSelect = 2;
      f.getContentPane().repaint();
      // Restore the frame position.
      f.setLocation(position);
      /*******************************************************/
    } catch(Exception e) {
    }
  } //method

  /**
   * Same as updateLANAgentList, but for an Internet agent whose ports and UPS data come from the
   * data queries.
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
      tmpStr = new mautil().magetDataString(osName,
    							   1929,
                                                           i, 0);
      if ( node.toString().equals(tmpStr) ) {
        index = i;
        port = new mautil().magetDataInt(osName,
                                   	    1931,
      					    i, 0);
        break;
      }
    }
    // Internet entries are looked up through data queries, not through the LAN arrays, and the
    // same i != count test means a match was found.
    if ( i != tmpInt2 ) {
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
        // Same rule as for LAN agents: restart SNMP only for a new, non-empty source address.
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

      // This is the running row index across all ports, kept separate from the per-port loop
      // counter.
      tmpInt1 = 0; // index of itemData1
      for ( i = 0; i < port; i++) { 
        String portName = new mautil().magetDataStringExt(osName, 
                                                      1932, 
                                                      index, 0, i);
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
          // Same two-digit hex rule: 12 gives "0C". Out-of-range addresses show MainStatusNONE.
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
   * Fills the UPS list table for the selected port node, whose parent is either a LAN agent or the
   * local computer, then shows that table.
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
	    // The port's position among its parent's children maps through lanPortIndex to the
	    // physical port, which is kept as the selected port.
	    index2 = lanPortIndex[i][node.getParent().getIndex(node)];
            selPortIndex = index2;  //LAN port index.
            if (!(ViewBufferName.equals(node.getParent().toString())) || ViewBuffer != 1) {
              ViewBuffer = 1;
              administrator = false;
              ViewBufferName = node.getParent().toString();
              ViewBufferIP = sIpAddress[i];
              ViewBufferIPSrc = sLocalIpAddress[i];
              // Same restart rule, applied only when the view switches to another LAN host.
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
        // Finds the selected port by name to get its UPS count. If no name matches, upsNo stays 0.
        for ( i = 0; i < port; i++) {
          tmpStr = sComPort[index0][i];
          if ( node.toString().equals(tmpStr) ) {
            upsNo = UPSNumber[index0][i];
            break;
          } //if
        } //for

        tmpStr = node.toString();
        // After the search, i is the position where the port name matched. lanPortIndex turns that
        // position into the physical port that indexes the per-UPS arrays.
        index2 = lanPortIndex[index0][i];  //note: index2 is the physical port, i is not.
	// The per-UPS arrays have 5 ports in their second dimension, so any index outside 0..4 is
	// forced to 0 rather than read out of range.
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
          // Values 0..15 get a leading zero (11 gives "0B"). Values 16..255 are already two digits
          // (60 gives "3C"). Any other value, negative ones included, shows MainStatusNONE.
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
        tmpStr = node.toString();
        //physical port of the selected node.
        index2 = 
          new mautil().magetDataInt(osName, 
                                           2209, 
                                           node.getParent().getIndex(node), 0);
        // Clamped to 0..4 like the LAN case, so the UPS queries below always use a port in that
        // range.
        if ( index2 < 0 || index2 >= 5) index2 = 0;  //fault check.
        int childNo = node.getChildCount();
        new Layout4().PortArrayResize(childNo);
        for ( i = 0; i < childNo; i++) {
          tmpStr = node.getChildAt(i).toString();
          // A child label such as "Model(1A)" splits into the model "Model" and the address "1A".
          // A label without "(" gets MainStatusNONE as its address. A label with "(" but no ")"
          // leaves columns 0 and 1 of that row as they were.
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
      // 3 marks the UPS list pane as shown, matching the case that removes tableUPSList.
      Old_TreeItemSelect = 3;
      f.getContentPane().repaint();
      // Restore the frame position.
      f.setLocation(position);
      /*******************************************************/
    } catch(Exception e) {
    }
  }

} //class.
