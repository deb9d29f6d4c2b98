/*
 * Empty multi-type list row that carries no data; it exists only so an adapter can insert an
 * advert-slot row by its fixed type.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row standing for an advert slot at the top of a list; type 8, which the adapters show as the
 * 10dp divider (view_divider_horizontal_10dp).
 */
public class AdvertPlaceholder2 implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 8;
    }
}
