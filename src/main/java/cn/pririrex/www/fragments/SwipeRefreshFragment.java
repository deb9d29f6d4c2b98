/*
 * Base for pull-to-refresh lists that page data through Retrofit calls supplied by subclasses.
 * loadContent inflates the layout and either starts at once or, when lazy loading is on, waits
 * until the page is visible. startLoading then wires the refresh layout and adapter and posts the
 * first refreshData. One shared callback handles refresh and load-more replies, and the firstPage
 * flag decides whether a reply replaces the list or appends to it. Subclasses provide the request,
 * the load-more request, the adapter, the layout manager, how data is added and whether more pages
 * remain.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.manager.CustomLoadMoreView;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public abstract class SwipeRefreshFragment<T, K extends BaseMultiItemQuickAdapter> extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected K adapter;
    /**
     * True for a refresh and false once a load-more request is enqueued; the shared callback reads
     * it when the reply arrives.
     */
    protected boolean firstPage = true;
    protected ProgressDialog progressDialog;
    protected TextView emptyHint;
    private Bundle savedBundle;
    /**
     * Guards against starting twice when both loadContent and setUserVisibleHint try to load;
     * onDestroyView resets it.
     */
    private boolean dataLoaded = false;
    private ResponseCallback<T> callback = new ResponseCallback<T>() {
        @Override
        public void onFailure(Call<T> call, Throwable t) {
            super.onFailure(call, t);
            if (progressDialog != null) progressDialog.dismiss();
            // On failure the load-more footer shows its failed state, both gestures are
            // re-enabled, and the empty hint becomes a retry button that reloads from the first
            // page.
            adapter.loadMoreFail();
            finishRefresh();
            if (isAdded()) bindRetry(firstPage);
            showEmptyHint();
        }

        @Override
        protected void onError(Response<T> response) {
            super.onError(response);
            if (progressDialog != null) progressDialog.dismiss();
            adapter.loadMoreFail();
            finishRefresh();
            bindRetry(firstPage);
            showEmptyHint();
        }

        @Override
        protected void onSuccess(Response<T> response) {
            super.onSuccess(response);
            if (progressDialog != null) progressDialog.dismiss();
            try {
                handleResponse(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void loadContent(Bundle savedInstanceState) {
        super.loadContent(savedInstanceState);
        setContentView(getLayoutId());

        if (isLazyLoad()) {
            // A lazy page that is not yet visible keeps the state bundle so that lazyLoadIfVisible
            // can start later.
            if (getUserVisibleHint() && !dataLoaded) {
                startLoading(savedInstanceState);
            } else {
                this.savedBundle = savedInstanceState;
            }
        } else {
            startLoading(savedInstanceState);
        }

    }

    protected void startLoading(Bundle savedInstanceState) {
        dataLoaded = true;
        initRefreshLayout();
        initAdapter();
        if (isAutoRefresh()) {
            // Posted so the first request starts once the list is attached. The isAdded check
            // skips it if the fragment left in between.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    refreshData();
                }
            });
        }
    }

    protected boolean isAutoRefresh() {
        return true;
    }

    protected int getLayoutId() {
        return R.layout.swipe_refresh_layout_recyclerview;
    }

    protected void initRefreshLayout() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        refreshLayout.setEnabled(true);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(createLayoutManager());
    }

    protected void initAdapter() {
        adapter = createAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(R.layout.swipe_refresh_fragment_empty_view);
        emptyHint = (TextView) adapter.getEmptyView().findViewById(R.id.EmptyHint);
    }

    public void refreshData() {
        refreshLayout.measure(0,0);
        refreshLayout.setRefreshing(true);
        // Load-more stays off during a refresh so the two requests do not overlap; finishRefresh
        // turns it back on.
        adapter.setEnableLoadMore(false);
        firstPage = true;
        emptyHint.setText(getString(R.string.loading));
        // The hint reads "loading" while the request runs and is only visible when the adapter
        // shows its empty view.
        createRequest().enqueue(callback);
    }

    public void addDivider(int height) {
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getResources().getColor(R.color.newDivider6))
                .size(height)
                .build();

        recyclerView.addItemDecoration(divider);
    }

    @Override
    public void onRefresh() {
        if (!isAdded()) return;
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page is loading and comes back in finishRefresh.
        refreshLayout.setEnabled(false);
        if (createLoadMoreRequest() != null) {
            createLoadMoreRequest().enqueue(callback);
            // Retrofit delivers the callback on the main thread after this method returns, so the
            // reply sees firstPage as false and appends.
            firstPage = false;
        } else {
            // 没有实现加载更多请求，也需要把状态设置完成
            adapter.loadMoreEnd(isLoadMoreGone());
            finishRefresh();
        }
    }

    /**
     * On a first page, the old rows are cleared unless isKeepDataOnRefresh is true, and the
     * load-more listener is attached again when more pages exist. Then handleData adds the rows.
     * If more remain, a later page calls loadMoreComplete; if not, the footer switches to its end
     * state.
     */
    private void handleResponse(Response<T> response) throws Exception {
        finishRefresh();
        if (firstPage) {
            if (!isKeepDataOnRefresh()) {
                adapter.replaceData(new ArrayList<>());
            }
            if (hasMoreData(response)) {
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
        handleData(response, firstPage);
        if (hasMoreData(response)) {
            if (!firstPage) adapter.loadMoreComplete();
        } else {
            // 设置为没有更多数据
            adapter.loadMoreEnd(isLoadMoreGone());
        }
    }

    protected boolean isLoadMoreGone() {
        return false;
    }

    /**
     * Re-enables both gestures. Load-more is turned back on only after a refresh, because it was
     * never disabled for a load-more.
     */
    private void finishRefresh() {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        if (firstPage) {
            adapter.setEnableLoadMore(true);
        }
    }

    protected void showEmptyHint() {
        // Posted and checked with isAdded because failures can arrive after the fragment is gone.
        emptyHint.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                emptyHint.setText(getString(R.string.load_empty));
            }
        });
    }

    public abstract void handleData(Response<T> response, boolean firstPage);

    public abstract boolean hasMoreData(Response<T> response);


    public abstract K createAdapter();

    public abstract Call<T> createRequest();

    public abstract Call<T> createLoadMoreRequest();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public void bindRetry(boolean firstPage) {
        // Tapping the hint always restarts from the first page.
        emptyHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the page load again when its view is recreated.
        dataLoaded = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected boolean isKeepDataOnRefresh() {
        return false;
    }

    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadIfVisible();
    }

    public void lazyLoadIfVisible() {
        if (getUserVisibleHint() && !dataLoaded && getContentView() != null) {
            startLoading(savedBundle);
        }
    }
}
