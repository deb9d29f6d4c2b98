/*
 * Each request goes through subscribe, which runs it on the io scheduler, shows the refresh
 * spinner while it lasts, and on success either installs a new adapter for the first page or
 * appends to the current one. The latest subscription is kept so that onActivityCreated can tell
 * whether a load already started and onDestroyView can cancel it. Subclasses change the source by
 * overriding loadFirstPage and searchPosts, and the adapter by overriding createAdapter.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.CircleChatRecyclerViewAdapter;
import cn.pririrex.www.entities.CirclePostListResult;

import com.app.vipc.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The chat posts of the circle, and the base of the other chat lists (one user's chats, one
 * topic's chats). The first page comes from loadFirstPage, the next ones from searchPosts with the
 * id of the last post shown.
 */
public class CircleChatItemFragment extends RecyclerViewBaseFragment {

    protected SwipeRefreshLayout refreshLayout;
    private Subscription subscription;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Keeps BaseFragment's swipeLayout under a name that subclasses use; it is null if the
        // layout has none.
        refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page loads here unless the host has already asked for it.
        if (subscription == null) {
            loadData(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void loadData(boolean refresh) {
        subscribe(loadFirstPage(refresh), true);
    }

    @Override
    public void loadMore(boolean loadMore) {
        // Paging applies once the first page has set the adapter.
        if (recyclerView.getAdapter() instanceof MyCirclePlanRecyclerViewAdapter) {
            // The current adapter's getLastId is the cursor, so the next page starts after the
            // last post already shown.
            subscribe(searchPosts(((MyCirclePlanRecyclerViewAdapter) recyclerView.getAdapter()).getLastId()), false);
        }
    }

    private void subscribe(Observable<CirclePostListResult> request, final boolean firstPage) {
        subscription = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CirclePostListResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The spinner is switched on when the subscriber starts and off on both
                        // completion and error, so a failed request does not leave it spinning.
                        postRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        postRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        postRefreshing(false);
                        // Errors are only logged, and the list keeps whatever it showed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CirclePostListResult result) {
                        // Paging stops once no posts are left.
                        setLoadMoreEnabled(result.getResidue() > 0);
                        // A first page replaces the whole adapter and drops any appended pages;
                        // later pages are added to the adapter that loadMore found.
                        if (firstPage) {
                            recyclerView.setAdapter(createAdapter(result));
                        } else {
                            ((MyCirclePlanRecyclerViewAdapter) recyclerView.getAdapter()).addItems(result.getList());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a late result from touching recyclerView after the view is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    protected Observable<CirclePostListResult> loadFirstPage(boolean refresh) {
        // The base list ignores refresh and always fetches the first chats page.
        return ApiClientManager.getInstance().getCommunityService().getChats();
    }

    protected Observable<CirclePostListResult> searchPosts(String lastId) {
        return ApiClientManager.getInstance().getCommunityService().getChatsNext(lastId);
    }

    /**
     * The circle's chats show the roof topic above the posts.
     */
    protected MyCirclePlanRecyclerViewAdapter createAdapter(CirclePostListResult result) {
        return new CircleChatRecyclerViewAdapter(result, this);
    }
}
