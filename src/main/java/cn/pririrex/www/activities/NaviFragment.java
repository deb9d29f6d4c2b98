package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.NavigationLotteryFragment;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The games and sites navigation: two NavigationLotteryFragment pages (page_index 0 games, 1
 * sites), switched by the two buttons of the top bar view (the action bar's custom view). The
 * argument "game" false opens on the sites.
 */
public class NaviFragment extends BaseFragment {

    private final List<Fragment> fragments = new ArrayList<>();
    private RadioGroup topBarView;

    /** Builds the two pages; called once, before the fragment is shown. */
    public void setupTabs() {
        for (int i = 0; i < 2; i++) {
            NavigationLotteryFragment page = new NavigationLotteryFragment();
            Bundle args = new Bundle();
            args.putInt("page_index", i);
            page.setArguments(args);
            fragments.add(page);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_navi);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.naviPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        topBarView = (RadioGroup) inflater.inflate(R.layout.view_navi_top_bar, null);
        topBarView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                viewPager.setCurrentItem(checkedId == R.id.naviSites ? 1 : 0);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                topBarView.check(position == 1 ? R.id.naviSites : R.id.naviGames);
            }
        });
        boolean game = getArguments() == null || getArguments().getBoolean("game", true);
        topBarView.check(game ? R.id.naviGames : R.id.naviSites);
    }

    public View getTopBarView() {
        return topBarView;
    }
}
