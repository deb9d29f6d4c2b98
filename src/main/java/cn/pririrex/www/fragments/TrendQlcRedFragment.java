/*
 * Passes every number of a draw to the view and relies on an offset of 1 to keep the last one out,
 * since no blue columns exist.
 */
package cn.pririrex.www.fragments;

/**
 * 七乐彩 trend tab: the seven numbers of each draw in the 30 columns (the special number, last, is not placed).
 */
public class TrendQlcRedFragment extends TrendBaseFragment {

    @Override
    protected int getRedCount() {
        return 30;
    }

    @Override
    protected int getBlueCount() {
        return 0;
    }

    @Override
    protected int getBallOffset() {
        return 1;
    }
}
