/*
 * Shows the user's subscribed articles in a list. The first page is loaded from the user service
 * when the view is set up, and further pages are requested by last article id when the base
 * class's scroll listener calls loadMore. Results are handled on the Android main thread through
 * RefreshSubscriber. An empty first result posts ArticlesEmptyEvent and hides this fragment, while
 * an ArticlesLoadedEvent from the EventBus replaces the list wholesale. The toolbar title switches
 * between two fixed strings as the fragment is hidden or shown.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.MySubscriptArticlesRecyclerViewAdapter;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.events.ArticlesEmptyEvent;
import cn.pririrex.www.events.ArticlesLoadedEvent;

import com.app.vipc.R;


public class MySubscriptArticlesFragment extends RecyclerViewBaseFragment {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before super.initView, because the base class builds its divider from this
        // value there; 0.6 dp gives a thinner line than the base default of 8.0.
        dividerPadding = 0.6;
        super.initView(savedInstanceState);
        initRefreshLayout();
        // The refresh flag is not read by this loadData; every call fetches the first page again.
        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lives from onCreate to onDestroy, longer than the view, so
        // onEventMainThread checks recyclerView before touching it.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_base_paddingtop;
    }

    @Override
    public void loadData(boolean refresh) {
        // observeOn moves onNext to the main thread, which the adapter and fragment-manager calls
        // below need.
        ApiClientManager.getInstance().getUserService().getSubscribeArticles()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RefreshSubscriber(this) {
                    @Override
                    public void onNext(Object o) {
                        showArticles((SubscribeArticlesInfo) o);
                    }

                    public void showArticles(SubscribeArticlesInfo info) {
                        // A null or empty list announces the empty state and hides this fragment.
                        // The hide is committed with state loss allowed so it cannot throw after
                        // the activity saved its state. Clearing the adapter also stops paging,
                        // since loadMore needs the article adapter.
                        if (info.getArticles() == null || info.getArticles().isEmpty()) {
                            de.greenrobot.event.EventBus.getDefault().post(new ArticlesEmptyEvent(info));
                            getFragmentManager().beginTransaction().hide(MySubscriptArticlesFragment.this).commitAllowingStateLoss();
                            recyclerView.setAdapter(null);
                            return;
                        }
                        recyclerView.setAdapter(new MySubscriptArticlesRecyclerViewAdapter(info.getArticles(), info.getCount()));
                        // Re-enabled here because an earlier paging run may have turned load-more
                        // off on reaching the end.
                        setLoadMoreEnabled(true);
                    }
                });
    }

    /**
     * The null check skips events that arrive before initView has created the list.
     */
    public void onEventMainThread(ArticlesLoadedEvent event) {
        if (this.recyclerView != null) {
            this.recyclerView.post(() -> updateArticles(event));
        }
    }

    private void updateArticles(ArticlesLoadedEvent event) {
        // Both spinner calls are posted to the list's queue, so they run after the synchronous
        // adapter swap, in call order.
        postRefreshing(true);
        SubscribeArticlesInfo info = event.getInfo();
        recyclerView.setAdapter(new MySubscriptArticlesRecyclerViewAdapter(info.getArticles(), info.getCount()));
        postRefreshing(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // The hidden and shown states each set their own fixed toolbar title.
            getToolbar().setTitle("\u8ba2\u9605\u680f\u76ee");
        } else {
            getToolbar().setTitle("\u6211\u7684\u8ba2\u9605");
        }
    }

    @Override
    public void loadMore(boolean more) {
        // Paging starts only when the current adapter is the article adapter, because its last
        // article id is the cursor for the next page; after an empty first load the adapter is
        // null and nothing is requested.
        if (recyclerView.getAdapter() instanceof MySubscriptArticlesRecyclerViewAdapter) {
            final MySubscriptArticlesRecyclerViewAdapter adapter = (MySubscriptArticlesRecyclerViewAdapter) recyclerView.getAdapter();
            ApiClientManager.getInstance().getUserService().getMoreSubscribeArticles(adapter.getLastArticleId())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RefreshSubscriber(this) {
                        @Override
                        public void onNext(Object o) {
                            appendArticles((SubscribeArticlesInfo) o);
                        }

                        public void appendArticles(SubscribeArticlesInfo info) {
                            if (info.getArticles() == null || info.getArticles().isEmpty()) {
                                // An empty page shows a short message and turns load-more off
                                // until the next loadData turns it back on.
                                Snackbar.make(recyclerView, "\u6ca1\u6709\u66f4\u591a\u4e86", 0).show();
                                setLoadMoreEnabled(false);
                            } else {
                                adapter.addArticles(info.getArticles());
                            }
                        }
                    });
        }
    }
}
