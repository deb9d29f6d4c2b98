/*
 * Banner row with a picture url and a tap action. Unlike the reply holders it has setters, so a
 * banner can be built or edited in code.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One banner: its picture and the action a tap runs. As a row it has type 1.
 */
public class BannerInfo implements MultiItemEntity {
    private String image;
    private AppEntity app;

    @Override
    public int getItemType() {
        return 1;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public AppEntity getApp() {
        return app;
    }

    public void setApp(AppEntity app) {
        this.app = app;
    }
}
