/*
 * Extends the post holder to reuse its user fields and adds one read-only line of reason text.
 */
package cn.pririrex.www.entities;

/**
 * A user recommended for following: avatar, nickname and title as on a post, and the line that
 * says why. The follow button carries it as a CircleBasePostItemInfo tag.
 */
public class CircleRecommendFocusInfo extends CircleBasePostItemInfo {
    private String recommendInfo;

    public String getRecommendInfo() {
        return recommendInfo;
    }
}
