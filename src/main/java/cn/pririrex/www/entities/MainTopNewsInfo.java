/*
 * Turns the home feed data into one flat list of MultiItemEntity rows for a multi-type adapter.
 * getItemList reads banners, links, recommends, cards and list in that order and converts articles
 * and news through HomeItemConverter. It adds an AdvertPlaceholder2 after the links, after the
 * recommends and after each card. It also rewrites the static LINK_SPAN and sets type and mark on
 * each card's model, so a call changes state beyond the list it returns.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.functions.MatchSubscribeHelper;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.home.HomeItemConverter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MainTopNewsInfo {

    public static final int BANNER_SPAN = 2;
    public static final int NEWS_SPAN = 2;
    /**
     * Not final: getItemList reassigns LINK_SPAN. Because it is static, every instance shares it,
     * so its value reflects the last call.
     */
    public static int LIVE_SPAN = 2;
    public static int LINK_SPAN = 1;


    private List<BannerInfo> banners;
    private List<AdvertItem> list;
    private List<CardItemModel> cards;
    private List<AdvertPlaceholder> recommends;
    private int residue;





    public List<MultiItemEntity> getItemList() {

        List<MultiItemEntity> mList = new ArrayList<>();



        // All banners go into a single BannerListItem, so together they take one row rather than
        // one row per banner.
        if (banners != null && banners.size() > 0) {
            BannerListItem bannerItem = new BannerListItem();
            bannerItem.setList(banners);
            mList.add(bannerItem);

        }
        // Links are left out while CheckManager reports the app as under check. A non-null but
        // empty list still passes this test: LINK_SPAN becomes 2, no link is added, but the
        // placeholder is.
        if (links != null && !CheckManager.getInstance().isUnderCheck(MyApplication.context)) {
            // For example, three links set LINK_SPAN to 1, and a single link sets it to 2.
            if (links.size() > 1) {
                LINK_SPAN = 1;
            } else {
                LINK_SPAN = 2;
            }
            mList.addAll(links);
            mList.add(new AdvertPlaceholder2());

        }


        if (recommends != null && recommends.size() > 0) {

            mList.addAll(HomeItemConverter.convertArticles(recommends));
            mList.add(new AdvertPlaceholder2());

        }


        if (cards != null && cards.size() > 0) {
            for (CardItemModel card : cards) {

                // A card that is null or has no model is skipped entirely, along with its articles
                // and its placeholder.
                if(card != null && card.getModel() !=null){
                    // Copies the card type onto the model and recomputes its subscribed mark on
                    // every call, so the models are updated in place.
                    card.getModel().setType(card.getType());
                    card.getModel().setMark(MatchSubscribeHelper.isSubscribed(card.getModel()));
                    mList.add(card.getModel());
                    if (card.getArticles() != null && card.getArticles().size() > 0) {
                        mList.addAll(HomeItemConverter.convertArticles(card.getArticles()));
                    }

                    mList.add(new AdvertPlaceholder2());
                }
            }

        }


        // News items come last and get no placeholder after them.
        if (list != null && list.size() > 0) {

            mList.addAll(HomeItemConverter.convertNewsList(list));

        }

        return mList;
    }

    public int getResidue() {
        return residue;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }

    public static class LinksEntity implements MultiItemEntity {

        private String title;
        private String link;
        private AppEntity app;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        } public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }


        public AppEntity getApp() {
            return app;
        }

        public void setApp(AppEntity app) {
            this.app = app;
        }


        /**
         * Always returns 3, so every link uses the same view type whatever its app field holds.
         */
        @Override
        public int getItemType() {
            return 3;
        }
    }



    private List<LinksEntity> links;



    public List<LinksEntity> getLinks() {
        return links;
    }

    public void setLinks(List<LinksEntity> links) {
        this.links = links;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public List<AdvertItem> getList() {
        return list;
    }

    public void setList(List<AdvertItem> list) {
        this.list = list;
    }

    public List<CardItemModel> getCards() {
        return cards;
    }

    public void setCards(List<CardItemModel> cards) {
        this.cards = cards;
    }

    public List<AdvertPlaceholder> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<AdvertPlaceholder> recommends) {
        this.recommends = recommends;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing MainTopNewsInfo; getItemList
     * reads its type, model and articles.
     */
    public class CardItemModel {

        private String type;
        private MatchItem model;
        private List<AdvertPlaceholder> articles;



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

        public List<AdvertPlaceholder> getArticles() {
            return articles;
        }

        public void setArticles(List<AdvertPlaceholder> articles) {
            this.articles = articles;
        }
    }
}
