/*
 * Base for data-bound lobby lists. The subclass maps each view type to a layout and does all
 * binding in bindItem. This class inflates the binding, picks the holder slot by type, and keeps
 * the item list and its insert notifications in step.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LobbyItem;
import cn.pririrex.www.holders.RecyclerViewHolder;

import java.util.List;

/**
 * A list of lobby items bound through data binding. Each row type names its layout
 * (getLayoutResId); header rows (types 2, 3 and 6) get their binding as the holder's
 * secondaryBinding, the other rows as its primaryBinding.
 */
public abstract class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Shared with the caller. Changes made through the add and insert methods notify the view;
     * direct changes do not.
     */
    protected List<LobbyItem<LiveMatchInfo>> items;

    public RecyclerViewAdapter(List<LobbyItem<LiveMatchInfo>> items) {
        this.items = items;
    }

    /**
     * Called with the value returned by getItemViewType, that is, the item's getItemType.
     */
    public abstract int getLayoutResId(int viewType);

    /**
     * Does all row binding; onBindViewHolder only forwards to it.
     */
    public abstract void bindItem(RecyclerViewHolder holder, int position);

    /**
     * The older binding path by header id; unused unless a subclass overrides it.
     */
    public void bindItemLegacy(RecyclerViewHolder holder, int headerId, int position, LobbyItem item) {
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutResId(viewType), parent, false);
        // A new header-style type must be added to this check, or its binding lands in the other
        // slot of RecyclerViewHolder.
        if (viewType == 2 || viewType == 3 || viewType == 6) {
            return new RecyclerViewHolder(parent.getContext(), null, binding);
        }
        return new RecyclerViewHolder(parent.getContext(), binding, null);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < 0 ? 0 : items.get(position).getItemType(); // -1: the last row of an empty list
    }

    public List<LobbyItem<LiveMatchInfo>> getItems() {
        return items;
    }

    public void addItem(LobbyItem<LiveMatchInfo> item) {
        items.add(item);
        // Notifies the new last index: adding to 4 items gives size 5 and notifies position 4.
        notifyItemInserted(items.size() - 1);
    }

    public void insertItem(int position, LobbyItem<LiveMatchInfo> item) {
        items.add(position, item);
        // Position may range from 0 to the current size; anything else makes List.add throw before
        // any notify.
        notifyItemInserted(position);
    }

    public void addItems(List<LobbyItem<LiveMatchInfo>> newItems) {
        // Appends at the end by reusing the positional overload.
        addItems(items.size(), newItems);
    }

    public void addItems(int position, List<LobbyItem<LiveMatchInfo>> newItems) {
        items.addAll(position, newItems);
        // Notifies a range that starts at the insert point and is as long as the new list; an
        // empty list notifies zero rows.
        notifyItemRangeInserted(position, newItems.size());
    }
}
