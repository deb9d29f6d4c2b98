/*
 * Backs the sport news detail list: a header row of type -7 followed by news rows of types -11 to
 * -14. Each row is bound according to its entity's own item type. The header is styled by the
 * sport type passed in, and the last news id is exposed as the paging cursor.
 */
package cn.pririrex.www.functions.home.sportsnews;

import android.widget.ImageView;

import cn.pririrex.www.entities.home.HeaderItem;
import cn.pririrex.www.entities.home.NewsItem2;
import cn.pririrex.www.functions.home.NewsItemBinder;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SportNewsDetailActivityAdapter extends BaseMultiItemQuickAdapter {


    /**
     * Sport type constants. Only TYPE_FOOTBALL is tested, so any other value gets the basketball
     * background.
     */
    public static final int TYPE_FOOTBALL = 1;
    public static final int TYPE_BASKETBALL = 2;

    private int sportType;

    public SportNewsDetailActivityAdapter(List<MultiItemEntity> originData, int sportType) {
        super(originData);
        addItemType(-7, R.layout.main_sportnews_detail_item_header);
        addItemType(-11, R.layout.main_news_list_item_layout);
        addItemType(-12, R.layout.item_main_news_big_pic);
        addItemType(-13, R.layout.item_main_news_two_pic);
        addItemType(-14, R.layout.item_main_news_big_pic_video);

        this.sportType = sportType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MultiItemEntity) item);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {

        // Switches on the entity's item type rather than the holder's view type; unmatched types
        // are left unbound.
        switch (item.getItemType()) {
            case -11:
                NewsItemBinder.bindCommonNewsItem(helper, (NewsItem2) item);
                break;
            case -14:
            case -13:
            case -12:
                NewsItemBinder.bindPictureNews(helper, (NewsItem2) item);
                break;
            case -7:
                bindHeader(helper, (HeaderItem) item);
                break;
            default:
                break;
        }

    }

    private void bindHeader(BaseViewHolder helper, HeaderItem header) {

        ImageView iv = helper.getView(R.id.ivNewsImage);
        // Loads the completed icon URL, showing a placeholder until the image arrives and skipping
        // Glide's fade animation.
        Glide.with(helper.itemView.getContext())
                .load(CommonUtils.completeImageUrl(header.getIcon()))
                .placeholder(R.drawable.news_image_place_holder)
                .dontAnimate()
                .into(iv);

        if (sportType == TYPE_FOOTBALL) {
            helper.itemView.setBackgroundResource(R.drawable.live_football_bg);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.entrance_basketball_bg);
        }

        helper.setText(R.id.tvTitle, header.getName());
        helper.setText(R.id.tvContent, header.getDesc());

        // Tapping the description text, not the whole row, opens the header's app entity.
        helper.getView(R.id.tvContent).setOnClickListener(new AppEntityClickListener(header.getApp(), helper.itemView.getContext()));

    }


    /**
     * Walks back from the list end to the nearest NewsItem2, skipping the header. Returns an empty
     * string when only the header is present or the list is empty.
     */
    public String getLastNewsId() {
        String id = "";

        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i) instanceof NewsItem2) {
                id = ((NewsItem2) mData.get(i)).get_id();
                break;
            }
        }

        return id;
    }

}
