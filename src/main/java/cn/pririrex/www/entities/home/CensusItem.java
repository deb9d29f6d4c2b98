/*
 * Read-only statistic row whose type comes from MatchDetailModel. Values stay strings as received,
 * while the bar shares are ints that nothing here forces to add up: 55 and 40 pass through
 * although they sum to 95.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One technical statistic of a match (row type 11002): its name, both sides' values and their
 * shares of the bar.
 */
public class CensusItem implements MultiItemEntity {
    private String name;
    private String home;
    private String guest;
    private int homePercent;
    private int guestPercent;

    @Override
    public int getItemType() {
        return MatchDetailModel.ITEMENTITY_TYPE_LIVE_MATCH_CENSUS;
    }

    public String getName() {
        return name;
    }

    public String getHome() {
        return home;
    }

    public String getGuest() {
        return guest;
    }

    public int getHomePercent() {
        return homePercent;
    }

    public int getGuestPercent() {
        return guestPercent;
    }
}
