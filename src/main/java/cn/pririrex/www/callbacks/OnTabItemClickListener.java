/*
 * Single-method callback a tab indicator uses to report a tap to its owner.
 */
package cn.pririrex.www.callbacks;

/**
 * A tap on an indicator tab: its value, its name and its position.
 */
public interface OnTabItemClickListener {
    void onTabItemClick(String value, String name, int position);
}
