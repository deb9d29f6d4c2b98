/*
 * Row of the sporttery page carrying a title, a text and the AppEntity that describes what a tap
 * opens; nothing in this class writes its fields.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AppEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The pinned topic of the sporttery page (row type 11): title, description and the action a tap
 * runs.
 */
public class InfoItemInfo implements MultiItemEntity {
    private String title;
    private String desc;
    private AppEntity app;

    @Override
    public int getItemType() {
        return 11;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public AppEntity getApp() {
        return app;
    }
}
