/*
 * Read-only basketball standings row; its type constant lives in LeagueTeamList, not in ItemTypes
 * like the football rows.
 */
package cn.pririrex.www.entities.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A basketball standings row (row type 10001): rank, team name, wins and losses, win rate, games
 * behind (shengcha) and recent form.
 */
public class TeamRankEntity implements MultiItemEntity {
    /**
     * Rank, win rate and games behind are strings kept as received, while wins and losses are
     * ints; nothing recomputes the rate from them, so 30 wins and 10 losses do not set winPercent
     * to .750.
     */
    private String rank;
    private String name;
    private int win;
    private int lose;
    private String winPercent;
    private String shengcha;
    private String recent;

    @Override
    public int getItemType() {
        return LeagueTeamList.ITEM_TYPE_LEAGUE_TEAM_DETAIL;
    }

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public int getWin() {
        return win;
    }

    public int getLose() {
        return lose;
    }

    public String getWinPercent() {
        return winPercent;
    }

    public String getShengcha() {
        return shengcha;
    }

    public String getRecent() {
        return recent;
    }
}
