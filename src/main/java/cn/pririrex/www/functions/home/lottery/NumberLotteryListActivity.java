/*
 * Shows a swipe-to-refresh, paged list of articles for one lottery id and, for some lotteries, a
 * banner ad as the list header. It supplies its SwipeRefreshActivity base with the adapter, the
 * layout manager and the Retrofit calls for the first and next pages. Each page's HomeData is
 * appended to the NumberLotteryListAdapter, and paging goes on while the server reports items
 * remaining. The category extra chooses between category articles and expert articles. The ad
 * banner is kept in a field so that onDestroy can release it.
 */
package cn.pririrex.www.functions.home.lottery;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.HomeData;
import cn.pririrex.www.entities.ItemType;
import cn.pririrex.www.functions.advertisement.AdBannerHelper;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.baidu.mobads.AdView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.qq.e.ads.banner.BannerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class NumberLotteryListActivity extends SwipeRefreshActivity {

    private String lotteryId;
    private String category;
    /**
     * Category value that switches both list requests to the category-article endpoints and also
     * enables the banner ad.
     */
    public final String poetryKey = "poetry";
    /**
     * Set only by the ad callback below; while both banner fields are null, loadBannerAd may still
     * send an ad request.
     */
    private AdView baiduAd;
    private BannerView bannerView;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newListAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_number_lottery_list;
    }

    /**
     * Starts with an empty list; rows arrive only through onDataLoaded.
     */
    public NumberLotteryListAdapter newListAdapter() {
        return new NumberLotteryListAdapter(new ArrayList<>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing "id" or "category" extras become "", which matches no special case below, so the
        // expert-article endpoints are used.
        lotteryId = getIntent().getExtras().getString("id", "");
        category = getIntent().getExtras().getString("category", "");
        // The toolbar title comes from the "name" extra and falls back to the app name string when
        // that extra is absent.
        Toolbar toolbar = setupToolbar(getIntent().getExtras().getString("name", getString(R.string.newAppName)), null, 0, false, R.id.root);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Only the poetry category or the lottery ids "ssq", "dlt" and "fc3d" request a banner;
        // every other list is shown without an ad header.
        if (poetryKey.equals(category) || "ssq".equals(lotteryId) || "dlt".equals(lotteryId) || "fc3d".equals(lotteryId)) {
            loadBannerAd();
        }
    }

    private void loadBannerAd() {
        // Once either banner exists, later calls send no further request.
        if (bannerView == null && baiduAd == null) {
            String slot = AdBannerHelper.tabSlot;
            // Asks the settings service which ad type to use for the tab slot and this app
            // channel; the failure and error callbacks do nothing, so the list simply stays
            // without a header.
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
                                // The header is inflated with recyclerView as the parent only for
                                // its layout params, without attaching it; a type of -1 skips
                                // inflation.
                                View view = response.body().getType() == -1 ? null : LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_advert, recyclerView, false);
                                // Type 3 builds a GDT banner that needs an explicit loadAD after
                                // it is placed in the header; type 4 adds a Baidu banner with no
                                // load call; any other type adds no header. Any exception is
                                // printed and leaves the list without a banner.
                                switch (response.body().getType()) {
                                    case 3:
                                        bannerView = AdBannerHelper.createGdtBanner(NumberLotteryListActivity.this, slot);
                                        ((RelativeLayout) view.findViewById(R.id.bannerContainer)).addView(bannerView);
                                        ((NumberLotteryListAdapter) adapter).setHeaderView(view);
                                        bannerView.loadAD();
                                        break;
                                    case 4:
                                        baiduAd = AdBannerHelper.createBaiduBanner(NumberLotteryListActivity.this, slot);
                                        ((RelativeLayout) view.findViewById(R.id.bannerContainer)).addView(baiduAd);
                                        ((NumberLotteryListAdapter) adapter).setHeaderView(view);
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
    public Call<HomeData> createRefreshCall() {
        // A refresh fetches the first page for lotteryId, from the category endpoint for poetry
        // and from the expert endpoint otherwise.
        return poetryKey.equals(category) ? ApiClientManager.getInstance().getUserService().getFirstArticlesByCategory(lotteryId) :
                ApiClientManager.getInstance().getUserService().getFirstExpertArticles(lotteryId);
    }

    @Override
    public Call<HomeData> createLoadMoreCall() {
        // Paging passes the id of the last recommend row as the cursor, or "" when the adapter has
        // none.
        return poetryKey.equals(category) ? ApiClientManager.getInstance().getUserService().getArticlesNext(lotteryId, ((NumberLotteryListAdapter) adapter).getLastItemId()) :
                ApiClientManager.getInstance().getUserService().getExpertArticlesNext(lotteryId, ((NumberLotteryListAdapter) adapter).getLastItemId());
    }

    /**
     * Casts the body to HomeData and appends its getNewItemList2 items after the rows already in
     * the adapter.
     */
    @Override
    public void onDataLoaded(Response response, boolean isRefresh) {
        ((NumberLotteryListAdapter) adapter).addData(((HomeData) response.body()).getNewItemList2());
    }

    @Override
    public boolean hasNextPage(Response response) {
        // Another page is reported only while the server's residue count is positive; for example,
        // a residue of 0 or a null response stops paging.
        return response != null && ((HomeData) response.body()).getResidue() > 0;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Releases whichever banner was created, because an ad view outlives nothing but this
        // activity.
        super.onDestroy();
        if (baiduAd != null) {
            baiduAd.destroy();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
