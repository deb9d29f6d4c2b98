/*
 * Event carrying a match that nothing in this class sets; it stays null unless filled from
 * outside.
 */
package cn.pririrex.www.events;

import cn.pririrex.www.entities.LiveMatchInfo;

/**
 * The match of a live room was (re)loaded.
 */
public class MatchInfoEvent {

    private LiveMatchInfo matchInfo;

    public LiveMatchInfo getMatchInfo() {
        return matchInfo;
    }
}
