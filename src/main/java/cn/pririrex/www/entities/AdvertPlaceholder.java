/*
 * Advert entry whose adapter item type is fixed at -11, matching the default in AdvertItem.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdvertPlaceholder extends BaseAdvertItem implements MultiItemEntity{

    @Override
    public int getItemType() {
        return -11;
    }
}
