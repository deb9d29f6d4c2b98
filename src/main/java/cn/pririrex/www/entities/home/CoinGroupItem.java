/*
 * Wraps the icon list as one adapter row; the row type is whatever the constructor receives, so
 * the same wrapper can sit under any row type a caller picks.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The whole icon strip as one row, of the type it is given.
 */
public class CoinGroupItem implements MultiItemEntity {
    private List<CoinItem> list;
    private int itemType;

    public CoinGroupItem(List<CoinItem> list, int itemType) {
        this.list = list;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<CoinItem> getList() {
        return list;
    }
}
