/*
 * Basketball row of the sporttery page. It adds a points handicap, a strategy text and the two
 * guess shares to the shared match data, and reports row type 12003 so the adapter picks its
 * layout.
 */
package cn.pririrex.www.entities.matchlive;

/**
 * A basketball match with its recommendation (row type 12003): points handicap (rf), the expert's
 * strategy and the home and guest shares of the guesses under their title.
 */
public class BasketballRecommendInfo extends MatchLiveInfo {
    /**
     * Kept as a double, unlike the football handicap, which is an int.
     */
    private double rf;
    private String strategy;
    private String title;
    private int homePercent;
    private int guestPercent;

    @Override
    public int getItemType() {
        return 12003;
    }

    public double getRf() {
        return rf;
    }

    public String getStrategy() {
        return strategy;
    }

    public String getTitle() {
        return title;
    }

    public int getHomePercent() {
        return homePercent;
    }

    public int getGuestPercent() {
        return guestPercent;
    }
}
