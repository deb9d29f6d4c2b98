/*
 * Shows exactly one fixed row, the no-comment layout, inside a multi-type list. It holds no data,
 * so bindViewHolder has nothing to fill and the row looks the same wherever the list places it.
 */
package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

public class NoCommentHeaderAdapter extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder> {

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_comment, parent, false);
        UltimateRecyclerviewViewHolder vh = new UltimateRecyclerviewViewHolder(v);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {

    }

    public NoCommentHeaderAdapter(UltimateDifferentViewTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
