/*
 * Per-team win/loss statistics row for the league statistics RF tab. Every figure is a string.
 */
package cn.pririrex.www.entities.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamWinStats implements MultiItemEntity {
    /**
     * 队名
     */
    private String name;
    private String rank;
    /**
     * 比赛场次
     */
    private String matchCount;
    private String win;
    /**
     * Kept as a string and returned unchanged.
     */
    private String gone;
    private String lose;
    private String winPercent;

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public String getWin() {
        return win;
    }

    public String getGone() {
        return gone;
    }

    public String getLose() {
        return lose;
    }

    public String getWinPercent() {
        return winPercent;
    }

    @Override
    public int getItemType() {
        // Uses the RF row code from LeagueStatistics, 10002, so it pairs with that class's RF tab.
        return LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_RF;
    }
}
