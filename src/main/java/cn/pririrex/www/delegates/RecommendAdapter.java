/*
 * Binds recommended articles into news rows. Each row shows the title, a comment count and a
 * thumbnail loaded with Glide, and a tap on the detail area opens a web view chosen by the item's
 * type. bindText and bindImage are protected steps of bindViewHolder, so a subclass can change
 * either part of the row while the click routing stays as it is.
 */
package cn.pririrex.www.delegates;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.utils.CommonUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class RecommendAdapter extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder>
        implements View.OnClickListener {

    private List<RecommendInfo> items;

    public RecommendAdapter(UltimateDifferentViewTypeAdapter adapter, List<RecommendInfo> infos) {
        super(adapter);
        items = infos;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reccommend_layout, parent, false);
        UltimateRecyclerviewViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        // query is final because the click listener below uses it for the context that starts the
        // activities.
        final AQuery query = new AQuery(holder.itemView);
        bindText(query,items.get(position));
        bindImage(query,items.get(position));

        // The listener calls items.get(position) when tapped, so it sees the list as it is then,
        // not as it was at bind time.
        query.id(R.id.itemDetailNews).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing by type: "article" passes getArticleId to ArticleWebviewActivity, and
                // "browser" passes getLink to BrowserWebviewActivity. Any other type, including
                // null, passes get_id to ArticleWebviewActivity. Each value goes in the
                // "webview_params" extra.
                if ("article".equals(items.get(position).getType())) {
                    query.getContext().startActivity(new Intent(query.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", items.get(position).getArticleId()));
                } else if ("browser".equals(items.get(position).getType())) {
                    query.getContext().startActivity(new Intent(query.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", items.get(position).getLink()));
                } else {
                    query.getContext().startActivity(new Intent(query.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", items.get(position).get_id()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    protected void bindText(AQuery query, RecommendInfo item) {
        // The count is made visible on every bind and is followed by the CommentCount string, so
        // 12 comments show as "12" plus that suffix.
        query.id(R.id.tvCommentCount).visibility(View.VISIBLE).text( item.getCommentCount() + query.getContext().getString(R.string.CommentCount));
        query.id(R.id.tvTitle).text(item.getTitle());
    }

    protected void bindImage(AQuery query, RecommendInfo item) {
        // CommonUtils.completeImageUrl completes the thumbnail path before loading.
        // news_image_place_holder shows until Glide delivers the image.
        com.bumptech.glide.Glide.with(query.getContext()).load(CommonUtils.completeImageUrl(item.getThumbnail())).placeholder(R.drawable.news_image_place_holder).into(query.id(R.id.ivNewsImage).getImageView());
    }

    @Override
    public void onClick(View view) {

    }
}
