/*
 * Shows the results of a fixed set of local lottery games through LotteryResultBaseFragment, plus
 * a banner ad below them. The base class receives the game codes and their indexes through the
 * getDigit methods, and no sporttery games. After the base class binds each result, the fragment
 * requests an ad and places the chosen banner in the layout's bannerContainer.
 */
package cn.pririrex.www.functions.home.lotteryresult;

import app.net.ApiClientManager;

import android.widget.RelativeLayout;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ItemType;
import cn.pririrex.www.functions.advertisement.AdBannerHelper;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.baidu.mobads.AdView;
import com.qq.e.ads.banner.BannerView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LocalLotteryResultFragment extends LotteryResultBaseFragment {

    /**
     * Game codes handed to the base class, in display order.
     */
    public static final String[] lotteryCodes = new String[]{"15x5", "df61", "nyfc36x7", "jstc7ws", "hn4j1", "szfc", "shttcx4", "gdhcy", "nyfc26x5"};
    /**
     * Indexes paired position by position with lotteryCodes, so both arrays must keep the same
     * length, 9.
     */
    public static final int[] extraIds = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * Empty arrays returned for the sporttery games and indexes, so this tab holds no sports
     * results.
     */
    public static final String[] emptyNames = new String[0];
    public static final int[] emptyTypes = new int[0];
    private BannerView bannerView;
    private AdView baiduAd;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_result_lobby_tab2;
    }

    @Override
    protected int[] getDigitIndexes() {
        return extraIds;
    }

    @Override
    protected String[] getDigitGames() {
        return lotteryCodes;
    }

    @Override
    protected int[] getSportteryIndexes() {
        return emptyTypes;
    }

    @Override
    protected String[] getSportteryGames() {
        return emptyNames;
    }

    @Override
    public void bindResults(JSONObject result) {
        // The base class binds the result rows first; then the banner is requested.
        super.bindResults(result);
        loadBannerAd();
    }

    private void loadBannerAd() {
        // Once a banner has been created, later result loads skip the ad request.
        if (bannerView == null && baiduAd == null) {
            final String slot = AdBannerHelper.historySlot;
            ApiClientManager.getInstance().getSettingService().getAdItemSyn(slot, MyApplication.appChannel)
                    .enqueue(new ResponseCallback<ItemType>() {
                        @Override
                        public void onFailure(Call<ItemType> call, Throwable t) {

                        }

                        @Override
                        protected void onError(Response<ItemType> response) {

                        }

                        @Override
                        protected void onSuccess(Response<ItemType> response) {
                            try {
                                // Type 3 adds a GDT banner and then loads it; type 4 adds a Baidu
                                // banner; any other type, an error, a failure or a caught
                                // exception leaves the container empty.
                                switch (response.body().getType()) {
                                    case 3:
                                        bannerView = AdBannerHelper.createGdtBanner(getActivity(), slot);
                                        ((RelativeLayout) findViewById(R.id.bannerContainer)).addView(bannerView);
                                        bannerView.loadAD();
                                        break;
                                    case 4:
                                        baiduAd = AdBannerHelper.createBaiduBanner(getActivity(), slot);
                                        ((RelativeLayout) findViewById(R.id.bannerContainer)).addView(baiduAd);
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever banner was created, along with the fragment.
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (baiduAd != null) {
            baiduAd.destroy();
        }
    }
}
