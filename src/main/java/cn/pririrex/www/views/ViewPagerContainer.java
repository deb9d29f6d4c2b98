/*
 * Wraps a ViewPager and decides, touch by touch, whether its own parent may take the gesture. It
 * never intercepts for itself. On down it blocks the parent. On move it lets the parent intercept
 * only when the pager is at an end and the finger is still or pulling past that end. Up and cancel
 * lift the block.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ViewPagerContainer extends RelativeLayout{

    ViewPager viewPager;
    public ViewPagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                Log.i("touch","down");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("touch","move");
                // Compares the current x with downX. With no horizontal change, being on the first
                // or last page releases the parent. A finger left of downX releases it only on the
                // last page, and one to the right only on the first page. In every other case the
                // block set on down stays.
                if(downX == ev.getX()){
                    if(viewPager.getCurrentItem() == 0 || viewPager.getCurrentItem() == viewPager.getAdapter().getCount()-1){
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                }
                if(downX > ev.getX()){
                    if(viewPager.getCurrentItem() == viewPager.getAdapter().getCount()-1){
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                }
                if(downX < ev.getX()){
                    if(viewPager.getCurrentItem() == 0){
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                Log.i("touch","up");
                break;
        }
        return false;
    }

    /**
     * X of the latest ACTION_DOWN, the reference for every move.
     */
    float downX;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The pager is taken from index 1, so the inflated layout must put it second.
        viewPager = (ViewPager)getChildAt(1);
    }
}
