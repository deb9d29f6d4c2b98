/*
 * Binds the header row of the lottery result list, showing only the game name of the result at the
 * bound position. The results list and the item count come from LotteryResultBinder.
 */
package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.ListItem;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

/**
 * description:开奖结果列表的Header
 */
public class LobbyHeaderAdapter extends LotteryResultBinder {
    /**
     * The list goes to LotteryResultBinder. The results field that bindViewHolder reads is
     * inherited from that class.
     */
    public LobbyHeaderAdapter(UltimateDifferentViewTypeAdapter adapter, List<ListItem> results) {
        super(adapter, results);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lobby_result_header, parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(v);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        final AQuery query = new AQuery(holder.itemView);
        // Only the category text is set, and the other views in the header layout keep their
        // inflated state.
        query.id(R.id.tvCategrory).text(results.get(position).getGame());
    }
}
