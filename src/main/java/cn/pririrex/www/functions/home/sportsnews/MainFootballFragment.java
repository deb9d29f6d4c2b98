/*
 * Football news list for the home screen: lazily loaded, pull-to-refresh, with a horizontal tab
 * header that opens FootballNewsDetailActivity. Refresh responses go through handleData, which
 * updates the tabs and the list at once when the host is under check. Otherwise it first asks for
 * the advert config of three football spaces and splices up to three config adverts into the
 * fetched items. Load-more requests page from the last non-advert news id. getAdPositions hands
 * the base class the slots among 3, 7 and 17 left without a config advert.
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

public class MainFootballFragment extends SwipeRefreshWithGdtAdBaseFragment {

    /**
     * Back-to-top button whose click listener is FootballClickListener.of(this); scrollToTop hides
     * it.
     */
    public ImageView topImage;
    private CoinRecyclerViewIndicatorAdapter tabAdapter;
    /**
     * Sent with the advert config request as key "spaces", holding three football space names.
     */
    private HashMap<String, String[]> spaceMap;
    /**
     * True when CheckManager reports the host under check; refresh then skips the advert request.
     */
    private boolean hasAdvertConfig = false;

    /**
     * Set by each successful advert response, possibly to null, and read by getAdPositions;
     * failures leave it unchanged.
     */
    private AdvertInfo advertInfo;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newFootballAdapter();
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
        topImage.setOnClickListener(FootballClickListener.of(this));
        initTabs();
        spaceMap = new HashMap<>();
        spaceMap.put("spaces", new String[]{"home-article-football", "home-article-football-l7", "home-article-football-l17"});
    }

    /**
     * 返回顶部的点击事件
     *
     * @param topView 要隐藏的view
     */
    private void scrollToTop(final View topView) {
        // Position 0 is the tab header row; the button is hidden once the scroll starts.
        recyclerView.smoothScrollToPosition(0);
        topView.setVisibility(View.GONE);
    }

    /**
     * Builds the tab strip header and adds it to the list adapter. A tab tap starts
     * FootballNewsDetailActivity with extra "id", and a failed cast or start is only logged.
     */
    private void initTabs() {
        final Context context = recyclerView.getContext();
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_tab2, recyclerView, false);
        RecyclerView tabRecyclerView = (RecyclerView) headerView.findViewById(R.id.tabRecyclerView);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(tabRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(layoutManager);
        tabAdapter = new CoinRecyclerViewIndicatorAdapter(new ArrayList<>());
        tabAdapter.setItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(Object item, int pos) {
                try{
                HomeIndicatorInfo bean = (HomeIndicatorInfo) item;
                context.startActivity(new Intent(context, FootballNewsDetailActivity.class).putExtra("id", bean.getId()));}
                catch (Exception e){e.printStackTrace();}
            }
        });
        tabRecyclerView.setAdapter(tabAdapter);
        ((MainFootballFragmentAdapter) adapter).addHeaderView(headerView);
    }

    public MainFootballFragmentAdapter newFootballAdapter(){
        List<MultiItemEntity> myData = new ArrayList<>();

        return new MainFootballFragmentAdapter(myData,getContext());
    }


    @Override
    public Call<NewsTabsModel> createRequest() {
        return ApiClientManager.getInstance().getCmsService().getFootballNews();
    }

    @Override
    public Call<NewsTabsModel> createLoadMoreRequest() {
        // The next page starts after the last non-advert row's id, or "" when the list has none.
        return ApiClientManager.getInstance().getCmsService().getMoreFootballNews(((MainFootballFragmentAdapter)adapter).getLastNewsId());
    }

    /**
     * Load more appends the page directly. A refresh under check updates and returns before
     * super.handleData. Otherwise the advert call is enqueued and super.handleData runs before any
     * callback, each of which ends in one updateLists call.
     */
    @Override
    public void handleData(final Response result, boolean isRefresh) {
        if (isRefresh) {
            final List items = ((NewsTabsModel) result.body()).getItemList();
            final List tabs = ((NewsTabsModel) result.body()).getItemList4Tabs();
            if (hasAdvertConfig) {
                updateLists(tabs, items);
                return;
            } else {
                // 获取广告配置
                ApiClientManager.getInstance().getSettingService().getAdvertByMapBySyn(spaceMap).enqueue(new ResponseCallback<AdvertInfo>() {
                    @Override
                    public void onFailure(Call<AdvertInfo> call, Throwable t) {
                        updateLists(tabs, items);
                    }

                    @Override
                    protected void onError(Response<AdvertInfo> response) {
                        updateLists(tabs, items);
                    }

                    @Override
                    protected void onSuccess(Response<AdvertInfo> response) {
                        advertInfo = response.body();
                        // Inserts into the captured items list itself, each advert at a fixed
                        // index or appended when the list is shorter. With 5 items, the first goes
                        // to index 2 (size 6), the second is appended at 6 (size 7) and the third
                        // is appended at 7.
                        if (advertInfo != null) {
                            if (advertInfo.getFirstItem() != null)
                                items.add(items.size() >= 3 ? 2 : items.size(), toAdvertItem(advertInfo.getFirstItem()));
                            if (advertInfo.getSecondItem() != null)
                                items.add(items.size() >= 7 ? 6 : items.size(), toAdvertItem(advertInfo.getSecondItem()));
                            if (advertInfo.getThirdItem() != null)
                                items.add(items.size() >= 17 ? 16 : items.size(), toAdvertItem(advertInfo.getThirdItem()));
                        }
                        // Tabs are read from the body again here, while the other callbacks use
                        // the captured tabs list.
                        updateLists(((NewsTabsModel) result.body()).getItemList4Tabs(), items);
                    }
                });
            }
        } else {
            ((MainFootballFragmentAdapter) adapter).addData(((NewsTabsModel) result.body()).getItemList());
        }
        super.handleData(result, isRefresh);
    }

    @Override
    protected boolean isAdIndexOffset() {
        return true;
    }

    /**
     * Tabs are replaced and items appended, then the native adverts are requested.
     */
    private void updateLists(List tabs, List items) {
        // addData appends, so rows already in the adapter stay ahead of these items.
        tabAdapter.replaceData(tabs);
        ((MainFootballFragmentAdapter) adapter).addData(items);
        loadNativeAds();
    }

    /**
     * Turns an advert config entry into a NewsItem flagged as advert news, reusing its single
     * image as the thumbnail and as the images array.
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
    public boolean hasMoreData(Response result) {
        // A null response ends paging; otherwise paging continues while residue is positive.
        if (result != null) {
            return ((NewsTabsModel)result.body()).getResidue() > 0;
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
        // Slots taken by config adverts are left out: first covers 3, second 7 and third 17.
        // Second and third present gives {3}; first and second present gives {17}.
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

    static void onTopClick(MainFootballFragment fragment, View view) {
        // Static bridge to the private scrollToTop for callers outside the class.
        fragment.scrollToTop(view);
    }
}
