/*
 * Per-player stat row for the league statistics normal tab. Every figure is kept as a string and
 * displayed as given.
 */
package cn.pririrex.www.entities.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayerDefenseStats implements MultiItemEntity {
    /**
     * Position in the ranking, kept as a string like the other figures.
     */
    private String rank;
    /**
     * 姓名
     */
    private String name;
    /**
     * 得分
     */
    private String score;
    /**
     * 失分
     */
    private String loseScore;
    /**
     * 篮板
     */
    private String rebound;
    /**
     * 助攻
     */
    private String assist;
    /**
     * 打断球
     */
    private String interrupt;
    /**
     * 盖帽
     */
    private String blockShot;

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getLoseScore() {
        return loseScore;
    }

    public String getRebound() {
        return rebound;
    }

    public String getAssist() {
        return assist;
    }

    public String getInterrupt() {
        return interrupt;
    }

    public String getBlockShot() {
        return blockShot;
    }

    @Override
    public int getItemType() {
        // Uses the normal row code from LeagueStatistics, not a code from ItemTypes, so this row
        // belongs to the statistics adapter.
        return LeagueStatistics.ITEM_TYPE_LEAGUE_STATISTICS_NORMAL;
    }
}
