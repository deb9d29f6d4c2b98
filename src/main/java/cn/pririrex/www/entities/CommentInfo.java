/*
 * Mutable comment row for a multi-type list, holding the author, text, time, source, avatar, a
 * wonderful counter, a support flag and a reply chain. Nearly every field has a setter, so a
 * comment can be built in code. type, uid and topicId have setters but no getters, so this class
 * never reads them back.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One comment of a topic (row type 12), with the chain of comments it replies to.
 */
public class CommentInfo implements MultiItemEntity {
    private String _id;
    private String content;
    private String nickname;
    private String submitTime;
    private String source;
    private String type;
    private String uid;
    private String topicId;
    private String avatar;
    /**
     * wonderful is an int count, not a boolean.
     */
    private int wonderful;
    /**
     * Defaults to false; setSupported can change it in place on an existing row.
     */
    private boolean supported;
    /**
     * Stays null unless set; callers must handle a comment with no chain.
     */
    private List<Reply> replies;

    @Override
    public int getItemType() {
        // Every comment has type 12, so headers and empty rows must use other types to be told
        // apart.
        return 12;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getWonderful() {
        return wonderful;
    }

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    /**
     * A reply keeps only its id, text and author; its id can be set but has no getter.
     */
    public static class Reply {
        private String _id;
        private String content;
        private String nickname;

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
