/*
 * Binds one lottery draw per row of a multi-view-type recycler list from a shared list of ListItem
 * results. newViewHolder inflates the row layout. bindViewHolder fills in the issue, draw time,
 * optional lucky ball, trial numbers for fc3d and the number balls, then attaches a click listener
 * that calls openResultDetail. Subclasses reuse the results list and the constructor but supply
 * their own layout and binding.
 */
package cn.pririrex.www.delegates;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.ListItem;
import cn.pririrex.www.views.LuckyBallView;
import cn.pririrex.www.views.RedBallView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class LotteryResultBinder extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder> {

    /**
     * Subclasses read this list too. Positions passed to the bind and click methods index straight
     * into it, so it must stay in step with what getItemCount reports.
     */
    protected List<ListItem> results;

    public LotteryResultBinder(UltimateDifferentViewTypeAdapter adapter, List<ListItem> results) {
        super(adapter);
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lobby_numbers_result, parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(v);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        final AQuery aq = new AQuery(holder.itemView);

        aq.id(R.id.tvIssue).text("第" + results.get(position).getIssue() + aq.getContext().getString(R.string.cycle));
        final LuckyBallView lbLuckyBallView;
        lbLuckyBallView = (LuckyBallView) aq.id(R.id.lbLuckBall).getView();
        // Only the first row gets clickable balls; every other row passes false.
        boolean canClick = (position == 0);
        // A null lucky ball hides the view. The other branch sets VISIBLE again because a recycled
        // row may have been hidden.
        if (results.get(position).getLuckyBlue() == null) {
            lbLuckyBallView.setVisibility(View.GONE);
        } else {
            lbLuckyBallView.setVisibility(View.VISIBLE);
            lbLuckyBallView.setBall(results.get(position).getLuckyBlue(), canClick);
        }

        if ("fc3d".equals(results.get(position).getGame())) {
            String trialNumbers = "";
            // Each trial number gets a leading space, so ["1","2","3"] yields " 1 2 3". Any
            // exception while reading them, such as from a null list, is logged and the
            // trial-number view is not updated.
            try {
                for (String s : results.get(position).getSjh()) {
                    trialNumbers = trialNumbers + " " + s;
                }
                aq.id(R.id.sjh).visibility(View.VISIBLE).text("试机号:" + trialNumbers);
            } catch (Exception e) {
                Log.e("ResultLobbyLottery", "ResultLobbyLotteryBinder 福彩3d 试机号数据异常");
            }
            // An empty number list shows the hint. Otherwise the hint becomes INVISIBLE and keeps
            // its space in the layout.
            if (results.get(position).getNumbers().size() == 0) {
                aq.id(R.id.hint).visibility(View.VISIBLE);
            } else {
                aq.id(R.id.hint).visibility(View.INVISIBLE);
            }
        } else {
            aq.id(R.id.sjh).visibility(View.GONE);
        }
        aq.id(R.id.tvCycle).text("开奖时间:" + results.get(position).getTime());

        RedBallView rbRedBallView;
        rbRedBallView = (RedBallView) aq.id(R.id.rvRedballView).getView();

        rbRedBallView.setBalls(results.get(position).getNumbers(), results.get(position).getGame(), canClick);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openResultDetail(position, aq);
            }
        });
    }

    /**
     * Opens ResultDetailActivity with the row's game, real name, issue and a category of 1, using
     * the context of the row's AQuery.
     */
    protected void openResultDetail(int position, AQuery aq) {
        Bundle bundle = new Bundle();
        bundle.putString("game", results.get(position).getGame());
        bundle.putString("real_name", results.get(position).getRealName());
        bundle.putInt("categrory", 1);
        bundle.putString("issue", results.get(position).getIssue());
        aq.getContext().startActivity(new Intent(aq.getContext(), ResultDetailActivity.class).putExtras(bundle));
    }
}
