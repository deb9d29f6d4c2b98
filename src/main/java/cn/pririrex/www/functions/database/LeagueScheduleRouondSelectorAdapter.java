/*
 * Lists round numbers as tappable rows, each labelled by wrapping its string in a fixed prefix and
 * suffix. A tap reports the round string and the bound position to the listener given to
 * setOnRoundSelectedListener. setRounds replaces the whole list and redraws every row, and a null
 * list shows no rows.
 */
package cn.pririrex.www.functions.database;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.callbacks.OnItemClickListener;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LeagueScheduleRouondSelectorAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<String> items;

    private OnItemClickListener<String> listener;

    public LeagueScheduleRouondSelectorAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_listview3, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // For example, the round string "3" is shown as 第3轮.
        holder.setText(R.id.contentText, "第" + items.get(position) + "轮");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    // Uses the position captured at bind time. setRounds rebinds every row, which
                    // keeps it current.
                    listener.onItemClick(view, items.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any rounds arrive.
        return items != null ? items.size() : 0;
    }

    public void setOnRoundSelectedListener(OnItemClickListener<String> listener) {
        this.listener = listener;
    }

    /**
     * The given list is stored by reference. Later edits to it reach the screen only after another
     * notify.
     */
    public void setRounds(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
