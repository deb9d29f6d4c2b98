/*
 * Serves as the base of sporttery match results. Subclasses such as FootballResult add their own
 * half-time score and sp fields on top. Every field is read through getters only.
 */
package cn.pririrex.www.entities;

/**
 * A sporttery match result: issue, match number, league, teams, handicap (concede), full-time
 * score and whether it was cancelled.
 */
public class LotteryMatch {
    private String issue;
    private String match;
    private String league;
    private String home;
    private String away;
    private String concede;
    /**
     * A raw int array whose length this class does not check; cancel is a separate flag beside it.
     */
    private int[] full;
    private boolean cancel;

    public String getIssue() {
        return issue;
    }

    public String getMatch() {
        return match;
    }

    public String getLeague() {
        return league;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    public String getConcede() {
        return concede;
    }

    public int[] getFull() {
        return full;
    }

    public boolean isCancel() {
        return cancel;
    }
}
