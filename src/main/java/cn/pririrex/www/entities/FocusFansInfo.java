/*
 * Holds one page of a follow or fan list: the users as parsed, plus the reply's residue value.
 * After parsing, only each user's unfoucus flag can change, through setUnfoucus, so the list can
 * show a follow or unfollow in place.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A page of the users someone follows or is followed by (users/{uid}/{type}).
 */
public class FocusFansInfo {
    private List<UserInfo> list;
    private int residue;

    /**
     * One user of the list; unfoucus is true while the signed-in user does not follow them.
     */
    public static class UserInfo {
        private String _id;
        private String uid;
        private String nickname;
        private String avatar;
        private boolean unfoucus;

        public String get_id() {
            return _id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isUnfoucus() {
            return unfoucus;
        }

        /**
         * false marks the user as followed by the signed-in user and true as not followed. This is
         * inverted from what a "focus" flag would suggest.
         */
        public void setUnfoucus(boolean unfoucus) {
            this.unfoucus = unfoucus;
        }
    }

    public List<UserInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }
}
