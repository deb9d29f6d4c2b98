/*
 * Column row with the fixed literal type -17; the server fills the text fields, while name and
 * defaultResId also have setters so the local "more" entry can be built by hand.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A news column (row type -17): id, name, avatar, description and the time of its latest article;
 * the local "more" entry has only a name and a drawable.
 */
public class AvatarIndicatorInfo implements MultiItemEntity {
    private String id;
    private String name;
    private String avatar;
    private String desc;
    private String showTime;
    /**
     * Drawable resource id used by the local entry; it is 0 unless set, so columns from the server
     * carry none.
     */
    private int defaultResId;

    @Override
    public int getItemType() {
        return -17;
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

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getDefaultResId() {
        return defaultResId;
    }

    public void setDefaultResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }
}
