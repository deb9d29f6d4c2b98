/*
 * Holds the main page data as banners, recommend entries and an articles page, and classifies
 * itself by which part is present. getMainPageItemType checks the three fields in a fixed order.
 * getBanners returns an empty list instead of null. MainPageItemType lists the kinds of main page
 * section, and Articles is a plain holder for one article's fields.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

public class MainPageBaseInfo {
    private List<BannerInfo> banners;
    private List<RecommendInfo> recommend;
    private RecommendPage2 articles;

    /**
     * Returns the type of the first non-null field, checked in the order banners, recommend,
     * articles; if all three are null it returns BUTTONS. An empty but non-null list still counts,
     * so banners set to an empty list yields BANNER even when recommend has entries.
     */
    protected Enum getMainPageItemType() {
        return banners != null ? MainPageItemType.BANNER :
                recommend != null ? MainPageItemType.NEWS_RECOMMEND :
                        articles != null ? MainPageItemType.NEWS_ARTICLES : MainPageItemType.BUTTONS;
    }

    /**
     * Returns a new empty list when banners is null. Anything added to that list is not stored in
     * this object, and getMainPageItemType still sees null.
     */
    public List<BannerInfo> getBanners() {
        if (banners == null)
            return new ArrayList<>();
        return banners;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public List<RecommendInfo> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendInfo> recommend) {
        this.recommend = recommend;
    }

    public RecommendPage2 getArticles() {
        return articles;
    }

    public void setArticles(RecommendPage2 articles) {
        this.articles = articles;
    }

    public enum MainPageItemType {
        BANNER, BUTTONS, NEWS_RECOMMEND, LIVE_MATCHES, COLUMN_WITH_IMAGE, COLUMN_WITHOUT_IMAGE, NEWS_ARTICLES, NEWS_RECOMMEND_EXTRACT, NEWS_DIGIT_EXTRACT;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing MainPageBaseInfo; commentCount
     * is 0 when unset.
     */
    public class Articles {


        private String _id;
        private String title;
        private String part;
        private String submitTime;
        private String thumbnail;
        private String introduction;
        private int commentCount;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
