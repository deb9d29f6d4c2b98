/*
 * Read-only holder for one page of recommended articles plus the residue number that comes with
 * it; neither field is derived here.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A page of recommended articles (the industry list, the main page's articles).
 */
public class RecommendPage2 {
    private List<RecommendInfo> list;
    /**
     * Returned exactly as received; nothing here computes it from the size of list.
     */
    private int residue;

    public List<RecommendInfo> getList() {
        return list;
    }

    public int getResidue() {
        return residue;
    }
}
