/*
 * Data-less adapter entry whose only role is to report MainNewsListModel.LAST_READ_POSITION, -4,
 * as its item type.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LastReadPositionItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return MainNewsListModel.LAST_READ_POSITION;
    }

}
