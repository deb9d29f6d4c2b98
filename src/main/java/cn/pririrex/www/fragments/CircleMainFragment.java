/*
 * initView inflates the bound layout, takes out the tab strip, and links it to a pager of three
 * cached pages: the chat list, the new plans and the summary. The host later takes the strip with
 * getActionBarView and can call refresh, which reloads the page currently selected when that page
 * is a RecyclerViewBaseFragment.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentCircleMainBinding;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

/**
 * The circle pages (聊天, 方案, 汇总) in a pager. Its tab strip is shown in the host's action bar.
 */
public class CircleMainFragment extends BaseFragment {

    private FragmentCircleMainBinding binding;
    private SlidingTabLayout tabLayout;
    private CirclePagerAdapter pagerAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_circle_main, container, false);
        setContentView(binding.getRoot());
        // The included tab strip is the first child of the root.
        tabLayout = (SlidingTabLayout) ((ViewGroup) binding.getRoot()).getChildAt(0);
        pagerAdapter = new CirclePagerAdapter();
        // A limit of 2 keeps all three pages alive once built, because from any page the other two
        // are within two positions.
        binding.circleMainViewPager.setOffscreenPageLimit(2);
        binding.circleMainViewPager.setAdapter(pagerAdapter);
        // Tabs share the strip's width equally.
        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(binding.circleMainViewPager);
    }

    /**
     * The tab strip, taken out of this fragment's layout so that the host can place it.
     */
    public View getActionBarView() {
        // A view can have only one parent, so the strip is detached before it is handed over;
        // after the first call its parent is null and it is returned as it is.
        if (tabLayout.getParent() != null) {
            ((ViewGroup) tabLayout.getParent()).removeView(tabLayout);
        }
        return tabLayout;
    }

    /**
     * Reloads the page shown.
     */
    public void refresh() {
        // The page comes from the adapter's cache for that position; the instanceof check also
        // rejects a page that is not built yet (null).
        Fragment page = pagerAdapter.getItemAt(binding.circleMainViewPager.getCurrentItem());
        if (page instanceof RecyclerViewBaseFragment) {
            ((RecyclerViewBaseFragment) page).loadData(true);
        }
    }

    private class CirclePagerAdapter extends CacheFragmentStatePagerAdapter {

        CirclePagerAdapter() {
            // The child fragment manager makes the pages belong to this fragment.
            super(getChildFragmentManager());
        }

        @Override
        protected Fragment createItem(int position) {
            // Position 0 is the chat list, 1 the new plans, and any other position, here only 2,
            // the summary.
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new CircleChatItemFragment();
                    break;
                case 1:
                    fragment = CircleNewPlanFragment.newInstance();
                    break;
                default:
                    fragment = new CircleSummaryFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the positions that createItem and getPageTitle handle.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles follow the same positions as createItem, with 汇总 as the default.
            String title;
            switch (position) {
                case 0:
                    title = "聊天";
                    break;
                case 1:
                    title = "方案";
                    break;
                default:
                    title = "汇总";
                    break;
            }
            return title;
        }
    }
}
