/*
 * Runs the number-lottery home tab: a swipe-refresh list whose first rows are two headers, an
 * entrance grid with four shortcuts and a horizontal tab strip, followed by cards from
 * MainNumberLotteryAdapter. currentType, plus queryId for article categories, holds the active tab
 * and chooses which call createRequest and createLoadMoreRequest build. handleData appends the
 * results and, on the first reset load, fills the tab strip with indicator names. Tab taps are
 * posted as a PayloadEvent on the EventBus and return through onEventMainThread, which switches
 * currentType and refreshes, so the fragment stays registered from onCreate to onDestroy.
 */
package cn.pririrex.www.functions.home.szclottery;

import app.net.ApiClientManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cai88.entrance.TrendCollectionActivity;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.callbacks.ItemClickListener2;
import cn.pririrex.www.callbacks.ScrollVisibilityListener;
import cn.pririrex.www.events.PayloadEvent;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.CategoryItem;
import cn.pririrex.www.entities.HomeData;
import cn.pririrex.www.entities.NewsTitleItem;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.functions.home.RecyclerViewIndicatorAdapter;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MainNumberLotteryFragment extends SwipeRefreshFragment {
    private static final String TAG = "MainNumberLotteryFragment";

    public ImageView topButton;
    private RecyclerViewIndicatorAdapter tabAdapter;
    /**
     * recommendKey and poetryKey are special values of currentType; any other value is sent as a
     * category id to the expert-article calls.
     */
    public final String recommendKey = "recommend";
    public final String poetryKey = "poetry";
    /**
     * True until a reset response has filled the tab strip; onRefresh sets it back so a
     * pull-to-refresh reloads the tabs and selects the first one again.
     */
    private boolean firstLoad = true;
    private String currentType = recommendKey;
    /**
     * Read only while currentType is poetryKey; it is set from a NewsTitleItem payload.
     */
    private String queryId = "";

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return buildAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_number_lottery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy so that tab events posted from the header reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadContent(Bundle savedInstanceState) {
        super.loadContent(savedInstanceState);
        topButton = (ImageView) query.find(R.id.top).getView();
        this.topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop(view);
            }
        });
        ((MainNumberLotteryAdapter) this.adapter).setListener(new ScrollVisibilityListener() {
            @Override
            public void showTop() {
                topButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideTop() {
                topButton.setVisibility(View.GONE);
            }
        });

        // Runs after the adapter exists, because the headers are installed on it.
        addHeaderViews(recyclerView);
    }


    private void scrollToTop(View v) {
        recyclerView.smoothScrollToPosition(0);
        // Hides the button at once instead of waiting for the adapter's position-6 callback as the
        // list scrolls up.
        v.setVisibility(View.GONE);
    }

    private void addHeaderViews(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        View headerView = LayoutInflater.from(context).inflate(R.layout.view_number_lottery_header, recyclerView, false);
        headerView.findViewById(R.id.entranceViewOne).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entrance logs an analytics event and then opens a screen; entries one,
                // three and four open the in-app browser with a URL passed as "webview_params".
                MobclickAgent.onEvent(context,"DgtTab_Icon1");
                context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                        .putExtra("webview_params", ApiConstants.LOTTERY_COLUMS));
            }
        });

        //走势图
        headerView.findViewById(R.id.entranceViewTwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"DgtTab_Icon2");
                context.startActivity(new Intent(context, TrendCollectionActivity.class));
            }
        });
        headerView.findViewById(R.id.entranceViewThree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"DgtTab_Icon3");
                context.startActivity(new Intent(context, BrowserWebviewActivity.class)
                        .putExtra("webview_params", ApiConstants.LOTTERY_POCK_NUM));
            }
        });
        headerView.findViewById(R.id.entranceViewFour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "DgtTab_Icon4");

                // Built from the configured web base plus a fixed path.
                String url = AppConfig.WEB + "/digit/tools?fr=android";

                v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class)
                        .putExtra("webview_params", url));
            }
        });
        View tabItemView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_tab, recyclerView, false);
        RecyclerView tabRecycler = (RecyclerView) tabItemView.findViewById(R.id.tabRecyclerView);
        tabRecycler.setLayoutManager(new LinearLayoutManager(tabRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new RecyclerViewIndicatorAdapter();
        tabAdapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(Object data, int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) tabRecycler.getLayoutManager();
                // Keeps the neighbouring tab in view. Example with 6 tabs: while tab 5 is not yet
                // visible, tapping tab 2 scrolls to 3. Once tab 5 is visible, tapping 4 scrolls to
                // 3, and tapping 1 scrolls to 0 because position > 1 is false.
                boolean isLastVisible = layoutManager.findLastVisibleItemPosition() == tabAdapter.getItemCount() - 1;
                if (!isLastVisible) {
                    tabRecycler.smoothScrollToPosition(position + 1);
                } else {
                    tabRecycler.smoothScrollToPosition(position > 1 ? position - 1 : 0);
                }

                // The tab data is posted instead of handled here; onEventMainThread acts only on
                // CategoryItem or NewsTitleItem payloads.
                PayloadEvent payloadEvent = new PayloadEvent();
                payloadEvent.setPayload(data);
                EventBus.getDefault().post(payloadEvent);
            }
        });
        tabRecycler.setAdapter(tabAdapter);

        ((MainNumberLotteryAdapter) adapter).setHeaderView(headerView, 0);
        ((MainNumberLotteryAdapter) adapter).setHeaderView(tabItemView, 1);
    }

    public MainNumberLotteryAdapter buildAdapter() {
        ArrayList<MultiItemEntity> newsItems = new ArrayList<>();
        // Starts empty; rows arrive through handleData.
        return new MainNumberLotteryAdapter(newsItems,getContext(), recyclerView);
    }

    @Override
    public Call<HomeData> createRequest() {
        // recommend loads the digit index, poetry loads the first articles for queryId, and any
        // other value is used as a category id for expert articles.
        if (recommendKey.equals(currentType)) {
            return ApiClientManager.getInstance().getUserService().getDigitIndex();
        } else if (poetryKey.equals(currentType)) {
            return ApiClientManager.getInstance().getUserService().getFirstArticlesByCategory(queryId);
        } else {
            return ApiClientManager.getInstance().getUserService().getFirstExpertArticles(currentType);
        }
    }

    @Override
    public Call<HomeData> createLoadMoreRequest() {
        if (recommendKey.equals(currentType)) {
            // Returns null for the recommend tab, which matches hasMoreData returning false for
            // that tab.
            return null;
        } else if (poetryKey.equals(currentType)) {
            // The last card's id serves as the paging cursor; it is "" when the adapter holds no
            // matching card.
            return ApiClientManager.getInstance().getUserService().getArticlesNext(queryId,
                    ((MainNumberLotteryAdapter) adapter).getLastItemId());
        } else {
            return ApiClientManager.getInstance().getUserService().getExpertArticlesNext(currentType,
                    ((MainNumberLotteryAdapter) adapter).getLastItemId());
        }
    }

    @Override
    public void handleData(Response response, boolean isReset) {
        // Only the first reset fills and selects the tabs; later resets keep the current strip and
        // its selection.
        if (isReset && firstLoad) {
            firstLoad = false;
            tabAdapter.setSelectedPosition(0);
            tabAdapter.setItems(((HomeData) response.body()).getIndicatorNames());
        }

        ((MainNumberLotteryAdapter) adapter).addData(((HomeData) response.body()).getItemList(currentType));
    }

    @Override
    public boolean hasMoreData(Response response) {
        if (recommendKey.equals(currentType)) {
            return false;
        } else {
            // More pages exist while the response reports a residue above zero; a null response
            // ends paging.
            return response != null && ((HomeData) response.body()).getResidue() > 0;
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always returns to the recommend tab and reloads the tab strip.
        currentType = recommendKey;
        firstLoad = true;
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-tracking start here pairs with the end in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every PayloadEvent posted on the default bus. A CategoryItem's id becomes
     * currentType; a NewsTitleItem switches to poetryKey with its query id; any other payload is
     * ignored. Both handled cases reload the list.
     */
    public void onEventMainThread(PayloadEvent payloadEvent) {
        Object data = payloadEvent.getPayload();
        if (data instanceof CategoryItem) {
            currentType = ((CategoryItem) data).get_id();
            refreshData();
        } else if (data instanceof NewsTitleItem) {
            currentType = poetryKey;
            queryId = ((NewsTitleItem) data).getQueryId();
            refreshData();
        }
    }
}
