/*
 * Shows subscribed articles, with an optional header row that displays how many articles were
 * updated today. When headerCount is above 0, position 0 is the header and article indexes shift
 * down by one. Both getItemCount and getItemViewType use that same rule. A tap opens the article
 * by its type: "article" uses the article id, "browser" opens the link in the browser web view,
 * and anything else falls back to the item's _id. addArticles appends and refreshes the whole
 * list.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.utils.CommonUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.SubscriptHeaderBinding;

import java.util.List;

public class MySubscriptArticlesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 100;
    public static final int TYPE_ITEM = 101;
    private List<RecommendInfo> articles;
    private int headerCount;

    public MySubscriptArticlesRecyclerViewAdapter(List<RecommendInfo> articles, int headerCount) {
        this.articles = articles;
        this.headerCount = headerCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                SubscriptHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_subscript_header, parent, false);
                holder = new HeaderViewHolder(binding);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_reccommend_layout, parent, false);
                holder = new RecyclerViewBaseAdapter.ViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).getBinding().setText("今天更新了" + headerCount + "篇");
        } else {
            final AQuery aquery = new AQuery(holder.itemView);
            // With a header, position 3 maps to article 2; without one, positions map directly.
            final int articlePosition = position - (headerCount > 0 ? 1 : 0);
            bindTextViews(aquery, articles.get(articlePosition));
            bindThumbnail(aquery, articles.get(articlePosition));
            aquery.id(R.id.itemDetailNews).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openArticle(articlePosition, aquery, v);
                }
            });
        }
    }

    /**
     * Routes by the item's type: "article" sends getArticleId, "browser" sends getLink to the
     * browser activity, and null or any other type sends get_id. Each route uses the
     * "webview_params" extra.
     */
    final void openArticle(int articlePosition, AQuery aquery, View v) {
        if("article".equals(articles.get(articlePosition).getType()))
            aquery.getContext().startActivity(new Intent(aquery.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", articles.get(articlePosition).getArticleId()));
        else if("browser".equals(articles.get(articlePosition).getType())){
            aquery.getContext().startActivity(new Intent(aquery.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", articles.get(articlePosition).getLink()));
        }
        else {
            aquery.getContext().startActivity(new Intent(aquery.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", articles.get(articlePosition).get_id()));
        }

    }

    protected void bindTextViews(AQuery aquery, RecommendInfo info) {
        // Here the count comes before the CommentCount string.
        aquery.id(R.id.tvCommentCount).visibility(View.VISIBLE).text(info.getCommentCount() + aquery.getContext().getString(R.string.CommentCount));
        aquery.id(R.id.tvTitle).text(info.getTitle());
    }

    protected void bindThumbnail(AQuery aquery, RecommendInfo info) {
        com.bumptech.glide.Glide.with(aquery.getContext())
                .load(CommonUtils.completeImageUrl(info.getThumbnail()))
                .placeholder(R.drawable.news_image_place_holder).into(aquery.id(R.id.ivNewsImage).getImageView());
    }

    @Override
    public int getItemCount() {
        return headerCount > 0 ? articles.size() + 1 : articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount > 0 && position == 0) return TYPE_HEADER;
        return TYPE_ITEM;
    }

    public String getLastArticleId() {
        // Returns the last article's getArticleId, or "" when the list is empty.
        return articles.size() >= 1 ? articles.get(articles.size() - 1).getArticleId() : "";
    }

    public void addArticles(List<RecommendInfo> list) {
        this.articles.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the data binding of the header layout so the adapter can set its text on bind without
     * looking up views.
     */
    static public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private SubscriptHeaderBinding binding;

        public HeaderViewHolder(SubscriptHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SubscriptHeaderBinding getBinding() {
            return binding;
        }
    }
}
