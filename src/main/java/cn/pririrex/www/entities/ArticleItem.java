/*
 * Multi-purpose titled list row with a view type that defaults to 7. A chainable setter can change
 * that type, so one class serves several adapter layouts. The constructors fill either the name
 * alone or the name with an id and a category; title and url have getters only.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A titled row of the lists: a section header (type 7 unless set), a tab, a link row or an
 * activity (title and url as the server sends them).
 */
public class ArticleItem implements MultiItemEntity {
    private int itemType = 7;
    private String id;
    private String name;
    private String text;
    private String link;
    private String category;
    private String title;
    private String url;

    public ArticleItem() {
    }

    public ArticleItem(String name) {
        this.name = name;
    }

    public ArticleItem(String name, String id, String category) {
        this.name = name;
        this.id = id;
        this.category = category;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns this so the type can be set inline: new ArticleItem("x").setItemType(5) yields a row
     * of type 5, ready to add to a list.
     */
    public ArticleItem setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
