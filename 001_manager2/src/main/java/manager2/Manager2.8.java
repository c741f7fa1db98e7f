package manager2;
import java.awt.Point;
import java.net.InetAddress;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Holds the tree, the right-hand panels and per-host UPS data as static state. Every method here
 * reads and writes that shared state, so only one instance is in effect.
 */
public class Manager2 implements Runnable {
    public static int osName;
    public static JFrame f = new JFrame("Winpower -- Manager2");
    static DemoPanel dp = null;
    static JScrollPane tableLocal = new JScrollPane();
    static JScrollPane tableRootList = new JScrollPane();
    static JScrollPane tablePortList = new JScrollPane();
    static JScrollPane tableUPSList = new JScrollPane();
    static DefaultMutableTreeNode top = new DefaultMutableTreeNode("Root");
    static JTree jTree1 = new JTree(Manager2.treeModel);
    /**
     * Records which panel sits in the frame's centre: 0 root list, 1 local/host list, 2 port list,
     * 3 UPS list, 4 demo panel. The update methods remove the panel named here before adding their
     * own.
     */
    static int Old_TreeItemSelect = 0;
    static int selUPSIndex = 0;

    static int iNetworkEntry = 0;
    /**
     * Sized for one entry. Index i of sHostName, agentPortNo, lanPortIndex, UPSNumber and
     * upsStatus describes the same remote host, and only the first iNetworkEntry entries are
     * searched.
     */
    static String [] sHostName = new String[1];
    static int []     agentPortNo = new int[1];
    static int [][]   lanPortIndex = new int [1][5];
    static int [][]   UPSNumber = new int[1][5];
    /**
     * Indexed as [host entry][slot taken from lanPortIndex][UPS on that port]. The last dimension
     * allows up to 129 UPS per slot.
     */
    static int [][][] upsStatus = new int[1][5][129];

