/*
 * Builds a tabbed trend screen: the subclass supplies the game and its tab fragments, and this
 * class wires them into a ViewPager with sliding tabs. onCreate starts one trend request. When the
 * result arrives on the main thread, it is stored on the activity's intent first, then each
 * attached list fragment is asked to refresh, and only then does the subclass get onInfoLoaded.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import app.net.ApiClientManager;

import cn.pririrex.www.entities.TrendSsqInfo;
import cn.pririrex.www.fragments.RecyclerViewBaseFragment;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.SsqTrendBinding;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Tabbed trend screen of one digit game (activity_ssq_trend): the subclass names the game, its tabs
 * and their fragments. The trend of the last 30 issues is loaded once and handed to the tabs through
 * the intent's "bundle" extra under "infos", as the trend fragments read it.
 */
public abstract class TrendBaseActivity extends BaseActivity {

    /**
     * Built once in onCreate; the pager adapter and the refresh loop both index this same list, so
     * its order must match getTabTitles.
     */
    protected List<Fragment> fragments;
    /**
     * Set to true when a request subscribes, and back to false on its first result or on an error.
     */
    protected boolean isLoading;

    protected abstract String getGameCode();

    protected abstract String getGameName();

    protected abstract ArrayList<Fragment> createFragments();

    protected abstract String[] getTabTitles();

    protected abstract String getHelpText();

    /**
     * Called after every attached fragment has been asked to refresh, with the issue string the
     * request was made for.
     */
    protected abstract void onInfoLoaded(String issue, TrendSsqInfo trendInfo);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SsqTrendBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ssq_trend);
        setTitle(getGameName() + "走势图");
        fragments = createFragments();
        // A limit as large as the tab count keeps every tab's fragment alive, so the refresh loop
        // reaches all tabs that were created.
        binding.circleViewPager.setOffscreenPageLimit(fragments.size());
        binding.circleViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // getTabTitles is read on every call and needs at least as many entries as there
                // are fragments.
                return getTabTitles()[position];
            }
        });
        ((SlidingTabLayout) findViewById(R.id.sliding_tabs)).setViewPager(binding.circleViewPager);
        loadTrendData("30");
    }

    protected void loadTrendData(final String issue) {
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // the intent and the fragments are only touched on the UI thread.
        ApiClientManager.getInstance().getDfService().getSsqTrend(getGameCode(), issue)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TrendSsqInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        isLoading = true;
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        CommonHelper.handleHttpError(e);
                    }

                    @Override
                    public void onNext(TrendSsqInfo trendSsqInfo) {
                        isLoading = false;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("infos", trendSsqInfo);
                        // The bundle must be on the intent before the refresh loop runs, because
                        // the refreshed fragments read the data from there.
                        getIntent().putExtra("bundle", bundle);
                        for (int i = 0; i < fragments.size(); i++) {
                            refreshPosition(i);
                        }
                        onInfoLoaded(issue, trendSsqInfo);
                    }
                });
    }

    /**
     * Fragments that are not RecyclerViewBaseFragment, or are not yet added, are skipped.
     */
    void refreshPosition(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment instanceof RecyclerViewBaseFragment && fragment.isAdded()) {
            refreshFragment((RecyclerViewBaseFragment) fragment);
        }
    }

    void refreshFragment(RecyclerViewBaseFragment fragment) {
        // Always asks for "30", whatever issue string loadTrendData was given.
        fragment.onRefreshRequest("30");
    }
}
