/*
 * Paints one half of a lottery trend table: either the left column of issue labels, or the grid of
 * cells with circles, connecting lines, miss values, a drawing-in-progress tip row and statistic
 * rows. setData copies the row lists, reads the drawing flags from a JSON object and posts a
 * redraw. onDraw then picks drawLeftChart or drawChart from drawLeft. Both paths first call
 * applyGameColors to choose stripe and grid colours by game code. They share rowHeight and the
 * rowCount field, which grows as tip and analysis rows are appended so the closing horizontal grid
 * lines cover them. drawChart only records circle centres during its cell pass, then draws lines
 * and circles in a second pass so they sit above stripes, text and grid.
 */
package cai88.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cai88.common.AppUtils;
import cai88.common.LotteryPlayCodes;
import cai88.common.StringUtil;
import cai88.entities.TrendCell;

import com.app.vipc.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 走势图视图：左边画期号，或画走势图本身（圆点、走势线、遗漏值、分析行）
 * 统计有四个参数0.出现次数，1.平均遗漏，2.最大遗漏，3.最大连出
 */
public class DrawTrendChartsView extends View {

	/**
	 * Each inner list is one row of cells from left to right; the cell widths of the first row
	 * alone define the column boundaries for grid lines and analysis values.
	 */
	private ArrayList<ArrayList<TrendCell>> chartRows;
	/** 保存走势图圆点坐标的集合 **/
	private ArrayList<Point> circlePoints;
	/** 保存走势图分析的集合 **/
	private ArrayList<ArrayList<Integer>> analysisRows;
	/** 保存左边显示期号的集合 **/
	private ArrayList<String> rowLabels;
	/** 保存走势图带有圆点坐标的集合 **/
	private ArrayList<TrendCell> circleItems;
	/** 坐标之外的集合 **/
	private ArrayList<TrendCell> pendingItems;
	/** 缩放比例 **/
	private float percent = (float) 1;
	/** 彩票类型 **/
	private String gameCode;
	/** 玩法 **/
	private String playCode;
	/** 是否画左边期号 **/
	private boolean drawLeft;
	/** 是否显示分析 **/
	private boolean showAnalysis;
	/** 为true时不画列之间的竖线 **/
	private boolean singleHeadLine;
	/** 当前已画的行数 **/
	private int rowCount = 0;
	/** 总宽度 **/
	private int chartWidth = 0;// 总宽度
	/** 行的高度 **/
	private int rowHeight = 0;// 行的高度
	/** 是否画走势图线 **/
	private boolean showLine;
	/** 是否显示遗漏值 **/
	private boolean showMissNumber;
	/** 是否显示开奖中的提示行 **/
	private boolean showOpeningTips;
	/** 开奖中提示行显示的信息 **/
	private String openingTip = "";
	/** 画圆点的笔 **/
	private Paint circlePaint;
	/** 画走势线的笔 **/
	private Paint strokePaint;
	/**
	 * Shared by every text step; its colour and size are changed mid-draw and set back afterwards,
	 * so a new drawing step must set both before use.
	 */
	private Paint textPaint;// 字体的笔
	/**
	 * Its colour is reset per row by setRectPaintBgColor and changed per cell for background
	 * cells; it also paints the white card squares and the suit bitmaps.
	 */
	private Paint bgPaint;// 整行都要涂色的笔，区分奇偶期
	/**
	 * Its colour is overwritten by applyGameColors on every draw, so the value set in init only
	 * lasts until the first draw.
	 */
	private Paint gridPaint;// 画格子的笔
	/** 字体度量 **/
	private Paint.FontMetricsInt fontMetrics;
	/**
	 * Kept for the resource colour lookups made during every draw.
	 */
	private Context context;
	private int yellowRedColor = 0;
	/**
	 * Only the starting circle colour; each circle is drawn with its own cell's getCircleColor.
	 */
	private int fillColor = 0xff8FC31F;
	private int whiteColor = 0;
	private int blackColor = 0;
	private int grayColor = 0;
	private int highlightColor = 0;
	/**
	 * Colour of the part after "+" or "|" in ssq and ChaoJiDaLeTou highlight cells.
	 */
	private int backNumberColor = 0xff245AA8;
	/**
	 * Records the stripe colour last chosen by setRectPaintBgColor or applyGameColors.
	 */
	private int currentRowColor = 0;// 当前这一行的背景颜色
	/**
	 * Odd rows use altRowColor1 and even rows altRowColor2; both are reassigned per game by
	 * applyGameColors.
	 */
	private int altRowColor1 = 0;// 区分行隔行 奇偶行遗漏样式
	private int altRowColor2 = 0;
	private int extraColor1 = 0;
	private int extraColor2 = 0;
	/**
	 * Colour of issue labels, tip text and default statistic text; black by default and white for
	 * poker3 games.
	 */
	private int textColor = 0;
	private int yellowColor = 0;
	/** 文字大小 **/
	private float textSize = 13;;
	/** 分析的4中状态 **/
	private String[] statLabels;
	/**
	 * Indexed by suit digit minus one, in the order the resources are loaded in init: spades,
	 * hearts, clubs, diamonds.
	 */
	private Bitmap[] suitBitmaps;

