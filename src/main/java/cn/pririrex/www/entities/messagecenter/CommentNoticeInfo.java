/*
 * Page reply whose residue comes from PagedMessageResponse and whose list holds the user's own
 * comments, each a type-3 row.
 */
package cn.pririrex.www.entities.messagecenter;

import java.util.List;

/**
 * A page of the comments the user wrote (notice/comments/...).
 */
public class CommentNoticeInfo extends PagedMessageResponse {
    private List<MessageCenterMyCommentItemInfo> list;

    public List<MessageCenterMyCommentItemInfo> getList() {
        return list;
    }
}
