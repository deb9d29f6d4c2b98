/*
 * Shows each BaseItemInfo as a header row with its title, an optional left icon and a right button
 * image. Clicks go to onItemClick, which subclasses implement, and only rows whose right image is
 * non-zero are clickable. The list is kept by reference, so a change to it appears once the outer
 * adapter rebinds.
 */
package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.BaseItemInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public abstract class IconTitleAdapter extends
        com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * This is not a copy, so getItemCount and every bind read the caller's list as it is at that
     * moment.
     */
    protected List<BaseItemInfo> items;

    public IconTitleAdapter(UltimateDifferentViewTypeAdapter adapter, List<BaseItemInfo> items) {
        super(adapter);
        this.items = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_fragment_header, parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(view);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder,
                  final int position) {
        final AQuery q = new AQuery(holder.itemView);
        q.id(R.id.contentText).text(items.get(position).getTitle());
        // A left image of 0 means no icon. GONE removes the view from the layout, so the title
        // moves over instead of leaving a gap.
        if (items.get(position).getLeftImage() != 0) {
            q.id(R.id.leftImageView).visibility(View.VISIBLE).image(items.get(position).getLeftImage());
        } else {
            q.id(R.id.leftImageView).visibility(View.GONE);
        }
        q.id(R.id.rightBtn).image(items.get(position).getRightImage());
        // A non-zero right image marks the row as clickable. For example, an item with right image
        // 0 gets a null listener, which clears any listener a recycled row still had from an
        // earlier item.
        if (items.get(position).getRightImage() != 0) {
            q.id(R.id.content_item).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up at click time with the position captured at bind time.
                    onItemClick(v, items.get(position));
                }
            });
        } else {
            q.id(R.id.content_item).clicked((View.OnClickListener) null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract void onItemClick(View v, BaseItemInfo baseItemInfo);
}
