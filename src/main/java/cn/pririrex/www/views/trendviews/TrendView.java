/*
 * Draws a grid chart of number rows: one row per TrendItem, followed by four summary rows, with
 * the red-number columns first and the blue-number columns after them. Every cell is a square
 * twice the ball diameter. cellPosition turns a row and column into the cell's top-left pixel,
 * which each draw routine then insets to place a ball or a label. The count, offset and
 * first-number setters neither relayout nor redraw, so they take effect at the next measure or
 * draw, such as the one setTrendData requests. onDraw paints stripes, summary backgrounds, grid,
 * red balls, link line, blue balls, miss counts and summary text in that order, so later layers
 * cover earlier ones.
 */
package cn.pririrex.www.views.trendviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.entities.TrendItem;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief:趋势图
 */

public class TrendView extends View {
    /**
     * Both spacings equal twice the ball diameter (set in initPaints), so cells are square. For
     * example, a 20 px ball gives 40 px cells.
     */
    private float deltax;          //x间距
    private float deltay;        //y间距

    private int measuredWidth;   //view的宽度
    private int measuredHeight; //view的高度

    private Paint textPaint = null;   //绘制文字
    private Paint ballPaint = null; //绘制小球
    private Paint gridPaint = null; //绘制网格
    private Paint linePaint = null; //绘制连线
    private Paint stripePaint = null; //绘制斑马线

    private Paint summaryBgPaint = null; //绘制概要背景
    private Paint summaryTextPaint = null;    //绘制概要文字

    /**
     * Column counts. Together they fix the measured width, and mRedNum is also the column where
     * the blue block begins.
     */
    private int mRedNum = 0;    //红球的数量
    private int mBlueNum = 0;   //蓝球的数量

    private boolean hideLink = false;   //是否连线
    private Paint missPaint = null; //绘制遗漏文字
    private boolean hideMiss = false;   //是否显示遗漏
    private boolean hideCombo = false;  //是否获取重转的信息
    private boolean highlightFifth = false; //标记5的倍数
    private int mBallWH = 0;    //球的直径
    /**
     * setTrendData replaces this reference with the caller's list itself, not a copy.
     */
    private List<TrendItem> trendItems;
    private final float textFactor = 0.6f;  //绘制文字的因子
    /**
     * Number of trailing entries in each winNum list that are treated as blue. drawRedBalls skips
     * them, drawBlueBalls draws exactly these, and the link line is drawn only when this is 1.
     */
    private int mBallOffset = 0;   //球减1位置绘制
    private boolean mStartWithZero = true;  //球显示从0开始
    /**
     * Subtracted from a red number to get its column, so with 1 the number 1 lands in column 0.
     * Blue numbers always use number minus 1.
     */
    private int mFirstNum = 1;  //第一列的球号

