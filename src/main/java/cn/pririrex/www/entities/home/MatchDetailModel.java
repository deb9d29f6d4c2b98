/*
 * Builds the match detail page as two sections, events and then technical statistics, each led by
 * a placeholder, a title and a bottom divider. An empty section gets a text entry that depends on
 * matchState: state 0 shows the not-started message, and any other state shows the no-data
 * message.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.BottomDividerEntity;
import cn.pririrex.www.entities.TitledItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchDetailModel {
    public static final int ITEMENTITY_TYPE_LIVE_MATCH_EVENT = 11001;
    public static final int ITEMENTITY_TYPE_LIVE_MATCH_CENSUS = 11002;

    // 比赛状态，0为未开始
    private int matchState;
    private String time;
    private boolean isVideo;
    private int homeScore;
    private int guestScore;
    private String displayState;
    // 赛事事件
    private List<EventItem> events;
    // 技术统计
    private List<CensusItem> technic;

    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        itemList.add(new AdvertPlaceholder2());
        itemList.add(new TitledItem("", "比赛事件"));
        itemList.add(new BottomDividerEntity());
        if (events != null && events.size() > 0) {
            // Events are reversed in place whenever the state is above 0, so repeated calls on the
            // same instance alternate the order.
            if (matchState > 0) {
                // 倒序显示
                Collections.reverse(events);
            }
            itemList.addAll(events);
        } else {
            itemList.add(new ArticleItem(matchState == 0 ? "比赛尚未开始" : "暂无比赛事件"));
        }
        // Closes the events section with a TitledItem of item type 3 plus a divider, ahead of the
        // statistics section.
        itemList.add(new TitledItem().setItemType(3));
        itemList.add(new BottomDividerEntity());
        itemList.add(new AdvertPlaceholder2());
        itemList.add(new TitledItem("", "技术统计"));
        itemList.add(new BottomDividerEntity());
        if (technic != null && technic.size() != 0) {
            itemList.addAll(technic);
        } else {
            itemList.add(new ArticleItem(matchState == 0 ? "比赛尚未开始" : "暂无技术统计"));
        }
        return itemList;
    }

    public int getMatchState() {
        return matchState;
    }

}
