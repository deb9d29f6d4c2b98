/*
 * Single-method callback through which a tab's toolbar reports an avatar tap to its owner.
 */
package cn.pririrex.www.callbacks;

/**
 * A tap on the avatar at the left of a tab's toolbar.
 */
public interface ToolbarLeftIconClickListener {
    void onToolbarLeftIconClick();
}
