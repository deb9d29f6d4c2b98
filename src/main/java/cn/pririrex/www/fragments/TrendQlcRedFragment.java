package cn.pririrex.www.fragments;

/**
 * 七乐彩 trend tab: the 30 numbers of each draw.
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
}
