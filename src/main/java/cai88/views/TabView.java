/*
 * A tab bar that inflates view_tab into itself and one item_tabview per name into its container,
 * colors the selected tab and draws an underline beneath it. Clicks go to the external listener
 * and then to setSelected, which recolors the texts, moves the optional arrow drawable and
 * animates the underline. The underline's left edge is the "tX" property: ObjectAnimator calls
 * setTX on each frame, which stores indicatorLeft and invalidates, and dispatchDraw paints the
 * rectangle from it. The width of one tab is cached in itemWidth and is recomputed whenever it is
 * reset to 0.
 */
package cai88.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cai88.common.StringUtil;

import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.nineoldandroids.animation.ObjectAnimator;

public class TabView extends LinearLayout implements View.OnClickListener {

    private Context context = null;
    private LayoutInflater inflater = null;
    private String[] tabNames = null;
    private TextView[] tabTexts = null;
    private View[] tabViews = null;

    ObjectAnimator animator;

    private View selectedView;//当前选中钮
    private int selected = 0;//当前选中钮标识

    /**
     * A value of -1 leaves every tab without the arrow drawable.
     */
    private int menuPosition = -1;//箭头展示位置

    /**
     * Both are color resource ids, resolved with getColor when texts are colored; indicatorColor
     * below is a literal ARGB value.
     */
    private int normalColor = R.color.gray;
    private int selectedColor = R.color.yellowred;
    // 底部横线的color
    private int indicatorColor = 0xffe5233f;

    private RelativeLayout mainLayout;//最外层布局用来改变tab背景样式
    private LinearLayout tabContainer;//tabview自定义容器
    private OnClickListener clickListener;
    private LinearLayout.LayoutParams tabParams;
    private LinearLayout.LayoutParams textParams;
    private String style;

