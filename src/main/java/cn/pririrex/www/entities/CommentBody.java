/*
 * Write-only body with setters and no getters; replyId stays null unless it is set.
 */
package cn.pririrex.www.entities;

/**
 * Body of a circle comment (comments/{postId}).
 */
public class CommentBody {
    private String content;
    private String replyId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
