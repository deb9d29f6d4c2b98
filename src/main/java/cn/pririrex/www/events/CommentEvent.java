/*
 * Event built through setters when a comment is tapped. The receiver reads the id, the nickname
 * and the whole comment of the one being replied to.
 */
package cn.pririrex.www.events;

import cn.pririrex.www.entities.CommentInfo;

/**
 * A tap on a comment: the comment to reply to.
 */
public class CommentEvent {

    private String replyId;
    private String content;
    private String replyNickname;
    /**
     * The full comment, carried along with its id and nickname.
     */
    private CommentInfo replyComment;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public CommentInfo getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(CommentInfo replyComment) {
        this.replyComment = replyComment;
    }
}
