/*
 * Holds one draw of a high-frequency game, read through getters. Only name has a setter, so the
 * display name can be replaced after parsing while the draw itself stays as sent.
 */
package cn.pririrex.www.entities;

/**
 * One draw of a high-frequency game (11x5, k3, ssc, klsf): name, game, cycle, issue, numbers and
 * draw time (yyyy-MM-dd ...).
 */
public class Kuai3Result {
    private String name;
    private String game;
    private String cycle;
    private String issue;
    /**
     * Kept as strings, so any leading zeros in the drawn numbers survive.
     */
    private String[] numbers;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGame() {
        return game;
    }

    public String getCycle() {
        return cycle;
    }

    public String getIssue() {
        return issue;
    }

    public String[] getNumbers() {
        return numbers;
    }

    public String getTime() {
        return time;
    }
}
