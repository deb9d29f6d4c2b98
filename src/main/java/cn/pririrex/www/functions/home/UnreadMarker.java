/*
 * Sets each AdvertItem's read flag from ArticleCache before a list is shown. It uses the same rule
 * as the home binders: an item is read when its title is cached and the entry is not visible.
 */
package cn.pririrex.www.functions.home;

import cn.pririrex.www.entities.AdvertItem;
import cn.pririrex.www.greendao.Article;
import cn.pririrex.www.greendao.cache.ArticleCache;

import java.util.List;

/**
 * Marks the articles of a news list as read or unread: an article is read when ArticleCache holds
 * its title as no longer visible (ArticleCache.saveArticle, on opening it).
 */
public class UnreadMarker {

    /**
     * Changes the items in place and returns the same list; the list must not be null.
     */
    public static List<AdvertItem> markUnreadNewsList(List<AdvertItem> list) {
        for (AdvertItem item : list) {
            Article article = ArticleCache.getArticle(item.getTitle());
            item.setRead(article != null && !article.isVisible());
        }
        return list;
    }

    public static List<AdvertItem> markUnreadArticles(List<AdvertItem> articles) {
        // Same rule and same in-place change under another name.
        return markUnreadNewsList(articles);
    }
}
