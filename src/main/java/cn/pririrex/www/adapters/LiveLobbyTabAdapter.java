/*
 * Feeds a sectioned list of matches into a RecyclerView and formats each match through static
 * data-binding adapters. Rows are LobbyItem wrappers, and the item type picks the layout: 2, 3 and
 * 6 are headers, 1 and 5 are match rows, and 4 hosts a horizontal banner list backed by
 * bannerItems. Every list passed in goes through observeItems first, so each match's mark flag is
 * restored from preferences before it is shown, and every change to the list recomputes
 * focusIndex. bookMatch and cancelBooking flip the mark flag at once and post ChildRefreshEvent.
 * On the server's answer they either store or drop the preference entry keyed by buildMatchKey and
 * post LiveMatchEvent, or undo the flag.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.ApiClientManager;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.BookmarkResult;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LobbyItem;
import cn.pririrex.www.events.ChildRefreshEvent;
import cn.pririrex.www.events.LiveMatchEvent;
import cn.pririrex.www.events.LoginStateEvent;
import cn.pririrex.www.functions.home.CoinRecyclerViewIndicatorAdapter;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;
import cn.pririrex.www.functions.liveroom.LiveRoomDigitLotteryActivity;
import cn.pririrex.www.functions.liveroom.LiveRoomForSpecialEventActivity;
import cn.pririrex.www.holders.RecyclerViewHolder;
import cn.pririrex.www.manager.ScrollSpeedLinearLayoutManger;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.LiveLobbyHeaderBinding;
import com.app.vipc.databinding.LiveLobbyMatchItemBinding;
import com.app.vipc.databinding.LiveLobbyMatchNewBinding;
import com.app.vipc.databinding.LiveLobbyMatchNewsInfolistBinding;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import cn.pririrex.www.utils.SimpleSubscriber;
import rx.schedulers.Schedulers;

/**
 * Match rows must hold a LiveMatchInfo as their data, because the binding code casts to it without
 * a check; headers may carry one or null.
 */
public class LiveLobbyTabAdapter extends RecyclerViewAdapter {
    /**
     * Position in items of the row the list should open on, as chosen by updateFocusIndex; it
     * starts at 0 and is only overwritten when a live or finished match row is found, so a list
     * with neither keeps the earlier value.
     */
    private int focusIndex;

    /**
     * Restores each match's mark flag from preferences on the list the base class now holds, then
     * picks the initial focus row.
     */
    public LiveLobbyTabAdapter(List items) {
        super(items);
        observeItems(this.items);
        updateFocusIndex();
    }

    public int getFocusIndex() {
        return focusIndex;
    }

    /**
     * Passes view type 2, one of the header types in getLayoutResId, to the sticky-header
     * library's FullSpanUtil; onViewAttachedToWindow passes the same type so both hooks agree on
     * which rows get this handling.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        com.oubowu.stickyitemdecoration.FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    /**
     * Same view type as in onAttachedToRecyclerView; the library is called at both points with
     * matching arguments.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        com.oubowu.stickyitemdecoration.FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }

    /**
     * Runs updateMarkState on each item synchronously, since Observable.from emits on the calling
     * thread when no scheduler is given; callers run it before the items are added, so no row is
     * bound with a stale mark.
     */
    private void observeItems(List<LobbyItem<LiveMatchInfo>> items) {
        Observable.from(items)
            .subscribe(LiveLobbyTabAdapter::updateMarkState);
    }

    /**
     * Sets one match's mark flag from local state. Rows without data, model or match id are left
     * alone. A row whose tab tag is "bookmark" (any case) is always marked; any other row is
     * marked only when the preference stored under its key equals its match id, which is what
     * bookMatch writes on success. Example: id "123", type "football" gives key "123football"; a
     * stored "123" marks it, any other stored value leaves it unmarked.
     */
    static void updateMarkState(LobbyItem it) {

        LiveMatchInfo data = (LiveMatchInfo) it.getData();

        if (data != null && data.getModel() != null && data.getModel().getMatchId() != null) {
            // The tag is the receiver of equalsIgnoreCase, so it must be non-null for any match
            // that has a model and an id.
            boolean bookmark = data.getTabTag().equalsIgnoreCase("bookmark");
            data.getModel().setMark(bookmark ? true : PrefsUtils.getString(MyApplication.context, buildMatchKey(data), "").equalsIgnoreCase(data.getModel().getMatchId()));

        }
    }

