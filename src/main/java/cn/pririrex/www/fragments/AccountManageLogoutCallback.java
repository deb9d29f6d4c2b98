/*
 * Wraps one AccountManageFragment as an rx Action1. Each emitted value is passed, with the
 * fragment bound at creation, to the static AccountManageFragment.onLogoutResult. The fragment
 * stays referenced while the callback is held.
 */
package cn.pririrex.www.fragments;

final /* synthetic */ class AccountManageLogoutCallback implements rx.functions.Action1 {
    private final AccountManageFragment fragment;

    private AccountManageLogoutCallback(AccountManageFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AccountManageFragment fragment) {
        return new AccountManageLogoutCallback(fragment);
    }

    private static rx.functions.Action1 newInstance(AccountManageFragment fragment) {
        return new AccountManageLogoutCallback(fragment);
    }

    @Override
    public void call(Object object) {
        // The value is passed on uncast, so onLogoutResult receives it exactly as emitted.
        AccountManageFragment.onLogoutResult(this.fragment, object);
    }
}
