package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

import privozo.sutil;

/**
 * Preference > Advanced: the text colours (items 439-447), the font (256, 257) and the bottom
 * image of the UPS drawing (404 and its settings 417-438). Each colour channel is a field plus a
 * 0-255 scroll bar kept in step.
 */
public class Dialog_Advance extends JDialog {
    /**
     * Rows: general, data and warning text; bottom image colour, gradient, text and grid colour;
     * text alpha; grid alpha.
     */
    static int[][] colorItems = {{439, 440, 441}, {442, 443, 444}, {445, 446, 447}, {417, 418, 419},
        {420, 421, 422}, {424, 425, 426}, {430, 431, 432}, {436}, {437}};
    static final int WARN_TEXT = 2;
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JButton jButtonApply = new JButton();
    JButton jButtonBrowse = new JButton();
    JLabel jLabelGeneralGroup = new JLabel();
    JLabel jLabelGeneralSpace = new JLabel();
    JLabel jLabelGeneralText = new JLabel();
    JLabel jLabelDataText = new JLabel();
    JLabel jLabelWarnText = new JLabel();
    JLabel[] jLabelSample = new JLabel[7];
    JTextField[][] jTextFieldRGB = new JTextField[colorItems.length][];
    JScrollBar[][] jScrollBarRGB = new JScrollBar[colorItems.length][];
    JLabel jLabelFont = new JLabel();
    JComboBox jComboBoxFont = new JComboBox();
    JTextField jTextFieldFontSize = new JTextField();
    JLabel jLabelBIGroup = new JLabel();
    JLabel jLabelBISpace = new JLabel();
    JRadioButton[] jRadioButtonBI = new JRadioButton[6];
    ButtonGroup buttonGroupBI = new ButtonGroup();
    JLabel jLabelBIColor = new JLabel();
    JLabel jLabelBIGradient = new JLabel();
    JComboBox jComboBoxDirection = new JComboBox();
    JLabel jLabelBIText = new JLabel();
    JTextField jTextFieldText = new JTextField();
    JTextField jTextFieldTextSize = new JTextField();
    JCheckBox jCheckBoxTextBackground = new JCheckBox();
    JLabel jLabelBIGrid = new JLabel();
    JTextField jTextFieldGridSize = new JTextField();
    JLabel jLabelGridOffset = new JLabel();
    JTextField jTextFieldGridOffset = new JTextField();
    JCheckBox jCheckBoxGridBackground = new JCheckBox();
    JLabel jLabelBIPicture = new JLabel();
    JTextField jTextFieldPicture = new JTextField();
    boolean syncing = false;

