/*
 * Player record extended with scoring, rebound and assist figures, shown as a player detail row.
 */
package cn.pririrex.www.entities.database;

public class PlayerStats extends PlayerInfo {
    /**
     * 得分
     */
    private String score;
    /**
     * 篮板
     */
    private String rebound;
    /**
     * 助攻
     */
    private String assist;

    public String getScore() {
        return score;
    }

    public String getRebound() {
        return rebound;
    }

    public String getAssist() {
        return assist;
    }

    @Override
    public int getItemType() {
        // Reports the player detail code, 10001.
        return ItemTypes.ITEM_TYPE_PLAYER_DETAIL;
    }
}
