/*
 * Stateless Action1 shared as a single instance. Each emission is cast to CheckBox and handed to
 * SubscriptRecyclerViewAdapter.resetCheckBox.
 */
package cn.pririrex.www.adapters;

import android.widget.CheckBox;

import rx.functions.Action1;

final class SubscriptCheckBoxCallback implements Action1 {
  private static final SubscriptCheckBoxCallback INSTANCE = new SubscriptCheckBoxCallback();

  private SubscriptCheckBoxCallback() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    SubscriptRecyclerViewAdapter.resetCheckBox((CheckBox) o);
  }
}
