package cn.pririrex.www.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls a() when a list with a LinearLayoutManager is scrolled down to its last row, the moment
 * to load the next page.
 */
public abstract class OnRecyclerLoadMoreListener extends RecyclerView.OnScrollListener {

    public abstract void a();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy > 0 && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            a();
        }
    }
}
