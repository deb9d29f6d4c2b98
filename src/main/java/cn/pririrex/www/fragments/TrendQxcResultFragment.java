/*
 * Feeds the parent's SsqTrendResultAdapter by copying the issue, numbers and distance of each
 * TrendQxcInfo entity into a TrendSsqInfo.TrendEntity. Nothing is fetched; the data comes from the
 * activity's "bundle" extra under "infos", and both must be present.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.SsqTrendResultAdapter;
import cn.pririrex.www.entities.TrendQxcInfo;
import cn.pririrex.www.entities.TrendSsqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 七星彩 draw tab: the issue and the seven digits of each draw, newest first, all in one colour.
 */
public class TrendQxcResultFragment extends SsqTrendResultFragment {

    @Override
    public void loadData(boolean firstPage) {
        Bundle bundle = getActivity().getIntent().getBundleExtra("bundle");
        TrendQxcInfo trendQxcInfo = bundle.getParcelable("infos");
        List<TrendSsqInfo.TrendEntity> entities = new ArrayList<>();
        for (TrendQxcInfo.TrendEntity trend : trendQxcInfo.getTrend()) {
            TrendSsqInfo.TrendEntity entity = new TrendSsqInfo.TrendEntity();
            entity.setIssue(trend.getIssue());
            entity.setNumbers(trend.getNumbers());
            entity.setDistance(trend.getDistance());
            // Inserting at index 0 reverses the given order: issues A, B, C become C, B, A.
            entities.add(0, entity);
        }
        // A new adapter on each call replaces the previous list rather than appending to it.
        recyclerView.setAdapter(new SsqTrendResultAdapter(entities, 0));
        // The pull-to-refresh ends at once because the data is already at hand.
        swipeRefreshLayout.setRefreshing(false);
    }
}
