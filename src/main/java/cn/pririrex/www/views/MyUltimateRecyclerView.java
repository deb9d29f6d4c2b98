/*
 * Loads paged data into an UltimateRecyclerView through a PagedDataListener. setupRefresh wires
 * pull-down to loadFirstPage and end-of-list scrolling to the next page, and loadPage runs one
 * request at a time. The page, loading and hasMore fields are the state both paths share. loading
 * blocks overlapping scroll-triggered loads, and hasMore, false until a page succeeds, keeps
 * scrolling from paging before then. setPagedDataListener must come before any load.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import cn.pririrex.www.utils.ResponseCallback;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A paged list: pulling down reloads the first page, reaching the last row loads the next one
 * while the listener says there are more. The listener makes the requests and binds the replies.
 */
public class MyUltimateRecyclerView extends UltimateRecyclerView {

    /**
     * Page size sent with every next-page request; the first-page request takes no size.
     */
    private static final int PAGE_SIZE = 20;

    public interface PagedDataListener<T> {
        Call<T> requestFirstPage();

        Call<T> requestNextPage(int lastPage, int pageSize);

        void bindResponse(Response<T> response, boolean first);

        boolean hasMorePages(Response<T> response);
    }

    private PagedDataListener listener;
    /**
     * Number of the last page loaded successfully: 1 after a first page, then one more for each
     * next page.
     */
    private int page;
    private boolean loading;
    private boolean hasMore;

    public MyUltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setPagedDataListener(PagedDataListener listener) {
        this.listener = listener;
    }

    /**
     * A blank gap of size pixels between the rows.
     */
    public void setDividerSize(int size) {
        addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.TRANSPARENT).size(size).build());
    }

    public void setupRefresh() {
        setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires when the last adapter row is visible, e.g. with 20 items when
                // findLastVisibleItemPosition returns 19. The loading flag keeps repeated scroll
                // events from starting a second request.
                if (hasMore && !loading && manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
                    loadPage(false);
                }
            }
        });
    }

    public void loadFirstPage() {
        loadPage(true);
    }

    @SuppressWarnings("unchecked")
    private void loadPage(final boolean first) {
        loading = true;
        // The next-page request gets the last loaded page, not the one to fetch, e.g. 2 when pages
        // 1 and 2 are shown.
        Call call = first ? listener.requestFirstPage() : listener.requestNextPage(page, PAGE_SIZE);
        call.enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Response response) {
                // page moves only on success, so after a failed next page, the next scroll asks
                // again with the same number.
                page = first ? 1 : page + 1;
                listener.bindResponse(response, first);
                hasMore = listener.hasMorePages(response);
                // Every outcome ends in finish, which clears loading and the refresh spinner so
                // that another load can start.
                finish();
            }

            @Override
            protected void onError(Response response) {
                finish();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                super.onFailure(call, t);
                finish();
            }
        });
    }

    private void finish() {
        loading = false;
        setRefreshing(false);
    }
}
