/*
 * Shows the live competition's winner ranking in two tabs, the previous round and the overall
 * list, both filled by a single refresh request. onDataLoaded keeps both lists from the response
 * and shows the one for the current tab. The tab buttons then swap the adapter's data between the
 * kept lists without another request.
 */
package cn.pririrex.www.functions.live_competition;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import cn.pririrex.www.entities.dati.RankListInfo;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RankListActivity extends SwipeRefreshActivity<RankListInfo, BaseMultiItemQuickAdapter> {

    /**
     * 0 means the previous-round tab and any other value the overall tab. It starts from the
     * defaultLive intent extra and decides which list onDataLoaded shows.
     */
    private int currentTab = 0;

    /**
     * Null until the first response arrives, which is why the tab handlers fall back to an empty
     * list.
     */
    private List<MultiItemEntity> previousRanks;
    private List<MultiItemEntity> totalRanks;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dati_rank_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentTab = getIntent().getIntExtra("defaultLive", 0);

        setupToolbar("", null, 0, false, R.id.rootWebViewAct);

        final RadioButton tabPreviousBtn = (RadioButton) findViewById(R.id.radioGroupOne);
        final RadioButton tabTotalBtn = (RadioButton) findViewById(R.id.radioGroupTwo);

        tabPreviousBtn.setText("上期榜单");
        tabTotalBtn.setText("总榜单");

        tabPreviousBtn.setChecked(currentTab==0);
        tabTotalBtn.setChecked(currentTab!=0);

        tabPreviousBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Set before the data swap so that a refresh finishing later adds the list for
                // this tab.
                currentTab = 0;

                tabPreviousBtn.setChecked(true);

                ((RankListActivityAdapter) adapter).replaceData(previousRanks==null?new ArrayList<MultiItemEntity>():previousRanks);
            }
        });

        tabTotalBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                currentTab = 1;

                tabTotalBtn.setChecked(true);

                ((RankListActivityAdapter) adapter).replaceData(totalRanks==null?new ArrayList<MultiItemEntity>():totalRanks);
            }
        });

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    public RankListActivityAdapter newAdapter() {

        return new RankListActivityAdapter(null);
    }

    @Override
    public Call<RankListInfo> createRefreshCall() {
        return ApiClientManager.getInstance().getLiveAltService().getRankList();
    }

    @Override
    public Call<RankListInfo> createLoadMoreCall() {
        // No load-more call: one refresh response carries both full lists, and hasNextPage and
        // isLoadMoreEnd below report that nothing further exists.
        return null;
    }

    @Override
    public void onDataLoaded(Response response, boolean isRefresh) {

        // Both lists come from the same body, and addData appends only the current tab's list. For
        // example, with currentTab 1, totalRanks is shown and previousRanks waits for a tab click.
        previousRanks = ((RankListInfo) response.body()).getItemList4Previous();
        totalRanks = ((RankListInfo) response.body()).getItemList4Total();

        ((RankListActivityAdapter) adapter).addData(currentTab==0?previousRanks:totalRanks);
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
