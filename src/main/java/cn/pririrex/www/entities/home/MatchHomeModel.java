/*
 * Builds the lottery home list for one sport: an optional topic, a coin grid, the advert, an
 * expert block, then single-match recommendations split into not-started and finished matches.
 * getItemList uses the sport type to choose analytics names, divider placement and which match
 * states count as finished. It uses the filter map, through filterUnMatch, to hide leagues.
 * Matches in any other state are dropped.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.DividerItem;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.discovery.DarenForecastItemInfo;
import cn.pririrex.www.entities.matchlive.MatchLiveInfo;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchHomeModel<Q extends MatchLiveInfo> {

    /**
     * Item types for entries built here; 12001 is also LiveRoomTeamInfoModel's player type value.
     */
    public static final int ITEMENTITY_TYPE_TAB_COIN = 12001;
    public static final int ITEMENTITY_TYPE_DAREN_TAB = 12004;
    public static final int ITEMENTITY_TYPE_DAREN = 12005;

    // 标题
    private InfoItemInfo topic;
    // 金币
    private List<CoinItem> parts;
    // 广告图
    private BannerInfo advert;
    // 预测
    private List<DarenForecastItemInfo> dr;
    // 单场推荐 赛程
    private List<ScheduleGroup<Q>> schedule;

    public List<MultiItemEntity> getItemList(String sportType, HashMap<String, MatchFilterEntity> matchEntityHashMap, BannerInfo advertInfo) {
        List<MultiItemEntity> itemList = new ArrayList<>();
        // 置顶标题
        if (topic != null && StringUtils.isNotEmpty(topic.getDesc())) {
            itemList.add(topic);
        }
        // 金币
        if (parts != null && parts.size() > 0) {
            String umengEvnet;
            // Any sport type other than football, including null, gets the basketball event name.
            if ("football".equals(sportType))
                umengEvnet = "v6_lottery_football_head_coin";
            else
                umengEvnet = "v6_lottery_basketball_head_coin";
            for (CoinItem item : parts)
                item.setUmengEvent(umengEvnet);

            // The "more" coin is appended to a copy of parts, so parts keeps its size across
            // calls, while its items still receive the event name.
            CoinItem moreItem = new CoinItem();
            moreItem.setName("更多");
            moreItem.setDefaultResId(R.drawable.coin_more);
            moreItem.setUrl(ApiConstants.EXPERT_NEWS_SPORTTERY);
            moreItem.setUmengEvent(umengEvnet);

            List<CoinItem> mPartList = new ArrayList<>();
            mPartList.addAll(parts);
            mPartList.add(moreItem);
            itemList.add(new CoinGroupItem(mPartList, 6));
        }
        // Only football inserts a divider between the coins and the advert.
        if ("football".equals(sportType)) {
            // 竞彩分割线-金币和广告图之间
            itemList.add(new DividerItem(3));
        }
        // 广告图
        if (advertInfo != null) {
            itemList.add(advertInfo);
        } else {
            itemList.add(new AdvertPlaceholder2());
        }
        // The expert block is a header with a "more" link, then the forecast items, then a
        // trailing placeholder; the whole block is omitted when dr is null or empty.
        if (dr != null && dr.size() > 0) {
            // 达人标题
            ArticleItem title1 = new ArticleItem();
            title1.setName("红单达人");
            title1.setText("更多");
            title1.setLink(ApiConstants.MAIN_DAREN);
            title1.setItemType(ITEMENTITY_TYPE_DAREN_TAB);
            itemList.add(title1);
            itemList.addAll(dr);

            itemList.add(new AdvertPlaceholder2());
        }

        // 单场推荐
        itemList.add(new ArticleItem("单场推荐", "", sportType));
        // 未开始赛事
        List<Q> preSale = new ArrayList<>();
        List<Q> ended = new ArrayList<>();

        // Both branches walk every group and match the same way and differ only in the finished
        // states: football collects -14 and -11, other sports collect -2 and -5. State 0 goes to
        // preSale in both.
        if ("football".equals(sportType)) {
            if (schedule != null && schedule.size() > 0) {
                for (ScheduleGroup<Q> group : schedule) {
                    if (group.getList() != null && group.getList().size() > 0) {
                        for (Q match : group.getList()) {
                            // 过滤赛事
                            if (filterUnMatch(match.getLeague(), matchEntityHashMap)) {
                                continue;
                            }
                            switch (match.getMatchState()) {
                                case 0:
                                    preSale.add(match);
                                    break;
                                case -14:
                                case -11:
                                    ended.add(match);
                                    break;
                            }
                        }
                    }
                }
            }
        } else {
            if (schedule != null && schedule.size() > 0) {
                for (ScheduleGroup<Q> group : schedule) {
                    if (group.getList() != null && group.getList().size() > 0) {
                        for (Q match : group.getList()) {
                            // 过滤赛事
                            if (filterUnMatch(match.getLeague(), matchEntityHashMap)) {
                                continue;
                            }
                            switch (match.getMatchState()) {
                                case 0:
                                    preSale.add(match);
                                    break;
                                case -2:
                                case -5:
                                    ended.add(match);
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // All not-started matches come before all finished ones, and each group keeps schedule
        // order. For example, groups [A finished, B state 0] list B before A.
        if (preSale.size() > 0) {
            itemList.addAll(preSale);
        }
        if (ended.size() > 0) {
            itemList.addAll(ended);
        }
        // 赛程为空
        if (preSale.size() == 0 && ended.size() == 0)
            itemList.add(new DividerItem(13));
        return itemList;
    }

    /**
     * Returns true to hide a league. A null or empty map hides nothing. Otherwise a league is
     * hidden when it is missing from the map or its entry is not selected; for example, the map
     * {A: selected, B: unselected} keeps only A.
     */
    private boolean filterUnMatch(String key, HashMap<String, MatchFilterEntity> matchEntityHashMap) {
        // 过滤赛事
        if (matchEntityHashMap != null && matchEntityHashMap.size() > 0) {
            if (!matchEntityHashMap.containsKey(key)
                    || matchEntityHashMap.get(key).isSelected() == false) {
                return true;
            }
        }
        return false;
    }

    public List<CoinItem> getParts() {
        return parts;
    }

    public List<ScheduleGroup<Q>> getSchedule() {
        return schedule;
    }
}
