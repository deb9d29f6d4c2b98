/*
 * Supplies the load-more footer's layout and the ids of its three child views. The adapter
 * library's LoadMoreView shows one of them by state: loading, failed or no more data.
 */
package cn.pririrex.www.manager;

import com.app.vipc.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The lists' load-more footer: loading, failed or nothing more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The three ids below must name views inside this layout.
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
