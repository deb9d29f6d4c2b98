/*
 * Two static pass-throughs: convertArticles returns the same list unchanged, and convertNewsList
 * hands its list to UnreadMarker.markUnreadNewsList and returns whatever that gives back.
 */
package cn.pririrex.www.functions.home;

import cn.pririrex.www.entities.AdvertItem;
import cn.pririrex.www.entities.AdvertPlaceholder;

import java.util.List;

/**
 * Turns the top-news sections into list rows: the articles of recommends and cards as they are,
 * the news with their read state.
 */
public class HomeItemConverter {

    public static List<AdvertPlaceholder> convertArticles(List<AdvertPlaceholder> articles) {
        return articles;
    }

    public static List<AdvertItem> convertNewsList(List<AdvertItem> list) {
        return UnreadMarker.markUnreadNewsList(list);
    }
}
