/*
 * Binds the left-side menu's advert list, where items of type 8 use a divider layout and items of
 * type 0 are adverts. convert casts each item to MultiItemEntity, and only type 0 gets data bound:
 * the title, the image with a placeholder, and a click listener for the advert's app. Divider rows
 * keep their layout as inflated.
 */
package cn.pririrex.www.functions.left_side_menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AdvertAdapter extends BaseMultiItemQuickAdapter {
    public AdvertAdapter(List data) {
        super(data);
        // 8: divider, 0: advert content
        addItemType(8, R.layout.view_divider_horizontal_10dp);
        addItemType(0, R.layout.item_left_side_advert);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertEntity(helper, (MultiItemEntity) item);
    }

    protected void convertEntity(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                bindContent(helper, (AdvertInfo.Content) item);
                break;
        }
    }

    private void bindContent(BaseViewHolder helper, AdvertInfo.Content content) {
        Context context = helper.itemView.getContext();

        helper.setText(R.id.titleTv, content.getTitle());
        Glide.with(context).load(CommonUtils.completeImageUrl(content.getImage())).placeholder(R.drawable.default_advert1).dontAnimate().into(((ImageView) helper.getView(R.id.advertIv)));
        helper.itemView.setOnClickListener(new AppEntityClickListener(content.getApp(), context));

        // Only rows near either end get margin changes. Positions up to 3 get a 9 dp top margin
        // and positions from size minus 3 get a 9 dp bottom margin; with 10 items, 0–3 get top,
        // 7–9 get bottom, and 4–6 return here.
        if ((helper.getAdapterPosition() > 3 && helper.getAdapterPosition() < (mData.size() - 3))) {
            return;
        }
        View viewRoot = helper.getView(R.id.itemPnl);
        ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();

        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // Parent params without margin fields are copied into margin params, so the width and
            // height are kept.
            params = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        int dp9 = CommonUtils.dpToPx(context, 9.0);
        // In a short list a position can be near both ends, e.g. position 2 of 5; the else-if then
        // sets only its top margin.
        if (helper.getAdapterPosition() <= 3) {
            params.topMargin = dp9;
        } else if (helper.getAdapterPosition() >= (mData.size() - 3)) {
            params.bottomMargin = dp9;
        }


        helper.getView(R.id.itemPnl).setLayoutParams(params);
    }
}