    public Dialog_Advance(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(new mautil().magetResourceMsg("DialogAdvanceSettings"));
        jButtonOK.setText(new mautil().magetResourceMsg("DialogOK"));
        jButtonCancel.setText(new mautil().magetResourceMsg("DialogCancel"));
        jButtonApply.setText(new mautil().magetResourceMsg("DialogBIApply"));
        jButtonBrowse.setText(new mautil().magetResourceMsg("DialogBrowse"));
        jLabelGeneralGroup.setText(new mautil().magetResourceMsg("DialogGeneral"));
        jLabelGeneralText.setText(new mautil().magetResourceMsg("DialogGeneralText"));
        jLabelDataText.setText(new mautil().magetResourceMsg("DialogDataText"));
        jLabelWarnText.setText(new mautil().magetResourceMsg("DialogWarnText"));
        jLabelFont.setText(new mautil().magetResourceMsg("DialogAdvanceFont"));
        jLabelBIGroup.setText(new mautil().magetResourceMsg("DialogBottomImage"));
        String[] biKeys = {"MenuBINone", "MenuBIColor", "MenuBIGradient", "MenuBIText", "MenuBIGrid", "MenuBIPicture"};
        for (int i = 0; i < 6; i++)
            jRadioButtonBI[i].setText(new mautil().magetResourceMsg(biKeys[i]));
        jLabelBIColor.setText(new mautil().magetResourceMsg("DialogBIColor"));
        jLabelBIGradient.setText(new mautil().magetResourceMsg("MenuBIGradient"));
        jLabelBIText.setText(new mautil().magetResourceMsg("MenuBIText"));
        jCheckBoxTextBackground.setText(new mautil().magetResourceMsg("DialogBITextBackground"));
        jLabelBIGrid.setText(new mautil().magetResourceMsg("MenuBIGrid"));
        jLabelGridOffset.setText(new mautil().magetResourceMsg("DialogBIGridOffset"));
        jCheckBoxGridBackground.setText(new mautil().magetResourceMsg("DialogBIGridBackground"));
        jLabelBIPicture.setText(new mautil().magetResourceMsg("MenuBIPicture"));

        syncing = true;
        for (int c = 0; c < colorItems.length; c++) {
            for (int ch = 0; ch < colorItems[c].length; ch++) {
                int value = new mautil().magetDataInt(Manager2.osName, colorItems[c][ch], -1, itemBuffer(colorItems[c][ch]));
                if (value < 0)
                    value = 0;
                if (value > 255)
                    value = 255;
                jTextFieldRGB[c][ch].setText(String.valueOf(value));
                jScrollBarRGB[c][ch].setValue(value);
            }
        }
        syncing = false;
        for (int c = 0; c < jLabelSample.length; c++)
            updateSample(c);
        String sFont = new mautil().magetDataString(Manager2.osName, 256, -1, Manager2.ViewBuffer);
        String[] fonts = {"Dialog", "DialogInput", "Monospaced", "SansSerif", "Serif"};
        for (int i = 0; i < fonts.length; i++)
            jComboBoxFont.addItem(fonts[i]);
        if (!sFont.equals("")) {
            jComboBoxFont.setSelectedItem(sFont);
            if (!sFont.equals(jComboBoxFont.getSelectedItem())) {
                jComboBoxFont.addItem(sFont);
                jComboBoxFont.setSelectedItem(sFont);
            }
        }
        jTextFieldFontSize.setText(String.valueOf(new mautil().magetDataInt(Manager2.osName, 257, -1, Manager2.ViewBuffer)));
        int bi = Manager2.BottomImage;
        if (bi < 0 || bi > 5)
            bi = 0;
        jRadioButtonBI[bi].setSelected(true);
        for (int i = 0; i < 8; i++)
            jComboBoxDirection.addItem(String.valueOf(i));
        int tmpInt = new mautil().magetDataInt(Manager2.osName, 423, -1, 0);
        if (tmpInt >= 0 && tmpInt < 8)
            jComboBoxDirection.setSelectedIndex(tmpInt);
        jTextFieldText.setText(new mautil().magetDataString(Manager2.osName, 427, -1, 0));
        jTextFieldTextSize.setText(String.valueOf(new mautil().magetDataInt(Manager2.osName, 428, -1, 0)));
        jCheckBoxTextBackground.setSelected(new mautil().magetDataInt(Manager2.osName, 429, -1, 0) == 1);
        jTextFieldGridOffset.setText(String.valueOf(new mautil().magetDataInt(Manager2.osName, 433, -1, 0)));
        jTextFieldGridSize.setText(String.valueOf(new mautil().magetDataInt(Manager2.osName, 434, -1, 0)));
        jCheckBoxGridBackground.setSelected(new mautil().magetDataInt(Manager2.osName, 435, -1, 0) == 1);
        jTextFieldPicture.setText(new mautil().magetDataString(Manager2.osName, 438, -1, 0));
        pack();
        setResizable(false);
    }

