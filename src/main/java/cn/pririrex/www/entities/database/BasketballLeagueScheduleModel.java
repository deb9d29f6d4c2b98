/*
 * Basketball league match row for a multi-type list adapter: the base class supplies the shared
 * match fields, the two description texts are read-only, and the row type is a fixed constant.
 */
package cn.pririrex.www.entities.database;

import cn.pririrex.www.entities.MatchLiveBaseInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A match of a basketball league day (row type 10012), with the stage and time texts of its
 * header line.
 */
public class BasketballLeagueScheduleModel extends MatchLiveBaseInfo implements MultiItemEntity {
    private String matchDesc;
    private String matchTimeDesc;

    @Override
    public int getItemType() {
        return ItemTypes.ITEM_TYPE_BASKETBALL_LEAGUE_SCHEDULE;
    }

    public String getMatchDesc() {
        return matchDesc;
    }

    public String getMatchTimeDesc() {
        return matchTimeDesc;
    }
}
