/*
 * Page of a news category, turned into adapter rows. The first page uses getItemList, which puts
 * the header before the news, and later pages use getNextList, which leaves the header out.
 * residue tells whether another page is worth asking for.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a sports news category: the category header (first page), its news, and how many
 * remain.
 */
public class NewsDetailResponse {
    private HeaderItem category;
    private List<NewsItem> list;
    private int residue;

    public HeaderItem getCategory() {
        return category;
    }

    public int getResidue() {
        return residue;
    }

    /**
     * The first page: the header, then the news.
     */
    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        // Absent on later pages, so no header is added there.
        if (category != null) {
            itemList.add(category);
        }
        // Reusing getNextList keeps the news in the same order on both paths.
        itemList.addAll(getNextList());
        return itemList;
    }

    /**
     * A later page: the news alone.
     */
    public List<MultiItemEntity> getNextList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        if (list != null) {
            itemList.addAll(list);
        }
        return itemList;
    }
}
