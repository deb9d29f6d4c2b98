/*
 * Holds an activity and a list position, so that a later run() can call
 * MatchRecommendActivity.access$3000 with both values, for example when posted to a handler.
 */
package cn.pririrex.www.functions.matchlive;

final class ReloadRunnable implements Runnable {
  private final MatchRecommendActivity activity;
  private final int position;

  private ReloadRunnable(MatchRecommendActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static Runnable create(MatchRecommendActivity activity, int position) {
    return new ReloadRunnable(activity, position);
  }

  @Override
  public void run() {
     MatchRecommendActivity.access$3000(activity, position);
  }
}
