/*
 * Holds one round of a football league schedule and flattens it into a list whose first item is
 * the round header.
 */
package cn.pririrex.www.entities.database;

import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.DividerItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class RoundSchedule {
    /**
     * Current round as received. getItemList does not read it and uses its argument instead.
     */
    private String curRound;
    /**
     * 所有轮次
     */
    private String rounds;
    /**
     * 这一轮的赛程
     */
    private List<FootballLeagueScheduleModel> list;

    public String getRounds() {
        return rounds;
    }

    public String getCurRound() {
        return curRound;
    }

    /**
     * The header text is built from the argument, so "5" gives "第5轮". The round value itself is
     * also passed to ArticleItem and tagged with the schedule tab type, 10013.
     */
    public List<MultiItemEntity> getItemList(String round) {
        List<MultiItemEntity> itemList = new ArrayList<>();

        // 轮次
        itemList.add(new ArticleItem("第" + round + "轮", round, "").setItemType(ItemTypes.ITEM_TYPE_FOOTBALL_LEAGUE_SCHEDULE_TAB));
        if (list != null && list.size() > 0) {
            itemList.addAll(list);
        }else{
            // When the round has no matches, a single divider follows the header.
            itemList.add(new DividerItem(13));
        }

        return itemList;
    }
}