    private void jbInit() throws Exception {
        setTitle("Advanced Settings");
        jPanel1.setLayout(xYLayout1);
        xYLayout1.setWidth(770);
        xYLayout1.setHeight(450);
        jButtonOK.setText("OK");
        jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        jButtonOK.addActionListener(new Dialog_Advance_jButtonOK_actionAdapter(this));
        jButtonCancel.setText("Cancel");
        jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.addActionListener(new Dialog_Advance_jButtonCancel_actionAdapter(this));
        jButtonApply.setText("Apply");
        jButtonApply.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonApply.setMargin(new Insets(2, 2, 2, 2));
        jButtonApply.addActionListener(new Dialog_Advance_jButtonApply_actionAdapter(this));
        jButtonBrowse.setText("Browse...");
        jButtonBrowse.setBorder(BorderFactory.createRaisedBevelBorder());
        jButtonBrowse.setMargin(new Insets(2, 2, 2, 2));
        jButtonBrowse.addActionListener(new Dialog_Advance_jButtonBrowse_actionAdapter(this));
        jLabelGeneralSpace.setBorder(BorderFactory.createEtchedBorder());
        jLabelBISpace.setBorder(BorderFactory.createEtchedBorder());
        for (int c = 0; c < colorItems.length; c++) {
            jTextFieldRGB[c] = new JTextField[colorItems[c].length];
            jScrollBarRGB[c] = new JScrollBar[colorItems[c].length];
            for (int ch = 0; ch < colorItems[c].length; ch++) {
                jTextFieldRGB[c][ch] = new JTextField();
                jScrollBarRGB[c][ch] = new JScrollBar(JScrollBar.HORIZONTAL, 0, 1, 0, 256);
            }
        }
        for (int c = 0; c < jLabelSample.length; c++) {
            jLabelSample[c] = new JLabel();
            jLabelSample[c].setOpaque(true);
            jLabelSample[c].setBorder(BorderFactory.createLineBorder(Color.black));
        }
        // The warning text colour keeps its own listener classes; every other channel gets the
        // same pair of listeners.
        for (int c = 0; c < colorItems.length; c++) {
            for (int ch = 0; ch < colorItems[c].length; ch++) {
                final int c1 = c;
                final int ch1 = ch;
                if (c == WARN_TEXT && ch == 0)
                    jTextFieldRGB[c][ch].addActionListener(new Dialog_AdvanceWarnTextRActionListener(this));
                else
                    jTextFieldRGB[c][ch].addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            textChanged(c1, ch1);
                        }
                    });
                if (c == WARN_TEXT && ch == 1)
                    jScrollBarRGB[c][ch].addAdjustmentListener(new Dialog_AdvanceWarnTextGScrollListener(this));
                else if (c == WARN_TEXT && ch == 2)
                    jScrollBarRGB[c][ch].addAdjustmentListener(new Dialog_AdvanceWarnTextBScrollListener(this));
                else
                    jScrollBarRGB[c][ch].addAdjustmentListener(new AdjustmentListener() {
                        public void adjustmentValueChanged(AdjustmentEvent e) {
                            barChanged(c1, ch1);
                        }
                    });
            }
        }
        for (int i = 0; i < 6; i++) {
            jRadioButtonBI[i] = new JRadioButton();
            buttonGroupBI.add(jRadioButtonBI[i]);
        }
        getContentPane().add(jPanel1, null);

        jPanel1.add(jLabelGeneralGroup, new XYConstraints(15, 8, 300, 22));
        jPanel1.add(jLabelGeneralText, new XYConstraints(20, 36, 270, 22));
        jPanel1.add(jLabelDataText, new XYConstraints(20, 94, 270, 22));
        jPanel1.add(jLabelWarnText, new XYConstraints(20, 152, 270, 22));
        for (int c = 0; c < 3; c++) {
            addRGB(c, 20, 60 + c * 58);
            jPanel1.add(jLabelSample[c], new XYConstraints(300, 38 + c * 58, 60, 18));
        }
        jPanel1.add(jLabelFont, new XYConstraints(20, 222, 80, 22));
        jPanel1.add(jComboBoxFont, new XYConstraints(100, 222, 170, 22));
        jPanel1.add(jTextFieldFontSize, new XYConstraints(280, 222, 50, 22));
        jPanel1.add(jLabelGeneralSpace, new XYConstraints(9, 30, 362, 222));

        jPanel1.add(jLabelBIGroup, new XYConstraints(395, 8, 300, 22));
        for (int i = 0; i < 6; i++)
            jPanel1.add(jRadioButtonBI[i], new XYConstraints(400 + (i % 3) * 118, 36 + (i / 3) * 24, 116, 22));
        jPanel1.add(jLabelBIColor, new XYConstraints(400, 90, 200, 22));
        jPanel1.add(jLabelSample[3], new XYConstraints(680, 92, 60, 18));
        addRGB(3, 400, 112);
        jPanel1.add(jLabelBIGradient, new XYConstraints(400, 140, 200, 22));
        jPanel1.add(jComboBoxDirection, new XYConstraints(610, 140, 60, 22));
        jPanel1.add(jLabelSample[4], new XYConstraints(680, 142, 60, 18));
        addRGB(4, 400, 162);
        jPanel1.add(jLabelBIText, new XYConstraints(400, 190, 80, 22));
        jPanel1.add(jTextFieldText, new XYConstraints(480, 190, 190, 22));
        jPanel1.add(jTextFieldTextSize, new XYConstraints(680, 190, 60, 22));
        addRGB(5, 400, 212);
        jPanel1.add(jCheckBoxTextBackground, new XYConstraints(400, 238, 150, 22));
        addRGB(7, 632, 238);
        jPanel1.add(jLabelSample[5], new XYConstraints(560, 240, 60, 18));
        jPanel1.add(jLabelBIGrid, new XYConstraints(400, 268, 80, 22));
        jPanel1.add(jTextFieldGridSize, new XYConstraints(480, 268, 50, 22));
        jPanel1.add(jLabelGridOffset, new XYConstraints(540, 268, 80, 22));
        jPanel1.add(jTextFieldGridOffset, new XYConstraints(620, 268, 50, 22));
        addRGB(6, 400, 290);
        jPanel1.add(jCheckBoxGridBackground, new XYConstraints(400, 316, 150, 22));
        addRGB(8, 632, 316);
        jPanel1.add(jLabelSample[6], new XYConstraints(560, 318, 60, 18));
        jPanel1.add(jLabelBIPicture, new XYConstraints(400, 346, 80, 22));
        jPanel1.add(jTextFieldPicture, new XYConstraints(480, 346, 180, 22));
        jPanel1.add(jButtonBrowse, new XYConstraints(666, 345, 90, 24));
        jPanel1.add(jButtonApply, new XYConstraints(646, 378, 110, 24));
        jPanel1.add(jLabelBISpace, new XYConstraints(389, 30, 372, 380));

        jPanel1.add(jButtonOK, new XYConstraints(260, 416, 80, 24));
        jPanel1.add(jButtonCancel, new XYConstraints(430, 416, 80, 24));
    }

    /**
     * Lays out the fields and bars of colour row c from x, y: 116 pixels per channel.
     */
    void addRGB(int c, int x, int y) {
        for (int ch = 0; ch < colorItems[c].length; ch++) {
            jPanel1.add(jTextFieldRGB[c][ch], new XYConstraints(x + ch * 116, y, 36, 22));
            jPanel1.add(jScrollBarRGB[c][ch], new XYConstraints(x + ch * 116 + 38, y + 3, 70, 16));
        }
    }

    /**
     * The drawing reads the bottom image settings from buffer 0; the text colours, font and
     * image choice are read from the view buffer.
     */
    int itemBuffer(int item) {
        if (item >= 417 && item <= 438)
            return 0;
        return Manager2.ViewBuffer;
    }

    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
            cancel();
        super.processWindowEvent(e);
    }

    void cancel() {
        System.gc();
        dispose();
    }

    void jButtonCancel_actionPerformed(ActionEvent e) {
        cancel();
    }

    void jTextFieldWarnTextR_actionPerformed(ActionEvent e) {
        textChanged(WARN_TEXT, 0);
    }

    void jScrollBarWarnTextG_adjustmentValueChanged(AdjustmentEvent e) {
        barChanged(WARN_TEXT, 1);
    }

    void jScrollBarWarnTextB_adjustmentValueChanged(AdjustmentEvent e) {
        barChanged(WARN_TEXT, 2);
    }

    /**
     * Enter in a channel field moves its bar; a value outside 0-255 is set to the nearest limit.
     */
    void textChanged(int c, int ch) {
        int value = new sutil().TransToInt(jTextFieldRGB[c][ch].getText().trim(), jScrollBarRGB[c][ch].getValue());
        if (value < 0)
            value = 0;
        if (value > 255)
            value = 255;
        syncing = true;
        jTextFieldRGB[c][ch].setText(String.valueOf(value));
        jScrollBarRGB[c][ch].setValue(value);
        syncing = false;
        updateSample(c);
    }

    void barChanged(int c, int ch) {
        if (syncing)
            return;
        jTextFieldRGB[c][ch].setText(String.valueOf(jScrollBarRGB[c][ch].getValue()));
        updateSample(c);
    }

    void updateSample(int c) {
        if (c >= jLabelSample.length)
            return;
        jLabelSample[c].setBackground(new Color(jScrollBarRGB[c][0].getValue(), jScrollBarRGB[c][1].getValue(), jScrollBarRGB[c][2].getValue()));
    }

    void jButtonBrowse_actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser(new mautil().magetDataString(Manager2.osName, 124, -1, 0) + "images");
        chooser.setDialogTitle(new mautil().magetResourceMsg("MenuBIPicture"));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            // Only the name is stored; the drawing looks for it under <install>/images/.
            jTextFieldPicture.setText(file.getName());
        }
    }

    void jButtonApply_actionPerformed(ActionEvent e) {
        apply();
    }

    void jButtonOK_actionPerformed(ActionEvent e) {
        if (apply())
            cancel();
    }

    /**
     * Checks every field, stores the settings and redraws. A number out of its range is refused
     * and nothing is stored.
     */
    boolean apply() {
        int[][] values = new int[colorItems.length][];
        for (int c = 0; c < colorItems.length; c++) {
            values[c] = new int[colorItems[c].length];
            for (int ch = 0; ch < colorItems[c].length; ch++) {
                values[c][ch] = checkValue(jTextFieldRGB[c][ch], colorLabel(c), 0, 255);
                if (values[c][ch] < 0)
                    return false;
            }
        }
        int fontSize = checkValue(jTextFieldFontSize, jLabelFont.getText(), 6, 72);
        if (fontSize < 0)
            return false;
        int bi = 0;
        for (int i = 0; i < 6; i++) {
            if (jRadioButtonBI[i].isSelected())
                bi = i;
        }
        int textSize = checkValue(jTextFieldTextSize, jLabelBIText.getText(), 1, 200);
        if (textSize < 0)
            return false;
        int gridSize = checkValue(jTextFieldGridSize, jLabelBIGrid.getText(), 1, 200);
        if (gridSize < 0)
            return false;
        int gridOffset = checkValue(jTextFieldGridOffset, jLabelGridOffset.getText(), 0, 200);
        if (gridOffset < 0)
            return false;
        // The text style draws the text as its tile, so it needs some text.
        if (bi == 3 && jTextFieldText.getText().equals("")) {
            JOptionPane.showMessageDialog(this, jLabelBIText.getText() + new mautil().magetResourceMsg("Warn_OutRange1") + ".",
                    new mautil().magetResourceMsg("Dialog_Warn_Title"), JOptionPane.WARNING_MESSAGE);
            return false;
        }

        for (int c = 0; c < colorItems.length; c++) {
            for (int ch = 0; ch < colorItems[c].length; ch++)
                new mautil().masetData(Manager2.osName, colorItems[c][ch], values[c][ch], "", -1, itemBuffer(colorItems[c][ch]));
        }
        new mautil().masetData(Manager2.osName, 256, -1, (String) jComboBoxFont.getSelectedItem(), -1, Manager2.ViewBuffer);
        new mautil().masetData(Manager2.osName, 257, fontSize, "", -1, Manager2.ViewBuffer);
        new mautil().masetData(Manager2.osName, 423, jComboBoxDirection.getSelectedIndex(), "", -1, 0);
        new mautil().masetData(Manager2.osName, 427, -1, jTextFieldText.getText(), -1, 0);
        new mautil().masetData(Manager2.osName, 428, textSize, "", -1, 0);
        new mautil().masetData(Manager2.osName, 429, jCheckBoxTextBackground.isSelected() ? 1 : 0, "", -1, 0);
        new mautil().masetData(Manager2.osName, 433, gridOffset, "", -1, 0);
        new mautil().masetData(Manager2.osName, 434, gridSize, "", -1, 0);
        new mautil().masetData(Manager2.osName, 435, jCheckBoxGridBackground.isSelected() ? 1 : 0, "", -1, 0);
        new mautil().masetData(Manager2.osName, 438, -1, jTextFieldPicture.getText(), -1, 0);
        Manager2.BottomImage = bi;
        new mautil().masetData(Manager2.osName, 404, bi, "", -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer == 0)
            new mautil().maWriteCFG(Manager2.osName);

        Manager2.color_general = new Color(values[0][0], values[0][1], values[0][2]);
        Manager2.color_data = new Color(values[1][0], values[1][1], values[1][2]);
        Manager2.color_warn = new Color(values[2][0], values[2][1], values[2][2]);
        Manager2.cclFont = new mautil().cclSetFont(0, 0, 12);
        // The Preference > Bottom image menu shows the same choice.
        JRadioButtonMenuItem[] menuBI = {Manager2.menuBottomImage1, Manager2.menuBottomImage2, Manager2.menuBottomImage3,
            Manager2.menuBottomImage4, Manager2.menuBottomImage5, Manager2.menuBottomImage6};
        menuBI[bi].setSelected(true);
        DemoSurface.Layout_Low = 1;
        return true;
    }

    String colorLabel(int c) {
        switch (c) {
            case 0:
                return jLabelGeneralText.getText();
            case 1:
                return jLabelDataText.getText();
            case 2:
                return jLabelWarnText.getText();
            case 3:
                return jLabelBIColor.getText();
            case 4:
                return jLabelBIGradient.getText();
            case 5:
            case 7:
                return jLabelBIText.getText();
            default:
                return jLabelBIGrid.getText();
        }
    }

    /**
     * Returns the field's value, or -1 after a warning when it is not a number in min..max.
     */
    int checkValue(JTextField field, String label, int min, int max) {
        int tmpInt = new sutil().TransToInt(field.getText().trim(), min - 1);
        if (tmpInt < min || tmpInt > max) {
            String message = label + new mautil().magetResourceMsg("Warn_OutRange1") + "(" + min + " ~ " + max + ").";
            JOptionPane.showMessageDialog(this, message, new mautil().magetResourceMsg("Dialog_Warn_Title"), JOptionPane.WARNING_MESSAGE);
            field.requestFocus();
            return -1;
        }
        return tmpInt;
    }
}
