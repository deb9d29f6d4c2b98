/*
 * Event carrying the count as text, set through setCount.
 */
package cn.pririrex.www.events;

/**
 * The new comment count of an article.
 */
public class CommentCountEvent {

    private String count;

    public void setCount(String count) {
        this.count = count;
    }
}
