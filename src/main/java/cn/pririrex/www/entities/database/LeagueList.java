/*
 * Holds league entries grouped by sport and flattens them into one list. The list has a basketball
 * section, limited to NBA, followed by a football section, and each section is introduced by a
 * title item.
 */
package cn.pririrex.www.entities.database;

import cn.pririrex.www.entities.ArticleItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class LeagueList {
    /**
     * 足球
     */
    private List<LeagueInfo> football;
    /**
     * 篮球
     */
    private List<LeagueInfo> basketball;

    public ArrayList<MultiItemEntity> getItemList() {
        ArrayList<MultiItemEntity> itemList = new ArrayList<>();

        // Both section titles are added whether or not their lists hold any entries.
        itemList.add(new ArticleItem("篮球"));
        if (basketball != null && basketball.size() > 0) {
            // 只加入 NBA
            for (LeagueInfo info : basketball) {
                // Every basketball entry is flagged, including those the name check below drops.
                info.setBasketball(true);
                // Only an exact, case-sensitive leagueName of "NBA" is kept. Any other basketball
                // league is left out of the list.
                if ("NBA".equals(info.getLeagueName())) {
                    itemList.add(info);
                }
            }
        }

        itemList.add(new ArticleItem("足球"));
        if (football != null && football.size() > 0) {
            // Football entries are added unfiltered and in their received order.
            itemList.addAll(football);
        }

        return itemList;
    }

    public static final int ITEM_TYPE_LEAGUE_DETAIL = 10001;
}
