/*
 * Sign record of a user: _id, nickname, avatar, a caidou amount, signCombo, whether the user
 * already signed, and a rank string, each with a getter and a setter.
 */
package cn.pririrex.www.entities;

/**
 * 用户签到信息
 */

public class UserSignInfo {

    private String _id;
    private String nickname;
    private String avatar;
    /**
     * Stored as a long, so it can hold values beyond the int range used by signCombo.
     */
    private long caidou;
    private int signCombo; // 连续签到天数
    /**
     * Defaults to false, so a record with this field unset reads as not yet signed.
     */
    private boolean alreadySign;

    /**
     * Kept as a string rather than a number, and null until setRank is called.
     */
    private String rank;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCaidou() {
        return caidou;
    }

    public void setCaidou(long caidou) {
        this.caidou = caidou;
    }

    public int getSignCombo() {
        return signCombo;
    }

    public void setSignCombo(int signCombo) {
        this.signCombo = signCombo;
    }

    public boolean isAlreadySign() {
        return alreadySign;
    }

    public void setAlreadySign(boolean alreadySign) {
        this.alreadySign = alreadySign;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