    public TrendView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        trendItems = new ArrayList<>();
        // Read before initPaints because the cell spacing is derived from the ball diameter there.
        mBallWH = getResources().getDimensionPixelSize(R.dimen.trend_ball_wh);
        initPaints();

    }

    //初始化所有画笔
    private void initPaints() {
        // densityDpi over 160 scales dp-style sizes. The text-size expressions use integer
        // arithmetic: at 480 dpi that is 480*12/160 = 36 px, and at 213 dpi it truncates to 15.
        int density = getScreenDensity();
        gridPaint = new Paint();
        gridPaint.setColor(Color.GRAY);
        gridPaint.setAntiAlias(true);
        // Float math here, so at 480 dpi the stroke is 0.6*3 = 1.8 px.
        gridPaint.setStrokeWidth(density * 0.6F / 160.0F);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(density * 12 / 160);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(2);


        missPaint = new Paint();
        missPaint.setColor(Color.GRAY);
        missPaint.setAntiAlias(true);
        missPaint.setTextSize(density * 12 / 160);
        missPaint.setStrokeWidth(2);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(density * 0.6F / 160.0F);
        linePaint.setColor(Color.BLUE);

        ballPaint = new Paint();
        ballPaint.setAntiAlias(true);
        stripePaint = new Paint();
        stripePaint.setAntiAlias(true);
        stripePaint.setColor(getResources().getColor(R.color.normalBg));
        summaryBgPaint = new Paint();
        summaryBgPaint.setAntiAlias(true);
        summaryTextPaint = new Paint();
        summaryTextPaint.setAntiAlias(true);
        summaryTextPaint.setColor(getResources().getColor(R.color.textBlack));
        summaryTextPaint.setTextSize(density * 12 / 160);
        summaryTextPaint.setStrokeWidth(2);
        //分别计算出x y轴的间距
        deltay = mBallWH * 2.0F;
        Log.i("delta", "deltay:" + deltay);
        // deltax copies deltay, which keeps the cells square.
        deltax = deltay;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. Width is one cell per red and blue column, and height is
        // one row per item plus four summary rows. For example, 33 red and 16 blue columns with 40
        // px cells give 1960 px, and 30 items give 34 rows, or 1360 px.
        setMeasuredDimension((int) ((mRedNum + mBlueNum) * deltax), (int) ((trendItems.size() + 4) * deltay));

        // Cached for the draw routines, which span stripes, grid lines and summary bands across
        // the full width and height.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStripes(canvas);            //绘制斑马条纹
        drawSummaryBackgrounds(canvas);      //绘制概要背景
        drawGrid(canvas);               //绘制线条
        if (mRedNum > 0) {
            drawRedBalls(canvas);       //绘制红球，并且针对重转的号码绘制绿色
        }
        // Links need at least one item, because drawing starts from item 0. They also need
        // mBallOffset to be 1, because every row's last entry is read as its single blue number.
        if (!hideLink && mBlueNum > 0&&mBallOffset==1 && !trendItems.isEmpty()) {
            drawConnectingLines(canvas);  //绘制蓝球的连线
        }
        if (mBlueNum > 0) {
            drawBlueBalls(canvas);      //绘制蓝球，并且针对重转的号码绘制绿色
        }
        if (!hideMiss) {
            drawMissCounts(canvas);     //绘制遗漏
        }
        drawSummaryValues(canvas);      //绘制概要部分的文字
    }

    /*
    绘制红球，同时将红球的重转设置为绿球
     */
    private void drawRedBalls(Canvas canvas) {
        //红球的画笔的颜色
        ballPaint.setARGB(255, 255, 68, 68);
        // Row i holds item i, and each of its entries except the trailing mBallOffset ones becomes
        // a ball in the red block.
        for (int i = 0; i < trendItems.size(); i++) {
            TrendItem mItem = trendItems.get(i);
            List<String> winNum = mItem.getWinNum();
            Rect rit1 = new Rect();
            Rect rit2 = new Rect();

            for (int j = 0; j < winNum.size(); j++) {
                int num = Integer.parseInt(winNum.get(j));
                // Number n goes to column n - mFirstNum (1 unless set) in its item's row.
                // Integer.parseInt throws on a non-numeric entry.
                float[] loc = cellPosition(i, num - mFirstNum);
                //球分矩形的（是个正方向）一个
                rit1.left = 0;
                rit1.top = 0;
                rit1.bottom = mBallWH;
                rit1.right = mBallWH;
                //原界矩形的一个
                rit2.left = (int) (loc[0] + deltax * 0.1F);
                rit2.top = (int) (loc[1] + deltay * 0.1F);
                rit2.bottom = (int) (rit2.top + deltay * 0.85F);
                rit2.right = (int) (rit2.left + deltax * 0.85F);
                RectF rect = new RectF(rit2.left, rit2.top, rit2.right, rit2.bottom);
                //只绘制红球的部分
                if (j < winNum.size() - mBallOffset) {
                    boolean inCombo = false;
                    // A number found in the item's combo list is drawn green instead of red, and
                    // hideCombo forces red. The colour is set for every ball because ballPaint is
                    // shared.
                    if (mItem.getRedCombo() != null && !hideCombo) {
                        for (int k = 0; k < mItem.getRedCombo().size(); k++) {
                            if (num == mItem.getRedCombo().get(k)) {
                                inCombo = true;
                            }
                        }
                        if (inCombo) {
                            ballPaint.setARGB(255, 141, 195, 31);
                        } else {
                            ballPaint.setARGB(255, 255, 68, 68);
                        }
                    } else {
                        ballPaint.setARGB(255, 255, 68, 68);
                    }

                    canvas.drawOval(rect, ballPaint);
                    // One-digit numbers are padded to two characters, with a leading '0' or a
                    // leading space. For example, 7 shows as "07" or " 7".
                    if (mStartWithZero){
                        if (num < 10) {
                            // Text x is the oval's left plus 0.6 of half the ball diameter, and
                            // the baseline is the oval's top plus 0.6 of the cell height. With a
                            // 20 px ball and 40 px cells, that is 6 px in and 24 px down.
                            canvas.drawText("0" + String.valueOf(num),
                                    rit2.left + (rit1.right / 2) * textFactor,
                                    rit2.top + deltay * textFactor, textPaint);
                        } else {
                            canvas.drawText(String.valueOf(num),
                                    rit2.left + (rit1.right / 2) * textFactor,
                                    rit2.top + deltay * textFactor, textPaint);
                        }
                    }else {
                        if (num < 10) {
                            canvas.drawText(" " + String.valueOf(num),
                                    rit2.left + (rit1.right / 2) * textFactor,
                                    rit2.top + deltay * textFactor, textPaint);
                        } else {
                            canvas.drawText(String.valueOf(num),
                                    rit2.left + (rit1.right / 2) * textFactor,
                                    rit2.top + deltay * textFactor, textPaint);
                        }
                    }


                }
            }
        }
    }

    /*
    绘制蓝球，并且针对重转的号码绘制绿色
     */
    private void drawBlueBalls(Canvas canvas) {
        for (int i = 0; i < trendItems.size(); i++) {
            TrendItem item = trendItems.get(i);
            List<String> nums = item.getWinNum();
            Rect rect1 = new Rect();
            Rect rect2 = new Rect();

           // Takes the last mBallOffset entries, last one first. Each goes to column number minus
           // 1 within the blue block, and mFirstNum plays no part here.
           for (int j=0;j<mBallOffset;j++) {
                int num = Integer.parseInt(nums.get(nums.size() - 1 - j));
                float[] location = cellPosition(i, num - 1);
                boolean inCombo = false;
                //设置蓝色球的颜色
                if (item.getBlueCombo() != null && !hideCombo) {
                    for (int k = 0; k < item.getBlueCombo().size(); k++) {
                        if (num == item.getBlueCombo().get(k)) {
                            inCombo = true;
                        }
                    }
                    if (inCombo) {
                        ballPaint.setARGB(255, 141, 195, 31);
                    } else {
                        ballPaint.setARGB(255, 51, 181, 229);
                    }
                } else {
                    ballPaint.setARGB(255, 51, 181, 229);
                }

                // Shifts past the red block. With 33 red columns and 40 px cells, blue 1 starts at
                // x = 1320.
                location[0] = (mRedNum) * deltax + location[0];
                //球分矩形的（是个正方向）一个
                rect1.left = 0;
                rect1.top = 0;
                rect1.bottom = mBallWH;
                rect1.right = mBallWH;
                //原界矩形的一个
                rect2.left = (int) (location[0] + deltax * 0.1F);
                rect2.top = (int) (location[1] + deltay * 0.1F);
                rect2.bottom = (int) (rect2.top + deltay * 0.85F);
                rect2.right = (int) (rect2.left + deltax * 0.85F);
                RectF rectF = new RectF(rect2.left, rect2.top, rect2.right, rect2.bottom);
                canvas.drawOval(rectF, ballPaint);
                if (mStartWithZero){
                    if (num < 10) {
                        canvas.drawText("0" + String.valueOf(num),
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, textPaint);
                    } else {
                        canvas.drawText(String.valueOf(num),
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, textPaint);
                    }
                }else {
                    if (num < 10) {
                        canvas.drawText(" " + String.valueOf(num),
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, textPaint);
                    } else {
                        canvas.drawText(String.valueOf(num),
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, textPaint);
                    }
                }
            }
        }
    }

    /*
   绘制蓝球的连线,让线条穿过球的中心
    */
    private void drawConnectingLines(Canvas canvas) {
        // Starts from row 0's last entry, which is its only blue number when mBallOffset is 1.
        TrendItem item = trendItems.get(0);
        List<String> nums = item.getWinNum();
        float[] location = cellPosition(0, Integer.parseInt(
                nums.get(nums.size() - 1)) - 1);
        location[0] = (mRedNum) * deltax + location[0];

        for (int i = 1; i < trendItems.size(); i++) {
            item = trendItems.get(i);
            nums = item.getWinNum();
            float[] nextLocation = cellPosition(i, Integer.parseInt(
                    nums.get(nums.size() - 1)) - 1);
            nextLocation[0] = (mRedNum) * deltax + nextLocation[0];
            // Each segment joins the centres of consecutive rows' blue cells, half a cell in from
            // each corner. With 33 red columns and 40 px cells, blue 5 in row 0 and blue 9 in row
            // 1 run from (1500, 20) to (1660, 60).
            canvas.drawLine(deltax * 0.5F + location[0], deltay * 0.5F + location[1],
                    deltax * 0.5F + nextLocation[0], deltay * 0.5F + nextLocation[1], linePaint);
            // Carrying the end point forward as the next start means each row's position is
            // computed only once.
            location[0] = nextLocation[0];
            location[1] = nextLocation[1];
        }
    }

    /**
     * 绘制网格
     */
    private void drawGrid(Canvas canvas) {

        // Horizontal lines sit at y = i * deltay for each item row and each of the four summary
        // rows, from y = 0 down to the top of the last summary row.
        for (int i = 0; i < trendItems.size() + 4; i++) {
            // Only the line above every fifth data row turns red, and only when highlightFifth is
            // set; row 0 and the summary rows never do. The colour is reset on each pass because
            // gridPaint otherwise keeps the red.
            if (i % 5 == 0 && i != 0 && i < trendItems.size() && highlightFifth) {
                gridPaint.setARGB(255, 255, 80, 80);
            } else {
                gridPaint.setColor(getResources().getColor(R.color.newDivider5));
            }
            canvas.drawLine(0, i * deltay, measuredWidth, i * deltay, gridPaint);

        }

        gridPaint.setColor(getResources().getColor(R.color.newDivider5));
        // One vertical line per column at its left edge, x = i * deltax, spanning the measured
        // height.
        for (int i = 0; i < (mRedNum + mBlueNum); i++) {
            canvas.drawLine(i * deltax, 0, deltax * i, measuredHeight, gridPaint);
        }
    }

    /*
    绘制斑马线
     */
    private void drawStripes(Canvas canvas) {
        // Fills odd-indexed item rows only (1, 3, 5, …) to give alternating bands. The summary
        // rows are painted by drawSummaryBackgrounds instead.
        for (int i = 0; i < trendItems.size(); i++) {
            if (i % 2 > 0) {
                canvas.drawRect(0, i * deltay, measuredWidth, (i + 1) * deltay, this.stripePaint);
            }
        }
    }

    /*
    绘制概要的背景颜色
   */
    private void drawSummaryBackgrounds(Canvas canvas) {
        if (trendItems != null) {
            // The four bands sit directly below the last item, each in its own colour. They line
            // up with the hit, average miss, max miss and max combo rows that drawSummaryValues
            // writes.
            for (int i = 0; i < 4; i++) {
                switch (i) {
                    case 0:
                        this.summaryBgPaint.setColor(getResources().getColor(R.color.trendSummary1));
                        break;
                    case 1:
                        this.summaryBgPaint.setColor(getResources().getColor(R.color.trendSummary2));
                        break;
                    case 2:
                        this.summaryBgPaint.setColor(getResources().getColor(R.color.trendSummary3));
                        break;
                    case 3:
                        this.summaryBgPaint.setColor(getResources().getColor(R.color.trendSummary4));
                        break;
                }
                // Summary row i spans deltay*(size+i) to deltay*(size+i+1). With 30 items and 40
                // px rows, the first band covers y 1200 to 1240.
                canvas.drawRect(0, this.deltay * (this.trendItems.size() + i),
                        this.measuredWidth, this.deltay * (this.trendItems.size() + i + 1),
                        this.summaryBgPaint);
            }
        }
    }

    /**
     * 绘制遗漏的值
     */
    private void drawMissCounts(Canvas canvas) {
        for (int i = 0; i < trendItems.size(); i++) {
            Rect rect1 = new Rect();
            Rect rect2 = new Rect();
            // Red miss values are indexed by column, so getRedMiss needs at least mRedNum entries
            // and getBlueMiss at least mBlueNum. A shorter list makes get throw
            // IndexOutOfBoundsException.
            for (int j = 0; j < mRedNum; j++) {
                float[] points = cellPosition(i, j);
                int missCount = trendItems.get(i).getRedMiss().get(j);
                rect1.left = 0;
                rect1.top = 0;
                rect1.bottom = mBallWH;
                rect1.right = mBallWH;
                //原界矩形的一个
                rect2.left = (int) (points[0] + deltax * 0.1F);
                rect2.top = (int) (points[1] + deltay * 0.1F);
                rect2.bottom = (int) (rect2.top + deltay * 0.85F);
                rect2.right = (int) (rect2.left + deltax * 0.85F);
                // Only positive counts are written. A zero or negative count leaves the cell
                // without text.
                if (missCount > 0) {
                    if (missCount < 10) {
                        canvas.drawText(" " + String.valueOf(missCount),
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, missPaint);
                    } else {
                        canvas.drawText(String.valueOf(missCount),
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, missPaint);
                    }
                }
            }
            for (int j = 0; j < mBlueNum; j++) {
                // Blue miss j sits in column mRedNum + j, the same column drawBlueBalls uses for
                // blue number j + 1.
                float[] points = cellPosition(i, j + mRedNum);
                int missCount = trendItems.get(i).getBlueMiss().get(j);
                rect1.left = 0;
                rect1.top = 0;
                rect1.bottom = mBallWH;
                rect1.right = mBallWH;
                //原界矩形的一个
                rect2.left = (int) (points[0] + deltax * 0.1F);
                rect2.top = (int) (points[1] + deltay * 0.1F);
                rect2.bottom = (int) (rect2.top + deltay * 0.85F);
                rect2.right = (int) (rect2.left + deltax * 0.85F);
                if (missCount > 0) {
                    if (missCount < 10) {
                        canvas.drawText(" " + String.valueOf(missCount),
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, missPaint);
                    } else {
                        canvas.drawText(String.valueOf(missCount),
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, missPaint);
                    }
                }
            }
        }
    }

    /*
   绘制概要部分的文字
  */
    private void drawSummaryValues(Canvas canvas) {
        // The summary comes only from the first item. With no items there is nothing to write.
        if (trendItems.isEmpty()) {
            return;
        }
        // Each summary entry i fills column i, and its four values go into the four summary rows.
        List<TrendSsqInfo.SummaryEntity.RedEntity>
                redSummary = trendItems.get(0).getRedSummary();
        if (mRedNum > 0 && redSummary != null) {
            for (int i = 0; i < redSummary.size(); i++) {
                Rect rect1 = new Rect();
                Rect rect2 = new Rect();
                //绘制一列中的每一行
                for (int j = 0; j < 4; j++) {
                    int summaryVal = 0;
                    switch (j) {
                        case 0:
                            summaryVal = redSummary.get(i).getHit();
                            break;
                        case 1:
                            summaryVal = redSummary.get(i).getMissAvg();
                            break;
                        case 2:
                            summaryVal = redSummary.get(i).getMissMax();
                            break;
                        case 3:
                            summaryVal = redSummary.get(i).getComboMax();
                            break;
                    }
                    // The row is j plus the item count, so the values land in the bands
                    // drawSummaryBackgrounds painted. With 30 items and 40 px cells, the max-combo
                    // value of column 2 is in row 33, at y = 1320.
                    float[] points = cellPosition(j + trendItems.size(), i);
                    rect1.left = 0;
                    rect1.top = (mBallWH * trendItems.size() * 2);
                    rect1.bottom = mBallWH;
                    rect1.right = mBallWH;
                    //原界矩形的一个
                    rect2.left = (int) (points[0] + deltax * 0.1F);
                    rect2.top = (int) (points[1] + deltay * 0.1F);
                    rect2.bottom = (int) (rect2.top + deltay * 0.85F);
                    rect2.right = (int) (rect2.left + deltax * 0.85F);
                    // Values under 10 get a leading space, matching the padding of the miss-count
                    // labels.
                    if (summaryVal < 10) {
                        canvas.drawText(" " + summaryVal,
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, summaryTextPaint);
                    } else {
                        canvas.drawText(summaryVal + "",
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, summaryTextPaint);
                    }
                }
            }

        }
        // The blue list uses the same entity type as the red list. Its entry i goes to column
        // mRedNum + i.
        List<TrendSsqInfo.SummaryEntity.RedEntity>
                blueSummary = trendItems.get(0).getBlueSummary();
        if (mBlueNum > 0 && blueSummary != null) {
            for (int i = 0; i < blueSummary.size(); i++) {
                Rect rect1 = new Rect();
                Rect rect2 = new Rect();
                //绘制一列中的每一行
                for (int j = 0; j < 4; j++) {
                    int summaryVal = 0;
                    switch (j) {
                        case 0:
                            summaryVal = blueSummary.get(i).getHit();
                            break;
                        case 1:
                            summaryVal = blueSummary.get(i).getMissAvg();
                            break;
                        case 2:
                            summaryVal = blueSummary.get(i).getMissMax();
                            break;
                        case 3:
                            summaryVal = blueSummary.get(i).getComboMax();
                            break;
                    }


                    float[] points = cellPosition(j + trendItems.size(), i + mRedNum);
                    rect1.left = 0;
                    rect1.top = (mBallWH * trendItems.size() * 2);
                    rect1.bottom = mBallWH;
                    rect1.right = mBallWH;
                    //原界矩形的一个
                    rect2.left = (int) (points[0] + deltax * 0.1F);
                    rect2.top = (int) (points[1] + deltay * 0.1F);
                    rect2.bottom = (int) (rect2.top + deltay * 0.85F);
                    rect2.right = (int) (rect2.left + deltax * 0.85F);

                    if (summaryVal < 10) {
                        canvas.drawText(" " + summaryVal,
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, summaryTextPaint);
                    } else {
                        canvas.drawText(summaryVal + "",
                                rect2.left + (rect1.right / 2) * textFactor,
                                rect2.top + deltay * textFactor, summaryTextPaint);
                    }
                }
            }
        }
    }

    /*
    设置球的位置
     */
    private float[] cellPosition(int row, int column) {
        // Returns a new array on every call, so callers can shift loc[0] into the blue block
        // without affecting other cells. For example, row 2, column 3 with 40 px cells gives (120,
        // 80).
        float[] loc = new float[2];
        float posX = column * deltax;
        float posY = row * deltay;
        loc[0] = posX;
        loc[1] = posY;
        return loc;
    }

    //获取当前屏幕的密度
    public int getScreenDensity() {
        DisplayMetrics metrics =
                this.getResources().getDisplayMetrics();
        // densityDpi is the screen's dots per inch, and initPaints treats 160 as the baseline.
        return metrics.densityDpi;
    }

    /*
    设置是否显示蓝球的连线
     */
    public void setHideLink(boolean hideLink) {
        // Redraws at once, but the line still appears only when mBallOffset is 1 and there are
        // items.
        this.hideLink = hideLink;
        invalidate();
    }

    public boolean isHideMiss() {
        return this.hideMiss;
    }

    public boolean isHideLink() {
        return this.hideLink;
    }

    public boolean isHideCombo() {
        return hideCombo;
    }

    /**
     * 一次性设置
     */
    public void setDisplayOptions(boolean hideCombo, boolean hideMiss, boolean highlightFifth) {
        // Note the argument order, with hideCombo first. All three options affect drawing only,
        // not size, so one invalidate covers them.
        this.hideMiss = hideMiss;
        this.highlightFifth = highlightFifth;
        this.hideCombo = hideCombo;
        invalidate();

    }

    /**
     * 设置红球的数量
     */
    public void setmRedNum(int mRedNum) {
        // Requests neither layout nor redraw. The width from onMeasure changes only at the next
        // measure pass, such as the one setTrendData triggers.
        this.mRedNum = mRedNum;
    }

    public void setmBlueNum(int mBlueNum) {
        // Like setmRedNum, this takes effect only at the next measure and draw.
        this.mBlueNum = mBlueNum;
    }

    /**
     * 绑定数据
     */
    public void setTrendData(List<TrendItem> items) {
        // Keeps the caller's list itself, so changes the caller makes to it later show up at the
        // next draw.
        this.trendItems = items;

        String[] ballDan = new String[items.size()];
        try {
            for (int i = 0; i < items.size(); i++) {
                TrendItem item = items.get(i);
                ballDan[i] = item.getWinNum().get(item.getWinNum().size() - 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("TrendView", "setmBallList: ");
        }
        // requestLayout makes onMeasure recompute the height from the new item count, and
        // onMeasure then invalidates to repaint.
        requestLayout();
    }
    public boolean isHighlightFifth() {
        return this.highlightFifth;
    }

    public void setmBallOffset(int mBallOffset) {
        // Controls how many trailing entries of each winNum list are blue, and enables the link
        // line only at 1. No redraw is requested.
        this.mBallOffset = mBallOffset;
    }

    public void setmStartWithZero(boolean mStartWithZero) {
        // Chooses between '0' and space padding for one-digit ball labels. No redraw is requested.
        this.mStartWithZero = mStartWithZero;
    }

    public void setmFirstNum(int mFirstNum) {
        // Applied only to red numbers in drawRedBalls. No redraw is requested.
        this.mFirstNum = mFirstNum;
    }
}
