/*
 * A Runnable that holds a RecyclerViewBaseFragment and a boolean flag. When run, it passes both to
 * RecyclerViewBaseFragment.access$2900, so the call can be queued and made later with the flag
 * value chosen now.
 */
package cn.pririrex.www.fragments;

final class RecyclerViewFlagRunnable implements Runnable {
    private final RecyclerViewBaseFragment val$instance;
    private final boolean val$isRefreshed;

    private RecyclerViewFlagRunnable(RecyclerViewBaseFragment instance, boolean isRefreshed) {
        this.val$instance = instance;
        // The flag is copied as a primitive, so later changes to the caller's variable do not
        // change what run passes on.
        this.val$isRefreshed = isRefreshed;
    }

    public static Runnable lambdaFactory$(RecyclerViewBaseFragment instance, boolean isRefreshed) {
        return new RecyclerViewFlagRunnable(instance, isRefreshed);
    }

    private static Runnable create(RecyclerViewBaseFragment instance, boolean isRefreshed) {
        return new RecyclerViewFlagRunnable(instance, isRefreshed);
    }

    @Override
    public void run() {
        RecyclerViewBaseFragment.access$2900(this.val$instance, this.val$isRefreshed);
    }
}
