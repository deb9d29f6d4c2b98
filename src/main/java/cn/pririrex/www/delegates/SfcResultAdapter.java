package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.DcsfggResultInfo;

import com.androidquery.a_2;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SfcResultAdapter extends com.marshalchen.ultimaterecyclerview.a.a_2<UltimateRecyclerviewViewHolder> {

    private List<DcsfggResultInfo> items;

    public SfcResultAdapter(UltimateDifferentViewTypeAdapter adapter, List<DcsfggResultInfo> items) {
        super(adapter);
        this.items = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder a(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sfc_result, parent, false);
        UltimateRecyclerviewViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void a(UltimateRecyclerviewViewHolder holder, int position) {
        a_2 query = new a_2(holder.itemView);
        DcsfggResultInfo item = items.get(position);
        query.c(R.id.result1).a(item.getNo());
        query.c(R.id.result2).a(item.getEvents());
        query.c(R.id.result3).a(item.getHome());
        query.c(R.id.result4).a(item.getConcede());
        query.c(R.id.result5).a(item.getAway());
        // A score takes precedence and is shown as score[0]:score[1], e.g. {2,1} gives "2:1".
        // Without a score, pending matches show "-:-" and cancelled ones show "取消".
        if (item.getScore() != null){
            query.c(R.id.result6).a(item.getScore()[0]+":"+ item.getScore()[1]);
        }else if(!item.isCancel()){
            query.c(R.id.result6).a("-:-");
        }else if (item.isCancel()){
            query.c(R.id.result6).a("取消");
        }
        query.c(R.id.result7).a(getResultText(item));
        int color = query.D().getResources().getColor(android.R.color.black);
        String result = getResultText(item);
        // The colour is chosen by substring match against the win, lose and draw strings. Texts
        // such as "--" or "1.00" match none of them and stay black.
        if (result.contains(query.D().getString(R.string.win))) {
            color = query.D().getResources().getColor(R.color.winColor);
        } else if (result.contains(query.D().getString(R.string.lose))) {
            color = query.D().getResources().getColor(R.color.loseColor);
        } else if (result.contains(query.D().getString(R.string.draw))) {
            color = query.D().getResources().getColor(R.color.drawColor);
        }
        query.c(R.id.result7).g(color);
    }

    /**
     * A cancelled match gives "1.00". A missing or empty score gives "--". Otherwise the result is
     * the outcome followed by the sp value in parentheses.
     */
    private String getResultText(DcsfggResultInfo item) {
        String resultText;
        // Always two decimals, e.g. 1.5 gives "1.50".
        DecimalFormat format = new DecimalFormat("######0.00");
        if (item.isCancel()) {
            resultText = "1.00";
        } else {
            int[] score = item.getScore();
            if (score == null || score.length <= 0) {
                resultText = "--";
            } else {
                double sp = item.getSp();
                String sSp = "-";
                // An sp of -1 or less shows "-" instead of a number.
                if (sp > -1) {
                    sSp = format.format(sp);
                }
                // score[1] is taken as home and score[0] as guest. Example: score {1,3} with
                // concede "-1" gives diff 2, which is above -1, so the result is "负".
                int homeGoal = score[1];
                int guestGoal = score[0];
                int diff = homeGoal - guestGoal;
                // Concede must parse as a number, otherwise Double.valueOf throws.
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
    public int a() {
        return items.size();
    }
}
