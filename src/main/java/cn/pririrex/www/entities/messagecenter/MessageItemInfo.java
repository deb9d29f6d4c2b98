/*
 * Base of the message center rows. Subclasses supply the row type, and this class holds the shared
 * data: the comment, its author and time, where it was posted, and the thread of replies. All
 * fields are read only through getters.
 */
package cn.pririrex.www.entities.messagecenter;

import cn.pririrex.www.entities.CircleMessageInfos;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A message of the message center: a comment with the article (from 1) or circle post it was made
 * on, who wrote it, when, and the replies in its thread. Serializable, as the post detail page
 * receives it as an extra.
 */
public abstract class MessageItemInfo implements MultiItemEntity, Serializable {
    private String _id;
    private String commentId;
    private String content;
    private String nickname;
    private long submitTime;
    /**
     * Source of the comment; when it is 1, article holds the article the comment was made on, and
     * otherwise chat holds the circle post.
     */
    private int from;
    private String postId;
    private ArticleEntity article;
    /**
     * For the object to serialize as a whole, the type of chat must be Serializable too, like the
     * nested classes below.
     */
    private CircleMessageInfos.CircleMessageItemInfo chat;
    /**
     * Null until filled in, since nothing in this class assigns it.
     */
    private List<ReplyEntity> replies;

    public String get_id() {
        return _id;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public int getFrom() {
        return from;
    }

    public String getPostId() {
        return postId;
    }

    public ArticleEntity getArticle() {
        return article;
    }

    public CircleMessageInfos.CircleMessageItemInfo getChat() {
        return chat;
    }

    public List<ReplyEntity> getReplies() {
        return replies;
    }

    /**
     * Title and link of the article the comment was made on.
     */
    public static class ArticleEntity implements Serializable {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One reply of the thread: who wrote it and what it says.
     */
    public static class ReplyEntity implements Serializable {
        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
