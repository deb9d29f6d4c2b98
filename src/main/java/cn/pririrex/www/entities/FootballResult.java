/*
 * Adds to the shared LotteryMatch fields what only football results carry. Five sp values are kept
 * as doubles, and any value of -1 or less is to be read as absent, not as odds.
 */
package cn.pririrex.www.entities;

/**
 * A football sporttery result (jczq, dc): the half-time score beside the full-time one, and the
 * sp values of win/draw/lose, handicap win/draw/lose, score, total goals and half/full time; -1 or
 * less means no sp.
 */
public class FootballResult extends LotteryMatch {
    /**
     * Indexed like full in LotteryMatch; its length is not checked here.
     */
    private int[] half;
    private double spf;
    private double rqspf;
    private double bf;
    private double zjq;
    private double bqc;

    public int[] getHalf() {
        return half;
    }

    public double getSpf() {
        return spf;
    }

    public double getRqspf() {
        return rqspf;
    }

    public double getBf() {
        return bf;
    }

    public double getZjq() {
        return zjq;
    }

    public double getBqc() {
        return bqc;
    }
}
