/*
 * Adds football-only figures to the shared match live fields; all are read-only as received, with
 * card counts held per side and per colour.
 */
package cn.pririrex.www.entities;

/**
 * A football match of the legacy live list: half-time score, yellow and red cards of both sides,
 * handicap and the minute played.
 */
public class SoccerLiveInfo extends MatchLiveBaseInfo {
    private int homeHalfScore;
    private int guestHalfScore;
    private int homeYellow;
    private int homeRed;
    private int guestYellow;
    private int guestRed;
    /**
     * Handicap held as an int, so only whole-number values fit.
     */
    private int letGoal;
    /**
     * A double, unlike the whole-number score and card fields, so a fractional minute is kept as
     * received.
     */
    private double minute;

    public int getHomeHalfScore() {
        return homeHalfScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public int getHomeYellow() {
        return homeYellow;
    }

    public int getHomeRed() {
        return homeRed;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public int getLetGoal() {
        return letGoal;
    }

    public double getMinute() {
        return minute;
    }
}
