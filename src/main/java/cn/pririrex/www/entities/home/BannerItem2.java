/*
 * Packs a list of banner news items into one adapter entry of item type 1, so the whole banner
 * fills a single row.
 */
package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BannerItem2 implements MultiItemEntity {

    private List<NewsItem> banners;

    @Override
    public int getItemType() {
        return 1;
    }

    public List<NewsItem> getBanners() {
        return banners;
    }

    public void setBanners(List<NewsItem> banners) {
        this.banners = banners;
    }
}
