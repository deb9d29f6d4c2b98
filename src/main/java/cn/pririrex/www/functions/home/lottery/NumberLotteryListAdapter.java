/*
 * RecyclerView adapter for the article list that binds rows of item type -11 as recommend cards
 * from AdvertItem entries. While rows are bound it tells a ScrollVisibilityListener to show or
 * hide a top control at fixed positions. It also supplies the id of the last such row as the
 * paging cursor.
 */
package cn.pririrex.www.functions.home.lottery;

import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.callbacks.ScrollVisibilityListener;
import cn.pririrex.www.entities.AdvertItem;
import cn.pririrex.www.functions.home.NewsItemBinder;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NumberLotteryListAdapter extends BaseMultiItemQuickAdapter {

    private ScrollVisibilityListener listener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MultiItemEntity) item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes the framework's bind call to the BaseViewHolder overload below, so the position
        // checks run for every bound row.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    public NumberLotteryListAdapter(List data) {
        super(data);
        // Type -11 is the only item type given a layout here.
        addItemType(-11, R.layout.item_reccommend_layout);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity multiItem) {
        switch (helper.getItemViewType()) {
            case -11:
                NewsItemBinder.bindRecommendCard(helper, (AdvertItem) multiItem);
                break;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Binding position 20 calls showTop and binding position 6 calls hideTop; without a
        // listener, binding has no side effect.
        if (position == 20 && listener != null) {
            listener.showTop();
        }
        if (position == 6 && listener != null) {
            listener.hideTop();
        }
    }

    public String getLastItemId() {
        try {
            // Scans from the end of the list for the last type -11 item and returns its _id; an
            // empty list, no match, or a caught cast failure returns "".
            for (int i = mData.size(); i > 0; i--) {
                AdvertItem item = (AdvertItem) mData.get(i - 1);
                if (-11 == item.getItemType()) {
                    return item.get_id();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setListener(ScrollVisibilityListener listener) {
        this.listener = listener;
    }

}
