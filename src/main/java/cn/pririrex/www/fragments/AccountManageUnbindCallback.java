package cn.pririrex.www.fragments;

import cn.pririrex.www.entities.UserAccount;

/**
 * Binds one account at creation. Every emitted value reaches the static openChangePhone together
 * with that fragment and that account.
 */
final /* synthetic */ class AccountManageUnbindCallback implements rx.functions.Action1 {
    private final AccountManageFragment fragment;
    private final UserAccount user;

    private AccountManageUnbindCallback(AccountManageFragment fragment, UserAccount user) {
        this.fragment = fragment;
        this.user = user;
    }

    public static rx.functions.Action1 create(AccountManageFragment fragment, UserAccount user) {
        return new AccountManageUnbindCallback(fragment, user);
    }

    private static rx.functions.Action1 newInstance(AccountManageFragment fragment, UserAccount user) {
        return new AccountManageUnbindCallback(fragment, user);
    }

    @Override
    public void call(Object object) {
        AccountManageFragment.openChangePhone(this.fragment, this.user, object);
    }
}
