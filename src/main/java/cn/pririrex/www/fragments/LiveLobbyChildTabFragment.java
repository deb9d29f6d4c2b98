/*
 * Shows one tab of live matches as a day-grouped RecyclerView with sticky day headers, a "back"
 * button that returns to the adapter's focus row, paging in both directions, league and 竞彩
 * filtering, and in-place score updates. Loading is lazy: initView or setUserVisibleHint calls
 * loadData(Bundle) once the tab is visible, which wires up listeners and calls loadData(true);
 * that fetches the "today" page and the pinned items, then bindPage builds a fresh adapter.
 * onRefresh prepends earlier pages through prevCursor, and loadMore appends later ones through
 * nextCursor. Every page's unfiltered rows go into allItems, and filterItems decides which of them
 * the adapter shows. A FilterChangeEvent from the filter screen re-runs filterItems over allItems,
 * and updateScores patches both the adapter and allItems.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.LiveDayMatches;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LobbyItem;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.PagedMatchList;
import cn.pririrex.www.entities.home.HomeListResponse;
import cn.pririrex.www.events.FilterChangeEvent;
import cn.pririrex.www.events.LiveMatchEvent;
import cn.pririrex.www.functions.liveroom.MatchFilterActivity;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;
import com.app.vipc.R;
import com.app.vipc.databinding.FragmentRecyclerViewFloatActionBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.FlexibleDividerDecoration;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.oubowu.stickyitemdecoration.StickyItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Plugs into the base fragment's hooks (initView, loadData(boolean), loadMore, onRefresh,
 * createItemDecoration). Row view types used here: 1 match, 5 match of type "other", 2 day header,
 * 3 end footer, 4 separator placed before pinned items, 6 "暂无赛事信息" placeholder.
 */
public class LiveLobbyChildTabFragment extends RecyclerViewBaseFragment {
    /**
     * A null prevCursor makes onRefresh only stop the spinner; a null nextCursor makes
     * updateLoadState add the end footer and disable load-more.
     */
    private String nextCursor, prevCursor;
    /**
     * Read from the "tag" argument in loadData(Bundle). "bookmark" selects the bookmark endpoints
     * and any other value is passed to the tab endpoints; it is also part of the key
     * buildActionFrom returns.
     */
    private String tag;

    /**
     * Every row this tab has built, unfiltered; re-filtering starts from it.
     */
    private List<LobbyItem<LiveMatchInfo>> allItems = new ArrayList<>();
    /**
     * The base binding cast to this layout's binding type; assigned in loadData(Bundle) and used
     * for the back button and the sticky header text.
     */
    private FragmentRecyclerViewFloatActionBinding binding2;
    /**
     * Fragment-level manager used by smoothScrollToItem and by the listener's pending-scroll step;
     * the listener's own field of the same name is separate.
     */
    private LinearLayoutManager layoutManager;
    private int stickyPosition;

    /**
     * Keyed by league id as a string. buildItems fills it, a FilterChangeEvent replaces it with
     * the filter screen's map, and loadData(boolean) clears it.
     */
    private HashMap<String, MatchFilterEntity> leagueFilters = new HashMap<>();

