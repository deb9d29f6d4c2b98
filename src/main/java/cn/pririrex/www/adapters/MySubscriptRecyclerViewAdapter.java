/*
 * Shows one subscription group's items as checkable rows through data binding. The selected flag
 * lives on each RecommendSubItem. mergeItems sets it from a subscribed list, and ticking a box
 * writes it back through the box's tag. Callers read the group's selection from the same item
 * objects.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.pririrex.www.entities.SubscribeArticlesInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.MySubscriptItemBinding;

import java.util.List;

/**
 * One subscription group: a row a choice (checkbox and avatar); ticking a box sets its item's
 * selected flag.
 */
public class MySubscriptRecyclerViewAdapter extends RecyclerView.Adapter<MySubscriptRecyclerViewAdapter.ItemViewHolder> implements CompoundButton.OnCheckedChangeListener {

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private MySubscriptItemBinding binding;

        public ItemViewHolder(MySubscriptItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public MySubscriptItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * The group's own list, so selected flags set here are seen by anyone holding the same list.
     */
    private List<SubscribeArticlesInfo.RecommendSubItem> items;

    /**
     * Keeps the title's list by reference rather than copying it.
     */
    public MySubscriptRecyclerViewAdapter(SubscribeArticlesInfo.RecommendSubTitle titleInfo) {
        this.items = titleInfo.getList();
    }

    /**
     * Replaces the list without notifying, so the caller has to refresh the view afterwards.
     */
    public void updateItems(List<SubscribeArticlesInfo.RecommendSubItem> items) {
        this.items = items;
    }

    /**
     * Marks the group's items that are among the given ones (equal ids) selected, the others not;
     * returns the group's list.
     */
    public List<SubscribeArticlesInfo.RecommendSubItem> mergeItems(List<SubscribeArticlesInfo.RecommendSubItem> subscribed) {
        // contains compares with equals on each item. Example: group [A, B, C] with subscribed [B]
        // leaves A and C unselected and B selected.
        for (SubscribeArticlesInfo.RecommendSubItem item : items) {
            item.setSelected(subscribed.contains(item));
        }
        return items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MySubscriptItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_my_subscript_item, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The listener is off while the bound state is applied, so a recycled box does not report
        // the new item's state for the old one.
        holder.getBinding().selectCheck.setOnCheckedChangeListener(null);
        // Binding the item sets the box's checked state and tag; executePendingBindings applies
        // them now, while the listener is still off.
        holder.getBinding().setSubItem(items.get(position));
        holder.getBinding().executePendingBindings();
        // The listener is put back only after the bound state is in place, so later changes come
        // from the user.
        holder.getBinding().selectCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only the item's flag changes; nothing is notified, since the box already shows the new
     * state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The binding keeps the row's item as the box's tag.
        ((SubscribeArticlesInfo.RecommendSubItem) buttonView.getTag()).setSelected(isChecked);
    }
}
