/*
 * Account data that extends User with an id, nickname, avatar, mobile number, third-party info,
 * token and nutk strings, two flags and an integration count. The games and sites getters create
 * their objects on demand, so they never return null, and getMobile reads a null mobile as an
 * empty string. All other getters return the stored value as it is.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.model.User;

public class UserAccount extends User {

    private String _id;

    private String nickname;

    private String avatar;

    private String mobile;
    /**
     * Null until setThird is called, and its getter does not create one, unlike games and sites.
     */
    private AuthInfo.ThirdPartyInfo third;
    /**
     * token and nutk are stored and returned as given, with no null-to-empty conversion of the
     * kind getMobile applies.
     */
    private String token;
    private String nutk;
    /**
     * renamed and hasPassword default to false, and integration defaults to 0 until set.
     */
    private boolean renamed;
    private boolean hasPassword;
    private int integration;
    private String fr;
    private String messageCode;
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    private GamesInfo games;

    private SitesInfo sites;

    public GamesInfo getGames() {
        // A null games field, including one left by setGames(null), is replaced by a new GamesInfo
        // that is stored, so later calls return that same instance.
        if (games == null) {
            games = new GamesInfo();
        }
        return games;
    }

    public void setGames(GamesInfo games) {
        this.games = games;
    }

    public SitesInfo getSites() {
        // Same on-demand creation as getGames: a null sites field is replaced by a stored new
        // SitesInfo.
        if (sites == null) {
            sites = new SitesInfo();
        }
        return sites;
    }

    public void setSites(SitesInfo sites) {
        this.sites = sites;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMobile() {
        // Null becomes "" only when read; the field itself keeps null.
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNutk() {
        return nutk;
    }

    public void setNutk(String nutk) {
        this.nutk = nutk;
    }

    public boolean isRenamed() {
        return renamed;
    }

    public void setRenamed(boolean renamed) {
        this.renamed = renamed;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public AuthInfo.ThirdPartyInfo getThird() {
        return third;
    }

    public void setThird(AuthInfo.ThirdPartyInfo third) {
        this.third = third;
    }

    public int getIntegration() {
        return integration;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }
}
