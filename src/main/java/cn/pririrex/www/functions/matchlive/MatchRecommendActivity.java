/*
 * Holds the day's match pages in a ViewPager and drives them from the toolbar. The calendar posts
 * a DateChangeEvent with the picked day as yyyy-MM-dd, and the filter action goes to the page now
 * shown. Which pages exist is fixed in onCreate before the adapter is built. One event with
 * today's date is posted after the first layout.
 */
package cn.pririrex.www.functions.matchlive;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.events.DateChangeEvent;
import cn.pririrex.www.fragments.BasketballMatchRecommendFragment;
import cn.pririrex.www.fragments.MatchLiveFragment;
import cn.pririrex.www.fragments.SoccerLiveEndFragment;
import cn.pririrex.www.fragments.SoccerLiveFragment;
import cn.pririrex.www.fragments.SoccerRecommendFragment;
import cn.pririrex.www.fragments.SoccerRecommendStartFragment;
import cn.pririrex.www.views.indicators.RedFgWhiteIconBgIndicator;

import com.app.vipc.R;
import com.squareup.timessquare.CalendarPickerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 单场推荐: the match lists of a day. Football pages: 推荐 (matches on sale), 直播 (in play), 已开赛
 * and 完场; extra "defaultLive" 1 (basketball) shows the basketball matches on one page instead. The
 * calendar picks the day of the recommendation pages (DateChangeEvent, today at start); the filter
 * opens the league filter of the page shown.
 */
public class MatchRecommendActivity extends BaseActivity {

    private static final String[] TITLES = {"推荐", "直播", "已开赛", "完场"};
    /**
     * Default football pages, in the same order as TITLES, so index i gets TITLES[i].
     */
    private MatchLiveFragment[] fragments = {new SoccerRecommendFragment(), new SoccerLiveFragment(),
            new SoccerRecommendStartFragment(), new SoccerLiveEndFragment()};
    private ViewPager viewPager;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_recommend);
        if (getIntent().getIntExtra("defaultLive", 0) == 1) {
            // Must happen before the adapter is set; in this mode the single page is titled with
            // TITLES[0].
            fragments = new MatchLiveFragment[]{new BasketballMatchRecommendFragment()};
        }
        setupToolbar("单场推荐", new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_right1) {
                    showDatePicker();
                } else if (item.getItemId() == R.id.action_right2) {
                    // The pager index is also the array index, so the filter opens for the page
                    // the user sees.
                    fragments[viewPager.getCurrentItem()].openFilterPage();
                }
                return true;
            }
        }, R.menu.menu_match_recommend, true, R.id.root);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        // Uses TITLES.length, 4, in both modes, so all football pages stay loaded instead of being
        // destroyed when scrolled away.
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((RedFgWhiteIconBgIndicator) findViewById(R.id.indicator)).setViewPager(viewPager);
        // Posted: the pages exist after the pager's first layout.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Formatted with the same pattern as picked days, so the pages receive a single
                // date format.
                EventBus.getDefault().post(new DateChangeEvent(formatDate(new Date())));
            }
        });
    }

    /**
     * Package-visible so other classes in this package can switch the page.
     */
    void showItem(int position) {
        viewPager.setCurrentItem(position);
    }

    private static String formatDate(Date date) {
        // A new formatter on each call, with a fixed locale so the text does not vary with the
        // device's locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Days from a week back to a week ahead.
     */
    private void showDatePicker() {
        // A fresh picker and dialog are built on every open, and the previous dialog field is
        // replaced.
        final CalendarPickerView datePicker = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);
        Calendar min = Calendar.getInstance();
        // Bounds are taken from now: seven days back and eight days forward.
        min.add(Calendar.DAY_OF_MONTH, -7);
        Calendar max = Calendar.getInstance();
        max.add(Calendar.DAY_OF_MONTH, 8);
        // Today starts selected, so the picker opens on it even if another day was picked last
        // time.
        datePicker.init(min.getTime(), max.getTime()).withSelectedDate(new Date());
        datePicker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // dialog is assigned below before it is shown, so it is set by the time a day can
                // be picked.
                dialog.dismiss();
                EventBus.getDefault().post(new DateChangeEvent(formatDate(date)));
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
        dialog = new AlertDialog.Builder(this).setView(datePicker).create();
        dialog.setOnShowListener(DialogShowListener.create(datePicker));
        dialog.show();
    }

    static void onDatePickerDialogShow(CalendarPickerView view, DialogInterface dialog) {
        // Static, so a listener can call it with the picker and the dialog; only the picker is
        // touched, through fixDialogDimens.
        view.fixDialogDimens();
    }
}
