/*
 * Row with no data; every instance reports type 10000, so any number of them can be added as
 * separators.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The thin divider row (type 10000, view_divider_horizontal).
 */
public class BottomDividerEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 10000;
    }
}
