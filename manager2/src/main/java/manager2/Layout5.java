/*
 * Paints a status diagram onto a caller-supplied Graphics2D: icons joined by thick power lines,
 * framed reading boxes and a status strip; as a JPanel subclass it also supplies the Toolkit and
 * image observer. Layout_Low_Draw paints the static layer and, on its first call, loads the icon
 * images into static fields. Layout_High_Draw paints the changing layer on top and reads those
 * same fields, so the low pass has to have run first. Both read protocol, status codes and display
 * strings from static fields of Manager2 and Variables. They also share static display flags and
 * counters that drive page choice, dash animation and icon blinking.
 */
package manager2;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.net.URL;

import javax.swing.JPanel;

/**
 * All coordinates below are absolute pixels in a drawing 666 pixels wide. Both draw methods hand
 * back the Graphics2D they were given, with paint and stroke restored but font, colour and the
 * antialiasing hint left changed for the caller.
 */
public class Layout5 extends JPanel {
	/**
	 * Resolved by the first URL initializer below through classForName and then reused by every
	 * later one. Static initializers run in textual order, so only the first ternary sees null.
	 */
	static Class demoSurfaceClass;

	/**
	 * Class.getResource resolves this relative name against the package of manager2.DemoSurface,
	 * giving manager2/images/acline.gif on the class path, and returns null if no such resource
	 * exists. Every URL field below follows the same pattern.
	 */
	static URL acline_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/acline.gif");
	/**
	 * Null until Layout_Low_Draw's one-time load block assigns it. aclineImage2 and aclineImage3
	 * are the pair Layout_High_Draw alternates on even and odd frames while InputStatusData is 4.
	 */
	static Image aclineImage = null;
	static URL acline_url2 = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/acline_red.gif");
	static Image aclineImage2 = null;
	static URL acline_url3 = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/acline_white.gif");
	static Image aclineImage3 = null;

	static URL acline_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/acline_es.gif");
	static Image aclineesImage = null;
	static URL acline_es_url2 = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/acline_es_red.gif");
	static Image aclineesImage2 = null;
	static URL acline_es_url3 = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/acline_es_white.gif");
	static Image aclineesImage3 = null;

	/**
	 * upsImage is the steady icon. Layout_High_Draw alternates it with upsImage2 while
	 * InputStatusData is 2, and with upsImage3 while UPSStatusData is 15.
	 */
	static URL ups_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/ups.gif");
	static Image upsImage = null;
	static URL ups_url2 = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/ups_yellow.gif");
	static Image upsImage2 = null;
	static URL ups_url3 = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/ups_red.gif");
	static Image upsImage3 = null;

	static URL ups_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/ups_es.gif");
	static Image upsesImage = null;
	static URL ups_es_url2 = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/ups_es_yellow.gif");
	static Image upsesImage2 = null;
	static URL ups_es_url3 = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/ups_es_red.gif");
	static Image upsesImage3 = null;

	/**
	 * bypassImage is drawn by both passes. bypassImage1 and bypassImage2 alternate only when the
	 * protocol is 8 and bypassStatusData is 17.
	 */
	static URL bypass_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/bypass.gif");
	static Image bypassImage = null;
	static URL bypass_white_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/bypass_white.gif");
	static Image bypasswhiteImage = null;
	static URL bypass_black_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/bypass_black.gif");
	static Image bypassblackImage = null;

	static URL bypass_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/bypass_es.gif");
	static Image bypassesImage = null;
	static URL bypass1_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/bypass_red.gif");
	static Image bypassImage1 = null;
	static URL bypass2_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/bypass_white1.gif");
	static Image bypassImage2 = null;
	static URL bypass1_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/bypass_es_red.gif");
	static Image bypassesImage1 = null;
	static URL bypass2_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/bypass_es_white.gif");
	static Image bypassesImage2 = null;

	/**
	 * loadImage is the steady load icon. loadImage2 alternates with loadImage3 while
	 * loadStatusData is 9, and loadyellowImage alternates with loadImage3 while it is 12.
	 */
	static URL load_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load.gif");
	static Image loadImage = null;
	static URL load2_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load_red.gif");
	static Image loadImage2 = null;
	static URL load3_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load_white.gif");
	static Image loadImage3 = null;
	static URL load_yellow_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load_yellow.gif");
	static Image loadyellowImage = null;

	static URL load_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load_es.gif");
	static Image loadesImage = null;
	static URL load2_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load_es_red.gif");
	static Image loadesImage2 = null;
	static URL load3_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load_es_white.gif");
	static Image loadesImage3 = null;
	static URL load_es_yellow_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load_es_yellow.gif");
	static Image loadesyellowImage = null;

	/**
	 * batteryredImage and batteryyellowImage each alternate with batterywhiteImage, for
	 * batteryStatusData 6 and 7 respectively; in any other state batteryImage is drawn.
	 */
	static URL battery_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery.gif");
	static Image batteryImage = null;
	static URL battery_red_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery_red.gif");
	static Image batteryredImage = null;
	static URL battery_yellow_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery_yellow.gif");
	static Image batteryyellowImage = null;
	static URL battery_white_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery_white.gif");
	static Image batterywhiteImage = null;

	static URL battery_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery_es.gif");
	static Image batteryesImage = null;
	static URL battery_es_red_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery_es_red.gif");
	static Image batteryesredImage = null;
	static URL battery_es_yellow_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery_es_yellow.gif");
	static Image batteryesyellowImage = null;
	static URL battery_es_white_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery_es_white.gif");
	static Image batteryeswhiteImage = null;
	static URL battery_text_white_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery_text_white.gif");
	static Image batterytextwhiteImage = null;
	static URL battery_text_black_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery_text_black.gif");
	static Image batterytextblackImage = null;

	static URL infosec_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/website.gif");
	static Image infosecImage = null;
	static URL percent_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/percent.gif");
	static Image percentImage = null;
	static URL percent_white_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/percent_white.gif");
	static Image percentwhiteImage = null;

	/**
	 * When Manager2.Protocol is 6, these four replace the load images one for one, in the same
	 * steady, red, yellow and white roles.
	 */
	static URL load_array_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load1.gif");
	static Image loadarrayImage = null;
	static URL load_array_red_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load1_red.gif");
	static Image loadarrayredImage = null;
	static URL load_array_white_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load1_white.gif");
	static Image loadarraywhiteImage = null;
	static URL load_array_yellow_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load1_yellow.gif");
	static Image loadarrayyellowImage = null;

	static URL load_array_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load1_es.gif");
	static Image loadarrayesImage = null;
	static URL load_array_red_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load1_es_red.gif");
	static Image loadarrayredesImage = null;
	static URL load_array_white_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load1_es_white.gif");
	static Image loadarraywhiteesImage = null;
	static URL load_array_yellow_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/load1_es_yellow.gif");
	static Image loadarrayyellowesImage = null;

	static URL battery_array_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery3.gif");
	static Image batteryarrayImage = null;
	static URL battery_array_red_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery3_red.gif");
	static Image batteryarrayredImage = null;
	static URL battery_array_yellow_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery3_yellow.gif");
	static Image batteryarrayyellowImage = null;
	static URL battery_array_white_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery3_white.gif");
	static Image batteryarraywhiteImage = null;

	static URL battery_array_es_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery3_es.gif");
	static Image batteryarrayesImage = null;
	static URL battery_array_es_red_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery3_es_red.gif");
	static Image batteryarrayesredImage = null;
	static URL battery_array_es_yellow_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery3_es_yellow.gif");
	static Image batteryarrayesyellowImage = null;
	static URL battery_array_es_white_url = (demoSurfaceClass == null ? (demoSurfaceClass = classForName("manager2.DemoSurface"))
			: demoSurfaceClass).getResource("images/battery3_es_white.gif");
	static Image batteryarrayeswhiteImage = null;

	static final int websitex = 536;
	static final int websitey = 316;
	/**
	 * Only the x origin is read. The box is drawn from x 270 (4 pixels left of it) at a fixed y of
	 * 91, 80 by 46 pixels, with text baselines fixed at 105 and 126.
	 */
	final int onbatteryGroupx = 274;
	final int onbatteryGroupy = 88;
	/**
	 * The message bar spans y 337 to 371 (337 + 34) across the full 666-pixel width.
	 * Layout_High_Draw writes the two last-event lines inside it.
	 */
	final int messageGroupx = 0;
	final int messageGroupy = 337;
	/**
	 * Top-left corners of the four white reading boxes, each 80 pixels high. The two on the left
	 * at x 10 are 170 wide, the two on the right at x 440 are 180 wide, and the top pair sits at y
	 * 45 with the bottom pair at y 232.
	 */
	final int messageUPSx = 10;
	final int messageUPSy = 232;
	final int messageACLINEx = 10;
	final int messageACLINEy = 45;
	final int messageLOADx = 440;
	final int messageLOADy = 45;
	final int messageBATTERYx = 440;
	final int messageBATTERYy = 232;

	/**
	 * Baseline of the status strip at the top; every status text of both passes is drawn at y 16.
	 */
	final int upsStatusx = 10;
	final int upsStatusy = 16;

	/**
	 * Icon origins handed to drawImage. The fixed line coordinates in Layout_Low_Draw meet them:
	 * the input line runs from x 117 to 267, where the UPS icon starts at upsGroupx, and the
	 * battery riser ends at y 261, just past batteryGroupy 253.
	 */
	final int upsGroupx = 267;
	final int upsGroupy = 150;
	final int upsWidth = 54;
	final int upsHeight = 69;
	final int aupsGroupx = 251;
	final int aupsGroupy = 100;
	final int aclineGroupx = 31;
	final int aclineGroupy = 164;
	final int loadGroupx = 502;
	final int loadGroupy = 164;
	final int bypassGroupx = 267;
	final int bypassGroupy = 50;
	final int batteryGroupx = 271;
	final int batteryGroupy = 253;

	/**
	 * Opposite corners of rectangles matching the icon positions and the load box. For example,
	 * the UPS rectangle spans x 267..352 and y 150..204 from upsGroupx, upsGroupy, and the output
	 * rectangle 440..620 by 45..125 is exactly the load box (440 + 180, 45 + 80).
	 */
	static final int button_acline_x1 = 32;
	static final int button_acline_y1 = 165;
	static final int button_acline_x2 = 116;
	static final int button_acline_y2 = 190;
	static final int button_battery_x1 = 270;
	static final int button_battery_y1 = 261;
	static final int button_battery_x2 = 346;
	static final int button_battery_y2 = 310;
	static final int button_load_x1 = 502;
	static final int button_load_y1 = 165;
	static final int button_load_x2 = 587;
	static final int button_load_y2 = 190;
	static final int button_ups2_x1 = 267;
	static final int button_ups2_y1 = 150;
	static final int button_ups2_x2 = 352;
	static final int button_ups2_y2 = 204;
	static final int button_output_x1 = 440;
	static final int button_output_y1 = 45;
	static final int button_output_x2 = 620;
	static final int button_output_y2 = 125;

	/**
	 * Vertices of the triangle that drawArrow paints. Each reading box overwrites all three points
	 * just before calling it, so between calls the arrays hold only the last box's triangle.
	 */
	int xx[] = new int[3];
	int yy[] = new int[3];