	/** 走势图是否可视 **/
	private boolean trendChartsVisible = true;

	/**
	 * Constructor for creation from code; like the XML one it must run init before any draw,
	 * because init creates the lists and paints.
	 */
	public DrawTrendChartsView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * Constructor used when inflating from a layout; attributes are passed to View only.
	 */
	public DrawTrendChartsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * Creates empty lists so setData can clear them, resolves fixed colours, builds paints whose
	 * widths scale with screen density, caches font metrics and decodes the four suit bitmaps
	 * once.
	 */
	private void init() {

		circleItems = new ArrayList<TrendCell>();
		pendingItems = new ArrayList<TrendCell>();

		circlePoints = new ArrayList<Point>();

		chartRows = new ArrayList<ArrayList<TrendCell>>();
		analysisRows = new ArrayList<ArrayList<Integer>>();
		rowLabels = new ArrayList<String>();
		statLabels = new String[] { "出现次数", "平均遗漏", "最大遗漏", "最大连出" };
		yellowRedColor = context.getResources().getColor(
				R.color.yellowred);
		blackColor = context.getResources().getColor(
				R.color.black);
		grayColor = context.getResources().getColor(
				R.color.color_gray_898989);
		whiteColor = context.getResources().getColor(
				R.color.white);
		highlightColor = context.getResources().getColor(
				R.color.yellowred);

		strokePaint = new Paint();
		strokePaint.setColor(context.getResources().getColor(
				R.color.chartBgRed));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(1f * AppUtils
				.getScreenDensity(context));

		circlePaint = new Paint();
		circlePaint.setColor(fillColor);// 圆点颜色
		circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		circlePaint.setAntiAlias(true);
		circlePaint.setStrokeWidth(1f * AppUtils
				.getScreenDensity(context));

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(grayColor);
		textPaint.setTextSize(textSize * AppUtils.getScreenDensity(context));
		textPaint.setTextAlign(Paint.Align.CENTER);

		gridPaint = new Paint();
		gridPaint.setColor(context.getResources().getColor(R.color.rechargediv));
		gridPaint.setAntiAlias(true);
		gridPaint.setStrokeWidth(0.6f * AppUtils
				.getScreenDensity(context));

		bgPaint = new Paint();
		bgPaint.setAntiAlias(true);
		bgPaint.setColor(context.getResources().getColor(
				R.color.chartDefaultColor1));

		// Metrics are read at the 13-unit starting size and are not refreshed when the text size
		// changes later, so all vertical centring uses these values.
		fontMetrics = textPaint.getFontMetricsInt();
		suitBitmaps = new Bitmap[4];
		suitBitmaps[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_poker_spades);
		suitBitmaps[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_poker_hearts);
		suitBitmaps[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_poker_clubs);
		suitBitmaps[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_poker_diamonds);
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.save();
		canvas.drawColor(context.getResources().getColor(R.color.white));

		// drawChart appends a fresh centre for every circle cell, so clearing here keeps lines
		// from linking to points of an earlier frame.
		circlePoints.clear();
		circleItems.clear();
		// Resets the base size so drawLeftChart restores 13 after its statistic labels; drawChart
		// recomputes it from percent.
		textSize = 13f;
		if (drawLeft)
			drawLeftChart(canvas);// 画左边期号
		else
			drawChart(canvas);// 画走势图
		canvas.restore();
	}

