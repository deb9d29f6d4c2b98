/*
 * Draws one rounded bar along the bottom of a row of tab children, placed from the pager position
 * and offset last given to onViewPagerPageChanged. The setters store drawing state and invalidate,
 * and onDraw reads all of it on each frame. A colorizer takes precedence over the colour array,
 * and setting colours clears the colorizer.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tab views inside SlidingTabLayout. It draws the selection indicator under the
 * selected tab, sliding it while the pager scrolls (onViewPagerPageChanged); the indicator takes
 * the colour the colorizer or setSelectedIndicatorColors gives for the tab, spans the tab's width
 * less the start and end insets of setIndicatorPosition, and has rounded ends of setRadius.
 */
public class SlidingTabStrip extends LinearLayout {

    private static final int INDICATOR_THICKNESS_DIPS = 2;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorThickness;
    private SlidingTabLayout.TabColorizer customTabColorizer;
    private int[] indicatorColors = {Color.RED};
    private int indicatorStart;
    private int indicatorEnd;
    private int radius;
    private int selectedPosition;
    private float selectionOffset;

    SlidingTabStrip(Context context) {
        super(context);
        // A LinearLayout skips onDraw by default; this turns it on so that the indicator is
        // painted.
        setWillNotDraw(false);
        // Thickness in pixels, truncated: 2 dp at density 1.5 gives 3.
        indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        customTabColorizer = null;
        indicatorColors = colors;
        invalidate();
    }

    void setIndicatorPosition(int start, int end) {
        indicatorStart = start;
        indicatorEnd = end;
        invalidate();
    }

    void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    private int indicatorColor(int position) {
        // Colours cycle by position: with two colours, tab 3 gets the second (3 % 2 = 1).
        return customTabColorizer != null ? customTabColorizer.getIndicatorColor(position)
                : indicatorColors[position % indicatorColors.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before tabs exist or while the position points past them.
        if (getChildCount() == 0 || selectedPosition >= getChildCount()) {
            return;
        }
        View selected = getChildAt(selectedPosition);
        float left = selected.getLeft();
        float right = selected.getRight();
        if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
            View next = getChildAt(selectedPosition + 1);
            // Linear interpolation toward the next tab. An offset of 0.25, with a selected left of
            // 0 and a next left of 100, gives left 25.
            left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
            right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
        }
        indicatorPaint.setColor(indicatorColor(selectedPosition));
        int height = getHeight();
        // The bar covers the bottom indicatorThickness pixels and is inset at its ends by
        // indicatorStart and indicatorEnd.
        canvas.drawRoundRect(new RectF(left + indicatorStart, height - indicatorThickness, right - indicatorEnd, height),
                radius, radius, indicatorPaint);
    }
}
