package cn.pririrex.www.entities;

import java.util.List;

/**
 * A page of recommended articles (the industry list, the main page's articles).
 */
public class RecommendPage2 {
    private List<RecommendInfo> list;

    public List<RecommendInfo> getList() {
        return list;
    }
}
