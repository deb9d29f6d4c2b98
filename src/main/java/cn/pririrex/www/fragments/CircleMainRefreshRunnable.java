/*
 * Wraps one CircleMainFragment as a Runnable so the call can be deferred; each run calls that
 * fragment's refresh. The fragment stays referenced until the Runnable is released.
 */
package cn.pririrex.www.fragments;

final /* synthetic */ class CircleMainRefreshRunnable implements Runnable {
    private final CircleMainFragment fragment;

    private CircleMainRefreshRunnable(CircleMainFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CircleMainFragment fragment) {
        return new CircleMainRefreshRunnable(fragment);
    }

    private static Runnable newInstance(CircleMainFragment fragment) {
        return new CircleMainRefreshRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.refresh();
    }
}
