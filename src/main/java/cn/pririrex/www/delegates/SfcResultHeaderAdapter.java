package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.DcsfggResultInfo;

import com.androidquery.a_2;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class SfcResultHeaderAdapter extends com.marshalchen.ultimaterecyclerview.a.a_2<UltimateRecyclerviewViewHolder> {

    private List<DcsfggResultInfo> items;

    public SfcResultHeaderAdapter(UltimateDifferentViewTypeAdapter adapter, List<DcsfggResultInfo> items) {
        super(adapter);
        // Keeps the caller's list by reference and does not copy it, so caller changes appear on
        // the next bind.
        this.items = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder a(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sfc_result_header, parent, false);
        UltimateRecyclerviewViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void a(UltimateRecyclerviewViewHolder holder, int position) {
        a_2 query = new a_2(holder.itemView);
        DcsfggResultInfo item = items.get(position);
        // Example: date "15001" gives "第15001期".
        query.c(R.id.tvIssue).a("第" + item.getDate() + "期");
    }

    @Override
    public int a() {
        // One header row per result item.
        return items.size();
    }
}
