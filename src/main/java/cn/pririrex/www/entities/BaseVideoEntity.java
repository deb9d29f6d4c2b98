/*
 * Abstract base whose subclasses decide where the picture comes from by implementing getImage; the
 * four shared fields here are read-only.
 */
package cn.pririrex.www.entities;

/**
 * What a video entry shows besides its picture: title, tag, comment count and the page to share.
 */
public abstract class BaseVideoEntity {
    private String title;
    private String tag;
    private String url;
    private int commentCount;

    /**
     * Each subclass supplies the picture url from its own data.
     */
    public abstract String getImage();

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
