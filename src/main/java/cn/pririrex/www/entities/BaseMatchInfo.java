/*
 * Mutable holder for one match: identity, state, full-time and half-time scores, several time
 * strings, league and team details, a hot flag, video state, result text and two client-side
 * flags. Setters exist only for the ids, state, display state, scores, time, league, video state
 * and the two flags. Those fields can therefore be patched on an existing instance, while the rest
 * keep the values they were filled with.
 */
package cn.pririrex.www.entities;

/**
 * The match as the live server sends it: ids, state (above 0 in play, 0 not started, -1 finished,
 * other negatives abnormal), scores, times, teams and league, video state, and the local booking
 * mark.
 */
public class BaseMatchInfo {
    private String matchId;
    /**
     * Classify by range, not by a single value: 45 is in play (above 0), 0 is not started, -1 is
     * finished and -3 is abnormal.
     */
    private int matchState;
    /**
     * Text twin of matchState with its own setter. Nothing here keeps the two in step, so set both
     * when patching a match.
     */
    private String displayState;
    private int homeScore;
    private int guestScore;
    /**
     * Half-time scores have getters only, so they keep whatever was filled in.
     */
    private int homeHalfScore;
    private int guestHalfScore;
    /**
     * Four time strings coexist; time is the only one with a setter, and the display ones are
     * separate fields.
     */
    private String time;
    private String matchTime;
    private String displayMatchTime;
    private String displayTime;
    private String displayName;
    private String gameInfo;
    private String league;
    private String leagueId;
    private String leagueName;
    private String jingcaiId;
    private String issue;
    private String home;
    private String guest;
    private String homeLogo;
    private String guestLogo;
    /**
     * Ranks are strings, not numbers, so parse them before comparing.
     */
    private String homeRank;
    private String guestRank;
    private String description;
    private String label;
    private boolean hot;
    /**
     * A plain int with a setter, so a row can take a new video state without the whole match being
     * replaced.
     */
    private int videoState;
    private String result;
    /**
     * Defaults to false on a newly filled match; setMark is the only way this class changes it.
     */
    private boolean mark;
    /**
     * Also defaults to false, and has its own setter independent of videoState.
     */
    private boolean hasHighlights;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public String getDisplayState() {
        return displayState;
    }

    public void setDisplayState(String displayState) {
        this.displayState = displayState;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public int getHomeHalfScore() {
        return homeHalfScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getDisplayMatchTime() {
        return displayMatchTime;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGameInfo() {
        return gameInfo;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getJingcaiId() {
        return jingcaiId;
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

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public String getGuestRank() {
        return guestRank;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public boolean isHot() {
        return hot;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public String getResult() {
        return result;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public boolean isHasHighlights() {
        return hasHighlights;
    }

    public void setHasHighlights(boolean hasHighlights) {
        this.hasHighlights = hasHighlights;
    }
}
