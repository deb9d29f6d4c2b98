/*
 * Hosts two trend-chart pages, national and high-frequency, in a ViewPager whose tab strip hides
 * its slide bar, with a two-button radio group placed in the toolbar as the page switcher. Tab
 * changes arrive from three places: the radio group, a page swipe, and a TrendTabEvent posted on
 * the default EventBus. The select methods update the buttons and move the pager, while the show
 * methods only update button state and text colors. The EventBus registration made in onCreate is
 * released in onDestroy.
 */
package cai88.entrance;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.events.TrendTabEvent;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import de.greenrobot.event.EventBus;

public class TrendCollectionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public static final String TAG = "TrendCollectionActivity";

    private ViewPager viewPager;

    private RadioGroup navRadioGroup;
    private RadioButton nationalButton;
    private RadioButton localButton;

    private IndicatorViewPager indicatorPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tabmain);

        Resources resources = getResources();

        viewPager = findViewById(R.id.fragment_tabmain_viewPager);

        FixedIndicatorView indicatorView = findViewById(R.id.fragment_tabmain_indicator);

        int selectedColor = resources.getColor(R.color.TabTextSelected);
        int unSelectedColor = resources.getColor(R.color.TabText);

        // Transparent color and zero height make the indicator's slide bar invisible.
        com.shizhefei.view.indicator.slidebar.ColorBar slideBar = new
                com.shizhefei.view.indicator.slidebar.ColorBar(
                getApplicationContext(),
                getResources().getColor(R.color.Transparent),
                0
        );
        indicatorView.setScrollBar(slideBar);

        // Inflated without a parent because the toolbar takes it as its custom view below.
        View navigationView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.navi_radio_group, null);
        navRadioGroup = navigationView.findViewById(R.id.topBarRadioGroup);
        // The tag keeps the inflated root so getNavigationView can return it later.
        navRadioGroup.setTag(navigationView);
        localButton = navRadioGroup.findViewById(R.id.radioGroupTwo);
        nationalButton = navRadioGroup.findViewById(R.id.radioGroupOne);
        nationalButton.setText("全国彩种");
        localButton.setText("地方彩种");
        // Checked before the listener is attached at the end of setup, so this initial state
        // matches page 0 without triggering selectNationalTab.
        nationalButton.setChecked(true);

        // Custom view is sized to 178 by 35 dp and centered in the toolbar.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                CommonUtils.dpToPx(getApplicationContext(), 178),
                CommonUtils.dpToPx(getApplicationContext(), 35));
        params.gravity = Gravity.CENTER;

        Toolbar toolbar = setupToolbar("", null, 0, false, R.id.root);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setCustomView(navigationView, params);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navRadioGroup.setOnCheckedChangeListener(this);

        // Tab text stays 16 in both states; only the color changes between selected and
        // unselected.
        indicatorView.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener(16, 16, selectedColor, unSelectedColor));

        // With a limit of 2 and only two pages, both fragments stay alive while switching.
        viewPager.setOffscreenPageLimit(2);
        indicatorPresenter = new IndicatorViewPager(indicatorView, viewPager);
        IndicatorViewPager.IndicatorFragmentPagerAdapter adapter = new TrendPagerAdapter(getSupportFragmentManager());
        indicatorPresenter.setAdapter(adapter);

        // Keeps the radio buttons in step when the user swipes; only pages 0 and 1 exist.
        indicatorPresenter.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                switch (currentItem) {
                    case 0: {
                        showNationalTab();
                        break;
                    }
                    case 1: {
                        showLocalTab();
                        break;
                    }
                }
            }
        });

        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus delivers this on the main thread, so the views can be changed directly.
     */
    public void onEventMainThread(TrendTabEvent event) {
        if (event.isNational()) {
            selectNationalTab();
        } else {
            selectLocalTab();
        }
    }

    /**
     * Checking the button can re-enter onCheckedChanged when the checked button changes, and
     * moving the pager fires the page-change listener, so one switch may pass through several of
     * these handlers.
     */
    private void selectNationalTab() {
        showNationalTab();
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioGroupOne: {  // 全国彩种
                selectNationalTab();
                break;
            }
            case R.id.radioGroupTwo: {  // 地方彩种
                selectLocalTab();
                break;
            }
        }
    }

    private void selectLocalTab() {
        showLocalTab();
        viewPager.setCurrentItem(1);
    }

    /**
     * Changes only the buttons, not the pager; used when the pager already shows the matching
     * page.
     */
    public void showNationalTab() {
        nationalButton.setChecked(true);
        nationalButton.setTextColor(getResources().getColor(R.color.NewRedTheme));
        localButton.setTextColor(Color.WHITE);
    }

    public void showLocalTab() {
        localButton.setChecked(true);
        nationalButton.setTextColor(Color.WHITE);
        localButton.setTextColor(getResources().getColor(R.color.NewRedTheme));
    }

    /**
     * Two pages: position 0 gives the national fragment and any other position the high-frequency
     * one.
     */
    private class TrendPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TrendPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_top, container, false);
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            if (position == 0) {
                return new TrendNationalFragment();
            } else {
                return new TrendHighFrequencyLotteryFragment();
            }
        }
    }

    /**
     * Returns the toolbar custom view stored in the radio group's tag during onCreate.
     */
    public View getNavigationView() {
        return (View) navRadioGroup.getTag();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds or calls this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
