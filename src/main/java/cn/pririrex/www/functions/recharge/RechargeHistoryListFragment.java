/*
 * Lists wallet history for one pay type inside the swipe-refresh base class, which calls back into
 * the request, parsing and paging hooks below. newInstance stores the type in the arguments and
 * onCreate reads it back, so the type stays fixed for the fragment's life. A refresh asks for page
 * 1 and a load-more asks for nextPage. Each response resets nextPage from the server's paging
 * model.
 */
package cn.pririrex.www.functions.recharge;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.wallet.BeanHistoryList;
import cn.pririrex.www.fragments.SwipeRefreshFragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class RechargeHistoryListFragment extends SwipeRefreshFragment
{

    private int payType = 0;
    /**
     * Page number for the next load-more request; a model reporting 0 as its next page ends
     * paging, per hasMoreData.
     */
    private int nextPage = 1;

    @Override
    public BaseMultiItemQuickAdapter createAdapter()
    {
        return newAdapter();
    }

    public static RechargeHistoryListFragment newInstance(int payType)
    {
        RechargeHistoryListFragment fragment = new RechargeHistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("payType", payType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            payType = getArguments().getInt("payType", 0);
        }
    }

    @Override
    protected void loadContent(Bundle savedInstanceState)
    {
        super.loadContent(savedInstanceState);
    }

    public RechargeHistoryListAdapter newAdapter()
    {
        // Starts with no data; rows arrive through addData in handleData.
        return new RechargeHistoryListAdapter(null, payType);
    }

    @Override
    public Call<BeanHistoryList> createRequest()
    {
        // Type 0 reads diamond records and type 1 reads integration history; any other type yields
        // a null call.
        return payType == 0 ? ApiClientManager.getInstance().getPayService().getDiamondRecords(1) : payType == 1 ? ApiClientManager.getInstance().getPayService().getIntegrationHistory(1) : null;
    }

    @Override
    public Call<BeanHistoryList> createLoadMoreRequest()
    {
        return payType == 0 ? ApiClientManager.getInstance().getPayService().getDiamondRecords(nextPage) : payType == 1 ? ApiClientManager.getInstance().getPayService().getIntegrationHistory(nextPage) : null;
    }

    @Override
    public void handleData(Response response, boolean isLoadMore)
    {
        // When the model is absent, nextPage falls back to 1, so a later load-more would ask for
        // the first page again.
        nextPage = ((BeanHistoryList) response.body()).getModel() != null ? ((BeanHistoryList) response.body()).getModel().getNextPage() : 1;
        ((RechargeHistoryListAdapter) adapter).addData(((BeanHistoryList) response.body()).getItemList());
    }

    @Override
    public boolean hasMoreData(Response response)
    {
        // A missing model counts as no more data.
        return ((BeanHistoryList) response.body()).getModel() != null ? ((BeanHistoryList) response.body()).getModel().getNextPage() != 0 : false;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager()
    {
        return new LinearLayoutManager(getActivity());
    }
}
