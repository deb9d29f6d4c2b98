/*
 * Shows a lazily loaded, pull-to-refresh basketball news list under a horizontal tab header, with
 * advert rows mixed in. The base fragment issues createRequest or createLoadMoreRequest and hands
 * each response to handleData. On refresh, unless CheckManager reports the host under check, the
 * advert config for three spaces is fetched first. Up to three config adverts are then spliced
 * into the news items before updateLists fills the tabs and the list and loads native adverts.
 * getAdPositions then reports to the base class which of slots 3, 7 and 17 no config advert
 * claimed.
 */
package cn.pririrex.www.functions.home.sportsnews;

import app.net.ApiClientManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.callbacks.ItemClickListener2;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.home.HomeIndicatorInfo;
import cn.pririrex.www.entities.home.NewsItem;
import cn.pririrex.www.entities.home.NewsTabsModel;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshWithGdtAdBaseFragment;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.home.CoinRecyclerViewIndicatorAdapter;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainBasketballFragment extends SwipeRefreshWithGdtAdBaseFragment  {

    /**
     * Back-to-top button found in startLoading; scrollToTop hides it after scrolling.
     */
    public ImageView topImage ;
    private CoinRecyclerViewIndicatorAdapter tabAdapter;
    /**
     * Request body for the advert config call: key "spaces" with the three space names; built in
     * startLoading.
     */
    private HashMap<String, String[]> spaceMap;
    /**
     * Advert config from the latest successful advert response, read by getAdPositions. It stays
     * null under check and until a request succeeds, and keeps its old value when a later request
     * fails.
     */
    private AdvertInfo advertInfo;
    /**
     * Holds CheckManager's under-check result; when true, refresh skips the advert config request.
     */
    private boolean hasAdvertConfig = false;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newBasketballAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_newslist;
    }

    @Override
    protected void startLoading(Bundle savedInstanceState) {
        super.startLoading(savedInstanceState);
        hasAdvertConfig = CheckManager.getInstance().isUnderCheck(getHostContext());
        topImage = (ImageView) query.find(R.id.top).getView();
        topImage.setOnClickListener(BasketballClickListener.of(this));
        initTabs();
        spaceMap = new HashMap<>();
        spaceMap.put("spaces", new String[]{"home-article-basketball", "home-article-basketball-l7", "home-article-basketball-l17"});
    }


    /**
     * 返回顶部的点击事件
     *
     * @param topView 要隐藏的view
     */
    private void scrollToTop(final View topView) {
        // Adapter position 0 is the tab header row, so this scrolls back to the header and then
        // hides the button.
        recyclerView.smoothScrollToPosition(0);
        topView.setVisibility(View.GONE);
    }

    /**
     * Inflates a header row holding a horizontal tab strip and adds it to the news adapter.
     * Tapping a tab opens BasketballNewsDetailActivity with the tab's id in extra "id"; an item
     * that is not a HomeIndicatorInfo fails the cast and is only logged.
     */
    private void initTabs() {
        final Context context = recyclerView.getContext();
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_tab2, recyclerView, false);
        RecyclerView tabRecyclerView = (RecyclerView) headerView.findViewById(R.id.tabRecyclerView);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(tabRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(layoutManager);
        // Starts empty; updateLists replaces the tabs on each refresh.
        tabAdapter = new CoinRecyclerViewIndicatorAdapter(new ArrayList<>());
        tabAdapter.setItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(Object item, int pos) {
                try {
                    HomeIndicatorInfo bean = (HomeIndicatorInfo) item;
                    context.startActivity(new Intent(context, BasketballNewsDetailActivity.class).putExtra("id", bean.getId()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        tabRecyclerView.setAdapter(tabAdapter);
        ((MainBasketballFragmentAdapter) adapter).addHeaderView(headerView);
    }
    
    public MainBasketballFragmentAdapter newBasketballAdapter(){
        List<MultiItemEntity> myData = new ArrayList<>();
        return new MainBasketballFragmentAdapter(myData,getContext());
    }


    @Override
    public Call<NewsTabsModel> createRequest() {
        return ApiClientManager.getInstance().getCmsService().getBasketballNews();
    }

    @Override
    public Call<NewsTabsModel> createLoadMoreRequest() {
        // Paging is keyed by the id of the last non-advert news row, or by an empty string when
        // the adapter holds none.
        return ApiClientManager.getInstance().getCmsService().getMoreBasketballNews(((MainBasketballFragmentAdapter)adapter).getLastNewsId());
    }

    /**
     * Load more appends the page directly. On refresh under check, the lists update at once and
     * the method returns without reaching super.handleData. Otherwise the advert request is only
     * enqueued, and super.handleData runs right away, before any callback fills the lists; each
     * callback outcome ends in one updateLists call.
     */
    @Override
    public void handleData(final Response result, boolean isRefresh) {
        if (isRefresh) {
            final List items = ((NewsTabsModel) result.body()).getItemList();
            final List tabs = ((NewsTabsModel) result.body()).getItemList4Tabs();
            if (hasAdvertConfig) {
                updateLists(tabs,items);
                return;
            } else {
                // 获取广告配置
                ApiClientManager.getInstance().getSettingService().getAdvertByMapBySyn(spaceMap).enqueue(new ResponseCallback<AdvertInfo>() {
                    @Override
                    public void onFailure(Call<AdvertInfo> call, Throwable t) {
                        updateLists(tabs,items);
                    }

                    @Override
                    protected void onError(Response<AdvertInfo> response) {
                        updateLists(tabs, items);
                    }

                    @Override
                    protected void onSuccess(Response<AdvertInfo> response) {
                        // Reads the item list from the body again and inserts into that list; a
                        // null advert body inserts nothing.
                        List newsItems = ((NewsTabsModel) result.body()).getItemList();
                        advertInfo = response.body();
                        if (advertInfo != null) {
                            // Each advert goes at a fixed index, or at the end when the list is
                            // too short, and the count includes adverts already inserted. With 10
                            // news items, the first lands at index 2 (size 11) and the second at 6
                            // (size 12). The third is appended at 12 because 12 < 17. With 20
                            // items they land at 2, 6 and 16.
                            if (advertInfo.getFirstItem() != null)
                                newsItems.add(newsItems.size() >= 3 ? 2 : newsItems.size(), toAdvertItem(advertInfo.getFirstItem()));
                            if (advertInfo.getSecondItem() != null)
                                newsItems.add(newsItems.size() >= 7 ? 6 : newsItems.size(), toAdvertItem(advertInfo.getSecondItem()));
                            if (advertInfo.getThirdItem() != null)
                                newsItems.add(newsItems.size() >= 17 ? 16 : newsItems.size(), toAdvertItem(advertInfo.getThirdItem()));
                        }
                        updateLists(tabs, newsItems);
                    }
                });
            }
        } else {
            ((MainBasketballFragmentAdapter) adapter).addData(((NewsTabsModel) result.body()).getItemList());
        }
        super.handleData(result, isRefresh);
    }

    @Override
    protected boolean isAdIndexOffset() {
        return true;
    }

    /**
     * Tabs are replaced but news items are appended. loadNativeAds is called only after both are
     * set.
     */
    private void updateLists(List tabs, List items) {
        // addData appends, so rows already held by the adapter stay ahead of these items.
        tabAdapter.replaceData(tabs);
        ((MainBasketballFragmentAdapter) adapter).addData(items);
        loadNativeAds();
    }

    /**
     * Copies an advert config entry into a NewsItem flagged as advert news, using its one image
     * both as the thumbnail and as a one-element images array.
     */
    private NewsItem toAdvertItem(AdvertInfo.Content ad) {
        NewsItem first = new NewsItem();
        first.setApp(ad.getApp());
        first.setTitle(ad.getTitle());
        first.setThumbnail(ad.getImage());
        first.setImages(new String[]{ad.getImage()});
        first.setTag(ad.getTag());
        first.setUrl(ad.getLink());
        first.setAdvertNews(true);
        first.setVt(ad.getVt());
        return first;
    }

    @Override
    public boolean hasMoreData(Response response) {
        // A null response means no more pages; otherwise paging continues while the body's residue
        // is above zero.
        if (response != null) {
            return ((NewsTabsModel)response.body()).getResidue() > 0;
        } else {
            return false;
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected int[] getAdPositions() {
        // Leaves out each slot a config advert took: first covers 3, second 7 and third 17. Only
        // the first present gives {7, 17}, and all three present gives an empty array. No config,
        // or a config with none of them set, gives all three slots.
        if (advertInfo == null)
            return new int[]{3, 7, 17};
        if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() == null)
            return new int[]{3, 7, 17};
        if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() != null)
            return new int[]{};
        if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() == null)
            return new int[]{7, 17};
        if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() == null)
            return new int[]{3, 17};
        if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() != null)
            return new int[]{3, 7};
        if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() == null)
            return new int[]{17};
        if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() != null)
            return new int[]{7};
        if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() != null)
            return new int[]{3};
        return super.getAdPositions();
    }

    static void onTopClick(MainBasketballFragment fragment, View view) {
        // Static entry that lets code outside the class reach the private scrollToTop.
        fragment.scrollToTop(view);
    }
}
