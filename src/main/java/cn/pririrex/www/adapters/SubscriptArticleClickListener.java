/*
 * Click listener that forwards a tap to MySubscriptArticlesRecyclerViewAdapter.onArticleClick,
 * passing the position and AQuery fixed when the listener was built plus the clicked view.
 */
package cn.pririrex.www.adapters;

import android.view.View;

final class SubscriptArticleClickListener implements View.OnClickListener {

    private final MySubscriptArticlesRecyclerViewAdapter adapter;
    /**
     * The position is captured at creation, so if the adapter's data shifts before a click, this
     * stored value is reported rather than the row's current position; only a fresh listener from
     * create picks up a new one.
     */
    private final int position;
    private final com.androidquery.AQuery query;

    private SubscriptArticleClickListener(MySubscriptArticlesRecyclerViewAdapter adapter, int position, com.androidquery.AQuery query) {
        this.adapter = adapter;
        this.position = position;
        this.query = query;
    }

    public static View.OnClickListener create(MySubscriptArticlesRecyclerViewAdapter adapter, int position, com.androidquery.AQuery query) {
        return new SubscriptArticleClickListener(adapter, position, query);
    }

    private static View.OnClickListener createInternal(MySubscriptArticlesRecyclerViewAdapter adapter, int position, com.androidquery.AQuery query) {
        return new SubscriptArticleClickListener(adapter, position, query);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onArticleClick(this.position, this.query, view);
    }
}
