/*
 * Home screen payload of banners, recommended adverts and two groups of titled article sections,
 * panel and extract. getItemList flattens them into one list of adapter rows in a fixed order: a
 * banner row, the recommended items, each non-empty panel section, then each non-empty extract
 * section. Each section becomes an AdvertPlaceholder2 row, a TitledItem header with the more icon,
 * and its articles after they pass through UnreadMarker.markUnreadArticles.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.functions.home.UnreadMarker;
import com.app.vipc.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeData2 {
    private List<BannerInfo> banners;

    private List<AdvertItem> recommend;

    private List<NewsTitleItem> extract;

    private List<NewsTitleItem> panel;

    /**
     * Builds a new list on each call and skips null or empty inputs, so the result always holds at
     * least the banner row; for example, two recommend items and one panel with articles give the
     * banner row, the marked recommend items, then a placeholder, a header and the marked
     * articles.
     */
    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> list = new ArrayList<>();
        // The banner row is added without setList, so the banners field is not copied into it
        // here.
        list.add(new BannerListItem());
        if (recommend != null && recommend.size() > 0) {
            list.addAll(UnreadMarker.markUnreadNewsList(recommend));
        }
        if (panel != null && panel.size() > 0) {
            for (NewsTitleItem item : panel) {
                if (item != null) {
                    // A section that is null, or whose articles are null or empty, adds nothing at
                    // all, not even its header or placeholder.
                    if (item.getArticles() != null && item.getArticles().size() > 0) {
                        list.add(new AdvertPlaceholder2());
                        list.add(new TitledItem(item.getQueryId(), item.getTitle(), R.drawable.more));
                        list.addAll(UnreadMarker.markUnreadArticles(item.getArticles()));
                    }

                }
            }
        }
        // Extract sections come after all panel sections and are built the same way.
        if (extract != null && extract.size() > 0) {
            for (NewsTitleItem item : extract) {
                if (item != null) {
                    if (item.getArticles() != null && item.getArticles().size() > 0) {
                        list.add(new AdvertPlaceholder2());
                        list.add(new TitledItem(item.getQueryId(), item.getTitle(), R.drawable.more));
                        list.addAll(UnreadMarker.markUnreadArticles(item.getArticles()));
                    }
                }
            }
        }
        return list;
    }

    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public List<AdvertItem> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<AdvertItem> recommend) {
        this.recommend = recommend;
    }

    public List<NewsTitleItem> getExtract() {
        return extract;
    }

    public void setExtract(List<NewsTitleItem> extract) {
        this.extract = extract;
    }

    public List<NewsTitleItem> getPanel() {
        return panel;
    }

    public void setPanel(List<NewsTitleItem> panel) {
        this.panel = panel;
    }
}