    /**
     * Copies the mark flag of info onto every row for the same match, compared by buildMatchKey
     * ignoring case. The scan is subscribed on the io scheduler and observed on the main thread; a
     * null info does nothing.
     */
    public void refreshMarks(LiveMatchInfo info) {
        if (info != null) {
            Observable.from(items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(item -> isSameMatch(info, item)).subscribe(new SimpleSubscriber<LobbyItem<LiveMatchInfo>>() {
                @Override
                public void onNext(LobbyItem it) {
                    LiveMatchInfo match = (LiveMatchInfo) it.getData();
                    match.getModel().setMark(info.getModel().isMark());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Compares the combined id-plus-type keys case-insensitively, so the same id under a different
     * type counts as a different match.
     */
    private static Boolean isSameMatch(LiveMatchInfo info, LobbyItem it) {
        return buildMatchKey(info).equalsIgnoreCase(buildMatchKey((LiveMatchInfo) it.getData()));
    }

    /**
     * Key is the match id followed by the type, e.g. "123" + "basketball" gives "123basketball".
     * It is the preference key for stored bookmarks and the identity used by refreshMarks and
     * mergeScores. A null info or model gives an empty string rather than null.
     */
    @android.support.annotation.NonNull
    public static String buildMatchKey(LiveMatchInfo info) {
        return info != null && info.getModel() != null ? info.getModel().getMatchId() + info.getType() : "";
    }

    /**
     * Chooses focusIndex in two passes over items: first the earliest match row (type 1 or 5)
     * whose state is above zero; if there is none, the last match row whose state is -1. Then, if
     * the row just before the chosen one is the type 4 banner, focus moves back one onto it.
     */
    private void updateFocusIndex() {
        // One-element array so the anonymous subscriber can report a hit back; a plain local
        // boolean cannot be assigned from inside it.
        final boolean[] matchFound = {false};
        Observable.from(items).filter(LiveLobbyTabAdapter::isLiveItem)
            .filter(new Func1<LobbyItem<LiveMatchInfo>, Boolean>() {
                @Override
                public Boolean call(LobbyItem<LiveMatchInfo> it) {
                    return it.getData().getModel().getMatchState() > 0; // live matches first
                }
            }).subscribe(new SimpleSubscriber<LobbyItem<LiveMatchInfo>>() {
            @Override
            public void onNext(LobbyItem<LiveMatchInfo> it) {
                focusIndex = items.indexOf(it); // first live match
                // Stopping the subscription after the first hit keeps the earliest live row;
                // without it, later live rows would overwrite focusIndex.
                unsubscribe();
                matchFound[0] = true;
            }
        });
        // Unlike the first pass, this one never unsubscribes, so each finished row overwrites the
        // previous one and the last finished row wins. Example: finished rows at 3, 7 and 9 give
        // focusIndex 9.
        if (!matchFound[0]) { // finished matches then
            Observable.from(items).filter(LiveLobbyTabAdapter::isLiveRow)
                .filter(new Func1<LobbyItem<LiveMatchInfo>, Boolean>() {
                    @Override
                    public Boolean call(LobbyItem<LiveMatchInfo> it) {
                        return it.getData().getModel().getMatchState() == -1;
                    }
                }).subscribe(new SimpleSubscriber<LobbyItem<LiveMatchInfo>>() {
                @Override
                public void onNext(LobbyItem<LiveMatchInfo> it) {
                    focusIndex = items.indexOf(it); // last finished match
                }
            });
        }
        // Both bounds are checked before get, so focus 0 or an index past a shrunk list is left
        // alone. Example: focus 5 with items[4] of type 4 becomes 4.
        if (focusIndex - 1 >= 0 && focusIndex - 1 < items.size() && items.get(focusIndex - 1).getItemType() == 4) {
            focusIndex--;
        }
    }

    /**
     * Match rows are item types 1 and 5; isLiveRow and isMatchItem apply the same test.
     */
    static Boolean isLiveItem(LobbyItem it) {
        return it.getItemType() == 1 || it.getItemType() == 5;
    }

    private static Boolean isLiveRow(LobbyItem it) {
        return it.getItemType() == 1 || it.getItemType() == 5;
    }

    /**
     * The incoming elements are copied into items rather than the list being kept, so later
     * changes to matches do not reach the adapter; focus is recomputed after the notify.
     */
    public void setMatchList(List<LobbyItem<LiveMatchInfo>> matches) {
        observeItems(matches);
        items.clear();
        items.addAll(matches);
        notifyDataSetChanged();
        updateFocusIndex();
    }

    /**
     * New rows go in at index 0 through the base class, shifting every earlier index, which is why
     * focusIndex is recomputed afterwards.
     */
    public void prependMatches(List<LobbyItem<LiveMatchInfo>> matches) {
        observeItems(matches);
        addItems(0, matches);
        updateFocusIndex();
    }

    /**
     * Appends through the base class; focus is recomputed because a later row can become the last
     * finished match.
     */
    public void appendMatches(List<LobbyItem<LiveMatchInfo>> matches) {
        observeItems(matches);
        addItems(matches);
        updateFocusIndex();
    }

    /**
     * Merge matches with new score data
     */
    public void mergeScores(final List<LiveMatchInfo> matches) {
        // For each match row, scans the whole incoming list, so the cost is rows times updates. A
        // hit copies scores, display state, time and the highlights flag. The state is copied only
        // when it differs, and only then is focus recomputed, since only state decides focus. One
        // notifyDataSetChanged covers all updates, even an empty matches list.
        Observable.from(items)
            .filter(LiveLobbyTabAdapter::isMatchItem)
            .subscribe(new SimpleSubscriber<LobbyItem<LiveMatchInfo>>() {
                @Override
                public void onNext(final LobbyItem<LiveMatchInfo> it) {
                    Observable.from(matches)
                        .subscribe(new SimpleSubscriber<LiveMatchInfo>() {
                            @Override
                            public void onNext(LiveMatchInfo info) {
                                LiveMatchInfo match = it.getData();
                                // Exact, case-sensitive key match, unlike isSameMatch; rows whose
                                // keys differ only in case are not merged.
                                if (buildMatchKey(info).equals(buildMatchKey(match))) {
                                    match.getModel().setHomeScore(info.getModel().getHomeScore());
                                    match.getModel().setGuestScore(info.getModel().getGuestScore());
                                    match.getModel().setDisplayState(info.getModel().getDisplayState());
                                    match.getModel().setTime(info.getModel().getTime());
                                    match.getModel().setHasHighlights(info.getModel().isHasHighlights());
                                    if (match.getModel().getMatchState() != info.getModel().getMatchState()) {
                                        match.getModel().setMatchState(info.getModel().getMatchState());
                                        updateFocusIndex();
                                    }
                                }
                            }
                        });
                }
            });
        notifyDataSetChanged();
    }

    private static Boolean isMatchItem(LobbyItem it) {
        return it.getItemType() == 1 || it.getItemType() == 5;
    }

    /**
     * Picks the room screen by type: "fucai" and "ticai" open the digit lottery room, "other"
     * opens the special event room, and any other type opens the general live room. The match id,
     * type and mark flag travel as extras.
     */
    private static void openMatchRoom(LiveMatchInfo info) {
        Intent intent;
        switch (info.getType()) {
            case "fucai":
            case "ticai":
                intent = new Intent(MyApplication.context, LiveRoomDigitLotteryActivity.class);
                break;
            case "other":
                intent = new Intent(MyApplication.context, LiveRoomForSpecialEventActivity.class);
                break;
            default:
                intent = new Intent(MyApplication.context, LiveRoomActivity.class);
        }
        intent.putExtra("matchId", info.getModel().getMatchId());
        intent.putExtra("type", info.getType());
        intent.putExtra("mark", info.getModel().isMark());
        // The intent is started from the application context, not an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent);
    }

    /**
     * Status chip on a match row. Text, drawables, colour, background and click listener are all
     * reset first, because recycled views keep the previous row's settings. A null info or model
     * leaves the view unchanged.
     */
    @BindingAdapter("bind:liveMatch")
    public static void bindLiveMatch(final TextView textView, final LiveMatchInfo info) {
        if (info != null && info.getModel() != null) {
            textView.setText(info.getModel().getDisplayState());
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setTextColor(MyApplication.context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_live_status_white_bg);
            // The default tap opens the room; the state-0 branch below replaces it with a book or
            // cancel action, so for a not-started match the chip never opens the room.
            CommonUtils.setDebouncedClickListener(textView, ignore -> openRoomOnTap(info, ignore));
            switch (info.getModel().getMatchState()) {
                case 0:
                    if (info.getModel().isMark()) {
                        CommonUtils.setDebouncedClickListener(textView, ignore -> cancelBookingAction(info, ignore));
                    } else {
                        CommonUtils.setDebouncedClickListener(textView, ignore -> bookMatchAction(info, ignore));
                    }
                    break;
                case -2:
                case -3:
                case -4:
                case -5:
                case -10:
                case -11:
                case -12:
                case -13:
                case -14:
                    textView.setTextColor(MyApplication.context.getResources().getColor(R.color.textNewRed));
                    break;
                case -1:
                    // State -1 replaces the display text with a fixed label in black, on the white
                    // background set above.
                    textView.setText("已结束");
                    textView.setTextColor(MyApplication.context.getResources().getColor(R.color.black));
                    break;
                // Any state not listed above, positive states among them, keeps the display text
                // in white but switches to the red background.
                default:
                    textView.setBackgroundResource(R.drawable.shape_live_status_red_bg);
            }
        }
    }

    private static void openRoomOnTap(LiveMatchInfo info, Object ignore) {
        openMatchRoom(info);
    }

    private static void cancelBookingAction(LiveMatchInfo info, Object ignore) {
        cancelBooking(info, false);
    }

    /**
     * With notifications off, this posts LoginStateEvent instead of booking; the row icon in
     * bindItem shows the notification settings dialog in the same case.
     */
    private static void bookMatchAction(LiveMatchInfo info, Object ignore) {
        if (!CommonUtils.areNotificationsEnabled()) {
            EventBus.getDefault().post(new LoginStateEvent());
        } else {
            bookMatch(info, false);
        }

    }

    /**
     * Optimistic booking: the flag is set and ChildRefreshEvent is posted before the request, so
     * the icon changes at once. The result is observed on the main thread. Ok 1 stores the match
     * id under buildMatchKey, which updateMarkState checks later, and posts a LiveMatchEvent
     * carrying info. A failure toast appears whether or not showToast is set.
     */
    public static void bookMatch(final LiveMatchInfo info, final boolean showToast) {
        JsonObject parms = new JsonObject();
        parms.addProperty("imei", CommonUtils.getDeviceId2(MyApplication.context));
        // Booking and cancelling use the same request; this string flag chooses between them,
        // "false" here and "true" in cancelBooking.
        parms.addProperty("remove", "false");
        info.getModel().setMark(true);
        EventBus.getDefault().post(new ChildRefreshEvent());
        ApiClientManager.getInstance().getLiveApiService()
            .postTypedBookmark(info.getType(), info.getModel().getMatchId(), parms)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<BookmarkResult>() {
                @Override
                public void onNext(BookmarkResult result) {
                    // Only ok equal to 1 counts as success; any other value goes the same way as a
                    // network error.
                    switch (result.getOk()) {
                        case 1:
                            PrefsUtils.putString(MyApplication.context, buildMatchKey(info), info.getModel().getMatchId());
                            LiveMatchEvent event = new LiveMatchEvent();
                            event.setMatchInfo(info);
                            EventBus.getDefault().post(event);
                            if (showToast) {
                                ToastUtils.show(MyApplication.context, "预约成功");
                            }
                            break;
                        default:

                            onBookFailed();
                            break;
                    }
                }

                // Reverts the optimistic flag and redraws; a non-1 result and onError share it, so
                // both failures end in the same state.
                private void onBookFailed() {
                    info.getModel().setMark(false);
                    EventBus.getDefault().post(new ChildRefreshEvent());
                    ToastUtils.show(MyApplication.context, "预约失败");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    onBookFailed();
                }
            });
    }

    /**
     * Mirror of bookMatch: the flag is cleared at once. On ok 1 the preference entry is removed,
     * so updateMarkState no longer marks this match when the list is reloaded.
     */
    public static void cancelBooking(final LiveMatchInfo info, final boolean showToast) {
        JsonObject parms = new JsonObject();
        parms.addProperty("imei", CommonUtils.getDeviceId2(MyApplication.context));
        parms.addProperty("remove", "true");
        info.getModel().setMark(false); // mutate state
        EventBus.getDefault().post(new ChildRefreshEvent()); // optimistic UI update
        ApiClientManager.getInstance().getLiveApiService()
            .postTypedBookmark(info.getType(), info.getModel().getMatchId(), parms).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<BookmarkResult>() {
                @Override
                public void onNext(BookmarkResult result) {
                    switch (result.getOk()) {
                        case 1:
                            PrefsUtils.remove(MyApplication.context, buildMatchKey(info));
                            LiveMatchEvent event = new LiveMatchEvent();
                            event.setMatchInfo(info);
                            EventBus.getDefault().post(event);
                            if (showToast) {
                                ToastUtils.show(MyApplication.context, "已取消预约");
                            }
                            break;
                        default:

                            onCancelFailed();
                            break;
                    }
                }

                // Reverts to marked and redraws; used both for a non-1 result and for a network
                // error.
                private void onCancelFailed() {
                    info.getModel().setMark(true);
                    EventBus.getDefault().post(new ChildRefreshEvent());
                    ToastUtils.show(MyApplication.context, "取消失败");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    onCancelFailed();
                }
            });
    }

    private static void setBookedIcon(ImageView v) {
        v.setImageResource(R.drawable.yuyue);
    }

    private static void setUnbookedIcon(ImageView v) {
        v.setImageResource(R.drawable.yuyue2);
    }

    /**
     * Time or state line under a match. The colour is held in textColor and applied once after the
     * switch, so the value chosen by the matching case wins. A null info or model leaves the view
     * unchanged.
     */
    @BindingAdapter(value = {"bind:liveTime"})
    public static void bindLiveTime(final TextView textView, final LiveMatchInfo info) {
        int textColor = R.color.textGrey;
        if (info != null && info.getModel() != null) {
            textView.setText(info.getModel().getTime());
            switch (info.getModel().getMatchState()) {
                case 0:
                    textView.setVisibility(View.VISIBLE);
                    // Not started: the raw time set above is replaced by the hour and minute of
                    // matchTime when that string is long enough.
                    showMatchTime(textView, info);
                    break;
                case -2:
                case -3:
                case -4:
                case -5:
                case -10:
                case -11:
                case -12:
                case -13:
                case -14:
                    textView.setVisibility(View.VISIBLE);
                    textColor = R.color.textNewRed;
                    textView.setText(info.getModel().getDisplayState());
                    break;
                case -1:
                    // Finished: shows the clock time, then football replaces it with the half
                    // scores and basketball with the total, e.g. 98 and 102 give 200.
                    // Observable.just is synchronous here, so these texts are set before the
                    // visibility checks below run.
                    showMatchTime(textView, info);
                    Observable.just(info.getType())
                        .filter(LiveLobbyTabAdapter::isFootball)
                        .subscribe(new SimpleSubscriber<String>() {
                            @Override
                            public void onNext(String key) {
                                textView.setText("半 " + info.getModel().getHomeHalfScore() + ":" + info.getModel().getGuestHalfScore());
                            }
                        });
                    Observable.just(info.getType())
                        .filter(LiveLobbyTabAdapter::isBasketball)
                        .subscribe(new SimpleSubscriber<String>() {
                            @Override
                            public void onNext(String key) {
                                int total = info.getModel().getHomeScore() + info.getModel().getGuestScore();
                                textView.setText("总分:" + total);
                            }
                        });

                    // Lottery types hide the line once finished; every other type shows it.
                    if ("fucai".equalsIgnoreCase(info.getType()) || "ticai".equalsIgnoreCase(info.getType())) {
                        if (info.getModel().getMatchState() == -1) {
                            textView.setVisibility(View.GONE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        textView.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    textView.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
            }
            // Applied after the switch, so the grey set in the default branch matches the grey
            // textColor already holds, and the red chosen for the listed states sticks.
            textView.setTextColor(MyApplication.context.getResources().getColor(textColor));
            if ("other".equals(info.getType()) && info.getModel().getMatchState() != 0) {// 综合赛事仅在未开始时显示时间
                textView.setVisibility(View.GONE);
            }
        }
    }

    private static Boolean isFootball(String f) {
        return "football".equalsIgnoreCase(f);
    }

    private static Boolean isBasketball(String f) {
        return "basketball".equalsIgnoreCase(f);
    }

    /**
     * Shows the state text for live matches (state above zero) as white on a red box, and for
     * finished matches without highlights as grey on transparent. Every other case, including a
     * finished match with highlights, hides it.
     */
    @BindingAdapter(value = {"bind:matchState", "bind:state", "bind:hasHighlights"})
    public static void bindLiveStatus(TextView view, int matchState, String state, boolean highlights) {
        if (matchState > 0 || (matchState == -1 && !highlights)) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(view.getContext().getResources().getColor(matchState == -1 ? R.color.textGrey : R.color.White));
            view.setBackgroundResource(matchState == -1 ? R.color.Transparent : R.drawable.shape_rectangular_box_red_solid);
            view.setText(state);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Layouts select this adapter through matchState2 together with state and hasHighlights. It
     * hides the badge for not-started matches and for any match with highlights. Otherwise the
     * state text is grey for finished (-1) and theme red for every other state.
     */
    @BindingAdapter(value = {"bind:matchState2", "bind:state", "bind:hasHighlights"})
    public static void bindMatchStateBadge(TextView view, int matchState, String state, boolean highlights) {
        if (matchState == 0 || highlights) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(view.getContext().getResources().getColor(matchState == -1 ? R.color.textGrey : R.color.NewRedTheme));
            view.setText(state);
        }
    }

    /**
     * Takes characters 11 to 15 of matchTime, the HH:mm part of a "yyyy-MM-dd HH:mm" string; a
     * null or shorter value leaves the text as it was.
     */
    private static void showMatchTime(final TextView textView, final LiveMatchInfo info) {
        if (info.getModel().getMatchTime() != null && info.getModel().getMatchTime().length() >= 16) {
            textView.setText(info.getModel().getMatchTime().substring(11, 16));
        }
    }

    /**
     * Lottery types always show their display name. For other types, the listed states show
     * defaultHint and all remaining states show the score in isHomeFirst order. States -3, -12 and
     * -13 are missing from the hint list, so they show a score, the same states for which
     * bindScoreText shows scores.
     */
    @BindingAdapter(value = {"bind:liveBf", "bind:hint"})
    public static void bindScoreOrHint(TextView view, final LiveMatchInfo info, String defaultHint) {
        if (info != null && info.getModel() != null) {
            switch (info.getType()) {
                case "fucai":
                case "ticai":
                    view.setText(info.getModel().getDisplayName());
                    break;
                default:
                    switch (info.getModel().getMatchState()) {
                        case -14:
                        case -11:
                        case -10:
                        case -5:
                        case -4:
                        case -2:
                        case 0:
                            view.setText(defaultHint);
                            break;
                        default:
                            // When isHomeFirst is false the guest score comes first: home 2,
                            // guest 1 gives "1 : 2".
                            view.setText(!isHomeFirst(info)
                                ? info.getModel().getGuestScore() + " : " + info.getModel().getHomeScore()
                                : info.getModel().getHomeScore() + " : " + info.getModel().getGuestScore());
                    }
            }
        }
    }

    /**
     * Decides the score order for bindScoreOrHint. "ticai" and "fucai" (any case) and "other"
     * (exact case) give true only when both home and guest are non-empty. Basketball gives true
     * only for a league containing "CBA" (as bindScoreText and the room test it). All other types give true, and a null info
     * or model gives false.
     */
    public static boolean isHomeFirst(LiveMatchInfo info) {
        if (info != null && info.getModel() != null) {
            if ("ticai".equalsIgnoreCase(info.getType()) || "fucai".equalsIgnoreCase(info.getType()) || "other".equals(info.getType())) {
                if (StringUtils.isEmpty(info.getModel().getHome()) || StringUtils.isEmpty(info.getModel().getGuest())) {
                    return false;
                }
                return true;
            }
            // String.valueOf turns a null league into "null", so a basketball match without a
            // league counts as non-CBA instead of throwing.
            boolean basketballFilter = isBasketball(info.getType()) && !String.valueOf(info.getModel().getLeague()).contains("CBA");
            return !basketballFilter;
        }
        return false;
    }

    /**
     * Header types 2, 3 and 6 share one layout; any type not handled here returns 0.
     */
    @Override
    public int getLayoutResId(int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case 2:
            case 6:
            case 3:
                layoutId = R.layout.layout_live_lobby_header;
                break;
            case 1:
                layoutId = R.layout.item_live_lobby_match_new;
                break;
            case 5:
                layoutId = R.layout.item_live_lobby_match;
                break;
            case 4:
                layoutId = R.layout.item_live_lobby_match_news_infolist;
                break;
        }
        return layoutId;
    }

    /**
     * Binds one row by view type. Match rows (1 and 5) set the match on the binding, wire the
     * booking icon and make the whole row open the room. Header types 6, 3 and 2 fall through into
     * one another, and type 4 sets up the banner list.
     */
    @Override
    public void bindItem(final RecyclerViewHolder holder, int position) {
        final LobbyItem item = items.get(position);
        switch (getItemViewType(position)) {
            case 1:
                final LiveLobbyMatchNewBinding newBinding = (LiveLobbyMatchNewBinding) holder.primaryBinding;

                newBinding.setMatchInfo((LiveMatchInfo) item.getData());

                // The icon is tappable only before the match starts. Whether a tap books or
                // cancels is fixed here from isMark, so it follows the flag as of this bind; after
                // the flag changes, the row must be bound again for the tap to switch.
                if (((LiveMatchInfo) item.getData()).getModel().getMatchState() == 0) {
                    newBinding.matchIcon.setClickable(true);
                    if (((LiveMatchInfo) item.getData()).getModel().isMark()) {
                        newBinding.matchIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelBooking((LiveMatchInfo) item.getData(), false);
                            }
                        });
                    } else {
                        newBinding.matchIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!CommonUtils.areNotificationsEnabled()) {
                                    CommonHelper.showNotificationSettingsDialog(v.getContext());
                                } else {
                                    bookMatch((LiveMatchInfo) item.getData(), false);
                                }
                            }
                        });
                    }

                } else {
                    // Cleared explicitly because a recycled view may still hold the listener of a
                    // not-started match.
                    newBinding.matchIcon.setOnClickListener(null);
                    newBinding.matchIcon.setClickable(false);
                }
                // Runs the binding adapters now instead of on the next frame, so the views hold
                // this row's values before layout.
                newBinding.executePendingBindings();
                // The row tap is set on every bind, replacing whatever target the recycled view
                // had.
                CommonUtils.setDebouncedClickListener(newBinding.getRoot(), ignore -> openItemRoomOnTap(item, ignore));
                break;
            // Same wiring as type 1, but through LiveLobbyMatchItemBinding, the binding of the
            // item_live_lobby_match layout.
            case 5:
                final LiveLobbyMatchItemBinding itemBinding = (LiveLobbyMatchItemBinding) holder.primaryBinding;

                itemBinding.setMatchInfo((LiveMatchInfo) item.getData());

                if (((LiveMatchInfo) item.getData()).getModel().getMatchState() == 0) {
                    itemBinding.matchIcon.setClickable(true);
                    if (((LiveMatchInfo) item.getData()).getModel().isMark()) {
                        itemBinding.matchIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelBooking((LiveMatchInfo) item.getData(), false);
                            }
                        });
                    } else {
                        itemBinding.matchIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!CommonUtils.areNotificationsEnabled()) {
                                    CommonHelper.showNotificationSettingsDialog(v.getContext());
                                } else {
                                    bookMatch((LiveMatchInfo) item.getData(), false);
                                }
                            }
                        });
                    }

                } else {
                    itemBinding.matchIcon.setOnClickListener(null);
                    itemBinding.matchIcon.setClickable(false);
                }
                itemBinding.executePendingBindings();
                CommonUtils.setDebouncedClickListener(itemBinding.getRoot(), ignore -> openRoomOnSelect(item, ignore));
                break;
            // Falls through to case 3 and then case 2. Type 6 gets a white background and 100dp
            // height, then grey text, then the shared header text and date icon. Type 3 gets grey
            // text and the shared part; type 2 gets only the shared part.
            case 6:
                final LiveLobbyHeaderBinding hotHeaderBinding = (LiveLobbyHeaderBinding) holder.secondaryBinding;
                hotHeaderBinding.headerText.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
                hotHeaderBinding.rootLayout.setBackgroundResource(R.color.White);
                ViewGroup.LayoutParams params = hotHeaderBinding.rootLayout.getLayoutParams();
                params.height = CommonUtils.dpToPx(MyApplication.context, 100);
                hotHeaderBinding.rootLayout.setLayoutParams(params);
            case 3:
                final LiveLobbyHeaderBinding bookmarkHeaderBinding = (LiveLobbyHeaderBinding) holder.secondaryBinding;
                bookmarkHeaderBinding.headerText.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
            case 2:
                final LiveLobbyHeaderBinding newHeaderBinding = (LiveLobbyHeaderBinding) holder.secondaryBinding;
                // The header text is the sticky head name, followed by the match's date
                // description when the header carries match data.
                if (item.getData() != null) {
                    newHeaderBinding.headerText.setText(item.getStickyHeadName() + " " + ((LiveMatchInfo) item.getData()).getDateDesc());
                } else {
                    newHeaderBinding.headerText.setText(item.getStickyHeadName());
                }
                if (item.isHideDataIcon()) {
                    newHeaderBinding.dateIcon.setVisibility(View.GONE);
                } else {
                    newHeaderBinding.dateIcon.setVisibility(View.VISIBLE);
                }

                newHeaderBinding.executePendingBindings();
                break;
            case 4:
                final LiveLobbyMatchNewsInfolistBinding binding = (LiveLobbyMatchNewsInfolistBinding) holder.primaryBinding;
                final RecyclerView recyclerView = binding.tabRecyclerView;
                // Only the first type-4 bind creates the indicator adapter and layout manager. The
                // adapter wraps the bannerItems list itself, so setBannerItems can change the
                // content without a rebind.
                if (indicatorAdapter == null) {
                    indicatorAdapter = new CoinRecyclerViewIndicatorAdapter(bannerItems);
                    ScrollSpeedLinearLayoutManger linearLayoutManger = new ScrollSpeedLinearLayoutManger(recyclerView.getContext(), cn.pririrex.www.manager.ScrollSpeedLinearLayoutManger.HORIZONTAL, false, 1f);
                    recyclerView.setLayoutManager(linearLayoutManger);
                    recyclerView.setAdapter(indicatorAdapter);
                }
                break;
        }
    }

    /**
     * List owned by this adapter and shared with indicatorAdapter; its contents are replaced in
     * place, so the indicator keeps seeing the same reference.
     */
    private List<MultiItemEntity> bannerItems = new ArrayList<>();
    /**
     * Null until the first type 4 row is bound; setBannerItems notifies it only when it exists.
     */
    private CoinRecyclerViewIndicatorAdapter indicatorAdapter;

    private static void openItemRoomOnTap(final LobbyItem item, Object ignore) {
        openMatchRoom((LiveMatchInfo) item.getData());
    }

    private static void openRoomOnSelect(final LobbyItem item, Object ignore) {
        openMatchRoom((LiveMatchInfo) item.getData());
    }

    /**
     * Binding path keyed by header id: 2 and 3 fill a header, and 3 also greys the text. Id 1
     * binds a match through LiveLobbyMatchItemBinding, the binding bindItem uses for type 5, with
     * the same booking icon and room tap wiring.
     */
    @Override
    @Deprecated
    public void bindItemLegacy(RecyclerViewHolder holder, int headerId, int position, LobbyItem item) {
        switch (headerId) {
            case 2:
                if (item.getData() != null) {
                    ((LiveLobbyHeaderBinding) holder.secondaryBinding).headerText.setText(item.getStickyHeadName() + " " + ((LiveMatchInfo) item.getData()).getDateDesc());
                } else {
                    ((LiveLobbyHeaderBinding) holder.secondaryBinding).headerText.setText(item.getStickyHeadName());
                }
                if (item.isHideDataIcon()) {
                    ((LiveLobbyHeaderBinding) holder.secondaryBinding).dateIcon.setVisibility(View.GONE);
                } else {
                    ((LiveLobbyHeaderBinding) holder.secondaryBinding).dateIcon.setVisibility(View.VISIBLE);
                }
                ((LiveLobbyHeaderBinding) holder.secondaryBinding).executePendingBindings();
                break;
            case 3:
                ((LiveLobbyHeaderBinding) holder.secondaryBinding).headerText.setTextColor(MyApplication.context.getResources().getColor(R.color.textGrey));
                if (item.getData() != null) {
                    ((LiveLobbyHeaderBinding) holder.secondaryBinding).headerText.setText(item.getStickyHeadName() + " " + ((LiveMatchInfo) item.getData()).getDateDesc());
                } else {
                    ((LiveLobbyHeaderBinding) holder.secondaryBinding).headerText.setText(item.getStickyHeadName());
                }
                if (item.isHideDataIcon()) {
                    ((LiveLobbyHeaderBinding) holder.secondaryBinding).dateIcon.setVisibility(View.GONE);
                } else {
                    ((LiveLobbyHeaderBinding) holder.secondaryBinding).dateIcon.setVisibility(View.VISIBLE);
                }

                ((LiveLobbyHeaderBinding) holder.secondaryBinding).executePendingBindings();
                break;
            case 1:
                ((LiveLobbyMatchItemBinding) holder.primaryBinding).setMatchInfo((LiveMatchInfo) item.getData());
                if (((LiveMatchInfo) item.getData()).getModel().getMatchState() == 0) {
                    ((LiveLobbyMatchItemBinding) holder.primaryBinding).matchIcon.setClickable(true);
                    if (((LiveMatchInfo) item.getData()).getModel().isMark()) {
                        ((LiveLobbyMatchItemBinding) holder.primaryBinding).matchIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelBooking((LiveMatchInfo) item.getData(), false);
                            }
                        });
                    } else {
                        ((LiveLobbyMatchItemBinding) holder.primaryBinding).matchIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!CommonUtils.areNotificationsEnabled()) {
                                    CommonHelper.showNotificationSettingsDialog(v.getContext());
                                } else {
                                    bookMatch((LiveMatchInfo) item.getData(), false);
                                }
                            }
                        });
                    }

                } else {
                    ((LiveLobbyMatchItemBinding) holder.primaryBinding).matchIcon.setOnClickListener(null);
                    ((LiveLobbyMatchItemBinding) holder.primaryBinding).matchIcon.setClickable(false);
                }
                ((LiveLobbyMatchItemBinding) holder.primaryBinding).executePendingBindings();
                CommonUtils.setDebouncedClickListener(((LiveLobbyMatchItemBinding) holder.primaryBinding).getRoot(), ignore -> openRoomOnPress(item, ignore));
                break;
        }
    }

    private static void openRoomOnPress(final LobbyItem item, Object ignore) {
        openMatchRoom((LiveMatchInfo) item.getData());
    }

    /**
     * Score text for one side or both. Any exception, such as a null model, is caught and printed,
     * leaving the previous text in place.
     */
    @BindingAdapter(value = {"bind:score", "bind:type"})
    public static void bindScoreText(TextView textView, LiveMatchInfo match, int type) {
        /**
         * 已结束和直播中状态显示比分；type=1、2 显示单方比分，type=3 显示双方比分
         */
        try {
            int matchState = match.getModel().getMatchState();
            String score = "";
            // Scores show for finished (-1), live (above zero) and states -3, -12 and -13. Other
            // negative states show a dashed placeholder for football and basketball, and state 0
            // leaves the text empty.
            if (matchState == -1 || matchState > 0 ||
                matchState == -3 || matchState == -12 || matchState == -13) {
                // Maps the type to a switch code; any type other than football or basketball keeps
                // -1, matches no case and yields an empty score.
                int code = -1;
                switch (match.getType()) {
                    case "football":
                        code = 0;
                        break;
                    case "basketball":
                        code = 1;
                        break;
                }
                switch (code) {
                    case 0: //足球
                        // Type 1 is the home score, 2 the guest score and 3 both as "home :
                        // guest".
                        if (type == 1)
                            score += match.getModel().getHomeScore();
                        if (type == 2)
                            score += match.getModel().getGuestScore();
                        if (type == 3)
                            score += match.getModel().getHomeScore() + " : " + match.getModel().getGuestScore();
                        break;
                    case 1: //篮球
                        // getLeague is dereferenced directly here, so a null league throws and
                        // lands in the catch, unlike the String.valueOf check in isHomeFirst.
                        if (match.getModel().getLeague().contains("CBA")) {
                            if (type == 1)
                                score += match.getModel().getHomeScore();
                            if (type == 2)
                                score += match.getModel().getGuestScore();
                            if (type == 3)
                                score += match.getModel().getHomeScore() + " : " + match.getModel().getGuestScore();
                        } else { //NBA客主场与CBA是相反的
                            // Outside CBA the sides swap: type 1 shows the guest score and type 3
                            // reads "guest : home", e.g. home 90 and guest 95 give "95 : 90".
                            if (type == 1)
                                score += match.getModel().getGuestScore();
                            if (type == 2)
                                score += match.getModel().getHomeScore();
                            if (type == 3)
                                score += match.getModel().getGuestScore() + " : " + match.getModel().getHomeScore();
                        }
                        break;
                }
            } else if (matchState < 0) {
                if ("football".equals(match.getType()) || "basketball".equals(match.getType())) {
                    score = "-- : --";
                }
            }
            //比分修改为红色
            if (match.getModel().getMatchState() > 0) {
                // Colour follows only the state: red while live, black otherwise, even when the
                // score text is empty.
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.textNewRed));
            } else {
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.textBlack));
            }
            textView.setText(score);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Image for a match row. Lottery and "other" types with a null home or guest clear the image.
     * Every other case loads the completed URL as a bitmap, with placeholder shown both while
     * loading and on error.
     */
    @BindingAdapter(value = {"bind:image", "bind:place_holder", "bind:needPlaceHolder"})
    public static void loadMatchImage(ImageView view, String url, Drawable placeholder, LiveMatchInfo info) {
        if ("ticai".equalsIgnoreCase(info.getType()) || "fucai".equalsIgnoreCase(info.getType()) || "other".equals(info.getType())) {
            if (info.getModel().getGuest() == null || info.getModel().getHome() == null) {
                // Resource 0 clears the ImageView, so a recycled view does not keep another row's
                // picture.
                view.setImageResource(0);
            } else {
                Glide.with(view.getContext()).load(CommonUtils.completeImageUrl(url)).asBitmap().error(placeholder).placeholder(placeholder).into(view);
            }
        } else {
            Glide.with(view.getContext()).load(CommonUtils.completeImageUrl(url)).asBitmap().error(placeholder).placeholder(placeholder).into(view);
        }
    }

    /**
     * Booking icon: shown only before the match starts, with the booked or unbooked picture chosen
     * by the mark flag; hidden in every other state.
     */
    @BindingAdapter(value = "bind:markMatch")
    public static void bindBookIcon(ImageView v, final LiveMatchInfo info) {
        if (info.getModel().getMatchState() == 0) {
            v.setVisibility(View.VISIBLE);
            if (info.getModel().isMark()) {
                setBookedIcon(v);
            } else {
                setUnbookedIcon(v);
            }
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the banner contents in place; a null argument just empties the list. The indicator
     * adapter is notified only if a banner row has already been bound.
     */
    public void setBannerItems(List<MultiItemEntity> bannerItems1) {
        bannerItems.clear();
        if (bannerItems1 != null) {
            bannerItems.addAll(bannerItems1);
        }
        if (indicatorAdapter != null) {
            indicatorAdapter.notifyDataSetChanged();
        }
    }

}
