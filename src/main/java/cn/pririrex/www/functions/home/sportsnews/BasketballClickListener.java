/*
 * Routes clicks to the basketball fragment. Each listener holds one MainBasketballFragment, is
 * created through of(), and passes every clicked view to that fragment's static onTopClick.
 */
package cn.pririrex.www.functions.home.sportsnews;

import android.view.View;

final class BasketballClickListener implements View.OnClickListener {
  private final MainBasketballFragment fragment;
  private BasketballClickListener(MainBasketballFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void onClick(View view) {
    MainBasketballFragment.onTopClick(fragment, view);
  }
  public static View.OnClickListener of(MainBasketballFragment fragment) {
    return new BasketballClickListener(fragment);
  }
}
