/*
 * Wraps a list of team standings and builds the row list for the normal or the record tab. Both
 * builders first add an advert placeholder, a tab divider with that tab's code from ItemTypes, and
 * a bottom divider, then the rows. Each call returns a new list.
 */
package cn.pririrex.www.entities.database;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.BottomDividerEntity;
import cn.pririrex.www.entities.DividerItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TeamRankList<T extends TeamRank> {
    /**
     * T is bounded by TeamRank, so rows keep their own getItemType. For example,
     * TeamRankWithPercent reports 10008.
     */
    private List<T> list;

    public ArrayList<MultiItemEntity> getItemList4Normal() {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        data.add(new AdvertPlaceholder2());
        data.add(new DividerItem(ItemTypes.ITEM_TYPE_FOOTBALL_RANK_NORMAL_TAB));
        data.add(new BottomDividerEntity());

        // A null or empty list leaves only the three leading items.
        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        return data;
    }

    public ArrayList<MultiItemEntity> getItemList4Zhanji() {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        data.add(new AdvertPlaceholder2());
        data.add(new DividerItem(ItemTypes.ITEM_TYPE_FOOTBALL_RANK_ZHANJI_TAB));
        data.add(new BottomDividerEntity());

        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        return data;
    }
}
