/*
 * Base screen for a sport news detail list; subclasses supply the toolbar color and sport type. It
 * reads a news id from the launching intent and uses it for the first page and every later page.
 * As the list scrolls, the toolbar background fades in, and the title appears only at full
 * opacity. A refresh resets the scroll tracking so the fade starts over from the top.
 */
package cn.pririrex.www.functions.home.sportsnews;

import app.net.ApiClientManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.home.NewsDetailResponse;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class SportNewsDetailBaseActivity extends SwipeRefreshActivity {

    private String newsId = "";
    private View toolbarView;

    /**
     * Tracks the accumulated vertical scroll and the alpha derived from it; the alpha never
     * exceeds 255, and both values are reset on refresh.
     */
    private int scrollY = 0;
    private int toolbarAlpha = 0;

    @Override protected int getLayoutId() {
        return R.layout.activity_columns_detail;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent it = getIntent();
        // Requires an "id" extra, which serves both the first-page request and the load-more
        // request.
        newsId = it.getExtras().getString("id");

        toolbarView = findViewById(R.id.toolbarRoot);
        toolbarView.setBackgroundColor(getResources().getColor(getToolbarColor()));
        setupToolbar("", null, 0, true, R.id.root);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: scrolling 100 then 200 pixels gives scrollY 300, so alpha goes from 100
                // to the 255 cap. Scrolling back 100 brings scrollY to 200, which takes the first
                // branch and sets alpha to 200.
                scrollY += dy;
                // 按滚动距离渐变标题栏背景透明度，完全不透明时显示标题

                if (toolbarAlpha <= 255 && scrollY <= 255) {
                    toolbarAlpha = scrollY;
                } else  if (toolbarAlpha < 255 && scrollY > 255){
                    toolbarAlpha = 255;
                } else  if (toolbarAlpha > 255 && scrollY < 255){
                    toolbarAlpha = scrollY;
                }

                toolbarView.getBackground().setAlpha(toolbarAlpha);

                // Visibility is changed only when it differs from the target, so repeated scroll
                // events do not reset it each time.
                if (toolbarAlpha == 255) {
                    if (titleView.getVisibility() == View.GONE) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (titleView.getVisibility() == View.VISIBLE) {
                        titleView.setVisibility(View.GONE);
                    }
                }


            }
        });

    }

    @Override public BaseMultiItemQuickAdapter createAdapter() {
        return newDetailAdapter();
    }

    public SportNewsDetailActivityAdapter newDetailAdapter() {
        List<MultiItemEntity> originsData = new ArrayList<>();
        return new SportNewsDetailActivityAdapter(originsData, getSportType());
    }

    protected abstract int getToolbarColor();

    public abstract int getSportType();

    @Override public Call<NewsDetailResponse> createRefreshCall() {
        return ApiClientManager.getInstance().getCmsService().getSportNewsDetail(newsId);
    }

    @Override public Call<NewsDetailResponse> createLoadMoreCall() {
        // Requests the page that follows the last NewsItem2 currently in the adapter.
        return ApiClientManager.getInstance().getCmsService()
            .getMoreSportNewsDetail(newsId, ((SportNewsDetailActivityAdapter) adapter).getLastNewsId());
    }

    @Override public void onDataLoaded(Response response, boolean isRefresh) {
        // Resetting scrollY and alpha together with the scroll to top keeps the fade in step with
        // the list's new position; the title is taken from the response's category name.
        if (isRefresh) {
            scrollY = 0;
            toolbarAlpha = 0;
            recyclerView.scrollToPosition(0);
            toolbarView.getBackground().setAlpha(0);
            ((SportNewsDetailActivityAdapter) adapter).addData(
                ((NewsDetailResponse) response.body()).getItemList());

            titleView.setText(((NewsDetailResponse) response.body()).getCategory().getName());

        } else {
            ((SportNewsDetailActivityAdapter) adapter).addData(
                ((NewsDetailResponse) response.body()).getNextList());
        }
    }

    @Override public boolean hasNextPage(Response response) {
        // A null response means no next page; otherwise more pages exist while residue is
        // positive.
        return response != null && ((NewsDetailResponse) response.body()).getResidue() > 0;
    }

    @Override public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplicationContext());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Restores the toolbar background to the theme color resource after its alpha was altered
        // during scrolling.
        toolbarView.setBackgroundResource(R.color.NewRedTheme);
    }

}
