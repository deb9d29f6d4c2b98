/*
 * Reuses SsqTrendResultFragment's trend screen, only building the adapter from the info's trend
 * list with 6 as second argument.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.SsqTrendResultAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

public class DltTrendResultFragment extends SsqTrendResultFragment{
    @Override
    public SsqTrendResultAdapter createAdapter(TrendSsqInfo info) {
        return new SsqTrendResultAdapter(info.getTrend(),6);
    }
}
