/*
 * Fetches and lists navigation entries: the lottery list when the "page_index" argument is 1, and
 * the home list when it is 0. initView loads the layout, then initViews reads the argument, wires
 * the refresh and scroll listeners and starts the first fetch. Each fetch turns the swipe spinner
 * on, and every callback turns it off. A successful body is handed to a new NavigationAdapter.
 * Swipe refresh is enabled only while the list rests idle at its top, which is tracked through the
 * scroll callbacks.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.NavigationAdapter;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NavigationLotteryFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    protected ListView listView;
    public static String TAG;
    /**
     * Chooses the list refreshData requests: 1 for lottery, 0 for home. It stays 0 when there are
     * no arguments or the key is missing.
     */
    private int pageIndex;

    /**
     * Starts at -1, so a scroll-state change before the first onScroll keeps swipe refresh
     * disabled.
     */
    private int firstVisibleItem = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_navigation);
        initViews();
    }

    public void initViews() {
        Bundle data = getArguments();
        if (data != null) {
            pageIndex = data.getInt("page_index", 0);
        }
        PullToRefreshListView pullToRefreshView = (PullToRefreshListView)findViewById(R.id.ptlListView);
        // The list's own pull gesture is turned off; refreshing goes through swipeRefreshLayout,
        // with this fragment as its listener.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        setOnRefreshListener(this);

        this.listView = pullToRefreshView.getRefreshableView();
        pullToRefreshView.setOnScrollListener(this);

        refreshData();
    }

    public void showNavigationList(List<NavigationInfo> navigationList) {
        // Each successful fetch builds a new adapter, which also receives pageIndex, and replaces
        // the old one.
        NavigationAdapter navigationAdapter = new NavigationAdapter(pageIndex, navigationList);
        listView.setAdapter(navigationAdapter);
    }

    public void refreshData() {
        // The spinner goes on before the branch, and each callback below turns it off again.
        setRefreshing(true);

        if (pageIndex == 1) {
            Call<List<NavigationInfo>> call = ApiClientManager.getInstance().getUserService().getLotteryNavigations();
            call.enqueue(new ResponseCallback<List<NavigationInfo>>() {
                @Override
                public void onResponse(Call<List<NavigationInfo>> call, Response<List<NavigationInfo>> response) {
                    // Turns the spinner off for any response, whatever its status; onSuccess turns
                    // it off again before showing the list.
                    super.onResponse(call, response);
                    setRefreshing(false);

                }

                @Override
                protected void onSuccess(Response<List<NavigationInfo>> response) {
                    super.onSuccess(response);
                    //下拉刷新完毕
                    setRefreshing(false);
                    showNavigationList(response.body());
                }

                @Override
                public void onFailure(Call<List<NavigationInfo>> call, Throwable t) {
                    super.onFailure(call, t);
                    setRefreshing(false);
                }
            });
        }
        else if (pageIndex == 0) {
            Call<List<NavigationInfo>> call = ApiClientManager.getInstance().getUserService().getHomeNavigations();
            call.enqueue(new ResponseCallback<List<NavigationInfo>>() {
                @Override
                public void onResponse(Call<List<NavigationInfo>> call, Response<List<NavigationInfo>> response) {
                    super.onResponse(call, response);
                    setRefreshing(false);

                }

                @Override
                protected void onSuccess(Response<List<NavigationInfo>> response) {
                    super.onSuccess(response);
                    //下拉刷新完毕
                    setRefreshing(false);
                    showNavigationList(response.body());
                }

                @Override
                public void onFailure(Call<List<NavigationInfo>> call, Throwable t) {
                    super.onFailure(call, t);
                    setRefreshing(false);
                }
            });
        }
    }


    protected void setRefreshing(final boolean refreshing) {
        // Posted to the layout's message queue so the change runs on the UI thread after pending
        // work.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Refresh is enabled only when the list has stopped with item 0 first. For example,
        // settling at item 0 enables it, while settling at item 3, or any scroll in progress,
        // disables it.
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.firstVisibleItem == 0)
        {
            swipeRefreshLayout.setEnabled(true);
        }
        else
        {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Only the first visible position is kept, for onScrollStateChanged to read.
        this.firstVisibleItem=firstVisibleItem;
    }
}