    public TabView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        tabParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tabParams.weight = 1;
        tabParams.gravity = Gravity.CENTER;
        textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textParams.gravity = Gravity.CENTER;
        inflater = LayoutInflater.from(context);
        View mainView = inflater.inflate(R.layout.view_tab, this);
        mainLayout = mainView.findViewById(R.id.tabMain);
        tabContainer = mainView.findViewById(R.id.tabLayout);
        indicatorPaint.setColor(indicatorColor);//底部横线color
    }

    /**
     * Field initializers run before the constructor body, so initViews can already set this
     * paint's color.
     */
    Paint indicatorPaint = new Paint();
    Rect indicatorRect = new Rect();
    int indicatorBottom = 0;
    int indicatorTop = 0;
    int indicatorLeft = 0;
    private int lastWidth = 0;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selectedView != null && selectedView.getParent() != null) {
            // A changed container width, e.g. after rotation, zeroes itemWidth so the block below
            // recomputes it and restarts the animation.
            if (tabContainer.getWidth() != lastWidth) {
                itemWidth = 0;

            }
            Integer i = (Integer) selectedView.getTag();
            if ((i == null ? 0 : i) == selected) {
                // Computed once from the first drawn height, so the underline covers the bottom
                // 2.5 dp of the view.
                if (indicatorBottom == 0) {
                    indicatorBottom = getHeight();
                    indicatorTop = indicatorBottom - CommonUtils.dpToPx(context, 2.5);
                }
                if (itemWidth == 0) {
                    // Each tab has weight 1, so the container width is split evenly: 600 px over 3
                    // tabs gives 200.
                    itemWidth = tabContainer.getWidth() / tabContainer.getChildCount();
                    startIndicatorAnimation();
                }
                canvas.save();//画被选中的tab下面的顶线
                indicatorRect.left = indicatorLeft;
                indicatorRect.top = indicatorTop;
                indicatorRect.right = indicatorLeft + itemWidth;
                indicatorRect.bottom = indicatorBottom;
                canvas.drawRect(indicatorRect, indicatorPaint);
                canvas.restore();
            }

            lastWidth = tabContainer.getWidth();
        }
    }

    public void setNeedMenuPosition(int position) {
        this.menuPosition = position;
    }

    public void setTabText(int position, String text) {
        // Positions past the end are ignored; tabTexts is null until setData runs.
        if (position < tabTexts.length) {
            tabTexts[position].setText(text);
        }
    }

    /**
     * Read style and the colors at creation, so applyTabStyle or applyBackgroundStyle must be
     * called first. Tabs are appended, so earlier ones stay unless clearTabs is called.
     */
    public void setData(String[] tabNames) {
        itemWidth = 0;
        if (tabNames != null && tabNames.length > 0) {
            if (StringUtil.isNotBlank(style) && tabNames.length == 1) {
                indicatorColor = 0xffffff;//没有底部线
                selectedColor = normalColor;//没有选中效果
            }
            this.tabNames = tabNames;
            tabViews = new View[tabNames.length];
            tabTexts = new TextView[tabNames.length];
            for (int i = 0; i < tabNames.length; i++) {
                tabViews[i] = inflater.inflate(R.layout.item_tabview, null);
                tabTexts[i] = tabViews[i].findViewById(R.id.tabText);
                tabTexts[i].setText(tabNames[i]);
                if (i == 0) {
                    tabTexts[i].setTextColor(context.getResources().getColor(selectedColor));
                } else {
                    tabTexts[i].setTextColor(context.getResources().getColor(normalColor));
                }
                // Each text and tab view carries its index as a tag; onClick and dispatchDraw read
                // it back.
                tabTexts[i].setTag(i);
                // A styled bar stretches each text to fill its tab; an unstyled one pads it on
                // both sides by the dp5 dimension instead.
                if (StringUtil.isNotBlank(style)) {
                    tabTexts[i].setLayoutParams(textParams);
                } else {
                    tabTexts[i].setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dp5), 0, context.getResources().getDimensionPixelOffset(R.dimen.dp5), 0);
                }
                tabTexts[i].setGravity(Gravity.CENTER);
                tabViews[i].setTag(i);
                // One LayoutParams instance with weight 1 is shared by every tab, which gives them
                // equal widths.
                tabViews[i].setLayoutParams(tabParams);
                tabViews[i].setOnClickListener(this);
                tabContainer.addView(tabViews[i]);
            }
            // The first tab is selected without animation; dispatchDraw starts the animation once
            // itemWidth is known.
            selectedView = tabTexts[0];
            selected = 0;
        }
    }

    public void resetItemWidth() {
        itemWidth = 0;
    }

    public void clearTabs() {
        tabContainer.removeAllViews();
    }

    public void setMyClickListener(OnClickListener l) {
        clickListener = l;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int position) {
        try {
            // If position is out of range, the next line throws before any field changes, and the
            // catch below only logs it.
            View lastSelected = selectedView;
            selectedView = tabTexts[position];
            selected = position;

            // When no tab was selected before, the underline is left for dispatchDraw to place.
            if (lastSelected != null) {
                startIndicatorAnimation();
            }

            for (int i = 0; i < tabTexts.length; i++) {
                if (position == i) {
                    tabTexts[i].setTextColor(context.getResources().getColor(selectedColor));
                } else {
                    tabTexts[i].setTextColor(context.getResources().getColor(normalColor));
                }
            }

            // The arrow drawable is shown only while the tab at menuPosition is selected, and is
            // removed when another tab is selected.
            if (menuPosition >= 0) {
                if (position == menuPosition) {
                    Drawable drawableRight = context.getResources().getDrawable(R.drawable.tabxiala);
                    // 这一步必须要做,否则不会显示.
                    drawableRight.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.tabxialaWeight), context.getResources().getDimensionPixelOffset(R.dimen.tabxialaHeight));
                    tabTexts[menuPosition].setCompoundDrawables(null, null, drawableRight, null);
                } else {
                    tabTexts[menuPosition].setCompoundDrawables(null, null, null, null);
                }
            }


            invalidate();
        } catch (Exception e) {
            Log.e("iws", "TagView setSelected e:" + e);
        }
    }


    int itemWidth = 0;

    public void startIndicatorAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        int fromTx = indicatorLeft;
        if (itemWidth == 0) {
            itemWidth = tabContainer.getWidth() / tabContainer.getChildCount();

        }
        // The target left edge is the tab index times one tab width: tab 2 with 200 px tabs moves
        // from the current left to 400.
        int toTx = itemWidth * selected;

        // ObjectAnimator derives setTX and getTX from the name "tX", so the property name and
        // these method names must stay in step.
        animator = ObjectAnimator.ofFloat(this, "tX", new float[]{fromTx, toTx});
        // Each move takes 100 ms; a running move is cancelled above, and the new one starts from
        // where the underline stands.
        animator.setDuration(100);
        animator.start();
    }

    float tx;

    public void setTX(float x) {
        tx = x;
        // The float is truncated to whole pixels for the drawn rectangle.
        indicatorLeft = (int) x;
        invalidate();
    }

    public float getTX() {
        return tx;
    }

    @Override
    public void onClick(View view) {
        try {
            if (clickListener != null) {
                // The listener runs before setSelected, so getSelected still returns the previous
                // index inside it.
                clickListener.onClick(view);
            }
            if (tabTexts != null) {
                // A view without a tag throws here; the exception is caught and logged, and the
                // selection stays as it was.
                int tag = Integer.parseInt(view.getTag().toString());
                setSelected(tag);
            }
        } catch (Exception e) {
            Log.e("iws", "TabView click er:" + e);
        }
    }

    public void setTabBackground(int resId) {
        mainLayout.setBackgroundResource(resId);
    }

    /**
     * Stores the style, which setData reads, and sets the layout background and the normal,
     * selected and underline colors for five named styles; an unknown name keeps the previous
     * colors but is still stored.
     */
    public void applyTabStyle(String style) {
        this.style = style;
        if ("trendchart".equals(style)) {//走势界面
            mainLayout.setBackgroundResource(R.color.alpha);

            normalColor = R.color.color_gray_898989;
            selectedColor = R.color.yellowred;

            indicatorColor = 0xffe5233f;
        } else if ("chartKuai3".equals(style)) {
            mainLayout.setBackgroundResource(R.color.alpha);

            normalColor = R.color.lightGreen;
            selectedColor = R.color.chartBgRed;

            indicatorColor = 0xffe5233f;
        } else if ("chartKlpk3".equals(style)) {
            mainLayout.setBackgroundResource(R.color.alpha);

            normalColor = R.color.lightGray_03;
            selectedColor = R.color.chartKlpk3Yellow;
            indicatorColor = 0xfff7c526;
        } else if ("saishifenxi".equals(style)) {//赛事分析
            mainLayout.setBackgroundResource(R.drawable.tabbg_ssfx);

            normalColor = R.color.color_balck_404141;
            selectedColor = R.color.yellowred;

            indicatorColor = 0xffe5233f;
        } else if ("hall_index".equals(style)) {//投注大厅
            mainLayout.setBackgroundResource(R.color.alpha);
            normalColor = R.color.color_gray_898989;
            selectedColor = R.color.yellowred;
            indicatorColor = 0xffe5233f;
        }
        indicatorPaint.setColor(indicatorColor);
    }

    /**
     * Works like applyTabStyle for three styles, but with drawable backgrounds; an unknown name
     * again changes only the stored style.
     */
    public void applyBackgroundStyle(String style) {
        this.style = style;
        if ("trendchart".equals(style)) {
            mainLayout.setBackgroundResource(R.drawable.tabbg2);

            normalColor = R.color.color_gray_898989;
            selectedColor = R.color.yellowred;

            indicatorColor = 0xffe5233f;
        } else if ("chartKuai3".equals(style)) {
            mainLayout.setBackgroundResource(R.drawable.tabbg_kuai3);

            normalColor = R.color.lightGreen;
            selectedColor = R.color.chartBgRed;

            indicatorColor = 0xffe5233f;
        } else if ("chartKlpk3".equals(style)) {
            mainLayout.setBackgroundResource(R.drawable.tabbg_klpk3);

            normalColor = R.color.lightGray_03;
            selectedColor = R.color.chartKlpk3Yellow;

            indicatorColor = 0xfff7c526;
        }
        indicatorPaint.setColor(indicatorColor);
    }
}
