/*
 * Binds basketball news rows by view type and finds the last real news id for paging. -11 is a
 * plain news row, -12 to -14 are picture rows, -15 is an advert row, and other types get only the
 * base binding.
 */
package cn.pririrex.www.functions.home.sportsnews;

import android.content.Context;

import cn.pririrex.www.entities.home.NewsItem2;
import cn.pririrex.www.functions.base_abstract_utils.SwipeWithGdtBaseAdapter;
import cn.pririrex.www.functions.home.NewsItemBinder;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MainBasketballFragmentAdapter extends SwipeWithGdtBaseAdapter {

    @Override
    protected void convert(BaseViewHolder viewHolder, Object data) {
        // Every row goes through bindAdView, cast to MultiItemEntity.
        bindAdView(viewHolder,(MultiItemEntity) data);
    }

    public MainBasketballFragmentAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        // Items must report one of these negative type codes to get a layout.
        addItemType(-11, R.layout.main_news_list_item_layout);
        addItemType(-12, R.layout.item_main_news_big_pic);
        addItemType(-13, R.layout.item_main_news_two_pic);
        addItemType(-14, R.layout.item_main_news_big_pic_video);
        addItemType(-15, R.layout.item_main_news_advert_pic);
    }

    @Override
    protected void bindAdView(BaseViewHolder holder, MultiItemEntity item) {
        super.bindAdView(holder, item);
        switch (holder.getItemViewType()) {
            case -11:
                // With the header view at adapter position 0, this tags the first three rows after
                // it with the analytics event before they are bound.
                if (holder.getAdapterPosition() <= 3) {
                    NewsItem2 newsItem2 = (NewsItem2) item;
                    newsItem2.setUmengEvent("Basketball_Top_3_News");
                }
                NewsItemBinder.bindCommonNewsItem(holder, (NewsItem2) item);
                break;
            case -12:
            case -13:
            case -14:
                if (holder.getAdapterPosition() <= 3) {
                    NewsItem2 newsItem2 = (NewsItem2) item;
                    newsItem2.setUmengEvent("Basketball_Top_3_News");
                }
                NewsItemBinder.bindPictureNews(holder, (NewsItem2) item);
                break;
            case -15:
                NewsItemBinder.bindAdvertNewsItem(holder, (NewsItem2) item);
                break;
            default:
                break;
        }
    }

    public String getLastNewsId() {
        // Walks backwards, skipping advert rows and entries that are not NewsItem2, and returns ""
        // when none is found. For [news A, news B, advert] it returns B's id.
        String lastNewsID = "";
        for (int i = mData.size()-1; i >= 0; i --) {
            if (mData.get(i) instanceof NewsItem2) {
                if (((NewsItem2)mData.get(i)).isAdvertNews()) {
                } else {
                    lastNewsID = ((NewsItem2)mData.get(i)).get_id();
                    break;
                }
            }
        }
        return lastNewsID;
    }
}
