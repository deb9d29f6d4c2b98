/*
 * Serves as one row of a draw detail list that mixes two row kinds, told apart by type. Type 1
 * rows use awards, count and bonus. Type 2 rows use seq, the team names, winnum and the score and
 * result ints. Every field has a setter, so rows can be built in code. The six int fields start at
 * -1, so a field that was never set reads as unknown rather than as a real 0.
 */
package cn.pririrex.www.entities;

/**
 * A row of a draw's detail: a prize level (type 1: awards, winner count, bonus) or a match of the
 * football pools (type 2: number, teams, drawn result, scores and half/full-time results, -1 when
 * unknown). first marks the first row of its section.
 */
public class LotteryResultInfo {
    /**
     * false unless set, so only a row given setFirst(true) starts its section.
     */
    private boolean first;
    private int type;
    private String awards;
    /**
     * count and bonus are kept as text and are not parsed into numbers here.
     */
    private String count;
    private String bonus;
    private String game;
    private String winnum;
    /**
     * The match number of a type 2 row; it stays 0 on type 1 rows.
     */
    private int seq;
    private String home;
    private String away;
    /**
     * -1 instead of Java's default 0 keeps an unset score from reading as no goals. For example, a
     * match with only homeScore set to 2 still has awayScore -1.
     */
    private int homeScore = -1;
    private int awayScore = -1;
    private int halfResult = -1;
    private int fullResult = -1;
    private int homeResult = -1;
    private int awayResult = -1;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getWinnum() {
        return winnum;
    }

    public void setWinnum(String winnum) {
        this.winnum = winnum;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    /**
     * Both scores can be set, but this class has no getter for either of them.
     */
    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public int getHalfResult() {
        return halfResult;
    }

    public void setHalfResult(int halfResult) {
        this.halfResult = halfResult;
    }

    public int getFullResult() {
        return fullResult;
    }

    public void setFullResult(int fullResult) {
        this.fullResult = fullResult;
    }

    public int getHomeResult() {
        return homeResult;
    }

    public void setHomeResult(int homeResult) {
        this.homeResult = homeResult;
    }

    public int getAwayResult() {
        return awayResult;
    }

    public void setAwayResult(int awayResult) {
        this.awayResult = awayResult;
    }
}
