/*
 * Groups a panel's title with its articles, which reuse the AdvertItem type. queryId is what
 * requests the whole group, beyond the articles held here.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A titled group of articles (a panel): its title, the id that queries the whole group, and the
 * articles it shows.
 */
public class NewsTitleItem {
    private String queryId;
    private String title;
    private List<AdvertItem> articles;

    public String getQueryId() {
        return queryId;
    }

    public String getTitle() {
        return title;
    }

    public List<AdvertItem> getArticles() {
        return articles;
    }
}
