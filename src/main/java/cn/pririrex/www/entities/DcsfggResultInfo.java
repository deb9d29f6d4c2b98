/*
 * Describes one row of a 胜负过关 result list: either a match read from the reply or a header row
 * built in code. Match rows are read through getters only.
 */
package cn.pririrex.www.entities;

/**
 * One match of a 胜负过关 issue: number, event, teams, handicap (concede), score (guest first),
 * sp value and whether it was cancelled; the list's header row carries only issue and date.
 */
public class DcsfggResultInfo {
    private String issue;
    private String date;
    private String no;
    private String events;
    private String home;
    private String away;
    private String concede;
    /**
     * A raw int array whose length is not checked here.
     */
    private int[] score;
    private double sp;
    private boolean cancel;

    public String getIssue() {
        return issue;
    }

    /**
     * Issue and date are the only settable fields. A header row can therefore be made by hand
     * while every other field keeps its default: null, 0 or false.
     */
    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNo() {
        return no;
    }

    public String getEvents() {
        return events;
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

    public int[] getScore() {
        return score;
    }

    public double getSp() {
        return sp;
    }

    public boolean isCancel() {
        return cancel;
    }
}
