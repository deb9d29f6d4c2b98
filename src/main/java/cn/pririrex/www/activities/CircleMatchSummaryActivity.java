/*
 * Summary of circle match recommendations in two tabs, not yet started and already started, for
 * either the 胜平负 or the 让球 market chosen by the "type" extra. A menu action opens a calendar
 * dialog; picking a date dismisses it and passes the date to each attached
 * CircleMatchRecLiveFragment to filter its list. Tapping a summary item opens the detail screen
 * with the item's tag and the same type. The calendar dialog is stored in a field because the date
 * callback must dismiss it.
 */
package cn.pririrex.www.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.fragments.CircleMatchRecLiveFragment;
import cn.pririrex.www.fragments.CircleMatchRecOffLiveFragment;
import cn.pririrex.www.fragments.RecyclerViewBaseFragment;
import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;
import com.squareup.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CircleMatchSummaryActivity extends BaseActivity implements View.OnClickListener, CalendarPickerView.OnDateSelectedListener {

  private ViewPager viewPager;
  private SlidingTabLayout tabLayout;
  private AlertDialog dateDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DataBindingUtil.setContentView(this, R.layout.activity_circle_match_summary);
    // Type 0 or a missing extra means 胜平负; any other value is treated as 让球.
    int resultType = getIntent().getIntExtra("type", 0);
    String pageTitle = resultType == 0 ? "胜平负" : "让球";
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(pageTitle);

    viewPager = (ViewPager) findViewById(R.id.viewPager);
    tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
    // A limit of 2 keeps both tabs alive, so a date filter reaches the not-started tab even while
    // the other is showing.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(new CirclePagerAdapter(getSupportFragmentManager()));
    // Tabs are linked on a later frame, after the pager has its adapter and has been laid out.
    viewPager.post(() -> setupTabs());
  }

  final void setupTabs() {
    tabLayout.setViewPager(viewPager);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_right1:
        LayoutInflater inflater = getLayoutInflater();
        final CalendarPickerView calendarPickerView = (CalendarPickerView)
            inflater.inflate(R.layout.calendar_picker_dialog, null, false);
        calendarPickerView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
          @Override
          public void onInvalidDateSelected(Date date) {

          }
        });
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Calendar lastYear = Calendar.getInstance();
        // The selectable range runs from 365 days ago up to tomorrow, with today selected at
        // first.
        lastYear.add(Calendar.DAY_OF_YEAR, -365);

        calendarPickerView.init(lastYear.getTime(), tomorrow.getTime()).withSelectedDate(new Date());
        dateDialog = new AlertDialog.Builder(this).setView(calendarPickerView).create();
        dateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
          @Override
          public void onShow(DialogInterface dialog) {
            // fixDialogDimens is called once the dialog is shown, when the picker's window exists.
            calendarPickerView.fixDialogDimens();
          }
        });
        dateDialog.show();
        // The listener is attached after init, so the initial selection of today does not trigger
        // a filter.
        calendarPickerView.setOnDateSelectedListener(this);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_result_actions, menu);
    return true;
  }

  @Override
  public void onDateSelected(final Date date) {
    // dateDialog is only assigned in the menu action, so this callback relies on the dialog having
    // been opened from there.
    dateDialog.dismiss();
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    // Fragment list from the manager; only live-fragment entries are filtered, others are skipped.
    rx.Observable.from(fragments).subscribe(fragment -> applyDateFilter(date, fragment));
  }


  static void applyDateFilter(Date date, Fragment fragment) {
    // Only the not-started tab supports date filtering.
    if (fragment instanceof CircleMatchRecLiveFragment)
      ((CircleMatchRecLiveFragment) fragment).filterByDate(date);
  }

  @Override
  public void onDateUnselected(Date date) {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.item_layout_circle_summary:

        Intent intent = new Intent(this, CircleMatchRecDetailActivity.class);
        // The clicked item's tag must be Serializable, or the cast throws ClassCastException.
        Serializable serializable = (Serializable) v.getTag();
        intent.putExtra("info", serializable);
        // The market type is forwarded so the detail screen matches this summary.
        intent.putExtra("type", getIntent().getIntExtra("type", 0));
        startActivity(intent);
        break;
    }
  }

  /**
   * Position 0 is the not-started list and position 1 the started list; titles use the same order.
   */
  public class CirclePagerAdapter extends CacheFragmentStatePagerAdapter {

    public CirclePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    protected Fragment createItem(int position) {
      // Positions other than 0 and 1 yield null, so getCount must stay at 2.
      RecyclerViewBaseFragment fragment = null;
      switch (position) {
        case 0:
          fragment = new CircleMatchRecLiveFragment();
          break;
        case 1:
          fragment = new CircleMatchRecOffLiveFragment();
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
          title = "未开赛";
          break;
        case 1:
          title = "已开赛";
          break;
      }
      return title;
    }
  }

}
