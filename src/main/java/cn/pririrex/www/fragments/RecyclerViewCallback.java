/*
 * An RxJava Action1 that forwards each emitted value, together with the RecyclerViewBaseFragment
 * given at construction, to the static RecyclerViewBaseFragment.access$2800.
 */
package cn.pririrex.www.fragments;

import rx.functions.Action1;

final class RecyclerViewCallback implements Action1 {
    private final RecyclerViewBaseFragment val$instance;

    private RecyclerViewCallback(RecyclerViewBaseFragment instance) {
        this.val$instance = instance;
    }

    /**
     * lambdaFactory$ is the public way to get an instance, while create does the same but is
     * private.
     */
    public static Action1 lambdaFactory$(RecyclerViewBaseFragment instance) {
        return new RecyclerViewCallback(instance);
    }

    private static Action1 create(RecyclerViewBaseFragment instance) {
        return new RecyclerViewCallback(instance);
    }

    @Override
    public void call(Object object) {
        RecyclerViewBaseFragment.access$2800(this.val$instance, object);
    }
}
