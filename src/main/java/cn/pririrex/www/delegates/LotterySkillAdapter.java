/*
 * Binds one card per LotterySkillInfo: a header with the game name and a "more" button, plus up to
 * fifteen article slots. Tapping the card opens DetailMainActivity for the game's channel, and
 * tapping an article opens ArticleWebviewActivity with its id. Slots start as ViewStubs and are
 * inflated on the first bind that needs them. Later binds only show or hide views that are already
 * inflated, so a recycled card reuses them.
 */
package cn.pririrex.www.delegates;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CompetitionInfo;
import cn.pririrex.www.entities.LotterySkillInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class LotterySkillAdapter extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * This list may be null, in which case getItemCount reports no rows.
     */
    protected List<LotterySkillInfo> items;

    public LotterySkillAdapter(UltimateDifferentViewTypeAdapter adapter, List<LotterySkillInfo> items) {
        super(adapter);
        this.items = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_news_layout, parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(view);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder,
                  int i) {
        final LotterySkillInfo skillInfo = items.get(i);
        final AQuery query = new AQuery(holder.itemView);
        // The extras open the detail screen for this game's channel id, at page index 0, with
        // second_page set to true.
        query.id(R.id.content_item).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(query.getContext(), DetailMainActivity.class);
                intent.putExtra("channel_id", skillInfo.getGame().get_id());
                intent.putExtra("page_index", 0);
                intent.putExtra("second_page", true);
                query.getContext().startActivity(intent);
            }
        });
        query.id(R.id.rightBtn).visibility(View.VISIBLE).image(R.drawable.more);
        query.id(R.id.contentText).text(skillInfo.getGame().getName());
        // With null or empty articles no slot is filled and every inflated slot is hidden.
        if (skillInfo.getArticles() != null && skillInfo.getArticles().size() > 0) {
            // The cap of fifteen matches the slot ids that getNewsViewId knows. For example, with
            // 20 articles only articles 0 to 14 are shown and the rest are dropped.
            for (int j = 0; j < skillInfo.getArticles().size() && j < 15; j++) {
                View itemView = query.id(getNewsViewId(j)).getView();
                final CompetitionInfo.Panel.Articles articles = skillInfo.getArticles().get(j);
                // A slot that is still a ViewStub has never been used. inflate puts the real
                // layout in its place and returns it, while any other view was inflated on an
                // earlier bind and only needs to be made visible again.
                if (itemView instanceof ViewStub) {
                    itemView = ((ViewStub) itemView).inflate();
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }
                AQuery contentQuery = new AQuery(itemView);
                contentQuery.id(R.id.contentText).text(articles.getTitle());
                // The click listener goes on the slot's root view and is replaced on each bind, so
                // a recycled slot opens the article it now shows.
                contentQuery.id(itemView).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        query.getContext().startActivity(new Intent(query.getContext(), ArticleWebviewActivity.class)
                                .putExtra("webview_params",articles.get_id()));
                    }
                });
            }
        }
        // Slots from the article count up to 14 are hidden. For example, 3 articles hide slots 3
        // to 14, and 15 or more articles hide none. Stubs that were never inflated are skipped
        // because they draw nothing anyway.
        for (int j = skillInfo.getArticles() == null ? 0 : skillInfo.getArticles().size(); j < 15; j++) {
            View itemView = query.id(getNewsViewId(j)).getView();
            if (!(itemView instanceof ViewStub)) {
                itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps slot index 0 to 14 onto the fifteen slot view ids and returns 0 for any other index.
     * Both loops in bindViewHolder keep the index below 15.
     */
    protected int getNewsViewId(int index) {
        switch (index) {
            case 0:
                return R.id.news_one;
            case 1:
                return R.id.news_two;
            case 2:
                return R.id.news_three;
            case 3:
                return R.id.news_four;
            case 4:
                return R.id.news_five;
            case 5:
                return R.id.news_six;
            case 6:
                return R.id.news_seven;
            case 7:
                return R.id.news_eight;
            case 8:
                return R.id.news_nine;
            case 9:
                return R.id.news_ten;
            case 10:
                return R.id.news_eleven;
            case 11:
                return R.id.news_twelve;
            case 12:
                return R.id.news_thirteen;
            case 13:
                return R.id.news_fourteen;
            case 14:
                return R.id.news_fifteen;
            default:
                return 0;
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }
}
