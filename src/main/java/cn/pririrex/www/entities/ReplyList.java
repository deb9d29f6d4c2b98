/*
 * Wraps a list of comment replies given at construction; the same list reference is stored and
 * returned, with no copy made.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * The chain of comments a comment replies to, as its reply floors show it.
 */
public class ReplyList {
    private List<CommentInfo.Reply> replies;

    public ReplyList(List<CommentInfo.Reply> replies) {
        this.replies = replies;
    }

    public List<CommentInfo.Reply> getReplies() {
        return replies;
    }
}
