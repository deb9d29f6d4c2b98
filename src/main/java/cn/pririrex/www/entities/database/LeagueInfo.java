/*
 * League entry shown as one row of the league list. It carries the league's display data, and a
 * flag that LeagueList sets to mark basketball leagues. Apart from that flag, this class offers
 * getters only.
 */
package cn.pririrex.www.entities.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LeagueInfo implements MultiItemEntity {

    /**
     * 比赛名称
     */
    private String leagueName;
    /**
     * 比赛 ID
     */
    private String leagueId;
    /**
     * 赛季
     */
    private String season;
    /**
     * LOGO
     */
    private String logo;
    /**
     * 描述
     */
    private String desc;
    private String sid;
    private boolean isNative;
    /**
     * Defaults to false. LeagueList.getItemList sets it to true on every entry of its basketball
     * list, before filtering.
     */
    private boolean isBasketball = false;

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getSeason() {
        return season;
    }

    public String getLogo() {
        return logo;
    }

    public String getDesc() {
        return desc;
    }

    public String getSid() {
        return sid;
    }

    public boolean isNative() {
        return isNative;
    }

    public boolean isBasketball() {
        return isBasketball;
    }

    public void setBasketball(boolean basketball) {
        isBasketball = basketball;
    }

    @Override
    public int getItemType() {
        // Every league row reports the same type, 10001. Basketball and football leagues are told
        // apart by isBasketball, not by item type.
        return LeagueList.ITEM_TYPE_LEAGUE_DETAIL;
    }
}
