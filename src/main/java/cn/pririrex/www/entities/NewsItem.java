/*
 * Adds the fields of one news row to ColumnEntity. Every field has a getter and a setter, so a row
 * can be parsed or filled in code. read starts false, so a new row counts as unread until
 * setRead(true) is called.
 */
package cn.pririrex.www.entities;

/**
 * A news article of the lottery lists: tag, title, picture, the link and type of the page it
 * opens, and whether the user has read it.
 */
public class NewsItem extends ColumnEntity {
    private String tag;
    private String title;
    private String thumbnail;
    private String link;
    private String type;
    private boolean read;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
