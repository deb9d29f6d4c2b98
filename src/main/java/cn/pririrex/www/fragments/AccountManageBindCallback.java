package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.UserAccount;

/**
 * Binds one account at creation. Every emitted value reaches the static openBindPhone together with
 * that fragment and account.
 */
final /* synthetic */ class AccountManageBindCallback implements rx.functions.Action1 {
    private final AccountManageFragment fragment;
    private final UserAccount user;

    private AccountManageBindCallback(AccountManageFragment fragment, UserAccount user) {
        this.fragment = fragment;
        this.user = user;
    }

    public static rx.functions.Action1 create(AccountManageFragment fragment, UserAccount user) {
        return new AccountManageBindCallback(fragment, user);
    }

    private static rx.functions.Action1 newInstance(AccountManageFragment fragment, UserAccount user) {
        return new AccountManageBindCallback(fragment, user);
    }

    @Override
    public void call(Object object) {
        AccountManageFragment.openBindPhone(this.fragment, this.user, object);
    }
}
