/*
 * Generic callback that hands a listener the tapped view, the item it shows and that item's index.
 */
package cn.pririrex.www.callbacks;

import android.view.View;

/**
 * A tap on a view that stands for an item of type T at position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
