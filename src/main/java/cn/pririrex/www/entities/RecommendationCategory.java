/*
 * Read-only pairing of a category string with its items; the string is returned as received, with
 * no check against the known values.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * One section of the recommend screen: its category ("industry", "sporttery", "digit") and items.
 */
public class RecommendationCategory {
    private String category;
    private List<RecommendInfo> items;

    public String getCategory() {
        return category;
    }

    public List<RecommendInfo> getItems() {
        return items;
    }
}
