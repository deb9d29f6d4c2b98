/*
 * Holds a news channel's column tabs, pinned news, regular news and a residue count.
 * getTabs4Columns builds the tab strip from the columns. getItemList flattens pinned news and then
 * regular news into adapter entries, optionally led by a placeholder.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AdvertPlaceholder2;

import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯栏目
 */

public class ColumnsNewsModel {
    /**
     * Item type constant; it lies outside the -11 to -15 values that NewsItem maps its display
     * styles to.
     */
    public static final int ITEMENTITY_TYPE_COLUMNS_NEWS_CATEGORY = -17;

    // 栏目
    private List<AvatarIndicatorInfo> parts;
    // 置顶新闻
    private List<NewsItem> recommend;
    // 普通新闻列表
    private List<NewsItem> list;
    private int residue;

    public List<AvatarIndicatorInfo> getTabs4Columns() {
        List<AvatarIndicatorInfo> tabs4Columns = new ArrayList<>();
        // With no columns the result is empty and no "more" tab is added. Otherwise at most the
        // first seven columns are copied; for example, ten columns give seven tabs plus the "更多"
        // entry, eight tabs in all.
        if (null != parts && parts.size() > 0) {
            // 最多显示7个栏目，末尾追加“更多”
            for (int i = 0; i < (parts.size() > 7 ? 7 : parts.size()); i++)
                tabs4Columns.add(parts.get(i));
            AvatarIndicatorInfo moreItem = new AvatarIndicatorInfo();
            moreItem.setName("更多");
            moreItem.setDefaultResId(R.drawable.coin_more);
            tabs4Columns.add(moreItem);
        }
        return tabs4Columns;
    }

    public List<MultiItemEntity> getItemList(boolean needDivider) {
        List<MultiItemEntity> itemList = new ArrayList<>();
        // Pinned items always come before regular items, and a null or empty list is skipped.
        if (needDivider)
            itemList.add(new AdvertPlaceholder2());
        // 置顶
        if (recommend != null && recommend.size() > 0)
            itemList.addAll(recommend);
        // 普通新闻
        if (list != null && list.size() > 0)
            itemList.addAll(list);
        return itemList;
    }

    public List<AvatarIndicatorInfo> getParts() {
        return parts;
    }

    public void setParts(List<AvatarIndicatorInfo> parts) {
        this.parts = parts;
    }

    public List<NewsItem> getList() {
        return list;
    }

    public void setList(List<NewsItem> list) {
        this.list = list;
    }

    public List<NewsItem> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<NewsItem> recommend) {
        this.recommend = recommend;
    }

    public int getResidue() {
        return residue;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }
}
