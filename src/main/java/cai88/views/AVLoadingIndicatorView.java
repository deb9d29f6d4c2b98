/*
 * A square loading indicator view: it reads a style and a color from XML attributes, builds one
 * fill Paint and hands drawing and animation to a ViewIndicator chosen by style. The indicator is
 * started on the first layout and stopped on detach, and onDraw only forwards the canvas and paint
 * to it.
 */
package cai88.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.app.vipc.R;

public class AVLoadingIndicatorView extends View {
    public static final int DEFAULT_SIZE = 45;

    public static final int STYLE_DEFAULT = 0;

    public @interface IndicatorStyle {
    }

    /**
     * Passed to the indicator on every draw; its color is fixed when the view is created.
     */
    Paint paint;

    ViewIndicator indicator;

    int indicatorStyle;

    int indicatorColor;

    private boolean started;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attributeSet, int defStyle) {
        // Missing attributes fall back to style 0 and white.
        TypedArray attr = getContext().obtainStyledAttributes(attributeSet, R.styleable.AVLoadingIndicatorView);

        indicatorStyle = attr.getInt(R.styleable.AVLoadingIndicatorView_indicator, STYLE_DEFAULT);
        indicatorColor = attr.getColor(R.styleable.AVLoadingIndicatorView_indicator_color, Color.WHITE);
        attr.recycle();

        paint = new Paint();
        paint.setColor(indicatorColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        initIndicator();
    }

    private void initIndicator() {
        switch (indicatorStyle) {
            case STYLE_DEFAULT:
                indicator = new BallPulseIndicator();
                break;
        }
        indicator.setTarget(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides default to 45 dp, e.g. 90 px at density 2; measureDimension applies the
        // parent's limits.
        int width = measureDimension(dpToPx(DEFAULT_SIZE), widthMeasureSpec);
        int height = measureDimension(dpToPx(DEFAULT_SIZE), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST takes the smaller of default and limit (90 and 60
     * give 60), and UNSPECIFIED keeps the default.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The animation starts on the first layout after the view is attached, not at construction.
        if (!started) {
            started = true;
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The repeating animations end with the view's window; the next layout starts them again.
        indicator.stop();
        started = false;
    }

    void drawIndicator(Canvas canvas) {
        indicator.draw(canvas, paint);
    }

    void startAnimation() {
        indicator.start();
    }

    private int dpToPx(int dp) {
        // The cast truncates: 45 dp at density 1.5 is 67.5 and becomes 67 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }
}
