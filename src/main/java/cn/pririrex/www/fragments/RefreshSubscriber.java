/*
 * Both terminal callbacks run SimpleSubscriber's own handling first and only then post the stop,
 * so whatever the superclass does on completion or error happens before the indicator is cleared.
 * A load must end through one of these two callbacks for the indicator to stop.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.utils.SimpleSubscriber;

/**
 * A subscriber for a list fragment's load: once the load completes or fails, the fragment's
 * refresh indicator is turned off. Subclasses handle onNext.
 */
public abstract class RefreshSubscriber<T> extends SimpleSubscriber<T> {

    private final RecyclerViewBaseFragment fragment;

    public RefreshSubscriber(RecyclerViewBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        fragment.postRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.postRefreshing(false);
    }
}
