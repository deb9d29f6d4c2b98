/*
 * Binds one row for each article column on an UltimateViewAdapter. Each row shows the column name,
 * a 更多 link that opens PictureColumnActivity with the whole column, and one inflated title row per
 * article that opens ArticleWebviewActivity with the article's id. The header hooks are stubbed,
 * so the list has no headers.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.PictureColumnActivity;
import cn.pririrex.www.entities.OriginalArticleInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;

/**
 * The columns (parts) of the original and expert article pages, a row each: the column's name
 * with 更多, which opens the column's own list (PictureColumnActivity), and the titles of its
 * articles, each opening the article page.
 */
public class OriginalRecyclerViewAdapter extends UltimateViewAdapter {

    /**
     * Held by reference, so the row count follows the caller's list.
     */
    private ArrayList<OriginalArticleInfo> parts;

    public OriginalRecyclerViewAdapter(ArrayList<OriginalArticleInfo> parts) {
        this.parts = parts;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // A plain holder is used, so every bind looks its views up with findViewById.
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_original_part, parent, false));
    }

    @Override
    public int getAdapterItemCount() {
        return parts.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // Every position returns the same header id, and no header holder is ever created.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the end of parts bind nothing.
        if (position >= parts.size()) {
            return;
        }
        final Context context = holder.itemView.getContext();
        final OriginalArticleInfo part = parts.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvPart)).setText(part.getPart());
        // The listener is set on every bind and captures this position's column, so a recycled row
        // opens the right one.
        holder.itemView.findViewById(R.id.tvMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole column object goes into the extra, so OriginalArticleInfo must be
                // Serializable or Parcelable for putExtra to accept it.
                context.startActivity(new Intent(context, PictureColumnActivity.class).putExtra("OriginalArticleInfo", part));
            }
        });
        // A recycled row may still hold another column's articles.
        LinearLayout articlePnl = (LinearLayout) holder.itemView.findViewById(R.id.articlePnl);
        articlePnl.removeAllViews();
        // A column with no article list keeps its name and 更多 link, with an empty panel left by
        // the clear above.
        if (part.getArticleInfos() == null) {
            return;
        }
        for (final OriginalArticleInfo.ArticleInfo article : part.getArticleInfos()) {
            // Inflated against the panel so it gets the panel's layout params, but not attached
            // here; addView below attaches it.
            View row = LayoutInflater.from(context).inflate(R.layout.item_original_article_layout, articlePnl, false);
            ((TextView) row.findViewById(R.id.tvTitle)).setText(article.getTitle());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the article's id is passed, under "webview_params".
                    context.startActivity(new Intent(context, ArticleWebviewActivity.class)
                            .putExtra("webview_params", article.get_id()));
                }
            });
            articlePnl.addView(row);
        }
    }
}
