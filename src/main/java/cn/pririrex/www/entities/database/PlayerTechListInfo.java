/*
 * Holds the ranked players for one statistic and flattens them into a single adapter list behind a
 * title row.
 */
package cn.pririrex.www.entities.database;

import cn.pririrex.www.entities.ArticleItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A league's player ranking for one statistic.
 */
public class PlayerTechListInfo<T extends MultiItemEntity> {
    private List<T> list;

    /**
     * The title row (type 7), then the players.
     */
    public List<MultiItemEntity> getItemList(String title) {
        List<MultiItemEntity> itemList = new ArrayList<>();
        itemList.add(new ArticleItem(title));
        // A null list still yields the title row alone instead of failing.
        if (list != null) {
            itemList.addAll(list);
        }
        return itemList;
    }
}
