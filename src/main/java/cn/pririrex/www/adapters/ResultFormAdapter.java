/*
 * Shows a list of LotteryResultInfo rows in one of three layouts, chosen by game and type.
 * getItemViewType and the inflate branch in getView apply the same tests, so a recycled row always
 * has the layout its position needs. Type-1 rows form a prize table of award, count and bonus.
 * Other rows are match rows: "scjqc" rows are filled by id through AQuery, and the rest through
 * the holder, where "sfc" shows winnum and "lcbqc" shows half- and full-time results. Header and
 * divider visibility is set on every bind, because a recycled row keeps the state of its last use.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.LotteryResultInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class ResultFormAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and sized on each call, so changes the caller makes to the list show after
     * notifyDataSetChanged.
     */
    private List<LotteryResultInfo> results;

    public ResultFormAdapter(Context context, List<LotteryResultInfo> results) {
        super();
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return getResult(position);
    }

    public LotteryResultInfo getResult(int position) {
        // Returns null for an empty list instead of indexing it.
        return results.size()==0 ? null : results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The three row layouts (lcbqc rows, scjqc match rows, the others) are recycled apart.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        LotteryResultInfo result = results.get(position);
        // Game "lcbqc" gives 1 whatever its type; "scjqc" with type 2 gives 2; "scjqc" with type
        // 1, "sfc" and any other game give 0. Every value must stay below getViewTypeCount's 3.
        return result.getGame().equals("lcbqc") ? 1 : result.getGame().equals("scjqc") && result.getType() == 2 ? 2 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultFormViewHolder holder;
        if (convertView == null) {
            holder = new ResultFormViewHolder();
            // These tests must stay in the same order and form as getItemViewType, or a recycled
            // view of the wrong layout would be handed to this position.
            if(results.get(position).getGame().equals("lcbqc")){ //六场半全场特殊处理
                convertView = LayoutInflater.from(context).inflate(R.layout.item_result_form_lcbqc, parent, false);
            }else if(results.get(position).getGame().equals("scjqc") && results.get(position).getType() == 2){ // 四场进球
                convertView = LayoutInflater.from(context).inflate(R.layout.item_scjq_result, parent, false);
            } else{
                convertView = LayoutInflater.from(context).inflate(R.layout.item_result_form, parent, false);
            }
            // findViewById returns null for an id the inflated layout lacks, which is why
            // prizeMoney2View and rightText2View are null-checked before use.
            holder.prizeView = (TextView) convertView.findViewById(R.id.tvPrize);
            holder.prizeCountView = (TextView) convertView.findViewById(R.id.tvPrizeCount);
            holder.prizeMoneyView = (TextView) convertView.findViewById(R.id.tvPrizeMoney);
            holder.prizeMoney2View = (TextView) convertView.findViewById(R.id.tvPrizeMoney2);
            holder.leftTextView = (TextView) convertView.findViewById(R.id.tvLeftText);
            holder.midTextView = (TextView) convertView.findViewById(R.id.tvMidText);
            holder.rightTextView = (TextView) convertView.findViewById(R.id.tvRightText);
            holder.rightText2View = (TextView) convertView.findViewById(R.id.tvRightText2);
            holder.header = (LinearLayout) convertView.findViewById(R.id.header);
            holder.divider = convertView.findViewById(R.id.devider);
            convertView.setTag(holder);
        } else {
            holder = (ResultFormViewHolder) convertView.getTag();
        }

        // Guards the indexing below when the list is empty.
        if(results.size()!=0) {
            // Type 1 marks a prize-table row; every other type is a match row.
            if (results.get(position).getType() == 1) {
                // Only the first row of a group shows the column header; both branches set
                // visibility because a recycled row may still show the previous one.
                if (results.get(position).isFirst()) {
                    holder.header.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.leftTextView.setText(context.getString(R.string.prize));
                    holder.midTextView.setText(context.getString(R.string.prizeNum));
                    holder.rightTextView.setText(context.getString(R.string.prizeMoney));
                    // Prize rows use one money column, so the second text is hidden when the
                    // layout has it.
                    if (holder.rightText2View != null)
                        holder.rightText2View.setVisibility(View.GONE);
                } else {
                    holder.header.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                }

                // Award name, winner count and bonus fill the three columns in the order the
                // header labels them.
                holder.prizeView.setText(results.get(position).getAwards());
                holder.prizeCountView.setText(results.get(position).getCount());
                holder.prizeMoneyView.setText(results.get(position).getBonus());
                if (holder.prizeMoney2View != null)
                    holder.prizeMoney2View.setVisibility(View.GONE);
            } else {
                // Reached for "scjqc" rows of any type but 1; the type-2 ones have the
                // item_scjq_result layout, whose views are set by id here rather than through the
                // holder.
                if (results.get(position).getGame().equals("scjqc")) {//四场进球
                    AQuery aq = new AQuery(convertView);
                    if (results.get(position).isFirst()) {
                        aq.id(R.id.header).visibility(View.VISIBLE);
                    } else {
                        aq.id(R.id.header).visibility(View.GONE);
                    }
                    aq.id(R.id.tvIssue).text(results.get(position).getSeq() + "");
                    aq.id(R.id.result1).text(results.get(position).getHome());
                    aq.id(R.id.result2).text(results.get(position).getAway());
                    // A negative home result means no score yet, and both cells show "--"; a
                    // result of 2 is shown as "2". Only the home value decides this for both
                    // cells.
                    if (results.get(position).getHomeResult() > -1) {
                        aq.id(R.id.sp1).text(results.get(position).getHomeResult() + "");
                        aq.id(R.id.sp2).text(results.get(position).getAwayResult() + "");
                    } else {
                        aq.id(R.id.sp1).text("--");
                        aq.id(R.id.sp2).text("--");
                    }
                } else {
                    if (results.get(position).isFirst()) {
                        holder.header.setVisibility(View.VISIBLE);
                        holder.divider.setVisibility(View.VISIBLE);
                        holder.leftTextView.setText(context.getString(R.string.matchSeq));
                        holder.midTextView.setText(context.getString(R.string.matchInfo));
                    } else {
                        holder.header.setVisibility(View.GONE);
                        holder.divider.setVisibility(View.GONE);
                    }
                    // The match cell joins the teams directly, so "A" and "B" become "AVSB".
                    holder.prizeView.setText(results.get(position).getSeq() + "");
                    holder.prizeCountView.setText(results.get(position).getHome() + "VS" + results.get(position).getAway());
                    // "sfc" shows the win number, and "lcbqc" fills two cells; other games set no
                    // third column here.
                    if (results.get(position).getGame().equals("sfc")) {
                        holder.prizeMoneyView.setText(results.get(position).getWinnum());
                    } else if (results.get(position).getGame().equals("lcbqc")) {//六场半全场特殊处理
                        // Half and full results are checked separately, so a match with a
                        // half-time score but no full-time score shows the number and then "--".
                        if (results.get(position).getHalfResult() > -1) {
                            holder.prizeMoneyView.setText(results.get(position).getHalfResult() + "");
                        } else {
                            holder.prizeMoneyView.setText("--");
                        }
                        if (results.get(position).getFullResult() > -1) {
                            holder.prizeMoney2View.setText(results.get(position).getFullResult() + "");
                        } else {
                            holder.prizeMoney2View.setText("--");
                        }
                    }
                }
            }
        }
        return convertView;
    }

}
