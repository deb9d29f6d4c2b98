/*
 * Shows the paged article list of one column, using IndustryArticlesActivity for loading and the
 * recycler view and supplying the URLs and response handling. The column comes from the
 * "OriginalArticleInfo" serializable extra. Its id builds the first-page URL, and together with
 * the id of the last shown article it builds the next-page URL. handleResponse creates the adapter
 * and header for the first page and appends for later pages. Load-more stays on while the response
 * reports items remaining.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.IndustryArticleAdapter;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.OriginalArticleInfo;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.entities.RecommendSection;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PictureColumnActivity extends IndustryArticlesActivity {
    private OriginalArticleInfo articleInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that articleInfo already exists if the base class builds a
        // URL during its own onCreate.
        articleInfo = (OriginalArticleInfo) getIntent().getExtras().getSerializable("OriginalArticleInfo");
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(articleInfo.getPart());
        MobclickAgent.onEvent(PictureColumnActivity.this, "onColumnClicked");
    }

    @Override
    protected String getFirstPageUrl() {
        // e.g. a column id "42" gives MAIN_SERVER + "part/42/articles/first".
        return ApiConstants.MAIN_SERVER + "part/" + articleInfo.get_id() + "/articles/first";
    }

    @Override
    protected String getNextPageUrl(RecommendInfo last) {
        return ApiConstants.MAIN_SERVER + "part/" + articleInfo.get_id() + "/articles/next/" + last.get_id();
    }

    @Override
    protected void handleResponse(String response, boolean isFirst) {
        RecommendSection rs = gson.fromJson(response, RecommendSection.class);
        // A missing or empty list leaves the screen as it is and skips the load-more update below.
        if (rs.getList() == null || rs.getList().size() == 0) return;
        ArrayList<RecommendInfo> recommendInfos = new ArrayList<>();
        for (RecommendInfo recommendInfo : rs.getList()) {
            recommendInfos.add(recommendInfo);
        }
        if (isFirst) {
            IndustryArticleAdapter adapter = new IndustryArticleAdapter(this, recommendInfos);
            recyclerView.setAdapter(adapter);
            adapter.setCustomLoadMoreView(getLayoutInflater().inflate(R.layout.bottom_progress_bar, null));
            recyclerView.setParallaxHeader(getLayoutInflater().inflate(R.layout.view_original_more_header, recyclerView.mRecyclerView, false));
            adapter.setHeaderInfo(rs);
        } else {
            IndustryArticleAdapter adapter = (IndustryArticleAdapter) recyclerView.getAdapter();
            adapter.addArticles(recommendInfos);
        }
        // A positive residue means more articles exist; the listener is installed again after
        // every page that reports more.
        if (rs.getResidue() > 0) {
            recyclerView.enableLoadmore();
            recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                @Override
                public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                    // The article at maxLastVisiblePosition - 2 gives the id the next page
                    // continues from; e.g. a last visible position of 12 uses article 10.
                    loadNextPage(((IndustryArticleAdapter) recyclerView.getAdapter()).getArticle(maxLastVisiblePosition - 2));
                }
            });
        } else {
            recyclerView.disableLoadmore();
        }
    }
}
