/*
 * Shows a three-tab live lobby: a ViewPager of child tab fragments, a toolbar with an avatar and a
 * filter action, and optional advert images. The pager adapter is built in a posted runnable, and
 * that same runnable asks the server which tab to open first and starts a 5-second timer that
 * refreshes scores on the visible tab. onPause and onResume stop and restart that timer. EventBus
 * is registered in onCreate and unregistered in onDestroy, and the onEventMainThread handlers
 * reload the current tab, redraw it or change the page. The floating advert loads only when
 * CheckManager reports no check in progress.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.net.ApiClientManager;
import cn.pririrex.www.callbacks.ToolbarLeftIconClickListener;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.events.AvatarRefreshEvent;
import cn.pririrex.www.events.ChildRefreshEvent;
import cn.pririrex.www.events.HomeRefreshEvent;
import cn.pririrex.www.events.LoginStateEvent;
import cn.pririrex.www.events.PageChangeEvent;
import cn.pririrex.www.functions.MainActivity;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.database.DatabaseActivity;
import cn.pririrex.www.functions.image_browser.PhotoView;
import cn.pririrex.www.functions.left_side_menu.ToolbarLeftAvatarView;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.views.indicators.RedFgWhiteIconBgIndicator;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentLiveLobbyBinding;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LiveLobbyFragment extends BaseFragment {

    public static final String TAG = "LiveLobbyFragment";

    private FragmentLiveLobbyBinding binding;
    /**
     * Tab strip bound to viewPager only after the adapter has been set in setupViewPager.
     */
    private RedFgWhiteIconBgIndicator indicator;
    private ViewPager viewPager;

    /**
     * Created inside the runnable posted by setupViewPager, so it stays null until that runs;
     * onResume and onPause check for null.
     */
    private Handler refreshHandler;
    private Runnable refreshRunnable;

    private ToolbarLeftAvatarView toolbarAvatar;
    /**
     * First item of the menu_filter toolbar menu; onPageSelected shows it only on page 1.
     */
    private MenuItem filterMenuItem;
    /**
     * Shown only while page 0 is selected or when the start-tab request fails; tapping it opens
     * DatabaseActivity.
     */
    private ImageView advertImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the onEventMainThread handlers below; it is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_lobby, container, false);
        setContentView(binding.getRoot());
        // setupToolbar's result is used only to reach its menu, whose first item is kept so page
        // changes can show or hide it.
        filterMenuItem = setupToolbar("", new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean handled = false;
                switch (item.getItemId()) {
                    case R.id.action_right1:
                        // The filter screen is opened by whichever child tab is selected, so the
                        // adapter must already be set when the item is tapped.
                        getCurrentChildFragment().openFilterActivity();
                        handled = true;
                        break;
                }
                return handled;
            }
        }, R.menu.menu_filter).getMenu().getItem(0);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        advertImage = (ImageView) findViewById(R.id.advertIv);
        advertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DatabaseActivity.class);
                startActivity(intent);
            }
        });
        indicator = (RedFgWhiteIconBgIndicator) findViewById(R.id.indicator);
        toolbarAvatar = (ToolbarLeftAvatarView) findViewById(R.id.toolbarAvatar);
        // Binds the avatar to the TOOLBAR_AVATAR_THREE message-center slot; onDestroy unbinds the
        // same key.
        toolbarAvatar.bindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_THREE);
        setupViewPager();
        // The floating advert is skipped entirely while the app is under check, so datiIv keeps
        // its layout visibility.
        if (!CheckManager.getInstance().isUnderCheck(getContext())) {
            loadFloatAdvert();
        }
    }

    /**
     * 5000 ms, used for the first delay and for every repost of refreshRunnable.
     */
    private long getRefreshInterval() {
        return 5000;
    }


    /**
     * Called by refreshRunnable on each tick; it updates scores only on the selected child, and
     * only while that child is attached.
     */
    @Override
    public void onRefresh() {
        LiveLobbyChildTabFragment f = getCurrentChildFragment();
        if (f != null && f.isAdded()) {
            f.updateScores();
        }
    }

    public void reloadCurrentTab() {
        // The adapter is set only once the posted runnable in setupViewPager has run, so earlier
        // calls do nothing.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        getCurrentChildFragment().loadData(true);
    }

    /**
     * Casts the adapter and returns the cached child at the current index; callers need the
     * adapter already set.
     */
    private LiveLobbyChildTabFragment getCurrentChildFragment() {
        return (LiveLobbyChildTabFragment) ((LiveLobbyPagerAdapter) viewPager.getAdapter()).getItemAt(viewPager.getCurrentItem());
    }


    public void setupViewPager() {
        // Posting defers setup until the pager is attached, and the guard below makes repeated
        // calls no-ops once an adapter exists or when the fragment is no longer added.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (viewPager.getAdapter() != null || !isAdded()) {
                    return;
                }
                final List<String> tabTitles = getTabTitles();
                // The limit equals the tab count (3), so every child fragment stays alive off
                // screen and getItemAt can return any of them.
                viewPager.setOffscreenPageLimit(tabTitles.size());
                viewPager.setAdapter(new LiveLobbyPagerAdapter(getChildFragmentManager(),
                        tabTitles, createTabFragments()));
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Page 1 shows the filter action and page 0 shows the advert; page 2 shows
                        // neither.
                        filterMenuItem.setVisible(position == 1);
                        advertImage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                        switch (position) {
                            case 0:
                                MobclickAgent.onEvent(getContext(), "v6_live_list_hot");
                                break;
                            case 1:
                                MobclickAgent.onEvent(getContext(), "v6_live_list_football");
                                break;
                            case 2:
                                MobclickAgent.onEvent(getContext(), "v6_live_list_basketball");
                                break;
                        }
                        // A newly selected child loads if shown and then refreshes its scores at
                        // once, so the first update does not wait for the next 5-second tick.
                        if (getCurrentChildFragment().isAdded()) {
                            getCurrentChildFragment().loadIfShown(true);
                            switch (position) {
                                default: {
                                    getCurrentChildFragment().updateScores();
                                    break;
                                }

                            }
                        }
                        // The event goes out only while MainActivity's current tab is the live
                        // tab; this class's own handler applies a position only when the live tab
                        // is not current.
                        if (MainActivity.currentTab == MainActivity.TAB_LIVE) {
                            EventBus.getDefault().post(new PageChangeEvent(position));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                indicator.setCustomView(true);
                // Called after setAdapter so the indicator can read the three page titles.
                indicator.setViewPager(viewPager);
                //请求服务端指定的起始页面
                ApiClientManager.getInstance().getArsService()
                        .getStartTab(CommonUtils.getDeviceId2(getActivity()))
                        .enqueue(new ResponseCallback<JsonObject>() {
                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // On a network failure the pager falls back to the default page
                                // and the advert is shown.
                                viewPager.setCurrentItem(PageChangeEvent.DEFAULT_POSITION);
                                advertImage.setVisibility(View.VISIBLE);
                            }

                            @Override
                            protected void onError(Response<JsonObject> response) {
                                viewPager.setCurrentItem(PageChangeEvent.DEFAULT_POSITION);
                                advertImage.setVisibility(View.VISIBLE);
                            }

                            @Override
                            protected void onSuccess(Response<JsonObject> response) {
                                // The tag maps to a page: "football" gives 1, "basketball" gives
                                // 2, and any other tag gives 0. If "tag" is missing or the body
                                // cannot be parsed, the exception is caught and the default
                                // position is kept.
                                int currentPos = PageChangeEvent.DEFAULT_POSITION;//default value.
                                try {
                                    String tag = new JSONObject(response.body().toString()).getString("tag");
                                    if ("football".equals(tag)) {
                                        currentPos = 1;
                                    } else if ("basketball".equals(tag)) {
                                        currentPos = 2;
                                    } else {
                                        currentPos = 0;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                viewPager.setCurrentItem(currentPos);
                                // Matches onPageSelected: the advert is visible only when page 0
                                // is chosen.
                                advertImage.setVisibility(currentPos == 0 ? View.VISIBLE : View.GONE);
                            }
                        });
                //设置定时刷新
                refreshHandler = new Handler();
                // Reposts itself after each refresh, so ticks come every 5 s until onPause removes
                // it.
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                        refreshHandler.postDelayed(this, getRefreshInterval());
                    }
                };
                refreshHandler.postDelayed(refreshRunnable, getRefreshInterval());
            }
        });
    }

    /**
     * Kept in a field so the delayed runnable and the listener act on the same animation instance.
     */
    private Animation floatAnimation;

    /**
     * Fetches the "home-live-float" advert and shows its image in datiIv. Thirty seconds later it
     * plays the dati_enter_close animation, and when that ends it swaps in the after-click image.
     */
    private void loadFloatAdvert() {
        ApiClientManager.getInstance().getSettingService().getAdvertBySpaceBySyn("home-live-float")
                .enqueue(new ResponseCallback<AdvertInfo>() {
                    @Override
                    protected void onSuccess(Response<AdvertInfo> response) {
                        if (response.body() != null && response.body().getContent() != null) {
                            ///装载广告内容
                            final PhotoView datiView = (PhotoView) findViewById(R.id.datiIv);
                            final AdvertInfo.Content content = response.body().getContent();
                            // content is already known to be non-null here, so an advert without
                            // an image leaves datiView hidden and nothing else is set up.
                            if (content != null && StringUtils.isEmpty(content.getImage())) {
                                return;
                            }
                            floatAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.dati_enter_close);
                            floatAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Runs when the 30-second-delayed animation finishes,
                                    // replacing the first image with the after-click one loaded as
                                    // a bitmap.
                                    com.bumptech.glide.Glide.with(getHostActivity()).load(CommonUtils.completeImageUrl(content.getAfterClickImage()))
                                            .asBitmap().placeholder(R.drawable.default_advert2)
                                            .approximate().into(datiView);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            datiView.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(getHostActivity()).load(CommonUtils.completeImageUrl(content.getImage()))
                                    .placeholder(R.drawable.default_advert1)
                                    .into(datiView);
                            // The click is routed through AppEntityClickListener with the advert's
                            // app entity; onAfterClick adds only an analytics event.
                            datiView.setOnClickListener(new AppEntityClickListener(content.getApp(), getHostActivity()) {
                                @Override
                                public void onAfterClick(View v) {
                                    MobclickAgent.onEvent(v.getContext(), "v6_live_list_advert_right");
                                }
                            });

                            // 30 * 1000 = 30000 ms after the advert image is first requested.
                            datiView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    datiView.startAnimation(floatAnimation);
                                }
                            }, 30 * 1000);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshHandler != null) {
            // Restarts the timer with a full 5-second delay; on the first resume the handler may
            // still be null because setupViewPager's runnable has not run yet.
            refreshHandler.postDelayed(refreshRunnable, getRefreshInterval());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshHandler != null) {
            // Removing pending posts stops score refreshes while the fragment is paused.
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Uses the same key as bindMessageCenter in initView; toolbarAvatar is then nulled, so
        // setToolbarLeftIconClickListener must not be called after this.
        toolbarAvatar.unbindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_THREE);
        toolbarAvatar = null;
    }

    /**
     * The index order must match createTabFragments and the start-tab mapping: 0 hot, 1 football,
     * 2 basketball.
     */
    private List<String> getTabTitles() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("热门");
        tabTitles.add("足球");
        tabTitles.add("篮球");
        return tabTitles;
    }

    private List<LiveLobbyChildTabFragment> createTabFragments() {
        List<LiveLobbyChildTabFragment> list = new ArrayList<>();
        // 3 must equal the number of titles, since the adapter takes its count from this list and
        // its titles from the other.
        int length = 3;
        for (int i = 0; i < length; i++) {
            LiveLobbyChildTabFragment fragment = new LiveLobbyChildTabFragment();
            Bundle bundle = new Bundle();
            String tag = "";
            switch (i) {
                case 0:
                    tag = "hot";
                    break;
                case 1:
                    tag = "football";
                    break;
                case 2:
                    tag = "basketball";
                    break;
            }
            // Each child gets its sport tag and getdata=false in its arguments.
            bundle.putString("tag", tag);
            bundle.putBoolean("getdata", false);
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        return list;
    }

    /**
     * Serves the pre-built child instances by position rather than creating new ones, and its
     * count comes from the fragment list.
     */
    public class LiveLobbyPagerAdapter extends CacheFragmentStatePagerAdapter {

        private List<LiveLobbyChildTabFragment> fragments;
        private List<String> tabTitles;

        public LiveLobbyPagerAdapter(FragmentManager fm, List<String> tabTitles, List<LiveLobbyChildTabFragment> fragments) {
            super(fm);
            this.tabTitles = tabTitles;
            this.fragments = fragments;
        }

        @Override
        protected Fragment createItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    public void setToolbarLeftIconClickListener(ToolbarLeftIconClickListener listener) {
        toolbarAvatar.setToolbarLeftIconClickListener(listener);
    }

    /**
     * Redraws the selected child's list without reloading data, once the pager is set up.
     */
    public void onEventMainThread(ChildRefreshEvent event) {
        if (viewPager != null && viewPager.getAdapter() != null && getCurrentChildFragment() != null) {
            getCurrentChildFragment().notifyAdapterChanged();
        }
    }

    /**
     * Any login-state change opens the notification-settings dialog.
     */
    public void onEventMainThread(LoginStateEvent event) {
        CommonHelper.showNotificationSettingsDialog(getActivity());
    }

    public void onEventMainThread(AvatarRefreshEvent event) {
        toolbarAvatar.stopFirstClickHint(getContext());
    }

    //页面切换时，同步当前页
    public void onEventMainThread(PageChangeEvent event) {
        // Applies another instance's page choice only while the live tab is not current, so this
        // lobby follows the page the user picked elsewhere.
        if (viewPager != null && viewPager.getAdapter() != null && MainActivity.currentTab != MainActivity.TAB_LIVE) {
            viewPager.setCurrentItem(event.position);
        }
    }

    public void onEventMainThread(HomeRefreshEvent event) {
        // Null events are ignored; otherwise the selected tab reloads fully through
        // loadData(true).
        if (event == null) {
            return;
        }
        reloadCurrentTab();
    }
}
