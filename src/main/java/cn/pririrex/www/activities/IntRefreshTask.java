/*
 * Wraps an activity and an int position into a Runnable whose run asks the activity to refresh
 * that position. The position is captured when the task is created, not read when it runs.
 */
package cn.pririrex.www.activities;

final class IntRefreshTask implements Runnable {

  private final TrendBaseActivity activity;
  private final int position;

  private IntRefreshTask(TrendBaseActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static Runnable create(TrendBaseActivity activity, int position) {
    return createInternal(activity, position);
  }

  private static Runnable createInternal(TrendBaseActivity activity, int position) {
    return new IntRefreshTask(activity, position);
  }

  @Override
  public void run() {
    activity.refreshPosition(position);
  }
}
