/*
 * Draws a panel background built from cached image layers and turns mouse clicks in fixed screen
 * rectangles into display changes made by Layout5. A mouse press sets a flag in Variables for the
 * button under the pointer. The matching release flips a Layout5 show flag or advances its output
 * index, then sets the dirty flags Layout_Low and Layout_High. On each paint, createGraphics2D
 * rebuilds tmpImg1 (background paints plus the Layout5 low layer) when the background choice, size
 * or Layout_Low changed. It rebuilds tmpImg2 (tmpImg1 plus the Layout5 high layer) when
 * Layout_High is set, and otherwise blits the cached tmpImg2. A low-priority thread started by
 * start() calls repaint every 500 ms until stop() clears it.
 */
package manager2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JPanel;

/**
 * Most cache and flag fields are static, so every instance of every subclass shares one set of
 * cached images and dirty flags; a click handled by one panel marks the layers dirty for all of
 * them.
 */
public abstract class DemoSurface extends JPanel implements Runnable {

    /**
     * Applied as the KEY_RENDERING hint only when the background layer is rebuilt, so a change
     * through setRendering shows up on the next rebuild, not on the next repaint.
     */
    public Object Rendering = RenderingHints.VALUE_RENDER_SPEED;
    static public Paint texture = null;
	static public Paint texture2 = null;
    public Thread               thread;
    public String              name;
    /**
     * Starts at -1 so that the first paint differs from whatever Manager2.BottomImage holds and
     * the background layer is built.
     */
    static int old_BottomImage = -1;
    /**
     * tmpImg1 holds the background plus the low layer; tmpImg2 is a copy of tmpImg1 with the high
     * layer drawn on top, and is what reaches the screen.
     */
    static Image tmpImg1 = null;
    static Image tmpImg2 = null;
    static Image tmpImg3 = null;
    static Graphics2D tmpImgG = null;
    static int old_width = 0;
    static int old_height = 0;
    static long old_ddd = System.currentTimeMillis();
    /**
     * Dirty flags where 1 means redraw: Layout_Low forces both cached layers to be rebuilt, while
     * Layout_High rebuilds only tmpImg2.
     */
    static int Layout_Low = 0;
    static int Layout_High = 0;
    static int old_Layout = -1;
    static public int DrawingReset = 0;
    static long old_time = 0L;

    public DemoSurface() {
        setDoubleBuffered(false);
        name = getClass().getName();
        // Drops everything up to the first dot at or after index 7: for "manager2.Foo" the dot is
        // at index 8, leaving "Foo"; with no such dot, indexOf gives -1 and the name stays whole.
        name = name.substring(name.indexOf(".",7)+1);

        // Hit areas of the on-screen buttons: press marks the button, release toggles its panel
        this.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
                int xx = me.getPoint().x;
                int yy = me.getPoint().y;
            }

            // Pressing records which button is down and, except for the infosec area, sets
            // Layout_High so the high layer is redrawn with the pressed state.
            public void mousePressed(MouseEvent me) {
                int xx = me.getPoint().x;
                int yy = me.getPoint().y;
                // None of these rectangles overlap, so at most one branch matches a given point
                // and the order of the tests does not change the result.
                if (xx >= 32 && xx <= 116 && yy >= 165 && yy <= 190) {
                    Variables.button_acline_press = 1;
                    Layout_High = 1;
                } else if (xx >= 270 && xx <= 346 && yy >= 261 && yy <= 310) {
                    Variables.button_battery_press = 1;
                    Layout_High = 1;
                } else if (xx >= 502 && xx <= 587 && yy >= 165 && yy <= 190) {
                    Variables.button_load_press = 1;
                    Layout_High = 1;
                } else if (xx >= 440 && xx <= 620 && yy >= 45 && yy <= 125) {
                    Variables.button_output_press = 1;
                    Layout_High = 1;
                } else if (xx >= 536 && xx <= 621 && yy >= 316 && yy <= 332) {
                    Variables.button_infosec_press = 1;
                } else if (xx >= 267 && xx <= 352 && yy >= 150 && yy <= 204) {
                    Variables.button_ups2_press = 1;
                    Layout_High = 1;
                }
            }

