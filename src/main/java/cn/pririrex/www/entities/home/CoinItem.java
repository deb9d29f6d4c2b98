/*
 * Strip icon row with a fixed type from MatchHomeModel; server items fill name, avatar, redpoint
 * and app, while the setters let a local entry be built with a name, drawable, url and event.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AppEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An expert icon of the sporttery head strip (row type 12001): name, avatar, red point and the
 * action a tap runs; the local "more" entry has a drawable and a url instead. umengEvent is what
 * the strip logs on a tap.
 */
public class CoinItem implements MultiItemEntity {
    private String name;
    private String avatar;
    /**
     * Red-point flag; it reads as false when absent.
     */
    private boolean redpoint;
    private AppEntity app;
    private String url;
    /**
     * 0 unless set, so an icon from the server has no drawable id.
     */
    private int defaultResId;
    /**
     * Set on each item by the code that builds the strip; null if never set.
     */
    private String umengEvent;

    @Override
    public int getItemType() {
        return MatchHomeModel.ITEMENTITY_TYPE_TAB_COIN;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isRedpoint() {
        return redpoint;
    }

    public AppEntity getApp() {
        return app;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDefaultResId() {
        return defaultResId;
    }

    public void setDefaultResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }

    public String getUmengEvent() {
        return umengEvent;
    }

    public void setUmengEvent(String umengEvent) {
        this.umengEvent = umengEvent;
    }
}
