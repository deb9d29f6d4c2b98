/*
 * Backs the football news list by mapping five view types to their layouts and binding each row
 * through NewsItemBinder according to its type. It also reports the id of the last real news item,
 * which serves as the cursor for requesting the next page.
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

public class MainFootballFragmentAdapter extends SwipeWithGdtBaseAdapter {

    public MainFootballFragmentAdapter(List<MultiItemEntity> items, Context context) {
        super(items);
        addItemType(-11, R.layout.main_news_list_item_layout);
        addItemType(-12, R.layout.item_main_news_big_pic);
        addItemType(-13, R.layout.item_main_news_two_pic);
        addItemType(-14, R.layout.item_main_news_big_pic_video);
        addItemType(-15, R.layout.item_main_news_advert_pic);
    }

    @Override
    protected void bindAdView(BaseViewHolder helper, MultiItemEntity item) {
        super.bindAdView(helper, item);
        switch (helper.getItemViewType()) {
            case -11:
                // Rows at adapter positions 0 through 3 get the top-three event tag before
                // binding; advert rows of type -15 are never tagged.
                if (helper.getAdapterPosition() <= 3) {
                    ((NewsItem2) item).setUmengEvent("Football_Top_3_News");
                }
                NewsItemBinder.bindCommonNewsItem(helper, (NewsItem2) item);
                break;
            case -15:
                NewsItemBinder.bindAdvertNewsItem(helper, (NewsItem2) item);
                break;
            case -14:
            case -13:
            case -12:
                if (helper.getAdapterPosition() <= 3) {
                    ((NewsItem2) item).setUmengEvent("Football_Top_3_News");
                }
                NewsItemBinder.bindPictureNews(helper, (NewsItem2) item);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAdView(helper, (MultiItemEntity) item);
    }

    /**
     * Scans backward from the list end and returns the id of the first NewsItem2 that is not an
     * advert. For example, [news A, news B, advert] yields B's id; if no such item exists, the
     * result is an empty string.
     */
    public String getLastNewsId(){
        String id = "";

        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i) instanceof NewsItem2 && !((NewsItem2) mData.get(i)).isAdvertNews()) {
                id = ((NewsItem2) mData.get(i)).get_id();
                break;
            }
        }

        return id;
    }



}
