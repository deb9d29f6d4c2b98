/*
 * Article row of the home lists. Most fields come with the server reply, and the setters let the
 * app build or change an item, for instance marking an advert as news or naming the analytics
 * event that a tap reports.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AppEntity;
import cn.pririrex.www.entities.ColumnEntity;

/**
 * A news article of the home lists: title, pictures, display style vt, the action a tap runs, and
 * the analytics event the list attaches. Adverts are shown as news with advertNews set.
 */
public class NewsItem2 extends ColumnEntity {
    private String title;
    private String image;
    private String thumbnail;
    /**
     * Several pictures for multi-image layouts; null until the reply or setImages fills it.
     */
    private String[] images;
    private String tag;
    private String url;
    /**
     * Display style that picks the row's layout; an int, 0 until the reply or setVt sets it.
     */
    private int vt;
    private AppEntity app;
    /**
     * False unless the reply or setAdvertNews marks the item as an advert shown as news.
     */
    private boolean advertNews;
    /**
     * Name of the analytics event attached by the list; null until setUmengEvent or the reply sets
     * it.
     */
    private String umengEvent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVt() {
        return vt;
    }

    public void setVt(int vt) {
        this.vt = vt;
    }

    public AppEntity getApp() {
        return app;
    }

    public void setApp(AppEntity app) {
        this.app = app;
    }

    public boolean isAdvertNews() {
        return advertNews;
    }

    public void setAdvertNews(boolean advertNews) {
        this.advertNews = advertNews;
    }

    public String getUmengEvent() {
        return umengEvent;
    }

    public void setUmengEvent(String umengEvent) {
        this.umengEvent = umengEvent;
    }
}
