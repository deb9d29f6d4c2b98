/*
 * Flattens the articles of all the given panels into one list and shows each article as a row with
 * its title. Tapping a row opens ArticleWebviewActivity with the article's id under
 * "webview_params". The list is filled once in the constructor, so panels added or changed later
 * do not show until a new adapter is built.
 */
package cn.pririrex.www.delegates;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.views.ItemLayout;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * Holds the same article objects as the panels, in panel order and then article order within
     * each panel. This list is the one getItemCount and bindViewHolder read.
     */
    protected List<CompetitionInfo.Panel.Articles> articles = new ArrayList<>();

    public ArticleListAdapter(UltimateDifferentViewTypeAdapter adapter, List<CompetitionInfo.Panel> panels) {
        super(adapter);
        // Each panel's getArticles must not be null, because addAll would throw on a null
        // collection.
        for(CompetitionInfo.Panel panel:panels){
            articles.addAll(panel.getArticles());
        }
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_list_item, parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(view);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder,
                  int i) {
        AQuery q = new AQuery(holder.itemView);
        CompetitionInfo.Panel.Articles article = articles.get(i);
        // The row layout must contain an itemLayout view that is an ItemLayout, or this cast
        // throws ClassCastException.
        bindArticle((ItemLayout) q.id(R.id.itemLayout).getView(), article);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    private void bindArticle(ItemLayout l, final CompetitionInfo.Panel.Articles article) {
        new AQuery(l).id(R.id.contentText).text(article.getTitle());
        // The listener is set again on every bind, so a recycled row opens the article it now
        // shows and not the one it showed before.
        l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), ArticleWebviewActivity.class)
                        .putExtra("webview_params", article.get_id()));
            }
        });
    }
}
