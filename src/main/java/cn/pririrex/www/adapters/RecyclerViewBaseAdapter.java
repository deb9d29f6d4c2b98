/*
 * Base for lists that mix row types on UltimateDifferentViewTypeAdapter. Each enum type gets a
 * DataBinder registered with addBinder. The library's position and ordinal lookups are routed to
 * the subclass's getItemType and getTypeByIndex, and its counts to getDataCount. Sticky headers,
 * when enabled, are drawn by the binder of the row's type.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

/**
 * A list of several row types, one binder (delegate) a type. Subclasses name the type of each
 * position (getItemType), the type of each ordinal (getTypeByIndex) and the number of rows
 * (getDataCount).
 */
public abstract class RecyclerViewBaseAdapter extends UltimateDifferentViewTypeAdapter {

    public static class ViewHolder extends UltimateRecyclerviewViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Decides whether generateHeaderId groups rows by type or returns -1.
     */
    public abstract boolean hasStickyHeader();

    public abstract Enum getItemType(int position);

    /**
     * Must return the constant whose ordinal is index; ResultlListAdapter does this with
     * Type.values()[index].
     */
    public abstract Enum getTypeByIndex(int index);

    public abstract int getDataCount();

    public void addBinder(Enum type, DataBinder binder) {
        // Binders are keyed by their enum type, so each type needs its binder added before rows
        // are bound.
        putBinder(type, binder);
    }

    /**
     * Takes new data for the rows; the adapters that page their data override it.
     */
    public void setPageData(Object pageData) {
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        return getItemType(position);
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        return getTypeByIndex(ordinal);
    }

    @Override
    public int getAdapterItemCount() {
        return getDataCount();
    }

    /**
     * One row an item of getDataCount: binders that share one list each count it whole.
     */
    @Override
    public int getItemCount() {
        return getDataCount();
    }

    /**
     * A binder that counts every row (it shares the one list) reads it at the row's own position.
     */
    @Override
    public int getBinderPosition(int position) {
        // If the type's binder reports the full row count, the position passes through unchanged;
        // with 11 rows, row 5 reaches that binder as 5. Otherwise the base class maps it.
        return getDataBinder(getItemType(position)).getItemCount() == getDataCount() ? position : super.getBinderPosition(position);
    }

    @Override
    public UltimateRecyclerviewViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(parent);
    }

    /**
     * With sticky headers, each row type is a header group, drawn by the binder of its type.
     */
    @Override
    public long generateHeaderId(int position) {
        // With sticky headers, the header id is the type's ordinal, so rows of ordinal 1 share
        // header 1; without them it is -1.
        return hasStickyHeader() ? getItemType(position).ordinal() : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header holder is made by the binder of row 0's type, whichever row it will show.
        return getDataBinder(getItemType(0)).newViewHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is bound by the row's own binder, at the same binder position the row uses.
        getDataBinder(getItemType(position)).bindViewHolder((UltimateRecyclerviewViewHolder) holder, getBinderPosition(position));
    }
}
