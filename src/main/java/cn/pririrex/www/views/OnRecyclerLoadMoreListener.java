/*
 * Scroll listener whose askedAt field, the only state kept between scroll events, remembers the
 * item count of the last request. Layouts other than LinearLayoutManager are ignored.
 */
package cn.pririrex.www.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore() when a list with a LinearLayoutManager is scrolled down to its last row, the moment
 * to load the next page: once per list length, again only after the list has grown or the last
 * row has left the screen.
 */
public abstract class OnRecyclerLoadMoreListener extends RecyclerView.OnScrollListener {
    /**
     * -1 means no request has been made for the current end of the list.
     */
    private int askedAt = -1;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() < manager.getItemCount() - 1) {
            askedAt = -1;
        } else if (dy > 0 && askedAt != manager.getItemCount()) {
            askedAt = manager.getItemCount();
            onLoadMore();
        }
    }
}
