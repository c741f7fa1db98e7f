package manager2;

import java.awt.event.FocusEvent;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

// Static menu item state and the focus handlers that enable, disable
// or select menu items based on the current settings.
public class Manager2 implements Runnable {

  public static int osName;
  static int ViewBuffer = 0;
  static int BottomImage = 0;
  static int Old_TreeItemSelect = 0;
  static int Protocol = 0;
  static int selPortIndex = 0;
  static int selUPSIndex = 0;
  static JMenuItem menuAutoSearchUPS = new JMenuItem();
  static JMenuItem menuCOMPortSetting = new JMenuItem();
  static JMenuItem menuSetupByManagement = new JMenuItem();
  static JMenuItem menuToolBroadcast = new JMenuItem();
  static JMenuItem menuSetupAgentPermissionSetup = new JMenuItem();
  static JMenuItem menuSetupModel = new JMenuItem();
  static JRadioButtonMenuItem menuBottomImage1 = new JRadioButtonMenuItem();
  static JRadioButtonMenuItem menuBottomImage2 = new JRadioButtonMenuItem();
  static JRadioButtonMenuItem menuBottomImage3 = new JRadioButtonMenuItem();
  static JRadioButtonMenuItem menuBottomImage4 = new JRadioButtonMenuItem();
  static JRadioButtonMenuItem menuBottomImage5 = new JRadioButtonMenuItem();
  static JRadioButtonMenuItem menuBottomImage6 = new JRadioButtonMenuItem();
  static JRadioButtonMenuItem menuTempC = new JRadioButtonMenuItem();
  static JRadioButtonMenuItem menuTempF = new JRadioButtonMenuItem();
  static JMenuItem menuControlImmediately = new JMenuItem();
  static JMenuItem menuControlCancelTest = new JMenuItem();
  static JMenuItem menuControlUPSCtlPara = new JMenuItem();
  static JMenuItem menuLogsData = new JMenuItem();
  static JCheckBoxMenuItem menuSystemRemoteCtl = new JCheckBoxMenuItem();
  static boolean administrator = false;

  /**
   * Selects the radio item matching BottomImage (0 selects item 1, 5 selects item 6); any value
   * outside 0..5 leaves the current selection unchanged.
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

  void menuPreferenceTemp_focusGained(FocusEvent e) {
    // Variables.BatteryCFData 0 selects Celsius and 1 selects Fahrenheit; any other value leaves
    // the selection untouched.
    switch (Variables.BatteryCFData) {
      case 0:
        menuTempC.setSelected(true);
        break;
      case 1:
        menuTempF.setSelected(true);
        break;
    }
  }

  void menuSystem_focusGained(FocusEvent e) {
    boolean bEnable, bEnableModify;
    int osname = -1;

    // ViewBuffer 0 allows modification and gates management setup on administrator alone;
    // otherwise field 261 must equal 1 for management setup to stay enabled, and modification is
    // always off.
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

    // Field 107 is read for the current ViewBuffer, with -1 as the default; -1 falls to the
    // default branch, so the COM port setting stays enabled when the value is absent.
    osname = (new mautil()).magetDataInt(Manager2.osName,
                                         107,
                                         -1, ViewBuffer);

    // These codes disable the COM port setting; the list overlaps with, but differs from, the
    // broadcast list in menuSetup_focusGained (6 here, 3 there).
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

  void menuLogs_focusGained(FocusEvent e) {
    menuLogsData.setEnabled(true);
  }

  void menuMonitor_focusGained(FocusEvent e) {
    boolean bEnable;

    bEnable = !administrator;

    int tmpInt = (new mautil()).magetDataInt(Manager2.osName,
                                             261,
                                             -1, ViewBuffer);
    // Field 261 is read even when ViewBuffer is 0, but it only lowers bEnable for a nonzero
    // ViewBuffer; bEnable is computed and then left unused.
    if (ViewBuffer != 0 && tmpInt != 1) {
      bEnable = false;
    }

    if (administrator)
      this.menuSystemRemoteCtl.setEnabled(true);
    else
      this.menuSystemRemoteCtl.setEnabled(false);

    // The remote control check mark follows field 261 regardless of administrator, so a
    // non-administrator can see it checked while it is disabled.
    if (tmpInt == 1)
      this.menuSystemRemoteCtl.setSelected(true);
    else
      this.menuSystemRemoteCtl.setSelected(false);
  }

  void menuSetup_focusGained(FocusEvent e) {
    int osname = -1;

    osname = (new mautil()).magetDataInt(Manager2.osName,
                                         107,
                                         -1, ViewBuffer);

    // Broadcast is enabled only for these codes; the default of -1 disables it.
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

  void menuControl_focusGained(FocusEvent e) {
    // Control items need tree selection 4 plus one of the listed protocols; every other case
    // disables all three control items.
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
      // Protocol 8 always queries UPS index 0 instead of selUPSIndex.
      if (Protocol == 8) {
       tmpInt = (new
           mautil()).magetUPSInfoInt(osName, 601, selPortIndex,
                                     0, -1, ViewBuffer);
      } else {
       tmpInt = (new
           mautil()).magetUPSInfoInt(osName, 601, selPortIndex,
                                     selUPSIndex, -1, ViewBuffer);
      }

      // Cancel test needs field 601 equal to 5, administrator rights, and a protocol other than 4
      // or 12, so protocols 4 and 12 never enable it.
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

    // The model setup item depends only on tree selection 4, independent of protocol.
    if (Old_TreeItemSelect == 4) {
      this.menuSetupModel.setEnabled(true);
    } else {
      this.menuSetupModel.setEnabled(false);
    }

  }
}
