/*
 * Keeps the base getWinNumbers, so every number of a draw reaches the view; an offset of 2 marks
 * the trailing two for the twelve blue columns.
 */
package cn.pririrex.www.fragments;

/**
 * 大乐透 back-zone trend tab: 12 numbers, the last two of each draw.
 */
public class TrendDltBlueFragment extends TrendBaseFragment {

    @Override
    protected int getRedCount() {
        return 0;
    }

    @Override
    protected int getBlueCount() {
        return 12;
    }

    @Override
    protected int getBallOffset() {
        return 2;
    }
}
