/*
 * Builds the flat item list for a multi-type list from a home-page response. A header item comes
 * first, then the match recommendations, then titled sections for the expert items, the
 * recommended items and each panel's articles. getItemList copies matchCount, hot and banners into
 * one header object held in a field, so every call mutates and reuses that same instance. Each
 * non-empty section except the matches is preceded by an AdvertPlaceholder2 and a TitledItem, and
 * null or empty sections are skipped.
 */
package cn.pririrex.www.entities;

import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import cn.pririrex.www.functions.home.UnreadMarker;

public class NewCompetitionInfo {

    private int matchCount;

    private List<BannerInfo> banners;
    private List<AdvertItem> recommend;
    private List<AdvertItem> expert;
    private List<NewsTitleItem> panel;
    private SportHotInfo hot;

    private Match match;

    /**
     * Created once per NewCompetitionInfo and shared by every list that getItemList returns, so a
     * later call's updates also show in lists returned earlier.
     */
    private MainSportteryHeaderInfo mainSportteryHeaderInfo = new MainSportteryHeaderInfo();

    /**
     * The header is always added, even when all other data is null, so the result is never empty.
     * Example: with two match recommendations, some expert items, null recommend and one panel
     * whose articles are null, the list is the header, the two matches, a placeholder, the expert
     * title and the items returned by UnreadMarker. Nothing is added for recommend or the panel.
     */
    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> data = new ArrayList<>();
        mainSportteryHeaderInfo.setMatchCount(matchCount);
        mainSportteryHeaderInfo.setHot(hot);
        mainSportteryHeaderInfo.setBanners(banners);
        data.add(mainSportteryHeaderInfo);

        if (match != null && match.getRecommend() != null && match.getRecommend().size() > 0) {
            // Match items go in directly, with no placeholder or title before them.
            data.addAll(match.getRecommend());
        }

        if (expert != null && expert.size() > 0) {
            data.add(new AdvertPlaceholder2());
            // The expert and panel titles carry the more icon; the recommend title below has none.
            data.add(new TitledItem("", "名家专栏", R.drawable.more));
            data.addAll(UnreadMarker.markUnreadNewsList(expert));
        }

        if (recommend != null && recommend.size() > 0) {
            data.add(new AdvertPlaceholder2());
            data.add(new TitledItem("", "焦点关注"));
            data.addAll(UnreadMarker.markUnreadNewsList(recommend));
        }

        if (panel != null && panel.size() > 0) {
            for (NewsTitleItem i : panel) {
                // A panel that is null or has no articles is skipped on its own, and the loop goes
                // on to the next panel.
                if (i != null && i.getArticles() != null && i.getArticles().size() > 0) {
                    data.add(new AdvertPlaceholder2());
                    // The panel's query id is passed to its title, while the other titles get an
                    // empty string.
                    data.add(new TitledItem(i.getQueryId(), i.getTitle(), R.drawable.more));
                    data.addAll(UnreadMarker.markUnreadArticles(i.getArticles()));
                }
            }
        }
        return data;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public List<AdvertItem> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<AdvertItem> recommend) {
        this.recommend = recommend;
    }

    public List<AdvertItem> getExpert() {
        return expert;
    }

    public void setExpert(List<AdvertItem> expert) {
        this.expert = expert;
    }

    public SportHotInfo getHot() {
        return hot;
    }

    public void setHot(SportHotInfo hot) {
        this.hot = hot;
    }

    public List<NewsTitleItem> getPanel() {
        return panel;
    }

    public void setPanel(List<NewsTitleItem> panel) {
        this.panel = panel;
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    /**
     * An inner, non-static class. getItemList reads only recommend; liveCount is stored and
     * returned.
     */
    public class Match {
        private int liveCount;
        private List<MatchItem> recommend;

        public List<MatchItem> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<MatchItem> recommend) {
            this.recommend = recommend;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
        }
    }

    public class MainSportteryHeaderInfo implements MultiItemEntity {

        private int matchCount;
        private SportHotInfo hot;
        private List<BannerInfo> banners;

        public int getMatchCount() {
            return matchCount;
        }

        public void setMatchCount(int matchCount) {
            this.matchCount = matchCount;
        }

        public SportHotInfo getHot() {
            return hot;
        }

        public void setHot(SportHotInfo hot) {
            this.hot = hot;
        }

        public List<BannerInfo> getBanners() {
            return banners;
        }

        public void setBanners(List<BannerInfo> banners) {
            this.banners = banners;
        }

        @Override
        public int getItemType() {
            // Returns the fixed item type 1 for the header entry in the multi-type list.
            return 1;
        }
    }

}
