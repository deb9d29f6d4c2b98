/*
 * Forwards each click on the view it is set on to the bound SubscriptFragment's onReloadClick,
 * passing the clicked view along. The listener holds only the fragment.
 */
package cn.pririrex.www.fragments;

import android.view.View;

final /* synthetic */ class SubscriptClickListener implements View.OnClickListener {
    private final SubscriptFragment fragment;

    private SubscriptClickListener(SubscriptFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SubscriptFragment fragment) {
        return new SubscriptClickListener(fragment);
    }

    private static View.OnClickListener newInstance(SubscriptFragment fragment) {
        return new SubscriptClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onReloadClick(v);
    }
}
