/*
 * Shows the posts from getMyFocusPosts. It falls back to a recommended list from getRecommendFocus
 * when the user is logged out or that feed comes back empty. loadData chooses the request, and the
 * adapter type it sets also controls loadMore: only the posts adapter pages, using its last id. A
 * login listener is registered in initView and removed in onDetach, and it reloads the list on
 * each login change. onDestroy clears the new-interest mark in the message center.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.CircleRecommendFocusAdapter;
import cn.pririrex.www.entities.CirclePostListResult;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleSheetMyfocusFragment extends RecyclerViewBaseFragment implements UserManager.LoginListener {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This registration is paired with removeLoginListener in onDetach, so the listener lives
        // as long as the fragment stays attached.
        UserManager.getInstance().addLoginListener(this);
        Toolbar toolbar = setupToolbar("我的关注", null, 0);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_base_paddingtop;
    }

    @Override
    public void loadData(boolean firstTime) {
        // Guests never request the personal feed, only the recommendations.
        if (!UserManager.getInstance().isLoggedIn()) {
            loadRecommendFocus();
        } else {
            ApiClientManager.getInstance().getCommunityService().getMyFocusPosts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((CirclePostListResult) o);
                        }

                        @Override
                        public void onStart() {
                            // The spinner is shown before the request starts; onCompleted and
                            // onError both hide it again.
                            postRefreshing(true);
                            super.onStart();
                        }

                        @Override
                        public void onCompleted() {
                            postRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            postRefreshing(false);
                            e.printStackTrace();
                        }

                        public void handleResult(CirclePostListResult result) {
                            // A null or empty list falls back to recommendations. A user with an
                            // empty feed therefore sees suggestions, and loadMore then stops
                            // paging because the adapter is no longer a
                            // MyCirclePlanRecyclerViewAdapter.
                            if (result.getList() != null && result.getList().size() > 0) {
                                MyCirclePlanRecyclerViewAdapter adapter = new MyCirclePlanRecyclerViewAdapter(result.getList());
                                adapter.setShowFrom(true);
                                // Each first load replaces the adapter, so any earlier pages are
                                // dropped.
                                recyclerView.setAdapter(adapter);
                            } else {
                                loadRecommendFocus();
                            }
                        }
                    });
        }
    }

    /**
     * Replaces whatever adapter is currently set with the recommendation list. That list has no
     * paging.
     */
    private void loadRecommendFocus() {
        ApiClientManager.getInstance().getCommunityService().getRecommendFocus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleFocusList((List<CircleRecommendFocusInfo>) o);
                    }

                    @Override
                    public void onStart() {
                        postRefreshing(true);
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        postRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        postRefreshing(false);
                        e.printStackTrace();
                    }

                    public void handleFocusList(List<CircleRecommendFocusInfo> result) {
                        recyclerView.setAdapter(new CircleRecommendFocusAdapter(result));
                    }
                });
    }

    @Override
    public void loadMore(boolean loadMore) {
        // Paging only applies to the posts feed. With the recommendation adapter or no adapter
        // set, the spinner is just cleared.
        if (recyclerView.getAdapter() instanceof MyCirclePlanRecyclerViewAdapter) {
            final MyCirclePlanRecyclerViewAdapter adapter = (MyCirclePlanRecyclerViewAdapter) recyclerView.getAdapter();
            // The next page starts after the id of the last item the current adapter holds.
            ApiClientManager.getInstance().getCommunityService().getMyFocusPostsMore(adapter.getLastId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((CirclePostListResult) o);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            postRefreshing(true);
                        }

                        @Override
                        public void onCompleted() {
                            postRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            postRefreshing(false);
                            e.printStackTrace();
                        }

                        public void handleResult(CirclePostListResult result) {
                            // New posts are appended to the existing adapter rather than replacing
                            // it, so the scroll position is kept.
                            adapter.addItems(result.getList());
                        }
                    });
        } else {
            postRefreshing(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UserManager.getInstance().removeLoginListener(this);
    }

    @Override
    public void onLoginChanged(User user) {
        // Reloading on every login change switches the list between the personal feed and the
        // recommendations.
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageCenterManager.getInstance().clearNewInterest();
    }
}
