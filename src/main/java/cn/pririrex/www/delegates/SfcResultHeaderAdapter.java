/*
 * Binds header rows from the same DcsfggResultInfo list type that SfcResultAdapter uses, showing
 * only the issue date. The item count follows the list size, so each element produces its own
 * header row labelled with its date.
 */
package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.DcsfggResultInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class SfcResultHeaderAdapter extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder> {

    private List<DcsfggResultInfo> items;

    public SfcResultHeaderAdapter(UltimateDifferentViewTypeAdapter adapter, List<DcsfggResultInfo> items) {
        super(adapter);
        this.items = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sfc_result_header, parent, false);
        UltimateRecyclerviewViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery query = new AQuery(holder.itemView);
        DcsfggResultInfo item = items.get(position);
        // The date is placed between the fixed markers "第" and "期". A null date would show as the
        // text "null" between them.
        query.id(R.id.tvIssue).text("第" + item.getDate() + "期");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