    // Selects the tree node described by a path string of the form "[Root, name, ...]"
    void updateTreeList(String treePath) {
        // The string is expected in the form JTree's TreePath.toString() gives: brackets around
        // names separated by ", ". That is why each name begins two characters after a comma.
        int selectionOk = 0;
        int first = 0, second = 0, third = 0, fourth = 0;
        int level = 0;
        int foundNodeError = 0;
        String value1=null, value2=null, value3=null, value4=null, value5=null;
        // A null path leaves selectionOk at 0, so row 1 is selected.
        if (treePath != null) {
            if ((treePath.charAt(0) == '[') &&
                 (treePath.charAt(treePath.length() - 1) == ']')) {
                selectionOk = 1;
                // level counts the commas found, which is the depth below Root. The search stops
                // after the fourth comma, so anything past it stays inside value5.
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
        // Row 1 is also where the tree falls back on every lookup failure below.
        if (selectionOk == 0) {    /* invalid format */
            TreePath path = jTree1.getPathForRow(1);
            jTree1.setSelectionPath(path);
            return;
        }
        // With no comma, the whole text between the brackets must be the root's name. For example,
        // "[Root]" selects row 0.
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
                   // Root child index 1 rebuilds the internet host list. Any other matching child
                   // only selects row 1.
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
              // At depth 4 the first three names are matched under any root child, not only
              // children 0 and 1.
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
                               tmpString = top.getChildAt(i).getChildAt(j).getChildAt(k).getChildAt(upsIndex).toString();
                               first = tmpString.indexOf('(',0);
                               if (first == -1) {
                                    selUPSIndex = 0;
                                    break;
                               }
                               second = tmpString.indexOf(')',first + 1);
                               // A candidate with '(' but no closing ')' is skipped and the search
                               // goes on.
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
                          // Reached only when every candidate had parentheses and none matched. On
                          // a match, only selUPSIndex changes here; no selection call is made.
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
        // Any name that fails to match on the way down falls back to selecting row 1.
        if (foundNodeError == 1) {          		
             TreePath path = jTree1.getPathForRow(1);
             jTree1.setSelectionPath(path);
        }
    }

    /**
     * Builds one row per LAN host under root child 0 into Layout4.itemData and Layout4.color, then
     * shows tableLocal. An exception anywhere abandons the refresh without a message.
     */
    void updateLANList() {
        try {
            int i, j;
            int tmpInt;
            int nodeCount;
            String tmpStr;
            TreeNode nd = top.getChildAt(0);
            nodeCount = nd.getChildCount();
            // The Layout4 arrays are resized to the host count before rows 0 to nodeCount-1 are
            // written.
            new Layout4().localArrayResize(nodeCount);
            try {
                 // The node whose name equals this host name is read through mautil directly.
                 // Every other node is read from the cached arrays. If the lookup throws,
                 // "localhost" is used as the name to match.
                 tmpStr = InetAddress.getLocalHost().getHostName();  /* get local host name */
            } catch (Exception ee) {
                 tmpStr = "localhost";
            }
            for (j = 0; j < nodeCount; j++) {
                 Layout4.itemData[j][0] = nd.getChildAt(j).toString();
                 if (nd.getChildAt(j).toString().equals(tmpStr) == false) {
                     int iEntry = 0, tmpInt2;
                     int portNo=0;
                     tmpInt2 = iNetworkEntry;
                     // A host name absent from sHostName leaves i equal to tmpInt2. That host then
                     // shows a total of 0 and the no-UPS message.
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
                     if (i != tmpInt2) {
                         int k, p;
                         // lanPortIndex maps a port's position to its slot in upsStatus. The UPS
                         // count of each port bounds how many status entries are read from that
                         // slot.
                         for (i=0; i<portNo; i++) {
                              upsTotalNo = upsTotalNo + UPSNumber[iEntry][i];
                              k = lanPortIndex[iEntry][i];
                              for (p=0; p<UPSNumber[iEntry][i]; p++) {
                                   // Status values are OR-ed, so the row shows the union of all
                                   // bits across the host's UPS. For example, 0x1 and 0x4 give
                                   // 0x5.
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
                     tmpInt = new mautil().magetColorIndex(iStatus);
                     Layout4.color[j] = tmpInt;
                 } else {  /* local host */
                    int upsTotalNo = 0;
                    int p;
                    // The local total sums the count for indexes 0 to 4. The status loop covers
                    // only the port count reported, mapping each position through another lookup.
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
            // The frame position is saved and restored around the swap so the window stays where
            // it was.
            Point position = f.getLocation();
            f.getContentPane().add("Center", tableLocal);
            tableLocal.updateUI();
            Old_TreeItemSelect = 1;
            f.getContentPane().repaint();
            f.setLocation(position);
        } catch (Exception e) { }
    }

    /**
     * This works like updateLANList, but for root child 1. Host, port and status data are read
     * live from mautil on each pass rather than from the cached arrays.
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
                 // The host count is queried again for every row, inside the outer loop.
                 tmpInt2 = new mautil().magetDataInt(osName, 1928, -1, 0);
                 for (i=0; i<tmpInt2; i++) {
                      tmpStr = new mautil().magetDataString(osName, 1929, i, 0);
                      if (nd.getChildAt(j).toString().equals(tmpStr) == true) {
                          iEntry = i;
                          portNo = new mautil().magetDataInt(osName, 1931, i, 0);
                          break;  
                      }
                 }
                 int upsTotalNo;
                 int iStatus;
                 // When no name matches, the host shows a total of 0 with the no-UPS message and
                 // the colour for status 0.
                 if (i != tmpInt2) {
                     int k, p;
                     upsTotalNo = 0;
                     iStatus = 0;
                     for (i=0; i<portNo; i++) {
                          // For each port i of the matched entry, k is its UPS count and p the
                          // port index passed to the status query. Each status is OR-ed into
                          // iStatus.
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
            // tableLocal serves both the LAN and the internet host lists, so Old_TreeItemSelect is
            // 1 in both cases.
            f.getContentPane().add("Center", tableLocal);
            tableLocal.updateUI();
            Old_TreeItemSelect = 1;
            f.getContentPane().repaint();
            f.setLocation(position);
        } catch (Exception e) { }
    }
}
