/*
 * Callback for a tap that carries the tapped item and its position.
 */
package cn.pririrex.www.callbacks;

/**
 * A tap on a list item, with the item and its position.
 */
public interface ItemClickListener2 {
    void onItemClick(Object item, int position);
}
