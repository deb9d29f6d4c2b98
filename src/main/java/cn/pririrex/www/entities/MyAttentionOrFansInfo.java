/*
 * Holds a page of users as AttentionOrFans entries. Each entry has only setIsFocus, so the flag
 * can be changed in place but is not read back by this class.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A page of the users one follows, or of one's fans.
 */
public class MyAttentionOrFansInfo {
    private List<AttentionOrFans> list;

    public List<AttentionOrFans> getList() {
        return list;
    }

    /**
     * One such user; isFocus says whether one follows them.
     */
    public static class AttentionOrFans {
        private boolean isFocus;

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }
    }
}
