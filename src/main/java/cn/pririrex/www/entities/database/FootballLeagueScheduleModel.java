/*
 * Football league match row for a multi-type adapter: the base class supplies the match fields,
 * this adds read-only half-time scores, and the row type is always the football schedule constant.
 */
package cn.pririrex.www.entities.database;

import cn.pririrex.www.entities.MatchLiveBaseInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A match of a football league round (row type 10011), with its half-time score.
 */
public class FootballLeagueScheduleModel extends MatchLiveBaseInfo implements MultiItemEntity {
    private int homeHalfScore;
    private int guestHalfScore;

    @Override
    public int getItemType() {
        return ItemTypes.ITEM_TYPE_FOOTBALL_LEAGUE_SCHEDULE;
    }

    public int getHomeHalfScore() {
        return homeHalfScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }
}
