/*
 * Page reply whose residue comes from PagedMessageResponse and whose list holds replies to the
 * user, each a type-1 row.
 */
package cn.pririrex.www.entities.messagecenter;

import java.util.List;

/**
 * A page of the replies to the user's comments (notice/reply/...).
 */
public class ReplyListResponse extends PagedMessageResponse {
    private List<MessageCenterReplyItemInfo> list;

    public List<MessageCenterReplyItemInfo> getList() {
        return list;
    }
}
