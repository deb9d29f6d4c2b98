/*
 * Read-only snapshot of the signed-in account: identity, two token strings, profile fields, two
 * flags and a nested holder of linked third-party account names. There are no setters, so a
 * changed profile needs a new instance.
 */
package cn.pririrex.www.entities;

/**
 * The account the auth server returns on sign-in: ids, tokens, profile and the bound
 * third-party names.
 */
public class AuthInfo {

    private String _id;
    private String avatar;
    private String mobile;
    private String nickname;
    private String utk;
    private String nutk;
    /**
     * Both flags default to false when they are not filled.
     */
    private boolean renamed;
    private boolean hasPassword;
    /**
     * Stays null unless filled, so check it before reading any third-party name.
     */
    private ThirdPartyInfo third;

    public static class ThirdPartyInfo {
        private String weiboName;
        private String weixinName;
        private String qqName;

        public String getWeiboName() {
            return weiboName;
        }

        public String getWeixinName() {
            return weixinName;
        }

        public String getQqName() {
            return qqName;
        }
    }

    public String get_id() {
        return _id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUtk() {
        return utk;
    }

    public String getNutk() {
        return nutk;
    }

    public boolean getRenamed() {
        return renamed;
    }

    public boolean getHasPassword() {
        return hasPassword;
    }

    public ThirdPartyInfo getThird() {
        return third;
    }
}
