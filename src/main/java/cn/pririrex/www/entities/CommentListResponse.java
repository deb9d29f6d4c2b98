/*
 * Holds a page of a topic's comments and also builds the flat row list the adapter shows. On the
 * first page getItemList mixes headers, comments and an empty-state row, while later pages only
 * append comments.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a topic's comments: the hottest (first page only), the latest, and how many remain.
 */
public class CommentListResponse {
    private List<CommentInfo> hottest;
    private List<CommentInfo> list;
    private int residue;

    public List<CommentInfo> getHottest() {
        return hottest;
    }

    public List<CommentInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }

    /**
     * The first page gives the hottest and the latest comments, each under its header (category
     * "1" hot, "2" latest), or a "no comments" row (type 4) when there are none; later pages give
     * the comments alone.
     */
    public List<MultiItemEntity> getItemList(boolean refresh) {
        List<MultiItemEntity> itemList = new ArrayList<>();
        // A non-refresh call returns only the latest comments, with no headers and no empty row,
        // so an empty later page adds nothing.
        if (!refresh) {
            if (list != null) {
                itemList.addAll(list);
            }
            return itemList;
        }
        if (hottest != null && hottest.size() > 0) {
            itemList.add(new ArticleItem("最热评论", "", "1"));
            itemList.addAll(hottest);
        }
        if (list != null && list.size() > 0) {
            itemList.add(new ArticleItem("最新评论", "", "2"));
            itemList.addAll(list);
        }
        // This is empty only when both lists were null or empty; for example, hottest null and a
        // list of size 0 give a single type-4 row.
        if (itemList.size() == 0) {
            itemList.add(new DividerItem(4));
        }
        return itemList;
    }
}
