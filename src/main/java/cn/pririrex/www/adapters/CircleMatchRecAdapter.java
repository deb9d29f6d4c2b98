/*
 * Shows match recommendation rows, with optional posts after them, in one of two layouts. With no
 * posts, row 0 is a date title and each later row is a match at index position minus one. With
 * posts, only row 0 is a match, built from the first match, and each later row is a post handled
 * by the parent at position minus one. playType picks which odds block of each match feeds the
 * win, draw and lose bar weights.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.CircleMatchRecommendBinding;
import com.app.vipc.databinding.NewPlanTitleBinding;

import java.util.ArrayList;
import java.util.List;

public class CircleMatchRecAdapter extends MyCirclePlanRecyclerViewAdapter {

    public static final int TYPE_MATCH_REC = 1000;
    public static final int TYPE_TITLE = 1001;
    private List<CircleMatchRecInfo> matches;
    /**
     * 0 reads the spf odds; any other value reads the rqspf odds.
     */
    private int playType;


    public CircleMatchRecAdapter(List<CircleMatchRecInfo> matches, int playType) {
        // Starts with an empty post list, so the adapter uses the title-plus-matches layout.
        super(new ArrayList<CircleBasePostItemInfo>());
        this.matches = matches;
        this.playType = playType;
    }

    public CircleMatchRecAdapter(List<CircleBasePostItemInfo> info, List<CircleMatchRecInfo> matches, int playType) {
        super(info);
        this.matches = matches;
        this.playType = playType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType){
            case TYPE_MATCH_REC:

                CircleMatchRecommendBinding matchBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.layout_circle_match_recommend, parent, false);
                viewHolder = new CircleMatchRecViewHolder(matchBinding.getRoot(),matchBinding);

                break;
            case TYPE_TITLE:
                NewPlanTitleBinding titleBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.layout_new_plan_title, parent, false);
                // With no matches the title is a fixed text. Otherwise it joins the first 10
                // characters of the first match's time with the first 3 of its display time, and
                // substring throws if either string is shorter.
                titleBinding.setTitle(matches.isEmpty()?"暂时没有赛事数据":
                        matches.get(0).getMatchTime().substring(0,10)+" "
                                +matches.get(0).getDisplayTime().substring(0,3));
                titleBinding.executePendingBindings();
                // Title rows use the parent's plain ViewHolder, and onBindViewHolder binds nothing
                // for that class, so the title text is set only here at creation.
                viewHolder = new ViewHolder(titleBinding.getRoot());

                break;
            default:
                viewHolder = super.onCreateViewHolder(parent,viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CircleMatchRecViewHolder){
            // without posts the title row takes position 0
            if(items.isEmpty())
                position --;
            CircleMatchRecViewHolder crecViewHolder = (CircleMatchRecViewHolder)holder;
            // Example: with no posts and 5 matches, positions 1 to 5 map to indices 0 to 4; a
            // position at or past the list size leaves the row unbound.
            if(position >= matches.size())
                return;

            AQuery aq = new AQuery(holder.itemView);
            CircleMatchRecInfo.BetInfo bet = matches.get(position).getBetInfo();

            float win = playType==0?bet.getSpf().getWin():bet.getRqspf().getWin();
            float draw = playType==0?bet.getSpf().getDraw():bet.getRqspf().getDraw();
            float lose = playType==0?bet.getSpf().getLose():bet.getRqspf().getLose();

            // no data: show equal bars
            if(win+draw+lose == 0){
                win = draw = lose = 1;
            }
            setWeight(aq.id(R.id.winPercent).getView(),win);
            setWeight(aq.id(R.id.drawPercent).getView(),draw);
            setWeight(aq.id(R.id.losePercent).getView(),lose);
            crecViewHolder.getBinding().setRecommendType(playType);
            crecViewHolder.getBinding().setMatchInfo(matches.get(position));
            crecViewHolder.getBinding().executePendingBindings();
        }else if(!(holder instanceof ViewHolder)){
            // Posts sit one row below their list index because row 0 holds the match.
            super.onBindViewHolder(holder,position-1);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row holds the title when there are no posts; e.g. 5 matches and no posts give
        // 6 rows.
        // With posts only position 0 is a match row.
        int base = items.isEmpty()?matches.size()+1:1;
        return base+items.size() ;
    }

    @Override
    public int getItemViewType(int position) {
        // With posts, position 0 keeps the match type and later positions ask the parent about
        // index position minus one; without posts, position 0 is the title and the rest are
        // matches.
        int viewType = TYPE_MATCH_REC;
        if(!items.isEmpty()){
            if(position != 0)
                viewType = super.getItemViewType(position-1);
        }else{
            if(position == 0){
                viewType = TYPE_TITLE;
            }else{
                viewType = TYPE_MATCH_REC;
            }
        }
        return viewType;
    }


    public static class CircleMatchRecViewHolder extends RecyclerView.ViewHolder{

        protected CircleMatchRecommendBinding binding;

        public CircleMatchRecViewHolder(View v, CircleMatchRecommendBinding binding){
            super(v);
            this.binding = binding;
        }

        public CircleMatchRecommendBinding getBinding() {
            return binding;
        }
    }

    /**
     * Adds a baseline alignment to the tv_bf view when alignCenter is true, otherwise centers
     * horizontally in the parent. addRule leaves rules already on the params in place.
     */
    public void alignLabel(TextView view,boolean alignCenter){
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if(alignCenter){
            lp.addRule(RelativeLayout.ALIGN_BASELINE,R.id.tv_bf);
        }else{
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        }
        Log.i("CircleMatchRecAdapter","stared");
        view.setLayoutParams(lp);
    }

    /**
     * Sets the view's LinearLayout weight and reapplies the params so the change takes effect; the
     * cast throws if the params are not LinearLayout params.
     */
    public void setWeight(View v,float weight){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        lp.weight = weight;
        v.setLayoutParams(lp);
    }

}
