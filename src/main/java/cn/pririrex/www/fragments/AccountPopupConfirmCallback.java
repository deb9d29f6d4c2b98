/*
 * Pairs one fragment with one PopupWindow, both fixed at creation. As an rx Action1, it hands each
 * emitted value together with both of them to the static AccountManageFragment.onPopupConfirm. A
 * different popup needs a new instance, since both fields are final.
 */
package cn.pririrex.www.fragments;

import android.widget.PopupWindow;

final /* synthetic */ class AccountPopupConfirmCallback implements rx.functions.Action1 {
    private final AccountManageFragment fragment;
    private final PopupWindow popupWindow;

    private AccountPopupConfirmCallback(AccountManageFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    public static rx.functions.Action1 create(AccountManageFragment fragment, PopupWindow popupWindow) {
        return new AccountPopupConfirmCallback(fragment, popupWindow);
    }

    private static rx.functions.Action1 newInstance(AccountManageFragment fragment, PopupWindow popupWindow) {
        return new AccountPopupConfirmCallback(fragment, popupWindow);
    }

    @Override
    public void call(Object object) {
        // The value is passed on uncast, so onPopupConfirm receives it exactly as emitted.
        AccountManageFragment.onPopupConfirm(this.fragment, this.popupWindow, object);
    }
}
