/*
 * Reuses CircleMatchRecLiveFragment's match list and only answers true to its showStarted hook.
 */
package cn.pririrex.www.fragments;

/**
 * The matches of the day that have started (已开赛).
 */
public class CircleMatchRecOffLiveFragment extends CircleMatchRecLiveFragment {

    @Override
    protected boolean showStarted() {
        return true;
    }
}
