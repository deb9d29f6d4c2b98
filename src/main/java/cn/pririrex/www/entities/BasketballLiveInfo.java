/*
 * Adds two read-only fields: a double handicap, so values like -5.5 fit, and the remaining time as
 * text.
 */
package cn.pririrex.www.entities;

/**
 * A basketball match of the legacy live list: points handicap (rf) and the time left.
 */
public class BasketballLiveInfo extends MatchLiveBaseInfo {
    private double rf;
    private String remainTime;

    public double getRf() {
        return rf;
    }

    public String getRemainTime() {
        return remainTime;
    }
}
