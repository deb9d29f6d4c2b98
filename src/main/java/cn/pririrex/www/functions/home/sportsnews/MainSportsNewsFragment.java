/*
 * Shows sports headlines with a horizontal category tab strip above a paged list. Tabs are fetched
 * during loading, and both a successful fetch and a tab click call refreshData. The request
 * builders read the stored category to choose between the all-news endpoint and the per-category
 * endpoint. Load-more passes the last entry id from MainSportsNewsAdapter, and paging continues
 * while the response reports a positive residue.
 */
package cn.pririrex.www.functions.home.sportsnews;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.callbacks.ItemClickListener2;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.RecommendList;
import cn.pririrex.www.entities.SportArticleTabs;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.functions.home.RecyclerViewIndicatorAdapter;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 体育要闻
 */

public class MainSportsNewsFragment extends SwipeRefreshFragment {

    /**
     * Holds the selected tab's category; empty means the unfiltered headline feed. It persists
     * across refreshes and load-more requests.
     */
    private String category = "";

    /**
     * Created in loadContent; the tab callback in onRefresh also writes the tab list into it.
     */
    private RecyclerViewIndicatorAdapter indicatorAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_sports_news;
    }

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newSportsNewsAdapter();
    }

    @Override
    protected void loadContent(Bundle savedInstanceState) {
        super.loadContent(savedInstanceState);

        RecyclerView tabRecyclerView = (RecyclerView) query.find(R.id.tabRecyclerView).getView();
        tabRecyclerView.setBackgroundResource(R.color.White);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(tabRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new RecyclerViewIndicatorAdapter();
        indicatorAdapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(Object object, int position) {
                category = ((ArticleItem) object).getCategory();

                // If the last tab is not yet visible, the strip scrolls one past the clicked tab
                // so the next tab comes into view; clicking tab 4 scrolls to 5. Once the strip's
                // end is visible, it scrolls one back instead, clamped to 0 for tabs 0 and 1.
                boolean isBottom = ((LinearLayoutManager) tabRecyclerView.getLayoutManager()).findLastVisibleItemPosition() == indicatorAdapter.getItemCount() - 1;
                if (!isBottom) {
                    tabRecyclerView.smoothScrollToPosition(position + 1);
                } else {
                    tabRecyclerView.smoothScrollToPosition(position > 1 ? position - 1 : 0);
                }

                refreshData();
            }
        });
        tabRecyclerView.setAdapter(indicatorAdapter);


        // The first list load starts here, after the tabs arrive, because isAutoRefresh returns
        // false.
        ApiClientManager.getInstance().getUserService()
                .getSportArticleTabs()
                .enqueue(new ResponseCallback<SportArticleTabs>() {
                    @Override
                    protected void onSuccess(Response<SportArticleTabs> response) {
                        super.onSuccess(response);
                        indicatorAdapter.setItems(response.body().getTabs());

                        refreshData();
                    }
                });
    }


    @Override
    protected boolean isAutoRefresh() {
        return false;
    }

    public MainSportsNewsAdapter newSportsNewsAdapter() {
        List<MultiItemEntity> originsData = new ArrayList<>();
        return new MainSportsNewsAdapter(originsData, getActivity(), recyclerView);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only replaces the tab strip contents; the selected category is kept.
        ApiClientManager.getInstance().getUserService()
                .getSportArticleTabs()
                .enqueue(new ResponseCallback<SportArticleTabs>() {
                    @Override
                    protected void onSuccess(Response<SportArticleTabs> response) {
                        super.onSuccess(response);
                        indicatorAdapter.setItems(response.body().getTabs());
                    }
                });
    }

    @Override
    public Call<RecommendList> createRequest() {
        // A category is sent with a leading dot, so "nba" goes out as ".nba".
        if (StringUtils.isEmpty(category)) {
            return ApiClientManager.getInstance().getUserService().getSportsNews();
        } else {
            return ApiClientManager.getInstance().getUserService().getSportsNewsByCategory("." + category);
        }
    }

    @Override
    public Call<RecommendList> createLoadMoreRequest() {
        // Uses the last entry's id as the paging cursor; it is empty when the list is empty or
        // ends with a non-ColumnEntity.
        String id = ((MainSportsNewsAdapter) recyclerView.getAdapter()).getLastNewsId();
        if (StringUtils.isEmpty(category)) {
            return ApiClientManager.getInstance().getUserService().getMoreSportsNews(id);
        } else {
            return ApiClientManager.getInstance().getUserService().getMoreSportsNewsByCategory("." + category, id);
        }
    }

    @Override
    public void handleData(Response response, boolean isRefresh) {
        // On a refresh, the list scrolls back to the top before the new items are appended.
        if (isRefresh)
            recyclerView.scrollToPosition(0);
        RecommendList recommendList = (RecommendList) response.body();
        ((MainSportsNewsAdapter) adapter).addData(recommendList.getItemList());
    }

    @Override
    public boolean hasMoreData(Response response) {
        // A null response means no further pages; otherwise more pages load only while residue is
        // above zero.
        return response != null && ((RecommendList) response.body()).getResidue() > 0;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

}
