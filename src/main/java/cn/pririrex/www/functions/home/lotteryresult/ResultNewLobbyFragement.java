/*
 * Hosts three lottery result tabs (全国, 地方, 高频) in a ViewPager with an indicator, and fills all of
 * them from one hall results request. loadContent inflates the layout, builds the views and
 * registers on EventBus, and onDestroy unregisters. Each request starts from loadLotteryResult for
 * one tab, which drives only that tab's spinner. The parsed JSON is stored in resultJson and
 * handed to every attached tab. The toolbar avatar is set up in initViews, so
 * setToolbarClickListener and the avatar event handler depend on it.
 */
package cn.pririrex.www.functions.home.lotteryresult;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.pririrex.www.callbacks.ToolbarLeftIconClickListener;
import cn.pririrex.www.events.AvatarRefreshEvent;
import cn.pririrex.www.entities.ResultLobbyInfo;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.functions.advertisement.AdBannerHelper;
import cn.pririrex.www.functions.left_side_menu.ToolbarLeftAvatarView;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.views.indicators.RedFgWhiteIconBgIndicator;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResultNewLobbyFragement extends BaseFragment {

    public static String TAG = ResultNewLobbyFragement.class.getSimpleName();

    /**
     * Tab fragments in page order. The same list instance goes to the pager adapter and is walked
     * by dispatchResult, so indexes 0 to 2 here match the titles and the analytics events in
     * onPageSelected.
     */
    List<LotteryResultBaseFragment> fragments = new ArrayList<>();

    private ToolbarLeftAvatarView toolbarAvatar;

    /**
     * Last parsed response, shared by all tabs. It is replaced only when parsing succeeds;
     * otherwise the earlier value, or null before the first success, is what gets dispatched.
     */
    private JSONObject resultJson;

    @Override
    protected void loadContent(Bundle savedInstanceState) {
        super.loadContent(savedInstanceState);
        setContentView(R.layout.fragment_new_result_lobby);
        initViews();
        // Registration comes after initViews, so toolbarAvatar is already set when
        // onEventMainThread can be delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        toolbarAvatar = (ToolbarLeftAvatarView) findViewById(R.id.toolbarAvatar);
        toolbarAvatar.bindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_FOUR);

        LotteryResultBaseFragment nationwideLotteryResultFragment = new NationwideLotteryResultFragment();
        LotteryResultBaseFragment localLotteryResultFragment = new LocalLotteryResultFragment();
        LotteryResultBaseFragment highFrequencyLotteryFragment = new HighFrequencyLotteryFragment();

        List<String> titles = new ArrayList<>();

        fragments.add(nationwideLotteryResultFragment);
        fragments.add(localLotteryResultFragment);
        fragments.add(highFrequencyLotteryFragment);

        titles.add("全国");
        titles.add("地方");
        titles.add("高频");

        ViewPager viewPager = (ViewPager) findViewById(R.id.ViewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Sends one analytics event per tab index; a position outside 0 to 2 sends
                // nothing.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getHostContext(),"v6_lottery_result_tab1");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getHostContext(),"v6_lottery_result_tab2");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getHostContext(),"v6_lottery_result_tab3");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(new ResultPagerAdapter(getChildFragmentManager(), fragments, titles));
        // With three pages, a limit of 3 keeps every tab instantiated, so no tab is destroyed by
        // swiping and each stays reachable by dispatchResult.
        viewPager.setOffscreenPageLimit(3);
        RedFgWhiteIconBgIndicator indicator = (RedFgWhiteIconBgIndicator) findViewById(R.id.indicator);
        indicator.setCustomView(false);
        indicator.setViewPager(viewPager);

        // The first fetch shows only the nationwide tab's spinner, yet its result reaches every
        // added tab.
        loadLotteryResult(nationwideLotteryResultFragment);
        // The refresh listeners are set in a posted runnable, so they are attached after the
        // current message instead of during initViews. Each listener captures its own fragment, so
        // pulling a tab drives that tab's spinner while the result still goes to all tabs.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                for (final LotteryResultBaseFragment lotteryResultBaseFragment : fragments) {
                    lotteryResultBaseFragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            loadLotteryResult(lotteryResultBaseFragment);
                        }
                    });
                }
            }
        });

        // Loads the floating advert for this space key through the inherited query.
        AdBannerHelper.loadAdvert(query, "home-kj-float");

    }

    /**
     * Pager adapter over the shared lists. getItem returns null and getCount returns 0 when the
     * fragment list is null or empty. titles needs at least as many entries as fragments, because
     * getPageTitle reads it without a check.
     */
    private class ResultPagerAdapter extends FragmentPagerAdapter {

        private List<LotteryResultBaseFragment> fragments;
        private List<String> titles;

        private ResultPagerAdapter(FragmentManager fm, List<LotteryResultBaseFragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments != null && fragments.size() > 0) {
                return fragments.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
        }

        @Override
        public
        @Nullable
        CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public void loadLotteryResult(final LotteryResultBaseFragment fragment) {
        // The spinner is turned on before the call is enqueued, and both outcomes turn it off
        // again.
        fragment.postRefreshing(true);

        ApiClientManager.getInstance().getUserService()
                .getHallResults().enqueue(new ResponseCallback<ResultLobbyInfo>() {
                    @Override
                    public void onFailure(Call<ResultLobbyInfo> call, Throwable t) {
                        super.onFailure(call, t);
                        fragment.postRefreshing(false);
                    }

                    @Override
                    protected void onSuccess(Response<ResultLobbyInfo> response) {
                        super.onSuccess(response);
                        fragment.postRefreshing(false);
                        // The typed body is serialized back to JSON with Gson and parsed again
                        // into the JSONObject that bindResults takes. A null body becomes the text
                        // "null", which JSONObject rejects, so resultJson keeps its previous
                        // value.
                        String toJson = new Gson().toJson(response.body());

                        //创建一个JSON对象
                        try {
                            resultJson = new JSONObject(toJson);
                        } catch (JSONException mE) {
                            mE.printStackTrace();
                        }

                        dispatchResult(resultJson);
                    }
                });
    }

    /**
     * 更新数据
     */
    private void dispatchResult(JSONObject object) {
        // Fragments that are not attached are skipped, and every attached tab gets the same
        // JSONObject instance.
        for (LotteryResultBaseFragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragment.bindResults(object);
            }
        }
    }

    /**
     * Must be called after loadContent, because toolbarAvatar is assigned only in initViews.
     */
    public void setToolbarClickListener(ToolbarLeftIconClickListener toolbarClickListener) {
        toolbarAvatar.setToolbarLeftIconClickListener(toolbarClickListener);
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread naming
     * convention; it stops the avatar's first-click hint.
     */
    public void onEventMainThread(AvatarRefreshEvent event) {
        toolbarAvatar.stopFirstClickHint(getContext());
    }
}
