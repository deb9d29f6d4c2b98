/*
 * Read-only card holder whose fields serve two layouts, chosen by pageIndex: when it is 1 the
 * score fields apply, otherwise cycle does. The row type is a plain field and the class does not
 * implement MultiItemEntity, so an adapter has to read getItemType directly.
 */
package cn.pririrex.www.entities;

/**
 * A site card of the feed lists: its row type, title, description, date, tag, icon and site
 * name, and for the score page (pageIndex 1) its rating and comment count, otherwise its cycle.
 */
public class CardsInfo {
    private int itemType;
    private String title;
    private String description;
    private String submitDate;
    private String tag;
    private String itemFavicon;
    private String siteName;
    private int pageIndex;
    /**
     * Rating as a float, for example 4.5; it is meaningful only when pageIndex is 1.
     */
    private float itemScore;
    /**
     * The comment count is a string, not an int, so it is kept exactly as sent.
     */
    private String commentCount;
    private String cycle;

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getTag() {
        return tag;
    }

    public String getItemFavicon() {
        return itemFavicon;
    }

    public String getSiteName() {
        return siteName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public float getItemScore() {
        return itemScore;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCycle() {
        return cycle;
    }
}
