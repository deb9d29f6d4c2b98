/*
 * Abstract base for live match lists of type T, loaded through RecyclerViewLoadingManager. When
 * getRefreshInterval() is positive (30000 ms by default), it refreshes at once, re-fetches on a
 * repeating Handler timer, and shows a floating refresh button once the list scrolls past its
 * first item. A non-positive interval skips all of that. Filters come from FilterChangeEvent or,
 * when none are set, are rebuilt from cached JSON for the filter screen. EventBus is registered in
 * onCreate and unregistered in onDestroy.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.pririrex.www.functions.liveroom.MatchFilterActivity;
import cn.pririrex.www.entities.BasketballLiveInfo;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.events.FilterChangeEvent;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.FragmentMatchLiveLayoutBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public abstract class MatchLiveFragment<T extends MatchLiveBaseInfo> extends Fragment implements RecyclerViewLoadingManager.ListDataSource<List<T>> {

    protected UltimateRecyclerView recyclerView;
    protected RecyclerViewLoadingManager loadingManager;
    /**
     * Null until a FilterChangeEvent arrives; openFilterPage then passes these filters on instead
     * of rebuilding them from the cache.
     */
    protected HashMap<String, MatchFilterEntity> matchFilters;
    private Handler refreshHandler;

    private Runnable refreshRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMatchLiveLayoutBinding fragmentMatchLiveLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_live_layout, container, false);
        View view = fragmentMatchLiveLayoutBinding.getRoot();
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.RecyclerView);
        loadingManager = new RecyclerViewLoadingManager(this, recyclerView, getActivity());

        recyclerView.showFloatingButtonView(); // UltimateRecyclerView 0.3.11 inflates the custom floating view on demand
        // Starts hidden; the scroll listener shows it only after the first item leaves the screen.
        recyclerView.displayCustomFloatingActionView(false);
        // With a non-positive interval there is no initial refresh, no timer and no
        // floating-button handling; only the refreshing indicator below is still posted.
        if(getRefreshInterval() > 0){
            loadingManager.refresh(RecyclerViewLoadingManager.RequestType.GET);

            // This removal must come before refreshHandler is replaced, or the old runnable could
            // not be reached to cancel.
            if (refreshHandler != null && refreshRunnable != null) {
                refreshHandler.removeCallbacks(refreshRunnable);
            }
            refreshHandler = new Handler();
            // Reposts itself after each fetch. It is removed in onDestroy or when the view is
            // recreated, so it keeps running while the fragment is stopped but not destroyed.
            refreshRunnable = new Runnable() {
                @Override
                public void run() {

                    onRefreshStarted();
                    // Reposts after each fetch, so with 30000 ms fetches run at 30 s, 60 s, 90 s
                    // and so on.
                    refreshHandler.postDelayed(this, getRefreshInterval());
                    Log.i("MatchLive","refresh");
                }
            };
            refreshHandler.postDelayed(refreshRunnable,getRefreshInterval());
            // 列表滚动离开顶部时显示浮动刷新按钮
            RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Assumes the inner list uses a LinearLayoutManager; a first visible position
                    // above 0 means row 0 has scrolled off.
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) MatchLiveFragment.this.recyclerView.mRecyclerView.getLayoutManager());
                    if (layoutManager.findFirstVisibleItemPosition() > 0) {
                        MatchLiveFragment.this.recyclerView.displayCustomFloatingActionView(true);
                    } else {
                        MatchLiveFragment.this.recyclerView.displayCustomFloatingActionView(false);
                    }
                }
            };
            recyclerView.mRecyclerView.addOnScrollListener(mOnScrollListener);

            recyclerView.getCustomFloatingActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spin restarts without limit, and the tap also triggers an immediate
                    // fetch.
                    Animation rotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);
                    rotateAnim.setRepeatMode(Animation.RESTART);
                    rotateAnim.setRepeatCount(Animation.INFINITE);

                    MatchLiveFragment.this.recyclerView.getCustomFloatingActionView().startAnimation(rotateAnim);
                    onRefreshStarted();
                }
            });
        }
        // Posted so the refreshing indicator is set after the view is attached.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(true);
            }
        });
        return view;
    }

    @Override
    public boolean hasNextPage() {
        return false;
    }

    @Override
    public String buildUrl(String url) {
        return null;
    }


    @Override
    public boolean isIncremental() {
        // Marks the data source as incremental, unlike MainBaseFragment.
        return true;
    }

    @Override
    public String buildPageUrl(int pageIndex, int pageSize) {
        return null;
    }


    @Override
    public void onRefreshStarted() {
        loadingManager.fetch(RecyclerViewLoadingManager.RequestType.GET);

    }

    /**
     * Builds a league-name map for MatchFilterActivity. Without stored filters it parses the
     * cached list under getCacheKey() as BasketballLiveInfo and keys each game by its league, so
     * leagues A, A, B give two entries. A null parse result leaves the map empty.
     */
    public void openFilterPage() {

        HashMap<String, MatchFilterEntity> matchList = new HashMap<>();
        if (matchFilters == null) {
            String jsonString = PrefsUtils.getString(getActivity().getApplicationContext(), getCacheKey());
            Gson gson = new Gson();
            Type type = new TypeToken<List<BasketballLiveInfo>>() {
            }.getType();
            List<BasketballLiveInfo> games = gson.fromJson(jsonString, type);
            if (games != null) {
                for (BasketballLiveInfo game : games) {
                    String matchName = game.getLeague();
                    matchList.put(matchName, new MatchFilterEntity(matchName, matchName));
                }
            }
        } else {
            matchList = matchFilters;
        }


        Bundle bundle = new Bundle();
        bundle.putSerializable("matchList", matchList);
        // isSoccer is true only for the SoccerLiveEndFragment and SoccerRecommendFragment
        // subclasses.
        bundle.putBoolean("isSoccer", this instanceof SoccerLiveEndFragment || this instanceof SoccerRecommendFragment);

        Intent intent = new Intent(getActivity(), MatchFilterActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(FilterChangeEvent event) {
        // Stores the chosen filters and re-fetches at once, without waiting for the timer.
        matchFilters = event.getMatchFilters();
        onRefreshStarted();
    }

    @Override
    public void onDestroy() {
        // Stops the timer so no more fetches are posted once the fragment is destroyed.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 30000 ms; subclasses return a value of 0 or less to turn off auto-refresh and the floating
     * button.
     */
    public int getRefreshInterval() {
        return 30000;
    }

    public void scrollToTop(){
        // Jumps to the first row without animation, and only when the view exists.
        if(recyclerView != null && recyclerView.mRecyclerView != null && recyclerView.getLayoutManager() != null){
            recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }
}
