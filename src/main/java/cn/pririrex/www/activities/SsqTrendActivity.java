package cn.pririrex.www.activities;

import android.support.v4.app.Fragment;

import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.fragments.TrendBaseFragment;

import com.app.vipc.R;

/**
 * Trend screen of the red/blue games (DltTrendActivity): every trend tab that is showing gets
 * the loaded trend.
 */
public abstract class SsqTrendActivity extends TrendBaseActivity {

    @Override
    protected void onInfoLoaded(String issue, TrendSsqInfo trendInfo) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof TrendBaseFragment && fragment.isAdded())
                ((TrendBaseFragment) fragment).setTrendInfo(trendInfo);
        }
    }

    @Override
    protected String getHelpText() {
        return getResources().getString(R.string.trendSsqHelp);
    }
}
