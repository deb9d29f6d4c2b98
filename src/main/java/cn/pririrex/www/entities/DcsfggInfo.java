/*
 * Pairs the issue numbers offered for switching with the match rows of the issue shown. Both
 * getters return the stored lists themselves, so edits to them change this object.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * The 胜负过关 results of one day and the issues to pick from.
 */
public class DcsfggInfo {
    private List<String> issues;
    private List<DcsfggResultInfo> list;

    public List<String> getIssues() {
        return issues;
    }

    public List<DcsfggResultInfo> getList() {
        return list;
    }
}
