/*
 * Shows the list of article columns that a user can subscribe to and sends the chosen ones to the
 * user service. Its data does not come from a request: an ArticlesEmptyEvent, received while the
 * fragment is registered on EventBus between onCreate and onDestroy, hands over a
 * SubscribeArticlesInfo, and loadData checks it before building the adapter. After a successful
 * submission it shows the subscribed-articles fragment and posts an ArticlesLoadedEvent carrying
 * the server's reply.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.SubscriptRecyclerViewAdapter;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.events.ArticlesEmptyEvent;
import cn.pririrex.www.events.ArticlesLoadedEvent;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;

public class SubscriptFragment extends RecyclerViewBaseFragment {
    /**
     * Set only by ArticlesEmptyEvent; until then loadData treats the data as missing.
     */
    private SubscribeArticlesInfo subscribeInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.removeItemDecoration(divider);
        swipeRefreshLayout.setEnabled(false);
        setLoadMoreEnabled(false);
        swipeRefreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.White));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the adapter can be replaced right away.
     */
    public void onEventMainThread(ArticlesEmptyEvent articlesEmptyEvent) {
        subscribeInfo = articlesEmptyEvent.getInfo();
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_base_paddingtop;
    }

    @Override
    public void loadData(boolean firstPage) {
        try {
            // Needs a list whose first two entries are RecommendSubTitle groups holding at least 4
            // and at least 6 items. If the info is null or smaller, an error snackbar appears. If
            // there are fewer than two groups or an entry of another type, an exception is thrown
            // and caught below, which shows the snackbar too. Retrying re-checks the same stored
            // info.
            if (subscribeInfo == null || (((SubscribeArticlesInfo.RecommendSubTitle) subscribeInfo.getList().get(0)).getList().size() < 4
                    || ((SubscribeArticlesInfo.RecommendSubTitle) subscribeInfo.getList().get(1)).getList().size() < 6)) {
                CommonUtils.showServerErrorSnackbar(recyclerView, v -> onRetryClick(v));
            } else {
                recyclerView.setAdapter(new SubscriptRecyclerViewAdapter(subscribeInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showServerErrorSnackbar(recyclerView, v -> onReloadClick(v));
        }
    }

    void onRetryClick(View v) {

            loadData(true);
    }

    void onReloadClick(View v) {

            loadData(true);
    }

    @Override
    public void loadMore(boolean firstPage) {

    }

    public void refreshAdapter() {
        // Does nothing until loadData has installed a SubscriptRecyclerViewAdapter.
        if (recyclerView.getAdapter() instanceof SubscriptRecyclerViewAdapter) {
            SubscriptRecyclerViewAdapter adapter = (SubscriptRecyclerViewAdapter) recyclerView.getAdapter();
            adapter.refreshItems();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends {"subscriptions": [{"_id": key, "name": name}, ...]} with one entry per selected key,
     * for example key "k" named "N" becomes {"_id":"k","name":"N"}. An empty selection only shows
     * a snackbar.
     */
    public void submitSubscription() {
        if (recyclerView.getAdapter() instanceof SubscriptRecyclerViewAdapter) {
            SubscriptRecyclerViewAdapter adapter = (SubscriptRecyclerViewAdapter) recyclerView.getAdapter();
            if (adapter.getSelectedItems().size() <= 0) {
                Snackbar.make(recyclerView, "请选择需要订阅的栏目", Snackbar.LENGTH_SHORT).show();
                return;
            }
            JsonObject object = new JsonObject();
            JsonArray array = new JsonArray();
            // The Observable from an in-memory key set emits synchronously, so the array is full
            // before it is added to the body.
            rx.Observable.from(adapter.getSelectedItems().keySet()).subscribe(key -> addSubscriptItem(adapter, array, (String) key));
            object.add("subscriptions", array);
            ApiClientManager.getInstance().getUserService()
                    .postSubscriptions(object)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RefreshSubscriber(this) {

                        @Override
                        public void onNext(Object o) {
                            onSubscribed((SubscribeArticlesInfo) o);
                        }

                        public void onSubscribed(SubscribeArticlesInfo info) {
                            // The result is used only while this fragment is visible. It shows the
                            // fragment with id my_subscript_articles_fragment from the same
                            // manager and broadcasts the returned info to it.
                            if (SubscriptFragment.this.isVisible()) {
                                SubscriptFragment.this.getFragmentManager().beginTransaction().show(SubscriptFragment.this.getFragmentManager().findFragmentById(R.id.my_subscript_articles_fragment)).commit();
                                EventBus.getDefault().post(new ArticlesLoadedEvent(info));
                            }
                        }
                    });

        }
    }

    /**
     * The selected-items map goes from category id to display name; the id is stored as "_id".
     */
    static void addSubscriptItem(SubscriptRecyclerViewAdapter adapter, JsonArray array, String category) {

        String name = (String) adapter.getSelectedItems().get(category);
        JsonObject object = new JsonObject();
        object.addProperty("_id", category);
        object.addProperty("name", name);
        array.add(object);
    }
}
