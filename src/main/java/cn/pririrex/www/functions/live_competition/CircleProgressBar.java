package cn.pririrex.www.functions.live_competition;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.app.vipc.R;

/**
 * Custom view
 * <p/>
 * Circle Progress bar along a circle.
 */
public class CircleProgressBar extends View {

    /** Color and Size */
    private int ringColor;
    private int centerColor;
    private int progressColor;
    private int textSize;
    private int textColor;
    private int radius;
    private int strokeWidth;
    private int startAngle;
    private boolean showText;

    private Paint paint;
    private int progress = 50;
    private String displayText;

    /** default values */
    private static final int defaultStartAngle = -90;
    private static final String defaultCenterColor = "#FFFFFF";
    private static final String defaultRingColor = "#C4C4C4";
    private static final String defaultProgressColor = "#FFAF00";
    private static final String defaultTextColor = "#333333";

    private static final int defaultTextSize = 36;
    private static final int defaultRadius = 100;
    private static final int defaultStrokeWidth = 4;

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        /** Load attributes */
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

        // Only attributes actually set in XML are visited, so the fallback values below apply only
        // to those. Anything not set keeps the default assigned here.
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultRadius, getResources().getDisplayMetrics());
        startAngle = defaultStartAngle;
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultStrokeWidth, getResources().getDisplayMetrics());
        centerColor = Color.parseColor(defaultCenterColor);
        ringColor = Color.parseColor(defaultRingColor);
        progressColor = Color.parseColor(defaultProgressColor);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, getResources().getDisplayMetrics());
        textColor = Color.parseColor(defaultTextColor);
        showText = true;
        final int count = a.length();
        for (int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                // The cases are the R.styleable.RoundProgressBar indices that getIndex returns.
                case R.styleable.RoundProgressBar_ringRadius:
                    //get dimension to compatible with different resolution.
                    radius = (int) a.getDimension(attr
                                    , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultRadius, getResources().getDisplayMetrics())
                    );
                    break;
                case R.styleable.RoundProgressBar_startAngle:
                    startAngle = a.getInteger(attr, defaultStartAngle); //default is -90
                    break;
                case R.styleable.RoundProgressBar_ringStrokeWidth:
                    //get dimension to compatible with different resolution.
                    strokeWidth = (int) a.getDimension(attr
                                    , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultStrokeWidth, getResources().getDisplayMetrics())
                    );
                    break;
                case R.styleable.RoundProgressBar_centerColor:
                    centerColor = a.getColor(attr, Color.parseColor(defaultCenterColor)); //default is white
                    break;
                case R.styleable.RoundProgressBar_ringColor:
                    ringColor = a.getColor(attr, Color.parseColor(defaultRingColor)); //default is grey,#C4C4C4
                    break;
                case R.styleable.RoundProgressBar_progressColor:
                    progressColor = a.getColor(attr, Color.parseColor(defaultProgressColor));//default orange,#FFAF00, circle progress color
                    break;
                case R.styleable.RoundProgressBar_progressTextSize:
                    //get dimension to compatible with different resolution.
                    textSize = (int) a.getDimension(attr
                                    , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, getResources().getDisplayMetrics())
                    );
                    break;
                case R.styleable.RoundProgressBar_progressTextColor:
                    textColor = a.getColor(attr, Color.parseColor(defaultTextColor)); //default dark grey,#333333
                    break;
                case R.styleable.RoundProgressBar_showProgressText:
                    showText = a.getBoolean(attr, true);
                    break;

            }
        }
        // The TypedArray must not be read after recycle.
        a.recycle();

    /* Initialize */
        initPaint();


    }

    public CircleProgressBar(Context context) {
        this(context, null);
    }


    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same half-width is used for x and y, so the circle is vertically centred only when
        // the view is square.
        int center = getWidth() / 2;//circle center

        //draw ring without progress color
        drawRingBackground(canvas, center, center);

        //draw ring with different color
        drawProgressArc(canvas, center, center);
        //draw and centering text
        drawCountdownText(canvas, center, center);

    }

    /**
     * Draw and centering text(countdown style)
     *
     * @param canvas
     * @param x      center
     * @param y      center
     */
    private void drawCountdownText(Canvas canvas, int x, int y) {
        // The text counts down from 10 using integer division, e.g. progress 3500 gives 10 - 3 =
        // 7, 9999 gives 1 and 10000 gives 0.
        if (showText) {//just draw when showText is TRUE.
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTypeface(Typeface.MONOSPACE);
            paint.setStrokeWidth(0);
            paint.setAntiAlias(true);

        /** Countdown text: from 10 to 0*/
            displayText = (10 - getProgress() / 1000) + "";
        /** Centering text */
            float textLength = paint.measureText(displayText);
            canvas.drawText(displayText, x - textLength / 2, y + textSize / 2 - 10, paint);
        }
    }

    /**
     * Draw the arc with a given color.
     *
     * @param canvas
     * @param x      center
     * @param y      center
     */
    private void drawProgressArc(Canvas canvas, int x, int y) {
        // The single Paint is shared by every draw step, so each step sets its own colour, width
        // and style rather than relying on an earlier one.
        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(x - radius, y - radius, x + radius, y + radius);
        // 10000 is a full turn, e.g. 2500 gives 90 degrees. It is swept clockwise from startAngle,
        // and -90 starts at the top.
        float angle = (float) (progress * 360.0 / 10000);
        canvas.drawArc(rectF, startAngle, angle, false, paint);
    }

    /**
     * Draw the ring background
     *
     * @param canvas
     * @param x      center
     * @param y      center
     */
    private void drawRingBackground(Canvas canvas, int x, int y) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ringColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        // The stroke straddles the radius, so the ring reaches strokeWidth/2 beyond it.
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * Draw filled Circle with centerColor
     *
     * @param canvas
     * @param x      Centre
     * @param y      Centre
     */
    private void drawCenterCircle(Canvas canvas, int x, int y) {
        paint.setColor(centerColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, radius, paint);
    }


    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Clamps to 0..10000, the range the arc and countdown assume. postInvalidate lets this be
     * called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0)
            progress = 0;
        else if (progress > 10 * 1000)
            progress = 10 * 1000;
        this.progress = progress;
        postInvalidate();

    }

}
