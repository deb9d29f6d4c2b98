/*
 * News item that also carries an advert image and an app entity, with an adapter item type that
 * can be changed.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdvertItem extends NewsItem implements MultiItemEntity{

    private String advertimage;
    private AppEntity app;

    /**
     * Defaults to -11, the same type AdvertPlaceholder reports, until setAdvertItemtype overrides
     * it.
     */
    private int advertItemtype = -11;

    @Override
    public int getItemType() {
        return advertItemtype;
    }

    public void setAdvertItemtype(int advertItemtype) {
        this.advertItemtype = advertItemtype;
    }

    public AppEntity getApp() {
        return app;
    }

    public void setApp(AppEntity app) {
        this.app = app;
    }

    public String getAdvertimage() {
        return advertimage;
    }

    public void setAdvertimage(String advertimage) {
        this.advertimage = advertimage;
    }
}
