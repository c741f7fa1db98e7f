package manager2;
import java.awt.Point;
import java.net.InetAddress;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.tree.TreeNode;

/**
 * Swing front end state for the Manager2 window. Everything is kept in static fields, so the two
 * tree handlers below share and overwrite the same selection and view state.
 */
public class Manager2 implements Runnable {
  
  /**
   * Passed as the first argument to every mautil call in this class.
   */
  public static int osName = 0;

  /**
   * Which agent view is shown: 0 is the local host, 1 a LAN host from sHostName, and 2 a WAN
   * device listed by mautil code 1928/1929.
   */
  static int ViewBuffer = 0;
  static String ViewBufferIP = "";
  static String ViewBufferIPSrc = "";
  static String ViewBufferName = "";

  public static JFrame f = new JFrame("Winpower -- Manager2");
  static DemoPanel dp = null;
  
  static JScrollPane tableLocal = new JScrollPane();
  static JScrollPane tableRootList = new JScrollPane();
  static JScrollPane tablePortList = new JScrollPane();
  static JScrollPane tableUPSList = new JScrollPane();

  /**
   * Tells the handlers which component to remove from the content pane before adding dp. 0 is
   * root, 1 local, 2 port, 3 UPS and 4 monitor (dp).
   */
  static int Old_TreeItemSelect = 0;
  static int Protocol = 0;
  static int selPortIndex = 0;
  static int selUPSIndex = 0;
  static int selCabinetSelect = 0;
  static String sPortName = "";
  
  static boolean administrator = false;
  static int iNetworkEntry = 0;
  static String[] sHostName = new String[1];
  static String[] sIpAddress = new String[1];
  /**
   * One row per network entry with five port slots, so the port indexes used here must stay in
   * 0..4.
   */
  static int[][] lanPortIndex = new int[1][5];
  
  /**
   * Indexed [lan entry][port 0..4][ups 0..128]; only slot [..][..][0] is read here.
   */
  static int[][][] upsProtocol = new int[1][5][129];  // lancard, port, ups
  static String[] sLocalIpAddress = new String[1];
  
