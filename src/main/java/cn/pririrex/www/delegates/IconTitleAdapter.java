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

/**
 * Base for rows that show a title, an optional left icon and a right icon from BaseItemInfo.
 * Subclasses decide what a click does through onItemClick.
 */
public abstract class IconTitleAdapter extends
        com.marshalchen.ultimaterecyclerview.a.a_2<UltimateRecyclerviewViewHolder> {
    protected List<BaseItemInfo> items;

    public IconTitleAdapter(UltimateDifferentViewTypeAdapter adapter, List<BaseItemInfo> items) {
        super(adapter);
        this.items = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder a(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_fragment_header, parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(view);
    }

    @Override
    public void a(UltimateRecyclerviewViewHolder holder,
                  final int position) {
        final AQuery q = new AQuery(holder.itemView);
        q.c(R.id.contentText).a(items.get(position).getTitle());
        // A left image of 0 means no icon. The view is set to GONE so it takes no space. It is set
        // to VISIBLE again otherwise, because a reused holder may arrive hidden.
        if (items.get(position).getLeftImage() != 0) {
            q.c(R.id.leftImageView).j(View.VISIBLE).i(items.get(position).getLeftImage());
        } else {
            q.c(R.id.leftImageView).j(View.GONE);
        }
        q.c(R.id.rightBtn).i(items.get(position).getRightImage());
        // Only items with a nonzero right image are clickable.
        if (items.get(position).getRightImage() != 0) {
            q.c(R.id.content_item).a(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up by the bound position when the click happens, so it
                    // reflects the list at that moment.
                    onItemClick(v, items.get(position));
                }
            });
        } else {
            // The listener is cleared so a reused row does not keep an earlier item's handler.
            q.c(R.id.content_item).a((View.OnClickListener) null);
        }
    }

    @Override
    public int a() {
        return items.size();
    }

    protected abstract void onItemClick(View v, BaseItemInfo baseItemInfo);
}