	// 画走势图
	private void drawChart(Canvas canvas) {
		// Empties the circle buffers again, so the point and cell lists stay index-aligned even
		// when drawChart is reached without onDraw clearing them.
		circleItems.clear();
		pendingItems.clear();

		applyGameColors();

		// Below 1 the base is 17, so text shrinks less than the zoom: percent 0.5 gives 8.5 units
		// instead of 6.5, while percent 2 gives 26.
		if (percent < 1)
			textSize = 17f * percent;// 期号的大小
		else
			textSize = 13f * percent;// 期号的大小

		textPaint.setTextSize(textSize * AppUtils.getScreenDensity(context));// 文字大小
		int textX = 0;// 文字x坐标
		int textY = 0;// 文字y坐标
		// With no rows nothing is drawn at all, not even the tip, analysis rows or grid.
		if (chartRows != null && chartRows.size() > 0) {
			rowCount = chartRows.size();// 获取期号总行数
			// Full width is the sum of the first row's cells, and every stripe is drawn that wide,
			// so each row is expected to span the same columns.
			float allW = 0;// 所有行总宽度
			ArrayList<TrendCell> firstRow = chartRows.get(0);// 第一行
			for (int r = 0; r < firstRow.size(); r++) {
				allW += firstRow.get(r).getWidth();// 第一行各格宽度总和
			}
			RectF rf = new RectF();
			for (int row = 0; row < rowCount; row++) {
				ArrayList<TrendCell> list = chartRows.get(row);
				// With rowHeight 40, row 3 spans y 120 to 160 and its centre cY is 140.
				int top = (row * rowHeight);
				int bottom = (row + 1) * rowHeight;
				int cY = centerY(top, bottom);
				setRectPaintBgColor(row);// 设置走势图某一行背景颜色
				canvas.drawRect(0, top, allW, bottom, bgPaint);// 画整行舔色
				float lastRight = 0; // 左顶点
				float currentRight = 0;// 右顶点
				for (int c = 0; c < list.size(); c++) {
					TrendCell cell = list.get(c);
					currentRight += cell.getWidth();
					// Layout 3 centres the text in a span 1.2 times its width that starts at the
					// cell's left edge: text 50 px wide at lastRight 100 gives a span of 100 to
					// 160 and textX 130.
					if (cell.drawLayout == 3) {// 遗漏走势图
						// 按1.2倍文字宽度居中
						textX = centerX(lastRight, (int) (1.2 * textPaint
								.measureText(cell.getInfo())) + lastRight);
					} else {
						textX = centerX(lastRight, currentRight);
					}
					// Puts the baseline so the font's full height is centred on cY: with top -12
					// and bottom 4 the height is 16, so textY is cY - 8 + 12, that is cY + 4.
					textY = cY - (fontMetrics.bottom - fontMetrics.top) / 2
							- fontMetrics.top;
					// Circle cells are not painted yet; their centre and cell are stored at the
					// same index for the line and circle pass after all rows.
					if (cell.isDrawCircle()) {
						// 需要坐标
						Point point = new Point(textX, cY);
						circlePoints.add(point);
						circleItems.add(cell);
					} else if (cell.isDrawBackground()) {
						bgPaint.setColor(cell.getBackgroundColor());
						canvas.drawRect(lastRight, top, currentRight, bottom,
								bgPaint);
						textPaint.setColor(whiteColor);
						canvas.drawText(cell.getInfo(), textX, textY, textPaint);
					} else if (cell.isDrawHighlight()) {
						// Starts as the normal baseline; the poker branch moves it to the
						// card-text baseline before its loop, so a failure there draws at that
						// height.
						int fallbackY = textY;// 出错时文字的y坐标
						try {
							// Each comma-separated entry is a suit digit followed by a card value,
							// drawn as a white rounded square with the value near its top and the
							// suit icon in its lower part.
							if (AppUtils.isPoker3Code(gameCode)) {
								String[] elements = cell
										.getInfoOrg().split(",");
								// 每个花色一方块
								float suitWidth = (int) (20 * AppUtils
										.getScreenDensity(context));
								float suitIconWidth = suitWidth * 3 / 4;
								rf.top = cY - suitWidth / 2;
								rf.bottom = cY + suitWidth / 2;
								bgPaint.setColor(whiteColor);
								// Baseline that centres text of the cached font height about one
								// fifth of the way down the square.
								int textHeight = (int) (rf.top
										+ (rf.bottom - rf.top)
										/ 5
										- (fontMetrics.bottom - fontMetrics.top)
										/ 2 - fontMetrics.top);
								fallbackY = textHeight;
								for (int i = 0; i < elements.length; i++) {
									// Icon centres sit at odd multiples of the cell width over
									// twice the element count. For a 90 px cell with 3 cards they
									// fall 15, 45 and 75 px from the cell's left edge.
									rf.left = lastRight + (currentRight - lastRight)
											* (i * 2 + 1) / (elements.length * 2)
											- suitIconWidth / 2;
									rf.right = lastRight + (currentRight - lastRight)
											* (i * 2 + 1) / (elements.length * 2)
											+ suitIconWidth / 2;
									rf.top = cY - suitWidth / 2;
									rf.bottom = cY + suitWidth / 2;
									// The suit digit picks the bitmap through
									// Integer.valueOf(suit) - 1; a non-digit or out-of-range suit
									// throws and lands in the catch.
									String suit = elements[i].substring(0, 1);
									String suitName = AppUtils
											.toSuitNames(suit);
									// 画背景
									canvas.drawRoundRect(rf, 5, 5, bgPaint);
									// 画号码
									textX = (int) (rf.left + (rf.right - rf.left)
											/ 4);
									// Spades and clubs are drawn in black and the other suits in
									// the highlight colour.
									if ("黑桃".equals(suitName)
											|| "梅花".equals(suitName)) {
										textPaint.setColor(blackColor);
									} else {
										textPaint.setColor(highlightColor);
									}
									// Card values use a smaller 10 dp size scaled by percent, and
									// the size goes back to textSize right after.
									textPaint.setTextSize(10
											* AppUtils
													.getScreenDensity(context)
											* percent);
									String pokerNumber = AppUtils
											.formatPokerNumbers("poker3-01-01",
													elements[i].substring(1));
									// Values longer than one character are moved right by a
									// quarter of their own width.
									if (pokerNumber.length() > 1) {
										canvas.drawText(pokerNumber, textX
												+ textPaint
														.measureText(pokerNumber)
												/ 4, textHeight, textPaint);
									} else {
										canvas.drawText(pokerNumber, textX,
												textHeight, textPaint);
									}
									textPaint.setTextSize(textSize
											* AppUtils
													.getScreenDensity(context));// 文字大小
									// Shrinks rf into the icon box: shifted 3/7 of the icon width
									// right and 3/5 of the square down, half the icon width wide
									// and 3/8 of the square high.
									rf.left = rf.left + suitIconWidth * 3 / 7;
									rf.right = rf.left + suitIconWidth / 2;
									rf.top = rf.top + suitWidth * 3 / 5;
									rf.bottom = rf.top + suitWidth * 3 / 8;
									// 画花色
									canvas.drawBitmap(suitBitmaps[Integer
											.valueOf(suit) - 1], null, rf,
											bgPaint);
								}
							} else if ("ssq".equals(gameCode)
									|| "ChaoJiDaLeTou".equals(gameCode)) {
								// The split needs "+" or "|" in the info; without one, index 1
								// does not exist and the catch draws the fallback text.
								String[] cutHitNumbers = cell.getInfo()
										.replace("+", "#").replace("|", "#")
										.split("#");// 以+或|分成两部分，分开着色
								// The leading space keeps the back part visibly apart from the
								// front part.
								cutHitNumbers[1] = " " + cutHitNumbers[1];
								textPaint.setColor(highlightColor);
								// With centred alignment the two parts meet exactly and the pair
								// is centred on textX: widths 60 and 40 at textX 100 put the first
								// over 50 to 110 and the second over 110 to 150.
								canvas.drawText(cutHitNumbers[0], textX
										- textPaint.measureText(cutHitNumbers[1])
										/ 2, textY, textPaint);
								textPaint.setColor(backNumberColor);
								canvas.drawText(cutHitNumbers[1],
										textPaint.measureText(cutHitNumbers[0])
												/ 2 + textX, textY, textPaint);
							} else if (AppUtils
									.is018Code(gameCode)) {
								String first = "",last = "";
								if (cell.getInfoOrg().split(",").length == 5) {
									if (LotteryPlayCodes.isThreeStarDirect(playCode)
											|| LotteryPlayCodes.isThreeStarGroupSix(playCode)
											|| LotteryPlayCodes.isThreeStarGroupThree(playCode)) {
										first = StringUtil.joinRange(
												cell.getInfoOrg(), 0, 1, ",") + ",";
										last = StringUtil.joinRange(
												cell.getInfoOrg(), 2, 4, ",");
									} else if (LotteryPlayCodes.isTwoStarDirect(playCode)
											|| LotteryPlayCodes.isTwoStarGroup(playCode)
											|| LotteryPlayCodes.isBigSmallOddEven(playCode)) {
										first = StringUtil.joinRange(
												cell.getInfoOrg(), 0, 2, ",") + ",";
										last = StringUtil.joinRange(
												cell.getInfoOrg(), 3, 4, ",");
									} else if (LotteryPlayCodes.isOneStar(playCode)) {
										first = StringUtil.joinRange(
												cell.getInfoOrg(), 0, 3, ",") + ",";
										last = StringUtil.joinRange(
												cell.getInfoOrg(), 4, 4, ",");
									} else {
										// Play codes not listed highlight every entry, and entries
										// of any other count are drawn in black.
										last = cell.getInfoOrg();
									}
								} else {
									first = cell.getInfoOrg();
								}
								// Commas become two spaces, and the span is recomputed from the
								// combined width so the pair is centred as in layout 3.
								first = first.replace(",", "  ");
								last = last.replace(",", "  ");
								// 按1.2倍文字宽度居中
								textX = centerX(
										lastRight,
										(int) (1.2 * textPaint
												.measureText(first + last))
												+ lastRight);
								textPaint.setColor(blackColor);
								canvas.drawText(first, textX
										- textPaint.measureText(last) / 2, textY,
										textPaint);
								textPaint.setColor(highlightColor);
								canvas.drawText(last, textPaint.measureText(first)
										/ 2 + textX, textY, textPaint);
							}else if (AppUtils
									.isBozhongCode(gameCode)) {
									// Here the leading positions are highlighted and the trailing
									// ones black, the reverse of the branch above.
									if (cell.drawLayout == 3) {// 遗漏走势图
										// 按1.2倍文字宽度居中
										textX = centerX(
												lastRight,
												(int) (1.2 * textPaint
														.measureText(cell.getInfoOrg().replace(",", "  ")))
														+ lastRight);
									} else {
										textX = centerX(lastRight, currentRight);
									}
									String first = "",last = "";
									if (cell.getInfoOrg().split(",").length == 5) {
										if (LotteryPlayCodes.isFrontOne(playCode)) {
											first = StringUtil.joinRange(
													cell.getInfoOrg(), 0, 0, ",") + ",";
											last = StringUtil.joinRange(
													cell.getInfoOrg(), 1, 4, ",");
										} else if (LotteryPlayCodes.isFrontTwoDirect(playCode)
												|| LotteryPlayCodes.isFrontTwoGroup(playCode)
												|| LotteryPlayCodes.isFrontTwoGroupDan(playCode)) {
											first = StringUtil.joinRange(
													cell.getInfoOrg(), 0, 1, ",") + ",";
											last = StringUtil.joinRange(
													cell.getInfoOrg(), 2, 4, ",");
										} else if (LotteryPlayCodes.isFrontThreeDirect(playCode)
												|| LotteryPlayCodes.isFrontThreeGroup(playCode)
												|| LotteryPlayCodes.isFrontThreeGroupDan(playCode)) {
											first = StringUtil.joinRange(
													cell.getInfoOrg(), 0, 2, ",") + ",";
											last = StringUtil.joinRange(
													cell.getInfoOrg(), 3, 4, ",");
										} else {
											// Play codes not listed put all five entries in the
											// highlighted part, while other entry counts are drawn
											// in black.
											first = cell.getInfoOrg();
										}
									} else {
										last = cell.getInfoOrg();
									}
									first = first.replace(",", "  ");
									last = last.replace(",", "  ");
									// 按1.2倍文字宽度居中
									textX = centerX(
											lastRight,
											(int) (1.2 * textPaint
													.measureText(last + first))
													+ lastRight);
									textPaint.setColor(highlightColor);
									canvas.drawText(first, textX
											- textPaint.measureText(last) / 2, textY,
											textPaint);
									textPaint.setColor(blackColor);
									canvas.drawText(last, textPaint.measureText(first)
											/ 2 + textX, textY, textPaint);
								}else if (AppUtils
										.isKlsfCode(gameCode)) {
									// The whole spaced text is drawn black, then the first "19"
									// and first "20" are drawn again in the highlight colour over
									// it.
									String text = cell
											.getInfoOrg().replace(",", "  ");// 空格
									// The text is shifted right by a fifth of its width, and textX
									// is the centre of that shifted span.
									float startX = (float) (lastRight + textPaint
											.measureText(text) * 0.2); // 位移一点
									textX = centerX(startX, startX
											+ textPaint.measureText(text));
									textPaint.setColor(blackColor);
									canvas.drawText(text, textX, textY,
											textPaint);
									// 19的检测
									if (cell.getInfoOrg().contains("19")) {
										// The overlay is centred after the width of the text
										// before the match: if that prefix is 30 px and startX is
										// 10, "19" is centred over 40 to 40 plus its own width.
										int index = text.indexOf("19");// 具体位置
										String left19 = text.substring(
												0, index);// 取出左边这部分
										textPaint.setColor(highlightColor);
										canvas.drawText(
												"19",
												centerX(textPaint.measureText(left19)
														+ startX,
														textPaint
																.measureText(left19)
																+ startX
																+ textPaint
																		.measureText("19")),
												textY, textPaint);
									}
									// 20的检测
									if (cell.getInfoOrg().contains("20")) {
										int index = text.indexOf("20");// 具体位置
										String left20 = text.substring(
												0, index);// 取出左边这部分
										textPaint.setColor(highlightColor);
										canvas.drawText(
												"20",
												centerX(textPaint.measureText(left20)
														+ startX,
														textPaint
																.measureText(left20)
																+ startX
																+ textPaint
																		.measureText("20")),
												textY, textPaint);
									}
							} else {
								// Other games draw the whole info string in the highlight colour.
								textPaint.setColor(highlightColor);
								canvas.drawText(cell.getInfo(), textX, textY,
										textPaint);
							}
						} catch (Exception e) {
							textPaint.setColor(cell.getInfoColor());
							canvas.drawText(cell.getInfoOrg().replace(",", "  "),
									textX, fallbackY, textPaint);
						}

					} else if (showMissNumber) {
						// 遗漏值
						textPaint.setColor(cell.getInfoColor());
						// Plain cells are written only when miss values are enabled; otherwise the
						// stripe is left empty.
						canvas.drawText(cell.getInfo(), textX, textY, textPaint);// 修改未中奖字体颜色
					}
					// 下一格的左边
					lastRight += cell.getWidth();
				}
			}

			// Draws one line fewer than the column count, at the inner column edges, running
			// through the data rows only; singleHeadLine turns them off.
			float lastRight = 0;// x
			int lastTop = rowCount * rowHeight;
			if (!singleHeadLine) {
				for (int b = 0; b < firstRow.size() - 1; b++) {
					lastRight += firstRow.get(b).getWidth();
					canvas.drawLine(lastRight, 0, lastRight, lastTop, gridPaint);
				}
			}

			textPaint.setColor(textColor);
			// The tip row is counted into rowCount, so analysis rows and horizontal lines are
			// placed below it.
			if (showOpeningTips) {// 开奖中的显示
				rowCount += 1;
				int top = (rowCount - 1) * rowHeight;
				int bottom = rowCount * rowHeight;
				textX = centerX(0, firstRow.get(0).getWidth());
				int cY = centerY(top, bottom);
				setRectPaintBgColor(rowCount - 1);
				canvas.drawRect(0, top, allW, bottom, bgPaint);
				textY = cY - (fontMetrics.bottom - fontMetrics.top) / 2
						- fontMetrics.top;
				// A non-blank tip without "开奖中" is drawn green in the first column, followed by
				// "开奖中......" starting at that column's right edge.
				if (StringUtil.isNotBlank(openingTip)
						&& !openingTip.contains("开奖中")) {
					textPaint.setColor(context.getResources().getColor(
							R.color.color_green_8dcc20));
					canvas.drawText(openingTip, textX, textY, textPaint);
					textPaint.setColor(textColor);
					canvas.drawText(
							"开奖中......",
							centerX(firstRow.get(0).getWidth(), firstRow.get(0).getWidth()
									+ (int) textPaint.measureText("开奖中......")),
							textY, textPaint);
				} else {
					String data = "开奖中......";
					if (StringUtil.isNotBlank(openingTip)) {
						data = openingTip;
					}
					// With centred alignment the text's left edge lands at textX / 8: a first
					// column 80 px wide gives textX 40 and a left edge at 5.
					canvas.drawText(data, textX / 8
							+ textPaint.measureText(data) / 2, textY, textPaint);
				}
			}
			// Each analysis row is striped by rowCount parity; for games that are neither K3 nor
			// poker3, setAnalysisColors then sets both fill and text colour by row index.
			if (showAnalysis) {
				if (analysisRows != null && analysisRows.size() > 0) {
					int maxCount = analysisRows.size();
					for (int k = 0; k < maxCount; k++) {
						// 画整行颜色块
						int top = rowCount * rowHeight;
						int bottom = (rowCount + 1) * rowHeight;
						int cY = centerY(top, bottom);
						if ((rowCount) % 2 != 0) {
							bgPaint.setColor(altRowColor1);
						} else {
							bgPaint.setColor(altRowColor2);
						}
						if (!AppUtils.isPoker3Code(gameCode)
								&& !AppUtils.isK3Code(gameCode))
							setAnalysisColors(k);
						canvas.drawRect(0, top, allW, bottom, bgPaint);

						ArrayList<Integer> statRow = analysisRows
								.get(k);
						int a = 0;
						float beginW = 0;
						float endW = 0;
						// One value per column, measured against the first row, so a statistic row
						// must not have more entries than the first row has cells.
						for (a = 0; a < statRow.size(); a++) {
							endW += firstRow.get(a).getWidth();// 期号宽度总和
							// 文字
							int textHeight = cY
									- (fontMetrics.bottom - fontMetrics.top) / 2
									- fontMetrics.top;
							// Negative values are shown as "--".
							String text = "--";
							if (statRow.get(a) > -1)
								text = statRow.get(a)
										.toString();
							canvas.drawText(text, centerX(beginW,
									endW), textHeight, textPaint);
							beginW += firstRow.get(a).getWidth();
						}
						rowCount++;
					}
				}
				if (analysisRows != null && analysisRows.size() > 0) {
					float endW = 0;// x
					// Vertical lines across the analysis block only, counted from the first
					// statistic row; these are drawn even when singleHeadLine is set.
					int top = (rowCount - analysisRows.size()) * rowHeight;
					int bottom = rowCount * rowHeight;
					for (int b = 0; b < analysisRows.get(0).size() - 1; b++) {
						endW += firstRow.get(b).getWidth();
						canvas.drawLine(endW, top, endW, bottom, gridPaint);
					}
				}
			}

			// A line under every row counted so far, covering data, tip and analysis rows.
			for (int i = 0; i < rowCount; i++) {
				int bottom = (i + 1) * rowHeight;
				canvas.drawLine(0, bottom, allW, bottom, gridPaint);
			}
			if (circlePoints != null && circlePoints.size() > 0) {
				boolean isFirst = true;
				// Each line-flagged circle after the first is joined to the circle recorded just
				// before it, whether or not that one is flagged; the first flagged cell only sets
				// the stroke colour, which all lines then share.
				if (showLine && circleItems.size() > 0) {
					for (int i = 0; i < circlePoints.size(); i++) {
						// 只画有线的
						TrendCell trendCell = circleItems.get(i);
						if (trendCell.isDrawLine()) {
							if (!isFirst) {
								canvas.drawLine(circlePoints.get(i - 1).x,
										circlePoints.get(i - 1).y,
										circlePoints.get(i).x,
										circlePoints.get(i).y, strokePaint);
							} else {
								strokePaint.setColor(circleItems.get(i)
										.getCircleColor());
								isFirst = false;
							}

						}

					}
				}
				textPaint.setColor(whiteColor);
				if (circleItems.size() > 0) {
					float radius;
					float circleSmall = 4 * AppUtils
							.getScreenDensity(context) * percent;// 小圈大小
					// As with text size, the radius base is larger below percent 1: 13 dp instead
					// of 10 dp, times percent.
					if (percent < 1) {
						radius = 13 * AppUtils.getScreenDensity(context) * percent;// 圈的大小
					} else {
						radius = 10 * AppUtils.getScreenDensity(context) * percent;// 圈的大小
					}
					textPaint.setTextSize(textSize
							* AppUtils.getScreenDensity(context));// 文字大小
					for (int i = 0; i < circlePoints.size(); i++) {
						TrendCell cell = circleItems.get(i);
						Point p = circlePoints.get(i);
						String info = cell.getInfo();
						// Puts the baseline a sixth of the scaled row height below the centre;
						// rowHeight 36 at percent 1 puts it 6 px down.
						float textBaseline = p.y + rowHeight * percent / 6;
						circlePaint.setColor(cell.getCircleColor());
						canvas.drawCircle(p.x, p.y, radius, circlePaint);
						canvas.drawText(info, p.x, textBaseline, textPaint);

						// A count above 1 adds a small badge of radius 4 dp times percent, centred
						// 2.5 radii right and 1.8 radii above the circle centre, with the count in
						// 8 dp black text.
						if (cell.getDoubleCount() > 1) {
							circlePaint.setColor(cell.getSmallCircleColor());
							canvas.drawCircle(p.x + circleSmall * 2.5f, p.y
									- circleSmall * 1.8f, circleSmall,
									circlePaint);
							textPaint.setColor(blackColor);
							textPaint.setTextSize(8
									* AppUtils.getScreenDensity(context)
									* percent);// 文字大小
							canvas.drawText((cell.getDoubleCount() + ""), p.x
									+ circleSmall * 2.5f, textBaseline - 2 * circleSmall,
									textPaint);// 画出几倍的数
							textPaint.setColor(whiteColor);
							textPaint.setTextSize(textSize
									* AppUtils.getScreenDensity(context));// 文字大小
						}
					}
				}
			}
		}
	}

