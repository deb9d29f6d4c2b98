/*
 * Wraps an activity and a fragment into a Runnable. When run, it asks the activity to refresh that
 * fragment. Both references are fixed at creation, so the task can be posted now and run later
 * against the same pair.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.fragments.RecyclerViewBaseFragment;

final class FragmentRefreshTask implements Runnable {

  private final TrendBaseActivity activity;
  private final RecyclerViewBaseFragment fragment;

  private FragmentRefreshTask(TrendBaseActivity activity, RecyclerViewBaseFragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  public static Runnable create(TrendBaseActivity activity, RecyclerViewBaseFragment fragment) {
    return createInternal(activity, fragment);
  }

  private static Runnable createInternal(TrendBaseActivity activity, RecyclerViewBaseFragment fragment) {
    return new FragmentRefreshTask(activity, fragment);
  }

  @Override
  public void run() {
    activity.refreshFragment(fragment);
  }
}
