/*
 * A base multi-type adapter that reserves item type 4 for an ad container and puts a pre-loaded ad
 * view into each such row. The fragment supplies a map from position to ad view through
 * setAdViews. Binding looks up the view for the row's adapter position, moves it into the row's
 * frame and renders it.
 */
package cn.pririrex.www.functions.base_abstract_utils;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.List;

public abstract class SwipeWithGdtBaseAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter {


    private HashMap<Integer, NativeExpressADView> adViewMap;

    @Override
    protected void convert(BaseViewHolder helper, Object data) {
        // Rows of other types pass through bindAdView unchanged.
        bindAdView(helper, (MultiItemEntity) data);
    }

    public SwipeWithGdtBaseAdapter(List data) {
        super(data);
        // item type 4 is the ad container
        addItemType(4, R.layout.item_ad_root);
    }

    protected void bindAdView(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 4 && adViewMap != null) {

            FrameLayout adRoot = (FrameLayout) helper.itemView.findViewById(R.id.sdkAdRoot);
            // A recycled row may still hold a previous ad, so it is emptied first.
            if (adRoot.getChildCount() > 0) {
                adRoot.removeAllViews();
            }
            NativeExpressADView adView = adViewMap.get(helper.getAdapterPosition());
            if (adView != null) {
                // A view can have only one parent, so the ad is detached from its old row before
                // being added here.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adRoot.addView(adView);
                adView.render();
            }
        }
    }


    public void setAdViews(HashMap<Integer, NativeExpressADView> adViews) {
        this.adViewMap = adViews;
        // Rebinds every row so that ad rows already shown get their views.
        notifyDataSetChanged();
    }
}
