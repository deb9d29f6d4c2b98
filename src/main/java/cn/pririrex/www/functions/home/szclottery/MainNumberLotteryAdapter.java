/*
 * Renders the number-lottery list, where each row of view type -11 is a recommendation card bound
 * by NewsItemBinder from a ColumnEntity. The base adapter's bind calls convert, which forwards to
 * bindItem. onBindViewHolder also tells a registered ScrollVisibilityListener to show or hide the
 * back-to-top control when certain positions are bound. getLastItemId supplies the paging cursor
 * that the fragment sends with load-more requests.
 */
package cn.pririrex.www.functions.home.szclottery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.callbacks.ScrollVisibilityListener;
import cn.pririrex.www.entities.ColumnEntity;
import cn.pririrex.www.functions.home.NewsItemBinder;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MainNumberLotteryAdapter extends BaseMultiItemQuickAdapter {
    private ScrollVisibilityListener scrollListener;

   @Override
   protected void convert(BaseViewHolder baseViewHolder, Object o) {
       bindItem(baseViewHolder, (MultiItemEntity) o);
   }
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // Sends the generic RecyclerView entry point to the BaseViewHolder overload below, so the
       // scroll-position checks run on every bind.
       onBindViewHolder((BaseViewHolder) holder, position);
   }
    public MainNumberLotteryAdapter(List<MultiItemEntity> data, Context context, RecyclerView recyclerView) {
        super(data);
        addItemType(-11, R.layout.item_reccommend_layout);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case -11:
                NewsItemBinder.bindRecommendCard(helper, (ColumnEntity) item);
                break;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case -11:
                // attachToRoot is false, so the RecyclerView attaches the row itself; only -11
                // gets an inflated layout here.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reccommend_layout, parent, false);
                break;
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position counts every adapter row, including header rows, so any headers count
        // toward the 20 and 6 thresholds.
        super.onBindViewHolder(holder, position);

        // show the back-to-top control far down the list, hide it again near the top
        if (position == 20 && scrollListener != null) {
            scrollListener.showTop();
        }

        if (position == 6 && scrollListener != null) {
            scrollListener.hideTop();
        }
    }

    public String getLastItemId() {
        try {
            int size = this.mData.size();
            // Scans backwards from the end for the last -11 row. For example, size 3 checks index
            // 2, then 1, then 0. An empty list or no match returns "", and a row that is not a
            // ColumnEntity throws a cast exception, which is caught and also gives "".
            while (size > 0) {
                ColumnEntity columnEntity = (ColumnEntity) this.mData.get(size - 1);
                if (-11 == columnEntity.getItemType()) {
                    return columnEntity.get_id();
                }
                size--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setListener(ScrollVisibilityListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
