/*
 * Binds the all-columns list. Type 8 rows use a 10dp divider layout with nothing to bind. Type -17
 * rows show a column's avatar, name, description and last update time, and tapping one opens
 * ColumnsDetailActivity for that column.
 */
package cn.pririrex.www.functions.home.columns;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.entities.home.AvatarIndicatorInfo;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ColumnsListActivityAdapter  extends BaseMultiItemQuickAdapter {
    public ColumnsListActivityAdapter(List data) {
        super(data);
        // Type 8 rows get only the divider layout, since bindItem has no case for them.
        this.addItemType(8, R.layout.view_divider_horizontal_10dp);
        this.addItemType(-17, R.layout.item_columns_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object entity) {
        bindItem(holder,(MultiItemEntity) entity);
    }
    protected void bindItem(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()){
            case -17:
                bindColumn(holder, (AvatarIndicatorInfo)item);
                break;
            default:break;
        }
    }

    private void bindColumn(BaseViewHolder holder, final AvatarIndicatorInfo column) {
        final Context context = holder.itemView.getContext();
        ImageView avatar = holder.getView(R.id.ivNewsImage);
        holder.setText(R.id.tvTitle, column.getName());
        holder.setText(R.id.tvContent, column.getDesc());
        holder.setText(R.id.tvTime,column.getShowTime());
        // The time text turns orange when it contains the Chinese markers for "just now" or
        // "hours", flagging recent updates. Other times and empty times stay grey.
        holder.setTextColor(R.id.tvTime,context.getResources().getColor(StringUtils.isNotEmpty(column.getShowTime()) && (column.getShowTime().contains("刚刚") || column.getShowTime().contains("小时"))?R.color.text_color_ff7e00:R.color.textGrey));
        Glide.with(context).load(CommonUtils.completeImageUrl(column.getAvatar())).placeholder(R.drawable.news_image_place_holder).dontAnimate().into(avatar);
        holder.getView(R.id.itemPnl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the row view's context with the column id under EXTRA_ID, which
                // ColumnsDetailActivity reads in onCreate.
                context.startActivity(new Intent(context,ColumnsDetailActivity.class).putExtra(ColumnsDetailActivity.EXTRA_ID, column.getId()));
            }
        });

    }
}
