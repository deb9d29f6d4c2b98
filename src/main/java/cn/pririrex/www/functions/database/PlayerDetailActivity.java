/*
 * Shows one player's details as a single, unpaged list on the SwipeRefreshActivity base. A refresh
 * fetches the detail for the playerId extra. The response's item list goes to the adapter, and the
 * toolbar title becomes the player's name. Paging is switched off: the load-more call is null,
 * hasNextPage is false and isLoadMoreEnd is true.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cai88.common.StringUtil;

import cn.pririrex.www.entities.database.MatchDataInfo;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class PlayerDetailActivity extends SwipeRefreshActivity {
    private String playerId = "";

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return buildAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_database_player_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Without extras playerId stays "", and that empty id is what the refresh request
            // sends.
            playerId = getIntent().getExtras().getString("playerId", "");
        }
        setupToolbar("", null, 0, true, R.id.root);
    }

    public PlayerDetailActivityAdapter buildAdapter() {
        // The adapter starts with no data; rows arrive only through onDataLoaded.
        PlayerDetailActivityAdapter adapter = new PlayerDetailActivityAdapter(null);
        return adapter;
    }

    @Override
    public Call<MatchDataInfo> createRefreshCall() {
        return ApiClientManager.getInstance().getSportService().getPlayerDetail(playerId);
    }

    @Override
    public Call<MatchDataInfo> createLoadMoreCall() {
        return null;
    }

    /**
     * Adds the response's item list to the adapter's current rows rather than replacing them.
     */
    @Override
    public void onDataLoaded(Response response, boolean isRefresh) {
        ((PlayerDetailActivityAdapter) adapter).addData(((MatchDataInfo) response.body()).getItemList());
        // The title falls back to "球员详情" when the detail is null or its name is blank; otherwise
        // it shows the player's name.
        setToolbarTitle(((MatchDataInfo) response.body()).getDetail() != null && StringUtil.isNotBlank(((MatchDataInfo) response.body()).getDetail().getName()) ? ((MatchDataInfo) response.body()).getDetail().getName() : "球员详情");
    }

    @Override
    public boolean hasNextPage(Response response) {
        return false;
    }


    @Override
    protected boolean isLoadMoreEnd() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplicationContext());
    }
}