            // A toggle happens only when the release falls inside the same rectangle whose press
            // flag is still set, so dragging off a button before release cancels it.
            public void mouseReleased(MouseEvent me) {
                int xx = me.getPoint().x;
                int yy = me.getPoint().y;
                if (xx >= 32 && xx <= 116 && yy >= 165 && yy <= 190) {
                    if (Variables.button_acline_press == 1) {
                        // Each show flag flips between 0 and 1; any value other than 1 becomes 1.
                        if (Layout5.show_acline == 1) Layout5.show_acline = 0;
                        else Layout5.show_acline = 1;
                        Layout_Low = 1;
                    }
                } else if (xx >= 270 && xx <= 346 && yy >= 261 && yy <= 310) {
                    if (Variables.button_battery_press == 1) {
                        if (Layout5.show_battery == 1) Layout5.show_battery = 0;
                        else Layout5.show_battery = 1;
                        Layout_Low = 1;
                    }
                } else if (xx >= 536 && xx <= 621 && yy >= 316 && yy <= 332) {
                    if (Variables.button_infosec_press == 1) {
                    }
                } else if (xx >= 502 && xx <= 587 && yy >= 165 && yy <= 190) {
                    if (Variables.button_load_press == 1) {
                        if (Layout5.show_load == 1) Layout5.show_load = 0;
                        else Layout5.show_load = 1;
                        Layout_Low = 1;
                    }
                } else if (xx >= 267 && xx <= 352 && yy >= 150 && yy <= 204) {
                    if (Variables.button_ups2_press == 1) {
                        if (Layout5.show_ups2 == 1) Layout5.show_ups2 = 0;
                        else Layout5.show_ups2 = 1;
                        Layout_Low = 1;
                    }
                } else if (xx >= 440 && xx <= 620 && yy >= 45 && yy <= 125) {
                    if (Variables.button_output_press == 1) {
                        // Cycles 0, 1, 2, 0: from 2 the increment gives 3, which is out of range
                        // and resets to 0; a negative value also resets to 0.
                        Layout5.outputData_Index++;
                        if (Layout5.outputData_Index<0 || Layout5.outputData_Index>2) Layout5.outputData_Index = 0;
                        Layout_Low = 1;
                    }
                }
                // Every release clears all press flags and redraws the high layer, including
                // releases outside every button, so no button stays drawn as pressed.
                Variables.button_acline_press = 0;
                Variables.button_battery_press = 0;
                Variables.button_load_press = 0;
                Variables.button_ups2_press = 0;
                Variables.button_output_press = 0;
                Variables.button_infosec_press = 0;
                Layout_High = 1;
            }
        });
    }

    /**
     * true selects quality rendering and false selects speed.
     */
    public void setRendering(boolean rd) {
        Rendering = rd 
            ? RenderingHints.VALUE_RENDER_QUALITY
            : RenderingHints.VALUE_RENDER_SPEED;
    }

    public Graphics2D createGraphics2D(int w, int h, Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // Rebuild the cached background layer when the background, size or low layer changed
        if (old_BottomImage!=Manager2.BottomImage || old_width!=w || old_height!=h || Layout_Low==1) {
            g2.setBackground(getBackground());
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, Rendering);
            // Recorded before createBottomImage runs. If that call hits its default case and
            // resets Manager2.BottomImage to 0, the stored value no longer matches, and the next
            // paint rebuilds with the reset choice.
            old_BottomImage = Manager2.BottomImage;
			
			texture = createBottomImage(w,h);
			texture2 = createBottomImage2(w,20);
			
            g2.setComposite(AlphaComposite.SrcOver);
            g2.setPaint(texture2);
            // The top 22 pixels use texture2 and the rest of the height uses texture.
            g2.fillRect(0, 0, w, 22);
            g2.setPaint(texture);
            g2.fillRect(0, 22, w, h-22);
            // The same background is painted again into the offscreen image, because the layer
            // cache must hold it before Layout5 adds the low layer.
            tmpImg1 = createImage(w, h);
            tmpImgG = (Graphics2D)tmpImg1.getGraphics();
            tmpImgG.setComposite(AlphaComposite.SrcOver);
            tmpImgG.setPaint(texture2);
            tmpImgG.fillRect(0, 0, w, 22);
            tmpImgG.setPaint(texture);
            tmpImgG.fillRect(0, 22, w, h-22);
            tmpImgG = new Layout5().Layout_Low_Draw(w,h,tmpImgG);
            g2.drawImage(tmpImg1,0,0,this);
            old_width = tmpImg1.getWidth(this);
            old_height = tmpImg1.getHeight(this);
            // A new tmpImg1 invalidates tmpImg2, which is built on it, so Layout_High is forced
            // here.
            Layout_Low = 0;
            Layout_High = 1;
        }
        if (Layout_High==1) {
            // A fresh image is created on each high-layer rebuild; it starts as a copy of tmpImg1
            // so the high layer is drawn over the current background and low layer.
            tmpImg2 = createImage(w, h);
            tmpImgG = (Graphics2D)tmpImg2.getGraphics();
            tmpImgG.setComposite(AlphaComposite.SrcOver);
            tmpImgG.drawImage(tmpImg1,0,0,this);
            tmpImgG = new Layout5().Layout_High_Draw(w,h,tmpImgG);
            g2.drawImage(tmpImg2,0,0,this);
            Layout_High = 0;
        } else {
            // Nothing is dirty, so the cached composite is drawn unchanged.
            g2.setComposite(AlphaComposite.SrcOver);
            g2.drawImage(tmpImg2,0,0,this);
        }
        
        return g2;
    }

    public void paint(Graphics g) {        
        Dimension d = getSize();  
        Graphics2D g2 = createGraphics2D(d.width, d.height, g);
        g2.dispose();
    }

    public void start() {
        // Only one repaint thread per instance: a second call while one is recorded does nothing.
        if (thread != null) { return; }
        thread = new Thread(this);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.setName(name+"Demo");
        thread.start();
    }

    /**
     * Clearing thread is what ends the loop in run; the interrupt wakes it from its sleep so it
     * notices promptly.
     */
    public synchronized void stop() {
        if (thread != null) {
            thread.interrupt();
        }
        thread = null;
        notifyAll();
    }
    
    public void run() {                
        Thread me = Thread.currentThread();
        // Polls every 200 ms until the panel is on screen and has a nonzero width, so no repaint
        // is requested before there is anything to paint.
        while ((thread == me && !isShowing()) || getSize().width == 0) {
            try { Thread.sleep(200);  }
            catch (InterruptedException e) { }
        }
        
        // Repaints twice a second for as long as this thread is still the one recorded in thread.
        while (thread == me ) {
            repaint();    
            try{
                Thread.sleep(500);
            }catch(InterruptedException e){}
            long now = System.currentTimeMillis();
        }
        // Clears the field only if it still names this thread, so a thread started by a later
        // start() call is not lost.
        synchronized (this) {
            if (thread == me) { thread = null; }
        }
    }
    
	/**
	 * Picks the background paint by Manager2.BottomImage: 0 and 5 load an image file, 1 is a solid
	 * colour, 2 a gradient, 3 a tiled text tile, 4 a tiled circle pattern.
	 */
	public Paint createBottomImage(int xSize, int ySize) {
		Paint returnPaint = null;
		switch(Manager2.BottomImage) {
			case 0:
			String pathString = new mautil().magetDataString(Manager2.osName,124,-1,0)+"images";
			// The listed osName values get a backslash separator and all others a forward slash,
			// so the image path is built as base + "images" + separator + file name.
			switch(Manager2.osName) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 10:
				case 11:
				case 12:
				case 23:
				case 29:
					pathString+="\\";
					break;
				default:
					pathString+="/";
			}
			pathString+="winpower2k.jpg";
			File f1 = new File(pathString);
			// A missing file, a null image or an image whose size stays unknown falls back to a
			// 5x5 tile filled with the panel background colour.
			if (f1.exists()) {
				Toolkit toolkit = Toolkit.getDefaultToolkit();
				Image img = toolkit.getImage(pathString);
				if (img == null) {
					BufferedImage biTmp = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
					Graphics2D tG2 = biTmp.createGraphics();
					tG2.setColor(this.getBackground());
					tG2.fillRect(0, 0, 5, 5);
					Rectangle r = new Rectangle(0,0,5,5);
					returnPaint = new TexturePaint(biTmp, r);
			    } else {
		            try { 
		                MediaTracker tracker = new MediaTracker(this);
		                tracker.addImage(img, 0);
		                // This blocks until the image finishes loading so that the width and
		                // height below are known. A load error leaves the size at -1, and the
		                // plain background tile is used instead.
		                tracker.waitForID(0);
		            } catch (Exception e) {}
		            int iw = img.getWidth(this);
		            int ih = img.getHeight(this);
					if (iw<=0 || ih<=0) {
						BufferedImage biTmp = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
						Graphics2D tG2 = biTmp.createGraphics();
						tG2.setColor(this.getBackground());
						tG2.fillRect(0, 0, 5, 5);
						Rectangle r = new Rectangle(0,0,5,5);
						returnPaint = new TexturePaint(biTmp, r);
					} else if (iw>666 && ih>387) {
						BufferedImage biTmp = new BufferedImage(666,387, BufferedImage.TYPE_INT_RGB);
						Graphics2D tG2 = biTmp.createGraphics();
						tG2.drawImage(img, 0,0, 666,387, this);
	                    Rectangle r = new Rectangle(0,0,666,387);
	                    returnPaint = new TexturePaint(biTmp, r);
		            } else {
						BufferedImage biTmp = new BufferedImage(iw,ih, BufferedImage.TYPE_INT_RGB);
						Graphics2D tG2 = biTmp.createGraphics();
						tG2.drawImage(img, 0,0,this);
	                    Rectangle r = new Rectangle(0,0,iw,ih);
	                    returnPaint = new TexturePaint(biTmp, r);
		            }
		        }
			} else {
				BufferedImage biTmp = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
				Graphics2D tG2 = biTmp.createGraphics();
				tG2.setColor(this.getBackground());
				tG2.fillRect(0, 0, 5, 5);
				Rectangle r = new Rectangle(0,0,5,5);
				returnPaint = new TexturePaint(biTmp, r);
			}
			break;
			case 1:
			BufferedImage biTmp = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
			Graphics2D tG2 = biTmp.createGraphics();
			// The three values read through mautil become one solid colour for a 5x5 tile; each
			// must lie in 0..255 or the Color constructor throws.
			int ColorR = new mautil().magetDataInt(Manager2.osName,417,-1,0);
			int ColorG = new mautil().magetDataInt(Manager2.osName,418,-1,0);
			int ColorB = new mautil().magetDataInt(Manager2.osName,419,-1,0);
			tG2.setColor(new Color(ColorR, ColorG, ColorB));
			tG2.fillRect(0, 0, 5, 5);
			Rectangle r = new Rectangle(0,0,5,5);
			returnPaint = new TexturePaint(biTmp, r);
			break;
			case 2:
			int ColorR1 = new mautil().magetDataInt(Manager2.osName,420,-1,0);
			int ColorG1 = new mautil().magetDataInt(Manager2.osName,421,-1,0);
			int ColorB1 = new mautil().magetDataInt(Manager2.osName,422,-1,0);
			int GradientArray = new mautil().magetDataInt(Manager2.osName,423,-1,0);
			switch(GradientArray) {
				// GradientPaint runs from white at the first point to the configured colour at the
				// second. With xSize 640 and ySize 480, case 0 goes from (640,240) to (0,240),
				// white on the right; the default runs the other way.
				case 0: returnPaint = new GradientPaint(xSize, (int)(ySize/2), Color.white, 0, (int)(ySize/2), new Color(ColorR1, ColorG1, ColorB1)); break;
				case 2: returnPaint = new GradientPaint(((int)xSize/2), 0, Color.white, ((int)xSize/2), ySize, new Color(ColorR1, ColorG1, ColorB1)); break;
				case 3: returnPaint = new GradientPaint(((int)xSize/2), ySize, Color.white, ((int)xSize/2), 0, new Color(ColorR1, ColorG1, ColorB1)); break;
				case 4: returnPaint = new GradientPaint(0, 0, Color.white, xSize, ySize, new Color(ColorR1, ColorG1, ColorB1)); break;
				case 5: returnPaint = new GradientPaint(xSize, ySize, Color.white, 0, 0, new Color(ColorR1, ColorG1, ColorB1)); break;
				case 6: returnPaint = new GradientPaint(0, ySize, Color.white, xSize, 0, new Color(ColorR1, ColorG1, ColorB1)); break;
				case 7: returnPaint = new GradientPaint(xSize, 0, Color.white, 0, ySize, new Color(ColorR1, ColorG1, ColorB1)); break;
				case 1:
				default:
				returnPaint = new GradientPaint(0, (int)(ySize/2), Color.white, xSize, (int)(ySize/2), new Color(ColorR1, ColorG1, ColorB1));
			}
			break;
			case 3:
			int TextSize = new mautil().magetDataInt(Manager2.osName,428,-1,0);
			String TextString = new mautil().magetDataString(Manager2.osName,427,-1,0);
			int TextBackground = new mautil().magetDataInt(Manager2.osName,429,-1,0);
			int TextGlassy = new mautil().magetDataInt(Manager2.osName,436,-1,0);
			// The text tile's width comes from the text's visual bounds, and its height is ascent
			// plus descent.
			Font f = new Font("Times New Roman", Font.PLAIN, TextSize);
			TextLayout tl = new TextLayout(TextString, f, new FontRenderContext(null,false,false));
			int sw = (int)tl.getBounds().getWidth();
			int sh = (int)(tl.getAscent()+tl.getDescent());
			// The tile needs a positive size, because BufferedImage rejects zero or negative
			// dimensions, so an empty string or a zero text size cannot produce a tile.
			biTmp = new BufferedImage(sw, sh, BufferedImage.TYPE_INT_RGB);
			tG2 = biTmp.createGraphics();
			if (TextBackground==1) {
				ColorR1 = new mautil().magetDataInt(Manager2.osName,417,-1,0);
				ColorG1 = new mautil().magetDataInt(Manager2.osName,418,-1,0);
				ColorB1 = new mautil().magetDataInt(Manager2.osName,419,-1,0);
				tG2.setBackground(new Color(ColorR1, ColorG1, ColorB1));
			} else {
				tG2.setBackground(Color.white);
			}
			tG2.clearRect(0, 0, sw, sh);
			ColorR1 = new mautil().magetDataInt(Manager2.osName,424,-1,0);
			ColorG1 = new mautil().magetDataInt(Manager2.osName,425,-1,0);
			ColorB1 = new mautil().magetDataInt(Manager2.osName,426,-1,0);
			// The fourth value is the alpha of the text colour, 0 to 255, letting the tile
			// background show through the text.
			tG2.setColor(new Color(ColorR1, ColorG1, ColorB1,TextGlassy));
			// Drawing at y equal to the ascent puts the baseline so that the tallest glyphs touch
			// the top of the tile.
			tl.draw(tG2,0,tl.getAscent());
			r = new Rectangle(0,0,sw,sh);
			returnPaint = new TexturePaint(biTmp, r);
			break;
			case 4:
			int GridOffset = new mautil().magetDataInt(Manager2.osName,433,-1,0);
			int GridSize = new mautil().magetDataInt(Manager2.osName,434,-1,0);
			int GridBackground = new mautil().magetDataInt(Manager2.osName,435,-1,0);
			int GridGlassy = new mautil().magetDataInt(Manager2.osName,437,-1,0);
			// GridSize sets both the tile size and the circle diameter, so it must be positive.
			biTmp = new BufferedImage(GridSize, GridSize, BufferedImage.TYPE_INT_RGB);
			tG2 = biTmp.createGraphics();
			if (GridBackground==1) {
				ColorR1 = new mautil().magetDataInt(Manager2.osName,417,-1,0);
				ColorG1 = new mautil().magetDataInt(Manager2.osName,418,-1,0);
				ColorB1 = new mautil().magetDataInt(Manager2.osName,419,-1,0);
				tG2.setBackground(new Color(ColorR1, ColorG1, ColorB1));
			} else {
				tG2.setBackground(Color.white);
			}
			tG2.clearRect(0, 0, GridSize, GridSize);
			ColorR1 = new mautil().magetDataInt(Manager2.osName,430,-1,0);
			ColorG1 = new mautil().magetDataInt(Manager2.osName,431,-1,0);
			ColorB1 = new mautil().magetDataInt(Manager2.osName,432,-1,0);
			tG2.setColor(new Color(ColorR1, ColorG1, ColorB1,GridGlassy));
			// The circle is shifted by GridOffset inside a tile of the same size and clipped at
			// the tile edge: with size 20 and offset 5 it spans 5..25, so only its upper-left part
			// shows in the tile's lower right.
			tG2.fill(new Ellipse2D.Float(GridOffset, GridOffset, GridSize, GridSize));
			r = new Rectangle(0,0,GridSize, GridSize);
			returnPaint = new TexturePaint(biTmp, r);
			break;
			case 5:
			String pathString2 = new mautil().magetDataString(Manager2.osName,124,-1,0)+"images";
			switch(Manager2.osName) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 10:
				case 11:
				case 12:
				case 23:
				case 29:
					pathString2+="\\";
					break;
				default:
					pathString2+="/";
			}
			// Unlike case 0, the file name here is read through mautil rather than fixed.
			pathString2+=new mautil().magetDataString(Manager2.osName,438,-1,0);
			File f2 = new File(pathString2);
			if (f2.exists()) {
				Toolkit toolkit = Toolkit.getDefaultToolkit();
				Image img = toolkit.getImage(pathString2);
				if (img == null) {
					BufferedImage biTmp2 = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
					Graphics2D tG2a = biTmp2.createGraphics();
					tG2a.setColor(this.getBackground());
					tG2a.fillRect(0, 0, 5, 5);
					Rectangle r2 = new Rectangle(0,0,5,5);
					returnPaint = new TexturePaint(biTmp2, r2);
			    } else {
		            try { 
		                MediaTracker tracker = new MediaTracker(this);
		                tracker.addImage(img, 0);
		                // Blocks until the image finishes loading, as in case 0, so that the width
		                // and height read next are known.
		                tracker.waitForID(0);
		            } catch (Exception e) {}
		            int iw = img.getWidth(this);
		            int ih = img.getHeight(this);
					if (iw<=0 || ih<=0) {
						BufferedImage biTmp2 = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
						Graphics2D tG2a = biTmp2.createGraphics();
						tG2a.setColor(this.getBackground());
						tG2a.fillRect(0, 0, 5, 5);
						Rectangle r2 = new Rectangle(0,0,5,5);
						returnPaint = new TexturePaint(biTmp2, r2);
					} else if (iw>666 && ih>336) {
						BufferedImage biTmp2 = new BufferedImage(666,336, BufferedImage.TYPE_INT_RGB);
						Graphics2D tG2a = biTmp2.createGraphics();
						tG2a.drawImage(img, 0,0, 666,336, this);
	                    Rectangle r2 = new Rectangle(0,0,666,336);
	                    returnPaint = new TexturePaint(biTmp2, r2);
		            } else {
						BufferedImage biTmp2 = new BufferedImage(iw,ih, BufferedImage.TYPE_INT_RGB);
						Graphics2D tG2a = biTmp2.createGraphics();
						tG2a.drawImage(img, 0,0,this);
	                    Rectangle r2 = new Rectangle(0,0,iw,ih);
	                    returnPaint = new TexturePaint(biTmp2, r2);
		            }
		        }
			} else {
				BufferedImage biTmp2 = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
				Graphics2D tG2a = biTmp2.createGraphics();
				tG2a.setColor(this.getBackground());
				tG2a.fillRect(0, 0, 5, 5);
				Rectangle r2 = new Rectangle(0,0,5,5);
				returnPaint = new TexturePaint(biTmp2, r2);
			}
			break;
			default:
			// Any other value is reset to 0 and written back through masetData. This call still
			// returns null; the next paint rebuilds because old_BottomImage keeps the old value.
			Manager2.BottomImage = 0;
			new mautil().masetData(Manager2.osName,404,Manager2.BottomImage,"",-1,0);
		}
		return returnPaint;
	}
	
	/**
	 * Always returns a 5x5 tile of the panel background colour; xSize and ySize do not affect the
	 * result.
	 */
	public Paint createBottomImage2(int xSize, int ySize) {
		Paint returnPaint = null;
					BufferedImage biTmp = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
					Graphics2D tG2 = biTmp.createGraphics();
					tG2.setColor(this.getBackground());
					tG2.fillRect(0, 0, 5, 5);
					Rectangle r = new Rectangle(0,0,5,5);
					returnPaint = new TexturePaint(biTmp, r);
		return returnPaint;
	}
}
