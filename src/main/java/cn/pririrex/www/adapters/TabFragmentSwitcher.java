/*
 * Switches fragments in one container as the checked button of a RadioGroup changes, matching the
 * i-th child of the group to the i-th fragment in the list. Construction adds only the starting
 * fragment and registers this object as the group's listener, and later fragments are added on
 * first selection. On each change, onCheckedChanged pauses the current fragment and adds or
 * resumes the target. It then shows the target, hides all others, updates currentIndex and
 * notifies the optional OnTabSelectedListener.
 */
package cn.pririrex.www.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

public class TabFragmentSwitcher implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * Index into fragments of the visible tab, read by getCurrentFragment. The first constructor
     * leaves it at 0.
     */
    private int currentIndex;

    private OnTabSelectedListener listener;

    public TabFragmentSwitcher(FragmentManager fragmentManager, List<Fragment> fragments, int containerViewId, RadioGroup radioGroup) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.fragmentManager = fragmentManager;
        this.containerId = containerViewId;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, fragments.get(0));
        fragmentTransaction.commitAllowingStateLoss();
        // The first button is checked before the listener is registered, so onCheckedChanged does
        // not run for it and add fragment 0 a second time.
        RadioButton button = (RadioButton) radioGroup.getChildAt(0);
        button.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Unlike the other constructor, this one checks no button and leaves the group's checked state
     * to the caller. defaultCheck must be a valid index into fragments.
     */
    public TabFragmentSwitcher(FragmentManager fragmentManager, List<Fragment> fragments, int containerViewId, RadioGroup radioGroup, int defaultCheck) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.fragmentManager = fragmentManager;
        this.containerId = containerViewId;
        this.currentIndex = defaultCheck;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, fragments.get(defaultCheck));
        fragmentTransaction.commitAllowingStateLoss();
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Children are matched by position, so the group's children and the fragment list must be
        // in the same order. An extra child beyond the fragment count throws only when it is the
        // one checked.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction ft = beginTransaction(i);
                // getCurrentFragment still returns the old tab here, because showFragment updates
                // currentIndex only afterwards.
                getCurrentFragment().onPause(); // 暂停当前tab
                if (fragment.isAdded()) {
                    fragment.onResume(); // 启动目标tab
                } else {
                    ft.add(containerId, fragment);
                }
                // showFragment opens and commits one transaction per fragment before ft, which
                // holds any add, is committed.
                showFragment(i);
                ft.commitAllowingStateLoss();

                if (null != listener) {
                    listener.onTabSelected(group, checkedId, i);
                }

            }
        }
    }

    /**
     * Every fragment in the list gets a show or hide, including ones never added.
     */
    private void showFragment(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = beginTransaction(position);
            if (position == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        currentIndex = position;
    }

    /**
     * position is not used, and each call opens a fresh transaction.
     */
    private FragmentTransaction beginTransaction(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        return ft;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public  interface OnTabSelectedListener {
        void onTabSelected(RadioGroup group, int checkId, int index);
    }
}
