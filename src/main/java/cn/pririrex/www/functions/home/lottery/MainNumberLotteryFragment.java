/*
 * Loads the number-lottery feed in a single request with no paging, adds a horizontal tab strip as
 * a header, and fills the list through MainNumberLotteryAdapter. startLoading registers for
 * LiveMatchEvent, ties the top button to the adapter's bind triggers, builds the header and sets
 * the advert spaces to request. On refresh, handleData either fills the list directly or first
 * fetches adverts and keeps them in advertInfo. getAdPositions then leaves for native ads only the
 * slots the advert reply left empty. Subscription events are pushed into the adapter through
 * updateMark.
 */
package cn.pririrex.www.functions.home.lottery;

import app.net.ApiClientManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.HomeData;
import cn.pririrex.www.entities.home.HomeIndicatorInfo;
import cn.pririrex.www.events.LiveMatchEvent;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshWithGdtAdBaseFragment;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.home.CoinRecyclerViewIndicatorAdapter;
import cn.pririrex.www.callbacks.ItemClickListener2;
import cn.pririrex.www.callbacks.ScrollVisibilityListener;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainNumberLotteryFragment extends SwipeRefreshWithGdtAdBaseFragment {


    private static final String TAG = "MainNumberLotteryFragment";

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        // The adapter starts with an empty list, which handleData replaces on refresh.
        return newNumberLotteryAdapter();
    }

    private CoinRecyclerViewIndicatorAdapter indicatorAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_number_lottery;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void startLoading(Bundle state) {
        super.startLoading(state);
        EventBus.getDefault().register(this);
        // When isUnderCheck returns true, handleData skips the advert request and the native ads.
        isCached = CheckManager.getInstance().isUnderCheck(getHostActivity());
        // The adapter's bind triggers drive this button: it is shown when row 20 binds and hidden
        // when row 6 binds.
        topButton = (ImageView) query.id(R.id.top).getView();
        topButton.setOnClickListener(this::scrollToTopAndHide);
        ((MainNumberLotteryAdapter) adapter).setListener(new ScrollVisibilityListener() {
            @Override
            public void showTop() {
                topButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideTop() {
                topButton.setVisibility(View.GONE);
            }
        });
        // Adds the tab strip as the list header; its tabs are filled later by handleData.
        addIndicatorHeader(recyclerView);

        spaceParams = new HashMap<String, String[]>();
        // Space keys sent together with the advert request in handleData.
        spaceParams.put("spaces", new String[]{ "home-lottery-digit", "home-lottery-digit-l7", "home-lottery-digit-l17"});
    }

    void scrollToTopAndHide(View balls) {
        // Hides the clicked button at once rather than waiting for row 6 to bind.
        recyclerView.smoothScrollToPosition(0);
        balls.setVisibility(View.GONE);
    }

    /**
     * Set in startLoading from isUnderCheck; when true, refreshes skip adverts.
     */
    private boolean isCached = false;

    protected void initAdapter() {
        super.initAdapter();
    }

    private void addIndicatorHeader(RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        // Inflated without attaching, so the main adapter can take it as a header.
        View header = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_horizontal_tab2, recyclerView, false);
        RecyclerView tabRecycle = (RecyclerView) header.findViewById(R.id.tabRecyclerView);
        tabRecycle.setLayoutManager(new LinearLayoutManager(tabRecycle.getContext(), LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new CoinRecyclerViewIndicatorAdapter(new ArrayList<MultiItemEntity>());
        indicatorAdapter.setItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(Object o, int position) {
                HomeIndicatorInfo item = (HomeIndicatorInfo) o;
                // A null item opens nothing, but the analytics event below is still logged.
                if (item != null) {
                    context.startActivity(new Intent(context, NumberLotteryListActivity.class)
                            .putExtra("category", item.getTmpCategory())
                            .putExtra("id", item.getId())
                            .putExtra("name", item.getName()));
                }
                MobclickAgent.onEvent(context, "v6_lottery_szc");
            }
        });
        tabRecycle.setAdapter(indicatorAdapter);
        ((MainNumberLotteryAdapter) adapter).addHeaderView(header);
    }


    public MainNumberLotteryAdapter newNumberLotteryAdapter() {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        return new MainNumberLotteryAdapter(list, getContext());
    }


    @Override
    public Call<HomeData> createRequest() {
        return ApiClientManager.getInstance().getUserService().getDigitIndex();
    }

    @Override
    public Call<HomeData> createLoadMoreRequest() {
        // There is no load-more request and hasMoreData is false, so the feed never pages.
        return null;
    }


    private AdvertInfo advertInfo;
    private HashMap<String, String[]> spaceParams;

    @Override
    public void handleData(final Response response, boolean isRefresh) {
        // A refresh either fills the list at once (isCached) or waits for the advert request.
        // Success, error and failure all call refreshData and loadNativeAds, with or without
        // adverts.
        if (isRefresh) {
            // Both lists come from the main response. itemList is the advert-free version, used
            // unless the advert call succeeds.
            final List<MultiItemEntity> indicatorNames = ((HomeData) response.body()).getNewIndicatorNames();
            final List<MultiItemEntity> itemList = ((HomeData) response.body()).getNewItemList(null);
            if (isCached) {
                // Returning here skips super.handleData and loadNativeAds for this refresh.
                refreshData(indicatorNames, itemList);
                return;
            } else {
                // Tabs show at once, before the advert call returns; refreshData later replaces
                // them with the same list.
                indicatorAdapter.replaceData(((HomeData) response.body()).getNewIndicatorNames());
                ApiClientManager.getInstance().getSettingService().getAdvertByMapBySyn(spaceParams).enqueue(new ResponseCallback<AdvertInfo>() {
                    @Override
                    public void onFailure(Call<AdvertInfo> call, Throwable t) {
                        refreshData(indicatorNames, itemList);
                        loadNativeAds();
                    }

                    @Override
                    protected void onError(Response<AdvertInfo> advertResponse) {
                        refreshData(indicatorNames, itemList);
                        loadNativeAds();
                    }

                    @Override
                    protected void onSuccess(Response<AdvertInfo> advertResponse) {
                        // Stored first, so getAdPositions, which reads this field, reflects this
                        // reply.
                        advertInfo = advertResponse.body();
                        // Rebuilds the item list with the adverts, in place of the advert-free
                        // one.
                        refreshData(indicatorNames, ((HomeData) response.body()).getNewItemList(advertResponse.body()));
                        loadNativeAds();
                    }
                });
            }
        } else {
            ((MainNumberLotteryAdapter) adapter).addData(((HomeData) response.body()).getNewItemList(null));
        }
        // In the advert path this runs right after the request is queued, before the list is
        // filled.
        super.handleData(response, isRefresh);
    }

    @Override
    protected boolean isAdIndexOffset() {
        return true;
    }

    /**
     * Replaces tabs and feed together, so both come from the same response.
     */
    private void refreshData(List<MultiItemEntity> indicatorNames, List<MultiItemEntity> list) {
        indicatorAdapter.replaceData(indicatorNames);
        ((MainNumberLotteryAdapter) adapter).replaceData(list);
    }

    @Override
    public boolean hasMoreData(Response response) {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking under TAG, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int[] getAdPositions() {
        // Starts from slots 3, 7 and 17, and each advert item present removes one: first removes
        // 3, second removes 7, third removes 17. For example, first and third present leave {7}.
        // No reply, or no items, leaves all three; all three present leave none.
        if (null == advertInfo) {
            return new int[]{3, 7, 17};
        } else {
            if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() == null) {
                return new int[]{3, 7, 17};
            } else if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() != null) {
                return new int[]{};
            } else if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() == null) {
                return new int[]{7, 17};
            } else if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() == null) {
                return new int[]{3, 17};
            } else if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() != null) {
                return new int[]{3, 7};
            } else if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() == null) {
                return new int[]{17};
            } else if (advertInfo.getFirstItem() != null && advertInfo.getSecondItem() == null && advertInfo.getThirdItem() != null) {
                return new int[]{7};
            } else if (advertInfo.getFirstItem() == null && advertInfo.getSecondItem() != null && advertInfo.getThirdItem() != null) {
                return new int[]{3};
            }else {
                return super.getAdPositions();
            }
        }
    }

    public void onEventMainThread(LiveMatchEvent event) {
        // Any failure while reading the event's match info is printed and ignored.
        try {
            ((MainNumberLotteryAdapter) adapter).updateMark(event.getMatchInfo().getModel().getMatchId(), event.getMatchInfo().getModel().isMark());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in startLoading.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Assigned in startLoading and null until then.
     */
    public ImageView topButton;
}
