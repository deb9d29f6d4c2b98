/*
 * Draws a fixed row of equal-width text tabs for a ViewPager, with optional icons and divider
 * views, and paints a sliding indicator bar and a bottom border over them. setupTabs reads the
 * page count and titles from the pager's adapter, registers this view as a page listener and
 * builds the tabs. Tab ids are baseId plus the page index, so clicks and selection can map views
 * back to pages. Page scrolls set scrollOffset from the tab width, tab clicks animate it through a
 * ValueAnimator, and dispatchDraw turns it into the indicator rectangle. Selection lives in
 * currentTab and changes only through setCurrentTab, which also moves the pager when needed; each
 * pager event is forwarded to the optional listener.
 */
package cn.pririrex.www.views;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class TabsIndicator extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Added to page indexes to form tab view ids; tab 2 has id baseId + 2, while dividers get no
     * id, so id lookups only find tabs.
     */
    private final int baseId = 0x00ffff00;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ColorStateList textColor = ColorStateList.valueOf(Color.GRAY);
    /**
     * Text sizes are pixel values set with COMPLEX_UNIT_PX, so the default of 13 means 13 px.
     */
    private int textSize = 13;
    private int selectedTextSize;

    private int tabPaddingTop = 0;
    private int tabPaddingBottom = 0;
    /**
     * Recomputed from getWidth in setupTabs and onSizeChanged; it stays 0 until the view has a
     * width.
     */
    private int tabWidth;
    private int indicatorColor = Color.WHITE;
    private int indicatorHeight = 5;
    private float indicatorTop;
    private float indicatorBottom;
    /**
     * Inset in pixels on each side of the indicator inside its tab slot.
     */
    private int indicatorLeft;
    private Paint indicatorPaint;
    private Context context;

    private boolean showDividers = true;
    private int dividerColor = Color.BLACK;
    private int dividerWidth = 3;
    private int dividerMargin = 10;
    private int indicatorGravity = 1;

    private int bottomBorderColor = Color.GRAY;
    /**
     * Defaults to 0, so no bottom border shows unless the attribute sets a height.
     */
    private float bottomBorderHeight;

    /**
     * When true, tab clicks skip the indicator animation; setCurrentTab also passes it to the
     * pager's setCurrentItem.
     */
    private boolean noAnimation = false;

    private int tabCount = 0;
    private int currentTab = 0;
    private List<StateListDrawable> tabIcons;
    /**
     * Horizontal pixel position of the indicator's slot, set by page scrolls and the click
     * animation and read by dispatchDraw.
     */
    private int scrollOffset = 0;
    /**
     * Reused path, rewound on each draw instead of reallocated.
     */
    private Path indicatorPath = new Path();

    public TabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(context, attrs);
        initPaint();
    }

    public TabsIndicator(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes missing from XML keep the field defaults passed as fallbacks; dimensions come
        // back as whole pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabsIndicator);
        tabPaddingTop = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsPaddingTop, 0);
        tabPaddingBottom = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsPaddingBottom, 0);

        indicatorColor = typedArray.getColor(R.styleable.TabsIndicator_indicatorColor, indicatorColor);
        indicatorLeft = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_indicatorLeft, indicatorLeft);
        indicatorHeight = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_indicatorHeight, indicatorHeight);
        indicatorGravity = typedArray.getInt(R.styleable.TabsIndicator_indicatorGravity, 1);

        ColorStateList tabTextColor = typedArray.getColorStateList(R.styleable.TabsIndicator_tabsTextColor);
        if (tabTextColor != null) {
            textColor = tabTextColor;
        }
        textSize = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabTextSize, textSize);
        selectedTextSize = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabSelectedTextSize, selectedTextSize);
        // A missing or non-positive selected size falls back to the normal size, so selection then
        // leaves the text size unchanged.
        if (selectedTextSize <= 0) {
            selectedTextSize = textSize;
        }
        showDividers = typedArray.getBoolean(R.styleable.TabsIndicator_showTabDividers, true);
        dividerColor = typedArray.getColor(R.styleable.TabsIndicator_tabDividerColor, dividerColor);
        dividerWidth = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabDividerWidth, dividerWidth);
        dividerMargin = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabDividerMargin, dividerMargin);

        bottomBorderColor = typedArray.getColor(R.styleable.TabsIndicator_bottomBorderColor, bottomBorderColor);
        bottomBorderHeight = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_bottomBorderHeight, (int) bottomBorderHeight);
        typedArray.recycle();
    }

    // gravity 0 draws the indicator at the top, 1 at the bottom
    private void updateIndicatorBounds() {
        // Any other gravity keeps the previous bounds. The bounds depend on getHeight, so they are
        // recomputed in onMeasure and when the size changes.
        switch (indicatorGravity) {
            case 0:
                indicatorTop = 0;
                indicatorBottom = indicatorTop + indicatorHeight;
                break;
            case 1:
                indicatorTop = getHeight() - indicatorHeight;
                indicatorBottom = getHeight();
                break;
        }
    }

    private void initPaint() {
        // The colour is read once here, after readAttributes, so the XML indicator colour applies.
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setColor(indicatorColor);
    }

    /**
     * Needs a pager whose adapter is already set; resets selection to tab 0, rebuilds the tab
     * views, then selects position.
     */
    public void setupTabs(int position, ViewPager viewPager) {
        removeAllViews();
        currentTab = 0;
        this.viewPager = viewPager;
        tabCount = this.viewPager.getAdapter().getCount();
        // addOnPageChangeListener keeps any other listeners already on the pager.
        this.viewPager.addOnPageChangeListener(this);
        updateTabWidth();
        updateIndicatorBounds();
        addTabs(position);
        postInvalidate();
    }

    public void setupWithViewPager(int position, ViewPager viewPager, boolean noAnimation) {
        setupTabs(position, viewPager);
        this.noAnimation = noAnimation;
    }

    /**
     * Adds children in the order tab, divider, tab, and so on, with no divider after the last tab
     * or when dividers are off; 3 tabs give 5 children.
     */
    private void addTabs(int position) {
        for (int i = 0; i < tabCount; i++) {
            TextView currentTabView = new TextView(context);
            currentTabView.setId(i + baseId);
            currentTabView.setOnClickListener(this);
            currentTabView.setGravity(Gravity.CENTER);
            // Pages without a title get a blank tab with default text styling.
            if (viewPager.getAdapter().getPageTitle(i) != null) {
                currentTabView.setTextColor(textColor);
                currentTabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                currentTabView.setText(viewPager.getAdapter().getPageTitle(i));
            }
            // Icons match tabs by the order of addTabIcon calls, so they must be added before
            // setupTabs; each icon is drawn above its text.
            if (tabIcons != null && tabIcons.size() > i) {
                StateListDrawable stateListDrawable = tabIcons.get(i);
                stateListDrawable.setBounds(0, 0, stateListDrawable.getMinimumWidth(), stateListDrawable.getMinimumHeight());
                currentTabView.setCompoundDrawables(null, stateListDrawable, null, null);
                currentTabView.setCompoundDrawablePadding(0);
                currentTabView.setPadding(0, 10, 0, 0);
            }

            // Zero width with weight 1 splits the width left after the fixed-width dividers evenly
            // among the tabs.
            LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            layoutParams.gravity = Gravity.CENTER;
            currentTabView.setLayoutParams(layoutParams);
            currentTabView.setPadding(0, tabPaddingTop, 0, tabPaddingBottom);
            addView(currentTabView);
            // Tab 0 starts selected because currentTab was reset to 0, keeping the views in line
            // with currentTab before setCurrentTab moves it.
            if (i == 0) {
                setTabSelected(currentTabView, true);
            }

            if (i != tabCount - 1 && showDividers) {
                LayoutParams layoutParamsDivider = new LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParamsDivider.setMargins(0, dividerMargin, 0, dividerMargin);
                View dividerView = new View(getContext());
                dividerView.setBackgroundColor(dividerColor);
                dividerView.setLayoutParams(layoutParamsDivider);
                addView(dividerView);
            }
        }
        // An out-of-range position is ignored by setCurrentTab, leaving tab 0 selected.
        setCurrentTab(position);
    }


    private void setCurrentTab(int index) {
        // Ignores the tab already current and indices outside 0 to tabCount-1; views are found by
        // id because dividers shift child positions.
        if (currentTab != index && index > -1 && index < tabCount) {
            setTabSelected((TextView) this.findViewById(currentTab + baseId), false);
            currentTab = index;
            setTabSelected((TextView) this.findViewById(currentTab + baseId), true);
            // The check keeps the pager from being set again when this runs from onPageSelected,
            // where the pager is already on that page.
            if (viewPager.getCurrentItem() != currentTab) {
                viewPager.setCurrentItem(currentTab, noAnimation);
            }
        }
    }

    /**
     * Interpolates the indicator's x from the previous tab's slot to the new one over 200 ms; with
     * indicatorLeft 20 and tabWidth 360, previous 0 and current 2 run x from 20 to 740. Each frame
     * stores x in scrollOffset and requests a redraw.
     */
    private void animateIndicator(int currentTab, int previousTab) {
        final IndicatorPoint p0 = new IndicatorPoint((float) (indicatorLeft + (previousTab * tabWidth)), indicatorTop);
        final IndicatorPoint p1 = new IndicatorPoint((float) (indicatorLeft + (tabWidth * previousTab) + (currentTab - previousTab) * tabWidth), indicatorTop);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(), p0, p1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IndicatorPoint p = (IndicatorPoint) animation.getAnimatedValue();
                scrollOffset = (int) p.getX();
                postInvalidate();
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    private void setTabSelected(TextView tabView, boolean selected) {
        // Selected state drives the ColorStateList text colour and the icon's state_selected
        // drawable.
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : textSize);
        tabView.setSelected(selected);
        tabView.setPressed(selected);
    }

    @Override
    public void onClick(View v) {
        // Only tab views get this listener, so subtracting baseId gives the page index.
        int tab = v.getId() - baseId;
        if (!noAnimation) {
            // Runs before setCurrentTab so that currentTab still holds the tab being left.
            animateIndicator(tab, currentTab);
        }
        setCurrentTab(tab);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateIndicatorBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Tab width follows the new view width; 1080 px over 3 pages gives 360 px.
        updateTabWidth();
        updateIndicatorBounds();
    }

    private void updateTabWidth() {
        tabWidth = getWidth();
        // With no pages the whole width is kept, avoiding division by zero.
        if (tabCount != 0) {
            tabWidth = getWidth() / tabCount;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the border and indicator over the tab views.
        super.dispatchDraw(canvas);
        if (tabCount != 0) {
            Paint bottomLinePaint = new Paint();
            bottomLinePaint.setColor(bottomBorderColor);
            canvas.drawRect(new RectF(0, getHeight() - bottomBorderHeight, getWidth(), getHeight()), bottomLinePaint);
            indicatorPath.rewind();
            // The bar spans its slot minus indicatorLeft on each side; with scrollOffset 360,
            // tabWidth 360 and indicatorLeft 20 it runs from 380 to 700.
            float left = indicatorLeft + scrollOffset;
            float right = left + tabWidth - indicatorLeft * 2;
            indicatorPath.moveTo(left, indicatorTop);
            indicatorPath.lineTo(right, indicatorTop);
            indicatorPath.lineTo(right, indicatorBottom);
            indicatorPath.lineTo(left, indicatorBottom);
            indicatorPath.close();
            canvas.drawPath(indicatorPath, indicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Follows the swipe continuously; page 1 at offset 0.5 with tabWidth 360 gives
        // scrollOffset 540.
        scrollOffset = (int) (tabWidth * (position + positionOffset));
        postInvalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps selection in step when the page changes by swiping.
        setCurrentTab(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * A resource id of -1 leaves that state without a drawable; the selected state is added first
     * so it matches before the catch-all default.
     */
    public void addTabIcon(int defaultIconResId, int selectedIconResId) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable defaultIcon = null;
        Drawable selectedIcon = null;
        if (defaultIconResId != -1) {
            defaultIcon = context.getResources().getDrawable(defaultIconResId);
        }
        if (selectedIconResId != -1) {
            selectedIcon = context.getResources().getDrawable(selectedIconResId);
        }
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedIcon);
        stateListDrawable.addState(new int[]{}, defaultIcon);
        if (tabIcons == null) {
            tabIcons = new ArrayList<>();
        }
        tabIcons.add(stateListDrawable);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    private class IndicatorPoint {
        private float x;
        private float y;

        public IndicatorPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

    }

    /**
     * Interpolates both coordinates linearly; fraction 0.5 between x 20 and x 740 gives 380.
     */
    private class PointEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            IndicatorPoint p0 = (IndicatorPoint) startValue;
            IndicatorPoint p1 = (IndicatorPoint) endValue;
            float x = p0.getX() + fraction * (p1.getX() - p0.getX());
            float y = p0.getY() + fraction * (p1.getY() - p0.getY());
            IndicatorPoint p = new IndicatorPoint(x, y);
            return p;
        }
    }

    private void logDebug(String message) {
        if (message != null) {
            Log.i("debug", message);
        }
    }
}
