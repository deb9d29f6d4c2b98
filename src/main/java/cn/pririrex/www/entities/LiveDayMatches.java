/*
 * Matches of one day: a date string, a dateDesc string and a list of LiveMatchInfo entries;
 * PagedMatchList holds a list of these as its items.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * 某天比赛
 */

public class LiveDayMatches {

    private String dateDesc;
    private String date;

    /**
     * Null until setMatches is called; the getter returns the stored list itself.
     */
    private List<LiveMatchInfo> matches;

    public String getDateDesc() {
        return dateDesc;
    }

    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<LiveMatchInfo> getMatches() {
        return matches;
    }

    public void setMatches(List<LiveMatchInfo> matches) {
        this.matches = matches;
    }

}
