/*
 * Read-only wallet reply; the account object stays null when the reply has no addition field.
 */
package cn.pririrex.www.entities;

/**
 * Reply of the wallet UserInfo endpoint: status code and the account (addition).
 */
public class UserInfoResult {
    private int statusCode;
    private UserAccountInfo addition;

    public int getStatusCode() {
        return statusCode;
    }

    public UserAccountInfo getAddition() {
        return addition;
    }
}
