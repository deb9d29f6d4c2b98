/*
 * Fits SsqTrendActivity to the dlt game by supplying its name, its code, four tab titles and the
 * four matching fragments.
 */
package cn.pririrex.www.activities;

import android.support.v4.app.Fragment;

import cn.pririrex.www.fragments.DltTrendResultFragment;
import cn.pririrex.www.fragments.SsqTrendHistoryFragment;
import cn.pririrex.www.fragments.TrendDltBlueFragment;
import cn.pririrex.www.fragments.TrendDltRedFragment;

import java.util.ArrayList;

public class DltTrendActivity extends SsqTrendActivity {

    /**
     * The titles pair with createFragments by position, so the two lists must keep the same length
     * and order.
     */
    private static final String[] tabTitles = new String[]{"开奖", "红球", "后区", "历史"};

    @Override
    protected String getGameName() {
        return "大乐透";
    }

    @Override
    public String getGameCode() {
        return "dlt";
    }

    @Override
    protected String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    protected ArrayList<Fragment> createFragments() {
        final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new DltTrendResultFragment());
        fragments.add(new TrendDltRedFragment());
        fragments.add(new TrendDltBlueFragment());
        // The history tab uses the Ssq history fragment.
        fragments.add(new SsqTrendHistoryFragment());
        return fragments;
    }
}
