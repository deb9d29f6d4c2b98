/*
 * An RxJava Action0 that takes no arguments and calls randomSelectAll on the
 * SsqCheckUpSelectFragment it was built with.
 */
package cn.pririrex.www.fragments;

final class SsqCheckUpSelectAction implements rx.functions.Action0 {
    private final SsqCheckUpSelectFragment val$instance;

    private SsqCheckUpSelectAction(SsqCheckUpSelectFragment instance) {
        this.val$instance = instance;
    }

    public static rx.functions.Action0 lambdaFactory$(SsqCheckUpSelectFragment instance) {
        return new SsqCheckUpSelectAction(instance);
    }

    private static rx.functions.Action0 create(SsqCheckUpSelectFragment instance) {
        return new SsqCheckUpSelectAction(instance);
    }

    @Override
    public void call() {
        // Action0 receives nothing, so no value from whatever triggers it reaches randomSelectAll,
        // and only the fact of the call matters.
        this.val$instance.randomSelectAll();
    }
}
