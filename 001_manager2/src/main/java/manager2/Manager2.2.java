package manager2;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class Manager2 implements Runnable {

    /**
     * Passed as the first argument of every mautil call.
     */
    public static int  osName;

    /**
     * 0 means the local configuration. Other values route cancel-test through SNMP and skip saving
     * the config file.
     */
    static int ViewBuffer       = 0;

    public static JFrame f = new JFrame("Winpower -- Manager2");

    static JTree jTree1 = new JTree(Manager2.treeModel);
    
    /**
     * Index of the tree item last selected. 4 triggers the temperature refresh.
     */
    static int Old_TreeItemSelect = 0;

    static int Language          = 3;

    static  int Protocol         = 0;

    static int DateFormat        = 0;

    static int selPortIndex       = 0;
    static int selUPSIndex        = 0;

    static Font cclFont;
    
    /**
     * Opens the dialog centred over the main frame. show() on a modal dialog blocks until the
     * dialog closes.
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

    public void menuControlCalendar_actionPerformed(ActionEvent e) {
        // The second argument 2 selects the dialog's mode.
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f,2);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void menuControlCancelTest_actionPerformed(ActionEvent e) {
        int id;
        // Protocols 6 and 8 always address unit 0 on the port; every other protocol addresses the
        // selected UPS.
        if (Protocol == 6 || Protocol == 8)
            id = 0;
        else
            id = selUPSIndex;
        // With ViewBuffer 0 the command is built and queued locally. Any other value hands the
        // whole cancel to the remote SNMP path, which skips the local state updates below.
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
            // Builds the cancel-test command as "CT," plus exactly two uppercase hex digits.
            // Values 0 to 15 get a leading zero, so 10 becomes "CT,0A" and 200 becomes "CT,C8". A
            // negative value or one of 256 or more leaves the bare "CT" with no argument.
            if ((tmpInt >= 0) && (tmpInt < 16)) {
                tmpString = "CT,0";
                tmpString = tmpString + s1;
            }
            else if ((tmpInt >= 0x10) && (tmpInt < 256)) {
                tmpString = "CT,";
                tmpString = tmpString + s1;
            }
            new mautil().masetData(osName, 119, -1, tmpString, selPortIndex, 0);
            new mautil().mawriteLastEvent(18, selPortIndex, id);
            // The test state read here picks which follow-up code (25, 28 or 31) is written back.
            // Any state other than 1, 2 or 3 writes none of them, but the state is still set to 4
            // afterwards.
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
            // Protocol 8 also clears every unit from 1 to 128 whose 601 value is 5. It logs event
            // 18 for each such unit and resets its value to 1, so units beyond the addressed one
            // are not left in that state.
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
     * Each protocol has its own parameter dialog: 1, 4 and 12. Any other protocol opens nothing.
     */
    public void menuControlUPSCtlPara_actionPerformed(ActionEvent e) {
        int y;

        if(Protocol == 1) {
            Dialog_UPSCtlSetting dlg = new Dialog_UPSCtlSetting(f);
            Dimension dlgSize = dlg.getPreferredSize();
            Dimension frmSize = f.getSize();
            Point loc = f.getLocation();
            y = (frmSize.height - dlgSize.height) / 2 + loc.y;
            // Keeps the tall dialog from opening above the top of the screen when it is taller
            // than the frame. The width is not clamped.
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

    public void ConfigurationIdentification_actionPerformed(ActionEvent e) {

        Dialog_Identify dlg = new Dialog_Identify(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    static int BottomImage            = 0;

    /**
     * The six background-image handlers store values 0 to 5 as setting 404 in the current buffer.
     * They rewrite the config file only for buffer 0, and unlike the date and temperature handlers
     * they write even when the value is unchanged.
     */
    public void menuBottomImage1_actionPerformed(ActionEvent e) {
        BottomImage = 0;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    public void menuBottomImage2_actionPerformed(ActionEvent e) {
        BottomImage = 1;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    public void menuBottomImage3_actionPerformed(ActionEvent e) {
        BottomImage = 2;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    public void menuBottomImage4_actionPerformed(ActionEvent e) {
        BottomImage = 3;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    public void menuBottomImage5_actionPerformed(ActionEvent e) {
        BottomImage = 4;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    public void menuBottomImage6_actionPerformed(ActionEvent e) {
        BottomImage = 5;
        //--------- picture ---------//
        new mautil().masetData(osName, 404, BottomImage, "", -1L, ViewBuffer);
        if(ViewBuffer == 0) {
            new mautil().maWriteCFG(osName);
        }
    }

    /**
     * Switches battery temperature to Celsius (BatteryCFData 0). Nothing changes if Celsius is
     * already selected.
     */
    public void menuTempC_actionPerformed(ActionEvent e) {
        if (Variables.BatteryCFData != 0) {
            Variables.BatteryCFData = 0;
            new mautil().masetData(osName, 1103, Variables.BatteryCFData, "", -1L, ViewBuffer);

            // When tree item 4 is selected, setting 723 and 724 to 1 marks its displayed
            // temperatures for refresh in the new unit.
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
     * Fahrenheit counterpart of menuTempC (BatteryCFData 1), with the same refresh and save rules.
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
     * Date format 0, 1 and 2 each have a handler. Messages are refreshed so shown dates use the
     * new format, and the config file is saved only when working on buffer 0.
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
     * Each language handler does nothing when that language is already active. Otherwise it resets
     * the font, stores the language as setting 1101 and sets flag 116. All messages, column names
     * and the tree are then relabelled, the layout is set to low, and the config is written.
     * Unlike other menu settings, these always write to buffer 0 and always save, whatever
     * ViewBuffer holds.
     */
    public void languageEnglish_actionPerformed(ActionEvent e) {
        if (Language != 0) {
            Language = 0;
            cclFont = new mautil().cclSetFont(0, 0, 12);
            new mautil().masetData(osName, 1101, Language, "", -1L, 0);
            new mautil().masetData(osName, 116, 1, "", -1L, 0);
            // The new language must be applied before the update calls below so that they read the
            // new texts.
            new mautil().masetLanguage(Language);
            updateMessages();
            updateColumnNames();
            updateTreeBar(0);
            DemoSurface.Layout_Low = 1;
            new mautil().maWriteCFG(osName);
        }
    }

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

    public void menuDelAgent_actionPerformed(ActionEvent e) {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
          if (node == null)
             return;

          // only agents directly under the "WAN" node can be deleted
          if (node.getLevel() != 2)
             return;

          // Nodes at level 2 under any parent other than one whose text is exactly "WAN" are
          // ignored.
          if (! node.getParent().toString().equals("WAN"))
             return;

          // This is the agent's position among the children of "WAN". It assumes that order
          // matches the order deleteWanAgent uses.
          int i = node.getParent().getIndex(node);

          // Reads the stored agent count, deletes the agent, then stores the count minus one. The
          // count is read before deleteWanAgent so the call receives the count before deletion.
          int j = new mautil().magetDataInt(osName, 1928, -1, 0);

          new mautil().deleteWanAgent(i, j);

          j--;

          new mautil().masetData(osName, 1928, j, "", -1L, 0);

          // Flag 135 is set only after the count has been updated.
          new mautil().masetData(osName, 135, 1, "", -1L, 0);
    }


}
