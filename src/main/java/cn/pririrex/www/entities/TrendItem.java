/*
 * Row of the trend view built in one constructor call and then only read through getters. Every
 * list is stored as the reference passed in, not copied, so later changes by the caller show
 * through.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * One issue row of the ssq/dlt trend view: the drawn numbers (last is the blue), the red and blue
 * numbers that form combos, the miss count of every red and blue column, and the summary rows the
 * view reads from the first item.
 */
public class TrendItem {
    /**
     * Drawn numbers as strings in draw order, so the blue sits at index size - 1; with six reds
     * and one blue that is index 6.
     */
    private List<String> winNum;
    /**
     * Held as Integer while winNum holds strings, so matching a combo against the drawn numbers
     * needs a conversion.
     */
    private List<Integer> redCombo;
    private List<Integer> blueCombo;
    private List<Integer> redMiss;
    private List<Integer> blueMiss;
    private List<TrendSsqInfo.SummaryEntity.RedEntity> redSummary;
    private List<TrendSsqInfo.SummaryEntity.RedEntity> blueSummary;

    /**
     * Argument order must follow the field order; redCombo, blueCombo, redMiss and blueMiss share
     * one type, so swapping two of them still compiles but misplaces the data.
     */
    public TrendItem(List<String> winNum, List<Integer> redCombo, List<Integer> blueCombo,
                     List<Integer> redMiss, List<Integer> blueMiss,
                     List<TrendSsqInfo.SummaryEntity.RedEntity> redSummary,
                     List<TrendSsqInfo.SummaryEntity.RedEntity> blueSummary) {
        this.winNum = winNum;
        this.redCombo = redCombo;
        this.blueCombo = blueCombo;
        this.redMiss = redMiss;
        this.blueMiss = blueMiss;
        this.redSummary = redSummary;
        this.blueSummary = blueSummary;
    }

    public List<String> getWinNum() {
        return winNum;
    }

    public List<Integer> getRedCombo() {
        return redCombo;
    }

    public List<Integer> getBlueCombo() {
        return blueCombo;
    }

    public List<Integer> getRedMiss() {
        return redMiss;
    }

    public List<Integer> getBlueMiss() {
        return blueMiss;
    }

    public List<TrendSsqInfo.SummaryEntity.RedEntity> getRedSummary() {
        return redSummary;
    }

    public List<TrendSsqInfo.SummaryEntity.RedEntity> getBlueSummary() {
        return blueSummary;
    }
}
