/*
 * Wraps one CircleLotteryPlanFragment as a Runnable so the call can be deferred; each run calls
 * that fragment's reload. The fragment stays referenced until the Runnable is released.
 */
package cn.pririrex.www.fragments;

final /* synthetic */ class CircleLotteryPlanRunnable implements Runnable {
    private final CircleLotteryPlanFragment fragment;

    private CircleLotteryPlanRunnable(CircleLotteryPlanFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CircleLotteryPlanFragment fragment) {
        return new CircleLotteryPlanRunnable(fragment);
    }

    private static Runnable newInstance(CircleLotteryPlanFragment fragment) {
        return new CircleLotteryPlanRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.reload();
    }
}
