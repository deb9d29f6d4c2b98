/*
 * Holds an activity and a position in a Runnable whose run() calls showItem(position) on that
 * activity, so the call can be queued for later.
 */
package cn.pririrex.www.functions.matchlive;

final class ShowItemRunnable implements Runnable {
  private final MatchRecommendActivity activity;
  private final int position;

  private ShowItemRunnable(MatchRecommendActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static Runnable create(MatchRecommendActivity activity, int position) {
    return new ShowItemRunnable(activity, position);
  }

  @Override
  public void run() {
     activity.showItem(position);
  }
}