	// 画期号走势图
	private void drawLeftChart(Canvas canvas) {
		// Draws the issue column: one striped row per label, then four statistic label rows if
		// analysis is on, then a line under each row, all within chartWidth.
		applyGameColors();
		if (rowLabels != null && rowLabels.size() > 0) {
			int i = 0;
			rowCount = rowLabels.size();// 获取期号总行数
			textPaint.setColor(textColor);
			int x = centerX(0, chartWidth);
			for (i = 0; i < rowLabels.size(); i++) {
				int top = i * rowHeight;
				int bottom = (i + 1) * rowHeight;
				int height = centerY(top, bottom);
				setRectPaintBgColor(i);
				canvas.drawRect(0, top, chartWidth, bottom, bgPaint);
				int textHeight = height
						- (fontMetrics.bottom - fontMetrics.top) / 2
						- fontMetrics.top;
				// The "新" marker is removed, and that label is drawn green.
				if (rowLabels.get(i).contains("新")) {
					textPaint.setColor(context.getResources().getColor(
							R.color.color_green_8dcc20));
					canvas.drawText(rowLabels.get(i).replace("新", ""), x,
							textHeight, textPaint);
					textPaint.setColor(textColor);
				} else {
					canvas.drawText(rowLabels.get(i), x, textHeight, textPaint);
				}

			}
			if (showAnalysis) {
				// 四个分析 "出现次数","平均遗漏","最大遗漏","最大连出"
				textPaint.setTextSize(12 * AppUtils.getScreenDensity(context));
				// Always draws exactly four rows, one for each statLabels entry, whatever
				// analysisRows holds.
				for (i = 0; i < 4; i++) {
					rowCount += 1;
					int top = (rowCount - 1) * rowHeight;
					int bottom = (rowCount) * rowHeight;
					int cY = centerY(top, bottom);
					// Parity uses the zero-based row index, so these stripes follow the same
					// alternation as the rows above.
					if ((rowCount - 1) % 2 != 0) {
						bgPaint.setColor(altRowColor1);
					} else {
						bgPaint.setColor(altRowColor2);
					}
					if (!AppUtils.isPoker3Code(gameCode)
							&& !AppUtils.isK3Code(gameCode))
						setAnalysisColors(i);
					canvas.drawRect(0, top, chartWidth, bottom, bgPaint);
					int textHeight = cY
							- (fontMetrics.bottom - fontMetrics.top) / 2
							- fontMetrics.top;
					canvas.drawText(statLabels[i], x, textHeight, textPaint);
				}
				textPaint.setTextSize(textSize
						* AppUtils.getScreenDensity(context));
			}
			for (i = 0; i < rowCount; i++) {
				int bottom = (i + 1) * rowHeight;
				canvas.drawLine(0, bottom, chartWidth, bottom, gridPaint);
			}
		}
	}

