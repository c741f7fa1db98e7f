/*
 * Shows a modal-style UPS settings dialog: the constructor reads the selected UPS's stored values
 * through mautil.magetUPSInfoInt into four radio-button pairs and three combo boxes, and the OK
 * handler reads each value again, writes back only those the user changed, and then pushes each
 * change. Every read and write is keyed by the shared Manager2 fields osName, selPortIndex,
 * selUPSIndex and ViewBuffer. When ViewBuffer is nonzero a change is sent through a masnmputil
 * method; otherwise it goes through mautil.masetData calls. The bLongTimeDchgModule flag set in
 * jbInit decides both the layout height and whether the OK handler touches the EBM setting at all.
 */
package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class Dialog_UPSCtlSetting3 extends JDialog implements ActionListener
{
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();

  JLabel jLabelAudibleGroup = new JLabel();
  JLabel jLabelAlarmBattery = new JLabel();
  JRadioButton jRadioButtonBatAlarmOn = new JRadioButton();
  JRadioButton jRadioButtonBatAlarmOff = new JRadioButton();
  ButtonGroup buttonTypeBatAlarm = new ButtonGroup();
  JLabel jLabelAudibleSpace = new JLabel();
  JLabel jLabelOperationGroup = new JLabel();
  JLabel jLabelOperationSpace = new JLabel();
  JLabel jLabelGreenFunction = new JLabel();
  JRadioButton jRadioButtonGreenFunctionOn = new JRadioButton();
  JRadioButton jRadioButtonGreenFunctionOff = new JRadioButton();
  ButtonGroup buttonTypeGreenFunction = new ButtonGroup();
  JLabel jLabelOperationReboot = new JLabel();
  JRadioButton jRadioButtonRebootOn = new JRadioButton();
  JRadioButton jRadioButtonRebootOff = new JRadioButton();
  ButtonGroup buttonTypeReboot = new ButtonGroup();
  JLabel jLabelAutoTest = new JLabel();
  JRadioButton jRadioButtonAutoTestOn = new JRadioButton();
  JRadioButton jRadioButtonAutoTestOff = new JRadioButton();
  ButtonGroup buttonTypeAutoTest = new ButtonGroup();
  JLabel jLabelOptionGroup = new JLabel();
  JLabel jLabelOptionSpace = new JLabel();
  JLabel jLabelRatingVolt = new JLabel();
  JComboBox jComboBoxRatingVolt = new JComboBox();
  JLabel jLabelInputType = new JLabel();
  JComboBox jComboBoxInputType = new JComboBox();
  JLabel jLabelEBM = new JLabel();
  JComboBox jComboBoxEBM = new JComboBox();

  /**
   * Set once in jbInit from item 730 and read again in jButtonOK_actionPerformed, so the EBM row's
   * visibility and whether EBM gets saved always agree.
   */
  boolean bLongTimeDchgModule;


  public Dialog_UPSCtlSetting3(Frame frame)
  {
    super(frame);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // Made only on the nonzero ViewBuffer path, and before jbInit and every magetUPSInfoInt call
    // below, so all the values the dialog shows are read after it.
    if(Manager2.ViewBuffer != 0)
      new masnmputil().magetRemoteGroupData(25,Manager2.selPortIndex,Manager2.selUPSIndex);
    try
    {
      // jbInit reads item 730 and attaches the button listeners; an exception there is only
      // printed, so the constructor goes on and the dialog can still open with part of its layout
      // missing.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // These lookups run after jbInit, so they replace the English title and the "OK"/"Cancel"
    // texts that jbInit set.
    setTitle(new mautil().magetResourceMsg("Dialog_UPSCtlPara"));
    this.jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
    this.jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
    jLabelAudibleGroup.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Audible"));
    jLabelAlarmBattery.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_BatAudible"));
    jRadioButtonBatAlarmOn.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_On"));
    jRadioButtonBatAlarmOff.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Silent"));
    jLabelGreenFunction.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_GreenFunction"));
    jRadioButtonGreenFunctionOn.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Yes"));
    jRadioButtonGreenFunctionOff.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_No"));
    jLabelOperationReboot.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_RebootOn"));
    jRadioButtonRebootOn.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Yes"));
    jRadioButtonRebootOff.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_No"));
    jLabelAutoTest.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_AutoTest"));
    jRadioButtonAutoTestOn.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Yes"));
    jRadioButtonAutoTestOff.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_No"));
    jLabelInputType.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_InputType"));
    jLabelRatingVolt.setText(new mautil().magetResourceMsg("Dialog_UPSCtlPara_RatingVolt"));
    jLabelEBM.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_EBM"));

    jLabelOperationGroup.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Operation"));
    jLabelOptionGroup.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_OptionGroup"));


    // Only an administrator can save; Cancel and the window close box stay usable for everyone.
    jButtonOK.setEnabled(Manager2.administrator);
    int tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,728,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    // Only a stored 1 selects On; any other value, such as 0 or a -1 result, selects Off. The next
    // three reads follow the same rule.
    if(tmpInt == 1)
    {
      jRadioButtonGreenFunctionOn.setSelected(true);
      jRadioButtonGreenFunctionOff.setSelected(false);
    }
    else
    {
      jRadioButtonGreenFunctionOn.setSelected(false);
      jRadioButtonGreenFunctionOff.setSelected(true);
    }
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,729,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    if(tmpInt == 1)
    {
      jRadioButtonAutoTestOn.setSelected(true);
      jRadioButtonAutoTestOff.setSelected(false);
    }
    else
    {
      jRadioButtonAutoTestOn.setSelected(false);
      jRadioButtonAutoTestOff.setSelected(true);
    }
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,720,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    if(tmpInt == 1)
    {
      jRadioButtonBatAlarmOn.setSelected(true);
      jRadioButtonBatAlarmOff.setSelected(false);
    }
    else
    {
      jRadioButtonBatAlarmOn.setSelected(false);
      jRadioButtonBatAlarmOff.setSelected(true);
    }
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,722,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    if(tmpInt == 1)
    {
      jRadioButtonRebootOn.setSelected(true);
      jRadioButtonRebootOff.setSelected(false);
    }
    else
    {
      jRadioButtonRebootOn.setSelected(false);
      jRadioButtonRebootOff.setSelected(true);
    }

    // Every entry starts with a three-digit number, which the OK handler relies on when it cuts
    // out the first three characters.
    this.jComboBoxRatingVolt.addItem("110V");
    this.jComboBoxRatingVolt.addItem("120V");
    this.jComboBoxRatingVolt.addItem("127V");
    this.jComboBoxRatingVolt.addItem("220V");
    this.jComboBoxRatingVolt.addItem("230V");
    this.jComboBoxRatingVolt.addItem("240V");
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,504,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    // A rating not in the list, for example 200, builds "200V", which setSelectedItem ignores, so
    // nothing stays selected and pressing OK leaves the rating as it is.
    String tmpString = String.valueOf(tmpInt) + "V";
    try
    {
      // The first item added to an empty JComboBox becomes selected automatically, so without this
      // reset a rating that is not in the list would show as "110V" instead of showing nothing.
      jComboBoxRatingVolt.setSelectedIndex(-1);
      jComboBoxRatingVolt.setSelectedItem(tmpString);
    }
    catch(Exception e)
    {
    }


    // Entries are "0" to "10" in order, so an entry's index equals the number it shows; both this
    // constructor and the OK handler use the index as the stored value.
    this.jComboBoxEBM.addItem("0");
    this.jComboBoxEBM.addItem("1");
    this.jComboBoxEBM.addItem("2");
    this.jComboBoxEBM.addItem("3");
    this.jComboBoxEBM.addItem("4");
    this.jComboBoxEBM.addItem("5");
    this.jComboBoxEBM.addItem("6");
    this.jComboBoxEBM.addItem("7");
    this.jComboBoxEBM.addItem("8");
    this.jComboBoxEBM.addItem("9");
    this.jComboBoxEBM.addItem("10");

    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,813,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    // A value outside 0..10 leaves the automatic first entry "0" selected, so with the EBM row
    // shown, pressing OK writes 0 because the index differs from the stored value.
    if((tmpInt >= 0)&&(tmpInt <= 10))
    { 
      jComboBoxEBM.setSelectedIndex(tmpInt);
    }



    this.jComboBoxInputType.addItem(new mautil().magetResourceMsg("Dialog_UPSCTL_NormalRange"));
    this.jComboBoxInputType.addItem(new mautil().magetResourceMsg("Dialog_UPSCTL_WideRange"));
    this.jComboBoxInputType.addItem(new mautil().magetResourceMsg("Dialog_UPSCTL_Generator"));
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,912,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    // JComboBox.setSelectedIndex throws for anything below -1 or past the last index, and the
    // empty catch then leaves "normal range" (index 0) selected; a stored -1 instead clears the
    // selection.
    try
    {
      jComboBoxInputType.setSelectedIndex(tmpInt);
    }
    catch(Exception e)
    {
    }






    // The groups are built after the selections because each pair already has exactly one button
    // on; from here on the group keeps it that way.
    buttonTypeBatAlarm.add(jRadioButtonBatAlarmOn);
    buttonTypeBatAlarm.add(jRadioButtonBatAlarmOff);
    buttonTypeReboot.add(jRadioButtonRebootOn);
    buttonTypeReboot.add(jRadioButtonRebootOff);
    buttonTypeGreenFunction.add(jRadioButtonGreenFunctionOn);
    buttonTypeGreenFunction.add(jRadioButtonGreenFunctionOff);
    buttonTypeAutoTest.add(jRadioButtonAutoTestOn);
    buttonTypeAutoTest.add(jRadioButtonAutoTestOff);
    // pack sizes the dialog from the XYLayout width of 520 and the height that jbInit chose, so
    // resizing is then switched off to keep the fixed positions valid.
    pack();
    setResizable(false);
  }
  /**
   * Places every control at fixed XYLayout coordinates. The item 730 read has to happen before the
   * height is set and the option rows are added, because both depend on bLongTimeDchgModule.
   */
  private void jbInit() throws Exception
  {
    this.setTitle("UPS Control Parameters");
    jPanel1.setLayout(xYLayout1);
    xYLayout1.setWidth(520);

    // The EBM option is shown unless the long-time discharge module status reads 1
    int tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,730,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    if (tmpInt == 1) 
       bLongTimeDchgModule = false;
    else
       bLongTimeDchgModule = true;

    // The extra 30 pixels make room for the EBM row at y=345 and push the buttons down from 370 to
    // 400.
    if (bLongTimeDchgModule) {
       xYLayout1.setHeight(430);
    } else {
       xYLayout1.setHeight(400);
    }
    jButtonOK.setText("OK");

    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonOK.setNextFocusableComponent(jButtonCancel);
    jButtonOK.setMargin(new Insets(2,2,2,2));
    jButtonOK.setMnemonic('O');

    jButtonOK.addActionListener(new Dialog_UPSCtlSetting3_jButtonOK_actionAdapter(this));
    jButtonCancel.setText("Cancel");

    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setNextFocusableComponent(jButtonOK);
    jButtonCancel.setMargin(new Insets(2,2,2,2));
    jButtonCancel.setMnemonic('C');

    jButtonCancel.addActionListener(new Dialog_UPSCtlSetting3_jButtonCancel_actionAdapter(this));



    // These etched-border labels act as group frames. They are added after the rows they surround,
    // and Swing paints later-added children beneath earlier ones, so the frames stay behind the
    // controls.
    jLabelAudibleSpace.setBorder(BorderFactory.createEtchedBorder());
    jLabelOperationSpace.setBorder(BorderFactory.createEtchedBorder());
    jLabelOptionSpace.setBorder(BorderFactory.createEtchedBorder());


    getContentPane().add(jPanel1, null);
    jPanel1.add(jLabelAudibleGroup,   new XYConstraints(12, 12, 470, 23));

    jPanel1.add(jLabelAlarmBattery,    new XYConstraints(17, 47, 380, 23));
    jPanel1.add(jRadioButtonBatAlarmOn,     new XYConstraints(400, 47, 50, 22));
    jPanel1.add(jRadioButtonBatAlarmOff, new XYConstraints(450, 47, 60, 22));
    // The box spans y 35 to 85, framing the battery-alarm row at y=47.
    jPanel1.add(jLabelAudibleSpace, new XYConstraints(9, 35, 510, 50));

    jPanel1.add(jLabelOperationGroup, new XYConstraints(12, 100, 500, 23));

    jPanel1.add(jLabelGreenFunction, new XYConstraints(17, 135, 380, 23));
    jPanel1.add(jRadioButtonGreenFunctionOn, new XYConstraints(400, 135, 50, 22));
    jPanel1.add(jRadioButtonGreenFunctionOff, new XYConstraints(450, 135, 60, 22));

    jPanel1.add(jLabelOperationReboot, new XYConstraints(17, 165, 380, 23));
    jPanel1.add(jRadioButtonRebootOn, new XYConstraints(400, 165, 50, 22));
    jPanel1.add(jRadioButtonRebootOff, new XYConstraints(450, 165, 60, 22));

    jPanel1.add(jLabelAutoTest, new XYConstraints(17, 195, 380, 23));
    jPanel1.add(jRadioButtonAutoTestOn, new XYConstraints(400, 195, 50, 22));
    jPanel1.add(jRadioButtonAutoTestOff, new XYConstraints(450, 195, 60, 22));

    // The box spans y 123 to 233, framing the three rows at 135, 165 and 195.
    jPanel1.add(jLabelOperationSpace, new XYConstraints(9, 123, 510, 110));

    jPanel1.add(jLabelOptionGroup, new XYConstraints(12, 250, 500, 23));

    jPanel1.add(jLabelInputType, new XYConstraints(17, 285, 400, 23));
    jPanel1.add(jComboBoxInputType, new XYConstraints(370, 285, 140, 23));

    jPanel1.add(jLabelRatingVolt, new XYConstraints(17, 315, 400, 23));
    jPanel1.add(jComboBoxRatingVolt, new XYConstraints(370, 315, 140, 23));

    if (bLongTimeDchgModule) {
       jPanel1.add(jLabelEBM, new XYConstraints(17, 345, 400, 23));
       jPanel1.add(jComboBoxEBM, new XYConstraints(370, 345, 140, 23));
       // With the EBM row shown, the option box spans y 273 to 383 so it covers rows 285, 315 and
       // 345, and the buttons at y=400 fit inside the height of 430.
       jPanel1.add(jLabelOptionSpace, new XYConstraints(9, 273, 510, 110));
       jPanel1.add(jButtonCancel, new XYConstraints(290, 400, 80, 24));
       jPanel1.add(jButtonOK, new XYConstraints(150, 400, 80, 24));
    } else {
       // Without EBM the box is 30 pixels shorter (273 to 353), and the buttons move up to 370
       // inside the height of 400.
       jPanel1.add(jLabelOptionSpace, new XYConstraints(9, 273, 510, 80));
       jPanel1.add(jButtonCancel, new XYConstraints(290, 370, 80, 24));
       jPanel1.add(jButtonOK, new XYConstraints(150, 370, 80, 24));
    }

  }
  /**
   * Closing the window goes through cancel first; the super call still runs, so the dialog's usual
   * close handling also happens.
   */
  protected void processWindowEvent(WindowEvent e)
  {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }
  /**
   * This is the single exit used by Cancel, the close box and the end of a successful OK.
   */
  void cancel()
  {
    System.gc();
    this.dispose();
  }
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == jButtonCancel) {
      cancel();
    }
  }


  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    this.cancel();
  }

  /**
   * Works through up to seven settings in a fixed order: battery alarm, green function, reboot,
   * auto test, input type, rating and EBM. Each one re-reads its stored value, writes through
   * masetUPSInfoData only if the control differs, and then sends that one change before moving to
   * the next.
   */
  void jButtonOK_actionPerformed(ActionEvent e)
  {
    String sCommand;
    boolean bChg = false;

    // The value is read again here instead of reused from the constructor, so the comparison is
    // made against what is stored when OK is pressed.
    int tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,720,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    if(jRadioButtonBatAlarmOn.isSelected())
    {
      if(tmpInt != 1)
      {
        new mautil().masetUPSInfoData(Manager2.osName,720,1,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        bChg = true;
      }
    }
    else
    {
      if(tmpInt == 1)
      {
        new mautil().masetUPSInfoData(Manager2.osName,720,0,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        bChg = true;
      }
    }

    // The battery-alarm change is sent through two masnmputil calls on the remote path, but on the
    // local path only item 112 with value 0 is sent, with no command string, unlike the sections
    // below.
    if (Manager2.ViewBuffer != 0) {
      if (bChg) {
        new masnmputil().masetRemoteCTLAlarm(0,Manager2.selPortIndex,0);
        new masnmputil().masetBatAlarm();
      }
    } else {
      if (bChg) {
        new mautil().masetData(Manager2.osName,112,0,"",Manager2.selPortIndex,Manager2.ViewBuffer);

      }
    }

    // Both are reset between sections so that one setting's change never triggers the send step of
    // the next setting.
    bChg = false;
    sCommand = "";

    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,728,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    if(jRadioButtonGreenFunctionOn.isSelected())
    {
      if(tmpInt != 1)
      {
        new mautil().masetUPSInfoData(Manager2.osName,728,1,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        sCommand = "GR1";
        bChg = true;
      }
    }
    else
    {
      if(tmpInt == 1)
      {
         new mautil().masetUPSInfoData(Manager2.osName,728,0,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
         sCommand = "GR0";
         bChg = true;
      }
    }

    if (Manager2.ViewBuffer != 0) {
      if (bChg) {
        new masnmputil().masetGreenFunction();
      }
    } else {
      if (bChg) {
        // The local path sends item 112 with a code for each section (31 here, then 32 to 36
        // further down), followed by item 119 carrying the command string. Because ViewBuffer is 0
        // in this branch, the literal 0 passed to the second call matches it.
        new mautil().masetData(Manager2.osName,112,31,"",Manager2.selPortIndex,Manager2.ViewBuffer);
        new mautil().masetData(Manager2.osName,119,-1,sCommand,Manager2.selPortIndex,0);

      }
    }


    bChg = false;
    sCommand = "";

    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,722,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    // Same compare-and-write pattern as above: selecting On while the stored value is not 1 writes
    // 1 and builds "AR1", and selecting Off while it is 1 writes 0 and builds "AR0".
    if(jRadioButtonRebootOn.isSelected())
    {
      if(tmpInt != 1)
      {
        new mautil().masetUPSInfoData(Manager2.osName,722,1,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        sCommand = "AR1";
        bChg = true;
      }
    }
    else
    {
      if(tmpInt == 1)
      {
         new mautil().masetUPSInfoData(Manager2.osName,722,0,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
         sCommand = "AR0";
         bChg = true;
      }
    }
    if (Manager2.ViewBuffer != 0) {
      if (bChg) {
        new masnmputil().masetsusEnableReboot();
      }
    } else {
      if (bChg) {
        new mautil().masetData(Manager2.osName,112,32,"",Manager2.selPortIndex,Manager2.ViewBuffer);
        new mautil().masetData(Manager2.osName,119,-1,sCommand,Manager2.selPortIndex,0);

      }
    }


    bChg = false;
    sCommand = "";

    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,729,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    if(jRadioButtonAutoTestOn.isSelected())
    {
      if(tmpInt != 1)
      {
        new mautil().masetUPSInfoData(Manager2.osName,729,1,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        sCommand = "AT1";
        bChg = true;
      }
    }
    else
    {
      if(tmpInt == 1)
      {
         new mautil().masetUPSInfoData(Manager2.osName,729,0,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
         sCommand = "AT0";
         bChg = true;
      }
    }
    if (Manager2.ViewBuffer != 0) {
      if (bChg) {
        new masnmputil().masetupsAutoTest();
      }
    } else {
        if (bChg) {
          new mautil().masetData(Manager2.osName,112,33,"",Manager2.selPortIndex,Manager2.ViewBuffer);
          new mautil().masetData(Manager2.osName,119,-1,sCommand,Manager2.selPortIndex,0);

        }
    }

    bChg = false;
    sCommand = "";
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,912,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    // If the stored value is outside 0..2 it differs from any selection, but the range check below
    // still skips the write when nothing is selected (index -1).
    if(this.jComboBoxInputType.getSelectedIndex() != tmpInt)
    {
      tmpInt = this.jComboBoxInputType.getSelectedIndex();
      if((tmpInt >= 0)&&(tmpInt <= 2))
      {
        new mautil().masetUPSInfoData(Manager2.osName,912,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        // The selected index chooses the command: 0 gives "IPN", 1 gives "IPW", and 2 gives "IPG".
        if(tmpInt == 0)
        {
          sCommand = "IPN";
        }
        else
        {
          if(tmpInt == 1)
          {
            sCommand = "IPW";
          }
          else
          {
            sCommand = "IPG";
          }
        }
        bChg = true;
      }
    }

    if (Manager2.ViewBuffer != 0) {
      if (bChg) {
        new masnmputil().masetupsInputType();
      }
    } else {
        if (bChg) {
          new mautil().masetData(Manager2.osName,112,34,"",Manager2.selPortIndex,Manager2.ViewBuffer);
          new mautil().masetData(Manager2.osName,119,-1,sCommand,Manager2.selPortIndex,0);

        }
    }

    bChg = false;
    sCommand = "";
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,504,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    // When no rating is selected, as happens after an unlisted stored rating, this section changes
    // nothing.
    if(this.jComboBoxRatingVolt.getSelectedIndex() >= 0)
    {
      String tmpString = jComboBoxRatingVolt.getSelectedItem().toString();
      try
      {

        // For "230V", the first three characters give 230, which is compared and stored as a
        // number and sent as "V230"; the catch skips the section if parsing fails.
        int tmpInt2 = Integer.parseInt(tmpString.substring(0,3));
        if(tmpInt != tmpInt2)
        {
          new mautil().masetUPSInfoData(Manager2.osName,504,tmpInt2,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
          sCommand = "V" + tmpString.substring(0,3);
          bChg = true;
        }
      }
      catch(Exception e_setVolt)
      {
      }
    }

    if (Manager2.ViewBuffer != 0) {
      if (bChg) {
        new masnmputil().masetupsRating();
      }
    } else {
        if (bChg) {
          new mautil().masetData(Manager2.osName,112,35,"",Manager2.selPortIndex,Manager2.ViewBuffer);
          new mautil().masetData(Manager2.osName,119,-1,sCommand,Manager2.selPortIndex,0);

        }
    }

    // EBM is saved only when its row was shown, which keeps this handler in line with the layout
    // that jbInit chose.
    if (bLongTimeDchgModule) {
       bChg = false;
       sCommand = "";
       tmpInt = new mautil().magetUPSInfoInt(Manager2.osName,813,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
       if(this.jComboBoxEBM.getSelectedIndex() >= 0)
       {
         int tmpInt2 = this.jComboBoxEBM.getSelectedIndex();
         if(tmpInt != tmpInt2)
         {
           new mautil().masetUPSInfoData(Manager2.osName,813,tmpInt2,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
           // The count is padded to two digits: index 7 builds "EB07", while 10 is already two
           // digits and builds "EB10".
           if(tmpInt2 == 10)
           {
             sCommand = "EB10";
           }
           else
           {
             sCommand = "EB0" + String.valueOf(tmpInt2);
           }
           bChg = true;
         }
       }
       if (Manager2.ViewBuffer !=0) {
         if (bChg) {
           new masnmputil().masetupsEBM();
         }
       } else {
         if (bChg) {
           new mautil().masetData(Manager2.osName,112,36,"",Manager2.selPortIndex,Manager2.ViewBuffer);
           new mautil().masetData(Manager2.osName,119,-1,sCommand,Manager2.selPortIndex,0);
         }
       }
    }

    // The dialog always closes after OK, whether or not any setting changed.
    this.cancel();
  }

}
