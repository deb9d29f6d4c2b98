/*
 * Shows one list row that hosts an already created banner ad view: a BannerView or a baidu AdView,
 * depending on which constructor built the instance. newViewHolder inflates the advert layout.
 * bindViewHolder then moves that single shared banner instance into the row's bannerContainer, so
 * the ad view sits in whichever holder was bound last.
 */
package cn.pririrex.www.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.qq.e.ads.banner.BannerView;

public class AdvertAdapter extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * Each constructor sets only one of bannerView and baiduBannerView. bindViewHolder checks
     * bannerView first.
     */
    private BannerView bannerView;
    private com.baidu.mobads.AdView baiduBannerView;

    public AdvertAdapter(UltimateDifferentViewTypeAdapter adapter, BannerView bannerView) {
        super(adapter);
        this.bannerView = bannerView;
    }

    public AdvertAdapter(UltimateDifferentViewTypeAdapter adapter, com.baidu.mobads.AdView bannerView) {
        super(adapter);
        this.baiduBannerView = bannerView;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_advert, parent, false);
        UltimateRecyclerviewViewHolder vh = new UltimateRecyclerviewViewHolder(v);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        RelativeLayout bannerContainer = (RelativeLayout) holder.itemView.findViewById(R.id.bannerContainer);
        // Detach the banner from its previous container before re-adding it.
        ViewGroup parent = null;
        if (bannerView != null && bannerView.getParent() != null) {
            parent = (ViewGroup) bannerView.getParent();
        } else if (baiduBannerView != null && baiduBannerView.getParent() != null) {
            parent = (ViewGroup) baiduBannerView.getParent();
        }
        // Android will not add a view that still has a parent, so the old container is emptied
        // first. removeAllViews clears every child of that container. When the row is rebound into
        // the same container, the container being cleared is bannerContainer itself, just before
        // the re-add.
        if (parent != null)
            parent.removeAllViews();

        if (bannerView != null) {
            bannerContainer.addView(bannerView);
        } else if (baiduBannerView != null) {
            bannerContainer.addView(baiduBannerView);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