	/**
	 * Row 0 and other even rows get altRowColor2, and odd rows get altRowColor1.
	 */
	private void setRectPaintBgColor(int row) {
		if (row % 2 != 0) {
			bgPaint.setColor(altRowColor1);
		} else {
			bgPaint.setColor(altRowColor2);
		}
		currentRowColor = bgPaint.getColor();
	}

	// 分析行的背景和文字颜色
	private void setAnalysisColors(int i) {
		// Picks fill and text colour for statistic row i; any index of 3 or more gets the fourth
		// style.
		int bgColor0;
		int bgColor1;
		int bgColor2;
		int bgColor3;
		int txtColor0;
		int txtColor1;
		int txtColor2;
		int txtColor3;

		// K3 and poker3 keep the even stripe colour with four different text colours; other games
		// alternate two light blue fills with dark grey text.
		if (AppUtils.isK3Code(gameCode)
				|| AppUtils.isPoker3Code(gameCode)) {
			bgColor3 = altRowColor2;
			bgColor2 = bgColor1 = bgColor0 = bgColor3;
			txtColor0 = 0xffD885F4;
			txtColor1 = 0xffAADB74;
			txtColor2 = 0xffFFAD77;
			txtColor3 = 0xff77D6FF;
		} else {
			bgColor0 = 0xffE0EEF5;
			bgColor1 = 0xffF6FAFC;
			bgColor2 = 0xffE0EEF5;
			bgColor3 = 0xffF6FAFC;
			txtColor0 = 0xff404141;
			txtColor1 = 0xff404141;
			txtColor2 = 0xff404141;
			txtColor3 = 0xff404141;
		}
		if (i == 0) {
			bgPaint.setColor(bgColor0);
			textPaint.setColor(txtColor0);
		} else if (i == 1) {
			bgPaint.setColor(bgColor1);
			textPaint.setColor(txtColor1);
		} else if (i == 2) {
			bgPaint.setColor(bgColor2);
			textPaint.setColor(txtColor2);
		} else {
			bgPaint.setColor(bgColor3);
			textPaint.setColor(txtColor3);
		}
	}

