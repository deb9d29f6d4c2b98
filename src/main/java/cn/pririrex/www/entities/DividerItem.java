/*
 * Gives the multi-type list adapter a row with no data. getItemType returns the value given to the
 * constructor, and the adapter uses that value to pick the row's layout.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row that carries only its type: dividers, tab rows and "no data" rows.
 */
public class DividerItem implements MultiItemEntity {
    private int itemType;

    public DividerItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
