/*
 * Flattens the main news feed into adapter entries in a fixed order: a banner block, pinned news,
 * match cards with their articles, then regular news. A section is skipped when its list is null
 * or empty, and AdvertPlaceholder2 entries separate the sections. While flattening, it sets
 * analytics event names on pinned and card articles, so it changes the items it was given.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.MatchItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MainNewsListModel {
    /**
     * Marker item types. TOP_NEWS_JC_TOOLS equals NewsTabsModel.ITEMENTITY_TYPE_TAB_COIN, which is
     * the type JcToolsItem reports.
     */
    public static final int LAST_READ_POSITION = -4;
    public static final int TOP_NEWS_JC_TOOLS = -5;

    // 轮播图
    private List<NewsItem> banners;
    // 置顶新闻
    private List<NewsItem> recommend;
    // 赛程
    private List<CardItemModel> cards;

    /**
     * Non-static inner record for one card: a match, the type string copied onto that match before
     * it is listed, and its articles.
     */
    public class CardItemModel {
        private String type;// 推荐赛事 类型
        private MatchItem model;
        private List<NewsItem2> articles;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public MatchItem getModel() {
            return model;
        }

        public void setModel(MatchItem model) {
            this.model = model;
        }

        public List<NewsItem2> getArticles() {
            return articles;
        }

        public void setArticles(List<NewsItem2> articles) {
            this.articles = articles;
        }
    }

    public List<NewsItem> getBanners() {
        return banners;
    }

    public void setBanners(List<NewsItem> banners) {
        this.banners = banners;
    }

    // 新闻列表
    private List<NewsItem> list;

    public List<CardItemModel> getCards() {
        return cards;
    }

    public void setCards(List<CardItemModel> cards) {
        this.cards = cards;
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

    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        // Banner
        if (banners != null && banners.size() > 0) {
            BannerItem2 bannerItem = new BannerItem2();
            bannerItem.setBanners(banners);
            itemList.add(bannerItem);
            itemList.add(new JcToolsItem());
            // With no cards, the banner block ends with its own placeholder. When cards exist, the
            // placeholder before the first card serves as that separator instead, so no doubled
            // placeholder appears.
            if (cards == null) {
                itemList.add(new AdvertPlaceholder2());
            }
        }
        // 置顶
        if (recommend != null && recommend.size() > 0) {
            for (NewsItem item : recommend) {
                // Only items tagged with the pinned label get the event name; the other
                // recommended items are still added, unchanged.
                if ("置顶".equals(item.getTag()))
                    item.setUmengEvent("Main_Top_News");
            }
            itemList.addAll(recommend);
        }
        // 赛程
        if (cards != null) {
            int cardIndex = 0;
            for (CardItemModel cardItem : cards) {
                // A placeholder goes before the first card and after every card. For example, two
                // cards yield placeholder, card, articles, placeholder, card, articles,
                // placeholder.
                if (cardIndex == 0) {
                    itemList.add(new AdvertPlaceholder2());
                }
                cardItem.getModel().setType(cardItem.getType());
                itemList.add(cardItem.getModel());
                List<NewsItem2> cardNewsList = cardItem.getArticles();
                if (cardNewsList != null && cardNewsList.size() > 0) {
                    for (NewsItem2 item : cardNewsList)
                        item.setUmengEvent("Main_Card_Artical");
                    itemList.addAll(cardNewsList);
                }
                itemList.add(new AdvertPlaceholder2());
                cardIndex++;
            }
        }
        // 普通新闻
        if (list != null && list.size() > 0) {
            itemList.addAll(list);
        }
        return itemList;
    }
}
