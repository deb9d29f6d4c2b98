/*
 * Fills the home list rows from NewsItem2, NewsItem and TitledItem entities through a
 * BaseViewHolder. Every NewsItem2 row goes through bindTitle, which greys the title when
 * ArticleCache holds the article as no longer visible and sets the tap handler, then loads
 * pictures chosen by firstImage. The recommend card keeps its own read flag on the item and its
 * own click routing. All pictures load through loadImage, which skips view ids the row's layout
 * lacks, so one binder can serve several layouts.
 */
package cn.pririrex.www.functions.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.entities.AdvertItem;
import cn.pririrex.www.entities.ColumnEntity;
import cn.pririrex.www.entities.NewsItem;
import cn.pririrex.www.entities.TitledItem;
import cn.pririrex.www.entities.home.NewsItem2;
import cn.pririrex.www.greendao.Article;
import cn.pririrex.www.greendao.cache.ArticleCache;
import cn.pririrex.www.handler.AppActionHandler;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

/**
 * Binds the news rows of the home lists: the text row (-11), the picture rows (-12 big picture,
 * -13 two pictures, -14 video), the advert row (-15), the recommend card (item_reccommend_layout)
 * and a section title. A tap runs the item's action and marks the article read (grey title).
 */
public class NewsItemBinder {

    /** Text row: title, tag and one thumbnail. */
    public static void bindCommonNewsItem(BaseViewHolder helper, NewsItem2 item) {
        // The text row shows only the first picture; firstImage falls back to the thumbnail, then
        // the image, when the item has no image array.
        bindTitle(helper, item);
        loadImage(helper, R.id.image, firstImage(item, 0));
    }

    /** Picture rows: -12 one big picture, -13 two pictures, -14 a video cover. */
    public static void bindPictureNews(BaseViewHolder helper, NewsItem2 item) {
        bindTitle(helper, item);
        // Only the two-picture row (-13) has image1 and image2; every other view type loads a
        // single picture into R.id.image.
        if (helper.getItemViewType() == -13) {
            loadImage(helper, R.id.image1, firstImage(item, 0));
            loadImage(helper, R.id.image2, firstImage(item, 1));
        } else {
            loadImage(helper, R.id.image, firstImage(item, 0));
        }
    }

    /** Advert row: title, tag and the advert picture. */
    public static void bindAdvertNewsItem(BaseViewHolder helper, NewsItem2 item) {
        bindTitle(helper, item);
        loadImage(helper, R.id.imageAdvert, firstImage(item, 0));
    }

    /** Section title row. */
    public static void bindTitledItem(BaseViewHolder helper, TitledItem item) {
        helper.setText(R.id.title, item.getTitle());
    }

    /**
     * Recommend card of the lottery and sports lists: title, tag and thumbnail. An advert runs its
     * action; an article opens the article page, a "browser" item its link.
     */
    public static void bindRecommendCard(BaseViewHolder helper, ColumnEntity entity) {
        // The cast is a precondition: the entity must be a NewsItem, or this throws
        // ClassCastException.
        final NewsItem item = (NewsItem) entity;
        final Context context = helper.itemView.getContext();
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvCommentCount, item.getTag());
        helper.setTextColor(R.id.tvTitle, context.getResources().getColor(item.isRead() ? R.color.textGrey : R.color.textBlack));
        // An advert with a non-empty advert image shows that image. An advert with an empty one,
        // and any plain NewsItem, shows the thumbnail.
        String image = item instanceof AdvertItem && !StringUtils.isEmpty(((AdvertItem) item).getAdvertimage())
                ? ((AdvertItem) item).getAdvertimage() : item.getThumbnail();
        loadImage(helper, R.id.ivNewsImage, image);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An advert without an app falls through to the browser or article branches like
                // any other item.
                if (item instanceof AdvertItem && ((AdvertItem) item).getApp() != null) {
                    new AppEntityClickListener(((AdvertItem) item).getApp(), context).onClick(v);
                } else if ("browser".equals(item.getType())) {
                    new AppActionHandler(context).openLiveOrBrowser("browser", item.getLink(), "");
                } else {
                    new AppActionHandler(context).openScreen("article", item.get_id());
                }
                // Unlike bindTitle, this marks every tapped card read, adverts included. The title
                // goes to ArticleCache for later lists, and the item's flag keeps the grey colour
                // when this holder is bound again.
                ArticleCache.saveArticle(item.getTitle());
                item.setRead(true);
                helper.setTextColor(R.id.tvTitle, context.getResources().getColor(R.color.textGrey));
            }
        });
    }

    /**
     * Shared by every NewsItem2 row. It sets the title, its read colour and the tag, and makes the
     * whole row open the item's app action.
     */
    private static void bindTitle(final BaseViewHolder helper, final NewsItem2 item) {
        final Context context = helper.itemView.getContext();
        Article article = ArticleCache.getArticle(item.getTitle());
        // A title with no cache entry counts as unread; only an entry that is present and not
        // visible turns the title grey.
        boolean read = article != null && !article.isVisible();
        helper.setText(R.id.title, item.getTitle());
        helper.setTextColor(R.id.title, context.getResources().getColor(read ? R.color.textGrey : R.color.textBlack));
        helper.setText(R.id.tag, item.getTag());
        // The subclass hook onAfterClick adds the analytics event and the read marking on top of
        // AppEntityClickListener's handling of the item's app.
        helper.itemView.setOnClickListener(new AppEntityClickListener(item.getApp(), context) {
            @Override
            public void onAfterClick(View view) {
                if (!StringUtils.isEmpty(item.getUmengEvent())) {
                    MobclickAgent.onEvent(context, item.getUmengEvent());
                }
                // Advert news is never stored in ArticleCache, so adverts stay black however often
                // they are tapped.
                if (!item.isAdvertNews()) {
                    ArticleCache.saveArticle(item.getTitle());
                    helper.setTextColor(R.id.title, context.getResources().getColor(R.color.textGrey));
                }
            }
        });
    }

    /** The index-th picture of the item; the thumbnail, then the image, stand in for the first. */
    private static String firstImage(NewsItem2 item, int index) {
        // Example: images {"a","b"} gives "a" for index 0 and "b" for index 1; images {"a"} with
        // index 1 goes on to the next check.
        if (item.getImages() != null && item.getImages().length > index) {
            return item.getImages()[index];
        }
        // Only the first slot has a fallback, so a missing second picture yields null and
        // loadImage shows the placeholder.
        if (index > 0) {
            return null;
        }
        // The thumbnail wins when it is non-empty; otherwise the image field is used, whatever it
        // holds.
        return !StringUtils.isEmpty(item.getThumbnail()) ? item.getThumbnail() : item.getImage();
    }

    private static void loadImage(BaseViewHolder helper, int viewId, String url) {
        ImageView view = helper.getView(viewId);
        // Rows whose layout lacks this id are left alone instead of failing.
        if (view == null) {
            return;
        }
        // The placeholder shows while the picture loads and stays if loading fails.
        Glide.with(view.getContext()).load(CommonUtils.completeImageUrl(url))
                .placeholder(R.drawable.news_image_place_holder).error(R.drawable.news_image_place_holder).into(view);
    }
}
