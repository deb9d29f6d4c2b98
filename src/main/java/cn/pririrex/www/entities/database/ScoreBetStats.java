/*
 * Per-team over/under-style statistics row. Rank is an int while the counts are kept as strings.
 */
package cn.pririrex.www.entities.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ScoreBetStats implements MultiItemEntity {
    /**
     * 队名
     */
    private String name;
    /**
     * 比赛场次
     */
    private String matchCount;
    private String da;
    /**
     * 排名
     */
    private int rank;
    /**
     * Kept as a string and returned unchanged.
     */
    private String gone;
    private String xiao;
    private String daPercent;

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public String getDa() {
        return da;
    }

    public String getGone() {
        return gone;
    }

    public String getXiao() {
        return xiao;
    }

    public String getDaPercent() {
        return daPercent;
    }

    @Override
    public int getItemType() {
        // Reuses the player history code, 10003, so this row is laid out by whichever adapter
        // handles that code.
        return ItemTypes.ITEM_TYPE_PLAYER_HISTORY;
    }
}
