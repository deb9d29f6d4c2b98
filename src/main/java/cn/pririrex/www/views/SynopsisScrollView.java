/*
 * Vertical scroll view that takes a touch stream away from its children only for gestures judged
 * mostly vertical, leaving horizontal swipes to the child views.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SynopsisScrollView extends ScrollView {

    private GestureDetector gestureDetector;

    public SynopsisScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector();
    }

    public SynopsisScrollView(Context context) {
        super(context);
        initGestureDetector();
    }

    public SynopsisScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new ScrollGestureListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both checks must agree, and super runs first, so the detector is skipped whenever the
        // scroll view's own intercept logic declines the event.
        return ((super.onInterceptTouchEvent(ev)) && gestureDetector.onTouchEvent(ev));
    }


    private class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // Ties count as vertical; distances of 10 and 10 return true.
            return Math.abs(distanceY) >= Math.abs(distanceX);
        }
    }

}
