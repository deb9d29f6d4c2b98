/*
 * Loads a list of original-article groups from a URL the subclass supplies and shows it in a
 * swipe-to-refresh recycler view. The first load runs from onCreate, and later loads run from a
 * pull-to-refresh or a tap on the inflated empty view. Every load shows the refresh spinner and
 * sends an asynchronous request. The callback stops the spinner, then parses each JSON group
 * together with its nested articles and replaces the layout manager and adapter with new ones. On
 * failure or an empty body, a list that is already shown stays in place.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.pririrex.www.adapters.OriginalRecyclerViewAdapter;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseOriginalArticleActivity extends BaseActivity {
    protected UltimateRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_article);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // Spinner colors are read from the theme, and the same color is passed for all four slots
        // of the scheme.
        recyclerView.enableDefaultSwipeRefresh(true);
        int color = getResources().getColor(R.color.NewRedTheme);
        recyclerView.setDefaultSwipeToRefreshColorScheme(color, color, color, color);
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadArticles(false);
            }
        });
        ((android.view.ViewStub) recyclerView.findViewById(R.id.emptyview)).setOnInflateListener((stub, emptyView) -> emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArticles(false);
            }
        }));
        loadArticles(true);
    }

    private void loadArticles(boolean isFirst) {
        // The spinner is turned on before the call is queued, and every callback branch turns it
        // off again.
        recyclerView.setRefreshing(true);
        Call<JsonArray> articlesCall = ApiClientManager.getInstance().getUserService().getOriginalArticles(getRequestUrl());
        articlesCall.enqueue(new ResponseCallback<JsonArray>() {
            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                super.onFailure(call, t);
                recyclerView.setRefreshing(false);
                // An adapter is only set when none exists yet, so a list loaded earlier survives a
                // failed refresh.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(null);
                }
            }

            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                super.onResponse(call, response);
                recyclerView.setRefreshing(false);
                if (response.body() == null) {
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(null);
                    }
                    return;
                }
                Gson g = new Gson();
                JSONArray data;
                try {
                    // The Gson body is turned back into text and parsed with org.json, so each
                    // element can be walked and its nested array read separately.
                    data = new JSONArray(response.body().toString());
                    ArrayList<OriginalArticleInfo> originalHeaders = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        OriginalArticleInfo originalArticleInfo = g.fromJson(item.toString(), OriginalArticleInfo.class);
                        // Each group is mapped twice: once for its own fields, and once for its
                        // "articles" array as ArticleInfo[]. A group without that array throws
                        // JSONException and drops to the catch below.
                        originalArticleInfo.setArticleInfos(g.fromJson(item.getJSONArray("articles").toString(), OriginalArticleInfo.ArticleInfo[].class));
                        originalHeaders.add(originalArticleInfo);
                    }
                    // A new layout manager and adapter are set on every successful response, so
                    // the whole list is rebuilt rather than appended to.
                    recyclerView.setLayoutManager(new LinearLayoutManager(BaseOriginalArticleActivity.this));
                    recyclerView.setAdapter(new OriginalRecyclerViewAdapter(originalHeaders));
                    recyclerView.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error clears the adapter, even when a list was shown before.
                    recyclerView.setAdapter(null);
                }
            }
        });
    }

    /**
     * Supplies the URL passed to getOriginalArticles on every load.
     */
    protected abstract String getRequestUrl();
}
