/*
 * Binds result rows with their own layout, reusing LotteryResultBinder's results list and item
 * count. It fills in issue and draw time and opens ResultDetailActivity on click with category 2
 * rather than calling openResultDetail. Number balls are drawn only for the sfc, lcbqc and scjqc
 * games.
 */
package cn.pririrex.www.delegates;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.ListItem;
import cn.pririrex.www.views.SFCResultView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class SfcResultBinder extends LotteryResultBinder {

    public SfcResultBinder(UltimateDifferentViewTypeAdapter adapter, List<ListItem> results) {
        super(adapter, results);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reslut_lobby_sporttery2_result,
                parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(v);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        final AQuery aq = new AQuery(holder.itemView);

        // Same issue text as the parent: a literal prefix, the issue number, then the cycle string
        // resource.
        aq.id(R.id.tvIssue).text("第" + results.get(position).getIssue() + aq.getContext().getString(R.string.cycle));
        SFCResultView sfcResultView = (SFCResultView) aq.id(R.id.sfcView).getView();
        aq.id(R.id.tvCycle).text("开奖时间:" + results.get(position).getTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game", results.get(position).getGame());
                bundle.putString("real_name", results.get(position).getRealName());
                // Category 2 here, where the parent's openResultDetail sends 1.
                bundle.putInt("categrory", 2);
                bundle.putString("issue", results.get(position).getIssue());
                aq.getContext().startActivity(new Intent(aq.getContext(), ResultDetailActivity.class).putExtras(bundle));
            }
        });

        // getGame() must not be null, since a string switch on null throws NullPointerException.
        // For any other game the result view's balls are left untouched.
        switch (results.get(position).getGame()) {
            case "sfc":
            case "lcbqc":
            case "scjqc":
                // Only position 0 gets clickable balls.
                boolean canClick = (position == 0);
                sfcResultView.setBalls(results.get(position).getNumbers(), canClick);
                break;
            default:
                break;
        }
    }
}
