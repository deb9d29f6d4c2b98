/*
 * Registered as a PopupWindow.OnDismissListener, it calls the bound fragment's onPopupDismissed
 * each time the popup is dismissed. No argument is passed, because the dismiss callback supplies
 * none.
 */
package cn.pririrex.www.fragments;

import android.widget.PopupWindow;

final /* synthetic */ class AccountPopupDismissListener implements PopupWindow.OnDismissListener {
    private final AccountManageFragment fragment;

    private AccountPopupDismissListener(AccountManageFragment fragment) {
        this.fragment = fragment;
    }

    public static PopupWindow.OnDismissListener create(AccountManageFragment fragment) {
        return new AccountPopupDismissListener(fragment);
    }

    private static PopupWindow.OnDismissListener newInstance(AccountManageFragment fragment) {
        return new AccountPopupDismissListener(fragment);
    }

    @Override
    public void onDismiss() {
        this.fragment.onPopupDismissed();
    }
}
