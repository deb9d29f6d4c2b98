/*
 * Extends the recommendation row by binding the percentage bar and single tag after the parent's
 * binding. It also replaces the click handler so a row opens LiveRoomActivity for its match.
 */
package cn.pririrex.www.delegates;

import android.content.Intent;
import android.view.View;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class SoccerRecommendBinder extends MatchRecommendBinder {

    public SoccerRecommendBinder(UltimateDifferentViewTypeAdapter adapter, List<SoccerRecommendInfo> items) {
        super(adapter, items);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        // Runs after super so the recommendation views are set last. A fresh AQuery wraps the same
        // row view.
        bindRecommend(new AQuery(holder.itemView), position);
    }

    @Override
    protected void bindClick(final int position, AQuery aq) {
        aq.id(R.id.match_live_root).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The intent is built with the application context but started from the
                    // clicked view's context. It carries the item's match id and a football type
                    // as extras, and any failure to start is printed rather than rethrown.
                    Intent intent = new Intent(MyApplication.context, LiveRoomActivity.class);
                    intent.putExtra("matchId", items.get(position).getMatchId());
                    intent.putExtra("type", "football");
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
