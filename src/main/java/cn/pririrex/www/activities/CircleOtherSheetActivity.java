/*
 * Shows another user's profile page: the data-bound header, a one-page pager holding that user's
 * chat fragment, and a follow/unfollow menu item. onCreate sets up the pager and then loads the
 * profile by the "uid" extra into the binding. From then on the binding's profile drives both the
 * header and the follow item. updateFocusMenu is called both when the profile arrives and when the
 * menu is created, so the item is filled in whichever comes last. Selecting it follows or
 * unfollows through the community service and flips the stored flag on success. onClick routes
 * taps on post views and on the follow and fan counters.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.actions.CirclePostActions;
import cn.pririrex.www.entities.ApiStatus;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.events.RxBus;
import cn.pririrex.www.events.PageSelectedEvent;
import cn.pririrex.www.fragments.CircleSheetChatFragment;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivityCircleNewHomePageBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import rx.schedulers.Schedulers;

public class CircleOtherSheetActivity extends BaseActivity implements View.OnClickListener {

    protected ViewPager viewPager;
    protected SlidingTabLayout tabLayout;
    protected CollapsingToolbarLayout toolbarLayout;
    protected ActivityCircleNewHomePageBinding binding;

    /**
     * First item of the inflated menu. It is null until onCreateOptionsMenu runs, which
     * updateFocusMenu checks for.
     */
    protected MenuItem focusMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCircleNewHomePageBinding) DataBindingUtil.setContentView(this, R.layout.activity_circle_new_home_page);
        viewPager = binding.viewPager;
        toolbarLayout = binding.collapsingToolbar;
        setToolbarColor(getToolbarColorRes());

        // Before Lollipop the collapsing toolbar is made shorter by one and a half action-bar
        // heights. For example, a height of 600 with a 147 px action bar becomes (int)(600 -
        // 220.5) = 379, because compound assignment truncates back to int.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            TypedArray actionBarSize = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            float actionBarSizeHeight = actionBarSize.getDimension(0, 0);
            toolbarLayout.getLayoutParams().height -= actionBarSizeHeight * 1.5;
        }

        // Keeps up to ten pages on each side alive so their fragments are not destroyed while
        // swiping; the adapter currently has one page.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(createPagerAdapter());
        // The adapter is set first so the chat fragment can start loading alongside the profile
        // request.
        loadSheetInfo();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {}
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            public void onPageSelected(int position) {
                // Broadcasts the selected page index on RxBus so subscribers elsewhere can react
                // to tab changes.
                RxBus.getInstance().post(new PageSelectedEvent(position));
            }
        });
    }

    /**
     * Subclasses can override this to change both the status-bar tint and the action-bar color.
     */
    public int getToolbarColorRes() {
        return R.color.purpleBg2;
    }

    /**
     * Takes a color resource id, not a color value; getColor resolves it for the action bar, while
     * the status bar gets the same color at 0.9 alpha.
     */
    protected void setToolbarColor(int color) {
        statusBarTint.setTintResource(color);
        statusBarTint.setTintAlpha(0.9F);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(color)));
    }

    protected CacheFragmentStatePagerAdapter createPagerAdapter() {
        return new CircleSheetAdapter(getSupportFragmentManager());
    }

    protected void loadSheetInfo() {
        String uid = getTargetUid();
        // The nickname from the intent becomes the title at once, before the profile request
        // returns.
        String nickName = getIntent().getStringExtra("nickName");
        getSupportActionBar().setTitle(nickName);

        // subscribeOn puts the request on the IO scheduler wherever it appears in the chain;
        // observeOn delivers the profile on the main thread.
        ApiClientManager.getInstance().getCommunityService().getUserProfile(uid)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    public void onNext(Object user) {
                        bindSheet((CircleUserInfo) user);
                    }

                    public void onCompleted() {
                    }

                    // A failed load is only logged. The page keeps the intent's nickname, and the
                    // follow item stays as it was because updateFocusMenu never runs.
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    public void bindSheet(final CircleUserInfo userInfo) {
                        binding.setUserProfile(userInfo);
                        // Forces the binding to update now, so the views match the profile before
                        // the menu is updated.
                        binding.executePendingBindings();
                        updateFocusMenu(userInfo);
                    }

                });
    }

    protected void updateFocusMenu(final CircleUserInfo userInfo) {
        // Posting to the view's queue moves the update to a later main-thread pass, after the work
        // that is running now, such as menu inflation, has finished.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (focusMenuItem!=null&&userInfo != null) {
                    // The title offers the opposite of the current state: "取消关注" (unfollow) when
                    // the user is already followed, otherwise "关注TA".
                    String title = (userInfo.isInterest())?"取消关注":"关注TA";
                    focusMenuItem.setTitle(title);
                    focusMenuItem.setVisible(true);
                }
            }
        });
    }

    protected String getTargetUid() {
        return getIntent().getStringExtra("uid");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_focus: { // 关注
                // Users who are not logged in are sent to LoginActivity, and no request is made.
                if (UserManager.getInstance().isLoggedIn()) {
                    // The profile object is captured by the subscriber and changed on success, so
                    // the next tap takes the other branch.
                    final CircleUserInfo userInfo = binding.getUserProfile();
                    if (!userInfo.isInterest()) {
                        ApiClientManager.getInstance().getCommunityService().putInterest(userInfo.getUid())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new rx.Subscriber() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        // Network failures go to the shared HTTP error handler,
                                        // and the title and flag stay unchanged.
                                        CommonHelper.handleHttpError(e);
                                    }

                                    @Override
                                    public void onNext(Object result) {
                                        handleFocusResult((ApiStatus) result);
                                    }

                                    /**
                                     * 处理关注结果
                                     */
                                    public void handleFocusResult(ApiStatus apiStatus) {
                                        // Only an "ok" status changes the title and flag; any
                                        // other status leaves them as they were.
                                        switch (apiStatus.getStatus()) {
                                            case "ok":
                                                focusMenuItem.setTitle("取消关注");
                                                userInfo.setInterest(true);
                                                break;
                                        }
                                    }
                                });
                    } else {
                        ApiClientManager.getInstance().getCommunityService().putInterestCancel(userInfo.getUid())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new rx.Subscriber() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        CommonHelper.handleHttpError(e);
                                    }

                                    @Override
                                    public void onNext(Object result) {
                                        handleFocusResult((ApiStatus) result);
                                    }

                                    /**
                                     * 处理关注结果
                                     */
                                    public void handleFocusResult(ApiStatus apiStatus) {
                                        // On success, switches back to offering "关注TA" (follow)
                                        // and clears the follow flag.
                                        switch (apiStatus.getStatus()) {
                                            case "ok":
                                                focusMenuItem.setTitle("关注TA");
                                                userInfo.setInterest(false);
                                                break;
                                        }
                                    }
                                });
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            }
        }
        // Every item, including a handled focus action, still returns the superclass's result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_circle_sheet_page, menu);
        // The follow action is taken to be the first item of menu_circle_sheet_page.
        focusMenuItem = menu.getItem(0);
        // Covers the case where the profile arrived before the menu existed; if it has not arrived
        // yet, bindSheet makes this call later.
        updateFocusMenu(binding.getUserProfile());
        return true;
    }

    @Override
    public void onClick(View v) {
        // Receives clicks from post views and the header counters. Like and unlike share one
        // action, which gets the clicked view.
        switch (v.getId()) {
            case R.id.likeRoot:
            case R.id.unlikeRoot: {
                new CirclePostActions().likePost(v);
                break;
            }
            case R.id.circle_post_layout: {
                new CirclePostActions().openPostDetail(v, false);
                break;
            }
            case R.id.imageView9: {
                new CirclePostActions().openImageBrowser(v);
                break;
            }
            case R.id.focus: {
                // Both list activities read the same inherited TARGET_UID key, so either class's
                // constant works here.
                Intent intent = new Intent(this, CircleNewOtherFocusActivity.class);
                intent.putExtra(CircleNewOtherFocusActivity.TARGET_UID, getTargetUid());
                startActivity(intent);
                break;
            }
            case R.id.fans: {
                Intent intent = new Intent(this, CircleNewOtherFansActivity.class);
                intent.putExtra(CircleNewOtherFansActivity.TARGET_UID, getTargetUid());
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Pager adapter with a single chat page for the user shown.
     */
    public class CircleSheetAdapter extends CacheFragmentStatePagerAdapter {
        public CircleSheetAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            // Every position builds a chat fragment for the uid from the intent.
            return CircleSheetChatFragment.newInstance(getTargetUid(), false);
        }

        public int getCount() {
            return 1;
        }

        public CharSequence getPageTitle(int position) {
            // Positions other than 0 get a null title.
            String title = null;
            switch (position) {
                case 0:
                    title = "聊天";
                    break;
            }
            return title;
        }
    }


}
