/*
 * A RecyclerView adapter for a row of text tabs. Each item in the untyped list is named by getName
 * from its ArticleItem, CategoryItem or NewsTitleItem type, and selectedPosition decides which tab
 * is red. A tap moves the selection and redraws all tabs, then passes the tapped item and its
 * position to the ItemClickListener2.
 */
package cn.pririrex.www.functions.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.callbacks.ItemClickListener2;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.CategoryItem;
import cn.pririrex.www.entities.NewsTitleItem;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of text tabs (sport categories, lottery games, panels); the selected tab is
 * red. A tap selects the tab and tells the listener the tab's item and position.
 */
public class RecyclerViewIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Untyped on purpose: it may hold any of the three item types, and it is never null.
     */
    private List items = new ArrayList();
    /**
     * Kept across setItems; if the new list is shorter than this index, no tab is red until a tap
     * or setSelectedPosition.
     */
    private int selectedPosition = 0;
    private ItemClickListener2 onItemClickListener;

    public void setItems(List items) {
        // A null list becomes empty, so getItemCount and onBindViewHolder never see null.
        this.items = items != null ? items : new ArrayList();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full redraw is needed because the old tab must turn black as well as the new one red.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, since onBindViewHolder casts itemView to one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_indicator, parent, false);
        // The empty anonymous subclass exists only because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Object item = items.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(getName(item));
        text.setTextColor(text.getResources().getColor(position == selectedPosition ? R.color.NewRedTheme : R.color.textBlack));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after items move.
                int pos = holder.getAdapterPosition();
                setSelectedPosition(pos);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, pos);
                }
            }
        });
    }

    private String getName(Object item) {
        if (item instanceof ArticleItem) {
            return ((ArticleItem) item).getName();
        } else if (item instanceof CategoryItem) {
            return ((CategoryItem) item).getName();
        } else if (item instanceof NewsTitleItem) {
            return ((NewsTitleItem) item).getTitle();
        }
        // Any other item type gets a blank tab rather than an error.
        return "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
