package cn.pririrex.www.fragments;

/**
 * Passes every emitted value unchanged to the fragment's showAccount. The fragment stays
 * referenced while this callback is held.
 */
final /* synthetic */ class AccountManageCallback implements rx.functions.Action1 {
    private final AccountManageFragment fragment;

    private AccountManageCallback(AccountManageFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AccountManageFragment fragment) {
        return new AccountManageCallback(fragment);
    }

    private static rx.functions.Action1 newInstance(AccountManageFragment fragment) {
        return new AccountManageCallback(fragment);
    }

    @Override
    public void call(Object object) {
        this.fragment.showAccount(object);
    }
}
