/*
 * Shows a paged list of bean task history records in a swipe-refresh screen. These overrides
 * supply the refresh and load-more requests and handle each successful response. onDataLoaded
 * stores the server's next page number in currentPage, so the next load-more call requests that
 * page, and it appends the parsed rows to the adapter.
 */
package cn.pririrex.www.functions.recharge;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.wallet.BeanHistoryList;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 金豆任务列表
 */
public class BeanHistoryActivity extends SwipeRefreshActivity {

    /**
     * Page to request on the next load-more call; it is reset from each response and falls back to
     * 1 when the response has no model.
     */
    private int currentPage = 1;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return getAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("金豆任务",null,0,true,R.id.root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bean_history;
    }

    /**
     *下拉刷新
     * @return 下拉刷新实例
     */
    @Override
    public Call<BeanHistoryList> createRefreshCall() {
        // Refresh always asks for page 1, whatever currentPage holds.
        return  ApiClientManager.getInstance().getPayService().getIntegrationHistory(1);
    }

    /**
     * 加载更多
     * @return 加载更多
     */
    @Override
    public Call<BeanHistoryList> createLoadMoreCall() {
        return  ApiClientManager.getInstance().getPayService().getIntegrationHistory(currentPage);
    }

    /**
     * 服务器数据的返回成功后的回调方法
     */
    @Override
    public void onDataLoaded(Response response, boolean isRefresh) {
        // Example: a model with next page 3 makes the next load-more request page 3, and a null
        // model sets it back to 1. isRefresh is passed through to getItemList4BeanHistory.
        currentPage = ((BeanHistoryList) response.body()).getModel() != null ? ((BeanHistoryList) response.body()).getModel().getNextPage() : 1;
        ((BeanHistoryActivityAdapter)adapter).addData(((BeanHistoryList) response.body()).getItemList4BeanHistory(isRefresh));
    }

    /**
     * 服务器数据返回成功是否定义有下一页，如果有则为true，如果没有则为false
     */
    @Override
    public boolean hasNextPage(Response response) {
        // A next page of 0 means there is no further page, and a null model also reports no next
        // page.
        return ((BeanHistoryList) response.body()).getModel() != null ? ((BeanHistoryList) response.body()).getModel().getNextPage() != 0 : false;
    }


    //adapter
    public BeanHistoryActivityAdapter getAdapter() {
        // Starts with no data; rows arrive through addData in onDataLoaded.
        return new BeanHistoryActivityAdapter(null);
    }

    //layoutManager
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplicationContext());
    }
}
