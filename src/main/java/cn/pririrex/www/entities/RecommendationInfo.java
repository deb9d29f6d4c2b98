/*
 * Holds the home recommendation page's data and turns it into two parallel lists for
 * MainFragmentRecyclerViewAdapter. The first, recommendInfos, holds the items shown as image rows.
 * The second, pos, holds the row type of every position, including banner, header and extra-block
 * rows. getRecommendInfos builds the full layout once and reuses it while the item list is
 * non-empty; getShortedList rebuilds both lists on every call, caps each category at its entry in
 * mLimits and records in isMorePositionShows whether a "more" row was added. getHeaderInfo yields
 * one header per category in the same order as the HEADER rows, while nested classes carry the
 * match, match-tip, hot-block and app-link data.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendationInfo extends AbstractRecommendPage{
    /**
     * Default number of items getShortedList shows per category before it adds a "more" row.
     */
    public static final int LIMIT = 6;
    /**
     * Per-category item caps, indexed by the category's position in extract; with three entries,
     * getShortedList can handle at most three categories without going out of bounds.
     */
    private int[] mLimits = new int[]{LIMIT, LIMIT, LIMIT};
    /**
     * Filled by getShortedList: entry i is true when category i was cut short and a RECOMMEND_MORE
     * row follows its items; indexed and sized like mLimits.
     */
    public boolean[] isMorePositionShows = new boolean[]{false, false, false};

    /**
     * Categories in display order; there is no setter here and every builder loops over it, so it
     * must be non-null before they run.
     */
    private List<RecommendationCategory> extract;
    private IconInfo icon1;
    /**
     * Starts empty rather than null, so getShortedList can check its size without a null test.
     */
    private List<MatchEntity> match = new ArrayList<>();
    private HotEntity hot;
    private MatchTipsEntity matchTips;

    public List<RecommendationCategory> getExtract() {
        return extract;
    }

    /**
     * The array is stored as given, not copied; it needs at least as many entries as extract has
     * categories, or getShortedList throws ArrayIndexOutOfBoundsException.
     */
    public void setmLimits(int[] mLimits) {
        this.mLimits = mLimits;
    }

    public int[] getmLimits() {
        return mLimits;
    }

    public boolean[] getIsMorePositionShows() {
        return isMorePositionShows;
    }

    public void setIsMorePositionShows(boolean[] isMorePositionShows) {
        this.isMorePositionShows = isMorePositionShows;
    }

    @Override
    public int getTotalSize() {
        return getPos().size();
    }

    @Override
    public List<RecommendInfo> getRecommendInfos() {
        if (recommendInfos == null || recommendInfos.size() == 0) {
            recommendInfos = new ArrayList<RecommendInfo>();
            pos = new ArrayList<MainFragmentRecyclerViewAdapter.Type>();
            pos.add(MainFragmentRecyclerViewAdapter.Type.BANNER);
            for (RecommendationCategory category : extract) {
                // Items are appended per category in the same order the IMAGE_ITEM rows are added
                // below, so the n-th IMAGE_ITEM row matches the n-th item, while a pos index is
                // not an item index.
                recommendInfos.addAll(category.getItems());
                pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
                for (int i = 0; i < category.getItems().size(); ++i) {
                    pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
                }
            }
        }
        return recommendInfos;
    }

    /**
     * Always starts over and discards earlier lists, so the result reflects the current mLimits,
     * hot and match data. Rows per category are HEADER, an optional live or lottery-entrance row,
     * the items, then RECOMMEND_MORE if the category was cut. Example: hot set, one "digit"
     * category of 8 items, limit 6 gives BANNER, RECOMMEND_HOT, HEADER,
     * RECOMMEND_LOTTERY_ENTRANCE, 6 IMAGE_ITEM, RECOMMEND_MORE, and 6 items.
     */
    public List<RecommendInfo> getShortedList() {
        recommendInfos = new ArrayList<RecommendInfo>();
        pos = new ArrayList<MainFragmentRecyclerViewAdapter.Type>();
        pos.add(MainFragmentRecyclerViewAdapter.Type.BANNER);
        // The hot row appears once, right after the banner, and only when hot data exists.
        if (hot != null) {
            pos.add(MainFragmentRecyclerViewAdapter.Type.RECOMMEND_HOT);
        }

        // i is the category's position in extract and indexes both mLimits and
        // isMorePositionShows.
        int i = 0;
        for (RecommendationCategory category : extract) {
            pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
            // The live-match row is added only under the "sporttery" category and only when at
            // least one match is present.
            if ("sporttery".equals(category.getCategory()) && getMatch().size() > 0) {
                pos.add(MainFragmentRecyclerViewAdapter.Type.RECOMMEND_SPORT_LIVE);
            }
            //数字彩入口
            if ("digit".equals(category.getCategory())) {
                pos.add(MainFragmentRecyclerViewAdapter.Type.RECOMMEND_LOTTERY_ENTRANCE);
            }
            // Strictly less-than: a category with exactly mLimits[i] items is shown in full with
            // no more row. With limit 6, six items take the else branch, while seven show six
            // items followed by RECOMMEND_MORE.
            if (mLimits[i] < category.getItems().size()) {
                for (int j = 0; j < mLimits[i]; ++j) {
                    recommendInfos.add(category.getItems().get(j));
                    pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
                }
                pos.add(MainFragmentRecyclerViewAdapter.Type.RECOMMEND_MORE);
                isMorePositionShows[i] = true;
            } else {
                for (int j = 0; j < category.getItems().size(); ++j) {
                    recommendInfos.add(category.getItems().get(j));
                    pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
                }
                // Reset on every rebuild, so a category that fits after a limit change no longer
                // reports a more row.
                isMorePositionShows[i] = false;
            }
            ++i;
        }
        return recommendInfos;
    }

    public IconInfo getIcon1() {
        return icon1;
    }

    /**
     * Creates one BaseItemInfo per category in extract order, so entry k matches the k-th HEADER
     * row in pos. "industry", "sporttery" and "digit" get fixed Chinese titles; any other category
     * code leaves the title unset.
     */
    public List<BaseItemInfo> getHeaderInfo() {
        List<BaseItemInfo> list = new ArrayList<>();
        for (RecommendationCategory category : extract) {
            BaseItemInfo headerInfo = new BaseItemInfo();
            if ("industry".equals(category.getCategory())) {
                headerInfo.setTitle("行业资讯");
            } else if ("sporttery".equals(category.getCategory())) {
                headerInfo.setTitle("竞技彩");
            } else if ("digit".equals(category.getCategory())) {
                headerInfo.setTitle("数字彩");
            }
            list.add(headerInfo);
        }
        return list;
    }

    public List<MatchEntity> getMatch() {
        return match;
    }

    public void setMatch(List<MatchEntity> match) {
        this.match = match;
    }

    public HotEntity getHot() {
        return hot;
    }

    public void setHot(HotEntity hot) {
        this.hot = hot;
    }

    /**
     * 赛事提醒
     */
    public MatchTipsEntity getMatchTips() {
        return matchTips;
    }

    /**
     * Inner (non-static) class, like MatchTipsDetail and MatchTipsEntity, so an instance needs an
     * enclosing RecommendationInfo; it has getters only.
     */
    public class Text {
        private String text;
        private String color;
        private int size;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }

        public int getSize() {
            return size;
        }
    }

    /**
     * One match-tip entry: issue, home and guest teams, display and match times, and a list of
     * styled Text pieces.
     */
    public class MatchTipsDetail {
        private String issue;
        private String home;
        private String guest;
        private String displayTime;
        private String matchTime;
        private List<Text> texts;

        public String getIssue() {
            return issue;
        }

        public String getHome() {
            return home;
        }

        public String getGuest() {
            return guest;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public List<Text> getTexts() {
            return texts;
        }
    }

    /**
     * Match-tip block returned by getMatchTips: an update time and its list of tip entries.
     */
    public class MatchTipsEntity {
        private String updateTime;
        private List<MatchTipsDetail> list;

        public String getUpdateTime() {
            return updateTime;
        }

        public List<MatchTipsDetail> getList() {
            return list;
        }
    }

    /**
     * One match; getLiveText and getInfo derive their text from live, matchType, league, scores
     * and displayTime on each call and also store it in the field.
     */
    public static class MatchEntity {
        private String matchType;
        private int matchState;
        private String home;
        private String homeLogo;
        private String guest;
        private String guestLogo;
        private String league;
        private String displayTime;
        private String matchTime;
        private int live;
        private String displayIssue;
        private int homeScore;
        private int guestScore;
        private String info;
        private String liveText;
        private boolean isBasketBall;
        private String issue;

        /**
         * Maps live -1, 0 and 1 to fixed Chinese status labels and stores the result; for any
         * other value the field is left unchanged, so the value from setLiveText or an earlier
         * call is returned, or null if none.
         */
        public String getLiveText() {
            switch (getLive()) {
                case -1:
                    liveText = "已结束";
                    break;
                case 0:
                    liveText = "未开始";
                    break;
                case 1:
                    liveText = "进行中";
                    break;
            }
            return liveText;
        }

        public void setLiveText(String liveText) {
            this.liveText = liveText;
        }

        /**
         * For live -1 or 1 it builds league, a newline and the score; for 0 league, a newline and
         * displayTime; any other value returns the stored info unchanged. Basketball puts the
         * guest score first: league "L", home 2, guest 1 gives "L\n2:1" for football and "L\n1:2"
         * for basketball.
         */
        public String getInfo() {
            switch (getLive()) {
                case -1:
                case 1:
                    if (isBasketBall()) {
                        info = getLeague() + "\n" + getGuestScore() + ":" + getHomeScore();
                    } else {
                        info = getLeague() + "\n" + getHomeScore() + ":" + getGuestScore();
                    }
                    break;
                case 0:
                    info = getLeague() + "\n" + getDisplayTime();
                    break;
            }
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        /**
         * Decided by matchType alone: true only when it equals "basketball", so null or any other
         * value gives false.
         */
        public boolean isBasketBall() {
            return "basketball".equals(getMatchType());
        }

        public void setBasketBall(boolean basketBall) {
            isBasketBall = basketBall;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public int getMatchState() {
            return matchState;
        }

        public void setMatchState(int matchState) {
            this.matchState = matchState;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public void setHomeLogo(String homeLogo) {
            this.homeLogo = homeLogo;
        }

        public String getGuest() {
            return guest;
        }

        public void setGuest(String guest) {
            this.guest = guest;
        }

        public String getGuestLogo() {
            return guestLogo;
        }

        public void setGuestLogo(String guestLogo) {
            this.guestLogo = guestLogo;
        }

        public String getLeague() {
            return league;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getDisplayIssue() {
            return displayIssue;
        }

        public void setDisplayIssue(String displayIssue) {
            this.displayIssue = displayIssue;
        }

        public int getLive() {
            return live;
        }

        public void setLive(int live) {
            this.live = live;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public int getGuestScore() {
            return guestScore;
        }

        public void setGuestScore(int guestScore) {
            this.guestScore = guestScore;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }
    }

    /**
     * An action and type plus an arguments object holding one string, item0; used by the left,
     * right and bottom entries of the hot block.
     */
    public static class AppEntity {
        private String action;
        private String type;
        private ArgumentsEntity arguments;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ArgumentsEntity getArguments() {
            return arguments;
        }

        public void setArguments(ArgumentsEntity arguments) {
            this.arguments = arguments;
        }

        public static class ArgumentsEntity {
            private String item0;

            public String getItem0() {
                return item0;
            }

            public void setItem0(String item0) {
                this.item0 = item0;
            }
        }
    }

    /**
     * Data behind the RECOMMEND_HOT row: one left entry, two right entries, a list of bottom
     * entries and a popTips string that has a getter but no setter.
     */
    public static class HotEntity {
        private Left1Entity left1;
        private Right1Entity right1;
        private Right2Entity right2;
        private String popTips;
        private List<BottomEntity> bottoms;

        public Left1Entity getLeft1() {
            return left1;
        }

        public void setLeft1(Left1Entity left1) {
            this.left1 = left1;
        }

        public List<BottomEntity> getBottoms() {
            return bottoms;
        }

        public void setBottoms(List<BottomEntity> bottoms) {
            this.bottoms = bottoms;
        }

        public Right1Entity getRight1() {
            return right1;
        }

        public void setRight1(Right1Entity right1) {
            this.right1 = right1;
        }

        public Right2Entity getRight2() {
            return right2;
        }

        public void setRight2(Right2Entity right2) {
            this.right2 = right2;
        }

        public String getPopTips() {
            return popTips;
        }

        /**
         * Each hot-block entry pairs a title with a link and an AppEntity; this one adds an image.
         */
        public static class Left1Entity {
            private String title;
            private String link;
            private AppEntity app;
            private String image;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public AppEntity getApp() {
                return app;
            }

            public void setApp(AppEntity app) {
                this.app = app;
            }
        }

        /**
         * Bottom entries add a tag to the title, link and app.
         */
        public static class BottomEntity {
            private String title;
            private String tag;
            private String link;
            private AppEntity app;

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public AppEntity getApp() {
                return app;
            }

            public void setApp(AppEntity app) {
                this.app = app;
            }
        }

        /**
         * Right entries carry an about text instead of an image; Right2Entity has the same fields.
         */
        public static class Right1Entity {
            private String title;
            private String link;
            private AppEntity app;
            private String about;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getAbout() {
                return about;
            }

            public void setAbout(String about) {
                this.about = about;
            }

            public AppEntity getApp() {
                return app;
            }

            public void setApp(AppEntity app) {
                this.app = app;
            }
        }

        public static class Right2Entity {
            private String title;
            private String link;
            private String about;
            private AppEntity app;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getAbout() {
                return about;
            }

            public void setAbout(String about) {
                this.about = about;
            }

            public AppEntity getApp() {
                return app;
            }

            public void setApp(AppEntity app) {
                this.app = app;
            }
        }
    }
}
