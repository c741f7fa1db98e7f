/*
 * Builds a modal-style shutdown rule: the user picks a port and a UPS, chooses a trigger (UPS
 * shutdown, or on battery after a delay in minutes) and collects a list of agent IP addresses. The
 * constructor fills the port combo from one of three sources chosen by Manager2.ViewBuffer, and
 * every port selection rebuilds the UPS combo through jComboBoxPort_actionPerformed, using
 * portIndexArray and entryIndex. In edit mode updateTable parses the existing rule from the static
 * fields Dialog_Settings.sCondition and sAgentIP. OK writes the rule back into those two fields;
 * the agent list lives in sAgentList, which the JList reads through the model built in createList.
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
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import privozo.sutil;

public class Dialog_AddShutdownAgent extends JDialog implements ActionListener
{
	XYLayout xYLayout1 = new XYLayout();
	JPanel jPanel1 = new JPanel();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
	JRadioButton jRadioButtonOnBattery = new JRadioButton();
	JLabel jLabelAgentOffDelay2 = new JLabel();
	JLabel jLabelConditionGroup = new JLabel();
	JLabel jLabelDownAgentGroup = new JLabel();
	JRadioButton jRadioButtonUPSDown = new JRadioButton();
	JTextField jTextFieldAgentOffDelay = new JTextField();
	JPanel jPanel2 = new JPanel();
	XYLayout xYLayout2 = new XYLayout();
	javax.swing.border.TitledBorder titledBorder1;
        JComboBox jComboBoxPort = new JComboBox<>();
        JComboBox jComboBoxUPS = new JComboBox<>();
        JButton jButtonAdd = new JButton();
        JButton jButtonDelete = new JButton();
        JList jListAgents = new JList<>();
        JScrollPane jListBoxAgents = new JScrollPane();
        JTextField jTextFieldAddShutdownIp = new JTextField();
        /**
         * Position of the network entry whose address equals Manager2.ViewBufferIP, used to index
         * per-entry data in modes other than 0; it stays 0 when nothing matches.
         */
        int entryIndex = 0;
        /**
         * Backing array for the agent JList; add and delete replace it with a new array of the
         * right length rather than resizing it, and it starts empty.
         */
        String[] sAgentList = new String[0];
        /**
         * Last address accepted by the Add button; being static, it is shared by every instance of
         * the dialog.
         */
        static String agentIP = "";
        /**
         * Maps a position in the port combo to the port index used by the data queries; it has
         * five slots, so the fill loops assume at most five ports, and the port listener ignores
         * positions of 5 or more.
         */
        int[] portIndexArray = {0, 1, 2, 3, 4};
	
	/**
	 * addOEdit true means an existing rule is being edited and must be loaded from Dialog_Settings
	 * before the shared agent string is cleared.
	 */
	public Dialog_AddShutdownAgent(Frame parent, boolean addOEdit) 
	{
		super(parent);
		// Needed so processWindowEvent receives the close event and can dispose the dialog.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		setTitle(new mautil().magetResourceMsg("Dialog_Settings_RemoteDownGroup"));
		this.jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
		this.jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
		this.jRadioButtonOnBattery.setText(new mautil().magetResourceMsg("MainOnBattery"));
		this.jLabelAgentOffDelay2.setText(new mautil().magetResourceMsg("DialogMin"));
                // Registered before the ports are added, so adding the first item to the empty
                // combo selects it and fires this listener, which fills the UPS combo.
                jComboBoxPort.addActionListener(new java.awt.event.ActionListener() 
                        {
                                public void actionPerformed(ActionEvent e) 
                                {
                                        jComboBoxPort_actionPerformed(e);
                                }
                        });
                        
                // Mode 0 reads the port count, names and indices directly through mautil queries.
                if (Manager2.ViewBuffer == 0)
                {
                        int tmpInt = new mautil().magetDataInt(Manager2.osName, 2201, -1, 0);
                        for(int i=0 ; i < tmpInt ; i++)
                        {
                                String tmpString = new mautil().magetDataString(Manager2.osName, 2202, i, 0);
                                jComboBoxPort.addItem(tmpString);
                                portIndexArray[i] = new mautil().magetDataInt(Manager2.osName, 2209, i, 0);
                        }
                }
                else if (Manager2.ViewBuffer == 1)
                {
                	entryIndex =0;
                	int entryCount = Manager2.iNetworkEntry;
                	int i;
                	for (i=0; i<entryCount; i++) 
                	{
                		String tmpString = Manager2.sIpAddress[i];
                		if (tmpString.equals(Manager2.ViewBufferIP))
                		{
                			entryIndex = i;
                			break;
                		}
                	}
                        
                	int tmpInt = Manager2.agentPortNo[entryIndex];
                	for(i=0 ; i < tmpInt ; i++)
                	{
                		String tmpString = Manager2.sComPort[entryIndex][i];
                		jComboBoxPort.addItem(tmpString);
                		portIndexArray[i] = Manager2.lanPortIndex[entryIndex][i];
                	}                        
                }
                else
                {
                	// The remaining mode queries the entries through mautil; this search does not
                	// break, so if several entries match, the last one wins.
                	entryIndex =0;
                	int entryCount = new mautil().magetDataInt(Manager2.osName, 1928, -1, 0);
                	int i;
                	for (i=0; i<entryCount; i++) 
                	{
                		String tmpString = new mautil().magetDataString(Manager2.osName, 1930, i, 0);
                		if (tmpString.equals(Manager2.ViewBufferIP))
                			entryIndex = i;
                	}
                        
                	int tmpInt = new mautil().magetDataInt(Manager2.osName, 1931, entryIndex, 0);
                	for(i=0 ; i < tmpInt ; i++)
                	{
                		String tmpString = new mautil().magetDataStringExt(Manager2.osName, 1932, entryIndex, 0, i);
                		jComboBoxPort.addItem(tmpString);
                		portIndexArray[i] = new mautil().magetDataIntExt(Manager2.osName, 1946, entryIndex, 0, i);
                	}                        
                }
                
                // Re-selecting the first port fires the port listener again, so the UPS combo is
                // rebuilt now that portIndexArray holds the real indices; during the first addItem
                // the slot still held its initial value.
                if(jComboBoxPort.getItemCount() > 0)
		{
			this.jComboBoxPort.setSelectedIndex(0);
			if(jComboBoxUPS.getItemCount() > 0)
				this.jComboBoxUPS.setSelectedIndex(0);
		}
		// Makes the two trigger choices mutually exclusive, with UPS shutdown as the default.
		ButtonGroup bottomType = new ButtonGroup();
		bottomType.add(jRadioButtonUPSDown);
		bottomType.add(jRadioButtonOnBattery);
		this.jRadioButtonUPSDown.setSelected(true);
		if(addOEdit)
		{
			// Must run after the combos are filled, because it looks the saved port and UPS up
			// among their items.
			updateTable( Dialog_Settings.sCondition, Dialog_Settings.sAgentIP );
			this.jListAgents.updateUI();
		}
		this.jTextFieldAddShutdownIp.setText("");
		// Clears the shared string after it has been read, so a dialog closed without OK does not
		// hand back stale addresses.
		Dialog_Settings.sAgentIP = "";
		pack();
		this.setResizable(false);
	}

	//Component initialization.
	private void jbInit() throws Exception 
	{
		// Lays out every control at fixed pixel positions on a 310 by 310 panel; several texts set
		// here are set again from resources by the constructor after this method returns.
		titledBorder1 = new javax.swing.border.TitledBorder(new mautil().magetResourceMsg("DialogShutdownParameter"));
		this.setTitle(new mautil().magetResourceMsg("Dialog_Settings_RemoteDownGroup"));
		this.jRadioButtonUPSDown.setText(new mautil().magetResourceMsg("DialogSettingsBeShutdown"));
		this.jRadioButtonOnBattery.setText(new mautil().magetResourceMsg("MainOnBattery"));
		this.jLabelDownAgentGroup.setText(new mautil().magetResourceMsg("RemoteDownTable_ColumnName2"));
		this.jLabelAgentOffDelay2.setText("min");
		this.jTextFieldAgentOffDelay.setText(String.valueOf(10));
		jPanel1.setLayout(xYLayout1);
		this.xYLayout1.setHeight(310);
		this.xYLayout1.setWidth(310);
		jButtonOK.setText("OK");
		jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonOK.setMargin(new Insets(2, 2, 2, 2));
		jButtonOK.setMnemonic('O');
		jButtonOK.addActionListener(new Dialog_AddShutdownAgent_jButtonOK_actionAdapter(this));
		jButtonCancel.addActionListener(this);
		jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
		jButtonCancel.setMnemonic('C');
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new Dialog_AddShutdownAgent_jButtonCancel_actionAdapter(this));
		jButtonAdd.setText(new mautil().magetResourceMsg("DialogSpecialUser_Add"));
		jButtonAdd.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonAdd.setMargin(new Insets(2, 2, 2, 2));
		jButtonAdd.setMnemonic('A');
		jButtonAdd.addActionListener(new Dialog_AddShutdownAgent_jButtonAdd_actionAdapter(this));
		jButtonDelete.setText(new mautil().magetResourceMsg("DialogSpecialUser_Delete"));
		jButtonDelete.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonDelete.setMargin(new Insets(2, 2, 2, 2));
		jButtonDelete.setMnemonic('R');
		jButtonDelete.addActionListener(new Dialog_AddShutdownAgent_jButtonDelete_actionAdapter(this));
		new ButtonGroup();
		jPanel2.setLayout(xYLayout2);
		jPanel2.setBorder(titledBorder1);
		// createList replaces both jListBoxAgents and jListAgents, so the list has to be built
		// here before it is added to the panel.
		jListBoxAgents = createList();
		this.getContentPane().add(jPanel1, null);
		jPanel1.add(jButtonCancel, new XYConstraints(180, 275, 80, 24));
		jPanel1.add(jButtonOK, new XYConstraints(70,275, 80, 24));
		jPanel1.add(jPanel2,  new XYConstraints(6, 6, 300, 105));
		jPanel2.add(jComboBoxPort, new XYConstraints(10, 2, 100, 23));	
		jPanel2.add(jComboBoxUPS ,   new XYConstraints(120,2, 100, 23));
		jPanel2.add(jRadioButtonUPSDown,       new XYConstraints(20, 25,160, 23));
		jPanel2.add(this.jRadioButtonOnBattery,            new XYConstraints(20, 48,160, 23));
		jPanel2.add(this.jTextFieldAgentOffDelay,              new XYConstraints(180,48, 40, 23));
		jPanel2.add(jLabelAgentOffDelay2,                new XYConstraints(220,48, 60, 23));
		jPanel1.add(jLabelDownAgentGroup,                      new XYConstraints(10, 120,160, 23));
		jPanel1.add(jListBoxAgents,                            new XYConstraints(10, 143,160,120));
		jPanel1.add(this.jTextFieldAddShutdownIp,              new XYConstraints(180,150, 100, 22));
		jPanel1.add(jButtonAdd,                            new XYConstraints(180,180, 80, 23));
		jPanel1.add(jButtonDelete,                            new XYConstraints(180,210, 80, 23));
	}
	/**
	 * A window close goes through cancel, which disposes the dialog without writing a rule into
	 * Dialog_Settings.
	 */
	protected void processWindowEvent(WindowEvent e) 
	{
		if(e.getID() == WindowEvent.WINDOW_CLOSING) 
			cancel();
		super.processWindowEvent(e);
	}

	/**
	 * Only disposes the dialog; it does not touch Dialog_Settings, so the result fields keep
	 * whatever value they held when it was called.
	 */
	void cancel() 
	{
                System.gc();
		dispose();
	}

	/**
	 * Disposes the dialog only when the event comes from the OK button; events from any other
	 * source are ignored.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		if(e.getSource() == jButtonOK) 
		{
			cancel();
		}
	}

	void jButtonCancel_actionPerformed(ActionEvent e)
	{
		// An empty agent string tells the caller that no rule was produced.
		Dialog_Settings.sAgentIP = "";
		cancel();
	}

	/**
	 * Builds the condition text as port, a space, then UPS name and a resource suffix; the
	 * on-battery form adds the typed delay and a minute word. For example, with a delay of "15"
	 * the text is port, space, UPS, the on-battery word, "15" and the minute word.
	 */
	void jButtonOK_actionPerformed(ActionEvent e) 
	{
		String sIP="",sCondition;
		if(jRadioButtonUPSDown.isSelected())
		{
			sCondition = jComboBoxPort.getSelectedItem().toString() + " ";
			sCondition += jComboBoxUPS.getSelectedItem().toString();
			sCondition += new mautil().magetResourceMsg("DialogSettingsBeShutdown1");
		}
		else
		{
			String sDelay = jTextFieldAgentOffDelay.getText();
			int tmpInt;
			try
			{
				// Text that is not a whole number shows the range warning and keeps the dialog
				// open.
				tmpInt = Integer.parseInt(sDelay);
			}
			catch(java.lang.NumberFormatException nfe)
			{
				tmpInt = 0;
				String message = this.jRadioButtonOnBattery.getText();
				message += new mautil().magetResourceMsg("Warn_OutRange1") + "(";
				message += 0 + " ~ ";
				message += 60*24 + this.jLabelAgentOffDelay2.getText() + ").";
				JOptionPane.showMessageDialog(this, message, "Winpower", JOptionPane.WARNING_MESSAGE);
				return;
			}
			
			// Converts minutes to seconds before the range check. For example, 15 gives 900, which
			// is accepted, while 1500 gives 90000, which is above 86400 and is refused.
			tmpInt = tmpInt * 60;
			// at most 24 hours, in seconds
			if (tmpInt > 86400 || tmpInt < 0)
			{
				String message = this.jRadioButtonOnBattery.getText();
				message += new mautil().magetResourceMsg("Warn_OutRange1") + "(";
				message += 0 + " ~ ";
				// The warning shows the limit in minutes: 60*24 is 1440, followed by the minute
				// label.
				message += 60*24 + this.jLabelAgentOffDelay2.getText() + ").";
				JOptionPane.showMessageDialog(this, message, "Winpower", JOptionPane.WARNING_MESSAGE);
				return;
			}
			else
			{
				sCondition = jComboBoxPort.getSelectedItem().toString() + " ";
				sCondition += jComboBoxUPS.getSelectedItem().toString();
				sCondition += new mautil().magetResourceMsg("DialogSettingsOnbattery");
				// Uses the delay text exactly as typed, not the parsed value, so updateTable can
				// later read it back between the on-battery word and the minute word.
				sCondition += String.valueOf(sDelay);
				sCondition += new mautil().magetResourceMsg("DialogSettingsMinute");
			}
		}
		// Joins the agents with a space after each one, e.g. two addresses become "a b " with a
		// trailing space; updateTable depends on that trailing space to read the last address.
		for(int i=0;i<sAgentList.length;i++)
		{
			sIP += String.valueOf(sAgentList[i]) + " ";
		}
		// An empty agent list gives an empty string, so the rule is refused and the dialog stays
		// open.
		if(sIP.equals(""))
		{
			String message = new mautil().magetResourceMsg("RemoteDownTable_ColumnName2");
			message += new mautil().magetResourceMsg("DialogSettingsBeBlankWarn");
			JOptionPane.showMessageDialog(this, message, "Winpower", JOptionPane.WARNING_MESSAGE);
			return;
		}
		Dialog_Settings.sAgentIP = sIP;
		Dialog_Settings.sCondition= sCondition;
		cancel();
	}
        
        /**
         * Rebuilds the UPS combo for the chosen port; the item count comes from the current mode's
         * source, and each name gets its address appended in hex.
         */
        void jComboBoxPort_actionPerformed(ActionEvent e) 
        {
          int cfgIndex,portIndex=0,upsNo=0,tmpInt;
          int index = jComboBoxPort.getSelectedIndex();

          if(index < 0 || index >= 5)
            return ;

          cfgIndex = index;
          // Old UPS entries belong to the previous port, so they are cleared before the new ones
          // are added.
          jComboBoxUPS.removeAllItems();
          
          portIndex = portIndexArray[jComboBoxPort.getSelectedIndex()];
          
          if (Manager2.ViewBuffer == 0)
          {
                  upsNo = new mautil().magetDataInt(Manager2.osName, 2203, portIndex, 0);
                  for(int i=0;i<upsNo;i++)
                  {
                          String tmpString = new mautil().magetUPSInfoString(
                                                                          Manager2.osName, 
                                                                          502, 
                                                                          portIndex, 
                                                                          i, 
                                                                          -1, 
                                                                          0);
                          tmpInt = new mautil().magetDataIntExt(Manager2.osName, 2204, portIndex, 0, i);
                          String hexValue = "";
                          // Addresses are shown as two hex digits: 10 becomes "A", shown as
                          // "(0A)"; 200 becomes "C8", shown as "(C8)"; values outside 0 to 255 get
                          // no suffix.
                          try{ hexValue = Integer.toHexString(tmpInt).toUpperCase();}catch(Exception ee){}
                          if(tmpInt >= 0 && tmpInt < 16)
                          {
                                  tmpString += "(0";
                                  tmpString += hexValue;
                                  tmpString += ")";
                          }
                          else if(tmpInt >= 16 && tmpInt < 256)
                          {
                                  tmpString += "(";
                                  tmpString += hexValue;
                                  tmpString += ")";
                          }
                          jComboBoxUPS.addItem(tmpString);
                  }
          }
          else if(Manager2.ViewBuffer == 1)
          {
                  // Here the UPS count is indexed by the combo position (cfgIndex), while model
                  // and address are indexed by portIndex.
                  upsNo = Manager2.UPSNumber[entryIndex][cfgIndex];
                  for(int i=0;i<upsNo;i++)
                  {
                          String tmpString = Manager2.sUPSModel[entryIndex][portIndex][i];
                          tmpInt = Manager2.UPSAddress[entryIndex][portIndex][i];
                          String hexValue = "";
                          try{ hexValue = Integer.toHexString(tmpInt).toUpperCase();}catch(Exception ee){}
                          if(tmpInt >= 0 && tmpInt < 16)
                          {
                                  tmpString += "(0";
                                  tmpString += hexValue;
                                  tmpString += ")";
                          }
                          else if(tmpInt >= 16 && tmpInt < 256)
                          {
                                  tmpString += "(";
                                  tmpString += hexValue;
                                  tmpString += ")";
                          }
                          jComboBoxUPS.addItem(tmpString);
                  }
          }
          else //Network
          {
          	// The network count is also looked up by the combo position, while the name and
          	// address queries use portIndex and entryIndex.
          	upsNo =new mautil().magetDataIntExt(Manager2.osName, 1933, entryIndex, 0, cfgIndex);
              for(int i=0;i<upsNo;i++)
              {
                      String tmpString = new mautil().magetUPSInfoString(
                                                                      Manager2.osName, 
                                                                      1937, 
                                                                      portIndex, 
                                                                      i,
                                                                      entryIndex, 
                                                                      0);
                      tmpInt = new mautil().magetUPSInfoInt(
                              Manager2.osName, 
                              1934, 
                              portIndex, 
                              i, 
                              entryIndex, 
                              0);
                              
                      String hexValue = "";
                      try{ hexValue = Integer.toHexString(tmpInt).toUpperCase();}catch(Exception ee){}
                      if(tmpInt >= 0 && tmpInt < 16)
                      {
                              tmpString += "(0";
                              tmpString += hexValue;
                              tmpString += ")";
                      }
                      else if(tmpInt >= 16 && tmpInt < 256)
                      {
                              tmpString += "(";
                              tmpString += hexValue;
                              tmpString += ")";
                      }

                      jComboBoxUPS.addItem(tmpString);
              }
          }

          // Selects the first UPS so that OK always has a current item whenever the port has at
          // least one UPS.
          if(jComboBoxUPS.getItemCount() != 0)
              jComboBoxUPS.setSelectedIndex(0);
      }
      
      /**
       * Adds the typed address only when sutil's check returns 1; otherwise an error is shown and
       * the text is kept for correction.
       */
      void jButtonAdd_actionPerformed(ActionEvent e)
      {
          String tmpString = this.jTextFieldAddShutdownIp.getText();
          if(new sutil().sutilCheckIPAddress(tmpString) == 1)
          {
            agentIP = tmpString;
            if( !agentIP.equals(""))
            {
                    // A duplicate shows a warning and returns early, leaving the text field
                    // unchanged.
                    for(int i=0;i<sAgentList.length;i++)
                    {
                            if(agentIP.equals(sAgentList[i]))
                            {
                                    String message=new mautil().magetResourceMsg("DialogSettingsAgentExistWarn");
                                    JOptionPane.showMessageDialog(this, message, "Winpower", JOptionPane.WARNING_MESSAGE);
                                    return;
                            }
                    }
                    // Copies the list into an array one longer and appends the new address at the
                    // end, then swaps the field.
                    String[] sTempList = new String[sAgentList.length + 1];
                    int i;
                    for(i=0;i<sAgentList.length;i++)
                    {
                            sTempList[i] = sAgentList[i];
                    }
                    sTempList[i] = agentIP;
                    sAgentList = sTempList;
                    // The list model sends no change events, so the JList is refreshed by hand
                    // after sAgentList is replaced.
                    this.jListAgents.updateUI();
            }
            this.jTextFieldAddShutdownIp.setText("");
          }
          else
          {
            JOptionPane.showMessageDialog(this,  (new mautil()).magetResourceMsg("Warning_IPInvalid"),
	        	"Winpower", JOptionPane.ERROR_MESSAGE);
          }
      }
      
      /**
       * Removes the selected agent by copying everything except that slot; for example, deleting
       * index 1 of three items leaves items 0 and 2 in a two-item array.
       */
      void jButtonDelete_actionPerformed(ActionEvent e)
      {
          String[] sTempList = {""};
          int i;
          int tmpInt = jListAgents.getSelectedIndex();
          // With no selection the index is -1, and nothing is removed.
          if(tmpInt < 0 || tmpInt >= sAgentList.length)
          {
            return ;
          }
          else
          {
                  sTempList = new String[sAgentList.length-1];
                  for(i=0;i<tmpInt;i++)
                  {
                          sTempList[i] = sAgentList[i];
                  }
                  for(i=tmpInt+1;i<sAgentList.length;i++)
                  {
                          sTempList[i-1] = sAgentList[i];
                  }
                  sAgentList = sTempList;
                  jListAgents.updateUI();
          }
      }
      
      /**
       * The anonymous model reads sAgentList on every call, so replacing the array shows up as
       * soon as the list repaints.
       */
      public JScrollPane createList()
      {
          ListModel dataModel = new javax.swing.AbstractListModel() 
          {
                  public int getSize() 
                  {
                          return sAgentList.length;
                  }
                  public Object getElementAt(int index) 
                  {
                          return sAgentList[index];
                  }
          };
          // Creating the list
          jListAgents.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          // The field now points to the list that is placed in the scroll pane and that the Delete
          // button reads its selection from.
          jListAgents = new JList<>(dataModel);
          jListAgents.setAutoscrolls(true);

          //Put the list in a scrollpane
          JScrollPane scroller = new JScrollPane(jListAgents);
          return scroller;
      }

      /**
       * Parses a saved condition back into the controls: the port is the text before the first
       * space, and the UPS is the text between that space and the trigger word. For example, "COM1
       * UPS1(01)" followed by the on-battery word, "15" and the minute word gives port COM1, UPS
       * "UPS1(01)" and delay "15". A port name containing a space would be cut at that space.
       */
      void updateTable(String sCondition, String sAgentIP)
      {
          int first, second, third;
          String sBeShutdown = new mautil().magetResourceMsg("DialogSettingsBeShutdown1");
          String sOnBattery = new mautil().magetResourceMsg("DialogSettingsOnbattery");
          String sMin   = new mautil().magetResourceMsg("DialogSettingsMinute");

          if(sCondition.indexOf(sBeShutdown, 0) != -1)
          {
                  this.jRadioButtonUPSDown.setSelected(true);
                  first = sCondition.indexOf(sBeShutdown, 0);
                  second = sCondition.indexOf(" ", 0);
                  if(first != -1 && second != -1)
                  {
                      String part = sCondition.substring(0, second);
                      for(third = 0; third <jComboBoxPort.getItemCount();third++)
                      {
                            if(jComboBoxPort.getItemAt(third).toString().equals(part))
                              break;
                      }
                      // A saved port or UPS that is no longer listed is added to the combo so it
                      // can still be selected.
                      if(third == jComboBoxPort.getItemCount())
                          this.jComboBoxPort.addItem(part);
                          
                      // Selecting the port fires the port listener, which rebuilds the UPS combo,
                      // so the UPS search below runs against the new items.
                      try{jComboBoxPort.setSelectedItem(part);}catch(Exception ee){}
                      part = sCondition.substring(second+1, first);
                      for(third = 0; third <jComboBoxUPS.getItemCount();third++)
                      {
                            if(jComboBoxUPS.getItemAt(third).toString().equals(part))
                              break;
                      }
                      if(third == jComboBoxUPS.getItemCount())
                          this.jComboBoxUPS.addItem(part);
                          
                      try{jComboBoxUPS.setSelectedItem(part);}catch(Exception ee){}
                  }
          }
          else if(sCondition.indexOf(sOnBattery, 0) != -1)
          {
                  this.jRadioButtonOnBattery.setSelected(true);
                  first = sCondition.indexOf(sOnBattery, 0);
                  // The search for the minute word starts after the on-battery word, so the delay
                  // is the text between the two; if any marker is missing, the controls are left
                  // as they were.
                  second = sCondition.indexOf(sMin, first+1);
                  third = sCondition.indexOf(" ", 0);
                  if(first == -1 || second == -1 || third == -1)
                      return ; 
                      
                  String part = sCondition.substring(0, third);
                  int i;
                  for(i = 0; i <jComboBoxPort.getItemCount();i++)
                  {
                        if(jComboBoxPort.getItemAt(i).toString().equals(part))
                          break;
                  }
                  if(i == jComboBoxPort.getItemCount())
                      this.jComboBoxPort.addItem(part);
                      
                  try{jComboBoxPort.setSelectedItem(part);}catch(Exception ee){}
                  part = sCondition.substring(third+1, first);
                  for(i = 0; i <jComboBoxUPS.getItemCount();i++)
                  {
                        if(jComboBoxUPS.getItemAt(i).toString().equals(part))
                          break;
                  }
                  if(i == jComboBoxUPS.getItemCount())
                      this.jComboBoxUPS.addItem(part);
                      
                  try{jComboBoxUPS.setSelectedItem(part);}catch(Exception ee){}

                  part = sCondition.substring(first+sOnBattery.length(), second);
                  this.jTextFieldAgentOffDelay.setText(part);
          }
          // Splits the agent string at spaces, adding each part that is followed by a space; a
          // final part with no space after it is dropped, and two spaces in a row give an empty
          // entry.
          first = 0;
          second = sAgentIP.indexOf((int)' ', first);
          while(second != -1)
          {
                  String part = sAgentIP.substring(first, second);
                  addAgent(part);
                  first = second+1;
                  second = sAgentIP.indexOf((int)' ', first);
          }
      }

      /**
       * Appends without any address or duplicate check and without refreshing the list; the
       * constructor refreshes the list after updateTable returns.
       */
      void addAgent(String sIP)
      {
              String[] sTempList = new String[sAgentList.length + 1];
              int i;
              for(i=0;i<sAgentList.length;i++)
              {
                  sTempList[i] = sAgentList[i];
              }
              sTempList[i] = sIP;
              sAgentList = sTempList;
      }
}