	/**
	 * No redraw is requested here, so the new zoom shows on the next draw.
	 */
	public void setPercent(float pc) {
		percent = pc;
	}

	/**
	 * 设置走势图是否可视
	 */
	public void setTrendChartsVisible(boolean visible) {
		trendChartsVisible = visible;
	}

	/**
	 * 赋值并重绘
	 * 
	 * @param rows 走势图各行
	 * @param analysis 分析行
	 * @param labels 左边期号
	 * @param params 画图参数
	 */
	public void setData(ArrayList<ArrayList<TrendCell>> rows,
			ArrayList<ArrayList<Integer>> analysis, ArrayList<String> labels,
			JSONObject params) {
		// 清除所有
		chartRows.clear();
		// Clears the view's own lists and copies in the callers' elements, so later adds or
		// removes on the callers' lists do not change the view.
		analysisRows.clear();
		rowLabels.clear();
		if (rows != null && rows.size() > 0) {
			chartRows.addAll(rows);
		}
		if (analysis != null && analysis.size() > 0) {
			analysisRows.addAll(analysis);
		}
		if (labels != null && labels.size() > 0) {
			rowLabels.addAll(labels);
		}
		// All keys are read with throwing getters; a missing key skips the later keys, which keep
		// their previous values, and the exception is ignored.
		try {
			drawLeft = params.getBoolean("drawLeft");
			showLine = params.getBoolean("showLine");
			showOpeningTips = params.getBoolean("showOpeningTips");
			showMissNumber = params.getBoolean("showMissNumber");
			showAnalysis = params.getBoolean("showAnalysis");
			gameCode = params.getString("gameCode");
			playCode = params.getString("playCode");
			// "height" sets every row's height, and "width" sets the issue column width used only
			// by drawLeftChart.
			rowHeight = params.getInt("height");
			chartWidth = params.getInt("width");
			singleHeadLine = params.getBoolean("drawHeadLineSingle");
			openingTip = params.getString("openingTipString");
		} catch (JSONException e) {
		}
		// postInvalidate lets setData be called from a thread other than the UI thread.
		postInvalidate();
	}

