/*
 * Turns the server's article list into adapter rows.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pinned rows of a live lobby tab: recommended articles (NewsItem2, shown by the lobby's
 * strip, CoinRecyclerViewIndicatorAdapter type -11).
 */
public class HomeListResponse {
    private List<NewsItem2> list;

    /**
     * Builds a new list on every call, so callers may change it freely; a missing list gives an
     * empty list, not null.
     */
    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        if (list != null) {
            itemList.addAll(list);
        }
        return itemList;
    }
}
