// Stands in for StickyItemDecoration (com.oubowu, not served): the container laid over a RecyclerView that holds the
// pinned header view. StickyItemDecoration shows it, pushes it up and tells the data callback which item it stands for.
package com.oubowu.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeadContainer extends FrameLayout {
    private DataCallback mDataCallback;
    private int mDataPosition = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.mDataCallback = dataCallback;
    }

    void onDataChange(int position) {
        if (position != mDataPosition && mDataCallback != null) {
            mDataCallback.onDataChange(position);
        }
        mDataPosition = position;
    }

    void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    public interface DataCallback {
        void onDataChange(int pos);
    }
}
