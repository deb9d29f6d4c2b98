package cn.pririrex.www.entities.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A video of a match (row type 2): picture, title, and the copyright owner and link that decide
 * how it is played.
 */
public class BannerItem implements MultiItemEntity {
    private String image;
    private String title;
    private int copyright;
    private String link;

    @Override
    public int getItemType() {
        return 2;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getCopyright() {
        return copyright;
    }

    public String getLink() {
        return link;
    }
}
