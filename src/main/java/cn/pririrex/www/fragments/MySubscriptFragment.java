/*
 * Shows one recommended subscription group, built from the parcelable "titleInfo" argument, in a
 * list with no divider, no pull-to-refresh and no paging. Callers push item changes in two ways.
 * setItems replaces the adapter's items, while bindItems merges them. If bindItems runs before the
 * view exists, it writes the merged list onto the argument's titleInfo, the same key loadData
 * later reads.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.MySubscriptRecyclerViewAdapter;
import cn.pririrex.www.entities.SubscribeArticlesInfo;

import com.app.vipc.R;

import java.util.List;

public class MySubscriptFragment extends RecyclerViewBaseFragment {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The base class added its divider in super.initView; removing it here leaves the items
        // without separators.
        recyclerView.removeItemDecoration(divider);
        swipeRefreshLayout.setEnabled(false);
        // Paging is off for good, and loadMore is empty as well.
        setLoadMoreEnabled(false);
        loadData(true);
        swipeRefreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.White));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void loadData(boolean refresh) {
        SubscribeArticlesInfo.RecommendSubTitle titleInfo = getArguments().getParcelable("titleInfo");
        recyclerView.setAdapter(new MySubscriptRecyclerViewAdapter(titleInfo));
    }

    @Override
    public void loadMore(boolean more) {
    }

    public void setItems(List<SubscribeArticlesInfo.RecommendSubItem> items) {
        MySubscriptRecyclerViewAdapter adapter;
        if (this.recyclerView.getAdapter() instanceof MySubscriptRecyclerViewAdapter) {
            adapter = (MySubscriptRecyclerViewAdapter) this.recyclerView.getAdapter();
            adapter.updateItems(items);
            // Setting the same adapter again makes the list drop its current views and bind again
            // from the updated items.
            this.recyclerView.setAdapter(adapter);
        }
    }

    public void bindItems(List<SubscribeArticlesInfo.RecommendSubItem> items) {
        MySubscriptRecyclerViewAdapter adapter;
        // Before initView there is no list or adapter. A throwaway adapter does the merge, and the
        // result is set on the titleInfo read from the arguments.
        if (this.recyclerView == null) {
            SubscribeArticlesInfo.RecommendSubTitle titleInfo = getArguments().getParcelable("titleInfo");
            titleInfo.setList(new MySubscriptRecyclerViewAdapter(titleInfo).mergeItems(items));
        } else if (this.recyclerView.getAdapter() instanceof MySubscriptRecyclerViewAdapter) {
            adapter = (MySubscriptRecyclerViewAdapter) this.recyclerView.getAdapter();
            adapter.mergeItems(items);
            this.recyclerView.setAdapter(adapter);
        }
    }
}
