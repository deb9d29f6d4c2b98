/*
 * Draws one extra header view, made by the listener, over the top of an ExpandableListView and
 * keeps it in step with scrolling. onMeasure sizes the header. After each layout and scroll,
 * refreshHeader positions and fills it, and dispatchDraw then paints it over the rows. headerGroup
 * links these steps: -1 means no header is drawn or touched; otherwise it is the group shown in
 * the header. Touches that land on the header are consumed before they reach the list.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the group at the top pinned over the list; the
 * next group's header pushes it up. The listener makes the header view and fills it for a group.
 * A tap on the pinned header acts as a tap on its group when setGroupClickListener allows it.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        View createHeaderView();

        void updateHeader(View headerView, int groupPosition);
    }

    private OnHeaderUpdateListener headerUpdateListener;
    private OnGroupClickListener groupClickListener;
    private boolean clickHeader;
    private View headerView;
    private int headerWidth;
    private int headerHeight;
    /**
     * Stays -1 until refreshHeader finds a group at the top, and returns to -1 whenever there is
     * no header, adapter or row.
     */
    private int headerGroup = -1;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list listens to its own scrolling so that refreshHeader runs on each scroll. Setting
        // another OnScrollListener replaces this one.
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        headerView = listener == null ? null : listener.createHeaderView();
        // Resetting headerGroup hides the new header until the next layout calls refreshHeader.
        headerGroup = -1;
        requestLayout();
    }

    /** The group click listener, also for taps on the pinned header when clickHeader is true. */
    public void setGroupClickListener(OnGroupClickListener listener, boolean clickHeader) {
        groupClickListener = listener;
        this.clickHeader = clickHeader;
        setOnGroupClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is not a child, so it is measured here with the list's own specs to give
            // refreshHeader its width and height.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null && headerGroup >= 0) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /** Fills the header for the group at the top and moves it up when the next group reaches it. */
    public void refreshHeader() {
        if (headerView == null || getExpandableListAdapter() == null || getCount() == 0) {
            headerGroup = -1;
            return;
        }
        int first = getFirstVisiblePosition();
        // The group of the first visible row, whether that row is a group header or a child.
        headerGroup = getPackedPositionGroup(getExpandableListPosition(first));
        if (headerGroup < 0) {
            return;
        }
        int offset = 0;
        View next = getChildAt(1);
        // The header is pushed up only when the second visible row is the next group's header and
        // its top is within headerHeight. For example, headerHeight 60 and a next top of 40 give
        // offset -20, which lifts the header by 20 pixels.
        if (next != null && getPackedPositionGroup(getExpandableListPosition(first + 1)) == headerGroup + 1
                && getPackedPositionType(getExpandableListPosition(first + 1)) == PACKED_POSITION_TYPE_GROUP
                && next.getTop() < headerHeight) {
            offset = next.getTop() - headerHeight;
        }
        headerView.layout(0, offset, headerWidth, headerHeight + offset);
        headerUpdateListener.updateHeader(headerView, headerGroup);
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (clickHeader && headerView != null && headerGroup >= 0 && ev.getY() <= headerView.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // A listener that returns true handles the tap itself. Otherwise the group
                // toggles, and collapsing also selects that group so the list moves to it.
                if (groupClickListener == null || !groupClickListener.onGroupClick(this, headerView, headerGroup, headerGroup)) {
                    if (isGroupExpanded(headerGroup)) {
                        collapseGroup(headerGroup);
                        setSelectedGroup(headerGroup);
                    } else {
                        expandGroup(headerGroup);
                    }
                }
            }
            // Every event over the header is consumed, including downs and moves, so rows under it
            // get no touches while clickHeader is true.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        refreshHeader();
    }
}
