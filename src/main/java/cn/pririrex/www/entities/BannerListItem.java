/*
 * List row holding banner entries, always reported to the adapter as item type 1.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 顶部滚动列表
 */

public class BannerListItem implements MultiItemEntity {

    /**
     * Null until setList is called; HomeData2 adds an instance without calling it.
     */
    private List<BannerInfo> list;

    @Override
    public int getItemType() {
        return 1;
    }

    public List<BannerInfo> getList() {
        return list;
    }

    public void setList(List<BannerInfo> list) {
        this.list = list;
    }
}
