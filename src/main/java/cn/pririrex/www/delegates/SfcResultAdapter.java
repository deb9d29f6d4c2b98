/*
 * Binds match result rows from a DcsfggResultInfo list: number, event, home, handicap, away, score
 * and an outcome column. getResultText turns the cancel flag, score, handicap and sp into the
 * outcome text. bindViewHolder shows that text and colours it by whether it contains the win, lose
 * or draw string.
 */
package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.DcsfggResultInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SfcResultAdapter extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder> {

    private List<DcsfggResultInfo> items;

    public SfcResultAdapter(UltimateDifferentViewTypeAdapter adapter, List<DcsfggResultInfo> items) {
        super(adapter);
        this.items = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sfc_result, parent, false);
        UltimateRecyclerviewViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery query = new AQuery(holder.itemView);
        DcsfggResultInfo item = items.get(position);
        query.id(R.id.result1).text(item.getNo());
        query.id(R.id.result2).text(item.getEvents());
        query.id(R.id.result3).text(item.getHome());
        query.id(R.id.result4).text(item.getConcede());
        query.id(R.id.result5).text(item.getAway());
        // A non-empty score prints as score[0]:score[1]. With no score, a match that is not
        // cancelled shows "-:-" and a cancelled one shows "取消".
        if (item.getScore() != null && item.getScore().length > 0){
            query.id(R.id.result6).text(item.getScore()[0]+":"+ item.getScore()[1]);
        }else if(!item.isCancel()){
            query.id(R.id.result6).text("-:-");
        }else if (item.isCancel()){
            query.id(R.id.result6).text("取消");
        }
        query.id(R.id.result7).text(getResultText(item));
        // Black stays when none of the win, lose or draw strings occurs in the outcome text.
        int color = query.getContext().getResources().getColor(android.R.color.black);
        String result = getResultText(item);
        if (result.contains(query.getContext().getString(R.string.win))) {
            color = query.getContext().getResources().getColor(R.color.winColor);
        } else if (result.contains(query.getContext().getString(R.string.lose))) {
            color = query.getContext().getResources().getColor(R.color.loseColor);
        } else if (result.contains(query.getContext().getString(R.string.draw))) {
            color = query.getContext().getResources().getColor(R.color.drawColor);
        }
        query.id(R.id.result7).textColor(color);
    }

    private String getResultText(DcsfggResultInfo item) {
        String resultText;
        // sp is formatted with two decimals, e.g. 1.5 becomes "1.50". An sp of -1 or lower shows
        // as "-".
        DecimalFormat format = new DecimalFormat("######0.00");
        if (item.isCancel()) {
            // A cancelled match yields "1.00" before the score is looked at.
            resultText = "1.00";
        } else {
            int[] score = item.getScore();
            if (score == null || score.length <= 0) {
                resultText = "--";
            } else {
                double sp = item.getSp();
                String sSp = "-";
                if (sp > -1) {
                    sSp = format.format(sp);
                }
                // score[1] is taken as home goals and score[0] as guest goals, the reverse of the
                // order shown in result6.
                int homeGoal = score[1];
                int guestGoal = score[0];
                int diff = homeGoal - guestGoal;
                // Worked case: score {1, 3} gives home 3, guest 1, diff 2. With concede "-1.5", 2
                // > -1.5 gives "负(sp)". With "2", diff equals it and gives "平(sp)". With "3" it
                // gives "胜(sp)". A non-numeric concede makes Double.valueOf throw, and nothing
                // here catches it.
                double concede = Double.valueOf(item.getConcede());
                if (diff > concede) {
                    resultText = "负" + "(" + sSp + ")";
                } else if (diff == concede) {
                    resultText = "平" + "(" + sSp + ")";
                } else {
                    resultText = "胜" + "(" + sSp + ")";
                }
            }
        }
        return resultText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
