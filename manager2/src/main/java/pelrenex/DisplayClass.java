package pelrenex;

import java.io.Serializable;

/**
 * Appearance of the manager's status panel. Colour components and alphas go into java.awt.Color,
 * so each must stay within 0..255.
 */
public class DisplayClass implements Serializable {
	private static final long serialVersionUID = 1L;

	public int iBottomImage; // ### background style 0..5 ###
	public int iBackColorR;
	public int iBackColorG;
	public int iBackColorB;
	public int iGradientColorR;
	public int iGradientColorG;
	public int iGradientColorB;
	public int iGradientDirection;
	public int iTextColorR;
	public int iTextColorG;
	public int iTextColorB;
	/**
	 * An empty tile text or a zero size gives an image of width 0, which cannot be drawn.
	 */
	public String sTileText = null;
	public int iTileTextSize;
	public int iTileTextBackground;
	public int iGridColorR;
	public int iGridColorG;
	public int iGridColorB;
	public int iGridOffset;
	public int iGridSize;
	public int iGridBackground;
	public int iTileTextAlpha;
	public int iGridAlpha;
	public String sBottomImageFile = null; // ### file under <install path>images ###
	public int iGeneralColorR;
	public int iGeneralColorG;
	public int iGeneralColorB;
	public int iDataColorR;
	public int iDataColorG;
	public int iDataColorB;
	public int iWarnColorR;
	public int iWarnColorG;
	public int iWarnColorB;
}
