/*
 * Read-only match card data; all five fields are strings, the id included, so it is passed on as
 * text with no conversion.
 */
package cn.pririrex.www.entities.discovery;

/**
 * A match of the discovery page's match strip (天天竞猜): the match and its sport, for the live
 * room, and the names shown on its card.
 */
public class DiscoveryMatchInfo {
    private String matchId;
    /**
     * Sport name kept as received; no set of values is checked here.
     */
    private String type;
    private String league;
    private String home;
    private String guest;

    public String getMatchId() {
        return matchId;
    }

    public String getType() {
        return type;
    }

    public String getLeague() {
        return league;
    }

    public String getHome() {
        return home;
    }

    public String getGuest() {
        return guest;
    }
}
