/*
 * Extends the swipe-refresh fragment to place native express ads in its list. loadNativeAds
 * requests one ad per configured position. onADLoaded inserts an AdItem at each position already
 * inside the list, gives the adapter a position-to-view map and destroys the previous batch. On
 * load-more pages, handleData fills the positions the list has since grown past, reusing the view
 * loaded for the same index. adPositions and adViews are shared by these paths, so loadNativeAds
 * must run first. onDestroyView releases the views.
 */
package cn.pririrex.www.functions.base_abstract_utils;

import android.os.Bundle;

import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.functions.advertisement.AdItem;
import cn.pririrex.www.functions.advertisement.GdtAdIds;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GDTLogger;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public abstract class SwipeRefreshWithGdtAdBaseFragment<T, K extends SwipeWithGdtBaseAdapter>
        extends SwipeRefreshFragment<T, K> implements NativeExpressAD.NativeExpressADListener {

    protected int[] adPositions;

    //广点通广告
    private List<NativeExpressADView> adViews;

    @Override
    protected void startLoading(Bundle savedInstanceState) {
        super.startLoading(savedInstanceState);
    }

    @Override
    public void handleData(Response<T> response, boolean isRefresh) {
        // Refresh pages are skipped here; ads on the first page come from onADLoaded.
        if (!isRefresh) {

            for (int i = 0; i < adPositions.length; i++) {
                int pos = adPositions[i];

                // Stops at the first position past the end. With ascending positions such as {3,
                // 10} and 8 rows, 3 is filled and the loop ends at 10.
                if (pos >= adapter.getData().size()) {
                    return;
                }

                // With the offset, position 3 maps to index 2. An AdItem already at that index
                // means it was filled earlier, so nothing is inserted twice.
                if (!(adapter.getData().get(isAdIndexOffset() ? pos - 1 : pos) instanceof AdItem)) {
                    // No loaded view exists yet for this index, so the later positions are left
                    // for the next page.
                    if (adViews == null || i >= adViews.size()) {
                        return;
                    }
                    NativeExpressADView adView = adViews.get(i);
                    AdItem adItem = new AdItem();
                    adItem.setAdData(adView.getBoundData());
                    adapter.addData(isAdIndexOffset() ? pos - 1 : pos, adItem);
                }
            }
        }
    }

    protected void loadNativeAds() {

        // Kept so that ad i in onADLoaded and in handleData belongs to adPositions[i].
        adPositions = getAdPositions();
        if (adPositions.length == 0) {
            return;
        }

        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

        NativeExpressAD nativeExpressAD = new NativeExpressAD(getActivity(), adSize, GdtAdIds.appId, getPosId(), this);
        // Asks for as many ads as there are positions.
        nativeExpressAD.loadAD(adPositions.length);

    }

    //Whether an ad is inserted one index before its configured position
    protected abstract boolean isAdIndexOffset();

    //Override this to provide ad positions, Default is None
    protected int[] getAdPositions() {
        return new int[]{};
    }

    private String getPosId() {
        return GdtAdIds.gdtPosId;
    }

    @Override
    public void onNoAD(AdError adError) {
        GDTLogger.i("adError" + adError.getErrorMsg());
    }


    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {

        List<NativeExpressADView> oldAdViews = this.adViews;
        this.adViews = adList;
        HashMap<Integer, NativeExpressADView> map = new HashMap<>();

        for (int i = 0; i < adList.size(); i++) {
            final int pos = adPositions[i];
            NativeExpressADView adView = adViews.get(i);

            // The map is keyed by the configured position, even when the row is inserted one index
            // earlier.
            map.put(pos, adView);

            // Positions beyond the current rows get no row now; handleData adds them when later
            // pages arrive.
            if (pos < recyclerView.getAdapter().getItemCount()) {
                GDTLogger.i("ad load[" + i + "]: " + describeAd(adView));
                AdItem adItem = new AdItem();
                adItem.setAdData(adView.getBoundData());
                if (adapter != null) {
                    adapter.addData(isAdIndexOffset() ? (pos - 1) : pos, adItem);
                }
            }
        }
        adapter.setAdViews(map);
        // The old views are released only when the SDK delivers a different list.
        if (oldAdViews != null && oldAdViews != adList) {
            for (NativeExpressADView oldAdView : oldAdViews) {
                oldAdView.destroy();
            }
        }
    }

    /**
     * Returns null when the ad has no bound data; the result is only logged.
     */
    private String describeAd(NativeExpressADView ad) {
        String s = null;
        AdData adData = ad.getBoundData();
        if (adData != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("title:").append(adData.getTitle()).append(",")
                    .append("desc:").append(adData.getDesc()).append(",")
                    .append("patternType:").append(adData.getAdPatternType());
            s = sb.toString();
        }
        return s;
    }


    @Override
    public void onRenderFail(NativeExpressADView adView) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are destroyed here because the list holds no AdItem references to them.
        if(adViews != null) {
            for (NativeExpressADView adView : adViews) {
                adView.destroy();
            }
        }
    }
}
