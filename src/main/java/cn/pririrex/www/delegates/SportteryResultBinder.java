/*
 * Binds sports lottery result rows for jczq, jclq, dc and dcsfgg with their own layout, on top of
 * LotteryResultBinder's results list. Each row shows the game name, issue, time and a colour bar
 * whose text combines the total and finished counts; the game picks the bar's background and icon.
 * A click opens a result activity chosen by game, passing the issue only for dc and dcsfgg.
 */
package cn.pririrex.www.delegates;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BasketBallLotteryResultActivity;
import cn.pririrex.www.activities.DCSFCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerDCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerLotteryResultActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.ListItem;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class SportteryResultBinder extends LotteryResultBinder {
    public SportteryResultBinder(UltimateDifferentViewTypeAdapter adapter, List<ListItem> results) {
        super(adapter, results);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reslut_lobby_sporttery_result,
                parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(v);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        final AQuery aq = new AQuery(holder.itemView);

        aq.id(R.id.tvGamesName).text(results.get(position).getRealName());
        // Unlike the parent, the issue text has no literal prefix, only the issue and the cycle
        // string.
        aq.id(R.id.tvIssue).text(results.get(position).getIssue() + aq.getContext().getString(R.string.cycle));
        // getGame() must not be null here, since a string switch on null throws
        // NullPointerException. dc reuses the jczq colour bar with its own icon, and any other
        // game leaves the bar and icon as they were.
        switch (results.get(position).getGame()) {
            case "jczq":
                aq.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                aq.id(R.id.ivJCIcon).image(R.drawable.jczq);
                break;
            case "jclq":
                aq.id(R.id.tvColorBar).background(R.drawable.selector_jclq_colorbar);
                aq.id(R.id.ivJCIcon).image(R.drawable.jclq);
                break;
            case "dc":
                aq.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                aq.id(R.id.ivJCIcon).image(R.drawable.zqdc);
                break;
            case "dcsfgg":
                aq.id(R.id.tvColorBar).background(R.drawable.selector_sfgg_colorbar);
                aq.id(R.id.ivJCIcon).image(R.drawable.sfgg);
                break;
            default:
                break;
        }
        aq.id(R.id.tvCycle).text(results.get(position).getTime());
        // Built from string resources in this order: jcTextOne, total, jcTextTwo, a space,
        // jcTextThree, finished, jcTextTwo. For example, total 12 and finished 8 place 12 and 8
        // between those texts.
        aq.id(R.id.tvColorBar).text(aq.getContext().getString(R.string.jcTextOne)
                + results.get(position).getTotal()
                + aq.getContext().getString(R.string.jcTextTwo) + " "
                + aq.getContext().getString(R.string.jcTextThree)
                + results.get(position).getFinished()
                + aq.getContext().getString(R.string.jcTextTwo));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("game", results.get(position).getGame());
                bundle.putString("real_name", results.get(position).getRealName());
                bundle.putInt("categrory", 2);
                // jczq and jclq open their activities with no extras, dc and dcsfgg pass only the
                // issue, and any other game does nothing on click.
                if (results.get(position).getGame().equals("jczq")) {
                    aq.getContext().startActivity(new Intent(aq.getContext(), SoccerLotteryResultActivity.class));
                } else if (results.get(position).getGame().equals("jclq")) {
                    aq.getContext().startActivity(new Intent(aq.getContext(), BasketBallLotteryResultActivity.class));
                } else if (results.get(position).getGame().equals("dc")) {
                    Intent intent = new Intent(aq.getContext(), SoccerDCLotteryResultActivity.class);
                    intent.putExtra("issue", results.get(position).getIssue());
                    aq.getContext().startActivity(intent);
                } else if (results.get(position).getGame().equals("dcsfgg")) {
                    Intent intent = new Intent(aq.getContext(), DCSFCLotteryResultActivity.class);
                    intent.putExtra("issue", results.get(position).getIssue());
                    aq.getContext().startActivity(intent);
                }
            }
        });

    }
}
