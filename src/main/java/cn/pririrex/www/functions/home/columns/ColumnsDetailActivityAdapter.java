/*
 * Maps column-detail entities to layouts by item type. Type -17 is the column header with avatar,
 * name and description, -11 a plain news row, and -12 to -14 picture news rows. NewsItemBinder
 * does the news binding, and getLastArticleId supplies ColumnsDetailActivity's paging cursor.
 */
package cn.pririrex.www.functions.home.columns;

import android.content.Context;

import cn.pririrex.www.entities.home.AvatarIndicatorInfo;
import cn.pririrex.www.entities.home.NewsItem2;
import cn.pririrex.www.functions.home.NewsItemBinder;
import cn.pririrex.www.utils.CommonUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ColumnsDetailActivityAdapter extends BaseMultiItemQuickAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object entity) {
        bindItem(holder, (MultiItemEntity) entity);
    }

    public ColumnsDetailActivityAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        // Each type registered here must match the entity's getItemType and a case in bindItem. A
        // type missing here has no layout.
        this.addItemType(-17, R.layout.main_columnsnews_detail_item_header);
        this.addItemType(-11, R.layout.main_news_list_item_layout);
        this.addItemType(-12, R.layout.item_main_news_big_pic);
        this.addItemType(-13, R.layout.item_main_news_two_pic);
        this.addItemType(-14, R.layout.item_main_news_big_pic_video);
    }

    protected void bindItem(BaseViewHolder holder, MultiItemEntity entity) {
        // Dispatch uses the entity's own type, and any unlisted type leaves the row unbound.
        switch (entity.getItemType()) {
            case -17:
                bindColumnHeader(holder, (AvatarIndicatorInfo) entity);
                break;
            case -11:
                NewsItemBinder.bindCommonNewsItem(holder, (NewsItem2) entity);
                break;
            case -12:
            case -13:
            case -14:
                NewsItemBinder.bindPictureNews(holder, (NewsItem2) entity);
                break;
            default:
                break;
        }
    }

    private void bindColumnHeader(BaseViewHolder holder, AvatarIndicatorInfo header) {
        CircleImageView avatar = holder.getView(R.id.ivNewsImage);
        // The avatar URL is completed through CommonUtils before loading. The placeholder shows
        // until the image arrives, and dontAnimate skips Glide's fade-in.
        Glide.with(holder.itemView.getContext()).load(CommonUtils.completeImageUrl(header.getAvatar())).placeholder(R.drawable.news_image_place_holder).dontAnimate().into(avatar);
        holder.setText(R.id.tvTitle, header.getName());
        holder.setText(R.id.tvContent, header.getDesc());
    }

    /**
     * Scans backwards so non-news entries at the end are skipped. It returns an empty string when
     * the list holds no NewsItem2, such as before the first page.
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
