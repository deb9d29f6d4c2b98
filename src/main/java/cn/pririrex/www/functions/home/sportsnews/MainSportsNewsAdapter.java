/*
 * Backs the sports news recommend list, where each row is a ColumnEntity shown as a recommend card
 * under view type -11, and exposes the last entry's id for paging.
 */
package cn.pririrex.www.functions.home.sportsnews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.ColumnEntity;
import cn.pririrex.www.functions.home.NewsItemBinder;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MainSportsNewsAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Holds the same list reference handed to the superclass; getLastNewsId reads from it.
     */
    private List<MultiItemEntity> items;

    public MainSportsNewsAdapter(List<MultiItemEntity> items, Context context, RecyclerView recyclerView) {
        super(items);
        this.items = items;
        addItemType(-11, R.layout.item_reccommend_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MultiItemEntity) item);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case -11:
                NewsItemBinder.bindRecommendCard(helper, (ColumnEntity) item);
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case -11:
                // Inflates the card without attaching it to the parent, because the RecyclerView
                // attaches the holder's view itself.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reccommend_layout, parent, false);
                break;
            default:
                break;
        }

        return new BaseViewHolder(view);

    }

    /**
     * Looks only at the final entry and returns its id if it is a ColumnEntity, otherwise an empty
     * string. On an empty list, get(-1) throws; the exception is caught and the result is also an
     * empty string.
     */
    public String getLastNewsId() {
        try {
            if (items.get(items.size() - 1) instanceof ColumnEntity) {
                return ((ColumnEntity) items.get(items.size() - 1)).get_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
