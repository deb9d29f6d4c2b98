/*
 * Row of a match's event list. The adapter tells it apart from other rows only by the constant row
 * type it reports, and reads its four fields through getters; nothing in this class writes them.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One event of a match (goal, card, ...; row type 11001): minute, player, event type and side
 * (status 1 home, otherwise guest).
 */
public class EventItem implements MultiItemEntity {
    private String time;
    private String player;
    private int type;
    private int status;

    @Override
    public int getItemType() {
        return MatchDetailModel.ITEMENTITY_TYPE_LIVE_MATCH_EVENT;
    }

    public String getTime() {
        return time;
    }

    public String getPlayer() {
        return player;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
