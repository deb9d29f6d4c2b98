/*
 * Wraps SwipeRefreshLayout so that one listener gets both a pull-down refresh and a load-more
 * request when a RecyclerView child reaches its bottom. The loadingMore flag is the gate between
 * them. The scroll listener sets it before calling onLoadMore, and only finishLoadmore clears it.
 * Callers must therefore call finishLoadmore after each load, or no further load-more will fire.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pull-to-refresh layout that also asks for more when its list is scrolled to the end: pull
 * down calls onRefresh, reaching the last row calls onLoadMore (once, until finishLoadmore).
 * Either gesture can be turned off.
 */
public class MySHSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private OnRefreshListener listener;
    private boolean loadmoreEnabled = true;
    private boolean loadingMore;

    public MySHSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(final OnRefreshListener listener) {
        this.listener = listener;
        // The platform listener forwards only refresh. Load-more comes from the scroll listener
        // added in onViewAdded, which reads the listener field.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a direct RecyclerView child gets the scroll hook. The listener field is read at
        // scroll time, so setListener may come before or after the child is added.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 limits this to scrolls toward the end. canScrollVertically(1) being
                    // false means the list can move no further down.
                    if (dy > 0 && loadmoreEnabled && !loadingMore && listener != null
                            && !recyclerView.canScrollVertically(1)) {
                        loadingMore = true;
                        listener.onLoadMore();
                    }
                }
            });
        }
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    public void setRefreshEnable(boolean enable) {
        // Disabling the layout turns off the pull gesture only; load-more is still governed by
        // loadmoreEnabled.
        setEnabled(enable);
    }

    public void setLoadmoreEnable(boolean enable) {
        loadmoreEnabled = enable;
    }
}
