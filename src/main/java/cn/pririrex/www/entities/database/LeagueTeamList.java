/*
 * Holds team standings split into east, west and other, and flattens them into one list. Each
 * group that has rows gets its own advert placeholder and title item. The groups appear in the
 * order east, west, other.
 */
package cn.pririrex.www.entities.database;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.ArticleItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class LeagueTeamList {
    private List<TeamRankEntity> east;
    private List<TeamRankEntity> west;
    private List<TeamRankEntity> list;

    public ArrayList<MultiItemEntity> getItemList() {
        ArrayList<MultiItemEntity> itemList = new ArrayList<>();

        // A null or empty group adds nothing, so if every group is empty the result is an empty
        // list.
        if (east != null && east.size() > 0) {
            itemList.add(new AdvertPlaceholder2());
            itemList.add(new ArticleItem("东部联盟"));
            itemList.addAll(east);
        }

        if (west != null && west.size() > 0) {
            itemList.add(new AdvertPlaceholder2());
            itemList.add(new ArticleItem("西部联盟"));
            itemList.addAll(west);
        }

        if (list != null && list.size() > 0) {
            itemList.add(new AdvertPlaceholder2());
            itemList.add(new ArticleItem("其他"));
            itemList.addAll(list);
        }

        return itemList;
    }

    /**
     * Shares the value 10001 with other list constants in this package, so it is meaningful only
     * within its own adapter.
     */
    public static final int ITEM_TYPE_LEAGUE_TEAM_DETAIL = 10001;
}
