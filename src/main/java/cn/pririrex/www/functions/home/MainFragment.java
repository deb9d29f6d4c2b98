/*
 * Builds the home pager in initView: seven pages and their tab titles, kept in two parallel lists
 * and fed to MainLotteryFragment's pager adapter, with an indicator on top. The top news and video
 * pages are kept in fields, so refreshTopNews can reach the first and the page listener can pause
 * the second. The fragment registers with EventBus in initView and unregisters in onDestroy.
 * onDestroy also unbinds the avatar from the message centre and clears it.
 */
package cn.pririrex.www.functions.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.callbacks.ToolbarLeftIconClickListener;
import cn.pririrex.www.events.AvatarRefreshEvent;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.functions.home.columns.MainColumnsFragment;
import cn.pririrex.www.functions.home.lottery.MainLotteryFragment;
import cn.pririrex.www.functions.home.sportsnews.MainBasketballFragment;
import cn.pririrex.www.functions.home.sportsnews.MainFootballFragment;
import cn.pririrex.www.functions.home.sportsnews.MainSportsNewsFragment;
import cn.pririrex.www.functions.home.szclottery.MainNumberLotteryFragment;
import cn.pririrex.www.functions.home.topnews.MainTopNewsFragment;
import cn.pririrex.www.functions.home.video.VideoListFragment;
import cn.pririrex.www.functions.left_side_menu.ToolbarLeftAvatarView;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.views.indicators.RedFgWhiteIconBgIndicator;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：头条、视频、足球、篮球、专栏、体育、数字彩资讯
 */
public class MainFragment extends BaseFragment {
    public static final String TAG = "MainFragment";

    private ViewPager viewPager;
    private ToolbarLeftAvatarView avatarView;
    /**
     * Kept so refreshTopNews can reach page 0 directly.
     */
    private MainTopNewsFragment topNewsFragment;
    /**
     * Compared by identity in the page listener.
     */
    private VideoListFragment videoListFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_main_home);
        setupToolbar(getString(R.string.newAppName), null, 0);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        avatarView = (ToolbarLeftAvatarView) findViewById(R.id.toolbarAvatar);
        // Bound with the TOOLBAR_AVATAR_ONE key; onDestroy unbinds with the same key.
        avatarView.bindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_ONE);

        topNewsFragment = new MainTopNewsFragment();
        videoListFragment = new VideoListFragment();
        List<String> titles = new ArrayList<>();
        // Declared final for the page listener. Titles and fragments must be added in step, so
        // index i of one names index i of the other.
        final List<Fragment> fragments = new ArrayList<>();
        titles.add("头条");
        fragments.add(topNewsFragment);
        titles.add("视频");
        fragments.add(videoListFragment);
        titles.add("足球");
        fragments.add(new MainFootballFragment());
        titles.add("篮球");
        fragments.add(new MainBasketballFragment());
        titles.add("专栏");
        fragments.add(new MainColumnsFragment());
        titles.add("体育");
        fragments.add(new MainSportsNewsFragment());
        titles.add("数字彩");
        fragments.add(new MainNumberLotteryFragment());

        // The child fragment manager ties the pages' lifecycle to this fragment.
        viewPager.setAdapter(new MainLotteryFragment.MainLotteryFragmentViewPagerAdaper(getChildFragmentManager(), fragments, titles));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 离开视频页时暂停播放
                if (fragments.get(position) != videoListFragment) {
                    // Runs on every switch to a page other than video, whether or not video was
                    // the previous page, so pausePlayer is also called when nothing is playing.
                    videoListFragment.pausePlayer();
                }
            }
        });
        RedFgWhiteIconBgIndicator indicator = (RedFgWhiteIconBgIndicator) findViewById(R.id.indicator);
        indicator.setCustomView(false);
        indicator.setViewPager(viewPager);
        // Registered last, after avatarView exists, because onEventMainThread uses it.
        EventBus.getDefault().register(this);
    }

    /**
     * Needs initView to have run; avatarView is null before it and after onDestroy.
     */
    public void setToolbarLeftIconClickListener(ToolbarLeftIconClickListener listener) {
        avatarView.setToolbarLeftIconClickListener(listener);
    }

    /**
     * Tapping the home tab again: back to the top news page, which refreshes unless a refresh is
     * pending.
     */
    public void refreshTopNews() {
        // Page 0 is the top news page because it was added first.
        viewPager.setCurrentItem(0);
        topNewsFragment.refreshIfIdle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        avatarView.unbindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_ONE);
        // onEventMainThread checks for null, so clearing the field turns any late event into a
        // no-op.
        avatarView = null;
    }

    /**
     * greenrobot EventBus delivers AvatarRefreshEvent here on the main thread, finding the handler
     * by its onEventMainThread name.
     */
    public void onEventMainThread(AvatarRefreshEvent event) {
        if (avatarView != null) {
            avatarView.stopFirstClickHint(getContext());
        }
    }
}
