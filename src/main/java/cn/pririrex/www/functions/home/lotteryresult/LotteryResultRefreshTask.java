/*
 * Wraps a LotteryResultBaseFragment and a loading flag into a Runnable whose run() passes both to
 * the fragment class's static access$2700. The public create and the private newTask build the
 * same kind of task, and both fields are fixed at construction.
 */
package cn.pririrex.www.functions.home.lotteryresult;

 final class LotteryResultRefreshTask implements Runnable {
    private final LotteryResultBaseFragment fragment;
    private final boolean showLoading;
    public static Runnable create(LotteryResultBaseFragment fragment, boolean showLoading) {return new LotteryResultRefreshTask(fragment, showLoading);}

    private static Runnable newTask(LotteryResultBaseFragment fragment, boolean showLoading) {return new LotteryResultRefreshTask(fragment, showLoading);}

    private LotteryResultRefreshTask(LotteryResultBaseFragment fragment, boolean showLoading) {
        this.fragment = fragment;
        this.showLoading = showLoading;
    }

    @Override public void run() {LotteryResultBaseFragment.access$2700(fragment, showLoading);}
}
