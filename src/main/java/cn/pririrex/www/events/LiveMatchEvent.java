/*
 * Event filled through setMatchInfo before posting; it carries the whole match, not only its id.
 */
package cn.pririrex.www.events;

import cn.pririrex.www.entities.LiveMatchInfo;

/**
 * A match whose subscription (mark) changed.
 */
public class LiveMatchEvent {

    private LiveMatchInfo matchInfo;

    public LiveMatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(LiveMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }
}
