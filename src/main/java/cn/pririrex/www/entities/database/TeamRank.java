/*
 * Base team standing row with rank, name, match count, points and logo. Match count and points are
 * ints, and rank is a string.
 */
package cn.pririrex.www.entities.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamRank implements MultiItemEntity {
    /**
     * 排名
     */
    private String rank;
    /**
     * 队名
     */
    private String team;
    /**
     * 比赛场次
     */
    private int matches;
    /**
     * 积分
     */
    private int totalScore;
    /**
     * 队标
     */
    private String logo;

    public String getRank() {
        return rank;
    }

    public String getTeam() {
        return team;
    }

    public int getMatches() {
        return matches;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    public int getItemType() {
        // Type 0 appears in no ItemTypes constant. TeamRankWithPercent overrides this, and plain
        // TeamRank rows stay at 0.
        return 0;
    }
}
