/*
 * Shows one user's chat posts, identified by the "uid" argument, by giving the parent's paging
 * hooks user-specific requests: loadFirstPage fetches the first page and searchPosts fetches later
 * pages after the last loaded id. createAdapter builds the list adapter and passes the "delete"
 * argument through. Pull-to-refresh is turned off. Instead, a bus subscription loads data when a
 * CircleEvent of type 1 arrives while no adapter is set, and onDestroyView releases that
 * subscription.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import app.net.ApiClientManager;
import cn.pririrex.www.entities.CirclePostListResult;
import cn.pririrex.www.events.CircleEvent;
import cn.pririrex.www.events.RxBus;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class CircleSheetChatFragment extends CircleChatItemFragment {

    private Subscription busSubscription;

    /**
     * uid and delete go into the arguments Bundle, so getUid and createAdapter can read them back
     * later.
     */
    public static CircleChatItemFragment newInstance(String uid, boolean delete) {
        CircleSheetChatFragment circleChatItemFragment = new CircleSheetChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putBoolean("delete", delete);
        circleChatItemFragment.setArguments(bundle);
        return circleChatItemFragment;
    }

    private String getUid() {
        return getArguments().getString("uid");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The spinner is cleared here because this fragment does not load on its own at start;
        // loading waits for the bus event.
        refreshLayout.setRefreshing(false);
        // Any earlier subscription is dropped first, so a repeated initView does not leave two
        // listeners that both react to the event.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        busSubscription = RxBus.getInstance().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object aVoid) {
                if (aVoid instanceof CircleEvent) {
                    if (((CircleEvent) aVoid).getType() == 1) {
                        // Loading only when no adapter exists means later type-1 events do not
                        // reload a list that is already shown.
                        if (recyclerView.getAdapter() == null) {
                            loadData(true);
                        }
                    }
                }
            }
        });
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        if (busSubscription != null) {
            // Nulling the field after unsubscribing lets the next initView create a fresh
            // subscription without touching a dead one.
            busSubscription.unsubscribe();
            busSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    protected Observable<CirclePostListResult> loadFirstPage(boolean refresh) {
        return ApiClientManager.getInstance().getCommunityService().getUserChats(getUid());
    }

    @Override
    protected Observable<CirclePostListResult> searchPosts(String lastId) {
        return ApiClientManager.getInstance().getCommunityService().getUserChatsMore(getUid(), lastId);
    }

    @Override
    protected MyCirclePlanRecyclerViewAdapter createAdapter(CirclePostListResult result) {
        // The delete flag defaults to false when the argument is missing.
        final MyCirclePlanRecyclerViewAdapter adapter = new MyCirclePlanRecyclerViewAdapter(result.getList(), true, false, getArguments().getBoolean("delete", false), false);
        adapter.setShowFrom(true);
        return adapter;
    }
}
