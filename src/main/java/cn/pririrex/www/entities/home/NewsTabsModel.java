/*
 * Holds the home news page's tabs, pinned news, regular news and a residue count. getItemList
 * flattens pinned news before regular news, and getItemList4Tabs returns the tabs as adapter
 * entries. Each method skips null or empty lists, so either can return an empty list.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页资讯
 */

public class NewsTabsModel {
    /**
     * Same value, -5, as MainNewsListModel.TOP_NEWS_JC_TOOLS; JcToolsItem reports this constant.
     */
    public static final int ITEMENTITY_TYPE_TAB_COIN = -5;

    // 栏目
    private List<HomeIndicatorInfo> tabs;
    // 置顶新闻
    private List<NewsItem> recommend;
    // 普通新闻列表
    private List<NewsItem> list;
    private int residue;

    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        // 置顶
        if (recommend != null && recommend.size() > 0)
            itemList.addAll(recommend);
        // 普通新闻
        if (list != null && list.size() > 0)
            itemList.addAll(list);
        return itemList;
    }

    /**
     * Returns a fresh list on each call, so adding to the result does not change tabs.
     */
    public List<MultiItemEntity> getItemList4Tabs() {
        List<MultiItemEntity> itemList = new ArrayList<>();

        if (tabs != null && tabs.size() > 0)
            itemList.addAll(tabs);

        return itemList;
    }

    public List<HomeIndicatorInfo> getTabs() {
        return tabs;
    }

    public void setTabs(List<HomeIndicatorInfo> tabs) {
        this.tabs = tabs;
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
