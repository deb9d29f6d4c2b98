/*
 * Hosts two check-up pages for number lotteries in a ViewPager, the red/blue ball fragment at
 * index 0 and the other at index 1, each with a sliding tab. The page shown first comes from the
 * VIEWPAGER_POSITION intent extra. The toolbar's back arrow closes the screen. A second menu
 * action opens the user's plans page in a web view, or the login screen when no user is logged in.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.fragments.DltCheckUpSelectFragment;
import cn.pririrex.www.fragments.SsqCheckUpSelectFragment;
import cn.pririrex.www.views.indicators.RedFgWhiteIconBgIndicator;

import com.app.vipc.R;

/**
 * 双色球和大乐透投注页面选择
 */
public class NumberLotteryHelperActivity extends BaseActivity {

    /**
     * Intent extra key that callers set to choose the starting page, 0 or 1. Pages are ordered as
     * in LotteryFragmentPagerAdapter.
     */
    public static final String VIEWPAGER_POSITION = "viewpager_position";
    private RedFgWhiteIconBgIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_lottery_helper);
        ViewPager viewPager = (ViewPager) findViewById(R.id.ViewPager);
        indicator = (RedFgWhiteIconBgIndicator) findViewById(R.id.sliding_tabs);
        // With only two pages, a limit of 4 keeps both fragments attached, so switching tabs does
        // not rebuild either one.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new LotteryFragmentPagerAdapter(getSupportFragmentManager()));
        indicator.setCustomView(false);
        // The indicator reads its tabs from the adapter already set on the pager, so the adapter
        // must be attached first.
        indicator.setViewPager(viewPager);
        Toolbar toolbar = setupToolbar("体检室", null, 0, false, R.id.root);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        if (getIntent() != null) {
            // A missing extra falls back to page 0.
            viewPager.setCurrentItem(getIntent().getIntExtra(VIEWPAGER_POSITION, 0));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = true;

        switch (item.getItemId()) {

            // The back arrow enabled by setDisplayHomeAsUpEnabled arrives here and simply closes
            // the activity.
            case android.R.id.home:
                finish();
                break;

            case R.id.action_right2:
                if (!UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The plans URL carries a query flag and a "#digit" fragment appended to
                    // ApiConstants.MY_PLANS, passed under the "webview_params" key.
                    startActivity(new Intent(this, BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.MY_PLANS + "?fr=android#digit"));
                }
                break;

            default:
                // Unhandled ids go to the base class, whose result is returned.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        // The shared menu_actions menu is reused: its first item is hidden, and its second item
        // loses its icon and gets a text title instead.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setIcon(null);
        menu.getItem(1).setTitle("我的方案");
        return true;
    }

    /**
     * getItem and getPageTitle both return null for any position other than 0 or 1. getCount keeps
     * requests inside that range.
     */
    private class LotteryFragmentPagerAdapter extends FragmentPagerAdapter {

        public LotteryFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new SsqCheckUpSelectFragment();
                    break;
                case 1:
                    fragment = new DltCheckUpSelectFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = getString(R.string.ssq);
                    break;
                case 1:
                    title = getString(R.string.dlt);
                    break;
            }
            return title;
        }
    }
}
