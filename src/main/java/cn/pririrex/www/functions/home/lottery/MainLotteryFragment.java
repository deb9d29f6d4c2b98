/*
 * Hosts three tabs in a pager and reopens whichever tab was selected last. initView builds the
 * toolbar, pager, adapter and indicator, and reads the saved tab key from SystemConfigCache. On
 * each selection the page listener writes that key back and logs an analytics event. The toolbar's
 * first menu item opens a web page and is shown only on the number-lottery tab. The fragment
 * registers with EventBus in initView, and onDestroy undoes that registration and releases the
 * avatar view.
 */
package cn.pririrex.www.functions.home.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.events.AvatarRefreshEvent;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.functions.advertisement.AdBannerHelper;
import cn.pririrex.www.functions.left_side_menu.ToolbarLeftAvatarView;
import cn.pririrex.www.greendao.SystemConfig;
import cn.pririrex.www.greendao.cache.SystemConfigCache;
import cn.pririrex.www.callbacks.ToolbarLeftIconClickListener;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.views.NoScrollViewPager;
import cn.pririrex.www.views.indicators.RedFgWhiteIconBgIndicator;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩数字彩切换总入口
 */
public class  MainLotteryFragment extends BaseFragment{
    public static final String TAG = "MainLotteryFragment";
    /**
     * Config key under which the last selected tab is stored as "jc_jz", "jc_jl" or "sz".
     */
    public static final String LAST_OPEN_KEY = "main_lottery_last_open";

    /**
     * First item of the expert menu, kept so updateMenuVisibility can toggle it for each tab.
     */
    private MenuItem menuItem;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_lottery_new);
        // setupToolbar inflates R.menu.menu_expert. Only the item with id expert reacts, by
        // opening a web page, and false is returned in every case.
        menuItem = setupToolbar("", new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.expert) {
                    startActivity(new Intent(getActivity(), BrowserWebviewActivity.class)
                            .putExtra("webview_params", ApiConstants.LOTTERY_COLUMS));
                }
                return false;
            }
        }, R.menu.menu_expert).getMenu().getItem(0);
        viewPager = (NoScrollViewPager) findViewById(R.id.ViewPager);
        avatarView = (ToolbarLeftAvatarView) findViewById(R.id.toolbarAvatar);
        avatarView.bindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_TWO);
        // Titles and fragments are parallel lists: index 0 football, 1 basketball, 2 number
        // lottery. These match the positions saved by the page listener.
        List<String> tiles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        tiles.add("竞足");
        fragments.add(new FootballRecommendFragment());
        tiles.add("竞篮");
        fragments.add(new BasketballRecommendFragment());
        tiles.add("数字彩");
        fragments.add(new MainNumberLotteryFragment());

        SystemConfig temp = SystemConfigCache.getConfig(LAST_OPEN_KEY);
        // A missing config yields an empty string, which falls through to tab 0.
        String last = temp != null ? temp.getValue() : "";
        int lastPosition = 0;
        // Maps the saved key back to a page: "sz" gives 2 and "jc_jl" gives 1. "jc_jz", an empty
        // string or any unknown value gives 0.
        if ("sz".equals(last)) {
            lastPosition = 2;
        } else if ("jc_jl".equals(last)) {
            lastPosition = 1;
        } else {
            lastPosition = 0;
        }
        // The menu is set here because moving to page 0 below does not change the current page, so
        // no selection callback would update it.
        updateMenuVisibility(lastPosition);
        // With three pages, a limit of 3 keeps all of them alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MainLotteryFragmentViewPagerAdaper(getChildFragmentManager(), fragments, tiles));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateMenuVisibility(position);
                // Each case saves the key that initView maps back to the same position, so the
                // next launch reopens this tab.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getActivity(), "v6_lottery_football");
                        SystemConfigCache.saveConfig(LAST_OPEN_KEY, "jc_jz"); // 上次打开为竞足
                        break;
                    case 1:
                        MobclickAgent.onEvent(getActivity(), "v6_lottery_basketball");
                        SystemConfigCache.saveConfig(LAST_OPEN_KEY, "jc_jl"); // 上次打开为竞篮
                        break;
                    case 2:
                        MobclickAgent.onEvent(getActivity(), "v6_lottery_szc");
                        SystemConfigCache.saveConfig(LAST_OPEN_KEY, "sz"); // 上次打开为数字彩
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        RedFgWhiteIconBgIndicator indicator = (RedFgWhiteIconBgIndicator) findViewById(R.id.indicator);
        indicator.setCustomView(false);
        indicator.setViewPager(viewPager);
        // The listener is attached before the page is restored, so a saved tab of 1 or 2 also logs
        // its event and saves itself again.
        viewPager.setCurrentItem(lastPosition);
        // Paired with the unregister in onDestroy; this registration lets onEventMainThread
        // receive AvatarRefreshEvent.
        EventBus.getDefault().register(this);

        AdBannerHelper.loadAdvert(query, "home-lottery-float");


    }

    /**
     * Shows the expert item only on page 2, and does nothing while menuItem is still null.
     */
    protected void updateMenuVisibility(int pos) {
        if (menuItem != null) {
            if (pos == 2) {
                menuItem.setVisible(true);
            } else {
                menuItem.setVisible(false);
            }
        }
    }

    private NoScrollViewPager viewPager;
    private ToolbarLeftAvatarView avatarView;

    /**
     * avatarView is assigned in initView and cleared in onDestroy, so this must be called between
     * the two.
     */
    public void setToolbarLeftClickListener(ToolbarLeftIconClickListener listener) {
        avatarView.setToolbarLeftIconClickListener(listener);
    }


    /**
     * Undoes what initView set up. avatarView is nulled last, which is why the event handler
     * checks it.
     */
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UserManager.getInstance().removeLoginListener(this);
        avatarView.unbindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_TWO);
        avatarView = null;
    }

    /**
     * Called by EventBus on the main thread; the null check covers a call after onDestroy has
     * cleared the view.
     */
    public void onEventMainThread(AvatarRefreshEvent event) {
        if (avatarView != null) {
            avatarView.stopFirstClickHint(getContext());
        }
    }

    /**
     * Serves the given fragment and title lists by index; a null or empty fragment list gives zero
     * pages.
     */
    public static class MainLotteryFragmentViewPagerAdaper extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public MainLotteryFragmentViewPagerAdaper(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return (fragments != null && fragments.size() > 0) ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return (fragments != null && fragments.size() > 0) ? fragments.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read by the same index as the fragments, so both lists must be the same
            // length.
            return (titles != null && titles.size() > 0) ? titles.get(position) : "";
        }
    }
}
