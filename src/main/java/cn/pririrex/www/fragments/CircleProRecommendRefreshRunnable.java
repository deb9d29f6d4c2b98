/*
 * Wraps one CircleProRecommendRecyclerViewAdapter as a Runnable so the call can be deferred; each
 * run calls the adapter's scrollToTop. It holds only the adapter, which stays referenced until the
 * Runnable is released.
 */
package cn.pririrex.www.fragments;

final /* synthetic */ class CircleProRecommendRefreshRunnable implements Runnable {
    private final CircleProRecommendRecyclerViewAdapter adapter;

    private CircleProRecommendRefreshRunnable(CircleProRecommendRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public static Runnable create(CircleProRecommendRecyclerViewAdapter adapter) {
        return new CircleProRecommendRefreshRunnable(adapter);
    }

    private static Runnable newInstance(CircleProRecommendRecyclerViewAdapter adapter) {
        return new CircleProRecommendRefreshRunnable(adapter);
    }

    @Override
    public void run() {
        this.adapter.scrollToTop();
    }
}
