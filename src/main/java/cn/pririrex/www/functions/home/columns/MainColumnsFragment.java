/*
 * A home-screen list of the latest column articles, topped by a header grid of column tabs and
 * paired with a back-to-top button. startLoading wires the button to the adapter's position
 * callbacks and inflates the tab header. It must run before any refresh reaches handleData, which
 * fills the tabs. Each refresh replaces the tabs and appends the first page, load-more asks for
 * items after the last article in the adapter, and paging stops when the residue is zero or less.
 */
package cn.pririrex.www.functions.home.columns;

import app.net.ApiClientManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.callbacks.ItemClickListener2;
import cn.pririrex.www.callbacks.ScrollVisibilityListener;
import cn.pririrex.www.entities.home.AvatarIndicatorInfo;
import cn.pririrex.www.entities.home.ColumnsNewsModel;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.functions.home.CoinRecyclerViewIndicatorAdapter;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MainColumnsFragment extends SwipeRefreshFragment {

    /**
     * Assigned only in addTabHeader, yet handleData reads it on every refresh.
     */
    private CoinRecyclerViewIndicatorAdapter tabAdapter;
    private ImageView topButton;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newColumnsAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_newslist;
    }

    @Override
    protected void startLoading(Bundle savedInstanceState) {
        super.startLoading(savedInstanceState);
        topButton = (ImageView) query.id(R.id.top).getView();
        // After this, the adapter's showTop and hideTop callbacks drive the button's visibility,
        // and scrollToTop hides it on tap.
        topButton.setOnClickListener(this::scrollToTop);
        ((MainColumnsFragmentAdapter) adapter).setListener(new ScrollVisibilityListener() {
            @Override
            public void showTop() {
                topButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideTop() {
                topButton.setVisibility(View.GONE);
            }
        });
        addTabHeader();
    }

    private void scrollToTop(View v) {
        recyclerView.smoothScrollToPosition(0);
        // The button is hidden right away instead of waiting for hideTop, which fires only when
        // row 6 is bound.
        v.setVisibility(View.GONE);
    }

    private void addTabHeader() {
        final Context context = recyclerView.getContext();
        // Inflated with the list as parent but not attached to it, then handed to the adapter as a
        // header view so it scrolls with the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_tab3, recyclerView, false);
        RecyclerView tabRecyclerView = (RecyclerView) view.findViewById(R.id.tabRecyclerView);
        // The tabs are laid out four per row, with 9dp of padding above and below.
        tabRecyclerView.setLayoutManager(new GridLayoutManager(tabRecyclerView.getContext(), 4));
        tabRecyclerView.setPadding(0, CommonUtils.dpToPx(context, 9.0), 0, CommonUtils.dpToPx(context, 9.0));
        tabAdapter = new CoinRecyclerViewIndicatorAdapter(new ArrayList<AvatarIndicatorInfo>());
        tabAdapter.setItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(Object item, int position) {
                try {
                    AvatarIndicatorInfo column = (AvatarIndicatorInfo) item;
                    // A tab with an empty id opens the full list of columns; any other id opens
                    // that column's detail screen.
                    if (StringUtils.isEmpty(column.getId())) {
                        context.startActivity(new Intent(context, ColumnsListActivity.class));
                    } else {
                        context.startActivity(new Intent(context, ColumnsDetailActivity.class).putExtra(ColumnsDetailActivity.EXTRA_ID, column.getId()));
                    }
                } catch (Exception e) {
                    // An exception from the cast or the launch is printed, and the tap does
                    // nothing.
                    e.printStackTrace();
                }
            }
        });
        tabRecyclerView.setAdapter(tabAdapter);
        ((MainColumnsFragmentAdapter) adapter).addHeaderView(view);

    }

    public MainColumnsFragmentAdapter newColumnsAdapter() {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        return new MainColumnsFragmentAdapter(data, getContext());
    }

    @Override
    public Call<ColumnsNewsModel> createRequest() {
        return ApiClientManager.getInstance().getCmsService().getColumnsNews();
    }

    @Override
    public Call<ColumnsNewsModel> createLoadMoreRequest() {
        // The cursor is the id of the last article in the adapter, or an empty string before any
        // article has loaded.
        return ApiClientManager.getInstance().getCmsService().getColumnsNewsMore(((MainColumnsFragmentAdapter) adapter).getLastArticleId());
    }

    @Override
    public void handleData(Response data, boolean refresh) {
        if (refresh) {
            // Tabs are replaced only on refresh; load-more pages leave them untouched.
            tabAdapter.replaceData(((ColumnsNewsModel) data.body()).getTabs4Columns());
        }
        ((MainColumnsFragmentAdapter) adapter).addData(((ColumnsNewsModel) data.body()).getItemList(refresh));
    }

    @Override
    public boolean hasMoreData(Response response) {
        // A null response means no more data; otherwise paging continues while the residue is
        // above zero.
        return response != null && ((ColumnsNewsModel) response.body()).getResidue() > 0;

    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

}
