/*
 * Wraps a MainNumberLotteryFragment in a click listener that passes each click, with the clicked
 * view, to the fragment's scrollToTopAndHide. Instances can only be made through the static
 * factories, because the constructor is private.
 */
package cn.pririrex.www.functions.home.lottery;

import android.view.View;

final class MainLotteryClickListener implements View.OnClickListener{

    private final MainNumberLotteryFragment fragment;

    private MainLotteryClickListener(MainNumberLotteryFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainNumberLotteryFragment fragment) {
        return new MainLotteryClickListener(fragment);
    }

    private static View.OnClickListener createFromFragment(MainNumberLotteryFragment fragment) {
        return new MainLotteryClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.scrollToTopAndHide(v);
    }
}
