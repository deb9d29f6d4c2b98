/*
 * Carries no data of its own; the fixed row type alone picks its layout, so every instance draws
 * the same way.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A pinned row of the live lobby; shown in the news strip (row type 4).
 */
public class HomeListItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 4;
    }
}
