/*
 * Reply row; beyond the shared message data it adds only the replier's avatar, which nothing in
 * this class writes.
 */
package cn.pririrex.www.entities.messagecenter;

/**
 * A reply another user wrote to the user's comment, with that user's avatar (row type 1, the
 * adapter's TYPE_REPLY_FIRST).
 */
public class MessageCenterReplyItemInfo extends MessageItemInfo {
    private String avatar;

    @Override
    public int getItemType() {
        return 1;
    }

    public String getAvatar() {
        return avatar;
    }
}
