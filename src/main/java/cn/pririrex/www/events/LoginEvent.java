/*
 * Event carrying the signed-in account; it has no setter, so the account is fixed at construction.
 */
package cn.pririrex.www.events;

import cn.pririrex.www.entities.UserAccount;

/**
 * A sign-in elsewhere, with its account.
 */
public class LoginEvent {

    private UserAccount userInfo;

    public LoginEvent(UserAccount userInfo) {
        this.userInfo = userInfo;
    }

    public UserAccount getUserInfo() {
        return userInfo;
    }
}
