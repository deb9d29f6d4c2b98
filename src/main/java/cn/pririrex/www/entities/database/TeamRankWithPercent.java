/*
 * Team standing that adds win, draw and loss percentages, kept as strings. It reports the record
 * ranking row type.
 */
package cn.pririrex.www.entities.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamRankWithPercent extends TeamRank implements MultiItemEntity {

    private String winPercent;
    private String drawPercent;
    private String losePercent;

    public String getWinPercent() {
        return winPercent;
    }

    public String getDrawPercent() {
        return drawPercent;
    }

    public String getLosePercent() {
        return losePercent;
    }

    @Override
    public int getItemType() {
        // Returns 10008, replacing the 0 that TeamRank returns.
        return ItemTypes.ITEM_TYPE_FOOTBALL_RANK_ZHANJI;
    }
}
