/*
 * Turns clicks into calls of the static AccountManageFragment.onPopupClick, passing the
 * PopupWindow bound at creation and the clicked view. Unlike the popup Action1 callbacks, it holds
 * no fragment, only the popup.
 */
package cn.pririrex.www.fragments;

import android.view.View;
import android.widget.PopupWindow;

final /* synthetic */ class AccountPopupClickListener implements View.OnClickListener {
    private final PopupWindow popupWindow;

    private AccountPopupClickListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(PopupWindow popupWindow) {
        return new AccountPopupClickListener(popupWindow);
    }

    private static View.OnClickListener newInstance(PopupWindow popupWindow) {
        return new AccountPopupClickListener(popupWindow);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed through, so onPopupClick can tell which control was pressed.
        AccountManageFragment.onPopupClick(this.popupWindow, v);
    }
}
