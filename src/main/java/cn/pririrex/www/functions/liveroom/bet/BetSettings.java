/*
 * A lazily created, process-wide holder written by the room and read by the bet tab on each pick.
 * The team names label the stake dialog, and matchClosed makes new picks be refused. Fields start
 * as null and false until set.
 */
package cn.pririrex.www.functions.liveroom.bet;

/**
 * What the room tells its bet tab: the two teams in the order the room shows them and whether the
 * match is over, so that no more bets are taken.
 */
public class BetSettings {

    private static BetSettings instance;

    private String homeTeam;
    private String guestTeam;
    private boolean matchClosed;

    /**
     * Only the creation is synchronized; the fields themselves are plain.
     */
    public static synchronized BetSettings getInstance() {
        if (instance == null) {
            instance = new BetSettings();
        }
        return instance;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public boolean isMatchClosed() {
        return matchClosed;
    }

    public void setMatchClosed(boolean matchClosed) {
        this.matchClosed = matchClosed;
    }
}
