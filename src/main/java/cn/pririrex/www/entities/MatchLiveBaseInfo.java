/*
 * Carries a match's header data and formats it for display, with a flag that chooses whether the
 * home or the guest side is shown first. Every String field starts as an empty string. When
 * isSceneHome is false, the rank and score formatters swap the sides together.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.utils.StringUtils;

import java.io.Serializable;

public class MatchLiveBaseInfo implements Serializable {

    private String league = "";
    private String homeRank = "";
    private String guestRank = "";
    private String issue = "";
    private String home = "";
    private String guest = "";
    private int homeScore;
    private int guestScore;
    private String matchTime = "";
    private int matchState;
    private String homeLogo = "";
    private String guestLogo = "";
    private String displayTime = "";
    private String matchId = "";

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getLeague() {
        return league;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public String getIssue() {
        return issue;
    }

    public String getHome() {
        return home;
    }

    public String getGuest() {
        return guest;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getLeagueStr() {
        // Joins the display time, the league and the match time formatted by
        // StringUtils.formatTime, separated by single spaces.
        return getDisplayTime() + " " + getLeague() + " " + StringUtils.formatTime(getMatchTime());
    }

    public String getHomeRankStr(boolean isSceneHome) {
        // When isSceneHome is true, the left label is the home marker plus the home rank; when
        // false, it is the guest marker plus the guest rank. getGuestRankStr must be called with
        // the same flag to show the opposite side.
        return isSceneHome ? "[主]  " + (StringUtils.isEmpty(getHomeRank()) ? "" : getHomeRank())
                : "[客]  " + (StringUtils.isEmpty(getGuestRank()) ? "" : getGuestRank());
    }

    public String getGuestRankStr(boolean isSceneHome) {
        return isSceneHome ? (StringUtils.isEmpty(getGuestRank()) ? "" : getGuestRank()) + "  [客]"
                : (StringUtils.isEmpty(getHomeRank()) ? "" : getHomeRank()) + "  [主]";
    }

    public String getScoreStr(boolean isSceneHome) {
        // Shows a score only when matchState is positive or exactly -1; any other state, such as
        // 0, gives an empty string. With home 3 and guest 1, true gives "3 : 1" and false gives "1
        // : 3".
        return (getMatchState() > 0 || getMatchState() == -1) ? isSceneHome ? getHomeScore() + " : " + getGuestScore() : getGuestScore() + " : " + getHomeScore() : "";
    }
}
