/*
 * Lets the user view and edit a UPS's control parameters: input frequency and voltage limits plus
 * six two-way switches, for the port and UPS selected in Manager2. The constructor lays out the
 * widgets through jbInit, localizes the texts, picks the limit ranges from the voltage type and
 * the current low frequency, and loads the current values. Scroll bars and Enter in a field step
 * or clamp values against the same MIN_ and MAX_ fields that the OK handler uses. OK clamps again,
 * stores each value, sends one assembled command remotely or locally depending on
 * Manager2.ViewBuffer, and closes the dialog; Default only resets the fields.
 */
package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

/**
 * All state lives in fields: the widgets, the four last-seen scroll bar positions, the two type
 * codes, and the twelve limit fields that the constructor may narrow.
 */
public class Dialog_UPSCtlSetting extends JDialog implements ActionListener {
  /**
   * Absolute-position layout for jPanel1; jbInit fixes it at 530 by 410, and every widget gets
   * explicit x, y, width and height constraints.
   */
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  JLabel jLabelInputFreqRange = new JLabel();
  JLabel jLabelInputVoltRange = new JLabel();
  JLabel jLabelFreqLowLimit = new JLabel();
  JLabel jLabelVoltLowLimit = new JLabel();
  JLabel jLabelFreqHighLimit = new JLabel();
  JLabel jLabelVoltHighLimit = new JLabel();
  JLabel jLabelFreqLowLimit2 = new JLabel();
  JLabel jLabelVoltLowLimit2 = new JLabel();
  JLabel jLabelFreqHighLimit2 = new JLabel();
  JLabel jLabelVoltHighLimit2 = new JLabel();
  JTextField jTextFieldLowFreq = new JTextField();
  JTextField jTextFieldHighFreq = new JTextField();
  JTextField jTextFieldLowVolt = new JTextField();
  JTextField jTextFieldHighVolt = new JTextField();
  /**
   * The scroll bars hold no setting themselves. Their handlers use only the direction of each
   * change to edit the text field beside them.
   */
  JScrollBar jScrollBarLowFreq = new JScrollBar();
  JScrollBar jScrollBarHighFreq = new JScrollBar();
  JScrollBar jScrollBarLowVolt = new JScrollBar();
  JScrollBar jScrollBarHighVolt = new JScrollBar();

  JLabel jLabelPanelGroup = new JLabel(); // Panel Control
  JLabel jLabelPanelSpace = new JLabel();
  JLabel jLabelPanelKeyOn = new JLabel();
  JLabel jLabelPanelKeyOff = new JLabel();
  JLabel jLabelPanelKeyOn2 = new JLabel();
  JLabel jLabelPanelKeyOff2 = new JLabel();
  /**
   * The radio buttons come in Yes/No or On/Off pairs, and each pair is joined by one of the
   * ButtonGroups below only after the constructor has loaded its state.
   */
  JRadioButton jRadioButtonKeyOnYes = new JRadioButton();
  JRadioButton jRadioButtonKeyOnNo = new JRadioButton();
  JRadioButton jRadioButtonKeyOffYes = new JRadioButton();
  JRadioButton jRadioButtonKeyOffNo = new JRadioButton();
  ButtonGroup buttonTypeKeyOn = new ButtonGroup();
  ButtonGroup buttonTypeKeyOff = new ButtonGroup();

  JLabel jLabelAudibleGroup = new JLabel(); // Audible
  JLabel jLabelAlarmBypass = new JLabel();
  JLabel jLabelAlarmBattery = new JLabel();
  JRadioButton jRadioButtonBypassAlarmOn = new JRadioButton();
  JRadioButton jRadioButtonBypassAlarmOff = new JRadioButton();
  JRadioButton jRadioButtonBatAlarmOn = new JRadioButton();
  JRadioButton jRadioButtonBatAlarmOff = new JRadioButton();
  ButtonGroup buttonTypeBypassAlarm = new ButtonGroup();
  ButtonGroup buttonTypeBatAlarm = new ButtonGroup();
  JLabel jLabelAudibleSpace = new JLabel();

  JLabel jLabelOperationGroup = new JLabel(); // Operation
  JLabel jLabelOperationSpace = new JLabel();
  JLabel jLabelOperationReboot = new JLabel();
  JLabel jLabelOperationBypass = new JLabel();
  JRadioButton jRadioButtonBypassOn = new JRadioButton();
  JRadioButton jRadioButtonBypassOff = new JRadioButton();
  JRadioButton jRadioButtonRebootOn = new JRadioButton();
  JRadioButton jRadioButtonRebootOff = new JRadioButton();
  ButtonGroup buttonTypeBypass = new ButtonGroup();
  ButtonGroup buttonTypeReboot = new ButtonGroup();

  /**
   * Last position seen for each scroll bar, starting at the bars' initial value 0. A handler
   * compares the new position with it to choose the step direction, then stores the new position.
   */
  int scrollBarFreqLow = 0;
  int scrollBarFreqHigh = 0;
  int scrollBarVoltLow = 0;
  int scrollBarVoltHigh = 0;
  /**
   * Voltage type read from the UPS. Values 1 and 2 select narrower voltage ranges; any other value
   * keeps the initial ones.
   */
  int iVoltType = 0;
  /**
   * Set to 0 when the low frequency limit read at start is below 500 (50.0), otherwise 1. Type 1
   * shifts the frequency ranges up by 10.0.
   */
  int iFreqType = 0;
  /**
   * Frequency limits are in tenths, so 400 to 490 means 40.0 to 49.0. The initial values serve
   * frequency type 0, and the constructor replaces them for type 1; handlers divide by 10.0 to
   * compare them with the parsed text.
   */
  int MIN_LOW_FREQ=400;
  int MAX_LOW_FREQ=490;
  int DEF_LOW_FREQ=460;
  int MIN_HIGH_FREQ=510;
  int MAX_HIGH_FREQ=600;
  int DEF_HIGH_FREQ=540;
  /**
   * Voltage limits are whole units; these initial values serve any voltage type other than 1 or 2.
   */
  int MIN_LOW_VOLT=80;
  int MAX_LOW_VOLT=219;
  int DEF_LOW_VOLT=80;
  int MIN_HIGH_VOLT=221;
  int MAX_HIGH_VOLT=286;
  int DEF_HIGH_VOLT=264;

