/*
 * Recommended advert items with an int residue count; getItemList hands the items out as adapter
 * rows.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.functions.home.UnreadMarker;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class RecommendList {

    private List<AdvertItem> list;
    /**
     * Kept as an int here, whereas RecommendPage keeps its residue as a string that defaults to
     * "0".
     */
    private int residue;

    /**
     * Returns a new list on each call: empty when list is null or empty, otherwise the items after
     * UnreadMarker.markUnreadNewsList, the same call HomeData2 makes for its recommend rows.
     */
    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> l = new ArrayList<>();
        if (list != null && list.size() > 0) {
            l.addAll(UnreadMarker.markUnreadNewsList(list));
        }
        return l;
    }

    public int getResidue() {
        return residue;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }

    public List<AdvertItem> getList() {
        return list;
    }

    public void setList(List<AdvertItem> list) {
        this.list = list;
    }
}
