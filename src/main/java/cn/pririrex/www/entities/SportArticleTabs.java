/*
 * Carries the sport article tabs as ArticleItem entries, returned as the stored list.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * Reply of v2/articles/sport/tabs.
 */
public class SportArticleTabs {
    private List<ArticleItem> tabs;

    public List<ArticleItem> getTabs() {
        return tabs;
    }
}
