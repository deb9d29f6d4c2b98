/*
 * A horizontal scroll view that passes each scroll change, after the superclass has handled it, to
 * one optional NumbersCallback.
 */
package cai88.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import cai88.listener.NumbersCallback;

public class HorizontalScrollView4Cai88 extends HorizontalScrollView {
    private NumbersCallback scrollListener;

    public HorizontalScrollView4Cai88(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollView4Cai88(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(x, y, oldX, oldY);
        }
    }

    /**
     * Replaces any earlier listener; null stops the forwarding.
     */
    public void setOnScrollChangedListener(NumbersCallback listener) {
        this.scrollListener = listener;
    }
}