	/**
	 * Pixel offset added to the position of every flow dash in Layout_High_Draw, and subtracted
	 * for dashes that travel up. Dashes repeat every 26 pixels, so offsets 0..25 step through one
	 * full cycle of the pattern.
	 */
	static int cclarrow2 = 0;
	/**
	 * A box and its values are drawn by both passes only while its flag equals 1. The load,
	 * battery and input boxes are also suppressed when the protocol is 3, and all four are
	 * suppressed whenever Variables.NoModule is nonzero.
	 */
	static int show_acline = 1;
	static int show_ups2 = 1;
	static int show_battery = 1;
	static int show_load = 1;
	/**
	 * Frame counter read by Layout_High_Draw: its parity picks which of two images a blinking icon
	 * shows. It is incremented once per high pass and set back to 0 once it passes 60000, so it
	 * stays bounded.
	 */
	static int acline_count = 0;
	/**
	 * Page of the load box for protocols 5 and 8. A value of 1 selects the second page, 2 the
	 * third, and any other value falls to the default page that starts with voltages.
	 */
	static int outputData_Index = 0;
	/**
	 * Selected module number. With protocol 6, Layout_High_Draw keeps it only if it lies in 1..6
	 * and that module's bit is set, and forces it to 0 otherwise.
	 */
	static int aups_sel_index = 0;

