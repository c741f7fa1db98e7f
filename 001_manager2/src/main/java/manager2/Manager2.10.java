package manager2;

import java.awt.Point;
import java.net.InetAddress;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.tree.TreeNode;

// Tree-selection handlers that update the shown view, its buffered state and the side tables
// for LAN and WAN nodes.
public class Manager2 implements Runnable {
    public    static int osName;
    static int ViewBuffer = 0;  // 0: local agent, 1: LAN agent, 2: WAN agent
    static String ViewBufferIP = ""; // IP address of the agent the ViewBuffer refers to
    static String ViewBufferIPSrc = "";
    static String ViewBufferName = "";
    public    static JFrame f = new JFrame("Winpower -- Manager2");
    static DemoPanel dp = null;
    static JScrollPane tableLocal = new JScrollPane();
    static JScrollPane tableRootList = new JScrollPane();
    static JScrollPane tablePortList = new JScrollPane();
    static JScrollPane tableUPSList = new JScrollPane();

    static int Old_TreeItemSelect = 0;

    static int Protocol = 0;
    static int selPortIndex = 0;
    static int selUPSIndex = 0;
    static String sPortName = "";

    static boolean administrator = false;
    static int iNetworkEntry=0;
    static String[] sHostName = new String[1];
    static String[] sIpAddress = new String[1];
    static int[][] lanPortIndex=new int[1][5];
    static int[][][] upsProtocol=new int[1][5][129];
    static String[] sLocalIpAddress=new String[1];
    static int[][] cabinetStatus=new int[1][5];
    static int[][][] moduleStatus=new int[1][5][129];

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
                tmpStr2 = (new mautil()).magetDataString(osName,1929,i,0);
                // The selected node is a port, so its parent's name is matched against the WAN
                // entry names. If no entry matches, iEntry and portNo stay 0 and the UPS table
                // comes out empty.
                if (!node.getParent().toString().equals(tmpStr2)) continue;
                iEntry=i;
                portNo = (new mautil()).magetDataInt(osName,1931,i,0);
                // The agent state is switched only when a different host, or a non-WAN view, was
                // buffered. Selecting another port on the same host keeps the SNMP session and the
                // administrator flag.
                if (!ViewBufferName.equals(node.getParent().toString())
                    || ViewBuffer != 2) {
                    ViewBuffer = 2;
                    administrator = false;
                    ViewBufferName = node.getParent().toString();
                    ViewBufferIP = (new mautil()).magetDataString(osName, 1930,i,0);
                    ViewBufferIPSrc = (new mautil()).magetDataString(osName, 1938,i,0);
                    // SNMP is restarted only when the agent names a source IP that is non-empty
                    // and differs from the address replies are currently bound to.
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
                // Port indices are used as the second array dimension, which has size 5, so
                // anything outside 0..4 is forced to 0.
                if ((portIndex < 0) || (portIndex >= 5))
                   portIndex = 0;
                break;
            }

