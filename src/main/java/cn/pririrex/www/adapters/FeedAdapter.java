/*
 * Feeds a list of CardsInfo entries into a list widget, drawing each one as a MainListLayout. The
 * layout's header and body views are looked up once and kept in an ExpertViewHolder stored as the
 * view tag. getView reads each item's type. Type 2 fills the body with a title, an HTML
 * description, a date and a tag image. Type 1 fills the header with a favicon, a site name, and
 * either a rating with comment count or a cycle text. The type is handed to MainListLayout.setType
 * after binding.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.CardsInfo;
import cn.pririrex.www.views.MainListLayout;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class FeedAdapter extends BaseAdapter {

    private Context context;
    private List<CardsInfo> items;
    private AQuery imageQuery;

    /**
     * Item types as returned by CardsInfo.getItemType. Other values bind nothing but are still
     * passed to setType.
     */
    private static final int VIEW_TYPE_EXPERT = 1;
    private static final int VIEW_TYPE_INFORMATION = 2;
    private Bitmap placeholderBitmap = null;

    public FeedAdapter(Context context, List<CardsInfo> items) {
        this.context = context;
        this.items = items;

        imageQuery = new AQuery(context);
        // Fetched once in the constructor and shown as the preset bitmap while each favicon loads.
        placeholderBitmap = imageQuery.getCachedImage(R.drawable.icon_place_holder);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = items.get(position).getItemType();
        ExpertViewHolder holder;

        // A new row fills every holder field for both header and body, so a recycled row of either
        // type can be rebound as the other.
        if (convertView == null) {
            convertView = new MainListLayout(context);
            holder = new ExpertViewHolder();
            convertView.setTag(holder);

            LinearLayout headerView = ((MainListLayout) convertView).getHeaderView();

            holder.logoView = (ImageView) headerView.findViewById(R.id.ivHeaderImage);
            holder.detailView = (TextView) headerView.findViewById(R.id.tvHeaderName);
            holder.ratingBar = (RatingBar) headerView.findViewById(R.id.rbHeaderRatingBar);
            holder.leftView = (TextView) headerView.findViewById(R.id.tvHeaderCommentCount);
            holder.leftIcon = (ImageView) headerView.findViewById(R.id.ivHeaderCommentIcon);
            holder.rightView = (TextView) headerView.findViewById(R.id.tvCycle);

            RelativeLayout mItemView = ((MainListLayout) convertView).getItemView();

            holder.titleView = (TextView) mItemView.findViewById(R.id.tvTitle);
            holder.scoreView = (TextView) mItemView.findViewById(R.id.tvDescription);
            holder.subtitleView = (TextView) mItemView.findViewById(R.id.tvCommentCount);
            holder.rightIcon = (ImageView) mItemView.findViewById(R.id.ivTagImage);
        } else {
            holder = (ExpertViewHolder) convertView.getTag();
        }

        switch (type) {
            case VIEW_TYPE_INFORMATION:
                holder.titleView.setText(items.get(position).getTitle());
                // The description is parsed as HTML, so tags in it become styled text rather than
                // literal markup.
                holder.scoreView.setText(Html.fromHtml(items.get(position).getDescription()));
                holder.subtitleView.setText(items.get(position).getSubmitDate());
                holder.rightIcon.setVisibility(View.VISIBLE);

                String tag = items.get(position).getTag();

                // A tag code with no case here leaves whatever image the recycled row last showed.
                // A null tag makes the string switch throw NullPointerException.
                switch (tag) {
                    case "jiajiang":
                        holder.rightIcon.setImageResource(R.drawable.tag_coupon);
                        break;
                    case "redian":
                        holder.rightIcon.setImageResource(R.drawable.tag_hotspot);
                        break;
                    case "dujia":
                        holder.rightIcon.setImageResource(R.drawable.tag_exclusive);
                        break;
                    case "huodong":
                        holder.rightIcon.setImageResource(R.drawable.tag_activity);
                        break;
                    case "jiqiao":
                        holder.rightIcon.setImageResource(R.drawable.tag_skill);
                        break;
                    case "toutiao":
                        holder.rightIcon.setImageResource(R.drawable.tag_headline);
                        break;
                }
                break;

            case VIEW_TYPE_EXPERT:
                imageQuery.id(holder.logoView).image(ApiConstants.IMAGE_SERVER + items.get(position).getItemFavicon(), true, true, 0, 0, placeholderBitmap, 0);
                holder.detailView.setText(items.get(position).getSiteName());

                // Only page 1 shows the rating and comment count. Other pages hide those three
                // views and show the cycle text instead. The page-1 branch sets no visibility, so
                // a recycled row keeps whatever its last binding left.
                if (items.get(position).getPageIndex() == 1) {
                    holder.ratingBar.setRating(items.get(position).getItemScore());
                    holder.leftView.setText(items.get(position).getCommentCount());
                } else {
                    holder.ratingBar.setVisibility(View.GONE);
                    holder.leftView.setVisibility(View.GONE);
                    holder.leftIcon.setVisibility(View.GONE);

                    holder.rightView.setVisibility(View.VISIBLE);
                    holder.rightView.setText(items.get(position).getCycle());
                }
                break;
        }
        ((MainListLayout) convertView).setType(type);

        return convertView;
    }
}
