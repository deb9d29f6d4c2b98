/*
 * Reuses the lottery result row binding but makes the row static. After the parent binds, the
 * click listener is removed and the background is reset to white, so the row cannot be tapped.
 */
package cn.pririrex.www.delegates;

import cn.pririrex.www.entities.ListItem;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class PlainItemBinder extends LotteryResultBinder {

    public PlainItemBinder(UltimateDifferentViewTypeAdapter adapter, List<ListItem> items) {
        super(adapter, items);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        holder.itemView.setOnClickListener(null);
        holder.itemView.setBackgroundResource(R.color.White);
    }
}
