/*
 * Counts for one user: posts, interests, fans, main comments and community comments, each an int
 * that defaults to 0 and has a getter and a setter.
 */
package cn.pririrex.www.entities;

public class UserStats {

    /**
     * Plain int counters with no range check, so the setters store negative values as given.
     */
    private int post;
    private int interestCount;
    private int fanCount;
    private int mainComment;
    private int communityComment;

    public int getPost() {
        return post;
    }

    public void setPost(int post) {
        this.post = post;
    }



    public int getInterestCount() {
        return interestCount;
    }

    public void setInterestCount(int interestCount) {
        this.interestCount = interestCount;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public int getMainComment() {
        return mainComment;
    }

    public void setMainComment(int mainComment) {
        this.mainComment = mainComment;
    }

    public int getCommunityComment() {
        return communityComment;
    }

    public void setCommunityComment(int communityComment) {
        this.communityComment = communityComment;
    }
}
