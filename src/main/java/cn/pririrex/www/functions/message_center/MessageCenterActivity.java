/*
 * Shows the message center as a ViewPager with two tabs, replies to the user and the user's own
 * comments, driven by a FixedIndicatorView through IndicatorViewPager. onCreate sets the layout,
 * finds the pager, and then builds the tabs. initTabs needs the pager to exist already, and it
 * fills titles and inflater before the adapter reads them. The screen finishes itself on resume
 * when the user is signed out, and it clears the shared message count when destroyed.
 */
package cn.pririrex.www.functions.message_center;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {

    private ViewPager viewPager;
    private List<String> titles;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);

        initViewPager();
        initTabs();

    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.message_center_viewPager);
    }

    private void initTabs() {
        final Resources res = getResources();
        // Title order must match the positions in getFragmentForPage: 0 is replies and 1 is the
        // user's comments.
        titles = new ArrayList<>(Arrays.asList(getString(R.string.ReplyMe), getString(R.string.MyComment)));
        FixedIndicatorView layoutIndicator = (FixedIndicatorView) findViewById(R.id.fragment_tabmain_indicator);

        // The bar under the selected tab uses the theme red at height 2.
        layoutIndicator.setScrollBar(new ColorBar(this.getApplicationContext(), res.getColor(R.color.NewRedTheme), 2));
        int colorNotChecked = res.getColor(R.color.MsgCenterTabUnselect);
        int colorChecked = res.getColor(R.color.NewRedTheme);
        // Selected and unselected tabs both use size 16, so only their color changes on a switch.
        layoutIndicator.setOnTransitionListener(new OnTransitionTextListener(16, 16, colorChecked, colorNotChecked));
        // A limit of 2 with two pages keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        viewPager.setOffscreenPageLimit(2);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(layoutIndicator, viewPager);
        // Must be set before setAdapter, because getViewForTab uses it to inflate the tab views.
        inflater = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        setupToolbar(getString(R.string.MsgCenter), null, 0, true, R.id.root);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Resets the unread count that MessageCenterReplyAdapter uses to decide which rows get a
        // red point.
        MessageCenterManager.getInstance().clearMessageCount();
    }

    @Override protected void onResume() {
        super.onResume();
        // Leave the message center once the user is signed out
        if (!UserManager.getInstance().isLoggedIn()) {
            finish();
        }
    }

    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override public int getCount() {
            // The count follows titles, so adding a title also needs a matching case in
            // getFragmentForPage.
            return titles.size();
        }

        @Override public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Recycled tab views are reused. The cast below assumes tab_top inflates to a
            // TextView.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles.get(position));
            return textView;
        }

        @Override public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            // Any position other than 0 or 1 returns null.
            switch (position) {
                case 0:
                    fragment = new MessageReplyFragment();
                    break;
                case 1:
                    fragment = new MessageCommentFagment();
                    break;
            }
            return fragment;
        }
    }
}