            // The row arrays are resized to upsNo before rows 0..upsNo-1 are filled.
            new Layout4().PortArrayResize(upsNo);
            for (i=0;i<upsNo;i++) {
                tmpStr2 = (new mautil()).magetUPSInfoString(osName, 1937,portIndex,i,iEntry,0);
                Layout4.itemData2[i][0] = tmpStr2;
                tmpInt2 = (new mautil()).magetUPSInfoInt(osName, 1934,portIndex,i,iEntry,0);
                tmpStr2="";
                try {
                    // toHexString of a negative int gives eight digits, but the range check below
                    // discards that text anyway.
                    tmpStr2 = Integer.toHexString(tmpInt2).toUpperCase();
                }
                catch(Exception ee) {;}
                // Status codes from 0 to 255 are shown as two upper-case hex digits: 5 becomes
                // "05" and 171 becomes "AB". Negative values and values of 256 or more are
                // replaced by the resource text for "MainStatusNONE".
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

            // The centre area holds one view at a time. Old_TreeItemSelect records which one is
            // there (0 root list, 1 local, 2 port list, 3 UPS list, 4 drawing panel), so the old
            // view is removed before the new one is added.
            switch (Old_TreeItemSelect) {
            case 0: f.getContentPane().remove(tableRootList); break;
            case 1: f.getContentPane().remove(tableLocal); break;
            case 2: f.getContentPane().remove(tablePortList); break;
            case 3: f.getContentPane().remove(tableUPSList); break;
            case 4: f.getContentPane().remove(dp); break;
            }

            // The frame location is saved before the content swap and restored after the repaint,
            // so the window stays where it was.
            Point position = f.getLocation();
            f.getContentPane().add("Center", tableUPSList);
            tableUPSList.updateUI();
            // This must be kept in step with the component just added, or the next selection
            // removes the wrong view.
            Old_TreeItemSelect = 3;
            f.getContentPane().repaint();
            f.setLocation(position);
        }
        catch(Exception e) {;}
    }

    /**
     * The node is a UPS under port, host and network ("LAN" or "WAN") levels. Its position under
     * the port gives the UPS index, and the port's position under the host gives the port item
     * index.
     */
    void updateUPSDrawing(TreeNode node) {
        int tmpInt2;
        String tmpStr, tmpStr2;
        int i,iEntry;
        iEntry=0;
        int selPortItemIndex=0,entryIndex=0;
        // Get local port index in tree
        selPortItemIndex = node.getParent().getParent().getIndex(node.getParent());
        if (node.getParent().getParent().getParent().toString().equals("LAN")) {
            sPortName = node.getParent().toString();
            tmpStr = node.getParent().getParent().toString();
            try {
                tmpStr2 = InetAddress.getLocalHost().getHostName();
            }
            catch(Exception ee) {tmpStr2="localhost";}
            // A host name that differs from the local machine's name is looked up in the LAN side
            // tables. A match on the local name reads from the local agent instead.
            if (!tmpStr.equals(tmpStr2)) {
                tmpInt2 = iNetworkEntry;
                for (i=0;i<tmpInt2;i++) {
                    tmpStr2 = sHostName[i];
                    if (!tmpStr.equals(tmpStr2)) continue;
                    entryIndex = i;
                    // lanPortIndex maps a port's position in the tree to the agent's port index
                    // for host i.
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
               // Switching to the local view happens only once. Staying local keeps the current
               // name, IP and administrator flag.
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
            // Clamped to 0..4 to stay inside the 5-port dimension of the side tables.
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

            // For a LAN peer, the protocol and status come from the side tables filled for that
            // entry. Protocols 6 and 8 also push the cabinet status, and protocol 8 additionally
            // pushes the first 8 module states, before the drawing is shown.
            if (ViewBuffer == 1) { // remote
               Protocol = upsProtocol[entryIndex][selPortIndex][selUPSIndex];
               if (Protocol == 6) {
                   (new mautil()).masetData(osName, 726,cabinetStatus[entryIndex][selPortIndex],"",selPortIndex,ViewBuffer);
               }
               else if (Protocol == 8) {
                   (new mautil()).masetData(osName, 726,cabinetStatus[entryIndex][selPortIndex],"",selPortIndex,ViewBuffer);
                   // Only modules 0..7 are pushed, although the table holds 129 per port.
                   for (i=0;i<8;i++) {
                       (new mautil()).masetUPSInfoData(osName, 731,moduleStatus[entryIndex][selPortIndex][i],"",-1L,selPortIndex,i,-1,ViewBuffer);
                   }
               }
            }
            else {
              Protocol = (new mautil()).magetDataIntExt(osName, 2205,selPortIndex,0,selUPSIndex); // local
            }

            Point position = f.getLocation();
            f.getContentPane().add("Center", dp);
            // The drawing panel is now in the centre, so the next selection must remove dp.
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
                tmpStr2 = (new mautil()).magetDataString(osName,1929,i,0);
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
     * The node sits one level deeper than a UPS node (network / host / port / UPS / item). The
     * protocol of UPS 0 on the chosen port decides between the cabinet view (6) and the
     * single-cabinet module view.
     */
    void checkProtocol(TreeNode node) {
        int tmpInt2;
        String tmpStr, tmpStr2;
        int i,portItemIndex,iEntry;
        iEntry=0;
        int iProtocol=0,entryIndex=0;
        int portIndex;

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
                     // This assumes lanPortIndex holds 0..4. Unlike the other paths, the value is
                     // not clamped before it is used as an index.
                     portIndex = lanPortIndex[entryIndex][portItemIndex];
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
                tmpStr2 = (new mautil()).magetDataString(osName, 1929,i,0);
                if (!tmpStr.equals(tmpStr2)) continue;
                entryIndex = i;
                portIndex = (new mautil()).magetDataIntExt(osName, 1946,entryIndex,0,portItemIndex);
                iProtocol = (new mautil()).magetUPSInfoInt(osName,1935,portIndex,0,entryIndex,0);
                break;
             }
        } // end of WAN
        // iProtocol stays 0 when no host matched, which leads to the module view.
        if (iProtocol == 6) {
            updateCabinetDrawing(node);
        }
        else
            updateOneCabModuleDrawing(node);
}

    /**
     * The node is a cabinet or module item under a UPS. The UPS index is the UPS node's position
     * under its port.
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
                    // If the same LAN host is already buffered, the switch is skipped and the SNMP
                    // session and administrator flag are kept.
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
               // The remote protocol is read for UPS 0 of the selected port, using the index
               // before it is clamped below.
               Protocol = upsProtocol[entryIndex][selPortIndex][0];
            }
            else if (ViewBuffer == 0) { // local
                Protocol = (new mautil()).magetDataIntExt(osName, 2205,selPortIndex,0, 0);
            }
            tmpStr = node.getParent().getParent().toString();
            if ((selPortIndex < 0) || (selPortIndex >= 5))
                selPortIndex = 0;
            selUPSIndex = node.getParent().getParent().getIndex(node.getParent());
            tmpStr = node.toString();
            String tmpString;
            // Under protocol 6 the item names are searched for "Module"; otherwise they are
            // searched for "Cabinet".
            if (Protocol == 6)
              tmpString="Module";
            else
              tmpString="Cabinet";
            // The number after the prefix is read by cutting the prefix's length off the front of
            // the name, so "Module3" gives 3. A name without the prefix, or with a tail that is
            // not an integer, falls back to 1.
            i = tmpStr.indexOf(tmpString,0);
            if (i!=-1) {
              tmpStr2 = tmpStr.substring(tmpString.length(),tmpStr.length());
              try{
                  tmpInt2 = Integer.parseInt(tmpStr2);
              } catch(Exception e) {tmpInt2=1;}
            }
            else tmpInt2=1;
            // Protocol 6 selects the module whose number was parsed from the node name; other
            // protocols use 0.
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
                tmpStr2 = (new mautil()).magetDataString(osName,1929,i,0);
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

            // The WAN protocol is likewise taken from UPS 0 of the port.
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
            // The same parse as on the LAN side: "Cabinet2" gives 2, and a name without a number
            // gives 1. Only protocol 6 uses the parsed number; every other protocol resets the
            // selection to 0.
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

}
