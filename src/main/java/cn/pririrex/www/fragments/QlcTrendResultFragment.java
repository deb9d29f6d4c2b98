/*
 * Reuses the parent's trend result screen and changes only how the adapter is built: the same
 * trend data, with 3 as the adapter's second argument.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.SsqTrendResultAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

public class QlcTrendResultFragment extends SsqTrendResultFragment {

    @Override
    public SsqTrendResultAdapter createAdapter(TrendSsqInfo trendInfo) {
        return new SsqTrendResultAdapter(trendInfo.getTrend(), 3);
    }
}
