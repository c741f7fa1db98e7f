/*
 * Shows a warning dialog with a message and the current date under it. In timer mode 1, a thread
 * changes a second count once a second, counting down to no less than 0 or counting up, and puts
 * the new count into the message where it contains #TIME#. Secs, timer and warnDialogFlag are
 * static, so opening a new dialog stops the previous dialog's thread and resets the shared count.
 * Pressing OK or closing the window stops that thread and disposes of the dialog.
 */
package monitor1;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import privozo.sutil;

public class WarnDialog extends JDialog implements Runnable {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JButton okButton = new JButton();
  JTextPane jTextPane1 = new JTextPane();
  JTextPane jTextPane2 = new JTextPane();

  String message;
  int UpDown;
  int useTimer;
  static int Secs;
  static Thread timer;
  static int warnDialogFlag = 0;

  public WarnDialog(String dialogMessage, int timerMode, int direction, int seconds) {
    // Needed so that processWindowEvent receives the window-closing event.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    message = dialogMessage;
    UpDown = direction;
    Secs = seconds;
    useTimer = timerMode;

    // Replaces the label set in jbInit and falls back to "OK" when the resource lookup returns
    // null.
    String okLabel = new util().mgetResourceMsg("DialogOK");
    if (okLabel == null) {
      okLabel = "OK";
    }
    okButton.setText(okLabel);

    // Overwrites the filler text set in jbInit with the message, its time placeholder filled with
    // the starting seconds.
    jTextPane1.setText(new sutil().sutilTransferTIME(message, Secs));

    long tmpLong;
    tmpLong = System.currentTimeMillis();

    String dateString = null;

    // The date format comes from item 1102 and is applied to the current time in milliseconds.
    dateString =
        new sutil().dateLongToString(new util().cclgetDataInt(Monitor1.osName, 1102, -1, 0), tmpLong, 3, 0);

    jTextPane2.setText(dateString);

    // Stops the thread of any earlier dialog, because the field holding it is shared by all
    // instances.
    if (timer != null)
      timer.stop();
    timer = new Thread(this);
    timer.start();
  }

  private void jbInit() throws Exception {
    int xxx = 0, yyy = 0;
    this.getContentPane().setLayout(borderLayout1);
    // The dialog has a fixed size of 282 by 200, since xxx and yyy stay at 0.
    this.setSize(new Dimension(282 + xxx, 200 + yyy));
    String tmpString = new util().mgetResourceMsg("Dialog_Warn_Title");
    switch(0) {
      case 1:
      case 2: {
        int first;
        String tmpString2;
        first = tmpString.indexOf("Winpower", 0);
        if (first != -1) {
          tmpString2 = String.valueOf(tmpString.substring(0, first));
          tmpString2 = String.valueOf(tmpString2).concat("Winpower");
          tmpString2 = String.valueOf(tmpString2).concat(String.valueOf(tmpString.substring(first + 8, tmpString.length())));
          tmpString = tmpString2;
        }
        break;
      }
    }
    this.setTitle(tmpString);
    jPanel1.setLayout(xYLayout1);
    okButton.setBorder(BorderFactory.createRaisedBevelBorder());
    okButton.setActionCommand("okButton");
    okButton.setMargin(new Insets(2, 2, 2, 2));
    okButton.setMnemonic('O');
    okButton.setSelected(true);
    okButton.setText(new util().mgetResourceMsg("DialogOK"));
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okButton_actionPerformed(e);
      }
    });
    jTextPane1.setDoubleBuffered(true);
    jTextPane1.setBackground(SystemColor.scrollbar);
    jTextPane1.setBorder(null);
    jTextPane1.setText("fdhgfdsjhfgjdfgjdfgjdfgkgfhkfaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaabbbbbbbbbbbbbb");
    jTextPane1.setEditable(false);
    jTextPane2.setEditable(false);
    jTextPane2.setText("3");
    jTextPane2.setBorder(null);
    jTextPane2.setBackground(SystemColor.scrollbar);
    jTextPane2.setDoubleBuffered(true);
    xYLayout1.setHeight(170);
    xYLayout1.setWidth(253);
    jPanel1.setMinimumSize(new Dimension(282 + xxx, 180 + yyy));
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    // Absolute placement puts the date line at the top (y 9), the message below it (y 27) and the
    // OK button at y 135.
    jPanel1.add(jTextPane1, new XYConstraints(18, 27, 240, 104));
    jPanel1.add(jTextPane2, new XYConstraints(18, 9, 240, 20));
    jPanel1.add(okButton, new XYConstraints(84, 135, 83, 24));

  }

  //Stop the timer and close the dialog when the window is closing
  protected void processWindowEvent(WindowEvent e) {
    // Only WINDOW_CLOSING is handled here.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      if (timer != null)
        timer.stop();
      timer = null;
      dispose();
    }
  }

  void okButton_actionPerformed(ActionEvent e) {
    if (timer != null)
      timer.stop();
    timer = null;
    dispose();
  }

  public void run() {
    for (; ; ) {

      try {
        // Sleeps before each update, so the first change to the count shows one second after the
        // dialog opens.
        Thread.sleep(1000);
      }
      catch (InterruptedException e) {
      }
      // Skips the update while another thread has the shared flag set.
      if (warnDialogFlag == 0) {
          warnDialogFlag = 1;
          reDraw();
          warnDialogFlag = 0;
      }
    }
  }

  void reDraw() {
    String tmpString;
    if (useTimer == 1) {
      if (UpDown == 0) {
        // A countdown stops at 0, while counting up has no upper limit.
        Secs--;
        if (Secs < 0)
          Secs = 0;
      }
      else {
        Secs++;
      }

      // The text is only rewritten when the message contains #TIME#, so a message without it stays
      // fixed even though Secs keeps changing.
      if (message != null && !message.equals("") && message.indexOf("#TIME#") != -1) {
         tmpString = new sutil().sutilTransferTIME(message, Secs);
         if(jTextPane1 != null) {
              jTextPane1.setText(tmpString);
         }   
      }
    }
  }
}
