/*
 * Gives a ScrollView a rubber-band pull at its edges. When a touch starts with the content at the
 * top or bottom, dragging further moves the single child by half the finger distance, and
 * releasing slides it back. onFinishInflate captures the child and onLayout records its resting
 * bounds. dispatchTouchEvent uses those bounds on every move and release. Each event is still
 * passed on to ScrollView, so normal scrolling continues alongside the offset.
 */
package cn.pririrex.www.views.trendviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ElasticScrollView extends ScrollView {


    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales the finger distance, so a 100 px drag shifts the child by 50 px.
     */
    private static final float RESISTANCE = 0.5f;//阻尼系数
    private static final int ANIMATION_DURATION = 300;//弹回的时间
    private View content;
    /**
     * Child bounds from the latest layout pass. A pull is always measured from here, and a release
     * lays the child back to these bounds.
     */
    private Rect originalRect = new Rect();
    private float downY;//按下时y坐标
    private boolean atTop = false;//是否在最顶部
    private boolean atBottom = false;//是否在最底部
    private boolean pulled = false;//是否已经拉开,用来在必要的时候移动画成回弹动画

    /**
     * With no child, content stays null and dispatchTouchEvent falls back to plain ScrollView
     * handling.
     */
    @Override
    protected void onFinishInflate() {
        //由于继承ScrollView所以只能有一个孩子
        if (getChildCount() > 0)
            content = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Read after super has placed the child, so these bounds are its resting position.
        if (content != null)
            originalRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());//记录原始布局,用来判断是否需要回弹
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content == null)
            return super.dispatchTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Edge state is sampled once here. A gesture that starts mid-scroll is picked up
                // later by the else branch of the move case.
                atTop = isAtTop();//记录状态
                atBottom = isAtBottom();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (pulled) {//发生了拖动就回弹
                    // getTop is read before the child is laid back, so fromY is the pulled top.
                    // When the resting top is 0, the translation runs from the pull distance back
                    // to zero, easing the child home after it has already been relaid.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, content.getTop(), originalRect.top);
                    animation.setDuration(ANIMATION_DURATION);
                    content.startAnimation(animation);
                    content.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                    // Clearing both flags makes the next gesture sample its edge state afresh at
                    // ACTION_DOWN.
                    atTop = atBottom = false;
                    pulled = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (atTop || atBottom) {//mAtTop的时候需要向下拉和向上返回的时候才进行处理.mAtBottom的时候需要向上拉和向下返回的时候才进行处理.
                    // For example, down at y=200 and now at y=260 gives dis=60. At the top, that
                    // lays the child 30 px lower.
                    int dis = (int) (ev.getY() - downY);
                    if ((dis > 0 && atTop) || (dis < 0 && atBottom) || (atBottom && atTop))//atBottom && mAtTop 同时成立的时候说明view比scrollview还小
                    {
                        int pullPlus = (int) (dis * RESISTANCE);

                        content.layout(originalRect.left, originalRect.top + pullPlus, originalRect.right, originalRect.bottom + pullPlus);//这里不应该使用offset,因为offset是基于布局的,而不是基于绘制
                        pulled = true;
                    }
                } else {//什么都没做，就更新当前值.因为一个move周期中可能最后一个才是真正的向上滑动或向下滑动中的一个
                    // Moving the reference point to the current y means that, once an edge is
                    // reached, the pull counts only from there, so the child does not jump by the
                    // distance already scrolled.
                    downY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                }
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否滑到顶部
     */
    private boolean isAtTop() {
        // Also true when the content height is below the view height plus the scroll offset.
        // Content shorter than the view therefore counts as both top and bottom.
        return getScrollY() == 0 || content.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 判断是否滑到底部
     */
    private boolean isAtBottom() {
        // Uses <=, so content that exactly reaches the visible bottom counts: a 1000 px child in
        // an 800 px view scrolled by 200 gives 1000 <= 1000.
        return content.getHeight() <= getHeight() + getScrollY();
    }
}
