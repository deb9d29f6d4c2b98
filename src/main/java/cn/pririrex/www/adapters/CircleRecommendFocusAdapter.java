/*
 * Shows recommended users below a fixed header row. getItemCount adds one for the header, position
 * 0 maps to the header type, and every other position binds the item at position minus one. The
 * header is inflated without binding and wrapped in another adapter's plain ViewHolder.
 * onBindViewHolder acts only on this class's ViewHolder, so it leaves the header untouched.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemRecommendAttentionBinding;

import java.util.List;

public class CircleRecommendFocusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Returned only for position 0; other positions get RecyclerView.Adapter's default type, 0.
     */
    public static final int TYPE_HEADER = 10000;
    protected final List<CircleRecommendFocusInfo> items;

    public CircleRecommendFocusAdapter(List<CircleRecommendFocusInfo> items){
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType){
            case TYPE_HEADER:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommend_focus_header,parent,false);
                viewHolder = new MyCirclePlanRecyclerViewAdapter.ViewHolder(v);
                break;
            default:
                ItemRecommendAttentionBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.item_recommend_attention, parent, false);
                viewHolder = new ViewHolder(binding);
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: position 1 binds items.get(0); with 3 items the last row, position 3, binds
        // items.get(2).
        if(holder instanceof ViewHolder){
            ((ViewHolder)holder).getBinding().setFocusInfo(items.get(position-1));
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the header.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        switch (position){
            case 0:
                viewType = TYPE_HEADER;
                break;
            default:
                viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        private ItemRecommendAttentionBinding binding;
        public ViewHolder(ItemRecommendAttentionBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        public ItemRecommendAttentionBinding getBinding() {
            return binding;
        }
    }

}
