/*
 * Row of the recharge screen. Server rows use the no-argument constructor and keep type 2, while
 * the app builds its own rows with the three-argument constructor or with setItemType.
 */
package cn.pririrex.www.entities.wallet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the recharge screen: a priced amount (name, value, picture; type 2 as the server sends
 * it), or a summary (0), bean (3), input (4) or footer (1) row.
 */
public class AssetItem implements MultiItemEntity {
    /**
     * Default 2, so that rows created without a type show as priced amounts.
     */
    private int itemType = 2;
    private float value;
    private String name;
    private String img;

    public AssetItem() {
    }

    public AssetItem(int itemType, float value, String name) {
        this.itemType = itemType;
        this.value = value;
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns this, so the call can be chained onto construction.
     */
    public AssetItem setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
