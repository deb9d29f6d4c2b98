package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.pririrex.www.utils.CommonUtils;

/**
 * A two-sided bar: a row of three labels sits above a thin track that is split at the centre. The
 * left half fills from the centre outward by progress, and the right half fills from the centre
 * outward by secondaryProgress, both read as percentages. setProgress clamps both values to 0–100,
 * stores the labels and schedules a redraw; onDraw then computes every position from the current
 * width and fixed dp offsets. The side with the larger value keeps its own colour and the other
 * turns gray, while equal values colour both sides.
 */
public class HorizontalProgressBar extends View {
    private Paint paint;
    private float textSize;
    private Paint.FontMetricsInt fontMetrics;

    private int progress = 0;
    private int secondaryProgress = 0;
    private String leftText = "";
    private String rightText = "";
    private String centerText = "";

    private int backgroundColor = 0xffeeeeee;
    private int progressColor = 0xffe03e3f;
    private int secondaryProgressColor = 0xff1d91f3;
    private int grayColor = 0xffcccccc;
    private int leftTextColor = 0xff999999;
    private int centerTextColor = 0xff333333;


    private boolean showProgress = true;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    private void initPaint() {
        // The text size is fixed at 12sp, and the font metrics are captured once here and reused
        // by onDraw for vertical centring.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        fontMetrics = paint.getFontMetricsInt();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float baseX = width / 2;
        float separator = CommonUtils.dpToPx(getContext(), 2.0);
        // This local 12dp value, not the field, sets the height of the label band and the offset
        // of the track.
        float textSize = CommonUtils.dpToPx(getContext(), 12.0);

        paint.setTypeface(Typeface.MONOSPACE);
        paint.setStrokeWidth(0);
        paint.setColor(centerTextColor);

        // Baseline that centres the glyph box in a band of textSize height: with top -11, bottom 3
        // and a band of 12, textY = 6 - 7 + 11 = 10.
        float textY = textSize / 2 - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
        // The labels start empty until setProgress supplies them.
        float textLeftWidth = paint.measureText(leftText);
        canvas.drawText(leftText, 0, textY, paint);
        float textRightWidth = paint.measureText(rightText);
        canvas.drawText(rightText, width - textRightWidth, textY, paint);
        paint.setColor(leftTextColor);
        float centerWidth = paint.measureText(centerText);
        canvas.drawText(centerText, baseX - centerWidth / 2, textY, paint);

        float startY = textSize + CommonUtils.dpToPx(getContext(), 8.0);
        float endLeftX = baseX - separator;
        float endY = startY + CommonUtils.dpToPx(getContext(), 4.0);

        // The left fill runs from endCurProgressX to the centre gap: width 400 and a 2 px
        // separator give endLeftX 198, and progress 25 puts endCurProgressX at 148.5, so 148.5 to
        // 198 is coloured.
        float endCurProgressX = endLeftX * (1 - progress / 100f);
        paint.setColor(backgroundColor);
        canvas.drawRect(0, startY, endCurProgressX, endY, paint);
        if (progress > 0) {
            paint.setColor(progress >= secondaryProgress ? progressColor : grayColor);
            canvas.drawRect(endCurProgressX, startY, endLeftX, endY, paint);
        }

        float baseRightX = baseX + separator;
        paint.setColor(backgroundColor);
        canvas.drawRect(baseRightX, startY, width, endY, paint);

        if (secondaryProgress > 0) {
            // The right fill grows from the gap: with baseRightX 202 and secondaryProgress 50 it
            // ends at 202 + 198 × 0.5 = 301.
            float startCurProgressX = baseRightX + (width - baseRightX) * (secondaryProgress / 100f);
            paint.setColor(secondaryProgress >= progress ? secondaryProgressColor : grayColor);
            canvas.drawRect(baseRightX, startY, startCurProgressX, endY, paint);
        }

    }

    public void setProgress(int progress, int secondaryProgress, String left, String right, String center) {
        // Out-of-range input is clamped, not rejected, so onDraw's fractions stay between 0 and 1.
        if (progress < 0) progress = 0;
        else if (progress > 100) progress = 100;
        this.progress = progress;
        if (secondaryProgress < 0) secondaryProgress = 0;
        else if (secondaryProgress > 100) secondaryProgress = 100;
        this.secondaryProgress = secondaryProgress;
        this.leftText = left;
        this.rightText = right;
        this.centerText = center;
        // postInvalidate lets callers update the bar from a thread other than the UI thread.
        postInvalidate();
    }

}
