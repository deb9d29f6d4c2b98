/*
 * Drives a pull-to-refresh, paged list screen backed by Retrofit calls that subclasses supply.
 * onCreate inflates the layout, wires the swipe layout and RecyclerView, then builds the adapter,
 * and by default posts a first refresh. Swipe, refreshData and load-more all enqueue into one
 * shared callback. The isRefresh flag records which kind of request is in flight, so the success
 * path knows whether to clear rows and how to settle the load-more footer. While one mode runs the
 * other is switched off (load-more during refresh, swipe during load-more), and finishLoading
 * turns them back on.
 */
package cn.pririrex.www.functions.base_abstract_utils;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.manager.CustomLoadMoreView;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * SwipeRefreshLayout、RecyclerView、适配器集成，基本用法:
 * <p>
 * 1 调用initRefreshLayout()，RecyclerView的布局用R.id.recyclerView标识；
 * <p>
 * 2 调用initAdapter() ；
 * <p>
 * 3 覆盖createRefreshCall(),  createLoadMoreCall()
 * <p>
 * 4 RecyclerView的分隔线调用addItemDivider()
 * 5 显示自定义进度框，setProgressDialog(ProgressDialog)
 */
public abstract class SwipeRefreshActivity<T, K extends BaseMultiItemQuickAdapter> extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected K adapter;
    protected ProgressDialog progressDialog;
    protected TextView emptyHint;

    /**
     * True after a refresh starts and false once a load-more call is enqueued; handleSuccess and
     * finishLoading read it when the response arrives.
     */
    protected boolean isRefresh = true;
    /**
     * Set only by disableRefresh, so that finishLoading does not turn the swipe gesture back on.
     */
    protected boolean refreshDisabled = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        // initRefreshLayout must run before initAdapter, because the adapter binds to the
        // recyclerView found here.
        initRefreshLayout();
        initAdapter();

        if (shouldAutoRefresh()) {
            // Posting waits until the view is attached. Measuring first gives the layout a size
            // before the spinner is switched on.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.measure(0, 0);
                    refreshLayout.setRefreshing(true);
                    refreshData();
                }
            });
        }

    }

    protected boolean shouldAutoRefresh() {
        return true;
    }

    protected int getLayoutId() {
        return R.layout.swipe_refresh_layout_recyclerview;
    }

    protected void initRefreshLayout() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        refreshLayout.setEnabled(true);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same steps as refreshData, except that the empty hint text is left as it is.
                adapter.setEnableLoadMore(false);
                isRefresh = true;
                createRefreshCall().enqueue(callback);
            }
        });

        // The layout from getLayoutId must contain views with ids swipeLayout and recyclerView.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(createLayoutManager());
    }

    protected void initAdapter() {
        adapter = createAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setEmptyView(R.layout.swipe_refresh_fragment_empty_view);
        // The hint inside the empty view shows loading or empty text, and bindEmptyRetry makes it
        // a retry button after a failure.
        emptyHint = (TextView) adapter.getEmptyView().findViewById(R.id.EmptyHint);
    }

    public void refreshData() {
        // Load-more stays off until finishLoading sees that this refresh has finished.
        adapter.setEnableLoadMore(false);
        isRefresh = true;
        emptyHint.setText(getString(R.string.loading));
        createRefreshCall().enqueue(callback);
    }

    public abstract K createAdapter();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract Call<T> createRefreshCall();

    public abstract Call<T> createLoadMoreCall();

    public void addItemDivider(int dividerHeightId) {
        // The argument goes straight to size() as the divider height, so callers pass a pixel
        // value, not a resource id.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getApplicationContext()).color(getResources().getColor(R.color.newDivider6)).size(dividerHeightId).build());
    }


    @Override
    public void onLoadMoreRequested() {
        // Swipe is blocked while a page loads, so a refresh cannot start at the same time.
        refreshLayout.setEnabled(false);
        // A null call means there is no further page: the footer ends at once and no request is
        // made.
        if (createLoadMoreCall() != null) {
            createLoadMoreCall().enqueue(callback);
            isRefresh = false;
        } else {
            adapter.loadMoreEnd(isLoadMoreEnd());
            finishLoading();
        }
    }

    /**
     * Shared by refresh and load-more requests. Both failure paths dismiss the dialog, mark
     * load-more failed, stop the indicators and arm the retry tap.
     */
    private ResponseCallback<T> callback = new ResponseCallback<T>() {
        @Override
        public void onFailure(Call<T> call, Throwable t) {
            super.onFailure(call, t);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            adapter.loadMoreFail();
            finishLoading();
            bindEmptyRetry();
        }

        @Override
        protected void onError(Response<T> response) {
            super.onError(response);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            adapter.loadMoreFail();
            finishLoading();
            bindEmptyRetry();
        }

        @Override
        protected void onSuccess(final Response<T> response) {
            super.onSuccess(response);

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // An exception from a subclass hook is only printed, so a bad response cannot crash
            // the callback.
            try {
                handleSuccess(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void handleSuccess(Response<T> response) throws Exception {
        // Indicators stop before any subclass code runs, so they stop even if onDataLoaded throws.
        finishLoading();
        if (isRefresh) {
            if (!isDataKept()) {
                adapter.replaceData(new ArrayList<>());
            }

            // After 1000 ms the loading text changes to the empty text; the user sees it only if
            // the list is still empty.
            emptyHint.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emptyHint.setText(getString(R.string.load_empty));
                }
            }, 1000);

            if (hasNextPage(response)) {
                // Registering the listener again brings back load-more that disableLoadMore
                // removed, but only when the refreshed first page reports another page.
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
        onDataLoaded(response, isRefresh);

        // A load-more that has a next page completes the footer. A refresh that has one leaves the
        // footer alone. Any response without a next page ends the footer, with isLoadMoreEnd
        // passed as the end flag.
        if (hasNextPage(response)) {
            if (!isRefresh) {
                adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreEnd(isLoadMoreEnd());
        }
    }


    /**
     * Passed to loadMoreEnd on the last page; subclasses override it to change how the end footer
     * behaves.
     */
    protected boolean isLoadMoreEnd() {
        return false;
    }

    public abstract boolean hasNextPage(Response<T> response);

    public abstract void onDataLoaded(Response<T> response, boolean isRefresh);

    private void finishLoading() {
        if (!refreshDisabled) {
            refreshLayout.setEnabled(true);
        }
        refreshLayout.setRefreshing(false);
        // Only a refresh turned load-more off, so only a refresh turns it back on here.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * Dismissed by the callback on success, error or failure; showing it is left to the caller.
     */
    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public void bindEmptyRetry() {
        emptyHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry goes through refreshData, which resets the hint to the loading text.
                refreshData();
            }
        });
    }

    protected boolean isDataKept() {
        return false;
    }

    protected void disableRefresh() {
        refreshDisabled = true;
        refreshLayout.setEnabled(false);
        // Clearing the listener stops the pull gesture from starting a request, although
        // refreshData can still be called directly.
        refreshLayout.setOnRefreshListener(null);

    }

    protected void disableLoadMore(){
        adapter.setEnableLoadMore(false);
        // Removing the listener stops further page requests until a refresh that has a next page
        // registers it again.
        adapter.setOnLoadMoreListener(null, recyclerView);
    }

}
