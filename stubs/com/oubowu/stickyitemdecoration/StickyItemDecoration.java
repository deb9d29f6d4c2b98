// Stands in for StickyItemDecoration (com.oubowu, not served): pins the last header item (items of one view type)
// scrolled past the top into a StickyHeadContainer, which the next header pushes up as it arrives.
package com.oubowu.stickyitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer mStickyHeadContainer;
    private final int mStickyHeadType;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyHeadType) {
        this.mStickyHeadContainer = stickyHeadContainer;
        this.mStickyHeadType = stickyHeadType;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = -1;
        for (int i = Math.min(firstPosition, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == mStickyHeadType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            setVisibility(View.INVISIBLE);
            return;
        }
        mStickyHeadContainer.onDataChange(headerPosition);
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > firstPosition && position < adapter.getItemCount() && adapter.getItemViewType(position) == mStickyHeadType) {
                offset = Math.min(0, child.getTop() - mStickyHeadContainer.getHeight());
                break;
            }
        }
        mStickyHeadContainer.scrollChild(offset);
        setVisibility(View.VISIBLE);
    }

    private void setVisibility(int visibility) {
        if (mStickyHeadContainer.getVisibility() != visibility) {
            mStickyHeadContainer.setVisibility(visibility);
        }
    }
}
