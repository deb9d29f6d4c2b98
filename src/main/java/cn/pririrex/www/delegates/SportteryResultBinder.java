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

/**
 * Binds competitive-sport rows. The icon, the colour bar and the screen opened on click all depend
 * on the game code.
 */
public class SportteryResultBinder extends LotteryResultBinder {
    public SportteryResultBinder(UltimateDifferentViewTypeAdapter adapter, List<ListItem> results) {
        super(adapter, results);
    }

    @Override
    public UltimateRecyclerviewViewHolder a(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reslut_lobby_sporttery_result,
                parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(v);
    }

    @Override
    public void a(UltimateRecyclerviewViewHolder holder, final int position) {
        final AQuery aq = new AQuery(holder.itemView);

        aq.c(R.id.tvGamesName).a(results.get(position).getRealName());
        aq.c(R.id.tvIssue).a(results.get(position).getIssue() + aq.D().getString(R.string.cycle));
        // Game codes not listed here get no icon or colour bar set in this method.
        switch (results.get(position).getGame()) {
            case "jczq":
                aq.c(R.id.tvColorBar).k(R.drawable.selector_jczq_colorbar);
                aq.c(R.id.ivJCIcon).i(R.drawable.jczq);
                break;
            case "jclq":
                aq.c(R.id.tvColorBar).k(R.drawable.selector_jclq_colorbar);
                aq.c(R.id.ivJCIcon).i(R.drawable.jclq);
                break;
            case "dc":
                aq.c(R.id.tvColorBar).k(R.drawable.selector_jczq_colorbar);
                aq.c(R.id.ivJCIcon).i(R.drawable.zqdc);
                break;
            case "dcsfgg":
                aq.c(R.id.tvColorBar).k(R.drawable.selector_sfgg_colorbar);
                aq.c(R.id.ivJCIcon).i(R.drawable.sfgg);
                break;
            default:
                break;
        }
        aq.c(R.id.tvIssue).a(results.get(position).getTime());
        // The bar text holds the total and finished counts, with fixed resource strings around
        // each count.
        aq.c(R.id.tvColorBar).a(aq.D().getString(R.string.jcTextOne)
                + results.get(position).getTotal()
                + aq.D().getString(R.string.jcTextTwo) + " "
                + aq.D().getString(R.string.jcTextThree)
                + results.get(position).getFinished()
                + aq.D().getString(R.string.jcTextTwo));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("game", results.get(position).getGame());
                bundle.putString("real_name", results.get(position).getRealName());
                bundle.putInt("categrory", 2);
                // Only "dc" and "dcsfgg" pass the issue to the screen they open. Any other game
                // code opens nothing on click.
                if (results.get(position).getGame().equals("jczq")) {
                    aq.D().startActivity(new Intent(aq.D(), SoccerLotteryResultActivity.class));
                } else if (results.get(position).getGame().equals("jclq")) {
                    aq.D().startActivity(new Intent(aq.D(), BasketBallLotteryResultActivity.class));
                } else if (results.get(position).getGame().equals("dc")) {
                    Intent intent = new Intent(aq.D(), SoccerDCLotteryResultActivity.class);
                    intent.putExtra("issue", results.get(position).getIssue());
                    aq.D().startActivity(intent);
                } else if (results.get(position).getGame().equals("dcsfgg")) {
                    Intent intent = new Intent(aq.D(), DCSFCLotteryResultActivity.class);
                    intent.putExtra("issue", results.get(position).getIssue());
                    aq.D().startActivity(intent);
                }
            }
        });

    }
}
