/*
 * Sets up TrendBaseActivity for the "qxc" game with nine tabs: a results page, seven per-digit
 * trend pages and a history page. It overrides loadTrendData to fetch a TrendQxcInfo on an IO
 * thread and handle it on the main thread, so onInfoLoaded has nothing to do. On success the data
 * is put on the activity's intent as the "bundle" extra. The first and last fragments are then
 * asked to refresh, and each middle fragment gets the info.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.net.ApiClientManager;

import cn.pririrex.www.entities.TrendQxcInfo;
import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.fragments.RecyclerViewBaseFragment;
import cn.pririrex.www.fragments.SsqTrendHistoryFragment;
import cn.pririrex.www.fragments.SsqTrendResultFragment;
import cn.pririrex.www.fragments.TrendQxcRedFragment;
import cn.pririrex.www.fragments.TrendQxcResultFragment;
import cn.pririrex.www.utils.CommonHelper;

import com.app.vipc.R;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QxcTrendActivity extends TrendBaseActivity {
    private static final String[] tabTitles = {"开奖", "一位", "二位", "三位", "四位", "五位", "六位", "七位", "历史"};

    @Override
    protected String getGameCode() {
        return "qxc";
    }

    @Override
    protected String getGameName() {
        return "七星彩";
    }

    @Override
    protected ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> viewList = new ArrayList<>();
        Fragment firstFragment = new TrendQxcResultFragment();
        viewList.add(firstFragment);
        // Seven pages, one per digit position, matching the titles between the first and last tab.
        // All start with type 0; each page's position is given later by the "type" value written
        // in onNext.
        for (int i = 0; i < 7; i++) {
            TrendQxcRedFragment trendRedFragment = new TrendQxcRedFragment();
            trendRedFragment.setTrendType(0);
            viewList.add(trendRedFragment);
        }
        Fragment lastFragment = new SsqTrendHistoryFragment();
        viewList.add(lastFragment);
        return viewList;
    }

    @Override
    protected void onInfoLoaded(String issue, TrendSsqInfo trendInfo) {
    }

    @Override
    protected void loadTrendData(final String issue) {
        ApiClientManager.getInstance().getDfService().getQxcTrend(getGameCode(), issue)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TrendQxcInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Set when the request starts and cleared in onNext.
                        isLoading = true;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        CommonHelper.handleHttpError(e);
                    }

                    @Override
                    public void onNext(TrendQxcInfo trendQxcInfo) {
                        isLoading = false;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("infos", trendQxcInfo);
                        // The same Bundle object is put on the intent again inside the loop below
                        // after its "type" value changes.
                        getIntent().putExtra("bundle", bundle);
                        Fragment firstFragment = fragments.get(0);
                        // The first page is refreshed only when it is an SsqTrendResultFragment.
                        if (firstFragment instanceof SsqTrendResultFragment)
                            ((RecyclerViewBaseFragment) firstFragment).onRefreshRequest(issue);
                        Fragment lastFragment = fragments.get(fragments.size() - 1);
                        // The history page is refreshed only once it is attached.
                        if (lastFragment instanceof SsqTrendHistoryFragment && lastFragment.isAdded())
                            ((RecyclerViewBaseFragment) lastFragment).onRefreshRequest(issue);
                        // Indexes 1 to size - 2 are the digit pages, and "type" is i - 1, so the
                        // first digit page gets 0 and the seventh gets 6. The bundle is put again
                        // before each setTrendInfo so the intent holds that page's type while the
                        // call runs.
                        for (int i = 1; i < fragments.size() - 1; i++) {
                            bundle.putInt("type", i - 1);
                            getIntent().putExtra("bundle", bundle);
                            Fragment fragment = fragments.get(i);
                            if (fragment instanceof TrendQxcRedFragment)
                                ((TrendQxcRedFragment) fragment).setTrendInfo(trendQxcInfo);
                        }
                    }
                });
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