	public boolean isShowOpeningTips() {
		return showOpeningTips;
	}

	/**
	 * 清除打圈的点，在画新图的时候先清除
	 */
	public void clearCirclePoints() {
		// Only the point list is cleared; onDraw clears both buffers again before drawing anyway.
		if (circlePoints != null) {
			circlePoints.clear();
		}
		postInvalidate();
	}

	/**
	 * 取得中间 x的值
	 */
	private int centerX(float left, float right) {
		// The result is truncated to an int: 10 and 25 give 17.
		return (int) (((right - left) / 2) + left);
	}

	/**
	 * 取得中间 y的值
	 */
	private int centerY(float top, float bottom) {
		return (int) (((bottom - top) / 2) + top);
	}

	/**
	 * 按彩种设置背景和字体颜色
	 */
	private void applyGameColors() {
		// Stripe, text and grid colours are set per game before each draw, so a gameCode change
		// from setData takes effect on the next frame.
		if (AppUtils.isK3Code(gameCode)) {
			altRowColor1 = context.getResources().getColor(
					R.color.chartKuai3Color1);
			altRowColor2 = context.getResources().getColor(
					R.color.chartKuai3Color2);
			textColor = context.getResources().getColor(
					R.color.lightGreen);
			yellowColor = context.getResources().getColor(
					R.color.yellow2);
			gridPaint.setColor(context.getResources().getColor(
					R.color.linecolor3));
		} else if (AppUtils.isPoker3Code(gameCode)) {
			altRowColor1 = context.getResources().getColor(
					R.color.chartKlpk3Color1);
			altRowColor2 = context.getResources().getColor(
					R.color.chartKlpk3Color2);
			textColor = whiteColor;
			yellowColor = context.getResources().getColor(
					R.color.chartKlpk3Yellow);
			gridPaint.setColor(context.getResources().getColor(
					R.color.linecolor4));
		} else {
			altRowColor1 = 0xffffffff;
			altRowColor2 = 0xfff8f8f8;
			extraColor1 = 0xffe8e8ea;
			extraColor2 = 0xffe0e0e0;
			textColor = blackColor;
			yellowColor = yellowRedColor;
			gridPaint.setColor(context.getResources().getColor(
					R.color.rechargediv));
		}
		currentRowColor = altRowColor1;
	}

}
