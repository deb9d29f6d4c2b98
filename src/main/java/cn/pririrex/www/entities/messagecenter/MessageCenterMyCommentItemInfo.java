/*
 * Comment row: all of its data comes from MessageItemInfo, and only the row type is its own.
 */
package cn.pririrex.www.entities.messagecenter;

/**
 * A comment the user wrote, with the replies it got (row type 3, the adapter's TYPE_COMMENT_FIRST).
 */
public class MessageCenterMyCommentItemInfo extends MessageItemInfo {
    @Override
    public int getItemType() {
        return 3;
    }
}
