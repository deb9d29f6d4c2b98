/*
 * Data-less adapter entry that reports NewsTabsModel's tab-coin item type, -5.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class JcToolsItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return NewsTabsModel.ITEMENTITY_TYPE_TAB_COIN;
    }
}
