/*
 * Holds two data-binding objects for one RecyclerView item. The item view is the primary binding's
 * root, or the secondary binding's root when the primary is null, so at least one binding must be
 * non-null.
 */
package cn.pririrex.www.holders;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * 持有两个binding的DataBinding ViewHolder
 */

public class RecyclerViewHolder<T extends ViewDataBinding,V extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected Context context;
    public final T primaryBinding;
    public final V secondaryBinding;

    public RecyclerViewHolder(Context context,T primaryBinding, V secondaryBinding) {
        super(primaryBinding != null ? primaryBinding.getRoot() : secondaryBinding.getRoot());
        this.context = context;
        this.primaryBinding = primaryBinding;
        this.secondaryBinding = secondaryBinding;
    }
}
