/*
 * Callback for a tap that carries no arguments.
 */
package cn.pririrex.www.callbacks;

/**
 * A tap on a list row that needs no data (refresh row, video row).
 */
public interface ItemClickListener {
    void onItemClick();
}
