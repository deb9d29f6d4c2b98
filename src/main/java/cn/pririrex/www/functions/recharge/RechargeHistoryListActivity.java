/*
 * Shows the recharge history as two swipeable tabs, one RechargeHistoryListFragment per pay type,
 * with a tab strip bound to the pager. The launching intent may carry a "payType" extra that picks
 * the first page shown. The page listener then keeps payType in step with the page the user is on.
 * Page position and fragment pay type are the same number: position 0 lists type 0, and position 1
 * lists type 1.
 */
package cn.pririrex.www.functions.recharge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;

public class RechargeHistoryListActivity extends BaseActivity
{

    private ViewPager viewPager;
    private SlidingTabLayout slidingTabLayout;
    /**
     * Holds 0 or 1 only, and is both the selected page index and the pay type of that page's
     * fragment.
     */
    private int payType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history_list);
        if (getIntent() != null && getIntent().getExtras() != null)
        {
            // Any value other than 1 maps to 0, and so does a missing extra; for example, an extra
            // of 2 opens the first page.
            payType = getIntent().getExtras().getInt("payType", 0) == 1 ? 1 : 0;
        }

        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.indicator);
        slidingTabLayout.setCustomTabIds(R.layout.tab_indicator, android.R.id.text1);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.TabTextSelect));
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        setupToolbar("明细", null, 0, true, R.id.root);

        // With only two pages, a limit of 2 keeps the other fragment attached while either one is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new RechargePagerAdapter(getSupportFragmentManager()));
        // Set before the listener is added; payType already equals this index, so missing the
        // first onPageSelected loses nothing.
        viewPager.setCurrentItem(payType);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                payType = position;
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        slidingTabLayout.setViewPager(viewPager);
    }

    /**
     * Builds a new fragment for each position. getCount caps positions at 2, so the pager never
     * reaches the null default branch of getItem or getPageTitle.
     */
    public class RechargePagerAdapter extends FragmentPagerAdapter
    {
        public RechargePagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment fragment = null;
            switch (position)
            {
                case 0:
                    fragment = RechargeHistoryListFragment.newInstance(0);
                    break;
                case 1:
                    fragment = RechargeHistoryListFragment.newInstance(1);
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount()
        {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            CharSequence title = null;
            switch (position)
            {
                case 0:
                    title = "钻石明细";
                    break;
                case 1:
                    title = "金豆明细";
                    break;
                default:
                    break;
            }
            return title;
        }
    }
}
