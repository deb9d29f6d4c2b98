/*
 * Action1 bound to one SpannableStringBuilder. Each emission is cast to String and passed with
 * that builder to SsqTrendResultAdapter.handleMarkResult, so a non-String emission throws
 * ClassCastException. create builds a new callback for each builder.
 */
package cn.pririrex.www.adapters;

import android.text.SpannableStringBuilder;

import rx.functions.Action1;

final class SpannableTextCallback implements Action1 {
  private final SpannableStringBuilder builder;
  private SpannableTextCallback(SpannableStringBuilder spannableStringBuilder) {
    this.builder = spannableStringBuilder;
  }
  public static Action1 create(SpannableStringBuilder builder) {
    return new SpannableTextCallback(builder);
  }
  private static Action1 newInstance(SpannableStringBuilder builder) {
    return new SpannableTextCallback(builder);
  }
  @Override
  public void call(Object o) {
    SsqTrendResultAdapter.handleMarkResult(this.builder, (String) o);
  }
}
