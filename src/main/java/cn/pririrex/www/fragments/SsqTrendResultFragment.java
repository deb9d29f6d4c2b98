/*
 * Shows the trend results from the TrendSsqInfo parcel in the activity intent, newest first, in a
 * fixed list with no paging or pull-to-refresh. The refresh spinner is shown briefly as a loading
 * cue around building the adapter.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.SsqTrendResultAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;

import java.util.Collections;

public class SsqTrendResultFragment extends RecyclerViewBaseFragment {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.removeItemDecoration(divider);
        setLoadMoreEnabled(false);
        swipeRefreshLayout.setEnabled(false);
        // Posted so the spinner is set after the layout is attached; calling setRefreshing on an
        // unlaid-out SwipeRefreshLayout may not show it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ssq_trend_result;
    }

    @Override
    public void loadData(boolean firstPage) {
        Bundle bundle = getActivity().getIntent().getBundleExtra("bundle");
        TrendSsqInfo trendSsqInfo = bundle.getParcelable("infos");
        // Reverses the trend list inside the parceled object itself, so the adapter and anything
        // else holding this list see the reversed order.
        Collections.reverse(trendSsqInfo.getTrend());

        recyclerView.setAdapter(createAdapter(trendSsqInfo));
        // Hides the spinner 500 ms after the adapter is set.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 500);
    }

    public SsqTrendResultAdapter createAdapter(TrendSsqInfo trendSsqInfo) {
        return new SsqTrendResultAdapter(trendSsqInfo.getTrend(),3);
    }

    @Override
    public void loadMore(boolean firstPage) {

    }
}
