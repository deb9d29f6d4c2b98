/*
 * Shows industry articles page by page, with pull-to-refresh, load-more and tap-to-retry on the
 * empty view. loadFirstPage and loadNextPage fetch JSON from the URLs built by getFirstPageUrl and
 * getNextPageUrl, and both go through handleResponse. A first page puts in a new adapter, dropping
 * earlier pages, while a later page is appended to the current adapter. Each page's residue
 * decides whether load-more stays on, and the load-more listener builds the next URL from the
 * article at the last visible position.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.adapters.IndustryArticleAdapter;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.entities.RecommendPage2;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.FlexibleDividerDecoration;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class IndustryArticlesActivity extends BaseActivity {
    /**
     * Set up in onCreate; handleResponse swaps its adapter and switches load-more on or off.
     */
    protected UltimateRecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_article);

        getSupportActionBar().setTitle(getString(R.string.IndustryArticle));
        gson = new Gson();
        recyclerView = (UltimateRecyclerView) this.findViewById(R.id.RecyclerView);
        // Load-more is switched on at first; handleResponse turns it off once a page reports no
        // residue.
        recyclerView.enableDefaultSwipeRefresh(true);
        recyclerView.enableLoadmore();

        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from the first page, and handleResponse then replaces the whole
                // adapter.
                loadFirstPage(false);
            }
        });
        recyclerView.setHasFixedSize(false);
        // Uses a divider colour taken from resources and hides the divider above position 0, the
        // first item.
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(getResources().getColor(R.color.newDivider4))
                        .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                            @Override
                            public boolean shouldHideDivider(int position, RecyclerView recyclerView) {
                                //首屏第一个item不需要分割线
                                return position == 0;
                            }
                        })
                        .build());
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((android.view.ViewStub) recyclerView.findViewById(R.id.emptyview)).setOnInflateListener((stub, emptyView) -> emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFirstPage(false);
            }
        }));
        // The first page is requested as the screen is created.
        loadFirstPage(true);
    }

    protected String getFirstPageUrl() {
        return ApiConstants.MAIN_SERVER + "articles/industry.data/first";
    }

    /**
     * The next page is keyed by the _id of the last article already shown.
     */
    protected String getNextPageUrl(RecommendInfo last) {
        return ApiConstants.MAIN_SERVER + "articles/industry.data/next/" + last.get_id();
    }

    protected void loadFirstPage(boolean loading) {
        // getJsonByUrl takes a complete URL, so subclasses can change paging by overriding the two
        // URL methods.
        Call<JsonObject> call = ApiClientManager.getInstance().getUserService().getJsonByUrl(getFirstPageUrl());
        call.enqueue(new ResponseCallback<JsonObject>() {
            @Override
            protected void onSuccess(Response<JsonObject> response) {
                super.onSuccess(response);
                // The parsed JsonObject is turned back into text so that Gson can map it onto
                // RecommendPage2.
                String contentString = response.body().toString();
                handleResponse(contentString, true);
            }
        });
    }
    protected void loadNextPage(RecommendInfo last) {
        Call<JsonObject> call = ApiClientManager.getInstance().getUserService().getJsonByUrl(getNextPageUrl(last));
        call.enqueue(new ResponseCallback<JsonObject>() {
            @Override
            protected void onSuccess(Response<JsonObject> response) {
                super.onSuccess(response);
                String contentString = response.body().toString();
                handleResponse(contentString, false);
            }
        });
    }
    protected void handleResponse(String contentString, boolean isFirstPage) {
        RecommendPage2 page = gson.fromJson(contentString, RecommendPage2.class);
        // The page's articles are copied into a raw List, which is what the adapter constructor
        // and addArticles take here.
        List arr = new ArrayList();
        for (RecommendInfo r : page.getList()) {
            arr.add(r);
        }
        // A new adapter throws away earlier pages, which is why refresh and retry start over from
        // this branch.
        if (isFirstPage) {
            IndustryArticleAdapter adapter = new IndustryArticleAdapter(this, arr);
            this.recyclerView.setAdapter(adapter);
            ((IndustryArticleAdapter) this.recyclerView.getAdapter()).setCustomLoadMoreView(getLayoutInflater().inflate(R.layout.bottom_progress_bar, null));
        } else {
            ((IndustryArticleAdapter) this.recyclerView.getAdapter()).addArticles(arr);
        }
        int residue = page.getResidue();
        // A positive residue keeps paging on and registers the listener again; zero or a negative
        // value switches load-more off.
        if (residue > 0)
        {
            this.recyclerView.enableLoadmore();
            this.recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(final int itemsCount, final int maxLastVisibleItem) {
                    // The item at maxLastVisibleItem minus one serves as the anchor; for example,
                    // 20 picks index 19, whose _id ends the next URL.
                    RecommendInfo lastRecommend = ((IndustryArticleAdapter) recyclerView.getAdapter()).getArticle(maxLastVisibleItem - 1);
                    loadNextPage(lastRecommend);
                }


            });
        }
        else
        {
            this.recyclerView.disableLoadmore();
        }
    }

}
