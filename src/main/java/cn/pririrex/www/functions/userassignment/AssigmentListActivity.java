/*
 * Shows the assignment list as a single-page, pull-to-refresh RecyclerView by filling in
 * SwipeRefreshActivity's hooks. It supplies the layout, the adapter, a vertical linear layout
 * manager and the Retrofit call for the list. Each response body is cast to AssignmentListInfo and
 * its list is appended to the adapter, whose convert draws one row per AssignmentItem.
 */
package cn.pririrex.www.functions.userassignment;

import app.net.ApiClientManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import cn.pririrex.www.entities.AssignmentItem;
import cn.pririrex.www.entities.AssignmentListInfo;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;
import cn.pririrex.www.functions.recharge.BeanHistoryActivity;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 金豆任务：每项任务今天完成的次数（只做一次的任务：是否完成）；菜单“金豆明细”打开金豆记录
 */
public class AssigmentListActivity extends SwipeRefreshActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("我的任务", new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the bean_history item is handled and consumed; any other item returns
                // false, which marks it as unconsumed.
                if (item.getItemId() == R.id.bean_history) {
                    startActivity(new Intent(getApplicationContext(), BeanHistoryActivity.class));
                    return true;
                }
                return false;
            }
        }, R.menu.menu_assignment, true, R.id.root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assignment_list;
    }

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return new AssignmentAdapter(null);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplicationContext());
    }

    @Override
    public Call<AssignmentListInfo> createRefreshCall() {
        // Builds a new call on every invocation, which matters because a Retrofit Call can be
        // executed only once.
        return ApiClientManager.getInstance().getAuthService().getAssignments();
    }

    /**
     * 任务列表只有一页
     */
    @Override
    public Call<AssignmentListInfo> createLoadMoreCall() {
        return null;
    }

    @Override
    public boolean hasNextPage(Response response) {
        // Always false, which matches createLoadMoreCall returning null.
        return false;
    }

    @Override
    public void onDataLoaded(Response response, boolean isRefresh) {
        // A null list is skipped and the adapter is left as it was; isRefresh is not consulted
        // here.
        if (((AssignmentListInfo) response.body()).getList() != null) {
            adapter.addData(((AssignmentListInfo) response.body()).getList());
        }
    }

    static class AssignmentAdapter extends BaseMultiItemQuickAdapter {

        AssignmentAdapter(List data) {
            super(data);
            // Rows of AssignmentItem.ITEM_TYPE inflate item_assignment, and this is the only
            // registered type.
            addItemType(AssignmentItem.ITEM_TYPE, R.layout.item_assignment);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object o) {
            AssignmentItem item = (AssignmentItem) o;
            helper.setText(R.id.infoTv1, item.getTitle());
            helper.setText(R.id.infoTv2, item.getDesc());
            // A capped counter: with count 2 and limit 5 the text is "2/5"; once count reaches or
            // passes limit, as in 5/5 or 6/5, the completed label replaces the numbers.
            helper.setText(R.id.infoTv3, item.getCount() >= item.getLimit() ? "已完成" : item.getCount() + "/" + item.getLimit());
        }
    }
}
