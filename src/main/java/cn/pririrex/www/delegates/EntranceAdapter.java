/*
 * Abstract single-row binder for a block of four entrance views. Subclasses supply the layout
 * through getLayoutId and handle taps in onClick. This class registers itself as the listener for
 * all four views when the holder is created.
 */
package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.BannerInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

abstract public class EntranceAdapter extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder>
        implements View.OnClickListener {

    protected List<BannerInfo> items;

    public EntranceAdapter(UltimateDifferentViewTypeAdapter adapter, List<BannerInfo> items) {
        super(adapter);
        this.items = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        // The layout comes from the subclass. The click wiring below targets entranceViewOne
        // through entranceViewFour within it.
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        RecyclerViewBaseAdapter.ViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        AQuery query = new AQuery(v);
        // Listeners are attached once per created holder rather than per bind, which is why
        // bindViewHolder is empty.
        query.id(R.id.entranceViewOne).clicked(this);
        query.id(R.id.entranceViewTwo).clicked(this);
        query.id(R.id.entranceViewThree).clicked(this);
        query.id(R.id.entranceViewFour).clicked(this);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    protected abstract int getLayoutId();

}
