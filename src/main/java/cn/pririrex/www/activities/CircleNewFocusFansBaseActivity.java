/*
 * Lists one user's fans or followed users in a pull-to-refresh, paged recycler view, with
 * subclasses supplying the user id, list type, title, adapter and empty-state text. initView runs
 * once from onCreate and starts the first load. loadList fetches the first page and replaces the
 * adapter. Reaching the end of the list calls loadMore, which uses the adapter's last user id as
 * the cursor for the next page and appends it. After each response updateLoadMore turns load-more
 * on or off from the page's residue, so loadMore can only run once loadList has installed an
 * adapter.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

import rx.schedulers.Schedulers;

public abstract class CircleNewFocusFansBaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, UltimateRecyclerView.OnLoadMoreListener {
    /**
     * Intent extra key under which the profile page passes the listed user's id; the "other"
     * subclasses read it back in getListUserId.
     */
    public final static String TARGET_UID = "targetUid";
    /**
     * List type strings sent to the community service, chosen by each subclass in getListType.
     */
    protected final static String FANS_TYPE = "fans";
    protected final static String INTERESTS_TYPE = "interests";
    private UltimateRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attention_fans_activity);
        initView();
    }

    public void initView(){
        // The layout manager and load-more must be set up before loadList attaches an adapter.
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.enableLoadmore();
        recyclerView.setDefaultOnRefreshListener(this);
        // Shows the refresh spinner straight away, since the first load starts below without a
        // swipe.
        recyclerView.setRefreshing(true);
        setupToolbar(getTitleText(), null, 0, true, R.id.root);
        loadList();
    }

    // Load the next page, continuing after the last user shown
    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // The id of the last user shown becomes the paging cursor, so this assumes loadList has
        // already installed a non-empty adapter.
        loadMore(((CircleFansFocusBaseAdapter)recyclerView.getAdapter()).getLastUser().get_id());
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads from the first page, replacing the adapter and dropping every
        // appended page.
        loadList();
    }

    public void loadList(){
        final ProgressDialog dlg = ProgressDialog.show(this, "", "请稍后……");
        // Back can dismiss the dialog but a touch outside it cannot; either way the request keeps
        // running.
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        // The request runs on the IO scheduler and its callbacks run on the main thread, where the
        // views can be touched.
        ApiClientManager.getInstance()
                .getCommunityService()
                .getFocusFansList(getListUserId(),getListType())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        showFans((FocusFansInfo) o);
                    }

                    @Override
                    public void onCompleted() {
                        dlg.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dlg.dismiss();
                        recyclerView.setRefreshing(false);
                    }

                    public void showFans(FocusFansInfo info) {
                        // On an empty first page the empty layout is installed and its hint is
                        // filled with the subclass's message. An adapter is still set below, so
                        // later refreshes replace it.
                        if (info.getList().size() == 0) {
                            recyclerView.setEmptyView(R.layout.swipe_refresh_fragment_empty_view);
                            TextView emptyView = (TextView) recyclerView.findViewById(R.id.EmptyHint);
                            emptyView.setText(getEmptyMessage());
                            recyclerView.showEmptyView();
                        }

                        // Each first-page load builds a fresh adapter through the subclass.
                        recyclerView.setAdapter(createAdapter(info.getList()));
                        updateLoadMore(info.getResidue());
                    }
                });
    }

    public void loadMore(String lastId){
        ApiClientManager.getInstance()
                .getCommunityService()
                .getMoreFocusFansList(getListUserId(), lastId, getListType())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        showFans((FocusFansInfo) o);
                    }

                    @Override
                    public void onCompleted() {
                        recyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    public void showFans(FocusFansInfo info) {
                        ((CircleFansFocusBaseAdapter)recyclerView.getAdapter()).addUsers(info.getList());
                        CircleNewFocusFansBaseActivity.this.updateLoadMore(info.getResidue());
                    }
                });
    }

    public void updateLoadMore(int residue){
        // A residue of 0 turns load-more off, but only once an adapter exists. Any other value,
        // for example 15, turns it back on and registers this activity as the listener again.
        if (residue == 0) {
            if (recyclerView.getAdapter() != null) {
                recyclerView.disableLoadmore();
            }
        } else {
            recyclerView.enableLoadmore();
            recyclerView.setOnLoadMoreListener(this);
        }
    }

    public abstract CircleFansFocusBaseAdapter createAdapter(List<FocusFansInfo.UserInfo> userList);
    public abstract String getListType();
    public abstract String getTitleText();
    public abstract String getListUserId();
    public abstract String getEmptyMessage();
}
