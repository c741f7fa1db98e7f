/*
 * A modal Swing dialog that edits shutdown settings: per-UPS backup time, UPS off delay and two
 * flags, several global delays and alarm timings, an optional program to run, a space-separated
 * list of allowed agents, and a table of remote shutdown rules. The constructor reads every value
 * through mautil, after masnmputil fetches remote data when Manager2.ViewBuffer is not zero. It
 * shows stored seconds as whole minutes and keeps per-UPS values in arrays indexed by port index
 * and UPS slot. Switching port or UPS first copies the visible fields back into those arrays and
 * then reloads the fields from them. OK clamps each field, writes changed values back, serializes
 * the agent list and the table rows, then either pushes remote data or writes the configuration
 * file, and disposes the dialog.
 */
package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Although the dialog implements ActionListener, its actionPerformed reacts only to the cancel
 * button. Every other control is wired to its own adapter or listener object in jbInit and the
 * constructor.
 */
public class Dialog_Settings extends JDialog
	implements ActionListener
{
	/**
	 * Positions every control at fixed coordinates inside jPanel1. jbInit sets its size to 600 by
	 * 555.
	 */
	XYLayout xYLayout1 = new XYLayout();
	JPanel jPanel1 = new JPanel();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
	JLabel jLabelTimeSpace = new JLabel();
	JLabel jLabelShutdownTime = new JLabel();
	JLabel jLabelAppOffDelay = new JLabel();
	JLabel jLabelUPSOffDelay = new JLabel();
	JLabel jLabelAgentOffDelay = new JLabel();
	JLabel jLabelAlarmInterval = new JLabel();
	JLabel jLabelAlarmDelay = new JLabel();
	JComboBox jComboBoxPort1 = new JComboBox();
	JComboBox jComboBoxUPS1 = new JComboBox();
	JTextField jTextFieldShutdownTime = new JTextField();
	JTextField jTextFieldAppOffDelay = new JTextField();
	JTextField jTextFieldUPSOffDelay = new JTextField();
	JTextField jTextFieldAlarmInterval = new JTextField();
	JTextField jTextFieldAlarmDelay = new JTextField();
	JTextField jTextFieldAgentOffDelay = new JTextField();
	JLabel jLabelShutdownTime2 = new JLabel();
	JLabel jLabelAppOffDelay2 = new JLabel();
	JLabel jLabelUPSOffDelay2 = new JLabel();
	JLabel jLabelAlarmInterval2 = new JLabel();
	JLabel jLabelAlarmDelay2 = new JLabel();
	JLabel jLabelAgentOffDelay2 = new JLabel();
	JTextField jTextFieldBeAgentShutdown = new JTextField();
	JList jListAllowShutdownAgents = new JList();
	JScrollPane jListBoxAllowShutdownAgents = new JScrollPane();
	JButton jButtonAgentShutdownAdd = new JButton();
	JButton jButtonAgentShutdownDel = new JButton();
	JScrollBar jScrollBarShutdownTime = new JScrollBar();
	JScrollBar jScrollBarAppOffDelay = new JScrollBar();
	JScrollBar jScrollBarUPSOffDelay = new JScrollBar();
	JScrollBar jScrollBarAlarmInterval = new JScrollBar();
	JScrollBar jScrollBarAlarmDelay = new JScrollBar();
	JScrollBar jScrollBarAgentOffDelay = new JScrollBar();
	JCheckBox jCheckBoxSysDownByUPS = new JCheckBox();
	JRadioButton jRadioButtonSysType1 = new JRadioButton();
	JRadioButton jRadioButtonSysType2 = new JRadioButton();
	/**
	 * These hold the last value pushed into each scroll bar. An adjustment handler compares the
	 * bar's new value with the remembered one to decide whether the user stepped up or down. It
	 * then stores the clamped field value here before calling setValue, so the event that setValue
	 * fires sees no movement and changes nothing.
	 */
	int scrollBarValueDown = 0;
	int scrollBarValueAppOff = 0;
	int scrollBarValueUPSOff = 0;
	int scrollBarValueAlarmInterval = 0;
	int scrollBarValueAlarmDelay = 0;
	int scrollBarValueAgentOffDelay = 0;
	/**
	 * Position of Manager2.ViewBufferIP among the known entries, found in the constructor. It
	 * stays 0 when nothing matches, and the last match wins when several do. It indexes the
	 * Manager2 per-entry arrays and is passed to the entry-based mautil reads when ViewBuffer is
	 * above 1.
	 */
	int entryIndex = 0;
	/**
	 * jButtonModify seeds these two statics from the selected row before opening
	 * Dialog_AddShutdownAgent. Both Add and Modify read them after the modal dialog closes, and
	 * only a non-empty sAgentIP is taken as a result.
	 */
	static String sCondition = "";
	static String sAgentIP = "";
	/**
	 * Cleared just before Dialog_AddAgentIP opens. If it is still empty after the modal dialog
	 * closes, nothing is added.
	 */
	static String AllowagentIP = "";
	/**
	 * The array is replaced by a copy on every add or remove rather than resized. Its order is
	 * kept and written back with a space after each entry.
	 */
	String[] sAllowShutdownAgentList = {};
	/**
	 * Maps a port combo position to the port index that addresses the per-UPS arrays and the
	 * mautil calls. With five slots, at most five ports can be mapped, which is the same bound
	 * jComboBoxPort1_actionPerformed checks.
	 */
	int[] portIndexArray = {0, 1, 2, 3, 4};
	/**
	 * Number of ports loaded into the port combo. upsNo is indexed by combo position, while the
	 * four arrays below are indexed by port index; saveShutdownParameter and the constructor use
	 * the same pairing.
	 */
	int portNo = 0;
	int[] upsNo = {0, 0, 0, 0, 0};
	/**
	 * Pending per-UPS values indexed [port index][UPS slot]. Backup time and UPS off delay are in
	 * seconds, and the other two arrays hold 1 or 0 flags. Edits stay here for every UPS until OK
	 * writes them all through saveShutdownParameter.
	 */
	int[][] iBackupTime = new int[5][129];
	int[][] iUPSOffDelay = new int[5][129];
	int[][] iBatteryLowShutdown = new int[5][129];
	int[][] iShutdownSystem = new int[5][129];
	/**
	 * Combo positions of the port and UPS whose values the fields currently show.
	 * checkShutdownParameter uses them to save those edits before the fields are reloaded for
	 * another UPS.
	 */
	int oldselPortIndex = 0;
	int oldselUPSIndex = 0;
	JLabel jLabelRemoteDownGroup = new JLabel();
	/**
	 * Column headers for the rules table. createTable1 looks columns up by these same resource
	 * strings.
	 */
	String[] names1 = {new mautil().magetResourceMsg("DialogShutdownParameter"), new mautil().magetResourceMsg("RemoteDownTable_ColumnName2")};
	/**
	 * Rules table rows, each holding condition text and agent. Rows are added or removed by
	 * copying into a new array one row longer or shorter.
	 */
	Object[][] data1 = new Object[0][];
	JTable jtableDownAgents = new JTable();
	JScrollPane scrollDownAgents = new JScrollPane();
	JButton jButtonAdd = new JButton();
	JButton jButtonDelete = new JButton();
	JButton jButtonModify = new JButton();
	JLabel jLabelRemoteDownSpace = new JLabel();
	JCheckBox jCheckBoxShutdownExeFile = new JCheckBox();
	JTextField jTextFieldShutdownFile = new JTextField();
	JLabel jLabelShutdownParameter = new JLabel();
	JCheckBox jCheckBoxBatteryLowShutdown = new JCheckBox();
	JCheckBox jCheckBoxShutdownByOther = new JCheckBox();
	JLabel jLabelAlarmParameter = new JLabel();
	JLabel jLabelPopupMessagesSpace = new JLabel();
	JButton jButtonBrowse = new JButton();
	/**
	 * agentList starts with one empty slot while agentNo is 0, so the first addAgentList call
	 * builds a one-element array and drops that slot.
	 */
	int agentNo = 0;
	String[] agentList = {""};
	static Class class$java$lang$String;

	/**
	 * Builds the layout, optionally fetches remote data, then loads every field. The order
	 * matters: the texts set below replace jbInit's placeholders, and the port combo listener
	 * needs portIndexArray, upsNo and the per-UPS arrays filled.
	 */
	public Dialog_Settings(Frame parent)
	{
		super(parent);
		// 64 is AWTEvent.WINDOW_EVENT_MASK, so processWindowEvent receives window events,
		// including the close request.
		enableEvents(64L);
		// If jbInit throws, the stack trace is printed and construction continues with whatever
		// components were already set up.
		try{ jbInit(); }catch(Exception e){ e.printStackTrace(); }

		// The fetch calls run before any reads, so the reads below see the fetched data. The third
		// call takes the rule count read from key 219.
		if(Manager2.ViewBuffer != 0){
			new masnmputil().magetShutdownPara();
			new masnmputil().magetRemoteGroupData(3, 0, 0);
			new masnmputil().magetRemoteGroupDataNext(53, new mautil().magetDataInt(Manager2.osName, 219, -1, Manager2.ViewBuffer));

			// ViewBuffer 1 searches Manager2.sIpAddress, and other non-zero values search the
			// entries read through keys 1928 and 1930. For example, if only sIpAddress[2] equals
			// ViewBufferIP, entryIndex becomes 2.
			if(Manager2.ViewBuffer == 1){
				int j = Manager2.iNetworkEntry;
				for(int i = 0; i < j; i++){
					String tmpString = Manager2.sIpAddress[i];
					if(tmpString.equals(Manager2.ViewBufferIP)){
						entryIndex = i;
					}
				}
			}else{
				int j = new mautil().magetDataInt(Manager2.osName, 1928, -1, 0);
				for(int i = 0; i < j; i++){
					String tmpString = new mautil().magetDataString(Manager2.osName, 1930, i, 0);
					if(tmpString.equals(Manager2.ViewBufferIP)){
						entryIndex = i;
					}
				}
			}
		}

		setTitle(new mautil().magetResourceMsg("DialogChangeSettings"));
		jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
		jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
		jLabelShutdownTime.setText(new mautil().magetResourceMsg("DialogShutdownTime"));
		jLabelAppOffDelay.setText(new mautil().magetResourceMsg("DialogMaxExecTime"));
		jLabelAgentOffDelay.setText(new mautil().magetResourceMsg("DialogSettingsRemoteDownDelay"));
		jLabelUPSOffDelay.setText(new mautil().magetResourceMsg("DialogUPSOffDelay"));
		jLabelAlarmInterval.setText(new mautil().magetResourceMsg("DialogAlarmInterval"));
		jLabelAlarmDelay.setText(new mautil().magetResourceMsg("DialogAlarmDelay"));
		jLabelShutdownTime2.setText(new mautil().magetResourceMsg("DialogMin"));
		jLabelAppOffDelay2.setText(new mautil().magetResourceMsg("DialogMin"));
		jLabelUPSOffDelay2.setText(new mautil().magetResourceMsg("DialogMin"));
		jLabelAlarmInterval2.setText(new mautil().magetResourceMsg("DialogMin"));
		jLabelAlarmDelay2.setText(new mautil().magetResourceMsg("DialogMin"));
		jLabelAgentOffDelay2.setText(new mautil().magetResourceMsg("DialogSettingsAcceptRemoteDown2"));
		jButtonAgentShutdownAdd.setText(new mautil().magetResourceMsg("DialogSpecialUser_Add"));
		jButtonAgentShutdownDel.setText(new mautil().magetResourceMsg("DialogSpecialUser_Delete"));
		jCheckBoxShutdownExeFile.setText(new mautil().magetResourceMsg("DialogShutdownFile"));
		jLabelShutdownParameter.setText(new mautil().magetResourceMsg("DialogShutdownGroup"));
		jCheckBoxShutdownByOther.setText(new mautil().magetResourceMsg("DialogShutdownByAgent"));
		jLabelAlarmParameter.setText(new mautil().magetResourceMsg("DialogAlarmParameter"));
		jCheckBoxBatteryLowShutdown.setText(new mautil().magetResourceMsg("DialogBatteryLowShutdown"));
		jButtonBrowse.setText(new mautil().magetResourceMsg("DialogBrowse"));
		jLabelRemoteDownGroup.setText(new mautil().magetResourceMsg("Dialog_Settings_RemoteDownGroup"));
		jButtonAdd.setText(new mautil().magetResourceMsg("DialogSpecialUser_Add"));
		jButtonDelete.setText(new mautil().magetResourceMsg("DialogSpecialUser_Delete"));
		jButtonModify.setText(new mautil().magetResourceMsg("DialogSpecialUser_Change"));
		jCheckBoxSysDownByUPS.setText(new mautil().magetResourceMsg("DialogSettings_System"));
		jRadioButtonSysType1.setText(new mautil().magetResourceMsg("DialogSettings_SysOperator2"));
		jRadioButtonSysType2.setText(new mautil().magetResourceMsg("DialogSettings_SysOperator3"));

		// Only an administrator can save. For anyone else, the rest of the dialog still works, but
		// its edits can only be discarded.
		jButtonOK.setEnabled(Manager2.administrator);

		// Stored values are seconds, and integer division turns them into whole minutes. For
		// example, 150 shows as 2, and saving unchanged later writes 120. Each remembered scroll
		// value is set to the same minute count so the first click steps from it.
		int tmpInt = new mautil().magetDataInt(Manager2.osName, 236, -1, Manager2.ViewBuffer);
		jTextFieldAppOffDelay.setText(String.valueOf(tmpInt / 60));
		scrollBarValueAppOff = tmpInt / 60;
		jScrollBarAppOffDelay.setValue(tmpInt / 60);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 211, -1, Manager2.ViewBuffer);
		jTextFieldAlarmInterval.setText(String.valueOf(tmpInt / 60));
		scrollBarValueAlarmInterval = tmpInt / 60;
		jScrollBarAlarmInterval.setValue(tmpInt / 60);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 212, -1, Manager2.ViewBuffer);
		jTextFieldAlarmDelay.setText(String.valueOf(tmpInt / 60));
		scrollBarValueAlarmDelay = tmpInt / 60;
		jScrollBarAlarmDelay.setValue(tmpInt / 60);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 210, -1, Manager2.ViewBuffer);
		jTextFieldAgentOffDelay.setText(String.valueOf(tmpInt / 60));
		scrollBarValueAgentOffDelay = tmpInt / 60;
		jScrollBarAgentOffDelay.setValue(tmpInt / 60);

		// A stored value of 1 under key 262 enables and whitens the program path, Browse and the
		// application delay controls. Any other value disables and greys them, the same states
		// jCheckBoxShutdownExeFile_actionPerformed produces.
		tmpInt = new mautil().magetDataInt(Manager2.osName, 262, -1, Manager2.ViewBuffer);
		jTextFieldShutdownFile.setText(new mautil().magetDataString(Manager2.osName, 235, -1, Manager2.ViewBuffer));
		if(tmpInt == 1){
			jCheckBoxShutdownExeFile.setSelected(true);
			jTextFieldShutdownFile.setEnabled(true);
			jTextFieldShutdownFile.setBackground(Color.white);
			jButtonBrowse.setEnabled(true);
			jTextFieldAppOffDelay.setEnabled(true);
			jScrollBarAppOffDelay.setEnabled(true);
			jLabelAppOffDelay.setForeground(Color.black);
			jLabelAppOffDelay2.setForeground(Color.black);
			jTextFieldAppOffDelay.setBackground(Color.white);
		}else{
			jCheckBoxShutdownExeFile.setSelected(false);
			jTextFieldShutdownFile.setEnabled(false);
			jTextFieldShutdownFile.setBackground(getBackground());
			jButtonBrowse.setEnabled(false);
			jTextFieldAppOffDelay.setEnabled(false);
			jScrollBarAppOffDelay.setEnabled(false);
			jLabelAppOffDelay.setForeground(Color.gray);
			jLabelAppOffDelay2.setForeground(Color.gray);
			jTextFieldAppOffDelay.setBackground(getBackground());
		}
		// A stored value of 1 under key 263 enables the remote shutdown delay, the agent field and
		// the agent list buttons. Any other value greys them, matching
		// jCheckBoxShutdownByOther_actionPerformed.
		tmpInt = new mautil().magetDataInt(Manager2.osName, 263, -1, Manager2.ViewBuffer);
		if(tmpInt == 1){
			jCheckBoxShutdownByOther.setSelected(true);
			jTextFieldAgentOffDelay.setEnabled(true);
			jScrollBarAgentOffDelay.setEnabled(true);
			jLabelAgentOffDelay.setForeground(Color.black);
			jLabelAgentOffDelay2.setForeground(Color.black);
			jTextFieldBeAgentShutdown.setEnabled(true);
			jButtonAgentShutdownAdd.setEnabled(true);
			jButtonAgentShutdownDel.setEnabled(true);
			jTextFieldAgentOffDelay.setBackground(Color.white);
		}else{
			jCheckBoxShutdownByOther.setSelected(false);
			jTextFieldAgentOffDelay.setEnabled(false);
			jScrollBarAgentOffDelay.setEnabled(false);
			jLabelAgentOffDelay.setForeground(Color.gray);
			jLabelAgentOffDelay2.setForeground(Color.gray);
			jTextFieldBeAgentShutdown.setEnabled(false);
			jButtonAgentShutdownAdd.setEnabled(false);
			jButtonAgentShutdownDel.setEnabled(false);
			jTextFieldAgentOffDelay.setBackground(getBackground());
		}

		// allowed agents are stored as a space-terminated list
		String tmpString = new mautil().magetDataString(Manager2.osName, 299, -1, Manager2.ViewBuffer);
		// Each space ends one entry. For example, "a b " gives ["a","b"]. Text after the last
		// space is dropped, an empty string gives an empty list, and two spaces in a row give an
		// empty entry.
		int first = 0;
		for(int second = tmpString.indexOf(' ', first); second != -1; second = tmpString.indexOf(' ', first)) {
			String string = tmpString.substring(first, second);
	
			// The list grows by one per entry by copying into a new array.
			String sTempList[] = new String[sAllowShutdownAgentList.length + 1];
			int i;
			for(i = 0; i < sAllowShutdownAgentList.length; i++){
				sTempList[i] = sAllowShutdownAgentList[i];
			}
 			sTempList[i] = string;
			sAllowShutdownAgentList = sTempList;
	
			first = second + 1;
		}

		// For each stored rule, this builds the row text. If key 220 is zero, the condition text
		// gets the DialogSettingsBeShutdown1 message appended. Otherwise it gets the Onbattery
		// message, the minutes from key 221 and the minute message. For example, with 5 minutes
		// the row is the condition, the Onbattery text, "5", then the minute text. jButtonOK
		// splits on these same markers, so the format here and the parsing there must stay in
		// step.
		tmpInt = new mautil().magetDataInt(Manager2.osName, 219, -1, Manager2.ViewBuffer);
		for(int i = 0; i < tmpInt; i++){
			String sColItem1 = new mautil().magetDataString(Manager2.osName, 222, i, Manager2.ViewBuffer);
			int j = new mautil().magetDataInt(Manager2.osName, 220, i, Manager2.ViewBuffer);
			if(j == 0){
				sColItem1 = sColItem1 + new mautil().magetResourceMsg("DialogSettingsBeShutdown1");
			}else{
				int tmpInt2 = new mautil().magetDataInt(Manager2.osName, 221, i, Manager2.ViewBuffer);
				sColItem1 = sColItem1 + new mautil().magetResourceMsg("DialogSettingsOnbattery");
				sColItem1 = sColItem1 + String.valueOf(tmpInt2);
				sColItem1 = sColItem1 + new mautil().magetResourceMsg("DialogSettingsMinute");
			}

			String sColItem2 = new mautil().magetDataString(Manager2.osName, 223, i, Manager2.ViewBuffer);
			addTable1(sColItem1, sColItem2);
		}

		// When ViewBuffer is non-zero, Browse stays disabled even if the program checkbox is on.
		// The checkbox handler keeps the same rule.
		if(Manager2.ViewBuffer != 0)
			jButtonBrowse.setEnabled(false);

		// These listeners are registered before the ports are added, and the port listener reads
		// portIndexArray and upsNo as they stand when it runs.
		jComboBoxPort1.addActionListener(new Dialog_Settings$1((Dialog_Settings) this));
		jComboBoxUPS1.addActionListener(new Dialog_Settings$2((Dialog_Settings) this));

		// Ports come from one of three sources: local reads when ViewBuffer is 0, the Manager2
		// arrays when it is 1, and entry-indexed mautil reads otherwise. Each path fills
		// portIndexArray[i] and upsNo[i] for combo position i, and stores every UPS's four values
		// at [portIndex][j].
		if(Manager2.ViewBuffer == 0){
			portNo = new mautil().magetDataInt(Manager2.osName, 2201, -1, 0);
			for(int i = 0; i < portNo; i++){
				tmpString = new mautil().magetDataString(Manager2.osName, 2202, i, 0);
				jComboBoxPort1.addItem(tmpString);

				// The port index can differ from the combo position, so per-UPS values are filed
				// by port index rather than by i.
				int portIndex = new mautil().magetDataInt(Manager2.osName, 2209, i, 0);
				portIndexArray[i] = portIndex;
				upsNo[i] = new mautil().magetDataInt(Manager2.osName, 2203, portIndex, 0);
				for(int j = 0; j < upsNo[i]; j++){
					iBackupTime[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 809, portIndex, j, -1, 0);
					iUPSOffDelay[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 810, portIndex, j, -1, 0);
					iBatteryLowShutdown[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 811, portIndex, j, -1, 0);
					iShutdownSystem[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 812, portIndex, j, -1, 0);
				}
			}
		}else if(Manager2.ViewBuffer == 1){
			portNo = Manager2.agentPortNo[entryIndex];
			for(int i = 0; i < portNo; i++){
				tmpString = Manager2.sComPort[entryIndex][i];
				jComboBoxPort1.addItem(tmpString);

				int portIndex = Manager2.lanPortIndex[entryIndex][i];
				portIndexArray[i] = portIndex;
				upsNo[i] = Manager2.UPSNumber[entryIndex][i];
				for(int j = 0; j < upsNo[i]; j++){
					iBackupTime[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 809, portIndex, j, -1, Manager2.ViewBuffer);
					iUPSOffDelay[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 810, portIndex, j, -1, Manager2.ViewBuffer);
					iBatteryLowShutdown[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 811, portIndex, j, -1, Manager2.ViewBuffer);
					iShutdownSystem[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 812, portIndex, j, -1, Manager2.ViewBuffer);
				}
			}
		}else{
			portNo = new mautil().magetDataInt(Manager2.osName, 1931, entryIndex, 0);
			for(int i = 0; i < portNo; i++){
				tmpString = new mautil().magetDataStringExt(Manager2.osName, 1932, entryIndex, 0, i);
				jComboBoxPort1.addItem(tmpString);
				
				int portIndex = new mautil().magetDataIntExt(Manager2.osName, 1946, entryIndex, 0, i);
				portIndexArray[i] = portIndex;
				upsNo[i] = new mautil().magetDataIntExt(Manager2.osName, 1933, entryIndex, 0, i);
				for(int j = 0; j < upsNo[i]; j++){
					iBackupTime[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 809, portIndex, j, -1, Manager2.ViewBuffer);
					iUPSOffDelay[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 810, portIndex, j, -1, Manager2.ViewBuffer);
					iBatteryLowShutdown[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 811, portIndex, j, -1, Manager2.ViewBuffer);
					iShutdownSystem[portIndex][j] = new mautil().magetUPSInfoInt(Manager2.osName, 812, portIndex, j, -1, Manager2.ViewBuffer);
				}
			}
		}

		// Selecting the first port lets the port listener fill the UPS combo and load the fields,
		// and oldselPortIndex is set to match. With no ports, every per-UPS control is disabled,
		// as are Add and Modify for rules. Delete for rules stays available.
		if(jComboBoxPort1.getItemCount() > 0){
			jComboBoxPort1.setSelectedIndex(0);
			oldselPortIndex = 0;
		}else{
			jComboBoxPort1.setEnabled(false);
			jComboBoxUPS1.setEnabled(false);
			jLabelShutdownTime.setEnabled(false);
			jTextFieldShutdownTime.setEnabled(false);
			jTextFieldShutdownTime.setBackground(getBackground());
			jLabelShutdownTime2.setEnabled(false);
			jScrollBarShutdownTime.setEnabled(false);
			jCheckBoxBatteryLowShutdown.setEnabled(false);
			jLabelUPSOffDelay.setEnabled(false);
			jTextFieldUPSOffDelay.setEnabled(false);
			jTextFieldUPSOffDelay.setBackground(getBackground());
			jScrollBarUPSOffDelay.setEnabled(false);
			jLabelUPSOffDelay2.setEnabled(false);
			jButtonAdd.setEnabled(false);
			jButtonModify.setEnabled(false);
		}

		// The ButtonGroup makes the two radios exclusive. When key 107 holds one of the listed
		// values, both radios are usable, and key 204 equal to 1 selects SysType2. Any other value
		// disables SysType2 and forces SysType1, so OK later writes 0 to key 204.
		ButtonGroup bottomType = new ButtonGroup();
		bottomType.add(jRadioButtonSysType1);
		bottomType.add(jRadioButtonSysType2);
		tmpInt = new mautil().magetDataInt(Manager2.osName, 107, -1, Manager2.ViewBuffer);
		switch(tmpInt){
		case 1: case 2: case 3: case 10: case 11: case 12: case 23: case 29:
			tmpInt = new mautil().magetDataInt(Manager2.osName, 204, -1, Manager2.ViewBuffer);
			if(tmpInt == 1)
				jRadioButtonSysType2.setSelected(true);
			else
				jRadioButtonSysType1.setSelected(true);
			break;
		default:
			jRadioButtonSysType2.setEnabled(false);
			jRadioButtonSysType1.setSelected(true);
			break;
		}

		// pack sizes the dialog to the XY layout's 600 by 555 panel. Resizing is turned off
		// because every control sits at fixed coordinates.
		pack();
		setResizable(false);
	}

	/**
	 * Creates and places every component and wires the listeners. The texts and the "999" values
	 * set here are defaults that the constructor replaces with resource messages and stored
	 * values.
	 */
	private void jbInit()
		throws Exception
	{
		setTitle("Confirmation");
		jPanel1.setLayout(xYLayout1);
		xYLayout1.setWidth(600);
		xYLayout1.setHeight(555);
		jButtonOK.setText("OK");
		jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
		// The setNextFocusableComponent calls chain a custom focus order through part of the
		// controls.
		jButtonOK.setNextFocusableComponent(jButtonCancel);
		jButtonOK.setMargin(new Insets(2, 2, 2, 2));
		jButtonOK.setMnemonic('O');
		jButtonOK.addActionListener(new Dialog_Settings_jButtonOK_actionAdapter(this));
		jButtonCancel.setText("Cancel");
		jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
		jButtonCancel.setMnemonic('C');
		jButtonCancel.addActionListener(new Dialog_Settings_jButtonCancel_actionAdapter(this));
		jButtonAdd.setText("Add");
		jButtonAdd.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonAdd.setMargin(new Insets(2, 2, 2, 2));
		jButtonAdd.setMnemonic('A');
		jButtonAdd.addActionListener(new Dialog_Settings_jButtonAdd_actionAdapter(this));
		jButtonModify.setText("Modify");
		jButtonModify.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonModify.setMargin(new Insets(2, 2, 2, 2));
		jButtonModify.setMnemonic('M');
		jButtonModify.addActionListener(new Dialog_Settings_jButtonModify_actionAdapter(this));
		jButtonDelete.setText("Remove");
		jButtonDelete.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonDelete.setMargin(new Insets(2, 2, 2, 2));
		jButtonDelete.setMnemonic('R');
		jButtonDelete.addActionListener(new Dialog_Settings_jButtonDelete_actionAdapter(this));
		jLabelTimeSpace.setBorder(BorderFactory.createEtchedBorder());
		jLabelShutdownTime.setText("Battery Backup Time");
		jLabelAppOffDelay.setText("Applications Shutdown Need Time");
		jLabelUPSOffDelay.setText("UPS Off Delay");
		jLabelAgentOffDelay.setText("Shutdown delay time");
		jLabelAlarmInterval.setText("Shutdown Alarm Interval");
		jLabelAlarmDelay.setText("Start Warning before Scheduled Shutdown");
		jTextFieldShutdownTime.setText("999");
		jTextFieldShutdownTime.addActionListener(new Dialog_Settings$3((Dialog_Settings) this));
		jTextFieldAppOffDelay.setText("999");
		jTextFieldAppOffDelay.addActionListener(new Dialog_Settings$4((Dialog_Settings) this));
		jTextFieldUPSOffDelay.setNextFocusableComponent(jTextFieldAlarmDelay);
		jTextFieldUPSOffDelay.setText("999");
		jTextFieldUPSOffDelay.addActionListener(new Dialog_Settings$5((Dialog_Settings) this));
		jTextFieldAlarmInterval.setNextFocusableComponent(jButtonBrowse);
		jTextFieldAlarmInterval.setText("999");
		jTextFieldAlarmInterval.addActionListener(new Dialog_Settings$6((Dialog_Settings) this));
		jTextFieldAlarmDelay.setNextFocusableComponent(jButtonOK);
		jTextFieldAlarmDelay.setText("999");
		jTextFieldAlarmDelay.addActionListener(new Dialog_Settings$7((Dialog_Settings) this));
		jTextFieldAgentOffDelay.setNextFocusableComponent(jCheckBoxShutdownByOther);
		jTextFieldAgentOffDelay.setText("999");
		jTextFieldAgentOffDelay.addActionListener(new Dialog_Settings$8((Dialog_Settings) this));
		jLabelShutdownTime2.setText("min");
		jLabelAppOffDelay2.setText("min");
		jLabelUPSOffDelay2.setText("min");
		jLabelAlarmInterval2.setText("min");
		jLabelAlarmDelay2.setText("min");
		jLabelAgentOffDelay2.setText("min");
		jTextFieldBeAgentShutdown.addActionListener(new Dialog_Settings$9((Dialog_Settings) this));
		jScrollBarShutdownTime.addAdjustmentListener(new Dialog_Settings$10((Dialog_Settings) this));
		// Each bar gets a wide range around zero so it can move either way from the current minute
		// value. The handler looks only at the direction of a change, not its size, so each event
		// moves the field by one. The bars with a 1440 limit get ±5000, and the others get ±1000.
		jScrollBarShutdownTime.setUnitIncrement(-1);
		jScrollBarShutdownTime.setMaximum(5000);
		jScrollBarShutdownTime.setMinimum(-5000);
		jScrollBarAppOffDelay.setUnitIncrement(-1);
		jScrollBarAppOffDelay.setMaximum(1000);
		jScrollBarAppOffDelay.setMinimum(-1000);
		jScrollBarAppOffDelay.addAdjustmentListener(new Dialog_Settings$11((Dialog_Settings) this));
		jScrollBarUPSOffDelay.setUnitIncrement(-1);
		jScrollBarUPSOffDelay.setMaximum(1000);
		jScrollBarUPSOffDelay.setMinimum(-1000);
		jScrollBarUPSOffDelay.addAdjustmentListener(new Dialog_Settings$12((Dialog_Settings) this));
		jScrollBarAlarmInterval.setUnitIncrement(-1);
		jScrollBarAlarmInterval.setMaximum(1000);
		jScrollBarAlarmInterval.setMinimum(-1000);
		jScrollBarAlarmInterval.addAdjustmentListener(new Dialog_Settings$13((Dialog_Settings) this));
		jScrollBarAlarmDelay.setUnitIncrement(-1);
		jScrollBarAlarmDelay.setMaximum(1000);
		jScrollBarAlarmDelay.setMinimum(-1000);
		jScrollBarAlarmDelay.addAdjustmentListener(new Dialog_Settings$14((Dialog_Settings) this));
		jScrollBarAgentOffDelay.setUnitIncrement(-1);
		jScrollBarAgentOffDelay.setMaximum(5000);
		jScrollBarAgentOffDelay.setMinimum(-5000);
		jScrollBarAgentOffDelay.addAdjustmentListener(new Dialog_Settings$15((Dialog_Settings) this));
		jLabelShutdownParameter.setText("Shutdown System Options");
		jCheckBoxShutdownByOther.setText("Remote Shutdown by Agent");
		jLabelAlarmParameter.setText("Shutdown Alarm Parameter");
		jLabelPopupMessagesSpace.setBorder(BorderFactory.createEtchedBorder());
		jCheckBoxBatteryLowShutdown.setMnemonic('B');
		jCheckBoxBatteryLowShutdown.setNextFocusableComponent(jTextFieldAlarmInterval);
		jCheckBoxBatteryLowShutdown.setText("Begin Shutdown Sequence Immediately while Battery Low");
		jCheckBoxShutdownExeFile.addActionListener(new Dialog_Settings$16((Dialog_Settings) this));
		jCheckBoxShutdownByOther.addActionListener(new Dialog_Settings$17((Dialog_Settings) this));
		jButtonBrowse.setNextFocusableComponent(jTextFieldShutdownFile);
		jButtonBrowse.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonBrowse.setMargin(new Insets(2, 2, 2, 2));
		jButtonBrowse.setMnemonic('W');
		jButtonBrowse.setText("Browse");
		jButtonBrowse.addActionListener(new Dialog_Settings_jButtonBrowse_actionAdapter(this));
		jButtonAgentShutdownAdd.setText("Add");
		jButtonAgentShutdownAdd.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonAgentShutdownAdd.setMargin(new Insets(2, 2, 2, 2));
		jButtonAgentShutdownAdd.setMnemonic('A');
		jButtonAgentShutdownAdd.addActionListener(new Dialog_Settings_jButtonAgentShutdownAdd_actionAdapter(this));
		jButtonAgentShutdownDel.setText("Remove");
		jButtonAgentShutdownDel.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonAgentShutdownDel.setMargin(new Insets(2, 2, 2, 2));
		jButtonAgentShutdownDel.setMnemonic('M');
		jButtonAgentShutdownDel.addActionListener(new Dialog_Settings_jButtonAgentShutdownDel_actionAdapter(this));
		// createTable1 also replaces the jtableDownAgents and scrollDownAgents fields, so this
		// must run before the table's scroll pane is added to the panel.
		scrollDownAgents = createTable1();
		jLabelRemoteDownSpace.setBorder(BorderFactory.createEtchedBorder());

		getContentPane().add(jPanel1, null);
		jPanel1.add(jLabelShutdownParameter, new XYConstraints(12, 2, 500, 23));
		jPanel1.add(jComboBoxPort1, new XYConstraints(17, 27, 160, 22));
		jPanel1.add(jComboBoxUPS1, new XYConstraints(180, 27, 160, 22));
		jPanel1.add(jLabelShutdownTime, new XYConstraints(17, 48, 460, 26));
		jPanel1.add(jTextFieldShutdownTime, new XYConstraints(482, 51, 36, 22));
		jPanel1.add(jScrollBarShutdownTime, new XYConstraints(518, 50, 12, 24));
		jPanel1.add(jLabelShutdownTime2, new XYConstraints(532, 48, 46, 26));
		jPanel1.add(jCheckBoxBatteryLowShutdown, new XYConstraints(17, 74, 550, 23));
		jPanel1.add(jCheckBoxSysDownByUPS, new XYConstraints(17, 97, 120, 23));
		jPanel1.add(jRadioButtonSysType1, new XYConstraints(140, 97, 180, 23));
		jPanel1.add(jRadioButtonSysType2, new XYConstraints(320, 97, 180, 23));
		jPanel1.add(jLabelUPSOffDelay, new XYConstraints(17, 120, 460, 22));
		jPanel1.add(jTextFieldUPSOffDelay, new XYConstraints(482, 120, 36, 22));
		jPanel1.add(jScrollBarUPSOffDelay, new XYConstraints(518, 119, 12, 24));
		jPanel1.add(jLabelUPSOffDelay2, new XYConstraints(532, 120, 46, 22));
		jPanel1.add(jCheckBoxShutdownByOther, new XYConstraints(17, 146, 300, 23));
		jPanel1.add(jTextFieldAgentOffDelay, new XYConstraints(50, 172, 36, 23));
		jPanel1.add(jScrollBarAgentOffDelay, new XYConstraints(86, 171, 12, 24));
		jPanel1.add(jLabelAgentOffDelay2, new XYConstraints(100, 172, 200, 23));
		jListBoxAllowShutdownAgents = createAllowShutdownList();
		jPanel1.add(jListBoxAllowShutdownAgents, new XYConstraints(330, 146, 120, 50));
		jPanel1.add(jButtonAgentShutdownAdd, new XYConstraints(460, 146, 80, 23));
		jPanel1.add(jButtonAgentShutdownDel, new XYConstraints(460, 172, 80, 23));
		jPanel1.add(jCheckBoxShutdownExeFile, new XYConstraints(17, 216, 400, 23));
		jPanel1.add(jButtonBrowse, new XYConstraints(420, 216, 120, 21));
		jPanel1.add(jTextFieldShutdownFile, new XYConstraints(17, 240, 543, 22));
		jPanel1.add(jLabelAppOffDelay, new XYConstraints(17, 264, 460, 22));
		jPanel1.add(jTextFieldAppOffDelay, new XYConstraints(482, 264, 36, 22));
		jPanel1.add(jLabelAppOffDelay2, new XYConstraints(532, 264, 46, 22));
		jPanel1.add(jScrollBarAppOffDelay, new XYConstraints(518, 263, 12, 24));
		// The etched-border labels are added after the controls they frame. Swing paints
		// higher-index children first, so each frame is drawn behind its controls.
		jPanel1.add(jLabelTimeSpace, new XYConstraints(9, 21, 580, 269));
		jPanel1.add(jLabelRemoteDownGroup, new XYConstraints(12, 294, 500, 23));
		jPanel1.add(scrollDownAgents, new XYConstraints(17, 320, 460, 100));
		jPanel1.add(jButtonAdd, new XYConstraints(490, 328, 80, 22));
		jPanel1.add(jButtonModify, new XYConstraints(490, 359, 80, 22));
		jPanel1.add(jButtonDelete, new XYConstraints(490, 390, 80, 22));
		jPanel1.add(jLabelRemoteDownSpace, new XYConstraints(9, 312, 580, 116));
		jPanel1.add(jLabelAlarmParameter, new XYConstraints(12, 434, 500, 23));
		jPanel1.add(jLabelAlarmInterval, new XYConstraints(17, 458, 460, 26));
		jPanel1.add(jTextFieldAlarmInterval, new XYConstraints(482, 460, 36, 22));
		jPanel1.add(jScrollBarAlarmInterval, new XYConstraints(518, 460, 12, 24));
		jPanel1.add(jLabelAlarmInterval2, new XYConstraints(532, 460, 46, 26));
		jPanel1.add(jLabelAlarmDelay, new XYConstraints(17, 483, 460, 26));
		jPanel1.add(jTextFieldAlarmDelay, new XYConstraints(482, 486, 36, 22));
		jPanel1.add(jScrollBarAlarmDelay, new XYConstraints(518, 485, 12, 24));
		jPanel1.add(jLabelAlarmDelay2, new XYConstraints(532, 484, 46, 26));
		jPanel1.add(jLabelPopupMessagesSpace, new XYConstraints(9, 453, 580, 62));
		jPanel1.add(jButtonCancel, new XYConstraints(320, 524, 80, 24));
		jPanel1.add(jButtonOK, new XYConstraints(170, 524, 80, 24));
	}

	/**
	 * 201 is WindowEvent.WINDOW_CLOSING, so the close box discards edits the same way Cancel does.
	 * The superclass still processes the event afterwards.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if(e.getID() == 201)
			cancel();
		super.processWindowEvent(e);
	}

	/**
	 * Closes without writing anything, so all edits held in the fields and arrays are discarded.
	 * System.gc only requests a collection.
	 */
	void cancel()
	{
		System.gc();

		dispose();
	}

	/**
	 * Responds only when the event comes from the cancel button.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == jButtonCancel)
			cancel();
	}

	void jButtonCancel_actionPerformed(ActionEvent e)
	{
		cancel();
	}

	/**
	 * Saves in a fixed order. It first copies the visible per-UPS fields into the arrays for the
	 * selected UPS, but only when ports exist, since otherwise oldsel indices point at nothing.
	 * Next it writes every UPS's values, then the global fields, the agent list and the rules.
	 * Finally it writes to the remote side or the configuration file, and closes.
	 */
	void jButtonOK_actionPerformed(ActionEvent e)
	{
		int tmpInt = 0;
		String text = "";
		String message = "";

		if(jComboBoxPort1.getItemCount() > 0)
			checkShutdownParameter(oldselPortIndex, oldselUPSIndex);

		saveShutdownParameter();

		text = jTextFieldAppOffDelay.getText();
		try{
			// Unparsable text falls back to 1 minute and shows a warning. The minutes are then
			// turned into seconds and clamped to 60–3600, which is 1–60 minutes. For example, "0"
			// becomes 60 with Warn_OutRange4, and "75" becomes 4500, clamped to 3600 with
			// Warn_OutRange3. Message type 2 is JOptionPane.WARNING_MESSAGE.
			tmpInt = Integer.parseInt(text);
		}catch(NumberFormatException nfe){
			tmpInt = 1;
			message = String.valueOf(jLabelAppOffDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange2"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		tmpInt *= 60;
		if(tmpInt > 3600){
			tmpInt = 3600;
			message = String.valueOf(jLabelAppOffDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(";
			message = message + String.valueOf(1);
			message = message + " ~ ";
			message = message + String.valueOf(60);
			message = message + String.valueOf(jLabelAppOffDelay2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange3"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}else if(tmpInt < 60){
			tmpInt = 60;
			message = String.valueOf(jLabelAppOffDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(";
			message = message + String.valueOf(1);
			message = message + " ~ ";
			message = message + String.valueOf(60);
			message = message + String.valueOf(jLabelAppOffDelay2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange4"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		// The value is written only when it differs from what is stored.
		if(tmpInt != new mautil().magetDataInt(Manager2.osName, 236, -1, Manager2.ViewBuffer))
			new mautil().masetData(Manager2.osName, 236, tmpInt, "", -1, Manager2.ViewBuffer);

		// Same parse, clamp to 60–3600 seconds and change-only write as the application delay, for
		// key 211.
		text = jTextFieldAlarmInterval.getText();
		try{
			tmpInt = Integer.parseInt(text);
		}catch(NumberFormatException nfe){
			tmpInt = 1;
			message = String.valueOf(jLabelAlarmInterval.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange2"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		tmpInt *= 60;
		if(tmpInt > 3600){
			tmpInt = 3600;
			message = String.valueOf(jLabelAlarmInterval.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(";
			message = message + String.valueOf(1);
			message = message + " ~ ";
			message = message + String.valueOf(60);
			message = message + String.valueOf(jLabelAlarmInterval2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange3"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}else if(tmpInt < 60){
			tmpInt = 60;
			message = String.valueOf(jLabelAlarmInterval.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(";
			message = message + String.valueOf(1);
			message = message + " ~ ";
			message = message + String.valueOf(60);
			message = message + String.valueOf(jLabelAlarmInterval2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange4"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		if(tmpInt != new mautil().magetDataInt(Manager2.osName, 211, -1, Manager2.ViewBuffer))
			new mautil().masetData(Manager2.osName, 211, tmpInt, "", -1, Manager2.ViewBuffer);

		// Same rules for key 212, except an unparsable value falls back to 10 minutes, which is
		// 600 seconds.
		text = jTextFieldAlarmDelay.getText();
		try{
			tmpInt = Integer.parseInt(text);
		}catch(NumberFormatException nfe){
			tmpInt = 10;
			message = String.valueOf(jLabelAlarmDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange2"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		tmpInt *= 60;
		if(tmpInt > 3600){
			tmpInt = 3600;
			message = String.valueOf(jLabelAlarmDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(";
			message = message + String.valueOf(1);
			message = message + " ~ ";
			message = message + String.valueOf(60);
			message = message + String.valueOf(jLabelAlarmDelay2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange3"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}else if(tmpInt < 60){
			tmpInt = 60;
			message = String.valueOf(jLabelAlarmDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(";
			message = message + String.valueOf(1);
			message = message + " ~ ";
			message = message + String.valueOf(60);
			message = message + String.valueOf(jLabelAlarmDelay2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange4"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		if(tmpInt != new mautil().magetDataInt(Manager2.osName, 212, -1, Manager2.ViewBuffer))
			new mautil().masetData(Manager2.osName, 212, tmpInt, "", -1, Manager2.ViewBuffer);


		// Range here is 0–86400 seconds, which is 0–1440 minutes, and an unparsable value falls
		// back to 0. For example, "1500" gives 90000, clamped to 86400.
		text = jTextFieldAgentOffDelay.getText();
		try{
			tmpInt = Integer.parseInt(text);
		}catch(NumberFormatException nfe){
			tmpInt = 0;
			message = String.valueOf(jLabelAgentOffDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange2"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		tmpInt *= 60;
		if(tmpInt > 86400){
			tmpInt = 86400;
			message = String.valueOf(jLabelAgentOffDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(0";
			message = message + " ~ ";
			message = message + String.valueOf(1440);
			message = message + String.valueOf(jLabelAgentOffDelay2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange3"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}else if(tmpInt < 0){
			tmpInt = 0;
			message = String.valueOf(jLabelAgentOffDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(0";
			message = message + " ~ ";
			message = message + String.valueOf(1440);
			message = message + String.valueOf(jLabelAgentOffDelay2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange4"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		if(tmpInt != new mautil().magetDataInt(Manager2.osName, 210, -1, Manager2.ViewBuffer))
			new mautil().masetData(Manager2.osName, 210, tmpInt, "", -1, Manager2.ViewBuffer);


		// Every entry is joined with a trailing space, so ["a","b"] becomes "a b ", the exact form
		// the constructor parses. The list is written even when unchanged.
		text = "";
		for(int ii = 0; ii < sAllowShutdownAgentList.length; ii++){
			text = text + String.valueOf(sAllowShutdownAgentList[ii]);
			text = text + " ";
		}
		new mautil().masetData(Manager2.osName, 299, -1, text, -1, Manager2.ViewBuffer);

		// The checkbox maps to 1 or 0 and is written only on change, and the program path is
		// likewise compared with the stored string before writing.
		if(jCheckBoxShutdownExeFile.isSelected())
			tmpInt = 1;
		else
			tmpInt = 0;
		if(tmpInt != new mautil().magetDataInt(Manager2.osName, 262, -1, Manager2.ViewBuffer))
			new mautil().masetData(Manager2.osName, 262, tmpInt, "", -1, Manager2.ViewBuffer);
		text = jTextFieldShutdownFile.getText();
		if(!text.equals(new mautil().magetDataString(Manager2.osName, 235, -1, Manager2.ViewBuffer)))
			new mautil().masetData(Manager2.osName, 235, -1, text, -1, Manager2.ViewBuffer);

		if(jCheckBoxShutdownByOther.isSelected())
			tmpInt = 1;
		else
			tmpInt = 0;
		if(tmpInt != new mautil().magetDataInt(Manager2.osName, 263, -1, Manager2.ViewBuffer))
			new mautil().masetData(Manager2.osName, 263, tmpInt, "", -1, Manager2.ViewBuffer);
		if(!text.equals(new mautil().magetDataString(Manager2.osName, 264, -1, Manager2.ViewBuffer)))
			new mautil().masetData(Manager2.osName, 264, -1, text, -1, Manager2.ViewBuffer);

		// SysType2 maps to 1 and SysType1 to 0, the same test the constructor applies when reading
		// key 204.
		if(jRadioButtonSysType2.isSelected())
			tmpInt = 1;
		else
			tmpInt = 0;
		if(tmpInt != new mautil().magetDataInt(Manager2.osName, 204, -1, Manager2.ViewBuffer))
			new mautil().masetData(Manager2.osName, 204, tmpInt, "", -1, Manager2.ViewBuffer);

		// split each table row back into condition type, agent and minutes
		int count = 0;
		String sBeShutdown = new mautil().magetResourceMsg("DialogSettingsBeShutdown1");
		String sOnBattery = new mautil().magetResourceMsg("DialogSettingsOnbattery");
		String sMin = new mautil().magetResourceMsg("DialogSettingsMinute");
		for(int i = 0; i < data1.length; i++){
			message = data1[i][0].toString();
			// The condition is everything before the marker, and the rule is stored as type 0 with
			// no minutes. For example, "X" followed by the marker stores "X".
			if(message.indexOf(sBeShutdown, 0) != -1){
				int first = message.indexOf(sBeShutdown, 0);
				new mautil().masetData(Manager2.osName, 220, 0, "", count, Manager2.ViewBuffer);
				text = message.substring(0, first);
				new mautil().masetData(Manager2.osName, 222, -1, text, count, Manager2.ViewBuffer);

				new mautil().masetData(Manager2.osName, 223, -1, data1[i][1].toString(), count, Manager2.ViewBuffer);
				count++;
			}else if(message.indexOf(sOnBattery, 0) != -1){
				// The minutes are the text between the end of the Onbattery marker and the next
				// minute marker. For example, "X", the marker, "5", then the minute text gives "5"
				// and stores 5 as type 1.
				int first = message.indexOf(sOnBattery, 0);
				int second = message.indexOf(sMin, first + 1);
				// second is -1 when no minute marker follows, and then the row is skipped.
				if((first == -1) || (second == -1))
					continue;
				new mautil().masetData(Manager2.osName, 220, 1, "", count, Manager2.ViewBuffer);
				text = message.substring(0, first);
				new mautil().masetData(Manager2.osName, 222, -1, text, count, Manager2.ViewBuffer);

				// If parsing fails here, the type and condition have already been written at slot
				// count. Because count did not advance, the next kept row overwrites them.
				text = message.substring(first + sOnBattery.length(), second);
				try{
					tmpInt = Integer.parseInt(text);
				}catch(Exception ee){
					continue;
				}
				new mautil().masetData(Manager2.osName, 221, tmpInt, "", count, Manager2.ViewBuffer);
				
				new mautil().masetData(Manager2.osName, 223, -1, data1[i][1].toString(), count, Manager2.ViewBuffer);
				count++;
			}
		}
		
		// After the rule count is stored, a non-zero ViewBuffer pushes through
		// masetRemoteGroupData with the same group number 3 the constructor fetched. Otherwise key
		// 116 is set to 7 and maWriteCFG writes the configuration.
		new mautil().masetData(Manager2.osName, 219, count, "", -1, Manager2.ViewBuffer);
		if(Manager2.ViewBuffer != 0){
			new masnmputil().masetRemoteGroupData(3, -1);
		}else{
			new mautil().masetData(Manager2.osName, 116, 7, "", -1, Manager2.ViewBuffer);
			new mautil().maWriteCFG(Manager2.osName);
		}
		cancel();
	}

	/**
	 * Copies the visible per-UPS fields into the arrays for one UPS without writing to storage.
	 * selPortIndex is a combo position mapped through portIndexArray, and selUPSIndex is used
	 * directly as the UPS slot.
	 */
	void checkShutdownParameter(int selPortIndex, int selUPSIndex)
	{
		int tmpInt = 0;
		String text = "";
		String message = "";
		int portIndex = portIndexArray[selPortIndex];
		int upsIndex = selUPSIndex;

		// Shutdown time is kept within 1–1440 minutes, stored as 60–86400 seconds. Unparsable text
		// falls back to 10 minutes, which is 600 seconds.
		text = jTextFieldShutdownTime.getText();
		try{
			tmpInt = Integer.parseInt(text);
		}catch(NumberFormatException nfe){
			tmpInt = 10;
			message = String.valueOf(jLabelShutdownTime.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange2"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		tmpInt *= 60;
		if(tmpInt > 86400){
			tmpInt = 86400;
			message = String.valueOf(jLabelShutdownTime.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(";
			message = message + String.valueOf(1);
			message = message + " ~ ";
			message = message + String.valueOf(1440);
			message = message + String.valueOf(jLabelShutdownTime2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange3"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}else if(tmpInt < 60){
			tmpInt = 60;
			message = String.valueOf(jLabelShutdownTime.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(";
			message = message + String.valueOf(1);
			message = message + " ~ ";
			message = message + String.valueOf(1440);
			message = message + String.valueOf(jLabelShutdownTime2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange4"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		iBackupTime[portIndex][upsIndex] = tmpInt;

		// UPS off delay is kept within 1–99 minutes, stored as 60–5940 seconds, with a fallback of
		// 2 minutes. For example, "100" gives 6000, clamped to 5940.
		text = jTextFieldUPSOffDelay.getText();
		try{
			tmpInt = Integer.parseInt(text);
		}catch(NumberFormatException nfe){
			tmpInt = 2;
			message = String.valueOf(jLabelUPSOffDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange2"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		tmpInt *= 60;
		if(tmpInt > 5940){
			tmpInt = 5940;
			message = String.valueOf(jLabelUPSOffDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(";
			message = message + String.valueOf(1);
			message = message + " ~ ";
			message = message + String.valueOf(99);
			message = message + String.valueOf(jLabelUPSOffDelay2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange3"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}else if(tmpInt < 60){
			tmpInt = 60;
			message = String.valueOf(jLabelUPSOffDelay.getText());
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange1"));
			message = message + "(";
			message = message + String.valueOf(1);
			message = message + " ~ ";
			message = message + String.valueOf(99);
			message = message + String.valueOf(jLabelUPSOffDelay2.getText());
			message = message + ").";
			message = message + String.valueOf(new mautil().magetResourceMsg("Warn_OutRange4"));
			JOptionPane.showMessageDialog(this, message, "Winpower", 2);
		}
		iUPSOffDelay[portIndex][upsIndex] = tmpInt;

		// Both checkboxes are stored as 1 when ticked and 0 otherwise, the values
		// updateUPSDownData tests for.
		if(jCheckBoxBatteryLowShutdown.isSelected())
			iBatteryLowShutdown[portIndex][upsIndex] = 1;
		else
			iBatteryLowShutdown[portIndex][upsIndex] = 0;

		if(jCheckBoxSysDownByUPS.isSelected())
			iShutdownSystem[portIndex][upsIndex] = 1;
		else
			iShutdownSystem[portIndex][upsIndex] = 0;
	}

	/**
	 * Opens Dialog_AddAgentIP centred over this dialog and blocks until it closes. For example,
	 * with this dialog 600×555 at (100,50) and a 300×200 child, the child goes to (250,227).
	 */
	void jButtonAgentShutdownAdd_actionPerformed(ActionEvent e)
	{
		String[] sTempList;

		AllowagentIP = "";
		Dialog_AddAgentIP dlg1 = new Dialog_AddAgentIP(Manager2.f, 1);
		Dimension dlgSize = dlg1.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		dlg1.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg1.setModal(true);
		dlg1.show();

		// An empty result means nothing was entered, and the list stays as it was.
		if(AllowagentIP.equals(""))
			return;

		// An exact string match with an existing entry shows a warning and adds nothing, so the
		// list never holds duplicates through this path.
		for(int i = 0; i < sAllowShutdownAgentList.length; i++){
			if(AllowagentIP.equals(sAllowShutdownAgentList[i])){
				String message = new mautil().magetResourceMsg("DialogSettingsAgentExistWarn");
				JOptionPane.showMessageDialog(this, message, "Winpower", 2);
				return;
			}
		}

		// The entry is appended by copying into a longer array, and the list is refreshed with
		// updateUI because the field now points at a new array.
		sTempList = new String[sAllowShutdownAgentList.length + 1];
		int i;
		for(i = 0; i < sAllowShutdownAgentList.length; i++){
			sTempList[i] = sAllowShutdownAgentList[i];
		}
		sTempList[i] = AllowagentIP;
		sAllowShutdownAgentList = sTempList;
		jListAllowShutdownAgents.updateUI();
	}

	/**
	 * Removes the selected entry by copying around it, after checking the selection against the
	 * array length. For example, ["a","b","c"] with index 1 selected becomes ["a","c"]. Nothing
	 * happens without a selection.
	 */
	void jButtonAgentShutdownDel_actionPerformed(ActionEvent e)
	{
		String[] sTempList = {""};

		int tmpInt = jListAllowShutdownAgents.getSelectedIndex();
		if((tmpInt < 0) || (tmpInt >= sAllowShutdownAgentList.length))
			return;

		sTempList = new String[sAllowShutdownAgentList.length - 1];
		int i;
		for(i = 0; i < tmpInt; i++)
			sTempList[i] = sAllowShutdownAgentList[i];
		for(i = tmpInt + 1; i < sAllowShutdownAgentList.length; i++)
			sTempList[i - 1] = sAllowShutdownAgentList[i];
		sAllowShutdownAgentList = sTempList;
		jListAllowShutdownAgents.updateUI();
	}

	/**
	 * Opens Dialog_AddShutdownAgent centred and modal. Afterwards, a non-empty sAgentIP adds a row
	 * built from sCondition and sAgentIP through addTable1.
	 */
	void jButtonAdd_actionPerformed(ActionEvent e)
	{
		Dialog_AddShutdownAgent dlg1 = new Dialog_AddShutdownAgent(Manager2.f, false);
		Dimension dlgSize = dlg1.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		dlg1.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg1.setModal(true);
		dlg1.show();

		if(!sAgentIP.equals("")){
			addTable1(sCondition, sAgentIP);
			jtableDownAgents.updateUI();
		}
	}

	/**
	 * Seeds the statics from the selected row before opening the dialog in modify mode, and
	 * remembers the row index beforehand. After the dialog closes, a non-empty sAgentIP replaces
	 * both cells of that row in place.
	 */
	void jButtonModify_actionPerformed(ActionEvent e)
	{
		int j = jtableDownAgents.getSelectedRow();
		if((j < 0) || (j >= data1.length))
			return;

		int rowIndex = j;
		sCondition = String.valueOf(data1[j][0]);
		sAgentIP = String.valueOf(data1[j][1]);
		Dialog_AddShutdownAgent dlg1 = new Dialog_AddShutdownAgent(Manager2.f, true);
		Dimension dlgSize = dlg1.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		dlg1.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg1.setModal(true);
		dlg1.show();
		if(!sAgentIP.equals("")){
			data1[rowIndex][0] = sCondition;
			data1[rowIndex][1] = sAgentIP;
			jtableDownAgents.updateUI();
		}
	}

	/**
	 * Builds a copy one row shorter that skips the selected row. For example, rows [r0,r1,r2] with
	 * row 1 selected become [r0,r2]. Nothing happens without a selection.
	 */
	void jButtonDelete_actionPerformed(ActionEvent e)
	{
		String sTempList[] = {""};

		int tmpInt = jtableDownAgents.getSelectedRow();
		if((tmpInt < 0) || (tmpInt >= data1.length))
			return;

		Object datatmp[][] = new Object[data1.length - 1][names1.length];
		int m = 0;
		int i;
		for(i = 0; i < tmpInt; i++){
			for(int l = 0; l < names1.length; l++)
				datatmp[i][l] = data1[i][l];

		}
		for(i = tmpInt + 1; i < data1.length; i++){
			for(int l = 0; l < names1.length; l++)
				datatmp[i - 1][l] = data1[i][l];

		}
		data1 = datatmp;
		jtableDownAgents.updateUI();
	}

	/**
	 * The step starts from the field's text, falling back to 10 if it is unparsable. The bar's
	 * direction relative to scrollBarValueDown adds or subtracts one, clamped to 1–1440. For
	 * example, with field 5 and remembered value 5, a move to 6 gives 6, stores 6 and sets the bar
	 * to 6. The event from setValue then sees no movement.
	 */
	void jScrollBarShutdownTime_adjustmentValueChanged(AdjustmentEvent e)
	{
		String s1;
		int value = 10;
		int tmpInt = 0;

		try{
			value = Integer.parseInt(jTextFieldShutdownTime.getText());
		}catch(NumberFormatException nfe){
			value = 10;
		}

		tmpInt = jScrollBarShutdownTime.getValue();
		if(tmpInt > scrollBarValueDown){
			value++;
			if(value > 1440)
				value = 1440;
		}
		else if(tmpInt < scrollBarValueDown){
			value--;
			if(value < 1)
				value = 1;
		}
		s1 = String.valueOf(value);
		jTextFieldShutdownTime.setText(s1);
		scrollBarValueDown = value;
		jScrollBarShutdownTime.setValue(value);
	}

	/**
	 * Same stepping scheme, kept within 1–60 with a fallback of 1.
	 */
	void jScrollBarAppOffDelay_adjustmentValueChanged(AdjustmentEvent e)
	{
		String s1;
		int value = 1;
		int tmpInt = 0;

		try{
			value = Integer.parseInt(jTextFieldAppOffDelay.getText());
		}catch(NumberFormatException nfe){
			value = 1;
		}

		tmpInt = jScrollBarAppOffDelay.getValue();
		if(tmpInt > scrollBarValueAppOff){
			value++;
			if(value > 60)
				value = 60;
		}
		else if(tmpInt < scrollBarValueAppOff){
			value--;
			if(value < 1)
				value = 1;
		}
		s1 = String.valueOf(value);
		jTextFieldAppOffDelay.setText(s1);
		scrollBarValueAppOff = value;
		jScrollBarAppOffDelay.setValue(value);
	}

	/**
	 * Same stepping scheme, kept within 1–99 with a fallback of 2, matching the range
	 * checkShutdownParameter enforces.
	 */
	void jScrollBarUPSOffDelay_adjustmentValueChanged(AdjustmentEvent e)
	{
		String s1;
		int value = 2;
		int tmpInt = 0;

		try{
			value = Integer.parseInt(jTextFieldUPSOffDelay.getText());
		}catch(NumberFormatException nfe){
			value = 2;
		}

		tmpInt = jScrollBarUPSOffDelay.getValue();
		if(tmpInt > scrollBarValueUPSOff){
			value++;
			if(value > 99)
				value = 99;
		}
		else if(tmpInt < scrollBarValueUPSOff){
			value--;
			if(value < 1)
				value = 1;
		}
		s1 = String.valueOf(value);
		jTextFieldUPSOffDelay.setText(s1);
		scrollBarValueUPSOff = value;
		jScrollBarUPSOffDelay.setValue(value);
	}

	/**
	 * Same stepping scheme, kept within 1–60 with a fallback of 1.
	 */
	void jScrollBarAlarmInterval_adjustmentValueChanged(AdjustmentEvent e)
	{
		String s1;
		int value = 1;
		int tmpInt = 0;

		try{
			value = Integer.parseInt(jTextFieldAlarmInterval.getText());
		}catch(NumberFormatException nfe){
			value = 1;
		}

		tmpInt = jScrollBarAlarmInterval.getValue();
		if(tmpInt > scrollBarValueAlarmInterval){
			value++;
			if(value > 60)
				value = 60;
		}
		else if(tmpInt < scrollBarValueAlarmInterval){
			value--;
			if(value < 1)
				value = 1;
		}
		s1 = String.valueOf(value);
		jTextFieldAlarmInterval.setText(s1);
		scrollBarValueAlarmInterval = value;
		jScrollBarAlarmInterval.setValue(value);
	}

	/**
	 * Same stepping scheme, kept within 1–60 with a fallback of 10.
	 */
	void jScrollBarAlarmDelay_adjustmentValueChanged(AdjustmentEvent e)
	{
		String s1;
		int value = 10;
		int tmpInt = 0;

		try{
			value = Integer.parseInt(jTextFieldAlarmDelay.getText());
		}catch(NumberFormatException nfe){
			value = 10;
		}

		tmpInt = jScrollBarAlarmDelay.getValue();
		if(tmpInt > scrollBarValueAlarmDelay){
			value++;
			if(value > 60)
				value = 60;
		}
		else if(tmpInt < scrollBarValueAlarmDelay){
			value--;
			if(value < 1)
				value = 1;
		}
		s1 = String.valueOf(value);
		jTextFieldAlarmDelay.setText(s1);
		scrollBarValueAlarmDelay = value;
		jScrollBarAlarmDelay.setValue(value);
	}

	/**
	 * Same stepping scheme, but the lower bound is 0, so the range is 0–1440 with a fallback of 0.
	 */
	void jScrollBarAgentOffDelay_adjustmentValueChanged(AdjustmentEvent e)
	{
		String s1;
		int value = 0;
		int tmpInt = 0;

		try{
			value = Integer.parseInt(jTextFieldAgentOffDelay.getText());
		}catch(NumberFormatException nfe){
			value = 0;
		}

		tmpInt = jScrollBarAgentOffDelay.getValue();
		if(tmpInt > scrollBarValueAgentOffDelay){
			value++;
			if(value > 1440)
				value = 1440;
		}
		else if(tmpInt < scrollBarValueAgentOffDelay){
			value--;
			if(value < 0)
				value = 0;
		}
		s1 = String.valueOf(value);
		jTextFieldAgentOffDelay.setText(s1);
		scrollBarValueAgentOffDelay = value;
		jScrollBarAgentOffDelay.setValue(value);
	}

	/**
	 * On Enter, this rewrites the field to a value within 1–1440, using 10 for unparsable text. It
	 * leaves the remembered scroll value alone, and the next scroll step starts from the field's
	 * text.
	 */
	void jTextFieldShutdownTime_actionPerformed(ActionEvent e)
	{
		int values = 10;

		try{
			values = Integer.parseInt(jTextFieldShutdownTime.getText());
		}catch(NumberFormatException nfe){
			values = 10;
			jTextFieldShutdownTime.setText(String.valueOf(values));
		}
		if(values > 1440){
			values = 1440;
			jTextFieldShutdownTime.setText(String.valueOf(values));
		}
		else if(values < 1){
			values = 1;
			jTextFieldShutdownTime.setText(String.valueOf(values));
		}
	}

	/**
	 * On Enter, the field is kept within 1–60, with 1 for unparsable text.
	 */
	void jTextFieldAppOffDelay_actionPerformed(ActionEvent e)
	{
		int values = 1;

		try{
			values = Integer.parseInt(jTextFieldAppOffDelay.getText());
		}catch(NumberFormatException nfe){
			values = 1;
			jTextFieldAppOffDelay.setText(String.valueOf(values));
		}
		if(values > 60){
			values = 60;
			jTextFieldAppOffDelay.setText(String.valueOf(values));
		}
		else if(values < 1){
			values = 1;
			jTextFieldAppOffDelay.setText(String.valueOf(values));
		}
	}

	/**
	 * On Enter, the field is kept within 1–99, with 2 for unparsable text.
	 */
	void jTextFieldUPSOffDelay_actionPerformed(ActionEvent e)
	{
		int values = 2;

		try{
			values = Integer.parseInt(jTextFieldUPSOffDelay.getText());
		}catch(NumberFormatException nfe){
			values = 2;
			jTextFieldUPSOffDelay.setText(String.valueOf(values));
		}
		if(values > 99){
			values = 99;
			jTextFieldUPSOffDelay.setText(String.valueOf(values));
		}
		else if(values < 1){
			values = 1;
			jTextFieldUPSOffDelay.setText(String.valueOf(values));
		}
	}

	/**
	 * On Enter, the field is kept within 1–60, with 1 for unparsable text.
	 */
	void jTextFieldAlarmInterval_actionPerformed(ActionEvent e)
	{
		int values = 1;

		try{
			values = Integer.parseInt(jTextFieldAlarmInterval.getText());
		}catch(NumberFormatException nfe){
			values = 1;
			jTextFieldAlarmInterval.setText(String.valueOf(values));
		}
		if(values > 60){
			values = 60;
			jTextFieldAlarmInterval.setText(String.valueOf(values));
		}
		else if(values < 1){
			values = 1;
			jTextFieldAlarmInterval.setText(String.valueOf(values));
		}
	}

	/**
	 * On Enter, the field is kept within 1–60, with 10 for unparsable text.
	 */
	void jTextFieldAlarmDelay_actionPerformed(ActionEvent e)
	{
		int values = 10;

		try{
			values = Integer.parseInt(jTextFieldAlarmDelay.getText());
		}catch(NumberFormatException nfe){
			values = 10;
			jTextFieldAlarmDelay.setText(String.valueOf(values));
		}
		if(values > 60){
			values = 60;
			jTextFieldAlarmDelay.setText(String.valueOf(values));
		}
		else if(values < 1){
			values = 1;
			jTextFieldAlarmDelay.setText(String.valueOf(values));
		}
	}

	/**
	 * On Enter, the field is kept within 0–1440, with 0 for unparsable text.
	 */
	void jTextFieldAgentOffDelay_actionPerformed(ActionEvent e)
	{
		int values = 0;

		try{
			values = Integer.parseInt(jTextFieldAgentOffDelay.getText());
		}catch(NumberFormatException nfe){
			values = 0;
			jTextFieldAgentOffDelay.setText(String.valueOf(values));
		}
		if(values > 1440){
			values = 1440;
			jTextFieldAgentOffDelay.setText(String.valueOf(values));
		}
		else if(values < 0){
			values = 0;
			jTextFieldAgentOffDelay.setText(String.valueOf(values));
		}
	}

	/**
	 * Reads the field's text into a local value only, so no state outside the method changes.
	 */
	void jTextFieldBeAgentShutdown_actionPerformed(ActionEvent e)
	{
		String values = "";

		try{
			values = jTextFieldBeAgentShutdown.getText();
		}catch(NumberFormatException nfe){
			values = "";
			jTextFieldAgentOffDelay.setText(String.valueOf(values));
		}
	}

	/**
	 * Mode 0 is FileDialog.LOAD, and the dialog starts in the directory stored under key 124. When
	 * the user cancels, getFile returns null and the joined text contains "null", so the field
	 * keeps its old path. Any exception is ignored.
	 */
	void jButtonBrowse_actionPerformed(ActionEvent e)
	{
		try{
			FileDialog fd = new FileDialog(Manager2.f, new mautil().magetResourceMsg("DialogFileDialog"), 0);
			fd.setDirectory(new mautil().magetDataString(Manager2.osName, 124, -1, Manager2.ViewBuffer));
			fd.show();
			String filename = String.valueOf(fd.getDirectory()) + String.valueOf(fd.getFile());
			if(filename.indexOf("null") == -1)
				jTextFieldShutdownFile.setText(filename);
		}catch(Exception ex) { }
	}

	/**
	 * Enables or greys the program path and the application delay controls together. Browse is
	 * enabled only when ViewBuffer is 0, the same rule the constructor applies.
	 */
	void jCheckBoxShutdownExeFile_actionPerformed(ActionEvent e)
	{
		if(jCheckBoxShutdownExeFile.isSelected()){
			jTextFieldShutdownFile.setEnabled(true);
			jTextFieldShutdownFile.setBackground(Color.white);
			jLabelAppOffDelay.setForeground(Color.black);
			jLabelAppOffDelay2.setForeground(Color.black);
			jTextFieldAppOffDelay.setBackground(Color.white);
			jTextFieldAppOffDelay.setEnabled(true);
			jScrollBarAppOffDelay.setEnabled(true);
			if(Manager2.ViewBuffer == 0)
				jButtonBrowse.setEnabled(true);
		}else{
			jTextFieldShutdownFile.setEnabled(false);
			jTextFieldShutdownFile.setBackground(getBackground());
			jButtonBrowse.setEnabled(false);
			jTextFieldAppOffDelay.setEnabled(false);
			jScrollBarAppOffDelay.setEnabled(false);
			jLabelAppOffDelay.setForeground(Color.gray);
			jLabelAppOffDelay2.setForeground(Color.gray);
			jTextFieldAppOffDelay.setBackground(getBackground());
		}
	}

	/**
	 * Enables or greys the remote delay controls, the agent field and both agent list buttons
	 * together, mirroring the constructor's handling of key 263.
	 */
	void jCheckBoxShutdownByOther_actionPerformed(ActionEvent e)
	{
		if(jCheckBoxShutdownByOther.isSelected()){
			jTextFieldAgentOffDelay.setEnabled(true);
			jScrollBarAgentOffDelay.setEnabled(true);
			jLabelAgentOffDelay.setForeground(Color.black);
			jLabelAgentOffDelay2.setForeground(Color.black);
			jTextFieldBeAgentShutdown.setEnabled(true);
			jButtonAgentShutdownAdd.setEnabled(true);
			jButtonAgentShutdownDel.setEnabled(true);
			jTextFieldAgentOffDelay.setBackground(Color.white);
		}else{
			jTextFieldAgentOffDelay.setEnabled(false);
			jScrollBarAgentOffDelay.setEnabled(false);
			jLabelAgentOffDelay.setForeground(Color.gray);
			jLabelAgentOffDelay2.setForeground(Color.gray);
			jTextFieldBeAgentShutdown.setEnabled(false);
			jButtonAgentShutdownAdd.setEnabled(false);
			jButtonAgentShutdownDel.setEnabled(false);
			jTextFieldAgentOffDelay.setBackground(getBackground());
		}
	}

	/**
	 * Appends by copying into an array one longer. For example, with agentNo 0, the result is just
	 * [s1], and agentNo becomes 1.
	 */
	void addAgentList(String s1)
	{
		String[] tmpList = new String[agentNo + 1];
		for(int i = 0; i < agentNo; i++)
			tmpList[i] = agentList[i];
		tmpList[agentNo] = s1;
		agentList = tmpList;
		agentNo++;
	}

	/**
	 * JTable.getColumn looks columns up by identifier and throws IllegalArgumentException when
	 * none matches, so the model's column names must equal the names1 messages. Selection mode 0
	 * is ListSelectionModel.SINGLE_SELECTION, so Modify and Delete act on at most one row.
	 */
	public JScrollPane createTable1()
	{
		TableModel dataModel2 = new Dialog_Settings$18((Dialog_Settings) this);
		jtableDownAgents = new JTable(dataModel2);

		TableColumn timeColumn = jtableDownAgents.getColumn(new mautil().magetResourceMsg("DialogShutdownParameter"));
		timeColumn.setPreferredWidth(80);
		TableColumn agentColumn = jtableDownAgents.getColumn(new mautil().magetResourceMsg("RemoteDownTable_ColumnName2"));
		agentColumn.setPreferredWidth(120);

		jtableDownAgents.setSelectionMode(0);
		jtableDownAgents.setRowHeight(20);
		jtableDownAgents.setBackground(getBackground());

		scrollDownAgents = new JScrollPane(jtableDownAgents);
		return scrollDownAgents;
	}

	/**
	 * Appends one row whose cells are StringBuffers. jButtonOK reads cells through toString, so
	 * these rows and the String cells written by Modify are handled alike. Callers refresh the
	 * table themselves.
	 */
	void addTable1(String s1, String s2)
	{
		Object[][] datatmp = new Object[data1.length + 1][names1.length];
		int m = 0;
		for(int i = 0; i < data1.length; i++){
			for(int l = 0; l < names1.length; l++)
				datatmp[i][l] = data1[i][l];

		}

		datatmp[data1.length][0] = new StringBuffer(s1);
		datatmp[data1.length][1] = new StringBuffer(s2);
		data1 = datatmp;
	}

	/**
	 * Rebuilds the UPS combo for the selected port. The position is checked against the five slots
	 * of portIndexArray. Each label is the model name plus the address in hex, padded to two
	 * digits: 10 gives "(0A)", 200 gives "(C8)", and 300 or a negative address gets no suffix.
	 */
	void jComboBoxPort1_actionPerformed(ActionEvent e)
	{
		int portIndex = 0;
		int upsNo = 0;

		int tmpInt = jComboBoxPort1.getSelectedIndex();
		if((tmpInt < 0) || (tmpInt >= 5))
			return;
		int cfgIndex = tmpInt;

		jComboBoxUPS1.removeAllItems();
		portIndex = portIndexArray[jComboBoxPort1.getSelectedIndex()];
		if(Manager2.ViewBuffer == 0){
			upsNo = new mautil().magetDataInt(Manager2.osName, 2203, portIndex, 0);
			for(int i = 0; i < upsNo; i++){
				String tmpString = new mautil().magetUPSInfoString(Manager2.osName, 502, portIndex, i, -1, 0);
				tmpInt = new mautil().magetDataIntExt(Manager2.osName, 2204, portIndex, 0, i);
				String s1 = "";
				try{
					s1 = Integer.toHexString(tmpInt).toUpperCase();
				}catch(Exception ee){
					s1 = "";
				}
				if((tmpInt >= 0) && (tmpInt < 16)){
					tmpString = tmpString + "(0";
					tmpString = tmpString + String.valueOf(s1);
					tmpString = tmpString + ")";
				}else if((tmpInt >= 16) && (tmpInt < 256)){
					tmpString = tmpString + "(";
					tmpString = tmpString + String.valueOf(s1);
					tmpString = tmpString + ")";
				}
				jComboBoxUPS1.addItem(tmpString);
			}
		}
		else if(Manager2.ViewBuffer == 1){
			// The UPS count is looked up by combo position cfgIndex, while the model and address
			// are looked up by port index.
			upsNo = Manager2.UPSNumber[entryIndex][cfgIndex];
			for(int i = 0; i < upsNo; i++){
				String tmpString = "";
				tmpString = Manager2.sUPSModel[entryIndex][portIndex][i];
				tmpInt = Manager2.UPSAddress[entryIndex][portIndex][i];
				String s1 = "";
				try{
					s1 = Integer.toHexString(tmpInt).toUpperCase();
				}catch(Exception ee){
					s1 = "";
				}
				if((tmpInt >= 0) && (tmpInt < 16)){
					tmpString = tmpString + "(0";
					tmpString = tmpString + String.valueOf(s1);
					tmpString = tmpString + ")";
				}else if((tmpInt >= 16) && (tmpInt < 256)){
					tmpString = tmpString + "(";
					tmpString = tmpString + String.valueOf(s1);
					tmpString = tmpString + ")";
				}
				jComboBoxUPS1.addItem(tmpString);
			}
		}
		else{
			upsNo = new mautil().magetDataIntExt(Manager2.osName, 1933, entryIndex, 0, cfgIndex);
			for(int i = 0; i < upsNo; i++){
				String tmpString = new mautil().magetUPSInfoString(Manager2.osName, 1937, portIndex, i, entryIndex, 0);
				tmpInt = new mautil().magetUPSInfoInt(Manager2.osName, 1934, portIndex, i, entryIndex, 0);
				String s1 = "";
				try{
					s1 = Integer.toHexString(tmpInt).toUpperCase();
				}catch(Exception ee){
					s1 = "";
				}
				if((tmpInt >= 0) && (tmpInt < 16)){
					tmpString = tmpString + "(0";
					tmpString = tmpString + String.valueOf(s1);
					tmpString = tmpString + ")";
				}else if((tmpInt >= 16) && (tmpInt < 256)){
					tmpString = tmpString + "(";
					tmpString = tmpString + String.valueOf(s1);
					tmpString = tmpString + ")";
				}
				jComboBoxUPS1.addItem(tmpString);
			}
		}
		// When the new port has no UPS, the per-UPS fields keep showing the previous values.
		if(jComboBoxUPS1.getItemCount() != 0){
			jComboBoxUPS1.setSelectedIndex(0);
			updateUPSDownData();
		}
	}

	/**
	 * An index below zero, as happens while the list is being emptied, is ignored. Otherwise the
	 * fields are reloaded for the current UPS.
	 */
	void jComboBoxUPS1_actionPerformed(ActionEvent e)
	{
		if(jComboBoxUPS1.getSelectedIndex() >= 0)
		{
			// keep the edits of the previously selected UPS before switching
			if((oldselPortIndex != jComboBoxPort1.getSelectedIndex()) || (oldselUPSIndex != jComboBoxUPS1.getSelectedIndex())){
				checkShutdownParameter(oldselPortIndex, oldselUPSIndex);
				oldselPortIndex = jComboBoxPort1.getSelectedIndex();
				oldselUPSIndex = jComboBoxUPS1.getSelectedIndex();
			}
			updateUPSDownData();
		}
	}

	/**
	 * Fills the per-UPS fields from the arrays, turning seconds into whole minutes, so 300 shows
	 * as 5. Each remembered scroll value is set before setValue, so the adjustment event that
	 * follows causes no step.
	 */
	void updateUPSDownData()
	{
		int portIndex = portIndexArray[jComboBoxPort1.getSelectedIndex()];
		int upsIndex = jComboBoxUPS1.getSelectedIndex();

		int tmpInt = iBackupTime[portIndex][upsIndex];
		jTextFieldShutdownTime.setText(String.valueOf(tmpInt / 60));
		scrollBarValueDown = tmpInt / 60;
		jScrollBarShutdownTime.setValue(tmpInt / 60);

		tmpInt = iUPSOffDelay[portIndex][upsIndex];
		jTextFieldUPSOffDelay.setText(String.valueOf(tmpInt / 60));
		scrollBarValueUPSOff = tmpInt / 60;
		jScrollBarUPSOffDelay.setValue(tmpInt / 60);

		tmpInt = iBatteryLowShutdown[portIndex][upsIndex];
		if(tmpInt == 1)
			jCheckBoxBatteryLowShutdown.setSelected(true);
		else
			jCheckBoxBatteryLowShutdown.setSelected(false);

		tmpInt = iShutdownSystem[portIndex][upsIndex];
		if(tmpInt == 1)
			jCheckBoxSysDownByUPS.setSelected(true);
		else
			jCheckBoxSysDownByUPS.setSelected(false);
	}

	/**
	 * Writes all four values for every loaded port and UPS, changed or not. upsNo is read by combo
	 * position i, and the arrays by the mapped port index.
	 */
	void saveShutdownParameter()
	{
		for(int i = 0; i < portNo; i++){
			int portIndex = portIndexArray[i];
			for(int j = 0; j < upsNo[i]; j++){
				new mautil().masetUPSInfoData(Manager2.osName, 809, iBackupTime[portIndex][j], "", -1, portIndex, j, -1, Manager2.ViewBuffer);
				new mautil().masetUPSInfoData(Manager2.osName, 810, iUPSOffDelay[portIndex][j], "", -1, portIndex, j, -1, Manager2.ViewBuffer);
				new mautil().masetUPSInfoData(Manager2.osName, 811, iBatteryLowShutdown[portIndex][j], "", -1, portIndex, j, -1, Manager2.ViewBuffer);
				new mautil().masetUPSInfoData(Manager2.osName, 812, iShutdownSystem[portIndex][j], "", -1, portIndex, j, -1, Manager2.ViewBuffer);
			}
		}
	}

	/**
	 * Wraps the allowed-agents list in a scroll pane with single selection, mode 0, so Remove
	 * deletes at most one entry.
	 */
	public JScrollPane createAllowShutdownList()
	{
		ListModel dataModel = new Dialog_Settings$19((Dialog_Settings) this);
		jListAllowShutdownAgents = new JList(dataModel);
		jListAllowShutdownAgents.setSelectionMode(0);

		jListAllowShutdownAgents.setAutoscrolls(true);
		return new JScrollPane(jListAllowShutdownAgents);
	}

	/**
	 * Looks up a class by name, turning ClassNotFoundException into NoClassDefFoundError with the
	 * same message.
	 */
	static Class class$(String s)
	{
		try {
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}
