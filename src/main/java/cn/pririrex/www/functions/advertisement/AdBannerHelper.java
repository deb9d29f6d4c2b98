/*
 * Puts banner ads on screen from three sources: the app's own advert, fetched per position through
 * the settings service, and GDT and Baidu SDK banners built for one of three slot names. The slot
 * name picks the network id and the Umeng event names. Each SDK listener reports exposures and
 * clicks to MobclickAgent and tells an optional AdCallback when an ad arrives. An unknown slot
 * leaves every entry empty, so the banner is built with an empty id and no events are logged.
 */
package cn.pririrex.www.functions.advertisement;

import app.net.ApiClientManager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.pririrex.www.callbacks.AdCallback;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.baidu.mobads.AdViewListener;
import com.bumptech.glide.Glide;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import retrofit2.Response;

public class AdBannerHelper {

    /**
     * Slot names passed as type to the create methods; each maps to one set of ids and event
     * names.
     */
    public static String historySlot = "sdk-kj-history";
    public static String chartSlot = "sdk-digit-trend";
    public static String tabSlot = "sdk-digit-tab";

    public static void loadAdvert(final com.androidquery.AQuery query, String position) {
        // Glide and the click listener use the application context, so the image load follows the
        // application's lifecycle rather than the activity's.
        final Context context = query.getContext().getApplicationContext();
        ApiClientManager.getInstance().getSettingService().getAdvertBySpaceBySyn(position).enqueue(new ResponseCallback<AdvertInfo>() {
            @Override
            protected void onSuccess(Response<AdvertInfo> response) {
                super.onSuccess(response);
                // With no content the banner views are left as they are, so adRoot keeps whatever
                // visibility the layout gave it.
                if (response.body().getContent() == null)
                    return;
                query.id(R.id.advertisement)
                        .clicked(new AppEntityClickListener(response.body().getContent().getApp(), context));
                // The root is shown before the image loads; the close button below only hides it,
                // and a later call can show it again.
                query.id(R.id.adRoot).visibility(View.VISIBLE);
                Glide.with(context)
                        .load(response.body().getContent().getImage())
                        .into(query.id(R.id.advertisement).getImageView());
                query.id(R.id.closeButton).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        query.id(R.id.adRoot).visibility(View.GONE);
                    }
                });
            }
        });
    }

    public static BannerView createGdtBanner(Activity activity, String type) {
        return createGdtBanner(activity, type, null);
    }

    public static BannerView createGdtBanner(final Activity activity, String type, final AdCallback callback) {
        // Slots: 0 app id, 1 position id, 2 click event, 3 exposure event; all start empty.
        String[] ids = {"", "", "", ""};
        ids[0] = GdtAdIds.appId; //appId
        if (AdBannerHelper.chartSlot.equals(type)) {
            ids[1] = GdtAdIds.chartPosId; //posId
            ids[2] = "gdtLotteryOpenChartClicked"; //click
            ids[3] = "gdtLotteryOpenChartExposed";  //exposure
        } else if (AdBannerHelper.tabSlot.equals(type)) {
            ids[1] = GdtAdIds.tabPosId;
            ids[2] = "gdtLotteryTabBannerClicked";
            ids[3] = "gdtLotteryTabBannerExposed";
        } else if (AdBannerHelper.historySlot.equals(type)) {
            ids[1] = GdtAdIds.historyPosId;
            ids[2] = "gdtLotteryOpenHistoryClicked";
            ids[3] = "gdtLotteryOpenHistoryExposed";
        }

        // Built even for an unknown slot, with an empty position id.
        BannerView bv = new BannerView(activity, ADSize.BANNER, ids[0], ids[1]);
        bv.setADListener(new AbstractBannerADListener() {
            // A failed load is ignored: the callback is not told and nothing is logged.
            @Override
            public void onNoAD(AdError arg0) {

            }

            @Override
            public void onADReceiv() {
                // callback is null when the two-argument overload is used.
                if (callback != null) {
                    callback.onAdReceived();
                }
            }

            @Override
            public void onADExposure() {
                // Skips logging for an unknown slot, whose event names are empty.
                if (StringUtils.isNotEmpty(ids[3])) {
                    MobclickAgent.onEvent(activity.getApplicationContext(), ids[3]);
                }
            }

            @Override
            public void onADClicked() {
                if (StringUtils.isNotEmpty(ids[2])) {
                    MobclickAgent.onEvent(activity.getApplicationContext(), ids[2]);
                }
            }
        });

        return bv;
    }

    public static com.baidu.mobads.AdView createBaiduBanner(Activity activity, String type) {
        return createBaiduBanner(activity, type, null);
    }

    public static com.baidu.mobads.AdView createBaiduBanner(final Activity activity, String type, final AdCallback callback) {
        // Baidu needs only an ad id, so the event names move to slots 1 and 2. They reuse the
        // gdt-prefixed names, so both networks count under the same Umeng events.
        String[] ids = {"", "", ""};
        if (AdBannerHelper.chartSlot.equals(type)) {
            ids[0] = BaiduAdIds.chartAdId; //adId
            ids[1] = "gdtLotteryOpenChartClicked"; //click
            ids[2] = "gdtLotteryOpenChartExposed";  //exposure
        } else if (AdBannerHelper.tabSlot.equals(type)) {
            ids[0] = BaiduAdIds.tabAdId;
            ids[1] = "gdtLotteryTabBannerClicked";
            ids[2] = "gdtLotteryTabBannerExposed";
        } else if (AdBannerHelper.historySlot.equals(type)) {
            ids[0] = BaiduAdIds.historyAdId;
            ids[1] = "gdtLotteryOpenHistoryClicked";
            ids[2] = "gdtLotteryOpenHistoryExposed";
        }

        com.baidu.mobads.AdView bv = new com.baidu.mobads.AdView(activity, ids[0]);
        bv.setListener(new AdViewListener() {
            @Override
            public void onAdShow(JSONObject jsonObject) {
                if (StringUtils.isNotEmpty(ids[2])) {
                    MobclickAgent.onEvent(activity.getApplicationContext(), ids[2]);
                }
            }

            @Override
            public void onAdReady(com.baidu.mobads.AdView adView) {
                if (callback != null) {
                    callback.onAdReceived();
                }
            }

            // Failure, ad switch and close are ignored, so callback hears only onAdReady.
            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdSwitch() {

            }

            @Override
            public void onAdClick(JSONObject jsonObject) {
                if (StringUtils.isNotEmpty(ids[1])) {
                    MobclickAgent.onEvent(activity.getApplicationContext(), ids[1]);
                }
            }

            @Override
            public void onAdClose(JSONObject jsonObject) {

            }
        });

        return bv;
    }
}
