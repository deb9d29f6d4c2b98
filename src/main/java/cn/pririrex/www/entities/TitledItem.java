/*
 * Titled list row built on BaseItemInfo; its adapter item type defaults to 6 and can be set within
 * a chained expression.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 带标题的item
 */

public class TitledItem extends BaseItemInfo implements MultiItemEntity {

    /**
     * Stays 6 unless setItemType is called; HomeData2 uses this default for its section headers.
     */
    private int tmpItemType = 6;

    public TitledItem() {

    }

    public TitledItem(String id, String title) {
        setId(id);
        setTitle(title);
    }

    public TitledItem(String id, String title, int rightImage) {
        setId(id);
        setTitle(title);
        setRightImage(rightImage);
    }


    public TitledItem(String id, String title, String moreTitle, int rightImage) {
        setId(id);
        setTitle(title);
        setMoreTitle(moreTitle);
        setRightImage(rightImage);
    }

    @Override
    public int getItemType() {
        return tmpItemType;
    }

    /**
     * Returns this so the type can be set inline; for example, new TitledItem(id,
     * title).setItemType(7) yields a row of type 7.
     */
    public TitledItem setItemType(int tmpItemType) {
        this.tmpItemType = tmpItemType;
        return this;
    }
}
