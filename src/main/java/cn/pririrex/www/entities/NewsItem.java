package cn.pririrex.www.entities;

/**
 * A news article of the lottery lists: tag, title, picture, and the link and type of the page it
 * opens.
 */
public class NewsItem extends ColumnEntity {
    private String tag;
    private String title;
    private String thumbnail;
    private String link;
    private String type;

    public void setTag(String tag) {
        this.tag = tag;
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
}
