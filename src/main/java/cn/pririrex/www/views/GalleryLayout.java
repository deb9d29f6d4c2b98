/*
 * Lays its children side by side, each one view-width wide, and pages between them by scrolling
 * its own content. All touches go to onTouchEvent and a GestureDetector. Drags scroll within the
 * children's range, flings move one page with wrap-around, and a release without a fling snaps to
 * the nearest page. scrollToScreen starts the Scroller, computeScroll advances it on each redraw,
 * and the screen listener is notified. An optional runnable posted through the Handler advances
 * one page per interval; gestures cancel it and post it again.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class GalleryLayout extends ViewGroup {
    /*Layout into scrolled ,this class need attention that
    * the child view must be work space matched
    * */

    PointF downPoint = new PointF();
    PointF lastTouchPoint = new PointF();
    private Scroller scroller = null;
    private GestureDetector gestureDetector = null;
    /**
     * The page the last scrollToScreen aimed at. It is set as soon as the animation starts.
     */
    private int currentScreenIndex = 0;
    /**
     * Set by onFling and cleared on every ACTION_UP, so a release that ended in a fling does not
     * also snap.
     */
    private boolean flinged = false;
    private OnScrollToScreenListener scrollToScreenListener;
    private OnSingleTouchListener singleTouchListener;

    Runnable autoScrollRunnable = null;
    Handler handler;
    /**
     * Milliseconds between automatic advances. It is 0 after stopAutoScroll, and gestures post the
     * runnable again only when it is at least 500.
     */
    int autoScrollInterval;
    View.OnClickListener clickListener;


    public GalleryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(VISIBLE);
            child.measure(r - l, b - t);
            child.layout(i * getWidth(), 0, (i + 1) * getWidth(), getHeight());
        }
    }

    private void initView(final Context context) {
        scroller = new Scroller(context);
        handler = new Handler();
        gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (singleTouchListener != null)
                    singleTouchListener.onItemTapped(currentScreenIndex);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left. The step is applied only while
                // the current scrollX lies inside 0 to width*(count-1) on the side it moves
                // toward. Any drag cancels the pending automatic advance.
                if ((distanceX > 0 && getScrollX() < getWidth() * (getChildCount() - 1)) || (distanceX < 0 && getScrollX() > 0))
                    scrollBy((int) distanceX, 0);
                handler.removeCallbacks(autoScrollRunnable);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings no faster than the touch slop value are ignored. A positive velocityX
                // goes to the previous page and a negative one to the next, both modulo the child
                // count. From page 0 with 4 children, a rightward fling targets page 3.
                if (getChildCount() == 0 || Math.abs(velocityX) <= ViewConfiguration.get(context).getScaledTouchSlop())
                    return true;
                if (velocityX > 0 && currentScreenIndex >= 0) {
                    flinged = true;
                    scrollToScreen((currentScreenIndex - 1 + getChildCount()) % getChildCount());
                } else if (velocityX < 0 && currentScreenIndex <= getChildCount() - 1) {
                    flinged = true;
                    scrollToScreen((currentScreenIndex + 1 + getChildCount()) % getChildCount());

                }
                handler.removeCallbacks(autoScrollRunnable);
                if (autoScrollInterval >= 500) {
                    handler.postDelayed(autoScrollRunnable, autoScrollInterval);
                }
                return true;
            }
        });
    }


    public void scrollToScreen(int screenIndex) {
        // Focus is cleared only when the focused child is the page being left.
        if (screenIndex != currentScreenIndex && getFocusedChild() != null && getFocusedChild() == getChildAt(currentScreenIndex)) {
            getFocusedChild().clearFocus();
        }

        int deltaX = screenIndex * getWidth() - getScrollX();
        // One millisecond per pixel of travel, except that a jump of at least (count - 1.5) widths
        // is instant. With width 300 and 4 children the cutoff is 750: moving from the last page
        // to the first (900 px) is instant, and one page (300 px) takes 300 ms.
        int duration = Math.abs(deltaX) < getWidth() * (getChildCount() - 1) - getWidth() / 2 ? Math.abs(deltaX) * 1 : 0;
        scroller.startScroll(getScrollX(), 0, deltaX, 0, duration);
        invalidate();
        currentScreenIndex = screenIndex;
        if (scrollToScreenListener != null) {
            // The last page is reported as 0. With 4 children, pages 3 and 0 both report 0.
            if (currentScreenIndex == getChildCount() - 1) {
                scrollToScreenListener.onScreenChanged(0);
            } else {
                scrollToScreenListener.onScreenChanged(currentScreenIndex);
            }
        }

    }

    @Override
    public void computeScroll() {
        // Runs during drawing. While the scroller is active it moves the content and requests
        // another frame, which drives the animation started in scrollToScreen.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        gestureDetector.onTouchEvent(event);
        lastTouchPoint.x = event.getX();
        lastTouchPoint.y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);

        }


        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (!flinged) {
                snapToNearestScreen();
                handler.removeCallbacks(autoScrollRunnable);
                if (autoScrollInterval >= 500)
                    handler.postDelayed(autoScrollRunnable, autoScrollInterval);
            }
            flinged = false;
        }

        return true;
    }

    private void snapToNearestScreen() {
        // Adding half a width before the integer division rounds to the nearest page. With width
        // 300 and scrollX 440, (440 + 150) / 300 = 1.
        int screenIndex = (getScrollX() + getWidth() / 2) / getWidth();
        scrollToScreen((getScrollX() + getWidth() / 2) / getWidth());
    }


    public void setScrollToScreenCallback(OnScrollToScreenListener callback) {
        scrollToScreenListener = callback;

    }

    /**
     * Intervals of 500 ms or less become 500. Removing the runnable before posting it leaves a
     * single pending advance.
     */
    public void startAutoScroll(int intervalTime) {
        if (intervalTime > 500)
            autoScrollInterval = intervalTime;
        else
            autoScrollInterval = 500;
        // The runnable is created only once. Each call posts it again with the current interval.
        if (autoScrollRunnable == null) {
            autoScrollRunnable = new Runnable() {
                @Override
                public void run() {
                    // Each run advances one page modulo the child count and posts itself again, so
                    // it repeats until it is removed.
                    scrollToScreen((currentScreenIndex + 1) % getChildCount());
                    handler.postDelayed(autoScrollRunnable, autoScrollInterval);
                }
            };
        }
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, autoScrollInterval);

    }

    public void stopAutoScroll() {
        // A zero interval also stops gestures from posting the runnable again, because they
        // require at least 500.
        handler.removeCallbacks(autoScrollRunnable);
        autoScrollInterval = 0;

    }

    public int getCurrentScreenIndex() {
        return currentScreenIndex;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means children get no touches; taps reach the single-touch
        // listener through the gesture detector instead.
        return true;
    }

    /**
     * Passes the given index, not the current page, to the listener.
     */
    public void notifySingleTap(int currentScreenIndex) {
        if (singleTouchListener != null)
            singleTouchListener.onItemTapped(currentScreenIndex);
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        this.singleTouchListener = listener;
    }

    interface OnScrollToScreenListener {
        void onScreenChanged(int currentIndex);
    }
    public interface OnSingleTouchListener {
        void onItemTapped(int currentIndex);
    }
}
