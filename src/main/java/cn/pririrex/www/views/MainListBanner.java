/*
 * A picture banner that builds a GalleryLayout of ImageViews from either news items or plain
 * banners. Both setters turn their input into three lists of the same length (images, titles,
 * actions), and show loads them into the gallery and the indicator. The gallery tells the
 * indicator which screen is shown, and a tap maps the gallery index back to an action.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.AppEntity;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.home.NewsItem;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture banner at the top of the home lists: pictures paged in a GalleryLayout every 4 s,
 * the title of the shown one and its dot. The first picture is repeated at the end, so the
 * gallery jumps back to the start without a visible rewind. A tap runs the picture's action.
 */
public class MainListBanner extends FrameLayout {

    private GalleryLayout gallery;
    private BannerIndicatorView indicator;
    /**
     * Always the same length and order as the real pictures, so a gallery index modulo its size
     * gives the right action.
     */
    private List<AppEntity> apps = new ArrayList<>();

    public MainListBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_main_list_banner, this);
        gallery = (GalleryLayout) findViewById(R.id.bannerGallery);
        indicator = (BannerIndicatorView) findViewById(R.id.bannerIndicator);
        // The indicator holds the title view and the gallery reports screen changes to it, so the
        // dot and the title follow the scroll.
        indicator.setPicTitle((TextView) findViewById(R.id.bannerTitle));
        gallery.setScrollToScreenCallback(indicator);
        gallery.setOnSingleTouchListener(new GalleryLayout.OnSingleTouchListener() {
            @Override
            public void onItemTapped(int currentIndex) {
                if (apps.size() > 0) {
                    // The size check avoids dividing by zero. The modulo maps the repeated last
                    // picture back to the first action: with 3 pictures the gallery has 4 screens,
                    // and index 3 gives 3 % 3 = 0.
                    new AppEntityClickListener(apps.get(currentIndex % apps.size()), getContext()).onClick(MainListBanner.this);
                }
            }
        });
    }

    /** Home news banners: picture, title and action of each news item. */
    public void setMainTopBannerData(List<NewsItem> banners) {
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<AppEntity> actions = new ArrayList<>();
        if (banners != null) {
            for (NewsItem item : banners) {
                // Falls back to the thumbnail when an item has no full image.
                images.add(item.getImage() != null ? item.getImage() : item.getThumbnail());
                titles.add(item.getTitle());
                actions.add(item.getApp());
            }
        }
        show(images, titles, actions);
    }

    /** Plain banners: picture and action, no title. */
    public void setData(List<BannerInfo> banners) {
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<AppEntity> actions = new ArrayList<>();
        if (banners != null) {
            for (BannerInfo item : banners) {
                images.add(item.getImage());
                // An empty title keeps the titles list the same length as the pictures, so indices
                // still match.
                titles.add("");
                actions.add(item.getApp());
            }
        }
        show(images, titles, actions);
    }

    private void show(List<String> images, List<String> titles, List<AppEntity> actions) {
        gallery.removeAllViews();
        // The action list is replaced before the views are rebuilt, so a tap always uses the
        // current data.
        apps = actions;
        indicator.clearTitles();
        for (String title : titles) {
            indicator.addTitle(title);
        }
        // The dot count is the number of real pictures and does not include the repeated copy
        // added below.
        indicator.setCount(images.size());
        for (int i = 0; i < images.size(); i++) {
            addImage(images.get(i));
        }
        // The first picture is repeated at the end and auto-scroll runs only when there are two or
        // more pictures.
        if (images.size() > 1) {
            addImage(images.get(0));
            gallery.startAutoScroll(4000);
        } else {
            // With one picture or none, any scrolling left over from earlier data is stopped.
            gallery.stopAutoScroll();
        }
        if (images.size() > 0) {
            // Goes back to the first screen on every refresh, so an old position cannot point past
            // the new pictures.
            gallery.scrollToScreen(0);
        }
    }

    private void addImage(String url) {
        ImageView imageView = new ImageView(getContext());
        // CENTER_CROP fills the banner and trims the overflow, and the placeholder shows until
        // Glide has loaded the picture.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(CommonUtils.completeImageUrl(url))
                .placeholder(R.drawable.vipc_banner_place_holder).into(imageView);
        gallery.addView(imageView);
    }
}
