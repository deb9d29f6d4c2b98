/*
 * Header row of a news category page; NewsDetailResponse puts it first in its first page, ahead of
 * the news.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AppEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The header of a sports news category (row type -7): icon, name, description and the action its
 * description opens.
 */
public class HeaderItem implements MultiItemEntity {
    private String icon;
    private String name;
    private String desc;
    private AppEntity app;

    @Override
    public int getItemType() {
        // Fixed at -7, so every header, whatever its category, shares one row layout.
        return -7;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public AppEntity getApp() {
        return app;
    }
}
