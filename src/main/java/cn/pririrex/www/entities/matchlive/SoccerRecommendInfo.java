/*
 * Football row of the sporttery page. It adds a whole-goal handicap, a single flag, the expert's
 * strategy and the home and guest shares to the shared match data, and reports row type 12002.
 */
package cn.pririrex.www.entities.matchlive;

/**
 * A football match with its recommendation (row type 12002): handicap, single-match flag, the
 * expert's strategy and the home and guest shares of the guesses under their title.
 */
public class SoccerRecommendInfo extends MatchLiveInfo {
    private int letGoal;
    /**
     * An int flag rather than a boolean; its values are not interpreted here.
     */
    private int single;
    private String strategy;
    private String title;
    private int homePercent;
    private int guestPercent;

    @Override
    public int getItemType() {
        return 12002;
    }

    public int getLetGoal() {
        return letGoal;
    }

    public int getSingle() {
        return single;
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
