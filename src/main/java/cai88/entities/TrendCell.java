/*
 * Holds what one trend cell shows: its text, the text colour, a width and flags for drawing a
 * background, circle, line or highlight. Each constructor sets one combination of these. Anything
 * a constructor leaves out stays false or zero, and no setters exist for the flags or the other
 * colours, so these are fixed once built. Only the text and its colour can change later. Readers
 * get the text either formatted for display or raw.
 */
package cai88.entities;

public class TrendCell {
	private boolean drawCircle = false;
	private boolean drawLine = false;
	private boolean drawBackground = false;

	private boolean drawHighlight = false;//关键上划线
	private String info;
	private int infoColor;
	private int backgroundColor;
	private int circleColor;
	private float width = 0; // weight;

	private int doubleCount = 0;
	private int smallCircleColor;

	/**
	 * Background cell: line and circle stay off and circleColor stays 0.
	 */
	public TrendCell(String info, int infoColor, boolean background, int backgroundColor, float width) {
		this.info = info;
		this.infoColor = infoColor;
		this.drawBackground = background;
		this.backgroundColor = backgroundColor;
		this.width = width;
	}

	public TrendCell(String info, int infoColor, boolean line, boolean circle, int circleColor, float width) {
		this.info = info;
		this.infoColor = infoColor;
		this.drawLine = line;
		this.drawCircle = circle;
		this.circleColor = circleColor;
		this.width = width;
	}

	public TrendCell() {
	}

	public TrendCell(String info, int infoColor, float width) {
		this.info = info;
		this.infoColor = infoColor;
		this.width = width;
	}
	
	public TrendCell(String info, int infoColor, float width, boolean drawHighlight) {
		this.info = info;
		this.infoColor = infoColor;
		this.width = width;
		this.drawHighlight = drawHighlight;
	}

	public int drawLayout = 0x00000011;

	public String getInfo() {
		// A null text shows as "-", and commas become spaces, so "03,07" displays as "03 07". Use
		// getInfoOrg when the original separators matter.
		return info == null ? "-" : info.replace(",", " ");
	}

	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * 单式走势Result截取用
	 * 
	 * @return
	 */
	public String getInfoOrg() {
		// Keeps the commas and maps null to an empty string, so substring work on the result never
		// sees the "-" placeholder.
		return info == null ? "" : info;
	}

	public boolean isDrawCircle() {
		return drawCircle;
	}

	public boolean isDrawLine() {
		return drawLine;
	}

	public boolean isDrawBackground() {
		return drawBackground;
	}

	public int getInfoColor() {
		return infoColor;
	}

	public void setInfoColor(int infoColor) {
		this.infoColor = infoColor;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public float getWidth() {
		return width;
	}

	/**
	 * This is the only constructor that sets doubleCount and smallCircleColor; every other
	 * constructor leaves both at 0.
	 */
	public TrendCell(String info, int infoColor, boolean line, boolean circle, int circleColor, float width, int doubleCount, int smallCircleColor) {
		this.info = info;
		this.infoColor = infoColor;
		this.drawLine = line;
		this.drawCircle = circle;
		this.circleColor = circleColor;
		this.width = width;

		this.doubleCount = doubleCount;
		this.smallCircleColor = smallCircleColor;

	}
	public boolean isDrawHighlight() {
		return drawHighlight;
	}
	public int getDoubleCount() {
		return doubleCount;
	}

	public int getSmallCircleColor() {
		return smallCircleColor;
	}

}
