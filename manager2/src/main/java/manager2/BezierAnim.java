package manager2;

/**
 * The surface Manager2 shows in its DemoPanel. DemoSurface does the work: the background chosen
 * by Manager2.BottomImage, the UPS diagram of Layout5, the buttons on it and the 500 ms repaint
 * thread, which is named "BezierAnimDemo" after this class.
 */
public class BezierAnim extends DemoSurface {
}
