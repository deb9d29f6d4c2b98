/*
 * Odds record for one company and issue: current and first odds lists, their return ratios and a
 * trend list, which RfOdds and DxfOdds extend with one extra pair of doubles each.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * 各公司的赔率基本信息
 */

public class CompanyOdds {

    /**
     * Fields are protected, so subclasses can read them directly as well as through the accessors.
     */
    protected String issue;
    protected int companyId;
    protected String companyName;
    /**
     * Return ratios are stored as strings, unlike the odds, which are lists of Double.
     */
    protected String returnRatio;
    protected String firstReturnRatio;
    /**
     * All three lists stay null until set, and nothing here checks that odds, firstOdds and
     * oddsTrend have the same length.
     */
    protected List<Double> odds;
    protected List<Double> firstOdds;
    protected List<Integer> oddsTrend;


    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getReturnRatio() {
        return returnRatio;
    }

    public void setReturnRatio(String returnRatio) {
        this.returnRatio = returnRatio;
    }

    public String getFirstReturnRatio() {
        return firstReturnRatio;
    }

    public void setFirstReturnRatio(String firstReturnRatio) {
        this.firstReturnRatio = firstReturnRatio;
    }

    /**
     * Returns the stored list itself, so a change made by the caller shows up in this record.
     */
    public List<Double> getOdds() {
        return odds;
    }

    public void setOdds(List<Double> odds) {
        this.odds = odds;
    }

    public List<Double> getFirstOdds() {
        return firstOdds;
    }

    public void setFirstOdds(List<Double> firstOdds) {
        this.firstOdds = firstOdds;
    }

    public List<Integer> getOddsTrend() {
        return oddsTrend;
    }

    public void setOddsTrend(List<Integer> oddsTrend) {
        this.oddsTrend = oddsTrend;
    }
}
