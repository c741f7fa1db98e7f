package manager2;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.io.IOException;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class Manager2 implements Runnable {
    public static int osName;
    public static JFrame f = new JFrame("Winpower -- Manager2");
    static DefaultMutableTreeNode top = new DefaultMutableTreeNode("Root");
    static DefaultTreeModel treeModel = new DefaultTreeModel(top);
    static JTree jTree1 = new JTree(treeModel);
    static JScrollPane treeView = new JScrollPane(jTree1);
    static TreePath selectionPath = null;    
    static int Language = 3;

		public void DownParaB_actionPerformed(ActionEvent e) {
			Dialog_Settings DlgSet = new Dialog_Settings(f);
			//Centers the dialog over the application window
			Dimension dlgSize = DlgSet.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
			// Only the vertical position is clamped, so the dialog's title bar stays on screen
			// when the dialog is taller than the frame; the horizontal offset may still go
			// negative.
			if (y < 0)
				y = 0;
			DlgSet.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
			// Modal, so show() blocks this handler until the dialog closes.
			DlgSet.setModal(true);
			DlgSet.show();
		}
		public void CalendarB_actionPerformed(ActionEvent e) {
			Dialog_Calendar2 dlgcd = new Dialog_Calendar2(f, 2);
			Dimension dlgSize = dlgcd.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			//Centers the dialog over the application window
			dlgcd.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
					(frmSize.height - dlgSize.height) / 2 + loc.y);
			dlgcd.setModal(true);
			dlgcd.show();
		}
		public void EvtActB_actionPerformed(ActionEvent e) {
			Dialog_EventSetting1 DlgESet = new Dialog_EventSetting1(f);
			Dimension dlgSize = DlgESet.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			//Centers the dialog over the application window
			DlgESet.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
					(frmSize.height - dlgSize.height) / 2 + loc.y);
			DlgESet.setModal(true);
			DlgESet.show();
		}
		public void EvtLogB_actionPerformed(ActionEvent e) {
			Dialog_EventLog DlgEvtLog = new Dialog_EventLog(f);
			Dimension dlgSize = DlgEvtLog.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			//Centers the dialog over the application window
			DlgEvtLog.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
					(frmSize.height - dlgSize.height) / 2 + loc.y);
			DlgEvtLog.setModal(true);
			DlgEvtLog.show();
		}
		public void DataLogB_actionPerformed(ActionEvent e) {
			Dialog_DataLog DlgDatLog = new Dialog_DataLog(f);
			Dimension dlgSize = DlgDatLog.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			//Centers the dialog over the application window
			int x = (frmSize.width - dlgSize.width) / 2 + loc.x;
			// Only the horizontal position is clamped here, the mirror of the settings dialog; a
			// negative y is left as is.
			if (x < 0)
				x = 0;
			DlgDatLog.setLocation(x, (frmSize.height - dlgSize.height) / 2
					+ loc.y);
			DlgDatLog.setModal(true);
			DlgDatLog.show();
		}
		public void HelpB_actionPerformed(ActionEvent e) {
			HelpSet hs = null;
			try {
				ClassLoader cl = this.getClass().getClassLoader();
				mautil magu = new mautil();
				String lang = null;
				// Index 124 is read from the mautil data store; the result is used as the install
				// base path that "help" + language folder is appended to.
				String LanPath = magu.magetDataString(osName, 124, -1, 0);
				// Language 1 selects the "/tw" help folder and 3 selects "/prc"; any other value
				// falls back to "/en". The static default is 3.
				switch(Language) {
					case 1:
						lang = "/tw";
						break;
					case 3:
						lang = "/prc";
						break;
					default:
						lang = "/en";
				}
				String hsName="";
				// Builds a file: URL from the stored path. A path already starting with '/' gets
				// "file:" directly; otherwise "file:/" is used, so "C:/app/" becomes
				// "file:/C:/app/help/en/...". An empty LanPath throws here and is reported by the
				// catch below.
				if(LanPath.charAt(0)=='/')
				hsName = "file:"+LanPath+"help"+lang+"/Winpower_Online_Help.hs";
				else
				hsName = "file:/"+LanPath+"help"+lang+"/Winpower_Online_Help.hs";
				URL hsURL = new URL(hsName);
				hs = new HelpSet(cl, hsURL);
				//Get the HelpBroker
				HelpBroker hb = hs.createHelpBroker();
				//Display the helpboker.
				hb.setDisplayed(true);
			} catch(Exception ee){
			    System.out.println("create helpset error!"+ ee.toString());
			}
		}
		public void PKHttpB_actionPerformed(ActionEvent e) {
			Runtime run = Runtime.getRuntime();
			try {
				run.exec("explorer http://www.vendor.example");
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		public void menuPreferenceAdvance_actionPerformed(ActionEvent e) {
			Dialog_Advance dlgAdv = new Dialog_Advance(f);
			Dimension dlgSize = dlgAdv.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			//Centers the dialog over the application window
			dlgAdv.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
					(frmSize.height - dlgSize.height) / 2 + loc.y);
			dlgAdv.setModal(true);
			dlgAdv.show();
		}

    /**
     * u == 0 clears the tree before rebuilding it; u == 1 also applies one-time setup (renderer,
     * selection mode, listeners, sizes). Calling with 1 more than once adds a further listener
     * pair each time. Any exception in the setup and refresh is swallowed.
     */
    public void updateTreeBar(int u){
        if(u == 0) {
            try {
                top.removeAllChildren();
            } catch (Exception e){}
        }
        // For values other than 0 the existing children are kept, so nodes are added to what is
        // already there.
        createNodes();
        try {
            if(u == 1) {
                jTree1.setCellRenderer(new MyRenderer());
                jTree1.setEditable(false);        
                jTree1.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
                jTree1.setExpandsSelectedPaths(true);
                jTree1.setShowsRootHandles(true);
                jTree1.addTreeSelectionListener(new TreeSelectionListener() {
                    public void valueChanged(TreeSelectionEvent e) {
                    }
                });
		jTree1.addMouseListener(new MouseAdapter()	{
		});
                treeView.setViewportBorder(BorderFactory.createEtchedBorder());
	         // osName values 8 and 24 get a 150-pixel-wide tree pane; all others get 160.
	         if(osName==8||osName==24)
                    treeView.setPreferredSize(new Dimension(150,460));
                else
                    treeView.setPreferredSize(new Dimension(160,460));
            }
            // Reloading the model collapses the tree, so the selection and expansion are restored
            // after it.
            treeModel.reload();
            if(selectionPath != null) {
                updateTreeList(selectionPath.toString());
            }else {
                // Row 1 is the first child under the root node "Root".
                jTree1.setSelectionPath(jTree1.getPathForRow(1));
            }
			// Short pause before the first row is expanded
            try {
				// Blocks the calling thread for 500 ms; if this runs on the event dispatch thread,
				// the UI freezes for that time.
				Thread.sleep(500); //ms
            } catch(Exception ex) {
            }
			jTree1.expandPath(jTree1.getPathForRow(1));
        } catch(Exception e) {
        }
    } 
}
