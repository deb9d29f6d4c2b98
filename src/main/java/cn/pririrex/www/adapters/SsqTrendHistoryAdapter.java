/*
 * Lists the red-ball rows and then the blue-ball rows of a TrendSsqInfo summary, each group under
 * its own header. With R red and B blue entries, position 0 is a header, positions 1 to R are red
 * rows, R+1 is the second header and the B blue rows follow. getItemViewType marks the two header
 * positions, createHolder inflates the matching binding, and bindViewHolder sets either the header
 * text or the item's summary, full data and position. executePendingBindings applies the values at
 * once rather than on the next frame.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.TrendHistoryItemBinding;
import com.app.vipc.databinding.TrendHistoryItemHeaderBinding;

public class SsqTrendHistoryAdapter extends RecyclerView.Adapter {

    public static final int TYPE_HEADER = 100;
    public static final int TYPE_ITEM = 101;

    /**
     * Read on every count and type query, so the summary's red and blue lists must be non-null.
     */
    TrendSsqInfo trendInfo;

    public SsqTrendHistoryAdapter(TrendSsqInfo trendInfo) {
        this.trendInfo = trendInfo;
    }

    /**
     * One holder class serves both kinds; only the binding passed to the constructor used is
     * non-null, so a header holder may only be bound at a header position.
     */
    public static class SsqTrendHistoryViewHolder extends RecyclerView.ViewHolder {

        private TrendHistoryItemBinding itemBinding;
        private TrendHistoryItemHeaderBinding headerBinding;

        public SsqTrendHistoryViewHolder(TrendHistoryItemBinding binding) {
            super(binding.getRoot());
            this.itemBinding = binding;
        }

        public SsqTrendHistoryViewHolder(TrendHistoryItemHeaderBinding binding) {
            super(binding.getRoot());
            this.headerBinding = binding;
        }

        public TrendHistoryItemBinding getItemBinding() {
            return itemBinding;
        }
    }

    public SsqTrendHistoryViewHolder createHolder(ViewGroup parent, int viewType) {
        // A view type other than the two constants leaves this null.
        SsqTrendHistoryViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_HEADER:
                TrendHistoryItemHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.ssq_trend_history_item_header,
                        parent, false);
                viewHolder = new SsqTrendHistoryViewHolder(headerBinding);
                break;
            case TYPE_ITEM:
                TrendHistoryItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.ssq_trend_history_item,
                        parent, false);
                viewHolder = new SsqTrendHistoryViewHolder(itemBinding);
                break;
        }
        return viewHolder;
    }

    public void bindViewHolder(SsqTrendHistoryViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                // Position 0 gets the red-ball header text, and the other header gets the
                // blue-ball one.
                String text = position == 0 ? "红球数据" : "蓝球数据";
                viewHolder.headerBinding.setText(text);
                viewHolder.headerBinding.executePendingBindings();
                break;
            case TYPE_ITEM:
                viewHolder.itemBinding.setSummaryEntity(trendInfo.getSummary());
                viewHolder.itemBinding.setAllEntity(trendInfo.getAll());
                // The raw adapter position, headers included, is passed, so the first red row gets
                // 1 and the first blue row gets R+2.
                viewHolder.itemBinding.setPosition(position);
                viewHolder.itemBinding.executePendingBindings();
                break;

        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 33 red entries the headers sit at positions 0 and 34.
        if (position == 0 || position == trendInfo.getSummary().getRed().size() + 1) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Two extra slots are for the headers; 33 red and 16 blue entries give 51 rows.
        return trendInfo.getSummary().getRed().size() + trendInfo.getSummary().getBlue().size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only creates this holder type.
        bindViewHolder((SsqTrendHistoryViewHolder) holder, position);
    }
}