	/**
	 * Paints the static layer: steady icons, frames, reading boxes with labels and unit columns,
	 * the on-battery box, the two-tone power lines and the status caption. On its first call it
	 * also loads the images that Layout_High_Draw needs, blocking until they finish.
	 */
	Graphics2D Layout_Low_Draw(int width, int height, Graphics2D g2) {
		// The protocol selects which icons, lines and labels are drawn. The branches below name
		// protocols 1, 2, 3, 4, 5, 6, 8 and 12; any other value takes the generic branches.
		int cclProtocol = Manager2.Protocol;
		// Query code 712 for the selected port and unit. Under protocol 2, a result of 0 is the
		// only case that draws the bypass loop lines.
		int iLineType = (new mautil().magetUPSInfoInt(Manager2.osName, 712, Manager2.selPortIndex,
				Manager2.selUPSIndex, -1, Manager2.ViewBuffer));
		// A nonzero value hides all four reading boxes here, and hides the values and flow dashes
		// in Layout_High_Draw.
		int bNoModule = Variables.NoModule;
		Font font1 = Manager2.cclFont;
		g2.setFont(font1);

		// upsImage stays null until this block runs, so it acts as the loaded-once flag for all 26
		// images; every later call skips the block.
		if (upsImage == null) {
			upsImage = getToolkit().getImage(ups_url);
			upsImage2 = getToolkit().getImage(ups_url2);
			upsImage3 = getToolkit().getImage(ups_url3);
			aclineImage = getToolkit().getImage(acline_url);
			aclineImage2 = getToolkit().getImage(acline_url2);
			aclineImage3 = getToolkit().getImage(acline_url3);
			bypassImage = getToolkit().getImage(bypass_url);
			bypassImage1 = getToolkit().getImage(bypass1_url);
			bypassImage2 = getToolkit().getImage(bypass2_url);
			loadImage = getToolkit().getImage(load_url);

			loadImage2 = getToolkit().getImage(load2_url);
			loadImage3 = getToolkit().getImage(load3_url);
			loadyellowImage = getToolkit().getImage(load_yellow_url);
			batteryImage = getToolkit().getImage(battery_url);
			batterywhiteImage = getToolkit().getImage(battery_white_url);
			batteryredImage = getToolkit().getImage(battery_red_url);
			batteryyellowImage = getToolkit().getImage(battery_yellow_url);
			infosecImage = getToolkit().getImage(infosec_url);
			loadarrayImage = getToolkit().getImage(load_array_url);
			loadarraywhiteImage = getToolkit().getImage(load_array_white_url);
			loadarrayredImage = getToolkit().getImage(load_array_red_url);
			loadarrayyellowImage = getToolkit().getImage(load_array_yellow_url);
			batteryarrayImage = getToolkit().getImage(battery_array_url);
			batteryarraywhiteImage = getToolkit().getImage(battery_array_white_url);
			batteryarrayredImage = getToolkit().getImage(battery_array_red_url);
			batteryarrayyellowImage = getToolkit().getImage(battery_array_yellow_url);

			// Each image gets its own tracker ID from 0 to 25. waitForID blocks this call until
			// that image finishes or fails, so the first paint is held until all are settled.
			try {
				MediaTracker tracker = new MediaTracker(this);
				tracker.addImage(upsImage, 0);
				tracker.addImage(upsImage2, 1);
				tracker.addImage(upsImage3, 2);
				tracker.addImage(aclineImage, 3);
				tracker.addImage(aclineImage2, 4);
				tracker.addImage(aclineImage3, 5);
				tracker.addImage(bypassImage, 6);
				tracker.addImage(bypassImage1, 7);
				tracker.addImage(bypassImage2, 8);
				tracker.addImage(loadImage, 9);

				tracker.addImage(loadImage2, 10);
				tracker.addImage(loadImage3, 11);
				tracker.addImage(loadyellowImage, 12);
				tracker.addImage(batteryImage, 13);
				tracker.addImage(batterywhiteImage, 14);
				tracker.addImage(batteryredImage, 15);
				tracker.addImage(batteryyellowImage, 16);
				tracker.addImage(infosecImage, 17);
				tracker.addImage(loadarrayImage, 18);
				tracker.addImage(loadarraywhiteImage, 19);
				tracker.addImage(loadarrayredImage, 20);
				tracker.addImage(loadarrayyellowImage, 21);
				tracker.addImage(batteryarrayImage, 22);
				tracker.addImage(batteryarraywhiteImage, 23);
				tracker.addImage(batteryarrayredImage, 24);
				tracker.addImage(batteryarrayyellowImage, 25);
				// An InterruptedException from any wait lands in the empty catch, and drawing goes
				// on with whatever images have loaded so far.
				tracker.waitForID(0);
				tracker.waitForID(1);
				tracker.waitForID(2);
				tracker.waitForID(3);
				tracker.waitForID(4);
				tracker.waitForID(5);
				tracker.waitForID(6);
				tracker.waitForID(7);
				tracker.waitForID(8);
				tracker.waitForID(9);

				tracker.waitForID(10);
				tracker.waitForID(11);
				tracker.waitForID(12);
				tracker.waitForID(13);
				tracker.waitForID(14);
				tracker.waitForID(15);
				tracker.waitForID(16);
				tracker.waitForID(17);
				tracker.waitForID(18);
				tracker.waitForID(19);
				tracker.waitForID(20);
				tracker.waitForID(21);
				tracker.waitForID(22);
				tracker.waitForID(23);
				tracker.waitForID(24);
				tracker.waitForID(25);
			} catch (Exception e) {
			}
		}
		// Everything in this block draws icons in their steady state; blinking states are left to
		// Layout_High_Draw.
		if (upsImage != null) {
			new mautil().magetDataString(Manager2.osName, 438, -1, 0);

			// The UPS icon is skipped for InputStatusData 2. Likewise the load icon is skipped for
			// loadStatusData 9 and 12, the battery icon for 6 and 7, and the input icon for
			// InputStatusData 4. In each of those states Layout_High_Draw draws a blinking image
			// in the same place.
			if (Variables.InputStatusData != 2) {
				if (Manager2.Language == 7) {
				}

				g2.drawImage(upsImage, upsGroupx, upsGroupy, this);
			}

			// Protocols 2, 3, 4 and 12 draw no bypass icon in this pass; every other protocol
			// draws the steady one.
			if (cclProtocol == 2) {
				if (iLineType == 0) {
				}
			} else if (cclProtocol != 3 && cclProtocol != 4 && cclProtocol != 12) {
				if (Manager2.Language == 7) {
				}

				g2.drawImage(bypassImage, bypassGroupx, bypassGroupy, this);
			}

			// Protocol 6 uses the array load image. The battery image is the same in both
			// branches.
			if (cclProtocol == 6) {
				if (Variables.loadStatusData != 9 && Variables.loadStatusData != 12) {
					if (Manager2.Language == 7) {
					}
					g2.drawImage(loadarrayImage, loadGroupx, loadGroupy, this);
				}
				if (Variables.batteryStatusData != 6 && Variables.batteryStatusData != 7) {
					if (Manager2.Language == 7) {
					}
					g2.drawImage(batteryImage, batteryGroupx, batteryGroupy, this);
				}
			} else {
				if (Variables.loadStatusData != 9 && Variables.loadStatusData != 12) {
					if (Manager2.Language == 7) {
					}
					g2.drawImage(loadImage, loadGroupx, loadGroupy, this);
				}
				if (Variables.batteryStatusData != 6 && Variables.batteryStatusData != 7) {
					if (Manager2.Language == 7) {
					}
					g2.drawImage(batteryImage, batteryGroupx, batteryGroupy, this);
				}
			}

			if (Variables.InputStatusData != 4) {
				if (Manager2.Language == 7) {
				}

				g2.drawImage(aclineImage, aclineGroupx, aclineGroupy, this);
			}

		}

		// First an inset frame around the whole diagram area, y 22 to 336, with no fill. Then the
		// message bar, filled with the graphics background colour.
		DrawGroup(g2, 0, 22, 666, 314, 2, 0, 0, null);
		DrawGroup(g2, messageGroupx, messageGroupy, 666, 34, 2, 0, 1, g2.getBackground());
		// Paints the 16-pixel strip from y 371, where the message bar ends (337 + 34), with the
		// panel's background colour.
		g2.setColor(getBackground());
		g2.fillRect(0, 371, 666, 16);
		// The UPS box puts labels in a left column at x + 4 and units in a right column.
		// Layout_High_Draw later fills the values at x + 116, between the two.
		if (show_ups2 == 1 && bNoModule == 0) {
			DrawGroup(g2, messageUPSx, messageUPSy, 170, 80, 2, 0, 1, Color.white);
			// The triangle's base sits on the box's right edge at x 179, and its tip at (247, 226)
			// points toward the UPS icon. xx and yy must be set before drawArrow reads them.
			xx[0] = 179;
			yy[0] = 242;
			xx[1] = 179;
			yy[1] = 262;
			xx[2] = 247;
			yy[2] = 226;
			drawArrow(g2);
			g2.setColor(Manager2.color_general);
			// Protocols 6 and 8 use four rows 18 pixels apart (18, 36, 54, 72) with a second unit
			// column at x + 146. Protocol 3 uses two rows 24 apart, and all others use three rows
			// at 20, 44 and 68.
			if (cclProtocol == 6 || cclProtocol == 8) {
				g2.drawString(Variables.ModelString, messageUPSx + 4, messageUPSy + 18);
				g2.drawString(Variables.ComPortString, messageUPSx + 4, messageUPSy + 36);
				g2.drawString(Variables.CapacityString, messageUPSx + 4, messageUPSy + 54);
				g2.drawString(Variables.TemperatureString, messageUPSx + 4, messageUPSy + 72);
				g2.drawString(Variables.KVAString, messageUPSx + 146, messageUPSy + 54);
				g2.drawString(Variables.BatteryCF, messageUPSx + 146, messageUPSy + 72);
				// A 2-pixel ring just left of and above the BatteryCF text on its row. The other
				// branch draws it 10 pixels further right, to match that text at x + 156.
				g2.drawArc(messageUPSx + 142, messageUPSy + 58, 2, 2, 0, 360);
			} else if (cclProtocol == 3) {
				g2.drawString(Variables.ModelString, messageUPSx + 4, messageUPSy + 20);
				g2.drawString(Variables.ComPortString, messageUPSx + 4, messageUPSy + 44);
			} else {
				g2.drawString(Variables.ModelString, messageUPSx + 4, messageUPSy + 20);
				g2.drawString(Variables.ComPortString, messageUPSx + 4, messageUPSy + 44);
				g2.drawString(Variables.TemperatureString, messageUPSx + 4, messageUPSy + 68);
				g2.drawString(Variables.BatteryCF, messageUPSx + 156, messageUPSy + 68);
				g2.drawArc(messageUPSx + 152, messageUPSy + 58, 2, 2, 0, 360);
			}
		}

		// drawArrow restores the grey that DrawGroup left behind, so the text colour has to be set
		// again after each arrow, as in every box.
		if (show_acline == 1 && cclProtocol != 3 && bNoModule == 0) {
			DrawGroup(g2, messageACLINEx, messageACLINEy, 170, 80, 2, 0, 1, Color.white);
			// The triangle runs from the box's bottom edge (45 + 80) down to its tip at (74, 144),
			// toward the input icon at y 164.
			xx[0] = 54;
			yy[0] = 124;
			xx[1] = 74;
			yy[1] = 124;
			xx[2] = 74;
			yy[2] = 144;
			drawArrow(g2);
			g2.setColor(Manager2.color_general);
			// Protocol 1 uses four rows 18 pixels apart: VoltageString, FrequencyString, MaxVolt
			// and MinVolt, each with its unit string at x + 152.
			if (cclProtocol == 1) {
				g2.drawString(Variables.MaxVolt, messageACLINEx + 4, messageACLINEy + 54);
				g2.drawString(Variables.MinVolt, messageACLINEx + 4, messageACLINEy + 72);
				g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 54);
				g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 72);
				g2.drawString(Variables.VoltageString, messageACLINEx + 4, messageACLINEy + 18);
				g2.drawString(Variables.FrequencyString, messageACLINEx + 4, messageACLINEy + 36);
				g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 18);
				g2.drawString(Variables.HzString, messageACLINEx + 152, messageACLINEy + 36);
			} else if (cclProtocol == 5) {
				// InputPhaseType 0 picks the RS, ST and TR labels, and any other value the R, S
				// and T labels. Frequency always takes the fourth row at 72.
				if (Variables.InputPhaseType == 0) {
					g2.drawString(Variables.VoltageStringRS, messageACLINEx + 4, messageACLINEy + 18);
					g2.drawString(Variables.VoltageStringST, messageACLINEx + 4, messageACLINEy + 36);
					g2.drawString(Variables.VoltageStringTR, messageACLINEx + 4, messageACLINEy + 52);
				} else {
					g2.drawString(Variables.VoltageStringR, messageACLINEx + 4, messageACLINEy + 18);
					g2.drawString(Variables.VoltageStringS, messageACLINEx + 4, messageACLINEy + 36);
					g2.drawString(Variables.VoltageStringT, messageACLINEx + 4, messageACLINEy + 54);
				}
				g2.drawString(Variables.FrequencyString, messageACLINEx + 4, messageACLINEy + 72);

				g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 18);
				g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 36);
				g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 54);
				g2.drawString(Variables.HzString, messageACLINEx + 152, messageACLINEy + 72);
			} else if (cclProtocol == 4 || cclProtocol == 12) {
				g2.drawString(Variables.VoltageString, messageACLINEx + 4, messageACLINEy + 20);
				g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 20);
			} else if (cclProtocol == 6 || cclProtocol == 8) {
				// The test is the other way round from protocol 5. Here 1 selects the three-row R,
				// S, T layout, and anything else gives a single voltage row plus frequency.
				if (Variables.InputPhaseType == 1) {
					g2.drawString(Variables.VoltageStringR, messageACLINEx + 4, messageACLINEy + 18);
					g2.drawString(Variables.VoltageStringS, messageACLINEx + 4, messageACLINEy + 36);
					g2.drawString(Variables.VoltageStringT, messageACLINEx + 4, messageACLINEy + 54);
					g2.drawString(Variables.FrequencyString, messageACLINEx + 4, messageACLINEy + 72);

					g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 18);
					g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 36);
					g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 54);
					g2.drawString(Variables.HzString, messageACLINEx + 152, messageACLINEy + 72);
				} else {
					g2.drawString(Variables.VoltageString, messageACLINEx + 4, messageACLINEy + 18);
					g2.drawString(Variables.FrequencyString, messageACLINEx + 4, messageACLINEy + 36);

					g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 18);
					g2.drawString(Variables.HzString, messageACLINEx + 152, messageACLINEy + 36);
				}
			} else {
				// Generic protocols show voltage and frequency on two rows, 24 pixels apart.
				g2.drawString(Variables.VoltageString, messageACLINEx + 4, messageACLINEy + 20);
				g2.drawString(Variables.FrequencyString, messageACLINEx + 4, messageACLINEy + 44);

				g2.drawString(Variables.BatteryV, messageACLINEx + 152, messageACLINEy + 20);
				g2.drawString(Variables.HzString, messageACLINEx + 152, messageACLINEy + 44);
			}
		}
		// The load box is 10 pixels wider than the input box, so its unit column sits at x + 156.
		if (show_load == 1 && cclProtocol != 3 && bNoModule == 0) {
			DrawGroup(g2, messageLOADx, messageLOADy, 180, 80, 2, 0, 1, Color.white);
			// The input arrow's shape mirrored and shifted 6 pixels left (551 - 6 = 545), so its
			// tip at (545, 144) sits above the load icon at y 164.
			xx[0] = 551 - 6;
			yy[0] = 124;
			xx[1] = 571 - 6;
			yy[1] = 124;
			xx[2] = 551 - 6;
			yy[2] = 144;
			drawArrow(g2);
			g2.setColor(Manager2.color_general);

			// Protocol 5 shows one of three pages chosen by outputData_Index. Each page has up to
			// five rows 14 pixels apart (16 to 72), so that they fit the 80-pixel box.
			if (cclProtocol == 5) {
				switch (outputData_Index) {
				case 1:
					g2.drawString(Variables.CurrentStringS, messageLOADx + 4, messageLOADy + 16);
					g2.drawString(Variables.CurrentStringT, messageLOADx + 4, messageLOADy + 30);
					g2.drawString(Variables.LoadWStringR, messageLOADx + 4, messageLOADy + 44);
					g2.drawString(Variables.LoadWStringS, messageLOADx + 4, messageLOADy + 58);
					g2.drawString(Variables.LoadWStringT, messageLOADx + 4, messageLOADy + 72);

					g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 16);
					g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 30);
					g2.drawString(Variables.KWString, messageLOADx + 156, messageLOADy + 44);
					g2.drawString(Variables.KWString, messageLOADx + 156, messageLOADy + 58);
					g2.drawString(Variables.KWString, messageLOADx + 156, messageLOADy + 72);
					break;
				case 2:
					g2.drawString(Variables.LoadVAStringR, messageLOADx + 4, messageLOADy + 16);
					g2.drawString(Variables.LoadVAStringS, messageLOADx + 4, messageLOADy + 30);
					g2.drawString(Variables.LoadVAStringT, messageLOADx + 4, messageLOADy + 44);

					g2.drawString(Variables.KVAString, messageLOADx + 156, messageLOADy + 16);
					g2.drawString(Variables.KVAString, messageLOADx + 156, messageLOADy + 30);
					g2.drawString(Variables.KVAString, messageLOADx + 156, messageLOADy + 44);
					break;
				default:
					// OutputPhaseType 0 switches only the first three labels to RS, ST and TR; the
					// load and current rows are the same in both branches.
					if (Variables.OutputPhaseType == 0) {
						g2.drawString(Variables.VoltageStringRS, messageLOADx + 4, messageLOADy + 16);
						g2.drawString(Variables.VoltageStringST, messageLOADx + 4, messageLOADy + 30);
						g2.drawString(Variables.VoltageStringTR, messageLOADx + 4, messageLOADy + 44);
						g2.drawString(Variables.LoadString, messageLOADx + 4, messageLOADy + 58);
						g2.drawString(Variables.CurrentStringR, messageLOADx + 4, messageLOADy + 72);

						g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 16);
						g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 30);
						g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 44);
						g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 58);
						g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 72);
					} else {
						g2.drawString(Variables.VoltageStringR, messageLOADx + 4, messageLOADy + 16);
						g2.drawString(Variables.VoltageStringS, messageLOADx + 4, messageLOADy + 30);
						g2.drawString(Variables.VoltageStringT, messageLOADx + 4, messageLOADy + 44);
						g2.drawString(Variables.LoadString, messageLOADx + 4, messageLOADy + 58);
						g2.drawString(Variables.CurrentStringR, messageLOADx + 4, messageLOADy + 72);

						g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 16);
						g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 30);
						g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 44);
						g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 58);
						g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 72);
					}
					break;
				}
			} else if (cclProtocol == 8) {
				// Paging applies only when OutputPhaseType is 1. Any other value shows a single
				// fixed five-row page and ignores outputData_Index.
				if (Variables.OutputPhaseType == 1) {
					switch (outputData_Index) {
					case 1:
						g2.drawString(Variables.CurrentStringR, messageLOADx + 4, messageLOADy + 16);
						g2.drawString(Variables.CurrentStringS, messageLOADx + 4, messageLOADy + 30);
						g2.drawString(Variables.CurrentStringT, messageLOADx + 4, messageLOADy + 44);
						g2.drawString(Variables.LoadWStringR, messageLOADx + 4, messageLOADy + 58);
						g2.drawString(Variables.LoadWStringS, messageLOADx + 4, messageLOADy + 72);

						g2.drawString(Variables.AString, messageLOADx + 156, messageLOADy + 16);
						g2.drawString(Variables.AString, messageLOADx + 156, messageLOADy + 30);
						g2.drawString(Variables.AString, messageLOADx + 156, messageLOADy + 44);
						g2.drawString(Variables.KWString, messageLOADx + 156, messageLOADy + 58);
						g2.drawString(Variables.KWString, messageLOADx + 156, messageLOADy + 72);
						break;
					case 2:
						g2.drawString(Variables.LoadWStringT, messageLOADx + 4, messageLOADy + 16);
						g2.drawString(Variables.LoadVAStringR, messageLOADx + 4, messageLOADy + 30);
						g2.drawString(Variables.LoadVAStringS, messageLOADx + 4, messageLOADy + 44);
						g2.drawString(Variables.LoadVAStringT, messageLOADx + 4, messageLOADy + 58);

						g2.drawString(Variables.KWString, messageLOADx + 156, messageLOADy + 16);
						g2.drawString(Variables.KVAString, messageLOADx + 156, messageLOADy + 30);
						g2.drawString(Variables.KVAString, messageLOADx + 156, messageLOADy + 44);
						g2.drawString(Variables.KVAString, messageLOADx + 156, messageLOADy + 58);
						break;
					default:
						g2.drawString(Variables.VoltageStringR, messageLOADx + 4, messageLOADy + 16);
						g2.drawString(Variables.VoltageStringS, messageLOADx + 4, messageLOADy + 30);
						g2.drawString(Variables.VoltageStringT, messageLOADx + 4, messageLOADy + 44);
						g2.drawString(Variables.LoadString, messageLOADx + 4, messageLOADy + 58);
						g2.drawString(Variables.FrequencyString, messageLOADx + 4, messageLOADy + 72);

						g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 16);
						g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 30);
						g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 44);
						g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 58);
						g2.drawString(Variables.HzString, messageLOADx + 156, messageLOADy + 72);
						break;
					}
				} else {
					g2.drawString(Variables.VoltageString, messageLOADx + 4, messageLOADy + 16);
					g2.drawString(Variables.LoadString, messageLOADx + 4, messageLOADy + 30);
					g2.drawString(Variables.CurrentString, messageLOADx + 4, messageLOADy + 44);
					g2.drawString(Variables.LoadWString, messageLOADx + 4, messageLOADy + 58);
					g2.drawString(Variables.LoadVAString, messageLOADx + 4, messageLOADy + 72);

					g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 16);
					g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 30);
					g2.drawString(Variables.AString, messageLOADx + 156, messageLOADy + 44);
					g2.drawString(Variables.KWString, messageLOADx + 156, messageLOADy + 58);
					g2.drawString(Variables.KVAString, messageLOADx + 156, messageLOADy + 72);
				}
			} else {
				// Protocol 6 uses the same five rows as protocol 8's unpaged layout: voltage,
				// load, current, watts and VA.
				if (cclProtocol == 6) {
					g2.drawString(Variables.VoltageString, messageLOADx + 4, messageLOADy + 16);
					g2.drawString(Variables.LoadString, messageLOADx + 4, messageLOADy + 30);
					g2.drawString(Variables.CurrentString, messageLOADx + 4, messageLOADy + 44);
					g2.drawString(Variables.LoadWString, messageLOADx + 4, messageLOADy + 58);
					g2.drawString(Variables.LoadVAString, messageLOADx + 4, messageLOADy + 72);

					g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 16);
					g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 30);
					g2.drawString(Variables.AString, messageLOADx + 156, messageLOADy + 44);
					g2.drawString(Variables.KWString, messageLOADx + 156, messageLOADy + 58);
					g2.drawString(Variables.KVAString, messageLOADx + 156, messageLOADy + 72);
				} else if (cclProtocol == 4 || cclProtocol == 12) {
					g2.drawString(Variables.VoltageString, messageLOADx + 4, messageLOADy + 20);
					g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 20);
					g2.drawString(Variables.FrequencyString, messageLOADx + 4, messageLOADy + 44);
					g2.drawString(Variables.HzString, messageLOADx + 156, messageLOADy + 44);
					g2.drawString(Variables.LoadString, messageLOADx + 4, messageLOADy + 68);
					g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 68);
				} else {
					// Protocol 1 runs query 508 on every draw. Only a result of 1 adds the
					// frequency row, giving three rows instead of two.
					if (cclProtocol == 1) {
						int temp = (new mautil().magetUPSInfoInt(Manager2.osName, 508, Manager2.selPortIndex,
								Manager2.selUPSIndex, -1, Manager2.ViewBuffer));
						if (temp == 1) {
							g2.drawString(Variables.VoltageString, messageLOADx + 4, messageLOADy + 20);
							g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 20);
							g2.drawString(Variables.FrequencyString, messageLOADx + 4, messageLOADy + 44);
							g2.drawString(Variables.HzString, messageLOADx + 156, messageLOADy + 44);
							g2.drawString(Variables.LoadString, messageLOADx + 4, messageLOADy + 68);
							g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 68);
						} else {
							g2.drawString(Variables.VoltageString, messageLOADx + 4, messageLOADy + 20);
							g2.drawString(Variables.LoadString, messageLOADx + 4, messageLOADy + 44);
							g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 20);
							g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 44);
						}
					} else {
						g2.drawString(Variables.VoltageString, messageLOADx + 4, messageLOADy + 20);
						g2.drawString(Variables.LoadString, messageLOADx + 4, messageLOADy + 44);
						g2.drawString(Variables.BatteryV, messageLOADx + 156, messageLOADy + 20);
						g2.drawString(Variables.PercentString, messageLOADx + 156, messageLOADy + 44);
					}
				}
			}
		}
		// In the battery box the arrow points left, from the box edge at x 442 to a tip at (370,
		// 283) toward the battery icon.
		if (show_battery == 1 && cclProtocol != 3 && bNoModule == 0) {
			DrawGroup(g2, messageBATTERYx, messageBATTERYy, 180, 80, 2, 0, 1, Color.white);
			xx[0] = 442;
			yy[0] = 263;
			xx[1] = 442;
			yy[1] = 283;
			xx[2] = 370;
			yy[2] = 283;
			drawArrow(g2);
			g2.setColor(Manager2.color_general);
			// Protocol 6 shows voltage and capacity, and protocol 8 the positive and negative
			// voltages plus capacity. All others show voltage, standard voltage and capacity.
			if (cclProtocol == 6) {
				g2.drawString(Variables.VoltageString, messageBATTERYx + 4, messageBATTERYy + 20);
				g2.drawString(Variables.BatteryV, messageBATTERYx + 156, messageBATTERYy + 20);
				g2.drawString(Variables.CapacityString, messageBATTERYx + 4, messageBATTERYy + 44);
				g2.drawString(Variables.PercentString, messageBATTERYx + 156, messageBATTERYy + 44);
			} else if (cclProtocol == 8) {
				g2.drawString(Variables.PositiveVolt, messageBATTERYx + 4, messageBATTERYy + 20);
				g2.drawString(Variables.BatteryV, messageBATTERYx + 156, messageBATTERYy + 20);
				g2.drawString(Variables.NegativeVolt, messageBATTERYx + 4, messageBATTERYy + 44);
				g2.drawString(Variables.BatteryV, messageBATTERYx + 156, messageBATTERYy + 44);
				g2.drawString(Variables.CapacityString, messageBATTERYx + 4, messageBATTERYy + 68);
				g2.drawString(Variables.PercentString, messageBATTERYx + 156, messageBATTERYy + 68);

			} else {
				g2.drawString(Variables.VoltageString, messageBATTERYx + 4, messageBATTERYy + 20);
				g2.drawString(Variables.StandardVolt, messageBATTERYx + 4, messageBATTERYy + 44);
				g2.drawString(Variables.CapacityString, messageBATTERYx + 4, messageBATTERYy + 68);
				g2.drawString(Variables.BatteryV, messageBATTERYx + 156, messageBATTERYy + 20);
				g2.drawString(Variables.BatteryV, messageBATTERYx + 156, messageBATTERYy + 44);
				g2.drawString(Variables.PercentString, messageBATTERYx + 156, messageBATTERYy + 68);
			}

		}

		/* "on battery" box */
		g2.setColor(getBackground());
		// The box area is painted with the background first, so whatever was drawn under it is
		// covered. Then it is framed inset at the same 80 by 46 size.
		g2.fillRect(onbatteryGroupx - 4, 91, 80, 46);
		DrawGroup(g2, onbatteryGroupx - 4, 91, 80, 46, 2, 0, 0, null);
		g2.setColor(Manager2.color_general);
		g2.drawString(Variables.OnBattery, onbatteryGroupx + 3, 105);
		// A raised frame, then an inset frame 3 pixels inside it, then a yellow field spanning x
		// 281..339 and y 115..127. Layout_High_Draw writes OnBatteryString on that field at
		// baseline 126.
		DrawGroup(g2, onbatteryGroupx + 2, 110, 68, 22, 1, 1, 0, null);
		DrawGroup(g2, onbatteryGroupx + 5, 113, 62, 16, 2, 0, 0, null);
		g2.setColor(Color.yellow);
		g2.fillRect(onbatteryGroupx + 7, 115, 59, 13);

		// Paint and stroke are saved here and restored after the lines. The cast requires the
		// current stroke to be a BasicStroke; otherwise it throws ClassCastException.
		Paint old_paint = g2.getPaint();
		BasicStroke old_solid = (BasicStroke) g2.getStroke();
		Color color1 = new Color(7, 129, 129);
		Color color2 = new Color(0, 100, 100);
		// A cyclic gradient from (2,2) to (10,10) repeats its colours along the diagonal, giving
		// the lines a striped texture wherever they are drawn.
		GradientPaint gp = new GradientPaint(2f, 2f, color2, 10f, 10f, color1, true);
		g2.setPaint(gp);

		/* power lines: a wide outer stroke, then a narrower inner stroke on top */
		BasicStroke solid = new BasicStroke(10f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
		// The outer pass draws 10-pixel lines in the darker colours. The 8-pixel pass below covers
		// their middle, leaving a 1-pixel dark edge on each side.
		g2.setStroke(solid);
		// The input line runs from the input icon's edge at x 117 to the UPS icon at 267, and the
		// output line from 353 to the load icon at 502, both at y 178.
		g2.drawLine(117, 178, 267, 178);
		g2.drawLine(353, 178, 502, 178);
		// The bypass loop goes up at x 192, across the top at y 64 on both sides of the bypass
		// icon, and down at x 427. It is drawn under protocol 2 only when iLineType is 0, never
		// under 3, 4 and 12, and always otherwise.
		if (cclProtocol == 2) {
			if (iLineType == 0) {
				// With butt caps, the 10-wide vertical at x 192 covers x 187..197 and ends at y
				// 59. The horizontal at y 64 covers y 59..69 and starts at x 187, so the corner is
				// filled square.
				g2.drawLine(192, 59, 192, 178);
				g2.drawLine(187, 64, 267, 64);
				g2.drawLine(353, 64, 432, 64);
				g2.drawLine(427, 59, 427, 178);
			}
		} else if (cclProtocol == 3 || cclProtocol == 4 || cclProtocol == 12) {

		} else {
			g2.drawLine(192, 59, 192, 178);
			g2.drawLine(187, 64, 267, 64);
			g2.drawLine(353, 64, 432, 64);
			g2.drawLine(427, 59, 427, 178);
		}
		// The riser runs from the UPS icon's bottom at y 206 down to the battery at 261.
		g2.drawLine(309, 206, 309, 261);

		// Lighter colours for the inner pass drawn on top.
		color1 = new Color(10, 160, 160);
		color2 = new Color(0, 100, 100);
		gp = new GradientPaint(2f, 2f, color2, 10f, 10f, color1, true);
		g2.setPaint(gp);

		solid = new BasicStroke(8f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
		g2.setStroke(solid);
		g2.drawLine(117, 178, 267, 178);
		g2.drawLine(353, 178, 502, 178);
		g2.drawLine(353, 178, 502, 178);
		if (cclProtocol == 2) {
			if (iLineType == 0) {
				// The inner lines start one pixel later (60 instead of 59, 188 instead of 187),
				// and the top-right run ends one pixel earlier (431). This keeps the 8-pixel
				// corner inside the 10-pixel one, so it keeps its dark border.
				g2.drawLine(192, 60, 192, 178);
				g2.drawLine(188, 64, 267, 64);
				g2.drawLine(353, 64, 431, 64);
				g2.drawLine(427, 60, 427, 178);
			}
		} else if (cclProtocol == 3 || cclProtocol == 4 || cclProtocol == 12) {

		} else {
			g2.drawLine(192, 60, 192, 178);
			g2.drawLine(188, 64, 267, 64);
			g2.drawLine(353, 64, 431, 64);
			g2.drawLine(427, 60, 427, 178);
		}
		g2.drawLine(309, 206, 309, 261);

		// Antialiasing is switched off here and not restored. Paint and stroke go back to their
		// saved values before the status caption is drawn.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2.setStroke(old_solid);
		g2.setPaint(old_paint);
		g2.setColor(Manager2.color_general);
		g2.drawString(Variables.UpsStatusString, upsStatusx, upsStatusy);
		g2.setColor(Color.black);
		// A black line at x 302 and a white one at x 303, from y 4 to 21, make an engraved divider
		// in the status strip above the diagram frame at y 22.
		g2.drawLine(302, 4, 302, 21);
		g2.setColor(Color.white);
		g2.drawLine(303, 4, 303, 21);
		return g2;
	}

	/**
	 * Paints the changing layer over Layout_Low_Draw's output: reading values, the last two
	 * events, animated flow dashes, blinking or steady icons, seven-segment digits and status
	 * texts. It advances acline_count once per call, so calling it once per frame drives the
	 * blinking. It draws images that only Layout_Low_Draw loads.
	 */
	Graphics2D Layout_High_Draw(int width, int height, Graphics2D g2) {
		g2.getFontMetrics(g2.getFont());
		int bModuleExist[] = { 0, 0, 0, 0, 0, 0 };
		int aupsStatus[] = { 0, 0, 0, 0, 0, 0, 0 };
		int cclProtocol = Manager2.Protocol;
		int bNoModule = Variables.NoModule;
		new mautil().magetUPSInfoInt(Manager2.osName, 712, Manager2.selPortIndex, Manager2.selUPSIndex, -1,
				Manager2.ViewBuffer);
		// Query 601. A result of 5 turns the dashes red, stops the input-line and downward battery
		// dashes, and starts the upward battery dashes instead.
		int testStatus = (new mautil().magetUPSInfoInt(Manager2.osName, 601, Manager2.selPortIndex, Manager2.selUPSIndex,
				-1, Manager2.ViewBuffer));
		// Only protocol 6 reads the module mask. Bit k (value 1 << k) marks module k + 1 as
		// present; for example, a mask of 37 (32 + 4 + 1) sets entries 0, 2 and 5.
		if (cclProtocol == 6) {
			int tmpInt = (new mautil().magetDataInt(Manager2.osName, 726, Manager2.selPortIndex, Manager2.ViewBuffer));
			if ((tmpInt & 1) != 0)
				bModuleExist[0] = 1;
			if ((tmpInt & 2) != 0)
				bModuleExist[1] = 1;
			if ((tmpInt & 4) != 0)
				bModuleExist[2] = 1;
			if ((tmpInt & 8) != 0)
				bModuleExist[3] = 1;
			if ((tmpInt & 16) != 0)
				bModuleExist[4] = 1;
			if ((tmpInt & 32) != 0)
				bModuleExist[5] = 1;
			// The range test runs first, so the array index stays within 0..5. With mask 37, index
			// 3 survives because entry 2 is set, while index 2 becomes 0 because entry 1 is clear.
			if (aups_sel_index <= 0 || aups_sel_index >= 7) {
				aups_sel_index = 0;
			} else {
				if (bModuleExist[aups_sel_index - 1] != 1)
					aups_sel_index = 0;
			}
			// Reads query 701 for unit indices 0 through 6 into the seven slots of aupsStatus.
			for (int i = 0; i < 7; i++) {
				aupsStatus[i] = (new mautil().magetUPSInfoInt(Manager2.osName, 701, Manager2.selPortIndex, i,
						-1, Manager2.ViewBuffer));
			}
		}
		Font font1 = new mautil().cclSetFont(Font.BOLD, 0, 10); /* set new font size */
		g2.setFont(font1);

		g2.drawString("  ", 128, 24);
		font1 = Manager2.cclFont;
		g2.setFont(font1);

		// Black text on the yellow field that Layout_Low_Draw painted, at x 283 and baseline 126.
		g2.setColor(Color.black);
		g2.drawString(Variables.OnBatteryString, onbatteryGroupx + 9, 126);

		/* last events: these codes are drawn in the warning color */
		switch (Variables.LastEvent1_1Data) {
		case 1:
		case 3:
		case 6:
		case 7:
		case 9:
		case 11:
		case 13:
		case 14:
		case 17:
		case 18:
		case 19:
		case 20:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
			g2.setColor(Manager2.color_warn);
			break;
		default:
			g2.setColor(Manager2.color_general);
			break;
		}
		// Event lines sit at baselines 352 and 366, inside the message bar (337..371), starting 4
		// pixels left of the UPS box's x.
		g2.drawString(Variables.LastEvent1_1String, messageUPSx - 4, messageUPSy + 120);

		// Uses the same code list as the first switch; a code changed in one should be changed in
		// the other, so that both event lines keep the same colouring.
		switch (Variables.LastEvent2_1Data) {
		case 1:
		case 3:
		case 6:
		case 7:
		case 9:
		case 11:
		case 13:
		case 14:
		case 17:
		case 18:
		case 19:
		case 20:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
			g2.setColor(Manager2.color_warn);
			break;
		default:
			g2.setColor(Manager2.color_general);
			break;
		}
		g2.drawString(Variables.LastEvent2_1String, messageUPSx - 4, messageUPSy + 134);
		g2.setColor(Manager2.color_general);
		// Values go at x + 116 in the UPS and input boxes and x + 120 in the load and battery
		// boxes. They use the same row baselines as Layout_Low_Draw's labels, so each branch here
		// has to mirror the matching label branch there.
		if (show_ups2 == 1 && bNoModule == 0) {
			if (cclProtocol == 6 || cclProtocol == 8) {
				g2.drawString(Variables.IdentModelData, messageUPSx + 116, messageUPSy + 18);
				g2.drawString(Variables.ComPortDataString, messageUPSx + 116, messageUPSy + 36);
				g2.drawString(Variables.cfgPowerKVADataString, messageUPSx + 116, messageUPSy + 54);
				// The ".0" is appended as text, so "25" shows as "25.0". Strings drawn without it,
				// such as InputFreqString, appear exactly as stored.
				g2.drawString(Variables.BatteryTempString + ".0", messageUPSx + 116, messageUPSy + 72);
			} else if (cclProtocol == 3) {
				g2.drawString(Variables.IdentModelData, messageUPSx + 116, messageUPSy + 20);
				g2.drawString(Variables.ComPortDataString, messageUPSx + 116, messageUPSy + 44);
			} else {
				g2.drawString(Variables.IdentModelData, messageUPSx + 116, messageUPSy + 20);
				g2.drawString(Variables.ComPortDataString, messageUPSx + 116, messageUPSy + 44);
				g2.drawString(Variables.BatteryTempString + ".0", messageUPSx + 116, messageUPSy + 68);
			}
		}
		if (show_acline == 1 && cclProtocol != 3 && bNoModule == 0) {
			if (cclProtocol == 1) {
				g2.drawString(Variables.MaxVoltDataString + ".0", messageACLINEx + 116, messageACLINEy + 54);
				g2.drawString(Variables.MinVoltDataString + ".0", messageACLINEx + 116, messageACLINEy + 72);
				g2.drawString(Variables.InputVoltString + ".0", messageACLINEx + 116, messageACLINEy + 18);
				g2.drawString(Variables.InputFreqString, messageACLINEx + 116, messageACLINEy + 36);
			} else if (cclProtocol == 5) {
				g2.drawString(Variables.InputVoltStringR + ".0", messageACLINEx + 116, messageACLINEy + 18);
				g2.drawString(Variables.InputVoltStringS + ".0", messageACLINEx + 116, messageACLINEy + 36);
				g2.drawString(Variables.InputVoltStringT + ".0", messageACLINEx + 116, messageACLINEy + 54);
				g2.drawString(Variables.InputFreqString, messageACLINEx + 116, messageACLINEy + 72);
			} else if (cclProtocol == 4 || cclProtocol == 12) {
				g2.drawString(Variables.InputVoltString + ".0", messageACLINEx + 116, messageACLINEy + 20);
			} else if (cclProtocol == 6 || cclProtocol == 8) {
				if (Variables.InputPhaseType == 1) {
					g2.drawString(Variables.InputVoltStringR + ".0", messageACLINEx + 116, messageACLINEy + 18);
					g2.drawString(Variables.InputVoltStringS + ".0", messageACLINEx + 116, messageACLINEy + 36);
					g2.drawString(Variables.InputVoltStringT + ".0", messageACLINEx + 116, messageACLINEy + 54);
					g2.drawString(Variables.InputFreqString, messageACLINEx + 116, messageACLINEy + 72);
				} else {
					g2.drawString(Variables.InputVoltStringR + ".0", messageACLINEx + 116, messageACLINEy + 18);
					g2.drawString(Variables.InputFreqString, messageACLINEx + 116, messageACLINEy + 36);
				}
			} else {
				g2.drawString(Variables.InputVoltString + ".0", messageACLINEx + 116, messageACLINEy + 20);
				g2.drawString(Variables.InputFreqString, messageACLINEx + 116, messageACLINEy + 44);
			}
		}
		if (show_load == 1 && cclProtocol != 3 && bNoModule == 0) {
			if (cclProtocol == 5) {
				switch (outputData_Index) {
				case 1:
					g2.drawString(Variables.CurrentDataStringS + ".0", messageLOADx + 120, messageLOADy + 16);
					g2.drawString(Variables.CurrentDataStringT + ".0", messageLOADx + 120, messageLOADy + 30);
					g2.drawString(Variables.LoadWDataStringR, messageLOADx + 120, messageLOADy + 44);
					g2.drawString(Variables.LoadWDataStringS, messageLOADx + 120, messageLOADy + 58);
					g2.drawString(Variables.LoadWDataStringT, messageLOADx + 120, messageLOADy + 72);
					break;
				case 2:
					g2.drawString(Variables.LoadVADataStringR, messageLOADx + 120, messageLOADy + 16);
					g2.drawString(Variables.LoadVADataStringS, messageLOADx + 120, messageLOADy + 30);
					g2.drawString(Variables.LoadVADataStringT, messageLOADx + 120, messageLOADy + 44);
					break;
				default:
					g2.drawString(Variables.OutputVoltStringR + ".0", messageLOADx + 120, messageLOADy + 16);
					g2.drawString(Variables.OutputVoltStringS + ".0", messageLOADx + 120, messageLOADy + 30);
					g2.drawString(Variables.OutputVoltStringT + ".0", messageLOADx + 120, messageLOADy + 44);
					g2.drawString(Variables.OutputLoadString2 + ".0", messageLOADx + 120, messageLOADy + 58);
					g2.drawString(Variables.CurrentDataStringR + ".0", messageLOADx + 120, messageLOADy + 72);
					break;
				}
			} else if (cclProtocol == 8) {
				if (Variables.OutputPhaseType == 1) {
					switch (outputData_Index) {
					case 1:
						g2.drawString(Variables.CurrentDataStringR + ".0", messageLOADx + 120, messageLOADy + 16);
						g2.drawString(Variables.CurrentDataStringS + ".0", messageLOADx + 120, messageLOADy + 30);
						g2.drawString(Variables.CurrentDataStringT + ".0", messageLOADx + 120, messageLOADy + 44);
						g2.drawString(Variables.LoadWDataStringR, messageLOADx + 120, messageLOADy + 58);
						g2.drawString(Variables.LoadWDataStringS, messageLOADx + 120, messageLOADy + 72);
						// Page indicator drawn at y 43, just above the box top (45 - 2).
						// outputData_Index 1 shows page 2 of 3, 2 shows page 3, and the default
						// shows page 1.
						g2.drawString("2 / 3", messageLOADx + 4, messageLOADy - 2);
						break;
					case 2:
						g2.drawString(Variables.LoadWDataStringT, messageLOADx + 120, messageLOADy + 16);
						g2.drawString(Variables.LoadVADataStringR, messageLOADx + 120, messageLOADy + 30);
						g2.drawString(Variables.LoadVADataStringS, messageLOADx + 120, messageLOADy + 44);
						g2.drawString(Variables.LoadVADataStringT, messageLOADx + 120, messageLOADy + 58);
						g2.drawString("3 / 3", messageLOADx + 4, messageLOADy - 2);
						break;
					default:
						g2.drawString(Variables.OutputVoltStringR + ".0", messageLOADx + 120, messageLOADy + 16);
						g2.drawString(Variables.OutputVoltStringS + ".0", messageLOADx + 120, messageLOADy + 30);
						g2.drawString(Variables.OutputVoltStringT + ".0", messageLOADx + 120, messageLOADy + 44);
						g2.drawString(Variables.OutputLoadString2 + ".0", messageLOADx + 120, messageLOADy + 58);
						g2.drawString(Variables.OutputFreqString, messageLOADx + 120, messageLOADy + 72);
						g2.drawString("1 / 3", messageLOADx + 4, messageLOADy - 2);
						break;
					}
				} else {
					g2.drawString(Variables.OutputVoltStringR + ".0", messageLOADx + 120, messageLOADy + 16);
					g2.drawString(Variables.OutputLoadString2 + ".0", messageLOADx + 120, messageLOADy + 30);
					g2.drawString(Variables.CurrentDataStringR, messageLOADx + 120, messageLOADy + 44);
					g2.drawString(Variables.LoadWDataStringR, messageLOADx + 120, messageLOADy + 58);
					g2.drawString(Variables.LoadVADataStringR, messageLOADx + 120, messageLOADy + 72);
				}
			} else {
				if (cclProtocol == 6) {
					g2.drawString(Variables.OutputVoltStringR + ".0", messageLOADx + 120, messageLOADy + 16);
					g2.drawString(Variables.OutputLoadString2 + ".0", messageLOADx + 120, messageLOADy + 30);
					g2.drawString(Variables.CurrentDataStringR + ".0", messageLOADx + 120, messageLOADy + 44);
					g2.drawString(Variables.LoadWDataString, messageLOADx + 120, messageLOADy + 58);
					g2.drawString(Variables.LoadVADataString, messageLOADx + 120, messageLOADy + 72);
				} else if (cclProtocol == 4 || cclProtocol == 12) {
					g2.drawString(Variables.OutputVoltString + ".0", messageLOADx + 120, messageLOADy + 20);
					g2.drawString(Variables.InputFreqString, messageLOADx + 120, messageLOADy + 44);
					g2.drawString(Variables.OutputLoadString2 + ".0", messageLOADx + 120, messageLOADy + 68);
				} else {
					if (cclProtocol == 1) {
						int temp = (new mautil().magetUPSInfoInt(Manager2.osName, 508, Manager2.selPortIndex,
								Manager2.selUPSIndex, -1, Manager2.ViewBuffer));
						if (temp == 1) {
							g2.drawString(Variables.OutputVoltString + ".0", messageLOADx + 120, messageLOADy + 20);
							g2.drawString(Variables.OutputFreqString, messageLOADx + 120, messageLOADy + 44);
							g2.drawString(Variables.OutputLoadString2 + ".0", messageLOADx + 120, messageLOADy + 68);
						} else {
							g2.drawString(Variables.OutputVoltString + ".0", messageLOADx + 120, messageLOADy + 20);
							g2.drawString(Variables.OutputLoadString2 + ".0", messageLOADx + 120, messageLOADy + 44);
						}
					} else {
						g2.drawString(Variables.OutputVoltString + ".0", messageLOADx + 120, messageLOADy + 20);
						g2.drawString(Variables.OutputLoadString2 + ".0", messageLOADx + 120, messageLOADy + 44);
					}
				}
			}
		}
		if (show_battery == 1 && cclProtocol != 3 && bNoModule == 0) {
			if (cclProtocol == 6) {
				g2.drawString(Variables.BatteryVString, messageBATTERYx + 120, messageBATTERYy + 20);
				g2.drawString(Variables.BatteryCapacityPString2 + ".0", messageBATTERYx + 120, messageBATTERYy + 44);
			} else if (cclProtocol == 8) {
				g2.drawString(Variables.BatteryPosVoltDataString, messageBATTERYx + 120, messageBATTERYy + 20);
				g2.drawString(Variables.BatteryNegVoltDataString, messageBATTERYx + 120, messageBATTERYy + 44);
				g2.drawString(Variables.BatteryCapacityPString2 + ".0", messageBATTERYx + 120, messageBATTERYy + 68);
			} else {
				g2.drawString(Variables.BatteryVString, messageBATTERYx + 120, messageBATTERYy + 20);
				g2.drawString(Variables.BatteryStandardVoltDataString, messageBATTERYx + 120, messageBATTERYy + 44);
				g2.drawString(Variables.BatteryCapacityPString2 + ".0", messageBATTERYx + 120, messageBATTERYy + 68);
			}
		}

		Paint old_paint = g2.getPaint();
		BasicStroke old_solid = (BasicStroke) g2.getStroke();

		// A 4-pixel butt-capped stroke for the flow dashes, narrower than the 8-pixel inner line
		// they run along.
		BasicStroke solid = new BasicStroke(4f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
		g2.setStroke(solid);

		Color color1;
		// These initial values are overwritten right away. status_i and status_o are the input and
		// output status codes that pick the dash colour and which segments animate.
		int status_o = 0;
		int status_i = 3;
		status_i = Variables.InputStatusData;
		status_o = Variables.OutputStatusData;
		// Red when input status is 4, output status is 13, 14 or 16, or testStatus is 5; light
		// green otherwise.
		if (status_i == 4 || status_o == 13 || status_o == 14 || status_o == 16 || testStatus == 5) {
			color1 = Color.red;
		} else {
			color1 = new Color(123, 254, 129);
		}

		// Both ends share one colour, so this gradient paints a solid colour.
		GradientPaint gp = new GradientPaint(2f, 2f, color1, 10f, 10f, color1, true);
		g2.setPaint(gp);

		/* animated flow dashes along the power lines, shifted by cclarrow2 */
		if (status_i != 2 && bNoModule == 0) {
			// No dash is drawn while input status is 2 or NoModule is set. This first group runs
			// for input status 3 without testStatus 5 and moves right, clipped to x 117..174. At
			// offset 0, dash 2 spans 133..148 whole, and dash 0 (81..96) lies left of 117 and is
			// skipped.
			if (status_i == 3 && testStatus != 5 && bNoModule == 0) {
				for (int i = 0; i < 4; i++) {
					int xxx1 = 81 + i * 26 + cclarrow2 - 2 + 2;
					int yyy1 = 178;
					int xxx2 = xxx1 + 15;
					int yyy2 = yyy1;
					if (xxx2 >= 85 + 32) {
						if (xxx1 < 85 + 32) {
							xxx1 = 85 + 32;
						}
						if (xxx1 > 85 + 32 + 57) {
							;
						} else {
							if (xxx2 > 85 + 32 + 57) {
								xxx2 = 85 + 32 + 57;
							}
							// Dash 3 is hidden for offsets 12 to 15, where clipping at 174 would
							// leave a stub of 3 pixels or less; offset 12, for example, gives
							// 171..174.
							if (cclarrow2 >= 12 && cclarrow2 <= 15 && i == 3) {
							} else {
								g2.drawLine(xxx1, yyy1, xxx2, yyy2);
							}
						}
					}
				}
			}

			// The second input-line group starts at 163 + 26i + offset and is clipped to 117..267.
			// Together with the first group it covers the input line up to the UPS icon.
			if (status_i == 3 && testStatus != 5 && bNoModule == 0) {
				for (int i = 0; i < 5; i++) {
					int xxx1 = 114 + i * 26 + cclarrow2 + 19 + 30;
					int yyy1 = 178;
					int xxx2 = xxx1 + 15;
					int yyy2 = yyy1;
					if (xxx2 >= 85 + 32) {
						if (xxx1 < 85 + 32) {
							xxx1 = 85 + 32;
						}
						if (xxx1 > 85 + 32 + 150) {
							;
						} else {
							if (xxx2 > 85 + 32 + 150) {
								xxx2 = 85 + 32 + 150;
							}
							g2.drawLine(xxx1, yyy1, xxx2, yyy2);
						}
					}
				}
			}

			// Left bypass riser, for input status 3 with output status 13. Dashes move up as the
			// offset grows (72 + 26i - offset) and are clipped to y 66..180; at offset 10, dash 0
			// spans 62..77 and is cut to 66..77.
			if (status_i == 3 && status_o == 13 && bNoModule == 0) {
				for (int i = 0; i < 6; i++) {
					int xxx1 = 192;
					int yyy1 = 72 + i * 26 - cclarrow2;
					int xxx2 = xxx1;
					int yyy2 = yyy1 + 15;
					if (yyy2 >= 66) {
						if (yyy1 < 66) {
							yyy1 = 66;
						}
						if (yyy1 > 180) {
							;
						} else {
							if (yyy2 > 180) {
								yyy2 = 180;
							}
							// Dash 5 is hidden for offsets 23 to 25, where it would be a 1- to
							// 3-pixel stub at the bottom clip; offset 23, for example, gives
							// 179..180.
							if (((cclarrow2 >= 23 && cclarrow2 <= 25) || cclarrow2 == 0) && i == 5) {
							} else {
								g2.drawLine(xxx1, yyy1, xxx2, yyy2);
							}
						}
					}
				}
			}
			// Top-left run along y 64, moving right from 169 + 26i + offset and clipped to x
			// 190..267. At offset 0, dash 1 spans 195..210.
			if (status_i == 3 && status_o == 13 && bNoModule == 0) {
				for (int i = 0; i < 4; i++) {
					int xxx1 = 169 + i * 26 + cclarrow2;
					int yyy1 = 64;
					int xxx2 = xxx1 + 15;
					int yyy2 = yyy1;
					if (xxx2 >= 190) {
						if (xxx1 < 190) {
							xxx1 = 190;
						}
						if (xxx1 > 267) {
							;
						} else {
							if (xxx2 > 267) {
								xxx2 = 267;
							}
							// For offsets 7..10, dash 0 would be a 1- to 4-pixel stub at x 190. It
							// is redrawn instead as a short vertical piece at x 192 rising from y
							// 66 to 66 - (offset - 6), for example to 64 at offset 8, which fills
							// the corner where the riser turns.
							if (i == 0 && cclarrow2 >= 7 && cclarrow2 <= 10) {
								xxx1 = 192;
								yyy1 = 66;
								xxx2 = xxx1;
								yyy2 = yyy1 - (cclarrow2 - 6);
							}
							g2.drawLine(xxx1, yyy1, xxx2, yyy2);
						}
					}
				}
			}
			// Top-right run past the bypass icon, starting at 317 + 26i + offset and clipped to x
			// 352..429. At offset 0, dash 2 spans 369..384.
			if (status_i == 3 && status_o == 13 && bNoModule == 0) {
				for (int i = 0; i < 5; i++) {
					int xxx1 = 323 + i * 26 + cclarrow2 - 6;
					int yyy1 = 64;
					int xxx2 = xxx1 + 15;
					int yyy2 = yyy1;
					if (xxx2 >= 352) {
						if (xxx1 < 352) {
							xxx1 = 352;
						}
						if (xxx1 > 429) {
							;
						} else {
							if (xxx2 > 429) {
								xxx2 = 429;
							}
							if (cclarrow2 >= 11 && cclarrow2 <= 14 && i == 3) {
							} else {
								g2.drawLine(xxx1, yyy1, xxx2, yyy2);
							}
						}
					}
				}
			}
			// Right riser moving down (26 + 26i + offset), clipped to y 62..180. Dash 0 for
			// offsets 22..25 and dash 5 for 21..24 are hidden because they would be stubs at the
			// clip edges; dash 0 at offset 22, for example, is cut to 62..63.
			if (status_i == 3 && status_o == 13 && bNoModule == 0) {
				for (int i = 0; i < 6; i++) {
					int xxx1 = 427;
					int yyy1 = 26 + i * 26 + cclarrow2;
					int xxx2 = xxx1;
					int yyy2 = yyy1 + 15;
					if (yyy2 >= 62) {
						if (yyy1 < 62) {
							yyy1 = 62;
						}
						if (yyy1 > 180) {
							;
						} else {
							if (yyy2 > 180) {
								yyy2 = 180;
							}
							if (((cclarrow2 >= 22 && cclarrow2 <= 25) && i == 0)
									|| ((cclarrow2 >= 21 && cclarrow2 <= 24) && i == 5)) {
							} else {
								g2.drawLine(xxx1, yyy1, xxx2, yyy2);
							}
						}
					}
				}
			}
			// Right end of the output line: 307 + 26i + offset, clipped to x 435..502, drawn
			// unless output status is 14 or 16. At offset 0, dash 5 spans 437..452, and dash 8
			// (starting at 515) lies past 502 and is skipped.
			if (status_o != 14 && status_o != 16 && bNoModule == 0) {
				for (int i = 0; i < 9; i++) {
					int xxx1 = aclineGroupx + 283 + i * 26 + cclarrow2 - 7;
					int yyy1 = 178;
					int xxx2 = xxx1 + 15;
					int yyy2 = yyy1;
					if (xxx2 >= 85 + 350) {
						if (xxx1 < 85 + 350) {
							xxx1 = 85 + 350;
						}
						if (xxx1 > 85 + 350 + 67) {
							;
						} else {
							if (xxx2 > 85 + 350 + 67) {
								xxx2 = 85 + 350 + 67;
							}
							if (cclarrow2 >= 5 && cclarrow2 <= 8 && i == 3) {
							} else {
								g2.drawLine(xxx1, yyy1, xxx2, yyy2);
							}
						}
					}
				}
			}
			// Output line from the UPS icon at 352, clipped on the left only, and skipped also for
			// output status 13. Its last dash reaches at most 436..451 at offset 25, just inside
			// the previous group's range, so the two runs join.
			if (status_o != 13 && status_o != 14 && status_o != 16 && bNoModule == 0) {
				for (int i = 0; i < 5; i++) {
					int xxx1 = aclineGroupx + 283 + i * 26 + cclarrow2 - 7;
					int yyy1 = 178;
					int xxx2 = xxx1 + 15;
					int yyy2 = yyy1;
					if (xxx2 >= 352) {
						if (xxx1 < 352) {
							xxx1 = 352;
						}
						g2.drawLine(xxx1, yyy1, xxx2, yyy2);
					}
				}
			}
			// Battery riser moving down (180 + 26i + offset) between y 206 and 261, while input
			// status is 3 and testStatus is not 5. At offset 0, dash 1 spans 206..221, and dash 3
			// (258..273) is cut to 258..261.
			if (status_i == 3 && testStatus != 5 && bNoModule == 0) {
				for (int i = 0; i < 5; i++) {
					int xxx1 = 309;
					int yyy1 = 180 + i * 26 + cclarrow2;
					int xxx2 = xxx1;
					int yyy2 = yyy1 + 15;
					if (yyy2 >= 206) {
						if (yyy1 < 206) {
							yyy1 = 206;
						}
						if (yyy1 > 261) {
							;
						} else {
							if (yyy2 > 261) {
								yyy2 = 261;
							}
							g2.drawLine(xxx1, yyy1, xxx2, yyy2);
						}
					}
				}
			}

			// The same riser with the offset subtracted, so the dashes move up toward the UPS
			// icon. It runs for input status 4 without output status 13, or whenever testStatus is
			// 5.
			if (((status_i == 4 && status_o != 13) || testStatus == 5) && bNoModule == 0) {
				for (int i = 0; i < 5; i++) {
					int xxx1 = 309;
					int yyy1 = 180 + i * 26 - cclarrow2;
					int xxx2 = xxx1;
					int yyy2 = yyy1 + 15;
					if (yyy2 >= 206) {
						if (yyy1 < 206) {
							yyy1 = 206;
						}
						if (yyy1 > 261) {
							;
						} else {
							if (yyy2 > 261) {
								yyy2 = 261;
							}
							g2.drawLine(xxx1, yyy1, xxx2, yyy2);
						}
					}
				}
			}
		}

		if (Manager2.Language == 7) {
		}

		/* odd and even frames alternate the images to make them blink */
		if (Variables.InputStatusData == 4) {
			// Even frames show aclineImage2 and odd frames aclineImage3. The count changes only
			// near the end of this method, so every blinking icon in one call uses the same parity
			// and they flash in step.
			if (acline_count % 2 == 0) {
				g2.drawImage(aclineImage2, aclineGroupx, aclineGroupy, this);
			} else {
				g2.drawImage(aclineImage3, aclineGroupx, aclineGroupy, this);
			}
		} else {
			g2.drawImage(aclineImage, aclineGroupx, aclineGroupy, this);
		}

		// Only protocol 8 redraws the bypass icon in this pass; for other protocols the image
		// painted by Layout_Low_Draw stays as drawn.
		if (cclProtocol == 8) {
			if (Variables.bypassStatusData == 17) {
				if (acline_count % 2 == 0) {
					g2.drawImage(bypassImage1, bypassGroupx, bypassGroupy, this);
				} else {
					g2.drawImage(bypassImage2, bypassGroupx, bypassGroupy, this);
				}
			} else {
				g2.drawImage(bypassImage, bypassGroupx, bypassGroupy, this);
			}
		}

		// Input status 2 takes precedence over UPSStatusData 15. In both cases the steady upsImage
		// shows on even frames.
		if (Variables.InputStatusData == 2) {
			if (Manager2.Language == 7) {
			}
			if (acline_count % 2 == 0) {
				g2.drawImage(upsImage, upsGroupx, upsGroupy, this);
			} else {
				g2.drawImage(upsImage2, upsGroupx, upsGroupy, this);
			}
		} else if (Variables.UPSStatusData == 15) {
			if (Manager2.Language == 7) {
			}
			if (acline_count % 2 == 0)
				g2.drawImage(upsImage, upsGroupx, upsGroupy, this);
			else
				g2.drawImage(upsImage3, upsGroupx, upsGroupy, this);

		} else {
			if (Manager2.Language == 7) {
			}
			g2.drawImage(upsImage, upsGroupx, upsGroupy, this);
		}

		// Protocol 6 swaps in the array images for every load state. The white image is the
		// odd-frame partner for both states 9 and 12.
		if (Variables.loadStatusData == 9) {
			if (Manager2.Language == 7) {
			}
			if (acline_count % 2 == 0) {
				if (cclProtocol == 6) {
					g2.drawImage(loadarrayredImage, loadGroupx, loadGroupy, this);
				} else {
					g2.drawImage(loadImage2, loadGroupx, loadGroupy, this);
				}
			} else {
				if (cclProtocol == 6) {
					g2.drawImage(loadarraywhiteImage, loadGroupx, loadGroupy, this);
				} else {
					g2.drawImage(loadImage3, loadGroupx, loadGroupy, this);
				}
			}
		} else if (Variables.loadStatusData == 12) {
			if (acline_count % 2 == 0) {
				if (Manager2.Language == 7) {
				}
				if (cclProtocol == 6) {
					g2.drawImage(loadarrayyellowImage, loadGroupx, loadGroupy, this);
				} else {
					g2.drawImage(loadyellowImage, loadGroupx, loadGroupy, this);
				}
			} else {
				if (Manager2.Language == 7) {
				}
				if (cclProtocol == 6) {
					g2.drawImage(loadarraywhiteImage, loadGroupx, loadGroupy, this);
				} else {
					g2.drawImage(loadImage3, loadGroupx, loadGroupy, this);
				}
			}
		} else {
			if (Manager2.Language == 7) {
			}
			if (cclProtocol == 6) {
				g2.drawImage(loadarrayImage, loadGroupx, loadGroupy, this);
			} else {
				g2.drawImage(loadImage, loadGroupx, loadGroupy, this);
			}
		}

		// Battery states 6 and 7 blink red or yellow against the white image; any other state
		// shows the steady battery.
		if (Variables.batteryStatusData == 6) {
			if (acline_count % 2 == 0) {
				if (Manager2.Language == 7) {
				}
				g2.drawImage(batteryredImage, batteryGroupx, batteryGroupy, this);
			} else {
				if (Manager2.Language == 7) {
				}
				g2.drawImage(batterywhiteImage, batteryGroupx, batteryGroupy, this);
			}
		} else if (Variables.batteryStatusData == 7) {
			if (acline_count % 2 == 0) {
				if (Manager2.Language == 7) {
				}
				g2.drawImage(batteryyellowImage, batteryGroupx, batteryGroupy, this);
			} else {
				if (Manager2.Language == 7) {
				}
				g2.drawImage(batterywhiteImage, batteryGroupx, batteryGroupy, this);
			}
		} else {
			if (Manager2.Language == 7) {
			}
			g2.drawImage(batteryImage, batteryGroupx, batteryGroupy, this);
		}

		new mautil().magetDataString(Manager2.osName, 438, -1, 0);

		// Incremented only after all blink choices are made, then set back to 0 after 60000 so the
		// count stays bounded.
		acline_count++;
		if (acline_count > 60000)
			acline_count = 0;

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2.setStroke(old_solid);
		g2.setPaint(old_paint);
		// Seven-segment readouts: battery capacity at (299, 289) for every protocol but 3, and
		// output load at (559, 168) unless the protocol is 3 or 6.
		if (cclProtocol != 3) {
			drawDigit(g2, 278 + 21, 284 + 5, Variables.BatteryCapacityPData);
			if (cclProtocol != 6) {
				drawDigit(g2, 539 + 20, 168, Variables.OutputLoadData);
			}
		}
		// The status text is drawn in the general colour only when it equals the resource message
		// MainLayout5UPSStatus1, and in the warning colour for any other text.
		if (Variables.UpsStatusData.equals(new mautil().magetResourceMsg("MainLayout5UPSStatus1")))
			g2.setColor(Manager2.color_general);
		else
			g2.setColor(Manager2.color_warn);
		// Strip positions are offsets from the input box's x of 10: status at x 100, warning at
		// 310 and time at 580, all on baseline 16.
		g2.drawString(Variables.UpsStatusData, messageACLINEx + 90, upsStatusy);

		g2.setColor(Manager2.color_warn);
		g2.drawString(Variables.WarningString, messageACLINEx + 300, upsStatusy);

		g2.setColor(Manager2.color_general);
		g2.drawString(Variables.timeString, messageACLINEx + 570, upsStatusy);

		return g2;
	}

	/**
	 * Draws a bevelled rectangle covering x..x+width and y..y+height inclusive, optionally filled
	 * first. Each of the depth passes draws one ring one pixel further in. Method 0 gives dark
	 * (grey 100) top and left with light (grey 220) bottom and right; any other method gives the
	 * reverse. Example: depth 2 at (0, 22, 666, 314) draws rings at x 0..666 and 1..665. It leaves
	 * the colour at the last grey and antialiasing off.
	 */
	void DrawGroup(Graphics2D g2, int x, int y, int width, int height, int depth, int method, int cclPaint,
			Color cclColor) {
		/*
		 * draw 3d box (x, y, width, height, drawing depth, method(inset=0, raised=1),
		 * paint, color)
		 */

		if (depth <= 1)
			depth = 1;
		// Fills only when cclPaint is 1, and before the rings, so the bevel stays on top of the
		// fill.
		if (cclPaint == 1) {
			g2.setColor(cclColor);
			g2.fillRect(x, y, width, height);
		}
		// Depth values of 0 or less were raised to 1 above, so at least one ring is drawn.
		for (int i = 0; i < depth; i++) {
			if (method == 0)
				g2.setColor(new Color(100, 100, 100));
			else
				g2.setColor(new Color(220, 220, 220));
			g2.drawLine(x + i, y + i, width + x - i, y + i);
			g2.drawLine(x + i, y + i, x + i, height + y - i);

			if (method == 0)
				g2.setColor(new Color(220, 220, 220));
			else
				g2.setColor(new Color(100, 100, 100));
			g2.drawLine(width + x - i, y + i, width + x - i, height + y - i);
			g2.drawLine(x + i, height + y - i, width + x - i, height + y - i);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		}
	}

	/**
	 * Draws a right-aligned number of up to three digits in black, using drawDigit2 cells 8 pixels
	 * apart: tens at x + 3, ones at x + 11. Values of 100 or more add a leading one made of two
	 * vertical strokes at x; for 100, tens and ones are both 0, giving 1, 0, 0. Example: 57 draws
	 * 5 at x + 3 and 7 at x + 11, while 7 alone draws only the ones cell. A negative value matches
	 * no segment pattern and draws nothing. The caller's colour is restored.
	 */
	void drawDigit(Graphics2D g2, int x, int y, int number) {
		int ones = 0;
		int tens = 0;
		ones = number % 10;
		int quotient = number / 10;
		tens = quotient % 10;
		Color old_color = g2.getColor();
		g2.setColor(Color.black);
		if (number >= 100) {
			g2.drawLine(x, y + 1, x, y + 8);
			g2.drawLine(x, y + 10, x, y + 17);
			drawDigit2(g2, x + 3, y, tens);
			drawDigit2(g2, x + 11, y, ones);
		} else if (number >= 10) {
			drawDigit2(g2, x + 3, y, tens);
			drawDigit2(g2, x + 11, y, ones);
		} else
			drawDigit2(g2, x + 11, y, ones);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2.setColor(old_color);
	}

	/**
	 * Draws one digit 0..9 as lit segments of a 6 by 19 pixel cell. seg1 is the top, seg7 the
	 * middle at y + 9 and seg4 the bottom at y + 18; seg6 and seg5 are the upper and lower left,
	 * seg2 and seg3 the upper and lower right. Example: 7 lights seg1, seg2, seg3 and seg6. Any
	 * value outside 0..9 lights nothing.
	 */
	void drawDigit2(Graphics2D g2, int x, int y, int number) {
		int seg1 = 0;
		int seg2 = 0;
		int seg3 = 0;
		int seg4 = 0;
		int seg5 = 0;
		int seg6 = 0;
		int seg7 = 0;
		switch (number) {
		case 0:
			seg1 = 1;
			seg2 = 1;
			seg3 = 1;
			seg4 = 1;
			seg5 = 1;
			seg6 = 1;
			break;
		case 1:
			seg2 = 1;
			seg3 = 1;
			break;
		case 2:
			seg1 = 1;
			seg2 = 1;
			seg7 = 1;
			seg5 = 1;
			seg4 = 1;
			break;
		case 3:
			seg1 = 1;
			seg2 = 1;
			seg3 = 1;
			seg4 = 1;
			seg7 = 1;
			break;
		case 4:
			seg2 = 1;
			seg3 = 1;
			seg6 = 1;
			seg7 = 1;
			break;
		case 5:
			seg1 = 1;
			seg6 = 1;
			seg7 = 1;
			seg3 = 1;
			seg4 = 1;
			break;
		case 6:
			seg1 = 1;
			seg6 = 1;
			seg7 = 1;
			seg3 = 1;
			seg4 = 1;
			seg5 = 1;
			break;
		case 7:
			seg6 = 1;
			seg1 = 1;
			seg2 = 1;
			seg3 = 1;
			break;
		case 8:
			seg1 = 1;
			seg2 = 1;
			seg3 = 1;
			seg4 = 1;
			seg5 = 1;
			seg6 = 1;
			seg7 = 1;
			break;
		case 9:
			seg1 = 1;
			seg2 = 1;
			seg3 = 1;
			seg4 = 1;
			seg6 = 1;
			seg7 = 1;
			break;
		}
		if (seg1 == 1)
			g2.drawLine(x + 1, y, x + 4, y);
		if (seg7 == 1)
			g2.drawLine(x + 1, y + 9, x + 4, y + 9);
		if (seg4 == 1)
			g2.drawLine(x + 1, y + 18, x + 4, y + 18);
		if (seg6 == 1)
			g2.drawLine(x, y + 1, x, y + 8);
		if (seg2 == 1)
			g2.drawLine(x + 5, y + 1, x + 5, y + 8);
		if (seg5 == 1)
			g2.drawLine(x, y + 10, x, y + 17);
		if (seg3 == 1)
			g2.drawLine(x + 5, y + 10, x + 5, y + 17);
	}

	/**
	 * A smaller version of drawDigit, with drawDigit4 cells 9 pixels apart at x + 4 and x + 13.
	 * colorIndex 0 selects black and any other value white. The leading one is two strokes
	 * spanning y + 1..6 and y + 8..13.
	 */
	void drawDigit3(Graphics2D g2, int x, int y, int number, int colorIndex) {
		int ones = 0;
		int tens = 0;
		ones = number % 10;
		int quotient = number / 10;
		tens = quotient % 10;
		Color old_color = g2.getColor();

		if (colorIndex == 0)
			g2.setColor(Color.black);
		else
			g2.setColor(Color.white);

		if (number >= 100) {
			g2.drawLine(x, y + 1, x, y + 6);
			g2.drawLine(x, y + 8, x, y + 13);
			drawDigit4(g2, x + 4, y, tens);
			drawDigit4(g2, x + 13, y, ones);
		} else if (number >= 10) {
			drawDigit4(g2, x + 4, y, tens);
			drawDigit4(g2, x + 13, y, ones);
		} else
			drawDigit4(g2, x + 13, y, ones);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2.setColor(old_color);
	}

	/**
	 * The same segment map as drawDigit2 on a 6 by 15 cell, with the middle segment at y + 7 and
	 * the bottom at y + 14.
	 */
	void drawDigit4(Graphics2D g2, int x, int y, int number) {
		int seg1 = 0;
		int seg2 = 0;
		int seg3 = 0;
		int seg4 = 0;
		int seg5 = 0;
		int seg6 = 0;
		int seg7 = 0;
		switch (number) {
		case 0:
			seg1 = 1;
			seg2 = 1;
			seg3 = 1;
			seg4 = 1;
			seg5 = 1;
			seg6 = 1;
			break;
		case 1:
			seg2 = 1;
			seg3 = 1;
			break;
		case 2:
			seg1 = 1;
			seg2 = 1;
			seg7 = 1;
			seg5 = 1;
			seg4 = 1;
			break;
		case 3:
			seg1 = 1;
			seg2 = 1;
			seg3 = 1;
			seg4 = 1;
			seg7 = 1;
			break;
		case 4:
			seg2 = 1;
			seg3 = 1;
			seg6 = 1;
			seg7 = 1;
			break;
		case 5:
			seg1 = 1;
			seg6 = 1;
			seg7 = 1;
			seg3 = 1;
			seg4 = 1;
			break;
		case 6:
			seg1 = 1;
			seg6 = 1;
			seg7 = 1;
			seg3 = 1;
			seg4 = 1;
			seg5 = 1;
			break;
		case 7:
			seg6 = 1;
			seg1 = 1;
			seg2 = 1;
			seg3 = 1;
			break;
		case 8:
			seg1 = 1;
			seg2 = 1;
			seg3 = 1;
			seg4 = 1;
			seg5 = 1;
			seg6 = 1;
			seg7 = 1;
			break;
		case 9:
			seg1 = 1;
			seg2 = 1;
			seg3 = 1;
			seg4 = 1;
			seg6 = 1;
			seg7 = 1;
			break;
		}
		if (seg1 == 1)
			g2.drawLine(x + 1, y, x + 4, y);
		if (seg7 == 1)
			g2.drawLine(x + 1, y + 7, x + 4, y + 7);
		if (seg4 == 1)
			g2.drawLine(x + 1, y + 14, x + 4, y + 14);
		if (seg6 == 1)
			g2.drawLine(x, y + 1, x, y + 6);
		if (seg2 == 1)
			g2.drawLine(x + 5, y + 1, x + 5, y + 6);
		if (seg5 == 1)
			g2.drawLine(x, y + 8, x, y + 14);
		if (seg3 == 1)
			g2.drawLine(x + 5, y + 8, x + 5, y + 14);
	}

	/**
	 * Draws a 12-pixel-wide level gauge that fills from the bottom. Any value above 0 draws a
	 * 1-line bar at y + 38, and each threshold of 20, 40, 60, 80 and 100 adds a thicker bar higher
	 * up (2, 4, 6, 7 and 9 lines). Example: 65 passes 0, 20, 40 and 60, so the four lowest bars
	 * show. Colour is black for colorIndex 0 and white otherwise, and the caller's colour is
	 * restored afterwards.
	 */
	void drawProgress(Graphics2D g2, int x, int y, int number, int colorIndex) {
		int ones = 0;
		int tens = 0;
		ones = number % 10;
		int quotient = number / 10;
		tens = quotient % 10;
		Color old_color = g2.getColor();

		if (colorIndex == 0)
			g2.setColor(Color.black);
		else
			g2.setColor(Color.white);

		if (number >= 100) {
			g2.drawLine(x, y, x + 11, y);
			g2.drawLine(x, y + 1, x + 11, y + 1);
			g2.drawLine(x, y + 2, x + 11, y + 2);
			g2.drawLine(x, y + 3, x + 11, y + 3);
			g2.drawLine(x, y + 4, x + 11, y + 4);
			g2.drawLine(x, y + 5, x + 11, y + 5);
			g2.drawLine(x, y + 6, x + 11, y + 6);
			g2.drawLine(x, y + 7, x + 11, y + 7);
			g2.drawLine(x, y + 8, x + 11, y + 8);
		}
		if (number >= 80) {
			g2.drawLine(x, y + 11, x + 11, y + 11);
			g2.drawLine(x, y + 12, x + 11, y + 12);
			g2.drawLine(x, y + 13, x + 11, y + 13);
			g2.drawLine(x, y + 14, x + 11, y + 14);
			g2.drawLine(x, y + 15, x + 11, y + 15);
			g2.drawLine(x, y + 16, x + 11, y + 16);
			g2.drawLine(x, y + 17, x + 11, y + 17);
		}
		if (number >= 60) {
			g2.drawLine(x, y + 20, x + 11, y + 20);
			g2.drawLine(x, y + 21, x + 11, y + 21);
			g2.drawLine(x, y + 22, x + 11, y + 22);
			g2.drawLine(x, y + 23, x + 11, y + 23);
			g2.drawLine(x, y + 24, x + 11, y + 24);
			g2.drawLine(x, y + 25, x + 11, y + 25);
		}
		if (number >= 40) {
			g2.drawLine(x, y + 28, x + 11, y + 28);
			g2.drawLine(x, y + 29, x + 11, y + 29);
			g2.drawLine(x, y + 30, x + 11, y + 30);
			g2.drawLine(x, y + 31, x + 11, y + 31);
		}
		if (number >= 20) {
			g2.drawLine(x, y + 34, x + 11, y + 34);
			g2.drawLine(x, y + 35, x + 11, y + 35);
		}
		if (number > 0) {
			g2.drawLine(x, y + 38, x + 11, y + 38);
		}
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2.setColor(old_color);
	}

	/**
	 * An 8-pixel-wide gauge whose five bars, from the bottom, need 10, 20, 40, 80 and 100 and are
	 * 1 to 5 lines thick; for example, 50 shows the bottom three. Unlike drawProgress, a value
	 * from 1 to 9 draws nothing.
	 */
	void drawProgress2(Graphics2D g2, int x, int y, int number, int colorIndex) {
		int ones = 0;
		int tens = 0;
		ones = number % 10;
		int quotient = number / 10;
		tens = quotient % 10;
		Color old_color = g2.getColor();

		if (colorIndex == 0)
			g2.setColor(Color.black);
		else
			g2.setColor(Color.white);

		if (number >= 100) {
			g2.drawLine(x, y, x + 7, y);
			g2.drawLine(x, y + 1, x + 7, y + 1);
			g2.drawLine(x, y + 2, x + 7, y + 2);
			g2.drawLine(x, y + 3, x + 7, y + 3);
			g2.drawLine(x, y + 4, x + 7, y + 4);
		}
		if (number >= 80) {
			g2.drawLine(x, y + 7, x + 7, y + 7);
			g2.drawLine(x, y + 8, x + 7, y + 8);
			g2.drawLine(x, y + 9, x + 7, y + 9);
			g2.drawLine(x, y + 10, x + 7, y + 10);
		}
		if (number >= 40) {
			g2.drawLine(x, y + 13, x + 7, y + 13);
			g2.drawLine(x, y + 14, x + 7, y + 14);
			g2.drawLine(x, y + 15, x + 7, y + 15);
		}
		if (number >= 20) {
			g2.drawLine(x, y + 18, x + 7, y + 18);
			g2.drawLine(x, y + 19, x + 7, y + 19);
		}
		if (number >= 10) {
			g2.drawLine(x, y + 22, x + 7, y + 22);
		}
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2.setColor(old_color);
	}

	/**
	 * Fills the triangle held in xx and yy with white. It then shades edge 0–2 dark grey and edge
	 * 1–2 light grey, the same two greys DrawGroup uses, so the pointer matches the bevelled box
	 * it leaves. The caller's colour is restored, and antialiasing is left off.
	 */
	void drawArrow(Graphics2D g2) {
		Color old_color = g2.getColor();
		g2.setColor(Color.white);
		g2.fillPolygon(xx, yy, 3);
		g2.setColor(new Color(100, 100, 100));
		g2.drawLine(xx[0], yy[0], xx[2], yy[2]);
		g2.setColor(new Color(220, 220, 220));
		g2.drawLine(xx[1], yy[1], xx[2], yy[2]);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2.setColor(old_color);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so that this can be
	 * called from the static field initializers. Because that is an Error, a missing DemoSurface
	 * class makes Layout5's own class initialization fail with it directly.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
