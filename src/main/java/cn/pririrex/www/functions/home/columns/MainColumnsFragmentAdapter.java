/*
 * Binds the column-news feed and reports how far the user has scrolled. After binding a row, it
 * calls the listener's showTop when layout position 20 is bound and hideTop when position 6 is
 * bound. getLastArticleId supplies the fragment's load-more cursor.
 */
package cn.pririrex.www.functions.home.columns;

import android.content.Context;

import cn.pririrex.www.callbacks.ScrollVisibilityListener;
import cn.pririrex.www.entities.TitledItem;
import cn.pririrex.www.entities.home.NewsItem2;
import cn.pririrex.www.functions.home.NewsItemBinder;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MainColumnsFragmentAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Set by MainColumnsFragment. While it is null, convert makes no show or hide calls.
     */
    private ScrollVisibilityListener listener;

    @Override
    protected void convert(BaseViewHolder holder, Object entity) {
        bindItem(holder,(MultiItemEntity) entity);
        // show the back-to-top control far down the list, hide it again near the top
        if (listener != null && holder.getLayoutPosition() == 20) {
            listener.showTop();
        } else if (listener != null && holder.getLayoutPosition() == 6) {
            listener.hideTop();
        }
    }
    public MainColumnsFragmentAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        this.addItemType(-11, R.layout.main_news_list_item_layout);
        this.addItemType(-12, R.layout.item_main_news_big_pic);
        this.addItemType(-13, R.layout.item_main_news_two_pic);
        this.addItemType(-14, R.layout.item_main_news_big_pic_video);
        this.addItemType(6, R.layout.item_title_tab);
        this.addItemType(8, R.layout.view_divider_horizontal_10dp);

    }

    protected void bindItem(BaseViewHolder holder, MultiItemEntity item) {
        // Dispatch uses the holder's view type. Type 8 divider rows have no case and stay as the
        // plain layout.
        switch (holder.getItemViewType()) {
            case -11:
                NewsItemBinder.bindCommonNewsItem(holder, (NewsItem2) item);
                break;
            case 6:
                NewsItemBinder.bindTitledItem(holder,(TitledItem)item);
                break;
            case -12:
            case -13:
            case -14:
                NewsItemBinder.bindPictureNews(holder, (NewsItem2)item);
                break;
        }
    }
    public void setListener(ScrollVisibilityListener listener) {
        this.listener = listener;
    }
    /**
     * Scans backwards for the last NewsItem2 so trailing title or divider rows are skipped. It
     * returns an empty string when no article is present.
     */
    public String getLastArticleId() {
        String lastId = "";
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i) instanceof NewsItem2) {
                lastId = ((NewsItem2) mData.get(i)).get_id();
                break;
            }
        }
        return lastId;
    }
}
