/*
 * Lobby screen with three swipeable tabs (nationwide, local, high frequency), each a
 * LotteryResultBaseFragment. It loads the hall results once per request, converts the response
 * body to an org.json JSONObject with Gson, and passes the same object to every result fragment
 * held by its child fragment manager. Each tab registers this fragment as its pull-to-refresh
 * listener, so pulling on any tab reloads all three. The spinners are shown before the request and
 * hidden on failure or after binding.
 */
package cn.pririrex.www.functions.home.lotteryresult;

import app.net.ApiClientManager;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ResultLobbyInfo;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResultLobbyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Cleared after the first successful load and read through isFirstLoad.
     */
    private boolean firstLoad = true;
    private ViewPager viewPager;
    public static final String TAG = "ResultLobbyFragment";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_result_lobby);
        initTabs();
        loadLobbyData();
    }

    public void initTabs() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 3 keeps every one of the three pages alive, so dispatchData and
        // dispatchRefreshing can reach all tabs and not just the visible one.
        viewPager.setOffscreenPageLimit(3);
        FragmentManager mgr = getChildFragmentManager();
        viewPager.setAdapter(new ResultPagerAdapter(mgr));
        final PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) query.id(R.id.indicator).getView();
        tabStrip.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LinearLayout lay = (LinearLayout) tabStrip.getChildAt(0);
                for (int i = 0; i < lay.getChildCount(); i++) {
                    TextView v = (TextView) lay.getChildAt(i);
                    if (i == position) {
                        v.setTextColor(getResources().getColor(R.color.textNewRed));
                        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    } else {
                        v.setTextColor(getResources().getColor(R.color.textBlack));
                        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabStrip.setViewPager(viewPager);

        // onPageSelected does not fire for the starting page, so tab 0 is highlighted by hand
        // after the strip is attached.
        LinearLayout lay = (LinearLayout) tabStrip.getChildAt(0);
        TextView tv = (TextView) lay.getChildAt(0);
        tv.setTextColor(getResources().getColor(R.color.textNewRed));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

    }

    public void loadLobbyData() {
        // The request runs 500 ms later on the UI thread. Spinner and data dispatch reach only the
        // child fragments the manager holds at that moment.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatchRefreshing(true); // Display the refresh icon
                ApiClientManager.getInstance()
                        .getUserService().getHallResults().enqueue(
                        new ResponseCallback<ResultLobbyInfo>() {

                            @Override
                            public void onFailure(Call<ResultLobbyInfo> call, Throwable t) {

                                super.onFailure(call, t);
                                dispatchRefreshing(false);
                            }

                            @Override
                            protected void onSuccess(
                                    Response<ResultLobbyInfo> response) {

                                super.onSuccess(response);
                                // The typed body is re-serialised and parsed so the tabs can read
                                // it by key. A parse failure only prints the stack trace.
                                String json = new Gson()
                                        .toJson(response.body());
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(json);
                                } catch (JSONException e) {

                                    e.printStackTrace();
                                }

                                firstLoad = false; // The first page is loaded
                                dispatchData(jsonObject);
                            }
                        });
            }
        }, 500);

    }

    /**
     * Pushes one shared JSON object to every result tab. Other child fragments are skipped by the
     * type check.
     */
    private void dispatchData(JSONObject jsonObject) {
        FragmentManager mgr = getChildFragmentManager();
        List<Fragment> frs = mgr.getFragments();
        for (Fragment fr : frs) {
            if (fr instanceof LotteryResultBaseFragment) {
                LotteryResultBaseFragment brf = (LotteryResultBaseFragment) fr;
                brf.bindResults(jsonObject);
            }
        }
    }

    /**
     * Shows or hides the refresh spinner on every result tab.
     */
    private void dispatchRefreshing(boolean ref) {
        FragmentManager mgr = getChildFragmentManager();
        List<Fragment> frs = mgr.getFragments();
        for (Fragment fr : frs) {
            if (fr instanceof LotteryResultBaseFragment) {
                LotteryResultBaseFragment brf = (LotteryResultBaseFragment) fr;
                brf.postRefreshing(ref);
            }
        }
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    @Override
    public void onRefresh() {
        loadLobbyData();
    }

    private class ResultPagerAdapter extends FragmentPagerAdapter {

        public ResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            LotteryResultBaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new NationwideLotteryResultFragment();
                    break;
                case 1:
                    fragment = new LocalLotteryResultFragment();
                    break;
                case 2:
                    fragment = new HighFrequencyLotteryFragment();
                    break;

            }
            final LotteryResultBaseFragment brf = fragment;
            // Registering the refresh listener is deferred to a later pass of the UI thread, so it
            // runs after getItem has returned the fragment to the pager.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    brf.setOnRefreshListener(ResultLobbyFragment.this);
                }
            });
            return fragment;
        }

        @Override
        public int getCount() {

            // Must match the cases handled in getItem and getPageTitle.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            String title = null;
            switch (position) {
                case 0:
                    title = MyApplication.context
                            .getString(R.string.NationwideLottery);
                    break;
                case 1:
                    title = MyApplication.context
                            .getString(R.string.LocalLottery);
                    break;
                case 2:
                    title = MyApplication.context
                            .getString(R.string.HighFrequencyLottery);
                    break;
            }

            return title;
        }

    }
}
