/*
 * Holds the comment the server stores and sends back after a post: its id, text, author nickname,
 * uid and avatar, submit time, source, type and topic. The class has only getters, so a caller
 * reads the values as parsed and cannot change them through this class.
 */
package cn.pririrex.www.entities;

/**
 * Reply of POST comment: the comment as stored.
 */
public class CommentPostResponse {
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
     * Kept as a nested AssignmentResult object, and the getter hands back the stored reference
     * itself.
     */
    private AssignmentResult assignmentProxy;

    public String get_id() {
        return _id;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getAvatar() {
        return avatar;
    }

    public AssignmentResult getAssignmentProxy() {
        return assignmentProxy;
    }
}
