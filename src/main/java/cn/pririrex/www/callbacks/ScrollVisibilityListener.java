/*
 * Paired show and hide callback that a scrolling list calls to toggle its back-to-top button.
 */
package cn.pririrex.www.callbacks;

/**
 * Told by a list when its back-to-top button should show (scrolled down) or hide (near the top).
 */
public interface ScrollVisibilityListener {
    void showTop();

    void hideTop();
}
