/*
 * Sets up TrendBaseActivity for the "qlc" game with a game name, three tab titles, a fragment list
 * in the same order as those tabs, and the help text shared with the ssq screens. When trend data
 * loads, only the second fragment, the red-ball trend page, receives it, and only once that
 * fragment is attached.
 */
package cn.pririrex.www.activities;

import android.support.v4.app.Fragment;

import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.fragments.QlcTrendResultFragment;
import cn.pririrex.www.fragments.SsqTrendHistoryFragment;
import cn.pririrex.www.fragments.TrendBaseFragment;
import cn.pririrex.www.fragments.TrendQlcRedFragment;

import com.app.vipc.R;

import java.util.ArrayList;

public class QlcTrendActivity extends TrendBaseActivity {

    private static final String[] tabTitles = {"开奖", "走势", "历史"};

    @Override
    protected String getGameCode() {
        return "qlc";
    }

    @Override
    protected String getGameName() {
        return "七乐彩";
    }

    @Override
    protected ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> viewList = new ArrayList<>();
        Fragment firstFragment = new QlcTrendResultFragment();
        viewList.add(firstFragment);
        Fragment trendRedFragment = new TrendQlcRedFragment();
        viewList.add(trendRedFragment);
        // The history tab reuses the ssq history fragment.
        Fragment lastFragment = new SsqTrendHistoryFragment();
        viewList.add(lastFragment);
        return viewList;
    }

    @Override
    protected void onInfoLoaded(String issue, TrendSsqInfo trendInfo) {
        // Index 1 is the second tab, the trend page. The cast requires the fragment there to be a
        // TrendBaseFragment.
        TrendBaseFragment tf = (TrendBaseFragment) fragments.get(1);
        if (tf != null && tf.isAdded()) tf.setTrendInfo(trendInfo);
    }

    @Override
    protected String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    protected String getHelpText() {
        return getResources().getString(R.string.trendSsqHelp);
    }
}
