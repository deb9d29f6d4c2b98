/*
 * Adds four read-only sp doubles and a line string to the lottery match data.
 */
package cn.pririrex.www.entities;

/**
 * A basketball sporttery result: the total-points line (dxfx, "--" when none) and the sp values of
 * win/lose, handicap, total points and margin (sfc); -1 or less means no sp.
 */
public class BasketBallResult extends LotteryMatch {
    private String dxfx;
    /**
     * Test each sp with value <= -1, not == -1, because any value at or below -1 means there is no
     * sp.
     */
    private double spf;
    private double rfspf;
    private double dxf;
    private double sfc;

    public String getDxfx() {
        return dxfx;
    }

    public double getSpf() {
        return spf;
    }

    public double getRfspf() {
        return rfspf;
    }

    public double getDxf() {
        return dxf;
    }

    public double getSfc() {
        return sfc;
    }
}