    /**
     * Saved state held back by initView while the tab is hidden, and passed on by loadIfShown.
     */
    private Bundle pendingArguments;
    /**
     * Set by loadData(Bundle) and cleared in onDestroyView, so a recreated view loads again
     * instead of staying empty.
     */
    private boolean loaded = false;
    /**
     * Set when smoothScrollToItem targets a row below the visible range; the scroll listener then
     * finishes the scroll at scrollTargetPosition once scrolling goes idle.
     */
    private boolean pendingScroll = false;
    private int scrollTargetPosition = 0;
    /**
     * While true, leagues first seen by buildItems are added deselected, so they stay hidden under
     * an active filter.
     */
    private boolean hasUnselectedLeague = false;
    /**
     * True when the filter event's jingcai flag is "1"; filterItems then keeps only matches with a
     * non-empty jingcai id.
     */
    private boolean jingcaiOnly = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than the view's, so both
        // onEventMainThread handlers can also run while the view is gone; EventBus delivers them
        // on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected HorizontalDividerItemDecoration createItemDecoration() {
        // Hides the divider under rows of view type 4. Any exception, or a missing adapter, falls
        // back to drawing the divider.
        return new HorizontalDividerItemDecoration.Builder(getHostContext()).visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
            @Override
            public boolean shouldHideDivider(int position, RecyclerView parent) {
                try {
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    if (adapter == null) {
                        return false;
                    }
                    return adapter.getItemViewType(position) == 4;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }).color(getHostContext().getResources().getColor(R.color.newDivider2))
                .size(CommonUtils.dpToPx(MyApplication.appContext, dividerPadding)).build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    /**
     * On the bookmark tab, marks are refreshed only for matches tagged "bookmark", and the whole
     * list is then reloaded so that added or removed bookmarks appear. Other tabs just refresh the
     * marks in place. Events that arrive before any adapter is set are ignored.
     */
    public void onEventMainThread(LiveMatchEvent event) {
        LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        if (adapter == null) return;
        switch (tag) {
            case "bookmark":
                if (event.getMatchInfo().getTabTag() != null && event.getMatchInfo().getTabTag().equalsIgnoreCase("bookmark")) {
                    adapter.refreshMarks(event.getMatchInfo());
                }
                loadData(true);
                break;
            default:
                adapter.refreshMarks(event.getMatchInfo());
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before super.initView; createItemDecoration reads it as the divider thickness in dp.
        dividerPadding = 0.6;
        super.initView(savedInstanceState);
        // Loads lazily, only when the tab is visible and not yet loaded. Otherwise the state is
        // kept for loadIfShown to use later.
        if (getUserVisibleHint() && !loaded) {
            loadData(savedInstanceState);
        } else {
            pendingArguments = savedInstanceState;
        }
    }

    /**
     * Tag must be read before loadData(true), because fetchPage switches on it. The network
     * callbacks that later use binding2 and layoutManager run asynchronously, after the rest of
     * this method has assigned them.
     */
    protected void loadData(Bundle savedInstanceState) {
        loaded = true;
        postRefreshing(true);
        tag = getArguments().getString("tag", "");
        loadData(true);
        recyclerView.addOnScrollListener(new LobbyScrollListener());
        binding2 = (FragmentRecyclerViewFloatActionBinding) binding;
        // Debounced so that rapid taps don't queue several scrolls.
        CommonUtils.setDebouncedClickListener(binding2.backText, v -> scrollToTop(v));
        // Called by the sticky container with the adapter position whose header is pinned; the
        // header text is rebuilt from that row.
        binding2.stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int itemPosition) {
                updateStickyHeader(itemPosition);
                stickyPosition = itemPosition;
            }
        });
        // 2 is the view type that buildItems gives day-header rows, so those rows are the ones
        // that stick.
        StickyItemDecoration mDecoration = new StickyItemDecoration(binding2.stickyHeadContainer, 2);
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addItemDecoration(mDecoration);
    }

    /**
     * Scrolls to the adapter's focus row, offset by the floating header's height so that row isn't
     * hidden under it, then hides the back button. Does nothing while the list is empty.
     */
    private void scrollToTop(Object obj) {
        LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(adapter.getFocusIndex(), binding2.headerText.getHeight());
            binding2.backText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_float_action;
    }

    /**
     * Forces a full rebind; does nothing before the first adapter is set.
     */
    public void notifyAdapterChanged() {
        if (recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Direction is "next" or "prev"; loadData(boolean) passes the cursor "today" for the first
     * page. Results are delivered on the main thread so subscribers can touch views.
     */
    private Observable<PagedMatchList> fetchPage(String cursor, String direction) {
        Observable<PagedMatchList> page;
        switch (tag) {
            case "bookmark":
                page = ApiClientManager.getInstance().getLiveApiService().getBookmarkMatches(cursor, direction)
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            default:
                page = ApiClientManager.getInstance().getLiveApiService().getTabMatches(tag, cursor, direction)
                        .observeOn(AndroidSchedulers.mainThread());
                break;
        }
        return page;
    }

    /**
     * Uncursored live-match feed for this tab, used only by updateScores.
     */
    private Observable<PagedMatchList> fetchAll() {
        Observable<PagedMatchList> page;
        switch (tag) {
            case "bookmark":
                page = ApiClientManager.getInstance().getLiveApiService().getBookmarkLiveMatches()
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            default:
                page = ApiClientManager.getInstance().getLiveApiService().getTabLiveMatches(tag)
                        .observeOn(AndroidSchedulers.mainThread());
                break;
        }
        return page;
    }

    /**
     * Pull-down loads the page before the earliest one shown. The next prevCursor is the page's
     * prev, or its next when prev is null. The page's day list is reversed in place before rows
     * are built. The unfiltered rows go to the front of allItems and the filtered ones to the
     * front of the adapter, keeping both in the same order.
     */
    @Override
    public void onRefresh() {
        if (prevCursor == null) {
            postRefreshing(false);
        } else {
            fetchPage(prevCursor, "prev").observeOn(AndroidSchedulers.mainThread()).subscribe(new cn.pririrex.www.utils.SimpleSubscriber() {
                @Override
                public void onNext(Object t) {
                    PagedMatchList pageData = (PagedMatchList) t;
                    prevCursor = pageData.getPrev() != null ? pageData.getPrev() : pageData.getNext();
                    Collections.reverse(pageData.getItems());
                    List<LobbyItem<LiveMatchInfo>> items = buildItems(pageData);
                    allItems.addAll(0, items);
                    LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
                    adapter.prependMatches(filterItems(items));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    postRefreshing(false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    postRefreshing(false);
                }
            });
        }
    }

    /**
     * Clears the filter state, so a reload starts unfiltered and buildItems rebuilds every league
     * as selected; the refresh flag is not read. The pinned-items request is nested inside onNext,
     * and bindPage runs on its success, error and failure alike. On error or failure it gets null,
     * so the page still shows without pinned items.
     */
    @Override
    public void loadData(boolean refresh) {
        leagueFilters.clear();
        jingcaiOnly = false;
        hasUnselectedLeague = false;
        fetchPage("today", "next").subscribe(new cn.pririrex.www.utils.SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                final PagedMatchList page = (PagedMatchList) o;
                ApiClientManager.getInstance().getLiveSubService()
                        .getPinnedItems(tag)
                        .enqueue(new ResponseCallback<HomeListResponse>() {
                            @Override
                            protected void onSuccess(Response<HomeListResponse> response) {
                                bindPage(page, response.body().getItemList());
                            }

                            @Override
                            protected void onError(Response<HomeListResponse> response) {
                                bindPage(page, null);
                            }

                            @Override
                            public void onFailure(Call<HomeListResponse> call, Throwable t1) {
                                bindPage(page, null);
                            }
                        });
            }

            @Override
            public void onStart() {
                super.onStart();
                postRefreshing(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                postRefreshing(false);
                // Reports device info along with the failure, after the spinner is stopped.
                CommonUtils.reportDeviceInfo(getHostContext());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                postRefreshing(false);
            }
        });
    }

    /**
     * Replaces the adapter entirely rather than updating it, so rows from earlier pages are
     * dropped and both cursors restart from this page.
     */
    private void bindPage(PagedMatchList pageData, List<MultiItemEntity> sticky) {
        prevCursor = pageData.getPrev();
        nextCursor = pageData.getNext();
        List<LobbyItem<LiveMatchInfo>> items = buildItems(pageData);
        LiveLobbyTabAdapter adapter = new LiveLobbyTabAdapter(items);
        recyclerView.setAdapter(adapter);
        // With pinned items, a type 4 row is inserted at the adapter's focus index, where
        // createItemDecoration also hides the divider.
        if (sticky != null && sticky.size() > 0) {
            adapter.setBannerItems(sticky);
            adapter.insertItem(adapter.getFocusIndex(), new LobbyItem<>(new LiveMatchInfo(), 4, null));
        }

        // Posted so the scroll runs after the new adapter is attached, when the focus row can be
        // positioned.
        recyclerView.post(() -> restoreScroll(adapter));
        updateLoadState(adapter);

        // Copied after the type 4 row and any footer from updateLoadState are added, so allItems
        // holds both; filterItems later keeps footers but drops the type 4 row.
        allItems.clear();
        allItems.addAll(adapter.getItems());
    }

    /**
     * Puts the focus row just below the floating header and redraws the header text.
     */
    private void restoreScroll(LiveLobbyTabAdapter adapter) {
        ((LinearLayoutManager) recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(adapter.getFocusIndex(), binding2.headerText.getHeight());
        binding2.headerText.invalidate();
    }

    @NonNull
    private List<LobbyItem<LiveMatchInfo>> buildItems(final PagedMatchList pageData) {
        final List<LobbyItem<LiveMatchInfo>> result = new ArrayList<>();

        Observable.from(pageData.getItems())
                .flatMap(new Func1<LiveDayMatches, Observable<LiveMatchInfo>>() {
                    @Override
                    public Observable<LiveMatchInfo> call(LiveDayMatches liveDayMatches) {
                        LiveMatchInfo dayHeader = new LiveMatchInfo();
                        dayHeader.setDateDesc(liveDayMatches.getDateDesc());
                        result.add(new LobbyItem<LiveMatchInfo>(dayHeader, 2, liveDayMatches.getDate()));
                        return Observable.from(liveDayMatches.getMatches());
                    }
                })
                .subscribe(new cn.pririrex.www.utils.SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        LiveMatchInfo match = (LiveMatchInfo) o;
                        match.setTabTag(tag);
                        result.add(new LobbyItem<LiveMatchInfo>(match,
                                "other".equals(match.getType()) ? 5 : 1, null));
                        String key = "" + match.getModel().getLeagueId();

                        if (!leagueFilters.containsKey(key)) {
                            MatchFilterEntity mfe = new MatchFilterEntity(
                                    key,
                                    ("-1".equals(key)) ? "其他" : match.getModel().getLeagueName(),
                                    match.getModel().getJingcaiId(),
                                    hasUnselectedLeague ? false : true);
                            leagueFilters.put(key, mfe);
                        }
                    }
                });
        return result;
    }

    /**
     * Fetches every live match for the tab and, for each non-empty day, merges scores into the
     * adapter. It also patches allItems, so later re-filtering shows current scores. Rows match by
     * match id joined with type; for example, id 123 and type "football" give "123football". Only
     * match and "other" rows are checked, and each is compared with every match in the day's list.
     */
    public void updateScores() {
        fetchAll().subscribe(new cn.pririrex.www.utils.SimpleSubscriber() {
            @Override
            public void onNext(Object t) {
                PagedMatchList page = (PagedMatchList) t;
                final LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();

                Observable.from(page.getItems()).subscribe(new cn.pririrex.www.utils.SimpleSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        LiveDayMatches matchData = (LiveDayMatches) t;
                        List<LiveMatchInfo> list = matchData.getMatches();
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        if (adapter != null)
                            adapter.mergeScores(list);
                        for (LobbyItem e : allItems) {
                            if (e.getItemType() != 1 && e.getItemType() != 5) continue;

                            LiveMatchInfo match = (LiveMatchInfo) e.getData();

                            String key = match.getModel().getMatchId() + match.getType();
                            //更新每个列表
                            for (LiveMatchInfo source : list) {
                                if (!(source.getModel().getMatchId() + source.getType()).equals(key)) {
                                    continue;
                                }
                                match.getModel().setHomeScore(source.getModel().getHomeScore());
                                match.getModel().setGuestScore(source.getModel().getGuestScore());
                                match.getModel().setDisplayState(source.getModel().getDisplayState());
                                match.getModel().setTime(source.getModel().getTime());
                                match.getModel().setHasHighlights(source.getModel().isHasHighlights());
                                if (match.getModel().getMatchState() != source.getModel().getMatchState())
                                    match.getModel().setMatchState(source.getModel().getMatchState());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        CommonUtils.reportDeviceInfo(getHostContext());
                    }
                });
            }
        });
    }

    /**
     * Appends the next page. Unfiltered rows go to allItems and filtered rows to the adapter, so
     * that filtering later from allItems gives the same result the adapter already shows.
     */
    @Override
    public void loadMore(boolean fromAutoLoadMore) {
        fetchPage(nextCursor, "next")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new cn.pririrex.www.utils.SimpleSubscriber() {
            @Override
            public void onNext(Object t) {
                PagedMatchList nextPage = (PagedMatchList) t;
                nextCursor = nextPage.getNext();
                List<LobbyItem<LiveMatchInfo>> newItems = buildItems(nextPage);

                allItems.addAll(newItems);

                LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
                adapter.appendMatches(filterItems(newItems));
                updateLoadState(adapter);
            }

            @Override
            public void onStart() {
                postRefreshing(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                postRefreshing(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                postRefreshing(false);
            }
        });
    }

    /**
     * When nextCursor is null, adds the "已经全部加载完毕" footer only if the last row isn't already a
     * footer, so repeated calls don't stack footers, and disables load-more.
     */
    private void updateLoadState(LiveLobbyTabAdapter adapter) {
        if (nextCursor == null) {
            postRefreshing(false);

            if (adapter.getItemViewType(adapter.getItemCount() - 1) != 3) {
                adapter.addItem(new LobbyItem<LiveMatchInfo>(null, 3,
                        "已经全部加载完毕", true));
            }
            setLoadMoreEnabled(false);
        } else {
            setLoadMoreEnabled(true);
        }
    }


    /**
     * Header text is the row's sticky-head name, a space, then the date text held in the row's
     * data.
     */
    public void updateStickyHeader(int position) {
        LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        binding2.headerText.setText(adapter.getItems().get(position).getStickyHeadName() + " " +
                ((LiveMatchInfo) adapter.getItems().get(position).getData()).getDateDesc());
    }

    /**
     * If the target is at or above the first visible row, a plain smooth scroll puts it at the
     * top. If it is visible, scrolling by its child's top moves it to the top; for example, with
     * first visible 10 and pos 13, child 3 is used. If it is below, a smooth scroll only brings it
     * in at the bottom, so pendingScroll lets the listener align it once scrolling stops.
     */
    private void smoothScrollToItem(int pos) throws Exception {

        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();

        if (pos <= firstItem) {

            recyclerView.smoothScrollToPosition(pos);

        } else if (pos <= lastItem) {

            int top = recyclerView.getChildAt(pos - firstItem).getTop();
            recyclerView.smoothScrollBy(0, top);

        } else {
            pendingScroll = true;
            recyclerView.smoothScrollToPosition(pos);
        }
    }

    /**
     * onScrolled records the visible range, and onScrollStateChanged uses it when scrolling goes
     * idle to toggle the back button and finish any pending scroll.
     */
    class LobbyScrollListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager layoutManager;
        private int firstVisiblePosition;
        private int lastVisiblePosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
            if (adapter == null) {
                return;
            }

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // When every row fits on screen there is nothing to return to, so the button
                    // stays hidden.
                    if (adapter.getItemCount() <= recyclerView.getChildCount()) {
                        binding2.backText.setVisibility(View.INVISIBLE);
                        return;
                    }
                    // The button shows only when the focus row is more than a screenful (child
                    // count) outside the visible range. For example, with 10 children, first 40,
                    // last 49 and focus 5, 49 - 5 = 44 > 10, so it shows.
                    if ((adapter.getFocusIndex() - firstVisiblePosition <= recyclerView.getChildCount()) &&
                            (lastVisiblePosition - adapter.getFocusIndex() <= recyclerView.getChildCount())) {
                        binding2.backText.setVisibility(View.INVISIBLE);
                    } else {
                        binding2.backText.setVisibility(View.VISIBLE);
                    }
                    // 滚动停止
                    break;
                default:
                    break;
            }

            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;
                try {
                    int offset = LiveLobbyChildTabFragment.this.layoutManager.findFirstVisibleItemPosition();

                    // The child index is the target position minus the first visible position,
                    // because getChildAt counts only attached rows.
                    int top = recyclerView.getChildAt(scrollTargetPosition - offset).getTop();
                    recyclerView.smoothScrollBy(0, top);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            layoutManager = (LinearLayoutManager)
                    recyclerView.getLayoutManager();
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        }
    }

    /**
     * Returns a new list. Empty or null input gives an empty list, and with no league filters, or
     * none deselected and 只看竞彩 off, every row is copied. Otherwise basketball matches are always
     * dropped, as are type 4 separators.
     */
    private List<LobbyItem<LiveMatchInfo>> filterItems(List<LobbyItem<LiveMatchInfo>> all) {
        // Match rows are kept only when their league key is in leagueFilters and selected, and,
        // with jingcaiOnly, when they have a non-empty jingcai id; a league missing from the map
        // drops its matches. Every other non-separator row is kept.
        final List<LobbyItem<LiveMatchInfo>> filteredItems = new ArrayList<>();
        if (all == null || all.size() <= 0) {
            return filteredItems;
        }
        if (leagueFilters == null || leagueFilters.size() == 0 || (!hasUnselectedLeague && !jingcaiOnly)) {
            filteredItems.addAll(all);
            return filteredItems;
        }

        for (LobbyItem entry: all) {
            if (entry.getItemType() == 1 ||
                    entry.getItemType() == 5) {
                String key = "" + ((LiveMatchInfo) entry.getData()).getModel().getLeagueId();

                if (!"basketball".equals(((LiveMatchInfo) entry.getData()).getType())) {
                    if (leagueFilters.containsKey(key) &&
                            leagueFilters.get(key).isSelected()) {
                        if (jingcaiOnly) {
                            if (jingcaiOnly && StringUtils.isNotEmpty(((LiveMatchInfo) entry.getData()).getModel().getJingcaiId())) {
                                filteredItems.add(entry);
                            }
                        } else {
                            filteredItems.add(entry);
                        }
                    }
                }

            } else if (entry.getItemType() != 4) {
                // When a header or footer follows a header whose matches were all dropped, a type
                // 6 placeholder goes in between. For example, H1, M(deselected), H2, M gives H1,
                // placeholder, H2, M. The first row never triggers this, and no placeholder is
                // added before rows whose data is basketball.
                if (filteredItems.size() != 0 && (entry.getData() == null || !"basketball".equals(((LiveMatchInfo) entry.getData()).getType()))) {
                    if ((2 == entry.getItemType() ||
                            3 == entry.getItemType() ||
                            4 == entry.getItemType()) &&
                            2 == filteredItems.get(filteredItems.size() - 1).getItemType()) {
                        filteredItems.add(new LobbyItem<>(null, 6,
                                "暂无赛事信息", true));
                    }

                }
                filteredItems.add(entry);
            }
        }
        //处理最后一个filter结束
        if (!filteredItems.isEmpty() && 2 == filteredItems.get(filteredItems.size() - 1).getItemType()) {
            filteredItems.add(new LobbyItem<>(null, 6,
                    "暂无赛事信息", true));
        }
        return filteredItems;
    }

    /**
     * Ties a filter screen result to this tab; a FilterChangeEvent carrying another tab's value is
     * ignored.
     */
    private String buildActionFrom() {
        return "LiveLobbyTabFragment" + tag;
    }

    /**
     * Passes the current leagueFilters map as a Serializable extra. isSoccer is true only for tag
     * "football". The result comes back as a FilterChangeEvent on the EventBus, not through an
     * activity result.
     */
    protected void openFilterActivity() {
        Bundle extras = new Bundle();
        extras.putSerializable("matchList", leagueFilters);
        extras.putBoolean("isSoccer", "football".equals(tag));
        extras.putString("actionFrom", buildActionFrom());
        extras.putBoolean("showjingcaiFilter", true);
        startActivity(new Intent(getActivity(),
                MatchFilterActivity.class).putExtras(extras));
    }

    //筛选联赛后更新recycler view
    public void onEventMainThread(FilterChangeEvent event) {
        if (!buildActionFrom().equals(event.getActionFrom())) {
            return;
        }
        // The event's map replaces the tab's own, so later pages add their new leagues to the map
        // the user just edited.
        leagueFilters = event.getMatchFilters();

        jingcaiOnly = "1".equals(event.getJingcaiFlag());

        // Set true when any league is deselected, and cleared otherwise, so later pages add
        // new leagues unselected only while a league is deselected.
        hasUnselectedLeague = false;
        for (MatchFilterEntity cr : leagueFilters.values()) {
            if (!cr.isSelected()) {
                hasUnselectedLeague = true;
                break;
            }
        }
        LiveLobbyTabAdapter adapter = (LiveLobbyTabAdapter) recyclerView.getAdapter();
        // Re-filters from allItems rather than from the adapter's rows, so leagues that were
        // hidden before can reappear; the scroll back to the focus row is posted until after the
        // list is replaced.
        adapter.setMatchList(filterItems(allItems));
        recyclerView.post(() -> restoreScrollAndRedraw(adapter));
    }

    /**
     * Same steps as restoreScroll, run after a filter change.
     */
    private void restoreScrollAndRedraw(LiveLobbyTabAdapter adapter) {
        ((LinearLayoutManager) recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(adapter.getFocusIndex(), binding2.headerText.getHeight());
        binding2.headerText.invalidate();
    }

    /**
     * A pager may call this before the view exists; loadIfShown then waits, and initView loads
     * once the view is built.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown(getUserVisibleHint());
    }

    /**
     * Loads only when shown, not yet loaded and the content view exists, passing the state
     * initView held back.
     */
    public void loadIfShown(boolean shown) {
        if (shown && !loaded && getContentView() != null) {
            loadData(pendingArguments);
        }
    }
}
