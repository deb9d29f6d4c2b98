/*
 * Base for list screens. initView inflates the subclass's layout, using data binding when the
 * layout supports it, then finds the RecyclerView. It attaches a vertical layout manager, a
 * divider sized by dividerPadding, and a scroll listener that calls loadMore. Subclasses supply
 * getLayoutId, loadData and loadMore, and swipe refresh reaches loadData(true) through onRefresh
 * and onRefreshRequest. A ScrollToTopEvent on RxBus scrolls the list to the top, and the
 * subscription is dropped in onDestroyView.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.events.RxBus;
import cn.pririrex.www.events.ScrollToTopEvent;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.views.OnRecyclerLoadMoreListener;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import rx.Subscription;

public abstract class RecyclerViewBaseFragment extends BaseFragment {

    protected RecyclerView recyclerView;
    protected HorizontalDividerItemDecoration divider;
    protected ViewDataBinding binding;

    /**
     * Checked together with currentPage on every load-more trigger; subclasses turn it off when a
     * page comes back empty.
     */
    private boolean loadMoreEnabled = true;
    private Subscription scrollSubscription;
    /**
     * Value in dp, read by createItemDecoration during initView, so subclasses must set it before
     * calling super.initView.
     */
    protected double dividerPadding = 8.0;

    /**
     * Not changed here, but onLoadMore requires it above 0, so a value of 0 or less stops paging
     * just as loadMoreEnabled false does.
     */
    protected int currentPage = 1;

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Routes through onRefreshRequest, so overriding that one method also changes what
        // pull-to-refresh does.
        onRefreshRequest(null);
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public void onRefreshRequest(Object obj) {
        loadData(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // DataBindingUtil.inflate returns null for a layout without data binding, and the line
        // below then falls back to plain inflation.
        this.binding = DataBindingUtil.inflate(this.inflater, getLayoutId(),
                this.container, false);
        View view = this.binding == null ? this.inflater.inflate(getLayoutId(),
                this.container, false)
                : this.binding.getRoot();
        setContentView(view);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.divider = createItemDecoration();
        this.recyclerView.addItemDecoration(this.divider);
        this.recyclerView.addOnScrollListener(new OnRecyclerLoadMoreListener() {

            @Override
            public void onLoadMore() {
                if (RecyclerViewBaseFragment.this.loadMoreEnabled && RecyclerViewBaseFragment.this.currentPage > 0) {
                    RecyclerViewBaseFragment.this.loadMore(true);
                }
            }
        });
        // RxBus carries any object, so scrollToTop filters by type and ignores everything except
        // ScrollToTopEvent.
        scrollSubscription = RxBus.getInstance().toObservable().subscribe(o -> scrollToTop(o));
    }

    @Override
    public void onDestroyView() {
        if (scrollSubscription != null) {
            scrollSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void scrollToTop(Object event) {
        if (event instanceof ScrollToTopEvent) {
            ((LinearLayoutManager) this.recyclerView.getLayoutManager()).scrollToPosition(0);
        }
    }

    /**
     * The pull-to-refresh colours; the layout's swipeLayout is already listened to (BaseFragment).
     */
    protected void initRefreshLayout() {
        this.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    protected HorizontalDividerItemDecoration createItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getHostContext()).color(getHostContext().getResources().getColor(R.color.newDivider2)).size(CommonUtils.dpToPx(MyApplication.appContext, this.dividerPadding)).build();
    }

    public boolean isAdapterEmpty() {
        // A missing adapter and an adapter with zero items both count as empty.
        return this.recyclerView.getAdapter() == null || this.recyclerView.getAdapter().getItemCount() == 0;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    public abstract int getLayoutId();

    public abstract void loadData(boolean refresh);

    public abstract void loadMore(boolean fromScroll);

    public void postRefreshing(boolean refreshing) {
        if (this.recyclerView != null) {
            // Does nothing before initView has created the list; otherwise the change is posted to
            // run on the UI thread after pending view work.
            this.recyclerView.post(() -> setRefreshing(refreshing));
        }
    }

    private void setRefreshing(boolean refreshing) {
        this.swipeRefreshLayout.setRefreshing(refreshing);
    }
}
