/*
 * Holds only a static helper for its tab row's layout binding.
 */
package cn.pririrex.www.fragments;

import android.support.v4.app.Fragment;

import cn.pririrex.www.views.SlidingTabLayout;

/**
 * The circle's lottery plan page. Its tab row is the tab_indicator_layout binding, which colours
 * the selected tab through setTabSelectColor.
 */
public class CircleLotteryPlanFragment extends Fragment {

    public static void setTabSelectColor(SlidingTabLayout tabLayout, int color) {
        // The one int becomes the indicator colour, so every selected tab gets the same colour.
        tabLayout.setSelectedIndicatorColors(color);
    }
}
