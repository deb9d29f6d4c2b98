/*
 * Vertical ScrollView that stops intercepting a gesture once its sideways travel exceeds its
 * vertical travel. It forwards every scroll position change to an optional NumbersCallback.
 */
package cai88.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import cai88.listener.NumbersCallback;

public class VerticalScrollView extends ScrollView {

    private NumbersCallback scrollListener;
	private float totalDx;
	private float totalDy;
	private float lastX;
	private float lastY;

	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Mostly horizontal drags are not intercepted so children can handle them.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		final int act = event.getAction();
		float x = event.getX();
		float y = event.getY();

		switch (act) {
		case MotionEvent.ACTION_DOWN: {
			totalDy = 0;
			totalDx = 0;
			lastX = x;
			lastY = y;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// Travel is summed as absolute steps since ACTION_DOWN. Moves of (+10,+3) then (-5,+4)
			// total dx 15 and dy 7, so the gesture is left to the children; gestures that are
			// mostly vertical fall through to the normal ScrollView check.
			totalDx += Math.abs(x - lastX);
			totalDy += Math.abs(y - lastY);
			lastX = x;
			lastY = y;
			if (totalDx > totalDy) {
				return false;
			}
			break;
		}
		}

		return super.onInterceptTouchEvent(event);
	}
	
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The callback receives the new and old scroll offsets after the base class has handled
		// them.
		if (scrollListener != null)
			scrollListener.onScrollChanged(l, t, oldl, oldt);
	}

	public void setOnScrollChangedListener(NumbersCallback l) {
		this.scrollListener = l;
	}
}
