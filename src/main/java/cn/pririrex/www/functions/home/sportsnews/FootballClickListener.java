/*
 * Routes clicks to the football fragment. Each listener holds one MainFootballFragment, is created
 * through of(), and passes every clicked view to that fragment's static onTopClick.
 */
package cn.pririrex.www.functions.home.sportsnews;

import android.view.View;

final class FootballClickListener implements View.OnClickListener {
  private final MainFootballFragment fragment;
  private FootballClickListener(MainFootballFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void onClick(View view) {
    MainFootballFragment.onTopClick(fragment, view);
  }
  public static View.OnClickListener of(MainFootballFragment fragment) {
    return new FootballClickListener(fragment);
  }
}
