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

import com.androidquery.a_2;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class RecommendAdapter extends com.marshalchen.ultimaterecyclerview.a.a_2<UltimateRecyclerviewViewHolder>
        implements View.OnClickListener {

    private List<RecommendInfo> items;

    public RecommendAdapter(UltimateDifferentViewTypeAdapter adapter, List<RecommendInfo> infos) {
        super(adapter);
        items = infos;
    }

    @Override
    public UltimateRecyclerviewViewHolder a(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reccommend_layout, parent, false);
        UltimateRecyclerviewViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void a(UltimateRecyclerviewViewHolder holder, final int position) {
        final a_2 query = new a_2(holder.itemView);
        bindText(query,items.get(position));
        bindImage(query,items.get(position));

        // The listener is set on every bind and reads the item at the bound position when tapped.
        query.c(R.id.itemDetailNews).a(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "article" opens the article screen with the article id, and "browser" opens the
                // browser screen with the link. Any other type, including null, opens the article
                // screen with _id.
                if ("article".equals(items.get(position).getType())) {
                    query.D().startActivity(new Intent(query.D(), ArticleWebviewActivity.class).putExtra("webview_params", items.get(position).getArticleId()));
                } else if ("browser".equals(items.get(position).getType())) {
                    query.D().startActivity(new Intent(query.D(), BrowserWebviewActivity.class).putExtra("webview_params", items.get(position).getLink()));
                } else {
                    query.D().startActivity(new Intent(query.D(), ArticleWebviewActivity.class).putExtra("webview_params", items.get(position).get_id()));
                }
            }
        });
    }

    @Override
    public int a() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    protected void bindText(a_2 query, RecommendInfo item) {
        // Example: 12 comments gives "12" followed by the CommentCount string.
        query.c(R.id.tvCommentCount).j(0).a( item.getCommentCount() + query.D().getString(R.string.CommentCount));
        query.c(R.id.tvTitle).a(item.getTitle());
    }

    protected void bindImage(a_2 query, RecommendInfo item) {
        // The thumbnail path is completed into a full URL, and news_image_place_holder is passed
        // for the image view.
        com.bumptech.glide.l.c(query.D()).a(CommonUtils.completeImageUrl(item.getThumbnail())).c(R.drawable.news_image_place_holder).a(query.c(R.id.ivNewsImage).j());
    }

    @Override
    public void onClick(View view) {

    }
}