  JButton jButtonDefault = new JButton();
  /**
   * Order matters here: jbInit must build the widgets before their texts are replaced, the range
   * labels must hold their localized text before ranges are spliced in, and the limit fields must
   * be settled before the current values are loaded.
   */
  public Dialog_UPSCtlSetting(Frame parent) {
    super(parent);
    // Needed so processWindowEvent receives window events, since no WindowListener is added.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // A layout failure is only printed, and the constructor carries on with whatever widgets were
    // set up.
    try {
      jbInit();
    }catch (Exception e) {
      e.printStackTrace();
    }

    // When a remote buffer is viewed, the group data for this UPS is requested before any of the
    // item reads below.
    if (Manager2.ViewBuffer != 0) 
      new masnmputil().magetRemoteGroupData(23,Manager2.selPortIndex,Manager2.selUPSIndex);

    // Each localized text overwrites the English text set in jbInit, and one key is reused for
    // both members of a label or radio pair.
    setTitle(new mautil().magetResourceMsg("Dialog_UPSCtlPara"));
    jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
    jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
    jButtonDefault.setText(new mautil().magetResourceMsg("DialogDefault"));
    jLabelInputFreqRange.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_FreqRange"));
    jLabelInputVoltRange.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_VoltRange"));
    jLabelFreqLowLimit.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_LowLimitFreq"));
    jLabelFreqHighLimit.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_HighLimitFreq"));
    jLabelVoltLowLimit.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_LowLimitVolt"));
    jLabelVoltHighLimit.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_HighLimitVolt"));
    jLabelFreqLowLimit2.setText(new mautil().magetResourceMsg("MainLayout5Hz"));
    jLabelFreqHighLimit2.setText(new mautil().magetResourceMsg("MainLayout5Hz"));
    jLabelVoltLowLimit2.setText(new mautil().magetResourceMsg("MainBatteryV"));
    jLabelVoltHighLimit2.setText(new mautil().magetResourceMsg("MainBatteryV"));
    jLabelPanelGroup.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Panel"));
    jLabelPanelKeyOff.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_OFFKey1"));
    jLabelPanelKeyOn.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_ONKey1"));
    jLabelPanelKeyOff2.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_OFFKey2"));
    jLabelPanelKeyOn2.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_ONKey2"));
    jRadioButtonKeyOnYes.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Yes"));
    jRadioButtonKeyOnNo.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_No"));
    jRadioButtonKeyOffYes.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Yes"));
    jRadioButtonKeyOffNo.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_No"));
    jLabelAudibleGroup.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Audible"));
    jLabelAlarmBypass.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_BypassAudible"));
    jLabelAlarmBattery.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_BatAudible"));
    jRadioButtonBypassAlarmOn.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_On"));
    jRadioButtonBypassAlarmOff.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Silent"));
    jRadioButtonBatAlarmOn.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_On"));
    jRadioButtonBatAlarmOff.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Silent"));
    jLabelOperationGroup.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Operation"));
    jLabelOperationReboot.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_RebootOn"));
    jLabelOperationBypass.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_BypassOn"));
    jRadioButtonRebootOn.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Yes"));
    jRadioButtonRebootOff.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_No"));
    jRadioButtonBypassOn.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_Yes"));
    jRadioButtonBypassOff.setText(new mautil().magetResourceMsg("Dialog_UPSCTL_No"));

    // voltage type selects the voltage limits, current low frequency limit selects the frequency range
    iVoltType =  new mautil().magetUPSInfoInt(Manager2.osName, 508, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    // Reads the low frequency limit in tenths only to pick the frequency type; it is read again
    // further down for display. For example, 460 gives type 0 and 560 gives type 1.
    int tmpInt =  new mautil().magetUPSInfoInt(Manager2.osName, 713, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);

    if(tmpInt < 500)
        iFreqType = 0;
    else 
        iFreqType = 1;

    // Each range label keeps its text up to the first '(' and gets the type's range appended, so a
    // text 'X (a -- b)' becomes 'X (140 -- 209)'. A label without '(' keeps its text, but the
    // limits still change.
    if (iVoltType ==1) {
        tmpInt = jLabelVoltLowLimit.getText().indexOf("(",0 );
        if(tmpInt !=-1) {
          String tmpString = jLabelVoltLowLimit.getText().substring(0,tmpInt);
          tmpString += "(140 -- 209)";
          jLabelVoltLowLimit.setText(tmpString);
        }
        tmpInt = jLabelVoltHighLimit.getText().indexOf("(",0 );
        if(tmpInt !=-1) {
          String tmpString = jLabelVoltHighLimit.getText().substring(0,tmpInt);
          tmpString += "(231 -- 261)";
          jLabelVoltHighLimit.setText(tmpString);
        }
        MIN_LOW_VOLT=140;
        MAX_LOW_VOLT=209;
        DEF_LOW_VOLT=176;
        MIN_HIGH_VOLT=231;
        MAX_HIGH_VOLT=261;
        DEF_HIGH_VOLT=261;
    }
    else if (iVoltType ==2){
        tmpInt = jLabelVoltLowLimit.getText().indexOf("(",0 );
        if(tmpInt !=-1) {
          String tmpString = jLabelVoltLowLimit.getText().substring(0,tmpInt);
          tmpString += "(40 -- 110)";
          jLabelVoltLowLimit.setText(tmpString);
        }
        tmpInt = jLabelVoltHighLimit.getText().indexOf("(",0 );
        if(tmpInt !=-1) {
          String tmpString = jLabelVoltHighLimit.getText().substring(0,tmpInt);
          tmpString += "(110 -- 132)";
          jLabelVoltHighLimit.setText(tmpString);
        }
        // Type 2 uses the lowest ranges, 40 to 110 and 110 to 132, with defaults 50 and 132.
        MIN_LOW_VOLT=40;
        MAX_LOW_VOLT=110;
        DEF_LOW_VOLT=50;
        MIN_HIGH_VOLT=110;
        MAX_HIGH_VOLT=132;
        DEF_HIGH_VOLT=132;

    }

    // Frequency type 1 moves every frequency limit up by 100 tenths. For example, the low range
    // 40.0 to 49.0 becomes 50.0 to 59.0 and the low default 46.0 becomes 56.0.
    if (iFreqType ==1) {
        tmpInt = jLabelFreqLowLimit.getText().indexOf("(",0 );
        if(tmpInt !=-1) {
          String tmpString = jLabelFreqLowLimit.getText().substring(0,tmpInt);
          tmpString += "(50.0 -- 59.0)";
          jLabelFreqLowLimit.setText(tmpString);
        }
        tmpInt = jLabelFreqHighLimit.getText().indexOf("(",0 );
        if(tmpInt !=-1) {
          String tmpString = jLabelFreqHighLimit.getText().substring(0,tmpInt);
          tmpString += "(61.0 -- 70.0)";
          jLabelFreqHighLimit.setText(tmpString);
        }
        MIN_LOW_FREQ=500;
        MAX_LOW_FREQ=590;
        DEF_LOW_FREQ=560;
        MIN_HIGH_FREQ=610;
        MAX_HIGH_FREQ=700;
        DEF_HIGH_FREQ=640;
    }


    // Only an administrator can press OK; Cancel and Default stay usable, so the values can still
    // be viewed.
    jButtonOK.setEnabled(Manager2.administrator);
    String tmpString;
    // Frequencies arrive in tenths and are shown with one decimal through integer division and
    // remainder, so 463 gives '46' + '.' + '3' = '46.3'.
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 713, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    tmpString = String.valueOf(tmpInt/10);
    tmpString+= ".";
    tmpString +=String.valueOf(tmpInt%10);
    jTextFieldLowFreq.setText(tmpString);
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 714, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    tmpString = String.valueOf(tmpInt/10);
    tmpString+= ".";
    tmpString +=String.valueOf(tmpInt%10);
    jTextFieldHighFreq.setText(tmpString);
    // Voltages are shown as whole numbers without scaling.
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 715, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    tmpString = String.valueOf(tmpInt);
    jTextFieldLowVolt.setText(tmpString);
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 716, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    tmpString = String.valueOf(tmpInt);
    jTextFieldHighVolt.setText(tmpString);
    // A switch item counts as on only when it equals 1; any other value selects the No or Off
    // button. Both buttons of a pair are set because the groups do not exist yet.
    tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 717, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    if( tmpInt == 1) {
        jRadioButtonKeyOffYes.setSelected(true);
        jRadioButtonKeyOffNo.setSelected(false);
    }
    else {
        jRadioButtonKeyOffYes.setSelected(false);
        jRadioButtonKeyOffNo.setSelected(true);
    }
    tmpInt= new mautil().magetUPSInfoInt(Manager2.osName, 718, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    if( tmpInt == 1) {
        jRadioButtonKeyOnYes.setSelected(true);
        jRadioButtonKeyOnNo.setSelected(false);
    }
    else {
        jRadioButtonKeyOnYes.setSelected(false);
        jRadioButtonKeyOnNo.setSelected(true);
    }
    tmpInt= new mautil().magetUPSInfoInt(Manager2.osName, 719, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    if( tmpInt == 1) {
        jRadioButtonBypassAlarmOn.setSelected(true);
        jRadioButtonBypassAlarmOff.setSelected(false);
    }
    else {
        jRadioButtonBypassAlarmOn.setSelected(false);
        jRadioButtonBypassAlarmOff.setSelected(true);
    }
    tmpInt= new mautil().magetUPSInfoInt(Manager2.osName, 720, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    if( tmpInt == 1) {
        jRadioButtonBatAlarmOn.setSelected(true);
        jRadioButtonBatAlarmOff.setSelected(false);
    }
    else {
        jRadioButtonBatAlarmOn.setSelected(false);
        jRadioButtonBatAlarmOff.setSelected(true);
    }
    tmpInt= new mautil().magetUPSInfoInt(Manager2.osName, 721, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    if( tmpInt == 1) {
        jRadioButtonBypassOn.setSelected(true);
        jRadioButtonBypassOff.setSelected(false);
    }
    else {
        jRadioButtonBypassOn.setSelected(false);
        jRadioButtonBypassOff.setSelected(true);
    }
    tmpInt= new mautil().magetUPSInfoInt(Manager2.osName, 722, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    if( tmpInt == 1) {
        jRadioButtonRebootOn.setSelected(true);
        jRadioButtonRebootOff.setSelected(false);
    }
    else {
        jRadioButtonRebootOn.setSelected(false);
        jRadioButtonRebootOff.setSelected(true);
    }

    // The groups are formed only now, after exactly one button of each pair was selected above, so
    // adding them causes no conflict. From here on, selecting one button clears its partner.
    buttonTypeKeyOn.add(jRadioButtonKeyOnYes);
    buttonTypeKeyOn.add(jRadioButtonKeyOnNo);
    buttonTypeKeyOff.add(jRadioButtonKeyOffYes);
    buttonTypeKeyOff.add(jRadioButtonKeyOffNo);
    buttonTypeBypassAlarm.add(jRadioButtonBypassAlarmOn);
    buttonTypeBypassAlarm.add(jRadioButtonBypassAlarmOff);
    buttonTypeBatAlarm.add(jRadioButtonBatAlarmOn);
    buttonTypeBatAlarm.add(jRadioButtonBatAlarmOff);
    buttonTypeBypass.add(jRadioButtonBypassOn);
    buttonTypeBypass.add(jRadioButtonBypassOff);
    buttonTypeReboot.add(jRadioButtonRebootOn);
    buttonTypeReboot.add(jRadioButtonRebootOff);

    // Four columns fit texts such as '46.0', the format the frequency paths produce.
    jTextFieldLowFreq.setColumns(4);
    jTextFieldHighFreq.setColumns(4);
    // pack sizes the dialog to the 530 by 410 panel set up in jbInit.
    pack();
    setResizable(false);
  }
  /**
   * Builds the fixed layout and wires the listeners; the constructor later replaces its English
   * texts, its initial field values and its radio selections.
   */
  private void jbInit() throws Exception {
    setTitle("UPS Control Parameters");
    jPanel1.setLayout(xYLayout1);
    xYLayout1.setWidth(530);
    xYLayout1.setHeight(410);
    jButtonOK.setText("OK");
    jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
    // The three buttons form a focus cycle: OK, then Cancel, then Default, then back to OK.
    jButtonOK.setNextFocusableComponent(jButtonCancel);
    jButtonOK.setMargin(new Insets(2, 2, 2, 2));
    jButtonOK.setMnemonic('O');
    jButtonOK.addActionListener(new Dialog_UPSCtlSetting_jButtonOK_actionAdapter(this));
    jButtonCancel.setText("Cancel");
    jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonCancel.setNextFocusableComponent(jButtonDefault);
    jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.addActionListener(new Dialog_UPSCtlSetting_jButtonCancel_actionAdapter(this));
    jButtonDefault.setText("Default");
    jButtonDefault.setBorder(BorderFactory.createRaisedBevelBorder());
    jButtonDefault.setNextFocusableComponent(jButtonOK);
    jButtonDefault.setMargin(new Insets(2, 2, 2, 2));
    jButtonDefault.setMnemonic('D');
    jButtonDefault.addActionListener(new Dialog_UPSCtlSetting_jButtonDefault_actionAdapter(this));
    jLabelPanelGroup.setText("Panel Control");
    jLabelPanelSpace.setBorder(BorderFactory.createEtchedBorder());
    // Pressing Enter in a text field fires its action listener, which clamps and reformats that
    // field.
    jTextFieldLowFreq.setText("46.0");
    jTextFieldLowFreq.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jTextFieldLowFreq_actionPerformed(e);
      }
    });
    jTextFieldHighFreq.setText("54.0");
    jTextFieldHighFreq.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jTextFieldHighFreq_actionPerformed(e);
      }
    });
    jTextFieldLowVolt.setText("80");
    jTextFieldLowVolt.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jTextFieldLowVolt_actionPerformed(e);
      }
    });
    jTextFieldHighVolt.setText("264");
    jTextFieldHighVolt.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jTextFieldHighVolt_actionPerformed(e);
      }
    });
    // Each scroll bar spans -1000 to 1000, starts at 0 and has unit increment -1. Its handler
    // ignores the position itself and uses only whether it rose or fell since the last event.
    jScrollBarLowFreq.addAdjustmentListener(new AdjustmentListener()
    {
      public void adjustmentValueChanged(AdjustmentEvent e)
      {
        jScrollBarLowFreq_adjustmentValueChanged(e);
      }
    });
    jScrollBarLowFreq.setValue(0);
    jScrollBarLowFreq.setUnitIncrement( -1);
    jScrollBarLowFreq.setMaximum(1000);
    jScrollBarLowFreq.setMinimum( -1000);
    jScrollBarHighFreq.setValue(0);
    jScrollBarHighFreq.setUnitIncrement( -1);
    jScrollBarHighFreq.setMaximum(1000);
    jScrollBarHighFreq.setMinimum( -1000);
    jScrollBarHighFreq.addAdjustmentListener(new AdjustmentListener()
    {
      public void adjustmentValueChanged(AdjustmentEvent e)
      {
        jScrollBarHighFreq_adjustmentValueChanged(e);
      }
    });
    jScrollBarLowVolt.setValue(0);
    jScrollBarLowVolt.setUnitIncrement(-1);
    jScrollBarLowVolt.setMaximum(1000);
    jScrollBarLowVolt.setMinimum(-1000);
    jScrollBarLowVolt.addAdjustmentListener(new AdjustmentListener()
    {
      public void adjustmentValueChanged(AdjustmentEvent e)
      {
        jScrollBarLowVolt_adjustmentValueChanged(e);
      }
    });
    jScrollBarHighVolt.setValue(0);
    jScrollBarHighVolt.setUnitIncrement( -1);
    jScrollBarHighVolt.setMaximum(1000);
    jScrollBarHighVolt.setMinimum( -1000);
    jScrollBarHighVolt.addAdjustmentListener(new AdjustmentListener()
    {
      public void adjustmentValueChanged(AdjustmentEvent e)
      {
        jScrollBarHighVolt_adjustmentValueChanged(e);
      }
    });
    jLabelPanelSpace.setBorder(BorderFactory.createEtchedBorder());
    jLabelAudibleSpace.setBorder(BorderFactory.createEtchedBorder());
    jLabelOperationSpace.setBorder(BorderFactory.createEtchedBorder());
    // All switches start on Yes or On, and the constructor later sets each one from the UPS.
    jRadioButtonKeyOffYes.setSelected(true);
    jRadioButtonKeyOnYes.setSelected(true);
    jRadioButtonBypassAlarmOn.setSelected(true);
    jRadioButtonBatAlarmOn.setSelected(true);
    jRadioButtonBypassOn.setSelected(true);
    jRadioButtonRebootOn.setSelected(true);
    getContentPane().add(jPanel1, null);
    jPanel1.add(jLabelInputFreqRange, new XYConstraints(12, 12, 240, 23));
    jPanel1.add(jLabelInputVoltRange, new XYConstraints(12, 60, 240, 23));
    jPanel1.add(jLabelFreqLowLimit, new XYConstraints(252, 12, 180, 22));
    jPanel1.add(jLabelFreqHighLimit, new XYConstraints(252, 36, 180, 22));
    jPanel1.add(jLabelVoltLowLimit, new XYConstraints(252, 60, 180, 22));
    jPanel1.add(jLabelVoltHighLimit, new XYConstraints(252, 84, 180, 22));


    jPanel1.add(jTextFieldLowFreq, new XYConstraints(444, 12, 36, 22));
    jPanel1.add(jTextFieldHighFreq, new XYConstraints(444, 36, 36, 22));
    jPanel1.add(jTextFieldLowVolt, new XYConstraints(444, 60, 36, 22));
    jPanel1.add(jTextFieldHighVolt, new XYConstraints(444, 84, 36, 22));

    jPanel1.add(jScrollBarLowFreq, new XYConstraints(480, 12, 12, 23));
    jPanel1.add(jScrollBarHighFreq, new XYConstraints(480, 36, 12, 23));
    jPanel1.add(jScrollBarLowVolt, new XYConstraints(480, 60, 12, 23));
    jPanel1.add(jScrollBarHighVolt, new XYConstraints(480, 84, 12, 23));
    jPanel1.add(jLabelFreqLowLimit2, new XYConstraints(500, 12, 26, 22));
    jPanel1.add(jLabelFreqHighLimit2, new XYConstraints(500, 36, 26, 22));
    jPanel1.add(jLabelVoltLowLimit2, new XYConstraints(500, 60, 26, 22));
    jPanel1.add(jLabelVoltHighLimit2, new XYConstraints(500, 84, 26, 22));

    jPanel1.add(jLabelPanelGroup, new XYConstraints(12, 108, 500, 23));
    jPanel1.add(jLabelPanelKeyOff, new XYConstraints(17, 132, 380, 22));
    jPanel1.add(jLabelPanelKeyOn, new XYConstraints(17, 176, 380, 22));
    jPanel1.add(jLabelPanelKeyOff2, new XYConstraints(17, 152, 380, 22));
    jPanel1.add(jLabelPanelKeyOn2, new XYConstraints(17, 198, 380, 22));
    jPanel1.add(jRadioButtonKeyOffYes, new XYConstraints(400, 132, 50, 22));
    jPanel1.add(jRadioButtonKeyOffNo, new XYConstraints(450, 132, 60, 22));
    jPanel1.add(jRadioButtonKeyOnYes, new XYConstraints(400, 176, 50, 22));
    jPanel1.add(jRadioButtonKeyOnNo, new XYConstraints(450, 176, 60, 22));
    // Empty etched labels, sized to surround each group's rows, serve as frames.
    jPanel1.add(jLabelPanelSpace, new XYConstraints(9, 127, 510, 92));

    jPanel1.add(jLabelAudibleGroup, new XYConstraints(12, 224, 500, 23));
    jPanel1.add(jLabelAlarmBypass, new XYConstraints(17, 250, 380, 23));
    jPanel1.add(jLabelAlarmBattery, new XYConstraints(17, 273, 380, 23));
    jPanel1.add(jRadioButtonBypassAlarmOn, new XYConstraints(400, 250, 50, 22));
    jPanel1.add(jRadioButtonBypassAlarmOff, new XYConstraints(450, 250, 60, 22));
    jPanel1.add(jRadioButtonBatAlarmOn, new XYConstraints(400, 273, 50, 22));
    jPanel1.add(jRadioButtonBatAlarmOff, new XYConstraints(450, 273, 60, 22));
    jPanel1.add(jLabelAudibleSpace, new XYConstraints(9, 245, 510, 52));

    jPanel1.add(jLabelOperationGroup, new XYConstraints(12, 300, 500, 23));
    jPanel1.add(jLabelOperationBypass, new XYConstraints(17, 323, 380, 23));
    jPanel1.add(jLabelOperationReboot, new XYConstraints(17, 343, 380, 23));
    jPanel1.add(jRadioButtonBypassOn, new XYConstraints(400, 323, 50, 22));
    jPanel1.add(jRadioButtonBypassOff, new XYConstraints(450, 323, 60, 22));
    jPanel1.add(jRadioButtonRebootOn, new XYConstraints(400, 343, 50, 22));
    jPanel1.add(jRadioButtonRebootOff, new XYConstraints(450, 343, 60, 22));
    jPanel1.add(jLabelOperationSpace, new XYConstraints(9, 318, 510, 50));

    // On screen the buttons run Default, OK, Cancel from left to right, set by their x values and
    // not by the order they are added.
    jPanel1.add(jButtonDefault, new XYConstraints(65, 376, 100, 24));
    jPanel1.add(jButtonCancel, new XYConstraints(365, 376, 100, 24));
    jPanel1.add(jButtonOK, new XYConstraints(215, 376, 100, 24));

  }
  /**
   * Closing the window runs the same cleanup as Cancel before the default handling continues.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() ==WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  void cancel() {
    // Requests garbage collection, then disposes; nothing is written to the UPS on this path.
    System.gc();
    dispose();
  }
  /**
   * Closes only for events coming from the cancel button; other sources are ignored.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() ==jButtonCancel) {
      cancel();
    }
  }
  void jButtonCancel_actionPerformed(ActionEvent e) {
    cancel();
  }

  /**
   * Builds the command in three parts. First comes the limit section 'PS<low>G<high>L<low
   * volt>H<high volt>'. Then comes 'E' plus the letters of switches that are on, then 'D' plus the
   * letters of those that are off, each prefix added only when it has letters. With 46.0, 54.0,
   * 80, 264 and all switches on, the result is 'PS46.0G54.0L080H264EPBKCRO'. Each value is also
   * stored as its own item before the command is sent.
   */
  void jButtonOK_actionPerformed(ActionEvent e) {
    String dataString;
    int tmpInt;
    String string;
    String enableString = "";
    String disableString = "";

    // collect all data

    //Freq Low Limit
    float value;
    dataString = "PS";
    try{
       // Unparsable text falls back to the default and out-of-range text is clamped. For type 0,
       // an empty field becomes 46.0 and '55' becomes 49.0.
       value = Float.valueOf(jTextFieldLowFreq.getText());
    }
    catch (NumberFormatException nfe) {
       value = (float) (DEF_LOW_FREQ/10.0);
    }

    if(value > (float) (MAX_LOW_FREQ/10.0)) 
        value = (float)(MAX_LOW_FREQ/10.0);
    else if(value < (float) (MIN_LOW_FREQ/10.0)) 
        value = (float)(MIN_LOW_FREQ/10.0);

    // Inside the clamp range the value has two digits before the point, so the first four
    // characters keep exactly one decimal by truncation; 46.37 gives '46.3'.
    string = String.valueOf(value);
    string = string.substring(0,4);
    dataString += String.valueOf(string);
    // The frequency is stored in tenths, e.g. 46.0 becomes 460; the tenths are taken from the text
    // sent in the command, rounded, so the stored value matches it.
    tmpInt = (int)Math.round(Float.parseFloat(string)*10.0);
    // Stores the value under the same item the constructor read to fill this field.
    new mautil().masetUPSInfoData(Manager2.osName, 713, tmpInt, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);

    //Freq High limit
    try{
       // The high limit follows the same parse, clamp and truncate steps; with type 0, '70' is
       // clamped to 60.0 and sent as 'G60.0'.
       value = Float.valueOf(jTextFieldHighFreq.getText());
    }
    catch (NumberFormatException nfe) {
       value = (float) (DEF_HIGH_FREQ/10.0);
    }

    if(value > (float) (MAX_HIGH_FREQ/10.0)) 
        value = (float)(MAX_HIGH_FREQ/10.0);
    else if(value < (float) (MIN_HIGH_FREQ/10.0)) 
        value = (float)(MIN_HIGH_FREQ/10.0);

    string = String.valueOf(value);
    string = string.substring(0,4);
    dataString += "G";
    dataString += String.valueOf(string);
    // Stored in tenths from the sent text, so '60.0' gives 600.
    tmpInt = (int)Math.round(Float.parseFloat(string)*10.0);
    new mautil().masetUPSInfoData(Manager2.osName, 714, tmpInt, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);

    //Volt Low Limit
    try{
       // Voltages use integer parsing, so text such as '80.5' counts as unparsable and is replaced
       // by the default.
       tmpInt = Integer.parseInt(jTextFieldLowVolt.getText());
    }
    catch(NumberFormatException nfe){
       tmpInt = DEF_LOW_VOLT;
    }

    if(tmpInt > MAX_LOW_VOLT) 
        tmpInt = MAX_LOW_VOLT;
    else if(tmpInt < MIN_LOW_VOLT) 
        tmpInt = MIN_LOW_VOLT;

    // Values below 100 are zero-padded to three digits, so 80 gives 'L080' and 176 gives 'L176'.
    // The high value needs no padding because every high minimum is at least 110.
    if(tmpInt < 100) {
        dataString += "L0";
        dataString += String.valueOf(tmpInt);
    }
    else {
        dataString += "L";
        dataString += String.valueOf(tmpInt);
    }

    new mautil().masetUPSInfoData(Manager2.osName, 715, tmpInt, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);

    //Volt High limit
    try{
       tmpInt = Integer.parseInt(jTextFieldHighVolt.getText());
    }
    catch(NumberFormatException nfe){
       tmpInt = DEF_HIGH_VOLT;
    }

    // Clamped like the low value; for example, 300 becomes 286 for the initial voltage type.
    if(tmpInt > MAX_HIGH_VOLT) 
        tmpInt = MAX_HIGH_VOLT;
    else if(tmpInt < MIN_HIGH_VOLT) 
        tmpInt = MIN_HIGH_VOLT;

    dataString += "H";
    dataString += String.valueOf(tmpInt);
    new mautil().masetUPSInfoData(Manager2.osName, 716, tmpInt, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);

    // Each switch adds one letter to either the enable or the disable string and is stored as 1 or
    // 0. The letter order P, B, K, C, R, O is their order in the command.
    if (jRadioButtonBypassAlarmOn.isSelected()) {
        enableString += "P";
        new mautil().masetUPSInfoData(Manager2.osName, 719, 1, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }
    else {
        disableString += "P";
        new mautil().masetUPSInfoData(Manager2.osName, 719, 0, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }

    if(jRadioButtonBatAlarmOn.isSelected()) {
        enableString += "B";
        new mautil().masetUPSInfoData(Manager2.osName, 720, 1, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }
    else {
        disableString += "B";
        new mautil().masetUPSInfoData(Manager2.osName, 720, 0, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }

    if(jRadioButtonKeyOffYes.isSelected()) {
        enableString += "K";
        new mautil().masetUPSInfoData(Manager2.osName, 717, 1, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }
    else {
        disableString += "K";
        new mautil().masetUPSInfoData(Manager2.osName, 717, 0, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }

    if(jRadioButtonKeyOnYes.isSelected()) {
        enableString += "C";
        new mautil().masetUPSInfoData(Manager2.osName, 718, 1, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }
    else {
        disableString += "C";
        new mautil().masetUPSInfoData(Manager2.osName, 718,0 , "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }

    if(jRadioButtonRebootOn.isSelected()) {
        enableString += "R";
        new mautil().masetUPSInfoData(Manager2.osName, 722, 1, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }
    else {
        disableString += "R";
        new mautil().masetUPSInfoData(Manager2.osName, 722, 0, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }

    if(jRadioButtonBypassOn.isSelected()) {
        enableString += "O";
        new mautil().masetUPSInfoData(Manager2.osName, 721, 1, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }
    else {
        disableString += "O";
        new mautil().masetUPSInfoData(Manager2.osName, 721, 0, "", -1L,Manager2.selPortIndex,Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }

    // Both strings cannot be empty at once, because each of the six switches adds a letter to one
    // of them.
    if(!enableString.equals("")) enableString = "E"+String.valueOf(enableString);
    if(!disableString.equals("")) disableString = "D"+String.valueOf(disableString);

    string = String.valueOf(dataString);
    string += String.valueOf(enableString);
    string += String.valueOf(disableString);

    // send the command: remotely when viewing a remote buffer, otherwise locally
   if (Manager2.ViewBuffer != 0) {
      // The remote path sends only the string; the per-item writes above have already been made in
      // either case.
      new masnmputil().masetRemoteLongCommand(string, Manager2.selPortIndex, Manager2.selUPSIndex);
   }
    else{

      // Locally, the fixed-value write goes first, and the command string travels only in the
      // second call.
      new mautil().masetData(Manager2.osName, 112, 6, "", Manager2.selPortIndex, Manager2.ViewBuffer);
      new mautil().masetData(Manager2.osName, 119, -1, string, Manager2.selPortIndex, Manager2.ViewBuffer);
   }

    // close dialog
    cancel();
  }

  /**
   * Resets only the fields and radio buttons; nothing reaches the UPS until OK. The texts match
   * the DEF_ values for the current types: voltage type 1 gives '176' and '261', and frequency
   * type 1 gives '56.0' and '64.0'. Selecting one button clears its partner through its
   * ButtonGroup.
   */
  void jButtonDefault_actionPerformed(ActionEvent e) {
    // Type 1 sets the key-off switch to No and the bypass switch to Yes. The other types set them
    // the other way round.
    if(iVoltType == 1) {
        jTextFieldLowVolt.setText("176");
        jTextFieldHighVolt.setText("261");
        jRadioButtonKeyOffNo.setSelected(true);
        jRadioButtonBypassOn.setSelected(true);
    }
    else if (iVoltType == 2) {
        jTextFieldLowVolt.setText("50");
        jTextFieldHighVolt.setText("132");
        jRadioButtonKeyOffYes.setSelected(true);
        jRadioButtonBypassOff.setSelected(true);
    }
    else {
        jTextFieldLowVolt.setText("80");
        jTextFieldHighVolt.setText("264");
        jRadioButtonKeyOffYes.setSelected(true);
        jRadioButtonBypassOff.setSelected(true);
    }
    if(iFreqType == 1) {
      jTextFieldLowFreq.setText("56.0");
      jTextFieldHighFreq.setText("64.0");
    }
    else {
      jTextFieldLowFreq.setText("46.0");
      jTextFieldHighFreq.setText("54.0");
    }
    // The remaining four switches default to Yes or On for every type.
    jRadioButtonKeyOnYes.setSelected(true);
    jRadioButtonBypassAlarmOn.setSelected(true);
    jRadioButtonBatAlarmOn.setSelected(true);
    jRadioButtonRebootOn.setSelected(true);
  }

  /**
   * Moves the low frequency by 0.1 in the direction the bar moved since the last event, then
   * clamps it; an unchanged position only reformats. Float sums such as 46.0 + 0.1 need not land
   * exactly on 46.1, and a result just below it would truncate to '46.0'. Adding 0.05 first gives
   * about 46.15, which truncates to '46.1'.
   */
  void jScrollBarLowFreq_adjustmentValueChanged(AdjustmentEvent e) {
    float value;
    int tmpInt;
    try {
       value = Float.valueOf(jTextFieldLowFreq.getText()).floatValue();
    }
    catch (NumberFormatException nfe) {
       // Unparsable text restarts from the default; for type 0, an empty field becomes 46.0 before
       // the step.
       value = (float) (DEF_LOW_FREQ/10.0);
    }
    tmpInt =  jScrollBarLowFreq.getValue();
    if(tmpInt > scrollBarFreqLow) {
       value +=(float)0.1;
       if (value > (float) (MAX_LOW_FREQ/10.0)) value = (float) (MAX_LOW_FREQ/10.0); 
    }
    else if(tmpInt < scrollBarFreqLow) {
       value -=(float)0.1;
       if (value < (float) (MIN_LOW_FREQ/10.0)) value = (float)(MIN_LOW_FREQ/10.0); 
    }
    // The 0.05 is also added at a limit: 49.0 becomes 49.05 and is still shown as '49.0'.
    value += (float)(0.05);
    String s1 = new String();
    s1 = String.valueOf(value);
    s1 = s1.substring(0,4);
    jTextFieldLowFreq.setText(s1);
    scrollBarFreqLow = jScrollBarLowFreq.getValue();
  }

  /**
   * Uses the same stepping, clamping and rounding as the low frequency bar, against the high
   * range; from '54.0', one step up gives '54.1'.
   */
  void jScrollBarHighFreq_adjustmentValueChanged(AdjustmentEvent e) {
    float value;
    int tmpInt;
    try {
       value = Float.valueOf(jTextFieldHighFreq.getText()).floatValue();
    }
    catch (NumberFormatException nfe) {
       value = (float) (DEF_HIGH_FREQ/10.0);
    }
    tmpInt =  jScrollBarHighFreq.getValue();
    if(tmpInt > scrollBarFreqHigh) {
       value +=(float)0.1;
       if (value > (float) (MAX_HIGH_FREQ/10.0)) value = (float)(MAX_HIGH_FREQ/10.0); 
    }
    else if(tmpInt < scrollBarFreqHigh) {
       value -=(float)0.1;
       if (value < (float) (MIN_HIGH_FREQ/10.0)) value = (float)(MIN_HIGH_FREQ/10.0); 
    }
    value += (float)(0.05);
    String s1= new String();
    s1 = String.valueOf(value);
    s1 = s1.substring( 0,4);
    jTextFieldHighFreq.setText(s1);
    scrollBarFreqHigh =  jScrollBarHighFreq.getValue();
  }

  /**
   * Steps the low voltage by 1 per event in the bar's direction and clamps it; whole numbers need
   * no rounding. For example, at 209 with type 1 a step up stays at 209.
   */
  void jScrollBarLowVolt_adjustmentValueChanged(AdjustmentEvent e) {
    int value;
    int tmpInt;
    try {
       value = Integer.parseInt(jTextFieldLowVolt.getText());
    }
    catch (NumberFormatException nfe) {
       value = DEF_LOW_VOLT;
    }
    tmpInt =  jScrollBarLowVolt.getValue();
    if(tmpInt > scrollBarVoltLow) {
       value++;
       if (value > MAX_LOW_VOLT) value = MAX_LOW_VOLT; 
    }
    else if(tmpInt < scrollBarVoltLow) {
       value--;
       if (value < MIN_LOW_VOLT) value = MIN_LOW_VOLT; 
    }
    String s1 = new String();
    s1 =String.valueOf(value);
    jTextFieldLowVolt.setText(s1);
    scrollBarVoltLow =  jScrollBarLowVolt.getValue();
  }

  /**
   * Same as the low voltage bar but for the high limit; for the initial type, 264 steps down to
   * 263.
   */
  void jScrollBarHighVolt_adjustmentValueChanged(AdjustmentEvent e) {
    int value;
    int tmpInt;
    try {
       value = Integer.parseInt(jTextFieldHighVolt.getText());
    }
    catch (NumberFormatException nfe) {
       value = DEF_HIGH_VOLT;
    }
    tmpInt =  jScrollBarHighVolt.getValue();
    if(tmpInt > scrollBarVoltHigh) {
       value++;
       if (value > MAX_HIGH_VOLT) value = MAX_HIGH_VOLT; 
    }
    else if(tmpInt < scrollBarVoltHigh) {
       value--;
       if (value < MIN_HIGH_VOLT) value = MIN_HIGH_VOLT; 
    }
    String s1 = new String();
    s1 = String.valueOf(value);
    jTextFieldHighVolt.setText(s1);
    scrollBarVoltHigh =  jScrollBarHighVolt.getValue();
  }

  /**
   * On Enter, replaces unparsable text with the default, clamps out-of-range text to the nearest
   * limit, then cuts anything longer than four characters. Short in-range text is left as typed,
   * so '46' stays '46' while '46.37' becomes '46.3'.
   */
  void jTextFieldLowFreq_actionPerformed(ActionEvent e) {
    float values;
    try{
       values = Float.valueOf(jTextFieldLowFreq.getText()).floatValue();
    }
    catch (NumberFormatException nfe){
       // String.valueOf on the float default gives a one-decimal text such as '46.0'.
       values = (float)(DEF_LOW_FREQ/10.0);
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldLowFreq.setText(s1);
    }

    if(values > (float) (MAX_LOW_FREQ/10.0)) {
       values = (float)(MAX_LOW_FREQ/10.0);
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldLowFreq.setText(s1);
    }
    else if(values < (float) (MIN_LOW_FREQ/10.0)){
       values = (float)(MIN_LOW_FREQ/10.0);
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldLowFreq.setText(s1);
    }
    String tmpString =jTextFieldLowFreq.getText();
    if(tmpString.length() > 4) {
       tmpString = tmpString.substring( 0,4);
       jTextFieldLowFreq.setText(tmpString);
    }
  }

  /**
   * Mirrors the low frequency handler for the high range; for example, '75' with type 1 becomes
   * '70.0'.
   */
  void jTextFieldHighFreq_actionPerformed(ActionEvent e) {
    float values;
    try{
      values = Float.valueOf(jTextFieldHighFreq.getText()).floatValue();
    }
    catch(NumberFormatException nfe){
       values = (float)(DEF_HIGH_FREQ/10.0);
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldHighFreq.setText(s1);
    }
    if(values > (float) (MAX_HIGH_FREQ/10.0)) {
       values = (float)(MAX_HIGH_FREQ/10.0);
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldHighFreq.setText(s1);
    }
    else if (values < (float) (MIN_HIGH_FREQ/10.0)) {
       values = (float)(MIN_HIGH_FREQ/10.0);
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldHighFreq.setText(s1);
    }
    String tmpString =jTextFieldHighFreq.getText();
    if(tmpString.length() > 4) {
       tmpString = tmpString.substring( 0,4);
       jTextFieldHighFreq.setText(tmpString);
    }
  }

  /**
   * On Enter, replaces unparsable text with DEF_LOW_VOLT and clamps out-of-range values; '30'
   * becomes '80' for the initial type. In-range text is left untouched.
   */
  void jTextFieldLowVolt_actionPerformed(ActionEvent e) {
    int values;
    try{
       values = Integer.parseInt(jTextFieldLowVolt.getText());
    }
    catch(NumberFormatException nfe){
       values = DEF_LOW_VOLT;
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldLowVolt.setText(s1);
    }
    if(values > MAX_LOW_VOLT) {
       values = MAX_LOW_VOLT;
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldLowVolt.setText(s1);
    }
    else if(values < MIN_LOW_VOLT) {
       values = MIN_LOW_VOLT;
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldLowVolt.setText(s1);
    }
  }

  /**
   * Same rules for the high voltage; for example, '300' with type 2 becomes '132'.
   */
  void jTextFieldHighVolt_actionPerformed(ActionEvent e) {
    int values;
    try{
       values = Integer.parseInt(jTextFieldHighVolt.getText());
    }
    catch(NumberFormatException nfe){
       values = DEF_HIGH_VOLT;
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldHighVolt.setText(s1);
    }
    if(values > MAX_HIGH_VOLT) {
       values = MAX_HIGH_VOLT;
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldHighVolt.setText(s1);
    }
    else if(values < MIN_HIGH_VOLT) {
       values = MIN_HIGH_VOLT;
       String s1 = new String();
       s1 =String.valueOf(values);
       jTextFieldHighVolt.setText(s1);
    }
  }
}
