/*
 * Base for a recommendation page: subclasses supply the recommendation list and its total size,
 * and pos holds a list of MainFragmentRecyclerViewAdapter.Type values that a subclass fills
 * alongside the recommendations.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRecommendPage {
    protected List<BannerInfo> banners;
    protected List<RecommendInfo> recommendInfos;
    /**
     * Starts empty, and getPos hands out this same list, so callers see whatever the subclass last
     * wrote into it.
     */
    protected List<MainFragmentRecyclerViewAdapter.Type> pos = new ArrayList<>();

    public void setRecommendInfos(List<RecommendInfo> recommendInfos) {
        this.recommendInfos = recommendInfos;
    }

    /**
     * A subclass may refill pos here, as RecommendPage does, so call this before reading getPos.
     */
    public abstract List<RecommendInfo> getRecommendInfos();

    public abstract int getTotalSize();

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public List<MainFragmentRecyclerViewAdapter.Type> getPos() {
        return pos;
    }
}