  /**
   * Shows the monitor panel for a module in a single cabinet tree. The node sits four levels below
   * the "LAN" or "WAN" node: the great-grandparent is the host and the grandparent is the port.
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

    // Position of the port node under its host. It indexes lanPortIndex (LAN) or is passed to code
    // 1946 (WAN).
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

          // A host name equal to the local host name selects the local view (ViewBuffer 0). Any
          // other name is looked up among the LAN entries.
          if (tmpStr.equals(tmpStr2) == false)
          {
             // If no entry matches, entryIndex stays 0, selPortIndex keeps its previous value and
             // the view mode is unchanged.
             int tmpInt = iNetworkEntry;

             for (i=0; i<tmpInt; i++)
             {

               tmpStr2 = sHostName[i];

               if (tmpStr.equals(tmpStr2))
               {

                 entryIndex = i;
                 selPortIndex = lanPortIndex[i][portItemIndex];

                // Switch only when the host or mode actually changes. This avoids an SNMP restart
                // and a title reset on every click, and it drops administrator rights on each
                // switch.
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
  
              // In the local view the port index comes from code 2209, not from lanPortIndex.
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

            
            // Clamp to the five port slots so the [..][selPortIndex] array reads below stay in
            // range.
            if ((selPortIndex < 0) || (selPortIndex >= 5))
              selPortIndex = 0;
  
  tmpStr = node.toString();
  
  i = tmpStr.indexOf("Module",0);
  
  int tmpInt = 0;
  
  if (i!=-1) {
     // Assumes the label starts with "Module" (6 chars), so "Module3" gives 3. If "Module" appears
     // elsewhere in the label, parsing fails and the module falls back to 0.
     tmpStr2 = tmpStr.substring(6,tmpStr.length());
  
     try {
        tmpInt = Integer.parseInt(tmpStr2);
     }
     catch (Exception e) { tmpInt = 0;}
  }
  
  // the cabinet is known only when exactly one CAN bus slave is present
  int canbStatus = new mautil().magetDataInt(osName,726,selPortIndex,ViewBuffer);
  
  int tmpintx = 0, tmpinty = -1;
                      
  // Counts the set bits among the low 8 bits of the CAN bus status and remembers the highest one.
  // For status 0x04 and "Module3", selUPSIndex = 2*16+3 = 35. With zero or several bits set,
  // selUPSIndex keeps its previous value.
  for (p=0; p<8; p++) {
    if ((canbStatus & (0x01<<p)) != 0) {
      tmpintx++;
      tmpinty = p;
    }
  }
  
  if (tmpintx == 1)
    selUPSIndex = tmpinty * 16 + tmpInt;

            selCabinetSelect = 0;
            // Remove whatever is shown now before adding dp. Case 4 removes dp itself, so
            // re-adding it never stacks two copies.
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

       
        // When ViewBuffer is 2 (still possible here if no LAN entry matched), Protocol keeps its
        // previous value.
        if (ViewBuffer == 1) {
           Protocol = upsProtocol[entryIndex][selPortIndex][0];
        } else { 
           if (ViewBuffer == 0) {
              Protocol = new mautil().magetDataIntExt(osName,2205,selPortIndex,0,0);
           }
        }

        // The location is saved and restored around the content swap so the window does not move.
        Point position = f.getLocation();
        f.getContentPane().add("Center",dp);
           // Change Present Edit Table
            Old_TreeItemSelect = 4;
            
            // Written only after selPortIndex and selUPSIndex are final, so codes 723 and 724
            // target the newly selected UPS.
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
           
            // Number of WAN devices. Code 1929 gives each one's name, matched against the host
            // label.
            int tmpInt2 = new mautil().magetDataInt(osName, 1928,-1,0);
            
            for (i=0; i<tmpInt2; i++) {
              
              tmpStr2 = new mautil().magetDataString(osName, 1929, i, 0);
              
              if (tmpStr.equals(tmpStr2)) {
            
                entryIndex = i;
                // Port index of this port item on WAN device i, clamped to 0..4 below.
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
  
  // Read before the CAN bus block further down writes code 726. This selection therefore uses the
  // status stored before that copy.
  int canbStatus = new mautil().magetDataInt(osName,726,selPortIndex,ViewBuffer);
  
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

       
        // Protocol for the WAN device is read per entry and port.
        Protocol = new mautil().magetUPSInfoInt(osName,1935,selPortIndex,0, entryIndex, 0);
      
       // For CAN bus, the device's status (1942) is copied into code 726, and the eight per-slot
       // values (1943) into 731 for the current view.
       if (Protocol == 8) {  // canbus
         
         tmpInt = new mautil().magetDataIntExt(osName, 1942,entryIndex,0,selPortIndex);
         
         new mautil().masetData(osName,726,tmpInt,"",selPortIndex,ViewBuffer);
         
         // One value per CAN bus slave index 0..7, matching the 8 bits tested above.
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
   * Same as updateOneCabModuleDrawing, but for trees with a Cabinet level. The node's parent is
   * the cabinet, and the host and port sit one level higher.
   */
  void updateModuleDrawing(TreeNode node)
  {
    String tmpStr = "";
    
    int iEntry = 0;
    int portNo = 0;
    int i = 0;
    int entryIndex= 0;
    int portItemIndex = 0;

    // Port node position under the host, one level up compared with the single cabinet case.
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

          // Local versus LAN lookup works as in updateOneCabModuleDrawing.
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

            
            // Keep the port index inside the five slots used by lanPortIndex and upsProtocol.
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

  // "Cabinet" is 7 chars, so "Cabinet2" gives 2. Without the word, or on a parse error, cabinet 1
  // is assumed.
  i = tmpStr.indexOf("Cabinet",0);
  
  int tmpInt2 = 1;
  
  if (i!=-1) {
     tmpStr2 = tmpStr.substring(7,tmpStr.length());
  
     try {
        tmpInt2 = Integer.parseInt(tmpStr2);
     }
     catch (Exception e) { tmpInt2 = 1;}
  }
  
  // Each cabinet holds 16 modules: "Cabinet2" with "Module5" gives (2-1)*16+5 = 21.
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

       
       // In WAN mode (2), Protocol is not changed here.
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
           
            // tmpInt2 holds the WAN device count here. It is later reused for the cabinet number,
            // which is why it is reset explicitly below.
            int tmpInt2 = new mautil().magetDataInt(osName, 1928,-1,0);
            
            for (i=0; i<tmpInt2; i++) { // get device list
              
              tmpStr2 = new mautil().magetDataString(osName, 1929, i, 0);
              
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

            // Clamp to 0..4; if no device name matched, the previous port index is kept.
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

  // The else branch is needed because tmpInt2 still holds the device count from the loop above.
  i = tmpStr.indexOf("Cabinet",0);
  
  if (i!=-1) {
     tmpStr2 = tmpStr.substring(7,tmpStr.length());
     
     try {
        tmpInt2 = Integer.parseInt(tmpStr2);
     }
     catch (Exception e) { tmpInt2 = 1;}
  } else tmpInt2 =1;
  
  // Cabinet N, module M gives (N-1)*16+M, e.g. cabinet 3, module 0 gives 32.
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
      
       // CAN bus status and per-slot values are copied for the WAN device before the panel is
       // shown.
       if (Protocol == 8) {  // canbus
         
         tmpInt = new mautil().magetDataIntExt(osName, 1942,entryIndex,0,selPortIndex);
         
         new mautil().masetData(osName,726,tmpInt,"",selPortIndex,ViewBuffer);
         
         for (i=0; i<8; i++) {
           int ups = new mautil().magetUPSInfoInt(osName, 1943,selPortIndex,i,entryIndex,0);
           new mautil().masetUPSInfoData(osName,731,ups,"",-1L,selPortIndex,i,-1,ViewBuffer);
         }
       }
       
        Point position = f.getLocation();
        // Added only after the previous component was removed by the switch above.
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

}
