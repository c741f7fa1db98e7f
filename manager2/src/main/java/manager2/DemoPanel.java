package manager2;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Holds one DemoSurface and lets it fill the panel. The panel itself paints nothing; Manager2
 * puts it in the frame's centre when a UPS, cabinet or module node is selected.
 */
public class DemoPanel extends JPanel {

    public DemoSurface surface;

    public DemoPanel(DemoSurface surface) {
        setLayout(new BorderLayout());
        this.surface = surface;
        add("Center", surface);
    }
}
