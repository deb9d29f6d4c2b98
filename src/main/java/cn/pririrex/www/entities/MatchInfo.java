/*
 * Match record that extends BaseMatchInfo with a display issue, a type string, a match type and
 * flags for live, lottery and basketball; MatchItem reads these flags when it formats a score.
 */
package cn.pririrex.www.entities;

public class MatchInfo extends BaseMatchInfo {

    private String displayIssue;
    /**
     * type starts as an empty string, while displayIssue and matchType start as null.
     */
    private String type = "";
    private boolean live;
    /**
     * Both default to false; MatchItem.getInfo uses isBasketBall to put the guest score first and
     * isLottery to show the display time instead of any score.
     */
    private boolean isLottery = false;
    private boolean isBasketBall = false;

    private String matchType;


    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getDisplayIssue() {
        return displayIssue;
    }

    public void setDisplayIssue(String displayIssue) {
        this.displayIssue = displayIssue;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLottery() {
        return isLottery;
    }

    public void setLottery(boolean lottery) {
        isLottery = lottery;
    }

    public boolean isBasketBall() {
        return isBasketBall;
    }

    public void setBasketBall(boolean basketBall) {
        isBasketBall = basketBall;
    }
}
