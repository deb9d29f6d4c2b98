/*
 * Hosts a league's detail pages as tabs in a ViewPager, with the league name in the toolbar and
 * the league id and season passed to the page factory. Subclasses supply the pages and titles by
 * overriding getFragments and getTabTitles; both must be non-null, and the titles need an entry
 * for every page, because their lengths and indexes are used directly. Every subclass except
 * FootballLeagueDetailActivity gets a toolbar menu whose first item starts hidden and is shown
 * only while page 1 is selected. Tapping action_right1 posts a DatePickedEvent on the default
 * EventBus.
 */
package cn.pririrex.www.functions.database;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.events.DatePickedEvent;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LeagueDetailBaseActivity extends BaseActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    private MenuItem actionMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_database_league_detail);
        // Empty strings are kept when the intent carries no extras.
        String leagueName = "";
        String leagueId = "";
        String season = "";
        if (getIntent() != null && getIntent().getExtras() != null){
            leagueName = getIntent().getExtras().getString("leagueName", "");
            leagueId = getIntent().getExtras().getString("leagueId", "");
            season = getIntent().getExtras().getString("season", "");
        }

        if (this instanceof FootballLeagueDetailActivity) {
            setupToolbar(leagueName, null, 0, true, R.id.root);
        } else {
            // setVisible returns the item it hid, so actionMenuItem holds the menu's first item;
            // for the football activity it stays null and the page listener does nothing.
            actionMenuItem = setupToolbar(leagueName, new Toolbar.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    boolean consumed = true;
                    if (item.getItemId() == R.id.action_right1) {
                        // The event is built with true and reaches any subscriber on the default
                        // bus, such as LeagueScheduleFragment.
                        EventBus.getDefault().post(new DatePickedEvent(true));
                    } else
                        consumed = false;

                    return consumed;
                }
            }, R.menu.menu_result_actions2, true, R.id.root).getMenu().getItem(0).setVisible(false);
        }

        tabLayout = (SlidingTabLayout) findViewById(R.id.indicator);
        // Setup the Scrollable tabs
        tabLayout.setCustomTabIds(R.layout.tab_indicator, android.R.id.text1);
        tabLayout.setDistributeEvenly(true);
        // Setup color for selected tab
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.TabTextSelect));
        // Setup tabs indicator ViewPager
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Keeps every page alive when switching tabs, so pages are not rebuilt and reloaded;
        // getTabTitles is called again below and must return the same titles.
        viewPager.setOffscreenPageLimit(getTabTitles().length);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getFragments(leagueId, season), getTabTitles()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The menu action is only shown on the second page
                if (actionMenuItem != null){
                    switch (position){
                        case 1:
                            actionMenuItem.setVisible(true);
                            break;
                        default:
                            actionMenuItem.setVisible(false);
                            break;
                    }
                }
            }
        });
        // Attaching the tabs is deferred to a posted runnable, which runs after onCreate returns,
        // when the pager already has its adapter.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setViewPager(viewPager);
            }
        });
    }

    public List<Fragment> getFragments(String leagueId, String season) {
        return null;
    }

    public String[] getTabTitles() {
        return null;
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions past the list give null rather than throwing; getCount keeps normal
            // requests inside the list.
            return position < fragments.size() ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // There is no bounds check, so titles needs at least as many entries as fragments.
            return titles[position];
        }

    }
}
