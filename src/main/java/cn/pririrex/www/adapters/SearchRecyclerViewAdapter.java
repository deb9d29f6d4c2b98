/*
 * Shows search history rows followed by numbered hot keyword rows in one list. The position is
 * compared with the history size to pick the row type and the index into each list. Both row kinds
 * use generated binding classes and call back into MainSearchActivity to search, and history rows
 * also call it to delete.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.MainSearchActivity;

import com.app.vipc.databinding.SearchHistoryItemBinding;
import com.app.vipc.databinding.SearchHotItemBinding;

import java.util.List;

/**
 * The search page's keywords: the history (newest first, the icon deletes one) above the hot
 * keywords (numbered). A tap on either searches for the keyword.
 */
public class SearchRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HISTORY = 0;
    private static final int TYPE_HOT = 1;

    private List<String> hotKeywords;
    /**
     * Must be non-null; hotKeywords may be null, which means no hot rows.
     */
    private List<String> keywords;

    public SearchRecyclerViewAdapter(List<String> hotKeywords, List<String> keywords) {
        this.hotKeywords = hotKeywords;
        this.keywords = keywords;
    }

    /**
     * Replaces the whole history and redraws every row, including the hot rows whose positions
     * shift.
     */
    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < keywords.size() ? TYPE_HISTORY : TYPE_HOT;
    }

    @Override
    public int getItemCount() {
        // Three history entries and ten hot keywords give 13 rows; position 5 is hot index 2,
        // shown as rank "3".
        return keywords.size() + (hotKeywords != null ? hotKeywords.size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating through the generated binding classes lets DataBindingUtil.getBinding find the
        // binding again at bind time.
        View view = viewType == TYPE_HISTORY ? SearchHistoryItemBinding.inflate(inflater, parent, false).getRoot()
                : SearchHotItemBinding.inflate(inflater, parent, false).getRoot();
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list must sit inside MainSearchActivity; any other context makes this cast throw.
        final MainSearchActivity activity = (MainSearchActivity) holder.itemView.getContext();
        final String keyword;
        if (getItemViewType(position) == TYPE_HISTORY) {
            keyword = keywords.get(position);
            SearchHistoryItemBinding binding = android.databinding.DataBindingUtil.getBinding(holder.itemView);
            binding.setKeyword(keyword);
            binding.executePendingBindings();
            binding.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword to delete is read from the icon's tag, so the history layout
                    // must put the keyword there.
                    activity.removeHistory((String) v.getTag());
                }
            });
        } else {
            int index = position - keywords.size();
            keyword = hotKeywords.get(index);
            SearchHotItemBinding binding = android.databinding.DataBindingUtil.getBinding(holder.itemView);
            // Ranks are 1-based: hot index 0 is shown as "1".
            binding.setTitle(String.valueOf(index + 1));
            binding.setSubtitle(keyword);
            binding.executePendingBindings();
        }
        // Captures the keyword picked above, so a tap anywhere on the row searches for it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.search(keyword);
            }
        });
    }
}
