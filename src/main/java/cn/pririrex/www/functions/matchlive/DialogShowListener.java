/*
 * Wraps a CalendarPickerView in a dialog show listener. When the dialog appears, it passes the
 * picker and the shown dialog to MatchRecommendActivity's static onDatePickerDialogShow.
 */
package cn.pririrex.www.functions.matchlive;

import android.content.DialogInterface;

import com.squareup.timessquare.CalendarPickerView;

final class DialogShowListener implements DialogInterface.OnShowListener {
  private final CalendarPickerView view;

  private DialogShowListener(CalendarPickerView view) {
    this.view = view;
  }

  public static DialogInterface.OnShowListener create(CalendarPickerView view) {
    return new DialogShowListener(view);
  }

  @Override
  public void onShow(DialogInterface di) {
     MatchRecommendActivity.onDatePickerDialogShow(view, di);
  }
}
