/*
 * Tab entry for the home indicator strips. A tab built from server data carries an id, name and
 * icon, while a tab built in the app uses the setters to attach a drawable id and a category
 * instead.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A tab of the home indicator strips (row type -5): id, name and icon, or a local icon and the
 * category the tab stands for.
 */
public class HomeIndicatorInfo implements MultiItemEntity {
    private String id;
    private String name;
    private String icon;
    /**
     * A resource id; it stays 0 until setTmpResId is called, as ints default to 0.
     */
    private int tmpResId;
    private String tmpCategory;

    @Override
    public int getItemType() {
        return -5;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public int getTmpResId() {
        return tmpResId;
    }

    public void setTmpResId(int tmpResId) {
        this.tmpResId = tmpResId;
    }

    public String getTmpCategory() {
        return tmpCategory;
    }

    public void setTmpCategory(String tmpCategory) {
        this.tmpCategory = tmpCategory;
    }
}
