/*
 * Plugs the league list into SwipeRefreshActivity. A refresh fetches the whole LeagueList in one
 * call and appends its rows to the adapter. Paging is off in three places: there is no load-more
 * call, hasNextPage is always false and isLoadMoreEnd is always true.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.database.LeagueList;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;

import com.app.vipc.R;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The sports database: the leagues of the match centre in one request, basketball (NBA only) then
 * football. A league opens its detail screen (DatabaseActivityAdapter).
 */
public class DatabaseActivity extends SwipeRefreshActivity<LeagueList, DatabaseActivityAdapter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_database;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("数据库", null, 0, true, R.id.root);
    }

    @Override
    public DatabaseActivityAdapter createAdapter() {
        // Starts with no data; rows come only from onDataLoaded.
        return new DatabaseActivityAdapter(null);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public Call<LeagueList> createRefreshCall() {
        return ApiClientManager.getInstance().getSportService().getLeagueListBySyn();
    }

    @Override
    public Call<LeagueList> createLoadMoreCall() {
        return null;
    }

    @Override
    public void onDataLoaded(Response<LeagueList> response, boolean isRefresh) {
        // Needs a non-null response body; its rows are appended to the adapter's list.
        adapter.addData(response.body().getItemList());
    }

    @Override
    public boolean hasNextPage(Response<LeagueList> response) {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnd() {
        return true;
    }
}
