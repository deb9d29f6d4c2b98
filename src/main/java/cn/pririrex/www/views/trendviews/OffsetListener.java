/*
 * Callback pair reporting an integer offset change at the top or bottom.
 */
package cn.pririrex.www.views.trendviews;

public interface OffsetListener {
    public void onScrollTopChanged(int offset);
    public void onScrollBottomChanged(int offset);
}
