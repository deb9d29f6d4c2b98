/*
 * Pairs one fragment with one PopupWindow, both fixed at creation. As an rx Action1, it hands each
 * emitted value together with both of them to the static AccountManageFragment.onPopupCancel. A
 * different popup needs a new instance, since both fields are final.
 */
package cn.pririrex.www.fragments;

import android.widget.PopupWindow;

final /* synthetic */ class AccountPopupCancelCallback implements rx.functions.Action1 {
    private final AccountManageFragment fragment;
    private final PopupWindow popupWindow;

    private AccountPopupCancelCallback(AccountManageFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    public static rx.functions.Action1 create(AccountManageFragment fragment, PopupWindow popupWindow) {
        return new AccountPopupCancelCallback(fragment, popupWindow);
    }

    private static rx.functions.Action1 newInstance(AccountManageFragment fragment, PopupWindow popupWindow) {
        return new AccountPopupCancelCallback(fragment, popupWindow);
    }

    @Override
    public void call(Object object) {
        // The value is passed on uncast, so onPopupCancel receives it exactly as emitted.
        AccountManageFragment.onPopupCancel(this.fragment, this.popupWindow, object);
    }
}
