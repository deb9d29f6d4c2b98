/*
 * Shows a paged news list: once the layout is set, a loading manager is created with this activity
 * as its data source and a first GET refresh starts. The data-source callbacks turn raw JSON into
 * a RecommendPage, wrap it in the inner adapter, report whether a next page exists, and give the
 * last item's id as the paging key. On a load-more response the new items are merged into the page
 * the adapter already holds, so that page object acts as state shared between parsing and the
 * adapter.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.entities.RecommendPage;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

public abstract class BaseCommonNewsListActivity extends BaseActivity implements RecyclerViewLoadingManager.ListDataSource {

    protected UltimateRecyclerView recyclerView;
    /**
     * Created by createAdapter and stays null until the first page is built; hasNextPage checks
     * for this, while parsePage and buildPageUrl use it directly.
     */
    protected NewsListAdapter adapter;
    protected RecyclerViewLoadingManager loadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_news_list);
        initRecyclerView();
    }

    protected void initRecyclerView() {
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, this);
        loadingManager.refresh(RecyclerViewLoadingManager.RequestType.GET);
    }

    @Override
    public RecyclerViewBaseAdapter buildAdapter(Object response) {
        return createAdapter((RecommendPage) response);
    }

    @Override
    public Object parseResponse(String rawResponse, int requestCode) {
        return parsePage(rawResponse, requestCode);
    }

    @Override
    public boolean hasNextPage() {
        // Residue is read as a count of remaining items: "3" gives true, "0" gives false, and
        // there is no next page before an adapter exists.
        return (adapter != null && adapter.getData() != null && Integer.valueOf(adapter.getData().getResidue()) > 0);
    }

    public RecyclerViewBaseAdapter createAdapter(RecommendPage data) {
        adapter = new NewsListAdapter(data);
        return adapter;
    }

    public RecommendPage parsePage(String rawResponse, int requestCode) {
        Gson gson = new Gson();
        RecommendPage response = gson.fromJson(rawResponse, RecommendPage.class);
        switch (requestCode) {
            case RecyclerViewLoadingManager.REQUEST_LOAD_MORE:
                // Load-more needs an adapter from an earlier page; the new items and the remaining
                // count are written into that existing page rather than a new one.
                RecommendPage data = adapter.getData();
                data.setResidue(response.getResidue());
                data.getList().addAll(response.getList());
                break;
        }
        return response;
    }

    @Override
    public boolean isIncremental() {
        return false;
    }

    @Override
    public void onRefreshStarted() {
        loadingManager.fetch(RecyclerViewLoadingManager.RequestType.GET);
    }

    @Override
    public String buildPageUrl(int itemCount, int lastVisiblePosition) {
        // Returns the id of the last loaded item and ignores both arguments, so it serves as the
        // paging key.
        return adapter.getLastId();
    }

    class NewsListAdapter extends MainFragmentRecyclerViewAdapter<RecommendPage> {

        public NewsListAdapter(RecommendPage data) {
            super(data);
        }

        public String getLastId() {
            List<RecommendInfo> infos = pageData.getRecommendInfos();
            // Needs at least one item in the list, because it reads the element at size minus one.
            RecommendInfo infoLast = infos.get(infos.size() - 1);
            return infoLast.get_id();
        }

        public RecommendPage getData() {
            return pageData;
        }
    }
}
