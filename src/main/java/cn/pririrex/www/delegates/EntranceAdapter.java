package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.BannerInfo;

import com.androidquery.a_2;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

/**
 * A single row holding four entrance views. This class is their click listener, and onClick comes
 * from the subclass.
 */
abstract public class EntranceAdapter extends com.marshalchen.ultimaterecyclerview.a.a_2<UltimateRecyclerviewViewHolder>
        implements View.OnClickListener {

    protected List<BannerInfo> items;

    public EntranceAdapter(UltimateDifferentViewTypeAdapter adapter, List<BannerInfo> items) {
        super(adapter);
        this.items = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder a(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        RecyclerViewBaseAdapter.ViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        a_2 query = new a_2(v);
        // Listeners are attached once at creation. All four share this adapter and none depends on
        // position.
        query.c(R.id.entranceViewOne).a(this);
        query.c(R.id.entranceViewTwo).a(this);
        query.c(R.id.entranceViewThree).a(this);
        query.c(R.id.entranceViewFour).a(this);
        return vh;
    }

    @Override
    public void a(UltimateRecyclerviewViewHolder holder, int position) {

    }

    @Override
    public int a() {
        return 1;
    }

    /**
     * The returned layout must contain all four entrance view ids.
     */
    protected abstract int getLayoutId();

}
