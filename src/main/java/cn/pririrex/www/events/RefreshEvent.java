/*
 * Holds the saved account, set before posting, so receivers take the new account from the event
 * itself.
 */
package cn.pririrex.www.events;

import cn.pririrex.www.entities.UserAccount;

/**
 * The signed-in account was saved: screens refresh their user data.
 */
public class RefreshEvent {

    private UserAccount userAccount;

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }
}
